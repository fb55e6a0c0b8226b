/*
 * Holds one flat record of terminal attributes as plain fields, all strings except the two Date
 * fields tmstmpfineatt and tmstmpinizioatt, with no behaviour beyond get/set and value equality.
 * An instance is filled in one of three ways: the no-argument constructor followed by setters, the
 * constructor taking only codabi and codsportello, or the full constructor, which takes every
 * field except localita. equals and hashCode both read every field through its getter, so two
 * instances holding the same values are interchangeable in hash-based collections. Nothing is
 * validated on the way in, and null is a legal value for every field that equals treats as
 * matching only another null.
 */
package it.keyclient.atm.dataaccess.generated;

import it.softeam.weblibrary.data.BasicPojo;

import java.io.Serializable;
import java.util.Date;

/**
 * Identity is the whole set of field values rather than any single key, so changing any one field
 * through its setter changes the results of both equals and hashCode.
 */
public class AtmAnagraficaOnlineAtmId extends BasicPojo implements Serializable {

	/**
	 * First in the field order that both equals and hashCode follow; that order matches
	 * declaration order except for localita, which both methods handle last.
	 */
	private String codterminale;
	private String codabi;
	private String codsportello;
	private String aliasterminale;
	/**
	 * Address and port are both kept as strings; nothing here parses the port or checks its range,
	 * so any text, or null, is stored as given.
	 */
	private String tnhostaddress;
	private String tnhostport;
	private String luname;
	private String codfiliale;
	private String codazienda;
	private String usosportello;
	private String marca;
	private String modello;
	/**
	 * Flag-like values such as this are free-text strings, and no fixed set of allowed values is
	 * enforced by this class.
	 */
	private String abilversamento;
	private String abilitgestfaro;
	private String provincia;
	private String regione;
	/**
	 * Declared among the location fields but compared and hashed last, after pinChange; equals and
	 * hashCode must cover the same fields, while their order only affects the hash value.
	 */
	private String localita;
	/**
	 * Stores whatever Date reference it receives; equals compares it through Date.equals, which
	 * matches two dates when their millisecond time values are equal.
	 */
	private Date tmstmpfineatt;
	private Date tmstmpinizioatt;
	private String codstato;
	private String snaheadertrasm;
	private String snaheaderrich;
	private String snaheader;
	private String emvchipattivo;
	private String telreferente;
	private String mailreferente;
	private String indirizzoatm;
	private String cap;
	private String cab;
	private String matricola;
	private String fornitoresw;
	private String notevigilanza;
	private String abigruppo;
	private String matrTastiera;
	private String descUbi;
	private String wwsMonitoraggio;
	private String mappeVariabili;
	private String coupon;
	private String pinChange;

	/**
	 * Leaves every field null; two instances made this way and never set compare equal, because
	 * each pair of fields is null on both sides, and they share the hash of the all-null case.
	 */
	public AtmAnagraficaOnlineAtmId() {
	}

	/**
	 * Fills only codabi and codsportello and leaves the rest null, so two instances built with the
	 * same pair compare equal, while one built with ("X", null) differs from one built with ("X",
	 * "Y") because null matches only null.
	 */
	public AtmAnagraficaOnlineAtmId(String codabi, String codsportello) {
		this.codabi = codabi;
		this.codsportello = codsportello;
	}

	/**
	 * Parameters follow the field declaration order with localita skipped, and each argument is
	 * stored as is with no null check or copy; most neighbours are Strings, so two swapped
	 * arguments still compile and land in the wrong fields.
	 */
	public AtmAnagraficaOnlineAtmId(String codterminale, String codabi, String codsportello, String aliasterminale, String tnhostaddress, String tnhostport, String luname, String codfiliale, String codazienda, String usosportello, String marca, String modello,
			String abilversamento, String abilitgestfaro, String provincia, String regione, Date tmstmpfineatt, Date tmstmpinizioatt, String codstato,
			String snaheadertrasm, String snaheaderrich, String snaheader, String emvchipattivo, String telreferente, String mailreferente, String indirizzoatm, String cap,
			String cab, String matricola, String fornitoresw, String notevigilanza, String abigruppo, String matrTastiera, String descUbi, String wwsMonitoraggio,
			String mappeVariabili, String coupon, String pinChange) {
		this.codterminale = codterminale;
		this.codabi = codabi;
		this.codsportello = codsportello;
		this.aliasterminale = aliasterminale;
		this.tnhostaddress = tnhostaddress;
		this.tnhostport = tnhostport;
		this.luname = luname;
		this.codfiliale = codfiliale;
		this.codazienda = codazienda;
		this.usosportello = usosportello;
		this.marca = marca;
		this.modello = modello;
		this.abilversamento = abilversamento;
		this.abilitgestfaro = abilitgestfaro;
		this.provincia = provincia;
		this.regione = regione;
		// The Date reference is stored, not copied, so later changes the caller makes to that same
		// Date object show up in this instance and shift its equals and hashCode results.
		this.tmstmpfineatt = tmstmpfineatt;
		this.tmstmpinizioatt = tmstmpinizioatt;
		this.codstato = codstato;
		this.snaheadertrasm = snaheadertrasm;
		this.snaheaderrich = snaheaderrich;
		this.snaheader = snaheader;
		this.emvchipattivo = emvchipattivo;
		this.telreferente = telreferente;
		this.mailreferente = mailreferente;
		this.indirizzoatm = indirizzoatm;
		this.cap = cap;
		this.cab = cab;
		this.matricola = matricola;
		this.fornitoresw = fornitoresw;
		this.notevigilanza = notevigilanza;
		this.abigruppo = abigruppo;
		this.matrTastiera = matrTastiera;
		this.descUbi = descUbi;
		this.wwsMonitoraggio = wwsMonitoraggio;
		this.mappeVariabili = mappeVariabili;
		this.coupon = coupon;
		this.pinChange = pinChange;
	}

	/**
	 * equals and hashCode read fields through these getters on both objects, so a subclass that
	 * overrides a getter changes how that field is compared and hashed.
	 */
	public String getCodterminale() {
		return this.codterminale;
	}

	public void setCodterminale(String codterminale) {
		this.codterminale = codterminale;
	}

	public String getCodabi() {
		return this.codabi;
	}

	public void setCodabi(String codabi) {
		this.codabi = codabi;
	}

	public String getCodsportello() {
		return this.codsportello;
	}

	public void setCodsportello(String codsportello) {
		this.codsportello = codsportello;
	}

	public String getAliasterminale() {
		return this.aliasterminale;
	}

	public void setAliasterminale(String aliasterminale) {
		this.aliasterminale = aliasterminale;
	}

	public String getTnhostaddress() {
		return this.tnhostaddress;
	}

	public void setTnhostaddress(String tnhostaddress) {
		this.tnhostaddress = tnhostaddress;
	}

	public String getTnhostport() {
		return this.tnhostport;
	}

	public void setTnhostport(String tnhostport) {
		this.tnhostport = tnhostport;
	}

	public String getLuname() {
		return this.luname;
	}

	public void setLuname(String luname) {
		this.luname = luname;
	}

	public String getCodfiliale() {
		return this.codfiliale;
	}

	public void setCodfiliale(String codfiliale) {
		this.codfiliale = codfiliale;
	}

	public String getCodazienda() {
		return this.codazienda;
	}

	public void setCodazienda(String codazienda) {
		this.codazienda = codazienda;
	}

	public String getUsosportello() {
		return this.usosportello;
	}

	public void setUsosportello(String usosportello) {
		this.usosportello = usosportello;
	}

	public String getMarca() {
		return this.marca;
	}

	public void setMarca(String marca) {
		this.marca = marca;
	}

	public String getModello() {
		return this.modello;
	}

	public void setModello(String modello) {
		this.modello = modello;
	}

	public String getAbilversamento() {
		return this.abilversamento;
	}

	public void setAbilversamento(String abilversamento) {
		this.abilversamento = abilversamento;
	}

	public String getAbilitgestfaro() {
		return this.abilitgestfaro;
	}

	public void setAbilitgestfaro(String abilitgestfaro) {
		this.abilitgestfaro = abilitgestfaro;
	}

	public String getProvincia() {
		return this.provincia;
	}

	public void setProvincia(String provincia) {
		this.provincia = provincia;
	}

	public String getRegione() {
		return this.regione;
	}

	public void setRegione(String regione) {
		this.regione = regione;
	}

	/**
	 * Returns the held Date object itself, so mutating the returned value changes this instance's
	 * equals and hashCode results.
	 */
	public Date getTmstmpfineatt() {
		return this.tmstmpfineatt;
	}

	public void setTmstmpfineatt(Date tmstmpfineatt) {
		this.tmstmpfineatt = tmstmpfineatt;
	}

	/**
	 * Same as the other Date getter: the caller receives the stored object, not a copy.
	 */
	public Date getTmstmpinizioatt() {
		return this.tmstmpinizioatt;
	}

	public void setTmstmpinizioatt(Date tmstmpinizioatt) {
		this.tmstmpinizioatt = tmstmpinizioatt;
	}

	public String getCodstato() {
		return this.codstato;
	}

	public void setCodstato(String codstato) {
		this.codstato = codstato;
	}

	public String getSnaheadertrasm() {
		return this.snaheadertrasm;
	}

	public void setSnaheadertrasm(String snaheadertrasm) {
		this.snaheadertrasm = snaheadertrasm;
	}

	public String getSnaheaderrich() {
		return this.snaheaderrich;
	}

	public void setSnaheaderrich(String snaheaderrich) {
		this.snaheaderrich = snaheaderrich;
	}

	public String getSnaheader() {
		return this.snaheader;
	}

	public void setSnaheader(String snaheader) {
		this.snaheader = snaheader;
	}

	public String getEmvchipattivo() {
		return this.emvchipattivo;
	}

	public void setEmvchipattivo(String emvchipattivo) {
		this.emvchipattivo = emvchipattivo;
	}

	public String getTelreferente() {
		return this.telreferente;
	}

	public void setTelreferente(String telreferente) {
		this.telreferente = telreferente;
	}

	public String getMailreferente() {
		return this.mailreferente;
	}

	public void setMailreferente(String mailreferente) {
		this.mailreferente = mailreferente;
	}

	public String getIndirizzoatm() {
		return this.indirizzoatm;
	}

	public void setIndirizzoatm(String indirizzoatm) {
		this.indirizzoatm = indirizzoatm;
	}

	public String getCap() {
		return this.cap;
	}

	public void setCap(String cap) {
		this.cap = cap;
	}

	public String getCab() {
		return this.cab;
	}

	public void setCab(String cab) {
		this.cab = cab;
	}

	public String getMatricola() {
		return this.matricola;
	}

	public void setMatricola(String matricola) {
		this.matricola = matricola;
	}

	public String getFornitoresw() {
		return this.fornitoresw;
	}

	public void setFornitoresw(String fornitoresw) {
		this.fornitoresw = fornitoresw;
	}

	public String getNotevigilanza() {
		return this.notevigilanza;
	}

	public void setNotevigilanza(String notevigilanza) {
		this.notevigilanza = notevigilanza;
	}

	public String getAbigruppo() {
		return this.abigruppo;
	}

	public void setAbigruppo(String abigruppo) {
		this.abigruppo = abigruppo;
	}

	public String getMatrTastiera() {
		return this.matrTastiera;
	}

	public void setMatrTastiera(String matrTastiera) {
		this.matrTastiera = matrTastiera;
	}

	public String getDescUbi() {
		return this.descUbi;
	}

	public void setDescUbi(String descUbi) {
		this.descUbi = descUbi;
	}

	public String getWwsMonitoraggio() {
		return this.wwsMonitoraggio;
	}

	public void setWwsMonitoraggio(String wwsMonitoraggio) {
		this.wwsMonitoraggio = wwsMonitoraggio;
	}

	public String getMappeVariabili() {
		return this.mappeVariabili;
	}

	public void setMappeVariabili(String mappeVariabili) {
		this.mappeVariabili = mappeVariabili;
	}

	public String getCoupon() {
		return this.coupon;
	}

	public void setCoupon(String coupon) {
		this.coupon = coupon;
	}

	public String getPinChange() {
		return this.pinChange;
	}

	public void setPinChange(String pinChange) {
		this.pinChange = pinChange;
	}

	/**
	 * Two objects are equal only when every field matches. A field that is null on
	 * both sides counts as a match; null on one side only does not. The test is instanceof rather
	 * than an exact class check, so an instance of a subclass can compare equal to this class.
	 */
	public boolean equals(Object other) {
		// Same reference short-circuits to true before any getter is called.
		if (this == other) {
			return true;
		}
		// Null must return false here rather than reach the cast and the getter calls on castOther
		// below.
		if (other == null) {
			return false;
		}
		// Any object that is neither this type nor a subclass returns false at this point, so the
		// cast below cannot throw ClassCastException.
		if (!(other instanceof AtmAnagraficaOnlineAtmId)) {
			return false;
		}
		AtmAnagraficaOnlineAtmId castOther = (AtmAnagraficaOnlineAtmId) other;
		// Each clause first tries ==, true when both values are the same reference or both null,
		// and only then calls equals after checking both sides are non-null; for example codabi
		// "A" against null fails both branches, and the && chain stops there with false without
		// reading later fields.
		return ((this.getCodterminale() == castOther.getCodterminale()) || (this.getCodterminale() != null && castOther.getCodterminale() != null && this.getCodterminale().equals(castOther.getCodterminale())))
				&& ((this.getCodabi() == castOther.getCodabi()) || (this.getCodabi() != null && castOther.getCodabi() != null && this.getCodabi().equals(castOther.getCodabi())))
				&& ((this.getCodsportello() == castOther.getCodsportello()) || (this.getCodsportello() != null && castOther.getCodsportello() != null && this.getCodsportello().equals(castOther.getCodsportello())))
				&& ((this.getAliasterminale() == castOther.getAliasterminale()) || (this.getAliasterminale() != null && castOther.getAliasterminale() != null && this.getAliasterminale().equals(castOther.getAliasterminale())))
				&& ((this.getTnhostaddress() == castOther.getTnhostaddress()) || (this.getTnhostaddress() != null && castOther.getTnhostaddress() != null && this.getTnhostaddress().equals(castOther.getTnhostaddress())))
				&& ((this.getTnhostport() == castOther.getTnhostport()) || (this.getTnhostport() != null && castOther.getTnhostport() != null && this.getTnhostport().equals(castOther.getTnhostport())))
				&& ((this.getLuname() == castOther.getLuname()) || (this.getLuname() != null && castOther.getLuname() != null && this.getLuname().equals(castOther.getLuname())))
				&& ((this.getCodfiliale() == castOther.getCodfiliale()) || (this.getCodfiliale() != null && castOther.getCodfiliale() != null && this.getCodfiliale().equals(castOther.getCodfiliale())))
				&& ((this.getCodazienda() == castOther.getCodazienda()) || (this.getCodazienda() != null && castOther.getCodazienda() != null && this.getCodazienda().equals(castOther.getCodazienda())))
				&& ((this.getUsosportello() == castOther.getUsosportello()) || (this.getUsosportello() != null && castOther.getUsosportello() != null && this.getUsosportello().equals(castOther.getUsosportello())))
				&& ((this.getMarca() == castOther.getMarca()) || (this.getMarca() != null && castOther.getMarca() != null && this.getMarca().equals(castOther.getMarca())))
				&& ((this.getModello() == castOther.getModello()) || (this.getModello() != null && castOther.getModello() != null && this.getModello().equals(castOther.getModello())))
				&& ((this.getAbilversamento() == castOther.getAbilversamento()) || (this.getAbilversamento() != null && castOther.getAbilversamento() != null && this.getAbilversamento().equals(castOther.getAbilversamento())))
				&& ((this.getAbilitgestfaro() == castOther.getAbilitgestfaro()) || (this.getAbilitgestfaro() != null && castOther.getAbilitgestfaro() != null && this.getAbilitgestfaro().equals(castOther.getAbilitgestfaro())))
				&& ((this.getProvincia() == castOther.getProvincia()) || (this.getProvincia() != null && castOther.getProvincia() != null && this.getProvincia().equals(castOther.getProvincia())))
				&& ((this.getRegione() == castOther.getRegione()) || (this.getRegione() != null && castOther.getRegione() != null && this.getRegione().equals(castOther.getRegione())))
				&& ((this.getTmstmpfineatt() == castOther.getTmstmpfineatt()) || (this.getTmstmpfineatt() != null && castOther.getTmstmpfineatt() != null && this.getTmstmpfineatt().equals(castOther.getTmstmpfineatt())))
				&& ((this.getTmstmpinizioatt() == castOther.getTmstmpinizioatt()) || (this.getTmstmpinizioatt() != null && castOther.getTmstmpinizioatt() != null && this.getTmstmpinizioatt().equals(castOther.getTmstmpinizioatt())))
				&& ((this.getCodstato() == castOther.getCodstato()) || (this.getCodstato() != null && castOther.getCodstato() != null && this.getCodstato().equals(castOther.getCodstato())))
				&& ((this.getSnaheadertrasm() == castOther.getSnaheadertrasm()) || (this.getSnaheadertrasm() != null && castOther.getSnaheadertrasm() != null && this.getSnaheadertrasm().equals(castOther.getSnaheadertrasm())))
				&& ((this.getSnaheaderrich() == castOther.getSnaheaderrich()) || (this.getSnaheaderrich() != null && castOther.getSnaheaderrich() != null && this.getSnaheaderrich().equals(castOther.getSnaheaderrich())))
				&& ((this.getSnaheader() == castOther.getSnaheader()) || (this.getSnaheader() != null && castOther.getSnaheader() != null && this.getSnaheader().equals(castOther.getSnaheader())))
				&& ((this.getEmvchipattivo() == castOther.getEmvchipattivo()) || (this.getEmvchipattivo() != null && castOther.getEmvchipattivo() != null && this.getEmvchipattivo().equals(castOther.getEmvchipattivo())))
				&& ((this.getTelreferente() == castOther.getTelreferente()) || (this.getTelreferente() != null && castOther.getTelreferente() != null && this.getTelreferente().equals(castOther.getTelreferente())))
				&& ((this.getMailreferente() == castOther.getMailreferente()) || (this.getMailreferente() != null && castOther.getMailreferente() != null && this.getMailreferente().equals(castOther.getMailreferente())))
				&& ((this.getIndirizzoatm() == castOther.getIndirizzoatm()) || (this.getIndirizzoatm() != null && castOther.getIndirizzoatm() != null && this.getIndirizzoatm().equals(castOther.getIndirizzoatm())))
				&& ((this.getCap() == castOther.getCap()) || (this.getCap() != null && castOther.getCap() != null && this.getCap().equals(castOther.getCap())))
				&& ((this.getCab() == castOther.getCab()) || (this.getCab() != null && castOther.getCab() != null && this.getCab().equals(castOther.getCab())))
				&& ((this.getMatricola() == castOther.getMatricola()) || (this.getMatricola() != null && castOther.getMatricola() != null && this.getMatricola().equals(castOther.getMatricola())))
				&& ((this.getFornitoresw() == castOther.getFornitoresw()) || (this.getFornitoresw() != null && castOther.getFornitoresw() != null && this.getFornitoresw().equals(castOther.getFornitoresw())))
				&& ((this.getNotevigilanza() == castOther.getNotevigilanza()) || (this.getNotevigilanza() != null && castOther.getNotevigilanza() != null && this.getNotevigilanza().equals(castOther.getNotevigilanza())))
				&& ((this.getAbigruppo() == castOther.getAbigruppo()) || (this.getAbigruppo() != null && castOther.getAbigruppo() != null && this.getAbigruppo().equals(castOther.getAbigruppo())))
				&& ((this.getMatrTastiera() == castOther.getMatrTastiera()) || (this.getMatrTastiera() != null && castOther.getMatrTastiera() != null && this.getMatrTastiera().equals(castOther.getMatrTastiera())))
				&& ((this.getDescUbi() == castOther.getDescUbi()) || (this.getDescUbi() != null && castOther.getDescUbi() != null && this.getDescUbi().equals(castOther.getDescUbi())))
				&& ((this.getWwsMonitoraggio() == castOther.getWwsMonitoraggio()) || (this.getWwsMonitoraggio() != null && castOther.getWwsMonitoraggio() != null && this.getWwsMonitoraggio().equals(castOther.getWwsMonitoraggio())))
				&& ((this.getMappeVariabili() == castOther.getMappeVariabili()) || (this.getMappeVariabili() != null && castOther.getMappeVariabili() != null && this.getMappeVariabili().equals(castOther.getMappeVariabili())))
				&& ((this.getCoupon() == castOther.getCoupon()) || (this.getCoupon() != null && castOther.getCoupon() != null && this.getCoupon().equals(castOther.getCoupon())))
				&& ((this.getPinChange() == castOther.getPinChange()) || (this.getPinChange() != null && castOther.getPinChange() != null && this.getPinChange().equals(castOther.getPinChange())))
				&& ((this.getLocalita() == castOther.getLocalita()) || (this.getLocalita() != null && castOther.getLocalita() != null && this.getLocalita().equals(castOther.getLocalita())));
	}

	/**
	 * This must stay consistent with equals. It folds in the same fields in the same order,
	 * so equal objects give equal hashes. A field added to equals needs a
	 * step here too. Every field is mutable and feeds the hash. Changing one through a setter
	 * after the object is in a HashSet, or is a HashMap key, strands it under its old bucket.
	 */
	public int hashCode() {
		// Seed 17 and multiplier 37 give each field a position-dependent weight, so the same value
		// in two different fields yields different hashes; a null field adds 0 but still
		// multiplies the running result by 37.
		int result = 17;

		// Worked start: with codterminale null, result becomes 37*17+0 = 629; if codabi then
		// hashes to h, the next step gives 37*629+h = 23273+h. The products soon exceed int range
		// and wrap silently under Java int arithmetic, which keeps the result deterministic.
		result = 37 * result + (getCodterminale() == null ? 0 : this.getCodterminale().hashCode());
		result = 37 * result + (getCodabi() == null ? 0 : this.getCodabi().hashCode());
		result = 37 * result + (getCodsportello() == null ? 0 : this.getCodsportello().hashCode());
		result = 37 * result + (getAliasterminale() == null ? 0 : this.getAliasterminale().hashCode());
		result = 37 * result + (getTnhostaddress() == null ? 0 : this.getTnhostaddress().hashCode());
		result = 37 * result + (getTnhostport() == null ? 0 : this.getTnhostport().hashCode());
		result = 37 * result + (getLuname() == null ? 0 : this.getLuname().hashCode());
		result = 37 * result + (getCodfiliale() == null ? 0 : this.getCodfiliale().hashCode());
		result = 37 * result + (getCodazienda() == null ? 0 : this.getCodazienda().hashCode());
		result = 37 * result + (getUsosportello() == null ? 0 : this.getUsosportello().hashCode());
		result = 37 * result + (getMarca() == null ? 0 : this.getMarca().hashCode());
		result = 37 * result + (getModello() == null ? 0 : this.getModello().hashCode());
		result = 37 * result + (getAbilversamento() == null ? 0 : this.getAbilversamento().hashCode());
		result = 37 * result + (getAbilitgestfaro() == null ? 0 : this.getAbilitgestfaro().hashCode());
		result = 37 * result + (getProvincia() == null ? 0 : this.getProvincia().hashCode());
		result = 37 * result + (getRegione() == null ? 0 : this.getRegione().hashCode());
		// Date.hashCode derives from the millisecond time value, so two Date objects that are
		// equal under Date.equals add the same term here.
		result = 37 * result + (getTmstmpfineatt() == null ? 0 : this.getTmstmpfineatt().hashCode());
		result = 37 * result + (getTmstmpinizioatt() == null ? 0 : this.getTmstmpinizioatt().hashCode());
		result = 37 * result + (getCodstato() == null ? 0 : this.getCodstato().hashCode());
		result = 37 * result + (getSnaheadertrasm() == null ? 0 : this.getSnaheadertrasm().hashCode());
		result = 37 * result + (getSnaheaderrich() == null ? 0 : this.getSnaheaderrich().hashCode());
		result = 37 * result + (getSnaheader() == null ? 0 : this.getSnaheader().hashCode());
		result = 37 * result + (getEmvchipattivo() == null ? 0 : this.getEmvchipattivo().hashCode());
		result = 37 * result + (getTelreferente() == null ? 0 : this.getTelreferente().hashCode());
		result = 37 * result + (getMailreferente() == null ? 0 : this.getMailreferente().hashCode());
		result = 37 * result + (getIndirizzoatm() == null ? 0 : this.getIndirizzoatm().hashCode());
		result = 37 * result + (getCap() == null ? 0 : this.getCap().hashCode());
		result = 37 * result + (getCab() == null ? 0 : this.getCab().hashCode());
		result = 37 * result + (getMatricola() == null ? 0 : this.getMatricola().hashCode());
		result = 37 * result + (getFornitoresw() == null ? 0 : this.getFornitoresw().hashCode());
		result = 37 * result + (getNotevigilanza() == null ? 0 : this.getNotevigilanza().hashCode());
		result = 37 * result + (getAbigruppo() == null ? 0 : this.getAbigruppo().hashCode());
		result = 37 * result + (getMatrTastiera() == null ? 0 : this.getMatrTastiera().hashCode());
		result = 37 * result + (getDescUbi() == null ? 0 : this.getDescUbi().hashCode());
		result = 37 * result + (getWwsMonitoraggio() == null ? 0 : this.getWwsMonitoraggio().hashCode());
		result = 37 * result + (getMappeVariabili() == null ? 0 : this.getMappeVariabili().hashCode());
		result = 37 * result + (getCoupon() == null ? 0 : this.getCoupon().hashCode());
		result = 37 * result + (getPinChange() == null ? 0 : this.getPinChange().hashCode());
		// localita is folded in last, matching its last place in the equals chain; a field present
		// in one method and absent from the other would let equal objects hash differently.
		result = 37 * result + (getLocalita() == null ? 0 : this.getLocalita().hashCode());
		return result;
	}

	/**
	 * localita takes no part in the full constructor, and this setter is the only way to fill it.
	 */
	public String getLocalita() {
		return localita;
	}

	/**
	 * Until this is called localita stays null, so an instance compared with one whose localita is
	 * set returns false from equals even when every other field matches.
	 */
	public void setLocalita(String localita) {
		this.localita = localita;
	}

}
