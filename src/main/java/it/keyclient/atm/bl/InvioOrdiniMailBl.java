package it.keyclient.atm.bl;

import it.keyclient.atm.config.AppConfig;
import it.keyclient.atm.dataaccess.custom.AnReferenteDAOCustom;
import it.keyclient.atm.dataaccess.custom.AnStabiDAOCustom;
import it.keyclient.atm.dataaccess.custom.FornitoreMailDAOCustom;
import it.keyclient.atm.dataaccess.generated.AnFornitore;
import it.keyclient.atm.dataaccess.generated.AnReferente;
import it.keyclient.atm.dataaccess.generated.AtmAnTipiReferente;
import it.keyclient.atm.dataaccess.generated.AtmOrdineAssistenza;
import it.keyclient.atm.dataaccess.generated.AtmRichieste;
import it.keyclient.atm.dataaccess.generated.AtmTermTest;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.mail.Mail;
import it.softeam.weblibrary.util.StringUtil;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import it.keyclient.atm.dataaccess.custom.AtmRichiesteDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmTermTestDAOCustom;
import it.keyclient.atm.dataaccess.generated.AtmAttivita;
import it.keyclient.atm.exceptions.BadMailSendException;
import java.text.SimpleDateFormat;
import it.keyclient.atm.dataaccess.generated.AtmRichiesteCassetto;
import it.keyclient.atm.dataaccess.generated.AnRisorsa;
import it.keyclient.atm.dataaccess.generated.AtmTermTestAccessorio;
import it.keyclient.atm.dataaccess.generated.TaTipoLavoro;
import it.keyclient.atm.dataaccess.generated.TaTipoLavoroDAO;
import java.util.Set;
import it.keyclient.atm.dataaccess.custom.AtmAttivitaDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmRichiesteAccDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmTermTestAccessorioDAOCustom;
import it.keyclient.atm.dataaccess.generated.AtmRichiesteAcc;
import it.keyclient.atm.dataaccess.generated.AtmRichiesteAccId;
import it.keyclient.atm.dataaccess.generated.AtmRichiesteId;
import it.keyclient.atm.dataaccess.custom.TaComponentiBancaDAOCustom;
import it.keyclient.atm.dataaccess.custom.TaComponentiErogDAOCustom;
import it.keyclient.atm.dataaccess.generated.AnStabi;
import it.keyclient.atm.security.Utente;
import it.softeam.weblibrary.mail.MailData;
import it.keyclient.atm.dataaccess.generated.AnCliente;

/**
 * Mail channel of the order-notification layer: it overrides notificaOrdineAssistenza from
 * InvioOrdiniBl and adds many entry points of its own, all sharing the messageBuilder and mailMgr
 * fields below.
 */
public class InvioOrdiniMailBl  extends InvioOrdiniBl{
	
	/**
	 * Body of the mail in progress. Entry points assign a new builder, prepare methods append the
	 * filled template to it, and sendMessage reads it with toString(). Failure paths set it to
	 * null, which makes any later sendMessage throw 'Messaggio non preparato' until an entry point
	 * creates a new builder. Being a single field, two notifications running at once on one
	 * instance would write into the same body.
	 */
	private StringBuilder messageBuilder;
	/**
	 * Mail client created once per instance; every sendMessage branch hands a MailData to it, so
	 * all notifications from one object use the SMTP settings applied in the constructor.
	 */
	private Mail mailMgr = new Mail();
	
	public InvioOrdiniMailBl(){
		
		// Applies the SMTP host and the connection-pool, connection and general timeouts from
		// AppConfig before any send can happen; sendMessage relies on this setup and does not
		// repeat it.
		mailMgr.setSmtpServer(AppConfig.EMAIL_SMTP_SERVER);
		mailMgr.setConnectionPoolTimeout(AppConfig.CONNECTION_POOL_TIMEOUT);
		mailMgr.setConnectionTimeout(AppConfig.CONNECTION_TIMEOUT);
		mailMgr.setTimeout(AppConfig.TIMEOUT);
	}
	
	/**
	 * Crea e manda la notifica della cancellazione forzata di un termtest
	 * 
	 * @param tt
	 * @throws BusinessException
	 */
	public void notificaCancellazioneForzataAtm(AtmTermTest tt) throws BusinessException
	{
		//Initialize string builder
		messageBuilder = new StringBuilder();
		
		Logger logger = Logger.getLogger("it.keyclient.atm");
		
		// The null check sits outside the try, so this path throws without reaching the catch
		// blocks that log the error and reset messageBuilder; the new empty builder stays in
		// place.
		if (tt == null)
		{
			throw new BusinessException("Atm non esistente. Impossibile notificare cancellazione forzata via mail.");
		}
		
		// Two layers of handling: each step wraps its own failure in a BusinessException with a
		// step-specific message, and the outer catches log that message, clear the builder and
		// rethrow. Unchecked errors raised outside the step wrappers land in the generic catch and
		// reach the caller as 'Email non inviata.'.
		try
		{
			//Crea il messaggio
			try
			{
				// Appends the configured cancellation template, with the ATM and ABI codes filled
				// in, to messageBuilder; it must run after the builder is created above, since it
				// appends and never creates one.
				prepareMessageNotificaCancForzataAtm(tt);
			}
			catch(Exception e){
				throw new BusinessException("Impossibile costruire il messaggio e-mail.");
			}
			
			//Destinatario
			String email = AppConfig.EMAIL_CANC_FORZATA_TO;
			// The recipient comes only from configuration; an unset or empty address stops the
			// notification before any mail is attempted.
			if (StringUtil.isEmpty(email)){
				throw new BusinessException("Nessuna mail configurata.");
			}
			
			// Type NOTIFICA_CANC_FORZATA_ATM sends with the configured copy list, sender and
			// subject, so the null subject passed here is never read by that branch.
			try{
				//Invia mail
				sendMessage("NOTIFICA_CANC_FORZATA_ATM", email, null);	
			}
			catch(Exception e){
				// This path logs the send failure at fatal level before replacing it with the
				// short message; the send wrappers of the order notifications below do not log it.
				logger.fatal(e);
				throw new BusinessException("Errore durante l'invio mail.");
			}
		}catch(BusinessException e){
			// Clearing the builder discards the partly built body, so a stray sendMessage on this
			// instance fails instead of mailing stale text. The rethrow keeps the step message but
			// not the original exception as cause.
			messageBuilder = null;
			logger.error("Errore in 'notificaCancellazioneForzataAtm': " + e.getMessage());
			logger.debug(e);
			
			//Rilancio
			throw new BusinessException(e.getMessage());
		}
		catch (Exception exc){
			// Reached for errors thrown outside the step wrappers, such as unchecked exceptions;
			// the caller then receives only the generic 'Email non inviata.' text.
			messageBuilder = null;
			logger.error("Errore in 'notificaCancellazioneForzataAtm': " + exc.getMessage());
			logger.debug(exc);
			
			//Rilancio
			throw new BusinessException("Email non inviata.");
		}
	}

	/**
	 * Prepara il messaggio di notifica della cancellazione forzata di un atm
	 * 
	 * @param tt
	 * @return true se il messaggio e' stato costruito
	 * @throws BusinessException
	 */
	public boolean prepareMessageNotificaCancForzataAtm(AtmTermTest tt) throws BusinessException{
		
		// The method either returns true or throws, so the false initial value is never returned.
		boolean returnValue = false;
		
		try{
			String codAbi = "";
			String codAtm = "";
			
			if (tt == null)
				throw new BusinessException("Atm nullo.");
			
			// The composite id is read without a null check; a missing id raises an unchecked
			// exception that the generic catch below turns into its own message.
			codAbi = tt.getId().getAtmTtAbi();
			codAtm = tt.getId().getAtmTtCodAtm();
			
			// String.replace substitutes every occurrence of each placeholder, so a template that
			// contains $codAtm$ twice gets the code twice. Example: ABI 01234 and ATM 0001 fill
			// $codAbi$ and $codAtm$ with those values. A null code makes replace throw and ends in
			// the generic-error message.
			messageBuilder.append(AppConfig.EMAIL_CANC_FORZATA_CONTENT
					.replace("$codAtm$", codAtm)
					.replace("$codAbi$", codAbi));
			
			returnValue = true;
		}
		catch (BusinessException exc)
		{
			// The specific reason of a BusinessException is logged with its cause and then
			// dropped; the calling entry point wraps again, so the outermost caller sees
			// 'Impossibile costruire il messaggio e-mail.'.
			logger.fatal("Impossibile costruire messaggio di segnalazione cancellazione forzata atm. " + exc.getMessage(), exc);
			throw new BusinessException("Impossibile costruire messaggio di segnalazione cancellazione forzata atm.");
		}
		catch (Exception e)
		{
			logger.fatal("Impossibile costruire messaggio di segnalazione cancellazione forzata atm.", e);
			throw new BusinessException("Impossibile costruire messaggio di segnalazione cancellazione forzata atm, errore generico.");
		}
		
		return returnValue;
	}
	
	/**
	 * Notifica via mail l'ordine Assistenza al fornitore.
	 * 
	 * @param ordAss
	 * @throws BusinessException
	 */
	@Override
	public void notificaOrdineAssistenza(AtmOrdineAssistenza ordAss) throws BusinessException
	{
		//Initialize string builder
		messageBuilder = new StringBuilder();
		
		Logger logger = Logger.getLogger("it.keyclient.atm");
		
		// A null order is rejected before the try, so no error is logged and the builder is not
		// cleared for it.
		if(ordAss == null) 
			throw new BusinessException("Ordine Assistenza non esistente. Impossibile notificare via mail.");
		
		try
		{
			//Crea il messaggio
			try
			{
				// With both flags false, prepareMessageOrdAss fills the request-for-assistance
				// template rather than the evasion one and leaves out the external-contact
				// paragraph.
				prepareMessageOrdAss(ordAss, false, false);
			}
			catch(Exception e){
				throw new BusinessException("Impossibile costruire il messaggio e-mail.");
			}
			
			//Destinatario
			String email = "";
			// Recipient is the order's supplier, looked up by supplier code with the 'M' selector;
			// activity notifications pass 'A' to the same lookup. A null supplier on the order
			// throws here and reaches the caller as 'Email non inviata.'.
			FornitoreMailDAOCustom fornDAO = new FornitoreMailDAOCustom();
			String fornitoreMail = fornDAO.findMailByCodFornitore(ordAss.getAnFornitore().getCodFornitore(), "M");
			if (StringUtil.isNotEmpty(fornitoreMail)) email = fornitoreMail;
			// The subject is computed before the empty-address check, so it is built even when the
			// notification is then refused.
			String subject = getSubjectPerAssistenza(ordAss);
			
			if (StringUtil.isEmpty(email))
			{
				throw new BusinessException("Nessuna mail configurata.");
			}
			
			// Type 'O' inserts this subject into the $subject$ placeholder of the configured order
			// subject; the same configured template, filled with a different value, also serves as
			// the body title inside prepareMessageOrdAss.
			try{
				//Invia mail
				sendMessage("O", email, subject);
			}
			catch(Exception e){
				throw new BusinessException("Errore durante l'invio mail.");
			} 		
		}
		catch (BusinessException exc){
			messageBuilder = null;
			logger.error("Errore in 'notificaOrdineAssistenza': " + exc.getMessage());
			logger.debug(exc);
			
			//Rilancio
			throw new BusinessException(exc.getMessage());
		}
		catch (Exception exc){
			messageBuilder = null;
			logger.error("Errore in 'notificaOrdineAssistenza': " + exc.getMessage());
			logger.debug(exc);
			
			//Rilancio
			throw new BusinessException("Email non inviata.");
		}
	}
	
	/**
	 * Builds the dash-separated subject from bank name, work type, order number, ABI, ATM code and
	 * service flag, each blank when its source is missing. Example: bank 'BANCA', work type
	 * 'GUASTO', order 123, ABI 01234, ATM 0001 and flag 'S' give the fixed prefix followed by
	 * 'BANCA - GUASTO - 123 - 01234 - 0001 - CS EROGATA'. A null order keeps every part empty.
	 */
	private String getSubjectPerAssistenza(AtmOrdineAssistenza ordAss)
	{
		String subject = "";
		String nomeBanca = "";
		String tipoAtt = "";
		String numOrd = "";
		String abi = "";
		String atm = "";
		String csErogata = "";
		
		if (ordAss != null)
		{
			// Both the location and its client must be present to read the bank name; either
			// missing leaves it blank.
			if ((ordAss.getAnStabi() != null) && (ordAss.getAnStabi().getAnCliente() != null))
			{
				nomeBanca = ordAss.getAnStabi().getAnCliente().getRagSoc();
			}
			
			if (ordAss.getTaTipoLavoro() != null) tipoAtt = ordAss.getTaTipoLavoro().getDescr();
			
			// The order number is unboxed and written in decimal, e.g. 123 becomes '123'.
			if (ordAss.getNumOrdine() != null) numOrd = Long.toString(ordAss.getNumOrdine().longValue());
			
			if (ordAss.getAtmTermTest() != null)
			{
				// Once the ATM is present its id is dereferenced without a check; a null id throws
				// out of this helper into the caller's generic catch.
				abi = ordAss.getAtmTermTest().getId().getAtmTtAbi();
				atm = ordAss.getAtmTermTest().getId().getAtmTtCodAtm();
			}
			
			// Three outcomes: no flag gives an empty last part, 'S' gives CS EROGATA, and any
			// other value, including 'N' or a lowercase 's', gives CS NON EROGATA.
			csErogata = 
				(ordAss.getAtmFCompServ() != null) ?
						("S".equals(ordAss.getAtmFCompServ()) ? "CS EROGATA" : "CS NON EROGATA") : "";
		}
		
		// Separators are always written, so missing parts show as adjacent dashes; a null order
		// yields the prefix followed only by separators.
		subject =  "NEXI - " + nomeBanca + " - " + tipoAtt + " - " + numOrd + " - " + abi + " - " + atm + " - " + csErogata;
		
		return subject;
	}
	
	/**
	 * Notifica via mail un ordine assistenza ad una banca
	 * 
	 * @param ordAss
	 * @throws BusinessException
	 */
	public void notificaOrdineAssistenzaABanca(AtmOrdineAssistenza ordAss) throws BusinessException
	{
		//Initialize string builder
		messageBuilder = new StringBuilder();
		
		Logger logger = Logger.getLogger("it.keyclient.atm");
		
		if(ordAss == null) 
			throw new BusinessException("Ordine Assistenza non esistente. Impossibile notificare via mail.");
		
		try
		{
			//Crea il messaggio
			try{
				// Same body as the supplier notification; only the recipient and the way it is
				// found differ.
				prepareMessageOrdAss(ordAss, false, false);
			}
			catch(Exception e){
				throw new BusinessException("Impossibile costruire il messaggio e-mail.");
			}
			
			//Destinatario
			String email = "";
			
			//Recupera l'ubicazione
			if (ordAss.getAnStabi() == null)
			{
				throw new BusinessException("Impossibile risalire all'ubicazione della banca.");				
			}
			
			//Ricerca il referente di tipo reperibilita' feriale associato alla banca dell'atm
			Long codCliente = ordAss.getAnStabi().getId().getCodCliente();
			AnReferenteDAOCustom refDAO = new AnReferenteDAOCustom();
			// Referent type '20' is the one the error message below calls weekday on-call
			// (REPERIBILITA' FERIALE); if the bank has no referent of that type, nothing is sent.
			AnReferente ref = refDAO.findReferenteBancaByClienteTipo(codCliente, "20");
			if (ref == null)
			{
				throw new BusinessException("Impossibile individuare il referente di tipo REPERIBILITA' FERIALE " +
						"associato alla banca con codice cliente= " + codCliente + ".");
			}
			
			// Only the referent's own address is used; an empty one is refused below.
			email = ref.getEMail();
			
			if (StringUtil.isEmpty(email))
			{
				throw new BusinessException("Nessuna mail configurata.");
			}
			
			String subject = getSubjectPerAssistenza(ordAss);
			
			try{
				//Invia mail
				sendMessage("O", email, subject);
			}
			catch(Exception e){
				throw new BusinessException("Errore durante l'invio mail.");
			} 		
		}
		catch (BusinessException exc){
			messageBuilder = null;
			logger.error("Errore in 'notificaOrdineAssistenzaABanca': " + exc.getMessage());
			logger.debug(exc);
			
			//Rilancio
			throw new BusinessException(exc.getMessage());
		}
		catch (Exception exc){
			messageBuilder = null;
			logger.error("Errore in 'notificaOrdineAssistenzaABanca': " + exc.getMessage());
			logger.debug(exc);
			
			//Rilancio
			throw new BusinessException("Email non inviata.");
		}
	}

	
	/**
	 * Notifica via mail un ordine assistenza al supervisor di ubicazione.
	 * @param ordAss
	 * @throws BusinessException
	 */
	public void notificaOrdineAssistenzaASupervisore(AtmOrdineAssistenza ordAss) throws BusinessException
	{
		//Initialize string builder
		messageBuilder = new StringBuilder();
		
		Logger logger = Logger.getLogger("it.keyclient.atm");
		
		if(ordAss == null)
			throw new BusinessException("Ordine Assistenza non esistente. Impossibile notificare via mail.");
		
		try
		{
			//Crea il messaggio
			try{
				// The second flag set to true adds the configured extra paragraph
				// EMAIL_ORDASS_TESTO_AGGIUNTIVO to the body, which the supplier and bank
				// notifications leave out.
				prepareMessageOrdAss(ordAss, false, true);
			}
			catch(Exception e){
				throw new BusinessException("Impossibile costruire il messaggio e-mail.");
			}
			
			//Destinatario
			
			//Recupera l'ubicazione
			if (ordAss.getAnStabi() == null)
			{
				throw new BusinessException("Impossibile risalire all'ubicazione della banca.");				
			}
			
			String email="";
			
			// Supervisors are referents of type '60' attached to this location, read through the
			// location DAO.
			AnStabiDAOCustom stabi = new AnStabiDAOCustom();
			
			//Ricerco i supervisori per l'ubicazione e ne concateno le mail
			logger.debug("Ricerca dei supervisori per lo stabi ': " + ordAss.getAnStabi().getId().getCodCliente() + "/"
					+ordAss.getAnStabi().getId().getCodStabi());
			List<AnReferente> referenti = stabi.getReferentiByCodStabiTipoReferente(ordAss.getAnStabi(),new AtmAnTipiReferente("60"));
			Iterator<AnReferente> iter = referenti.listIterator();
			// Addresses are joined with a space after each one, e.g. two supervisors give 'a@x b@y
			// ' as one recipient string for sendMessage; an empty list leaves email empty and
			// triggers 'Nessuna mail configurata.'.
			while (iter.hasNext()) {
				AnReferente a=iter.next();
				email=email.concat(a.getEMail()+" ");
				logger.debug("Recuperato supervisore:"+a.getEMail());
			}
			logger.debug("email: "+ email);
			if (StringUtil.isEmpty(email))
			{
				throw new BusinessException("Nessuna mail configurata.");
			}
			
			String subject = getSubjectPerAssistenza(ordAss);
			
			try{
				//Invia mail
				sendMessage("O", email, subject);
			}
			catch(Exception e){
				throw new BusinessException("Errore durante l'invio mail.");
			} 		
		}
		catch (BusinessException exc){
			messageBuilder = null;
			logger.error("Errore in 'notificaOrdineAssistenzaASupervisore': " + exc.getMessage());
			logger.debug(exc);
			
			//Rilancio
			throw new BusinessException(exc.getMessage());
		}
		catch (Exception exc){
			messageBuilder = null;
			logger.error("Errore in 'notificaOrdineAssistenzaASupervisore': " + exc.getMessage());
			logger.debug(exc);
			
			//Rilancio
			throw new BusinessException("Email non inviata.");
		}
	}
	
	/**
	 * Notifica via mail un ordine assistenza al contatto esterno
	 * dell'ubicazione
	 * 
	 * @param ordAss
	 * @throws BusinessException
	 */
	public void notificaOrdineAssistenzaAContExt(AtmOrdineAssistenza ordAss) throws BusinessException
	{
		//Initialize string builder
		messageBuilder = new StringBuilder();
		
		Logger logger = Logger.getLogger("it.keyclient.atm");
		
		if(ordAss == null) 
			throw new BusinessException("Ordine Assistenza non esistente. Impossibile notificare via mail.");
		
		try
		{
			//Crea il messaggio
			try{
				// Like the supervisor notification, this sets the external-contact flag, so the
				// body carries the extra paragraph for the contact.
				prepareMessageOrdAss(ordAss, false, true);
			}
			catch(Exception e){
				throw new BusinessException("Impossibile costruire il messaggio e-mail.");
			}
			
			// Recupera l'ubicazione
			if (ordAss.getAnStabi() == null)
			{
				throw new BusinessException("Impossibile risalire all'ubicazione della banca.");				
			}
			
			//Destinatario
			String email = "";
			
			//Recupera il contatto esterno dell'ubicazione
			AnFornitore forn = ordAss.getAnStabi().getAnFornitoreByAtmCodContEsterForn();
			if (forn == null){
				throw new BusinessException("Impossibile risalire al contatto esterno dell'ubicazione");
			}
			
			FornitoreMailDAOCustom fornDAO = new FornitoreMailDAOCustom();
			// Uses the single-argument lookup, without the 'M' or 'A' selector that the order and
			// activity notifications pass.
			email = fornDAO.findMailByCodFornitore(forn.getCodFornitore());
			if (StringUtil.isEmpty(email))
			{
				throw new BusinessException("Nessuna mail configurata.");
			}
			
			String subject = getSubjectPerAssistenza(ordAss);
			
			try{
				//Invia mail
				sendMessage("O", email, subject);				
			}
			catch(Exception e){
				throw new BusinessException("Errore durante l'invio mail.");
			} 		
		}
		catch (BusinessException exc){
			messageBuilder = null;
			logger.error("Errore in 'notificaOrdineAssistenzaAContExt': " + exc.getMessage());
			logger.debug(exc);
			
			//Rilancio
			throw new BusinessException(exc.getMessage());
		}
		catch (Exception exc){
			messageBuilder = null;
			logger.error("Errore in 'notificaOrdineAssistenzaAContExt': " + exc.getMessage());
			logger.debug(exc);
			
			//Rilancio
			throw new BusinessException("Email non inviata.");
		}
	}
	
	/**
	 * Notifica la richiesta di assistenza ad assistenza-banche
	 * 
	 * @param richiesta
	 * @throws BusinessException
	 */
	public void notificaRichiestaAssistenzaBanche(AtmRichieste richiesta) throws BusinessException
	{
		//Initialize string builder
		messageBuilder = new StringBuilder();
		
		Logger logger = Logger.getLogger("it.keyclient.atm");
		
		if(richiesta == null) 
			throw new BusinessException("Richiesta non esistente. Impossibile notificare via mail ad assistenza banche");
		
		try
		{
			//Crea il messaggio
			try
			{
				// Fills the maintenance-fleet variation template; it loads the ATM record by id,
				// so a missing ATM aborts here with the build message.
				prepareMessageRichiestaAssistBanche(richiesta);
			}
			catch(Exception e){
				throw new BusinessException("Impossibile costruire il messaggio e-mail.");
			}
			
			//Destinatario
			String email = AppConfig.EMAIL_RICH_MAN_KCL_TO;
			// The recipient comes only from configuration.
			if (StringUtil.isEmpty(email)){
				throw new BusinessException("Nessuna mail configurata.");
			}
				
			// The two-argument sendMessage passes an empty subject; type RICH_ASSISTBANCHE ignores
			// it and uses the configured subject as it is.
			try{
				//Invia mail
				sendMessage("RICH_ASSISTBANCHE", email);				
			}
			catch(Exception e)	{
				throw new BusinessException("Errore durante l'invio mail.");
			}
		}
		catch (BusinessException exc){
			messageBuilder = null;
			logger.error("Errore in 'notificaRichiestaAssistenzaBanche': " + exc.getMessage());
			logger.debug(exc);
			
			//Rilancio
			throw new BusinessException(exc.getMessage());
		}
		catch (Exception exc){
			messageBuilder = null;
			logger.error("Errore in 'notificaRichiestaAssistenzaBanche': " + exc.getMessage());
			logger.debug(exc);
			
			//Rilancio
			throw new BusinessException("Email non inviata.");
		}
	}
	
	/**
	 * Notifica l'inserimento di una nuova richiesta
	 *
	 * @param richiesta
	 * @throws BusinessException
	 */
	public void notificaNuovaRichiestaAtm(AtmRichieste richiesta) throws BusinessException
	{
		//Initialize string builder
		messageBuilder = new StringBuilder();
		
		Logger logger = Logger.getLogger("it.keyclient.atm");
		
		String subject = "";
		
		if (richiesta == null) 
			throw new BusinessException("Richiesta non esistente. Impossibile notificare via mail ad assistenza banche");
		
		try
		{
			//Crea il messaggio
			try
			{
				// The subject is prepared first because the body builder uses it as the template
				// title; calling the two in the other order would put an empty title into the
				// body.
				subject = prepareSubjectNuovaRichiestaAtm(richiesta);
				prepareMessageNuovaRichiestaAtm(richiesta, subject);
			}
			catch(Exception e){
				throw new BusinessException("Impossibile costruire il messaggio e-mail.");
			}
			
			// Destinatario
			String email = AppConfig.EMAIL_NEW_RICH_TO;
			if (StringUtil.isEmpty(email)){
				throw new BusinessException("Nessuna mail configurata.");
			}
				
			// NEW_RICH_ASS_BANCHE sends the prepared subject unchanged, with no configured
			// template around it.
			try{
				//Invia mail
				sendMessage("NEW_RICH_ASS_BANCHE", email, subject);				
			}
			catch(Exception e)	{
				throw new BusinessException("Errore durante l'invio mail.");
			}
		}
		catch (BusinessException exc){
			messageBuilder = null;
			logger.error("Errore in 'notificaRichiestaAssistenzaBanche': " + exc.getMessage());
			logger.debug(exc);
			
			//Rilancio
			throw new BusinessException(exc.getMessage());
		}
		catch (Exception exc){
			messageBuilder = null;
			logger.error("Errore in 'notificaRichiestaAssistenzaBanche': " + exc.getMessage());
			logger.debug(exc);
			
			//Rilancio
			throw new BusinessException("Email non inviata.");
		}
	}
	
	/**
	 * Notifica la recessione di un ordine di assistenza.
	 * 
	 * @param ordAss
	 * @throws BusinessException
	 */
	public void notificaRecessioneOrdineAssistenza(AtmOrdineAssistenza ordAss) throws BusinessException{
		
		// Defaults to the supplier as recipient.
		notificaRecessioneOrdineAssistenza(ordAss, false);
	}
	
	/**
	 * The body is the same recess template for both recipients; toManKcl switches the address
	 * source, the subject layout and the sendMessage type. false: supplier address from the 'M'
	 * lookup and type RECEDI_ASSIST with the configured copy list; true: the configured
	 * EMAIL_REC_ORDASS_TO_MANKCL address and type RECEDI_ASSIST_MANKCL, sent with an empty copy
	 * list.
	 */
	public void notificaRecessioneOrdineAssistenza(AtmOrdineAssistenza ordAss, boolean toManKcl) throws BusinessException
	{
		//Initialize string builder
		messageBuilder = new StringBuilder();
		
		Logger logger = Logger.getLogger("it.keyclient.atm");
		
		if (ordAss == null){
			throw new BusinessException("Ordine d'assistenza non esistente. Impossibile notificare recessione via mail");
		}
		
		try
		{
			//Crea il messaggio
			try
			{
				// Fills the recess template from the order, its ATM and location; a missing
				// required link ends here with the build message.
				prepareMessageRecessioneOrdAss(ordAss);
			}
			catch(Exception e){
				throw new BusinessException("Impossibile costruire il messaggio e-mail.");
			} 		
			
			//Destinatario
			String email = "";
			
			if (!toManKcl)
			{
				try
				{
					FornitoreMailDAOCustom fornDAO = new FornitoreMailDAOCustom();
					// Any lookup failure, including a null supplier on the order, is replaced by a
					// message saying the recess address could not be derived.
					String fornitoreMail = fornDAO.findMailByCodFornitore(ordAss.getAnFornitore().getCodFornitore(), "M");
					if (StringUtil.isNotEmpty(fornitoreMail)) email = fornitoreMail;
				}
				catch(Exception exc){
					throw new BusinessException("Impossibile ricavare l'indirizzo email a cui inviare la notifica di recessione.");
				}
			}
			else
			{
				email = AppConfig.EMAIL_REC_ORDASS_TO_MANKCL;
			}
			
			if (StringUtil.isEmpty(email)){
				throw new BusinessException("Nessuna mail configurata.");
			}
			
			// Subject parts are computed inside this try, so a failure while reading them is
			// reported as a send error, not as a build error.
			try{
				//Invia mail
				//Recupera il numero ordine di assistenza
				String numOrdAss = "";
				// Each part starts empty and stays empty when the order number, ATM or bank name
				// is missing, while the separators remain.
				if (ordAss.getNumOrdine() != null) numOrdAss = ordAss.getNumOrdine().toString();
				
				String codAbi = "";
				String codAtm = "";
				String nomeBanca = "";
				
				if (ordAss.getAtmTermTest() != null)
				{
					codAbi = ordAss.getAtmTermTest().getId().getAtmTtAbi();
					codAtm = ordAss.getAtmTermTest().getId().getAtmTtCodAtm();
					// The bank name is read through the ATM's location, not through the order's
					// own location.
					if (ordAss.getAtmTermTest().getAnStabi() != null && ordAss.getAtmTermTest().getAnStabi().getAnCliente()!=null) nomeBanca = ordAss.getAtmTermTest().getAnStabi().getAnCliente().getRagSoc();	
				} 
				
				//Costruisce oggetto e tipo di notifica in base al destinatario
				String subject = "";
				String tipoNotifica = "";
				if (!toManKcl)
				{
					// Example with order 123, ABI 01234, ATM 0001 and bank 'BANCA': the supplier
					// subject is the fixed prefix plus 'BANCA - RECESSO ASSISTENZA - 123 - 01234 -
					// 0001'; the internal one below is 'RECESSO ASSISTENZA - 01234 - 0001 - 123',
					// with the order number moved to the end.
					subject = "NEXI - " + nomeBanca + " - RECESSO ASSISTENZA - " + numOrdAss + " - " + codAbi + " - " + codAtm;
					tipoNotifica = "RECEDI_ASSIST";
				}
				else
				{
					subject = "RECESSO ASSISTENZA - " + codAbi + " - " + codAtm + " - " + numOrdAss;
					tipoNotifica = "RECEDI_ASSIST_MANKCL";
				}
				
				// Both types insert the subject into the $subject$ placeholder of the configured
				// recess subject.
				sendMessage(tipoNotifica, email, subject);
			}
			catch(Exception e){
				throw new BusinessException("Errore durante l'invio mail.");
			} 		
		}
		catch (BusinessException exc){
			messageBuilder = null;
			logger.error("Errore in 'notificaRecessioneOrdineAssistenza': " + exc.getMessage());
			logger.debug(exc);
			
			//Rilancio
			throw new BusinessException(exc.getMessage());
		}
		catch (Exception exc){
			messageBuilder = null;
			logger.error("Errore in 'notificaRecessioneOrdineAssistenza': " + exc.getMessage());
			logger.debug(exc);
			
			//Rilancio
			throw new BusinessException("Email non inviata.");
		}
	}
	
	/**
	 * Notifica a Equens una richiesta relativa ad un atm
	 * 
	 * @param richiesta
	 * @throws BusinessException
	 */
	public void notificaRichiestaEquens(AtmRichieste richiesta) throws BusinessException
	{
		//Initialize string builder
		messageBuilder = new StringBuilder();
		
		Logger logger = Logger.getLogger("it.keyclient.atm");
		
		if (richiesta == null) {
			throw new BusinessException("Richiesta non esistente. Impossibile notificare via mail");
		}
		
		try
		{
			//Crea il messaggio
			try
			{
				// Fills the request template; it reads many ATM links without checks, so an
				// incomplete ATM record ends here with the build message.
				prepareMessageRichiestaEquens(richiesta);
			}
			catch(Exception e){
				throw new BusinessException("Impossibile costruire il messaggio e-mail.");
			}
			
			//Destinatario
			String email = AppConfig.EMAIL_EQUENS_TO;
			
			//Recupera il tipo di richiesta
			String tipoRich = "";
			// Only codes 'N' (installation) and 'L' (replacement) get a label; any other code
			// leaves it empty. A null code throws and reaches the caller as 'Email non inviata.'.
			if (richiesta.getAtmRicCodTipolavoro().equals("N")) tipoRich = "Installazione ATM";
			else if (richiesta.getAtmRicCodTipolavoro().equals("L")) tipoRich = "Sostituzione ATM";
			
			String ragSocBanca = "";
			String codAbi = "";
			String codAtm = "";
			
			if (richiesta.getAtmTermTest() != null)
			{
				// ABI and ATM code stay empty when the ATM or its id is missing.
				if (richiesta.getAtmTermTest().getId() != null)
				{
					codAbi = richiesta.getAtmTermTest().getId().getAtmTtAbi();
					codAtm = richiesta.getAtmTermTest().getId().getAtmTtCodAtm();
				}
				
				if ((richiesta.getAtmTermTest().getAnStabi() != null) && (richiesta.getAtmTermTest().getAnStabi().getAnCliente() != null))
					ragSocBanca = richiesta.getAtmTermTest().getAnStabi().getAnCliente().getRagSoc();
				
			}
			
			// Example: bank 'BANCA', code 'L', ABI 01234 and ATM 0001 give the fixed prefix
			// followed by 'BANCA - Sostituzione ATM - 01234 - 0001'. sendMessage places it into
			// the $subjectrichiesta$ placeholder of the configured subject.
			String subject = "NEXI - " + ragSocBanca + " - " + tipoRich + " - " + codAbi + " - " + codAtm;
			
			if (StringUtil.isEmpty(email)){
				throw new BusinessException("Nessuna mail configurata.");
			}
			
			try{
				//Invia mail
				sendMessage("RICH_EQUENS" , email, subject);				
			}
			catch(Exception e){
				throw new BusinessException("Errore durante l'invio mail.");
			} 		
		}
		catch (BusinessException exc){
			messageBuilder = null;
			logger.error("Errore in 'notificaRichiestaEquens': " + exc.getMessage());
			logger.debug(exc);
			
			//Rilancio
			throw new BusinessException(exc.getMessage());
		}
		catch (Exception exc){
			messageBuilder = null;
			logger.error("Errore in 'notificaRichiestaEquens': " + exc.getMessage());
			logger.debug(exc);
			
			//Rilancio
			throw new BusinessException("Email non inviata.");
		}
	}


    /* ****************************** *
     *           NOTIFICA
     * ****************************** */

    /**
     * Invia una e-mail per avvisare il Fornitore della creazione di una Nuova Attivita'
     * @param att l'attivita' da cui sono riportati i dati
     * @throws BusinessException
     */
    public void notificaAttivita(AtmAttivita att) throws BusinessException, BadMailSendException {
        // Unlike the other entry points, failures here reach the caller as BadMailSendException,
        // so callers must catch that type to react to a failed activity mail.
        messageBuilder = new StringBuilder();
        Logger logger = Logger.getLogger("it.keyclient.atm");

        if (att == null)
            throw new BusinessException("Attivita' non esistente. Impossibile notificare via mail");

        try {
            // crea il testo del messaggio
            try {
                // Fills the activity template; it reloads the request and decodes status and
                // priority through DAOs, so database errors surface here as the build message.
                prepareMessageAttivita(att);
            }
            catch (Exception e) {
                throw new BusinessException("Impossibile costruire il messaggio e-mail.");
            }

            // legge la mail del fornitore dal DB
            String email = "";
            FornitoreMailDAOCustom fornDAO = new FornitoreMailDAOCustom();
            // Looks up the supplier address with code "A". An empty or null result leaves email
            // as "", which the check below rejects. A null link in the getter
            // chain throws and is reported by the generic catch below.
            String fornitoreMail = fornDAO.findMailByCodFornitore(att.getAnFornitore().getCodFornitore(), "A");
            if (StringUtil.isNotEmpty(fornitoreMail))
                email = fornitoreMail;
            if (StringUtil.isEmpty(email))
                throw new BusinessException("Nessuna mail configurata.");

            // compone il soggetto:
            StringBuilder sbSubject = new StringBuilder();
            // Every link in these getter chains is required: a missing request, ATM, location,
            // client, work type or activity id throws and reaches the caller as
            // BadMailSendException with 'Impossibile inviare email.'. The nvl fallbacks apply only
            // to the last value of each chain.
            sbSubject.append("NEXI - ")
                     .append(StringUtil.nvl(att.getAtmRichieste().getAtmTermTest().getAnStabi().getAnCliente().getRagSoc(), "")).append(" - ")
                     .append(StringUtil.nvl(att.getTaTipoLavoro().getDescr(), "")).append(" - ")
                     .append(StringUtil.nvl(att.getAtmAttId().toString(), "")).append(" - ")
                     .append(StringUtil.nvl(att.getAtmRichieste().getAtmTermTest().getId().getAtmTtAbi(), "")).append(" - ")
                     .append(StringUtil.nvl(att.getAtmRichieste().getAtmTermTest().getId().getAtmTtCodAtm(), ""));

            // invia il messaggio
            try {
                // Type 'A' inserts the subject into the $subject$ placeholder of the configured
                // activity subject and uses the activity copy list and sender.
                sendMessage("A", email, sbSubject.toString());
            }
            catch (Exception e) {
                throw new BusinessException("Errore durante l'invio mail.");
            }
        }
        catch (BusinessException e) {
            messageBuilder = null;
            logger.error("Errore in 'notificaAttivita': " + e.getMessage());
            logger.debug(e);
            // The step message, e.g. 'Nessuna mail configurata.', is carried over into the
            // BadMailSendException.
            throw new BadMailSendException(e.getMessage());
        }
        catch (Exception exc) {
            messageBuilder = null;
            logger.error("Errore in 'notificaAttivita': " + exc.getMessage());
            logger.debug(exc);
            throw new BadMailSendException("Impossibile inviare email.");
        }
    }


    /**
     * Notifica via e-mail l'evasione di un Ordine di Assistenza con ATM non attivo
     * @param ordAss l'ordine di assistenza da cui sono riportati i dati
     */
    public void notificaEvasioneOrdAssConAtmNonAttivo(AtmOrdineAssistenza ordAss) throws BusinessException {
        messageBuilder = new StringBuilder();
        Logger logger = Logger.getLogger("it.keyclient.atm");

        if (ordAss == null)
            throw new BusinessException("Ordine Assistenza non esistente. Impossibile notificare via mail.");

        try {
            // crea il testo del messaggio
            try {
                // isAtmNonAttivo set to true selects the evasion template and title inside
                // prepareMessageOrdAss, including the verbal, performance and service-coverage
                // fields.
                prepareMessageOrdAss(ordAss, true, false);
            }
            catch (Exception e) {
                throw new BusinessException("Impossibile costruire il messaggio e-mail.");
            }

            // legge la mail dal file di configurazione
            String email = AppConfig.EMAIL_ORDASS_EVAS_TO;

            if (StringUtil.isEmpty(email))
                throw new BusinessException("Nessuna mail configurata.");

            // invia il messaggio
            try {
                // O_ATM_NON_ATT uses the configured evasion subject directly, so the empty subject
                // from the two-argument overload does not matter.
                sendMessage("O_ATM_NON_ATT", email);
            }
            catch (Exception e) {
                throw new BusinessException("Errore durante l'invio mail.");
            }
        }
        catch (BusinessException e) {
            messageBuilder = null;
            logger.error("Errore in 'notificaOrdineAssistenza': " + e.getMessage());
            logger.debug(e);
            // Unlike the order notifications above, the rethrown message is prefixed, e.g.
            // 'Impossibile inviare email. Nessuna mail configurata.'.
            throw new BusinessException("Impossibile inviare email. " + e.getMessage());
        }
        catch (Exception e) {
            messageBuilder = null;
            logger.error("Errore in 'notificaOrdineAssistenza': " + e.getMessage());
            logger.debug(e);
            throw new BusinessException("Email non inviata.");
        }
    }


    /**
     * Notifica via e-mail nuovi contenuti Advertising QMB Plus per una banca
     * @param abi
     * @param banca
     */
    public void notificaAdvertisingQmbPlus(String abi, String banca) throws BusinessException {
        messageBuilder = new StringBuilder();
        Logger logger = Logger.getLogger("it.keyclient.atm");

        // Only the ABI is required; a null bank name reaches the template replace and fails there
        // with the build message.
        if (StringUtil.isEmpty(abi))
            throw new BusinessException("Abi nullo. Impossibile notificare via mail.");

        try {
            // crea il testo del messaggio
            try {
                // Fills title, ABI and bank name into the configured content; the title is fixed
                // text.
                prepareMessageAdvQMBPlus(abi, banca);
            }
            catch (Exception e) {
                throw new BusinessException("Impossibile costruire il messaggio e-mail.");
            }

            // legge la mail dal file di configurazione
            String email = AppConfig.EMAIL_QMBPLUS_TO;

            if (StringUtil.isEmpty(email))
                throw new BusinessException("Nessuna mail configurata.");

            // invia il messaggio
            try {
                // ADV_QMBPLUS sends with the configured copy list, sender and subject.
                sendMessage("ADV_QMBPLUS", email);
            }
            catch (Exception e) {
                throw new BusinessException("Errore durante l'invio mail.");
            }
        }
        catch (BusinessException e) {
            messageBuilder = null;
            logger.error("Errore in 'notificaAdvertisingQmbPlus': " + e.getMessage());
            logger.debug(e);
            throw new BusinessException("Impossibile inviare email. " + e.getMessage());
        }
        catch (Exception e) {
            messageBuilder = null;
            logger.error("Errore in 'notificaAdvertisingQmbPlus': " + e.getMessage());
            logger.debug(e);
            throw new BusinessException("Email non inviata.");
        }
    }


    /**
     *
     * Notifica via e-mail l'apertura di un ordine assistenza con hardening
     *
     * @param abi
     * @param atm
     * @param descCostruttore
     * @throws BusinessException
     */
    public void notificaAperturaOrdassConHardening(String abi, String atm, String descCostruttore) throws BusinessException {
        // The builder is created although no prepare step runs: sendMessage requires it to be
        // non-null even though the hardening types send the configured content rather than the
        // builder.
        messageBuilder = new StringBuilder();
        Logger logger = Logger.getLogger("it.keyclient.atm");

        if (StringUtil.isEmpty(abi))
            throw new BusinessException("Abi nullo. Impossibile notificare via mail.");

        try {
            // legge la mail dal file di configurazione
            String email = AppConfig.EMAIL_OPEN_ORDASS_HARDENING_TO;
            // Example: description 'DESC', ABI 01234 and ATM 0001 give 'Hardening | DESC 01234
            // 0001 - Apertura Assistenza tecnica ATM', which then replaces the placeholder in the
            // configured subject. A null ATM or description is written as the text 'null' by
            // string concatenation.
            String oggetto = "Hardening | "+ descCostruttore + " " + abi + " " + atm +" - Apertura Assistenza tecnica ATM";
            String subjectMail = AppConfig.EMAIL_OPEN_ORDASS_HARDENING_SUBJECT.replace("$subjectAperturaAssHardening$", oggetto);

            if (StringUtil.isEmpty(email))
                throw new BusinessException("Nessuna mail configurata.");

            // invia il messaggio
            try {
                // OPEN_ORDASS_HARD sends this subject as it is, with the configured opening
                // content as body.
                sendMessage("OPEN_ORDASS_HARD", email, subjectMail);
            }
            catch (Exception e) {
                throw new BusinessException("Errore durante l'invio mail.");
            }
        }
        catch (BusinessException e) {
            messageBuilder = null;
            logger.error("Errore in 'notificaAperturaOrdassConHardening': " + e.getMessage());
            logger.debug(e);
            throw new BusinessException("Impossibile inviare email. " + e.getMessage());
        }
        catch (Exception e) {
            messageBuilder = null;
            logger.error("Errore in 'notificaAperturaOrdassConHardening': " + e.getMessage());
            logger.debug(e);
            throw new BusinessException("Email non inviata.");
        }
    }


    /**
     *
     * Notifica via e-mail il recesso di un ordine assistenza con hardening
     *
     * @param abi
     * @param atm
     * @param codCostruttore
     * @throws BusinessException
     */
    public void notificaRecessoOrdassConHardening(String abi, String atm, String codCostruttore) throws BusinessException {
        messageBuilder = new StringBuilder();
        Logger logger = Logger.getLogger("it.keyclient.atm");

        if (StringUtil.isEmpty(abi))
            throw new BusinessException("Abi nullo. Impossibile notificare via mail.");

        try {
            // legge la mail dal file di configurazione
            String email = AppConfig.EMAIL_RECESSO_ORDASS_HARDENING_TO;
            // Same layout as the opening notice, with the recess wording and the code passed in as
            // the constructor part.
            String oggetto = "Hardening | "+ codCostruttore + " " + abi + " " + atm +" - Recesso Assistenza tecnica ATM";
            String subjectMail = AppConfig.EMAIL_RECESSO_ORDASS_HARDENING_SUBJECT.replace("$subjectRecessioneAssHardening$", oggetto);

            if (StringUtil.isEmpty(email))
                throw new BusinessException("Nessuna mail configurata.");

            // invia il messaggio
            try {
                // The body is the configured recess content; nothing from the arguments reaches
                // it.
                sendMessage("RECESSO_ORDASS_HARD", email, subjectMail);
            }
            catch (Exception e) {
                throw new BusinessException("Errore durante l'invio mail.");
            }
        }
        catch (BusinessException e) {
            messageBuilder = null;
            logger.error("Errore in 'notificaRecessoOrdassConHardening': " + e.getMessage());
            logger.debug(e);
            throw new BusinessException("Impossibile inviare email. " + e.getMessage());
        }
        catch (Exception e) {
            messageBuilder = null;
            logger.error("Errore in 'notificaRecessoOrdassConHardening': " + e.getMessage());
            logger.debug(e);
            throw new BusinessException("Email non inviata.");
        }
    }


    /**
    *
    * Notifica via e-mail la chiusura di un ordine assistenza con hardening
    *
    * @param abi
    * @param atm
    * @param codCostruttore
    * @throws BusinessException
    */
   public void notificaChiusuraOrdassConHardening(String abi, String atm, String codCostruttore) throws BusinessException {
       messageBuilder = new StringBuilder();
       Logger logger = Logger.getLogger("it.keyclient.atm");

       if (StringUtil.isEmpty(abi))
           throw new BusinessException("Abi nullo. Impossibile notificare via mail.");

       try {
           // legge la mail dal file di configurazione
           String email = AppConfig.EMAIL_CLOSE_ORDASS_HARDENING_TO;
           // Closing notice: same subject layout, closing wording and its own placeholder in the
           // configured subject.
           String oggetto = "Hardening | "+ codCostruttore + " " + abi + " " + atm +" - Chiusura Assistenza tecnica ATM";
           String subjectMail = AppConfig.EMAIL_CLOSE_ORDASS_HARDENING_SUBJECT.replace("$subjectChiusuraAssHardening$", oggetto);

           if (StringUtil.isEmpty(email))
               throw new BusinessException("Nessuna mail configurata.");

           // invia il messaggio
           try {
               // CLOSE_ORDASS_HARD sends the configured closing content as body.
               sendMessage("CLOSE_ORDASS_HARD", email, subjectMail);
           }
           catch (Exception e) {
               throw new BusinessException("Errore durante l'invio mail.");
           }
       }
       catch (BusinessException e) {
           messageBuilder = null;
           logger.error("Errore in 'notificaAperturaOrdassConHardening': " + e.getMessage());
           logger.debug(e);
           throw new BusinessException("Impossibile inviare email. " + e.getMessage());
       }
       catch (Exception e) {
           messageBuilder = null;
           logger.error("Errore in 'notificaAperturaOrdassConHardening': " + e.getMessage());
           logger.debug(e);
           throw new BusinessException("Email non inviata.");
       }
   }


    /* *********************************
     *      ALERT ORDINE ASSISTENZA
     * ********************************* */

    /**
     * Invia via e-mail un alert per un Ordine di Assistenza, con oggetto e tipo di messaggio
     * scelti in base al tipo di alert
     * @param tipoAlert tipo di alert (10 giorni installazione, 10 giorni, 30 giorni)
     * @param fCompServ flag CS erogata (S/N)
     */
    public void alertOrdineAssistenza(String abi, String atm, String costruttore, String fornitore, NotificaOrdiniBl.AlertOrdine tipoAlert, String fCompServ)  throws BusinessException {
        messageBuilder = new StringBuilder();
        Logger logger = Logger.getLogger("it.keyclient.atm");

        // ABI and ATM are required because both go into the subject; null supplier or constructor
        // values are not checked and make the replace below throw, ending in 'Email non inviata
        // per alert ordine assistenza.'.
        if (StringUtil.isEmpty(abi))
            throw new BusinessException("Abi nullo. Impossibile notificare alert ordine assistenza via mail.");

        if (StringUtil.isEmpty(atm))
            throw new BusinessException("Atm nullo. Impossibile notificare alert ordine assistenza via mail.");

        try {
         // legge la mail dal file di configurazione
            String mailTo = AppConfig.EMAIL_ALERT_ORD_ASSIST_TO;

            //gestione flag CS erogata (S/N)
            String csErogataString = "";
            // The flag also picks the recipient: 'N' switches to the not-served list, while 'S'
            // and any other value keep the default list. A null flag throws here and ends in the
            // generic failure message.
            if(fCompServ.equals("S")) {
                csErogataString = "CS Erogata";
            } else if (fCompServ.equals("N")) {
                csErogataString = "CS Non Erogata";
                mailTo = AppConfig.EMAIL_ALERT_ORD_ASSIST_NOEROG_TO;
            } else {
                //valore diverso da S/N: nessuna indicazione nell'oggetto
                csErogataString = "";
            }

            String subjectMail = "";

            // Each alert kind has its own subject template; a kind outside the three leaves the
            // subject empty.
            if(tipoAlert == NotificaOrdiniBl.AlertOrdine.GIORNI_10_INST)
                subjectMail = AppConfig.EMAIL_ALERT_ORD_ASSIST_10_GG_INST_SUBJECT;
            else if(tipoAlert == NotificaOrdiniBl.AlertOrdine.GIORNI_10)
                subjectMail = AppConfig.EMAIL_ALERT_ORD_ASSIST_10_GG_SUBJECT;
            else if(tipoAlert == NotificaOrdiniBl.AlertOrdine.GIORNI_30)
                subjectMail = AppConfig.EMAIL_ALERT_ORD_ASSIST_30_GG_SUBJECT;

            // These templates use %NAME% markers rather than the $name$ markers of the bodies.
            // Example: '%ABI%/%ATM% %CS_EROGATA%' with ABI 01234, ATM 0001 and flag 'N' becomes
            // '01234/0001 CS Non Erogata'.
            subjectMail = subjectMail.replace("%ABI%", abi).replace("%ATM%", atm).replace("%FORNITORE%", fornitore).replace("%COSTRUTTORE%", costruttore).replace("%CS_EROGATA%", csErogataString);

            if (StringUtil.isEmpty(mailTo))
                throw new BusinessException("Nessuna mail configurata per invio alert ordine assistenza.");

            // invia il messaggio
            try {
                // The chosen type makes sendMessage send the matching configured content with the
                // alert BCC list; a kind outside the three sends nothing and the method returns
                // normally.
                if(tipoAlert == NotificaOrdiniBl.AlertOrdine.GIORNI_10_INST)
                    sendMessage("EMAIL_ALERT_ORD_ASSIST_10_GG_INST", mailTo, subjectMail);
                else if(tipoAlert == NotificaOrdiniBl.AlertOrdine.GIORNI_10)
                    sendMessage("EMAIL_ALERT_ORD_ASSIST_10_GG", mailTo, subjectMail);
                else if(tipoAlert == NotificaOrdiniBl.AlertOrdine.GIORNI_30)
                    sendMessage("EMAIL_ALERT_ORD_ASSIST_30_GG", mailTo, subjectMail);
            }
            catch (Exception e) {
                throw new BusinessException("Errore durante l'invio mail per alert ordine assistenza.");
            }
        }
        catch (BusinessException e) {
            messageBuilder = null;
            logger.error("Errore in 'alertOrdineAssistenza': " + e.getMessage());
            logger.debug(e);
            throw new BusinessException("Impossibile inviare email per alert ordine assistenza. " + e.getMessage());
        }
        catch (Exception e) {
            messageBuilder = null;
            logger.error("Errore in 'alertOrdineAssistenza': " + e.getMessage());
            logger.debug(e);
            throw new BusinessException("Email non inviata per alert ordine assistenza.");
        }
    }


    /* ****************************** *
     *     BUILD NOTIFICA
     * ****************************** */

    /**
     * Aggiunge a 'messageBuilder' il contenuto della mail per i nuovi contenuti Advertising QMB Plus
     * @param abi
     * @param banca
     */
    public boolean prepareMessageAdvQMBPlus(String abi, String banca) throws BusinessException {
        // Only the title, ABI and bank placeholders are filled; a null argument makes replace
        // throw and the build message is raised.
        try {
            messageBuilder.append(AppConfig.EMAIL_QMBPLUS_CONTENT.replace("$title$", "Nuovi contenuti Advertising QMB Plus")
                                                                 .replace("$abi$", abi).replace("$banca$", banca));
            return true;
        }
        catch (Exception e) {
            throw new BusinessException("Impossibile costruire il messaggio e-mail.");
        }
    }


    /**
     * Aggiunge a 'messageBuilder' il contenuto della mail di variazione parco ATM manutenzione
     * per la richiesta indicata.
     * @param richiesta
     * @throws BusinessException
     */
    public boolean prepareMessageRichiestaAssistBanche(AtmRichieste richiesta) throws BusinessException {
        // The formatter is created outside the try, so an invalid configured pattern escapes this
        // method's catch; the calling entry point still wraps it as the build message.
        SimpleDateFormat fmt = new SimpleDateFormat(AppConfig.FORMATO_DATA);

        try {
            if (richiesta == null)
                throw new BusinessException("Richiesta nulla");

            // The request id is required; a null id throws and is reported with the build message.
            String codAbi = richiesta.getId().getAtmRicAbi();
            String codAtm = richiesta.getId().getAtmRicCodAtm();
            String codRisorsa = "";
            String descRisorsa = "";
            String matricolaAtm = "";
            String dtEvasioneRich = "";

            // legge le informazioni dalla ATM_TERM_TEST
            AtmTermTestDAOCustom ttDAO = new AtmTermTestDAOCustom();
            // The ATM record key is ABI and ATM code joined by an underscore, e.g. ABI 01234 and
            // ATM 0001 give '01234_0001'.
            String id = codAbi + "_" + codAtm;
            AtmTermTest tt = ttDAO.findById(id);
            if (tt == null)
                throw new BusinessException("Impossibile risalire al record in atm_term_test");

            // Resource code and description stay empty when the ATM has no resource; otherwise the
            // description gains the recirculation note.
            if (tt.getAnRisorsa() != null) {
                codRisorsa = tt.getAnRisorsa().getCodRisorsa();
                descRisorsa = tt.getAnRisorsa().getDescr();
                // Example: description 'MODELLO' with a non-empty recirculation field gives
                // 'MODELLO - Con ricircolo'; with an empty one 'MODELLO - Senza ricircolo'.
                descRisorsa = descRisorsa + " - " + ((StringUtil.isEmpty(tt.getAtmTtRicircolo())) ? "Senza" : "Con") + " ricircolo";
            }

            matricolaAtm = tt.getAtmTtMatricolaAtm();

			// The evasion date is optional; without it the $dtEvasione$ placeholder is filled with
			// empty text.
			if (richiesta.getAtmRicDtEvasione() != null) {
				dtEvasioneRich = fmt.format(richiesta.getAtmRicDtEvasione());
			}

            // Every value goes through nvl before replace, because a null replacement would make
            // String.replace throw.
            messageBuilder.append(
                          AppConfig.EMAIL_RICH_MAN_KCL_CONTENT.replace("$title$", "VARIAZIONE PARCO ATM MANUTENZIONE")
                                                        .replace("$abi$",StringUtil.nvl(codAbi, ""))
                                                        .replace("$codAtm$",StringUtil.nvl(codAtm, ""))
                                                        .replace("$codRisorsa$",StringUtil.nvl(codRisorsa, ""))
                                                        .replace("$descRisorsa$",StringUtil.nvl(descRisorsa, ""))
                                                        .replace("$matricola$",StringUtil.nvl(matricolaAtm, ""))
                                                        .replace("$dtEvasione$",StringUtil.nvl(dtEvasioneRich, ""))
                            );

            return true;
        }
        catch (Exception e) {
            logger.fatal("Impossibile costruire il messaggio e-mail.", e);
            throw new BusinessException("Impossibile costruire il messaggio e-mail.");
        }
    }


    public boolean prepareMessageNuovaRichiestaAtm(AtmRichieste richiesta, String subject) throws BusinessException {
        @SuppressWarnings("unused")
        SimpleDateFormat fmt = new SimpleDateFormat(AppConfig.FORMATO_DATA);

        try {
            if (richiesta == null)
                throw new BusinessException("Richiesta nulla");

            // Same key derivation as the maintenance variation: ABI and ATM from the request id,
            // joined by '_' for the ATM lookup.
            String codAbi = richiesta.getId().getAtmRicAbi();
            String codAtm = richiesta.getId().getAtmRicCodAtm();
            String codRisorsa = "";
            String descRisorsa = "";
            String matricolaAtm = "";
            // The request number is required here; a null number throws on longValue() and is
            // reported with the build message.
            String numRich = Long.toString(richiesta.getId().getAtmRicNumero().longValue());

            // legge le informazioni dalla ATM_TERM_TEST
            AtmTermTestDAOCustom ttDAO = new AtmTermTestDAOCustom();
            String id = codAbi + "_" + codAtm;
            AtmTermTest tt = ttDAO.findById(id);
            if (tt == null)
                throw new BusinessException("Impossibile risalire al record in atm_term_test");

            if (tt.getAnRisorsa() != null) {
                codRisorsa = tt.getAnRisorsa().getCodRisorsa();
                descRisorsa = tt.getAnRisorsa().getDescr();
                descRisorsa = descRisorsa + " - " + ((StringUtil.isEmpty(tt.getAtmTtRicircolo())) ? "Senza" : "Con") + " ricircolo";
            }

            matricolaAtm = tt.getAtmTtMatricolaAtm();

            // The prepared subject doubles as the body title, which is why the caller builds it
            // before this method.
            messageBuilder.append(
                          AppConfig.EMAIL_NEW_RICH_CONTENT.replace("$title$", subject)
                                                        .replace("$abi$",StringUtil.nvl(codAbi, ""))
                                                        .replace("$codAtm$",StringUtil.nvl(codAtm, ""))
                                                        .replace("$codRisorsa$",StringUtil.nvl(codRisorsa, ""))
                                                        .replace("$descRisorsa$",StringUtil.nvl(descRisorsa, ""))
                                                        .replace("$matricola$",StringUtil.nvl(matricolaAtm, ""))
                                                        .replace("$nrRichiesta$",StringUtil.nvl(numRich, ""))
                            );

            return true;
        }
        catch (Exception e) {
            logger.fatal("Impossibile costruire il messaggio e-mail.", e);
            throw new BusinessException("Impossibile costruire il messaggio e-mail.");
        }
    }


    public String prepareSubjectNuovaRichiestaAtm(AtmRichieste richiesta) throws BusinessException {
        String subject = "";

        try {
            if (richiesta == null)
                throw new BusinessException("Richiesta nulla");

            String codAbi = richiesta.getId().getAtmRicAbi();
            String codAtm = richiesta.getId().getAtmRicCodAtm();

            String tipoLavoro = "";
            AtmRichiesteDAOCustom dao = new AtmRichiesteDAOCustom();
            // The work-type code is decoded to its description and lowercased before insertion,
            // e.g. 'Installazione' appears as 'installazione'. A null description throws on
            // toLowerCase and ends in the build message.
            tipoLavoro = dao.decodeTipoLavoro(richiesta.getAtmRicCodTipolavoro()).toLowerCase();

            // A copy of the configured subject is taken and each replace returns a new string, so
            // the configured template stays the same from one call to the next.
            subject = new String(AppConfig.EMAIL_NEW_RICH_SUBJECT);
            subject = subject.replace("$abi$", StringUtil.nvl(codAbi, ""))
                             .replace("$codAtm$", StringUtil.nvl(codAtm, ""))
                             .replace("$tipoRic$", StringUtil.nvl(tipoLavoro, ""));

            return subject;
        }
        catch (Exception e) {
            logger.fatal("Impossibile costruire il messaggio e-mail.", e);
            throw new BusinessException("Impossibile costruire il messaggio e-mail.");
        }
    }


	/**
	 * Costruisce il testo del messaggio email di recesso dell'ordine di assistenza
	 *
	 * @param ordAss
	 */
	public boolean prepareMessageRecessioneOrdAss(AtmOrdineAssistenza ordAss) throws BusinessException {

		// The insert date uses the configured date-time format without seconds.
		SimpleDateFormat fmt = new SimpleDateFormat(AppConfig.FORMATO_DATA_ORA_NO_SEC_WEB);

		try {
			if (ordAss == null) throw new BusinessException("Ordine assistenza nullo");

			String codAbi = "";
			String codAtm = "";
			String matricola = "";
			String modello = "";
			String marca = "";

			String banca = "";
			String codFiliale = "";
			String discAgenzia = "";

			// The ATM block fills identification, model and bank fields; without an ATM they stay
			// empty, but the technical fields read further down still require the ATM to be
			// present.
			if (ordAss.getAtmTermTest() != null) {
				codAbi = ordAss.getAtmTermTest().getId().getAtmTtAbi();
				codAtm = ordAss.getAtmTermTest().getId().getAtmTtCodAtm();
				matricola = ordAss.getAtmTermTest().getAtmTtMatricolaAtm();

				if (ordAss.getAtmTermTest().getAnRisorsa() != null) {

					modello = ordAss.getAtmTermTest().getAnRisorsa().getDescr();

					if (ordAss.getAtmTermTest().getAnRisorsa().getMgCostruttore() != null) {
						marca = ordAss.getAtmTermTest().getAnRisorsa().getMgCostruttore().getDescr();
					}

					// The model text gets the same recirculation suffix as in the other builders,
					// while the brand is kept as a separate field.
					modello += " - " + (StringUtil.isEmpty(ordAss.getAtmTermTest().getAtmTtRicircolo()) ? "Senza" : "Con") + " ricircolo";
				}

				// Reads in this block are not null-checked: the ATM's location and client, and the
				// order's own location, must all exist, otherwise the build message is raised.
				if (StringUtil.isNotEmpty(ordAss.getAtmTermTest().getAnStabi().getAnCliente().getRagSoc())) {
					banca = ordAss.getAtmTermTest().getAnStabi().getAnCliente().getRagSoc();
				}

				if (StringUtil.isNotEmpty(ordAss.getAnStabi().getCodFiliale())) {
					codFiliale = ordAss.getAnStabi().getCodFiliale();
				}

				// Location type 'A' labels the branch code as 'Codice Agenzia'; any other type
				// labels it as the reference branch.
				if (ordAss.getAnStabi().getAtmTipoUbi().equals("A")) {
					discAgenzia = "Codice Agenzia";
				} else {
					discAgenzia = "Codice Agenzia di riferimento";
				}
			}

			String dtInserimento = "";
			if (ordAss.getDtIns() != null) {
				dtInserimento = fmt.format(ordAss.getDtIns());
			}

			String noteBlocco = "";
			if (StringUtil.isNotEmpty(ordAss.getNoteBloccoTemp())) {
				noteBlocco = ordAss.getNoteBloccoTemp();
			}

			// carico il numero dell'ordine se presente
			String numOrdine = "";
			if (ordAss.getNumOrdine() != null) {
				numOrdine = ordAss.getNumOrdine().toString();
			}

			String fornitore = "";
			if (ordAss.getAnFornitore() != null) {
				fornitore = ordAss.getAnFornitore().getRagSoc();
			}

			String workorder = "";
			if (StringUtil.isNotEmpty(ordAss.getWorkorder())) {
				workorder = ordAss.getWorkorder();
			}

			String tipoLavoro = "";
			if (ordAss.getTaTipoLavoro() != null) {
				tipoLavoro = ordAss.getTaTipoLavoro().getDescr();
			}

			String malfunzione = "";
			if (ordAss.getAnMalfunzione() != null) {
				malfunzione = ordAss.getAnMalfunzione().getDescr();
			}

			// Block state: code 0 means unblocked; otherwise the recess flag 'S' gives 'Ordine
			// Recesso' and any other flag gives 'Ordine Bloccato: ' plus the block description.
			// The block cause object is required.
			String statoBlocco = "Ordine sbloccato";

			// codice blocco 0 = ordine non bloccato
			if (!ordAss.getAnCausbloc().getCodBlocco().equals(Long.valueOf(0))) {

				if (ordAss.getAnCausbloc().getFRecesso().equals("S")) {
					statoBlocco = "Ordine Recesso";
				} else {
					statoBlocco = "Ordine Bloccato: " + ordAss.getAnCausbloc().getDescr();
				}

			}

			// Notes are the initial notes followed by the order notes, joined with one space by
			// getNoteConcatenateOrdass.
			String note = getNoteConcatenateOrdass(ordAss);

			String codAcc = "";
			if (ordAss.getCodAccessorio() == null) {
				codAcc = "";
			} else {
				codAcc = ordAss.getCodAccessorio().toString();
			}

			// An empty accessory description is replaced by fixed text, so the field never appears
			// blank in the mail.
			String descrAcc = "";
			if (StringUtil.isEmpty(ordAss.getDescrAccessorio())) {
				descrAcc = "Nessun accessorio selezionato";
			} else {
				descrAcc = ordAss.getDescrAccessorio();
			}

			String telefono = "";
			String indirizzo = "";

			if (ordAss.getAnStabi() != null) {

				// Address layout is '<indirizzo>, <cap>, <località> (<provincia>)'; once the
				// location exists, its CAP record and province must exist too.
				indirizzo = ordAss.getAnStabi().getIndirizzo() + ", "
						+ ordAss.getAnStabi().getAnCap().getId().getCodCap() + ", "
						+ ordAss.getAnStabi().getAnCap().getId().getCodLocalita() + " (" +
						ordAss.getAnStabi().getAnCap().getAnProvincia().getCodProvincia() + ")";

				// The phone is read from the ATM's location while the guard above checks the
				// order's location. Prefix and number are joined with '-', and either part may be
				// absent, e.g. only a number gives the number alone.
				if (StringUtil.isNotEmpty(ordAss.getAtmTermTest().getAnStabi().getPrefisso())) {
					telefono = ordAss.getAtmTermTest().getAnStabi().getPrefisso() + "-";
				}

				if (StringUtil.isNotEmpty(ordAss.getAtmTermTest().getAnStabi().getNrTelefono())) {
					telefono += ordAss.getAtmTermTest().getAnStabi().getNrTelefono();
				}

			}

			telefono = StringUtil.nvl(telefono, "N/D");

			String insegnaUbi = "";
			if (StringUtil.isNotEmpty(ordAss.getAnStabi().getInsegna())) {
				insegnaUbi = ordAss.getAnStabi().getInsegna();
			}

			// Technical fields default to 'N/D' when empty, so the mail shows a marker instead of
			// a blank.
			String vtam = "N/D";
			if (StringUtil.isNotEmpty(ordAss.getAtmTermTest().getAtmTtCodiceVtam())) {
				vtam = ordAss.getAtmTermTest().getAtmTtCodiceVtam();
			}

			String tng = "N/D";
			if (StringUtil.isNotEmpty(ordAss.getAtmTermTest().getAtmTtCodTng())) {
				tng = ordAss.getAtmTermTest().getAtmTtCodTng();
			}

			String teleAgg = "N/D";
			if (StringUtil.isNotEmpty(ordAss.getAtmTermTest().getAtmTtTeleAgg())) {
				teleAgg = ordAss.getAtmTermTest().getAtmTtTeleAgg();
			}


			String termId = "N/D";
			if (StringUtil.isNotEmpty(ordAss.getAtmTermTest().getAtmTtTermid())) {
				termId = ordAss.getAtmTermTest().getAtmTtTermid();
			}

			String idBlock = "N/D";
			if (StringUtil.isNotEmpty(ordAss.getAtmTermTest().getAtmTtIdBlock())) {
				idBlock = ordAss.getAtmTermTest().getAtmTtIdBlock();
			}

			String idNumber = "N/D";
			if (StringUtil.isNotEmpty(ordAss.getAtmTermTest().getAtmTtId())) {
				idNumber = ordAss.getAtmTermTest().getAtmTtId();
			}

			String ipAddr = "N/D";
			if (StringUtil.isNotEmpty(ordAss.getAtmTermTest().getAtmTtIpAddress())) {
				ipAddr = ordAss.getAtmTermTest().getAtmTtIpAddress();
			}

			String computerName = "N/D";
			if (StringUtil.isNotEmpty(ordAss.getAtmTermTest().getAtmTtComputerName())) {
				computerName = ordAss.getAtmTermTest().getAtmTtComputerName();
			}

			String ipNat = "N/D";
			if (StringUtil.isNotEmpty(ordAss.getAtmTermTest().getAtmTtIpNat())) {
				ipNat = ordAss.getAtmTermTest().getAtmTtIpNat();
			}

			String content = AppConfig.EMAIL_REC_ORDASS_CONTENT;

			// Values are inserted as they are, without HTML escaping, unlike the request and
			// activity builders that pass values through escapeHtml.
			messageBuilder.append(content.replace("$title$", "Recesso Assistenza").
					replace("$noteBlocco$", StringUtil.nvl(noteBlocco, "")).replace("$dtInserimento$", StringUtil.nvl(dtInserimento, "")).
					replace("$numOrdine$", StringUtil.nvl(numOrdine, "")).replace("$fornitore$", StringUtil.nvl(fornitore, "")).
					replace("$workorder$", StringUtil.nvl(workorder, "")).replace("$tipoLav$", StringUtil.nvl(tipoLavoro, "")).
					replace("$malfunzione$", StringUtil.nvl(malfunzione, "")).replace("$statoBlocco$", StringUtil.nvl(statoBlocco, "")).
					replace("$noteOrdine$", StringUtil.nvl(note, "")).replace("$codAbi$", StringUtil.nvl(codAbi, "")).
					replace("$codAtm$", StringUtil.nvl(codAtm, "")).replace("$modello$", StringUtil.nvl(modello, "")).
					replace("$matricola$", StringUtil.nvl(matricola, "")).replace("$marca$", StringUtil.nvl(marca, "")).
					replace("$codAcc$", StringUtil.nvl(codAcc, "")).replace("$descrAcc$", StringUtil.nvl(descrAcc, "")).
					replace("$banca$", StringUtil.nvl(banca, "")).replace("$ubicazione$", StringUtil.nvl(insegnaUbi, "")).
					replace("$discAgenzia$", StringUtil.nvl(discAgenzia, "")).replace("$codAgenzia$", StringUtil.nvl(codFiliale, "")).
					replace("$indirizzo$", StringUtil.nvl(indirizzo, "")).replace("$telefono$", StringUtil.nvl(telefono, "")).
					replace("$codVtam$", StringUtil.nvl(vtam, "")).replace("$codTng$", StringUtil.nvl(tng, "")).
					replace("$teleAgg$", StringUtil.nvl(teleAgg, "")).replace("$termId$", StringUtil.nvl(termId, "")).
					replace("$ipAddr$", StringUtil.nvl(ipAddr, "")).replace("$idBlock$", StringUtil.nvl(idBlock, "")).
					replace("$idNumber$", StringUtil.nvl(idNumber, "")).replace("$ipNat$", StringUtil.nvl(ipNat, "")).
					replace("$computerName$", StringUtil.nvl(computerName, "")));

			return true;
		} catch (Exception e) {
			// The original exception is logged with its stack trace before the generic build
			// message replaces it.
			logger.fatal("Impossibile costruire il messaggio e-mail.", e);
			throw new BusinessException("Impossibile costruire il messaggio e-mail.");
		}
	}


	public boolean prepareMessageRichiestaCassetto(AtmRichiesteCassetto richiesta) throws BusinessException {
		try {
			if (richiesta == null) throw new BusinessException("Richiesta cassetto nulla");

			// Every field starts as 'N/A', so any optional value missing from the request appears
			// as that marker in the mail.
			String codAbi = "N/A";
			String codAtm = "N/A";
			String banca = "N/A";
			String cap = "N/A";
			String localita = "N/A";
			String indirizzo = "N/A";
			String prefisso = "N/A";
			String telefono = "N/A";
			String referente = "N/A";
			String costruttore = "N/A";
			String modello = "N/A";
			String matricola = "N/A";
			String taglioCass = "N/A";
			String flagMacchiatore = "N/A";
			String tipoMacchiatore = "N/A";
			String numTicket = "N/A";
			String motivazione = "N/A";

			AtmTermTestDAOCustom ttDAO = new AtmTermTestDAOCustom();
			AtmTermTest tt = richiesta.getAtmTermTest();

			// The ATM link is required: ABI, ATM code and serial number are read from it.
			if (tt == null) throw new BusinessException("Impossibile risalire all'atm associato alla richiesta cassetto");

			codAbi = richiesta.getAtmTermTest().getId().getAtmTtAbi();
			codAtm = richiesta.getAtmTermTest().getId().getAtmTtCodAtm();

			if (StringUtil.isNotEmpty(richiesta.getAtmRCassReferente())) {
				referente = richiesta.getAtmRCassReferente();
			}

			// The serial number replaces the 'N/A' default unconditionally, even when the ATM has
			// none.
			matricola = tt.getAtmTtMatricolaAtm();

			// carico la motivazione
			if (StringUtil.isNotEmpty(richiesta.getAtmRCassMotiv())) {
				// The reason code is decoded to a description through the ATM DAO.
				motivazione = ttDAO.decodeMotivazioneRichCassetto(richiesta.getAtmRCassMotiv());
			}

			if (StringUtil.isNotEmpty(richiesta.getAtmRCassTaglio())) {
				AtmRichiesteCassettoBl ricCassBl = new AtmRichiesteCassettoBl();
				// The cut code is decoded to a description through the drawer-request business
				// class.
				taglioCass = ricCassBl.getDescrizioneTaglio(richiesta.getAtmRCassTaglio());
			}

			if (StringUtil.isNotEmpty(richiesta.getAtmRCassFMacch())) {
				// 'S' is shown as SI and any other non-empty value as NO; no value keeps 'N/A'.
				flagMacchiatore = richiesta.getAtmRCassFMacch().equals("S") ? "SI" : "NO";
			}

			if (StringUtil.isNotEmpty(richiesta.getAtmRCassTipoMacch())) {
				tipoMacchiatore = richiesta.getAtmRCassTipoMacch();
			}

			if (StringUtil.isNotEmpty(richiesta.getAtmRCassNumTicket())) {
				numTicket = richiesta.getAtmRCassNumTicket();
			}

			if (StringUtil.isNotEmpty(richiesta.getAtmRCassIndirizzo())) {
				indirizzo = richiesta.getAtmRCassIndirizzo();
			}

			if (StringUtil.isNotEmpty(richiesta.getAtmRCassPrefisso())) {
				prefisso = richiesta.getAtmRCassPrefisso();
			}

			// The later check on the same field overwrites this value, so the request's own phone
			// number ends up in the message. This read is skipped when the ATM has no
			// location.
			if (StringUtil.isNotEmpty(richiesta.getAtmRCassTelefono()) && tt.getAnStabi() != null) {
				telefono = tt.getAnStabi().getNrTelefono();
			}

			if (StringUtil.isNotEmpty(richiesta.getAtmRCassLocalita())) {
				localita = richiesta.getAtmRCassLocalita();
			}

			if (StringUtil.isNotEmpty(richiesta.getAtmRCassTelefono())) {
				telefono = richiesta.getAtmRCassTelefono();
			}

			if (StringUtil.isNotEmpty(richiesta.getAtmRCassCap())) {
				cap = richiesta.getAtmRCassCap();
			}

			// Bank, constructor and model are filled only when the ATM has a location; the model
			// also needs a resource and gets the recirculation suffix.
			if (tt.getAnStabi() != null) {

				if (tt.getAnStabi().getAnCliente() != null) {
					banca = tt.getAnStabi().getAnCliente().getRagSoc();
				}

				if (tt.getAnRisorsa() != null) {

					if (tt.getAnRisorsa().getMgCostruttore() != null) {
						costruttore = tt.getAnRisorsa().getMgCostruttore().getDescr();
					}

					modello = tt.getAnRisorsa().getDescr();
					modello += " - " + (StringUtil.isEmpty(tt.getAtmTtRicircolo()) ? "Senza" : "Con") + " ricircolo";
				}

			}

			Long numRichiesta = null;
			if (richiesta.getAtmRCassId() != null) {
				numRichiesta = richiesta.getAtmRCassId();
			}

			// Address, locality, CAP and phone come from the drawer request itself, while bank,
			// constructor and model come from the ATM.
			String content = AppConfig.EMAIL_RICH_CASS_CONTENT;

			messageBuilder.append(content.
					replace("$abi$", StringUtil.nvl(codAbi, "")).replace("$codAtm$", StringUtil.nvl(codAtm, "")).
					replace("$banca$", StringUtil.nvl(banca, "")).replace("$cap$", StringUtil.nvl(cap, "")).
					replace("$localita$", StringUtil.nvl(localita, "")).replace("$indirizzo$", StringUtil.nvl(indirizzo, "")).
					replace("$prefisso$", StringUtil.nvl(prefisso, "")).replace("$telefono$", StringUtil.nvl(telefono, "")).
					replace("$referente$", StringUtil.nvl(referente, "")).replace("$costruttore$", StringUtil.nvl(costruttore, "")).
					replace("$modello$", StringUtil.nvl(modello, "")).replace("$matricola$", StringUtil.nvl(matricola, "")).
					replace("$taglioCass$", StringUtil.nvl(taglioCass, "")).replace("$flagMacch$", StringUtil.nvl(flagMacchiatore, "")).
					replace("$tipoMacch$", StringUtil.nvl(tipoMacchiatore, "")).replace("$numTicket$", StringUtil.nvl(numTicket, "")).
					replace("$numRichiesta$", String.valueOf(numRichiesta)).
					replace("$motiv$", StringUtil.nvl(motivazione, "")));

			return true;
		} catch (Exception e) {
			logger.fatal("Impossibile costruire il messaggio e-mail.", e);
			throw new BusinessException("Impossibile costruire il messaggio e-mail.");
		}
	}


	/**
	 * Costruisce il testo del messaggio di notifica per una chiamata al ws con auriga non andata a buon fine
	 *
	 * @param ordAss
	 * @param erroreAuriga
	 * @throws BusinessException
	 */
	public boolean prepareMessageOrdAssBadCallWws(AtmOrdineAssistenza ordAss, String erroreAuriga) throws BusinessException {
		try {
			if (ordAss == null) throw new BusinessException("Ordine assistenza nullo");

			// Defaults are 'N/A'; the ATM codes, order number and state each replace their default
			// only when present.
			String codAbi = "N/A";
			String numOrdine = "N/A";
			String codAtm = "N/A";
			String statoOrdine = "N/A";

			if (ordAss.getAtmTermTest() != null) {
				codAbi = ordAss.getAtmTermTest().getId().getAtmTtAbi();
				codAtm = ordAss.getAtmTermTest().getId().getAtmTtCodAtm();
			}

			if (ordAss.getNumOrdine() != null) {
				numOrdine = ordAss.getNumOrdine().toString();
			}

			if (StringUtil.isNotEmpty(ordAss.getStatoOrdine())) {
				AtmOrdineAssistenzaBL ordBl = new AtmOrdineAssistenzaBL();
				// The state code is decoded to its description by the order business class.
				statoOrdine = ordBl.getDescrStatoOrdAss(ordAss.getStatoOrdine());
			}

			String content = AppConfig.EMAIL_BAD_WWS_NOTIFICA_CONTENT;

			messageBuilder.append(content.replace("$numOrdine$", StringUtil.nvl(numOrdine, "")).
					replace("$codAbi$", StringUtil.nvl(codAbi, "")).replace("$codAtm$", StringUtil.nvl(codAtm, "")).
					replace("$statoOrd$", StringUtil.nvl(statoOrdine, "")).replace("$tipoErrore$", StringUtil.nvl(erroreAuriga, "")));

			return true;
		} catch (Exception e) {
			logger.fatal("Impossibile costruire il messaggio e-mail.", e);
			throw new BusinessException("Impossibile costruire il messaggio e-mail.");
		}
	}
 // contenuto

	/**
	 * Null stays null, and every other character is copied one by one, so no input can be escaped
	 * twice. Example: "A&B<1>" becomes "A&amp;B&lt;1&gt;".
	 */
	private static String escapeHtml(String testo) {
		if (testo == null) {
			return null;
		}
		// Capacity starts at the input length; replaced characters grow the builder beyond it as
		// needed.
		StringBuilder sb = new StringBuilder(testo.length());
		for (int i = 0; i < testo.length(); i++) {
			char c = testo.charAt(i);
			// Only these five characters are rewritten. Callers must pass raw text, because an
			// already escaped value is escaped again, e.g. '&amp;' becomes '&amp;amp;'.
			switch (c) {
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&#39;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}


	
	/**
	 * Costruisce il messaggio in formato Html
	 * @param richiesta
	 */
	public boolean prepareMessageRichiestaEquens(AtmRichieste richiesta) throws BusinessException {

		// The request insert date is formatted with the date-time pattern that includes seconds.
		SimpleDateFormat fmt = new SimpleDateFormat(AppConfig.FORMATO_DATA_ORA_WEB);
		
		try{

			// Dati Richiesta
			String codTipoLavRich = richiesta.getAtmRicCodTipolavoro();
		    TaTipoLavoroDAO tipLavDAO = new TaTipoLavoroDAO();
		    // The work type is loaded by its code; it is needed later for the replacement check
		    // and for its description.
		    TaTipoLavoro tipLavRich = tipLavDAO.findById(codTipoLavRich);
		    AtmRichiesteDAOCustom richDAO = new AtmRichiesteDAOCustom();
			// The status code is decoded to text by the request DAO.
			String statoRich = richDAO.decodeStatoRichiesta(richiesta.getAtmRicFStato());
			
			// Tipologia Subject
			String discAgenzia = ""; // Codice Agenzia o Codice Agenzia di riferimento (a seconda se ubi == A)
			// Location type 'A' gives the plain branch label; the ATM's location is dereferenced
			// here without a check, so it must exist.
			if(richiesta.getAtmTermTest().getAnStabi().getAtmTipoUbi().equals("A")){
				discAgenzia = "Codice Agenzia";
			}
			else{
				discAgenzia = "Codice Agenzia di riferimento";
			}
			
			// Dati Terminale
			String indirizzoAtm = "";
			// The address here is '<indirizzo>, <cap>, <località>', without the province that the
			// order builders add.
			if(richiesta.getAtmTermTest().getAnStabi() != null){								
				indirizzoAtm = richiesta.getAtmTermTest().getAnStabi().getIndirizzo() + ", " + 
							   richiesta.getAtmTermTest().getAnStabi().getAnCap().getId().getCodCap() + ", " + 
							   richiesta.getAtmTermTest().getAnStabi().getAnCap().getId().getCodLocalita();				
			}
			String costruttoreAtm = "";
			// The constructor is shown only when the ATM's resource has one with a non-empty
			// description; the resource itself must exist.
			if(richiesta.getAtmTermTest().getAnRisorsa().getMgCostruttore() != null 
					&& StringUtil.isNotEmpty(richiesta.getAtmTermTest().getAnRisorsa().getMgCostruttore().getDescr())){
				costruttoreAtm = richiesta.getAtmTermTest().getAnRisorsa().getMgCostruttore().getDescr();
			}
				
			// Dati Accessori 
			Set<AtmTermTestAccessorio> accessoriAtm = richiesta.getAtmTermTest().getAtmTermTestAccessorios();
			String elencoAccessoriAtm = "";
			// Only accessories currently installed on the ATM are listed, one per line, each part
			// escaped and the line closed with '<br />'.
			if(accessoriAtm != null){
				String aCapoTag = "<br />";
				
				String marca = ""; 
				String modello = "";
				String matricola = ""; 
				
				String rigaAcc = "";
								
				Iterator<AtmTermTestAccessorio> iteratoreAccTt = accessoriAtm.iterator();
				while(iteratoreAccTt.hasNext()){
													
					AtmTermTestAccessorio acc = iteratoreAccTt.next();
					
					// Installed means no uninstall date and state 'I'; null entries are skipped.
					if(acc != null && acc.getAtmTtaDtDisinstall() == null && acc.getAtmTtaFStato().equals("I")){
						
						// Valori della riga precedente non riportati sulla riga corrente
						marca = "";
						// Brand and serial are reset for every row so a value from the previous
						// accessory cannot carry over; the model is always reassigned.
						matricola = "";
												
						// Marca
						if(acc.getAtmTaAccessorio().getMgCostruttore() != null){
							marca = escapeHtml(acc.getAtmTaAccessorio().getMgCostruttore().getDescr()) + " - ";
						}
						
						// Modello
						modello = escapeHtml(acc.getAtmTaAccessorio().getAtmAccDescr());
						
						// Matricola
						if(StringUtil.isNotEmpty(acc.getAtmTtaMatrAccessorio())){
							matricola = " - " + escapeHtml(acc.getAtmTtaMatrAccessorio());
						}					
						
						// Example row: brand 'MARCA', model 'MOD' and serial 'S1' give 'MARCA -
						// MOD - S1<br />'; without brand and serial it is just 'MOD<br />'.
						rigaAcc = marca + modello + matricola + aCapoTag;
						
						elencoAccessoriAtm += rigaAcc;						
					}							
				}
			}
							
			// Riga 'Sostituzione Atm:'
			String modelloAtmSostituente = "";
			String marcaAtmSostituente = "";
			String atmSostituenteRich = "N/D";
			
			// Only a replacement ('L') fills the replacing-ATM line, from the final resource
			// chosen for the request; other types keep 'N/D'.
			if(tipLavRich.getCodTipolavoro().equals("L")){
				AnRisorsa risorsaNewDef = new AtmRichiesteBl().getRisorsaFinale(richiesta);
				modelloAtmSostituente = risorsaNewDef.getDescr();
				if(risorsaNewDef.getMgCostruttore() != null){
					marcaAtmSostituente = risorsaNewDef.getMgCostruttore().getDescr() + " - ";
				}
				// Example: brand 'MARCA', model 'MOD' and a recirculation value on the request
				// give 'MARCA - MOD - Con ricircolo'. This suffix uses the request's flag, not the
				// installed ATM's.
				atmSostituenteRich = marcaAtmSostituente + modelloAtmSostituente;
				
				atmSostituenteRich += " - "+ (StringUtil.isEmpty(richiesta.getAtmRicRicircolo()) ? "Senza" : "Con") + " ricircolo";
			} 
						
			// Codice Terminale Vtam
			String vtam = "";
			// Identification fields up to the IP address default to empty text; those from the
			// computer name onward default to 'N/D'.
			if(StringUtil.isNotEmpty(richiesta.getAtmTermTest().getAtmTtCodiceVtam())){
				vtam = richiesta.getAtmTermTest().getAtmTtCodiceVtam();
			}
			
			// Codice TNG
			String tng = "";
			if(StringUtil.isNotEmpty(richiesta.getAtmTermTest().getAtmTtCodTng())){
				tng = richiesta.getAtmTermTest().getAtmTtCodTng();
			}
			
			// Telecaricamento aggiornamenti
			String teleAgg = "";
			if(StringUtil.isNotEmpty(richiesta.getAtmTermTest().getAtmTtTeleAgg())){
				teleAgg = richiesta.getAtmTermTest().getAtmTtTeleAgg();
			}
			
			// Terminal ID
			String termId = "";
			if(StringUtil.isNotEmpty(richiesta.getAtmTermTest().getAtmTtTermid())){
				termId = richiesta.getAtmTermTest().getAtmTtTermid();
			}
			
			// ID Block
			String idBlock = "";
			if(StringUtil.isNotEmpty(richiesta.getAtmTermTest().getAtmTtIdBlock())){
				idBlock = richiesta.getAtmTermTest().getAtmTtIdBlock();
			}
			
			// ID Number
			String idNumber = "";
			if(StringUtil.isNotEmpty(richiesta.getAtmTermTest().getAtmTtId())){
				idNumber = richiesta.getAtmTermTest().getAtmTtId();
			}

			// Ip Address
			String ipAddr = "";
			if(StringUtil.isNotEmpty(richiesta.getAtmTermTest().getAtmTtIpAddress())){
				ipAddr = richiesta.getAtmTermTest().getAtmTtIpAddress();
			}
			
			// Computer Name
            String computerName = "N/D";
            if(StringUtil.isNotEmpty(richiesta.getAtmTermTest().getAtmTtComputerName())){
                computerName = richiesta.getAtmTermTest().getAtmTtComputerName();
            }

            // Ip Nat
            String ipNat = "N/D";
            if(StringUtil.isNotEmpty(richiesta.getAtmTermTest().getAtmTtIpNat())){
                ipNat = richiesta.getAtmTermTest().getAtmTtIpNat();
            }
            
            // Auriga Key
            String aurigaKey = "N/D";
            if(StringUtil.isNotEmpty(richiesta.getAtmTermTest().getAtmTtChiaveAuriga())){
                aurigaKey = richiesta.getAtmTermTest().getAtmTtChiaveAuriga();
            }

            // Gateway Address
            String gatewayAddr = "N/D";
            if(StringUtil.isNotEmpty(richiesta.getAtmTermTest().getAtmTtGatewayAddress())){
                gatewayAddr = richiesta.getAtmTermTest().getAtmTtGatewayAddress();
            }
            
            // Ip Sfw Distrib
            String ipSfwDistrib = "N/D";
            if(StringUtil.isNotEmpty(richiesta.getAtmTermTest().getAtmTtIpSfwDistrib())){
                ipSfwDistrib = richiesta.getAtmTermTest().getAtmTtIpSfwDistrib();
            }
        
            // Tipo Richiesta
            String tipoRich = "";
            // Same 'N' and 'L' labels as in the notification method; any other code leaves the
            // label empty.
            if(richiesta.getAtmRicCodTipolavoro().equals("N")){
                tipoRich = "Installazione ATM";    
            } else if(richiesta.getAtmRicCodTipolavoro().equals("L")){
                tipoRich = "Sostituzione ATM";
            }
            
			// Subject
            String ragSocBancaSubj = "";
			String codAbi = "";
			String codAtm = "";
			if(richiesta.getAtmTermTest() != null){
			    if(richiesta.getAtmTermTest().getId() != null){
			        codAbi = richiesta.getAtmTermTest().getId().getAtmTtAbi();
			        codAtm = richiesta.getAtmTermTest().getId().getAtmTtCodAtm();
			    }
				
				if(richiesta.getAtmTermTest().getAnStabi() != null && 
				   richiesta.getAtmTermTest().getAnStabi().getAnCliente() != null){
				    ragSocBancaSubj = richiesta.getAtmTermTest().getAnStabi().getAnCliente().getRagSoc();	
				}
		    }
			// The subject line is rebuilt here with its own fixed prefix; placed into the
			// configured subject template, it becomes the escaped body title below.
			String subjectStr = "ACME - " + ragSocBancaSubj + " - " + tipoRich + " - " + codAbi + " - " + codAtm;
			String soggetto = AppConfig.EMAIL_EQUENS_SUBJECT.replace("$subjectrichiesta$", subjectStr);
            
			
			// The serial defaults to 'N/A' when the ATM has none.
			String matricola = "N/A";
			if(StringUtil.isNotEmpty(richiesta.getAtmTermTest().getAtmTtMatricolaAtm())){
				matricola = richiesta.getAtmTermTest().getAtmTtMatricolaAtm();
			}
			
			// Risorsa
			String descrRisorsa = "";
			// The resource line gets the installed ATM's recirculation suffix only when a
			// description exists.
			if(StringUtil.isNotEmpty(richiesta.getAtmTermTest().getAnRisorsa().getDescr())){
				descrRisorsa = richiesta.getAtmTermTest().getAnRisorsa().getDescr();
				
				descrRisorsa += " - "+ (StringUtil.isEmpty(richiesta.getAtmTermTest().getAtmTtRicircolo()) ? "Senza" : "Con") + " ricircolo";
			}
			
			// Ragione Sociale
			String ragSocBanca = "";
			// Bank name, location sign and branch code are read through the ATM's location and
			// client without checks.
			if(StringUtil.isNotEmpty(richiesta.getAtmTermTest().getAnStabi().getAnCliente().getRagSoc())){
				ragSocBanca = richiesta.getAtmTermTest().getAnStabi().getAnCliente().getRagSoc();
			}
			
			// Ubicazione ATM
			String insegnaUbi = "";
			if(StringUtil.isNotEmpty(richiesta.getAtmTermTest().getAnStabi().getInsegna())){
				insegnaUbi = richiesta.getAtmTermTest().getAnStabi().getInsegna();
			}
			
			// Codice Agenzia
			String codFiliale = "";
			if(StringUtil.isNotEmpty(richiesta.getAtmTermTest().getAnStabi().getCodFiliale())){
				codFiliale = richiesta.getAtmTermTest().getAnStabi().getCodFiliale();
			}
			
			// Numero Richiesta
			String numeroRich = "";
			// The request number stays empty when the id has none; it is inserted without escaping
			// since it is the text of a number.
			if(richiesta.getId().getAtmRicNumero() != null){
				numeroRich = richiesta.getId().getAtmRicNumero().toString();
			}
			
			// Single values are escaped here; the accessory list and the request notes are
			// inserted unescaped because they already hold escaped parts joined by '<br />' tags
			// that must stay markup. The insert date is formatted without a null check, so a
			// request without one ends in the build message.
			messageBuilder.append(
					AppConfig.EMAIL_EQUENS_CONTENT  
					.replace("$title$", escapeHtml(StringUtil.nvl(soggetto,"")))					
					.replace("$abi$",escapeHtml(richiesta.getAtmTermTest().getId().getAtmTtAbi()))
					.replace("$atmCod$",escapeHtml(richiesta.getAtmTermTest().getId().getAtmTtCodAtm())) 
					.replace("$risorsa$", escapeHtml(StringUtil.nvl(descrRisorsa,"")))
					.replace("$matrAtm$", escapeHtml(StringUtil.nvl(matricola,"")))
					.replace("$costruttore$", escapeHtml(StringUtil.nvl(costruttoreAtm,"")))
					.replace("$accessoriAtm$", StringUtil.nvl(elencoAccessoriAtm,""))
					.replace("$ragSoc$", escapeHtml(StringUtil.nvl(ragSocBanca,""))) 
					.replace("$ubiAtm$", escapeHtml(StringUtil.nvl(insegnaUbi,""))) 
					.replace("$discAgenzia$", escapeHtml(StringUtil.nvl(discAgenzia,"")))
					.replace("$codAgenzia$", escapeHtml(StringUtil.nvl(codFiliale,"")))
					.replace("$indirizzo$", escapeHtml(StringUtil.nvl(indirizzoAtm,"")))
					.replace("$numRich$", numeroRich) 
					.replace("$tipoRich$", escapeHtml(tipLavRich.getDescr())) 
					.replace("$dtRichiesta$", fmt.format(richiesta.getAtmRicDtIns()))
					.replace("$statoRich$", escapeHtml(StringUtil.nvl(statoRich,""))) 
					.replace("$atmSost$", escapeHtml(atmSostituenteRich))
					.replace("$noteRich$",getNoteAccessoriRich(richiesta))
					.replace("$vtam$", escapeHtml(StringUtil.nvl(vtam,"")))
					.replace("$tng$", escapeHtml(tng))
					.replace("$teleAgg$", escapeHtml(StringUtil.nvl(teleAgg,"")))
					.replace("$termId$", escapeHtml(termId))
					.replace("$ipAddr$", escapeHtml(StringUtil.nvl(ipAddr,"")))
					.replace("$idBlock$", escapeHtml(StringUtil.nvl(idBlock,"")))
					.replace("$idNumber$", escapeHtml(StringUtil.nvl(idNumber,"")))
					.replace("$computerName$", escapeHtml(StringUtil.nvl(computerName,"")))
					.replace("$ipNat$", escapeHtml(StringUtil.nvl(ipNat,"")))
					.replace("$aurigaKey$", escapeHtml(StringUtil.nvl(aurigaKey,"")))
					.replace("$gatewayAddr$", escapeHtml(StringUtil.nvl(gatewayAddr,"")))
					.replace("$ipSfwDistrib$", escapeHtml(StringUtil.nvl(ipSfwDistrib,"")))
			);								
			
			return true;
		}
		catch(Exception e){
			logger.fatal("Impossibile costruire il messaggio e-mail.", e);			
			throw new BusinessException("Impossibile costruire il messaggio e-mail.");
		}			
					
	}


    public boolean prepareMessageAttivita(AtmAttivita att) throws BusinessException {
        // Notification and planned dates use the pattern with seconds; the appointment date uses
        // the one without.
        SimpleDateFormat fmt = new SimpleDateFormat(AppConfig.FORMATO_DATA_ORA_WEB);
        //per definire le date appuntamento senza secondi
        SimpleDateFormat fmtDtApp = new SimpleDateFormat(AppConfig.FORMATO_DATA_ORA_NO_SEC_WEB);
        Logger logger = Logger.getLogger("it.keyclient.atm");
        try {
            logger.debug("Inizio a costruire il messaggio email");

            logger.debug("INIZIO - Ricavo tipo lavoro richiesta");
            // The activity must carry its request: work type, status, ATM and accessory notes are
            // all read through it.
            String codTipoLavRich = att.getAtmRichieste().getAtmRicCodTipolavoro();
            TaTipoLavoroDAO tipLavDAO = new TaTipoLavoroDAO();
            TaTipoLavoro tipLavRich = tipLavDAO.findById(codTipoLavRich);
            logger.debug("FINE - Ricavo tipo lavoro richiesta");

            logger.debug("INIZIO - Ricavo descrizione tipo lavoro richiesta");
            AtmRichiesteDAOCustom richDAO = new AtmRichiesteDAOCustom();
            String statoRich = richDAO.decodeStatoRichiesta(att.getAtmRichieste().getAtmRicFStato());
            // An undecodable status becomes empty text.
            if (statoRich == null) {
                statoRich = "";
            }
            logger.debug("FINE - Ricavo descrizione tipo lavoro richiesta");

            logger.debug("INIZIO - Ricavo descrizione stato attivita'");
            // The activity DAO is built with null arguments and used here only to decode the state
            // and, later, the priority.
            AtmAttivitaDAOCustom attDAO = new AtmAttivitaDAOCustom(null, null);
            String statoAtt = attDAO.getDescrStatoAttivita(att.getAtmAttStato());
            logger.debug("FINE - Ricavo descrizione stato attivita'");

            logger.debug("INIZIO - Note attivita'");
            String noteAtt = "";
            String aCapoTag = "<br />";
            String[] noteSplit = null;
            if (StringUtil.isNotEmpty(att.getAtmAttNote())) {
                // Notes are split on CRLF and each line is escaped and closed with '<br />', e.g.
                // 'riga1' CRLF 'riga2' gives 'riga1<br />riga2<br />'. Lines separated by a bare
                // LF stay together as one line.
                noteSplit = att.getAtmAttNote().split("\r\n");
                if (noteSplit != null) {
                    for (int i = 0; i < noteSplit.length; i++) {
                        noteAtt = noteAtt + (escapeHtml(noteSplit[i]) + aCapoTag);
                    }
                }
            }
            logger.debug("FINE - Note attivita'");

            logger.debug("INIZIO - Ricavo dati ubicazione");
            String indirizzoAtm = "";
            String telefonoUbi = "";
            // Address and phone need the ATM's location; without it both stay empty.
            if (att.getAtmRichieste().getAtmTermTest().getAnStabi() != null) {
                indirizzoAtm = att.getAtmRichieste().getAtmTermTest().getAnStabi().getIndirizzo() + ", " + att.getAtmRichieste().getAtmTermTest().getAnStabi().getAnCap().getId().getCodCap() + ", " + att.getAtmRichieste().getAtmTermTest().getAnStabi().getAnCap().getId().getCodLocalita();
                // The phone is prefix, '-', number; either part may be missing.
                if (StringUtil.isNotEmpty(att.getAtmRichieste().getAtmTermTest().getAnStabi().getPrefisso())) {
                    telefonoUbi = att.getAtmRichieste().getAtmTermTest().getAnStabi().getPrefisso() + "-";
                }
                if (StringUtil.isNotEmpty(att.getAtmRichieste().getAtmTermTest().getAnStabi().getNrTelefono())) {
                    telefonoUbi = telefonoUbi + att.getAtmRichieste().getAtmTermTest().getAnStabi().getNrTelefono();
                }
            }
            telefonoUbi = StringUtil.nvl(telefonoUbi, "N/D");
            logger.debug("FINE - Ricavo dati ubicazione");

            logger.debug("INIZIO - Ricavo costruttore ATM");
            String costruttoreAtm = "";
            // The constructor is shown only when present with a non-empty description; the
            // resource is required.
            if (att.getAtmRichieste().getAtmTermTest().getAnRisorsa().getMgCostruttore() != null
                && StringUtil.isNotEmpty(att.getAtmRichieste().getAtmTermTest().getAnRisorsa().getMgCostruttore().getDescr())) {
                costruttoreAtm = att.getAtmRichieste().getAtmTermTest().getAnRisorsa().getMgCostruttore().getDescr();
            }
            logger.debug("FINE - Ricavo costruttore ATM");

            logger.debug("INIZIO - Ricavo accessori ATM");
            Set<AtmTermTestAccessorio> accessoriAtm = att.getAtmRichieste().getAtmTermTest().getAtmTermTestAccessorios();
            String elencoAccessoriAtm = "";
            if (accessoriAtm != null) {
                String marca = "";
                String modello = "";
                String matricola = "";
                String rigaAcc = "";
                Iterator iteratoreAccTt = accessoriAtm.iterator();
                while (iteratoreAccTt.hasNext()) {
                    AtmTermTestAccessorio acc = (AtmTermTestAccessorio) iteratoreAccTt.next();
                    if (acc != null) {
                        // Same installed-accessory filter as the request builder; rows here hold
                        // the model and an optional serial, e.g. 'MOD - S1<br />'.
                        if (acc.getAtmTtaDtDisinstall() == null && acc.getAtmTtaFStato().equals("I")) {
                            modello = escapeHtml(acc.getAtmTaAccessorio().getAtmAccDescr());
                            matricola = "";
                            if (StringUtil.isNotEmpty(acc.getAtmTtaMatrAccessorio())) {
                                matricola = " - " + escapeHtml(acc.getAtmTtaMatrAccessorio());
                            }
                            rigaAcc = marca + modello + matricola + aCapoTag;
                            elencoAccessoriAtm = elencoAccessoriAtm + rigaAcc;
                        }
                    }
                }
            }
            logger.debug("FINE - Ricavo accessori ATM");

            logger.debug("INIZIO - Gestione campo ATM Sostituente");
            String modelloAtmSostituente = "";
            String marcaAtmSostituente = "";
            String atmSostituenteRich = "N/D";
            // Replacing-ATM line as in the request builder: only type 'L', from the request's
            // final resource and its recirculation flag.
            if (tipLavRich.getCodTipolavoro().equals("L")) {
                AnRisorsa risorsaNewDef = new AtmRichiesteBl().getRisorsaFinale(att.getAtmRichieste());
                modelloAtmSostituente = risorsaNewDef.getDescr();
                if (risorsaNewDef.getMgCostruttore() != null) {
                    marcaAtmSostituente = risorsaNewDef.getMgCostruttore().getDescr() + " - ";
                }
                atmSostituenteRich = marcaAtmSostituente + modelloAtmSostituente;
                //aggiungo info ricircolo:
                atmSostituenteRich = atmSostituenteRich + " - " + (StringUtil.isEmpty(att.getAtmRichieste().getAtmRicRicircolo()) ? "Senza" : "Con") + " ricircolo";
            }
            logger.debug("FINE - Gestione campo ATM Sostituente");

            logger.debug("INIZIO - Ricavo la matricola ATM");
            String matricolaAtm = "N/A";
            if (StringUtil.isNotEmpty(att.getAtmRichieste().getAtmTermTest().getAtmTtMatricolaAtm())) {
                matricolaAtm = att.getAtmRichieste().getAtmTermTest().getAtmTtMatricolaAtm();
            }
            logger.debug("FINE - Ricavo la matricola ATM");

            logger.debug("FINE - Ricavo la soluzione");

            logger.debug("INIZIO - Costruisco il messaggio vero e proprio");

            // Optional dates become empty text when missing.
            String dataAppuntamento = "";
            if (att.getAtmAttDataAppuntamento() != null) {
                dataAppuntamento = fmtDtApp.format(att.getAtmAttDataAppuntamento());
            }
            String dataNotifica = "";
            if (att.getAtmAttDtInvio() != null) {
                dataNotifica = fmt.format(att.getAtmAttDtInvio());
            }
            String dataPrevista = "";
            if (att.getAtmAttDtPrevista() != null) {
                dataPrevista = fmt.format(att.getAtmAttDtPrevista());
            }

            String vtam = "N/D";
            if (StringUtil.isNotEmpty(att.getAtmRichieste().getAtmTermTest().getAtmTtCodiceVtam())) {
                vtam = att.getAtmRichieste().getAtmTermTest().getAtmTtCodiceVtam();
            }
            String tng = "N/D";
            if (StringUtil.isNotEmpty(att.getAtmRichieste().getAtmTermTest().getAtmTtCodTng())) {
                tng = att.getAtmRichieste().getAtmTermTest().getAtmTtCodTng();
            }
            String teleAgg = "N/D";
            if (StringUtil.isNotEmpty(att.getAtmRichieste().getAtmTermTest().getAtmTtTeleAgg())) {
                teleAgg = att.getAtmRichieste().getAtmTermTest().getAtmTtTeleAgg();
            }
            String termId = "N/D";
            if (StringUtil.isNotEmpty(att.getAtmRichieste().getAtmTermTest().getAtmTtTermid())) {
                termId = att.getAtmRichieste().getAtmTermTest().getAtmTtTermid();
            }
            String idBlock = "N/D";
            if (StringUtil.isNotEmpty(att.getAtmRichieste().getAtmTermTest().getAtmTtIdBlock())) {
                idBlock = att.getAtmRichieste().getAtmTermTest().getAtmTtIdBlock();
            }
            String idNumber = "N/D";
            if (StringUtil.isNotEmpty(att.getAtmRichieste().getAtmTermTest().getAtmTtId())) {
                idNumber = att.getAtmRichieste().getAtmTermTest().getAtmTtId();
            }
            String ipAddr = "N/D";
            if (StringUtil.isNotEmpty(att.getAtmRichieste().getAtmTermTest().getAtmTtIpAddress())) {
                ipAddr = att.getAtmRichieste().getAtmTermTest().getAtmTtIpAddress();
            }
            String computerName = "N/D";
            if (StringUtil.isNotEmpty(att.getAtmRichieste().getAtmTermTest().getAtmTtComputerName())) {
                computerName = att.getAtmRichieste().getAtmTermTest().getAtmTtComputerName();
            }

            // The request is reloaded through a string key of ABI, ATM and number joined by '_',
            // e.g. '01234_0001_7', to read further ATM fields; if nothing is found, all five
            // values stay 'N/D'.
            AtmRichiesteId ricId = richDAO.getAtmRichiesteIdFromParamId(att.getAtmRichieste().getId().getAtmRicAbi() + "_" + att.getAtmRichieste().getId().getAtmRicCodAtm() + "_" + att.getAtmRichieste().getId().getAtmRicNumero());
            AtmRichieste richiesta = richDAO.findById(ricId);

            String aurigaKey = "N/D";
            if (richiesta != null && StringUtil.isNotEmpty(richiesta.getAtmTermTest().getAtmTtChiaveAuriga())) {
                aurigaKey = richiesta.getAtmTermTest().getAtmTtChiaveAuriga();
            }
            String gatewayAddr = "N/D";
            if (richiesta != null && StringUtil.isNotEmpty(richiesta.getAtmTermTest().getAtmTtGatewayAddress())) {
                gatewayAddr = richiesta.getAtmTermTest().getAtmTtGatewayAddress();
            }
            String ipHost = "N/D";
            if (richiesta != null && StringUtil.isNotEmpty(richiesta.getAtmTermTest().getAtmTtIpHost())) {
                ipHost = richiesta.getAtmTermTest().getAtmTtIpHost();
            }
            String panOp1 = "N/D";
            if (richiesta != null && StringUtil.isNotEmpty(richiesta.getAtmTermTest().getAtmTtPan1())) {
                panOp1 = richiesta.getAtmTermTest().getAtmTtPan1();
            }
            String panOp2 = "N/D";
            if (richiesta != null && StringUtil.isNotEmpty(richiesta.getAtmTermTest().getAtmTtPan2())) {
                panOp2 = richiesta.getAtmTermTest().getAtmTtPan2();
            }

            //provincia da riportare nella notifica
            String provincia = "";
            // The province is read from the location's province link with every step null-checked.
            if (att.getAtmRichieste().getAtmTermTest() != null
                && att.getAtmRichieste().getAtmTermTest().getAnStabi() != null
                && att.getAtmRichieste().getAtmTermTest().getAnStabi().getAnProvinciaByCodProvincia() != null) {
                provincia = att.getAtmRichieste().getAtmTermTest().getAnStabi().getAnProvinciaByCodProvincia().getCodProvincia();
            }

            // The resource line uses the activity's own resource, with the recirculation flag of
            // the ATM record.
            String descrRisorsa = StringUtil.nvl(att.getAnRisorsa().getDescr(), "");
            descrRisorsa = descrRisorsa + " - " + (StringUtil.isEmpty(att.getAtmRichieste().getAtmTermTest().getAtmTtRicircolo()) ? "Senza" : "Con") + " ricircolo";

            // Section titles are inserted as literal text; single values are escaped, while the
            // accessory list, request notes and activity notes are inserted unescaped as
            // ready-made markup. The request insert date is formatted without a null check.
            messageBuilder.append(AppConfig.EMAIL_ATT_CONTENT.replace("$title$", "Segnalazione Attivita'")
                    .replace("$subtitleAnagAtm$", "Anagrafica ATM")
                    .replace("$abi$", escapeHtml(StringUtil.nvl(att.getAtmRichieste().getAtmTermTest().getId().getAtmTtAbi(), "")))
                    .replace("$atmCod$", escapeHtml(StringUtil.nvl(att.getAtmRichieste().getAtmTermTest().getId().getAtmTtCodAtm(), "")))
                    .replace("$ragSoc$", escapeHtml(StringUtil.nvl(att.getAtmRichieste().getAtmTermTest().getAnStabi().getAnCliente().getRagSoc(), "")))
                    .replace("$ubiAtm$", escapeHtml(StringUtil.nvl(att.getAtmRichieste().getAtmTermTest().getAnStabi().getInsegna(), "")))
                    .replace("$indirizzo$", escapeHtml(StringUtil.nvl(indirizzoAtm, "")))
                    .replace("$provincia$", escapeHtml(StringUtil.nvl(provincia, "")))
                    .replace("$telefono$", escapeHtml(telefonoUbi))
                    .replace("$vtam$", escapeHtml(vtam))
                    .replace("$termId$", escapeHtml(termId))
                    .replace("$ipAddr$", escapeHtml(ipAddr))
                    .replace("$computerName$", escapeHtml(computerName))
                    .replace("$chiaveAuriga$", escapeHtml(aurigaKey))
                    .replace("$gatewayAddress$", escapeHtml(gatewayAddr))
                    .replace("$ipHost$", escapeHtml(ipHost))
                    .replace("$panOp1$", escapeHtml(panOp1))
                    .replace("$panOp2$", escapeHtml(panOp2))
                    .replace("$subtitleDatiAtm$", "Dati ATM Attualmente installato")
                    .replace("$risorsa$", escapeHtml(descrRisorsa))
                    .replace("$matrAtm$", escapeHtml(StringUtil.nvl(matricolaAtm, "")))
                    .replace("$costruttore$", escapeHtml(StringUtil.nvl(costruttoreAtm, "")))
                    .replace("$accessoriAtm$", StringUtil.nvl(elencoAccessoriAtm, ""))
                    .replace("$subtitleDatiAtt$", "Dati Attivita'")
                    .replace("$tipoRich$", escapeHtml(StringUtil.nvl(tipLavRich.getDescr(), "")))
                    .replace("$dtRichiesta$", StringUtil.nvl(fmt.format(att.getAtmRichieste().getAtmRicDtIns()), ""))
                    .replace("$statoRich$", escapeHtml(StringUtil.nvl(statoRich, "")))
                    .replace("$numAtt$", StringUtil.nvl(att.getAtmAttId().toString(), ""))
                    .replace("$tipoAtt$", escapeHtml(StringUtil.nvl(att.getTaTipoLavoro().getDescr(), "")))
                    .replace("$statoAtt$", escapeHtml(StringUtil.nvl(statoAtt, "")))
                    .replace("$prioritaAtt$", escapeHtml(StringUtil.nvl(attDAO.getDescrPrioritaAttivita(att.getAtmAttPriorita()), "")))
                    .replace("$dtPNotifica$", dataNotifica)
                    .replace("$dtPrevista$", dataPrevista)
                    .replace("$dtAppuntamento$", dataAppuntamento)
                    .replace("$atmSost$", escapeHtml(StringUtil.nvl(atmSostituenteRich, "")))
                    .replace("$noteRich$", StringUtil.nvl(getNoteAccessoriRich(att.getAtmRichieste()), ""))
                    .replace("$atmAttNoteStorico$", StringUtil.nvl(noteAtt, "")));

            logger.debug("FINE - Costruisco il messaggio vero e proprio");
            // The full body is logged at debug level once built.
            logger.debug(messageBuilder.toString());

            return true;
        } catch (Exception e) {
            // The cause is printed to standard error and only its message logged at debug, before
            // the generic build message replaces it.
            logger.debug(e.getMessage());
            e.printStackTrace();
            throw new BusinessException("Impossibile costruire il messaggio e-mail.");
        }
    }

    
    /**
     * Builds the accessory notes of a request as lines ending in ' <br />', leaving out
     * accessories in state '40'. A null set gives 'Nessun Accessorio'; an empty set gives an empty
     * string.
     */
    public String getNoteAccessoriRich(AtmRichieste richiesta) {
        Logger logger = Logger.getLogger("it.keyclient.atm");
        logger.debug("INIZIO - getNoteAccessoriRich");
        String note = "";
        String stringaAcc = "";
        String aCapoTag = "<br />";

        Set<AtmRichiesteAcc> richiesteAcc = richiesta.getAtmRichiesteAccs();
        if (richiesteAcc != null) {
            // Counts only accessories that pass the state filter, so the position tests below
            // ignore left-out rows.
            int i = 0;
            Iterator iteratoreRichAcc = richiesteAcc.iterator();
            while (iteratoreRichAcc.hasNext()) {
                AtmRichiesteAcc richAcc = (AtmRichiesteAcc) iteratoreRichAcc.next();
                // A null state throws from this comparison and leaves the method without a result.
                if (!richAcc.getAtmRicAccFStato().equals("40")) { //escludo accessori che hanno stato = 40

                    String prefisso = "";
                    String accessorio = escapeHtml(richAcc.getAtmTaAccessorio().getAtmAccDescr());
                    String marcaAcc = "";
                    String matrAcc = "";
                    // Prefix rules: replacement ('L') marks every row as new; 'T' marks the first
                    // counted row as existing and the second as new, with later rows unprefixed;
                    // other types get no prefix. Which row counts as first follows the set's
                    // iteration order.
                    if (richiesta.getAtmRicCodTipolavoro().equals("L")) {
                        prefisso = "Acc. Nuovo: ";
                    } else if (richiesta.getAtmRicCodTipolavoro().equals("T")) {
                        //il primo accessorio e' quello esistente, il secondo quello nuovo
                        if (i == 0) {
                            prefisso = "Acc. Esistente: ";
                        } else if (i == 1) {
                            prefisso = "Acc. Nuovo: ";
                        }
                    }

                    // The serial comes from the linked installed accessory, when one is linked.
                    if (richAcc.getAtmTermTestAccessorio() != null && StringUtil.isNotEmpty(richAcc.getAtmTermTestAccessorio().getAtmTtaMatrAccessorio())) {
                        matrAcc = " - " + escapeHtml(richAcc.getAtmTermTestAccessorio().getAtmTtaMatrAccessorio());
                    }

                    // Example: type 'T' with 'ACC1' (serial 'S1') then 'ACC2' gives 'Acc.
                    // Esistente: ACC1 - S1 <br />Acc. Nuovo: ACC2 <br />'.
                    stringaAcc = prefisso + marcaAcc + accessorio + matrAcc + " " + aCapoTag;
                    note = note + stringaAcc;
                    i++;
                }
            }
        } else {
            note = "Nessun Accessorio";
        }
        logger.debug("FINE - getNoteAccessoriRich");
        return note;
    }


    /**
     * Builds activity notes from two comma-separated id lists stored on the activity: installed
     * accessories and accessory rows added by the request. Prefixes appear only for replacement
     * work types.
     */
    public String getNoteAccessoriAtt(AtmAttivita attivita) {
        Logger logger = Logger.getLogger("it.keyclient.atm");
        logger.debug("INIZIO - getNoteAccessoriAtt");
        String note = "";
        String aCapoTag = "<br />";

        //variabili booleane per i casi di Sostituzione di un ATM e di sostituzione di un Accessorio
        boolean sostituzioneAtm = false;
        boolean sostituzioneAcc = false;

        //array di stringhe per gli accessori presenti coinvolti nell'attivita
        String[] arrayAccPresCoinvolti = null;
        //array di stringhe per gli accessori aggiunti coinvolti nell'attivita
        String[] arrayAccAggCoinvolti = null;

        //stringhe per i singoli accessori
        String prefisso = "";
        String marcaAcc = "";
        String matrAcc = "";
        String accessorio = "";

        String rigaAcc = "";

        //se vero è una sostituzione di Atm o una sostituzione di accessori
        if (StringUtil.isNotEmpty(attivita.getTaTipoLavoro().getAtmFSostituzione()) && attivita.getTaTipoLavoro().getAtmFSostituzione().equals("S")) {
            // Replacement flag 'S' with target 'S' means an ATM replacement, with target 'N' an
            // accessory replacement; both turn on the prefixes below.
            if (attivita.getTaTipoLavoro().getAtmTarget().equals("S")) { //e la sostituzione è di un ATM
                sostituzioneAtm = true;
            } else if (attivita.getTaTipoLavoro().getAtmTarget().equals("N")) { //invece se la flag è N è una sostituzione di accessori
                sostituzioneAcc = true;
            }
        }

        String accPresCoinvolti = attivita.getAtmAttAccPres();
        if (StringUtil.isNotEmpty(accPresCoinvolti)) {
            AtmTermTestAccessorioDAOCustom ttAccDAO = new AtmTermTestAccessorioDAOCustom();
            // Example: '12,15' looks up installed accessories 12 and 15; an entry that is not a
            // plain number, such as ' 15' with a leading space, makes parseLong throw
            // NumberFormatException to the caller.
            arrayAccPresCoinvolti = accPresCoinvolti.split(",");
            //ciclo sull'array accPresCoinvolti
            for (int i = 0; i < arrayAccPresCoinvolti.length; i++) {
                String ttAccId = arrayAccPresCoinvolti[i];
                AtmTermTestAccessorio ttAcc = ttAccDAO.findById(Long.parseLong(ttAccId));
                // Installed accessories that are not found are skipped without a row.
                if (ttAcc != null) {
                    accessorio = escapeHtml(ttAcc.getAtmTaAccessorio().getAtmAccDescr());
                    if (ttAcc.getAtmTaAccessorio().getMgCostruttore() != null) {
                        marcaAcc = escapeHtml(ttAcc.getAtmTaAccessorio().getMgCostruttore().getDescr()) + " - ";
                    }
                    if (StringUtil.isNotEmpty(ttAcc.getAtmTtaMatrAccessorio())) {
                        matrAcc = " - " + escapeHtml(ttAcc.getAtmTtaMatrAccessorio());
                    }
                    if (sostituzioneAtm || sostituzioneAcc) {
                        prefisso = "Accessorio Esistente: ";
                    } //se non è una sostituzione il prefisso e' lasciato vuoto
                    rigaAcc = prefisso + marcaAcc + accessorio + matrAcc + aCapoTag;
                    note = note + rigaAcc;
                    //svuoto i campi della riga per l'accessorio successivo
                    rigaAcc = "";
                    // Row parts are reset after each line because brand and serial are set only
                    // conditionally; otherwise one accessory's brand or serial would appear on the
                    // next.
                    prefisso = "";
                    marcaAcc = "";
                    matrAcc = "";
                }
            }
        }
        String accAggCoinvolti = attivita.getAtmAttAccAgg();
        if (StringUtil.isNotEmpty(accAggCoinvolti)) {
            AtmRichiesteAccDAOCustom richAccDAO = new AtmRichiesteAccDAOCustom();
            arrayAccAggCoinvolti = accAggCoinvolti.split(",");
            //ciclo sull'array accAggCoinvolti
            for (int k = 0; k < arrayAccAggCoinvolti.length; k++) {
                String richAccId = arrayAccAggCoinvolti[k];
                // Each added entry is a row number within the activity's request: ABI, ATM and
                // request number come from the request and the row from the list, e.g. request
                // 01234/0001/7 with entry '3' selects row 3.
                AtmRichiesteAccId idRichAcc = new AtmRichiesteAccId();
                idRichAcc.setAtmRicAccAbi(attivita.getAtmRichieste().getId().getAtmRicAbi());
                idRichAcc.setAtmRicAccAtm(attivita.getAtmRichieste().getId().getAtmRicCodAtm());
                idRichAcc.setAtmRicAccNumero(attivita.getAtmRichieste().getId().getAtmRicNumero());
                idRichAcc.setAtmRicAccRiga(Long.parseLong(richAccId));
                AtmRichiesteAcc richAcc = richAccDAO.findById(idRichAcc);
                accessorio = escapeHtml(richAcc.getAtmTaAccessorio().getAtmAccDescr());
                if (richAcc.getAtmTaAccessorio().getMgCostruttore() != null) {
                    marcaAcc = escapeHtml(richAcc.getAtmTaAccessorio().getMgCostruttore().getDescr()) + " - ";
                }
                if (sostituzioneAtm || sostituzioneAcc) {
                    prefisso = "Accessorio Nuovo: ";
                }//se non è una sostituzione il prefisso e' lasciato vuoto
                // Added rows show brand and description only, with no serial.
                rigaAcc = prefisso + marcaAcc + accessorio + aCapoTag;
                note = note + rigaAcc;
                //svuoto i campi della riga per l'accessorio successivo
                rigaAcc = "";
                prefisso = "";
                marcaAcc = "";
            }
        }

        logger.debug("FINE - getNoteAccessoriAtt");
        return note;
    }


	/**
	 * Prepara il messaggio relativo ad un ordine di assistenza
	 */
	public boolean prepareMessageOrdAss(final AtmOrdineAssistenza ordAss, boolean isAtmNonAttivo,
			boolean isContattoEsterno) throws Exception {
		// Labels and the 'N/D' marker shared by both template branches.
		final String DESCR_ACC_NON_SELEZIONATO = "Nessun accessorio selezionato";
		final String LABEL_COD_AGENZIA_RIF = "Codice Agenzia di riferimento";
		final String LABEL_COD_AGENZIA = "Codice Agenzia";
		final String STRING_NULL = "N/D";

		try {
			String codAccessorio = "";
			if (ordAss.getCodAccessorio() == null)
				codAccessorio = "";
			else
				codAccessorio = ordAss.getCodAccessorio().toString();

			String descAccessorio = "";
			if (StringUtil.isEmpty(ordAss.getDescrAccessorio()))
				descAccessorio = DESCR_ACC_NON_SELEZIONATO;
			else
				descAccessorio = ordAss.getDescrAccessorio();

			String causaleBlocco = "Ordine sbloccato";
			// Same block-state rules as the recess builder: 0 is unblocked, recess flag 'S' gives
			// recess, otherwise the block description.
			if (!ordAss.getAnCausbloc().getCodBlocco().equals(0L)) {
				if (ordAss.getAnCausbloc().getFRecesso().equals("S"))
					causaleBlocco = "Ordine Recesso";
				else
					causaleBlocco = "Ordine Bloccato: " + ordAss.getAnCausbloc().getDescr();
			}

			String discAgenzia = "";
			// The order's location is dereferenced here without a check, so an order without a
			// location fails at this point with the build message.
			if (ordAss.getAnStabi().getAtmTipoUbi().equals("A"))
				discAgenzia = LABEL_COD_AGENZIA;
			else
				discAgenzia = LABEL_COD_AGENZIA_RIF;

			String dataInserimento = "";
			// Insert and evasion dates use the date-time format with seconds.
			SimpleDateFormat fmt = new SimpleDateFormat(AppConfig.FORMATO_DATA_ORA_WEB);
			if (ordAss.getDtIns() != null)
				dataInserimento = fmt.format(ordAss.getDtIns()).toString();

			String tipoLavoro = "";
			if (ordAss.getTaTipoLavoro() != null)
				tipoLavoro = ordAss.getTaTipoLavoro().getDescr();

			String fornitore = "";
			if (ordAss.getAnFornitore() != null)
				fornitore = ordAss.getAnFornitore().getRagSoc();

			String sedeFornitore = "";
			// The supplier site needs both the supplier and its CAP; its layout is '<indirizzo>,
			// <cap>, <località> (<provincia>)'.
			if (ordAss.getAnFornitore() != null && ordAss.getAnFornitore().getAnCap() != null)
				sedeFornitore = ordAss.getAnFornitore().getIndirizzo() + ", "
						+ ordAss.getAnFornitore().getAnCap().getId().getCodCap() + ", "
						+ ordAss.getAnFornitore().getAnCap().getId().getCodLocalita() + " ("
						+ ordAss.getAnFornitore().getAnCap().getAnProvincia().getCodProvincia() + ")";

			String costrAtm = "";
			// The ATM and its resource are required from here on; only the constructor is
			// optional.
			if (ordAss.getAtmTermTest().getAnRisorsa().getMgCostruttore() != null)
				costrAtm = ordAss.getAtmTermTest().getAnRisorsa().getMgCostruttore().getDescr();

			String matrAtm = "";
			if (StringUtil.isNotEmpty(ordAss.getAtmTermTest().getAtmTtMatricolaAtm()))
				matrAtm = ordAss.getAtmTermTest().getAtmTtMatricolaAtm();

			String indirizzoBanca = "";
			String telefonoUbi = "";
			// The location address uses the same layout as the supplier site; the phone is read
			// from the ATM's location, as prefix '-' number.
			if (ordAss.getAnStabi() != null) {
				indirizzoBanca = ordAss.getAnStabi().getIndirizzo() + ", "
						+ ordAss.getAnStabi().getAnCap().getId().getCodCap() + ", "
						+ ordAss.getAnStabi().getAnCap().getId().getCodLocalita() + " ("
						+ ordAss.getAnStabi().getAnCap().getAnProvincia().getCodProvincia() + ")";
				if (StringUtil.isNotEmpty(ordAss.getAtmTermTest().getAnStabi().getPrefisso()))
					telefonoUbi += ordAss.getAtmTermTest().getAnStabi().getPrefisso() + "-";

				if (StringUtil.isNotEmpty(ordAss.getAtmTermTest().getAnStabi().getNrTelefono()))
					telefonoUbi += ordAss.getAtmTermTest().getAnStabi().getNrTelefono();
			}
			telefonoUbi = StringUtil.nvl(telefonoUbi, STRING_NULL);

			// These defaults describe the request-for-assistance mail; the evasion branch swaps
			// template, title and message text.
			String content = AppConfig.EMAIL_ORDASS_CONTENT;
			String messaggio = "Richiesta di assistenza";
			String title = AppConfig.EMAIL_ORDASS_SUBJECT;
			String noteOrdineAssistenza = getNoteConcatenateOrdass(ordAss);
			// The extra text stays empty unless the external-contact flag is set; then the
			// configured additional paragraph fills $messaggioAggiuntivo$ in either template.
			String messaggioAggiuntivo = "";

			// se sono in un contatto esterno viene riportato il testo aggiuntivo
			if (isContattoEsterno)
				messaggioAggiuntivo = AppConfig.EMAIL_ORDASS_TESTO_AGGIUNTIVO;

			// se l'atm è attivo il messaggio da inviare è una richiesta di
			// assistenza
			// altrimenti è l'evasione di un ordine con atm non attivo
			if (isAtmNonAttivo) {
				// The evasion title is the configured evasion subject unchanged, with no $subject$
				// substitution.
				title = AppConfig.EMAIL_ORDASS_EVAS_SUBJECT;
				content = AppConfig.EMAIL_ORDASS_EVAS_CONTENT;
				messaggio = "Evasione ordine assistenza con ATM non attivo";

				String dataEvasione = "";
				if (ordAss.getDtFine() != null)
					dataEvasione = fmt.format(ordAss.getDtFine()).toString();

				String numVerbale = "";
				if (ordAss.getNrVerbale() != null)
					numVerbale = ordAss.getNrVerbale().toString();

				String prestazione = "";
				if (ordAss.getAnPrestazione() != null)
					prestazione = ordAss.getAnPrestazione().getDescr();

				String oreEvasione = "";
				if (ordAss.getOreEvasioneCalcolate() != null)
					oreEvasione = ordAss.getOreEvasioneCalcolate().toString();

				String noteVerbale = "";
				if (StringUtil.isNotEmpty(ordAss.getNoteVerbale()))
					noteVerbale = ordAss.getNoteVerbale();

				String codiceAbi = "";
				if (StringUtil.isNotEmpty(ordAss.getAtmTermTest().getId().getAtmTtAbi()))
					codiceAbi = ordAss.getAtmTermTest().getId().getAtmTtAbi();

				String codiceAtm = "";
				if (StringUtil.isNotEmpty(ordAss.getAtmTermTest().getId().getAtmTtCodAtm()))
					codiceAtm = ordAss.getAtmTermTest().getId().getAtmTtCodAtm();

				// Here the resource text gains the recirculation suffix, while the request branch
				// shows the bare description.
				String descrRisorsa = "";
				if (StringUtil.isNotEmpty(ordAss.getAtmTermTest().getAnRisorsa().getDescr())) {
					descrRisorsa = ordAss.getAtmTermTest().getAnRisorsa().getDescr();
					descrRisorsa += " - "
							+ (StringUtil.isEmpty(ordAss.getAtmTermTest().getAtmTtRicircolo()) ? "Senza" : "Con")
							+ " ricircolo";
				}

				String ragSocBanca = "";
				if (StringUtil.isNotEmpty(ordAss.getAtmTermTest().getAnStabi().getAnCliente().getRagSoc()))
					ragSocBanca = ordAss.getAtmTermTest().getAnStabi().getAnCliente().getRagSoc();

				String insegnaUbi = "";
				if (StringUtil.isNotEmpty(ordAss.getAnStabi().getInsegna()))
					insegnaUbi = ordAss.getAnStabi().getInsegna();

				String codFiliale = "";
				if (StringUtil.isNotEmpty(ordAss.getAnStabi().getCodFiliale()))
					codFiliale = ordAss.getAnStabi().getCodFiliale();

				String malfunzione = "";
				// The malfunction link is required in both branches.
				if (StringUtil.isNotEmpty(ordAss.getAnMalfunzione().getDescr()))
					malfunzione = ordAss.getAnMalfunzione().getDescr();

				String vtam = STRING_NULL;
				if (StringUtil.isNotEmpty(ordAss.getAtmTermTest().getAtmTtCodiceVtam()))
					vtam = ordAss.getAtmTermTest().getAtmTtCodiceVtam();

				String tng = STRING_NULL;
				if (StringUtil.isNotEmpty(ordAss.getAtmTermTest().getAtmTtCodTng()))
					tng = ordAss.getAtmTermTest().getAtmTtCodTng();

				String teleAgg = STRING_NULL;
				if (StringUtil.isNotEmpty(ordAss.getAtmTermTest().getAtmTtTeleAgg()))
					teleAgg = ordAss.getAtmTermTest().getAtmTtTeleAgg();

				String termId = STRING_NULL;
				if (StringUtil.isNotEmpty(ordAss.getAtmTermTest().getAtmTtTermid()))
					termId = ordAss.getAtmTermTest().getAtmTtTermid();

				String idBlock = STRING_NULL;
				if (StringUtil.isNotEmpty(ordAss.getAtmTermTest().getAtmTtIdBlock()))
					idBlock = ordAss.getAtmTermTest().getAtmTtIdBlock();

				String idNumber = STRING_NULL;
				if (StringUtil.isNotEmpty(ordAss.getAtmTermTest().getAtmTtId()))
					idNumber = ordAss.getAtmTermTest().getAtmTtId();

				String ipAddr = STRING_NULL;
				if (StringUtil.isNotEmpty(ordAss.getAtmTermTest().getAtmTtIpAddress()))
					ipAddr = ordAss.getAtmTermTest().getAtmTtIpAddress();

				String computerName = STRING_NULL;
				if (StringUtil.isNotEmpty(ordAss.getAtmTermTest().getAtmTtComputerName()))
					computerName = ordAss.getAtmTermTest().getAtmTtComputerName();

				String ipNat = STRING_NULL;
				if (StringUtil.isNotEmpty(ordAss.getAtmTermTest().getAtmTtIpNat()))
					ipNat = ordAss.getAtmTermTest().getAtmTtIpNat();

				// copertura prestazione
				String compServ = "Non Erogata";

				// se l'atm è attivato con il componete relativo all'ordine assitenza
				// del tipo acc o manutenzione
				it.keyclient.atm.dataaccess.custom.TaComponentiErogDAOCustom compErogDAO = new TaComponentiErogDAOCustom();
				String descBreveComp = "";
				AtmTermTest tt = ordAss.getAtmTermTest();
				if (ordAss.getCodAccessorio() != null)
					descBreveComp = "ATM_ACC";
				else
					descBreveComp = "ATM_MAN";

				// Service coverage: the component is 'ATM_ACC' when the order names an accessory,
				// else 'ATM_MAN'; its code is looked up and checked against the ATM's ABI,
				// solution code and ownership flag, and a positive check turns 'Non Erogata' into
				// 'Erogata'. The ATM's solution link is required.
				long codComponente = compErogDAO.findByDescBreve(descBreveComp);
				it.keyclient.atm.dataaccess.custom.TaComponentiBancaDAOCustom compBancaDAO = new TaComponentiBancaDAOCustom();
				if (compBancaDAO.isComponenteServizioErogata(codComponente, tt.getId().getAtmTtAbi(),
						tt.getAnSolris().getCodSol(), tt.getAtmTtFProprieta()))
					compServ = "Erogata";

				// The order number as plain decimal text; empty when missing.
				String numOrdSimbol = "";
				if (ordAss.getNumOrdine() != null) {
					numOrdSimbol = String.valueOf(ordAss.getNumOrdine());
				}

				String numTktItsm = "";
				if (StringUtil.isNotEmpty(ordAss.getNumTicketApplix()))
					numTktItsm = ordAss.getNumTicketApplix();

				// $tipoLav and $noteOrdAss are matched without a trailing '$', in both branches;
				// if a template writes them with one, that '$' stays in the output after the
				// value.
				messageBuilder.append(content.replace("$messaggioAggiuntivo$", StringUtil.nvl(messaggioAggiuntivo, ""))
						.replace("$title$", StringUtil.nvl(title, "")).replace("$abi$", StringUtil.nvl(codiceAbi, ""))
						.replace("$atmCod$", StringUtil.nvl(codiceAtm, ""))
						.replace("$atmDescr$", StringUtil.nvl(descrRisorsa, ""))
						.replace("$matrAtm$", StringUtil.nvl(matrAtm, ""))
						.replace("$costrAtm$", StringUtil.nvl(costrAtm, ""))
						.replace("$accCod$", StringUtil.nvl(codAccessorio, ""))
						.replace("$accDescr$", StringUtil.nvl(descAccessorio, ""))
						.replace("$ragSoc$", StringUtil.nvl(ragSocBanca, ""))
						.replace("$ubi$", StringUtil.nvl(insegnaUbi, ""))
						.replace("$discAgenzia$", StringUtil.nvl(discAgenzia, ""))
						.replace("$codAgenzia$", StringUtil.nvl(codFiliale, ""))
						.replace("$indirizzo$", StringUtil.nvl(indirizzoBanca, ""))
						.replace("$dtins$", StringUtil.nvl(dataInserimento, ""))
						.replace("$fornOrdAss$", StringUtil.nvl(fornitore, ""))
						.replace("$sedeForn$", StringUtil.nvl(sedeFornitore, ""))
						.replace("$tipoLav", StringUtil.nvl(tipoLavoro, ""))
						.replace("$malfunzione$", StringUtil.nvl(malfunzione, ""))
						.replace("$causbloc$", StringUtil.nvl(causaleBlocco, ""))
						.replace("$noteOrdAss", StringUtil.nvl(noteOrdineAssistenza, ""))
						.replace("$messaggio$", StringUtil.nvl(messaggio, ""))
						.replace("$dataEvasione$", StringUtil.nvl(dataEvasione, ""))
						.replace("$numVerbale$", StringUtil.nvl(numVerbale, ""))
						.replace("$prestazione$", StringUtil.nvl(prestazione, ""))
						.replace("$oreEvasione$", StringUtil.nvl(oreEvasione, ""))
						.replace("$noteVerb$", StringUtil.nvl(noteVerbale, ""))
						.replace("$vtam$", StringUtil.nvl(vtam, ""))
						.replace("$tng$", StringUtil.nvl(tng, ""))
						.replace("$teleAgg$", StringUtil.nvl(teleAgg, ""))
						.replace("$numOrdAss$", StringUtil.nvl(numOrdSimbol, ""))
						.replace("$compServ$", StringUtil.nvl(compServ, ""))
						.replace("$numTicketItsm$", StringUtil.nvl(numTktItsm, ""))
						.replace("$termId$", StringUtil.nvl(termId, ""))
						.replace("$ipAddr$", StringUtil.nvl(ipAddr, ""))
						.replace("$idBlock$", StringUtil.nvl(idBlock, ""))
						.replace("$idNumber$", StringUtil.nvl(idNumber, ""))
						.replace("$computerName$", StringUtil.nvl(computerName, ""))
						.replace("$ipNat$", StringUtil.nvl(ipNat, "")));

			} else {
				// The request title is the configured subject with $subject$ set to 'Richiesta di
				// assistenza'.
				title = title.replace("$subject$", StringUtil.nvl(messaggio, ""));
				String codiceAbi = "";
				if (StringUtil.isNotEmpty(ordAss.getAtmTermTest().getId().getAtmTtAbi()))
					codiceAbi = ordAss.getAtmTermTest().getId().getAtmTtAbi();

				String codiceAtm = "";
				if (StringUtil.isNotEmpty(ordAss.getAtmTermTest().getId().getAtmTtCodAtm()))
					codiceAtm = ordAss.getAtmTermTest().getId().getAtmTtCodAtm();

				String descrRisorsa = "";
				if (StringUtil.isNotEmpty(ordAss.getAtmTermTest().getAnRisorsa().getDescr()))
					descrRisorsa = ordAss.getAtmTermTest().getAnRisorsa().getDescr();

				String ragSocBanca = "";
				if (StringUtil.isNotEmpty(ordAss.getAtmTermTest().getAnStabi().getAnCliente().getRagSoc()))
					ragSocBanca = ordAss.getAtmTermTest().getAnStabi().getAnCliente().getRagSoc();

				String insegnaUbi = "";
				if (StringUtil.isNotEmpty(ordAss.getAnStabi().getInsegna()))
					insegnaUbi = ordAss.getAnStabi().getInsegna();

				String codFiliale = "";
				if (StringUtil.isNotEmpty(ordAss.getAnStabi().getCodFiliale()))
					codFiliale = ordAss.getAnStabi().getCodFiliale();

				String malfunzione = "";
				if (StringUtil.isNotEmpty(ordAss.getAnMalfunzione().getDescr()))
					malfunzione = ordAss.getAnMalfunzione().getDescr();

				String vtam = STRING_NULL;
				if (StringUtil.isNotEmpty(ordAss.getAtmTermTest().getAtmTtCodiceVtam()))
					vtam = ordAss.getAtmTermTest().getAtmTtCodiceVtam();

				String tng = STRING_NULL;
				if (StringUtil.isNotEmpty(ordAss.getAtmTermTest().getAtmTtCodTng()))
					tng = ordAss.getAtmTermTest().getAtmTtCodTng();

				String teleAgg = STRING_NULL;
				if (StringUtil.isNotEmpty(ordAss.getAtmTermTest().getAtmTtTeleAgg()))
					teleAgg = ordAss.getAtmTermTest().getAtmTtTeleAgg();

				String termId = STRING_NULL;
				if (StringUtil.isNotEmpty(ordAss.getAtmTermTest().getAtmTtTermid()))
					termId = ordAss.getAtmTermTest().getAtmTtTermid();

				String idBlock = STRING_NULL;
				if (StringUtil.isNotEmpty(ordAss.getAtmTermTest().getAtmTtIdBlock()))
					idBlock = ordAss.getAtmTermTest().getAtmTtIdBlock();

				String idNumber = STRING_NULL;
				if (StringUtil.isNotEmpty(ordAss.getAtmTermTest().getAtmTtId()))
					idNumber = ordAss.getAtmTermTest().getAtmTtId();

				String ipAddr = STRING_NULL;
				if (StringUtil.isNotEmpty(ordAss.getAtmTermTest().getAtmTtIpAddress()))
					ipAddr = ordAss.getAtmTermTest().getAtmTtIpAddress();

				String computerName = STRING_NULL;
				if (StringUtil.isNotEmpty(ordAss.getAtmTermTest().getAtmTtComputerName()))
					computerName = ordAss.getAtmTermTest().getAtmTtComputerName();

				String ipNat = STRING_NULL;
				if (StringUtil.isNotEmpty(ordAss.getAtmTermTest().getAtmTtIpNat()))
					ipNat = ordAss.getAtmTermTest().getAtmTtIpNat();

				String numOrd = STRING_NULL;
				// The order number here defaults to 'N/D', while the evasion branch leaves it
				// empty.
				if (ordAss.getNumOrdine() != null)
					numOrd = Long.toString(ordAss.getNumOrdine());

				String tipoUbi = "";
				String vigilanza = "";
				String vigilanzaTel = "";
				String vigilanzaMail = "";
				String giorniChiusura = "";
				String aperturaMattino = "";
				String chiusuraMattino = "";
				String aperturaPome = "";
				String chiusuraPome = "";
				if (ordAss.getAnStabi() != null) {
					// Location type 'A' is shown as Agenzia and any other non-empty type as
					// Distaccamento; an empty type leaves the field blank.
					if (StringUtil.isNotEmpty(ordAss.getAnStabi().getAtmTipoUbi()))
						if (ordAss.getAnStabi().getAtmTipoUbi().equals("A"))
							tipoUbi = "Agenzia";
						else
							tipoUbi = "Distaccamento";

					// The location's external-contact supplier gives the surveillance name, phone
					// and mail. The phone is prefix plus number with no separator when both exist,
					// e.g. 'P' and 'N' give 'PN'; otherwise the mobile number is used.
					if (ordAss.getAnStabi().getAnFornitoreByAtmCodContEsterForn() != null) {
						vigilanza = ordAss.getAnStabi().getAnFornitoreByAtmCodContEsterForn().getRagSoc();
						if (StringUtil.isNotEmpty(ordAss.getAnStabi().getAnFornitoreByAtmCodContEsterForn().getPrefisso())
								&& StringUtil.isNotEmpty(
										ordAss.getAnStabi().getAnFornitoreByAtmCodContEsterForn().getNrTelefono()))
							vigilanzaTel = ordAss.getAnStabi().getAnFornitoreByAtmCodContEsterForn().getPrefisso()
									+ ordAss.getAnStabi().getAnFornitoreByAtmCodContEsterForn().getNrTelefono();
						else
							vigilanzaTel = ordAss.getAnStabi().getAnFornitoreByAtmCodContEsterForn().getNrCellulare();

						// Its mail comes from the single-argument supplier lookup; an empty result
						// leaves the field blank.
						FornitoreMailDAOCustom fornDAO = new FornitoreMailDAOCustom();
						String fornitoreMail = fornDAO.findMailByCodFornitore(ordAss.getAnStabi()
								.getAnFornitoreByAtmCodContEsterForn().getCodFornitore());
						if (StringUtil.isNotEmpty(fornitoreMail))
							vigilanzaMail = fornitoreMail;
					}
					// Summary of closed half-days from the location flags, e.g. 'Lun.Matt.,
					// Sab.Pome.'.
					giorniChiusura = getGiorniChiusuraStabi(ordAss.getAnStabi());
					// The times map crosswise: opening-from is the morning opening, opening-to the
					// afternoon closing, pause-from the morning closing and pause-to the afternoon
					// opening. Each is converted with StringUtil.longToTime and left blank when
					// missing.
					if (ordAss.getAnStabi().getAperturaDal() != null)
						aperturaMattino = StringUtil.longToTime(ordAss.getAnStabi().getAperturaDal());
					if (ordAss.getAnStabi().getAperturaAl() != null)
						chiusuraPome = StringUtil.longToTime(ordAss.getAnStabi().getAperturaAl());
					if (ordAss.getAnStabi().getPausaDal() != null)
						chiusuraMattino = StringUtil.longToTime(ordAss.getAnStabi().getPausaDal());
					if (ordAss.getAnStabi().getPausaAl() != null)
						aperturaPome = StringUtil.longToTime(ordAss.getAnStabi().getPausaAl());
				}

				String chiaveAuriga = "";
				if (ordAss.getAtmTermTest() != null
						&& StringUtil.isNotEmpty(ordAss.getAtmTermTest().getAtmTtChiaveAuriga()))
					chiaveAuriga = ordAss.getAtmTermTest().getAtmTtChiaveAuriga();

				String gwAddress = "";
				if (ordAss.getAtmTermTest() != null
						&& StringUtil.isNotEmpty(ordAss.getAtmTermTest().getAtmTtGatewayAddress()))
					gwAddress = ordAss.getAtmTermTest().getAtmTtGatewayAddress();

				String ipSfwDistrib = "";
				if (ordAss.getAtmTermTest() != null
						&& StringUtil.isNotEmpty(ordAss.getAtmTermTest().getAtmTtIpSfwDistrib()))
					ipSfwDistrib = ordAss.getAtmTermTest().getAtmTtIpSfwDistrib();

				// The operating system defaults to the literal 'XP' when the ATM's system field is
				// empty; otherwise the descriptive field is shown.
				String sistOpe = "XP";
				if (ordAss.getAtmTermTest() != null && StringUtil.isNotEmpty(ordAss.getAtmTermTest().getAtmTtSistemaOperativo()))
					sistOpe = ordAss.getAtmTermTest().getAtmTtDescSistemaOperativo();

				// The request template uses $ipSwDistrib$ for the software-distribution IP, while
				// the request builder for ATM requests fills $ipSfwDistrib$.
				messageBuilder.append(content.replace("$title$", StringUtil.nvl(title, ""))
						.replace("$messaggioAggiuntivo$", StringUtil.nvl(messaggioAggiuntivo, ""))
						.replace("$ragSoc$", StringUtil.nvl(ragSocBanca, ""))
						.replace("$abi$", StringUtil.nvl(codiceAbi, "")).replace("$atmCod$", StringUtil.nvl(codiceAtm, ""))
						.replace("$discAgenzia$", StringUtil.nvl(discAgenzia, ""))
						.replace("$codAgenzia$", StringUtil.nvl(codFiliale, ""))
						.replace("$ubi$", StringUtil.nvl(insegnaUbi, ""))
						.replace("$indirizzo$", StringUtil.nvl(indirizzoBanca, ""))
						.replace("$telefono$", StringUtil.nvl(telefonoUbi, ""))
						.replace("$tipoUbi$", StringUtil.nvl(tipoUbi, ""))
						.replace("$vigilanza$", StringUtil.nvl(vigilanza, ""))
						.replace("$telVigilanza$", StringUtil.nvl(vigilanzaTel, ""))
						.replace("$mailVigilanza$", StringUtil.nvl(vigilanzaMail, ""))
						.replace("$ggChiusura$", StringUtil.nvl(giorniChiusura, ""))
						.replace("$aperturaMatt$", StringUtil.nvl(aperturaMattino, ""))
						.replace("$chiusuraMatt$", StringUtil.nvl(chiusuraMattino, ""))
						.replace("$aperturaPome$", StringUtil.nvl(aperturaPome, ""))
						.replace("$chiusuraPome$", StringUtil.nvl(chiusuraPome, ""))
						.replace("$dtins$", StringUtil.nvl(dataInserimento, ""))
						.replace("$numOrd$", StringUtil.nvl(numOrd, ""))
						.replace("$fornOrdAss$", StringUtil.nvl(fornitore, ""))
						.replace("$tipoLav", StringUtil.nvl(tipoLavoro, ""))
						.replace("$malfunzione$", StringUtil.nvl(malfunzione, ""))
						.replace("$causbloc$", StringUtil.nvl(causaleBlocco, ""))
						.replace("$noteOrdAss", StringUtil.nvl(noteOrdineAssistenza, ""))
						.replace("$atmDescr$", StringUtil.nvl(descrRisorsa, ""))
						.replace("$matrAtm$", StringUtil.nvl(matrAtm, ""))
						.replace("$costrAtm$", StringUtil.nvl(costrAtm, ""))
						.replace("$accDescr$", StringUtil.nvl(descAccessorio, ""))
						.replace("$vtam$", StringUtil.nvl(vtam, ""))
						.replace("$tng$", StringUtil.nvl(tng, ""))
						.replace("$teleAgg$", StringUtil.nvl(teleAgg, "")).replace("$termId$", StringUtil.nvl(termId, ""))
						.replace("$ipAddr$", StringUtil.nvl(ipAddr, "")).replace("$idBlock$", StringUtil.nvl(idBlock, ""))
						.replace("$idNumber$", StringUtil.nvl(idNumber, ""))
						.replace("$ipNat$", StringUtil.nvl(ipNat, ""))
						.replace("$computerName$", StringUtil.nvl(computerName, ""))
						.replace("$chiaveAuriga$", StringUtil.nvl(chiaveAuriga, ""))
						.replace("$gatewayAddr$", StringUtil.nvl(gwAddress, ""))
						.replace("$ipSwDistrib$", StringUtil.nvl(ipSfwDistrib, ""))
						.replace("$messaggio$", StringUtil.nvl(messaggio, ""))
						.replace("$sistOpe$", StringUtil.nvl(sistOpe, "")));

			}
			return true;
		} catch (Exception e) {
			// Every failure, including missing links dereferenced above, becomes the same build
			// message and the cause is dropped.
			throw new BusinessException("Impossibile costruire il messaggio e-mail.");
		}
	}
		
	
	
	/**
	 * Convenience form with an empty subject, meant for types whose branch takes the subject from
	 * configuration.
	 */
	public boolean sendMessage(String type, String mailTo) throws BusinessException{
		
		
		return this.sendMessage(type, mailTo, "");
	}

	
	/**
	 * Sends the current body to one recipient string, taking copy list, sender and subject from
	 * AppConfig by type. Types that take a subject either insert it into a placeholder of the
	 * configured subject or send it as it is; the hardening and alert types send configured
	 * content instead of messageBuilder, yet still need the builder to be non-null.
	 */
	public boolean sendMessage(String type, String mailTo, String subject) throws BusinessException{
		/*	
			Type:
			O: 							Ordine assistenza
			A: 							Allestimento
			O_ATM_NON_ATT				Ordine assistenza con ATM non più in carico ad attivita
			O_ATM_CLOSE					Ordine assistenza con ATM non più in carico ad attivita + cancellato da Assistenza Banche
			RICH_EQUENS					Richiesta terminale singola Equens
			RICH_ASSISTBANCHE			Richiesta terminale generica
			ADV_QMBPLUS					Presenza anomalia QMBPlus per uno più ATM
			BAD_WWS_NOTIFICA_ORDASS		Errore su query di update di ORD_ASS su WWS da parte dell'applicazione
			NOTIFICA_RICH_CASSETTO		Notifica dall'applicazione di avvenuta insterimento richiesta cassetto
		 */	
					
		Logger logger = Logger.getLogger("it.keyclient.atm");
		
		try{						
			// A null builder means no notification is in progress or the last one failed, so
			// sending is refused.
			if(messageBuilder == null){
				throw new Exception("Messaggio non preparato");
			}			
			
			// A null type throws on this comparison and is reported like a send failure.
			if (type.equals("O")){
			
				this.mailMgr.send(new MailData(mailTo,AppConfig.EMAIL_ORDASS_CC,AppConfig.EMAIL_ORDASS_FROM,AppConfig.EMAIL_ORDASS_SUBJECT.replace("$subject$",subject),messageBuilder.toString()));
			
			}else if(type.equals("A")){
				
				this.mailMgr.send(new MailData(mailTo,AppConfig.EMAIL_ATT_CC,AppConfig.EMAIL_ATT_FROM,AppConfig.EMAIL_ATT_SUBJECT.replace("$subject$",subject),messageBuilder.toString()));
			
			}	else if(type.equals("O_ATM_NON_ATT")){
				
				this.mailMgr.send(new MailData(mailTo,AppConfig.EMAIL_ORDASS_EVAS_CC,AppConfig.EMAIL_ORDASS_EVAS_FROM,AppConfig.EMAIL_ORDASS_EVAS_SUBJECT,messageBuilder.toString()));
			
			}else if(type.equals("RICH_EQUENS")){
				
				this.mailMgr.send(new MailData(mailTo,AppConfig.EMAIL_EQUENS_CC,AppConfig.EMAIL_EQUENS_FROM,AppConfig.EMAIL_EQUENS_SUBJECT.replace("$subjectrichiesta$",subject),messageBuilder.toString()));
			
			}else if(type.equals("ADV_QMBPLUS")){
				
				this.mailMgr.send(new MailData(mailTo,AppConfig.EMAIL_QMBPLUS_CC,AppConfig.EMAIL_QMBPLUS_FROM,AppConfig.EMAIL_QMBPLUS_SUBJECT,messageBuilder.toString()));
			
			}else if(type.equals("RICH_ASSISTBANCHE")){
				
				this.mailMgr.send(new MailData(mailTo,AppConfig.EMAIL_RICH_MAN_KCL_CC,AppConfig.EMAIL_RICH_MAN_KCL_FROM,AppConfig.EMAIL_RICH_MAN_KCL_SUBJECT,messageBuilder.toString()));
			
			}else if(type.equals("RECEDI_ASSIST")){
								
				this.mailMgr.send(new MailData(mailTo,AppConfig.EMAIL_REC_ORDASS_CC,AppConfig.EMAIL_REC_ORDASS_FROM,AppConfig.EMAIL_REC_ORDASS_SUBJECT.replace("$subject$",subject),messageBuilder.toString()));
			
			}else if(type.equals("RECEDI_ASSIST_MANKCL")){
							
				// The internal recess mail goes out with an empty copy list, unlike RECEDI_ASSIST.
				this.mailMgr.send(new MailData(mailTo,"",AppConfig.EMAIL_REC_ORDASS_FROM,AppConfig.EMAIL_REC_ORDASS_SUBJECT.replace("$subject$",subject),messageBuilder.toString()));
			
			}else if(type.equals("BAD_WWS_NOTIFICA_ORDASS")){
				
				this.mailMgr.send(new MailData(mailTo, AppConfig.EMAIL_BAD_WWS_NOTIFICA_CC, AppConfig.EMAIL_BAD_WWS_NOTIFICA_FROM, AppConfig.EMAIL_BAD_WWS_NOTIFICA_SUBJECT, messageBuilder.toString()));

			}else if(type.equals("NOTIFICA_RICH_CASSETTO")){
				
				this.mailMgr.send(new MailData(mailTo, AppConfig.EMAIL_RICH_CASS_CC, AppConfig.EMAIL_RICH_CASS_FROM, AppConfig.EMAIL_RICH_CASS_SUBJECT.replace("$subject$",subject), messageBuilder.toString()));

			}else if(type.equals("NOTIFICA_ANNULLO_RICH_CASSETTO")){
				
				this.mailMgr.send(new MailData(mailTo, "", AppConfig.EMAIL_RICH_CASS_FROM, AppConfig.EMAIL_RICH_CASS_ANNULLO_SUBJECT, messageBuilder.toString()));

			}else if (type.equals("NOTIFICA_CANC_FORZATA_ATM")){
			
				this.mailMgr.send(new MailData(mailTo,AppConfig.EMAIL_CANC_FORZATA_CC,AppConfig.EMAIL_CANC_FORZATA_FROM,AppConfig.EMAIL_CANC_FORZATA_SUBJECT,messageBuilder.toString()));
			
			}else if (type.equals("NOTIFICA_MANCATA_EVAS_DA_ATM")){
				
				this.mailMgr.send(new MailData(mailTo,AppConfig.EMAIL_EVAS_DA_ATM_MANCATA_CHIUSURA_CC,AppConfig.EMAIL_EVAS_DA_ATM_MANCATA_CHIUSURA_FROM,AppConfig.EMAIL_EVAS_DA_ATM_MANCATA_CHIUSURA_SUBJECT.replace("$subjectMancataChiusura$",subject),messageBuilder.toString()));
			
			}else if (type.equals("NOTIFICA_ERR_BLOCCANTE_EVAS_ASS_DA_ATM")){
				
				// The four ATM-side closure error types, and the duplicate-workorder type below,
				// pass the shared EMAIL_EVAS_DA_ATM_ERR_BCC list as the sixth argument.
				this.mailMgr.send(new MailData(mailTo,AppConfig.EMAIL_EVAS_ASS_DA_ATM_ERR_BLOCCANTE_CC,AppConfig.EMAIL_EVAS_ASS_DA_ATM_ERR_BLOCCANTE_FROM,AppConfig.EMAIL_EVAS_ASS_DA_ATM_ERR_BLOCCANTE_SUBJECT,messageBuilder.toString(),AppConfig.EMAIL_EVAS_DA_ATM_ERR_BCC));
			
			}else if (type.equals("NOTIFICA_ERR_NON_BLOCCANTE_EVAS_ASS_DA_ATM")){
				
				this.mailMgr.send(new MailData(mailTo,AppConfig.EMAIL_EVAS_ASS_DA_ATM_ERR_NON_BLOCCANTE_CC,AppConfig.EMAIL_EVAS_ASS_DA_ATM_ERR_NON_BLOCCANTE_FROM,AppConfig.EMAIL_EVAS_ASS_DA_ATM_ERR_NON_BLOCCANTE_SUBJECT,messageBuilder.toString(),AppConfig.EMAIL_EVAS_DA_ATM_ERR_BCC));
			
			}else if (type.equals("NOTIFICA_ERR_BLOCCANTE_EVAS_ATT_DA_ATM")){
				
				this.mailMgr.send(new MailData(mailTo,AppConfig.EMAIL_EVAS_ATT_DA_ATM_ERR_BLOCCANTE_CC,AppConfig.EMAIL_EVAS_ATT_DA_ATM_ERR_BLOCCANTE_FROM,AppConfig.EMAIL_EVAS_ATT_DA_ATM_ERR_BLOCCANTE_SUBJECT,messageBuilder.toString(),AppConfig.EMAIL_EVAS_DA_ATM_ERR_BCC));
			
			}else if (type.equals("NOTIFICA_ERR_NON_BLOCCANTE_EVAS_ATT_DA_ATM")){
				
				this.mailMgr.send(new MailData(mailTo,AppConfig.EMAIL_EVAS_ATT_DA_ATM_ERR_NON_BLOCCANTE_CC,AppConfig.EMAIL_EVAS_ATT_DA_ATM_ERR_NON_BLOCCANTE_FROM,AppConfig.EMAIL_EVAS_ATT_DA_ATM_ERR_NON_BLOCCANTE_SUBJECT,messageBuilder.toString(),AppConfig.EMAIL_EVAS_DA_ATM_ERR_BCC));
			
			}else if (type.equals("NOTIFICA_ORD_ASS_DUP_WORKORDER")){
				
				this.mailMgr.send(new MailData(mailTo,AppConfig.EMAIL_ORD_ASS_DUP_WORKORDER_CC,AppConfig.EMAIL_ORD_ASS_DUP_WORKORDER_FROM,AppConfig.EMAIL_ORD_ASS_DUP_WORKORDER_SUBJECT,messageBuilder.toString(),AppConfig.EMAIL_EVAS_DA_ATM_ERR_BCC));
			
			}else if (type.equals("NOTIFICA_MANCATA_CORRISP_COD_EVAS_DA_ATM")){
				
				this.mailMgr.send(new MailData(mailTo,AppConfig.EMAIL_EVAS_DA_ATM_MANCATA_CORRISP_COD_EVAS_CC,AppConfig.EMAIL_EVAS_DA_ATM_MANCATA_CORRISP_COD_EVAS_FROM,AppConfig.EMAIL_EVAS_DA_ATM_MANCATA_CORRISP_COD_EVAS_SUBJECT.replace("$subjectMancataCorrispondenza$",subject),messageBuilder.toString()));
			
			}else if (type.equals("NOTIFICA_CHIUS_PARZ_DA_ATM")){
				
				this.mailMgr.send(new MailData(mailTo,AppConfig.EMAIL_CHIUS_PARZ_ATT_CC,AppConfig.EMAIL_CHIUS_PARZ_ATT_FROM,AppConfig.EMAIL_CHIUS_PARZ_ATT_SUBJECT.replace("$subjectChiusParzAtm$",subject),messageBuilder.toString()));
			
			}else if (type.equals("OPEN_ORDASS_HARD")){
				
				// Hardening notices send the configured content as body and the subject argument
				// as it is.
				this.mailMgr.send(new MailData(mailTo, AppConfig.EMAIL_OPEN_ORDASS_HARDENING_CC, AppConfig.EMAIL_OPEN_ORDASS_HARDENING_FROM, subject, AppConfig.EMAIL_OPEN_ORDASS_HARDENING_CONTENT));

			}else if (type.equals("CLOSE_ORDASS_HARD")){
				
				this.mailMgr.send(new MailData(mailTo, AppConfig.EMAIL_CLOSE_ORDASS_HARDENING_CC, AppConfig.EMAIL_CLOSE_ORDASS_HARDENING_FROM, subject, AppConfig.EMAIL_CLOSE_ORDASS_HARDENING_CONTENT));

			}else if (type.equals("RECESSO_ORDASS_HARD")){
				
				this.mailMgr.send(new MailData(mailTo, AppConfig.EMAIL_RECESSO_ORDASS_HARDENING_CC, AppConfig.EMAIL_RECESSO_ORDASS_HARDENING_FROM, subject, AppConfig.EMAIL_RECESSO_ORDASS_HARDENING_CONTENT));

			}

			else if (type.equals("EMAIL_ALERT_ORD_ASSIST_10_GG_INST")){
				
				// Alert types send configured per-kind content with the alert BCC list; the body
				// built in messageBuilder is not used.
				this.mailMgr.send(new MailData(mailTo,AppConfig.EMAIL_ALERT_ORD_ASSIST_CC, AppConfig.EMAIL_ALERT_ORD_ASSIST_FROM, subject, AppConfig.EMAIL_ALERT_ORD_ASSIST_10_GG_INST_CONTENT,AppConfig.EMAIL_ALERT_ORD_ASSIST_BCC));
			
			}
			else if (type.equals("EMAIL_ALERT_ORD_ASSIST_10_GG")){
				
				this.mailMgr.send(new MailData(mailTo,AppConfig.EMAIL_ALERT_ORD_ASSIST_CC, AppConfig.EMAIL_ALERT_ORD_ASSIST_FROM, subject, AppConfig.EMAIL_ALERT_ORD_ASSIST_10_GG_CONTENT,AppConfig.EMAIL_ALERT_ORD_ASSIST_BCC));
			
			}else if (type.equals("EMAIL_ALERT_ORD_ASSIST_30_GG")){
				
				this.mailMgr.send(new MailData(mailTo,AppConfig.EMAIL_ALERT_ORD_ASSIST_CC, AppConfig.EMAIL_ALERT_ORD_ASSIST_FROM, subject, AppConfig.EMAIL_ALERT_ORD_ASSIST_30_GG_CONTENT,AppConfig.EMAIL_ALERT_ORD_ASSIST_BCC));
			
			}
			else if (type.equals("NEW_RICH_ASS_BANCHE")){
				
				this.mailMgr.send(new MailData(mailTo,AppConfig.EMAIL_NEW_RICH_CC, AppConfig.EMAIL_NEW_RICH_FROM, subject, messageBuilder.toString()));
			
			}
			else if (type.equals("O_ATM_CLOSE")){
				
				// Closed-order mails use an empty copy list, the subject as given and their own
				// BCC list.
				this.mailMgr.send(new MailData(mailTo,"",AppConfig.EMAIL_ORDASS_EVAS_AA_FROM, subject, messageBuilder.toString(), AppConfig.EMAIL_ORDASS_EVAS_AA_BCC));
			
			}
			
			// A type that matches no branch sends nothing and still returns true.
			return true;
			
		
		}catch(Exception e){
			// Details, including recipient and subject, are logged only at debug level; the caller
			// receives a fixed message.
			logger.debug("Impossibile inviare email. Parametri: type=" + type + ", mailfrom=" + mailTo +  ", subject=" + subject, e);
		
			throw new BusinessException("Impossibile inviare email");
			
		}
	}

	
	public void notificaOrdAssBadWwsCall(AtmOrdineAssistenza ordAss, String erroreAuriga) throws BusinessException{
		// costruisce il messaggio
		// invia
		messageBuilder = new StringBuilder();
		Logger logger = Logger.getLogger("it.keyclient.atm");
		
		// A null order is rejected before the try, so no error is logged for it.
		if(ordAss == null)
			throw new BusinessException("Ordine Assistenza non esistente. Impossibile notificare via mail.");
		
		try{
			
			try{
				// The body lists order number, ABI, ATM, decoded state and the error text received
				// from the caller.
				this.prepareMessageOrdAssBadCallWws(ordAss, erroreAuriga);
			}catch(Exception exp){
				throw new BusinessException("Impossibile costruire il messaggio e-mail.");
			}
			
			// The recipient comes only from configuration.
			String email = AppConfig.EMAIL_BAD_WWS_NOTIFICA_TO;
			
			if(StringUtil.isEmpty(email)) 
				throw new BusinessException("Nessuna mail configurata.");
			
			try{
				// Two-argument send; BAD_WWS_NOTIFICA_ORDASS uses the configured subject.
				this.sendMessage("BAD_WWS_NOTIFICA_ORDASS", email);			
			}catch(Exception exp){
				throw new BusinessException("Errore durante l'invio mail.");
			}
			
		}catch(BusinessException exp){
			messageBuilder = null;
			logger.error("Errore in 'notificaOrdAssBadWwsCall': " + exp.getMessage());
			logger.debug(exp);
			throw new BusinessException(exp.getMessage());
			
		}catch(Exception exc){
			messageBuilder = null;
			logger.error("Errore in 'notificaOrdAssBadWwsCall': " + exc.getMessage());
			logger.debug(exc);
			throw new BusinessException("Email non inviata.");
		}
	}

	
	public void notificaRichiestaCassetto(AtmRichiesteCassetto richiesta) throws BusinessException{
		// Defaults to a new-request notice, not a cancellation.
		this.notificaRichiestaCassetto(richiesta, false);
	}


	/**
	 * Same body for new and cancelled drawer requests; the flag chooses recipient, type code and
	 * subject.
	 */
	public void notificaRichiestaCassetto(AtmRichiesteCassetto richiesta, boolean isAnnulloRichCass) throws BusinessException{
		
		// costruisce il messaggio
		// invia
		
		messageBuilder = new StringBuilder();
		// Default type code; replaced below when the request is a cancellation.
		String tipoNotifica = "NOTIFICA_RICH_CASSETTO";
		
		Logger logger = Logger.getLogger("it.keyclient.atm");
		
		if(richiesta == null)
			throw new BusinessException("Richiesta cassetto non esistente. Impossibile notificare via mail.");
		
		try{
			try{
				this.prepareMessageRichiestaCassetto(richiesta);
			}catch(Exception exp){
				throw new BusinessException("Impossibile costruire il messaggio e-mail.");
			}
			
			String email = "";
			String subject = "";
			
			if(!isAnnulloRichCass){
				
				email = AppConfig.EMAIL_RICH_CASS_TO;
				
				new AtmTermTestDAOCustom();
				AtmTermTest tt = richiesta.getAtmTermTest();
				
				if(tt == null)
					throw new BusinessException("Impossibile risalire all'atm associato alla richiesta cassetto");
				
				String banca = "";
				
				// The bank name is blank without a location or client.
				if(tt.getAnStabi() != null && tt.getAnStabi().getAnCliente() != null)
					banca = tt.getAnStabi().getAnCliente().getRagSoc();
					
				// Example: bank 'BANCA', ABI 01234 and ATM 0001 give 'Richiesta cassetto - BANCA -
				// 01234 - 0001', placed into the $subject$ placeholder of the configured subject.
				subject = "Richiesta cassetto - " + banca + " - " + tt.getId().getAtmTtAbi() + " - " + tt.getId().getAtmTtCodAtm();
 				
			} else{
				
				email = AppConfig.EMAIL_RICH_CASS_ANNULLO_TO;
				// A cancellation sends no subject of its own: NOTIFICA_ANNULLO_RICH_CASSETTO uses
				// the configured cancellation subject and an empty copy list.
				tipoNotifica = "NOTIFICA_ANNULLO_RICH_CASSETTO";
				subject = "";
				
			}
			

			if(StringUtil.isEmpty(email)) 
				throw new BusinessException("Nessuna mail configurata.");
			
			try{
				this.sendMessage(tipoNotifica, email, subject);			
			}catch(Exception exp){
				throw new BusinessException("Errore durante l'invio mail.");
			}			
			
		}catch(BusinessException exp){
			messageBuilder = null;
			logger.error("Errore in 'notificaRichiestaCassetto': " + exp.getMessage());
			logger.debug(exp);
			throw new BusinessException(exp.getMessage());
			
		}catch(Exception exc){
			messageBuilder = null;
			logger.error("Errore in 'notificaRichiestaCassetto': " + exc.getMessage());
			logger.debug(exc);
			throw new BusinessException("Email non inviata.");
		}
	}

	
	/**
	 * Lists the half-days on which the location is closed, as comma-separated labels from Monday
	 * morning to Sunday afternoon. A flag equal to 'C' means closed; any other value, including
	 * null, counts as open. Example: only Monday morning and Saturday afternoon closed give
	 * 'Lun.Matt., Sab.Pome.'; no closed half-day gives 'Nessuno'; a null location gives an empty
	 * string.
	 */
	@SuppressWarnings("unused")
	private String getGiorniChiusuraStabi(AnStabi stab){
	String ritorno = "Nessuno";
	// first records whether a label has been written yet, so the first label replaces 'Nessuno'
	// and every later one is appended after ', '.
	boolean first = true;
		
		if(stab == null){
			return "";
		}
		
		if("C".equals(stab.getFLuM())){
			if(first){
				ritorno = "Lun.Matt.";
				first = false;
			}else{
				ritorno += ", Lun.Matt.";
			}
		}
		
		if("C".equals(stab.getFLuP())){
			if(first){
				ritorno = "Lun.Pome.";
				first = false;
			}else{
				ritorno += ", Lun.Pome.";
			}
		}
		
		if("C".equals(stab.getFMaM())){
			if(first){
				ritorno = "Mar.Matt.";
				first = false;
			}else{
				ritorno += ", Mar.Matt.";
			}
		}
		
		if("C".equals(stab.getFMaP())){
			if(first){
				ritorno = "Mar.Pome.";
				first = false;
			}else{
				ritorno += ", Mar.Pome.";
			}
		}
		
		if("C".equals(stab.getFMeM())){
			if(first){
				ritorno = "Mer.Matt.";
				first = false;
			}else{
				ritorno += ", Mer.Matt.";
			}
		}
		
		if("C".equals(stab.getFMeP())){
			if(first){
				ritorno = "Mer.Pome.";
				first = false;
			}else{
				ritorno += ", Mer.Pome.";
			}
		}
		
		if("C".equals(stab.getFGiM())){
			if(first){
				ritorno = "Gio.Matt.";
				first = false;
			}else{
				ritorno += ", Gio.Matt.";
			}
		}
		
		if("C".equals(stab.getFGiP())){
			if(first){
				ritorno = "Gio.Pome.";
				first = false;
			}else{
				ritorno += ", Gio.Pome.";
			}
		}
		
		if("C".equals(stab.getFVeM())){
			if(first){
				ritorno = "Ven.Matt.";
				first = false;
			}else{
				ritorno += ", Ven.Matt.";
			}
		}
		
		if("C".equals(stab.getFVeP())){
			if(first){
				ritorno = "Ven.Pome.";
				first = false;
			}else{
				ritorno += ", Ven.Pome.";
			}
		}
		if("C".equals(stab.getFSaM())){
			if(first){
				ritorno = "Sab.Matt.";
				first = false;
			}else{
				ritorno += ", Sab.Matt.";
			}
		}
		
		if("C".equals(stab.getFSaP())){
			if(first){
				ritorno = "Sab.Pome.";
				first = false;
			}else{
				ritorno += ", Sab.Pome.";
			}
		}
		
		if("C".equals(stab.getFDoM())){
			if(first){
				ritorno = "Dom.Matt.";
				first = false;
			}else{
				ritorno += ", Dom.Matt.";
			}
		}
		
		if("C".equals(stab.getFDoP())){
			if(first){
				ritorno = "Dom.Pome.";
				first = false;
			}else{
				ritorno += ", Dom.Pome.";
			}
		}
		
		return ritorno;
		
	}



	@Override
	public void notificaOrdineAssistenza(AtmOrdineAssistenza ordAss, Utente ut) throws BusinessException {
    }


	/**
	 * restituisce la concatenazione delle note iniziali con le note dell'ordine
	 * @param ordAss
	 * @return empty string se non ci sono note, altrimenti ritorna le note concatenate separate da uno spazio
	 */
	@SuppressWarnings("unused")
	private String getNoteConcatenateOrdass(AtmOrdineAssistenza ordAss){
		String noteOrdineAssistenza = "";
		
		if(ordAss == null) 
			return "";
		
		// Initial notes come first, then order notes after one space, e.g. 'A' and 'B' give 'A B';
		// only order notes 'B' give 'B'; neither gives an empty string.
		if (StringUtil.isNotEmpty(ordAss.getNoteOrdine()) || 
			StringUtil.isNotEmpty(ordAss.getAtmOrdassNoteIniz())){
			
			boolean hasNoteIniziali = false;
			
			if(StringUtil.isNotEmpty(ordAss.getAtmOrdassNoteIniz())){
				noteOrdineAssistenza += ordAss.getAtmOrdassNoteIniz();
				hasNoteIniziali = true;
			}			
			if(StringUtil.isNotEmpty(ordAss.getNoteOrdine())){
				noteOrdineAssistenza += hasNoteIniziali ? (" " + ordAss.getNoteOrdine()) : ordAss.getNoteOrdine(); 
			}				
		}
		
		return noteOrdineAssistenza;
	}


    /**
     * Messaggio di errori xchiudidura da Atm
     */
    public boolean mailErrChiusuraDaAtm(
        boolean bloccante,
        boolean isAssistenza,
        String workorder,
        String nomeTecnico,
        String prestazione,
        String interventoPagamento,
        String note,
        String codAbi,
        String codAtm,
        String dataEvasione,
        String oreEvasione,
        String uid,
        String codReleasePrelievo,
        String sistOperativo,
        String motivazioneErrore,
        String codTecnico) throws BusinessException 
	{
        // The builder is reset first, since msgErrChiusuraDaAtm appends to it.
        this.messageBuilder = new StringBuilder();
        Logger logger = Logger.getLogger("it.keyclient.atm");
        String mailTo = AppConfig.EMAIL_EVAS_DA_ATM_MANCATA_CHIUSURA_TO;

        String tipoNotifica = "";

        String rawBody = "";
        // Four combinations, assistance or activity closure, each blocking or not, each with its
        // own recipient, type code and body template from AppConfig.
        if (isAssistenza) {
            if (bloccante) {
                mailTo = AppConfig.EMAIL_EVAS_ASS_DA_ATM_ERR_BLOCCANTE_TO;
                tipoNotifica = "NOTIFICA_ERR_BLOCCANTE_EVAS_ASS_DA_ATM";
                rawBody = AppConfig.EMAIL_EVAS_ASS_DA_ATM_ERR_BLOCCANTE_CONTENT;
            } else {
                mailTo = AppConfig.EMAIL_EVAS_ASS_DA_ATM_ERR_NON_BLOCCANTE_TO;
                tipoNotifica = "NOTIFICA_ERR_NON_BLOCCANTE_EVAS_ASS_DA_ATM";
                rawBody = AppConfig.EMAIL_EVAS_ASS_DA_ATM_ERR_NON_BLOCCANTE_CONTENT;
            }
        } else {
            if (bloccante) {
                mailTo = AppConfig.EMAIL_EVAS_ATT_DA_ATM_ERR_BLOCCANTE_TO;
                tipoNotifica = "NOTIFICA_ERR_BLOCCANTE_EVAS_ATT_DA_ATM";
                rawBody = AppConfig.EMAIL_EVAS_ATT_DA_ATM_ERR_BLOCCANTE_CONTENT;
            } else {
                mailTo = AppConfig.EMAIL_EVAS_ATT_DA_ATM_ERR_NON_BLOCCANTE_TO;
                tipoNotifica = "NOTIFICA_ERR_NON_BLOCCANTE_EVAS_ATT_DA_ATM";
                rawBody = AppConfig.EMAIL_EVAS_ATT_DA_ATM_ERR_NON_BLOCCANTE_CONTENT;
            }
        }
        try {

            try {
                // Fills the chosen template with the closure data passed in; a null template makes
                // replace throw and ends in the build message.
                this.msgErrChiusuraDaAtm(
                    rawBody,
                    workorder,
                    nomeTecnico,
                    prestazione,
                    interventoPagamento,
                    note,
                    codAbi,
                    codAtm,
                    dataEvasione,
                    oreEvasione,
                    uid,
                    codReleasePrelievo,
                    sistOperativo,
                    motivazioneErrore,
                    codTecnico);

            } catch (Exception e) {
                throw new BusinessException("Impossibile costruire il messaggio e-mail.");
            }

            if (StringUtil.isEmpty(mailTo)) {
                throw new BusinessException("Nessuna mail configurata.");
            }

            try {
                // An empty subject is passed because the four error types send their configured
                // subject.
                sendMessage(tipoNotifica, mailTo, "");
            } catch (Exception e) {
                throw new BusinessException("Errore durante l'invio mail.");
            }

        } catch (BusinessException e) {
            this.messageBuilder = null;
            logger.error("Errore in 'notificaMancataEvasioneDaAtm': " + e.getMessage());
            logger.debug(e);
            throw new BusinessException(e.getMessage());
        } catch (Exception exc) {
            this.messageBuilder = null;
            logger.error("Errore in 'notificaMancataEvasioneDaAtm': " + exc.getMessage());
            logger.debug(exc);
            throw new BusinessException("Email non inviata.");
        }
		
        // Returns true only after a successful send; every failure throws instead.
        return true;
    }


    /**
     * Metodo per la costruzione del messaggio di errori in chiudidura da Atm.
     * 
     * @param rawBody
     * @param workorder
     * @param nomeTecnico
     * @param prestazione
     * @param interventoPagamento
     * @param note
     * @param codAbi
     * @param codAtm
     * @param dataEvasione
     * @param oraEvasione
     * @param uid
     * @param codReleasePrelievo
     * @param sistOperativo
     * @param motivazioneErrore
     * @param codTecnico
     * @return true se messaggio correttamente costruito e riversato in this.messageBuilder.
     * @throws BusinessException
     */
    public boolean msgErrChiusuraDaAtm(String rawBody,
                    String workorder,
                    String nomeTecnico,
                    String prestazione,
                    String interventoPagamento,
                    String note,
                    String codAbi,
                    String codAtm,
                    String dataEvasione,
                    String oraEvasione,
                    String uid,
                    String codReleasePrelievo,
                    String sistOperativo,
                    String motivazioneErrore,
                    String codTecnico) throws BusinessException {
        try {

            // Values are inserted as given, without HTML escaping; note that the argument
            // oraEvasione fills $oraEvasione$ and motivazioneErrore fills $motivazione$.
            this.messageBuilder.append(rawBody.replace("$motivazione$", StringUtil.nvl(motivazioneErrore, ""))
                                           .replace("$workorder$", StringUtil.nvl(workorder, ""))
                                           .replace("$nomeTecnico$", StringUtil.nvl(nomeTecnico, ""))
                                           .replace("$prestazione$", StringUtil.nvl(prestazione, ""))
                                           .replace("$interventoPagamento$", StringUtil.nvl(interventoPagamento, ""))
                                           .replace("$note$", StringUtil.nvl(note, ""))
                                           .replace("$codAbi$", StringUtil.nvl(codAbi, ""))
                                           .replace("$codAtm$", StringUtil.nvl(codAtm, ""))
                                           .replace("$dtEvasione$", StringUtil.nvl(dataEvasione, ""))
                                           .replace("$oraEvasione$", StringUtil.nvl(oraEvasione, ""))
                                           .replace("$uid$", StringUtil.nvl(uid, ""))
                                           .replace("$codRelPrel$", StringUtil.nvl(codReleasePrelievo, ""))
                                           .replace("$sistOp$", StringUtil.nvl(sistOperativo, ""))
                                           .replace("$codTecnico$", StringUtil.nvl(codTecnico, "")));

            return true;
        } catch (Exception e) {
            logger.fatal("Impossibile costruire il messaggio e-mail.", e);
            throw new BusinessException("Impossibile costruire il messaggio e-mail.");
        }

    }


    /**
     * Metodo per l'invio dei dati di chiusura parziale
     * attivita' da atm.
     * 
     * @param workorder
     * @param nomeTecnico
     * @param prestazione
     * @param interventoPagamento
     * @param note
     * @param codAbi
     * @param codAtm
     * @param dataEvasione
     * @param oreEvasione
     * @param uid
     * @param codReleasePrelievo
     * @param sistOperativo
     * @param numAttivita
     * @return true se email inviata correttamente
     * @throws BusinessException
     */
    public boolean notificaChiusuraParzialeAttivita(String workorder,
                    String nomeTecnico,
                    String prestazione,
                    String interventoPagamento,
                    String note,
                    String codAbi,
                    String codAtm,
                    String dataEvasione,
                    String oreEvasione,
                    String uid,
                    String codReleasePrelievo,
                    String sistOperativo,
                    String numAttivita) throws BusinessException {

        // The builder is reset before the prepare step appends the partial-closure body.
        this.messageBuilder = new StringBuilder();
        Logger logger = Logger.getLogger("it.keyclient.atm");
        String tipoNotifica = "NOTIFICA_CHIUS_PARZ_DA_ATM";
        try {

            try {
                this.prepareMessageChiusuraParzialeAttDaAtm(workorder,
                    nomeTecnico,
                    prestazione,
                    interventoPagamento,
                    note,
                    codAbi,
                    codAtm,
                    dataEvasione,
                    oreEvasione,
                    uid,
                    codReleasePrelievo,
                    sistOperativo,
                    numAttivita);

            } catch (Exception e) {
                throw new BusinessException("Impossibile costruire il messaggio e-mail.");
            }
            String email = AppConfig.EMAIL_CHIUS_PARZ_ATT_TO;
            // This fixed text replaces $subjectChiusParzAtm$ in the configured subject.
            String subject = "Chiusura parziale attivita', da atm";
            if (StringUtil.isEmpty(email)) {
                throw new BusinessException("Nessuna mail configurata.");
            }

            try {
                sendMessage(tipoNotifica, email, subject);
            } catch (Exception e) {
                throw new BusinessException("Errore durante l'invio mail.");
            }

        } catch (BusinessException e) {
            this.messageBuilder = null;
            logger.error("Errore in 'notificaChiusuraParzialeAttivita': " + e.getMessage());
            logger.debug(e);
            throw new BusinessException(e.getMessage());
        } catch (Exception exc) {
            this.messageBuilder = null;
            logger.error("Errore in 'notificaChiusuraParzialeAttivita': " + exc.getMessage());
            logger.debug(exc);
            throw new BusinessException("Email non inviata.");
        }

        return true;
    }


    /**
     * Metodo per la costruzione del messaggio di
     * chiusura parziale attivita' da atm
     * 
     * @param workorder
     * @param nomeTecnico
     * @param prestazione
     * @param interventoPagamento
     * @param note
     * @param codAbi
     * @param codAtm
     * @param dataEvasione
     * @param oreEvasione
     * @param uid
     * @param codReleasePrelievo
     * @param sistOperativo
     * @param numAttivita
     * @return true se messaggio costruito correttamente e riversato in this.messageBuilder.
     * @throws BusinessException
     */
    public boolean prepareMessageChiusuraParzialeAttDaAtm(String workorder,
                    String nomeTecnico,
                    String prestazione,
                    String interventoPagamento,
                    String note,
                    String codAbi,
                    String codAtm,
                    String dataEvasione,
                    String oreEvasione,
                    String uid,
                    String codReleasePrelievo,
                    String sistOperativo,
                    String numAttivita) throws BusinessException {
        try {
            // Same placeholders as the closure-error body except reason and technician code, plus
            // $numAtt$ for the activity number.
            this.messageBuilder.append(AppConfig.EMAIL_CHIUS_PARZ_ATT_CONTENT.replace("$numAtt$", StringUtil.nvl(numAttivita, ""))
                                           .replace("$workorder$", StringUtil.nvl(workorder, ""))
                                           .replace("$nomeTecnico$", StringUtil.nvl(nomeTecnico, ""))
                                           .replace("$prestazione$", StringUtil.nvl(prestazione, ""))
                                           .replace("$interventoPagamento$", StringUtil.nvl(interventoPagamento, ""))
                                           .replace("$note$", StringUtil.nvl(note, ""))
                                           .replace("$codAbi$", StringUtil.nvl(codAbi, ""))
                                           .replace("$codAtm$", StringUtil.nvl(codAtm, ""))
                                           .replace("$dtEvasione$", StringUtil.nvl(dataEvasione, ""))
                                           .replace("$oraEvasione$", StringUtil.nvl(oreEvasione, ""))
                                           .replace("$uid$", StringUtil.nvl(uid, ""))
                                           .replace("$codRelPrel$", StringUtil.nvl(codReleasePrelievo, ""))
                                           .replace("$sistOp$", StringUtil.nvl(sistOperativo, "")));

            return true;
        } catch (Exception e) {
            logger.fatal("Impossibile costruire il messaggio e-mail.", e);
            throw new BusinessException("Impossibile costruire il messaggio e-mail.");
        }
    }


    /**
     * Metodo per l'invio della notifica di duplicazione del workorder
     *
     * @return true se la mail viene inviata correttamente
     */
    public boolean notificaOrdAssDupWorkorder(AtmOrdineAssistenza ordAssNew, AtmOrdineAssistenza ordAssOld) throws BusinessException {
        // The builder is reset before the prepare step appends the duplicate-workorder body.
        this.messageBuilder = new StringBuilder();
        Logger logger = Logger.getLogger("it.keyclient.atm");
        String tipoNotifica = "NOTIFICA_ORD_ASS_DUP_WORKORDER";
        try {

            try {
                this.prepareMessageOrdAssDupWorkorder(ordAssNew, ordAssOld);
            } catch (Exception e) {
                throw new BusinessException("Impossibile costruire il messaggio e-mail per la duplicazione del workorder.");
            }

            String to = AppConfig.EMAIL_ORD_ASS_DUP_WORKORDER_TO;
            // This subject is passed along, but the NOTIFICA_ORD_ASS_DUP_WORKORDER branch reads
            // the same configured subject itself, together with the shared BCC list.
            String subject = AppConfig.EMAIL_ORD_ASS_DUP_WORKORDER_SUBJECT;

            if (StringUtil.isEmpty(to)) {
                throw new BusinessException("Nessuna mail configurata per la duplicazione del workorder.");
            }

            try {
                sendMessage(tipoNotifica, to, subject);
            } catch (Exception e) {
                throw new BusinessException("Errore durante l'invio mail per la duplicazione del workorder.");
            }

        } catch (BusinessException e) {
            this.messageBuilder = null;
            logger.error("Errore in 'notificaOrdAssDupWorkorder': " + e.getMessage());
            logger.debug(e);
            throw new BusinessException(e.getMessage());
        } catch (Exception exc) {
            this.messageBuilder = null;
            logger.error("Errore in 'notificaOrdAssDupWorkorder': " + exc.getMessage());
            logger.debug(exc);
            throw new BusinessException("Email per la duplicazione del workorder non inviata.");
        }

        return true;
    }


    /**
     * Costruisce il messaggio di duplicazione del workorder.
     *
     * @param ordAssNew
     * @param ordAssOld
     * @return true se messaggio costruito correttamente e riversato in this.messageBuilder.
     * @throws BusinessException
     */
    public boolean prepareMessageOrdAssDupWorkorder(AtmOrdineAssistenza ordAssNew, AtmOrdineAssistenza ordAssOld) throws BusinessException {

        try {

            // Both orders need a number, and the new one supplies the workorder; a null order or
            // number throws and the build message is raised.
            this.messageBuilder.append(AppConfig.EMAIL_ORD_ASS_DUP_WORKORDER_CONTENT.replace("$ordAssNew$", StringUtil.nvl(ordAssNew.getNumOrdine().toString(), ""))
                                           .replace("$ordAssOld$", StringUtil.nvl(ordAssOld.getNumOrdine().toString(), ""))
                                           .replace("$workorder$", StringUtil.nvl(ordAssNew.getWorkorder(), "")));

            return true;
        } catch (Exception e) {
            logger.fatal("Impossibile costruire il messaggio e-mail per la duplicazione del workorder.", e);
            throw new BusinessException("Impossibile costruire il messaggio e-mail per la duplicazione del workorder.");
        }
    }


    /**
     * Mails a closed-order notice to each address on the client's order-mail list. Unlike the
     * other entry points it does not check its arguments first: a missing order, client or link
     * fails while the subject is being built.
     */
    public void notificaEvasioneOrdAssClose(AtmOrdineAssistenza ordAss, AnCliente anCliente) throws BusinessException {
        this.messageBuilder = new StringBuilder();
        Logger logger = Logger.getLogger("it.keyclient.atm");
        String mail = "";
        String[] arrayMail = null;
        try {
            logger.info("init notificaEvasioneOrdAssClose");
            String content = AppConfig.EMAIL_ORDASS_EVAS_AA_CONTENT;
            String subject = AppConfig.EMAIL_ORDASS_EVAS_AA_SUBJECT;

            // The body is the configured content verbatim; only the subject carries order data.
            this.messageBuilder.append(content);
            try {
                // Fills ABI, ATM, the client's locality, supplier name, order number and workorder
                // into the configured subject; any missing link throws a NullPointerException,
                // caught just below.
                subject = subject.replace("$ABI$", StringUtil.nvl(ordAss.getAtmTermTest().getId().getAtmTtAbi(), ""))
                    .replace("$ATM$", StringUtil.nvl(ordAss.getAtmTermTest().getId().getAtmTtCodAtm(), ""))
                    .replace("$Localita$", StringUtil.nvl(anCliente.getAnCap().getId().getCodLocalita(), ""))
                    .replace("$Fornitore$", StringUtil.nvl(ordAss.getAnFornitore().getRagSoc(), ""))
                    .replace("$Ordine$", StringUtil.nvl(ordAss.getNumOrdine().toString(), ""))
                    .replace("$Workorder$", StringUtil.nvl(ordAss.getWorkorder(), ""));

                // indirizzi del cliente separati da ';'
                arrayMail = anCliente.getEmailOrd().split(";");

            } catch (NullPointerException e) {
                // The partly filled subject is logged with the error before the build message is
                // raised.
                logger.error("subject " + subject, e);
                throw new BusinessException("Impossibile costruire il messaggio e-mail.");
            } catch (Exception e) {
                logger.error("subject " + subject, e);
                throw new BusinessException("Impossibile costruire il messaggio e-mail.");
            }


            try {
                // Addresses are split on ';' and mailed one at a time; entries without '@' are
                // logged and skipped. Example: 'a@x;ufficio;b@y' sends two mails. A failing send
                // stops the loop, and recipients already reached have their mail.
                for (int i = 0; i < arrayMail.length; i++) {
                    mail = arrayMail[i];
                    if (mail.contains("@"))
                        sendMessage("O_ATM_CLOSE", mail, subject);
                    else
                        logger.info("Impossibile inviare la mail a " + mail);
                }
            } catch (BusinessException e) {
                // The builder is cleared here and again in the outer catch, which also adds the
                // 'Impossibile inviare email. ' prefix to the message.
                this.messageBuilder = null;
                throw new BusinessException("Errore durante l'invio mail.");
            }
            logger.info("end notificaEvasioneOrdAssClose");
        } catch (BusinessException e) {
            this.messageBuilder = null;
            logger.error("Errore in 'notificaEvasioneOrdAssClose': " + e.getMessage());
            logger.debug(e);
            throw new BusinessException("Impossibile inviare email. " + e.getMessage());
        } catch (Exception e) {
            this.messageBuilder = null;
            logger.error("Errore in 'notificaEvasioneOrdAssClose': " + e.getMessage());
            logger.debug(e);
            throw new BusinessException("Email non inviata.");
        }
    }
}
