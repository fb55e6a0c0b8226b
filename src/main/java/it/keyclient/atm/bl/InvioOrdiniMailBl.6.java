package it.keyclient.atm.bl;

import it.keyclient.atm.config.AppConfig;
import it.keyclient.atm.dataaccess.custom.FornitoreMailDAOCustom;
import it.keyclient.atm.dataaccess.custom.TaComponentiBancaDAOCustom;
import it.keyclient.atm.dataaccess.custom.TaComponentiErogDAOCustom;
import it.keyclient.atm.dataaccess.generated.AtmOrdineAssistenza;
import it.keyclient.atm.dataaccess.generated.AtmTermTest;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.util.StringUtil;

import java.text.SimpleDateFormat;

/**
 * Builds the e-mail body for assistance orders by filling the configured templates, whose
 * placeholders have the form $name$, and appending the result to messageBuilder.
 */
public class InvioOrdiniMailBl extends InvioOrdiniBl {

	private StringBuilder messageBuilder;

	/**
	 * Prepara il messaggio relativo ad un ordine di assistenza
	 */
	public boolean prepareMessageOrdAss(final AtmOrdineAssistenza ordAss, boolean isAtmNonAttivo,
			boolean isContattoEsterno) throws Exception {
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

			// An empty description prints the "no accessory" text even when an accessory code is
			// present.
			String descAccessorio = "";
			if (StringUtil.isEmpty(ordAss.getDescrAccessorio()))
				descAccessorio = DESCR_ACC_NON_SELEZIONATO;
			else
				descAccessorio = ordAss.getDescrAccessorio();

			String causaleBlocco = "Ordine sbloccato";
			// Block code 0 means unblocked. For any other code, the withdrawal flag "S" takes
			// priority over the block description.
			if (!ordAss.getAnCausbloc().getCodBlocco().equals(0L)) {
				if (ordAss.getAnCausbloc().getFRecesso().equals("S"))
					causaleBlocco = "Ordine Recesso";
				else
					causaleBlocco = "Ordine Bloccato: " + ordAss.getAnCausbloc().getDescr();
			}

			String discAgenzia = "";
			// This dereferences getAnStabi() and its type before the null check further down. A
			// null here ends in the BusinessException.
			if (ordAss.getAnStabi().getAtmTipoUbi().equals("A"))
				discAgenzia = LABEL_COD_AGENZIA;
			else
				discAgenzia = LABEL_COD_AGENZIA_RIF;

			String dataInserimento = "";
			// A new formatter per call, because SimpleDateFormat is not thread-safe. The same
			// instance also formats the end date in the evasion branch.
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
			// The supplier address is built only when a postal code is linked. Otherwise it stays
			// empty.
			if (ordAss.getAnFornitore() != null && ordAss.getAnFornitore().getAnCap() != null)
				sedeFornitore = ordAss.getAnFornitore().getIndirizzo() + ", "
						+ ordAss.getAnFornitore().getAnCap().getId().getCodCap() + ", "
						+ ordAss.getAnFornitore().getAnCap().getId().getCodLocalita() + " ("
						+ ordAss.getAnFornitore().getAnCap().getAnProvincia().getCodProvincia() + ")";

			String costrAtm = "";
			if (ordAss.getAtmTermTest().getAnRisorsa().getMgCostruttore() != null)
				costrAtm = ordAss.getAtmTermTest().getAnRisorsa().getMgCostruttore().getDescr();

			String matrAtm = "";
			if (StringUtil.isNotEmpty(ordAss.getAtmTermTest().getAtmTtMatricolaAtm()))
				matrAtm = ordAss.getAtmTermTest().getAtmTtMatricolaAtm();

			String indirizzoBanca = "";
			String telefonoUbi = "";
			if (ordAss.getAnStabi() != null) {
				indirizzoBanca = ordAss.getAnStabi().getIndirizzo() + ", "
						+ ordAss.getAnStabi().getAnCap().getId().getCodCap() + ", "
						+ ordAss.getAnStabi().getAnCap().getId().getCodLocalita() + " ("
						+ ordAss.getAnStabi().getAnCap().getAnProvincia().getCodProvincia() + ")";
				// Prefix and number are joined with "-": "02" and "1234567" give "02-1234567".
				// With only a prefix the result is "02-".
				if (StringUtil.isNotEmpty(ordAss.getAtmTermTest().getAnStabi().getPrefisso()))
					telefonoUbi += ordAss.getAtmTermTest().getAnStabi().getPrefisso() + "-";

				if (StringUtil.isNotEmpty(ordAss.getAtmTermTest().getAnStabi().getNrTelefono()))
					telefonoUbi += ordAss.getAtmTermTest().getAnStabi().getNrTelefono();
			}
			telefonoUbi = StringUtil.nvl(telefonoUbi, STRING_NULL);

			// Defaults are for an active ATM, an assistance request. The evasion branch overrides
			// subject, template and message.
			String content = AppConfig.EMAIL_ORDASS_CONTENT;
			String messaggio = "Richiesta di assistenza";
			String title = AppConfig.EMAIL_ORDASS_SUBJECT;
			String noteOrdineAssistenza = getNoteConcatenateOrdass(ordAss);
			String messaggioAggiuntivo = "";

			// se sono in un contatto esterno viene riportato il testo aggiuntivo
			if (isContattoEsterno)
				messaggioAggiuntivo = AppConfig.EMAIL_ORDASS_TESTO_AGGIUNTIVO;

			// se l'atm è attivo il messaggio da inviare è una richiesta di
			// assistenza
			// altrimenti è l'evasione di un ordine con atm non attivo
			if (isAtmNonAttivo) {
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

				String descrRisorsa = "";
				if (StringUtil.isNotEmpty(ordAss.getAtmTermTest().getAnRisorsa().getDescr())) {
					descrRisorsa = ordAss.getAtmTermTest().getAnRisorsa().getDescr();
					// Example: description "D" with a non-empty ricircolo gives "D - Con
					// ricircolo". An empty one gives "D - Senza ricircolo".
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
				if (StringUtil.isNotEmpty(ordAss.getAnMalfunzione().getDescr()))
					malfunzione = ordAss.getAnMalfunzione().getDescr();

				// The terminal technical fields default to "N/D" rather than an empty string, so a
				// missing value is visible in the mail.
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
				// The component looked up depends on the order: with an accessory code it is
				// ATM_ACC, otherwise ATM_MAN.
				String descBreveComp = "";
				AtmTermTest tt = ordAss.getAtmTermTest();
				if (ordAss.getCodAccessorio() != null)
					descBreveComp = "ATM_ACC";
				else
					descBreveComp = "ATM_MAN";

				long codComponente = compErogDAO.findByDescBreve(descBreveComp);
				it.keyclient.atm.dataaccess.custom.TaComponentiBancaDAOCustom compBancaDAO = new TaComponentiBancaDAOCustom();
				// The service shows as "Erogata" only when the bank has that component delivered
				// for this ABI, solution and property flag. Otherwise it stays "Non Erogata".
				if (compBancaDAO.isComponenteServizioErogata(codComponente, tt.getId().getAtmTtAbi(),
						tt.getAnSolris().getCodSol(), tt.getAtmTtFProprieta()))
					compServ = "Erogata";

				String numOrdSimbol = "";
				if (ordAss.getNumOrdine() != null) {
					numOrdSimbol = String.valueOf(ordAss.getNumOrdine());
				}

				String numTktItsm = "";
				if (StringUtil.isNotEmpty(ordAss.getNumTicketApplix()))
					numTktItsm = ordAss.getNumTicketApplix();

				// Each replace works on the result of the previous one, so placeholders carried in
				// by the additional text or the title are filled by the calls after them. Keep
				// those two substitutions ahead of the field values, or their placeholders reach
				// the mail unfilled. A placeholder missing from the template is a no-op.
				messageBuilder.append(content.replace("$messaggioAggiuntivo$", StringUtil.nvl(messaggioAggiuntivo, ""))
						.replace("$abi$", StringUtil.nvl(codiceAbi, "")).replace("$title$", StringUtil.nvl(title, ""))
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
				// Only the request subject carries $subject$. The evasion subject is used as
				// configured.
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

				// Unlike the evasion branch, a missing order number shows as "N/D" here.
				String numOrd = STRING_NULL;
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
					if (StringUtil.isNotEmpty(ordAss.getAnStabi().getAtmTipoUbi()))
						if (ordAss.getAnStabi().getAtmTipoUbi().equals("A"))
							tipoUbi = "Agenzia";
						else
							tipoUbi = "Distaccamento";

					// The external contact is read only when it exists. Its mail address comes
					// from a separate lookup by supplier code.
					if (ordAss.getAnStabi().getAnFornitoreByAtmCodContEsterForn() != null) {
						vigilanza = ordAss.getAnStabi().getAnFornitoreByAtmCodContEsterForn().getRagSoc();
						// The landline is used only when both prefix and number are present. They
						// are joined with no separator: "02" and "1234567" give "021234567".
						// Otherwise the mobile number is used, even if empty.
						if (StringUtil.isNotEmpty(ordAss.getAnStabi().getAnFornitoreByAtmCodContEsterForn().getPrefisso())
								&& StringUtil.isNotEmpty(
										ordAss.getAnStabi().getAnFornitoreByAtmCodContEsterForn().getNrTelefono()))
							vigilanzaTel = ordAss.getAnStabi().getAnFornitoreByAtmCodContEsterForn().getPrefisso()
									+ ordAss.getAnStabi().getAnFornitoreByAtmCodContEsterForn().getNrTelefono();
						else
							vigilanzaTel = ordAss.getAnStabi().getAnFornitoreByAtmCodContEsterForn().getNrCellulare();

						FornitoreMailDAOCustom fornDAO = new FornitoreMailDAOCustom();
						String fornitoreMail = fornDAO.findMailByCodFornitore(ordAss.getAnStabi()
								.getAnFornitoreByAtmCodContEsterForn().getCodFornitore());
						if (StringUtil.isNotEmpty(fornitoreMail))
							vigilanzaMail = fornitoreMail;
					}
					giorniChiusura = getGiorniChiusuraStabi(ordAss.getAnStabi());
					// The stored fields map onto the mail as: opening from → morning opening,
					// opening to → afternoon closing, pause from → morning closing, pause to →
					// afternoon opening.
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

				// "XP" is shown when no operating system code is stored. Otherwise the stored
				// description is shown.
				String sistOpe = "XP";
				if (ordAss.getAtmTermTest() != null && StringUtil.isNotEmpty(ordAss.getAtmTermTest().getAtmTtSistemaOperativo()))
					sistOpe = ordAss.getAtmTermTest().getAtmTtDescSistemaOperativo();

				// Same chained substitution as the evasion branch. The title and the additional
				// text go first so that any placeholders inside them are resolved by the later
				// replaces.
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
			// Always true when reached. Failure is reported only through the exception.
			return true;
		} catch (Exception e) {
			// Every failure becomes this fixed message, including a NullPointerException from a
			// missing association (block cause, ATM, branch, postal code). The original exception
			// is not attached.
			throw new BusinessException("Impossibile costruire il messaggio e-mail.");
		}
	}
}
