/*
 * Reads and writes AnCliente records through the Hibernate session obtained from the inherited
 * getSession. Each method logs at debug level and makes one session call. On a RuntimeException it
 * logs at error level and rethrows the exception unchanged, so the caller still sees the failure.
 * No method here begins, commits or rolls back a transaction. The nine named finders pass one of
 * the string constants to findByProperty, while findById, findByExample and findAll build their
 * own lookups.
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
 * Data access object (DAO) for domain model class AnCliente.
 * @see it.keyclient.atm.dataaccess.generated.AnCliente
 */
public class AnClienteDAO extends BaseHibernateDAO {

	private static final Log log = LogFactory.getLog(AnClienteDAO.class);

	/**
	 * Property names as written in HQL, case included; each must match an AnCliente property or
	 * the query fails when it is built.
	 */
	public static final String RAG_SOC = "ragSoc";
	public static final String _FSOGGETTO = "FSoggetto";
	public static final String PARTITA_IVA = "partitaIva";
	public static final String CODICE_FISCALE = "codiceFiscale";
	public static final String COD_CAB = "codCab";
	public static final String EMAIL_ORD = "emailOrd";
	public static final String ATM_FNETWORK = "atmFNetwork";
	public static final String _FWWS_MONITORAGGIO = "FWwsMonitoraggio";
	public static final String ATM_KMAPS_ENABLE = "atmKmapsEnable";

	/**
	 * The session takes the new instance as persistent, but the insert itself may only run at
	 * flush or commit, so a constraint error can surface after this call returns.
	 */
	public void save(AnCliente transientInstance) {
		log.debug("saving AnCliente instance");
		try {
			getSession().save(transientInstance);
			log.debug("save successful");
		} catch (RuntimeException re) {
			log.error("save failed", re);
			throw re;
		}
	}

	public void delete(AnCliente persistentInstance) {
		log.debug("deleting AnCliente instance");
		try {
			getSession().delete(persistentInstance);
			log.debug("delete successful");
		} catch (RuntimeException re) {
			log.error("delete failed", re);
			throw re;
		}
	}

	/**
	 * Session.get returns null when no row has this key instead of throwing; the entity is named
	 * by its full class name string, which must follow any class rename.
	 */
	public AnCliente findById(java.lang.Long id) {
		log.debug("getting AnCliente instance with id: " + id);
		try {
			AnCliente instance = (AnCliente) getSession().get(
					"it.keyclient.atm.dataaccess.generated.AnCliente", id);
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}

	/**
	 * Only non-null plain properties of the example become equality tests, and the key and
	 * associations are ignored. An instance with just ragSoc set returns every customer with that
	 * ragSoc, and an empty one returns all rows.
	 */
	public List findByExample(AnCliente instance) {
		log.debug("finding AnCliente instance by example");
		try {
			List results = getSession().createCriteria(
					"it.keyclient.atm.dataaccess.generated.AnCliente").add(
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
	 * The name is joined into the HQL text and the value is bound as parameter 0, so
	 * ("partitaIva", x) runs "from AnCliente as model where model.partitaIva= ?" with x. A null
	 * value matches nothing, because SQL equality with NULL is never true.
	 */
	public List findByProperty(String propertyName, Object value) {
		log.debug("finding AnCliente instance with property: " + propertyName
				+ ", value: " + value);
		try {
			String queryString = "from AnCliente as model where model."
					+ propertyName + "= ?";
			Query queryObject = getSession().createQuery(queryString);
			queryObject.setParameter(0, value);
			return queryObject.list();
		} catch (RuntimeException re) {
			log.error("find by property name failed", re);
			throw re;
		}
	}

	public List findByRagSoc(Object ragSoc) {
		return findByProperty(RAG_SOC, ragSoc);
	}

	public List findByFSoggetto(Object FSoggetto) {
		return findByProperty(_FSOGGETTO, FSoggetto);
	}

	public List findByPartitaIva(Object partitaIva) {
		return findByProperty(PARTITA_IVA, partitaIva);
	}

	public List findByCodiceFiscale(Object codiceFiscale) {
		return findByProperty(CODICE_FISCALE, codiceFiscale);
	}

	public List findByCodCab(Object codCab) {
		return findByProperty(COD_CAB, codCab);
	}

	public List findByEmailOrd(Object emailOrd) {
		return findByProperty(EMAIL_ORD, emailOrd);
	}

	public List findByAtmFNetwork(Object atmFNetwork) {
		return findByProperty(ATM_FNETWORK, atmFNetwork);
	}

	public List findByFWwsMonitoraggio(Object FWwsMonitoraggio) {
		return findByProperty(_FWWS_MONITORAGGIO, FWwsMonitoraggio);
	}

	public List findByAtmKmapsEnable(Object atmKmapsEnable) {
		return findByProperty(ATM_KMAPS_ENABLE, atmKmapsEnable);
	}

	public List findAll() {
		log.debug("finding all AnCliente instances");
		try {
			String queryString = "from AnCliente";
			Query queryObject = getSession().createQuery(queryString);
			return queryObject.list();
		} catch (RuntimeException re) {
			log.error("find all failed", re);
			throw re;
		}
	}

	/**
	 * Copies the state onto the session's instance with the same key, loading it if needed, and
	 * returns that one; the argument stays detached.
	 */
	public AnCliente merge(AnCliente detachedInstance) {
		log.debug("merging AnCliente instance");
		try {
			AnCliente result = (AnCliente) getSession().merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	/**
	 * Unlike merge, attaches the argument itself: it is inserted if transient and updated if
	 * detached.
	 */
	public void attachDirty(AnCliente instance) {
		log.debug("attaching dirty AnCliente instance");
		try {
			getSession().saveOrUpdate(instance);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}

	/**
	 * LockMode.NONE reassociates a detached instance without a lock or version check; changes made
	 * before this call are not written.
	 */
	public void attachClean(AnCliente instance) {
		log.debug("attaching clean AnCliente instance");
		try {
			getSession().lock(instance, LockMode.NONE);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}
}
