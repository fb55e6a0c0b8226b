package it.keyclient.atm.loaderreportsgen.beans;

/**
 * Bean XML per i campi input
 * 
 *
 */
public class XmlInputField extends XmlInput {
	
	
	/**
	 * Used as the HTTP request parameter name when the procedure inputs are read.
	 */
	private String fieldName;
	
	
	private String fieldDescr;
	
	
	/**
	 * The value "selectmultiple" makes all selected values be joined with commas into one
	 * parameter; any other type reads a single request parameter.
	 */
	private String fieldType;
	
	// classi css da applicare al campo
	private String fieldClasses;
	
	
	private String fieldReadOnly;
	
	// lunghezza del campo input testuale
	private String fieldSize;
	
	// nome della procedura java da chiamare per carcare dati dipendenti da input
	private String fieldJavaProcedure;
	
	// indica se il campo di input deve essere passato alla procedura nel db pl/sql
	private String fieldSendInput;
	
	// nome del campo nella tabella db
	private String fieldDbName;
	
	// operatore con cui viene effettuata la select nel db: uguale, like o maggiore/minore
	private String fieldQueryOperatore;
	
	// indica che il campo è una data e va formattato in un particolare formato
	private String fieldFormatDate;
	
	// valore di default con cui riempire il campo
	private String defaultValue;
	
	// se presente contiene il nome della function javascript da chiamare su evento
	private String fieldJavascript;

	public String getFieldName() {
		return fieldName;
	}

	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}

	public String getFieldDescr() {
		return fieldDescr;
	}

	public void setFieldDescr(String fieldDescr) {
		this.fieldDescr = fieldDescr;
	}

	public String getFieldType() {
		return fieldType;
	}

	public void setFieldType(String fieldType) {
		this.fieldType = fieldType;
	}

	public String getFieldClasses() {
		return fieldClasses;
	}

	public void setFieldClasses(String fieldClasses) {
		this.fieldClasses = fieldClasses;
	}

	public String getFieldSize() {
		return fieldSize;
	}

	public void setFieldSize(String fieldSize) {
		this.fieldSize = fieldSize;
	}

	public String getFieldJavaProcedure() {
		return fieldJavaProcedure;
	}

	public void setFieldJavaProcedure(String fieldJavaProcedure) {
		this.fieldJavaProcedure = fieldJavaProcedure;
	}

	public String getFieldReadOnly() {
		return fieldReadOnly;
	}

	public void setFieldReadOnly(String fieldReadOnly) {
		this.fieldReadOnly = fieldReadOnly;
	}

	/**
	 * Consulted only for the params of an autocomplete field, where exactly "S" sends the value;
	 * plain input fields are always sent.
	 */
	public String getFieldSendInput() {
		return fieldSendInput;
	}

	public void setFieldSendInput(String fieldSendInput) {
		this.fieldSendInput = fieldSendInput;
	}

	public String getFieldDbName() {
		return fieldDbName;
	}

	public void setFieldDbName(String fieldDbName) {
		this.fieldDbName = fieldDbName;
	}

	public String getFieldQueryOperatore() {
		return fieldQueryOperatore;
	}

	public void setFieldQueryOperatore(String fieldQueryOperatore) {
		this.fieldQueryOperatore = fieldQueryOperatore;
	}

	public String getFieldFormatDate() {
		return fieldFormatDate;
	}

	public void setFieldFormatDate(String fieldFormatDate) {
		this.fieldFormatDate = fieldFormatDate;
	}

	public String getDefaultValue() {
		return defaultValue;
	}

	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}

	public String getFieldJavascript() {
		return fieldJavascript;
	}

	public void setFieldJavascript(String fieldJavascript) {
		this.fieldJavascript = fieldJavascript;
	}
	
	

}
