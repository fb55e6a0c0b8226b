/*
 * Builds and emails an assistance-reminder message about an ATM. The constructor configures one
 * Mail sender from AppConfig. prepareMessage looks up the ATM, an optional accessory and an
 * optional supplier through DAOs, and fills the AppConfig template into messageBuilder.
 * sendMessage then mails that text, so prepareMessage must be called first. A failed preparation
 * leaves messageBuilder null, and a later sendMessage then returns false instead of sending a
 * partial text. Both methods report failure by returning false rather than throwing.
 */
package it.keyclient.atm.io;

import it.keyclient.atm.config.AppConfig;
import it.keyclient.atm.dataaccess.BaseHibernateDAO;
import it.keyclient.atm.dataaccess.custom.AnFornitoreDAOCustom;
import it.keyclient.atm.dataaccess.generated.AnFornitore;
import it.keyclient.atm.dataaccess.generated.AtmTermTest;
import it.keyclient.atm.dataaccess.generated.AtmTermTestAccessorio;
import it.keyclient.atm.dataaccess.generated.AtmTermTestId;
import it.keyclient.atm.security.Utente;
import it.softeam.weblibrary.mail.Mail;
import it.softeam.weblibrary.mail.MailData;
import it.softeam.weblibrary.util.StringUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.log4j.Logger;

public class AnomaliaManager {

  protected static Logger logger = Logger.getLogger("it.keyclient.atm");

  /**
   * Text produced by the last prepareMessage call; it is null before the first call and after a
   * failed one, and sendMessage checks for that.
   */
  private StringBuilder messageBuilder;
  private Mail mailMgr;

  public AnomaliaManager() {
    super();
    this.mailMgr = new Mail();
    this.mailMgr.setSmtpServer(AppConfig.EMAIL_SMTP_SERVER);
    this.mailMgr.setConnectionPoolTimeout(AppConfig.CONNECTION_POOL_TIMEOUT);
    this.mailMgr.setConnectionTimeout(AppConfig.CONNECTION_TIMEOUT);
    this.mailMgr.setTimeout(AppConfig.TIMEOUT);
  }

  /**
   * Returns true once the template is filled. Any exception is logged and gives false: an unknown
   * ATM or accessory, a non-numeric accId, or a null abi, atmCod, numOrdine, workorder or
   * messaggio handed to String.replace.
   */
  public boolean prepareMessage(String abi, String atmCod, String accId, String numOrdine,
                                String workorder, String messaggio, String codFornitore,
                                String ticketItsm, Date dtInvio, Utente utente) {

    try {

      this.messageBuilder = new StringBuilder();

      String accDescr = null, accCod = null, atmDescr = null, localita = "n.d.", dtNotifica = "";
      SimpleDateFormat fmt = new SimpleDateFormat(AppConfig.FORMATO_DATA_ORA_NO_SEC_WEB);

      // Without an explicit send time, the notification shows the current time, formatted without
      // seconds.
      if (dtInvio != null)
        dtNotifica = fmt.format(dtInvio);
      else {
        // recupera data/ora corrente
        Date dataOraNotifica = new Date();
        dtNotifica = fmt.format(dataOraNotifica);
      }

      BaseHibernateDAO dao = new BaseHibernateDAO();

      // ATM
      AtmTermTest tt = (AtmTermTest) dao.findById(AtmTermTest.class, new AtmTermTestId(abi, atmCod));

      // verifica esistenza ATM
      if (tt == null)
        throw new Exception("ATM inesistente");

      atmDescr = tt.getAnRisorsa().getDescr();
      // Example: description X with an empty ricircolo field becomes "X - Senza ricircolo"; any
      // non-empty value gives "Con".
      atmDescr += " - " + (StringUtil.isEmpty(tt.getAtmTtRicircolo()) ? "Senza" : "Con") + " ricircolo";
      localita = tt.getAnStabi().getAnCap().getId().getCodLocalita();

      // Accessory fields fall back to n.d. when no accessory id is given; a given id must parse as
      // a Long and match an existing row.
      if (StringUtil.isNotEmpty(accId)) {
        // ACCESSORIO
        AtmTermTestAccessorio ttAcc = (AtmTermTestAccessorio) dao.findById(AtmTermTestAccessorio.class, new Long(accId));

        // verifica esistenza Accessorio
        if (ttAcc == null)
          throw new Exception("Accessorio inesistente");

        accDescr = ttAcc.getAtmTaAccessorio().getAtmAccDescr();
        accCod = ttAcc.getAtmTaAccessorio().getAtmAccCodice();
      }
      else {
        accDescr = "n.d.";
        accCod = "n.d.";
      }

      String fornitore = "n.d.";
      if (StringUtil.isNotEmpty(codFornitore)) {
        AnFornitoreDAOCustom fornDAO = new AnFornitoreDAOCustom();
        AnFornitore forn = fornDAO.findById(codFornitore);
        // If the supplier lookup yields null, getRagSoc throws and the method returns false
        // through the catch.
        fornitore = forn.getRagSoc();
      }

      if (StringUtil.isEmpty(ticketItsm))
        ticketItsm = "n.d.";

      // Each $name$ placeholder in the configured template is replaced in turn; placeholders the
      // template does not contain are left alone by replace.
      messageBuilder.append(AppConfig.EMAIL_ANOMALIA_CONTENT
          .replace("$abi$", abi)
          .replace("$title$", "Sollecito Assistenza")
          .replace("$atmCod$", atmCod)
          .replace("$numOrd$", numOrdine)
          .replace("$fornitore$", fornitore)
          .replace("$workorder$", workorder)
          .replace("$atmDescr$", atmDescr)
          .replace("$accDescr$", StringUtil.cleanToBlank(accDescr))
          .replace("$ticketItsm$", ticketItsm)
          .replace("$localita$", localita)
          .replace("$dtNotifica$", dtNotifica)
          .replace("$messaggio$", messaggio));

      return true;
    }
    catch (Exception e) {
      this.messageBuilder = null;
      logger.error("Errore in 'prepareMessage': " + e.getMessage());
      return false;
    }
  }

  public boolean sendMessage(String subject, boolean csErogata) {

    try {

      String mailTo = AppConfig.EMAIL_ANOMALIA_TO;
      // When csErogata is false, the message goes to EMAIL_ANOMALIA_NOEROG_TO instead; CC and
      // sender are the same either way.
      if (!csErogata) {
        mailTo = AppConfig.EMAIL_ANOMALIA_NOEROG_TO;
      }

      if (this.messageBuilder == null)
        throw new Exception("Messaggio non preparato");

      this.mailMgr.send(new MailData(mailTo,
                                     AppConfig.EMAIL_ANOMALIA_CC,
                                     AppConfig.EMAIL_ANOMALIA_FROM,
                                     subject,
                                     this.messageBuilder.toString()));

      return true;
    }
    catch (Exception e) {
      // Send failures and the missing-message case are logged only at debug level and reported as
      // false.
      logger.debug(e);
      return false;
    }
  }

}
