/*
 * Reads and writes AnTipcti records through the session returned by the inherited getSession(),
 * following the same pattern as the AnStabi DAO. Every operation logs at debug level, and on a
 * RuntimeException it logs at error level and rethrows the exception unchanged. Reads are by
 * String key, by example, by one property through findByProperty, or all at once. Writes are save,
 * delete, merge and the two attach methods, and none of them opens or commits a transaction.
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
 * Classe per manipolazione dati <code>AnTipcti</code>
 * @see it.keyclient.atm.dataaccess.generated.AnTipcti
 */
public class AnTipctiDAO extends BaseHibernateDAO
{

	private static final Log log = LogFactory.getLog(AnTipctiDAO.class);

	// property constants

	/**
	 * Costante per nome proprietà
	 */
	public static final String DESCR = "descr";

	/**
	 * Costante per nome proprietà
	 */
	public static final String NR_TELEFONO = "nrTelefono";

	/**
	 * Costante per nome proprietà
	 */
	public static final String COD_APPLIX = "codApplix";

	/**
	 * Costante per nome proprietà
	 */
	public static final String TIP_SERV_LOAD_ESTERNO = "tipServLoadEsterno";

	public void save(AnTipcti transientInstance)
	{
		log.debug("saving AnTipcti instance");
		try
		{
			getSession().save(transientInstance);
			log.debug("save successful");
		}
		catch (RuntimeException re)
		{
			log.error("save failed", re);
			throw re;
		}
	}

	public void delete(AnTipcti persistentInstance)
	{
		log.debug("deleting AnTipcti instance");
		try
		{
			getSession().delete(persistentInstance);
			log.debug("delete successful");
		}
		catch (RuntimeException re)
		{
			log.error("delete failed", re);
			throw re;
		}
	}

	/**
	 * The key is the String codCti. Session.get returns null when no record has that key.
	 */
	public AnTipcti findById(java.lang.String id)
	{
		log.debug("getting AnTipcti instance with id: " + id);
		try
		{
			AnTipcti instance = (AnTipcti) getSession().get("it.keyclient.atm.dataaccess.generated.AnTipcti", id);
			return instance;
		}
		catch (RuntimeException re)
		{
			log.error("get failed", re);
			throw re;
		}
	}

	/**
	 * Only the non-null simple properties of the probe become conditions, because Hibernate's
	 * Example skips nulls, the identifier and associations. The siOperatore reference and both
	 * sets therefore never narrow the search.
	 */
	@SuppressWarnings("unchecked")
	public List findByExample(AnTipcti instance)
	{
		log.debug("finding AnTipcti instance by example");
		try
		{
			List results = getSession().createCriteria("it.keyclient.atm.dataaccess.generated.AnTipcti").add(
					Example.create(instance)).list();
			log.debug("find by example successful, result size: " + results.size());
			return results;
		}
		catch (RuntimeException re)
		{
			log.error("find by example failed", re);
			throw re;
		}
	}

	public List findByProperty(String propertyName, Object value)
	{
		log.debug("finding AnTipcti instance with property: " + propertyName + ", value: " + value);
		try
		{
			// The property name becomes part of the HQL text, so it must be a mapped AnTipcti
			// property such as DESCR or COD_APPLIX. The value is bound separately at index 0, and
			// a null value matches no rows.
			String queryString = "from AnTipcti as model where model." + propertyName + "= ?";
			Query queryObject = getSession().createQuery(queryString);
			queryObject.setParameter(0, value);
			return queryObject.list();
		}
		catch (RuntimeException re)
		{
			log.error("find by property name failed", re);
			throw re;
		}
	}

	/**
	 * These four finders cover the four constants above. For example, findByDescr("x") runs "from
	 * AnTipcti as model where model.descr= ?" with "x" bound.
	 */
	public List findByDescr(Object descr)
	{
		return findByProperty("descr", descr);
	}

	public List findByNrTelefono(Object nrTelefono)
	{
		return findByProperty("nrTelefono", nrTelefono);
	}

	public List findByCodApplix(Object codApplix)
	{
		return findByProperty("codApplix", codApplix);
	}

	public List findByTipServLoadEsterno(Object tipServLoadEsterno)
	{
		return findByProperty("tipServLoadEsterno", tipServLoadEsterno);
	}

	/**
	 * Returns every record in one unordered list with no paging.
	 */
	public List findAll()
	{
		log.debug("finding all AnTipcti instances");
		try
		{
			String queryString = "from AnTipcti";
			Query queryObject = getSession().createQuery(queryString);
			return queryObject.list();
		}
		catch (RuntimeException re)
		{
			log.error("find all failed", re);
			throw re;
		}
	}

	/**
	 * The returned object is the session's persistent copy, and the argument remains detached.
	 */
	public AnTipcti merge(AnTipcti detachedInstance)
	{
		log.debug("merging AnTipcti instance");
		try
		{
			AnTipcti result = (AnTipcti) getSession().merge(detachedInstance);
			log.debug("merge successful");
			return result;
		}
		catch (RuntimeException re)
		{
			log.error("merge failed", re);
			throw re;
		}
	}

	public void attachDirty(AnTipcti instance)
	{
		log.debug("attaching dirty AnTipcti instance");
		try
		{
			// Inserts a transient instance or schedules an update for a detached one. It fails if
			// the session already holds another object with the same codCti.
			getSession().saveOrUpdate(instance);
			log.debug("attach successful");
		}
		catch (RuntimeException re)
		{
			log.error("attach failed", re);
			throw re;
		}
	}

	public void attachClean(AnTipcti instance)
	{
		log.debug("attaching clean AnTipcti instance");
		try
		{
			// LockMode.NONE reattaches the instance without a version check or update. Edits made
			// while it was detached are not written.
			getSession().lock(instance, LockMode.NONE);
			log.debug("attach successful");
		}
		catch (RuntimeException re)
		{
			log.error("attach failed", re);
			throw re;
		}
	}
}
