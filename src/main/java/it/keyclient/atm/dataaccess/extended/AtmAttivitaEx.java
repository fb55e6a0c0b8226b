/*
 * Carries one generated AtmAttivita record plus extra per-record values that the record itself
 * does not hold: boolean switches, some named for read-only or disabled fields, string labels and
 * messages, and values named for dates, times, cost and priority, all kept as String. Every member
 * is a field with a plain getter and setter, and nothing is computed here, so callers fill in and
 * read every value. Booleans start false except mostraTabAccCoinvolti, which starts true. Most
 * strings start empty, but those from codTipoLavoro onward, and indexId, start null. The wide
 * constructor sets the flags and a few strings in one call and leaves the rest at their defaults.
 */
package it.keyclient.atm.dataaccess.extended;

import it.keyclient.atm.dataaccess.generated.AtmAttivita;

/**
 * Modella l'entita' AtmAttivita
 */
public class AtmAttivitaEx extends GenericEx {

	private static final long serialVersionUID = 1L;
	/**
	 * The wrapped record is null after the no-arg and the wide constructor, and is set by the
	 * other two constructors or by setAtmAttivita.
	 */
	private AtmAttivita atmAttivita;
	
	/**
	 * These boolean switches are all false by default; each one changes only through its own
	 * setter or through the wide constructor, which assigns every one of them.
	 */
	private boolean recesso = false;
	private boolean evaso = false;
	private boolean disableRecesso = false;
	private boolean bloccato = false;
	private boolean disableBloccato = false;
	private boolean disableEvaso = false;
	private boolean fromPrefattForn = false;
	private boolean fromDetailRich = false;
	private boolean fromTermTest = false;
	/**
	 * The bean accessors for this field drop the is prefix: the getter is isFlagLavoratoAbil and
	 * the setter is setFlagLavoratoAbil, so the bean property is flagLavoratoAbil.
	 */
	private boolean isFlagLavoratoAbil = false;
	private boolean evasaParzialmente = false;
	/**
	 * This is the only boolean that starts true, so an instance built with the no-arg or record
	 * constructor reports it as true until it is set otherwise.
	 */
	private boolean mostraTabAccCoinvolti = true;
	private boolean eseguiSyncHostAuriga = false;
	private boolean readOnlyFornAtt = false;
	private boolean readOnlyAtt = false;
	private boolean readOnlyPriorita = false;
	private boolean disableDaFatt = false;
	
	/**
	 * This second group of read-only switches is also false by default and is also assigned by the
	 * wide constructor.
	 */
	private boolean readOnlyDtIns = false;
	private boolean readOnlyDtPrev = false;
	private boolean readOnlyDtApp = false;
	private boolean readOnlyDtCons = false;
	private boolean readOnlyOrigRip = false;
	private boolean readOnlyCostoPrev = false;
	private boolean readOnlyCostoCons = false;
	/**
	 * The accessors are isTrasferimento and setTrasferimento, so the bean property is named
	 * trasferimento, not isTrasferimento.
	 */
	private boolean isTrasferimento = false;
	private boolean readOnlyNote = false;
	
	/**
	 * These strings start empty rather than null, so callers can compare or join them without a
	 * null check until a setter or the wide constructor stores null.
	 */
	private String styleClassTextArea = "";
	private String att_readonly = "";
	/**
	 * Starts as the text "3"; it is kept as a String, so any comparison must be made against text,
	 * not a number.
	 */
	private String accordionOpened = "3";
	
	/**
	 * The wide constructor sets these four strings along with the three above; passing null there
	 * replaces the empty default.
	 */
	private String risultatoSynch = "";
	private String paramIdAtm = "";
	private String codAbiAuriga = "";
	private String codAtmAuriga = "";
	
	/**
	 * No constructor touches the strings below; they keep their defaults until their own setters
	 * run.
	 */
	private String atmAttStatoEx = "";
	/**
	 * This is the only string with a non-empty text default: getDataConsegna returns "NON
	 * SPECIFICATA" until setDataConsegna is called.
	 */
	private String dataConsegna = "NON SPECIFICATA";
	private String atmAttPrioritaEx = "";
	/**
	 * These four hold text, although their names read like yes/no flags. Their accessors are
	 * getIsAttivita... and setIsAttivita..., so their bean properties keep the is prefix.
	 */
	private String isAttivitaBloccabile = "";
	private String isAttivitaEliminabile = "";
	private String isAttivitaEvadibile = "";
	private String isAttivitaNonSignificativa = "";
	
	private String msg_warning = "";
	private String combo1 = "";
	private String escapeEcmaScript = "";
	
	/**
	 * From here on, fields start null, not empty, and no constructor fills them, so their getters
	 * return null until the matching setter has run.
	 */
	private String codTipoLavoro;
	private String descrTipoLavoro;
	private String codAnFornitore;
	private String descrAnFornitore;
	
	private String priorita;
	private String daFatturare;
	/**
	 * Held as a String; this class neither parses nor checks it.
	 */
	private String costoPreventivo;
	private String note;
	private String generaHtml;
	
	/**
	 * Date and time are split into separate String fields, and nothing here keeps them consistent
	 * with each other or with the wrapped record.
	 */
	private String atmAttDtPrevista;
	private String atmAttOraPrevista;
	private String atmAttDataAppuntamento;
	private String atmAttOraAppuntamento;	
	
	private String deposito;
	
	/**
	 * This is a boxed Long that starts null, so unboxing getIndexId() into a long before
	 * setIndexId has stored a value throws NullPointerException.
	 */
	private Long indexId;
	
	/**
	 * Leaves atmAttivita null and every other field at its declared default.
	 */
	public AtmAttivitaEx() {
		super();
	}
	
	/**
	 * Wraps the given record and leaves all extra fields at their declared defaults.
	 */
	public AtmAttivitaEx(AtmAttivita atmAttivita) {
		super();
		this.atmAttivita = atmAttivita;
	}
	
	/**
	 * Same as the record constructor, except that rowNum is passed on to the GenericEx
	 * constructor; this class keeps no copy of it.
	 */
	public AtmAttivitaEx(AtmAttivita atmAttivita, int rowNum) {
		super(rowNum);
		this.atmAttivita = atmAttivita;
	}
	
 	/**
 	 * Takes 26 booleans and then 7 strings, in field declaration order, and copies each one into
 	 * its field. Many neighbouring parameters share a type, so swapping two arguments still
 	 * compiles and silently sets the wrong flag. mostraTabAccCoinvolti takes whatever is passed,
 	 * so its true default does not apply here. atmAttivita stays null, and the strings from
 	 * atmAttStatoEx onward, along with indexId, keep their defaults.
 	 */
 	public AtmAttivitaEx(boolean recesso,
 						 boolean evaso, 
 						 boolean disableRecesso, 
 						 boolean bloccato, 
 						 boolean disableBloccato, 
 						 boolean disableEvaso, 
 						 boolean fromPrefattForn, 
 						 boolean fromDetailRich, 
 						 boolean fromTermTest, 
 						 boolean isFlagLavoratoAbil, 
 						 boolean evasaParzialmente, 
 						 boolean mostraTabAccCoinvolti, 
 						 boolean eseguiSyncHostAuriga, 
 						 boolean readOnlyFornAtt, 
 						 boolean readOnlyAtt, 
 						 boolean readOnlyPriorita, 
 						 boolean disableDaFatt,
						 boolean readOnlyDtIns,
						 boolean readOnlyDtPrev,
						 boolean readOnlyDtApp,
						 boolean readOnlyDtCons,
						 boolean readOnlyOrigRip,
						 boolean readOnlyCostoPrev,
						 boolean readOnlyCostoCons,
						 boolean isTrasferimento,
						 boolean readOnlyNote,						 
						 String styleClassTextArea,
						 String att_readonly,
 						 String accordionOpened, 						 
 						 String risultatoSynch,
 						 String paramIdAtm,
 						 String codAbiAuriga,
 						 String codAtmAuriga
 						 ){
		super();
		
		this.recesso = recesso;
		this.evaso = evaso;
		this.disableRecesso = disableRecesso;
		this.bloccato = bloccato;
		this.disableBloccato = disableBloccato;
		this.disableEvaso = disableEvaso;
		this.fromPrefattForn = fromPrefattForn;
		this.fromDetailRich = fromDetailRich;
		this.fromTermTest = fromTermTest;
		this.isFlagLavoratoAbil = isFlagLavoratoAbil;
		this.evasaParzialmente = evasaParzialmente;
		this.mostraTabAccCoinvolti = mostraTabAccCoinvolti;
		this.eseguiSyncHostAuriga = eseguiSyncHostAuriga;
		this.readOnlyFornAtt = readOnlyFornAtt;
		this.readOnlyAtt = readOnlyAtt;
		this.readOnlyPriorita = readOnlyPriorita;
		this.disableDaFatt = disableDaFatt;
		
		this.readOnlyDtIns = readOnlyDtIns;
		this.readOnlyDtPrev = readOnlyDtPrev;
		this.readOnlyDtApp = readOnlyDtApp;
		this.readOnlyDtCons = readOnlyDtCons;
		this.readOnlyOrigRip = readOnlyOrigRip;
		this.readOnlyCostoPrev = readOnlyCostoPrev;
		this.readOnlyCostoCons = readOnlyCostoCons;
		this.isTrasferimento = isTrasferimento;
		this.readOnlyNote = readOnlyNote;
		
		this.styleClassTextArea = styleClassTextArea;
		this.att_readonly = att_readonly;
		// Overrides the "3" default with the argument, even when the argument is null.
		this.accordionOpened = accordionOpened;
		this.risultatoSynch = risultatoSynch;
		this.paramIdAtm = paramIdAtm;
		this.codAbiAuriga = codAbiAuriga;
		this.codAtmAuriga = codAtmAuriga;
	}

	/**
	 * Returns null for instances built with the no-arg or wide constructor until setAtmAttivita
	 * runs.
	 */
	public AtmAttivita getAtmAttivita() {
		return atmAttivita;
	}

	public void setAtmAttivita(AtmAttivita atmAttivita) {
		this.atmAttivita = atmAttivita;
	}

	public boolean isRecesso() {
		return recesso;
	}

	/**
	 * Setters store the value as given, with no checks, and none changes any other field; for
	 * example, setting recesso leaves disableRecesso as it was.
	 */
	public void setRecesso(boolean recesso) {
		this.recesso = recesso;
	}

	public boolean isEvaso() {
		return evaso;
	}

	public void setEvaso(boolean evaso) {
		this.evaso = evaso;
	}

	public boolean isDisableRecesso() {
		return disableRecesso;
	}

	public void setDisableRecesso(boolean disableRecesso) {
		this.disableRecesso = disableRecesso;
	}

	public boolean isBloccato() {
		return bloccato;
	}

	public void setBloccato(boolean bloccato) {
		this.bloccato = bloccato;
	}

	public boolean isDisableBloccato() {
		return disableBloccato;
	}

	public void setDisableBloccato(boolean disableBloccato) {
		this.disableBloccato = disableBloccato;
	}

	public boolean isDisableEvaso() {
		return disableEvaso;
	}

	public void setDisableEvaso(boolean disableEvaso) {
		this.disableEvaso = disableEvaso;
	}

	public boolean isFromPrefattForn() {
		return fromPrefattForn;
	}

	public void setFromPrefattForn(boolean fromPrefattForn) {
		this.fromPrefattForn = fromPrefattForn;
	}

	public boolean isFromDetailRich() {
		return fromDetailRich;
	}

	public void setFromDetailRich(boolean fromDetailRich) {
		this.fromDetailRich = fromDetailRich;
	}

	public boolean isFromTermTest() {
		return fromTermTest;
	}

	public void setFromTermTest(boolean fromTermTest) {
		this.fromTermTest = fromTermTest;
	}

	public boolean isFlagLavoratoAbil() {
		return isFlagLavoratoAbil;
	}

	public void setFlagLavoratoAbil(boolean isFlagLavoratoAbil) {
		this.isFlagLavoratoAbil = isFlagLavoratoAbil;
	}

	public boolean isEvasaParzialmente() {
		return evasaParzialmente;
	}

	public void setEvasaParzialmente(boolean evasaParzialmente) {
		this.evasaParzialmente = evasaParzialmente;
	}

	/**
	 * Returns true on a new instance from the no-arg or record constructor, unlike the other
	 * boolean getters.
	 */
	public boolean isMostraTabAccCoinvolti() {
		return mostraTabAccCoinvolti;
	}

	public void setMostraTabAccCoinvolti(boolean mostraTabAccCoinvolti) {
		this.mostraTabAccCoinvolti = mostraTabAccCoinvolti;
	}

	public boolean isEseguiSyncHostAuriga() {
		return eseguiSyncHostAuriga;
	}

	public void setEseguiSyncHostAuriga(boolean eseguiSyncHostAuriga) {
		this.eseguiSyncHostAuriga = eseguiSyncHostAuriga;
	}

	public boolean isReadOnlyFornAtt() {
		return readOnlyFornAtt;
	}

	public void setReadOnlyFornAtt(boolean readOnlyFornAtt) {
		this.readOnlyFornAtt = readOnlyFornAtt;
	}

	public boolean isReadOnlyAtt() {
		return readOnlyAtt;
	}

	public void setReadOnlyAtt(boolean readOnlyAtt) {
		this.readOnlyAtt = readOnlyAtt;
	}
	
	public boolean isReadOnlyPriorita() {
		return readOnlyPriorita;
	}

	public void setReadOnlyPriorita(boolean readOnlyPriorita) {
		this.readOnlyPriorita = readOnlyPriorita;
	}

	public boolean isDisableDaFatt() {
		return disableDaFatt;
	}

	public void setDisableDaFatt(boolean disableDaFatt) {
		this.disableDaFatt = disableDaFatt;
	}
	
	public boolean isReadOnlyDtIns() {
		return readOnlyDtIns;
	}

	public void setReadOnlyDtIns(boolean readOnlyDtIns) {
		this.readOnlyDtIns = readOnlyDtIns;
	}

	public boolean isReadOnlyDtPrev() {
		return readOnlyDtPrev;
	}

	public void setReadOnlyDtPrev(boolean readOnlyDtPrev) {
		this.readOnlyDtPrev = readOnlyDtPrev;
	}

	public boolean isReadOnlyDtApp() {
		return readOnlyDtApp;
	}

	public void setReadOnlyDtApp(boolean readOnlyDtApp) {
		this.readOnlyDtApp = readOnlyDtApp;
	}

	public boolean isReadOnlyDtCons() {
		return readOnlyDtCons;
	}

	public void setReadOnlyDtCons(boolean readOnlyDtCons) {
		this.readOnlyDtCons = readOnlyDtCons;
	}

	public boolean isReadOnlyOrigRip() {
		return readOnlyOrigRip;
	}

	public void setReadOnlyOrigRip(boolean readOnlyOrigRip) {
		this.readOnlyOrigRip = readOnlyOrigRip;
	}

	public boolean isReadOnlyCostoPrev() {
		return readOnlyCostoPrev;
	}

	public void setReadOnlyCostoPrev(boolean readOnlyCostoPrev) {
		this.readOnlyCostoPrev = readOnlyCostoPrev;
	}

	public boolean isReadOnlyCostoCons() {
		return readOnlyCostoCons;
	}

	public void setReadOnlyCostoCons(boolean readOnlyCostoCons) {
		this.readOnlyCostoCons = readOnlyCostoCons;
	}
	
	public boolean isTrasferimento() {
		return isTrasferimento;
	}

	public void setTrasferimento(boolean isTrasferimento) {
		this.isTrasferimento = isTrasferimento;
	}

	public boolean isReadOnlyNote() {
		return readOnlyNote;
	}

	public void setReadOnlyNote(boolean readOnlyNote) {
		this.readOnlyNote = readOnlyNote;
	}
	
	public String getStyleClassTextArea() {
		return styleClassTextArea;
	}

	public void setStyleClassTextArea(String styleClassTextArea) {
		this.styleClassTextArea = styleClassTextArea;
	}

	public String getAtt_readonly() {
		return att_readonly;
	}

	public void setAtt_readonly(String att_readonly) {
		this.att_readonly = att_readonly;
	}

	/**
	 * Returns the text "3" until it is changed; a setter call or the wide constructor can replace
	 * it with null or any other text.
	 */
	public String getAccordionOpened() {
		return accordionOpened;
	}

	public void setAccordionOpened(String accordionOpened) {
		this.accordionOpened = accordionOpened;
	}

	public String getRisultatoSynch() {
		return risultatoSynch;
	}

	public void setRisultatoSynch(String risultatoSynch) {
		this.risultatoSynch = risultatoSynch;
	}

	public String getParamIdAtm() {
		return paramIdAtm;
	}

	public void setParamIdAtm(String paramIdAtm) {
		this.paramIdAtm = paramIdAtm;
	}

	public String getCodAbiAuriga() {
		return codAbiAuriga;
	}

	public void setCodAbiAuriga(String codAbiAuriga) {
		this.codAbiAuriga = codAbiAuriga;
	}

	public String getCodAtmAuriga() {
		return codAtmAuriga;
	}

	public void setCodAtmAuriga(String codAtmAuriga) {
		this.codAtmAuriga = codAtmAuriga;
	}

	public String getAtmAttStatoEx() {
		return atmAttStatoEx;
	}

	public void setAtmAttStatoEx(String atmAttStatoEx) {
		this.atmAttStatoEx = atmAttStatoEx;
	}

	/**
	 * Returns "NON SPECIFICATA", rather than null or empty, while setDataConsegna has not run.
	 */
	public String getDataConsegna() {
		return dataConsegna;
	}

	public void setDataConsegna(String dataConsegna) {
		this.dataConsegna = dataConsegna;
	}

	public String getAtmAttPrioritaEx() {
		return atmAttPrioritaEx;
	}

	public void setAtmAttPrioritaEx(String atmAttPrioritaEx) {
		this.atmAttPrioritaEx = atmAttPrioritaEx;
	}

	/**
	 * Returns text with an empty default, not a boolean, so callers must compare it with equals
	 * against the expected text.
	 */
	public String getIsAttivitaBloccabile() {
		return isAttivitaBloccabile;
	}

	public void setIsAttivitaBloccabile(String isAttivitaBloccabile) {
		this.isAttivitaBloccabile = isAttivitaBloccabile;
	}

	public String getIsAttivitaEliminabile() {
		return isAttivitaEliminabile;
	}

	public void setIsAttivitaEliminabile(String isAttivitaEliminabile) {
		this.isAttivitaEliminabile = isAttivitaEliminabile;
	}

	public String getIsAttivitaEvadibile() {
		return isAttivitaEvadibile;
	}

	public void setIsAttivitaEvadibile(String isAttivitaEvadibile) {
		this.isAttivitaEvadibile = isAttivitaEvadibile;
	}

	public String getIsAttivitaNonSignificativa() {
		return isAttivitaNonSignificativa;
	}

	public void setIsAttivitaNonSignificativa(String isAttivitaNonSignificativa) {
		this.isAttivitaNonSignificativa = isAttivitaNonSignificativa;
	}

	/**
	 * Starts empty, so an empty result and a warning that was never set look the same to callers.
	 */
	public String getMsg_warning() {
		return msg_warning;
	}

	public void setMsg_warning(String msg_warning) {
		this.msg_warning = msg_warning;
	}

	public String getCombo1() {
		return combo1;
	}

	public void setCombo1(String combo1) {
		this.combo1 = combo1;
	}

	/**
	 * Returns the stored text unchanged; no escaping happens in this class.
	 */
	public String getEscapeEcmaScript() {
		return escapeEcmaScript;
	}

	public void setEscapeEcmaScript(String escapeEcmaScript) {
		this.escapeEcmaScript = escapeEcmaScript;
	}

	/**
	 * Null until set, unlike the strings declared above it.
	 */
	public String getCodTipoLavoro() {
		return codTipoLavoro;
	}

	public void setCodTipoLavoro(String codTipoLavoro) {
		this.codTipoLavoro = codTipoLavoro;
	}

	public String getDescrTipoLavoro() {
		return descrTipoLavoro;
	}

	public void setDescrTipoLavoro(String descrTipoLavoro) {
		this.descrTipoLavoro = descrTipoLavoro;
	}

	public String getCodAnFornitore() {
		return codAnFornitore;
	}

	public void setCodAnFornitore(String codAnFornitore) {
		this.codAnFornitore = codAnFornitore;
	}

	public String getDescrAnFornitore() {
		return descrAnFornitore;
	}

	public void setDescrAnFornitore(String descrAnFornitore) {
		this.descrAnFornitore = descrAnFornitore;
	}

	public String getPriorita() {
		return priorita;
	}

	public void setPriorita(String priorita) {
		this.priorita = priorita;
	}

	public String getDaFatturare() {
		return daFatturare;
	}

	public void setDaFatturare(String daFatturare) {
		this.daFatturare = daFatturare;
	}

	/**
	 * Returns the stored text as it is; any conversion to a number is up to the caller.
	 */
	public String getCostoPreventivo() {
		return costoPreventivo;
	}

	public void setCostoPreventivo(String costoPreventivo) {
		this.costoPreventivo = costoPreventivo;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public String getGeneraHtml() {
		return generaHtml;
	}

	public void setGeneraHtml(String generaHtml) {
		this.generaHtml = generaHtml;
	}

	/**
	 * The date and its time (getAtmAttOraPrevista further down) are read and written separately,
	 * so a caller that changes one must set the other itself.
	 */
	public String getAtmAttDtPrevista() {
		return atmAttDtPrevista;
	}

	public void setAtmAttDtPrevista(String atmAttDtPrevista) {
		this.atmAttDtPrevista = atmAttDtPrevista;
	}

	public String getAtmAttDataAppuntamento() {
		return atmAttDataAppuntamento;
	}

	public void setAtmAttDataAppuntamento(String atmAttDataAppuntamento) {
		this.atmAttDataAppuntamento = atmAttDataAppuntamento;
	}

	/**
	 * May return null, so assign the result to a Long rather than a long unless setIndexId has
	 * already stored a non-null value.
	 */
	public Long getIndexId() {
		return indexId;
	}

	public void setIndexId(Long indexId) {
		this.indexId = indexId;
	}

	public String getAtmAttOraPrevista() {
		return atmAttOraPrevista;
	}

	public void setAtmAttOraPrevista(String atmAttOraPrevista) {
		this.atmAttOraPrevista = atmAttOraPrevista;
	}

	/**
	 * Like the planned time, this is separate from its date field, getAtmAttDataAppuntamento, and
	 * must be kept in step by the caller.
	 */
	public String getAtmAttOraAppuntamento() {
		return atmAttOraAppuntamento;
	}

	public void setAtmAttOraAppuntamento(String atmAttOraAppuntamento) {
		this.atmAttOraAppuntamento = atmAttOraAppuntamento;
	}

	/**
	 * Plain text, null until set; it is stored as a String, not as an AtmAnDeposito object.
	 */
	public String getDeposito() {
		return deposito;
	}

	public void setDeposito(String deposito) {
		this.deposito = deposito;
	}

}
