/*
 * Wraps basic Hibernate session operations for AnFornitore. Each method takes the session from
 * getSession(), makes one session call or query, and logs at debug level. On a RuntimeException it
 * logs an error and rethrows the same exception, so callers still see the failure. No method here
 * begins, commits or flushes a transaction, so that must happen around these calls. The per-field
 * finders all delegate to findByProperty using the property-name constants.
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
 * Home object for domain model class AnFornitore.
 * @see it.keyclient.atm.dataaccess.generated.AnFornitore
 */
public class AnFornitoreDAO extends BaseHibernateDAO {

    private static final Log log = LogFactory.getLog(AnFornitoreDAO.class);
    /**
     * HQL property names of AnFornitore; each string must match the property exactly, or any query
     * built from it fails. No constant exists for codFornitore or for the reference and Set
     * properties.
     */
    public static final String RAG_SOC = "ragSoc";
    public static final String INDIRIZZO = "indirizzo";
    public static final String PARTITA_IVA = "partitaIva";
    public static final String CODICE_FISCALE = "codiceFiscale";
    public static final String PREFISSO = "prefisso";
    public static final String NR_TELEFONO = "nrTelefono";
    public static final String NR_FAX = "nrFax";
    public static final String NR_CELLULARE = "nrCellulare";
    public static final String REFERENTE = "referente";
    public static final String NOME_FILE_ORDINI = "nomeFileOrdini";
    public static final String FLAG_ESTERNO = "flagEsterno";
    public static final String FAX_PARAMETRI = "faxParametri";
    public static final String _FREPORT_GIORN = "FReportGiorn";
    public static final String _FVIGILANZA = "FVigilanza";
    public static final String ATM_COD_FORN_AUTOMA = "atmCodFornAutoma";
    public static final String ATM_TIPO_INVIO = "atmTipoInvio";
    public static final String ATM_COD_AURIGA = "atmCodAuriga";

    /**
     * Makes the transient instance persistent in the current session; the insert may wait until
     * the session flushes, so a database error can surface later rather than inside this call.
     */
    public void save(AnFornitore transientInstance) {
        log.debug("saving AnFornitore instance");
        try {
            getSession().save(transientInstance);
            log.debug("save successful");
        } catch (RuntimeException re) {
            log.error("save failed", re);
            throw re;
        }
    }

    /**
     * Schedules the instance for deletion in the session; the row goes when the session flushes.
     */
    public void delete(AnFornitore persistentInstance) {
        log.debug("deleting AnFornitore instance");
        try {
            getSession().delete(persistentInstance);
            log.debug("delete successful");
        } catch (RuntimeException re) {
            log.error("delete failed", re);
            throw re;
        }
    }

    /**
     * Session.get uses the fully qualified entity name and returns null when no row has this id,
     * rather than throwing, so callers must check for null.
     */
    public AnFornitore findById(String id) {
        log.debug("getting AnFornitore instance with id: " + id);
        try {
            AnFornitore instance = (AnFornitore) getSession().get("it.keyclient.atm.dataaccess.generated.AnFornitore", id);
            return instance;
        } catch (RuntimeException re) {
            log.error("get failed", re);
            throw re;
        }
    }

    /**
     * Example.create ignores null properties, the identifier and associations, so only the
     * instance's non-null scalar fields become equality conditions. For example, an instance with
     * only ragSoc set returns the rows with that exact ragSoc, and one with every scalar null
     * matches every row.
     */
    public List findByExample(AnFornitore instance) {
        log.debug("finding AnFornitore instance by example");
        try {
            List results = getSession().createCriteria("it.keyclient.atm.dataaccess.generated.AnFornitore").add(Example.create(instance)).list();
            log.debug("find by example successful, result size: " + results.size());
            return results;
        } catch (RuntimeException re) {
            log.error("find by example failed", re);
            throw re;
        }
    }

    /**
     * The property name is put into the HQL text, while the value is bound as positional parameter
     * 0. For example, findByProperty("ragSoc", x) runs "from AnFornitore as model where
     * model.ragSoc= ?" with x bound. A name that is not an AnFornitore property makes createQuery
     * throw, and that exception is logged and rethrown.
     */
    public List findByProperty(String propertyName, Object value) {
        log.debug("finding AnFornitore instance with property: " + propertyName + ", value: " + value);
        try {
            String queryString = "from AnFornitore as model where model." + propertyName + "= ?";
            Query queryObject = getSession().createQuery(queryString);
            queryObject.setParameter(0, value);
            return queryObject.list();
        } catch (RuntimeException re) {
            log.error("find by property name failed", re);
            throw re;
        }
    }

    /**
     * Each finder below only passes its constant and the argument on to findByProperty. The
     * argument is typed Object, so the compiler does not check that its type matches the
     * property's type.
     */
    public List findByRagSoc(Object ragSoc) {
        return findByProperty(RAG_SOC, ragSoc);
    }

    public List findByIndirizzo(Object indirizzo) {
        return findByProperty(INDIRIZZO, indirizzo);
    }

    public List findByPartitaIva(Object partitaIva) {
        return findByProperty(PARTITA_IVA, partitaIva);
    }

    public List findByCodiceFiscale(Object codiceFiscale) {
        return findByProperty(CODICE_FISCALE, codiceFiscale);
    }

    public List findByPrefisso(Object prefisso) {
        return findByProperty(PREFISSO, prefisso);
    }

    public List findByNrTelefono(Object nrTelefono) {
        return findByProperty(NR_TELEFONO, nrTelefono);
    }

    public List findByNrFax(Object nrFax) {
        return findByProperty(NR_FAX, nrFax);
    }

    public List findByNrCellulare(Object nrCellulare) {
        return findByProperty(NR_CELLULARE, nrCellulare);
    }

    public List findByReferente(Object referente) {
        return findByProperty(REFERENTE, referente);
    }

    public List findByNomeFileOrdini(Object nomeFileOrdini) {
        return findByProperty(NOME_FILE_ORDINI, nomeFileOrdini);
    }

    public List findByFlagEsterno(Object flagEsterno) {
        return findByProperty(FLAG_ESTERNO, flagEsterno);
    }

    public List findByFaxParametri(Object faxParametri) {
        return findByProperty(FAX_PARAMETRI, faxParametri);
    }

    public List findByFReportGiorn(Object FReportGiorn) {
        return findByProperty(_FREPORT_GIORN, FReportGiorn);
    }

    public List findByFVigilanza(Object FVigilanza) {
        return findByProperty(_FVIGILANZA, FVigilanza);
    }

    public List findByAtmCodFornAutoma(Object atmCodFornAutoma) {
        return findByProperty(ATM_COD_FORN_AUTOMA, atmCodFornAutoma);
    }

    public List findByAtmTipoInvio(Object atmTipoInvio) {
        return findByProperty(ATM_TIPO_INVIO, atmTipoInvio);
    }

    public List findByAtmCodAuriga(Object atmCodAuriga) {
        return findByProperty(ATM_COD_AURIGA, atmCodAuriga);
    }
    
    /**
     * Loads every AnFornitore row into one list with no paging, so the list grows with the table.
     */
    public List findAll() {
        log.debug("finding all AnFornitore instances");
        try {
            String queryString = "from AnFornitore";
            Query queryObject = getSession().createQuery(queryString);
            return queryObject.list();
        } catch (RuntimeException re) {
            log.error("find all failed", re);
            throw re;
        }
    }

    /**
     * Copies the detached instance's state onto the persistent instance for the same identifier,
     * loading it if needed, and returns that persistent object. The argument itself stays
     * detached, so later changes must be made on the returned object.
     */
    public AnFornitore merge(AnFornitore detachedInstance) {
        log.debug("merging AnFornitore instance");
        try {
            AnFornitore result = (AnFornitore) getSession().merge(detachedInstance);
            log.debug("merge successful");
            return result;
        } catch (RuntimeException re) {
            log.error("merge failed", re);
            throw re;
        }
    }

    /**
     * saveOrUpdate inserts or updates depending on whether Hibernate sees the instance as new, and
     * attaches this very object. It throws if the session already holds another object with the
     * same identifier.
     */
    public void attachDirty(AnFornitore instance) {
        log.debug("attaching dirty AnFornitore instance");
        try {
            getSession().saveOrUpdate(instance);
            log.debug("attach successful");
        } catch (RuntimeException re) {
            log.error("attach failed", re);
            throw re;
        }
    }

    /**
     * Locking with LockMode.NONE reattaches a detached instance without a version check or an
     * update. Changes made before the call are not written; only later changes made while attached
     * are flushed.
     */
    public void attachClean(AnFornitore instance) {
        log.debug("attaching clean AnFornitore instance");
        try {
            getSession().lock(instance, LockMode.NONE);
            log.debug("attach successful");
        } catch (RuntimeException re) {
            log.error("attach failed", re);
            throw re;
        }
    }
}
