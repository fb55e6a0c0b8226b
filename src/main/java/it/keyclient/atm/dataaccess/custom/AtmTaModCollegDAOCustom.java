package it.keyclient.atm.dataaccess.custom;

import it.keyclient.atm.dataaccess.generated.AtmTaModColleg;
import it.keyclient.atm.dataaccess.generated.AtmTaModCollegDAO;
import it.keyclient.atm.web.struts.forms.ListAtmTaModCollegForm;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.HQLBuilder;
import it.softeam.weblibrary.data.Pagination;
import it.softeam.weblibrary.web.html.DropDownListOptions;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;

import org.hibernate.Query;

/**
 * Business object class for persistent objects <br/>
 */
public class AtmTaModCollegDAOCustom extends AtmTaModCollegDAO
{

	
	/**
     * Restituisce un oggetto DropDownListOptions per populare una dropdown list della
     * jsp
     * 
     * @return DropDownListOptions
     */
	public DropDownListOptions getDropDownListOptionsDefault()
	{
		DropDownListOptions options = new DropDownListOptions(
				new AtmTaModColleg(), "getAtmcDescr", "getAtmcCodice");
		
		options.setOpzioneQualsiasiValue("");
		options.setOpzioneQualsiasiLabel("Qualsiasi");
		return options;
	}	

	
	
/**
     * Restituisce un oggetto DropDownListOptions per populare una dropdown list della
     * jsp
     * 
     * @return DropDownListOptions
     */
	public DropDownListOptions getDropDownListNoOptions()
	{
		DropDownListOptions options = new DropDownListOptions(
				new AtmTaModColleg(), "getAtmcDescr", "getAtmcCodice");
		
		return options;
	}	
	
	
	
	/**
     * Restituisce un oggetto DropDownListOptions per populare una dropdown list della
     * jsp
     * 
     * @return DropDownListOptions
     */
	public DropDownListOptions getDropDownListOptionsEmpty()
	{
		DropDownListOptions options = new DropDownListOptions(
				new AtmTaModColleg(), "getAtmcDescr", "getAtmcCodice");
		
		options.setOpzioneQualsiasiValue("");
		options.setOpzioneQualsiasiLabel("");
		return options;
	}	

	
	  
	
	@Override
	public Pagination findByFormPaged(Serializable instance,
									  IBasicForm form,
									  Pagination pagination) throws InfrastructureException
	{
		try {
			ListAtmTaModCollegForm f = (ListAtmTaModCollegForm)form;

			HQLBuilder q = new HQLBuilder("from AtmTaModColleg a");

			// possibile filtro sulla descrizione
			q.appendLike("upper(a.atmcDescr) like ?", f.getAtmcDescrForm());
			

			// possibile filtro sul codice
			q.appendLike("upper(a.atmcCodice) like ?", f.getAtmcCodiceForm());


			// possibile filtro sul flag IP
			q.append("a.atmcFIp = ?", f.getAtmcFIpForm());
			
			// order           
			AnReleaseDAOCustom.checkOrder(f.getOrderBy(), f.getOrderDir());
			String filtro = f.getOrderBy()+" "+f.getOrderDir()+", a.atmcCodice ";
			q.order(filtro, f.getOrderDir());                  
			
			logger.debug( q.toString() );
			Query query = prepareHQL(q);
			
			pagination.applyFilter(query, getSession(),q.getParams());
			
			
			return pagination;
		} catch (RuntimeException re) {
			logger.error("find by form failed", re);
			throw new InfrastructureException(re.getMessage());
		}
	}	
}
