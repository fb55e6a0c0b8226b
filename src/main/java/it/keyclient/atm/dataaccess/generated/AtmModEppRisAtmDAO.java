/*
 * Gives callers Hibernate persistence for AtmModEppRisAtm. save, delete, merge, attachDirty and
 * attachClean each forward one entity to the session from getSession(), while findById,
 * findByExample, findByProperty and findAll read rows back; findByAtmModepprisPts is a shortcut
 * over findByProperty. A RuntimeException from any session call is logged at error level and
 * rethrown, and nothing here opens, commits or flushes a transaction.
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
 * Data access object (DAO) for domain model class AtmModEppRisAtm.
 * @see it.keyclient.atm.dataaccess.generated.AtmModEppRisAtm
 */
public class AtmModEppRisAtmDAO extends BaseHibernateDAO {

	private static final Log log = LogFactory.getLog(AtmModEppRisAtmDAO.class);

	public static final String ATM_MODEPPRIS_PTS = "atmModepprisPts";

	/**
	 * After this call the instance is persistent in the current session, so later changes to it
	 * are tracked and written on flush.
	 */
	public void save(AtmModEppRisAtm transientInstance) {
		log.debug("saving AtmModEppRisAtm instance");
		try {
			getSession().save(transientInstance);
			log.debug("save successful");
		} catch (RuntimeException re) {
			log.error("save failed", re);
			throw re;
		}
	}

	public void delete(AtmModEppRisAtm persistentInstance) {
		log.debug("deleting AtmModEppRisAtm instance");
		try {
			getSession().delete(persistentInstance);
			log.debug("delete successful");
		} catch (RuntimeException re) {
			log.error("delete failed", re);
			throw re;
		}
	}

	/**
	 * A null result means no row has this id; casting null does not throw.
	 */
	public AtmModEppRisAtm findById(Long id) {
		log.debug("getting AtmModEppRisAtm instance with id: " + id);
		try {
			AtmModEppRisAtm instance = (AtmModEppRisAtm) getSession().get(
					"it.keyclient.atm.dataaccess.generated.AtmModEppRisAtm", id);
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}

	/**
	 * Null properties of the sample are left out of the criteria, so setting a single field
	 * filters on that field alone.
	 */
	public List findByExample(AtmModEppRisAtm instance) {
		log.debug("finding AtmModEppRisAtm instance by example");
		try {
			List results = getSession().createCriteria(
					"it.keyclient.atm.dataaccess.generated.AtmModEppRisAtm").add(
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
		log.debug("finding AtmModEppRisAtm instance with property: " + propertyName
				+ ", value: " + value);
		try {
			// The property name goes into the HQL text while the value is bound as positional
			// parameter 0, e.g. "... where model.atmModepprisPts= ?".
			String queryString = "from AtmModEppRisAtm as model where model."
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
	 * Equality match on atmModepprisPts; returns an empty list when nothing matches.
	 */
	public List findByAtmModepprisPts(Object atmModepprisPts) {
		return findByProperty(ATM_MODEPPRIS_PTS, atmModepprisPts);
	}

	public List findAll() {
		log.debug("finding all AtmModEppRisAtm instances");
		try {
			String queryString = "from AtmModEppRisAtm";
			Query queryObject = getSession().createQuery(queryString);
			return queryObject.list();
		} catch (RuntimeException re) {
			log.error("find all failed", re);
			throw re;
		}
	}

	/**
	 * The instance returned is the managed one; changes to the argument after merging are not
	 * tracked.
	 */
	public AtmModEppRisAtm merge(AtmModEppRisAtm detachedInstance) {
		log.debug("merging AtmModEppRisAtm instance");
		try {
			AtmModEppRisAtm result = (AtmModEppRisAtm) getSession().merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	/**
	 * Inserts or updates depending on whether the identifier marks the instance as new.
	 */
	public void attachDirty(AtmModEppRisAtm instance) {
		log.debug("attaching dirty AtmModEppRisAtm instance");
		try {
			getSession().saveOrUpdate(instance);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}

	public void attachClean(AtmModEppRisAtm instance) {
		log.debug("attaching clean AtmModEppRisAtm instance");
		try {
			getSession().lock(instance, LockMode.NONE);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}
}
