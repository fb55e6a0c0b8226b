package it.keyclient.atm.bl;

import it.keyclient.atm.config.AppConfig;
import it.keyclient.atm.dataaccess.custom.AtmRichiesteDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmTermTestDAOCustom;
import it.keyclient.atm.dataaccess.custom.FornitoreMailDAOCustom;
import it.keyclient.atm.dataaccess.generated.AtmAttivita;
import it.keyclient.atm.dataaccess.generated.AtmOrdineAssistenza;
import it.keyclient.atm.dataaccess.generated.AtmRichieste;
import it.keyclient.atm.dataaccess.generated.AtmTermTest;
import it.keyclient.atm.exceptions.BadMailSendException;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.util.StringUtil;

import java.text.SimpleDateFormat;

import org.apache.log4j.Logger;

/**
 * Costruisce e invia le e-mail di notifica per attivita', ordini di assistenza e richieste ATM.
 */
public class InvioOrdiniMailBl extends InvioOrdiniBl {

    // contenuto del messaggio in costruzione
    private StringBuilder messageBuilder;

    /* ****************************** *
     *           NOTIFICA
     * ****************************** */

    /**
     * Invia una e-mail per avvisare il Fornitore della creazione di una Nuova Attivita'
     * @param att l'attivita' da cui sono riportati i dati
     * @throws BusinessException
     */
    public void notificaAttivita(AtmAttivita att) throws BusinessException, BadMailSendException {
        // messageBuilder is an instance field. Every notifier starts a fresh one and the prepare
        // methods only append to it, so a body is built by a prepare call made after this reset
        // and before sendMessage.
        messageBuilder = new StringBuilder();
        Logger logger = Logger.getLogger("it.keyclient.atm");

        // The null check sits outside the try, so the caller gets this BusinessException directly
        // instead of the BadMailSendException that the other failures become.
        if (att == null)
            throw new BusinessException("Attivita' non esistente. Impossibile notificare via mail");

        try {
            // crea il testo del messaggio
            try {
                prepareMessageAttivita(att);
            }
            catch (Exception e) {
                // Any build failure loses its cause and becomes this fixed text, which the outer
                // catch turns into a BadMailSendException.
                throw new BusinessException("Impossibile costruire il messaggio e-mail.");
            }

            // legge la mail del fornitore dal DB
            String email = "";
            FornitoreMailDAOCustom fornDAO = new FornitoreMailDAOCustom();
            // Looks up the supplier address with code "A". An empty or null result is not rejected
            // here. email stays "" and is still passed to sendMessage. A null link in the getter
            // chain throws and is reported by the generic catch below.
            String fornitoreMail = fornDAO.findMailByCodFornitore(att.getAnFornitore().getCodFornitore(), "A");
            if (StringUtil.isNotEmpty(fornitoreMail))
                email = fornitoreMail;

            // compone il soggetto:
            StringBuilder sbSubject = new StringBuilder();
            // Subject shape after the fixed prefix: "<ragione sociale> - <tipo lavoro> - <id
            // attivita'> - <abi> - <cod atm>", e.g. "CLIENTE - MANUTENZIONE - 42 - 12345 - 0001".
            // Null text parts become "", but a null object in any getter chain throws and ends in
            // the generic catch.
            sbSubject.append("NEXI - ")
                     .append(StringUtil.nvl(att.getAtmRichieste().getAtmTermTest().getAnStabi().getAnCliente().getRagSoc(), "")).append(" - ")
                     .append(StringUtil.nvl(att.getTaTipoLavoro().getDescr(), "")).append(" - ")
                     .append(StringUtil.nvl(att.getAtmAttId().toString(), "")).append(" - ")
                     .append(StringUtil.nvl(att.getAtmRichieste().getAtmTermTest().getId().getAtmTtAbi(), "")).append(" - ")
                     .append(StringUtil.nvl(att.getAtmRichieste().getAtmTermTest().getId().getAtmTtCodAtm(), ""));

            // invia il messaggio
            try {
                sendMessage("A", email, sbSubject.toString());
            }
            catch (Exception e) {
                throw new BusinessException("Errore durante l'invio mail.");
            }
        }
        catch (BusinessException e) {
            // Drops the partly built body. A BusinessException keeps its message in the
            // BadMailSendException. Any other exception is reduced to a fixed text, and its
            // details are only logged.
            messageBuilder = null;
            logger.error("Errore in 'notificaAttivita': " + e.getMessage());
            logger.debug(e);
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

        // Thrown before the try, so it reaches the caller without the "Impossibile inviare email.
        // " prefix added below.
        if (ordAss == null)
            throw new BusinessException("Ordine Assistenza non esistente. Impossibile notificare via mail.");

        try {
            // crea il testo del messaggio
            try {
                prepareMessageOrdAss(ordAss, true, false);
            }
            catch (Exception e) {
                throw new BusinessException("Impossibile costruire il messaggio e-mail.");
            }

            // legge la mail dal file di configurazione
            String email = AppConfig.EMAIL_ORDASS_EVAS_TO;

            // The body is built before the address is checked, so a build failure is reported even
            // when no address is configured.
            if (StringUtil.isEmpty(email))
                throw new BusinessException("Nessuna mail configurata.");

            // invia il messaggio
            try {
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
            // The caller sees the inner message appended, e.g. "Impossibile inviare email. Nessuna
            // mail configurata."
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

        if (StringUtil.isEmpty(abi))
            throw new BusinessException("Abi nullo. Impossibile notificare via mail.");

        try {
            // crea il testo del messaggio
            try {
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
        messageBuilder = new StringBuilder();
        Logger logger = Logger.getLogger("it.keyclient.atm");

        if (StringUtil.isEmpty(abi))
            throw new BusinessException("Abi nullo. Impossibile notificare via mail.");

        try {
            // legge la mail dal file di configurazione
            String email = AppConfig.EMAIL_OPEN_ORDASS_HARDENING_TO;
            // Plain concatenation, so a null descCostruttore or atm appears as "null". Example:
            // descCostruttore "X", abi "12345", atm "0001" give "Hardening | X 12345 0001 -
            // Apertura Assistenza tecnica ATM".
            String oggetto = "Hardening | "+ descCostruttore + " " + abi + " " + atm +" - Apertura Assistenza tecnica ATM";
            // The configured subject must contain this placeholder, otherwise it is sent
            // unchanged. This runs before the address check, so a missing subject configuration
            // fails first and is reported as "Email non inviata."
            String subjectMail = AppConfig.EMAIL_OPEN_ORDASS_HARDENING_SUBJECT.replace("$subjectAperturaAssHardening$", oggetto);

            if (StringUtil.isEmpty(email))
                throw new BusinessException("Nessuna mail configurata.");

            // invia il messaggio
            try {
                // No prepare method runs in the hardening notifiers, so messageBuilder is still
                // the empty builder created at the start when sendMessage is called.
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
            String oggetto = "Hardening | "+ codCostruttore + " " + abi + " " + atm +" - Recesso Assistenza tecnica ATM";
            String subjectMail = AppConfig.EMAIL_RECESSO_ORDASS_HARDENING_SUBJECT.replace("$subjectRecessioneAssHardening$", oggetto);

            if (StringUtil.isEmpty(email))
                throw new BusinessException("Nessuna mail configurata.");

            // invia il messaggio
            try {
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
           String oggetto = "Hardening | "+ codCostruttore + " " + abi + " " + atm +" - Chiusura Assistenza tecnica ATM";
           String subjectMail = AppConfig.EMAIL_CLOSE_ORDASS_HARDENING_SUBJECT.replace("$subjectChiusuraAssHardening$", oggetto);

           if (StringUtil.isEmpty(email))
               throw new BusinessException("Nessuna mail configurata.");

           // invia il messaggio
           try {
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

        if (StringUtil.isEmpty(abi))
            throw new BusinessException("Abi nullo. Impossibile notificare alert ordine assistenza via mail.");

        if (StringUtil.isEmpty(atm))
            throw new BusinessException("Atm nullo. Impossibile notificare alert ordine assistenza via mail.");

        try {
         // legge la mail dal file di configurazione
            String mailTo = AppConfig.EMAIL_ALERT_ORD_ASSIST_TO;

            //gestione flag CS erogata (S/N)
            String csErogataString = "";
            // Only "S" and "N" are recognised. "N" also switches the recipient to the non-erogata
            // address. A null flag throws here and is reported by the generic catch.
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

            // A tipoAlert other than these three, null included, leaves the subject empty and
            // matches no send branch. The method then returns normally without sending anything.
            if(tipoAlert == NotificaOrdiniBl.AlertOrdine.GIORNI_10_INST)
                subjectMail = AppConfig.EMAIL_ALERT_ORD_ASSIST_10_GG_INST_SUBJECT;
            else if(tipoAlert == NotificaOrdiniBl.AlertOrdine.GIORNI_10)
                subjectMail = AppConfig.EMAIL_ALERT_ORD_ASSIST_10_GG_SUBJECT;
            else if(tipoAlert == NotificaOrdiniBl.AlertOrdine.GIORNI_30)
                subjectMail = AppConfig.EMAIL_ALERT_ORD_ASSIST_30_GG_SUBJECT;

            // String.replace throws on a null replacement, so a null fornitore or costruttore
            // fails here and surfaces as "Email non inviata per alert ordine assistenza.".
            // Example: template "%ABI%/%ATM% %CS_EROGATA%" with abi "12345", atm "0001" and
            // fCompServ "S" gives "12345/0001 CS Erogata".
            subjectMail = subjectMail.replace("%ABI%", abi).replace("%ATM%", atm).replace("%FORNITORE%", fornitore).replace("%COSTRUTTORE%", costruttore).replace("%CS_EROGATA%", csErogataString);

            // Checked after the CS flag, so with "N" this tests the non-erogata address.
            if (StringUtil.isEmpty(mailTo))
                throw new BusinessException("Nessuna mail configurata per invio alert ordine assistenza.");

            // invia il messaggio
            try {
                // Same branch order as the subject choice, so the message type always matches the
                // subject picked above.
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
        try {
            // A null banca makes replace throw, and abi is checked only when this is reached
            // through notificaAdvertisingQmbPlus. Returns true whenever it does not throw. It
            // never returns false.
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
        // A new formatter per call, since SimpleDateFormat keeps mutable state and is not
        // thread-safe.
        SimpleDateFormat fmt = new SimpleDateFormat(AppConfig.FORMATO_DATA);

        try {
            if (richiesta == null)
                throw new BusinessException("Richiesta nulla");

            String codAbi = richiesta.getId().getAtmRicAbi();
            String codAtm = richiesta.getId().getAtmRicCodAtm();
            String codRisorsa = "";
            String descRisorsa = "";
            String matricolaAtm = "";
            String dtEvasioneRich = "";

            // legge le informazioni dalla ATM_TERM_TEST
            AtmTermTestDAOCustom ttDAO = new AtmTermTestDAOCustom();
            // The ATM_TERM_TEST key is abi and ATM code joined by "_", e.g. "12345_0001".
            String id = codAbi + "_" + codAtm;
            AtmTermTest tt = ttDAO.findById(id);
            if (tt == null)
                throw new BusinessException("Impossibile risalire al record in atm_term_test");

            if (tt.getAnRisorsa() != null) {
                codRisorsa = tt.getAnRisorsa().getCodRisorsa();
                descRisorsa = tt.getAnRisorsa().getDescr();
                // Any non-empty ricircolo value counts as "Con", e.g. "DESC - Con ricircolo". An
                // empty or null value gives "Senza ricircolo". Without a risorsa both fields stay
                // "".
                descRisorsa = descRisorsa + " - " + ((StringUtil.isEmpty(tt.getAtmTtRicircolo())) ? "Senza" : "Con") + " ricircolo";
            }

            matricolaAtm = tt.getAtmTtMatricolaAtm();

			// Without an evasion date the $dtEvasione$ placeholder is replaced by "".
			if (richiesta.getAtmRicDtEvasione() != null) {
				dtEvasioneRich = fmt.format(richiesta.getAtmRicDtEvasione());
			}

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
            // Every failure here, the null-request check included, is logged with its cause and
            // rethrown with the same fixed message.
            logger.fatal("Impossibile costruire il messaggio e-mail.", e);
            throw new BusinessException("Impossibile costruire il messaggio e-mail.");
        }
    }

    /**
     * Appends to messageBuilder the body for a new ATM request, with the request number and the
     * given subject as title. Returns true or throws.
     */
    public boolean prepareMessageNuovaRichiestaAtm(AtmRichieste richiesta, String subject) throws BusinessException {
        @SuppressWarnings("unused")
        SimpleDateFormat fmt = new SimpleDateFormat(AppConfig.FORMATO_DATA);

        try {
            if (richiesta == null)
                throw new BusinessException("Richiesta nulla");

            String codAbi = richiesta.getId().getAtmRicAbi();
            String codAtm = richiesta.getId().getAtmRicCodAtm();
            String codRisorsa = "";
            String descRisorsa = "";
            String matricolaAtm = "";
            // A null request number throws and ends in the generic failure below. Example: 42
            // becomes "42".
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

            // $title$ takes the subject argument as given, and a null subject makes replace throw.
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

    /**
     * Builds the subject for a new ATM request from the configured template. It does not touch
     * messageBuilder.
     */
    public String prepareSubjectNuovaRichiestaAtm(AtmRichieste richiesta) throws BusinessException {
        String subject = "";

        try {
            if (richiesta == null)
                throw new BusinessException("Richiesta nulla");

            String codAbi = richiesta.getId().getAtmRicAbi();
            String codAtm = richiesta.getId().getAtmRicCodAtm();

            String tipoLavoro = "";
            AtmRichiesteDAOCustom dao = new AtmRichiesteDAOCustom();
            // The decoded work type is lower-cased for the subject. A null result throws and ends
            // in the generic failure below.
            tipoLavoro = dao.decodeTipoLavoro(richiesta.getAtmRicCodTipolavoro()).toLowerCase();

            subject = new String(AppConfig.EMAIL_NEW_RICH_SUBJECT);
            // Example: template "$abi$ $codAtm$ $tipoRic$" with abi "12345", atm "0001" and work
            // type "INSTALLAZIONE" gives "12345 0001 installazione".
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
}
