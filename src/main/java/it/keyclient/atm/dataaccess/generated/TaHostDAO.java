/*
 * Gives TaHost the usual Hibernate operations, keyed by the String codHost. It can save and
 * delete, and find hosts by key, by example, by one property, or all at once. It has three ways to
 * bring a detached host back into the session. Any RuntimeException is logged as an error and then
 * rethrown unchanged.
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
 * Data access object (DAO) for domain model class TaHost.
 * @see it.keyclient.atm.dataaccess.generated.TaHost
 */
public class TaHostDAO extends BaseHibernateDAO {

	private static final Log log = LogFactory.getLog(TaHostDAO.class);

	/**
	 * Only descr and descHost have finder constants. siOperatore is an association, and the two
	 * dates have no finders.
	 */
	public static final String DESCR = "descr";
	public static final String DESC_HOST = "descHost";

	public void save(TaHost transientInstance) {
		log.debug("saving TaHost instance");
		try {
			getSession().save(transientInstance);
			log.debug("save successful");
		} catch (RuntimeException re) {
			log.error("save failed", re);
			throw re;
		}
	}

	public void delete(TaHost persistentInstance) {
		log.debug("deleting TaHost instance");
		try {
			// delete accepts an instance of this session or a detached one with codHost set. The
			// row is removed when the session flushes.
			getSession().delete(persistentInstance);
			log.debug("delete successful");
		} catch (RuntimeException re) {
			log.error("delete failed", re);
			throw re;
		}
	}

	public TaHost findById(java.lang.String id) {
		log.debug("getting TaHost instance with id: " + id);
		try {
			// Returns null, rather than throwing, for a codHost that has no row.
			TaHost instance = (TaHost) getSession().get(
					"it.keyclient.atm.dataaccess.generated.TaHost", id);
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}

	public List findByExample(TaHost instance) {
		log.debug("finding TaHost instance by example");
		try {
			// Example compares neither siOperatore nor codHost. Two hosts with the same descr and
			// descHost but different operators therefore both match.
			List results = getSession().createCriteria(
					"it.keyclient.atm.dataaccess.generated.TaHost").add(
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
		log.debug("finding TaHost instance with property: " + propertyName
				+ ", value: " + value);
		try {
			// findByDescHost("A") runs 'from TaHost as model where model.descHost= ?' with "A" at
			// parameter 0. The test is exact equality and has no wildcards.
			String queryString = "from TaHost as model where model."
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

	public List findByDescHost(Object descHost) {
		return findByProperty(DESC_HOST, descHost);
	}

	public List findAll() {
		log.debug("finding all TaHost instances");
		try {
			String queryString = "from TaHost";
			Query queryObject = getSession().createQuery(queryString);
			return queryObject.list();
		} catch (RuntimeException re) {
			log.error("find all failed", re);
			throw re;
		}
	}

	public TaHost merge(TaHost detachedInstance) {
		log.debug("merging TaHost instance");
		try {
			TaHost result = (TaHost) getSession().merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	public void attachDirty(TaHost instance) {
		log.debug("attaching dirty TaHost instance");
		try {
			// saveOrUpdate ties this very instance to the session. It fails if another TaHost with
			// the same codHost is already loaded, whereas merge would copy the state onto that
			// one.
			getSession().saveOrUpdate(instance);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}

	public void attachClean(TaHost instance) {
		log.debug("attaching clean TaHost instance");
		try {
			getSession().lock(instance, LockMode.NONE);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}
}
