/*
 * Gives callers Hibernate access to AtmPrefattureFornitori records through the inherited
 * getSession(). Writes pass the instance to the session without flushing or committing, so the
 * caller's transaction controls when they reach the database. Reads are an id lookup,
 * query-by-example, an HQL equality query on one property, or a query for every row. The seven
 * constants cover only some scalar properties; other properties can be queried by passing their
 * name to findByProperty directly.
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
 * AtmPrefattureFornitori entities.
 * 
 * @see it.keyclient.atm.dataaccess.generated.AtmPrefattureFornitori
 */

public class AtmPrefattureFornitoriDAO extends BaseHibernateDAO {
	/**
	 * Static logger shared by every instance; calls are traced at debug level and failures are
	 * logged at error level, then rethrown.
	 */
	private static final Log log = LogFactory
			.getLog(AtmPrefattureFornitoriDAO.class);
	// property constants
	public static final String ATM_PREF_NUM_ORD_ASS = "atmPrefNumOrdAss";
	/**
	 * Values are spliced into HQL by findByProperty, so each must equal a mapped property name
	 * exactly.
	 */
	public static final String ATM_PREF_NUM_RICHIESTA = "atmPrefNumRichiesta";
	public static final String ATM_PREF_NUM_ATTIVITA = "atmPrefNumAttivita";
	public static final String ATM_PREF_ORE_EVASIONE_CALC = "atmPrefOreEvasioneCalc";
	public static final String ATM_PREF_MODELLO_ACC = "atmPrefModelloAcc";
	public static final String ATM_PREF_FPENALE = "atmPrefFPenale";
	public static final String ATM_PREF_COD_SERV = "atmPrefCodServ";
	/**
	 * Makes the instance persistent and assigns its identifier; the INSERT may be deferred until
	 * flush.
	 */
	public void save(AtmPrefattureFornitori transientInstance) {
		log.debug("saving AtmPrefattureFornitori instance");
		try {
			getSession().save(transientInstance);
			log.debug("save successful");
		} catch (RuntimeException re) {
			log.error("save failed", re);
			// The original exception is rethrown after logging, so its type reaches the caller
			// unchanged.
			throw re;
		}
	}

	public void delete(AtmPrefattureFornitori persistentInstance) {
		log.debug("deleting AtmPrefattureFornitori instance");
		try {
			getSession().delete(persistentInstance);
			log.debug("delete successful");
		} catch (RuntimeException re) {
			log.error("delete failed", re);
			throw re;
		}
	}

	/**
	 * Returns null when no row has this id, because Session.get does not throw for a missing row.
	 */
	public AtmPrefattureFornitori findById(java.lang.Long id) {
		log.debug("getting AtmPrefattureFornitori instance with id: " + id);
		try {
			AtmPrefattureFornitori instance = (AtmPrefattureFornitori) getSession()
					.get("it.keyclient.atm.dataaccess.generated.AtmPrefattureFornitori", id);
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}

	/**
	 * Only non-null simple properties of the example take part; the identifier and the six
	 * associations are skipped.
	 */
	public List findByExample(AtmPrefattureFornitori instance) {
		log.debug("finding AtmPrefattureFornitori instance by example");
		try {
			List results = getSession()
					.createCriteria("it.keyclient.atm.dataaccess.generated.AtmPrefattureFornitori")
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
		log.debug("finding AtmPrefattureFornitori instance with property: "
				+ propertyName + ", value: " + value);
		try {
			// With propertyName "atmPrefCodServ" the query reads "from AtmPrefattureFornitori as
			// model where model.atmPrefCodServ= ?".
			String queryString = "from AtmPrefattureFornitori as model where model."
					+ propertyName + "= ?";
			Query queryObject = getSession().createQuery(queryString);
			queryObject.setParameter(0, value);
			return queryObject.list();
		} catch (RuntimeException re) {
			log.error("find by property name failed", re);
			throw re;
		}
	}

	
	/**
	 * Forwards to findByProperty with its constant; the helpers below follow the same pattern.
	 */
	public List findByAtmPrefNumOrdAss(Object atmPrefNumOrdAss) {
		return findByProperty(ATM_PREF_NUM_ORD_ASS, atmPrefNumOrdAss);
	}
	
	public List findByAtmPrefNumRichiesta(Object atmPrefNumRichiesta) {
		return findByProperty(ATM_PREF_NUM_RICHIESTA, atmPrefNumRichiesta);
	}
	
	public List findByAtmPrefNumAttivita(Object atmPrefNumAttivita) {
		return findByProperty(ATM_PREF_NUM_ATTIVITA, atmPrefNumAttivita);
	}
	
	public List findByAtmPrefOreEvasioneCalc(Object atmPrefOreEvasioneCalc) {
		return findByProperty(ATM_PREF_ORE_EVASIONE_CALC, atmPrefOreEvasioneCalc);
	}
	
	public List findByAtmPrefModelloAcc(Object atmPrefModelloAcc) {
		return findByProperty(ATM_PREF_MODELLO_ACC, atmPrefModelloAcc);
	}
	
	public List findByAtmPrefFPenale(Object atmPrefFPenale) {
		return findByProperty(ATM_PREF_FPENALE, atmPrefFPenale);
	}
	
	public List findByAtmPrefCodServ(Object atmPrefCodServ) {
		return findByProperty(ATM_PREF_COD_SERV, atmPrefCodServ);
	}
	

	/**
	 * Returns every row in one list, with no paging or ordering.
	 */
	public List findAll() {
		log.debug("finding all AtmPrefattureFornitori instances");
		try {
			String queryString = "from AtmPrefattureFornitori";
			Query queryObject = getSession().createQuery(queryString);
			return queryObject.list();
		} catch (RuntimeException re) {
			log.error("find all failed", re);
			throw re;
		}
	}

	/**
	 * The returned instance is the persistent one; the argument stays detached.
	 */
	public AtmPrefattureFornitori merge(AtmPrefattureFornitori detachedInstance) {
		log.debug("merging AtmPrefattureFornitori instance");
		try {
			AtmPrefattureFornitori result = (AtmPrefattureFornitori) getSession()
					.merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	public void attachDirty(AtmPrefattureFornitori instance) {
		log.debug("attaching dirty AtmPrefattureFornitori instance");
		try {
			// Chooses an insert or an update from whether Hibernate judges the instance unsaved.
			getSession().saveOrUpdate(instance);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}

	public void attachClean(AtmPrefattureFornitori instance) {
		log.debug("attaching clean AtmPrefattureFornitori instance");
		try {
			// Reattaches without a version check or an UPDATE, so the instance must be unchanged
			// since it was detached.
			getSession().lock(instance, LockMode.NONE);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}
}
