/*
 * Provides create, read, update and query operations for TaTipoLavoro, each through the session
 * returned by the base DAO's getSession(). Every operation logs at debug level and makes one
 * session call. On any RuntimeException it logs the error and rethrows the same exception
 * unchanged. The property finders all go through findByProperty, which builds HQL from a
 * property-name constant and binds the value as a parameter.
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
 * Home object for domain model class TaTipoLavoro.
 *
 * @see it.keyclient.atm.dataaccess.generated.TaTipoLavoro
 */
public class TaTipoLavoroDAO extends BaseHibernateDAO {

     private static final Log log = LogFactory.getLog(TaTipoLavoroDAO.class);

		 
		/**
		 * Each constant must equal a TaTipoLavoro property name exactly, because findByProperty
		 * pastes it into the HQL text; a mismatch raises an error when the query is built, not at
		 * compile time.
		 */
		public static final String DESCR = "descr";
		public static final String UNITA_MISURA = "unitaMisura";
		public static final String _FGEST_CONTR = "FGestContr";
		public static final String COD_TIPOLAVORO_GIANO = "codTipolavoroGiano";
		public static final String _FMANUTENZIONE = "FManutenzione";
		public static final String _FPRELEVAMAG = "FPrelevamag";
		public static final String _FCARICAMAG = "FCaricamag";
		public static final String ATM_TARGET = "atmTarget";
		public static final String ATM_FCONTESTO = "atmFContesto";
		public static final String ATM_STATO_PREC = "atmStatoPrec";
		public static final String ATM_STATO_SUCC = "atmStatoSucc";

	/**
	 * The identifier returned by session.save is discarded. Rethrowing after logging lets the
	 * caller's transaction handling still see the failure.
	 */
	public void save(TaTipoLavoro transientInstance) {
        log.debug("saving TaTipoLavoro instance");
        try {
            getSession().save(transientInstance);
            log.debug("save successful");
        }
        catch (RuntimeException re) {
            log.error("save failed", re);
            throw re;
        }
    }
    
	public void delete(TaTipoLavoro persistentInstance) {
        log.debug("deleting TaTipoLavoro instance");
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
     * Session.get returns null when no row has this identifier, so callers must check the result
     * for null.
     */
    public TaTipoLavoro findById( java.lang.String id) {
        log.debug("getting TaTipoLavoro instance with id: " + id);
        try {
            TaTipoLavoro instance = (TaTipoLavoro) getSession()
                    .get("it.keyclient.atm.dataaccess.generated.TaTipoLavoro", id);
            return instance;
        }
        catch (RuntimeException re) {
            log.error("get failed", re);
            throw re;
        }
    }
    
    /**
     * Example.create compares only the instance's non-null simple properties and ignores the
     * identifier and associations, so an instance with just descr set matches every row with that
     * descr.
     */
    public List findByExample(TaTipoLavoro instance) {
        log.debug("finding TaTipoLavoro instance by example");
        try {
            List results = getSession()
                    .createCriteria("it.keyclient.atm.dataaccess.generated.TaTipoLavoro")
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
     * propertyName is concatenated into the query text while value is bound as positional
     * parameter 0; for example, findByDescr("X") runs from TaTipoLavoro as model where
     * model.descr= ? with X bound. A null value matches no rows, since SQL equality with null is
     * never true.
     */
    public List findByProperty(String propertyName, Object value) {
      log.debug("finding TaTipoLavoro instance with property: " + propertyName + ", value: " + value);
      try {
         String queryString = "from TaTipoLavoro as model where model." + propertyName + "= ?";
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
	 * This and each following findBy method only pass their constant and argument to
	 * findByProperty, so they share its null and error behaviour.
	 */
	public List findByDescr(Object descr
	) {
		return findByProperty(DESCR, descr
		);
	}
	
	public List findByUnitaMisura(Object unitaMisura
	) {
		return findByProperty(UNITA_MISURA, unitaMisura
		);
	}
	
	public List findByFGestContr(Object FGestContr
	) {
		return findByProperty(_FGEST_CONTR, FGestContr
		);
	}
	
	public List findByCodTipolavoroGiano(Object codTipolavoroGiano
	) {
		return findByProperty(COD_TIPOLAVORO_GIANO, codTipolavoroGiano
		);
	}
	
	public List findByFManutenzione(Object FManutenzione
	) {
		return findByProperty(_FMANUTENZIONE, FManutenzione
		);
	}
	
	public List findByFPrelevamag(Object FPrelevamag
	) {
		return findByProperty(_FPRELEVAMAG, FPrelevamag
		);
	}
	
	public List findByFCaricamag(Object FCaricamag
	) {
		return findByProperty(_FCARICAMAG, FCaricamag
		);
	}
	
	public List findByAtmTarget(Object atmTarget
	) {
		return findByProperty(ATM_TARGET, atmTarget
		);
	}
	
	public List findByAtmFContesto(Object atmFContesto
	) {
		return findByProperty(ATM_FCONTESTO, atmFContesto
		);
	}
	
	public List findByAtmStatoPrec(Object atmStatoPrec
	) {
		return findByProperty(ATM_STATO_PREC, atmStatoPrec
		);
	}
	
	public List findByAtmStatoSucc(Object atmStatoSucc
	) {
		return findByProperty(ATM_STATO_SUCC, atmStatoSucc
		);
	}
    
    /**
     * Loads every row with no ordering or limit, so the list comes back in whatever order the
     * database returns.
     */
    public List findAll() {
		log.debug("finding all TaTipoLavoro instances");
		try {
			String queryString = "from TaTipoLavoro";
	         Query queryObject = getSession().createQuery(queryString);
			 return queryObject.list();
		} 
		catch (RuntimeException re) {
			log.error("find all failed", re);
			throw re;
		}
	}
    
    /**
     * merge copies the detached object's state onto the instance held by the session, loading that
     * instance if needed, and returns it; the argument itself stays detached, so callers should
     * keep using the result.
     */
    public TaTipoLavoro merge(TaTipoLavoro detachedInstance) {
        log.debug("merging TaTipoLavoro instance");
        try {
            TaTipoLavoro result = (TaTipoLavoro) getSession()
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
     * saveOrUpdate inserts a transient instance or schedules an update for a detached one,
     * attaching it to the session either way.
     */
    public void attachDirty(TaTipoLavoro instance) {
        log.debug("attaching dirty TaTipoLavoro instance");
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
     * lock with LockMode.NONE reattaches the instance without issuing an update or a database
     * lock, so changes made while it was detached are not written by this call.
     */
    public void attachClean(TaTipoLavoro instance) {
        log.debug("attaching clean TaTipoLavoro instance");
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
