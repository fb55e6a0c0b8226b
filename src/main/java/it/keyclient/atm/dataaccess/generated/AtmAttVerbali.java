/*
 * Holds one AtmAttVerbali record as a mutable bean: a Long identifier, eight references to other
 * entity types and nineteen String, Long and Date values, each with a plain getter and setter
 * pair. No accessor validates, derives or copies anything; each one reads or writes its field
 * directly, so the DAO in this package and any other caller see exactly what was last assigned.
 * Instances start either empty, with only the identifier, or from the full constructor. It extends
 * BasicPojo and implements Serializable.
 */
package it.keyclient.atm.dataaccess.generated;

import it.softeam.weblibrary.data.BasicPojo;

import java.io.Serializable;
import java.util.Date;

public class AtmAttVerbali extends BasicPojo implements Serializable {

	// Fields

	private Long atmAttVId;
	/**
	 * The eight fields from here through anReleaseByAtmAttVRelVers hold object references rather
	 * than plain values. Two of them share the AnRelease type and are told apart only by their
	 * names, so when setting either one, pick the accessor pair whose name matches.
	 */
	private SiOperatore siOperatore;
	private AtmAttivita atmAttivita;
	private AnRisorsa anRisorsa;
	private AnSolris anSolris;
	private AnRelease anReleaseByAtmAttVRelPrel;
	private AnFornitore anFornitore;
	private AtmTaModColleg atmTaModColleg;
	private AnRelease anReleaseByAtmAttVRelVers;
	/**
	 * The scalar fields start here. None has an initializer, so each stays null until a
	 * constructor or setter assigns it.
	 */
	private String atmAttVCodTecn;
	private Date atmAttVDtIns;
	private Date atmAttVDtMod;
	private Date atmAttVDtVerb;
	/**
	 * The Long fields are boxed, so null is a legal value distinct from zero. Unboxing a null into
	 * a primitive long throws NullPointerException.
	 */
	private Long atmAttVGgEvas;
	private Long atmAttVNumOrd;
	private Long atmAttVNumVerb;
	private String atmAttVNumVerbForn;
	private String atmAttVCodTipoLav;
	private Date atmAttVDtEvas;
	private Date atmAttVDtRegistr;
	private String atmAttVTouchScr;
	private String atmAttVMatr;
	private String atmAttVPropr;
	private String atmAttVSolFat;
	private String atmAttVSistOp;
	private String atmAttVAssforn;
	private String atmAttVLivSic;
	/**
	 * atmAttVNote is the only field the full constructor does not take, so setAtmAttVNote is the
	 * only way to fill it.
	 */
	private String atmAttVNote;
	
	// Constructors

	/** default constructor */
	public AtmAttVerbali() {
	}

	/** minimal constructor */
	public AtmAttVerbali(Long atmAttVId) {
		// Only the identifier is set here; the other twenty-seven fields, references and scalars
		// alike, stay null.
		this.atmAttVId = atmAttVId;
	}

	/** full constructor */
	public AtmAttVerbali(Long atmAttVId, SiOperatore siOperatore,
			AtmAttivita atmAttivita, AnRisorsa anRisorsa, AnSolris anSolris,
			AnRelease anReleaseByAtmAttVRelPrel, AnFornitore anFornitore,
			AtmTaModColleg atmTaModColleg,
			AnRelease anReleaseByAtmAttVRelVers, String atmAttVCodTecn,
			Date atmAttVDtIns, Date atmAttVDtMod, Date atmAttVDtVerb,
			Long atmAttVGgEvas, Long atmAttVNumOrd, Long atmAttVNumVerb,
			String atmAttVNumVerbForn, String atmAttVCodTipoLav,
			Date atmAttVDtEvas, Date atmAttVDtRegistr, String atmAttVTouchScr,
			String atmAttVMatr, String atmAttVPropr, String atmAttVSolFat,
			String atmAttVSistOp, String atmAttVAssforn, String atmAttVLivSic) {
		// Arguments are assigned one to one in parameter order: 27 parameters for 28 fields, with
		// only atmAttVNote left out. Null arguments pass through unchecked.
		this.atmAttVId = atmAttVId;
		this.siOperatore = siOperatore;
		this.atmAttivita = atmAttivita;
		this.anRisorsa = anRisorsa;
		this.anSolris = anSolris;
		this.anReleaseByAtmAttVRelPrel = anReleaseByAtmAttVRelPrel;
		this.anFornitore = anFornitore;
		this.atmTaModColleg = atmTaModColleg;
		this.anReleaseByAtmAttVRelVers = anReleaseByAtmAttVRelVers;
		this.atmAttVCodTecn = atmAttVCodTecn;
		// Date arguments are stored as the very objects the caller passed, so later changes to
		// those Date instances show through the getters.
		this.atmAttVDtIns = atmAttVDtIns;
		this.atmAttVDtMod = atmAttVDtMod;
		this.atmAttVDtVerb = atmAttVDtVerb;
		this.atmAttVGgEvas = atmAttVGgEvas;
		this.atmAttVNumOrd = atmAttVNumOrd;
		this.atmAttVNumVerb = atmAttVNumVerb;
		this.atmAttVNumVerbForn = atmAttVNumVerbForn;
		this.atmAttVCodTipoLav = atmAttVCodTipoLav;
		this.atmAttVDtEvas = atmAttVDtEvas;
		this.atmAttVDtRegistr = atmAttVDtRegistr;
		this.atmAttVTouchScr = atmAttVTouchScr;
		this.atmAttVMatr = atmAttVMatr;
		this.atmAttVPropr = atmAttVPropr;
		this.atmAttVSolFat = atmAttVSolFat;
		this.atmAttVSistOp = atmAttVSistOp;
		this.atmAttVAssforn = atmAttVAssforn;
		this.atmAttVLivSic = atmAttVLivSic;
	}

	// Property accessors

	public Long getAtmAttVId() {
		// Getters return the field as is, with no default in place of null. A default-constructed
		// instance returns null here.
		return this.atmAttVId;
	}

	public void setAtmAttVId(Long atmAttVId) {
		// Setters assign without any check, so any Long, including null, replaces the identifier.
		this.atmAttVId = atmAttVId;
	}

	public SiOperatore getSiOperatore() {
		return this.siOperatore;
	}

	public void setSiOperatore(SiOperatore siOperatore) {
		this.siOperatore = siOperatore;
	}

	
	public AtmAttivita getAtmAttivita() {
		return this.atmAttivita;
	}

	public void setAtmAttivita(AtmAttivita atmAttivita) {
		this.atmAttivita = atmAttivita;
	}

	public AnRisorsa getAnRisorsa() {
		return this.anRisorsa;
	}

	public void setAnRisorsa(AnRisorsa anRisorsa) {
		this.anRisorsa = anRisorsa;
	}

	public AnSolris getAnSolris() {
		return this.anSolris;
	}

	public void setAnSolris(AnSolris anSolris) {
		this.anSolris = anSolris;
	}

	/**
	 * This field is separate from the one behind getAnReleaseByAtmAttVRelVers, although both are
	 * AnRelease. Reading one never reflects a set on the other.
	 */
	public AnRelease getAnReleaseByAtmAttVRelPrel() {
		return this.anReleaseByAtmAttVRelPrel;
	}

	/**
	 * Stores the reference as given; the RelVers field is left untouched.
	 */
	public void setAnReleaseByAtmAttVRelPrel(AnRelease anReleaseByAtmAttVRelPrel) {
		this.anReleaseByAtmAttVRelPrel = anReleaseByAtmAttVRelPrel;
	}

	public AnFornitore getAnFornitore() {
		return this.anFornitore;
	}

	public void setAnFornitore(AnFornitore anFornitore) {
		this.anFornitore = anFornitore;
	}

	public AtmTaModColleg getAtmTaModColleg() {
		return this.atmTaModColleg;
	}

	public void setAtmTaModColleg(AtmTaModColleg atmTaModColleg) {
		this.atmTaModColleg = atmTaModColleg;
	}

	/**
	 * The second AnRelease reference, independent of the RelPrel one above.
	 */
	public AnRelease getAnReleaseByAtmAttVRelVers() {
		return this.anReleaseByAtmAttVRelVers;
	}

	public void setAnReleaseByAtmAttVRelVers(AnRelease anReleaseByAtmAttVRelVers) {
		this.anReleaseByAtmAttVRelVers = anReleaseByAtmAttVRelVers;
	}

	public String getAtmAttVCodTecn() {
		return this.atmAttVCodTecn;
	}

	public void setAtmAttVCodTecn(String atmAttVCodTecn) {
		this.atmAttVCodTecn = atmAttVCodTecn;
	}

	public Date getAtmAttVDtIns() {
		// Returns the stored Date object itself, not a copy, so a caller that mutates it alters
		// this instance's state.
		return this.atmAttVDtIns;
	}

	public void setAtmAttVDtIns(Date atmAttVDtIns) {
		this.atmAttVDtIns = atmAttVDtIns;
	}

	public Date getAtmAttVDtMod() {
		return this.atmAttVDtMod;
	}

	public void setAtmAttVDtMod(Date atmAttVDtMod) {
		this.atmAttVDtMod = atmAttVDtMod;
	}

	public Date getAtmAttVDtVerb() {
		return this.atmAttVDtVerb;
	}

	public void setAtmAttVDtVerb(Date atmAttVDtVerb) {
		this.atmAttVDtVerb = atmAttVDtVerb;
	}

	public Long getAtmAttVGgEvas() {
		// May return null even when the other Long fields are set, since each field is assigned on
		// its own.
		return this.atmAttVGgEvas;
	}

	public void setAtmAttVGgEvas(Long atmAttVGgEvas) {
		this.atmAttVGgEvas = atmAttVGgEvas;
	}

	public Long getAtmAttVNumOrd() {
		return this.atmAttVNumOrd;
	}

	public void setAtmAttVNumOrd(Long atmAttVNumOrd) {
		this.atmAttVNumOrd = atmAttVNumOrd;
	}

	public Long getAtmAttVNumVerb() {
		return this.atmAttVNumVerb;
	}

	public void setAtmAttVNumVerb(Long atmAttVNumVerb) {
		this.atmAttVNumVerb = atmAttVNumVerb;
	}

	public String getAtmAttVNumVerbForn() {
		return this.atmAttVNumVerbForn;
	}

	public void setAtmAttVNumVerbForn(String atmAttVNumVerbForn) {
		this.atmAttVNumVerbForn = atmAttVNumVerbForn;
	}

	public String getAtmAttVCodTipoLav() {
		return this.atmAttVCodTipoLav;
	}

	public void setAtmAttVCodTipoLav(String atmAttVCodTipoLav) {
		this.atmAttVCodTipoLav = atmAttVCodTipoLav;
	}

	public Date getAtmAttVDtEvas() {
		return this.atmAttVDtEvas;
	}

	public void setAtmAttVDtEvas(Date atmAttVDtEvas) {
		this.atmAttVDtEvas = atmAttVDtEvas;
	}

	public Date getAtmAttVDtRegistr() {
		return this.atmAttVDtRegistr;
	}

	public void setAtmAttVDtRegistr(Date atmAttVDtRegistr) {
		this.atmAttVDtRegistr = atmAttVDtRegistr;
	}

	public String getAtmAttVTouchScr() {
		return this.atmAttVTouchScr;
	}

	public void setAtmAttVTouchScr(String atmAttVTouchScr) {
		this.atmAttVTouchScr = atmAttVTouchScr;
	}

	public String getAtmAttVMatr() {
		return this.atmAttVMatr;
	}

	public void setAtmAttVMatr(String atmAttVMatr) {
		this.atmAttVMatr = atmAttVMatr;
	}

	public String getAtmAttVPropr() {
		return this.atmAttVPropr;
	}

	public void setAtmAttVPropr(String atmAttVPropr) {
		this.atmAttVPropr = atmAttVPropr;
	}

	public String getAtmAttVSolFat() {
		return this.atmAttVSolFat;
	}

	public void setAtmAttVSolFat(String atmAttVSolFat) {
		this.atmAttVSolFat = atmAttVSolFat;
	}

	public String getAtmAttVSistOp() {
		return this.atmAttVSistOp;
	}

	public void setAtmAttVSistOp(String atmAttVSistOp) {
		this.atmAttVSistOp = atmAttVSistOp;
	}

	public String getAtmAttVAssforn() {
		return this.atmAttVAssforn;
	}

	public void setAtmAttVAssforn(String atmAttVAssforn) {
		this.atmAttVAssforn = atmAttVAssforn;
	}

	public String getAtmAttVLivSic() {
		return this.atmAttVLivSic;
	}

	public void setAtmAttVLivSic(String atmAttVLivSic) {
		// Plain assignment, like every other setter; no range or format is enforced on the string.
		this.atmAttVLivSic = atmAttVLivSic;
	}
	
	public String getAtmAttVNote() {
		// Unlike the other getters, this one reads the field without this., which makes no
		// difference because nothing shadows the name here.
		return atmAttVNote;
	}

	public void setAtmAttVNote(String atmAttVNote) {
		this.atmAttVNote = atmAttVNote;
	}
}
