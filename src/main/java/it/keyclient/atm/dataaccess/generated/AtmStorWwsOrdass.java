/*
 * Bean for one order-call record. It holds an order number, operation, sender, state, work order,
 * notes, solution, ABI, ATM and activity number, plus three dates, and has no logic of its own.
 * SOrdId is left out of the full constructor, so a newly built record has a null id until one is
 * assigned.
 */
package it.keyclient.atm.dataaccess.generated;

import it.softeam.weblibrary.data.BasicPojo;

import java.io.Serializable;
import java.util.Date;

/**
 * One traced call of the web services on an assistance order.
 */
public class AtmStorWwsOrdass extends BasicPojo implements Serializable {

	/**
	 * Bean property names follow the getters. getSOrdId gives SOrdId, because JavaBeans keeps a
	 * leading capital when the second letter is also capital, so HQL must say SOrdId, not sOrdId.
	 */
	private Long SOrdId;
	private Long SOrdNumOrd;
	/**
	 * The Date fields are stored and returned by reference, so changing a returned Date changes
	 * this record.
	 */
	private Date SOrdDtCom;
	private String SOrdMittente;
	private Long SOrdCodOp;
	private String SOrdStato;
	private String SOrdWorkOrd;
	private String SOrdNote;
	private Date SOrdDtChiusura;
	private String SOrdSoluz;
	private String SOrdAbi;
	private String SOrdAtm;
	private String SOrdOperazione;
	/**
	 * This field starts with a lowercase s, and so do its accessors (getsOrdNumAttivita), so its
	 * bean property name is sOrdNumAttivita.
	 */
	private Long sOrdNumAttivita;
	/**
	 * Held as a String, unlike SOrdDtCom and SOrdDtChiusura, so no date parsing or format check
	 * happens here.
	 */
	private String SOrdDtSchedulazione;

	public AtmStorWwsOrdass() {
	}

	/**
	 * Takes every field except SOrdId and stores each argument as given, without checks.
	 */
	public AtmStorWwsOrdass(Long SOrdNumOrd, Date SOrdDtCom, String SOrdMittente, Long SOrdCodOp, String SOrdStato, String SOrdWorkOrd, String SOrdNote, Date SOrdDtChiusura, String SOrdSoluz, String SOrdAbi, String SOrdAtm, String SOrdOperazione, Long sOrdNumAttivita, String SOrdDtSchedulazione) {
		this.SOrdNumOrd = SOrdNumOrd;
		this.SOrdDtCom = SOrdDtCom;
		this.SOrdMittente = SOrdMittente;
		this.SOrdCodOp = SOrdCodOp;
		this.SOrdStato = SOrdStato;
		this.SOrdWorkOrd = SOrdWorkOrd;
		this.SOrdNote = SOrdNote;
		this.SOrdDtChiusura = SOrdDtChiusura;
		this.SOrdSoluz = SOrdSoluz;
		this.SOrdAbi = SOrdAbi;
		this.SOrdAtm = SOrdAtm;
		this.SOrdOperazione = SOrdOperazione;
		this.sOrdNumAttivita = sOrdNumAttivita;
		this.SOrdDtSchedulazione = SOrdDtSchedulazione;
	}

	public Long getSOrdId() {
		return this.SOrdId;
	}

	public void setSOrdId(Long SOrdId) {
		this.SOrdId = SOrdId;
	}

	public Long getSOrdNumOrd() {
		return this.SOrdNumOrd;
	}

	public void setSOrdNumOrd(Long SOrdNumOrd) {
		this.SOrdNumOrd = SOrdNumOrd;
	}

	public Date getSOrdDtCom() {
		return this.SOrdDtCom;
	}

	public void setSOrdDtCom(Date SOrdDtCom) {
		this.SOrdDtCom = SOrdDtCom;
	}

	public String getSOrdMittente() {
		return this.SOrdMittente;
	}

	public void setSOrdMittente(String SOrdMittente) {
		this.SOrdMittente = SOrdMittente;
	}

	public Long getSOrdCodOp() {
		return this.SOrdCodOp;
	}

	public void setSOrdCodOp(Long SOrdCodOp) {
		this.SOrdCodOp = SOrdCodOp;
	}

	public String getSOrdStato() {
		return this.SOrdStato;
	}

	public void setSOrdStato(String SOrdStato) {
		this.SOrdStato = SOrdStato;
	}

	public String getSOrdWorkOrd() {
		return this.SOrdWorkOrd;
	}

	public void setSOrdWorkOrd(String SOrdWorkOrd) {
		this.SOrdWorkOrd = SOrdWorkOrd;
	}

	public String getSOrdNote() {
		return this.SOrdNote;
	}

	public void setSOrdNote(String SOrdNote) {
		this.SOrdNote = SOrdNote;
	}

	public Date getSOrdDtChiusura() {
		return this.SOrdDtChiusura;
	}

	public void setSOrdDtChiusura(Date SOrdDtChiusura) {
		this.SOrdDtChiusura = SOrdDtChiusura;
	}

	public String getSOrdSoluz() {
		return this.SOrdSoluz;
	}

	public void setSOrdSoluz(String SOrdSoluz) {
		this.SOrdSoluz = SOrdSoluz;
	}

	public String getSOrdAbi() {
		return this.SOrdAbi;
	}

	public void setSOrdAbi(String SOrdAbi) {
		this.SOrdAbi = SOrdAbi;
	}

	public String getSOrdAtm() {
		return this.SOrdAtm;
	}

	public void setSOrdAtm(String SOrdAtm) {
		this.SOrdAtm = SOrdAtm;
	}

	public String getSOrdOperazione() {
		return this.SOrdOperazione;
	}

	public void setSOrdOperazione(String SOrdOperazione) {
		this.SOrdOperazione = SOrdOperazione;
	}

	public Long getsOrdNumAttivita() {
		return this.sOrdNumAttivita;
	}

	public void setsOrdNumAttivita(Long sOrdNumAttivita) {
		this.sOrdNumAttivita = sOrdNumAttivita;
	}

	public String getSOrdDtSchedulazione() {
		return this.SOrdDtSchedulazione;
	}

	public void setSOrdDtSchedulazione(String SOrdDtSchedulazione) {
		this.SOrdDtSchedulazione = SOrdDtSchedulazione;
	}

}
