/*
 * Wraps Hibernate Session calls for AtmAnAssfornAtm entities with Long identifiers, using the
 * session that the base class getSession() provides. Queries come from three routes: primary-key
 * get, criteria by example, and HQL strings. The HQL route is shared by findAll and
 * findByProperty, and findByCodServizio and findByVersione fix the property name. Each method
 * logs, and failures are logged and rethrown as the same RuntimeException, leaving transaction
 * control to callers.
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
 * Data access object (DAO) for domain model class AtmAnAssfornAtm.
 * @see it.keyclient.atm.dataaccess.generated.AtmAnAssfornAtm
 */
public class AtmAnAssfornAtmDAO extends BaseHibernateDAO {

	private static final Log log = LogFactory.getLog(AtmAnAssfornAtmDAO.class);

	/**
	 * These are names of mapped properties passed to findByProperty; changing the entity mapping
	 * requires changing these strings to match.
	 */
	public static final String COD_SERVIZIO = "codServizio";
	public static final String VERSIONE = "versione";

	public void save(AtmAnAssfornAtm transientInstance) {
		log.debug("saving AtmAnAssfornAtm instance");
		try {
			// After this call the object is persistent and tied to the session, so any further
			// changes to it are written on flush.
			getSession().save(transientInstance);
			log.debug("save successful");
		} catch (RuntimeException re) {
			log.error("save failed", re);
			throw re;
		}
	}

	public void delete(AtmAnAssfornAtm persistentInstance) {
		log.debug("deleting AtmAnAssfornAtm instance");
		try {
			// Marks the instance for removal; it becomes transient once the session flushes the
			// DELETE.
			getSession().delete(persistentInstance);
			log.debug("delete successful");
		} catch (RuntimeException re) {
			log.error("delete failed", re);
			throw re;
		}
	}

	public AtmAnAssfornAtm findById(Long id) {
		log.debug("getting AtmAnAssfornAtm instance with id: " + id);
		try {
			// The mapped entity name is given as a string literal, so renaming or moving the class
			// without updating it breaks this lookup at run time.
			AtmAnAssfornAtm instance = (AtmAnAssfornAtm) getSession().get(
					"it.keyclient.atm.dataaccess.generated.AtmAnAssfornAtm", id);
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}

	public List findByExample(AtmAnAssfornAtm instance) {
		log.debug("finding AtmAnAssfornAtm instance by example");
		try {
			// For example, an instance with only codServizio set and everything else null yields a
			// single equality restriction on codServizio.
			List results = getSession().createCriteria(
					"it.keyclient.atm.dataaccess.generated.AtmAnAssfornAtm").add(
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
		log.debug("finding AtmAnAssfornAtm instance with property: " + propertyName
				+ ", value: " + value);
		try {
			// A null value leaves "model.codServizio= null" in the SQL, which is never true.
			// findByCodServizio(null) therefore returns an empty List rather than the rows that
			// have no code.
			String queryString = "from AtmAnAssfornAtm as model where model."
					+ propertyName + "= ?";
			Query queryObject = getSession().createQuery(queryString);
			queryObject.setParameter(0, value);
			return queryObject.list();
		} catch (RuntimeException re) {
			log.error("find by property name failed", re);
			throw re;
		}
	}

	public List findByCodServizio(Object codServizio) {
		return findByProperty(COD_SERVIZIO, codServizio);
	}

	public List findByVersione(Object versione) {
		return findByProperty(VERSIONE, versione);
	}

	public List findAll() {
		log.debug("finding all AtmAnAssfornAtm instances");
		try {
			// The query has no where clause, so the List holds every AtmAnAssfornAtm row.
			String queryString = "from AtmAnAssfornAtm";
			Query queryObject = getSession().createQuery(queryString);
			return queryObject.list();
		} catch (RuntimeException re) {
			log.error("find all failed", re);
			throw re;
		}
	}

	public AtmAnAssfornAtm merge(AtmAnAssfornAtm detachedInstance) {
		log.debug("merging AtmAnAssfornAtm instance");
		try {
			// The cast is needed because merge returns Object. The result is the managed instance,
			// not detachedInstance.
			AtmAnAssfornAtm result = (AtmAnAssfornAtm) getSession().merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	public void attachDirty(AtmAnAssfornAtm instance) {
		log.debug("attaching dirty AtmAnAssfornAtm instance");
		try {
			// If the session already holds another object with the same id, saveOrUpdate on a
			// detached object throws; the exception is logged and rethrown.
			getSession().saveOrUpdate(instance);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}

	public void attachClean(AtmAnAssfornAtm instance) {
		log.debug("attaching clean AtmAnAssfornAtm instance");
		try {
			// Binds the instance to the session without a version check or database access.
			getSession().lock(instance, LockMode.NONE);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}
}
