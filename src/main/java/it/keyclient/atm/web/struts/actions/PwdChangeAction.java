package it.keyclient.atm.web.struts.actions;

import it.keyclient.atm.dataaccess.custom.SiOperatoreDAOCustom;
import it.keyclient.atm.dataaccess.generated.SiOperatore;
import it.keyclient.atm.util.AtmUtil;
import it.keyclient.atm.web.struts.forms.PwdChangeForm;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.HibernateSessionFactory;
import it.softeam.weblibrary.data.Pagination;
import it.softeam.weblibrary.util.StringUtil;

import java.util.Calendar;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.hibernate.StaleObjectStateException;

public class PwdChangeAction extends DispatchActionCustom {
  
	/** Implementa la conferma */
	public ActionForward conferma(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		
		ActionForward fwd = mapping.findForward("accedi");
		try {
			// Cast del form
			
			PwdChangeForm rForm = (PwdChangeForm) form;
			
			boolean correct = true;
			
			// I controlli sulle password vengono fatti lato server in tutti i casi.
			
			// Pulisce le stringhe inserite
			
			rForm.setPwdCorrente(AtmUtil.getPulisciStringa(rForm.getPwdCorrente()));
			rForm.setPwdNew(AtmUtil.getPulisciStringa(rForm.getPwdNew()));
			rForm.setPwdNewBis(AtmUtil.getPulisciStringa(rForm.getPwdNewBis()));

			// Controlla che la password corrente sia valida
			
			if (StringUtil.isEmpty(rForm.getPwdCorrente())) {
				
				addErrorsCustom(request, "La password corrente non e' valorizzata");

				correct = false;
			} else {
				
				if (new SiOperatoreDAOCustom(getUtente()).CmpCurrentPwd(rForm.getPwdCorrente(), getUtente())==false) {
					
					addErrorsCustom(request, "La password corrente non e' corretta");

					correct = false;
				}
			}
			// Controlla la nuova password
			
			if (StringUtil.isEmpty(rForm.getPwdNew())) {
			
				addErrorsCustom(request, "La nuova password deve essere valorizzata");

				correct = false;
			} else {
				
				StringBuilder ret_error = new StringBuilder();
				
				if (!new SiOperatoreDAOCustom().checkPwd(rForm.getPwdNew(), ret_error)) {
					
					addErrorsCustom(request, ("La nuova password non e' accettabile. " + ret_error.toString()));

					correct = false;
				}
			}
			if (!StringUtil.isEmpty(rForm.getPwdNew()))
				if (rForm.getPwdNew().equals(rForm.getPwdCorrente())) {

					addErrorsCustom(request, ("La nuova password deve essere diversa da quella vecchia."));

					correct = false;
				}
			// Controlla la password ripetuta
			
			if (StringUtil.isEmpty(rForm.getPwdNewBis())) {
				
				addErrorsCustom(request, "Devi riscrivere la nuova password");

				correct = false;
			} else if (!rForm.getPwdNew().equals(rForm.getPwdNewBis())) {
				
				addErrorsCustom(request, "La nuova password e' diversa dalla sua ripetizione");

				correct = false;
			}

			if (correct) {

				SiOperatoreDAOCustom dao = new SiOperatoreDAOCustom(getUtente());

				// ==> Imposta numero di tentativi errati di login a 0
				
				SiOperatore siOperatore = dao.ZeroPwdTry();
				
				// ==> Imposta la nuova data di ultima modifica password
				
				siOperatore.setDtUltmodPwd(Calendar.getInstance().getTime());
				
				// ==> Forza la password memorizzata a case sensitive
				
				siOperatore.setIsCaseSensitive("S");
				
				// ==> Memorizza la nuova password criptata
				
				siOperatore.setPswdUtenteCrypt((String) new SiOperatoreDAOCustom().encrypt(rForm.getPwdNew(), true));
				
				dao.saveOrUpdate(siOperatore);
				
				HibernateSessionFactory.getSession().flush();
				
				dao.refresh(siOperatore);
				
				confirmOperation(request);

				// ==> Visto che ha appena cambiato password, considera la password valida
				
				request.getSession().removeAttribute("pwd_scaduta");
				
				// ==> Segna la password come valida e appena cambiata
				
				request.getSession().setAttribute("pwd_ok", true);
				
				request.setAttribute("pwd_cambiata", true);
				
				// ==> Azzera il form
				
				rForm.Reset();
				
				logger.info("Utente "+getCodOperatore()+" modifica pwd ");
				
				fwd = mapping.findForward("home");
			}
		} catch (StaleObjectStateException se) {

			// Modifica concorrente dei dati dell'operatore

			handleConcurrencyException(request, se);

		} catch (Exception e) {

			// Altre eccezioni

			HibernateSessionFactory.rollbackTransaction();

			logger.error(this.getCodOperatore() + " Pwd non cambiata " + e.getMessage() + " "
					+ AtmUtil.stack2string(e));

			logger.debug(e);

			saveErrorsCustom(request, "Password non cambiata. " + e.getMessage());

		}
		return fwd;
	}
	/**
	 * Accedi non e` previsto per il cambio password
	 * 
	 * @param mapping
	 *            struts
	 * @param form
	 *            struts
	 * @param request
	 *            struts
	 * @param response
	 *            struts
	 */
	public void predisponiAccedi(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws InfrastructureException {
	}
	
	public ActionForward cancella(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		return null;
	}
	
	/** @see DispatchActionCustom#eseguiRicerca */
	public Pagination eseguiRicerca(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws InfrastructureException, BusinessException {
		return null;
	}
	/**
	 * Inserisci non e` implementato per il cambio password
	 * 
	 * @param mapping
	 *            struts
	 * @param form
	 *            struts
	 * @param request
	 *            struts
	 * @param response
	 *            struts
	 * @throws Exception
	 */
	public ActionForward inserisci(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		return null;
	}

}
