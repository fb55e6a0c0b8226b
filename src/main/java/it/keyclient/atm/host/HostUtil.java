package it.keyclient.atm.host;

import it.keyclient.atm.bl.AtmRichiesteBl;
import it.keyclient.atm.bl.GestioneAcquiringAtmBl;
import it.keyclient.atm.config.ConfigTable;
import it.keyclient.atm.dataaccess.generated.AtmRichieste;
import it.keyclient.atm.dataaccess.generated.AtmTermTest;
import it.keyclient.atm.security.Utente;
import it.softeam.weblibrary.util.StringUtil;

import java.text.DecimalFormat;
import java.util.Set;

public abstract class HostUtil {

  //********* OPERAZIONI IN STATO DRAFT *********
  public static final String HOST_SUBOP_RESET_NUM_ULTIMA_OP = "reset";
  /**
   * Sub-operation names are full words; the active-state operation codes below are single letters.
   */
  public static final String HOST_SUBOP_AZZERAMENTO_QUADRO_INFORMATIVO = "azzQuadroInf";
  public static final String HOST_SUBOP_VERIFICA_STATO_ATM = "statoATM";
  public static final String HOST_SUBOP_VERIFICA_STATO_CASSETTI = "statoCassetti";
  public static final String HOST_SUBOP_DELETE_FROM_HOST = "deleteFromHost";

  public static final String HOST_OP_MODIFICA = "U";
  public static final String HOST_OP_INSERIMENTO = "I";
  public static final String HOST_OP_CANCELLAZIONE = "D";

  //********* OPERAZIONI IN STATO ATTIVO *********
  public static final String HOST_OP_RESET_NUM_OP = "R";
  public static final String HOST_OP_AZZ_QUADRO_INF = "Z";
  public static final String HOST_OP_VERIFICA_STATO_ATM = "S";
  public static final String HOST_OP_VERIFICA_STATO_CASSETTI = "C";

  public static final String DESCR_HOST_OP_MODIFICA = "Update ATM";
  public static final String DESCR_HOST_OP_INSERIMENTO = "Inserimento ATM";
  public static final String DESCR_HOST_OP_CANCELLAZIONE = "Cancellazione ATM";

  public static final String DESCR_HOST_OP_RESET = "Reset Ultima Operazione";
  public static final String DESCR_HOST_OP_AZZ_QUADRO_INF = "Azzeramento Quadro Informativo";
  public static final String DESCR_HOST_OP_VERIFICA_STATO_ATM = "Verifica Stato ATM";
  public static final String DESCR_HOST_OP_VERIFICA_STATO_CASSETTI = "Verifica Stato Cassetti";

  public static final String DESCR_HOST_OP_TELEPAG_OP = "Interrogazione Telepagamenti";

  public static final String WWS_OP_MODIFICA = "modificaAssistenza";
  public static final String WWS_OP_APRI = "apriAssistenza";
  public static final String WWS_OP_EVADI = "evadiAssistenza";
  public static final String WWS_OP_RECEDI = "recediAssistenza";
  public static final String WWS_OP_ALLINEA = "allineaAnagraficaAtm";

  public static final String DESCR_WWS_OP_MODIFICA = "Modifica Assistenza";
  public static final String DESCR_WWS_OP_APRI = "Apri Assistenza";
  public static final String DESCR_WWS_OP_EVADI = "Evadi Assistenza";
  public static final String DESCR_WWS_OP_RECEDI = "Recedi Assistenza";
  public static final String DESCR_WWS_OP_ALLINEA = "Allinea Anagrafica ATM";

  public static final String WWS_CONT_ASSISTENZA = "S";
  public static final String WWS_CONT_ATM = "N";

  public static final String DESCR_WWS_CONT_ASSISTENZA = "Ordini Assistenza";
  public static final String DESCR_WWS_CONT_ATM = "Atm";

  public static final String STR_REL_PREL_QMB_PLUS = "QMBP";
  public static final String STR_REL_PREL_QMB2 = "QMB2";

  public static final String DESCR_STATO_SYNC_HOST_NON_CENSITO = "Atm non censito su Host";
  public static final String DESCR_STATO_SYNC_HOST_CENSITO_NON_SYNC = "Atm non sincronizzato";
  public static final String DESCR_STATO_SYNC_HOST_SYNC = "Atm sincronizzato";

  public static final String COD_STATO_SYNC_HOST_NON_CENSITO = "N";
  public static final String COD_STATO_SYNC_HOST_CENSITO_NON_SYNC = "C";
  public static final String COD_STATO_SYNC_HOST_SYNC = "S";

  /**
   * Definisce se la sincronizzazione dell'atm con l'host e' abilitata.
   */
  public static boolean isAtmSynchEnabled(final AtmTermTest atm, final boolean tempDisabled) {
    if (atm == null) {
      return false;
    }

    //Se l'utente non puo' agire sull'host
    if (tempDisabled) {
      // Returns before any host or configuration lookup, so a disabled user skips those calls.
      return false;
    }

    //Se il gt cartasi non e' host digitale
    GestioneAcquiringAtmBl codHostBl = new GestioneAcquiringAtmBl();
    // atm.getId() must not be null here.
    boolean isGtCartaSi = codHostBl.isHostCartasi(atm.getAtmTtCodHost(), atm.getId().getAtmTtAbi());
    if (!isGtCartaSi) {
      return false;
    }

    //Se il parametro e' disabilitato
    if (!"S".equals(ConfigTable.get("ATM_HOST_SYNCH_EN"))) {
      // Only an exact "S" enables it; a missing key or any other value disables it. The same rule
      // is repeated in each check below.
      return false;
    }

    //Se la prima richiesta dell'atm risulta generata
    Set<AtmRichieste> richieste = atm.getAtmRichiestes();
    AtmRichiesteBl richBL = new AtmRichiesteBl();
    // Checked before the withdrawal and deletion state, so a generated first request disables sync
    // in every case.
    if (richBL.isPrimaRichiestaGenerata(richieste)) {
      return false;
    }

    //Se l'atm è recedato e la delete da host è avvenuta
    if ("D".equals(atm.getAtmTtFStato()) && "S".equals(atm.getAtmTtCancellatoHost())) {
      // Both conditions are needed: withdrawn ("D") and already deleted on host ("S").
      return false;
    }

    //Se la prima richiesta dell'atm risulta recessa
    if (richBL.isPrimaRichiestaRecessa(richieste)) {
      return true;
    }

    return true;
  }

  /**
   * Definisce se le operazioni sull'host sono abilitate per un atm
   * sincronizzato e in stato attivo.
   */
  public static boolean isAtmOperationEnabled(final AtmTermTest atm) {
    if (atm == null) {
      return false;
    }

    //Se il parametro e' disabilitato
    if (!"S".equals(ConfigTable.get("ATM_HOST_SYNCH_EN"))) {
      return false;
    }

    // Only an explicit "N" blocks; a null or any other value lets the check pass.
    if ("N".equals(atm.getAtmTtSynchHost())) {
      return false;
    }

    // Only state "I" allows operations; a null state is refused.
    if (!"I".equals(atm.getAtmTtFStato())) {
      return false;
    }

    return true;
  }

  /**
   * Definisce se la cancellazione dell'atm dall'host e' abilitata.
   */
  public static boolean isDeleteHostOperationEnabled(final AtmTermTest atm, final Utente ut) {
    if(atm == null){
      return false;
    }

    //Se il parametro e' disabilitato
    if (!"S".equals(ConfigTable.get("ATM_HOST_SYNCH_EN"))) {
      return false;
    }

    // ut is used only after the configuration check, so a null ut throws only when the flag is
    // "S".
    if(ut.isHostSynchTempDisabled()){
      return false;
    }

    //Verifica che l'atm e' stato gia recedato su host
    if(StringUtil.isNotEmpty(atm.getAtmTtCancellatoHost())){
      //Se l'atm e' gia stato cancellato su host
      if(atm.getAtmTtCancellatoHost().equals("S")){
        // A null or empty value counts as not yet deleted and lets the check continue.
        return false;
      }
    }

    //L'atm deve essere censito su host e recedato
    if(StringUtil.isNotEmpty(atm.getAtmTtCensitoHost())){
      // The ATM must be registered on host ("S") and withdrawn ("D"). A null or empty value in
      // either field refuses deletion.
      if(!atm.getAtmTtCensitoHost().equals("S")){
        return false;
      }
      
      if(StringUtil.isNotEmpty(atm.getAtmTtFStato())){
        if(!atm.getAtmTtFStato().equals("D")){
          return false;
        }
      }else{
        return false;
      }
    }else{
      return false;
    }

    return true;
  }

  /**
   * Definisce se i pulsanti che consentono di operare sull'host
   * sono visibili.
   */
  public static boolean isAtmOperationButtonsVisible(final AtmTermTest atm) {
    if(atm == null){
      return false;
    }
    
    //Se il parametro e' disabilitato
    if (!"S".equals(ConfigTable.get("ATM_HOST_SYNCH_EN"))) {
      return false;
    }

    // Unlike isAtmOperationEnabled, the host sync flag is not consulted, so the buttons can show
    // while operations stay disabled.
    if (!"I".equals(atm.getAtmTtFStato())) {
      return false;
    }

    return true;
  }

  /**
   * crea la stringa relativa allo stato di sincronizzazione tra un atm e l'host
   */
  public static String atmSynchStateCod(final AtmTermTest atm) {
    // A null registration flag throws here. The sync flag is read only when registered and must
    // then be non-null.
    if (atm.getAtmTtCensitoHost().equals("S")) {
      if (atm.getAtmTtSynchHost().equals("S")) {
        return COD_STATO_SYNC_HOST_SYNC;
      } else {
        return COD_STATO_SYNC_HOST_CENSITO_NON_SYNC;
      }
    } else {
      return COD_STATO_SYNC_HOST_NON_CENSITO;
    }
  }

  /**
   * Mirrors atmSynchStateCod branch for branch; the two must change together so code and
   * description stay paired.
   */
  public static String atmSynchStateDescr(final AtmTermTest atm) {
    if (atm.getAtmTtCensitoHost().equals("S")) {
      if (atm.getAtmTtSynchHost().equals("S")) {
        return DESCR_STATO_SYNC_HOST_SYNC;
      } else {
        return DESCR_STATO_SYNC_HOST_CENSITO_NON_SYNC;
      }
    } else {
      return DESCR_STATO_SYNC_HOST_NON_CENSITO;
    }
  }

  /**
   * Formatta un campo riempiendo di zeri a sinistra
   *
   * @param campo il campo da formattare
   * @param valore il valore numerico
   * @return il valore formattato, o soli zeri se il valore e' null
   */
  public static String format(HostArea.ATM campo, Long valore) {
    //Crea la stringa di formato
    String pattern = "";
    // Pattern of as many zeros as the field size; for a size of 5 it is "00000".
    for (int i = 0; i < campo.getSize(); i++) {
      pattern += "0";
    }

    //Formatta il campo
    if (valore != null) {
      // Pads with leading zeros but never truncates. With size 5, 42 gives "00042" and 123456
      // stays "123456". A negative value keeps its sign, giving "-00042".
      return new DecimalFormat(pattern).format(valore);
    }

    // A null value yields the all-zero pattern at full field width.
    return pattern;
  }

  /**
   * Formatta un campo riempiendo di spazi a destra
   *
   * @param campo il campo da formattare
   * @param valore il valore
   * @return il valore formattato
   */
  public static String format(HostArea.ATM campo, String valore) {
    return format(campo, valore, " ");
  }

  /**
   * Formatta un campo riempiendo a destra
   *
   * @param campo il campo da formattare
   * @param valore in string
   * @param fillerChar carattere con il quale riempire la stringa
   * @return valore riempito a destra con fillerChar fino alla dimensione del campo
   */
  public static String format(HostArea.ATM campo, String valore, String fillerChar) {
    return format(campo.getSize(), valore, fillerChar);
  }

  /**
   * Pads on the right up to size and never truncates. With size 5, "AB" and " " give "AB   ". A
   * longer value comes back at its own length.
   */
  public static String format(int size, String valore, String fillerChar) {
    String fillerString = "";
    int valoreSize = 0;
    if (StringUtil.isNotEmpty(valore)) {
      valoreSize = valore.length();
    }
    // Appends fillerChar once per missing position. A filler longer than one character makes the
    // result exceed size.
    for (int i = valoreSize; i < size; i++) {
      fillerString += fillerChar;
    }
    return StringUtil.cleanToBlank(valore) + fillerString;
  }
}
