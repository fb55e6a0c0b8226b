/*
 * Holds one AtmVerbali record as a plain bean: a Long key, a version number, references to
 * AnFornitore, SiOperatore and AtmRichieste, and text, number and date fields. Each field is read
 * and written through a getter/setter pair that neither validates nor copies the value.
 * AtmVerbaliDAO loads and stores these objects and queries them by the property names the
 * accessors expose.
 */
package it.keyclient.atm.dataaccess.generated;

import it.softeam.weblibrary.data.BasicPojo;

import java.io.Serializable;
import java.util.Date;

/**
 * Domain model class AtmVerbali.
 */
public class AtmVerbali extends BasicPojo implements Serializable {

	// Fields

	private Long atmVerNrVerbale;
	/**
	 * No constructor sets this field, so it is null on a newly built object until setVersion is
	 * called.
	 */
	private Long version;
	private AnFornitore anFornitore;
	private SiOperatore siOperatore;
	private AtmRichieste atmRichieste;
	private String atmVerNrVerbaleForn;
	private Date atmVerDtVerbale;
	private String atmVerCodTecnico;
	private Long atmVerGgEvasione;
	private Long atmVerNrOrdine;
	private Date atmVerDtIns;
	private Date atmVerDtUltmod;
	private String atmVerNote;
	private String atmVerRicircolo;

	// Constructors

	/** default constructor */
	public AtmVerbali() {
	}

	/** minimal constructor */
	public AtmVerbali(Long atmVerNrVerbale, SiOperatore siOperatore,
			String atmVerNrVerbaleForn, Date atmVerDtVerbale, Date atmVerDtIns) {
		// Sets only the key, the operator, atmVerNrVerbaleForn and the two dates passed in; the
		// supplier, the request and every other field stay null.
		this.atmVerNrVerbale = atmVerNrVerbale;
		this.siOperatore = siOperatore;
		this.atmVerNrVerbaleForn = atmVerNrVerbaleForn;
		this.atmVerDtVerbale = atmVerDtVerbale;
		this.atmVerDtIns = atmVerDtIns;
	}

	/** full constructor */
	public AtmVerbali(Long atmVerNrVerbale, AnFornitore anFornitore,
			SiOperatore siOperatore, AtmRichieste atmRichieste,
			String atmVerNrVerbaleForn, Date atmVerDtVerbale,
			String atmVerCodTecnico, Long atmVerGgEvasione, Long atmVerNrOrdine,
			Date atmVerDtIns, Date atmVerDtUltmod) {
		// Sets every field except version, atmVerNote and atmVerRicircolo, which stay null until
		// their setters are called.
		this.atmVerNrVerbale = atmVerNrVerbale;
		this.anFornitore = anFornitore;
		this.siOperatore = siOperatore;
		this.atmRichieste = atmRichieste;
		this.atmVerNrVerbaleForn = atmVerNrVerbaleForn;
		this.atmVerDtVerbale = atmVerDtVerbale;
		this.atmVerCodTecnico = atmVerCodTecnico;
		this.atmVerGgEvasione = atmVerGgEvasione;
		this.atmVerNrOrdine = atmVerNrOrdine;
		this.atmVerDtIns = atmVerDtIns;
		this.atmVerDtUltmod = atmVerDtUltmod;
	}

	// Property accessors

	public Long getAtmVerNrVerbale() {
		return this.atmVerNrVerbale;
	}

	public void setAtmVerNrVerbale(Long atmVerNrVerbale) {
		this.atmVerNrVerbale = atmVerNrVerbale;
	}

	public Long getVersion() {
		return this.version;
	}

	public void setVersion(Long version) {
		this.version = version;
	}

	public AnFornitore getAnFornitore() {
		return this.anFornitore;
	}

	public void setAnFornitore(AnFornitore anFornitore) {
		this.anFornitore = anFornitore;
	}

	public SiOperatore getSiOperatore() {
		return this.siOperatore;
	}

	public void setSiOperatore(SiOperatore siOperatore) {
		this.siOperatore = siOperatore;
	}

	public AtmRichieste getAtmRichieste() {
		return this.atmRichieste;
	}

	public void setAtmRichieste(AtmRichieste atmRichieste) {
		this.atmRichieste = atmRichieste;
	}

	public String getAtmVerNrVerbaleForn() {
		return this.atmVerNrVerbaleForn;
	}

	public void setAtmVerNrVerbaleForn(String atmVerNrVerbaleForn) {
		this.atmVerNrVerbaleForn = atmVerNrVerbaleForn;
	}

	/**
	 * Returns the stored Date object itself, not a copy, so mutating it changes this record. The
	 * other Date getters and setters work the same way.
	 */
	public Date getAtmVerDtVerbale() {
		return this.atmVerDtVerbale;
	}

	public void setAtmVerDtVerbale(Date atmVerDtVerbale) {
		this.atmVerDtVerbale = atmVerDtVerbale;
	}

	public String getAtmVerCodTecnico() {
		return this.atmVerCodTecnico;
	}

	public void setAtmVerCodTecnico(String atmVerCodTecnico) {
		this.atmVerCodTecnico = atmVerCodTecnico;
	}

	public Long getAtmVerGgEvasione() {
		return this.atmVerGgEvasione;
	}

	public void setAtmVerGgEvasione(Long atmVerGgEvasione) {
		this.atmVerGgEvasione = atmVerGgEvasione;
	}

	public Long getAtmVerNrOrdine() {
		return this.atmVerNrOrdine;
	}

	public void setAtmVerNrOrdine(Long atmVerNrOrdine) {
		this.atmVerNrOrdine = atmVerNrOrdine;
	}

	public Date getAtmVerDtIns() {
		return this.atmVerDtIns;
	}

	public void setAtmVerDtIns(Date atmVerDtIns) {
		this.atmVerDtIns = atmVerDtIns;
	}

	public Date getAtmVerDtUltmod() {
		return this.atmVerDtUltmod;
	}

	public void setAtmVerDtUltmod(Date atmVerDtUltmod) {
		this.atmVerDtUltmod = atmVerDtUltmod;
	}

	public String getAtmVerNote() {
		return atmVerNote;
	}

	public void setAtmVerNote(String atmVerNote) {
		this.atmVerNote = atmVerNote;
	}

	public String getAtmVerRicircolo() {
		return atmVerRicircolo;
	}

	public void setAtmVerRicircolo(String atmVerRicircolo) {
		this.atmVerRicircolo = atmVerRicircolo;
	}

}
