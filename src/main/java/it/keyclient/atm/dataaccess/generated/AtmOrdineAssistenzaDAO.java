/*
 * Gives callers Hibernate access to AtmOrdineAssistenza records through the session returned by
 * the inherited getSession(). The write methods hand the instance to that session and never flush
 * or commit, so the caller's transaction decides when changes reach the database. Reads are an id
 * lookup, query-by-example, an HQL equality query on one named property, or a query for every row;
 * the findByX helpers only pass a property-name constant to findByProperty. Each method logs, then
 * rethrows any RuntimeException unchanged.
 */
package it.keyclient.atm.dataaccess.generated;

import it.keyclient.atm.dataaccess.BaseHibernateDAO;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.LockMode;
import org.hibernate.Query;
import org.hibernate.criterion.Example;

/**
 * A data access object (DAO) providing persistence and search support for
 * AtmOrdineAssistenza entities.
 * 
 * @see it.keyclient.atm.dataaccess.generated.AtmOrdineAssistenza
 */

public class AtmOrdineAssistenzaDAO extends BaseHibernateDAO {
	/**
	 * One static logger shared by every instance; each call is traced at debug level, and failures
	 * are logged at error level before being rethrown.
	 */
	private static final Log log = LogFactory
			.getLog(AtmOrdineAssistenzaDAO.class);
	// property constants
	public static final String COD_ACCESSORIO = "codAccessorio";
	/**
	 * findByProperty splices these values verbatim into HQL, so each must match a mapped property
	 * name of the entity exactly, including case.
	 */
	public static final String NUM_TICKET_APPLIX = "numTicketApplix";
	public static final String NOTE_ORDINE = "noteOrdine";
	public static final String _FRICHIEDENTE = "FRichiedente";
	public static final String STATO_ORDINE = "statoOrdine";
	public static final String MATRICOLA_OLD = "matricolaOld";
	public static final String WORKORDER = "workorder";
	public static final String NR_VERBALE = "nrVerbale";
	public static final String COD_TECNICO = "codTecnico";
	public static final String MATRICOLA_NEW = "matricolaNew";
	public static final String NOTE_VERBALE = "noteVerbale";
	public static final String ORE_EVASIONE_CALCOLATE = "oreEvasioneCalcolate";
	public static final String DESCR_ACCESSORIO = "descrAccessorio";
	public static final String STATO_FORNITORE = "statoFornitore";
	public static final String ESITO_APPLIX = "esitoApplix";
	public static final String NOTE_BLOCCO_TEMP = "noteBloccoTemp";
	/**
	 * Session.save makes the transient instance persistent and assigns its identifier; the INSERT
	 * itself may wait until the session flushes.
	 */
	public void save(AtmOrdineAssistenza transientInstance) {
		log.debug("saving AtmOrdineAssistenza instance");
		try {
			getSession().save(transientInstance);
			log.debug("save successful");
		} catch (RuntimeException re) {
			// The same exception object is rethrown, so callers see the original Hibernate failure
			// type rather than a wrapper.
			log.error("save failed", re);
			throw re;
		}
	}

	public void delete(AtmOrdineAssistenza persistentInstance) {
		log.debug("deleting AtmOrdineAssistenza instance");
		try {
			// Only schedules the DELETE in the session; the row goes away when the session is
			// flushed.
			getSession().delete(persistentInstance);
			log.debug("delete successful");
		} catch (RuntimeException re) {
			log.error("delete failed", re);
			throw re;
		}
	}

	/**
	 * Session.get returns null instead of throwing when no row has this id, so callers must check
	 * for null.
	 */
	public AtmOrdineAssistenza findById(java.lang.Long id) {
		log.debug("getting AtmOrdineAssistenza instance with id: " + id);
		try {
			AtmOrdineAssistenza instance = (AtmOrdineAssistenza) getSession()
					.get("it.keyclient.atm.dataaccess.generated.AtmOrdineAssistenza", id);
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}

	/**
	 * Example.create matches only the instance's non-null simple properties and skips the
	 * identifier and associations, so an instance with every such property null returns every row.
	 */
	public List findByExample(AtmOrdineAssistenza instance) {
		log.debug("finding AtmOrdineAssistenza instance by example");
		try {
			List results = getSession()
					.createCriteria("it.keyclient.atm.dataaccess.generated.AtmOrdineAssistenza")
					.add(Example.create(instance)).list();
			log.debug("find by example successful, result size: "
					+ results.size());
			return results;
		} catch (RuntimeException re) {
			log.error("find by example failed", re);
			throw re;
		}
	}

	public List findByProperty(String propertyName, Object value) {
		log.debug("finding AtmOrdineAssistenza instance with property: "
				+ propertyName + ", value: " + value);
		try {
			// For propertyName "statoOrdine" the text becomes "from AtmOrdineAssistenza as model
			// where model.statoOrdine= ?"; an unmapped name fails when the query is created.
			String queryString = "from AtmOrdineAssistenza as model where model."
					+ propertyName + "= ?";
			Query queryObject = getSession().createQuery(queryString);
			// The value is bound to positional parameter 0 rather than written into the query
			// text.
			queryObject.setParameter(0, value);
			return queryObject.list();
		} catch (RuntimeException re) {
			log.error("find by property name failed", re);
			throw re;
		}
	}

	
	/**
	 * Returns exactly what findByProperty returns for this constant; the Object parameter leaves
	 * the value's type for Hibernate to match to the property.
	 */
	public List findByCodAccessorio(Object codAccessorio) {
		return findByProperty(COD_ACCESSORIO, codAccessorio);
	}
	
	public List findByNumTicketApplix(Object numTicketApplix) {
		return findByProperty(NUM_TICKET_APPLIX, numTicketApplix);
	}
	
	public List findByNoteOrdine(Object noteOrdine) {
		return findByProperty(NOTE_ORDINE, noteOrdine);
	}
	
	public List findByFRichiedente(Object FRichiedente) {
		return findByProperty(_FRICHIEDENTE, FRichiedente);
	}
	
	public List findByStatoOrdine(Object statoOrdine) {
		return findByProperty(STATO_ORDINE, statoOrdine);
	}
	
	public List findByMatricolaOld(Object matricolaOld) {
		return findByProperty(MATRICOLA_OLD, matricolaOld);
	}
	
	public List findByWorkorder(Object workorder) {
		return findByProperty(WORKORDER, workorder);
	}
	
	public List findByNrVerbale(Object nrVerbale) {
		return findByProperty(NR_VERBALE, nrVerbale);
	}
	
	public List findByCodTecnico(Object codTecnico) {
		return findByProperty(COD_TECNICO, codTecnico);
	}
	
	public List findByMatricolaNew(Object matricolaNew) {
		return findByProperty(MATRICOLA_NEW, matricolaNew);
	}
	
	public List findByNoteVerbale(Object noteVerbale) {
		return findByProperty(NOTE_VERBALE, noteVerbale);
	}
	
	public List findByOreEvasioneCalcolate(Object oreEvasioneCalcolate) {
		return findByProperty(ORE_EVASIONE_CALCOLATE, oreEvasioneCalcolate);
	}
	
	public List findByDescrAccessorio(Object descrAccessorio) {
		return findByProperty(DESCR_ACCESSORIO, descrAccessorio);
	}
	
	public List findByStatoFornitore(Object statoFornitore) {
		return findByProperty(STATO_FORNITORE, statoFornitore);
	}
	
	public List findByEsitoApplix(Object esitoApplix) {
		return findByProperty(ESITO_APPLIX, esitoApplix);
	}
	
	public List findByNoteBloccoTemp(Object noteBloccoTemp) {
		return findByProperty(NOTE_BLOCCO_TEMP, noteBloccoTemp);
	}
	

	/**
	 * Loads the whole table, with no paging or ordering.
	 */
	public List findAll() {
		log.debug("finding all AtmOrdineAssistenza instances");
		try {
			String queryString = "from AtmOrdineAssistenza";
			Query queryObject = getSession().createQuery(queryString);
			return queryObject.list();
		} catch (RuntimeException re) {
			log.error("find all failed", re);
			throw re;
		}
	}

	/**
	 * Session.merge copies the detached state onto a persistent instance and returns that
	 * instance; the argument stays detached, so callers must keep the returned object.
	 */
	public AtmOrdineAssistenza merge(AtmOrdineAssistenza detachedInstance) {
		log.debug("merging AtmOrdineAssistenza instance");
		try {
			AtmOrdineAssistenza result = (AtmOrdineAssistenza) getSession()
					.merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	public void attachDirty(AtmOrdineAssistenza instance) {
		log.debug("attaching dirty AtmOrdineAssistenza instance");
		try {
			// saveOrUpdate inserts or updates, depending on whether Hibernate judges the instance
			// unsaved from its identifier.
			getSession().saveOrUpdate(instance);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}

	public void attachClean(AtmOrdineAssistenza instance) {
		log.debug("attaching clean AtmOrdineAssistenza instance");
		try {
			// LockMode.NONE reattaches a detached instance with no version check and no UPDATE,
			// which presumes it was not changed while detached.
			getSession().lock(instance, LockMode.NONE);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}
}
