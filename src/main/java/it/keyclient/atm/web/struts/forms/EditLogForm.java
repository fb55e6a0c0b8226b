/*
 * Holds a log file's name, size and last-modified time as display strings for a Struts page. The
 * fields are filled in one step by fromFile or one by one through the setters. toPojo returns null
 * and fromPojo changes nothing, so the form maps to no pojo.
 */
package it.keyclient.atm.web.struts.forms;

import it.keyclient.atm.config.AppConfig;
import it.softeam.weblibrary.data.BasicPojo;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.struts.action.ActionForm;

/**
 * Dettaglio di un file di log: nome, dimensione in byte e data di ultima modifica.
 */
public class EditLogForm extends ActionForm implements IBasicForm {

	private static final long serialVersionUID = 1L;

	private String nome;
	private String dimensione;
	private String dataModifica;

	public BasicPojo toPojo(Serializable instance) {
		return null;
	}

	public void fromPojo(BasicPojo pojo) {
	}

	/**
	 * Riempie il form con i dati del file.
	 */
	public void fromFile(File file) {
		setNome(file.getName());
		// Byte count as plain decimal text; for example, a length of 2048 becomes "2048".
		setDimensione(String.valueOf(file.length()));
		// File returns 0 for the length and time of a missing file, so this step formats the epoch
		// instead of failing.
		setDataModifica(new SimpleDateFormat(AppConfig.FORMATO_DATA_ORA_WEB).format(new Date(file.lastModified())));
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public String getDimensione() {
		return dimensione;
	}

	public void setDimensione(String dimensione) {
		this.dimensione = dimensione;
	}

	public String getDataModifica() {
		return dataModifica;
	}

	public void setDataModifica(String dataModifica) {
		this.dataModifica = dataModifica;
	}
}
