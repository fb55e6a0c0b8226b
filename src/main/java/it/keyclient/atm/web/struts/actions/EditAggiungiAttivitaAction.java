/*
 * Lets a user add a new activity to an existing ATM request through a Struts dispatch action.
 * predisponiAccedi loads the request named by the param_id parameter and stores it in the session
 * as "atm_richiesta", together with the "isFromAggAtt" flag. It then fills the form and loads the
 * accessories and dropdown lists. conferma reads that same session object back and builds an
 * AtmAttivita from the form and the request's test terminal. It attaches the activity to the
 * request and persists it, so conferma relies on predisponiAccedi having run earlier in the same
 * session.
 */
package it.keyclient.atm.web.struts.actions;

import it.keyclient.atm.bl.AtmAttTemplateBl;
import it.keyclient.atm.bl.AtmAttivitaBL;
import it.keyclient.atm.dataaccess.custom.AnFornitoreDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmAnDepositoDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmAttivitaDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmRichiesteDAOCustom;
import it.keyclient.atm.dataaccess.custom.TaTipoLavoroDAOCustom;
import it.keyclient.atm.dataaccess.generated.AtmAttivita;
import it.keyclient.atm.dataaccess.generated.AtmRichieste;
import it.keyclient.atm.dataaccess.generated.AtmRichiesteId;
import it.keyclient.atm.dataaccess.generated.TaTipoLavoro;
import it.keyclient.atm.util.AtmUtil;
import it.keyclient.atm.web.struts.forms.EditAggiungiAttivitaForm;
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

public class EditAggiungiAttivitaAction extends DispatchActionCustom {

	/**
	 * Prepares the add-activity page; every failure, including a missing param_id or an unknown
	 * request, ends in the catch below as a logged error and a user message, never as a thrown
	 * exception.
	 */
	public void predisponiAccedi(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws InfrastructureException {
		
		EditAggiungiAttivitaForm f = (EditAggiungiAttivitaForm) form;
		AtmRichiesteDAOCustom dao = new AtmRichiesteDAOCustom();
		try {
			logger.info("Sono entrato nella predisponiAccedi di EditAggiungiAttivitaAction");
			// The raw parameter is tested for null before AtmUtil.getParameter is used to build
			// the composite id.
			if(request.getParameter("param_id") == null) {
				throw new BusinessException("Richiesta inesistente");
			}
			AtmRichiesteId atmRichiesteId = dao.getAtmRichiesteIdFromParamId( AtmUtil.getParameter(request,"param_id"));
			AtmRichieste record = dao.findById(atmRichiesteId);
			if(record == null) {
				throw new BusinessException("Richiesta inesistente");
			}

				logger.info("Ho caricato la richiesta (EditAggiungiAttivitaAction)");
				// load the lazy associations of the test terminal before it is stored in the session
				record.getAtmTermTest().getAnSolris();
				record.getAtmTermTest().getAnRisorsa();
				isAutorizzatoAbi(record.getId().getAtmRicAbi(), true);
				// The loaded record is kept in the session so conferma can later attach the new
				// activity to this same object.
				request.getSession().setAttribute("atm_richiesta",record);

				request.getSession().setAttribute("isFromAggAtt","S");
				AtmAttivitaBL attBL = new AtmAttivitaBL();
				logger.info("Entro nel fromPojo (EditAggiungiAttivitaAction)");
				f.fromPojo(record);
				logger.info("Sono fuori dal fromPojo, carico gli accessori da coinvolgere (EditAggiungiAttivitaAction)");
				// The third argument is passed as null here, unlike the accessory arrays conferma
				// later passes to setAccessoriCoinvolti.
				attBL.getAccessoriAttivita(request, record,null);
				logger.info("Ho caricato gli accessori da coinvolgere (EditAggiungiAttivitaAction)");

			// Runs only after the record has loaded, because the work-type dropdown is derived
			// from the request's own work-type code.
			prepareAndSaveDropdownList(request,record);
			logger.info("Ho finito tutte le operazioni necessarie per caricar la pagina di aggiunta attivita'.");
		} catch (Exception e) {
			logger.error(this.getCodOperatore()+ " Errore accesso aggiungi attivita: "
					+ e.getMessage());
			this.saveErrorsCustom(request,
					"Impossibile accedere alla funzionalita'. " + e.getMessage());
		}
	}

	public Pagination eseguiRicerca(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws InfrastructureException, BusinessException {
		return null;
	}

	/**
	 * Answers true for every attribute name, whatever the request.
	 */
	@Override
	protected boolean isCustomUsefulInfo(String attributeName,
			HttpServletRequest request) {
		return true;
	}

	/**
	 * Always returns the "accedi" forward, on success or failure; if "atm_richiesta" is missing
	 * from the session, richiesta is null and the resulting exception is caught and shown as an
	 * error message.
	 */
	public ActionForward conferma(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		EditAggiungiAttivitaForm f = (EditAggiungiAttivitaForm) form;
		AtmRichieste richiesta = (AtmRichieste) request.getSession().getAttribute("atm_richiesta");
		String[] accessoriPresenti = request.getParameterValues("checkAccPres");
		String[] accessoriDaAggiungere = request.getParameterValues("checkAccDaAgg");
		ActionForward fwd = mapping.findForward("accedi");
		AtmAttivitaDAOCustom attDAO = new AtmAttivitaDAOCustom(null,null);
		try {
			request.getSession().setAttribute("atm_richiesta", richiesta);
			AtmAttivita att = new AtmAttivita();
			isAutorizzatoAbi(richiesta.getId().getAtmRicAbi(), true);
			f.toPojo(att);
			// These terminal fields are copied from the request's test terminal after toPojo, so
			// these values are the ones the activity keeps.
			att.setAnSolris(richiesta.getAtmTermTest().getAnSolris());
			att.setAnRisorsa(richiesta.getAtmTermTest().getAnRisorsa());
			att.setAtmAttLivSic(richiesta.getAtmTermTest().getAtmTtLivSic());
			att.setAtmAttMatricolaAtm(richiesta.getAtmTermTest().getAtmTtMatricolaAtm());
			att.setAtmAttSistemaOperativo(richiesta.getAtmTermTest().getAtmTtSistemaOperativo());
			att.setAtmAttTouchScreen(richiesta.getAtmTermTest().getAtmTtTouchScreen());
			att.setSiOperatoreByAtmAttCodOperatoreIns(getOperatore());
			AtmAttivitaBL attBL = new AtmAttivitaBL();
			att.setAtmRichieste(richiesta);
			attBL.setAccessoriCoinvolti(accessoriPresenti, accessoriDaAggiungere, att,false);
			// Computed only once the activity carries its form data, request link and accessories.
			String SLAAttivita = attDAO.getSLAAttivita(att);
			att.setAtmAttSla(SLAAttivita);

			// The progressive number is taken from the existing activities before the new one is
			// added to the collection.
			att.setAtmAttProgressivo(new AtmAttTemplateBl().getUltimoProgressivo(richiesta.getAtmAttivitas()));
			richiesta.getAtmAttivitas().add(att);
			// If workorder handling, saving or flushing fails, the activity is removed from the
			// in-memory collection so the session request does not keep an unsaved activity, and
			// the exception is rethrown to the outer catch.
			try {
				attDAO.gestisciWorkorderAttivita(att,true);
				attDAO.saveOrUpdate(att);
				// Flushing here makes database errors surface inside this inner try, where the
				// rollback of the collection happens.
				HibernateSessionFactory.getSession().flush();
			} catch (Exception ex) {
				richiesta.getAtmAttivitas().remove(att);
				throw ex;
			}
			this.confirmOperation(request);
			this.prepareAndSaveDropdownList(request,richiesta);
			request.getSession().setAttribute("atm_richiesta",richiesta);
			request.getSession().setAttribute("isFromAggAtt","S");
			// Resetting the form leaves the page empty for the next addition while the request
			// stays in the session.
			f.reset(mapping,request);
		} catch (Exception e) {
			this.saveErrorsCustom(request, "Impossibile inserire la nuova attivita'. " + e.getMessage());
		}
		return fwd;
	}

	public ActionForward inserisci(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {

		return null;
	}

	public ActionForward cancella(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {

		return null;
	}
	/**
	 * Rebuilds the four dropdowns in the session: suppliers, activity priorities, work types and
	 * depots. getSession(false) does not create a session; both callers have already used the
	 * session before reaching this method.
	 */
	private void prepareAndSaveDropdownList(HttpServletRequest request,AtmRichieste richiesta) throws InfrastructureException

	{
		logger.info("SON ENTRATO NELLA prepareAndSaveDropdownList");
		AtmAttivitaDAOCustom attDAO = new AtmAttivitaDAOCustom(null,null);
		AnFornitoreDAOCustom fornDAO = new AnFornitoreDAOCustom();
		List listFornitori 	= 	fornDAO.getFornitoriATM();
		List dropFornitori  = 	fornDAO.getDropDownList(listFornitori,fornDAO.getDropDownListOptionsEmpty());
		request.getSession(false).setAttribute("fornitori",dropFornitori);

		List dropPrioritaAtt = attDAO.getPrioritaAttivita(false);
		request.getSession(false).setAttribute("prioritaAttivita",dropPrioritaAtt);

		String codLavRich = richiesta.getAtmRicCodTipolavoro();
		TaTipoLavoroDAOCustom tipoLavDAO = new TaTipoLavoroDAOCustom();
		TaTipoLavoro tipoLav = tipoLavDAO.findById(codLavRich);
		String targetTipoLav = tipoLav.getAtmTarget();
		// Work types offered for activities are those sharing the target of the request's own work
		// type, filtered with context "N".
		List listTipiLavAtt = tipoLavDAO.getTipiLavoroByTargetAndContesto(targetTipoLav,"N");
		List dropTipiLav = tipoLavDAO.getDropDownList(listTipiLavAtt,tipoLavDAO.getDropDownListOptionsVuoto());
		logger.info("HO CARICATO LA DROPDOWN TIPILAVORO");
		request.getSession(false).setAttribute("tipiAttivita",dropTipiLav);

		AtmAnDepositoDAOCustom depCustom = new AtmAnDepositoDAOCustom();
		// No ABI code is passed in this call.
		List  dropDeposito = depCustom.findByCodAbi();
		List dropListDeposito = depCustom.getDropDownList(dropDeposito,depCustom.getDropDownListOptionsVuoto());
		request.getSession(false).setAttribute("tipiAnDeposito",dropListDeposito);
	}
}
