/*
 * Persists and queries AtmTermTestAccessorio entities through the Hibernate session returned by
 * the inherited getSession(). Writes go through save, delete, merge, attachDirty and attachClean,
 * and reads go through findById, findByExample, findAll and findByProperty. The per-property
 * finders call findByProperty with one of the property-name constants below. Every method that
 * touches the session catches RuntimeException, logs it at error level and rethrows the same
 * object, so callers see the original Hibernate exception. The class keeps no state of its own
 * beyond the shared logger; session lifetime and transactions are handled outside it.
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
 * Home object for domain model class AtmTermTestAccessorio.
 * @see it.keyclient.atm.dataaccess.generated.AtmTermTestAccessorio
 */
public class AtmTermTestAccessorioDAO extends BaseHibernateDAO  {

     /**
      * One logger shared by all instances; each operation is traced at debug level and each
      * failure at error level before the exception is rethrown.
      */
     private static final Log log = LogFactory.getLog(AtmTermTestAccessorioDAO.class);

	
	 /**
	  * These strings are HQL property names that findByProperty splices verbatim into its query,
	  * so each must equal a property of the entity mapping or the query fails when Hibernate
	  * parses it.
	  */
	 public static final String VERSION = "version";
	 public static final String ATM_TTA_FPROPRIETA = "atmTtaFProprieta";
	 public static final String ATM_TTA_MATR_ACCESSORIO = "atmTtaMatrAccessorio";
	 public static final String ATM_TTA_FSTATO = "atmTtaFStato";

    public void save(AtmTermTestAccessorio transientInstance) {
        log.debug("saving AtmTermTestAccessorio instance");
        try {
            // Hibernate assigns the identifier here, but depending on the identifier generator the
            // INSERT may be deferred until the session flushes.
            getSession().save(transientInstance);
            log.debug("save successful");
        }
        catch (RuntimeException re) {
            log.error("save failed", re);
            throw re;
        }
    }
    
	public void delete(AtmTermTestAccessorio persistentInstance) {
        log.debug("deleting AtmTermTestAccessorio instance");
        try {
            // Schedules the row for deletion at flush; the instance may be persistent in this
            // session or detached with its identifier set.
            getSession().delete(persistentInstance);
            log.debug("delete successful");
        }
        catch (RuntimeException re) {
            log.error("delete failed", re);
            throw re;
        }
    }
    
    public AtmTermTestAccessorio findById( Long id) {
        log.debug("getting AtmTermTestAccessorio instance with id: " + id);
        try {
            // Looks the entity up by its fully qualified entity name and returns null, rather than
            // throwing, when no row has this id.
            AtmTermTestAccessorio instance = (AtmTermTestAccessorio) getSession()
                    .get("it.keyclient.atm.dataaccess.generated.AtmTermTestAccessorio", id);
            return instance;
        }
        catch (RuntimeException re) {
            log.error("get failed", re);
            throw re;
        }
    }
    
    
    public List findByExample(AtmTermTestAccessorio instance) {
        log.debug("finding AtmTermTestAccessorio instance by example");
        try {
            // Example.create turns the instance's non-null properties into equality restrictions
            // and ignores the identifier, version and associations, so an instance whose
            // properties are all null matches every row.
            List results = getSession()
                    .createCriteria("it.keyclient.atm.dataaccess.generated.AtmTermTestAccessorio")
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
    
    public List findByProperty(String propertyName, Object value) {
      log.debug("finding AtmTermTestAccessorio instance with property: " + propertyName
            + ", value: " + value);
      try {
         // The property name is concatenated into the HQL text while the value is bound to the
         // positional "?" at index 0; for example findByProperty("atmTtaFStato", x) produces "from
         // AtmTermTestAccessorio as model where model.atmTtaFStato= ?" with x as the parameter.
         String queryString = "from AtmTermTestAccessorio as model where model." 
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

	public List findByVersion(Object version) {
		return findByProperty(VERSION, version);
	}
	
	public List findByAtmTtaFProprieta(Object atmTtaFProprieta) {
		return findByProperty(ATM_TTA_FPROPRIETA, atmTtaFProprieta);
	}
	
	public List findByAtmTtaMatrAccessorio(Object atmTtaMatrAccessorio) {
		return findByProperty(ATM_TTA_MATR_ACCESSORIO, atmTtaMatrAccessorio);
	}
	
	public List findByAtmTtaFStato(Object atmTtaFStato) {
		return findByProperty(ATM_TTA_FSTATO, atmTtaFStato);
	}
	

	public List findAll() {
		log.debug("finding all AtmTermTestAccessorio instances");
		try {
			// There is no order-by clause, so rows come back in whatever order the database
			// returns them.
			String queryString = "from AtmTermTestAccessorio";
		 	Query queryObject = getSession().createQuery(queryString);
			return queryObject.list();
		} catch (RuntimeException re) {
			log.error("find all failed", re);
			throw re;
		}
	} 
	
    public AtmTermTestAccessorio merge(AtmTermTestAccessorio detachedInstance) {
        log.debug("merging AtmTermTestAccessorio instance");
        try {
            // merge copies the detached state onto a persistent instance, loading it if needed,
            // and returns that instance; the argument itself stays detached, so callers must go on
            // with the returned object.
            AtmTermTestAccessorio result = (AtmTermTestAccessorio) getSession()
                    .merge(detachedInstance);
            log.debug("merge successful");
            return result;
        }
        catch (RuntimeException re) {
            log.error("merge failed", re);
            throw re;
        }
    }    

    public void attachDirty(AtmTermTestAccessorio instance) {
        log.debug("attaching dirty AtmTermTestAccessorio instance");
        try {
            // saveOrUpdate inserts the instance if Hibernate judges it unsaved; otherwise it
            // reattaches the instance and schedules an UPDATE at flush.
            getSession().saveOrUpdate(instance);
            log.debug("attach successful");
        }
        catch (RuntimeException re) {
            log.error("attach failed", re);
            throw re;
        }
    }
    
    public void attachClean(AtmTermTestAccessorio instance) {
        log.debug("attaching clean AtmTermTestAccessorio instance");
        try {
        	// LockMode.NONE reattaches the detached instance without a version check or a database
        	// round trip, so its current state is treated as already matching the database.
        	getSession().lock(instance, LockMode.NONE);
            log.debug("attach successful");
        }
        catch (RuntimeException re) {
            log.error("attach failed", re);
            throw re;
        }
    }

	
	

}
