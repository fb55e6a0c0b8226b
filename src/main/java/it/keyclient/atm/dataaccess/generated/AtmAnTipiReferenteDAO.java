/*
 * Persists and queries AtmAnTipiReferente entities, keyed by a String, through the Hibernate
 * session from the inherited getSession(). Each operation is one session call wrapped in the same
 * pattern: a debug trace, then on a RuntimeException an error log and a rethrow of the original
 * exception. Session writes are not flushed or committed here; the caller owns the transaction.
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
 * Data access object (DAO) for domain model class AtmAnTipiReferente.
 * @see it.keyclient.atm.dataaccess.generated.AtmAnTipiReferente
 */
public class AtmAnTipiReferenteDAO extends BaseHibernateDAO {

	private static final Log log = LogFactory.getLog(AtmAnTipiReferenteDAO.class);

	/**
	 * Property names for findByProperty, one per finder below. Renaming an entity property
	 * requires changing the matching string, because the query is only checked when it runs.
	 */
	public static final String ATM_DESCR_TIPO_REFERENTE = "atmDescrTipoReferente";
	public static final String COD_OPERATORE = "codOperatore";
	public static final String ATM_NOTE_TIPO = "atmNoteTipo";

	public void save(AtmAnTipiReferente transientInstance) {
		log.debug("saving AtmAnTipiReferente instance");
		try {
			// The insert happens on flush, not necessarily now; the caller's transaction decides
			// when the row appears.
			getSession().save(transientInstance);
			log.debug("save successful");
		} catch (RuntimeException re) {
			log.error("save failed", re);
			throw re;
		}
	}

	public void delete(AtmAnTipiReferente persistentInstance) {
		log.debug("deleting AtmAnTipiReferente instance");
		try {
			// The instance must be persistent, or detached but carrying its identifier; the row is
			// removed when the session flushes.
			getSession().delete(persistentInstance);
			log.debug("delete successful");
		} catch (RuntimeException re) {
			log.error("delete failed", re);
			throw re;
		}
	}

	/**
	 * Uses a String key. get returns null rather than throwing when no row matches, so callers
	 * must check the result.
	 */
	public AtmAnTipiReferente findById(String id) {
		log.debug("getting AtmAnTipiReferente instance with id: " + id);
		try {
			AtmAnTipiReferente instance = (AtmAnTipiReferente) getSession().get(
					"it.keyclient.atm.dataaccess.generated.AtmAnTipiReferente", id);
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}

	public List findByExample(AtmAnTipiReferente instance) {
		log.debug("finding AtmAnTipiReferente instance by example");
		try {
			// Only non-null properties of the probe become restrictions; Example does not compare
			// the identifier or associations.
			List results = getSession().createCriteria(
					"it.keyclient.atm.dataaccess.generated.AtmAnTipiReferente").add(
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
		log.debug("finding AtmAnTipiReferente instance with property: " + propertyName
				+ ", value: " + value);
		try {
			// Example: findByCodOperatore("X") expands to "from AtmAnTipiReferente as model where
			// model.codOperatore= ?" with "X" bound at index 0. The value is bound as a parameter,
			// while the property name is query text.
			String queryString = "from AtmAnTipiReferente as model where model."
					+ propertyName + "= ?";
			Query queryObject = getSession().createQuery(queryString);
			queryObject.setParameter(0, value);
			return queryObject.list();
		} catch (RuntimeException re) {
			log.error("find by property name failed", re);
			throw re;
		}
	}

	public List findByAtmDescrTipoReferente(Object atmDescrTipoReferente) {
		return findByProperty(ATM_DESCR_TIPO_REFERENTE, atmDescrTipoReferente);
	}

	public List findByCodOperatore(Object codOperatore) {
		return findByProperty(COD_OPERATORE, codOperatore);
	}

	public List findByAtmNoteTipo(Object atmNoteTipo) {
		return findByProperty(ATM_NOTE_TIPO, atmNoteTipo);
	}

	public List findAll() {
		log.debug("finding all AtmAnTipiReferente instances");
		try {
			// Unfiltered and unordered: the whole table comes back as one list.
			String queryString = "from AtmAnTipiReferente";
			Query queryObject = getSession().createQuery(queryString);
			return queryObject.list();
		} catch (RuntimeException re) {
			log.error("find all failed", re);
			throw re;
		}
	}

	public AtmAnTipiReferente merge(AtmAnTipiReferente detachedInstance) {
		log.debug("merging AtmAnTipiReferente instance");
		try {
			// Returns the persistent instance holding the merged state; the argument is left
			// detached.
			AtmAnTipiReferente result = (AtmAnTipiReferente) getSession().merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	public void attachDirty(AtmAnTipiReferente instance) {
		log.debug("attaching dirty AtmAnTipiReferente instance");
		try {
			// saveOrUpdate inserts when the identifier marks the instance as unsaved and updates
			// otherwise.
			getSession().saveOrUpdate(instance);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}

	public void attachClean(AtmAnTipiReferente instance) {
		log.debug("attaching clean AtmAnTipiReferente instance");
		try {
			// Reattaches a detached instance assumed to be unchanged; no SQL is issued and no
			// version is checked.
			getSession().lock(instance, LockMode.NONE);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}
}
