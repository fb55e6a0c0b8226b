/*
 * Struts search form with many text filters for the AnStabi listing. toPojo only makes sure there
 * is a non-null AnStabi and copies no filter into it. reset takes one of two paths. When the
 * request has an id_cliente, it loads that client and sets the ABI and ragione sociale filters
 * from it. Otherwise it runs the inherited reset and, if the to-be-reset flag is set, blanks the
 * main filters, fills ABI and ragione sociale from the current operator and sets the default
 * ordering.
 */
package it.keyclient.atm.web.struts.forms;

import it.keyclient.atm.dataaccess.generated.AnCliente;
import it.keyclient.atm.dataaccess.generated.AnClienteDAO;
import it.keyclient.atm.dataaccess.generated.AnStabi;
import it.keyclient.atm.util.AtmUtil;
import it.softeam.weblibrary.data.BasicPojo;
import it.softeam.weblibrary.web.struts.BasicSearchForm;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;

public class ListAnStabiForm extends BasicSearchForm	implements IBasicForm{

	private String codStabiForm;
	private String insegnaForm;
	/**
	 * Filled by reset, either from the proponente code of the client in the request or from the
	 * operator's ABI.
	 */
	private String atmAbiClienteForm;
	private String codProvinciaForm;
	private String codCabForm;
	private String denomPubbForm;
	/**
	 * Filled by reset with the client's or the operator's ragione sociale, in step with
	 * atmAbiClienteForm.
	 */
	private String ragSocClienteForm;
	private String filtroAtmForm;
	private String codAtmForm;
	private String atmTipoUbiForm;
	private String codFilialeForm;
	/**
	 * Defaulted to "S" by the flagged reset.
	 */
	private String fUbicazioniConAtm;
	private String matrAtmForm;
	private String localita;
	private String codCap;

	public String getLocalita() {
		return localita;
	}

	public void setLocalita(String localita) {
		this.localita = localita;
	}

	public String getCodProvinciaForm() {
		return codProvinciaForm;
	}

	public void setCodProvinciaForm(String codProvinciaForm) {
		this.codProvinciaForm = codProvinciaForm;
	}

	public String getAtmAbiClienteForm() {
		return atmAbiClienteForm;
	}

	public void setAtmAbiClienteForm(String atmAbiClienteForm) {
		this.atmAbiClienteForm = atmAbiClienteForm;
	}

	public String getCodStabiForm() {
		return codStabiForm;
	}

	public void setCodStabiForm(String codStabiForm) {
		this.codStabiForm = codStabiForm;
	}

	public String getInsegnaForm() {
		return insegnaForm;
	}

	public void setInsegnaForm(String insegnaForm) {
		this.insegnaForm = insegnaForm;
	}



    /* (non-Javadoc)
     * @see it.softeam.weblibrary.web.struts.IBasicForm#toPojo(java.io.Serializable)
     */
    public BasicPojo toPojo(Serializable pojo) {

    	// A new AnStabi is created for a null argument, but no form field is copied into it on
    	// either path.
    	if (pojo == null) {
    		pojo = new AnStabi() ;
    	}
		
		return (BasicPojo) pojo;
	}

    /* (non-Javadoc)
     * @see it.softeam.weblibrary.web.struts.IBasicForm#fromPojo(it.softeam.weblibrary.data.BasicPojo)
     */
    public void fromPojo(BasicPojo pojo) {
    }

	@SuppressWarnings("unchecked")
	public ActionErrors validate(ActionMapping mapping,
			HttpServletRequest request) {
		
		
		ActionErrors errors = new ActionErrors();
		return errors;
	}

	

	@Override
	public void reset(ActionMapping mapping, HttpServletRequest request) {
		// When id_cliente is present, super.reset is not called. The to-be-reset flag is not read
		// or cleared, and only the two client fields change.
		if (AtmUtil.getParameter(request, "id_cliente") != null) {
			// with an id_cliente in the request, take abi and ragione sociale from that client
			AnClienteDAO dao = new AnClienteDAO();
			// Long.parseLong throws NumberFormatException if id_cliente is not a whole number. The
			// loaded client and its proponente are dereferenced directly.
			AnCliente cli = dao.findById(Long.parseLong(AtmUtil.getParameter(request, "id_cliente")));
			setAtmAbiClienteForm(cli.getAnProponente().getCodProponente());
			setRagSocClienteForm(cli.getRagSoc());
			
			
		} else {
			super.reset(mapping, request);
			if (this.isFormToBeResetted()) {
				this.setCodStabiForm("");
				this.setInsegnaForm("");
				// AtmUtil reads the ABI and ragione sociale of the operator from the request, so a
				// fresh search starts scoped to that operator.
				this.setAtmAbiClienteForm(AtmUtil.getAbiOperatore(request));
				this.setRagSocClienteForm(AtmUtil.getRagSocOperatore(request));
				this.setCodProvinciaForm("");
				// The default ordering is by "insegna", ascending, and the flag is cleared next so
				// that this runs once.
				this.setOrderBy("insegna");
				this.setOrderDir("asc");
				this.setfUbicazioniConAtm("S");
				this.setFormToBeResetted(false);
			}			
		}


	}

	
	
	public void setCodCabForm(String codCab) {
		this.codCabForm = codCab;
		
	}
	
	public String getCodCabForm() {
		return this.codCabForm;
		
	}
	
	public void setRagSocClienteForm(String ragSocClienteForm) {
		this.ragSocClienteForm = ragSocClienteForm;
	}

	public String getRagSocClienteForm() {
		return ragSocClienteForm;
	}


	public String getFiltroAtmForm() {
		return filtroAtmForm;
	}


	public void setFiltroAtmForm(String filtroAtmForm) {
		this.filtroAtmForm = filtroAtmForm;
	}


	public String getCodAtmForm() {
		return codAtmForm;
	}


	public void setCodAtmForm(String codAtmForm) {
		this.codAtmForm = codAtmForm;
	}


	public String getAtmTipoUbiForm() { // codice tipo ubicazione
		return atmTipoUbiForm;
	}


	public void setAtmTipoUbiForm(String atmTipoUbiForm) { // codice tipo ubicazione
		this.atmTipoUbiForm = atmTipoUbiForm;
	}


	public String getCodFilialeForm() {
		return codFilialeForm;
	}


	public void setCodFilialeForm(String codFilialeForm) {
		this.codFilialeForm = codFilialeForm;
	}


	public String getDenomPubbForm() {
		return denomPubbForm;
	}


	public void setDenomPubbForm(String denomPubbForm) {
		this.denomPubbForm = denomPubbForm;
	}

	public String getfUbicazioniConAtm() {
		return fUbicazioniConAtm;
	}


	public void setfUbicazioniConAtm(String fUbicazioniConAtm) {
		this.fUbicazioniConAtm = fUbicazioniConAtm;
	}


	public String getMatrAtmForm() {
		return matrAtmForm;
	}


	public void setMatrAtmForm(String matrAtmForm) {
		this.matrAtmForm = matrAtmForm;
	}

	public String getCodCap() {
		return codCap;
	}

	public void setCodCap(String codCap) {
		this.codCap = codCap;
	}



	

}
