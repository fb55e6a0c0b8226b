/*
 * Holds one AtmRichiesteAcc record: a composite key, links to related records (a request, an
 * accessory, an operator, two supplier references and a test accessory), text and date columns,
 * and a numeric accessory id. AtmRichiesteAccDAO loads and stores instances through a Hibernate
 * session and uses AtmRichiesteAccId as the key for lookups. The class has no logic of its own.
 * Every field can be null until a constructor or setter fills it.
 */
package it.keyclient.atm.dataaccess.generated;

import it.softeam.weblibrary.data.BasicPojo;

import java.io.Serializable;
import java.util.Date;

public class AtmRichiesteAcc extends BasicPojo implements Serializable {

    /**
     * Composite key; AtmRichiesteAccId compares all four of its parts by value, so two keys built
     * separately with the same values find the same row in AtmRichiesteAccDAO.findById.
     */
    private AtmRichiesteAccId id;
    /**
     * Neither constructor sets this, so it stays null until setVersion is called; the DAO's
     * VERSION constant spells this property name for findByVersion.
     */
    private Long version;
    private AtmTermTestAccessorio atmTermTestAccessorio;
    /**
     * One of two AnFornitore references; the other is anFornitoreByAtmRicAccFornAcq, and setting
     * one never changes the other.
     */
    private AnFornitore anFornitore;
    private AtmRichieste atmRichieste;
    private AtmTaAccessorio atmTaAccessorio;
    private SiOperatore siOperatore;
    private String atmRicAccPropr;
    private Date atmRicAccDtIns;
    private Date atmRicAccDtUltmod;
    private String atmRicAccFStato;
    /**
     * Kept as a bare Long next to the atmTermTestAccessorio object; each has its own setter and
     * neither updates the other.
     */
    private Long atmTtaccIdAcc;
    
    /**
     * Not set by either constructor; only setAnFornitoreByAtmRicAccFornAcq assigns it.
     */
    private AnFornitore anFornitoreByAtmRicAccFornAcq;
    
    /**
	 * @return the anFornitoreByAtmRicAccFornAcq
	 */
	public AnFornitore getAnFornitoreByAtmRicAccFornAcq() {
		return anFornitoreByAtmRicAccFornAcq;
	}

	/**
	 * @param anFornitoreByAtmRicAccFornAcq the anFornitoreByAtmRicAccFornAcq to set
	 */
	public void setAnFornitoreByAtmRicAccFornAcq(
			AnFornitore anFornitoreByAtmRicAccFornAcq) {
		this.anFornitoreByAtmRicAccFornAcq = anFornitoreByAtmRicAccFornAcq;
	}

	/**
	 * Leaves every field null; Hibernate, which the DAO uses to load this class, builds instances
	 * through a no-argument constructor before filling them.
	 */
	public AtmRichiesteAcc() {
    }

    /**
     * Fills only the key, request, accessory, operator, atmRicAccPropr and atmRicAccDtIns; the
     * test accessory, anFornitore, atmRicAccDtUltmod, atmRicAccFStato, atmTtaccIdAcc, version and
     * the second supplier stay null.
     */
    public AtmRichiesteAcc(AtmRichiesteAccId id, AtmRichieste atmRichieste, AtmTaAccessorio atmTaAccessorio, SiOperatore siOperatore, String atmRicAccPropr,
	                       Date atmRicAccDtIns) {
        this.id = id;
        this.atmRichieste = atmRichieste;
        this.atmTaAccessorio = atmTaAccessorio;
        this.siOperatore = siOperatore;
        this.atmRicAccPropr = atmRicAccPropr;
        this.atmRicAccDtIns = atmRicAccDtIns;
    }
    
    /**
     * Sets every field except version and anFornitoreByAtmRicAccFornAcq, which still need their
     * setters.
     */
    public AtmRichiesteAcc(AtmRichiesteAccId id, AtmTermTestAccessorio atmTermTestAccessorio, AnFornitore anFornitore, AtmRichieste atmRichieste,
	                       AtmTaAccessorio atmTaAccessorio, SiOperatore siOperatore, String atmRicAccPropr, Date atmRicAccDtIns, Date atmRicAccDtUltmod,
	                       String atmRicAccFStato, Long atmTtaccIdAcc) {
        this.id = id;
        this.atmTermTestAccessorio = atmTermTestAccessorio;
        this.anFornitore = anFornitore;
        this.atmRichieste = atmRichieste;
        this.atmTaAccessorio = atmTaAccessorio;
        this.siOperatore = siOperatore;
        this.atmRicAccPropr = atmRicAccPropr;
        this.atmRicAccDtIns = atmRicAccDtIns;
        this.atmRicAccDtUltmod = atmRicAccDtUltmod;
        this.atmRicAccFStato = atmRicAccFStato;
        this.atmTtaccIdAcc = atmTtaccIdAcc;
    }
   
    public AtmRichiesteAccId getId() {
        return this.id;
    }
    
    public void setId(AtmRichiesteAccId id) {
        this.id = id;
    }
    public Long getVersion() {
        return this.version;
    }
    
    public void setVersion(Long version) {
        this.version = version;
    }
    public AtmTermTestAccessorio getAtmTermTestAccessorio() {
        return this.atmTermTestAccessorio;
    }
    
    public void setAtmTermTestAccessorio(AtmTermTestAccessorio atmTermTestAccessorio) {
        this.atmTermTestAccessorio = atmTermTestAccessorio;
    }
    public AnFornitore getAnFornitore() {
        return this.anFornitore;
    }
    
    public void setAnFornitore(AnFornitore anFornitore) {
        this.anFornitore = anFornitore;
    }
    public AtmRichieste getAtmRichieste() {
        return this.atmRichieste;
    }
    
    public void setAtmRichieste(AtmRichieste atmRichieste) {
        this.atmRichieste = atmRichieste;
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
    public String getAtmRicAccPropr() {
        return this.atmRicAccPropr;
    }
    
    public void setAtmRicAccPropr(String atmRicAccPropr) {
        this.atmRicAccPropr = atmRicAccPropr;
    }
    public Date getAtmRicAccDtIns() {
        return this.atmRicAccDtIns;
    }
    
    public void setAtmRicAccDtIns(Date atmRicAccDtIns) {
        this.atmRicAccDtIns = atmRicAccDtIns;
    }
    public Date getAtmRicAccDtUltmod() {
        return this.atmRicAccDtUltmod;
    }
    
    public void setAtmRicAccDtUltmod(Date atmRicAccDtUltmod) {
        this.atmRicAccDtUltmod = atmRicAccDtUltmod;
    }
    public String getAtmRicAccFStato() {
        return this.atmRicAccFStato;
    }
    
    public void setAtmRicAccFStato(String atmRicAccFStato) {
        this.atmRicAccFStato = atmRicAccFStato;
    }
    public Long getAtmTtaccIdAcc() {
        return this.atmTtaccIdAcc;
    }
    
    public void setAtmTtaccIdAcc(Long atmTtaccIdAcc) {
        this.atmTtaccIdAcc = atmTtaccIdAcc;
    }




}
