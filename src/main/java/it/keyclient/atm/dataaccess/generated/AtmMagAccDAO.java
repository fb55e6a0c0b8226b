/*
 * Reads and writes AtmMagAcc records through the Hibernate session that
 * BaseHibernateDAO.getSession supplies, with one session call per method. Each method that calls
 * the session logs at debug on entry. On a RuntimeException it logs the error and rethrows the
 * same exception, so callers still see the failure. The findBy helpers delegate to findByProperty
 * with one of the property-name constants, which must match AtmMagAcc's property names for the
 * generated query to resolve.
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
 * Data access object (DAO) for domain model class AtmMagAcc.
 * @see it.keyclient.atm.dataaccess.generated.AtmMagAcc
 */
public class AtmMagAccDAO extends BaseHibernateDAO {

	private static final Log log = LogFactory.getLog(AtmMagAccDAO.class);

	// property constants
	public static final String VERSION = "version";
	/**
	 * Only these nine properties have constants and helpers; any other property can still be
	 * queried by passing its name to findByProperty.
	 */
	public static final String ATM_MAG_ACC_FPROPRIETA = "atmMagAccFProprieta";
	public static final String ATM_MAG_ACC_MESI_GAR = "atmMagAccMesiGar";
	public static final String ATM_MAG_ACC_STATO = "atmMagAccStato";
	public static final String ATM_MAG_ACC_NOTE = "atmMagAccNote";
	public static final String ATM_MAG_ACC_ABI = "atmMagAccAbi";
	public static final String ATM_MAG_ACC_LEASING = "atmMagAccLeasing";
	public static final String ATM_MAGACC_NUM_RIGA_ACC = "atmMagaccNumRigaAcc";
	public static final String ATM_MAG_ACC_DDT = "atmMagAccDdt";

	public void save(AtmMagAcc transientInstance) {
		log.debug("saving AtmMagAcc instance");
		try {
			// The identifier that Session.save returns is discarded; the instance becomes
			// persistent in the session, and its insert may wait until the session flushes.
			getSession().save(transientInstance);
			log.debug("save successful");
		} catch (RuntimeException re) {
			log.error("save failed", re);
			throw re;
		}
	}

	public void delete(AtmMagAcc persistentInstance) {
		log.debug("deleting AtmMagAcc instance");
		try {
			// Schedules the removal of the row; the SQL delete runs when the session flushes.
			getSession().delete(persistentInstance);
			log.debug("delete successful");
		} catch (RuntimeException re) {
			log.error("delete failed", re);
			throw re;
		}
	}

	public AtmMagAcc findById(AtmMagAccId id) {
		log.debug("getting AtmMagAcc instance with id: " + id);
		try {
			// Looks up by entity name and key; Session.get returns null rather than throwing when
			// no row matches, so callers must check for null.
			AtmMagAcc instance = (AtmMagAcc) getSession().get(
					"it.keyclient.atm.dataaccess.generated.AtmMagAcc", id);
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}

	public List findByExample(AtmMagAcc instance) {
		log.debug("finding AtmMagAcc instance by example");
		try {
			// Example.create matches on the instance's non-null simple properties and ignores its
			// identifier, version and associations, so an instance with only its id set yields a
			// query that matches every row.
			List results = getSession()
					.createCriteria(
							"it.keyclient.atm.dataaccess.generated.AtmMagAcc")
					.add(Example.create(instance)).list();
			log.debug("find by example successful, result size: "
					+ results.size());
			return results;
		} catch (RuntimeException re) {
			log.error("find by example failed", re);
			throw re;
		}
	}

	public List findByProperty(String propertyName, Object value) {
		log.debug("finding AtmMagAcc instance with property: " + propertyName
				+ ", value: " + value);
		try {
			// Splices propertyName straight into the HQL, so it must be an AtmMagAcc property
			// path; only value is bound. With ATM_MAG_ACC_STATO the text becomes "from AtmMagAcc
			// as model where model.atmMagAccStato= ?". A null value makes the SQL comparison
			// unknown, so it returns no rows rather than the rows where the property is null.
			String queryString = "from AtmMagAcc as model where model."
					+ propertyName + "= ?";
			Query queryObject = getSession().createQuery(queryString);
			queryObject.setParameter(0, value);
			return queryObject.list();
		} catch (RuntimeException re) {
			log.error("find by property name failed", re);
			throw re;
		}
	}

	public List findByVersion(Object version) {
		return findByProperty(VERSION, version);
	}

	public List findByAtmMagAccFProprieta(Object atmMagAccFProprieta) {
		return findByProperty(ATM_MAG_ACC_FPROPRIETA, atmMagAccFProprieta);
	}

	public List findByAtmMagAccMesiGar(Object atmMagAccMesiGar) {
		return findByProperty(ATM_MAG_ACC_MESI_GAR, atmMagAccMesiGar);
	}

	public List findByAtmMagAccStato(Object atmMagAccStato) {
		return findByProperty(ATM_MAG_ACC_STATO, atmMagAccStato);
	}

	public List findByAtmMagAccNote(Object atmMagAccNote) {
		return findByProperty(ATM_MAG_ACC_NOTE, atmMagAccNote);
	}

	public List findByAtmMagAccAbi(Object atmMagAccAbi) {
		return findByProperty(ATM_MAG_ACC_ABI, atmMagAccAbi);
	}

	public List findByAtmMagAccLeasing(Object atmMagAccLeasing) {
		return findByProperty(ATM_MAG_ACC_LEASING, atmMagAccLeasing);
	}

	public List findByAtmMagaccNumRigaAcc(Object atmMagaccNumRigaAcc) {
		return findByProperty(ATM_MAGACC_NUM_RIGA_ACC, atmMagaccNumRigaAcc);
	}

	public List findByAtmMagAccDdt(Object atmMagAccDdt) {
		return findByProperty(ATM_MAG_ACC_DDT, atmMagAccDdt);
	}

	public List findAll() {
		log.debug("finding all AtmMagAcc instances");
		try {
			// Loads every AtmMagAcc row into one list in memory, with no paging.
			String queryString = "from AtmMagAcc";
			Query queryObject = getSession().createQuery(queryString);
			return queryObject.list();
		} catch (RuntimeException re) {
			log.error("find all failed", re);
			throw re;
		}
	}

	public AtmMagAcc merge(AtmMagAcc detachedInstance) {
		log.debug("merging AtmMagAcc instance");
		try {
			// merge copies the detached instance's state onto a session-managed instance and
			// returns that one; the argument stays detached, so later changes must go to the
			// result.
			AtmMagAcc result = (AtmMagAcc) getSession().merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	public void attachDirty(AtmMagAcc instance) {
		log.debug("attaching dirty AtmMagAcc instance");
		try {
			// saveOrUpdate inserts a transient instance or schedules an update for a detached one,
			// and makes the argument itself persistent.
			getSession().saveOrUpdate(instance);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}

	public void attachClean(AtmMagAcc instance) {
		log.debug("attaching clean AtmMagAcc instance");
		try {
			// LockMode.NONE reattaches the instance without a database lock or version check;
			// Hibernate treats it as unmodified, so edits made while it was detached are not
			// written.
			getSession().lock(instance, LockMode.NONE);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}
}
