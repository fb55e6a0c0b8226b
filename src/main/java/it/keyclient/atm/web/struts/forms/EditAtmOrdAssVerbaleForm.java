/*
 * Struts form for recording the verbale that closes an assistance order. fromPojo fills the string
 * fields from an AtmOrdineAssistenza and seeds defaults for the page: the current date and time as
 * the end, the old serial as the new serial, and flag values. validate checks the end date and
 * time when the operation is evadiOrdine. toPojoSetVerbale then writes the edited values back onto
 * an AtmOrdineAssistenza. It compares them with the order to decide which serial and release
 * changes to record, and looks up release and prestazione codes through their DAOs. The string
 * fields are the only state these methods share, so a form reused across requests keeps any field
 * that fromPojo does not overwrite.
 */
package it.keyclient.atm.web.struts.forms;

import it.keyclient.atm.bl.AtmOrdineAssistenzaBL;
import it.keyclient.atm.config.AppConfig;
import it.keyclient.atm.dataaccess.generated.AnPrestazione;
import it.keyclient.atm.dataaccess.generated.AnPrestazioneDAO;
import it.keyclient.atm.dataaccess.generated.AnRelease;
import it.keyclient.atm.dataaccess.generated.AnReleaseDAO;
import it.keyclient.atm.dataaccess.generated.AtmOrdineAssistenza;
import it.keyclient.atm.util.AtmUtil;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.data.BasicPojo;
import it.softeam.weblibrary.util.StringUtil;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class EditAtmOrdAssVerbaleForm extends ActionForm implements IBasicForm {

    private String numeroOrdineForm;
    private String codAbiForm;
	private String codAtmForm;
	private String tipoLavoroForm;
    private String ragSocClienteForm;
    private String codAccessorioForm;
    private String descrAccessorioForm;
    private String codTipoLavoroForm;
    private String descrTipoLavoroForm;
    private String codMalfunzioneForm;
    /**
     * Display label only: fromPojo writes "PER ATM" when the order has no accessory code and "PER
     * ACCESSORIO" otherwise.
     */
    private String tipoOrdAssForm;
    private String dtInsForm;
    private String workorderForm;
    private String fornitoreAssForm;
    private String ubicazioneClienteForm;
    private String tipoUbiClienteForm;
    private String codAgClienteForm;
    private String numVerbaleForm;
    private String codPrestazioneForm;
    private String descrPrestazioneForm;
    private String codTecnicoForm;
    private String noteVerbaleForm;
    private String matrAtmOldForm;
    /**
     * Starts equal to matrAtmOldForm. toPojoSetVerbale records a new serial only when the user has
     * changed this value.
     */
    private String matrAtmNewForm;
    /**
     * Code of the ATM's current release. It is mandatory for toPojoSetVerbale, which throws when
     * it is empty or not found.
     */
    private String relNewForm;
    private String relOldForm;
    private String descRelNewForm;
    private String codRisorsaRelease;
    private String descRelVersNewForm;
    /**
     * Optional counterpart of relNewForm. When it is empty, toPojoSetVerbale skips the release
     * lookup and comparison entirely.
     */
    private String relVersNewForm;
    private String relVersOldForm;
    private String esitoApplixForm;
    private String dtChiusuraTicketForm;
    private String dtNotifica;
    /**
     * Date part of the end moment, in dd/MM/yyyy form. toPojoSetVerbale joins it with
     * dtOreMinsFineOrdClass to build the full end timestamp.
     */
    private String dtFine;
    /**
     * Time part of the end moment, in HH:mm form. It is edited and validated separately from
     * dtFine.
     */
    private String dtOreMinsFineOrdClass;
    private String fRipetutoVerb;
    private String fatturazione;
    private String codiceEvasione;
    private String codTecnico2Form;
    /**
     * Holds "N" whenever the loaded order has no value, so toPojoSetVerbale always hands the
     * business layer a flag after a fromPojo.
     */
    private String fSlaStandardForm;
    private String origineChiusuraForm;

    public String getOrigineChiusuraForm() {
		return origineChiusuraForm;
	}

	public void setOrigineChiusuraForm(String origineChiusuraForm) {
		this.origineChiusuraForm = origineChiusuraForm;
	}

	public String getfSlaStandardForm() {
		return fSlaStandardForm;
	}

	public void setfSlaStandardForm(String fSlaStandardForm) {
		this.fSlaStandardForm = fSlaStandardForm;
	}

	public String getNumeroOrdineForm() {
		return numeroOrdineForm;
	}

	public void setNumeroOrdineForm(String numeroOrdineForm) {
		this.numeroOrdineForm = numeroOrdineForm;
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

	public String getCodAccessorioForm() {
		return codAccessorioForm;
	}

	public void setCodAccessorioForm(String codAccessorioForm) {
		this.codAccessorioForm = codAccessorioForm;
	}

	public String getDescrAccessorioForm() {
		return descrAccessorioForm;
	}

	public void setDescrAccessorioForm(String descrAccessorioForm) {
		this.descrAccessorioForm = descrAccessorioForm;
	}

	public String getCodTipoLavoroForm() {
		return codTipoLavoroForm;
	}

	public void setCodTipoLavoroForm(String codTipoLavoroForm) {
		this.codTipoLavoroForm = codTipoLavoroForm;
	}

	public String getDescrTipoLavoroForm() {
		return descrTipoLavoroForm;
	}

	public void setDescrTipoLavoroForm(String descrTipoLavoroForm) {
		this.descrTipoLavoroForm = descrTipoLavoroForm;
	}

	public String getCodMalfunzioneForm() {
		return codMalfunzioneForm;
	}

	public void setCodMalfunzioneForm(String codMalfunzioneForm) {
		this.codMalfunzioneForm = codMalfunzioneForm;
	}

	public String getTipoOrdAssForm() {
		return tipoOrdAssForm;
	}

	public void setTipoOrdAssForm(String tipoOrdAssForm) {
		this.tipoOrdAssForm = tipoOrdAssForm;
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

	public String getDescrPrestazioneForm() {
		return descrPrestazioneForm;
	}

	public void setDescrPrestazioneForm(String descrPrestazioneForm) {
		this.descrPrestazioneForm = descrPrestazioneForm;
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

	public String getDtFine() {
		return dtFine;
	}

	public void setDtFine(String dtFine) {
		this.dtFine = dtFine;
	}

	public String getDtInsForm() {
		return dtInsForm;
	}

	public void setDtInsForm(String dtInsForm) {
		this.dtInsForm = dtInsForm;
	}

	public String getWorkorderForm() {
		return workorderForm;
	}

	public void setWorkorderForm(String workorderForm) {
		this.workorderForm = workorderForm;
	}

	public String getDtOreMinsFineOrdClass() {
		return dtOreMinsFineOrdClass;
	}

	public void setDtOreMinsFineOrdClass(String dtOreMinsFineOrdClass) {
		this.dtOreMinsFineOrdClass = dtOreMinsFineOrdClass;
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


	 public String getDtNotifica() {
			return dtNotifica;
		}

		public void setDtNotifica(String dtNotifica) {
			this.dtNotifica = dtNotifica;
		}

		public String getFornitoreAssForm() {
		return fornitoreAssForm;
	}

	public void setFornitoreAssForm(String fornitoreAssForm) {
		this.fornitoreAssForm = fornitoreAssForm;
	}

	public String getfRipetutoVerb() {
		return fRipetutoVerb;
	}

	public void setfRipetutoVerb(String fRipetutoVerb) {
		this.fRipetutoVerb = fRipetutoVerb;
	}

	
    public String getFatturazione() {
		return fatturazione;
	}

	public void setFatturazione(String fatturazione) {
		this.fatturazione = fatturazione;
	}

	
    public String getCodiceEvasione() {
		return codiceEvasione;
	}

	public void setCodiceEvasione(String codiceEvasione) {
		this.codiceEvasione = codiceEvasione;
	}

	public String getCodTecnico2Form() {
		return codTecnico2Form;
	}

	public void setCodTecnico2Form(String codTecnico2Form) {
		this.codTecnico2Form = codTecnico2Form;
	}

  /**
   * Returns no pojo. The verbale is written back through toPojoSetVerbale instead.
   */
  @Override
  public BasicPojo toPojo(Serializable pojo) throws BusinessException {		  		  	 
	  return null;
  }

  /**
   * Expects an AtmOrdineAssistenza. It dereferences the ATM, work type, site, customer,
   * malfunction and insertion date without null checks, so each of these must be present. Only the
   * supplier, the send date and the two release links are guarded.
   */
  public void fromPojo(BasicPojo pojo) {
   	// df renders full timestamps for the insertion and notification dates. The other two formats
   	// split the current moment into separately editable date and time fields.
   	DateFormat df = new SimpleDateFormat(AppConfig.FORMATO_DATA_ORA_WEB);
   	DateFormat dfSoloData = new SimpleDateFormat("dd/MM/yyyy");
   	DateFormat dfSoloMins = new SimpleDateFormat("HH:mm");
   	
   	AtmOrdineAssistenza ordAss = (AtmOrdineAssistenza) pojo;
   	setNumeroOrdineForm(ordAss.getNumOrdine().toString());
   	setCodAbiForm(ordAss.getAtmTermTest().getId().getAtmTtAbi());
   	setCodAtmForm(ordAss.getAtmTermTest().getId().getAtmTtCodAtm());
   	setDescrTipoLavoroForm(ordAss.getTaTipoLavoro().getDescr());
   	setRagSocClienteForm(ordAss.getAnStabi().getAnCliente().getRagSoc());
   	setDescrAccessorioForm(ordAss.getDescrAccessorio());
   	setCodTipoLavoroForm(ordAss.getTaTipoLavoro().getCodTipolavoro());
   	if (ordAss.getCodAccessorio() == null) setTipoOrdAssForm("PER ATM"); else setTipoOrdAssForm("PER ACCESSORIO");
   	setCodMalfunzioneForm(ordAss.getAnMalfunzione().getDescr());
   	setWorkorderForm(ordAss.getWorkorder());
   	if(ordAss.getAnFornitore()!=null){
   		setFornitoreAssForm(ordAss.getAnFornitore().getRagSoc());
   	}
   	
   	setDtInsForm(df.format(ordAss.getDtIns().getTime()));
   
  	setUbicazioneClienteForm(ordAss.getAnStabi().getInsegna());
  	// Only an exact "A" maps to Agenzia; every other value maps to Distaccamento. A null
  	// AtmTipoUbi throws NullPointerException here.
  	if (ordAss.getAnStabi().getAtmTipoUbi().equals("A")) setTipoUbiClienteForm("Agenzia"); else setTipoUbiClienteForm("Distaccamento");
  	setCodAgClienteForm(ordAss.getAnStabi().getCodFiliale());
  	
  	   	  	
  	// imposto data chiusura ticket di default all'attuale
  	Calendar calendar = Calendar.getInstance();
  	// The end time defaults to the moment of loading. For example, a load at 09:07 gives
  	// dtOreMinsFineOrdClass "09:07" and today's date in dtFine.
  	Date dataAttuale = calendar.getTime(); 
  	String data = dfSoloData.format(dataAttuale.getTime());
	setDtFine(data.toString());
	// Without a send date the notification field becomes an empty string, not null, so the page
	// always has text to show.
	if(ordAss.getDtInvio() != null){
		setDtNotifica(df.format(ordAss.getDtInvio()));
	}
	else 
		setDtNotifica("");
  	
	// setto campo ore e minuti fine
	String oreMins = dfSoloMins.format(dataAttuale.getTime());
	setDtOreMinsFineOrdClass(oreMins);


  	setMatrAtmOldForm(ordAss.getMatricolaOld());
  	// Because the two serials start equal, toPojoSetVerbale's equality check sees no replacement
  	// unless the user edits the new one.
  	setMatrAtmNewForm(ordAss.getMatricolaOld()); // vecchia e nuova matricola inizialmente uguali
  	
  	// The release fields are filled only when the ATM has a linked release; otherwise they keep
  	// their previous value. An empty relNewForm later makes toPojoSetVerbale throw.
  	if (ordAss.getAtmTermTest().getAnReleaseByAtmTtCodRelease() != null) {
	  	setRelNewForm(ordAss.getAtmTermTest().getAnReleaseByAtmTtCodRelease().getCodRelease());
	  	setDescRelNewForm(ordAss.getAtmTermTest().getAnReleaseByAtmTtCodRelease().getDescr());
  	}
  	
	if (ordAss.getAtmTermTest().getAnReleaseByAtmTtCodReleaseVersam() != null) {
		setRelVersNewForm(ordAss.getAtmTermTest().getAnReleaseByAtmTtCodReleaseVersam().getCodRelease());
		setDescRelVersNewForm(ordAss.getAtmTermTest().getAnReleaseByAtmTtCodReleaseVersam().getDescr());
	}

	//RISORSA (NON RISORSA-RELEASE)
	setCodRisorsaRelease(ordAss.getAtmTermTest().getAnRisorsa().getCodRisorsa());
  	
  	// setto il flag per indicare se l'ordine è ripetuto
  	setfRipetutoVerb("N");
  	
  	AtmOrdineAssistenzaBL atmOrdAssBL = new AtmOrdineAssistenzaBL();
  	
  	// Billing, completion code and closing origin are copied only when non-empty, so an empty
  	// order value leaves the form's previous value in place. The SLA flag instead falls back to
  	// "N".
  	if(StringUtil.isNotEmpty(ordAss.getFatturazione())){
  		setFatturazione(ordAss.getFatturazione());
  	}
  	if(StringUtil.isNotEmpty(ordAss.getCodiceEvasione())){
  		setCodiceEvasione(ordAss.getCodiceEvasione());
  	}
  	
  	if(StringUtil.isNotEmpty(ordAss.getfSlaStandard())){
  		setfSlaStandardForm(ordAss.getfSlaStandard());
  	}else setfSlaStandardForm("N");
  	
  	if(StringUtil.isNotEmpty(ordAss.getOrigineChiusura())){
  		setOrigineChiusuraForm(ordAss.getOrigineChiusura());
  	}
  	
  }

	
  /**
   * Updates the given order in place, in steps: verbale number and technicians, serial, deposit
   * release, then, only when relNewForm is set, withdrawal release, notes, prestazione, end date
   * and the common fields. A BusinessException or ParseException thrown partway leaves the earlier
   * steps already applied to the object.
   */
  public BasicPojo toPojoSetVerbale(Serializable pojo) throws BusinessException, ParseException  {
	  AtmOrdineAssistenza ordAss = (AtmOrdineAssistenza) pojo;
	  DateFormat df = new SimpleDateFormat(AppConfig.FORMATO_DATA_ORA_WEB);

	 Calendar.getInstance();

   	// setto numero verbale e tecnici
	try {
		// Any non-numeric text, such as "12a", and a null field both raise NumberFormatException,
		// which becomes a BusinessException with a user-facing message.
		ordAss.setNrVerbale(Long.parseLong(numVerbaleForm));
	} catch (NumberFormatException e) {
		throw new BusinessException("Numero verbale non valido.");
	}
   	ordAss.setCodTecnico(codTecnicoForm);
   	
   	ordAss.setCodTecnico2(codTecnico2Form);
       	
   	// An empty new serial is ignored. A non-empty one needs getMatricolaOld() to be non-null for
   	// the comparison.
   	if (!(StringUtil.isEmpty(matrAtmNewForm))) {
	   	if(ordAss.getMatricolaOld().equals(matrAtmNewForm)){
		   	//Vuol dire che non c'è stata sostituzione di matricola
	   	}else{
			// Set only when the serial differs from the old one. When it is equal, any
			// MatricolaNew already on the order is left as it is, not cleared.
			ordAss.setMatricolaNew(matrAtmNewForm);
	   	}
   	}

   	// The deposit release is optional. An unknown code fails before anything is set. A code equal
   	// to the order's old deposit release records nothing, and any other code, or an order without
   	// an old one, becomes RelVersNew.
   	if (!StringUtil.isEmpty(relVersNewForm)) {
	   
	   	AnReleaseDAO relDAO = new AnReleaseDAO();
	   	AnRelease rel;
	   	rel = relDAO.findById(relVersNewForm);
	   	if (rel == null) throw new BusinessException("Release di versamento inesistente.");
	   	
	   	if(ordAss.getAnReleaseByRelVersOld()!=null){
		   	if(ordAss.getAnReleaseByRelVersOld().getCodRelease().equals(rel.getCodRelease())){
		   		//Vuol dire che la release di versamento non è stata sostituita
		   	}else{
		   		//Vuol dire che la versamento è stata sostituita al precedente
				ordAss.setAnReleaseByRelVersNew(rel);
		   	}
	   	}else{
			ordAss.setAnReleaseByRelVersNew(rel);
	   	} 
	   	
   	}
   		
   	// The withdrawal release is mandatory. The else branch throws the same message as an unknown
   	// code, and every later step runs only inside this branch.
   	if (!StringUtil.isEmpty(relNewForm)) {
   		
	   	AnReleaseDAO relDAO = new AnReleaseDAO();
	   	AnRelease rel;
	   	rel = relDAO.findById(relNewForm);
	   	if (rel == null) throw new BusinessException("Release di prelievo inesistente.");
	   
	   	// Same comparison as for the deposit release: RelPrelNew is set only when there is no old
	   	// withdrawal release or its code differs.
	   	if(ordAss.getAnReleaseByRelPrelOld()!=null){
		   	if(ordAss.getAnReleaseByRelPrelOld().getCodRelease().equals(rel.getCodRelease())){
		   		//Vuol dire che la release di prelievo non è stata sostituita
		   	}else{
		   		//Vuol dire che la prelievo è stata sostituita al precedente
				ordAss.setAnReleaseByRelPrelNew(rel);
		   	}
	   	}else{
			ordAss.setAnReleaseByRelPrelNew(rel);
	   	}
   		   	
	   	// setto note
	   	ordAss.setNoteVerbale(noteVerbaleForm);
	    
	    // setto prestazione
	   	AnPrestazioneDAO prestDAO = new AnPrestazioneDAO();
	   	AnPrestazione prest;
	   	// codPrestazioneForm must name an existing prestazione; a missing one stops the update
	   	// with a BusinessException.
	   	prest = prestDAO.findById(codPrestazioneForm);
	   	if (prest == null) throw new BusinessException("Prestazione inesistente.");
	    ordAss.setAnPrestazione(prest);
	    	    
	    // Builds "date time:00", for example "09:07" becoming "... 09:07:00". The parse succeeds
	    // only if AppConfig.FORMATO_DATA_ORA_WEB matches that shape; otherwise ParseException
	    // propagates to the caller.
	    Date dataFine= df.parse(getDtFine()+" "+getDtOreMinsFineOrdClass()+":00");
    	ordAss.setDtFine(dataFine);
	    
	    new AtmOrdineAssistenzaBL();
	    AtmOrdineAssistenzaBL atmOrdAssBL = new AtmOrdineAssistenzaBL();
   	 	// Billing, completion code and SLA flag are passed to the business layer to set on the
   	 	// order. The closing origin is then copied as is, even when null.
   	 	atmOrdAssBL.SetCampiComuniConVerbale(ordAss, getFatturazione(),getCodiceEvasione(),getfSlaStandardForm());
   	 	ordAss.setOrigineChiusura(getOrigineChiusuraForm());
	    
	    // Returns the same object it received, now carrying the verbale data.
	    return (BasicPojo)pojo;
	   	
   	} else{
   		throw new BusinessException("Release di prelievo inesistente.");
   	} 	
  }
  
  /**
   * Metodo per validare la data di verbalizzazione ordine assistenza
   */
  public ActionErrors validate(ActionMapping mapping,HttpServletRequest request) {
	  ActionErrors errors = new ActionErrors();
	  // Checks run only for the evadiOrdine operation; every other operation gets an empty
	  // ActionErrors and passes.
	  if ("evadiOrdine".equals(AtmUtil.getOperazione(request))) {
		  DateFormat dfData = new SimpleDateFormat("dd/MM/yyyy");
		  DateFormat dfOreMins = new SimpleDateFormat("HH:mm");
		  String data=getDtFine();
		  String oreMins=getDtOreMinsFineOrdClass();
		  try{
			  // Only the shape is checked. A default SimpleDateFormat is lenient, so an
			  // out-of-range day rolls into the next month instead of failing.
			  Date dataFine= dfData.parse(data);
		  }catch(ParseException e){
			  // Errors are keyed by property name so the page can show each one beside its field.
			  // Both checks always run, so a bad date and a bad time are reported together.
			  errors.add("dtFine", new ActionMessage(
				"error.validate.DataVerbalizzazioneOrdAss"));
		  }
		  try{
			  Date oreMinsFine= dfOreMins.parse(oreMins);
		  }catch(ParseException e){
			  errors.add("dtOreMinsFineOrdClass", new ActionMessage(
					  "error.validate.OreMinsVerbalizzazioneOrdAss"));
		  }
	  }
    	return errors;
  }
}
