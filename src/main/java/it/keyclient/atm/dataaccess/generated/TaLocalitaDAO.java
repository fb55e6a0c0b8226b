/*
 * Saves and looks up TaLocalita rows through the inherited getSession(), keyed by the String
 * codLocalita. Reads use Session.get, a Criteria built from an Example, or HQL strings. Writes use
 * save, delete, merge, saveOrUpdate and lock. Every method wraps its call in logging and rethrows
 * any RuntimeException as it arrived.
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
 * Data access object (DAO) for domain model class TaLocalita.
 * @see it.keyclient.atm.dataaccess.generated.TaLocalita
 */
public class TaLocalitaDAO extends BaseHibernateDAO {

	private static final Log log = LogFactory.getLog(TaLocalitaDAO.class);

	public static final String DESCR = "descr";
	/**
	 * The leading underscore belongs only to the constant's name. Its value is the property name
	 * FIndgeo that is used in HQL.
	 */
	public static final String _FINDGEO = "FIndgeo";

	public void save(TaLocalita transientInstance) {
		log.debug("saving TaLocalita instance");
		try {
			getSession().save(transientInstance);
			log.debug("save successful");
		} catch (RuntimeException re) {
			log.error("save failed", re);
			throw re;
		}
	}

	public void delete(TaLocalita persistentInstance) {
		log.debug("deleting TaLocalita instance");
		try {
			// The row is removed at flush, so a database error can arise after this method has
			// returned.
			getSession().delete(persistentInstance);
			log.debug("delete successful");
		} catch (RuntimeException re) {
			log.error("delete failed", re);
			throw re;
		}
	}

	public TaLocalita findById(java.lang.String id) {
		log.debug("getting TaLocalita instance with id: " + id);
		try {
			TaLocalita instance = (TaLocalita) getSession().get(
					"it.keyclient.atm.dataaccess.generated.TaLocalita", id);
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}

	public List findByExample(TaLocalita instance) {
		log.debug("finding TaLocalita instance by example");
		try {
			// An example with descr "X" and FIndgeo null returns every locality whose descr is
			// exactly "X", whatever its FIndgeo.
			List results = getSession().createCriteria(
					"it.keyclient.atm.dataaccess.generated.TaLocalita").add(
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
		log.debug("finding TaLocalita instance with property: " + propertyName
				+ ", value: " + value);
		try {
			// findByFIndgeo(v) expands to 'from TaLocalita as model where model.FIndgeo= ?' with v
			// bound. When nothing matches, the result is an empty list, not null.
			String queryString = "from TaLocalita as model where model."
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

	public List findByFIndgeo(Object FIndgeo) {
		return findByProperty(_FINDGEO, FIndgeo);
	}

	public List findAll() {
		log.debug("finding all TaLocalita instances");
		try {
			String queryString = "from TaLocalita";
			Query queryObject = getSession().createQuery(queryString);
			// Returns every locality at once, and an empty table gives an empty list.
			return queryObject.list();
		} catch (RuntimeException re) {
			log.error("find all failed", re);
			throw re;
		}
	}

	public TaLocalita merge(TaLocalita detachedInstance) {
		log.debug("merging TaLocalita instance");
		try {
			// Keep using the returned instance afterwards. Changes made to detachedInstance after
			// this call are not tracked.
			TaLocalita result = (TaLocalita) getSession().merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	public void attachDirty(TaLocalita instance) {
		log.debug("attaching dirty TaLocalita instance");
		try {
			// Unlike merge, this makes the passed object itself persistent. It must be the only
			// TaLocalita with its codLocalita in the session.
			getSession().saveOrUpdate(instance);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}

	public void attachClean(TaLocalita instance) {
		log.debug("attaching clean TaLocalita instance");
		try {
			getSession().lock(instance, LockMode.NONE);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}
}
