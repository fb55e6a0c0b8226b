package it.keyclient.atm.bl;

import it.keyclient.atm.config.AppConfig;
import it.keyclient.atm.dataaccess.custom.AtmTermTestDAOCustom;
import it.keyclient.atm.dataaccess.generated.AtmOrdineAssistenza;
import it.keyclient.atm.dataaccess.generated.AtmRichiesteCassetto;
import it.keyclient.atm.dataaccess.generated.AtmTermTest;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.util.StringUtil;

import java.text.SimpleDateFormat;

public class InvioOrdiniMailBl extends InvioOrdiniBl {

	/**
	 * Each prepare method appends to this builder and nothing here clears it, so successive calls
	 * on one instance add text after the previous message.
	 */
	private StringBuilder messageBuilder;

	/**
	 * Costruisce il testo del messaggio email di recesso dell'ordine di assistenza
	 *
	 * @param ordAss
	 */
	public boolean prepareMessageRecessioneOrdAss(AtmOrdineAssistenza ordAss) throws BusinessException {

		// This is a local instance because SimpleDateFormat keeps mutable state, and sharing one
		// across concurrent calls could corrupt the output.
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

			// Without an ATM, all ATM, bank and agency fields stay empty strings in the message.
			if (ordAss.getAtmTermTest() != null) {
				codAbi = ordAss.getAtmTermTest().getId().getAtmTtAbi();
				codAtm = ordAss.getAtmTermTest().getId().getAtmTtCodAtm();
				matricola = ordAss.getAtmTermTest().getAtmTtMatricolaAtm();

				if (ordAss.getAtmTermTest().getAnRisorsa() != null) {

					modello = ordAss.getAtmTermTest().getAnRisorsa().getDescr();

					if (ordAss.getAtmTermTest().getAnRisorsa().getMgCostruttore() != null) {
						marca = ordAss.getAtmTermTest().getAnRisorsa().getMgCostruttore().getDescr();
					}

					// The suffix depends only on whether the recirculation field is empty, for
					// example "<model> - Con ricircolo". It is added only when the ATM has a
					// resource.
					modello += " - " + (StringUtil.isEmpty(ordAss.getAtmTermTest().getAtmTtRicircolo()) ? "Senza" : "Con") + " ricircolo";
				}

				if (StringUtil.isNotEmpty(ordAss.getAtmTermTest().getAnStabi().getAnCliente().getRagSoc())) {
					banca = ordAss.getAtmTermTest().getAnStabi().getAnCliente().getRagSoc();
				}

				// The agency code is read from the order's location, not the ATM's. It is filled
				// only when the order has an ATM.
				if (StringUtil.isNotEmpty(ordAss.getAnStabi().getCodFiliale())) {
					codFiliale = ordAss.getAnStabi().getCodFiliale();
				}

				// A location type of "A" gives the label "Codice Agenzia" and any other value the
				// longer label. A null type ends in the catch block.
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

			String statoBlocco = "Ordine sbloccato";

			// codice blocco 0 = ordine non bloccato
			if (!ordAss.getAnCausbloc().getCodBlocco().equals(Long.valueOf(0))) {

				// Recesso is marked by the flag "S". Any other flag shows the block cause's
				// description.
				if (ordAss.getAnCausbloc().getFRecesso().equals("S")) {
					statoBlocco = "Ordine Recesso";
				} else {
					statoBlocco = "Ordine Bloccato: " + ordAss.getAnCausbloc().getDescr();
				}

			}

			String note = getNoteConcatenateOrdass(ordAss);

			String codAcc = "";
			if (ordAss.getCodAccessorio() == null) {
				codAcc = "";
			} else {
				codAcc = ordAss.getCodAccessorio().toString();
			}

			String descrAcc = "";
			if (StringUtil.isEmpty(ordAss.getDescrAccessorio())) {
				descrAcc = "Nessun accessorio selezionato";
			} else {
				descrAcc = ordAss.getDescrAccessorio();
			}

			String telefono = "";
			String indirizzo = "";

			if (ordAss.getAnStabi() != null) {

				// Produces "<indirizzo>, <cap>, <località> (<provincia>)". It needs the CAP and
				// its province to be non-null.
				indirizzo = ordAss.getAnStabi().getIndirizzo() + ", "
						+ ordAss.getAnStabi().getAnCap().getId().getCodCap() + ", "
						+ ordAss.getAnStabi().getAnCap().getId().getCodLocalita() + " (" +
						ordAss.getAnStabi().getAnCap().getAnProvincia().getCodProvincia() + ")";

				// The phone number comes from the ATM's location, while the address comes from the
				// order's location. With a prefix "02" and a number "1234" the result is
				// "02-1234". A prefix with no number leaves "02-".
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

			// These reads, and the location reads above, dereference the ATM and its location
			// without a null check. If either is null, the method ends in the catch block instead
			// of printing "N/D".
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

			// String.replace swaps every occurrence and matches literally, so the "$" delimiters
			// need no escaping. A placeholder missing from the template is skipped, and one not
			// listed here stays in the text as is.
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

			// This method always returns true. Failure is signalled only by the exception.
			return true;
		} catch (Exception e) {
			logger.fatal("Impossibile costruire il messaggio e-mail.", e);
			throw new BusinessException("Impossibile costruire il messaggio e-mail.");
		}
	}

	public boolean prepareMessageRichiestaCassetto(AtmRichiesteCassetto richiesta) throws BusinessException {
		try {
			if (richiesta == null) throw new BusinessException("Richiesta cassetto nulla");

			// This message uses "N/A" for missing values, while the recesso message uses "N/D" or
			// an empty string.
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

			// This DAO is used only to decode the request's reason code.
			AtmTermTestDAOCustom ttDAO = new AtmTermTestDAOCustom();
			AtmTermTest tt = richiesta.getAtmTermTest();

			if (tt == null) throw new BusinessException("Impossibile risalire all'atm associato alla richiesta cassetto");

			codAbi = richiesta.getAtmTermTest().getId().getAtmTtAbi();
			codAtm = richiesta.getAtmTermTest().getId().getAtmTtCodAtm();

			if (StringUtil.isNotEmpty(richiesta.getAtmRCassReferente())) {
				referente = richiesta.getAtmRCassReferente();
			}

			matricola = tt.getAtmTtMatricolaAtm();

			// carico la motivazione
			if (StringUtil.isNotEmpty(richiesta.getAtmRCassMotiv())) {
				motivazione = ttDAO.decodeMotivazioneRichCassetto(richiesta.getAtmRCassMotiv());
			}

			if (StringUtil.isNotEmpty(richiesta.getAtmRCassTaglio())) {
				AtmRichiesteCassettoBl ricCassBl = new AtmRichiesteCassettoBl();
				taglioCass = ricCassBl.getDescrizioneTaglio(richiesta.getAtmRCassTaglio());
			}

			if (StringUtil.isNotEmpty(richiesta.getAtmRCassFMacch())) {
				// "S" becomes "SI". Any other non-empty value becomes "NO".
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
			// number ends up in the message. This read also needs the ATM to have a non-null
			// location.
			if (StringUtil.isNotEmpty(richiesta.getAtmRCassTelefono())) {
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

			if (tt.getAnStabi() != null) {

				if (tt.getAnStabi().getAnCliente() != null) {
					banca = tt.getAnStabi().getAnCliente().getRagSoc();
				}

				if (tt.getAnRisorsa() != null) {

					if (tt.getAnRisorsa().getMgCostruttore() != null) {
						costruttore = tt.getAnRisorsa().getMgCostruttore().getDescr();
					}

					modello = tt.getAnRisorsa().getDescr();
					// This uses the same recirculation rule as the recesso message.
					modello += " - " + (StringUtil.isEmpty(tt.getAtmTtRicircolo()) ? "Senza" : "Con") + " ricircolo";
				}

			}

			// If there is no id, String.valueOf turns null into the text "null" in the mail.
			Long numRichiesta = null;
			if (richiesta.getAtmRCassId() != null) {
				numRichiesta = richiesta.getAtmRCassId();
			}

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

			String codAbi = "N/A";
			String numOrdine = "N/A";
			String codAtm = "N/A";
			String statoOrdine = "N/A";

			// Without an ATM, the ABI and ATM code stay "N/A".
			if (ordAss.getAtmTermTest() != null) {
				codAbi = ordAss.getAtmTermTest().getId().getAtmTtAbi();
				codAtm = ordAss.getAtmTermTest().getId().getAtmTtCodAtm();
			}

			if (ordAss.getNumOrdine() != null) {
				numOrdine = ordAss.getNumOrdine().toString();
			}

			// An empty order status keeps "N/A". Otherwise its code is turned into a description.
			if (StringUtil.isNotEmpty(ordAss.getStatoOrdine())) {
				AtmOrdineAssistenzaBL ordBl = new AtmOrdineAssistenzaBL();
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
}
