// The product's Axis 1.4 client class, re-written from its callers.
package com.meltalio.wws_13.allineamentoAnagrafica.bean;

/**
 * ATM registry record sent to allineamentoAnagrafica, version 1.3 of the service.
 */
public class AnagraficaAtm implements java.io.Serializable {
    /**
     * Text fields stay null until set; no setter trims, checks or copies its value, so the record
     * carries exactly what callers stored.
     */
    private java.lang.String abiGruppo;

    /**
     * Int fields start at 0, so a record whose setter was never called sends 0, and the service
     * cannot tell that apart from an explicit 0.
     */
    private int abilitGestFaro;

    private int abilVersamento;

    private java.lang.String aliasTerminale;

    private java.lang.String cab;

    private java.lang.String cap;

    private java.lang.String codAbi;

    private java.lang.String codAzienda;

    private java.lang.String codFiliale;

    private java.lang.String codSportello;

    private java.lang.String codStato;

    private java.lang.String codTerminale;

    /**
     * Held as text, unlike the two int fields above, so whatever string a caller sets is passed
     * through unchanged.
     */
    private java.lang.String emvChipAttivo;

    private java.lang.String fornitoreSW;

    private java.lang.String indirizzoAtm;

    private java.lang.String luName;

    private java.lang.String mailReferente;

    private java.lang.String marca;

    private java.lang.String matricola;

    private java.lang.String modello;

    private java.lang.String noteVigilanza;

    private java.lang.String provincia;

    private java.lang.String regione;

    private java.lang.String localita;

    private java.lang.String snaHeader;

    private java.lang.String snaHeaderRich;

    private java.lang.String snaHeaderTrasm;

    private java.lang.String telReferente;

    private java.lang.String tnHostAddress;

    /**
     * The port is kept as text; nothing in this class checks that it is numeric.
     */
    private java.lang.String tnHostPort;

    private java.lang.String usoSportello;

    /**
     * Calendar fields are null until set, and the object passed to the setter is kept by
     * reference, not copied.
     */
    private java.util.Calendar tmstmpInizioAtt;

    private java.util.Calendar tmstmpFineAtt;

    private java.lang.String eppUid;

    private java.lang.String serialNumber;

    private java.lang.String locationDetail;

    /**
     * The bean deserializer registered by the stub creates records through this public no-argument
     * constructor and then fills them through the setters.
     */
    public AnagraficaAtm() {
    }

    /**
     * Axis's bean serializer finds each property through its getter and setter pair, so the
     * element name comes from the method name: getAbiGruppo gives abiGruppo. Renaming a getter or
     * setter changes the element that is sent.
     */
    public java.lang.String getAbiGruppo() {
        return abiGruppo;
    }

    public void setAbiGruppo(java.lang.String abiGruppo) {
        this.abiGruppo = abiGruppo;
    }

    public int getAbilitGestFaro() {
        return abilitGestFaro;
    }

    public void setAbilitGestFaro(int abilitGestFaro) {
        this.abilitGestFaro = abilitGestFaro;
    }

    public int getAbilVersamento() {
        return abilVersamento;
    }

    public void setAbilVersamento(int abilVersamento) {
        this.abilVersamento = abilVersamento;
    }

    public java.lang.String getAliasTerminale() {
        return aliasTerminale;
    }

    public void setAliasTerminale(java.lang.String aliasTerminale) {
        this.aliasTerminale = aliasTerminale;
    }

    public java.lang.String getCab() {
        return cab;
    }

    public void setCab(java.lang.String cab) {
        this.cab = cab;
    }

    public java.lang.String getCap() {
        return cap;
    }

    public void setCap(java.lang.String cap) {
        this.cap = cap;
    }

    public java.lang.String getCodAbi() {
        return codAbi;
    }

    public void setCodAbi(java.lang.String codAbi) {
        this.codAbi = codAbi;
    }

    public java.lang.String getCodAzienda() {
        return codAzienda;
    }

    public void setCodAzienda(java.lang.String codAzienda) {
        this.codAzienda = codAzienda;
    }

    public java.lang.String getCodFiliale() {
        return codFiliale;
    }

    public void setCodFiliale(java.lang.String codFiliale) {
        this.codFiliale = codFiliale;
    }

    public java.lang.String getCodSportello() {
        return codSportello;
    }

    public void setCodSportello(java.lang.String codSportello) {
        this.codSportello = codSportello;
    }

    public java.lang.String getCodStato() {
        return codStato;
    }

    public void setCodStato(java.lang.String codStato) {
        this.codStato = codStato;
    }

    public java.lang.String getCodTerminale() {
        return codTerminale;
    }

    public void setCodTerminale(java.lang.String codTerminale) {
        this.codTerminale = codTerminale;
    }

    public java.lang.String getEmvChipAttivo() {
        return emvChipAttivo;
    }

    public void setEmvChipAttivo(java.lang.String emvChipAttivo) {
        this.emvChipAttivo = emvChipAttivo;
    }

    /**
     * getFornitoreSW maps to the property fornitoreSW: only the first letter after get is lowered,
     * because the second letter is lowercase.
     */
    public java.lang.String getFornitoreSW() {
        return fornitoreSW;
    }

    public void setFornitoreSW(java.lang.String fornitoreSW) {
        this.fornitoreSW = fornitoreSW;
    }

    public java.lang.String getIndirizzoAtm() {
        return indirizzoAtm;
    }

    public void setIndirizzoAtm(java.lang.String indirizzoAtm) {
        this.indirizzoAtm = indirizzoAtm;
    }

    public java.lang.String getLuName() {
        return luName;
    }

    public void setLuName(java.lang.String luName) {
        this.luName = luName;
    }

    public java.lang.String getMailReferente() {
        return mailReferente;
    }

    public void setMailReferente(java.lang.String mailReferente) {
        this.mailReferente = mailReferente;
    }

    public java.lang.String getMarca() {
        return marca;
    }

    public void setMarca(java.lang.String marca) {
        this.marca = marca;
    }

    public java.lang.String getMatricola() {
        return matricola;
    }

    public void setMatricola(java.lang.String matricola) {
        this.matricola = matricola;
    }

    public java.lang.String getModello() {
        return modello;
    }

    public void setModello(java.lang.String modello) {
        this.modello = modello;
    }

    public java.lang.String getNoteVigilanza() {
        return noteVigilanza;
    }

    public void setNoteVigilanza(java.lang.String noteVigilanza) {
        this.noteVigilanza = noteVigilanza;
    }

    public java.lang.String getProvincia() {
        return provincia;
    }

    public void setProvincia(java.lang.String provincia) {
        this.provincia = provincia;
    }

    public java.lang.String getRegione() {
        return regione;
    }

    public void setRegione(java.lang.String regione) {
        this.regione = regione;
    }

    public java.lang.String getLocalita() {
        return localita;
    }

    public void setLocalita(java.lang.String localita) {
        this.localita = localita;
    }

    public java.lang.String getSnaHeader() {
        return snaHeader;
    }

    public void setSnaHeader(java.lang.String snaHeader) {
        this.snaHeader = snaHeader;
    }

    public java.lang.String getSnaHeaderRich() {
        return snaHeaderRich;
    }

    public void setSnaHeaderRich(java.lang.String snaHeaderRich) {
        this.snaHeaderRich = snaHeaderRich;
    }

    public java.lang.String getSnaHeaderTrasm() {
        return snaHeaderTrasm;
    }

    public void setSnaHeaderTrasm(java.lang.String snaHeaderTrasm) {
        this.snaHeaderTrasm = snaHeaderTrasm;
    }

    public java.lang.String getTelReferente() {
        return telReferente;
    }

    public void setTelReferente(java.lang.String telReferente) {
        this.telReferente = telReferente;
    }

    public java.lang.String getTnHostAddress() {
        return tnHostAddress;
    }

    public void setTnHostAddress(java.lang.String tnHostAddress) {
        this.tnHostAddress = tnHostAddress;
    }

    public java.lang.String getTnHostPort() {
        return tnHostPort;
    }

    public void setTnHostPort(java.lang.String tnHostPort) {
        this.tnHostPort = tnHostPort;
    }

    public java.lang.String getUsoSportello() {
        return usoSportello;
    }

    public void setUsoSportello(java.lang.String usoSportello) {
        this.usoSportello = usoSportello;
    }

    /**
     * Returns the stored Calendar itself, so changing it through the getter also changes the
     * record.
     */
    public java.util.Calendar getTmstmpInizioAtt() {
        return tmstmpInizioAtt;
    }

    /**
     * Keeps the caller's Calendar instance; later changes the caller makes to that object show up
     * when the record is sent.
     */
    public void setTmstmpInizioAtt(java.util.Calendar tmstmpInizioAtt) {
        this.tmstmpInizioAtt = tmstmpInizioAtt;
    }

    public java.util.Calendar getTmstmpFineAtt() {
        return tmstmpFineAtt;
    }

    /**
     * Nothing here ties the end timestamp to the start one: either may be null, and no order
     * between them is checked.
     */
    public void setTmstmpFineAtt(java.util.Calendar tmstmpFineAtt) {
        this.tmstmpFineAtt = tmstmpFineAtt;
    }

    public java.lang.String getEppUid() {
        return eppUid;
    }

    public void setEppUid(java.lang.String eppUid) {
        this.eppUid = eppUid;
    }

    public java.lang.String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(java.lang.String serialNumber) {
        this.serialNumber = serialNumber;
    }

    /**
     * Last property of the 1.3 record; the 1.4 record keeps the same properties and adds its int
     * fields after this one.
     */
    public java.lang.String getLocationDetail() {
        return locationDetail;
    }

    public void setLocationDetail(java.lang.String locationDetail) {
        this.locationDetail = locationDetail;
    }
}
