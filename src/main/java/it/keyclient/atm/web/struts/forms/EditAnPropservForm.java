/*
 * Converts between an edit form and an AnPropserv entity, resolving related entities through DAOs
 * on insert and translating the proprietà value between form and database formats through
 * ProprietaBl. toPojo builds a new entity when given null and otherwise updates the given one.
 * fromPojo fills the form and adds the bank description it looks up from the proponent code. The
 * one-argument toPojo passes a null request to the two-argument one.
 */
package it.keyclient.atm.web.struts.forms;

import it.keyclient.atm.bl.ProprietaBl;
import it.keyclient.atm.dataaccess.custom.AnAbiDAOCustom;
import it.keyclient.atm.dataaccess.custom.AnTipctiDAOCustom;
import it.keyclient.atm.dataaccess.generated.AnPropserv;
import it.keyclient.atm.dataaccess.generated.AtmAnProponente;
import it.keyclient.atm.dataaccess.generated.AtmAnProponenteDAO;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.data.BasicPojo;
import it.softeam.weblibrary.util.StringUtil;
import it.softeam.weblibrary.web.struts.BasicSearchForm;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;
import java.util.Date;

import javax.servlet.http.HttpServletRequest;

public class EditAnPropservForm extends BasicSearchForm implements IBasicForm{

	private static final long serialVersionUID = 1L;

	private String codiceProponente = "";
	private String descrizioneBanca = "";
	private String proprieta = "";
	private String codHost = "";

	@Override
	public BasicPojo toPojo(Serializable pojo) throws BusinessException {			
		return toPojo(pojo, null);
	}
	
	public BasicPojo toPojo(Serializable pojo, HttpServletRequest request) throws BusinessException {			
		// Only a null pojo means insert, and the proponent code, the type link and the proponent
		// link are written only then, so an update keeps the stored key and links.
		boolean insertMode=false;
		if(pojo==null){
			pojo=new AnPropserv();			
			insertMode=true;
		}

		AnPropserv propServ= (AnPropserv) pojo;
		
		if(insertMode){
			propServ.setCodProponente(getCodiceProponente());
			// The type link comes from a fixed id, not from form input, so every inserted record
			// gets the same type.
			propServ.setAnTipcti( new AnTipctiDAOCustom().findById("AT"));
			propServ.setDtIns(new Date());
			// The proponent entity is fetched with the same code just stored in CodProponente, so
			// the code and the link refer to the same proponent.
			AtmAnProponente proponente=new AtmAnProponenteDAO().findById(getCodiceProponente());
			propServ.setAnProponente(proponente);
		}else{
			propServ.setDtUltmod(new Date());
		}		
		
		//conversione della proprietà dal formato del form a quello del db
		propServ.setCodHost(getCodHost());
		propServ.setFProprietaPos(new ProprietaBl().cambiaPropKeyClient(getProprieta()));

		return propServ;		
	}

	public void fromPojo(BasicPojo pojo) {
		AnPropserv propServ= (AnPropserv) pojo;		
		
		String codProponente = propServ.getCodProponente();
		setCodiceProponente(codProponente);
		// The description is looked up only for a non-empty code; otherwise it keeps its previous
		// value, which is "" on a new form. The findById result is dereferenced directly, so the
		// code must match an existing record.
		if(StringUtil.isNotEmpty(codProponente)){
			setDescrizioneBanca( new AnAbiDAOCustom(null).findById(codProponente).getDenominazione());
		}
		// conversione della proprietà dal formato del db a quello del form
		setProprieta(new ProprietaBl().cambiaPropKeyClientFromDB(propServ.getFProprietaPos()));		
		setCodHost(propServ.getCodHost());
	}

	
	/******Getter/setter*********/
	
	public String getCodiceProponente() {
		return codiceProponente;
	}

	public void setCodiceProponente(String codiceProponente) {
		this.codiceProponente = codiceProponente;
	}

	public String getDescrizioneBanca() {
		return descrizioneBanca;
	}

	public void setDescrizioneBanca(String descrizioneBanca) {
		this.descrizioneBanca = descrizioneBanca;
	}

	public String getProprieta() {
		return proprieta;
	}

	public void setProprieta(String proprieta) {
		this.proprieta = proprieta;
	}
	
	public String getCodHost() {
		return codHost;
	}

	public void setCodHost(String codHost) {
		this.codHost = codHost;
	}
}
