/*
 * Stand-in for the maker's web library (it.softeam.weblibrary), written from its callers in this
 * project; not the original code.
 */
package it.softeam.weblibrary.beanutils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Turns values into the text that forms hold, dates in the format given.
 */
public class ToStringBeanUtilsConverter {

	private final String formatoData;

	public ToStringBeanUtilsConverter(String formatoData) {
		this.formatoData = formatoData;
	}

	/**
	 * The date in the short format given to the constructor; "" for null.
	 */
	public String fromDateToShortString(Date data) {
		if (data == null) {
			return "";
		}
		return new SimpleDateFormat(formatoData).format(data);
	}
}
