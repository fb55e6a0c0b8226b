/*
 * Moves a supplier mail setting between the page and a FornitoreMail record in both directions.
 * toPojo creates a new record when given null and otherwise updates the record passed in. fromPojo
 * copies the record's values back into the form. Fields start as empty strings, so an unfilled
 * form writes empty values rather than null.
 */
package it.keyclient.atm.web.struts.forms;

import it.keyclient.atm.dataaccess.generated.FornitoreMail;
import it.softeam.weblibrary.data.BasicPojo;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;
import java.util.Date;

import org.apache.struts.action.ActionForm;

/**
 * La classe è un'estensione della classe ActionForm
 * Vi sono presenti tutte quante le possibili chiamate ai metodi Setter e Getter
 *
 */
public class EditFornitoreMailForm extends ActionForm implements IBasicForm
{

	// campi generici
	private String codFornitore = "";
	private String EMail = "";
	private String flagAttivo= "";
	private String invioParametri= "";
	private String tipo = "";
	

	@Override
	public BasicPojo toPojo(Serializable pojo)
	{
		// A null argument means insert. The new record gets the supplier code and the insertion
		// date, while an existing record keeps its supplier code and gets only the last-modified
		// date.
		boolean insertMode = false;
		if (pojo == null) {
			pojo = new FornitoreMail();
			insertMode = true;
		}
		
		FornitoreMail mailForn = (FornitoreMail) pojo;
		
		// dati generici
		if (insertMode) {
			mailForn.setCodFornitore(this.getCodFornitore());
			mailForn.setDtIns(new Date());
		}
		else
			mailForn.setDtUltmod(new Date());

		// These four values are overwritten in both insert and update mode.
		mailForn.setMail(this.getEMail());
		mailForn.setFlagAttivo(this.getFlagAttivo());
		mailForn.setInvioParametri(this.getInvioParametri());
		mailForn.setTipo(this.getTipo());
		
		return mailForn;
	}

	public void fromPojo(BasicPojo pojo)
	{
	
		// Expects a non-null FornitoreMail; its values, including nulls, replace the empty-string
		// defaults.
		FornitoreMail record = (FornitoreMail) pojo ;
		
		// dati generici
		this.setCodFornitore(record.getCodFornitore());
		this.setEMail(record.getMail());
		this.setFlagAttivo(record.getFlagAttivo());
		this.setInvioParametri(record.getInvioParametri());
		this.setTipo(record.getTipo());
	}

	public String getCodFornitore()
	{
		return codFornitore;
	}

	public void setCodFornitore(String codFornitore)
	{
		this.codFornitore = codFornitore;
	}

	public String getEMail()
	{
		return EMail;
	}

	/**
	 * Under the JavaBeans naming rule, a name whose first two letters are uppercase is not
	 * decapitalized, so this pair exposes a property named EMail, not eMail.
	 */
	public void setEMail(String mail)
	{
		EMail = mail;
	}

	public String getFlagAttivo()
	{
		return flagAttivo;
	}

	public void setFlagAttivo(String flagAttivo)
	{
		this.flagAttivo = flagAttivo;
	}

	public String getInvioParametri()
	{
		return invioParametri;
	}

	public void setInvioParametri(String invioParametri)
	{
		this.invioParametri = invioParametri;
	}

	public String getTipo()
	{
		return tipo;
	}

	public void setTipo(String tipo)
	{
		this.tipo = tipo;
	}

}
