/*
 * Builds HTML form fragments for loader parameters from field descriptors.
 * generaHtmlPerParamsInput walks a list of fields and hands each one to a builder chosen by its
 * type string. The select-style builders get their options by calling, through reflection, a
 * public method of this class named in the field, such as ottieniLabelSiNo, and render the
 * LabelValueBean list it returns. generaHtmlPerParamsAutocomplete writes a text input for each
 * autocomplete parameter and gathers the fields' JavaScript into one script block at the end. Each
 * builder logs its failures and rethrows them as BusinessException.
 */
package it.keyclient.atm.bl;

import it.keyclient.atm.dataaccess.custom.AnFornitoreDAOCustom;
import it.keyclient.atm.dataaccess.custom.LoaderAutocompleteField;
import it.keyclient.atm.dataaccess.custom.LoaderInputField;
import it.keyclient.atm.dataaccess.custom.ParamAutoCompLoaderBean;
import it.keyclient.atm.security.Utente;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.util.StringUtil;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.apache.struts.util.LabelValueBean;

public class GeneraHtmlLoaderBl {
	public static Logger logger = Logger.getLogger("it.keyclient.atm");
	
	/**
	 * Type strings are compared with equals, so matching is case-sensitive, and "selectmultiple"
	 * is a single word.
	 */
	private String HTML_INPUT_TYPE_SELECT = "select";
	private String HTML_INPUT_TYPE_MULTISELECT = "selectmultiple";
	private String HTML_INPUT_TYPE_INPUT = "input";
	
	/**
	 * Ottiene lista di LabelValueBean contenente i fornitori di assistenza
	 */
	public List ottieniLabelFornitoriAssistenza(Utente ut) throws BusinessException {
		//Lista di fornitori di assistenza
		AnFornitoreDAOCustom fornDAO = new AnFornitoreDAOCustom();
		
		// Any exception from loading or converting the suppliers is logged and replaced by a
		// BusinessException that carries only a message, so the original cause does not reach the
		// caller.
		try {
			//Label
			List elencoForn = fornDAO.getFornitoriATM(ut);
			List<LabelValueBean> labelFornitori = fornDAO.getDropDownList(elencoForn, fornDAO.getDropDownListOptionsDefault());
			return labelFornitori;
		}catch (Exception exc) {
			logger.fatal("Impossibile recuperare elenco fornitori assistenza");
			throw new BusinessException("Impossibile recuperare elenco fornitori assistenza");
		}							
	}
	
	/**
	 * The user argument is not read. It gives the method the single-argument signature that the
	 * reflective lookup in the select, radio and checkbox builders needs, so a field can name it
	 * as its procedure. The options are "SI" with value "S", then "NO" with value "N".
	 */
	public List ottieniLabelSiNo(Utente ut) throws BusinessException {
		List<LabelValueBean> listaLabels = new ArrayList<LabelValueBean>();			
		
		listaLabels.add(new LabelValueBean("SI", "S"));
		listaLabels.add(new LabelValueBean("NO", "N"));
		
		return listaLabels;
	}
	
	/**
	 * A null list yields the empty string. Entries are rendered in list order and joined together;
	 * a null entry, an empty type, or a type other than select, input or selectmultiple adds
	 * nothing.
	 */
	public String generaHtmlPerParamsInput(List<LoaderInputField> elencoCampiInput, Utente ut) throws BusinessException {
		String html = "";
		
		if (elencoCampiInput != null) {
			try {
				//Per ogni campo elencato lo genero
				for (LoaderInputField campoInput : elencoCampiInput) {
					String singleInputHtml = "";
					
					if (campoInput != null && StringUtil.isNotEmpty(campoInput.getFieldType())) {									
	
						//Controllo il tipo del campo da gestire
						if (campoInput.getFieldType().equals(HTML_INPUT_TYPE_SELECT)) {
							singleInputHtml = generaHtmlPerSelect(campoInput, ut);
	
						}else if (campoInput.getFieldType().equals(HTML_INPUT_TYPE_INPUT)) {
							singleInputHtml = generaHtmlPerInput(campoInput, ut);
	
						} else if (campoInput.getFieldType().equals(HTML_INPUT_TYPE_MULTISELECT)) {
							singleInputHtml = generaHtmlPerSelectMultipla(campoInput, ut);
						}
						
					}
															
					//Concateno l'html generato
					html += singleInputHtml;
				}
				
			}catch (Exception exc) {
				// The builders' own BusinessException is also caught here. So the first field that
				// fails stops the whole list, and its specific message is replaced by this general
				// one, though the original is still logged.
				logger.fatal("Impossibile generare html per parametri di input", exc);
				throw new BusinessException("Impossibile generare html per parametri di input");
			}
		}
		
		return html;		
	}
	
	public String generaHtmlPerSelect(LoaderInputField campoInput, Utente ut) throws BusinessException {
		String htmlGenerato = "";
		
		try {
			String optionsHtml = "";
						
			//Chiamo la procedura custom ( e cmq interna a questa classe altrimenti non posso invocarla) contenuta all'interno del campo di input
			String metodoDaChiamare = campoInput.getFieldJavaProcedure();
			// getMethod finds only public methods and uses the exact runtime class of ut as the
			// parameter type. The named procedure must therefore be a public method of this class
			// whose single parameter has that class. A null or unknown name, a null user, or a
			// result that is not a list all end in the BusinessException below.
			Method metodo = this.getClass().getMethod(metodoDaChiamare, ut.getClass());
			Object oggettoRitornato = metodo.invoke(this, ut);
			List<LabelValueBean> listaLabels = (List<LabelValueBean>)oggettoRitornato;
			
			//Ottengo le opzioni della select
			for (LabelValueBean label : listaLabels) {
				// Each option carries the bean's value and its label, with a space on each side of
				// the label; no option is marked as selected.
				optionsHtml += "<option value=\""+ label.getValue() +"\"> "+ label.getLabel() +" </option>";
			}
			
			// getFieldSize is added to the "edit" CSS class, and the field name serves as the id,
			// the name and the label's target.
			htmlGenerato = "<div class=\"edit " + campoInput.getFieldSize() + "\"> "+
		    		"<label for=\""+ campoInput.getFieldName() +"\" class=\"etichetta\">"+ campoInput.getFieldDescr() +"</label> "+
		    		"<select id=\""+ campoInput.getFieldName() +"\" name=\""+ campoInput.getFieldName() +"\" >"+
		    		optionsHtml +
		    		"</select>"+
		    		"</div>";
			
			return htmlGenerato;
			
		}catch (Exception exc) {
			logger.fatal("Impossibile generare html per un parametro di tipo select", exc);
			throw new BusinessException("Impossibile generare html per un parametro di tipo select");
		}
	}
	
	public String generaHtmlPerSelectMultipla(LoaderInputField campoInput, Utente ut) throws BusinessException {
		String htmlGenerato = "";
		
		try {
			String optionsHtml = "";
						
			//***** OPTIONS *****
			//Lista di labels generata in base alla procedura definita nel campo di input
			String metodoDaChiamare = campoInput.getFieldJavaProcedure();
			Method metodo = this.getClass().getMethod(metodoDaChiamare, ut.getClass());
			Object oggettoRitornato = metodo.invoke(this, ut);
			List<LabelValueBean> listaLabels = (List<LabelValueBean>)oggettoRitornato;
			
			for (LabelValueBean label : listaLabels) {
				optionsHtml += "<option value=\""+ label.getValue() +"\"> "+ label.getLabel() +" </option>";
			}
			
			// The options come from the same reflective call as in the single select. Only the
			// wrapper differs: it adds the multiple attribute, fixed 55px heights and a clearfix
			// div after the field.
			htmlGenerato = "<div class=\"edit "+ campoInput.getFieldSize() +"\" style=\"height:55px;margin-bottom:7px;\"> "+
		    		   "<label for=\""+ campoInput.getFieldName() +"\" class=\"etichetta\">"+ campoInput.getFieldDescr() +"</label> "+
		    		   "<select multiple id=\""+ campoInput.getFieldName() +"\" name=\""+ campoInput.getFieldName() +"\" style=\"height:55px;\">"+
		    		   optionsHtml+
		    		   "</select></div> <div class=\"clearfix\"></div>";
			
			return htmlGenerato;
			
		}catch (Exception exc) {
			logger.fatal("Impossibile generare html per un parametro di tipo select multipla", exc);
			throw new BusinessException("Impossibile generare html per un parametro di tipo select multipla");
		}
	}
	
	public String generaHtmlPerInput(LoaderInputField campoInput, Utente ut) throws BusinessException {
		String htmlGenerato = "";
		
		try {
			// Unlike the select builders, this one calls no procedure and does not read the user;
			// getFieldClasses supplies the input's CSS classes.
			htmlGenerato = "<div class=\"edit "+ campoInput.getFieldSize() +"\"> "+
					   "<label for=\""+ campoInput.getFieldName() +"\" class=\"etichetta\">"+ campoInput.getFieldDescr() +"</label> "+
					   "<input type=\"text\" class=\""+ campoInput.getFieldClasses() +"\" id=\""+ campoInput.getFieldName() +"\" name=\""+ campoInput.getFieldName() +"\"/></div>";
			
			return htmlGenerato;
			
		}catch (Exception exc) {
			logger.fatal("Impossibile generare html per un parametro di tipo input", exc);
			throw new BusinessException("Impossibile generare html per un parametro di tipo input");
		}
	}
	
	public String generaHtmlPerRadio(LoaderInputField campoInput, Utente ut) throws BusinessException {
		String htmlGenerato = "";
		
		try {
			String radioOptions = "";
						
			//Chiamo la procedura
			String metodoDaChiamare = campoInput.getFieldJavaProcedure();
			// The options come from the same reflective procedure call. Each label is followed by
			// its radio input and a line break, and all inputs share the field name, so the
			// browser groups them and only one can be chosen.
			Method metodo = this.getClass().getMethod(metodoDaChiamare, ut.getClass());
			Object oggettoRitornato = metodo.invoke(this, ut);
			List<LabelValueBean> listaLabels = (List<LabelValueBean>)oggettoRitornato;
			
			//Ottengo gli options dei radio buttons
			for (LabelValueBean label : listaLabels) {
				radioOptions += label.getLabel() +"<input type=\"radio\" name=\"" + campoInput.getFieldName()+"\""+ "value=\""+label.getValue()+"\"/> <br/>";
			}
			htmlGenerato = "<div class=\"edit "+ campoInput.getFieldSize() +"\"> <label for=\""+ campoInput.getFieldName() +"\" class=\"etichetta\">"
					+ campoInput.getFieldDescr() +"</label> "+ radioOptions+"</div>";
			
			return htmlGenerato;
			
		}catch (Exception exc) {
			logger.fatal("Impossibile generare html per un parametro di tipo radio", exc);
			throw new BusinessException("Impossibile generare html per un parametro di tipo input");
		}
	}
	
	public String generaHtmlPerCheckbox(LoaderInputField campoInput, Utente ut) throws BusinessException {
		String htmlGenerato = "";
		
		try {
			String checkboxOptions = "";
						
			//Chiamo la procedura
			String metodoDaChiamare = campoInput.getFieldJavaProcedure();
			// Works the same way as the radio builder, except that checkboxes sharing a name let
			// several values be submitted together.
			Method metodo = this.getClass().getMethod(metodoDaChiamare, ut.getClass());
			Object oggettoRitornato = metodo.invoke(this, ut);
			List<LabelValueBean> listaLabels = (List<LabelValueBean>)oggettoRitornato;
			
			//Ottengo gli options dei checkboxes
			for (LabelValueBean label : listaLabels) {
				checkboxOptions += label.getLabel() +"<input type=\"checkbox\" name=\"" + campoInput.getFieldName()+"\""+ "value=\""+label.getValue()+"\"/> <br/>";
			}
			htmlGenerato = "<div class=\"edit "+ campoInput.getFieldSize() +"\"> <label for=\""+ campoInput.getFieldName() +"\" class=\"etichetta\">"
					+ campoInput.getFieldDescr() +"</label> "+ checkboxOptions+"</div>";
			
			return htmlGenerato;
			
		}catch (Exception exc) {
			logger.fatal("Impossibile generare html per un parametro di tipo checkbox", exc);
			throw new BusinessException("Impossibile generare html per un parametro di tipo input");
		}
	}
	
	/**
	 * A null list yields the empty string. Any non-null list, even an empty one, ends with a
	 * script element, which may be empty.
	 */
	public String generaHtmlPerParamsAutocomplete(List<LoaderAutocompleteField> elencoCampiAutoComp, Utente ut) throws BusinessException {
		String html = "";
		
		String javascriptStart = "<script type=\"text/javascript\">";
		String javascriptEnd = "</script>";
		
		if (elencoCampiAutoComp != null) {
			try {
				String javascript = "";
				
				//Per ogni campo elencato lo genero
				for (LoaderAutocompleteField campo : elencoCampiAutoComp) {
					String singleInputHtml = "";
					
					// An entry that is null or has no parameter list adds neither inputs nor
					// script.
					if (campo != null && campo.getParams() != null) {									
						
						String javascriptFunc= campo.getJavascriptFunc();
		
						for (ParamAutoCompLoaderBean parametro : campo.getParams()) {												
							String readonly = "";
							// Only the exact value "S" makes the input read-only; any other value,
							// including "s", leaves it editable.
							if (StringUtil.isNotEmpty(parametro.getParamReadOnly()) && parametro.getParamReadOnly().equals("S")) {
								readonly = "readonly=\"readonly\"";
							}
																		
							singleInputHtml +=
									"<div class=\"edit "+ parametro.getParamSize() +"\"> "+
							   	    "<label for=\""+ parametro.getParamName() +"\" class=\"etichetta\">"+ parametro.getParamDesc() +"</label> "+
							   	    "<input type=\"text\" name=\""+ parametro.getParamName() +"\" id=\""+ parametro.getParamName() +"\" "+
							   	    readonly +" class=\"" + parametro.getParamClasses() + "\"/></div>";
						}
						
						// Scripts build up in field order. A field with several parameters still
						// adds its script only once.
						javascript += javascriptFunc;
					}
															
					//Concateno l'html generato
					html += singleInputHtml;
				}
				
				//Il javascript viene concatenato solo alla fine, dopo tutti i campi
				html += javascriptStart + javascript + javascriptEnd;
				
			}catch (Exception exc) {
				logger.fatal("Impossibile generare html per parametri di autocomplete", exc);
				throw new BusinessException("Impossibile generare html per parametri di autocomplete");
			}
		}
		
		return html;		
	}
	
}
