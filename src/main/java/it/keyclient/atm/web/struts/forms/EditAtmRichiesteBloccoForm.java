/*
 * Converts a blocking request between the string fields of a Struts form and an AtmRichieste
 * entity. toPojo copies same-named properties and the composite key with BeanUtils, then requires
 * a numeric block-reason code that exists through AnCausblocDAO, and throws BusinessException when
 * it is empty or unknown. A reason whose own code is non-zero gets a block date, keeping one
 * already present, while a reason with code 0 clears it; the notes go to a temporary field, never
 * left null. fromPojo copies the entity and key back and shows either the reason code or, when
 * none is linked, today's date as the block date.
 */
package it.keyclient.atm.web.struts.forms;

import it.keyclient.atm.config.AppConfig;
import it.keyclient.atm.dataaccess.generated.AnCausbloc;
import it.keyclient.atm.dataaccess.generated.AnCausblocDAO;
import it.keyclient.atm.dataaccess.generated.AtmRichieste;
import it.keyclient.atm.dataaccess.generated.AtmRichiesteId;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.data.BasicPojo;
import it.softeam.weblibrary.util.StringUtil;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

public class EditAtmRichiesteBloccoForm extends ActionForm implements IBasicForm{
	
	private String atmRicAbi;
	private String atmRicCodAtm;
	private String atmRicNumero;
	private String atmRicCodTipolavoro;
	private String atmRicFStato;
	private String atmRicDtRichiesta;
	private String atmRicDtBlocco;
	private String atmRicCodBlocco;
	private String noteBloccoForm;

	@Override
	public BasicPojo toPojo(Serializable pojo) throws BusinessException{
		// A null argument yields a new entity; otherwise the caller's entity is changed in place
		// and returned.
		if (pojo==null) pojo = new AtmRichieste();
		try{
			// BeanUtils copies each form property onto the same-named entity property, converting
			// from the form's strings, and skips names the entity lacks.
			BeanUtils.copyProperties(pojo, this);
			
			//composizione PK
			AtmRichiesteId id = new AtmRichiesteId();
			// The key is rebuilt from the form values on every call, replacing any id the entity
			// had.
			BeanUtils.copyProperties(id, this);
			((AtmRichieste)pojo).setId(id);
			// A null or empty reason code goes to the else branch and is rejected with the same
			// message as an unknown one.
			if(StringUtil.isNotEmpty(getAtmRicCodBlocco())){
				//causale blocco
				AnCausblocDAO anCausblocDAO= new AnCausblocDAO();
				// A non-numeric code such as "A1" makes Long.parseLong throw
				// NumberFormatException, which neither catch below handles, so it leaves the
				// method unchecked instead of as BusinessException.
				long idCausaleBlocco = Long.parseLong(getAtmRicCodBlocco());
				AnCausbloc causale = anCausblocDAO.findById(idCausaleBlocco);
				if(causale == null){
					throw new BusinessException("Causale di blocco inesistente.");
				}
				((AtmRichieste)pojo).setAnCausbloc(causale);
				// Decides on the loaded reason's own code, not on the form text: a non-zero code
				// keeps an existing block date, for example one copied from the form at the first
				// copy, and otherwise stamps the current time; a reason with code 0 always ends
				// with no block date.
				if(causale.getCodBlocco() != 0){
					if (((AtmRichieste)pojo).getAtmRicDtBlocco()==null){
						((AtmRichieste)pojo).setAtmRicDtBlocco(Calendar.getInstance().getTime());
					}
				}else{
					((AtmRichieste)pojo).setAtmRicDtBlocco(null);
				}
			}else{
				throw new BusinessException("Causale di blocco inesistente.");
			}
			// A blank note is stored as "" rather than null, so the temporary note is always set
			// after this method.
			if(StringUtil.isNotEmpty(getNoteBloccoForm())){
				((AtmRichieste)pojo).setNoteBloccoTemp(getNoteBloccoForm());
			}else{
				((AtmRichieste)pojo).setNoteBloccoTemp("");
			}
			
		}catch (IllegalAccessException e){
			// Only the message is thrown for reflection errors; the exception itself is not passed
			// on.
			throw new BusinessException("Errore nella conversione dei dati della richiesta.");
		}catch (InvocationTargetException e){
			throw new BusinessException("Errore nella conversione dei dati della richiesta.");
		}
		return (BasicPojo)pojo;
	}

	public void fromPojo(BasicPojo pojo){
		AtmRichieste record = (AtmRichieste)pojo;
		try{
			BeanUtils.copyProperties(this, record);
			BeanUtils.copyProperties(this, record.getId());
			// A linked reason is shown by its numeric code, for example 5 becomes "5"; without
			// one, the block date copied from the record is replaced by today's date in
			// AppConfig.FORMATO_DATA.
			if(record.getAnCausbloc()!=null){
				setAtmRicCodBlocco(Long.toString(record.getAnCausbloc().getCodBlocco()));
			}else{
				SimpleDateFormat fmt = new SimpleDateFormat(AppConfig.FORMATO_DATA);
				setAtmRicDtBlocco(fmt.format(Calendar.getInstance().getTime()));
			}
		}catch(IllegalAccessException e){
			// Unlike toPojo, reflection failures here are wrapped in IllegalStateException with
			// the cause kept.
			throw new IllegalStateException(e);
		}catch(InvocationTargetException e){
			throw new IllegalStateException(e);
		}		
	}
	
	/**
	 * Always returns an empty collection, so no form errors are raised here.
	 */
	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request){
		ActionErrors errors = new ActionErrors();
		return errors;
	}

	public String getAtmRicAbi() {
		return atmRicAbi;
	}

	public void setAtmRicAbi(String atmRicAbi) {
		this.atmRicAbi = atmRicAbi;
	}

	public String getAtmRicCodAtm() {
		return atmRicCodAtm;
	}

	public void setAtmRicCodAtm(String atmRicCodAtm) {
		this.atmRicCodAtm = atmRicCodAtm;
	}

	public String getAtmRicCodTipolavoro() {
		return atmRicCodTipolavoro;
	}

	public void setAtmRicCodTipolavoro(String atmRicCodTipolavoro) {
		this.atmRicCodTipolavoro = atmRicCodTipolavoro;
	}

	public String getAtmRicNumero() {
		return atmRicNumero;
	}

	public void setAtmRicNumero(String atmRicNumero) {
		this.atmRicNumero = atmRicNumero;
	}

	public String getAtmRicDtRichiesta() {
		return atmRicDtRichiesta;
	}

	public void setAtmRicDtRichiesta(String atmRicDtRichiesta) {
		this.atmRicDtRichiesta = atmRicDtRichiesta;
	}

	public String getAtmRicDtBlocco() {
		return atmRicDtBlocco;
	}

	public void setAtmRicDtBlocco(String atmRicDtBlocco) {
		this.atmRicDtBlocco = atmRicDtBlocco;
	}

	public String getAtmRicCodBlocco() {
		return atmRicCodBlocco;
	}

	public void setAtmRicCodBlocco(String atmRicCodBlocco) {
		this.atmRicCodBlocco = atmRicCodBlocco;
	}

	public String getAtmRicFStato() {
		return atmRicFStato;
	}

	public void setAtmRicFStato(String atmRicFStato) {
		this.atmRicFStato = atmRicFStato;
	}

	public String getNoteBloccoForm() {
		return noteBloccoForm;
	}

	public void setNoteBloccoForm(String noteBloccoForm) {
		this.noteBloccoForm = noteBloccoForm;
	}

}
