/*
 * Saves, deletes, reattaches and queries AtmMagEppStor entities on the Hibernate session obtained
 * from the inherited getSession(). Each operation wraps a single session call, logging a
 * RuntimeException and rethrowing the same object so the caller's transaction handling sees it.
 * findByAtmMagEppStorFStato and findByAtmMagEppStorAtemDepId both route through findByProperty;
 * the latter passes a dotted path, so the HQL query navigates the atmAnDeposito reference.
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
 * Data access object (DAO) for domain model class AtmMagEppStor.
 * @see it.keyclient.atm.dataaccess.generated.AtmMagEppStor
 */
public class AtmMagEppStorDAO extends BaseHibernateDAO {

	private static final Log log = LogFactory.getLog(AtmMagEppStorDAO.class);

	public static final String ATM_MAG_EPP_STOR_FSTATO = "atmMagEppStorFStato";
	/** The deposit's id, reached through the atmAnDeposito reference. */
	public static final String ATM_MAG_EPP_STOR_ATEM_DEP_ID = "atmAnDeposito.atmDepId";

	public void save(AtmMagEppStor transientInstance) {
		log.debug("saving AtmMagEppStor instance");
		try {
			getSession().save(transientInstance);
			log.debug("save successful");
		} catch (RuntimeException re) {
			log.error("save failed", re);
			throw re;
		}
	}

	public void delete(AtmMagEppStor persistentInstance) {
		log.debug("deleting AtmMagEppStor instance");
		try {
			getSession().delete(persistentInstance);
			log.debug("delete successful");
		} catch (RuntimeException re) {
			log.error("delete failed", re);
			throw re;
		}
	}

	/**
	 * Returns null when no AtmMagEppStor has this id; callers must check before dereferencing.
	 */
	public AtmMagEppStor findById(Long id) {
		log.debug("getting AtmMagEppStor instance with id: " + id);
		try {
			AtmMagEppStor instance = (AtmMagEppStor) getSession().get(
					"it.keyclient.atm.dataaccess.generated.AtmMagEppStor", id);
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}

	/**
	 * Only non-null, non-identifier properties of the sample take part in the match, and
	 * association properties such as the deposit reference are skipped, so filtering by deposit
	 * needs findByAtmMagEppStorAtemDepId instead.
	 */
	public List findByExample(AtmMagEppStor instance) {
		log.debug("finding AtmMagEppStor instance by example");
		try {
			List results = getSession().createCriteria(
					"it.keyclient.atm.dataaccess.generated.AtmMagEppStor").add(
					Example.create(instance)).list();
			log.debug("find by example successful, result size: "
					+ results.size());
			return results;
		} catch (RuntimeException re) {
			log.error("find by example failed", re);
			throw re;
		}
	}

	public List findByProperty(String propertyName, Object value) {
		log.debug("finding AtmMagEppStor instance with property: " + propertyName
				+ ", value: " + value);
		try {
			// For the deposit constant the string becomes "from AtmMagEppStor as model where
			// model.atmAnDeposito.atmDepId= ?", which HQL resolves by following the reference.
			String queryString = "from AtmMagEppStor as model where model."
					+ propertyName + "= ?";
			Query queryObject = getSession().createQuery(queryString);
			queryObject.setParameter(0, value);
			return queryObject.list();
		} catch (RuntimeException re) {
			log.error("find by property name failed", re);
			throw re;
		}
	}

	public List findByAtmMagEppStorFStato(Object atmMagEppStorFStato) {
		return findByProperty(ATM_MAG_EPP_STOR_FSTATO, atmMagEppStorFStato);
	}

	public List findByAtmMagEppStorAtemDepId(Object atmMagEppStorAtemDepId) {
		return findByProperty(ATM_MAG_EPP_STOR_ATEM_DEP_ID, atmMagEppStorAtemDepId);
	}

	public List findAll() {
		log.debug("finding all AtmMagEppStor instances");
		try {
			String queryString = "from AtmMagEppStor";
			Query queryObject = getSession().createQuery(queryString);
			return queryObject.list();
		} catch (RuntimeException re) {
			log.error("find all failed", re);
			throw re;
		}
	}

	/**
	 * merge returns the managed copy carrying the detached state; the passed instance is not
	 * attached.
	 */
	public AtmMagEppStor merge(AtmMagEppStor detachedInstance) {
		log.debug("merging AtmMagEppStor instance");
		try {
			AtmMagEppStor result = (AtmMagEppStor) getSession().merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	/**
	 * saveOrUpdate inserts when the instance's identifier marks it as unsaved and updates
	 * otherwise.
	 */
	public void attachDirty(AtmMagEppStor instance) {
		log.debug("attaching dirty AtmMagEppStor instance");
		try {
			getSession().saveOrUpdate(instance);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}

	/**
	 * Reattaches without checking the version or locking; the instance is assumed to match the
	 * database, so edits made while detached are not written.
	 */
	public void attachClean(AtmMagEppStor instance) {
		log.debug("attaching clean AtmMagEppStor instance");
		try {
			getSession().lock(instance, LockMode.NONE);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}
}
