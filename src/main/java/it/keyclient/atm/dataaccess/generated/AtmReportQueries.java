/*
 * Holds one report-query configuration row: an id, a description, the strings atmQuery,
 * atmFStoreproc and atmParams, and the strings atmQueryLivello, atmQueryTipo and
 * atmQueryChartAmmessi. AtmReportQueriesDAO saves and loads these objects through Hibernate. Its
 * findBy helpers search on the description, query, atmFStoreproc and params properties. The class
 * performs no checks on any value.
 */
package it.keyclient.atm.dataaccess.generated;

import it.softeam.weblibrary.data.BasicPojo;

import java.io.Serializable;

public class AtmReportQueries extends BasicPojo implements Serializable {

	private Long atmQueryId;
	private String atmQueryDesc;
	private String atmQuery;
	private String atmFStoreproc;
	private String atmParams;
	private String atmQueryLivello;
	private String atmQueryTipo;
	private String atmQueryChartAmmessi;

	public AtmReportQueries() {
	}

	/**
	 * Sets only the id and leaves every String field null, for example when only the key is known.
	 */
	public AtmReportQueries(Long atmQueryId) {
		this.atmQueryId = atmQueryId;
	}

	/**
	 * atmQueryLivello, atmQueryTipo and atmQueryChartAmmessi are not parameters, so they remain
	 * null until their setters are called.
	 */
	public AtmReportQueries(Long atmQueryId, String atmQueryDesc, String atmQuery,
			String atmFStoreproc, String atmParams) {
		this.atmQueryId = atmQueryId;
		this.atmQueryDesc = atmQueryDesc;
		this.atmQuery = atmQuery;
		this.atmFStoreproc = atmFStoreproc;
		this.atmParams = atmParams;
	}

	public Long getAtmQueryId() {
		return this.atmQueryId;
	}

	public void setAtmQueryId(Long atmQueryId) {
		this.atmQueryId = atmQueryId;
	}

	public String getAtmQueryDesc() {
		return this.atmQueryDesc;
	}

	public void setAtmQueryDesc(String atmQueryDesc) {
		this.atmQueryDesc = atmQueryDesc;
	}

	public String getAtmQuery() {
		return this.atmQuery;
	}

	public void setAtmQuery(String atmQuery) {
		this.atmQuery = atmQuery;
	}

	public String getAtmFStoreproc() {
		return this.atmFStoreproc;
	}

	public void setAtmFStoreproc(String atmFStoreproc) {
		this.atmFStoreproc = atmFStoreproc;
	}

	public String getAtmParams() {
		return this.atmParams;
	}

	public void setAtmParams(String atmParams) {
		this.atmParams = atmParams;
	}

	public String getAtmQueryLivello() {
		return this.atmQueryLivello;
	}

	public void setAtmQueryLivello(String atmQueryLivello) {
		this.atmQueryLivello = atmQueryLivello;
	}

	public String getAtmQueryTipo() {
		return this.atmQueryTipo;
	}

	public void setAtmQueryTipo(String atmQueryTipo) {
		this.atmQueryTipo = atmQueryTipo;
	}

	public String getAtmQueryChartAmmessi() {
		return this.atmQueryChartAmmessi;
	}

	public void setAtmQueryChartAmmessi(String atmQueryChartAmmessi) {
		this.atmQueryChartAmmessi = atmQueryChartAmmessi;
	}

}
