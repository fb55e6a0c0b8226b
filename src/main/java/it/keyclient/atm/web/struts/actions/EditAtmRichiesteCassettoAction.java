package it.keyclient.atm.web.struts.actions;

import it.keyclient.atm.bl.AtmRichiesteCassettoBl;
import it.keyclient.atm.bl.InvioOrdiniMailBl;
import it.keyclient.atm.config.ConfigTable;
import it.keyclient.atm.dataaccess.custom.AtmMagAccDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmRichiesteCassettoDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmTermTestDAOCustom;
import it.keyclient.atm.dataaccess.generated.AtmRichiesteCassetto;
import it.keyclient.atm.dataaccess.generated.AtmTermTest;
import it.keyclient.atm.dataaccess.generated.AtmTermTestId;
import it.keyclient.atm.web.struts.forms.EditAtmRichiesteCassettoForm;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.HibernateSessionFactory;
import it.softeam.weblibrary.data.Pagination;
import it.softeam.weblibrary.util.StringUtil;

import java.util.Date;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class EditAtmRichiesteCassettoAction extends DispatchActionCustom
{
	
	public EditAtmRichiesteCassettoAction()
	{
		super();
	}

	
	/**
	 * Prepares the edit page. Without param_id it sets up a new request for the ATM named in
	 * abi_atm_cassetti. Otherwise it loads the existing request param_id and keeps it in session.
	 */
	public void predisponiAccedi(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws InfrastructureException
	{
		EditAtmRichiesteCassettoForm f = (EditAtmRichiesteCassettoForm) form;
		AtmTermTest tt = null;
		AtmTermTestDAOCustom ttDAO = new AtmTermTestDAOCustom();
		
		try
		{
			
			//normalmente recupero il parametro passato per riga della tabella
			request.getSession().removeAttribute("detail_rich_cassetto");
			// The detail is cleared first so a new insert never shows a request left in session.
			// Only the edit branch stores it again.
			if (StringUtil.isEmpty(request.getParameter("param_id"))) {
				
				//recupero l'id che mi permette di ricavare l'abi dell'atm
				//non ho id richiesta cassetto perche si accede da riga dell'atm --> inserimento nuovo
				String abiAtmParam = request.getParameter("abi_atm_cassetti");
				// The parameter holds ABI and ATM code joined by an underscore; for example
				// "03069_12345" gives ABI "03069" and ATM "12345". A value without an underscore
				// fails on the second element and ends in the catch below.
				if (StringUtil.isEmpty(abiAtmParam)) 
					throw new BusinessException("Impossibile risalire ad abi ed atm su cui creare richiesta cassetto");
				
				//estraggo abi e cod atm
				String[] abiAtmData = abiAtmParam.split("_");

				//carico i dati dell'atm selezionato
				tt = ttDAO.findById(new AtmTermTestId(abiAtmData[0], abiAtmData[1]));
				if (tt == null)
					throw new BusinessException("Impossibile risalire all'atm su cui creare la richiesta cassetto");
				
				//controllo di autorizzazione
				isAutorizzatoAbi(abiAtmData[0], true);

				//inserimento: setto lo stato della richiesta in modo di default a 00
				f.setStatoRichForm("00");
				
				//inserimento : setto i dati dell'atm ed il default per il ricircolo
				setDefaultDataOnForm(tt, f, true);
				
			}
			else {
				
				//recupero la richiesta cassetto da modificare
				String paramId = request.getParameter("param_id");
				AtmRichiesteCassettoDAOCustom richDAO = new AtmRichiesteCassettoDAOCustom();
				// A non-numeric param_id throws NumberFormatException, which ends in the catch
				// below.
				AtmRichiesteCassetto richiesta = richDAO.findById(Long.valueOf(Long.parseLong(paramId)));
				if (richiesta == null) throw new BusinessException("Richiesta cassetto inesistente");
				
				//controllo di autorizzazione
				isAutorizzatoAbi(richiesta.getAtmTermTest().getId().getAtmTtAbi(), true);
				
				tt = richiesta.getAtmTermTest();
				
				if (tt == null) throw new BusinessException("Impossibile risalire all'atm su cui creare la richiesta cassetto");
				
				//mi salvo i dati della richiesta in sessione
				f.fromPojo(richiesta);
				request.getSession().setAttribute("detail_rich_cassetto", richiesta);
				
				//dati specifici dell'atm da aggiungere
				setDefaultDataOnForm(tt, f, false);
				
			}
		}
        catch (Exception exc) {

            // Every failure, business errors included, is logged and rethrown as
            // InfrastructureException carrying only the original message. The finally block still
            // fills the dropdowns and the popup flag.
            saveErrorsCustom(request, "Impossibile accedere alla funzionalit\u00e0 di richiesta cassetto'");
            logger.error(getCodOperatore() + " Impossibile accedere alla funzionalit\u00e0 di richiesta cassetto, param id = "+request.getParameter("param_id"), exc);
            throw new InfrastructureException(exc.getMessage());
        }
        finally 
        {
        	//predispongo tutte le dropdownlist della pagina
        	prepareAndSaveDropDownList(request);
        	//torno sulla popup?
        	gestisciPopup(request);
        }

	}
	

	
	
	public Pagination eseguiRicerca(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws InfrastructureException, BusinessException
	{
		return null;
	}

    /**
     * Saves the edits, or with isNotifica sends the request by mail. Success and failure both
     * return the "accedi" forward. Errors reach the page through saveErrorsCustom and are not
     * thrown.
     */
    public ActionForward conferma(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception
    {
    	
    	ActionForward fwd = mapping.findForward("accedi");
    	EditAtmRichiesteCassettoForm f = (EditAtmRichiesteCassettoForm) form;
    	AtmRichiesteCassetto richiesta = null;
    	String operazione = "salvare";
    	
    	try
    	{

    		AtmRichiesteCassettoDAOCustom richDAO = new AtmRichiesteCassettoDAOCustom ();

    		String idRichiesta = 	request.getParameter("idRichCass");
    		String notifica = 		request.getParameter("isNotifica");
    		
    		boolean isNotifica = false;
    		// Any non-empty isNotifica value selects notification; its content is not read.
    		if (StringUtil.isNotEmpty(notifica)) isNotifica = true;
    		
    		if (StringUtil.isEmpty(idRichiesta)) throw new BusinessException("Impossibile risalire all'id della richiesta cassetto da salvare");
    		
    		// Reloading by id ties the save to the stored record and its ABI, whatever else the
    		// form holds.
    		AtmRichiesteCassetto richiestaCaricata = richDAO.findById(Long.valueOf(Long.parseLong(idRichiesta)));
			if (richiestaCaricata == null) throw new BusinessException("Impossibile risalire alla richiesta cassetto");
			
			//controllo di autorizzazione
			if (richiestaCaricata.getAtmTermTest() == null)
				throw new BusinessException("Impossibile risalire all'atm associato alla richiesta cassetto");
			isAutorizzatoAbi(richiestaCaricata.getAtmTermTest().getId().getAtmTtAbi(), true);
			richiesta = richiestaCaricata;
    		
    		//se non e' una notifica sto salvando le modifiche
    		if (!isNotifica){
    			
    			AtmTermTest tt = richiesta.getAtmTermTest();
            	AtmRichiesteCassettoBl richBl = new AtmRichiesteCassettoBl();
            	if (tt == null)
    				throw new BusinessException("Impossibile risalire all'atm associato alla richiesta cassetto");
            	
            	// The transition is checked against the state stored in the database, before any
            	// form value is copied onto the entity.
            	richBl.checkValiditaStato(richiesta.getAtmRCassStato(), f.getStatoRichForm());

            	//faccio agire alla richiesta eventuali cambiamenti di stato
            	if (StringUtil.isNotEmpty(f.getStatoRichForm())){
            		
            		//controllo data evasione solo se sono in fase di evasione
            		if (f.getStatoRichForm().equals("30")){
            			
            			//validazione per tipi macchiatore errati
            			richBl.validaRichiestaPreInvioEvasione(richiesta);
            			
            			// The evasion date is set to now only on the move to state "30", after
            			// validation has passed.
            			richiesta.setAtmRCassStato("30");
                    	//data evasione --> data corrente
        				richiesta.setAtmRCassDtEvas(new Date());

            		}
            		else if (f.getStatoRichForm().equals("20")){
            			
            			//controllo se la richiesta si trovava in attesa di conferma di evasione
            			//e non e' stata ancora inviata in autorizzazione
            			boolean needNotificaAnnullo = richBl.isRichCassInAnnullamento(richiesta, f.getStatoRichForm());
            			
            			//se nel cambio di stato sono andato in annullato notifico la cosa
            			if (needNotificaAnnullo){
            				try{
									
									InvioOrdiniMailBl invioBl = new InvioOrdiniMailBl();
		                			
		                			//ATM_HOST_SYNCH_ENV (T=test, default se non valorizzato)
		                			String ambiente = ConfigTable.get("ATM_HOST_SYNCH_ENV");
		                			if (StringUtil.isEmpty(ambiente)) ambiente = "T";
		                			// Mail goes out only when ATM_HOST_SYNCH_ENV holds a value
		                			// other than "T". An empty value counts as "T", so no
		                			// annulment notice is sent in test.
		                			if (!ambiente.equals("T"))
		                				invioBl.notificaRichiestaCassetto(richiesta, true);
            				}
            				catch (Exception exc){
            					logger.fatal(getCodOperatore()+" Impossibile notificare l'annullo della richiesta cassetto "+idRichiesta,exc);
	    	        		 	// Rethrowing lets the outer catch roll back the transaction, so
	    	        		 	// the change to the annulled state is not saved without its
	    	        		 	// notice.
	    	        		 	throw new BusinessException("Impossibile notificare l'annullo della richiesta cassetto");
            				}
            				
        				}
            			
            		}
            		
            			
            	}
    			
    			//ricopio i dati di testata
            	richiesta = (AtmRichiesteCassetto) f.toPojo(richiesta);

    			//aggiorno la data di ultima modifica e l'operatore di ultimo modifica
                richiesta.setAtmRCassDtUltmod(new Date());
                // The operator code must be numeric. Otherwise NumberFormatException reaches the
                // catch and the whole update is rolled back.
                richiesta.setAtmRCassCodOp(Long.parseLong(getCodOperatore()));
    			
				//salvo di nuovo
                richDAO.saveOrUpdate(richiesta);
                
    		}
    		//altrimenti sto notificando
    		else{
    			
    			operazione = "notificare";
    			
    			//validazione per tipi macchiatore errati
    			AtmRichiesteCassettoBl richBl = new AtmRichiesteCassettoBl();
    			richBl.validaRichiestaPreInvioEvasione(richiesta);
    			
    			//invio dei dati
    			InvioOrdiniMailBl invioBl = new InvioOrdiniMailBl();
    			// The mail is sent before the state becomes "10" and is saved. If the save fails,
    			// the rollback undoes the state but cannot recall the mail already sent.
    			invioBl.notificaRichiestaCassetto(richiesta);

    			//imposto lo stato a in attesa di evasione
    				richiesta.setAtmRCassStato("10");
    				richiesta.setAtmRCassDtInvio(new Date());
    			
    			//salvo di nuovo
                richDAO.saveOrUpdate(richiesta);
    		}

			f.fromPojo(richiesta);

			//ripopolo i dati dell'atm
			setDefaultDataOnForm(richiesta.getAtmTermTest(), f, false);
	    	
			confirmOperation(request);
			
			//mi salvo i dati della richiesta
			request.getSession().setAttribute("detail_rich_cassetto", richiesta);
    		
    	}
    	catch (Exception exc)
    	{
        	HibernateSessionFactory.rollbackTransaction(true);
        	saveErrorsCustom(request, "Impossibile "+operazione+" richiesta cassetto. "+exc.getMessage());
            logger.error(getCodOperatore()+" Impossibile "+operazione+"  richiesta cassetto", exc);
            
            return fwd;
    	}
    	finally 
        {
    		//predispongo tutte le dropdownlist della pagina
        	prepareAndSaveDropDownList(request);
        	//torno sulla popup?
        	gestisciPopup(request);
        	//mi ricreo sempre e comunque i dati della pagina
        	if (richiesta!=null)
        		f.fromPojo(richiesta);
        }
    	
    	return fwd;
    
	}
    
    public ActionForward inserisci(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception
    {
    	
    	ActionForward fwd = mapping.findForward("accedi");
    	EditAtmRichiesteCassettoForm f = (EditAtmRichiesteCassettoForm) form;
    	
    	try
    	{
    		AtmRichiesteCassettoDAOCustom richDAO = new AtmRichiesteCassettoDAOCustom ();
    		
	        //stato di default al salvataggio
			f.setStatoRichForm("00");
			// toPojo(null) builds a new entity from the form. The state was forced to "00" just
			// above, so every new request starts there.
			AtmRichiesteCassetto richiesta = (AtmRichiesteCassetto) f.toPojo(null);
			if(richiesta == null) throw new BusinessException("Impossibile generare richiesta cassetto");
			
			//recupero l'atm
			AtmTermTest tt = richiesta.getAtmTermTest();
			if (tt == null)
				throw new BusinessException("Impossibile risalire all'atm associato alla richiesta cassetto");
			
			//controllo di autorizzazione
			isAutorizzatoAbi(richiesta.getAtmTermTest().getId().getAtmTtAbi(), true);
			
			//imposto la data di inserimento e l'operatore
			richiesta.setAtmRCassDtIns(new Date());
			richiesta.setAtmRCassCodOp(Long.parseLong(getCodOperatore()));
			
	        //salvo
	        richDAO.saveOrUpdate(richiesta);

	        //ripopolo i dati dell'atm
	        setDefaultDataOnForm(tt, f, false);
	        
			f.fromPojo(richiesta);

			confirmOperation(request);
			
			//mi salvo i dati della richiesta in sessione
			request.getSession().setAttribute("detail_rich_cassetto", richiesta);
    		
    	}
    	catch (Exception exc)
    	{
        	HibernateSessionFactory.rollbackTransaction(true);
            logger.error(getCodOperatore()+" Impossibile inserire nuova richiesta cassetto", exc);
            saveErrorsCustom(request, "Richiesta cassetto non creata: "+exc.getMessage());
            
            // Cleared on failure so the page does not show a request that was not saved.
            request.getSession().removeAttribute("detail_rich_cassetto");
            
            return fwd;
        }
    	finally 
        {
    		//predispongo tutte le dropdownlist della pagina
        	prepareAndSaveDropDownList(request);
        	//torno sulla popup?
        	gestisciPopup(request);
        }
	
    	return fwd;
	
	}

    public ActionForward cancella(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception
    {
    	return null;
    }
    
    /**
     * Sends an existing request by mail and moves it to state "10", like the notify branch of
     * conferma. On success it does not refresh the session detail.
     */
    public ActionForward inviaRichiestaCassetto(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception
    {
    	ActionForward fwd = mapping.findForward("accedi");
    	EditAtmRichiesteCassettoForm f = (EditAtmRichiesteCassettoForm) form;
    	
    	try
    	{
    		AtmRichiesteCassettoDAOCustom richDAO = new AtmRichiesteCassettoDAOCustom ();
    		
    		String idRichiesta = request.getParameter("idRichCass");
    		if (StringUtil.isEmpty(idRichiesta)) throw new BusinessException("Impossibile risalire all'id della richiesta cassetto da notificare");
    		
    		AtmRichiesteCassetto richiesta = richDAO.findById(Long.valueOf(Long.parseLong(idRichiesta)));
			if (richiesta == null) throw new BusinessException("Impossibile risalire alla richiesta cassetto");
			
			//controllo di autorizzazione
			if (richiesta.getAtmTermTest() == null)
				throw new BusinessException("Impossibile risalire all'atm associato alla richiesta cassetto");
			isAutorizzatoAbi(richiesta.getAtmTermTest().getId().getAtmTtAbi(), true);
			
			//validazione per tipi macchiatore errati
			AtmRichiesteCassettoBl richBl = new AtmRichiesteCassettoBl();
			richBl.validaRichiestaPreInvioEvasione(richiesta);
			
			//invio dei dati
			InvioOrdiniMailBl invioBl = new InvioOrdiniMailBl();
			invioBl.notificaRichiestaCassetto(richiesta);

			//imposto lo stato a in attesa di evasione
				richiesta.setAtmRCassStato("10");
				richiesta.setAtmRCassDtInvio(new Date());
			
			//salvo di nuovo
            richDAO.saveOrUpdate(richiesta);
    		
    		
			//mi ricreo sempre e comunque i dati della pagina
			f.fromPojo(richiesta);
			
			confirmOperation(request);
    		
    	}
    	catch (Exception exc)
    	{
        	HibernateSessionFactory.rollbackTransaction(true);
            logger.error(getCodOperatore()+" Impossibile notificare  richiesta cassetto", exc);
            saveErrorsCustom(request, "Richiesta cassetto non notificata: "+exc.getMessage());
            
            // Cleared on failure so the page does not show the request as if it had been sent.
            request.getSession().removeAttribute("detail_rich_cassetto");
            
            return fwd;
        }
    	finally 
        {
    		//predispongo tutte le dropdownlist della pagina
        	prepareAndSaveDropDownList(request);
        	//torno sulla popup?
        	gestisciPopup(request);
        }
    	
    	return fwd;
}
    

    /**
     * Copies ATM and branch data onto the form. tt must not be null, since its id is read at once.
     * A missing related record leaves the matching field as "". Address, phone, locality and CAP
     * are written only on insert, so in edit the values loaded by fromPojo stay.
     */
    private void setDefaultDataOnForm(AtmTermTest tt, EditAtmRichiesteCassettoForm f, boolean isInserimento){
        
    	String ragSocBanca = "";
		String localita = "";
    	String cap = "";
    	String indirizzo = "";
    	String prefisso = "";
    	String telefono = "";
    	String costruttore = "";
    	String modello = "";
    	String matricola = "";
        
		f.setCodAbiForm(tt.getId().getAtmTtAbi());
		f.setCodAtmForm(tt.getId().getAtmTtCodAtm());
		
		matricola = tt.getAtmTtMatricolaAtm();
		
		if (tt.getAnStabi() != null){
			

			if (tt.getAnStabi().getAnCliente() != null){
				ragSocBanca = tt.getAnStabi().getAnCliente().getRagSoc();
			
				// Address and phone come from the branch but are taken only when the branch has a
				// client.
				if (isInserimento){
					indirizzo = tt.getAnStabi().getIndirizzo();
					prefisso = tt.getAnStabi().getPrefisso();
					telefono = tt.getAnStabi().getNrTelefono();
				}
			}

			//in inserimento prendo il default della localita e del cap
			if(tt.getAnStabi().getAnCap() != null && isInserimento){
				localita = tt.getAnStabi().getAnCap().getId().getCodLocalita();
				cap = tt.getAnStabi().getAnCap().getId().getCodCap();
			}

			
			//LEGGO COSTRUTTORE E MODELLO DA MGRISORSA VIA ANSTABI
			if (tt.getAnRisorsa() != null){
				if (tt.getAnRisorsa().getMgCostruttore()!=null)
					costruttore = tt.getAnRisorsa().getMgCostruttore().getDescr();
				modello = tt.getAnRisorsa().getDescr();
			}
		}
		
		f.setRagSocBancaForm(ragSocBanca);
		
		if (isInserimento) {
			f.setCodLocalita(localita);
			f.setCapForm(cap);
			f.setIndirizzoForm(indirizzo);
			f.setPrefissoForm(prefisso);
			f.setTelefonoForm(telefono);
		}
		
		f.setCostruttoreForm(costruttore);
		f.setModelloForm(modello);
		f.setMatricolaForm(matricola);
		
		
		
		// Ricircolo is always overwritten from the ATM, in edit as well as insert.
		f.setRicircoloForm(tt.getAtmTtRicircolo());
    }
    
    /**
     * Stores the dropdown lists in session. getSession(false) returns null when no session exists,
     * so a session must already be open. Allowed cuts and marker types are limited by
     * configuration values.
     */
    private void prepareAndSaveDropDownList(HttpServletRequest request){
    	
    	AtmMagAccDAOCustom dao = new AtmMagAccDAOCustom(null);
    	AtmTermTestDAOCustom ttDAO = new AtmTermTestDAOCustom();
    	
    	request.getSession(false).setAttribute("dropdown_yes_no", dao.getYesNoForDropDownList(""));
    	
    	//le tagliature consentite sono definite in parametri
    	String tipiTagli = ConfigTable.get("ATM_DROP_TAGLI");
    	request.getSession(false).setAttribute("tagli_cassetti", ttDAO.getDropdownListTaglioCassetti(true, tipiTagli));

    	//i tipi macchiatori consentiti sono definiti in parametri
    	String tipiMacchiatori = ConfigTable.get("ATM_DROP_TIPI_MACCH");
    	request.getSession(false).setAttribute("tipi_macchiatore", ttDAO.getDropdownListTipiMacchiatore(true, tipiMacchiatori));
    	
    	request.getSession(false).setAttribute("motivaz_rich_cass", ttDAO.getDropdownListMotivazioneRichCassetto(true));
    	
    	AtmRichiesteCassettoDAOCustom richCassDAO = new AtmRichiesteCassettoDAOCustom();
    	request.getSession(false).setAttribute("drop_stati_rich_cass", richCassDAO.getStatiRichCassForDropDownList(null));
    	
    	request.getSession(false).setAttribute("drop_magazz_rich_cass", richCassDAO.getElencoMagazzinoRichCass(""));
    	
    }
    
    /**
     * Any non-empty is_popup value sets the request flag to "S" so the page reopens in the same
     * popup.
     */
    private void gestisciPopup(HttpServletRequest request){
    	
    	//mi salvo se e' una popup, in caso ritorno allo stesso punto --> rimango sulla stessa popup
		String isPopup = request.getParameter("is_popup");
		if (StringUtil.isNotEmpty(isPopup))
			request.setAttribute("is_popup", "S");
		
    }


    /**
     * Every attribute name counts as useful extra information.
     */
    @Override
    protected boolean isCustomUsefulInfo(String attributeName, HttpServletRequest request)
    {
    	//informazione addizionale di base
    	return true;
    }
}//end
