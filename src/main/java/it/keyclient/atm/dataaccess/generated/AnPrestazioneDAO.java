/*
 * Stores and looks up AnPrestazione records, keyed by a String, through the inherited Hibernate
 * session. Each method logs and makes one session call. On a RuntimeException it logs the error
 * and rethrows it, so transaction control stays with the caller. findByDescr,
 * findByDescPrestazione and findByAtmTarget each hand a constant below to findByProperty.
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
 * Data access object (DAO) for domain model class AnPrestazione.
 * @see it.keyclient.atm.dataaccess.generated.AnPrestazione
 */
public class AnPrestazioneDAO extends BaseHibernateDAO {

	private static final Log log = LogFactory.getLog(AnPrestazioneDAO.class);

	/**
	 * These must match AnPrestazione property names exactly, case included, as they are placed
	 * straight into HQL.
	 */
	public static final String DESCR = "descr";
	public static final String DESC_PRESTAZIONE = "descPrestazione";
	public static final String ATM_TARGET = "atmTarget";

	/**
	 * The insert can wait until flush, so constraint errors may appear later than this call.
	 */
	public void save(AnPrestazione transientInstance) {
		log.debug("saving AnPrestazione instance");
		try {
			getSession().save(transientInstance);
			log.debug("save successful");
		} catch (RuntimeException re) {
			log.error("save failed", re);
			throw re;
		}
	}

	public void delete(AnPrestazione persistentInstance) {
		log.debug("deleting AnPrestazione instance");
		try {
			getSession().delete(persistentInstance);
			log.debug("delete successful");
		} catch (RuntimeException re) {
			log.error("delete failed", re);
			throw re;
		}
	}

	/**
	 * Session.get yields null when the key is absent.
	 */
	public AnPrestazione findById(java.lang.String id) {
		log.debug("getting AnPrestazione instance with id: " + id);
		try {
			AnPrestazione instance = (AnPrestazione) getSession().get(
					"it.keyclient.atm.dataaccess.generated.AnPrestazione", id);
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}

	/**
	 * Compares only non-null plain properties and ignores the key and associations. An example
	 * with only descr set matches like findByDescr, and an empty one returns all rows.
	 */
	public List findByExample(AnPrestazione instance) {
		log.debug("finding AnPrestazione instance by example");
		try {
			List results = getSession().createCriteria(
					"it.keyclient.atm.dataaccess.generated.AnPrestazione").add(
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
	 * For ("descPrestazione", "x") the HQL is "from AnPrestazione as model where
	 * model.descPrestazione= ?" with "x" at position 0; passing null returns an empty list.
	 */
	public List findByProperty(String propertyName, Object value) {
		log.debug("finding AnPrestazione instance with property: " + propertyName
				+ ", value: " + value);
		try {
			String queryString = "from AnPrestazione as model where model."
					+ propertyName + "= ?";
			Query queryObject = getSession().createQuery(queryString);
			queryObject.setParameter(0, value);
			return queryObject.list();
		} catch (RuntimeException re) {
			log.error("find by property name failed", re);
			throw re;
		}
	}

	public List findByDescr(Object descr) {
		return findByProperty(DESCR, descr);
	}

	public List findByDescPrestazione(Object descPrestazione) {
		return findByProperty(DESC_PRESTAZIONE, descPrestazione);
	}

	public List findByAtmTarget(Object atmTarget) {
		return findByProperty(ATM_TARGET, atmTarget);
	}

	/**
	 * Unordered, unpaged read of the whole table.
	 */
	public List findAll() {
		log.debug("finding all AnPrestazione instances");
		try {
			String queryString = "from AnPrestazione";
			Query queryObject = getSession().createQuery(queryString);
			return queryObject.list();
		} catch (RuntimeException re) {
			log.error("find all failed", re);
			throw re;
		}
	}

	/**
	 * The result is the managed instance; the argument stays detached.
	 */
	public AnPrestazione merge(AnPrestazione detachedInstance) {
		log.debug("merging AnPrestazione instance");
		try {
			AnPrestazione result = (AnPrestazione) getSession().merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	/**
	 * Inserts a transient argument or updates a detached one, attaching that same object.
	 */
	public void attachDirty(AnPrestazione instance) {
		log.debug("attaching dirty AnPrestazione instance");
		try {
			getSession().saveOrUpdate(instance);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}

	/**
	 * Reattaches an unchanged detached instance with no lock or version check.
	 */
	public void attachClean(AnPrestazione instance) {
		log.debug("attaching clean AnPrestazione instance");
		try {
			getSession().lock(instance, LockMode.NONE);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}
}
