/*
 * Carries nine values of an edit page as JavaBean properties. Struts fills them from request
 * parameters whose names match the setters, and the page or action reads them back through the
 * getters. The conversion hooks required by IBasicForm map nothing, so these values reach the rest
 * of the program only through the accessors.
 */
package it.keyclient.atm.web.struts.forms;

import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.data.BasicPojo;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;

import org.apache.struts.action.ActionForm;

public class EditMultiploAtmAnAssfornAccForm extends ActionForm 
			implements IBasicForm {
		
		/**
		 * Primitive, so it reads 0 when no id parameter is bound, whereas the String fields below
		 * stay null in that case.
		 */
		private long id;
		private String codiceServizio;
		private String tipoLavoro;
		private String fornitore;
		private String provincia;
		private String codAccessorio;
		private String descrAccessorio;
		private String codAbiForm;
		private String ragSocClienteForm;
				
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
		public String getCodAccessorio() {
			return codAccessorio;
		}
		public void setCodAccessorio(String codAccessorio) {
			this.codAccessorio = codAccessorio;
		}
		public String getDescrAccessorio() {
			return descrAccessorio;
		}
		public void setDescrAccessorio(String descrAccessorio) {
			this.descrAccessorio = descrAccessorio;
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
		 * Returns null for any instance passed and never throws the declared BusinessException, so
		 * a caller gets no entity from this form.
		 */
		@Override
		public BasicPojo toPojo(Serializable instance)
				throws BusinessException {
			return null;
		}

		/**
		 * Does not read the passed object; every field keeps whatever value it already held.
		 */
		@Override
		public void fromPojo(BasicPojo instance) {
			
		}
	   
	}
