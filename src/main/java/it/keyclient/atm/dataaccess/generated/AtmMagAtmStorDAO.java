/*
 * Reads and writes AtmMagAtmStor rows, keyed by a Long id, through the Hibernate session from
 * BaseHibernateDAO.getSession(). Each method makes one session or query call, logs a debug line on
 * success, and on a RuntimeException logs an error and rethrows it as is. The two finders
 * findByAtmMagAtmStorFStato and findByAtmMagAtmStorAtemDepId both delegate to findByProperty, one
 * with a plain property and one with a path through the atmAnDeposito reference. Transactions and
 * flushing are left to the session's owner.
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
 * Data access object (DAO) for domain model class AtmMagAtmStor.
 * @see it.keyclient.atm.dataaccess.generated.AtmMagAtmStor
 */
public class AtmMagAtmStorDAO extends BaseHibernateDAO {

	/**
	 * Static Commons Logging logger shared by all instances.
	 */
	private static final Log log = LogFactory.getLog(AtmMagAtmStorDAO.class);

	/**
	 * Property name spliced into HQL by findByProperty; it must match the entity's property
	 * exactly or the query fails.
	 */
	public static final String ATM_MAG_ATM_STOR_FSTATO = "atmMagAtmStorFStato";
	/** The deposit's id, reached through the atmAnDeposito reference. */
	public static final String ATM_MAG_ATM_STOR_ATEM_DEP_ID = "atmAnDeposito.atmDepId";

	public void save(AtmMagAtmStor transientInstance) {
		log.debug("saving AtmMagAtmStor instance");
		try {
			// On failure the exception is logged and rethrown, so the caller's error handling
			// still runs.
			getSession().save(transientInstance);
			log.debug("save successful");
		} catch (RuntimeException re) {
			log.error("save failed", re);
			throw re;
		}
	}

	public void delete(AtmMagAtmStor persistentInstance) {
		log.debug("deleting AtmMagAtmStor instance");
		try {
			getSession().delete(persistentInstance);
			log.debug("delete successful");
		} catch (RuntimeException re) {
			log.error("delete failed", re);
			throw re;
		}
	}

	/**
	 * get returns null for an id with no row, so callers must check before using the result.
	 */
	public AtmMagAtmStor findById(Long id) {
		log.debug("getting AtmMagAtmStor instance with id: " + id);
		try {
			AtmMagAtmStor instance = (AtmMagAtmStor) getSession().get(
					"it.keyclient.atm.dataaccess.generated.AtmMagAtmStor", id);
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}

	public List findByExample(AtmMagAtmStor instance) {
		log.debug("finding AtmMagAtmStor instance by example");
		try {
			// Only non-null properties of the instance restrict the search; identifier and
			// association properties are ignored by Example.
			List results = getSession().createCriteria(
					"it.keyclient.atm.dataaccess.generated.AtmMagAtmStor").add(
					Example.create(instance)).list();
			log.debug("find by example successful, result size: "
					+ results.size());
			return results;
		} catch (RuntimeException re) {
			log.error("find by example failed", re);
			throw re;
		}
	}

	public List findByProperty(String propertyName, Object value) {
		log.debug("finding AtmMagAtmStor instance with property: " + propertyName
				+ ", value: " + value);
		try {
			// The property text goes straight into the HQL string, so dotted paths work: the
			// deposit constant gives "from AtmMagAtmStor as model where
			// model.atmAnDeposito.atmDepId= ?".
			String queryString = "from AtmMagAtmStor as model where model."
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
	 * Equivalent to findByProperty("atmMagAtmStorFStato", value); a null value yields an empty
	 * list.
	 */
	public List findByAtmMagAtmStorFStato(Object atmMagAtmStorFStato) {
		return findByProperty(ATM_MAG_ATM_STOR_FSTATO, atmMagAtmStorFStato);
	}

	/**
	 * Navigates the atmAnDeposito reference inside the query, so rows whose atmAnDeposito is null
	 * never match.
	 */
	public List findByAtmMagAtmStorAtemDepId(Object atmMagAtmStorAtemDepId) {
		return findByProperty(ATM_MAG_ATM_STOR_ATEM_DEP_ID, atmMagAtmStorAtemDepId);
	}

	public List findAll() {
		log.debug("finding all AtmMagAtmStor instances");
		try {
			// Retrieves the whole table with no ordering or limit.
			String queryString = "from AtmMagAtmStor";
			Query queryObject = getSession().createQuery(queryString);
			return queryObject.list();
		} catch (RuntimeException re) {
			log.error("find all failed", re);
			throw re;
		}
	}

	public AtmMagAtmStor merge(AtmMagAtmStor detachedInstance) {
		log.debug("merging AtmMagAtmStor instance");
		try {
			// merge returns the session's persistent copy; the passed instance stays detached.
			AtmMagAtmStor result = (AtmMagAtmStor) getSession().merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	public void attachDirty(AtmMagAtmStor instance) {
		log.debug("attaching dirty AtmMagAtmStor instance");
		try {
			// Makes the instance persistent again, scheduling an insert or update as Hibernate
			// judges it new or existing.
			getSession().saveOrUpdate(instance);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}

	public void attachClean(AtmMagAtmStor instance) {
		log.debug("attaching clean AtmMagAtmStor instance");
		try {
			// LockMode.NONE reattaches without a lock or version check; changes made before the
			// call go unnoticed.
			getSession().lock(instance, LockMode.NONE);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}
}
