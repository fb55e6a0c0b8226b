/*
 * Reads and writes AtmMagAtmEpp rows through the Hibernate session given by
 * BaseHibernateDAO.getSession(). Every method wraps one session or query call, logs success at
 * debug level, and logs then rethrows any RuntimeException so the caller receives the original
 * exception. Identity is an AtmMagAtmEppId key object, and there are no named finders:
 * findByProperty takes whatever property path the caller supplies. Transaction boundaries and
 * flushing are handled by the session's owner, not here.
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
 * Data access object (DAO) for domain model class AtmMagAtmEpp.
 * @see it.keyclient.atm.dataaccess.generated.AtmMagAtmEpp
 */
public class AtmMagAtmEppDAO extends BaseHibernateDAO {

	/**
	 * Commons Logging logger shared across all instances.
	 */
	private static final Log log = LogFactory.getLog(AtmMagAtmEppDAO.class);

	public void save(AtmMagAtmEpp transientInstance) {
		log.debug("saving AtmMagAtmEpp instance");
		try {
			// save puts the transient instance under session management; errors are logged and
			// rethrown.
			getSession().save(transientInstance);
			log.debug("save successful");
		} catch (RuntimeException re) {
			log.error("save failed", re);
			throw re;
		}
	}

	public void delete(AtmMagAtmEpp persistentInstance) {
		log.debug("deleting AtmMagAtmEpp instance");
		try {
			// Removes a persistent instance from the session; the delete is executed by Hibernate
			// at flush.
			getSession().delete(persistentInstance);
			log.debug("delete successful");
		} catch (RuntimeException re) {
			log.error("delete failed", re);
			throw re;
		}
	}

	/**
	 * Needs a complete AtmMagAtmEppId; returns null when no row has that key.
	 */
	public AtmMagAtmEpp findById(it.keyclient.atm.dataaccess.generated.AtmMagAtmEppId id) {
		log.debug("getting AtmMagAtmEpp instance with id: " + id);
		try {
			AtmMagAtmEpp instance = (AtmMagAtmEpp) getSession().get(
					"it.keyclient.atm.dataaccess.generated.AtmMagAtmEpp", id);
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}

	public List findByExample(AtmMagAtmEpp instance) {
		log.debug("finding AtmMagAtmEpp instance by example");
		try {
			// Example builds equality conditions from the non-null, non-identifier properties of
			// the instance.
			List results = getSession().createCriteria(
					"it.keyclient.atm.dataaccess.generated.AtmMagAtmEpp").add(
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
		log.debug("finding AtmMagAtmEpp instance with property: " + propertyName
				+ ", value: " + value);
		try {
			// Concatenates the property name into "from AtmMagAtmEpp as model where model.<name>=
			// ?" and binds the value at position 0; a null value returns an empty list.
			String queryString = "from AtmMagAtmEpp as model where model."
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
		log.debug("finding all AtmMagAtmEpp instances");
		try {
			// Returns all rows, unordered and unpaged.
			String queryString = "from AtmMagAtmEpp";
			Query queryObject = getSession().createQuery(queryString);
			return queryObject.list();
		} catch (RuntimeException re) {
			log.error("find all failed", re);
			throw re;
		}
	}

	public AtmMagAtmEpp merge(AtmMagAtmEpp detachedInstance) {
		log.debug("merging AtmMagAtmEpp instance");
		try {
			// Use the returned instance afterwards; the argument remains detached.
			AtmMagAtmEpp result = (AtmMagAtmEpp) getSession().merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	public void attachDirty(AtmMagAtmEpp instance) {
		log.debug("attaching dirty AtmMagAtmEpp instance");
		try {
			// Schedules an insert or update for the instance and makes it persistent in the
			// session.
			getSession().saveOrUpdate(instance);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}

	public void attachClean(AtmMagAtmEpp instance) {
		log.debug("attaching clean AtmMagAtmEpp instance");
		try {
			// Reassociates an unchanged instance; the database is not locked or queried for a
			// version.
			getSession().lock(instance, LockMode.NONE);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}
}
