/*
 * Search form for configuration entries, filtered by parameter name and value. toPojo copies the
 * two filters into a Configurazione, creating one when none is passed. When the base flag asks for
 * it, reset blanks both filters and sorts by parameter ascending. validate never reports errors,
 * and fromPojo does nothing.
 */
package it.keyclient.atm.web.struts.forms;

import it.keyclient.atm.dataaccess.generated.Configurazione;
import it.softeam.weblibrary.data.BasicPojo;
import it.softeam.weblibrary.web.struts.BasicSearchForm;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;

public class ListConfigurazioneForm extends BasicSearchForm implements
    IBasicForm
{
private String parametroForm;
private String valoreForm;
  /**
	 * @return the parametroForm
	 */
	public String getParametroForm() {
		return parametroForm;
	}

	/**
	 * @param parametroForm the parametroForm to set
	 */
	public void setParametroForm(String parametroForm) {
		this.parametroForm = parametroForm;
	}

	/**
	 * @return the valoreForm
	 */
	public String getValoreForm() {
		return valoreForm;
	}

	/**
	 * @param valoreForm the valoreForm to set
	 */
	public void setValoreForm(String valoreForm) {
		this.valoreForm = valoreForm;
	}

/* (non-Javadoc)
   * @see it.softeam.weblibrary.web.struts.IBasicForm#toPojo(java.io.Serializable)
   */
  public BasicPojo toPojo( Serializable pojo )
  {
    // Null gets a new Configurazione; any other argument must be a Configurazione, or the casts
    // throw ClassCastException.
    if( pojo == null )
      pojo = new Configurazione();

    ((Configurazione)pojo).setParametro( getParametroForm() );
    ((Configurazione)pojo).setValore( getValoreForm() );

    // The argument object itself is returned, with only parametro and valore overwritten.
    return (BasicPojo)pojo;
  }

  /* (non-Javadoc)
   * @see it.softeam.weblibrary.web.struts.IBasicForm#fromPojo(it.softeam.weblibrary.data.BasicPojo)
   */
  public void fromPojo( BasicPojo bpojo )
  {


  }

  /**
   * Always returns an empty ActionErrors, so any input passes.
   */
  public ActionErrors validate( ActionMapping mapping, HttpServletRequest request )
  {
    ActionErrors errors = new ActionErrors();
    return errors;
  }

  @Override
  public void reset( ActionMapping mapping, HttpServletRequest request )
  {
    super.reset(mapping, request);
    if( isFormToBeResetted() )
    {
      // Both filters start empty, so a fresh search applies no parameter or value restriction from
      // this form.
      setParametroForm( "" );
      setValoreForm( "" );

      setOrderBy( "parametro" );
      setOrderDir( "asc" );
      // Clearing the flag stops later resets from wiping the filters and sort the user has chosen.
      setFormToBeResetted( false );
    }
  }
}
