/*
 * Maps a TaComponentiBanca row, keyed by a composite TaComponentiBancaId, to and from an edit
 * form. toPojo builds the key from the form's codes only when it creates a row; on update only the
 * flag, the note and the modification date change. fromPojo copies the key parts back and, for
 * each code that is present, looks up a description through a DAO and shows it as "code -
 * description". ProprietaBl converts the property code in both directions, so the form and the
 * database hold different representations of it.
 */
package it.keyclient.atm.web.struts.forms;

import it.keyclient.atm.bl.ProprietaBl;
import it.keyclient.atm.dataaccess.BaseHibernateDAO;
import it.keyclient.atm.dataaccess.custom.ANSolrisDAOCustom;
import it.keyclient.atm.dataaccess.custom.AnAbiDAOCustom;
import it.keyclient.atm.dataaccess.custom.TaComponentiErogDAOCustom;
import it.keyclient.atm.dataaccess.generated.TaComponentiBanca;
import it.keyclient.atm.dataaccess.generated.TaComponentiBancaId;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.data.BasicPojo;
import it.softeam.weblibrary.util.StringUtil;
import it.softeam.weblibrary.web.struts.BasicSearchForm;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;
import java.util.Date;

public class EditTaComponentiBancaForm extends BasicSearchForm implements IBasicForm {
	
	/**
	 * The Strings start empty rather than null so the page shows blank fields before fromPojo
	 * runs; compServ, a Long, starts null.
	 */
	private String codiceProponente = "";
	private String descrizioneBanca = "";
	private String fErogComponente = "";
	private Long compServ;
	private String descCompServ = "";
	private String proprieta = "";
	private String descProprieta = "";
	private String soluzione = "";
	private String descSoluzione = "";
	private String note = "";

	@Override
	public BasicPojo toPojo(Serializable pojo) throws BusinessException {
		
		boolean insertMode=false;
		if (pojo==null) {
			pojo = new TaComponentiBanca();	
			insertMode=true;
		} 
		
		TaComponentiBanca compServ = (TaComponentiBanca) pojo;
		// Key fields are written only on insert, so an existing row keeps its id even if the
		// form's codes were changed.
		if (insertMode) {
			TaComponentiBancaId id = new TaComponentiBancaId();
			id.setCodiceComponente(getCompServ());
			id.setCodProponente(getCodiceProponente());
			id.setCodSoluzione(getSoluzione());
			// The form's property value is converted by cambiaPropKeyClient before it becomes part
			// of the key; fromPojo reverses this with cambiaPropKeyClientFromDB.
			id.setFProprietaPos(new ProprietaBl().cambiaPropKeyClient(getProprieta()));
			
			compServ.setId(id);
			compServ.setDtIns(new Date());
		}
		else {
			compServ.setDtMod(new Date());
		}
		
		// Set in both modes, which makes the flag and the note the only values an update changes
		// apart from dtMod.
		compServ.setFErogComponente(getfErogComponente());
		compServ.setNoteDett(getNote());
		
		return compServ;
	}

	@Override
	public void fromPojo(BasicPojo pojo) {
		TaComponentiBanca compServ = (TaComponentiBanca) pojo;
		// getId() must be non-null, and a null code would throw when it is unboxed in the
		// comparison below.
		Long codComponente = compServ.getId().getCodiceComponente();
		setCompServ(codComponente);
		// Only positive codes are looked up: code 12 displays as "12 - " followed by the stored
		// description. For 0 or less, descCompServ keeps its previous value.
		if (codComponente > 0) {
			String descComponenteErogata = new TaComponentiErogDAOCustom().getDescrComponenteErogata(codComponente);
			setDescCompServ(codComponente+" - "+ descComponenteErogata);
		}
		String codProponente = compServ.getId().getCodProponente();
		setCodiceProponente(codProponente);
		if (StringUtil.isNotEmpty(codProponente)) {
			// Expects a record to exist for the code, because getDenominazione is called directly
			// on the lookup result.
			setDescrizioneBanca(new AnAbiDAOCustom(null).findById(codProponente).getDenominazione());
		}
		String codProprietaPos = compServ.getId().getFProprietaPos();
		// The form's proprieta gets the converted value, while the description below is built from
		// the unconverted database code, so descProprieta shows the database form.
		setProprieta(new ProprietaBl().cambiaPropKeyClientFromDB(codProprietaPos));
		if (StringUtil.isNotEmpty(codProprietaPos)) {
			String descProprieta = BaseHibernateDAO.getDescrPropAtm(codProprietaPos);
			setDescProprieta(codProprietaPos + " - "+ descProprieta);
		}
		String codSoluzione = compServ.getId().getCodSoluzione();
		setSoluzione(codSoluzione);
		if (StringUtil.isNotEmpty(codSoluzione)) {
			String descSoluzione = new ANSolrisDAOCustom().getDescrSoluzione(codSoluzione);
			setDescSoluzione(codSoluzione + " - "+ descSoluzione);
		}
		setfErogComponente(compServ.getFErogComponente());
		setNote(compServ.getNoteDett());
	}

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
	
	public String getfErogComponente() {
		return fErogComponente;
	}

	public void setfErogComponente(String fErogComponente) {
		this.fErogComponente = fErogComponente;
	}

	public Long getCompServ() {
		return compServ;
	}

	public void setCompServ(Long compServ) {
		this.compServ = compServ;
	}

	public String getDescCompServ() {
		return descCompServ;
	}

	public void setDescCompServ(String descCompServ) {
		this.descCompServ = descCompServ;
	}

	public String getProprieta() {
		return proprieta;
	}

	public void setProprieta(String proprieta) {
		this.proprieta = proprieta;
	}

	public String getDescProprieta() {
		return descProprieta;
	}

	public void setDescProprieta(String descProprieta) {
		this.descProprieta = descProprieta;
	}

	public String getSoluzione() {
		return soluzione;
	}

	public void setSoluzione(String soluzione) {
		this.soluzione = soluzione;
	}

	public String getDescSoluzione() {
		return descSoluzione;
	}

	public void setDescSoluzione(String descSoluzione) {
		this.descSoluzione = descSoluzione;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}
	
}
