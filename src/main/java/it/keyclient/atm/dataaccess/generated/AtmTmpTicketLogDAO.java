/*
 * Handles persistence of AtmTmpTicketLog rows, whose identity is the composite AtmTmpTicketLogId
 * rather than a single value. Every method follows one pattern: obtain the session from the base
 * class, make one call or query, log, and rethrow any RuntimeException after logging it.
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
 * Data access object (DAO) for domain model class AtmTmpTicketLog.
 * @see it.keyclient.atm.dataaccess.generated.AtmTmpTicketLog
 */
public class AtmTmpTicketLogDAO extends BaseHibernateDAO {

	private static final Log log = LogFactory.getLog(AtmTmpTicketLogDAO.class);

	/**
	 * Only msgLevel and msg have finders; dtIns and the key fields have no constant here.
	 */
	public static final String MSG_LEVEL = "msgLevel";
	public static final String MSG = "msg";

	/**
	 * The AtmTmpTicketLogId key is filled in before saving, since composite identifiers in
	 * Hibernate are assigned rather than generated.
	 */
	public void save(AtmTmpTicketLog transientInstance) {
		log.debug("saving AtmTmpTicketLog instance");
		try {
			getSession().save(transientInstance);
			log.debug("save successful");
		} catch (RuntimeException re) {
			log.error("save failed", re);
			throw re;
		}
	}

	public void delete(AtmTmpTicketLog persistentInstance) {
		log.debug("deleting AtmTmpTicketLog instance");
		try {
			getSession().delete(persistentInstance);
			log.debug("delete successful");
		} catch (RuntimeException re) {
			log.error("delete failed", re);
			throw re;
		}
	}

	/**
	 * Looks up by the composite key, matching both fields; the key's equals and hashCode let a
	 * freshly built equal key find the instance already cached in the session.
	 */
	public AtmTmpTicketLog findById(it.keyclient.atm.dataaccess.generated.AtmTmpTicketLogId id) {
		log.debug("getting AtmTmpTicketLog instance with id: " + id);
		try {
			AtmTmpTicketLog instance = (AtmTmpTicketLog) getSession().get(
					"it.keyclient.atm.dataaccess.generated.AtmTmpTicketLog", id);
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}

	/**
	 * Because Example skips the identifier, the requestId and id inside the probe's key do not
	 * filter the results.
	 */
	public List findByExample(AtmTmpTicketLog instance) {
		log.debug("finding AtmTmpTicketLog instance by example");
		try {
			List results = getSession().createCriteria(
					"it.keyclient.atm.dataaccess.generated.AtmTmpTicketLog").add(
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
		log.debug("finding AtmTmpTicketLog instance with property: " + propertyName
				+ ", value: " + value);
		try {
			String queryString = "from AtmTmpTicketLog as model where model."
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
	 * Matches the level string by plain equality; no case folding or pattern matching is applied.
	 */
	public List findByMsgLevel(Object msgLevel) {
		return findByProperty(MSG_LEVEL, msgLevel);
	}

	public List findByMsg(Object msg) {
		return findByProperty(MSG, msg);
	}

	/**
	 * Loads every log line of every request at once, with no filter on the request.
	 */
	public List findAll() {
		log.debug("finding all AtmTmpTicketLog instances");
		try {
			String queryString = "from AtmTmpTicketLog";
			Query queryObject = getSession().createQuery(queryString);
			return queryObject.list();
		} catch (RuntimeException re) {
			log.error("find all failed", re);
			throw re;
		}
	}

	public AtmTmpTicketLog merge(AtmTmpTicketLog detachedInstance) {
		log.debug("merging AtmTmpTicketLog instance");
		try {
			AtmTmpTicketLog result = (AtmTmpTicketLog) getSession().merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	/**
	 * Attaches this object itself, inserting or updating it at the next flush depending on whether
	 * Hibernate treats it as unsaved.
	 */
	public void attachDirty(AtmTmpTicketLog instance) {
		log.debug("attaching dirty AtmTmpTicketLog instance");
		try {
			getSession().saveOrUpdate(instance);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}

	/**
	 * Throws if an instance with an equal key is already in the session.
	 */
	public void attachClean(AtmTmpTicketLog instance) {
		log.debug("attaching clean AtmTmpTicketLog instance");
		try {
			getSession().lock(instance, LockMode.NONE);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}
}
