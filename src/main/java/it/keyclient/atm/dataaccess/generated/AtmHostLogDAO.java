/*
 * Gives data access to AtmHostLog through the Hibernate session from the inherited getSession:
 * save, delete, merge and reattach of single objects, lookup by Long key, and list queries by
 * example, by one property or over the whole table. Every method logs its step at debug level. On
 * a RuntimeException it logs the exception at error level and rethrows it unchanged. The ten named
 * finders all delegate to findByProperty with one of the property-name constants.
 */
package it.keyclient.atm.dataaccess.generated;

import it.keyclient.atm.dataaccess.BaseHibernateDAO;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.LockMode;
import org.hibernate.Query;
import org.hibernate.criterion.Example;

public class AtmHostLogDAO extends BaseHibernateDAO {

	private static final Log log = LogFactory.getLog(AtmHostLogDAO.class);

	/**
	 * Each constant is an AtmHostLog field name used as an HQL property; renaming that field
	 * without updating its constant breaks the matching finder when the query is built.
	 */
	public static final String AHL_COD_OPERATORE = "ahlCodOperatore";

	public static final String AHL_OPERAZIONE = "ahlOperazione";

	public static final String AHL_SUB_OPERAZIONE = "ahlSubOperazione";

	public static final String AHL_PARAMS = "ahlParams";

	public static final String AHL_ESITO = "ahlEsito";

	public static final String AHL_SIMULAZIONE = "ahlSimulazione";

	public static final String AHL_ESITO_HOST = "ahlEsitoHost";

	public static final String AHL_ABI = "ahlAbi";

	public static final String AHL_COD_ATM = "ahlCodAtm";

	public static final String AHL_AREA = "ahlArea";

	/**
	 * The identifier returned by Session.save is not passed back to the caller.
	 */
	public void save(AtmHostLog transientInstance) {
		log.debug("saving AtmHostLog instance");
		try {
			getSession().save(transientInstance);
			log.debug("save successful");
		} catch (RuntimeException re) {
			log.error("save failed", re);
			throw re;
		}
	}

	public void delete(AtmHostLog persistentInstance) {
		log.debug("deleting AtmHostLog instance");
		try {
			getSession().delete(persistentInstance);
			log.debug("delete successful");
		} catch (RuntimeException re) {
			log.error("delete failed", re);
			throw re;
		}
	}

	/**
	 * Returns null, rather than throwing, when no row has this key.
	 */
	public AtmHostLog findById(Long id) {
		log.debug("getting AtmHostLog instance with id: " + id);
		try {
			AtmHostLog instance = (AtmHostLog) getSession().get(
					"it.keyclient.atm.dataaccess.generated.AtmHostLog", id);
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}

	/**
	 * Null properties of the probe are left out of the filter, so a probe with every property null
	 * returns every row; the result count is logged.
	 */
	public List findByExample(AtmHostLog instance) {
		log.debug("finding AtmHostLog instance by example");
		try {
			List results = getSession()
					.createCriteria("it.keyclient.atm.dataaccess.generated.AtmHostLog")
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
	 * Builds "from AtmHostLog as model where model.<propertyName>= ?" and binds value at position
	 * 0; an unmapped propertyName makes query creation throw, and a null value matches no row.
	 */
	public List findByProperty(String propertyName, Object value) {
		log.debug("finding AtmHostLog instance with property: " + propertyName
				+ ", value: " + value);
		try {
			String queryString = "from AtmHostLog as model where model."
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
	 * The value is bound as given, and the field it is compared with is a Long.
	 */
	public List findByAhlCodOperatore(Object ahlCodOperatore) {
		return findByProperty(AHL_COD_OPERATORE, ahlCodOperatore);
	}

	public List findByAhlOperazione(Object ahlOperazione) {
		return findByProperty(AHL_OPERAZIONE, ahlOperazione);
	}

	public List findByAhlSubOperazione(Object ahlSubOperazione) {
		return findByProperty(AHL_SUB_OPERAZIONE, ahlSubOperazione);
	}

	public List findByAhlParams(Object ahlParams) {
		return findByProperty(AHL_PARAMS, ahlParams);
	}

	public List findByAhlEsito(Object ahlEsito) {
		return findByProperty(AHL_ESITO, ahlEsito);
	}

	public List findByAhlSimulazione(Object ahlSimulazione) {
		return findByProperty(AHL_SIMULAZIONE, ahlSimulazione);
	}

	public List findByAhlEsitoHost(Object ahlEsitoHost) {
		return findByProperty(AHL_ESITO_HOST, ahlEsitoHost);
	}

	public List findByAhlAbi(Object ahlAbi) {
		return findByProperty(AHL_ABI, ahlAbi);
	}

	public List findByAhlCodAtm(Object ahlCodAtm) {
		return findByProperty(AHL_COD_ATM, ahlCodAtm);
	}

	public List findByAhlArea(Object ahlArea) {
		return findByProperty(AHL_AREA, ahlArea);
	}

	/**
	 * No order by clause, so rows come in whatever order the database returns, and the whole table
	 * is loaded into one list.
	 */
	public List findAll() {
		log.debug("finding all AtmHostLog instances");
		try {
			String queryString = "from AtmHostLog";
			Query queryObject = getSession().createQuery(queryString);
			return queryObject.list();
		} catch (RuntimeException re) {
			log.error("find all failed", re);
			throw re;
		}
	}

	/**
	 * Copies the detached state onto a managed object and returns that object; keep using the
	 * returned object, not the argument.
	 */
	public AtmHostLog merge(AtmHostLog detachedInstance) {
		log.debug("merging AtmHostLog instance");
		try {
			AtmHostLog result = (AtmHostLog) getSession().merge(
					detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	/**
	 * saveOrUpdate chooses between insert and update from the object's identifier and its mapping.
	 */
	public void attachDirty(AtmHostLog instance) {
		log.debug("attaching dirty AtmHostLog instance");
		try {
			getSession().saveOrUpdate(instance);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}

	/**
	 * LockMode.NONE reattaches the object without a version check or row lock.
	 */
	public void attachClean(AtmHostLog instance) {
		log.debug("attaching clean AtmHostLog instance");
		try {
			getSession().lock(instance, LockMode.NONE);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}
}
