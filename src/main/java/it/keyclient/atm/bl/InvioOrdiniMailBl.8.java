package it.keyclient.atm.bl;

import it.keyclient.atm.config.AppConfig;
import it.keyclient.atm.dataaccess.generated.AnCliente;
import it.keyclient.atm.dataaccess.generated.AtmOrdineAssistenza;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.util.StringUtil;

import org.apache.log4j.Logger;

/**
 * Builds notification emails from AppConfig templates with $name$ placeholders into
 * messageBuilder, then sends them through sendMessage. Each public notifica method creates a fresh
 * builder, wraps every failure in a BusinessException and sets the builder to null on failure.
 */
public class InvioOrdiniMailBl extends InvioOrdiniBl {
    private StringBuilder messageBuilder;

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
        // The builder is an instance field, reset on every call and filled by the prepare method.
        // One instance should therefore handle one notification at a time.
        this.messageBuilder = new StringBuilder();
        Logger logger = Logger.getLogger("it.keyclient.atm");
        String mailTo = AppConfig.EMAIL_EVAS_DA_ATM_MANCATA_CHIUSURA_TO;

        String tipoNotifica = "";

        String rawBody = "";
        // The assistance/activity and blocking/non-blocking choices select the recipient,
        // notification type and template together; every branch sets all three.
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

            // The message is built before the recipient check, so a build failure is reported even
            // when no recipient is configured.
            try {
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
                // Unlike the other notifications, no subject is passed here.
                sendMessage(tipoNotifica, mailTo, "");
            } catch (Exception e) {
                throw new BusinessException("Errore durante l'invio mail.");
            }

        } catch (BusinessException e) {
            // Known failures keep their message, but the original exception is not chained; it is
            // only logged at debug level.
            this.messageBuilder = null;
            logger.error("Errore in 'notificaMancataEvasioneDaAtm': " + e.getMessage());
            logger.debug(e);
            throw new BusinessException(e.getMessage());
        } catch (Exception exc) {
            // Any other failure is reported with the generic "Email non inviata.".
            this.messageBuilder = null;
            logger.error("Errore in 'notificaMancataEvasioneDaAtm': " + exc.getMessage());
            logger.debug(exc);
            throw new BusinessException("Email non inviata.");
        }
		
        // Every failure throws, so the method either returns true or does not return at all.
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
        // Appends to whatever the builder already holds. The builder must be created by the caller
        // first, otherwise append fails and surfaces as the build-failure exception. A null
        // rawBody fails the same way.
        try {

            // Each replace swaps every literal occurrence and works on the text left by the
            // earlier ones. So a value that itself contains a later placeholder, such as
            // "$workorder$", is substituted as well. Null values become empty strings. Example:
            // the template "Errore $motivazione$ su $codAtm$" with motivazioneErrore "timeout" and
            // codAtm "A12" gives "Errore timeout su A12".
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
            // The recipient and template for partial closure are fixed, and the subject is a
            // literal.
            String email = AppConfig.EMAIL_CHIUS_PARZ_ATT_TO;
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
            // Uses the same placeholder scheme as the error message, but with $numAtt$ in place of
            // $motivazione$ and no $codTecnico$. Placeholders in the template that are not listed
            // here stay as written.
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

            // getNumOrdine().toString() runs before nvl. A null order or null order number
            // therefore throws and is reported as a build failure instead of becoming an empty
            // string. The workorder is taken only from the new order.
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
     * Returns nothing. Success means the loop finished, even if some or all addresses were
     * skipped.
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

            // The body template is appended unchanged; only the subject gets placeholder
            // substitution.
            this.messageBuilder.append(content);
            try {
                // Any null along these getter chains throws and ends as "Impossibile costruire il
                // messaggio e-mail.". nvl only covers a null final value.
                subject = subject.replace("$ABI$", StringUtil.nvl(ordAss.getAtmTermTest().getId().getAtmTtAbi(), ""))
                    .replace("$ATM$", StringUtil.nvl(ordAss.getAtmTermTest().getId().getAtmTtCodAtm(), ""))
                    .replace("$Localita$", StringUtil.nvl(anCliente.getAnCap().getId().getCodLocalita(), ""))
                    .replace("$Fornitore$", StringUtil.nvl(ordAss.getAnFornitore().getRagSoc(), ""))
                    .replace("$Ordine$", StringUtil.nvl(ordAss.getNumOrdine().toString(), ""))
                    .replace("$Workorder$", StringUtil.nvl(ordAss.getWorkorder(), ""));

                // indirizzi del cliente separati da ';'
                arrayMail = anCliente.getEmailOrd().split(";");

            } catch (NullPointerException e) {
                logger.error("subject " + subject, e);
                throw new BusinessException("Impossibile costruire il messaggio e-mail.");
            } catch (Exception e) {
                logger.error("subject " + subject, e);
                throw new BusinessException("Impossibile costruire il messaggio e-mail.");
            }


            try {
                // One message is sent per address, each with the same subject and body. Entries
                // without '@' are logged and skipped rather than failing the notification. If a
                // send fails partway, earlier addresses have already been mailed and the rest are
                // skipped. If no entry contains '@', as with an empty string, nothing is sent and
                // the method still ends without error.
                for (int i = 0; i < arrayMail.length; i++) {
                    mail = arrayMail[i];
                    if (mail.contains("@"))
                        sendMessage("O_ATM_CLOSE", mail, subject);
                    else
                        logger.info("Impossibile inviare la mail a " + mail);
                }
            } catch (BusinessException e) {
                // The outer catch later prefixes this message, giving "Impossibile inviare email.
                // Errore durante l'invio mail.". Exceptions other than BusinessException skip this
                // catch and end as "Email non inviata.".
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
