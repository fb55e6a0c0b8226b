/*
 * Data access for AnPropserv records: a lookup by proponent code and a paged search driven by a
 * list form. findByFormPaged builds an HQL query from the form filters and checks the requested
 * sort column and direction. It then lets the Pagination object run the query. Finally creaListaEx
 * replaces the raw page results with AnPropservEx wrappers that carry display text for the host
 * and the ownership flag.
 */
package it.keyclient.atm.dataaccess.custom;

import it.keyclient.atm.dataaccess.BaseHibernateDAO;
import it.keyclient.atm.dataaccess.extended.AnPropservEx;
import it.keyclient.atm.dataaccess.generated.AnPropserv;
import it.keyclient.atm.dataaccess.generated.AnPropservDAO;
import it.keyclient.atm.web.struts.forms.ListAnPropservForm;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.HQLBuilder;
import it.softeam.weblibrary.data.Pagination;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.hibernate.Query;

public class AnPropservDAOCustom extends AnPropservDAO {

	public static final String COD_PROPONENTE = "codProponente";

	public AnPropservDAOCustom() {
		super();
	}

	/**
	 * The proponent code is used directly as the identifier for the inherited findById.
	 */
	public AnPropserv findByCodProponente(String CodProponente) {
		return super.findById(CodProponente);
	}

	/**
	 * Wraps each entity with its zero-based position in the page, so the third row gets index 2,
	 * and then puts the wrapped list back into the same Pagination.
	 */
	private void creaListaEx(Pagination pagination) {
		List<AnPropservEx> lista = new ArrayList<AnPropservEx>();
		int count = 0;
		for (AnPropserv props : (List<AnPropserv>) pagination.getResults()) {
			AnPropservEx ex = new AnPropservEx(props, count++);
			// Rows with a host code get a label such as code plus " - " plus description, looked
			// up through a new TaHostDAOCustom for each row; rows without a host code get an empty
			// string.
			ex.setHostEx(props.getCodHost() != null ? props.getCodHost() + " - " + (new TaHostDAOCustom()).getDescrHost(props.getCodHost()) : "");
			ex.setProprietaEx(BaseHibernateDAO.getDescrPropAtm(props.getFProprietaPos()));
			lista.add(ex);
		}
		pagination.setResults(lista);
	}

	public Pagination findByFormPaged(Serializable instance, IBasicForm form, Pagination pagination) throws InfrastructureException {

		try {
			ListAnPropservForm f = (ListAnPropservForm) form;
			HQLBuilder q = new HQLBuilder("from AnPropserv");
			q.append("codProponente = ?", f.getCodiceProponente());
			q.append("codHost = ?", f.getCodiceHost());
			q.append("FProprietaPos = ?", f.getProprieta());
			checkOrder(f.getOrderBy(), f.getOrderDir());
			q.order(f.getOrderBy(), f.getOrderDir());
			logger.debug(q.toString());

			Query query = prepareHQL(q);

			pagination.applyFilter(query, getSession(), q.getParams());

			// Must follow applyFilter, because creaListaEx reads the results that applyFilter has
			// just filled.
			creaListaEx(pagination);
			return pagination;
		} catch (RuntimeException re) {
			logger.error("find by form failed", re);
			throw new InfrastructureException(re.getMessage());
		}
	}

	/**
	 * The sort column must be a plain dotted identifier and the direction asc or desc, ignoring
	 * case and surrounding spaces; null or empty values pass. For example "codHost desc" is
	 * rejected because of the space, and the resulting IllegalArgumentException becomes an
	 * InfrastructureException in findByFormPaged.
	 */
	private static void checkOrder(String orderBy, String orderDir) {
		if (orderBy != null && orderBy.length() > 0 && !orderBy.matches("[A-Za-z_][A-Za-z0-9_.]*"))
			throw new IllegalArgumentException("Ordinamento non valido: " + orderBy);
		if (orderDir != null && orderDir.trim().length() > 0
				&& !orderDir.trim().equalsIgnoreCase("asc") && !orderDir.trim().equalsIgnoreCase("desc"))
			throw new IllegalArgumentException("Direzione di ordinamento non valida: " + orderDir);
	}

}
