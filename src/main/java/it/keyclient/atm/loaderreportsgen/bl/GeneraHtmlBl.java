package it.keyclient.atm.loaderreportsgen.bl;

import it.keyclient.atm.bl.AtmAttivitaBL;
import it.keyclient.atm.bl.AtmOrdineAssistenzaBL;
import it.keyclient.atm.dataaccess.BaseHibernateDAO;
import it.keyclient.atm.dataaccess.custom.ANSolrisDAOCustom;
import it.keyclient.atm.dataaccess.custom.AnFornitoreDAOCustom;
import it.keyclient.atm.dataaccess.custom.AnMalfunzioneDAOCustom;
import it.keyclient.atm.dataaccess.custom.AnPrestazioneDAOCustom;
import it.keyclient.atm.dataaccess.custom.AnProvinciaDAOCustom;
import it.keyclient.atm.dataaccess.custom.AnRegioneDAOCustom;
import it.keyclient.atm.dataaccess.custom.AnStabiDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmAnDepositoDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmAttivitaDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmMagAccDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmMagAtmDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmRichiesteCassettoDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmRichiesteDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmSolRisAbiDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmTermTestDAOCustom;
import it.keyclient.atm.dataaccess.custom.MgCostruttoreDAOCustom;
import it.keyclient.atm.dataaccess.custom.TaComponentiErogDAOCustom;
import it.keyclient.atm.dataaccess.custom.TaTipoLavoroDAOCustom;
import it.keyclient.atm.dataaccess.generated.AnSolris;
import it.keyclient.atm.dataaccess.generated.AtmAnProponente;
import it.keyclient.atm.dataaccess.generated.AtmAnProponenteDAO;
import it.keyclient.atm.loaderreportsgen.beans.XmlAutocompleteField;
import it.keyclient.atm.loaderreportsgen.beans.XmlInput;
import it.keyclient.atm.loaderreportsgen.beans.XmlInputField;
import it.keyclient.atm.security.Utente;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.util.DataUtil;
import it.softeam.weblibrary.util.StringUtil;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.apache.struts.util.LabelValueBean;

/**
 * Reflective callers create this class with its implicit public no-arg constructor. The only
 * per-instance state is the fixed type strings, so a fresh instance for each call behaves the same
 * as a shared one.
 */
public class GeneraHtmlBl {

	/**
	 * Static and public, so every instance, and any class that reads it, logs through the same
	 * "it.keyclient.atm" category.
	 */
	public static Logger logger = Logger.getLogger("it.keyclient.atm");

	/*Tipi di campi di input gestiti
	 */
    private String HTML_INPUT_TYPE_SELECT = "select";
    /**
     * These values are compared with equals against XmlInputField.getFieldType(), so matching is
     * case-sensitive and needs an exact string. For example, "Select" matches no branch and the
     * field adds no markup.
     */
    private String HTML_INPUT_TYPE_MULTISELECT = "selectmultiple";
    private String HTML_INPUT_TYPE_INPUT = "input";    
    private String HTML_INPUT_CHECK = "check";

    //Metodi per dropDowns
    
    public List ottieniLabelMalfunzioni(Utente ut)
	throws BusinessException {
		// Typical provider: load the rows from a DAO, then turn them into dropdown beans. Any
		// exception is logged and replaced by a BusinessException with a fixed message. The cause
		// is not passed on, so the log line is the only trace of what failed. The Utente parameter
		// is unused here, but it is needed so that getDeclaredMethod(name, Utente class) can find
		// the method.
		try {
			AnMalfunzioneDAOCustom malfDAO = new AnMalfunzioneDAOCustom();
			List listMalfunzioni = malfDAO.getMalfunzioniPerOrdiniAssistenza();
			List dropMalfunzioni = malfDAO.getDropDownList(listMalfunzioni,malfDAO.getDropDownListOptionsDefault());
			return dropMalfunzioni;
		} catch(Exception exc) {
			logger.fatal("Impossibile recuperare elenco malfunzioni");
			throw new BusinessException("Impossibile recuperare elenco malfunzioni");
		}
	}
	
		
	/**
	 * The user is passed to the DAO constructor, so the reservation filter list can depend on who
	 * is asking. The false flag is handed to getDropFiltroPrenotazioni unchanged.
	 */
	public List ottieniLabelPrenotaz (Utente ut) 
	throws BusinessException {
		try {
			AtmMagAccDAOCustom magAccDAO = new AtmMagAccDAOCustom(ut);
			List dropPrenotaz = magAccDAO.getDropFiltroPrenotazioni(false);
			return dropPrenotaz;
		} catch(Exception exc) {
			logger.fatal("Impossibile recuperare elenco prenotaz");
			throw new BusinessException("Impossibile recuperare elenco prenotaz");
		}
	}

    /**
     * The empty string argument goes unchanged into the DAO's dropdown builder. The result is cast
     * to List because that builder is not typed as one.
     */
    public List ottieniLabelLivSicATM(Utente ut) throws BusinessException {
		try {
			AtmSolRisAbiDAOCustom livSicDao = new AtmSolRisAbiDAOCustom();
			List dropLivSic = (List)livSicDao.getLivSicForDropDownList("");
			return dropLivSic;
		} catch(Exception exc) {
			logger.fatal("Impossibile recuperare elenco livelli di sicurezza");
			throw new BusinessException("Impossibile recuperare elenco livelli di sicurezza");
		}		
    }
    
    /**
     * Builds its DAO inside the try, so a failing constructor also becomes a BusinessException.
     */
    public List ottieniLabelProprietaATM(Utente ut)
	throws BusinessException {
		try {
			AtmMagAtmDAOCustom atmMagAtmDAO = new AtmMagAtmDAOCustom(ut);
			List dropPropr = (List)atmMagAtmDAO.getProprietaForDropDownList("");
			return dropPropr;
		} catch(Exception exc) {
			logger.fatal("Impossibile recuperare elenco proprietà");
			throw new BusinessException("Impossibile recuperare elenco proprietà");
		}
	}    
    
    /**
     * Here the DAO is built before the try, so an exception from the AtmMagAtmDAOCustom
     * constructor reaches the caller unwrapped rather than as the "stati magazzino"
     * BusinessException.
     */
    public List ottieniLabelStatiMagazzinoATM(Utente ut)
	throws BusinessException {
		AtmMagAtmDAOCustom atmMagAtmDAO = new AtmMagAtmDAOCustom(ut);
		try {
			List dropStati = (List)atmMagAtmDAO.getStatoMatrForDropDownList("");
			return dropStati;
		} catch(Exception exc) {
			logger.fatal("Impossibile recuperare elenco stati magazzino");
			throw new BusinessException("Impossibile recuperare elenco stati magazzino");
		}
	}
    
    public List ottieniLabelFornitoriConFiltroUtenteForn(Utente ut)
	throws BusinessException {
		// As in the method above, the DAO is created outside the try. Only the supplier lookup,
		// which is filtered by the user, is wrapped.
		AnFornitoreDAOCustom fornDAO = new AnFornitoreDAOCustom();
		try {
			List dropFornitori = fornDAO.getListaFornitoriConFiltroForn(ut);
			return dropFornitori;
		} catch(Exception exc) {
			logger.fatal("Impossibile recuperare elenco fornitori");
			throw new BusinessException("Impossibile recuperare elenco fornitori");
		}
	}
    
    //Tipo fornitore
    public List ottieniLabelTipoFornAss(Utente ut) throws BusinessException {
		// Returns the DAO's ready-made target list directly, with no further getDropDownList step.
		try {
			TaTipoLavoroDAOCustom tipiLavDAO = new TaTipoLavoroDAOCustom();
			List tipiOrdine = tipiLavDAO.getDropDownTargets();
			return tipiOrdine;
		} catch(Exception exc) {
			logger.fatal("Impossibile recuperare elenco tipologia fornitori");
			throw new BusinessException("Impossibile recuperare elenco tipologia fornitori");
		}
	}
    
    public List ottieniLabelTipiLavoroAssistAtmAcc(Utente ut)
    throws BusinessException {
		// One call on a fresh TaTipoLavoroDAOCustom gives the finished list of assistance work
		// types for ATMs and accessories.
		try {
			TaTipoLavoroDAOCustom tipiLavDAO = new TaTipoLavoroDAOCustom();
			List tipiLavoro = tipiLavDAO.getDropDownTipiLavoroAssistenzaAtmAcc();
			return tipiLavoro;
		} catch(Exception exc) {
			logger.fatal("Impossibile recuperare elenco stati tipi lavoro assistenza atm & acc");
			throw new BusinessException("Impossibile recuperare elenco stati tipi lavoro assistenza atm & acc");
		}
	}
    
    public List ottieniLabelStatiRichCass(Utente ut)
	throws BusinessException {
		try {			
			// No Utente is given to this DAO. The empty-string argument is passed through to its
			// dropdown builder.
			AtmRichiesteCassettoDAOCustom richCassDAO = new AtmRichiesteCassettoDAOCustom();
			return (List)richCassDAO.getStatiRichCassForDropDownList("");
		} catch(Exception exc) {
			logger.fatal("Impossibile recuperare elenco stati richieste cassetto");
			throw new BusinessException("Impossibile recuperare elenco stati richieste cassetto");
		}
	}
    
    public List ottieniLabelMotivazioniRichCass(Utente ut)
	throws BusinessException {
		try {
			AtmTermTestDAOCustom ttDAO = new AtmTermTestDAOCustom();
			// The true flag is passed as is to the DAO's motivation list.
			return ttDAO.getDropdownListMotivazioneRichCassetto(true);
		} catch(Exception exc) {
			logger.fatal("Impossibile recuperare elenco motivazioni richieste cassetto");
			throw new BusinessException("Impossibile recuperare elenco motivazioni richieste cassetto");
		}
	}
    
    public List ottieniLabelPrestazioniAssist(Utente ut) throws BusinessException {
		try {
			AnPrestazioneDAOCustom daoPrest = new AnPrestazioneDAOCustom();
			// The list is built with the DAO's "testo qualsiasi" options rather than the default
			// options that malfunctions, provinces and regions use. So the choice of options
			// object is what sets the list's extra entry.
			List prestazioni = daoPrest.getPrestazioniAtm();
			return daoPrest.getDropDownList(prestazioni,daoPrest.getDropDownListOptionsTestoQualsiasi());
		} catch (Exception exc) {
			logger.fatal("Impossibile recuperare elenco prestazioni assistenza");
			throw new BusinessException("Impossibile recuperare elenco prestazioni assistenza");
		}
	}
    
    public List ottieniLabelProvince(Utente ut) throws BusinessException {
		try {						
			// Every province row from findAll becomes an option. The list is not filtered by the
			// user.
			AnProvinciaDAOCustom provinciaDAO = new AnProvinciaDAOCustom();
			List listaProvince = provinciaDAO.findAll();
			return provinciaDAO.getDropDownList(listaProvince, provinciaDAO.getDropDownListOptionsDefault());
		} catch(Exception exc) {
			logger.fatal("Impossibile recuperare elenco province");
			throw new BusinessException("Impossibile recuperare elenco province");
		}
    }
    
    public List ottieniLabelRegioni(Utente ut) throws BusinessException {
		try {
			// Same shape as the provinces method: findAll followed by the default dropdown
			// options.
			AnRegioneDAOCustom regioneDAO = new AnRegioneDAOCustom();
			List listaRegioni = regioneDAO.findAll();
			return regioneDAO.getDropDownList(listaRegioni, regioneDAO.getDropDownListOptionsDefault());
		} catch(Exception exc) {
			logger.fatal("Impossibile recuperare elenco regioni");
			throw new BusinessException("Impossibile recuperare elenco regioni");
		}
    }
       
    public List<LabelValueBean> getDropMesi(Utente ut) throws BusinessException {
		try {			
			// The list comes from the shared date utility, not from the database. Any failure is
			// turned into the "elenco mesi" BusinessException.
			return DataUtil.getDropDownMesi(false);
		} catch(Exception exc) {
			logger.fatal("Impossibile recuperare elenco mesi");
			throw new BusinessException("Impossibile recuperare elenco mesi");
		}
	}
    
    
    //Per dropdown scelta S/N
    public Object getYesNoForDropDownList(Utente ut) throws BusinessException {
    	// Declared to return Object, while every generator casts what the reflective call returns
    	// to List. This provider only works as a javaProcedure if BaseHibernateDAO returns a list
    	// of LabelValueBean. The Utente is ignored and null is passed on.
    	return new BaseHibernateDAO().getYesNoForDropDownList(null);    	
    }
    
    
    public List getDropFornitori(Utente ut) throws BusinessException {
		AnFornitoreDAOCustom anFornitoreDAO = new AnFornitoreDAOCustom();
		try {
			// Only InfrastructureException is caught and wrapped. Any other exception thrown by
			// the DAO, or by the bean conversion, reaches the caller as it is.
			return anFornitoreDAO.getDropDownList(anFornitoreDAO.getFornitoriATM(ut), anFornitoreDAO.getDropDownListOptionsDefault());
		} catch (InfrastructureException e) {
			logger.fatal("Impossibile recuperare elenco fornitori  per REPORT PREFATT FORN");
			throw new BusinessException("Impossibile recuperare elenco per REPORT PREFATT FORN");
		}
	}
    
    public List ottieniLabelStatiOrdAss(Utente ut) throws BusinessException {
		try {
			// The true flag asks the assistance-order BL for its status list. The method name says
			// that list includes empty entries.
			AtmOrdineAssistenzaBL ordAssBL = new AtmOrdineAssistenzaBL();
			return ordAssBL.getStatiOrdiniAssistenzaVuoti(true);
		} catch(Exception exc) {
			logger.fatal("Impossibile recuperare elenco stati ordine assistenza");
			throw new BusinessException("Impossibile recuperare elenco stati ordine assistenza");
		}
	}
    
    public List ottieniLabelTipoUbi(Utente ut) throws BusinessException {
		try {
			AnStabiDAOCustom stabiDaoCustom = new AnStabiDAOCustom(ut);
			// The user is passed to the DAO constructor, and the empty-string argument to its
			// dropdown builder.
			return (List)stabiDaoCustom.getTipoUbicazioneForDropDownList("");
		} catch(Exception exc) {
			logger.fatal("Impossibile recuperare elenco tipi ubicazione");
			throw new BusinessException("Impossibile recuperare elenco tipi ubicazione");
		}
	}
    
    //Elenco fornitori assistenza
    public List ottieniLabelFornitoriAssistenzaConOptionVuota(Utente ut) throws BusinessException {
		// "V" selects the DAO's empty options in ottieniLabelFornitoriATM.
		return ottieniLabelFornitoriATM(ut,"V");
	}
    
    public List ottieniLabelFornitoriAssistenza(Utente ut) throws BusinessException {
		// "N" selects the DAO's default options.
		return ottieniLabelFornitoriATM(ut,"N");
	}
    
    public List ottieniLabelFornitoriAssistenzaConQualsiasi(Utente ut) throws BusinessException {
		// "S" selects the DAO's "Qualsiasi" options.
		return ottieniLabelFornitoriATM(ut,"S");
	}
    
	/**
	 * Gets the suppliers visible to the user, then formats them with the options set that the flag
	 * chooses. Any flag other than "N", "S" or "V", including null, matches no branch and returns
	 * the empty ArrayList made at the start. For example, "X" gives a list of size 0, and the
	 * select is drawn with no options.
	 */
	public List ottieniLabelFornitoriATM(Utente ut, String qualsiasi)
	throws BusinessException {
		AnFornitoreDAOCustom fornDAO = new AnFornitoreDAOCustom();
		List<LabelValueBean> labelFornitori = new ArrayList<LabelValueBean>();

		try {
			List elencoForn= fornDAO.getFornitoriATM(ut);
			// The equals calls are made on the literals, so a null flag is safe here and simply
			// falls through all three branches.
			if ("N".equals(qualsiasi)) {
				labelFornitori = fornDAO.getDropDownList(elencoForn,fornDAO.getDropDownListOptionsDefault());
			} else if ("S".equals(qualsiasi)) {
				labelFornitori = fornDAO.getDropDownList(elencoForn,fornDAO.getDropDownListOptionsQualsiasi());
			} else if ("V".equals(qualsiasi)){
				labelFornitori = fornDAO.getDropDownList(elencoForn,fornDAO.getDropDownListOptionsEmpty());
			}
			return labelFornitori;
		} catch(Exception exc) {
			logger.fatal("Impossibile recuperare elenco fornitori assistenza");
			throw new BusinessException("Impossibile recuperare elenco fornitori assistenza");
		}
	}

	public List ottieniLabelApertaChiusa(Utente ut)
			throws BusinessException {
		try {
			AtmRichiesteDAOCustom richDAO = new AtmRichiesteDAOCustom();
			// Here the extra label is passed directly as the literal "Qualsiasi", not through a
			// DAO options object.
			List dropApertaChiusa = richDAO.getElencoStatiRichPerDropdown(true, "Qualsiasi");
			return dropApertaChiusa;
		} catch(Exception exc) {
			logger.fatal("Impossibile recuperare elenco aperta/chiusa");
			throw new BusinessException("Impossibile recuperare elenco aperta/chiusa");
		}
	}
	
	public List ottieniLabelTipiRichieste(Utente ut)
			throws BusinessException {
		try {
			TaTipoLavoroDAOCustom lavDAO = new TaTipoLavoroDAOCustom();
			// With "S" the DAO returns the work types used for requests. The method below passes
			// "N" for activities. After that, both go through the same default dropdown options.
			List rich= lavDAO.getTipiLavoroRichiesteAttivita("S");
			List dropRich = lavDAO.getDropDownList(rich,lavDAO.getDropDownListOptionsDefault());
			return dropRich;
		} catch(Exception exc) {
			logger.fatal("Impossibile recuperare elenco tipi attività");
			throw new BusinessException("Impossibile recuperare elenco tipi attività");
		}
	}
	
	public List ottieniLabelTipiAttivita(Utente ut)
			throws BusinessException {
		try {
			TaTipoLavoroDAOCustom lavDAO = new TaTipoLavoroDAOCustom();
			// This is the activity counterpart of the requests method above. The "N" flag is the
			// only difference between the two.
			List attivita= lavDAO.getTipiLavoroRichiesteAttivita("N");
			List dropAttivita = lavDAO.getDropDownList(attivita,lavDAO.getDropDownListOptionsDefault());
			return dropAttivita;
		} catch(Exception exc) {
			logger.fatal("Impossibile recuperare elenco tipi attività");
			throw new BusinessException("Impossibile recuperare elenco tipi attività");
		}
	}
	
	public List ottieniLabelStatiAttivitaEvasoNonEvaso(Utente ut)
			throws BusinessException {
		try {
			AtmOrdineAssistenzaBL ordAssBL = new AtmOrdineAssistenzaBL();
			AtmAttivitaBL attBL = new AtmAttivitaBL();
			// The statuses come from AtmAttivitaBL, with true and a "Qualsiasi" label passed on.
			List dropStatiAtt = attBL.getStatiAttEvasoNonEvaso(true, "Qualsiasi");
			return dropStatiAtt;
		} catch(Exception exc) {
			logger.fatal("Impossibile recuperare elenco stati attività");
			throw new BusinessException("Impossibile recuperare elenco stati attività");
		}
	}
	
	public List ottieniLabelPrioritaAttivita(Utente ut)
			throws BusinessException {
		try {
			// The DAO is built with two null constructor arguments. This call needs nothing from
			// the user or session.
			AtmAttivitaDAOCustom attDAO = new AtmAttivitaDAOCustom(null, null); 
			List dropPrioritaAtt = attDAO.getPrioritaAttivita(true);
			return dropPrioritaAtt;
		} catch(Exception exc) {
			logger.fatal("Impossibile recuperare elenco priorità attività");
			throw new BusinessException("Impossibile recuperare elenco priorità attività");
		}
	}
	
	public List ottieniLabelStatoBlocco(Utente ut)
			throws BusinessException {
		try {
			AtmOrdineAssistenzaBL ordAssBL = new AtmOrdineAssistenzaBL();
			// The true flag goes to the BL's lock-status list unchanged.
			List statiBloccoOrdine = ordAssBL.getStatiBloccoOrdAss(true);
			return statiBloccoOrdine;
		} catch(Exception exc) {
			logger.fatal("Impossibile recuperare elenco stati blocco");
			throw new BusinessException("Impossibile recuperare elenco stati blocco");
		}
	}
	
	/**
	 * No data is read. The method returns one bean with an empty label and the value "S". Drawn by
	 * generaHtmlPerCheckbox, this gives one unlabelled checkbox that submits "S" when ticked.
	 */
	public List ottieniCheckBoxCancellaMag(Utente ut)
			throws BusinessException {		
				List<LabelValueBean> lista = new ArrayList<LabelValueBean>();
				lista.add(new LabelValueBean("","S"));
				return lista;
	}
	
	public List getDropCostruttoriAtm(Utente ut) throws InfrastructureException, BusinessException {
		List<LabelValueBean> lista = null;
		// The DAO is made outside the try. The supplier-style text in the fatal log comes from
		// this code as written, while the exception it throws names ATM builders.
		MgCostruttoreDAOCustom costruttoreDAO = new MgCostruttoreDAOCustom();
		try {

			// The empty options set is used, like the "V" case of the suppliers method.
			lista= costruttoreDAO.getDropDownList(costruttoreDAO.getCostruttoriATM(), costruttoreDAO.getDropDownListOptionsEmpty());
			return lista;
		} catch(Exception exc) {
			logger.fatal("Impossibile recuperare elenco fornitori assistenza");
			throw new BusinessException("Impossibile recuperare elenco costruttori atm");
		}
	}
	
	public List getDropSoluzioniAtm(Utente ut) {
		List<LabelValueBean> lista = null;
		// No throws clause is declared, yet a BusinessException is thrown. That can only compile
		// because BusinessException is unchecked.
		ANSolrisDAOCustom solrisDAO = new ANSolrisDAOCustom();
		try {
			// An empty AnSolris instance is used as the example, and the DAO's findByExample call
			// gives the rows to format with the empty options.
			lista= solrisDAO.getDropDownList(solrisDAO.findByExample(new AnSolris()), solrisDAO.getDropDownListOptionsEmpty());
			return lista;
		} catch(Exception exc) {
			logger.fatal("Impossibile recuperare elenco soluzioni atm");
			throw new BusinessException("Impossibile recuperare elenco soluzioni atm");
		} finally{
			return lista;
		}
	}
	
	public List getDropCompServizio(Utente ut) {
		List<LabelValueBean> lista = null;
		TaComponentiErogDAOCustom compDao = new TaComponentiErogDAOCustom();
		try {
			// The erogation yes/no list comes straight from the DAO, with true passed on.
			lista= compDao.getErogSiNoDrop(true);
			return lista;
		} catch(Exception exc) {
			logger.fatal("Impossibile recuperare elenco componenti servizio");
			throw new BusinessException("Impossibile recuperare elenco componenti servizio");
		} finally{
			return lista;
		}
	}
	
	  public List ottieniLabelDepositiATM(Utente ut)
		throws BusinessException {
			// The DAO is made before the try, so a failure in its constructor is not turned into
			// the "depositi ATM" BusinessException.
			AtmAnDepositoDAOCustom daoDepo = new AtmAnDepositoDAOCustom();
			try {
				List dropStati = (List)daoDepo.getDepositoForDropDownList("");
				return dropStati;
			} catch(Exception exc) {
				logger.fatal("Impossibile recuperare elenco depositi ATM");
				throw new BusinessException("Impossibile recuperare elenco depositi ATM");
			}
		}
	  
	  
	  /**
	   * Passes straight through to the static BaseHibernateDAO lookup. It adds no handling of its
	   * own for null or unknown values.
	   */
	  public String getDescrProprietaAtmAcc(String valore) {
		  
		  return BaseHibernateDAO.getDescrPropAtm(valore);
	  }
        
      /* Inizio gestione campi */	  
	  
	  public String generaHtmlPerParamsInput(List<XmlInput> elencoCampiInput, Utente ut) throws BusinessException {
		  // A null list gives "". An empty list also gives "", because the loop never runs.
		  String html = "";
		  if(elencoCampiInput != null) {
			  try {
				  // Each field's markup is added to the result in the order the list gives. So the
				  // XML order decides the order of the form.
				  for(XmlInput campoInput : elencoCampiInput) {
					  String singleInputHtml = "";
					  //Si gestisce sia un campo di input semplice che di autocompletamento
					  if(campoInput instanceof XmlInputField ){
						  if(campoInput != null) {
							  if(StringUtil.isNotEmpty(((XmlInputField) campoInput).getFieldType()))  {
								  if(((XmlInputField) campoInput).getFieldType().equals(HTML_INPUT_TYPE_SELECT)) {
									  singleInputHtml = generaHtmlPerSelect((XmlInputField) campoInput, ut);
								  } else if(((XmlInputField) campoInput).getFieldType().equals(HTML_INPUT_TYPE_INPUT)) {
									  singleInputHtml = generaHtmlPerInput((XmlInputField) campoInput, ut);									  
								  } else if(((XmlInputField) campoInput).getFieldType().equals(HTML_INPUT_TYPE_MULTISELECT)) {
									  singleInputHtml = generaHtmlPerSelectMultipla((XmlInputField) campoInput, ut);
								  } else if(((XmlInputField) campoInput).getFieldType().equals(HTML_INPUT_CHECK)) {
									  singleInputHtml = generaHtmlPerCheckbox((XmlInputField) campoInput, ut); 
							      }
							  }
						  }
					  } else if((campoInput instanceof XmlAutocompleteField)) {
						  // An autocomplete field becomes the markup of all its parameter fields,
						  // followed by one script block holding getJavascriptFunc(). The script
						  // comes last, so it runs after those elements are in the page.
						  if(campoInput != null) {						    
							  XmlAutocompleteField autoCompField = (XmlAutocompleteField)campoInput;

							  // The opening tag starts with a space, and the closing tag ends with
							  // one, so the script stays apart from the markup around it.
							  String javascriptStart = " <script type=\"text/javascript\">";
							  String javascriptEnd = "</script> ";
							  String javascript = (javascriptStart + autoCompField.getJavascriptFunc() + javascriptEnd);

							  // Null parameter lists and null entries are skipped. Only select,
							  // input and multiple select are handled inside an autocomplete; a
							  // checkbox parameter adds nothing. Example: params [input codAbi,
							  // select x] give inputHtml + selectHtml + the script.
							  if(autoCompField.getParams() != null) {								  
								  for(XmlInputField campoInputAutocompleter : autoCompField.getParams()) {
									  if(campoInputAutocompleter != null) {
										  if(StringUtil.isNotEmpty(campoInputAutocompleter.getFieldType())) {
											  if(campoInputAutocompleter.getFieldType().equals(HTML_INPUT_TYPE_SELECT)) {
												  singleInputHtml = singleInputHtml + generaHtmlPerSelect(campoInputAutocompleter, ut);
											  } else if(campoInputAutocompleter.getFieldType().equals(HTML_INPUT_TYPE_INPUT)) {
												  singleInputHtml = singleInputHtml + generaHtmlPerInput(campoInputAutocompleter, ut);				
											  } else if(campoInputAutocompleter.getFieldType().equals(HTML_INPUT_TYPE_MULTISELECT)) {
												  singleInputHtml = singleInputHtml + generaHtmlPerSelectMultipla(campoInputAutocompleter, ut);	
											  }
										  }
									  }
								  }
							  }
							  // The script is added even when there are no parameters, so an
							  // autocomplete with null params still outputs its script block.
							  singleInputHtml = singleInputHtml + javascript;
						  }
					  }		
					  // Entries that are neither field class leave singleInputHtml as "", so they
					  // add nothing.
					  html = html + singleInputHtml;
				  }	
			  } catch(Exception exc) {
				  // ut.getOperatore() is used only when logging, so the user and the operator must
				  // be non-null for this log line to run. The cause is logged here, but the
				  // BusinessException thrown carries only the message.
				  logger.fatal(ut.getOperatore().getCodOperatore() + " Impossibile generare html per parametri di input" , exc);
				  throw new BusinessException("Impossibile generare html per parametri di input");
			  }
		  }
		  return html;
	  }
	  
	  /**
	   * Wraps the field's own script in a script element. A null or empty script gives "", so the
	   * caller can always append the result.
	   */
	  public String gestisciJavascriptSingoloCampo(XmlInputField campoInput) {
		  String ritorno = "";
		  if(StringUtil.isNotEmpty(campoInput.getFieldJavascript())) {
			  String javascriptStart = " <script type=\"text/javascript\">";
			  String javascriptEnd = "</script> ";
			  String javascript = campoInput.getFieldJavascript();
			  ritorno = ritorno + javascriptStart + javascript + javascriptEnd;
		  }
		  
		  return ritorno;
	  }
	  
	  public String generaHtmlPerSelect(XmlInputField campoInput, Utente ut) throws BusinessException {
		  String htmlGenerato = "";
		  Object oggettoRitornato = new Object();	
		  String valueDefault = "";
		  boolean useValueDefault = false;
		  try {			  
			  String optionsHtml = "";
			  String classeMetodo = campoInput.getFieldJavaProcedure();
			  try {
				  //La procedura java e' indicata nel formato classe:metodo
				  String[] arrClasseMetodo = classeMetodo.split(":");
				  // Class.forName uses the text before the colon, and newInstance needs a public
				  // no-arg constructor. A string with no colon fails when reading index 1, and a
				  // null procedure fails on split. Both are logged and turned into the
				  // "classe:metodo" BusinessException.
				  Class<?> c = Class.forName(arrClasseMetodo[0]);
				  Object obj = c.newInstance();
				  // The parameter type is ut.getClass(), the runtime class, and getDeclaredMethod
				  // does not search superclasses. So the target must be declared on that exact
				  // class, with a parameter of exactly the class that ut really has. Example:
				  // "it.keyclient.atm.loaderreportsgen.bl.GeneraHtmlBl:ottieniLabelProvince".
				  Method method = c.getDeclaredMethod(arrClasseMetodo[1], new Class[] {ut.getClass()});
				  // A return value that is not a List makes the later cast fail. A null return
				  // makes the loop fail. Either way, the outer catch turns it into the
				  // select-specific BusinessException.
				  oggettoRitornato = method.invoke(obj, ut);
			  } catch(Exception exc) {
				  logger.fatal("Impossibile risalire alla procedura java da invocare" , exc);
				  throw new BusinessException("tag <javaProcedure> non nel formato classe:metodo");
			  }
			  
			  String campoConsiderato = "";
			  campoConsiderato = campoInput.getFieldName();
			  logger.info("Genero html per select, campo " + campoConsiderato);
			  
			  // A default is used only when it is non-empty. The empty string therefore never
			  // means "select the blank option".
			  if(StringUtil.isNotEmpty(campoInput.getDefaultValue())) {
				  useValueDefault = true;
			  }
			  
			  List<LabelValueBean> listaLabels = (List)oggettoRitornato;		  
			  for(LabelValueBean label : listaLabels) {
				  String selected = "";
				  // Values are compared exactly with equals. Every option whose value matches gets
				  // "selected", so repeated values can mark more than one option.
				  if(useValueDefault && label.getValue().equals(campoInput.getDefaultValue())) {
					  selected = "selected";
				  }
				  // Values and labels are copied into the markup as they are, each label padded
				  // with spaces inside the option.
				  optionsHtml = optionsHtml + "<option value=\"" + label.getValue() + "\" "+ selected +"> " + label.getLabel() + " </option>";
			  }
			  
			  String readOnly = "";
			  // Only the exact value "S" adds readonly. The string carries its own spaces, because
			  // it sits between the closing quote of name and "class=". With no readonly, that
			  // gives name="x"class="…".
			  if(StringUtil.isNotEmpty(campoInput.getFieldReadOnly()) && campoInput.getFieldReadOnly().equals("S")) {
				  readOnly = " readonly=\"readonly\" ";				  
			  }
			  // getFieldSize() is placed in the wrapper div's class list, after "edit", so the
			  // size works as a CSS class name and not as a number.
			  htmlGenerato = "<div class=\"edit "+ campoInput.getFieldSize() + "\"> <label for=\"" + campoInput.getFieldName() +"\" class=\"etichetta\">" + campoInput.getFieldDescr()+ "</label> <select id=\""+ campoInput.getFieldName() + "\" name=\""+ campoInput.getFieldName() +"\""+ readOnly +"class=\""+ campoInput.getFieldClasses() +"\" >"+ optionsHtml+"</select></div>";
			  
			  // The field's own script comes after the closing div, so it runs once the select
			  // element exists.
			  String js = gestisciJavascriptSingoloCampo(campoInput);			  
			  htmlGenerato = htmlGenerato + js;
			  
			  return htmlGenerato;
			  
		  } catch(Exception exc) {
			  logger.fatal("Impossibile generare html per un parametro di tipo select" , exc);
			  throw new BusinessException("Impossibile generare html per un parametro di tipo select");
		  }
	  }
	  	  
	  /**
	   * Works like generaHtmlPerSelect, but default values are ignored and no option is marked
	   * selected.
	   */
	  public String generaHtmlPerSelectMultipla(XmlInputField campoInput, Utente ut) throws BusinessException {
		  String htmlGenerato = "";
		  Object oggettoRitornato = new Object();	
		  try {			  
			  String optionsHtml = "";
			  String classeMetodo = campoInput.getFieldJavaProcedure();
			  try {
				  // The same "class:method" reflection as for a single select, with the same rule
				  // that the parameter type must match the runtime class of ut exactly.
				  String[] arrClasseMetodo = classeMetodo.split(":");
				  Class<?> c = Class.forName(arrClasseMetodo[0]);
				  Object obj = c.newInstance();
				  Method method = c.getDeclaredMethod(arrClasseMetodo[1], new Class[] {ut.getClass()});
				  oggettoRitornato = method.invoke(obj, ut);
			  } catch(Exception exc) {
				  logger.fatal("Impossibile risalire alla procedura java da invocare" , exc);
				  throw new BusinessException("tag <javaProcedure> non nel formato classe:metodo");
			  }
			  
			  String campoConsiderato = "";
			  campoConsiderato = campoInput.getFieldName();
			  logger.info("Genero html per select multipla, campo " + campoConsiderato);
			  
			  List<LabelValueBean> listaLabels = (List)oggettoRitornato;		  
			  for(LabelValueBean label : listaLabels) {
				  // Each bean becomes one option, with no selected state.
				  optionsHtml = optionsHtml + "<option value=\"" + label.getValue() + "\"> " + label.getLabel() + " </option>";
			  }
			  
			  String readOnly = "";
			  if(StringUtil.isNotEmpty(campoInput.getFieldReadOnly()) && campoInput.getFieldReadOnly().equals("S")) {
				  readOnly = " readonly=\"readonly\" ";				  
			  }
			  // The fixed 55px heights on the wrapper and the select, and the trailing clearfix
			  // div, set the list's size and clear floats after it. This keeps the multi-line list
			  // from overlapping the fields that come next.
			  htmlGenerato = "<div class=\"edit "+ campoInput.getFieldSize() + "\" style=\"height:55px;margin-bottom:7px;\"> <label for=\"" + campoInput.getFieldName() +"\" class=\"etichetta\">" + campoInput.getFieldDescr()+ "</label> <select multiple id=\""+ campoInput.getFieldName() + "\" name=\""+ campoInput.getFieldName() +"\" style=\"height:55px;\""+ readOnly +"class=\""+ campoInput.getFieldClasses() +"\" >"+ optionsHtml+"</select></div> <div class=\"clearfix\"></div>";
			  
			  String js = gestisciJavascriptSingoloCampo(campoInput);			  
			  htmlGenerato = htmlGenerato + js;
	
			  return htmlGenerato;
			  
		  } catch(Exception exc) {
			  logger.fatal("Impossibile generare html per un parametro di tipo select multipla" , exc);
			  throw new BusinessException("Impossibile generare html per un parametro di tipo select multipla");
		  }
	  }

	  /**
	   * Produces a text input with no options provider, so no javaProcedure is read here. Users
	   * with exactly one ABI get fixed values in two named fields.
	   */
	  public String generaHtmlPerInput(XmlInputField campoInput, Utente ut) throws BusinessException {
		  String htmlGenerato = "";	
		  try {			  
			  // Only "S" marks the field read-only. Other values, including "s", leave it
			  // editable.
			  String readOnly = "";
			  if(StringUtil.isNotEmpty(campoInput.getFieldReadOnly()) && campoInput.getFieldReadOnly().equals("S")) {
				  readOnly = " readonly=\"readonly\" ";				  
			  }	
			  
			  
			  String campoConsiderato = "";
			  campoConsiderato = campoInput.getFieldName();
			  logger.info("Genero html per input, campo " + campoConsiderato);
			  //I valori di default non sono gestiti per i campi di input
			  
			  String campoInputGenerato =  "<input type=\"text\" class=\""+ campoInput.getFieldClasses() + "\" id=\""+ campoInput.getFieldName()  +"\" name=\"" + campoInput.getFieldName() + "\"" + readOnly + "/>";
			  //Con un solo ABI associato all'utente si precompilano codice e ragione sociale della banca
			  if(ut.getAbis() != null && ut.getAbis().length == 1) {
				  // The proposer record is looked up by the operator's proponent code for every
				  // field once the user has exactly one ABI, even when the field is neither codAbi
				  // nor ragSocBanca. If the lookup returns null, the ragSocBanca branch fails and
				  // the error becomes the input BusinessException.
				  AtmAnProponente proponente = new AtmAnProponenteDAO().findById(ut.getOperatore().getCodProponente());
			  
				  // codAbi is filled with the operator's proponent code, inside single quotes, and
				  // keeps the configured read-only flag.
				  if(campoConsiderato.equals("codAbi")) {
					  campoInputGenerato =  "<input type=\"text\" value='"+ ut.getOperatore().getCodProponente()+"' class=\""+ campoInput.getFieldClasses() + "\" id=\""+ campoInput.getFieldName()  +"\" name=\"" + campoInput.getFieldName() + "\"" + readOnly + "/>";					
				  } else if (campoConsiderato.equals("ragSocBanca")) {
					  // The description is placed inside a single-quoted value, so each apostrophe
					  // is changed to &#39; first. For example, "Banca dell'Est" becomes Banca
					  // dell&#39;Est. This field is always read-only, whatever getFieldReadOnly
					  // says.
					  campoInputGenerato = "<input type=\"text\" value='" + (proponente.getDescr() == null ? null : proponente.getDescr().replace("'", "&#39;")) + "' class=\""+ campoInput.getFieldClasses() + "\" id=\""+ campoInput.getFieldName()  +"\" name=\"" + campoInput.getFieldName() + "\"readOnly/>";
				  }
			  } 
			  
			  // The label and the input go in the same sized wrapper as a select. No default value
			  // is applied to text inputs.
			  htmlGenerato = "<div class=\"edit "+ campoInput.getFieldSize() + "\"> <label for=\"" + campoInput.getFieldName() +"\" class=\"etichetta\">" + campoInput.getFieldDescr()+ "</label> " + campoInputGenerato + "</div>";
			  
			  String js = gestisciJavascriptSingoloCampo(campoInput);			  
			  htmlGenerato = htmlGenerato + js;
			  
			  return htmlGenerato;
			  
		  } catch(Exception exc) {
			  logger.fatal("Impossibile generare html per un parametro di tipo input" , exc);
			  throw new BusinessException("Impossibile generare html per un parametro di tipo input");
		  }
	  }
	  
	  /**
	   * Builds a group of radio buttons from the list the reflective call returns. The list is
	   * read and read-only is set the same way as for a select.
	   */
	  public String generaHtmlPerRadio(XmlInputField campoInput, Utente ut) throws BusinessException {
		  String htmlGenerato = "";
		  Object oggettoRitornato = new Object();	
		  try {			  
			  String radioOptions = "";
			  String classeMetodo = campoInput.getFieldJavaProcedure();
			  try {
				  String[] arrClasseMetodo = classeMetodo.split(":");
				  Class<?> c = Class.forName(arrClasseMetodo[0]);
				  Object obj = c.newInstance();
				  Method method = c.getDeclaredMethod(arrClasseMetodo[1], new Class[] {ut.getClass()});
				  oggettoRitornato = method.invoke(obj, ut);
			  } catch(Exception exc) {
				  logger.fatal("Impossibile risalire alla procedura java da invocare" , exc);
				  throw new BusinessException("tag <javaProcedure> non nel formato classe:metodo");
			  }
			  
			  String campoConsiderato = "";
			  campoConsiderato = campoInput.getFieldName();
			  logger.info("Genero html per radio, campo " + campoConsiderato);
			  
			  List<LabelValueBean> listaLabels = (List)oggettoRitornato;		
			  
			  String readOnly = "";
			  if(StringUtil.isNotEmpty(campoInput.getFieldReadOnly()) && campoInput.getFieldReadOnly().equals("S")) {
				  readOnly = " readonly=\"readonly\" ";				  
			  }	
			  
			  for(LabelValueBean label : listaLabels) {
				  // Each option writes its label first, then a radio input that shares the field
				  // name, so exactly one value is submitted. The same readonly string and classes
				  // go on every button, and each is followed by a line break.
				  radioOptions = radioOptions + label.getLabel() + "<input type=\"radio\" name=\"" + campoInput.getFieldName() + "\"value=\""+ label.getValue() +"\" " + readOnly +"class=\""+ campoInput.getFieldClasses() +"\" /> <br/>";
			  }

			  htmlGenerato = "<div class=\"edit "+ campoInput.getFieldSize() + "\"> <label for=\"" + campoInput.getFieldName() +"\" class=\"etichetta\">" + campoInput.getFieldDescr()+ "</label> " + radioOptions + "</div>"; 
			  
			  String js = gestisciJavascriptSingoloCampo(campoInput);			  
			  htmlGenerato = htmlGenerato + js;
	
			  return htmlGenerato;
			  
		  } catch(Exception exc) {
			  logger.fatal("Impossibile generare html per un parametro di tipo radio" , exc);
			  throw new BusinessException("Impossibile generare html per un parametro di tipo input");
		  }
	  }
	  
	  /**
	   * Builds one checkbox per bean, all sharing the field name, so every ticked value is
	   * submitted under that one name.
	   */
	  public String generaHtmlPerCheckbox(XmlInputField campoInput, Utente ut) throws BusinessException {
		  String htmlGenerato = "";
		  Object oggettoRitornato = new Object();	
		  try {			  
			  String checkboxOptions = "";
			  String classeMetodo = campoInput.getFieldJavaProcedure();
			  try {
				  String[] arrClasseMetodo = classeMetodo.split(":");
				  Class<?> c = Class.forName(arrClasseMetodo[0]);
				  Object obj = c.newInstance();
				  Method method = c.getDeclaredMethod(arrClasseMetodo[1], new Class[] {ut.getClass()});
				  oggettoRitornato = method.invoke(obj, ut);
			  } catch(Exception exc) {
				  logger.fatal("Impossibile risalire alla procedura java da invocare" , exc);
				  throw new BusinessException("tag <javaProcedure> non nel formato classe:metodo");
			  }
			  
			  String campoConsiderato = "";
			  campoConsiderato = campoInput.getFieldName();
			  logger.info("Genero html per checkbox, campo " + campoConsiderato);
			  
			  List<LabelValueBean> listaLabels = (List)oggettoRitornato;		
			  for(LabelValueBean label : listaLabels) {
				  // For checkboxes, the readonly attribute alone does not stop toggling, so with
				  // "S" each box also gets onclick="return false;" to block the click. The inline
				  // test "S".equals(...) also handles a null flag.
				  checkboxOptions = checkboxOptions + label.getLabel() + "<input type=\"checkbox\" name=\"" + campoInput.getFieldName() + "\"class=\""+ campoInput.getFieldClasses() +"\" value=\""+ label.getValue() +"\"" + ("S".equals(campoInput.getFieldReadOnly()) ? " readonly=\"readonly\" onclick=\"return false;\"" : "") + "/> <br/>";
			  }
			  
			  // This second read-only test sets the attribute on the label only. The checkboxes
			  // above already carry their own.
			  String readOnly = "";
			  if(StringUtil.isNotEmpty(campoInput.getFieldReadOnly()) && campoInput.getFieldReadOnly().equals("S")) {
				  readOnly = " readonly=\"readonly\" ";				  
			  }	
			  
			  // The trailing line break after the wrapper moves the next field to a new line.
			  htmlGenerato = "<div class=\"edit "+ campoInput.getFieldSize() + "\"> <label for=\"" + campoInput.getFieldName() +"\" class=\"etichetta\""+ readOnly +">" + campoInput.getFieldDescr()+ "</label> " + checkboxOptions + "</div></br>";

			  String js = gestisciJavascriptSingoloCampo(campoInput);			  
			  htmlGenerato = htmlGenerato + js;
	
			  return htmlGenerato;
			  
		  } catch(Exception exc) {
			  logger.fatal("Impossibile generare html per un parametro di tipo checkbox" , exc);
			  throw new BusinessException("Impossibile generare html per un parametro di tipo input");
		  }
	  }
	  
}
