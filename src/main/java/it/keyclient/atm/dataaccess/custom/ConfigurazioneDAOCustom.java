/*
 * Runs the paged search for the configuration list. It applies the optional parameter and value
 * filters and always adds a condition restricting upper-cased parameter names to the pattern
 * ATM_%.
 */
package it.keyclient.atm.dataaccess.custom;

import it.keyclient.atm.dataaccess.generated.ConfigurazioneDAO;
import it.keyclient.atm.web.struts.forms.ListConfigurazioneForm;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.HQLBuilder;
import it.softeam.weblibrary.data.Pagination;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;

import org.hibernate.Query;

public class ConfigurazioneDAOCustom extends ConfigurazioneDAO {


	
	@Override
	public Pagination findByFormPaged(Serializable instance, IBasicForm form, Pagination pagination) throws InfrastructureException {
		try {
			ListConfigurazioneForm f = (ListConfigurazioneForm) form;

			HQLBuilder q = null;

			q = new HQLBuilder("from Configurazione");    

			q.appendLike("upper(parametro) like ?", f.getParametroForm());
			q.appendLike("upper(valore) like ?", f.getValoreForm());
			     	    
			//filtro sui soli parametri di ATM
			q.append("upper(parametro) like ? ", "ATM_%");
			//per gestione ordinamento
			
			String orderBy = f.getOrderBy();
			// A missing or invalid sort column falls back to parametro instead of failing, and any
			// direction other than desc becomes asc.
			if (orderBy == null || !orderBy.matches("[A-Za-z_][A-Za-z0-9_.]*")) {
				orderBy = "parametro";
			}
			String orderDir = "desc".equalsIgnoreCase(f.getOrderDir()) ? "desc" : "asc";
			// parametro is appended as a tie-breaker, giving a stable order between pages.
			String filtro = orderBy + " " + orderDir + ", parametro " ;
			q.order(filtro, orderDir);
			logger.debug(q.toString());

			Query query = prepareHQL(q);
			pagination.applyFilter(query, getSession(), q.getParams());
		} catch (RuntimeException re) {
			logger.error("find by form failed", re);
			throw new InfrastructureException(re.getMessage());
		}
		return pagination;
	}

}
