/*
 * Binds the edit page for one ATM activity to its AtmAttivita entity in both directions, with
 * every value carried as text. fromPojo reads the activity plus its request, terminal, branch,
 * block history and, in state "3", its verbale, and fills the fields, splitting each date into a
 * date field and a time field and writing costs with a comma decimal. toPojo goes the other way:
 * it parses the fields back onto the entity, resolves codes through DAOs, may force state "2",
 * recomputes the SLA and merges the temporary note into the note history. The utente field is
 * shared state: the two-argument toPojo sets it before delegating, and the note merge reads it.
 * Date and time pairs such as dtAppAttForm/dtOreMinsAppAttForm and
 * dtConsAttForm/oraRipianificazioneForm are split by fromPojo and joined by toPojo, so they must
 * stay in step.
 */
package it.keyclient.atm.web.struts.forms;

import it.keyclient.atm.bl.AtmAttivitaBL;
import it.keyclient.atm.config.AppConfig;
import it.keyclient.atm.dataaccess.custom.AnFornitoreDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmAnDepositoDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmAttVerbaliDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmAttivitaDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmRichiesteDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmStoricoBloccoDAOCustom;
import it.keyclient.atm.dataaccess.generated.AnFornitore;
import it.keyclient.atm.dataaccess.generated.AnSolrisFat;
import it.keyclient.atm.dataaccess.generated.AnSolrisFatDAO;
import it.keyclient.atm.dataaccess.generated.AtmAnDeposito;
import it.keyclient.atm.dataaccess.generated.AtmAttVerbali;
import it.keyclient.atm.dataaccess.generated.AtmAttivita;
import it.keyclient.atm.dataaccess.generated.AtmOrdineAssistenza;
import it.keyclient.atm.dataaccess.generated.AtmStoricoBlocco;
import it.keyclient.atm.dataaccess.generated.AtmVerbali;
import it.keyclient.atm.dataaccess.generated.TaTipoLavoro;
import it.keyclient.atm.dataaccess.generated.TaTipoLavoroDAO;
import it.keyclient.atm.security.Utente;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.data.BasicPojo;
import it.softeam.weblibrary.util.StringUtil;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.apache.log4j.Logger;
import org.apache.struts.action.ActionForm;
import org.apache.struts.upload.FormFile;

/**
 * Struts form bean whose String properties mirror one activity edit page; values are only typed
 * when toPojo parses them, so a malformed number or date on save ends as a BusinessException.
 */
public class EditAtmAttivitaForm extends ActionForm implements IBasicForm {

	private static final long serialVersionUID = 1L;

	// Da AtmAttivita e tabelle correlate

	private String codAbiForm; // AtmA.atmRicId.atmRicAbi
	private String codAtmForm; // AtmA.atmRicId.atmRicCodAtm
	private String codCabForm; // AtmA.atmRicId.atmRicAbi, AtmA.atmRicId.atmRicCodAtm -> AtmTerm -> stabilimento.cod_cab
	private String matrRicNewAtmForm; //AtmA.atmRicId.atmRicCodMatrNew

	private String soluzioneForm; // AtmA.anRisorsa.anSolris.descr -> ({sulla pagina web}sottocategoria)
	private String costruttoreForm; // AtmA.anRisorsa.mgCostruttore.descr
	private String risorsaForm; // AtmA.anRisorsa.descr -> ({sulla pagina web}dispositivo)
	private String touchScreenForm; // AtmA.atmAttTouchScreen
	private String livSicCassForm; // AtmA.atmAttLivSic
	private String matrAtmForm; // AtmA.atmAttMatricolaAtm
	private String sistOperativoForm; // AtmA.atmAttSistemaOperativo

	private String ragSocClienteForm; // AtmA.atmRichieste.atmTermTest.anStabi.anCliente.ragSoc
	private String descrFilialeForm; // AtmA.atmRichieste.atmTermTest.anStabi.insegna
	// atmTipoUbi (A = Agenzia, D = Distaccamento)
	private String tipoUbiForm; // AtmA.atmRichieste.atmTermTest.anStabi.atmTipoUbi
	private String codAgClienteForm; // AtmA.atmRichieste.atmTermTest.anStabi.codFiliale
	private String atmTtNoteForm; // AtmA.atmRichieste.atmTermTest.atmTtNote

	private String numRichiestaForm; // AtmA.atmRichieste.atmRicNumero
	private String tipLavRichForm; // AtmA.atmRichieste.taTipoLavoro.descr
	private String dtRichiestaForm; // AtmA.atmRichieste.atmRicDtIns
	private String causBlocRichForm; // AtmA.atmRichieste.anCausbloc.descr
	private String statoRichForm; // AtmA.atmRichieste.atmRicFStato
	private String numVerbRichForm; // AtmA.atmRichieste.atmVerbali[0].atmVerNrVerbale (dove atmVerbali e' il set
									// associato alla richiesta criteri: selectedAtmAttivita.atmRichieste)
	private String noteBloccoRichiestaForm; // AtmA.atmRichieste.anCausbloc.N.atmStoricoBloccos .noteBlocco

	// Tab Attivita'

	private String numAttForm; // AtmA.atmAttId
	private String statoAttForm; // AtmA.atmAttStato
	private String descrStatoAttForm;
	private String causBlocAttForm; // AtmA.anCausbloc.codBlocco
	private String descrCausBlocAttForm;
	private String dtInsAttForm; // AtmA.atmAttDtIns
	private String prioritaAttForm; // AtmA.atmAttPriorita
	private String descrPrioritaAttForm;
	private String costoPrevAttForm; // AtmA.atmAttCostoPreventivo
	private String tipLavAttForm; // AtmA.taTipoLavoro.codTipolavoro
	private String descrTipLavAttForm;
	private String costoConsAttForm; // AtmA.atmAttCostoConsuntivo
	private String numOrdineForm; // AtmA.atmAttNumOrdine
	private String daFatturareForm; // AtmA.atmAttFDaFatturareBanca
	private String noteAttivitaform; // AtmA.atmAttNote
	private String codFornitoreForm; // AtmA.anFornitore.codFornitore
	private String noteBloccoAttivitaForm; // AtmA.anCausbloc.N.atmStoricoBloccos .noteBlocco where
											// .taTipolavoro.codTipolavoro =
											// AtmA.taTipolavoro.codTipolavoro and
											// atmStoricoBlocco.atmAttId = AtmA.atmAttId
	private String noteTempForm; // AtmA.atmAttNoteTemp
	private String dtAppAttForm; // AtmA.atmAttDataAppuntamento
	/**
	 * Time part, as hours:minutes, of the appointment; toPojo appends ":00", joins it to
	 * dtAppAttForm and uses AtmAttivitaBL.DEFAULT_ORE when it is empty.
	 */
	private String dtOreMinsAppAttForm;
	private String dtNotificaAttForm; // AtmA.atmAttDtInvio
	/**
	 * Time of atmAttDtInvio, filled only by fromPojo; toPojo reads neither this field nor
	 * dtNotificaAttForm, and sets the send date on the entity itself.
	 */
	private String oreNotificaAttForm;
	private String dtConsAttForm; // AtmA.atmAttDtConsegna
	/**
	 * Date part of atmAttDtPrevista; toPojo joins it with oraPrevistaForm, and fromPojo fills both
	 * from the same stored date.
	 */
	private String dtPrevistaForm;
	private String oraPrevistaForm;
	private String slaAttForm; // AtmA.atmAttSla
	/**
	 * Filled by fromPojo from atmAttWorkorder when that is non-empty; toPojo does not write it
	 * back.
	 */
	private String workorderAttForm;
	private String origRipianificForm;
	/**
	 * Text copied to atmAttFLavorato; after fromPojo it holds "N" when the entity had no flag, so
	 * it is not empty after a load.
	 */
	private String fLavoratoForm;
	/**
	 * Text of atmAttProgressivo; toPojo parses it with Long.parseLong, so any non-digit text fails
	 * the whole save.
	 */
	private String progressivoForm;
	/**
	 * Time part, hours:minutes, that toPojo joins to dtConsAttForm to build atmAttDtConsegna, and
	 * that fromPojo fills from that same date.
	 */
	private String oraRipianificazioneForm;

	/**
	 * Uploaded file bound by Struts multipart handling; neither toPojo nor fromPojo touches it.
	 */
	private FormFile allegato;

	// Campi output copiati dalla tabella atmAttVerbali

	private String numVerbForm; // atmAttVerbali.atmAttVNumVerbForn
	private String dtVerbForm; // atmAttVerbali.atmAttVDtVerb
	/**
	 * Time of atmAttVDtVerb, split off from dtVerbForm by fromPojo.
	 */
	private String oreDtVerbForm;
	private String tecnicoVerbForm; // atmAttVerbali.atmAttVCodTecn
	private String codSolVerbForm; // atmAttVerbali.anSolris.descr
	private String descrRisorsaVerbForm; // atmAttVerbali.anRisorsa.descr
	private String descrReleaseVerbForm; // atmAttVerbali.anReleaseByAtmAttVRelPrel.descr
	private String descrReleaseVersamVerbForm; // atmAttVerbali.anReleaseByAtmAttVRelVers.descr
	private String descSolFatVerbForm; // atmAttVerbali.anSolrisFat.descr
	private String tipoCollVerbForm; // atmAttVerbali.atmTaModColleg.atmcDescr
	private String touchVerbForm; // atmAttVerbali.atmAttVTouchScr (S = SI,N = NO)
	private String livsicVerbForm; // atmAttVerbali.atmAttVLivSic
	private String matrAtmVerbForm; // atmAttVerbali.atmAttVMatr
	private String sistOperativoVerbForm; // atmAttVerbali.atmAttVSistOp
	private String oreEvasForm; // atmAttivita.atmAttOreCalc
	private String oreEvasSimbolForm; // atmAttivita.atmAttOreCalcSimb
	private String prezzoBancaVerbForm; // atmAttivita.atmAttPrezzoBanca
	private String noteVerbForm; // atmAttVerbali.atmAttVNote
	private String codCostrVerbForm; // atmAttVerbali.anRisorsa.mgCostruttore.descr

	// ----- GETTERS E SETTERS ----------------------

	/**
	 * @return the codAbiForm
	 */
	public String getCodAbiForm() {
		return codAbiForm;
	}

	/**
	 * @param codAbiForm
	 *            codAbiForm to set
	 */
	public void setCodAbiForm(String codAbiForm) {
		this.codAbiForm = codAbiForm;
	}

	/**
	 * @return the codAtmForm
	 */
	public String getCodAtmForm() {
		return codAtmForm;
	}

	/**
	 * @param codAtmForm
	 *            codAtmForm to set
	 */
	public void setCodAtmForm(String codAtmForm) {
		this.codAtmForm = codAtmForm;
	}

	/**
	 * @return the codCabForm
	 */
	public String getCodCabForm() {
		return codCabForm;
	}

	/**
	 * @param codCabForm
	 *            codCabForm to set
	 */
	public void setCodCabForm(String codCabForm) {
		this.codCabForm = codCabForm;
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

	public String getRagSocClienteForm() {
		return ragSocClienteForm;
	}

	public void setRagSocClienteForm(String ragSocClienteForm) {
		this.ragSocClienteForm = ragSocClienteForm;
	}

	public String getDescrFilialeForm() {
		return descrFilialeForm;
	}

	public void setDescrFilialeForm(String descrFilialeForm) {
		this.descrFilialeForm = descrFilialeForm;
	}

	public String getTipoUbiForm() {
		return tipoUbiForm;
	}

	public void setTipoUbiForm(String tipoUbiForm) {
		this.tipoUbiForm = tipoUbiForm;
	}

	public String getCodAgClienteForm() {
		return codAgClienteForm;
	}

	public void setCodAgClienteForm(String codAgClienteForm) {
		this.codAgClienteForm = codAgClienteForm;
	}

	public String getAtmTtNoteForm() {
		return atmTtNoteForm;
	}

	public void setAtmTtNoteForm(String atmTtNoteForm) {
		this.atmTtNoteForm = atmTtNoteForm;
	}

	public String getNumRichiestaForm() {
		return numRichiestaForm;
	}

	public void setNumRichiestaForm(String numRichiestaForm) {
		this.numRichiestaForm = numRichiestaForm;
	}

	public String getTipLavRichForm() {
		return tipLavRichForm;
	}

	public void setTipLavRichForm(String tipLavRichForm) {
		this.tipLavRichForm = tipLavRichForm;
	}

	public String getDtRichiestaForm() {
		return dtRichiestaForm;
	}

	public void setDtRichiestaForm(String dtRichiestaForm) {
		this.dtRichiestaForm = dtRichiestaForm;
	}

	public String getCausBlocRichForm() {
		return causBlocRichForm;
	}

	public void setCausBlocRichForm(String causBlocRichForm) {
		this.causBlocRichForm = causBlocRichForm;
	}

	public String getStatoRichForm() {
		return statoRichForm;
	}

	public void setStatoRichForm(String statoRichForm) {
		this.statoRichForm = statoRichForm;
	}

	public String getNumVerbRichForm() {
		return numVerbRichForm;
	}

	public void setNumVerbRichForm(String numVerbRichForm) {
		this.numVerbRichForm = numVerbRichForm;
	}

	public String getNumAttForm() {
		return numAttForm;
	}

	public void setNumAttForm(String numAttForm) {
		this.numAttForm = numAttForm;
	}

	public String getStatoAttForm() {
		return statoAttForm;
	}

	public void setStatoAttForm(String statoAttForm) {
		this.statoAttForm = statoAttForm;
	}

	public String getCausBlocAttForm() {
		return causBlocAttForm;
	}

	public void setCausBlocAttForm(String causBlocAttForm) {
		this.causBlocAttForm = causBlocAttForm;
	}

	public String getDtInsAttForm() {
		return dtInsAttForm;
	}

	public void setDtInsAttForm(String dtInsAttForm) {
		this.dtInsAttForm = dtInsAttForm;
	}

	public String getPrioritaAttForm() {
		return prioritaAttForm;
	}

	public void setPrioritaAttForm(String prioritaAttForm) {
		this.prioritaAttForm = prioritaAttForm;
	}

	public String getCostoPrevAttForm() {
		return costoPrevAttForm;
	}

	public void setCostoPrevAttForm(String costoPrevAttForm) {
		this.costoPrevAttForm = costoPrevAttForm;
	}

	public String getTipLavAttForm() {
		return tipLavAttForm;
	}

	public void setTipLavAttForm(String tipLavAttForm) {
		this.tipLavAttForm = tipLavAttForm;
	}

	public String getCostoConsAttForm() {
		return costoConsAttForm;
	}

	public void setCostoConsAttForm(String costoConsAttForm) {
		this.costoConsAttForm = costoConsAttForm;
	}

	public String getDescrStatoAttForm() {
		return descrStatoAttForm;
	}

	public void setDescrStatoAttForm(String descrStatoAttForm) {
		this.descrStatoAttForm = descrStatoAttForm;
	}

	public String getDescrCausBlocAttForm() {
		return descrCausBlocAttForm;
	}

	public void setDescrCausBlocAttForm(String descrCausBlocAttForm) {
		this.descrCausBlocAttForm = descrCausBlocAttForm;
	}

	public String getDescrPrioritaAttForm() {
		return descrPrioritaAttForm;
	}

	public void setDescrPrioritaAttForm(String descrPrioritaAttForm) {
		this.descrPrioritaAttForm = descrPrioritaAttForm;
	}

	public String getDescrTipLavAttForm() {
		return descrTipLavAttForm;
	}

	public void setDescrTipLavAttForm(String descrTipLavAttForm) {
		this.descrTipLavAttForm = descrTipLavAttForm;
	}

	public String getNumOrdineForm() {
		return numOrdineForm;
	}

	public void setNumOrdineForm(String numOrdineForm) {
		this.numOrdineForm = numOrdineForm;
	}

	public String getDaFatturareForm() {
		return daFatturareForm;
	}

	public void setDaFatturareForm(String daFatturareForm) {
		this.daFatturareForm = daFatturareForm;
	}

	public String getNoteAttivitaform() {
		return noteAttivitaform;
	}

	public void setNoteAttivitaform(String noteAttivitaform) {
		this.noteAttivitaform = noteAttivitaform;
	}

	public String getCodFornitoreForm() {
		return codFornitoreForm;
	}

	public void setCodFornitoreForm(String codFornitoreForm) {
		this.codFornitoreForm = codFornitoreForm;
	}

	public String getNoteBloccoRichiestaForm() {
		return noteBloccoRichiestaForm;
	}

	public void setNoteBloccoRichiestaForm(String noteBloccoRichiestaForm) {
		this.noteBloccoRichiestaForm = noteBloccoRichiestaForm;
	}

	public String getNoteBloccoAttivitaForm() {
		return noteBloccoAttivitaForm;
	}

	public void setNoteBloccoAttivitaForm(String noteBloccoAttivitaForm) {
		this.noteBloccoAttivitaForm = noteBloccoAttivitaForm;
	}

	public String getDtAppAttForm() {
		return dtAppAttForm;
	}

	public void setDtAppAttForm(String dtAppAttForm) {
		this.dtAppAttForm = dtAppAttForm;
	}

	public String getDtOreMinsAppAttForm() {
		return dtOreMinsAppAttForm;
	}

	public void setDtOreMinsAppAttForm(String dtOreMinsAppAttForm) {
		this.dtOreMinsAppAttForm = dtOreMinsAppAttForm;
	}

	public String getDtConsAttForm() {
		return dtConsAttForm;
	}

	public void setDtConsAttForm(String dtConsAttForm) {
		this.dtConsAttForm = dtConsAttForm;
	}

	public String getSlaAttForm() {
		return slaAttForm;
	}

	public void setSlaAttForm(String slaAttForm) {
		this.slaAttForm = slaAttForm;
	}

	public FormFile getAllegato() {
		return allegato;
	}

	public void setAllegato(FormFile allegato) {
		this.allegato = allegato;
	}

	public String getNumVerbForm() {
		return numVerbForm;
	}

	public void setNumVerbForm(String numVerbForm) {
		this.numVerbForm = numVerbForm;
	}

	public String getDtVerbForm() {
		return dtVerbForm;
	}

	public void setDtVerbForm(String dtVerbForm) {
		this.dtVerbForm = dtVerbForm;
	}

	public String getTecnicoVerbForm() {
		return tecnicoVerbForm;
	}

	public void setTecnicoVerbForm(String tecnicoVerbForm) {
		this.tecnicoVerbForm = tecnicoVerbForm;
	}

	public String getCodSolVerbForm() {
		return codSolVerbForm;
	}

	public void setCodSolVerbForm(String codSolVerbForm) {
		this.codSolVerbForm = codSolVerbForm;
	}

	public String getDescrRisorsaVerbForm() {
		return descrRisorsaVerbForm;
	}

	public void setDescrRisorsaVerbForm(String descrRisorsaVerbForm) {
		this.descrRisorsaVerbForm = descrRisorsaVerbForm;
	}

	public String getDescrReleaseVerbForm() {
		return descrReleaseVerbForm;
	}

	public void setDescrReleaseVerbForm(String descrReleaseVerbForm) {
		this.descrReleaseVerbForm = descrReleaseVerbForm;
	}

	public String getDescrReleaseVersamVerbForm() {
		return descrReleaseVersamVerbForm;
	}

	public void setDescrReleaseVersamVerbForm(String descrReleaseVersamVerbForm) {
		this.descrReleaseVersamVerbForm = descrReleaseVersamVerbForm;
	}

	public String getDescSolFatVerbForm() {
		return descSolFatVerbForm;
	}

	public void setDescSolFatVerbForm(String descSolFatVerbForm) {
		this.descSolFatVerbForm = descSolFatVerbForm;
	}

	public String getTipoCollVerbForm() {
		return tipoCollVerbForm;
	}

	public void setTipoCollVerbForm(String tipoCollVerbForm) {
		this.tipoCollVerbForm = tipoCollVerbForm;
	}

	public String getTouchVerbForm() {
		return touchVerbForm;
	}

	public void setTouchVerbForm(String touchVerbForm) {
		this.touchVerbForm = touchVerbForm;
	}

	public String getLivsicVerbForm() {
		return livsicVerbForm;
	}

	public void setLivsicVerbForm(String livsicVerbForm) {
		this.livsicVerbForm = livsicVerbForm;
	}

	public String getMatrAtmVerbForm() {
		return matrAtmVerbForm;
	}

	public void setMatrAtmVerbForm(String matrAtmVerbForm) {
		this.matrAtmVerbForm = matrAtmVerbForm;
	}

	public String getSistOperativoVerbForm() {
		return sistOperativoVerbForm;
	}

	public void setSistOperativoVerbForm(String sistOperativoVerbForm) {
		this.sistOperativoVerbForm = sistOperativoVerbForm;
	}

	/**
	 * @return the oreEvasForm
	 */
	public String getOreEvasForm() {
		return oreEvasForm;
	}

	/**
	 * @param oreEvasForm
	 *            oreEvasForm to set
	 */
	public void setOreEvasForm(String oreEvasForm) {
		this.oreEvasForm = oreEvasForm;
	}

	/**
	 * @return the prezzoBancaVerbForm
	 */
	public String getPrezzoBancaVerbForm() {
		return prezzoBancaVerbForm;
	}

	/**
	 * @param prezzoBancaVerbForm
	 *            prezzoBancaVerbForm to set
	 */
	public void setPrezzoBancaVerbForm(String prezzoBancaVerbForm) {
		this.prezzoBancaVerbForm = prezzoBancaVerbForm;
	}

	/**
	 * @return the noteVerbForm
	 */
	public String getNoteVerbForm() {
		return noteVerbForm;
	}

	/**
	 * @param noteVerbForm
	 *            noteVerbForm to set
	 */
	public void setNoteVerbForm(String noteVerbForm) {
		this.noteVerbForm = noteVerbForm;
	}

	/**
	 * @return the codCostrVerbForm
	 */
	public String getCodCostrVerbForm() {
		return codCostrVerbForm;
	}

	/**
	 * @param codCostrVerbForm
	 *            codCostrVerbForm to set
	 */
	public void setCodCostrVerbForm(String codCostrVerbForm) {
		this.codCostrVerbForm = codCostrVerbForm;
	}

	/**
	 * @return the oreEvasSimbolForm
	 */
	public String getOreEvasSimbolForm() {
		return oreEvasSimbolForm;
	}

	/**
	 * @param oreEvasSimbolForm
	 *            oreEvasSimbolForm to set
	 */
	public void setOreEvasSimbolForm(String oreEvasSimbolForm) {
		this.oreEvasSimbolForm = oreEvasSimbolForm;
	}

	/**
	 * @return the workorderAttForm
	 */
	public String getWorkorderAttForm() {
		return workorderAttForm;
	}

	/**
	 * @param workorderAttForm
	 *            the workorderAttForm to set
	 */
	public void setWorkorderAttForm(String workorderAttForm) {
		this.workorderAttForm = workorderAttForm;
	}

	/**
	 * @return the dtNotificaAttForm
	 */
	public String getDtNotificaAttForm() {
		return dtNotificaAttForm;
	}

	/**
	 * @param dtNotificaAttForm
	 *            the dtNotificaAttForm to set
	 */
	public void setDtNotificaAttForm(String dtNotificaAttForm) {
		this.dtNotificaAttForm = dtNotificaAttForm;
	}

	/**
	 * @return the oreNotificaAttForm
	 */
	public String getOreNotificaAttForm() {
		return oreNotificaAttForm;
	}

	/**
	 * @param oreNotificaAttForm
	 *            the oreNotificaAttForm to set
	 */
	public void setOreNotificaAttForm(String oreNotificaAttForm) {
		this.oreNotificaAttForm = oreNotificaAttForm;
	}

	/**
	 * @return the oreDtVerbForm
	 */
	public String getOreDtVerbForm() {
		return oreDtVerbForm;
	}

	/**
	 * @param oreDtVerbForm
	 *            oreDtVerbForm to set
	 */
	public void setOreDtVerbForm(String oreDtVerbForm) {
		this.oreDtVerbForm = oreDtVerbForm;
	}

	public String getDtPrevistaForm() {
		return dtPrevistaForm;
	}

	public void setDtPrevistaForm(String dtPrevistaForm) {
		this.dtPrevistaForm = dtPrevistaForm;
	}

	public String getOrigRipianificForm() {
		return origRipianificForm;
	}

	public void setOrigRipianificForm(String origRipianificForm) {
		this.origRipianificForm = origRipianificForm;
	}

	/**
	 * The lower-case "f" after "get" matters: JavaBeans introspection maps getfLavoratoForm to the
	 * property fLavoratoForm, the name the page binds to, while getFLavoratoForm would map to
	 * FLavoratoForm.
	 */
	public String getfLavoratoForm() {
		return fLavoratoForm;
	}

	public void setfLavoratoForm(String fLavoratoForm) {
		this.fLavoratoForm = fLavoratoForm;
	}

	public String getProgressivoForm() {
		return progressivoForm;
	}

	public void setProgressivoForm(String progressivoForm) {
		this.progressivoForm = progressivoForm;
	}

	/**
	 * Holds the deposit id as text; toPojo parses it to a Long to look the deposit up, and
	 * fromPojo fills it from atmDepId.
	 */
	private String depositoForm;

	public String getDepositoForm() {
		return depositoForm;
	}

	public void setDepositoForm(String depositoForm) {
		this.depositoForm = depositoForm;
	}

	/**
	 * Stores the user first because the one-argument toPojo passes utente to the note-history
	 * merge; calling the one-argument form directly uses whatever user was set last, possibly
	 * none.
	 */
	public BasicPojo toPojo(Serializable pojo, Utente utente) throws BusinessException {
		this.utente = utente;
		return toPojo(pojo);
	}

	/**
	 * Converte in un bean
	 */
	@Override
	public BasicPojo toPojo(Serializable pojo) throws BusinessException {

		boolean inserimento = false;

		// A null pojo means a new record: an AtmOrdineAssistenza is created here and then handled
		// as an AtmAttivita below.
		if (pojo == null) {
			inserimento = true;
			pojo = new AtmOrdineAssistenza();
		}

		// Every failure in this block, whether a parse error, a bad number, a lookup error or a
		// missing request, becomes one BusinessException with a fixed message, and the original
		// exception is not passed on.
		try {

			TaTipoLavoroDAO tipLavDAO = new TaTipoLavoroDAO();
			// Resolves the tipo lavoro code chosen on the page to its entity; it is set on att
			// before the appointment logic below, which reads it back from att.
			TaTipoLavoro tipLav = tipLavDAO.findById(getTipLavAttForm());

			AtmAttivita att = (AtmAttivita) pojo;
			att.setTaTipoLavoro(tipLav);

			att.setAtmAttPriorita(getPrioritaAttForm());

			// French locale, so a comma is read as the decimal separator, which matches the
			// "1234,5" text that fromPojo produces.
			NumberFormat format = NumberFormat.getInstance(Locale.FRANCE);

			String costoPrev = getCostoPrevAttForm();
			// preparo il costo preventivo per inserirlo nel bean di tipo
			// attivita'
			if (StringUtil.isNotEmpty(costoPrev)) {
				// Dots are stripped as thousands separators because the French parser stops at a
				// dot: "1.234,56" becomes "1234,56" and parses to 1234.56, while unstripped it
				// would yield only the leading 1.
				costoPrev = costoPrev.replace(".", "");
				Number number = format.parse(costoPrev);
				double dCostoPrev = number.doubleValue();
				// BigDecimal.valueOf uses the double's shortest decimal text, so 1234.56 stays
				// 1234.56 rather than gaining binary rounding digits.
				BigDecimal bdCostoPrev = BigDecimal.valueOf(dCostoPrev);
				att.setAtmAttCostoPreventivo(bdCostoPrev);
			}

			// An empty order number leaves the entity's value as it was; non-numeric text throws
			// and ends the save.
			if (StringUtil.isNotEmpty(getNumOrdineForm())) {
				att.setAtmAttNumOrdine(Long.parseLong(getNumOrdineForm()));
			}

			// Checkbox mapping: "on" gives "S" and an empty value gives "N", while any other
			// non-empty text leaves the entity flag unchanged.
			if (StringUtil.isNotEmpty(getDaFatturareForm())) {
				if (getDaFatturareForm().equals("on")) {
					att.setAtmAttFDaFatturareBanca("S");
				}
			} else {
				att.setAtmAttFDaFatturareBanca("N");
			}

			// The state from the page is set first; the appointment branch below may overwrite it.
			att.setAtmAttStato(getStatoAttForm());

			// With an appointment date, the date and time fields are joined and parsed with a
			// seconds suffix, so "dd/MM/yyyy" plus 09:30 is read as "dd/MM/yyyy 09:30:00"; an
			// empty time is replaced by DEFAULT_ORE on the form itself, so the page shows the
			// default afterwards.
			if (StringUtil.isNotEmpty(getDtAppAttForm())) {
				if (StringUtil.isEmpty(getDtOreMinsAppAttForm())) {
					setDtOreMinsAppAttForm(AtmAttivitaBL.DEFAULT_ORE);
				}
				DateFormat df = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
				Date dataApp = df.parse(getDtAppAttForm() + " " + getDtOreMinsAppAttForm() + ":00");
				att.setAtmAttDataAppuntamento(dataApp);
				// When the tipo lavoro's generic flag is "N" or empty, the activity is forced to
				// state "2" and gets the current time as send date unless it already has one; any
				// other flag value keeps the state from the page, and no tipo lavoro means no
				// change.
				if (att.getTaTipoLavoro() != null) {
					TaTipoLavoro tipoLav = att.getTaTipoLavoro();
					if (StringUtil.isNotEmpty(tipoLav.getAtmFGenerica())) {
						if (tipoLav.getAtmFGenerica().equals("N")) {
							att.setAtmAttStato("2");
							if (att.getAtmAttDtInvio() == null) {
								att.setAtmAttDtInvio(new Date());
							}
						}
					} else {
						att.setAtmAttStato("2");
						if (att.getAtmAttDtInvio() == null) {
							att.setAtmAttDtInvio(new Date());
						}
					}
				}
			}

			// The delivery date is paired with oraRipianificazioneForm and parsed with
			// AppConfig.FORMATO_DATA_ORA_WEB rather than the literal pattern used for the
			// appointment; an empty time again falls back to DEFAULT_ORE.
			if (StringUtil.isNotEmpty(getDtConsAttForm())) {
				if (StringUtil.isEmpty(getOraRipianificazioneForm())) {
					setOraRipianificazioneForm(AtmAttivitaBL.DEFAULT_ORE);
				}
				DateFormat df = new SimpleDateFormat(AppConfig.FORMATO_DATA_ORA_WEB);
				Date dataCons = df
						.parse(getDtConsAttForm() + " " + getOraRipianificazioneForm() + ":00");
				att.setAtmAttDtConsegna(dataCons);
			}

			// The SLA is recomputed on every save at this point, after all the fields above have
			// been set on att, including tipo lavoro, priority, state and the appointment and
			// delivery dates, but before supplier, planned date and deposit are.
			AtmAttivitaDAOCustom attDAO = new AtmAttivitaDAOCustom(null, null);

			String SLAAttivita = attDAO.getSLAAttivita(att);

			att.setAtmAttSla(SLAAttivita);

			// Only a supplier found by its code replaces the current one; an unknown or empty code
			// keeps the existing supplier, so this form cannot clear it.
			if (StringUtil.isNotEmpty(getCodFornitoreForm())) {
				getCodFornitoreForm();
				AnFornitoreDAOCustom fornDAO = new AnFornitoreDAOCustom();
				AnFornitore forn = fornDAO.findById(getCodFornitoreForm());
				if (forn != null) {
					att.setAnFornitore(forn);
				}
			}

			// The planned date and oraPrevistaForm are joined like the delivery date, with
			// DEFAULT_ORE written back to the form when the time is empty.
			if (StringUtil.isNotEmpty(getDtPrevistaForm())) {
				if (StringUtil.isEmpty(getOraPrevistaForm())) {
					setOraPrevistaForm(AtmAttivitaBL.DEFAULT_ORE);
				}
				DateFormat df = new SimpleDateFormat(AppConfig.FORMATO_DATA_ORA_WEB);
				Date date = df.parse(getDtPrevistaForm() + " " + getOraPrevistaForm() + ":00");
				att.setAtmAttDtPrevista(date);
			}

			// An empty flag leaves the entity's value untouched; because fromPojo shows a missing
			// flag as "N", a record that is loaded and then saved ends up with "N".
			if (StringUtil.isNotEmpty(fLavoratoForm)) {
				att.setAtmAttFLavorato(getfLavoratoForm());
			}

			if (StringUtil.isNotEmpty(getProgressivoForm())) {
				att.setAtmAttProgressivo(Long.parseLong(getProgressivoForm()));
			}

			// Empty text keeps the current deposit; otherwise the id must parse as a long, and the
			// lookup result replaces the deposit.
			if (StringUtil.isNotEmpty(getDepositoForm())) {
				AtmAnDepositoDAOCustom daoDep = new AtmAnDepositoDAOCustom();
				AtmAnDeposito depo = daoDep.findById(Long.parseLong(getDepositoForm()));
				att.setAtmAnDeposito(depo);
			}

			// Note history: getNoteStorico builds the new note text from the temporary note, the
			// activity and utente, and that text goes to both the entity and the form; the
			// temporary note is then emptied in both places, so the next save does not hand the
			// same text over again.
			AtmAttivitaBL attBL = new AtmAttivitaBL();

			// gestione note (storico)
			String nuoveNote = attBL.getNoteStorico(noteTempForm, att, utente, false);

			// Setto le nuove note sull'attivita'
			att.setAtmAttNote(nuoveNote);

			// Setto le nuove note sul form
			this.setNoteAttivitaform(nuoveNote);

			// azzeramento campo transiente note temp
			att.setAtmAttNoteTemp("");
			// After the temporary note is cleared, the new ATM serial from the form is copied to
			// the request; this needs att to have a request, otherwise the resulting
			// NullPointerException ends as the BusinessException above.
			this.setNoteTempForm("");
			
			// nuova matricola dell'ATM sulla richiesta
			att.getAtmRichieste().setAtmRicCodMatrNew(this.getMatrRicNewAtmForm());

			return att;
		} catch (Exception e) {
			throw new BusinessException("Impossibile salvare l'attivita'");
		}
	}

	/**
	 * Carica i dati del form a partire dal bean dell'attivita'
	 */
	public void fromPojo(BasicPojo pojo) {

		// Expects the record with its request, terminal, branch, client, block cause and tipo
		// lavoro loaded, since these chains are read without null checks; risorsa, supplier, dates
		// and verbale data are optional. Fields whose source is empty are mostly left as they
		// were, not cleared, so a reused form can keep earlier values.
		Logger logger = Logger.getLogger("it.keyclient.atm");

		AtmAttivita record = (AtmAttivita) pojo;

		// fmt and dfSoloData share the date-only pattern; dfSoloMins formats the time part, which
		// toPojo later rejoins with the date field.
		SimpleDateFormat fmt = new SimpleDateFormat(AppConfig.FORMATO_DATA);
		DateFormat dfSoloData = new SimpleDateFormat(AppConfig.FORMATO_DATA);
		DateFormat dfSoloMins = new SimpleDateFormat(AppConfig.FORMATO_ORA_NO_SEC);

		// TERMINALE
		setCodAbiForm(record.getAtmRichieste().getId().getAtmRicAbi());
		setCodAtmForm(record.getAtmRichieste().getId().getAtmRicCodAtm());
		setCodCabForm(record.getAtmRichieste().getAtmTermTest().getAnStabi().getCodCab());
		// The new ATM serial is read from the request, the same place toPojo writes it back to.
		setMatrRicNewAtmForm(record.getAtmRichieste().getAtmRicCodMatrNew());

		// The soluzione is first taken from the risorsa's own solris and then, if the activity has
		// a solris of its own, replaced by it, so the activity's value wins.
		if (record.getAnRisorsa() != null) {
			setCostruttoreForm((record.getAnRisorsa()).getMgCostruttore().getDescr());
			setRisorsaForm((record.getAnRisorsa()).getDescr());
			setSoluzioneForm((record.getAnRisorsa()).getAnSolris().getDescr());
		}
		if (record.getAnSolris() != null) {
			setSoluzioneForm(record.getAnSolris().getDescr());
		}
		setTouchScreenForm(record.getAtmAttTouchScreen());
		setLivSicCassForm(record.getAtmAttLivSic());
		setMatrAtmForm(record.getAtmAttMatricolaAtm());
		setSistOperativoForm(record.getAtmAttSistemaOperativo());
		setRagSocClienteForm(
				record.getAtmRichieste().getAtmTermTest().getAnStabi().getAnCliente().getRagSoc());
		setDescrFilialeForm(record.getAtmRichieste().getAtmTermTest().getAnStabi().getInsegna());
		// Location type: "A" shows as Agenzia and "D" as Distaccamento; any other code leaves the
		// field as it was.
		if ("A".equals(
				record.getAtmRichieste().getAtmTermTest().getAnStabi().getAtmTipoUbi())) {
			setTipoUbiForm("Agenzia");
		} else if ("D".equals(
				record.getAtmRichieste().getAtmTermTest().getAnStabi().getAtmTipoUbi())) {
			setTipoUbiForm("Distaccamento");
		}
		setCodAgClienteForm(record.getAtmRichieste().getAtmTermTest().getAnStabi().getCodFiliale());
		setAtmTtNoteForm(record.getAtmRichieste().getAtmTermTest().getAtmTtNote());

		setNumRichiestaForm(record.getAtmRichieste().getId().getAtmRicNumero().toString());

		// Peculiarita' per il campo atmRicCodTipolavoro
		String codTipoLavoroRich = record.getAtmRichieste().getAtmRicCodTipolavoro();
		// The request stores only the tipo lavoro code, so its description is looked up here, and
		// the result is used without a null check.
		TaTipoLavoroDAO tipLavDAO = new TaTipoLavoroDAO();
		TaTipoLavoro tipLavRich = tipLavDAO.findById(codTipoLavoroRich);

		setTipLavRichForm(tipLavRich.getDescr());
		setDtRichiestaForm(fmt.format(record.getAtmRichieste().getAtmRicDtIns()));
		setCausBlocRichForm(record.getAtmRichieste().getAnCausbloc().getDescr());
		
		// decodifica dello stato della richiesta (atmRicFStato)
		AtmRichiesteDAOCustom richDAO = new AtmRichiesteDAOCustom();
		// The request's state code is turned into display text by the DAO.
		String descrStato = richDAO.decodeStatoRichiesta(record.getAtmRichieste().getAtmRicFStato());

		setStatoRichForm(descrStato);

		String numVerb = null;
		// Shows the number of the first verbale the set's iterator yields, or null when there is
		// none; with several verbali, which one is shown depends on the set's order.
		if (!(record.getAtmRichieste().getAtmVerbalis().isEmpty())) {
			numVerb = ((AtmVerbali) record.getAtmRichieste().getAtmVerbalis().iterator().next()).getAtmVerNrVerbale()
					.toString();
		}
		setNumVerbRichForm(numVerb);

		// Block notes for the request are fetched only for a block cause with a non-zero code; a
		// found block with empty notes sets the field to "", and no block leaves it unchanged.
		if (record.getAtmRichieste().getAnCausbloc() != null
				&& record.getAtmRichieste().getAnCausbloc().getCodBlocco().longValue() != 0L) {
			AtmStoricoBlocco blocco;
			AtmStoricoBloccoDAOCustom storBlocDAO = new AtmStoricoBloccoDAOCustom();
			blocco = storBlocDAO.findBloccoForRichiesta(
					record.getAtmRichieste().getId().getAtmRicAbi(),
					record.getAtmRichieste().getId().getAtmRicCodAtm(),
					record.getAtmRichieste().getId().getAtmRicNumero(),
					record.getAtmRichieste().getAnCausbloc().getCodBlocco(),
					record.getAtmRichieste().getAtmRicCodTipolavoro());
			if (blocco != null) {
				if (StringUtil.isNotEmpty(blocco.getNoteBlocco())) {
					setNoteBloccoRichiestaForm(blocco.getNoteBlocco());
				} else {
					setNoteBloccoRichiestaForm("");
				}
			}
		}

		NumberFormat.getInstance(Locale.FRANCE);

		// ATTIVITA'
		setNumAttForm(record.getAtmAttId().toString());
		setStatoAttForm(record.getAtmAttStato());
		// The activity's block cause code and creation date are read without null checks.
		setCausBlocAttForm(record.getAnCausbloc().getCodBlocco().toString());
		setDtInsAttForm(fmt.format(record.getAtmAttDtIns()));
		setPrioritaAttForm(record.getAtmAttPriorita());
		// Costs are shown with a comma decimal: a BigDecimal 1234.5 gives the Double text "1234.5"
		// and then "1234,5", which toPojo parses back. If this conversion throws, the fallback
		// shows BigDecimal.toString, with a dot.
		try {
			if (record.getAtmAttCostoPreventivo() != null) {
				String costoPrev = Double.toString(record.getAtmAttCostoPreventivo().doubleValue());
				costoPrev = costoPrev.replace(".", ",");
				setCostoPrevAttForm(costoPrev);
			}
			if (record.getAtmAttCostoConsuntivo() != null) {
				String costoCons = Double
						.toString(record.getAtmAttCostoConsuntivo().doubleValue());
				costoCons = costoCons.replace(".", ",");
				setCostoConsAttForm(costoCons);
			}
		} catch (Exception e) {
			if (record.getAtmAttCostoPreventivo() != null) {
				setCostoPrevAttForm(record.getAtmAttCostoPreventivo().toString());
			}
			if (record.getAtmAttCostoConsuntivo() != null) {
				setCostoConsAttForm(record.getAtmAttCostoConsuntivo().toString());
			}
		}

		setTipLavAttForm(record.getTaTipoLavoro().getCodTipolavoro());

		if (record.getAtmAttNumOrdine() != null) {
			setNumOrdineForm(record.getAtmAttNumOrdine().toString());
		}

		// Reverse of the checkbox mapping in toPojo: "S" checks it ("on"), any other non-empty
		// flag unchecks it, and an empty flag leaves the field unchanged.
		if (StringUtil.isNotEmpty(record.getAtmAttFDaFatturareBanca())) {
			if (record.getAtmAttFDaFatturareBanca().equals("S")) {
				setDaFatturareForm("on");
			} else {
				setDaFatturareForm("");
			}
		}

		if (record.getAtmAttNote() != null) {
			setNoteAttivitaform(record.getAtmAttNote());
		}

		// The temporary note is loaded too; toPojo merges it into the history and then empties it.
		if (record.getAtmAttNoteTemp() != null) {
			setNoteTempForm(record.getAtmAttNoteTemp());
		}

		if (record.getAnFornitore() != null) {
			setCodFornitoreForm(record.getAnFornitore().getCodFornitore());
		}

		// Logica di estrazione del blocco per l'attivita'
		if (record.getAnCausbloc() != null && record.getAnCausbloc().getCodBlocco().longValue() != 0L) {
			// Activity block notes are found by activity id, block code and the activity's tipo
			// lavoro, with the same rules as for the request: only non-zero codes are looked up,
			// and empty notes become "".
			AtmStoricoBlocco blocco;
			AtmStoricoBloccoDAOCustom storBlocDAO = new AtmStoricoBloccoDAOCustom();
			blocco = storBlocDAO.findBloccoForAttivita(record.getAtmAttId(),
					record.getAnCausbloc().getCodBlocco(), record.getTaTipoLavoro().getCodTipolavoro());
			if (blocco != null) {
				if (StringUtil.isNotEmpty(blocco.getNoteBlocco())) {
					setNoteBloccoAttivitaForm(blocco.getNoteBlocco());
				} else {
					setNoteBloccoAttivitaForm("");
				}
			}
		}

		// Each stored date is split into a date field and a time field; toPojo rejoins the
		// appointment with dtOreMinsAppAttForm and the delivery date with oraRipianificazioneForm.
		if (record.getAtmAttDataAppuntamento() != null) {
			setDtAppAttForm(dfSoloData.format(record.getAtmAttDataAppuntamento()));
			setDtOreMinsAppAttForm(dfSoloMins.format(record.getAtmAttDataAppuntamento()));
		}

		// The send date is only displayed; toPojo sets it itself when it forces state "2".
		if (record.getAtmAttDtInvio() != null) {
			setDtNotificaAttForm(dfSoloData.format(record.getAtmAttDtInvio()));
			setOreNotificaAttForm(dfSoloMins.format(record.getAtmAttDtInvio()));
		}

		if (record.getAtmAttDtConsegna() != null) {
			setDtConsAttForm(dfSoloData.format(record.getAtmAttDtConsegna()));
			setOraRipianificazioneForm(dfSoloMins.format(record.getAtmAttDtConsegna()));
		}

		if (StringUtil.isNotEmpty(record.getAtmAttSla())) {
			setSlaAttForm(record.getAtmAttSla());
		}

		if (record != null && StringUtil.isNotEmpty(record.getAtmAttWorkorder())) {
			setWorkorderAttForm(record.getAtmAttWorkorder());
		}

		// Verbale data are loaded only for state "3"; a lookup failure is logged and treated as if
		// there were no verbale.
		if (record != null && StringUtil.isNotEmpty(record.getAtmAttStato())
				&& record.getAtmAttStato().equals("3")) {
			AtmAttVerbali attVerb = null;
			AtmAttVerbaliDAOCustom attVerbDAO = new AtmAttVerbaliDAOCustom();
			try {
				attVerb = attVerbDAO.findByCodAttivita(record.getAtmAttId());
			} catch (Exception exc) {
				logger.fatal("Impossibile risalire al verbale dell'attivita'");
			}

			// Se ci sono i dati su atmAttVerbali accodo anche quelli
			if (attVerb != null) {

				// Each verbale value below is copied only when non-empty, so a missing value
				// leaves whatever the form already held.
				String numVerbAtt = attVerb.getAtmAttVNumVerbForn();
				if (StringUtil.isNotEmpty(numVerbAtt)) {
					setNumVerbForm(numVerbAtt);
				}

				String dtVerb = "";
				String oreVerb = "";

				if (attVerb.getAtmAttVDtVerb() != null) {
					dtVerb = dfSoloData.format(attVerb.getAtmAttVDtVerb());
				}
				if (StringUtil.isNotEmpty(dtVerb)) {
					setDtVerbForm(dtVerb);
				}

				if (attVerb.getAtmAttVDtVerb() != null) {
					oreVerb = dfSoloMins.format(attVerb.getAtmAttVDtVerb());
				}
				if (StringUtil.isNotEmpty(oreVerb)) {
					setOreDtVerbForm(oreVerb);
				}

				String tecnico = attVerb.getAtmAttVCodTecn();
				if (StringUtil.isNotEmpty(tecnico)) {
					setTecnicoVerbForm(tecnico);
				}

				String soluzione = "";
				if (attVerb.getAnSolris() != null) {
					soluzione = attVerb.getAnSolris().getDescr();
				}
				if (StringUtil.isNotEmpty(soluzione)) {
					setCodSolVerbForm(soluzione);
				}

				String risorsa = "";
				String costruttore = "";
				if (attVerb.getAnRisorsa() != null) {
					risorsa = attVerb.getAnRisorsa().getDescr();
					if (attVerb.getAnRisorsa().getMgCostruttore() != null) {
						costruttore = attVerb.getAnRisorsa().getMgCostruttore().getDescr();
					}
				}
				if (StringUtil.isNotEmpty(risorsa)) {
					setDescrRisorsaVerbForm(risorsa);
				}
				if (StringUtil.isNotEmpty(costruttore)) {
					setCodCostrVerbForm(costruttore);
				}

				String releasePrelievo = "";
				if (attVerb.getAnReleaseByAtmAttVRelPrel() != null) {
					releasePrelievo = attVerb.getAnReleaseByAtmAttVRelPrel().getDescr();
				}
				if (StringUtil.isNotEmpty(releasePrelievo)) {
					setDescrReleaseVerbForm(releasePrelievo);
				}

				String releaseVersamento = "";
				if (attVerb.getAnReleaseByAtmAttVRelVers() != null) {
					releaseVersamento = attVerb.getAnReleaseByAtmAttVRelVers().getDescr();
				}
				if (StringUtil.isNotEmpty(releaseVersamento)) {
					setDescrReleaseVersamVerbForm(releaseVersamento);
				}

				// The billing solution is stored on the verbale as a code and resolved through its
				// own DAO; a failed lookup is logged and the field is left unset.
				AnSolrisFatDAO solFattDAO;
				AnSolrisFat solFat = null;
				String solFatturazione = "";
				try {
					solFattDAO = new AnSolrisFatDAO();
					if (StringUtil.isNotEmpty(attVerb.getAtmAttVSolFat())) {
						solFat = solFattDAO.findById(attVerb.getAtmAttVSolFat());
					}
				} catch (Exception exc) {
					logger.fatal("Impossibile risalire alla soluzione di fatturazione");
				}

				if (solFat != null) {
					solFatturazione = solFat.getDescr();
				}
				if (StringUtil.isNotEmpty(solFatturazione)) {
					setDescSolFatVerbForm(solFatturazione);
				}

				String tipoColl = "";
				if (attVerb.getAtmTaModColleg() != null) {
					tipoColl = attVerb.getAtmTaModColleg().getAtmcDescr();
				}
				if (StringUtil.isNotEmpty(tipoColl)) {
					setTipoCollVerbForm(tipoColl);
				}

				// Touch screen flag: "S" becomes "SI" and "N" becomes "NO"; any other value is not
				// shown.
				String touchscreenVerbAtt = "";
				if (StringUtil.isNotEmpty(attVerb.getAtmAttVTouchScr())) {
					if (attVerb.getAtmAttVTouchScr().equals("S")) {
						touchscreenVerbAtt = "SI";
					} else if (attVerb.getAtmAttVTouchScr().equals("N")) {
						touchscreenVerbAtt = "NO";
					}
				}
				if (StringUtil.isNotEmpty(touchscreenVerbAtt)) {
					setTouchVerbForm(touchscreenVerbAtt);
				}

				String livSicVerbAtt = "";
				if (StringUtil.isNotEmpty(attVerb.getAtmAttVLivSic())) {
					livSicVerbAtt = attVerb.getAtmAttVLivSic();
				}
				if (StringUtil.isNotEmpty(livSicVerbAtt)) {
					setLivsicVerbForm(livSicVerbAtt);
				}

				String matrAtmVerbAtt = "";
				if (StringUtil.isNotEmpty(attVerb.getAtmAttVMatr())) {
					matrAtmVerbAtt = attVerb.getAtmAttVMatr();
				}
				if (StringUtil.isNotEmpty(matrAtmVerbAtt)) {
					setMatrAtmVerbForm(matrAtmVerbAtt);
				}

				String sistOperativoVerbAtt = "";
				if (StringUtil.isNotEmpty(attVerb.getAtmAttVSistOp())) {
					sistOperativoVerbAtt = attVerb.getAtmAttVSistOp();
				}
				if (StringUtil.isNotEmpty(sistOperativoVerbAtt)) {
					setSistOperativoVerbForm(sistOperativoVerbAtt);
				}

				// Hours, hour symbol and bank price come from the activity, not the verbale, yet
				// they are filled only inside this branch, so they stay unset unless the state is
				// "3" and a verbale exists.
				String oreEvas = "";
				if (record.getAtmAttOreCalc() != null) {
					oreEvas = record.getAtmAttOreCalc().toString();
				}
				if (StringUtil.isNotEmpty(oreEvas)) {
					setOreEvasForm(oreEvas);
				}

				String oreEvasSimbol = "";
				if (record.getAtmAttOreCalcSimb() != null) {
					oreEvasSimbol = record.getAtmAttOreCalcSimb().toString();
				}
				if (StringUtil.isNotEmpty(oreEvasSimbol)) {
					setOreEvasSimbolForm(oreEvasSimbol);
				}

				// -- Colonna PREZZO_BANCA su atm_ATTIVITA

				String prezzoBanca = "";
				if (record.getAtmAttPrezzoBanca() != null) {
					prezzoBanca = String.valueOf(record.getAtmAttPrezzoBanca());
				}
				if (StringUtil.isNotEmpty(prezzoBanca)) {
					setPrezzoBancaVerbForm(prezzoBanca);
				}

				String noteVerbAtt = "";
				if (StringUtil.isNotEmpty(attVerb.getAtmAttVNote())) {
					noteVerbAtt = attVerb.getAtmAttVNote();
				}
				if (StringUtil.isNotEmpty(noteVerbAtt)) {
					setNoteVerbForm(noteVerbAtt);
				}

			}
		}

		// The planned date goes to dtPrevistaForm with the date-only pattern and its time to
		// oraPrevistaForm; toPojo rejoins them with AppConfig.FORMATO_DATA_ORA_WEB.
		if (record.getAtmAttDtPrevista() != null) {
			setDtPrevistaForm(fmt.format(record.getAtmAttDtPrevista()));
			setOraPrevistaForm(dfSoloMins.format(record.getAtmAttDtPrevista()));
		}

		// The form flag is not left empty: a missing entity flag is shown as "N", otherwise the
		// stored value is shown.
		String flagLavorato = "S";
		if (StringUtil.isEmpty(record.getAtmAttFLavorato())) {
			flagLavorato = "N";
		} else {
			flagLavorato = record.getAtmAttFLavorato();
		}
		setfLavoratoForm(flagLavorato);

		if (record.getAtmAttProgressivo() != null) {
			setProgressivoForm(record.getAtmAttProgressivo().toString());
		}

		// The deposit is passed as its id text, which toPojo parses back to a Long.
		if (record.getAtmAnDeposito() != null) {
			setDepositoForm(record.getAtmAnDeposito().getAtmDepId().toString());
		}

	}

	public String getOraPrevistaForm() {
		return oraPrevistaForm;
	}

	public void setOraPrevistaForm(String oraPrevistaForm) {
		this.oraPrevistaForm = oraPrevistaForm;
	}

	public String getOraRipianificazioneForm() {
		return oraRipianificazioneForm;
	}

	public void setOraRipianificazioneForm(String oraRipianificazioneForm) {
		this.oraRipianificazioneForm = oraRipianificazioneForm;
	}

	/**
	 * User for the note-history merge in toPojo, set by the two-argument toPojo or by setUtente.
	 */
	private Utente utente;

	/**
	 * @return the noteTempForm
	 */
	public String getNoteTempForm() {
		return noteTempForm;
	}

	/**
	 * @param noteTempForm
	 *            the noteTempForm to set
	 */
	public void setNoteTempForm(String noteTempForm) {
		this.noteTempForm = noteTempForm;
	}

	public Utente getUtente() {
		return utente;
	}

	public void setUtente(Utente utente) {
		this.utente = utente;
	}

	public String getMatrRicNewAtmForm() {
		return matrRicNewAtmForm;
	}

	public void setMatrRicNewAtmForm(String matrRicNewAtmForm) {
		this.matrRicNewAtmForm = matrRicNewAtmForm;
	}

}
