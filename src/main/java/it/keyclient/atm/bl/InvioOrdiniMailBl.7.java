package it.keyclient.atm.bl;

import it.keyclient.atm.config.AppConfig;
import it.keyclient.atm.dataaccess.custom.AtmTermTestDAOCustom;
import it.keyclient.atm.dataaccess.generated.AnStabi;
import it.keyclient.atm.dataaccess.generated.AtmOrdineAssistenza;
import it.keyclient.atm.dataaccess.generated.AtmRichiesteCassetto;
import it.keyclient.atm.dataaccess.generated.AtmTermTest;
import it.keyclient.atm.security.Utente;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.mail.Mail;
import it.softeam.weblibrary.mail.MailData;
import it.softeam.weblibrary.util.StringUtil;

import org.apache.log4j.Logger;

/**
 * Sends the notification mails. Each notifica method fills messageBuilder through an inherited
 * prepare method and then calls sendMessage. One instance holds one message at a time.
 */
public class InvioOrdiniMailBl extends InvioOrdiniBl {

	/**
	 * Set to a fresh builder when a notifica method starts and set to null when it fails.
	 * sendMessage refuses to run while it is null.
	 */
	private StringBuilder messageBuilder;
	
	private Mail mailMgr = new Mail();		
	
	
	public boolean sendMessage(String type, String mailTo) throws BusinessException{
		
		
		// Passes an empty subject, so any placeholder in the configured subject is replaced with
		// nothing.
		return this.sendMessage(type, mailTo, "");
	}
	
	/**
	 * Picks CC, sender, subject and body from AppConfig by type. A type not matched below sends
	 * nothing and still returns true. Any failure, including a null type, is logged at debug level
	 * and rethrown as a BusinessException with a generic message.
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
			// Checked for every type, even those whose body comes from configuration rather than
			// from the builder.
			if(messageBuilder == null){
				throw new Exception("Messaggio non preparato");
			}			
			
			if (type.equals("O")){
			
				// Each type has its own placeholder name. Here it is $subject$, while other
				// branches use $subjectrichiesta$, $subjectMancataChiusura$ and similar, so the
				// caller's subject only appears where the names match.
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
							
				// Same sender and subject as RECEDI_ASSIST, but with no CC.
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
				
				// The sixth argument adds a BCC. All four evasion error types share
				// EMAIL_EVAS_DA_ATM_ERR_BCC.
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
				
				// The caller's subject is used as it is and the body is fixed configured content.
				// The built message is not sent.
				this.mailMgr.send(new MailData(mailTo, AppConfig.EMAIL_OPEN_ORDASS_HARDENING_CC, AppConfig.EMAIL_OPEN_ORDASS_HARDENING_FROM, subject, AppConfig.EMAIL_OPEN_ORDASS_HARDENING_CONTENT));

			}else if (type.equals("CLOSE_ORDASS_HARD")){
				
				this.mailMgr.send(new MailData(mailTo, AppConfig.EMAIL_CLOSE_ORDASS_HARDENING_CC, AppConfig.EMAIL_CLOSE_ORDASS_HARDENING_FROM, subject, AppConfig.EMAIL_CLOSE_ORDASS_HARDENING_CONTENT));

			}else if (type.equals("RECESSO_ORDASS_HARD")){
				
				this.mailMgr.send(new MailData(mailTo, AppConfig.EMAIL_RECESSO_ORDASS_HARDENING_CC, AppConfig.EMAIL_RECESSO_ORDASS_HARDENING_FROM, subject, AppConfig.EMAIL_RECESSO_ORDASS_HARDENING_CONTENT));

			}

			else if (type.equals("EMAIL_ALERT_ORD_ASSIST_10_GG_INST")){
				
				// As with the hardening types, the body is configured content. All three alert
				// types share one CC and BCC.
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
				
				// No CC, only a BCC.
				this.mailMgr.send(new MailData(mailTo,"",AppConfig.EMAIL_ORDASS_EVAS_AA_FROM, subject, messageBuilder.toString(), AppConfig.EMAIL_ORDASS_EVAS_AA_BCC));
			
			}
			
			return true;
			
		
		}catch(Exception e){
			logger.debug("Impossibile inviare email. Parametri: type=" + type + ", mailfrom=" + mailTo +  ", subject=" + subject, e);
		
			throw new BusinessException("Impossibile inviare email");
			
		}
	}
	
	public void notificaOrdAssBadWwsCall(AtmOrdineAssistenza ordAss, String erroreAuriga) throws BusinessException{
		// costruisce il messaggio
		// invia
		messageBuilder = new StringBuilder();
		Logger logger = Logger.getLogger("it.keyclient.atm");
		
		// This throws before the try, so messageBuilder is left as the new empty builder and is
		// not reset to null.
		if(ordAss == null)
			throw new BusinessException("Ordine Assistenza non esistente. Impossibile notificare via mail.");
		
		try{
			
			// The inner try blocks turn a build or send failure into a BusinessException with a
			// message saying which step failed. The outer catch then passes that message on.
			try{
				this.prepareMessageOrdAssBadCallWws(ordAss, erroreAuriga);
			}catch(Exception exp){
				throw new BusinessException("Impossibile costruire il messaggio e-mail.");
			}
			
			String email = AppConfig.EMAIL_BAD_WWS_NOTIFICA_TO;
			
			if(StringUtil.isEmpty(email)) 
				throw new BusinessException("Nessuna mail configurata.");
			
			try{
				this.sendMessage("BAD_WWS_NOTIFICA_ORDASS", email);			
			}catch(Exception exp){
				throw new BusinessException("Errore durante l'invio mail.");
			}
			
		}catch(BusinessException exp){
			// Cleared so that a later sendMessage without a fresh prepare fails instead of
			// resending this body.
			messageBuilder = null;
			logger.error("Errore in 'notificaOrdAssBadWwsCall': " + exp.getMessage());
			logger.debug(exp);
			// Only the message is kept. The original stack is logged at debug level.
			throw new BusinessException(exp.getMessage());
			
		}catch(Exception exc){
			messageBuilder = null;
			logger.error("Errore in 'notificaOrdAssBadWwsCall': " + exc.getMessage());
			logger.debug(exc);
			throw new BusinessException("Email non inviata.");
		}
	}
	
	public void notificaRichiestaCassetto(AtmRichiesteCassetto richiesta) throws BusinessException{
		// Defaults to a new request notification, not a cancellation.
		this.notificaRichiestaCassetto(richiesta, false);
	}

	public void notificaRichiestaCassetto(AtmRichiesteCassetto richiesta, boolean isAnnulloRichCass) throws BusinessException{
		
		// costruisce il messaggio
		// invia
		
		messageBuilder = new StringBuilder();
		String tipoNotifica = "NOTIFICA_RICH_CASSETTO";
		
		Logger logger = Logger.getLogger("it.keyclient.atm");
		
		if(richiesta == null)
			throw new BusinessException("Richiesta cassetto non esistente. Impossibile notificare via mail.");
		
		try{
			try{
				// The message is built from the request in both cases, including a cancellation.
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
				
				// Without a branch or client, banca stays empty and the subject keeps both
				// separators.
				if(tt.getAnStabi() != null && tt.getAnStabi().getAnCliente() != null)
					banca = tt.getAnStabi().getAnCliente().getRagSoc();
					
				// Example: bank "X", ABI "01234", ATM "567" gives "Richiesta cassetto - X - 01234
				// - 567". With no bank it gives "Richiesta cassetto -  - 01234 - 567".
				subject = "Richiesta cassetto - " + banca + " - " + tt.getId().getAtmTtAbi() + " - " + tt.getId().getAtmTtCodAtm();
 				
			} else{
				
				email = AppConfig.EMAIL_RICH_CASS_ANNULLO_TO;
				tipoNotifica = "NOTIFICA_ANNULLO_RICH_CASSETTO";
				// The cancellation branch of sendMessage uses a fixed configured subject, so no
				// subject is needed here.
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
	
	@SuppressWarnings("unused")
	private String getGiorniChiusuraStabi(AnStabi stab){
	String ritorno = "Nessuno";
	boolean first = true;
		
		if(stab == null){
			return "";
		}
		
		if("C".equals(stab.getFLuM())){
			// first drops the "Nessuno" default on the first match. Later matches are appended
			// after a comma.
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
		
		// Example: initial notes "A" and order notes "B" give "A B". If only one is present it is
		// returned with no added space.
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
	

}
