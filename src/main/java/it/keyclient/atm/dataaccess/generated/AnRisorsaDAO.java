/*
 * Gives Hibernate-based create, read, update and delete operations for AnRisorsa rows, each run on
 * the session returned by the inherited getSession(). Every operation logs at debug level, and on
 * a RuntimeException it logs the error and rethrows the same exception, so transaction control and
 * rollback stay with the caller. The string constants name mapped properties of AnRisorsa, and
 * each findByX method passes one of them with its value to findByProperty, which builds a
 * one-condition HQL query. merge, attachDirty and attachClean each bring a detached instance back
 * into the session in a different way.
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
 * Data access object (DAO) for domain model class AnRisorsa.
 * @see it.keyclient.atm.dataaccess.generated.AnRisorsa
 */
public class AnRisorsaDAO extends BaseHibernateDAO{

	/**
	 * One logger is shared by all instances of this DAO.
	 */
	private static final Log log = LogFactory.getLog(AnRisorsaDAO.class);
	
	/**
	 * These are mapped property names as used in HQL, not column names. findByProperty splices
	 * them into the query text, so each must match an AnRisorsa property exactly, including the
	 * leading capital F in names such as FEuro.
	 */
	public static final String VERSION = "version";
	public static final String DESCR = "descr";
	public static final String DESC_RISORSA = "descRisorsa";
	public static final String NUM_TESSERE = "numTessere";
	public static final String _FRISPARMIA_SPESA = "FRisparmiaSpesa";
	public static final String _FEURO = "FEuro";
	public static final String COD_SOL_FUR = "codSolFur";
	public static final String _FUSCITA = "FUscita";
	public static final String _FCOMPFIT = "FCompfit";
	public static final String CASSA_AUTO = "cassaAuto";
	public static final String _FTIPOTESSERA = "FTipotessera";
	public static final String COD_RISORSA_MUSE = "codRisorsaMuse";
	public static final String _FPROVENIENZA = "FProvenienza";
	public static final String _FGEST_CANC_SECE = "FGestCancSece";
	public static final String _FGESTIONEPIN = "FGestionepin";
	public static final String _FTIPO_PROTOCOLLO = "FTipoProtocollo";
	public static final String FUNZ_TERMINALE = "funzTerminale";
	public static final String _FCOMPATIBILEMICRO = "FCompatibilemicro";
	public static final String COD_RISORSA_MUSE_MICRO = "codRisorsaMuseMicro";
	public static final String _FCOMP_CENTAX = "FCompCentax";
	public static final String COD_TELEAV = "codTeleav";
	public static final String _FHWMICRO = "FHwmicro";
	public static final String GG_RIPARAZIONE = "ggRiparazione";
	public static final String RISORSA_DB24 = "risorsaDb24";
	public static final String COD_COLLEG_DB24 = "codCollegDb24";
	public static final String COD_COLLEG_EXTRA_DB24 = "codCollegExtraDb24";
	public static final String MICRO_OFFLINE = "microOffline";
	public static final String MICRO_NUM_TRANS = "microNumTrans";
	public static final String ATM_TOUCH_SCREEN = "atmTouchScreen";
	public static final String ATM_SCHEDA_AUDIO = "atmSchedaAudio";
	public static final String ATM_STAMP_GIORN = "atmStampGiorn";
	public static final String ATM_TIME_DELAY = "atmTimeDelay";
	 
    /**
     * Session.save makes the transient instance persistent and assigns its identifier. The INSERT
     * runs when the session flushes or the caller commits.
     */
    public void save(AnRisorsa transientInstance) {
        log.debug("saving AnRisorsa instance");
        try {
            getSession().save(transientInstance);
            log.debug("save successful");
        } catch (RuntimeException re) {
            log.error("save failed", re);
            throw re;
        }
    }
    
	/**
	 * Schedules the row for deletion. The SQL DELETE is issued at flush time, not when this call
	 * returns.
	 */
	public void delete(AnRisorsa persistentInstance) {
        log.debug("deleting AnRisorsa instance");
        try {
            getSession().delete(persistentInstance);
            log.debug("delete successful");
        } catch (RuntimeException re) {
            log.error("delete failed", re);
            throw re;
        }
    }
    
    /**
     * Looks up the row by primary key using the entity name string. Session.get returns null when
     * no row has that id, so callers must check for null rather than expect an exception.
     */
    public AnRisorsa findById(String id) {
        log.debug("getting AnRisorsa instance with id: " + id);
        try {
            AnRisorsa instance = (AnRisorsa) getSession()
                    .get("it.keyclient.atm.dataaccess.generated.AnRisorsa", id);
            return instance;
        } catch (RuntimeException re) {
            log.error("get failed", re);
            throw re;
        }
    }
    
    /**
     * Example.create builds criteria from the sample's non-null properties and by default ignores
     * null properties and the identifier. For example, a sample with only descr set to "X" returns
     * the rows whose descr equals "X". A sample with every property null matches all rows.
     */
    public List findByExample(AnRisorsa instance) {
        log.debug("finding AnRisorsa instance by example");
        try {
            List results = getSession()
                    .createCriteria("it.keyclient.atm.dataaccess.generated.AnRisorsa")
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
     * Builds the text "from AnRisorsa as model where model.<propertyName>= ?" and binds value as
     * the single positional parameter. For example, findByProperty(NUM_TESSERE, 3) queries
     * "model.numTessere= ?" with 3 bound. Only value is bound as a parameter, while propertyName
     * goes into the query as text, so callers should pass one of the constants above.
     */
    public List findByProperty(String propertyName, Object value) {
      log.debug("finding AnRisorsa instance with property: " + propertyName
            + ", value: " + value);
      try {
         String queryString = "from AnRisorsa as model where model." 
         						+ propertyName + "= ?";
         Query queryObject = getSession().createQuery(queryString);
		 // Hibernate numbers positional parameters from 0, so index 0 binds the only "?" in the
		 // query.
		 queryObject.setParameter(0, value);
		 return queryObject.list();
      } catch (RuntimeException re) {
         log.error("find by property name failed", re);
         throw re;
      }
    }

	/**
	 * Each findByX method delegates to findByProperty with its matching constant. The value must
	 * fit the mapped type of that property; for example, findByNumTessere(5) becomes a numTessere
	 * equality test against 5.
	 */
	public List findByVersion(Object version) {
        return findByProperty(VERSION, version);
    }
	
	public List findByDescr(Object descr) {
        return findByProperty(DESCR, descr);
    }
	
	public List findByDescRisorsa(Object descRisorsa) {
        return findByProperty(DESC_RISORSA, descRisorsa);
    }
	
	public List findByNumTessere(Object numTessere) {
        return findByProperty(NUM_TESSERE, numTessere);
    }
	
	public List findByFRisparmiaSpesa(Object FRisparmiaSpesa) {
        return findByProperty(_FRISPARMIA_SPESA, FRisparmiaSpesa);
    }
	
	public List findByFEuro(Object FEuro) {
        return findByProperty(_FEURO, FEuro);
    }
	
	public List findByCodSolFur(Object codSolFur) {
        return findByProperty(COD_SOL_FUR, codSolFur);
    }
	
	public List findByFUscita(Object FUscita) {
        return findByProperty(_FUSCITA, FUscita);
    }
	
	public List findByFCompfit(Object FCompfit) {
        return findByProperty(_FCOMPFIT, FCompfit);
    }
	
	public List findByCassaAuto(Object cassaAuto) {
        return findByProperty(CASSA_AUTO, cassaAuto);
    }
	
	public List findByFTipotessera(Object FTipotessera) {
        return findByProperty(_FTIPOTESSERA, FTipotessera);
    }
	
	public List findByCodRisorsaMuse(Object codRisorsaMuse) {
        return findByProperty(COD_RISORSA_MUSE, codRisorsaMuse);
    }
	
	public List findByFProvenienza(Object FProvenienza) {
        return findByProperty(_FPROVENIENZA, FProvenienza);
    }
	
	public List findByFGestCancSece(Object FGestCancSece) {
        return findByProperty(_FGEST_CANC_SECE, FGestCancSece);
    }
	
	public List findByFGestionepin(Object FGestionepin) {
        return findByProperty(_FGESTIONEPIN, FGestionepin);
    }
	
	public List findByFTipoProtocollo(Object FTipoProtocollo) {
        return findByProperty(_FTIPO_PROTOCOLLO, FTipoProtocollo);
    }
	
	public List findByFunzTerminale(Object funzTerminale) {
        return findByProperty(FUNZ_TERMINALE, funzTerminale);
    }
	
	public List findByFCompatibilemicro(Object FCompatibilemicro) {
        return findByProperty(_FCOMPATIBILEMICRO, FCompatibilemicro);
    }
	
	public List findByCodRisorsaMuseMicro(Object codRisorsaMuseMicro) {
        return findByProperty(COD_RISORSA_MUSE_MICRO, codRisorsaMuseMicro);
    }
	
	public List findByFCompCentax(Object FCompCentax) {
        return findByProperty(_FCOMP_CENTAX, FCompCentax);
    }
	
	public List findByCodTeleav(Object codTeleav) {
        return findByProperty(COD_TELEAV, codTeleav);
    }
	
	public List findByFHwmicro(Object FHwmicro) {
        return findByProperty(_FHWMICRO, FHwmicro);
    }
	
	public List findByGgRiparazione(Object ggRiparazione) {
        return findByProperty(GG_RIPARAZIONE, ggRiparazione);
    }
	
	public List findByRisorsaDb24(Object risorsaDb24) {
        return findByProperty(RISORSA_DB24, risorsaDb24);
    }
	
	public List findByCodCollegDb24(Object codCollegDb24) {
        return findByProperty(COD_COLLEG_DB24, codCollegDb24);
    }
	
	public List findByCodCollegExtraDb24(Object codCollegExtraDb24) {
        return findByProperty(COD_COLLEG_EXTRA_DB24, codCollegExtraDb24);
    }
	
	public List findByMicroOffline(Object microOffline) {
        return findByProperty(MICRO_OFFLINE, microOffline);
    }
	
	public List findByMicroNumTrans(Object microNumTrans) {
        return findByProperty(MICRO_NUM_TRANS, microNumTrans);
    }
	
	public List findByAtmTouchScreen(Object atmTouchScreen) {
        return findByProperty(ATM_TOUCH_SCREEN, atmTouchScreen);
    }
	
	public List findByAtmSchedaAudio(Object atmSchedaAudio) {
        return findByProperty(ATM_SCHEDA_AUDIO, atmSchedaAudio);
    }
	
	public List findByAtmStampGiorn(Object atmStampGiorn) {
        return findByProperty(ATM_STAMP_GIORN, atmStampGiorn);
    }
	
	public List findByAtmTimeDelay(Object atmTimeDelay) {
        return findByProperty(ATM_TIME_DELAY, atmTimeDelay);
    }
	
	/**
	 * Returns every AnRisorsa row in a single list without paging, so the memory and time used
	 * grow with the size of the table.
	 */
	public List findAll() {
		log.debug("finding all AnRisorsa instances");
		try {
			String queryString = "from AnRisorsa";
	         Query queryObject = getSession().createQuery(queryString);
			 return queryObject.list();
		} catch (RuntimeException re) {
			log.error("find all failed", re);
			throw re;
		}
	}
    
    /**
     * Session.merge copies the state of detachedInstance onto the persistent instance that has the
     * same id, loading that instance or creating a new one, and returns it. The argument itself
     * stays detached, so callers should go on working with the returned object.
     */
    public AnRisorsa merge(AnRisorsa detachedInstance) {
        log.debug("merging AnRisorsa instance");
        try {
            AnRisorsa result = (AnRisorsa) getSession()
                    .merge(detachedInstance);
            log.debug("merge successful");
            return result;
        } catch (RuntimeException re) {
            log.error("merge failed", re);
            throw re;
        }
    }

    /**
     * saveOrUpdate inserts the instance if it is transient or schedules an UPDATE if it is
     * detached. Hibernate throws if the session already holds a different instance with the same
     * id.
     */
    public void attachDirty(AnRisorsa instance) {
        log.debug("attaching dirty AnRisorsa instance");
        try {
            getSession().saveOrUpdate(instance);
            log.debug("attach successful");
        } catch (RuntimeException re) {
            log.error("attach failed", re);
            throw re;
        }
    }
    
    /**
     * LockMode.NONE reattaches a detached instance that the caller knows has not changed, with no
     * version check and no database access. Changes made after this call are flushed as usual.
     */
    public void attachClean(AnRisorsa instance) {
        log.debug("attaching clean AnRisorsa instance");
        try {
            getSession().lock(instance, LockMode.NONE);
            log.debug("attach successful");
        } catch (RuntimeException re) {
            log.error("attach failed", re);
            throw re;
        }
    }

}
