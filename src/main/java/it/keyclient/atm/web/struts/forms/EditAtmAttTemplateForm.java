package it.keyclient.atm.web.struts.forms;

import it.keyclient.atm.dataaccess.custom.TaTipoLavoroDAOCustom;
import it.keyclient.atm.dataaccess.generated.AtmAnProponente;
import it.keyclient.atm.dataaccess.generated.AtmAnProponenteDAO;
import it.keyclient.atm.dataaccess.generated.AtmAttTemplate;
import it.keyclient.atm.dataaccess.generated.TaTipoLavoro;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.data.BasicPojo;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;

import org.apache.struts.action.ActionForm;

/**
 * Form for an activity template. toPojo writes back only the name, the proponent and the work
 * type. The other fields are for display or are carried between requests.
 */
public class EditAtmAttTemplateForm extends ActionForm implements IBasicForm 
{
	
	private static final long serialVersionUID = 1L;

	/**
	 * @member nomeForm
	 * @br Inserisce il nome del template
	 */
	private String nomeForm;
		
	/**
	 * @member tipoRichiestaForm
	 * @br Inserisce il tipo richiesta del template
	 */
	private String tipoRichiestaForm;
	
	/**
	 * @member tipoAttivitaForm
	 * @br Inserisce il tipo attivita' del template
	 */
	private String tipoAttivitaForm;
	
	/**
	 * @member codAbiForm
	 * @br Inserisce il codice ABI del proponente
	 */
	private String codAbiForm;
	
	/**
	 * @member ragioneSocialeForm
	 * @br Inserisce la ragione sociale del proponente
	 */
	private String ragioneSocialeForm;
	
	/**
	 * @member richiestaAccAtmForm
	 * @br Inserisce il target ATM del tipo di lavoro del template
	 */
	private String richiestaAccAtmForm;
	
	/**
	 * @member listaAttivitaString
	 * @br Inserisce la lista delle attivita' del template
	 */
	private String listaAttivitaString;
	
	/**
	 * @member idTemplate
	 * @br Inserisce l'id del template
	 */
	private String idTemplate;
	
	/**
	 * @member fornitoreForm
	 * @br Inserisce il fornitore
	 */
	private String fornitoreForm;
	
	
	/**
	 * @member op
	 * @br inserisce l'operazione da fare sulle liste 
	 */
	private String op;
	
	public EditAtmAttTemplateForm()
	{
		
	}
	
	/**
	 * A null instance creates a new template. Otherwise the given template is updated in place and
	 * returned.
	 */
	@Override
	public BasicPojo toPojo(Serializable instance) throws BusinessException {
		try{
			AtmAttTemplate pojo = null;
			if (instance==null)
			pojo = new AtmAttTemplate();
			else
			pojo = (AtmAttTemplate)instance;
			
			TaTipoLavoroDAOCustom lavDao = new TaTipoLavoroDAOCustom();
			AtmAnProponenteDAO propDao = new AtmAnProponenteDAO();
			pojo.setNome(this.nomeForm);
	
			// The ABI code is used as the proponent key. Whatever findById returns is set on the
			// template as is.
			AtmAnProponente propo = propDao.findById(this.codAbiForm);
			pojo.setAtmAnProponente(propo);
			
			// The work type is looked up by tipoRichiestaForm, which fromPojo fills from the
			// template's work type code.
			TaTipoLavoro richiesta =lavDao.findById(this.tipoRichiestaForm);
			pojo.setTaTipoLavoro(richiesta);
					
			
			return pojo;
		}catch(Exception e)
		{
			// Every failure becomes this generic BusinessException without the original cause.
			// That includes a wrong instance type and any DAO error.
			throw new BusinessException("Impossibile salvare il template");
		}
	}


	/**
	 * Overwrites all five fields, nulls included. The template must have a proponent and a work
	 * type, or this throws. ragioneSocialeForm and richiestaAccAtmForm are read only here and
	 * never written back by toPojo.
	 */
	@Override
	public void fromPojo(BasicPojo pojo) 
	{
		AtmAttTemplate record= (AtmAttTemplate)pojo;
		
		this.nomeForm=record.getNome();
		this.codAbiForm=record.getAtmAnProponente().getCodProponente();
		this.ragioneSocialeForm=record.getAtmAnProponente().getDescr();
		this.tipoRichiestaForm=record.getTaTipoLavoro().getCodTipolavoro();
		this.richiestaAccAtmForm=record.getTaTipoLavoro().getAtmTarget();
		
	}


	/**
	 * @return the nomeForm
	 */
	public String getNomeForm() {
		return nomeForm;
	}


	/**
	 * @param nome the nomeForm to set
	 */
	public void setNomeForm(String nome) {
		this.nomeForm = nome;
	}


	/**
	 * @return the tipoRichiestaForm
	 */
	public String getTipoRichiestaForm() {
		return tipoRichiestaForm;
	}


	/**
	 * @param tipoRichiestaForm the tipoRichiestaForm to set
	 */
	public void setTipoRichiestaForm(String tipoRichiestaForm) {
		this.tipoRichiestaForm = tipoRichiestaForm;
	}


	/**
	 * @return the tipoAttivitaForm
	 */
	public String getTipoAttivitaForm() {
		return tipoAttivitaForm;
	}


	/**
	 * @param tipoAttivitaForm the tipoAttivitaForm to set
	 */
	public void setTipoAttivitaForm(String tipoAttivitaForm) {
		this.tipoAttivitaForm = tipoAttivitaForm;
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
	 * @return the ragioneSocialeForm
	 */
	public String getRagioneSocialeForm() {
		return ragioneSocialeForm;
	}


	/**
	 * @param ragioneSocialeForm the ragioneSocialeForm to set
	 */
	public void setRagioneSocialeForm(String ragioneSocialeForm) {
		this.ragioneSocialeForm = ragioneSocialeForm;
	}


	/**
	 * @return the richiestaAccAtmForm
	 */
	public String getRichiestaAccAtmForm() {
		return richiestaAccAtmForm;
	}


	/**
	 * @param richiestaAccAtmForm the richiestaAccAtmForm to set
	 */
	public void setRichiestaAccAtmForm(String richiestaAccAtmForm) {
		this.richiestaAccAtmForm = richiestaAccAtmForm;
	}


	/**
	 * @return the listaAttivitaString
	 */
	public String getListaAttivitaString() {
		return listaAttivitaString;
	}


	/**
	 * @param listaAttivitaString the listaAttivitaString to set
	 */
	public void setListaAttivitaString(String listaAttivitaString) {
		this.listaAttivitaString = listaAttivitaString;
	}
	public String getOp() {
		return op;
	}
	public void setOp(String op) {
		this.op = op;
	}

	public String getIdTemplate() {
		return idTemplate;
	}

	public void setIdTemplate(String idTemplate) {
		this.idTemplate = idTemplate;
	}

	public String getFornitoreForm() {
		return fornitoreForm;
	}

	public void setFornitoreForm(String fornitore) {
		this.fornitoreForm = fornitore;
	}

	
	
	
}
