/*
 * Carries one record keyed by an AtmMagAccId, with references to five other types of this package
 * and String, BigDecimal, Long and Date values, each read and written through a getter and setter
 * that only return or assign the field. No method here checks, derives or keeps consistent any
 * value, so setting one date or count leaves the others as they were. The DAO in this package
 * builds query text from some of these property names, so renaming a field or accessor can break
 * those lookups.
 */
package it.keyclient.atm.dataaccess.generated;

import it.softeam.weblibrary.data.BasicPojo;

import java.math.BigDecimal;
import java.util.Date;

public class AtmMagAcc extends BasicPojo implements java.io.Serializable {

	/**
	 * Composite key; AtmMagAccId compares by value, so keys built separately from the same two
	 * strings compare equal.
	 */
	private AtmMagAccId id;
	/**
	 * Not assigned by either constructor, so it starts null; the DAO can still look records up by
	 * this property through its VERSION constant.
	 */
	private Long version;
	private AtmTaAccessorio atmTaAccessorio;
	private SiOperatore siOperatore;
	private AtmRichieste atmRichieste;
	private AtmAnDeposito atmAnDeposito;
	private AnFornitore anFornitore;
	private String atmMagAccFProprieta;
	/**
	 * BigDecimal keeps the scale it was given, so 2.0 and 2.00 stored here stay distinct values
	 * that BigDecimal.equals treats as unequal.
	 */
	private BigDecimal atmMagAccCosto;
	/**
	 * Kept apart from atmMagAccDataScadGar; nothing in this class computes either one from the
	 * other.
	 */
	private Long atmMagAccMesiGar;
	private Date atmMagAccDataScadGar;
	private String atmMagAccStato;
	private String atmMagAccNote;
	private Date atmMagAccDataDismiss;
	private Date atmMagAccDtIns;
	private Date atmMagAccDtUltmod;
	private Date atmMagAccDtUltInst;
	private Date atmMagAccDtUltDisinst;
	private String atmMagAccAbi;
	private String atmMagAccLeasing;
	private Date atmMagAccDataAcquisto;
	/**
	 * The lowercase "acc" in this name matches the string in the DAO's query constant, so the two
	 * must change together.
	 */
	private Long atmMagaccNumRigaAcc;
	private Date atmMagAccDtPrimaInst;
	private String fornitoreTemp;
	private String atmMagAccOrdCartasi;
	private String atmMagAccFatturaNum;
	private String atmMagAccMagazz;
	private String atmMagAccDdt;
	private Date atmMagAccDtPrevista;
	private Date atmMagAccDtPianific;
	private Date atmMagAccRipianific;
	private String atmMagAccDispBanca;

	/**
	 * Leaves every field null, for callers or frameworks that fill the object through the setters.
	 */
	public AtmMagAcc() {
	}

	/**
	 * Sets only the key, two references and five values, eight fields in all; every other field,
	 * the remaining references included, stays null.
	 */
	public AtmMagAcc(AtmMagAccId id, AtmTaAccessorio atmTaAccessorio,
			SiOperatore siOperatore, String atmMagAccFProprieta,
			Long atmMagAccMesiGar, String atmMagAccStato, Date atmMagAccDtIns,
			String atmMagAccLeasing) {
		this.id = id;
		this.atmTaAccessorio = atmTaAccessorio;
		this.siOperatore = siOperatore;
		this.atmMagAccFProprieta = atmMagAccFProprieta;
		this.atmMagAccMesiGar = atmMagAccMesiGar;
		this.atmMagAccStato = atmMagAccStato;
		this.atmMagAccDtIns = atmMagAccDtIns;
		this.atmMagAccLeasing = atmMagAccLeasing;
	}

	/**
	 * Sets 22 of the 32 fields; version, atmAnDeposito and the eight fields whose accessors follow
	 * getAtmMagAccOrdCartasi stay null and can only be filled through their setters.
	 */
	public AtmMagAcc(AtmMagAccId id, AtmTaAccessorio atmTaAccessorio,
			SiOperatore siOperatore, AtmRichieste atmRichieste,
			AnFornitore anFornitore, String atmMagAccFProprieta,
			BigDecimal atmMagAccCosto, Long atmMagAccMesiGar,
			Date atmMagAccDataScadGar, String atmMagAccStato,
			String atmMagAccNote, Date atmMagAccDataDismiss,
			Date atmMagAccDtIns, Date atmMagAccDtUltmod,
			Date atmMagAccDtUltInst, Date atmMagAccDtUltDisinst,
			String atmMagAccAbi, String atmMagAccLeasing,
			Date atmMagAccDataAcquisto, Long atmMagaccNumRigaAcc,
			String fornitoreTemp, String atmMagAccOrdCartasi) {
		this.id = id;
		this.atmTaAccessorio = atmTaAccessorio;
		this.siOperatore = siOperatore;
		this.atmRichieste = atmRichieste;
		this.anFornitore = anFornitore;
		this.atmMagAccFProprieta = atmMagAccFProprieta;
		this.atmMagAccCosto = atmMagAccCosto;
		this.atmMagAccMesiGar = atmMagAccMesiGar;
		this.atmMagAccDataScadGar = atmMagAccDataScadGar;
		this.atmMagAccStato = atmMagAccStato;
		this.atmMagAccNote = atmMagAccNote;
		this.atmMagAccDataDismiss = atmMagAccDataDismiss;
		this.atmMagAccDtIns = atmMagAccDtIns;
		this.atmMagAccDtUltmod = atmMagAccDtUltmod;
		this.atmMagAccDtUltInst = atmMagAccDtUltInst;
		this.atmMagAccDtUltDisinst = atmMagAccDtUltDisinst;
		this.atmMagAccAbi = atmMagAccAbi;
		this.atmMagAccLeasing = atmMagAccLeasing;
		this.atmMagAccDataAcquisto = atmMagAccDataAcquisto;
		this.atmMagaccNumRigaAcc = atmMagaccNumRigaAcc;
		this.fornitoreTemp = fornitoreTemp;
		this.atmMagAccOrdCartasi = atmMagAccOrdCartasi;
	}

	/**
	 * Returns the stored key object itself, so changing it through its setters changes this
	 * record's key as well.
	 */
	public AtmMagAccId getId() {
		return this.id;
	}

	public void setId(AtmMagAccId id) {
		this.id = id;
	}

	public Long getVersion() {
		return this.version;
	}

	public void setVersion(Long version) {
		this.version = version;
	}

	public AtmTaAccessorio getAtmTaAccessorio() {
		return this.atmTaAccessorio;
	}

	public void setAtmTaAccessorio(AtmTaAccessorio atmTaAccessorio) {
		this.atmTaAccessorio = atmTaAccessorio;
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

	public AtmAnDeposito getAtmAnDeposito() {
		return this.atmAnDeposito;
	}

	public void setAtmAnDeposito(AtmAnDeposito atmAnDeposito) {
		this.atmAnDeposito = atmAnDeposito;
	}

	public AnFornitore getAnFornitore() {
		return this.anFornitore;
	}

	public void setAnFornitore(AnFornitore anFornitore) {
		this.anFornitore = anFornitore;
	}

	public String getAtmMagAccFProprieta() {
		return this.atmMagAccFProprieta;
	}

	public void setAtmMagAccFProprieta(String atmMagAccFProprieta) {
		this.atmMagAccFProprieta = atmMagAccFProprieta;
	}

	public BigDecimal getAtmMagAccCosto() {
		return this.atmMagAccCosto;
	}

	public void setAtmMagAccCosto(BigDecimal atmMagAccCosto) {
		this.atmMagAccCosto = atmMagAccCosto;
	}

	public Long getAtmMagAccMesiGar() {
		return this.atmMagAccMesiGar;
	}

	public void setAtmMagAccMesiGar(Long atmMagAccMesiGar) {
		this.atmMagAccMesiGar = atmMagAccMesiGar;
	}

	public Date getAtmMagAccDataScadGar() {
		return this.atmMagAccDataScadGar;
	}

	public void setAtmMagAccDataScadGar(Date atmMagAccDataScadGar) {
		this.atmMagAccDataScadGar = atmMagAccDataScadGar;
	}

	public String getAtmMagAccStato() {
		return this.atmMagAccStato;
	}

	public void setAtmMagAccStato(String atmMagAccStato) {
		this.atmMagAccStato = atmMagAccStato;
	}

	public String getAtmMagAccNote() {
		return this.atmMagAccNote;
	}

	public void setAtmMagAccNote(String atmMagAccNote) {
		this.atmMagAccNote = atmMagAccNote;
	}

	public Date getAtmMagAccDataDismiss() {
		return this.atmMagAccDataDismiss;
	}

	public void setAtmMagAccDataDismiss(Date atmMagAccDataDismiss) {
		this.atmMagAccDataDismiss = atmMagAccDataDismiss;
	}

	/**
	 * Set by the short constructor too, unlike atmMagAccDtUltmod, which no setter here refreshes
	 * when other fields change.
	 */
	public Date getAtmMagAccDtIns() {
		return this.atmMagAccDtIns;
	}

	public void setAtmMagAccDtIns(Date atmMagAccDtIns) {
		this.atmMagAccDtIns = atmMagAccDtIns;
	}

	public Date getAtmMagAccDtUltmod() {
		return this.atmMagAccDtUltmod;
	}

	public void setAtmMagAccDtUltmod(Date atmMagAccDtUltmod) {
		this.atmMagAccDtUltmod = atmMagAccDtUltmod;
	}

	public Date getAtmMagAccDtUltInst() {
		return this.atmMagAccDtUltInst;
	}

	public void setAtmMagAccDtUltInst(Date atmMagAccDtUltInst) {
		this.atmMagAccDtUltInst = atmMagAccDtUltInst;
	}

	public Date getAtmMagAccDtUltDisinst() {
		return this.atmMagAccDtUltDisinst;
	}

	public void setAtmMagAccDtUltDisinst(Date atmMagAccDtUltDisinst) {
		this.atmMagAccDtUltDisinst = atmMagAccDtUltDisinst;
	}

	public String getAtmMagAccAbi() {
		return this.atmMagAccAbi;
	}

	public void setAtmMagAccAbi(String atmMagAccAbi) {
		this.atmMagAccAbi = atmMagAccAbi;
	}

	public String getAtmMagAccLeasing() {
		return this.atmMagAccLeasing;
	}

	public void setAtmMagAccLeasing(String atmMagAccLeasing) {
		this.atmMagAccLeasing = atmMagAccLeasing;
	}

	public Date getAtmMagAccDataAcquisto() {
		return this.atmMagAccDataAcquisto;
	}

	public void setAtmMagAccDataAcquisto(Date atmMagAccDataAcquisto) {
		this.atmMagAccDataAcquisto = atmMagAccDataAcquisto;
	}

	public Long getAtmMagaccNumRigaAcc() {
		return this.atmMagaccNumRigaAcc;
	}

	public void setAtmMagaccNumRigaAcc(Long atmMagaccNumRigaAcc) {
		this.atmMagaccNumRigaAcc = atmMagaccNumRigaAcc;
	}

	public String getFornitoreTemp() {

		return this.fornitoreTemp;
	}

	public void setFornitoreTemp(String fornitoreTemp) {
		this.fornitoreTemp = fornitoreTemp;
	}

	public String getAtmMagAccOrdCartasi() {
		return this.atmMagAccOrdCartasi;
	}

	public void setAtmMagAccOrdCartasi(String atmMagAccOrdCartasi) {
		this.atmMagAccOrdCartasi = atmMagAccOrdCartasi;
	}

	/**
	 * From here on, each accessor serves a field that neither constructor sets, so these values
	 * stay null until their setter runs.
	 */
	public String getAtmMagAccMagazz() {
		return atmMagAccMagazz;
	}

	public void setAtmMagAccMagazz(String atmMagAccMagazz) {
		this.atmMagAccMagazz = atmMagAccMagazz;
	}

	public String getAtmMagAccFatturaNum() {
		return atmMagAccFatturaNum;
	}

	public void setAtmMagAccFatturaNum(String atmMagAccFatturaNum) {
		this.atmMagAccFatturaNum = atmMagAccFatturaNum;
	}

	public Date getAtmMagAccDtPrimaInst() {
		return atmMagAccDtPrimaInst;
	}

	public void setAtmMagAccDtPrimaInst(Date atmMagAccDtPrimaInst) {
		this.atmMagAccDtPrimaInst = atmMagAccDtPrimaInst;
	}

	/**
	 * atmMagAccDdt is also one of the DAO's query constants, so renaming it affects
	 * findByAtmMagAccDdt.
	 */
	public String getAtmMagAccDdt() {
		return atmMagAccDdt;
	}

	public void setAtmMagAccDdt(String atmMagAccDdt) {
		this.atmMagAccDdt = atmMagAccDdt;
	}

	public Date getAtmMagAccDtPrevista() {
		return atmMagAccDtPrevista;
	}

	public void setAtmMagAccDtPrevista(Date atmMagAccDtPrevista) {
		this.atmMagAccDtPrevista = atmMagAccDtPrevista;
	}

	public Date getAtmMagAccDtPianific() {
		return atmMagAccDtPianific;
	}

	public void setAtmMagAccDtPianific(Date atmMagAccDtPianific) {
		this.atmMagAccDtPianific = atmMagAccDtPianific;
	}

	public Date getAtmMagAccRipianific() {
		return atmMagAccRipianific;
	}

	public void setAtmMagAccRipianific(Date atmMagAccRipianific) {
		this.atmMagAccRipianific = atmMagAccRipianific;
	}

	/**
	 * As with the other fields here, null can mean either never set or cleared through this
	 * setter; the class keeps no way to tell them apart.
	 */
	public String getAtmMagAccDispBanca() {
		return atmMagAccDispBanca;
	}

	public void setAtmMagAccDispBanca(String atmMagAccDispBanca) {
		this.atmMagAccDispBanca = atmMagAccDispBanca;
	}

}
