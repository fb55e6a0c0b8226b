/*
 * Performs Hibernate persistence for AtmProgetto through the session from getSession(): create,
 * delete, merge and reattach on writes, and id, sample, property and full-table lookups on reads.
 * Each method is a thin wrapper that logs at debug, and on a RuntimeException logs at error and
 * rethrows the same exception. findByAtmProDesc filters on the description by delegating to
 * findByProperty.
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
 * Data access object (DAO) for domain model class AtmProgetto.
 * @see it.keyclient.atm.dataaccess.generated.AtmProgetto
 */
public class AtmProgettoDAO extends BaseHibernateDAO {

	private static final Log log = LogFactory.getLog(AtmProgettoDAO.class);

	public static final String ATM_PRO_DESC = "atmProDesc";

	/**
	 * The new instance becomes persistent and gets its identifier; the row is written by the time
	 * the session flushes.
	 */
	public void save(AtmProgetto transientInstance) {
		log.debug("saving AtmProgetto instance");
		try {
			getSession().save(transientInstance);
			log.debug("save successful");
		} catch (RuntimeException re) {
			log.error("save failed", re);
			throw re;
		}
	}

	/**
	 * Schedules the instance for deletion; the row goes when the session flushes.
	 */
	public void delete(AtmProgetto persistentInstance) {
		log.debug("deleting AtmProgetto instance");
		try {
			getSession().delete(persistentInstance);
			log.debug("delete successful");
		} catch (RuntimeException re) {
			log.error("delete failed", re);
			throw re;
		}
	}

	/**
	 * Null is returned for an unknown id, so this doubles as an existence check.
	 */
	public AtmProgetto findById(Long id) {
		log.debug("getting AtmProgetto instance with id: " + id);
		try {
			AtmProgetto instance = (AtmProgetto) getSession().get(
					"it.keyclient.atm.dataaccess.generated.AtmProgetto", id);
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}

	/**
	 * Non-null properties of the sample, except the id and associations, become equality
	 * restrictions combined with AND.
	 */
	public List findByExample(AtmProgetto instance) {
		log.debug("finding AtmProgetto instance by example");
		try {
			List results = getSession().createCriteria(
					"it.keyclient.atm.dataaccess.generated.AtmProgetto").add(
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
		log.debug("finding AtmProgetto instance with property: " + propertyName
				+ ", value: " + value);
		try {
			// findByAtmProDesc("A") runs "from AtmProgetto as model where model.atmProDesc= ?"
			// with "A" bound to parameter 0.
			String queryString = "from AtmProgetto as model where model."
					+ propertyName + "= ?";
			Query queryObject = getSession().createQuery(queryString);
			queryObject.setParameter(0, value);
			return queryObject.list();
		} catch (RuntimeException re) {
			log.error("find by property name failed", re);
			throw re;
		}
	}

	public List findByAtmProDesc(Object atmProDesc) {
		return findByProperty(ATM_PRO_DESC, atmProDesc);
	}

	public List findAll() {
		log.debug("finding all AtmProgetto instances");
		try {
			// Uses the short entity name, which HQL resolves to the mapped AtmProgetto class.
			String queryString = "from AtmProgetto";
			Query queryObject = getSession().createQuery(queryString);
			return queryObject.list();
		} catch (RuntimeException re) {
			log.error("find all failed", re);
			throw re;
		}
	}

	/**
	 * Keep the returned instance: it is the one the session tracks, while the argument is left
	 * detached.
	 */
	public AtmProgetto merge(AtmProgetto detachedInstance) {
		log.debug("merging AtmProgetto instance");
		try {
			AtmProgetto result = (AtmProgetto) getSession().merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	/**
	 * saveOrUpdate picks insert or update from the identifier, so it suits instances whose state
	 * is unknown.
	 */
	public void attachDirty(AtmProgetto instance) {
		log.debug("attaching dirty AtmProgetto instance");
		try {
			getSession().saveOrUpdate(instance);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}

	public void attachClean(AtmProgetto instance) {
		log.debug("attaching clean AtmProgetto instance");
		try {
			getSession().lock(instance, LockMode.NONE);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}
}
