/*
 * Saves, loads and queries AnNazione records through the inherited Hibernate session, keyed by a
 * String. Every method logs at debug level and makes a single session call. Failures are logged as
 * errors and rethrown so the caller decides on rollback, since no transaction is handled here.
 * findByDescr, the only named finder, goes through findByProperty.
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
 * Data access object (DAO) for domain model class AnNazione.
 * @see it.keyclient.atm.dataaccess.generated.AnNazione
 */
public class AnNazioneDAO extends BaseHibernateDAO {

	private static final Log log = LogFactory.getLog(AnNazioneDAO.class);

	/**
	 * HQL property name for findByDescr; it must match the AnNazione property exactly.
	 */
	public static final String DESCR = "descr";

	public void save(AnNazione transientInstance) {
		log.debug("saving AnNazione instance");
		try {
			getSession().save(transientInstance);
			log.debug("save successful");
		} catch (RuntimeException re) {
			log.error("save failed", re);
			throw re;
		}
	}

	/**
	 * Removal happens at flush, and the argument must be persistent or carry its key.
	 */
	public void delete(AnNazione persistentInstance) {
		log.debug("deleting AnNazione instance");
		try {
			getSession().delete(persistentInstance);
			log.debug("delete successful");
		} catch (RuntimeException re) {
			log.error("delete failed", re);
			throw re;
		}
	}

	/**
	 * Returns null when no row has this key.
	 */
	public AnNazione findById(java.lang.String id) {
		log.debug("getting AnNazione instance with id: " + id);
		try {
			AnNazione instance = (AnNazione) getSession().get(
					"it.keyclient.atm.dataaccess.generated.AnNazione", id);
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}

	/**
	 * Null properties of the example are left out, so an example carrying only descr filters by it
	 * and an empty one returns every row.
	 */
	public List findByExample(AnNazione instance) {
		log.debug("finding AnNazione instance by example");
		try {
			List results = getSession().createCriteria(
					"it.keyclient.atm.dataaccess.generated.AnNazione").add(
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
	 * Builds "from AnNazione as model where model.<name>= ?" and binds value at index 0; a null
	 * value yields no rows, as SQL equality with NULL is never true.
	 */
	public List findByProperty(String propertyName, Object value) {
		log.debug("finding AnNazione instance with property: " + propertyName
				+ ", value: " + value);
		try {
			String queryString = "from AnNazione as model where model."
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

	public List findAll() {
		log.debug("finding all AnNazione instances");
		try {
			String queryString = "from AnNazione";
			Query queryObject = getSession().createQuery(queryString);
			return queryObject.list();
		} catch (RuntimeException re) {
			log.error("find all failed", re);
			throw re;
		}
	}

	/**
	 * Copies state onto the managed instance with the same key and returns it; later edits should
	 * go to the result.
	 */
	public AnNazione merge(AnNazione detachedInstance) {
		log.debug("merging AnNazione instance");
		try {
			AnNazione result = (AnNazione) getSession().merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	public void attachDirty(AnNazione instance) {
		log.debug("attaching dirty AnNazione instance");
		try {
			getSession().saveOrUpdate(instance);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}

	/**
	 * Reassociates without locking or a version check; changes made while detached are not
	 * written.
	 */
	public void attachClean(AnNazione instance) {
		log.debug("attaching clean AnNazione instance");
		try {
			getSession().lock(instance, LockMode.NONE);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}
}
