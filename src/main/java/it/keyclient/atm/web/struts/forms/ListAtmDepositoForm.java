/*
 * Holds one description filter for the deposit search page as a Struts search form; toPojo always
 * returns null and fromPojo does nothing, so no pojo is built from or loaded into this form.
 */
package it.keyclient.atm.web.struts.forms;

import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.data.BasicPojo;
import it.softeam.weblibrary.web.struts.BasicSearchForm;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;

/**
 * Form per la pagina di ricerca dei depositi
 */
public class ListAtmDepositoForm extends BasicSearchForm implements IBasicForm  {
    
    /**
     * Fixed serial version, so serialized instances keep the same class identity across builds.
     */
    private static final long serialVersionUID = 1L;

    /**
     *	ATM Deposito: descrizione
     */
    private String descrizione = "";
    
	/* (non-Javadoc)
	 * @see it.softeam.weblibrary.web.struts.IBasicForm#toPojo(java.io.Serializable)
	 */
	@Override
	public BasicPojo toPojo(Serializable instance) throws BusinessException {
		// Returns null whatever instance is passed.
		return null;
	}

	/* (non-Javadoc)
	 * @see it.softeam.weblibrary.web.struts.IBasicForm#fromPojo(it.softeam.weblibrary.data.BasicPojo)
	 */
	public void fromPojo(BasicPojo pojo) {
	}

	/**
	 * Returns an empty string, not null, until a setter call replaces it, because the field starts
	 * as an empty string.
	 */
	public String getDescrizione() {
            return descrizione;
        }

        public void setDescrizione(String desc) {
            this.descrizione = desc;
        }
}
