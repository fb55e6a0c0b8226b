package it.keyclient.atm.web.struts.forms;

import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.data.BasicPojo;
import it.softeam.weblibrary.web.struts.BasicSearchForm;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionMapping;

/**
 * Search form for the web service log. reset() sets no filter or sort defaults, so the fields and
 * ordering stay as the base class and the request leave them.
 */
public class ListAtmWwsLogForm extends BasicSearchForm implements
		IBasicForm {
	private String dataForm;
	private String risultatoForm;
	private String operazioneForm;
	private String contestoForm;
	/**
	 * @return the dataForm
	 */
	public String getDataForm() {
		return dataForm;
	}
	/**
	 * @param dataForm the dataForm to set
	 */
	public void setDataForm(String dataForm) {
		this.dataForm = dataForm;
	}
	/**
	 * @return the risultatoForm
	 */
	public String getRisultatoForm() {
		return risultatoForm;
	}
	/**
	 * @param risultatoForm the risultatoForm to set
	 */
	public void setRisultatoForm(String risultatoForm) {
		this.risultatoForm = risultatoForm;
	}
	/**
	 * @return the operazioneForm
	 */
	public String getOperazioneForm() {
		return operazioneForm;
	}
	/**
	 * @param operazioneForm the operazioneForm to set
	 */
	public void setOperazioneForm(String operazioneForm) {
		this.operazioneForm = operazioneForm;
	}
	/**
	 * @return the contestoForm
	 */
	public String getContestoForm() {
		return contestoForm;
	}
	/**
	 * @param contestoForm the contestoForm to set
	 */
	public void setContestoForm(String contestoForm) {
		this.contestoForm = contestoForm;
	}
	/* (non-Javadoc)
	 * @see it.softeam.weblibrary.web.struts.IBasicForm#toPojo(java.io.Serializable)
	 */
	public BasicPojo toPojo(Serializable instance) throws BusinessException {
		// Always returns null and ignores the argument.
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
	super.reset(mapping, request);
    if( isFormToBeResetted() )
    {
      // Clearing the flag is the only reset work. It is kept so the once-only reset behaviour
      // matches the other search forms.
      setFormToBeResetted( false );
    }
  }
}
