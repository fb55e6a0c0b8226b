/*
 * Holds one keyed record as a plain bean: a String key codProponente, references to three other
 * entity objects (SiOperatore, AtmAnProponente, AnTipcti), a long run of String settings and two
 * Date stamps. Nothing is computed or validated here. Each getter returns the field as stored and
 * each setter overwrites it, so null and empty values pass straight through. The three
 * constructors differ only in how many fields they fill, and any field they skip stays null.
 * Because the class is Serializable, default serialization of an instance also writes out the
 * three referenced objects, so those objects must be serializable as well.
 */
package it.keyclient.atm.dataaccess.generated;

import it.softeam.weblibrary.data.BasicPojo;

import java.io.Serializable;
import java.util.Date;

/**
 * Service settings of a proponent bank, keyed by codProponente.
 */
public class AnPropserv extends BasicPojo implements Serializable {

	// Fields

	private String codProponente;

	/**
	 * Holds the whole SiOperatore object rather than its key, so reading it gives direct access to
	 * that object; it stays null until a constructor or setter supplies one.
	 */
	private SiOperatore siOperatore;

	/**
	 * Typed AtmAnProponente even though the property is named anProponente; the getter and setter
	 * use the same type, so callers must pass an AtmAnProponente.
	 */
	private AtmAnProponente anProponente;

	/**
	 * Stored exactly as given, like the other two references, with no check that it relates to
	 * codProponente.
	 */
	private AnTipcti anTipcti;

	/**
	 * First of the String settings that run down to tipAcq. All of them behave alike: they are
	 * null by default, and this class never checks, parses or compares them, so any value,
	 * including an empty string, is kept as is.
	 */
	private String FEuro;

	private String FTeram;

	private String FRisparmiaSpesa;

	private String freqFattDefault;

	private String tipoRisparmiaspesa;

	private String codPagamento;

	private String codHost;

	private String compCtecCrc;

	private String tipoRete;

	private String confermaFattContabilita;

	private String codForn;

	private String codSer;

	private String kter;

	/**
	 * Held as a String; any interpretation of its content is left to the callers, because this
	 * class only stores it.
	 */
	private String sogliaCanone;

	private String compPerCanone;

	private String tipoCanone;

	private String FGestionemicro;

	private String FEmetFattBanca;

	private String codConsorzio;

	private String FProprietaPos;

	private String FGestionepin;

	private String FGestioneAttrAggiuntivi;

	private String microOffLine;

	private String FTermNonInstCedacri;

	private String FInoltrocti;

	private String FPerseoPos;

	private String FPerseoWeb;

	private String FReportPlatea;

	private String FTrasparenzaBancaria;

	private String meseInvioTbAnnuale;

	private String FAllineamentoArchivi;

	private String abiLiquidatore;

	private String tipoNotificaMalfunzione;

	private String defPropLinea;

	private String FTipoRaggrBcmDefault;

	private String FTipoRaggrCrcDefault;

	private String tipAcq;

	/**
	 * Nothing here sets dtIns or dtUltmod automatically. They remain null unless they are passed
	 * to the full constructor or to a setter.
	 */
	private Date dtIns;

	private Date dtUltmod;

	// Constructors

	/** default constructor */
	public AnPropserv() {
	}

	/** constructor with the key */
	public AnPropserv(String codProponente) {
		// Sets only the key. Every other field, including the three object references and both
		// dates, stays null.
		this.codProponente = codProponente;
	}

	/** full constructor */
	public AnPropserv(String codProponente, SiOperatore siOperatore, AtmAnProponente anProponente, AnTipcti anTipcti, String FEuro, String FTeram, String FRisparmiaSpesa, String freqFattDefault, String tipoRisparmiaspesa, String codPagamento, String codHost, String compCtecCrc, String tipoRete, String confermaFattContabilita, String codForn, String codSer, String kter, String sogliaCanone, String compPerCanone, String tipoCanone, String FGestionemicro, String FEmetFattBanca, String codConsorzio, String FProprietaPos, String FGestionepin, String FGestioneAttrAggiuntivi, String microOffLine, String FTermNonInstCedacri, String FInoltrocti, String FPerseoPos, String FPerseoWeb, String FReportPlatea, String FTrasparenzaBancaria, String meseInvioTbAnnuale, String FAllineamentoArchivi, String abiLiquidatore, String tipoNotificaMalfunzione, String defPropLinea, String FTipoRaggrBcmDefault, String FTipoRaggrCrcDefault, String tipAcq, Date dtIns, Date dtUltmod) {
		// Assigns each argument to the field of the same name in parameter order. Since nearly all
		// parameters are Strings, swapping two adjacent arguments still compiles but stores the
		// values in the wrong fields, so calls must follow the declared order exactly.
		this.codProponente = codProponente;
		this.siOperatore = siOperatore;
		this.anProponente = anProponente;
		this.anTipcti = anTipcti;
		this.FEuro = FEuro;
		this.FTeram = FTeram;
		this.FRisparmiaSpesa = FRisparmiaSpesa;
		this.freqFattDefault = freqFattDefault;
		this.tipoRisparmiaspesa = tipoRisparmiaspesa;
		this.codPagamento = codPagamento;
		this.codHost = codHost;
		this.compCtecCrc = compCtecCrc;
		this.tipoRete = tipoRete;
		this.confermaFattContabilita = confermaFattContabilita;
		this.codForn = codForn;
		this.codSer = codSer;
		this.kter = kter;
		this.sogliaCanone = sogliaCanone;
		this.compPerCanone = compPerCanone;
		this.tipoCanone = tipoCanone;
		this.FGestionemicro = FGestionemicro;
		this.FEmetFattBanca = FEmetFattBanca;
		this.codConsorzio = codConsorzio;
		this.FProprietaPos = FProprietaPos;
		this.FGestionepin = FGestionepin;
		this.FGestioneAttrAggiuntivi = FGestioneAttrAggiuntivi;
		this.microOffLine = microOffLine;
		this.FTermNonInstCedacri = FTermNonInstCedacri;
		this.FInoltrocti = FInoltrocti;
		this.FPerseoPos = FPerseoPos;
		this.FPerseoWeb = FPerseoWeb;
		this.FReportPlatea = FReportPlatea;
		this.FTrasparenzaBancaria = FTrasparenzaBancaria;
		this.meseInvioTbAnnuale = meseInvioTbAnnuale;
		this.FAllineamentoArchivi = FAllineamentoArchivi;
		this.abiLiquidatore = abiLiquidatore;
		this.tipoNotificaMalfunzione = tipoNotificaMalfunzione;
		this.defPropLinea = defPropLinea;
		this.FTipoRaggrBcmDefault = FTipoRaggrBcmDefault;
		this.FTipoRaggrCrcDefault = FTipoRaggrCrcDefault;
		this.tipAcq = tipAcq;
		// The caller's Date objects themselves are stored, not copies, so later changes to those
		// objects are visible through this bean.
		this.dtIns = dtIns;
		this.dtUltmod = dtUltmod;
	}

	// Property accessors

	public String getCodProponente() {
		return this.codProponente;
	}

	/**
	 * Replaces the key value with no check on null or format.
	 */
	public void setCodProponente(String codProponente) {
		this.codProponente = codProponente;
	}

	/**
	 * Returns the stored reference itself, so changes made through the returned object alter the
	 * object this bean points to.
	 */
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

	public AnTipcti getAnTipcti() {
		return this.anTipcti;
	}

	public void setAnTipcti(AnTipcti anTipcti) {
		this.anTipcti = anTipcti;
	}

	/**
	 * The accessor pairs from here to tipAcq are plain field access: a setter accepts any String,
	 * including null, and the matching getter returns exactly that value.
	 */
	public String getFEuro() {
		return this.FEuro;
	}

	public void setFEuro(String FEuro) {
		this.FEuro = FEuro;
	}

	public String getFTeram() {
		return this.FTeram;
	}

	public void setFTeram(String FTeram) {
		this.FTeram = FTeram;
	}

	public String getFRisparmiaSpesa() {
		return this.FRisparmiaSpesa;
	}

	public void setFRisparmiaSpesa(String FRisparmiaSpesa) {
		this.FRisparmiaSpesa = FRisparmiaSpesa;
	}

	public String getFreqFattDefault() {
		return this.freqFattDefault;
	}

	public void setFreqFattDefault(String freqFattDefault) {
		this.freqFattDefault = freqFattDefault;
	}

	public String getTipoRisparmiaspesa() {
		return this.tipoRisparmiaspesa;
	}

	public void setTipoRisparmiaspesa(String tipoRisparmiaspesa) {
		this.tipoRisparmiaspesa = tipoRisparmiaspesa;
	}

	public String getCodPagamento() {
		return this.codPagamento;
	}

	public void setCodPagamento(String codPagamento) {
		this.codPagamento = codPagamento;
	}

	public String getCodHost() {
		return this.codHost;
	}

	public void setCodHost(String codHost) {
		this.codHost = codHost;
	}

	public String getCompCtecCrc() {
		return this.compCtecCrc;
	}

	public void setCompCtecCrc(String compCtecCrc) {
		this.compCtecCrc = compCtecCrc;
	}

	public String getTipoRete() {
		return this.tipoRete;
	}

	public void setTipoRete(String tipoRete) {
		this.tipoRete = tipoRete;
	}

	public String getConfermaFattContabilita() {
		return this.confermaFattContabilita;
	}

	public void setConfermaFattContabilita(String confermaFattContabilita) {
		this.confermaFattContabilita = confermaFattContabilita;
	}

	public String getCodForn() {
		return this.codForn;
	}

	public void setCodForn(String codForn) {
		this.codForn = codForn;
	}

	public String getCodSer() {
		return this.codSer;
	}

	public void setCodSer(String codSer) {
		this.codSer = codSer;
	}

	public String getKter() {
		return this.kter;
	}

	public void setKter(String kter) {
		this.kter = kter;
	}

	public String getSogliaCanone() {
		return this.sogliaCanone;
	}

	public void setSogliaCanone(String sogliaCanone) {
		this.sogliaCanone = sogliaCanone;
	}

	public String getCompPerCanone() {
		return this.compPerCanone;
	}

	public void setCompPerCanone(String compPerCanone) {
		this.compPerCanone = compPerCanone;
	}

	public String getTipoCanone() {
		return this.tipoCanone;
	}

	public void setTipoCanone(String tipoCanone) {
		this.tipoCanone = tipoCanone;
	}

	public String getFGestionemicro() {
		return this.FGestionemicro;
	}

	public void setFGestionemicro(String FGestionemicro) {
		this.FGestionemicro = FGestionemicro;
	}

	public String getFEmetFattBanca() {
		return this.FEmetFattBanca;
	}

	public void setFEmetFattBanca(String FEmetFattBanca) {
		this.FEmetFattBanca = FEmetFattBanca;
	}

	public String getCodConsorzio() {
		return this.codConsorzio;
	}

	public void setCodConsorzio(String codConsorzio) {
		this.codConsorzio = codConsorzio;
	}

	public String getFProprietaPos() {
		return this.FProprietaPos;
	}

	public void setFProprietaPos(String FProprietaPos) {
		this.FProprietaPos = FProprietaPos;
	}

	public String getFGestionepin() {
		return this.FGestionepin;
	}

	public void setFGestionepin(String FGestionepin) {
		this.FGestionepin = FGestionepin;
	}

	public String getFGestioneAttrAggiuntivi() {
		return this.FGestioneAttrAggiuntivi;
	}

	public void setFGestioneAttrAggiuntivi(String FGestioneAttrAggiuntivi) {
		this.FGestioneAttrAggiuntivi = FGestioneAttrAggiuntivi;
	}

	public String getMicroOffLine() {
		return this.microOffLine;
	}

	public void setMicroOffLine(String microOffLine) {
		this.microOffLine = microOffLine;
	}

	public String getFTermNonInstCedacri() {
		return this.FTermNonInstCedacri;
	}

	public void setFTermNonInstCedacri(String FTermNonInstCedacri) {
		this.FTermNonInstCedacri = FTermNonInstCedacri;
	}

	public String getFInoltrocti() {
		return this.FInoltrocti;
	}

	public void setFInoltrocti(String FInoltrocti) {
		this.FInoltrocti = FInoltrocti;
	}

	public String getFPerseoPos() {
		return this.FPerseoPos;
	}

	public void setFPerseoPos(String FPerseoPos) {
		this.FPerseoPos = FPerseoPos;
	}

	public String getFPerseoWeb() {
		return this.FPerseoWeb;
	}

	public void setFPerseoWeb(String FPerseoWeb) {
		this.FPerseoWeb = FPerseoWeb;
	}

	public String getFReportPlatea() {
		return this.FReportPlatea;
	}

	public void setFReportPlatea(String FReportPlatea) {
		this.FReportPlatea = FReportPlatea;
	}

	public String getFTrasparenzaBancaria() {
		return this.FTrasparenzaBancaria;
	}

	public void setFTrasparenzaBancaria(String FTrasparenzaBancaria) {
		this.FTrasparenzaBancaria = FTrasparenzaBancaria;
	}

	public String getMeseInvioTbAnnuale() {
		return this.meseInvioTbAnnuale;
	}

	public void setMeseInvioTbAnnuale(String meseInvioTbAnnuale) {
		this.meseInvioTbAnnuale = meseInvioTbAnnuale;
	}

	public String getFAllineamentoArchivi() {
		return this.FAllineamentoArchivi;
	}

	public void setFAllineamentoArchivi(String FAllineamentoArchivi) {
		this.FAllineamentoArchivi = FAllineamentoArchivi;
	}

	public String getAbiLiquidatore() {
		return this.abiLiquidatore;
	}

	public void setAbiLiquidatore(String abiLiquidatore) {
		this.abiLiquidatore = abiLiquidatore;
	}

	public String getTipoNotificaMalfunzione() {
		return this.tipoNotificaMalfunzione;
	}

	public void setTipoNotificaMalfunzione(String tipoNotificaMalfunzione) {
		this.tipoNotificaMalfunzione = tipoNotificaMalfunzione;
	}

	public String getDefPropLinea() {
		return this.defPropLinea;
	}

	public void setDefPropLinea(String defPropLinea) {
		this.defPropLinea = defPropLinea;
	}

	public String getFTipoRaggrBcmDefault() {
		return this.FTipoRaggrBcmDefault;
	}

	public void setFTipoRaggrBcmDefault(String FTipoRaggrBcmDefault) {
		this.FTipoRaggrBcmDefault = FTipoRaggrBcmDefault;
	}

	public String getFTipoRaggrCrcDefault() {
		return this.FTipoRaggrCrcDefault;
	}

	public void setFTipoRaggrCrcDefault(String FTipoRaggrCrcDefault) {
		this.FTipoRaggrCrcDefault = FTipoRaggrCrcDefault;
	}

	public String getTipAcq() {
		return this.tipAcq;
	}

	public void setTipAcq(String tipAcq) {
		this.tipAcq = tipAcq;
	}

	/**
	 * Returns the same Date instance that was stored, so a caller that modifies it also changes
	 * this bean's value.
	 */
	public Date getDtIns() {
		return this.dtIns;
	}

	/**
	 * Keeps a reference to the caller's Date rather than a copy.
	 */
	public void setDtIns(Date dtIns) {
		this.dtIns = dtIns;
	}

	public Date getDtUltmod() {
		return this.dtUltmod;
	}

	/**
	 * Like setDtIns, stores the caller's Date object itself.
	 */
	public void setDtUltmod(Date dtUltmod) {
		this.dtUltmod = dtUltmod;
	}

}
