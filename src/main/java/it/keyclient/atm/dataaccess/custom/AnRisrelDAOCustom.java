/*
 * Query helpers for AnRisrel, the entity that links a release (anRelease) to a resource
 * (anRisorsa). Each method builds HQL, either through HQLBuilder with positional ? parameters or
 * as a literal string for the inherited find, and runs it through prepareHQL plus Pagination or
 * through find. The paged searches filter by the resource code from EditAnRisrelForm, and the
 * existence checks match both codes. The autocompletion and installability queries keep only links
 * flagged FInstallabile = 'S' whose release has both ATM brand codes set. Query RuntimeExceptions
 * become InfrastructureException, while the autocompletion and installability lookups log errors
 * and return an empty list or false.
 */
package it.keyclient.atm.dataaccess.custom;

import it.keyclient.atm.config.AppConfig;
import it.keyclient.atm.dataaccess.generated.AnRelease;
import it.keyclient.atm.dataaccess.generated.AnRisrel;
import it.keyclient.atm.dataaccess.generated.AnRisrelDAO;
import it.keyclient.atm.util.AtmUtil;
import it.keyclient.atm.web.struts.forms.EditAnRisrelForm;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.HQLBuilder;
import it.softeam.weblibrary.data.Pagination;
import it.softeam.weblibrary.util.StringUtil;
import it.softeam.weblibrary.web.html.DropDownListOptions;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.struts.action.ActionForm;
import org.hibernate.Query;

public class AnRisrelDAOCustom extends AnRisrelDAO {
	
	@Override
	public Pagination findByFormPaged(Serializable instance,
			IBasicForm form, Pagination pagination) throws InfrastructureException {
		try {
	    	
			// The cast expects an EditAnRisrelForm; any other form type throws ClassCastException,
			// which the catch below turns into InfrastructureException.
			EditAnRisrelForm f = (EditAnRisrelForm)form;
	    	
	        HQLBuilder q = new HQLBuilder("from AnRisrel risrel");
	        
			q.append("risrel.anRisorsa.codRisorsa = ?", f.getCodRisorsa(), String.class);

	        logger.debug(q.toString());
	        Query query = prepareHQL(q);
	        
	        // Unlike the lookups below, this call hands over the session and the builder's
	        // parameters, and the Pagination passed in is returned filled.
	        pagination.applyFilter(query, getSession(), q.getParams());
			return pagination;
		} catch (RuntimeException re) {
			logger.error("find by form failed", re);
			throw new InfrastructureException(re.getMessage());
		}
	}
	
	/**
	 * Ricerca AnRisrel per PK
	 * @param risrel
	 * @return List AnRisrel
	 * @throws InfrastructureException
	 */
	public List<?> findExistingRisRel(AnRisrel risrel) throws InfrastructureException {
		try {
			// Page 1 is requested with size AppConfig.PAGE_SIZE_NO_PAGINATION, and only its result
			// list is returned, not the Pagination.
			Pagination pagination = new Pagination(null, 1, AppConfig.PAGE_SIZE_NO_PAGINATION);
	        HQLBuilder q = new HQLBuilder("from AnRisrel risrel");

			// Both key parts are read from the composite id, so getId() must be non-null; the
			// result holds the rows matching that release and resource, or is empty.
			q.append("risrel.anRelease.codRelease = ?", risrel.getId().getCodRelease(), String.class);
			q.append("risrel.anRisorsa.codRisorsa = ?", risrel.getId().getCodRisorsa(), String.class);

	        logger.debug(q.toString());
	        Query query = prepareHQL(q);
	        
	        pagination.applyFilter(query);
			return pagination.getResults();
		} catch (RuntimeException re) {
			logger.error("findExistingRisRel failed", re);
			throw new InfrastructureException(re.getMessage());
		}
	}
	
	/**
	 * Ricerca AnRisrel tramite codici
	 * @param codRisorsa
	 * @param codRelease
	 * @return List AnRisrel
	 * @throws InfrastructureException
	 */
	public List<?> findExistingRisRel(String codRisorsa, String codRelease) throws InfrastructureException {
		try {
			Pagination pagination = new Pagination(null, 1, AppConfig.PAGE_SIZE_NO_PAGINATION);
	        HQLBuilder q = new HQLBuilder("from AnRisrel risrel");

			// Same query as the id-based overload, built from separate codes; release is appended
			// before resource, matching the order of the bound values.
			q.append("risrel.anRelease.codRelease = ?", codRelease, String.class);
			q.append("risrel.anRisorsa.codRisorsa = ?", codRisorsa, String.class);

	        logger.debug(q.toString());
	        Query query = prepareHQL(q);
	        
	        pagination.applyFilter(query);
			return pagination.getResults();
		} catch (RuntimeException re) {
			logger.error("findExistingRisRel failed", re);
			throw new InfrastructureException(re.getMessage());
		}
	}

	/**
	 * Ricerca releases non ancora associate alla risorsa, con dati ATM non nulli, con eventuale filtro di tipo cashout/versamento
	 * @param form
	 * @param pagination
	 * @return
	 * @throws InfrastructureException
	 */
	public Pagination findByRisorsaNotUsed(ActionForm form,
			Pagination pagination) throws InfrastructureException {
		try {
			String codRisorsa = ((EditAnRisrelForm)form).getCodRisorsa();

			// Added only for cash-out-only resources, this restricts the result to releases whose
			// atmVersamento is 'N'; its leading and trailing spaces keep the joined HQL valid.
			String cashOutFilter = " and rel.atmVersamento = 'N' ";
			
			// verifico se la risorsa e' solo cash out
			AnRisorsaDAOCustom risorsaDAO =  new AnRisorsaDAOCustom();
			// Runs a separate query through a new AnRisorsaDAOCustom, and its answer decides
			// whether cashOutFilter joins the HQL.
			boolean isCashOut = risorsaDAO.isRisorsaSoloCashOut(codRisorsa);

			HQLBuilder q = new HQLBuilder("from AnRelease rel");
			
			// The subquery excludes releases already linked to this resource, so the single
			// codRisorsa value binds to the subquery's placeholder. Releases missing either ATM
			// brand code are left out.
			q.append("rel.codRelease not in " +
					"( select risrel.anRelease.codRelease from AnRisrel risrel where risrel.anRisorsa.codRisorsa = ? ) "+
					(isCashOut ? cashOutFilter : "")+
					"and rel.atmCodMarcaAutoma is not null and rel.atmCodMarcaHost is not null" ,
					codRisorsa, String.class);
			
	        logger.debug(q.toString());
	        Query query = prepareHQL(q);
	        
	        pagination.applyFilter(query);
			return pagination;
		} catch (RuntimeException re) {
			logger.error("findByRisorsaNotUsed failed", re);
			throw new InfrastructureException(re.getMessage());
		}
	}

	public DropDownListOptions getDropDownListNoOptions() {
		// Option labels are read through getDescr and values through getCodRelease, and no "any
		// value" entry is configured.
		DropDownListOptions options = new DropDownListOptions(new AnRelease(), "getDescr", "getCodRelease");
		return options;
	}

	public List<?> findForAutocompletionBox(String valueToFind, String codRisorsa) {
		// Delegates with a null tipoRelease, so the overload's StringUtil.isEmpty check decides
		// whether the atmVersamento condition is added.
		return findForAutocompletionBox(valueToFind, codRisorsa, null);
	}

	public List<?> findForAutocompletionBox(String valueToFind, String codRisorsa, String tipoRelease) {
		try {
			// When a type is given, the extra condition sits inside the outer parentheses, so it
			// is ANDed with the whole OR of the three like clauses.
			String cashOutFilter = StringUtil.isEmpty(tipoRelease) ? "" : " and (a.anRelease.atmVersamento = ?) ";

			// The term is uppercased to match the upper(...) columns; a null valueToFind throws
			// NullPointerException here, which escapes because only InfrastructureException is
			// caught.
			valueToFind = prepareForLikeSearch(valueToFind.toUpperCase());
			String hql = "from AnRisrel a where (( upper(a.anRelease.descRelease) like ? or  upper(a.anRelease.codRelease) like ? or  upper(a.anRelease.descr) like ? )" + cashOutFilter + ") " +
					"and a.anRisorsa.codRisorsa = ? " +
					"and a.FInstallabile = 'S' " +
					"and a.anRelease.atmCodMarcaAutoma is not null " +
					"and a.anRelease.atmCodMarcaHost is not null";

			// il tipo release, se presente, e' passato come parametro prima del codice risorsa
			Object[] params = StringUtil.isEmpty(tipoRelease)
					? new Object[]{valueToFind, valueToFind, valueToFind, codRisorsa}
					: new Object[]{valueToFind, valueToFind, valueToFind, tipoRelease, codRisorsa};
			// The values must follow the ? order in the HQL. For example, with tipoRelease 'S' the
			// array is {term, term, term, 'S', codRisorsa}, and without a type it is {term, term,
			// term, codRisorsa}.
			List<?> list = find(hql, params);
			return list;
		} catch (InfrastructureException e) {
			logger.error("Impossibile eseguire ricerca su AnRisrel: " + e.getMessage());
			// The failure is logged without its stack trace and reported as an empty list, so
			// callers see the same result as for no match.
			return new ArrayList<Object>();
		}
	}
	
	/**
	 * Controlla se una risorsa e' installabile per una certa release
	 * Ritorna true o false
	 */
	public boolean isReleaseInstallabilePerRisorsa(String codRelease, String codRisorsa) {
		try {
			// Same installability conditions as the autocompletion query, but matched on an exact
			// release code instead of a search term.
			String hql = "from AnRisrel a where a.anRelease.codRelease = ?  " +
					"and a.anRisorsa.codRisorsa = ? " +
					"and a.FInstallabile = 'S' " +
					"and a.anRelease.atmCodMarcaAutoma is not null " +
					"and a.anRelease.atmCodMarcaHost is not null";

			List<?> list = find(hql, new Object[]{codRelease, codRisorsa});
			// True when at least one matching link exists; on a query failure the catch returns
			// false.
			return !AtmUtil.isEmpty(list);
		} catch (InfrastructureException e) {
			logger.error("Impossibile eseguire ricerca su AnRisrel: " + e.getMessage());
			return false;
		}
		
	}

}
