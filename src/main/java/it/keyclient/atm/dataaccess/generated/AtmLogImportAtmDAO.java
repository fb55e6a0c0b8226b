/*
 * Reads and writes AtmLogImportAtm rows through the Hibernate session from
 * BaseHibernateDAO.getSession(). Each method wraps a single session or query call, logs at debug
 * level on success, and on a RuntimeException logs at error level and rethrows the same exception.
 * Rows are keyed by an AtmLogImportAtmId composite rather than a number, so findById needs a fully
 * built key object. Unlike DAOs that define name constants, this one offers no findByXxx
 * shortcuts; callers hand findByProperty a property path themselves. Transactions and flushing
 * stay with the session's owner.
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
 * Data access object (DAO) for domain model class AtmLogImportAtm.
 * @see it.keyclient.atm.dataaccess.generated.AtmLogImportAtm
 */
public class AtmLogImportAtmDAO extends BaseHibernateDAO {

	/**
	 * Class-level Commons Logging logger, shared by all instances.
	 */
	private static final Log log = LogFactory.getLog(AtmLogImportAtmDAO.class);

	public void save(AtmLogImportAtm transientInstance) {
		log.debug("saving AtmLogImportAtm instance");
		try {
			// On failure the exception is logged and rethrown unchanged, so any surrounding
			// transaction handling still sees it.
			getSession().save(transientInstance);
			log.debug("save successful");
		} catch (RuntimeException re) {
			log.error("save failed", re);
			throw re;
		}
	}

	public void delete(AtmLogImportAtm persistentInstance) {
		log.debug("deleting AtmLogImportAtm instance");
		try {
			getSession().delete(persistentInstance);
			log.debug("delete successful");
		} catch (RuntimeException re) {
			log.error("delete failed", re);
			throw re;
		}
	}

	/**
	 * Lookup goes by the whole composite key, so all four key fields of the id must match a stored
	 * row; returns null when none does.
	 */
	public AtmLogImportAtm findById(it.keyclient.atm.dataaccess.generated.AtmLogImportAtmId id) {
		log.debug("getting AtmLogImportAtm instance with id: " + id);
		try {
			AtmLogImportAtm instance = (AtmLogImportAtm) getSession().get(
					"it.keyclient.atm.dataaccess.generated.AtmLogImportAtm", id);
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}

	public List findByExample(AtmLogImportAtm instance) {
		log.debug("finding AtmLogImportAtm instance by example");
		try {
			// Builds a Criteria query from the example instance; the returned list can be empty
			// but is a real list, as the size logged below shows.
			List results = getSession().createCriteria(
					"it.keyclient.atm.dataaccess.generated.AtmLogImportAtm").add(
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
		log.debug("finding AtmLogImportAtm instance with property: " + propertyName
				+ ", value: " + value);
		try {
			// Because AtmLogImportAtm's only field is id, a key column is reached through a path
			// such as "id.atmImportTipo", giving "from AtmLogImportAtm as model where
			// model.id.atmImportTipo= ?"; a null value matches nothing.
			String queryString = "from AtmLogImportAtm as model where model."
					+ propertyName + "= ?";
			Query queryObject = getSession().createQuery(queryString);
			queryObject.setParameter(0, value);
			return queryObject.list();
		} catch (RuntimeException re) {
			log.error("find by property name failed", re);
			throw re;
		}
	}

	public List findAll() {
		log.debug("finding all AtmLogImportAtm instances");
		try {
			// Fetches every row with no ordering and no limit.
			String queryString = "from AtmLogImportAtm";
			Query queryObject = getSession().createQuery(queryString);
			return queryObject.list();
		} catch (RuntimeException re) {
			log.error("find all failed", re);
			throw re;
		}
	}

	public AtmLogImportAtm merge(AtmLogImportAtm detachedInstance) {
		log.debug("merging AtmLogImportAtm instance");
		try {
			// Returns the session's persistent copy; the passed object itself stays detached.
			AtmLogImportAtm result = (AtmLogImportAtm) getSession().merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	public void attachDirty(AtmLogImportAtm instance) {
		log.debug("attaching dirty AtmLogImportAtm instance");
		try {
			// Reattaches the instance, scheduling an insert or an update depending on whether
			// Hibernate treats it as new.
			getSession().saveOrUpdate(instance);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}

	public void attachClean(AtmLogImportAtm instance) {
		log.debug("attaching clean AtmLogImportAtm instance");
		try {
			// Reattaches without a lock or version check; the current state is taken as unchanged,
			// so only later modifications are flushed.
			getSession().lock(instance, LockMode.NONE);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}
}
