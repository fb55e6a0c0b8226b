/*
 * Provides data access to AnReferente entities through the Hibernate session from the inherited
 * getSession(): save, delete, load by id, find by example, by one property or all, and reattach
 * detached instances. Each operation logs at debug level and, on a RuntimeException, logs it as an
 * error and rethrows the same exception. None of the methods begins, commits or flushes a
 * transaction.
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
 * Home object for domain model class AnReferente.
 * @see it.keyclient.atm.dataaccess.generated.AnReferente
 */
public class AnReferenteDAO extends BaseHibernateDAO {
	private static final Log log = LogFactory.getLog(AnReferenteDAO.class);
	// property constants
	public static final String VERSION = "version";

	public static final String COGNOME = "cognome";

	public static final String NOME = "nome";

	public static final String _EMAIL = "EMail";

	public static final String TEL_CELLULARE = "telCellulare";

	public static final String TEL_DIRETTO = "telDiretto";

	public static final String COD_CLIENTE = "codCliente";

	public static final String COD_STABI = "codStabi";

	public static final String ATM_REF_FTIPO = "atmRefFTipo";

	public static final String ATM_REF_NR_FAX = "atmRefNrFax";

	/**
	 * Hibernate assigns the identifier here; the insert itself may wait until the session flushes.
	 */
	public void save(AnReferente transientInstance) {
		log.debug("saving AnReferente instance");
		try {
			getSession().save(transientInstance);
			log.debug("save successful");
		} catch (RuntimeException re) {
			log.error("save failed", re);
			throw re;
		}
	}

	public void delete(AnReferente persistentInstance) {
		log.debug("deleting AnReferente instance");
		try {
			getSession().delete(persistentInstance);
			log.debug("delete successful");
		} catch (RuntimeException re) {
			log.error("delete failed", re);
			throw re;
		}
	}

	/**
	 * Returns null, not an exception, when no row has that id.
	 */
	public AnReferente findById(java.lang.Long id) {
		log.debug("getting AnReferente instance with id: " + id);
		try {
			AnReferente instance = (AnReferente) getSession().get(
					"it.keyclient.atm.dataaccess.generated.AnReferente", id);
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}

	/**
	 * Example matches on the non-null, non-identifier properties of the probe, so a probe with
	 * only nome set returns every row with that nome.
	 */
	public List findByExample(AnReferente instance) {
		log.debug("finding AnReferente instance by example");
		try {
			List results = getSession().createCriteria(
					"it.keyclient.atm.dataaccess.generated.AnReferente").add(
					Example.create(instance)).list();
			log.debug("find by example successful, result size: "
					+ results.size());
			return results;
		} catch (RuntimeException re) {
			log.error("find by example failed", re);
			throw re;
		}
	}

	/**
	 * For findByNome("X") the query is 'from AnReferente as model where model.nome= ?' with X
	 * bound at index 0; a null value gives an SQL '= null' test, which matches no row.
	 */
	public List findByProperty(String propertyName, Object value) {
		log.debug("finding AnReferente instance with property: " + propertyName
				+ ", value: " + value);
		try {
			String queryString = "from AnReferente as model where model."
					+ propertyName + "= ?";
			Query queryObject = getSession().createQuery(queryString);
			queryObject.setParameter(0, value);
			return queryObject.list();
		} catch (RuntimeException re) {
			log.error("find by property name failed", re);
			throw re;
		}
	}

	/**
	 * Each findByX differs only in the constant passed; the result is an empty list, not null,
	 * when nothing matches.
	 */
	public List findByVersion(Object version) {
		return findByProperty(VERSION, version);
	}

	public List findByCognome(Object cognome) {
		return findByProperty(COGNOME, cognome);
	}

	public List findByNome(Object nome) {
		return findByProperty(NOME, nome);
	}

	public List findByEMail(Object EMail) {
		return findByProperty(_EMAIL, EMail);
	}

	public List findByTelCellulare(Object telCellulare) {
		return findByProperty(TEL_CELLULARE, telCellulare);
	}

	public List findByTelDiretto(Object telDiretto) {
		return findByProperty(TEL_DIRETTO, telDiretto);
	}

	public List findByCodCliente(Object codCliente) {
		return findByProperty(COD_CLIENTE, codCliente);
	}

	public List findByCodStabi(Object codStabi) {
		return findByProperty(COD_STABI, codStabi);
	}

	public List findByAtmRefFTipo(Object atmRefFTipo) {
		return findByProperty(ATM_REF_FTIPO, atmRefFTipo);
	}

	public List findByAtmRefNrFax(Object atmRefNrFax) {
		return findByProperty(ATM_REF_NR_FAX, atmRefNrFax);
	}

	public List findAll() {
		log.debug("finding all AnReferente instances");
		try {
			String queryString = "from AnReferente";
			Query queryObject = getSession().createQuery(queryString);
			return queryObject.list();
		} catch (RuntimeException re) {
			log.error("find all failed", re);
			throw re;
		}
	}

	/**
	 * Copies the detached instance's state onto the session's persistent copy, loading it if
	 * needed, and returns that copy; the argument stays detached.
	 */
	public AnReferente merge(AnReferente detachedInstance) {
		log.debug("merging AnReferente instance");
		try {
			AnReferente result = (AnReferente) getSession().merge(
					detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	/**
	 * Inserts if the instance counts as new, otherwise schedules an update; throws if the session
	 * already holds another object with the same id.
	 */
	public void attachDirty(AnReferente instance) {
		log.debug("attaching dirty AnReferente instance");
		try {
			getSession().saveOrUpdate(instance);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}

	public void attachClean(AnReferente instance) {
		log.debug("attaching clean AnReferente instance");
		try {
			// LockMode.NONE reattaches without a version check or database lock.
			getSession().lock(instance, LockMode.NONE);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}
}
