/*
 * Gives AnCap rows save, delete, lookup, merge and reattach operations through the session from
 * getSession(). Each method wraps its call in the same pattern: a debug log, then on
 * RuntimeException an error log and a rethrow of that exception. Lookups use the composite AnCapId
 * key. There are no property-name constants here, so findByProperty callers pass the name
 * themselves.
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
 * Data access object (DAO) for domain model class AnCap.
 * @see it.keyclient.atm.dataaccess.generated.AnCap
 */
public class AnCapDAO extends BaseHibernateDAO {

	private static final Log log = LogFactory.getLog(AnCapDAO.class);


	public void save(AnCap transientInstance) {
		log.debug("saving AnCap instance");
		try {
			getSession().save(transientInstance);
			log.debug("save successful");
		} catch (RuntimeException re) {
			log.error("save failed", re);
			throw re;
		}
	}

	public void delete(AnCap persistentInstance) {
		log.debug("deleting AnCap instance");
		try {
			getSession().delete(persistentInstance);
			log.debug("delete successful");
		} catch (RuntimeException re) {
			log.error("delete failed", re);
			throw re;
		}
	}

	public AnCap findById(it.keyclient.atm.dataaccess.generated.AnCapId id) {
		log.debug("getting AnCap instance with id: " + id);
		try {
			// Hibernate compares composite keys through AnCapId's equals and hashCode, which use
			// both codLocalita and codCap; returns null when no row matches.
			AnCap instance = (AnCap) getSession().get(
					"it.keyclient.atm.dataaccess.generated.AnCap", id);
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}

	public List findByExample(AnCap instance) {
		log.debug("finding AnCap instance by example");
		try {
			List results = getSession().createCriteria(
					"it.keyclient.atm.dataaccess.generated.AnCap").add(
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
		log.debug("finding AnCap instance with property: " + propertyName
				+ ", value: " + value);
		try {
			// The property name is spliced into the HQL text, so it must be a mapped AnCap
			// property path; value goes in as parameter 0.
			String queryString = "from AnCap as model where model."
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
		log.debug("finding all AnCap instances");
		try {
			// Loads every AnCap row into one list, with no paging.
			String queryString = "from AnCap";
			Query queryObject = getSession().createQuery(queryString);
			return queryObject.list();
		} catch (RuntimeException re) {
			log.error("find all failed", re);
			throw re;
		}
	}

	public AnCap merge(AnCap detachedInstance) {
		log.debug("merging AnCap instance");
		try {
			// merge copies the detached state onto a session-managed instance and returns that
			// one; the argument itself stays detached.
			AnCap result = (AnCap) getSession().merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	public void attachDirty(AnCap instance) {
		log.debug("attaching dirty AnCap instance");
		try {
			// saveOrUpdate inserts a new instance or updates a detached one, deciding from its
			// identifier.
			getSession().saveOrUpdate(instance);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}

	public void attachClean(AnCap instance) {
		log.debug("attaching clean AnCap instance");
		try {
			getSession().lock(instance, LockMode.NONE);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}
}
