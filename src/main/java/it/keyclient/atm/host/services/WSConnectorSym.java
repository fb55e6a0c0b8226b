/*
 * Builds a fixed-format host reply locally instead of calling the web service, so the rest of the
 * host flow runs without a remote endpoint. call writes five error-level log lines, builds the
 * reply for the given area type, records it through the inherited log with the simulation flag
 * set, and returns it. The layout depends on areaType: "I" and "T" get a header plus 15 or 20
 * repeated blocks, and anything else gets the tables layout. The OK or KO outcome is drawn at
 * random on each call, so two calls with the same input can return different replies.
 */
package it.keyclient.atm.host.services;

import it.softeam.weblibrary.InfrastructureException;

import org.apache.log4j.Logger;

public class WSConnectorSym extends WSConnectorAbstract implements WSConnectorInterface {

	protected static Logger logger = Logger.getLogger("it.keyclient.atm.host.HostConnectionManager");
	
	/**
	 * Writes five "..." lines at error level and does nothing else.
	 */
	private void _simulaPerditaTempo() {
		for(int k=0; k<5; k++) {
			logger.error("...");
		}
	}
	
	/**
	 * The reply is built by concatenating fixed segments; a null or unrecognized areaType fails
	 * both equals checks and falls into the tables branch.
	 */
	private String _impostaEsitoSimulatoATM(String areaContent, String areaType) {
		String _esito = "";
		/*
		 * AREA INPUT
		 */
		if("I".equals(areaType)) {
			_esito += "_";
			_esito += "____________________";
			// Math.round(Math.random()*100) gives 0 to 100, and values below 80 come from draws
			// under 0.795, so about 79.5% of calls get OK. For example, a draw of 0.7949 rounds to
			// 79 (OK) while 0.795 rounds to 80 (KO).
			long errorCode = Math.round(Math.random()*100);
			/*
			 * generiche
			 */
			if(errorCode < 80) {
				_esito += "OK";
				_esito += "__________________________________________________";
			} else {
				_esito += "KO";
				// The KO text is padded with spaces into the field that the OK branch fills with
				// underscores.
				_esito += "Errore simulato a scopo di test                   ";
			}
			_esito += "__";
			_esito += "_________";
			_esito += "____";
			_esito += "_";
			_esito += "______";
			/*
			 * 15 Tabelle
			 */
			for(int k=0; k<15; k++) {
				_esito += "_";
				_esito += "_";
				_esito += "____________________";
				_esito += "___";
				_esito += "_";
				_esito += "__";
				_esito += "__";
				_esito += "__";
				_esito += "_";
				_esito += "_";
				_esito += "________________";
			}
		}
		/*
		 * AREA TRANSAZIONI
		 */
		else if("T".equals(areaType)) {
			_esito += "_";
			_esito += "____________________";
			// Same draw as the input area: about 79.5% OK.
			long errorCode = Math.round(Math.random()*100);
			/*
			 * generiche
			 */
			if(errorCode < 80) {
				_esito += "OK";
				_esito += "__________________________________________________";
			} else {
				_esito += "KO";
				_esito += "Errore simulato a scopo di test                   ";
			}
			_esito += "__";
			_esito += "_________";
			_esito += "____";
			_esito += "____";
			_esito += "_";
			_esito += "_";
			/*
			 * 20 messaggi
			 */
			for(int k=0; k<20; k++) {
				_esito += "_________";
				_esito += "____";
				_esito += "____";
				_esito += "________________________________________";
				_esito += "_";
				_esito += "_";
				_esito += "_";
				_esito += "_";
				_esito += "_";
				_esito += "_";
				_esito += "__";
				_esito += "____";
				_esito += "_";
				_esito += "___";
				_esito += "___";
				_esito += "_";
				_esito += "__________________________________________________________________________________________________________________________________________________________________________________________________________________________________________________________________________________________________________________________________________________________________________________________________";
			}
		}
		/*
		 * AREA TABELLE
		 */
		else{
			_esito += "_";
			_esito += "__________";
			_esito += "__________";
			// Same draw as above, but here the message field after OK or KO is wider than in the
			// other two layouts.
			long errorCode = Math.round(Math.random()*100);
			/*
			 * generiche
			 */
			if(errorCode < 80) {
				_esito += "OK";
				_esito += "____________________________________________________________";
			} else {
				_esito += "KO";
				_esito += "Errore simulato a scopo di test                             ";
			}
			_esito += "__";
			_esito += "____";
			_esito += "____";
			_esito += "_____";
			_esito += "___";
			_esito += "____";
			_esito += "_";
			_esito += "_";
			_esito += "_______";
			_esito += "_";
			_esito += "_";
			_esito += "_";
			// Math.random()*10 is in [0,10) and the cast truncates, so this is always a single
			// digit from 0 to 9; for example 9.99 becomes 9.
			_esito += Long.toString((long)(Math.random()*10));
			_esito += "____";
			_esito += "____________";
			_esito += "____________";
			_esito += "_";
			_esito += "_";
			_esito += "00001";
			_esito += "_";
			_esito += "____";
			_esito += "________";
			_esito += "____";
			_esito += "_______________";
			_esito += "________________________________________";
			_esito += "__";
			_esito += "___";
			_esito += "___";
			_esito += "_";
			_esito += "__";
			_esito += "________________________________________________________________________________________________________________________________________________________________________________________________________________________________________________________________________________________________________________________________________________________________________________________________________________________________________________________________________________________________________________________________________________________________________________________________________________________________________________________________";
			/*
			 * valido
			 */
			_esito += "_";
			_esito += "123";
			_esito += "10";
			_esito += "08";
			_esito += "09";
			_esito += "11";
			_esito += "33";
			_esito += "11";
			_esito += "08";
			_esito += "09";
			_esito += "12";
			_esito += "00";
			_esito += "99";
			_esito += "00002";
			_esito += "12";
			_esito += "08";
			_esito += "09";
			_esito += "13";
			_esito += "01";
			_esito += "00003";
			_esito += "13";
			_esito += "08";
			_esito += "09";
			_esito += "13";
			_esito += "02";
			_esito += "00004";
			_esito += "13";
			_esito += "08";
			_esito += "09";
			_esito += "13";
			_esito += "03";
			_esito += "00005";
			_esito += "14";
			_esito += "08";
			_esito += "09";
			_esito += "14";
			_esito += "00";
			_esito += "12345";
			_esito += "00006";
			_esito += "1000000";
			_esito += "15";
			_esito += "08";
			_esito += "09";
			_esito += "14";
			_esito += "01";
			_esito += "03300";
			_esito += "00007";
			_esito += "00901";
			_esito += "1234567";
			_esito += "00961";
			_esito += "1234568";
			_esito += "00903";
			_esito += "1234569";
			_esito += "00902";
			_esito += "1234567";
			_esito += "00951";
			_esito += "1234568";
			_esito += "00933";
			_esito += "1234569";
			_esito += "00903";
			_esito += "1234567";
			_esito += "00941";
			_esito += "1234568";
			_esito += "00904";
			_esito += "1234569";
			_esito += "00904";
			_esito += "1234567";
			_esito += "00931";
			_esito += "1234568";
			_esito += "00905";
			_esito += "1234569";
			_esito += "00905";
			_esito += "1234567";
			_esito += "00921";
			_esito += "1234568";
			_esito += "00906";
			_esito += "1234569";
			_esito += "00906";
			_esito += "1234567";
			_esito += "00911";
			_esito += "1234568";
			_esito += "00907";
			_esito += "1234569";
			/*
			 * rg-g
			 */
			_esito += "____________________________________";
			_esito += "02000";
			_esito += "0030000";
			_esito += "00100";
			_esito += "0000000";
			/*
			 * rg-wscs
			 */
			_esito += "20001";
			_esito += "20002";
			_esito += "20003";
			/*
			 * ruf-arf
			 */
			_esito += "000000001111999";
			_esito += "000131451000999";
			_esito += "000000000111999";
			/*
			 * ruf-magbuc
			 */
			_esito += "000000000010";
			_esito += "000000000027";
			_esito += "000000001000";
			_esito += "000000000500";
			_esito += "000000000037";
			/*
			 * ruf-bvwarf
			 */
			_esito += "000200018000";
			_esito += "000000000005";
			_esito += "000000001152";
			_esito += "000000000184";	
		}
		return _esito;
	}
	
	/**
	 * Reports the connection as open without any port, since this connector never creates one.
	 */
	protected boolean isOpened() {
		return true;
	}
	
	/**
	 * No exception path exists here: every call returns a non-empty reply and is logged as a
	 * successful exchange with the simulation flag true.
	 */
	public String call(String areaContent, String areaType) throws InfrastructureException {
		_simulaPerditaTempo();
		String esitoSimulato = _impostaEsitoSimulatoATM(areaContent, areaType);
		logger.info("Chiamata web service simulata conclusa");
		log(true, areaContent, esitoSimulato, true, areaType);
		logger.warn("Esito: " + esitoSimulato);
		return esitoSimulato;
	}

}
