/*
 * Exposes persistence operations for AtmAnProfiloAbi, whose key is an AtmAnProfiloAbiId object, on
 * the Hibernate session from the inherited getSession(). The three named finders each fix one
 * property name and delegate to findByProperty, which builds HQL the same way findAll does.
 * findById and findByExample go through get and Criteria instead. All methods log, and a
 * RuntimeException is logged then rethrown as is, with transactions left to callers.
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
 * Data access object (DAO) for domain model class AtmAnProfiloAbi.
 * @see it.keyclient.atm.dataaccess.generated.AtmAnProfiloAbi
 */
public class AtmAnProfiloAbiDAO extends BaseHibernateDAO {

	private static final Log log = LogFactory.getLog(AtmAnProfiloAbiDAO.class);

	/**
	 * These are the property names the finders below pass to findByProperty; each must match the
	 * AtmAnProfiloAbi mapping exactly, including case.
	 */
	public static final String VERSION = "version";
	public static final String ATM_PR_ABI_FABILITATO = "atmPrAbiFAbilitato";
	public static final String ATM_PR_ABI_FVISIBILE = "atmPrAbiFVisibile";

	public void save(AtmAnProfiloAbi transientInstance) {
		log.debug("saving AtmAnProfiloAbi instance");
		try {
			// Makes the instance persistent in this session; the returned identifier is not used.
			getSession().save(transientInstance);
			log.debug("save successful");
		} catch (RuntimeException re) {
			log.error("save failed", re);
			throw re;
		}
	}

	public void delete(AtmAnProfiloAbi persistentInstance) {
		log.debug("deleting AtmAnProfiloAbi instance");
		try {
			// Removal is scheduled here, and the DELETE runs at flush.
			getSession().delete(persistentInstance);
			log.debug("delete successful");
		} catch (RuntimeException re) {
			log.error("delete failed", re);
			throw re;
		}
	}

	public AtmAnProfiloAbi findById(it.keyclient.atm.dataaccess.generated.AtmAnProfiloAbiId id) {
		log.debug("getting AtmAnProfiloAbi instance with id: " + id);
		try {
			// The whole AtmAnProfiloAbiId is the lookup key, and get returns null when no row
			// matches it.
			AtmAnProfiloAbi instance = (AtmAnProfiloAbi) getSession().get(
					"it.keyclient.atm.dataaccess.generated.AtmAnProfiloAbi", id);
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}

	public List findByExample(AtmAnProfiloAbi instance) {
		log.debug("finding AtmAnProfiloAbi instance by example");
		try {
			// Example skips identifier properties, so the key fields in AtmAnProfiloAbiId do not
			// narrow this search. Only non-null top-level properties such as atmPrAbiFVisibile do.
			List results = getSession().createCriteria(
					"it.keyclient.atm.dataaccess.generated.AtmAnProfiloAbi").add(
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
		log.debug("finding AtmAnProfiloAbi instance with property: " + propertyName
				+ ", value: " + value);
		try {
			// For ATM_PR_ABI_FVISIBILE, the HQL becomes "from AtmAnProfiloAbi as model where
			// model.atmPrAbiFVisibile= ?". Passing null as the value compares with NULL and
			// returns an empty List.
			String queryString = "from AtmAnProfiloAbi as model where model."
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

	public List findByAtmPrAbiFAbilitato(Object atmPrAbiFAbilitato) {
		return findByProperty(ATM_PR_ABI_FABILITATO, atmPrAbiFAbilitato);
	}

	public List findByAtmPrAbiFVisibile(Object atmPrAbiFVisibile) {
		return findByProperty(ATM_PR_ABI_FVISIBILE, atmPrAbiFVisibile);
	}

	public List findAll() {
		log.debug("finding all AtmAnProfiloAbi instances");
		try {
			String queryString = "from AtmAnProfiloAbi";
			Query queryObject = getSession().createQuery(queryString);
			// Returns every row, unordered and unpaged.
			return queryObject.list();
		} catch (RuntimeException re) {
			log.error("find all failed", re);
			throw re;
		}
	}

	public AtmAnProfiloAbi merge(AtmAnProfiloAbi detachedInstance) {
		log.debug("merging AtmAnProfiloAbi instance");
		try {
			// The returned object is the managed one holding the merged state; the argument is not
			// attached.
			AtmAnProfiloAbi result = (AtmAnProfiloAbi) getSession().merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	public void attachDirty(AtmAnProfiloAbi instance) {
		log.debug("attaching dirty AtmAnProfiloAbi instance");
		try {
			// Schedules an insert or an update for the instance, depending on whether its
			// identifier is treated as unsaved.
			getSession().saveOrUpdate(instance);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}

	public void attachClean(AtmAnProfiloAbi instance) {
		log.debug("attaching clean AtmAnProfiloAbi instance");
		try {
			// Associates the detached instance with the session without any database round trip,
			// treating its current state as clean.
			getSession().lock(instance, LockMode.NONE);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}
}
