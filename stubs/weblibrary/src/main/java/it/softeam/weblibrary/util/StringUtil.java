/*
 * Stand-in for the maker's web library (it.softeam.weblibrary), written from the callers in
 * this project: text helpers.
 */
package it.softeam.weblibrary.util;

import java.math.BigDecimal;
import java.util.regex.Pattern;

/**
 * Text helpers. Empty means null or only blanks.
 */
public class StringUtil {

	private StringUtil() {
	}

	public static boolean isEmpty(String value) {
		return value == null || value.trim().length() == 0;
	}

	public static boolean isNotEmpty(String value) {
		return !isEmpty(value);
	}

	/** value, or def when value is null. */
	public static String nvl(String value, String def) {
		return value != null ? value : def;
	}

	/** The text without surrounding blanks; null stays null. */
	public static String clean(String value) {
		return value != null ? value.trim() : null;
	}

	/** The text without surrounding blanks; null becomes "". */
	public static String cleanToBlank(String value) {
		return value != null ? value.trim() : "";
	}

	/** The first length characters, followed by "..." when the text was longer. */
	public static String getAbstract(String value, int length) {
		if (value == null || value.length() <= length) {
			return value;
		}
		return value.substring(0, length) + "...";
	}

	/** True for a non-empty text of digits only. */
	public static boolean isNumeric(String value) {
		return value != null && value.matches("[0-9]+");
	}

	/** The number without its leading zeros ("000120" gives "120", "000" gives "0"). */
	public static String leadingZeros(String value) {
		if (value == null) {
			return null;
		}
		String stripped = value.trim().replaceFirst("^0+", "");
		return stripped.length() == 0 && value.trim().length() > 0 ? "0" : stripped;
	}

	/**
	 * A regular expression that finds the text anywhere, as a "like" search does ('*' and '%'
	 * stand for any characters).
	 */
	public static String likeString(String value) {
		StringBuilder sb = new StringBuilder(".*");
		for (String part : value.trim().split("[*%]", -1)) {
			sb.append(Pattern.quote(part)).append(".*");
		}
		return sb.toString();
	}

	/** A time "HH:mm" as the number HHmm (08:30 gives 830). */
	public static Long timeToLong(String time) throws Exception {
		String[] parts = time.trim().split(":");
		if (parts.length != 2 || !isNumeric(parts[0]) || !isNumeric(parts[1])) {
			throw new Exception("Formato atteso HH:mm: " + time);
		}
		int hours = Integer.parseInt(parts[0]);
		int minutes = Integer.parseInt(parts[1]);
		if (hours > 23 || minutes > 59) {
			throw new Exception("Orario inesistente: " + time);
		}
		return Long.valueOf(hours * 100 + minutes);
	}

	/** The number HHmm as the time "HH:mm". */
	public static String longToTime(Long time) {
		long value = time.longValue();
		return String.format("%02d:%02d", value / 100, value % 100);
	}

	/** A decimal number written with a comma or a point ("12,50", "12.50"); empty gives null. */
	public static BigDecimal stringToDecimal(String value) {
		if (isEmpty(value)) {
			return null;
		}
		return new BigDecimal(value.trim().replace(',', '.'));
	}
}
