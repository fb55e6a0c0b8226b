package it.keyclient.atm.equens.services.telepagamenti.bean;

import it.keyclient.atm.config.AppConfig;
import it.softeam.weblibrary.data.Pagination;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;

/**
 * Estensione dell'oggetto per la paginazione per le telepagamenti
 */
public class PaginationTelepagamenti extends Pagination {

	// riporta data, hr e mm della pagina precedente, da usare per impostare
	// i filtri della prossima query
	// formato definito in
	//  AppConfig.FORMATO_DATA_HOST_TELEPAG
	//  AppConfig.FORMATO_ORA_HOST_TELEPAG
	private String lastDate = null;
	private String lastHr = null;
	private String lastMm = null;
	
	public PaginationTelepagamenti () {
		
	}

	public String getLastDate() {
		return lastDate;
	}

	public void setLastDate(String lastDate) {
		this.lastDate = lastDate;
	}

	public String getLastHr() {
		return lastHr;
	}

	public void setLastHr(String lastHr) {
		this.lastHr = lastHr;
	}

	public String getLastMm() {
		return lastMm;
	}

	public void setLastMm(String lastMm) {
		this.lastMm = lastMm;
	}

	/**
	 * Returns true only when all three cursor values parse: lastDate and lastHr with the host
	 * telepag patterns, lastMm as a number. Any null or unparsable value clears all three, so
	 * calling this also changes the cursor.
	 */
	public boolean isPaginationEnabled() {
		
		SimpleDateFormat sdf = new SimpleDateFormat();
		try {
			sdf.applyPattern(AppConfig.FORMATO_DATA_HOST_TELEPAG);
			sdf.parse(lastDate);
			sdf.applyPattern(AppConfig.FORMATO_ORA_HOST_TELEPAG);
			sdf.parse(lastHr);
			
			// DecimalFormat.parse reads a leading number and ignores what follows, so this checks
			// that lastMm starts numeric, not that it has six digits.
			new DecimalFormat("000000").parse(lastMm);
			
			
		} catch (Exception e) {
			// se c'è un'eccezione i parametri sono fasulli
			lastDate = null;
			lastHr = null;
			lastMm = null;
			
			return false;
		}
		
		return true;
	}
	
}
