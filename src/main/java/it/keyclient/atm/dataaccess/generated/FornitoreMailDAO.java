/*
 * Stores, loads and queries FornitoreMail entities, keyed by a Long, through the session from the
 * inherited getSession(). Every method logs at debug level around a single Hibernate call, and on
 * a RuntimeException it logs at error level and rethrows the same exception. Six single-property
 * finders pass one constant each to findByProperty. findById, findByExample and findAll fetch by
 * key, by sample or all rows. save, delete, merge, attachDirty and attachClean manage the
 * instance's state in the session.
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
 * Data access object (DAO) for domain model class FornitoreMail.
 * @see it.keyclient.atm.dataaccess.generated.FornitoreMail
 */
public class FornitoreMailDAO extends BaseHibernateDAO {

	private static final Log log = LogFactory.getLog(FornitoreMailDAO.class);

	/**
	 * Names of mapped FornitoreMail properties. Each findBy method below passes one of them to
	 * findByProperty, which writes it into the HQL text.
	 */
	public static final String COD_FORNITORE = "codFornitore";
	public static final String MAIL = "mail";
	public static final String COD_OPERATORE = "codOperatore";
	public static final String FLAG_ATTIVO = "flagAttivo";
	public static final String INVIO_PARAMETRI = "invioParametri";
	public static final String TIPO = "tipo";

	public void save(FornitoreMail transientInstance) {
		log.debug("saving FornitoreMail instance");
		try {
			getSession().save(transientInstance);
			log.debug("save successful");
		} catch (RuntimeException re) {
			log.error("save failed", re);
			throw re;
		}
	}

	public void delete(FornitoreMail persistentInstance) {
		log.debug("deleting FornitoreMail instance");
		try {
			getSession().delete(persistentInstance);
			log.debug("delete successful");
		} catch (RuntimeException re) {
			log.error("delete failed", re);
			throw re;
		}
	}

	/**
	 * A missing key gives null, not an exception.
	 */
	public FornitoreMail findById(java.lang.Long id) {
		log.debug("getting FornitoreMail instance with id: " + id);
		try {
			FornitoreMail instance = (FornitoreMail) getSession().get(
					"it.keyclient.atm.dataaccess.generated.FornitoreMail", id);
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}

	public List findByExample(FornitoreMail instance) {
		log.debug("finding FornitoreMail instance by example");
		try {
			// The sample's identifier, associations and null-valued properties are ignored. For
			// example, a sample with only flagAttivo and tipo set matches rows that are equal on
			// both.
			List results = getSession().createCriteria(
					"it.keyclient.atm.dataaccess.generated.FornitoreMail").add(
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
		log.debug("finding FornitoreMail instance with property: " + propertyName
				+ ", value: " + value);
		try {
			// For example, findByMail(v) builds "from FornitoreMail as model where model.mail= ?"
			// with v bound at position 0. A null v matches no rows.
			String queryString = "from FornitoreMail as model where model."
					+ propertyName + "= ?";
			Query queryObject = getSession().createQuery(queryString);
			queryObject.setParameter(0, value);
			return queryObject.list();
		} catch (RuntimeException re) {
			log.error("find by property name failed", re);
			throw re;
		}
	}

	public List findByCodFornitore(Object codFornitore) {
		return findByProperty(COD_FORNITORE, codFornitore);
	}

	public List findByMail(Object mail) {
		return findByProperty(MAIL, mail);
	}

	public List findByCodOperatore(Object codOperatore) {
		return findByProperty(COD_OPERATORE, codOperatore);
	}

	/**
	 * Returns a raw List of FornitoreMail objects, so callers cast each element.
	 */
	public List findByFlagAttivo(Object flagAttivo) {
		return findByProperty(FLAG_ATTIVO, flagAttivo);
	}

	public List findByInvioParametri(Object invioParametri) {
		return findByProperty(INVIO_PARAMETRI, invioParametri);
	}

	public List findByTipo(Object tipo) {
		return findByProperty(TIPO, tipo);
	}

	/**
	 * Returns every row with no ordering clause, so the order is whatever the database returns.
	 */
	public List findAll() {
		log.debug("finding all FornitoreMail instances");
		try {
			String queryString = "from FornitoreMail";
			Query queryObject = getSession().createQuery(queryString);
			return queryObject.list();
		} catch (RuntimeException re) {
			log.error("find all failed", re);
			throw re;
		}
	}

	public FornitoreMail merge(FornitoreMail detachedInstance) {
		log.debug("merging FornitoreMail instance");
		try {
			// merge returns the managed copy; the detached argument stays detached.
			FornitoreMail result = (FornitoreMail) getSession().merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	public void attachDirty(FornitoreMail instance) {
		log.debug("attaching dirty FornitoreMail instance");
		try {
			// Chooses insert or update from whether the identifier marks the instance as unsaved.
			getSession().saveOrUpdate(instance);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}

	public void attachClean(FornitoreMail instance) {
		log.debug("attaching clean FornitoreMail instance");
		try {
			// Links the object back without SQL or a version check; changes made while it was
			// detached are not picked up by this call.
			getSession().lock(instance, LockMode.NONE);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}
}
