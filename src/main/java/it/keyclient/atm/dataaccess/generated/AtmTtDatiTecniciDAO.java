/*
 * Provides Hibernate persistence for AtmTtDatiTecnici entities, whose key is the composite
 * AtmTtDatiTecniciId. Every operation takes the session from the inherited getSession() and logs
 * at debug level. On a RuntimeException it logs at error level and rethrows the same exception, so
 * callers still see the failure. The many findBy methods each pass one string constant to
 * findByProperty, which builds an HQL equality query from it. Transactions and flushing are left
 * to the caller.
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
 * Home object for domain model class AtmTtDatiTecnici.
 */
public class AtmTtDatiTecniciDAO extends BaseHibernateDAO {

	/**
	 * One logger for the class, used by every method to record entry, success and failure.
	 */
	private static final Log log = LogFactory
			.getLog(AtmTtDatiTecniciDAO.class);

	/**
	 * Property names of AtmTtDatiTecnici as written in HQL. Each is handed unchanged to
	 * findByProperty and lands after "model." in the query text, so it must match the mapped
	 * property name exactly, including case.
	 */
	public static final String ATM_VER_XFS = "atmVerXfs";

	public static final String ATM_SIST_OP = "atmSistOp";

	public static final String ATM_SERV_PACK = "atmServPack";

	public static final String ATM_TIPO_CPU = "atmTipoCpu";

	public static final String ATM_MEM_SYS = "atmMemSys";

	public static final String ATM_CAPACITA_DISK1 = "atmCapacitaDisk1";

	public static final String ATM_CAPACITA_DISK2 = "atmCapacitaDisk2";

	public static final String ATM_STAMPANTE1 = "atmStampante1";

	public static final String ATM_STAMPANTE2 = "atmStampante2";

	public static final String ATM_PRODUTTORE = "atmProduttore";

	public static final String ATM_PRODOTTO = "atmProdotto";

	public static final String ATM_NUM_SERIE = "atmNumSerie";

	public static final String ATM_NOME_CPU = "atmNomeCpu";

	public static final String ATM_MEM_FIS_TOT = "atmMemFisTot";

	public static final String ATM_MEM_FIS_IN_USO = "atmMemFisInUso";

	public static final String ATM_MEM_FIS_DISP = "atmMemFisDisp";

	public static final String ATM_MEM_FIS_UTILIZZO = "atmMemFisUtilizzo";

	public static final String ATM_MEM_FILE_SWAP_TOT = "atmMemFileSwapTot";

	public static final String ATM_MEM_FILE_SWAP_IN_USO = "atmMemFileSwapInUso";

	public static final String ATM_MEM_FILE_SWAP_DISP = "atmMemFileSwapDisp";

	public static final String ATM_MEM_FILE_SWAP_PERC_UTIL = "atmMemFileSwapPercUtil";

	public static final String ATM_MEM_VIRT_TOT = "atmMemVirtTot";

	public static final String ATM_MEM_VIRT_IN_USO = "atmMemVirtInUso";

	public static final String ATM_MEM_VIRT_DISP = "atmMemVirtDisp";

	public static final String ATM_MEM_VIRT_PERC_UTIL = "atmMemVirtPercUtil";

	public static final String ATM_DESCR_SCH_VIDEO1 = "atmDescrSchVideo1";

	public static final String ATM_MEM_SCH_VIDEO1 = "atmMemSchVideo1";

	public static final String ATM_SCHERMO1 = "atmSchermo1";

	public static final String ATM_AREA_MAX_SCHERMO1 = "atmAreaMaxSchermo1";

	public static final String ATM_RIS_CARATT_DESKTOP = "atmRisCarattDesktop";

	public static final String ATM_ADDR_NET_ADAPT = "atmAddrNetAdapt";

	public static final String ATM_SUBNET_MASK = "atmSubnetMask";

	public static final String ATM_RKL = "atmRkl";

	/**
	 * Session.save makes the new instance persistent and returns its identifier, which this method
	 * discards; the SQL insert may wait until the session flushes.
	 */
	public void save(AtmTtDatiTecnici transientInstance) {
		log.debug("saving AtmTtDatiTecnici instance");
		try {
			getSession().save(transientInstance);
			log.debug("save successful");
		} catch (RuntimeException re) {
			log.error("save failed", re);
			throw re;
		}
	}

	/**
	 * The instance must belong to, or be attachable to, the current session; the row is removed
	 * when the session flushes.
	 */
	public void delete(AtmTtDatiTecnici persistentInstance) {
		log.debug("deleting AtmTtDatiTecnici instance");
		try {
			getSession().delete(persistentInstance);
			log.debug("delete successful");
		} catch (RuntimeException re) {
			log.error("delete failed", re);
			throw re;
		}
	}

	/**
	 * Session.get checks the session cache first and then queries by the composite key. It returns
	 * null rather than throwing when no row matches, so callers must check the result. The entity
	 * is named by a string here, so renaming the class also means changing this literal.
	 */
	public AtmTtDatiTecnici findById(AtmTtDatiTecniciId id) {
		log.debug("getting AtmTtDatiTecnici instance with id: " + id);
		try {
			AtmTtDatiTecnici instance = (AtmTtDatiTecnici) getSession().get(
					"it.keyclient.atm.dataaccess.generated.AtmTtDatiTecnici", id);
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}

	/**
	 * With Hibernate's defaults, Example.create adds an equality test for each non-null simple
	 * property of the sample and ignores null properties, the identifier and associations. A
	 * sample whose properties are all null therefore returns every row.
	 */
	public List findByExample(AtmTtDatiTecnici instance) {
		log.debug("finding AtmTtDatiTecnici instance by example");
		try {
			List results = getSession()
					.createCriteria("it.keyclient.atm.dataaccess.generated.AtmTtDatiTecnici")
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
	 * The property name is concatenated into the HQL text while the value is bound as positional
	 * parameter 0. For example, findByProperty("atmSistOp", x) runs "from AtmTtDatiTecnici as
	 * model where model.atmSistOp= ?" with x bound. An unmapped name makes createQuery throw,
	 * which is logged and rethrown. A null value compares with SQL NULL, which is never true, so
	 * it returns an empty list.
	 */
	public List findByProperty(String propertyName, Object value) {
		log.debug("finding AtmTtDatiTecnici instance with property: "
				+ propertyName + ", value: " + value);
		try {
			String queryString = "from AtmTtDatiTecnici as model where model."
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
	 * Each wrapper from here on pairs one constant with findByProperty and returns every row whose
	 * property equals the argument, or an empty list when none do.
	 */
	public List findByAtmVerXfs(Object atmVerXfs) {
		return findByProperty(ATM_VER_XFS, atmVerXfs);
	}

	public List findByAtmSistOp(Object atmSistOp) {
		return findByProperty(ATM_SIST_OP, atmSistOp);
	}

	public List findByAtmServPack(Object atmServPack) {
		return findByProperty(ATM_SERV_PACK, atmServPack);
	}

	public List findByAtmTipoCpu(Object atmTipoCpu) {
		return findByProperty(ATM_TIPO_CPU, atmTipoCpu);
	}

	public List findByAtmMemSys(Object atmMemSys) {
		return findByProperty(ATM_MEM_SYS, atmMemSys);
	}

	public List findByAtmCapacitaDisk1(Object atmCapacitaDisk1) {
		return findByProperty(ATM_CAPACITA_DISK1, atmCapacitaDisk1);
	}

	public List findByAtmCapacitaDisk2(Object atmCapacitaDisk2) {
		return findByProperty(ATM_CAPACITA_DISK2, atmCapacitaDisk2);
	}

	public List findByAtmStampante1(Object atmStampante1) {
		return findByProperty(ATM_STAMPANTE1, atmStampante1);
	}

	public List findByAtmStampante2(Object atmStampante2) {
		return findByProperty(ATM_STAMPANTE2, atmStampante2);
	}

	public List findByAtmProduttore(Object atmProduttore) {
		return findByProperty(ATM_PRODUTTORE, atmProduttore);
	}

	public List findByAtmProdotto(Object atmProdotto) {
		return findByProperty(ATM_PRODOTTO, atmProdotto);
	}

	public List findByAtmNumSerie(Object atmNumSerie) {
		return findByProperty(ATM_NUM_SERIE, atmNumSerie);
	}

	public List findByAtmNomeCpu(Object atmNomeCpu) {
		return findByProperty(ATM_NOME_CPU, atmNomeCpu);
	}

	public List findByAtmMemFisTot(Object atmMemFisTot) {
		return findByProperty(ATM_MEM_FIS_TOT, atmMemFisTot);
	}

	public List findByAtmMemFisInUso(Object atmMemFisInUso) {
		return findByProperty(ATM_MEM_FIS_IN_USO, atmMemFisInUso);
	}

	public List findByAtmMemFisDisp(Object atmMemFisDisp) {
		return findByProperty(ATM_MEM_FIS_DISP, atmMemFisDisp);
	}

	public List findByAtmMemFisUtilizzo(Object atmMemFisUtilizzo) {
		return findByProperty(ATM_MEM_FIS_UTILIZZO, atmMemFisUtilizzo);
	}

	public List findByAtmMemFileSwapTot(Object atmMemFileSwapTot) {
		return findByProperty(ATM_MEM_FILE_SWAP_TOT, atmMemFileSwapTot);
	}

	public List findByAtmMemFileSwapInUso(Object atmMemFileSwapInUso) {
		return findByProperty(ATM_MEM_FILE_SWAP_IN_USO, atmMemFileSwapInUso);
	}

	public List findByAtmMemFileSwapDisp(Object atmMemFileSwapDisp) {
		return findByProperty(ATM_MEM_FILE_SWAP_DISP, atmMemFileSwapDisp);
	}

	public List findByAtmMemFileSwapPercUtil(Object atmMemFileSwapPercUtil) {
		return findByProperty(ATM_MEM_FILE_SWAP_PERC_UTIL,
				atmMemFileSwapPercUtil);
	}

	public List findByAtmMemVirtTot(Object atmMemVirtTot) {
		return findByProperty(ATM_MEM_VIRT_TOT, atmMemVirtTot);
	}

	public List findByAtmMemVirtInUso(Object atmMemVirtInUso) {
		return findByProperty(ATM_MEM_VIRT_IN_USO, atmMemVirtInUso);
	}

	public List findByAtmMemVirtDisp(Object atmMemVirtDisp) {
		return findByProperty(ATM_MEM_VIRT_DISP, atmMemVirtDisp);
	}

	public List findByAtmMemVirtPercUtil(Object atmMemVirtPercUtil) {
		return findByProperty(ATM_MEM_VIRT_PERC_UTIL, atmMemVirtPercUtil);
	}

	public List findByAtmDescrSchVideo1(Object atmDescrSchVideo1) {
		return findByProperty(ATM_DESCR_SCH_VIDEO1, atmDescrSchVideo1);
	}

	public List findByAtmMemSchVideo1(Object atmMemSchVideo1) {
		return findByProperty(ATM_MEM_SCH_VIDEO1, atmMemSchVideo1);
	}

	public List findByAtmSchermo1(Object atmSchermo1) {
		return findByProperty(ATM_SCHERMO1, atmSchermo1);
	}

	public List findByAtmAreaMaxSchermo1(Object atmAreaMaxSchermo1) {
		return findByProperty(ATM_AREA_MAX_SCHERMO1, atmAreaMaxSchermo1);
	}

	public List findByAtmRisCarattDesktop(Object atmRisCarattDesktop) {
		return findByProperty(ATM_RIS_CARATT_DESKTOP, atmRisCarattDesktop);
	}

	public List findByAtmAddrNetAdapt(Object atmAddrNetAdapt) {
		return findByProperty(ATM_ADDR_NET_ADAPT, atmAddrNetAdapt);
	}

	public List findByAtmSubnetMask(Object atmSubnetMask) {
		return findByProperty(ATM_SUBNET_MASK, atmSubnetMask);
	}

	/**
	 * Unlike its siblings this one drops the Atm prefix, but it still queries the atmRkl property
	 * through ATM_RKL.
	 */
	public List findByRkl(Object rkl) {
		return findByProperty(ATM_RKL, rkl);
	}

	/**
	 * Loads every row into a single list with no paging and no ORDER BY, so the order is whatever
	 * the database returns.
	 */
	public List findAll() {
		log.debug("finding all AtmTtDatiTecnici instances");
		try {
			String queryString = "from AtmTtDatiTecnici";
			Query queryObject = getSession().createQuery(queryString);
			return queryObject.list();
		} catch (RuntimeException re) {
			log.error("find all failed", re);
			throw re;
		}
	}

	/**
	 * Copies the state of the detached instance onto the persistent instance with the same key,
	 * loading it if needed, and returns that copy. The argument stays detached, so later changes
	 * must go to the returned object.
	 */
	public AtmTtDatiTecnici merge(AtmTtDatiTecnici detachedInstance) {
		log.debug("merging AtmTtDatiTecnici instance");
		try {
			AtmTtDatiTecnici result = (AtmTtDatiTecnici) getSession().merge(
					detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	/**
	 * saveOrUpdate inserts the instance if Hibernate judges it transient. Otherwise it reattaches
	 * it and schedules an update of all its state.
	 */
	public void attachDirty(AtmTtDatiTecnici instance) {
		log.debug("attaching dirty AtmTtDatiTecnici instance");
		try {
			getSession().saveOrUpdate(instance);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}

	/**
	 * LockMode.NONE reattaches the detached instance without a version check or a database read,
	 * and Hibernate treats it as unmodified, so changes made while detached are not written. It
	 * throws if another instance with the same key is already in the session.
	 */
	public void attachClean(AtmTtDatiTecnici instance) {
		log.debug("attaching clean AtmTtDatiTecnici instance");
		try {
			getSession().lock(instance, LockMode.NONE);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}
}
