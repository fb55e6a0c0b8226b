/*
 * Stores, loads and queries Contratto entities, keyed by a Long, using the session from the
 * inherited getSession(). Each method runs one Hibernate call between debug log lines. A
 * RuntimeException is logged at error level and rethrown as is. findByVersion and findByNote both
 * go through findByProperty, which runs one HQL equality query. findById, findByExample and
 * findAll cover lookups by key, by sample and over the whole table.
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
 * Data access object (DAO) for domain model class Contratto.
 * @see it.keyclient.atm.dataaccess.generated.Contratto
 */
public class ContrattoDAO extends BaseHibernateDAO {

	private static final Log log = LogFactory.getLog(ContrattoDAO.class);

	/**
	 * These names are placed into the HQL by findByProperty, so they must equal the mapped
	 * Contratto property names.
	 */
	public static final String VERSION = "version";
	public static final String NOTE = "note";

	public void save(Contratto transientInstance) {
		log.debug("saving Contratto instance");
		try {
			getSession().save(transientInstance);
			log.debug("save successful");
		} catch (RuntimeException re) {
			log.error("save failed", re);
			throw re;
		}
	}

	public void delete(Contratto persistentInstance) {
		log.debug("deleting Contratto instance");
		try {
			getSession().delete(persistentInstance);
			log.debug("delete successful");
		} catch (RuntimeException re) {
			log.error("delete failed", re);
			throw re;
		}
	}

	/**
	 * Gives null when no Contratto has this key.
	 */
	public Contratto findById(java.lang.Long id) {
		log.debug("getting Contratto instance with id: " + id);
		try {
			Contratto instance = (Contratto) getSession().get(
					"it.keyclient.atm.dataaccess.generated.Contratto", id);
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}

	public List findByExample(Contratto instance) {
		log.debug("finding Contratto instance by example");
		try {
			// Only non-null simple properties of the sample become conditions. For example, a
			// sample with just note set matches on note alone.
			List results = getSession().createCriteria(
					"it.keyclient.atm.dataaccess.generated.Contratto").add(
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
		log.debug("finding Contratto instance with property: " + propertyName
				+ ", value: " + value);
		try {
			// For example, findByNote("x") builds "from Contratto as model where model.note= ?"
			// and binds "x" at index 0. Passing null matches no rows, because SQL equality with
			// null is never true.
			String queryString = "from Contratto as model where model."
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

	public List findByNote(Object note) {
		return findByProperty(NOTE, note);
	}

	/**
	 * The query has no ordering clause, so rows come back in whatever order the database returns
	 * them.
	 */
	public List findAll() {
		log.debug("finding all Contratto instances");
		try {
			String queryString = "from Contratto";
			Query queryObject = getSession().createQuery(queryString);
			return queryObject.list();
		} catch (RuntimeException re) {
			log.error("find all failed", re);
			throw re;
		}
	}

	public Contratto merge(Contratto detachedInstance) {
		log.debug("merging Contratto instance");
		try {
			// The result is the persistent copy. Later changes to detachedInstance are not tracked
			// by the session.
			Contratto result = (Contratto) getSession().merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	public void attachDirty(Contratto instance) {
		log.debug("attaching dirty Contratto instance");
		try {
			// Decides between insert and update from the identifier's unsaved state.
			getSession().saveOrUpdate(instance);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}

	public void attachClean(Contratto instance) {
		log.debug("attaching clean Contratto instance");
		try {
			// Links the instance back without any SQL or lock. It is meant for an instance that
			// was not changed while detached; attachDirty handles a changed one.
			getSession().lock(instance, LockMode.NONE);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}
}
