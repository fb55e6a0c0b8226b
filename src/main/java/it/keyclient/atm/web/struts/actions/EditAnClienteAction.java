/*
 * Struts dispatch action that loads, creates and updates a customer record, saves its per-ABI
 * enablements and serves its stored attachments. predisponiAccedi loads the customer named by
 * param_id, checks ABI authorization and stores the wrapped record in the session as
 * "detail_cliente". It also puts card, profile and micro-application lists in the session, keyed
 * by proponent code. conferma later reads those same session objects back, applies the form and
 * saves everything, then compares the flag values the form carried in with the new ones to decide
 * what to propagate. inserisci creates the proponent/service row if needed, then the customer and
 * its contract. Failures end in a rollback and an error message rather than a thrown exception.
 */
package it.keyclient.atm.web.struts.actions;

import it.keyclient.atm.constants.Database;
import it.keyclient.atm.dataaccess.BaseHibernateDAO;
import it.keyclient.atm.dataaccess.custom.AnClienteDAOCustom;
import it.keyclient.atm.dataaccess.custom.AnNazioneDAOCustom;
import it.keyclient.atm.dataaccess.custom.AnPropservDAOCustom;
import it.keyclient.atm.dataaccess.custom.AnTipctiDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmAnApplMicroAbiDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmAnProfiloAbiDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmAnTipiCarteAbiDAOCustom;
import it.keyclient.atm.dataaccess.custom.TaComponentiBancaDAOCustom;
import it.keyclient.atm.dataaccess.extended.AnClienteEx;
import it.keyclient.atm.dataaccess.generated.AnCliente;
import it.keyclient.atm.dataaccess.generated.AnNazione;
import it.keyclient.atm.dataaccess.generated.AnPropserv;
import it.keyclient.atm.dataaccess.generated.AnReferente;
import it.keyclient.atm.dataaccess.generated.AtmAllegato;
import it.keyclient.atm.dataaccess.generated.AtmAnApplMicroAbi;
import it.keyclient.atm.dataaccess.generated.AtmAnProfiloAbi;
import it.keyclient.atm.dataaccess.generated.AtmAnTipiCarteAbi;
import it.keyclient.atm.dataaccess.generated.Contratto;
import it.keyclient.atm.security.Acl;
import it.keyclient.atm.util.AtmUtil;
import it.keyclient.atm.web.struts.forms.EditAnClienteForm;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.HibernateSessionFactory;
import it.softeam.weblibrary.data.Pagination;
import it.softeam.weblibrary.io.ResponseOutData;
import it.softeam.weblibrary.util.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.upload.FormFile;
import org.hibernate.StaleObjectStateException;

/**
 * DispatchAction class used to perform operations on the <code>ANCLIENTE</code>
 * table.
 */
public class EditAnClienteAction extends DispatchActionCustom {

	/**
	 * Returns a null forward, so the dispatch produces no navigation for this method.
	 */
	public ActionForward cancella(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		
		// not used
	
		return null;
	
	}
	
	
	/**
	 * Saves an edit of the customer held in the session, then every enablement list cached for its
	 * proponent code. Attachment changes are applied for non-bank users only. After a flush and
	 * refresh, any flag whose value changed is propagated. It returns "accedi" on success and on
	 * caught errors, except when the session record is missing, which returns "message".
	 */
	public ActionForward conferma(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {

		ActionForward fwd = mapping.findForward("accedi");
		
		try {
			
			EditAnClienteForm editForm = (EditAnClienteForm)form;
			
			// Flag values as they stood when the page was shown, carried back by the form. A null
			// original disables propagation for that flag.
			String monitoraggioOriginal = editForm.getFWwsMonitoraggioOriginal();
			String mappeVariabiliOriginal = editForm.getMappeVariabiliOriginal();
			String pinChangeOriginal = editForm.getPinChangeOriginal();
			String couponOriginal = editForm.getCouponOriginal();
			
			
			AnClienteDAOCustom dao = new AnClienteDAOCustom(this.getUtente());
			 
			AnClienteEx recordExtended = null;
			
		    try 
		    {
		    	// getSession(false) returns null when there is no session; the resulting exception
		    	// is swallowed so that case is handled like a missing record.
		    	recordExtended = (AnClienteEx)request.getSession(false).getAttribute("detail_cliente");
		    } 
		    catch (Exception e) 
		    {
		    	recordExtended = null;
		    }
			
		    if (recordExtended == null)
		    {
		    	// The forward is switched before throwing because the generic catch below keeps
		    	// whatever fwd holds, so the user lands on the message page.
		    	fwd = mapping.findForward("message");
		    	throw new BusinessException("Record inesistente");
		    }

		   
		    // Authorization is checked against the customer's proponent code before any field of
		    // the session record is changed.
		    this.isAutorizzatoAbi(recordExtended.getAnCliente().getAnProponente().getCodProponente(), true);
		   
		    recordExtended.getAnCliente().setSiOperatore(this.getOperatore());
		    recordExtended.getAnCliente().setRagSoc(editForm.getRagSoc());
			
			Calendar calendar = Calendar.getInstance();
			recordExtended.getAnCliente().setDtUltmod(calendar.getTime());

			recordExtended = (AnClienteEx) editForm.toPojo(recordExtended, request);
						
			dao.saveOrUpdate(recordExtended.getAnCliente());
			
			
			// Defaults for when the profile list lacks a code. For example, original "S" with
			// profile 43 absent gives couponNew "N", so the coupon value is propagated as "N".
			String mappeVariabiliNew = "N";
			String pinChangeNew = "N";
			String couponNew = "N";
			
			//prendo il valore delle carte e le salvo una per una
			ArrayList<AtmAnTipiCarteAbi> carteArray = (ArrayList)request.getSession(false).getAttribute("abi_carte" + recordExtended.getAnCliente().getAnProponente().getCodProponente());
			
			// The session key is "abi_carte" plus the proponent code, filled by
			// preparaAbilitazioni. It holds null when the ABI had no cards, and then nothing is
			// saved.
			if(carteArray != null && !carteArray.isEmpty()) 
				for (Iterator iterator = carteArray.iterator(); iterator.hasNext();) {
					AtmAnTipiCarteAbi atmAnTipiCarteAbi = (AtmAnTipiCarteAbi) iterator.next();
					dao.saveOrUpdate(atmAnTipiCarteAbi);
				}
			
			//prendo il valore dei profili e li salvo uno per uno
			ArrayList<AtmAnProfiloAbi> profiliArray = (ArrayList)request.getSession(false).getAttribute("abi_profili" + recordExtended.getAnCliente().getAnProponente().getCodProponente());
			
			// Every profile is saved, and the three tracked codes also capture their enabled flag.
			// If a code appeared twice, the last entry's value would win.
			if(profiliArray != null && !profiliArray.isEmpty()) 
				for (Iterator iterator = profiliArray.iterator(); iterator.hasNext();) {
					AtmAnProfiloAbi atmAnProfiloAbi = (AtmAnProfiloAbi) iterator.next();
					dao.saveOrUpdate(atmAnProfiloAbi);
					
					// profilo 41: mappe variabili
					if (atmAnProfiloAbi.getId().getAtmPrAbiCodProf().longValue() == Database.COD_ABIL_MAPPE_VARIABILI )
						mappeVariabiliNew = atmAnProfiloAbi.getAtmPrAbiFAbilitato();
					
					// profilo 42: pin change
					if (atmAnProfiloAbi.getId().getAtmPrAbiCodProf().longValue() == 42L )
						pinChangeNew = atmAnProfiloAbi.getAtmPrAbiFAbilitato();
					
					// profilo 43: coupon
					if (atmAnProfiloAbi.getId().getAtmPrAbiCodProf().longValue() == 43L )
						couponNew = atmAnProfiloAbi.getAtmPrAbiFAbilitato();
				}
			
			//prendo il valore delle app micro e le salvo una per una
			ArrayList<AtmAnApplMicroAbi> applMicroArray = (ArrayList)request.getSession(false).getAttribute("abi_app_micro" + recordExtended.getAnCliente().getAnProponente().getCodProponente());
			
			// Same session-key scheme as the cards, with prefix "abi_app_micro".
			if(applMicroArray != null && !applMicroArray.isEmpty()) 
				for (Iterator iterator = applMicroArray.iterator(); iterator.hasNext();) {
					AtmAnApplMicroAbi atmAnApplMicroAbi = (AtmAnApplMicroAbi) iterator.next();
					dao.saveOrUpdate(atmAnApplMicroAbi);
				}
				
			//allegato solo se utente non di banca
			if (!(new Acl().isUtenteBanca(this.getUtente()))){
				
				// ricezione file
				
				FormFile fileAllegato = editForm.getAllegato();
				
				// An empty file field submits no file name, so no attachment row is created. The
				// whole file content is read into memory for the entity.
				if (fileAllegato != null && StringUtil.isNotEmpty(fileAllegato.getFileName())) {
			
					AtmAllegato allegato = new AtmAllegato();
					
					allegato.setContenuto(fileAllegato.getFileData());
					allegato.setSiOperatore(this.getOperatore());
					allegato.setAnCliente(recordExtended.getAnCliente());
					allegato.setTipoFile(fileAllegato.getContentType());
					allegato.setNomeFile(fileAllegato.getFileName());
	
					dao.creaAllegato(allegato);
					
				}
				
				// cancellazione allegato se presente
				
				String allegatoDaCancellare = AtmUtil.getParameter(request, "allegatoCanc");
				
				// A non-numeric id makes new Long throw; the generic catch then rolls back the
				// whole save, including the customer changes already queued.
				if (StringUtil.isNotEmpty(allegatoDaCancellare)) {
					
					AtmAllegato allegato = (AtmAllegato) dao.findById(AtmAllegato.class, new Long(allegatoDaCancellare));
					
					// The attachment is deleted only when it belongs to the customer being edited,
					// compared by customer code. An id from another customer is silently ignored.
					if (allegato != null && allegato.getAnCliente() != null
							&& recordExtended.getAnCliente().getCodCliente() != null
							&& recordExtended.getAnCliente().getCodCliente().equals(allegato.getAnCliente().getCodCliente())) {
						
						dao.delete(allegato);
						
					}
					
				}
				
			}
			
			// Flushing first pushes every pending save to the database. Otherwise the Hibernate
			// refresh below would reload the old row and overwrite the in-memory changes.
			HibernateSessionFactory.getSession().flush();
			
			dao.refresh(recordExtended.getAnCliente());
						
			// The refreshed wrapper replaces the session copy so later requests see database
			// state.
			request.getSession(false).setAttribute("detail_cliente", recordExtended);
			
			String monitoraggioNew = "N";
			
			AnCliente atmAnClienteNew = recordExtended.getAnCliente();
			
			// Any value other than "S" counts as "N" for the comparison below.
			if (atmAnClienteNew != null && atmAnClienteNew.getFWwsMonitoraggio().equals("S")) {
				
				monitoraggioNew = "S";
				
			}
			
			// Propagation runs only on a real change. For example, original "N" and new "S" call
			// propagaWwsMonitoraggio with the customer code and "S"; "S" to "S" does nothing.
			if (monitoraggioOriginal != null && !monitoraggioOriginal.equals(monitoraggioNew)) {
				
				// valore monitoraggio accensioni variato: propagazione
				
				dao.propagaWwsMonitoraggio(recordExtended.getAnCliente().getCodCliente(), monitoraggioNew);
				
			}
			
			// Profile propagation is keyed by proponent code, not by customer code.
			if (mappeVariabiliOriginal != null && !mappeVariabiliOriginal.equals(mappeVariabiliNew)) {
				
				// valore mappe variabili variato: propagazione
				
				dao.propagaProfilo(recordExtended.getAnCliente().getAnProponente().getCodProponente(), Database.COD_ABIL_MAPPE_VARIABILI, mappeVariabiliNew);
				
			}
			
			if (pinChangeOriginal != null && !pinChangeOriginal.equals(pinChangeNew)) {
				
				// valore pin change variato: propagazione
				
				dao.propagaProfilo(recordExtended.getAnCliente().getAnProponente().getCodProponente(), 42, pinChangeNew);
				
			}
			
			if (couponOriginal != null && !couponOriginal.equals(couponNew)) {
				
				// valore coupon variato: propagazione
				
				dao.propagaProfilo(recordExtended.getAnCliente().getAnProponente().getCodProponente(), 43, couponNew);
				
			}
			
			this.confirmOperation(request);
	
		    // logger
	
		    logger.info("Utente " + getCodOperatore() + " modifica cliente " + editForm.getCodCliente());
		    
		    // The enablement lists and drop-downs are reloaded so the page shown next reflects the
		    // saved state.
		    preparaAbilitazioni(request, recordExtended.getAnCliente());
		    
		    preparaDropDownList(request, recordExtended.getAnCliente());
		    
		    // The new values become the originals, so submitting again without changes triggers no
		    // further propagation.
		    editForm.setFWwsMonitoraggioOriginal(monitoraggioNew);
		    
		    editForm.setMappeVariabiliOriginal(mappeVariabiliNew);
		    editForm.setPinChangeOriginal(pinChangeNew);
		    editForm.setCouponOriginal(couponNew);

		    
		} catch (StaleObjectStateException se) {
			
			// Hibernate raises this exception when the row was changed by someone else since it
			// was loaded. It must be caught before the generic Exception catch, which Java
			// requires for a subclass. This path leaves the rollback and message to
			// handleConcurrencyException.
			logger.error(getCodOperatore() + " Cliente non salvato. " + se.getMessage());
			this.handleConcurrencyException(request, se);
			
		} catch (Exception e) {

			// Undoes every save and delete queued earlier in this request.
			HibernateSessionFactory.rollbackTransaction(true);
			
			logger.error(getCodOperatore() + " Cliente non salvato. " + e.getMessage());
			logger.debug(e);

			this.saveErrorsCustom(request, "Cliente non salvato. " + e.getMessage());
		}
		
		return fwd;

	}

	/**
	 * Provides no search for this action; it always returns null.
	 */
	public Pagination eseguiRicerca(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws InfrastructureException, BusinessException {
				
		return null;

	}



		
	
	
	/**
	 * Creates a customer from the form. First it makes or updates the proponent/service row and
	 * checks authorization against it. Then it saves the customer and a contract, reading back the
	 * generated keys with a flush and refresh each time. Finally it fills the form and session as
	 * predisponiAccedi does for an edit.
	 */
	public ActionForward inserisci(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {

		ActionForward fwd = mapping.findForward("accedi");
		
		try {
			
			EditAnClienteForm detailForm = (EditAnClienteForm)form;
						
			AnClienteDAOCustom dao = new AnClienteDAOCustom(this.getUtente());
			
			AnClienteEx recordNew = new AnClienteEx();
            
			// toPojo with null builds a fresh wrapper from the form fields.
			recordNew = (AnClienteEx) detailForm.toPojo(null, request);
	   		
			Calendar calendar = Calendar.getInstance();
			recordNew.getAnCliente().setDtIns(calendar.getTime());
			
			// The key is cleared so the save inserts a new row; the real key is read back after
			// the flush and refresh below.
			recordNew.getAnCliente().setCodCliente(null);    	
	    		    	
			//recupero il codice tipo comunicazione per il proponente/servizio
			
			AnPropservDAOCustom daoPropserv  = new AnPropservDAOCustom();
			AnPropserv prop = daoPropserv.findByCodProponente(recordNew.getAnCliente().getAnProponente().getCodProponente());

			// A missing row is an error only for users with at least one ABI. Users whose ABI list
			// is null or empty go on to create the row below.
			if(prop == null && this.getUtente().getAbis() != null && this.getUtente().getAbis().length > 0)
				throw new BusinessException("Impossibile ricavare codice host da tabella proponente-servizio");   

			// A global user's new bank has no proponent/service row yet: it is made here, the
			// terminals owned by the bank as in the seeded rows (the lists read the property),
			// with type AT and host 9. An existing row keeps its own type, date and host code.
			if (prop == null) {
				prop = new AnPropserv(recordNew.getAnCliente().getAnProponente().getCodProponente());
				prop.setFProprietaPos("B");
				prop.setAnTipcti(new AnTipctiDAOCustom().findById("AT"));
				prop.setDtIns(new Date());
				prop.setCodHost("9");
			}

			// Both a newly made row and an existing one are saved here with the current operator.
			prop.setSiOperatore(this.getOperatore());
			daoPropserv.save(prop);
			
			// Flush and refresh give prop its database state before it is passed to the
			// authorization check.
			HibernateSessionFactory.getSession().flush();
			daoPropserv.refresh(prop);
			
			// If the check fails, the catch rolls back the transaction, which also undoes the
			// proponent/service save above.
			this.isAutorizzatoAbi(recordNew.getAnCliente().getAnProponente().getCodProponente(), true,prop);

			
			recordNew.getAnCliente().setFSoggetto("2");        
			recordNew.getAnCliente().setSiOperatore(this.getOperatore());
			
			//salvo su contratto
			Contratto contratto = new Contratto();
			contratto.setAnCliente(recordNew.getAnCliente());
			contratto.setAnProponente(recordNew.getAnCliente().getAnProponente());
			// The contract links the customer, its proponent and that proponent's ATM service
			// configuration.
			AnPropserv propserv = dao.getConfigurazioneServizioATMPerProponente(recordNew.getAnCliente().getAnProponente());
			contratto.setAnPropserv(propserv);
			contratto.setDtIns(calendar.getTime());
			contratto.setSiOperatore(this.getOperatore());
			// BeanUtils copies same-named readable form properties onto the contract. It runs
			// after the setters above, so a form property with the same name replaces the value
			// just set.
			BeanUtils.copyProperties(contratto, detailForm);

			// The customer is saved before the contract, which refers to it.
			dao.save(recordNew.getAnCliente());
						
			// serve per riselezionare chiave appena inserita
			
			HibernateSessionFactory.getSession().flush();
			dao.refresh(recordNew.getAnCliente());
			
			recordNew.getAnCliente().setCodCliente(recordNew.getAnCliente().getCodCliente());
			
			// The generated key is written back to the form so the page can show it.
			detailForm.setCodCliente(Long.toString(recordNew.getAnCliente().getCodCliente().longValue()));

			//salvo su contratto
			
			dao.saveOrUpdate(contratto);
			
			HibernateSessionFactory.getSession().flush();
			dao.refresh(contratto);
			
			// The contract number is only available after the flush and refresh above.
			detailForm.setNrContratto(contratto.getNrContratto().toString());
				

			preparaAbilitazioni(request, recordNew.getAnCliente());
			
			preparaDropDownList(request, recordNew.getAnCliente());
			
			((EditAnClienteForm)form).fromPojo(recordNew, request);
			
			// Storing the new wrapper lets a following conferma edit this customer without
			// reloading it.
			request.getSession(false).setAttribute("detail_cliente", recordNew);
			
			this.confirmOperation(request);
			// logger
			
		    logger.info("Utente " + getCodOperatore() + " crea cliente " + detailForm.getCodCliente());
		    
					
		} catch (Exception e) {

			// Rolls back the proponent/service row, customer and contract together, so no partial
			// creation is kept.
			HibernateSessionFactory.rollbackTransaction();
			
			logger.error(getCodOperatore() + " Cliente non creato. " + e.getMessage());
			logger.debug(e);

			this.saveErrorsCustom(request, "Cliente non creato: " + e.getMessage());
		}
		
		return fwd;		
	}
	
	
	
	
	/**
	 * Streams a stored attachment's bytes with its content type and file name. It refuses bank
	 * users, unknown ids, attachments not tied to a customer, and customers whose ABI the user may
	 * not access. Errors are recorded as request messages rather than thrown, and the method
	 * returns nothing.
	 */
	public void mostra(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws InfrastructureException {

		try {

			if ((new Acl().isUtenteBanca(AtmUtil.getUtente(request)))) {
				
				throw new BusinessException("Utente non abilitato");
				
			}
			
			// A missing or non-numeric param_id makes parseLong throw, which ends in the error
			// message below.
			Long id = Long.parseLong(AtmUtil.getParameter(request, "param_id"));
			
			BaseHibernateDAO dao = new BaseHibernateDAO();
			AtmAllegato allegato = (AtmAllegato) dao.findById(AtmAllegato.class, id);
			
			if (allegato == null) {
				
				throw new BusinessException("Allegato " + id + " inesistente");
				
			}
			
			if (allegato.getAnCliente() == null) {
				
				throw new BusinessException("Allegato " + id + " inesistente");
				
			}
			
			// Authorization is checked on the owning customer's proponent code before any content
			// is written.
			this.isAutorizzatoAbi(allegato.getAnCliente().getAnProponente().getCodProponente(), true);
			
			this.writeToResponse(response, new ResponseOutData(allegato.getTipoFile(), -1, allegato.getNomeFile(), false, "B", allegato.getContenuto(), null));
		
		} catch (Exception e) {

			HibernateSessionFactory.rollbackTransaction();
			
			logger.error(e.getMessage());
			logger.debug(e);

			this.saveErrorsCustom(request, e.getMessage());
			
		}

	}

	
	/**
	 * Prepares the edit page. With param_id it loads the customer, checks authorization and fills
	 * the form and session. Without it the form starts empty with nation "ITA". Any failure is
	 * rethrown as an InfrastructureException carrying the cause's message.
	 */
	public void predisponiAccedi(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws InfrastructureException {
		
		try {
			
			// Clears values left on the form from a previous request.
			form.reset(mapping, request);
			
			AnClienteDAOCustom dao = new AnClienteDAOCustom(this.getUtente());
			
			AnCliente record = null;
			AnClienteEx ex = null;
			if (AtmUtil.getParameter(request, "param_id") != null) {
				
				// richiesta edit
				
				try {
					
					// A malformed id or a failed lookup is treated the same as a missing customer.
					record = dao.findById(new Long(AtmUtil.getParameter(request, "param_id")));
					
					ex = new AnClienteEx(record);
					
				} catch (Exception e) {
					
					record = null;
					
				}
				
				if (record == null) {
					
					throw new InfrastructureException("Cliente inesistente");
					
				}
				
				ex.getAnCliente().setCodCliente(record.getCodCliente());
				
		    	// set abi autorizzato
		    	
		    	this.isAutorizzatoAbi(record.getAnProponente().getCodProponente(), true);

			
				// caricamento abilitazioni dell'abi
				
				preparaAbilitazioni(request, record);
				
				((EditAnClienteForm)form).fromPojo(ex, request);
				
				// This session entry is what conferma reads back; it must be set before a save can
				// succeed.
				request.getSession(false).setAttribute("detail_cliente", ex);
		
				//recupero componenti servizi erogate cliente
				
				preparaCompServErogate(request, record);
				
			} else {

				((EditAnClienteForm)form).setCodNazione("ITA");
				
			}

			// Runs for both branches; for a new customer record is still null.
			preparaDropDownList(request, record);
		
		} catch (Exception e) {
				
			throw new InfrastructureException("Impossibile caricare cliente. " + e.getMessage());
			
		}

	}

	/**
	 * Stores in the session the components delivered to the bank identified by the customer's
	 * proponent code.
	 */
	private void preparaCompServErogate(HttpServletRequest request,
			Serializable record) {
		
		TaComponentiBancaDAOCustom compBanca = new TaComponentiBancaDAOCustom();
		AnCliente cliente = (AnCliente)record;
		List componenti = compBanca.findComponentiErogateBancaATM(cliente.getAnProponente().getCodProponente());
		request.getSession(false).setAttribute("comp_erogate_cliente", componenti);
	}
	

	/**
	 * Treats "tipi_refs" as a useful attribute for this action and defers every other name to the
	 * base class.
	 */
	@Override
	protected boolean isCustomUsefulInfo(String attributeName, HttpServletRequest request) {
		
		if ("tipi_refs".equals(attributeName)) {
			
			return true;
			
		}
		
		return super.isCustomUsefulInfo(attributeName, request);
		
	}
	
	
	
	
	
	/**
	 * Does nothing for a null record. For each of the three lists it clears the session key,
	 * queries by proponent code and stores the list, or null when the list is empty. Keys are
	 * prefix plus code, for example proponent 3069 gives "abi_carte3069". conferma reads exactly
	 * these keys, so the prefixes must match there.
	 */
	private void preparaAbilitazioni(HttpServletRequest request,
			Serializable record) 
			throws InfrastructureException
	{
		 if(record != null)
		  {
		  	//carte
			 request.getSession(false).setAttribute("abi_carte" + ((AnCliente)record).getAnProponente().getCodProponente(), null);
			 ArrayList<AtmAnTipiCarteAbi> carteArray =  (ArrayList) (new AtmAnTipiCarteAbiDAOCustom().findByAbi(((AnCliente)record).getAnProponente().getCodProponente()));
			 if(carteArray.isEmpty()) {
				 request.getSession(false).setAttribute("abi_carte" + ((AnCliente)record).getAnProponente().getCodProponente(), null);
			 } else {
				 request.getSession(false).setAttribute("abi_carte" + ((AnCliente)record).getAnProponente().getCodProponente(), carteArray);
			 }
			 
		  	//profili
			 request.getSession(false).setAttribute("abi_profili" + ((AnCliente)record).getAnProponente().getCodProponente(), null);
			 ArrayList<AtmAnProfiloAbi> profiliArray =  (ArrayList) (new AtmAnProfiloAbiDAOCustom().findByAbi(((AnCliente)record).getAnProponente().getCodProponente()));
			 if(profiliArray.isEmpty()) {
				 request.getSession(false).setAttribute("abi_profili" + ((AnCliente)record).getAnProponente().getCodProponente(), null);
			 } else {
				 request.getSession(false).setAttribute("abi_profili" + ((AnCliente)record).getAnProponente().getCodProponente(), profiliArray);
			 }
			 
		  	//applicazioni Microlink
			 request.getSession(false).setAttribute("abi_app_micro" + ((AnCliente)record).getAnProponente().getCodProponente(), null);
			 ArrayList<AtmAnApplMicroAbi> appMicroArray =  (ArrayList) (new AtmAnApplMicroAbiDAOCustom().findByAbi(((AnCliente)record).getAnProponente().getCodProponente()));
			 if(appMicroArray.isEmpty()) {
				 request.getSession(false).setAttribute("abi_app_micro" + ((AnCliente)record).getAnProponente().getCodProponente(), null);
			 } else {
				 request.getSession(false).setAttribute("abi_app_micro" + ((AnCliente)record).getAnProponente().getCodProponente(), appMicroArray);
			 }

		  	
			 
		  }
		
	}
	
	// preparazione liste di valori per tutte le drop-down list della form
	
	private void preparaDropDownList(HttpServletRequest request, Serializable record) throws InfrastructureException {
		
		AnNazioneDAOCustom nazioneDAO = new AnNazioneDAOCustom();
		// An empty example entity matches every nation, so the list holds all of them.
		request.getSession(false).setAttribute("nazioni", nazioneDAO.getDropDownList(nazioneDAO.findByExample(new AnNazione())));
		
		AnClienteDAOCustom clienteDAO = new AnClienteDAOCustom(AtmUtil.getUtente(request));
		List<AnReferente> referenti = clienteDAO.getReferentiByCodCliente((AnCliente)record);
		// The key is removed when there are no referents, so a list left by a previously viewed
		// customer is not shown.
		if (referenti != null && referenti.size() > 0){
			request.getSession(false).setAttribute("referenti", referenti);
		}else{
			request.getSession(false).removeAttribute("referenti");
		}
		
		BaseHibernateDAO baseDAO = new BaseHibernateDAO();
		// Two yes/no lists are stored under separate keys, built with different arguments, for the
		// form's drop-downs.
		request.getSession(false).setAttribute("dropdown_yes_no", baseDAO.getYesNoForDropDownList(null));
		request.getSession(false).setAttribute("dropdown_yes_no_null", baseDAO.getYesNoForDropDownList(""));
		
	}
	
}
