/*
 * Stores, removes and looks up AtmAnDeposito entities, keyed by Long, through the Hibernate
 * session from the inherited getSession(). findByAtmDepDesc is the only named finder and forwards
 * to the generic findByProperty; the other reads are findById, findByExample and findAll. Every
 * operation logs its start, and on a RuntimeException it logs the failure and rethrows it
 * untouched. No method commits or flushes.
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
 * Data access object (DAO) for domain model class AtmAnDeposito.
 * @see it.keyclient.atm.dataaccess.generated.AtmAnDeposito
 */
public class AtmAnDepositoDAO extends BaseHibernateDAO {

	private static final Log log = LogFactory.getLog(AtmAnDepositoDAO.class);

	/**
	 * This is the property name of the mapped entity that findByAtmDepDesc passes on; a mismatch
	 * with the mapping surfaces only when the HQL is parsed.
	 */
	public static final String ATM_DEP_DESC = "atmDepDesc";

	public void save(AtmAnDeposito transientInstance) {
		log.debug("saving AtmAnDeposito instance");
		try {
			// The returned identifier is ignored, and the INSERT may happen now or at flush,
			// depending on the id generator.
			getSession().save(transientInstance);
			log.debug("save successful");
		} catch (RuntimeException re) {
			log.error("save failed", re);
			throw re;
		}
	}

	public void delete(AtmAnDeposito persistentInstance) {
		log.debug("deleting AtmAnDeposito instance");
		try {
			getSession().delete(persistentInstance);
			log.debug("delete successful");
		} catch (RuntimeException re) {
			log.error("delete failed", re);
			throw re;
		}
	}

	public AtmAnDeposito findById(Long id) {
		log.debug("getting AtmAnDeposito instance with id: " + id);
		try {
			// get goes to the database only if this id is not already in the session, and it
			// returns null when the row does not exist.
			AtmAnDeposito instance = (AtmAnDeposito) getSession().get(
					"it.keyclient.atm.dataaccess.generated.AtmAnDeposito", id);
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}

	public List findByExample(AtmAnDeposito instance) {
		log.debug("finding AtmAnDeposito instance by example");
		try {
			// For example, an instance whose only non-null property is atmDepDesc produces a
			// single equality on atmDepDesc, while an instance with no properties set returns
			// every row.
			List results = getSession().createCriteria(
					"it.keyclient.atm.dataaccess.generated.AtmAnDeposito").add(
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
		log.debug("finding AtmAnDeposito instance with property: " + propertyName
				+ ", value: " + value);
		try {
			// findByAtmDepDesc(x) produces "from AtmAnDeposito as model where model.atmDepDesc=
			// ?", with x bound at position 0.
			String queryString = "from AtmAnDeposito as model where model."
					+ propertyName + "= ?";
			Query queryObject = getSession().createQuery(queryString);
			queryObject.setParameter(0, value);
			return queryObject.list();
		} catch (RuntimeException re) {
			log.error("find by property name failed", re);
			throw re;
		}
	}

	public List findByAtmDepDesc(Object atmDepDesc) {
		return findByProperty(ATM_DEP_DESC, atmDepDesc);
	}

	public List findAll() {
		log.debug("finding all AtmAnDeposito instances");
		try {
			String queryString = "from AtmAnDeposito";
			Query queryObject = getSession().createQuery(queryString);
			// Returns all rows without paging.
			return queryObject.list();
		} catch (RuntimeException re) {
			log.error("find all failed", re);
			throw re;
		}
	}

	public AtmAnDeposito merge(AtmAnDeposito detachedInstance) {
		log.debug("merging AtmAnDeposito instance");
		try {
			// Merging copies the argument's state into a managed instance, loading or creating
			// that instance if needed, and returns it.
			AtmAnDeposito result = (AtmAnDeposito) getSession().merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	public void attachDirty(AtmAnDeposito instance) {
		log.debug("attaching dirty AtmAnDeposito instance");
		try {
			// Works for new and detached objects alike; which statement runs is decided from the
			// identifier.
			getSession().saveOrUpdate(instance);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}

	public void attachClean(AtmAnDeposito instance) {
		log.debug("attaching clean AtmAnDeposito instance");
		try {
			// Reattaches the instance as unmodified without running any SQL, and later edits are
			// compared against its state at this point.
			getSession().lock(instance, LockMode.NONE);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}
}
