/*
 * Stand-in for the maker's web library (it.softeam.weblibrary), written from the callers in
 * this project: number parsing.
 */
package it.softeam.weblibrary.util;

public class LongUtil {

	private LongUtil() {
	}

	/** The number written in value, or null when it is not one. */
	public static Long tryParse(String value) {
		try {
			return Long.valueOf(value.trim());
		} catch (RuntimeException e) {
			return null;
		}
	}
}
