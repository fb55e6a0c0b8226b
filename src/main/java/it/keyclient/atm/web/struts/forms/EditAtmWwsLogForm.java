/*
 * Carries one web-service call log entry from an AtmWwsLog record to a page as display strings.
 * fromPojo converts each record value to text and formats the call date with the application's web
 * date-time pattern. It sets a field only when the source value passes its check, so a skipped
 * field keeps its previous value. toPojo returns null, so the form never writes back to a record.
 * A single static logger is shared by all instances through static accessors.
 */
package it.keyclient.atm.web.struts.forms;

import it.keyclient.atm.config.AppConfig;
import it.keyclient.atm.dataaccess.generated.AtmWwsLog;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.data.BasicPojo;
import it.softeam.weblibrary.util.StringUtil;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;
import java.text.SimpleDateFormat;

import org.apache.log4j.Logger;
import org.apache.struts.action.ActionForm;

/**
 * Form that holds info relative to a WSCall log in
 * the AtmWwsLog table
 * 
 * La classe è un'estensione della classe ActionForm con disposte tutte quante
 * le proprietà contenute nella tabella mappata, con i relativi metodi Setter e Getter.
 *
 */
public class EditAtmWwsLogForm extends ActionForm implements IBasicForm
{
	// campi generici
	
	protected static Logger logger = Logger.getLogger("it.keyclient.atm.web.struts.forms");
	
	public static Logger getLogger()
	{
		return logger;
	}

	/**
	 * The logger is static, so this call replaces it for every instance of the form at once.
	 */
	public static void setLogger(Logger logger)
	{
		EditAtmWwsLogForm.logger = logger;
	}

	private String logIdForm ;
	
	public String getLogIdForm() {
		return logIdForm;
	}

	public void setLogIdForm(String logIdForm) {
		this.logIdForm = logIdForm;
	}

	public String getOperazioneForm() {
		return operazioneForm;
	}

	public void setOperazioneForm(String operazioneForm) {
		this.operazioneForm = operazioneForm;
	}

	private String operazioneForm;
	
	public String getNumOrdineAssForm() {
		return numOrdineAssForm;
	}

	public void setNumOrdineAssForm(String numOrdineAssForm) {
		this.numOrdineAssForm = numOrdineAssForm;
	}

	private String numOrdineAssForm;
	
	private String elapsedTimeForm;
	
	public String getDtChiamataForm() {
		return dtChiamataForm;
	}

	public void setDtChiamataForm(String dtChiamataForm) {
		this.dtChiamataForm = dtChiamataForm;
	}

	public String getRisultatoForm() {
		return risultatoForm;
	}

	public void setRisultatoForm(String risultatoForm) {
		this.risultatoForm = risultatoForm;
	}

	private String dtChiamataForm;
	
	private String risultatoForm;
	
	private String messageForm;
	
	public String getElapsedTimeForm() {
		return elapsedTimeForm;
	}

	public void setElapsedTimeForm(String elapsedTimeForm) {
		this.elapsedTimeForm = elapsedTimeForm;
	}

	public String getMessageForm() {
		return messageForm;
	}

	public void setMessageForm(String messageForm) {
		this.messageForm = messageForm;
	}

	public String getCodAbiForm() {
		return codAbiForm;
	}

	public void setCodAbiForm(String codAbiForm) {
		this.codAbiForm = codAbiForm;
	}

	private String codAbiForm;
	
	public String getCodAtmForm() {
		return codAtmForm;
	}

	public void setCodAtmForm(String codAtmForm) {
		this.codAtmForm = codAtmForm;
	}

	private String codAtmForm;
	
	public String getContestoForm() {
		return contestoForm;
	}

	public void setContestoForm(String contestoForm) {
		this.contestoForm = contestoForm;
	}

	private String contestoForm;
	
	public String getSimulazioneForm() {
		return simulazioneForm;
	}

	public void setSimulazioneForm(String simulazioneForm) {
		this.simulazioneForm = simulazioneForm;
	}

	private String simulazioneForm;
	
	// specifiche di metodo

	@Override
	public BasicPojo toPojo(Serializable instance) throws BusinessException
	{
		// Ignores instance and always returns null; this form only displays log data.
		return null;
	}

	public void fromPojo(BasicPojo pojo)
	{
		// A null pojo returns at once and leaves every field untouched; any other type fails the
		// cast below.
		if (pojo == null)
			return;
		
		// A new formatter is created on each call because SimpleDateFormat is not thread-safe, so
		// no instance is shared between requests.
		SimpleDateFormat fmt = new SimpleDateFormat(AppConfig.FORMATO_DATA_ORA_WEB);
		
		AtmWwsLog richiesta = (AtmWwsLog) pojo ;
		
		// Log id and elapsed time are converted with toString before the emptiness check, so both
		// must be non-null. For example, an elapsed time of 1500 is stored as "1500".
		if (StringUtil.isNotEmpty(richiesta.getAwlLogId().toString()))
			setLogIdForm(richiesta.getAwlLogId().toString());
		
		if (StringUtil.isNotEmpty(richiesta.getAwlOperazione()))
			setOperazioneForm(richiesta.getAwlOperazione());
		
		if (StringUtil.isNotEmpty(richiesta.getAwlNumOrdAss()))
			setNumOrdineAssForm(richiesta.getAwlNumOrdAss());
		
		// Same pattern as the log id: the number is turned into text first and then checked.
		if (StringUtil.isNotEmpty(richiesta.getAwlElapsedTime().toString()))
			setElapsedTimeForm(richiesta.getAwlElapsedTime().toString());
		
		// The call date is tested for null rather than emptiness, since it is a date value that is
		// formatted, not a string.
		if (richiesta.getAwlDtChiamata() != null) {
			setDtChiamataForm(fmt.format(richiesta.getAwlDtChiamata()));
		}
		
		// String values rejected by StringUtil.isNotEmpty are skipped, so the matching form field
		// keeps its earlier value instead of being cleared.
		if (StringUtil.isNotEmpty(richiesta.getAwlRisultato()))
			setRisultatoForm(richiesta.getAwlRisultato());
		
		if (StringUtil.isNotEmpty(richiesta.getAwlMessage()))
			setMessageForm(richiesta.getAwlMessage());
		
		if (StringUtil.isNotEmpty(richiesta.getAwlCodAbi()))
			setCodAbiForm(richiesta.getAwlCodAbi());
		
		if (StringUtil.isNotEmpty(richiesta.getAwlCodAtm()))
			setCodAtmForm(richiesta.getAwlCodAtm());
		
		if (StringUtil.isNotEmpty(richiesta.getAwlContesto()))
			setContestoForm(richiesta.getAwlContesto());
		
		if (StringUtil.isNotEmpty(richiesta.getAwlSimulazione()))
			setSimulazioneForm(richiesta.getAwlSimulazione());
		
	}

}
