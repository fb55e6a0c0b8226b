/*
 * Wraps one record returned by the host interface, held in content, together with a list id and an
 * isCryptUserEnabled string, and turns the record's raw fields into display strings. The date and
 * time getters convert from AppConfig's host formats to its display formats through AtmUtil, and
 * on failure they log and return the raw host value. The amount getters divide by 100 and return
 * "?" on any failure. content must be set through createFromHostBean or setContent before the date
 * and time getters are used, because their fallback reads content again.
 */
package it.keyclient.atm.equens.services.telepagamenti.bean;

import it.keyclient.atm.config.AppConfig;
import it.keyclient.atm.equens.services.telepagamenti.response.ProgramInterfaceWsget_list_outRicarica_tel;
import it.keyclient.atm.util.AtmUtil;
import it.softeam.weblibrary.data.BasicPojo;

import java.io.Serializable;
import java.text.DecimalFormat;

import org.apache.log4j.Logger;

/**
 * Bean che rappresenta il singolo record
 */
public class Telepagamento extends BasicPojo implements Serializable {
	
	// logger
	protected static Logger logger = Logger.getLogger("it.keyclient.atm.equens.services.telepagamenti");
	
	private static final long serialVersionUID = 4459459471929252306L;
	
	// id, da usare per riferimenti su lista
	private String id;

	/**
	 * Kept as a String and only stored and returned here.
	 */
	private String isCryptUserEnabled;
	
	// riferimento al contenuto del record oggetto contenente i dettagli
	private ProgramInterfaceWsget_list_outRicarica_tel content;
	
	public Telepagamento () {
		
	}

	/**
	 * Costruisci l'oggetto a partire dal record restituito dall'interfaccia
	 * 
	 * @param bean
	 */
	public void createFromHostBean (ProgramInterfaceWsget_list_outRicarica_tel bean) {
		// Keeps a reference to the given record, exactly like setContent.
		this.content = bean;
	}
	
	public ProgramInterfaceWsget_list_outRicarica_tel getContent() {
		return content;
	}

	public void setContent(ProgramInterfaceWsget_list_outRicarica_tel content) {
		this.content = content;
	}
	
	/**
	 * Identificativo del bean
	 * @return
	 */
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
	
	public String getIsCryptUserEnabled() {
		return isCryptUserEnabled;
	}

	public void setIsCryptUserEnabled(String isCryptUserEnabled) {
		this.isCryptUserEnabled = isCryptUserEnabled;
	}

	// formattazioni campi, valori di default per impedire valori nulli
	
	public String getDataOperazione () {
		try {
			return AtmUtil.convertiFormatoDataOra("Oper_date", content.getOper_date(), 
					AppConfig.FORMATO_DATA_HOST_TELEPAG, AppConfig.FORMATO_DATA);
		} catch (Exception e) {
			logger.error("Impossibile convertire data telepagamento. " + e.getMessage());
			return content.getOper_date();
		}
	}
	
	/**
	 * Result is the converted oper_hr, then a dot, then oper_mm as received. If conversion fails,
	 * the raw oper_hr is used with the same suffix.
	 */
	public String getOraOperazione () {
		try {
			// concateno l'ora ai minuti e li mostro assieme
			return AtmUtil.convertiFormatoDataOra("Oper_date", content.getOper_hr(), 
					AppConfig.FORMATO_ORA_HOST_TELEPAG, AppConfig.FORMATO_ORA) + "." + content.getOper_mm();
		} catch (Exception e) {
			logger.error("Impossibile convertire ora telepagamento. " + e.getMessage());
			return content.getOper_hr() + "." + content.getOper_mm();
		}
	}
	
	public String getDataInvioFlussi() {
		try {
			return AtmUtil.convertiFormatoDataOra("Oper_date", content.getDate_sent_contab(), 
					AppConfig.FORMATO_DATA_HOST_TELEPAG, AppConfig.FORMATO_DATA);
		} catch (Exception e) {
			logger.error("Impossibile convertire data invio flussi contabili. " + e.getMessage());
			return content.getDate_sent_contab();
		}
	}
	
	public String getImporto () {
		// amount is read as a count of hundredths: 12345 becomes 123.45, is formatted with "#.00"
		// and is shown as "123,45". Values below 100 lose the leading digit, so 50 gives ",50".
		// Any failure, including a null amount, yields "?".
		try {
			return new DecimalFormat("#.00").
					format(new Double(content.getAmount().toString()) / 100).
					replace(".", ",");
		} catch (Exception e) {
			logger.error("Impossibile convertire importo. " + e.getMessage());
			return "?";
		}
	}

	/**
	 * Same hundredths conversion as getImporto, applied to fee.
	 */
	public String getCommissione () {
		try {
			return new DecimalFormat("#.00").
					format(new Double(content.getFee().toString()) / 100).
					replace(".", ",");
		} catch (Exception e) {
			logger.error("Impossibile convertire commissione. " + e.getMessage());
			return "?";
		}
	}
	
}
