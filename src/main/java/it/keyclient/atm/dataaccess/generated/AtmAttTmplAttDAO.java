/*
 * Maps AtmAttTmplAtt entities, identified by the composite AtmAttTmplAttId, to Hibernate session
 * calls made through the inherited getSession(). There are no typed finders or property constants,
 * so callers filter with findByProperty, findByExample or findAll. Besides getSession() the
 * methods share only the static logger. Each one logs a caught RuntimeException and rethrows it,
 * and none flushes or commits.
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
 * Data access object (DAO) for domain model class AtmAttTmplAtt.
 * @see it.keyclient.atm.dataaccess.generated.AtmAttTmplAtt
 */
public class AtmAttTmplAttDAO extends BaseHibernateDAO {

	private static final Log log = LogFactory.getLog(AtmAttTmplAttDAO.class);

	public void save(AtmAttTmplAtt transientInstance) {
		log.debug("saving AtmAttTmplAtt instance");
		try {
			// The instance becomes persistent; its insert can be held back until the session
			// flushes.
			getSession().save(transientInstance);
			log.debug("save successful");
		} catch (RuntimeException re) {
			log.error("save failed", re);
			throw re;
		}
	}

	public void delete(AtmAttTmplAtt persistentInstance) {
		log.debug("deleting AtmAttTmplAtt instance");
		try {
			getSession().delete(persistentInstance);
			log.debug("delete successful");
		} catch (RuntimeException re) {
			log.error("delete failed", re);
			throw re;
		}
	}

	/**
	 * get returns null when no row has this composite key.
	 */
	public AtmAttTmplAtt findById(it.keyclient.atm.dataaccess.generated.AtmAttTmplAttId id) {
		log.debug("getting AtmAttTmplAtt instance with id: " + id);
		try {
			AtmAttTmplAtt instance = (AtmAttTmplAtt) getSession().get(
					"it.keyclient.atm.dataaccess.generated.AtmAttTmplAtt", id);
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}

	public List findByExample(AtmAttTmplAtt instance) {
		log.debug("finding AtmAttTmplAtt instance by example");
		try {
			// Example ignores null properties, the identifier and associations, so matching uses
			// only the simple values set on the probe.
			List results = getSession().createCriteria(
					"it.keyclient.atm.dataaccess.generated.AtmAttTmplAtt").add(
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
		log.debug("finding AtmAttTmplAtt instance with property: " + propertyName
				+ ", value: " + value);
		try {
			// Only the value is bound as a parameter (index 0). propertyName becomes part of the
			// query text and must be a mapped property.
			String queryString = "from AtmAttTmplAtt as model where model."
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
		log.debug("finding all AtmAttTmplAtt instances");
		try {
			// No restriction or order; the full table is read into memory.
			String queryString = "from AtmAttTmplAtt";
			Query queryObject = getSession().createQuery(queryString);
			return queryObject.list();
		} catch (RuntimeException re) {
			log.error("find all failed", re);
			throw re;
		}
	}

	public AtmAttTmplAtt merge(AtmAttTmplAtt detachedInstance) {
		log.debug("merging AtmAttTmplAtt instance");
		try {
			// Use the returned persistent object afterwards; the argument is not reattached.
			AtmAttTmplAtt result = (AtmAttTmplAtt) getSession().merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	public void attachDirty(AtmAttTmplAtt instance) {
		log.debug("attaching dirty AtmAttTmplAtt instance");
		try {
			// Inserts or updates, depending on whether the identifier marks the instance as new.
			getSession().saveOrUpdate(instance);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}

	public void attachClean(AtmAttTmplAtt instance) {
		log.debug("attaching clean AtmAttTmplAtt instance");
		try {
			// Reattaches an unchanged detached object without SQL, a version check or a lock.
			getSession().lock(instance, LockMode.NONE);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}
}
