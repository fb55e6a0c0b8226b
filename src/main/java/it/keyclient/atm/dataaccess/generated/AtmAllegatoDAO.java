/*
 * Wraps Hibernate session operations for AtmAllegato entities: save, delete, load by id, query by
 * example, by a single property or all rows, and put detached instances back into the session via
 * merge, saveOrUpdate or lock. Every method takes its session from getSession(), inherited from
 * BaseHibernateDAO, and logs at debug level. On a RuntimeException it logs at error level and
 * rethrows the same exception, so any transaction handling stays with the caller. The four findByX
 * helpers all delegate to findByProperty, each passing one of the property-name constants.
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
 * Home object for domain model class AtmAllegato.
 * @see it.keyclient.atm.dataaccess.generated.AtmAllegato
 */
public class AtmAllegatoDAO extends BaseHibernateDAO {
     /**
      * One shared logger for all instances; the debug calls below build their message strings even
      * when debug logging is off.
      */
     private static final Log log = LogFactory.getLog(AtmAllegatoDAO.class);

	 //property constants
	public static final String VERSION = "version";

	/**
	 * These constants are HQL property names of AtmAllegato and are handed to findByProperty as
	 * the property to filter on.
	 */
	public static final String TIPO_FILE = "tipoFile";

	public static final String TIPO_ALLEGATO = "tipoAllegato";

	public static final String NOME_FILE = "nomeFile";

    public void save(AtmAllegato transientInstance) {
        log.debug("saving AtmAllegato instance");
        try {
            getSession().save(transientInstance);
            log.debug("save successful");
        } catch (RuntimeException re) {
            log.error("save failed", re);
            throw re;
        }
    }
    
	public void delete(AtmAllegato persistentInstance) {
        log.debug("deleting AtmAllegato instance");
        try {
            getSession().delete(persistentInstance);
            log.debug("delete successful");
        } catch (RuntimeException re) {
            log.error("delete failed", re);
            throw re;
        }
    }
    
    /**
     * Uses the entity name string rather than the class literal. Session.get returns null when no
     * row has this id, so callers must handle a null result.
     */
    public AtmAllegato findById( java.lang.Long id) {
        log.debug("getting AtmAllegato instance with id: " + id);
        try {
            AtmAllegato instance = (AtmAllegato) getSession()
                    .get("it.keyclient.atm.dataaccess.generated.AtmAllegato", id);
            return instance;
        } catch (RuntimeException re) {
            log.error("get failed", re);
            throw re;
        }
    }
    
    /**
     * Example.create skips null-valued properties by default and does not compare the identifier.
     * An instance with only nomeFile set therefore matches every row with that nomeFile.
     */
    public List findByExample(AtmAllegato instance) {
        log.debug("finding AtmAllegato instance by example");
        try {
            List results = getSession()
                    .createCriteria("it.keyclient.atm.dataaccess.generated.AtmAllegato")
                    .add(Example.create(instance))
            .list();
            log.debug("find by example successful, result size: " + results.size());
            return results;
        } catch (RuntimeException re) {
            log.error("find by example failed", re);
            throw re;
        }
    }    
    
    public List findByProperty(String propertyName, Object value) {
      log.debug("finding AtmAllegato instance with property: " + propertyName
            + ", value: " + value);
      try {
         // propertyName goes into the query text as given, so it must name a mapped property. For
         // example, findByNomeFile("a.pdf") builds "from AtmAllegato as model where
         // model.nomeFile= ?" and binds "a.pdf" at position 0.
         String queryString = "from AtmAllegato as model where model." 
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
	
	public List findByTipoFile(Object tipoFile) {
		return findByProperty(TIPO_FILE, tipoFile);
	}
	
	public List findByTipoAllegato(Object tipoAllegato) {
		return findByProperty(TIPO_ALLEGATO, tipoAllegato);
	}
	
	public List findByNomeFile(Object nomeFile) {
		return findByProperty(NOME_FILE, nomeFile);
	}
	

	/**
	 * Returns every row with no paging, so the size of the result grows with the table.
	 */
	public List findAll() {
		log.debug("finding all AtmAllegato instances");
		try {
			String queryString = "from AtmAllegato";
	         Query queryObject = getSession().createQuery(queryString);
		     return queryObject.list();
		} catch (RuntimeException re) {
			log.error("find all failed", re);
			throw re;
		}
	}
    
    /**
     * Session.merge copies the detached state onto a persistent instance and returns that
     * instance; the argument itself stays detached, so callers should keep using the returned
     * object.
     */
    public AtmAllegato merge(AtmAllegato detachedInstance) {
        log.debug("merging AtmAllegato instance");
        try {
            AtmAllegato result = (AtmAllegato) getSession().merge(detachedInstance);
            log.debug("merge successful");
            return result;
        } catch (RuntimeException re) {
            log.error("merge failed", re);
            throw re;
        }
    }

    /**
     * saveOrUpdate inserts a transient instance or schedules an update for a detached one,
     * depending on the identifier and unsaved-value rules in the mapping.
     */
    public void attachDirty(AtmAllegato instance) {
        log.debug("attaching dirty AtmAllegato instance");
        try {
            getSession().saveOrUpdate(instance);
            log.debug("attach successful");
        } catch (RuntimeException re) {
            log.error("attach failed", re);
            throw re;
        }
    }
    
    /**
     * Locking with LockMode.NONE puts an unmodified detached instance back into the session
     * without a version check; any changes made before the call are not written.
     */
    public void attachClean(AtmAllegato instance) {
        log.debug("attaching clean AtmAllegato instance");
        try {
            getSession().lock(instance, LockMode.NONE);
            log.debug("attach successful");
        } catch (RuntimeException re) {
            log.error("attach failed", re);
            throw re;
        }
    }

}
