/*
 * Gives callers create, read, update and delete access to AtmStorWwsOrdass rows through the
 * Hibernate session returned by getSession() in the base class. Each method makes one session call
 * or runs one HQL or Criteria query, logs at debug level, and on a RuntimeException logs it at
 * error level before rethrowing that same exception. All the field-specific finders funnel into
 * findByProperty with one of the name constants. Nothing here begins, commits or rolls back a
 * transaction, so that stays with whoever manages the session.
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
 * Data access object (DAO) for domain model class AtmStorWwsOrdass.
 * @see it.keyclient.atm.dataaccess.generated.AtmStorWwsOrdass
 */
public class AtmStorWwsOrdassDAO extends BaseHibernateDAO {

	private static final Log log = LogFactory.getLog(AtmStorWwsOrdassDAO.class);

	/**
	 * Values are entity property names, not column names, and are pasted verbatim into
	 * findByProperty's HQL; each must match a mapped property of AtmStorWwsOrdass exactly, case
	 * included, or Hibernate fails when parsing the query.
	 */
	public static final String _SORD_NUM_ORD = "SOrdNumOrd";
	public static final String _SORD_MITTENTE = "SOrdMittente";
	public static final String _SORD_COD_OP = "SOrdCodOp";
	public static final String _SORD_STATO = "SOrdStato";
	public static final String _SORD_WORK_ORD = "SOrdWorkOrd";
	public static final String _SORD_NOTE = "SOrdNote";
	public static final String _SORD_SOLUZ = "SOrdSoluz";
	public static final String _SORD_ABI = "SOrdAbi";
	public static final String _SORD_ATM = "SOrdAtm";
	public static final String _SORD_OPERAZIONE = "SOrdOperazione";
	public static final String S_ORD_NUM_ATTIVITA = "sOrdNumAttivita";
	public static final String _SORD_DT_SCHEDULAZIONE = "SOrdDtSchedulazione";

	public void save(AtmStorWwsOrdass transientInstance) {
		log.debug("saving AtmStorWwsOrdass instance");
		try {
			getSession().save(transientInstance);
			log.debug("save successful");
		} catch (RuntimeException re) {
			log.error("save failed", re);
			throw re;
		}
	}

	public void delete(AtmStorWwsOrdass persistentInstance) {
		log.debug("deleting AtmStorWwsOrdass instance");
		try {
			getSession().delete(persistentInstance);
			log.debug("delete successful");
		} catch (RuntimeException re) {
			log.error("delete failed", re);
			throw re;
		}
	}

	/**
	 * Looks up by primary key using the entity name string; returns null rather than throwing when
	 * no row has that id, and returns the session's own instance if that row is already loaded.
	 */
	public AtmStorWwsOrdass findById(Long id) {
		log.debug("getting AtmStorWwsOrdass instance with id: " + id);
		try {
			AtmStorWwsOrdass instance = (AtmStorWwsOrdass) getSession().get(
					"it.keyclient.atm.dataaccess.generated.AtmStorWwsOrdass", id);
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}

	/**
	 * Example.create matches on the probe's non-null properties only, ignoring the identifier and
	 * associations, so a probe with no such property set returns every row.
	 */
	public List findByExample(AtmStorWwsOrdass instance) {
		log.debug("finding AtmStorWwsOrdass instance by example");
		try {
			List results = getSession().createCriteria(
					"it.keyclient.atm.dataaccess.generated.AtmStorWwsOrdass").add(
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
		log.debug("finding AtmStorWwsOrdass instance with property: " + propertyName
				+ ", value: " + value);
		try {
			// Only the value is bound; the name becomes HQL text, so findBySOrdStato(v) runs "from
			// AtmStorWwsOrdass as model where model.SOrdStato= ?" with v as parameter 0. A null
			// value never satisfies SQL equality, so it yields an empty list.
			String queryString = "from AtmStorWwsOrdass as model where model."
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
	 * Each of these wrappers forwards its argument unchanged to findByProperty with its own
	 * constant, so it shares that method's null behaviour and errors.
	 */
	public List findBySOrdNumOrd(Object SOrdNumOrd) {
		return findByProperty(_SORD_NUM_ORD, SOrdNumOrd);
	}

	public List findBySOrdMittente(Object SOrdMittente) {
		return findByProperty(_SORD_MITTENTE, SOrdMittente);
	}

	public List findBySOrdCodOp(Object SOrdCodOp) {
		return findByProperty(_SORD_COD_OP, SOrdCodOp);
	}

	public List findBySOrdStato(Object SOrdStato) {
		return findByProperty(_SORD_STATO, SOrdStato);
	}

	public List findBySOrdWorkOrd(Object SOrdWorkOrd) {
		return findByProperty(_SORD_WORK_ORD, SOrdWorkOrd);
	}

	public List findBySOrdNote(Object SOrdNote) {
		return findByProperty(_SORD_NOTE, SOrdNote);
	}

	public List findBySOrdSoluz(Object SOrdSoluz) {
		return findByProperty(_SORD_SOLUZ, SOrdSoluz);
	}

	public List findBySOrdAbi(Object SOrdAbi) {
		return findByProperty(_SORD_ABI, SOrdAbi);
	}

	public List findBySOrdAtm(Object SOrdAtm) {
		return findByProperty(_SORD_ATM, SOrdAtm);
	}

	public List findBySOrdOperazione(Object SOrdOperazione) {
		return findByProperty(_SORD_OPERAZIONE, SOrdOperazione);
	}

	public List findBySOrdNumAttivita(Object sOrdNumAttivita) {
		return findByProperty(S_ORD_NUM_ATTIVITA, sOrdNumAttivita);
	}

	public List findBySOrdDtSchedulazione(Object SOrdDtSchedulazione) {
		return findByProperty(_SORD_DT_SCHEDULAZIONE, SOrdDtSchedulazione);
	}

	public List findAll() {
		log.debug("finding all AtmStorWwsOrdass instances");
		try {
			String queryString = "from AtmStorWwsOrdass";
			Query queryObject = getSession().createQuery(queryString);
			return queryObject.list();
		} catch (RuntimeException re) {
			log.error("find all failed", re);
			throw re;
		}
	}

	/**
	 * Copies the detached object's state onto the session's managed instance with the same id,
	 * loading or creating it as needed, and returns that managed instance; the argument itself
	 * stays detached.
	 */
	public AtmStorWwsOrdass merge(AtmStorWwsOrdass detachedInstance) {
		log.debug("merging AtmStorWwsOrdass instance");
		try {
			AtmStorWwsOrdass result = (AtmStorWwsOrdass) getSession().merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	public void attachDirty(AtmStorWwsOrdass instance) {
		log.debug("attaching dirty AtmStorWwsOrdass instance");
		try {
			getSession().saveOrUpdate(instance);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}

	/**
	 * LockMode.NONE reattaches without a version check or SQL, so changes made before this call
	 * are never written; only later changes are tracked.
	 */
	public void attachClean(AtmStorWwsOrdass instance) {
		log.debug("attaching clean AtmStorWwsOrdass instance");
		try {
			getSession().lock(instance, LockMode.NONE);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}
}
