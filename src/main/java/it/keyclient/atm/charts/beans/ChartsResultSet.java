package it.keyclient.atm.charts.beans;

/**
 * Oggetto CHARTSRESULTSET includente i dati di risultato da utilizzare per la 
 * costruzione del grafico, elaborati nel formato conforme all'API della libreria Google DataTable.
 */
public class ChartsResultSet {

	/**
	 * Stringa indicante il nome della statistica a cui si riferiscono i dati contenuti nella stringa DATI.
	 */
	private String titoloStatistica;
	/**
	 * Stringa rappresentante l'oggetto RS IN USCITA alla stored utilizzata per l'estrazione delle statistiche,
	 * opportunamente elaborato in formato conforme alla rappresentazione richiesto dai componenti per la generazione di grafici 
	 * appartenenti alla libreria Google DataTable. 
	 * Nota: siccome la stringa dati si riferisce al lavoro proprio di una stored, sar&agrave; rappresentato dalla query 
	 * che indica i dati di una sola statistica.
	 * Nel caso in cui la query tratti dati provenienti da due distinte query per generare 
	 * un grafico multiplo, evidentemente si avr&agrave; lo stesso numero di RS in usicta e di oggetti ChartsResultSet.
	 * ESEMPIO:
	 * ovvero sar&agrave;
	 * <br>PARTE 1 dati
	 * <br><code>['Importo', 'Quantita'],</code>
	 * <br>PARTE 2 dati
	 * <br><code>
	 * [1, 1],<br>
	 * [2, 1]<br>
	 * </code>
	 */
	private String dati;
	/**
	 * convertResultSetToChartsResultSet does not set the title, so it stays null unless a caller
	 * sets it.
	 */
	public String getTitoloStatistica() {
		return titoloStatistica;
	}
	public void setTitoloStatistica(String titoloStatistica) {
		this.titoloStatistica = titoloStatistica;
	}
	/**
	 * This is null when the source ResultSet was null. Otherwise it is the header row followed by
	 * the data rows, e.g. ['Importo','Quantita'],[1,1],[2,1].
	 */
	public String getDati() {
		return dati;
	}
	public void setDati(String dati) {
		this.dati = dati;
	}
}
