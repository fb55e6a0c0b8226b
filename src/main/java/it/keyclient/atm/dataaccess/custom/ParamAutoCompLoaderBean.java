/*
 * Stores six string properties of one autocomplete parameter, each with a plain getter and setter
 * and no validation.
 */
package it.keyclient.atm.dataaccess.custom;

public class ParamAutoCompLoaderBean {

	private String paramName;
	private String paramDesc;
	private String paramSize;
	/**
	 * The read-only flag is a String rather than a boolean, so its allowed values are not enforced
	 * here; like every field, it starts null.
	 */
	private String paramReadOnly;
	private String paramClasses;
	/**
	 * sendParam is also a plain String, so its meaning and format depend entirely on whoever reads
	 * it.
	 */
	private String sendParam;
	public String getParamName() {
		return paramName;
	}
	public void setParamName(String paramName) {
		this.paramName = paramName;
	}
	
	public String getParamSize() {
		return paramSize;
	}
	public void setParamSize(String paramSize) {
		this.paramSize = paramSize;
	}
	public String getParamReadOnly() {
		return paramReadOnly;
	}
	public void setParamReadOnly(String paramReadOnly) {
		this.paramReadOnly = paramReadOnly;
	}
	public String getParamClasses() {
		return paramClasses;
	}
	public void setParamClasses(String paramClasses) {
		this.paramClasses = paramClasses;
	}
	public String getSendParam() {
		return sendParam;
	}
	public void setSendParam(String sendParam) {
		this.sendParam = sendParam;
	}
	public String getParamDesc() {
		return paramDesc;
	}
	public void setParamDesc(String paramDesc) {
		this.paramDesc = paramDesc;
	}	
	
}
