/*
 * Stand-in for the maker's web library (it.softeam.weblibrary), written from the callers in
 * this project: left padding of codes.
 */
package it.softeam.weblibrary.util.formatters;

/**
 * Pads text on the left to a width ("42" to 7 gives "0000042"); longer text is kept whole.
 */
public class Padder {

	public static String leftPad(int width, String text) {
		return leftPad(width, text, '0');
	}

	public static String leftPad(int width, String text, char fill) {
		StringBuilder sb = new StringBuilder();
		for (int i = text.length(); i < width; i++) {
			sb.append(fill);
		}
		return sb.append(text).toString();
	}
}
