/*
 * Struts dispatch actions that read, edit, create and delete one AnReferente record for a client
 * already chosen in the session. predisponiAccedi either loads the record named by param_id into
 * the form and stores it as detail_ref, or presets the client and establishment codes from the
 * detail_cliente or detail_stabi session entries. conferma edits that detail_ref session copy,
 * while inserisci saves a new record and puts it there. cancella, conferma and inserisci each call
 * gestisceAnagraficaUbicazioni for the client's proponente before writing, so an exception there
 * stops the change. cancella answers with JSON instead of a forward, and isCustomUsefulInfo names
 * the session entries to keep.
 */
package it.keyclient.atm.web.struts.actions;

import it.keyclient.atm.dataaccess.BaseHibernateDAO;
import it.keyclient.atm.dataaccess.custom.AnClienteDAOCustom;
import it.keyclient.atm.dataaccess.custom.AnReferenteDAOCustom;
import it.keyclient.atm.dataaccess.extended.AnClienteEx;
import it.keyclient.atm.dataaccess.generated.AnReferente;
import it.keyclient.atm.dataaccess.generated.AnStabi;
import it.keyclient.atm.util.AtmUtil;
import it.keyclient.atm.web.struts.forms.EditAnReferenteForm;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.HibernateSessionFactory;
import it.softeam.weblibrary.data.Pagination;

import java.io.PrintWriter;
import java.util.Calendar;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.hibernate.StaleObjectStateException;
import org.hibernate.exception.ConstraintViolationException;
import org.json.JSONObject;

public class EditAnReferenteAction extends DispatchActionCustom {
		
	public ActionForward cancella(ActionMapping mapping, ActionForm form,
			HttpServletRequest request,  HttpServletResponse response) throws Exception {
		// Stays null, because this handler writes its own response and uses no forward.
		ActionForward fwd = null;
		
		// The writer is taken before any work, so the finally block can answer in every outcome.
		PrintWriter out = response.getWriter();
		
		JSONObject json = new JSONObject();
		
		try {
						
			BaseHibernateDAO dao = new BaseHibernateDAO();

			AnReferente record; 
			// A missing or non-numeric param_id throws NumberFormatException here, and the outer
			// catch turns it into a success=false reply. For example, "abc" gives the message
			// ERRORE: For input string: "abc".
			Long id = Long.parseLong(AtmUtil.getParameter(request, "param_id"));
			
			// Any lookup error is folded into null, so it is reported the same way as a missing
			// record.
			try {
				record = (AnReferente) dao.findById( AnReferente.class, id);
			}
			catch (Exception e) {
				record = null;
			}
			
			if (record == null) {
				throw new BusinessException("Record inesistente");
			}
			
			AnClienteDAOCustom clienteDAO = new AnClienteDAOCustom(AtmUtil.getUtente(request));
			
			//per l'apertura in transazione usa il metodo sull'elemento
			clienteDAO.gestisceAnagraficaUbicazioni(clienteDAO.findById(record.getCodCliente()).getAnProponente().getCodProponente(), getUtente());
			
            // The proponente check above runs before this delete, so if it throws nothing is
            // deleted and the catch rolls back.
            dao.delete(record);
            
            // Flushing runs the DELETE here, so a database refusal is caught below and reported as
            // a failure.
            HibernateSessionFactory.getSession().flush();
            logger.info("Utente "+ getCodOperatore()+" elimina referente " + record.getProgressivo());
            
            //restituisce un json con success=true
            json.put("success", true);
            json.put("message", "Operazione eseguita con successo");
		} catch (Exception e) {
			HibernateSessionFactory.rollbackTransaction();
			logger.error(getCodOperatore() + " Referente non eliminato. "+e.getMessage());
		    logger.debug(e);
		    
		    //la transazione e' stata annullata, ma non viene recuperato un form per tornare alle result custom
			json = new JSONObject();
			// A fresh object is built just before this, so the error reply carries only these two
			// keys.
			json.put("success", false);
			json.put("message", "ERRORE: " + e.getMessage());
			
		    // Returns null as the success path does, and the finally block still runs first to
		    // write the error JSON.
		    return fwd;
		}
		finally {
			// Runs on success and on failure alike. The body is written once and the writer is
			// closed, so nothing else can be added to the response.
			logger.warn(json.toString());
			out.print(json.toString());
			out.flush();
			out.close();
		}

		return null;
	}

	/**
	 * Salva le informazioni sul database. Se si verifica un errore che dipende
	 * dall'utente effettua il rollback della sessione di hibernate, in modo da
	 * permetterne l'uso anche dopo l'errore.
	 */
	public ActionForward conferma(ActionMapping mapping, ActionForm form,
			HttpServletRequest request,  HttpServletResponse response)
			throws Exception {
		ActionForward fwd = mapping.findForward("accedi");
		
		try {

			EditAnReferenteForm editForm = (EditAnReferenteForm) form;

			BaseHibernateDAO dao = new BaseHibernateDAO();

			AnReferente record; 
			
			try {
				// The record is the session copy stored by predisponiAccedi or inserisci, not a
				// fresh read, so one of those must come first in the same session. A missing
				// session or an attribute of the wrong type lands in the catch and becomes null.
				record = (AnReferente)request.getSession(false).getAttribute("detail_ref");
			}
			catch (Exception e) {
				record = null;
			}

			if (record == null) {
				// Switches to the "message" page before throwing, so the generic catch returns
				// this forward together with the error.
				fwd = mapping.findForward("message");
				throw new BusinessException("Record inesistente");
			}

			//imposta operatore e data ultimo agg
            record.setSiOperatore(getOperatore());
            // Operator and last-change time are set before the form data is copied onto the
            // record.
            Calendar calendar = Calendar.getInstance();
            record.setDtUltmod(calendar.getTime());

            //trasferisce i dati della form
			record = (AnReferente) editForm.toPojo(record);
			
			AnClienteDAOCustom clienteDAO = new AnClienteDAOCustom(AtmUtil.getUtente(request));
			
			//per l'apertura in transazione usa il metodo sull'elemento
			clienteDAO.gestisceAnagraficaUbicazioni(clienteDAO.findById(record.getCodCliente()).getAnProponente().getCodProponente(), getUtente());
			
			// Saved only after the proponente check above has returned without throwing.
			dao.saveOrUpdate(record);
			HibernateSessionFactory.getSession().flush();
			dao.refresh(record);

			// The refreshed entity replaces the session copy, so a later conferma starts from the
			// current stored state.
			request.getSession(false).setAttribute("detail_ref", record);

			confirmOperation(request);
			logger.info("Utente "+ getCodOperatore()+" modifica referente " + editForm.getProgressivo());
		} catch (StaleObjectStateException se) {
			// Hibernate raises this when the row was changed or deleted elsewhere since the
			// session copy was read, and the shared handler deals with it.
			handleConcurrencyException(request, se);
		} catch (ConstraintViolationException e) {
			// Constraint violations are rolled back with the flag set to true, and the database
			// message is shown to the user.
			HibernateSessionFactory.rollbackTransaction(true);
			logger.error(getCodOperatore() + " Referente non salvato " + e.getMessage());
			logger.debug(AtmUtil.stack2string(e));
			saveErrorsCustom(request, " Referente non salvato " + e.getMessage());
		} catch (Exception e) {
			HibernateSessionFactory.rollbackTransaction();
			logger.error("Referente non salvato. " + e.getMessage());
			logger.debug(e);
			saveErrorsCustom(request, "Referente non salvato. " + e.getMessage());
		}

		return fwd;
	}
	
	/**
	 * Salva le informazioni sul database. Se si verifica un errore che dipende
	 * dall'utente effettua il rollback della sessione di hibernate, in modo da
	 * permetterne l'uso anche dopo l'errore.
	 */
	public ActionForward inserisci(ActionMapping mapping, ActionForm form,
			HttpServletRequest request,  HttpServletResponse response)
			throws Exception {
		ActionForward fwd = mapping.findForward("accedi");

		try {
			EditAnReferenteForm detailForm = (EditAnReferenteForm) form;

			BaseHibernateDAO dao = new BaseHibernateDAO();

			AnReferente recordNew = new AnReferente();

			recordNew  = (AnReferente) detailForm.toPojo(null);

			// The key is cleared, so the value read back after save and refresh is used rather
			// than any value posted in the form.
			recordNew.setProgressivo(null);
			
			// The client code comes from the form. An empty or non-numeric value makes the new
			// Long call below throw, and the catch reports the insert as failed.
			AnClienteDAOCustom clienteDAO = new AnClienteDAOCustom(AtmUtil.getUtente(request));
			
			//per la creazione in transazione usa il metodo sull'elemento
			clienteDAO.gestisceAnagraficaUbicazioni(clienteDAO.findById(new Long(detailForm.getCodCliente())).getAnProponente().getCodProponente(), getUtente());
			
			Calendar calendar = Calendar.getInstance();
			recordNew.setDtIns(calendar.getTime());
            
            //imposta operatore
            recordNew.setSiOperatore(getOperatore());
            
			dao.save(recordNew);
			HibernateSessionFactory.getSession().flush();
			dao.refresh(recordNew);

			// The saved key is read back into the form, so a key of 42 becomes the string "42".
			// The new record then becomes detail_ref, so conferma can edit it next.
			detailForm.setProgressivo(Long.toString(recordNew
					.getProgressivo().longValue()));
			request.getSession(false).setAttribute("detail_ref", recordNew);

			confirmOperation(request);

			logger.info("Utente "+ getCodOperatore()+" crea referente " + detailForm.getProgressivo());
		} catch (Exception e) {
			// There is no separate constraint or concurrency branch here, so every failure takes
			// this rollback and message.
			HibernateSessionFactory.rollbackTransaction();
			logger.error(getCodOperatore() + " Referente non creato. "+e.getMessage());
			logger.debug(e);

			saveErrorsCustom(request, "Referente non creato: " + e.getMessage());
		}
		
		return fwd;
	}
	
	/**
	 * Carica il Referente
	 * @throws InfrastructureException 
	 */
	public void predisponiAccedi(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) throws InfrastructureException {
		try {

			BaseHibernateDAO dao = new BaseHibernateDAO();

			//lettura dell'oggetto da modificare
			if (AtmUtil.getParameter(request, "param_id")!=null){

				AnReferente record; 
				
				try {
				// As in cancella, a bad id or a lookup error becomes null and then the "Referente
				// inesistente" error.
				record = (AnReferente) dao.findById(AnReferente.class, Long.parseLong(AtmUtil.getParameter(request, "param_id")));
				}
				catch (Exception e) {
				record = null;
				}
				
				if (record == null) {
					// The outer catch rewraps this with "Impossibile caricare referente." in front
					// of the message.
					throw new InfrastructureException("Referente inesistente");
				}

				//l'oggetto e' passato in detail cosi' la form DetailForm puo' avere una descrizione per il codice cliente
				((EditAnReferenteForm) form).fromPojo(record);

				// Stored for conferma, which edits this session copy.
				request.getSession(false).setAttribute("detail_ref", record);
			}
			else {
				//per inserimento imposta il cod_cliente e il cod_stabi dalla sessione
				AnClienteEx cliente = (AnClienteEx) request.getSession(false).getAttribute("detail_cliente");
				AnStabi stabi = (AnStabi) request.getSession(false).getAttribute("detail_stabi");
				
				// detail_cliente wins when both entries are present, and only the establishment
				// path also fills codStabi. If neither is present, the form keeps whatever client
				// code it already had.
				if (cliente != null) {
					((EditAnReferenteForm) form).setCodCliente(cliente.getAnCliente().getCodCliente().toString());
				}
				else if (stabi != null) {
					((EditAnReferenteForm) form).setCodCliente(stabi.getAnCliente().getCodCliente().toString());
					((EditAnReferenteForm) form).setCodStabi(stabi.getId().getCodStabi().toString());
				}
				
				//Se l'utente non ha i privilegi per modificare l'ubicazione non deve poter salvare record
				AnClienteDAOCustom clienteDAO = new AnClienteDAOCustom(AtmUtil.getUtente(request));
				
				// Uses the client code just set. If it is empty, or the check throws, the load
				// ends with an InfrastructureException.
				clienteDAO.gestisceAnagraficaUbicazioni(clienteDAO.findById(new Long(((EditAnReferenteForm) form).getCodCliente())).getAnProponente().getCodProponente(), AtmUtil.getUtente(request));
				
			}

			AnReferenteDAOCustom referenteDAOCustom = new AnReferenteDAOCustom();
			// The referente types dropdown is built in both modes and kept in the session as
			// tipi_refs.
			List listTipiRef = (List) referenteDAOCustom.getTipiReferenteForDropDownList();
			List dropTipiRef = referenteDAOCustom.getDropDownList(listTipiRef, referenteDAOCustom.getDropDownListOptionsForTipiReferente());
			request.getSession(false).setAttribute("tipi_refs", dropTipiRef);
		} catch (Exception e) {
			throw new InfrastructureException("Impossibile caricare referente. "+e.getMessage());
		}
	}

	public Pagination eseguiRicerca(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws InfrastructureException, BusinessException {
		
		return null;
	}
	
	/**
	 * Matching is exact and case sensitive, so "tipi_refs" returns true while "TIPI_REFS" is
	 * decided by the superclass. detail_ref is not listed, so whether it is kept is also left to
	 * the superclass.
	 */
	@Override
	protected boolean isCustomUsefulInfo(String attributeName,
			HttpServletRequest request) {
		//attributi di sessione di cliente, stabilimento e tipi referente da conservare
		if ("detail_cliente".equals(attributeName) || "detail_stabi".equals(attributeName) || "atm_stabi".equals(attributeName) || "tipi_refs".equals(attributeName))
			return true;
		else 
			return super.isCustomUsefulInfo(attributeName, request);
	}
}
