/*
 * Describes one output column of a report as plain string properties; only visibility carries
 * logic, defaulting to shown when unset.
 */
package it.keyclient.atm.loaderreportsgen.beans;

import it.softeam.weblibrary.util.StringUtil;

/**
 * Bean XML per le colonne di tabella del report da mostrare in una dataGrid
 * 
 *
 */
public class XmlOutputField {
	
	
	private String dbFieldName;
	
	
	private String reportLabel;
	
	
	private String needEscape;
	
	
	private String formatDate;
	
	
	private String javaProcedure;
	
	
	private String addReqJavaProcedure;
	
	/**
	 * Holds the raw flag, which may be null or empty; read it through getVisible.
	 */
	private String visible;
	

	public String getDbFieldName() {
		return dbFieldName;
	}

	public void setDbFieldName(String dbFieldName) {
		this.dbFieldName = dbFieldName;
	}

	public String getReportLabel() {
		return reportLabel;
	}

	public void setReportLabel(String reportLabel) {
		this.reportLabel = reportLabel;
	}

	public String getNeedEscape() {
		return needEscape;
	}

	public void setNeedEscape(String needEscape) {
		this.needEscape = needEscape;
	}

	public String getFormatDate() {
		return formatDate;
	}

	public void setFormatDate(String formatDate) {
		this.formatDate = formatDate;
	}

	public String getJavaProcedure() {
		return javaProcedure;
	}

	public void setJavaProcedure(String javaProcedure) {
		this.javaProcedure = javaProcedure;
	}

	public String getAddReqJavaProcedure() {
		return addReqJavaProcedure;
	}

	public void setAddReqJavaProcedure(String addReqJavaProcedure) {
		this.addReqJavaProcedure = addReqJavaProcedure;
	}

	
	/**
	 * Returns S whenever StringUtil.isEmpty reports the stored flag empty, otherwise the flag
	 * unchanged: after setVisible(null) it gives S, after setVisible("N") it gives N, so callers
	 * cannot tell an unset flag from an explicit S.
	 */
	public String getVisible() {
		// per default un campo output è visibile
		if (StringUtil.isEmpty(visible))
			return "S";
		return visible;
	}

	public void setVisible(String visible) {
		this.visible = visible;
	}
	

}
