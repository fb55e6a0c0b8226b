/*
 * Moves the fields of an ATM request (AtmRichieste) between a Struts form and the persistence
 * object. toPojo copies the matching string properties by BeanUtils onto the record and onto a new
 * AtmRichiesteId, then turns the supplier and resource codes into entities through DAO lookups.
 * fromPojo does the reverse: it copies the record and its id back, then flattens the linked
 * supplier and resources into codes and descriptions. validate adds no errors, so input is checked
 * only by what the lookups and copies reject.
 */
package it.keyclient.atm.web.struts.forms;

import it.keyclient.atm.dataaccess.generated.AnFornitore;
import it.keyclient.atm.dataaccess.generated.AnFornitoreDAO;
import it.keyclient.atm.dataaccess.generated.AnRisorsa;
import it.keyclient.atm.dataaccess.generated.AnRisorsaDAO;
import it.keyclient.atm.dataaccess.generated.AtmRichieste;
import it.keyclient.atm.dataaccess.generated.AtmRichiesteId;
import it.keyclient.atm.dataaccess.generated.AtmTermTestDAO;
import it.keyclient.atm.dataaccess.generated.AtmTermTestId;
import it.softeam.weblibrary.data.BasicPojo;
import it.softeam.weblibrary.util.StringUtil;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

/**
 * @struts.form
 * 
 */

public class EditAtmRichiesteForm_OLD extends ActionForm implements IBasicForm {

	/**
	 * Filled only by fromPojo, from the solution and manufacturer of the new resource; BeanUtils
	 * skips them in toPojo unless the record has properties with the same names.
	 */
	private String codSoluzione;
	private String codCostruttore;

	/**
	 * These fields feed both the record and its AtmRichiesteId in toPojo, so a property name
	 * present on both classes is written to both.
	 */
	private String atmRicAbi;
	private String atmRicCodAtm;
	private String atmRicNumero;
	private String codFornitore;
	private String codRisorsaNew;
	private String codRisorsaOld;
	private String atmRicCodTipolavoro;
	private String atmRicFStato;
	private String atmRicDtRichiesta;
	private String atmRicDtArrivo;
	private String atmRicDtRegistrazione;
	private String atmRicDtValidazione;
	private String atmRicDtEvasione;
	private String descrRisorsaNew;
	private String descrRisorsaOld;

	@Override
	public BasicPojo toPojo(Serializable pojo) {
		if (pojo == null) {
			pojo = new AtmRichieste();
		}
		try {
			// The record is copied first and the id afterwards, so the id object replaces whatever
			// id copyProperties may have set on the record.
			BeanUtils.copyProperties(pojo, this);
			AtmRichiesteId id = new AtmRichiesteId();
			BeanUtils.copyProperties(id, this);
			((AtmRichieste) pojo).setId(id);
			// With an empty supplier code, anFornitore keeps the value it already had on a pojo
			// that was passed in.
			if (StringUtil.isNotEmpty(getCodFornitore())) {
				AnFornitore fornitore = new AnFornitoreDAO()
						.findById(getCodFornitore());
				((AtmRichieste) pojo).setAnFornitore(fornitore);
			}
			// Resources are linked only for work type "L" with a new resource code. The old
			// resource is not taken from the form; it is read from the AtmTermTest row keyed by
			// ABI and ATM code. If that lookup returns null, getAnRisorsa throws and the catch
			// below wraps the error.
			if ("L".equals(getAtmRicCodTipolavoro())
					&& StringUtil.isNotEmpty(getCodRisorsaNew())) {
				AnRisorsa risorsaNew = new AnRisorsaDAO()
						.findById(getCodRisorsaNew());
				((AtmRichieste) pojo).setAnRisorsaByAtmRicCodRisNew(risorsaNew);
				AtmTermTestId atmId = new AtmTermTestId(getAtmRicAbi(),
						getAtmRicCodAtm());
				((AtmRichieste) pojo)
						.setAnRisorsaByAtmRicCodRisOld((new AtmTermTestDAO())
								.findById(atmId).getAnRisorsa());
			}
		} catch (Exception e) {
			// Any exception is rethrown so that a partially filled pojo is never returned.
			throw new RuntimeException(e);
		}
		return (BasicPojo) pojo;
	}

	/**
	 * Reverse of toPojo; the record must be an AtmRichieste, or the cast throws before the try.
	 */
	public void fromPojo(BasicPojo pojo) {
		AtmRichieste record = (AtmRichieste) pojo;
		try {
			BeanUtils.copyProperties(this, record);
			// Copied after the record, so id values win over same-named record properties.
			BeanUtils.copyProperties(this, record.getId());
			if (record.getAnFornitore() != null) {
				setCodFornitore(record.getAnFornitore().getCodFornitore());
			}
			if (record.getAnRisorsaByAtmRicCodRisNew() != null) {
				setCodRisorsaNew(record.getAnRisorsaByAtmRicCodRisNew()
						.getCodRisorsa());
			}
			if (record.getAnRisorsaByAtmRicCodRisOld() != null) {
				setCodRisorsaOld(record.getAnRisorsaByAtmRicCodRisOld()
						.getCodRisorsa());
			}
			// Descriptions come from the same linked resources as the codes above, so a code and
			// its description always refer to the same entity.
			if (record.getAnRisorsaByAtmRicCodRisNew() != null) {
				setDescrRisorsaNew(record.getAnRisorsaByAtmRicCodRisNew()
						.getDescr());
			}
			if (record.getAnRisorsaByAtmRicCodRisOld() != null) {
				setDescrRisorsaOld(record.getAnRisorsaByAtmRicCodRisOld()
						.getDescr());
			}
			// If the new resource has no solution or manufacturer, the NullPointerException is
			// caught below, after the codes and descriptions are already set.
			if (record.getAnRisorsaByAtmRicCodRisNew() != null) {
				setCodSoluzione(record.getAnRisorsaByAtmRicCodRisNew().getAnSolris().getCodSol());
				setCodCostruttore(record.getAnRisorsaByAtmRicCodRisNew().getMgCostruttore().getCodCostruttore());		
			}
			
		} catch (Exception e) {
			// Errors here are only printed, so the form can be left partly filled from the record.
			e.printStackTrace();
		}
	}

	/**
	 * Always returns an empty ActionErrors, so Struts never stops the request at this point.
	 */
	public ActionErrors validate(ActionMapping mapping,
			HttpServletRequest request) {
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

	public String getCodRisorsaNew() {
		return codRisorsaNew;
	}

	public void setCodRisorsaNew(String codRisorsaNew) {
		this.codRisorsaNew = codRisorsaNew;
	}

	public String getCodRisorsaOld() {
		return codRisorsaOld;
	}

	public void setCodRisorsaOld(String codRisorsaOld) {
		this.codRisorsaOld = codRisorsaOld;
	}

	public String getAtmRicCodTipolavoro() {
		return atmRicCodTipolavoro;
	}

	public void setAtmRicCodTipolavoro(String atmRicCodTipolavoro) {
		this.atmRicCodTipolavoro = atmRicCodTipolavoro;
	}

	public String getAtmRicFStato() {
		return atmRicFStato;
	}

	public void setAtmRicFStato(String atmRicFStato) {
		this.atmRicFStato = atmRicFStato;
	}

	public void setCodFornitore(String codFornitore) {
		this.codFornitore = codFornitore;
	}

	public String getCodFornitore() {
		return codFornitore;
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

	public String getAtmRicDtArrivo() {
		return atmRicDtArrivo;
	}

	public void setAtmRicDtArrivo(String atmRicDtArrivo) {
		this.atmRicDtArrivo = atmRicDtArrivo;
	}

	public String getAtmRicDtRegistrazione() {
		return atmRicDtRegistrazione;
	}

	public void setAtmRicDtRegistrazione(String atmRicDtRegistrazione) {
		this.atmRicDtRegistrazione = atmRicDtRegistrazione;
	}

	public String getAtmRicDtValidazione() {
		return atmRicDtValidazione;
	}

	public void setAtmRicDtValidazione(String atmRicDtValidazione) {
		this.atmRicDtValidazione = atmRicDtValidazione;
	}

	public String getAtmRicDtEvasione() {
		return atmRicDtEvasione;
	}

	public void setAtmRicDtEvasione(String atmRicDtEvasione) {
		this.atmRicDtEvasione = atmRicDtEvasione;
	}

	public String getDescrRisorsaNew() {
		return descrRisorsaNew;
	}

	public void setDescrRisorsaNew(String descrRisorsaNew) {
		this.descrRisorsaNew = descrRisorsaNew;
	}

	public String getDescrRisorsaOld() {
		return descrRisorsaOld;
	}

	public void setDescrRisorsaOld(String descrRisorsaOld) {
		this.descrRisorsaOld = descrRisorsaOld;
	}

	public void setCodSoluzione(String codSoluzione) {
		this.codSoluzione = codSoluzione;
	}

	public String getCodSoluzione() {
		return codSoluzione;
	}

	public void setCodCostruttore(String codCostruttore) {
		this.codCostruttore = codCostruttore;
	}

	public String getCodCostruttore() {
		return codCostruttore;
	}

}
