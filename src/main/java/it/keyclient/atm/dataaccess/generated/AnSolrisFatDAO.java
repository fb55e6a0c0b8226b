/*
 * Persists and queries AnSolrisFat entities with the Hibernate session obtained from the inherited
 * getSession(). The write methods change session state, while the read methods return single
 * instances or raw Lists of entities. The two typed finders delegate to findByProperty with a
 * fixed property name. Each catch block logs the RuntimeException and throws it on unchanged,
 * leaving transactions and flushing to the caller.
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
 * Data access object (DAO) for domain model class AnSolrisFat.
 * @see it.keyclient.atm.dataaccess.generated.AnSolrisFat
 */
public class AnSolrisFatDAO extends BaseHibernateDAO {

	private static final Log log = LogFactory.getLog(AnSolrisFatDAO.class);

	/**
	 * These strings must equal property names in the AnSolrisFat mapping. Renaming a property
	 * there without updating them breaks findByDescr or findByDescSolFat at run time, not at
	 * compile time.
	 */
	public static final String DESCR = "descr";
	public static final String DESC_SOL_FAT = "descSolFat";

	public void save(AnSolrisFat transientInstance) {
		log.debug("saving AnSolrisFat instance");
		try {
			getSession().save(transientInstance);
			log.debug("save successful");
		} catch (RuntimeException re) {
			log.error("save failed", re);
			throw re;
		}
	}

	public void delete(AnSolrisFat persistentInstance) {
		log.debug("deleting AnSolrisFat instance");
		try {
			// Hibernate removes the row at flush time. A detached instance is also accepted, as
			// long as its identifier is set.
			getSession().delete(persistentInstance);
			log.debug("delete successful");
		} catch (RuntimeException re) {
			log.error("delete failed", re);
			throw re;
		}
	}

	public AnSolrisFat findById(java.lang.String id) {
		log.debug("getting AnSolrisFat instance with id: " + id);
		try {
			// get returns null when no row matches this key, and it may return an instance already
			// in the session without issuing a query.
			AnSolrisFat instance = (AnSolrisFat) getSession().get(
					"it.keyclient.atm.dataaccess.generated.AnSolrisFat", id);
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}

	public List findByExample(AnSolrisFat instance) {
		log.debug("finding AnSolrisFat instance by example");
		try {
			// The example object supplies the criteria. For instance, if only descr is set to "X",
			// the query reduces to descr = 'X' and every null property is left out.
			List results = getSession().createCriteria(
					"it.keyclient.atm.dataaccess.generated.AnSolrisFat").add(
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
		log.debug("finding AnSolrisFat instance with property: " + propertyName
				+ ", value: " + value);
		try {
			// For propertyName "descr", the HQL is "from AnSolrisFat as model where model.descr=
			// ?", with the value bound to positional parameter 0.
			String queryString = "from AnSolrisFat as model where model."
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

	public List findByDescSolFat(Object descSolFat) {
		return findByProperty(DESC_SOL_FAT, descSolFat);
	}

	public List findAll() {
		log.debug("finding all AnSolrisFat instances");
		try {
			// Loads every row into memory in one List, with no paging or ordering.
			String queryString = "from AnSolrisFat";
			Query queryObject = getSession().createQuery(queryString);
			return queryObject.list();
		} catch (RuntimeException re) {
			log.error("find all failed", re);
			throw re;
		}
	}

	public AnSolrisFat merge(AnSolrisFat detachedInstance) {
		log.debug("merging AnSolrisFat instance");
		try {
			// The returned instance is the one the session manages; changes made to
			// detachedInstance after this call are not tracked.
			AnSolrisFat result = (AnSolrisFat) getSession().merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	public void attachDirty(AnSolrisFat instance) {
		log.debug("attaching dirty AnSolrisFat instance");
		try {
			// Inserts a new object or updates a detached one, depending on whether its identifier
			// counts as unsaved.
			getSession().saveOrUpdate(instance);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}

	public void attachClean(AnSolrisFat instance) {
		log.debug("attaching clean AnSolrisFat instance");
		try {
			// Reassociates the detached object with no lock and no SQL, and assumes its fields
			// match the database.
			getSession().lock(instance, LockMode.NONE);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}
}
