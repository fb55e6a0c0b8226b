/*
 * Maps a malfunction record (AnMalfunzione) to and from this Struts form. Given null, toPojo
 * creates a new record with a zero-padded three-character code and an insert date; otherwise it
 * updates the given record and stamps its modification date. In both cases it copies the
 * descriptions, target and in-use flag, reloads the work type by its code, and sets or clears the
 * deactivation date from the flag. fromPojo fills the form back and takes the work type code only
 * when one is linked.
 */
package it.keyclient.atm.web.struts.forms;

import it.keyclient.atm.dataaccess.custom.TaTipoLavoroDAOCustom;
import it.keyclient.atm.dataaccess.generated.AnMalfunzione;
import it.keyclient.atm.dataaccess.generated.TaTipoLavoro;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.data.BasicPojo;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;
import java.util.Date;

import org.apache.commons.lang3.StringUtils;
import org.apache.struts.action.ActionForm;

public class EditAnMalfunzioneForm extends ActionForm implements IBasicForm
{
	private static final long serialVersionUID = 1L;
	
	private String codMalfunzione = "";
	private String descrizione = "";
	private String descrizioneBreve = "";	
	private String codTipoLavoro = "";
	private String target = "";
	private String fInUso = "";
	
	
	@Override
	public BasicPojo toPojo(Serializable pojo) throws BusinessException 
	{
		boolean insert = false;
		
		if (pojo == null)
		{
			pojo = new AnMalfunzione();
			insert = true;
		}
		
		AnMalfunzione malf = (AnMalfunzione) pojo;
		
		if (insert)
		{
			// The code is left-padded with zeros to three characters, so "7" becomes "007". Longer
			// codes are not cut.
			malf.setCodMalfunzione(StringUtils.leftPad(getCodMalfunzione(), 3, '0'));
			malf.setDtIns(new Date());			
		}
		else
		{
			malf.setDtUltmod(new Date());
		}
		
		malf.setDescr(getDescrizione());
		malf.setDescMalfunzione(getDescrizioneBreve());
		malf.setTaTipoLavoro(new TaTipoLavoroDAOCustom().findById(getCodTipoLavoro()));
		malf.setAtmTarget(getTarget());
		malf.setFInUso(getfInUso());
		
		// Any flag other than "S", including the empty default, sets the deactivation date to the
		// current time, while "S" clears it. The date is recomputed on every save, so saving an
		// already inactive record again moves its date forward.
		malf.setDtDisattivazione(!getfInUso().equals("S") ? new Date() : null);
		
		return malf;
	}

	public void fromPojo(BasicPojo pojo) 
	{
		AnMalfunzione malf = (AnMalfunzione)pojo;
		setCodMalfunzione(malf.getCodMalfunzione());
		setDescrizione(malf.getDescr());
		setDescrizioneBreve(malf.getDescMalfunzione());
		
		TaTipoLavoro tipolavoro = malf.getTaTipoLavoro();
		// Without a linked work type, the form keeps its previous code, which is "" on a new form.
		if (tipolavoro != null)
		{			
			setCodTipoLavoro(tipolavoro.getCodTipolavoro());
		}
		
		setTarget(malf.getAtmTarget());
		setfInUso(malf.getFInUso());
	}

	// =================================
	// GETTER E SETTER
	// =================================
	
	
	public String getCodMalfunzione() {
		return codMalfunzione;
	}

	public void setCodMalfunzione(String codMalfunzione) {
		this.codMalfunzione = codMalfunzione;
	}

	public String getDescrizione() {
		return descrizione;
	}

	public void setDescrizione(String desc) {
		this.descrizione = desc;
	}	
		
	public String getDescrizioneBreve() {
		return descrizioneBreve;
	}

	public void setDescrizioneBreve(String descrizioneBreve) {
		this.descrizioneBreve = descrizioneBreve;
	}

	public String getCodTipoLavoro() {
		return codTipoLavoro;
	}

	public void setCodTipoLavoro(String codTipoLavoro) {
		this.codTipoLavoro = codTipoLavoro;
	}

	public String getTarget() {
		return target;
	}

	public void setTarget(String target) {
		this.target = target;
	}

	public String getfInUso() {
		return fInUso;
	}

	public void setfInUso(String fInUso) {
		this.fInUso = fInUso;
	}
	
	
}
