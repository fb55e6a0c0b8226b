package it.keyclient.atm.web.struts.forms;

import it.keyclient.atm.dataaccess.generated.AtmListinoFornitoriAcc;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.data.BasicPojo;
import it.softeam.weblibrary.util.StringUtil;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;
import java.util.Calendar;

import org.apache.struts.action.ActionForm;

	/**
	 * Form for an accessory price-list entry of a supplier. Only price, service level and
	 * modification date are written back by toPojo.
	 */
	public class EditAtmListinoFornitoriAccForm extends ActionForm implements IBasicForm{

	private static final long serialVersionUID = 1L;

	/** @member id*/  
			private String id;
		
	/** @member codTipoLavoro
			@br codTipoLavoro*/  
			private String codTipoLavoroForm;
			
	/** @member codFornitoreForm  
			@br codFornitoreForm */  
			private String codFornitoreForm;
			
	/** @member codSoluzioneForm  
			@br codSoluzioneForm 		@see java.lang.String */  	
			private String codSoluzioneForm;
			
	/** @member codAccForm
				@br codice dell'accessorio   */    	
			private String codAccForm;
			
	   /**** @member descrizione */  	
			private String descrAccForm;
			
	   /** @member prezzo  */  	
			private String atmListinoPrezzoForm;
			
	   /** @member livello di servizio  */  	
			private String atmListinoLivServizioForm;
		
	   /** @member fCanone  */  	
			private String atmListinoFCanoneForm;
	
		
	   /**** @codProvincia */  	
			private String codProvinciaForm;					
		
	public EditAtmListinoFornitoriAccForm()
	{
		
	}
	
	


	/**
	 * @return the id
	 */
	public String getId() {
		return id;
	}




	/**
	 * @param id the id to set
	 */
	public void setId(String id) {
		this.id = id;
	}




	/**
	 * @return the codTipoLavoroForm
	 */
	public String getCodTipoLavoroForm() {
		return codTipoLavoroForm;
	}




	/**
	 * @param codTipoLavoroForm the codTipoLavoroForm to set
	 */
	public void setCodTipoLavoroForm(String codTipoLavoroForm) {
		this.codTipoLavoroForm = codTipoLavoroForm;
	}




	/**
	 * @return the codFornitoreForm
	 */
	public String getCodFornitoreForm() {
		return codFornitoreForm;
	}




	/**
	 * @param codFornitoreForm the codFornitoreForm to set
	 */
	public void setCodFornitoreForm(String codFornitoreForm) {
		this.codFornitoreForm = codFornitoreForm;
	}




	/**
	 * @return the codSoluzioneForm
	 */
	public String getCodSoluzioneForm() {
		return codSoluzioneForm;
	}




	/**
	 * @param codSoluzioneForm the codSoluzioneForm to set
	 */
	public void setCodSoluzioneForm(String codSoluzioneForm) {
		this.codSoluzioneForm = codSoluzioneForm;
	}




	/**
	 * @return the codAccForm
	 */
	public String getCodAccForm() {
		return codAccForm;
	}




	/**
	 * @param codAccForm the codAccForm to set
	 */
	public void setCodAccForm(String codAccForm) {
		this.codAccForm = codAccForm;
	}




	/**
	 * @return the descrAccForm
	 */
	public String getDescrAccForm() {
		return descrAccForm;
	}




	/**
	 * @param descrAccForm the descrAccForm to set
	 */
	public void setDescrAccForm(String descrAccForm) {
		this.descrAccForm = descrAccForm;
	}




	/**
	 * @return the atmListinoPrezzoForm
	 */
	public String getAtmListinoPrezzoForm() {
		return atmListinoPrezzoForm;
	}




	/**
	 * @param atmListinoPrezzoForm the atmListinoPrezzoForm to set
	 */
	public void setAtmListinoPrezzoForm(String atmListinoPrezzoForm) {
		this.atmListinoPrezzoForm = atmListinoPrezzoForm;
	}




	/**
	 * @return the atmListinoLivServizioForm
	 */
	public String getAtmListinoLivServizioForm() {
		return atmListinoLivServizioForm;
	}




	/**
	 * @param atmListinoLivServizioForm the atmListinoLivServizioForm to set
	 */
	public void setAtmListinoLivServizioForm(String atmListinoLivServizioForm) {
		this.atmListinoLivServizioForm = atmListinoLivServizioForm;
	}




	/**
	 * @return the atmListinoFCanoneForm
	 */
	public String getAtmListinoFCanoneForm() {
		return atmListinoFCanoneForm;
	}




	/**
	 * @param atmListinoFCanoneForm the atmListinoFCanoneForm to set
	 */
	public void setAtmListinoFCanoneForm(String atmListinoFCanoneForm) {
		this.atmListinoFCanoneForm = atmListinoFCanoneForm;
	}




	/**
	 * @return the codProvinciaForm
	 */
	public String getCodProvinciaForm() {
		return codProvinciaForm;
	}




	/**
	 * @param codProvinciaForm the codProvinciaForm to set
	 */
	public void setCodProvinciaForm(String codProvinciaForm) {
		this.codProvinciaForm = codProvinciaForm;
	}




	/* (non-Javadoc)
	 * @see it.softeam.weblibrary.web.struts.IBasicForm#toPojo(java.io.Serializable)
	 */
	@Override
	public BasicPojo toPojo(Serializable instance) throws BusinessException {
		
		// The instance must be an existing entry. A null instance is not replaced by a new one, so
		// the first setter call throws NullPointerException.
		AtmListinoFornitoriAcc listForn = (AtmListinoFornitoriAcc)instance;
		
		 // Converts Italian-style input to BigDecimal syntax. For example, "1.234,56" becomes
		 // "1234,56" after dropping the dots, then "1234.56". An empty string or null makes the
		 // BigDecimal constructor throw, so the price is required.
		 String prezzoListino = getAtmListinoPrezzoForm();
		   if(StringUtil.isNotEmpty(prezzoListino)) {
			   prezzoListino = prezzoListino.replace(".", "");
			   prezzoListino = prezzoListino.replace(",", ".");
		   }
		   java.math.BigDecimal prezzoList = new java.math.BigDecimal(prezzoListino );
		   listForn.setAtmListinoaccPrezzo(prezzoList);
		   
		   // Same conversion as the price. The service level is also required, since empty or null
		   // input throws.
		   String livServizio = getAtmListinoLivServizioForm();
		   if(StringUtil.isNotEmpty(livServizio)) {
			   livServizio = livServizio.replace(".", "");
			   livServizio = livServizio.replace(",", ".");
		   }
		   java.math.BigDecimal livServ = new java.math.BigDecimal(livServizio );
		   listForn.setAtmListinoaccLivServizio(livServ);
		   
		   // The modification date is set to now on every save.
		   Calendar calendar = Calendar.getInstance();
	       java.util.Date dataMod = calendar.getTime();
		   listForn.setAtmListinoaccDtMod(dataMod);
		   
		
		return listForn;
	}

	/**
	 * The entry must have an accessory and a supplier, or this throws. Missing optional values are
	 * shown as "" where handled below.
	 */
	@Override
	public void fromPojo(BasicPojo pojo) {
		AtmListinoFornitoriAcc listForn= (AtmListinoFornitoriAcc)pojo;
		
		this.setCodAccForm(listForn.getAtmTaAccessorio().getAtmAccCodice());
		this.setDescrAccForm(listForn.getAtmTaAccessorio().getAtmAccDescr());
		this.setCodFornitoreForm(listForn.getAnFornitore().getCodFornitore());

		if(listForn.getTaTipoLavoro()!=null)
		this.setCodTipoLavoroForm(listForn.getTaTipoLavoro().getCodTipolavoro());
		else this.setCodTipoLavoroForm("");
		
		// Shows the decimal point as a comma, e.g. 1234.56 becomes "1234,56". No thousands dots
		// are added, so toPojo parses it back unchanged.
		if(listForn.getAtmListinoaccPrezzo()!=null) {
			String prezzo = listForn.getAtmListinoaccPrezzo().toString();
			prezzo = prezzo.replace(".",",");
			this.setAtmListinoPrezzoForm(prezzo);
		}	   
		
		if(listForn.getAtmListinoaccLivServizio()!=null) {   
			String livServizio = listForn.getAtmListinoaccLivServizio().toString();
			livServizio = livServizio.replace(".", ",");
			this.setAtmListinoLivServizioForm(livServizio);
		}		
		
    	// Only "S" maps to "true". Any other value, empty or null, maps to "".
    	if(StringUtil.isNotEmpty(listForn.getAtmListinoaccFCanone())) {
    		if (listForn.getAtmListinoaccFCanone().equals("S"))
    			this.setAtmListinoFCanoneForm("true");
    		else 
    			this.setAtmListinoFCanoneForm("");
    	}else
    		this.setAtmListinoFCanoneForm("");
		
    	// With no province, the form keeps its previous province code.
    	if(listForn.getAnProvincia()!= null)
    		this.setCodProvinciaForm(listForn.getAnProvincia().getCodProvincia());
		
		
		
	}
}
