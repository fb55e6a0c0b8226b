/*
 * Handles persistence of AtmAnAssfornAcc, an entity keyed by a Long, through the Hibernate session
 * from the inherited getSession(). Lookups return either a single instance or an untyped List, and
 * findByVersione is a fixed-name shortcut over findByProperty. The write methods pass the entity
 * to the matching Session call. Every method logs on entry, then logs and rethrows any
 * RuntimeException unchanged.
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
 * Data access object (DAO) for domain model class AtmAnAssfornAcc.
 * @see it.keyclient.atm.dataaccess.generated.AtmAnAssfornAcc
 */
public class AtmAnAssfornAccDAO extends BaseHibernateDAO {

	private static final Log log = LogFactory.getLog(AtmAnAssfornAccDAO.class);

	/**
	 * This is the only property exposed through a named finder. It must match the mapped property
	 * name, because findByProperty builds HQL text from it.
	 */
	public static final String VERSIONE = "versione";

	public void save(AtmAnAssfornAcc transientInstance) {
		log.debug("saving AtmAnAssfornAcc instance");
		try {
			getSession().save(transientInstance);
			log.debug("save successful");
		} catch (RuntimeException re) {
			log.error("save failed", re);
			throw re;
		}
	}

	public void delete(AtmAnAssfornAcc persistentInstance) {
		log.debug("deleting AtmAnAssfornAcc instance");
		try {
			// This only schedules the DELETE, so an error for the row may come at flush rather
			// than here.
			getSession().delete(persistentInstance);
			log.debug("delete successful");
		} catch (RuntimeException re) {
			log.error("delete failed", re);
			throw re;
		}
	}

	public AtmAnAssfornAcc findById(Long id) {
		log.debug("getting AtmAnAssfornAcc instance with id: " + id);
		try {
			// Returns null when no row has this id, and a non-null result may be an instance
			// already cached in the session.
			AtmAnAssfornAcc instance = (AtmAnAssfornAcc) getSession().get(
					"it.keyclient.atm.dataaccess.generated.AtmAnAssfornAcc", id);
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}

	public List findByExample(AtmAnAssfornAcc instance) {
		log.debug("finding AtmAnAssfornAcc instance by example");
		try {
			// If the instance's only non-null property is versione = 2, the criteria reduce to
			// versione = 2. The Long identifier is ignored even when it is set.
			List results = getSession().createCriteria(
					"it.keyclient.atm.dataaccess.generated.AtmAnAssfornAcc").add(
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
		log.debug("finding AtmAnAssfornAcc instance with property: " + propertyName
				+ ", value: " + value);
		try {
			// For example, findByVersione(3) builds "from AtmAnAssfornAcc as model where
			// model.versione= ?" and binds 3 as parameter 0.
			String queryString = "from AtmAnAssfornAcc as model where model."
					+ propertyName + "= ?";
			Query queryObject = getSession().createQuery(queryString);
			queryObject.setParameter(0, value);
			return queryObject.list();
		} catch (RuntimeException re) {
			log.error("find by property name failed", re);
			throw re;
		}
	}

	public List findByVersione(Object versione) {
		return findByProperty(VERSIONE, versione);
	}

	public List findAll() {
		log.debug("finding all AtmAnAssfornAcc instances");
		try {
			String queryString = "from AtmAnAssfornAcc";
			Query queryObject = getSession().createQuery(queryString);
			// Returns every row as an entity, all loaded into memory at once.
			return queryObject.list();
		} catch (RuntimeException re) {
			log.error("find all failed", re);
			throw re;
		}
	}

	public AtmAnAssfornAcc merge(AtmAnAssfornAcc detachedInstance) {
		log.debug("merging AtmAnAssfornAcc instance");
		try {
			// If the session holds no persistent instance with this id, merge loads one or, for a
			// new object, creates one. Either way, the managed copy is what gets returned.
			AtmAnAssfornAcc result = (AtmAnAssfornAcc) getSession().merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	public void attachDirty(AtmAnAssfornAcc instance) {
		log.debug("attaching dirty AtmAnAssfornAcc instance");
		try {
			// Whether this becomes an insert or an update is decided from the unsaved state of the
			// Long identifier.
			getSession().saveOrUpdate(instance);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}

	public void attachClean(AtmAnAssfornAcc instance) {
		log.debug("attaching clean AtmAnAssfornAcc instance");
		try {
			// Attaches the instance without checking the database, so later changes to it are
			// detected against its state at the time of this call.
			getSession().lock(instance, LockMode.NONE);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}
}
