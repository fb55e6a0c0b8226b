/*
 * Hibernate access to AtmServiziDwhAtm rows through the inherited getSession(). Each method that
 * touches the session logs at debug level, makes one session call, and on a RuntimeException logs
 * at error level and rethrows the same exception. The key is a String passed straight to findById.
 * Only descr has a named finder, but findByProperty accepts any other mapped property name.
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
 * Data access object (DAO) for domain model class AtmServiziDwhAtm.
 * @see it.keyclient.atm.dataaccess.generated.AtmServiziDwhAtm
 */
public class AtmServiziDwhAtmDAO extends BaseHibernateDAO {

	private static final Log log = LogFactory.getLog(AtmServiziDwhAtmDAO.class);

	/**
	 * This is a property name, spliced into the HQL by findByProperty, so it must match the bean
	 * property exactly.
	 */
	public static final String DESCR = "descr";

	public void save(AtmServiziDwhAtm transientInstance) {
		log.debug("saving AtmServiziDwhAtm instance");
		try {
			getSession().save(transientInstance);
			log.debug("save successful");
		} catch (RuntimeException re) {
			log.error("save failed", re);
			throw re;
		}
	}

	public void delete(AtmServiziDwhAtm persistentInstance) {
		log.debug("deleting AtmServiziDwhAtm instance");
		try {
			getSession().delete(persistentInstance);
			log.debug("delete successful");
		} catch (RuntimeException re) {
			log.error("delete failed", re);
			throw re;
		}
	}

	/**
	 * Returns null when no row has that key.
	 */
	public AtmServiziDwhAtm findById(String id) {
		log.debug("getting AtmServiziDwhAtm instance with id: " + id);
		try {
			AtmServiziDwhAtm instance = (AtmServiziDwhAtm) getSession().get(
					"it.keyclient.atm.dataaccess.generated.AtmServiziDwhAtm", id);
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}

	/**
	 * Null properties and the identifier are left out of the comparison. With only descr set and
	 * codServizio null, this matches on descr alone; with nothing set, it returns every row.
	 */
	public List findByExample(AtmServiziDwhAtm instance) {
		log.debug("finding AtmServiziDwhAtm instance by example");
		try {
			List results = getSession().createCriteria(
					"it.keyclient.atm.dataaccess.generated.AtmServiziDwhAtm").add(
					Example.create(instance)).list();
			log.debug("find by example successful, result size: "
					+ results.size());
			return results;
		} catch (RuntimeException re) {
			log.error("find by example failed", re);
			throw re;
		}
	}

	/**
	 * Builds "from AtmServiziDwhAtm as model where model.<name>= ?" and binds value at index 0; a
	 * null value matches nothing.
	 */
	public List findByProperty(String propertyName, Object value) {
		log.debug("finding AtmServiziDwhAtm instance with property: " + propertyName
				+ ", value: " + value);
		try {
			String queryString = "from AtmServiziDwhAtm as model where model."
					+ propertyName + "= ?";
			Query queryObject = getSession().createQuery(queryString);
			queryObject.setParameter(0, value);
			return queryObject.list();
		} catch (RuntimeException re) {
			log.error("find by property name failed", re);
			throw re;
		}
	}

	public List findByDescr(Object descr) {
		return findByProperty(DESCR, descr);
	}

	/**
	 * Unordered, and loads the whole table into one list.
	 */
	public List findAll() {
		log.debug("finding all AtmServiziDwhAtm instances");
		try {
			String queryString = "from AtmServiziDwhAtm";
			Query queryObject = getSession().createQuery(queryString);
			return queryObject.list();
		} catch (RuntimeException re) {
			log.error("find all failed", re);
			throw re;
		}
	}

	/**
	 * Returns the persistent copy; detachedInstance itself stays detached.
	 */
	public AtmServiziDwhAtm merge(AtmServiziDwhAtm detachedInstance) {
		log.debug("merging AtmServiziDwhAtm instance");
		try {
			AtmServiziDwhAtm result = (AtmServiziDwhAtm) getSession().merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	/**
	 * Inserts when the instance looks unsaved, otherwise schedules an update without reading the
	 * row first.
	 */
	public void attachDirty(AtmServiziDwhAtm instance) {
		log.debug("attaching dirty AtmServiziDwhAtm instance");
		try {
			getSession().saveOrUpdate(instance);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}

	/**
	 * Reattaches without a version check or an update, so it suits only instances left unchanged
	 * while detached.
	 */
	public void attachClean(AtmServiziDwhAtm instance) {
		log.debug("attaching clean AtmServiziDwhAtm instance");
		try {
			getSession().lock(instance, LockMode.NONE);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}
}
