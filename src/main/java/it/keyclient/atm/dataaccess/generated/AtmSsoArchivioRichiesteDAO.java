/*
 * Hibernate access to AtmSsoArchivioRichieste rows through the inherited getSession(). Each method
 * that touches the session logs at debug level, makes one session call, and on a RuntimeException
 * logs at error level and rethrows that same exception. Single-property finders go through
 * findByProperty; a check on a combination of fields needs findByExample. No method here begins or
 * commits a transaction.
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
 * Data access object (DAO) for domain model class AtmSsoArchivioRichieste.
 * @see it.keyclient.atm.dataaccess.generated.AtmSsoArchivioRichieste
 */
public class AtmSsoArchivioRichiesteDAO extends BaseHibernateDAO {

	private static final Log log = LogFactory.getLog(AtmSsoArchivioRichiesteDAO.class);

	/**
	 * These are property names spliced into HQL by findByProperty, so each must match the bean
	 * property exactly, case included.
	 */
	public static final String ATM_RIC_SSO_TIMESTAMP = "atmRicSsoTimestamp";
	public static final String ATM_RIC_SSO_USER = "atmRicSsoUser";
	public static final String ATM_RIC_SSO_PROVENIENZA = "atmRicSsoProvenienza";
	public static final String ATM_RIC_SSO_REMOTE_IP = "atmRicSsoRemoteIp";
	public static final String ATM_RIC_SSO_STRINGA_COMPLETA = "atmRicSsoStringaCompleta";

	public void save(AtmSsoArchivioRichieste transientInstance) {
		log.debug("saving AtmSsoArchivioRichieste instance");
		try {
			getSession().save(transientInstance);
			log.debug("save successful");
		} catch (RuntimeException re) {
			log.error("save failed", re);
			throw re;
		}
	}

	public void delete(AtmSsoArchivioRichieste persistentInstance) {
		log.debug("deleting AtmSsoArchivioRichieste instance");
		try {
			getSession().delete(persistentInstance);
			log.debug("delete successful");
		} catch (RuntimeException re) {
			log.error("delete failed", re);
			throw re;
		}
	}

	/**
	 * Returns null when no row has that id.
	 */
	public AtmSsoArchivioRichieste findById(Long id) {
		log.debug("getting AtmSsoArchivioRichieste instance with id: " + id);
		try {
			AtmSsoArchivioRichieste instance = (AtmSsoArchivioRichieste) getSession().get(
					"it.keyclient.atm.dataaccess.generated.AtmSsoArchivioRichieste", id);
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}

	/**
	 * To check a user and timestamp pair in one query, set both on the example and leave every
	 * other field null, atmRicSsoDtIns included; a non-null Date would also be compared for
	 * equality, and the lookup would then miss. The id is ignored.
	 */
	public List findByExample(AtmSsoArchivioRichieste instance) {
		log.debug("finding AtmSsoArchivioRichieste instance by example");
		try {
			List results = getSession().createCriteria(
					"it.keyclient.atm.dataaccess.generated.AtmSsoArchivioRichieste").add(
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
	 * Builds "from AtmSsoArchivioRichieste as model where model.<name>= ?" and binds value at
	 * index 0. It tests one property only, and a null value matches no rows.
	 */
	public List findByProperty(String propertyName, Object value) {
		log.debug("finding AtmSsoArchivioRichieste instance with property: " + propertyName
				+ ", value: " + value);
		try {
			String queryString = "from AtmSsoArchivioRichieste as model where model."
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
	 * Matches the timestamp alone, across all users; findByExample is needed to restrict the match
	 * to one user as well.
	 */
	public List findByAtmRicSsoTimestamp(Object atmRicSsoTimestamp) {
		return findByProperty(ATM_RIC_SSO_TIMESTAMP, atmRicSsoTimestamp);
	}

	public List findByAtmRicSsoUser(Object atmRicSsoUser) {
		return findByProperty(ATM_RIC_SSO_USER, atmRicSsoUser);
	}

	public List findByAtmRicSsoProvenienza(Object atmRicSsoProvenienza) {
		return findByProperty(ATM_RIC_SSO_PROVENIENZA, atmRicSsoProvenienza);
	}

	public List findByAtmRicSsoRemoteIp(Object atmRicSsoRemoteIp) {
		return findByProperty(ATM_RIC_SSO_REMOTE_IP, atmRicSsoRemoteIp);
	}

	public List findByAtmRicSsoStringaCompleta(Object atmRicSsoStringaCompleta) {
		return findByProperty(ATM_RIC_SSO_STRINGA_COMPLETA, atmRicSsoStringaCompleta);
	}

	/**
	 * Unordered, and loads every archived request into one list.
	 */
	public List findAll() {
		log.debug("finding all AtmSsoArchivioRichieste instances");
		try {
			String queryString = "from AtmSsoArchivioRichieste";
			Query queryObject = getSession().createQuery(queryString);
			return queryObject.list();
		} catch (RuntimeException re) {
			log.error("find all failed", re);
			throw re;
		}
	}

	/**
	 * Returns the persistent copy; detachedInstance itself stays detached.
	 */
	public AtmSsoArchivioRichieste merge(AtmSsoArchivioRichieste detachedInstance) {
		log.debug("merging AtmSsoArchivioRichieste instance");
		try {
			AtmSsoArchivioRichieste result = (AtmSsoArchivioRichieste) getSession().merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	/**
	 * Inserts when the instance looks unsaved, otherwise schedules an update without reading the
	 * row.
	 */
	public void attachDirty(AtmSsoArchivioRichieste instance) {
		log.debug("attaching dirty AtmSsoArchivioRichieste instance");
		try {
			getSession().saveOrUpdate(instance);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}

	/**
	 * Reattaches without a version check or an update; changes made while detached are not
	 * written.
	 */
	public void attachClean(AtmSsoArchivioRichieste instance) {
		log.debug("attaching clean AtmSsoArchivioRichieste instance");
		try {
			getSession().lock(instance, LockMode.NONE);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}
}
