/*
 * Reads and writes AtmRichieste rows through the session returned by the inherited getSession().
 * Each method that touches the session logs at debug level, makes one session call, and on a
 * RuntimeException logs at error level and rethrows that same exception, so callers see the
 * original failure. The findByX helpers all funnel into findByProperty with one of the
 * property-name constants. No method here begins or commits a transaction.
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
 * Data access object (DAO) for domain model class AtmRichieste.
 * @see it.keyclient.atm.dataaccess.generated.AtmRichieste
 */
public class AtmRichiesteDAO extends BaseHibernateDAO {

	private static final Log log = LogFactory.getLog(AtmRichiesteDAO.class);

	/**
	 * These are property names, not column names: findByProperty splices them into HQL, so each
	 * must match an AtmRichieste property exactly, case included (ATM_RIC_FSTATO is
	 * "atmRicFStato").
	 */
	public static final String VERSION = "version";
	public static final String ATM_RIC_COD_TIPOLAVORO = "atmRicCodTipolavoro";
	public static final String ATM_RIC_FSTATO = "atmRicFStato";
	public static final String ATM_RIC_COD_MATR_OLD = "atmRicCodMatrOld";
	public static final String ATM_RIC_COD_MATR_NEW = "atmRicCodMatrNew";
	public static final String ATM_RIC_PROPR = "atmRicPropr";
	public static final String NOTE_BLOCCO_TEMP = "noteBloccoTemp";
	public static final String ATM_RIC_NOTE = "atmRicNote";
	public static final String ATM_RIC_LIVSIC_NEW = "atmRicLivsicNew";
	public static final String ATM_RIC_PROP_OLD = "atmRicPropOld";
	public static final String ATM_RIC_COMP_SERV_ORD = "atmRicCompServOrd";
	public static final String ATM_RIC_LOTTO = "atmRicLotto";
	public static final String ATM_RIC_RICIRCOLO = "atmRicRicircolo";

	/**
	 * Makes a new instance persistent; the identifier that Hibernate's save returns is discarded,
	 * and the insert may wait until the session flushes.
	 */
	public void save(AtmRichieste transientInstance) {
		log.debug("saving AtmRichieste instance");
		try {
			getSession().save(transientInstance);
			log.debug("save successful");
		} catch (RuntimeException re) {
			log.error("save failed", re);
			throw re;
		}
	}

	public void delete(AtmRichieste persistentInstance) {
		log.debug("deleting AtmRichieste instance");
		try {
			getSession().delete(persistentInstance);
			log.debug("delete successful");
		} catch (RuntimeException re) {
			log.error("delete failed", re);
			throw re;
		}
	}

	/**
	 * Looks up by the whole three-part key and returns null when no row matches; the key's equals
	 * and hashCode decide hits in the session cache.
	 */
	public AtmRichieste findById(it.keyclient.atm.dataaccess.generated.AtmRichiesteId id) {
		log.debug("getting AtmRichieste instance with id: " + id);
		try {
			AtmRichieste instance = (AtmRichieste) getSession().get(
					"it.keyclient.atm.dataaccess.generated.AtmRichieste", id);
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}

	/**
	 * Query by example compares only non-null simple properties and ignores the identifier, so a
	 * key set on the example does not narrow the result; strings compare by exact equality.
	 */
	public List findByExample(AtmRichieste instance) {
		log.debug("finding AtmRichieste instance by example");
		try {
			List results = getSession().createCriteria(
					"it.keyclient.atm.dataaccess.generated.AtmRichieste").add(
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
	 * Builds "from AtmRichieste as model where model.<propertyName>= ?" and binds value at
	 * positional index 0. Only one property can be tested, and a null value matches no rows
	 * because SQL equality with NULL is never true.
	 */
	public List findByProperty(String propertyName, Object value) {
		log.debug("finding AtmRichieste instance with property: " + propertyName
				+ ", value: " + value);
		try {
			String queryString = "from AtmRichieste as model where model."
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
	 * Every finder below delegates unchanged, e.g. findByAtmRicLotto(x) runs "where
	 * model.atmRicLotto= ?" with x bound.
	 */
	public List findByVersion(Object version) {
		return findByProperty(VERSION, version);
	}

	public List findByAtmRicCodTipolavoro(Object atmRicCodTipolavoro) {
		return findByProperty(ATM_RIC_COD_TIPOLAVORO, atmRicCodTipolavoro);
	}

	public List findByAtmRicFStato(Object atmRicFStato) {
		return findByProperty(ATM_RIC_FSTATO, atmRicFStato);
	}

	public List findByAtmRicCodMatrOld(Object atmRicCodMatrOld) {
		return findByProperty(ATM_RIC_COD_MATR_OLD, atmRicCodMatrOld);
	}

	public List findByAtmRicCodMatrNew(Object atmRicCodMatrNew) {
		return findByProperty(ATM_RIC_COD_MATR_NEW, atmRicCodMatrNew);
	}

	public List findByAtmRicPropr(Object atmRicPropr) {
		return findByProperty(ATM_RIC_PROPR, atmRicPropr);
	}

	public List findByNoteBloccoTemp(Object noteBloccoTemp) {
		return findByProperty(NOTE_BLOCCO_TEMP, noteBloccoTemp);
	}

	public List findByAtmRicNote(Object atmRicNote) {
		return findByProperty(ATM_RIC_NOTE, atmRicNote);
	}

	public List findByAtmRicLivsicNew(Object atmRicLivsicNew) {
		return findByProperty(ATM_RIC_LIVSIC_NEW, atmRicLivsicNew);
	}

	public List findByAtmRicPropOld(Object atmRicPropOld) {
		return findByProperty(ATM_RIC_PROP_OLD, atmRicPropOld);
	}

	public List findByAtmRicCompServOrd(Object atmRicCompServOrd) {
		return findByProperty(ATM_RIC_COMP_SERV_ORD, atmRicCompServOrd);
	}

	public List findByAtmRicLotto(Object atmRicLotto) {
		return findByProperty(ATM_RIC_LOTTO, atmRicLotto);
	}

	public List findByAtmRicRicircolo(Object atmRicRicircolo) {
		return findByProperty(ATM_RIC_RICIRCOLO, atmRicRicircolo);
	}

	/**
	 * Loads the whole table into one list with no ORDER BY, so the order is whatever the database
	 * returns.
	 */
	public List findAll() {
		log.debug("finding all AtmRichieste instances");
		try {
			String queryString = "from AtmRichieste";
			Query queryObject = getSession().createQuery(queryString);
			return queryObject.list();
		} catch (RuntimeException re) {
			log.error("find all failed", re);
			throw re;
		}
	}

	/**
	 * Copies the detached state onto the persistent instance with the same key and returns that
	 * instance; later changes belong on the returned object, not on detachedInstance.
	 */
	public AtmRichieste merge(AtmRichieste detachedInstance) {
		log.debug("merging AtmRichieste instance");
		try {
			AtmRichieste result = (AtmRichieste) getSession().merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	public void attachDirty(AtmRichieste instance) {
		log.debug("attaching dirty AtmRichieste instance");
		try {
			getSession().saveOrUpdate(instance);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}

	/**
	 * LockMode.NONE reattaches with no version check and no update, so changes made while detached
	 * are not written.
	 */
	public void attachClean(AtmRichieste instance) {
		log.debug("attaching clean AtmRichieste instance");
		try {
			getSession().lock(instance, LockMode.NONE);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}
}
