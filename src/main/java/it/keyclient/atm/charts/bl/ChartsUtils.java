package it.keyclient.atm.charts.bl;

import it.keyclient.atm.charts.beans.ChartsResultSet;
import it.keyclient.atm.config.AppConfig;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.reports.ReportBuilder;
import it.softeam.weblibrary.util.StringUtil;

import java.sql.Date;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Classe destinata a contenere i metodi di utilit&agrave; per la gestione del modulo CHARTS. 
 */
public class ChartsUtils
{
	/**
	 *  Metodo di utilita' per l'utilizzo della libreria Google DataTable.
	 *  Questa funzione costruisce la stringa DATI rappresentata in formato conforme all'API della stessa libreria.
	 *  @param rs resultset in uscita dall'esecuzione dela'pccedura di estrazione dati del modulo charts.
	 *  @return oggetto chartResultSet rappresentante la stringa dati da utilizzare per la generazione del grafico
	 * @throws SQLException 
	 */
	public ChartsResultSet convertResultSetToChartsResultSet(ResultSet rs) throws SQLException   
	{
		// A null ResultSet yields this object with both fields null instead of an exception;
		// exportDatasetAsCsv throws in the same case.
		ChartsResultSet chartResultSet = new ChartsResultSet();
		
		// if resultSet is null, return empty ChartResultSet object
		if (rs == null){
			return chartResultSet;
		}
				
		ResultSetMetaData rsmd = rs.getMetaData();
		int dimensioneEtichetteMultiple = (rsmd.getColumnCount()-1);
		List<Object> list;
		list= new ArrayList<Object>();
		String[] etichetteMultiple=  new String[dimensioneEtichetteMultiple]; 
		list= new ArrayList<Object>();
		boolean firstIteration = true;
		boolean aggiornaEtichetteMultiple = false;
		if(dimensioneEtichetteMultiple > 1)
			aggiornaEtichetteMultiple = true;
		int iterazioneCicli =1;
		StringBuilder strBuilder = new StringBuilder();
		String stringaColonne= "";
		// The header row puts each column name in single quotes, with 1-based JDBC indexes;
		// columns IMPORTO and QUANTITA give ['IMPORTO','QUANTITA'].
		for (int i = 1; i < rsmd.getColumnCount()+1; i++) 
		{
			if (i==1)
				strBuilder.append("[\'" + rsmd.getColumnName(i) + "\'");
				else
					strBuilder.append(",\'" + rsmd.getColumnName(i) + "\'");
			
			
		}
		// The trailing comma separates the header from the first data row; with no rows the string
		// ends in this comma.
		strBuilder.append("],");		
		boolean firstRow = true;
			while (rs.next())
			{	
				// Rows are joined by commas with none before the first, matching the array layout
				// shown on ChartsResultSet.dati.
				if (!firstRow)
					strBuilder.append(",");
				else
					firstRow=false;
					
				for (int i = 1; i < rsmd.getColumnCount()+1; i++) 
				{
					String dataTypeColumn = rsmd.getColumnTypeName(i);
					// Only these type names are quoted; every other type, numbers included, is
					// written bare, so a VARCHAR 'Nord' and a NUMBER 5 give ['Nord',5]. A SQL null
					// prints as null, quoted in text columns.
					if ((dataTypeColumn.equals("VARCHAR2"))
							|| (dataTypeColumn.equals("VARCHAR"))	|| (dataTypeColumn.equals("CHAR")) )
					{
							if (i==1)
							strBuilder.append("[\'" + escapeText(rs.getString(i)) + "\'");
							else
							strBuilder.append(",\'" + escapeText(rs.getString(i)) + "\'");
							
								
					} else {

						if (i==1)
							strBuilder.append("[" + rs.getString(i));
						else
							strBuilder.append("," + rs.getString(i));
					}
					
				}
				strBuilder.append("]");
				}
			String test1 = strBuilder.toString();
			chartResultSet.setDati(strBuilder.toString());
		return chartResultSet;
	}

	private static String escapeText(String value)
	{
		if (value == null)
			return null;
		return value.replace("\\", "\\\\").replace("'", "\\'");
	}

	
	/**
	 * Metodo finalizzato alla costruzione del report CSV relativo 
	 * al dataset in ingresso da esportare.
	 * @param rs dataset da convertire in formato CSV
	 * @return report relativo al dataset in ingresso.
	 */
	@SuppressWarnings("null")
	public ReportBuilder exportDatasetAsCsv(ResultSet rs) throws BusinessException, SQLException {
		ReportBuilder report = new ReportBuilder();
		// This is created per call because SimpleDateFormat keeps mutable state and must not be
		// shared across threads.
		SimpleDateFormat fmt = new SimpleDateFormat(AppConfig.FORMATO_DATA);	
		String separator = ",";
		// A null dataset is an error here, not an empty report.
		if (rs == null)
			throw new BusinessException("Impossibile procedere con l'export, dataset vuoto");
		else{
			ResultSetMetaData rsmd = rs.getMetaData();
			//Settaggio header
			String[] headers = new String[rsmd.getColumnCount()];
			for (int i=1; i<(rsmd.getColumnCount()+1); i++){
				// JDBC columns start at 1, the header array at 0.
				headers[i-1] = rsmd.getColumnName(i);
			}
			report.addHeaders(headers);
			
			while (rs.next()) {   	
				for (int k=1; k<(rsmd.getColumnCount()+1);k++) {
					String dataTypeColumn = rsmd.getColumnTypeName(k);
					if ((dataTypeColumn.equals("VARCHAR2"))
							|| (dataTypeColumn.equals("VARCHAR"))	|| (dataTypeColumn.equals("CHAR")) ){   	    	    	    
						String dato = rs.getString(k);    	                    	
						// Null or empty text becomes an empty cell, so every row keeps one cell
						// per header.
						if(StringUtil.isEmpty(dato))
							dato="";
						report.addColumn(dato);    	
					} else if (dataTypeColumn.equals("DATE") || dataTypeColumn.equals("DATETIME")) {
						// Dates use AppConfig.FORMATO_DATA; a null date becomes an empty cell.
						Date valoreData = rs.getDate(k);
						String data = valoreData == null ? "" : fmt.format(valoreData);    
						report.addColumn(data);    	
					} else {
						String dato = rs.getString(k);    	                    	
						if(StringUtil.isEmpty(dato))
							dato="";
						report.addColumn(dato);
					}
				}
				// Closes the row after exactly one addColumn per column.
				report.addRow();
			}
		}
		return report;
	}

	
}
