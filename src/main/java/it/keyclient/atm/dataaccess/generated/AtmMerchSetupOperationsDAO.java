/*
 * Provides Hibernate data access for AtmMerchSetupOperations. Each method uses the Session from
 * the inherited getSession and logs at debug level. On a RuntimeException it logs the error and
 * rethrows the same exception unchanged. Lookups go by id, by example, by one named property (the
 * findByXxx wrappers pass one of the constant names), or over all rows. Writes cover save, delete,
 * merge and two ways of reattaching a detached object. No method begins, commits or flushes
 * anything, so the caller decides when changes reach the database.
 */
package it.keyclient.atm.dataaccess.generated;

import it.keyclient.atm.dataaccess.BaseHibernateDAO;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.LockMode;
import org.hibernate.Query;
import org.hibernate.criterion.Example;

public class AtmMerchSetupOperationsDAO extends BaseHibernateDAO {

    /**
     * This is a single static logger shared by every DAO instance and by subclasses that use it.
     */
    private static final Log log = LogFactory.getLog(AtmMerchSetupOperationsDAO.class);

    // Property constants
    public static final String ATM_TIPO_OP = "atmTipoOp";
    /**
     * These constants, like the one above, are entity property names, not column names.
     * findByProperty pastes them into HQL, so each must match a field of AtmMerchSetupOperations
     * exactly.
     */
    public static final String ATM_AMBITO_OP = "atmAmbitoOp";
    public static final String ATM_COD_OPERATORE = "atmCodOperatore";
    public static final String ATM_CHIAVE_UNIVOCA_REQ = "atmChiaveUnivocaReq";
    public static final String ATM_NOME_FLUSSO_INV = "atmNomeFlussoInv";
    public static final String ATM_NOME_FLUSSO_RIT = "atmNomeFlussoRit";
    public static final String ATM_ESITO = "atmEsito";
    public static final String ATM_DESC_ERRORE = "atmDescErrore";

    /**
     * session.save assigns the identifier and makes the object persistent. The insert may wait
     * until the session flushes, so errors such as constraint violations can surface after this
     * call returns.
     */
    public void save(AtmMerchSetupOperations transientInstance) {
        log.debug("saving AtmMerchSetupOperations instance");
        try {
            getSession().save(transientInstance);
            log.debug("save successful");
        } catch (RuntimeException re) {
            log.error("save failed", re);
            throw re;
        }
    }

    /**
     * The instance must be persistent or detached with its id set; the row is removed when the
     * session flushes.
     */
    public void delete(AtmMerchSetupOperations persistentInstance) {
        log.debug("deleting AtmMerchSetupOperations instance");
        try {
            getSession().delete(persistentInstance);
            log.debug("delete successful");
        } catch (RuntimeException re) {
            log.error("delete failed", re);
            throw re;
        }
    }

    /**
     * Looks the row up through the entity name string. Hibernate's get returns null when no row
     * has that id instead of throwing.
     */
    public AtmMerchSetupOperations findById(java.lang.Long id) {
        log.debug("getting AtmMerchSetupOperations instance with id: " + id);
        try {
            AtmMerchSetupOperations instance = (AtmMerchSetupOperations) getSession().get("it.keyclient.atm.dataaccess.generated.AtmMerchSetupOperations", id);
            return instance;
        } catch (RuntimeException re) {
            log.error("get failed", re);
            throw re;
        }
    }

    /**
     * Example.create matches only the non-null simple properties of the instance and ignores the
     * id and associations such as atmTermTest. An instance with every property null therefore
     * returns all rows.
     */
    public List findByExample(AtmMerchSetupOperations instance) {
        log.debug("finding AtmMerchSetupOperations instance by example");
        try {
            List results = getSession().createCriteria("it.keyclient.atm.dataaccess.generated.AtmMerchSetupOperations").add(Example.create(instance)).list();
            log.debug("find by example successful, result size: " + results.size());
            return results;
        } catch (RuntimeException re) {
            log.error("find by example failed", re);
            throw re;
        }
    }

    public List findByProperty(String propertyName, Object value) {
        log.debug("finding AtmMerchSetupOperations instance with property: " + propertyName + ", value: " + value);
        try {
            // For example, findByAtmEsito("X") builds "from AtmMerchSetupOperations as model where
            // model.atmEsito= ?" and binds "X" at position 0. A null value becomes an SQL
            // comparison with null, which matches no rows.
            String queryString = "from AtmMerchSetupOperations as model where model." + propertyName + "= ?";
            Query queryObject = getSession().createQuery(queryString);
            queryObject.setParameter(0, value);
            return queryObject.list();
        } catch (RuntimeException re) {
            log.error("find by property name failed", re);
            throw re;
        }
    }

    public List findByAtmTipoOp(Object atmTipoOp) {
        return findByProperty(ATM_TIPO_OP, atmTipoOp);
    }

    public List findByAtmAmbitoOp(Object atmAmbitoOp) {
        return findByProperty(ATM_AMBITO_OP, atmAmbitoOp);
    }

    public List findByAtmCodOperatore(Object atmCodOperatore) {
        return findByProperty(ATM_COD_OPERATORE, atmCodOperatore);
    }

    public List findByAtmChiaveUnivocaReq(Object atmChiaveUnivocaReq) {
        return findByProperty(ATM_CHIAVE_UNIVOCA_REQ, atmChiaveUnivocaReq);
    }

    public List findByAtmNomeFlussoInv(Object atmNomeFlussoInv) {
        return findByProperty(ATM_NOME_FLUSSO_INV, atmNomeFlussoInv);
    }

    public List findByAtmNomeFlussoRit(Object atmNomeFlussoRit) {
        return findByProperty(ATM_NOME_FLUSSO_RIT, atmNomeFlussoRit);
    }

    public List findByAtmEsito(Object atmEsito) {
        return findByProperty(ATM_ESITO, atmEsito);
    }

    public List findByAtmDescErrore(Object atmDescErrore) {
        return findByProperty(ATM_DESC_ERRORE, atmDescErrore);
    }

    /**
     * Loads every row into one list, with no filter and no ordering.
     */
    public List findAll() {
        log.debug("finding all AtmMerchSetupOperations instances");
        try {
            String queryString = "from AtmMerchSetupOperations";
            Query queryObject = getSession().createQuery(queryString);
            return queryObject.list();
        } catch (RuntimeException re) {
            log.error("find all failed", re);
            throw re;
        }
    }

    public AtmMerchSetupOperations merge(AtmMerchSetupOperations detachedInstance) {
        log.debug("merging AtmMerchSetupOperations instance");
        try {
            // merge copies the detached state onto the persistent instance with the same id,
            // loading or creating it, and returns that instance. The argument stays detached, so
            // callers must keep working with the returned object.
            AtmMerchSetupOperations result = (AtmMerchSetupOperations) getSession().merge(detachedInstance);
            log.debug("merge successful");
            return result;
        } catch (RuntimeException re) {
            log.error("merge failed", re);
            throw re;
        }
    }

    public void attachDirty(AtmMerchSetupOperations instance) {
        log.debug("attaching dirty AtmMerchSetupOperations instance");
        try {
            // saveOrUpdate inserts if Hibernate considers the instance unsaved; otherwise it
            // schedules an update of all its state at the next flush.
            getSession().saveOrUpdate(instance);
            log.debug("attach successful");
        } catch (RuntimeException re) {
            log.error("attach failed", re);
            throw re;
        }
    }

    public void attachClean(AtmMerchSetupOperations instance) {
        log.debug("attaching clean AtmMerchSetupOperations instance");
        try {
            // Locking with LockMode.NONE re-associates the object without a version check or any
            // SQL. Changes made to it before this call are not written.
            getSession().lock(instance, LockMode.NONE);
            log.debug("attach successful");
        } catch (RuntimeException re) {
            log.error("attach failed", re);
            throw re;
        }
    }
}
