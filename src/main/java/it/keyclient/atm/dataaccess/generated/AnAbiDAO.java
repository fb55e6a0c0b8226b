/*
 * Reads and writes AnAbi rows through the Hibernate session that getSession() supplies. Every
 * method logs at debug level on entry. On a RuntimeException it logs at error level and rethrows
 * the same exception, so callers still see the failure. The field-specific finders only pass a
 * property-name constant to findByProperty, which builds the HQL query. No method here flushes or
 * commits, so when changes reach the database is decided outside this class.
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
 * Data access object (DAO) for domain model class AnAbi.
 * @see it.keyclient.atm.dataaccess.generated.AnAbi
 */
public class AnAbiDAO extends BaseHibernateDAO {

	private static final Log log = LogFactory.getLog(AnAbiDAO.class);

	/**
	 * findByProperty inserts these strings into HQL, so they must match AnAbi's mapped property
	 * names exactly.
	 */
	public static final String DENOMINAZIONE = "denominazione";
	public static final String COD_OPERATORE = "codOperatore";

	public void save(AnAbi transientInstance) {
		log.debug("saving AnAbi instance");
		try {
			// Hibernate's save assigns the identifier and schedules the insert; the SQL itself may
			// run later, at flush.
			getSession().save(transientInstance);
			log.debug("save successful");
		} catch (RuntimeException re) {
			log.error("save failed", re);
			throw re;
		}
	}

	public void delete(AnAbi persistentInstance) {
		log.debug("deleting AnAbi instance");
		try {
			getSession().delete(persistentInstance);
			log.debug("delete successful");
		} catch (RuntimeException re) {
			log.error("delete failed", re);
			throw re;
		}
	}

	public AnAbi findById(java.lang.String id) {
		log.debug("getting AnAbi instance with id: " + id);
		try {
			// Session.get looks the entity up by its name string and returns null when no row has
			// this id, so callers must check for null.
			AnAbi instance = (AnAbi) getSession().get(
					"it.keyclient.atm.dataaccess.generated.AnAbi", id);
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}

	public List findByExample(AnAbi instance) {
		log.debug("finding AnAbi instance by example");
		try {
			List results = getSession().createCriteria(
					"it.keyclient.atm.dataaccess.generated.AnAbi").add(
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
		log.debug("finding AnAbi instance with property: " + propertyName
				+ ", value: " + value);
		try {
			// propertyName becomes part of the query text, while value is bound as positional
			// parameter 0; for example, DENOMINAZIONE gives "from AnAbi as model where
			// model.denominazione= ?".
			String queryString = "from AnAbi as model where model."
					+ propertyName + "= ?";
			Query queryObject = getSession().createQuery(queryString);
			queryObject.setParameter(0, value);
			return queryObject.list();
		} catch (RuntimeException re) {
			log.error("find by property name failed", re);
			throw re;
		}
	}

	public List findByDenominazione(Object denominazione) {
		return findByProperty(DENOMINAZIONE, denominazione);
	}

	public List findByCodOperatore(Object codOperatore) {
		return findByProperty(COD_OPERATORE, codOperatore);
	}

	public List findAll() {
		log.debug("finding all AnAbi instances");
		try {
			String queryString = "from AnAbi";
			Query queryObject = getSession().createQuery(queryString);
			return queryObject.list();
		} catch (RuntimeException re) {
			log.error("find all failed", re);
			throw re;
		}
	}

	public AnAbi merge(AnAbi detachedInstance) {
		log.debug("merging AnAbi instance");
		try {
			AnAbi result = (AnAbi) getSession().merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	public void attachDirty(AnAbi instance) {
		log.debug("attaching dirty AnAbi instance");
		try {
			getSession().saveOrUpdate(instance);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}

	public void attachClean(AnAbi instance) {
		log.debug("attaching clean AnAbi instance");
		try {
			getSession().lock(instance, LockMode.NONE);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}
}
