/*
 * Backs a Struts page for viewing, creating and updating an AtmOrdineAssistenza entity, with every
 * field held as text. The toPojo variants read the form fields, resolve codes to entities through
 * the DAO classes and write the results onto the entity, stopping with a BusinessException at the
 * first unknown code. fromPojo does the reverse for a stored order, adding derived display values
 * such as SLA outcome, contacts and blocking notes from further lookups. fromPojoRichiestaAtm and
 * fromPojoRichiestaAcc prefill a new request from a terminal or from one of its accessories.
 * validate checks the scheduling date and time when the operation is "conferma".
 */
package it.keyclient.atm.web.struts.forms;

import it.keyclient.atm.bl.AtmOrdineAssistenzaBL;
import it.keyclient.atm.bl.DateBl;
import it.keyclient.atm.bl.FormattazioneOreBl;
import it.keyclient.atm.config.AppConfig;
import it.keyclient.atm.dataaccess.custom.AnProvinciaDAOCustom;
import it.keyclient.atm.dataaccess.custom.AnReferenteDAOCustom;
import it.keyclient.atm.dataaccess.custom.AnTipctiDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmListinoFornitoriAccDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmListinoFornitoriAtmDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmStoricoBloccoDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmTermTestAccessorioDAOCustom;
import it.keyclient.atm.dataaccess.custom.TaComponentiBancaDAOCustom;
import it.keyclient.atm.dataaccess.custom.TaComponentiErogDAOCustom;
import it.keyclient.atm.dataaccess.generated.AnCausbloc;
import it.keyclient.atm.dataaccess.generated.AnCausblocDAO;
import it.keyclient.atm.dataaccess.generated.AnFornitore;
import it.keyclient.atm.dataaccess.generated.AnFornitoreDAO;
import it.keyclient.atm.dataaccess.generated.AnMalfunzione;
import it.keyclient.atm.dataaccess.generated.AnMalfunzioneDAO;
import it.keyclient.atm.dataaccess.generated.AnPrestazione;
import it.keyclient.atm.dataaccess.generated.AnPrestazioneDAO;
import it.keyclient.atm.dataaccess.generated.AnReferente;
import it.keyclient.atm.dataaccess.generated.AnRelease;
import it.keyclient.atm.dataaccess.generated.AnReleaseDAO;
import it.keyclient.atm.dataaccess.generated.AnSedeforn;
import it.keyclient.atm.dataaccess.generated.AnSedefornDAO;
import it.keyclient.atm.dataaccess.generated.AnSedefornId;
import it.keyclient.atm.dataaccess.generated.AnTipcti;
import it.keyclient.atm.dataaccess.generated.AtmListinoFornitoriAcc;
import it.keyclient.atm.dataaccess.generated.AtmListinoFornitoriAtm;
import it.keyclient.atm.dataaccess.generated.AtmOrdineAssistenza;
import it.keyclient.atm.dataaccess.generated.AtmStoricoBlocco;
import it.keyclient.atm.dataaccess.generated.AtmTermTest;
import it.keyclient.atm.dataaccess.generated.AtmTermTestAccessorio;
import it.keyclient.atm.dataaccess.generated.AtmTermTestAccessorioDAO;
import it.keyclient.atm.dataaccess.generated.AtmTermTestDAO;
import it.keyclient.atm.dataaccess.generated.AtmTermTestId;
import it.keyclient.atm.dataaccess.generated.TaTipoLavoro;
import it.keyclient.atm.dataaccess.generated.TaTipoLavoroDAO;
import it.keyclient.atm.util.AtmUtil;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.data.BasicPojo;
import it.softeam.weblibrary.util.StringUtil;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.upload.FormFile;

/**
 * Struts fills the fields through the setters by property name, so a getter such as
 * getfRipetutoForm exposes the property fRipetutoForm. Every field except the upload is a String,
 * so numbers and dates travel as text and are parsed only inside the toPojo variants.
 */
public class EditAtmOrdineAssistenzaForm extends ActionForm implements IBasicForm
{	
	/**
	 * fromPojo sets this from numOrdine. None of the toPojo variants reads it back, so the order
	 * number cannot be changed through this form.
	 */
	private String		numeroOrdineForm;
	/**
	 * codAbiForm and codAtmForm together make the AtmTermTest key used in toPojo. fromPojo writes
	 * the same work type code into tipoLavoroForm and codTipoLavoroForm, but only
	 * codTipoLavoroForm is read back, in SetTipoLavoroPojo.
	 */
	private String		codAbiForm, codAtmForm, tipoLavoroForm, ragSocClienteForm;
	/**
	 * codAccessorioForm holds the accessory id as decimal text, or an empty string when the order
	 * has no accessory; toPojo parses it with Long.parseLong, so non-numeric text fails with
	 * NumberFormatException.
	 */
	private String 		codCabClienteForm, codAccessorioForm;
	private String      descrAccessorioForm;
	/**
	 * Filled by fromPojo as "dd/MM/yyyy HH:mm:ss" from dtIns, or an empty string when that date is
	 * null; no toPojo variant reads it.
	 */
	private String		dtCreazione;
	/**
	 * Formatted from dtInvio the same way as dtCreazione, or an empty string when that date is
	 * null.
	 */
	private String		dtNotifica;
	private String		codTipoLavoroForm; 
	private String		descrTipoLavoroForm; 
	private String		codFornitoreForm;
	private String		codSedeFornitoreForm;
	/**
	 * Built by fromPojo as the supplier site's province code, " - ", and the description of the
	 * locality of the site's postal code.
	 */
	private String      descrSedeFornitoreForm;
	private String		codMalfunzioneForm;
	private String		numeroTicketForm;
	private String		noteForm;
	/**
	 * Raw state code of the order; descrStatoOrdineForm carries the text that
	 * AtmOrdineAssistenzaBL.getDescrStatoOrdAss returns for it.
	 */
	private String		statoOrdineForm;
	private String      descrStatoOrdineForm;
	private String      workorderForm;
	/**
	 * codBloccoOrdineForm is the AnCausbloc code as text. noteBloccoOrdineForm is looked up in the
	 * blocking history only when that code is not 0, and is set to an empty string when it is 0.
	 */
	private String		codBloccoOrdineForm, descrBloccoOrdineForm, noteBloccoOrdineForm;
	/**
	 * Takes the value "S" or "N" in the code shown. fromPojo sets "N" when the order has an
	 * accessory and "S" otherwise. "N" makes an accessory mandatory in toPojo, the value picks the
	 * ATM or accessory price list for the SLA, and it must equal the work type's atmTarget.
	 */
	private String      tipoOrdAssForm;
	private String      ubicazioneClienteForm;
	/**
	 * fromPojo turns the stored "A" into "Agenzia" and any other value into "Distaccamento". The
	 * two request methods copy the raw stored value instead.
	 */
	private String      tipoUbiClienteForm;
	private String      codAgClienteForm;
	private String		soluzioneForm;
	private String		costruttoreForm;
	private String		risorsaForm;
	private String		touchScreenForm;
	private String		livSicCassForm;
	private String		matrAtmForm;
	private String		sistOperativoForm;
    /**
     * Copied unchanged in both directions: fromPojo reads it from the entity and toPojo writes it
     * back.
     */
    private String      statoFornitore;
    /**
     * toPojoSetVerbale parses this with Long.parseLong, so it must be numeric there.
     */
    private String      numVerbaleForm;
    private String      codPrestazioneForm, descrPrestazioneForm;
    private String      codTecnicoForm;
    private String      noteVerbaleForm;
    /**
     * matrAtmOldForm mirrors the stored old serial. matrAtmNewForm shows the new serial, falling
     * back to the old one; toPojoSetVerbale stores it only when it differs from the old serial.
     */
    private String      matrAtmOldForm, matrAtmNewForm;
    /**
     * relNewForm is the code of the withdrawal release. codRisorsaRelease is filled only for
     * orders of type "S" and is an empty string otherwise.
     */
    private String      relNewForm, relOldForm, descRelNewForm, codRisorsaRelease;
    private String      descRelVersNewForm;
    /**
     * Version release codes. The "New" value falls back to the old release when no new one is
     * stored, and toPojoSetVerbale records it only when it differs from the old release.
     */
    private String      relVersNewForm, relVersOldForm;
    private String      esitoApplixForm;
    /**
     * Holds either Date.toString of the ticket closing date or, for orders with verbale data, the
     * same date in "dd/MM/yyyy HH:mm:ss".
     */
    private String      dtChiusuraTicketForm;
    /**
     * dtFine holds only the date part of the order's end time and dtOreMinsFineOrdClass holds
     * "HH:mm". The toPojo variants rejoin them with ":00" seconds before parsing.
     */
    private String      dtFine;
    private String      dtOreMinsFineOrdClass;
    /**
     * Text produced by FormattazioneOreBl.formattaOreEvasioneCalcolate from the stored calculated
     * hours.
     */
    private String      oreEvasioneForm;
    /**
     * Set by fromPojo to "S" when the calculated hours are within the price-list limit, "N" when
     * they exceed it, and "W" when no price-list entry is found.
     */
    private String      slaForm;
    /**
     * Either the price-list hour limit followed by " ore", or a message explaining why the SLA
     * could not be computed.
     */
    private String      slaLimite;
    /**
     * fromPojo maps the stored flag "S" to "SI", any other non-empty value to "NO", and an empty
     * flag to an empty string.
     */
    private String      fEvasoSuWws;
    /**
     * Uploaded file bound by Struts; no method shown here reads it beyond the accessors.
     */
    private FormFile    allegato;
    //Contatti
    private String      referenteForm;
    /**
     * Referent phone numbers as a single string, with direct line and mobile joined by " / ".
     */
    private String      telefonoForm;
    private String      contExtForm;
    /**
     * External contact phone: the prefix (or an empty string when it is null) plus the number,
     * followed by " / " and the mobile number when one is present.
     */
    private String      telContExtForm;
    /**
     * Text "Erogata" or "Non Erogata", or an empty string when it could not be determined.
     */
    private String      compServMan;
    /**
     * Description of the CTI type, not its code; empty when the lookup is skipped or fails.
     */
    private String      tipoCti;
    private String      noteTemp;
    /**
     * fromPojo writes "S" or "N" here, while toPojo converts only "SI" and "NO". fRipetutoVerbForm
     * is the "SI"/"NO" display copy filled in the verbale section.
     */
    private String      fRipetutoForm;
    private String      fRipetutoVerbForm;
    private String      prefissiDaInviareForm;
    //Parametri da listino fornitore ATM/ACC per recuperare i relativi parametri di fatturazione
    private String	  	fatturazioneForm, codEvasioneForm;
    /**
     * Formatted in the same way as oreEvasioneForm, but from oreEvasioneSimbol.
     */
    private String      oreEvasioneSimbolForm;
    private String      noteInizialiForm;
    /**
     * dtSchedulazione is "dd/MM/yyyy" and oraSchedulazione is "HH:mm". toPojo joins them, using
     * "00:00" when the time is empty.
     */
    private String      dtSchedulazione;
    private String      oraSchedulazione;
    /**
     * Holds the locality code from the postal code id of the order's site, not a description.
     */
    private String      localitaForm;
    /**
     * "SI" only when the stored flag is exactly "S"; "NO" in every other case, including an empty
     * flag.
     */
    private String      fEvasoDaAtm;
    private String      codTecnico2Form;
    /**
     * Passed through: fromPojo copies the stored value when it is non-empty, and the toPojo
     * variants hand it to SetCampiComuniConVerbale.
     */
    private String      fSlaStandardForm;
    /**
     * Holds the text returned by AtmOrdineAssistenzaBL.getOrigineChiusuraFromCod, not the stored
     * code.
     */
    private String      origineChiusuraForm;
    
    
    
    public String getOrigineChiusuraForm()
	{
		return origineChiusuraForm;
	}

	public void setOrigineChiusuraForm(String origineChiusuraForm)
	{
		this.origineChiusuraForm = origineChiusuraForm;
	}

	public String getfSlaStandardForm()
	{
		return fSlaStandardForm;
	}

	public void setfSlaStandardForm(String fSlaStandardForm)
	{
		this.fSlaStandardForm = fSlaStandardForm;
	}

	public String getLocalitaForm()
	{
		return localitaForm;
	}

	public void setLocalitaForm(String localitaForm)
	{
		this.localitaForm = localitaForm;
	}

	public String getDescrTipoLavoroForm()
	{
		return descrTipoLavoroForm;
	}

	public void setDescrTipoLavoroForm(String descrTipoLavoroForm)
	{
		this.descrTipoLavoroForm = descrTipoLavoroForm;
	}

	public String getDescrAccessorioForm()
	{
		return descrAccessorioForm;
	}

	public void setDescrAccessorioForm(String descrAccessorioForm)
	{
		this.descrAccessorioForm = descrAccessorioForm;
	}

	public String getDtFine()
	{
		return dtFine;
	}

	public void setDtFine(String dtFine)
	{
		this.dtFine = dtFine;
	}

	public String getCodAbiForm() {
		return codAbiForm;
	}
	 
	public void setCodAbiForm(String codAbiForm) {
		this.codAbiForm = codAbiForm;
	}
	
	public String getCodAtmForm() {
		return codAtmForm;
	}
	
	public void setCodAtmForm(String codAtmForm) {
		this.codAtmForm = codAtmForm;
	}

	public String getTipoLavoroForm() {
		return tipoLavoroForm;
	}

	public void setTipoLavoroForm(String tipoLavoroForm) {
		this.tipoLavoroForm = tipoLavoroForm;
	}
	
	public String getRagSocClienteForm() {
		return ragSocClienteForm;
	}
	
	public void setRagSocClienteForm(String ragSocClienteForm) {
		this.ragSocClienteForm = ragSocClienteForm;
	}
	
	public String getCodCabClienteForm() {
		return codCabClienteForm;
	}

	public void setCodCabClienteForm(String codCabClienteForm) {
		this.codCabClienteForm = codCabClienteForm;
	}
	
	public String getCodAccessorioForm() {
		return codAccessorioForm;
	}
	
	public void setCodAccessorioForm(String codAccessorioForm) {
		this.codAccessorioForm = codAccessorioForm;
	}
	
	public String getCodTipoLavoroForm() {
		return codTipoLavoroForm;
	}

	public void setCodTipoLavoroForm(String codTipoLavoroForm) {
		this.codTipoLavoroForm = codTipoLavoroForm;
	}
	
	public String getCodFornitoreForm() {
		return codFornitoreForm;
	}
	
	public void setCodFornitoreForm(String codFornitoreForm) {
		this.codFornitoreForm = codFornitoreForm;
	}

	public String getCodSedeFornitoreForm() {
		return codSedeFornitoreForm;
	}
	
	public void setCodSedeFornitoreForm(String codSedeFornitoreForm) {
		this.codSedeFornitoreForm = codSedeFornitoreForm;
	}
	
	public String getCodMalfunzioneForm() {
		return codMalfunzioneForm;
	}
	
	public void setCodMalfunzioneForm(String codMalfunzioneForm) {
		this.codMalfunzioneForm = codMalfunzioneForm;
	}
	
	public String getNumeroTicketForm() {
		return numeroTicketForm;
	}
	
	public void setNumeroTicketForm(String numeroTicketForm) {
		this.numeroTicketForm = numeroTicketForm;
	}
	
	public String getNoteForm() {
		return noteForm;
	}
	
	public void setNoteForm(String noteForm) {
		this.noteForm = noteForm;
	}
	
	public String getStatoOrdineForm() {
		return statoOrdineForm;
	}
	
	public void setStatoOrdineForm(String statoOrdineForm) {
		this.statoOrdineForm = statoOrdineForm;
	}

	public String getWorkorderForm() {
		return workorderForm;
	}
	
	public void setWorkorderForm(String workorderForm) {
		this.workorderForm = workorderForm;
	}
	
	public String getCodBloccoOrdineForm() {
		return codBloccoOrdineForm;
	}

	public void setCodBloccoOrdineForm(String codBloccoOrdineForm) {
		this.codBloccoOrdineForm = codBloccoOrdineForm;
	}


	public String getTipoOrdAssForm() {
		return tipoOrdAssForm;
	}

	public void setTipoOrdAssForm(String tipoOrdAssForm) {
		this.tipoOrdAssForm = tipoOrdAssForm;
	}


	public String getUbicazioneClienteForm() {
		return ubicazioneClienteForm;
	}


	public void setUbicazioneClienteForm(String ubicazioneClienteForm) {
		this.ubicazioneClienteForm = ubicazioneClienteForm;
	}


	public String getTipoUbiClienteForm() {
		return tipoUbiClienteForm;
	}


	public void setTipoUbiClienteForm(String tipoUbiClienteForm) {
		this.tipoUbiClienteForm = tipoUbiClienteForm;
	}


	public String getCodAgClienteForm() {
		return codAgClienteForm;
	}


	public void setCodAgClienteForm(String codAgClienteForm) {
		this.codAgClienteForm = codAgClienteForm;
	}


	public String getSoluzioneForm() {
		return soluzioneForm;
	}


	public void setSoluzioneForm(String soluzioneForm) {
		this.soluzioneForm = soluzioneForm;
	}


	public String getCostruttoreForm() {
		return costruttoreForm;
	}


	public void setCostruttoreForm(String costruttoreForm) {
		this.costruttoreForm = costruttoreForm;
	}


	public String getRisorsaForm() {
		return risorsaForm;
	}


	public void setRisorsaForm(String risorsaForm) {
		this.risorsaForm = risorsaForm;
	}


	public String getTouchScreenForm() {
		return touchScreenForm;
	}


	public void setTouchScreenForm(String touchScreenForm) {
		this.touchScreenForm = touchScreenForm;
	}


	public String getLivSicCassForm() {
		return livSicCassForm;
	}


	public void setLivSicCassForm(String livSicCassForm) {
		this.livSicCassForm = livSicCassForm;
	}


	public String getMatrAtmForm() {
		return matrAtmForm;
	}


	public void setMatrAtmForm(String matrAtmForm) {
		this.matrAtmForm = matrAtmForm;
	}


	public String getSistOperativoForm() {
		return sistOperativoForm;
	}


	public void setSistOperativoForm(String sistOperativoForm) {
		this.sistOperativoForm = sistOperativoForm;
	}


	public String getDescrStatoOrdineForm() {
		return descrStatoOrdineForm;
	}

	public String getNumeroOrdineForm() {
		return numeroOrdineForm;
	}


	public void setNumeroOrdineForm(String numeroOrdineForm) {
		this.numeroOrdineForm = numeroOrdineForm;
	}


	public void setDescrStatoOrdineForm(String descrStatoOrdineForm) {
		this.descrStatoOrdineForm = descrStatoOrdineForm;
	}


	public String getStatoFornitore() {
		return statoFornitore;
	}


	public void setStatoFornitore(String statoFornitore) {
		this.statoFornitore = statoFornitore;
	}


	public String getNumVerbaleForm() {
		return numVerbaleForm;
	}


	public void setNumVerbaleForm(String numVerbaleForm) {
		this.numVerbaleForm = numVerbaleForm;
	}


	public String getCodPrestazioneForm() {
		return codPrestazioneForm;
	}


	public void setCodPrestazioneForm(String codPrestazioneForm) {
		this.codPrestazioneForm = codPrestazioneForm;
	}


	public String getCodTecnicoForm() {
		return codTecnicoForm;
	}


	public void setCodTecnicoForm(String codTecnicoForm) {
		this.codTecnicoForm = codTecnicoForm;
	}


	public String getNoteVerbaleForm() {
		return noteVerbaleForm;
	}


	public void setNoteVerbaleForm(String noteVerbaleForm) {
		this.noteVerbaleForm = noteVerbaleForm;
	}


	public String getMatrAtmOldForm() {
		return matrAtmOldForm;
	}


	public void setMatrAtmOldForm(String matrAtmOldForm) {
		this.matrAtmOldForm = matrAtmOldForm;
	}


	public String getMatrAtmNewForm() {
		return matrAtmNewForm;
	}


	public void setMatrAtmNewForm(String matrAtmNewForm) {
		this.matrAtmNewForm = matrAtmNewForm;
	}


	public String getRelNewForm() {
		return relNewForm;
	}


	
	
	public void setRelNewForm(String relNewForm) {
		this.relNewForm = relNewForm;
	}


	public String getRelOldForm() {
		return relOldForm;
	}


	public void setRelOldForm(String relOldForm) {
		this.relOldForm = relOldForm;
	}

	

	public String getRelVersNewForm() {
		return relVersNewForm;
	}


	public void setRelVersNewForm(String relVersNewForm) {
		this.relVersNewForm = relVersNewForm;
	}


	public String getRelVersOldForm() {
		return relVersOldForm;
	}


	public void setRelVersOldForm(String relVersOldForm) {
		this.relVersOldForm = relVersOldForm;
	}


	public String getEsitoApplixForm() {
		return esitoApplixForm;
	}


	public void setEsitoApplixForm(String esitoApplixForm) {
		this.esitoApplixForm = esitoApplixForm;
	}


	public String getDtChiusuraTicketForm() {
		return dtChiusuraTicketForm;
	}


	public void setDtChiusuraTicketForm(String dtChiusuraTicketForm) {
		this.dtChiusuraTicketForm = dtChiusuraTicketForm;
	}

	

	public String getDescrSedeFornitoreForm() {
		return descrSedeFornitoreForm;
	}


	public void setDescrSedeFornitoreForm(String descrSedeFornitoreForm) {
		this.descrSedeFornitoreForm = descrSedeFornitoreForm;
	}


	public String getDescrBloccoOrdineForm() {
		return descrBloccoOrdineForm;
	}


	public void setDescrBloccoOrdineForm(String descrBloccoOrdineForm) {
		this.descrBloccoOrdineForm = descrBloccoOrdineForm;
	}


	public String getDescrPrestazioneForm() {
		return descrPrestazioneForm;
	}


	public void setDescrPrestazioneForm(String descrPrestazioneForm) {
		this.descrPrestazioneForm = descrPrestazioneForm;
	}


	public String getDescRelNewForm() {
		return descRelNewForm;
	}


	public void setDescRelNewForm(String descRelNewForm) {
		this.descRelNewForm = descRelNewForm;
	}


	public String getCodRisorsaRelease() {
		return codRisorsaRelease;
	}


	public void setCodRisorsaRelease(String codRisorsaRelease) {
		this.codRisorsaRelease = codRisorsaRelease;
	}


	public String getDescRelVersNewForm() {
		return descRelVersNewForm;
	}


	public void setDescRelVersNewForm(String descRelVersNewForm) {
		this.descRelVersNewForm = descRelVersNewForm;
	}


	public String getDtOreMinsFineOrdClass() {
		return dtOreMinsFineOrdClass;
	}


	public void setDtOreMinsFineOrdClass(String dtOreMinsFineOrdClass) {
		this.dtOreMinsFineOrdClass = dtOreMinsFineOrdClass;
	}


	public String getOreEvasioneForm() {
		return oreEvasioneForm;
	}


	public void setOreEvasioneForm(String oreEvasioneForm) {
		this.oreEvasioneForm = oreEvasioneForm;
	}


	public String getSlaForm() {
		return slaForm;
	}


	public void setSlaForm(String slaForm) {
		this.slaForm = slaForm;
	}


	public String getSlaLimite() {
		return slaLimite;
	}


	public void setSlaLimite(String slaLimite) {
		this.slaLimite = slaLimite;
	}


	public String getDtCreazione()
	{
		return dtCreazione;
	}


	public void setDtCreazione(String dtCreazione)
	{
		this.dtCreazione = dtCreazione;
	}


	public String getDtNotifica()
	{
		return dtNotifica;
	}


	public void setDtNotifica(String dtNotifica)
	{
		this.dtNotifica = dtNotifica;
	}


	public String getNoteBloccoOrdineForm()
	{
		return noteBloccoOrdineForm;
	}


	public void setNoteBloccoOrdineForm(String noteBloccoOrdineForm)
	{
		this.noteBloccoOrdineForm = noteBloccoOrdineForm;
	}

	public String getfEvasoSuWws()
	{
		return fEvasoSuWws;
	}

	public void setfEvasoSuWws(String fEvasoSuWws)
	{
		this.fEvasoSuWws = fEvasoSuWws;
	}

    public FormFile getAllegato()
	{
		return allegato;
	}

	public void setAllegato(FormFile allegato)
	{
		this.allegato = allegato;
	}

	public String getReferenteForm()
	{
		return referenteForm;
	}

	public void setReferenteForm(String referenteForm)
	{
		this.referenteForm = referenteForm;
	}

	public String getTelefonoForm()
	{
		return telefonoForm;
	}

	public void setTelefonoForm(String telefonoForm)
	{
		this.telefonoForm = telefonoForm;
	}

	public String getContExtForm()
	{
		return contExtForm;
	}

	public void setContExtForm(String contExtForm)
	{
		this.contExtForm = contExtForm;
	}

	public String getCompServMan()
	{
		return compServMan;
	}

	public void setCompServMan(String compServMan)
	{
		this.compServMan = compServMan;
	}

	public String getTipoCti()
	{
		return tipoCti;
	}

	public void setTipoCti(String tipoCti)
	{
		this.tipoCti = tipoCti;
	}

	public String getNoteTemp()
	{
		return noteTemp;
	}

	public void setNoteTemp(String noteTemp)
	{
		this.noteTemp = noteTemp;
	}

	public String getTelContExtForm()
	{
		return telContExtForm;
	}

	public void setTelContExtForm(String telContExtForm)
	{
		this.telContExtForm = telContExtForm;
	}

	public String getfRipetutoForm()
	{
		return fRipetutoForm;
	}

	public void setfRipetutoForm(String fRipetutoForm)
	{
		this.fRipetutoForm = fRipetutoForm;
	}

	public String getfRipetutoVerbForm()
	{
		return fRipetutoVerbForm;
	}

	public void setfRipetutoVerbForm(String fRipetutoVerbForm)
	{
		this.fRipetutoVerbForm = fRipetutoVerbForm;
	}

	public String getPrefissiDaInviareForm()
	{
		return prefissiDaInviareForm;
	}

	public void setPrefissiDaInviareForm(String prefissiDaInviareForm)
	{
		this.prefissiDaInviareForm = prefissiDaInviareForm;
	}


	public String getFatturazioneForm()
	{
		return fatturazioneForm;
	}

	public void setFatturazioneForm(String fatturazioneForm)
	{
		this.fatturazioneForm = fatturazioneForm;
	}

	public String getCodEvasioneForm()
	{
		return codEvasioneForm;
	}

	public void setCodEvasioneForm(String codEvasioneForm)
	{
		this.codEvasioneForm = codEvasioneForm;
	}

	public String getOreEvasioneSimbolForm()
	{
		return oreEvasioneSimbolForm;
	}

	public void setOreEvasioneSimbolForm(String oreEvasioneSimbolForm)
	{
		this.oreEvasioneSimbolForm = oreEvasioneSimbolForm;
	}
	
	public String getfEvasoDaAtm()
	{
		return fEvasoDaAtm;
	}

	public void setfEvasoDaAtm(String fEvasoDaAtm)
	{
		this.fEvasoDaAtm = fEvasoDaAtm;
	}
	
	public String getCodTecnico2Form()
	{
		return codTecnico2Form;
	}

	public void setCodTecnico2Form(String codTecnico2Form)
	{
		this.codTecnico2Form = codTecnico2Form;
	}
	
	/**
	 * Interface entry point. Passing a null request leaves saveAll at "S" in the two-argument
	 * version, so this path always applies the verbale fields.
	 */
	@Override
	public BasicPojo toPojo(Serializable pojo) throws BusinessException
	{
		return toPojo(pojo, null);
	}
	/**
	 * A null pojo means a new order, so a fresh entity is created. An existing entity is modified
	 * in place, so a BusinessException thrown midway leaves the earlier assignments applied. The
	 * supplier, terminal, site, default blocking reason, malfunction, accessory and work type are
	 * resolved in that order, and each missing one aborts with its own message.
	 */
	public BasicPojo toPojo(Serializable pojo, HttpServletRequest request) throws BusinessException
	{
		boolean inserimento = false;
		if (pojo == null)
		{
			inserimento = true;
			pojo = new AtmOrdineAssistenza();
		}
		AtmOrdineAssistenza ordAss = (AtmOrdineAssistenza) pojo;
		
		//Setto il fornitore
		String codFornitore = getCodFornitoreForm();
		// The supplier code is read once and reused for the site key, so the site must belong to
		// the same supplier.
		AnFornitoreDAO fornDAO = new AnFornitoreDAO();
		AnFornitore forn = fornDAO.findById(codFornitore);
		if(forn == null)
			throw new BusinessException("Fornitore inesistente");
		ordAss.setAnFornitore(forn);
		
		//Setto abi e codatm
		AtmTermTestId termTestId = new AtmTermTestId();
		termTestId.setAtmTtAbi(codAbiForm);
		termTestId.setAtmTtCodAtm(codAtmForm);
		AtmTermTestDAO termTestDAO = new AtmTermTestDAO();
		// The terminal is looked up by ABI plus ATM code. Its attributes are then copied over the
		// order's values on every call, so they always reflect the terminal's current data.
		AtmTermTest termTest = termTestDAO.findById(termTestId);
		if(termTest == null)
			throw new BusinessException("ATM inesistente");
		ordAss.setAtmTermTest(termTest);

		//Risorsa
		ordAss.setAnRisorsa(termTest.getAnRisorsa());
		//Soluzione
		ordAss.setAnSolris(termTest.getAnSolris());
		//Sistema operativo
		ordAss.setSistemaOperativo(termTest.getAtmTtSistemaOperativo());
		//Touch Screen
		ordAss.setTouchScreen(termTest.getAtmTtTouchScreen());
		//Livello sicurezza
		ordAss.setLivSic(termTest.getAtmTtLivSic());
		// The CTI code is copied from the terminal; fromPojo later turns it into the CTI type
		// description.
		ordAss.setCodCti(termTest.getAtmTtCodCti());
		
		
		//Sede Fornitore
		AnSedefornId sedeFornId = new AnSedefornId();
		// Composite key: the supplier code from the form plus the site code, so a valid site code
		// under another supplier is rejected.
		sedeFornId.setCodFornitore(codFornitore);
		sedeFornId.setCodSedefor(getCodSedeFornitoreForm());
		AnSedefornDAO sedeFornDAO = new AnSedefornDAO();
		AnSedeforn sedeForn = sedeFornDAO.findById(sedeFornId);
		if(sedeForn == null)
			throw new BusinessException("Sede Fornitore inesistente");
		ordAss.setAnSedeforn(sedeForn);
		
		//Causale blocco: se assente, quella con codice 0
		AnCausbloc causBloc = null;
		// An order that already has a blocking reason keeps it; only orders without one get the
		// reason with code 0. A missing code-0 row stops the save.
		if(ordAss.getAnCausbloc() == null)
		{
			Long codCausBloc = new Long(0);
			AnCausblocDAO causBlocDAO = new AnCausblocDAO();
			causBloc = causBlocDAO.findById(codCausBloc);
			if(causBloc == null)
				throw new BusinessException("Causale di blocco inesistente");
			ordAss.setAnCausbloc(causBloc);
		}
		
		//Malfunzione
		AnMalfunzioneDAO malfDAO = new AnMalfunzioneDAO();
		// Looked up by the malfunction code from the form; an unknown code aborts the save.
		AnMalfunzione malf = malfDAO.findById(getCodMalfunzioneForm());
		if(malf == null)
			throw new BusinessException("Malfunzione inesistente");
		ordAss.setAnMalfunzione(malf);
		
		//Release di prelievo impostata come da ATM
		if(ordAss.getAnReleaseByRelPrelNew() == null && ordAss.getAnReleaseByRelPrelOld() == null)
		{
			// Both withdrawal releases are set to the terminal's release only when both are still
			// null, so later edits made through toPojoSetVerbale are not overwritten.
			AnRelease rel = termTest.getAnReleaseByAtmTtCodRelease();
			ordAss.setAnReleaseByRelPrelNew(rel);
			ordAss.setAnReleaseByRelPrelOld(rel);
		}
		
		//Stabilimento del terminale
		ordAss.setAnStabi(termTest.getAnStabi());
		
		
		// Accessory orders ("N") need a numeric accessory id that exists. The entity stores the
		// accessory description copied at this point, not a link to the accessory.
		if(getTipoOrdAssForm().equals("N"))
		{
			if(StringUtil.isEmpty(getCodAccessorioForm()))
				ordAss.setCodAccessorio(null);
			else
				ordAss.setCodAccessorio(Long.parseLong(getCodAccessorioForm()));
			// The id is parsed before this check, so empty input reaches the exception here, while
			// non-numeric input fails earlier with NumberFormatException.
			if(ordAss.getCodAccessorio() == null)
				throw new BusinessException("Accessorio obbligatorio per il tipo ordine selezionato");
			AtmTermTestAccessorioDAO termTestAcc = new AtmTermTestAccessorioDAO();
			AtmTermTestAccessorio acc = termTestAcc.findById(Long.parseLong(getCodAccessorioForm()));
			if(acc == null)
				throw new BusinessException("Accessorio inesistente");
			ordAss.setDescrAccessorio(acc.getAtmTaAccessorio().getAtmAccDescr());
			setTipoOrdAssForm("N");
		}

		AtmOrdineAssistenzaBL ordAssBl = new AtmOrdineAssistenzaBL();

		// Runs after the accessory check and needs tipoOrdAssForm to match the work type's target;
		// otherwise the save aborts.
		SetTipoLavoroPojo(ordAss);
		
		// The state is set only when empty, so an existing order keeps its current state; a new
		// order starts at "00".
		if(StringUtil.isEmpty(ordAss.getStatoOrdine()))
			ordAss.setStatoOrdine("00");
		
		//Numero Ticket 
		ordAss.setNumTicketApplix(getNumeroTicketForm());
		//Workorder
		if(!StringUtil.isEmpty(getWorkorderForm()))
			ordAss.setWorkorder(getWorkorderForm());
		//Note
		ordAss.setNoteOrdine(getNoteForm());
		
		Calendar calendar = Calendar.getInstance();
		// A missing insert date marks a first save, so the insert and start dates get the same
		// instant. Later saves only update the last-modified date.
		if(ordAss.getDtIns() == null)
		{
			ordAss.setDtIns(calendar.getTime());
			ordAss.setDtInizio(calendar.getTime());
		}
		else
			ordAss.setDtUltmod(calendar.getTime());
		//Stato fornitore
		ordAss.setStatoFornitore(statoFornitore);
		ordAss.setNoteTemp(noteTemp);
		
		//Setto fRipetuto come indicato
		if(StringUtil.isNotEmpty(getfRipetutoForm()))
		{
			// Only "SI" and "NO" are converted; any other value, including the "S"/"N" that
			// fromPojo writes into this field, leaves the entity flag as it was.
			if(getfRipetutoForm().equals("SI"))
				ordAss.setfRipetuto("S");
			else if(getfRipetutoForm().equals("NO"))
				ordAss.setfRipetuto("N");
		}
		
		// Defaults to "S" and is replaced by the "saveAll" request parameter when a request is
		// given, so only a parameter equal to "S" applies the verbale fields.
		String saveAll = "S";
		if(request != null)
			saveAll = request.getParameter("saveAll");
		//Se ho premuto il pulsante 'Salva Ordine Completo', allora setto tutti i campi del verbale
		if(saveAll.equals("S"))
			ordAssBl.SetCampiComuniConVerbale(ordAss, getFatturazioneForm(), getCodEvasioneForm(), getfSlaStandardForm());

		//Setto data e ora di schedulazione
		if(StringUtil.isNotEmpty(getDtSchedulazione()))
		{
			// Example: "12/03/2020" with an empty time becomes "12/03/2020 00:00" before parsing
			// with the "dd/MM/yyyy HH:mm" pattern.
			String dataSched = getDtSchedulazione();
			String ore = "00:00";
			if(StringUtil.isNotEmpty(getOraSchedulazione()))
				ore = getOraSchedulazione();
			dataSched = dataSched + " " + ore;
			try
			{
				ordAss.setAtmOrdassDtSchedulaz(new SimpleDateFormat("dd/MM/yyyy HH:mm").parse(dataSched));
			}
			catch (ParseException e)
			{
				throw new BusinessException("Impossibile interpretare la data di schedulazione");
			}
		}

		// The same instance passed in, or the new one created above, is returned.
		return (BasicPojo) pojo;
	}

	//Usato in fase di ricalcolo sla con i parametri ricevuti dalla JSP 
	public BasicPojo toPojoRicalcoloSla(Serializable pojo, HttpServletRequest request) throws BusinessException
	{
		// Recalculates the SLA fields. It updates only the modified date, work type, shared
		// verbale fields, verbale notes and end date; the supplier, terminal and the other lookups
		// done by toPojo are skipped.
		boolean inserimento = false;
		if (pojo == null)
		{
			inserimento = true;
			pojo = new AtmOrdineAssistenza();
		}
		AtmOrdineAssistenza ordAss = (AtmOrdineAssistenza) pojo;
		Calendar calendar = Calendar.getInstance();
		DateBl dateBl = new DateBl();
		// Always stamped, because this method is used only on an existing order being
		// recalculated.
		ordAss.setDtUltmod(calendar.getTime());

		SetTipoLavoroPojo(ordAss);
		
		AtmOrdineAssistenzaBL ordAssBl = new AtmOrdineAssistenzaBL();
		// Applied unconditionally, unlike toPojo, where it depends on saveAll.
		ordAssBl.SetCampiComuniConVerbale(ordAss, getFatturazioneForm(), getCodEvasioneForm(), getfSlaStandardForm());
	
		ordAss.setNoteVerbale(getNoteVerbaleForm());

		try
		{
			DateFormat df = new SimpleDateFormat(AppConfig.FORMATO_DATA_ORA_WEB);
			// The date part and "HH:mm" are joined and ":00" is appended for the seconds, then
			// parsed with AppConfig.FORMATO_DATA_ORA_WEB. The value stored as the end date is the
			// one returned by DateBl.validaDataEvasione, given the parsed date and the send date.
			Date dataFine = df.parse(getDtFine() + " " + getDtOreMinsFineOrdClass() + ":00");
			//Valido la data di evasione rispetto alla data di invio
			ordAss.setDtFine(dateBl.validaDataEvasione(dataFine, ordAss.getDtInvio()));
		}
		catch(ParseException e)
		{
			// Any parse failure, such as an empty date or time, is reported as a
			// BusinessException.
			throw new BusinessException("Data e/o ora di evasione non valorizzate correttamente");
		}
		
		return (BasicPojo) pojo;
	}
	
	/**
	 * Shared by toPojo and toPojoRicalcoloSla. It assigns the work type only when its atmTarget
	 * equals the order type "S" or "N"; an unknown or mismatched work type leaves the entity's
	 * work type unchanged and throws.
	 */
	private void SetTipoLavoroPojo(AtmOrdineAssistenza ordAss) throws BusinessException
	{
		//Setto il tipo lavoro
		TaTipoLavoroDAO lavDAO = new TaTipoLavoroDAO();
		TaTipoLavoro lav = lavDAO.findById(getCodTipoLavoroForm());
		
		if(lav == null)
			throw new BusinessException("Tipo lavoro inesistente");
		// The comparison is called on atmTarget, so the form's order type must match it exactly,
		// with the same case.
		if(lav.getAtmTarget().equals(getTipoOrdAssForm()))
		{
			ordAss.setTaTipoLavoro(lav);
		}
		else
		{
			throw new BusinessException("Tipo lavoro non coerente con tipo ordine assistenza");
		}
	}
	
	


	public String getNoteInizialiForm()
	{
		return noteInizialiForm;
	}

	public void setNoteInizialiForm(String noteInizialiForm)
	{
		this.noteInizialiForm = noteInizialiForm;
	}

	public String getDtSchedulazione()
	{
		return dtSchedulazione;
	}

	public void setDtSchedulazione(String dtSchedulazione)
	{
		this.dtSchedulazione = dtSchedulazione;
	}

	public String getOraSchedulazione()
	{
		return oraSchedulazione;
	}

	public void setOraSchedulazione(String oraSchedulazione)
	{
		this.oraSchedulazione = oraSchedulazione;
	}

	/**
	 * Fills every display field from a stored order. It expects the terminal, work type, site with
	 * client, supplier, supplier site and blocking reason to be present, because they are
	 * dereferenced without null checks. Lookups for CTI and referent are wrapped so that their
	 * failures only log and leave empty text.
	 */
	public void fromPojo(BasicPojo pojo)
	{
		// df is used for creation, notification, end and ticket-closing dates. The date-only and
		// "HH:mm" formats are used for the scheduling split.
		DateFormat df = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
		DateFormat dfSoloData = new SimpleDateFormat("dd/MM/yyyy");
		
		DateFormat dfSoloOraConSecondi = new SimpleDateFormat("HH:mm:ss");
		DateFormat dfSoloOraNoSec = new SimpleDateFormat("HH:mm");
		
		Logger log = Logger.getLogger("it.keyclient.atm");
		
		AtmOrdineAssistenza ordAss = (AtmOrdineAssistenza) pojo;
		
		setNumeroOrdineForm(ordAss.getNumOrdine().toString());
		
		setCodAbiForm(ordAss.getAtmTermTest().getId().getAtmTtAbi());
		setCodAtmForm(ordAss.getAtmTermTest().getId().getAtmTtCodAtm());
		setTipoLavoroForm(ordAss.getTaTipoLavoro().getCodTipolavoro());
		setCodTipoLavoroForm(ordAss.getTaTipoLavoro().getCodTipolavoro());
		setDescrTipoLavoroForm(ordAss.getTaTipoLavoro().getDescr());
		setRagSocClienteForm(ordAss.getAnStabi().getAnCliente().getRagSoc());
		setCodCabClienteForm(ordAss.getAnStabi().getAnCliente().getCodCab());
		setCodAccessorioForm(ordAss.getCodAccessorio() != null ? ordAss.getCodAccessorio().toString() : "");
		setDescrAccessorioForm(ordAss.getDescrAccessorio());
		// An empty billing value becomes null here; the same field is set again further down only
		// when it is non-empty.
		setFatturazioneForm(StringUtil.isNotEmpty(ordAss.getFatturazione()) ? ordAss.getFatturazione() : null);
		setDtCreazione(ordAss.getDtIns() != null ? df.format(ordAss.getDtIns()) : "");
		setDtNotifica(ordAss.getDtInvio() != null ? df.format(ordAss.getDtInvio()) : "");
		setCodFornitoreForm(ordAss.getAnFornitore().getCodFornitore());
		setCodSedeFornitoreForm(ordAss.getAnSedeforn().getId().getCodSedefor());
		setStatoFornitore(ordAss.getStatoFornitore());
		
		
		// Example: province code "MI" and locality "Milano" give "MI - Milano".
		String sedeForn = ordAss.getAnSedeforn().getAnProvincia().getCodProvincia() + " - " + ordAss.getAnSedeforn().getAnCap().getTaLocalita().getDescr();
		setDescrSedeFornitoreForm(sedeForn);
		setCodMalfunzioneForm(ordAss.getAnMalfunzione().getCodMalfunzione());
		setNumeroTicketForm(ordAss.getNumTicketApplix());
		
		AtmOrdineAssistenzaBL ordAssBl = new AtmOrdineAssistenzaBL();
		// The description comes from the business layer for the raw state code; both are kept so
		// the page can show the text and post back the code.
		setDescrStatoOrdineForm(ordAssBl.getDescrStatoOrdAss(ordAss.getStatoOrdine()));
		setStatoOrdineForm(ordAss.getStatoOrdine());
		

		setNoteForm(ordAss.getNoteOrdine());
		if(StringUtil.isNotEmpty(ordAss.getWorkorder()))
			setWorkorderForm(ordAss.getWorkorder());


		setCodBloccoOrdineForm(ordAss.getAnCausbloc().getCodBlocco().toString());
		setDescrBloccoOrdineForm(ordAss.getAnCausbloc().getDescr());
		
		// Code 0 is the default given by toPojo, so only other codes fetch notes from the blocking
		// history, keyed by order number, blocking code and work type.
		Long codCausBloc = ordAss.getAnCausbloc().getCodBlocco();
		if(codCausBloc.longValue() != 0)
		{
			
			AtmStoricoBloccoDAOCustom storBlocDAO = new AtmStoricoBloccoDAOCustom();
			AtmStoricoBlocco blocco = storBlocDAO.findBloccoForOrdineAssistenza(
										ordAss.getNumOrdine(), 
										ordAss.getAnCausbloc().getCodBlocco(), 
										ordAss.getTaTipoLavoro().getCodTipolavoro());
			// When no history row is found, the notes keep whatever value the form already had.
			if(blocco != null)
			{
				if(StringUtil.isNotEmpty(blocco.getNoteBlocco()))
					setNoteBloccoOrdineForm(blocco.getNoteBlocco());
				else
					setNoteBloccoOrdineForm("");
			}
		}
		else
			setNoteBloccoOrdineForm("");
	
		// The order type is derived from whether an accessory id is stored, which matches the rule
		// toPojo enforces on save.
		if(ordAss.getCodAccessorio() == null)
			setTipoOrdAssForm("S");
		else
			setTipoOrdAssForm("N");
		
		setUbicazioneClienteForm(ordAss.getAnStabi().getInsegna());
		// Any value other than "A" is shown as "Distaccamento", including null-safe cases only
		// when atmTipoUbi is non-null.
		setTipoUbiClienteForm(ordAss.getAnStabi().getAtmTipoUbi().equals("A") ? "Agenzia" : "Distaccamento");
		setCodAgClienteForm(ordAss.getAnStabi().getCodFiliale());
		
		//Recupero i parametri della term_test, alcuni di questi non modificabili se già verbalizzato (es: soluzione).
		//Pertanto, nel caso di ordine verbalizzato, devo prendere essi dall'ordine e non dalla term_test
		
		//Matricola
		setMatrAtmForm(ordAss.getMatricolaOld());
		
		//Recupero i parametri del terminale
		setSoluzioneForm(ordAss.getAnSolris() != null ? ordAss.getAnSolris().getDescr() : "");
		setCostruttoreForm(ordAss.getAnRisorsa() != null && ordAss.getAnRisorsa().getMgCostruttore() != null ? ordAss.getAnRisorsa().getMgCostruttore().getDescr() : "");
		// This reads tipoOrdAssForm, which must already be set to "S" or "N" above.
		setCodRisorsaRelease(ordAss.getAnRisorsa() != null && this.getTipoOrdAssForm().equals("S") ? ordAss.getAnRisorsa().getCodRisorsa() : "");
		setRisorsaForm(ordAss.getAnRisorsa() != null ? ordAss.getAnRisorsa().getDescr() : "");
		setTouchScreenForm(ordAss.getTouchScreen());
		setLivSicCassForm(ordAss.getLivSic());
		setSistOperativoForm(ordAss.getSistemaOperativo());
		setEsitoApplixForm(ordAss.getEsitoApplix());
		
		// Uses Date.toString; the verbale block below replaces it with the "dd/MM/yyyy HH:mm:ss"
		// text when it runs.
		if(ordAss.getDtChiusuraTicket() != null)
			setDtChiusuraTicketForm(ordAss.getDtChiusuraTicket().toString());
		
		//Setto i dati del verbale se l'ordine è verbalizzato o in stato 40
		if(ordAss.getNrVerbale() != null || "40".equals(ordAss.getStatoOrdine()))
		{
			SimpleDateFormat dfVerb = new SimpleDateFormat(AppConfig.FORMATO_DATA);
			
			// Verbale fields are loaded when a verbale number exists or the state is "40", as the
			// existing comment says; a state-40 order may therefore have no verbale number to
			// show.
			if(ordAss.getAnPrestazione() != null)
			{
				setCodPrestazioneForm(ordAss.getAnPrestazione().getCodPrestazione());
				setDescrPrestazioneForm(ordAss.getAnPrestazione().getDescr());
			}
			if(ordAss.getNrVerbale() != null)
				setNumVerbaleForm(ordAss.getNrVerbale().toString());
			setCodTecnicoForm(ordAss.getCodTecnico());
			setCodTecnico2Form(ordAss.getCodTecnico2());
			
			//La matricola del terminale può essere cambiata
			if(StringUtil.isNotEmpty(ordAss.getMatricolaNew()))
				setMatrAtmNewForm(ordAss.getMatricolaNew());
			else 
				setMatrAtmNewForm(ordAss.getMatricolaOld());
			
			setMatrAtmOldForm(ordAss.getMatricolaOld());
			
			setNoteVerbaleForm(ordAss.getNoteVerbale());
	
			// The new withdrawal release is preferred. relOldForm is filled only when falling back
			// to the old release, so with a new release present it keeps its previous value.
			if(ordAss.getAnReleaseByRelPrelNew() != null)
			{
				setRelNewForm(ordAss.getAnReleaseByRelPrelNew().getCodRelease());
				setDescRelNewForm(ordAss.getAnReleaseByRelPrelNew().getDescr());
			}
			else if(ordAss.getAnReleaseByRelPrelOld() != null)
			{
				setRelNewForm(ordAss.getAnReleaseByRelPrelOld().getCodRelease());
				setDescRelNewForm(ordAss.getAnReleaseByRelPrelOld().getDescr());
				setRelOldForm(ordAss.getAnReleaseByRelPrelOld().getCodRelease());
			}
			
			// Same preference for the version release; codes are converted with toString in this
			// branch.
			if(ordAss.getAnReleaseByRelVersNew() != null)
			{
				setRelVersNewForm(ordAss.getAnReleaseByRelVersNew().getCodRelease().toString());
				setDescRelVersNewForm(ordAss.getAnReleaseByRelVersNew().getDescr());
			}
			else if(ordAss.getAnReleaseByRelVersOld() != null)
			{
				setRelVersNewForm(ordAss.getAnReleaseByRelVersOld().getCodRelease().toString());
				setDescRelVersNewForm(ordAss.getAnReleaseByRelVersOld().getDescr());
				setRelVersOldForm(ordAss.getAnReleaseByRelVersOld().getCodRelease().toString());
			}
	
			// Example: a formatted end of "…/…/… 14:07:09" splits into the text before the first
			// space as the date, "14" from the two characters after the space and "07" from the
			// two after the first colon, giving "14:07".
			if(ordAss.getDtFine() != null)
			{
				String data = df.format(ordAss.getDtFine());
				int indice = data.indexOf(" ");
				String dataFine = data.substring(0,indice);
				String ore = data.substring(indice+1,indice+3);
				int indiceMinuti = data.indexOf(":");
				String mins = data.substring(indiceMinuti+1, indiceMinuti+3);
				String oreMins = ore + ":" + mins;
				
				setDtOreMinsFineOrdClass(oreMins);
				setDtFine(dataFine);
			}
			if(ordAss.getDtChiusuraTicket() != null)
				setDtChiusuraTicketForm(df.format(ordAss.getDtChiusuraTicket().getTime()));
			
			
			// Both hour values use the same formatter, receiving the BigDecimal as text.
			FormattazioneOreBl formatOre = new FormattazioneOreBl();
			if(ordAss.getOreEvasioneCalcolate() != null)
			{
				String oreFormattate = formatOre.formattaOreEvasioneCalcolate(ordAss.getOreEvasioneCalcolate().toString());
				setOreEvasioneForm(oreFormattate);
			}
			
			if(ordAss.getOreEvasioneSimbol() != null)
			{
				String oreEvasioneSimbolFormattate = formatOre.formattaOreEvasioneCalcolate(ordAss.getOreEvasioneSimbol().toString());
				setOreEvasioneSimbolForm(oreEvasioneSimbolFormattate);
			}
			

			//Recupero i parametri di fatturazione dai listini ATM o ACC a seconda del tipo ordine
			AnProvinciaDAOCustom provDAO = new AnProvinciaDAOCustom();
			//Cerco la provincia per l'intervento
			String codProvincia = provDAO.getCodProvinciaFromOrdass(ordAss);
			//Controllo se esiste la voce di listino per l'ordine
			if(getTipoOrdAssForm().equals("S"))
			{
				// For terminal orders the price-list entry is found by supplier, the terminal's
				// resource code, work type, the flag "N" and the province from the order.
				AtmListinoFornitoriAtmDAOCustom fornDAO = new AtmListinoFornitoriAtmDAOCustom();
				AtmListinoFornitoriAtm listForn = fornDAO.findVoceListino(
						ordAss.getAnFornitore().getCodFornitore(), 
						ordAss.getAtmTermTest().getAnRisorsa().getCodRisorsa(), 
						ordAss.getTaTipoLavoro().getCodTipolavoro(), 
						"N", codProvincia);
				if(listForn != null)
				{
					// Example: a limit of 8 with calculated hours of 9.5 gives "N", while exactly
					// 8 gives "S" because only a strictly greater value fails; slaLimite becomes
					// "8 ore". With no calculated hours, slaForm is left unchanged.
					BigDecimal numOreSLA = listForn.getAtmListinoLivServizio();
					BigDecimal oreOrdAss = ordAss.getOreEvasioneCalcolate();
					if(oreOrdAss != null)
						setSlaForm(oreOrdAss.compareTo(numOreSLA) > 0 ? "N" : "S");
					setSlaLimite(numOreSLA.toString()+" ore");
				}
				else
				{
					setSlaForm("W");
					setSlaLimite("Impossibile calcolare SLA per mancanza voce di listino");
				}
			}
			else
			{
				// For accessory orders the stored accessory id is resolved to its record so that
				// the accessory catalogue code can select the accessory price-list entry.
				AtmListinoFornitoriAccDAOCustom fornDAO = new AtmListinoFornitoriAccDAOCustom();
				Long codTtAcc = ordAss.getCodAccessorio();
				AtmTermTestAccessorioDAOCustom ttAccDAO = new AtmTermTestAccessorioDAOCustom();
				AtmTermTestAccessorio ttAcc = ttAccDAO.findById(codTtAcc);
				
				AtmListinoFornitoriAcc listForn = fornDAO.findVoceListino(
						ordAss.getAnFornitore().getCodFornitore(), 
						ttAcc.getAtmTaAccessorio().getAtmAccCodice(),
						ordAss.getTaTipoLavoro().getCodTipolavoro(),
						"N", codProvincia);
				if(listForn != null)
				{
					BigDecimal numOreSLA = listForn.getAtmListinoaccLivServizio();
					BigDecimal oreOrdAss = ordAss.getOreEvasioneCalcolate();
					if(oreOrdAss != null)
						setSlaForm(oreOrdAss.compareTo(numOreSLA) > 0 ? "N" : "S");
					setSlaLimite(numOreSLA.toString()+" ore");
				}
				else
				{
					setSlaForm("W");
					setSlaLimite("Nessuna voce di listino inserita");
				}
			}
			
			//Evaso su Wws
			if(StringUtil.isNotEmpty(ordAss.getfEvasoSuWws()))
			{
				// "S" becomes "SI" and any other non-empty flag becomes "NO".
				if(ordAss.getfEvasoSuWws().equals("S"))
					setfEvasoSuWws("SI");
				else
					setfEvasoSuWws("NO");
			}
			else
				setfEvasoSuWws("");
			
			//Evaso da ATM
			if(StringUtil.isNotEmpty(ordAss.getfEvasoDaAtm()) && ordAss.getfEvasoDaAtm().equals("S"))
				setfEvasoDaAtm("SI");
			else
				setfEvasoDaAtm("NO");
			
			// Only the two known flags are mapped; any other value leaves fRipetutoVerbForm
			// untouched.
			if(StringUtil.isNotEmpty(ordAss.getfRipetuto()))
			{
				if(ordAss.getfRipetuto().equals("S"))
					setfRipetutoVerbForm("SI");
				else if(ordAss.getfRipetuto().equals("N"))
					setfRipetutoVerbForm("NO");
			}
		}
		
		// These run for every order, not only for verbalised ones.
		if(StringUtil.isNotEmpty(ordAss.getFatturazione()))
			setFatturazioneForm(ordAss.getFatturazione());
		if(StringUtil.isNotEmpty(ordAss.getCodiceEvasione()))
			setCodEvasioneForm(ordAss.getCodiceEvasione());
		
		//Recupero dati per la sezione "Contatti"
		String referente = "";
		String telefono = "";
		String contattoEsterno = "";
		String compServManutenzione = "";
		String tipoCti = "";
		String telContExt = "";

		TaComponentiErogDAOCustom compErogDAO = new TaComponentiErogDAOCustom();
		TaComponentiBancaDAOCustom compBancaDAO = new TaComponentiBancaDAOCustom();
		
			// The external contact is the supplier linked to the site. Its phone is the prefix
			// plus number, with the mobile appended after " / " or used alone when no number
			// exists.
			if(ordAss.getAnStabi() != null && ordAss.getAnStabi().getAnFornitoreByAtmCodContEsterForn() != null)
			{
				contattoEsterno = ordAss.getAnStabi().getAnFornitoreByAtmCodContEsterForn().getRagSoc();
				if(StringUtil.isNotEmpty(ordAss.getAnStabi().getAnFornitoreByAtmCodContEsterForn().getNrTelefono()))
					telContExt = StringUtil.nvl(ordAss.getAnStabi().getAnFornitoreByAtmCodContEsterForn().getPrefisso(), "") + ordAss.getAnStabi().getAnFornitoreByAtmCodContEsterForn().getNrTelefono();
				if(StringUtil.isNotEmpty(ordAss.getAnStabi().getAnFornitoreByAtmCodContEsterForn().getNrCellulare()))
					if(StringUtil.isNotEmpty(telContExt))
						telContExt += " / " + ordAss.getAnStabi().getAnFornitoreByAtmCodContEsterForn().getNrCellulare();
					else
						telContExt = ordAss.getAnStabi().getAnFornitoreByAtmCodContEsterForn().getNrCellulare();
			}
			
			//Se l'ordine prevede il servizio completo di manutenzioni il campo è 'Erogata'
			if(StringUtil.isNotEmpty(ordAss.getAtmFCompServ()) && "S".equals(ordAss.getAtmFCompServ()))
				compServManutenzione = (("S".equals(ordAss.getAtmFCompServ())) ? "Erogata" : "Non Erogata");

			// The lookup runs only when both a resource and a CTI code are stored. Any exception
			// is logged at fatal level and the description stays empty.
			try
			{
				//Controllo su risorsa
				if(ordAss.getAnRisorsa() != null && StringUtil.isNotEmpty(ordAss.getCodCti()))
				{
					AnTipctiDAOCustom ctiDAO = new AnTipctiDAOCustom();
					AnTipcti tipoCtiBean = ctiDAO.findById(ordAss.getCodCti());
					tipoCti = tipoCtiBean.getDescr();
				}
			}
			catch(Exception exc)
			{
				log.fatal("Impossibile risalire a tipo CTI. [FromPojo()-EditAtmOrdineAssistenzaForm]", exc);
			}
			
			try
			{
				// Looks up the referent of type "10" for the client and site. The direct and
				// mobile numbers are joined with " / " only when both are present; any failure is
				// logged and the contact fields stay empty.
				AnReferenteDAOCustom refDAO = new AnReferenteDAOCustom();
				AnReferente ref = refDAO.findReferenteByClienteStabiTipo(
														ordAss.getAnStabi().getAnCliente().getCodCliente(),
														ordAss.getAnStabi().getId().getCodStabi(),
														"10");
				if(ref != null)
				{
					referente = ref.getNome() + " " + ref.getCognome();
					if(StringUtil.isNotEmpty(ref.getTelDiretto()))
						telefono = ref.getTelDiretto(); 
					if(StringUtil.isNotEmpty(ref.getTelCellulare()))
						if(StringUtil.isNotEmpty(telefono))
							telefono += " / " + ref.getTelCellulare();
						else
							telefono = ref.getTelCellulare();
				}
			}
			catch(Exception exc)
			{
				log.fatal("Impossibile risalire al referente. [FromPojo()-EditAtmOrdineAssistenzaForm]", exc);
			}
			
			
			// All contact fields are written even after failed lookups, so stale values from a
			// previous load are cleared to empty strings.
			setReferenteForm(referente);
			setTelefonoForm(telefono);
			setContExtForm(contattoEsterno);
			setCompServMan(compServManutenzione);
			setTipoCti(tipoCti);
			setNoteTemp(ordAss.getNoteTemp());
			setTelContExtForm(telContExt);
			
			// Writes "S" or "N", which differs from the "SI"/"NO" values that toPojo converts for
			// this same field.
			if(StringUtil.isNotEmpty(ordAss.getfRipetuto()))
				setfRipetutoForm(ordAss.getfRipetuto().equals("S") ? "S" : "N");
		
		if(StringUtil.isNotEmpty(ordAss.getAtmOrdassNoteIniz()))
			setNoteInizialiForm(ordAss.getAtmOrdassNoteIniz());
		// The schedule instant is split into "dd/MM/yyyy" and "HH:mm", so seconds are dropped and
		// a round trip through toPojo keeps minute precision.
		if(ordAss.getAtmOrdassDtSchedulaz() != null)
		{
			setDtSchedulazione(dfSoloData.format(ordAss.getAtmOrdassDtSchedulaz()));
			setOraSchedulazione(dfSoloOraNoSec.format(ordAss.getAtmOrdassDtSchedulaz()));
		}
		
		// Stores the locality code from the postal code's composite id.
		if(ordAss.getAnStabi() != null && ordAss.getAnStabi().getAnCap() != null)
			setLocalitaForm(ordAss.getAnStabi().getAnCap().getId().getCodLocalita());
		
		if(StringUtil.isNotEmpty(ordAss.getfSlaStandard()))
			setfSlaStandardForm(ordAss.getfSlaStandard());
		
		if(StringUtil.isNotEmpty(ordAss.getOrigineChiusura()))
		{
			// Reuses the business object created for the state description to translate the
			// closing-origin code into text.
			setOrigineChiusuraForm(ordAssBl.getOrigineChiusuraFromCod(ordAss.getOrigineChiusura()));
		}
	}
	
	
	/**
	 * Valorizza la pagina di richiesta ATM con i dati provenienti
	 * da atm_term_test.
	 * 
	 * @param pojo
	 */
	public void fromPojoRichiestaAtm(BasicPojo pojo)
	{
		// Prefills a new terminal request ("S") from an AtmTermTest. The site, client, solution
		// and resource with its manufacturer are dereferenced directly and must be present.
		Logger log = Logger.getLogger("it.keyclient.atm");
		
		AtmTermTest record = (AtmTermTest) pojo;
		
		setCodAbiForm(record.getId().getAtmTtAbi());
		setCodAtmForm(record.getId().getAtmTtCodAtm());
		setRagSocClienteForm(record.getAnStabi().getAnCliente().getRagSoc());
		setTipoOrdAssForm("S");
		setUbicazioneClienteForm(record.getAnStabi().getInsegna());
		// Unlike fromPojo, the raw ubication type is copied without the "Agenzia"/"Distaccamento"
		// mapping.
		setTipoUbiClienteForm(record.getAnStabi().getAtmTipoUbi());
		setCodAgClienteForm(record.getAnStabi().getCodFiliale());
		setSoluzioneForm(record.getAnSolris().getDescr());
		setCostruttoreForm(record.getAnRisorsa().getMgCostruttore().getDescr());
		setRisorsaForm(record.getAnRisorsa().getDescr());
		setTouchScreenForm(record.getAtmTtTouchScreen());
		setLivSicCassForm(record.getAtmTtLivSic());
		setMatrAtmForm(record.getAtmTtMatricolaAtm());
		setSistOperativoForm(record.getAtmTtSistemaOperativo());
		
		String referente = "";
		String telefono = "";
		String contattoEsterno = "";
		String compServManutenzione = "";
		String tipoCti = "";
		String telContExt = "";


		TaComponentiErogDAOCustom compErogDAO = new TaComponentiErogDAOCustom();
		TaComponentiBancaDAOCustom compBancaDAO = new TaComponentiBancaDAOCustom();
		
			// The external contact phone is built with the same prefix, number and mobile rules as
			// in fromPojo.
			if(record.getAnStabi() != null && record.getAnStabi().getAnFornitoreByAtmCodContEsterForn() != null)
			{
				contattoEsterno = record.getAnStabi().getAnFornitoreByAtmCodContEsterForn().getRagSoc();
				if(StringUtil.isNotEmpty(record.getAnStabi().getAnFornitoreByAtmCodContEsterForn().getNrTelefono()))
					telContExt = StringUtil.nvl(record.getAnStabi().getAnFornitoreByAtmCodContEsterForn().getPrefisso(), "") + record.getAnStabi().getAnFornitoreByAtmCodContEsterForn().getNrTelefono();
				if(StringUtil.isNotEmpty(record.getAnStabi().getAnFornitoreByAtmCodContEsterForn().getNrCellulare()))
					if(StringUtil.isNotEmpty(telContExt))
						telContExt += " / " + record.getAnStabi().getAnFornitoreByAtmCodContEsterForn().getNrCellulare();
					else
						telContExt = record.getAnStabi().getAnFornitoreByAtmCodContEsterForn().getNrCellulare();
			}
			
			String descBreveCompServ = "";
			//Se il cofig. di ATM prevede il servizio completo di manutenzioni il campo è 'Erogata', altrimenti 'Non Erogata'.
			//Ricerca sul componente ATM_MAN
			descBreveCompServ = "ATM_MAN";
				try
				{
					// Resolves the component id from the short description "ATM_MAN", then asks
					// whether it is provided for this ABI, solution code and ownership flag. Any
					// exception is logged and leaves the field as an empty string, so neither
					// "Erogata" nor "Non Erogata" is shown.
					long compServ = compErogDAO.findByDescBreve(descBreveCompServ);
					if(compBancaDAO.isComponenteServizioErogata(compServ, 
							record.getId().getAtmTtAbi(),
							record.getAnSolris().getCodSol(),
							record.getAtmTtFProprieta()))
						compServManutenzione = "Erogata";
					else
						compServManutenzione = "Non Erogata";
				}
				catch(Exception exc)
				{
					log.fatal("Impossibile risalire a verifica comp servizio manutenzioni. [FromPojo()-EditAtmOrdineAssistenzaForm]", exc);
				}
			
			try
			{
				// The description is fetched only when the terminal has a CTI code; a failure is
				// logged and leaves an empty string.
				if(record != null && StringUtil.isNotEmpty(record.getAtmTtCodCti()))
				{
					AnTipctiDAOCustom ctiDAO = new AnTipctiDAOCustom();
					AnTipcti tipoCtiBean = ctiDAO.findById(record.getAtmTtCodCti());
					tipoCti = tipoCtiBean.getDescr();
				}
			}
			catch(Exception exc)
			{
				log.fatal("Impossibile risalire a tipo CTI. [FromPojo()-EditAtmOrdineAssistenzaForm]", exc);
			}


			
			try
			{
				AnReferenteDAOCustom refDAO = new AnReferenteDAOCustom();
				AnReferente ref = refDAO.findReferenteByClienteStabiTipo(record.getAnStabi().getAnCliente().getCodCliente(),
															record.getAnStabi().getId().getCodStabi(),
															"10");
				
				if(ref != null)
				{
					referente = ref.getNome() + " " + ref.getCognome();
					// Here both numbers are always concatenated with " / ", so a missing number
					// appears as the text "null" instead of being skipped as in fromPojo.
					telefono = ref.getTelDiretto() + " / " + ref.getTelCellulare();
				}
			}
			catch(Exception exc)
			{
				log.fatal("Impossibile risalire al referente. [FromPojo()-EditAtmOrdineAssistenzaForm]", exc);
			}
			
			setReferenteForm(referente);
			setTelefonoForm(telefono);
			setContExtForm(contattoEsterno);
			setCompServMan(compServManutenzione);
			setTipoCti(tipoCti);
			setTelContExtForm(telContExt);
			// A new request starts with empty temporary notes.
			setNoteTemp("");
		
		
		// Same locality code rule as in fromPojo.
		if(record.getAnStabi() != null && record.getAnStabi().getAnCap() != null)
			setLocalitaForm(record.getAnStabi().getAnCap().getId().getCodLocalita());
	}
	
	/**
	 * Valorizza la pagina di richiesta accessori con i dati provenienti
	 * dall'accessorio e dal relativo atm_term_test.
	 * 
	 * @param pojo
	 */
	public void fromPojoRichiestaAcc(BasicPojo pojo)
	{
		Logger log = Logger.getLogger("it.keyclient.atm");

		// Prefills an accessory request ("N") from an AtmTermTestAccessorio. Terminal data come
		// from the accessory's terminal, which must be present together with its site, solution
		// and resource.
		AtmTermTestAccessorio record = (AtmTermTestAccessorio) pojo;
		
		AtmTermTest recordTt = record.getAtmTermTest();
		
		setCodAbiForm(record.getAtmTermTest().getId().getAtmTtAbi());
		setCodAtmForm(record.getAtmTermTest().getId().getAtmTtCodAtm());
		setRagSocClienteForm(record.getAtmTermTest().getAnStabi().getAnCliente().getRagSoc());
		setTipoOrdAssForm("N");
		setUbicazioneClienteForm(record.getAtmTermTest().getAnStabi().getInsegna());
		setTipoUbiClienteForm(record.getAtmTermTest().getAnStabi().getAtmTipoUbi());
		setCodAgClienteForm(record.getAtmTermTest().getAnStabi().getCodFiliale());
		setSoluzioneForm(record.getAtmTermTest().getAnSolris().getDescr());
		setCostruttoreForm(record.getAtmTermTest().getAnRisorsa().getMgCostruttore().getDescr());
		setRisorsaForm(record.getAtmTermTest().getAnRisorsa().getDescr());
		setTouchScreenForm(record.getAtmTermTest().getAtmTtTouchScreen());
		setLivSicCassForm(record.getAtmTermTest().getAtmTtLivSic());
		setMatrAtmForm(record.getAtmTermTest().getAtmTtMatricolaAtm());
		setSistOperativoForm(record.getAtmTermTest().getAtmTtSistemaOperativo());

		// The accessory record id, not the catalogue code, is stored, matching what toPojo parses
		// and looks up by id.
		setCodAccessorioForm(record.getAtmTtaId().toString());
		setDescrAccessorioForm(record.getAtmTaAccessorio().getAtmAccDescr());
		
		String referente = "";
		String telefono = "";
		String contattoEsterno = "";
		String compServManutenzione = "";
		String tipoCti = "";
		String telContExt = "";


		TaComponentiErogDAOCustom compErogDAO = new TaComponentiErogDAOCustom();
		TaComponentiBancaDAOCustom compBancaDAO = new TaComponentiBancaDAOCustom();
		
			// Same external-contact rules as the terminal request, evaluated on the accessory's
			// terminal.
			if(recordTt.getAnStabi() != null && recordTt.getAnStabi().getAnFornitoreByAtmCodContEsterForn() != null)
			{
				contattoEsterno = recordTt.getAnStabi().getAnFornitoreByAtmCodContEsterForn().getRagSoc();
				if(StringUtil.isNotEmpty(record.getAtmTermTest().getAnStabi().getAnFornitoreByAtmCodContEsterForn().getNrTelefono()))
					telContExt = StringUtil.nvl(record.getAtmTermTest().getAnStabi().getAnFornitoreByAtmCodContEsterForn().getPrefisso(), "") + record.getAtmTermTest().getAnStabi().getAnFornitoreByAtmCodContEsterForn().getNrTelefono();
				if(StringUtil.isNotEmpty(record.getAtmTermTest().getAnStabi().getAnFornitoreByAtmCodContEsterForn().getNrCellulare()))
					if(StringUtil.isNotEmpty(telContExt))
						telContExt += " / " + record.getAtmTermTest().getAnStabi().getAnFornitoreByAtmCodContEsterForn().getNrCellulare();
					else
						telContExt = record.getAtmTermTest().getAnStabi().getAnFornitoreByAtmCodContEsterForn().getNrCellulare();
			}
			
			String descBreveCompServ = "";
			//Se il cofig. di ATM prevede il servizio completo di manutenzioni il campo è 'Erogata', altrimenti 'Non Erogata'.
			//Ricerca sul componente ATM_MAN
			descBreveCompServ = "ATM_MAN";
				try
				{
					// The maintenance service check uses the accessory's terminal ABI, solution
					// and ownership flag, with the same logging fallback as the terminal request.
					long compServ = compErogDAO.findByDescBreve(descBreveCompServ);
					if(compBancaDAO.isComponenteServizioErogata(compServ, 
							recordTt.getId().getAtmTtAbi(),
							recordTt.getAnSolris().getCodSol(),
							recordTt.getAtmTtFProprieta()))
						compServManutenzione = "Erogata";
					else
						compServManutenzione = "Non Erogata";
				}
				catch(Exception exc)
				{
					log.fatal("Impossibile risalire a verifica comp servizio manutenzioni. [FromPojo()-EditAtmOrdineAssistenzaForm]", exc);
				}
			try
			{
				// The CTI code is read from the accessory's terminal.
				if(record != null && StringUtil.isNotEmpty(recordTt.getAtmTtCodCti()))
				{
					AnTipctiDAOCustom ctiDAO = new AnTipctiDAOCustom();
					AnTipcti tipoCtiBean = ctiDAO.findById(recordTt.getAtmTtCodCti());
					tipoCti = tipoCtiBean.getDescr();
				}
			}
			catch(Exception exc)
			{
				log.fatal("Impossibile risalire a tipo CTI. [FromPojo()-EditAtmOrdineAssistenzaForm]", exc);
			}


			
			try
			{
				AnReferenteDAOCustom refDAO = new AnReferenteDAOCustom();
				AnReferente ref = refDAO.findReferenteByClienteStabiTipo(recordTt.getAnStabi().getAnCliente().getCodCliente(),
															recordTt.getAnStabi().getId().getCodStabi(),
															"10");
				
				if(ref != null)
				{
					referente = ref.getNome() + " " + ref.getCognome();
					// As in the terminal request, both numbers are joined unconditionally with " /
					// ".
					telefono = ref.getTelDiretto() + " / " + ref.getTelCellulare();
				}
			}
			catch(Exception exc)
			{
				log.fatal("Impossibile risalire al referente. [FromPojo()-EditAtmOrdineAssistenzaForm]", exc);
			}
			
			setReferenteForm(referente);
			setTelefonoForm(telefono);
			setContExtForm(contattoEsterno);
			setCompServMan(compServManutenzione);
			setTipoCti(tipoCti);
			setNoteTemp("");
			setTelContExtForm(telContExt);
		
		if(recordTt.getAnStabi() != null && recordTt.getAnStabi().getAnCap() != null)
			setLocalitaForm(recordTt.getAnStabi().getAnCap().getId().getCodLocalita());
	}
	//Usata per aggiornamenti su verbale
	public BasicPojo toPojoSetVerbale(Serializable pojo) throws BusinessException, ParseException
	{
		// Applies the verbale data to an existing order. It sets the verbale number and
		// technicians first, so those changes stay on the entity even when a later check throws.
		DateFormat df = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
	
		Calendar calendar = Calendar.getInstance();
		
		((AtmOrdineAssistenza)pojo).setNrVerbale(Long.parseLong(numVerbaleForm));
		((AtmOrdineAssistenza)pojo).setCodTecnico(codTecnicoForm);
		((AtmOrdineAssistenza)pojo).setCodTecnico2(codTecnico2Form);
		
		//Setto il valore "modificato" della matricola: se lasciato in bianco, allora
		//non sarà stata cambiata, altrimenti il terminale è stato riconfigurato con un'altra.
		if(!StringUtil.isEmpty(matrAtmNewForm))
			if(!((AtmOrdineAssistenza)pojo).getMatricolaOld().equals(matrAtmNewForm))
				((AtmOrdineAssistenza)pojo).setMatricolaNew(matrAtmNewForm);
		
		//Setto la release da installare solo se differisce da quella precedente
		if(!StringUtil.isEmpty(relVersNewForm))
		{
			// The version release is replaced only when it differs from the old one; matching
			// codes leave the new version release as it was.
			AnReleaseDAO relDAO = new AnReleaseDAO();
			AnRelease rel = relDAO.findById(relVersNewForm);
			if(!((AtmOrdineAssistenza)pojo).getAnReleaseByRelVersOld().getCodRelease().equals(rel.getCodRelease()))
				((AtmOrdineAssistenza)pojo).setAnReleaseByRelVersNew(rel);
		}
		
		//Setto la release installata & prelevata, ed il codice prestazione
		if(!StringUtil.isEmpty(relNewForm))
		{
			// The withdrawal release is mandatory for saving a verbale; an empty value ends in the
			// BusinessException at the end of this method.
			AnReleaseDAO relDAO = new AnReleaseDAO();
			AnRelease rel = relDAO.findById(relNewForm);
			//Setto la release da prelevare solo se differisce da quella precedente
			if(!((AtmOrdineAssistenza)pojo).getAnReleaseByRelPrelOld().getCodRelease().equals(rel.getCodRelease()))
				((AtmOrdineAssistenza)pojo).setAnReleaseByRelPrelNew(rel);

			//Setto le note verbale
			((AtmOrdineAssistenza)pojo).setNoteVerbale(noteVerbaleForm);
			
			// The performance code must exist; the notes are already written when this check
			// fails.
			AnPrestazioneDAO prestDAO = new AnPrestazioneDAO();
			AnPrestazione prest = prestDAO.findById(codPrestazioneForm);
			if(prest == null)
				throw new BusinessException("Prestazione inesistente.");
			
			((AtmOrdineAssistenza)pojo).setAnPrestazione(prest);
			
			// Joins the date, "HH:mm" and ":00" and parses with "dd/MM/yyyy HH:mm:ss". A
			// ParseException propagates to the caller rather than becoming a BusinessException,
			// and the date is stored without the validation used in toPojoRicalcoloSla.
			Date dataFine = df.parse(getDtFine() + " " + getDtOreMinsFineOrdClass() + ":00");
			((AtmOrdineAssistenza)pojo).setDtFine(dataFine);
		}
		else
			throw new BusinessException("Release di prelievo inesistente.");

		// Returns the same instance it received.
		return (BasicPojo)pojo;
	}



	/**
	 * Struts calls this before the action; an empty ActionErrors lets the request through.
	 */
	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request)
	{
		ActionErrors errors = new ActionErrors();
		// Only the "conferma" operation is checked, so other operations skip date validation
		// entirely.
		if("conferma".equals(AtmUtil.getOperazione(request)))
		{
			//validazione Data e Ora di schedulazione
			DateFormat dfData = new SimpleDateFormat("dd/MM/yyyy");
			DateFormat dfOreMins = new SimpleDateFormat("HH:mm");
			
			String data = getDtSchedulazione();
			String oreMins = getOraSchedulazione();

			try
			{
				// Empty values are allowed; the parsed result is discarded, and only a
				// ParseException adds the error keyed to the field name.
				if(StringUtil.isNotEmpty(data))
					dfData.parse(data);
			}catch(ParseException e)
			{
				errors.add("dtSchedulazione", new ActionMessage("error.validate.DataVerbalizzazioneOrdAss"));
			}
			
			try
			{
				if(StringUtil.isNotEmpty(oreMins))
					dfOreMins.parse(oreMins);
			}catch(ParseException e)
			{
				errors.add("oraSchedulazione", new ActionMessage("error.validate.OreMinsVerbalizzazioneOrdAss"));
			}
		}
		// Both checks run independently, so a bad date and a bad time each add their own message.
		return errors;
	}
}
