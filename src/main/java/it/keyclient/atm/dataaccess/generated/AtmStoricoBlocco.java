/*
 * Holds one record as a mutable bean: a Long id, references to seven other record types (two of
 * them of type SiOperatore), four Date values and four String values. Each value is read and
 * written through a plain getter and setter that does no checking. No method computes anything or
 * validates input, so any mix of nulls is accepted. The class extends BasicPojo and implements
 * Serializable.
 */
package it.keyclient.atm.dataaccess.generated;

import it.softeam.weblibrary.data.BasicPojo;

import java.io.Serializable;
import java.util.Date;

public class AtmStoricoBlocco extends BasicPojo implements Serializable {

	/**
	 * Identifier, and the only field the one-argument constructor assigns.
	 */
	private Long id;
	private AtmRichieste atmRichieste;
	private AtmOrdineAssistenza atmOrdineAssistenza;
	private AtmAttivita atmAttivita;
	/**
	 * This field and siOperatoreByCodOperFineBlocco share the type SiOperatore but are independent
	 * references. Nothing ties either one to the other or to the matching start and end dates.
	 */
	private SiOperatore siOperatoreByCodOperInizioBlocco;
	private AnCausbloc anCausbloc;
	private SiOperatore siOperatoreByCodOperFineBlocco;
	private TaTipoLavoro taTipoLavoro;
	/**
	 * Date is mutable, and the getters return the stored instance itself. Changing a returned Date
	 * therefore changes this record. The start and end dates are stored in whatever order they are
	 * given.
	 */
	private Date dtInizioBlocco;
	private Date dtFineBlocco;
	private String tipoStoricoBlocco;
	private String noteBlocco;
	/**
	 * Neither argument-taking constructor sets this field. The same holds for dtOpInizioBlocco,
	 * dtOpFineBlocco and nomeEnteInizioBlocco, so all four are filled only through their setters.
	 */
	private String fCalcoloOre;
	private Date dtOpInizioBlocco;
	private Date dtOpFineBlocco;
	private String nomeEnteInizioBlocco;

	/**
	 * Every field stays null until setters are called.
	 */
	public AtmStoricoBlocco() {
	}

	public AtmStoricoBlocco(Long id) {
		this.id = id;
	}

	/**
	 * Assigns twelve of the sixteen fields in parameter order. The two SiOperatore parameters are
	 * fifth and seventh, and the two Dates are ninth and tenth. Swapping either pair compiles
	 * silently and stores the values in the wrong fields.
	 */
	public AtmStoricoBlocco(Long id, AtmRichieste atmRichieste, AtmOrdineAssistenza atmOrdineAssistenza,
			AtmAttivita atmAttivita, SiOperatore siOperatoreByCodOperInizioBlocco, AnCausbloc anCausbloc,
			SiOperatore siOperatoreByCodOperFineBlocco, TaTipoLavoro taTipoLavoro, Date dtInizioBlocco, Date dtFineBlocco,
			String tipoStoricoBlocco, String noteBlocco) {
		this.id = id;
		this.atmRichieste = atmRichieste;
		this.atmOrdineAssistenza = atmOrdineAssistenza;
		this.atmAttivita = atmAttivita;
		this.siOperatoreByCodOperInizioBlocco = siOperatoreByCodOperInizioBlocco;
		this.anCausbloc = anCausbloc;
		this.siOperatoreByCodOperFineBlocco = siOperatoreByCodOperFineBlocco;
		this.taTipoLavoro = taTipoLavoro;
		this.dtInizioBlocco = dtInizioBlocco;
		this.dtFineBlocco = dtFineBlocco;
		this.tipoStoricoBlocco = tipoStoricoBlocco;
		this.noteBlocco = noteBlocco;
	}

	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public AtmRichieste getAtmRichieste() {
		return this.atmRichieste;
	}

	public void setAtmRichieste(AtmRichieste atmRichieste) {
		this.atmRichieste = atmRichieste;
	}

	public AtmOrdineAssistenza getAtmOrdineAssistenza() {
		return this.atmOrdineAssistenza;
	}

	public void setAtmOrdineAssistenza(AtmOrdineAssistenza atmOrdineAssistenza) {
		this.atmOrdineAssistenza = atmOrdineAssistenza;
	}

	public AtmAttivita getAtmAttivita() {
		return this.atmAttivita;
	}

	public void setAtmAttivita(AtmAttivita atmAttivita) {
		this.atmAttivita = atmAttivita;
	}

	public SiOperatore getSiOperatoreByCodOperInizioBlocco() {
		return this.siOperatoreByCodOperInizioBlocco;
	}

	public void setSiOperatoreByCodOperInizioBlocco(SiOperatore siOperatoreByCodOperInizioBlocco) {
		this.siOperatoreByCodOperInizioBlocco = siOperatoreByCodOperInizioBlocco;
	}

	public AnCausbloc getAnCausbloc() {
		return this.anCausbloc;
	}

	public void setAnCausbloc(AnCausbloc anCausbloc) {
		this.anCausbloc = anCausbloc;
	}

	public SiOperatore getSiOperatoreByCodOperFineBlocco() {
		return this.siOperatoreByCodOperFineBlocco;
	}

	public void setSiOperatoreByCodOperFineBlocco(SiOperatore siOperatoreByCodOperFineBlocco) {
		this.siOperatoreByCodOperFineBlocco = siOperatoreByCodOperFineBlocco;
	}

	public TaTipoLavoro getTaTipoLavoro() {
		return this.taTipoLavoro;
	}

	public void setTaTipoLavoro(TaTipoLavoro taTipoLavoro) {
		this.taTipoLavoro = taTipoLavoro;
	}

	public Date getDtInizioBlocco() {
		return this.dtInizioBlocco;
	}

	public void setDtInizioBlocco(Date dtInizioBlocco) {
		this.dtInizioBlocco = dtInizioBlocco;
	}

	public Date getDtFineBlocco() {
		return this.dtFineBlocco;
	}

	public void setDtFineBlocco(Date dtFineBlocco) {
		this.dtFineBlocco = dtFineBlocco;
	}

	public String getTipoStoricoBlocco() {
		return this.tipoStoricoBlocco;
	}

	public void setTipoStoricoBlocco(String tipoStoricoBlocco) {
		this.tipoStoricoBlocco = tipoStoricoBlocco;
	}

	public String getNoteBlocco() {
		return this.noteBlocco;
	}

	public void setNoteBlocco(String noteBlocco) {
		this.noteBlocco = noteBlocco;
	}

	/**
	 * The accessor names keep the field's lowercase f right after get and set, so callers must use
	 * this exact spelling.
	 */
	public String getfCalcoloOre() {
		return this.fCalcoloOre;
	}

	public void setfCalcoloOre(String fCalcoloOre) {
		this.fCalcoloOre = fCalcoloOre;
	}

	public Date getDtOpInizioBlocco() {
		return this.dtOpInizioBlocco;
	}

	public void setDtOpInizioBlocco(Date dtOpInizioBlocco) {
		this.dtOpInizioBlocco = dtOpInizioBlocco;
	}

	public Date getDtOpFineBlocco() {
		return this.dtOpFineBlocco;
	}

	public void setDtOpFineBlocco(Date dtOpFineBlocco) {
		this.dtOpFineBlocco = dtOpFineBlocco;
	}

	public String getNomeEnteInizioBlocco() {
		return this.nomeEnteInizioBlocco;
	}

	public void setNomeEnteInizioBlocco(String nomeEnteInizioBlocco) {
		this.nomeEnteInizioBlocco = nomeEnteInizioBlocco;
	}

}
