/*
 * Carries out the evasion of an AtmAttivita from the minute form (EditAttVerbaleForm).
 * evadiAttivita first runs controllaAttivitaPerEvasione, which validates the activity and fills
 * four warehouse vectors. It then writes the activity and accessory minutes, closes the activity,
 * updates the AtmTermTest and its accessories, moves warehouse records, and optionally evades the
 * parent AtmRichieste and inserts a work prefattura, committing once at the end or rolling back on
 * failure. Static predicates classify an activity by the successor state, target, substitution and
 * generic flags of its TaTipoLavoro, and request-level check methods guard the request evasion.
 * The fields listaAccPresenti and listaAccDaAggiungere receive the results of getAccessoriAttivita
 * when no request object is passed, and magazzinoBL must be set before the checks run.
 */
package it.keyclient.atm.bl;

import it.keyclient.atm.constants.Database;
import it.keyclient.atm.config.AppConfig;
import it.keyclient.atm.config.ConfigTable;
import it.keyclient.atm.dataaccess.BaseHibernateDAO;
import it.keyclient.atm.dataaccess.comparators.AtmAttivitaProgressivoComparator;
import it.keyclient.atm.dataaccess.custom.ANSolrisDAOCustom;
import it.keyclient.atm.dataaccess.custom.AnClienteDAOCustom;
import it.keyclient.atm.dataaccess.custom.AnFornitoreDAOCustom;
import it.keyclient.atm.dataaccess.custom.AnReleaseDAOCustom;
import it.keyclient.atm.dataaccess.custom.AnRisorsaDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmAttivitaDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmMagAccDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmMagAtmDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmPrefattureFornitoriDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmRichiesteAccDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmRichiesteDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmStoricoBloccoDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmTaAccessorioDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmTaModCollegDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmTermTestAccessorioDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmTermTestDAOCustom;
import it.keyclient.atm.dataaccess.custom.TaComponentiBancaDAOCustom;
import it.keyclient.atm.dataaccess.custom.TaComponentiErogDAOCustom;
import it.keyclient.atm.dataaccess.custom.TaTipoLavoroDAOCustom;
import it.keyclient.atm.dataaccess.generated.AnFornitore;
import it.keyclient.atm.dataaccess.generated.AnFornitoreDAO;
import it.keyclient.atm.dataaccess.generated.AnRelease;
import it.keyclient.atm.dataaccess.generated.AnRisorsa;
import it.keyclient.atm.dataaccess.generated.AnSolris;
import it.keyclient.atm.dataaccess.generated.AtmAnDeposito;
import it.keyclient.atm.dataaccess.generated.AtmAttVerbAcc;
import it.keyclient.atm.dataaccess.generated.AtmAttVerbAccDAO;
import it.keyclient.atm.dataaccess.generated.AtmAttVerbali;
import it.keyclient.atm.dataaccess.generated.AtmAttVerbaliDAO;
import it.keyclient.atm.dataaccess.generated.AtmAttivita;
import it.keyclient.atm.dataaccess.generated.AtmMagAcc;
import it.keyclient.atm.dataaccess.generated.AtmMagAccId;
import it.keyclient.atm.dataaccess.generated.AtmMagAtm;
import it.keyclient.atm.dataaccess.generated.AtmMagAtmId;
import it.keyclient.atm.dataaccess.generated.AtmRichieste;
import it.keyclient.atm.dataaccess.generated.AtmRichiesteAcc;
import it.keyclient.atm.dataaccess.generated.AtmRichiesteAccId;
import it.keyclient.atm.dataaccess.generated.AtmRichiesteId;
import it.keyclient.atm.dataaccess.generated.AtmStoricoBlocco;
import it.keyclient.atm.dataaccess.generated.AtmTaAccessorioDAO;
import it.keyclient.atm.dataaccess.generated.AtmTaModColleg;
import it.keyclient.atm.dataaccess.generated.AtmTaModCollegDAO;
import it.keyclient.atm.dataaccess.generated.AtmTermTest;
import it.keyclient.atm.dataaccess.generated.AtmTermTestAccessorio;
import it.keyclient.atm.dataaccess.generated.AtmTermTestId;
import it.keyclient.atm.dataaccess.generated.AtmVerbali;
import it.keyclient.atm.dataaccess.generated.AtmVerbaliDAO;
import it.keyclient.atm.dataaccess.generated.SiOperatore;
import it.keyclient.atm.dataaccess.generated.TaTipoLavoro;
import it.keyclient.atm.security.Utente;
import it.keyclient.atm.util.AtmUtil;
import it.keyclient.atm.web.struts.forms.EditAttVerbaleForm;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.HibernateSessionFactory;
import it.softeam.weblibrary.util.StringUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.log4j.Logger;
import org.apache.struts.util.LabelValueBean;

/**
 * Instances carry mutable state: magazzinoBL, the two accessory lists and the lazily built colour
 * map. Values left by one call on an instance are therefore seen by the next call on that same
 * instance.
 */
public class AtmAttivitaBL {
	
	/**
	 * Public, static and not final, so any code can reassign it, and the change affects every user
	 * of this class.
	 */
	public static String DEFAULT_ORE="09:00";
	
	/**
	 * Assigned only inside evadiAttivita, just before the checks. controllaAttivitaPerEvasione
	 * calls this field in its warehouse coherence branches, so on an instance where evadiAttivita
	 * has not assigned it, those branches find it null.
	 */
	private MagazzinoBL magazzinoBL;
	/**
	 * Replaced by getAccessoriAttivita when that method is called without a request. It is set to
	 * null rather than to an empty list when nothing qualifies, so readers check for null, as
	 * setAccessoriCoinvolti and getListaAccPresenti_String do.
	 */
	private List<AtmTermTestAccessorio> listaAccPresenti = new ArrayList<AtmTermTestAccessorio>();
	/**
	 * Request accessory rows still to be added, filled by getAccessoriAttivita in the same way as
	 * listaAccPresenti, and likewise null when none qualify.
	 */
	private List<AtmRichiesteAcc> listaAccDaAggiungere = new ArrayList<AtmRichiesteAcc>();
	/**
	 * Icon file names keyed by colour code. Left null until the first getAttColorImage call builds
	 * it, then reused by every later call on the instance.
	 */
	private HashMap<String, String> colorMap = null;
	
	Logger log 	= Logger.getLogger("it.keyclient.atm");
	
	/**
	 * Copies the presence of the prefattForn parameter into an "S" flag in both the session and
	 * the current request, so the flag is visible to the page rendered now and to later requests.
	 * Nothing is cleared when the parameter is absent. getSession(false) does not create a
	 * session, so one must already exist.
	 */
	public void backToPrefattForn(HttpServletRequest req)
	{
		if (req.getParameter("prefattForn")!=null)
		{
			req.getSession(false).setAttribute("prefattForn", "S");
			req.setAttribute("prefattForn", "S");
		}
	}
	
	/**
	 * Same pattern as backToPrefattForn, driven by the dettRich parameter and storing the dettRich
	 * flag.
	 */
	public void backToDetailRichiesta(HttpServletRequest req)
	{
		if (req.getParameter("dettRich")!=null)
		{
			req.getSession(false).setAttribute("dettRich", "S");
			req.setAttribute("dettRich", "S");
		}
	}
	
	/**
	 * Same pattern as backToPrefattForn, driven by the diffBack parameter and storing the diffBack
	 * flag.
	 */
	public void backToTermTest(HttpServletRequest req)
	{
		if (req.getParameter("diffBack")!=null)
		{
			req.getSession(false).setAttribute("diffBack", "S");
			req.setAttribute("diffBack", "S");
		}
	}
	
	/**
	 * Top-level evasion of one activity. The validation in controllaAttivitaPerEvasione runs
	 * outside the try block, so its exceptions propagate without a rollback. Every later step runs
	 * inside the try: it is committed once at the end, or rolled back when any exception escapes,
	 * with the message wrapped in a new BusinessException. The order matters: the vectors filled
	 * by the checks feed aggiornaMagazzino, and the final state "3" and save happen only after the
	 * ATM, accessories, warehouse, request and prefattura have been updated.
	 */
	public void evadiAttivita(AtmAttivita att, EditAttVerbaleForm form, Utente ut) throws BusinessException
	{
		Logger logger = Logger.getLogger("it.keyclient.atm");
		
		AtmAttivitaDAOCustom attDAO = new AtmAttivitaDAOCustom(null, null);
		
		boolean isEvasaParzialmente=false;
		// Partial evasion is on only when the form flag is exactly "S". It suppresses the state
		// transitions, the lifecycle date changes, the evasion date and hour calculation in
		// chiudiAttivita, and the blocking history step.
		if (StringUtil.isNotEmpty(form.getAtmIsEvasaParzialmente()) && form.getAtmIsEvasaParzialmente().equals("S"))
		{
			isEvasaParzialmente=true;
		}
		
		// An empty activity number in the form is rejected as a missing activity. A non-empty
		// number with a null att produces an error naming the ABI and ATM taken from the form.
		if (StringUtil.isNotEmpty(form.getAtmAttNumero()))
		{
			
			// Collectors for warehouse records: new and old ATM records, and new and old accessory
			// records. They are filled during the checks, either directly or through the
			// MagazzinoBL calls the checks make, and are later passed to aggiornaMagazzino as
			// new/old pairs.
			Vector magazzinoNew = new Vector();
			Vector magazzinoNewAcc= new Vector();
			Vector magazzinoOld= new Vector();
			Vector magazzinoOldAcc= new Vector();
			
			if (att==null)
				throw new BusinessException("Attivita' "+form.getAtmAttNumero()+"inesistente per ATM " +form.getCodAbi()+ "-"+form.getCodAtm());
			else
			{
				
				// Must be assigned before controllaAttivitaPerEvasione, which reads this field for
				// the ATM and accessory warehouse coherence checks.
				magazzinoBL = new MagazzinoBL();	
				
				//Effettua chiamate a metodi di controllo
				controllaAttivitaPerEvasione(att,form, magazzinoNew, magazzinoOld, magazzinoNewAcc, magazzinoOldAcc, isEvasaParzialmente);
				
				Date now =  Calendar.getInstance().getTime();
				
				try
				{
					
					// Non-substitution work goes through creaVerbale, which saves the activity
					// minute plus minutes for the selected present and to-add accessories.
					// Substitution work saves the activity minute here and then writes accessory
					// minutes by target. ATM substitution (target "S") covers every present
					// accessory plus the selected to-add rows. Accessory substitution walks the
					// request's accessory rows.
					boolean isSostituzione = false;
					
					if (StringUtil.isNotEmpty(att.getTaTipoLavoro().getAtmFSostituzione())
							&& att.getTaTipoLavoro().getAtmFSostituzione().equals("S"))
					{
						isSostituzione = true;
					}
					
					
					// aggiorna attivita'
					if (!isSostituzione)
					{
						creaVerbale(att, form, now,ut);
					}
					else
					{
						//Se si tratta di un piano di sostituzione ('S' nel campo atmFSostituzione del tipo lavoro)
						//provvedi a creare il verbale dell'attivita'
						AtmAttVerbali verbale = new  AtmAttVerbali();
						verbale = creaVerbaleAttivita(form, att,verbale,now,ut);
						new AtmAttVerbaliDAO().save(verbale);
						
						// crea verbali per accessori coinvolti
						if (att.getTaTipoLavoro().getAtmTarget().equals("S"))
						{
							creaVerbalePerSostituzioneATM(att, form, now, ut);
						}
						else
						{
							creaVerbalePerSostituzioneAcc(att, form, now, ut);
						}
					}
					
					// The minute timestamp is rebuilt as the form date, a space, the HH:mm field
					// and ":00", so "14:30" becomes "14:30:00". A parse failure here reaches the
					// catch block and rolls everything back.
					SimpleDateFormat fmt = new SimpleDateFormat(AppConfig.FORMATO_DATA_ORA_WEB);
					Date dataVerbalizzazione = fmt.parse(form.getAtmVerDtVerbale()+" "+form.getAtmVerOreMinsVerbale()+":00");
					
					/*
					 * Attività di chiusura
					 */
					
					chiudiAttivita(att, form, now, ut,isEvasaParzialmente);
					
					aggiornaATM(att, form, ut, now, dataVerbalizzazione,isEvasaParzialmente);
					
					// Accessories are updated only when the work type's context is not "S" and a
					// successor state exists; see checkTipoLavPerAggiornamentoTTAcc.
					if (checkTipoLavPerAggiornamentoTTAcc(att.getTaTipoLavoro()))
					{
						aggiornaAccessoriATM(att, form, ut, now, dataVerbalizzazione, 
								att.getAtmRichieste().getAtmTermTest(),isEvasaParzialmente);
					}
					
					// There are two separate warehouse passes, first the ATM records and then the
					// accessory records. Each pass takes its own new/old pair, but both passes
					// derive the same flags from the work type.
					aggiornaMagazzino(att, magazzinoNew, magazzinoOld, now, dataVerbalizzazione, ut);
					aggiornaMagazzino(att, magazzinoNewAcc, magazzinoOldAcc, now, dataVerbalizzazione, ut);
					
					// For work types "TR" and "TC", the request's warehouse ATM records are also
					// moved to the deposit chosen on the activity.
					if (mostraDepositoTrasferimento(att))
					{
						setMagazzinoTrasf(att);
					}
					
					// With evadiRich "S", the parent request is validated and closed with its own
					// minute. Otherwise only the form serial is written onto the request.
					// getEvadiRich must not return null here.
					if (form.getEvadiRich().equals("S"))
					{
						evadiRichiesta(att, form, dataVerbalizzazione, now, ut);
					}
					else
					{
						updMatricolaSuRichiesta(att, form.getAtmTtMatricolaAtm());
					}
					
					// creare prefattura per attivita' lavoro
					
					String compServ = "";
					// The service component name comes from ConfigTable: COMP_SERV_PREF_ACC for
					// accessory target "N", and COMP_SERV_PREF_ATM for any other target. A
					// prefattura is inserted only when isComponenteServizioErogata confirms that
					// component for the ATM's ABI, solution and property. A false return from
					// insertPrefatturaLavoro aborts and rolls back the evasion.
					TaComponentiErogDAOCustom compErogDAO = new TaComponentiErogDAOCustom();
					TaComponentiBancaDAOCustom compBancaDAO = new TaComponentiBancaDAOCustom();
					if (att.getTaTipoLavoro().getAtmTarget().equals("N"))
					{
						compServ = ConfigTable.get("COMP_SERV_PREF_ACC");
					}
					else
					{
						compServ = ConfigTable.get("COMP_SERV_PREF_ATM");
					}
					Long codComponente = compErogDAO.findByDescBreve(compServ);
					if  (compBancaDAO.isComponenteServizioErogata(codComponente.longValue(), 
							att.getAtmRichieste().getAtmTermTest().getId().getAtmTtAbi(), 
							att.getAtmRichieste().getAtmTermTest().getAnSolris().getCodSol(), 
							att.getAtmRichieste().getAtmTermTest().getAtmTtFProprieta()))
					{
						AtmPrefattureFornitoriDAOCustom prefDAO = new AtmPrefattureFornitoriDAOCustom();
						if (!prefDAO.insertPrefatturaLavoro(att, ut))
							throw new BusinessException("Non e' stato possibile inserire la prefattura associata al lavoro.");
					}
					
					
					// Technical parameters are validated only for significant activities. Any
					// warning text returned by the DAO becomes an error and rolls back every step
					// above.
					EditAtmAttivitaUI attUI = new EditAtmAttivitaUI();
					if (!attUI.isAttivitaNonSignificativa(att))
					{
						checkParametri(att.getAtmRichieste().getAtmTermTest());
					}
					
					// chiudiAttivita already set "3". It is set again here just before the save,
					// and isAttivitaEvasa and attEvadibile test this same value.
					att.setAtmAttStato("3");
					
					attDAO.saveOrUpdate(att);
					
					// The blocking history is left untouched when the evasion is partial.
					if (!isEvasaParzialmente)
					{
						elaboraBlocchiPerEvasioneAttivita(att,ut,now);
					}
					
					// This is the only commit in the flow. Every DAO save above becomes permanent
					// here or is undone by the rollback in the catch block.
					HibernateSessionFactory.commitTransaction();
					
					logger.debug("Eseguita evasione verbale attivita'");
				}
					
				catch (Exception e)
				{
					logger.debug("Errore in evasione verbale");
					HibernateSessionFactory.rollbackTransaction(true);
					throw new BusinessException("Impossibile evadere l'attivita' - "+e.getMessage());
				}
			}
		}
		else
			throw new BusinessException("Attivita' inesistente.");
	}
	
	/**
	 * Writes the given serial into AtmRicCodMatrNew and saves the request, but only when
	 * EditAttVerbaleBl.atmDatiFissi returns false for the activity. Otherwise the request is left
	 * as it is.
	 */
	private void updMatricolaSuRichiesta(AtmAttivita att, String matricola) throws InfrastructureException {
		if (!new EditAttVerbaleBl().atmDatiFissi(att)) {
			AtmRichiesteDAOCustom richDAO=new AtmRichiesteDAOCustom();
			att.getAtmRichieste().setAtmRicCodMatrNew(matricola);
			richDAO.saveOrUpdate(att.getAtmRichieste());
		}
	}
	
	/**
	 * Translates the work type into warehouse moves, and does nothing when the successor state is
	 * empty. In a substitution (flag "S", or successor "I" with both vectors non-empty), the old
	 * records are released to "30" with the last-disinstallation flag, then the new ones are
	 * loaded with the converted state. Disinstallation only releases the old records, and any
	 * other case only loads the new ones. Example: successor "I" with both vectors non-empty sends
	 * the old records to "30" and the new ones to "20" with aggiornaDataUltimaInst true.
	 */
	public void aggiornaMagazzino(AtmAttivita att,Vector magazzinoNew, Vector magazzinoOld, Date now, Date dataEvasione, Utente utente) throws BusinessException
	{
		try
		{
			String newStato=null;
			boolean updMagAtm=true;
			boolean updMagAcc=true;
			boolean aggiornaDataUltimaInst=false;
			boolean aggiornaDataUltimaDis=false;
			
			String statoSucc = att.getTaTipoLavoro().getAtmStatoSucc();
			boolean isDisinstallazione=false;
			boolean isSostituzione=false;
			
			if (StringUtil.isNotEmpty(statoSucc))
			{
				if (StringUtil.isNotEmpty(att.getTaTipoLavoro().getAtmFSostituzione())
						&& att.getTaTipoLavoro().getAtmFSostituzione().equals("S"))
				{
					isSostituzione=true;
				}
				
				if (statoSucc.equals("I") && !magazzinoNew.isEmpty() && !magazzinoOld.isEmpty())
				{
					isSostituzione=true;
				}
				
				if (statoSucc.equals("I"))
				{
					aggiornaDataUltimaInst=true;
					aggiornaDataUltimaDis=false;
				}
				else
				{
					// Only successor "D" enters this branch, marking a disinstallation. Successor
					// "P" leaves both date flags false.
					if (!statoSucc.equals("P") && statoSucc.equals("D"))
					{
						aggiornaDataUltimaDis=true;
						aggiornaDataUltimaInst=false;
						isDisinstallazione=true;
					}
				}
				
				// Accessory-target work ("N") updates only accessory warehouse records. Any other
				// target keeps both flags true.
				if (att.getTaTipoLavoro().getAtmTarget().equals("N"))
				{
					updMagAcc=true;
					updMagAtm=false;
				}
			
				// The value is trimmed before conversion, while the comparisons with "I" and "D"
				// above used the raw value.
				String statoTT=att.getTaTipoLavoro().getAtmStatoSucc().trim();
				newStato=convertiStatoTtToMag(statoTT);
				
				String abi = att.getAtmRichieste().getId().getAtmRicAbi();
				String atm = att.getAtmRichieste().getId().getAtmRicCodAtm();
				
				MagazzinoBL magBL = new MagazzinoBL();
				
				if (isSostituzione)
				{
					magBL.aggiornaMagazzino(magazzinoOld, now, dataEvasione, utente, false, true, "30",updMagAtm,updMagAcc, abi, atm);
					magBL.aggiornaMagazzino(magazzinoNew, now, dataEvasione, utente, aggiornaDataUltimaInst, aggiornaDataUltimaDis, newStato, updMagAtm, updMagAcc, abi, atm);
				}
				else
				{
					if (isDisinstallazione)
					{
						magBL.aggiornaMagazzino(magazzinoOld, now, dataEvasione, utente, false, true, "30",updMagAtm,updMagAcc, abi, atm);
					}
					else
					{
						magBL.aggiornaMagazzino(magazzinoNew, now, dataEvasione, utente, aggiornaDataUltimaInst, aggiornaDataUltimaDis, newStato, updMagAtm, updMagAcc, abi, atm);
					}
				}
			}
		}
		catch (Exception e)
		{
			// Every failure, including a BusinessException from convertiStatoTtToMag, is logged
			// with its stack trace and replaced by a generic message.
			log.error("ERRORE DURANTE AGGIORNAMENTO MAGAZZINO: "+ e.getMessage());
			e.printStackTrace();
			throw new BusinessException("Impossibile aggiornare il magazzino.");
		}
	}
	
	/**
	 * Maps a state letter to a warehouse state code: "I" to "20", "D" to "30" and "P" to "10". An
	 * empty value, or any other value (an untrimmed " I" included), throws a BusinessException.
	 */
	public String convertiStatoTtToMag(String stato) throws BusinessException
	{
		if (StringUtil.isEmpty(stato))
			throw new BusinessException("Stato inesistente");
		else
		{
			if (stato.equals("I"))
				return "20";
			else if (stato.equals("D"))
				return "30";
			else if (stato.equals("P"))
				return "10";
			else
				throw new BusinessException("Nessuno stato magazzino corrisponde allo stato indicato");
		}
	}
	
	/**
	 * Applies the evasion to the AtmTermTest. It returns without saving when
	 * checkTipoLavPerAggiornamentoTT says the work does not touch the ATM, and that check itself
	 * throws for any context other than "N". Otherwise it stamps the operator and modification
	 * time, adjusts the lifecycle dates, copies the form into the ATM for non-disinstallation ATM
	 * work, moves the state, marks the ATM for host sync when needed, and saves.
	 */
	private void aggiornaATM(AtmAttivita att, EditAttVerbaleForm form, Utente ut, Date now, Date dataVerbale, boolean isEvasaParzialmente) throws BusinessException, InfrastructureException
	{
		Logger logger = Logger.getLogger("it.keyclient.atm");
		
		AtmTermTestDAOCustom ttDAO = new AtmTermTestDAOCustom();
		AtmTermTestBl  ttBl = new  AtmTermTestBl();
		
		try
		{
			if (!checkTipoLavPerAggiornamentoTT(att.getTaTipoLavoro()))
			{
				return;
			}
			AtmTermTest atmTermTest = att.getAtmRichieste().getAtmTermTest();
			atmTermTest.setSiOperatore(ut.getOperatore());
			atmTermTest.setAtmTtDtUltmod(now);
			
			boolean isSostituzione = false;
			
			if (StringUtil.isNotEmpty(att.getTaTipoLavoro().getAtmFSostituzione())
					&& att.getTaTipoLavoro().getAtmFSostituzione().equals("S"))
			{
				isSostituzione = true;
			}
			
			if (!isEvasaParzialmente)
			{
			
				// Outside substitution, successor "I" sets the installation date, fills the
				// positioning date only if it is missing, and clears disinstallation. "D" sets the
				// disinstallation date and replaces the local reference with the result of
				// azzeraProfiliAtm. "P" sets the positioning date and clears the other two dates.
				if (!isSostituzione)
				{
					if (att.getTaTipoLavoro().getAtmStatoSucc().trim().equals("I"))
					{
						atmTermTest.setAtmTtDtInstallazione((dataVerbale));
						
						if (atmTermTest.getAtmTtDtPosizionamento()==null)
							atmTermTest.setAtmTtDtPosizionamento((dataVerbale));
						
						if (atmTermTest.getAtmTtDtDisinstallazione()!=null)
							atmTermTest.setAtmTtDtDisinstallazione(null);
					}
					else if (att.getTaTipoLavoro().getAtmStatoSucc().trim().equals("D"))
					{
						atmTermTest.setAtmTtDtDisinstallazione(dataVerbale);
						atmTermTest=ttBl.azzeraProfiliAtm(atmTermTest);
					}
					else if (att.getTaTipoLavoro().getAtmStatoSucc().trim().equals("P"))
					{
						atmTermTest.setAtmTtDtPosizionamento(dataVerbale);
						atmTermTest.setAtmTtDtInstallazione(null);
						atmTermTest.setAtmTtDtDisinstallazione(null);
					}
				}
				else
				{
					// For ATM-target substitution, the installation and positioning dates are both
					// set to the minute date before the successor check, so the later null test on
					// positioning never applies. Accessory substitution leaves the ATM dates
					// unchanged.
					if (att.getTaTipoLavoro().getAtmTarget().equals("S"))
					{
						atmTermTest.setAtmTtDtInstallazione((dataVerbale));
						atmTermTest.setAtmTtDtPosizionamento((dataVerbale));
						
						if (att.getTaTipoLavoro().getAtmStatoSucc().trim().equals("I"))
						{
							atmTermTest.setAtmTtDtInstallazione((dataVerbale));
							
							if (atmTermTest.getAtmTtDtPosizionamento()==null)
								atmTermTest.setAtmTtDtPosizionamento((dataVerbale));
							
							if (atmTermTest.getAtmTtDtDisinstallazione()!=null)
								atmTermTest.setAtmTtDtDisinstallazione(null);
						}
						else if (att.getTaTipoLavoro().getAtmStatoSucc().trim().equals("D"))
						{
							atmTermTest.setAtmTtDtDisinstallazione(dataVerbale);
						}
						else if (att.getTaTipoLavoro().getAtmStatoSucc().trim().equals("P"))
						{
							atmTermTest.setAtmTtDtPosizionamento(dataVerbale);
							atmTermTest.setAtmTtDtInstallazione(null);
							atmTermTest.setAtmTtDtDisinstallazione(null);
						}
					}
				}
			}
			
			// Form data is copied only when the trimmed successor is not "D" and the trimmed
			// target is not "N".
			if (!(att.getTaTipoLavoro().getAtmStatoSucc().trim().equals("D")) 
					&& !(att.getTaTipoLavoro().getAtmTarget().trim().equals("N")))
			{
				try
				{
					// BeanUtils.copyProperties(dest, orig) copies every same-named readable form
					// property onto the ATM. Failures are only logged, so the evasion continues
					// with whatever was copied.
					BeanUtils.copyProperties(atmTermTest, form);
				}
				catch (Exception e)
				{
					logger.warn("Errore copia campi da verbale attivita' a atm term test. " + e.getMessage());
					logger.debug(e);
				}
				
				AnRisorsaDAOCustom risorsaDAO = new AnRisorsaDAOCustom();
				
				// The resource comes from the form's resource code, and the solution is taken from
				// that resource, not from the form's solution field.
				AnRisorsa risorsa = risorsaDAO.findById(form.getCodRisorsa());
				atmTermTest.setAnRisorsa(risorsa);
				atmTermTest.setAnSolris(risorsa.getAnSolris());
				
				AtmTermTestBl ttBL = new  AtmTermTestBl();
				
				// A withdrawal release is mandatory: if associaRelease leaves it null, the evasion
				// aborts. The deposit release is associated without this check.
				ttBL.associaRelease(form.getCodRelease(), AnReleaseBl.TipiRelease.PRELIEVO, atmTermTest);
				
				if (atmTermTest.getAnReleaseByAtmTtCodRelease()==null)
				{
					throw new BusinessException("Release di prelievo inesistente, inserire una release di prelievo valida");
				}
				
				ttBL.associaRelease(form.getCodReleaseVersamento(), AnReleaseBl.TipiRelease.VERSAMENTO, atmTermTest);
				
				// An empty connection type clears the link instead of keeping the previous one.
				if (StringUtil.isNotEmpty(form.getAtmTtTipoColl()))
				{
					atmTermTest.setAtmTaModColleg(new AtmTaModCollegDAO().findById(form.getAtmTtTipoColl()));
				}
				else
				{
					atmTermTest.setAtmTaModColleg(null);
				}
				
				atmTermTest.setAtmTtFProprieta(form.getCodProprieta());
				
				AnClienteDAOCustom clienteDAO = new AnClienteDAOCustom(null);
				
				// When the client's proponent, the solution and the form property require
				// warehouse tracking, the supplier is taken from the warehouse record keyed by
				// resource code and ATM serial. A missing record leaves the supplier unchanged.
				if (clienteDAO.hasObbligoMagazzinoATM(atmTermTest.getAnStabi().getAnCliente().getAnProponente(), atmTermTest.getAnRisorsa().getAnSolris().getCodSol(), form.getCodProprieta()))
				{
					AtmMagAtmDAOCustom magAtmDAO = new AtmMagAtmDAOCustom(null);
					AtmMagAtmId idMagAtm = new AtmMagAtmId();
					idMagAtm.setAtmMagAtmCodRisorsa(atmTermTest.getAnRisorsa().getCodRisorsa());
					idMagAtm.setAtmMagAtmMatr(atmTermTest.getAtmTtMatricolaAtm());
					AtmMagAtm recMag = magAtmDAO.findById(idMagAtm);
					
					if (recMag!=null)
					{
						atmTermTest.setAnFornitore(recMag.getAnFornitore());
					}
				}
				}
			
			// The state transition is checked against the work type's precondition list and may
			// throw, which aborts the evasion.
			if (!isEvasaParzialmente)
			{
				aggiornaStatoTermTest(atmTermTest, att.getTaTipoLavoro());
			}
			
			// This only sets the host sync flag to "N"; no path here sets it to any other value.
			if (checkNecessitaSincronizzazioneAtm(att))
			{
				atmTermTest.setAtmTtSynchHost("N");
			}
			
			ttDAO.saveOrUpdate(atmTermTest);
			
		}
		catch (BusinessException e)
		{
				// Only BusinessException is caught, and it is rethrown carrying just its message.
				// InfrastructureException and runtime exceptions pass through unchanged.
				throw new BusinessException(e.getMessage());
		}
	}
	
	/**
	 * Decides whether the ATM must be resynchronised with the host. Target "S" with successor "I"
	 * gives true. Target "S" with successor "D" gives true unless the request's work type is "L".
	 * Every other combination gives false. A null activity, a null work type, or an empty request
	 * work type in the "D" case throws. Example: target "S", successor "D", request type "M" gives
	 * true.
	 */
	private boolean checkNecessitaSincronizzazioneAtm(AtmAttivita att) throws BusinessException
	{
		if (att!=null)
		{
			TaTipoLavoro tipoLav = att.getTaTipoLavoro();
			if (tipoLav!=null)
			{
				String statoSucc = tipoLav.getAtmStatoSucc();
				
				if (StringUtil.isNotEmpty(statoSucc))
				{
					if (tipoLav.getAtmTarget().equals("S"))
					{
						if (statoSucc.equals("I"))
						{
							return true;
						}
						else if (statoSucc.equals("D"))
						{
							String codTipoLav = att.getAtmRichieste().getAtmRicCodTipolavoro();
							if (StringUtil.isNotEmpty(codTipoLav))
							{
								if (codTipoLav.equals("L"))
								{
									return false;
								}
								else
								{
									return true;
								}
							}
							else
							{
								throw new BusinessException("Tipo lavoro richiesta inesistente");
							}
						}
						return false;
					}
					else
					{
						return false;
					}
				}
				else
				{
					return false;
				}
			}
			else
			{
				throw new BusinessException("Tipo Lavoro attivita' inesistente");
			}
		}
		else
		{
			throw new BusinessException("Attivita inesistente.");
		}
	}
	
	/**
	 * Moves the ATM to the successor state when its current state appears in the comma-separated
	 * precondition list, or when the list contains "*". Example: preconditions "I,P", current "P"
	 * and successor "D" give "D", while current "C" fails with the state's description. Items are
	 * not trimmed after splitting, so "I, P" yields " P". An empty precondition list or an empty
	 * successor is reported as a wrong work type.
	 */
	public void aggiornaStatoTermTest(AtmTermTest atmTermTest, TaTipoLavoro tipoLav) throws BusinessException
	{
		String codStatoTt = atmTermTest.getAtmTtFStato();
		String descrStato = BaseHibernateDAO.getDescrStatoAtmAccOrd(codStatoTt);
		String statiPrec =  tipoLav.getAtmStatoPrec().trim();
		String statoSucc = tipoLav.getAtmStatoSucc().trim();

		if (!"".equals(statoSucc) && !"".equals(statiPrec))
		{
			String [] elencoStatiPrec= statiPrec.split(",");
			List listaStatiPrec = Arrays.asList(elencoStatiPrec);
			if (listaStatiPrec.contains(codStatoTt) || listaStatiPrec.contains("*"))
			{
				atmTermTest.setAtmTtFStato(statoSucc);      	
			}
			else 
			{
				throw new BusinessException("L'operazione non e' consentita perche' lo stato iniziale dell'atm ("+descrStato+") non rispetta la precondizione sullo stato atm prevista per l'attivita' corrente. Impossibile procedere con l'evasione.") ;
			}
		}
		else {
			throw new BusinessException("Tipo lavoro errato.");  
		}
	}
	
	/**
	 * Same idea for an accessory, with three cases. Substitution work requires the accessory to
	 * have no state yet and then assigns the successor. Otherwise an existing record must be in
	 * the precondition list or the list must contain "*", and a new record requires "NN" in the
	 * list. Unlike aggiornaStatoTermTest, the precondition and successor strings are not trimmed.
	 */
	public void aggiornaStatoTermTestAccessorio(AtmTermTestAccessorio acc, boolean newRecord, TaTipoLavoro tipoLav) throws BusinessException
	{
		
		String statiPrec = tipoLav.getAtmStatoPrec();
		String statoSucc = tipoLav.getAtmStatoSucc();
		String matrAcc = "";
		String descrAcc = "";
		String statoAcc = "";
		
		// The descriptive fields used in the error messages (serial, model description, state
		// description) are read only from an existing record.
		if (!newRecord && acc!=null)
		{
			matrAcc = acc.getAtmTtaMatrAccessorio();
			descrAcc = acc.getAtmTaAccessorio().getAtmAccDescr();
			statoAcc = BaseHibernateDAO.getDescrStatoAtmAccOrd(acc.getAtmTtaFStato());
		}
		
		if (!"".equals(statoSucc) && !"".equals(statiPrec))
		{
			String [] elencoStatiPrec= statiPrec.split(",");
			List listaStatiPrec = Arrays.asList(elencoStatiPrec);
			
			boolean isSostituzione =  false;
			
			if (StringUtil.isNotEmpty(tipoLav.getAtmFSostituzione()) && tipoLav.getAtmFSostituzione().equals("S"))
			{
				isSostituzione = true;
			}
			
			String msgErrore="";
			
			if (isSostituzione)
			{
				if (StringUtil.isEmpty(acc.getAtmTtaFStato()))
				{
					acc.setAtmTtaFStato(statoSucc);
				}
				else
				{
					msgErrore = "Impossibile procedere con l'evasione perche' lo stato (" 
						+ StringUtil.nvl(statoAcc,"NON DEFINITO") 
						+ ") dell'accessorio " + StringUtil.nvl(descrAcc, "") + 
						" con matricola " + StringUtil.nvl(matrAcc, "NON DEFINITA") 
						+ " non rispetta la precondizione dell'attivita' corrente sullo stato accessorio (lo stato dovrebbe essere NON DEFINITO).";
					
					log.debug("Caso sostituzione - "+msgErrore);
					throw new BusinessException(msgErrore);
				}
				
			}
			else
			{
				if (!newRecord)
				{
					String codStatoTt = acc.getAtmTtaFStato();
					if (listaStatiPrec.contains(codStatoTt) || listaStatiPrec.contains("*"))
					{
						acc.setAtmTtaFStato(statoSucc);
					}
					else 
					{
						msgErrore="Impossibile procedere con l'evasione perche' lo stato (" + StringUtil.nvl(statoAcc,"NON DEFINITO") + ") dell'accessorio " + StringUtil.nvl(descrAcc,"") + " con matricola "+ StringUtil.nvl(matrAcc,"NON DEFINITA") + " non e' in uno degli stati accettabili dalla precondizione dell'attivita' corrente - stati accettabili: " + listaStatiPrec.toString() + ".";          
						log.debug("Caso !newRecord - "+msgErrore);
						throw new BusinessException(msgErrore) ;
					}
				}
				else
				{
					// A new accessory is accepted only when the precondition list contains "NN"
					// explicitly; "*" alone does not admit it.
					if (listaStatiPrec.contains("NN"))
					{
						acc.setAtmTtaFStato(statoSucc);					
					}
					else
					{
						msgErrore ="Impossibile procedere con l'evasione perche' uno degli accessori coinvolti deve essere inserito "+
						"ma la lista stati precedenti dell'attivita non contiene il valore NN.";
						log.debug("Caso newRecord - "+msgErrore);
						throw new BusinessException(msgErrore) ;
					}
				}
			}
		}
		else {
			    throw new BusinessException("Tipo lavoro errato.");
		     }
	}
	
	/**
	 * Routes accessory processing by the shape of the work. Non-substitution work picks one list:
	 * to-add rows (AtmAttAccAgg) for "I" and "P", or present accessory ids (AtmAttAccPres) for
	 * "D", then calls elaboraAccDaAgg or elaboraAccPresenti once. Substitution processes the
	 * present list and then the to-add list, each only when it is non-empty. Any exception becomes
	 * a BusinessException with the same message.
	 */
	private void aggiornaAccessoriATM(AtmAttivita att, EditAttVerbaleForm verbaleForm, Utente utente, Date now, Date dataVerbale,AtmTermTest atmTermTest, boolean isEvasaParzialmente) throws BusinessException
	{
		try
		{
			new AnFornitoreDAO();
			new AtmTaAccessorioDAO();
			new AtmTermTestAccessorioDAOCustom();
			new AtmRichiesteAccDAOCustom();
			
			List listAcc = null;
			
			// casi possibili di un'attivita':
			// 1) lavoro vincolato a target ATM (lavoro puo' coinvolgere accessori):
			//     - disinstallazione --> questo si traduce nella disinstallazione di tutti
			//                            gli accessori presenti
			//     - installazione/posizionamento/sostituzione --> questo si traduce
			//                                      a seconda degli accessori coinvolti in una
			//                                         - disinstallazione di tutti gli accessori presenti
			//                                         - granularita' mista di disinst/inst/post degli accessori
			//
			// 2) lavoro vincolato ad accessorio:
			//   - disinstallazione --> disinstallazione accessorio presente
			//   - installazione/posizionamento --> installare solo accessori da aggiungere
			//   - sostituzione --> disinstallare accessorio selezionato e installare

			boolean isInstallazioneAcc = false;
			boolean isPosizionamentoAcc= false;
			boolean isDisinstallazioneAcc = false;
			boolean isSostituzione = false;
			boolean isSostituzioneAcc = false;
			boolean accPresenti = false;
			boolean accDaAgg = false;
			
			// checkTipoSostituzione returns "S" for ATM substitution, "N" for accessory
			// substitution and "" for everything else.
			String tipoSost = checkTipoSostituzione(att);
			
			if (tipoSost.equals("N"))
			{
				isSostituzioneAcc = true;
			}
			else if (tipoSost.equals("S"))
			{
				isSostituzione = true;
			}
			else
			{
				isSostituzione=false;
				isSostituzioneAcc=false;
			}
			
			if (!isSostituzione && !isSostituzioneAcc)
			{
				// The successor state is compared without trimming here, so only the exact values
				// "I", "P" and "D" select a list. A padded value leaves listAcc null and processes
				// nothing.
				if ("I".equals(att.getTaTipoLavoro().getAtmStatoSucc()))
				{
					// Both request types end the same way: the to-add row numbers are parsed and
					// installation is flagged.
					if (att.getAtmRichieste().getAtmRicCodTipolavoro().equals("N"))
					{
						if (StringUtil.isNotEmpty(att.getAtmAttAccAgg()))
						{
							String accessori = att.getAtmAttAccAgg().trim();
							if (StringUtil.isNotEmpty(accessori))
							{
								// Example: AtmAttAccAgg " 3,5 " becomes ["3","5"], which are
								// request row numbers matched against the form's AccCodRicRiga.
								String [] elencoAcc= accessori.split(",");
								listAcc=Arrays.asList(elencoAcc);
							}
						}
						isInstallazioneAcc = true;
						
						accDaAgg = true;
					}
					else
					{
						if (StringUtil.isNotEmpty(att.getAtmAttAccAgg()))
						{
							String accessori = att.getAtmAttAccAgg().trim();
							if (StringUtil.isNotEmpty(accessori))
							{
								String [] elencoAcc= accessori.split(",");
								listAcc=Arrays.asList(elencoAcc);
							}
						}
						isInstallazioneAcc = true;
						accPresenti = false;
						accDaAgg = true;
					}
				}
				else if ("P".equals(att.getTaTipoLavoro().getAtmStatoSucc()))
				{
					if (StringUtil.isNotEmpty(att.getAtmAttAccAgg()))
					{
						String accessori = att.getAtmAttAccAgg().trim();
						if (StringUtil.isNotEmpty(accessori))
						{
							String [] elencoAcc= accessori.split(",");
							listAcc=Arrays.asList(elencoAcc);
						}
					}
					isPosizionamentoAcc=true;
					accPresenti = false;
					accDaAgg = true;
				}
				else if ("D".equals(att.getTaTipoLavoro().getAtmStatoSucc()))
				{
					if (StringUtil.isNotEmpty(att.getAtmAttAccPres()))
					{
						String accessori = att.getAtmAttAccPres().trim();
						if (StringUtil.isNotEmpty(accessori))
						{
							String [] elencoAcc= accessori.split(",");
							listAcc=Arrays.asList(elencoAcc);
						}
					}
					isDisinstallazioneAcc = true;
					accPresenti = true;
					accDaAgg = false;
				}
			}
			else
			{
				
				// In substitution the install, disinstall and positioning flags are all false. The
				// lists are passed with isSostituzione or isSostituzioneAcc set, which
				// elaboraAccDaAgg accepts and which sends elaboraAccPresenti into its substitution
				// branch.
				if (StringUtil.isNotEmpty(att.getAtmAttAccPres()))
				{
					String accessori = att.getAtmAttAccPres().trim();
					
					accPresenti = true;
					
					if (StringUtil.isNotEmpty(accessori))
					{
						String [] elencoAcc= accessori.split(",");
						listAcc=Arrays.asList(elencoAcc);
						elaboraAccPresenti(isInstallazioneAcc, isDisinstallazioneAcc, 
											isSostituzione, isSostituzioneAcc, 
											listAcc, att, verbaleForm, utente, now, 
											dataVerbale, atmTermTest,isEvasaParzialmente);
					}
				}
				if (StringUtil.isNotEmpty(att.getAtmAttAccAgg()))
				{
					
					accDaAgg = true;
					
					String accessori = att.getAtmAttAccAgg().trim();
					if (StringUtil.isNotEmpty(accessori))
					{
						String [] elencoAcc= accessori.split(",");
						listAcc=Arrays.asList(elencoAcc);
						elaboraAccDaAgg(isInstallazioneAcc, isDisinstallazioneAcc, isSostituzione, isSostituzioneAcc, isPosizionamentoAcc, listAcc, att, verbaleForm, utente, now, dataVerbale, atmTermTest,isEvasaParzialmente);
					}
				}
			}
			
			
			
			
			// For non-substitution work only one handler runs, and the to-add list wins when its
			// flag is set.
			if (!isSostituzione && !isSostituzioneAcc)
			{
			
				if (accDaAgg && listAcc!=null)
				{
					elaboraAccDaAgg(isInstallazioneAcc, isDisinstallazioneAcc, 
									isSostituzione, isSostituzioneAcc,isPosizionamentoAcc, listAcc, 
									att, verbaleForm, utente, now, dataVerbale, atmTermTest, isEvasaParzialmente);
				}
				else
				{
					if (accPresenti && listAcc!=null)
					{
						elaboraAccPresenti(isInstallazioneAcc, isDisinstallazioneAcc,
											isSostituzione, isSostituzioneAcc, listAcc, 
											att, verbaleForm, utente, now, dataVerbale, atmTermTest,isEvasaParzialmente);
					}
				}
			}
		}
		catch (Exception e)
		{
			throw new BusinessException(e.getMessage());
		}
	}
	
	
	/**
	 * Processes the to-add request rows that are selected in the form. The form arrays
	 * AccCodRicRiga, AccIncludi, AccCodAccessorio, AccMatricola and AccCodProprieta are read in
	 * parallel by index. For each selected row listed on the activity, the request row is loaded
	 * by request key plus row number, its linked accessory is reused or a new one is created,
	 * state and dates follow the successor state, and the accessory is saved and linked back to
	 * the row. Listed rows that are not selected are removed from AtmAttAccAgg.
	 */
	private void elaboraAccDaAgg(boolean isInstallazioneAcc, boolean isDisinstallazioneAcc,
			boolean isSostituzione, boolean isSostituzioneAcc,boolean isPosizionamentoAcc, List<String> listAcc, AtmAttivita att, EditAttVerbaleForm verbaleForm, Utente utente, Date now, Date dataVerbale,AtmTermTest atmTermTest,boolean isEvasaParzialmente) throws BusinessException,InfrastructureException
	{
		List listAccDaAgg=listAcc;
		AtmRichiesteAccDAOCustom richAccDAO = new AtmRichiesteAccDAOCustom();
		AtmTermTestAccessorioDAOCustom atmTtAccDAO = new AtmTermTestAccessorioDAOCustom();
		AnFornitoreDAOCustom fornitoreDAO = new AnFornitoreDAOCustom();
		AtmTaAccessorioDAOCustom accessorioDAO = new AtmTaAccessorioDAOCustom();
		
		
		
		try
		{
			if (verbaleForm.getAccCodAccessorio()!=null)
			{
				for (int i = 0; i < verbaleForm.getAccCodRicRiga().length; i++) 
				{
					if ("S".equals(verbaleForm.getAccIncludi()[i]))
					{
						if (listAccDaAgg.contains(verbaleForm.getAccCodRicRiga()[i]) &&
								(isInstallazioneAcc || isSostituzione || 
										isSostituzioneAcc || isPosizionamentoAcc))
						{
							String codRichiesta = verbaleForm.getAccCodRicRiga()[i];
							
							AtmRichiesteAccId idRich = new AtmRichiesteAccId();
							idRich.setAtmRicAccAbi(att.getAtmRichieste().getId().getAtmRicAbi());
							idRich.setAtmRicAccAtm(att.getAtmRichieste().getId().getAtmRicCodAtm());
							idRich.setAtmRicAccNumero(att.getAtmRichieste().getId().getAtmRicNumero());
							idRich.setAtmRicAccRiga(Long.parseLong(codRichiesta));

							AtmRichiesteAcc richiesta = richAccDAO.findById(idRich);
						
							boolean newRecord=false;
							
							AtmTermTestAccessorio acc;
							
							// A row that is already linked reuses its accessory, and a missing
							// linked record is an error. Without a link a new accessory is
							// created, which a partial evasion does not allow.
							Long idTermTestAcc = richiesta.getAtmTtaccIdAcc();
							if (idTermTestAcc!=null)
							{
								acc = atmTtAccDAO.findById(idTermTestAcc);
								if (acc==null)
								{
									throw new BusinessException("Impossibile trovare l'accessorio.");
								}
							}
							else
							{
								if (isEvasaParzialmente)
								{
									throw new BusinessException("Impossibile risalire all'accessorio installato durante evasione parziale via WS. Riga: "+ codRichiesta);
								}
								else
								{
									acc = new AtmTermTestAccessorio();
									newRecord=true;
									acc.setAtmTtaDtIns(now);
								}
							}
							
							if (!isEvasaParzialmente)
							{
								aggiornaStatoTermTestAccessorio(acc,newRecord, att.getTaTipoLavoro());
							}
							
							AnClienteDAOCustom clienteDAO = new AnClienteDAOCustom(null); 
							clienteDAO.hasObbligoMagazzinoAccessorio(att.getAtmRichieste().getAtmTermTest().getAnStabi().getAnCliente().getAnProponente(), att.getAtmRichieste().getAtmTermTest().getAnRisorsa().getAnSolris().getCodSol(), verbaleForm.getAccCodProprieta()[i]);

							AtmMagAccDAOCustom magAccDAO = new AtmMagAccDAOCustom(null);
							AtmMagAccId idMagAcc = new AtmMagAccId();
							
							// For accessory substitution the counter is advanced, so the model,
							// serial and property come from the next form row, and the loop's own
							// increment then skips that row as well. Example: a selected row at
							// index 0 reads its data from index 1, and the next iteration starts
							// at index 2.
							if (isSostituzioneAcc)
							{
								i++;
							}
							
							idMagAcc.setAtmMagAccCodAcc(verbaleForm.getAccCodAccessorio()[i]);
							idMagAcc.setAtmMagAccMatr(verbaleForm.getAccMatricola()[i]);
							AtmMagAcc magAcc=magAccDAO.findById(idMagAcc);
							
							if (magAcc!=null && magAcc.getAnFornitore()!=null)
							{
								acc.setAnFornitore(magAcc.getAnFornitore());
							}
							
							acc.setAtmTtaFProprieta(verbaleForm.getAccCodProprieta()[i]);	

							if (!isEvasaParzialmente)
							{
							acc.setAtmTaAccessorio(accessorioDAO.findById(verbaleForm.getAccCodAccessorio()[i]));
							}
							acc.setAtmTtaMatrAccessorio(verbaleForm.getAccMatricola()[i]);
							
							if (!isEvasaParzialmente)
							{
								if (att.getTaTipoLavoro().getAtmStatoSucc().equals("I"))
								{
									acc.setAtmTtaDtInstall(dataVerbale);
									if (acc.getAtmTtaDtPosiz()==null)
									{
										acc.setAtmTtaDtPosiz(dataVerbale);
									}
									
									acc.setAtmTtaDtDisinstall(null);
								}
								else if (att.getTaTipoLavoro().getAtmStatoSucc().equals("P"))
								{
									acc.setAtmTtaDtPosiz(dataVerbale);
									acc.setAtmTtaDtInstall(null);
									acc.setAtmTtaDtDisinstall(null);
								}
								else if (att.getTaTipoLavoro().getAtmStatoSucc().equals("D"))
								{
									acc.setAtmTtaDtDisinstall(dataVerbale);
								}
								
								// Setting both sides of the association keeps the ATM's in-memory
								// accessory collection consistent with the saved accessory.
								acc.setAtmTermTest(atmTermTest);

								atmTermTest.getAtmTermTestAccessorios().add(acc);
							}
							acc.setSiOperatore(utente.getOperatore());
							
							// Saving first assigns the id of a new accessory, which is then stored
							// on the request row so later lookups by AtmTtaccIdAcc can find it.
							atmTtAccDAO.saveOrUpdate(acc);
							
							richiesta.setAtmTtaccIdAcc(acc.getAtmTtaId());
							
							// A request row in state "40" aborts the evasion after the accessory
							// has already been saved. The rollback in evadiAttivita undoes that
							// save.
							if (richiesta.getAtmRicAccFStato().equals("40"))
							{
								throw new BusinessException("La richiesta accessorio risulta recessa");
							}
							
							// The row moves to "30" only when the accessory has reached the state
							// that isCompletaRichiestaAccessorio expects for the request type.
							if (isCompletaRichiestaAccessorio(att,acc))
							{
								richiesta.setAtmRicAccFStato("30");
							}
							richAccDAO.saveOrUpdate(richiesta);
						}
						
					}
					else if (listAccDaAgg.contains(verbaleForm.getAccCodRicRiga()[i]))
					{
						
						// Rebuilds AtmAttAccAgg without the unselected row, reading the current
						// field each time so successive removals accumulate. Example: "1,2,3" with
						// row 2 unselected becomes "1,3". The local list used for matching is not
						// changed.
						String nuoviAccAggCoinvolti = "";
						
						int cont=0;
						for (Iterator iteratoreAccPres = Arrays.asList(att.getAtmAttAccAgg().trim().split(",")).iterator();iteratoreAccPres.hasNext();)
						{
							String richId = (String)iteratoreAccPres.next();
							if (!richId.equals(verbaleForm.getAccCodRicRiga()[i]))
							{
								if (cont==0)
								{
									nuoviAccAggCoinvolti= richId;
								}
								else
								{
									nuoviAccAggCoinvolti = nuoviAccAggCoinvolti + "," + richId;
								}
								cont++;
							}
						}
						
						att.setAtmAttAccAgg(nuoviAccAggCoinvolti);
						
					}
				}
			}
			
		}
		catch (Exception e)
		{
			throw new BusinessException(e.getMessage());
		}
	}
	
	/**
	 * Request types "M" and "J" are complete when the accessory is "D". Types "N", "E", "L" and
	 * "T" are complete when it is "I", and type "P" when it is "P". A null accessory or request,
	 * an empty type or state, or any other type gives false.
	 */
	private boolean isCompletaRichiestaAccessorio(AtmAttivita att, AtmTermTestAccessorio acc)
	{
		AtmRichieste richiesta = att.getAtmRichieste();
		
		if (acc==null)
		{
			return false;
		}
		
		if (richiesta==null)
		{
			return false;
		}
		
		String statoAcc = acc.getAtmTtaFStato();
		
		String codTipoLavoro = richiesta.getAtmRicCodTipolavoro();

		if (StringUtil.isEmpty(codTipoLavoro) || StringUtil.isEmpty(statoAcc))
		{
			return false;
		}

		if (codTipoLavoro.equals("M") || codTipoLavoro.equals("J"))
		{
			if (statoAcc.equals("D"))
			{
				return true;
			}
			else
			{
				return false;
			}
		}
		else
			if (codTipoLavoro.equals("N") || codTipoLavoro.equals("E") ||
					codTipoLavoro.equals("L") || codTipoLavoro.equals("T"))
			{
				if (statoAcc.equals("I"))
				{
					return true;
				}
				else
				{
					return false;
				}
			}
			else
				if (codTipoLavoro.equals("P"))
					{
						if (statoAcc.equals("P"))
						{
							return true;
						}
						else
						{
							return false;
						}
					}
		return false;
	}
	
	/**
	 * Processes accessories already on the ATM, identified by AtmTermTestAccessorio id. Outside
	 * substitution, selected rows listed in AtmAttAccPres are updated for installation or
	 * disinstallation, and listed rows that are not selected are dropped from AtmAttAccPres. In
	 * substitution, every listed accessory is taken out regardless of form selection, and its
	 * request row is closed.
	 */
	private void elaboraAccPresenti(boolean isInstallazioneAcc, boolean isDisinstallazioneAcc, boolean isSostituzione, boolean isSostituzioneAcc, List<String> listAcc, AtmAttivita att, EditAttVerbaleForm verbaleForm, Utente utente, Date now, Date dataVerbale, AtmTermTest atmTermTest, boolean isEvasaParzialmente) throws InfrastructureException, BusinessException
	{
		List listAccPres=listAcc;
		
		AtmRichiesteAccDAOCustom richAccDAO = new AtmRichiesteAccDAOCustom();
		AtmTermTestAccessorioDAOCustom atmTtAccDAO = new AtmTermTestAccessorioDAOCustom();
		AnFornitoreDAOCustom fornitoreDAO = new AnFornitoreDAOCustom();
		AtmTaAccessorioDAOCustom accessorioDAO = new AtmTaAccessorioDAOCustom();
		AtmVerbaleBL verbRichBL = new AtmVerbaleBL();
		
		AtmAttivitaDAOCustom attDAO = new AtmAttivitaDAOCustom(null, null);
		
		try
		{
			if (!isSostituzione && !isSostituzioneAcc)
			{
				if (verbaleForm.getAccCodAccessorio()!=null)
				{
					for (int i = 0; i < verbaleForm.getAccCodAccessorio().length; i++) 
					{
						if ("S".equals(verbaleForm.getAccIncludi()[i]))
						{
							if (listAccPres.contains(verbaleForm.getAccCodAtmTermTestId()[i]))
							{
								String codTtAcc = verbaleForm.getAccCodAtmTermTestId()[i];
								
								// Installation of an existing accessory: its state is checked,
								// then the warehouse supplier, property, model, serial and
								// lifecycle dates are taken from the form before saving. An empty
								// id is an error.
								if (isInstallazioneAcc)
								{
									boolean newRecord=false;
									if (StringUtil.isNotEmpty(codTtAcc))
									{
										AtmTermTestAccessorio acc = atmTtAccDAO.findById(Long.parseLong(codTtAcc));
										if (acc==null)
										{
											throw new BusinessException("Impossibile trovare l'accessorio.");
										}
										
										if (!isEvasaParzialmente)
										{
											aggiornaStatoTermTestAccessorio(acc,newRecord, att.getTaTipoLavoro());
										}
										
										AnClienteDAOCustom clienteDAO = new AnClienteDAOCustom(null); 
										clienteDAO.hasObbligoMagazzinoAccessorio(att.getAtmRichieste().getAtmTermTest().getAnStabi().getAnCliente().getAnProponente(), att.getAtmRichieste().getAtmTermTest().getAnRisorsa().getAnSolris().getCodSol(), verbaleForm.getAccCodProprieta()[i]);

										AtmMagAccDAOCustom magAccDAO = new AtmMagAccDAOCustom(null);
										AtmMagAccId idMagAcc = new AtmMagAccId();
										idMagAcc.setAtmMagAccCodAcc(verbaleForm.getAccCodAccessorio()[i]);
										idMagAcc.setAtmMagAccMatr(verbaleForm.getAccMatricola()[i]);
										AtmMagAcc magAcc=magAccDAO.findById(idMagAcc);

										if (magAcc!=null && magAcc.getAnFornitore()!=null)
										{
											acc.setAnFornitore(magAcc.getAnFornitore());
										}

										acc.setAtmTtaFProprieta(verbaleForm.getAccCodProprieta()[i]);
										
										if (!isEvasaParzialmente)
										{
											acc.setAtmTaAccessorio(accessorioDAO.findById(verbaleForm.getAccCodAccessorio()[i]));
										}
										acc.setAtmTtaMatrAccessorio(verbaleForm.getAccMatricola()[i]);

										if (!isEvasaParzialmente)
										{
											// The successor state is written here directly, after
											// aggiornaStatoTermTestAccessorio has already checked
											// and set it.
											acc.setAtmTtaFStato(att.getTaTipoLavoro().getAtmStatoSucc());
											
											if (att.getTaTipoLavoro().getAtmStatoSucc().equals("I"))
											{
												acc.setAtmTtaDtInstall(dataVerbale);
												if (acc.getAtmTtaDtPosiz()==null)
												{
													acc.setAtmTtaDtPosiz(dataVerbale);
												}

												acc.setAtmTtaDtDisinstall(null);
											}
											else if (att.getTaTipoLavoro().getAtmStatoSucc().equals("P"))
											{
												acc.setAtmTtaDtPosiz(dataVerbale);
												acc.setAtmTtaDtInstall(null);
												acc.setAtmTtaDtDisinstall(null);
											}
											else if (att.getTaTipoLavoro().getAtmStatoSucc().equals("D"))
											{
												acc.setAtmTtaDtDisinstall(dataVerbale);
											}

											acc.setAtmTermTest(atmTermTest);
											atmTermTest.getAtmTermTestAccessorios().add(acc);
										}
										
										acc.setSiOperatore(utente.getOperatore());
										
										atmTtAccDAO.saveOrUpdate(acc);
									}
									else
									{
										throw new BusinessException("Impossibile trovare l'accessorio");
									}
								}
								else if (isDisinstallazioneAcc)
								{
									// Disinstallation skips accessories already in "D", except in
									// a partial evasion, where only the request row is handled.
									// The disinstall date written is the current time, not the
									// minute date.
									AtmTermTestAccessorio acc = atmTtAccDAO.findById(Long.parseLong(codTtAcc));
									if (acc==null)
									{
										throw new BusinessException("Impossibile trovare l'accessorio selezionato.");
									}
									if (!"D".equals(acc.getAtmTtaFStato()) || (isEvasaParzialmente))
									{
										if (!isEvasaParzialmente)
										{
											aggiornaStatoTermTestAccessorio(acc, false, att.getTaTipoLavoro());
											acc.setAtmTtaDtDisinstall(now);
											acc.setSiOperatore(utente.getOperatore());
											acc.setAtmTtaDtUltmod(now);
											atmTtAccDAO.saveOrUpdate(acc);
										}
	
										// The request row is found by ABI, ATM, request number and
										// accessory id. It moves to "30" only when the accessory's
										// state now equals the successor state, and a row in "40"
										// aborts.
										AtmRichiesteAcc  richAcc = richAccDAO.findRigaRichiestaByAbiAtmNumRichTtAccDisinst(acc.getAtmTermTest().getId().getAtmTtAbi(), acc.getAtmTermTest().getId().getAtmTtCodAtm(), att.getAtmRichieste().getId().getAtmRicNumero().toString(), acc.getAtmTtaId().toString());
										if (richAcc!=null)
										{
											if (richAcc.getAtmRicAccFStato().equals("40"))
											{
												throw new BusinessException("La richiesta accessorio risulta recessa");
											}
											if (att.getTaTipoLavoro().getAtmStatoSucc().equals(acc.getAtmTtaFStato()))
											{
												richAcc.setAtmRicAccFStato("30");
												richAccDAO.saveOrUpdate(richAcc);
											}
										}
									}
								}
							}
							
						}
						else if (listAccPres.contains(verbaleForm.getAccCodAtmTermTestId()[i]))
						{
							// Same rebuild as in elaboraAccDaAgg, applied to the present-accessory
							// ids. Example: "4,9" with 9 unselected becomes "4".
							String nuoviAccPresCoinvolti = "";
							
							int cont=0;
							
							for (Iterator iteratoreAccPres = Arrays.asList(att.getAtmAttAccPres().trim().split(",")).iterator();iteratoreAccPres.hasNext();)
							{
								String ttId = (String)iteratoreAccPres.next();
								if (!ttId.equals(verbaleForm.getAccCodAtmTermTestId()[i]))
								{
									if (cont==0)
									{
										nuoviAccPresCoinvolti= ttId;
									}
									else
									{
										nuoviAccPresCoinvolti = nuoviAccPresCoinvolti + "," + ttId;
									}
									cont++;
								}
							}
							
							att.setAtmAttAccPres(nuoviAccPresCoinvolti);
						}
					}
				}
			}
			else
			{
				// le sostituzioni lavorano a maglia chiusa
				String idAcc="";
				AtmTermTestAccessorio ttAcc;

				// Substitution branch: each listed accessory must exist and, unless the evasion is
				// partial, must be in "I". It is then disinstalled through
				// AtmVerbaleBL.disinstallaAccessorio and saved. Its request row, if there is one,
				// moves to "30" unless it is in "40", which aborts.
				for (Iterator iteratoreAcc = listAccPres.iterator();iteratoreAcc.hasNext();)
				{
					idAcc=(String)iteratoreAcc.next();
					ttAcc=atmTtAccDAO.findById(Long.parseLong(idAcc));

					if (ttAcc==null)
					{
						throw new BusinessException("Impossibile trovare l'accessorio.");
					}

					
					if (!isEvasaParzialmente)
					{
					
						if (!(ttAcc.getAtmTtaFStato().equals("I")))
						{
							throw new BusinessException("L'accessorio "+ttAcc.getAtmTaAccessorio().getAtmAccDescr()+" con matricola "+
									ttAcc.getAtmTtaMatrAccessorio()+", si trova in uno stato non consentito");
						}


						verbRichBL.disinstallaAccessorio(utente, now, dataVerbale, ttAcc);
						atmTtAccDAO.saveOrUpdate(ttAcc);
					}
					AtmRichiesteAcc richAcc = richAccDAO.findRigaRichiestaByAbiAtmNumRichTtAccDisinst(ttAcc.getAtmTermTest().getId().getAtmTtAbi(), 
							ttAcc.getAtmTermTest().getId().getAtmTtCodAtm(), 
							att.getAtmRichieste().getId().getAtmRicNumero().toString(), 
							ttAcc.getAtmTtaId().toString());
					
					if  (richAcc!=null)
					{
						if (richAcc.getAtmRicAccFStato().equals("40"))
						{
							throw new BusinessException("La richiesta accessorio risulta recessa");
						}

						richAcc.setAtmRicAccFStato("30");
						richAccDAO.saveOrUpdate(richAcc);
					}

				}
			}
		}
		catch (Exception e)
		{
			throw new BusinessException(e.getMessage());
		}
	}
	
	/**
	 * Closes the activity. Outside partial evasion, the evasion date comes from DateBl using the
	 * minute timestamp and the sending date, and service hours are computed when a sending date
	 * exists. In every case it sets state "3", the operator and the modification time, parses the
	 * cost and bank price, makes the form resource the request's definitive resource, and saves
	 * the activity.
	 */
	private void chiudiAttivita(AtmAttivita att, EditAttVerbaleForm verbaleForm, Date now, Utente ut, boolean isEvasaParzialmente) throws ParseException, InfrastructureException, BusinessException
	{
		AtmAttivitaDAOCustom attDAO = new AtmAttivitaDAOCustom(null, null);
		if (!isEvasaParzialmente)
		{
			SimpleDateFormat fmt = new SimpleDateFormat(AppConfig.FORMATO_DATA_ORA_WEB);
			Date dataVerb = fmt.parse(verbaleForm.getAtmVerDtVerbale()+" "+ verbaleForm.getAtmVerOreMinsVerbale()+":00");
		
			DateBl dateBl  = new DateBl();
			Date realDataEvas = dateBl.getDataEvasioneInBaseADataNotifica(dataVerb, att.getAtmAttDtInvio());
		
			att.setAtmAttDtEvasione(realDataEvas);
		}
		
		att.setAtmAttStato("3");
		att.setSiOperatoreByAtmAttCodOperatore(ut.getOperatore());
		att.setAtmAttDtUltMod(now);
		// Amounts are parsed with the French locale, which uses a comma as the decimal separator,
		// after any dots have been stripped as thousand separators. Example: "1.234,56" becomes
		// "1234,56" and parses to 1234.56, while an empty field becomes "0,00", which is 0.0.
		// BigDecimal.valueOf keeps 1234.56 as 1234.56.
		NumberFormat format = NumberFormat.getInstance(Locale.FRANCE);
		
		String costoCons = verbaleForm.getCostoConsAttForm();
		if (StringUtil.isNotEmpty(costoCons))
		{
			costoCons=costoCons.replace(".","");
		}
		else
		{
			costoCons="0,00";
		}
		Number numberCons = format.parse(costoCons);
		double dCostoCons = numberCons.doubleValue();
		BigDecimal bdCostoCons = BigDecimal.valueOf(dCostoCons);
		att.setAtmAttCostoConsuntivo(bdCostoCons);
		
		String prezzoBanca = verbaleForm.getPrezzoBancaForm();
		
		if (StringUtil.isNotEmpty(prezzoBanca))
		{
			prezzoBanca=prezzoBanca.replace(".","");
		}
		else
		{
			prezzoBanca="0,00";
		}
		Number numberPrezzoBanca = format.parse(prezzoBanca);
		double dPrezzoBanca = numberPrezzoBanca.doubleValue();
		BigDecimal bdPrezzoBanca = BigDecimal.valueOf(dPrezzoBanca);
		
		att.setAtmAttPrezzoBanca(bdPrezzoBanca);
		
		if (att.getAtmAttDtInvio()!=null && !isEvasaParzialmente)
		{
			// Two hour figures are stored: one from calcolaOreEvasioneAttivita(att), and one from
			// the overload called with true and now.
			BigDecimal oreEvas = attDAO.calcolaOreEvasioneAttivita(att);
			att.setAtmAttOreCalc(oreEvas);
			
			BigDecimal oreEvasSimbol = attDAO.calcolaOreEvasioneAttivita(att,true,now);
			att.setAtmAttOreCalcSimb(oreEvasSimbol);
		}
		
		String codRisorsa = verbaleForm.getCodRisorsa();
				
		if (StringUtil.isNotEmpty(codRisorsa))
		{
			AnRisorsa ris = new AnRisorsaDAOCustom().findById(codRisorsa);
			
			// The definitive resource is set only when both the request and the resource exist; an
			// unknown code is skipped without error.
			if (att.getAtmRichieste()!=null && ris!=null) {
				AtmRichieste richiestaMadre = att.getAtmRichieste();
				richiestaMadre.setAnRisorsaByAtmRicCodRisDef(ris);
				
				AtmRichiesteDAOCustom richDAO = new AtmRichiesteDAOCustom();
				richDAO.saveOrUpdate(richiestaMadre);
			}
		}
		attDAO.saveOrUpdate(att);
	}
	
	/**
	 * Saves one accessory minute. For a present accessory, the id and model come from ttAcc.
	 * Otherwise the model comes from the request row, which must then be non-null. The row number
	 * is set only when richAcc is given, and the minute is also added to the activity's
	 * collection.
	 */
	private void creaVerbaleSingoloAccessorio(AtmAttivita att, AtmRichiesteAcc richAcc, Utente ut, Date now, AtmTermTestAccessorio ttAcc, String proprieta, boolean isPresente)
	{
		AtmTermTestAccessorioDAOCustom atmTtAccDAO = new AtmTermTestAccessorioDAOCustom();
		AnFornitoreDAOCustom fornitoreDAO = new AnFornitoreDAOCustom();
		
		AtmAttVerbAccDAO attVerbAccDAO = new AtmAttVerbAccDAO();
		AtmAttVerbAcc verbAcc = new AtmAttVerbAcc();
		verbAcc.setAtmAttivita(att);
		if (isPresente)
		{
			verbAcc.setAtmAttVAccIdAcc(ttAcc.getAtmTtaId());
			verbAcc.setAtmTaAccessorio(ttAcc.getAtmTaAccessorio());
		}
		else
		{
			verbAcc.setAtmTaAccessorio(richAcc.getAtmTaAccessorio());
		}
		verbAcc.setAtmAttVAccAbi(att.getAtmRichieste().getId().getAtmRicAbi());
		verbAcc.setAtmAttVAccAtm(att.getAtmRichieste().getId().getAtmRicCodAtm());
		verbAcc.setAtmAttVAccNumRich(att.getAtmRichieste().getId().getAtmRicNumero());
		if (richAcc!=null)
		{
			verbAcc.setAtmAttVAccNumRiga(richAcc.getId().getAtmRicAccRiga());
		}
		verbAcc.setAtmAttVAccPropr(proprieta);
		verbAcc.setSiOperatore(ut.getOperatore());
		verbAcc.setAtmAttVAccDtIns(now);
		verbAcc.setAtmAttivita(att);
		
		attVerbAccDAO.save(verbAcc);
		
		att.getAtmAttVerbAccs().add(verbAcc); 
	}
	
	/**
	 * ATM substitution: a minute is written for every present id in AtmAttAccPres, regardless of
	 * form selection, using the accessory's stored property and its linked request row if there is
	 * one. An unknown id aborts. Selected to-add rows then get their minutes through
	 * creaVerbaliAccCoinvoltiDaAgg.
	 */
	private void creaVerbalePerSostituzioneATM(AtmAttivita att, EditAttVerbaleForm verbaleForm, Date now, Utente ut) throws BusinessException
	{
		String accPresenti=att.getAtmAttAccPres();
		AtmTermTestAccessorioDAOCustom ttAccDAO = new AtmTermTestAccessorioDAOCustom();
		AtmRichiesteAccDAOCustom richAccDAO= new AtmRichiesteAccDAOCustom();

	
		if (StringUtil.isNotEmpty(accPresenti))
		{
			String [] arrayAccPres=accPresenti.split(",");
			
			for (int i = 0; i < arrayAccPres.length; i++) 
			{
				String idTtAcc=arrayAccPres[i];
				AtmTermTestAccessorio ttAcc=ttAccDAO.findById(Long.parseLong(idTtAcc));
				
				if (ttAcc==null)
				{
					throw new BusinessException("Impossibile creare verbale attivita' per gli accessori da disinstallare");
				}
				
				AtmRichiesteAcc richAcc = findRichiestaAccessorioCollegataTermTest(ttAcc.getAtmTtaId().toString(), att);
				
				creaVerbaleSingoloAccessorio(att, richAcc, ut, now, ttAcc, ttAcc.getAtmTtaFProprieta(), true);
			}
			
			
		}
		
		if (StringUtil.isNotEmpty(att.getAtmAttAccAgg()))
		{
			creaVerbaliAccCoinvoltiDaAgg(verbaleForm, att, now, ut);	
		}
		
	}
	
	/**
	 * Accessory substitution walks every accessory row of the request. Row 1 is treated as the
	 * present accessory and must have a linked AtmTermTestAccessorio. Every other row is treated
	 * as the new accessory and takes its property from the form's second accessory row (index 1).
	 * Example: rows 1 and 2 give a present minute with row 1's property and a new-accessory minute
	 * with the form's second property.
	 */
	private void creaVerbalePerSostituzioneAcc(AtmAttivita att, EditAttVerbaleForm verbaleForm, Date now, Utente ut) throws BusinessException
	{
		Set<AtmRichiesteAcc> richiesteAcc=att.getAtmRichieste().getAtmRichiesteAccs();
		AtmTermTestAccessorio ttAcc = null;
		AtmRichiesteAcc richAcc=null;
		String proprieta;
		boolean isPresente;
		
		for (Iterator iteratoreRichiesteAcc = richiesteAcc.iterator();iteratoreRichiesteAcc.hasNext();)
		{
			richAcc=(AtmRichiesteAcc)iteratoreRichiesteAcc.next();
			
			if (richAcc.getId().getAtmRicAccRiga().longValue()==1)
			{
				ttAcc=richAcc.getAtmTermTestAccessorio();
				if (ttAcc==null)
				{
					throw new BusinessException("Richiesta accessorio non conforme");
				}
				proprieta=richAcc.getAtmRicAccPropr();
				isPresente=true;
		
			}
			else
			{
				proprieta=verbaleForm.getAccCodProprieta()[1];
				isPresente=false;
			}
			
			if (isPresente)
			{
				creaVerbaleSingoloAccessorio(att, richAcc, ut, now, ttAcc,proprieta ,isPresente);
			}
			else
			{
				creaVerbaleSingoloAccessorio(att, richAcc, ut, now, null,proprieta,isPresente);
			}
		}
	}
	
	/**
	 * Builds the activity minute, writes accessory minutes for the present and to-add lists when
	 * they are non-empty, and only then saves the activity minute. Any failure, a bad date
	 * included, is replaced by a generic message, and the cause is logged at debug level only.
	 */
	private void creaVerbale(AtmAttivita att, EditAttVerbaleForm verbaleForm, Date now, Utente ut) throws BusinessException
	{
		AtmAttVerbali verbale = new AtmAttVerbali();
		Logger logger = Logger.getLogger("it.keyclient.atm");
		try
		{
			verbale = creaVerbaleAttivita(verbaleForm, att,verbale,now,ut);
			
			if (StringUtil.isNotEmpty(att.getAtmAttAccPres()))
				creaVerbaliAccCoinvoltiGiaPresenti(verbaleForm, att, now, ut);
			if (StringUtil.isNotEmpty(att.getAtmAttAccAgg()))
				creaVerbaliAccCoinvoltiDaAgg(verbaleForm, att, now, ut);
			new BaseHibernateDAO().save(verbale);
			
		}
		catch (Exception e)
		{
			logger.debug(e);
			throw new BusinessException("Impossibile procedere con la creazione del verbale.");
		}
	}
	
	/**
	 * For each request row number in AtmAttAccAgg that the form selected (matched on
	 * AccCodRicRiga), loads that row and saves a minute with its model, the request number, the
	 * row number and the property at the selected form index. Numbers that are not selected are
	 * skipped, and any failure becomes a generic message.
	 */
	private void creaVerbaliAccCoinvoltiDaAgg(EditAttVerbaleForm verbaleForm, AtmAttivita att, Date now, Utente ut) throws BusinessException
	{
		String accCoinvoltiDaAgg=att.getAtmAttAccAgg().trim();
		String [] vectAccPresDaAgg=accCoinvoltiDaAgg.split(",");
		AnFornitoreDAOCustom fornitoreDAO = new AnFornitoreDAOCustom();
		AtmAttVerbAccDAO attVerbAccDAO = new AtmAttVerbAccDAO();
		AtmRichiesteAccDAOCustom richAccDAOCustom = new AtmRichiesteAccDAOCustom();
		
		String codRichAcc;
		Long pos;
		
		try
		{
		
		for (int i = 0; i < vectAccPresDaAgg.length; i++) 
		{
			codRichAcc = vectAccPresDaAgg[i];
			pos=isAccessorioSelezionato(codRichAcc, verbaleForm, false);
			if (pos!=null)
			{
				AtmAttVerbAcc verbAcc = new AtmAttVerbAcc();
				AtmRichiesteAccId richAccId = new AtmRichiesteAccId();
				richAccId.setAtmRicAccAbi(att.getAtmRichieste().getId().getAtmRicAbi());
				richAccId.setAtmRicAccAtm(att.getAtmRichieste().getId().getAtmRicCodAtm());
				richAccId.setAtmRicAccNumero(att.getAtmRichieste().getId().getAtmRicNumero());
				richAccId.setAtmRicAccRiga(Long.parseLong(codRichAcc));
				
				AtmRichiesteAcc richAcc = richAccDAOCustom.findById(richAccId);
				
				verbAcc.setAtmAttivita(att);
				verbAcc.setAtmTaAccessorio(richAcc.getAtmTaAccessorio());
				verbAcc.setAtmAttVAccNumRich(att.getAtmRichieste().getId().getAtmRicNumero());
				verbAcc.setAtmAttVAccNumRiga(Long.parseLong(codRichAcc));
				verbAcc.setAtmAttVAccPropr(verbaleForm.getAccCodProprieta()[pos.intValue()]);
				verbAcc.setSiOperatore(ut.getOperatore());
				verbAcc.setAtmAttVAccDtIns(now);
				attVerbAccDAO.save(verbAcc);
			
				att.getAtmAttVerbAccs().add(verbAcc); 
			}
		}
		}
		catch (Exception e)
		{
			throw new BusinessException("Impossibile creare verbali per gli accessori selezionati.");
		}
	}
	
	/**
	 * Same as creaVerbaliAccCoinvoltiDaAgg, but for present accessory ids matched on
	 * AccCodAtmTermTestId, filling the accessory id, ABI, ATM and, when found, the linked request
	 * row number.
	 */
	private void creaVerbaliAccCoinvoltiGiaPresenti(EditAttVerbaleForm verbaleForm, AtmAttivita att, Date now, Utente ut) throws BusinessException
	{
		boolean accPresenti=true;
		String accPresCoinvolti=att.getAtmAttAccPres().trim();
		String [] vectAccPresCoinvolti=accPresCoinvolti.split(",");
		AtmTermTestAccessorioDAOCustom ttAccDAO = new AtmTermTestAccessorioDAOCustom();
		AnFornitoreDAOCustom fornitoreDAO = new AnFornitoreDAOCustom();
		AtmAttVerbAccDAO attVerbAccDAO = new AtmAttVerbAccDAO();
		Long pos=null;
		
		try
		{
		boolean isSostituzione =  false;
		
		if (StringUtil.isNotEmpty(att.getTaTipoLavoro().getAtmFSostituzione()) 
				&& att.getTaTipoLavoro().getAtmFSostituzione().equals("S"))
		{
			isSostituzione = true;
		}
		
		boolean isTargetAtm = false;
		
		if (att.getTaTipoLavoro().getAtmTarget().equals("S"))
		{
			isTargetAtm = true;
		}
		
		String codTtAcc;
		for (int i = 0; i < vectAccPresCoinvolti.length; i++) 
		{
			codTtAcc = vectAccPresCoinvolti[i];
			
			// se sto trattando una sostituzione di un atm non ho verbali per accessori
			if (!isSostituzione || !isTargetAtm)
				pos=isAccessorioSelezionato(codTtAcc, verbaleForm, accPresenti);

			// pos is not reset on each iteration. Because the condition is the same for every id,
			// it is either looked up every time or stays null throughout, so ATM-target
			// substitution writes no minute here.
			if (pos!=null)
			{
				AtmAttVerbAcc verbAcc = new AtmAttVerbAcc();
			
				AtmTermTestAccessorio ttAcc = ttAccDAO.findById(Long.parseLong(codTtAcc));
				if (ttAcc==null)
				{
					throw new BusinessException("Accessorio inesistente.");
				}
				verbAcc.setAtmAttivita(att);
				verbAcc.setAtmAttVAccIdAcc(ttAcc.getAtmTtaId());
				verbAcc.setAtmTaAccessorio(ttAcc.getAtmTaAccessorio());
				verbAcc.setAtmAttVAccAbi(att.getAtmRichieste().getId().getAtmRicAbi());
				verbAcc.setAtmAttVAccAtm(att.getAtmRichieste().getId().getAtmRicCodAtm());
				verbAcc.setAtmAttVAccNumRich(att.getAtmRichieste().getId().getAtmRicNumero());

				AtmRichiesteAcc richAcc = findRichiestaAccessorioCollegataTermTest(ttAcc.getAtmTtaId().toString(),att);
				if (richAcc!=null)
				{
					verbAcc.setAtmAttVAccNumRiga(richAcc.getId().getAtmRicAccRiga());
				}

				verbAcc.setAtmAttVAccPropr(verbaleForm.getAccCodProprieta()[pos.intValue()]);
				verbAcc.setSiOperatore(ut.getOperatore());
				verbAcc.setAtmAttVAccDtIns(now);
				attVerbAccDAO.save(verbAcc);
			
				att.getAtmAttVerbAccs().add(verbAcc); 
			}
		}
		}
		catch (Exception e)
		{
			throw new BusinessException("Impossibile creare verbali per gli accessori selezionati.");
		}
	}
	
	/**
	 * Fills the given minute from the form and returns it without saving. The parsed timestamp
	 * serves as both the minute date and the evasion date. A non-empty technical supplier code
	 * that matches nothing aborts. The other lookups (releases, connection type, solution,
	 * resource) store whatever the DAO returns.
	 */
	private AtmAttVerbali creaVerbaleAttivita(EditAttVerbaleForm verbaleForm, AtmAttivita att, AtmAttVerbali verbale,Date now,Utente ut) throws ParseException, BusinessException, InfrastructureException
	{
		
		verbale.setAtmAttVNumVerbForn(verbaleForm.getAtmVerNrVerbaleForn());
		SimpleDateFormat fmt = new SimpleDateFormat(AppConfig.FORMATO_DATA_ORA_WEB);
		Date dataVerb = fmt.parse(verbaleForm.getAtmVerDtVerbale()+" "+verbaleForm.getAtmVerOreMinsVerbale()+":00");
		
		verbale.setAtmAttVDtVerb(dataVerb);
		verbale.setAtmAttVDtEvas(dataVerb);
		verbale.setAtmAttivita(att);
	
		if (StringUtil.isNotEmpty(verbaleForm.getCodFornitoreTecnico()))
		{
			AnFornitore fornitore = new AnFornitoreDAO().findById(verbaleForm.getCodFornitoreTecnico());
			if (fornitore!=null)
			{
				verbale.setAnFornitore(fornitore);
			}
			else
			{
				throw new BusinessException("Fornitore tecnico inesistente");
			}
		}

		verbale.setAtmAttVCodTecn(verbaleForm.getCodTecnico());
		verbale.setAtmAttVTouchScr(verbaleForm.getAtmTtTouchScreen());
		verbale.setAtmAttVMatr(verbaleForm.getAtmTtMatricolaAtm());
		verbale.setAtmAttVPropr(verbaleForm.getCodProprieta());
		AnReleaseDAOCustom relDAO = new AnReleaseDAOCustom();
			
		if (StringUtil.isNotEmpty(verbaleForm.getCodRelease()))
		{
			AnRelease relPrel = relDAO.findById(verbaleForm.getCodRelease());
			verbale.setAnReleaseByAtmAttVRelPrel(relPrel);
		}	
		if (StringUtil.isNotEmpty(verbaleForm.getCodReleaseVersamento()))
		{
			AnRelease relVers = relDAO.findById(verbaleForm.getCodReleaseVersamento());
			verbale.setAnReleaseByAtmAttVRelVers(relVers);
		}
		verbale.setAtmAttVSolFat(verbaleForm.getAtmTtCodSolFat());
		if (StringUtil.isNotEmpty(verbaleForm.getAtmTtTipoColl()))
		{
			AtmTaModCollegDAOCustom modCollegDAO = new AtmTaModCollegDAOCustom();
			AtmTaModColleg modColleg = modCollegDAO.findById(verbaleForm.getAtmTtTipoColl()); 
			verbale.setAtmTaModColleg(modColleg);
		}
	
		verbale.setAtmAttVLivSic(verbaleForm.getAtmTtLivSic());
		verbale.setAtmAttVSistOp(verbaleForm.getAtmTtSistemaOperativo());
		
		if (StringUtil.isNotEmpty(verbaleForm.getCodSoluzione()))
		{
			ANSolrisDAOCustom solDAO = new ANSolrisDAOCustom();
			AnSolris sol = solDAO.findById(verbaleForm.getCodSoluzione());
			verbale.setAnSolris(sol);
		}
		
		if (StringUtil.isNotEmpty(verbaleForm.getCodRisorsa()))
		{
			AnRisorsaDAOCustom risDAO = new AnRisorsaDAOCustom();
			AnRisorsa ris = risDAO.findById(verbaleForm.getCodRisorsa());
			verbale.setAnRisorsa(ris);
		}
		
		
		verbale.setAtmAttVDtIns(now);
		verbale.setSiOperatore(ut.getOperatore());
		
		if (StringUtil.isNotEmpty(verbaleForm.getAtmTtVerbNote()))
		{
			verbale.setAtmAttVNote(verbaleForm.getAtmTtVerbNote());
		}
		
		return verbale;
	}
	
	/**
	 * Returns the index of the first selected form row whose id matches codAcc, comparing
	 * AccCodAtmTermTestId for present accessories or AccCodRicRiga for to-add rows, and null when
	 * nothing matches. Example: includi ["N","S"], ids ["7","9"] and codAcc "9" give 1.
	 */
	private Long isAccessorioSelezionato(String codAcc, EditAttVerbaleForm verbaleForm, boolean accPresenti)
	{
		for (int i = 0; i < verbaleForm.getAccCodAccessorio().length; i++) 
		{
			if ("S".equals(verbaleForm.getAccIncludi()[i]))
			{
				if (accPresenti)
				{
					if (verbaleForm.getAccCodAtmTermTestId()[i].equals(codAcc))
					{
						return new Long(i);
					}
				}
				else
				{
					if (verbaleForm.getAccCodRicRiga()[i].equals(codAcc))
					{
						return new Long(i);
					}
				}
			}
			
		}
		return null;
	}
	
/**
 * Finds the request accessory row linked to the given accessory id. It uses the stored id column
 * first, and the mapped entity when that column is null. The first match wins, and null means no
 * match. codAcc must be numeric, or Long.parseLong throws.
 */
public AtmRichiesteAcc findRichiestaAccessorioCollegataTermTest(String codAcc,AtmAttivita att)
{
	Set<AtmRichiesteAcc> richieste = att.getAtmRichieste().getAtmRichiesteAccs();
	
	for (Iterator iteratore = richieste.iterator();iteratore.hasNext();)
	{
		AtmRichiesteAcc atmRichiesteAcc = (AtmRichiesteAcc)iteratore.next();
		
		if (atmRichiesteAcc.getAtmTtaccIdAcc()!=null)
		{
			if (atmRichiesteAcc.getAtmTtaccIdAcc().longValue()== Long.parseLong(codAcc) )
			{
				return atmRichiesteAcc;
			}
		}
		else
		{
			if (atmRichiesteAcc.getAtmTermTestAccessorio()!=null)
			{
				if (atmRichiesteAcc.getAtmTermTestAccessorio().getAtmTtaId().longValue()==Long.parseLong(codAcc) )
				{
					return atmRichiesteAcc;
				}
			}
		}
	}
	return null;
}

/**
 * Tells whether the ATM record must change. The context must be "N", and any other value throws.
 * Accessory target "N" or an empty successor gives false, and anything else gives true.
 */
public boolean checkTipoLavPerAggiornamentoTT(TaTipoLavoro tipoLavoro) throws BusinessException
{
	if (tipoLavoro==null)
	{
		throw new BusinessException("Tipo lavoro inesistente.");
	}
	else
	{
		if (tipoLavoro.getAtmFContesto().equals("N"))
		{
			if (tipoLavoro.getAtmTarget().equals("N"))
			{
				// tipolavoro riferito solo all'accessorio quindi non aggiorno TT
				return false;
			}
			else
			{
				if (StringUtil.isEmpty(tipoLavoro.getAtmStatoSucc()))
				{
					// non posso aggiornare perche' non ho lo stato successivo
					return false;
				}
				else
				{
					return true;
				}
			}
		}
		else
		{
			throw new BusinessException("Tipo lavoro errato.");
		}
	}
}

/**
 * Tells whether accessories must change. Context "S" gives false without error; otherwise the
 * result is true only when a successor state exists.
 */
public boolean checkTipoLavPerAggiornamentoTTAcc(TaTipoLavoro tipoLavoro) throws BusinessException
{
	if (tipoLavoro==null)
	{
		throw new BusinessException("Tipo lavoro inesistente.");
	}
	else
	{
		if (tipoLavoro.getAtmFContesto().equals("S"))
		{
			return false;
		}
		else
		{
			if (StringUtil.isEmpty(tipoLavoro.getAtmStatoSucc()))
			{
				// non posso aggiornare perche' non ho lo stato successivo
				return false;
			}
			else
			{
				return true;
			}
		}
	}
}

/**
 * Validates an activity before evasion and collects the warehouse records to move. It throws on a
 * blocked activity, a future minute date, an over-long security level, a solution change on an "L"
 * request, a pending ATM substitution, an ATM already installed, no selected accessory, a missing
 * or changed serial, a wrong ATM state, a repeated ATM substitution, or an accessory already
 * disinstalled. It fills magazzinoOld and magazzinoOldAcc directly, passes magazzinoNew and
 * magazzinoNewAcc to MagazzinoBL, and returns the same activity.
 */
public AtmAttivita controllaAttivitaPerEvasione(AtmAttivita attivita, EditAttVerbaleForm verbaleForm, Vector magazzinoNew, Vector magazzinoOld, Vector magazzinoNewAcc, Vector magazzinoOldAcc, boolean isEvasaParzialmente) throws BusinessException
{
	
	AtmTermTestDAOCustom ttDAO =  new AtmTermTestDAOCustom();
	AtmTermTestAccessorioDAOCustom ttAccDAO = new AtmTermTestAccessorioDAOCustom();
	AtmMagAtmDAOCustom magAtmDAO = new AtmMagAtmDAOCustom(null);
	AtmMagAccDAOCustom magAccDAO = new AtmMagAccDAOCustom(null);
	AtmRichiesteDAOCustom richDAO = new AtmRichiesteDAOCustom();
	
	AtmMagAtm atmMagAtm = null;
	
	// Only activities whose blocking cause code is 0 can be evaded, and the cause itself must be
	// present.
	if (attivita.getAnCausbloc().getCodBlocco().longValue()!=0)
	{
		throw new BusinessException("Attivita' bloccata non modificabile. Causale di blocco: "+attivita.getAnCausbloc().getCodBlocco()+" - "+ attivita.getAnCausbloc().getDescr());
	}
	
	DateBl dateBl  = new DateBl();
	Date data = null;
	
	// The time defaults to "00:00" when missing. A date that fails to parse leaves data null,
	// which is then passed to checkDataDopoDataAttuale as it is.
	if (StringUtil.isNotEmpty(verbaleForm.getAtmVerDtVerbale()))
	{
		String dtEvas = "";
		String strData = verbaleForm.getAtmVerDtVerbale();
		String minuti = "00:00";
		
		if (StringUtil.isNotEmpty(verbaleForm.getAtmVerOreMinsVerbale()))
		{
			minuti = verbaleForm.getAtmVerOreMinsVerbale();
		}

		dtEvas = strData +" "+minuti;

		try
		{
			data = new SimpleDateFormat(AppConfig.FORMATO_DATA_ORA_NO_SEC_WEB).parse(dtEvas);
		}
		catch (Exception exc)
		{
			data = null;
		}
	}
	
	if (dateBl.checkDataDopoDataAttuale(data))
	{
		throw new BusinessException("Impossibile procedere con l'evasione dell'attivita'. Non e' consentito evadere con date posteriori alla data attuale");
	}
	
	if (!AtmTermTestBl.checkLunghezzaLivelloSicurezza(verbaleForm.getAtmTtLivSic()))
		throw new BusinessException("La lunghezza del livello di sicurezza inserito supera quella massima consentita ("+Integer.toString(Database.MAX_LENGTH_ATM_TT_LIV_SIC)+")");
	
	AtmRichieste rich = attivita.getAtmRichieste();
	
	if (rich!=null)
	{
		String codTipoLavoro = rich.getAtmRicCodTipolavoro();
		if (StringUtil.isEmpty(codTipoLavoro))
		{
			throw new BusinessException("Tipo lavoro richiesta inesistente");
		}
		
		// For request type "L", the form's solution must equal the solution of the request's new
		// resource.
		if (codTipoLavoro.equals("L"))
		{
			AnRisorsa risorsaNewDef = rich.getAnRisorsaByAtmRicCodRisNew();
			if (risorsaNewDef==null)
			{
				throw new BusinessException("La risorsa sostituente inserita all'interno della richiesta e' nulla");
			}
			else
			{
				AnRisorsa ris = risorsaNewDef;
				if (ris.getAnSolris()==null)
				{
					throw new BusinessException("Impossibile risalire alla soluzione della risorsa sostituente");
				}
				else
				{
					if (!verbaleForm.getCodSoluzione().equals(ris.getAnSolris().getCodSol()))
					{
						throw new BusinessException("Non e' consentito cambiare la soluzione durante l'evasione di un'attivita' associata ad una richiesta di sostituzione atm");
					}
				}
			}
		}
	}
	
	// Di seguito alcuni controlli sull'atm
	
	if (isPosizionamentoAcc(attivita) || isInstallazioneAcc(attivita))
	{
		String statoFinaleAtmDaSost = "";
		String messaggioEccez="";
		String tipoAtt="";
		boolean errore = true;
		
		// When an accessory is installed or positioned while the ATM has an in-progress request
		// with target "S" and type "L", one of that request's activities must have an ATM-target
		// work type whose successor is "I" or "P" respectively. Only the work types are inspected,
		// not the activity states. Example: an accessory installation whose pending request
		// contains an ATM-target work with successor "I" passes.
		AtmRichieste richSost = richDAO.getPrimaRichiestaInCorsoByTargetTipoLav(attivita.getAtmRichieste().getAtmTermTest(), "S", "L");
		
		if (richSost!=null)
		{
			if (isPosizionamentoAcc(attivita))
			{
				statoFinaleAtmDaSost = "P";
				messaggioEccez="posizionato";
				tipoAtt="posizionamento";
			}
			else
			{
				if (isInstallazioneAcc(attivita))
				{
					statoFinaleAtmDaSost = "I";
					messaggioEccez="installato";
					tipoAtt="installazione";
				}
			}
			
			Set<AtmAttivita> elencoAtt = richSost.getAtmAttivitas();
				
			
			
			if (elencoAtt!=null)
			{
				
				for (Iterator iteratoreAttRichSost = elencoAtt.iterator();iteratoreAttRichSost.hasNext();)
				{
					AtmAttivita attRichSost = (AtmAttivita)iteratoreAttRichSost.next();
					
					if (StringUtil.isNotEmpty(attRichSost.getTaTipoLavoro().getAtmTarget()) 
							&& attRichSost.getTaTipoLavoro().getAtmTarget().equals("S")
							&& StringUtil.isNotEmpty(attRichSost.getTaTipoLavoro().getAtmStatoSucc())
							&& attRichSost.getTaTipoLavoro().getAtmStatoSucc().equals(statoFinaleAtmDaSost))
					{
						errore = false;
					}
				}
			}
			else
			{
				errore = true;
			}
		}
		else
		{
			errore = false;
		}
			
		
		if (errore)
		{
			throw new BusinessException("Per l'atm corrente e' in corso una richiesta di sostituzione atm. Per poter evadere l'attivita' di "+tipoAtt+" deve essere prima "+messaggioEccez+" l'atm sostituente.");
		}
	}
	
	if (!isEvasaParzialmente)
	{
		// Outside partial evasion, ATM installation or positioning asks the DAO whether this
		// resource and serial are already in place. A non-empty message from the DAO is thrown as
		// it is.
		if (isInstallazioneAtm(attivita) || isPosizionamentoAtm(attivita))
		{
			String isGiaInstallato = ttDAO.checkAtmGiaInstallato(verbaleForm.getCodRisorsa(), verbaleForm.getAtmTtMatricolaAtm(), isInstallazioneAtm(attivita));
			if (StringUtil.isNotEmpty(isGiaInstallato))
			{
				throw new BusinessException(isGiaInstallato);
			}
		}
	}

	//Se attivita' di installazione o posizionamento accessori, ci dovra' essere almeno un accessorio coinvolto
	if (isInstallazioneAcc(attivita) || isPosizionamentoAcc(attivita))
	{
		// Applies only when AccIncludi is non-null; a null array skips the check. Every element
		// must be non-null.
		String[] includi =verbaleForm.getAccIncludi();
				
		if (includi!=null)
		{
			boolean almenoUnoIncluso = false;
			
			for (String incluso : includi) {
				if (incluso.equals("S"))
					almenoUnoIncluso = true;
			}
			
			if (!almenoUnoIncluso)
			{
				throw new BusinessException("Almeno un accessorio a verbale deve essere selezionato.");
			}
		
		}
	}
	
	boolean newInserimento = false;
	
	// Significant, non-generic activities require a serial. For generic or non-significant ones,
	// an empty serial marks a new insertion and skips the serial-change check below.
	if (!isGenericaOrNonSignific(attivita))
	{
		if (StringUtil.isEmpty(verbaleForm.getAtmTtMatricolaAtm()))
		{
			throw new BusinessException("Matricola ATM obbligatoria");
		}
	}
	else
	{
		if (StringUtil.isEmpty(verbaleForm.getAtmTtMatricolaAtm()))
		{
			// caso in cui faccio manutenzione su atm che non ha ancora matricola
			newInserimento=true;
		}
	}
	
	AtmTermTest ttOld = attivita.getAtmRichieste().getAtmTermTest();
	
	if (isInstallazioneAcc(attivita) || isSostituzioneAcc(attivita) || isPosizionamentoAcc(attivita))
	{
		// Accessory installation, substitution or positioning requires the ATM to be in "I" or
		// "P".
		String statoTtOld = ttOld.getAtmTtFStato();
		if (!statoTtOld.equals("I") && !statoTtOld.equals("P"))
		{
			statoTtOld = BaseHibernateDAO.getDescrStatoAtmAccOrd(statoTtOld);
			throw new BusinessException("Impossibile evadere l'attivita'. Lo stato dell'ATM ("+ statoTtOld +") non consente l'operazione.");
		}
	}
	
	if (isSostituzioneAtm(attivita) && isAttSostEvasaPresente(attivita.getAtmRichieste()))
	{
		//Se e' di un tipo sostituzione atm controllo che non ce ne siano altre di sostituzione atm gia evase (mostro i messaggio in quel caso)
		throw new BusinessException("Impossibile evadere l'attivita'. E' gia' presente un'attivita' di sostituzione ATM evasa in precedenza.");
	}
	
	if (!isGenericaOrNonSignific(attivita))
	{
		// A serial different from the stored one is accepted only for ATM installation,
		// substitution or positioning.
		if (!newInserimento)
		{
			if (!verbaleForm.getAtmTtMatricolaAtm().equals(attivita.getAtmRichieste().getAtmTermTest().getAtmTtMatricolaAtm()))
			{
				if (!isInstallazioneAtm(attivita) && !isSostituzioneAtm(attivita)  && !isPosizionamentoAtm(attivita) && !(isInstallazioneAtm(attivita) &&  "C".equals(attivita.getAtmRichieste().getAtmTermTest().getAtmTtFStato())))
				{
					throw new BusinessException("Matricola ATM modificabile solo durante una installazione");
				}				
			}
		}
	}
	
	// Warehouse record for the form's resource and serial. It may be null and is passed on to
	// MagazzinoBL as it is.
	atmMagAtm = magAtmDAO.findById(new AtmMagAtmId(verbaleForm.getCodRisorsa(), verbaleForm.getAtmTtMatricolaAtm()));

	// recupero atm la cui matricola era nel periodo iniziale diversa da quella selezionata
	// solo per gli atm...per gli accessori  non serve vista la non modificabilita' delle matricole
	
	AtmMagAtm atmMagAtmOld;
	
	// The old ATM warehouse record is released for substitution and disinstallation. For
	// installation it is released only when the ATM was in "P" with a different, non-empty serial.
	// Example: an ATM positioned with serial A and installed with serial B puts A's record into
	// magazzinoOld.
	if (isSostituzioneAtm(attivita) || isDisinstallazioneAtm(attivita) || isInstallazioneAtm(attivita))
	{
		atmMagAtmOld = null;
		if (isInstallazioneAtm(attivita))
		{
			if (ttOld.getAtmTtFStato().equals("P") && 
				StringUtil.isNotEmpty(ttOld.getAtmTtMatricolaAtm()) &&
				!verbaleForm.getAtmTtMatricolaAtm().equals(ttOld.getAtmTtMatricolaAtm()))
			{
				atmMagAtmOld = magAtmDAO.findById(new AtmMagAtmId(ttOld.getAnRisorsa().getCodRisorsa(), ttOld.getAtmTtMatricolaAtm()));
			}
		}
		else if (isSostituzioneAtm(attivita) || isDisinstallazioneAtm(attivita))
		{
			atmMagAtmOld = magAtmDAO.findById(new AtmMagAtmId(ttOld.getAnRisorsa().getCodRisorsa(), ttOld.getAtmTtMatricolaAtm()));
		}
		
		if (atmMagAtmOld != null)
		{
			magazzinoOld.add(atmMagAtmOld);
		}
	}
	
	// ATM warehouse coherence is checked only for significant ATM installation, positioning or
	// substitution; accessory work and ATM disinstallation skip it.
	if (!isGenericaOrNonSignific(attivita) &&
		!isInstallazioneAcc(attivita) && !isDisinstallazioneAcc(attivita) && !isSostituzioneAcc(attivita) && !isPosizionamentoAcc(attivita)
			&& !isDisinstallazioneAtm(attivita))
	{
		//atm di nuovo posizionamento/installazione
		magazzinoBL.controllaCoerenzaMagazzinoAtm(attivita.getAtmRichieste(), verbaleForm.getCodSoluzione(), verbaleForm.getCodProprieta(), verbaleForm.getCodAbi(), magazzinoNew, false, isInstallazioneAtm(attivita), isDisinstallazioneAtm(attivita), false, attivita.getAtmRichieste().getAtmTermTest(), atmMagAtm, verbaleForm.getAtmTtLivSic());
	}

	if (isInstallazioneAtm(attivita) || isDisinstallazioneAtm(attivita) ||
			isInstallazioneAcc(attivita) ||    isPosizionamentoAtm(attivita) || 
			isPosizionamentoAcc(attivita) || isDisinstallazioneAcc(attivita) || 
			isSostituzioneAcc(attivita) || isSostituzioneAtm(attivita))
	{
		// Outside ATM or accessory substitution and ATM disinstallation, only accessory
		// disinstallation collects old accessory records, taken from the selected form rows by
		// model and serial.
		AtmMagAcc atmMagAccOld;
		// c'e' qualcosa da controllare con gli accessori
		if (!isSostituzioneAtm(attivita) && !isSostituzioneAcc(attivita) && !isDisinstallazioneAtm(attivita))
		{
			// in caso di disinstallazione accessorio recupero dal magazzino gli accessori selezionati
			if (isDisinstallazioneAcc(attivita) && verbaleForm.getAccCodAccessorio()!=null)
			{
				for (int i = 0; i < verbaleForm.getAccCodAccessorio().length; i++) 
				{
					if (verbaleForm.getAccIncludi()!=null && verbaleForm.getAccIncludi()[i]!=null 
							&& verbaleForm.getAccIncludi()[i].equals("S"))
					{
						String matricola = verbaleForm.getAccMatricola()[i];
						String modello = verbaleForm.getAccCodAccessorio()[i];
						atmMagAccOld = magAccDAO.findById(new AtmMagAccId(modello, matricola));
						if (atmMagAccOld != null)
						{
							magazzinoOldAcc.add(atmMagAccOld);
						}
					}
				}
			}
		}
		else
		{
			// Substitution and ATM disinstallation release the warehouse record of every present
			// accessory listed on the activity, keyed by model code and serial. Unknown ids or
			// missing records are skipped.
			String accessoriPresenti = attivita.getAtmAttAccPres();
			if (StringUtil.isNotEmpty(accessoriPresenti))
			{
				String [] elencoAccPres=accessoriPresenti.split(",");
				if (elencoAccPres!=null)
				{
					for (int i = 0; i < elencoAccPres.length; i++) 
					{
						String accPresente = elencoAccPres[i]; 
						if (StringUtil.isNotEmpty(accPresente))
						{
							AtmTermTestAccessorio ttAcc =  ttAccDAO.findById(Long.parseLong(accPresente));
							if (ttAcc!=null)
							{
								atmMagAccOld = magAccDAO.findById(new AtmMagAccId(ttAcc.getAtmTaAccessorio().getAtmAccCodice() ,ttAcc.getAtmTtaMatrAccessorio()));
								if (atmMagAccOld != null)
								{
									magazzinoOldAcc.add(atmMagAccOld);
								}
							}
						}
					}
				}
			}
		}
		
		// Accessory substitution checks only form row index 1, the incoming accessory, which needs
		// a serial. A null accessory array is an error.
		if (isSostituzioneAcc(attivita))
		{
			if (verbaleForm.getAccCodAccessorio()!=null)
			{
				for (int i = 0; i < verbaleForm.getAccCodAccessorio().length; i++) 
				{
						if (i==1)
						{
							
							if (StringUtil.isEmpty(verbaleForm.getAccMatricola()[i]))
							{
								throw new BusinessException("Matricola accessorio "+verbaleForm.getAccCodAccessorio()[i]+" obbligatoria");
							}
							else
							{
								AtmMagAcc atmMagAcc=magAccDAO.findById(new AtmMagAccId(verbaleForm.getAccCodAccessorio()[i], verbaleForm.getAccMatricola()[i]));
								
								magazzinoBL.controllaCoerenzaMagazzinoAcc(attivita.getAtmRichieste(), 
										verbaleForm.getCodSoluzione(), 
										verbaleForm.getAccCodProprieta()[i], 
										verbaleForm.getCodAbi(), 
										verbaleForm.getAccMatricola()[i], 
										magazzinoNewAcc, 
										false,
										false,
										false,
										isSostituzioneAtm(attivita), 
										isInstallazioneAcc(attivita), 
										isDisinstallazioneAcc(attivita), 
										isSostituzioneAcc(attivita),
										attivita.getAtmRichieste().getAtmTermTest(),
										atmMagAcc,
										verbaleForm.getAccDescrAccessorio()[i]);
							}
						
					}
				}
			}
			else
			{
				throw new BusinessException("Impossibile risalire agli accessori su cui effettuare la sostituzione");
			}
		}
		else if (!isDisinstallazioneAtm(attivita) && !isDisinstallazioneAcc(attivita) 
				&& verbaleForm.getAccCodAccessorio()!=null)
		{
			// Other non-disinstallation work checks every selected row. A serial is required, the
			// accessory must not have been disinstalled earlier on this ATM, and then warehouse
			// coherence is checked, which may add to magazzinoNewAcc.
			for (int i = 0; i < verbaleForm.getAccCodAccessorio().length; i++) 
			{
				if ("S".equals(verbaleForm.getAccIncludi()[i]))
				{

					if (StringUtil.isEmpty(verbaleForm.getAccMatricola()[i]))
					{
						throw new BusinessException("Matricola accessorio "+verbaleForm.getAccCodAccessorio()[i]+" obbligatoria");
					}
					else
					{
						AtmMagAcc atmMagAcc=magAccDAO.findById(new AtmMagAccId(verbaleForm.getAccCodAccessorio()[i], verbaleForm.getAccMatricola()[i]));
						
						if (atmMagAcc!=null)
						{
							
							boolean isAccessorioGiaDisinstallato=isAccessorioGiaDisinstallato(attivita.getAtmRichieste().getId().getAtmRicAbi(), 
									attivita.getAtmRichieste().getId().getAtmRicCodAtm(), 
									atmMagAcc.getId().getAtmMagAccMatr(), 
									atmMagAcc.getAtmTaAccessorio().getAtmAccCodice());
							if (isAccessorioGiaDisinstallato)
							{
								String messaggio =
								atmMagAcc.getAtmTaAccessorio().getAtmAccCodice() + 
									" " + atmMagAcc.getAtmTaAccessorio().getAtmAccDescr() + ", matricola " + atmMagAcc.getId().getAtmMagAccMatr();
								throw new BusinessException("Impossibile portare a termine l'operazione su un accessorio gia' disinstallato in precedenza ("+messaggio+")");
							}
						}
						
						magazzinoBL.controllaCoerenzaMagazzinoAcc(attivita.getAtmRichieste(), verbaleForm.getCodSoluzione(), verbaleForm.getAccCodProprieta()[i], verbaleForm.getCodAbi(), verbaleForm.getAccMatricola()[i], magazzinoNewAcc, false, false, false, false, isInstallazioneAcc(attivita), isDisinstallazioneAcc(attivita), false, attivita.getAtmRichieste().getAtmTermTest(), atmMagAcc,verbaleForm.getAccDescrAccessorio()[i]);
					}
				}
			}
		}
	}
	
	return attivita;	
}

/**
 * True only when the ATM has an accessory with this model and serial in state "D"; no matching
 * record gives false.
 */
private boolean isAccessorioGiaDisinstallato(String codAbi, String codAtm, String matricola, String codModelloAcc)
{
	AtmTermTestAccessorioDAOCustom ttAccDAO = new AtmTermTestAccessorioDAOCustom();
	AtmTermTestAccessorio ttAcc = ttAccDAO.findByAbiAtmMatricolaModelloAcc(codAbi, codAtm, matricola, codModelloAcc);
	
	if (ttAcc==null)
	{
		return false;
	}
	else
	{
		if (ttAcc.getAtmTtaFStato().equals("D"))
		{
			return true;
		}
		else
		{
			return false;
		}
	}
}

/**
 * True only when exactly one present accessory and exactly one to-add accessory are given. Null
 * arrays or any other sizes give false.
 */
private boolean  checkSelezioneAccessoriPerSostituzioneAcc(String[] accPresenti, String[] accDaAgg)
{
	if (accPresenti!=null)
	{
		List<String> accPres = Arrays.asList(accPresenti);
		if (accPres.size()==1)
		{
			if (accDaAgg!=null)
			{
				List<String> accAgg = Arrays.asList(accDaAgg);
				if (accAgg.size()==1)
					return true;
				else
					return false;
				
			}
			else
				return false;
		}
		else
			return false;
	}
	return false;
	
}

/**
 * Stores the comma-joined accessory selections on the activity. Accessory substitution first
 * requires exactly one present and one to-add accessory. ATM substitution ignores accPresenti and
 * takes every present accessory from getAccessoriAttivita, limited to the ones already on the
 * activity when isAttGiaCreata. Accessory-target work must end with at least one non-empty list.
 * Example: ["4","9"] and ["2"] give AtmAttAccPres "4,9" and AtmAttAccAgg "2".
 */
public void setAccessoriCoinvolti(String[] accPresenti, String[] accDaAgg, AtmAttivita attivita, boolean isAttGiaCreata) throws BusinessException
{
	TaTipoLavoro tipoLavAtt = attivita.getTaTipoLavoro();
	boolean isSostituzioneAtm=false;
	boolean isSostituzioneAcc=false;
	String accessoriCoinvoltiPresenti = "";
	String accessoriCoinvoltiDaAgg = "";
	
	if (StringUtil.isNotEmpty(tipoLavAtt.getAtmFSostituzione())
			&& tipoLavAtt.getAtmFSostituzione().equals("S"))
	{
		if (tipoLavAtt.getAtmTarget().equals("S"))
		{
			isSostituzioneAtm=true;
		}
		else
		{
			isSostituzioneAcc=true;
			
			if (!checkSelezioneAccessoriPerSostituzioneAcc(accPresenti, accDaAgg))
			{
				throw new BusinessException("Nel caso di attivita' di sostituzione accessorio e' necessario coinvolgere " +
						"un accessorio presente e un accessorio richiesto");
			}
		}
	}
		
	if (!isSostituzioneAtm)
	{
		if (accPresenti!=null && accPresenti.length>0)
		{
			
			
				for (String accPresente : accPresenti) {

					if (accessoriCoinvoltiPresenti.equals(""))
						accessoriCoinvoltiPresenti+=accPresente;
					else
						accessoriCoinvoltiPresenti+=","+accPresente;
				}
			
		}
	
		attivita.setAtmAttAccPres(accessoriCoinvoltiPresenti);
	}
	else
	{
		// se trattasi di attivita' di sostituzione atm recupero dalla richiesta i riferimenti agli altri accessori coinvolti
		
		if (isAttGiaCreata)
		{
			// Called without a request, getAccessoriAttivita writes into this instance's lists,
			// which getListaAccPresenti reads right after, so the call must come first.
			getAccessoriAttivita(null, attivita.getAtmRichieste(), attivita);
		}
		else
		{
			getAccessoriAttivita(null, attivita.getAtmRichieste(), null);
		}
		
		List<AtmTermTestAccessorio> listaAccPresenti = getListaAccPresenti();
		if (listaAccPresenti!=null)
		{
			for (Iterator iteratoreAccPresenti = listaAccPresenti.iterator();iteratoreAccPresenti.hasNext();)
			{
				AtmTermTestAccessorio ttAcc = (AtmTermTestAccessorio)iteratoreAccPresenti.next();
				if (accessoriCoinvoltiPresenti.equals(""))
					accessoriCoinvoltiPresenti+=ttAcc.getAtmTtaId().toString();
				else
					accessoriCoinvoltiPresenti+=","+ttAcc.getAtmTtaId().toString();
					
			}
		}
		
		attivita.setAtmAttAccPres(accessoriCoinvoltiPresenti);
	}
	
		
	if (accDaAgg!=null && accDaAgg.length>0)
	{
		for (String accessorioDaAgg : accDaAgg) {
				
				if (accessoriCoinvoltiDaAgg.equals(""))
					accessoriCoinvoltiDaAgg+=accessorioDaAgg;
				else
					accessoriCoinvoltiDaAgg+=","+accessorioDaAgg;
			}
		
	}
	
	attivita.getTaTipoLavoro().getAtmStatoSucc();
	
	if (attivita.getTaTipoLavoro().getAtmTarget().equals("N"))
	{
		if (StringUtil.isEmpty(accessoriCoinvoltiPresenti) && StringUtil.isEmpty(accessoriCoinvoltiDaAgg))
		{
			throw new BusinessException("Per l'attivita' in questione devi coinvolgere almeno un accessorio.");
		}
	}
	
	attivita.setAtmAttAccAgg(accessoriCoinvoltiDaAgg);
}

/**
 * Builds the present accessories and the to-add request rows by the request's work type. "N" keeps
 * linked rows that meet extra conditions, "E" keeps every row not in "40", "J" keeps linked
 * accessories still installed, "L" keeps installed accessories plus rows with a model, "M" keeps
 * the ATM's installed accessories, and "T" needs exactly two rows. Any other type throws. Results
 * go to the session when req is given, otherwise to this instance's fields.
 */
public void getAccessoriAttivita(HttpServletRequest req, AtmRichieste richiesta, AtmAttivita att) throws BusinessException
{	
	boolean attGiaCreata=false;
	
	if (att!=null)
	{
		attGiaCreata=true;
	}
		
	String tipoLavRich = richiesta.getAtmRicCodTipolavoro();
	
	AtmTermTestAccessorioDAOCustom ttAccDAO = new AtmTermTestAccessorioDAOCustom();
	List<AtmTermTestAccessorio> listaAccPresenti=new ArrayList<AtmTermTestAccessorio>();
	List<AtmRichiesteAcc> listaAccDaAggiungere = new ArrayList<AtmRichiesteAcc>();
	
	if (tipoLavRich.equals("N"))
	{	
		Set<AtmRichiesteAcc> richiesteAcc = richiesta.getAtmRichiesteAccs();
		
		AtmRichiesteAcc rich;
		AtmTermTestAccessorio ttAcc;
		
		for (Iterator iteratore = richiesteAcc.iterator();iteratore.hasNext();)
		{
			rich = (AtmRichiesteAcc)iteratore.next();
			
			// For "N", a row is taken only when its parent request number is 1, it is not in "40",
			// and it already links an accessory, which must exist.
			if (rich.getAtmRichieste().getId().getAtmRicNumero().toString().equals("1") && !rich.getAtmRicAccFStato().equals("40"))
			{
				if (rich.getAtmTtaccIdAcc()!=null)
				{
					ttAcc = ttAccDAO.findById(rich.getAtmTtaccIdAcc());
					
					if (ttAcc==null)
					{
						throw new BusinessException("Richiesta di installazione accessorio non conforme.");
					}
					
					listaAccDaAggiungere.add(rich);
				}
			}
		}
	}
	else if (tipoLavRich.equals("E"))
	{
		Set<AtmRichiesteAcc> richiesteAcc = richiesta.getAtmRichiesteAccs();
		for (Iterator iterator = richiesteAcc.iterator();iterator.hasNext();)
		{
			AtmRichiesteAcc rich = (AtmRichiesteAcc)iterator.next();

			if (!rich.getAtmRicAccFStato().equals("40"))
			{
				listaAccDaAggiungere.add(rich);
			}
		}
	}
	else if (tipoLavRich.equals("J"))
	{
		AtmTermTestAccessorio acc;
		Set<AtmRichiesteAcc> richiesteAcc = richiesta.getAtmRichiesteAccs();
		AtmRichiesteAcc richAcc;
		for (Iterator iteratore = richiesteAcc.iterator();iteratore.hasNext();)
		{
			richAcc = (AtmRichiesteAcc)iteratore.next();
			
			if (!richAcc.getAtmRicAccFStato().equals("40") && richAcc.getAtmTaAccessorio()!=null)
			{
				acc = richAcc.getAtmTermTestAccessorio(); 
				// The linked accessory must have no disinstallation date and must be in state "I";
				// richAcc must already link one.
				if (acc.getAtmTtaDtDisinstall() == null && acc.getAtmTtaFStato().equals("I"))
				{
					listaAccPresenti.add(richAcc.getAtmTermTestAccessorio());
				}	
			}
		}
	}
	else if (tipoLavRich.equals("L"))
	{
		String [] arrAccPresCoinvolti=null;
		List listAccPresCoinvolti = null;
		
		// For an existing activity, the present list is limited to the ids already stored on it;
		// otherwise every installed accessory of the ATM qualifies.
		if (attGiaCreata)
		{
			String accPresCoinvolti=att.getAtmAttAccPres();
			
			if (StringUtil.isNotEmpty(accPresCoinvolti))
			{
				arrAccPresCoinvolti = accPresCoinvolti.split(",");
				listAccPresCoinvolti = Arrays.asList(arrAccPresCoinvolti);
			}
		}

		String codAbi=richiesta.getId().getAtmRicAbi();
		String codAtm=richiesta.getId().getAtmRicCodAtm();
		
		AtmTermTestDAOCustom ttDAO = new AtmTermTestDAOCustom();
		
		AtmTermTest tt = ttDAO.findById(new AtmTermTestId(codAbi,codAtm));
		
		if (tt!=null)
		{
			Set<AtmTermTestAccessorio> accessori = tt.getAtmTermTestAccessorios();
			
			AtmTermTestAccessorio acc;
			
			for (Iterator iterator = accessori.iterator();iterator.hasNext();)
			{
				acc = (AtmTermTestAccessorio)iterator.next();
				
				if (!attGiaCreata)
				{
					if (acc.getAtmTtaDtDisinstall()== null && acc.getAtmTtaFStato().equals("I"))
						listaAccPresenti.add(acc);
				}
				else
				{
					if (listAccPresCoinvolti!=null)
					{
						if (listAccPresCoinvolti.contains(acc.getAtmTtaId().toString()))
						{
							listaAccPresenti.add(acc);
						}
					}
				}
			}
		}
		
		Set<AtmRichiesteAcc> richiesteAcc = richiesta.getAtmRichiesteAccs();
		AtmRichiesteAcc rich;
		for (Iterator iterator = richiesteAcc.iterator();iterator.hasNext();)
		{
			rich = (AtmRichiesteAcc)iterator.next();
			
			if (!rich.getAtmRicAccFStato().equals("40") && rich.getAtmTaAccessorio()!=null)
			{
				listaAccDaAggiungere.add(rich);
			}
		}
	}
	else if (tipoLavRich.equals("M"))
	{
		String codAbi=richiesta.getId().getAtmRicAbi();
		String codAtm=richiesta.getId().getAtmRicCodAtm();
		AtmTermTestDAOCustom ttDAO = new AtmTermTestDAOCustom();
		AtmTermTest tt = ttDAO.findById(new AtmTermTestId(codAbi,codAtm));
		
		if (tt==null)
		{
			throw new BusinessException("ATM inesistente");
		}
		else
		{
			Set<AtmTermTestAccessorio> accessori = tt.getAtmTermTestAccessorios();
			
			AtmTermTestAccessorio acc;
			
			for (Iterator iterator = accessori.iterator();iterator.hasNext();)
			{
				acc = (AtmTermTestAccessorio)iterator.next();
				if (acc.getAtmTtaDtDisinstall()== null && acc.getAtmTtaFStato().equals("I"))
					listaAccPresenti.add(acc);
			}
		}
	}
	else if (tipoLavRich.equals("T"))
	{
		Set<AtmRichiesteAcc> richiesteAcc = richiesta.getAtmRichiesteAccs();
		
		if (richiesteAcc==null)
		{
			throw new BusinessException("Richiesta sostituzione accessorio non conforme.");
		}
		else
		{
			// Exactly two rows are required. The first row from the set's iterator is treated as
			// the replaced accessory and the second as the replacing row, which is kept unless it
			// is in "40", so the roles follow the set's iteration order. Any other size yields
			// empty lists without error.
			if (richiesteAcc.size()==2)
			{
				Iterator iterator = richiesteAcc.iterator();
				
				AtmRichiesteAcc richDaSostituire = (AtmRichiesteAcc)iterator.next();
				listaAccPresenti.add(richDaSostituire.getAtmTermTestAccessorio());
				AtmRichiesteAcc richSostituente = (AtmRichiesteAcc)iterator.next();
				if (!richSostituente.getAtmRicAccFStato().equals("40"))
				{
					listaAccDaAggiungere.add(richSostituente);
				}
			}
		}
	} 
	else throw new BusinessException("Richiesta inesistente.");
	
	
	// getSession() creates a session if needed. Attributes are reset to null when the lists are
	// empty, mirroring the null stored in the fields on the other path.
	if (req!=null)
	{
		if (listaAccDaAggiungere.size()>0)
		{
			req.getSession().setAttribute("listAccDaAgg", listaAccDaAggiungere);
		}
		else
		{
			req.getSession().setAttribute("listAccDaAgg", null);
		}
		
	
		if (listaAccPresenti.size()>0)
		{
			req.getSession().setAttribute("listAccPresenti", listaAccPresenti);
		}
		else
		{
			req.getSession().setAttribute("listAccPresenti", null);
		}
	}
	else
	{
		if (listaAccDaAggiungere.size()>0)
		{
			setListaAccDaAggiungere(listaAccDaAggiungere); 
		}
		else
		{
			setListaAccDaAggiungere(null); 
		}
		if (listaAccPresenti.size()>0)
		{
			setListaAccPresenti(listaAccPresenti);
		}
		else
		{
			setListaAccPresenti(null);
		}
	}
}

/**
 * Returns a filter code for the accessory lists. No work type gives "ALL". For non-substitution
 * work the code follows the two involvement flags, where empty counts as "N": both "S" give "ALL",
 * only present gives "PRES", only to-add gives "AGG", and none gives "NONE". Substitution gives
 * "AGG&SOSTATM" for target "S", "ALL" for "N", and "" for any other target. An unknown work type
 * code throws.
 */
public String defaultFiltroListeAccessori(String codTipoLavoro) throws BusinessException
{
	String accCoinvolti="";
	String coinvolgePres="";
	String coinvolgeAgg="";
	
	TaTipoLavoroDAOCustom tipoLavDAO = new TaTipoLavoroDAOCustom();
	
	if (StringUtil.isEmpty(codTipoLavoro))
	{
		accCoinvolti = "ALL";
	}
	else
	{
		TaTipoLavoro tipoLav = tipoLavDAO.findById(codTipoLavoro);
		boolean isSostituzione=false;
		if (tipoLav!=null)
		{
			if (StringUtil.isNotEmpty(tipoLav.getAtmFSostituzione()) && 
					tipoLav.getAtmFSostituzione().equals("S"))
			{
				isSostituzione=true;
			}

			if (!isSostituzione)
			{
				coinvolgePres = tipoLav.getfCoinvolgeaccPres();
				coinvolgeAgg = tipoLav.getfCoinvolgeaccAgg();
				if (StringUtil.isEmpty(coinvolgeAgg))
					coinvolgeAgg="N";

				if (StringUtil.isEmpty(coinvolgePres))
					coinvolgePres="N";
				

				if (coinvolgePres.equals("S"))
				{
					if (coinvolgeAgg.equals("S"))
						accCoinvolti = "ALL";
					else
						accCoinvolti = "PRES";
				}
				else
					if (coinvolgeAgg.equals("S"))
						accCoinvolti = "AGG";
					else
						accCoinvolti = "NONE";
			}
			else
			{
				if (tipoLav.getAtmTarget().equals("S"))
				{
					accCoinvolti = "AGG&SOSTATM";
				}
				else 
					if (tipoLav.getAtmTarget().equals("N"))
					accCoinvolti = "ALL";
			}
		}
		else
		{
			throw new BusinessException("Tipo Lavoro non trovato.");
		}
	}
		
	return accCoinvolti;
}
	
	/**
	 * Evades the request without a minute form. It uses "00000000" as the supplier minute number
	 * and now for both dates, so no security level or property is copied and the request keeps its
	 * own new serial.
	 */
	public void evadiRichiesta(AtmAttivita att, AtmRichieste rich, Utente ut) throws BusinessException
	{	
		try
		{
			Date now =  Calendar.getInstance().getTime();
			 
			EditAttVerbaleForm form = new EditAttVerbaleForm();
			form.setAtmVerNrVerbaleForn("00000000");
			// Only the serial is set on the synthetic form, taken from the request's new serial,
			// so updMatricolaSuRichiesta writes that same value back. When att or its request is
			// null, the serial stays unset.
			if (att != null && att.getAtmRichieste() != null)
				form.setAtmTtMatricolaAtm(att.getAtmRichieste().getAtmRicCodMatrNew());
			// The same instant serves as both the minute date and the modification time, and any
			// failure is rewrapped keeping only its message.
			evadiRichiesta(att,form, now, now, ut);
			 
		}
		catch (Exception e)
		{
			throw new BusinessException(e.getMessage());
		}
	}
	
	/**
	 * Closes the request. It validates first, then sets the evasion date, state "30", the operator
	 * and the modification time. For type "N", the form's security level and property replace the
	 * request's values when present. A request minute is saved with the activity's supplier and
	 * the evasion days, and then the request itself is saved.
	 */
	private void evadiRichiesta(AtmAttivita att, EditAttVerbaleForm form, Date dataVerbale,Date now, Utente utente) throws InfrastructureException, BusinessException
	{
		try
		{
			AtmRichieste richiesta = att.getAtmRichieste();
			
			AtmRichiesteDAOCustom richDAO = new AtmRichiesteDAOCustom(); 
			
			//verifica la richiesta
			validaRichiestaPreEvasione(richiesta);
			
			richiesta.setAtmRicDtEvasione(dataVerbale);
			richiesta.setAtmRicFStato("30");
			SiOperatore op = utente.getOperatore();
			richiesta.setSiOperatore(op);
			richiesta.setAtmRicDtUltmod(now);
			
			if ("N".equals(richiesta.getAtmRicCodTipolavoro()))
			{
				if (StringUtil.isNotEmpty(form.getAtmTtLivSic()))
				{
					richiesta.setAtmRicLivsicNew(form.getAtmTtLivSic());
				}
				if (StringUtil.isNotEmpty(form.getCodProprieta()))
				{
					richiesta.setAtmRicPropr(form.getCodProprieta());
				}
			}
			
			updMatricolaSuRichiesta(att, form.getAtmTtMatricolaAtm());
			
			// crea verbale richiesta
			AtmVerbali verbaleRich = new AtmVerbali();
			
			if (StringUtil.isNotEmpty(form.getAtmVerNrVerbaleForn()))
			{
				verbaleRich.setAtmVerNrVerbaleForn(form.getAtmVerNrVerbaleForn());
			}
	
			verbaleRich.setAtmVerDtIns(now);
			verbaleRich.setAtmVerDtUltmod(now);
			verbaleRich.setAtmVerDtVerbale(dataVerbale);
			verbaleRich.setAtmRichieste(att.getAtmRichieste());
			verbaleRich.setAnFornitore(att.getAnFornitore());
			verbaleRich.setSiOperatore(op);

			if (richiesta.getAtmRicDtEvasione()!=null)
			{
				BigDecimal oreEvasione = richDAO.calcolaOreEvasioneRichiesta(richiesta);
				
				// Evasion days are the hours divided by 8, rounded up to two decimals, then
				// truncated by longValue. Example: 17 hours gives 2.125, rounded up to 2.13,
				// stored as 2; 24 hours gives 3.
				BigDecimal risultato = oreEvasione.divide(new BigDecimal(8),2,RoundingMode.CEILING);
				
				long ggEvasione=0L;
				if (risultato!=null)
				{
					ggEvasione=risultato.longValue();
				}
				
				verbaleRich.setAtmVerGgEvasione(ggEvasione);
			}	
			
			AtmVerbaliDAO verbDAO = new AtmVerbaliDAO();
			verbDAO.saveOrUpdate(verbaleRich);
			
			richDAO.saveOrUpdate(richiesta);
		}
		catch (Exception e)
		{
			throw new BusinessException("Impossibile evadere la richiesta associata e creare il relativo verbale: "+e.getMessage());
		}
	}
	
	/**
	 * Only a request in state "10" can be evaded. Six checks then run in order, and the first
	 * failure stops the rest. Every exception, runtime ones included, is rethrown as a
	 * BusinessException with its message, so the method either returns true or throws.
	 */
	private boolean validaRichiestaPreEvasione(AtmRichieste richiesta) throws BusinessException
	{
		try
		{
			if (richiesta == null)
				throw new BusinessException("Richiesta non trovata");
			else
			{
				// se la richiesta non si trova nello stato pronto per l'evasione non e' possibile continuare con l'operazione.
				if (richiesta.getAtmRicFStato().equals("10"))
				{
					checkEsecuzioneEffettivaRichiesta(richiesta);
					checkCompletamentoRichiesteAccessori(richiesta);
					checkAttivitaSottostanti(richiesta);
					checkStatoAtm(richiesta);
					checkDisinstAtm(richiesta);
					checkSostAtm(richiesta);
				}
				else
					throw new BusinessException("La richiesta si trova in uno stato che non ne permette la corretta evasione.");
			}
			return true;
		}
		catch (Exception e)
		{
			throw new BusinessException(e.getMessage());
		}
	}
	
	/**
	 * Any activity that is not logically cancelled (block code other than COD_CAUSALE_CANCLOGICA)
	 * and is still in state "0", "1" or "2" blocks the evasion.
	 */
	private void checkAttivitaSottostanti(AtmRichieste richiesta) throws BusinessException
	{
		Set<AtmAttivita> attivita = richiesta.getAtmAttivitas();
		if (attivita!=null)
		{
			AtmAttivita att;
			for (Iterator iteratoreAtt = attivita.iterator();iteratoreAtt.hasNext();)
			{
				att=(AtmAttivita)iteratoreAtt.next();
				
				if (att.getAnCausbloc().getCodBlocco().longValue() != Database.COD_CAUSALE_CANCLOGICA)
				{
					if (att.getAtmAttStato().equals("0") || att.getAtmAttStato().equals("1") || att.getAtmAttStato().equals("2"))
					{
						throw new BusinessException("Alcune attivita' sono ancora in corso, impossibile procedere con l'evasione");
					}
				}
			}
		}
	}
	
	/**
	 * Requests of type "M" expect the ATM in "D", and every other type expects it in "I".
	 */
	private void checkStatoAtm(AtmRichieste richiesta) throws BusinessException
	{
		String statoTermTest = richiesta.getAtmTermTest().getAtmTtFStato();
		String tipoLav = richiesta.getAtmRicCodTipolavoro();
		
		if (tipoLav.equals("M"))
		{
			if (!statoTermTest.equals("D"))
				throw new BusinessException("Stato finale ATM ( "+BaseHibernateDAO.getDescrStatoAtmAccOrd(statoTermTest)+") incoerente con il tipo lavoro della richiesta (atteso: DISINSTALLATO)");
		}
		else
		{
			if (!statoTermTest.equals("I"))
				throw new BusinessException("Stato finale ATM ( "+BaseHibernateDAO.getDescrStatoAtmAccOrd(statoTermTest)+") incoerente con il tipo lavoro della richiesta (atteso: INSTALLATO)");
		}
	}
	
	/**
	 * For type "M", every accessory of the ATM must be in "D" or "R".
	 */
	private void checkDisinstAtm(AtmRichieste richiesta) throws BusinessException
	{
		if (richiesta.getAtmRicCodTipolavoro().equals("M"))
		{
			AtmTermTest tt= richiesta.getAtmTermTest();
			Set<AtmTermTestAccessorio> accessori = tt.getAtmTermTestAccessorios();
			
			if (accessori!=null)
			{
				AtmTermTestAccessorio ttAcc;
				for (Iterator iteratoreAcc = accessori.iterator();iteratoreAcc.hasNext();)
				{
					ttAcc=(AtmTermTestAccessorio)iteratoreAcc.next();
					if (!(ttAcc.getAtmTtaFStato().equals("D") || ttAcc.getAtmTtaFStato().equals("R")))
					{
						throw new BusinessException("Uno o piu' accessori collegati all'atm non sono correttamente disinstallati");
					}
				}
			}
			
		}
	}
	
	/**
	 * For type "L", the linked accessory ids are joined (5 and 8 become "5,8"), and the DAO
	 * reports whether accessories outside that set are still installed. Rows without a link are
	 * left out, and no link at all skips the check.
	 */
	private void checkSostAtm(AtmRichieste richiesta) throws BusinessException
	{
		AtmTermTestAccessorioDAOCustom ttAccDAO=new AtmTermTestAccessorioDAOCustom();
		
		if (richiesta.getAtmRicCodTipolavoro().equals("L"))
		{
			Set<AtmRichiesteAcc> richiesteAcc = richiesta.getAtmRichiesteAccs();
			if (richiesteAcc!=null)
			{
				String arrayRich="";
				boolean firstAdded=false;
				for (Iterator iteratoreRichAcc = richiesteAcc.iterator();iteratoreRichAcc.hasNext();)
				{
					AtmRichiesteAcc richAcc = (AtmRichiesteAcc) iteratoreRichAcc.next();
					Long idTtAcc=richAcc.getAtmTtaccIdAcc();
					if (idTtAcc!=null)
					{
						if (firstAdded)
						{
							arrayRich+=",";
						}
						arrayRich+=idTtAcc.toString();
						firstAdded=true;
					}
				}
				
		
				if (StringUtil.isNotEmpty(arrayRich))
				{
					if (ttAccDAO.checkAltriAccInstallatiFuoriInsieme(richiesta.getId().getAtmRicAbi(), richiesta.getId().getAtmRicCodAtm(), arrayRich))
					{
						throw new BusinessException("Alcuni accessori, collegati all'ATM da disinstallare, risultano ancora installati");
					}
				}
			}
		}
	}
	
	/**
	 * The required final state follows the request type: "N", "E", "L" and "T" need "I", "M" and
	 * "J" need "D", and other types pass an empty state. At least one evaded activity with the
	 * work type's target and that successor state must exist, so a null or empty result fails.
	 */
	private void checkEsecuzioneEffettivaRichiesta(AtmRichieste richiesta) throws BusinessException
	{
		TaTipoLavoroDAOCustom tipoLavDAO = new TaTipoLavoroDAOCustom();
		
		// in base al tipo lavoro ottengo le attivita' associate alla richiesta
		if (richiesta==null)
			throw new BusinessException("Richiesta inesistente.");
		
		String codTipoLavoro = richiesta.getAtmRicCodTipolavoro();
		
		if (StringUtil.isEmpty(codTipoLavoro))
			throw new BusinessException("Tipo Lavoro inesistente.");
		
		TaTipoLavoro tipoLav = tipoLavDAO.findById(codTipoLavoro);
		
		if (tipoLav==null)
			throw new BusinessException("Tipo Lavoro inesistente.");
		
		String statoFinaleAtm="";
		String codTargetRichiesta = tipoLav.getAtmTarget();
		
		if (codTipoLavoro.equals("N") || codTipoLavoro.equals("E") || 
				codTipoLavoro.equals("L") || codTipoLavoro.equals("T")) 
		{
			statoFinaleAtm = "I";
		}
		else if (codTipoLavoro.equals("M") || codTipoLavoro.equals("J"))
		{
			statoFinaleAtm = "D";
		}
		
		AtmAttivitaDAOCustom attDAO = new AtmAttivitaDAOCustom(null, null);
		String codAbi = richiesta.getId().getAtmRicAbi();
		String codAtm = richiesta.getId().getAtmRicCodAtm();
		Long numRich = richiesta.getId().getAtmRicNumero();
		
		List<AtmAttivita> attivita = attDAO.checkAttivitaEvaseByRichTargetStatoSucc(codTargetRichiesta, statoFinaleAtm, codAbi, codAtm, numRich);
		
		if (attivita==null)
		{
			throw new BusinessException("non sono state completate attivita " +
		      "sufficienti ad evadere la richiesta.");
		}
		else
		{
			if (attivita.size()<=0)
			{
				throw new BusinessException("non sono state completate attivita " +
		        "sufficienti ad evadere la richiesta.");	
			}
		}
	}
	
	/**
	 * Any accessory row still in "00" fails. The message lists the model codes of all rows joined
	 * by " - ", not only the incomplete ones.
	 */
	private void checkCompletamentoRichiesteAccessori(AtmRichieste richiesta) throws BusinessException
	{
		AtmRichiesteAcc richiestaAcc;
		AtmRichiesteAccDAOCustom richiestaAccDAO = new AtmRichiesteAccDAOCustom();
		Set<AtmRichiesteAcc> richiesteAcc = richiesta.getAtmRichiesteAccs();
		int ricAccGenerateCounter=0;
		String msgAccRichiesti = "";
		
		for (Iterator iteratoreRichAcc = richiesteAcc.iterator();iteratoreRichAcc.hasNext();)
		{
			richiestaAcc = (AtmRichiesteAcc)iteratoreRichAcc.next();
			
			if (richiestaAcc.getAtmRicAccFStato().equals("00"))
				ricAccGenerateCounter++;
			
			if (StringUtil.isEmpty(msgAccRichiesti))
				msgAccRichiesti = richiestaAcc.getAtmTaAccessorio().getAtmAccCodice();
			else
				msgAccRichiesti = msgAccRichiesti+" - "+richiestaAcc.getAtmTaAccessorio().getAtmAccCodice();
		}
		
		if (ricAccGenerateCounter>0)
		{
			throw new BusinessException("Una o piu' richieste accessori non " +
		        "sono state completate correttamente; accessori richiesti: "+msgAccRichiesti);	
		}
	}
	
	/**
	 * An empty string from validaParTecniciAtm means valid; any other text is thrown as the error
	 * message.
	 */
	private void checkParametri(AtmTermTest tt) throws BusinessException
	{
		AtmTermTestDAOCustom ttDAO = new AtmTermTestDAOCustom();
		String msg_warning = ttDAO.validaParTecniciAtm(tt, null);
		
		if (!msg_warning.equals(""))
		{
			throw new BusinessException(msg_warning);
		}
	}
	
	/**
	 * Returns "S" for substitution with target "S", "N" for substitution with any other target,
	 * and "" when the flag is empty or not "S".
	 */
	public String checkTipoSostituzione(AtmAttivita att)
	{
		if (StringUtil.isNotEmpty(att.getTaTipoLavoro().getAtmFSostituzione()))
		{
			if (att.getTaTipoLavoro().getAtmFSostituzione().equals("S"))
			{
				if (att.getTaTipoLavoro().getAtmTarget().equals("S"))
				{
					return "S";
				}
				else
				{
					return "N";
				}
			}
			else
			{
				return "";
			}
		}
		else
		{
			return "";
		}
	}
	
	private boolean necessitaSynch(AtmAttivita att, Utente ut)
	{
		boolean sincronizzaAtm = false;
		
		if (StringUtil.isNotEmpty(att.getTaTipoLavoro().getAtmStatoSucc()) &&
				!(att.getTaTipoLavoro().getAtmTarget().equals("N")))
		{
			if (att.getTaTipoLavoro().getAtmStatoSucc().equals("I"))
			{
				sincronizzaAtm = true;
			}
			else if (att.getTaTipoLavoro().getAtmStatoSucc().equals("D") && (
					!att.getAtmRichieste().getAtmRicCodTipolavoro().equals("L")))
			{
				sincronizzaAtm = true;
			}
		}
		if (ut.isHostSynchTempDisabled())
			sincronizzaAtm = false;
		
		return sincronizzaAtm;
	}
	
	/**
	 * Tells which reservations apply. An empty successor or "D" gives "NONE". "I" or "P" gives
	 * "ALL" for target "S", "ACC" for "N", and "NONE" otherwise. A missing activity, work type or
	 * target throws first.
	 */
	public String checkPrenotazioniDaConsiderare(AtmAttivita att) throws BusinessException
	{
		String ritornoNessuna = "NONE";
		String ritornoTutte = "ALL";
		String ritornoSoloAcc = "ACC";
		
		if (att==null)
			throw new BusinessException("Impossibile risalire alle prenotazioni da considerare");
		if (att.getTaTipoLavoro()==null)
			throw new BusinessException("Impossibile risalire alle prenotazioni da considerare");
		if (StringUtil.isEmpty(att.getTaTipoLavoro().getAtmTarget()))
			throw new BusinessException("Impossibile risalire alle prenotazioni da considerare");
		
		if (StringUtil.isEmpty(att.getTaTipoLavoro().getAtmStatoSucc()))
			return ritornoNessuna;
		else
		{
			
			String statoSuccessivo = att.getTaTipoLavoro().getAtmStatoSucc();
		
			if (statoSuccessivo.equals("I") || statoSuccessivo.equals("P"))
			{
				// installazione/posizionamento - devo tener conto di tutte le prenotazioni non evase associate al term test
				if (StringUtil.isNotEmpty(att.getTaTipoLavoro().getAtmTarget()))
				{
					if (att.getTaTipoLavoro().getAtmTarget().equals("S"))
						// lavoro con target atm
						return ritornoTutte;
					else if (att.getTaTipoLavoro().getAtmTarget().equals("N"))
						// lavoro con target accessorio
						return ritornoSoloAcc;
					else
						// aggiorno stato ma non prenoto nulla
						return ritornoNessuna;
				}
				else
				{
					return ritornoNessuna;
				}
			}
			else if (statoSuccessivo.equals("D"))
			{
				// disinstallazione: nessuna prenotazione da considerare
				return ritornoNessuna;
			}
		}
		return ritornoNessuna;
	}
	
	/**
	 * True when any activity of the request is an ATM-target substitution in state "3"; a null
	 * request or activity set gives false.
	 */
	private boolean isAttSostEvasaPresente(AtmRichieste richiesta)
	{
		if (richiesta==null)
			return false;
		
		Set<AtmAttivita> attivita = richiesta.getAtmAttivitas();
		
		if (attivita==null)
			return false;
		
		AtmAttivita att;
		Iterator iteratoreAtt = attivita.iterator();
		while (iteratoreAtt.hasNext())
		{
			att = (AtmAttivita) iteratoreAtt.next();
			
			if (StringUtil.isNotEmpty(att.getTaTipoLavoro().getAtmTarget()) 
					&& att.getTaTipoLavoro().getAtmTarget().equals("S") 
					&& StringUtil.isNotEmpty(att.getTaTipoLavoro().getAtmFSostituzione())
					&& att.getTaTipoLavoro().getAtmFSostituzione().equals("S")
					&& StringUtil.isNotEmpty(att.getAtmAttStato())
					&& att.getAtmAttStato().equals("3"))
			{
				return true;
			}

		}
		
		return false;
	}
	
	public List<AtmTermTestAccessorio> getListaAccPresenti() {
		return listaAccPresenti;
	}

	public void setListaAccPresenti(List<AtmTermTestAccessorio> listaAccPresenti) {
		this.listaAccPresenti = listaAccPresenti;
	}
	
	/**
	 * Joins the ids of the present list, so ids 5 and 7 give "5,7". A null or empty list gives "".
	 */
	public String getListaAccPresenti_String()
	{
		String returnList="";
		
		if (getListaAccPresenti()!=null)
		{
			for (AtmTermTestAccessorio acc : getListaAccPresenti())
			{
				if (returnList.equals(""))
					returnList = acc.getAtmTtaId().toString();
				else
					returnList = returnList+ "," + acc.getAtmTtaId().toString();
			}
		}
		return returnList;
	}

	public List<AtmRichiesteAcc> getListaAccDaAggiungere() {
		return listaAccDaAggiungere;
	}

	public void setListaAccDaAggiungere(List<AtmRichiesteAcc> listaAccDaAggiungere) {
		this.listaAccDaAggiungere = listaAccDaAggiungere;
	}
	
	/**
	 * Joins the request row numbers of the to-add list in the same comma format, so rows 1 and 2
	 * give "1,2".
	 */
	public String getListaAccDaAggiungere_String()
	{
		String returnList="";
		
		if (getListaAccDaAggiungere()!=null)
		{
			for (AtmRichiesteAcc acc : getListaAccDaAggiungere())
			{
				if (returnList.equals(""))
					returnList = acc.getId().getAtmRicAccRiga().toString();
				else
					returnList = returnList+ "," + acc.getId().getAtmRicAccRiga().toString();
			}
		}
		return returnList;
	}
	
	/**
	 * Options for a state filter: an optional first entry with the given label and an empty value,
	 * followed by "3" and "5".
	 */
	public List getStatiAttEvasoNonEvaso(boolean opzioneQualsiasi, String opzioneQualsiasiLabel)
	{
		ArrayList<LabelValueBean> list  = new ArrayList<LabelValueBean>();
		if (opzioneQualsiasi) {
			list.add(new LabelValueBean(opzioneQualsiasiLabel, ""));
		}
		list.add(new LabelValueBean("EVASA", "3"));
		list.add(new LabelValueBean("NON EVASA", "5"));
		return list;
	}
	
	/**
	 * Delegates with an empty name for the entity that starts the block.
	 */
	public void elaboraBlocchiPerEvasioneAttivita(AtmAttivita att, Utente ut, Date now)
	throws Exception
	{
		this.elaboraBlocchiPerEvasioneAttivita(att, ut, now, "");
	}
	
	/**
	 * Closes the open blocking record for this activity and work type, using the activity's
	 * evasion date as its end date. It then saves the new record built by setStorBloccoEvasione,
	 * when one is returned. Any failure becomes a plain Exception with a fixed message, and the
	 * cause is not kept.
	 */
	public void elaboraBlocchiPerEvasioneAttivita(AtmAttivita att, Utente ut, Date now, String nomeEnteInizioBlocco)
	 throws Exception
	{
		try {
			if (att == null) {
				throw new BusinessException("Impossibile inserire blocchi per evasione attivita");
			}
			AtmStoricoBloccoDAOCustom storBlocDAO = new AtmStoricoBloccoDAOCustom();
			
			AtmStoricoBlocco oldStor = storBlocDAO.getBloccoPrecedenteApertoPerAttivita(att.getAtmAttId(), att.getTaTipoLavoro().getCodTipolavoro());
			
			if (oldStor != null) {
				oldStor.setDtFineBlocco(att.getAtmAttDtEvasione());
				oldStor.setDtOpFineBlocco(now);
				oldStor.setSiOperatoreByCodOperFineBlocco(ut.getOperatore());
				storBlocDAO.saveOrUpdate(oldStor);
			}
			AtmStoricoBlocco newStor = storBlocDAO.setStorBloccoEvasione(att, ut, now, nomeEnteInizioBlocco);
			if (newStor != null) {
				storBlocDAO.saveOrUpdate(newStor);
			}
		}
		catch (Exception exc) {
			throw new Exception("Impossibile elaborare i blocchi per evasione attivita'");
		}
	}

	/**
	 * True only for state "3"; a null activity gives false.
	 */
	public boolean isAttivitaEvasa(AtmAttivita att)
	{
		if (att == null) {
			return false;
		}
		if (att.getAtmAttStato().equals("3")) {
			return true;
		}
		return false;
	}
	
	/**
	 * Not evadable in states "3" and "6". The state must be non-null.
	 */
	public boolean attEvadibile(AtmAttivita att)
	{
		if (att.getAtmAttStato().equals("3") || att.getAtmAttStato().equals("6")) {
			return false;
		}
		return true;
	}
	
	public boolean isFlagLavoratoAbil(AtmAttivita att)
	throws Exception
	{
		AtmAttivitaDAOCustom dao = new AtmAttivitaDAOCustom();
		boolean mostra = dao.isFlagLavoratoAbil(att);
		return mostra;
	}
	
	
	/**
	 * Work types "TR" and "TC", compared case-insensitively, show the transfer deposit. codLav
	 * must not be null.
	 */
	public boolean mostraDepositoTrasferimento(AtmAttivita att) {
		String codLav = att.getTaTipoLavoro().getCodTipolavoro();
		return mostraDepositoTrasferimento(codLav);
	}
	
	
	public boolean mostraDepositoTrasferimento(String codLav) {
		boolean mostra = false;
		mostra = (codLav.equalsIgnoreCase("TR") || codLav.equalsIgnoreCase("TC"));
		return mostra;
	}
	
	/**
	 * Moves the request's warehouse ATM records to the activity's deposit through
	 * updateMagAtmFromRichiesta. The activity must have a deposit.
	 */
	private void setMagazzinoTrasf(AtmAttivita att) throws Exception
	{
		AtmMagAtmDAOCustom magDao = new AtmMagAtmDAOCustom(null);
		AtmAnDeposito depo = att.getAtmAnDeposito(); 
		AtmRichieste ric = att.getAtmRichieste();
		String abiRic = ric.getId().getAtmRicAbi();
		String atmRic = ric.getId().getAtmRicCodAtm();
		long depoId = depo.getAtmDepId();
		magDao.updateMagAtmFromRichiesta(abiRic, atmRic, depoId);
	}
	
	/**
	 * Picks the first non-null date among delivery, appointment and planned date, in that order,
	 * and returns null when all three are null.
	 */
	public Date getDataVincitrice(AtmAttivita att)
	{
		Date dt = null;
		dt = att.getAtmAttDtConsegna();
		if (dt == null) {
			dt = att.getAtmAttDataAppuntamento();
			if (dt == null){
				dt = att.getAtmAttDtPrevista();
			}
		}
		return dt;
	}
	
	/**
	 * Colour codes missing from the map return "" rather than null.
	 */
	public String getAttColorImage(String colore) {
		String image = "";
	
		if (colorMap == null) {
			loadColorMap();
		}
		
		image = colorMap.get(colore);
		if (image == null) {
			image = "";
		}		
		return image;
	}
	
	private void loadColorMap() {
		colorMap = new HashMap<String, String>();
		colorMap.put("VERDE", "circle_green.png");
		colorMap.put("GIALLO", "circle_yellow.png");
		colorMap.put("ROSSO", "circle_red.png");
		colorMap.put("BIANCO", "circle_white.png");
		
		colorMap.put("GIALLO_SOTT", "circle_yellow_sott.png");
		colorMap.put("ROSSO_SOTT", "circle_red_sott.png");
		colorMap.put("BIANCO_SOTT", "circle_white_sott.png");
		
		colorMap.put("GIALLO_TICK", "circle_yellow_tick.png");
		colorMap.put("ROSSO_TICK", "circle_red_tick.png");
		colorMap.put("BIANCO_TICK", "circle_white_tick.png");
		
		colorMap.put("BLU", "circle_blue.png");
	}
	
	/**
	 * Copies the set into a list sorted by AtmAttivitaProgressivoComparator, leaving the set
	 * untouched. A null input gives a null result.
	 */
	public List<AtmAttivita> getOrderedListByProgressivo(Set<AtmAttivita> attSet) {
		List<AtmAttivita> orderedList = null;
		if (attSet != null) {
			orderedList = new ArrayList<AtmAttivita>(attSet);
			orderedList.sort(new AtmAttivitaProgressivoComparator());
		}
		return orderedList;
	}
	
	/**
	 * Writes the planned, appointment and delivery dates onto the request's purchase activity,
	 * found by ABI, ATM and number. A null request or a missing activity does nothing.
	 */
	public void setDateConsegnaAttAcq(AtmRichieste ric, Date dtPrevista, Date dtPian, Date dtRipian) {
		AtmAttivitaDAOCustom attDao = new AtmAttivitaDAOCustom();
		AtmRichiesteId ricId = null;
		if (ric == null) {
			return;
		}
		ricId = ric.getId();
		AtmAttivita att = attDao.findAttivitaAcquisto(ricId.getAtmRicAbi(), ricId.getAtmRicCodAtm(), ricId.getAtmRicNumero().longValue());
		if (att != null) {
			att.setAtmAttDtPrevista(dtPrevista);
			att.setAtmAttDataAppuntamento(dtPian);
			att.setAtmAttDtConsegna(dtRipian);
			attDao.save(att);
		}
	}
	
	/**
	 * An activity counts as cancelled when its blocking cause code equals COD_CAUSALE_CANCLOGICA;
	 * a missing cause gives false.
	 */
	public boolean isCancellata(AtmAttivita currAtt) {
		if ((currAtt.getAnCausbloc() != null) 
				&& (currAtt.getAnCausbloc().getCodBlocco().longValue() == Database.COD_CAUSALE_CANCLOGICA)) {
			return true;
		}
		return false;
	}
	
	
	/**
	 * Generic when the work type's generic flag is "S".
	 */
	private static boolean isGenerica(AtmAttivita att) {
		if (StringUtil.isNotEmpty(att.getTaTipoLavoro().getAtmFGenerica()) &&
		att.getTaTipoLavoro().getAtmFGenerica().equals("S")) {
			return true;
		}
		return false;
	}

	/**
	 * Non-significant when the work type has no successor state. Every classifier below returns
	 * false for such activities.
	 */
	private static boolean isNonSignificativa(AtmAttivita att) {
		if (StringUtil.isEmpty(att.getTaTipoLavoro().getAtmStatoSucc())) {
			return true;
		}
		return false;
	}
	
	public static boolean isGenericaOrNonSignific(AtmAttivita att) {
		return isGenerica(att) || isNonSignificativa(att);
	}
	
	/**
	 * A null target counts as ATM, while isForAcc requires exactly "N".
	 */
	private static boolean isForAtm(AtmAttivita att)
	{
		return att.getTaTipoLavoro().getAtmTarget() == null || att.getTaTipoLavoro().getAtmTarget().equals("S");
	}
	
	private static boolean isForAcc(AtmAttivita att)
	{
		return att.getTaTipoLavoro().getAtmTarget().equals("N");
	}
	
	/**
	 * Substitution requires a significant, non-generic work type with successor "P" or "I" and the
	 * substitution flag "S". Installation and positioning exclude substitution, but
	 * disinstallation does not. Example: successor "I", flag "S" and target "N" make
	 * isSostituzioneAcc true and isInstallazioneAcc false.
	 */
	private static boolean isSostituzioneAll(AtmAttivita att)
	{
		if (!isGenericaOrNonSignific(att) && 
				(att.getTaTipoLavoro().getAtmStatoSucc().equals("P") || att.getTaTipoLavoro().getAtmStatoSucc().equals("I")) &&
				StringUtil.isNotEmpty(att.getTaTipoLavoro().getAtmFSostituzione()) &&
				att.getTaTipoLavoro().getAtmFSostituzione().equals("S")) {
			return true;
		}
		return false;
	}
	
	public static boolean	isSostituzioneAtm(AtmAttivita att)
	{
		return isSostituzioneAll(att) && isForAtm(att);
	}
	
	public static boolean	isSostituzioneAcc(AtmAttivita att)
	{
		return isSostituzioneAll(att) && isForAcc(att);
	}
	private static boolean	isPosizionamentoAll(AtmAttivita att)
	{
		if (!isGenericaOrNonSignific(att) && att.getTaTipoLavoro().getAtmStatoSucc().equals("P") && !isSostituzioneAll(att))
		{
			return true;
		}
		return false;
	}
	
	public static boolean	isPosizionamentoAtm(AtmAttivita att) {
		return isPosizionamentoAll(att) && isForAtm(att);
	}
	
	public static boolean	isPosizionamentoAcc(AtmAttivita att) {
		return isPosizionamentoAll(att) && isForAcc(att);
	}
	
	private static boolean isInstallazioneAll(AtmAttivita att) {
		if (!isGenericaOrNonSignific(att) && 
				att.getTaTipoLavoro().getAtmStatoSucc().equals("I") && !isSostituzioneAll(att)) {
			return true;
		}
		return false;
	}
		
	public static boolean isInstallazioneAtm(AtmAttivita att) {
		return isInstallazioneAll(att) && isForAtm(att);
	}
	
	public static boolean isInstallazioneAcc(AtmAttivita att) {
		return isInstallazioneAll(att) && isForAcc(att);
	}

	/**
	 * Disinstallation ignores the substitution flag, so a "D" work type flagged "S" still counts
	 * as a disinstallation.
	 */
	public static boolean isDisinstallazioneAll(AtmAttivita att) {
		if (!isGenericaOrNonSignific(att) && att.getTaTipoLavoro().getAtmStatoSucc().equals("D")) {
			return true;
		}
		return false;
	}
	
	public static boolean isDisinstallazioneAtm(AtmAttivita att) {
		return isDisinstallazioneAll(att) && isForAtm(att);
	}
	public static boolean isDisinstallazioneAcc(AtmAttivita att) {
		return isDisinstallazioneAll(att) && isForAcc(att);
	}
	
	/**
	 * Funzione che restituisce le attivita senza quelle cancellate (in input arriva un set di attivita)
	 */
	public ArrayList<AtmAttivita> getAttListNoCanc(Set<AtmAttivita> set){
		ArrayList<AtmAttivita> lista = new ArrayList<AtmAttivita>();
		AtmAttivita currAtt = null;
		// Input order is kept, and a null or empty input gives an empty list.
		AtmAttivitaBL bl = new AtmAttivitaBL();
		if ((set != null) && (!set.isEmpty())) {
			Iterator<AtmAttivita> it1 = set.iterator();
			while (it1.hasNext()) {
				currAtt = it1.next();
				if (bl.isCancellata(currAtt) == false) {
					lista.add(currAtt);
				}
			}
		}
		return lista;
	}
	
	/**
	 * Funzione che restituisce le attivita senza quelle cancellate (in input arriva una lista di attivita)
	 */
	public ArrayList<AtmAttivita> getAttListNoCanc(List<AtmAttivita> inList){
		ArrayList<AtmAttivita> outList = new ArrayList<AtmAttivita>();
		AtmAttivita currAtt = null;
		AtmAttivitaBL bl = new AtmAttivitaBL();
		if ((inList != null) && (!inList.isEmpty())) {
			Iterator<AtmAttivita> it1 = inList.iterator();
			while (it1.hasNext()) {
				currAtt = it1.next();
				if (bl.isCancellata(currAtt) == false) {
					outList.add(currAtt);
				}
			}
		}
		return outList;
	}
	
	
	/**
	 * With non-empty new notes, returns AtmUtil.updNoteStoriche applied to the stored notes, the
	 * new text and the operator code. Otherwise the stored notes are returned unchanged. A null
	 * activity throws.
	 */
	public String getNoteStorico(
					String nuoveNote, AtmAttivita att,
					Utente utente, boolean isInserimento)
	throws BusinessException
	{
		String noteDaRitornare = "";
		if (att == null) {
			throw new BusinessException("Impossibile risalire all'attivita' su cui aggiornare le note");
		}
		
		if (StringUtil.isNotEmpty(nuoveNote))
		{
			return AtmUtil.updNoteStoriche(att.getAtmAttNote(), nuoveNote, utente.getOperatore().getCodOperatore().toString(), false);
		}
		return att.getAtmAttNote();
	}
}
