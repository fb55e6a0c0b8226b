/*
 * Reads and writes AnProvincia objects through the Hibernate session returned by the inherited
 * getSession(). Each method follows one pattern: log at debug level, make one session call, and if
 * a RuntimeException occurs, log it at error level and rethrow that same exception so the caller
 * sees the original failure. None of these methods begins, commits or flushes a transaction; that
 * is left to the caller.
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
 * Data access object (DAO) for domain model class AnProvincia.
 * @see it.keyclient.atm.dataaccess.generated.AnProvincia
 */
public class AnProvinciaDAO extends BaseHibernateDAO {

	/**
	 * One logger shared by all instances. The debug messages are built by string concatenation
	 * even when debug logging is off.
	 */
	private static final Log log = LogFactory.getLog(AnProvinciaDAO.class);

	/**
	 * Property name used by findByDescr. It goes into HQL text, so it must match AnProvincia's
	 * mapped property name, not a column name.
	 */
	public static final String DESCR = "descr";

	public void save(AnProvincia transientInstance) {
		log.debug("saving AnProvincia instance");
		try {
			getSession().save(transientInstance);
			log.debug("save successful");
		} catch (RuntimeException re) {
			log.error("save failed", re);
			throw re;
		}
	}

	public void delete(AnProvincia persistentInstance) {
		log.debug("deleting AnProvincia instance");
		try {
			getSession().delete(persistentInstance);
			log.debug("delete successful");
		} catch (RuntimeException re) {
			log.error("delete failed", re);
			throw re;
		}
	}

	/**
	 * Session.get returns null when no row has this id, so callers must test for null rather than
	 * expect an exception. The entity name is a string literal and has to follow any rename of the
	 * class.
	 */
	public AnProvincia findById(java.lang.String id) {
		log.debug("getting AnProvincia instance with id: " + id);
		try {
			AnProvincia instance = (AnProvincia) getSession().get(
					"it.keyclient.atm.dataaccess.generated.AnProvincia", id);
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}

	/**
	 * Example.create matches only on the instance's non-null properties and ignores its identifier
	 * and associations, so an instance with every property null returns all rows.
	 */
	public List findByExample(AnProvincia instance) {
		log.debug("finding AnProvincia instance by example");
		try {
			List results = getSession().createCriteria(
					"it.keyclient.atm.dataaccess.generated.AnProvincia").add(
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
	 * propertyName is placed into the query text, while value is bound as positional parameter 0.
	 * An unmapped name makes Hibernate throw, and that exception is logged and rethrown. Because
	 * the query uses '= ?', a null value matches no rows under SQL comparison rules.
	 */
	public List findByProperty(String propertyName, Object value) {
		log.debug("finding AnProvincia instance with property: " + propertyName
				+ ", value: " + value);
		try {
			String queryString = "from AnProvincia as model where model."
					+ propertyName + "= ?";
			Query queryObject = getSession().createQuery(queryString);
			queryObject.setParameter(0, value);
			return queryObject.list();
		} catch (RuntimeException re) {
			log.error("find by property name failed", re);
			throw re;
		}
	}

	/**
	 * Builds 'from AnProvincia as model where model.descr= ?' with descr bound, so it finds exact
	 * matches only.
	 */
	public List findByDescr(Object descr) {
		return findByProperty(DESCR, descr);
	}

	/**
	 * Loads every row with no paging or ordering, so the size of the result grows with the table.
	 */
	public List findAll() {
		log.debug("finding all AnProvincia instances");
		try {
			String queryString = "from AnProvincia";
			Query queryObject = getSession().createQuery(queryString);
			return queryObject.list();
		} catch (RuntimeException re) {
			log.error("find all failed", re);
			throw re;
		}
	}

	/**
	 * Copies the detached object's state onto the persistent instance that has the same id and
	 * returns that instance. The argument stays detached, so callers must keep working with the
	 * returned object.
	 */
	public AnProvincia merge(AnProvincia detachedInstance) {
		log.debug("merging AnProvincia instance");
		try {
			AnProvincia result = (AnProvincia) getSession().merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	/**
	 * saveOrUpdate inserts a transient object or schedules an update for a detached one, and
	 * associates it with the session either way.
	 */
	public void attachDirty(AnProvincia instance) {
		log.debug("attaching dirty AnProvincia instance");
		try {
			getSession().saveOrUpdate(instance);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}

	/**
	 * LockMode.NONE reassociates a detached object with the session without a version check and
	 * without reading or writing its row.
	 */
	public void attachClean(AnProvincia instance) {
		log.debug("attaching clean AnProvincia instance");
		try {
			getSession().lock(instance, LockMode.NONE);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}
}
