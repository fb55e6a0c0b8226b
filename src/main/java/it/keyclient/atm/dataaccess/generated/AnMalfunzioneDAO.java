/*
 * Handles storage and lookup of AnMalfunzione records, keyed by a String, through the inherited
 * Hibernate session. Each method makes one session call between debug log lines. A
 * RuntimeException is logged at error level and rethrown unchanged, and no transaction is opened
 * or committed here. The four named finders map onto findByProperty with the constants below.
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
 * Data access object (DAO) for domain model class AnMalfunzione.
 * @see it.keyclient.atm.dataaccess.generated.AnMalfunzione
 */
public class AnMalfunzioneDAO extends BaseHibernateDAO {

	private static final Log log = LogFactory.getLog(AnMalfunzioneDAO.class);

	/**
	 * Property names inserted verbatim into HQL; they must match AnMalfunzione properties exactly,
	 * case included.
	 */
	public static final String DESCR = "descr";
	public static final String DESC_MALFUNZIONE = "descMalfunzione";
	public static final String ATM_TARGET = "atmTarget";
	public static final String _FIN_USO = "FInUso";

	/**
	 * The insert may be deferred to flush, so database errors can appear after this returns.
	 */
	public void save(AnMalfunzione transientInstance) {
		log.debug("saving AnMalfunzione instance");
		try {
			getSession().save(transientInstance);
			log.debug("save successful");
		} catch (RuntimeException re) {
			log.error("save failed", re);
			throw re;
		}
	}

	public void delete(AnMalfunzione persistentInstance) {
		log.debug("deleting AnMalfunzione instance");
		try {
			getSession().delete(persistentInstance);
			log.debug("delete successful");
		} catch (RuntimeException re) {
			log.error("delete failed", re);
			throw re;
		}
	}

	/**
	 * Returns null when no record has the key.
	 */
	public AnMalfunzione findById(java.lang.String id) {
		log.debug("getting AnMalfunzione instance with id: " + id);
		try {
			AnMalfunzione instance = (AnMalfunzione) getSession().get(
					"it.keyclient.atm.dataaccess.generated.AnMalfunzione", id);
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}

	/**
	 * Non-null plain properties become equality tests, while the key and associations are skipped,
	 * so setting only atmTarget filters by that column alone.
	 */
	public List findByExample(AnMalfunzione instance) {
		log.debug("finding AnMalfunzione instance by example");
		try {
			List results = getSession().createCriteria(
					"it.keyclient.atm.dataaccess.generated.AnMalfunzione").add(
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
	 * With ("atmTarget", "x") the query is "from AnMalfunzione as model where model.atmTarget= ?"
	 * and "x" is bound at position 0; a null value returns an empty list.
	 */
	public List findByProperty(String propertyName, Object value) {
		log.debug("finding AnMalfunzione instance with property: " + propertyName
				+ ", value: " + value);
		try {
			String queryString = "from AnMalfunzione as model where model."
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

	public List findByDescMalfunzione(Object descMalfunzione) {
		return findByProperty(DESC_MALFUNZIONE, descMalfunzione);
	}

	public List findByAtmTarget(Object atmTarget) {
		return findByProperty(ATM_TARGET, atmTarget);
	}

	/**
	 * Uses the "FInUso" spelling; a lowercase first letter would not match the property.
	 */
	public List findByFInUso(Object FInUso) {
		return findByProperty(_FIN_USO, FInUso);
	}

	/**
	 * Reads the whole table with no order or paging.
	 */
	public List findAll() {
		log.debug("finding all AnMalfunzione instances");
		try {
			String queryString = "from AnMalfunzione";
			Query queryObject = getSession().createQuery(queryString);
			return queryObject.list();
		} catch (RuntimeException re) {
			log.error("find all failed", re);
			throw re;
		}
	}

	/**
	 * Returns the session's managed instance; the argument remains detached.
	 */
	public AnMalfunzione merge(AnMalfunzione detachedInstance) {
		log.debug("merging AnMalfunzione instance");
		try {
			AnMalfunzione result = (AnMalfunzione) getSession().merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	/**
	 * Attaches the argument itself, inserting it if transient or updating it if detached.
	 */
	public void attachDirty(AnMalfunzione instance) {
		log.debug("attaching dirty AnMalfunzione instance");
		try {
			getSession().saveOrUpdate(instance);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}

	/**
	 * No lock or version check is made, and changes made before this call are not flushed.
	 */
	public void attachClean(AnMalfunzione instance) {
		log.debug("attaching clean AnMalfunzione instance");
		try {
			getSession().lock(instance, LockMode.NONE);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}
}
