/*
 * Search form for connection-module records, filtered by code, description and a third field
 * copied to setAtmcFIp. toPojo writes these three values into an AtmTaModColleg, creating one when
 * the argument is null, and returns that same object. reset only sets the default sort, code
 * ascending, while the base flag is set, and validate always passes. fromPojo is empty, so nothing
 * is read back from an entity.
 */
package it.keyclient.atm.web.struts.forms;

import it.keyclient.atm.dataaccess.generated.AtmTaModColleg;
import it.softeam.weblibrary.data.BasicPojo;
import it.softeam.weblibrary.web.struts.BasicSearchForm;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;

public class ListAtmTaModCollegForm extends BasicSearchForm implements
    IBasicForm
{
  /**
   * A fixed serialVersionUID keeps serialized instances readable after compatible class changes.
   */
  private static final long serialVersionUID = 1L;
  private String atmcCodiceForm;
  private String atmcDescrForm;
  private String atmcFIpForm;

  /**
   * @return the atmcCodiceForm
   */
  public String getAtmcCodiceForm()
  {
    return atmcCodiceForm;
  }

  /**
   * @param atmcCodiceForm the atmcCodiceForm to set
   */
  public void setAtmcCodiceForm(String atmcCodiceForm)
  {
    this.atmcCodiceForm = atmcCodiceForm;
  }

  /**
   * @return the atmcDescrForm
   */
  public String getAtmcDescrForm()
  {
    return atmcDescrForm;
  }

  /**
   * @param atmcDescrForm the atmcDescrForm to set
   */
  public void setAtmcDescrForm(String atmcDescrForm)
  {
    this.atmcDescrForm = atmcDescrForm;
  }

  /**
   * @return the atmcFIpForm
   */
  public String getAtmcFIpForm()
  {
    return atmcFIpForm;
  }

  /**
   * @param atmcFIpForm the atmcFIpForm to set
   */
  public void setAtmcFIpForm(String atmcFIpForm)
  {
    this.atmcFIpForm = atmcFIpForm;
  }

  /* (non-Javadoc)
   * @see it.softeam.weblibrary.web.struts.IBasicForm#toPojo(java.io.Serializable)
   */
  public BasicPojo toPojo( Serializable pojo )
  {
    // A null argument gets a fresh AtmTaModColleg; a non-null one must be of that type or the
    // casts below throw ClassCastException.
    if( pojo == null )
      pojo = new AtmTaModColleg();

    ((AtmTaModColleg)pojo).setAtmcCodice( getAtmcCodiceForm() );
    ((AtmTaModColleg)pojo).setAtmcDescr( getAtmcDescrForm() );
    ((AtmTaModColleg)pojo).setAtmcFIp(getAtmcFIpForm());

    // The same object is returned with only the three fields overwritten; its other properties
    // keep their values.
    return (BasicPojo)pojo;
  }

  /* (non-Javadoc)
   * @see it.softeam.weblibrary.web.struts.IBasicForm#fromPojo(it.softeam.weblibrary.data.BasicPojo)
   */
  public void fromPojo( BasicPojo bpojo )
  {


  }

  /**
   * No rule is checked, so the returned ActionErrors is always empty.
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
    // Unlike the sort fields, the three filters are not cleared here, so they keep whatever values
    // they already had.
    if( isFormToBeResetted() )
    {
      setOrderBy( "atmcCodice" );
      setOrderDir( "asc" );
      setFormToBeResetted( false );
    }
  }
}
