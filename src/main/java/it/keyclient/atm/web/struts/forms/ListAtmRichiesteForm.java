package it.keyclient.atm.web.struts.forms;

import it.keyclient.atm.util.AtmUtil;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.data.BasicPojo;
import it.softeam.weblibrary.web.struts.BasicSearchForm;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionMapping;

/**
 * Search form for ATM requests. The operator's ABI is set as the default filter, and results sort
 * ascending by ABI.
 */
public class ListAtmRichiesteForm extends BasicSearchForm implements
IBasicForm {


	private String codAbiForm;
	private String ragioneSocialeForm;
	private String codAtmForm;
	private String insegnaForm;
	private String tipoRichForm;
	private String codStatoForm;
	private String numRichiestaForm;
	private String compServForm;
	private String codApertaChiusaForm;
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
	/**
	 * @return the insegnaForm
	 */
	public String getInsegnaForm() {
		return insegnaForm;
	}
	/**
	 * @param insegnaForm the insegnaForm to set
	 */
	public void setInsegnaForm(String insegnaForm) {
		this.insegnaForm = insegnaForm;
	}
	/**
	 * @return the tipoRichForm
	 */
	public String getTipoRichForm() {
		return tipoRichForm;
	}
	/**
	 * @param tipoRichForm the tipoRichForm to set
	 */
	public void setTipoRichForm(String tipoRichForm) {
		this.tipoRichForm = tipoRichForm;
	}
	/**
	 * @return the codStatoForm
	 */
	public String getCodStatoForm() {
		return codStatoForm;
	}
	/**
	 * @param codStatoForm the codStatoForm to set
	 */
	public void setCodStatoForm(String codStatoForm) {
		this.codStatoForm = codStatoForm;
	}
	/**
	 * @return the numRichiestaForm
	 */
	public String getNumRichiestaForm() {
		return numRichiestaForm;
	}
	/**
	 * @param numRichiestaForm the numRichiestaForm to set
	 */
	public void setNumRichiestaForm(String numRichiestaForm) {
		this.numRichiestaForm = numRichiestaForm;
	}
	/**
	 * @return the compServForm
	 */
	public String getCompServForm() {
		return compServForm;
	}
	/**
	 * @param compServForm the compServForm to set
	 */
	public void setCompServForm(String compServForm) {
		this.compServForm = compServForm;
	}

	/* (non-Javadoc)
	 * @see it.softeam.weblibrary.web.struts.IBasicForm#toPojo(java.io.Serializable)
	 */
	public BasicPojo toPojo(Serializable instance) throws BusinessException {
		return null;
	}

	/* (non-Javadoc)
	 * @see it.softeam.weblibrary.web.struts.IBasicForm#fromPojo(it.softeam.weblibrary.data.BasicPojo)
	 */
	public void fromPojo(BasicPojo pojo) {

	}

	@Override
  public void reset( ActionMapping mapping, HttpServletRequest request )
  {
	// The base reset runs first, so the defaults below are applied after the base class's own
	// reset.
	super.reset(mapping, request);
    // The defaults are applied only once, while the flag is set. Clearing it keeps user-chosen
    // filters and sort on later requests.
    if( isFormToBeResetted() )
    {
    	
    	setCodAbiForm(AtmUtil.getAbiOperatore(request));
    	setRagioneSocialeForm(AtmUtil.getRagSocOperatore(request));
    	// The sort key is passed on as a dotted path string. It has to keep matching the property
    	// names used for ordering, or the default sort will fail.
    	setOrderBy("id.atmRicAbi");
    	setOrderDir("asc");
      setFormToBeResetted( false );
    }
  }
	/**
	 * The open/closed filter is not touched in reset(), so its value is not changed by this
	 * method.
	 */
	public String getCodApertaChiusaForm() {
		return codApertaChiusaForm;
	}
	public void setCodApertaChiusaForm(String codApertaChiusaForm) {
		this.codApertaChiusaForm = codApertaChiusaForm;
	}

}
