/*
 * Search form for a report listing, filtered by bank code and name, year, month, file name and
 * report type. reset prefills the bank code and name from the operator found in the request and
 * sets ascending order. This happens only while the inherited reset flag is on, and the flag is
 * then cleared so later requests keep the user's choices. Year, month, file name and type are
 * never set here.
 */
package it.keyclient.atm.web.struts.forms;

import it.keyclient.atm.util.AtmUtil;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.data.BasicPojo;
import it.softeam.weblibrary.web.struts.BasicSearchForm;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionMapping;

public class ListRepProdSlaAtmForm extends BasicSearchForm implements
		IBasicForm {

	private static final long serialVersionUID = 1L;

	private String codiceAbi;
	private String ragSocBanca;
	private String anno;
	private String mese;
	private String nomeFileForm;
	private String tipoRep;

	public String getCodiceAbi() {
		return codiceAbi;
	}

	public void setCodiceAbi(String codiceAbi) {
		this.codiceAbi = codiceAbi;
	}

	public String getRagSocBanca() {
		return ragSocBanca;
	}

	public void setRagSocBanca(String ragSocBanca) {
		this.ragSocBanca = ragSocBanca;
	}

	public String getAnno() {
		return anno;
	}

	public void setAnno(String anno) {
		this.anno = anno;
	}

	public String getMese() {
		return mese;
	}

	public void setMese(String mese) {
		this.mese = mese;
	}

	public String getNomeFileForm() {
		return nomeFileForm;
	}

	public void setNomeFileForm(String nomeFile) {
		this.nomeFileForm = nomeFile;
	}
	
	public String getTipoRep() {
		return tipoRep;
	}

	public void setTipoRep(String tipoRep) {
		this.tipoRep = tipoRep;
	}
	
	@Override
	public BasicPojo toPojo(Serializable instance) throws BusinessException {

		// Returns null, so callers get no pojo from this form.
		return null;
	}

	public void fromPojo(BasicPojo pojo) {

	}

	@Override
	public void reset(ActionMapping mapping, HttpServletRequest request) {
		super.reset(mapping, request);

		if (isFormToBeResetted()) {
			// The bank filter defaults to the current operator's own ABI and company name.
			setCodiceAbi(AtmUtil.getAbiOperatore(request));
			setRagSocBanca(AtmUtil.getRagSocOperatore(request));
			setOrderDir("asc");

			// reset fatto: mette il flag a false
			setFormToBeResetted(false);
		}
	}
}
