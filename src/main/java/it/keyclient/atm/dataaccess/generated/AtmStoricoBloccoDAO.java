/*
 * Provides session-based operations for AtmStoricoBlocco: direct session calls for save, delete,
 * get, merge, saveOrUpdate and lock, plus HQL finders that all end in findByProperty. Exceptions
 * are logged at error level and rethrown unchanged, and transaction control stays with the caller.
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
 * Data access object (DAO) for domain model class AtmStoricoBlocco.
 * @see it.keyclient.atm.dataaccess.generated.AtmStoricoBlocco
 */
public class AtmStoricoBloccoDAO extends BaseHibernateDAO {

	private static final Log log = LogFactory.getLog(AtmStoricoBloccoDAO.class);

	/**
	 * Property names interpolated into the HQL of findByProperty; a value not mapped on
	 * AtmStoricoBlocco makes that query fail when it is parsed.
	 */
	public static final String TIPO_STORICO_BLOCCO = "tipoStoricoBlocco";
	public static final String NOTE_BLOCCO = "noteBlocco";
	public static final String F_CALCOLO_ORE = "fCalcoloOre";
	public static final String NOME_ENTE_INIZIO_BLOCCO = "nomeEnteInizioBlocco";

	/**
	 * Makes the object persistent in the session and assigns its identifier; the SQL insert
	 * happens at the latest on the next flush.
	 */
	public void save(AtmStoricoBlocco transientInstance) {
		log.debug("saving AtmStoricoBlocco instance");
		try {
			getSession().save(transientInstance);
			log.debug("save successful");
		} catch (RuntimeException re) {
			log.error("save failed", re);
			throw re;
		}
	}

	public void delete(AtmStoricoBlocco persistentInstance) {
		log.debug("deleting AtmStoricoBlocco instance");
		try {
			getSession().delete(persistentInstance);
			log.debug("delete successful");
		} catch (RuntimeException re) {
			log.error("delete failed", re);
			throw re;
		}
	}

	/**
	 * The key is a Long; a missing row gives null, so callers must check the result before using
	 * it.
	 */
	public AtmStoricoBlocco findById(Long id) {
		log.debug("getting AtmStoricoBlocco instance with id: " + id);
		try {
			AtmStoricoBlocco instance = (AtmStoricoBlocco) getSession().get(
					"it.keyclient.atm.dataaccess.generated.AtmStoricoBlocco", id);
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}

	/**
	 * Rows are matched on every non-null simple property of the probe, by equality rather than by
	 * pattern.
	 */
	public List findByExample(AtmStoricoBlocco instance) {
		log.debug("finding AtmStoricoBlocco instance by example");
		try {
			List results = getSession().createCriteria(
					"it.keyclient.atm.dataaccess.generated.AtmStoricoBlocco").add(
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
		log.debug("finding AtmStoricoBlocco instance with property: " + propertyName
				+ ", value: " + value);
		try {
			// For example findByNoteBlocco(n) builds "from AtmStoricoBlocco as model where
			// model.noteBlocco= ?" and binds n at position 0.
			String queryString = "from AtmStoricoBlocco as model where model."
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
	 * Each finder returns a raw List, empty when nothing matches, never null.
	 */
	public List findByTipoStoricoBlocco(Object tipoStoricoBlocco) {
		return findByProperty(TIPO_STORICO_BLOCCO, tipoStoricoBlocco);
	}

	public List findByNoteBlocco(Object noteBlocco) {
		return findByProperty(NOTE_BLOCCO, noteBlocco);
	}

	public List findByFCalcoloOre(Object fCalcoloOre) {
		return findByProperty(F_CALCOLO_ORE, fCalcoloOre);
	}

	public List findByNomeEnteInizioBlocco(Object nomeEnteInizioBlocco) {
		return findByProperty(NOME_ENTE_INIZIO_BLOCCO, nomeEnteInizioBlocco);
	}

	/**
	 * Unfiltered and unpaged: the whole table is loaded into the session in one list.
	 */
	public List findAll() {
		log.debug("finding all AtmStoricoBlocco instances");
		try {
			String queryString = "from AtmStoricoBlocco";
			Query queryObject = getSession().createQuery(queryString);
			return queryObject.list();
		} catch (RuntimeException re) {
			log.error("find all failed", re);
			throw re;
		}
	}

	/**
	 * Callers continue with the returned instance, because merge does not attach the passed object
	 * to the session.
	 */
	public AtmStoricoBlocco merge(AtmStoricoBlocco detachedInstance) {
		log.debug("merging AtmStoricoBlocco instance");
		try {
			AtmStoricoBlocco result = (AtmStoricoBlocco) getSession().merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	/**
	 * saveOrUpdate inserts or updates depending on whether Hibernate sees the identifier as
	 * unsaved, and attaches this very object; it fails if the session already holds a different
	 * instance with the same id.
	 */
	public void attachDirty(AtmStoricoBlocco instance) {
		log.debug("attaching dirty AtmStoricoBlocco instance");
		try {
			getSession().saveOrUpdate(instance);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}

	public void attachClean(AtmStoricoBlocco instance) {
		log.debug("attaching clean AtmStoricoBlocco instance");
		try {
			getSession().lock(instance, LockMode.NONE);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}
}
