/*
 * Reads and writes AnAbicab rows through the Hibernate session returned by getSession() from
 * BaseHibernateDAO. Every public method logs at debug, and on a RuntimeException logs at error and
 * rethrows the same exception, so callers still see each failure. The findByXxx methods only pass
 * one of the property-name constants to findByProperty, which builds the HQL query. No method here
 * begins or commits a transaction, so that is left to whoever owns the session.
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
 * Data access object (DAO) for domain model class AnAbicab.
 * @see it.keyclient.atm.dataaccess.generated.AnAbicab
 */

public class AnAbicabDAO extends BaseHibernateDAO  {
     /**
      * Each constant is a property name of the mapped class, not a column name, because
      * findByProperty puts it into HQL.
      */
     private static final Log log = LogFactory.getLog(AnAbicabDAO.class);
	 public static final String CIN = "cin";
	 public static final String CAB_LOC = "cabLoc";
	 public static final String CIN_LOC = "cinLoc";
	 /**
	  * Its value keeps the exact case of the field FEfficienza, since HQL property names are case
	  * sensitive.
	  */
	 public static final String _FEFFICIENZA = "FEfficienza";
	 public static final String INDIRIZZO1 = "indirizzo1";
	 public static final String INDIRIZZO2 = "indirizzo2";
	 public static final String LOCALITA = "localita";
	 public static final String COMUNE = "comune";
	 public static final String CAP = "cap";
	 public static final String PROV = "prov";
	 public static final String DENOM_PUB = "denomPub";
	 public static final String ENTITA_OPER = "entitaOper";
	 public static final String COD_BIC = "codBic";
	 public static final String COD_OPERATORE = "codOperatore";



    /**
     * Persists a new instance in the current session; the row is written when the session is
     * flushed.
     */
    public void save(AnAbicab transientInstance) {
        log.debug("saving AnAbicab instance");
        try {
            getSession().save(transientInstance);
            log.debug("save successful");
        } catch (RuntimeException re) {
            log.error("save failed", re);
            throw re;
        }
    }

    public void delete(AnAbicab persistentInstance) {
        log.debug("deleting AnAbicab instance");
        try {
            getSession().delete(persistentInstance);
            log.debug("delete successful");
        } catch (RuntimeException re) {
            log.error("delete failed", re);
            throw re;
        }
    }

   /**
    * Session.get returns null when no row has this abi/cab pair instead of throwing, so callers
    * must check for null.
    */
   public AnAbicab findById( it.keyclient.atm.dataaccess.generated.AnAbicabId id) {
        log.debug("getting AnAbicab instance with id: " + id);
        try {
            AnAbicab instance = (AnAbicab) getSession()
                    .get("it.keyclient.atm.dataaccess.generated.AnAbicab", id);
            return instance;
        } catch (RuntimeException re) {
            log.error("get failed", re);
            throw re;
        }
    }


    /**
     * Example.create leaves out null-valued properties and the identifier, so an instance with
     * only prov set to "MI" matches every row whose prov is "MI", whatever its abi and cab.
     */
    public List findByExample(AnAbicab instance) {
        log.debug("finding AnAbicab instance by example");
        try {
            List results = getSession()
                    .createCriteria("it.keyclient.atm.dataaccess.generated.AnAbicab")
                    .add(Example.create(instance))
            .list();
            log.debug("find by example successful, result size: " + results.size());
            return results;
        } catch (RuntimeException re) {
            log.error("find by example failed", re);
            throw re;
        }
    }    
    
    /**
     * The property name becomes part of the query text and the value is bound as positional
     * parameter 0; findByProv("MI") runs "from AnAbicab as model where model.prov= ?" with "MI". A
     * name that is not a mapped property makes Hibernate throw, which is logged and rethrown. A
     * null value gives a comparison SQL never treats as true, so the list comes back empty.
     */
    public List findByProperty(String propertyName, Object value) {
      log.debug("finding AnAbicab instance with property: " + propertyName
            + ", value: " + value);
      try {
         String queryString = "from AnAbicab as model where model." 
         						+ propertyName + "= ?";
		 Query queryObject =  getSession().createQuery(queryString);
		 queryObject.setParameter(0, value);
		 return queryObject.list();
      } catch (RuntimeException re) {
         log.error("find by property name failed", re);
         throw re;
      }
	}
			

	/**
	 * Each finder below passes its matching constant and the value unchanged.
	 */
	public List findByCin(Object cin) {
		return findByProperty(CIN, cin);
	}
	
	public List findByCabLoc(Object cabLoc) {
		return findByProperty(CAB_LOC, cabLoc);
	}
	
	public List findByCinLoc(Object cinLoc) {
		return findByProperty(CIN_LOC, cinLoc);
	}
	
	public List findByFEfficienza(Object FEfficienza) {
		return findByProperty(_FEFFICIENZA, FEfficienza);
	}
	
	public List findByIndirizzo1(Object indirizzo1) {
		return findByProperty(INDIRIZZO1, indirizzo1);
	}
	
	public List findByIndirizzo2(Object indirizzo2) {
		return findByProperty(INDIRIZZO2, indirizzo2);
	}
	
	public List findByLocalita(Object localita) {
		return findByProperty(LOCALITA, localita);
	}
	
	public List findByComune(Object comune) {
		return findByProperty(COMUNE, comune);
	}
	
	public List findByCap(Object cap) {
		return findByProperty(CAP, cap);
	}
	
	public List findByProv(Object prov) {
		return findByProperty(PROV, prov);
	}
	
	public List findByDenomPub(Object denomPub) {
		return findByProperty(DENOM_PUB, denomPub);
	}
	
	public List findByEntitaOper(Object entitaOper) {
		return findByProperty(ENTITA_OPER, entitaOper);
	}
	
	public List findByCodBic(Object codBic) {
		return findByProperty(COD_BIC, codBic);
	}
	
	public List findByCodOperatore(Object codOperatore) {
		return findByProperty(COD_OPERATORE, codOperatore);
	}
	

	/**
	 * Loads every row with no paging or ordering.
	 */
	public List findAll() {
		log.debug("finding all AnAbicab instances");
		try {
			String queryString = "from AnAbicab";
		 	Query queryObject =  getSession().createQuery(queryString);
		 	return queryObject.list();
		} catch (RuntimeException re) {
			log.error("find all failed", re);
			throw re;
		}
	}
	/**
	 * Copies the detached object's state onto the session's persistent instance and returns that
	 * one; the argument stays detached, so callers should keep using the returned object.
	 */
	public AnAbicab merge(AnAbicab detachedInstance) {
        log.debug("merging AnAbicab instance");
        try {
            AnAbicab result = (AnAbicab) getSession()
                    .merge(detachedInstance);
            log.debug("merge successful");
            return result;
        } catch (RuntimeException re) {
            log.error("merge failed", re);
            throw re;
        }
    }

    /**
     * saveOrUpdate inserts the instance if it is transient, otherwise reattaches this same object
     * and schedules an update.
     */
    public void attachDirty(AnAbicab instance) {
        log.debug("attaching dirty AnAbicab instance");
        try {
            getSession().saveOrUpdate(instance);
            log.debug("attach successful");
        } catch (RuntimeException re) {
            log.error("attach failed", re);
            throw re;
        }
    }

    /**
     * Lock with LockMode.NONE reattaches the instance without a version check or lock, and treats
     * it as unchanged, so edits made before this call are not written.
     */
    public void attachClean(AnAbicab instance) {
        log.debug("attaching clean AnAbicab instance");
        try {
            getSession().lock(instance, LockMode.NONE);
            log.debug("attach successful");
        } catch (RuntimeException re) {
            log.error("attach failed", re);
            throw re;
        }
    }
}
