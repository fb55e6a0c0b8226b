/*
 * Holds one AtmTtDatiTecnici record: an AtmTermTestId key, a reference to an AtmTermTest, and
 * thirty-five String fields, each with a plain getter and setter. The class does no computation.
 * Values go in through one of three constructors or the setters and come out unchanged through the
 * getters. The key and the AtmTermTest reference are separate fields, and nothing here keeps them
 * consistent, so whoever builds an instance sets both. Because every other field is a String, any
 * conversion to numbers or other types happens outside this class.
 */
package it.keyclient.atm.dataaccess.generated;

import it.softeam.weblibrary.data.BasicPojo;

import java.io.Serializable;

/**
 * Java serialization of an instance also serializes the referenced AtmTermTestId and AtmTermTest
 * objects, so both must be serializable or writing the object fails with NotSerializableException.
 */
public class AtmTtDatiTecnici extends BasicPojo implements Serializable {

	/**
	 * Key of this record; replacing it through setId leaves atmTermTest untouched.
	 */
	private AtmTermTestId id;
	/**
	 * Associated AtmTermTest; it is null after the no-argument constructor until setAtmTermTest is
	 * called.
	 */
	private AtmTermTest atmTermTest;
	/**
	 * All fields from here on are Strings stored exactly as given: no trimming, parsing, range or
	 * null checks, so numeric-looking values remain text.
	 */
	private String atmVerXfs;
	private String atmSistOp;
	private String atmServPack;
	private String atmTipoCpu;
	private String atmMemSys;
	/**
	 * The disk and stampante values are two fixed numbered fields each, not a collection, so a
	 * third value has no place without new fields and accessors.
	 */
	private String atmCapacitaDisk1;
	private String atmCapacitaDisk2;
	private String atmStampante1;
	private String atmStampante2;
	private String atmProduttore;
	private String atmProdotto;
	private String atmNumSerie;
	private String atmNomeCpu;
	/**
	 * The atmMemFis*, atmMemFileSwap* and atmMemVirt* groups are independent strings; setting one
	 * never recomputes or checks the others in its group.
	 */
	private String atmMemFisTot;
	private String atmMemFisInUso;
	private String atmMemFisDisp;
	private String atmMemFisUtilizzo;
	private String atmMemFileSwapTot;
	private String atmMemFileSwapInUso;
	private String atmMemFileSwapDisp;
	private String atmMemFileSwapPercUtil;
	private String atmMemVirtTot;
	private String atmMemVirtInUso;
	private String atmMemVirtDisp;
	private String atmMemVirtPercUtil;
	private String atmDescrSchVideo1;
	private String atmMemSchVideo1;
	private String atmSchermo1;
	private String atmAreaMaxSchermo1;
	private String atmRisCarattDesktop;
	private String atmAddrNetAdapt;
	private String atmSubnetMask;
	/**
	 * These three fields are not parameters of the full constructor, so they stay null until their
	 * own setters are called.
	 */
	private String atmRkl;
	private String atmVersTmpl;
	private String atmModAccett;

	/**
	 * Leaves every field null, id and atmTermTest included; values arrive only through the
	 * setters.
	 */
	public AtmTtDatiTecnici() {
	}

	/**
	 * Sets only the key and the associated AtmTermTest, leaving all thirty-five String fields
	 * null.
	 */
	public AtmTtDatiTecnici(AtmTermTestId id, AtmTermTest atmTermTest) {
		this.id = id;
		this.atmTermTest = atmTermTest;
	}

	/**
	 * Assigns the key, the association and thirty-two of the String fields in parameter order,
	 * from atmVerXfs to atmSubnetMask. Every parameter after atmTermTest is a String, so swapping
	 * two arguments still compiles and stores values in the wrong fields.
	 */
	public AtmTtDatiTecnici(AtmTermTestId id, AtmTermTest atmTermTest,
			String atmVerXfs, String atmSistOp, String atmServPack,
			String atmTipoCpu, String atmMemSys, String atmCapacitaDisk1,
			String atmCapacitaDisk2, String atmStampante1,
			String atmStampante2, String atmProduttore, String atmProdotto,
			String atmNumSerie, String atmNomeCpu, String atmMemFisTot,
			String atmMemFisInUso, String atmMemFisDisp,
			String atmMemFisUtilizzo, String atmMemFileSwapTot,
			String atmMemFileSwapInUso, String atmMemFileSwapDisp,
			String atmMemFileSwapPercUtil, String atmMemVirtTot,
			String atmMemVirtInUso, String atmMemVirtDisp,
			String atmMemVirtPercUtil, String atmDescrSchVideo1,
			String atmMemSchVideo1, String atmSchermo1,
			String atmAreaMaxSchermo1, String atmRisCarattDesktop,
			String atmAddrNetAdapt, String atmSubnetMask) {
		this.id = id;
		this.atmTermTest = atmTermTest;
		this.atmVerXfs = atmVerXfs;
		this.atmSistOp = atmSistOp;
		this.atmServPack = atmServPack;
		this.atmTipoCpu = atmTipoCpu;
		this.atmMemSys = atmMemSys;
		this.atmCapacitaDisk1 = atmCapacitaDisk1;
		this.atmCapacitaDisk2 = atmCapacitaDisk2;
		this.atmStampante1 = atmStampante1;
		this.atmStampante2 = atmStampante2;
		this.atmProduttore = atmProduttore;
		this.atmProdotto = atmProdotto;
		this.atmNumSerie = atmNumSerie;
		this.atmNomeCpu = atmNomeCpu;
		this.atmMemFisTot = atmMemFisTot;
		this.atmMemFisInUso = atmMemFisInUso;
		this.atmMemFisDisp = atmMemFisDisp;
		this.atmMemFisUtilizzo = atmMemFisUtilizzo;
		this.atmMemFileSwapTot = atmMemFileSwapTot;
		this.atmMemFileSwapInUso = atmMemFileSwapInUso;
		this.atmMemFileSwapDisp = atmMemFileSwapDisp;
		this.atmMemFileSwapPercUtil = atmMemFileSwapPercUtil;
		this.atmMemVirtTot = atmMemVirtTot;
		this.atmMemVirtInUso = atmMemVirtInUso;
		this.atmMemVirtDisp = atmMemVirtDisp;
		this.atmMemVirtPercUtil = atmMemVirtPercUtil;
		this.atmDescrSchVideo1 = atmDescrSchVideo1;
		this.atmMemSchVideo1 = atmMemSchVideo1;
		this.atmSchermo1 = atmSchermo1;
		this.atmAreaMaxSchermo1 = atmAreaMaxSchermo1;
		this.atmRisCarattDesktop = atmRisCarattDesktop;
		this.atmAddrNetAdapt = atmAddrNetAdapt;
		// atmRkl, atmVersTmpl and atmModAccett are not assigned here and keep the default null.
		this.atmSubnetMask = atmSubnetMask;
	}

	/**
	 * Returns the stored key reference, not a copy, so a change made through the returned object
	 * is seen by this record.
	 */
	public AtmTermTestId getId() {
		return this.id;
	}
		
	public void setId(AtmTermTestId id) {
		this.id = id;
	}
	public AtmTermTest getAtmTermTest() {
		return this.atmTermTest;
	}
		
	/**
	 * Changes only the association; the id field keeps its previous value.
	 */
	public void setAtmTermTest(AtmTermTest atmTermTest) {
		this.atmTermTest = atmTermTest;
	}
	/**
	 * Each getter and setter pair from here reads or replaces one String field directly; a setter
	 * accepts null, and the matching getter then returns null.
	 */
	public String getAtmVerXfs() {
		return this.atmVerXfs;
	}
		
	public void setAtmVerXfs(String atmVerXfs) {
		this.atmVerXfs = atmVerXfs;
	}
	public String getAtmSistOp() {
		return this.atmSistOp;
	}
		
	public void setAtmSistOp(String atmSistOp) {
		this.atmSistOp = atmSistOp;
	}
	public String getAtmServPack() {
		return this.atmServPack;
	}
		
	public void setAtmServPack(String atmServPack) {
		this.atmServPack = atmServPack;
	}
	public String getAtmTipoCpu() {
		return this.atmTipoCpu;
	}
		
	public void setAtmTipoCpu(String atmTipoCpu) {
		this.atmTipoCpu = atmTipoCpu;
	}
	public String getAtmMemSys() {
		return this.atmMemSys;
	}
		
	public void setAtmMemSys(String atmMemSys) {
		this.atmMemSys = atmMemSys;
	}
	public String getAtmCapacitaDisk1() {
		return this.atmCapacitaDisk1;
	}
		
	public void setAtmCapacitaDisk1(String atmCapacitaDisk1) {
		this.atmCapacitaDisk1 = atmCapacitaDisk1;
	}
	public String getAtmCapacitaDisk2() {
		return this.atmCapacitaDisk2;
	}
		
	public void setAtmCapacitaDisk2(String atmCapacitaDisk2) {
		this.atmCapacitaDisk2 = atmCapacitaDisk2;
	}
	public String getAtmStampante1() {
		return this.atmStampante1;
	}
		
	public void setAtmStampante1(String atmStampante1) {
		this.atmStampante1 = atmStampante1;
	}
	public String getAtmStampante2() {
		return this.atmStampante2;
	}
		
	public void setAtmStampante2(String atmStampante2) {
		this.atmStampante2 = atmStampante2;
	}
	public String getAtmProduttore() {
		return this.atmProduttore;
	}
		
	public void setAtmProduttore(String atmProduttore) {
		this.atmProduttore = atmProduttore;
	}
	public String getAtmProdotto() {
		return this.atmProdotto;
	}
		
	public void setAtmProdotto(String atmProdotto) {
		this.atmProdotto = atmProdotto;
	}
	public String getAtmNumSerie() {
		return this.atmNumSerie;
	}
		
	public void setAtmNumSerie(String atmNumSerie) {
		this.atmNumSerie = atmNumSerie;
	}
	public String getAtmNomeCpu() {
		return this.atmNomeCpu;
	}
		
	public void setAtmNomeCpu(String atmNomeCpu) {
		this.atmNomeCpu = atmNomeCpu;
	}
	/**
	 * Setting any field of the atmMemFis* group leaves the other fields of that group as they
	 * were.
	 */
	public String getAtmMemFisTot() {
		return this.atmMemFisTot;
	}
		
	public void setAtmMemFisTot(String atmMemFisTot) {
		this.atmMemFisTot = atmMemFisTot;
	}
	public String getAtmMemFisInUso() {
		return this.atmMemFisInUso;
	}
		
	public void setAtmMemFisInUso(String atmMemFisInUso) {
		this.atmMemFisInUso = atmMemFisInUso;
	}
	public String getAtmMemFisDisp() {
		return this.atmMemFisDisp;
	}
		
	public void setAtmMemFisDisp(String atmMemFisDisp) {
		this.atmMemFisDisp = atmMemFisDisp;
	}
	public String getAtmMemFisUtilizzo() {
		return this.atmMemFisUtilizzo;
	}
		
	public void setAtmMemFisUtilizzo(String atmMemFisUtilizzo) {
		this.atmMemFisUtilizzo = atmMemFisUtilizzo;
	}
	/**
	 * The atmMemFileSwap* accessors likewise act on one field each, with no cross-check between
	 * total, in-use or percentage fields.
	 */
	public String getAtmMemFileSwapTot() {
		return this.atmMemFileSwapTot;
	}
		
	public void setAtmMemFileSwapTot(String atmMemFileSwapTot) {
		this.atmMemFileSwapTot = atmMemFileSwapTot;
	}
	public String getAtmMemFileSwapInUso() {
		return this.atmMemFileSwapInUso;
	}
		
	public void setAtmMemFileSwapInUso(String atmMemFileSwapInUso) {
		this.atmMemFileSwapInUso = atmMemFileSwapInUso;
	}
	public String getAtmMemFileSwapDisp() {
		return this.atmMemFileSwapDisp;
	}
		
	public void setAtmMemFileSwapDisp(String atmMemFileSwapDisp) {
		this.atmMemFileSwapDisp = atmMemFileSwapDisp;
	}
	public String getAtmMemFileSwapPercUtil() {
		return this.atmMemFileSwapPercUtil;
	}
		
	public void setAtmMemFileSwapPercUtil(String atmMemFileSwapPercUtil) {
		this.atmMemFileSwapPercUtil = atmMemFileSwapPercUtil;
	}
	/**
	 * The atmMemVirt* accessors behave the same way, each touching only its own field.
	 */
	public String getAtmMemVirtTot() {
		return this.atmMemVirtTot;
	}
		
	public void setAtmMemVirtTot(String atmMemVirtTot) {
		this.atmMemVirtTot = atmMemVirtTot;
	}
	public String getAtmMemVirtInUso() {
		return this.atmMemVirtInUso;
	}
		
	public void setAtmMemVirtInUso(String atmMemVirtInUso) {
		this.atmMemVirtInUso = atmMemVirtInUso;
	}
	public String getAtmMemVirtDisp() {
		return this.atmMemVirtDisp;
	}
		
	public void setAtmMemVirtDisp(String atmMemVirtDisp) {
		this.atmMemVirtDisp = atmMemVirtDisp;
	}
	public String getAtmMemVirtPercUtil() {
		return this.atmMemVirtPercUtil;
	}
		
	public void setAtmMemVirtPercUtil(String atmMemVirtPercUtil) {
		this.atmMemVirtPercUtil = atmMemVirtPercUtil;
	}
	public String getAtmDescrSchVideo1() {
		return this.atmDescrSchVideo1;
	}
		
	public void setAtmDescrSchVideo1(String atmDescrSchVideo1) {
		this.atmDescrSchVideo1 = atmDescrSchVideo1;
	}
	public String getAtmMemSchVideo1() {
		return this.atmMemSchVideo1;
	}
		
	public void setAtmMemSchVideo1(String atmMemSchVideo1) {
		this.atmMemSchVideo1 = atmMemSchVideo1;
	}
	public String getAtmSchermo1() {
		return this.atmSchermo1;
	}
		
	public void setAtmSchermo1(String atmSchermo1) {
		this.atmSchermo1 = atmSchermo1;
	}
	public String getAtmAreaMaxSchermo1() {
		return this.atmAreaMaxSchermo1;
	}
		
	public void setAtmAreaMaxSchermo1(String atmAreaMaxSchermo1) {
		this.atmAreaMaxSchermo1 = atmAreaMaxSchermo1;
	}
	public String getAtmRisCarattDesktop() {
		return this.atmRisCarattDesktop;
	}
		
	public void setAtmRisCarattDesktop(String atmRisCarattDesktop) {
		this.atmRisCarattDesktop = atmRisCarattDesktop;
	}
	public String getAtmAddrNetAdapt() {
		return this.atmAddrNetAdapt;
	}
		
	public void setAtmAddrNetAdapt(String atmAddrNetAdapt) {
		this.atmAddrNetAdapt = atmAddrNetAdapt;
	}
	public String getAtmSubnetMask() {
		return this.atmSubnetMask;
	}
		
	public void setAtmSubnetMask(String atmSubnetMask) {
		this.atmSubnetMask = atmSubnetMask;
	}
	/**
	 * atmRkl has no constructor parameter, so this setter is the only way to give it a value.
	 */
	public String getAtmRkl() {
		return this.atmRkl;
	}
		
	public void setAtmRkl(String atmRkl) {
		this.atmRkl = atmRkl;
	}
	/**
	 * Like atmRkl, atmVersTmpl can only be set through its setter.
	 */
	public String getAtmVersTmpl() {
		return this.atmVersTmpl;
	}
		
	public void setAtmVersTmpl(String atmVersTmpl) {
		this.atmVersTmpl = atmVersTmpl;
	}
	/**
	 * atmModAccett is likewise reachable only through this getter and setter pair, outside the
	 * full constructor.
	 */
	public String getAtmModAccett() {
		return this.atmModAccett;
	}
		
	public void setAtmModAccett(String atmModAccett) {
		this.atmModAccett = atmModAccett;
	}
	
}
