/*
 * Holds one ATM terminal record as a mutable bean: a composite key object, a version number,
 * references to related records, scalar attributes and collections of linked records. Values come
 * in through one of two constructors or the setters and go out through the matching getters, and
 * no accessor validates or copies, so callers share the same objects. The one computed value is
 * the operating-system description, derived from the stored system string. The collection fields
 * start as empty sets, two of them sorted, so they can be filled before any setter is called.
 */
package it.keyclient.atm.dataaccess.generated;

import it.softeam.weblibrary.data.BasicPojo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

/**
 * <p>Modello dati del terminale ATM;<br>
 * vedere {@link AtmTermTestId} per i dettagli circa la chiave primaria.</p>
 */
public class AtmTermTest extends BasicPojo
	implements Serializable {

	/**
	 * Key object; the default constructor leaves it null, and both other constructors take it as
	 * their first argument.
	 */
	private AtmTermTestId id;
	
	
	/**
	 * Neither constructor sets this field, so it stays null until setVersion is called.
	 */
	private Long version;
	
	/**
	 * This and the other object references below point at related records; only anRisorsa, anStabi
	 * and siOperatore are also set by the minimal constructor.
	 */
	private AnSolris anSolris;
	private AnRisorsa anRisorsa;
	private AnStabi anStabi;
	private AtmTaModColleg atmTaModColleg;

	/**
	 * Two separate references of the same type, so one terminal can point at two different release
	 * records, or at the same one through both fields.
	 */
	private AnRelease anReleaseByAtmTtCodRelease;
	private AnRelease anReleaseByAtmTtCodReleaseVersam;
	private AnFornitore anFornitore;
	private SiOperatore siOperatore;
	/**
	 * Required by the minimal constructor together with the other flag-like strings it takes; the
	 * code puts no limit on its content.
	 */
	private String atmTtFStato;
	/**
	 * Dates here and below are kept as the caller's Date instance, so changing that instance later
	 * also changes the value this object holds.
	 */
	private Date atmTtDtInstallazione;
	private Date atmTtDtDisinstallazione;
	private String atmTtFProprieta;
	private String atmTtFFaro;
	private String atmTtCodSolFat;
	private String atmTtMatricolaAtm;
	private String atmTtSistemaOperativo;
	private String atmTtTimeDelay;
	private String atmTtTouchScreen;
	private String atmTtSchedaAudio;
	private String atmTtTermid;
	private String atmTtNomeCics;
	private String atmTtCodiceVtam;
	private String atmTtTeleAgg;
	/**
	 * Boxed Long, so it can be null; a caller that unboxes it to a primitive gets a
	 * NullPointerException in that case.
	 */
	private Long atmTtFEmv;
	private String atmTtNumTdXid;
	private String atmTtMac;
	private String atmTtId;
	private String atmTtIpAddress;
	private String atmTtSbn;
	private String atmTtIdBlock;
	private String atmTtCodTng;
	private String atmTtMacHost;
	private String atmTtCensitoHost;
	private Date atmTtDtIns;
	private Date atmTtDtUltmod;
	private Date atmTtDtPosizionamento;
	
	/**
	 * BigDecimal keeps the exact decimal value passed in, with no scale or range check here.
	 */
	private BigDecimal atmTtAutomaMassimCarico;
	
	private BigDecimal atmTtAutomaSogliaMin;
	
	private String atmTtAutomaIncludi;
	
	private String atmTtStampGiorn;
	/**
	 * Set by both constructors, but as a boxed Long it can still arrive as null.
	 */
	private Long atmTtLivCirc;
	private Long atmTtRestrizOp;
	private String atmTtPan1;
	private String atmTtPan2;
	private String atmTtStampaVerBadge;
	private String atmTtTipoCollFmh;
	private String atmTtScontrino;
	private String atmTtSynchHost;
	private String atmTtParamOk;
	private String atmTtCancellatoHost;
	private String atmTtNote;
	private String atmTtLivSic;
	private Long atmTtCodStabcti;
	private String atmTtCodCti;
	/**
	 * This field and the others up to atmTtIpNat are outside both constructors and can only be
	 * filled through their setters.
	 */
	private String atmTtGestVisMess;
	private String atmTtGestTipoSport;
	private String atmTtChiaveAuriga;
	private String atmTtComputerName;
	private String atmTtGatewayAddress;
	private String atmTtIpSfwDistrib;
	private String atmTtIpNat;

	/**
	 * Starts as an empty set so callers can add to the getter's result at once; the full
	 * constructor and the setter replace this instance with the caller's.
	 */
	private Set atmOrdineAssistenzas=new HashSet(0);
	private Set atmPrefattureFornitoris=new HashSet(0);
	private Set atmRichiestes=new HashSet(0);
	private Set atmTermTestAccessorios=new HashSet(0);
	
	/**
	 * TreeSet with natural ordering: every element added must be Comparable with the others,
	 * otherwise add throws ClassCastException.
	 */
	private SortedSet atmAnTipiCarteTermTests=new TreeSet();
	
	/**
	 * Plain HashSet, unlike its sorted neighbours, so iteration order is not defined.
	 */
	private Set atmAnProfiloTermTests=new HashSet(0);
	
	/**
	 * Sorted with natural ordering like atmAnTipiCarteTermTests, so it follows the same Comparable
	 * rule.
	 */
	private SortedSet atmAnApplMicroTermTests=new TreeSet();
	/**
	 * The router and host fields from here to atmTtCodHost are outside both constructors.
	 */
	private String atmTtIpHost;
	private String atmTtTipoRouter;
	private String atmTtMboardRouter;
	private Date atmTtDtInstRouter;
	private String atmTtMac2Router;
	private String atmTtMac1Router;
	private Date atmTtDtAttSimRouter;
	private String atmTtSimRouter;
	private String atmTtNrTelRouter;
	private Date atmTtDtDisinstRouter;
	private String atmTtNoteRouter;
	private String atmTtCodHost;
	
	private String atmCensitoKMaps;

	/**
	 * The full constructor has no parameter for this set, so it keeps its empty default unless
	 * setAtmMerchSetupOperationses replaces it.
	 */
	private Set atmMerchSetupOperationses=new HashSet(0);


	/**
	 * From here to the end of the field list, each value is outside both constructors except
	 * atmTtMatrTastiera, atmTtFWwsMon and atmTtFix, which only the full constructor sets.
	 */
	private String atmTtUid;
	private String atmTtHardening;

	/**
	 * Single related object, not a collection, so a terminal holds at most one of these.
	 */
	private AtmTtDatiTecnici atmTtDatiTecnici;
	private String atmTtMatrTastiera;
	private String atmTtFWwsMon;
	private String atmTtRicircolo;
	private String atmTtFix;
	
	
	// Constructors

	/** default constructor */
	public AtmTermTest() {
	}

	/** minimal constructor */
	public AtmTermTest(AtmTermTestId id, AnRisorsa anRisorsa, AnStabi anStabi, SiOperatore siOperatore, String atmTtFStato, String atmTtFProprieta, String atmTtFFaro, Date atmTtDtIns, Long atmTtLivCirc, Long atmTtRestrizOp, String atmTtPan1, String atmTtStampaVerBadge, String atmTtTipoCollFmh, String atmTtScontrino, String atmTtSynchHost) {
		// The minimal constructor fills 15 fields; all other scalar and reference fields stay
		// null, while the collections keep their empty defaults.
		this.id = id;
		this.anRisorsa = anRisorsa;
		this.anStabi = anStabi;
		this.siOperatore = siOperatore;
		this.atmTtFStato = atmTtFStato;
		this.atmTtFProprieta = atmTtFProprieta;
		this.atmTtFFaro = atmTtFFaro;
		this.atmTtDtIns = atmTtDtIns;
		this.atmTtLivCirc = atmTtLivCirc;
		this.atmTtRestrizOp = atmTtRestrizOp;
		this.atmTtPan1 = atmTtPan1;
		this.atmTtStampaVerBadge = atmTtStampaVerBadge;
		this.atmTtTipoCollFmh = atmTtTipoCollFmh;
		this.atmTtScontrino = atmTtScontrino;
		this.atmTtSynchHost = atmTtSynchHost;
	}
	
	/** full constructor */
	public AtmTermTest(AtmTermTestId id, AnSolris anSolris, AnRisorsa anRisorsa, AnStabi anStabi, AtmTaModColleg atmTaModColleg, AnRelease anReleaseByAtmTtCodRelease, AnRelease anReleaseByAtmTtCodReleaseVersam, AnFornitore anFornitore, SiOperatore siOperatore, String atmTtFStato, Date atmTtDtInstallazione, Date atmTtDtDisinstallazione, String atmTtFProprieta, String atmTtFFaro, String atmTtCodSolFat, String atmTtMatricolaAtm, String atmTtSistemaOperativo, String atmTtTimeDelay, String atmTtTouchScreen, String atmTtSchedaAudio, String atmTtTermid, String atmTtNomeCics, String atmTtCodiceVtam, String atmTtTeleAgg, Long atmTtFEmv, String atmTtNumTdXid, String atmTtMac, String atmTtId, String atmTtIpAddress, String atmTtSbn, String atmTtIdBlock, String atmTtCodTng, String atmTtMacHost, String atmTtCensitoHost, Date atmTtDtIns, Date atmTtDtUltmod, 
		Date atmTtDtPosizionamento, BigDecimal atmTtAutomaMassimCarico, BigDecimal atmTtAutomaSogliaMin, 
		String atmTtAutomaIncludi, String atmTtStampGiorn, 
		Long atmTtLivCirc, Long atmTtRestrizOp, String atmTtPan1, String atmTtPan2, String atmTtStampaVerBadge, String atmTtTipoCollFmh, String atmTtScontrino, String atmTtSynchHost, String atmTtParamOk, String atmTtCancellatoHost, String atmTtNote, String atmTtLivSic, Long atmTtCodStabcti, String atmTtCodCti, Set atmOrdineAssistenzas, Set atmPrefattureFornitoris, Set atmRichiestes, Set atmTermTestAccessorios, 
		SortedSet atmAnTipiCarteTermTests, Set atmAnProfiloTermTests, 
		SortedSet atmAnApplMicroTermTests, String atmTtMatrTastiera, String atmTtFWwsMon, String atmTtFix) {
		
		// Every argument is stored as given; fields without a parameter here (version, the router
		// and host fields, atmTtUid and others) stay at their defaults.
		this.id = id;
		this.anSolris = anSolris;
		this.anRisorsa = anRisorsa;
		this.anStabi = anStabi;
		this.atmTaModColleg = atmTaModColleg;
		this.anReleaseByAtmTtCodRelease = anReleaseByAtmTtCodRelease;
		this.anReleaseByAtmTtCodReleaseVersam = anReleaseByAtmTtCodReleaseVersam;
		this.anFornitore = anFornitore;
		this.siOperatore = siOperatore;
		this.atmTtFStato = atmTtFStato;
		this.atmTtDtInstallazione = atmTtDtInstallazione;
		this.atmTtDtDisinstallazione = atmTtDtDisinstallazione;
		this.atmTtFProprieta = atmTtFProprieta;
		this.atmTtFFaro = atmTtFFaro;
		this.atmTtCodSolFat = atmTtCodSolFat;
		this.atmTtMatricolaAtm = atmTtMatricolaAtm;
		this.atmTtSistemaOperativo = atmTtSistemaOperativo;
		this.atmTtTimeDelay = atmTtTimeDelay;
		this.atmTtTouchScreen = atmTtTouchScreen;
		this.atmTtSchedaAudio = atmTtSchedaAudio;
		this.atmTtTermid = atmTtTermid;
		this.atmTtNomeCics = atmTtNomeCics;
		this.atmTtCodiceVtam = atmTtCodiceVtam;
		this.atmTtTeleAgg = atmTtTeleAgg;
		this.atmTtFEmv = atmTtFEmv;
		this.atmTtNumTdXid = atmTtNumTdXid;
		this.atmTtMac = atmTtMac;
		this.atmTtId = atmTtId;
		this.atmTtIpAddress = atmTtIpAddress;
		this.atmTtSbn = atmTtSbn;
		this.atmTtIdBlock = atmTtIdBlock;
		this.atmTtCodTng = atmTtCodTng;
		this.atmTtMacHost = atmTtMacHost;
		this.atmTtCensitoHost = atmTtCensitoHost;
		this.atmTtDtIns = atmTtDtIns;
		this.atmTtDtUltmod = atmTtDtUltmod;
		this.atmTtDtPosizionamento = atmTtDtPosizionamento;
		this.atmTtAutomaMassimCarico = atmTtAutomaMassimCarico;
		this.atmTtAutomaSogliaMin = atmTtAutomaSogliaMin;
		this.atmTtAutomaIncludi = atmTtAutomaIncludi;
		this.atmTtStampGiorn = atmTtStampGiorn;
		this.atmTtLivCirc = atmTtLivCirc;
		this.atmTtRestrizOp = atmTtRestrizOp;
		this.atmTtPan1 = atmTtPan1;
		this.atmTtPan2 = atmTtPan2;
		this.atmTtStampaVerBadge = atmTtStampaVerBadge;
		this.atmTtTipoCollFmh = atmTtTipoCollFmh;
		this.atmTtScontrino = atmTtScontrino;
		this.atmTtSynchHost = atmTtSynchHost;
		this.atmTtParamOk = atmTtParamOk;
		this.atmTtCancellatoHost = atmTtCancellatoHost;
		this.atmTtNote = atmTtNote;
		this.atmTtLivSic = atmTtLivSic;
		this.atmTtCodStabcti = atmTtCodStabcti;
		this.atmTtCodCti = atmTtCodCti;
		// The caller's set objects become this terminal's sets, so both sides see later changes;
		// passing null leaves the field null, and add on that getter's result then throws
		// NullPointerException.
		this.atmOrdineAssistenzas = atmOrdineAssistenzas;
		this.atmPrefattureFornitoris = atmPrefattureFornitoris;
		this.atmRichiestes = atmRichiestes;
		this.atmTermTestAccessorios = atmTermTestAccessorios;
		// The passed SortedSet keeps whatever ordering it was built with, which may differ from
		// the natural ordering of the default TreeSet.
		this.atmAnTipiCarteTermTests = atmAnTipiCarteTermTests;
		this.atmAnProfiloTermTests = atmAnProfiloTermTests;
		this.atmAnApplMicroTermTests = atmAnApplMicroTermTests;
		// Only these three of the later fields are set here, while atmTtRicircolo, declared among
		// them, is not.
		this.atmTtMatrTastiera = atmTtMatrTastiera;
		this.atmTtFWwsMon = atmTtFWwsMon;
		this.atmTtFix = atmTtFix;
	}

	// Property accessors

	public AtmTermTestId getId() {
		// Returns the key instance itself, so changing it in place changes this terminal's key as
		// seen by every holder of the object.
		return this.id;
	}
	
	/**
	 * Replaces the key reference; nothing else in the object is updated to match.
	 */
	public void setId(AtmTermTestId id) {
		this.id = id;
	}

	/**
	 * Null until setVersion is called, because neither constructor sets it.
	 */
	public Long getVersion() {
		return this.version;
	}
	
	public void setVersion(Long version) {
		this.version = version;
	}
	
	public AnSolris getAnSolris() {
		return this.anSolris;
	}
	
	/**
	 * Any related-record setter stores the reference as is, and null clears the link.
	 */
	public void setAnSolris(AnSolris anSolris) {
		this.anSolris = anSolris;
	}

	public AnRisorsa getAnRisorsa() {
		return this.anRisorsa;
	}
	
	public void setAnRisorsa(AnRisorsa anRisorsa) {
		this.anRisorsa = anRisorsa;
	}
	
	public AnStabi getAnStabi() {
		return this.anStabi;
	}
	
	public void setAnStabi(AnStabi anStabi) {
		this.anStabi = anStabi;
	}
	
	public AtmTaModColleg getAtmTaModColleg() {
		return this.atmTaModColleg;
	}
	
	public void setAtmTaModColleg(AtmTaModColleg atmTaModColleg) {
		this.atmTaModColleg = atmTaModColleg;
	}
	
	public AnRelease getAnReleaseByAtmTtCodRelease() {
		return this.anReleaseByAtmTtCodRelease;
	}
	
	/**
	 * Sets only the first release reference; the second field is independent and unchanged.
	 */
	public void setAnReleaseByAtmTtCodRelease(AnRelease anReleaseByAtmTtCodRelease) {
		this.anReleaseByAtmTtCodRelease = anReleaseByAtmTtCodRelease;
	}

	public AnRelease getAnReleaseByAtmTtCodReleaseVersam() {
		return this.anReleaseByAtmTtCodReleaseVersam;
	}
	
	/**
	 * Separate from setAnReleaseByAtmTtCodRelease, so the two links can be changed one at a time.
	 */
	public void setAnReleaseByAtmTtCodReleaseVersam(AnRelease anReleaseByAtmTtCodReleaseVersam) {
		this.anReleaseByAtmTtCodReleaseVersam = anReleaseByAtmTtCodReleaseVersam;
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

	public String getAtmTtFStato() {
		return this.atmTtFStato;
	}
	
	/**
	 * No check on the value, so any string or null is accepted.
	 */
	public void setAtmTtFStato(String atmTtFStato) {
		this.atmTtFStato = atmTtFStato;
	}

	public Date getAtmTtDtInstallazione() {
		return this.atmTtDtInstallazione;
	}
	
	/**
	 * Stores the given Date instance, not a copy; installation and uninstallation dates are never
	 * compared with each other here.
	 */
	public void setAtmTtDtInstallazione(Date atmTtDtInstallazione) {
		this.atmTtDtInstallazione = atmTtDtInstallazione;
	}

	public Date getAtmTtDtDisinstallazione() {
		return this.atmTtDtDisinstallazione;
	}
	
	public void setAtmTtDtDisinstallazione(Date atmTtDtDisinstallazione) {
		this.atmTtDtDisinstallazione = atmTtDtDisinstallazione;
	}

	public String getAtmTtFProprieta() {
		return this.atmTtFProprieta;
	}
	
	public void setAtmTtFProprieta(String atmTtFProprieta) {
		this.atmTtFProprieta = atmTtFProprieta;
	}

	public String getAtmTtFFaro() {
		return this.atmTtFFaro;
	}
	
	public void setAtmTtFFaro(String atmTtFFaro) {
		this.atmTtFFaro = atmTtFFaro;
	}

	public String getAtmTtCodSolFat() {
		return this.atmTtCodSolFat;
	}
	
	public void setAtmTtCodSolFat(String atmTtCodSolFat) {
		this.atmTtCodSolFat = atmTtCodSolFat;
	}

	public String getAtmTtMatricolaAtm() {
		return this.atmTtMatricolaAtm;
	}
	
	public void setAtmTtMatricolaAtm(String atmTtMatricolaAtm) {
		this.atmTtMatricolaAtm = atmTtMatricolaAtm;
	}

	/**
	 * @return Ritorna il sistema operativo cosi' come memorizzato
	 */
	public String getAtmTtSistemaOperativo() {
		// Raw stored value, unlike getAtmTtDescSistemaOperativo, which maps it to one of two
		// labels.
		return this.atmTtSistemaOperativo;
	}
	
	/**
	 * Ritorna la descrizione del sistema operativo: "W7" se il valore compare
	 * in "WINDOWS 7W7" oltre la prima posizione, altrimenti "XP".
	 * @return "W7" o "XP"
	 */
	public String getAtmTtDescSistemaOperativo() {
		// The search text is "WINDOWS 7W7". For example, "W7" is found at index 9 and "7" at 8,
		// giving "W7", while "WINDOWS" and the empty string are found at index 0 and "XP" is not
		// found (-1), all giving "XP". Matching is case-sensitive, so "w7" gives "XP". A null
		// value makes indexOf throw NullPointerException.
		return "Windows 7".toUpperCase().concat( "W7".toUpperCase() ).indexOf(atmTtSistemaOperativo)>0?"W7":"XP";
	}
	
	/**
	 * Changes the stored value from which getAtmTtDescSistemaOperativo computes its label each
	 * time it is called; null here makes that method throw.
	 */
	public void setAtmTtSistemaOperativo(String atmTtSistemaOperativo) {
		this.atmTtSistemaOperativo = atmTtSistemaOperativo;
	}

	public String getAtmTtTimeDelay() {
		return this.atmTtTimeDelay;
	}
	
	public void setAtmTtTimeDelay(String atmTtTimeDelay) {
		this.atmTtTimeDelay = atmTtTimeDelay;
	}

	public String getAtmTtTouchScreen() {
		return this.atmTtTouchScreen;
	}
	
	public void setAtmTtTouchScreen(String atmTtTouchScreen) {
		this.atmTtTouchScreen = atmTtTouchScreen;
	}

	public String getAtmTtSchedaAudio() {
		return this.atmTtSchedaAudio;
	}
	
	public void setAtmTtSchedaAudio(String atmTtSchedaAudio) {
		this.atmTtSchedaAudio = atmTtSchedaAudio;
	}

	public String getAtmTtTermid() {
		return this.atmTtTermid;
	}
	
	public void setAtmTtTermid(String atmTtTermid) {
		this.atmTtTermid = atmTtTermid;
	}

	public String getAtmTtNomeCics() {
		return this.atmTtNomeCics;
	}
	
	public void setAtmTtNomeCics(String atmTtNomeCics) {
		this.atmTtNomeCics = atmTtNomeCics;
	}

	public String getAtmTtCodiceVtam() {
		return this.atmTtCodiceVtam;
	}
	
	public void setAtmTtCodiceVtam(String atmTtCodiceVtam) {
		this.atmTtCodiceVtam = atmTtCodiceVtam;
	}

	public String getAtmTtTeleAgg() {
		return this.atmTtTeleAgg;
	}
	
	public void setAtmTtTeleAgg(String atmTtTeleAgg) {
		this.atmTtTeleAgg = atmTtTeleAgg;
	}

	public Long getAtmTtFEmv() {
		// May return null when the field was never set, so callers should not unbox it blindly.
		return this.atmTtFEmv;
	}
	
	public void setAtmTtFEmv(Long atmTtFEmv) {
		this.atmTtFEmv = atmTtFEmv;
	}

	public String getAtmTtNumTdXid() {
		return this.atmTtNumTdXid;
	}
	
	public void setAtmTtNumTdXid(String atmTtNumTdXid) {
		this.atmTtNumTdXid = atmTtNumTdXid;
	}

	public String getAtmTtMac() {
		return this.atmTtMac;
	}
	
	public void setAtmTtMac(String atmTtMac) {
		this.atmTtMac = atmTtMac;
	}

	public String getAtmTtId() {
		return this.atmTtId;
	}
	
	public void setAtmTtId(String atmTtId) {
		this.atmTtId = atmTtId;
	}

	public String getAtmTtIpAddress() {
		return this.atmTtIpAddress;
	}
	
	public void setAtmTtIpAddress(String atmTtIpAddress) {
		this.atmTtIpAddress = atmTtIpAddress;
	}

	public String getAtmTtSbn() {
		return this.atmTtSbn;
	}
	
	public void setAtmTtSbn(String atmTtSbn) {
		this.atmTtSbn = atmTtSbn;
	}

	public String getAtmTtIdBlock() {
		return this.atmTtIdBlock;
	}
	
	public void setAtmTtIdBlock(String atmTtIdBlock) {
		this.atmTtIdBlock = atmTtIdBlock;
	}

	public String getAtmTtCodTng() {
		return this.atmTtCodTng;
	}
	
	public void setAtmTtCodTng(String atmTtCodTng) {
		this.atmTtCodTng = atmTtCodTng;
	}

	public String getAtmTtMacHost() {
		return this.atmTtMacHost;
	}
	
	public void setAtmTtMacHost(String atmTtMacHost) {
		this.atmTtMacHost = atmTtMacHost;
	}

	public String getAtmTtCensitoHost() {
		return this.atmTtCensitoHost;
	}
	
	public void setAtmTtCensitoHost(String atmTtCensitoHost) {
		this.atmTtCensitoHost = atmTtCensitoHost;
	}

	public Date getAtmTtDtIns() {
		return this.atmTtDtIns;
	}
	
	/**
	 * One of the minimal constructor's arguments, yet this setter can later set it to null.
	 */
	public void setAtmTtDtIns(Date atmTtDtIns) {
		this.atmTtDtIns = atmTtDtIns;
	}

	public Date getAtmTtDtUltmod() {
		return this.atmTtDtUltmod;
	}
	
	/**
	 * Stored as given; nothing here updates this date automatically when other fields change.
	 */
	public void setAtmTtDtUltmod(Date atmTtDtUltmod) {
		this.atmTtDtUltmod = atmTtDtUltmod;
	}

	public Date getAtmTtDtPosizionamento() {
		return this.atmTtDtPosizionamento;
	}
	
	public void setAtmTtDtPosizionamento(Date atmTtDtPosizionamento) {
		this.atmTtDtPosizionamento = atmTtDtPosizionamento;
	}

	public BigDecimal getAtmTtAutomaMassimCarico() {
		// Returns the stored BigDecimal; since BigDecimal is immutable, sharing it is harmless.
		return this.atmTtAutomaMassimCarico;
	}
	
	public void setAtmTtAutomaMassimCarico(BigDecimal atmTtAutomaMassimCarico) {
		this.atmTtAutomaMassimCarico = atmTtAutomaMassimCarico;
	}

	public BigDecimal getAtmTtAutomaSogliaMin() {
		return this.atmTtAutomaSogliaMin;
	}
	
	/**
	 * No relation to atmTtAutomaMassimCarico is enforced, so either value may be larger.
	 */
	public void setAtmTtAutomaSogliaMin(BigDecimal atmTtAutomaSogliaMin) {
		this.atmTtAutomaSogliaMin = atmTtAutomaSogliaMin;
	}

	public String getAtmTtAutomaIncludi() {
		return this.atmTtAutomaIncludi;
	}
	
	public void setAtmTtAutomaIncludi(String atmTtAutomaIncludi) {
		this.atmTtAutomaIncludi = atmTtAutomaIncludi;
	}

	public String getAtmTtStampGiorn() {
		return this.atmTtStampGiorn;
	}
	
	public void setAtmTtStampGiorn(String atmTtStampGiorn) {
		this.atmTtStampGiorn = atmTtStampGiorn;
	}

	public Long getAtmTtLivCirc() {
		return this.atmTtLivCirc;
	}
	
	/**
	 * Boxed value; null is accepted even though both constructors take it.
	 */
	public void setAtmTtLivCirc(Long atmTtLivCirc) {
		this.atmTtLivCirc = atmTtLivCirc;
	}

	public Long getAtmTtRestrizOp() {
		return this.atmTtRestrizOp;
	}
	
	public void setAtmTtRestrizOp(Long atmTtRestrizOp) {
		this.atmTtRestrizOp = atmTtRestrizOp;
	}

	public String getAtmTtPan1() {
		return this.atmTtPan1;
	}
	
	public void setAtmTtPan1(String atmTtPan1) {
		this.atmTtPan1 = atmTtPan1;
	}

	public String getAtmTtPan2() {
		return this.atmTtPan2;
	}
	
	/**
	 * Not among the minimal constructor's arguments, unlike atmTtPan1, so it is null by default.
	 */
	public void setAtmTtPan2(String atmTtPan2) {
		this.atmTtPan2 = atmTtPan2;
	}

	public String getAtmTtStampaVerBadge() {
		return this.atmTtStampaVerBadge;
	}
	
	public void setAtmTtStampaVerBadge(String atmTtStampaVerBadge) {
		this.atmTtStampaVerBadge = atmTtStampaVerBadge;
	}

	public String getAtmTtTipoCollFmh() {
		return this.atmTtTipoCollFmh;
	}
	
	public void setAtmTtTipoCollFmh(String atmTtTipoCollFmh) {
		this.atmTtTipoCollFmh = atmTtTipoCollFmh;
	}

	public String getAtmTtScontrino() {
		return this.atmTtScontrino;
	}
	
	public void setAtmTtScontrino(String atmTtScontrino) {
		this.atmTtScontrino = atmTtScontrino;
	}

	public String getAtmTtSynchHost() {
		return this.atmTtSynchHost;
	}
	
	public void setAtmTtSynchHost(String atmTtSynchHost) {
		this.atmTtSynchHost = atmTtSynchHost;
	}

	public String getAtmTtParamOk() {
		return this.atmTtParamOk;
	}
	
	public void setAtmTtParamOk(String atmTtParamOk) {
		this.atmTtParamOk = atmTtParamOk;
	}

	public String getAtmTtCancellatoHost() {
		return this.atmTtCancellatoHost;
	}
	
	public void setAtmTtCancellatoHost(String atmTtCancellatoHost) {
		this.atmTtCancellatoHost = atmTtCancellatoHost;
	}

	public String getAtmTtNote() {
		return this.atmTtNote;
	}
	
	public void setAtmTtNote(String atmTtNote) {
		this.atmTtNote = atmTtNote;
	}

	public String getAtmTtLivSic() {
		return this.atmTtLivSic;
	}
	
	public void setAtmTtLivSic(String atmTtLivSic) {
		this.atmTtLivSic = atmTtLivSic;
	}

	public Set getAtmOrdineAssistenzas() {
		// Returns the live set, so adding or removing through it changes this terminal's
		// collection directly.
		return this.atmOrdineAssistenzas;
	}
	
	/**
	 * Replaces the whole set reference; the earlier set, including the initial empty one, is no
	 * longer held by this object.
	 */
	public void setAtmOrdineAssistenzas(Set atmOrdineAssistenzas) {
		this.atmOrdineAssistenzas = atmOrdineAssistenzas;
	}

	public Set getAtmPrefattureFornitoris() {
		return this.atmPrefattureFornitoris;
	}
	
	public void setAtmPrefattureFornitoris(Set atmPrefattureFornitoris) {
		this.atmPrefattureFornitoris = atmPrefattureFornitoris;
	}

	public Set getAtmRichiestes() {
		return this.atmRichiestes;
	}
	
	public void setAtmRichiestes(Set atmRichiestes) {
		this.atmRichiestes = atmRichiestes;
	}

	public Set getAtmTermTestAccessorios() {
		return this.atmTermTestAccessorios;
	}
	
	public void setAtmTermTestAccessorios(Set atmTermTestAccessorios) {
		this.atmTermTestAccessorios = atmTermTestAccessorios;
	}

	/**
	 * Returns the sorted set itself; its iteration follows its comparator or the elements' natural
	 * ordering.
	 */
	public SortedSet getAtmAnTipiCarteTermTests() {
		return this.atmAnTipiCarteTermTests;
	}
	
	/**
	 * Typed as SortedSet, so a plain HashSet cannot be passed here, while the unsorted collections
	 * accept any Set.
	 */
	public void setAtmAnTipiCarteTermTests(SortedSet atmAnTipiCarteTermTests) {
		this.atmAnTipiCarteTermTests = atmAnTipiCarteTermTests;
	}

	/**
	 * Live HashSet by default, with no defined iteration order.
	 */
	public Set getAtmAnProfiloTermTests() {
		return this.atmAnProfiloTermTests;
	}
	
	public void setAtmAnProfiloTermTests(Set atmAnProfiloTermTests) {
		this.atmAnProfiloTermTests = atmAnProfiloTermTests;
	}

	public SortedSet getAtmAnApplMicroTermTests() {
		return this.atmAnApplMicroTermTests;
	}
	
	/**
	 * As with the other sorted collection, the passed set keeps its own ordering rule.
	 */
	public void setAtmAnApplMicroTermTests(SortedSet atmAnApplMicroTermTests) {
		this.atmAnApplMicroTermTests = atmAnApplMicroTermTests;
	}

	/**
	 * Set by the full constructor but not the minimal one, so it is null after that constructor.
	 */
	public Long getAtmTtCodStabcti() {
		return this.atmTtCodStabcti;
	}
	
	public void setAtmTtCodStabcti(Long atmTtCodStabcti) {
		this.atmTtCodStabcti = atmTtCodStabcti;
	}

	public String getAtmTtCodCti() {
		return this.atmTtCodCti;
	}
	
	public void setAtmTtCodCti(String atmTtCodCti) {
		this.atmTtCodCti = atmTtCodCti;
	}

	/**
	 * Outside both constructors; null until setAtmTtGestVisMess is called.
	 */
	public String getAtmTtGestVisMess() {
		return this.atmTtGestVisMess;
	}
	
	public void setAtmTtGestVisMess(String atmTtGestVisMess) {
		this.atmTtGestVisMess = atmTtGestVisMess;
	}

	public String getAtmTtGestTipoSport() {
		return this.atmTtGestTipoSport;
	}
	
	public void setAtmTtGestTipoSport(String atmTtGestTipoSport) {
		this.atmTtGestTipoSport = atmTtGestTipoSport;
	}

	public String getAtmTtChiaveAuriga() {
		return this.atmTtChiaveAuriga;
	}
	
	public void setAtmTtChiaveAuriga(String atmTtChiaveAuriga) {
		this.atmTtChiaveAuriga = atmTtChiaveAuriga;
	}

	public String getAtmTtComputerName() {
		return this.atmTtComputerName;
	}
	
	public void setAtmTtComputerName(String atmTtComputerName) {
		this.atmTtComputerName = atmTtComputerName;
	}

	public String getAtmTtGatewayAddress() {
		return this.atmTtGatewayAddress;
	}
	
	public void setAtmTtGatewayAddress(String atmTtGatewayAddress) {
		this.atmTtGatewayAddress = atmTtGatewayAddress;
	}

	public String getAtmTtIpSfwDistrib() {
		return this.atmTtIpSfwDistrib;
	}
	
	public void setAtmTtIpSfwDistrib(String atmTtIpSfwDistrib) {
		this.atmTtIpSfwDistrib = atmTtIpSfwDistrib;
	}

	public String getAtmTtIpNat() {
		return this.atmTtIpNat;
	}
	
	public void setAtmTtIpNat(String atmTtIpNat) {
		this.atmTtIpNat = atmTtIpNat;
	}

	/**
	 * This and the router accessors that follow read fields that neither constructor sets.
	 */
	public String getAtmTtIpHost() {
		return this.atmTtIpHost;
	}
	
	public void setAtmTtIpHost(String atmTtIpHost) {
		this.atmTtIpHost = atmTtIpHost;
	}

	public String getAtmTtTipoRouter() {
		return this.atmTtTipoRouter;
	}
	
	public void setAtmTtTipoRouter(String atmTtTipoRouter) {
		this.atmTtTipoRouter = atmTtTipoRouter;
	}

	public String getAtmTtMboardRouter() {
		return this.atmTtMboardRouter;
	}
	
	public void setAtmTtMboardRouter(String atmTtMboardRouter) {
		this.atmTtMboardRouter = atmTtMboardRouter;
	}

	public Date getAtmTtDtInstRouter() {
		return this.atmTtDtInstRouter;
	}
	
	/**
	 * Stores the given Date instance; no order against atmTtDtDisinstRouter is checked.
	 */
	public void setAtmTtDtInstRouter(Date atmTtDtInstRouter) {
		this.atmTtDtInstRouter = atmTtDtInstRouter;
	}

	public String getAtmTtMac2Router() {
		return this.atmTtMac2Router;
	}
	
	public void setAtmTtMac2Router(String atmTtMac2Router) {
		this.atmTtMac2Router = atmTtMac2Router;
	}

	public String getAtmTtMac1Router() {
		return this.atmTtMac1Router;
	}
	
	public void setAtmTtMac1Router(String atmTtMac1Router) {
		this.atmTtMac1Router = atmTtMac1Router;
	}

	public Date getAtmTtDtAttSimRouter() {
		return this.atmTtDtAttSimRouter;
	}
	
	/**
	 * Independent of the router install date; either may be set without the other.
	 */
	public void setAtmTtDtAttSimRouter(Date atmTtDtAttSimRouter) {
		this.atmTtDtAttSimRouter = atmTtDtAttSimRouter;
	}

	public String getAtmTtSimRouter() {
		return this.atmTtSimRouter;
	}
	
	public void setAtmTtSimRouter(String atmTtSimRouter) {
		this.atmTtSimRouter = atmTtSimRouter;
	}

	public String getAtmTtNrTelRouter() {
		return this.atmTtNrTelRouter;
	}
	
	public void setAtmTtNrTelRouter(String atmTtNrTelRouter) {
		this.atmTtNrTelRouter = atmTtNrTelRouter;
	}

	public Date getAtmTtDtDisinstRouter() {
		return this.atmTtDtDisinstRouter;
	}
	
	/**
	 * No check against the install date, so an earlier uninstall date is stored as given.
	 */
	public void setAtmTtDtDisinstRouter(Date atmTtDtDisinstRouter) {
		this.atmTtDtDisinstRouter = atmTtDtDisinstRouter;
	}

	public String getAtmTtNoteRouter() {
		return this.atmTtNoteRouter;
	}
	
	public void setAtmTtNoteRouter(String atmTtNoteRouter) {
		this.atmTtNoteRouter = atmTtNoteRouter;
	}

	public String getAtmTtCodHost() {
		return this.atmTtCodHost;
	}
	
	public void setAtmTtCodHost(String atmTtCodHost) {
		this.atmTtCodHost = atmTtCodHost;
	}

	/**
	 * Outside both constructors; null until setAtmCensitoKMaps is called.
	 */
	public String getAtmCensitoKMaps() {
		return this.atmCensitoKMaps;
	}
	
	public void setAtmCensitoKMaps(String atmCensitoKMaps) {
		this.atmCensitoKMaps = atmCensitoKMaps;
	}

	/**
	 * Starts as an empty set that neither constructor replaces, so the result is non-null unless a
	 * setter stored null.
	 */
	public Set getAtmMerchSetupOperationses() {
		return this.atmMerchSetupOperationses;
	}
	
	/**
	 * Only way to swap this set, since the full constructor has no parameter for it.
	 */
	public void setAtmMerchSetupOperationses(Set atmMerchSetupOperationses) {
		this.atmMerchSetupOperationses = atmMerchSetupOperationses;
	}

	public String getAtmTtUid() {
		return this.atmTtUid;
	}
	
	public void setAtmTtUid(String atmTtUid) {
		this.atmTtUid = atmTtUid;
	}

	/**
	 * Outside both constructors; null until its setter is called.
	 */
	public String getAtmTtHardening() {
		return this.atmTtHardening;
	}
	
	public void setAtmTtHardening(String atmTtHardening) {
		this.atmTtHardening = atmTtHardening;
	}

	/**
	 * Null after either constructor, as neither takes this object.
	 */
	public AtmTtDatiTecnici getAtmTtDatiTecnici() {
		return this.atmTtDatiTecnici;
	}
	
	public void setAtmTtDatiTecnici(AtmTtDatiTecnici atmTtDatiTecnici) {
		this.atmTtDatiTecnici = atmTtDatiTecnici;
	}

	/**
	 * Set only by the full constructor; the minimal one leaves it null.
	 */
	public String getAtmTtMatrTastiera() {
		return this.atmTtMatrTastiera;
	}
	
	public void setAtmTtMatrTastiera(String atmTtMatrTastiera) {
		this.atmTtMatrTastiera = atmTtMatrTastiera;
	}

	public String getAtmTtFWwsMon() {
		return this.atmTtFWwsMon;
	}
	
	public void setAtmTtFWwsMon(String atmTtFWwsMon) {
		this.atmTtFWwsMon = atmTtFWwsMon;
	}

	/**
	 * Last value in the full constructor's parameter list; the minimal constructor leaves it null.
	 */
	public String getAtmTtFix() {
		return this.atmTtFix;
	}
	
	public void setAtmTtFix(String atmTtFix) {
		this.atmTtFix = atmTtFix;
	}

	public String getAtmTtRicircolo() {
		// Reads the field without the this prefix, with the same result as the other getters.
		return atmTtRicircolo;
	}

	/**
	 * The only way to set this field, since neither constructor takes it.
	 */
	public void setAtmTtRicircolo(String atmTtRicircolo) {
		this.atmTtRicircolo = atmTtRicircolo;
	}

}
