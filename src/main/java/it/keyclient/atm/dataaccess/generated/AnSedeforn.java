/*
 * Holds one supplier-site record, keyed by AnSedefornId. It references the operator, the supplier,
 * the province and the postal code, and carries the company name, address, tax codes, phone, fax,
 * mobile, email and contact person. It also keeps insert and last-modified dates and the set of
 * related order records. There is no logic beyond two constructors and getters and setters that
 * store and return fields as given.
 */
package it.keyclient.atm.dataaccess.generated;

import it.softeam.weblibrary.data.BasicPojo;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class AnSedeforn  extends BasicPojo implements Serializable {
	
	/**
	 * The composite key. Its equality rules belong to AnSedefornId.
	 */
	private AnSedefornId id;
     private SiOperatore siOperatore;
     private AnFornitore anFornitore;
     private AnProvincia anProvincia;
     private AnCap anCap;
     private String ragSoc;
     private String indirizzo;
     private String partitaIva;
     private String codiceFiscale;
     private String prefisso;
     private String nrTelefono;
     private String nrFax;
     private String nrCellulare;
     private String email;
     private String referente;
     private Date dtIns;
     private Date dtUltmod;
     /**
      * Starts as an empty raw HashSet, so objects built with the no-argument or the shorter
      * constructor return a non-null set. Items can be added without a null check, and the initial
      * capacity of 0 grows on the first add.
      */
     private Set atmOrdineAssistenzas = new HashSet(0);

    public AnSedeforn() {
    }

	/**
	 * Sets the fields needed at creation. partitaIva, nrCellulare, email and dtUltmod stay null,
	 * and the empty default set is kept.
	 */
	public AnSedeforn(AnSedefornId id, SiOperatore siOperatore, AnFornitore anFornitore, AnProvincia anProvincia, AnCap anCap, String ragSoc, String indirizzo, String codiceFiscale, String prefisso, String nrTelefono, String nrFax, String referente, Date dtIns) {
       this.id = id;
       this.siOperatore = siOperatore;
       this.anFornitore = anFornitore;
       this.anProvincia = anProvincia;
       this.anCap = anCap;
       this.ragSoc = ragSoc;
       this.indirizzo = indirizzo;
       this.codiceFiscale = codiceFiscale;
       this.prefisso = prefisso;
       this.nrTelefono = nrTelefono;
       this.nrFax = nrFax;
       this.referente = referente;
       this.dtIns = dtIns;
    }
    /**
     * Sets every field. The default set is replaced by the argument exactly as passed, so passing
     * null makes getAtmOrdineAssistenzas return null.
     */
    public AnSedeforn(AnSedefornId id, SiOperatore siOperatore, AnFornitore anFornitore, AnProvincia anProvincia, AnCap anCap, String ragSoc, String indirizzo, String partitaIva, String codiceFiscale, String prefisso, String nrTelefono, String nrFax, String nrCellulare, String email, String referente, Date dtIns, Date dtUltmod, Set atmOrdineAssistenzas) {
       this.id = id;
       this.siOperatore = siOperatore;
       this.anFornitore = anFornitore;
       this.anProvincia = anProvincia;
       this.anCap = anCap;
       this.ragSoc = ragSoc;
       this.indirizzo = indirizzo;
       this.partitaIva = partitaIva;
       this.codiceFiscale = codiceFiscale;
       this.prefisso = prefisso;
       this.nrTelefono = nrTelefono;
       this.nrFax = nrFax;
       this.nrCellulare = nrCellulare;
       this.email = email;
       this.referente = referente;
       this.dtIns = dtIns;
       this.dtUltmod = dtUltmod;
       this.atmOrdineAssistenzas = atmOrdineAssistenzas;
    }
   
    public AnSedefornId getId() {
        return this.id;
    }
    
    public void setId(AnSedefornId id) {
        this.id = id;
    }
    public SiOperatore getSiOperatore() {
        return this.siOperatore;
    }
    
    public void setSiOperatore(SiOperatore siOperatore) {
        this.siOperatore = siOperatore;
    }
    public AnFornitore getAnFornitore() {
        return this.anFornitore;
    }
    
    public void setAnFornitore(AnFornitore anFornitore) {
        this.anFornitore = anFornitore;
    }
    public AnProvincia getAnProvincia() {
        return this.anProvincia;
    }
    
    public void setAnProvincia(AnProvincia anProvincia) {
        this.anProvincia = anProvincia;
    }
    public AnCap getAnCap() {
        return this.anCap;
    }
    
    public void setAnCap(AnCap anCap) {
        this.anCap = anCap;
    }
    public String getRagSoc() {
        return this.ragSoc;
    }
    
    public void setRagSoc(String ragSoc) {
        this.ragSoc = ragSoc;
    }
    public String getIndirizzo() {
        return this.indirizzo;
    }
    
    public void setIndirizzo(String indirizzo) {
        this.indirizzo = indirizzo;
    }
    public String getPartitaIva() {
        return this.partitaIva;
    }
    
    public void setPartitaIva(String partitaIva) {
        this.partitaIva = partitaIva;
    }
    public String getCodiceFiscale() {
        return this.codiceFiscale;
    }
    
    public void setCodiceFiscale(String codiceFiscale) {
        this.codiceFiscale = codiceFiscale;
    }
    public String getPrefisso() {
        return this.prefisso;
    }
    
    public void setPrefisso(String prefisso) {
        this.prefisso = prefisso;
    }
    public String getNrTelefono() {
        return this.nrTelefono;
    }
    
    public void setNrTelefono(String nrTelefono) {
        this.nrTelefono = nrTelefono;
    }
    public String getNrFax() {
        return this.nrFax;
    }
    
    public void setNrFax(String nrFax) {
        this.nrFax = nrFax;
    }
    public String getNrCellulare() {
        return this.nrCellulare;
    }
    
    public void setNrCellulare(String nrCellulare) {
        this.nrCellulare = nrCellulare;
    }
    public String getEmail() {
        return this.email;
    }
    
    public void setEmail(String email) {
        this.email = email;
    }
    public String getReferente() {
        return this.referente;
    }
    
    public void setReferente(String referente) {
        this.referente = referente;
    }
    /**
     * Set by both constructors. dtUltmod, by contrast, is set only by the full constructor or by
     * its setter.
     */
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
    /**
     * Returns the stored set itself, not a copy, so adding or removing through it changes this
     * object's collection.
     */
    public Set getAtmOrdineAssistenzas() {
        return this.atmOrdineAssistenzas;
    }
    
    /**
     * Stores the reference given, so later changes made through the caller's set are visible here,
     * and null is accepted.
     */
    public void setAtmOrdineAssistenzas(Set atmOrdineAssistenzas) {
        this.atmOrdineAssistenzas = atmOrdineAssistenzas;
    }
	
}
