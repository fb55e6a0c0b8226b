/*
 * Holds one record as a mutable object: an identifier, a version number, references to related
 * objects of other types, many String fields, boxed Long numbers, Date timestamps and two raw
 * Sets. Three constructors fill different subsets of the fields. Every other field stays null
 * until its setter is called, except the two Sets, which start empty. Each field has a getter and
 * setter pair that stores or returns the reference as is. No method reads one field to compute
 * another, and the class enforces no rule about which combinations of values are valid.
 */
package it.keyclient.atm.dataaccess.generated;

import it.softeam.weblibrary.data.BasicPojo;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * Extends BasicPojo and implements Serializable without declaring serialVersionUID, so Java
 * computes the stream version from the class shape. Adding, removing or retyping a field therefore
 * makes earlier serialized instances fail to read with InvalidClassException. Default
 * serialization also follows every referenced object and both Sets, so each of those must be
 * serializable, or writing the object throws NotSerializableException.
 */
public class AnStabi extends BasicPojo implements Serializable {

	/**
	 * The id is an AnStabiId object. Both constructors with arguments set it, while the
	 * no-argument constructor leaves it null until setId is called.
	 */
	private AnStabiId id;
	/**
	 * Neither constructor assigns this field, so it stays null on every new instance until
	 * setVersion stores a value.
	 */
	private Long version;
	/**
	 * Related objects are held as direct references: the constructors with arguments and the
	 * setters store whatever instance, or null, they receive.
	 */
	private AnTipcti anTipcti;
	private SiOperatore siOperatore;
	private AnIva anIva;
	private AnProvincia anProvinciaByCodProvincia;
	private AnCap anCap;
	/**
	 * The two AnFornitore fields share a type but are separate fields, so the right one must be
	 * picked by name. Only the longer constructor or the setters fill them; the shorter
	 * constructor leaves both null.
	 */
	private AnFornitore anFornitoreByAtmCodContEsterForn;
	private AnFornitore anFornitoreByAtmCodAssfor;
	private AnNazione anNazione;
	private AnCliente anCliente;
	private String insegna;
	private String indirizzo;
	private String FSoggetto;
	private String partitaIva;
	private String codiceFiscale;
	private String prefisso;
	private String nrTelefono;
	private String nrFax;
	private String insegnaSco;
	/**
	 * FLuM through FDoP are fourteen String fields in M and P pairs. Both constructors with
	 * arguments set all of them, and no code here checks their content or length.
	 */
	private String FLuM;
	private String FLuP;
	private String FMaM;
	private String FMaP;
	private String FMeM;
	private String FMeP;
	private String FGiM;
	private String FGiP;
	private String FVeM;
	private String FVeP;
	private String FSaM;
	private String FSaP;
	private String FDoM;
	private String FDoP;
	/**
	 * FTurno and the four Long fields below it are filled only by the longer constructor or their
	 * setters, so the shorter constructor leaves them null.
	 */
	private String FTurno;
	/**
	 * Boxed Long values can be null. Unboxing one into a primitive long, for example in arithmetic
	 * between two of these fields, throws NullPointerException when either is unset.
	 */
	private Long pausaDal;
	private Long pausaAl;
	private Long aperturaDal;
	private Long aperturaAl;
	/**
	 * FGennaio through FDicembre are twelve String fields set by both constructors with arguments.
	 * Like the pairs above, they are stored as given with no format enforced.
	 */
	private String FGennaio;
	private String FFebbraio;
	private String FMarzo;
	private String FAprile;
	private String FMaggio;
	private String FGiugno;
	private String FLuglio;
	private String FAgosto;
	private String FSettembre;
	private String FOttobre;
	private String FNovembre;
	private String FDicembre;
	private String FHotlist;
	private Long codStabcti;
	private String EMail;
	private String codCab;
	/**
	 * java.util.Date is mutable and is stored by reference, so a caller that later changes the
	 * Date it passed in also changes this object's value.
	 */
	private Date dtIns;
	private Date dtUltmod;
	private String localitaSco;
	private String note;
	private String atmTipoUbi;
	private String atmTipoPrimaNotifica;
	private String codFiliale;
	/**
	 * dtAllineaAnagSwitch, atmDupNewCodCliente and atmDupNewCodStabi are not constructor
	 * parameters; they are filled only through their setters.
	 */
	private Date dtAllineaAnagSwitch;
	private Long atmDupNewCodCliente;
	private Long atmDupNewCodStabi;
	/**
	 * Both Sets start as empty HashSets with initial capacity 0, which grows on the first add. An
	 * instance built by the no-argument or shorter constructor therefore never returns null from
	 * their getters. The Sets are raw, so elements are Object and adding any type compiles.
	 */
	private Set atmOrdineAssistenzas = new HashSet(0);
	private Set atmTermTests = new HashSet(0);
	
	/**
	 * atmIdUbicazione and atmCensitoKMaps are likewise reachable only through their setters and
	 * stay null otherwise.
	 */
	private String atmIdUbicazione;
	private String atmCensitoKMaps;

	/**
	 * Leaves every field null except the two Sets, which keep their empty initial HashSets;
	 * callers then fill the object through setters.
	 */
	public AnStabi() {
	}

	/**
	 * The shorter constructor stores the id, seven related objects, the fourteen paired fields,
	 * the twelve FGennaio to FDicembre fields and a few codes and dates. partitaIva, prefisso,
	 * nrTelefono, nrFax, FTurno, the four Long fields, EMail, dtUltmod, note, codFiliale and both
	 * AnFornitore references stay null, while the two Sets keep their empty defaults.
	 */
	public AnStabi(AnStabiId id, AnTipcti anTipcti, SiOperatore siOperatore,
			AnIva anIva, AnProvincia anProvinciaByCodProvincia, AnCap anCap,
			AnNazione anNazione, AnCliente anCliente, String insegna,
			String indirizzo, String FSoggetto, String codiceFiscale,
			String insegnaSco, String FLuM, String FLuP, String FMaM,
			String FMaP, String FMeM, String FMeP, String FGiM, String FGiP,
			String FVeM, String FVeP, String FSaM, String FSaP, String FDoM,
			String FDoP, String FGennaio, String FFebbraio, String FMarzo,
			String FAprile, String FMaggio, String FGiugno, String FLuglio,
			String FAgosto, String FSettembre, String FOttobre,
			String FNovembre, String FDicembre, String FHotlist,
			Long codStabcti, String codCab, Date dtIns, String localitaSco) {
		// Each argument goes into the field of the same name; fields not listed here keep their
		// declaration defaults.
		this.id = id;
		this.anTipcti = anTipcti;
		this.siOperatore = siOperatore;
		this.anIva = anIva;
		this.anProvinciaByCodProvincia = anProvinciaByCodProvincia;
		this.anCap = anCap;
		this.anNazione = anNazione;
		this.anCliente = anCliente;
		this.insegna = insegna;
		this.indirizzo = indirizzo;
		this.FSoggetto = FSoggetto;
		this.codiceFiscale = codiceFiscale;
		this.insegnaSco = insegnaSco;
		this.FLuM = FLuM;
		this.FLuP = FLuP;
		this.FMaM = FMaM;
		this.FMaP = FMaP;
		this.FMeM = FMeM;
		this.FMeP = FMeP;
		this.FGiM = FGiM;
		this.FGiP = FGiP;
		this.FVeM = FVeM;
		this.FVeP = FVeP;
		this.FSaM = FSaM;
		this.FSaP = FSaP;
		this.FDoM = FDoM;
		this.FDoP = FDoP;
		this.FGennaio = FGennaio;
		this.FFebbraio = FFebbraio;
		this.FMarzo = FMarzo;
		this.FAprile = FAprile;
		this.FMaggio = FMaggio;
		this.FGiugno = FGiugno;
		this.FLuglio = FLuglio;
		this.FAgosto = FAgosto;
		this.FSettembre = FSettembre;
		this.FOttobre = FOttobre;
		this.FNovembre = FNovembre;
		this.FDicembre = FDicembre;
		this.FHotlist = FHotlist;
		this.codStabcti = codStabcti;
		this.codCab = codCab;
		this.dtIns = dtIns;
		this.localitaSco = localitaSco;
	}

	/**
	 * The longer constructor also fills the AnFornitore references, the contact fields, FTurno,
	 * the four Long fields, dtUltmod, note, atmTipoUbi, atmTipoPrimaNotifica, codFiliale and both
	 * Sets. Its arguments are matched by position, so with this many String parameters a swapped
	 * pair still compiles and lands in the wrong field without any error.
	 */
	public AnStabi(AnStabiId id, AnTipcti anTipcti, SiOperatore siOperatore,
			AnIva anIva, AnProvincia anProvinciaByCodProvincia, AnCap anCap,
			AnFornitore anFornitoreByAtmCodContEsterForn,
			AnFornitore anFornitoreByAtmCodAssfor, AnNazione anNazione,
			AnCliente anCliente, String insegna, String indirizzo,
			String FSoggetto, String partitaIva, String codiceFiscale,
			String prefisso, String nrTelefono, String nrFax, String insegnaSco,
			String FLuM, String FLuP, String FMaM, String FMaP, String FMeM,
			String FMeP, String FGiM, String FGiP, String FVeM, String FVeP,
			String FSaM, String FSaP, String FDoM, String FDoP, String FTurno,
			Long pausaDal, Long pausaAl, Long aperturaDal, Long aperturaAl,
			String FGennaio, String FFebbraio, String FMarzo, String FAprile,
			String FMaggio, String FGiugno, String FLuglio, String FAgosto,
			String FSettembre, String FOttobre, String FNovembre,
			String FDicembre, String FHotlist, Long codStabcti, String codCat,
			String EMail, String FSpedFat, String codcCoge, String codCab,
			Date dtIns, Date dtUltmod, String localitaSco, Date dtRichCens,
			Long nrCameraCommercio, String codCommInt, String note,
			String atmTipoUbi, String atmTipoPrimaNotifica, String codFiliale,
			Set atmOrdineAssistenzas, Set atmTermTests) {
		// No assignment reads another field, so the order of these statements has no effect on the
		// result.
		this.id = id;
		this.anTipcti = anTipcti;
		this.siOperatore = siOperatore;
		this.anIva = anIva;
		this.anProvinciaByCodProvincia = anProvinciaByCodProvincia;
		this.anCap = anCap;
		this.anFornitoreByAtmCodContEsterForn = anFornitoreByAtmCodContEsterForn;
		this.anFornitoreByAtmCodAssfor = anFornitoreByAtmCodAssfor;
		this.anNazione = anNazione;
		this.anCliente = anCliente;
		this.insegna = insegna;
		this.indirizzo = indirizzo;
		this.FSoggetto = FSoggetto;
		this.partitaIva = partitaIva;
		this.codiceFiscale = codiceFiscale;
		this.prefisso = prefisso;
		this.nrTelefono = nrTelefono;
		this.nrFax = nrFax;
		this.insegnaSco = insegnaSco;
		this.FLuM = FLuM;
		this.FLuP = FLuP;
		this.FMaM = FMaM;
		this.FMaP = FMaP;
		this.FMeM = FMeM;
		this.FMeP = FMeP;
		this.FGiM = FGiM;
		this.FGiP = FGiP;
		this.FVeM = FVeM;
		this.FVeP = FVeP;
		this.FSaM = FSaM;
		this.FSaP = FSaP;
		this.FDoM = FDoM;
		this.FDoP = FDoP;
		this.FTurno = FTurno;
		this.pausaDal = pausaDal;
		this.pausaAl = pausaAl;
		this.aperturaDal = aperturaDal;
		this.aperturaAl = aperturaAl;
		this.FGennaio = FGennaio;
		this.FFebbraio = FFebbraio;
		this.FMarzo = FMarzo;
		this.FAprile = FAprile;
		this.FMaggio = FMaggio;
		this.FGiugno = FGiugno;
		this.FLuglio = FLuglio;
		this.FAgosto = FAgosto;
		this.FSettembre = FSettembre;
		this.FOttobre = FOttobre;
		this.FNovembre = FNovembre;
		this.FDicembre = FDicembre;
		this.FHotlist = FHotlist;
		this.codStabcti = codStabcti;
		this.EMail = EMail;
		this.codCab = codCab;
		this.dtIns = dtIns;
		this.dtUltmod = dtUltmod;
		this.localitaSco = localitaSco;

		this.note = note;
		this.atmTipoUbi = atmTipoUbi;
		this.atmTipoPrimaNotifica = atmTipoPrimaNotifica;
		this.codFiliale = codFiliale;
		// The Sets are stored as passed, not copied, so the caller and this object share them.
		// Passing null replaces the empty default, and later getters then return null.
		this.atmOrdineAssistenzas = atmOrdineAssistenzas;
		this.atmTermTests = atmTermTests;
	}

	/**
	 * Each getter returns the field reference itself and each setter overwrites it, with no null
	 * checks, copying or side effects.
	 */
	public AnStabiId getId() {
		return this.id;
	}

	public void setId(AnStabiId id) {
		this.id = id;
	}

	public Long getVersion() {
		return this.version;
	}

	public void setVersion(Long version) {
		this.version = version;
	}

	public AnTipcti getAnTipcti() {
		return this.anTipcti;
	}

	public void setAnTipcti(AnTipcti anTipcti) {
		this.anTipcti = anTipcti;
	}

	public SiOperatore getSiOperatore() {
		return this.siOperatore;
	}

	public void setSiOperatore(SiOperatore siOperatore) {
		this.siOperatore = siOperatore;
	}

	public AnIva getAnIva() {
		return this.anIva;
	}

	public void setAnIva(AnIva anIva) {
		this.anIva = anIva;
	}

	public AnProvincia getAnProvinciaByCodProvincia() {
		return this.anProvinciaByCodProvincia;
	}

	public void setAnProvinciaByCodProvincia(
			AnProvincia anProvinciaByCodProvincia) {
		this.anProvinciaByCodProvincia = anProvinciaByCodProvincia;
	}

	public AnCap getAnCap() {
		return this.anCap;
	}

	public void setAnCap(AnCap anCap) {
		this.anCap = anCap;
	}

	public AnFornitore getAnFornitoreByAtmCodContEsterForn() {
		return this.anFornitoreByAtmCodContEsterForn;
	}

	public void setAnFornitoreByAtmCodContEsterForn(
			AnFornitore anFornitoreByAtmCodContEsterForn) {
		this.anFornitoreByAtmCodContEsterForn = anFornitoreByAtmCodContEsterForn;
	}

	public AnFornitore getAnFornitoreByAtmCodAssfor() {
		return this.anFornitoreByAtmCodAssfor;
	}

	public void setAnFornitoreByAtmCodAssfor(
			AnFornitore anFornitoreByAtmCodAssfor) {
		this.anFornitoreByAtmCodAssfor = anFornitoreByAtmCodAssfor;
	}

	public AnNazione getAnNazione() {
		return this.anNazione;
	}

	public void setAnNazione(AnNazione anNazione) {
		this.anNazione = anNazione;
	}

	public AnCliente getAnCliente() {
		return this.anCliente;
	}

	public void setAnCliente(AnCliente anCliente) {
		this.anCliente = anCliente;
	}

	public String getInsegna() {
		return this.insegna;
	}

	public void setInsegna(String insegna) {
		this.insegna = insegna;
	}

	public String getIndirizzo() {
		return this.indirizzo;
	}

	public void setIndirizzo(String indirizzo) {
		this.indirizzo = indirizzo;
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

	public String getInsegnaSco() {
		return this.insegnaSco;
	}

	public void setInsegnaSco(String insegnaSco) {
		this.insegnaSco = insegnaSco;
	}

	public String getFLuM() {
		return this.FLuM;
	}

	public void setFLuM(String FLuM) {
		this.FLuM = FLuM;
	}

	public String getFLuP() {
		return this.FLuP;
	}

	public void setFLuP(String FLuP) {
		this.FLuP = FLuP;
	}

	public String getFMaM() {
		return this.FMaM;
	}

	public void setFMaM(String FMaM) {
		this.FMaM = FMaM;
	}

	public String getFMaP() {
		return this.FMaP;
	}

	public void setFMaP(String FMaP) {
		this.FMaP = FMaP;
	}

	public String getFMeM() {
		return this.FMeM;
	}

	public void setFMeM(String FMeM) {
		this.FMeM = FMeM;
	}

	public String getFMeP() {
		return this.FMeP;
	}

	public void setFMeP(String FMeP) {
		this.FMeP = FMeP;
	}

	public String getFGiM() {
		return this.FGiM;
	}

	public void setFGiM(String FGiM) {
		this.FGiM = FGiM;
	}

	public String getFGiP() {
		return this.FGiP;
	}

	public void setFGiP(String FGiP) {
		this.FGiP = FGiP;
	}

	public String getFVeM() {
		return this.FVeM;
	}

	public void setFVeM(String FVeM) {
		this.FVeM = FVeM;
	}

	public String getFVeP() {
		return this.FVeP;
	}

	public void setFVeP(String FVeP) {
		this.FVeP = FVeP;
	}

	public String getFSaM() {
		return this.FSaM;
	}

	public void setFSaM(String FSaM) {
		this.FSaM = FSaM;
	}

	public String getFSaP() {
		return this.FSaP;
	}

	public void setFSaP(String FSaP) {
		this.FSaP = FSaP;
	}

	public String getFDoM() {
		return this.FDoM;
	}

	public void setFDoM(String FDoM) {
		this.FDoM = FDoM;
	}

	public String getFDoP() {
		return this.FDoP;
	}

	public void setFDoP(String FDoP) {
		this.FDoP = FDoP;
	}

	public String getFTurno() {
		return this.FTurno;
	}

	public void setFTurno(String FTurno) {
		this.FTurno = FTurno;
	}

	public Long getPausaDal() {
		return this.pausaDal;
	}

	public void setPausaDal(Long pausaDal) {
		this.pausaDal = pausaDal;
	}

	public Long getPausaAl() {
		return this.pausaAl;
	}

	public void setPausaAl(Long pausaAl) {
		this.pausaAl = pausaAl;
	}

	public Long getAperturaDal() {
		return this.aperturaDal;
	}

	public void setAperturaDal(Long aperturaDal) {
		this.aperturaDal = aperturaDal;
	}

	public Long getAperturaAl() {
		return this.aperturaAl;
	}

	public void setAperturaAl(Long aperturaAl) {
		this.aperturaAl = aperturaAl;
	}

	public String getFGennaio() {
		return this.FGennaio;
	}

	public void setFGennaio(String FGennaio) {
		this.FGennaio = FGennaio;
	}

	public String getFFebbraio() {
		return this.FFebbraio;
	}

	public void setFFebbraio(String FFebbraio) {
		this.FFebbraio = FFebbraio;
	}

	public String getFMarzo() {
		return this.FMarzo;
	}

	public void setFMarzo(String FMarzo) {
		this.FMarzo = FMarzo;
	}

	public String getFAprile() {
		return this.FAprile;
	}

	public void setFAprile(String FAprile) {
		this.FAprile = FAprile;
	}

	public String getFMaggio() {
		return this.FMaggio;
	}

	public void setFMaggio(String FMaggio) {
		this.FMaggio = FMaggio;
	}

	public String getFGiugno() {
		return this.FGiugno;
	}

	public void setFGiugno(String FGiugno) {
		this.FGiugno = FGiugno;
	}

	public String getFLuglio() {
		return this.FLuglio;
	}

	public void setFLuglio(String FLuglio) {
		this.FLuglio = FLuglio;
	}

	public String getFAgosto() {
		return this.FAgosto;
	}

	public void setFAgosto(String FAgosto) {
		this.FAgosto = FAgosto;
	}

	public String getFSettembre() {
		return this.FSettembre;
	}

	public void setFSettembre(String FSettembre) {
		this.FSettembre = FSettembre;
	}

	public String getFOttobre() {
		return this.FOttobre;
	}

	public void setFOttobre(String FOttobre) {
		this.FOttobre = FOttobre;
	}

	public String getFNovembre() {
		return this.FNovembre;
	}

	public void setFNovembre(String FNovembre) {
		this.FNovembre = FNovembre;
	}

	public String getFDicembre() {
		return this.FDicembre;
	}

	public void setFDicembre(String FDicembre) {
		this.FDicembre = FDicembre;
	}

	public String getFHotlist() {
		return this.FHotlist;
	}

	public void setFHotlist(String FHotlist) {
		this.FHotlist = FHotlist;
	}

	public Long getCodStabcti() {
		return this.codStabcti;
	}

	public void setCodStabcti(Long codStabcti) {
		this.codStabcti = codStabcti;
	}

	public String getEMail() {
		return this.EMail;
	}

	public void setEMail(String EMail) {
		this.EMail = EMail;
	}

	public String getCodCab() {
		return this.codCab;
	}

	public void setCodCab(String codCab) {
		this.codCab = codCab;
	}

	/**
	 * Returns the stored Date itself, so changing the returned object changes this record's value
	 * as well.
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

	public String getLocalitaSco() {
		return this.localitaSco;
	}

	public void setLocalitaSco(String localitaSco) {
		this.localitaSco = localitaSco;
	}

	public String getNote() {
		return this.note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public String getAtmTipoUbi() {
		return this.atmTipoUbi;
	}

	public void setAtmTipoUbi(String atmTipoUbi) {
		this.atmTipoUbi = atmTipoUbi;
	}

	public String getAtmTipoPrimaNotifica() {
		return this.atmTipoPrimaNotifica;
	}

	public void setAtmTipoPrimaNotifica(String atmTipoPrimaNotifica) {
		this.atmTipoPrimaNotifica = atmTipoPrimaNotifica;
	}

	public String getCodFiliale() {
		return this.codFiliale;
	}

	public void setCodFiliale(String codFiliale) {
		this.codFiliale = codFiliale;
	}

	/**
	 * Returns the live Set, so adding to or removing from the result changes this object's
	 * contents directly. The raw type means callers must cast each element they read.
	 */
	public Set getAtmOrdineAssistenzas() {
		return this.atmOrdineAssistenzas;
	}

	public void setAtmOrdineAssistenzas(Set atmOrdineAssistenzas) {
		this.atmOrdineAssistenzas = atmOrdineAssistenzas;
	}

	public Set getAtmTermTests() {
		return this.atmTermTests;
	}

	/**
	 * Replaces the Set reference rather than updating the existing Set, so code still holding the
	 * old Set no longer sees this object's contents.
	 */
	public void setAtmTermTests(Set atmTermTests) {
		this.atmTermTests = atmTermTests;
	}

	public String getAtmIdUbicazione() {
		return this.atmIdUbicazione;
	}

	public void setAtmIdUbicazione(String atmIdUbicazione) {
		this.atmIdUbicazione = atmIdUbicazione;
	}

	public String getAtmCensitoKMaps() {
		return this.atmCensitoKMaps;
	}

	public void setAtmCensitoKMaps(String atmCensitoKMaps) {
		this.atmCensitoKMaps = atmCensitoKMaps;
	}

	/**
	 * dtAllineaAnagSwitch is returned by reference without a copy, the same as dtIns and dtUltmod.
	 */
	public Date getDtAllineaAnagSwitch() {
		return this.dtAllineaAnagSwitch;
	}

	public void setDtAllineaAnagSwitch(Date dtAllineaAnagSwitch) {
		this.dtAllineaAnagSwitch = dtAllineaAnagSwitch;
	}

	/**
	 * Both Long accessors below store and return boxed values, so null means unset and must be
	 * checked before unboxing.
	 */
	public Long getAtmDupNewCodCliente() {
		return this.atmDupNewCodCliente;
	}

	public void setAtmDupNewCodCliente(Long atmDupNewCodCliente) {
		this.atmDupNewCodCliente = atmDupNewCodCliente;
	}

	public Long getAtmDupNewCodStabi() {
		return this.atmDupNewCodStabi;
	}

	public void setAtmDupNewCodStabi(Long atmDupNewCodStabi) {
		this.atmDupNewCodStabi = atmDupNewCodStabi;
	}

}
