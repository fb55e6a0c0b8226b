/*
 * Holds a loader's four descriptive strings (id, name, description, dbProcedure) together with a
 * list of LoaderInputField entries and a list of LoaderAutocompleteField entries. It has no logic,
 * and each getter returns the stored reference as it is.
 */
package it.keyclient.atm.dataaccess.custom;

import java.util.List;

public class LoaderDataBean {

	private String idLoader;
	private String nomeLoader;
	private String descrLoader;
	private String dbProcedure;
	
	/**
	 * Both lists have no initializer, so they are null until their setters run, and callers must
	 * check before iterating.
	 */
	private List<LoaderInputField> campiInput;
	private List<LoaderAutocompleteField> campiAutocomplete;
	
	public String getIdLoader() {
		return idLoader;
	}
	public void setIdLoader(String idLoader) {
		this.idLoader = idLoader;
	}
	public String getNomeLoader() {
		return nomeLoader;
	}
	public void setNomeLoader(String nomeLoader) {
		this.nomeLoader = nomeLoader;
	}
	public String getDescrLoader() {
		return descrLoader;
	}
	public void setDescrLoader(String descrLoader) {
		this.descrLoader = descrLoader;
	}
	public String getDbProcedure() {
		return dbProcedure;
	}
	public void setDbProcedure(String dbProcedure) {
		this.dbProcedure = dbProcedure;
	}
	public List<LoaderInputField> getCampiInput() {
		return campiInput;
	}
	public void setCampiInput(List<LoaderInputField> campiInput) {
		this.campiInput = campiInput;
	}
	public List<LoaderAutocompleteField> getCampiAutocomplete() {
		return campiAutocomplete;
	}
	public void setCampiAutocomplete(List<LoaderAutocompleteField> campiAutocomplete) {
		this.campiAutocomplete = campiAutocomplete;
	}
	
	
	
}
