/*
 * Loads, queries and writes TaComponentiErog rows through the session from the inherited
 * getSession(), keyed by the Long codiceComponente. Each method logs at debug level and rethrows
 * any RuntimeException unchanged after logging it as an error. findByDescr, findByDescBreve and
 * findByCodOperatore each pass one of the three constants into findByProperty, the single place
 * that builds a filtered HQL query.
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
 * Data access object (DAO) for domain model class TaComponentiErog.
 * @see it.keyclient.atm.dataaccess.generated.TaComponentiErog
 */
public class TaComponentiErogDAO extends BaseHibernateDAO {

	private static final Log log = LogFactory.getLog(TaComponentiErogDAO.class);

	/**
	 * findByProperty puts these names into the HQL text. Renaming a property of TaComponentiErog
	 * needs the matching constant changed too.
	 */
	public static final String DESCR = "descr";
	public static final String DESC_BREVE = "descBreve";
	public static final String COD_OPERATORE = "codOperatore";

	public void save(TaComponentiErog transientInstance) {
		log.debug("saving TaComponentiErog instance");
		try {
			// After save the instance is persistent in this session. Later setter calls on it are
			// written at the next flush without another call to this DAO.
			getSession().save(transientInstance);
			log.debug("save successful");
		} catch (RuntimeException re) {
			log.error("save failed", re);
			throw re;
		}
	}

	public void delete(TaComponentiErog persistentInstance) {
		log.debug("deleting TaComponentiErog instance");
		try {
			getSession().delete(persistentInstance);
			log.debug("delete successful");
		} catch (RuntimeException re) {
			log.error("delete failed", re);
			throw re;
		}
	}

	public TaComponentiErog findById(java.lang.Long id) {
		log.debug("getting TaComponentiErog instance with id: " + id);
		try {
			// findById(5L) returns the component whose codiceComponente is 5, or null when there
			// is none.
			TaComponentiErog instance = (TaComponentiErog) getSession().get(
					"it.keyclient.atm.dataaccess.generated.TaComponentiErog", id);
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}

	public List findByExample(TaComponentiErog instance) {
		log.debug("finding TaComponentiErog instance by example");
		try {
			// Example skips codiceComponente and any null fields. An instance with only descBreve
			// set matches rows that have exactly that short description, with no partial matching.
			List results = getSession().createCriteria(
					"it.keyclient.atm.dataaccess.generated.TaComponentiErog").add(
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
		log.debug("finding TaComponentiErog instance with property: " + propertyName
				+ ", value: " + value);
		try {
			// For findByDescr("X") the query is 'from TaComponentiErog as model where model.descr=
			// ?' with "X" bound at position 0.
			String queryString = "from TaComponentiErog as model where model."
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

	public List findByDescBreve(Object descBreve) {
		return findByProperty(DESC_BREVE, descBreve);
	}

	public List findByCodOperatore(Object codOperatore) {
		return findByProperty(COD_OPERATORE, codOperatore);
	}

	public List findAll() {
		log.debug("finding all TaComponentiErog instances");
		try {
			// Loads the whole table into one list, with no ordering and no paging.
			String queryString = "from TaComponentiErog";
			Query queryObject = getSession().createQuery(queryString);
			return queryObject.list();
		} catch (RuntimeException re) {
			log.error("find all failed", re);
			throw re;
		}
	}

	public TaComponentiErog merge(TaComponentiErog detachedInstance) {
		log.debug("merging TaComponentiErog instance");
		try {
			// The returned object, not detachedInstance, is the one tied to the session.
			TaComponentiErog result = (TaComponentiErog) getSession().merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	public void attachDirty(TaComponentiErog instance) {
		log.debug("attaching dirty TaComponentiErog instance");
		try {
			getSession().saveOrUpdate(instance);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}

	public void attachClean(TaComponentiErog instance) {
		log.debug("attaching clean TaComponentiErog instance");
		try {
			// Reattaches the instance without reading or writing the row. It fails if the session
			// already holds another instance with the same codiceComponente.
			getSession().lock(instance, LockMode.NONE);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}
}
