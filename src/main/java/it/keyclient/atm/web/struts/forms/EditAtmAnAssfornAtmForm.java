/*
 * Struts form bean for editing the link between a work type, supplier, province, resource, service
 * code and an optional proposer, held as an AtmAnAssfornAtm record. After validate confirms the
 * four mandatory codes for the conferma operation, toPojo stores the service code and resolves
 * each other code through its DAO into the related record. It throws BusinessException when a
 * mandatory code matches nothing. fromPojo flattens the record back into codes plus the resource
 * and proposer descriptions for the page; toPojo never writes the id or the descriptions back.
 */
package it.keyclient.atm.web.struts.forms;

import it.keyclient.atm.dataaccess.generated.AnFornitore;
import it.keyclient.atm.dataaccess.generated.AnFornitoreDAO;
import it.keyclient.atm.dataaccess.generated.AnProvincia;
import it.keyclient.atm.dataaccess.generated.AnProvinciaDAO;
import it.keyclient.atm.dataaccess.generated.AnRisorsa;
import it.keyclient.atm.dataaccess.generated.AnRisorsaDAO;
import it.keyclient.atm.dataaccess.generated.AtmAnAssfornAtm;
import it.keyclient.atm.dataaccess.generated.AtmAnProponente;
import it.keyclient.atm.dataaccess.generated.AtmAnProponenteDAO;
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

public class EditAtmAnAssfornAtmForm extends ActionForm implements IBasicForm {
	private static final long	serialVersionUID	= 1L;

	private long	id;
	private String	codiceServizio;
	private String	tipoLavoro;
	private String	fornitore;
	private String	provincia;
	/**
	 * Holds the resource code that toPojo looks up through AnRisorsaDAO; descrRisorsa is only ever
	 * filled from that resource by fromPojo.
	 */
	private String	codRisorsa;
	private String	descrRisorsa;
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

	public String getCodRisorsa() {
		return codRisorsa;
	}

	public void setCodRisorsa(String risorsa) {
		this.codRisorsa = risorsa;
	}

	public String getDescrRisorsa() {
		return descrRisorsa;
	}

	public void setDescrRisorsa(String descRisorsa) {
		this.descrRisorsa = descRisorsa;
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
	 * The service code is written before any lookup and again after the resource link, so an
	 * instance that was passed in already carries the new service code even when a lookup throws.
	 * The mandatory lookups run in the order work type, supplier, province, resource, and each
	 * sets its link before the next one runs.
	 */
	public BasicPojo toPojo(Serializable instance) throws BusinessException {
		if (instance == null) {
			instance = new AtmAnAssfornAtm();
		}

		((AtmAnAssfornAtm) instance).setCodServizio(getCodiceServizio());
		TaTipoLavoroDAO daoTipoLavoro = new TaTipoLavoroDAO();
		TaTipoLavoro tipoLavoro = daoTipoLavoro.findById(getTipoLavoro());
		if (tipoLavoro == null)
			throw new BusinessException("Tipo lavoro inesistente.");
		((AtmAnAssfornAtm) instance).setTaTipoLavoro(tipoLavoro);

		AnFornitoreDAO daoFornitore = new AnFornitoreDAO();
		AnFornitore fornitore = daoFornitore.findById(getFornitore());
		if (fornitore == null)
			throw new BusinessException("Fornitore inesistente.");
		((AtmAnAssfornAtm) instance).setAnFornitore(fornitore);

		AnProvinciaDAO daoProvincia = new AnProvinciaDAO();
		AnProvincia provincia = daoProvincia.findById(getProvincia());
		if (provincia == null)
			throw new BusinessException("Provincia inesistente.");
		((AtmAnAssfornAtm) instance).setAnProvincia(provincia);

		AnRisorsaDAO daoRisorsa = new AnRisorsaDAO();
		AnRisorsa risorsa = daoRisorsa.findById(getCodRisorsa());
		if(risorsa == null)
			throw new BusinessException("Risorsa inesistente.");
		((AtmAnAssfornAtm) instance).setAnRisorsa(risorsa);
		((AtmAnAssfornAtm) instance).setCodServizio(getCodiceServizio());
		
		// Unlike the mandatory codes, an unknown proposer code does not fail: the record's current
		// proposer is kept, just as it is when codAbiForm is empty.
		if (StringUtil.isNotEmpty(getCodAbiForm())) {
			AtmAnProponenteDAO propDAO = new AtmAnProponenteDAO();
			AtmAnProponente anProp = propDAO.findById(getCodAbiForm());
			if (anProp != null)
				((AtmAnAssfornAtm) instance).setAtmAnProponente(anProp);
		}

		return (BasicPojo) instance;

	}

	/**
	 * Requires non-null work type, supplier, province and resource links, otherwise
	 * NullPointerException; a record without a proposer leaves codAbiForm and ragSocClienteForm at
	 * their previous form values.
	 */
	public void fromPojo(BasicPojo pojo) {
		AtmAnAssfornAtm record = (AtmAnAssfornAtm) pojo;

		setId(record.getId());
		setCodiceServizio(record.getCodServizio());
		setTipoLavoro(record.getTaTipoLavoro().getCodTipolavoro());
		setFornitore(record.getAnFornitore().getCodFornitore());
		setProvincia(record.getAnProvincia().getCodProvincia());
		setCodRisorsa(record.getAnRisorsa().getCodRisorsa());
		setDescrRisorsa(record.getAnRisorsa().getDescr());
		if(record.getAtmAnProponente()!=null){
			setCodAbiForm(record.getAtmAnProponente().getCodProponente());
			setRagSocClienteForm(record.getAtmAnProponente().getDescr());
		}
	}

	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
		ActionErrors errors = new ActionErrors();
		// Only the conferma operation is checked. A single error under the key errore is added
		// however many of the four mandatory codes are empty, and codiceServizio and codAbiForm
		// are not required. For example, conferma with both codRisorsa and fornitore empty yields
		// exactly one error.
		if ("conferma".equals(AtmUtil.getOperazione(request))) {
			if (StringUtil.isEmpty(getCodRisorsa()) || StringUtil.isEmpty(getFornitore()) || StringUtil.isEmpty(getProvincia()) || StringUtil.isEmpty(getTipoLavoro())){
				errors.add("errore", new ActionMessage("error.validate.AtmAnAssFornParamObbligatori"));
			}
		}

		return errors;
	}
}
