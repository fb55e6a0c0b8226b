package it.keyclient.atm.web.struts.forms;

import it.keyclient.atm.dataaccess.generated.AtmLogAccessi;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.data.BasicPojo;
import it.softeam.weblibrary.web.struts.BasicSearchForm;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;

/**
 * Classe che rappresenta il form di ricerca del log degli accessi
 */
public class ListAtmLogAccessiForm extends BasicSearchForm implements IBasicForm {

	
	/**
	 * Explicit serial version, so serialized forms stay readable while the fields remain
	 * compatible.
	 */
	private static final long serialVersionUID = 1379463427733335879L;
	/**
	 * Data minima dell'intervallo
	 */
	private String dtInizioForm;
	
	/**
	 * Data massima dell'intervallo
	 */
	private String dtFineForm;
	
	/**
	 * Nome utente
	 */
	private String nomeUtenteForm;
	
	/**
	 * Action
	 */
	private String actionForm;
	
	/**
	 * Operazione
	 */
	private String opForm;
	
	/**
	 * Note
	 */
	private String noteForm;
	
        /**
         * Ora inizio intervallo
         */
        private String oraDaForm;
        
        /**
         * Ora fine intervallo
         */
        private String oraAForm;
	

	/**
	 * Estraggo via i getter i parametri di ricerca
	 * ed imposto i campi dell'oggetto pojo.
	 */
	@Override
	public BasicPojo toPojo(Serializable pojo) throws BusinessException {
		// With a null argument a new AtmLogAccessi is created. Any non-null argument must already
		// be an AtmLogAccessi, or the casts below throw ClassCastException.
		if (pojo == null){
			pojo = new AtmLogAccessi();
		}
		((AtmLogAccessi)pojo).setNote(getNoteForm());
		((AtmLogAccessi)pojo).setOp(getOpForm());
		// Only note and operation reach the pojo. The date, time, user and action filters are not
		// copied.
		return (BasicPojo) pojo;
	}

	public void fromPojo(BasicPojo pojo) {

	}

	@Override
	public void reset(ActionMapping mapping, HttpServletRequest request) {

		super.reset(mapping, request);
		if (isFormToBeResetted()) {
		    // Dates and times are cleared to "" rather than null, so the getters return empty
		    // strings after a reset.
		    setOraDaForm("");
		    setOraAForm("");
		    setDtInizioForm("");
		    setDtFineForm("");
		    // The default order puts the most recent accesses first.
		    setOrderBy("dtAccesso");
                    setOrderDir("desc");
			setFormToBeResetted(false);

		}
	}
	
	/**
	 * Always returns an empty error set, so no date or time range is checked on this form.
	 */
	public ActionErrors validate(ActionMapping mapping,
			HttpServletRequest request) {
	    ActionErrors errors = new ActionErrors();
	    return errors;
	}

	/**
	 * @return dtInizioForm
	 */
	public String getDtInizioForm() {
		return dtInizioForm;
	}

	/**
	 * @param dtInizioForm
	 */
	public void setDtInizioForm(String dtInizioForm) {
		this.dtInizioForm = dtInizioForm;
	}

	/**
	 * @return dtFineForm
	 */
	public String getDtFineForm() {
		return dtFineForm;
	}

	/**
	 * @param dtFineForm
	 */
	public void setDtFineForm(String dtFineForm) {
		this.dtFineForm = dtFineForm;
	}

	/**
	 * @return nomeUtenteForm
	 */	
	public String getNomeUtenteForm() {
	    return nomeUtenteForm;
	}

	/**
	 * @param nomeUtenteForm
	 */
	public void setNomeUtenteForm(String nomeUtenteForm) {
	    this.nomeUtenteForm = nomeUtenteForm;
	}

	/**
	 * @return actionForm
	 */
	public String getActionForm() {
	    return actionForm;
	}

	/**
	 * @param actionForm
	 */
	public void setActionForm(String actionForm) {
	    this.actionForm = actionForm;
	}

	/**
	 * @return opForm
	 */
	public String getOpForm() {
	    return opForm;
	}

	/**
	 * @param opForm
	 */
	public void setOpForm(String opForm) {
	    this.opForm = opForm;
	}

	/**
	 * @return noteForm
	 */
	public String getNoteForm() {
	    return noteForm;
	}

	/**
	 * @param noteForm
	 */
	public void setNoteForm(String noteForm) {
	    this.noteForm = noteForm;
	}

        /**
         * @return oraDaForm
         */
        public String getOraDaForm() {
            return oraDaForm;
        }

        /**
         * @param oraDaForm
         */
        public void setOraDaForm(String oraDaForm) {
            this.oraDaForm = oraDaForm;
        }

        /**
         * @return oraAForm
         */
        public String getOraAForm() {
            return oraAForm;
        }

        /**
         * @param oraAForm
         */
        public void setOraAForm(String oraAForm) {
            this.oraAForm = oraAForm;
        }

	
}
