/*
 * Replaces the remote service by generating random records locally, so no network call is made and
 * no port is created. call builds the records, writes them to the host log with isSimulazione true
 * and returns them; it reads the request only for its search key's from_mm. setArgsForCallingWS
 * still matters, because log uses codOperatore.
 */
package it.keyclient.atm.equens.services.telepagamenti.connector;

import it.keyclient.atm.config.AppConfig;
import it.keyclient.atm.equens.services.telepagamenti.request.ProgramInterfaceWs_get_list;
import it.keyclient.atm.equens.services.telepagamenti.response.ProgramInterfaceWsget_list_outRicarica_tel;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;

import org.apache.axis.types.UnsignedInt;
import org.apache.axis.types.UnsignedShort;
import org.apache.log4j.Logger;

public class WSTelepagamentiConnectorSym extends WSTelepagamentiConnectorAbstract implements WSTelepagamentiConnectorInterface {

	// logger
	protected static Logger logger = Logger.getLogger("it.keyclient.atm.equens.services.telepagamenti.connector.TelepagamentiConnectionManager");
	
	/**
	 * Metodo per impostare una simulazione di esito per le chiamate nell'ambiente simulato
	 * 
	 * @return
	 */
	private ProgramInterfaceWsget_list_outRicarica_tel[] _impostaEsitoSimulatoATM(ProgramInterfaceWs_get_list wsGetList) {

		// 10 record se from_mm vale "1", altrimenti 50 record
		int recNumber = "1".equals(wsGetList.getSearch_key().getFrom_mm()) ? 10 : 50;
		ProgramInterfaceWsget_list_outRicarica_tel[] _esito = new ProgramInterfaceWsget_list_outRicarica_tel[recNumber];
		
		// prima data simulata, poi se serve la rendo come parametro del metodo
		Date data = Calendar.getInstance().getTime();
		// Seeded with the current time, so each call yields different values.
		Random r = new Random(data.getTime());
		DecimalFormat df = new DecimalFormat("000000");
		SimpleDateFormat sdf = new SimpleDateFormat(AppConfig.FORMATO_ORA_HOST_TELEPAG);
		// Every record gets this same hour, taken from the current time in the host time format,
		// while the date is fixed.
		String oraOper = sdf.format(data);
		
		// Every record shares this service code.
		int codVoce =  10010;
		
		for (int i = 0; i < recNumber; i++) {

			ProgramInterfaceWsget_list_outRicarica_tel rec = new ProgramInterfaceWsget_list_outRicarica_tel();
			
			rec.setService_ric(new UnsignedInt(codVoce));

			rec.setChannel(r.nextBoolean() ? "1" : "6");
			rec.setOper_date("20130526");
			rec.setOper_hr(oraOper);
			
			// The index is padded to six digits, so record 7 gets "000007" and each record has a
			// distinct oper_mm.
			rec.setOper_mm(df.format(i));

			rec.setAtm_code(new UnsignedShort(r.nextInt(10000)));
			rec.setOperation_id(new UnsignedInt(r.nextInt(1000000)));
			rec.setUser("0123456789987654321" + i);
			rec.setPan("0123456789987654321");
			// Up to 99999999 hundredths, which Telepagamento.getImporto shows as at most
			// "999999,99". The fee below reaches at most "999,99".
			rec.setAmount(new UnsignedInt(r.nextInt(100000000)));
			rec.setFee(new UnsignedInt(r.nextInt(100000)));
			
			// result ranges from "0" to "2"; equens_result, atm_result and flusso_contab range
			// from "0" to "3"; oper_type is "0" or "1".
			rec.setResult(Integer.toString(r.nextInt(3)));
			rec.setDescription_result("description_result");
			
			rec.setEquens_result(Integer.toString(r.nextInt(4)));
			rec.setAtm_result(Integer.toString(r.nextInt(4)));
			
			rec.setFlusso_contab(Integer.toString(r.nextInt(4)));
			rec.setDate_sent_contab("20130101");
			rec.setRrn_pos_addeb("12345678901");
			rec.setOper_type(Integer.toString(r.nextInt(2)));
			
			_esito[i] = rec;
			
		}
		
		return _esito;
		
	}
	
	@Override
	public ProgramInterfaceWsget_list_outRicarica_tel []
			call(ProgramInterfaceWs_get_list wsGetList) throws InfrastructureException, BusinessException {

		// esito simulato, nessuna chiamata al ws
		ProgramInterfaceWsget_list_outRicarica_tel[] esitoSimulato = _impostaEsitoSimulatoATM(wsGetList);

		logger.info("Chiamata web service simulata conclusa");

		// log campi principali
		String _esito = this.toString(esitoSimulato);
		log(true, toString(wsGetList), _esito, true);		
		logger.warn("Esito: " + _esito);

		return esitoSimulato;
	}

	/**
	 * port is never set in this class, so this override is what lets the connector count as open.
	 */
	@Override
	protected boolean isOpened() {
		// in ambiente simulato non c'è nessuna connessione da aprire
		return true;
	}

	
}
