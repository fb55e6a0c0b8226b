package it.keyclient.atm.web.struts.forms;

import it.keyclient.atm.dataaccess.generated.AnCausbloc;
import it.keyclient.atm.dataaccess.generated.AnCausblocDAO;
import it.keyclient.atm.dataaccess.generated.AtmAttivita;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.data.BasicPojo;
import it.softeam.weblibrary.util.StringUtil;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.apache.struts.action.ActionForm;

/**
 * 
 * Form che gestisce le causali di blocco dell'attivita'
 * 
 *
 */
public class EditAtmAttBloccoForm extends ActionForm implements IBasicForm{

	private static final long serialVersionUID = 1L;
	/** @member atmAttCodTipolavoro  
		@br codice del tipo di lavoro 
	@see java.lang.String
	*/
	private String atmAttCodTipolavoro=null;
	/** @member atmAttAbi  
		@br codice dell'abi 
	@see java.lang.String
	*/	
	private String atmAttAbi=null;
	/** @member atmAttCodAtm  
		@br codice dell'atm
	@see java.lang.String
	*/		
	private String atmAttCodAtm=null;
	/** @member atmAttRicNumero  
		@br numero della richiesta associata all'attivita'
	@see java.lang.String
	*/	
	private String atmAttRicNumero=null;
	/** @member atmAttNumero  
		@br numero dell'attivita'
	@see java.lang.String
	*/		
	private String atmAttNumero=null;		
	/** @member atmAttFStato  
		@br stato dell'attivita'
	@see java.lang.String
	*/	
	private String atmAttFStato=null;	
	
	/** 
	 * @member atmAttCodBlocco  
	 *@br codice della causale di blocco dell'attivita'
	 *@see java.lang.String
	 */	
	private String atmAttCodBlocco=null;	
	
	/** 
	 * @member atmAttDtBlocco  
	 * @br data di inserimento del blocco
	 * @see java.lang.String
	 */		
	private String atmAttDtBlocco=null;			

	/**
	 * @member atmAttDt
	 * @br data di inserimento dell'attivita'
	 * @see java.lang.String
	 */
	private String atmAttDt = null;	
	
	/**
	 * @member noteBloccoForm
	 * @br note inserite dall'utente per il blocco dell'attivita'
	 * @see java.lang.String
	 */
	private String noteBloccoForm = null;	
	
	/**
	 * @return the atmAttCodTipolavoro
	 */
	public String getAtmAttCodTipolavoro() {
		return atmAttCodTipolavoro;
	}
	/**
	 * @param atmAttCodTipolavoro the atmAttCodTipolavoro to set
	 */
	public void setAtmAttCodTipolavoro(String atmAttCodTipolavoro) {
		this.atmAttCodTipolavoro = atmAttCodTipolavoro;
	}
	/**
	 * @return the atmAttAbi
	 */
	public String getAtmAttAbi() {
		return atmAttAbi;
	}
	/**
	 * @param atmAttAbi the atmAttAbi to set
	 */
	public void setAtmAttAbi(String atmAttAbi) {
		this.atmAttAbi = atmAttAbi;
	}
	
	/**
	 * @return the atmAttCodAtm
	 */
	public String getAtmAttCodAtm() {
		return atmAttCodAtm;
	}
	/**
	 * @param atmAttCodAtm the atmAttCodAtm to set
	 */
	public void setAtmAttCodAtm(String atmAttCodAtm) {
		this.atmAttCodAtm = atmAttCodAtm;
	}

	
	/**
	 * @return the atmAttRicNumero
	 */
	public String getAtmAttRicNumero() {
		return atmAttRicNumero;
	}
	/**
	 * @param atmAttRicNumero the atmAttRicNumero to set
	 */
	public void setAtmAttRicNumero(String atmAttRicNumero) {
		this.atmAttRicNumero = atmAttRicNumero;
	}
	/**
	 * @return the atmAttNumero
	 */
	public String getAtmAttNumero() {
		return atmAttNumero;
	}
	/**
	 * @param atmAttNumero the atmAttNumero to set
	 */
	public void setAtmAttNumero(String atmAttNumero) {
		this.atmAttNumero = atmAttNumero;
	}
	/**
	 * @return the atmAttFStato
	 */
	public String getAtmAttFStato() {
		return atmAttFStato;
	}
	/**
	 * @param atmAttFStato the atmAttFStato to set
	 */
	public void setAtmAttFStato(String atmAttFStato) {
		this.atmAttFStato = atmAttFStato;
	}
	/**
	 * @return the atmAttCodBlocco
	 */
	public String getAtmAttCodBlocco() {
		return atmAttCodBlocco;
	}
	/**
	 * @param atmAttCodBlocco the atmAttCodBlocco to set
	 */
	public void setAtmAttCodBlocco(String atmAttCodBlocco) {
		this.atmAttCodBlocco = atmAttCodBlocco;
	}
	/**
	 * @return the atmAttDtBlocco
	 */
	public String getAtmAttDtBlocco() {
		return atmAttDtBlocco;
	}
	/**
	 * @param atmAttDtBlocco the atmAttDtBlocco to set
	 */
	public void setAtmAttDtBlocco(String atmAttDtBlocco) {
		this.atmAttDtBlocco = atmAttDtBlocco;
	}
	
	public String getNoteBloccoForm() {
		return noteBloccoForm;
	}
	public void setNoteBloccoForm(String noteBloccoForm) {
		this.noteBloccoForm = noteBloccoForm;
	}	
		/**
	 * @return the atmAttDt
	 */
	public String getAtmAttDt() {
		return atmAttDt;
	}
	/**
	 * @param atmAttDt the atmAttDt to set
	 */
	public void setAtmAttDt(String atmAttDt) {
		this.atmAttDt = atmAttDt;
	}		
	/**
	 * Writes onto the AtmAttivita passed in and always returns null, so callers must keep using
	 * their own instance. The instance must be a non-null AtmAttivita, or the casts fail.
	 */
	@Override
	/**
	 *@br Il metodo che partendo dal form ne costruisce l'oggetto pojo corrispondente
	 */
	public BasicPojo toPojo(Serializable instance) throws BusinessException {
		
		// An empty code is rejected before parsing. A non-numeric code makes Long.parseLong throw
		// NumberFormatException rather than BusinessException.
		String codBlocco = getAtmAttCodBlocco();
		if (StringUtil.isEmpty(codBlocco))
			throw new BusinessException("Causale di blocco inesistente.");
		
		AnCausblocDAO blocDAO = new AnCausblocDAO();
		// The form value is used as the key for findById. fromPojo fills it from the causal's
		// getCodBlocco, so that code must also be the lookup key for the round trip to hold.
		AnCausbloc causale  = blocDAO.findById(Long.parseLong(codBlocco));
		if (causale ==null)
			throw new BusinessException("Causale di blocco inesistente.");
		// A causal with code 0 clears the block date. Any other code sets it to now only when no
		// date is present yet, so saving again keeps the first block date.
		if (causale.getCodBlocco() != 0) {
			if (((AtmAttivita) instance).getAtmAttDtBlocco()==null)
				((AtmAttivita) instance).setAtmAttDtBlocco( Calendar.getInstance().getTime());
		}
		else {	
			((AtmAttivita) instance).setAtmAttDtBlocco(null);
		}
		((AtmAttivita) instance).setAnCausbloc(causale);
		// A causal flagged "S" on getFRecesso forces the activity state to "4" and clears the
		// appointment date. Other causals leave both untouched.
		if (causale.getFRecesso().equals("S")) {
			((AtmAttivita) instance).setAtmAttStato("4");
			((AtmAttivita) instance).setAtmAttDataAppuntamento(null);
		}
		// Empty notes leave whatever temporary note is already on the activity.
		if (StringUtil.isNotEmpty(getNoteBloccoForm()))
			((AtmAttivita) instance).setNoteBloccoTemp(getNoteBloccoForm());
		return null;
	}
	/**
	 * Copies only present, non-empty values, so fields not found on the activity keep what the
	 * form held before. The activity must have a work type and a request with an id, or this
	 * throws.
	 */
	@Override
	public void fromPojo(BasicPojo pojo) {
		AtmAttivita att=(AtmAttivita)pojo;
		// Built per call because SimpleDateFormat keeps state while formatting. Dates are shown as
		// day/month/year and the time of day is dropped.
		DateFormat dfSoloData = new SimpleDateFormat("dd/MM/yyyy");
		if (StringUtil.isNotEmpty(att.getTaTipoLavoro().getCodTipolavoro()))
			this.setAtmAttCodTipolavoro(att.getTaTipoLavoro().getCodTipolavoro());		
		if(StringUtil.isNotEmpty(att.getAtmRichieste().getId().getAtmRicAbi()))
			this.setAtmAttAbi(att.getAtmRichieste().getId().getAtmRicAbi());
		
		if(StringUtil.isNotEmpty(att.getAtmRichieste().getId().getAtmRicCodAtm()))
			this.setAtmAttCodAtm(att.getAtmRichieste().getId().getAtmRicCodAtm());			
		
		if(att.getAtmRichieste().getId().getAtmRicNumero() != null)
			this.setAtmAttRicNumero(att.getAtmRichieste().getId().getAtmRicNumero().toString());	
		
		if(att.getAtmAttId() != null)
			this.setAtmAttNumero(att.getAtmAttId().toString());
		
		if(att.getAtmAttDtIns()!=null)
			this.setAtmAttDt(dfSoloData.format(att.getAtmAttDtIns()));

		if(StringUtil.isNotEmpty(att.getAtmAttStato()))
			this.setAtmAttFStato(att.getAtmAttStato());	
		
		// Writes the causal's code, which toPojo later parses and looks up by id.
		if(att.getAnCausbloc()!=null)
	   		this.setAtmAttCodBlocco(att.getAnCausbloc().getCodBlocco().toString());
		
		if(att.getAtmAttDtBlocco()!=null)
	   		this.setAtmAttDtBlocco(dfSoloData.format(att.getAtmAttDtBlocco()));			


	}		
	

}
