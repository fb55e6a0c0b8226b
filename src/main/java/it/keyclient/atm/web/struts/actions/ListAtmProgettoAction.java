/*
 * Struts dispatch action that lists ATM project records a page at a time and deletes one on
 * request. The confirm and insert actions return null and do nothing. The start page goes straight
 * to the inherited ricerca. eseguiRicerca builds an AtmProgettoDAOCustom from the request and
 * returns its paged result for the form's criteria. cancella loads the record named by param_id,
 * checks the user's ABI authorisation, then deletes and flushes. Success or failure, it ends on
 * the forward returned by torna.
 */
package it.keyclient.atm.web.struts.actions;

import it.keyclient.atm.bl.GestioneAcquiringAtmBl;
import it.keyclient.atm.dataaccess.custom.AtmProgettoDAOCustom;
import it.keyclient.atm.dataaccess.custom.SiOperatoreDAOCustom;
import it.keyclient.atm.dataaccess.generated.AtmProgetto;
import it.keyclient.atm.util.AtmUtil;
import it.keyclient.atm.web.struts.forms.ListAtmProgettoForm;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.HibernateSessionFactory;
import it.softeam.weblibrary.data.Pagination;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.hibernate.exception.ConstraintViolationException;

public class ListAtmProgettoAction extends DispatchActionCustom {

	/**
	 * Nothing is prepared for this page: no dropdown list or session attribute is set before the
	 * search.
	 */
	public void predisponiAccedi(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws InfrastructureException {
	}

	protected ActionForward getStartPage(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		return ricerca(mapping, form, request, response);
	}

	public Pagination eseguiRicerca(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws InfrastructureException, BusinessException {
	
		GestioneAcquiringAtmBl gestCodHostBl = new GestioneAcquiringAtmBl();
		String codHost = null;
		// Asks the business layer whether the logged-in operator, identified by proponent code and
		// operator code, is processing-only. The host code passed is null here.
		boolean isUtenteOnlyProcessing = gestCodHostBl.isOnlyProcessing(codHost,AtmUtil.getUtente(request).getOperatore().getCodProponente(),AtmUtil.getUtente(request).getOperatore().getCodOperatore());
		AtmProgettoDAOCustom custom = new AtmProgettoDAOCustom(request);
		
		// Only a processing-only user is attached to the DAO before searching. Otherwise the same
		// paged query runs without a user. Both branches pass null as the first argument.
		if(isUtenteOnlyProcessing){
			custom.setUtente(AtmUtil.getUtente(request));
			return custom.findByFormPaged(null, (ListAtmProgettoForm)form,getPaginationInfo(mapping, form, request));
		}else{
			return custom.findByFormPaged(null, (ListAtmProgettoForm)form,getPaginationInfo(mapping, form, request));
		}
	}


	public ActionForward conferma(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		return null;
	}

	public ActionForward inserisci(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		return null;
	}

	public ActionForward cancella(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		ActionForward fwd = mapping.findForward("accedi");
		try {
			// Unlike in eseguiRicerca, this DAO is built without the request.
			AtmProgettoDAOCustom dao = new AtmProgettoDAOCustom();
			String idStr = AtmUtil.getParameter(request, "param_id");
			// A missing or non-numeric param_id makes parseLong throw NumberFormatException, which
			// the generic catch below turns into an error message.
			long id = Long.parseLong(idStr);
			AtmProgetto depo = (AtmProgetto)dao.findById(AtmProgetto.class, new Long(id));
			// The message forward chosen here is replaced in the finally block by torna's result.
			// The exception text reaches the user through saveErrorsCustom.
			if (depo == null) {
				fwd = mapping.findForward("message");
				throw new BusinessException("Progetto ATM inesistente");
			}
			
			// A project with no proponent can be deleted only by a user whose ABI list is null.
			if(depo.getAtmAnProponente()==null && getUtente().getAbis() != null){
				throw new BusinessException("Abi non autorizzato ad operare sul Progetto ATM");
			}
			// controllo autorizzazione per l'abi
			boolean autorizzatoAbi = false;
			// A user with no ABI list is authorised outright. Otherwise the proponent code is
			// checked through SiOperatoreDAOCustom, and any exception from that check is reported
			// as not authorised.
			try {
				autorizzatoAbi = ((getUtente().getAbis() == null) ? true :
					new SiOperatoreDAOCustom(getUtente()).isAutorizzatoAbi(depo.getAtmAnProponente().getCodProponente(),false,null));
			} catch (Exception e) {
				fwd = mapping.findForward("message");
				throw new BusinessException("Abi non autorizzato ad operare sul deposito ATM");
			}
			if (!autorizzatoAbi) {
				throw new BusinessException("Abi non autorizzato ad operare sul Progetto ATM");
			}
			dao.delete(depo);
			// Flushing inside the try makes the database act on the delete now, so a constraint
			// violation surfaces here and is handled by the catches below.
			HibernateSessionFactory.getSession().flush();
			confirmOperation(request);
			logger.info("Utente " + getCodOperatore() + " elimina Progetto ATM " + depo.getAtmProId());
		} catch (ConstraintViolationException e) {
			// A constraint violation rolls back with the true flag. It reports that the project is
			// still linked to other entities rather than showing the raw exception message.
			HibernateSessionFactory.rollbackTransaction(true);
			logger.error(getCodOperatore() + " Progetto ATM non cancellato poiche' associato ad altre entita'");
			logger.debug(AtmUtil.stack2string(e));
			saveErrorsCustom(request, "Progetto ATM non cancellato poiche' associato ad altre entita'");
		} catch (Exception e) {
			// Every other failure, including the business checks above, rolls back and shows the
			// exception message to the user.
			HibernateSessionFactory.rollbackTransaction();
			logger.error(getCodOperatore() + " Progetto ATM non cancellato. " + e.getMessage());
			logger.debug(AtmUtil.stack2string(e));
			saveErrorsCustom(request, "Progetto ATM non cancellato. " + e.getMessage());
		} finally {
			fwd = torna(mapping, form, request, response);
		}
		return fwd;
	}	
}
