/*
 * Converts between a Struts form and an AnRisorsa entity. BeanUtils copies the properties with
 * matching names, and the AnSolris, AnSolrisFat and MgCostruttore links are resolved from codSol,
 * codSolFat and codCostruttore through their DAOs. Blank flags are filled with "S" in both
 * directions. validate runs as part of Struts request processing before the action. For the
 * "inserisci" operation with FCodAutomatico set to "S", it replaces codRisorsa with the value from
 * AnRisorsaDAOCustom.findNextCod, so the action receives the generated code.
 */
package it.keyclient.atm.web.struts.forms;

import it.keyclient.atm.dataaccess.custom.AnRisorsaDAOCustom;
import it.keyclient.atm.dataaccess.generated.AnRisorsa;
import it.keyclient.atm.dataaccess.generated.AnSolrisDAO;
import it.keyclient.atm.dataaccess.generated.AnSolrisFatDAO;
import it.keyclient.atm.dataaccess.generated.MgCostruttoreDAO;
import it.keyclient.atm.util.AtmUtil;
import it.softeam.weblibrary.data.BasicPojo;
import it.softeam.weblibrary.util.StringUtil;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class EditAnRisorsaForm extends ActionForm implements IBasicForm {
	private static final long serialVersionUID = 1L;
	private String codRisorsa;
	private String descr;
	private String descRisorsa;
	private String dtDisattivazione;
	private String codSol;
	private String codSolFat;
	private String codCostruttore;
	private String FHwmicro;
	private String atmTouchScreen;
	private String atmSchedaAudio;
	private String atmStampGiorn;
	//indicatore per utilizzare il codice risorsa automatico
	private String FCodAutomatico;
	
	@Override
	public BasicPojo toPojo(Serializable pojo) {

		if (pojo == null)
			pojo = new AnRisorsa();
		try {
			// This copy moves the scalar properties by name. The three related entities are set
			// after it from their code fields.
			BeanUtils.copyProperties(pojo, this);
			
			//se atmSchedaAudio, atmStampGiorn o atmTimeDelay sono vuoti vanno valorizzati a 'S'
			if(StringUtil.isEmpty(((AnRisorsa)pojo).getAtmSchedaAudio()))
				((AnRisorsa)pojo).setAtmSchedaAudio("S");
			if(StringUtil.isEmpty(((AnRisorsa)pojo).getAtmStampGiorn()))
				((AnRisorsa)pojo).setAtmStampGiorn("S");	
			
			// The form has no atmTimeDelay property, so this check sees only the entity's own
			// value. A new entity gets "S"; an existing one keeps any non-empty stored value.
			if(StringUtil.isEmpty(((AnRisorsa)pojo).getAtmTimeDelay()))
				((AnRisorsa)pojo).setAtmTimeDelay("S");
			
			// Each link is replaced with the lookup result for the form's code, so a changed code
			// in the form points the relation at a different record. findById's result is stored
			// as returned.
			AnSolrisDAO solrisDAO=new AnSolrisDAO();
			((AnRisorsa)pojo).setAnSolris(solrisDAO.findById(getCodSol()));
			
			AnSolrisFatDAO solrisFatDAO=new AnSolrisFatDAO();
			((AnRisorsa)pojo).setAnSolrisFat(solrisFatDAO.findById(getCodSolFat()));
			
			MgCostruttoreDAO costruttDAO=new MgCostruttoreDAO();
			((AnRisorsa)pojo).setMgCostruttore(costruttDAO.findById(getCodCostruttore()));
			
		} catch (IllegalAccessException e) {
		} catch (InvocationTargetException e) {
		}
		return (BasicPojo) pojo;
	}

	public void fromPojo(BasicPojo pojo) {
		AnRisorsa risorsa = (AnRisorsa) pojo;
		try {
			BeanUtils.copyProperties(this, risorsa);
			//atmSchedaAudio e atmStampGiorn vuoti sono impostati al default 'S'
			if(StringUtil.isEmpty(getAtmSchedaAudio()))
				setAtmSchedaAudio("S");
			if(StringUtil.isEmpty(getAtmStampGiorn()))
				setAtmStampGiorn("S");			
			
			// The three relations are dereferenced directly, so the record must have all of them
			// set. Their codes fill the form's code fields, which toPojo uses to look the entities
			// up again.
			setCodCostruttore(risorsa.getMgCostruttore().getCodCostruttore());
			setCodSol(risorsa.getAnSolris().getCodSol());
			setCodSolFat(risorsa.getAnSolrisFat().getCodSolFat());
			
		} catch (IllegalAccessException e) {
		} catch (InvocationTargetException e) {
		}
	}
	
	public ActionErrors validate( ActionMapping mapping, HttpServletRequest request ) {
		ActionErrors errors= new ActionErrors();
				
		// Automatic coding is attempted only when AtmUtil.getOperazione reports "inserisci". For
		// any other operation the submitted codRisorsa is left untouched.
		if( "inserisci".equals( AtmUtil.getOperazione(request) ) ){
			
			try {
				if(getFCodAutomatico()!=null && getFCodAutomatico().equals("S")){
					//il codice risorsa viene settato automaticamente
					setCodRisorsa(new AnRisorsaDAOCustom().findNextCod());
				}
			} catch (Exception e) {								
				// Any failure of the lookup becomes an error under the "risorsa" key.
				errors.add( "risorsa", new ActionMessage(e.getMessage(), false) );			
			}
		}
		return errors;
	}

	public String getCodRisorsa() {
		return codRisorsa;
	}

	public void setCodRisorsa(String codRisorsa) {
		this.codRisorsa = codRisorsa;
	}

	public String getDescr() {
		return descr;
	}

	public void setDescr(String descr) {
		this.descr = descr;
	}

	public String getDescRisorsa() {
		return descRisorsa;
	}

	public void setDescRisorsa(String descRisorsa) {
		this.descRisorsa = descRisorsa;
	}

	public String getDtDisattivazione() {
		return dtDisattivazione;
	}

	public void setDtDisattivazione(String dtDisattivazione) {
		this.dtDisattivazione = dtDisattivazione;
	}	

	public String getCodSol() {
		return codSol;
	}

	public void setCodSol(String codSol) {
		this.codSol = codSol;
	}

	public String getCodSolFat() {
		return codSolFat;
	}

	public void setCodSolFat(String codSolFat) {
		this.codSolFat = codSolFat;
	}

	public String getCodCostruttore() {
		return codCostruttore;
	}

	public void setCodCostruttore(String codCostruttore) {
		this.codCostruttore = codCostruttore;
	}

	public String getFHwmicro() {
		return FHwmicro;
	}

	public void setFHwmicro(String hwmicro) {
		FHwmicro = hwmicro;
	}

	public String getAtmTouchScreen() {
		return atmTouchScreen;
	}

	public void setAtmTouchScreen(String atmTouchScreen) {
		this.atmTouchScreen = atmTouchScreen;
	}

	public String getAtmSchedaAudio() {
		return atmSchedaAudio;
	}

	public void setAtmSchedaAudio(String atmSchedaAudio) {
		this.atmSchedaAudio = atmSchedaAudio;
	}

	public String getAtmStampGiorn() {
		return atmStampGiorn;
	}

	public void setAtmStampGiorn(String atmStampGiorn) {
		this.atmStampGiorn = atmStampGiorn;
	}




	public String getFCodAutomatico() {
		return FCodAutomatico;
	}
	public void setFCodAutomatico(String codAutomatico) {
		FCodAutomatico = codAutomatico;
	}

}
