package it.keyclient.atm.web.struts.forms;

import it.keyclient.atm.config.AppConfig;
import it.keyclient.atm.dataaccess.generated.AtmHostLog;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.data.BasicPojo;
import it.softeam.weblibrary.util.StringUtil;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;
import java.text.SimpleDateFormat;

import org.apache.log4j.Logger;
import org.apache.struts.action.ActionForm;

/**
 * 
 * Form del POJO AtmHostLog
 * 
 * 
 */
public class EditAtmHostLogForm extends ActionForm implements IBasicForm {

	private static final long serialVersionUID = 1L;

	/**
	 * Static and replaceable through setLogger, so a change affects every instance of this form.
	 */
	protected static Logger logger = Logger
			.getLogger("it.keyclient.atm.web.struts.forms");

	/**
	 * 
	 * @member codAbi
	 * @br codice dell'ABI del cliente
	 * @see java.lang.String
	 */
	private String codAbiForm;

	/**
	 * 
	 * @member codATM
	 * @br codice dell' ATM
	 * @see java.lang.String
	 */
	private String codAtmForm;

	/**
	 * 
	 * @member data
	 * @br Data della richiesta
	 * @see java.lang.String
	 */
	private String dataForm;
	
	/**
	 * 
	 * @member esito
	 * @br Esito della richiesta
	 * @see java.lang.String
	 */
	private String esitoForm;

	/**
	 * Never filled by fromPojo. It gets a value only through its setter.
	 */
	private String ragioneSocialeForm;

	/**
	 * @member ahlId
	 * @br ID della richiesta
	 * @see java.lang.String
	 * 
	 */
	private String idForm;

	/**
	 * @member params
	 * @br parametri della richiesta
	 * @see java.lang.String
	 * 
	 */
	private String paramsForm;

	/**
	 * @member ahlSimulazione
	 * @br flag di simulazione
	 * @see java.lang.String (S = si)
	 * 
	 */
	private String simulazioneForm;

	/**
	 * @member ahlEsitoHost
	 * @br codice di esito restituito dall'HOST
	 * @see java.lang.String
	 * 
	 */
	private String esitoHostForm;

	/**
	 * @member codice area/id richiesta restituito dall'HOST (dipende dal
	 *         servizio)
	 * @see java.lang.String
	 * 
	 */
	private String areaForm;

	/**
	 * @member ahlOperazione
	 * @br tipo di operazione
	 * @see java.lang.String
	 * 
	 */
	private String operazioneForm;

	public EditAtmHostLogForm() {

	}

	public static Logger getLogger() {
		return logger;
	}

	public static void setLogger(Logger logger) {
		EditAtmHostLogForm.logger = logger;
	}

	public String getCodAbiForm() {
		return codAbiForm;
	}

	public void setCodAbiForm(String codAbi) {
		this.codAbiForm = codAbi;
	}

	public String getCodAtmForm() {
		return codAtmForm;
	}

	public void setCodAtmForm(String codAtm) {
		this.codAtmForm = codAtm;
	}

	public String getDataForm() {
		return dataForm;
	}

	public void setDataForm(String data) {
		this.dataForm = data;
	}

	public String getEsitoForm() {
		return esitoForm;
	}

	public void setEsitoForm(String esito) {
		this.esitoForm = esito;
	}

	public String getRagioneSocialeForm() {
		return ragioneSocialeForm;
	}

	public void setRagioneSocialeForm(String ragioneSociale) {
		this.ragioneSocialeForm = ragioneSociale;
	}

	public String getIdForm() {
		return idForm;
	}

	public void setIdForm(String idForm) {
		this.idForm = idForm;
	}

	/**
	 * @return the paramsForm
	 */
	public String getParamsForm() {
		return paramsForm;
	}

	/**
	 * @param paramsForm
	 *            the paramsForm to set
	 */
	public void setParamsForm(String paramsForm) {
		this.paramsForm = paramsForm;
	}

	/**
	 * @return the simulazioneForm
	 */
	public String getSimulazioneForm() {
		return simulazioneForm;
	}

	/**
	 * @param simulazioneForm
	 *            the simulazioneForm to set
	 */
	public void setSimulazioneForm(String simulazioneForm) {
		this.simulazioneForm = simulazioneForm;
	}

	/**
	 * @return the esitoHostForm
	 */
	public String getEsitoHostForm() {
		return esitoHostForm;
	}

	/**
	 * @param esitoHostForm
	 *            the esitoHostForm to set
	 */
	public void setEsitoHostForm(String esitoHostForm) {
		this.esitoHostForm = esitoHostForm;
	}

	/**
	 * @return the areaForm
	 */
	public String getAreaForm() {
		return areaForm;
	}

	/**
	 * @param areaForm
	 *            the areaForm to set
	 */
	public void setAreaForm(String areaForm) {
		this.areaForm = areaForm;
	}

	/**
	 * @return the operazioneForm
	 */
	public String getOperazioneForm() {
		return operazioneForm;
	}

	/**
	 * @param operazioneForm
	 *            the operazioneForm to set
	 */
	public void setOperazioneForm(String operazioneForm) {
		this.operazioneForm = operazioneForm;
	}

	/**
	 * This form only displays a host log entry. It always returns null and writes nothing back.
	 */
	@Override
	public BasicPojo toPojo(Serializable instance) throws BusinessException {
		return null;
	}

	@Override
	public void fromPojo(BasicPojo pojo) {
		// A null entry leaves the form unchanged.
		if (pojo == null) {
			return;
		}
		// The pattern comes from AppConfig, so the displayed date and time follow that shared
		// setting. A local instance is used because SimpleDateFormat keeps state while formatting.
		SimpleDateFormat fmt = new SimpleDateFormat(
				AppConfig.FORMATO_DATA_ORA_WEB);
		AtmHostLog richiesta = (AtmHostLog) pojo;

		// The entry id must be non-null, since toString is called on it before the check.
		if (StringUtil.isNotEmpty(richiesta.getAhlId().toString())) {
			this.setIdForm(richiesta.getAhlId().toString());
		}

		// Each field below is copied only when non-empty. A form reused for another entry keeps
		// the previous values where the new entry has none.
		if (StringUtil.isNotEmpty(richiesta.getAhlAbi())) {
			this.setCodAbiForm(richiesta.getAhlAbi());
		}

		if (StringUtil.isNotEmpty(richiesta.getAhlCodAtm())) {
			this.setCodAtmForm(richiesta.getAhlCodAtm());
		}

		if (richiesta.getAhlData() != null) {
			this.setDataForm(fmt.format(richiesta.getAhlData()));
		}

		if (StringUtil.isNotEmpty(richiesta.getAhlEsito())) {
			this.setEsitoForm(richiesta.getAhlEsito());
		}

		if (StringUtil.isNotEmpty(richiesta.getAhlParams())) {
			this.setParamsForm(richiesta.getAhlParams());
		}
		if (StringUtil.isNotEmpty(richiesta.getAhlSimulazione())) {
			this.setSimulazioneForm(richiesta.getAhlSimulazione());
		}
		if (StringUtil.isNotEmpty(richiesta.getAhlArea())) {
			this.setAreaForm(richiesta.getAhlArea());
		}
		if (StringUtil.isNotEmpty(richiesta.getAhlEsitoHost())) {
			this.setEsitoHostForm(richiesta.getAhlEsitoHost());
		}
		if (StringUtil.isNotEmpty(richiesta.getAhlOperazione())) {
			this.setOperazioneForm(richiesta.getAhlOperazione());
		}

	}

}
