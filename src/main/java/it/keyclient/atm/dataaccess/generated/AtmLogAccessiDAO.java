/*
 * Reads and writes AtmLogAccessi rows through the Hibernate session that getSession() supplies
 * from BaseHibernateDAO. Each method makes one session or query call and logs at debug level on
 * success. On a RuntimeException it logs at error level and rethrows the same exception, so
 * callers still see the original failure. findByOp, findByNote and findByNoteAggiuntive all funnel
 * into findByProperty with the name constants. No method here begins, commits or flushes a
 * transaction; that belongs to whoever owns the session.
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
 * Data access object (DAO) for domain model class AtmLogAccessi.
 * @see it.keyclient.atm.dataaccess.generated.AtmLogAccessi
 */
public class AtmLogAccessiDAO extends BaseHibernateDAO {

	/**
	 * One Commons Logging logger shared by every instance of this DAO.
	 */
	private static final Log log = LogFactory.getLog(AtmLogAccessiDAO.class);

	/**
	 * findByProperty splices these names into HQL text, so each must equal a property of
	 * AtmLogAccessi exactly, or the query fails to parse.
	 */
	public static final String OP = "op";
	public static final String NOTE = "note";
	public static final String NOTE_AGGIUNTIVE = "noteAggiuntive";

	public void save(AtmLogAccessi transientInstance) {
		log.debug("saving AtmLogAccessi instance");
		try {
			// Registers the transient instance with the session; if that fails, the catch below
			// logs it and rethrows it unchanged.
			getSession().save(transientInstance);
			log.debug("save successful");
		} catch (RuntimeException re) {
			log.error("save failed", re);
			throw re;
		}
	}

	public void delete(AtmLogAccessi persistentInstance) {
		log.debug("deleting AtmLogAccessi instance");
		try {
			getSession().delete(persistentInstance);
			log.debug("delete successful");
		} catch (RuntimeException re) {
			log.error("delete failed", re);
			throw re;
		}
	}

	/**
	 * get returns null rather than throwing when no row has this id, so callers must check the
	 * result.
	 */
	public AtmLogAccessi findById(Long id) {
		log.debug("getting AtmLogAccessi instance with id: " + id);
		try {
			AtmLogAccessi instance = (AtmLogAccessi) getSession().get(
					"it.keyclient.atm.dataaccess.generated.AtmLogAccessi", id);
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}

	public List findByExample(AtmLogAccessi instance) {
		log.debug("finding AtmLogAccessi instance by example");
		try {
			// Example.create turns the instance's non-null properties into equality restrictions
			// and ignores identifier and association properties; null fields add no condition, so
			// an instance with all of them null matches every row.
			List results = getSession().createCriteria(
					"it.keyclient.atm.dataaccess.generated.AtmLogAccessi").add(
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
		log.debug("finding AtmLogAccessi instance with property: " + propertyName
				+ ", value: " + value);
		try {
			// For findByOp("X") this yields "from AtmLogAccessi as model where model.op= ?", with
			// "X" bound to positional parameter 0; a null value matches no rows, since SQL
			// equality with null is never true.
			String queryString = "from AtmLogAccessi as model where model."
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
	 * Same as findByProperty("op", op); the two note finders below work the same way with their
	 * own constants.
	 */
	public List findByOp(Object op) {
		return findByProperty(OP, op);
	}

	public List findByNote(Object note) {
		return findByProperty(NOTE, note);
	}

	public List findByNoteAggiuntive(Object noteAggiuntive) {
		return findByProperty(NOTE_AGGIUNTIVE, noteAggiuntive);
	}

	/**
	 * Loads the whole table in one list, with no paging and no ORDER BY, so the row order is
	 * whatever the database returns.
	 */
	public List findAll() {
		log.debug("finding all AtmLogAccessi instances");
		try {
			String queryString = "from AtmLogAccessi";
			Query queryObject = getSession().createQuery(queryString);
			return queryObject.list();
		} catch (RuntimeException re) {
			log.error("find all failed", re);
			throw re;
		}
	}

	public AtmLogAccessi merge(AtmLogAccessi detachedInstance) {
		log.debug("merging AtmLogAccessi instance");
		try {
			// merge copies the detached state onto the session's persistent instance, loading it
			// if needed, and returns that instance; the argument stays detached, so keep working
			// with the returned object.
			AtmLogAccessi result = (AtmLogAccessi) getSession().merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	public void attachDirty(AtmLogAccessi instance) {
		log.debug("attaching dirty AtmLogAccessi instance");
		try {
			// saveOrUpdate reattaches the instance, scheduling an insert if Hibernate judges it
			// new and an update otherwise.
			getSession().saveOrUpdate(instance);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}

	public void attachClean(AtmLogAccessi instance) {
		log.debug("attaching clean AtmLogAccessi instance");
		try {
			// LockMode.NONE reattaches an unmodified detached instance with no database lock and
			// no version check; only changes made after this call are picked up as dirty.
			getSession().lock(instance, LockMode.NONE);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}
}
