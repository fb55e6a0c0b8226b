/*
 * Stand-in for the maker's web library (it.softeam.weblibrary), written from the callers in
 * this project: a list of messages.
 */
package it.softeam.weblibrary.util.list;

import java.util.ArrayList;

/**
 * The error messages of a validation; toString gives them as one text.
 */
public class ArrayListCustom extends ArrayList<String> {

	private static final long serialVersionUID = 1L;

	public String toString() {
		StringBuilder sb = new StringBuilder();
		for (String message : this) {
			sb.append(sb.length() > 0 ? "; " : "").append(message);
		}
		return sb.toString();
	}
}
