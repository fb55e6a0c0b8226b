/*
 * Reads and writes AnCausbloc rows keyed by a Long, through the session that getSession() returns.
 * findByDescr, findByLivello and findByFRecesso just pass a name constant to findByProperty, which
 * builds one HQL equality query. Every method catches RuntimeException only to log it at error
 * level and then rethrows it unchanged, so no failure is hidden from the caller.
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
 * Data access object (DAO) for domain model class AnCausbloc.
 * @see it.keyclient.atm.dataaccess.generated.AnCausbloc
 */
public class AnCausblocDAO extends BaseHibernateDAO {

	private static final Log log = LogFactory.getLog(AnCausblocDAO.class);

	/**
	 * Each constant is an AnCausbloc property name placed straight into HQL; a mismatch with the
	 * mapping fails at query time, not at compile time.
	 */
	public static final String DESCR = "descr";
	public static final String LIVELLO = "livello";
	public static final String _FRECESSO = "FRecesso";

	public void save(AnCausbloc transientInstance) {
		log.debug("saving AnCausbloc instance");
		try {
			getSession().save(transientInstance);
			log.debug("save successful");
		} catch (RuntimeException re) {
			log.error("save failed", re);
			throw re;
		}
	}

	public void delete(AnCausbloc persistentInstance) {
		log.debug("deleting AnCausbloc instance");
		try {
			// Schedules removal of the row; the SQL reaches the database when the session flushes.
			getSession().delete(persistentInstance);
			log.debug("delete successful");
		} catch (RuntimeException re) {
			log.error("delete failed", re);
			throw re;
		}
	}

	public AnCausbloc findById(java.lang.Long id) {
		log.debug("getting AnCausbloc instance with id: " + id);
		try {
			// Returns null when no row has this codBlocco, rather than throwing.
			AnCausbloc instance = (AnCausbloc) getSession().get(
					"it.keyclient.atm.dataaccess.generated.AnCausbloc", id);
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}

	public List findByExample(AnCausbloc instance) {
		log.debug("finding AnCausbloc instance by example");
		try {
			List results = getSession().createCriteria(
					"it.keyclient.atm.dataaccess.generated.AnCausbloc").add(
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
		log.debug("finding AnCausbloc instance with property: " + propertyName
				+ ", value: " + value);
		try {
			// For example, findByLivello(2L) builds "from AnCausbloc as model where model.livello=
			// ?" and binds 2L to parameter 0; the value's type should suit the property.
			String queryString = "from AnCausbloc as model where model."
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
	 * Takes Object, so the compiler does not check that the value suits livello.
	 */
	public List findByLivello(Object livello) {
		return findByProperty(LIVELLO, livello);
	}

	public List findByFRecesso(Object FRecesso) {
		return findByProperty(_FRECESSO, FRecesso);
	}

	public List findAll() {
		log.debug("finding all AnCausbloc instances");
		try {
			String queryString = "from AnCausbloc";
			Query queryObject = getSession().createQuery(queryString);
			return queryObject.list();
		} catch (RuntimeException re) {
			log.error("find all failed", re);
			throw re;
		}
	}

	public AnCausbloc merge(AnCausbloc detachedInstance) {
		log.debug("merging AnCausbloc instance");
		try {
			// Returns the managed copy; keep using the result, since changes made to the detached
			// argument afterwards are not tracked.
			AnCausbloc result = (AnCausbloc) getSession().merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	public void attachDirty(AnCausbloc instance) {
		log.debug("attaching dirty AnCausbloc instance");
		try {
			getSession().saveOrUpdate(instance);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}

	public void attachClean(AnCausbloc instance) {
		log.debug("attaching clean AnCausbloc instance");
		try {
			// LockMode.NONE reattaches the detached instance to the session without a version
			// check or a database read.
			getSession().lock(instance, LockMode.NONE);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}
}
