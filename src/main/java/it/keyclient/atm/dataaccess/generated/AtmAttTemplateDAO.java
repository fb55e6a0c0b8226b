/*
 * Handles storage and lookup of AtmAttTemplate entities, keyed by Long, using the Hibernate
 * session from the inherited getSession(). Callers query by id, by example, by the nome property
 * or over the whole table; findByNome is a thin wrapper over findByProperty. Failures are logged
 * and then rethrown as the same RuntimeException, and transaction control stays with the caller.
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
 * Data access object (DAO) for domain model class AtmAttTemplate.
 * @see it.keyclient.atm.dataaccess.generated.AtmAttTemplate
 */
public class AtmAttTemplateDAO extends BaseHibernateDAO {

	private static final Log log = LogFactory.getLog(AtmAttTemplateDAO.class);

	/**
	 * Must equal the mapped property name, because findByProperty pastes it into the query text.
	 */
	public static final String NOME = "nome";

	public void save(AtmAttTemplate transientInstance) {
		log.debug("saving AtmAttTemplate instance");
		try {
			// Makes the instance persistent and gives it its Long identifier; the row may be
			// written at flush time.
			getSession().save(transientInstance);
			log.debug("save successful");
		} catch (RuntimeException re) {
			log.error("save failed", re);
			throw re;
		}
	}

	public void delete(AtmAttTemplate persistentInstance) {
		log.debug("deleting AtmAttTemplate instance");
		try {
			getSession().delete(persistentInstance);
			log.debug("delete successful");
		} catch (RuntimeException re) {
			log.error("delete failed", re);
			throw re;
		}
	}

	/**
	 * Returns null for an id that has no row.
	 */
	public AtmAttTemplate findById(Long id) {
		log.debug("getting AtmAttTemplate instance with id: " + id);
		try {
			AtmAttTemplate instance = (AtmAttTemplate) getSession().get(
					"it.keyclient.atm.dataaccess.generated.AtmAttTemplate", id);
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}

	public List findByExample(AtmAttTemplate instance) {
		log.debug("finding AtmAttTemplate instance by example");
		try {
			// Properties left null on the probe do not constrain the match.
			List results = getSession().createCriteria(
					"it.keyclient.atm.dataaccess.generated.AtmAttTemplate").add(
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
		log.debug("finding AtmAttTemplate instance with property: " + propertyName
				+ ", value: " + value);
		try {
			// Example: findByNome("a") becomes "from AtmAttTemplate as model where model.nome= ?"
			// with "a" bound at position 0.
			String queryString = "from AtmAttTemplate as model where model."
					+ propertyName + "= ?";
			Query queryObject = getSession().createQuery(queryString);
			queryObject.setParameter(0, value);
			return queryObject.list();
		} catch (RuntimeException re) {
			log.error("find by property name failed", re);
			throw re;
		}
	}

	public List findByNome(Object nome) {
		return findByProperty(NOME, nome);
	}

	public List findAll() {
		log.debug("finding all AtmAttTemplate instances");
		try {
			// Returns every row in one list, unordered.
			String queryString = "from AtmAttTemplate";
			Query queryObject = getSession().createQuery(queryString);
			return queryObject.list();
		} catch (RuntimeException re) {
			log.error("find all failed", re);
			throw re;
		}
	}

	public AtmAttTemplate merge(AtmAttTemplate detachedInstance) {
		log.debug("merging AtmAttTemplate instance");
		try {
			// The return value is the persistent instance; the argument remains detached.
			AtmAttTemplate result = (AtmAttTemplate) getSession().merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	public void attachDirty(AtmAttTemplate instance) {
		log.debug("attaching dirty AtmAttTemplate instance");
		try {
			// Chooses insert or update from the identifier: an unsaved id leads to an insert.
			getSession().saveOrUpdate(instance);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}

	public void attachClean(AtmAttTemplate instance) {
		log.debug("attaching clean AtmAttTemplate instance");
		try {
			// No lock and no version check; the object is reattached as unchanged.
			getSession().lock(instance, LockMode.NONE);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}
}
