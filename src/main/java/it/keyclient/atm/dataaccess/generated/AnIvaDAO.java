/*
 * Persists and queries AnIva records, keyed by a String, through the inherited Hibernate session.
 * Every method wraps a single session call and logs at debug level. On a RuntimeException it logs
 * an error and rethrows it, leaving transactions to the caller. findByDescr is the only named
 * finder and delegates to findByProperty.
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
 * Data access object (DAO) for domain model class AnIva.
 * @see it.keyclient.atm.dataaccess.generated.AnIva
 */
public class AnIvaDAO extends BaseHibernateDAO {

	private static final Log log = LogFactory.getLog(AnIvaDAO.class);

	/**
	 * Used as the HQL property name, so it must match the AnIva property exactly, case included.
	 */
	public static final String DESCR = "descr";

	public void save(AnIva transientInstance) {
		log.debug("saving AnIva instance");
		try {
			getSession().save(transientInstance);
			log.debug("save successful");
		} catch (RuntimeException re) {
			log.error("save failed", re);
			throw re;
		}
	}

	/**
	 * The argument must be persistent or carry its key; the row is removed at flush.
	 */
	public void delete(AnIva persistentInstance) {
		log.debug("deleting AnIva instance");
		try {
			getSession().delete(persistentInstance);
			log.debug("delete successful");
		} catch (RuntimeException re) {
			log.error("delete failed", re);
			throw re;
		}
	}

	/**
	 * Returns null, not an exception, when no AnIva has this key.
	 */
	public AnIva findById(java.lang.String id) {
		log.debug("getting AnIva instance with id: " + id);
		try {
			AnIva instance = (AnIva) getSession().get(
					"it.keyclient.atm.dataaccess.generated.AnIva", id);
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}

	/**
	 * An example with only descr set gives the same rows as findByDescr; with nothing set it
	 * returns all rows, since null properties add no test.
	 */
	public List findByExample(AnIva instance) {
		log.debug("finding AnIva instance by example");
		try {
			List results = getSession().createCriteria(
					"it.keyclient.atm.dataaccess.generated.AnIva").add(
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
	 * findByProperty("descr", "x") runs "from AnIva as model where model.descr= ?" with "x" bound
	 * as parameter 0; the name is pasted into the text, so only real property names work.
	 */
	public List findByProperty(String propertyName, Object value) {
		log.debug("finding AnIva instance with property: " + propertyName
				+ ", value: " + value);
		try {
			String queryString = "from AnIva as model where model."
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
	 * There is no order by clause, so the order of the list is up to the database.
	 */
	public List findAll() {
		log.debug("finding all AnIva instances");
		try {
			String queryString = "from AnIva";
			Query queryObject = getSession().createQuery(queryString);
			return queryObject.list();
		} catch (RuntimeException re) {
			log.error("find all failed", re);
			throw re;
		}
	}

	/**
	 * The returned instance is the managed one; later work should use it, not the argument.
	 */
	public AnIva merge(AnIva detachedInstance) {
		log.debug("merging AnIva instance");
		try {
			AnIva result = (AnIva) getSession().merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	public void attachDirty(AnIva instance) {
		log.debug("attaching dirty AnIva instance");
		try {
			getSession().saveOrUpdate(instance);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}

	public void attachClean(AnIva instance) {
		log.debug("attaching clean AnIva instance");
		try {
			getSession().lock(instance, LockMode.NONE);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}
}
