/*
 * Reads and writes AnStabi records through the Hibernate session returned by the inherited
 * getSession(). Writes go through save, delete, merge, attachDirty and attachClean. Reads go
 * through findById, findByExample, findAll and findByProperty, and each single-property finder
 * calls findByProperty with a fixed property name. Every operation logs at debug level, and on a
 * RuntimeException it logs at error level and rethrows the same exception, so callers still see
 * the failure. No method here opens or commits a transaction, and the class keeps no state beyond
 * the static logger.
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
 * Classe per manipolazione dati <code>AnStabi</code>
 * @see it.keyclient.atm.dataaccess.generated.AnStabi
 */
public class AnStabiDAO extends BaseHibernateDAO
{

	/**
	 * Shared by all instances, and only the debug and error levels are used. The debug messages
	 * are built by string concatenation even when debug logging is off.
	 */
	private static final Log log = LogFactory.getLog(AnStabiDAO.class);

	// property constants

	/**
	 * Costante per nome proprietà
	 */
	public static final String VERSION = "version";

	/**
	 * Costante per nome proprietà
	 */
	public static final String INSEGNA = "insegna";

	/**
	 * Costante per nome proprietà
	 */
	public static final String INDIRIZZO = "indirizzo";

	/**
	 * Costante per nome proprietà
	 */
	public static final String _FSOGGETTO = "FSoggetto";

	/**
	 * Costante per nome proprietà
	 */
	public static final String PARTITA_IVA = "partitaIva";

	/**
	 * Costante per nome proprietà
	 */
	public static final String CODICE_FISCALE = "codiceFiscale";

	/**
	 * Costante per nome proprietà
	 */
	public static final String PREFISSO = "prefisso";

	/**
	 * Costante per nome proprietà
	 */
	public static final String NR_TELEFONO = "nrTelefono";

	/**
	 * Costante per nome proprietà
	 */
	public static final String NR_FAX = "nrFax";

	/**
	 * Costante per nome proprietà
	 */
	public static final String INSEGNA_SCO = "insegnaSco";

	/**
	 * Costante per nome proprietà
	 */
	public static final String _FLU_M = "FLuM";

	/**
	 * Costante per nome proprietà
	 */
	public static final String _FLU_P = "FLuP";

	/**
	 * Costante per nome proprietà
	 */
	public static final String _FMA_M = "FMaM";

	/**
	 * Costante per nome proprietà
	 */
	public static final String _FMA_P = "FMaP";

	/**
	 * Costante per nome proprietà
	 */
	public static final String _FME_M = "FMeM";

	/**
	 * Costante per nome proprietà
	 */
	public static final String _FME_P = "FMeP";

	/**
	 * Costante per nome proprietà
	 */
	public static final String _FGI_M = "FGiM";

	/**
	 * Costante per nome proprietà
	 */
	public static final String _FGI_P = "FGiP";

	/**
	 * Costante per nome proprietà
	 */
	public static final String _FVE_M = "FVeM";

	/**
	 * Costante per nome proprietà
	 */
	public static final String _FVE_P = "FVeP";

	/**
	 * Costante per nome proprietà
	 */
	public static final String _FSA_M = "FSaM";

	/**
	 * Costante per nome proprietà
	 */
	public static final String _FSA_P = "FSaP";

	/**
	 * Costante per nome proprietà
	 */
	public static final String _FDO_M = "FDoM";

	/**
	 * Costante per nome proprietà
	 */
	public static final String _FDO_P = "FDoP";

	/**
	 * Costante per nome proprietà
	 */
	public static final String _FTURNO = "FTurno";

	/**
	 * Costante per nome proprietà
	 */
	public static final String PAUSA_DAL = "pausaDal";

	/**
	 * Costante per nome proprietà
	 */
	public static final String PAUSA_AL = "pausaAl";

	/**
	 * Costante per nome proprietà
	 */
	public static final String APERTURA_DAL = "aperturaDal";

	/**
	 * Costante per nome proprietà
	 */
	public static final String APERTURA_AL = "aperturaAl";

	/**
	 * Costante per nome proprietà
	 */
	public static final String _FGENNAIO = "FGennaio";

	/**
	 * Costante per nome proprietà
	 */
	public static final String _FFEBBRAIO = "FFebbraio";

	/**
	 * Costante per nome proprietà
	 */
	public static final String _FMARZO = "FMarzo";

	/**
	 * Costante per nome proprietà
	 */
	public static final String _FAPRILE = "FAprile";

	/**
	 * Costante per nome proprietà
	 */
	public static final String _FMAGGIO = "FMaggio";

	/**
	 * Costante per nome proprietà
	 */
	public static final String _FGIUGNO = "FGiugno";

	/**
	 * Costante per nome proprietà
	 */
	public static final String _FLUGLIO = "FLuglio";

	/**
	 * Costante per nome proprietà
	 */
	public static final String _FAGOSTO = "FAgosto";

	/**
	 * Costante per nome proprietà
	 */
	public static final String _FSETTEMBRE = "FSettembre";

	/**
	 * Costante per nome proprietà
	 */
	public static final String _FOTTOBRE = "FOttobre";

	/**
	 * Costante per nome proprietà
	 */
	public static final String _FNOVEMBRE = "FNovembre";

	/**
	 * Costante per nome proprietà
	 */
	public static final String _FDICEMBRE = "FDicembre";

	/**
	 * Costante per nome proprietà
	 */
	public static final String _FHOTLIST = "FHotlist";

	/**
	 * Costante per nome proprietà
	 */
	public static final String COD_STABCTI = "codStabcti";

	/**
	 * Costante per nome proprietà
	 */
	public static final String _EMAIL = "EMail";

	/**
	 * Costante per nome proprietà
	 */
	public static final String COD_CAB = "codCab";

	/**
	 * Costante per nome proprietà
	 */
	public static final String LOCALITA_SCO = "localitaSco";

	/**
	 * Costante per nome proprietà
	 */
	public static final String NOTE = "note";

	/**
	 * Costante per nome proprietà
	 */
	public static final String ATM_TIPO_UBI = "atmTipoUbi";

	/**
	 * Costante per nome proprietà
	 */
	public static final String ATM_TIPO_PRIMA_NOTIFICA = "atmTipoPrimaNotifica";

	/**
	 * Costante per nome proprietà
	 */
	public static final String COD_FILIALE = "codFiliale";

	/**
	 * Makes a new AnStabi persistent in the current session. The insert may only reach the
	 * database when the session flushes, so constraint errors can appear at flush or commit rather
	 * than inside this call.
	 */
	public void save(AnStabi transientInstance)
	{
		log.debug("saving AnStabi instance");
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

	/**
	 * Schedules removal of the row for the given instance. The instance must belong to the current
	 * session or be reattachable to it, and the delete is executed at flush time.
	 */
	public void delete(AnStabi persistentInstance)
	{
		log.debug("deleting AnStabi instance");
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
	 * Looks up by the composite key, so a match needs both codCliente and codStabi of the
	 * AnStabiId to agree. Session.get returns null when no row has that key, so callers must check
	 * for null rather than expect an exception.
	 */
	public AnStabi findById(it.keyclient.atm.dataaccess.generated.AnStabiId id)
	{
		log.debug("getting AnStabi instance with id: " + id);
		try
		{
			AnStabi instance = (AnStabi) getSession().get("it.keyclient.atm.dataaccess.generated.AnStabi", id);
			return instance;
		}
		catch (RuntimeException re)
		{
			log.error("get failed", re);
			throw re;
		}
	}

	/**
	 * Query by example. Hibernate's Example ignores null-valued properties, the identifier and
	 * associations by default, so only the non-null simple fields of the probe become equality
	 * conditions. A probe whose simple fields are all null returns every row. The result size is
	 * logged before the list is returned.
	 */
	@SuppressWarnings("unchecked")
	public List findByExample(AnStabi instance)
	{
		log.debug("finding AnStabi instance by example");
		try
		{
			List results = getSession().createCriteria("it.keyclient.atm.dataaccess.generated.AnStabi").add(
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

	/**
	 * Generic finder behind every method from findByVersion to findByCodFiliale. The property name
	 * is spliced into the HQL text, so it must name a mapped AnStabi property, such as the
	 * constants above. An unknown name makes Hibernate fail while parsing the query, and the
	 * failure is logged and rethrown. Only the value is bound as a parameter.
	 */
	public List findByProperty(String propertyName, Object value)
	{
		log.debug("finding AnStabi instance with property: " + propertyName + ", value: " + value);
		try
		{
			String queryString = "from AnStabi as model where model." + propertyName + "= ?";
			Query queryObject = getSession().createQuery(queryString);
			// Index 0 is the single '?' placeholder in the query string. Because the comparison is
			// '=' and not 'is null', a null value matches no rows.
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
	 * Each finder from here down passes a literal equal to the matching constant above, for
	 * example "version" as in VERSION. Renaming a mapped property means updating both the constant
	 * and the literal.
	 */
	public List findByVersion(Object version)
	{
		return findByProperty("version", version);
	}

	public List findByInsegna(Object insegna)
	{
		return findByProperty("insegna", insegna);
	}

	public List findByIndirizzo(Object indirizzo)
	{
		return findByProperty("indirizzo", indirizzo);
	}

	/**
	 * F-prefixed names such as "FSoggetto" keep their leading capitals exactly as written. HQL
	 * property names are case-sensitive, so changing the case here breaks the query.
	 */
	public List findByFSoggetto(Object FSoggetto)
	{
		return findByProperty("FSoggetto", FSoggetto);
	}

	public List findByPartitaIva(Object partitaIva)
	{
		return findByProperty("partitaIva", partitaIva);
	}

	public List findByCodiceFiscale(Object codiceFiscale)
	{
		return findByProperty("codiceFiscale", codiceFiscale);
	}

	public List findByPrefisso(Object prefisso)
	{
		return findByProperty("prefisso", prefisso);
	}

	public List findByNrTelefono(Object nrTelefono)
	{
		return findByProperty("nrTelefono", nrTelefono);
	}

	public List findByNrFax(Object nrFax)
	{
		return findByProperty("nrFax", nrFax);
	}

	public List findByInsegnaSco(Object insegnaSco)
	{
		return findByProperty("insegnaSco", insegnaSco);
	}

	public List findByFLuM(Object FLuM)
	{
		return findByProperty("FLuM", FLuM);
	}

	public List findByFLuP(Object FLuP)
	{
		return findByProperty("FLuP", FLuP);
	}

	public List findByFMaM(Object FMaM)
	{
		return findByProperty("FMaM", FMaM);
	}

	public List findByFMaP(Object FMaP)
	{
		return findByProperty("FMaP", FMaP);
	}

	public List findByFMeM(Object FMeM)
	{
		return findByProperty("FMeM", FMeM);
	}

	public List findByFMeP(Object FMeP)
	{
		return findByProperty("FMeP", FMeP);
	}

	public List findByFGiM(Object FGiM)
	{
		return findByProperty("FGiM", FGiM);
	}

	public List findByFGiP(Object FGiP)
	{
		return findByProperty("FGiP", FGiP);
	}

	public List findByFVeM(Object FVeM)
	{
		return findByProperty("FVeM", FVeM);
	}

	public List findByFVeP(Object FVeP)
	{
		return findByProperty("FVeP", FVeP);
	}

	public List findByFSaM(Object FSaM)
	{
		return findByProperty("FSaM", FSaM);
	}

	public List findByFSaP(Object FSaP)
	{
		return findByProperty("FSaP", FSaP);
	}

	public List findByFDoM(Object FDoM)
	{
		return findByProperty("FDoM", FDoM);
	}

	public List findByFDoP(Object FDoP)
	{
		return findByProperty("FDoP", FDoP);
	}

	public List findByFTurno(Object FTurno)
	{
		return findByProperty("FTurno", FTurno);
	}

	public List findByPausaDal(Object pausaDal)
	{
		return findByProperty("pausaDal", pausaDal);
	}

	public List findByPausaAl(Object pausaAl)
	{
		return findByProperty("pausaAl", pausaAl);
	}

	public List findByAperturaDal(Object aperturaDal)
	{
		return findByProperty("aperturaDal", aperturaDal);
	}

	public List findByAperturaAl(Object aperturaAl)
	{
		return findByProperty("aperturaAl", aperturaAl);
	}

	public List findByFGennaio(Object FGennaio)
	{
		return findByProperty("FGennaio", FGennaio);
	}

	public List findByFFebbraio(Object FFebbraio)
	{
		return findByProperty("FFebbraio", FFebbraio);
	}

	public List findByFMarzo(Object FMarzo)
	{
		return findByProperty("FMarzo", FMarzo);
	}

	public List findByFAprile(Object FAprile)
	{
		return findByProperty("FAprile", FAprile);
	}

	public List findByFMaggio(Object FMaggio)
	{
		return findByProperty("FMaggio", FMaggio);
	}

	public List findByFGiugno(Object FGiugno)
	{
		return findByProperty("FGiugno", FGiugno);
	}

	public List findByFLuglio(Object FLuglio)
	{
		return findByProperty("FLuglio", FLuglio);
	}

	public List findByFAgosto(Object FAgosto)
	{
		return findByProperty("FAgosto", FAgosto);
	}

	public List findByFSettembre(Object FSettembre)
	{
		return findByProperty("FSettembre", FSettembre);
	}

	public List findByFOttobre(Object FOttobre)
	{
		return findByProperty("FOttobre", FOttobre);
	}

	public List findByFNovembre(Object FNovembre)
	{
		return findByProperty("FNovembre", FNovembre);
	}

	public List findByFDicembre(Object FDicembre)
	{
		return findByProperty("FDicembre", FDicembre);
	}

	public List findByFHotlist(Object FHotlist)
	{
		return findByProperty("FHotlist", FHotlist);
	}

	public List findByCodStabcti(Object codStabcti)
	{
		return findByProperty("codStabcti", codStabcti);
	}

	public List findByEMail(Object EMail)
	{
		return findByProperty("EMail", EMail);
	}

	public List findByCodCab(Object codCab)
	{
		return findByProperty("codCab", codCab);
	}

	public List findByLocalitaSco(Object localitaSco)
	{
		return findByProperty("localitaSco", localitaSco);
	}

	public List findByNote(Object note)
	{
		return findByProperty("note", note);
	}

	public List findByAtmTipoUbi(Object atmTipoUbi)
	{
		return findByProperty("atmTipoUbi", atmTipoUbi);
	}

	public List findByAtmTipoPrimaNotifica(Object atmTipoPrimaNotifica)
	{
		return findByProperty("atmTipoPrimaNotifica", atmTipoPrimaNotifica);
	}

	public List findByCodFiliale(Object codFiliale)
	{
		return findByProperty("codFiliale", codFiliale);
	}

	/**
	 * Loads every AnStabi row into one list with no paging and no ordering. Memory use grows with
	 * the table, and the order is whatever the database returns.
	 */
	public List findAll()
	{
		log.debug("finding all AnStabi instances");
		try
		{
			String queryString = "from AnStabi";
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
	 * Copies the state of a detached instance onto the session's persistent instance with the same
	 * id, loading that instance if needed, and returns the persistent copy. The argument itself
	 * stays detached, so callers must keep working with the returned object.
	 */
	public AnStabi merge(AnStabi detachedInstance)
	{
		log.debug("merging AnStabi instance");
		try
		{
			AnStabi result = (AnStabi) getSession().merge(detachedInstance);
			log.debug("merge successful");
			return result;
		}
		catch (RuntimeException re)
		{
			log.error("merge failed", re);
			throw re;
		}
	}

	/**
	 * saveOrUpdate inserts a transient instance and reattaches a detached one, scheduling an
	 * update that writes its full state at flush. It fails if the session already holds a
	 * different object with the same id.
	 */
	public void attachDirty(AnStabi instance)
	{
		log.debug("attaching dirty AnStabi instance");
		try
		{
			getSession().saveOrUpdate(instance);
			log.debug("attach successful");
		}
		catch (RuntimeException re)
		{
			log.error("attach failed", re);
			throw re;
		}
	}

	/**
	 * Reattaches a detached instance with LockMode.NONE, which runs no version check and issues no
	 * update. Changes made while the instance was detached are not written; only changes made
	 * after this call are detected.
	 */
	public void attachClean(AnStabi instance)
	{
		log.debug("attaching clean AnStabi instance");
		try
		{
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
