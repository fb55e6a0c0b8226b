/*
 * Persists and queries AtmMagEpp rows through the Hibernate session returned by the inherited
 * getSession(). Every method makes one session call, logs any RuntimeException at error level and
 * rethrows it unchanged, and leaves transactions and flushing to the caller. The two named finders
 * delegate to findByProperty, which builds an HQL equality query on the given property.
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
 * Data access object (DAO) for domain model class AtmMagEpp.
 * @see it.keyclient.atm.dataaccess.generated.AtmMagEpp
 */
public class AtmMagEppDAO extends BaseHibernateDAO {

	private static final Log log = LogFactory.getLog(AtmMagEppDAO.class);

	/**
	 * Mapped property names of AtmMagEpp; findByProperty splices them into the HQL path, so each
	 * must match the mapping exactly.
	 */
	public static final String ATM_MAG_EPP_MATRICOLA = "atmMagEppMatricola";
	public static final String ATM_MAG_EPP_PTS = "atmMagEppPts";

	/**
	 * The session assigns the identifier here; depending on the id generator, the insert may wait
	 * until the session flushes.
	 */
	public void save(AtmMagEpp transientInstance) {
		log.debug("saving AtmMagEpp instance");
		try {
			getSession().save(transientInstance);
			log.debug("save successful");
		} catch (RuntimeException re) {
			log.error("save failed", re);
			throw re;
		}
	}

	public void delete(AtmMagEpp persistentInstance) {
		log.debug("deleting AtmMagEpp instance");
		try {
			getSession().delete(persistentInstance);
			log.debug("delete successful");
		} catch (RuntimeException re) {
			log.error("delete failed", re);
			throw re;
		}
	}

	/**
	 * Session.get queries the database and returns null when no row has this id, instead of a
	 * proxy that fails later.
	 */
	public AtmMagEpp findById(Long id) {
		log.debug("getting AtmMagEpp instance with id: " + id);
		try {
			AtmMagEpp instance = (AtmMagEpp) getSession().get(
					"it.keyclient.atm.dataaccess.generated.AtmMagEpp", id);
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}

	/**
	 * Example.create matches only non-null simple properties and ignores the identifier and
	 * associations by default, so a sample with every such property null returns every row.
	 */
	public List findByExample(AtmMagEpp instance) {
		log.debug("finding AtmMagEpp instance by example");
		try {
			List results = getSession().createCriteria(
					"it.keyclient.atm.dataaccess.generated.AtmMagEpp").add(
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
		log.debug("finding AtmMagEpp instance with property: " + propertyName
				+ ", value: " + value);
		try {
			// With propertyName "atmMagEppPts" this yields "from AtmMagEpp as model where
			// model.atmMagEppPts= ?", and the value is bound to positional parameter 0.
			String queryString = "from AtmMagEpp as model where model."
					+ propertyName + "= ?";
			Query queryObject = getSession().createQuery(queryString);
			queryObject.setParameter(0, value);
			return queryObject.list();
		} catch (RuntimeException re) {
			log.error("find by property name failed", re);
			throw re;
		}
	}

	public List findByAtmMagEppMatricola(Object atmMagEppMatricola) {
		return findByProperty(ATM_MAG_EPP_MATRICOLA, atmMagEppMatricola);
	}

	public List findByAtmMagEppPts(Object atmMagEppPts) {
		return findByProperty(ATM_MAG_EPP_PTS, atmMagEppPts);
	}

	public List findAll() {
		log.debug("finding all AtmMagEpp instances");
		try {
			String queryString = "from AtmMagEpp";
			Query queryObject = getSession().createQuery(queryString);
			return queryObject.list();
		} catch (RuntimeException re) {
			log.error("find all failed", re);
			throw re;
		}
	}

	/**
	 * The returned object is the session's persistent copy; the argument stays detached, so later
	 * changes must go to the result.
	 */
	public AtmMagEpp merge(AtmMagEpp detachedInstance) {
		log.debug("merging AtmMagEpp instance");
		try {
			AtmMagEpp result = (AtmMagEpp) getSession().merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	public void attachDirty(AtmMagEpp instance) {
		log.debug("attaching dirty AtmMagEpp instance");
		try {
			getSession().saveOrUpdate(instance);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}

	public void attachClean(AtmMagEpp instance) {
		log.debug("attaching clean AtmMagEpp instance");
		try {
			getSession().lock(instance, LockMode.NONE);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}
}
