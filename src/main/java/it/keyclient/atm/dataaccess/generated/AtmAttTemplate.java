/*
 * Groups a TaTipoLavoro, an AtmAnProponente and a nome with a set of related objects, using
 * get/set access only. id is never assigned by a constructor and stays null until setId is called.
 * The set starts empty and is replaced wholesale by the four-argument constructor or the setter.
 */
package it.keyclient.atm.dataaccess.generated;

import it.softeam.weblibrary.data.BasicPojo;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

public class AtmAttTemplate extends BasicPojo implements Serializable {

	private static final long serialVersionUID = 5113603765269407060L;
	private Long id;
	private TaTipoLavoro TaTipoLavoro;
	private AtmAnProponente atmAnProponente;
	private String nome;
	/**
	 * Raw Set, so element types are not checked at compile time; starting empty means the getter
	 * returns a usable set unless null is passed in.
	 */
	private Set atmAttTmplAtts = new HashSet(0);

	public AtmAttTemplate() {
	}

	public AtmAttTemplate(TaTipoLavoro TaTipoLavoro, AtmAnProponente atmAnProponente, String nome) {
		this.TaTipoLavoro = TaTipoLavoro;
		this.atmAnProponente = atmAnProponente;
		this.nome = nome;
	}

	public AtmAttTemplate(TaTipoLavoro TaTipoLavoro, AtmAnProponente atmAnProponente, String nome, Set atmAttTmplAtts) {
		this.TaTipoLavoro = TaTipoLavoro;
		this.atmAnProponente = atmAnProponente;
		this.nome = nome;
		this.atmAttTmplAtts = atmAttTmplAtts;
	}

	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public TaTipoLavoro getTaTipoLavoro() {
		return this.TaTipoLavoro;
	}

	public void setTaTipoLavoro(TaTipoLavoro TaTipoLavoro) {
		this.TaTipoLavoro = TaTipoLavoro;
	}

	public AtmAnProponente getAtmAnProponente() {
		return this.atmAnProponente;
	}

	public void setAtmAnProponente(AtmAnProponente atmAnProponente) {
		this.atmAnProponente = atmAnProponente;
	}

	public String getNome() {
		return this.nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	/**
	 * Returns the held set itself, so adding to the result changes this object.
	 */
	public Set getAtmAttTmplAtts() {
		return this.atmAttTmplAtts;
	}

	public void setAtmAttTmplAtts(Set atmAttTmplAtts) {
		this.atmAttTmplAtts = atmAttTmplAtts;
	}

}
