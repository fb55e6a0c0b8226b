/*
 * Holds one supplier record as a mutable bean: twenty string and date columns, three single
 * references (SiOperatore, AnProvincia, AnCap) and many raw Set collections of related records,
 * each with a plain getter and setter. AnFornitoreDAO below stores and loads it through a
 * Hibernate session under the entity name it.keyclient.atm.dataaccess.generated.AnFornitore. Its
 * query helpers name these properties with literal strings such as "ragSoc", so a renamed property
 * would no longer match them. No method here validates, copies or computes anything: every value,
 * including each Set, is kept and handed back by reference. An instance can be built empty, from
 * the twelve values of the short constructor, or from the long constructor, which fills almost
 * every field.
 */
package it.keyclient.atm.dataaccess.generated;

import it.softeam.weblibrary.data.BasicPojo;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * Every field is non-transient, so for an instance to serialize through Serializable, each object
 * it references, including the contents of every Set, must itself be serializable; a field of any
 * other type would make serialization throw at run time.
 */
public class AnFornitore extends BasicPojo implements Serializable {

    private String codFornitore;
    /**
     * The three object references start as null and stay null until a constructor or setter
     * supplies them; nothing here checks that they point to a consistent province or postcode.
     */
    private SiOperatore siOperatore;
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
    private String referente;
    /**
     * Date is mutable, and both constructors and the setters keep the caller's own Date object, so
     * changing that object later also changes this record's dtIns or dtUltmod.
     */
    private Date dtIns;
    private Date dtUltmod;
    private String nomeFileOrdini;
    private String flagEsterno;
    private String faxParametri;
    /**
     * These two names start with a capital F, so their accessors are getFReportGiorn and
     * getFVigilanza, and the DAO refers to them by exactly "FReportGiorn" and "FVigilanza"; the
     * case must stay identical in all three places.
     */
    private String FReportGiorn;
    private String FVigilanza;
    private String atmCodFornAutoma;
    private String atmTipoInvio;
    /**
     * Neither constructor assigns atmCodAuriga, so after construction it is null and can only be
     * filled through setAtmCodAuriga.
     */
    private String atmCodAuriga;
    /**
     * Each collection starts as an empty HashSet, so a freshly built object returns an empty set
     * from its getter rather than null, unless a constructor or setter replaces it. The sets are
     * raw, so the compiler does not check element types; what a set holds depends only on what
     * callers add.
     */
    private Set anStabisForAtmCodAssfor = new HashSet(0);
    private Set siOperatores = new HashSet(0);
    private Set atmRichiesteAccs = new HashSet(0);
    private Set atmTermTestAccessorios = new HashSet(0);
    private Set atmAnAssfornAccs = new HashSet(0);
    private Set atmPrefattureFornitoris = new HashSet(0);
    private Set anStabisForAtmCodContEsterForn = new HashSet(0);
    private Set atmOrdineAssistenzas = new HashSet(0);
    private Set atmTermTests = new HashSet(0);
    private Set atmListinoFornitoriAtms = new HashSet(0);
    private Set atmMagAccs = new HashSet(0);
    private Set atmRichiestes = new HashSet(0);
    private Set atmAttVerbAccs = new HashSet(0);
    private Set atmVerbalis = new HashSet(0);
    private Set anSedeforns = new HashSet(0);
    private Set atmAttVerbalis = new HashSet(0);
    private Set atmAttivitas = new HashSet(0);
    private Set atmListinoFornitoriAccs = new HashSet(0);
    private Set atmAnAssfornAtms = new HashSet(0);
    private Set atmMagAtms = new HashSet(0);

    /**
     * Like atmCodAuriga, this set is not a parameter of the long constructor, so it keeps its
     * empty default there and changes only through its own setter; it is a separate collection
     * from atmRichiesteAccs.
     */
    private Set atmRichiesteAccsForAtmRicAccFornAcq = new HashSet(0);
    
    /**
     * Leaves every scalar and reference null and every Set empty; Hibernate needs such a
     * no-argument constructor to create the instances it loads before filling their properties.
     */
    public AnFornitore() {
    }

    /**
     * Sets twelve fields. The other eleven scalar fields (partitaIva, nrCellulare, dtUltmod,
     * nomeFileOrdini, flagEsterno, faxParametri, FReportGiorn, FVigilanza, atmCodFornAutoma,
     * atmTipoInvio, atmCodAuriga) remain null. Every Set stays an empty HashSet, because field
     * initializers run before this body.
     */
    public AnFornitore(String codFornitore, SiOperatore siOperatore, AnProvincia anProvincia, AnCap anCap, String ragSoc, String indirizzo, String codiceFiscale, String prefisso, String nrTelefono, String nrFax, String referente, Date dtIns) {
        this.codFornitore = codFornitore;
        this.siOperatore = siOperatore;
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
     * Takes 42 arguments, 22 scalars and references followed by 20 sets, and copies them to fields
     * in declaration order. Note that partitaIva sits between indirizzo and codiceFiscale here,
     * unlike the short constructor; adjacent String arguments passed in the wrong order still
     * compile but land in the wrong fields.
     */
    public AnFornitore(String codFornitore, SiOperatore siOperatore, AnProvincia anProvincia, AnCap anCap, String ragSoc, String indirizzo, String partitaIva, String codiceFiscale, String prefisso, String nrTelefono, String nrFax, String nrCellulare, String referente, Date dtIns, Date dtUltmod, String nomeFileOrdini, String flagEsterno, String faxParametri, String FReportGiorn, String FVigilanza, String atmCodFornAutoma, String atmTipoInvio, Set anStabisForAtmCodAssfor, Set siOperatores, Set atmRichiesteAccs, Set atmTermTestAccessorios, Set atmAnAssfornAccs, Set atmPrefattureFornitoris, Set anStabisForAtmCodContEsterForn, Set atmOrdineAssistenzas, Set atmTermTests, Set atmListinoFornitoriAtms, Set atmMagAccs, Set atmRichiestes, Set atmAttVerbAccs, Set atmVerbalis, Set anSedeforns, Set atmAttVerbalis, Set atmAttivitas, Set atmListinoFornitoriAccs, Set atmAnAssfornAtms, Set atmMagAtms) {
        this.codFornitore = codFornitore;
        this.siOperatore = siOperatore;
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
        this.referente = referente;
        this.dtIns = dtIns;
        this.dtUltmod = dtUltmod;
        this.nomeFileOrdini = nomeFileOrdini;
        this.flagEsterno = flagEsterno;
        this.faxParametri = faxParametri;
        this.FReportGiorn = FReportGiorn;
        this.FVigilanza = FVigilanza;
        this.atmCodFornAutoma = atmCodFornAutoma;
        this.atmTipoInvio = atmTipoInvio;
        // The sets are stored as given, not copied: the caller and this object share each
        // collection afterwards. A null argument replaces the empty default with null, so the
        // matching getter then returns null.
        this.anStabisForAtmCodAssfor = anStabisForAtmCodAssfor;
        this.siOperatores = siOperatores;
        this.atmRichiesteAccs = atmRichiesteAccs;
        this.atmTermTestAccessorios = atmTermTestAccessorios;
        this.atmAnAssfornAccs = atmAnAssfornAccs;
        this.atmPrefattureFornitoris = atmPrefattureFornitoris;
        this.anStabisForAtmCodContEsterForn = anStabisForAtmCodContEsterForn;
        this.atmOrdineAssistenzas = atmOrdineAssistenzas;
        this.atmTermTests = atmTermTests;
        this.atmListinoFornitoriAtms = atmListinoFornitoriAtms;
        this.atmMagAccs = atmMagAccs;
        this.atmRichiestes = atmRichiestes;
        this.atmAttVerbAccs = atmAttVerbAccs;
        this.atmVerbalis = atmVerbalis;
        this.anSedeforns = anSedeforns;
        this.atmAttVerbalis = atmAttVerbalis;
        this.atmAttivitas = atmAttivitas;
        this.atmListinoFornitoriAccs = atmListinoFornitoriAccs;
        this.atmAnAssfornAtms = atmAnAssfornAtms;
        this.atmMagAtms = atmMagAtms;
    }

    /**
     * The accessors below read and write fields directly, with no checks, trimming or defaults; a
     * null or empty string is stored and returned exactly as passed.
     */
    public String getCodFornitore() {
        return this.codFornitore;
    }

    public void setCodFornitore(String codFornitore) {
        this.codFornitore = codFornitore;
    }

    public SiOperatore getSiOperatore() {
        return this.siOperatore;
    }

    public void setSiOperatore(SiOperatore siOperatore) {
        this.siOperatore = siOperatore;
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

    public String getReferente() {
        return this.referente;
    }

    public void setReferente(String referente) {
        this.referente = referente;
    }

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

    public String getNomeFileOrdini() {
        return this.nomeFileOrdini;
    }

    public void setNomeFileOrdini(String nomeFileOrdini) {
        this.nomeFileOrdini = nomeFileOrdini;
    }

    public String getFlagEsterno() {
        return this.flagEsterno;
    }

    public void setFlagEsterno(String flagEsterno) {
        this.flagEsterno = flagEsterno;
    }

    public String getFaxParametri() {
        return this.faxParametri;
    }

    public void setFaxParametri(String faxParametri) {
        this.faxParametri = faxParametri;
    }

    /**
     * Named with a capital F after get and set, to match the field FReportGiorn.
     */
    public String getFReportGiorn() {
        return this.FReportGiorn;
    }

    public void setFReportGiorn(String FReportGiorn) {
        this.FReportGiorn = FReportGiorn;
    }

    public String getFVigilanza() {
        return this.FVigilanza;
    }

    public void setFVigilanza(String FVigilanza) {
        this.FVigilanza = FVigilanza;
    }

    public String getAtmCodFornAutoma() {
        return this.atmCodFornAutoma;
    }

    public void setAtmCodFornAutoma(String atmCodFornAutoma) {
        this.atmCodFornAutoma = atmCodFornAutoma;
    }

    public String getAtmTipoInvio() {
        return this.atmTipoInvio;
    }

    public void setAtmTipoInvio(String atmTipoInvio) {
        this.atmTipoInvio = atmTipoInvio;
    }

    /**
     * Reads the field without the this prefix, which has the same effect as in the other getters.
     */
    public String getAtmCodAuriga() {
        return atmCodAuriga;
    }

    public void setAtmCodAuriga(String atmCodAuriga) {
        this.atmCodAuriga = atmCodAuriga;
    }
    
    /**
     * The Set getters return the object's live collection, not a copy, so adding to or removing
     * from the result changes this record directly. The Set setters replace the whole reference,
     * and a later caller then sees the new set.
     */
    public Set getAnStabisForAtmCodAssfor() {
        return this.anStabisForAtmCodAssfor;
    }

    public void setAnStabisForAtmCodAssfor(Set anStabisForAtmCodAssfor) {
        this.anStabisForAtmCodAssfor = anStabisForAtmCodAssfor;
    }

    public Set getSiOperatores() {
        return this.siOperatores;
    }

    public void setSiOperatores(Set siOperatores) {
        this.siOperatores = siOperatores;
    }

    public Set getAtmRichiesteAccs() {
        return this.atmRichiesteAccs;
    }

    public void setAtmRichiesteAccs(Set atmRichiesteAccs) {
        this.atmRichiesteAccs = atmRichiesteAccs;
    }

    public Set getAtmTermTestAccessorios() {
        return this.atmTermTestAccessorios;
    }

    public void setAtmTermTestAccessorios(Set atmTermTestAccessorios) {
        this.atmTermTestAccessorios = atmTermTestAccessorios;
    }

    public Set getAtmAnAssfornAccs() {
        return this.atmAnAssfornAccs;
    }

    public void setAtmAnAssfornAccs(Set atmAnAssfornAccs) {
        this.atmAnAssfornAccs = atmAnAssfornAccs;
    }

    public Set getAtmPrefattureFornitoris() {
        return this.atmPrefattureFornitoris;
    }

    public void setAtmPrefattureFornitoris(Set atmPrefattureFornitoris) {
        this.atmPrefattureFornitoris = atmPrefattureFornitoris;
    }

    public Set getAnStabisForAtmCodContEsterForn() {
        return this.anStabisForAtmCodContEsterForn;
    }

    public void setAnStabisForAtmCodContEsterForn(Set anStabisForAtmCodContEsterForn) {
        this.anStabisForAtmCodContEsterForn = anStabisForAtmCodContEsterForn;
    }

    public Set getAtmOrdineAssistenzas() {
        return this.atmOrdineAssistenzas;
    }

    public void setAtmOrdineAssistenzas(Set atmOrdineAssistenzas) {
        this.atmOrdineAssistenzas = atmOrdineAssistenzas;
    }

    public Set getAtmTermTests() {
        return this.atmTermTests;
    }

    public void setAtmTermTests(Set atmTermTests) {
        this.atmTermTests = atmTermTests;
    }

    public Set getAtmListinoFornitoriAtms() {
        return this.atmListinoFornitoriAtms;
    }

    public void setAtmListinoFornitoriAtms(Set atmListinoFornitoriAtms) {
        this.atmListinoFornitoriAtms = atmListinoFornitoriAtms;
    }

    public Set getAtmMagAccs() {
        return this.atmMagAccs;
    }

    public void setAtmMagAccs(Set atmMagAccs) {
        this.atmMagAccs = atmMagAccs;
    }

    public Set getAtmRichiestes() {
        return this.atmRichiestes;
    }

    public void setAtmRichiestes(Set atmRichiestes) {
        this.atmRichiestes = atmRichiestes;
    }

    public Set getAtmAttVerbAccs() {
        return this.atmAttVerbAccs;
    }

    public void setAtmAttVerbAccs(Set atmAttVerbAccs) {
        this.atmAttVerbAccs = atmAttVerbAccs;
    }

    public Set getAtmVerbalis() {
        return this.atmVerbalis;
    }

    public void setAtmVerbalis(Set atmVerbalis) {
        this.atmVerbalis = atmVerbalis;
    }

    public Set getAnSedeforns() {
        return this.anSedeforns;
    }

    public void setAnSedeforns(Set anSedeforns) {
        this.anSedeforns = anSedeforns;
    }

    public Set getAtmAttVerbalis() {
        return this.atmAttVerbalis;
    }

    public void setAtmAttVerbalis(Set atmAttVerbalis) {
        this.atmAttVerbalis = atmAttVerbalis;
    }

    public Set getAtmAttivitas() {
        return this.atmAttivitas;
    }

    public void setAtmAttivitas(Set atmAttivitas) {
        this.atmAttivitas = atmAttivitas;
    }

    public Set getAtmListinoFornitoriAccs() {
        return this.atmListinoFornitoriAccs;
    }

    public void setAtmListinoFornitoriAccs(Set atmListinoFornitoriAccs) {
        this.atmListinoFornitoriAccs = atmListinoFornitoriAccs;
    }

    public Set getAtmAnAssfornAtms() {
        return this.atmAnAssfornAtms;
    }

    public void setAtmAnAssfornAtms(Set atmAnAssfornAtms) {
        this.atmAnAssfornAtms = atmAnAssfornAtms;
    }

    public Set getAtmMagAtms() {
        return this.atmMagAtms;
    }

    public void setAtmMagAtms(Set atmMagAtms) {
        this.atmMagAtms = atmMagAtms;
    }

    /**
     * This pair is the only way to change this collection, since neither constructor takes it.
     */
    public Set getAtmRichiesteAccsForAtmRicAccFornAcq() {
        return atmRichiesteAccsForAtmRicAccFornAcq;
    }

    public void setAtmRichiesteAccsForAtmRicAccFornAcq(Set atmRichiesteAccsForAtmRicAccFornAcq) {
        this.atmRichiesteAccsForAtmRicAccFornAcq = atmRichiesteAccsForAtmRicAccFornAcq;
    }
  
}
