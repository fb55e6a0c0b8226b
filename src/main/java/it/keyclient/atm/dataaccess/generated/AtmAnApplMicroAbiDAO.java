/*
 * Provides CRUD and lookup operations on AtmAnApplMicroAbi, whose identifier is a separate
 * AtmAnApplMicroAbiId object rather than a single value. All work runs on the session from the
 * inherited getSession(). The typed finders route through findByProperty, findById calls get with
 * the composite key, and the write methods hand the entity to save, delete, merge, saveOrUpdate or
 * lock. Failures are logged at error level and the same RuntimeException is rethrown, while
 * commits and flushes are left to the caller.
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
 * Data access object (DAO) for domain model class AtmAnApplMicroAbi.
 * @see it.keyclient.atm.dataaccess.generated.AtmAnApplMicroAbi
 */
public class AtmAnApplMicroAbiDAO extends BaseHibernateDAO {

	private static final Log log = LogFactory.getLog(AtmAnApplMicroAbiDAO.class);

	/**
	 * These are the mapped property names used by findByVersion and findByAtmApplAbiFAbil. The
	 * compiler does not check them, so they must be kept in step with the entity mapping.
	 */
	public static final String VERSION = "version";
	public static final String ATM_APPL_ABI_FABIL = "atmApplAbiFAbil";

	public void save(AtmAnApplMicroAbi transientInstance) {
		log.debug("saving AtmAnApplMicroAbi instance");
		try {
			// A failure can also surface later, outside this try block, because Hibernate can
			// defer the INSERT until flush time.
			getSession().save(transientInstance);
			log.debug("save successful");
		} catch (RuntimeException re) {
			log.error("save failed", re);
			throw re;
		}
	}

	public void delete(AtmAnApplMicroAbi persistentInstance) {
		log.debug("deleting AtmAnApplMicroAbi instance");
		try {
			getSession().delete(persistentInstance);
			log.debug("delete successful");
		} catch (RuntimeException re) {
			log.error("delete failed", re);
			throw re;
		}
	}

	public AtmAnApplMicroAbi findById(it.keyclient.atm.dataaccess.generated.AtmAnApplMicroAbiId id) {
		log.debug("getting AtmAnApplMicroAbi instance with id: " + id);
		try {
			// The lookup uses the whole composite key, and get returns null when no row has that
			// key.
			AtmAnApplMicroAbi instance = (AtmAnApplMicroAbi) getSession().get(
					"it.keyclient.atm.dataaccess.generated.AtmAnApplMicroAbi", id);
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}

	public List findByExample(AtmAnApplMicroAbi instance) {
		log.debug("finding AtmAnApplMicroAbi instance by example");
		try {
			// Example ignores the identifier, so the key fields held in AtmAnApplMicroAbiId never
			// act as criteria here; only non-null ordinary properties do.
			List results = getSession().createCriteria(
					"it.keyclient.atm.dataaccess.generated.AtmAnApplMicroAbi").add(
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
		log.debug("finding AtmAnApplMicroAbi instance with property: " + propertyName
				+ ", value: " + value);
		try {
			// For VERSION, the concatenation yields "from AtmAnApplMicroAbi as model where
			// model.version= ?". A name that is not mapped makes createQuery throw, and the catch
			// logs and rethrows that exception.
			String queryString = "from AtmAnApplMicroAbi as model where model."
					+ propertyName + "= ?";
			Query queryObject = getSession().createQuery(queryString);
			queryObject.setParameter(0, value);
			return queryObject.list();
		} catch (RuntimeException re) {
			log.error("find by property name failed", re);
			throw re;
		}
	}

	public List findByVersion(Object version) {
		return findByProperty(VERSION, version);
	}

	public List findByAtmApplAbiFAbil(Object atmApplAbiFAbil) {
		return findByProperty(ATM_APPL_ABI_FABIL, atmApplAbiFAbil);
	}

	public List findAll() {
		log.debug("finding all AtmAnApplMicroAbi instances");
		try {
			String queryString = "from AtmAnApplMicroAbi";
			Query queryObject = getSession().createQuery(queryString);
			return queryObject.list();
		} catch (RuntimeException re) {
			log.error("find all failed", re);
			throw re;
		}
	}

	public AtmAnApplMicroAbi merge(AtmAnApplMicroAbi detachedInstance) {
		log.debug("merging AtmAnApplMicroAbi instance");
		try {
			// The result is the managed copy carrying detachedInstance's state, while the argument
			// itself stays detached.
			AtmAnApplMicroAbi result = (AtmAnApplMicroAbi) getSession().merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	public void attachDirty(AtmAnApplMicroAbi instance) {
		log.debug("attaching dirty AtmAnApplMicroAbi instance");
		try {
			// Attaches the instance and schedules either an insert or an update, depending on
			// whether Hibernate regards its identifier as unsaved.
			getSession().saveOrUpdate(instance);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}

	public void attachClean(AtmAnApplMicroAbi instance) {
		log.debug("attaching clean AtmAnApplMicroAbi instance");
		try {
			// No lock is taken and no SQL runs; the instance is simply bound to the session as if
			// it were unmodified.
			getSession().lock(instance, LockMode.NONE);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}
}
