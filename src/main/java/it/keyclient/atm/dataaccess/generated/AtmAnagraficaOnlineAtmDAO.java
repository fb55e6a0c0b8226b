/*
 * Gives callers Hibernate access to AtmAnagraficaOnlineAtm entities, which have a composite key,
 * via the session from the inherited getSession(). It declares no property-name constants or typed
 * finders, so property lookups go straight through findByProperty with a name the caller supplies.
 * Every method logs and rethrows a failing RuntimeException unchanged, and none flushes or
 * commits.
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
 * Data access object (DAO) for domain model class AtmAnagraficaOnlineAtm.
 * @see it.keyclient.atm.dataaccess.generated.AtmAnagraficaOnlineAtm
 */
public class AtmAnagraficaOnlineAtmDAO extends BaseHibernateDAO {

	private static final Log log = LogFactory.getLog(AtmAnagraficaOnlineAtmDAO.class);

	public void save(AtmAnagraficaOnlineAtm transientInstance) {
		log.debug("saving AtmAnagraficaOnlineAtm instance");
		try {
			// The insert may be deferred until flush; from here on the session tracks the
			// instance.
			getSession().save(transientInstance);
			log.debug("save successful");
		} catch (RuntimeException re) {
			log.error("save failed", re);
			throw re;
		}
	}

	public void delete(AtmAnagraficaOnlineAtm persistentInstance) {
		log.debug("deleting AtmAnagraficaOnlineAtm instance");
		try {
			getSession().delete(persistentInstance);
			log.debug("delete successful");
		} catch (RuntimeException re) {
			log.error("delete failed", re);
			throw re;
		}
	}

	/**
	 * The key is an AtmAnagraficaOnlineAtmId; a missing row gives null.
	 */
	public AtmAnagraficaOnlineAtm findById(it.keyclient.atm.dataaccess.generated.AtmAnagraficaOnlineAtmId id) {
		log.debug("getting AtmAnagraficaOnlineAtm instance with id: " + id);
		try {
			AtmAnagraficaOnlineAtm instance = (AtmAnagraficaOnlineAtm) getSession().get(
					"it.keyclient.atm.dataaccess.generated.AtmAnagraficaOnlineAtm", id);
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}

	public List findByExample(AtmAnagraficaOnlineAtm instance) {
		log.debug("finding AtmAnagraficaOnlineAtm instance by example");
		try {
			// Null properties of the probe are left out of the match, so a probe whose properties
			// are all null returns every row.
			List results = getSession().createCriteria(
					"it.keyclient.atm.dataaccess.generated.AtmAnagraficaOnlineAtm").add(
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
		log.debug("finding AtmAnagraficaOnlineAtm instance with property: " + propertyName
				+ ", value: " + value);
		try {
			// The name is concatenated into the query, so it must be a mapped property of
			// AtmAnagraficaOnlineAtm. A name p gives "from AtmAnagraficaOnlineAtm as model where
			// model.p= ?", with the value bound at index 0.
			String queryString = "from AtmAnagraficaOnlineAtm as model where model."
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
		log.debug("finding all AtmAnagraficaOnlineAtm instances");
		try {
			// Loads the whole table at once, with no paging or ordering.
			String queryString = "from AtmAnagraficaOnlineAtm";
			Query queryObject = getSession().createQuery(queryString);
			return queryObject.list();
		} catch (RuntimeException re) {
			log.error("find all failed", re);
			throw re;
		}
	}

	public AtmAnagraficaOnlineAtm merge(AtmAnagraficaOnlineAtm detachedInstance) {
		log.debug("merging AtmAnagraficaOnlineAtm instance");
		try {
			// Keep using the returned instance; merge does not attach the argument.
			AtmAnagraficaOnlineAtm result = (AtmAnagraficaOnlineAtm) getSession().merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	public void attachDirty(AtmAnagraficaOnlineAtm instance) {
		log.debug("attaching dirty AtmAnagraficaOnlineAtm instance");
		try {
			// Insert or update is decided from the instance's identifier state.
			getSession().saveOrUpdate(instance);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}

	public void attachClean(AtmAnagraficaOnlineAtm instance) {
		log.debug("attaching clean AtmAnagraficaOnlineAtm instance");
		try {
			// Reattaches an unmodified detached instance; edits made while it was detached are not
			// written by this call.
			getSession().lock(instance, LockMode.NONE);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}
}
