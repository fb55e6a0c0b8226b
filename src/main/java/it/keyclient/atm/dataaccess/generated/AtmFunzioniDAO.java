/*
 * Gives data access to AtmFunzioni through the Hibernate session from the inherited getSession:
 * save, delete, merge and reattach of single objects, lookup by key, and list queries by example,
 * by one property or over all rows. Each method logs its step at debug level. On a
 * RuntimeException it logs the exception at error level and rethrows that same exception, so
 * callers still see the failure. The three named finders pass through findByProperty with the
 * property-name constants declared here.
 */
package it.keyclient.atm.dataaccess.generated;

import it.keyclient.atm.dataaccess.BaseHibernateDAO;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.LockMode;
import org.hibernate.Query;
import org.hibernate.criterion.Example;

public class AtmFunzioniDAO extends BaseHibernateDAO  {

     private static final Log log = LogFactory.getLog(AtmFunzioniDAO.class);

		/**
		 * Property names of AtmFunzioni used inside HQL; each must match a mapped field name
		 * exactly, because findByProperty pastes it into the query text.
		 */
		public static final String PERCORSO = "percorso";
		public static final String DESCR = "descr";
		public static final String OPS_TO_LOG = "opsToLog";
    
    public void save(AtmFunzioni transientInstance) {
        log.debug("saving AtmFunzioni instance");
        try {
            getSession().save(transientInstance);
            log.debug("save successful");
        } catch (RuntimeException re) {
            log.error("save failed", re);
            throw re;
        }
    }
    
    public void delete(AtmFunzioni persistentInstance) {
        log.debug("deleting AtmFunzioni instance");
        try {
            getSession().delete(persistentInstance);
            log.debug("delete successful");
        } catch (RuntimeException re) {
            log.error("delete failed", re);
            throw re;
        }
    }
    
    /**
     * Returns null when no row has the given key, because Session.get does not throw for a missing
     * row.
     */
    public AtmFunzioni findById( String id) {
        log.debug("getting AtmFunzioni instance with id: " + id);
        try {
            AtmFunzioni instance = (AtmFunzioni) getSession()
                    .get("it.keyclient.atm.dataaccess.generated.AtmFunzioni", id);
            return instance;
        } catch (RuntimeException re) {
            log.error("get failed", re);
            throw re;
        }
    }
    
    /**
     * Example.create builds the filter from the probe's non-null simple properties, so a probe
     * with only percorso set returns every row with that percorso.
     */
    public List findByExample(AtmFunzioni instance) {
        log.debug("finding AtmFunzioni instance by example");
        try {
            List results = getSession()
                    .createCriteria("it.keyclient.atm.dataaccess.generated.AtmFunzioni")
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
	 * The property name becomes part of the HQL text while the value is bound as positional
	 * parameter 0; a null value gives an equality test against NULL, which matches no row, so an
	 * empty list comes back.
	 */
	public List findByProperty(String propertyName, Object value) {
		log.debug("finding AtmFunzioni instance with property: " + propertyName
				+ ", value: " + value);
		try {
			String queryString = "from AtmFunzioni as model where model."
					+ propertyName + "= ?";
			Query queryObject = getSession().createQuery(queryString);
			queryObject.setParameter(0, value);
			return queryObject.list();
		} catch (RuntimeException re) {
			log.error("find by property name failed", re);
			throw re;
		}
	}

	public List findByPercorso(Object percorso) {
		return findByProperty(PERCORSO, percorso);
	}
	
	public List findByDescr(Object descr) {
		return findByProperty(DESCR, descr);
	}
	
	public List findByOpsToLog(Object opsToLog) {
		return findByProperty(OPS_TO_LOG, opsToLog);
	}
	

	/**
	 * Results are sorted by codFunzione; an empty table gives an empty list.
	 */
	public List findAll() {
		log.debug("finding all AtmFunzioni instances");
		try {
			String queryString = "from AtmFunzioni order by codFunzione";			
			Query queryObject = getSession().createQuery(queryString);
			return queryObject.list();
		} catch (RuntimeException re) {
			log.error("find all failed", re);
			throw re;
		}
	}
    
    /**
     * Returns the session's managed copy while the argument stays detached, so later changes must
     * be made on the returned object.
     */
    public AtmFunzioni merge(AtmFunzioni detachedInstance) {
        log.debug("merging AtmFunzioni instance");
        try {
            AtmFunzioni result = (AtmFunzioni) getSession()
                    .merge(detachedInstance);
            log.debug("merge successful");
            return result;
        } catch (RuntimeException re) {
            log.error("merge failed", re);
            throw re;
        }
    }
    
    /**
     * saveOrUpdate inserts the object if Hibernate judges it new, otherwise schedules an update
     * with its current field values.
     */
    public void attachDirty(AtmFunzioni instance) {
        log.debug("attaching dirty AtmFunzioni instance");
        try {
            getSession().saveOrUpdate(instance);
            log.debug("attach successful");
        } catch (RuntimeException re) {
            log.error("attach failed", re);
            throw re;
        }
    }
    
    /**
     * With LockMode.NONE the object is reattached to the session without a version check or row
     * lock.
     */
    public void attachClean(AtmFunzioni instance) {
        log.debug("attaching clean AtmFunzioni instance");
        try {
            getSession().lock(instance, LockMode.NONE);
            log.debug("attach successful");
        } catch (RuntimeException re) {
            log.error("attach failed", re);
            throw re;
        }
    }
}
