/*
 * Implements create, read, update and delete for AtmAnProponente, which has a String key, on the
 * session returned by the inherited getSession(). findByDescr and findByCodCapogruppo fix a
 * property name for findByProperty, and findById, findByExample and findAll cover the other reads.
 * save, delete, merge, attachDirty and attachClean hand the entity to the corresponding Session
 * call. Every catch block logs and rethrows the same RuntimeException, and nothing here commits.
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
 * Data access object (DAO) for domain model class AtmAnProponente.
 * @see it.keyclient.atm.dataaccess.generated.AtmAnProponente
 */
public class AtmAnProponenteDAO extends BaseHibernateDAO {

	private static final Log log = LogFactory.getLog(AtmAnProponenteDAO.class);

	/**
	 * These strings name mapped properties and are inserted into the HQL text by findByProperty,
	 * so they must match the mapping.
	 */
	public static final String DESCR = "descr";
	public static final String COD_CAPOGRUPPO = "codCapogruppo";

	public void save(AtmAnProponente transientInstance) {
		log.debug("saving AtmAnProponente instance");
		try {
			// A key already used by a stored row may only cause a failure when the INSERT is
			// flushed.
			getSession().save(transientInstance);
			log.debug("save successful");
		} catch (RuntimeException re) {
			log.error("save failed", re);
			throw re;
		}
	}

	public void delete(AtmAnProponente persistentInstance) {
		log.debug("deleting AtmAnProponente instance");
		try {
			// The instance must carry its key so that Hibernate can identify the row to remove.
			getSession().delete(persistentInstance);
			log.debug("delete successful");
		} catch (RuntimeException re) {
			log.error("delete failed", re);
			throw re;
		}
	}

	public AtmAnProponente findById(String id) {
		log.debug("getting AtmAnProponente instance with id: " + id);
		try {
			// Returns null if no row has this key, and a repeat call in the same session returns
			// the same cached instance.
			AtmAnProponente instance = (AtmAnProponente) getSession().get(
					"it.keyclient.atm.dataaccess.generated.AtmAnProponente", id);
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}

	public List findByExample(AtmAnProponente instance) {
		log.debug("finding AtmAnProponente instance by example");
		try {
			// If descr is set and codCapogruppo is null, only descr is matched. Example ignores
			// the String key even when it is filled in.
			List results = getSession().createCriteria(
					"it.keyclient.atm.dataaccess.generated.AtmAnProponente").add(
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
		log.debug("finding AtmAnProponente instance with property: " + propertyName
				+ ", value: " + value);
		try {
			// findByCodCapogruppo(x) yields "from AtmAnProponente as model where
			// model.codCapogruppo= ?" with x bound, and an unmapped propertyName fails in
			// createQuery.
			String queryString = "from AtmAnProponente as model where model."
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

	public List findByCodCapogruppo(Object codCapogruppo) {
		return findByProperty(COD_CAPOGRUPPO, codCapogruppo);
	}

	public List findAll() {
		log.debug("finding all AtmAnProponente instances");
		try {
			// Reads the whole table into a single List.
			String queryString = "from AtmAnProponente";
			Query queryObject = getSession().createQuery(queryString);
			return queryObject.list();
		} catch (RuntimeException re) {
			log.error("find all failed", re);
			throw re;
		}
	}

	public AtmAnProponente merge(AtmAnProponente detachedInstance) {
		log.debug("merging AtmAnProponente instance");
		try {
			// The managed copy is returned, while detachedInstance itself stays outside the
			// session.
			AtmAnProponente result = (AtmAnProponente) getSession().merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	public void attachDirty(AtmAnProponente instance) {
		log.debug("attaching dirty AtmAnProponente instance");
		try {
			// Whether to insert or update is decided from the key's unsaved state, and either way
			// nothing is written until flush.
			getSession().saveOrUpdate(instance);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}

	public void attachClean(AtmAnProponente instance) {
		log.debug("attaching clean AtmAnProponente instance");
		try {
			// LockMode.NONE means no version check and no SELECT; the instance simply joins the
			// session.
			getSession().lock(instance, LockMode.NONE);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}
}
