/*
 * Hibernate access to AtmSolRisAbi rows through the inherited getSession(). Each method that
 * touches the session logs at debug level, makes one session call, and on a RuntimeException logs
 * at error level and rethrows that same exception. The four findByAsra helpers are thin wrappers
 * over findByProperty. findById takes the Long id. No method here begins or commits a transaction.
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
 * Data access object (DAO) for domain model class AtmSolRisAbi.
 * @see it.keyclient.atm.dataaccess.generated.AtmSolRisAbi
 */
public class AtmSolRisAbiDAO extends BaseHibernateDAO {

	private static final Log log = LogFactory.getLog(AtmSolRisAbiDAO.class);

	/**
	 * Only the four plain string properties have constants and finders; the dates and the four
	 * references can still be queried by passing their property names to findByProperty.
	 */
	public static final String ASRA_ABI = "asraAbi";
	public static final String ASRA_LIV_SIC = "asraLivSic";
	public static final String ASRA_ACCESSORI = "asraAccessori";
	public static final String ASRA_MOD_COLLEG = "asraModColleg";

	public void save(AtmSolRisAbi transientInstance) {
		log.debug("saving AtmSolRisAbi instance");
		try {
			getSession().save(transientInstance);
			log.debug("save successful");
		} catch (RuntimeException re) {
			log.error("save failed", re);
			throw re;
		}
	}

	public void delete(AtmSolRisAbi persistentInstance) {
		log.debug("deleting AtmSolRisAbi instance");
		try {
			getSession().delete(persistentInstance);
			log.debug("delete successful");
		} catch (RuntimeException re) {
			log.error("delete failed", re);
			throw re;
		}
	}

	/**
	 * Returns null when no row has that id.
	 */
	public AtmSolRisAbi findById(Long id) {
		log.debug("getting AtmSolRisAbi instance with id: " + id);
		try {
			AtmSolRisAbi instance = (AtmSolRisAbi) getSession().get(
					"it.keyclient.atm.dataaccess.generated.AtmSolRisAbi", id);
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}

	/**
	 * Only non-null simple properties take part; the id and the four references are ignored. For
	 * example, an example with asraAbi set and everything else null returns every row for that
	 * ABI, whatever its solution, manufacturer or resource.
	 */
	public List findByExample(AtmSolRisAbi instance) {
		log.debug("finding AtmSolRisAbi instance by example");
		try {
			List results = getSession().createCriteria(
					"it.keyclient.atm.dataaccess.generated.AtmSolRisAbi").add(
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
	 * Builds "from AtmSolRisAbi as model where model.<name>= ?" and binds value at index 0. It
	 * tests one property only, and a null value matches no rows.
	 */
	public List findByProperty(String propertyName, Object value) {
		log.debug("finding AtmSolRisAbi instance with property: " + propertyName
				+ ", value: " + value);
		try {
			String queryString = "from AtmSolRisAbi as model where model."
					+ propertyName + "= ?";
			Query queryObject = getSession().createQuery(queryString);
			queryObject.setParameter(0, value);
			return queryObject.list();
		} catch (RuntimeException re) {
			log.error("find by property name failed", re);
			throw re;
		}
	}

	public List findByAsraAbi(Object asraAbi) {
		return findByProperty(ASRA_ABI, asraAbi);
	}

	public List findByAsraLivSic(Object asraLivSic) {
		return findByProperty(ASRA_LIV_SIC, asraLivSic);
	}

	public List findByAsraAccessori(Object asraAccessori) {
		return findByProperty(ASRA_ACCESSORI, asraAccessori);
	}

	public List findByAsraModColleg(Object asraModColleg) {
		return findByProperty(ASRA_MOD_COLLEG, asraModColleg);
	}

	/**
	 * Unordered, and loads the whole table into one list.
	 */
	public List findAll() {
		log.debug("finding all AtmSolRisAbi instances");
		try {
			String queryString = "from AtmSolRisAbi";
			Query queryObject = getSession().createQuery(queryString);
			return queryObject.list();
		} catch (RuntimeException re) {
			log.error("find all failed", re);
			throw re;
		}
	}

	/**
	 * Returns the persistent copy; further changes must go to it, not to detachedInstance.
	 */
	public AtmSolRisAbi merge(AtmSolRisAbi detachedInstance) {
		log.debug("merging AtmSolRisAbi instance");
		try {
			AtmSolRisAbi result = (AtmSolRisAbi) getSession().merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	/**
	 * Inserts when the id marks the instance as unsaved, otherwise schedules an update without
	 * reading the row.
	 */
	public void attachDirty(AtmSolRisAbi instance) {
		log.debug("attaching dirty AtmSolRisAbi instance");
		try {
			getSession().saveOrUpdate(instance);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}

	/**
	 * Reattaches without a version check or an update; changes made while detached are not
	 * written.
	 */
	public void attachClean(AtmSolRisAbi instance) {
		log.debug("attaching clean AtmSolRisAbi instance");
		try {
			getSession().lock(instance, LockMode.NONE);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}
}
