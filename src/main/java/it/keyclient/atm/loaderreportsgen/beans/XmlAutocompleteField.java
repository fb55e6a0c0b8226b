package it.keyclient.atm.loaderreportsgen.beans;

import java.util.ArrayList;
import java.util.List;

/**
 * Bean XML per i campi input testuali di tipo autocomplete 
 *
 */
public class XmlAutocompleteField extends XmlInput {
	
		// parametri da passare, in caso la procedura necessiti di una serie passare il numero di parametri necessario
	    public List<XmlInputField> params = new ArrayList<XmlInputField>();
		
		// nome della funzione javascript da eseguire
		public String javascriptFunc;

		/**
		 * Starts as an empty list rather than null unless replaced. Only entries whose
		 * fieldSendInput is exactly "S" reach the procedure, in list order.
		 */
		public List<XmlInputField> getParams() {
			return params;
		}

		public void setParams(List<XmlInputField> params) {
			this.params = params;
		}

		public String getJavascriptFunc() {
			return javascriptFunc;
		}

		public void setJavascriptFunc(String javascriptFunc) {
			this.javascriptFunc = javascriptFunc;
		}
		
		
		
		
		
}
