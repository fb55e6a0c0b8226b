/*
 * Holds one row tying an AtmAttTemplate, a TaTipoLavoro and an AnFornitore together under a
 * composite key of type AtmAttTmplAttId. Its members only store and return values; no method
 * checks that the key's fields agree with the objects it refers to.
 */
package it.keyclient.atm.dataaccess.generated;

import it.softeam.weblibrary.data.BasicPojo;

public class AtmAttTmplAtt extends BasicPojo implements java.io.Serializable
{

	private AtmAttTmplAttId id;
	private AtmAttTemplate atmAttTemplate;
	/**
	 * The field has the same name as its type, so inside this class TaTipoLavoro written alone
	 * means this field and not the class.
	 */
	private TaTipoLavoro TaTipoLavoro;
	private AnFornitore anFornitore;

	public AtmAttTmplAtt()
	{
	}

	/**
	 * anFornitore is left null here and has to be given through setAnFornitore.
	 */
	public AtmAttTmplAtt( AtmAttTmplAttId id, AtmAttTemplate atmAttTemplate,
			TaTipoLavoro TaTipoLavoro )
	{
		this.id = id;
		this.atmAttTemplate = atmAttTemplate;
		this.TaTipoLavoro = TaTipoLavoro;
	}

	public AtmAttTmplAttId getId()
	{
		return this.id;
	}

	public void setId( AtmAttTmplAttId id )
	{
		this.id = id;
	}

	public AtmAttTemplate getAtmAttTemplate()
	{
		return this.atmAttTemplate;
	}

	public void setAtmAttTemplate( AtmAttTemplate atmAttTemplate )
	{
		this.atmAttTemplate = atmAttTemplate;
	}

	public TaTipoLavoro getTaTipoLavoro()
	{
		return this.TaTipoLavoro;
	}

	public void setTaTipoLavoro( TaTipoLavoro TaTipoLavoro )
	{
		this.TaTipoLavoro = TaTipoLavoro;
	}

	/**
	 * @return the anFornitore
	 */
	public AnFornitore getAnFornitore() {
		return anFornitore;
	}

	/**
	 * @param anFornitore the anFornitore to set
	 */
	public void setAnFornitore(AnFornitore anFornitore) {
		this.anFornitore = anFornitore;
	}

	

}
