/*
 * Persists and queries AnRisrel rows through the Hibernate session from the inherited
 * getSession(). Lookups by key use the composite AnRisrelId, and the other finders delegate to
 * findByProperty with a property-name constant. Every method logs at debug level, and on a
 * RuntimeException it logs at error level and rethrows the same exception. No method here opens,
 * commits or flushes a transaction.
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
 * Data access object (DAO) for domain model class AnRisrel.
 * @see it.keyclient.atm.dataaccess.generated.AnRisrel
 */
public class AnRisrelDAO extends BaseHibernateDAO {

	private static final Log log = LogFactory.getLog(AnRisrelDAO.class);

	/**
	 * Property names are case-sensitive in HQL, so both constants must match AnRisrel's mapped
	 * property names exactly, including the leading capital in FInstallabile.
	 */
	public static final String VERSION = "version";
	public static final String _FINSTALLABILE = "FInstallabile";

	/**
	 * Makes the transient object persistent in the current session, which then tracks it.
	 */
	public void save(AnRisrel transientInstance) {
		log.debug("saving AnRisrel instance");
		try {
			getSession().save(transientInstance);
			log.debug("save successful");
		} catch (RuntimeException re) {
			log.error("save failed", re);
			throw re;
		}
	}

	public void delete(AnRisrel persistentInstance) {
		log.debug("deleting AnRisrel instance");
		try {
			getSession().delete(persistentInstance);
			log.debug("delete successful");
		} catch (RuntimeException re) {
			log.error("delete failed", re);
			throw re;
		}
	}

	/**
	 * Looks the row up by the full composite AnRisrelId and returns null when no row has that key.
	 */
	public AnRisrel findById(it.keyclient.atm.dataaccess.generated.AnRisrelId id) {
		log.debug("getting AnRisrel instance with id: " + id);
		try {
			AnRisrel instance = (AnRisrel) getSession().get(
					"it.keyclient.atm.dataaccess.generated.AnRisrel", id);
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}

	/**
	 * Builds the match from the example's non-null properties only. Its composite id and its
	 * associations are left out, so an all-null example returns every row.
	 */
	public List findByExample(AnRisrel instance) {
		log.debug("finding AnRisrel instance by example");
		try {
			List results = getSession().createCriteria(
					"it.keyclient.atm.dataaccess.generated.AnRisrel").add(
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
	 * propertyName becomes part of the HQL text and value is bound at position 0. An unknown
	 * property makes Hibernate throw, which is logged and rethrown, and a null value matches no
	 * rows.
	 */
	public List findByProperty(String propertyName, Object value) {
		log.debug("finding AnRisrel instance with property: " + propertyName
				+ ", value: " + value);
		try {
			String queryString = "from AnRisrel as model where model."
					+ propertyName + "= ?";
			Query queryObject = getSession().createQuery(queryString);
			queryObject.setParameter(0, value);
			return queryObject.list();
		} catch (RuntimeException re) {
			log.error("find by property name failed", re);
			throw re;
		}
	}

	/**
	 * Runs 'from AnRisrel as model where model.version= ?' with the given value.
	 */
	public List findByVersion(Object version) {
		return findByProperty(VERSION, version);
	}

	/**
	 * Passes the _FINSTALLABILE constant, so the query reads model.FInstallabile with the given
	 * value bound.
	 */
	public List findByFInstallabile(Object FInstallabile) {
		return findByProperty(_FINSTALLABILE, FInstallabile);
	}

	/**
	 * Returns every row, unpaged and in no guaranteed order.
	 */
	public List findAll() {
		log.debug("finding all AnRisrel instances");
		try {
			String queryString = "from AnRisrel";
			Query queryObject = getSession().createQuery(queryString);
			return queryObject.list();
		} catch (RuntimeException re) {
			log.error("find all failed", re);
			throw re;
		}
	}

	/**
	 * Returns the persistent instance carrying the merged state, and the argument stays detached.
	 */
	public AnRisrel merge(AnRisrel detachedInstance) {
		log.debug("merging AnRisrel instance");
		try {
			AnRisrel result = (AnRisrel) getSession().merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	/**
	 * saveOrUpdate chooses between insert and update by whether the object is transient or
	 * detached.
	 */
	public void attachDirty(AnRisrel instance) {
		log.debug("attaching dirty AnRisrel instance");
		try {
			getSession().saveOrUpdate(instance);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}

	/**
	 * Reattaches an unchanged detached object with no version check and no database access.
	 */
	public void attachClean(AnRisrel instance) {
		log.debug("attaching clean AnRisrel instance");
		try {
			getSession().lock(instance, LockMode.NONE);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}
}
