/*
 * Holds one contact person's record: name, email, phone and fax numbers, a type string, insert and
 * last-change dates, the operator linked to it, and the client and site it belongs to, which are
 * kept as plain Long codes rather than object links. Only getters and setters act on it, and no
 * field is validated or derived.
 */
package it.keyclient.atm.dataaccess.generated;

import it.softeam.weblibrary.data.BasicPojo;

import java.io.Serializable;
import java.util.Date;

public class AnReferente extends BasicPojo implements Serializable {

	private Long progressivo;
	/**
	 * Neither constructor sets version, so it stays null until setVersion is called or it is
	 * filled in from outside this class.
	 */
	private Long version;
	private SiOperatore siOperatore;
	private String cognome;
	private String nome;
	private String EMail;
	private String telCellulare;
	private String telDiretto;
	/**
	 * codCliente and codStabi hold identifiers as Long values, so changing them alters the stored
	 * codes without loading or checking any related object. codCliente is taken by both
	 * constructors, while codStabi is set only by the full one.
	 */
	private Long codCliente;
	private Long codStabi;
	private Date dtIns;
	private Date dtUltmod;
	private String atmRefFTipo;
	private String atmRefNrFax;

	public AnReferente() {
	}

	/**
	 * Leaves EMail, both phone numbers, codStabi, dtUltmod, atmRefNrFax and version null.
	 */
	public AnReferente(Long progressivo, SiOperatore siOperatore,
			String cognome, String nome, Long codCliente, Date dtIns,
			String atmRefFTipo) {
		this.progressivo = progressivo;
		this.siOperatore = siOperatore;
		this.cognome = cognome;
		this.nome = nome;
		this.codCliente = codCliente;
		this.dtIns = dtIns;
		this.atmRefFTipo = atmRefFTipo;
	}

	public AnReferente(Long progressivo, SiOperatore siOperatore,
			String cognome, String nome, String EMail, String telCellulare,
			String telDiretto, Long codCliente, Long codStabi, Date dtIns,
			Date dtUltmod, String atmRefFTipo, String atmRefNrFax) {
		this.progressivo = progressivo;
		this.siOperatore = siOperatore;
		this.cognome = cognome;
		this.nome = nome;
		this.EMail = EMail;
		this.telCellulare = telCellulare;
		this.telDiretto = telDiretto;
		this.codCliente = codCliente;
		this.codStabi = codStabi;
		this.dtIns = dtIns;
		this.dtUltmod = dtUltmod;
		this.atmRefFTipo = atmRefFTipo;
		this.atmRefNrFax = atmRefNrFax;
	}

	public Long getProgressivo() {
		return this.progressivo;
	}

	public void setProgressivo(Long progressivo) {
		this.progressivo = progressivo;
	}

	public Long getVersion() {
		return this.version;
	}

	public void setVersion(Long version) {
		this.version = version;
	}

	public SiOperatore getSiOperatore() {
		return this.siOperatore;
	}

	public void setSiOperatore(SiOperatore siOperatore) {
		this.siOperatore = siOperatore;
	}

	public String getCognome() {
		return this.cognome;
	}

	public void setCognome(String cognome) {
		this.cognome = cognome;
	}

	public String getNome() {
		return this.nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	/**
	 * The getter and setter keep the field's capitalised spelling, so bean-style introspection
	 * names this property EMail rather than eMail.
	 */
	public String getEMail() {
		return this.EMail;
	}

	public void setEMail(String EMail) {
		this.EMail = EMail;
	}

	public String getTelCellulare() {
		return this.telCellulare;
	}

	public void setTelCellulare(String telCellulare) {
		this.telCellulare = telCellulare;
	}

	public String getTelDiretto() {
		return this.telDiretto;
	}

	public void setTelDiretto(String telDiretto) {
		this.telDiretto = telDiretto;
	}

	public Long getCodCliente() {
		return this.codCliente;
	}

	public void setCodCliente(Long codCliente) {
		this.codCliente = codCliente;
	}

	public Long getCodStabi() {
		return this.codStabi;
	}

	public void setCodStabi(Long codStabi) {
		this.codStabi = codStabi;
	}

	public Date getDtIns() {
		return this.dtIns;
	}

	public void setDtIns(Date dtIns) {
		this.dtIns = dtIns;
	}

	public Date getDtUltmod() {
		return this.dtUltmod;
	}

	public void setDtUltmod(Date dtUltmod) {
		this.dtUltmod = dtUltmod;
	}

	public String getAtmRefFTipo() {
		return this.atmRefFTipo;
	}

	public void setAtmRefFTipo(String atmRefFTipo) {
		this.atmRefFTipo = atmRefFTipo;
	}

	public String getAtmRefNrFax() {
		return this.atmRefNrFax;
	}

	public void setAtmRefNrFax(String atmRefNrFax) {
		this.atmRefNrFax = atmRefNrFax;
	}

}
