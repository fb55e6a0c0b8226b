/*
 * Holds one record as a mutable bean: a Long key, references to associated objects of other types
 * in this package, plain String, Date, Long and BigDecimal values, and two Sets of related items.
 * Nothing here computes or validates; each getter returns the stored reference and each setter
 * replaces it, so the object carries exactly what callers put in. The three constructors fill
 * different subsets. The no-argument one leaves every field null except the two sets, which start
 * empty; the one-argument one sets only the key; the long one sets a fixed subset and leaves the
 * rest null.
 */
package it.keyclient.atm.dataaccess.generated;

import it.softeam.weblibrary.data.BasicPojo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * Implements Serializable and marks no field transient, so serializing an instance writes every
 * field, including both sets and all referenced objects; any non-null referenced object that is
 * not itself serializable makes serialization fail with NotSerializableException.
 */
public class AtmOrdineAssistenza extends BasicPojo implements Serializable {



    // Fields    

    private Long numOrdine;
    /**
     * anSolris and anRisorsa are not parameters of any constructor, so they stay null until their
     * setters are called.
     */
    private AnSolris anSolris;
    private AnRisorsa anRisorsa; 
    private AnFornitore anFornitore;
    /**
     * Two SiOperatore references are told apart only by the suffixes ByCodOperIns and
     * ByCodOperMod; swapping them still compiles, so check which one each call site means.
     */
    private SiOperatore siOperatoreByCodOperIns;
    /**
     * Four AnRelease fields share one type and differ only by suffix (RelVersNew, RelPrelNew,
     * RelVersOld, RelPrelOld); the full constructor takes them in a different order from this
     * list, so match arguments by name rather than by position.
     */
    private AnRelease anReleaseByRelVersNew;
    private AnRelease anReleaseByRelPrelNew;
    private AnStabi anStabi;
    private TaTipoLavoro taTipoLavoro;
    private AnPrestazione anPrestazione;
    private AnRelease anReleaseByRelVersOld;
    private AtmTermTest atmTermTest;
    private AnSedeforn anSedeforn;
    private AnCausbloc anCausbloc;
    private AnMalfunzione anMalfunzione;
    private AnRelease anReleaseByRelPrelOld;
    private SiOperatore siOperatoreByCodOperMod;
    private Long codAccessorio;
    private String numTicketApplix;
    private String noteOrdine;
    /**
     * FRichiedente starts with an upper-case F, unlike the lower-case f fields further down, and
     * its accessors are getFRichiedente and setFRichiedente; anything that finds properties by
     * accessor name sees the two spellings differently.
     */
    private String FRichiedente;
    private String statoOrdine;
    private String matricolaOld;
    private String workorder;
    private Date dtInvio;
    private Date dtInizio;
    private Date dtFine;
    private Long nrVerbale;
    private String codTecnico;
    private String matricolaNew;
    private String noteVerbale;
    private Date dtIns;
    private Date dtUltmod;
    /**
     * BigDecimal values are stored as passed, with no scale or rounding applied, so a value such
     * as 1.50 keeps its scale of 2.
     */
    private BigDecimal oreEvasioneCalcolate;
    private String descrAccessorio;
    private String statoFornitore;
    private Date dtChiusuraTicket;
    private String esitoApplix;
    private String noteBloccoTemp;
    private String statoServWarn;
    /**
     * Both sets start as empty HashSets, so a freshly built object can take added items without a
     * null check; the full constructor and the setters replace them with whatever Set is passed,
     * including null. They are raw Sets, so no element type is checked on add.
     */
    private Set atmStoricoBloccos = new HashSet(0);
    private Set atmAllegatos = new HashSet(0);
    /**
     * Of the fields from here down, only fRipetuto is filled by a constructor; the rest stay null
     * until their setters run.
     */
    private Date dtBlocco;
    private String fEvasoSuWws;
    private Date dtUltModBatch;
    private String noteTemp;
    /**
     * fRipetuto is the only field written from a constructor parameter with a different spelling,
     * FRipetuto, in the full constructor.
     */
    private String fRipetuto;
    private String fRipetutoVerb;
    private String atmFCompServ;
    private String fatturazione;
    private String codiceEvasione;
    private BigDecimal oreEvasioneSimbol;
    private String atmOrdassNoteIniz;
    private Date atmOrdassDtSchedulaz;
    private String fEvasoDaAtm; 
    private String fAlert;
    private String codTecnico2;
    private String nomeEnteInizioBlocco;
	private String codCti;
	private String sistemaOperativo;
	private String touchScreen;
	private String livSic;
    private Date mailAlertSla;
    private String fSlaStandard;
    private String origineChiusura;
    private String noRepeatBatch;
    // Constructors

    /** default constructor */
    public AtmOrdineAssistenza() {
    }
	
    /** minimal constructor */
    public AtmOrdineAssistenza(Long numOrdine) {
        // Only the key is set; every other field except the two sets is null, so code reading an
        // object built this way must expect null associations and values.
        this.numOrdine = numOrdine;
    }

    /** full constructor */
    public AtmOrdineAssistenza(Long numOrdine, AnFornitore anFornitore, SiOperatore siOperatoreByCodOperIns, AnRelease anReleaseByRelVersNew, AnRelease anReleaseByRelPrelNew, AnStabi anStabi, TaTipoLavoro taTipoLavoro, AnPrestazione anPrestazione, AnRelease anReleaseByRelVersOld, AtmTermTest atmTermTest, AnSedeforn anSedeforn, AnCausbloc anCausbloc, AnMalfunzione anMalfunzione, AnRelease anReleaseByRelPrelOld, SiOperatore siOperatoreByCodOperMod, Long codAccessorio, String numTicketApplix, String noteOrdine, String FRichiedente, String statoOrdine, String matricolaOld, String workorder, Date dtInvio, Date dtInizio, Date dtFine, Long nrVerbale, String codTecnico, String matricolaNew, String noteVerbale, Date dtIns, Date dtUltmod, BigDecimal oreEvasioneCalcolate, String descrAccessorio, String statoFornitore, Date dtChiusuraTicket, String esitoApplix, String noteBloccoTemp, Set atmStoricoBloccos, Set atmAllegatos, String FRipetuto) {
        // Parameter order differs from field order. anSolris, anRisorsa and statoServWarn are not
        // parameters, and neither is any field after atmAllegatos except fRipetuto, so all of them
        // remain null.
        this.numOrdine = numOrdine;
        this.anFornitore = anFornitore;
        this.siOperatoreByCodOperIns = siOperatoreByCodOperIns;
        this.anReleaseByRelVersNew = anReleaseByRelVersNew;
        this.anReleaseByRelPrelNew = anReleaseByRelPrelNew;
        this.anStabi = anStabi;
        this.taTipoLavoro = taTipoLavoro;
        this.anPrestazione = anPrestazione;
        this.anReleaseByRelVersOld = anReleaseByRelVersOld;
        this.atmTermTest = atmTermTest;
        this.anSedeforn = anSedeforn;
        this.anCausbloc = anCausbloc;
        this.anMalfunzione = anMalfunzione;
        this.anReleaseByRelPrelOld = anReleaseByRelPrelOld;
        this.siOperatoreByCodOperMod = siOperatoreByCodOperMod;
        this.codAccessorio = codAccessorio;
        this.numTicketApplix = numTicketApplix;
        this.noteOrdine = noteOrdine;
        this.FRichiedente = FRichiedente;
        this.statoOrdine = statoOrdine;
        this.matricolaOld = matricolaOld;
        this.workorder = workorder;
        this.dtInvio = dtInvio;
        this.dtInizio = dtInizio;
        this.dtFine = dtFine;
        this.nrVerbale = nrVerbale;
        this.codTecnico = codTecnico;
        this.matricolaNew = matricolaNew;
        this.noteVerbale = noteVerbale;
        this.dtIns = dtIns;
        this.dtUltmod = dtUltmod;
        this.oreEvasioneCalcolate = oreEvasioneCalcolate;
        this.descrAccessorio = descrAccessorio;
        this.statoFornitore = statoFornitore;
        this.dtChiusuraTicket = dtChiusuraTicket;
        this.esitoApplix = esitoApplix;
        this.noteBloccoTemp = noteBloccoTemp;
        // The passed sets replace the default empty ones and are kept as given, not copied.
        // Passing null leaves these fields null, and later changes to the caller's Set show up
        // here.
        this.atmStoricoBloccos = atmStoricoBloccos;
        this.atmAllegatos = atmAllegatos;
        // The parameter FRipetuto lands in the lower-case field fRipetuto, read back through
        // getfRipetuto.
        this.fRipetuto = FRipetuto;
    }

    // Property accessors
    public Long getNumOrdine() {
        // The key is a Long, so it is null after the default constructor; unboxing it to a
        // primitive long in that state throws NullPointerException.
        return this.numOrdine;
    }
    
    public void setNumOrdine(Long numOrdine) {
        this.numOrdine = numOrdine;
    }

    public AnSolris getAnSolris() {
    	return anSolris;
    }
    
    public void setAnSolris(AnSolris anSolris) {
    	this.anSolris = anSolris;
    }

    public AnRisorsa getAnRisorsa() {
        return this.anRisorsa;
    }
    
    public void setAnRisorsa(AnRisorsa anRisorsa) {
        this.anRisorsa = anRisorsa;
    }

    public AnFornitore getAnFornitore() {
        return this.anFornitore;
    }
    
    public void setAnFornitore(AnFornitore anFornitore) {
        this.anFornitore = anFornitore;
    }

    public SiOperatore getSiOperatoreByCodOperIns() {
        return this.siOperatoreByCodOperIns;
    }
    
    public void setSiOperatoreByCodOperIns(SiOperatore siOperatoreByCodOperIns) {
        this.siOperatoreByCodOperIns = siOperatoreByCodOperIns;
    }

    public AnRelease getAnReleaseByRelVersNew() {
        return this.anReleaseByRelVersNew;
    }
    
    public void setAnReleaseByRelVersNew(AnRelease anReleaseByRelVersNew) {
        this.anReleaseByRelVersNew = anReleaseByRelVersNew;
    }

    public AnRelease getAnReleaseByRelPrelNew() {
        return this.anReleaseByRelPrelNew;
    }
    
    public void setAnReleaseByRelPrelNew(AnRelease anReleaseByRelPrelNew) {
        this.anReleaseByRelPrelNew = anReleaseByRelPrelNew;
    }

    public AnStabi getAnStabi() {
        return this.anStabi;
    }
    
    public void setAnStabi(AnStabi anStabi) {
        this.anStabi = anStabi;
    }

    public TaTipoLavoro getTaTipoLavoro() {
        return this.taTipoLavoro;
    }
    
    public void setTaTipoLavoro(TaTipoLavoro taTipoLavoro) {
        this.taTipoLavoro = taTipoLavoro;
    }

    public AnPrestazione getAnPrestazione() {
        return this.anPrestazione;
    }
    
    public void setAnPrestazione(AnPrestazione anPrestazione) {
        this.anPrestazione = anPrestazione;
    }

    public AnRelease getAnReleaseByRelVersOld() {
        return this.anReleaseByRelVersOld;
    }
    
    public void setAnReleaseByRelVersOld(AnRelease anReleaseByRelVersOld) {
        this.anReleaseByRelVersOld = anReleaseByRelVersOld;
    }

    public AtmTermTest getAtmTermTest() {
        return this.atmTermTest;
    }
    
    public void setAtmTermTest(AtmTermTest atmTermTest) {
        this.atmTermTest = atmTermTest;
    }

    public AnSedeforn getAnSedeforn() {
        return this.anSedeforn;
    }
    
    public void setAnSedeforn(AnSedeforn anSedeforn) {
        this.anSedeforn = anSedeforn;
    }

    public AnCausbloc getAnCausbloc() {
        return this.anCausbloc;
    }
    
    public void setAnCausbloc(AnCausbloc anCausbloc) {
        this.anCausbloc = anCausbloc;
    }

    public AnMalfunzione getAnMalfunzione() {
        return this.anMalfunzione;
    }
    
    public void setAnMalfunzione(AnMalfunzione anMalfunzione) {
        this.anMalfunzione = anMalfunzione;
    }

    public AnRelease getAnReleaseByRelPrelOld() {
        return this.anReleaseByRelPrelOld;
    }
    
    public void setAnReleaseByRelPrelOld(AnRelease anReleaseByRelPrelOld) {
        this.anReleaseByRelPrelOld = anReleaseByRelPrelOld;
    }

    public SiOperatore getSiOperatoreByCodOperMod() {
        return this.siOperatoreByCodOperMod;
    }
    
    public void setSiOperatoreByCodOperMod(SiOperatore siOperatoreByCodOperMod) {
        this.siOperatoreByCodOperMod = siOperatoreByCodOperMod;
    }

    public Long getCodAccessorio() {
        return this.codAccessorio;
    }
    
    public void setCodAccessorio(Long codAccessorio) {
        this.codAccessorio = codAccessorio;
    }

    public String getNumTicketApplix() {
        return this.numTicketApplix;
    }
    
    public void setNumTicketApplix(String numTicketApplix) {
        this.numTicketApplix = numTicketApplix;
    }

    public String getNoteOrdine() {
        return this.noteOrdine;
    }
    
    public void setNoteOrdine(String noteOrdine) {
        this.noteOrdine = noteOrdine;
    }

    public String getFRichiedente() {
        return this.FRichiedente;
    }
    
    public void setFRichiedente(String FRichiedente) {
        this.FRichiedente = FRichiedente;
    }

    public String getStatoOrdine() {
        return this.statoOrdine;
    }
    
    public void setStatoOrdine(String statoOrdine) {
        this.statoOrdine = statoOrdine;
    }

    public String getMatricolaOld() {
        return this.matricolaOld;
    }
    
    public void setMatricolaOld(String matricolaOld) {
        this.matricolaOld = matricolaOld;
    }

    public String getWorkorder() {
        return this.workorder;
    }
    
    public void setWorkorder(String workorder) {
        this.workorder = workorder;
    }

    /**
     * Returns the stored Date itself, so mutating the result, for example with setTime, changes
     * this object's value; the same holds for every Date getter here.
     */
    public Date getDtInvio() {
        return this.dtInvio;
    }
    
    /**
     * Keeps the caller's Date reference, so a later change to that Date by the caller also changes
     * this field; every Date setter here behaves the same way.
     */
    public void setDtInvio(Date dtInvio) {
        this.dtInvio = dtInvio;
    }

    public Date getDtInizio() {
        return this.dtInizio;
    }
    
    public void setDtInizio(Date dtInizio) {
        this.dtInizio = dtInizio;
    }

    public Date getDtFine() {
        return this.dtFine;
    }
    
    public void setDtFine(Date dtFine) {
        this.dtFine = dtFine;
    }

    public Long getNrVerbale() {
        return this.nrVerbale;
    }
    
    public void setNrVerbale(Long nrVerbale) {
        this.nrVerbale = nrVerbale;
    }

    public String getCodTecnico() {
        return this.codTecnico;
    }
    
    public void setCodTecnico(String codTecnico) {
        this.codTecnico = codTecnico;
    }

    public String getMatricolaNew() {
        return this.matricolaNew;
    }
    
    public void setMatricolaNew(String matricolaNew) {
        this.matricolaNew = matricolaNew;
    }

    public String getNoteVerbale() {
        return this.noteVerbale;
    }
    
    public void setNoteVerbale(String noteVerbale) {
        this.noteVerbale = noteVerbale;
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

    public BigDecimal getOreEvasioneCalcolate() {
        return this.oreEvasioneCalcolate;
    }
    
    public void setOreEvasioneCalcolate(BigDecimal oreEvasioneCalcolate) {
        this.oreEvasioneCalcolate = oreEvasioneCalcolate;
    }

    public String getDescrAccessorio() {
        return this.descrAccessorio;
    }
    
    public void setDescrAccessorio(String descrAccessorio) {
        this.descrAccessorio = descrAccessorio;
    }

    public String getStatoFornitore() {
        return this.statoFornitore;
    }
    
    public void setStatoFornitore(String statoFornitore) {
        this.statoFornitore = statoFornitore;
    }

    public Date getDtChiusuraTicket() {
        return this.dtChiusuraTicket;
    }
    
    public void setDtChiusuraTicket(Date dtChiusuraTicket) {
        this.dtChiusuraTicket = dtChiusuraTicket;
    }

    public String getEsitoApplix() {
        return this.esitoApplix;
    }
    
    public void setEsitoApplix(String esitoApplix) {
        this.esitoApplix = esitoApplix;
    }

    public String getNoteBloccoTemp() {
        return this.noteBloccoTemp;
    }
    
    public void setNoteBloccoTemp(String noteBloccoTemp) {
        this.noteBloccoTemp = noteBloccoTemp;
    }

    /**
     * Returns the live set rather than a copy, so adding or removing through the result changes
     * this object's contents; after a null was stored it returns null.
     */
    public Set getAtmStoricoBloccos() {
        return this.atmStoricoBloccos;
    }

	/**
	 * statoServWarn's accessors sit between the getter and setter of atmStoricoBloccos; the
	 * placement has no effect on behaviour, and statoServWarn is set only here.
	 */
	public String getStatoServWarn() {
		return statoServWarn;
	}

	public void setStatoServWarn(String statoServWarn) {
		this.statoServWarn = statoServWarn;
	}

    
    /**
     * Replaces the whole set reference; items held in the previous set are no longer reachable
     * through this object.
     */
    public void setAtmStoricoBloccos(Set atmStoricoBloccos) {
        this.atmStoricoBloccos = atmStoricoBloccos;
    }

    public Date getDtBlocco() {
        return this.dtBlocco;
    }
    
    public void setDtBlocco(Date dtBlocco) {
        this.dtBlocco = dtBlocco;
    }

    /**
     * Accessors for the lower-case f fields keep the f lower-case right after get or set, as in
     * getfEvasoSuWws, and callers must use exactly that spelling. The same pattern applies to
     * fRipetuto, fRipetutoVerb, fEvasoDaAtm, fAlert and fSlaStandard.
     */
    public String getfEvasoSuWws() {
        return this.fEvasoSuWws;
    }
    
    public void setfEvasoSuWws(String fEvasoSuWws) {
        this.fEvasoSuWws = fEvasoSuWws;
    }

    public Date getDtUltModBatch() {
        return this.dtUltModBatch;
    }
    
    public void setDtUltModBatch(Date dtUltModBatch) {
        this.dtUltModBatch = dtUltModBatch;
    }

    /**
     * Returns the live attachment set, so changes made through the result are changes to this
     * object; it starts empty and is null only if null was stored.
     */
    public Set getAtmAllegatos() {
        return this.atmAllegatos;
    }
    
    public void setAtmAllegatos(Set atmAllegatos) {
        this.atmAllegatos = atmAllegatos;
    }

    public String getNoteTemp() {
        return this.noteTemp;
    }
    
    public void setNoteTemp(String noteTemp) {
        this.noteTemp = noteTemp;
    }

    /**
     * Returns what setfRipetuto stored, or the FRipetuto argument of the full constructor.
     */
    public String getfRipetuto() {
		return fRipetuto;
	}

	public void setfRipetuto(String fRipetuto) {
		this.fRipetuto = fRipetuto;
	}

	
    /**
     * fRipetutoVerb is independent of fRipetuto; setting one never changes the other.
     */
    public String getfRipetutoVerb() {
        return this.fRipetutoVerb;
    }
    
    public void setfRipetutoVerb(String fRipetutoVerb) {
        this.fRipetutoVerb = fRipetutoVerb;
    }

    public String getAtmFCompServ() {
        return this.atmFCompServ;
    }
    
    public void setAtmFCompServ(String atmFCompServ) {
        this.atmFCompServ = atmFCompServ;
    }


    public String getFatturazione() {
        return this.fatturazione;
    }
    
    public void setFatturazione(String fatturazione) {
        this.fatturazione = fatturazione;
    }

    public String getCodiceEvasione() {
        return this.codiceEvasione;
    }
    
    public void setCodiceEvasione(String codiceEvasione) {
        this.codiceEvasione = codiceEvasione;
    }

    /**
     * Unlike the Date fields, BigDecimal is immutable, so handing out the stored reference cannot
     * let a caller change this object's value.
     */
    public BigDecimal getOreEvasioneSimbol() {
        return this.oreEvasioneSimbol;
    }
    
    public void setOreEvasioneSimbol(BigDecimal oreEvasioneSimbol) {
        this.oreEvasioneSimbol = oreEvasioneSimbol;
    }

	public String getAtmOrdassNoteIniz() {
		return atmOrdassNoteIniz;
	}

	public void setAtmOrdassNoteIniz(String atmOrdassNoteIniz) {
		this.atmOrdassNoteIniz = atmOrdassNoteIniz;
	}

	public Date getAtmOrdassDtSchedulaz() {
		return atmOrdassDtSchedulaz;
	}

	public void setAtmOrdassDtSchedulaz(Date atmOrdassDtSchedulaz) {
		this.atmOrdassDtSchedulaz = atmOrdassDtSchedulaz;
	}

	/**
	 * fEvasoDaAtm is a separate field from fEvasoSuWws, and each keeps its own value.
	 */
	public String getfEvasoDaAtm() {
		return fEvasoDaAtm;
	}

	public void setfEvasoDaAtm(String fEvasoDaAtm) {
		this.fEvasoDaAtm = fEvasoDaAtm;
	}


    public String getfAlert() {
		return fAlert;
	}

	public void setfAlert(String fAlert) {
		this.fAlert = fAlert;
	}	
	
    /**
     * codTecnico2 is independent of codTecnico; neither setter touches the other field.
     */
    public String getCodTecnico2() {
		return codTecnico2;
	}

	public void setCodTecnico2(String codTecnico2) {
		this.codTecnico2 = codTecnico2;
	}

	public String getCodCti() {
		return codCti;
	}

	public void setCodCti(String codCti) {
		this.codCti = codCti;
	}

	public String getSistemaOperativo() {
		return sistemaOperativo;
	}

	public void setSistemaOperativo(String sistemaOperativo) {
		this.sistemaOperativo = sistemaOperativo;
	}

	public String getTouchScreen() {
		return touchScreen;
	}

	public void setTouchScreen(String touchScreen) {
		this.touchScreen = touchScreen;
	}

	public String getLivSic() {
		return livSic;
	}

	public void setLivSic(String livSic) {
		this.livSic = livSic;
	}	

	public String getNomeEnteInizioBlocco() {
		return nomeEnteInizioBlocco;
	}

	public void setNomeEnteInizioBlocco(String nomeEnteInizioBlocco) {
		this.nomeEnteInizioBlocco = nomeEnteInizioBlocco;
	}

    /**
     * Returns the stored Date reference, so the same sharing rule as for the other Date fields
     * applies.
     */
    public Date getMailAlertSla() {
		return mailAlertSla;
	}
	
	public void setMailAlertSla(Date mailAlertSla) {
		this.mailAlertSla = mailAlertSla;
	}
	
	/**
	 * Like the other fields declared after atmAllegatos, noRepeatBatch stays null until its setter
	 * runs.
	 */
	public String getNoRepeatBatch() {
		return noRepeatBatch;
	}

	public void setNoRepeatBatch(String noRepeatBatch) {
		this.noRepeatBatch = noRepeatBatch;
	}


	/**
	 * The getter name keeps the lower-case f after get, matching the field name fSlaStandard.
	 */
	public String getfSlaStandard() {
		return fSlaStandard;
	}

	public void setfSlaStandard(String fSlaStandard) {
		this.fSlaStandard = fSlaStandard;
	}
	
	/**
	 * origineChiusura is reached only through this pair of accessors and stays null until
	 * setOrigineChiusura is called.
	 */
	public String getOrigineChiusura() {
		return origineChiusura;
	}

	public void setOrigineChiusura(String origineChiusura) {
		this.origineChiusura = origineChiusura;
	}

}
