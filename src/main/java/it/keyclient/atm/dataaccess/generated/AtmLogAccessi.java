/*
 * Holds one logged operation as a plain persistent object. It records which operator (SiOperatore)
 * acted on which function (AtmFunzioni), when (dtAccesso), the op code and two free-text notes,
 * keyed by a Long id. AtmLogAccessiDAO saves and queries it, and that DAO's OP, NOTE and
 * NOTE_AGGIUNTIVE constants name the op, note and noteAggiuntive fields here.
 */
package it.keyclient.atm.dataaccess.generated;

import it.softeam.weblibrary.data.BasicPojo;

import java.io.Serializable;
import java.util.Date;

/**
 * One logged operation of an operator on a function.
 */
public class AtmLogAccessi extends BasicPojo implements Serializable {

	/**
	 * Identifier; stays null until something sets it, because the full constructor never assigns
	 * it.
	 */
	private Long id;
	/**
	 * Holds the operator entity itself, not a raw operator code; the same goes for atmFunzioni
	 * below.
	 */
	private SiOperatore siOperatore;
	private AtmFunzioni atmFunzioni;
	/**
	 * Moment of the operation; java.util.Date is mutable, and the getter hands back the stored
	 * object itself.
	 */
	private Date dtAccesso;
	private String op;
	private String note;
	private String noteAggiuntive;

	public AtmLogAccessi() {
	}

	/**
	 * Fills every field except id, so a freshly built log entry carries no identifier yet.
	 */
	public AtmLogAccessi(SiOperatore siOperatore, AtmFunzioni atmFunzioni, Date dtAccesso, String op, String note, String noteAggiuntive) {
		this.siOperatore = siOperatore;
		this.atmFunzioni = atmFunzioni;
		this.dtAccesso = dtAccesso;
		this.op = op;
		this.note = note;
		this.noteAggiuntive = noteAggiuntive;
	}

	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public SiOperatore getSiOperatore() {
		return this.siOperatore;
	}

	public void setSiOperatore(SiOperatore siOperatore) {
		this.siOperatore = siOperatore;
	}

	public AtmFunzioni getAtmFunzioni() {
		return this.atmFunzioni;
	}

	public void setAtmFunzioni(AtmFunzioni atmFunzioni) {
		this.atmFunzioni = atmFunzioni;
	}

	public Date getDtAccesso() {
		return this.dtAccesso;
	}

	public void setDtAccesso(Date dtAccesso) {
		this.dtAccesso = dtAccesso;
	}

	public String getOp() {
		return this.op;
	}

	public void setOp(String op) {
		this.op = op;
	}

	public String getNote() {
		return this.note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public String getNoteAggiuntive() {
		return this.noteAggiuntive;
	}

	public void setNoteAggiuntive(String noteAggiuntive) {
		this.noteAggiuntive = noteAggiuntive;
	}

}
