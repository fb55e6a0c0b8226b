/*
 * Stand-in for the maker's web library (it.softeam.weblibrary), written from the callers in
 * this project: builds the where clause of an HQL query from search form values.
 */
package it.softeam.weblibrary.data;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts from a base query ("from AnCap a", "select a from ...") and appends conditions joined
 * by "and", each with its positional "?" values, then an order by. A condition whose value is
 * null or an empty string is left out, so a search form's blank fields do not filter.
 */
public class HQLBuilder {

	private String base;

	private List<String> conditions = new ArrayList<String>();

	private List<Object> params = new ArrayList<Object>();

	private String orderBy = null;

	public HQLBuilder(String base) {
		this.base = base;
	}

	/** A condition with no values, always added. */
	public void append(String condition) {
		conditions.add(condition);
	}

	public void append(String condition, Object value) {
		if (isEmpty(value)) {
			return;
		}
		conditions.add(condition);
		params.add(value);
	}

	public void append(String condition, long value) {
		append(condition, Long.valueOf(value));
	}

	/**
	 * A value given as text is turned into type (Long or String), that of the mapped property,
	 * before it is bound; with no type it is bound as it is.
	 */
	public void append(String condition, Object value, Class<?> type) {
		if (value instanceof String && !isEmpty(value)) {
			value = convert((String) value, type);
		}
		append(condition, value);
	}

	/**
	 * A condition with several "?" bound in order. With skipIfEmpty the condition is left out
	 * when any value is null or empty; otherwise it is always added.
	 */
	public void append(String condition, Object[] values, boolean skipIfEmpty) {
		if (skipIfEmpty) {
			for (int i = 0; i < values.length; i++) {
				if (isEmpty(values[i])) {
					return;
				}
			}
		}
		conditions.add(condition);
		for (int i = 0; i < values.length; i++) {
			params.add(values[i]);
		}
	}

	/**
	 * A "like ?" condition: the text is searched anywhere in the field ('*' also stands for any
	 * characters), upper-cased when the condition compares upper(field).
	 */
	public void appendLike(String condition, String value) {
		if (isEmpty(value)) {
			return;
		}
		String like = likeValue(value);
		if (condition.toLowerCase().contains("upper(")) {
			like = like.toUpperCase();
		}
		conditions.add(condition);
		params.add(like);
	}

	/**
	 * field in (?, ?, ...) with one value for each element; a null or empty array does not
	 * restrict. The elements are converted to type when one is given.
	 */
	public void appendIn(String field, String[] values, Class<?> type) {
		if (values == null || values.length == 0) {
			return;
		}
		StringBuilder sb = new StringBuilder(field).append(" in (");
		for (int i = 0; i < values.length; i++) {
			sb.append(i == 0 ? "?" : ", ?");
			params.add(type == null ? values[i] : convert(values[i], type));
		}
		conditions.add(sb.append(")").toString());
	}

	/**
	 * orderBy is the field list (it may already hold directions, as in "a.cod desc, a.id");
	 * orderDir follows it. Without a field chosen on the page the callers' list starts with a
	 * comma (" , a.cod"): the list then starts at the next field.
	 */
	public void order(String orderBy, String orderDir) {
		if (orderBy != null && orderBy.trim().startsWith(",")) {
			orderBy = orderBy.trim().substring(1);
		}
		if (orderBy == null || orderBy.trim().length() == 0) {
			this.orderBy = null;
			return;
		}
		this.orderBy = orderBy + (orderDir != null ? " " + orderDir : "");
	}

	/** The values of the "?" in the order they appear in toString. */
	public List<Object> getParams() {
		return params;
	}

	public String toString() {
		StringBuilder sb = new StringBuilder(base);
		boolean where = base.toLowerCase().matches("(?s).*\\swhere\\s.*");
		for (String condition : conditions) {
			sb.append(where ? " and " : " where ").append(condition);
			where = true;
		}
		if (orderBy != null) {
			sb.append(" order by ").append(orderBy);
		}
		return sb.toString();
	}

	static String likeValue(String value) {
		return "%" + value.trim().replace('*', '%') + "%";
	}

	private static boolean isEmpty(Object value) {
		return value == null || (value instanceof String && ((String) value).trim().length() == 0);
	}

	private static Object convert(String value, Class<?> type) {
		if (type == Long.class) {
			return Long.valueOf(value.trim());
		}
		return value;
	}
}
