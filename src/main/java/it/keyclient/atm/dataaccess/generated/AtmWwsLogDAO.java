/*
 * Reads and writes AtmWwsLog records through the Hibernate Session returned by getSession. Each
 * method that touches the Session logs at debug level and performs one Session or Query operation.
 * On a RuntimeException it logs at error level and rethrows the same exception, so callers see the
 * original failure. The findByAwl methods all route through findByProperty with one of the
 * property-name constants.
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
 * Data access object (DAO) for domain model class AtmWwsLog.
 * @see it.keyclient.atm.dataaccess.generated.AtmWwsLog
 */
public class AtmWwsLogDAO extends BaseHibernateDAO {

    /**
     * Shared by all instances; messages go to the category named after this class.
     */
    private static final Log log = LogFactory.getLog(AtmWwsLogDAO.class);
    /**
     * Each constant is an AtmWwsLog property name that findByProperty puts into HQL as-is. There
     * is none for awlLogId or awlDtChiamata, so those two have no findBy method.
     */
    public static final String AWL_OPERAZIONE = "awlOperazione";
    public static final String AWL_NUM_ORD_ASS = "awlNumOrdAss";
    public static final String AWL_ELAPSED_TIME = "awlElapsedTime";
    public static final String AWL_RISULTATO = "awlRisultato";
    public static final String AWL_MESSAGE = "awlMessage";
    public static final String AWL_COD_OPERATORE = "awlCodOperatore";
    public static final String AWL_COD_ABI = "awlCodAbi";
    public static final String AWL_COD_ATM = "awlCodAtm";
    public static final String AWL_CONTESTO = "awlContesto";
    public static final String AWL_SIMULAZIONE = "awlSimulazione";

    /**
     * Session.save makes the instance persistent and gives it an identifier according to the
     * mapping. The row itself may only be written when the session flushes.
     */
    public void save(AtmWwsLog transientInstance) {
        log.debug("saving AtmWwsLog instance");
        try {
            getSession().save(transientInstance);
            log.debug("save successful");
        } catch (RuntimeException re) {
            log.error("save failed", re);
            throw re;
        }
    }

    public void delete(AtmWwsLog persistentInstance) {
        log.debug("deleting AtmWwsLog instance");
        try {
            getSession().delete(persistentInstance);
            log.debug("delete successful");
        } catch (RuntimeException re) {
            log.error("delete failed", re);
            throw re;
        }
    }

    /**
     * Session.get returns null when no row has this identifier, so callers must check for null
     * instead of expecting an exception.
     */
    public AtmWwsLog findById(java.lang.Long id) {
        log.debug("getting AtmWwsLog instance with id: " + id);
        try {
            AtmWwsLog instance = (AtmWwsLog) getSession()
                    .get(
                    "it.keyclient.atm.dataaccess.generated.AtmWwsLog",
                    id);
            return instance;
        } catch (RuntimeException re) {
            log.error("get failed", re);
            throw re;
        }
    }

    /**
     * Hibernate query by example matches only the example's non-null properties and ignores its
     * identifier. For example, an instance with only awlCodAtm set returns every record with that
     * ATM code.
     */
    public List findByExample(AtmWwsLog instance) {
        log.debug("finding AtmWwsLog instance by example");
        try {
            List results = getSession()
                    .createCriteria("it.keyclient.atm.dataaccess.generated.AtmWwsLog")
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
        log.debug("finding AtmWwsLog instance with property: " + propertyName
                + ", value: " + value);
        try {
            // The property name is joined into the query text, so it must be an exact mapped
            // property name; only the value is bound. For example, awlCodAbi gives "from AtmWwsLog
            // as model where model.awlCodAbi= ?".
            String queryString = "from AtmWwsLog as model where model."
                    + propertyName + "= ?";
            Query queryObject = getSession().createQuery(queryString);
            // Index 0 binds the single positional placeholder. A null value goes into an SQL
            // equality test, which matches no rows.
            queryObject.setParameter(0, value);
            return queryObject.list();
        } catch (RuntimeException re) {
            log.error("find by property name failed", re);
            throw re;
        }
    }

    public List findByAwlOperazione(Object awlOperazione) {
        return findByProperty(AWL_OPERAZIONE, awlOperazione);
    }

    public List findByAwlNumOrdAss(Object awlNumOrdAss) {
        return findByProperty(AWL_NUM_ORD_ASS, awlNumOrdAss);
    }

    public List findByAwlElapsedTime(Object awlElapsedTime) {
        return findByProperty(AWL_ELAPSED_TIME, awlElapsedTime);
    }

    public List findByAwlRisultato(Object awlRisultato) {
        return findByProperty(AWL_RISULTATO, awlRisultato);
    }

    public List findByAwlMessage(Object awlMessage) {
        return findByProperty(AWL_MESSAGE, awlMessage);
    }

    public List findByAwlCodOperatore(Object awlCodOperatore) {
        return findByProperty(AWL_COD_OPERATORE, awlCodOperatore);
    }

    public List findByAwlCodAbi(Object awlCodAbi) {
        return findByProperty(AWL_COD_ABI, awlCodAbi);
    }

    public List findByAwlCodAtm(Object awlCodAtm) {
        return findByProperty(AWL_COD_ATM, awlCodAtm);
    }

    public List findByAwlContesto(Object awlContesto) {
        return findByProperty(AWL_CONTESTO, awlContesto);
    }

    public List findByAwlSimulazione(Object awlSimulazione) {
        return findByProperty(AWL_SIMULAZIONE, awlSimulazione);
    }

    /**
     * Loads every AtmWwsLog row into one list, with no paging.
     */
    public List findAll() {
        log.debug("finding all AtmWwsLog instances");
        try {
            String queryString = "from AtmWwsLog";
            Query queryObject = getSession().createQuery(queryString);
            return queryObject.list();
        } catch (RuntimeException re) {
            log.error("find all failed", re);
            throw re;
        }
    }

    /**
     * Session.merge copies the detached state onto the persistent instance with the same
     * identifier and returns that instance. The argument stays detached, so callers should keep
     * working with the returned object.
     */
    public AtmWwsLog merge(AtmWwsLog detachedInstance) {
        log.debug("merging AtmWwsLog instance");
        try {
            AtmWwsLog result = (AtmWwsLog) getSession()
                    .merge(detachedInstance);
            log.debug("merge successful");
            return result;
        } catch (RuntimeException re) {
            log.error("merge failed", re);
            throw re;
        }
    }

    /**
     * saveOrUpdate saves a transient instance or schedules an update for a detached one, attaching
     * it to the session either way.
     */
    public void attachDirty(AtmWwsLog instance) {
        log.debug("attaching dirty AtmWwsLog instance");
        try {
            getSession().saveOrUpdate(instance);
            log.debug("attach successful");
        } catch (RuntimeException re) {
            log.error("attach failed", re);
            throw re;
        }
    }

    /**
     * Locking with LockMode.NONE reattaches an unchanged detached instance without a version check
     * or an update. Changes made to it before this call are not written.
     */
    public void attachClean(AtmWwsLog instance) {
        log.debug("attaching clean AtmWwsLog instance");
        try {
            getSession().lock(instance, LockMode.NONE);
            log.debug("attach successful");
        } catch (RuntimeException re) {
            log.error("attach failed", re);
            throw re;
        }
    }
}
