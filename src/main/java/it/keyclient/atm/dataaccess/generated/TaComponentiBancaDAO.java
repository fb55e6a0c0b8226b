/*
 * Reads and writes TaComponentiBanca rows through the session returned by the inherited
 * getSession(), keyed by the composite TaComponentiBancaId. Every method logs at debug level. On a
 * RuntimeException it logs the error and rethrows the same exception, so callers see Hibernate's
 * own error. The three findByX helpers pass a fixed property name into findByProperty, which is
 * the only method that builds a filtered HQL query.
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
 * Data access object (DAO) for domain model class TaComponentiBanca.
 * @see it.keyclient.atm.dataaccess.generated.TaComponentiBanca
 */
public class TaComponentiBancaDAO extends BaseHibernateDAO {

	private static final Log log = LogFactory.getLog(TaComponentiBancaDAO.class);

	/**
	 * These values are mapped property names of TaComponentiBanca that become HQL paths, so they
	 * must match the mapping exactly, including the capital letters.
	 */
	public static final String _FEROG_COMPONENTE = "FErogComponente";
	public static final String NOTE_DETT = "noteDett";
	public static final String COD_OPERATORE = "codOperatore";

	public void save(TaComponentiBanca transientInstance) {
		log.debug("saving TaComponentiBanca instance");
		try {
			// save only registers the instance with the session, and the insert runs at flush. A
			// constraint violation can therefore appear after this try block has finished.
			getSession().save(transientInstance);
			log.debug("save successful");
		} catch (RuntimeException re) {
			log.error("save failed", re);
			throw re;
		}
	}

	public void delete(TaComponentiBanca persistentInstance) {
		log.debug("deleting TaComponentiBanca instance");
		try {
			getSession().delete(persistentInstance);
			log.debug("delete successful");
		} catch (RuntimeException re) {
			log.error("delete failed", re);
			throw re;
		}
	}

	public TaComponentiBanca findById(it.keyclient.atm.dataaccess.generated.TaComponentiBancaId id) {
		log.debug("getting TaComponentiBanca instance with id: " + id);
		try {
			// Session.get returns null when no row has this key, instead of throwing, so callers
			// must test the result.
			TaComponentiBanca instance = (TaComponentiBanca) getSession().get(
					"it.keyclient.atm.dataaccess.generated.TaComponentiBanca", id);
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}

	public List findByExample(TaComponentiBanca instance) {
		log.debug("finding TaComponentiBanca instance by example");
		try {
			// Example.create leaves out null properties and the identifier. An instance with only
			// codOperatore set returns every row with that operator, and one with every non-key
			// property null returns all rows.
			List results = getSession().createCriteria(
					"it.keyclient.atm.dataaccess.generated.TaComponentiBanca").add(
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
		log.debug("finding TaComponentiBanca instance with property: " + propertyName
				+ ", value: " + value);
		try {
			// propertyName becomes part of the HQL text, so it must be a mapped property. value is
			// bound as parameter 0, so NOTE_DETT gives 'from TaComponentiBanca as model where
			// model.noteDett= ?'. A null value matches no row, because SQL equality with null is
			// never true.
			String queryString = "from TaComponentiBanca as model where model."
					+ propertyName + "= ?";
			Query queryObject = getSession().createQuery(queryString);
			queryObject.setParameter(0, value);
			return queryObject.list();
		} catch (RuntimeException re) {
			log.error("find by property name failed", re);
			throw re;
		}
	}

	public List findByFErogComponente(Object FErogComponente) {
		return findByProperty(_FEROG_COMPONENTE, FErogComponente);
	}

	public List findByNoteDett(Object noteDett) {
		return findByProperty(NOTE_DETT, noteDett);
	}

	public List findByCodOperatore(Object codOperatore) {
		return findByProperty(COD_OPERATORE, codOperatore);
	}

	public List findAll() {
		log.debug("finding all TaComponentiBanca instances");
		try {
			String queryString = "from TaComponentiBanca";
			Query queryObject = getSession().createQuery(queryString);
			return queryObject.list();
		} catch (RuntimeException re) {
			log.error("find all failed", re);
			throw re;
		}
	}

	public TaComponentiBanca merge(TaComponentiBanca detachedInstance) {
		log.debug("merging TaComponentiBanca instance");
		try {
			// merge copies the detached state onto the instance the session holds, loading it if
			// needed, and returns that instance. The argument stays detached, so callers must keep
			// using the returned object.
			TaComponentiBanca result = (TaComponentiBanca) getSession().merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	public void attachDirty(TaComponentiBanca instance) {
		log.debug("attaching dirty TaComponentiBanca instance");
		try {
			getSession().saveOrUpdate(instance);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}

	public void attachClean(TaComponentiBanca instance) {
		log.debug("attaching clean TaComponentiBanca instance");
		try {
			// LockMode.NONE reattaches the instance without a version check or an update, so
			// changes made to it before this call are not written.
			getSession().lock(instance, LockMode.NONE);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}
}
