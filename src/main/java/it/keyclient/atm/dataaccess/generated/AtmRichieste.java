/*
 * Holds one request record keyed by a composite AtmRichiesteId. It carries a version value;
 * references to AtmTermTest, AnCausbloc, AnFornitore, SiOperatore, AtmProgetto and three AnRisorsa
 * objects; several dates and code strings; and six raw Sets of child objects. Almost all state is
 * plain get/set access with no checks. The one piece of logic, findAttivitaById, searches the
 * atmAttivitas set for an element with a given id. Both constructors leave several later-added
 * fields unset, so those must be filled through their setters.
 */
package it.keyclient.atm.dataaccess.generated;

import it.softeam.weblibrary.data.BasicPojo;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class AtmRichieste extends BasicPojo implements Serializable {

	private AtmRichiesteId id;
	/**
	 * Neither constructor sets version, so it stays null until setVersion is called.
	 */
	private Long version;
	private AtmTermTest atmTermTest;
	private AnCausbloc anCausbloc;
	/**
	 * Three fields share the type AnRisorsa: the Old, New and Def references. The compiler cannot
	 * catch a swapped getter or setter among them, so match them by name.
	 */
	private AnRisorsa anRisorsaByAtmRicCodRisNew;
	private AnFornitore anFornitore;
	private SiOperatore siOperatore;
	private AnRisorsa anRisorsaByAtmRicCodRisOld;
	private String atmRicCodTipolavoro;
	private String atmRicFStato;
	private Date atmRicDtRichiesta;
	private Date atmRicDtArrivo;
	private Date atmRicDtRegistrazione;
	private Date atmRicDtValidazione;
	private Date atmRicDtEvasione;
	private Date atmRicDtIns;
	private Date atmRicDtUltmod;
	private Date atmRicDtBlocco;
	private String atmRicCodMatrOld;
	private String atmRicCodMatrNew;
	private String atmRicPropr;
	private String noteBloccoTemp;
	private String atmRicNote;
	/**
	 * Each of the six sets starts as an empty HashSet, so a new instance returns empty sets
	 * instead of null. The full constructor and the setters replace them with the caller's objects
	 * as given, including null.
	 */
	private Set atmVerbalis = new HashSet(0);
	private Set atmMagAccs = new HashSet(0);
	private Set atmStoricoBloccos = new HashSet(0);
	private Set atmRichiesteAccs = new HashSet(0);
	private Set atmMagAtms = new HashSet(0);
	private Set atmAttivitas = new HashSet(0);
	/**
	 * atmProgetto is set by neither constructor. The same holds for atmRicNote, version,
	 * atmRicLivsicNew, atmRicPropOld, atmRicCompServOrd, atmRicLotto, anRisorsaByAtmRicCodRisDef
	 * and atmRicRicircolo, which need their setters.
	 */
	private AtmProgetto atmProgetto;
	private String atmRicLivsicNew;
	private String atmRicPropOld;
	private String atmRicCompServOrd;
	private String atmRicLotto;
	private AnRisorsa anRisorsaByAtmRicCodRisDef;
	private String atmRicRicircolo;

	public AtmRichieste() {
	}

	/**
	 * Sets id, atmTermTest, siOperatore, atmRicCodTipolavoro, atmRicFStato and atmRicDtIns. Every
	 * other reference and date stays null, and the six sets stay empty.
	 */
	public AtmRichieste(AtmRichiesteId id, AtmTermTest atmTermTest,
			SiOperatore siOperatore, String atmRicCodTipolavoro,
			String atmRicFStato, Date atmRicDtIns) {
		this.id = id;
		this.atmTermTest = atmTermTest;
		this.siOperatore = siOperatore;
		this.atmRicCodTipolavoro = atmRicCodTipolavoro;
		this.atmRicFStato = atmRicFStato;
		this.atmRicDtIns = atmRicDtIns;
	}

	/**
	 * Stores each Set argument by reference, so later changes to a caller's set show up here.
	 * Passing null replaces the empty default with null; findAttivitaById handles a null
	 * atmAttivitas, but code using the other getters gets null.
	 */
	public AtmRichieste(AtmRichiesteId id, AtmTermTest atmTermTest,
			AnCausbloc anCausbloc, AnRisorsa anRisorsaByAtmRicCodRisNew,
			AnFornitore anFornitore, SiOperatore siOperatore,
			AnRisorsa anRisorsaByAtmRicCodRisOld, String atmRicCodTipolavoro,
			String atmRicFStato, Date atmRicDtRichiesta, Date atmRicDtArrivo,
			Date atmRicDtRegistrazione, Date atmRicDtValidazione,
			Date atmRicDtEvasione, Date atmRicDtIns, Date atmRicDtUltmod,
			Date atmRicDtBlocco, String atmRicCodMatrOld,
			String atmRicCodMatrNew, String atmRicPropr,
			String noteBloccoTemp, Set atmVerbalis, Set atmMagAccs,
			Set atmStoricoBloccos, Set atmRichiesteAccs, Set atmMagAtms, Set atmAttivitas) {
		this.id = id;
		this.atmTermTest = atmTermTest;
		this.anCausbloc = anCausbloc;
		this.anRisorsaByAtmRicCodRisNew = anRisorsaByAtmRicCodRisNew;
		this.anFornitore = anFornitore;
		this.siOperatore = siOperatore;
		this.anRisorsaByAtmRicCodRisOld = anRisorsaByAtmRicCodRisOld;
		this.atmRicCodTipolavoro = atmRicCodTipolavoro;
		this.atmRicFStato = atmRicFStato;
		this.atmRicDtRichiesta = atmRicDtRichiesta;
		this.atmRicDtArrivo = atmRicDtArrivo;
		this.atmRicDtRegistrazione = atmRicDtRegistrazione;
		this.atmRicDtValidazione = atmRicDtValidazione;
		this.atmRicDtEvasione = atmRicDtEvasione;
		this.atmRicDtIns = atmRicDtIns;
		this.atmRicDtUltmod = atmRicDtUltmod;
		this.atmRicDtBlocco = atmRicDtBlocco;
		this.atmRicCodMatrOld = atmRicCodMatrOld;
		this.atmRicCodMatrNew = atmRicCodMatrNew;
		this.atmRicPropr = atmRicPropr;
		this.noteBloccoTemp = noteBloccoTemp;
		this.atmVerbalis = atmVerbalis;
		this.atmMagAccs = atmMagAccs;
		this.atmStoricoBloccos = atmStoricoBloccos;
		this.atmRichiesteAccs = atmRichiesteAccs;
		this.atmMagAtms = atmMagAtms;
		this.atmAttivitas = atmAttivitas;
	}

	public AtmRichiesteId getId() {
		return this.id;
	}

	public void setId(AtmRichiesteId id) {
		this.id = id;
	}

	public Long getVersion() {
		return version;
	}

	public void setVersion(Long version) {
		this.version = version;
	}
	
	public AtmTermTest getAtmTermTest() {
		return this.atmTermTest;
	}

	public void setAtmTermTest(AtmTermTest atmTermTest) {
		this.atmTermTest = atmTermTest;
	}

	public AnCausbloc getAnCausbloc() {
		return this.anCausbloc;
	}

	public void setAnCausbloc(AnCausbloc anCausbloc) {
		this.anCausbloc = anCausbloc;
	}

	public AnRisorsa getAnRisorsaByAtmRicCodRisNew() {
		return this.anRisorsaByAtmRicCodRisNew;
	}

	public void setAnRisorsaByAtmRicCodRisNew(
			AnRisorsa anRisorsaByAtmRicCodRisNew) {
		this.anRisorsaByAtmRicCodRisNew = anRisorsaByAtmRicCodRisNew;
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

	public AnRisorsa getAnRisorsaByAtmRicCodRisOld() {
		return this.anRisorsaByAtmRicCodRisOld;
	}

	public void setAnRisorsaByAtmRicCodRisOld(
			AnRisorsa anRisorsaByAtmRicCodRisOld) {
		this.anRisorsaByAtmRicCodRisOld = anRisorsaByAtmRicCodRisOld;
	}

	public String getAtmRicCodTipolavoro() {
		return this.atmRicCodTipolavoro;
	}

	public void setAtmRicCodTipolavoro(String atmRicCodTipolavoro) {
		this.atmRicCodTipolavoro = atmRicCodTipolavoro;
	}

	public String getAtmRicFStato() {
		return this.atmRicFStato;
	}

	public void setAtmRicFStato(String atmRicFStato) {
		this.atmRicFStato = atmRicFStato;
	}

	public Date getAtmRicDtRichiesta() {
		return this.atmRicDtRichiesta;
	}

	public void setAtmRicDtRichiesta(Date atmRicDtRichiesta) {
		this.atmRicDtRichiesta = atmRicDtRichiesta;
	}

	public Date getAtmRicDtArrivo() {
		return this.atmRicDtArrivo;
	}

	public void setAtmRicDtArrivo(Date atmRicDtArrivo) {
		this.atmRicDtArrivo = atmRicDtArrivo;
	}

	public Date getAtmRicDtRegistrazione() {
		return this.atmRicDtRegistrazione;
	}

	public void setAtmRicDtRegistrazione(Date atmRicDtRegistrazione) {
		this.atmRicDtRegistrazione = atmRicDtRegistrazione;
	}

	public Date getAtmRicDtValidazione() {
		return this.atmRicDtValidazione;
	}

	public void setAtmRicDtValidazione(Date atmRicDtValidazione) {
		this.atmRicDtValidazione = atmRicDtValidazione;
	}

	public Date getAtmRicDtEvasione() {
		return this.atmRicDtEvasione;
	}

	public void setAtmRicDtEvasione(Date atmRicDtEvasione) {
		this.atmRicDtEvasione = atmRicDtEvasione;
	}

	public Date getAtmRicDtIns() {
		return this.atmRicDtIns;
	}

	public void setAtmRicDtIns(Date atmRicDtIns) {
		this.atmRicDtIns = atmRicDtIns;
	}

	public Date getAtmRicDtUltmod() {
		return this.atmRicDtUltmod;
	}

	public void setAtmRicDtUltmod(Date atmRicDtUltmod) {
		this.atmRicDtUltmod = atmRicDtUltmod;
	}

	public Date getAtmRicDtBlocco() {
		return this.atmRicDtBlocco;
	}

	public void setAtmRicDtBlocco(Date atmRicDtBlocco) {
		this.atmRicDtBlocco = atmRicDtBlocco;
	}

	public String getAtmRicCodMatrOld() {
		return this.atmRicCodMatrOld;
	}

	public void setAtmRicCodMatrOld(String atmRicCodMatrOld) {
		this.atmRicCodMatrOld = atmRicCodMatrOld;
	}

	public String getAtmRicCodMatrNew() {
		return this.atmRicCodMatrNew;
	}

	public void setAtmRicCodMatrNew(String atmRicCodMatrNew) {
		this.atmRicCodMatrNew = atmRicCodMatrNew;
	}

	public String getAtmRicPropr() {
		return this.atmRicPropr;
	}

	public void setAtmRicPropr(String atmRicPropr) {
		this.atmRicPropr = atmRicPropr;
	}

	public String getNoteBloccoTemp() {
		return this.noteBloccoTemp;
	}

	public void setNoteBloccoTemp(String noteBloccoTemp) {
		this.noteBloccoTemp = noteBloccoTemp;
	}

	public Set getAtmVerbalis() {
		return this.atmVerbalis;
	}

	public void setAtmVerbalis(Set atmVerbalis) {
		this.atmVerbalis = atmVerbalis;
	}

	public Set getAtmMagAccs() {
		return this.atmMagAccs;
	}

	public void setAtmMagAccs(Set atmMagAccs) {
		this.atmMagAccs = atmMagAccs;
	}

	public Set getAtmStoricoBloccos() {
		return this.atmStoricoBloccos;
	}

	public void setAtmStoricoBloccos(Set atmStoricoBloccos) {
		this.atmStoricoBloccos = atmStoricoBloccos;
	}

	public Set getAtmRichiesteAccs() {
		return this.atmRichiesteAccs;
	}

	public void setAtmRichiesteAccs(Set atmRichiesteAccs) {
		this.atmRichiesteAccs = atmRichiesteAccs;
	}

	public Set getAtmMagAtms() {
		return this.atmMagAtms;
	}

	public void setAtmMagAtms(Set atmMagAtms) {
		this.atmMagAtms = atmMagAtms;
	}

	public Set getAtmAttivitas() {
		return this.atmAttivitas;
	}

	public void setAtmAttivitas(Set atmAttivitas) {
		this.atmAttivitas = atmAttivitas;
	}

	public String getAtmRicNote() {
		return this.atmRicNote;
	}

	public void setAtmRicNote(String atmRicNote) {
		this.atmRicNote = atmRicNote;
	}

	public String getAtmRicLivsicNew() {
		return this.atmRicLivsicNew;
	}

	public void setAtmRicLivsicNew(String atmRicLivsicNew) {
		this.atmRicLivsicNew = atmRicLivsicNew;
	}

	public String getAtmRicPropOld() {
		return this.atmRicPropOld;
	}

	public void setAtmRicPropOld(String atmRicPropOld) {
		this.atmRicPropOld = atmRicPropOld;
	}

	public String getAtmRicCompServOrd() {
		return this.atmRicCompServOrd;
	}

	public void setAtmRicCompServOrd(String atmRicCompServOrd) {
		this.atmRicCompServOrd = atmRicCompServOrd;
	}

	public String getAtmRicLotto() {
		return this.atmRicLotto;
	}

	public void setAtmRicLotto(String atmRicLotto) {
		this.atmRicLotto = atmRicLotto;
	}

	public AnRisorsa getAnRisorsaByAtmRicCodRisDef() {
		return this.anRisorsaByAtmRicCodRisDef;
	}

	public void setAnRisorsaByAtmRicCodRisDef(
			AnRisorsa anRisorsaByAtmRicCodRisDef) {
		this.anRisorsaByAtmRicCodRisDef = anRisorsaByAtmRicCodRisDef;
	}

	public String getAtmRicRicircolo() {
		return this.atmRicRicircolo;
	}

	public void setAtmRicRicircolo(String atmRicRicircolo) {
		this.atmRicRicircolo = atmRicRicircolo;
	}

	public AtmProgetto getAtmProgetto() {
		return atmProgetto;
	}

	public void setAtmProgetto(AtmProgetto atmProgetto) {
		this.atmProgetto = atmProgetto;
	}

	/**
	 * Walks atmAttivitas and returns the first element whose getAtmAttId value equals id. It
	 * returns null when the set is null, empty, or has no match. Each element is cast to
	 * AtmAttivita, so an element of another type throws ClassCastException. An element with a null
	 * id throws NullPointerException. If two elements share the id, the set's iteration order
	 * decides which is returned.
	 */
	public AtmAttivita findAttivitaById(long id){
		Iterator it1 = null;
		AtmAttivita att = null;
		
		// Covers a set replaced with null through setAtmAttivitas or the full constructor, which
		// would otherwise fail on iterator().
		if(atmAttivitas==null)
			return null;
		// Gives the same null result the loop would give for an empty set, but returns before
		// creating an iterator.
		if(atmAttivitas.isEmpty())
			return null;
		
		it1 = atmAttivitas.iterator();
		while(it1.hasNext()){
			att = (AtmAttivita)it1.next();
			// The Long is unboxed with longValue() and compared with the primitive, so values are
			// compared, not object identity. For example, id 42 matches an element holding any
			// Long equal to 42.
			if(att.getAtmAttId().longValue()==id)
				return att;
		}
		return null;
	}
}
