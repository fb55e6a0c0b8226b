/*
 * Stores, loads and queries MgCostruttore entities, keyed by a String, through the session from
 * the inherited getSession(). Each method logs at debug level around one Hibernate call, and on a
 * RuntimeException it logs at error level and rethrows the same exception. The three findBy
 * helpers pass fixed property names to findByProperty. The other methods cover lookups by key, by
 * sample and over all rows, plus save, delete, merge and reattachment.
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
 * Data access object (DAO) for domain model class MgCostruttore.
 * @see it.keyclient.atm.dataaccess.generated.MgCostruttore
 */
public class MgCostruttoreDAO extends BaseHibernateDAO {

	private static final Log log = LogFactory.getLog(MgCostruttoreDAO.class);

	/**
	 * Mapped property names that findByProperty writes into the HQL text. They must match the
	 * mapping exactly.
	 */
	public static final String DESCR = "descr";
	public static final String ATM_COD_MARCA_AUTOMA = "atmCodMarcaAutoma";
	public static final String ATM_COD_MARCA_HOST = "atmCodMarcaHost";

	public void save(MgCostruttore transientInstance) {
		log.debug("saving MgCostruttore instance");
		try {
			getSession().save(transientInstance);
			log.debug("save successful");
		} catch (RuntimeException re) {
			log.error("save failed", re);
			throw re;
		}
	}

	public void delete(MgCostruttore persistentInstance) {
		log.debug("deleting MgCostruttore instance");
		try {
			getSession().delete(persistentInstance);
			log.debug("delete successful");
		} catch (RuntimeException re) {
			log.error("delete failed", re);
			throw re;
		}
	}

	/**
	 * The key is a String here. No matching row gives null.
	 */
	public MgCostruttore findById(java.lang.String id) {
		log.debug("getting MgCostruttore instance with id: " + id);
		try {
			MgCostruttore instance = (MgCostruttore) getSession().get(
					"it.keyclient.atm.dataaccess.generated.MgCostruttore", id);
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}

	public List findByExample(MgCostruttore instance) {
		log.debug("finding MgCostruttore instance by example");
		try {
			// Builds a Criteria on the entity name, with an Example whose conditions come only
			// from the sample's non-null simple properties. The identifier and associations are
			// not compared.
			List results = getSession().createCriteria(
					"it.keyclient.atm.dataaccess.generated.MgCostruttore").add(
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
		log.debug("finding MgCostruttore instance with property: " + propertyName
				+ ", value: " + value);
		try {
			// For example, findByAtmCodMarcaHost("H1") builds "from MgCostruttore as model where
			// model.atmCodMarcaHost= ?" and binds "H1" at index 0. A null argument matches no
			// rows.
			String queryString = "from MgCostruttore as model where model."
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

	public List findByAtmCodMarcaAutoma(Object atmCodMarcaAutoma) {
		return findByProperty(ATM_COD_MARCA_AUTOMA, atmCodMarcaAutoma);
	}

	public List findByAtmCodMarcaHost(Object atmCodMarcaHost) {
		return findByProperty(ATM_COD_MARCA_HOST, atmCodMarcaHost);
	}

	/**
	 * No ordering clause, so the order of the returned rows is not fixed.
	 */
	public List findAll() {
		log.debug("finding all MgCostruttore instances");
		try {
			String queryString = "from MgCostruttore";
			Query queryObject = getSession().createQuery(queryString);
			return queryObject.list();
		} catch (RuntimeException re) {
			log.error("find all failed", re);
			throw re;
		}
	}

	public MgCostruttore merge(MgCostruttore detachedInstance) {
		log.debug("merging MgCostruttore instance");
		try {
			// The returned object is the persistent one. The argument itself is not attached to
			// the session.
			MgCostruttore result = (MgCostruttore) getSession().merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	public void attachDirty(MgCostruttore instance) {
		log.debug("attaching dirty MgCostruttore instance");
		try {
			// Inserts the instance if its identifier marks it as unsaved, otherwise updates it.
			getSession().saveOrUpdate(instance);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}

	public void attachClean(MgCostruttore instance) {
		log.debug("attaching clean MgCostruttore instance");
		try {
			// LockMode.NONE reattaches the instance without locking rows or checking its version.
			getSession().lock(instance, LockMode.NONE);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}
}
