/*
 * Stand-in for the maker's web library (it.softeam.weblibrary), written from the callers in
 * this project: how a decoded code is shown.
 */
package it.softeam.weblibrary.util.formatters;

/**
 * Formats the label found for a code. By default the label as the list holds it; with
 * onlyDescrizione, a label of the form "code - description" is cut to the description.
 */
public class DecodeFormatter {

	private boolean onlyDescrizione = false;

	public void setOnlyDescrizione(boolean onlyDescrizione) {
		this.onlyDescrizione = onlyDescrizione;
	}

	public String format(String code, String label) {
		if (onlyDescrizione && label.startsWith(code + " - ")) {
			return label.substring(code.length() + 3);
		}
		return label;
	}
}
