/*
 * Loads, creates and updates an ATM deposit record for the edit page, keeping the current record
 * in the HTTP session between requests. predisponiAccedi either loads the deposit named by the
 * request's "param_id" or prepares an empty insert-mode wrapper, and in both cases publishes it
 * under "detail_AtmAnDeposito". inserisci and conferma copy the form onto an entity, save it,
 * flush and refresh it, and then republish it. conferma takes the id from the session attribute
 * "param_id", so predisponiAccedi or inserisci must have stored it first. On failure the
 * transaction is rolled back and the error text is stored on the request.
 */
package it.keyclient.atm.web.struts.actions;

import it.keyclient.atm.bl.GestioneAcquiringAtmBl;
import it.keyclient.atm.dataaccess.custom.AtmAnDepositoDAOCustom;
import it.keyclient.atm.dataaccess.custom.SiOperatoreDAOCustom;
import it.keyclient.atm.dataaccess.extended.AtmAnDepositoEx;
import it.keyclient.atm.dataaccess.generated.AtmAnDeposito;
import it.keyclient.atm.dataaccess.generated.AtmAnProponente;
import it.keyclient.atm.util.AtmUtil;
import it.keyclient.atm.web.struts.forms.EditAtmDepositoForm;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.HibernateSessionFactory;
import it.softeam.weblibrary.data.Pagination;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class EditAtmDepositoAction extends DispatchActionCustom {

	@Override
	public void predisponiAccedi(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws InfrastructureException {
		
		try {
			AtmAnDepositoEx ex = new AtmAnDepositoEx(); 
			
			// When the request carries an id, the existing record is edited; when it has none, the
			// page opens in insert mode.
			if (AtmUtil.getParameter(request, "param_id")!=null ) {
				AtmAnDepositoDAOCustom dao = new AtmAnDepositoDAOCustom();
				// A non-numeric id throws NumberFormatException here. A missing record leaves depo
				// null and fails no later than the id read below. Both cases end in the catch,
				// which wraps them as InfrastructureException.
				AtmAnDeposito depo = (AtmAnDeposito) dao.findById(AtmAnDeposito.class, Long.valueOf(Long.parseLong(AtmUtil.getParameter(request, "param_id"))));
				
				EditAtmDepositoForm editForm = (EditAtmDepositoForm)form;
				editForm.fromPojo(depo);
				// The id is kept in the session as a String because conferma reads it from there,
				// not from the request.
				request.getSession(false).setAttribute("param_id",depo.getAtmDepId().toString());
				ex.setAtmAnDeposito(depo);
			} else {
				// With no record to load, the wrapper is flagged for insertion and left editable.
				ex.setOp("inserisci");
				ex.setIsReadOnly("false");
			}
			request.getSession(false).setAttribute("detail_AtmAnDeposito", ex);
		} catch (Exception e) {
			throw new InfrastructureException("Impossibile caricare deposito ATM. " + e.getMessage());
		}
				
	}

	@Override
	public Pagination eseguiRicerca(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws InfrastructureException, BusinessException {
		// The edit page performs no search, so no pagination is returned.
		return null;
	}

	
	public ActionForward conferma(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {

		ActionForward fwd = mapping.findForward("accedi");
		try {
			
			EditAtmDepositoForm editForm = (EditAtmDepositoForm)form;
			AtmAnDepositoDAOCustom dao = new AtmAnDepositoDAOCustom();
			// A missing session attribute gives parseLong(null), which throws
			// NumberFormatException. The outer catch handles it while the forward is still
			// "accedi".
			long id = Long.parseLong((String)request.getSession().getAttribute("param_id"));
			AtmAnDeposito depo = (AtmAnDeposito) dao.findById(AtmAnDeposito.class, Long.valueOf(id));
			if(depo==null){
				// The forward is switched to the message page before throwing, so the outer catch
				// returns it.
				fwd = mapping.findForward("message");
				throw new BusinessException("Deposito inesistente");
			}	
				
			try{
				
				// The operator must be authorised for the deposit's proponente code. A deposit
				// without a proponente is checked with null.
				if(!new SiOperatoreDAOCustom(getUtente()).isAutorizzatoAbi(
				    depo.getAtmAnProponente()!=null? depo.getAtmAnProponente().getCodProponente():null, false, null))
					throw new BusinessException("Abi non autorizzato ad operare sul deposito ATM");
				
				//convertiamo form in pojo	
					depo = (AtmAnDeposito) editForm.toPojo(depo);			
				
				//aggiungiamo l'operatore che ha modificato il deposito
					depo.setSiOperatore(getOperatore());
				
				// Flushing pushes the update to the database inside this try, so constraint errors
				// are caught and rolled back here. The refresh then reloads the stored state.
				dao.saveOrUpdate(depo);
				HibernateSessionFactory.getSession().flush();
				dao.refresh(depo);
				request.getSession(false).setAttribute("detail_AtmAnDeposito", new AtmAnDepositoEx(depo));
				confirmOperation(request);
				logger.info("Utente " + getCodOperatore() + " modifica deposito ATM " + depo.getAtmDepId());
			}catch(Exception e){
				// Any failure after the record was found goes to the message page. The exception
				// is rethrown so the outer catch still logs it and rolls back.
				fwd = mapping.findForward("message");
				throw e;
			}
		} catch (Exception e) {
			HibernateSessionFactory.rollbackTransaction();
			logger.error(getCodOperatore() +  " Deposito ATM non salvato. " + e.getMessage() + " " + AtmUtil.stack2string(e));
			logger.debug(e);
			saveErrorsCustom(request, "Deposito ATM non salvato: " + e.getMessage());
		} 
	
		return fwd;
		
	}

	@Override
	public ActionForward inserisci(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {

		ActionForward fwd = mapping.findForward("accedi");
		try {
			// The request needs an existing session, because getSession(false) is dereferenced
			// below.
			EditAtmDepositoForm editForm = (EditAtmDepositoForm)form;
			HttpSession session = request.getSession(false);	
			AtmAnDepositoDAOCustom dao = new AtmAnDepositoDAOCustom();
			
			//converto il form in pojo
				AtmAnDeposito depo = (AtmAnDeposito) editForm.toPojo(null);			
			
			//aggiungiamo l'operatore che crea il deposito
				depo.setSiOperatore(getOperatore());
				
			//per l'utente host non cartasi e non EPP il deposito riceve il proponente dell'operatore
				GestioneAcquiringAtmBl gestCodHostBl = new GestioneAcquiringAtmBl();
				// The check uses the operator codes from the logged-in user held in the session,
				// with null as the first argument.
				boolean isUtenteHostNonCartasiEPP = gestCodHostBl.isOnlyProcessing(
						null,
						AtmUtil.getUtente(session).getOperatore().getCodProponente(), 
						AtmUtil.getUtente(session).getOperatore().getCodOperatore());
				// The operator's own proponente is attached only when the user has at least one
				// ABI and the check above is true. The attached proponente is a new object that
				// carries only the code.
				if (getUtente().getAbis()!=null && getUtente().getAbis().length>0 && isUtenteHostNonCartasiEPP){
					AtmAnProponente atmAnProponente = new  AtmAnProponente();
						atmAnProponente.setCodProponente(getOperatore().getCodProponente());
						depo.setAtmAnProponente(atmAnProponente);
				}
			
				
			// The flush forces the insert now, so database errors surface in this try and trigger
			// the rollback.
			dao.save(depo);
			HibernateSessionFactory.getSession().flush();
			dao.refresh(depo);
			
			AtmAnDepositoEx ex = new AtmAnDepositoEx();
			ex.setAtmAnDeposito(depo);
			request.getSession(false).setAttribute("detail_AtmAnDeposito", ex );
			// Storing the new id means a following conferma updates this record instead of failing
			// to find one.
			request.getSession(false).setAttribute("param_id",depo.getAtmDepId().toString());
			
			confirmOperation(request);
			log.info("Utente " + getCodOperatore() + " crea deposito ATM " + depo.getAtmDepId());
		} catch (Exception e) {
			HibernateSessionFactory.rollbackTransaction();
			logger.error(getCodOperatore() +  " deposito ATM non creato. " + e.getMessage() + " " + AtmUtil.stack2string(e));
			logger.debug(e);
			saveErrorsCustom(request, "deposito ATM non creato: " + e.getMessage());
		}
		
		return fwd;
	}

	@Override
	public ActionForward cancella(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		// Deleting is not offered by this action.
		return null;
	}

	
	
}
