/*
 * Stand-in for the maker's web library (it.softeam.weblibrary), written from the callers in
 * this project: date helpers.
 */
package it.softeam.weblibrary.util;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.struts.util.LabelValueBean;

/**
 * Date helpers and the list of months, valued "01" to "12".
 */
public class DataUtil {

	private static final String[] MESI = { "Gennaio", "Febbraio", "Marzo", "Aprile", "Maggio", "Giugno", "Luglio",
			"Agosto", "Settembre", "Ottobre", "Novembre", "Dicembre" };

	private DataUtil() {
	}

	/** The time from da to a, in unit (whole units, cut down). */
	public static long getDateDiff(Date da, Date a, TimeUnit unit) {
		return unit.convert(a.getTime() - da.getTime(), TimeUnit.MILLISECONDS);
	}

	/** The name of the month numbered mese ("3" or "03" give "Marzo"); "" when it is none. */
	public static String GetMeseAsDesc(String mese) {
		if (!StringUtil.isNumeric(mese)) {
			return "";
		}
		int numero = Integer.parseInt(mese);
		return numero >= 1 && numero <= 12 ? MESI[numero - 1] : "";
	}

	public static List<LabelValueBean> getDropDownMesi(boolean opzioneQualsiasi) {
		return getDropDownMesi(opzioneQualsiasi, "");
	}

	/** The months, after an entry labelled labelQualsiasi with value "" when asked. */
	public static List<LabelValueBean> getDropDownMesi(boolean opzioneQualsiasi, String labelQualsiasi) {
		List<LabelValueBean> list = new ArrayList<LabelValueBean>();
		if (opzioneQualsiasi) {
			list.add(new LabelValueBean(labelQualsiasi, ""));
		}
		for (int i = 0; i < MESI.length; i++) {
			list.add(new LabelValueBean(MESI[i], String.format("%02d", i + 1)));
		}
		return list;
	}
}
