/*
 * Stores, loads and searches AtmTermTest rows, keyed by the composite AtmTermTestId, through the
 * Hibernate session returned by the inherited getSession(). The findByXxx methods are one-line
 * wrappers that pass a property-name constant and the caller's value to findByProperty.
 * findByProperty builds a single-condition HQL query from them. findAll, findByExample and
 * findById are the other read paths. Writes use save, delete, merge, attachDirty and attachClean,
 * which differ in how they treat transient, persistent and detached instances. Each method that
 * touches the session logs a RuntimeException at error level and rethrows it unchanged, so
 * failures reach the caller as the original Hibernate exception.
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
 * Home object for domain model class AtmTermTest.
 * @see it.keyclient.atm.dataaccess.generated.AtmTermTest
 */
public class AtmTermTestDAO extends BaseHibernateDAO  {

     /**
      * Single logger for the class; operations are traced at debug level and failures at error
      * level before being rethrown.
      */
     private static final Log log = LogFactory.getLog(AtmTermTestDAO.class);

	
	 /**
	  * Property names exactly as they appear in the entity mapping; findByProperty splices them
	  * into HQL, so renaming a mapped property requires changing the string here, not the
	  * constant's name.
	  */
	 public static final String VERSION = "version";
	 public static final String ATM_TT_FSTATO = "atmTtFStato";
	 public static final String ATM_TT_FPROPRIETA = "atmTtFProprieta";
	 public static final String ATM_TT_FFARO = "atmTtFFaro";
	 public static final String ATM_TT_COD_SOL_FAT = "atmTtCodSolFat";
	 public static final String ATM_TT_MATRICOLA_ATM = "atmTtMatricolaAtm";
	 public static final String ATM_TT_SISTEMA_OPERATIVO = "atmTtSistemaOperativo";
	 public static final String ATM_TT_TIME_DELAY = "atmTtTimeDelay";
	 public static final String ATM_TT_TOUCH_SCREEN = "atmTtTouchScreen";
	 public static final String ATM_TT_SCHEDA_AUDIO = "atmTtSchedaAudio";
	 public static final String ATM_TT_TERMID = "atmTtTermid";
	 public static final String ATM_TT_NOME_CICS = "atmTtNomeCics";
	 public static final String ATM_TT_CODICE_VTAM = "atmTtCodiceVtam";
	 public static final String ATM_TT_TELE_AGG = "atmTtTeleAgg";
	 public static final String ATM_TT_FEMV = "atmTtFEmv";
	 public static final String ATM_TT_NUM_TD_XID = "atmTtNumTdXid";
	 public static final String ATM_TT_MAC = "atmTtMac";
	 public static final String ATM_TT_ID = "atmTtId";
	 public static final String ATM_TT_IP_ADDRESS = "atmTtIpAddress";
	 public static final String ATM_TT_SBN = "atmTtSbn";
	 public static final String ATM_TT_ID_BLOCK = "atmTtIdBlock";
	 public static final String ATM_TT_COD_TNG = "atmTtCodTng";
	 public static final String ATM_TT_MAC_HOST = "atmTtMacHost";
	 public static final String ATM_TT_CENSITO_HOST = "atmTtCensitoHost";
	 public static final String ATM_TT_AUTOMA_INCLUDI = "atmTtAutomaIncludi";
	 public static final String ATM_TT_STAMP_GIORN = "atmTtStampGiorn";
	 public static final String ATM_TT_LIV_CIRC = "atmTtLivCirc";
	 public static final String ATM_TT_RESTRIZ_OP = "atmTtRestrizOp";
	 public static final String ATM_TT_PAN1 = "atmTtPan1";
	 public static final String ATM_TT_PAN2 = "atmTtPan2";
	 public static final String ATM_TT_STAMPA_VER_BADGE = "atmTtStampaVerBadge";
	 public static final String ATM_TT_TIPO_COLL_FMH = "atmTtTipoCollFmh";
	 public static final String ATM_TT_SCONTRINO = "atmTtScontrino";
	 public static final String ATM_TT_SYNCH_HOST = "atmTtSynchHost";
	 public static final String ATM_TT_PARAM_OK = "atmTtParamOk";
	 public static final String ATM_TT_CANCELLATO_HOST = "atmTtCancellatoHost";
	 public static final String ATM_TT_NOTE = "atmTtNote";
	 public static final String ATM_TT_LIV_SIC = "atmTtLivSic";
	 /**
	  * The constant's name says LIV_RICIRCOLO but its value is "atmTtRicircolo"; only the string
	  * reaches the query, and findByAtmTtRicircolo is the method in this class that passes it.
	  */
	 public static final String ATM_TT_LIV_RICIRCOLO = "atmTtRicircolo";




    public void save(AtmTermTest transientInstance) {
        log.debug("saving AtmTermTest instance");
        try {
            // Hibernate does not generate composite identifiers, so the instance's AtmTermTestId
            // must already hold both key strings before save is called; the INSERT itself may wait
            // until the session flushes.
            getSession().save(transientInstance);
            log.debug("save successful");
        }
        catch (RuntimeException re) {
            log.error("save failed", re);
            throw re;
        }
    }
    
	public void delete(AtmTermTest persistentInstance) {
        log.debug("deleting AtmTermTest instance");
        try {
            // Schedules the row for removal at flush; a detached instance is accepted as long as
            // its composite id is filled in.
            getSession().delete(persistentInstance);
            log.debug("delete successful");
        }
        catch (RuntimeException re) {
            log.error("delete failed", re);
            throw re;
        }
    }
    
    public AtmTermTest findById( AtmTermTestId id) {
        log.debug("getting AtmTermTest instance with id: " + id);
        try {
            // The session's first-level cache compares identifiers with AtmTermTestId.equals and
            // hashCode, so a freshly built id with the same two strings finds an instance already
            // loaded; with no matching row the result is null.
            AtmTermTest instance = (AtmTermTest) getSession()
                    .get("it.keyclient.atm.dataaccess.generated.AtmTermTest", id);
            return instance;
        }
        catch (RuntimeException re) {
            log.error("get failed", re);
            throw re;
        }
    }
    
    
    public List findByExample(AtmTermTest instance) {
        log.debug("finding AtmTermTest instance by example");
        try {
            // Only the example's non-null simple properties become equality restrictions, and the
            // composite id is ignored, so this cannot be used to search by key; use findById for
            // that.
            List results = getSession()
                    .createCriteria("it.keyclient.atm.dataaccess.generated.AtmTermTest")
                    .add(Example.create(instance))
            .list();
            // list() returns an empty list rather than null when nothing matches, so the size can
            // be logged without a null check.
            log.debug("find by example successful, result size: " + results.size());
            return results;
        }
        catch (RuntimeException re) {
            log.error("find by example failed", re);
            throw re;
        }
    }    
    
    public List findByProperty(String propertyName, Object value) {
      log.debug("finding AtmTermTest instance with property: " + propertyName
            + ", value: " + value);
      try {
         // For example findByAtmTtTermid(v) builds "from AtmTermTest as model where
         // model.atmTtTermid= ?" and binds v at index 0. A property name absent from the mapping
         // surfaces as a RuntimeException from createQuery or list, which is logged here and
         // rethrown.
         String queryString = "from AtmTermTest as model where model." 
         + propertyName + "= ?";
         Query queryObject = getSession().createQuery(queryString);
		 // setParameter infers the binding type from the value, so the value's Java type should
		 // match the mapped type of the property being compared.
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
	
	/**
	 * Each finder from here on differs only in the constant it passes; every result is a raw List
	 * of AtmTermTest instances and is empty when nothing matches.
	 */
	public List findByAtmTtFStato(Object atmTtFStato) {
		return findByProperty(ATM_TT_FSTATO, atmTtFStato);
	}
	
	public List findByAtmTtFProprieta(Object atmTtFProprieta) {
		return findByProperty(ATM_TT_FPROPRIETA, atmTtFProprieta);
	}
	
	public List findByAtmTtFFaro(Object atmTtFFaro) {
		return findByProperty(ATM_TT_FFARO, atmTtFFaro);
	}
	
	public List findByAtmTtCodSolFat(Object atmTtCodSolFat) {
		return findByProperty(ATM_TT_COD_SOL_FAT, atmTtCodSolFat);
	}
	
	public List findByAtmTtMatricolaAtm(Object atmTtMatricolaAtm) {
		return findByProperty(ATM_TT_MATRICOLA_ATM, atmTtMatricolaAtm);
	}
	
	public List findByAtmTtSistemaOperativo(Object atmTtSistemaOperativo) {
		return findByProperty(ATM_TT_SISTEMA_OPERATIVO, atmTtSistemaOperativo);
	}
	
	public List findByAtmTtTimeDelay(Object atmTtTimeDelay) {
		return findByProperty(ATM_TT_TIME_DELAY, atmTtTimeDelay);
	}
	
	public List findByAtmTtTouchScreen(Object atmTtTouchScreen) {
		return findByProperty(ATM_TT_TOUCH_SCREEN, atmTtTouchScreen);
	}
	
	public List findByAtmTtSchedaAudio(Object atmTtSchedaAudio) {
		return findByProperty(ATM_TT_SCHEDA_AUDIO, atmTtSchedaAudio);
	}
	
	public List findByAtmTtTermid(Object atmTtTermid) {
		return findByProperty(ATM_TT_TERMID, atmTtTermid);
	}
	
	public List findByAtmTtNomeCics(Object atmTtNomeCics) {
		return findByProperty(ATM_TT_NOME_CICS, atmTtNomeCics);
	}
	
	public List findByAtmTtCodiceVtam(Object atmTtCodiceVtam) {
		return findByProperty(ATM_TT_CODICE_VTAM, atmTtCodiceVtam);
	}
	
	public List findByAtmTtTeleAgg(Object atmTtTeleAgg) {
		return findByProperty(ATM_TT_TELE_AGG, atmTtTeleAgg);
	}
	
	public List findByAtmTtFEmv(Object atmTtFEmv) {
		return findByProperty(ATM_TT_FEMV, atmTtFEmv);
	}
	
	public List findByAtmTtNumTdXid(Object atmTtNumTdXid) {
		return findByProperty(ATM_TT_NUM_TD_XID, atmTtNumTdXid);
	}
	
	public List findByAtmTtMac(Object atmTtMac) {
		return findByProperty(ATM_TT_MAC, atmTtMac);
	}
	
	public List findByAtmTtId(Object atmTtId) {
		return findByProperty(ATM_TT_ID, atmTtId);
	}
	
	public List findByAtmTtIpAddress(Object atmTtIpAddress) {
		return findByProperty(ATM_TT_IP_ADDRESS, atmTtIpAddress);
	}
	
	public List findByAtmTtSbn(Object atmTtSbn) {
		return findByProperty(ATM_TT_SBN, atmTtSbn);
	}
	
	public List findByAtmTtIdBlock(Object atmTtIdBlock) {
		return findByProperty(ATM_TT_ID_BLOCK, atmTtIdBlock);
	}
	
	public List findByAtmTtCodTng(Object atmTtCodTng) {
		return findByProperty(ATM_TT_COD_TNG, atmTtCodTng);
	}
	
	public List findByAtmTtMacHost(Object atmTtMacHost) {
		return findByProperty(ATM_TT_MAC_HOST, atmTtMacHost);
	}
	
	public List findByAtmTtCensitoHost(Object atmTtCensitoHost) {
		return findByProperty(ATM_TT_CENSITO_HOST, atmTtCensitoHost);
	}
	
	public List findByAtmTtAutomaIncludi(Object atmTtAutomaIncludi) {
		return findByProperty(ATM_TT_AUTOMA_INCLUDI, atmTtAutomaIncludi);
	}
	
	public List findByAtmTtStampGiorn(Object atmTtStampGiorn) {
		return findByProperty(ATM_TT_STAMP_GIORN, atmTtStampGiorn);
	}
	
	public List findByAtmTtLivCirc(Object atmTtLivCirc) {
		return findByProperty(ATM_TT_LIV_CIRC, atmTtLivCirc);
	}
	
	public List findByAtmTtRestrizOp(Object atmTtRestrizOp) {
		return findByProperty(ATM_TT_RESTRIZ_OP, atmTtRestrizOp);
	}
	
	public List findByAtmTtPan1(Object atmTtPan1) {
		return findByProperty(ATM_TT_PAN1, atmTtPan1);
	}
	
	public List findByAtmTtPan2(Object atmTtPan2) {
		return findByProperty(ATM_TT_PAN2, atmTtPan2);
	}
	
	public List findByAtmTtStampaVerBadge(Object atmTtStampaVerBadge) {
		return findByProperty(ATM_TT_STAMPA_VER_BADGE, atmTtStampaVerBadge);
	}
	
	public List findByAtmTtTipoCollFmh(Object atmTtTipoCollFmh) {
		return findByProperty(ATM_TT_TIPO_COLL_FMH, atmTtTipoCollFmh);
	}
	
	public List findByAtmTtScontrino(Object atmTtScontrino) {
		return findByProperty(ATM_TT_SCONTRINO, atmTtScontrino);
	}
	
	public List findByAtmTtSynchHost(Object atmTtSynchHost) {
		return findByProperty(ATM_TT_SYNCH_HOST, atmTtSynchHost);
	}
	
	public List findByAtmTtParamOk(Object atmTtParamOk) {
		return findByProperty(ATM_TT_PARAM_OK, atmTtParamOk);
	}
	
	public List findByAtmTtCancellatoHost(Object atmTtCancellatoHost) {
		return findByProperty(ATM_TT_CANCELLATO_HOST, atmTtCancellatoHost);
	}
	
	public List findByAtmTtNote(Object atmTtNote) {
		return findByProperty(ATM_TT_NOTE, atmTtNote);
	}
	
	public List findByAtmTtLivSic(Object atmTtLivSic) {
		return findByProperty(ATM_TT_LIV_SIC, atmTtLivSic);
	}
	
	public List findByAtmTtRicircolo(Object atmTtRicircolo) {
		return findByProperty(ATM_TT_LIV_RICIRCOLO, atmTtRicircolo);
	}

	public List findAll() {
		log.debug("finding all AtmTermTest instances");
		try {
			String queryString = "from AtmTermTest";
		 	Query queryObject = getSession().createQuery(queryString);
			// Loads every row into one in-memory list, with no paging and no ordering.
			return queryObject.list();
		} catch (RuntimeException re) {
			log.error("find all failed", re);
			throw re;
		}
	} 
	
    public AtmTermTest merge(AtmTermTest detachedInstance) {
        log.debug("merging AtmTermTest instance");
        try {
            // The returned object is the persistent copy; the detached argument is not attached by
            // merge, so later changes must be made on the result to be flushed.
            AtmTermTest result = (AtmTermTest) getSession()
                    .merge(detachedInstance);
            log.debug("merge successful");
            return result;
        }
        catch (RuntimeException re) {
            log.error("merge failed", re);
            throw re;
        }
    }    

    public void attachDirty(AtmTermTest instance) {
        log.debug("attaching dirty AtmTermTest instance");
        try {
            // saveOrUpdate either inserts the instance or reattaches it and schedules an UPDATE at
            // flush. Because the key is assigned, not generated, Hibernate cannot use an empty id
            // to decide that the instance is new.
            getSession().saveOrUpdate(instance);
            log.debug("attach successful");
        }
        catch (RuntimeException re) {
            log.error("attach failed", re);
            throw re;
        }
    }
    
    public void attachClean(AtmTermTest instance) {
        log.debug("attaching clean AtmTermTest instance");
        try {
        	// LockMode.NONE reattaches the instance without a version check or a database query,
        	// so the session treats its current state as unchanged and will not write it unless it
        	// is modified afterwards.
        	getSession().lock(instance, LockMode.NONE);
            log.debug("attach successful");
        }
        catch (RuntimeException re) {
            log.error("attach failed", re);
            throw re;
        }
    }

	
	

}
