/*
 * Provides Hibernate persistence operations for AtmTmpSynchData records, each run on the session
 * returned by the inherited getSession(). Every method logs at debug level on entry. On a
 * RuntimeException it logs at error level and rethrows the same exception, so callers still see
 * the original Hibernate error. The single-field finders all delegate to findByProperty with one
 * of the property-name constants. Opening, committing and closing sessions and transactions are
 * left to the caller.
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
 * Home object for domain model class AtmTmpSynchData.
 * @see it.keyclient.atm.dataaccess.generated.AtmTmpSynchData
 */
public class AtmTmpSynchDataDAO extends BaseHibernateDAO {

	 private static final Log log = LogFactory.getLog(AtmTmpSynchDataDAO.class);

	/**
	 * HQL property names of AtmTmpSynchData used by the typed finders; each must match a mapped
	 * property name, or the query built in findByProperty fails when Hibernate parses it.
	 */
	public static final String ATM_SYNCH_REQ_ID = "atmSynchReqId";
	public static final String ATM_SYNCH_TYPE = "atmSynchType";
	public static final String ATM_SYNCH_COD_ABI = "atmSynchCodAbi";
	public static final String ATM_SYNCH_COD_ATM = "atmSynchCodAtm";
	public static final String ATM_SYNCH_ESITO_HOST = "atmSynchEsitoHost";
	public static final String ATM_SYNCH_ESITO_WWS = "atmSynchEsitoWws";


    /**
     * Makes a new instance persistent in the current session; the generated identifier that
     * Session.save returns is not passed back to the caller.
     */
    public void save(AtmTmpSynchData transientInstance) {
        log.debug("saving AtmTmpSynchData instance");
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
	  * Schedules removal of the row for this instance; the instance needs its identifier set so
	  * Hibernate can tell which row to delete.
	  */
	 public void delete(AtmTmpSynchData persistentInstance) {
        log.debug("deleting AtmTmpSynchData instance");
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
    * Session.get returns null for an unknown id rather than throwing, and returns the instance
    * already held by the session without a new query when there is one.
    */
   public AtmTmpSynchData findById( Long id) {
        log.debug("getting AtmTmpSynchData instance with id: " + id);
        try {
            AtmTmpSynchData instance = (AtmTmpSynchData) getSession()
                    .get("it.keyclient.atm.dataaccess.generated.AtmTmpSynchData", id);
            return instance;
        } 
        catch (RuntimeException re) {
            log.error("get failed", re);
            throw re;
        }
    }
    
    /**
     * Example.create matches only the instance's non-null properties and ignores its identifier
     * and associations, so an instance with every property null matches all rows.
     */
    public List findByExample(AtmTmpSynchData instance) {
        log.debug("finding AtmTmpSynchData instance by example");
        try {
            List results = getSession()
                    .createCriteria("it.keyclient.atm.dataaccess.generated.AtmTmpSynchData")
                    .add(Example.create(instance))
            .list();
            log.debug("find by example successful, result size: " + results.size());
            return results;
        } 
        catch (RuntimeException re) {
            log.error("find by example failed", re);
            throw re;
        }
    }    
    
    /**
     * Concatenates propertyName into the HQL text and binds value as positional parameter 0; for
     * example ATM_SYNCH_TYPE with x runs "from AtmTmpSynchData as model where model.atmSynchType=
     * ?". A null value is compared with "=" and therefore matches no rows.
     */
    public List findByProperty(String propertyName, Object value) {
      log.debug("finding AtmTmpSynchData instance with property: " + propertyName
            + ", value: " + value);
      try {
         String queryString = "from AtmTmpSynchData as model where model." 
         						+ propertyName + "= ?";
		 Query queryObject = getSession().createQuery(queryString);
         queryObject.setParameter(0, value);
		 return queryObject.list();
      } 
      catch (RuntimeException re) {
         log.error("find by property name failed", re);
         throw re;
      }
    }    
    /**
     * Each typed finder below passes its constant to findByProperty; the value is declared Object,
     * so no compile-time check ties its type to the property.
     */
    public List findByAtmSynchReqId(Object atmSynchReqId
	) {
		return findByProperty(ATM_SYNCH_REQ_ID, atmSynchReqId
		);
	}
	
    public List findByAtmSynchType(Object atmSynchType
	) {
		return findByProperty(ATM_SYNCH_TYPE, atmSynchType
		);
	}
	
    public List findByAtmSynchCodAbi(Object atmSynchCodAbi
	) {
		return findByProperty(ATM_SYNCH_COD_ABI, atmSynchCodAbi
		);
	}
	
    public List findByAtmSynchCodAtm(Object atmSynchCodAtm
	) {
		return findByProperty(ATM_SYNCH_COD_ATM, atmSynchCodAtm
		);
	}
	
    public List findByAtmSynchEsitoHost(Object atmSynchEsitoHost
	) {
		return findByProperty(ATM_SYNCH_ESITO_HOST, atmSynchEsitoHost
		);
	}
	
    public List findByAtmSynchEsitoWws(Object atmSynchEsitoWws
	) {
		return findByProperty(ATM_SYNCH_ESITO_WWS, atmSynchEsitoWws
		);
	}
	

	
    /**
     * Loads every row in one list with no paging, so the whole table is held in memory.
     */
    public List findAll()
    {
      log.debug("finding all AtmTmpSynchData instances");
      try
      {
         String queryString = "from AtmTmpSynchData";
		 Query queryObject = getSession().createQuery(queryString);
         return queryObject.list();
      } 
      catch (RuntimeException re)
      {
         log.error("find all failed", re);
         throw re;
      }
    }
    
	
     /**
      * Copies the detached instance's state onto a persistent instance and returns that one; the
      * argument itself stays detached, so callers continue with the returned object.
      */
     public AtmTmpSynchData merge(AtmTmpSynchData detachedInstance) {
        log.debug("merging AtmTmpSynchData instance");
        try {
        	AtmTmpSynchData result = (AtmTmpSynchData) getSession()
                    .merge(detachedInstance);
            log.debug("merge successful");
            return result;
        } 
        catch (RuntimeException re) {
            log.error("merge failed", re);
            throw re;
        }
    }

    /**
     * saveOrUpdate inserts when Hibernate judges the instance unsaved and otherwise reattaches it
     * for update at flush; it throws if another object with the same identifier is already in the
     * session.
     */
    public void attachDirty(AtmTmpSynchData instance) {
        log.debug("attaching dirty AtmTmpSynchData instance");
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
     * Locking with LockMode.NONE reattaches a detached instance without checking versions; changes
     * made to it while detached are not scheduled for writing by this call.
     */
    public void attachClean(AtmTmpSynchData instance) {
        log.debug("attaching clean AtmTmpSynchData instance");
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
