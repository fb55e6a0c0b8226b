/*
 * Hibernate data access for AtmMagAtm rows: every method takes the session from getSession() in
 * BaseHibernateDAO, so reads and writes share whatever session and transaction the caller has
 * open. Rows are found by composite key (findById), by probe object (findByExample), all at once
 * (findAll), or by one property through findByProperty, which the findBy wrappers feed with the
 * name constants below. Each method logs at debug level, and on a RuntimeException logs it at
 * error level and rethrows it unchanged.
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
 * Home object for domain model class AtmMagAtm.
 * @see it.keyclient.atm.dataaccess.generated.AtmMagAtm
 */
public class AtmMagAtmDAO extends BaseHibernateDAO {

	private static final Log log = LogFactory.getLog(AtmMagAtmDAO.class);

	/**
	 * HQL property names of AtmMagAtm; each is passed by exactly one findBy wrapper to
	 * findByProperty, so renaming a mapped property means changing its constant here.
	 */
	public static final String ATM_MAG_ATM_FPROPRIETA = "atmMagAtmFProprieta";

	public static final String ATM_MAG_ATM_COSTO = "atmMagAtmCosto";

	public static final String ATM_MAG_ATM_STATO = "atmMagAtmStato";

	public static final String ATM_MAG_ATM_NOTE = "atmMagAtmNote";

	public static final String ATM_MAG_ATM_ABI = "atmMagAtmAbi";

	public static final String ATM_MAG_ATM_LEASING = "atmMagAtmLeasing";

	public static final String ATM_MAG_ATM_LIV_SIC = "atmMagAtmLivSic";

	public static final String FORNITORE_TEMP = "fornitoreTemp";
	
	public static final String ATM_MAG_ATM_ACCESSORI = "atmMagAtmAccessori";
	
	public static final String ATM_MAG_ATM_ORD_CARTASI = "atmMagAtmOrdCartasi";

	public static final String ATM_MAG_ATM_FATTURA_NUM = "atmMagAtmFatturaNum";
	
	public static final String ATM_MAG_ATM_MAGAZZ_UNUSED = "atmMagAtmMagazzUnused";

	public static final String ATM_MAG_ATM_MATR_TAST_UNUSED = "atmMagAtmMatrTastUnused";
	
	public static final String ATM_MAG_ATM_ACCESSORI_MATR = "atmMagAtmAccessoriMatr";
	
	public static final String ATM_MAG_ATM_ABI_DUP_NEW = "atmMagAtmAbiDupNew";
	public static final String ATM_RIC_ABI_DUP_NEW = "atmRicAbiDupNew";
	public static final String ATM_RIC_COD_ATM_DUP_NEW = "atmRicCodAtmDupNew";
	
	public static final String ATM_MAG_ATM_DDT = "atmMagAtmDdt";
	
	/**
	 * A dotted path that reaches through an association to its atmDepId, so HQL joins the related
	 * AtmAnDeposito instead of comparing a column of AtmMagAtm itself.
	 */
	public static final String ATM_MAG_ATM_DEPOSITO_OLD = "atmAnDepositoByAtmMagAtmDepositoOld.atmDepId";

	/**
	 * Makes a new object persistent in the current session; no method here flushes or commits, so
	 * the insert reaches the database only when the caller's session does.
	 */
	public void save(AtmMagAtm transientInstance) {
		log.debug("saving AtmMagAtm instance");
		try {
			getSession().save(transientInstance);
			log.debug("save successful");
		} catch (RuntimeException re) {
			log.error("save failed", re);
			throw re;
		}
	}

	public void delete(AtmMagAtm persistentInstance) {
		log.debug("deleting AtmMagAtm instance");
		try {
			getSession().delete(persistentInstance);
			log.debug("delete successful");
		} catch (RuntimeException re) {
			log.error("delete failed", re);
			throw re;
		}
	}

	/**
	 * Session.get returns null rather than throwing when no row has this key.
	 */
	public AtmMagAtm findById(AtmMagAtmId id) {
		log.debug("getting AtmMagAtm instance with id: " + id);
		try {
			AtmMagAtm instance = (AtmMagAtm) getSession().get(
					"it.keyclient.atm.dataaccess.generated.AtmMagAtm", id);
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}

	public List findByExample(AtmMagAtm instance) {
		log.debug("finding AtmMagAtm instance by example");
		try {
			// Hibernate's example criterion ignores the probe's identifier, version and
			// associations and by default skips null properties, so a probe whose only non-null
			// property is atmMagAtmStato returns every row with that value.
			List results = getSession()
					.createCriteria("it.keyclient.atm.dataaccess.generated.AtmMagAtm")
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
		log.debug("finding AtmMagAtm instance with property: " + propertyName
				+ ", value: " + value);
		try {
			// propertyName is spliced into the query text, so it must be a mapped path of
			// AtmMagAtm, while the value is bound as parameter 0; findByAtmMagAtmStato(x) runs
			// "from AtmMagAtm as model where model.atmMagAtmStato= ?" with x bound, and a null
			// value matches no rows under SQL equality.
			String queryString = "from AtmMagAtm as model where model."
					+ propertyName + "= ?";
			Query queryObject = getSession().createQuery(queryString);
			queryObject.setParameter(0, value);
			return queryObject.list();
		} catch (RuntimeException re) {
			log.error("find by property name failed", re);
			throw re;
		}
	}

	public List findByAtmMagAtmFProprieta(Object atmMagAtmFProprieta) {
		return findByProperty(ATM_MAG_ATM_FPROPRIETA, atmMagAtmFProprieta);
	}

	public List findByAtmMagAtmCosto(Object atmMagAtmCosto) {
		return findByProperty(ATM_MAG_ATM_COSTO, atmMagAtmCosto);
	}

	public List findByAtmMagAtmStato(Object atmMagAtmStato) {
		return findByProperty(ATM_MAG_ATM_STATO, atmMagAtmStato);
	}

	public List findByAtmMagAtmNote(Object atmMagAtmNote) {
		return findByProperty(ATM_MAG_ATM_NOTE, atmMagAtmNote);
	}

	public List findByAtmMagAtmAbi(Object atmMagAtmAbi) {
		return findByProperty(ATM_MAG_ATM_ABI, atmMagAtmAbi);
	}

	public List findByAtmMagAtmLeasing(Object atmMagAtmLeasing) {
		return findByProperty(ATM_MAG_ATM_LEASING, atmMagAtmLeasing);
	}

	public List findByAtmMagAtmLivSic(Object atmMagAtmLivSic) {
		return findByProperty(ATM_MAG_ATM_LIV_SIC, atmMagAtmLivSic);
	}

	public List findByFornitoreTemp(Object fornitoreTemp) {
		return findByProperty(FORNITORE_TEMP, fornitoreTemp);
	}
	
	public List findByAtmMagAtmAccessori(Object atmMagAtmAccessori) {
		return findByProperty(ATM_MAG_ATM_ACCESSORI, atmMagAtmAccessori);
	}
	
	public List findByAtmMagAtmOrdCartasi(Object atmMagAtmOrdCartasi) {
		return findByProperty(ATM_MAG_ATM_ORD_CARTASI, atmMagAtmOrdCartasi);
	}

	public List findByAtmMagAtmFatturaNum(Object atmMagAtmFatturaNum) {
		return findByProperty(ATM_MAG_ATM_FATTURA_NUM, atmMagAtmFatturaNum);
	}
	
	public List findByAtmMagAtmMagazzUnused(Object atmMagAtmMagazzUnused) {
		return findByProperty(ATM_MAG_ATM_MAGAZZ_UNUSED, atmMagAtmMagazzUnused);
	}
	
	public List findByAtmMagAtmMatrTastUnused(Object atmMagAtmMatrTastUnused) {
		return findByProperty(ATM_MAG_ATM_MATR_TAST_UNUSED, atmMagAtmMatrTastUnused);
	}

	public List findByAtmMagAtmAccessoriMatr(Object atmMagAtmAccessoriMatr) {
		return findByProperty(ATM_MAG_ATM_ACCESSORI_MATR, atmMagAtmAccessoriMatr);
	}
	
	public List findByAtmMagAtmAbiDupNew(Object atmMagAtmAbiDupNew){
		return findByProperty(ATM_MAG_ATM_ABI_DUP_NEW,atmMagAtmAbiDupNew);
	}
	
	public List findByAtmRicAbiDupNew (Object atmRicAbiDupNew) {
		return findByProperty(ATM_RIC_ABI_DUP_NEW,atmRicAbiDupNew);
	}
	
	public List findByAtmRicCodAtmDupNew(Object atmRicCodAtmDupNew) {
		return findByProperty(ATM_RIC_COD_ATM_DUP_NEW,atmRicCodAtmDupNew);
	}
	
	public List findByAtmMagAtmDdt(Object atmMagAtmDdt) {
		return findByProperty(ATM_MAG_ATM_DDT,atmMagAtmDdt);
	}
	
	public List findByAtmMagAtmDepositoOld(Object atmMagAtmDepositoOld) {
		return findByProperty(ATM_MAG_ATM_DEPOSITO_OLD,atmMagAtmDepositoOld);
	}
	

	/**
	 * Loads every row into one list, with no paging or ordering.
	 */
	public List findAll() {
		log.debug("finding all AtmMagAtm instances");
		try {
			String queryString = "from AtmMagAtm";
			Query queryObject = getSession().createQuery(queryString);
			return queryObject.list();
		} catch (RuntimeException re) {
			log.error("find all failed", re);
			throw re;
		}
	}

	/**
	 * Copies the detached object's state onto the session's instance with the same id and returns
	 * that instance; the argument stays detached, so callers must go on with the return value.
	 */
	public AtmMagAtm merge(AtmMagAtm detachedInstance) {
		log.debug("merging AtmMagAtm instance");
		try {
			AtmMagAtm result = (AtmMagAtm) getSession().merge(
					detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	public void attachDirty(AtmMagAtm instance) {
		log.debug("attaching dirty AtmMagAtm instance");
		try {
			// Inserts if Hibernate judges the object new, otherwise reattaches it for update at
			// flush; fails if the session already holds another instance with the same id.
			getSession().saveOrUpdate(instance);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}

	public void attachClean(AtmMagAtm instance) {
		log.debug("attaching clean AtmMagAtm instance");
		try {
			// LockMode.NONE reattaches with no version check or database access, so changes made
			// before this call are not written; it suits only objects unchanged since they were
			// detached.
			getSession().lock(instance, LockMode.NONE);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}

}
