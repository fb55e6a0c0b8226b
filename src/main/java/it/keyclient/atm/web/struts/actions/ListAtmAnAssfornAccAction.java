/*
 * Struts dispatch action behind the supplier list for the accessories warehouse. It fills session
 * dropdowns for the search form, runs the paged search, starts the supplier-to-warehouse
 * synchronisation and deletes single rows by id. Search results travel in a Pagination object that
 * is built from the request, filled by the DAO and handed back to the base class. The
 * synchronisation and the delete both end by rebuilding the page through ricerca or torna, so the
 * user lands back on the list with a confirmation or an error message attached to the request.
 */
package it.keyclient.atm.web.struts.actions;

import it.keyclient.atm.dataaccess.custom.AnFornitoreDAOCustom;
import it.keyclient.atm.dataaccess.custom.AnProvinciaDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmAnAssfornAccDAOCustom;
import it.keyclient.atm.dataaccess.custom.TaTipoLavoroDAOCustom;
import it.keyclient.atm.dataaccess.generated.AtmAnAssfornAcc;
import it.keyclient.atm.dataaccess.generated.AtmAnAssfornAccDAO;
import it.keyclient.atm.dataaccess.generated.TaTipoLavoro;
import it.keyclient.atm.util.AtmUtil;
import it.keyclient.atm.web.struts.forms.ListAtmAnAssfornAccForm;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.HibernateSessionFactory;
import it.softeam.weblibrary.data.Pagination;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class ListAtmAnAssfornAccAction extends DispatchActionCustom {

	/**
	 * Stores three dropdown lists in the HTTP session under the keys province, fornitori and
	 * dropdown_tipo_lavoro, which the search form reads. getSession(false) never creates a
	 * session, so one must already exist or the first setAttribute call throws
	 * NullPointerException.
	 */
	public void predisponiAccedi(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws InfrastructureException {
		
		// carica la listina provincia
		AnProvinciaDAOCustom provinciaDAO = new AnProvinciaDAOCustom();
		List listaProvince = provinciaDAO.findAll();
		request.getSession(false).setAttribute("province",provinciaDAO.getDropDownList(listaProvince));
		
		// initialize dropdown fornitori
		AnFornitoreDAOCustom anFornitoreDAO=new AnFornitoreDAOCustom();
		request.getSession(false).setAttribute("fornitori", anFornitoreDAO.getDropDownListEmpty(anFornitoreDAO.getFornitoriATM()));
		
		// aggiunge la dropdown dei tipi lavoro nei forms di ricerca
		TaTipoLavoroDAOCustom tipiLavoro=new TaTipoLavoroDAOCustom();
		List<TaTipoLavoro> tipiLavoroAttRichMan = tipiLavoro.getTipiLavoroCodServAtm();
		request.getSession(false).setAttribute("dropdown_tipo_lavoro",tipiLavoro.getDropTipiLavoroAttivitaRichMan(tipiLavoroAttRichMan, false, false));
		
	}

	@Override
	public Pagination eseguiRicerca(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws InfrastructureException, BusinessException {

		Pagination pagination = getPaginationInfo(mapping, form, request);
		AtmAnAssfornAccDAOCustom dao = new AtmAnAssfornAccDAOCustom(getUtente());
		// The DAO's return value is ignored; the pagination object passed in is what carries the
		// page back to the caller.
		dao.findByFormPaged(null, (ListAtmAnAssfornAccForm)form, pagination);
		return pagination;
	}

	/**
	 * A false result and a BusinessException both become request error messages, while any other
	 * exception propagates out. Whenever nothing propagates, the list is reloaded through ricerca
	 * so the user sees the current rows.
	 */
	@Override
	public ActionForward conferma(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) throws Exception {
		// Eseguo la procedura di sincronizzazione fornitori su magazzino accessori
		try {
			
			logger.debug(getCodOperatore() + " Richiesta sincronizzazione magazzino Accessori");
			AtmAnAssfornAccDAOCustom assfornDaoCustom = new AtmAnAssfornAccDAOCustom();
			boolean result = assfornDaoCustom.sincronizzaFornitoreMagazzino(getOperatore().getCodOperatore());
			if(result) {
				confirmOperation(request);
				logger.info("Operazione di sincronizzazione fornitori su magazzino Accessori eseguita con successo");
			}
			else {
				saveErrorsCustom(request, "Errore, impossibile sincronizzare i fornitori su magazzino Accessori");
				logger.warn(getCodOperatore() +" Operazione di sincronizzazione fornitori su magazzino Accessori non eseguita con successo");
			}
		} catch (BusinessException e) {
			saveErrorsCustom(request, "Errore generico nell'esecuzione della procedura di sincronizzazione fornitori su magazzino Accessori.");
		}
		
		// Ritorno alla lista di inserimento fornitori
		return ricerca(mapping, form, request, response);
	}

	@Override
	public ActionForward inserisci(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) throws Exception {
		return null;
	}

	@Override
	public ActionForward cancella(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) throws Exception {
		
		ActionForward fwd = mapping.findForward("accedi");
		
		try {
			AtmAnAssfornAcc oggetto = null;
			AtmAnAssfornAccDAO dao = new AtmAnAssfornAccDAO();
	
			// A missing param_id leaves oggetto null and leads to the 'Voce inesistente' branch. A
			// non-numeric one makes Long.valueOf throw NumberFormatException, which the catch
			// below turns into an error message.
			if (AtmUtil.getParameter(request, "param_id") != null) {
				String param=AtmUtil.getParameter(request, "param_id");
				long id=Long.valueOf(param);
				oggetto = dao.findById(new java.lang.Long(id));
			}
			if (oggetto != null) {
				dao.delete(oggetto);
				// Flushing forces the DELETE to run now, so a database error surfaces inside this
				// try and triggers the rollback.
				HibernateSessionFactory.getSession().flush();
			} else {
				fwd = mapping.findForward("message");
				throw new BusinessException("Voce inesistente");
			}
	
		} catch (Exception e) {
			// Example: with no param_id, the BusinessException thrown above ends here. The
			// transaction is rolled back and the user sees 'Voce non cancellata. Voce
			// inesistente'.
			HibernateSessionFactory.rollbackTransaction();
			logger.error("Voce non cancellata. " + e.getMessage());
			logger.debug(AtmUtil.stack2string(e));
			saveErrorsCustom(request, "Voce non cancellata. " + e.getMessage());
		}finally {
			// The finally block replaces whatever forward was chosen above, including 'message',
			// so the method returns torna's forward on success and on error alike.
			fwd=torna(mapping, form, request, response);
		}
		
		return fwd;
	}

}
