/*
 * Stores, loads and queries SiOperatore entities, keyed by a Long, through the session from the
 * inherited getSession(). Each method logs at debug level around a single Hibernate call, and on a
 * RuntimeException it logs at error level and rethrows the same exception. Ten findBy helpers each
 * pass one property-name constant to findByProperty, which runs one HQL equality query. save
 * returns the instance it stored, so callers can read its key right after the insert.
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
 * Data access object (DAO) for domain model class SiOperatore.
 * @see it.keyclient.atm.dataaccess.generated.SiOperatore
 */
public class SiOperatoreDAO extends BaseHibernateDAO {

	private static final Log log = LogFactory.getLog(SiOperatoreDAO.class);

	/**
	 * Mapped SiOperatore property names. findByProperty writes them into the HQL text, so each
	 * must match the mapping exactly.
	 */
	public static final String NOME_UTENTE = "nomeUtente";
	public static final String PSWD_UTENTE = "pswdUtente";
	public static final String COD_PROPONENTE = "codProponente";
	public static final String RESPONSABILE = "responsabile";
	public static final String NOTE = "note";
	public static final String PSWD_UTENTE_CRYPT = "pswdUtenteCrypt";
	public static final String MATRICOLA_DIP = "matricolaDip";
	public static final String NUM_TRY_ERRATE = "numTryErrate";
	public static final String IS_CASE_SENSITIVE = "isCaseSensitive";
	public static final String ATM_COD_HOST = "atmCodHost";

	/**
	 * Unlike the other DAOs here, this save returns the same object it was given. Session.save has
	 * by then assigned that object's identifier.
	 */
	public SiOperatore save(SiOperatore transientInstance) {
		log.debug("saving SiOperatore instance");
		try {
			getSession().save(transientInstance);
			log.debug("save successful");
			return transientInstance;
		} catch (RuntimeException re) {
			log.error("save failed", re);
			throw re;
		}
	}

	public void delete(SiOperatore persistentInstance) {
		log.debug("deleting SiOperatore instance");
		try {
			getSession().delete(persistentInstance);
			log.debug("delete successful");
		} catch (RuntimeException re) {
			log.error("delete failed", re);
			throw re;
		}
	}

	/**
	 * Returns null when no SiOperatore has this key.
	 */
	public SiOperatore findById(java.lang.Long id) {
		log.debug("getting SiOperatore instance with id: " + id);
		try {
			SiOperatore instance = (SiOperatore) getSession().get(
					"it.keyclient.atm.dataaccess.generated.SiOperatore", id);
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}

	public List findByExample(SiOperatore instance) {
		log.debug("finding SiOperatore instance by example");
		try {
			// Only the sample's non-null simple properties are compared; its identifier and
			// associations are ignored. An empty sample therefore lists every operator.
			List results = getSession().createCriteria(
					"it.keyclient.atm.dataaccess.generated.SiOperatore").add(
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
		log.debug("finding SiOperatore instance with property: " + propertyName
				+ ", value: " + value);
		try {
			// For example, findByMatricolaDip("123") builds "from SiOperatore as model where
			// model.matricolaDip= ?" and binds "123" at index 0. A null value matches nothing.
			String queryString = "from SiOperatore as model where model."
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
	 * Matching is exact equality at the database, so the result is a List even when a single row
	 * is expected.
	 */
	public List findByNomeUtente(Object nomeUtente) {
		return findByProperty(NOME_UTENTE, nomeUtente);
	}

	public List findByPswdUtente(Object pswdUtente) {
		return findByProperty(PSWD_UTENTE, pswdUtente);
	}

	public List findByCodProponente(Object codProponente) {
		return findByProperty(COD_PROPONENTE, codProponente);
	}

	public List findByResponsabile(Object responsabile) {
		return findByProperty(RESPONSABILE, responsabile);
	}

	public List findByNote(Object note) {
		return findByProperty(NOTE, note);
	}

	public List findByPswdUtenteCrypt(Object pswdUtenteCrypt) {
		return findByProperty(PSWD_UTENTE_CRYPT, pswdUtenteCrypt);
	}

	public List findByMatricolaDip(Object matricolaDip) {
		return findByProperty(MATRICOLA_DIP, matricolaDip);
	}

	/**
	 * The value is bound as whatever object is passed. It goes through the same equality query as
	 * the string finders.
	 */
	public List findByNumTryErrate(Object numTryErrate) {
		return findByProperty(NUM_TRY_ERRATE, numTryErrate);
	}

	public List findByIsCaseSensitive(Object isCaseSensitive) {
		return findByProperty(IS_CASE_SENSITIVE, isCaseSensitive);
	}

	public List findByAtmCodHost(Object atmCodHost) {
		return findByProperty(ATM_COD_HOST, atmCodHost);
	}

	/**
	 * Loads every row with no ordering clause.
	 */
	public List findAll() {
		log.debug("finding all SiOperatore instances");
		try {
			String queryString = "from SiOperatore";
			Query queryObject = getSession().createQuery(queryString);
			return queryObject.list();
		} catch (RuntimeException re) {
			log.error("find all failed", re);
			throw re;
		}
	}

	public SiOperatore merge(SiOperatore detachedInstance) {
		log.debug("merging SiOperatore instance");
		try {
			// Returns the managed instance that received the detached object's state. Callers must
			// use the returned object, because the argument stays detached.
			SiOperatore result = (SiOperatore) getSession().merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	public void attachDirty(SiOperatore instance) {
		log.debug("attaching dirty SiOperatore instance");
		try {
			// saveOrUpdate inserts or updates, depending on whether the identifier marks the
			// instance as unsaved.
			getSession().saveOrUpdate(instance);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}

	public void attachClean(SiOperatore instance) {
		log.debug("attaching clean SiOperatore instance");
		try {
			// Reattaches an unchanged detached instance without issuing SQL or taking a lock.
			getSession().lock(instance, LockMode.NONE);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}
}
