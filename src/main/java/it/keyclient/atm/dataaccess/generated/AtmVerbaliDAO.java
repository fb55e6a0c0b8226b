/*
 * Provides Hibernate persistence for AtmVerbali records keyed by a Long, following the same
 * pattern as AtmTtDatiTecniciDAO. Each method takes the session from getSession() and logs at
 * debug level. On a RuntimeException it logs at error level and rethrows the exception unchanged.
 * The findBy helpers route a string constant into findByProperty, which builds an HQL equality
 * query. Transactions and flushing are left to the caller.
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
 * Home object for domain model class AtmVerbali.
 */
public class AtmVerbaliDAO extends BaseHibernateDAO {

	private static final Log log = LogFactory.getLog(AtmVerbaliDAO.class);

	/**
	 * HQL property names passed to findByProperty; each must match a mapped property of AtmVerbali
	 * exactly, including case.
	 */
	public static final String VERSION = "version";

	public static final String ATM_VER_NR_VERBALE_FORN = "atmVerNrVerbaleForn";

	public static final String ATM_VER_COD_TECNICO = "atmVerCodTecnico";

	public static final String ATM_VER_GG_EVASIONE = "atmVerGgEvasione";

	public static final String ATM_VER_NR_ORDINE = "atmVerNrOrdine";
	
	/**
	 * Despite the NR in its name, the value is atmVerRicircolo, the property that
	 * findByAtmVerRicircolo queries.
	 */
	public static final String ATM_VER_NR_RICIRCOLO = "atmVerRicircolo";

	public void save(AtmVerbali transientInstance) {
		log.debug("saving AtmVerbali instance");
		try {
			getSession().save(transientInstance);
			log.debug("save successful");
		} catch (RuntimeException re) {
			log.error("save failed", re);
			throw re;
		}
	}

	public void delete(AtmVerbali persistentInstance) {
		log.debug("deleting AtmVerbali instance");
		try {
			getSession().delete(persistentInstance);
			log.debug("delete successful");
		} catch (RuntimeException re) {
			log.error("delete failed", re);
			throw re;
		}
	}

	/**
	 * Session.get checks the session cache before querying and returns null when no row has this
	 * key, so callers must check the result.
	 */
	public AtmVerbali findById(Long id) {
		log.debug("getting AtmVerbali instance with id: " + id);
		try {
			AtmVerbali instance = (AtmVerbali) getSession().get(
					"it.keyclient.atm.dataaccess.generated.AtmVerbali", id);
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}

	/**
	 * Under Hibernate's Example defaults, only the sample's non-null simple properties are matched
	 * by equality. Null fields, the key and the AnFornitore, SiOperatore and AtmRichieste
	 * references are ignored.
	 */
	public List findByExample(AtmVerbali instance) {
		log.debug("finding AtmVerbali instance by example");
		try {
			List results = getSession()
					.createCriteria("it.keyclient.atm.dataaccess.generated.AtmVerbali")
					.add(Example.create(instance)).list();
			log.debug("find by example successful, result size: "
					+ results.size());
			return results;
		} catch (RuntimeException re) {
			log.error("find by example failed", re);
			throw re;
		}
	}

	/**
	 * For example, findByProperty(ATM_VER_NR_ORDINE, 42L) runs "from AtmVerbali as model where
	 * model.atmVerNrOrdine= ?" with 42 bound to parameter 0. A null value matches nothing, because
	 * SQL equality with NULL is never true.
	 */
	public List findByProperty(String propertyName, Object value) {
		log.debug("finding AtmVerbali instance with property: " + propertyName
				+ ", value: " + value);
		try {
			String queryString = "from AtmVerbali as model where model."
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
	 * Returns the records whose version property equals the given number exactly.
	 */
	public List findByVersion(Object version) {
		return findByProperty(VERSION, version);
	}

	public List findByAtmVerNrVerbaleForn(Object atmVerNrVerbaleForn) {
		return findByProperty(ATM_VER_NR_VERBALE_FORN, atmVerNrVerbaleForn);
	}

	public List findByAtmVerCodTecnico(Object atmVerCodTecnico) {
		return findByProperty(ATM_VER_COD_TECNICO, atmVerCodTecnico);
	}

	public List findByAtmVerGgEvasione(Object atmVerGgEvasione) {
		return findByProperty(ATM_VER_GG_EVASIONE, atmVerGgEvasione);
	}

	public List findByAtmVerNrOrdine(Object atmVerNrOrdine) {
		return findByProperty(ATM_VER_NR_ORDINE, atmVerNrOrdine);
	}
	
	public List findByAtmVerRicircolo(Object atmVerRicircolo) {
		return findByProperty(ATM_VER_NR_RICIRCOLO, atmVerRicircolo);
	}

	/**
	 * Loads every AtmVerbali into one list, with no paging or ordering.
	 */
	public List findAll() {
		log.debug("finding all AtmVerbali instances");
		try {
			String queryString = "from AtmVerbali";
			Query queryObject = getSession().createQuery(queryString);
			return queryObject.list();
		} catch (RuntimeException re) {
			log.error("find all failed", re);
			throw re;
		}
	}

	/**
	 * Returns the persistent copy; the argument stays detached, so further changes must be made on
	 * the returned object.
	 */
	public AtmVerbali merge(AtmVerbali detachedInstance) {
		log.debug("merging AtmVerbali instance");
		try {
			AtmVerbali result = (AtmVerbali) getSession().merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	/**
	 * Inserts an instance Hibernate judges transient; otherwise reattaches it and schedules an
	 * update of all its fields.
	 */
	public void attachDirty(AtmVerbali instance) {
		log.debug("attaching dirty AtmVerbali instance");
		try {
			getSession().saveOrUpdate(instance);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}

	/**
	 * Reassociates the instance without a version check or a database read. Changes made while it
	 * was detached are not detected and will not be written.
	 */
	public void attachClean(AtmVerbali instance) {
		log.debug("attaching clean AtmVerbali instance");
		try {
			getSession().lock(instance, LockMode.NONE);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}
}
