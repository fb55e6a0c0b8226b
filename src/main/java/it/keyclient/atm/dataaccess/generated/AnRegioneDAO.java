/*
 * Gives AnRegione persistence operations on top of the inherited getSession(). Each method makes a
 * single Hibernate session call wrapped in debug logging. Any RuntimeException is logged at error
 * level and rethrown unchanged. Transactions and flushing are never started here and are left to
 * the caller.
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
 * Data access object (DAO) for domain model class AnRegione.
 * @see it.keyclient.atm.dataaccess.generated.AnRegione
 */
public class AnRegioneDAO extends BaseHibernateDAO {

	private static final Log log = LogFactory.getLog(AnRegioneDAO.class);

	/**
	 * Mapped property name, not a column name, that findByDescr passes to findByProperty.
	 */
	public static final String DESCR = "descr";

	/**
	 * Makes the transient object persistent in the current session; when the insert actually
	 * reaches the database depends on the session and the id generator.
	 */
	public void save(AnRegione transientInstance) {
		log.debug("saving AnRegione instance");
		try {
			getSession().save(transientInstance);
			log.debug("save successful");
		} catch (RuntimeException re) {
			log.error("save failed", re);
			throw re;
		}
	}

	public void delete(AnRegione persistentInstance) {
		log.debug("deleting AnRegione instance");
		try {
			getSession().delete(persistentInstance);
			log.debug("delete successful");
		} catch (RuntimeException re) {
			log.error("delete failed", re);
			throw re;
		}
	}

	/**
	 * Returns null instead of throwing when no AnRegione has this id.
	 */
	public AnRegione findById(java.lang.String id) {
		log.debug("getting AnRegione instance with id: " + id);
		try {
			AnRegione instance = (AnRegione) getSession().get(
					"it.keyclient.atm.dataaccess.generated.AnRegione", id);
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}

	/**
	 * Only the non-null properties of the example take part in matching, and its id and
	 * associations are ignored.
	 */
	public List findByExample(AnRegione instance) {
		log.debug("finding AnRegione instance by example");
		try {
			List results = getSession().createCriteria(
					"it.keyclient.atm.dataaccess.generated.AnRegione").add(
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
	 * The property name is concatenated into HQL and the value is bound at position 0. For
	 * example, findByProperty("descr", v) runs 'from AnRegione as model where model.descr= ?'. A
	 * null value finds nothing, because '= null' is never true in SQL.
	 */
	public List findByProperty(String propertyName, Object value) {
		log.debug("finding AnRegione instance with property: " + propertyName
				+ ", value: " + value);
		try {
			String queryString = "from AnRegione as model where model."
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

	/**
	 * Unpaged query over the whole table.
	 */
	public List findAll() {
		log.debug("finding all AnRegione instances");
		try {
			String queryString = "from AnRegione";
			Query queryObject = getSession().createQuery(queryString);
			return queryObject.list();
		} catch (RuntimeException re) {
			log.error("find all failed", re);
			throw re;
		}
	}

	/**
	 * The returned object is the persistent copy; the argument itself remains detached.
	 */
	public AnRegione merge(AnRegione detachedInstance) {
		log.debug("merging AnRegione instance");
		try {
			AnRegione result = (AnRegione) getSession().merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	/**
	 * Inserts a new object or updates a detached one, reattaching it to this session in both
	 * cases.
	 */
	public void attachDirty(AnRegione instance) {
		log.debug("attaching dirty AnRegione instance");
		try {
			getSession().saveOrUpdate(instance);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}

	/**
	 * Reattaches the object with LockMode.NONE, so no version check and no database read or write
	 * take place.
	 */
	public void attachClean(AnRegione instance) {
		log.debug("attaching clean AnRegione instance");
		try {
			getSession().lock(instance, LockMode.NONE);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}
}
