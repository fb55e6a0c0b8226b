/*
 * Carries one report's configuration as plain strings and lists, with no logic of its own: every
 * getter returns the stored value and every setter replaces it, so unset fields stay null. Input
 * fields share the XmlInput hierarchy used by loaders, and output columns are XmlOutputField
 * entries.
 */
package it.keyclient.atm.loaderreportsgen.beans;

import java.util.List;

/**
 * Bean XML per i dati dei report
 */
public class ReportBean {

	private String reportId;

	private String reportLabel;

	private String reportDesc;

	private String reportDbView;

	private String destFilePrefix;
	
	private String abiFieldFilter;

	private String codHostFieldFilter;
	
	private String codFornitoreFieldFilter;

	// colonne per ordinamento
	private String orderBy;

	private String queryCustom;

	/**
	 * Entries are instances of XmlInput subclasses such as XmlInputField or XmlAutocompleteField,
	 * so readers must check the concrete type with instanceof, as the loader code does.
	 */
	private List<XmlInput> campiInput;

	/**
	 * Each column reports visibility S when none was set; see XmlOutputField.getVisible.
	 */
	private List<XmlOutputField> campiOutput;
	
	private String strutsAction;

	public String getReportId() {
		return reportId;
	}

	public void setReportId(String reportId) {
		this.reportId = reportId;
	}

	public String getReportLabel() {
		return reportLabel;
	}

	public void setReportLabel(String reportLabel) {
		this.reportLabel = reportLabel;
	}

	public String getReportDesc() {
		return reportDesc;
	}

	public void setReportDesc(String reportDesc) {
		this.reportDesc = reportDesc;
	}

	public String getReportDbView() {
		return reportDbView;
	}

	public void setReportDbView(String reportDbView) {
		this.reportDbView = reportDbView;
	}

	public List<XmlInput> getCampiInput() {
		return campiInput;
	}

	/**
	 * Stores the caller's list reference itself, so later changes to that list show through
	 * getCampiInput.
	 */
	public void setCampiInput(List<XmlInput> campiInput) {
		this.campiInput = campiInput;
	}

	public List<XmlOutputField> getCampiOutput() {
		return campiOutput;
	}

	/**
	 * As in setCampiInput, the list reference is kept rather than copied.
	 */
	public void setCampiOutput(List<XmlOutputField> campiOutput) {
		this.campiOutput = campiOutput;
	}

	public String getAbiFieldFilter() {
		return abiFieldFilter;
	}

	public void setAbiFieldFilter(String abiFieldFilter) {
		this.abiFieldFilter = abiFieldFilter;
	}

	public String getCodHostFieldFilter() {
		return codHostFieldFilter;
	}

	public void setCodHostFieldFilter(String codHostFieldFilter) {
		this.codHostFieldFilter = codHostFieldFilter;
	}

	public String getDestFilePrefix() {
		return destFilePrefix;
	}

	public void setDestFilePrefix(String destFilePrefix) {
		this.destFilePrefix = destFilePrefix;
	}

	public String getOrderBy() {
		return orderBy;
	}

	public void setOrderBy(String orderBy) {
		this.orderBy = orderBy;
	}

	public String getQueryCustom() {
		return queryCustom;
	}

	public void setQueryCustom(String queryCustom) {
		this.queryCustom = queryCustom;
	}

	public String getStrutsAction() {
		return strutsAction;
	}

	public void setStrutsAction(String strutsAction) {
		this.strutsAction = strutsAction;
	}

	public String getCodFornitoreFieldFilter() {
		return codFornitoreFieldFilter;
	}

	public void setCodFornitoreFieldFilter(String codFornitoreFieldFilter) {
		this.codFornitoreFieldFilter = codFornitoreFieldFilter;
	}

}
