/*
 * Struts form bean for editing a link between a work type, supplier, province, accessory and an
 * optional proposer, held as an AtmAnAssfornAcc record. The page posts codes, and validate checks
 * that the four mandatory codes are present, but only for the conferma operation. toPojo then
 * resolves each code through its DAO into the related record and attaches it, throwing
 * BusinessException at the first mandatory code that matches nothing. fromPojo does the reverse,
 * flattening the linked records into codes and descriptions for display. toPojo writes none of id,
 * codiceServizio or the two description fields to the record.
 */
package it.keyclient.atm.web.struts.forms;

import it.keyclient.atm.dataaccess.generated.AnFornitore;
import it.keyclient.atm.dataaccess.generated.AnFornitoreDAO;
import it.keyclient.atm.dataaccess.generated.AnProvincia;
import it.keyclient.atm.dataaccess.generated.AnProvinciaDAO;
import it.keyclient.atm.dataaccess.generated.AtmAnAssfornAcc;
import it.keyclient.atm.dataaccess.generated.AtmAnProponente;
import it.keyclient.atm.dataaccess.generated.AtmAnProponenteDAO;
import it.keyclient.atm.dataaccess.generated.AtmTaAccessorio;
import it.keyclient.atm.dataaccess.generated.AtmTaAccessorioDAO;
import it.keyclient.atm.dataaccess.generated.TaTipoLavoro;
import it.keyclient.atm.dataaccess.generated.TaTipoLavoroDAO;
import it.keyclient.atm.util.AtmUtil;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.data.BasicPojo;
import it.softeam.weblibrary.util.StringUtil;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class EditAtmAnAssfornAccForm extends ActionForm implements IBasicForm {
	private static final long	serialVersionUID	= 1L;

	private long	id;
	private String	codiceServizio;
	private String	tipoLavoro;
	private String	fornitore;
	private String	provincia;
	private String	codAccessorio;
	private String	descrAccessorio;
	private String	codAbiForm;
	private String	ragSocClienteForm;
	
	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}
	public String getCodiceServizio() {
		return codiceServizio;
	}
	public void setCodiceServizio(String servizio) {
		this.codiceServizio = servizio;
	}
	public String getTipoLavoro() {
		return tipoLavoro;
	}
	public void setTipoLavoro(String tipoLavoro) {
		this.tipoLavoro = tipoLavoro;
	}
	public String getFornitore() {
		return fornitore;
	}
	public void setFornitore(String fornitore) {
		this.fornitore = fornitore;
	}
	public String getProvincia() {
		return provincia;
	}
	public void setProvincia(String provincia) {
		this.provincia = provincia;
	}
	public String getCodAccessorio() {
		return codAccessorio;
	}
	public void setCodAccessorio(String risorsa) {
		this.codAccessorio = risorsa;
	}
	public String getDescrAccessorio() {
		return descrAccessorio;
	}
	public void setDescrAccessorio(String descRisorsa) {
		this.descrAccessorio = descRisorsa;
	}
	public String getCodAbiForm() {
		return codAbiForm;
	}
	public void setCodAbiForm(String codAbiForm) {
		this.codAbiForm = codAbiForm;
	}
	public String getRagSocClienteForm() {
		return ragSocClienteForm;
	}
	public void setRagSocClienteForm(String ragSocClienteForm) {
		this.ragSocClienteForm = ragSocClienteForm;
	}

	/**
	 * Lookups run in a fixed order (work type, supplier, province, accessory, proposer), and each
	 * sets its link before the next one runs. When a later code is unknown, an instance that was
	 * passed in is therefore left with the earlier links already changed. For example, a valid
	 * tipoLavoro with an unknown fornitore sets the TaTipoLavoro link and then throws "Fornitore
	 * inesistente.".
	 */
	public BasicPojo toPojo(Serializable instance) throws BusinessException {
		if (instance == null) {
			instance = new AtmAnAssfornAcc();
		}

		TaTipoLavoroDAO daoTipoLavoro = new TaTipoLavoroDAO();
		TaTipoLavoro tipoLavoro = daoTipoLavoro.findById(getTipoLavoro());
		if (tipoLavoro == null)
			throw new BusinessException("Tipo lavoro inesistente.");
		((AtmAnAssfornAcc) instance).setTaTipoLavoro(tipoLavoro);

		AnFornitoreDAO daoFornitore = new AnFornitoreDAO();
		AnFornitore fornitore = daoFornitore.findById(getFornitore());
		if (fornitore == null)
			throw new BusinessException("Fornitore inesistente.");
		((AtmAnAssfornAcc) instance).setAnFornitore(fornitore);

		AnProvinciaDAO daoProvincia = new AnProvinciaDAO();
		AnProvincia provincia = daoProvincia.findById(getProvincia());
		if (provincia == null)
			throw new BusinessException("Provincia inesistente.");
		((AtmAnAssfornAcc) instance).setAnProvincia(provincia);

		AtmTaAccessorioDAO daoAcc = new AtmTaAccessorioDAO();
		AtmTaAccessorio accessorio = daoAcc.findById(getCodAccessorio());
		if (accessorio == null)
			throw new BusinessException("Accessorio inesistente.");
		((AtmAnAssfornAcc) instance).setAtmTaAccessorio(accessorio);

		// The proposer is optional: an empty codAbiForm leaves the record's current proposer
		// untouched, while a non-empty code that matches nothing is an error.
		if (StringUtil.isNotEmpty(getCodAbiForm())) {
			String codAbi = getCodAbiForm();
			AtmAnProponenteDAO propDAO = new AtmAnProponenteDAO();
			AtmAnProponente prop = propDAO.findById(codAbi);
			if (prop == null)
				throw new BusinessException("Proponente inesistente.");
			((AtmAnAssfornAcc) instance).setAtmAnProponente(prop);
		}
		
		return (BasicPojo) instance;
	}
	
	/**
	 * Assumes the work type, supplier, province and accessory links are all non-null; a missing
	 * one throws NullPointerException. When the record has no proposer, codAbiForm and
	 * ragSocClienteForm keep whatever values the form already held.
	 */
	public void fromPojo(BasicPojo pojo) {
		AtmAnAssfornAcc record = (AtmAnAssfornAcc) pojo;

		setId(record.getId());
		setTipoLavoro(record.getTaTipoLavoro().getCodTipolavoro());
		setFornitore(record.getAnFornitore().getCodFornitore());
		setProvincia(record.getAnProvincia().getCodProvincia());
		setCodAccessorio(record.getAtmTaAccessorio().getAtmAccCodice());
		setDescrAccessorio(record.getAtmTaAccessorio().getAtmAccDescr());
		
		if(record.getAtmAnProponente()!=null){
			setCodAbiForm(record.getAtmAnProponente().getCodProponente());
			setRagSocClienteForm(record.getAtmAnProponente().getDescr());
		}
	}

	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
		ActionErrors errors = new ActionErrors();
		// The check runs only for the conferma operation, so other submissions on this form pass
		// unchecked. However many mandatory fields are missing, a single error is added under the
		// key errore, and codAbiForm is not required, in line with its optional handling in
		// toPojo. For example, conferma with an empty provincia gives exactly one error.
		if ("conferma".equals(AtmUtil.getOperazione(request))) {
			if (StringUtil.isEmpty(getCodAccessorio()) || StringUtil.isEmpty(getFornitore()) || StringUtil.isEmpty(getProvincia()) || StringUtil.isEmpty(getTipoLavoro())){
				errors.add("errore", new ActionMessage("error.validate.AtmAnAssFornParamObbligatori"));
			}
		}

		return errors;
	}
}
