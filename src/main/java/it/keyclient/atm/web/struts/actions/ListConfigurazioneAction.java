/*
 * Manages configuration parameters, which are Configurazione records keyed by their name: a paged
 * list, deletion, inline Ajax editing of a value, and insertion of new parameters whose names must
 * start with "ATM_". getStartPage opens straight on ricerca, and eseguiRicerca supplies the paged
 * rows filtered by the list form. Each write flushes the Hibernate session at once, so database
 * errors are thrown inside the method's try block. On failure the transaction is rolled back and a
 * message is shown. Deletion and insertion return to a page, while conferma answers with JSON and
 * no forward.
 */
package it.keyclient.atm.web.struts.actions;

import it.keyclient.atm.dataaccess.custom.ConfigurazioneDAOCustom;
import it.keyclient.atm.dataaccess.generated.Configurazione;
import it.keyclient.atm.dataaccess.generated.ConfigurazioneDAO;
import it.keyclient.atm.util.AtmUtil;
import it.keyclient.atm.web.struts.forms.ListConfigurazioneForm;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.HibernateSessionFactory;
import it.softeam.weblibrary.data.Pagination;
import it.softeam.weblibrary.util.StringUtil;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.hibernate.StaleObjectStateException;
import org.json.JSONObject;

public class ListConfigurazioneAction extends DispatchActionCustom {

	/**
	 * Cancella parametro
	 */
	public ActionForward cancella(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		
		// Starting forward only: the finally block always replaces it with the result of torna,
		// and so does the "message" forward set below.
		ActionForward fwd = mapping.findForward("accedi");
		try {
			Configurazione config = null;
			ConfigurazioneDAO dao = new ConfigurazioneDAO();
			// The lookup runs only when param_id is present, so a missing id leaves config null
			// and is reported as a nonexistent parameter.
			if(AtmUtil.getParameter(request,"param_id")!=null) {
				config = dao.findById(AtmUtil.getParameter(request,"param_id"));
			}
			
			if(config ==null){
				fwd = mapping.findForward("message");
				// Caught by the generic catch below, so the not-found case also rolls back and
				// becomes an error message on the returned page.
				throw new BusinessException("Parametro da cancellare inesistente");
			}
			
			dao.delete(config);
			// Flushing runs the DELETE now, so a database failure is thrown here and reaches the
			// rollback rather than surfacing later.
			HibernateSessionFactory.getSession().flush();
			confirmOperation(request);
			logger.info("Utente "+getCodOperatore()+" cancella parametro "+AtmUtil.getParameter(request,"param_id"));
		} catch (Exception e) {
			// Every failure, including the not-found case, undoes the transaction before the
			// message is saved for the page.
			HibernateSessionFactory.rollbackTransaction();
			logger.error(getCodOperatore()+" Parametro non cancellato. "+e.getMessage());
			logger.debug(AtmUtil.stack2string(e));
			saveErrorsCustom(request, "Parametro non cancellato. "+e.getMessage());
		}finally{
			// The finally block runs on success and on failure, so both outcomes return through
			// torna.
			fwd = torna(mapping, form, request, response);
		}
		return fwd;
	}
	
	
	/**
	 * Opening this action without a specific operation shows the search results directly.
	 */
	@Override
	protected ActionForward getStartPage(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		return ricerca(mapping, form, request, response);
	}
	/**
	 * The list form acts as the filter and the pagination info is built from the request; the
	 * DAO's first argument is passed as null.
	 */
	@Override
	public Pagination eseguiRicerca(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws InfrastructureException, BusinessException {
		ConfigurazioneDAOCustom dao = new ConfigurazioneDAOCustom();
		return dao.findByFormPaged(null, (ListConfigurazioneForm) form, getPaginationInfo(mapping, form, request));
	}

	/**
	 * Ajax handler for inline editing: elementName is the parameter key and newValue its new text.
	 * It always answers with a JSON object {success, valore} and returns null, so Struts does not
	 * forward. On failure valore carries the previous value so the client can restore the field.
	 */
	@Override
	public ActionForward conferma(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		
		JSONObject json = new JSONObject();
		PrintWriter out = null;
		String esitoMsg = null;
		boolean esito = false;
		// valoreOld stays "" until the record is loaded, so a failure before that answers with an
		// empty valore.
		String valoreNew = "";
		String valoreOld = "";

		try{
			// The writer is taken first so that the finally block can print JSON for every later
			// outcome; if getWriter itself fails, out stays null and nothing is written.
			out = response.getWriter();
			String parametro = AtmUtil.getParameter(request,"elementName");
			valoreNew = AtmUtil.getParameter(request,"newValue");

			ConfigurazioneDAOCustom dao = new ConfigurazioneDAOCustom();
			Configurazione configurazione = dao.findById(parametro);
			if(configurazione==null){
				throw new BusinessException("Parametro inesistente");
			}

			valoreOld = configurazione.getValore();
			// An empty new value is rejected, so a parameter can never be blanked through this
			// call.
			if(StringUtil.isEmpty(valoreNew)){
				throw new BusinessException("Errore, parametro inserito non valido.");
			}else if(StringUtil.isNotEmpty(valoreNew)){
				configurazione.setValore(valoreNew);
				dao.saveOrUpdate(configurazione);
				HibernateSessionFactory.getSession().flush();
				// Flush then refresh rereads the stored row after the update.
				dao.refresh(configurazione);
				logger.info("Utente "+getCodOperatore()+" modifica parametro "+parametro);
			}else{
				valoreNew = configurazione.getValore();
			}
			
			// Example: newValue "30" for an existing key answers {"success":true,"valore":"30"}.
			json.put("success", true);   
			json.put("valore", valoreNew);
			
			esitoMsg = valoreNew;
			esito = true;
		} catch (IOException ioe){
			logger.error(getCodOperatore()+" [ListConfigurazione?op=conferma] Problema comunicazione Ajax. "+ioe.getMessage());
			return null;
		} catch (StaleObjectStateException se){
			// Raised when the row changed under another session; the client gets success false
			// with the value read before the update.
			handleConcurrencyException(request, se);
			esitoMsg = "Record modificato da un altro utente. Ricaricare prima di procedere per non sovrascrivere le modifiche.";
			json.put("success", false);   
			json.put("valore", valoreOld);
			return null;
		} catch (BusinessException be){
			HibernateSessionFactory.rollbackTransaction();
			logger.warn("Parametro non salvato. "+be.getMessage());
			esitoMsg = "Parametro non salvato. "+be.getMessage();
			json.put("success", false);   
			json.put("valore", valoreOld);
			// Returning from a catch still runs the finally block, which is where the JSON is
			// actually printed.
			return null;
		} catch (Exception e){
			String message = e.getMessage();
			HibernateSessionFactory.rollbackTransaction(true);
			logger.error("Parametro non salvato. "+message);
			logger.debug(e);
			esitoMsg = "Parametro non salvato. "+message;
			json.put("success", false);   
			json.put("valore", valoreOld);
			return null;
		} finally {
			if (out != null) {
				out.print(json.toString());
				out.flush();
				out.close();
			}
		}
		return null;
	}
	
	/**
	 * Inserisce nuovo parametro
	 */
	public ActionForward inserisci(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		try {
			String parametro = AtmUtil.getParameter(request,"parametro");
			String valore = AtmUtil.getParameter(request,"valore");
			
			// The name is required and must start with the prefix: for example "ATM_X" passes,
			// while "X" or "" is rejected before any database access.
			if(StringUtil.isEmpty(parametro)){
				throw new BusinessException("Nome parametro mancante");
			}
			
			if(!parametro.startsWith("ATM_")){
				throw new BusinessException("Il nome deve avere come prefisso la stringa 'ATM_'");
			}
			
			ConfigurazioneDAOCustom dao = new ConfigurazioneDAOCustom();
			
			// An existing key is rejected, so saveOrUpdate can only create a record here and never
			// overwrite one.
			Configurazione configurazione = dao.findById(parametro);
			if(configurazione !=null){
				throw new BusinessException("Parametro gia' esistente");
			}
			
			// The value is stored as received; unlike conferma, it is not checked for emptiness.
			Configurazione configurazioneNew = new Configurazione(parametro, valore);
			dao.saveOrUpdate(configurazioneNew);
			HibernateSessionFactory.getSession().flush();
			dao.refresh(configurazioneNew);
			logger.info("Utente "+getCodOperatore()+" crea parametro "+parametro);
			
		} catch (BusinessException be){
			// Validation errors roll back and show on the search page, just as unexpected errors
			// do.
			HibernateSessionFactory.rollbackTransaction();
			logger.warn("Parametro non creato. "+be.getMessage());
			saveErrorsCustom(request, "Parametro non creato. "+be.getMessage());
		} catch (Exception e){
			HibernateSessionFactory.rollbackTransaction();
			logger.error(getCodOperatore()+" Parametro non creato. "+e.getMessage()+" "+AtmUtil.stack2string(e));
			logger.debug(e);
			saveErrorsCustom(request, "Parametro non creato: "+e.getMessage());
		}
		// Success and failure both go back to the refreshed search results.
		return ricerca(mapping, form, request, response);
	}

	/**
	 * No data needs preparing before the access page.
	 */
	@Override
	public void predisponiAccedi(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws InfrastructureException {
	}
}
