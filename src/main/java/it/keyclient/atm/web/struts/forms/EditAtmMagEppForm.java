/*
 * Carries an EPP warehouse record between an AtmMagEpp entity and the edit page. fromPojo copies
 * the bean properties whose names match, then fills the derived display fields. The model
 * description comes from the linked model. The linked ATM serial number and the state description
 * come from MagazzinoEppBL, using the latest history entry and the last connected ATM. toPojo
 * copies nothing from the form; it only supplies a new AtmMagEpp when it is given null.
 */
package it.keyclient.atm.web.struts.forms;

import it.keyclient.atm.bl.MagazzinoEppBL;
import it.keyclient.atm.dataaccess.generated.AtmMagAtm;
import it.keyclient.atm.dataaccess.generated.AtmMagEpp;
import it.keyclient.atm.dataaccess.generated.AtmMagEppStor;
import it.softeam.weblibrary.BusinessException;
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

public class EditAtmMagEppForm extends ActionForm implements IBasicForm {

	private String atmMagEppId;
	private String atmMagEppMatricola; // matricola
	private String atmMagEppModelloDesc; // modello
	private String atmMagEppPts; // pts
	private String atmMagEppMatricolaAtm; // matricola atm
	private String atmMagEppStatoDesc; // stato
	
	@Override
	public BasicPojo toPojo(Serializable pojo) throws BusinessException {
		// A null argument yields a new AtmMagEpp. Any other value is cast to BasicPojo as passed
		// in.
		if (pojo==null) pojo=new AtmMagEpp();
		return (BasicPojo)pojo;
	}
	
	@Override
	public void fromPojo(BasicPojo p_pojo) {
		// The argument must be an AtmMagEpp; any other BasicPojo type throws ClassCastException
		// here.
		AtmMagEpp atmMagEpp = (AtmMagEpp)p_pojo;
		try {
			// Copies the properties whose names match. The derived fields set below run
			// afterwards, so they replace anything the copy wrote into them.
			BeanUtils.copyProperties(this, atmMagEpp);
			// An entity with no model gets "" instead of null, so the page shows an empty
			// description.
			if (atmMagEpp.getAtmModEpp() != null) setAtmMagEppModelloDesc(atmMagEpp.getAtmModEpp().getAtmModeppDesc());
			else setAtmMagEppModelloDesc("");
		
			MagazzinoEppBL bl = new MagazzinoEppBL();
			// The last history entry and the last connected ATM are fetched once, and both feed
			// the serial-number and state lookups below.
			AtmMagEppStor atmMagEppLastStor = bl.getLastStorico(atmMagEpp);
			
			AtmMagAtm atmMagAtmCollegato = bl.getLastAtmByCollegamento(atmMagEpp, true);
			setAtmMagEppMatricolaAtm(bl.getMatricolaAtm(atmMagEppLastStor, atmMagAtmCollegato));
			
			setAtmMagEppStatoDesc(bl.getDescStatoEpp(atmMagEppLastStor, atmMagAtmCollegato));
			
		} catch (IllegalAccessException e) {
			
		} catch (InvocationTargetException e) {
			
		}
	}
	
	@Override
	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
		// No checks are made: Struts gets an empty error set every time and goes on to the action.
		ActionErrors errors = new ActionErrors();
		return errors;
	}
	
	public String getAtmMagEppMatricola() {
		// Non-empty values are trimmed and upper-cased on read, so " ab12 " becomes "AB12". Null
		// and empty values are returned unchanged.
		if (StringUtil.isNotEmpty(atmMagEppMatricola)) return atmMagEppMatricola.trim().toUpperCase();
		return atmMagEppMatricola;
	}

	public void setAtmMagEppMatricola(String atmMagEppMatricola) {
		this.atmMagEppMatricola = atmMagEppMatricola;
	}

	public String getAtmMagEppModelloDesc() {
		return atmMagEppModelloDesc;
	}

	public void setAtmMagEppModelloDesc(String atmMagEppModelloDesc) {
		this.atmMagEppModelloDesc = atmMagEppModelloDesc;
	}

	public String getAtmMagEppPts() {
		return atmMagEppPts;
	}

	public void setAtmMagEppPts(String atmMagEppPts) {
		this.atmMagEppPts = atmMagEppPts;
	}

	public String getAtmMagEppMatricolaAtm() {
		return atmMagEppMatricolaAtm;
	}

	public void setAtmMagEppMatricolaAtm(String atmMagEppMatricolaAtm) {
		this.atmMagEppMatricolaAtm = atmMagEppMatricolaAtm;
	}

	public String getAtmMagEppStatoDesc() {
		return atmMagEppStatoDesc;
	}

	public void setAtmMagEppStatoDesc(String atmMagEppStatoDesc) {
		this.atmMagEppStatoDesc = atmMagEppStatoDesc;
	}

	public String getAtmMagEppId() {
		return atmMagEppId;
	}

	public void setAtmMagEppId(String atmMagEppId) {
		this.atmMagEppId = atmMagEppId;
	}

}
