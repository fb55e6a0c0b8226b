/*
 * Wraps Hibernate session operations for AtmModEpp: save, delete, merge and two reattach modes,
 * plus lookups by id, by sample, by any mapped property and unfiltered. All work goes through
 * getSession() from the base class, and each method logs failures before rethrowing the original
 * RuntimeException. findByAtmModeppDesc is the only named finder and passes the ATM_MODEPP_DESC
 * path to findByProperty.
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
 * Data access object (DAO) for domain model class AtmModEpp.
 * @see it.keyclient.atm.dataaccess.generated.AtmModEpp
 */
public class AtmModEppDAO extends BaseHibernateDAO {

	private static final Log log = LogFactory.getLog(AtmModEppDAO.class);

	/**
	 * Exact mapped name of the description property, used verbatim in the HQL built by
	 * findByProperty.
	 */
	public static final String ATM_MODEPP_DESC = "atmModeppDesc";

	public void save(AtmModEpp transientInstance) {
		log.debug("saving AtmModEpp instance");
		try {
			getSession().save(transientInstance);
			log.debug("save successful");
		} catch (RuntimeException re) {
			log.error("save failed", re);
			throw re;
		}
	}

	/**
	 * The instance is removed from the session; the delete reaches the database when the session
	 * flushes.
	 */
	public void delete(AtmModEpp persistentInstance) {
		log.debug("deleting AtmModEpp instance");
		try {
			getSession().delete(persistentInstance);
			log.debug("delete successful");
		} catch (RuntimeException re) {
			log.error("delete failed", re);
			throw re;
		}
	}

	public AtmModEpp findById(Long id) {
		log.debug("getting AtmModEpp instance with id: " + id);
		try {
			AtmModEpp instance = (AtmModEpp) getSession().get(
					"it.keyclient.atm.dataaccess.generated.AtmModEpp", id);
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}

	/**
	 * The result size is logged at debug; an empty list means no row matched, not a failure.
	 */
	public List findByExample(AtmModEpp instance) {
		log.debug("finding AtmModEpp instance by example");
		try {
			List results = getSession().createCriteria(
					"it.keyclient.atm.dataaccess.generated.AtmModEpp").add(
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
		log.debug("finding AtmModEpp instance with property: " + propertyName
				+ ", value: " + value);
		try {
			// Matching is plain equality: findByAtmModeppDesc("X") becomes "from AtmModEpp as
			// model where model.atmModeppDesc= ?" with "X" bound, with no wildcard or partial
			// match.
			String queryString = "from AtmModEpp as model where model."
					+ propertyName + "= ?";
			Query queryObject = getSession().createQuery(queryString);
			queryObject.setParameter(0, value);
			return queryObject.list();
		} catch (RuntimeException re) {
			log.error("find by property name failed", re);
			throw re;
		}
	}

	public List findByAtmModeppDesc(Object atmModeppDesc) {
		return findByProperty(ATM_MODEPP_DESC, atmModeppDesc);
	}

	/**
	 * Loads every row into one list with no paging or ordering, so the order is whatever the
	 * database returns.
	 */
	public List findAll() {
		log.debug("finding all AtmModEpp instances");
		try {
			String queryString = "from AtmModEpp";
			Query queryObject = getSession().createQuery(queryString);
			return queryObject.list();
		} catch (RuntimeException re) {
			log.error("find all failed", re);
			throw re;
		}
	}

	public AtmModEpp merge(AtmModEpp detachedInstance) {
		log.debug("merging AtmModEpp instance");
		try {
			AtmModEpp result = (AtmModEpp) getSession().merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	public void attachDirty(AtmModEpp instance) {
		log.debug("attaching dirty AtmModEpp instance");
		try {
			getSession().saveOrUpdate(instance);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}

	/**
	 * Use only for an unmodified detached instance: LockMode.NONE associates it with the session
	 * without a version check or update.
	 */
	public void attachClean(AtmModEpp instance) {
		log.debug("attaching clean AtmModEpp instance");
		try {
			getSession().lock(instance, LockMode.NONE);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}
}
