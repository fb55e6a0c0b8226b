/*
 * Manages AtmVociTelepag rows keyed by a String id through the base class's Hibernate session,
 * combining direct session calls with HQL and Criteria queries. Lookups by descrVoce or
 * fCryptaUtenza go through findByProperty; every operation logs its start at debug level and
 * rethrows failures after logging them.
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
 * Data access object (DAO) for domain model class AtmVociTelepag.
 * @see it.keyclient.atm.dataaccess.generated.AtmVociTelepag
 */
public class AtmVociTelepagDAO extends BaseHibernateDAO {

	private static final Log log = LogFactory.getLog(AtmVociTelepagDAO.class);

	/**
	 * These strings become HQL text, so a misspelling shows up only when a finder runs, not at
	 * compile time.
	 */
	public static final String DESCR_VOCE = "descrVoce";
	public static final String F_CRYPTA_UTENZA = "fCryptaUtenza";

	/**
	 * For new instances: saving an object whose id is already stored leads to a duplicate-key
	 * failure, at the latest on flush.
	 */
	public void save(AtmVociTelepag transientInstance) {
		log.debug("saving AtmVociTelepag instance");
		try {
			getSession().save(transientInstance);
			log.debug("save successful");
		} catch (RuntimeException re) {
			log.error("save failed", re);
			throw re;
		}
	}

	/**
	 * The instance must carry its identifier; the row is removed when the session flushes.
	 */
	public void delete(AtmVociTelepag persistentInstance) {
		log.debug("deleting AtmVociTelepag instance");
		try {
			getSession().delete(persistentInstance);
			log.debug("delete successful");
		} catch (RuntimeException re) {
			log.error("delete failed", re);
			throw re;
		}
	}

	/**
	 * The entity is named by its fully qualified class name string, which must match the mapping;
	 * null is returned when no row has this id.
	 */
	public AtmVociTelepag findById(String id) {
		log.debug("getting AtmVociTelepag instance with id: " + id);
		try {
			AtmVociTelepag instance = (AtmVociTelepag) getSession().get(
					"it.keyclient.atm.dataaccess.generated.AtmVociTelepag", id);
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}

	/**
	 * With every simple property of the probe null, the criteria has no restriction and all rows
	 * come back.
	 */
	public List findByExample(AtmVociTelepag instance) {
		log.debug("finding AtmVociTelepag instance by example");
		try {
			List results = getSession().createCriteria(
					"it.keyclient.atm.dataaccess.generated.AtmVociTelepag").add(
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
		log.debug("finding AtmVociTelepag instance with property: " + propertyName
				+ ", value: " + value);
		try {
			// The property name is concatenated into the HQL and the value bound separately at
			// position 0.
			String queryString = "from AtmVociTelepag as model where model."
					+ propertyName + "= ?";
			Query queryObject = getSession().createQuery(queryString);
			queryObject.setParameter(0, value);
			return queryObject.list();
		} catch (RuntimeException re) {
			log.error("find by property name failed", re);
			throw re;
		}
	}

	public List findByDescrVoce(Object descrVoce) {
		return findByProperty(DESCR_VOCE, descrVoce);
	}

	/**
	 * Forwards unchanged; the value is compared with the stored property by equality.
	 */
	public List findByFCryptaUtenza(Object fCryptaUtenza) {
		return findByProperty(F_CRYPTA_UTENZA, fCryptaUtenza);
	}

	/**
	 * Returns an empty list, not null, when the table is empty.
	 */
	public List findAll() {
		log.debug("finding all AtmVociTelepag instances");
		try {
			String queryString = "from AtmVociTelepag";
			Query queryObject = getSession().createQuery(queryString);
			return queryObject.list();
		} catch (RuntimeException re) {
			log.error("find all failed", re);
			throw re;
		}
	}

	/**
	 * Returns the managed copy; later edits to the argument do not reach the database.
	 */
	public AtmVociTelepag merge(AtmVociTelepag detachedInstance) {
		log.debug("merging AtmVociTelepag instance");
		try {
			AtmVociTelepag result = (AtmVociTelepag) getSession().merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	/**
	 * Unlike merge, the passed object itself becomes managed, so later edits to it are flushed.
	 */
	public void attachDirty(AtmVociTelepag instance) {
		log.debug("attaching dirty AtmVociTelepag instance");
		try {
			getSession().saveOrUpdate(instance);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}

	/**
	 * Counterpart of attachDirty, used only when the detached object has not been modified.
	 */
	public void attachClean(AtmVociTelepag instance) {
		log.debug("attaching clean AtmVociTelepag instance");
		try {
			getSession().lock(instance, LockMode.NONE);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}
}
