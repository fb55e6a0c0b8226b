/*
 * Reads and writes AtmRichiesteCassetto entities using the Hibernate session from the inherited
 * getSession(). The class carries fourteen property-name constants, each paired with a findBy
 * method that passes it with the caller's value to findByProperty, so every named finder runs the
 * same single-property HQL equality query. Write methods and the id, sample and full lookups each
 * forward one call to the session, log failures at error level and rethrow them; flushing and
 * commits belong to the caller.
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
 * Data access object (DAO) for domain model class AtmRichiesteCassetto.
 * @see it.keyclient.atm.dataaccess.generated.AtmRichiesteCassetto
 */
public class AtmRichiesteCassettoDAO extends BaseHibernateDAO {

	private static final Log log = LogFactory.getLog(AtmRichiesteCassettoDAO.class);

	/**
	 * Mapped property names used as HQL paths by the named finders; each must equal a property of
	 * AtmRichiesteCassetto or the query fails when parsed.
	 */
	public static final String ATM_RCASS_REFERENTE = "atmRCassReferente";
	public static final String ATM_RCASS_TAGLIO = "atmRCassTaglio";
	public static final String ATM_RCASS_FMACCH = "atmRCassFMacch";
	public static final String ATM_RCASS_TIPO_MACCH = "atmRCassTipoMacch";
	public static final String ATM_RCASS_NUM_TICKET = "atmRCassNumTicket";
	public static final String ATM_RCASS_COD_OP = "atmRCassCodOp";
	public static final String ATM_RCASS_MOTIV = "atmRCassMotiv";
	public static final String ATM_RCASS_STATO = "atmRCassStato";
	public static final String ATM_RCASS_CAP = "atmRCassCap";
	public static final String ATM_RCASS_LOCALITA = "atmRCassLocalita";
	public static final String ATM_RCASS_TELEFONO = "atmRCassTelefono";
	public static final String ATM_RCASS_PREFISSO = "atmRCassPrefisso";
	public static final String ATM_RCASS_INDIRIZZO = "atmRCassIndirizzo";
	public static final String ATM_RCASS_MAGAZZ = "atmRCassMagazz";

	/**
	 * Persists a new request; the identifier is assigned by the session and the insert may be
	 * deferred to flush.
	 */
	public void save(AtmRichiesteCassetto transientInstance) {
		log.debug("saving AtmRichiesteCassetto instance");
		try {
			getSession().save(transientInstance);
			log.debug("save successful");
		} catch (RuntimeException re) {
			log.error("save failed", re);
			throw re;
		}
	}

	public void delete(AtmRichiesteCassetto persistentInstance) {
		log.debug("deleting AtmRichiesteCassetto instance");
		try {
			getSession().delete(persistentInstance);
			log.debug("delete successful");
		} catch (RuntimeException re) {
			log.error("delete failed", re);
			throw re;
		}
	}

	/**
	 * Returns null when the id has no row, which callers must handle.
	 */
	public AtmRichiesteCassetto findById(Long id) {
		log.debug("getting AtmRichiesteCassetto instance with id: " + id);
		try {
			AtmRichiesteCassetto instance = (AtmRichiesteCassetto) getSession().get(
					"it.keyclient.atm.dataaccess.generated.AtmRichiesteCassetto", id);
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}

	/**
	 * The sample's null properties are skipped, so a request with only atmRCassStato set lists
	 * every request in that state.
	 */
	public List findByExample(AtmRichiesteCassetto instance) {
		log.debug("finding AtmRichiesteCassetto instance by example");
		try {
			List results = getSession().createCriteria(
					"it.keyclient.atm.dataaccess.generated.AtmRichiesteCassetto").add(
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
		log.debug("finding AtmRichiesteCassetto instance with property: " + propertyName
				+ ", value: " + value);
		try {
			// Every named finder below comes through here; for ATM_RCASS_STATO the query is "from
			// AtmRichiesteCassetto as model where model.atmRCassStato= ?" with the value at
			// parameter 0.
			String queryString = "from AtmRichiesteCassetto as model where model."
					+ propertyName + "= ?";
			Query queryObject = getSession().createQuery(queryString);
			queryObject.setParameter(0, value);
			return queryObject.list();
		} catch (RuntimeException re) {
			log.error("find by property name failed", re);
			throw re;
		}
	}

	public List findByAtmRCassReferente(Object atmRCassReferente) {
		return findByProperty(ATM_RCASS_REFERENTE, atmRCassReferente);
	}

	/**
	 * The value is typed Object and bound as given, so its Java type has to suit the mapped type
	 * of atmRCassTaglio.
	 */
	public List findByAtmRCassTaglio(Object atmRCassTaglio) {
		return findByProperty(ATM_RCASS_TAGLIO, atmRCassTaglio);
	}

	public List findByAtmRCassFMacch(Object atmRCassFMacch) {
		return findByProperty(ATM_RCASS_FMACCH, atmRCassFMacch);
	}

	public List findByAtmRCassTipoMacch(Object atmRCassTipoMacch) {
		return findByProperty(ATM_RCASS_TIPO_MACCH, atmRCassTipoMacch);
	}

	public List findByAtmRCassNumTicket(Object atmRCassNumTicket) {
		return findByProperty(ATM_RCASS_NUM_TICKET, atmRCassNumTicket);
	}

	public List findByAtmRCassCodOp(Object atmRCassCodOp) {
		return findByProperty(ATM_RCASS_COD_OP, atmRCassCodOp);
	}

	public List findByAtmRCassMotiv(Object atmRCassMotiv) {
		return findByProperty(ATM_RCASS_MOTIV, atmRCassMotiv);
	}

	/**
	 * Exact-match only: no range or partial matching is available through these finders.
	 */
	public List findByAtmRCassStato(Object atmRCassStato) {
		return findByProperty(ATM_RCASS_STATO, atmRCassStato);
	}

	public List findByAtmRCassCap(Object atmRCassCap) {
		return findByProperty(ATM_RCASS_CAP, atmRCassCap);
	}

	public List findByAtmRCassLocalita(Object atmRCassLocalita) {
		return findByProperty(ATM_RCASS_LOCALITA, atmRCassLocalita);
	}

	public List findByAtmRCassTelefono(Object atmRCassTelefono) {
		return findByProperty(ATM_RCASS_TELEFONO, atmRCassTelefono);
	}

	public List findByAtmRCassPrefisso(Object atmRCassPrefisso) {
		return findByProperty(ATM_RCASS_PREFISSO, atmRCassPrefisso);
	}

	public List findByAtmRCassIndirizzo(Object atmRCassIndirizzo) {
		return findByProperty(ATM_RCASS_INDIRIZZO, atmRCassIndirizzo);
	}

	public List findByAtmRCassMagazz(Object atmRCassMagazz) {
		return findByProperty(ATM_RCASS_MAGAZZ, atmRCassMagazz);
	}

	/**
	 * Loads all requests at once without paging or ordering.
	 */
	public List findAll() {
		log.debug("finding all AtmRichiesteCassetto instances");
		try {
			String queryString = "from AtmRichiesteCassetto";
			Query queryObject = getSession().createQuery(queryString);
			return queryObject.list();
		} catch (RuntimeException re) {
			log.error("find all failed", re);
			throw re;
		}
	}

	/**
	 * The returned instance is managed; the detached argument is not reattached by merging.
	 */
	public AtmRichiesteCassetto merge(AtmRichiesteCassetto detachedInstance) {
		log.debug("merging AtmRichiesteCassetto instance");
		try {
			AtmRichiesteCassetto result = (AtmRichiesteCassetto) getSession().merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	/**
	 * Inserts or updates based on the identifier's saved state, and leaves the instance attached
	 * to the session.
	 */
	public void attachDirty(AtmRichiesteCassetto instance) {
		log.debug("attaching dirty AtmRichiesteCassetto instance");
		try {
			getSession().saveOrUpdate(instance);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}

	/**
	 * LockMode.NONE reattaches without a version check or lock, treating the instance as
	 * unchanged, so pending edits on it are not written.
	 */
	public void attachClean(AtmRichiesteCassetto instance) {
		log.debug("attaching clean AtmRichiesteCassetto instance");
		try {
			getSession().lock(instance, LockMode.NONE);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}
}
