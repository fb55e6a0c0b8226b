package it.keyclient.atm.web.struts.forms;

import it.keyclient.atm.dataaccess.generated.MgCostruttore;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.data.BasicPojo;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;
import java.util.Date;

import org.apache.commons.lang3.StringUtils;
import org.apache.struts.action.ActionForm;

/**
 * La classe è un'estensione della classe ActionForm
 * Vi sono presenti tutti quanti i campi che sono presenti sulla pagina JSP,
 * con i classici metodi Getters e Setters per l'accesso ed il settaggio delle proprietà del form.
 *
 */

public class EditMgCostruttoreForm extends ActionForm implements IBasicForm
{
	private String codCostruttore = "";
	private String descrizione = "";
	private String codMarcaHost = "";
	private String codMarcaAutoma = "";


	/**
	 * A null pojo means insert. The code and insert date are set only then. On update the stored
	 * code is kept and only the last-modified date changes. A non-null argument must be an
	 * MgCostruttore.
	 */
	@Override
	public BasicPojo toPojo(Serializable pojo) throws BusinessException
	{
		boolean insertMode = false;
		if (pojo == null) {
			pojo = new MgCostruttore();
			insertMode = true;
		}
		
		MgCostruttore costr = (MgCostruttore) pojo;
		
		// The padding happens only on insert. For example, "7" becomes "007" and "42" becomes
		// "042". A code already three or more characters long is left as it is, not truncated.
		if (insertMode) {
			// il codice costruttore viene completato con zeri a sinistra fino a 3 caratteri
			costr.setCodCostruttore(StringUtils.leftPad(this.getCodCostruttore(), 3, '0'));
			costr.setDtIns(new Date());
		}
		else
			costr.setDtUltmod(new Date());

		costr.setDescr(this.getDescrizione());
		costr.setAtmCodMarcaAutoma(this.getCodMarcaAutoma());
		costr.setAtmCodMarcaHost(this.getCodMarcaHost());
			
		return costr;
	}

	/**
	 * The stored code is shown as stored, already padded, so editing and saving never pads it
	 * again.
	 */
	public void fromPojo(BasicPojo pojo)
	{
		MgCostruttore costr = (MgCostruttore) pojo ;
		
		setCodCostruttore(costr.getCodCostruttore());
		setDescrizione(costr.getDescr());
		setCodMarcaAutoma(costr.getAtmCodMarcaAutoma());
		setCodMarcaHost(costr.getAtmCodMarcaHost());
		
	}

	public String getCodCostruttore() {
		return codCostruttore;
	}

	public void setCodCostruttore(String codCostruttore) {
		this.codCostruttore = codCostruttore;
	}

	public String getDescrizione() {
		return descrizione;
	}

	public void setDescrizione(String desc) {
		this.descrizione = desc;
	}

	public String getCodMarcaHost() {
		return codMarcaHost;
	}

	public void setCodMarcaHost(String codMarcaHost) {
		this.codMarcaHost = codMarcaHost;
	}

	public String getCodMarcaAutoma() {
		return codMarcaAutoma;
	}

	public void setCodMarcaAutoma(String codMarcaAutoma) {
		this.codMarcaAutoma = codMarcaAutoma;
	}

}
