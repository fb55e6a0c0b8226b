/*
 * Search form for accessories, filtered by code, description and constructor code. toPojo copies
 * the three filters into an AtmTaAccessorio, creating one when none is passed, and returns it.
 * When the base flag asks for it, reset blanks the filters and sorts by accessory code ascending.
 * validate never reports errors, and fromPojo does nothing.
 */
package it.keyclient.atm.web.struts.forms;

import it.keyclient.atm.dataaccess.generated.AtmTaAccessorio;
import it.keyclient.atm.dataaccess.generated.MgCostruttore;
import it.softeam.weblibrary.data.BasicPojo;
import it.softeam.weblibrary.web.struts.BasicSearchForm;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;

public class ListAtmTaAccessorioForm extends BasicSearchForm implements
    IBasicForm
{
  private String codAccForm;
  private String descrAccForm;
  private String costrAccForm;

  /* (non-Javadoc)
   * @see it.softeam.weblibrary.web.struts.IBasicForm#toPojo(java.io.Serializable)
   */
  public BasicPojo toPojo( Serializable pojo )
  {
    // A null argument gets a new AtmTaAccessorio; any other argument must already be an
    // AtmTaAccessorio, or the casts below throw ClassCastException.
    if( pojo == null )
      pojo = new AtmTaAccessorio();

    ((AtmTaAccessorio)pojo).setAtmAccCodice( getCodAccForm() );
    ((AtmTaAccessorio)pojo).setAtmAccDescr( getDescrAccForm() );
    // A new MgCostruttore holding only the code is attached on each call, even when the code is
    // empty or null, replacing any constructor already on the passed entity.
    MgCostruttore mgCostruttore = new MgCostruttore();
    mgCostruttore.setCodCostruttore(getCostrAccForm());
    ((AtmTaAccessorio)pojo).setMgCostruttore(mgCostruttore);

    return (BasicPojo)pojo;
  }

  /* (non-Javadoc)
   * @see it.softeam.weblibrary.web.struts.IBasicForm#fromPojo(it.softeam.weblibrary.data.BasicPojo)
   */
  public void fromPojo( BasicPojo bpojo )
  {

  }

  /**
   * Returns an empty ActionErrors, so any combination of filters is accepted.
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
    // Defaults are applied only while the flag is set; clearing it keeps the user's filters on
    // later resets.
    if( isFormToBeResetted() )
    {
      setCodAccForm("");
      setDescrAccForm("");
      setCostrAccForm("");
      setOrderBy( "atmAccCodice" );
      setOrderDir( "asc" );
      setFormToBeResetted( false );
    }
  }

  public String getCodAccForm() {
	return codAccForm;
}

public void setCodAccForm(String codAccForm) {
	this.codAccForm = codAccForm;
}

public String getDescrAccForm() {
	return descrAccForm;
}

public void setDescrAccForm(String descrAccForm) {
	this.descrAccForm = descrAccForm;
}

public String getCostrAccForm() {
	return costrAccForm;
}

public void setCostrAccForm(String costrAccForm) {
	this.costrAccForm = costrAccForm;
}}
