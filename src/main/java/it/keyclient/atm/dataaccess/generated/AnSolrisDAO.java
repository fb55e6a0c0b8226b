/*
 * Reads and writes AnSolris entities through the Hibernate session returned by the inherited
 * getSession(). Writes go through save, delete, merge, attachDirty and attachClean. Reads go
 * through findById, findByExample, findAll and findByProperty, and the three typed finders wrap
 * findByProperty. Each method logs, and on a RuntimeException it logs at error level and rethrows
 * the same exception. No method flushes or commits, so the caller controls the transaction.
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
 * Data access object (DAO) for domain model class AnSolris.
 * @see it.keyclient.atm.dataaccess.generated.AnSolris
 */
public class AnSolrisDAO extends BaseHibernateDAO {

	private static final Log log = LogFactory.getLog(AnSolrisDAO.class);

	/**
	 * These are property names of the mapped entity, and findByProperty splices them into HQL. A
	 * name that does not match the mapping fails only when the query is parsed at run time.
	 */
	public static final String DESCR = "descr";
	public static final String DESC_SOL = "descSol";
	public static final String COD_RISORSA1 = "codRisorsa1";

	public void save(AnSolris transientInstance) {
		log.debug("saving AnSolris instance");
		try {
			// The identifier that save returns is discarded, and the INSERT may be deferred until
			// the session flushes.
			getSession().save(transientInstance);
			log.debug("save successful");
		} catch (RuntimeException re) {
			log.error("save failed", re);
			throw re;
		}
	}

	public void delete(AnSolris persistentInstance) {
		log.debug("deleting AnSolris instance");
		try {
			getSession().delete(persistentInstance);
			log.debug("delete successful");
		} catch (RuntimeException re) {
			log.error("delete failed", re);
			throw re;
		}
	}

	public AnSolris findById(java.lang.String id) {
		log.debug("getting AnSolris instance with id: " + id);
		try {
			// The entity name must match the mapping, which here is the fully qualified class
			// name. get returns null when no row has this id.
			AnSolris instance = (AnSolris) getSession().get(
					"it.keyclient.atm.dataaccess.generated.AnSolris", id);
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}

	public List findByExample(AnSolris instance) {
		log.debug("finding AnSolris instance by example");
		try {
			// Example.create matches only non-null properties and ignores the identifier and
			// associations. An instance with every property null therefore adds no restriction and
			// returns every row.
			List results = getSession().createCriteria(
					"it.keyclient.atm.dataaccess.generated.AnSolris").add(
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
		log.debug("finding AnSolris instance with property: " + propertyName
				+ ", value: " + value);
		try {
			// Only the value is bound as a parameter; the name becomes part of the query text. A
			// null value produces "= null", which matches no row in SQL, so the List comes back
			// empty.
			String queryString = "from AnSolris as model where model."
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

	public List findByDescSol(Object descSol) {
		return findByProperty(DESC_SOL, descSol);
	}

	public List findByCodRisorsa1(Object codRisorsa1) {
		return findByProperty(COD_RISORSA1, codRisorsa1);
	}

	public List findAll() {
		log.debug("finding all AnSolris instances");
		try {
			// The query has no order by clause, so rows come back in whatever order the database
			// returns them.
			String queryString = "from AnSolris";
			Query queryObject = getSession().createQuery(queryString);
			return queryObject.list();
		} catch (RuntimeException re) {
			log.error("find all failed", re);
			throw re;
		}
	}

	public AnSolris merge(AnSolris detachedInstance) {
		log.debug("merging AnSolris instance");
		try {
			// merge copies the detached state onto a persistent instance and returns that
			// instance; the argument itself stays detached.
			AnSolris result = (AnSolris) getSession().merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	public void attachDirty(AnSolris instance) {
		log.debug("attaching dirty AnSolris instance");
		try {
			// Inserts when the identifier marks the object as unsaved, and otherwise schedules an
			// update.
			getSession().saveOrUpdate(instance);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}

	public void attachClean(AnSolris instance) {
		log.debug("attaching clean AnSolris instance");
		try {
			// LockMode.NONE reattaches the object without a version check or database access, so
			// Hibernate treats its current state as unchanged.
			getSession().lock(instance, LockMode.NONE);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}
}
