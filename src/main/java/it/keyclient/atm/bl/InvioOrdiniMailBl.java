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

/**
 * Sends the order and request notifications by mail. Each public notifica method resets
 * messageBuilder, fills it, picks the recipient and calls sendMessage. Because the builder is a
 * single field, an instance builds one message at a time, and concurrent calls on the same
 * instance would share it.
 */
public class InvioOrdiniMailBl  extends InvioOrdiniBl{
	
	private StringBuilder messageBuilder;
	private Mail mailMgr = new Mail();
	
	public InvioOrdiniMailBl(){
		
		// SMTP server and timeouts are read from AppConfig once, when the instance is created.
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
		
		// This check sits outside the try, so its message reaches the caller without the error log
		// written by the catch blocks below.
		if (tt == null)
		{
			throw new BusinessException("Atm non esistente. Impossibile notificare cancellazione forzata via mail.");
		}
		
		try
		{
			//Crea il messaggio
			try
			{
				// The boolean result is ignored; a build failure only surfaces as an exception,
				// and its own message is replaced by a generic one.
				prepareMessageNotificaCancForzataAtm(tt);
			}
			catch(Exception e){
				throw new BusinessException("Impossibile costruire il messaggio e-mail.");
			}
			
			//Destinatario
			String email = AppConfig.EMAIL_CANC_FORZATA_TO;
			// The message is built before the recipient is checked, so a build failure is reported
			// even when no address is configured.
			if (StringUtil.isEmpty(email)){
				throw new BusinessException("Nessuna mail configurata.");
			}
			
			try{
				//Invia mail
				sendMessage("NOTIFICA_CANC_FORZATA_ATM", email, null);	
			}
			catch(Exception e){
				logger.fatal(e);
				throw new BusinessException("Errore durante l'invio mail.");
			}
		}catch(BusinessException e){
			// The builder is cleared on every failure; the next notification creates a new one.
			messageBuilder = null;
			logger.error("Errore in 'notificaCancellazioneForzataAtm': " + e.getMessage());
			logger.debug(e);
			
			//Rilancio
			throw new BusinessException(e.getMessage());
		}
		catch (Exception exc){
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
		
		// This method appends to messageBuilder without creating it. If it is called without a
		// notifica method having reset the builder first, the resulting exception becomes the
		// generic error below.
		boolean returnValue = false;
		
		try{
			String codAbi = "";
			String codAtm = "";
			
			if (tt == null)
				throw new BusinessException("Atm nullo.");
			
			codAbi = tt.getId().getAtmTtAbi();
			codAtm = tt.getId().getAtmTtCodAtm();
			
			// String.replace substitutes every occurrence of each placeholder. For example, "ATM
			// $codAtm$ ABI $codAbi$" with codAtm "123" and codAbi "456" gives "ATM 123 ABI 456". A
			// null id or code throws and ends in the generic message at the second catch.
			messageBuilder.append(AppConfig.EMAIL_CANC_FORZATA_CONTENT
					.replace("$codAtm$", codAtm)
					.replace("$codAbi$", codAbi));
			
			returnValue = true;
		}
		catch (BusinessException exc)
		{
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
		
		if(ordAss == null) 
			throw new BusinessException("Ordine Assistenza non esistente. Impossibile notificare via mail.");
		
		try
		{
			//Crea il messaggio
			try
			{
				// The third argument is false here and in the bank notification, and true in the
				// supervisor and external-contact notifications.
				prepareMessageOrdAss(ordAss, false, false);
			}
			catch(Exception e){
				throw new BusinessException("Impossibile costruire il messaggio e-mail.");
			}
			
			//Destinatario
			String email = "";
			FornitoreMailDAOCustom fornDAO = new FornitoreMailDAOCustom();
			// If the lookup returns an empty value, email stays "" and the check below rejects it.
			// A null supplier on the order throws and ends as "Email non inviata.".
			String fornitoreMail = fornDAO.findMailByCodFornitore(ordAss.getAnFornitore().getCodFornitore(), "M");
			if (StringUtil.isNotEmpty(fornitoreMail)) email = fornitoreMail;
			String subject = getSubjectPerAssistenza(ordAss);
			
			if (StringUtil.isEmpty(email))
			{
				throw new BusinessException("Nessuna mail configurata.");
			}
			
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
	 * Never returns null. Any missing part becomes an empty segment, and the " - " separators are
	 * kept.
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
			if ((ordAss.getAnStabi() != null) && (ordAss.getAnStabi().getAnCliente() != null))
			{
				nomeBanca = ordAss.getAnStabi().getAnCliente().getRagSoc();
			}
			
			if (ordAss.getTaTipoLavoro() != null) tipoAtt = ordAss.getTaTipoLavoro().getDescr();
			
			if (ordAss.getNumOrdine() != null) numOrd = Long.toString(ordAss.getNumOrdine().longValue());
			
			if (ordAss.getAtmTermTest() != null)
			{
				abi = ordAss.getAtmTermTest().getId().getAtmTtAbi();
				atm = ordAss.getAtmTermTest().getId().getAtmTtCodAtm();
			}
			
			// "S" gives "CS EROGATA", any other non-null value gives "CS NON EROGATA", and null
			// gives an empty segment.
			csErogata = 
				(ordAss.getAtmFCompServ() != null) ?
						("S".equals(ordAss.getAtmFCompServ()) ? "CS EROGATA" : "CS NON EROGATA") : "";
		}
		
		// For example, bank "Banca", type "Guasto", order 42, ABI "01234", ATM "7" and a null flag
		// give the fixed prefix followed by " - Banca - Guasto - 42 - 01234 - 7 - ".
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
			// Type "20" is the one the error message below names REPERIBILITA' FERIALE. A null
			// result stops the notification.
			AnReferente ref = refDAO.findReferenteBancaByClienteTipo(codCliente, "20");
			if (ref == null)
			{
				throw new BusinessException("Impossibile individuare il referente di tipo REPERIBILITA' FERIALE " +
						"associato alla banca con codice cliente= " + codCliente + ".");
			}
			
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
			
			AnStabiDAOCustom stabi = new AnStabiDAOCustom();
			
			//Ricerco i supervisori per l'ubicazione e ne concateno le mail
			logger.debug("Ricerca dei supervisori per lo stabi ': " + ordAss.getAnStabi().getId().getCodCliente() + "/"
					+ordAss.getAnStabi().getId().getCodStabi());
			// Every referente of type "60" for the location becomes a recipient.
			List<AnReferente> referenti = stabi.getReferentiByCodStabiTipoReferente(ordAss.getAnStabi(),new AtmAnTipiReferente("60"));
			Iterator<AnReferente> iter = referenti.listIterator();
			while (iter.hasNext()) {
				AnReferente a=iter.next();
				// Each address is followed by one space, so two supervisors "a" and "b" give "a b
				// ". An empty list leaves email as "", which the check below rejects.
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
			// Unlike the supplier lookup in notificaOrdineAssistenza, this call passes no "M"
			// argument.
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
				prepareMessageRichiestaAssistBanche(richiesta);
			}
			catch(Exception e){
				throw new BusinessException("Impossibile costruire il messaggio e-mail.");
			}
			
			//Destinatario
			String email = AppConfig.EMAIL_RICH_MAN_KCL_TO;
			if (StringUtil.isEmpty(email)){
				throw new BusinessException("Nessuna mail configurata.");
			}
				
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
				// The subject is built first because it is passed into the body and reused as the
				// mail subject.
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
		
		// By default the recession notice goes to the order's supplier.
		notificaRecessioneOrdineAssistenza(ordAss, false);
	}
	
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
				prepareMessageRecessioneOrdAss(ordAss);
			}
			catch(Exception e){
				throw new BusinessException("Impossibile costruire il messaggio e-mail.");
			} 		
			
			//Destinatario
			String email = "";
			
			// toManKcl selects the recipient here and also the subject layout and notification
			// type further down.
			if (!toManKcl)
			{
				try
				{
					FornitoreMailDAOCustom fornDAO = new FornitoreMailDAOCustom();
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
			
			try{
				//Invia mail
				//Recupera il numero ordine di assistenza
				String numOrdAss = "";
				if (ordAss.getNumOrdine() != null) numOrdAss = ordAss.getNumOrdine().toString();
				
				String codAbi = "";
				String codAtm = "";
				String nomeBanca = "";
				
				if (ordAss.getAtmTermTest() != null)
				{
					codAbi = ordAss.getAtmTermTest().getId().getAtmTtAbi();
					codAtm = ordAss.getAtmTermTest().getId().getAtmTtCodAtm();
					// The bank name here comes from the terminal's location, not from
					// ordAss.getAnStabi() as in getSubjectPerAssistenza. It stays empty if either
					// link is null.
					if (ordAss.getAtmTermTest().getAnStabi() != null && ordAss.getAtmTermTest().getAnStabi().getAnCliente()!=null) nomeBanca = ordAss.getAtmTermTest().getAnStabi().getAnCliente().getRagSoc();	
				} 
				
				//Costruisce oggetto e tipo di notifica in base al destinatario
				String subject = "";
				String tipoNotifica = "";
				if (!toManKcl)
				{
					// Supplier layout: bank name, then order number, then ABI and ATM. With order
					// 42, ABI "01234" and ATM "7" this ends "RECESSO ASSISTENZA - 42 - 01234 - 7".
					subject = "NEXI - " + nomeBanca + " - RECESSO ASSISTENZA - " + numOrdAss + " - " + codAbi + " - " + codAtm;
					tipoNotifica = "RECEDI_ASSIST";
				}
				else
				{
					// Here the order number comes last, and there is no prefix or bank name.
					// Example: "RECESSO ASSISTENZA - 01234 - 7 - 42".
					subject = "RECESSO ASSISTENZA - " + codAbi + " - " + codAtm + " - " + numOrdAss;
					tipoNotifica = "RECEDI_ASSIST_MANKCL";
				}
				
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
				prepareMessageRichiestaEquens(richiesta);
			}
			catch(Exception e){
				throw new BusinessException("Impossibile costruire il messaggio e-mail.");
			}
			
			//Destinatario
			String email = AppConfig.EMAIL_EQUENS_TO;
			
			//Recupera il tipo di richiesta
			String tipoRich = "";
			// Only codes "N" and "L" are named; any other code leaves tipoRich empty, giving an
			// empty subject segment.
			if (richiesta.getAtmRicCodTipolavoro().equals("N")) tipoRich = "Installazione ATM";
			else if (richiesta.getAtmRicCodTipolavoro().equals("L")) tipoRich = "Sostituzione ATM";
			
			String ragSocBanca = "";
			String codAbi = "";
			String codAtm = "";
			
			if (richiesta.getAtmTermTest() != null)
			{
				// A terminal without an id leaves ABI and ATM empty, but the bank name is still
				// looked up.
				if (richiesta.getAtmTermTest().getId() != null)
				{
					codAbi = richiesta.getAtmTermTest().getId().getAtmTtAbi();
					codAtm = richiesta.getAtmTermTest().getId().getAtmTtCodAtm();
				}
				
				if ((richiesta.getAtmTermTest().getAnStabi() != null) && (richiesta.getAtmTermTest().getAnStabi().getAnCliente() != null))
					ragSocBanca = richiesta.getAtmTermTest().getAnStabi().getAnCliente().getRagSoc();
				
			}
			
			String subject = "NEXI - " + ragSocBanca + " - " + tipoRich + " - " + codAbi + " - " + codAtm;
			
			// The subject is built before this check, so a missing address is reported only after
			// the request fields have been read.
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
}
