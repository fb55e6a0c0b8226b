/*
 * Reads and writes AtmAttivita entities through the Hibernate Session returned by the inherited
 * getSession(). Each method logs at debug level and makes its Session call. On a RuntimeException
 * it logs at error level and rethrows the same exception. The findBy helpers pass one of the
 * property-name constants to findByProperty. None of these methods flushes or commits, so the
 * caller that manages the session must do so.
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
	 * A data access object (DAO) providing persistence and search support for
	 * AtmAttivita entities.
	 * 
	 * @see it.keyclient.atm.dataaccess.generated.AtmAttivita
	 */
public class AtmAttivitaDAO extends BaseHibernateDAO {
		private static final Log log = LogFactory.getLog(AtmAttivitaDAO.class);
		// property constants
		public static final String ATM_ATT_STATO = "atmAttStato";
		/**
		 * findByProperty splices these strings into HQL, so each must equal an AtmAttivita
		 * property name exactly; otherwise Hibernate rejects the query.
		 */
		public static final String ATM_ATT_FDA_FATTURARE_BANCA = "atmAttFDaFatturareBanca";
		public static final String ATM_ATT_NOTE = "atmAttNote";
		public static final String ATM_ATT_NUM_ORDINE = "atmAttNumOrdine";
		public static final String ATM_ATT_PRIORITA = "atmAttPriorita";
		public static final String ATM_ATT_ORE_CALC = "atmAttOreCalc";
		public static final String ATM_ATT_ACC_PRES = "atmAttAccPres";
		public static final String ATM_ATT_ACC_AGG = "atmAttAccAgg";

		

    /**
     * session.save makes the instance persistent and returns its identifier, which this method
     * discards. The SQL insert may not run until the session flushes.
     */
    public void save(AtmAttivita transientInstance) {
        log.debug("saving AtmAttivita instance");
        try {
            getSession().save(transientInstance);
            log.debug("save successful");
        } catch (RuntimeException re) {
            log.error("save failed", re);
            throw re;
        }
    }
    
	public void delete(AtmAttivita persistentInstance) {
        log.debug("deleting AtmAttivita instance");
        try {
            getSession().delete(persistentInstance);
            log.debug("delete successful");
        } catch (RuntimeException re) {
            log.error("delete failed", re);
            throw re;
        }
    }
    
    /**
     * Session.get returns null when no row has this id, so callers must check for null.
     */
    public AtmAttivita findById( Long id) {
        log.debug("getting AtmAttivita instance with id: " + id);
        try {
            AtmAttivita instance = (AtmAttivita) getSession()
                    .get("it.keyclient.atm.dataaccess.generated.AtmAttivita", id);
            return instance;
        } catch (RuntimeException re) {
            log.error("get failed", re);
            throw re;
        }
    }
    
    
    /**
     * Example.create matches only the example's non-null simple properties and skips the
     * identifier and associations. Setting atmAttId or anSolris on the example therefore does not
     * narrow the result.
     */
    public List findByExample(AtmAttivita instance) {
        log.debug("finding AtmAttivita instance by example");
        try {
            List results = getSession()
                    .createCriteria("it.keyclient.atm.dataaccess.generated.AtmAttivita")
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
      	log.debug("finding AtmAttivita instance with property: " + propertyName
            	+ ", value: " + value);
      	try {
        	// For ATM_ATT_STATO this builds the query "from AtmAttivita as model where
        	// model.atmAttStato= ?". The property name goes into the query text, while the value
        	// is bound as parameter 0. A null value makes the comparison unknown in SQL, so the
        	// query returns no rows.
        	String queryString = "from AtmAttivita as model where model."
        						+ propertyName + "= ?";
			Query queryObject = getSession().createQuery(queryString);
		queryObject.setParameter(0, value);
		return queryObject.list();
      	} catch (RuntimeException re) {
         	log.error("find by property name failed", re);
         	throw re;
      	}
	}

		public List findByAtmAttStato(Object atmAttStato) {
			return findByProperty(ATM_ATT_STATO, atmAttStato);
		}
		
		public List findByAtmAttFDaFatturareBanca(Object atmAttFDaFatturareBanca) {
			return findByProperty(ATM_ATT_FDA_FATTURARE_BANCA,atmAttFDaFatturareBanca);
		}
		
		public List findByAtmAttNote(Object atmAttNote) {
			return findByProperty(ATM_ATT_NOTE, atmAttNote);
		}
		
		public List findByAtmAttNumOrdine(Object atmAttNumOrdine) {
			return findByProperty(ATM_ATT_NUM_ORDINE, atmAttNumOrdine);
		}
		
		public List findByAtmAttPriorita(Object atmAttPriorita) {
			return findByProperty(ATM_ATT_PRIORITA, atmAttPriorita);
		}
		
		public List findByAtmAttOreCalc(Object atmAttOreCalc) {
			return findByProperty(ATM_ATT_ORE_CALC, atmAttOreCalc);
		}
		
		public List findByAtmAttAccPres(Object atmAttAccPres) {
			return findByProperty(ATM_ATT_ACC_PRES, atmAttAccPres);
		}
		
		public List findByAtmAttAccAgg(Object atmAttAccAgg) {
			return findByProperty(ATM_ATT_ACC_AGG, atmAttAccAgg);
		}
		
		public List findAll() {
			log.debug("finding all AtmAttivita instances");
			try {
				// Loads every row into one list, with no paging.
				String queryString = "from AtmAttivita";
				Query queryObject = getSession().createQuery(queryString);
				return queryObject.list();
			} catch (RuntimeException re) {
				log.error("find all failed", re);
				throw re;
			}
		}
		
		/**
		 * Session.merge copies the detached instance's state onto a persistent instance and
		 * returns that instance. The argument stays detached, so callers must keep using the
		 * returned object.
		 */
		public AtmAttivita merge(AtmAttivita detachedInstance) {
			log.debug("merging AtmAttivita instance");
			try {
				AtmAttivita result = (AtmAttivita) getSession()
						.merge (detachedInstance);
				log.debug("merge successful");
				return result;
			} catch (RuntimeException re) {
				log.error("merge failed", re);
				throw re;
			}
		}
		
	    public void attachDirty(AtmAttivita instance) {
        log.debug("attaching dirty AtmAttivita instance");
        try {
            // saveOrUpdate inserts the instance when Hibernate treats it as new and updates it
            // otherwise; either way the instance is attached to the session.
            getSession().saveOrUpdate(instance);
            log.debug("attach successful");
        } catch (RuntimeException re) {
            log.error("attach failed", re);
            throw re;
        }
    }
    
		public void attachClean(AtmAttivita instance) {
        log.debug("attaching clean AtmAttivita instance");
        try {
            // LockMode.NONE reattaches the instance without a version check or an update. Changes
            // made while it was detached are not written unless the entity is modified again after
            // attaching.
            getSession().lock(instance, LockMode.NONE);
            log.debug("attach successful");
        } catch (RuntimeException re) {
            log.error("attach failed", re);
            throw re;
        }
    }

		

}
