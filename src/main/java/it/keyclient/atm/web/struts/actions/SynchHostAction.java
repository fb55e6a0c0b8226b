package it.keyclient.atm.web.struts.actions;

import it.keyclient.atm.bl.AtmOrdineAssistenzaBL;
import it.keyclient.atm.bl.InvioOrdiniMailBl;
import it.keyclient.atm.config.ConfigTable;
import it.keyclient.atm.dataaccess.custom.AtmOrdineAssistenzaDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmTermTestDAOCustom;
import it.keyclient.atm.dataaccess.generated.AtmOrdineAssistenza;
import it.keyclient.atm.dataaccess.generated.AtmTermTest;
import it.keyclient.atm.exceptions.BadMailSendException;
import it.keyclient.atm.host.HostConnectionManager;
import it.keyclient.atm.host.HostException;
import it.keyclient.atm.host.HostUtil;
import it.keyclient.atm.host.SyncHostBl;
import it.keyclient.atm.host.services.stub.KC00C010Port_PortType;
import it.keyclient.atm.host.services.stub.KC00C010Service;
import it.keyclient.atm.host.services.stub.KC00C010ServiceLocator;
import it.keyclient.atm.security.Utente;
import it.keyclient.atm.util.AtmUtil;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.HibernateSessionFactory;
import it.softeam.weblibrary.data.Pagination;
import it.softeam.weblibrary.util.StringUtil;

import java.io.PrintWriter;
import java.net.URL;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.json.JSONException;
import org.json.JSONObject;

public class SynchHostAction extends DispatchActionCustom
{

	public ActionForward cancella(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		return null;
	}

	
	@Override
	/**
	 * Risponde in JSON, utilizzabile anche da ajax
	 */
	public ActionForward accedi(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {

		PrintWriter out = response.getWriter();
		JSONObject json = new JSONObject();
		
		String entita = AtmUtil.getParameter(request, "q");
		String key = AtmUtil.getParameter(request, "param_id");
		String subOp = AtmUtil.getParameter(request, "subOp");

		try
		{
			if (StringUtil.isEmpty(entita))
				throw new BusinessException("Parametro mancante 'ENTITA'");

			
			// Nell'ambito degli ATM
			if ("ATM".equals(entita)) {
				// Controllo se sincronizzo o se vogli colloquiare on-line
				if (StringUtil.isEmpty(subOp))
					synchHostATM(key, getUtente(), json);
				else {
					hostOnlineOperationATM(key,subOp, getUtente(), json, request);
					return null;
				}
			}
			else if ("toggle".equals(entita)) 
				toggleSynchForCurrentSession(json, getUtente());
		}
		catch (Exception e)
		{
			logger.error("Errore nella sincronizzazione con Host. " + e.getMessage());
			json.put("success", false);
			json.put("message", e.getMessage());
		}

		finally
		{
			logger.debug(json.toString());

			out.print(json.toString());
			out.flush();
			out.close();
		}

		return null;
	}

	

	/**
	 * Invocata dalla maschera di evasione ordine assistenza, gestisce la chiamata all'Host
	 * per l'atm associato all'ordine e, in caso di ATM NON attivo, 
	 * l'invio della mail di sollecito ad evasione (se richiesta)
	 */
	public ActionForward checkTtPerOrdAss(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		PrintWriter out = response.getWriter();
		JSONObject json = new JSONObject();
		
		String codOrdAss = AtmUtil.getParameter(request, "param_id");
		String key = "";
		String subOp = "statoATM";
		
		AtmOrdineAssistenzaBL ordAssBl = new AtmOrdineAssistenzaBL();
		
		// Utilizzato dal DAO per l'invocazione dei metodi di save, etc
		AtmOrdineAssistenzaDAOCustom ordAssDAO = new AtmOrdineAssistenzaDAOCustom("", null);
		
		try
		{
			// Chiamata alla risorsa host := stato atm
			// Pertanto il codice ordine assistenza passato per la chiamata, va tradotto nella chiave del relativo ATM
			AtmOrdineAssistenza ordAss = ordAssDAO.findById(Long.parseLong(codOrdAss));
			
			if (ordAss == null) {
				// Ordine assistenza non trovato
				throw new BusinessException();
			}
				
			key = ordAss.getAtmTermTest().getId().getAtmTtAbi() + "_" + ordAss.getAtmTermTest().getId().getAtmTtCodAtm();
			
			
			SyncHostBl synchBl = new SyncHostBl();
			// * WARNING: Recupero lo stato dell'ATM dalla risorsa Host
			synchBl.hostOnlineOperationATM(key,subOp, getUtente(), json, null);

			String statoAtm = (String) json.get("stato");

			// WARNING: L'invio di mail NON DOvrebbe provocare il FALLIMENTO dell'evasione dell'ordAss, 
			//          ma la notifica di tale problema.
			
			// Se l'ATM non e' in servizio
			if (!statoAtm.equals("In servizio")) 
			{
				logger.info("Evasione ordine assistenza con atm non attivo. Stato atm: "+statoAtm);
				
				ordAss.setStatoServWarn("S");  // Segno l'ordine assistenza con problema
				json.put("warningAtm", true);  // Dico alla pagina che l'ATM non e' disponibile
				 
				try {
					//Gestisco l'invio mail dipendendemente dall'ambiente del cliente
					String ambiente = ConfigTable.get("ATM_HOST_SYNCH_ENV");
					if (StringUtil.isEmpty(ambiente))
						ambiente = "T";
					if (!ambiente.equals("T")) {
						InvioOrdiniMailBl mailBL = new InvioOrdiniMailBl();
						if(ordAssBl.isMailAtmNonAttEnabled(ordAss)) {
							mailBL.notificaEvasioneOrdAssConAtmNonAttivo(ordAss);
						}
					}
					
				} catch (Exception e) {
					logger.error(getCodOperatore() + " Invio mail per evasione ordine assistenza con ATM non attivo, non avvenuto con successo."+" ERRORE: "+e.getMessage());
					// Persistere comunque il warning sull'ordine assistenza
					ordAssDAO.saveOrUpdate(ordAss);
					HibernateSessionFactory.getSession().flush();
					throw new BadMailSendException(e.getMessage());
				}
			}
			else 
			{
				ordAss.setStatoServWarn("N");  // Segno l'ordine assistenza come risolto, il problema non sussiste
				json.put("warningAtm", false);
			}


			// Persistere la modifica apportata all'object ordini assistenza (il warning)
			ordAssDAO.saveOrUpdate(ordAss);
			HibernateSessionFactory.getSession().flush();

			
			json.put("success", true);
			json.put("successMail", true);
			json.put("message", "");
		}
		catch (BadMailSendException bmail)  // Segnalo comunque correttamente l'evasione dell'ordAss
		{
			logger.error(getCodOperatore() + " Errore nell'invio mail per evasione ordine assistenza con atm non attivo. " + bmail.getMessage());
			json.put("warningAtm", true);
			json.put("success", true);
			json.put("successMail", false);
			json.put("message", "Errore nell'invio mail per evasione ordine assistenza con atm non attivo.");
			
		}
		catch (Exception e)
		{
			logger.error(getCodOperatore() + " Errore nella sincronizzazione con Host. " + e.getMessage());

			json.put("warningAtm", false);
			json.put("success", false);
			json.put("successMail", false);
			json.put("message", "Errore nella sincronizzazione con Host.");
		}
		finally
		{
			// Rimuovo il dettaglio ordine assistenza dalla sessione
			request.getSession(false).removeAttribute("detail_atmOrdAss");
			
			logger.debug(json.toString());

			out.print(json.toString());
			out.flush();
			out.close();
		}

		return null;
	}
	
	
	/**
	 * Temporary disable/enable (synch for this session). Only admin
	 * 
	 * @param json
	 * @throws Exception
	 */
	private void toggleSynchForCurrentSession(JSONObject json, Utente utente) throws Exception {


		if (utente.isAdmin()) {

			utente.setHostSynchTempDisabled(!utente.isHostSynchTempDisabled());

			json.put("status", utente.isHostSynchTempDisabled());
			json.put("success", true);

			logger.warn("Operatore "+utente.getOperatore().getCodOperatore()+" modifica stato abilitazione synch Host per la sessione " +
					"corrente. Nuovo stato: "+((utente.isHostSynchTempDisabled())?"DISABILITATA":"ABILITATA"));
		}
		else
			logger.error("Operatore "+getCodOperatore() + " NON ADMIN tenta di modificare stato abilitazione synch Host");
	}
	
	
	/**
	 * Effettua una chiamata all'host per connettersi ed operare on line con l'Atm
	 * 
	 * @param key identificativo atm
	 * @param utente
	 * @param json eventuale response json
	 * @throws HostException in caso di errore su host
	 * @throws InfrastructureException
	 * @throws BusinessException
	 */
	public void hostOnlineOperationATM(String key, String subOp, Utente utente, JSONObject json,HttpServletRequest request) throws HostException, InfrastructureException, BusinessException {

		HostConnectionManager hostConnector = null;

		try {

			AtmTermTestDAOCustom dao = new AtmTermTestDAOCustom();

			// Se non riesco a riconoscere a quale atm si riferisce la key ricevuta
			AtmTermTest atm = dao.findById(key);
			if ( atm == null)
				throw new BusinessException ("Atm inesistente");

			logger.info("Utente "+getCodOperatore()+" richiede chiamata a Host (" +(subOp==null?"sincronizzazione":subOp)+") su Atm "+atm.getId().getAtmTtAbi() +"-"+atm.getId().getAtmTtCodAtm() + " ...");

			if (! HostUtil.isAtmOperationEnabled(atm))
				throw new BusinessException ("Comunicazione non abilitata o ATM non sincronizzato");

			// Verifico l'operatore puo' operare sull'abi
			isAutorizzatoAbi(atm.getId().getAtmTtAbi(), true);


			hostConnector = new HostConnectionManager();

			hostConnector.prepareArea(atm, subOp);
			hostConnector.call();

			if (hostConnector.isError()) {
				throw new HostException(hostConnector.getError());
			}	


			logger.info("Utente "+getCodOperatore()+" esegue con successo chiamata a Host (" +(subOp==null?"sincronizzazione":subOp)+") su Atm "+atm.getId().getAtmTtAbi() +"-"+atm.getId().getAtmTtCodAtm());

			hostConnector.esitoHostOnlineOperationToJSON(subOp,json);			

		}
		catch (Exception e) {

			logger.error(getCodOperatore()+" Errore chiamata a Host ("+(subOp==null?"sincronizzazione":subOp)+"): " + e.getMessage());
			logger.debug(e);

			try {
				json.put("success", false);
				json.put("message", e.getMessage());
			}
			catch (JSONException je) {
				throw new BusinessException("Errore inatteso: " + je.getMessage()); 
			}			
		}
	}


	/**
	 * Forza l'atm relativo all'istanza e segna in DB che questo e' sincronizzato, qualora questa operazione sia permessa
	 * 
	 * @param key chiave del'ATM
	 * @param utente 
	 * @param json eventuale json di ritorno
	 * @throws HostException in caso di errore su host
	 * @throws InfrastructureException
	 * @throws BusinessException
	 */
	private void synchHostATM(String key, Utente utente, JSONObject json) throws HostException, InfrastructureException, BusinessException {

		try {

			AtmTermTestDAOCustom dao = new AtmTermTestDAOCustom();
			AtmTermTest atm = dao.findById(key);
			if ( atm == null)
				throw new BusinessException ("Atm inesistente");

			SyncHostBl syncBL = new SyncHostBl();
			syncBL.synchAtm(atm, utente);

			// Persisto le modifiche
			dao.saveOrUpdate(atm);
			HibernateSessionFactory.getSession().flush();

			logger.info("Utente "+getCodOperatore()+" indica Atm "+atm.getId().getAtmTtAbi() +"-"+atm.getId().getAtmTtCodAtm() + " come sincronizzato");


			try {
				json.put("success", true);
				json.put("syncStateCod", HostUtil.atmSynchStateCod(atm));
				json.put("syncStateDescr", HostUtil.atmSynchStateDescr(atm));
			}
			catch (JSONException je) {
				throw new BusinessException("Errore inatteso: " + je.getMessage());
			}
		}
		catch (Exception e) {
			logger.error("Errore sincronizzazione ATM verso host: " + e.getMessage());
			logger.debug(e);

			try {
				json.put("success", false);
				json.put("message", e.getMessage());
			}
			catch (JSONException je) {
				throw new BusinessException("Errore inatteso: " + je.getMessage()); 
			}
		}	
	}
	
	
	public ActionForward conferma(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {

		String result = "";
		
		try {
			
			String area = AtmUtil.getParameter(request, "area");
			
			if (StringUtil.isEmpty(area))
				throw new BusinessException("Area mancante");
						
			HostConnectionManager hostConnector = new HostConnectionManager();						
			hostConnector.setAtmString(area);
			
			logger.error(getCodOperatore() + " [ ************** CHIAMATA HOST DI TEST *********** ]");

			System.out.println("Chiamata web service ... ");
			logger.debug("Chiamata web service ... ");
	
			// Make a service
			KC00C010Service service = new KC00C010ServiceLocator();
			
			System.out.println("Ok Service Locator");
			logger.debug("Ok Service Locator");
			
			// Now use the service to get a stub to the KC00C010 service
			
			// TEST: Leggo url da config
			URL url = new URL(ConfigTable.get("ATM_HOST_URL_T"));
			
			System.out.println("Contacting URL:"+url);
			logger.debug("Contacting URL:"+url);
	
			KC00C010Port_PortType port = service.getKC00C010Port(url);
			System.out.println("Ok port");
			logger.debug("Ok port");
	
			// Make the actual call
			System.out.println("Calling ...");
			logger.debug("Calling ...");
			
			result = port.KC00C010Operation(hostConnector.getAtmString());
			System.out.println("Result: "+result);
			logger.info("Result: "+result);
	
			logger.warn("Utente "+getCodOperatore()+" effettua simulazione connessione Host");
		
			logger.error("Esito: '"+result+"'");

			request.setAttribute("esito", "***"+result+"***");
		}
		catch (Exception e) {
			logger.error(getCodOperatore() + " Errore sincronizzazione ATM verso host: " + e.getMessage());
			logger.debug(e);

			result = e.getMessage();
			request.setAttribute("errore", result);
		}
		finally {
			logger.debug("Esito: "+result);
			logger.error(getCodOperatore() + " [ ************** CHIAMATA HOST DI TEST *********** ]");
		}

		ActionForward fwd = new ActionForward();
		fwd.setPath("/testHostCall_ND_MetaJ_20100514.jsp");
		fwd.setRedirect(false);
		return fwd;
	}


	
	public Pagination eseguiRicerca(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws InfrastructureException, BusinessException {
		return null;
	}

	
	public ActionForward inserisci(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		return null;
	}

	
	public void predisponiAccedi(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws InfrastructureException {
		
	}

	
}
