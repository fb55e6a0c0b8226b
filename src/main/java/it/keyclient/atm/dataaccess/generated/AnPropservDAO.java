/*
 * Reads and writes AnPropserv entities through the Hibernate session returned by the inherited
 * getSession(): insert, delete, lookup by identifier, query by example, query by one property,
 * listing, merge and reattachment. The string constants name properties of AnPropserv. The many
 * one-line finders pass them to findByProperty, so each finder is a single-property equality
 * query. Every method that touches the session catches RuntimeException, logs it at error level
 * with a short label and rethrows the same exception, so callers see Hibernate's failure
 * unchanged. No begin or commit is issued here, so when changes reach the database depends on how
 * the session and its transaction are handled outside these methods.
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
 * Home object for domain model class AnPropserv.
 * 
 * @see it.keyclient.atm.dataaccess.generated.AnPropserv
 */
public class AnPropservDAO extends BaseHibernateDAO {
	/**
	 * Shared by every method, which logs at debug level on entry; enabling debug for this class
	 * traces each call and the outcome of each write.
	 */
	private static final Log log = LogFactory.getLog(AnPropservDAO.class);
	// property constants
	public static final String _FEURO = "FEuro";
	/**
	 * Each value is an HQL property path on AnPropserv, not a column name, and must match the
	 * mapped property exactly, including case. Constants prefixed with an underscore hold names
	 * that begin with an uppercase F, as in FEuro and FTeram.
	 */
	public static final String _FTERAM = "FTeram";
	public static final String _FRISPARMIA_SPESA = "FRisparmiaSpesa";
	public static final String FREQ_FATT_DEFAULT = "freqFattDefault";
	public static final String TIPO_RISPARMIASPESA = "tipoRisparmiaspesa";
	public static final String COD_PAGAMENTO = "codPagamento";
	public static final String COD_HOST = "codHost";
	public static final String COMP_CTEC_CRC = "compCtecCrc";
	public static final String TIPO_RETE = "tipoRete";
	public static final String CONFERMA_FATT_CONTABILITA = "confermaFattContabilita";
	public static final String COD_FORN = "codForn";
	public static final String COD_SER = "codSer";
	public static final String KTER = "kter";
	public static final String SOGLIA_CANONE = "sogliaCanone";
	public static final String COMP_PER_CANONE = "compPerCanone";
	public static final String TIPO_CANONE = "tipoCanone";
	public static final String _FGESTIONEMICRO = "FGestionemicro";
	public static final String _FEMET_FATT_BANCA = "FEmetFattBanca";
	public static final String COD_CONSORZIO = "codConsorzio";
	public static final String _FPROPRIETA_POS = "FProprietaPos";
	public static final String _FGESTIONEPIN = "FGestionepin";
	public static final String _FGESTIONE_ATTR_AGGIUNTIVI = "FGestioneAttrAggiuntivi";
	public static final String MICRO_OFF_LINE = "microOffLine";
	public static final String _FTERM_NON_INST_CEDACRI = "FTermNonInstCedacri";
	public static final String _FINOLTROCTI = "FInoltrocti";
	public static final String _FPERSEO_POS = "FPerseoPos";
	public static final String _FPERSEO_WEB = "FPerseoWeb";
	public static final String _FREPORT_PLATEA = "FReportPlatea";
	public static final String _FTRASPARENZA_BANCARIA = "FTrasparenzaBancaria";
	public static final String MESE_INVIO_TB_ANNUALE = "meseInvioTbAnnuale";
	public static final String _FALLINEAMENTO_ARCHIVI = "FAllineamentoArchivi";
	public static final String ABI_LIQUIDATORE = "abiLiquidatore";
	public static final String TIPO_NOTIFICA_MALFUNZIONE = "tipoNotificaMalfunzione";
	public static final String DEF_PROP_LINEA = "defPropLinea";
	public static final String _FTIPO_RAGGR_BCM_DEFAULT = "FTipoRaggrBcmDefault";
	public static final String _FTIPO_RAGGR_CRC_DEFAULT = "FTipoRaggrCrcDefault";
	public static final String TIP_ACQ = "tipAcq";

	/**
	 * Session.save makes the transient instance persistent and assigns its identifier. The insert
	 * itself may wait until the session flushes, so constraint errors can surface after this call
	 * returns.
	 */
	public void save(AnPropserv transientInstance) {
		log.debug("saving AnPropserv instance");
		try {
			getSession().save(transientInstance);
			log.debug("save successful");
		} catch (RuntimeException re) {
			log.error("save failed", re);
			throw re;
		}
	}

	/**
	 * Schedules the instance for removal in the session; an object Hibernate cannot resolve to a
	 * persistent row makes it throw, which is logged and rethrown.
	 */
	public void delete(AnPropserv persistentInstance) {
		log.debug("deleting AnPropserv instance");
		try {
			getSession().delete(persistentInstance);
			log.debug("delete successful");
		} catch (RuntimeException re) {
			log.error("delete failed", re);
			throw re;
		}
	}

	/**
	 * Looks the row up by its String identifier using the fully qualified entity name. Session.get
	 * returns null rather than throwing when no row exists, so callers must check for null.
	 */
	public AnPropserv findById(java.lang.String id) {
		log.debug("getting AnPropserv instance with id: " + id);
		try {
			AnPropserv instance = (AnPropserv) getSession().get(
					"it.keyclient.atm.dataaccess.generated.AnPropserv", id);
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}

	/**
	 * Example.create builds equality restrictions from the probe's non-null simple properties and
	 * ignores its identifier and associations. A probe with one field set matches every row with
	 * that value, and an all-null probe matches all rows.
	 */
	public List findByExample(AnPropserv instance) {
		log.debug("finding AnPropserv instance by example");
		try {
			List results = getSession()
					.createCriteria(
							"it.keyclient.atm.dataaccess.generated.AnPropserv")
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
	 * Appends propertyName directly into the HQL text and binds value as positional parameter 0,
	 * so propertyName must be a mapped property path such as the constants above. For example,
	 * findByProperty(COD_HOST, x) runs "from AnPropserv as model where model.codHost= ?" with x
	 * bound. An unknown name fails inside the try when the query is built or run, and is logged
	 * and rethrown.
	 */
	public List findByProperty(String propertyName, Object value) {
		log.debug("finding AnPropserv instance with property: " + propertyName
				+ ", value: " + value);
		try {
			String queryString = "from AnPropserv as model where model."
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
	 * Each findByX method below delegates in one line to findByProperty with its matching constant
	 * and returns every AnPropserv whose property equals the argument; an empty list means no row
	 * matched.
	 */
	public List findByFEuro(Object FEuro) {
		return findByProperty(_FEURO, FEuro);
	}

	public List findByFTeram(Object FTeram) {
		return findByProperty(_FTERAM, FTeram);
	}

	public List findByFRisparmiaSpesa(Object FRisparmiaSpesa) {
		return findByProperty(_FRISPARMIA_SPESA, FRisparmiaSpesa);
	}

	public List findByFreqFattDefault(Object freqFattDefault) {
		return findByProperty(FREQ_FATT_DEFAULT, freqFattDefault);
	}

	public List findByTipoRisparmiaspesa(Object tipoRisparmiaspesa) {
		return findByProperty(TIPO_RISPARMIASPESA, tipoRisparmiaspesa);
	}

	public List findByCodPagamento(Object codPagamento) {
		return findByProperty(COD_PAGAMENTO, codPagamento);
	}

	public List findByCodHost(Object codHost) {
		return findByProperty(COD_HOST, codHost);
	}

	public List findByCompCtecCrc(Object compCtecCrc) {
		return findByProperty(COMP_CTEC_CRC, compCtecCrc);
	}

	public List findByTipoRete(Object tipoRete) {
		return findByProperty(TIPO_RETE, tipoRete);
	}

	public List findByConfermaFattContabilita(Object confermaFattContabilita) {
		return findByProperty(CONFERMA_FATT_CONTABILITA, confermaFattContabilita);
	}

	public List findByCodForn(Object codForn) {
		return findByProperty(COD_FORN, codForn);
	}

	public List findByCodSer(Object codSer) {
		return findByProperty(COD_SER, codSer);
	}

	public List findByKter(Object kter) {
		return findByProperty(KTER, kter);
	}

	public List findBySogliaCanone(Object sogliaCanone) {
		return findByProperty(SOGLIA_CANONE, sogliaCanone);
	}

	public List findByCompPerCanone(Object compPerCanone) {
		return findByProperty(COMP_PER_CANONE, compPerCanone);
	}

	public List findByTipoCanone(Object tipoCanone) {
		return findByProperty(TIPO_CANONE, tipoCanone);
	}

	public List findByFGestionemicro(Object FGestionemicro) {
		return findByProperty(_FGESTIONEMICRO, FGestionemicro);
	}

	public List findByFEmetFattBanca(Object FEmetFattBanca) {
		return findByProperty(_FEMET_FATT_BANCA, FEmetFattBanca);
	}

	public List findByCodConsorzio(Object codConsorzio) {
		return findByProperty(COD_CONSORZIO, codConsorzio);
	}

	public List findByFProprietaPos(Object FProprietaPos) {
		return findByProperty(_FPROPRIETA_POS, FProprietaPos);
	}

	public List findByFGestionepin(Object FGestionepin) {
		return findByProperty(_FGESTIONEPIN, FGestionepin);
	}

	public List findByFGestioneAttrAggiuntivi(Object FGestioneAttrAggiuntivi) {
		return findByProperty(_FGESTIONE_ATTR_AGGIUNTIVI,
				FGestioneAttrAggiuntivi);
	}

	public List findByMicroOffLine(Object microOffLine) {
		return findByProperty(MICRO_OFF_LINE, microOffLine);
	}

	public List findByFTermNonInstCedacri(Object FTermNonInstCedacri) {
		return findByProperty(_FTERM_NON_INST_CEDACRI, FTermNonInstCedacri);
	}

	public List findByFInoltrocti(Object FInoltrocti) {
		return findByProperty(_FINOLTROCTI, FInoltrocti);
	}

	public List findByFPerseoPos(Object FPerseoPos) {
		return findByProperty(_FPERSEO_POS, FPerseoPos);
	}

	public List findByFPerseoWeb(Object FPerseoWeb) {
		return findByProperty(_FPERSEO_WEB, FPerseoWeb);
	}

	public List findByFReportPlatea(Object FReportPlatea) {
		return findByProperty(_FREPORT_PLATEA, FReportPlatea);
	}

	public List findByFTrasparenzaBancaria(Object FTrasparenzaBancaria) {
		return findByProperty(_FTRASPARENZA_BANCARIA, FTrasparenzaBancaria);
	}

	public List findByMeseInvioTbAnnuale(Object meseInvioTbAnnuale) {
		return findByProperty(MESE_INVIO_TB_ANNUALE, meseInvioTbAnnuale);
	}

	public List findByFAllineamentoArchivi(Object FAllineamentoArchivi) {
		return findByProperty(_FALLINEAMENTO_ARCHIVI, FAllineamentoArchivi);
	}

	public List findByAbiLiquidatore(Object abiLiquidatore) {
		return findByProperty(ABI_LIQUIDATORE, abiLiquidatore);
	}

	public List findByTipoNotificaMalfunzione(Object tipoNotificaMalfunzione) {
		return findByProperty(TIPO_NOTIFICA_MALFUNZIONE,
				tipoNotificaMalfunzione);
	}

	public List findByDefPropLinea(Object defPropLinea) {
		return findByProperty(DEF_PROP_LINEA, defPropLinea);
	}

	public List findByFTipoRaggrBcmDefault(Object FTipoRaggrBcmDefault) {
		return findByProperty(_FTIPO_RAGGR_BCM_DEFAULT, FTipoRaggrBcmDefault);
	}

	public List findByFTipoRaggrCrcDefault(Object FTipoRaggrCrcDefault) {
		return findByProperty(_FTIPO_RAGGR_CRC_DEFAULT, FTipoRaggrCrcDefault);
	}

	public List findByTipAcq(Object tipAcq) {
		return findByProperty(TIP_ACQ, tipAcq);
	}

	/**
	 * Runs one query with no paging, so the returned list holds every AnPropserv row at once.
	 */
	public List findAll() {
		log.debug("finding all AnPropserv instances");
		try {
			String queryString = "from AnPropserv";
			Query queryObject = getSession().createQuery(queryString);
			return queryObject.list();
		} catch (RuntimeException re) {
			log.error("find all failed", re);
			throw re;
		}
	}

	/**
	 * Session.merge copies the detached instance's state onto a persistent instance and returns
	 * that instance. The argument stays detached, so later changes must be made on the returned
	 * object for the session to track them.
	 */
	public AnPropserv merge(AnPropserv detachedInstance) {
		log.debug("merging AnPropserv instance");
		try {
			AnPropserv result = (AnPropserv) getSession().merge(
					detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	/**
	 * saveOrUpdate inserts the instance if Hibernate treats it as transient, and otherwise
	 * reattaches it and schedules an update, which suits objects modified while detached. It
	 * throws if another object with the same identifier is already in the session.
	 */
	public void attachDirty(AnPropserv instance) {
		log.debug("attaching dirty AnPropserv instance");
		try {
			getSession().saveOrUpdate(instance);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}

	/**
	 * lock with LockMode.NONE reassociates a detached instance without a version check or an
	 * update. Unlike attachDirty, changes made before this call are not scheduled for writing.
	 */
	public void attachClean(AnPropserv instance) {
		log.debug("attaching clean AnPropserv instance");
		try {
			getSession().lock(instance, LockMode.NONE);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}
}
