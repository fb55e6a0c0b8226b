/*
 * Exposes persistence operations for AtmTaAccessorio keyed by a String id, each a single Hibernate
 * session call or query wrapped in debug logging and an error-log-and-rethrow handler. The two
 * finders reach findByProperty through the VERSION and ATM_ACC_DESCR constants.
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
 * Data access object (DAO) for domain model class AtmTaAccessorio.
 * @see it.keyclient.atm.dataaccess.generated.AtmTaAccessorio
 */
public class AtmTaAccessorioDAO extends BaseHibernateDAO {

	private static final Log log = LogFactory.getLog(AtmTaAccessorioDAO.class);

	/**
	 * Spelling and case must match the mapped properties, since the HQL parser resolves them by
	 * name.
	 */
	public static final String VERSION = "version";
	public static final String ATM_ACC_DESCR = "atmAccDescr";

	public void save(AtmTaAccessorio transientInstance) {
		log.debug("saving AtmTaAccessorio instance");
		try {
			getSession().save(transientInstance);
			log.debug("save successful");
		} catch (RuntimeException re) {
			log.error("save failed", re);
			throw re;
		}
	}

	/**
	 * Hibernate deletes by the instance's identifier; a detached instance is accepted and
	 * reassociated first, and the SQL delete runs at flush.
	 */
	public void delete(AtmTaAccessorio persistentInstance) {
		log.debug("deleting AtmTaAccessorio instance");
		try {
			getSession().delete(persistentInstance);
			log.debug("delete successful");
		} catch (RuntimeException re) {
			log.error("delete failed", re);
			throw re;
		}
	}

	/**
	 * String key; a null result means no row has that id.
	 */
	public AtmTaAccessorio findById(String id) {
		log.debug("getting AtmTaAccessorio instance with id: " + id);
		try {
			AtmTaAccessorio instance = (AtmTaAccessorio) getSession().get(
					"it.keyclient.atm.dataaccess.generated.AtmTaAccessorio", id);
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}

	public List findByExample(AtmTaAccessorio instance) {
		log.debug("finding AtmTaAccessorio instance by example");
		try {
			List results = getSession().createCriteria(
					"it.keyclient.atm.dataaccess.generated.AtmTaAccessorio").add(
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
	 * Any failure, an unknown property name included, surfaces as a RuntimeException that is
	 * logged here and rethrown.
	 */
	public List findByProperty(String propertyName, Object value) {
		log.debug("finding AtmTaAccessorio instance with property: " + propertyName
				+ ", value: " + value);
		try {
			String queryString = "from AtmTaAccessorio as model where model."
					+ propertyName + "= ?";
			Query queryObject = getSession().createQuery(queryString);
			// Position 0 is the single "?" placeholder in the query string built above.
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

	public List findByAtmAccDescr(Object atmAccDescr) {
		return findByProperty(ATM_ACC_DESCR, atmAccDescr);
	}

	/**
	 * Rows come back in whatever order the database yields, since the HQL has no order by clause.
	 */
	public List findAll() {
		log.debug("finding all AtmTaAccessorio instances");
		try {
			String queryString = "from AtmTaAccessorio";
			Query queryObject = getSession().createQuery(queryString);
			return queryObject.list();
		} catch (RuntimeException re) {
			log.error("find all failed", re);
			throw re;
		}
	}

	public AtmTaAccessorio merge(AtmTaAccessorio detachedInstance) {
		log.debug("merging AtmTaAccessorio instance");
		try {
			AtmTaAccessorio result = (AtmTaAccessorio) getSession().merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	/**
	 * Suited to an instance that may be new, or detached and modified: its state is written on the
	 * next flush.
	 */
	public void attachDirty(AtmTaAccessorio instance) {
		log.debug("attaching dirty AtmTaAccessorio instance");
		try {
			getSession().saveOrUpdate(instance);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}

	/**
	 * Only for instances the caller knows to be unchanged; the session takes its snapshot now, so
	 * earlier edits are not detected.
	 */
	public void attachClean(AtmTaAccessorio instance) {
		log.debug("attaching clean AtmTaAccessorio instance");
		try {
			getSession().lock(instance, LockMode.NONE);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}
}
