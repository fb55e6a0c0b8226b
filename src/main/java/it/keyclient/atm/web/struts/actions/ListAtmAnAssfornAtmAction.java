/*
 * Struts dispatch action behind the supplier list for the ATM warehouse. It puts four dropdowns in
 * the session for the search form, runs a paged search for the user taken from the request, starts
 * the supplier-to-warehouse synchronisation and deletes single rows by id. The paged results are
 * carried back in the Pagination object that the DAO fills. Synchronisation and deletion both
 * finish by rebuilding the list through ricerca or torna, so messages saved on the request are
 * shown together with the refreshed rows.
 */
package it.keyclient.atm.web.struts.actions;

import it.keyclient.atm.dataaccess.custom.ANSolrisDAOCustom;
import it.keyclient.atm.dataaccess.custom.AnFornitoreDAOCustom;
import it.keyclient.atm.dataaccess.custom.AnProvinciaDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmAnAssfornAtmDAOCustom;
import it.keyclient.atm.dataaccess.custom.TaTipoLavoroDAOCustom;
import it.keyclient.atm.dataaccess.generated.AnSolris;
import it.keyclient.atm.dataaccess.generated.AtmAnAssfornAtm;
import it.keyclient.atm.dataaccess.generated.AtmAnAssfornAtmDAO;
import it.keyclient.atm.dataaccess.generated.TaTipoLavoro;
import it.keyclient.atm.security.Utente;
import it.keyclient.atm.util.AtmUtil;
import it.keyclient.atm.web.struts.forms.ListAtmAnAssfornAtmForm;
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

public class ListAtmAnAssfornAtmAction extends DispatchActionCustom {

	/**
	 * Session keys set here are province, fornitori, soluzioni and dropdown_tipo_lavoro.
	 * getSession(false) returns null when no session exists, so the caller must already hold a
	 * session for these setAttribute calls to work.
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

		// aggiunge la dropdown delle soluzioni nei forms di ricerca
		ANSolrisDAOCustom solrisDAO=new ANSolrisDAOCustom();
		AnSolris solrisExample=new AnSolris();
		// The list of solutions comes from findByExample, called with an AnSolris that has no
		// fields set.
		request.getSession(false).setAttribute("soluzioni",solrisDAO.getDropDownListEmpty(solrisDAO.findByExample(solrisExample)));

		// aggiunge la dropdown dei tipi lavoro nei forms di ricerca
		TaTipoLavoroDAOCustom tipiLavoro=new TaTipoLavoroDAOCustom();
		List<TaTipoLavoro> tipiLavoroAttRichMan = tipiLavoro.getTipiLavoroAtm();
		request.getSession(false).setAttribute("dropdown_tipo_lavoro",tipiLavoro.getDropTipiLavoroAttivitaRichMan(tipiLavoroAttRichMan, false, false));
		
	}

	@Override
	public Pagination eseguiRicerca(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws InfrastructureException, BusinessException {
		// The user read from the request is given to the search DAO, whereas the DAO in conferma
		// is built without a user.
		Utente ut = AtmUtil.getUtente(request);
		Pagination pagination = getPaginationInfo(mapping, form, request);
		AtmAnAssfornAtmDAOCustom dao = new AtmAnAssfornAtmDAOCustom(ut);
		// Only the pagination object passed in is used afterwards; the DAO's return value is not
		// kept.
		dao.findByFormPaged(null, (ListAtmAnAssfornAtmForm)form, pagination);
		return pagination;
	}

	/**
	 * Result handling has three outcomes. True saves a confirmation, false saves an error, and a
	 * BusinessException saves a generic error, while other exceptions leave the method. In the
	 * first three outcomes the list is reloaded through ricerca.
	 */
	@Override
	public ActionForward conferma(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) throws Exception {

		// Eseguo la procedura di sincronizzazione fornitori su magazzino ATM
		try {
			
			logger.debug("Richiesta sincronizzazione magazzino ATM");
			AtmAnAssfornAtmDAOCustom assfornDaoCustom = new AtmAnAssfornAtmDAOCustom();
			boolean result = assfornDaoCustom.sincronizzaFornitoreMagazzino(getOperatore().getCodOperatore());
			if(result) {
				confirmOperation(request);
				logger.info("Operazione di sincronizzazione fornitori su magazzino ATM eseguita con successo");
			}
			else {
				saveErrorsCustom(request, "Errore, impossibile sincronizzare i fornitori su magazzino ATM");
				logger.warn("Operazione di sincronizzazione fornitori su magazzino ATM non eseguita con successo");
			}
		} catch (BusinessException e) {
			saveErrorsCustom(request, "Errore generico nell'esecuzione della procedura di sincronizzazione fornitori su magazzino ATM.");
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
			AtmAnAssfornAtm oggetto = null;
			AtmAnAssfornAtmDAO dao = new AtmAnAssfornAtmDAO();
	
			// The id must parse as a long. A missing parameter leads to the 'Voce inesistente'
			// branch, and a non-numeric one throws NumberFormatException, which the catch handles.
			if (AtmUtil.getParameter(request, "param_id") != null) {
				String param=AtmUtil.getParameter(request, "param_id");
				long id=Long.valueOf(param);
				oggetto = dao.findById(new java.lang.Long(id));
			}
			if (oggetto != null) {
				dao.delete(oggetto);
				// The flush runs the DELETE immediately, so database errors are raised inside the
				// try and rolled back below.
				HibernateSessionFactory.getSession().flush();
			} else {
				fwd = mapping.findForward("message");
				throw new BusinessException("Voce inesistente");
			}
	
		} catch (Exception e) {
			// Any failure, including the BusinessException thrown just above, is rolled back,
			// logged with the operator code and shown as 'Voce non cancellata. ' followed by the
			// exception message.
			HibernateSessionFactory.rollbackTransaction();
			logger.error(getCodOperatore() + " Voce non cancellata. " + e.getMessage());
			logger.debug(AtmUtil.stack2string(e));
			saveErrorsCustom(request, "Voce non cancellata. " + e.getMessage());
		}finally {
			// Because finally runs last and reassigns fwd, the forward returned is torna's result
			// whichever branch ran, so the 'message' forward chosen above is overwritten.
			fwd=torna(mapping, form, request, response);
		}
		
		return fwd;
	}

}
