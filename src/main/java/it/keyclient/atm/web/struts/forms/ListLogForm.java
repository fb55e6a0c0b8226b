/*
 * Holds the filters of a log search: a start and an end date typed as dd/MM/yyyy text, plus a sort
 * field and a sort direction. Struts calls reset before filling the form. reset sets the defaults
 * only when the inherited reset flag is on, then turns the flag off. validate checks the two dates
 * unless the request's operation is "accedi". The form never converts to or from a pojo.
 */
package it.keyclient.atm.web.struts.forms;

import it.keyclient.atm.util.AtmUtil;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.data.BasicPojo;
import it.softeam.weblibrary.util.StringUtil;
import it.softeam.weblibrary.web.struts.BasicSearchForm;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class ListLogForm extends BasicSearchForm implements IBasicForm {

	private static final long serialVersionUID = -1176533321670081509L;

	/**
	 * Kept as raw text. Both dates are parsed only inside validate, and the Date values are not
	 * stored.
	 */
	private String dataInizioRicerca;
	private String dataFineRicerca;
	
	private String orderDir;
	private String orderBy;

	@Override
	public String getOrderDir() {
		return orderDir;
	}
	
	@Override
	public void setOrderDir(String orderDir) {
		this.orderDir = orderDir;
	}

	@Override
	public String getOrderBy() {
		return orderBy;
	}
	
	@Override
	public void setOrderBy(String orderBy) {
		this.orderBy = orderBy;
	}
	
	public String getDataInizioRicerca() {
		return dataInizioRicerca;
	}

	public void setDataInizioRicerca(String dataInizioRicerca) {
		this.dataInizioRicerca = dataInizioRicerca;
	}
	
	public String getDataFineRicerca() {
		return dataFineRicerca;
	}

	public void setDataFineRicerca(String dataFineRicerca) {
		this.dataFineRicerca = dataFineRicerca;
	}
	
	public ActionErrors validate(ActionMapping mapping,
			HttpServletRequest request) {
	    ActionErrors errors = new ActionErrors();
	    
	    // For the "accedi" operation an empty error list is returned, so the form passes even with
	    // blank dates.
	    if ("accedi".equals(AtmUtil.getOperazione(request)))
	    	return errors;

		// If either date is missing, one message is added and neither date is parsed.
		if(StringUtil.isEmpty(getDataInizioRicerca()) || StringUtil.isEmpty(getDataFineRicerca()))
		{
		     errors.add("Formato Date", new ActionMessage("error.validate.DateLog")); 
		}
		else
		{
			// SimpleDateFormat is lenient by default, so an out-of-range day such as 32/01 rolls
			// over into the next month instead of failing.
			DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
			
			// Set to now only so the variables are definitely assigned. They are compared only
			// when both parses succeed.
			Date dataInizio = new Date();
			Date dataFine  = new Date();

			try {
				dataInizio =  formatter.parse(getDataInizioRicerca());
			} catch (ParseException e1) {
		        errors.add("Formato Date", new ActionMessage("error.validate.DataInizioLog"));
			}
			
			try {
				dataFine =  formatter.parse(getDataFineRicerca());
			} catch (ParseException e1) {
		        errors.add("Formato Date", new ActionMessage("error.validate.DataFineLog"));
	
			}
		
			// The isEmpty guard keeps the check to two parsed dates. Equal dates pass. Start 10/05
			// with end 09/05 gives a negative compareTo, so the error is added.
			if(errors.isEmpty() && dataFine.compareTo(dataInizio) < 0)
		        errors.add("Formato Date", new ActionMessage("error.validate.DataInizioMaggiore"));

		}
		
		return errors;
	}

	public void reset(ActionMapping mapping, HttpServletRequest request)
	{
		super.reset(mapping, request);
		
		if (isFormToBeResetted())
		{
			setDataInizioRicerca("");
			setDataFineRicerca("");
			// The default list order is nomefile ascending.
			setOrderBy("nomefile");
			setOrderDir("asc");

			//reset fatto: mette il flag a false
			setFormToBeResetted(false);
		}
	}

	public BasicPojo toPojo(Serializable instance) throws BusinessException {
		// Returns null, so this form cannot build a pojo.
		return null;
	}

	public void fromPojo(BasicPojo pojo) {
		
	}
	
}
