/*
 * Holds the values of an edit page as JavaBean properties, bound by Struts from request parameters
 * with matching names and read back through the getters. It shares most fields with
 * EditMultiploAtmAnAssfornAccForm but carries codRisorsa, descrRisorsa and soluzione in place of
 * the accessory fields. Its entity conversion hooks map nothing.
 */
package it.keyclient.atm.web.struts.forms;

import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.data.BasicPojo;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;

import org.apache.struts.action.ActionForm;

public class EditMultiploAtmAnAssfornAtmForm extends ActionForm 
            implements IBasicForm {
        
        /**
         * Primitive long, so it is 0 when the request carries no id, while the String fields stay
         * null until a matching parameter is bound.
         */
        private long id;
        private String codiceServizio;
        private String tipoLavoro;
        private String fornitore;
        private String provincia;
        private String codRisorsa;
        private String descrRisorsa;
        /**
         * Its accessors appear first in the class, but Struts binds by property name, so the order
         * of declarations has no effect.
         */
        private String soluzione;
        private String codAbiForm;
        private String ragSocClienteForm;
                
        

		public String getSoluzione() {
			return soluzione;
		}
		public void setSoluzione(String soluzione) {
			this.soluzione = soluzione;
		}
		public long getId() {
			return id;
		}
		public void setId(long id) {
			this.id = id;
		}
		public String getCodiceServizio() {
			return codiceServizio;
		}
		public void setCodiceServizio(String codiceServizio) {
			this.codiceServizio = codiceServizio;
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
		public void setCodRisorsa(String codRisorsa) {
			this.codRisorsa = codRisorsa;
		}
		public String getDescrRisorsa() {
			return descrRisorsa;
		}
		public void setDescrRisorsa(String descrRisorsa) {
			this.descrRisorsa = descrRisorsa;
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
		 * Gives back null whatever instance is passed and throws nothing, so callers cannot obtain
		 * an entity from this form.
		 */
		@Override
		public BasicPojo toPojo(Serializable instance)
				throws BusinessException {
			return null;
		}

		/**
		 * Leaves the form untouched; nothing from the passed object is copied in.
		 */
		@Override
		public void fromPojo(BasicPojo instance) {
			
		}
				
}
