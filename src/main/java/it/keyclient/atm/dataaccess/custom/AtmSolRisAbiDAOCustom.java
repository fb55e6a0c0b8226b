/*
 * Data access for solution/resource/ABI records. findByFormPaged filters them by solution,
 * manufacturer, resource and ABI, and joins each row to AnPropserv through the ABI code so the
 * user's host filter can apply. It then hands the query to Pagination. The two findByAbiSol
 * methods run narrower lookups without paging. getLivSicForDropDownList builds security-level
 * options from a configuration entry.
 */
package it.keyclient.atm.dataaccess.custom;

import it.keyclient.atm.config.ConfigTable;
import it.keyclient.atm.dataaccess.generated.AtmSolRisAbiDAO;
import it.keyclient.atm.security.Utente;
import it.keyclient.atm.web.struts.forms.ListAtmSolRisAbiForm;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.HQLBuilder;
import it.softeam.weblibrary.data.Pagination;
import it.softeam.weblibrary.util.StringUtil;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.struts.util.LabelValueBean;
import org.hibernate.Query;

public class AtmSolRisAbiDAOCustom extends AtmSolRisAbiDAO {

	public AtmSolRisAbiDAOCustom(Utente ut) {
		super();
		setUtente(ut);
	}
	
	public AtmSolRisAbiDAOCustom() {
		super();		
	}
	
	@SuppressWarnings("unchecked")
	public Pagination findByFormPaged(Serializable instance, IBasicForm form, Pagination pagination) throws InfrastructureException {

			try {
				ListAtmSolRisAbiForm f = (ListAtmSolRisAbiForm) form;
				
				// Naming two entities gives a cross product, which the join condition added below
				// narrows to rows whose ABI equals the proponent code.
				HQLBuilder q = new HQLBuilder( "select a from AtmSolRisAbi a, AnPropserv b" );
								
				// upper() applies only to the column, so form values must already be uppercase to
				// match.
				q.append("upper(a.anSolris.codSol) = ?", f.getCodSolForm());
				q.append("upper(a.mgCostruttore.codCostruttore) = ?", f.getCostrAtmForm());
				q.append("upper(a.anRisorsa.codRisorsa) = ?", f.getCodRisorsaForm());
				// The ABI list from getABIs limits rows even when the form's ABI field is also
				// set.
				q.appendIn("a.asraAbi", getABIs(), null);
				q.append("a.asraAbi = ?", f.getCodAbiForm());

				// Filtro sul campo CodHost presente nella tabella ANPROPSERV
				q.append("a.asraAbi = b.anProponente.codProponente");
	
				if (StringUtil.isNotEmpty(getCodHost())) {
						// Host '9' stays as it is and any other host becomes 'NC' before the
						// comparison with the user's host.
						q.append("decode(b.codHost,'9',b.codHost, 'NC') = ?", getCodHost() );
				}
				
				String orderBy = f.getOrderBy();
				// The sort column must look like an HQL path; otherwise ordering falls back to
				// a.asraId.
				if (orderBy == null || !orderBy.matches("[A-Za-z_][A-Za-z0-9_.]*")) {
					orderBy = "a.asraId";
				}
				// Anything other than "desc" (trimmed, any case) sorts ascending, so a null or
				// unknown direction gives asc.
				String orderDir = "desc".equalsIgnoreCase(f.getOrderDir() == null ? null : f.getOrderDir().trim()) ? "desc" : "asc";
				String filtro = orderBy + " " + orderDir +", a.asraId ";
				q.order(filtro, orderDir);
				
				logger.debug(q.toString());
								 
				Query query = prepareHQL(q);
				pagination.applyFilter(query, getSession(), q.getParams());
					
	            return pagination;        
			} catch (RuntimeException re) {
				logger.error("find by form failed", re);
				// Only the message passes on; the stack trace is logged above and not attached to
				// the new exception.
				throw new InfrastructureException(re.getMessage());
			}
		}

	public List findByAbiSol (String abi, String codSol)throws InfrastructureException  { 
		
		try {	
			HQLBuilder q = new HQLBuilder( "from AtmSolRisAbi a" );
			// The solution code is compared with the upper-cased column, so it must be passed in
			// uppercase.
			q.append("upper(a.anSolris.codSol) = ?", codSol);
			q.append("a.asraAbi = ?", abi);
			
			List list = prepareHQL(q).list();
			
			return list;
		} catch (RuntimeException re) {
			logger.error("findByAbiSol failed", re);
			throw new InfrastructureException(re.getMessage());
		}
	}
	
	public List<?> findByAbiSolRis (String abi, String codSol, String codRis)throws InfrastructureException  { 
		
		try {	
			HQLBuilder q = new HQLBuilder( "from AtmSolRisAbi a" );
			q.append("upper(a.anSolris.codSol) = ?", codSol);
			q.append("upper(a.anRisorsa.codRisorsa) = ?", codRis);
			q.append("a.asraAbi = ?", abi);
			
			List<?> list = prepareHQL(q).list();
			
			return list;
		} catch (RuntimeException re) {
			logger.error("findByAbiSol failed", re);
			throw new InfrastructureException(re.getMessage());
		}
	}
	
	@SuppressWarnings("unchecked")
	public Object getLivSicForDropDownList(String opzioneNessuno){
		
		ArrayList<LabelValueBean> livSic = new ArrayList<LabelValueBean>();
		
		if (opzioneNessuno != null)
			livSic.add(new LabelValueBean(opzioneNessuno, ""));
		
		String livSicList = ConfigTable.get("ATM_LIV_SIC_CASSAF");
		
		// Commas and semicolons both separate values: "A, B;C" yields entries A, B and C, each
		// with a label equal to its value.
		String[] livSicValues = livSicList.replace(",", ";").split(";");
		
		for(int i=0; i < livSicValues.length; i++){
			livSic.add(new LabelValueBean(livSicValues[i].trim(), livSicValues[i].trim()));
		}
		
		return livSic;		
	}
}
