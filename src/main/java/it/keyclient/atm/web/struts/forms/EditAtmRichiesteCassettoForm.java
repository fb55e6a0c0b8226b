/*
 * Holds a cassette request for an ATM as string form fields and maps them to and from an
 * AtmRichiesteCassetto entity. Unlike forms that copy by name, the form and entity names differ
 * here, so both methods call each getter and setter one by one. toPojo loads the ATM terminal by
 * the ABI and ATM codes through AtmTermTestDAOCustom, then writes the request fields, with the
 * warehouse written only when non-empty. fromPojo fills the form from the entity, formats the two
 * dates with the web date-time pattern, and copies address, contact, warehouse and id only when
 * present, so the form's earlier values survive gaps in the record. The two directions cover
 * different fields, so a round trip does not restore every property.
 */
package it.keyclient.atm.web.struts.forms;

import it.keyclient.atm.config.AppConfig;
import it.keyclient.atm.dataaccess.custom.AtmTermTestDAOCustom;
import it.keyclient.atm.dataaccess.generated.AtmRichiesteCassetto;
import it.keyclient.atm.dataaccess.generated.AtmTermTest;
import it.keyclient.atm.dataaccess.generated.AtmTermTestId;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.data.BasicPojo;
import it.softeam.weblibrary.util.StringUtil;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;
import java.text.SimpleDateFormat;

import org.apache.log4j.Logger;
import org.apache.struts.action.ActionForm;

public class EditAtmRichiesteCassettoForm extends ActionForm implements IBasicForm{

	/**
	 * A single static logger for all instances; setLogger replaces it for every instance at once.
	 */
	protected static Logger    logger    = Logger.getLogger("it.keyclient.atm.web.struts.forms");

	private String codAbiForm;								//abi della banca
	private String codAtmForm;								//atm della banca
	private String ragSocBancaForm;							//rag sociale della banca
	/**
	 * Mapped to the entity's locality in both directions; fromPojo overwrites it only with a
	 * non-empty value.
	 */
	private String codLocalita;
	/**
	 * Mapped to the entity's postal code in both directions; fromPojo overwrites it only with a
	 * non-empty value.
	 */
	private String capForm;
	private String indirizzoForm;							//indirizzo 
	private String prefissoForm;							//prefisso
	private String telefonoForm;							//telefono
	private String referenteForm;							//referente
	/**
	 * Bank name, manufacturer, model and serial fields are neither written by toPojo nor filled by
	 * fromPojo; they are set only through their setters.
	 */
	private String costruttoreForm;							//costruttore atm
	private String modelloForm;								//modello atm
	private String matricolaForm;							//matricola atm
	private String taglioCassettoForm;						//taglio cassetto
	/**
	 * The getter is named getfPresenzaMacchiatoreForm, so the bean property name is
	 * "fPresenzaMacchiatoreForm" with a lowercase f, and page property names must match it
	 * exactly.
	 */
	private String fPresenzaMacchiatoreForm;				//flag presenza macchiatore
	private String tipoMacchiatoreForm;						//tipo macchiatore
	private String numeroTicketForm;						//num ticket
	private String motivazioneForm;							//motivazione richiesta
	private String statoRichForm;							//stato richiesta
	/**
	 * Filled by fromPojo as text in AppConfig.FORMATO_DATA_ORA_WEB; toPojo does not read this date
	 * or the evasion date, so edits to them do not reach the entity.
	 */
	private String dtInvioRichForm;							//data invio richiesta
	private String dtEvasRichForm;							//data evasione richiesta
	/**
	 * The entity id as text, set by fromPojo when the id is not null; toPojo does not read it.
	 */
	private String numRichCassettoForm;
	/**
	 * Written to the entity only when non-empty, and read back only when the entity's value is
	 * non-empty.
	 */
	private String magazzinoForm;
	/**
	 * Neither conversion reads or writes this field.
	 */
	private String ricircoloForm;
	
	public static Logger getLogger() {
		return logger;
	}

	/**
	 * Replaces the shared static logger, so the change affects all instances of the form.
	 */
	public static void setLogger(Logger logger) {
		EditAtmRichiesteCassettoForm.logger = logger;
	}
	
	/**
	 * @return the codAbiForm
	 */
	public String getCodAbiForm() {
		return codAbiForm;
	}

	/**
	 * @param codAbiForm the codAbiForm to set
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
	 * @param codAtmForm the codAtmForm to set
	 */
	public void setCodAtmForm(String codAtmForm) {
		this.codAtmForm = codAtmForm;
	}

	public String getRagSocBancaForm() {
		return ragSocBancaForm;
	}

	public void setRagSocBancaForm(String ragSocBancaForm) {
		this.ragSocBancaForm = ragSocBancaForm;
	}

	/**
	 * @return the codLocalita
	 */
	public String getCodLocalita() {
		return codLocalita;
	}

	/**
	 * @param codLocalita the codLocalita to set
	 */
	public void setCodLocalita(String codLocalita) {
		this.codLocalita = codLocalita;
	}
	
	public String getCapForm() {
		return capForm;
	}

	public void setCapForm(String capForm) {
		this.capForm = capForm;
	}
	
	/**
	 * @return the indirizzoForm
	 */
	public String getIndirizzoForm() {
		return indirizzoForm;
	}

	/**
	 * @param indirizzoForm the indirizzoForm to set
	 */
	public void setIndirizzoForm(String indirizzoForm) {
		this.indirizzoForm = indirizzoForm;
	}

	/**
	 * @return the prefissoForm
	 */
	public String getPrefissoForm() {
		return prefissoForm;
	}

	/**
	 * @param prefissoForm the prefissoForm to set
	 */
	public void setPrefissoForm(String prefissoForm) {
		this.prefissoForm = prefissoForm;
	}

	/**
	 * @return the telefonoForm
	 */
	public String getTelefonoForm() {
		return telefonoForm;
	}

	/**
	 * @param telefonoForm the telefonoForm to set
	 */
	public void setTelefonoForm(String telefonoForm) {
		this.telefonoForm = telefonoForm;
	}

	/**
	 * @return the referenteForm
	 */
	public String getReferenteForm() {
		return referenteForm;
	}

	/**
	 * @param referenteForm the referenteForm to set
	 */
	public void setReferenteForm(String referenteForm) {
		this.referenteForm = referenteForm;
	}

	/**
	 * @return the costruttoreForm
	 */
	public String getCostruttoreForm() {
		return costruttoreForm;
	}

	/**
	 * @param costruttoreForm the costruttoreForm to set
	 */
	public void setCostruttoreForm(String costruttoreForm) {
		this.costruttoreForm = costruttoreForm;
	}

	/**
	 * @return the modelloForm
	 */
	public String getModelloForm() {
		return modelloForm;
	}

	/**
	 * @param modelloForm the modelloForm to set
	 */
	public void setModelloForm(String modelloForm) {
		this.modelloForm = modelloForm;
	}

	/**
	 * @return the matricolaForm
	 */
	public String getMatricolaForm() {
		return matricolaForm;
	}

	/**
	 * @param matricolaForm the matricolaForm to set
	 */
	public void setMatricolaForm(String matricolaForm) {
		this.matricolaForm = matricolaForm;
	}

	/**
	 * @return the taglioCassettoForm
	 */
	public String getTaglioCassettoForm() {
		return taglioCassettoForm;
	}

	/**
	 * @param taglioCassettoForm the taglioCassettoForm to set
	 */
	public void setTaglioCassettoForm(String taglioCassettoForm) {
		this.taglioCassettoForm = taglioCassettoForm;
	}

	/**
	 * @return the fPresenzaMacchiatoreForm
	 */
	public String getfPresenzaMacchiatoreForm() {
		return fPresenzaMacchiatoreForm;
	}

	/**
	 * @param fPresenzaMacchiatoreForm the fPresenzaMacchiatoreForm to set
	 */
	public void setfPresenzaMacchiatoreForm(String fPresenzaMacchiatoreForm) {
		this.fPresenzaMacchiatoreForm = fPresenzaMacchiatoreForm;
	}

	/**
	 * @return the tipoMacchiatoreForm
	 */
	public String getTipoMacchiatoreForm() {
		return tipoMacchiatoreForm;
	}

	/**
	 * @param tipoMacchiatoreForm the tipoMacchiatoreForm to set
	 */
	public void setTipoMacchiatoreForm(String tipoMacchiatoreForm) {
		this.tipoMacchiatoreForm = tipoMacchiatoreForm;
	}

	/**
	 * @return the numeroTicketForm
	 */
	public String getNumeroTicketForm() {
		return numeroTicketForm;
	}

	/**
	 * @param numeroTicketForm the numeroTicketForm to set
	 */
	public void setNumeroTicketForm(String numeroTicketForm) {
		this.numeroTicketForm = numeroTicketForm;
	}
	
	/**
	 * @return the motivazioneForm
	 */
	public String getMotivazioneForm() {
		return motivazioneForm;
	}

	/**
	 * @param motivazioneForm the motivazioneForm to set
	 */
	public void setMotivazioneForm(String motivazioneForm) {
		this.motivazioneForm = motivazioneForm;
	}
	
	/**
	 * @return the statoRichForm
	 */
	public String getStatoRichForm() {
		return statoRichForm;
	}

	/**
	 * @param statoRichForm the statoRichForm to set
	 */
	public void setStatoRichForm(String statoRichForm) {
		this.statoRichForm = statoRichForm;
	}
	
	public String getDtInvioRichForm() {
		return dtInvioRichForm;
	}

	public void setDtInvioRichForm(String dtInvioRichForm) {
		this.dtInvioRichForm = dtInvioRichForm;
	}

	public String getDtEvasRichForm() {
		return dtEvasRichForm;
	}

	public void setDtEvasRichForm(String dtEvasRichForm) {
		this.dtEvasRichForm = dtEvasRichForm;
	}	

	public String getNumRichCassettoForm() {
		return numRichCassettoForm;
	}

	public void setNumRichCassettoForm(String numRichCassettoForm) {
		this.numRichCassettoForm = numRichCassettoForm;
	}
	
	public String getMagazzinoForm() {
		return magazzinoForm;
	}

	public void setMagazzinoForm(String magazzinoForm) {
		this.magazzinoForm = magazzinoForm;
	}

	/**
	 * @return the ricircoloForm
	 */
	public String getRicircoloForm() {
		return ricircoloForm;
	}

	/**
	 * @param ricircoloForm the ricircoloForm to set
	 */
	public void setRicircoloForm(String ricircoloForm) {
		this.ricircoloForm = ricircoloForm;
	}

	@Override
	public BasicPojo toPojo(Serializable pojo) throws BusinessException {
		// With a null argument a new entity is built; otherwise the caller's entity is updated in
		// place and the same object is returned.
		if (pojo==null) pojo = new AtmRichiesteCassetto();
		
		//terminale ATM
		AtmTermTestDAOCustom ttDAO = new AtmTermTestDAOCustom();
		// The key is built from the form's ABI and ATM codes on every call, and the lookup result
		// is set on the entity as is, with no check.
		AtmTermTest tt = ttDAO.findById(new AtmTermTestId(this.getCodAbiForm(), this.getCodAtmForm()));
		((AtmRichiesteCassetto)pojo).setAtmTermTest(tt);
		
		((AtmRichiesteCassetto)pojo).setAtmRCassFMacch(this.getfPresenzaMacchiatoreForm());
		((AtmRichiesteCassetto)pojo).setAtmRCassNumTicket(this.getNumeroTicketForm());
		((AtmRichiesteCassetto)pojo).setAtmRCassReferente(this.getReferenteForm());
		((AtmRichiesteCassetto)pojo).setAtmRCassTaglio(this.getTaglioCassettoForm());
		((AtmRichiesteCassetto)pojo).setAtmRCassTipoMacch(this.getTipoMacchiatoreForm());
		((AtmRichiesteCassetto)pojo).setAtmRCassMotiv(this.getMotivazioneForm());
		((AtmRichiesteCassetto)pojo).setAtmRCassStato(this.getStatoRichForm());
		((AtmRichiesteCassetto)pojo).setAtmRCassLocalita(this.getCodLocalita());
		((AtmRichiesteCassetto)pojo).setAtmRCassCap(this.getCapForm());
		((AtmRichiesteCassetto)pojo).setAtmRCassIndirizzo(this.getIndirizzoForm());
		((AtmRichiesteCassetto)pojo).setAtmRCassPrefisso(this.getPrefissoForm());		
		((AtmRichiesteCassetto)pojo).setAtmRCassTelefono(this.getTelefonoForm());
		
		// An empty warehouse leaves the value already on a passed-in entity untouched, while the
		// request fields set above are overwritten even when the form holds null.
		if(StringUtil.isNotEmpty(getMagazzinoForm())){
			((AtmRichiesteCassetto)pojo).setAtmRCassMagazz(this.getMagazzinoForm());
		}
		
		// No reflection is involved here, so unlike the other forms this method has no catch
		// blocks.
		return (BasicPojo)pojo;
	}

	public void fromPojo(BasicPojo pojo) {
		// A null entity leaves every form field as it was.
		if (pojo == null)
			return;
		// The formatter is created per call and used only for the two dates below.
		SimpleDateFormat fmt = new SimpleDateFormat(AppConfig.FORMATO_DATA_ORA_WEB);
		AtmRichiesteCassetto richiesta = (AtmRichiesteCassetto)pojo;
		// These fields are copied unconditionally, so a null on the entity clears the matching
		// form field.
		this.setTaglioCassettoForm(richiesta.getAtmRCassTaglio());
		this.setReferenteForm(richiesta.getAtmRCassReferente());
		this.setfPresenzaMacchiatoreForm(richiesta.getAtmRCassFMacch());
		this.setTipoMacchiatoreForm(richiesta.getAtmRCassTipoMacch());
		this.setNumeroTicketForm(richiesta.getAtmRCassNumTicket());
		this.setMotivazioneForm(richiesta.getAtmRCassMotiv());
		this.setStatoRichForm(richiesta.getAtmRCassStato());
		
		// A missing date leaves the form's previous value rather than blanking it.
		if(richiesta.getAtmRCassDtInvio()!=null)
			this.setDtInvioRichForm(fmt.format(richiesta.getAtmRCassDtInvio()));
		if(richiesta.getAtmRCassDtEvas()!=null)
			this.setDtEvasRichForm(fmt.format(richiesta.getAtmRCassDtEvas()));
		// Address and contact fields are copied only when non-empty, so values already set on the
		// form survive an empty record.
		if(StringUtil.isNotEmpty(richiesta.getAtmRCassCap()))
			this.setCapForm(richiesta.getAtmRCassCap());
		if(StringUtil.isNotEmpty(richiesta.getAtmRCassLocalita()))
			this.setCodLocalita(richiesta.getAtmRCassLocalita());
		if(StringUtil.isNotEmpty(richiesta.getAtmRCassIndirizzo()))
			this.setIndirizzoForm(richiesta.getAtmRCassIndirizzo());
		if(StringUtil.isNotEmpty(richiesta.getAtmRCassPrefisso()))
			this.setPrefissoForm(richiesta.getAtmRCassPrefisso());
		if(StringUtil.isNotEmpty(richiesta.getAtmRCassTelefono()))
			this.setTelefonoForm(richiesta.getAtmRCassTelefono());
		// The id is turned into text with String.valueOf, for example 42 becomes "42".
		if(richiesta.getAtmRCassId()!=null)
			this.setNumRichCassettoForm(String.valueOf(richiesta.getAtmRCassId()));
		
		// Like the address fields, an empty warehouse keeps the form's current value.
		if(StringUtil.isNotEmpty(richiesta.getAtmRCassMagazz()))
			this.setMagazzinoForm(richiesta.getAtmRCassMagazz());
	}

}
