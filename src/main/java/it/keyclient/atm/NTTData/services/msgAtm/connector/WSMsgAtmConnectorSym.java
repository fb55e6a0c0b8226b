/*
 * Stands in for the remote ATM message service, so callers of the connector interface get answers
 * without any network call. The search builds a list whose size follows the current minute and
 * whose items cycle through four operation type codes and the requested ABIs. The four detail
 * methods each fill one outcome object with constant strings, in most cases plus the current
 * timestamp. Every operation method has the same shape: build the response, set outcome code "0",
 * log the end, and on failure log an error and rethrow. No state is kept between calls apart from
 * the shared static logger.
 */
package it.keyclient.atm.NTTData.services.msgAtm.connector;

import it.keyclient.atm.NTTData.services.msgAtm.DettaglioOpInquiryOutcome;
import it.keyclient.atm.NTTData.services.msgAtm.DettaglioOpInquiryRequest;
import it.keyclient.atm.NTTData.services.msgAtm.DettaglioOpInquiryResponse;
import it.keyclient.atm.NTTData.services.msgAtm.DettaglioOpPrelievoOutcome;
import it.keyclient.atm.NTTData.services.msgAtm.DettaglioOpPrelievoRequest;
import it.keyclient.atm.NTTData.services.msgAtm.DettaglioOpPrelievoResponse;
import it.keyclient.atm.NTTData.services.msgAtm.DettaglioOpTelepagamentoOutcome;
import it.keyclient.atm.NTTData.services.msgAtm.DettaglioOpTelepagamentoRequest;
import it.keyclient.atm.NTTData.services.msgAtm.DettaglioOpTelepagamentoResponse;
import it.keyclient.atm.NTTData.services.msgAtm.DettaglioOpVersamentoOutcome;
import it.keyclient.atm.NTTData.services.msgAtm.DettaglioOpVersamentoRequest;
import it.keyclient.atm.NTTData.services.msgAtm.DettaglioOpVersamentoResponse;
import it.keyclient.atm.NTTData.services.msgAtm.ElencoOperazioni;
import it.keyclient.atm.NTTData.services.msgAtm.ResponseRicercaOperazioni;
import it.keyclient.atm.NTTData.services.msgAtm.RicercaOperazioniRequest;
import it.keyclient.atm.NTTData.services.msgAtm.RicercaOperazioniResponse;
import it.keyclient.atm.config.AppConfig;
import it.softeam.weblibrary.BusinessException;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Simulated connector: every operation returns fixed sample data built in memory; of its request,
 * only the search reads the ABIs asked for. Each log line gets the "Simulazione -> " prefix, so
 * simulated calls can be told apart in the logs.
 */
public class WSMsgAtmConnectorSym extends WSMsgAtmConnectorAbstract implements WSMsgAtmConnectorInterface {

	/**
	 * Static, so all instances write to one Log4j logger named after the service package rather
	 * than after this class; that category's level decides whether the DEBUG start and end lines
	 * appear.
	 */
	protected static Logger logger = Logger.getLogger("it.keyclient.atm.NTTData.services.msgAtm");
	
	public WSMsgAtmConnectorSym() {
		super();
	}
	
	/**
	 * Builds a search result without contacting any service. The total, the array length and the
	 * loop bound all come from totaleRisultati, so they always match. No start line is logged for
	 * this operation, only the end one after the array is complete.
	 */
	@Override
	public RicercaOperazioniResponse ricercaOperazioni(
			RicercaOperazioniRequest request) throws Exception {
		
		// Tag used in every log message of this method, including the error ones.
		final String metodo = "OP_RICERCA_OPERAZIONI";
		
		try {
			
			RicercaOperazioniResponse response = new RicercaOperazioniResponse();
			response.setResponse(new ResponseRicercaOperazioni());
			
			// Calendar.getInstance uses the default time zone and locale, so the minute read below
			// is the local wall-clock minute at the time of the call.
			Calendar rightNow = Calendar.getInstance();
			
			int minutes = rightNow.get(Calendar.MINUTE);
			
			// The result count depends on the current minute (0–59), so it ranges from 0 to 590 in
			// steps of 10. For example, a call at 14:37 yields 370 items. During minute 0 the
			// count is 0 and the list is an empty array, not null; so it is when no ABI is asked for.
			int totaleRisultati = request.getABIList().length > 0 ? minutes * 10 : 0;
			
			response.getResponse().setTotaleRisultati(totaleRisultati);

			// Sized exactly to the count, so the loop fills every slot and no entry stays null.
			ElencoOperazioni[] elencoOp = new ElencoOperazioni[totaleRisultati];

			for (int currentResponse = 0; currentResponse < totaleRisultati; currentResponse++) {
				
				
				// The position modulo 4 picks the type code in a fixed cycle: for example,
				// position 6 gives 2, so that item is "T", and positions 0, 4 and 8 are all "I".
				int index_cod_tip_op = ((currentResponse) % 4); // <- so per certo che ho 4 tipi di operazioni (inquiry, prelievo, telep, versamento )
				
				String cod_tip_op;
				
				switch(index_cod_tip_op) {
				case 0 : cod_tip_op = "I";
				break;
				case 1 : cod_tip_op = "P";
				break;
				case 2 : cod_tip_op = "T";
				break;
				case 3 : cod_tip_op = "V";
				break;
				// Never reached, since the index is never negative and always below 4; it only
				// gives the variable a value on every path, so the compiler accepts its later use.
				default : cod_tip_op = "I";
				break;
				}
								
				// The id and the execution id equal the item position, the ABI is one of those
				// asked for, and the ninth field is the position plus 3. The last field alternates:
				// it is empty for even positions and "10013" for odd ones.
				ElencoOperazioni op = new ElencoOperazioni(Integer.toString(currentResponse), request.getABIList()[currentResponse % request.getABIList().length],
						Integer.toString(currentResponse), "2014-11-05T15:13:00.000+01:00", cod_tip_op, "desc_tip_op",
						"",
						"desc_sottotip_op", Integer.toString(currentResponse + 3), "OK", "Note del messaggio",
						"",
						"123456789987654321", "121,29", "1,29", (currentResponse % 2) == 0 ? "" : "10013");
				
				elencoOp[currentResponse] = op;
			}

			// The total set earlier and the array length are equal, so a caller can rely on
			// either.
			response.getResponse().setOutcome(elencoOp);
			// Fixed outcome code; nothing in this method sets any other value.
			response.getResponse().setCodiceEsito("0");
			Finalize(metodo);
			return response;

		} catch (Exception exc) {
			// Exceptions, such as a NullPointerException when the request or its ABI list is null,
			// are logged with their class name and rethrown unchanged, so the caller sees the
			// original type; Finalize is skipped on this path.
			LogWrapper(Level.ERROR, "Impossibile eseguire l'operazione di " + metodo + " Errore durante la chiamata NTT Data: "
					+ exc.getClass().getSimpleName() + " " + exc.getMessage());
			throw exc;
		} catch (Throwable e) {
			// Anything that is not an Exception, that is an Error, is logged and replaced by a
			// BusinessException; only its message is passed on, not the original Throwable.
			LogWrapper(Level.ERROR, "Impossibile eseguire l'operazione di " + metodo + " Errore durante la chiamata NTT Data: [Throwable] "
					+ e.getMessage());
			throw new BusinessException(e.getMessage());
		}
	}

	/**
	 * Never reads the request, so it returns the same withdrawal detail for any input, even null;
	 * only the field filled by currentDateAsNTTString differs between calls.
	 */
	@Override
	public DettaglioOpPrelievoResponse dettaglioOpPrelievo(
			DettaglioOpPrelievoRequest request) throws Exception {
		
		final String metodo = "OP_DETTAGLIO_OP_PRELIEVO";
		
		try {

			// Start line at DEBUG; the matching end line is written by Finalize only when the
			// response is built without error.
			Prepare(metodo);
			
			DettaglioOpPrelievoResponse response = new DettaglioOpPrelievoResponse();

			// Arguments are positional and must follow the constructor's parameter order. Most of
			// them are placeholders equal to a field name, and the rest are fixed values.
			DettaglioOpPrelievoOutcome msg  = new DettaglioOpPrelievoOutcome(
											"1",
											"05387",
											"3",
											"2014-11-13+17:21",
											"2014-11-13+01:23",
											"3",
											"4",
											"5",
											"flag_trx",
											"anom_e_f_70",
											"anom_e_f_71",
											"anom_a_e_g_f_w_72",
											"anom_a_e_g_f_w_73",
											"esito_transaz",
											"12345678956",
											"inizio_periodo",
											"nuovo_res_periodo",
											"nuovo_res_sottoperiodo",
											"importo_prel",
											"importo_prel_valuta",
											"importo_prel_lire",
											"6",
											"banconote_1_cass",
											"banconote_2_cass",
											"banconote_3_cass",
											"banconote_4_cass",
											"banconote_5_cass",
											"banconote_6_cass",
											"cod_divisa",
											"7",
											currentDateAsNTTString(),
											"tipo_valuta_erog",
											"tasso_cambio",
											"commissione",
											"flag_stato",
											"lingua",
											"note",
											"S",
											"S",
											"cod_mex_ricevuti",
											"mex_ricevuti",
											"cod_sottotipo_prel",
											"cod_descr_sott_prel",
											"OK",
											"brand_carta"
					);
			
			response.setResponse(msg);
			
			// The outcome code goes on the wrapper response, not on the outcome object.
			response.setCodiceEsito("0");
			Finalize(metodo);
			return response;
			
		} catch (Exception exc) {
			LogWrapper(Level.ERROR, "Impossibile eseguire l'operazione di " + metodo + " Errore durante la chiamata NTT Data: "
					+ exc.getClass().getSimpleName() + " " + exc.getMessage());
			throw exc;
		} catch (Throwable e) {
			LogWrapper(Level.ERROR, "Impossibile eseguire l'operazione di " + metodo + " Errore durante la chiamata NTT Data: [Throwable] "
					+ e.getMessage());
			throw new BusinessException(e.getMessage());
		}
	}

	/**
	 * Same flow as the withdrawal detail: the request is unused, and one outcome is built from
	 * constants and the current timestamp with code "0".
	 */
	@Override
	public DettaglioOpTelepagamentoResponse dettaglioOpTelepagamento(
			DettaglioOpTelepagamentoRequest request) throws Exception {

		final String metodo = "OP_DETTAGLIO_OP_TELEPAGAMENTO";
		
		try {
			
			Prepare(metodo);
			
			DettaglioOpTelepagamentoResponse response = new DettaglioOpTelepagamentoResponse();

			// This constructor takes the longest argument list in the class. Inserting or removing
			// one string shifts every later value into the wrong field, and the compiler cannot
			// catch it because all of them are Strings.
			DettaglioOpTelepagamentoOutcome msg = new DettaglioOpTelepagamentoOutcome(
											"1",
											"05387",
											"3",
											"2014-11-13+23:56",
											"2014-11-13+18:43",
											"4",
											"5",
											"6",
											"flag_domest_int",
											"f_trx_v80_x80_r02",
											"f_trx_v82_x82_r04",
											"f_trx_v84_r06",
											"anom_v80_x80_r02",
											"anom_v81_x81_r03",
											"anom_v82_x82_r04",
											"anom_v83_x83_r05",
											"anom_v84_r06",
											"anom_v85_r07",
											"cod_funz_rich",
											"123456789675",
											"tipo_mex",
											"cod_lingua",
											"cod_ente_erog",
											"cod_utente",
											"inizio_periodo",
											"nuovo_res_periodo",
											"nuovo_res_sottoperiodo",
											currentDateAsNTTString(),
											"num_carta",
											"domiciliazione2",
											"liv_sfw",
											"f_mappe_variabili",
											"cod_abi_sport_pag",
											"cod_cab_sport_pag",
											"primo_input",
											"secondo_input",
											"terzo_input",
											"quarto_input",
											"quinto_input",
											"sesto_input",
											"ap",
											"cod_conto_presc",
											"importo",
											"importo_comm",
											"area_dati",
											"importo_disp",
											"num_tot_fatt",
											"id_utente",
											"disp_utente",
											"tipo_testata",
											"disp_fatture",
											"num_righe",
											"num_salti_riga",
											"cod_tipo_stampa",
											"lungh_riga",
											"riga_video",
											"num_fatt_pagate",
											"fatt_pagate",
											"importo_tot_fatt_pag",
											"num_fatt",
											"periodo_fatt",
											"scadenza_fatt",
											"importo_fatt",
											"num_intest",
											"primo_cogn_nom",
											"sec_cogn_nom",
											"terzo_cogn_nom",
											"mex_utente",
											"rif_ente",
											"f_stampa_mod",
											"cod_ese",
											"approval_code",
											"action_code",
											"imp_auth",
											"pinblock",
											"f_stato_x81_v81_r03",
											"f_stato_x83_v83_r05",
											"f_stato_v85_r07",
											"f_az_x81_v81_r03",
											"f_az_x83_v83_r05",
											"f_az_v85_r07",
											"f_stamp_v81",
											"f_stamp_x83_v83",
											"f_stamp_v85",
											"f_agg_carta",
											"f_scritt_chip_r03",
											"f_scritt_chip_r05",
											"f_tip_esito_x81_v81",
											"note",
											"S",
											"S",
											"cod_mex_ricevuti",
											"mex_ricevuti",
											"cod_sottotipo_telep",
											"cod_descr_sott_telep",
											"esito_telepag"
					
					);
			
			response.setResponse(msg);
			response.setCodiceEsito("0");
			Finalize(metodo);
			return response;
			
		} catch (Exception exc) {
			LogWrapper(Level.ERROR, "Impossibile eseguire l'operazione di " + metodo + " Errore durante la chiamata NTT Data: "
					+ exc.getClass().getSimpleName() + " " + exc.getMessage());
			throw exc;
		} catch (Throwable e) {
			LogWrapper(Level.ERROR, "Impossibile eseguire l'operazione di " + metodo + " Errore durante la chiamata NTT Data: [Throwable] "
					+ e.getMessage());
			throw new BusinessException(e.getMessage());
		}
	}

	/**
	 * Deposit detail, built like the other detail methods; the request is never read.
	 */
	@Override
	public DettaglioOpVersamentoResponse dettaglioOpVersamento(
			DettaglioOpVersamentoRequest request) throws Exception {
		
		final String metodo = "OP_DETTAGLIO_OP_VERSAMENTO";

		try {

			Prepare(metodo);

			DettaglioOpVersamentoResponse response = new DettaglioOpVersamentoResponse();
			
			// The current timestamp is the thirtieth argument, right after the cheque amount
			// placeholder.
			DettaglioOpVersamentoOutcome msg = new DettaglioOpVersamentoOutcome(
			"1",
			"05387",
			"3",
			"2014-11-13+16:17",
			"2014-11-13+16:19",
			"4",
			"5",
			"6",
			"flag_trx",
			"anom_s88_w78",
			"anom_s89_w79",
			"1234567894536",
			"inizio_periodo",
			"nuovo_res_periodo",
			"nuovo_res_sottoperiodo",
			"importo_versato",
			"tipo_versamento",
			"num_banconote_vers",
			"num_banc_vers_5",
			"num_banc_vers_10",
			"num_banc_vers_20",
			"num_banc_vers_50",
			"num_banc_vers_100",
			"num_banc_vers_200",
			"num_banc_vers_500",
			"num_banc_false",
			"num_banc_sosp",
			"code_line_assegno",
			"importo_assegno",
			currentDateAsNTTString(),
			"conto_corr_accr",
			"num_rif_op",
			"num_progr_assegno",
			"num_tot_assegni_vers",
			"dt_emissione",
			"esito_op",
			"flag_di_stato",
			"note",
			"S",
			"S",
			"cod_mex_ricevuti",
			"mex_ricevuti",
			"cod_sottotipo_vers",
			"cod_descr_sott_vers",
			"esito_versamento"
					
			);
			
			response.setResponse(msg);
			response.setCodiceEsito("0");
			Finalize(metodo);
			return response;

		} catch (Exception exc) {
			LogWrapper(Level.ERROR, "Impossibile eseguire l'operazione di " + metodo + " Errore durante la chiamata NTT Data: "
					+ exc.getClass().getSimpleName() + " " + exc.getMessage());
			throw exc;
		} catch (Throwable e) {
			LogWrapper(Level.ERROR, "Impossibile eseguire l'operazione di " + metodo + " Errore durante la chiamata NTT Data: [Throwable] "
					+ e.getMessage());
			throw new BusinessException(e.getMessage());
		}
		
		
	}

	/**
	 * Inquiry detail, built like the other detail methods; the request is never read.
	 */
	@Override
	public DettaglioOpInquiryResponse dettaglioOpInquiry(
			DettaglioOpInquiryRequest request) throws Exception {
		
		final String metodo = "OP_DETTAGLIO_OP_INQUIRY";

		try {

			Prepare(metodo);

			DettaglioOpInquiryResponse response = new DettaglioOpInquiryResponse();
			
			// Unlike the other detail outcomes, this one gets no currentDateAsNTTString value, so
			// its content is identical on every call.
			DettaglioOpInquiryOutcome msg = new DettaglioOpInquiryOutcome(
			"1",
			"05387",
			"3",
			"2014-11-13+16:29",
			"2014-11-13+18:47",
			"4",
			"5",
			"6",
			"flag_domest_int",
			"cod_funz_rich",
			"352376272727",
			"cod_ente_erog",
			"cod_lingua",
			"flag_mappe",
			"flag_eco",
			"causale",
			"dt_op",
			"divisa_op",
			"importo_e_segno",
			"valuta_op",
			"flag_agg_carta",
			"num_tot_mex",
			"num_progr_mex",
			"cod_tipo_output",
			"flag_stamp_ind",
			"flag_prox_out",
			"num_righe",
			"tipo_op",
			"pin_block",
			"pin_block_cambio_pin",
			"1253764857677",
			"cod_hw",
			"num_auth",
			"esito_op",
			"profilo_carta",
			"f_trx_q02_g76_g74_cp6",
			"f_trx_cp8",
			"f_stato_q03_g73_cp9",
			"anom_q02_g76_g74_cp6",
			"anom_q03_g73",
			"flag_azione",
			"anom_cp8",
			"cod_anom_cp8",
			"anom_cp9",
			"note",
			"S",
			"S",
			"cod_mex_ricevuti",
			"mex_ricevuti",
			"cod_sottotipo_inq",
			"cod_descr_sott_inq",
			"esito_inquiry"
					
			);
			
			response.setResponse(msg);
			response.setCodiceEsito("0");
			Finalize(metodo);
			return response;
			 	
		} catch (Exception exc) {
			LogWrapper(Level.ERROR, "Impossibile eseguire l'operazione di " + metodo + " Errore durante la chiamata NTT Data: "
					+ exc.getClass().getSimpleName() + " " + exc.getMessage());
			throw exc;
		} catch (Throwable e) {
			LogWrapper(Level.ERROR, "Impossibile eseguire l'operazione di " + metodo + " Errore durante la chiamata NTT Data: [Throwable] "
					+ e.getMessage());
			throw new BusinessException(e.getMessage());
		}
		
	}
	
	/**
	 * Writes the DEBUG start line; each detail method calls it first, but the search does not call
	 * it.
	 */
	private void Prepare(String metodo) {
		LogWrapper(Level.DEBUG, "INIZIO - Chiamata a WS NTT Data, metodo : "+metodo);
	}
	
	/**
	 * Writes the DEBUG end line; it is reached only after a response is fully built, never from
	 * the catch blocks.
	 */
	private void Finalize(String metodo) {
		LogWrapper(Level.DEBUG, "FINE - Chiamata a NTT Data , metodo :"+metodo);
	}


	/**
	 * Every log call in the class goes through here, so changing the prefix or the target logger
	 * in this one place affects all of them.
	 */
	private void LogWrapper(Level level, String msg) {
		logger.log(level, "Simulazione -> " + msg);
	}
	
	private String currentDateAsNTTString() {
		
		// The pattern is the AppConfig date format and time format joined by one space. A new
		// SimpleDateFormat is created on each call because that class is not thread-safe, so
		// concurrent calls never share one instance. Time zone and locale are the JVM defaults.
		DateFormat dateFormat = new SimpleDateFormat(AppConfig.FORMATO_DATA_WS_NTTDATA_REQUEST +" "+ AppConfig.FORMATO_ORA_WS_NTTDATA_REQUEST);
		Date date = new Date();  	
		return dateFormat.format(date);
		
	}

}
