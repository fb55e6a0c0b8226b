/*
 * Stores six string properties of one input field (name, description, type, classes, size, Java
 * procedure), each with a plain getter and setter and no validation.
 */
package it.keyclient.atm.dataaccess.custom;

public class LoaderInputField {

	private String fieldName;
	private String fieldDescr;
	private String fieldType;
	private String fieldClasses;
	/**
	 * The size is kept as a String rather than a number, so any parsing is up to the caller; every
	 * field starts null.
	 */
	private String fieldSize;
	private String fieldJavaProcedure;
	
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
	
	
	
}
