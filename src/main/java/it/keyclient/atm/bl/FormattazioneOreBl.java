package it.keyclient.atm.bl;

import it.softeam.weblibrary.util.StringUtil;

import org.apache.log4j.Logger;

public class FormattazioneOreBl {
	public static Logger logger = Logger.getLogger("it.keyclient.atm.bl.FormattazioneOreBl");
	
	/**
	 * Dato in input il valore del campo di oraEvasione, calcolata dalla procedura di evasione, esegue un
	 * controllo e ne formatta il valore nel formato hh:mm.
	 * 
	 * Le ore di evasione possono essere inserite in uno dei seguenti formati: xx, xx.yy, xx,yy, xx:yy
	 */
	public String formattaOreEvasioneCalcolate(String ore) {
		if (StringUtil.isEmpty(ore)) return "00:00";
		if (ore.equals("0")) return "00:00";
		
		//Forzo l'inserimento del caso HH:MM
		ore = ore.replace(".", ":");
		ore = ore.replace(",", ":");
		
		try {
			String[] oreMins = ore.split(":");
			
			// Input without a separator, such as "12", has no second element. The exception falls
			// through to the whole-hours path, giving "12:00".
			String mins = oreMins[1];
			// A single minute digit is read as tens, so "5" becomes "50". Hours longer than two
			// digits are kept as they are.
			if (mins.length() == 1) mins = mins + "0";
			
			String hours = oreMins[0];
			if (hours.length() == 1) hours = "0" + hours;
			
			ore = hours + ":" + mins;
		} catch (Exception exc) {
			logger.error("Ore evasione in formato non corretto (NON hh:mm), procedo con metodo alternativo");
			ore = formattaOreEvasioneCalcolateIntere(ore); //Metodo alternativo
		}
		
		return ore;
	}
	
	/**
	 * Gestisce le ore di evasione se inserite solamente come ore intere xx o usate 
	 * per correggere errori su formattazione altre
	 */
	public String formattaOreEvasioneCalcolateIntere(String ore) {
		if (ore.length() == 1) return "0" + ore + ":00";
		
		return ore + ":00";
	}
}
