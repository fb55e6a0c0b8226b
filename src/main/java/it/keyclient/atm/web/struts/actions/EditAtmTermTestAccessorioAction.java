/*
 * Struts dispatch action that loads, inserts, updates and deletes an accessory record attached to
 * a test ATM terminal, and changes its serial number. predisponiAccedi fills the form and stores
 * the record in the session under "detail_atmTermTestAccessorio"; conferma reads that same session
 * copy back and updates it, and inserisci stores the newly created record there as well. Inserts,
 * updates and deletes also create, update or remove the linked accessory request row through
 * AtmRichiesteAccDAOCustom, and all of it is written by one session flush. On failure the
 * Hibernate transaction is rolled back and the error is reported, through saveErrorsCustom for
 * page actions or as a JSON object for cancella.
 */
package it.keyclient.atm.web.struts.actions;

import it.keyclient.atm.dataaccess.BaseHibernateDAO;
import it.keyclient.atm.dataaccess.custom.AnClienteDAOCustom;
import it.keyclient.atm.dataaccess.custom.AnFornitoreDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmRichiesteAccDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmTermTestAccessorioDAOCustom;
import it.keyclient.atm.dataaccess.custom.TaComponentiBancaDAOCustom;
import it.keyclient.atm.dataaccess.custom.TaComponentiErogDAOCustom;
import it.keyclient.atm.dataaccess.generated.AtmRichiesteAcc;
import it.keyclient.atm.dataaccess.generated.AtmTermTest;
import it.keyclient.atm.dataaccess.generated.AtmTermTestAccessorio;
import it.keyclient.atm.util.AtmUtil;
import it.keyclient.atm.web.struts.forms.EditAtmTermTestAccessorioForm;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.HibernateSessionFactory;
import it.softeam.weblibrary.data.Pagination;
import it.softeam.weblibrary.util.list.ArrayListCustom;

import java.io.PrintWriter;
import java.util.Calendar;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.hibernate.StaleObjectStateException;
import org.json.JSONObject;

/**
 * Each public method with the mapping, form, request and response parameters is an action entry
 * point; getUtente, getOperatore, getCodOperatore, logger and the error and confirm helpers are
 * inherited from DispatchActionCustom.
 */
public class EditAtmTermTestAccessorioAction  
		extends DispatchActionCustom {


	public EditAtmTermTestAccessorioAction(){
	}
	
	/**
	 * Admin-only page that shows the current serial number and model and, when subOp is
	 * "conferma", replaces the serial; the finally block republishes the fields as request
	 * attributes on every path, errors included, so the page always redisplays with them.
	 */
	public ActionForward aggiornaMatricola(ActionMapping mapping,
											ActionForm form, 
											HttpServletRequest request, 
											HttpServletResponse response) throws Exception {

		ActionForward fwd = mapping.findForward("aggiornaMatricola");


		String accId="", matricolaNew="",
				usaMatricolaSeEsiste="N",
		matricolaOld="", modelloOld="", subOp="";
		
		
		try{
			accId = AtmUtil.getParameter(request, "accId");
			usaMatricolaSeEsiste = AtmUtil.getParameter(request, "usaMatricolaSeEsiste");
			matricolaNew = AtmUtil.getParameter(request, "matricolaNew");
			subOp = AtmUtil.getParameter(request, "subOp");
			
			if(!getUtente().isAdmin()){
				throw new BusinessException("Utente non autorizzato");
			}
			
			
			AtmTermTestAccessorioDAOCustom dao = new AtmTermTestAccessorioDAOCustom();
			
			AtmTermTestAccessorio tta=null;
			// Any failure here, such as a missing or non-numeric accId making parseLong throw or
			// findById returning null, is reported as the same "Atm inesistente" error.
			try{
				tta = dao.findById(Long.parseLong(accId));
				if(tta==null)throw new Exception();
			}catch(Exception e){
				throw new BusinessException("Atm inesistente");
			}

				matricolaOld=tta.getAtmTtaMatrAccessorio();
				// The model label is code plus "- " plus description, e.g. code "A1" and
				// description "Printer" give "A1- Printer".
				modelloOld = tta.getAtmTaAccessorio().getAtmAccCodice() + 
						"- " + tta.getAtmTaAccessorio().getAtmAccDescr();

			
			// Without subOp "conferma" the call only loads and displays the data; nothing is
			// written.
			if("conferma".equals(subOp)){
				
				dao.aggiornaMatricolaAccessorio(tta, matricolaNew, usaMatricolaSeEsiste, getUtente());
				// After a successful update the new serial is shown as the current one and the
				// input is cleared, so the form reflects the saved state.
				matricolaOld = matricolaNew;
				matricolaNew = "";
				confirmOperation(request);
			
			}
			
		
		}catch(Exception e){
			// The error goes to the same forward as success; the finally block still runs before
			// the return, so the page gets the values gathered so far.
			String msg = getCodOperatore() + " Impossibile aggiore matricola accessorio. " + e.getMessage();
			logger.error(msg);
			logger.debug(e);
			saveErrorsCustom(request, msg);
			return fwd;
		}finally{
			request.setAttribute("accId", accId);
			request.setAttribute("matricolaOld", matricolaOld);
			request.setAttribute("modelloOld", modelloOld);
			request.setAttribute("matricolaNew", matricolaNew);
			request.setAttribute("usaMatricolaSeEsiste", usaMatricolaSeEsiste);
		}
		return fwd;

	}	

	
	/**
	 * JSON endpoint for deletion: it writes {success, message} straight to the response and
	 * returns null, so Struts performs no forward.
	 */
	public ActionForward cancella(ActionMapping mapping,
								  ActionForm form, 
								  HttpServletRequest request, 
								  HttpServletResponse response) throws Exception {

		PrintWriter out = response.getWriter();
		JSONObject json=new JSONObject();
		
		
		try
		{
			BaseHibernateDAO dao = new BaseHibernateDAO();
			AtmTermTestAccessorio record = null;
			
			// A missing or non-numeric param_id throws NumberFormatException, which the outer
			// catch turns into a JSON error.
			Long id = Long.parseLong(AtmUtil.getParameter(request, "param_id"));
			
			try{
				record = (AtmTermTestAccessorio) dao.findById(AtmTermTestAccessorio.class, id);
			}catch(Exception e){
				record = null;
			}
			
			if (record == null){
				throw new BusinessException("Record inesistente");
			}
			
			//ABILITAZIONE UTENTE
			isAutorizzatoAbi(record.getAtmTermTest().getId().getAtmTtAbi(), true);

			
			AnClienteDAOCustom canc = new AnClienteDAOCustom(AtmUtil.getUtente(request));
			canc.gestisceAnagraficaATM(record.getAtmTermTest().getId().getAtmTtAbi(), getUtente(), 
					record.getAtmTermTest().getAnSolris().getCodSol(),
					record.getAtmTermTest().getAtmTtFProprieta());
			
			
			//SE l'ATM E' MANUTENIBILE FAI IL DELETE
			
			if (!"C".equals(record.getAtmTermTest().getAtmTtFStato()) )
			{
				// Deletion proceeds only when the parent ATM status flag is exactly "C"; any other
				// value, null included, aborts before anything is removed.
				throw new BusinessException("ATM in stato non modificabile.");
			}
			AtmRichiesteAccDAOCustom richAccDAO = new AtmRichiesteAccDAOCustom();
			
			// The linked request row and the accessory are removed only when this check holds;
			// otherwise nothing is deleted and an error is returned.
			if (richAccDAO.isAggiornaAccessorioPrimaRichiesta(record)){

				// The linked request row is located and removed before the accessory itself. A
				// failure in either step or in the flush below reaches the catch, which calls
				// rollbackTransaction.
				Long numRiga = richAccDAO.getNumRigaRichiestaAcc(record, true);
				richAccDAO.EliminaRichiestaAssociataTTAcc(record.getAtmTermTest().getId().getAtmTtAbi(), 
														  record.getAtmTermTest().getId().getAtmTtCodAtm(),
														  numRiga);
				
				dao.delete(record);
			} else {
				throw new BusinessException("Accessorio non eliminabile.");
			}
			
			// flush session
			HibernateSessionFactory.getSession().flush();
			
			// The log uses the id still held by the in-memory object after the delete.
			logger.info("Utente " + getCodOperatore() +" elimina accessorio "+record.getAtmTtaId());
			
			json.put("success", true);
			json.put("message","Operazione eseguita con successo");
			
			
		}
		catch (Exception e ){
			// The JSON object is rebuilt so only the failure fields are sent, whatever had been
			// put into it before.
			HibernateSessionFactory.rollbackTransaction();
			logger.error(getCodOperatore() + " Accessorio non eliminato. " + e.getMessage());
			logger.debug(e);
			json=new JSONObject();
			json.put("success", false);
			json.put("message","ERRORE: " + e.getMessage());
		}
		finally{
			// Runs on success and failure alike, so the client always receives exactly one JSON
			// object and the writer is closed.
			logger.warn(json.toString());
			out.print(json.toString());
			out.flush();
			out.close();
		}
		return null;
	}	

	
	/**
	 * Saves the form changes onto the accessory held in the session, not on a copy reloaded by id,
	 * then syncs the linked request and puts the refreshed record back in the session.
	 */
	public ActionForward conferma(ActionMapping mapping,
								  ActionForm form, 
								  HttpServletRequest request, 
								  HttpServletResponse response) throws Exception {

		ActionForward fwd = mapping.findForward("accedi");
		
		try
		{
			EditAtmTermTestAccessorioForm editForm = (EditAtmTermTestAccessorioForm) form;
			BaseHibernateDAO dao = new BaseHibernateDAO();
			AtmRichiesteAccDAOCustom richAccDAO = new AtmRichiesteAccDAOCustom();
			
			
			// recupero il bean dalla sessione
			AtmTermTestAccessorio record = null;
			
			try{
				//RECUPERO L'ACCESSORIO DALLA SESSIONE
				record = (AtmTermTestAccessorio) request.getSession(false).getAttribute("detail_atmTermTestAccessorio");
			}catch(Exception e){
				record = null;
			}

			if (record == null){
				// The forward is switched to "message" before throwing, so this error is shown on
				// that page instead of the edit page.
				fwd = mapping.findForward("message");
				throw new BusinessException("Record inesistente");
			}
			
			//ABILITAZIONE UTENTE
			isAutorizzatoAbi(record.getAtmTermTest().getId().getAtmTtAbi(), true);

			AnClienteDAOCustom canc = new AnClienteDAOCustom(AtmUtil.getUtente(request));
			canc.gestisceAnagraficaATM(record.getAtmTermTest().getId().getAtmTtAbi(), getUtente(), 
					record.getAtmTermTest().getAnSolris().getCodSol(),
					record.getAtmTermTest().getAtmTtFProprieta());
			
			
			//CREO UNA COPIA DI SALVATAGGIO DEL POJO PRIMA DI FARE L'UPDATE
			AtmTermTestAccessorio recordOld = new AtmTermTestAccessorio();
			// The snapshot is taken before the form values are copied, so validate can compare the
			// old and new states; copyProperties copies property values only, so referenced
			// objects are shared between the two.
			BeanUtils.copyProperties(recordOld,record);
			
			//SETTA QUALI CAMPI DEVONO ESSERE AGGIORNATI AUTOMATICAMENTE
			record.setSiOperatore(getOperatore());
			Calendar calendar = Calendar.getInstance();
			record.setAtmTtaDtUltmod(calendar.getTime());
			
			//COPIA SUL RECORD I VALORI DELLA FORM
			record = (AtmTermTestAccessorio) editForm.toPojo(record);
			
			//ESEGUI VALIDAZIONE DELL'OGGETTO
			AtmTermTestAccessorioDAOCustom customDao = new AtmTermTestAccessorioDAOCustom();
			// validate returns null when there is nothing to report; a non-null list aborts the
			// save with its text as the message.
			ArrayListCustom errors = customDao.validate(recordOld, record);
			if (errors != null) 
			{
				throw new InfrastructureException(errors.toString());
			}
			
			// UPDATE DELL'OGGETTO
			dao.saveOrUpdate(record);
			
			
			// When this check holds, the linked request is updated with request number 1 and the
			// row number found, its reservation is reset, and it is saved in the same session.
			if (richAccDAO.isAggiornaAccessorioPrimaRichiesta(record)){
	
				Long numRiga = richAccDAO.getNumRigaRichiestaAcc(record, true);
				AtmRichiesteAcc richAcc = richAccDAO.aggiornaRichiestaAssociata(record, new Long (1), numRiga, getUtente());
				
				richAccDAO.resetPrenotazioneAcc(richAcc);
				richAccDAO.saveOrUpdate(richAcc);
			}
			
			// flush session
			HibernateSessionFactory.getSession().flush();
			
			// The record is reloaded after the flush so the copy put back in the session matches
			// the stored row.
			dao.refresh(record);
			
			//rimetto in memoria l'accessorio sulla sessione
			request.getSession(false).setAttribute("detail_atmTermTestAccessorio", record);

			confirmOperation(request);

			logger.info("Utente " + getCodOperatore() +" modifica accessorio "+editForm.getAtmTtaId());
		}
		catch (StaleObjectStateException se) 
		{
			// StaleObjectStateException is the Hibernate optimistic-lock failure, raised when the
			// row changed after it was loaded; it is handled separately and does not go through
			// the rollback in the generic catch.
			handleConcurrencyException(request, se);
		}
		catch (Exception e ){
			HibernateSessionFactory.rollbackTransaction();
			logger.error(getCodOperatore() + " Accessorio non salvato. " + e.getMessage());
			logger.debug(e);
			saveErrorsCustom(request, "Accessorio non salvato. "+e.getMessage());
		}
		return fwd;
	}

	/**
	 * Builds a new accessory from the form, checks authorisation, stamps the insert date and
	 * operator, validates, saves it together with a new linked request (request number 1), then
	 * copies the generated id back into the form.
	 */
	public ActionForward inserisci(ActionMapping mapping,
			ActionForm form, 
			HttpServletRequest request, 
			HttpServletResponse response) throws Exception {
		
		ActionForward fwd = mapping.findForward("accedi");
		
		try
		{
			EditAtmTermTestAccessorioForm detailForm = (EditAtmTermTestAccessorioForm) form;

			BaseHibernateDAO dao = new BaseHibernateDAO();
			AtmTermTestAccessorio recordNew = new AtmTermTestAccessorio();
			
			
			//CREA IL RECORD DAI VALORI DELLA FORM
			recordNew = (AtmTermTestAccessorio) detailForm.toPojo(null);

			//ABILITAZIONE UTENTE
			isAutorizzatoAbi(recordNew.getAtmTermTest().getId().getAtmTtAbi(), true);

			AnClienteDAOCustom canc = new AnClienteDAOCustom(AtmUtil.getUtente(request));
			canc.gestisceAnagraficaATM(recordNew.getAtmTermTest().getId().getAtmTtAbi(), getUtente(), 
					recordNew.getAtmTermTest().getAnSolris().getCodSol(),
					recordNew.getAtmTermTest().getAtmTtFProprieta());

			// Clearing the id makes the save treat the record as new even if the form carried an
			// id.
			recordNew.setAtmTtaId(null); // resetto id dell'accessorio

			//SETTA QUALI CAMPI DEVONO ESSERE AGGIORNATI AUTOMATICAMENTE
			Calendar calendar = Calendar.getInstance();

			recordNew.setAtmTtaDtIns(calendar.getTime());
			recordNew.setSiOperatore(getOperatore());

			//ESEGUI VALIDAZIONE DELL'OGGETTO
			AtmTermTestAccessorioDAOCustom customDao = new AtmTermTestAccessorioDAOCustom();
			ArrayListCustom errors = customDao.validate(recordNew);
			if (errors != null) 
			{
				throw new InfrastructureException(errors.toString());
			}
		
			
			// fa la save dell'oggetto
			// va aggiunto l'accessorio come una nuova Richiesta di accessorio X il TTEST
			
			AtmRichiesteAccDAOCustom richAccDAO = new AtmRichiesteAccDAOCustom();
			
				
			
				// The row number is fetched with flag false here, while the update and delete
				// paths pass true, and it is taken before the accessory is saved.
				Long numRiga = richAccDAO.getNumRigaRichiestaAcc(recordNew, false);
				Long numRichiesta = new Long(1);
				dao.save(recordNew);

				// creo la richiesta associata all'accessorio
				AtmRichiesteAcc richAcc = richAccDAO.creaRichiestaAssociata(recordNew, numRichiesta, numRiga, getUtente());
				richAccDAO.save(richAcc);
			
				// flush session
				HibernateSessionFactory.getSession().flush();
				
				dao.refresh(recordNew);
				// The id exists only after save and flush; putting it on the form and the record
				// in the session lets a following conferma edit the new accessory.
				detailForm.setAtmTtaId(recordNew.getAtmTtaId().toString());

				
			// rimetto in memoria l'accessorio sulla sessione
			request.getSession(false).setAttribute("detail_atmTermTestAccessorio", recordNew);
			
			confirmOperation(request);
			
			logger.info("Utente " + getCodOperatore() +" crea accessorio "+detailForm.getAtmTtaId());

		}
		catch (Exception e ){
			HibernateSessionFactory.rollbackTransaction();
			logger.error(getCodOperatore() + "Accessorio non creato. " + e.getMessage());
			logger.debug(e);
			saveErrorsCustom(request, "accessorio non creato: "+e.getMessage() );
		}
		return fwd;
	}



	/**
	 * Edit mode when param_id is present (load, check status and authorisation, store in session),
	 * insert mode otherwise (defaults taken from the ATM in the session); the dropdown lists are
	 * loaded in both modes.
	 */
	public void predisponiAccedi(ActionMapping mapping,
								  ActionForm form, 
								  HttpServletRequest request, 
								  HttpServletResponse response) throws InfrastructureException {
		// recuperare i dati dell'atm su cui si vuole lavorare


		try{
			BaseHibernateDAO dao = new BaseHibernateDAO();
	
			
			AtmTermTestAccessorio record = null;
			if (AtmUtil.getParameter(request, "param_id") != null){ //se ho un ID modifico altrimenti inserimento
				
				try{
					record = (AtmTermTestAccessorio) dao.findById(AtmTermTestAccessorio.class, Long.parseLong(AtmUtil.getParameter(request, "param_id")));
				}catch(Exception e){
					record = null;
				}
				
				if (record == null){
					throw new InfrastructureException("Accessorio inesistente");
				}
				
				// Editing is refused only when both the accessory and its ATM have status "D";
				// either one alone still loads.
				if ("D".equals(record.getAtmTtaFStato())
						&& 
					"D".equals(record.getAtmTermTest().getAtmTtFStato())){
					throw new BusinessException("ATM in stato non modificabile.");
				}
				
				((EditAtmTermTestAccessorioForm)form).fromPojo(record);
					
				//ABILITAZIONE UTENTE
				isAutorizzatoAbi(record.getAtmTermTest().getId().getAtmTtAbi(), true);
				
				// This session copy is the object conferma later updates.
				request.getSession(false).setAttribute("detail_atmTermTestAccessorio", record);	
				
			} else { 

				//inserimento
				// settare i valori di default
				((EditAtmTermTestAccessorioForm)form).setAtmTtaFStato("C");

				//RECUPERO l'ATM dalla sessione e lo metto sulla form
				AtmTermTest atm = null;
				// When the session holds no ATM, the form gets only the default status "C" and no
				// ATM, ABI or ownership values.
				atm = (AtmTermTest) request.getSession(false).getAttribute("detail_atmTermTest");

				if (atm != null){
					((EditAtmTermTestAccessorioForm)form).setCodAtmTermTest(atm.getId().getAtmTtCodAtm());
					((EditAtmTermTestAccessorioForm)form).setCodAbi(atm.getId().getAtmTtAbi());

					AnClienteDAOCustom c = new AnClienteDAOCustom(AtmUtil.getUtente(request));
					
					c.gestisceAnagraficaATM(((EditAtmTermTestAccessorioForm)form).getCodAbi(), getUtente(), 
							atm.getAnSolris().getCodSol(),
							atm.getAtmTtFProprieta());
					
					
					new TaComponentiBancaDAOCustom();
					TaComponentiErogDAOCustom compErogDAO = new TaComponentiErogDAOCustom();
					compErogDAO.findByDescBreve("ATM_ACC");

					//SETTA LA PROPRIETA DI DEFAULT A SECONDA DELL'abi
										
					((EditAtmTermTestAccessorioForm)form).setAtmTtaFProprieta(
							new AnClienteDAOCustom(AtmUtil.getUtente(request)).getProprietaDefault( ((EditAtmTermTestAccessorioForm)form).getCodAbi()));

				}
			
			}
			// The lists are stored in session scope, so they stay available to the page after
			// later actions on the same session.
			request.getSession(false).setAttribute("statoOrdAtm", dao.getStatoMatrForDropDownList(""));
			request.getSession(false).setAttribute("proprieta", dao.getProprietaForDropDownList(""));
			
			AnFornitoreDAOCustom anFornitoreDAO = new AnFornitoreDAOCustom();
			request.getSession(false).setAttribute("fornitori", anFornitoreDAO.getDropDownListEmpty(anFornitoreDAO.getFornitoriATM()));		
			return;			
			
		}
		catch(Exception e)
		{
			// Every failure, BusinessException included, is rethrown as InfrastructureException
			// with this prefix added to the original message.
			throw new InfrastructureException("Impossibile caricare accessorio. " + e.getMessage());
		}		
	}

	public Pagination eseguiRicerca(ActionMapping mapping,
							  ActionForm form, 
							  HttpServletRequest request, 
							  HttpServletResponse response) throws InfrastructureException, BusinessException{
		return null;

	}	

	
	/**
	 * Marks the session attribute "detail_atmTermTest", which predisponiAccedi reads in insert
	 * mode, as useful; every other name is decided by the parent rule.
	 */
	@Override
	protected boolean isCustomUsefulInfo(String attributeName, HttpServletRequest request)
	{
		if (("detail_atmTermTest").equals(attributeName)){
			return true;
		}
		return super.isCustomUsefulInfo(attributeName, request);
	}
}
