/*
 * Holds one record identified by a Long atmTtaId. It links a SiOperatore, an AtmTermTest, an
 * AnFornitore and an AtmTaAccessorio, and adds three Strings, five Dates, a version and two raw
 * Sets. All values pass through plain getters and setters with no checks or computation. The
 * atmTaAccessorio reference and AtmTaAccessorio's atmTermTestAccessorios set are separate plain
 * fields, so code that links the two must update both sides itself.
 */
package it.keyclient.atm.dataaccess.generated;

import it.softeam.weblibrary.data.BasicPojo;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class AtmTermTestAccessorio extends BasicPojo implements Serializable {

	/**
	 * Identifier, assigned by both argument-taking constructors.
	 */
	private Long atmTtaId;
	/**
	 * No constructor sets version, so it stays null until setVersion is called.
	 */
	private Long version;
	private SiOperatore siOperatore;
	private AtmTermTest atmTermTest;
	private AnFornitore anFornitore;
	/**
	 * Setting this reference does not add this object to the referenced record's
	 * atmTermTestAccessorios set.
	 */
	private AtmTaAccessorio atmTaAccessorio;
	/**
	 * No code here checks which values these three String fields may hold. Any string, or null, is
	 * stored as given.
	 */
	private String atmTtaFProprieta;
	private String atmTtaMatrAccessorio;
	private String atmTtaFStato;
	/**
	 * All five Date fields are mutable and are returned as the stored instance. None is compared
	 * with another, so the install and uninstall dates are kept in whatever order they are set.
	 */
	private Date atmTtaDtPosiz;
	private Date atmTtaDtInstall;
	private Date atmTtaDtDisinstall;
	private Date atmTtaDtIns;
	private Date atmTtaDtUltmod;
	private Set atmRichiesteAccs = new HashSet(0);
	private Set atmPrefattureFornitoris = new HashSet(0);

	public AtmTermTestAccessorio() {
	}

	/**
	 * Sets only the identifier, the operator and the insertion date. The other references, strings
	 * and dates stay null, and both sets keep their empty defaults.
	 */
	public AtmTermTestAccessorio(Long atmTtaId, SiOperatore siOperatore, Date atmTtaDtIns) {
		this.atmTtaId = atmTtaId;
		this.siOperatore = siOperatore;
		this.atmTtaDtIns = atmTtaDtIns;
	}

	/**
	 * Assigns every field except version. The three Strings are parameters six to eight and the
	 * five Dates are nine to thirteen, so reordering mistakes among them still compile. The two
	 * Set arguments are stored as the same objects, not copies, and a null replaces the empty
	 * default.
	 */
	public AtmTermTestAccessorio(Long atmTtaId, SiOperatore siOperatore, AtmTermTest atmTermTest, AnFornitore anFornitore,
			AtmTaAccessorio atmTaAccessorio, String atmTtaFProprieta, String atmTtaMatrAccessorio, String atmTtaFStato,
			Date atmTtaDtPosiz, Date atmTtaDtInstall, Date atmTtaDtDisinstall, Date atmTtaDtIns, Date atmTtaDtUltmod,
			Set atmRichiesteAccs, Set atmPrefattureFornitoris) {
		this.atmTtaId = atmTtaId;
		this.siOperatore = siOperatore;
		this.atmTermTest = atmTermTest;
		this.anFornitore = anFornitore;
		this.atmTaAccessorio = atmTaAccessorio;
		this.atmTtaFProprieta = atmTtaFProprieta;
		this.atmTtaMatrAccessorio = atmTtaMatrAccessorio;
		this.atmTtaFStato = atmTtaFStato;
		this.atmTtaDtPosiz = atmTtaDtPosiz;
		this.atmTtaDtInstall = atmTtaDtInstall;
		this.atmTtaDtDisinstall = atmTtaDtDisinstall;
		this.atmTtaDtIns = atmTtaDtIns;
		this.atmTtaDtUltmod = atmTtaDtUltmod;
		this.atmRichiesteAccs = atmRichiesteAccs;
		this.atmPrefattureFornitoris = atmPrefattureFornitoris;
	}

	public Long getAtmTtaId() {
		return this.atmTtaId;
	}

	public void setAtmTtaId(Long atmTtaId) {
		this.atmTtaId = atmTtaId;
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

	public AtmTermTest getAtmTermTest() {
		return this.atmTermTest;
	}

	public void setAtmTermTest(AtmTermTest atmTermTest) {
		this.atmTermTest = atmTermTest;
	}

	public AnFornitore getAnFornitore() {
		return this.anFornitore;
	}

	public void setAnFornitore(AnFornitore anFornitore) {
		this.anFornitore = anFornitore;
	}

	public AtmTaAccessorio getAtmTaAccessorio() {
		return this.atmTaAccessorio;
	}

	public void setAtmTaAccessorio(AtmTaAccessorio atmTaAccessorio) {
		this.atmTaAccessorio = atmTaAccessorio;
	}

	public String getAtmTtaFProprieta() {
		return this.atmTtaFProprieta;
	}

	public void setAtmTtaFProprieta(String atmTtaFProprieta) {
		this.atmTtaFProprieta = atmTtaFProprieta;
	}

	public String getAtmTtaMatrAccessorio() {
		return this.atmTtaMatrAccessorio;
	}

	public void setAtmTtaMatrAccessorio(String atmTtaMatrAccessorio) {
		this.atmTtaMatrAccessorio = atmTtaMatrAccessorio;
	}

	public String getAtmTtaFStato() {
		return this.atmTtaFStato;
	}

	public void setAtmTtaFStato(String atmTtaFStato) {
		this.atmTtaFStato = atmTtaFStato;
	}

	public Date getAtmTtaDtPosiz() {
		return this.atmTtaDtPosiz;
	}

	public void setAtmTtaDtPosiz(Date atmTtaDtPosiz) {
		this.atmTtaDtPosiz = atmTtaDtPosiz;
	}

	public Date getAtmTtaDtInstall() {
		return this.atmTtaDtInstall;
	}

	public void setAtmTtaDtInstall(Date atmTtaDtInstall) {
		this.atmTtaDtInstall = atmTtaDtInstall;
	}

	public Date getAtmTtaDtDisinstall() {
		return this.atmTtaDtDisinstall;
	}

	public void setAtmTtaDtDisinstall(Date atmTtaDtDisinstall) {
		this.atmTtaDtDisinstall = atmTtaDtDisinstall;
	}

	public Date getAtmTtaDtIns() {
		return this.atmTtaDtIns;
	}

	public void setAtmTtaDtIns(Date atmTtaDtIns) {
		this.atmTtaDtIns = atmTtaDtIns;
	}

	public Date getAtmTtaDtUltmod() {
		return this.atmTtaDtUltmod;
	}

	public void setAtmTtaDtUltmod(Date atmTtaDtUltmod) {
		this.atmTtaDtUltmod = atmTtaDtUltmod;
	}

	/**
	 * Returns the live set, so changes a caller makes to it alter this object's contents.
	 */
	public Set getAtmRichiesteAccs() {
		return this.atmRichiesteAccs;
	}

	public void setAtmRichiesteAccs(Set atmRichiesteAccs) {
		this.atmRichiesteAccs = atmRichiesteAccs;
	}

	public Set getAtmPrefattureFornitoris() {
		return this.atmPrefattureFornitoris;
	}

	public void setAtmPrefattureFornitoris(Set atmPrefattureFornitoris) {
		this.atmPrefattureFornitoris = atmPrefattureFornitoris;
	}

}
