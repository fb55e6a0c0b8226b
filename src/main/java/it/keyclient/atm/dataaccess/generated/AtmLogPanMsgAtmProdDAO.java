/*
 * Reads and writes AtmLogPanMsgAtmProd rows through the Hibernate session that
 * BaseHibernateDAO.getSession() returns. Every method performs one session or query call, logs at
 * debug level when it succeeds, and on a RuntimeException logs at error level and rethrows the
 * exception as is. Rows are identified by an AtmLogPanMsgAtmProdId holding operator code, request
 * date and operation id, so lookups by key need all three values. There are no name constants;
 * callers pass property paths to findByProperty directly. Opening and committing transactions is
 * left to the code that owns the session.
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
 * Data access object (DAO) for domain model class AtmLogPanMsgAtmProd.
 * @see it.keyclient.atm.dataaccess.generated.AtmLogPanMsgAtmProd
 */
public class AtmLogPanMsgAtmProdDAO extends BaseHibernateDAO {

	/**
	 * Commons Logging logger shared by every instance of this DAO.
	 */
	private static final Log log = LogFactory.getLog(AtmLogPanMsgAtmProdDAO.class);

	public void save(AtmLogPanMsgAtmProd transientInstance) {
		log.debug("saving AtmLogPanMsgAtmProd instance");
		try {
			// save makes the instance persistent in the session; whether the insert runs now or at
			// flush is up to Hibernate.
			getSession().save(transientInstance);
			log.debug("save successful");
		} catch (RuntimeException re) {
			log.error("save failed", re);
			throw re;
		}
	}

	public void delete(AtmLogPanMsgAtmProd persistentInstance) {
		log.debug("deleting AtmLogPanMsgAtmProd instance");
		try {
			getSession().delete(persistentInstance);
			log.debug("delete successful");
		} catch (RuntimeException re) {
			log.error("delete failed", re);
			throw re;
		}
	}

	/**
	 * The key object must carry codOperatore, dataRichiesta and idOperazione matching a stored
	 * row; a partial key finds nothing and get then returns null.
	 */
	public AtmLogPanMsgAtmProd findById(it.keyclient.atm.dataaccess.generated.AtmLogPanMsgAtmProdId id) {
		log.debug("getting AtmLogPanMsgAtmProd instance with id: " + id);
		try {
			AtmLogPanMsgAtmProd instance = (AtmLogPanMsgAtmProd) getSession().get(
					"it.keyclient.atm.dataaccess.generated.AtmLogPanMsgAtmProd", id);
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}

	public List findByExample(AtmLogPanMsgAtmProd instance) {
		log.debug("finding AtmLogPanMsgAtmProd instance by example");
		try {
			// Restrictions come only from non-null properties of the example; identifier
			// properties are ignored by Example.
			List results = getSession().createCriteria(
					"it.keyclient.atm.dataaccess.generated.AtmLogPanMsgAtmProd").add(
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
		log.debug("finding AtmLogPanMsgAtmProd instance with property: " + propertyName
				+ ", value: " + value);
		try {
			// For a key column the path goes through id, e.g. findByProperty("id.idOperazione",
			// 42L) builds "from AtmLogPanMsgAtmProd as model where model.id.idOperazione= ?" with
			// 42 bound at position 0.
			String queryString = "from AtmLogPanMsgAtmProd as model where model."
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
		log.debug("finding all AtmLogPanMsgAtmProd instances");
		try {
			// Returns every stored row in a single list, unordered.
			String queryString = "from AtmLogPanMsgAtmProd";
			Query queryObject = getSession().createQuery(queryString);
			return queryObject.list();
		} catch (RuntimeException re) {
			log.error("find all failed", re);
			throw re;
		}
	}

	public AtmLogPanMsgAtmProd merge(AtmLogPanMsgAtmProd detachedInstance) {
		log.debug("merging AtmLogPanMsgAtmProd instance");
		try {
			// The returned object is the persistent one; further changes must go to it, not to the
			// argument.
			AtmLogPanMsgAtmProd result = (AtmLogPanMsgAtmProd) getSession().merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	public void attachDirty(AtmLogPanMsgAtmProd instance) {
		log.debug("attaching dirty AtmLogPanMsgAtmProd instance");
		try {
			// Reattaches a possibly modified instance, leaving Hibernate to choose between insert
			// and update.
			getSession().saveOrUpdate(instance);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}

	public void attachClean(AtmLogPanMsgAtmProd instance) {
		log.debug("attaching clean AtmLogPanMsgAtmProd instance");
		try {
			// LockMode.NONE reattaches the instance as unchanged without touching the database; no
			// lock is taken.
			getSession().lock(instance, LockMode.NONE);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}
}
