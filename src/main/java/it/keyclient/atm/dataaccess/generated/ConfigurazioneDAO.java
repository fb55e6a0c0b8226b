/*
 * Stores, loads and queries Configurazione entities, keyed by a String, through the Hibernate
 * session from the inherited getSession(). Every method wraps one Hibernate call. It logs at debug
 * level before and after the call, and on a RuntimeException it logs at error level and rethrows
 * the same exception, so callers still see the original failure. Lookups go by key, by a filled-in
 * sample, by one named property or over the whole table. save, delete, merge and the two attach
 * methods change instances or link them to the current session.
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
 * Data access object (DAO) for domain model class Configurazione.
 * @see it.keyclient.atm.dataaccess.generated.Configurazione
 */
public class ConfigurazioneDAO extends BaseHibernateDAO {

	private static final Log log = LogFactory.getLog(ConfigurazioneDAO.class);

	/**
	 * Property name that findByValore passes to findByProperty. It is written into the HQL text,
	 * so it must match the property name in the mapping exactly.
	 */
	public static final String VALORE = "valore";

	public void save(Configurazione transientInstance) {
		log.debug("saving Configurazione instance");
		try {
			getSession().save(transientInstance);
			log.debug("save successful");
		} catch (RuntimeException re) {
			log.error("save failed", re);
			throw re;
		}
	}

	public void delete(Configurazione persistentInstance) {
		log.debug("deleting Configurazione instance");
		try {
			getSession().delete(persistentInstance);
			log.debug("delete successful");
		} catch (RuntimeException re) {
			log.error("delete failed", re);
			throw re;
		}
	}

	/**
	 * Uses Session.get, so a key with no row gives null instead of an exception.
	 */
	public Configurazione findById(java.lang.String id) {
		log.debug("getting Configurazione instance with id: " + id);
		try {
			Configurazione instance = (Configurazione) getSession().get(
					"it.keyclient.atm.dataaccess.generated.Configurazione", id);
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}

	public List findByExample(Configurazione instance) {
		log.debug("finding Configurazione instance by example");
		try {
			// Example.create builds conditions only from the sample's non-null simple properties
			// and ignores the identifier and associations, so a sample with every property null
			// returns every row.
			List results = getSession().createCriteria(
					"it.keyclient.atm.dataaccess.generated.Configurazione").add(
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
		log.debug("finding Configurazione instance with property: " + propertyName
				+ ", value: " + value);
		try {
			// For example, findByValore("abc") builds "from Configurazione as model where
			// model.valore= ?" and binds "abc" to positional parameter 0. A null value turns into
			// "= null" in SQL, which matches no rows.
			String queryString = "from Configurazione as model where model."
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

	public List findAll() {
		log.debug("finding all Configurazione instances");
		try {
			String queryString = "from Configurazione";
			Query queryObject = getSession().createQuery(queryString);
			return queryObject.list();
		} catch (RuntimeException re) {
			log.error("find all failed", re);
			throw re;
		}
	}

	public Configurazione merge(Configurazione detachedInstance) {
		log.debug("merging Configurazione instance");
		try {
			// merge copies the detached object's state onto the session's persistent instance and
			// returns that instance. The argument stays detached, so callers must go on using the
			// returned object.
			Configurazione result = (Configurazione) getSession().merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	public void attachDirty(Configurazione instance) {
		log.debug("attaching dirty Configurazione instance");
		try {
			// saveOrUpdate inserts or updates, depending on whether the instance's identifier
			// marks it as unsaved.
			getSession().saveOrUpdate(instance);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}

	public void attachClean(Configurazione instance) {
		log.debug("attaching clean Configurazione instance");
		try {
			// LockMode.NONE links an unchanged detached instance back to the session without a
			// version check or a database lock.
			getSession().lock(instance, LockMode.NONE);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}
}
