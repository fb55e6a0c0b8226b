/*
 * Gives persistence access to AnSedeforn objects through the inherited getSession(). Lookups by
 * key take the two-part AnSedefornId. Ten single-property finders each pass one constant from the
 * list below to findByProperty, which builds an HQL equality query. Each method logs at debug
 * level, and on a RuntimeException it logs at error level and rethrows the same exception.
 * Transaction handling is left to the caller.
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
 * Data access object (DAO) for domain model class AnSedeforn.
 * @see it.keyclient.atm.dataaccess.generated.AnSedeforn
 */
public class AnSedefornDAO extends BaseHibernateDAO {

	/**
	 * Shared by all instances; the message strings are concatenated before the call, even when
	 * debug logging is disabled.
	 */
	private static final Log log = LogFactory.getLog(AnSedefornDAO.class);

	/**
	 * Each constant is a mapped property name that one findByX method below passes to
	 * findByProperty. The names are case-sensitive and must match the mapping, not column names.
	 */
	public static final String RAG_SOC = "ragSoc";
	public static final String INDIRIZZO = "indirizzo";
	public static final String PARTITA_IVA = "partitaIva";
	public static final String CODICE_FISCALE = "codiceFiscale";
	public static final String PREFISSO = "prefisso";
	public static final String NR_TELEFONO = "nrTelefono";
	public static final String NR_FAX = "nrFax";
	public static final String NR_CELLULARE = "nrCellulare";
	public static final String EMAIL = "email";
	public static final String REFERENTE = "referente";

	/**
	 * Makes the transient object persistent in the current session, which then tracks it.
	 */
	public void save(AnSedeforn transientInstance) {
		log.debug("saving AnSedeforn instance");
		try {
			getSession().save(transientInstance);
			log.debug("save successful");
		} catch (RuntimeException re) {
			log.error("save failed", re);
			throw re;
		}
	}

	/**
	 * Removes the object through the session. The row goes when the session flushes, not
	 * necessarily at this call.
	 */
	public void delete(AnSedeforn persistentInstance) {
		log.debug("deleting AnSedeforn instance");
		try {
			getSession().delete(persistentInstance);
			log.debug("delete successful");
		} catch (RuntimeException re) {
			log.error("delete failed", re);
			throw re;
		}
	}

	/**
	 * The key carries both codFornitore and codSedefor, and a row is found only when both parts
	 * match. When no row matches, get returns null instead of throwing.
	 */
	public AnSedeforn findById(it.keyclient.atm.dataaccess.generated.AnSedefornId id) {
		log.debug("getting AnSedeforn instance with id: " + id);
		try {
			AnSedeforn instance = (AnSedeforn) getSession().get(
					"it.keyclient.atm.dataaccess.generated.AnSedeforn", id);
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}

	/**
	 * Only non-null properties of the example restrict the result, and its composite id and
	 * associations are ignored. For example, an example with only email set matches on email
	 * alone.
	 */
	public List findByExample(AnSedeforn instance) {
		log.debug("finding AnSedeforn instance by example");
		try {
			List results = getSession().createCriteria(
					"it.keyclient.atm.dataaccess.generated.AnSedeforn").add(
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
	 * propertyName is put into the query text and value is bound at position 0, so only names that
	 * are mapped properties work. A null value returns an empty list, because '= null' never
	 * matches in SQL.
	 */
	public List findByProperty(String propertyName, Object value) {
		log.debug("finding AnSedeforn instance with property: " + propertyName
				+ ", value: " + value);
		try {
			String queryString = "from AnSedeforn as model where model."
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
	 * Exact equality match on ragSoc, not a pattern search, so a partial value returns an empty
	 * list.
	 */
	public List findByRagSoc(Object ragSoc) {
		return findByProperty(RAG_SOC, ragSoc);
	}

	public List findByIndirizzo(Object indirizzo) {
		return findByProperty(INDIRIZZO, indirizzo);
	}

	/**
	 * Like the other finders, it compares with '=', so the value must equal the stored one
	 * exactly.
	 */
	public List findByPartitaIva(Object partitaIva) {
		return findByProperty(PARTITA_IVA, partitaIva);
	}

	public List findByCodiceFiscale(Object codiceFiscale) {
		return findByProperty(CODICE_FISCALE, codiceFiscale);
	}

	public List findByPrefisso(Object prefisso) {
		return findByProperty(PREFISSO, prefisso);
	}

	public List findByNrTelefono(Object nrTelefono) {
		return findByProperty(NR_TELEFONO, nrTelefono);
	}

	public List findByNrFax(Object nrFax) {
		return findByProperty(NR_FAX, nrFax);
	}

	public List findByNrCellulare(Object nrCellulare) {
		return findByProperty(NR_CELLULARE, nrCellulare);
	}

	/**
	 * Runs 'from AnSedeforn as model where model.email= ?' with the given value bound.
	 */
	public List findByEmail(Object email) {
		return findByProperty(EMAIL, email);
	}

	/**
	 * Last of the ten single-property finders; it differs from the others only in the constant it
	 * passes.
	 */
	public List findByReferente(Object referente) {
		return findByProperty(REFERENTE, referente);
	}

	/**
	 * Loads the whole table in one list, with no paging.
	 */
	public List findAll() {
		log.debug("finding all AnSedeforn instances");
		try {
			String queryString = "from AnSedeforn";
			Query queryObject = getSession().createQuery(queryString);
			return queryObject.list();
		} catch (RuntimeException re) {
			log.error("find all failed", re);
			throw re;
		}
	}

	/**
	 * Returns the persistent instance that holds the merged state, and the passed object stays
	 * detached.
	 */
	public AnSedeforn merge(AnSedeforn detachedInstance) {
		log.debug("merging AnSedeforn instance");
		try {
			AnSedeforn result = (AnSedeforn) getSession().merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	/**
	 * Inserts the object if it is transient, or schedules an update if it is detached, attaching
	 * it to the session either way.
	 */
	public void attachDirty(AnSedeforn instance) {
		log.debug("attaching dirty AnSedeforn instance");
		try {
			getSession().saveOrUpdate(instance);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}

	/**
	 * LockMode.NONE reattaches the object without checking its version and without touching the
	 * database.
	 */
	public void attachClean(AnSedeforn instance) {
		log.debug("attaching clean AnSedeforn instance");
		try {
			getSession().lock(instance, LockMode.NONE);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}
}
