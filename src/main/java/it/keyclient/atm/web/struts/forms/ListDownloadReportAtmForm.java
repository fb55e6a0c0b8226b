/*
 * Form bean holding an ABI code, a bank name, a year and a file name as plain string properties
 * for a report download list. It does not override reset or validate. toPojo returns null and
 * fromPojo is empty, so no entity is built from or read into this form.
 */
package it.keyclient.atm.web.struts.forms;

import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.data.BasicPojo;
import it.softeam.weblibrary.web.struts.BasicSearchForm;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;

public class ListDownloadReportAtmForm extends BasicSearchForm implements
		IBasicForm {
	private String codiceAbi;
	private String ragSocBanca;
	private String anno;
	private String nomeFileForm;

	public String getCodiceAbi() {
		return codiceAbi;
	}

	public void setCodiceAbi(String codiceAbi) {
		this.codiceAbi = codiceAbi;
	}

	public String getRagSocBanca() {
		return ragSocBanca;
	}

	public void setRagSocBanca(String ragSocBanca) {
		this.ragSocBanca = ragSocBanca;
	}

	public String getAnno() {
		return anno;
	}

	public void setAnno(String anno) {
		this.anno = anno;
	}

	public String getNomeFileForm() {
		return nomeFileForm;
	}

	/**
	 * Struts binds by the setter's name, so the request parameter is nomeFileForm even though the
	 * argument is called nomeFile.
	 */
	public void setNomeFileForm(String nomeFile) {
		this.nomeFileForm = nomeFile;
	}

	/**
	 * Always returns null, so a caller must not rely on getting an entity from this form.
	 */
	public BasicPojo toPojo(Serializable instance) throws BusinessException {
		return null;
	}

	public void fromPojo(BasicPojo pojo) {

	}
}
