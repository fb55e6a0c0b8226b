/*
 * Reads and writes AtmRichiesteAcc records through the Hibernate session that BaseHibernateDAO
 * supplies. Each method logs at debug level, calls one session operation, and on a
 * RuntimeException logs it at error level and throws the same exception again, so callers see the
 * original failure. Property searches share one HQL builder, and the typed finders only pass it a
 * property name and a value. None of the methods opens or commits a transaction, so any such
 * handling must come from the caller or the base class.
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
 * Data access object (DAO) for domain model class AtmRichiesteAcc.
 * @see it.keyclient.atm.dataaccess.generated.AtmRichiesteAcc
 */
public class AtmRichiesteAccDAO extends BaseHibernateDAO {

	 /**
	  * Shared by every method for the debug trace and for the error entry written before an
	  * exception is thrown again.
	  */
	 private static final Log log = LogFactory.getLog(AtmRichiesteAccDAO.class);

	/**
	 * These strings match the property names on AtmRichiesteAcc and are placed directly into HQL
	 * by findByProperty, so they must stay in step with that class.
	 */
	public static final String VERSION = "version";
	public static final String ATM_RIC_ACC_PROPR = "atmRicAccPropr";
	public static final String ATM_RIC_ACC_FSTATO = "atmRicAccFStato";
	public static final String ATM_TTACC_ID_ACC = "atmTtaccIdAcc";

    /**
     * Makes a new instance persistent in the current session; the insert may be deferred until the
     * session flushes, so some database errors can surface later than this call.
     */
    public void save(AtmRichiesteAcc transientInstance) {
        log.debug("saving AtmRichiesteAcc instance");
        try {
            getSession().save(transientInstance);
            log.debug("save successful");
        }
        catch (RuntimeException re) {
            log.error("save failed", re);
            throw re;
        }
    }
    
	/**
	 * The instance is scheduled for removal in the current session; as with save, the SQL runs
	 * when the session flushes.
	 */
	public void delete(AtmRichiesteAcc persistentInstance) {
        log.debug("deleting AtmRichiesteAcc instance");
        try {
            getSession().delete(persistentInstance);
            log.debug("delete successful");
        }
        catch (RuntimeException re) {
            log.error("delete failed", re);
            throw re;
        }
    }
    
    /**
     * Session.get returns null when no row has this composite key, so callers must check for null
     * rather than expect an exception.
     */
    public AtmRichiesteAcc findById( it.keyclient.atm.dataaccess.generated.AtmRichiesteAccId id) {
        log.debug("getting AtmRichiesteAcc instance with id: " + id);
        try {
            AtmRichiesteAcc instance = (AtmRichiesteAcc) getSession().get("it.keyclient.atm.dataaccess.generated.AtmRichiesteAcc", id);
            return instance;
        }
        catch (RuntimeException re) {
            log.error("get failed", re);
            throw re;
        }
    }
    
    /**
     * Builds a query-by-example from the instance: Hibernate's Example leaves out properties that
     * are null, and it does not match on the identifier or on associations. An instance with every
     * simple property null therefore matches all rows.
     */
    @SuppressWarnings("rawtypes")
	public List findByExample(AtmRichiesteAcc instance) {
        log.debug("finding AtmRichiesteAcc instance by example");
        try {
            List results = getSession().createCriteria("it.keyclient.atm.dataaccess.generated.AtmRichiesteAcc").add(Example.create(instance)).list();
            log.debug("find by example successful, result size: " + results.size());
            return results;
        }
        catch (RuntimeException re) {
            log.error("find by example failed", re);
            throw re;
        }
    }    
    
   /**
    * propertyName is placed into the HQL text as is, so it must be a property path of
    * AtmRichiesteAcc, such as one of the constants above; only value is bound as a parameter.
    */
   @SuppressWarnings("rawtypes")
	public List findByProperty(String propertyName, Object value) {
      log.debug("finding AtmRichiesteAcc instance with property: " + propertyName + ", value: " + value);
      try {
         // With propertyName "atmRicAccFStato" the query becomes "from AtmRichiesteAcc as model
         // where model.atmRicAccFStato= ?".
         String queryString = "from AtmRichiesteAcc as model where model." + propertyName + "= ?";
         Query queryObject = getSession().createQuery(queryString);
		 // Binds value to the single positional placeholder at index 0; a null value gives "=
		 // null" in SQL, which matches no rows.
		 queryObject.setParameter(0, value);
		 return queryObject.list();
      }
      catch (RuntimeException re) {
         log.error("find by property name failed", re);
         throw re;
      }
	}

	/**
	 * This finder and the three below it only pass their constant to findByProperty, so they share
	 * its logging and its rethrow.
	 */
	@SuppressWarnings("rawtypes")
	public List findByVersion(Object version) {
		return findByProperty(VERSION, version);
	}
	
	@SuppressWarnings("rawtypes")
	public List findByAtmRicAccPropr(Object atmRicAccPropr) {
		return findByProperty(ATM_RIC_ACC_PROPR, atmRicAccPropr);
	}
	
	@SuppressWarnings("rawtypes")
	public List findByAtmRicAccFStato(Object atmRicAccFStato) {
		return findByProperty(ATM_RIC_ACC_FSTATO, atmRicAccFStato);
	}
	
	@SuppressWarnings("rawtypes")
	public List findByAtmTtaccIdAcc(Object atmTtaccIdAcc) {
		return findByProperty(ATM_TTACC_ID_ACC, atmTtaccIdAcc);
	}
	
	/**
	 * Returns every row, with no paging or ordering, as one list held in memory.
	 */
	@SuppressWarnings("rawtypes")
	public List findAll() {
		log.debug("finding all AtmRichiesteAcc instances");
		try {
			String queryString = "from AtmRichiesteAcc";
	         Query queryObject = getSession().createQuery(queryString);
			 return queryObject.list();
		} catch (RuntimeException re) {
			log.error("find all failed", re);
			throw re;
		}
	}
	
	  /**
	   * Copies the state of the detached instance onto the persistent copy held by the session and
	   * returns that copy; the argument itself stays detached, so callers should go on with the
	   * returned object.
	   */
	  public AtmRichiesteAcc merge(AtmRichiesteAcc detachedInstance) {
        log.debug("merging AtmRichiesteAcc instance");
        try {
            AtmRichiesteAcc result = (AtmRichiesteAcc) getSession().merge(detachedInstance);
            log.debug("merge successful");
            return result;
        }
        catch (RuntimeException re) {
            log.error("merge failed", re);
            throw re;
        }
    }

    /**
     * saveOrUpdate inserts the instance or schedules an update for it, depending on whether
     * Hibernate treats it as new, and attaches it to the session.
     */
    public void attachDirty(AtmRichiesteAcc instance) {
        log.debug("attaching dirty AtmRichiesteAcc instance");
        try {
			getSession().saveOrUpdate(instance);
            log.debug("attach successful");
        }
        catch (RuntimeException re) {
            log.error("attach failed", re);
            throw re;
        }
    }
    
    /**
     * Reattaches a detached instance with LockMode.NONE: no version check and no update are
     * issued, so changes made while it was detached are not written unless it is modified again.
     */
    public void attachClean(AtmRichiesteAcc instance) {
        log.debug("attaching clean AtmRichiesteAcc instance");
        try {
            getSession().lock(instance, LockMode.NONE);
            log.debug("attach successful");
        }
        catch (RuntimeException re) {
            log.error("attach failed", re);
            throw re;
        }
    }
}
