/*
 * Holds the fields that every Ex wrapper shares: a pariDispari string, an op defaulting to
 * "conferma", a read-only flag kept as the string "true", and edit, modify and delete link
 * strings. The modify and delete setters append to fixed query prefixes instead of replacing them.
 * The edit link is built by AtmUtil.editLink from request data.
 */
package it.keyclient.atm.dataaccess.extended;

import it.keyclient.atm.util.AtmUtil;
import it.softeam.weblibrary.data.BasicPojo;

import java.io.Serializable;

import javax.servlet.http.HttpServletRequest;

/**
 * Contiene i campi comuni estesi
 *
 * @see java.io.Serializable
 * @see it.softeam.weblibrary.data.BasicPojo
 *
 */
public class GenericEx extends BasicPojo implements Serializable { // NO_UCD
	private static final long serialVersionUID = 1L;

	private String pariDispari;
	private String op = "conferma";
	private String isReadOnly = "true";
	private String editLink ;
	private String modLink = "op=accedi&param_id=";
	private String eliminaLink = "op=cancella&param_id=";

	public GenericEx() {
		super();
	}

	public GenericEx(int count) {
		super();
		// Here pariDispari comes from AtmUtil.setPariDispari(count). The three-argument
		// constructor takes it as given, and the no-argument constructor leaves it null.
		setPariDispari(AtmUtil.setPariDispari(count));
	}

	public GenericEx(String pariDispari, String op, String isReadOnly) {
		this.pariDispari = pariDispari;
		this.op = op;
		this.isReadOnly = isReadOnly;
	}

	public String getPariDispari() {
		return pariDispari;
	}

	public void setPariDispari(String pariDispari) {
		this.pariDispari = pariDispari;
	}

	public String getOp() {
		return op;
	}

	public void setOp(String op) {
		this.op = op;
	}

	public String getIsReadOnly() {
		return isReadOnly;
	}

	public void setIsReadOnly(String isReadOnly) {
		this.isReadOnly = isReadOnly;
	}

	public String getEditLink() {
		return editLink;
	}

	/**
	 * There is no plain setter for this field. The link is whatever AtmUtil.editLink returns for
	 * the given base, id, back flag and request, so editLink stays null until this runs.
	 */
	public void setEditLink(String editLink, String id, boolean addBack,
			HttpServletRequest request) {
		this.editLink = AtmUtil.editLink(editLink, id, addBack, request);
	}

	public String getEliminaLink() {
		return eliminaLink;
	}

	/**
	 * Appends, so "42" gives "op=cancella&param_id=42"; a second call appends again.
	 */
	public void setEliminaLink(String eliminaLink) {
		this.eliminaLink = this.eliminaLink + eliminaLink;
	}

	public String getModLink() {
		return modLink;
	}

	/**
	 * Appends like setEliminaLink: "5" gives "op=accedi&param_id=5", and a repeat call appends
	 * again.
	 */
	public void setModLink(String modLink) {
		this.modLink = this.modLink + modLink;
	}

}
