/*
 * Reads and writes AtmLogUtenzaTelepag rows through the Hibernate session obtained from
 * BaseHibernateDAO.getSession(). Each method does one session or query call, writes a debug line
 * on success, and on a RuntimeException writes an error line with the exception and rethrows it
 * unchanged. Rows are keyed by an AtmLogUtenzaTelepagId object rather than a plain number, and no
 * property constants or shortcut finders exist, so callers name properties themselves. None of the
 * methods manages transactions; commit and flush are the session owner's job.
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
 * Data access object (DAO) for domain model class AtmLogUtenzaTelepag.
 * @see it.keyclient.atm.dataaccess.generated.AtmLogUtenzaTelepag
 */
public class AtmLogUtenzaTelepagDAO extends BaseHibernateDAO {

	/**
	 * Static Commons Logging logger, one for the whole class.
	 */
	private static final Log log = LogFactory.getLog(AtmLogUtenzaTelepagDAO.class);

	public void save(AtmLogUtenzaTelepag transientInstance) {
		log.debug("saving AtmLogUtenzaTelepag instance");
		try {
			// save attaches the new instance to the session; a failure is logged and propagated
			// unchanged.
			getSession().save(transientInstance);
			log.debug("save successful");
		} catch (RuntimeException re) {
			log.error("save failed", re);
			throw re;
		}
	}

	public void delete(AtmLogUtenzaTelepag persistentInstance) {
		log.debug("deleting AtmLogUtenzaTelepag instance");
		try {
			// delete schedules removal of a persistent instance; the row disappears when the
			// session flushes.
			getSession().delete(persistentInstance);
			log.debug("delete successful");
		} catch (RuntimeException re) {
			log.error("delete failed", re);
			throw re;
		}
	}

	/**
	 * Looks up by the full AtmLogUtenzaTelepagId; when no row carries that key, get returns null
	 * instead of throwing.
	 */
	public AtmLogUtenzaTelepag findById(it.keyclient.atm.dataaccess.generated.AtmLogUtenzaTelepagId id) {
		log.debug("getting AtmLogUtenzaTelepag instance with id: " + id);
		try {
			AtmLogUtenzaTelepag instance = (AtmLogUtenzaTelepag) getSession().get(
					"it.keyclient.atm.dataaccess.generated.AtmLogUtenzaTelepag", id);
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}

	public List findByExample(AtmLogUtenzaTelepag instance) {
		log.debug("finding AtmLogUtenzaTelepag instance by example");
		try {
			// Query by example: non-null properties of the instance become equality conditions,
			// null ones are skipped, identifiers are ignored.
			List results = getSession().createCriteria(
					"it.keyclient.atm.dataaccess.generated.AtmLogUtenzaTelepag").add(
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
		log.debug("finding AtmLogUtenzaTelepag instance with property: " + propertyName
				+ ", value: " + value);
		try {
			// The property name becomes part of the HQL text, e.g. "p" gives "from
			// AtmLogUtenzaTelepag as model where model.p= ?"; the value is bound at parameter 0,
			// and null matches no rows.
			String queryString = "from AtmLogUtenzaTelepag as model where model."
					+ propertyName + "= ?";
			Query queryObject = getSession().createQuery(queryString);
			queryObject.setParameter(0, value);
			return queryObject.list();
		} catch (RuntimeException re) {
			log.error("find by property name failed", re);
			throw re;
		}
	}

	public List findAll() {
		log.debug("finding all AtmLogUtenzaTelepag instances");
		try {
			// Loads the entire table at once, in no defined order.
			String queryString = "from AtmLogUtenzaTelepag";
			Query queryObject = getSession().createQuery(queryString);
			return queryObject.list();
		} catch (RuntimeException re) {
			log.error("find all failed", re);
			throw re;
		}
	}

	public AtmLogUtenzaTelepag merge(AtmLogUtenzaTelepag detachedInstance) {
		log.debug("merging AtmLogUtenzaTelepag instance");
		try {
			// Copies detached state onto the session's instance and returns that instance; the
			// argument is not attached.
			AtmLogUtenzaTelepag result = (AtmLogUtenzaTelepag) getSession().merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	public void attachDirty(AtmLogUtenzaTelepag instance) {
		log.debug("attaching dirty AtmLogUtenzaTelepag instance");
		try {
			// Reattaches the instance, scheduling insert or update as Hibernate decides.
			getSession().saveOrUpdate(instance);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}

	public void attachClean(AtmLogUtenzaTelepag instance) {
		log.debug("attaching clean AtmLogUtenzaTelepag instance");
		try {
			// Reattaches a clean instance with no lock and no version check.
			getSession().lock(instance, LockMode.NONE);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}
}
