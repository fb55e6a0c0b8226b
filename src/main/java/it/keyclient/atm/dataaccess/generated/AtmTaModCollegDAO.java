/*
 * Performs save, delete, lookup, merge and reattach for AtmTaModColleg through the Hibernate
 * session from the base class, keyed by a String id. Queries by field go through findByProperty,
 * and every failure is logged and rethrown as the original RuntimeException.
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
 * Data access object (DAO) for domain model class AtmTaModColleg.
 * @see it.keyclient.atm.dataaccess.generated.AtmTaModColleg
 */
public class AtmTaModCollegDAO extends BaseHibernateDAO {

	private static final Log log = LogFactory.getLog(AtmTaModCollegDAO.class);

	/**
	 * Mapped property names used in HQL text, so their case matters.
	 */
	public static final String VERSION = "version";
	public static final String ATMC_DESCR = "atmcDescr";
	public static final String ATMC_FIP = "atmcFIp";

	public void save(AtmTaModColleg transientInstance) {
		log.debug("saving AtmTaModColleg instance");
		try {
			getSession().save(transientInstance);
			log.debug("save successful");
		} catch (RuntimeException re) {
			log.error("save failed", re);
			throw re;
		}
	}

	public void delete(AtmTaModColleg persistentInstance) {
		log.debug("deleting AtmTaModColleg instance");
		try {
			getSession().delete(persistentInstance);
			log.debug("delete successful");
		} catch (RuntimeException re) {
			log.error("delete failed", re);
			throw re;
		}
	}

	/**
	 * get checks the session cache first and the database only if needed; null is returned for an
	 * unknown id.
	 */
	public AtmTaModColleg findById(String id) {
		log.debug("getting AtmTaModColleg instance with id: " + id);
		try {
			AtmTaModColleg instance = (AtmTaModColleg) getSession().get(
					"it.keyclient.atm.dataaccess.generated.AtmTaModColleg", id);
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}

	/**
	 * The probe's identifier is ignored, so findByExample cannot select by id; findById does that.
	 */
	public List findByExample(AtmTaModColleg instance) {
		log.debug("finding AtmTaModColleg instance by example");
		try {
			List results = getSession().createCriteria(
					"it.keyclient.atm.dataaccess.generated.AtmTaModColleg").add(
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
		log.debug("finding AtmTaModColleg instance with property: " + propertyName
				+ ", value: " + value);
		try {
			// For example findByAtmcDescr(d) runs "from AtmTaModColleg as model where
			// model.atmcDescr= ?" with d bound at position 0.
			String queryString = "from AtmTaModColleg as model where model."
					+ propertyName + "= ?";
			Query queryObject = getSession().createQuery(queryString);
			// A null value is bound as SQL NULL, and equality with NULL is never true, so such a
			// lookup returns no rows.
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

	public List findByAtmcDescr(Object atmcDescr) {
		return findByProperty(ATMC_DESCR, atmcDescr);
	}

	/**
	 * Like the other finders, the result is a raw List of AtmTaModColleg instances, empty when
	 * nothing matches.
	 */
	public List findByAtmcFIp(Object atmcFIp) {
		return findByProperty(ATMC_FIP, atmcFIp);
	}

	public List findAll() {
		log.debug("finding all AtmTaModColleg instances");
		try {
			String queryString = "from AtmTaModColleg";
			Query queryObject = getSession().createQuery(queryString);
			return queryObject.list();
		} catch (RuntimeException re) {
			log.error("find all failed", re);
			throw re;
		}
	}

	/**
	 * merge never attaches its argument: it returns the managed instance for that id, creating one
	 * for a new object.
	 */
	public AtmTaModColleg merge(AtmTaModColleg detachedInstance) {
		log.debug("merging AtmTaModColleg instance");
		try {
			AtmTaModColleg result = (AtmTaModColleg) getSession().merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	/**
	 * Fails with a Hibernate exception if the session already manages another instance with this
	 * id; merge avoids that case.
	 */
	public void attachDirty(AtmTaModColleg instance) {
		log.debug("attaching dirty AtmTaModColleg instance");
		try {
			getSession().saveOrUpdate(instance);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}

	/**
	 * Reassociates without SQL or a version check; changes made to the instance before this call
	 * are lost to the database.
	 */
	public void attachClean(AtmTaModColleg instance) {
		log.debug("attaching clean AtmTaModColleg instance");
		try {
			getSession().lock(instance, LockMode.NONE);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}
}
