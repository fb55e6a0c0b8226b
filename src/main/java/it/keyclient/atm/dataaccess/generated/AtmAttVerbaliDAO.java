/*
 * Persists and queries AtmAttVerbali records through the Hibernate session returned by
 * getSession() in the parent DAO. Each method logs at debug level and calls one Session or Query
 * operation. On a RuntimeException it logs an error and rethrows the same exception unchanged, so
 * callers still see every failure. The property finders all hand a property-name constant and the
 * caller's value to findByProperty, which builds an HQL equality query. No method here begins,
 * commits or rolls back a transaction, or flushes the session; that is left to the caller.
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
 * Data access object (DAO) for domain model class AtmAttVerbali.
 */
public class AtmAttVerbaliDAO extends BaseHibernateDAO {
    
	/**
	 * A shared static logger: debug messages trace each call, and error messages record each
	 * failure before the rethrow.
	 */
	private static final Log log = LogFactory.getLog(AtmAttVerbaliDAO.class);

	// property constants
	public static final String ATM_ATT_VCOD_TECN = "atmAttVCodTecn";
	/**
	 * Each constant is the bean property name of the AtmAttVerbali field with the same name, and
	 * findByProperty splices it into HQL. Only the thirteen String and Long value fields have one;
	 * the Date fields, atmAttVNote, the identifier and the references do not.
	 */
	public static final String ATM_ATT_VGG_EVAS = "atmAttVGgEvas";
	public static final String ATM_ATT_VNUM_ORD = "atmAttVNumOrd";
	public static final String ATM_ATT_VNUM_VERB = "atmAttVNumVerb";
	public static final String ATM_ATT_VNUM_VERB_FORN = "atmAttVNumVerbForn";
	public static final String ATM_ATT_VCOD_TIPO_LAV = "atmAttVCodTipoLav";
	public static final String ATM_ATT_VTOUCH_SCR = "atmAttVTouchScr";
	public static final String ATM_ATT_VMATR = "atmAttVMatr";
	public static final String ATM_ATT_VPROPR = "atmAttVPropr";
	public static final String ATM_ATT_VSOL_FAT = "atmAttVSolFat";
	public static final String ATM_ATT_VSIST_OP = "atmAttVSistOp";
	public static final String ATM_ATT_VASSFORN = "atmAttVAssforn";
	public static final String ATM_ATT_VLIV_SIC = "atmAttVLivSic";
	
    public void save(AtmAttVerbali transientInstance) {
        log.debug("saving AtmAttVerbali instance");
        try {
            // Session.save makes the instance persistent and assigns its identifier. The row may
            // not be written until the session is flushed.
            getSession().save(transientInstance);
            log.debug("save successful");
        } catch (RuntimeException re) {
            log.error("save failed", re);
            throw re;
        }
    }
    
	public void delete(AtmAttVerbali persistentInstance) {
        log.debug("deleting AtmAttVerbali instance");
        try {
            // Schedules removal of the row behind this instance. The session must be able to
            // resolve the object to a persisted identifier.
            getSession().delete(persistentInstance);
            log.debug("delete successful");
        } catch (RuntimeException re) {
            log.error("delete failed", re);
            throw re;
        }
    }
    
    public AtmAttVerbali findById( java.lang.Long id) {
        log.debug("getting AtmAttVerbali instance with id: " + id);
        try {
            // Session.get looks the entity up by its full entity name and returns null, not an
            // exception, when no row has this id.
            AtmAttVerbali instance = (AtmAttVerbali) getSession()
                    .get("it.keyclient.atm.dataaccess.generated.AtmAttVerbali", id);
            return instance;
        } catch (RuntimeException re) {
            log.error("get failed", re);
            throw re;
        }
    }
        
    public List findByExample(AtmAttVerbali instance) {
        log.debug("finding AtmAttVerbali instance by example");
        try {
            // Example.create matches on the instance's simple properties. By default null values
            // are skipped and the identifier and associations are ignored, so an instance with
            // only atmAttVMatr set matches every row with that value.
            List results = getSession()
                    .createCriteria("it.keyclient.atm.dataaccess.generated.AtmAttVerbali")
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
      log.debug("finding AtmAttVerbali instance with property: " + propertyName
            + ", value: " + value);
      try {
         // propertyName becomes part of the HQL text, so it must be a mapped property such as one
         // of the constants above. For example, ATM_ATT_VMATR gives: from AtmAttVerbali as model
         // where model.atmAttVMatr= ?
         String queryString = "from AtmAttVerbali as model where model." 
         						+ propertyName + "= ?";
		 Query queryObject = getSession().createQuery(queryString);
		 // The value binds to positional parameter 0, and its Java type should match the property:
		 // a Long for atmAttVNumOrd, a String for atmAttVMatr.
		 queryObject.setParameter(0, value);
		 return queryObject.list();
      } catch (RuntimeException re) {
         log.error("find by property name failed", re);
         throw re;
      }
	}

	public List findByAtmAttVCodTecn(Object atmAttVCodTecn
		) {
		// Every wrapper takes Object, so the compiler does not check the value type against the
		// property; the mismatch only appears when the query runs.
		return findByProperty(ATM_ATT_VCOD_TECN, atmAttVCodTecn
		);
	}
	
	/**
	 * atmAttVGgEvas is a Long field, so pass a Long here rather than an Integer or a String.
	 */
	public List findByAtmAttVGgEvas(Object atmAttVGgEvas
		) {
		return findByProperty(ATM_ATT_VGG_EVAS, atmAttVGgEvas
		);
	}
	
	
	public List findByAtmAttVNumOrd(Object atmAttVNumOrd
		) {
		return findByProperty(ATM_ATT_VNUM_ORD, atmAttVNumOrd
		);
	}
	

	public List findByAtmAttVNumVerb(Object atmAttVNumVerb
		) {
		return findByProperty(ATM_ATT_VNUM_VERB, atmAttVNumVerb
		);
	}
	

	public List findByAtmAttVNumVerbForn(Object atmAttVNumVerbForn
		) {
		return findByProperty(ATM_ATT_VNUM_VERB_FORN, atmAttVNumVerbForn
		);
	}
	

	public List findByAtmAttVCodTipoLav(Object atmAttVCodTipoLav
		) {
		return findByProperty(ATM_ATT_VCOD_TIPO_LAV, atmAttVCodTipoLav
		);
	}
	

	public List findByAtmAttVTouchScr(Object atmAttVTouchScr
		) {
		return findByProperty(ATM_ATT_VTOUCH_SCR, atmAttVTouchScr
		);
	}
	

	public List findByAtmAttVMatr(Object atmAttVMatr
		) {
		return findByProperty(ATM_ATT_VMATR, atmAttVMatr
		);
	}
	

	public List findByAtmAttVPropr(Object atmAttVPropr
		) {
		return findByProperty(ATM_ATT_VPROPR, atmAttVPropr
		);
	}
	

	public List findByAtmAttVSolFat(Object atmAttVSolFat
		) {
		return findByProperty(ATM_ATT_VSOL_FAT, atmAttVSolFat
		);
	}
	

	public List findByAtmAttVSistOp(Object atmAttVSistOp
		) {
		return findByProperty(ATM_ATT_VSIST_OP, atmAttVSistOp
		);
	}
	

	public List findByAtmAttVAssforn(Object atmAttVAssforn
		) {
		return findByProperty(ATM_ATT_VASSFORN, atmAttVAssforn
		);
	}
	

	public List findByAtmAttVLivSic(Object atmAttVLivSic
		) {
		// Same delegation as the other wrappers, here for the String field atmAttVLivSic.
		return findByProperty(ATM_ATT_VLIV_SIC, atmAttVLivSic
		);
	}
	

	public List findAll() {
		log.debug("finding all AtmAttVerbali instances");
		try {
			// Unfiltered HQL with no ordering or paging, so every row is loaded in one list, in
			// whatever order the database returns.
			String queryString = "from AtmAttVerbali";
	         Query queryObject = getSession().createQuery(queryString);
		 return queryObject.list();
		} catch (RuntimeException re) {
			log.error("find all failed", re);
			throw re;
		}
	}
	
    public AtmAttVerbali merge(AtmAttVerbali detachedInstance) {
        log.debug("merging AtmAttVerbali instance");
        try {
            // merge copies the detached instance's state onto a session-managed instance and
            // returns that one. The argument itself stays detached, so callers must keep using the
            // returned object.
            AtmAttVerbali result = (AtmAttVerbali) getSession()
                    .merge(detachedInstance);
            log.debug("merge successful");
            return result;
        } catch (RuntimeException re) {
            log.error("merge failed", re);
            throw re;
        }
    }
    
    public void attachDirty(AtmAttVerbali instance) {
        log.debug("attaching dirty AtmAttVerbali instance");
        try {
            // saveOrUpdate inserts when the instance looks unsaved and updates otherwise,
            // attaching it to the session so its state is written at flush.
            getSession().saveOrUpdate(instance);
            log.debug("attach successful");
        } catch (RuntimeException re) {
            log.error("attach failed", re);
            throw re;
        }
    }
    
    public void attachClean(AtmAttVerbali instance) {
        log.debug("attaching clean AtmAttVerbali instance");
        try {
            // Locking with LockMode.NONE reattaches the instance without a version check or a
            // database read. Changes made while it was detached are not treated as dirty.
            getSession().lock(instance, LockMode.NONE);
            log.debug("attach successful");
        } catch (RuntimeException re) {
            log.error("attach failed", re);
            throw re;
        }
    }
    
	
}
