/*
 * Carries the Hibernate operations for AtmListinoFornitoriAtm, the price-list bean keyed by
 * atmListinoId, over the session from the inherited getSession(). findByAtmListinoPrezzo,
 * findByAtmListinoLivServizio and findByAtmListinoFCanone each pass a fixed property name and the
 * value to findByProperty, which builds the query and binds the value. Every call logs and
 * rethrows a RuntimeException unchanged and leaves flush and commit to the caller.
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
 * Data access object (DAO) for domain model class AtmListinoFornitoriAtm.
 * @see it.keyclient.atm.dataaccess.generated.AtmListinoFornitoriAtm
 */
public class AtmListinoFornitoriAtmDAO extends BaseHibernateDAO {

	private static final Log log = LogFactory.getLog(AtmListinoFornitoriAtmDAO.class);

	/**
	 * Must match the bean's property names atmListinoPrezzo, atmListinoLivServizio and
	 * atmListinoFCanone; a mismatch is only caught when Hibernate parses the query.
	 */
	public static final String ATM_LISTINO_PREZZO = "atmListinoPrezzo";
	public static final String ATM_LISTINO_LIV_SERVIZIO = "atmListinoLivServizio";
	public static final String ATM_LISTINO_FCANONE = "atmListinoFCanone";

	public void save(AtmListinoFornitoriAtm transientInstance) {
		log.debug("saving AtmListinoFornitoriAtm instance");
		try {
			// Attaches the bean and assigns atmListinoId; the insert may be deferred until flush.
			getSession().save(transientInstance);
			log.debug("save successful");
		} catch (RuntimeException re) {
			log.error("save failed", re);
			throw re;
		}
	}

	public void delete(AtmListinoFornitoriAtm persistentInstance) {
		log.debug("deleting AtmListinoFornitoriAtm instance");
		try {
			getSession().delete(persistentInstance);
			log.debug("delete successful");
		} catch (RuntimeException re) {
			log.error("delete failed", re);
			throw re;
		}
	}

	/**
	 * Looks up by atmListinoId; returns null for an id with no row.
	 */
	public AtmListinoFornitoriAtm findById(Long id) {
		log.debug("getting AtmListinoFornitoriAtm instance with id: " + id);
		try {
			AtmListinoFornitoriAtm instance = (AtmListinoFornitoriAtm) getSession().get(
					"it.keyclient.atm.dataaccess.generated.AtmListinoFornitoriAtm", id);
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}

	public List findByExample(AtmListinoFornitoriAtm instance) {
		log.debug("finding AtmListinoFornitoriAtm instance by example");
		try {
			// Only the non-null simple properties of the probe count; Example does not match the
			// identifier or the five entity references.
			List results = getSession().createCriteria(
					"it.keyclient.atm.dataaccess.generated.AtmListinoFornitoriAtm").add(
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
		log.debug("finding AtmListinoFornitoriAtm instance with property: " + propertyName
				+ ", value: " + value);
		try {
			// Example: findByAtmListinoFCanone(v) runs "from AtmListinoFornitoriAtm as model where
			// model.atmListinoFCanone= ?" with v bound at position 0. Passing null matches no row,
			// because SQL NULL is never equal to anything.
			String queryString = "from AtmListinoFornitoriAtm as model where model."
					+ propertyName + "= ?";
			Query queryObject = getSession().createQuery(queryString);
			queryObject.setParameter(0, value);
			return queryObject.list();
		} catch (RuntimeException re) {
			log.error("find by property name failed", re);
			throw re;
		}
	}

	public List findByAtmListinoPrezzo(Object atmListinoPrezzo) {
		return findByProperty(ATM_LISTINO_PREZZO, atmListinoPrezzo);
	}

	public List findByAtmListinoLivServizio(Object atmListinoLivServizio) {
		return findByProperty(ATM_LISTINO_LIV_SERVIZIO, atmListinoLivServizio);
	}

	public List findByAtmListinoFCanone(Object atmListinoFCanone) {
		return findByProperty(ATM_LISTINO_FCANONE, atmListinoFCanone);
	}

	public List findAll() {
		log.debug("finding all AtmListinoFornitoriAtm instances");
		try {
			// Reads the whole table into one list with no order.
			String queryString = "from AtmListinoFornitoriAtm";
			Query queryObject = getSession().createQuery(queryString);
			return queryObject.list();
		} catch (RuntimeException re) {
			log.error("find all failed", re);
			throw re;
		}
	}

	public AtmListinoFornitoriAtm merge(AtmListinoFornitoriAtm detachedInstance) {
		log.debug("merging AtmListinoFornitoriAtm instance");
		try {
			// Continue with the returned managed instance; the argument stays detached.
			AtmListinoFornitoriAtm result = (AtmListinoFornitoriAtm) getSession().merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	public void attachDirty(AtmListinoFornitoriAtm instance) {
		log.debug("attaching dirty AtmListinoFornitoriAtm instance");
		try {
			// Insert or update is chosen from the identifier: an unsaved id inserts, an existing
			// one updates.
			getSession().saveOrUpdate(instance);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}

	public void attachClean(AtmListinoFornitoriAtm instance) {
		log.debug("attaching clean AtmListinoFornitoriAtm instance");
		try {
			// Reattaches the bean as unchanged without SQL or a version check; edits made while
			// detached are not flushed by this call.
			getSession().lock(instance, LockMode.NONE);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}
}
