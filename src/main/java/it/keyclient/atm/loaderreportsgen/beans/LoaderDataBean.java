/*
 * Holds one loader's configuration as plain mutable state with no validation. DynamicLoaderBl
 * matches idLoader to the user's choice, tags the temporary CSV rows with it, labels the dropdown
 * with nomeLoader and calls pkg_atm_gui_loader. plus dbProcedure.
 */
package it.keyclient.atm.loaderreportsgen.beans;

import java.util.List;

/**
 * Bean XML per i dati degli altomatici
 * 
 *
 */

public class LoaderDataBean {


	private String idLoader;
	
	
	private String nomeLoader;
	
	
	private String descrLoader;
	
	
	private String dbProcedure;
	
	
	/**
	 * List order fixes the positional keys 0, 1, 2… of the parameters passed to the procedure.
	 */
	private List<XmlInput> campiInput;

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

	public List<XmlInput> getCampiInput() {
		return campiInput;
	}

	public void setCampiInput(List<XmlInput> campiInput) {
		this.campiInput = campiInput;
	}
	
	
}
