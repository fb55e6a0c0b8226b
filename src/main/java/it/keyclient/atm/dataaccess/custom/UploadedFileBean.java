/*
 * Upload bean that extends UploadedObjectBean with a single codAbi string property and its
 * accessors.
 */
package it.keyclient.atm.dataaccess.custom;

public class UploadedFileBean extends UploadedObjectBean {

	//ATTRIBUTES
	private String codAbi;

	//SETTER GETTER
	public String getCodAbi() {		return codAbi;	}
	public void setCodAbi(String codAbi) {		this.codAbi = codAbi;	}
}
