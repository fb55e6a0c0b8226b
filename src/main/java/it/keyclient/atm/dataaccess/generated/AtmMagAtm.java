/*
 * Holds one record's data as plain fields, with one getter and one setter per field and three
 * constructors: an empty one, one that fills eight fields, and one that fills most fields at once.
 * Seven fields point to other types from the same package, among them a composite identifier and
 * two separate AtmAnDeposito links, and three raw Set fields hold collections of related objects.
 * No method validates, copies or derives anything, so every getter returns exactly the reference
 * last stored by a constructor or setter.
 */
package it.keyclient.atm.dataaccess.generated;

import it.softeam.weblibrary.data.BasicPojo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * Because the class implements Serializable, every non-transient field is written along with the
 * object, so serialization only succeeds when the referenced objects and the contents of the sets
 * can be serialized too.
 */
public class AtmMagAtm extends BasicPojo implements Serializable
{

	/**
	 * Composite identifier object; both non-empty constructors set it, while the no-argument
	 * constructor leaves it null until setId is called.
	 */
	private AtmMagAtmId	id;
	/**
	 * Filled by the full constructor's atmAnDeposito parameter, so a deposit passed there always
	 * lands here and never in the Old field below.
	 */
	private AtmAnDeposito	atmAnDepositoByAtmMagAtmDeposito;
	/**
	 * No constructor assigns this, so it stays null until setVersion stores a value.
	 */
	private Long			version;
	private SiOperatore	siOperatore;
	/**
	 * Separate from the field above and set only through its own setter; no code copies one
	 * deposit link into the other.
	 */
	private AtmAnDeposito	atmAnDepositoByAtmMagAtmDepositoOld;
	private AtmRichieste	atmRichieste;
	private AnFornitore	anFornitore;
	private AnRisorsa		anRisorsa;

	private String			atmMagAtmFProprieta;
	private BigDecimal	atmMagAtmCosto;
	private Long			atmMagAtmMesiGar;
	private Date			atmMagAtmDataScadGar;
	private String			atmMagAtmStato;
	private String			atmMagAtmNote;
	private Date			atmMagAtmDataDismiss;
	private Date			atmMagAtmDtIns;
	private Date			atmMagAtmDtUltmod;
	private Date			atmMagAtmDtUltInst;
	private Date			atmMagAtmDtUltDisinst;
	private String			atmMagAtmAbi;
	private String			atmMagAtmLeasing;
	private Date			atmMagAtmDataAcquisto;
	private String			atmMagAtmLivSic;
	private Date			atmMagAtmDtPrimaInst;
	/**
	 * Kept apart from the anFornitore object reference; nothing here keeps the string and the
	 * object consistent with each other.
	 */
	private String			fornitoreTemp;
	private String			atmMagAtmAccessori;
	/**
	 * Not a parameter of any constructor, so it is null unless its setter is called.
	 */
	private String			atmMagAtmAccessoriMatr;

	private String			atmMagAtmOrdCartasi;
	private String			atmMagAtmFatturaNum;

	/**
	 * The full constructor fills atmMagAtmMatrTastUnused from its atmMagAtmMatrTastiera parameter,
	 * but nothing fills atmMagAtmMagazzUnused.
	 */
	private String			atmMagAtmMagazzUnused;
	private String			atmMagAtmMatrTastUnused;

	private String			atmMagAtmDdt;

	/**
	 * This field and the two after it are reachable only through their setters and start as null.
	 */
	private String			atmMagAtmAbiDupNew;

	private String			atmRicAbiDupNew;
	private String			atmRicCodAtmDupNew;
	/**
	 * Each set starts empty with initial capacity 0, so after the empty or eight-field constructor
	 * the getters return an empty set rather than null. The full constructor and the setters
	 * replace it with whatever is passed, null included. Raw types mean no element type is
	 * checked.
	 */
	private Set				atmMagAtmStors	= new HashSet(0);
	private Set				atmMagEppStors	= new HashSet(0);
	private Set				atmMagAtmEpps	= new HashSet(0);
	/**
	 * These four fields are set by no constructor and stay null until their setters run.
	 */
	private Date			atmMagAtmDtPrevista;
	private Date			atmMagAtmDtPianific;
	private Date			atmMagAtmRipianific;
	private String			atmMagAtmDispBanca;

	/**
	 * Leaves every field null except the three sets, which keep their empty initial HashSet
	 * instances.
	 */
	public AtmMagAtm()
	{
	}

	/**
	 * Sets only these eight values. All other references stay null, and the three sets keep their
	 * empty initial instances.
	 */
	public AtmMagAtm(AtmMagAtmId id, SiOperatore siOperatore, AnRisorsa anRisorsa, String atmMagAtmFProprieta,
			Long atmMagAtmMesiGar, String atmMagAtmStato, Date atmMagAtmDtIns, String atmMagAtmLeasing)
	{
		this.id = id;
		this.siOperatore = siOperatore;
		this.anRisorsa = anRisorsa;
		this.atmMagAtmFProprieta = atmMagAtmFProprieta;
		this.atmMagAtmMesiGar = atmMagAtmMesiGar;
		this.atmMagAtmStato = atmMagAtmStato;
		this.atmMagAtmDtIns = atmMagAtmDtIns;
		this.atmMagAtmLeasing = atmMagAtmLeasing;
	}

	/**
	 * Parameters map to fields in declaration order with two exceptions: atmAnDeposito goes to
	 * atmAnDepositoByAtmMagAtmDeposito, and atmMagAtmMatrTastiera goes to atmMagAtmMatrTastUnused.
	 * Version, the Old deposit, atmMagAtmAccessoriMatr, the invoice, DDT, duplicate and planning
	 * fields, atmMagAtmDtPrimaInst and atmMagAtmDispBanca are left null.
	 */
	public AtmMagAtm(AtmMagAtmId id, AtmAnDeposito atmAnDeposito, SiOperatore siOperatore, AtmRichieste atmRichieste,
			AnFornitore anFornitore, AnRisorsa anRisorsa, String atmMagAtmFProprieta, BigDecimal atmMagAtmCosto,
			Long atmMagAtmMesiGar, Date atmMagAtmDataScadGar, String atmMagAtmStato, String atmMagAtmNote, Date atmMagAtmDataDismiss,
			Date atmMagAtmDtIns, Date atmMagAtmDtUltmod, Date atmMagAtmDtUltInst, Date atmMagAtmDtUltDisinst, String atmMagAtmAbi,
			String atmMagAtmLeasing, Date atmMagAtmDataAcquisto, String atmMagAtmLivSic, String fornitoreTemp, String atmMagAtmAccessori,

			String atmMagAtmOrdCartasi, String atmMagAtmMatrTastiera,
			Set atmMagAtmStors, Set atmMagEppStors, Set atmMagAtmEpps)
	{
		this.id = id;
		this.atmAnDepositoByAtmMagAtmDeposito = atmAnDeposito;
		this.siOperatore = siOperatore;
		this.atmRichieste = atmRichieste;
		this.anFornitore = anFornitore;
		this.anRisorsa = anRisorsa;
		this.atmMagAtmFProprieta = atmMagAtmFProprieta;
		this.atmMagAtmCosto = atmMagAtmCosto;
		this.atmMagAtmMesiGar = atmMagAtmMesiGar;
		this.atmMagAtmDataScadGar = atmMagAtmDataScadGar;
		this.atmMagAtmStato = atmMagAtmStato;
		this.atmMagAtmNote = atmMagAtmNote;
		this.atmMagAtmDataDismiss = atmMagAtmDataDismiss;
		this.atmMagAtmDtIns = atmMagAtmDtIns;
		this.atmMagAtmDtUltmod = atmMagAtmDtUltmod;
		this.atmMagAtmDtUltInst = atmMagAtmDtUltInst;
		this.atmMagAtmDtUltDisinst = atmMagAtmDtUltDisinst;
		this.atmMagAtmAbi = atmMagAtmAbi;
		this.atmMagAtmLeasing = atmMagAtmLeasing;
		this.atmMagAtmDataAcquisto = atmMagAtmDataAcquisto;
		this.atmMagAtmLivSic = atmMagAtmLivSic;
		this.fornitoreTemp = fornitoreTemp;
		this.atmMagAtmAccessori = atmMagAtmAccessori;

		this.atmMagAtmOrdCartasi = atmMagAtmOrdCartasi;
		// No field carries the parameter's own name, so this value is read back only through
		// getAtmMagAtmMatrTastUnused.
		this.atmMagAtmMatrTastUnused = atmMagAtmMatrTastiera;
		// These assignments replace the empty initial sets with the caller's references. Passing
		// null here makes the matching getter return null.
		this.atmMagAtmStors = atmMagAtmStors;
		this.atmMagEppStors = atmMagEppStors;
		this.atmMagAtmEpps = atmMagAtmEpps;
	}

	public AtmMagAtmId getId()
	{
		return this.id;
	}

	public void setId(AtmMagAtmId id)
	{
		this.id = id;
	}

	public AtmAnDeposito getAtmAnDepositoByAtmMagAtmDeposito()
	{
		return this.atmAnDepositoByAtmMagAtmDeposito;
	}

	public void setAtmAnDepositoByAtmMagAtmDeposito(AtmAnDeposito atmAnDepositoByAtmMagAtmDeposito)
	{
		this.atmAnDepositoByAtmMagAtmDeposito = atmAnDepositoByAtmMagAtmDeposito;
	}

	public Long getVersion()
	{
		return this.version;
	}

	/**
	 * Stores the value as given. Nothing in this class reads or increments it.
	 */
	public void setVersion(Long version)
	{
		this.version = version;
	}

	public SiOperatore getSiOperatore()
	{
		return this.siOperatore;
	}

	public void setSiOperatore(SiOperatore siOperatore)
	{
		this.siOperatore = siOperatore;
	}

	public AtmAnDeposito getAtmAnDepositoByAtmMagAtmDepositoOld()
	{
		return this.atmAnDepositoByAtmMagAtmDepositoOld;
	}

	/**
	 * Only way to fill the Old deposit link, since no constructor takes it.
	 */
	public void setAtmAnDepositoByAtmMagAtmDepositoOld(AtmAnDeposito atmAnDepositoByAtmMagAtmDepositoOld)
	{
		this.atmAnDepositoByAtmMagAtmDepositoOld = atmAnDepositoByAtmMagAtmDepositoOld;
	}

	public AtmRichieste getAtmRichieste()
	{
		return this.atmRichieste;
	}

	public void setAtmRichieste(AtmRichieste atmRichieste)
	{
		this.atmRichieste = atmRichieste;
	}

	public AnFornitore getAnFornitore()
	{
		return this.anFornitore;
	}

	public void setAnFornitore(AnFornitore anFornitore)
	{
		this.anFornitore = anFornitore;
	}

	public AnRisorsa getAnRisorsa()
	{
		return this.anRisorsa;
	}

	public void setAnRisorsa(AnRisorsa anRisorsa)
	{
		this.anRisorsa = anRisorsa;
	}

	public String getAtmMagAtmFProprieta()
	{
		return this.atmMagAtmFProprieta;
	}

	public void setAtmMagAtmFProprieta(String atmMagAtmFProprieta)
	{
		this.atmMagAtmFProprieta = atmMagAtmFProprieta;
	}

	public BigDecimal getAtmMagAtmCosto()
	{
		return this.atmMagAtmCosto;
	}

	public void setAtmMagAtmCosto(BigDecimal atmMagAtmCosto)
	{
		this.atmMagAtmCosto = atmMagAtmCosto;
	}

	public Long getAtmMagAtmMesiGar()
	{
		return this.atmMagAtmMesiGar;
	}

	public void setAtmMagAtmMesiGar(Long atmMagAtmMesiGar)
	{
		this.atmMagAtmMesiGar = atmMagAtmMesiGar;
	}

	public Date getAtmMagAtmDataScadGar()
	{
		return this.atmMagAtmDataScadGar;
	}

	public void setAtmMagAtmDataScadGar(Date atmMagAtmDataScadGar)
	{
		this.atmMagAtmDataScadGar = atmMagAtmDataScadGar;
	}

	public String getAtmMagAtmStato()
	{
		return this.atmMagAtmStato;
	}

	public void setAtmMagAtmStato(String atmMagAtmStato)
	{
		this.atmMagAtmStato = atmMagAtmStato;
	}

	public String getAtmMagAtmNote()
	{
		return this.atmMagAtmNote;
	}

	public void setAtmMagAtmNote(String atmMagAtmNote)
	{
		this.atmMagAtmNote = atmMagAtmNote;
	}

	public Date getAtmMagAtmDataDismiss()
	{
		return this.atmMagAtmDataDismiss;
	}

	public void setAtmMagAtmDataDismiss(Date atmMagAtmDataDismiss)
	{
		this.atmMagAtmDataDismiss = atmMagAtmDataDismiss;
	}

	public Date getAtmMagAtmDtIns()
	{
		return this.atmMagAtmDtIns;
	}

	public void setAtmMagAtmDtIns(Date atmMagAtmDtIns)
	{
		this.atmMagAtmDtIns = atmMagAtmDtIns;
	}

	public Date getAtmMagAtmDtUltmod()
	{
		return this.atmMagAtmDtUltmod;
	}

	public void setAtmMagAtmDtUltmod(Date atmMagAtmDtUltmod)
	{
		this.atmMagAtmDtUltmod = atmMagAtmDtUltmod;
	}

	public Date getAtmMagAtmDtUltInst()
	{
		return this.atmMagAtmDtUltInst;
	}

	public void setAtmMagAtmDtUltInst(Date atmMagAtmDtUltInst)
	{
		this.atmMagAtmDtUltInst = atmMagAtmDtUltInst;
	}

	public Date getAtmMagAtmDtUltDisinst()
	{
		return this.atmMagAtmDtUltDisinst;
	}

	public void setAtmMagAtmDtUltDisinst(Date atmMagAtmDtUltDisinst)
	{
		this.atmMagAtmDtUltDisinst = atmMagAtmDtUltDisinst;
	}

	public String getAtmMagAtmAbi()
	{
		return this.atmMagAtmAbi;
	}

	public void setAtmMagAtmAbi(String atmMagAtmAbi)
	{
		this.atmMagAtmAbi = atmMagAtmAbi;
	}

	public String getAtmMagAtmLeasing()
	{
		return this.atmMagAtmLeasing;
	}

	public void setAtmMagAtmLeasing(String atmMagAtmLeasing)
	{
		this.atmMagAtmLeasing = atmMagAtmLeasing;
	}

	public Date getAtmMagAtmDataAcquisto()
	{
		return this.atmMagAtmDataAcquisto;
	}

	public void setAtmMagAtmDataAcquisto(Date atmMagAtmDataAcquisto)
	{
		this.atmMagAtmDataAcquisto = atmMagAtmDataAcquisto;
	}

	public String getAtmMagAtmLivSic()
	{
		return this.atmMagAtmLivSic;
	}

	public void setAtmMagAtmLivSic(String atmMagAtmLivSic)
	{
		this.atmMagAtmLivSic = atmMagAtmLivSic;
	}

	public String getFornitoreTemp()
	{
		return this.fornitoreTemp;
	}

	public void setFornitoreTemp(String fornitoreTemp)
	{
		this.fornitoreTemp = fornitoreTemp;
	}

	public String getAtmMagAtmAccessori()
	{
		return this.atmMagAtmAccessori;
	}

	public void setAtmMagAtmAccessori(String atmMagAtmAccessori)
	{
		this.atmMagAtmAccessori = atmMagAtmAccessori;
	}

	public String getAtmMagAtmAccessoriMatr()
	{
		return atmMagAtmAccessoriMatr;
	}

	/**
	 * Only way to fill this field, since neither non-empty constructor has a matching parameter.
	 */
	public void setAtmMagAtmAccessoriMatr(String atmMagAtmAccessoriMatr)
	{
		this.atmMagAtmAccessoriMatr = atmMagAtmAccessoriMatr;
	}

	public String getAtmMagAtmOrdCartasi()
	{
		return this.atmMagAtmOrdCartasi;
	}

	public void setAtmMagAtmOrdCartasi(String atmMagAtmOrdCartasi)
	{
		this.atmMagAtmOrdCartasi = atmMagAtmOrdCartasi;
	}

	public String getAtmMagAtmFatturaNum()
	{
		return atmMagAtmFatturaNum;
	}

	public void setAtmMagAtmFatturaNum(String atmMagAtmFatturaNum)
	{
		this.atmMagAtmFatturaNum = atmMagAtmFatturaNum;
	}

	public String getAtmMagAtmMagazzUnused()
	{
		return atmMagAtmMagazzUnused;
	}

	public void setAtmMagAtmMagazzUnused(String atmMagAtmMagazzUnused)
	{
		this.atmMagAtmMagazzUnused = atmMagAtmMagazzUnused;
	}

	/**
	 * After the full constructor, this returns the value passed as its atmMagAtmMatrTastiera
	 * argument.
	 */
	public String getAtmMagAtmMatrTastUnused()
	{
		return atmMagAtmMatrTastUnused;
	}

	public void setAtmMagAtmMatrTastUnused(String atmMagAtmMatrTastUnused)
	{
		this.atmMagAtmMatrTastUnused = atmMagAtmMatrTastUnused;
	}

	public Date getAtmMagAtmDtPrimaInst()
	{
		return atmMagAtmDtPrimaInst;
	}

	public void setAtmMagAtmDtPrimaInst(Date atmMagAtmDtPrimaInst)
	{
		this.atmMagAtmDtPrimaInst = atmMagAtmDtPrimaInst;
	}

	public String getAtmMagAtmAbiDupNew()
	{
		return atmMagAtmAbiDupNew;
	}

	public void setAtmMagAtmAbiDupNew(String atmMagAtmAbiDupNew)
	{
		this.atmMagAtmAbiDupNew = atmMagAtmAbiDupNew;
	}

	public String getAtmRicAbiDupNew()
	{
		return atmRicAbiDupNew;
	}

	public void setAtmRicAbiDupNew(String atmRicAbiDupNew)
	{
		this.atmRicAbiDupNew = atmRicAbiDupNew;
	}

	public String getAtmRicCodAtmDupNew()
	{
		return atmRicCodAtmDupNew;
	}

	public void setAtmRicCodAtmDupNew(String atmRicCodAtmDupNew)
	{
		this.atmRicCodAtmDupNew = atmRicCodAtmDupNew;
	}

	/**
	 * Returns the stored set itself, not a copy, so adding or removing elements through the result
	 * changes this object's collection.
	 */
	public Set getAtmMagAtmStors()
	{
		return atmMagAtmStors;
	}

	/**
	 * Keeps the caller's reference, so later changes the caller makes to that set show up here as
	 * well.
	 */
	public void setAtmMagAtmStors(Set atmMagAtmStors)
	{
		this.atmMagAtmStors = atmMagAtmStors;
	}

	/**
	 * Same live-reference behaviour as getAtmMagAtmStors: no copy is made.
	 */
	public Set getAtmMagEppStors()
	{
		return atmMagEppStors;
	}

	public void setAtmMagEppStors(Set atmMagEppStors)
	{
		this.atmMagEppStors = atmMagEppStors;
	}

	public String getAtmMagAtmDdt()
	{
		return atmMagAtmDdt;
	}

	public void setAtmMagAtmDdt(String atmMagAtmDdt)
	{
		this.atmMagAtmDdt = atmMagAtmDdt;
	}

	/**
	 * Returns the live set. Callers that must not change this object should copy it first.
	 */
	public Set getAtmMagAtmEpps()
	{
		return atmMagAtmEpps;
	}

	/**
	 * Stores the given reference unchanged. Null is accepted and is then returned by the getter.
	 */
	public void setAtmMagAtmEpps(Set atmMagAtmEpps)
	{
		this.atmMagAtmEpps = atmMagAtmEpps;
	}

	public Date getAtmMagAtmDtPrevista()
	{
		return atmMagAtmDtPrevista;
	}

	public void setAtmMagAtmDtPrevista(Date atmMagAtmDtPrevista)
	{
		this.atmMagAtmDtPrevista = atmMagAtmDtPrevista;
	}

	public Date getAtmMagAtmDtPianific()
	{
		return atmMagAtmDtPianific;
	}

	public void setAtmMagAtmDtPianific(Date atmMagAtmDtPianific)
	{
		this.atmMagAtmDtPianific = atmMagAtmDtPianific;
	}

	public Date getAtmMagAtmRipianific()
	{
		return atmMagAtmRipianific;
	}

	public void setAtmMagAtmRipianific(Date atmMagAtmRipianific)
	{
		this.atmMagAtmRipianific = atmMagAtmRipianific;
	}

	/**
	 * This field is set only here through its setter, because no constructor assigns it.
	 */
	public String getAtmMagAtmDispBanca()
	{
		return atmMagAtmDispBanca;
	}

	public void setAtmMagAtmDispBanca(String atmMagAtmDispBanca)
	{
		this.atmMagAtmDispBanca = atmMagAtmDispBanca;
	}
}
