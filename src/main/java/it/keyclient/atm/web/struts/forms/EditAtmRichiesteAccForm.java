/*
 * Carries the fields of an accessory request as strings for a Struts page and converts them to and
 * from an AtmRichiesteAcc entity. toPojo copies same-named properties with BeanUtils into the
 * entity and into a new composite key, then looks up the accessory model and, when a supplier code
 * is given, the purchase supplier through their DAOs, and sets the request status. fromPojo goes
 * the other way: it copies the entity and its key into the form, then flattens the linked
 * accessory and supplier into their codes and description. Reflection failures from BeanUtils are
 * rethrown as unchecked RuntimeException in both directions.
 */
package it.keyclient.atm.web.struts.forms;

import it.keyclient.atm.dataaccess.custom.AnFornitoreDAOCustom;
import it.keyclient.atm.dataaccess.generated.AnFornitore;
import it.keyclient.atm.dataaccess.generated.AtmRichiesteAcc;
import it.keyclient.atm.dataaccess.generated.AtmRichiesteAccId;
import it.keyclient.atm.dataaccess.generated.AtmTaAccessorio;
import it.keyclient.atm.dataaccess.generated.AtmTaAccessorioDAO;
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

public class EditAtmRichiesteAccForm extends ActionForm implements IBasicForm{
	private String atmRicAccAbi;
	private String atmRicAccAtm;
	private String atmRicAccNumero;
	private String atmRicAccRiga;
	private String atmRicAccPropr;	
	private String atmAccCodice;		//modello accessorio
	private String atmAccDescr;			//desc modello accessorio
	private String atmAccFornAcquisto;	//fornitore della richiesta acc
	
	/**
	 * Neither conversion reads this field by name; BeanUtils copies it only if the target bean has
	 * a writable property with the same name, and skips it otherwise.
	 */
	private String fromCrudRich;		

	@Override
	public BasicPojo toPojo(Serializable pojo){
		// With a null argument a new entity is built; otherwise the caller's entity is updated in
		// place and the same object is returned. Any other type fails on the casts below with
		// ClassCastException.
		if (pojo==null) pojo = new AtmRichiesteAcc();
		try{
			// Copies each readable form property onto the entity property of the same name, with
			// BeanUtils converting the strings to the target types; form properties with no
			// counterpart are skipped.
			BeanUtils.copyProperties(pojo, this);
			//composizione PK
			AtmRichiesteAccId id = new AtmRichiesteAccId();
			// The same form values are copied again into a fresh key object, so the key fields
			// come from the form on every call and any key already on the entity is replaced.
			// After the key, the accessory model is looked up by atmAccCodice and the status is
			// overwritten, also on every call.
			BeanUtils.copyProperties(id, this);
			((AtmRichiesteAcc)pojo).setId(id);
			//Accessorio
			AtmTaAccessorio modelloAccessorio = new AtmTaAccessorioDAO().findById(getAtmAccCodice());
			((AtmRichiesteAcc)pojo).setAtmTaAccessorio(modelloAccessorio);
			//Stato
			((AtmRichiesteAcc)pojo).setAtmRicAccFStato("00");//in inserimento
			//Fornitore
			if (StringUtil.isNotEmpty(getAtmAccFornAcquisto())){
  				// Reached only for a non-empty supplier code; with an empty one, a supplier
  				// already set on a passed-in entity is left as it was.
  				AnFornitoreDAOCustom fornDAO = new AnFornitoreDAOCustom();
  				AnFornitore fornitoreAcq = fornDAO.findById(getAtmAccFornAcquisto());
  				((AtmRichiesteAcc)pojo).setAnFornitoreByAtmRicAccFornAcq(fornitoreAcq);
  			}	
		}catch (IllegalAccessException e){
			// Both reflection exceptions come from the BeanUtils copies and are wrapped with the
			// original as cause.
			throw new RuntimeException(e);
		}catch (InvocationTargetException e){
			throw new RuntimeException(e);
		}
		return (BasicPojo)pojo;
	}

	public void fromPojo(BasicPojo pojo){
		AtmRichiesteAcc record = (AtmRichiesteAcc)pojo;
		try{
			// Fills the form from the entity's same-named properties, converted to strings by
			// BeanUtils.
			BeanUtils.copyProperties(this, record);
			// The key fields sit on the nested id object, which the first copy cannot reach, so a
			// second copy from the id fills them.
			BeanUtils.copyProperties(this, record.getId());
			// With no accessory linked, the form keeps whatever code and description it already
			// held.
			if (record.getAtmTaAccessorio() != null){
				setAtmAccCodice(record.getAtmTaAccessorio().getAtmAccCodice());
				setAtmAccDescr(record.getAtmTaAccessorio().getAtmAccDescr());
			}
			if (record.getAnFornitoreByAtmRicAccFornAcq() != null){
				// Only the supplier code is kept in the form; toPojo turns it back into the
				// supplier entity with a lookup.
				setAtmAccFornAcquisto(record.getAnFornitoreByAtmRicAccFornAcq().getCodFornitore());
			}
		}catch(IllegalAccessException e){
			throw new RuntimeException(e);
		}catch(InvocationTargetException e){
			throw new RuntimeException(e);
		}		
	}
	
	/**
	 * Always returns an empty collection, so Struts finds no errors on this form at this step.
	 */
	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request){
		ActionErrors errors = new ActionErrors();
		return errors;
	}

	public String getAtmRicAccAbi() {
		return atmRicAccAbi;
	}

	public void setAtmRicAccAbi(String atmRicAccAbi) {
		this.atmRicAccAbi = atmRicAccAbi;
	}

	public String getAtmRicAccAtm() {
		return atmRicAccAtm;
	}

	public void setAtmRicAccAtm(String atmRicAccAtm) {
		this.atmRicAccAtm = atmRicAccAtm;
	}

	public String getAtmRicAccNumero() {
		return atmRicAccNumero;
	}

	public void setAtmRicAccNumero(String atmRicAccNumero) {
		this.atmRicAccNumero = atmRicAccNumero;
	}

	public String getAtmRicAccRiga() {
		return atmRicAccRiga;
	}

	public void setAtmRicAccRiga(String atmRicAccRiga) {
		this.atmRicAccRiga = atmRicAccRiga;
	}

	public String getAtmRicAccPropr() {
		return atmRicAccPropr;
	}

	public void setAtmRicAccPropr(String atmRicAccPropr) {
		this.atmRicAccPropr = atmRicAccPropr;
	}

	public String getAtmAccCodice() {
		return atmAccCodice;
	}

	public void setAtmAccCodice(String atmAccCodice) {
		this.atmAccCodice = atmAccCodice;
	}

	public String getAtmAccDescr() {
		return atmAccDescr;
	}

	public void setAtmAccDescr(String atmAccDescr) {
		this.atmAccDescr = atmAccDescr;
	}

	public String getFromCrudRich() {
		return fromCrudRich;
	}

	public void setFromCrudRich(String fromCrudRich) {
		this.fromCrudRich = fromCrudRich;
	}

	public String getAtmAccFornAcquisto() {
		return atmAccFornAcquisto;
	}

	public void setAtmAccFornAcquisto(String atmAccFornAcquisto) {
		this.atmAccFornAcquisto = atmAccFornAcquisto;
	}
}
