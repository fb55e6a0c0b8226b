/*
 * Pairs a list of ParamAutoCompLoaderBean entries with a javascriptFunc string, using plain
 * accessors and no logic.
 */
package it.keyclient.atm.dataaccess.custom;

import java.util.ArrayList;
import java.util.List;

public class LoaderAutocompleteField {

	/**
	 * Starts as an empty list, so getParams is non-null until setParams replaces it; being public,
	 * it can also be changed directly.
	 */
	public List<ParamAutoCompLoaderBean> params = new ArrayList<ParamAutoCompLoaderBean>();
	public String javascriptFunc;
	
	public List<ParamAutoCompLoaderBean> getParams() {
		return params;
	}
	public void setParams(List<ParamAutoCompLoaderBean> params) {
		this.params = params;
	}
	public String getJavascriptFunc() {
		return javascriptFunc;
	}
	public void setJavascriptFunc(String javascriptFunc) {
		this.javascriptFunc = javascriptFunc;
	}
	
}
