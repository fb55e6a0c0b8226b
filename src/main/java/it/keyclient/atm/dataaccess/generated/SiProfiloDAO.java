/*
 * Stores, loads and queries SiProfilo entities, keyed by a Long, through the session from the
 * inherited getSession(). Every method wraps one Hibernate call in debug logging, and on a
 * RuntimeException it logs at error level and rethrows the same exception. findByDescr and
 * findByDescProfilo pass fixed property names to findByProperty. findById, findByExample and
 * findAll cover lookups by key, by sample and over the whole table.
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
 * Data access object (DAO) for domain model class SiProfilo.
 * @see it.keyclient.atm.dataaccess.generated.SiProfilo
 */
public class SiProfiloDAO extends BaseHibernateDAO {

	private static final Log log = LogFactory.getLog(SiProfiloDAO.class);

	/**
	 * Property names written into the HQL by findByProperty. They must match the mapped SiProfilo
	 * properties.
	 */
	public static final String DESCR = "descr";
	public static final String DESC_PROFILO = "descProfilo";

	public void save(SiProfilo transientInstance) {
		log.debug("saving SiProfilo instance");
		try {
			getSession().save(transientInstance);
			log.debug("save successful");
		} catch (RuntimeException re) {
			log.error("save failed", re);
			throw re;
		}
	}

	public void delete(SiProfilo persistentInstance) {
		log.debug("deleting SiProfilo instance");
		try {
			getSession().delete(persistentInstance);
			log.debug("delete successful");
		} catch (RuntimeException re) {
			log.error("delete failed", re);
			throw re;
		}
	}

	/**
	 * No profile with this key gives null instead of an exception.
	 */
	public SiProfilo findById(java.lang.Long id) {
		log.debug("getting SiProfilo instance with id: " + id);
		try {
			SiProfilo instance = (SiProfilo) getSession().get(
					"it.keyclient.atm.dataaccess.generated.SiProfilo", id);
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}

	public List findByExample(SiProfilo instance) {
		log.debug("finding SiProfilo instance by example");
		try {
			// The Example compares only non-null simple properties such as descr and descProfilo.
			// The key and the siProffuns association are ignored.
			List results = getSession().createCriteria(
					"it.keyclient.atm.dataaccess.generated.SiProfilo").add(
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
		log.debug("finding SiProfilo instance with property: " + propertyName
				+ ", value: " + value);
		try {
			// For example, findByDescr("ADMIN") builds "from SiProfilo as model where model.descr=
			// ?" and binds "ADMIN" at index 0. A null value matches no rows.
			String queryString = "from SiProfilo as model where model."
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

	public List findByDescProfilo(Object descProfilo) {
		return findByProperty(DESC_PROFILO, descProfilo);
	}

	/**
	 * Returns every profile with no ordering clause.
	 */
	public List findAll() {
		log.debug("finding all SiProfilo instances");
		try {
			String queryString = "from SiProfilo";
			Query queryObject = getSession().createQuery(queryString);
			return queryObject.list();
		} catch (RuntimeException re) {
			log.error("find all failed", re);
			throw re;
		}
	}

	public SiProfilo merge(SiProfilo detachedInstance) {
		log.debug("merging SiProfilo instance");
		try {
			// Returns the session's persistent copy. The detached argument is not tracked
			// afterwards.
			SiProfilo result = (SiProfilo) getSession().merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	public void attachDirty(SiProfilo instance) {
		log.debug("attaching dirty SiProfilo instance");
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

	public void attachClean(SiProfilo instance) {
		log.debug("attaching clean SiProfilo instance");
		try {
			// Reattaches without SQL or a version check. It suits an instance not changed while
			// detached.
			getSession().lock(instance, LockMode.NONE);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}
}
