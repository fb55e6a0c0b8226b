/*
 * Reads and writes AtmReportQueries objects through the Hibernate Session returned by
 * BaseHibernateDAO.getSession(). Each operation logs at debug level. On a RuntimeException it logs
 * the error and rethrows the same exception, so callers still see the Hibernate failure. No method
 * here begins or commits a transaction, so writes take effect only under whatever session and
 * transaction management the caller or base class provides.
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
 * Data access object (DAO) for domain model class AtmReportQueries.
 */
public class AtmReportQueriesDAO extends BaseHibernateDAO {

	/**
	 * A single static logger is shared by every DAO instance.
	 */
	private static final Log log = LogFactory.getLog(AtmReportQueriesDAO.class);

	// property constants
	public static final String ATM_QUERY_DESC = "atmQueryDesc";
	/**
	 * These values go straight into HQL text through findByProperty, so they must match the
	 * property names mapped for AtmReportQueries.
	 */
	public static final String ATM_QUERY = "atmQuery";
	public static final String ATM_FSTOREPROC = "atmFStoreproc";
	public static final String ATM_PARAMS = "atmParams";

	/**
	 * Makes the transient object persistent in the current session. The insert runs when the
	 * session flushes, not necessarily during this call.
	 */
	public void save(AtmReportQueries transientInstance) {
		log.debug("saving AtmReportQueries instance");
		try {
			getSession().save(transientInstance);
			log.debug("save successful");
		} catch (RuntimeException re) {
			log.error("save failed", re);
			throw re;
		}
	}

	public void delete(AtmReportQueries persistentInstance) {
		log.debug("deleting AtmReportQueries instance");
		try {
			getSession().delete(persistentInstance);
			log.debug("delete successful");
		} catch (RuntimeException re) {
			log.error("delete failed", re);
			throw re;
		}
	}

	/**
	 * Session.get returns null when no row has this id, so callers must check for null rather than
	 * expect an exception.
	 */
	public AtmReportQueries findById(java.lang.Long id) {
		log.debug("getting AtmReportQueries instance with id: " + id);
		try {
			AtmReportQueries instance = (AtmReportQueries) getSession()
					.get("it.keyclient.atm.dataaccess.generated.AtmReportQueries", id);
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}

	/**
	 * Example.create matches only the non-null, non-identifier properties of the probe. For
	 * example, a probe with only atmQueryDesc set returns every row with that description.
	 */
	public List findByExample(AtmReportQueries instance) {
		log.debug("finding AtmReportQueries instance by example");
		try {
			List results = getSession()
					.createCriteria("it.keyclient.atm.dataaccess.generated.AtmReportQueries")
					.add(Example.create(instance)).list();
			log.debug("find by example successful, result size: " + results.size());
			return results;
		} catch (RuntimeException re) {
			log.error("find by example failed", re);
			throw re;
		}
	}

	/**
	 * propertyName is concatenated into the query text, while value is bound as positional
	 * parameter 0. For example, ("atmParams", "x") builds "from AtmReportQueries as model where
	 * model.atmParams= ?" and binds "x". An unmapped name fails when the query is created.
	 */
	public List findByProperty(String propertyName, Object value) {
		log.debug("finding AtmReportQueries instance with property: " + propertyName
				+ ", value: " + value);
		try {
			String queryString = "from AtmReportQueries as model where model."
					+ propertyName + "= ?";
			Query queryObject = getSession().createQuery(queryString);
			queryObject.setParameter(0, value);
			return queryObject.list();
		} catch (RuntimeException re) {
			log.error("find by property name failed", re);
			throw re;
		}
	}

	public List findByAtmQueryDesc(Object atmQueryDesc) {
		return findByProperty(ATM_QUERY_DESC, atmQueryDesc);
	}

	public List findByAtmQuery(Object atmQuery) {
		return findByProperty(ATM_QUERY, atmQuery);
	}

	public List findByAtmFStoreproc(Object atmFStoreproc) {
		return findByProperty(ATM_FSTOREPROC, atmFStoreproc);
	}

	public List findByAtmParams(Object atmParams) {
		return findByProperty(ATM_PARAMS, atmParams);
	}

	/**
	 * Returns every row in a single unpaged list.
	 */
	public List findAll() {
		log.debug("finding all AtmReportQueries instances");
		try {
			String queryString = "from AtmReportQueries";
			Query queryObject = getSession().createQuery(queryString);
			return queryObject.list();
		} catch (RuntimeException re) {
			log.error("find all failed", re);
			throw re;
		}
	}

	/**
	 * Copies the detached object's state onto the persistent instance for that id and returns the
	 * persistent instance. The argument stays detached, so callers must use the returned object.
	 */
	public AtmReportQueries merge(AtmReportQueries detachedInstance) {
		log.debug("merging AtmReportQueries instance");
		try {
			AtmReportQueries result = (AtmReportQueries) getSession().merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	/**
	 * saveOrUpdate inserts the object if Hibernate sees it as new and otherwise schedules an
	 * update, so dirty detached objects can be reattached.
	 */
	public void attachDirty(AtmReportQueries instance) {
		log.debug("attaching dirty AtmReportQueries instance");
		try {
			getSession().saveOrUpdate(instance);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}

	/**
	 * Locking with LockMode.NONE reattaches the object as unmodified without a version check or
	 * SQL. Only changes made after this call are detected at flush.
	 */
	public void attachClean(AtmReportQueries instance) {
		log.debug("attaching clean AtmReportQueries instance");
		try {
			getSession().lock(instance, LockMode.NONE);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}


}
