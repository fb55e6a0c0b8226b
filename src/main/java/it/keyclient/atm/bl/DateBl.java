package it.keyclient.atm.bl;

import it.keyclient.atm.config.AppConfig;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.util.StringUtil;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.apache.log4j.Logger;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMessage;

public class DateBl {
	Logger logger = Logger.getLogger("it.keyclient.atm");

	/**
	 * Metodo utilizzato per ottenere la data di inizio ricerca,
	 * con orario 00:00:00 impostato
	 * 
	 * @return data inizio ricerca
	 */
	public Date getDataInizioRicerca(String dtDa) throws BusinessException {
		Date data = null;
		
		try {
		    // The time is fixed at midnight, so the bound covers the whole start day. Any parse
		    // failure becomes a BusinessException, and the cause is only logged.
		    data = new SimpleDateFormat(AppConfig.FORMATO_DATA + " " + AppConfig.FORMATO_ORA).parse(dtDa + " 00:00:00"); 
        }  
		catch (Exception exc) {
			logger.fatal("Impossibile ottenere la data di inizio ricerca", exc);
			throw new BusinessException("Impossibile ottenere la data di inizio ricerca");
        }
		return data;
	}

	/**
	 * Metodo utilizzato per ottenere la data di fine ricerca,
	 * con orario 23:59:59 impostato
	 * 
	 * @return data fine ricerca
	 */
	public Date getDataFineRicerca(String dtA) throws BusinessException {
		Date data = null;
		
		try {
		    // The parsed bound has zero milliseconds. A timestamp at 23:59:59.500 on that day
		    // falls after it.
		    data = new SimpleDateFormat(AppConfig.FORMATO_DATA + " " + AppConfig.FORMATO_ORA).parse(dtA + " 23:59:59"); 
        }  
		catch (Exception exc) {
			logger.fatal("Impossibile ottenere la data di fine ricerca", exc);
			throw new BusinessException("Impossibile ottenere la data di fine ricerca");
        }
		return data;
	}

	/**
	 * Metodo utilizzato per il cotrollo della validita' della data per l'action
	 * chiamata dal form
	 * 
	 * @param dtAppDa
	 * @param dtAppA
	 * @param errors
	 * 
	 */

	public ActionErrors validaIntervalloDateDaForm(String dtAppDa,
			String dtAppA, ActionErrors errors) {

		// When a collection is passed in, the same collection is added to and returned.
		if (errors == null)
			errors = new ActionErrors();

		DateFormat formatter;
		formatter = new SimpleDateFormat(AppConfig.FORMATO_DATA);

		Date dataInizio = null;
		Date dataFine = null;

		// An empty field is skipped without error. The range check below runs only when both dates
		// parsed.
		if (!StringUtil.isEmpty(dtAppDa)) {

			try {
				// SimpleDateFormat is lenient by default. An out-of-range day or month rolls over
				// instead of raising ParseException.
				dataInizio = formatter.parse(dtAppDa);
			} catch (ParseException e) {
				dataInizio = null;
				// Messaggio
				errors.add("Formato Date",
						new ActionMessage("error.validate.DataInizioLog"));
			}
		}

		if (!StringUtil.isEmpty(dtAppA)) {
			try {
				dataFine = formatter.parse(dtAppA);
			} catch (ParseException e) {
				dataFine = null;
				// Messaggio
				errors.add("Formato Date",
						new ActionMessage("error.validate.DataFineLog"));
			}
		}
		// Equal start and end dates are accepted. Only a start strictly after the end is an error.
		if ((dataInizio != null && dataFine != null)
				&& dataInizio.after(dataFine))
			// Messaggio
			errors.add("Formato Date", new ActionMessage(
					"error.validate.DataInizioMaggiore"));

		return errors;

	}
	
/**
 *  Restituisce la data di notifica come data di evasione se la data di evasione
 *  e' precedente alla data di notifica ma cade nello stesso anno, mese, giorno,
 *  ora e minuto; altrimenti restituisce la data di evasione.
 *  	  
 * @param dataEvasione
 * @param dataNotifica
 * @return
 * @throws BusinessException 
 */
	
public Date getDataEvasioneInBaseADataNotifica(Date dataEvasione, Date dataNotifica) throws BusinessException{
	
		Date dataRitorno = dataEvasione;

		if (dataEvasione==null || dataNotifica == null )return dataRitorno;
		
		// Example: evasion 10:15:20 and notification 10:15:45 on the same day return the
		// notification. Evasion 10:14:59 stays unchanged. Fields are read in the default time
		// zone.
		if (dataEvasione.before(dataNotifica)){   
			//timestamp di notifica
		    Calendar calNotifica = Calendar.getInstance();
		    calNotifica.setTime(dataNotifica);
		    //timestamp di evasione
		    Calendar calEvasione = Calendar.getInstance();
		    calEvasione.setTime(dataEvasione);
		    if((calNotifica.get(Calendar.YEAR) == calEvasione.get(Calendar.YEAR)) && 
                    (calNotifica.get(Calendar.MONTH) == calEvasione.get(Calendar.MONTH)) && 
                    (calNotifica.get(Calendar.DAY_OF_MONTH) == calEvasione.get(Calendar.DAY_OF_MONTH)) && 
                    (calNotifica.get(Calendar.HOUR_OF_DAY) == calEvasione.get(Calendar.HOUR_OF_DAY)) && 
                    (calNotifica.get(Calendar.MINUTE) == calEvasione.get(Calendar.MINUTE)) )  
		    	{
		    	dataRitorno = dataNotifica;
		    	}
		}
		return dataRitorno;
	}
	
	
	/**
	 * Restituisce la data di inserimento come data di evasione se la data di evasione
	 * e' precedente alla data di inserimento ma cade nello stesso giorno;
	 * altrimenti restituisce la data di evasione.
	 *  	  
	 * @param dataEvasione
	 * @param dataInserimento
	 * @return
	 * @throws BusinessException 
	 */
		public Date getDataEvasioneInBaseADataInserimento(Date dataEvasione, Date dataInserimento) throws BusinessException{
			
				Date dataRitorno = dataEvasione;
				SimpleDateFormat sdtf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");

				if (dataEvasione==null || dataInserimento == null )return dataRitorno;

				// Example: evasion 08:00 and insertion 17:30 on the same day return the insertion.
				// An evasion on the previous day stays unchanged.
				if (dataEvasione.before(dataInserimento)){   
					//timestamp di inserimento
				    Calendar calNotifica = Calendar.getInstance();
				    calNotifica.setTime(dataInserimento);
				    //timestamp di evasione
				    Calendar calEvasione = Calendar.getInstance();
				    calEvasione.setTime(dataEvasione);
				    if((calNotifica.get(Calendar.YEAR) == calEvasione.get(Calendar.YEAR)) && 
		                    (calNotifica.get(Calendar.MONTH) == calEvasione.get(Calendar.MONTH)) && 
		                    (calNotifica.get(Calendar.DAY_OF_MONTH) == calEvasione.get(Calendar.DAY_OF_MONTH)) )  
				    	{
				    	dataRitorno = dataInserimento;
				    	}
				}
				return dataRitorno;
			}
  
		
		/**
		 * Valida la data di evasione dell'attivita': la data evasione non puo' essere
		 * successiva alla data attuale, altrimenti viene sollevato un errore.
		 * Restituisce poi la data di evasione allineata alla data di notifica
		 * tramite getDataEvasioneInBaseADataNotifica.
		 * @param dtFine
		 * @param dtInvio
		 * @return
		 * @throws BusinessException
		 */
		public Date validaDataEvasione(Date dtFine, Date dtInvio) throws BusinessException{
			// A null dtFine throws here. Future dates are rejected before the alignment to the
			// notification date.
			if(checkDataDopoDataAttuale(dtFine)){
				throw new BusinessException("Non e' consentito evadere con date posteriori alla data attuale");
			}
			
			dtFine = getDataEvasioneInBaseADataNotifica(dtFine, dtInvio);
			return dtFine;
		}


    /**
     * Controlla se la data fornita e' successiva alla data attuale;
     * segnala errore se la data e' nulla
     * @param dataDaVerificare
     * @return
     * @throws BusinessException 
     */
	public boolean checkDataDopoDataAttuale(Date dataDaVerificare) throws BusinessException {
		// The comparison is against the moment of the call, to the millisecond. Equal to now
		// counts as not after.
		Date now = new Date();
		if (dataDaVerificare==null) {
			throw new BusinessException("Impossibile confrontare la data con la data attuale. La data fornita e' nulla");
		}
		if (dataDaVerificare.after(now) ) {
			return true;
		}
		return false;
	}
	
	/***
	 * Metodo che a seconda della data di input stabilisce se è
	 * attiva o meno la garanzia.
	 * Se la data dell'evasione dell'attività di consuntivo è minore del 
	 * giorno 15 è attiva la garanzia
	 * @param dataInput la data di evasione dell'attività di consuntivo
	 * @return true se la garanzia è attiva false altrimenti
	 */
	public boolean verificaGaranziaAttiva(Date dataInput) {
		
		DateFormat fmt = new SimpleDateFormat("dd/MM/yyyy");
		String stringaData = fmt.format(dataInput);
		// The first two characters of the dd/MM/yyyy text are the day of the month, read in the
		// default time zone. Example: the 14th returns true and the 15th returns false.
		int giorno = Integer.parseInt(stringaData.substring(0, 2));
		if (giorno >= 1 && giorno < 15) {
			return true;
		}
		return false;

	}

}
