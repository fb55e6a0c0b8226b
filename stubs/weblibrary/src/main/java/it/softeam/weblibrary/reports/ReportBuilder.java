/*
 * Stand-in for the maker's web library (it.softeam.weblibrary), written from the callers in
 * this project: builds a CSV report.
 */
package it.softeam.weblibrary.reports;

import it.softeam.weblibrary.io.ResponseOutData;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * A CSV table: a header line, then one line per addRow with the columns added since the last
 * one, separated by ";". Values are written as given (the callers replace ";" in free text);
 * dates as dd/MM/yyyy, null as an empty cell.
 */
public class ReportBuilder {

	private static final String SEPARATOR = ";";

	private static final String NEW_LINE = "\r\n";

	private StringBuffer text = new StringBuffer();

	private StringBuilder row = new StringBuilder();

	private boolean rowEmpty = true;

	public void addHeaders(String[] headers) {
		for (int i = 0; i < headers.length; i++) {
			addColumn(headers[i]);
		}
		addRow();
	}

	public void addColumn(Object value) {
		if (!rowEmpty) {
			row.append(SEPARATOR);
		}
		if (value instanceof Date) {
			row.append(new SimpleDateFormat("dd/MM/yyyy").format((Date) value));
		} else if (value != null) {
			row.append(value);
		}
		rowEmpty = false;
	}

	/** Ends the current line. */
	public void addRow() {
		text.append(row).append(NEW_LINE);
		row.setLength(0);
		rowEmpty = true;
	}

	/** The report as a CSV file named fileName, offered as a download. */
	public ResponseOutData toResponse(String fileName) {
		return new ResponseOutData("text/csv", text.length(), fileName, true, "T", null, text);
	}
}
