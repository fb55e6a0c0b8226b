/*
 * Carries one customer row as a mutable bean: a Long key, references to five related entity
 * objects, string columns and two Date values. Each is reached through a getter and setter that
 * store and return the field with no checks or defaults. Instances are built empty, with the key
 * only, or through the seventeen-argument constructor, and AnClienteDAO saves, loads and queries
 * them through a Hibernate session. Any rule on the values, such as which fields are required, has
 * to be kept by the callers that fill them.
 */
package it.keyclient.atm.dataaccess.generated;

import it.softeam.weblibrary.data.BasicPojo;

import java.io.Serializable;
import java.util.Date;

/**
 * Customer of a proponent bank, keyed by codCliente.
 */
public class AnCliente extends BasicPojo implements Serializable {

	// Fields

	private Long codCliente;

	private SiOperatore siOperatore;

	private AtmAnProponente anProponente;

	private AnProvincia anProvincia;

	private AnCap anCap;

	private AnNazione anNazione;

	private String ragSoc;

	/**
	 * The name keeps its leading capital, so the accessors are getFSoggetto and setFSoggetto and
	 * AnClienteDAO names the property "FSoggetto"; renaming the field means changing that constant
	 * too.
	 */
	private String FSoggetto;

	private String partitaIva;

	private String codiceFiscale;

	private String codCab;

	private String emailOrd;

	private String atmFNetwork;

	/**
	 * Spelled with a leading capital like FSoggetto, matching the "FWwsMonitoraggio" constant in
	 * AnClienteDAO.
	 */
	private String FWwsMonitoraggio;

	private String atmKmapsEnable;

	/**
	 * Not filled by any code in this class; whoever creates the record must set it, and dtUltmod
	 * likewise on each change.
	 */
	private Date dtIns;

	private Date dtUltmod;

	/**
	 * This field and the five after it are not taken by the full constructor, so they stay null
	 * until their setters are called; AnClienteDAO has no finder constants for them, though
	 * findByProperty still accepts their names.
	 */
	private String indirizzo;

	private String prefisso;

	private String nrTelefono;

	private String nrFax;

	private String EMail;

	private String codcCoge;

	// Constructors

	/** default constructor */
	public AnCliente() {
	}

	/** constructor with the key */
	public AnCliente(Long codCliente) {
		// Sets only the key and leaves every other field null.
		this.codCliente = codCliente;
	}

	/** full constructor */
	public AnCliente(Long codCliente, SiOperatore siOperatore, AtmAnProponente anProponente, AnProvincia anProvincia, AnCap anCap, AnNazione anNazione, String ragSoc, String FSoggetto, String partitaIva, String codiceFiscale, String codCab, String emailOrd, String atmFNetwork, String FWwsMonitoraggio, String atmKmapsEnable, Date dtIns, Date dtUltmod) {
		// Arguments follow the field order up to dtUltmod; many adjacent parameters are Strings,
		// so two swapped values still compile and end up stored in each other's fields.
		this.codCliente = codCliente;
		this.siOperatore = siOperatore;
		this.anProponente = anProponente;
		this.anProvincia = anProvincia;
		this.anCap = anCap;
		this.anNazione = anNazione;
		this.ragSoc = ragSoc;
		this.FSoggetto = FSoggetto;
		this.partitaIva = partitaIva;
		this.codiceFiscale = codiceFiscale;
		this.codCab = codCab;
		this.emailOrd = emailOrd;
		this.atmFNetwork = atmFNetwork;
		this.FWwsMonitoraggio = FWwsMonitoraggio;
		this.atmKmapsEnable = atmKmapsEnable;
		this.dtIns = dtIns;
		this.dtUltmod = dtUltmod;
	}

	// Property accessors

	public Long getCodCliente() {
		return this.codCliente;
	}

	public void setCodCliente(Long codCliente) {
		this.codCliente = codCliente;
	}

	public SiOperatore getSiOperatore() {
		return this.siOperatore;
	}

	public void setSiOperatore(SiOperatore siOperatore) {
		this.siOperatore = siOperatore;
	}

	public AtmAnProponente getAnProponente() {
		return this.anProponente;
	}

	public void setAnProponente(AtmAnProponente anProponente) {
		this.anProponente = anProponente;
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

	public AnNazione getAnNazione() {
		return this.anNazione;
	}

	public void setAnNazione(AnNazione anNazione) {
		this.anNazione = anNazione;
	}

	public String getRagSoc() {
		return this.ragSoc;
	}

	public void setRagSoc(String ragSoc) {
		this.ragSoc = ragSoc;
	}

	public String getFSoggetto() {
		return this.FSoggetto;
	}

	public void setFSoggetto(String FSoggetto) {
		this.FSoggetto = FSoggetto;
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

	public String getCodCab() {
		return this.codCab;
	}

	public void setCodCab(String codCab) {
		this.codCab = codCab;
	}

	public String getEmailOrd() {
		return this.emailOrd;
	}

	public void setEmailOrd(String emailOrd) {
		this.emailOrd = emailOrd;
	}

	public String getAtmFNetwork() {
		return this.atmFNetwork;
	}

	public void setAtmFNetwork(String atmFNetwork) {
		this.atmFNetwork = atmFNetwork;
	}

	public String getFWwsMonitoraggio() {
		return this.FWwsMonitoraggio;
	}

	public void setFWwsMonitoraggio(String FWwsMonitoraggio) {
		this.FWwsMonitoraggio = FWwsMonitoraggio;
	}

	public String getAtmKmapsEnable() {
		return this.atmKmapsEnable;
	}

	public void setAtmKmapsEnable(String atmKmapsEnable) {
		this.atmKmapsEnable = atmKmapsEnable;
	}

	/**
	 * Returns the stored Date object itself, not a copy, so changing the result changes this
	 * record; setDtIns and the dtUltmod accessors keep and hand out the same object in the same
	 * way.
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

	public String getIndirizzo() {
		return this.indirizzo;
	}

	public void setIndirizzo(String indirizzo) {
		this.indirizzo = indirizzo;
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

	public String getEMail() {
		return this.EMail;
	}

	public void setEMail(String EMail) {
		this.EMail = EMail;
	}

	public String getCodcCoge() {
		return this.codcCoge;
	}

	public void setCodcCoge(String codcCoge) {
		this.codcCoge = codcCoge;
	}
}
