/*
 * Reads and writes AtmAnTipiCarteAbi rows through the Hibernate session returned by the inherited
 * getSession(). Writes only change session state: nothing here flushes, commits or starts a
 * transaction. The typed finders all route through findByProperty. Every method logs a
 * RuntimeException at error level and rethrows the same object.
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
 * Data access object (DAO) for domain model class AtmAnTipiCarteAbi.
 * @see it.keyclient.atm.dataaccess.generated.AtmAnTipiCarteAbi
 */
public class AtmAnTipiCarteAbiDAO extends BaseHibernateDAO {

	private static final Log log = LogFactory.getLog(AtmAnTipiCarteAbiDAO.class);

	/**
	 * Property names handed to findByProperty. Each is pasted into the query text, so it must
	 * equal the mapped property name or the query fails when it is parsed.
	 */
	public static final String VERSION = "version";
	public static final String ATM_CABI_FABILITATO = "atmCabiFAbilitato";

	public void save(AtmAnTipiCarteAbi transientInstance) {
		log.debug("saving AtmAnTipiCarteAbi instance");
		try {
			// Makes the transient instance persistent and assigns its identifier; the insert may
			// wait until the session flushes.
			getSession().save(transientInstance);
			log.debug("save successful");
		} catch (RuntimeException re) {
			log.error("save failed", re);
			throw re;
		}
	}

	public void delete(AtmAnTipiCarteAbi persistentInstance) {
		log.debug("deleting AtmAnTipiCarteAbi instance");
		try {
			getSession().delete(persistentInstance);
			log.debug("delete successful");
		} catch (RuntimeException re) {
			log.error("delete failed", re);
			throw re;
		}
	}

	/**
	 * Looks up by the composite AtmAnTipiCarteAbiId; get returns null when no row has that key.
	 */
	public AtmAnTipiCarteAbi findById(it.keyclient.atm.dataaccess.generated.AtmAnTipiCarteAbiId id) {
		log.debug("getting AtmAnTipiCarteAbi instance with id: " + id);
		try {
			AtmAnTipiCarteAbi instance = (AtmAnTipiCarteAbi) getSession().get(
					"it.keyclient.atm.dataaccess.generated.AtmAnTipiCarteAbi", id);
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}

	public List findByExample(AtmAnTipiCarteAbi instance) {
		log.debug("finding AtmAnTipiCarteAbi instance by example");
		try {
			// Example.create skips null-valued properties, so only the fields set on the probe
			// instance constrain the match.
			List results = getSession().createCriteria(
					"it.keyclient.atm.dataaccess.generated.AtmAnTipiCarteAbi").add(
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
		log.debug("finding AtmAnTipiCarteAbi instance with property: " + propertyName
				+ ", value: " + value);
		try {
			// Example: findByProperty(VERSION, 3) yields "from AtmAnTipiCarteAbi as model where
			// model.version= ?" with 3 bound at position 0. A null value compares as SQL NULL and
			// matches no row.
			String queryString = "from AtmAnTipiCarteAbi as model where model."
					+ propertyName + "= ?";
			Query queryObject = getSession().createQuery(queryString);
			queryObject.setParameter(0, value);
			return queryObject.list();
		} catch (RuntimeException re) {
			log.error("find by property name failed", re);
			throw re;
		}
	}

	public List findByVersion(Object version) {
		return findByProperty(VERSION, version);
	}

	public List findByAtmCabiFAbilitato(Object atmCabiFAbilitato) {
		return findByProperty(ATM_CABI_FABILITATO, atmCabiFAbilitato);
	}

	public List findAll() {
		log.debug("finding all AtmAnTipiCarteAbi instances");
		try {
			String queryString = "from AtmAnTipiCarteAbi";
			Query queryObject = getSession().createQuery(queryString);
			return queryObject.list();
		} catch (RuntimeException re) {
			log.error("find all failed", re);
			throw re;
		}
	}

	public AtmAnTipiCarteAbi merge(AtmAnTipiCarteAbi detachedInstance) {
		log.debug("merging AtmAnTipiCarteAbi instance");
		try {
			// The returned object is the persistent one. The argument stays detached, so later
			// changes must go to the result.
			AtmAnTipiCarteAbi result = (AtmAnTipiCarteAbi) getSession().merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	public void attachDirty(AtmAnTipiCarteAbi instance) {
		log.debug("attaching dirty AtmAnTipiCarteAbi instance");
		try {
			getSession().saveOrUpdate(instance);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}

	public void attachClean(AtmAnTipiCarteAbi instance) {
		log.debug("attaching clean AtmAnTipiCarteAbi instance");
		try {
			// LockMode.NONE reattaches without a version check or row lock and treats the instance
			// as unchanged, so earlier edits are not written.
			getSession().lock(instance, LockMode.NONE);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}
}
