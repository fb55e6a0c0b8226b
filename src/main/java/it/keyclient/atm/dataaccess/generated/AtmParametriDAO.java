/*
 * Accesses AtmParametri entities, whose identifier is the composite AtmParametriId rather than a
 * number. Every method hands one call to the Hibernate session from getSession(), logs and
 * rethrows any RuntimeException, and leaves transactions to the caller. findByValore filters on
 * the valore property through findByProperty.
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
 * Data access object (DAO) for domain model class AtmParametri.
 * @see it.keyclient.atm.dataaccess.generated.AtmParametri
 */
public class AtmParametriDAO extends BaseHibernateDAO {

	private static final Log log = LogFactory.getLog(AtmParametriDAO.class);

	public static final String VALORE = "valore";

	public void save(AtmParametri transientInstance) {
		log.debug("saving AtmParametri instance");
		try {
			getSession().save(transientInstance);
			log.debug("save successful");
		} catch (RuntimeException re) {
			log.error("save failed", re);
			throw re;
		}
	}

	public void delete(AtmParametri persistentInstance) {
		log.debug("deleting AtmParametri instance");
		try {
			getSession().delete(persistentInstance);
			log.debug("delete successful");
		} catch (RuntimeException re) {
			log.error("delete failed", re);
			throw re;
		}
	}

	/**
	 * Lookup relies on AtmParametriId equality, which compares tipo and chiave; e.g. new
	 * AtmParametriId("T", "K") finds the row with that pair, and null comes back when no row has
	 * it.
	 */
	public AtmParametri findById(it.keyclient.atm.dataaccess.generated.AtmParametriId id) {
		log.debug("getting AtmParametri instance with id: " + id);
		try {
			AtmParametri instance = (AtmParametri) getSession().get(
					"it.keyclient.atm.dataaccess.generated.AtmParametri", id);
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}

	/**
	 * The composite identifier is ignored by Example, so the key pair cannot be matched this way;
	 * only non-null simple properties such as valore count.
	 */
	public List findByExample(AtmParametri instance) {
		log.debug("finding AtmParametri instance by example");
		try {
			List results = getSession().createCriteria(
					"it.keyclient.atm.dataaccess.generated.AtmParametri").add(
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
		log.debug("finding AtmParametri instance with property: " + propertyName
				+ ", value: " + value);
		try {
			// For findByValore the query is "from AtmParametri as model where model.valore= ?"
			// with the value bound positionally.
			String queryString = "from AtmParametri as model where model."
					+ propertyName + "= ?";
			Query queryObject = getSession().createQuery(queryString);
			queryObject.setParameter(0, value);
			return queryObject.list();
		} catch (RuntimeException re) {
			log.error("find by property name failed", re);
			throw re;
		}
	}

	public List findByValore(Object valore) {
		return findByProperty(VALORE, valore);
	}

	/**
	 * Returns all parameter rows in one list, unordered.
	 */
	public List findAll() {
		log.debug("finding all AtmParametri instances");
		try {
			String queryString = "from AtmParametri";
			Query queryObject = getSession().createQuery(queryString);
			return queryObject.list();
		} catch (RuntimeException re) {
			log.error("find all failed", re);
			throw re;
		}
	}

	/**
	 * Merging locates the persistent copy by composite key and returns it; the argument remains
	 * detached.
	 */
	public AtmParametri merge(AtmParametri detachedInstance) {
		log.debug("merging AtmParametri instance");
		try {
			AtmParametri result = (AtmParametri) getSession().merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	/**
	 * saveOrUpdate decides between insert and update from the instance's identifier state.
	 */
	public void attachDirty(AtmParametri instance) {
		log.debug("attaching dirty AtmParametri instance");
		try {
			getSession().saveOrUpdate(instance);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}

	/**
	 * Reattaches an unchanged instance without a version check; edits made before the call are not
	 * flushed.
	 */
	public void attachClean(AtmParametri instance) {
		log.debug("attaching clean AtmParametri instance");
		try {
			getSession().lock(instance, LockMode.NONE);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}
}
