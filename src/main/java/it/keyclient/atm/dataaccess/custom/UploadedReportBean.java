/*
 * Extends UploadedFileBean, so it also carries codAbi, and adds an anno string property with plain
 * accessors.
 */
package it.keyclient.atm.dataaccess.custom;

public class UploadedReportBean extends UploadedFileBean {

	//ATTRIBUTES
	private String anno;

	//SETTER GETTER
	public String getAnno() {		return anno;	}
	public void setAnno(String anno) {		this.anno = anno;	}
}
