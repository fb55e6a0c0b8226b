/*
 * Stores and queries AtmListinoFornitoriAcc entities, keyed by Long, through the Hibernate session
 * from the inherited getSession(). Three typed finders hand a constant property name and the
 * caller's value to findByProperty, which builds and runs the query. Each method traces at debug
 * level. On a RuntimeException it logs the exception at error level and rethrows it unchanged, and
 * flushing and commit are left to the caller.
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
 * Data access object (DAO) for domain model class AtmListinoFornitoriAcc.
 * @see it.keyclient.atm.dataaccess.generated.AtmListinoFornitoriAcc
 */
public class AtmListinoFornitoriAccDAO extends BaseHibernateDAO {

	private static final Log log = LogFactory.getLog(AtmListinoFornitoriAccDAO.class);

	/**
	 * Property names used in query text by findByProperty. Each must match the entity's mapped
	 * property, and a typo surfaces only when the query runs.
	 */
	public static final String ATM_LISTINOACC_PREZZO = "atmListinoaccPrezzo";
	public static final String ATM_LISTINOACC_LIV_SERVIZIO = "atmListinoaccLivServizio";
	public static final String ATM_LISTINOACC_FCANONE = "atmListinoaccFCanone";

	public void save(AtmListinoFornitoriAcc transientInstance) {
		log.debug("saving AtmListinoFornitoriAcc instance");
		try {
			// Assigns the Long identifier and attaches the instance; the insert may wait for the
			// session flush.
			getSession().save(transientInstance);
			log.debug("save successful");
		} catch (RuntimeException re) {
			log.error("save failed", re);
			throw re;
		}
	}

	public void delete(AtmListinoFornitoriAcc persistentInstance) {
		log.debug("deleting AtmListinoFornitoriAcc instance");
		try {
			getSession().delete(persistentInstance);
			log.debug("delete successful");
		} catch (RuntimeException re) {
			log.error("delete failed", re);
			throw re;
		}
	}

	public AtmListinoFornitoriAcc findById(Long id) {
		log.debug("getting AtmListinoFornitoriAcc instance with id: " + id);
		try {
			// Returns null when no row has this id.
			AtmListinoFornitoriAcc instance = (AtmListinoFornitoriAcc) getSession().get(
					"it.keyclient.atm.dataaccess.generated.AtmListinoFornitoriAcc", id);
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}

	public List findByExample(AtmListinoFornitoriAcc instance) {
		log.debug("finding AtmListinoFornitoriAcc instance by example");
		try {
			// Null properties on the probe are ignored, so setting only atmListinoaccPrezzo finds
			// every entry with that value.
			List results = getSession().createCriteria(
					"it.keyclient.atm.dataaccess.generated.AtmListinoFornitoriAcc").add(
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
		log.debug("finding AtmListinoFornitoriAcc instance with property: " + propertyName
				+ ", value: " + value);
		try {
			// Example: findByAtmListinoaccPrezzo(p) gives "from AtmListinoFornitoriAcc as model
			// where model.atmListinoaccPrezzo= ?" with p bound at index 0, so the value is
			// compared for equality in the database.
			String queryString = "from AtmListinoFornitoriAcc as model where model."
					+ propertyName + "= ?";
			Query queryObject = getSession().createQuery(queryString);
			queryObject.setParameter(0, value);
			return queryObject.list();
		} catch (RuntimeException re) {
			log.error("find by property name failed", re);
			throw re;
		}
	}

	public List findByAtmListinoaccPrezzo(Object atmListinoaccPrezzo) {
		return findByProperty(ATM_LISTINOACC_PREZZO, atmListinoaccPrezzo);
	}

	public List findByAtmListinoaccLivServizio(Object atmListinoaccLivServizio) {
		return findByProperty(ATM_LISTINOACC_LIV_SERVIZIO, atmListinoaccLivServizio);
	}

	public List findByAtmListinoaccFCanone(Object atmListinoaccFCanone) {
		return findByProperty(ATM_LISTINOACC_FCANONE, atmListinoaccFCanone);
	}

	public List findAll() {
		log.debug("finding all AtmListinoFornitoriAcc instances");
		try {
			// Returns the whole table in one list, in the order the database gives.
			String queryString = "from AtmListinoFornitoriAcc";
			Query queryObject = getSession().createQuery(queryString);
			return queryObject.list();
		} catch (RuntimeException re) {
			log.error("find all failed", re);
			throw re;
		}
	}

	public AtmListinoFornitoriAcc merge(AtmListinoFornitoriAcc detachedInstance) {
		log.debug("merging AtmListinoFornitoriAcc instance");
		try {
			// The returned object is the managed one; the detached argument does not become
			// managed.
			AtmListinoFornitoriAcc result = (AtmListinoFornitoriAcc) getSession().merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	public void attachDirty(AtmListinoFornitoriAcc instance) {
		log.debug("attaching dirty AtmListinoFornitoriAcc instance");
		try {
			// Inserts or updates, depending on whether the identifier marks the instance as
			// unsaved.
			getSession().saveOrUpdate(instance);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}

	public void attachClean(AtmListinoFornitoriAcc instance) {
		log.debug("attaching clean AtmListinoFornitoriAcc instance");
		try {
			// Reattaches as unchanged with no SQL issued, so edits made while detached are not
			// saved by this call.
			getSession().lock(instance, LockMode.NONE);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}
}
