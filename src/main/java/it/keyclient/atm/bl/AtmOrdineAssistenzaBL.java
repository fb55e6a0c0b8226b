package it.keyclient.atm.bl;

import it.keyclient.atm.constants.Database;
import it.keyclient.atm.config.ConfigTable;
import it.keyclient.atm.dataaccess.custom.AnPropservDAOCustom;
import it.keyclient.atm.dataaccess.custom.AnReferenteDAOCustom;
import it.keyclient.atm.dataaccess.custom.AnTipctiDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmMagAtmDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmOrdineAssistenzaDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmStoricoBloccoDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmWwsLogDAOCustom;
import it.keyclient.atm.dataaccess.custom.FornitoreMailDAOCustom;
import it.keyclient.atm.dataaccess.custom.SiOperatoreDAOCustom;
import it.keyclient.atm.dataaccess.custom.TaComponentiBancaDAOCustom;
import it.keyclient.atm.dataaccess.custom.TaComponentiErogDAOCustom;
import it.keyclient.atm.dataaccess.generated.AnCausbloc;
import it.keyclient.atm.dataaccess.generated.AnCliente;
import it.keyclient.atm.dataaccess.generated.AnClienteDAO;
import it.keyclient.atm.dataaccess.generated.AnFornitore;
import it.keyclient.atm.dataaccess.generated.AnPropserv;
import it.keyclient.atm.dataaccess.generated.AnReferente;
import it.keyclient.atm.dataaccess.generated.AnRelease;
import it.keyclient.atm.dataaccess.generated.AnTipcti;
import it.keyclient.atm.dataaccess.generated.AtmMagAcc;
import it.keyclient.atm.dataaccess.generated.AtmMagAccDAO;
import it.keyclient.atm.dataaccess.generated.AtmMagAccId;
import it.keyclient.atm.dataaccess.generated.AtmMagAtm;
import it.keyclient.atm.dataaccess.generated.AtmMagAtmId;
import it.keyclient.atm.dataaccess.generated.AtmOrdineAssistenza;
import it.keyclient.atm.dataaccess.generated.AtmStoricoBlocco;
import it.keyclient.atm.dataaccess.generated.AtmTermTest;
import it.keyclient.atm.dataaccess.generated.AtmTermTestAccessorio;
import it.keyclient.atm.dataaccess.generated.AtmTermTestAccessorioDAO;
import it.keyclient.atm.security.Acl;
import it.keyclient.atm.security.Utente;
import it.keyclient.atm.util.AtmUtil;
import it.keyclient.atm.wws.AurigaWwsConnectionManager;
import it.keyclient.atm.wws.AurigaWwsExceptions.AurigaWwsException;
import it.keyclient.atm.wws.AurigaWwsMethods;
import it.keyclient.atm.wws.AurigaWwsUtil;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.util.StringUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;
import org.apache.struts.util.LabelValueBean;

public class AtmOrdineAssistenzaBL 
{
	protected static Logger logger = Logger.getLogger("it.keyclient.atm.bl");

	public List<LabelValueBean> getTipoOrdineAss(boolean opzioneQualsiasi){  
	      
	    ArrayList<LabelValueBean> list = new ArrayList<LabelValueBean>();  
	  
	    if(opzioneQualsiasi)
	    {
	    	list.add(new LabelValueBean("Qualsiasi", ""));  
	    }
	  
	    list.add(new LabelValueBean("ATM", "00"));  
	    list.add(new LabelValueBean("ACCESSORIO", "10"));  
	    return list;  
	}
	
	public List<LabelValueBean> getStatiOrdiniEvasoNonEvaso(boolean opzioneQualsiasi)  
	{      
	    ArrayList<LabelValueBean> list = new ArrayList<LabelValueBean>();  
	  
	    if(opzioneQualsiasi)
	    {
	    	list.add(new LabelValueBean("Qualsiasi", ""));  

	    }	    
	    list.add(new LabelValueBean("EVASO", "40"));  
	    list.add(new LabelValueBean("NON EVASO", "50"));  
	  
	    return list;  
	} 
	
	public List<LabelValueBean> getStatiBloccoOrdAss(boolean opzioneQualsiasi)  
	{      
	    ArrayList<LabelValueBean> list = new ArrayList<LabelValueBean>();  
	  
	    if(opzioneQualsiasi)
	    {
	    	list.add(new LabelValueBean("Qualsiasi", ""));  
	    }
	    // Values are "10" and "0", as produced by Long.toString.
	    list.add(new LabelValueBean("BLOCCATO", Long.toString(Database.COD_STATO_ORDINE_BLOCCATO)));  
	    list.add(new LabelValueBean("NON BLOCCATO", Long.toString(Database.COD_STATO_ORDINE_NON_BLOCCATO)));  
	  
	    return list;  
	} 
	
	public List<LabelValueBean> getStatiBloccoOrdAssVuoti(boolean opzioneQualsiasi)  
	{      
	    ArrayList<LabelValueBean> list = new ArrayList<LabelValueBean>();  
	  
	    if(opzioneQualsiasi)
	    {
	    	list.add(new LabelValueBean("", "")); 
	    }
	    list.add(new LabelValueBean("BLOCCATO", Long.toString(Database.COD_STATO_ORDINE_BLOCCATO)));  
	    list.add(new LabelValueBean("NON BLOCCATO", Long.toString(Database.COD_STATO_ORDINE_NON_BLOCCATO))); 
	  
	    return list;  
	} 
	
	/**
	 * Unknown codes give null, and a null code throws.
	 */
	public String getDescrStatoOrdAss(String cod_stato)
    {
        if (cod_stato.equals("40"))
            return "EVASO";
        else if (cod_stato.equals("50"))
            return "NON EVASO";
        else if (cod_stato.equals("00"))
            return "CARICATO";
        else if (cod_stato.equals("10"))
            return "NOTIFICATO";
        else if (cod_stato.equals("20"))
            return "ORDINATO";
        else if (cod_stato.equals("30"))
            return "RECESSO";
        else if (cod_stato.equals("21"))
            return "OTTENUTO ID FORNITORE";
        else if (cod_stato.equals("22"))
            return "MANCATA RISPOSTA";
        else if (cod_stato.equals("23"))
            return "ERRATA RISPOSTA";
        else
            return null;
    }
	
	public List<LabelValueBean> getStatiOrdiniAssistenza(boolean opzioneQualsiasi)  
	{      
	    ArrayList<LabelValueBean> list = new ArrayList<LabelValueBean>();  
	  
	    if(opzioneQualsiasi)
	    {
	    	list.add(new LabelValueBean("Qualsiasi", ""));  
	    }
	    
	    // The filter list omits "50" (NON EVASO); the "Vuoti" variant below also omits "30" and
	    // "40".
	    list.add(new LabelValueBean("CARICATO", "00"));
	    list.add(new LabelValueBean("NOTIFICATO", "10"));
	    list.add(new LabelValueBean("ORDINATO", "20"));
	    list.add(new LabelValueBean("RECESSO", "30"));
	    list.add(new LabelValueBean("EVASO", "40"));
	    list.add(new LabelValueBean("MANCATA RISPOSTA", "22"));
	    list.add(new LabelValueBean("ERRATA RISPOSTA", "23"));
	    list.add(new LabelValueBean("OTTENUTO ID FORNITORE", "21"));
	  
	    return list;  
	}
	
	public List<LabelValueBean> getStatiOrdiniAssistenzaVuoti(boolean opzioneQualsiasi)  
	{      
	    ArrayList<LabelValueBean> list = new ArrayList<LabelValueBean>();  
	  
	    if(opzioneQualsiasi)
	    {
	    	list.add(new LabelValueBean("", "")); 
	    }
	    
	    list.add(new LabelValueBean("CARICATO", "00"));
	    list.add(new LabelValueBean("NOTIFICATO", "10"));
	    list.add(new LabelValueBean("ORDINATO", "20"));
	    list.add(new LabelValueBean("OTTENUTO ID FORNITORE", "21"));
	    list.add(new LabelValueBean("ERRATA RISPOSTA", "23"));
	    list.add(new LabelValueBean("MANCATA RISPOSTA", "22"));
	  
	    return list;  
	}
	
	public List<LabelValueBean> getSlaStandard(boolean opzioneQualsiasi)  
	{      
	    ArrayList<LabelValueBean> list = new ArrayList<LabelValueBean>();  
	  
	    if(opzioneQualsiasi)
	    {
	    	list.add(new LabelValueBean("", "")); 
	    }
	    
	    list.add(new LabelValueBean("NO", "N"));
	    list.add(new LabelValueBean("SI", "S"));

	  
	    return list;  
	}
	
	public String getOrigineChiusuraFromCod(String cod_atm) {
		if (cod_atm.equals("00"))
		{
			return "Telefonica";
		}
		else if (cod_atm.equals("10"))
		{
			return "Pannello Operatore";
		}
		else if (cod_atm.equals("20"))
		{
			return "File";
		}
		else
		{
			// Unknown codes give "", not null.
			return "";
		}
	}
	
	public List<LabelValueBean> getOrigineChiusura(boolean opzioneQualsiasi)  
	{      
	    ArrayList<LabelValueBean> list = new ArrayList<LabelValueBean>();  
	  
	    if(opzioneQualsiasi)
	    {
	    	list.add(new LabelValueBean("", "")); 
	    }
	    
	    list.add(new LabelValueBean("Telefonica", "00"));
	    list.add(new LabelValueBean("Pannello Operatore", "10"));
	    list.add(new LabelValueBean("File", "20"));
	  
	    return list;  
	}
	
	public boolean eseguiSostituzioniMatricola(AtmOrdineAssistenza ordAss, Utente utente ) throws InfrastructureException, BusinessException
	{
		AtmTermTestBl ttBL = new AtmTermTestBl();
		MagazzinoBL magBL = new MagazzinoBL();
		Vector<Object> magazzinoNew = new Vector<Object>();
		Vector<Object> magazzinoOld = new Vector<Object>();
		
		// One instant serves as both warehouse dates and as dt_ultmod, so every row touched by
		// this replacement carries the same timestamp.
		Calendar calendar = Calendar.getInstance();
		Date dataFine = calendar.getTime();
	
		// A null codAccessorio means the order concerns the ATM itself: releases and the ATM
		// serial may change. Otherwise only the accessory serial is handled, and release fields
		// are ignored.
		if(ordAss.getCodAccessorio() == null)
		{
			// When the new release equals the old one, the "new" field is cleared to null instead
			// of being re-associated, so a later save sees no change. The same happens for
			// versamento below.
			if(ordAss.getAnReleaseByRelPrelNew() != null)
			{
				 //Gestione sostituzione PRELIEVO
				if(ordAss.getAnReleaseByRelPrelOld() != null && ordAss.getAnReleaseByRelPrelNew().getCodRelease().equals(ordAss.getAnReleaseByRelPrelOld().getCodRelease()))
				{
					//Se la nuova release di prelievo è uguale alla vecchia non si esegue nessun salvataggio
					ordAss.setAnReleaseByRelPrelNew(null);
				}
				else
				{
					ttBL.associaRelease(ordAss.getAnReleaseByRelPrelNew().getCodRelease(), AnReleaseBl.TipiRelease.PRELIEVO, ordAss.getAtmTermTest());
				}
			}
			
			if(ordAss.getAnReleaseByRelVersNew() != null)
			{
				//Gestione sostituzione VERSAMENTO
				if(ordAss.getAnReleaseByRelVersOld() != null && ordAss.getAnReleaseByRelVersNew().getCodRelease().equals(ordAss.getAnReleaseByRelVersOld().getCodRelease()))
				{
					//Se la nuova release di versamento è uguale alla vecchia non si esegue nessun salvataggio
					ordAss.setAnReleaseByRelVersNew(null);
				}
				else
				{
					ttBL.associaRelease(ordAss.getAnReleaseByRelVersNew().getCodRelease(), AnReleaseBl.TipiRelease.VERSAMENTO, ordAss.getAtmTermTest());	
				}
			}
			
			//Sostituzione matricola
			if(StringUtil.isNotEmpty(ordAss.getMatricolaNew()))
			{
				// An unchanged serial is reset to "" rather than left equal to the old one, so
				// callers see no replacement.
				if (ordAss.getMatricolaNew().equals(ordAss.getMatricolaOld())) 
				{
					//Se la nuova matricola inserita è uguale alla vecchia non si esegue nessun salvataggio
					ordAss.setMatricolaNew("");
				}
				else
				{
					//SOSTITUZIONE MATRICOLA ATM
					//1) Ricerco la matricola di sostituzione nel magazzino
					AtmMagAtmDAOCustom magAtmDAO = new AtmMagAtmDAOCustom(null);
					// The new serial is looked up by the term test's resource code. The old stock
					// row comes from the serial currently stored on the term test, not from
					// matricolaOld.
					AtmMagAtm atmMagAtm = magAtmDAO.findById(new AtmMagAtmId(ordAss.getAtmTermTest().getAnRisorsa().getCodRisorsa(), ordAss.getMatricolaNew()));
					AtmMagAtm atmMagAtmOld = magAtmDAO.findById(new AtmMagAtmId(ordAss.getAtmTermTest().getAnRisorsa().getCodRisorsa(), ordAss.getAtmTermTest().getAtmTtMatricolaAtm()));
					// The old row is queued only if it exists in stock. The new one is not queued
					// here: magazzinoNew is still empty and is handed to the coherence check,
					// which runs before the update that consumes both vectors.
					if (atmMagAtmOld != null) magazzinoOld.add(atmMagAtmOld);


					//2) Controllo coerenza
					magBL.controllaCoerenzaMagazzinoAtmAssistenza(magazzinoNew, ordAss.getAtmTermTest(), atmMagAtm);


					//3) Effettuo aggiornamento magazzino
					magBL.aggiornaMagazzinoAssistenza(magazzinoNew,magazzinoOld, dataFine, dataFine,  utente);


					//4) Aggiornamento campo matricola = nuova matricola e data dt_ultmod
					ordAss.getAtmTermTest().setAtmTtMatricolaAtm(ordAss.getMatricolaNew());
					// The term test is changed in memory here; no save is issued for it in this
					// method, while the accessory branch below saves explicitly.
					ordAss.getAtmTermTest().setAtmTtDtUltmod(dataFine);
					ordAss.getAtmTermTest().setSiOperatore(utente.getOperatore());
				}
			}
		}
		else
		{
			//Sostituzione matricola accessorio
			if(StringUtil.isNotEmpty(ordAss.getMatricolaNew()))
			{
				if(ordAss.getMatricolaNew().equals(ordAss.getMatricolaOld()))
				{
					//Se la nuova matricola inserita è uguale alla vecchia non si esegue nessun salvataggio
					ordAss.setMatricolaNew("");
				}
				else
				{
					AtmMagAccDAO magAccDAO = new AtmMagAccDAO();
					AtmTermTestAccessorioDAO ttAcc = new AtmTermTestAccessorioDAO();
					AtmTermTestAccessorio acc = ttAcc.findById(ordAss.getCodAccessorio());
					// A missing accessory stops the replacement before any stock row is read or
					// changed.
					if (acc==null)
					{
						throw new BusinessException("Accessorio inesistente");
					}

					// Both stock rows are keyed on the accessory catalogue code plus a serial. The
					// old one uses the order's matricolaOld.
					AtmMagAcc atmMagAcc = magAccDAO.findById(new AtmMagAccId(acc.getAtmTaAccessorio().getAtmAccCodice(),ordAss.getMatricolaNew()));
					AtmMagAcc atmMagAccOld = magAccDAO.findById(new AtmMagAccId(acc.getAtmTaAccessorio().getAtmAccCodice(), ordAss.getMatricolaOld()));
					if(atmMagAccOld != null) magazzinoOld.add(atmMagAccOld);
					
					//Controllo coerenza
					magBL.controllaCoerenzaMagazzinoAccAssistenza(ordAss.getMatricolaNew(),magazzinoNew, ordAss.getAtmTermTest(), atmMagAcc);
				
					//Effettuo aggiornamento magazzino
					magBL.aggiornaMagazzinoAssistenza(magazzinoNew, magazzinoOld, dataFine, dataFine, utente);
				
					//Aggiunge la nuova matricola accessorio nella tabella degli accessori e salva
					acc.setAtmTtaMatrAccessorio(ordAss.getMatricolaNew());
					acc.setAtmTtaDtUltmod(dataFine);
					acc.setSiOperatore(utente.getOperatore());
					AtmTermTestAccessorioDAO dao = new AtmTermTestAccessorioDAO();
					dao.saveOrUpdate(acc);
				}
			}
		}
		
		// Always true; every failure surfaces as an exception instead.
		return true;
	}
	
	/**
	 * Metodo che setta il valore param_id (id dello stabilimento del term-test) per il ritorno da ordass
	 * @param ordAss
	 * @param request 
	 */
	public void backAssistenzaDirettaAnStabi(AtmOrdineAssistenza ordAss,HttpServletRequest request)
	{
		// Only the presence of the parameter matters, not its value. getSession(false) requires an
		// existing session.
		if(request.getParameter("anStabi") != null )
		{
			//Metto nella richiesta l'informazione per la jsp termtest che provenendo da
			//assistenza diretta (stessa jsp di anStabi) deve mostrare correttamente i pulsanti in basso
			request.setAttribute("anStabi", "S");
			
			//Setto in sessione tale informazione, in modo da poter gestire "dopo" correttamente il caricamento della
			//jsp dettaglioStabilimento (torna a termtest)
			request.getSession(false).setAttribute("richiesta_assist_atm","S");
			
			//Recupero l'id dello stabilimento del term-test
			String paramId = ordAss.getAtmTermTest().getAnStabi().getId().getCodCliente()+"_"+ordAss.getAtmTermTest().getAnStabi().getId().getCodStabi();
			request.getSession(false).setAttribute("param_id", paramId);
		}
	} 
	
	// Torna al dettaglio termtest dall'assistenze se provieni da assistenze
	public void backToTermTest(AtmOrdineAssistenza ordAss,HttpServletRequest request) 
	{
		if(request.getParameter("termtest") != null )
		{
			request.getSession(false).setAttribute("termtest", "S");
			
			// Stored as "abi_codAtm", for example "03069" and "1234" give "03069_1234". It goes
			// into the request, while the flag goes into the session.
			String param_id = ordAss.getAtmTermTest().getId().getAtmTtAbi() + "_" + 
							  ordAss.getAtmTermTest().getId().getAtmTtCodAtm();

			request.setAttribute("param_id", param_id);
			
			//Metto nella richiesta l'informazione per la jsp ordassistenzeList che provenendo da
			//assistenze (stessa jsp di anStabi) deve mostrare correttamente il pulsante in basso
			request.setAttribute("termtest", "S");
		}
	}

	public void backToPrefattForn(AtmOrdineAssistenza ordAss, HttpServletRequest request) 
    {
        if(request.getParameter("prefattForn") != null )
        {
            // The flag is set in both session and request, like the other return helpers.
            request.getSession(false).setAttribute("prefattForn","S");
            request.setAttribute("prefattForn", "S");
        }
    }
	
	/**
	 * Metodo che verifica, nel caso di un utente di tipo fornitore, la coincidenza
	 * del codice fornitore dell'ordine di assistenza con quello abilitato per tale utente
	 * @param ordAss
	 * @param ut
	 * @return true o false
	 * @throws BusinessException 
	 */
	public boolean checkCoerenzaUtenteFornitore(AtmOrdineAssistenza ordAss, Utente ut) throws BusinessException
	{
		// The catch below also swallows the null-argument BusinessExceptions thrown here, so
		// callers always get the generic coherence message.
		try
		{
			if(ordAss == null)
			{
				throw new BusinessException("Ordine assistenza inesistente");
			}

			if(ut == null)
			{
				throw new BusinessException("Utente inesistente");
			}
			
			Acl controlloAcl = new Acl();
			
			// Non-supplier users always pass.
			if(!controlloAcl.isUtenteFornitore(ut))
			{
				//Ritorna sempre TRUE per gli utenti non fornitori
				return true;
			}
			
			String codiceFornitore = ut.getOperatore().getAnFornitore().getCodFornitore();
			String codiceFornitoreOrdAss = ordAss.getAnFornitore().getCodFornitore();
			
			// A supplier order with no supplier code never matches. A supplier user whose operator
			// has no supplier fails with the generic exception.
			if(!codiceFornitore.equals(codiceFornitoreOrdAss))
			{
				return false;
			}
			
			return true;
		}
		catch(Exception e)
		{
			throw new BusinessException("Impossibile effettuare il controllo di coerenza per utenti fornitori");
		}
		
	}

	
	/**
	 * Metodo che verifica, QUANDO esiste una causale di recesso come causale di blocco, se l'ordine di assistenza è 
	 * gia' in stato Recesso.
	 * @param oldCausbloc - causale di blocco del vecchio ordine assistenza
	 * @param newCausbloc - causale di blocco del nuovo ordine
	 * @return true o false a seconda dei casi
	 * @throws BusinessException
	 */
	public boolean checkRecessioneOrdAssGiaRecesso(AnCausbloc oldCausbloc, AnCausbloc newCausbloc) throws BusinessException
	{
		if(oldCausbloc == null)
		{
			throw new BusinessException("Causale di blocco inesistente");
		}
		
		if(newCausbloc == null)
		{
			throw new BusinessException("Causale di blocco inesistente");
		}
		
		/*Non è una causale di recesso...*/
		if(!StringUtil.isNotEmpty(newCausbloc.getFRecesso()))
		{
			return false;
		}
		else
		{
			if(newCausbloc.getFRecesso().equals("S"))
			{
				/*Verifico se l'ordine è gia' in recesso...*/
				if(!StringUtil.isNotEmpty(oldCausbloc.getFRecesso())) 
				{
					return false;
				}
				else
				{
					if(oldCausbloc.getFRecesso().equals("S"))
					{
						return true;
					}
					else
					{
						return false;
					}
				}
			}
			else
			{
				return false;
			}
		}	
	}
	
	
	/**
	 * Metodo che effettua, tramite la chiamata al WWS AURIGA, l'evasione remota dell'ordine di assistenza
	 * @param ordAss
	 * @param ut
	 * @throws BusinessException
	 * @throws AurigaWwsException 
	 */
	public void notificaEvasioneOrdineAssistenza(AtmOrdineAssistenza ordAss, Utente ut) throws BusinessException, AurigaWwsException 
	{
		try
		{
			if(ut == null)
			{
				throw new BusinessException("Utente inesistente");
			}
			
			if(ordAss == null)
			{
				throw new BusinessException("Ordine assistenza inesistente");
			}
			
			// Only orders in state "40" (EVASO) are sent; a null state ends up as the generic
			// BusinessException.
			if(!ordAss.getStatoOrdine().equals("40"))
			{
				return; //Nulla da fare
			}
			
			//Far scattare la chiamata al WWS AURIGA
			//La chiamata viene interrotta se sono soddisfatte particolari condizioni di esclusione
			if(!AurigaWwsUtil.isOrdAssSynchEnabled(ordAss, ut.isAurigaWwsSynchTempDisabled()))
				return;
			
			logger.info("Utente "+ut.getOperatore().getCodOperatore().toString()+" deve eseguire la chiamata a AURIGA WWS per evasione ordine assistenza numero "+ordAss.getNumOrdine().toString());
			
			//Invocazione web service
			AurigaWwsConnectionManager connManager = new AurigaWwsConnectionManager();
			connManager.callWws(AurigaWwsMethods.evadiAssistenza, ordAss, ut);
			
			logger.info("Utente "+ut.getOperatore().getCodOperatore().toString()+" ha eseguito la chiamata a AURIGA WWS per evasione ordine assistenza numero "+ordAss.getNumOrdine().toString());
		}
		catch(AurigaWwsException e)
		{
			logger.error("Chiamata a WWS AURIGA, per evasione ordine assistenza, non andata a buon fine. Numero ordine: "+ordAss.getNumOrdine().toString());
			String errore = AtmWwsLogDAOCustom.getErrorMessageChiamataAuriga(e);
			throw new BusinessException(errore);
		}
		catch(Exception e)
		{
			throw new BusinessException("Impossibile effettuare la chiamata ad AURIGA WWS");
		}
	}

	/**
	 * Metodo che verifica l'erogazione della componente di servizio per l'ordine 
	 * (dipende dal target)
	 * Valori ritornati: 
	 * "N" = Non erogata, 
	 * "S" = Erogata,
	 * "" = in caso di errore
	 * @param ordAss AtmOrdine Assistenza 
	 * @return 
	 */
    public String getCompServPerOrdAss(AtmOrdineAssistenza ordAss)
    {
    	return getCompServPerOrdAss(ordAss, "");
    }

	/**
	 * Metodo che verifica l'erogazione della componente di servizio per l'ordine
	 * (dipende dal target)
	 * Valori ritornati:
	 * "N" = Non erogata,
	 * "S" = Erogata,
	 * "" = in caso di errore
	 * @param ordAss AtmOrdine Assistenza
	 * @param atmTargetSpecifico a seconda di questo valore valorizzato (da richiamante) la funzione
	 * ricerca l'erogazione della componente di servizio specifica
	 * @return
	 */
	public String getCompServPerOrdAss(AtmOrdineAssistenza ordAss, String atmTargetSpecifico)
	{
		long compServ = 0;
		TaComponentiErogDAOCustom compErogDAO = new TaComponentiErogDAOCustom();
		TaComponentiBancaDAOCustom compBancaDAO = new TaComponentiBancaDAOCustom();

		try
		{
			if (ordAss == null)
				throw new Exception("Ordine assistenza non valorizzato");

			// A non-empty atmTargetSpecifico overrides the target of the order's work type. The
			// work type's target is used only as a fallback.
			String atmTarget = atmTargetSpecifico;
			if(StringUtil.isEmpty(atmTarget) &&
					ordAss.getTaTipoLavoro() != null &&
					StringUtil.isNotEmpty(ordAss.getTaTipoLavoro().getAtmTarget()))
				atmTarget = ordAss.getTaTipoLavoro().getAtmTarget();
			
			if(StringUtil.isEmpty(atmTarget))
			{
				if(ordAss.getTaTipoLavoro() == null)
					throw new Exception("Tipo lavoro non valorizzato.");
				else if(StringUtil.isEmpty(ordAss.getTaTipoLavoro().getAtmTarget()))
					throw new Exception("Target tipo lavoro non valorizzato.");
			}

			// Any target other than "S" selects ATM_ACC, including "N" and unexpected values.
			if( atmTarget.equals("S"))
			{
				compServ = compErogDAO.findByDescBreve("ATM_MAN");
			}
			else
			{
				compServ = compErogDAO.findByDescBreve("ATM_ACC");
			}

			//Verifico erogazione o non della componente di servizio
			if(!compBancaDAO.isComponenteServizioErogata(compServ,
					ordAss.getAtmTermTest().getId().getAtmTtAbi(),
					ordAss.getAtmTermTest().getAnSolris().getCodSol(),
					ordAss.getAtmTermTest().getAtmTtFProprieta()))
			{
				return "N";
			}

			return "S";

		}
		catch(Exception exc)
		{
			logger.fatal("Impossibile valutare l'erogazione della componente di servizio per l'ordine "+(ordAss != null ? ordAss.getNumOrdine() : null));
			return "";
		}
	}
	
	
	/**
	 * Metodo che inserisce le nuove note, con la data del momento attuale in coda, alle note dell'ordine di assistenza.
	 * Se le nuove note coincidono con quelle in "note_temp" (e non si tratta di un inserimento) ritorna le vecchie note.
	 * @param nuoveNote
	 * @param ordAssOld
	 * @param utente
	 * @param isInserimentoOrdine
	 * @return
	 * @throws BusinessException
	 */
	public String getNoteCompleteOrdAss(String nuoveNote, AtmOrdineAssistenza ordAssOld, Utente utente, boolean isInserimentoOrdine) throws BusinessException
	{
		String noteDaRitornare = "";

		if(ordAssOld == null)
		{
			throw new BusinessException("Impossibile risalire all'ordine di assistenza su cui aggiornare le note");
		}

		if (StringUtil.isNotEmpty(nuoveNote))
		{
			// On update, notes identical to note_temp mean nothing was edited, and the stored
			// notes come back unchanged. On insert the text is always appended, even if identical.
			// The user is needed only when appending.
			if(nuoveNote.equals(ordAssOld.getNoteTemp()) && !isInserimentoOrdine)
			{
				//Non è stata ritoccata nessuna nota. torno le vecchie
				return ordAssOld.getNoteOrdine();
			}
			else
			{
				//Aggiungo le nuove note...
				return AtmUtil.updNoteStoriche(ordAssOld.getNoteOrdine(),
						nuoveNote,
						utente.getOperatore().getCodOperatore().toString());
			}
		}
		else
		{
			//Ritorno le vecchie note
			return ordAssOld.getNoteOrdine();
		}


	}

	/**
	 * Overload del metodo seguente
	 * @param ordAss
	 * @return
	 * @throws Exception
	 */
	public String ottieniPrefissiPerOrdine(AtmOrdineAssistenza ordAss) throws Exception 
	{
		try 
		{
			boolean isAccessorio = false;
			boolean isCaricato = false;

			if (ordAss == null)
				throw new BusinessException("Impossibile ricavare prefissi per l'ordine d'assistenza, ordine nullo");

			if (ordAss.getAtmTermTest() == null)
				throw new BusinessException("Impossibile ricavare prefissi per l'ordine d'assistenza, atm associato nullo");

			// An order with no state or state "00" (CARICATO) gets the full composite prefix.
			// Every later state gets only the IVR part.
			if (StringUtil.isEmpty(ordAss.getStatoOrdine()) || "00".equals(ordAss.getStatoOrdine()))
				isCaricato = true;

			// A null TaTipoLavoro or target throws here; the exception is logged and rethrown
			// unchanged.
			if (ordAss.getTaTipoLavoro().getAtmTarget().equals("N"))
				isAccessorio = true;

			return ottieniPrefissiPerOrdine(ordAss.getAtmTermTest(),
					isAccessorio, isCaricato);


		} 
		catch (Exception exc) 
		{
			logger.fatal(exc);
			throw exc;
		}




	}
	
	/**
	 * Metodo per la costruzione del prefisso ordine assistenza
	 * @param tt
	 * @param isAccessorio
	 * @param isCaricato
	 * @return
	 * @throws Exception
	 */
	public String ottieniPrefissiPerOrdine(AtmTermTest tt, boolean isAccessorio, boolean isCaricato) throws Exception
	{
		String prefisso = "";
		String codAtm = "";
		String codAbi = "";

		try
		{
			if(tt == null)
			{
				throw new BusinessException("Impossibile ricavare prefisso per ordine assistenza, term test nullo");
			}

			codAbi = tt.getId().getAtmTtAbi();
			codAtm = tt.getId().getAtmTtCodAtm();

			if(isCaricato)
			{
				String prefixIvr = getPrefixIvrPerNote(tt, isAccessorio);
				String prefixContExt = getPrefixContattoEsterno(tt);
				String prefixCti = getPrefixCti(tt);
				String prefixSistOp = getPrefissoSistemaOperativo(tt);
				String prefixRelease = getPrefissoRelease(tt);


				// The order of the parts is fixed: IVR, external contact, CTI, operating system,
				// release. Empty parts are skipped without leaving a separator. For example "IVR",
				// "", "", "SO -XP", "QMB2" gives "IVR-SO -XP-QMB2". The SO part and the external
				// contact can themselves contain "-", so the result cannot be split back on "-".
				prefisso = prefixIvr;
				prefisso = accodaPrefisso(prefisso, prefixContExt);
				prefisso = accodaPrefisso(prefisso, prefixCti);
				prefisso = accodaPrefisso(prefisso, prefixSistOp);
				prefisso = accodaPrefisso(prefisso, prefixRelease);
			}
			else
			{
				// This branch ignores the external contact, CTI, OS and release entirely.
				prefisso = getPrefixIvrPerNote(tt, isAccessorio);
			}

			return prefisso;

		}
		catch(Exception exc)
		{

			logger.fatal("Impossibile recuperare prefisso per l'atm "+codAtm+", abi "+codAbi);
			throw exc;
		}
	}

	 /**
     * Accoda un nuovo prefisso ai precedenti, con una separazione a trattino. 
     * Esempio QMB2 + aaa = QMB2-aaa
     * @param oldPrefixes
     * @param newPrefix
     * @return
     */
    private String accodaPrefisso(String oldPrefixes, String newPrefix)
    {
    	if(StringUtil.isNotEmpty(newPrefix))
    	{
    		if (StringUtil.isNotEmpty(oldPrefixes))
	    	{
	    		return oldPrefixes + "-" + newPrefix;
	    	}
	    	else
	    	{
	    		return newPrefix;
	    	}
    	}
    	else
    	{
    		return oldPrefixes;
    	}
    	
    }

	/**
	 * Metodo che si occupa di ricavare il prefisso per ordine assistenza per il contatto esterno
	 * @param ordAss
	 * @return prefisso
	 * @throws Exception
	 */
	public String getPrefixContattoEsterno(AtmOrdineAssistenza ordAss) throws Exception
	{
		try
		{
			if(ordAss == null)
				throw new BusinessException("Impossibile ricavare prefisso contatto esterno, ordine nullo");

			if(ordAss.getAtmTermTest() == null)
				throw new BusinessException("Impossibile ricavare prefisso contatto esterno, atm associato all'ordine nullo");

			return getPrefixContattoEsterno(ordAss.getAtmTermTest());
		}
		catch(Exception exc)
		{
			throw exc;
		}
	}

	/**
	 * Overload del precedente metodo
	 * @param tt
	 * @return prefisso
	 * @throws Exception
	 */
	public String getPrefixContattoEsterno(AtmTermTest tt) throws Exception
	{
		String prefisso = "";
		String codAbi = "";
		String codAtm = "";
		Long codCliente = null;

		try
		{
			if(tt == null)
			{
				throw new BusinessException("Impossibile risalire all'atm");
			}

			codAbi = tt.getId().getAtmTtAbi();
			codAtm = tt.getId().getAtmTtCodAtm();

			AnReferenteDAOCustom refDAO = new AnReferenteDAOCustom();


			if(tt.getAnStabi() != null && tt.getAnStabi().getAnCliente() != null)
			{
				codCliente = tt.getAnStabi().getAnCliente().getCodCliente();
			}

			// Unlike the other prefix parts, a term test with no client on its branch makes the
			// whole prefix computation fail.
			if(codCliente == null)
			{
				throw new BusinessException("Impossibile procedere, codice cliente nullo");
			}

			Long codStabi = null;
			if(tt.getAnStabi() != null) codStabi = tt.getAnStabi().getId().getCodStabi();

			// cerca il contatto esterno direttamente
			AnReferente ref = refDAO.findReferenteByClienteStabiTipo(codCliente, codStabi, "10");

			// Without a type "10" referent the branch prefix and phone are concatenated with no
			// separator, for example "02" + "1234567" gives "021234567". A missing anStabi leaves
			// the prefix empty.
			if(ref == null)
			{
				//Senza referente compongo il prefisso con i dati relativi al prefisso della filiale
				if(tt.getAnStabi() != null)
				{
					if(StringUtil.isNotEmpty(tt.getAnStabi().getPrefisso()))
						prefisso += tt.getAnStabi().getPrefisso();

					if(StringUtil.isNotEmpty(tt.getAnStabi().getNrTelefono()))
						prefisso += tt.getAnStabi().getNrTelefono();
				}
			}
			else
			{
				// The direct line is preferred over the mobile. With neither, only surname and
				// name are used.
				if(StringUtil.isNotEmpty(ref.getTelDiretto()))
				{
					prefisso = ref.getCognome()+" "+ref.getNome()+" "+ ref.getTelDiretto();
				}
				else if (StringUtil.isNotEmpty(ref.getTelCellulare()))
				{
					prefisso = ref.getCognome()+" "+ref.getNome()+" "+ref.getTelCellulare();
				} 
				else prefisso =  ref.getCognome()+" "+ref.getNome() ;
				
			}

			// anStabi is non-null here, because codCliente can only have been set from it and a
			// null codCliente already threw.
			if (StringUtil.isNotEmpty(tt.getAnStabi().getAtmTipoUbi()) && tt.getAnStabi().getAtmTipoUbi().equals("D"))
			{
				String totPrefissoContExt = "";
				AnFornitore forn = tt.getAnStabi().getAnFornitoreByAtmCodContEsterForn();
				if(forn != null)
				{
					String ragSoc = forn.getRagSoc();

					String prefixContExt = "";
					if(StringUtil.isNotEmpty(forn.getPrefisso()))
					{
						prefixContExt = forn.getPrefisso();
					}

					String numTelContExt = "";
					if(StringUtil.isNotEmpty(forn.getNrTelefono()))
					{
						numTelContExt = forn.getNrTelefono();
					}

					String emailContExt = "";
					FornitoreMailDAOCustom fornDAO = new FornitoreMailDAOCustom();
					String fornitoreMail = fornDAO.findMailByCodFornitore(forn.getCodFornitore());
					if(StringUtil.isNotEmpty(fornitoreMail))
					{
						emailContExt = fornitoreMail;
					}

					// Built as ragSoc + " " + prefix and phone glued together + " " + email. A
					// missing phone or email leaves its surrounding spaces in place, so "R 02123 "
					// has a trailing space when there is no email.
					totPrefissoContExt = ragSoc+ " "+ prefixContExt + numTelContExt + " " + emailContExt;

					// prima il prefisso poi il valore del contatto esterno
					// (ragione sociale + prefisso e nr di telefono + email)
					if (StringUtil.isNotEmpty(prefisso)) 
						prefisso +=  "-" + totPrefissoContExt ;
					else
						prefisso = totPrefissoContExt ;
				}
			}

			return prefisso;
		}
		catch(Exception exc)
		{
			logger.fatal("Impossibile recuperare prefisso contatto esterno per abi "+ codAbi + ", atm "+ codAtm,exc);
			throw exc;
		}
	}


	/**
	 * Metodo che ricava il codice IVR da associare alle note di auriga
	 * @param ordAss
	 * @return
	 * @throws Exception
	 */
	public String getPrefixIvrPerNote(AtmOrdineAssistenza ordAss) throws Exception
	{
		try
		{
			if(ordAss == null)
				throw new BusinessException("Impossibile ricavare prefisso per ordine assistenza. Ordine nullo.");

			if(ordAss.getAtmTermTest() == null)
				throw new BusinessException("Impossibile ricavare prefisso per ordine assistenza. Atm associato all'ordine nullo.");

			boolean isAccessorio = false;
			// Accessory status is taken from codAccessorio being set.
			// ottieniPrefissiPerOrdine(AtmOrdineAssistenza) instead uses a work-type target of
			// "N".
			if(ordAss.getCodAccessorio() != null)
				isAccessorio = true;

			return getPrefixIvrPerNote(ordAss.getAtmTermTest(), isAccessorio);
		}

		catch(Exception exc)
		{
			throw exc;
		}
	}

	/**
	 * Overload del precedente metodo
	 * @param tt
	 * @param isAccessorio
	 * @return
	 * @throws BusinessException
	 */
	public String getPrefixIvrPerNote(AtmTermTest tt, boolean isAccessorio) throws BusinessException
	{
		String prefixIvr = "";
		try
		{
			String descBreveCompServ = "ATM_ACC";

			// Here isAccessorio true selects ATM_MAN and false selects ATM_ACC. The prefix is
			// "IVR" only when that component is provided for the term test's ABI, solution and
			// ownership flag.
			if(isAccessorio)
				descBreveCompServ = "ATM_MAN";

			if(tt == null)
				throw new BusinessException("Impossibile recuperare prefisso contatto esterno, impossibile ricavare l'atm");

			TaComponentiErogDAOCustom compErogDAO = new TaComponentiErogDAOCustom();
			TaComponentiBancaDAOCustom compBancaDAO = new TaComponentiBancaDAOCustom();
			long compServ = compErogDAO.findByDescBreve(descBreveCompServ);

			if(compBancaDAO.isComponenteServizioErogata(compServ,
					tt.getId().getAtmTtAbi(),
					tt.getAnSolris().getCodSol(),
					tt.getAtmTtFProprieta()))
				prefixIvr = "IVR";

			return prefixIvr;

		}
		catch(Exception exc)
		{
			logger.fatal("Impossibile ricavare prefisso \"IVR\" per note da inviare ad Auriga.",exc);
			throw new BusinessException("Impossibile ricavare prefisso \"IVR\" per note da inviare ad Auriga.");
		}

	}

	public String getPrefixNumContattoEsterno(AtmOrdineAssistenza ordAss) throws BusinessException
	{
		String prefixContExt = "";
		try
		{
			if(ordAss == null)
				throw new BusinessException("Ordine d'assistenza non valorizzato");

			// A null anStabi on the order throws here and surfaces as the generic
			// BusinessException below.
			if(ordAss.getAnStabi().getAnFornitoreByAtmCodContEsterForn() == null)
				return "";

			// The mobile number gets the supplier's prefisso in front, for example "02" +
			// "3331234567" gives "023331234567". The landline fallback is returned without the
			// prefisso.
			if(StringUtil.isNotEmpty(ordAss.getAnStabi().getAnFornitoreByAtmCodContEsterForn().getNrCellulare()))
				prefixContExt = (StringUtil.isNotEmpty(ordAss.getAnStabi().getAnFornitoreByAtmCodContEsterForn().getPrefisso()) ? ordAss.getAnStabi().getAnFornitoreByAtmCodContEsterForn().getPrefisso() : "") +
				ordAss.getAnStabi().getAnFornitoreByAtmCodContEsterForn().getNrCellulare();
			else if(StringUtil.isNotEmpty(ordAss.getAnStabi().getAnFornitoreByAtmCodContEsterForn().getNrTelefono()))
				prefixContExt = ordAss.getAnStabi().getAnFornitoreByAtmCodContEsterForn().getNrTelefono();

			return prefixContExt;
		}
		catch(Exception exc)
		{
			logger.fatal("Impossibile ricavare prefisso contatto esterno per note da inviare ad Auriga", exc);
			throw new BusinessException("Impossibile ricavare prefisso contatto esterno per note da inviare ad Auriga");
		}
	}

	/**
	 * Metodo invocato per ottenere il prefisso associato al tipo cti.
	 * @param ordAss
	 * @return
	 */
	public String getPrefixCti(AtmOrdineAssistenza ordAss) throws Exception {
		try 
		{
			if (ordAss == null)
				throw new BusinessException("Impossibile ricavare prefisso CTI, ordine assistenza nullo.");

			return getPrefixCti(ordAss.getAtmTermTest());
		}
		catch(Exception exc)
		{
			throw exc;
		}
	}

	/**
	 * Overload del precedente metodo
	 * @param tt
	 * @return
	 */
	public String getPrefixCti(AtmTermTest tt) throws BusinessException
	{
		String prefisso = "";

		try
		{
			if(tt == null)
				throw new BusinessException("Term test non valorizzato");

			// A CTI code listed in ATM_PREF_ORD_NO_CTI contributes nothing. An unknown code also
			// yields "".
			if(StringUtil.isNotEmpty(tt.getAtmTtCodCti()) && !checkEsclusioneCtiPrefixOrdass(tt.getAtmTtCodCti()))
			{
				AnTipctiDAOCustom ctiDAO = new AnTipctiDAOCustom();
				AnTipcti tipoCti = ctiDAO.findById(tt.getAtmTtCodCti());

				if(tipoCti != null)
				{
					prefisso = tipoCti.getDescr();
				}
			}

			return prefisso;
		}
		catch(Exception exc)
		{
			logger.fatal("Impossibile ricavare prefisso tipo cti per note da inviare ad Auriga",exc);
			throw new BusinessException("Impossibile ricavare prefisso tipo cti per note da inviare ad Auriga");
		}

	}

	/**
	 * Metodo che verifica se il codice cti passato è compreso nella lista di quelli "esclusi"
	 * dalla composizione del prefisso per l'ordine assistenza.
	 * La lista dei codici cti "esclusi" deve essere presente nel metadato ATM_PREF_ORD_NO_CTI
	 * @param codCti codice cti da verificare.
	 * @return TRUE se il codice cti è presente nell'elenco dei codici cti esclusi dalla composizione del prefisso.
	 * FALSE in caso contrario
	 * @throws BusinessException
	 */
	public boolean checkEsclusioneCtiPrefixOrdass(String codCti)
	throws BusinessException
	{
		if(StringUtil.isEmpty(codCti))
			return false;

		try
		{
			String elencoCodCti = ConfigTable.get("ATM_PREF_ORD_NO_CTI");

			if(StringUtil.isEmpty(elencoCodCti))
				return false;

			// Entries are compared exactly, with no trimming. A list "A, B" yields " B", which
			// does not match code "B".
			String[] arrCodCti = elencoCodCti.split(",");

			if(arrCodCti != null)
			{
				for(String codiceEscluso : arrCodCti)
				{
					if(StringUtil.isNotEmpty(codiceEscluso) && codCti.equals(codiceEscluso))
					{
						return true;
					}
				}
			}
			else
			{
				return false;
			}

			return false;
		}
		catch(Exception exc)
		{
			logger.fatal("Impossibile ricavare la lista di codici CTI da escludere dalla generazione del prefisso",exc);
			throw new BusinessException("Impossibile ricavare la lista di codici CTI da escludere dalla generazione del prefisso");
		}

	}


	/**
	 * Metodo che ricava il prefisso per il sistema operativo
	 * @param tt
	 * @return
	 */
	private String getPrefissoSistemaOperativo(AtmTermTest tt) {
		String prefisso = "";

		if(tt != null)
		{
			if(StringUtil.isNotEmpty(tt.getAtmTtSistemaOperativo()))
			{
				// The value is appended after "SO -", so "7" becomes "SO -7". When the value is
				// empty the fixed default "SO -XP" is used. A null term test gives "".
				prefisso = "SO -"+ tt.getAtmTtSistemaOperativo();
			}
			else
			{
				// se il sistema operativo non è valorizzato si usa il valore : SO -XP
				prefisso = "SO -XP" ;
			}
		}

		return prefisso;
	}

	/**
	 * Metodo che ricava il prefisso per la release, in base alla piattaforma
	 * @param tt
	 * @return
	 */
	private String getPrefissoRelease(AtmTermTest tt) {
		if(tt != null)
		{
			if(tt.getAnReleaseByAtmTtCodRelease() == null)
			{
				return "";
			}
			else
			{
				// Only the term test's main release counts, not the prelievo or versamento
				// releases of the order. Only the platforms "QMB2" and "PLUS" produce a prefix;
				// any other value gives "".
				AnRelease relPrel = tt.getAnReleaseByAtmTtCodRelease();

				if(StringUtil.isEmpty(relPrel.getAtmFPiattaforma()))
				{
					return "";
				}
				else if (relPrel.getAtmFPiattaforma().equals("QMB2"))
				{
					return "QMB2";
				}
				else if (relPrel.getAtmFPiattaforma().equals("PLUS"))
				{
					return "PLUS";
				}
				else
				{
					return "";
				}
			}
		}

		return "";
	}

	/**
	 * Metodo che si occupa di gestire la creazione o l'aggiornamento dei blocchi degli ordini di assistenza
	 * per MOTIVAZIONE = EVASIONE
	 * @param ordAss - ordine di assistenza in questione
	 * @param ut - operatore che scrive l'operazione
	 * @param dataEffettivaFineBlocco
	 */
	public void elaboraBlocchiPerEvasione(AtmOrdineAssistenza ordAss, Utente ut, Date dataEffettivaFineBlocco) throws Exception
	{
		elaboraBlocchiPerEvasione(ordAss, ut, dataEffettivaFineBlocco, "");
	} 
	
	// Overload del precedente
	public void elaboraBlocchiPerEvasione(AtmOrdineAssistenza ordAss, Utente ut) throws Exception
	{
		// Defaults to the current instant and, through the four-argument overload, an empty
		// nomeEnteInizioBlocco.
		elaboraBlocchiPerEvasione(ordAss, ut, new Date());
	}

	/**
	 * Metodo che si occupa di gestire la creazione o l'aggiornamento dei blocchi degli ordini di assistenza per la causale 
	 * associata alla motivazione EVASIONE
	 * @param ordAss - Ordine assistenza su cui effettuare l'elaborazione
	 * @param ut - Utente che esegue l'operazione
	 * @param dataEffettivaFineBlocco - Data di esecuzione (ad es. se si effettua la chiusura di un ordine di ieri)
	 * @param nomeEnteInizioBlocco - dipendente su cui andare a fare il controllo per crear il nuovo blocco 
	 * @throws Exception
	 */
	public void elaboraBlocchiPerEvasione(AtmOrdineAssistenza ordAss, Utente ut, Date dataEffettivaFineBlocco, String nomeEnteInizioBlocco) throws Exception
	{
		try
		{
			if(ordAss == null)
				throw new BusinessException("Ordine assistenza nullo");

			AtmStoricoBloccoDAOCustom storBlocDAO = new AtmStoricoBloccoDAOCustom();

			AtmStoricoBlocco oldStor = storBlocDAO.getBloccoPrecedenteAperto(ordAss.getNumOrdine(), ordAss.getTaTipoLavoro().getCodTipolavoro());

			// Se esiste => chiudo il blocco valorizzando il campo data_fine_blocco 
			if(oldStor != null)
			{
				oldStor.setDtFineBlocco(ordAss.getDtFine()); //dt_fine
				oldStor.setDtOpFineBlocco(dataEffettivaFineBlocco);
				oldStor.setSiOperatoreByCodOperFineBlocco(ut.getOperatore());
				storBlocDAO.saveOrUpdate(oldStor);
			}

			AtmStoricoBlocco newStor = storBlocDAO.setStorBloccoEvasione(ordAss, ut, dataEffettivaFineBlocco, nomeEnteInizioBlocco);

			// The DAO may decide no evasion block is needed; then only the close above is saved.
			if(newStor != null)
			{
				storBlocDAO.saveOrUpdate(newStor);
			}

		}
		catch(Exception exc)
		{
			throw new Exception("Impossibile elaborare i blocchi per evasione ordine assistenza. "+exc.getMessage());
		}
	}


	/**
	 * Metodo che verifica se l'invio mail all'atm per evasione ordass con atm non ATTIVO 
	 * è abilitato.
	 * @param ordAss
	 * @return
	 */
	public boolean isMailAtmNonAttEnabled(AtmOrdineAssistenza ordAss)
	{
		if (ordAss == null) 
		{
			logger.fatal("Impossibile valutare abilitazione invio mail per evasione ordass con atm non attivo, ordAss nullo");
			return false;
		}
		
		if (ordAss.getTaTipoLavoro() == null) 
		{
			logger.fatal("Impossibile valutare abilitazione invio mail per evasione ordass con atm non attivo, tipo lavoro nullo");
			return false;
		}	
		
		String[] elencoTipiLav = null;
		String paramTipiLav = ConfigTable.get("ATM_N_MAIL_ATM_N_ATT");
		
		if(StringUtil.isNotEmpty(paramTipiLav))
		{
			elencoTipiLav = paramTipiLav.split(";");
		}
		
		// Se non ho nessuna condizione di esclusione, ritorna TRUE
		if(elencoTipiLav == null)
		{
			return true;
		}
		
		String tipoLavoroOrdAss = ordAss.getTaTipoLavoro().getCodTipolavoro();
		
		for(String tipoLav : elencoTipiLav)
		{
			// ATM_N_MAIL_ATM_N_ATT is ";"-separated and compared exactly. A listed work type
			// disables the mail, and an empty value enables it for all.
			if (tipoLav.equals(tipoLavoroOrdAss)) return false;
		}
	
		return true;
	}

	/**
	 * Metodo per la verifica del verificarsi di hardening in caso di apertura di un ordine.
	 * Si occupa inoltre di inviare la mail di notifica nel caso
	 * @param ord
	 * @throws BusinessException 
	 */
	public void checkAndSendMailHardeningForApertura(AtmOrdineAssistenza ord) throws BusinessException
	{
		if (ord == null) throw new BusinessException("Impossibile valutare se hardening attivo, atm nullo!!!");
		AtmTermTestBl ttBl = new AtmTermTestBl();
		// When hardening is active the term test's resource and its manufacturer must be set, or
		// the notification call throws. The same holds for the closing and recesso variants below.
		if(ttBl.checkHardeningAtm(ord.getAtmTermTest()))
		{
			InvioOrdiniMailBl ordBl = new InvioOrdiniMailBl();
			ordBl.notificaAperturaOrdassConHardening(ord.getAtmTermTest().getId().getAtmTtAbi(),
												  ord.getAtmTermTest().getId().getAtmTtCodAtm()	,ord.getAtmTermTest().getAnRisorsa().getMgCostruttore().getDescr());
		}
	}

	/**
	 * Metodo per la verifica del verificarsi di hardening in caso di chiusura di un ordine.
	 * Si occupa inoltre di inviare la mail di notifica nel caso
	 * @param ord
	 * @throws BusinessException 
	 */
	public void checkAndSendMailHardeningForChiusura(AtmOrdineAssistenza ord) throws BusinessException
	{
		if (ord == null) throw new BusinessException("Impossibile valutare se hardening attivo, atm nullo!!!");
		AtmTermTestBl ttBl = new AtmTermTestBl();
		if(ttBl.checkHardeningAtm(ord.getAtmTermTest()))
		{
			InvioOrdiniMailBl ordBl = new InvioOrdiniMailBl();
			ordBl.notificaChiusuraOrdassConHardening(ord.getAtmTermTest().getId().getAtmTtAbi(),
												  ord.getAtmTermTest().getId().getAtmTtCodAtm()	,ord.getAtmTermTest().getAnRisorsa().getMgCostruttore().getDescr());
		}
	}
	
	
	/**
	 * Metodo per la verifica del verificarsi di hardening in caso di recesso di un ordine.
	 * Si occupa inoltre di inviare la mail di notifica nel caso
	 * @param ord
	 * @throws BusinessException 
	 */
	public void checkAndSendMailHardeningForRecesso(AtmOrdineAssistenza ord) throws BusinessException
	{
		if (ord == null) throw new BusinessException("Impossibile valutare se hardening attivo, atm nullo!!!");
		AtmTermTestBl ttBl = new AtmTermTestBl();
		if(ttBl.checkHardeningAtm(ord.getAtmTermTest()))
		{
			InvioOrdiniMailBl ordBl = new InvioOrdiniMailBl();
			ordBl.notificaRecessoOrdassConHardening(ord.getAtmTermTest().getId().getAtmTtAbi(),
												  ord.getAtmTermTest().getId().getAtmTtCodAtm()	,ord.getAtmTermTest().getAnRisorsa().getMgCostruttore().getDescr());
		}
	}	
	public void checkAndSendMailDopoEvasione(AtmOrdineAssistenza ord)throws BusinessException {
		if(ord == null) {
			logger.error("checkAndSendMailDopoEvasione: Ordine nullo.");
			throw new BusinessException("Ordine nullo.");
		}
		AnClienteDAO anCliDAO = new AnClienteDAO();
		AnCliente anCliente = anCliDAO.findById(ord.getAnStabi().getAnCliente().getCodCliente());
		// A missing client is an error. An empty e_mail_ord only skips the mail with an info log.
		if (anCliente == null) {
			logger.error("checkAndSendMailDopoEvasione: banca non trovata");
			throw new BusinessException("Banca non trovata");
		}
		String mail = anCliente.getEmailOrd();
		if ((anCliente != null) && (mail != null) && (StringUtil.isNotEmpty(mail)))
		{
			InvioOrdiniMailBl ordBl = new InvioOrdiniMailBl();
			ordBl.notificaEvasioneOrdAssClose(ord, anCliente);
		} else {
			logger.info("checkAndSendMailDopoEvasione: campo e_mail_ord a null o vuoto");
		}
	}

	/**
	 * Verifica se l'ordine è in stato evadibile (OTTENUTO ID FORNITORE, ORDINATO, NOTIFICATO)
	 * @param ordAss ordine assistenza da evadere
	 * @return 
	 */
	public boolean ordAssEvadibile(AtmOrdineAssistenza ordAss) {
		
		// Only states "21", "20" and "10" are evadible; a null order or state throws. The text
		// returned by infoOrdAssEvadibili must list the same states.
		if (!ordAss.getStatoOrdine().equals("21") &&(!ordAss.getStatoOrdine().equals("20")) &&(!ordAss.getStatoOrdine().equals("10"))) {
			return false;
		}
		return true;
	}

	/**
	 * Torna il testo informativo sugli stati evadibili
	 * @return " - Stati evadibili: OTTENUTO ID FORNITORE - ORDINATO - NOTIFICATO."
	 */
	public String infoOrdAssEvadibili() {
		return " - Stati evadibili: OTTENUTO ID FORNITORE - ORDINATO - NOTIFICATO.";
	}
	
	/**
	 * Verifica se l'utente può aprire assistenze per l'abi passato; dipende dal profilo utente
	 * @param ut
	 * @param abi
	 * @param codSol
	 * @param codProp
	 * @return
	 */
	public boolean canModAssistenza(Utente ut , String abi, String codSol, String codProp)
	{
		/* Controlli per i permessi applicativi 
		 * - se codProfilo e' uno di quelli presenti in ATM_DENY_ASSISTENZE , l'utente non deve poter effettituare
		 * 	 aperture di assistenza per l'atm in questione (relativo all'abi passato)
		 * - tutto il resto => permessi normali "override"
		 * */
		
		Long codUtente = null;
		TaComponentiErogDAOCustom compErogDAO = new TaComponentiErogDAOCustom();
		TaComponentiBancaDAOCustom compBancaDAO = new TaComponentiBancaDAOCustom();
		
		if(ut == null || StringUtil.isEmpty(abi))
			return false;
		
		try
		{
			AnPropservDAOCustom anPropDAO = new AnPropservDAOCustom();
			AnPropserv prop = anPropDAO.findByCodProponente(abi);
			
			if(prop == null)
			{
				throw new BusinessException("Impossibile ricavare codice host da tabella proponente-servizio");
			}
			
			String codProfilo = "";
			
			if(ut != null)
			{
				if(ut.getOperatore() != null)
				{
					if(ut.getOperatore().getSiProfilo() != null)
					{
						codProfilo = ut.getOperatore().getSiProfilo().getCodProfilo().toString();
					}
				}
			}
			
			// Ottengo i codProfilo da escludere
			String stringaProfili = ConfigTable.get("ATM_DENY_ASSISTENZE");
			// With no ATM_DENY_ASSISTENZE value every user may open assistance orders. Only listed
			// profiles go through the proponente, ABI and component checks below.
			if(StringUtil.isEmpty(stringaProfili))
				return true;

			String[] elencoProfili = stringaProfili.split(";");
			
			// Profilo non presente nell'elenco => permessi normali
			if(!Arrays.asList(elencoProfili).contains(String.valueOf(codProfilo)))
			{
				return true;
			}
			
			// Se non e' specificato un codProponente => NO
			if(StringUtil.isEmpty(ut.getOperatore().getCodProponente()))
			{
				return false;
			}
			
			SiOperatoreDAOCustom daoOperCustom = new SiOperatoreDAOCustom(ut);	
			
			if(!daoOperCustom.isAutorizzatoAbi(abi, true, prop.getCodHost()))
			{
				return false;
			}
			else
			{
				long compServ = compErogDAO.findByDescBreve("ATM_MAN");
				
				//Verifico erogazione o non della componente di servizio
				if(compBancaDAO.isComponenteServizioErogata(compServ,
						abi,
						codSol,
						codProp))
				{ 
					return false;
				}
				else
				{
					return true;
				}
			}
		}
		catch(Exception exc)
		{
			logger.fatal("Impossibile verificare i permessi di apertura assistenze per l'utente="+ codUtente);
			return false;
		}
	}
	
	public boolean canModAssistenza(Utente utente, AtmOrdineAssistenza assistenza)
	{
		String compServManutenzioneAtm;
		
		try
		{
			if( utente == null || assistenza == null)
			{
				return false;
			}
			else
			{
				// "S" forces the ATM_MAN component whatever target the order's work type has.
				compServManutenzioneAtm = getCompServPerOrdAss(assistenza,"S");
				
				// When getCompServPerOrdAss returns "S", or the "" that signals an evaluation
				// error, the user's own canModAssistenze flag decides. Only "N" allows the
				// change.
				if(StringUtil.isEmpty(compServManutenzioneAtm) || "S".equals(compServManutenzioneAtm))
				{
					if(utente == null || utente.canModAssistenze())
					{
						return true;
					}
					else 
					{
						return false;
					}
				}
				else
				{
					return true;
				}
			}
		}
		catch (BusinessException ex)
		{
			logger.fatal(ex.getMessage());
			return false;
		} 
	}
	/**
	 * Calcolo delle ore di evasione per l'ordine d'assistenza
	 * 
	 * @param daoCustom : DAO CUSTOM per l'accesso al atm_ordine_assistenza
	 * @param ordAss: ordine d'assistenza oggetto di calcolo
	 * @return ore di evasione calcolate
	 * @throws BusinessException
	 */
	public BigDecimal calcolaOreEvasione(AtmOrdineAssistenzaDAOCustom daoCustom, AtmOrdineAssistenza ordAss) throws BusinessException {
		BigDecimal oreEvas = daoCustom.calcolaOreEvasione(ordAss);
		ordAss.setOreEvasioneCalcolate(oreEvas);
		java.util.Date dataEffettivaOperazione = new java.util.Date();
		// Two figures are computed and both stored on the order. The symbolic one also uses the
		// current instant as operation date. Only the plain figure is returned.
		BigDecimal oreEvasSimbol = daoCustom.calcolaOreEvasione(ordAss, true, dataEffettivaOperazione);
		ordAss.setOreEvasioneSimbol(oreEvasSimbol);
		return oreEvas;
	}
	
	/**
	 * Sulla base dei parametri di input setta i campi comuni tra ordine d'assistenza e verbale relativo.
	 * @param ordAss : L'ordine d'assistenza su cui andare a settare i parametri
	 * @param fatturazione : Determina la fatturazione dell'ordine di assistenza N->NO S->SI
	 * @param codEvasione : Il codice evasione, limitatamente se la fatturazione è SI
	 * @param fSlaStandard : Determina la modalità di calcolo del tempo di intervento dell'ordine di assistenza
	 */
	public void SetCampiComuniConVerbale(AtmOrdineAssistenza ordAss, String fatturazione, String codEvasione, String fSlaStandard){
		
		//Fatturazione
		if(StringUtil.isNotEmpty(fatturazione)) {
			
			ordAss.setFatturazione(fatturazione);
		}
		else {
			ordAss.setFatturazione(null);
		}
		
		//Codice evasione
		if(StringUtil.isEmpty(fatturazione) || fatturazione.equals("N")) {
			
			ordAss.setCodiceEvasione(null);
		}
		else {
			ordAss.setCodiceEvasione(codEvasione);
		}
		
		 if(StringUtil.isNotEmpty(fSlaStandard)) {
			 ordAss.setfSlaStandard(fSlaStandard);
		 }
		 else {
			 // A missing SLA flag defaults to "N".
			 ordAss.setfSlaStandard("N");
		 }
		
	}
}
