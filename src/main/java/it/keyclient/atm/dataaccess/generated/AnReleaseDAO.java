package it.keyclient.atm.dataaccess.generated;

import it.keyclient.atm.dataaccess.BaseHibernateDAO;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.LockMode;
import org.hibernate.Query;
import org.hibernate.criterion.Example;

/**
 * Home object for domain model class AnRelease.
 * @see it.keyclient.atm.dataaccess.generated.AnRelease
 */
public class AnReleaseDAO extends BaseHibernateDAO {

	/**
	 * One logger for the class; every method logs at debug on entry and at error before
	 * rethrowing.
	 */
	private static final Log log = LogFactory.getLog(AnReleaseDAO.class);

	/**
	 * @category Property
	 * @description The static constant and property name value for the property version.
	 */
	public static final String VERSION = "version";

	/**
	 * @category Property
	 * @description The static constant and property name value for the property descr.
	 */
	public static final String DESCR = "descr";

	/**
	 * @category Property
	 * @description The static constant and property name value for the property descRelease.
	 */
	public static final String DESC_RELEASE = "descRelease";

	/**
	 * @category Property
	 * @description The static constant and property name value for the property FTeleinst.
	 */
	public static final String _FTELEINST = "FTeleinst";

	/**
	 * @category Property
	 * @description The static constant and property name value for the property note.
	 */
	public static final String NOTE = "note";

	/**
	 * @category Property
	 * @description The static constant and property name value for the property FCompatibilemicro.
	 */
	public static final String _FCOMPATIBILEMICRO = "FCompatibilemicro";

	/**
	 * @category Property
	 * @description The static constant and property name value for the property FCompCentax.
	 */
	public static final String _FCOMP_CENTAX = "FCompCentax";

	/**
	 * @category Property
	 * @description The static constant and property name value for the property funzTerminale.
	 */
	public static final String FUNZ_TERMINALE = "funzTerminale";

	/**
	 * @category Property
	 * @description The static constant and property name value for the property atmTipoSwDistribution.
	 */
	public static final String ATM_TIPO_SW_DISTRIBUTION = "atmTipoSwDistribution";

	/**
	 * @category Property
	 * @description The static constant and property name value for the property atmCodMarcaAutoma.
	 */
	public static final String ATM_COD_MARCA_AUTOMA = "atmCodMarcaAutoma";

	/**
	 * @category Property
	 * @description The static constant and property name value for the property atmCodMarcaHost.
	 */
	public static final String ATM_COD_MARCA_HOST = "atmCodMarcaHost";

	/**
	 * @category Property
	 * @description The static constant and property name value for the property atmVersamento.
	 */
	public static final String ATM_VERSAMENTO = "atmVersamento";

	/**
	 * @category Property
	 * @description The static constant and property name value for the property atmFPiattaforma.
	 */
	public static final String ATM_FPIATTAFORMA = "atmFPiattaforma";

	/**
	 * @category Persistence
	 * @description Attempts to make a persistent object from the provided transient one.
	 */
	public void save(AnRelease transientInstance) {
		log.debug("saving AnRelease instance");
		try {
			// Save makes the instance persistent in the current session and returns its
			// identifier, which is dropped here; the insert may run only when the session flushes.
			getSession().save(transientInstance);
			log.debug("save successful");
		} catch (RuntimeException re) {
			// The exception is logged and rethrown unchanged, so callers still see the original
			// failure and its type; every method below repeats this pattern.
			log.error("save failed", re);
			throw re;
		}
	}

	/**
	 * @category Persistence
	 * @description Attempts to delete the provided persistent object.
	 */
	public void delete(AnRelease persistentInstance) {
		log.debug("deleting AnRelease instance");
		try {
			// The instance is scheduled for deletion; the row goes at flush, not necessarily by
			// the time this returns.
			getSession().delete(persistentInstance);
			log.debug("delete successful");
		} catch (RuntimeException re) {
			log.error("delete failed", re);
			throw re;
		}
	}

	/**
	 * @category Search
	 * @description Loads the persistent object with the given identifier, or null if none exists.
	 */
	public AnRelease findById(java.lang.String id) {
		log.debug("getting AnRelease instance with id: " + id);
		try {
			// get returns null when no row has this identifier, so callers must check for null
			// before use.
			AnRelease instance = (AnRelease) getSession()
					.get("it.keyclient.atm.dataaccess.generated.AnRelease", id);
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}
	
	/**
	 * @category Search
	 * @description Finds the persistent objects matching the provided "example" (ie: any non-null values provided will be added as matches)
	 */
	public List findByExample(AnRelease instance) {
		log.debug("finding AnRelease instance by example");
		try {
			// Query by example matches only the non-null simple properties of the instance;
			// identifier, version and associations are ignored, so an instance with all of them
			// null returns every row.
			List results = getSession()
					.createCriteria("it.keyclient.atm.dataaccess.generated.AnRelease")
					.add(Example.create(instance)).list();
			log.debug("find by example successful, result size: "
					+ results.size());
			return results;
		} catch (RuntimeException re) {
			log.error("find by example failed", re);
			throw re;
		}
	}

	/**
	 * @category Search
	 * @description Finds the persistent objects matching the given property value(s).
	 */
	public List findByProperty(String propertyName, Object value) {
		log.debug("finding AnRelease instance with property: " + propertyName
				+ ", value: " + value);
		try {
			// propertyName becomes part of the HQL text, so it must be a mapped property of
			// AnRelease, such as the constants above; any other name fails when the query is
			// created. For example VERSION gives "from AnRelease as model where model.version= ?".
			String queryString = "from AnRelease as model where model."
					+ propertyName + "= ?";
			Query queryObject = getSession().createQuery(queryString);
			// Positional parameters are zero-based here. A null value yields a comparison with
			// null, which matches no row, so looking up by null returns an empty list.
			queryObject.setParameter(0, value);
			// Returns an empty list, not null, when nothing matches.
			return queryObject.list();
		} catch (RuntimeException re) {
			log.error("find by property name failed", re);
			throw re;
		}
	}

	/**
	 * @category Search
	 * @description Finds the persistent objects for the passed in values.
	 */
	public List findByVersion(Object version) {
		// Each finder passes one of the constants above, which must stay equal to the mapped
		// property name; renaming a property means updating its constant too.
		return findByProperty(VERSION, version);
	}

	/**
	 * @category Search
	 * @description Finds the persistent objects for the passed in values.
	 */
	public List findByDescr(Object descr) {
		return findByProperty(DESCR, descr);
	}

	/**
	 * @category Search
	 * @description Finds the persistent objects for the passed in values.
	 */
	public List findByDescRelease(Object descRelease) {
		return findByProperty(DESC_RELEASE, descRelease);
	}

	/**
	 * @category Search
	 * @description Finds the persistent objects for the passed in values.
	 */
	public List findByFTeleinst(Object FTeleinst) {
		return findByProperty(_FTELEINST, FTeleinst);
	}

	/**
	 * @category Search
	 * @description Finds the persistent objects for the passed in values.
	 */
	public List findByNote(Object note) {
		return findByProperty(NOTE, note);
	}

	/**
	 * @category Search
	 * @description Finds the persistent objects for the passed in values.
	 */
	public List findByFCompatibilemicro(Object FCompatibilemicro) {
		return findByProperty(_FCOMPATIBILEMICRO, FCompatibilemicro);
	}

	/**
	 * @category Search
	 * @description Finds the persistent objects for the passed in values.
	 */
	public List findByFCompCentax(Object FCompCentax) {
		return findByProperty(_FCOMP_CENTAX, FCompCentax);
	}

	/**
	 * @category Search
	 * @description Finds the persistent objects for the passed in values.
	 */
	public List findByFunzTerminale(Object funzTerminale) {
		return findByProperty(FUNZ_TERMINALE, funzTerminale);
	}

	/**
	 * @category Search
	 * @description Finds the persistent objects for the passed in values.
	 */
	public List findByAtmTipoSwDistribution(Object atmTipoSwDistribution) {
		return findByProperty(ATM_TIPO_SW_DISTRIBUTION, atmTipoSwDistribution);
	}

	/**
	 * @category Search
	 * @description Finds the persistent objects for the passed in values.
	 */
	public List findByAtmCodMarcaAutoma(Object atmCodMarcaAutoma) {
		return findByProperty(ATM_COD_MARCA_AUTOMA, atmCodMarcaAutoma);
	}

	/**
	 * @category Search
	 * @description Finds the persistent objects for the passed in values.
	 */
	public List findByAtmCodMarcaHost(Object atmCodMarcaHost) {
		return findByProperty(ATM_COD_MARCA_HOST, atmCodMarcaHost);
	}

	/**
	 * @category Search
	 * @description Finds the persistent objects for the passed in values.
	 */
	public List findByAtmVersamento(Object atmVersamento) {
		return findByProperty(ATM_VERSAMENTO, atmVersamento);
	}

	/**
	 * @category Search
	 * @description Finds the persistent objects for the passed in values.
	 */
	public List findByAtmFPiattaforma(Object atmFPiattaforma) {
		return findByProperty(ATM_FPIATTAFORMA, atmFPiattaforma);
	}

	/**
	 * @category Search
	 * @description Retrieves all persisted instances of the entity class.
	 */
	public List findAll() {
		log.debug("finding all AnRelease instances");
		try {
			// HQL names the entity, not the table; every row is loaded into one list in memory.
			String queryString = "from AnRelease";
			Query queryObject = getSession().createQuery(queryString);
			return queryObject.list();
		} catch (RuntimeException re) {
			log.error("find all failed", re);
			throw re;
		}
	}

	/**
	 * @category Persistence
	 * @description Attempts to merge the passed in detached instance with the persisted instance matching its state.
	 */
	public AnRelease merge(AnRelease detachedInstance) {
		log.debug("merging AnRelease instance");
		try {
			// merge copies the detached state onto an instance managed by the session and returns
			// that instance; the argument stays detached, so callers must keep using the result.
			AnRelease result = (AnRelease) getSession().merge(
					detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	/**
	 * @category Persistence
	 * @description Attempts to perform an Hibernate saveOrUpdate on the passed in dirty instance to associate it with the current Hibernate session.
	 */
	public void attachDirty(AnRelease instance) {
		log.debug("attaching dirty AnRelease instance");
		try {
			// saveOrUpdate inserts a new instance and schedules an update for a detached one; it
			// fails if the session already holds a different instance with the same identifier.
			getSession().saveOrUpdate(instance);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}
	
	/**
	 * @category Persistence
	 * @description Reassociates the passed in unmodified detached instance with the current Hibernate session without locking it.
	 */
	public void attachClean(AnRelease instance) {
		log.debug("attaching clean AnRelease instance");
		try {
			// LockMode.NONE reattaches with no version check and no database lock; changes made
			// while detached are not detected, only those made after this call.
			getSession().lock(instance, LockMode.NONE);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}


}
