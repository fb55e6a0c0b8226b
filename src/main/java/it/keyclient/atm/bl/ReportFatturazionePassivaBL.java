/*
 * Builds the month choices for a drop-down as label-value pairs: Italian month names with
 * two-digit values from 01 to 12, optionally preceded by a catch-all entry.
 */
package it.keyclient.atm.bl;

import java.util.ArrayList;
import java.util.List;

import org.apache.struts.util.LabelValueBean;

public class ReportFatturazionePassivaBL {
	/**
	 * 
	 * @param opzioneQualsiasi mette l'opzione qualsiasi nella tendina
	 * @return List combo
	 */
	public List getDropDownMesi(boolean opzioneQualsiasi){
		
		ArrayList<LabelValueBean> list = new ArrayList<LabelValueBean>();
		// When requested, the catch-all goes first with an empty value, so its value can never
		// match any month's two-digit code such as 04.
		if (opzioneQualsiasi)
			list.add(new LabelValueBean("Qualsiasi","")); 
		
		list.add(new LabelValueBean("Gennaio","01"));
		list.add(new LabelValueBean("Febbraio","02"));
		list.add(new LabelValueBean("Marzo","03"));
		list.add(new LabelValueBean("Aprile","04"));
		list.add(new LabelValueBean("Maggio","05"));
		list.add(new LabelValueBean("Giugno","06"));
		list.add(new LabelValueBean("Luglio","07"));
		list.add(new LabelValueBean("Agosto","08"));
		list.add(new LabelValueBean("Settembre","09"));
		list.add(new LabelValueBean("Ottobre","10"));
		list.add(new LabelValueBean("Novembre","11"));
		list.add(new LabelValueBean("Dicembre","12"));
		
		return list;
	}
}
