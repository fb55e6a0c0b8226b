/*
 * Helpers for synchronising ATM data and service orders with a remote system: gates that decide
 * whether a sync may run, a status-code mapping, a padding helper and two converters. The gates
 * combine a caller-supplied temporary switch, the operator's permissions from
 * GestioneAcquiringAtmBl and the ATM_WWS_SYNCH_ENABLE setting in ConfigTable; every check must
 * pass for true. The converters copy an AtmAnagraficaOnlineAtm entity into the 1.3 or 1.4
 * AnagraficaAtm bean, and the 1.4 variant also turns "S" flags into 1/0 integers. State is limited
 * to the logger and the integer flag constants.
 */
package it.keyclient.atm.wws;

import it.keyclient.atm.constants.AtmConst;
import com.meltalio.wws_13.allineamentoAnagrafica.bean.AnagraficaAtm;

import it.keyclient.atm.bl.GestioneAcquiringAtmBl;
import it.keyclient.atm.config.ConfigTable;
import it.keyclient.atm.dataaccess.generated.AtmAnagraficaOnlineAtm;
import it.keyclient.atm.dataaccess.generated.AtmAnagraficaOnlineAtmId;
import it.keyclient.atm.dataaccess.generated.AtmOrdineAssistenza;
import it.keyclient.atm.security.Utente;
import it.keyclient.atm.wws.AurigaWwsExceptions.AurigaWwsException;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.util.StringUtil;
import it.softeam.weblibrary.util.formatters.Padder;

import java.util.Calendar;
import java.util.Date;

import org.apache.log4j.Logger;

public class AurigaWwsUtil {

  /**
   * Written to only by the two converters' catch blocks, which log the underlying error message
   * before replacing the exception.
   */
  protected static Logger logger = Logger.getLogger(AurigaWwsUtil.class);
  
  /**
   * Value sent by the 1.4 converter when a flag field is empty; it equals ABIL_ATM_NO, so an
   * absent flag and an explicit non-"S" flag reach the bean as the same 0.
   */
  private static int ABIL_ATM_DEFAULT = 0;
  /**
   * Monitoring value used by the 1.4 converter when getWwsMonitoraggio() is empty; like the other
   * defaults it is 0.
   */
  private static int WWS_MON_ATM_DEFAULT = 0;
  
  private static int ABIL_ATM_NO = 0;
  /**
   * Sent only when the entity flag is exactly "S"; the comparison is case-sensitive, so "s" yields
   * ABIL_ATM_NO.
   */
  private static int ABIL_ATM_SI = 1; 
  
  /**
   * Within this class only RECEDI changes the order-sync decision; ANY is what the two-argument
   * isOrdAssSynchEnabled passes, and it is treated like every other non-RECEDI value.
   */
  public static enum WWSOperations{ANY,APRI,AGGIORNA,RECEDI, EVADI}
  
  
  
  /**
   * User-level gate with three checks in a fixed order: the temporary switch, then operator
   * permissions, then the global config flag. utente and its getOperatore() must be non-null once
   * tempDisabled is false, because both are dereferenced without checks.
   */
  public static boolean isAurigaSynchEnabled(boolean tempDisabled, Utente utente){
    
    // Returning here comes before any business-layer object is created, so a disabled call does no
    // permission lookups.
    if (tempDisabled) {
      return false;
    }

    GestioneAcquiringAtmBl codHostBl = new GestioneAcquiringAtmBl();
    // An operator whose proponent code passes the host check skips the only-processing test; any
    // other operator must pass isOnlyProcessing with the proponent and operator codes, or the
    // method returns false.
    boolean isGtCartaSi = codHostBl.isHostCartasi(null, utente.getOperatore().getCodProponente());
    if (!isGtCartaSi) {
      // altrimenti controllo se l'utente è abilitato solo al processing
      boolean isUtenteOnlyProcessing = codHostBl.isOnlyProcessing(null,
          utente.getOperatore().getCodProponente(), utente.getOperatore().getCodOperatore());
      if (!isUtenteOnlyProcessing) {
        // l'utente non è del processing
        return false;
      }
    }

    // Constant-first equals means a missing (null) setting gives false rather than an exception;
    // only the exact string "S" enables sync, so "s" or "N" disable it.
    if (!"S".equals(ConfigTable.get("ATM_WWS_SYNCH_ENABLE"))) {
      return false;
    }

    return true;
  }
  
  
  /**
   * Dice se per l'Atm in input la sincronizzazione con WWS è attiva.
   * 
   * @param anagAtm
   *          L'atm di cui si vuole sapere se si sincronizza.
   * @param utente utente che effettua l'operazione
   */
  public static boolean isAtmSynchEnabled(AtmAnagraficaOnlineAtm anagAtm, boolean tempDisabled, Utente utente) {

    // A null ATM is rejected before anything else, including the temporary switch.
    if (anagAtm == null) {
      return false;
    }

    if (tempDisabled) {
      return false;
    }

    // Once the ATM is non-null, the remaining checks match isAurigaSynchEnabled step for step; no
    // field of anagAtm is read.
    GestioneAcquiringAtmBl codHostBl = new GestioneAcquiringAtmBl();
    boolean isGtCartaSi = codHostBl.isHostCartasi(null, utente.getOperatore().getCodProponente());
    if (!isGtCartaSi) {
      // altrimenti controllo se l'utente è abilitato solo al processing
      boolean isUtenteOnlyProcessing = codHostBl.isOnlyProcessing(null,
          utente.getOperatore().getCodProponente(), utente.getOperatore().getCodOperatore());
      if (!isUtenteOnlyProcessing) {
        // l'utente non è del processing
        return false;
      }
    }

    if (!"S".equals(ConfigTable.get("ATM_WWS_SYNCH_ENABLE"))) {
      return false;
    }

    return true;

  }
  
  /**
   * Ritorna true se per l'ordine di assistenza in input la sincronizzazione con WWS è attiva.
   * 
   * @param ordAss
   *          L'ordine di assistenza di cui si vuole conoscere la sincronizzazione.
   * @return true se si sincronizza con WWS, false altrimenti.
   */
  public static boolean isOrdAssSynchEnabled(AtmOrdineAssistenza ordAss, boolean tempDisabled) {
    // Delegates with WWSOperations.ANY, so the block-code check always applies to callers of this
    // overload.
    return isOrdAssSynchEnabled(ordAss, tempDisabled, WWSOperations.ANY);
  }
  
  /**
   * Ritorna true se per l'ordine di assistenza in input la sincronizzazione con WWS è attiva in
   * base al tipo di operazione.
   * 
   * @param ordAss
   *          L'ordine di assistenza di cui si vuole conoscere la sincronizzazione.
   * @return true se si sincronizza con WWS, false altrimenti.
   */
  public static boolean isOrdAssSynchEnabled(AtmOrdineAssistenza ordAss, boolean tempDisabled, WWSOperations op) {

    // Checks run from cheapest to most specific: null order, temporary switch, global "S" setting,
    // then the supplier's send type and the block code.
    if (ordAss == null) {
      return false;
    }

    if (tempDisabled) {
      return false;
    }

    if (!"S".equals(ConfigTable.get("ATM_WWS_SYNCH_ENABLE"))) {
      return false;
    }
    

    // E' stato definito il tipo invio
    if (StringUtil.isNotEmpty(ordAss.getAnFornitore().getAtmTipoInvio())) {

      // si può comunicare con WWS in base al tipo di invio
      if (!ordAss.getAnFornitore().getAtmTipoInvio().equals("WWS")) {
        // Only the exact, case-sensitive "WWS" send type continues; any other non-empty value
        // stops the sync.
        return false;
      }

      // se l'operazione è un recedi allora l'invio
      // prescinde dallo stato dell'ordine di assistenza
      if (!WWSOperations.RECEDI.equals(op)) {
        // non deve avvenire la sincronizzazione con WWS se
        // l'ordine di assistenza è bloccato
        if (ordAss.getAnCausbloc().getCodBlocco().longValue() != 0L) {
          return false;
        }
      }

    } else {
      // il tipo di invio non è definito e NON può comunicare con WWS
      return false;
    }

    return true;
  }
  
  // Converte lo stato dell'ordine di assistenza Auriga nel codice di stato interno
  public String toStatoOrdAssSimbol(String statoOrdAssAuriga){
		
	  // Maps incoming status codes one-to-one: 2→10, 3→21, 16→22, 17→23, 12→30, 1→40; any other
	  // value, including "" or " 2", returns "". A null argument throws NullPointerException on
	  // the first equals.
	  if (statoOrdAssAuriga.equals("2"))
	     return "10";
	  if (statoOrdAssAuriga.equals("3"))
	     return "21";
	  if (statoOrdAssAuriga.equals("16"))
	     return "22";
	  if (statoOrdAssAuriga.equals("17"))
	     return "23";
	  if (statoOrdAssAuriga.equals("12"))
	     return "30";
	  if (statoOrdAssAuriga.equals("1"))
	     return "40";
	  return "";
		
  }

  /**
   * Instance method: a null or empty input is first replaced with "", then Padder.leftPad pads the
   * text on the left up to numChar characters; a new Padder is created on every call.
   */
  public String zeroFillString(String data, int numChar){
 		
    if (StringUtil.isEmpty(data))
      data="";
    Padder pad = new Padder();
    data = pad.leftPad(numChar, data);
    return data;

  }

  
  /**
   * Converte l'oggetto entity AtmAnagraficaOnlineAtm in AnagraficaAtm (necessario per le WWS 1.3
   * Auriga).
   * 
   * @param anagOnlineAtm
   * @return AnagraficaAtm 
   * @throws BusinessException
   */
  public static AnagraficaAtm convertAtmAnagraficaOnlineAtm_1_3(AtmAnagraficaOnlineAtm anagOnlineAtm)
      throws BusinessException {

    AnagraficaAtm anagAtm = new AnagraficaAtm();
    // getId() runs outside the try, so a null anagOnlineAtm throws a NullPointerException directly
    // instead of the wrapping BusinessException.
    AtmAnagraficaOnlineAtmId atmAnagOnlineId = anagOnlineAtm.getId();
    try {
      // Nel caso ci siano dei dati da inserire all'interno dell'Atm li metto.
      if (atmAnagOnlineId != null) {
        // Each field is copied only when the source string is non-empty, so a null or "" value
        // leaves the bean's field at its default rather than setting an empty string.
        if (StringUtil.isNotEmpty(atmAnagOnlineId.getAbigruppo()))
          anagAtm.setAbiGruppo(atmAnagOnlineId.getAbigruppo());
        // The flag strings must be numeric: "1" becomes 1, while "S" raises NumberFormatException,
        // which the catch below turns into a BusinessException.
        if (StringUtil.isNotEmpty(atmAnagOnlineId.getAbilitgestfaro()))
          anagAtm.setAbilitGestFaro(Integer.parseInt(atmAnagOnlineId.getAbilitgestfaro()));
        if (StringUtil.isNotEmpty(atmAnagOnlineId.getAbilversamento()))
          anagAtm.setAbilVersamento(Integer.parseInt(atmAnagOnlineId.getAbilversamento()));
        if (StringUtil.isNotEmpty(atmAnagOnlineId.getAliasterminale()))
          anagAtm.setAliasTerminale(atmAnagOnlineId.getAliasterminale());
        if (StringUtil.isNotEmpty(atmAnagOnlineId.getCab()))
          anagAtm.setCab(atmAnagOnlineId.getCab());
        if (StringUtil.isNotEmpty(atmAnagOnlineId.getCap()))
          anagAtm.setCap(atmAnagOnlineId.getCap());
        if (StringUtil.isNotEmpty(atmAnagOnlineId.getCodabi()))
          anagAtm.setCodAbi(atmAnagOnlineId.getCodabi());
        if (StringUtil.isNotEmpty(atmAnagOnlineId.getCodazienda()))
          anagAtm.setCodAzienda(atmAnagOnlineId.getCodazienda());
        if (StringUtil.isNotEmpty(atmAnagOnlineId.getCodfiliale()))
          anagAtm.setCodFiliale(atmAnagOnlineId.getCodfiliale());
        if (StringUtil.isNotEmpty(atmAnagOnlineId.getCodsportello()))
          anagAtm.setCodSportello(atmAnagOnlineId.getCodsportello());
        if (StringUtil.isNotEmpty(atmAnagOnlineId.getCodstato()))
          anagAtm.setCodStato(atmAnagOnlineId.getCodstato());
        if (StringUtil.isNotEmpty(atmAnagOnlineId.getCodterminale()))
          anagAtm.setCodTerminale(atmAnagOnlineId.getCodterminale());
        if (StringUtil.isNotEmpty(atmAnagOnlineId.getEmvchipattivo()))
          anagAtm.setEmvChipAttivo(atmAnagOnlineId.getEmvchipattivo());
        if (StringUtil.isNotEmpty(atmAnagOnlineId.getFornitoresw()))
          anagAtm.setFornitoreSW(atmAnagOnlineId.getFornitoresw());
        if (StringUtil.isNotEmpty(atmAnagOnlineId.getIndirizzoatm()))
          anagAtm.setIndirizzoAtm(atmAnagOnlineId.getIndirizzoatm());
        if (StringUtil.isNotEmpty(atmAnagOnlineId.getLuname())) {
          // Il luName non può superare le 8 lettere
          if (atmAnagOnlineId.getLuname().length() > AtmConst.AURIGA_ALLINEA_ANAG_LUNAME_MAX_LENGTH) {
            AurigaWwsException eccez = new AurigaWwsException();
            eccez.setMessage("Il campo Codice VTAM inviato ad Auriga deve essere al massimo lungo "
                + Integer.toString(AtmConst.AURIGA_ALLINEA_ANAG_LUNAME_MAX_LENGTH) + " caratteri");
            throw eccez;
          }
          anagAtm.setLuName(atmAnagOnlineId.getLuname());
        }
        if (StringUtil.isNotEmpty(atmAnagOnlineId.getMailreferente()))
          anagAtm.setMailReferente(atmAnagOnlineId.getMailreferente());
        if (StringUtil.isNotEmpty(atmAnagOnlineId.getMarca()))
          anagAtm.setMarca(atmAnagOnlineId.getMarca());
        if (StringUtil.isNotEmpty(atmAnagOnlineId.getMatricola()))
          anagAtm.setMatricola(atmAnagOnlineId.getMatricola());
        if (StringUtil.isNotEmpty(atmAnagOnlineId.getModello()))
          anagAtm.setModello(atmAnagOnlineId.getModello());
        if (StringUtil.isNotEmpty(atmAnagOnlineId.getNotevigilanza()))
          anagAtm.setNoteVigilanza(atmAnagOnlineId.getNotevigilanza());
        if (StringUtil.isNotEmpty(atmAnagOnlineId.getProvincia()))
          anagAtm.setProvincia(atmAnagOnlineId.getProvincia());
        if (StringUtil.isNotEmpty(atmAnagOnlineId.getRegione()))
          anagAtm.setRegione(atmAnagOnlineId.getRegione());
        if (StringUtil.isNotEmpty(atmAnagOnlineId.getLocalita()))
          anagAtm.setLocalita(atmAnagOnlineId.getLocalita());
        if (StringUtil.isNotEmpty(atmAnagOnlineId.getSnaheader()))
          anagAtm.setSnaHeader(atmAnagOnlineId.getSnaheader());
        if (StringUtil.isNotEmpty(atmAnagOnlineId.getSnaheaderrich()))
          anagAtm.setSnaHeaderRich(atmAnagOnlineId.getSnaheaderrich());
        if (StringUtil.isNotEmpty(atmAnagOnlineId.getSnaheadertrasm()))
          anagAtm.setSnaHeaderTrasm(atmAnagOnlineId.getSnaheadertrasm());
        if (StringUtil.isNotEmpty(atmAnagOnlineId.getTelreferente()))
          anagAtm.setTelReferente(atmAnagOnlineId.getTelreferente());
        if (StringUtil.isNotEmpty(atmAnagOnlineId.getTnhostaddress()))
          anagAtm.setTnHostAddress(atmAnagOnlineId.getTnhostaddress());
        if (StringUtil.isNotEmpty(atmAnagOnlineId.getTnhostport()))
          anagAtm.setTnHostPort(atmAnagOnlineId.getTnhostport());
        if (StringUtil.isNotEmpty(atmAnagOnlineId.getUsosportello()))
          anagAtm.setUsoSportello(atmAnagOnlineId.getUsosportello());
        // The bean takes Calendar values; each Date is set on a Calendar from getInstance(), which
        // uses the default time zone and locale but holds the same instant.
        if (atmAnagOnlineId.getTmstmpinizioatt() != null) {
          Date dataInstallazione = atmAnagOnlineId.getTmstmpinizioatt();
          Calendar calInizio = Calendar.getInstance();
          calInizio.setTime(dataInstallazione);
          anagAtm.setTmstmpInizioAtt(calInizio);
        }
        if (atmAnagOnlineId.getTmstmpfineatt() != null) {
          Date dataDisinstallazione = atmAnagOnlineId.getTmstmpfineatt();
          Calendar cal = Calendar.getInstance();
          cal.setTime(dataDisinstallazione);
          anagAtm.setTmstmpFineAtt(cal);
        }

        // The getMatrTastiera() value is sent as the EppUid field.
        if (StringUtil.isNotEmpty(atmAnagOnlineId.getMatrTastiera()))
          anagAtm.setEppUid(atmAnagOnlineId.getMatrTastiera());

        // La matricola del terminale è usata come serial number.
        if (StringUtil.isNotEmpty(atmAnagOnlineId.getMatricola()))
          anagAtm.setSerialNumber(atmAnagOnlineId.getMatricola());

        // Di default sarà il DescUbi
        if (StringUtil.isNotEmpty(atmAnagOnlineId.getDescUbi()))
          anagAtm.setLocationDetail(atmAnagOnlineId.getDescUbi());

      }
      return anagAtm;
    } catch (Exception e) {
      // Any Exception from the mapping is logged with its message and replaced by a
      // BusinessException with fixed text; the cause is not attached, so the detail exists only in
      // the log.
      logger.error("Errore durante la conversione da oggetto AtmAnagraficaOnlineAtm a AnagraficaAtm: "
          + e.getMessage());
      throw new BusinessException(
          "Errore durante la conversione da oggetto AtmAnagraficaOnlineAtm a AnagraficaAtm");
    }
  }

  
  /**
   * Converte l'oggetto entity AtmAnagraficaOnlineAtm in AnagraficaAtm (necessario per le WWS 1.4
   * Auriga).
   * 
   * @param anagOnlineAtm
   * @return AnagraficaAtm 
   * @throws BusinessException
   */
  public static com.meltalio.wws_14.allineamentoAnagrafica.bean.AnagraficaAtm convertAtmAnagraficaOnlineAtm_1_4(AtmAnagraficaOnlineAtm anagOnlineAtm)
      throws BusinessException {

    // Same field-by-field copy as the 1.3 converter into the 1.4 bean, with identical LU-name
    // validation and exception wrapping; the "S"-flag translations from getWwsMonitoraggio()
    // onward appear only here.
    com.meltalio.wws_14.allineamentoAnagrafica.bean.AnagraficaAtm anagAtm = new com.meltalio.wws_14.allineamentoAnagrafica.bean.AnagraficaAtm();
    AtmAnagraficaOnlineAtmId atmAnagOnlineId = anagOnlineAtm.getId();
    try {
      // Nel caso ci siano dei dati da inserire all'interno dell'Atm li metto.
      if (atmAnagOnlineId != null) {
        if (StringUtil.isNotEmpty(atmAnagOnlineId.getAbigruppo()))
          anagAtm.setAbiGruppo(atmAnagOnlineId.getAbigruppo());
        if (StringUtil.isNotEmpty(atmAnagOnlineId.getAbilitgestfaro()))
          anagAtm.setAbilitGestFaro(Integer.parseInt(atmAnagOnlineId.getAbilitgestfaro()));
        if (StringUtil.isNotEmpty(atmAnagOnlineId.getAbilversamento()))
          anagAtm.setAbilVersamento(Integer.parseInt(atmAnagOnlineId.getAbilversamento()));
        if (StringUtil.isNotEmpty(atmAnagOnlineId.getAliasterminale()))
          anagAtm.setAliasTerminale(atmAnagOnlineId.getAliasterminale());
        if (StringUtil.isNotEmpty(atmAnagOnlineId.getCab()))
          anagAtm.setCab(atmAnagOnlineId.getCab());
        if (StringUtil.isNotEmpty(atmAnagOnlineId.getCap()))
          anagAtm.setCap(atmAnagOnlineId.getCap());
        if (StringUtil.isNotEmpty(atmAnagOnlineId.getCodabi()))
          anagAtm.setCodAbi(atmAnagOnlineId.getCodabi());
        if (StringUtil.isNotEmpty(atmAnagOnlineId.getCodazienda()))
          anagAtm.setCodAzienda(atmAnagOnlineId.getCodazienda());
        if (StringUtil.isNotEmpty(atmAnagOnlineId.getCodfiliale()))
          anagAtm.setCodFiliale(atmAnagOnlineId.getCodfiliale());
        if (StringUtil.isNotEmpty(atmAnagOnlineId.getCodsportello()))
          anagAtm.setCodSportello(atmAnagOnlineId.getCodsportello());
        if (StringUtil.isNotEmpty(atmAnagOnlineId.getCodstato()))
          anagAtm.setCodStato(atmAnagOnlineId.getCodstato());
        if (StringUtil.isNotEmpty(atmAnagOnlineId.getCodterminale()))
          anagAtm.setCodTerminale(atmAnagOnlineId.getCodterminale());
        if (StringUtil.isNotEmpty(atmAnagOnlineId.getEmvchipattivo()))
          anagAtm.setEmvChipAttivo(atmAnagOnlineId.getEmvchipattivo());
        if (StringUtil.isNotEmpty(atmAnagOnlineId.getFornitoresw()))
          anagAtm.setFornitoreSW(atmAnagOnlineId.getFornitoresw());
        if (StringUtil.isNotEmpty(atmAnagOnlineId.getIndirizzoatm()))
          anagAtm.setIndirizzoAtm(atmAnagOnlineId.getIndirizzoatm());
        if (StringUtil.isNotEmpty(atmAnagOnlineId.getLuname())) {
          // Il luName non può superare le 8 lettere
          if (atmAnagOnlineId.getLuname().length() > AtmConst.AURIGA_ALLINEA_ANAG_LUNAME_MAX_LENGTH) {
            AurigaWwsException eccez = new AurigaWwsException();
            eccez.setMessage("Il campo Codice VTAM inviato ad Auriga deve essere al massimo lungo "
                + Integer.toString(AtmConst.AURIGA_ALLINEA_ANAG_LUNAME_MAX_LENGTH) + " caratteri");
            throw eccez;
          }
          anagAtm.setLuName(atmAnagOnlineId.getLuname());
        }
        if (StringUtil.isNotEmpty(atmAnagOnlineId.getMailreferente()))
          anagAtm.setMailReferente(atmAnagOnlineId.getMailreferente());
        if (StringUtil.isNotEmpty(atmAnagOnlineId.getMarca()))
          anagAtm.setMarca(atmAnagOnlineId.getMarca());
        if (StringUtil.isNotEmpty(atmAnagOnlineId.getMatricola()))
          anagAtm.setMatricola(atmAnagOnlineId.getMatricola());
        if (StringUtil.isNotEmpty(atmAnagOnlineId.getModello()))
          anagAtm.setModello(atmAnagOnlineId.getModello());
        if (StringUtil.isNotEmpty(atmAnagOnlineId.getNotevigilanza()))
          anagAtm.setNoteVigilanza(atmAnagOnlineId.getNotevigilanza());
        if (StringUtil.isNotEmpty(atmAnagOnlineId.getProvincia()))
          anagAtm.setProvincia(atmAnagOnlineId.getProvincia());
        if (StringUtil.isNotEmpty(atmAnagOnlineId.getRegione()))
          anagAtm.setRegione(atmAnagOnlineId.getRegione());
        if (StringUtil.isNotEmpty(atmAnagOnlineId.getLocalita()))
          anagAtm.setLocalita(atmAnagOnlineId.getLocalita());
        if (StringUtil.isNotEmpty(atmAnagOnlineId.getSnaheader()))
          anagAtm.setSnaHeader(atmAnagOnlineId.getSnaheader());
        if (StringUtil.isNotEmpty(atmAnagOnlineId.getSnaheaderrich()))
          anagAtm.setSnaHeaderRich(atmAnagOnlineId.getSnaheaderrich());
        if (StringUtil.isNotEmpty(atmAnagOnlineId.getSnaheadertrasm()))
          anagAtm.setSnaHeaderTrasm(atmAnagOnlineId.getSnaheadertrasm());
        if (StringUtil.isNotEmpty(atmAnagOnlineId.getTelreferente()))
          anagAtm.setTelReferente(atmAnagOnlineId.getTelreferente());
        if (StringUtil.isNotEmpty(atmAnagOnlineId.getTnhostaddress()))
          anagAtm.setTnHostAddress(atmAnagOnlineId.getTnhostaddress());
        if (StringUtil.isNotEmpty(atmAnagOnlineId.getTnhostport()))
          anagAtm.setTnHostPort(atmAnagOnlineId.getTnhostport());
        if (StringUtil.isNotEmpty(atmAnagOnlineId.getUsosportello()))
          anagAtm.setUsoSportello(atmAnagOnlineId.getUsosportello());
        if (atmAnagOnlineId.getTmstmpinizioatt() != null) {
          Date dataInstallazione = atmAnagOnlineId.getTmstmpinizioatt();
          Calendar calInizio = Calendar.getInstance();
          calInizio.setTime(dataInstallazione);
          anagAtm.setTmstmpInizioAtt(calInizio);
        }
        if (atmAnagOnlineId.getTmstmpfineatt() != null) {
          Date dataDisinstallazione = atmAnagOnlineId.getTmstmpfineatt();
          Calendar cal = Calendar.getInstance();
          cal.setTime(dataDisinstallazione);
          anagAtm.setTmstmpFineAtt(cal);
        }

        if (StringUtil.isNotEmpty(atmAnagOnlineId.getMatrTastiera()))
          anagAtm.setEppUid(atmAnagOnlineId.getMatrTastiera());

        // La matricola del terminale è usata come serial number.
        if (StringUtil.isNotEmpty(atmAnagOnlineId.getMatricola()))
          anagAtm.setSerialNumber(atmAnagOnlineId.getMatricola());

        // Di default sarà il DescUbi
        if (StringUtil.isNotEmpty(atmAnagOnlineId.getDescUbi()))
          anagAtm.setLocationDetail(atmAnagOnlineId.getDescUbi());

        // Three outcomes: "S" gives 1, any other non-empty value such as "N" gives 0, and empty
        // gives WWS_MON_ATM_DEFAULT, also 0.
        if (StringUtil.isNotEmpty(atmAnagOnlineId.getWwsMonitoraggio())) {
          if (atmAnagOnlineId.getWwsMonitoraggio().equals("S"))
            anagAtm.setMonitoraggio(ABIL_ATM_SI);
          else
            anagAtm.setMonitoraggio(ABIL_ATM_NO);
        } else
          anagAtm.setMonitoraggio(WWS_MON_ATM_DEFAULT);

        // Le mappe variabili abilitano web, profilo inquiry e profilo pagamento
        if (StringUtil.isNotEmpty(atmAnagOnlineId.getMappeVariabili())) {
          // A single source flag sets three bean fields together; for example "S" makes AbilWeb,
          // ProfiloInquiry and ProfiloPagamento all 1, and "N" or empty makes all three 0.
          if (atmAnagOnlineId.getMappeVariabili().equals("S")) {
            anagAtm.setAbilWeb(ABIL_ATM_SI);
            anagAtm.setProfiloInquiry(ABIL_ATM_SI);
            anagAtm.setProfiloPagamento(ABIL_ATM_SI);
          } else {
            anagAtm.setAbilWeb(ABIL_ATM_NO);
            anagAtm.setProfiloInquiry(ABIL_ATM_NO);
            anagAtm.setProfiloPagamento(ABIL_ATM_NO);
          }
        } else {
          anagAtm.setAbilWeb(ABIL_ATM_DEFAULT);
          anagAtm.setProfiloInquiry(ABIL_ATM_DEFAULT);
          anagAtm.setProfiloPagamento(ABIL_ATM_DEFAULT);
        }

        // Stabilisco se posso usare il PinChange Online
        if (StringUtil.isNotEmpty(atmAnagOnlineId.getPinChange())) {
          // Same three-way rule as the other flags: exact "S" gives 1, and any other value or an
          // empty one gives 0.
          if (atmAnagOnlineId.getPinChange().equals("S"))
            anagAtm.setPinChange(ABIL_ATM_SI);
          else
            anagAtm.setPinChange(ABIL_ATM_NO);
        } else
          anagAtm.setPinChange(ABIL_ATM_DEFAULT);

        // stabilisco se posso abilitare il coupon
        if (StringUtil.isNotEmpty(atmAnagOnlineId.getCoupon())) {
          // Coupon follows the same rule: exact "S" gives 1, anything else 0.
          if (atmAnagOnlineId.getCoupon().equals("S"))
            anagAtm.setCoupon(ABIL_ATM_SI);
          else
            anagAtm.setCoupon(ABIL_ATM_NO);
        } else
          anagAtm.setCoupon(ABIL_ATM_DEFAULT);

      }
      return anagAtm;
    } catch (Exception e) {
      logger.error("Errore durante la conversione da oggetto AtmAnagraficaOnlineAtm a AnagraficaAtm: "
          + e.getMessage());
      throw new BusinessException(
          "Errore durante la conversione da oggetto AtmAnagraficaOnlineAtm a AnagraficaAtm");
    }
  }

  /**
   * Manual check of zeroFillString: pads "345" to 50 characters and prints the result and its
   * length, which should read 50.
   */
  public static void main(String args[]) {
	  
	  AurigaWwsUtil util = new AurigaWwsUtil();
	  String data= util.zeroFillString("345", 50);
	  System.out.println(data);  
	  System.out.println(data.length());	  

  }
}
