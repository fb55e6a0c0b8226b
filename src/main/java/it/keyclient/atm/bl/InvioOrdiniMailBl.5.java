package it.keyclient.atm.bl;

import it.keyclient.atm.config.AppConfig;
import it.keyclient.atm.dataaccess.custom.AtmAttivitaDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmRichiesteAccDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmRichiesteDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmTermTestAccessorioDAOCustom;
import it.keyclient.atm.dataaccess.generated.AnRisorsa;
import it.keyclient.atm.dataaccess.generated.AtmAttivita;
import it.keyclient.atm.dataaccess.generated.AtmRichieste;
import it.keyclient.atm.dataaccess.generated.AtmRichiesteAcc;
import it.keyclient.atm.dataaccess.generated.AtmRichiesteAccId;
import it.keyclient.atm.dataaccess.generated.AtmRichiesteId;
import it.keyclient.atm.dataaccess.generated.AtmTermTestAccessorio;
import it.keyclient.atm.dataaccess.generated.TaTipoLavoro;
import it.keyclient.atm.dataaccess.generated.TaTipoLavoroDAO;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.util.StringUtil;

import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * Builds the HTML body of an activity notification email by filling the EMAIL_ATT_CONTENT template
 * into messageBuilder.
 */
public class InvioOrdiniMailBl extends InvioOrdiniBl {

    private StringBuilder messageBuilder;

    /**
     * Appends to messageBuilder rather than resetting it, so two calls on one instance give two
     * concatenated bodies. The request, its terminal, the terminal's AnRisorsa, the activity's
     * AnRisorsa and TaTipoLavoro, AtmAttId and the request's insertion date must be present; any
     * exception, including a null one of these, ends as the generic BusinessException below.
     */
    public boolean prepareMessageAttivita(AtmAttivita att) throws BusinessException {
        // Created per call because SimpleDateFormat keeps mutable state between format calls.
        SimpleDateFormat fmt = new SimpleDateFormat(AppConfig.FORMATO_DATA_ORA_WEB);
        //per definire le date appuntamento senza secondi
        SimpleDateFormat fmtDtApp = new SimpleDateFormat(AppConfig.FORMATO_DATA_ORA_NO_SEC_WEB);
        Logger logger = Logger.getLogger("it.keyclient.atm");
        try {
            logger.debug("Inizio a costruire il messaggio email");

            logger.debug("INIZIO - Ricavo tipo lavoro richiesta");
            String codTipoLavRich = att.getAtmRichieste().getAtmRicCodTipolavoro();
            TaTipoLavoroDAO tipLavDAO = new TaTipoLavoroDAO();
            TaTipoLavoro tipLavRich = tipLavDAO.findById(codTipoLavRich);
            logger.debug("FINE - Ricavo tipo lavoro richiesta");

            logger.debug("INIZIO - Ricavo descrizione tipo lavoro richiesta");
            AtmRichiesteDAOCustom richDAO = new AtmRichiesteDAOCustom();
            String statoRich = richDAO.decodeStatoRichiesta(att.getAtmRichieste().getAtmRicFStato());
            // A state code with no description is shown as an empty field.
            if (statoRich == null) {
                statoRich = "";
            }
            logger.debug("FINE - Ricavo descrizione tipo lavoro richiesta");

            logger.debug("INIZIO - Ricavo descrizione stato attivita'");
            AtmAttivitaDAOCustom attDAO = new AtmAttivitaDAOCustom(null, null);
            String statoAtt = attDAO.getDescrStatoAttivita(att.getAtmAttStato());
            logger.debug("FINE - Ricavo descrizione stato attivita'");

            logger.debug("INIZIO - Note attivita'");
            String noteAtt = "";
            String aCapoTag = "<br />";
            String[] noteSplit = null;
            if (StringUtil.isNotEmpty(att.getAtmAttNote())) {
                // Splits only on CRLF, so a lone "\n" stays inside one segment. Every segment, the
                // last included, gets a trailing tag: "a\r\nb" becomes "a<br />b<br />". Each
                // segment is escaped before the tag is added so the tag survives as markup.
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
            // Address and phone are filled only when the terminal has an AnStabi; AnCap must then
            // be present too. The address reads street, postcode, locality separated by ", ".
            if (att.getAtmRichieste().getAtmTermTest().getAnStabi() != null) {
                indirizzoAtm = att.getAtmRichieste().getAtmTermTest().getAnStabi().getIndirizzo() + ", " + att.getAtmRichieste().getAtmTermTest().getAnStabi().getAnCap().getId().getCodCap() + ", " + att.getAtmRichieste().getAtmTermTest().getAnStabi().getAnCap().getId().getCodLocalita();
                if (StringUtil.isNotEmpty(att.getAtmRichieste().getAtmTermTest().getAnStabi().getPrefisso())) {
                    // Prefix and number are joined with "-", e.g. "02" and "1234567" give
                    // "02-1234567"; with only a prefix the result ends in "-".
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
                        // Only accessories still installed are listed: no uninstall date and state
                        // "I". A null state throws here. Line order follows the set's iteration
                        // order.
                        if (acc.getAtmTtaDtDisinstall() == null && acc.getAtmTtaFStato().equals("I")) {
                            modello = escapeHtml(acc.getAtmTaAccessorio().getAtmAccDescr());
                            matricola = "";
                            if (StringUtil.isNotEmpty(acc.getAtmTtaMatrAccessorio())) {
                                matricola = " - " + escapeHtml(acc.getAtmTtaMatrAccessorio());
                            }
                            // A row looks like "Cassetto - 12345<br />"; without a serial it is
                            // "Cassetto<br />".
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
            // Only work type "L" fills the replacement ATM; every other type shows "N/D". The text
            // reads brand, model and ricircolo, e.g. "Marca - Modello - Con ricircolo", with "Con"
            // whenever the request's ricircolo field is not empty.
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

            String dataAppuntamento = "";
            if (att.getAtmAttDataAppuntamento() != null) {
                // The appointment is shown without seconds, while the send and planned dates use
                // the format with seconds.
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

            // Reloads the request by an id string in the form abi_codAtm_numero, e.g.
            // "03069_00123_5". If nothing is found the five network fields below stay "N/D".
            AtmRichiesteId ricId = richDAO.getAtmRichiesteIdFromParamId(att.getAtmRichieste().getId().getAtmRicAbi() + "_" + att.getAtmRichieste().getId().getAtmRicCodAtm() + "_" + att.getAtmRichieste().getId().getAtmRicNumero());
            AtmRichieste richiesta = richDAO.findById(ricId);

            String aurigaKey = "N/D";
            // Only the reloaded request is checked for null; its terminal is expected to be
            // present.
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
            // Stays empty when any link in the chain is missing.
            if (att.getAtmRichieste().getAtmTermTest() != null
                && att.getAtmRichieste().getAtmTermTest().getAnStabi() != null
                && att.getAtmRichieste().getAtmTermTest().getAnStabi().getAnProvinciaByCodProvincia() != null) {
                provincia = att.getAtmRichieste().getAtmTermTest().getAnStabi().getAnProvinciaByCodProvincia().getCodProvincia();
            }

            String descrRisorsa = StringUtil.nvl(att.getAnRisorsa().getDescr(), "");
            // Unlike the replacement ATM text, the ricircolo suffix here comes from the terminal's
            // own field, not the request's.
            descrRisorsa = descrRisorsa + " - " + (StringUtil.isEmpty(att.getAtmRichieste().getAtmTermTest().getAtmTtRicircolo()) ? "Senza" : "Con") + " ricircolo";

            // Each replace runs on the whole string built so far, so text inserted earlier that
            // happens to contain a later placeholder name, such as "$panOp1$", is substituted too.
            // The accessory list and both note fields are inserted without escapeHtml because
            // their parts were escaped when built and they carry <br /> tags that must stay
            // markup.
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
            logger.debug(messageBuilder.toString());

            return true;
        } catch (Exception e) {
            // The cause is only logged and printed to stderr; the BusinessException carries a
            // fixed message without it.
            logger.debug(e.getMessage());
            e.printStackTrace();
            throw new BusinessException("Impossibile costruire il messaggio e-mail.");
        }
    }
    
    /**
     * Returns "Nessun Accessorio" only when the set is null; an empty set, or one whose rows are
     * all in state "40", gives an empty string. Each row ends with a space before the <br /> tag.
     */
    public String getNoteAccessoriRich(AtmRichieste richiesta) {
        Logger logger = Logger.getLogger("it.keyclient.atm");
        logger.debug("INIZIO - getNoteAccessoriRich");
        String note = "";
        String stringaAcc = "";
        String aCapoTag = "<br />";

        Set<AtmRichiesteAcc> richiesteAcc = richiesta.getAtmRichiesteAccs();
        if (richiesteAcc != null) {
            int i = 0;
            Iterator iteratoreRichAcc = richiesteAcc.iterator();
            while (iteratoreRichAcc.hasNext()) {
                AtmRichiesteAcc richAcc = (AtmRichiesteAcc) iteratoreRichAcc.next();
                if (!richAcc.getAtmRicAccFStato().equals("40")) { //escludo accessori che hanno stato = 40

                    String prefisso = "";
                    String accessorio = escapeHtml(richAcc.getAtmTaAccessorio().getAtmAccDescr());
                    String marcaAcc = "";
                    String matrAcc = "";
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

                    if (richAcc.getAtmTermTestAccessorio() != null && StringUtil.isNotEmpty(richAcc.getAtmTermTestAccessorio().getAtmTtaMatrAccessorio())) {
                        matrAcc = " - " + escapeHtml(richAcc.getAtmTermTestAccessorio().getAtmTtaMatrAccessorio());
                    }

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
     * Builds the accessory lines from two comma-separated id lists on the activity. Ids must be
     * plain digits: "1, 2" fails on " 2" with NumberFormatException. A present accessory not found
     * is skipped, while an added one not found throws.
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
            if (attivita.getTaTipoLavoro().getAtmTarget().equals("S")) { //e la sostituzione è di un ATM
                sostituzioneAtm = true;
            } else if (attivita.getTaTipoLavoro().getAtmTarget().equals("N")) { //invece se la flag è N è una sostituzione di accessori
                sostituzioneAcc = true;
            }
        }

        String accPresCoinvolti = attivita.getAtmAttAccPres();
        if (StringUtil.isNotEmpty(accPresCoinvolti)) {
            AtmTermTestAccessorioDAOCustom ttAccDAO = new AtmTermTestAccessorioDAOCustom();
            arrayAccPresCoinvolti = accPresCoinvolti.split(",");
            //ciclo sull'array accPresCoinvolti
            for (int i = 0; i < arrayAccPresCoinvolti.length; i++) {
                String ttAccId = arrayAccPresCoinvolti[i];
                AtmTermTestAccessorio ttAcc = ttAccDAO.findById(Long.parseLong(ttAccId));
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
                    // Clearing is needed because marcaAcc and matrAcc are only assigned when a
                    // manufacturer or serial exists, so without it a brand or serial from the
                    // previous row would appear on the next one.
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
                AtmRichiesteAccId idRichAcc = new AtmRichiesteAccId();
                idRichAcc.setAtmRicAccAbi(attivita.getAtmRichieste().getId().getAtmRicAbi());
                idRichAcc.setAtmRicAccAtm(attivita.getAtmRichieste().getId().getAtmRicCodAtm());
                idRichAcc.setAtmRicAccNumero(attivita.getAtmRichieste().getId().getAtmRicNumero());
                // The added accessory is looked up by the activity's request key plus the parsed
                // row number, e.g. id "3" selects row 3 of that request.
                idRichAcc.setAtmRicAccRiga(Long.parseLong(richAccId));
                AtmRichiesteAcc richAcc = richAccDAO.findById(idRichAcc);
                accessorio = escapeHtml(richAcc.getAtmTaAccessorio().getAtmAccDescr());
                if (richAcc.getAtmTaAccessorio().getMgCostruttore() != null) {
                    marcaAcc = escapeHtml(richAcc.getAtmTaAccessorio().getMgCostruttore().getDescr()) + " - ";
                }
                if (sostituzioneAtm || sostituzioneAcc) {
                    prefisso = "Accessorio Nuovo: ";
                }//se non è una sostituzione il prefisso e' lasciato vuoto
                rigaAcc = prefisso + marcaAcc + accessorio + aCapoTag;
                note = note + rigaAcc;
                //svuoto i campi della riga per l'accessorio successivo
                rigaAcc = "";
                // Same reason as above: marcaAcc is set only when a manufacturer exists, so it
                // must be cleared before the next id.
                prefisso = "";
                marcaAcc = "";
            }
        }

        logger.debug("FINE - getNoteAccessoriAtt");
        return note;
    }

    /**
     * Returns null for null input, otherwise replaces the five characters significant in HTML text
     * and attributes, e.g. "A&B <x>" becomes "A&amp;B &lt;x&gt;". Every other character is copied
     * unchanged.
     */
    private static String escapeHtml(String testo) {
        if (testo == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(testo.length());
        for (int i = 0; i < testo.length(); i++) {
            char c = testo.charAt(i);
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
}
