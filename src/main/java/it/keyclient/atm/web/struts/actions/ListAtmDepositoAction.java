/*
 * Struts dispatch action that lists ATM deposits and deletes them. Opening the page does no set-up
 * of its own: the start page goes straight to the search, where eseguiRicerca runs a paged query
 * driven by the form. cancella loads the deposit named by the request parameter param_id and
 * checks that the operator's ABI may act on it. For Processing-only operators it then clears the
 * deposit reference from stock and history rows, and finally deletes and flushes. Every failure is
 * rolled back and saved as a page error, and the result page always comes from torna.
 */
package it.keyclient.atm.web.struts.actions;

import it.keyclient.atm.bl.GestioneAcquiringAtmBl;
import it.keyclient.atm.dataaccess.custom.AtmAnDepositoDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmMagAtmDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmMagAtmStorDAOCustom;
import it.keyclient.atm.dataaccess.custom.SiOperatoreDAOCustom;
import it.keyclient.atm.dataaccess.generated.AtmAnDeposito;
import it.keyclient.atm.dataaccess.generated.AtmMagAtm;
import it.keyclient.atm.dataaccess.generated.AtmMagAtmStor;
import it.keyclient.atm.dataaccess.generated.AtmMagEppStor;
import it.keyclient.atm.dataaccess.generated.AtmMagEppStorDAO;
import it.keyclient.atm.util.AtmUtil;
import it.keyclient.atm.web.struts.forms.ListAtmDepositoForm;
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
import org.hibernate.exception.ConstraintViolationException;

public class ListAtmDepositoAction extends DispatchActionCustom {


	public void predisponiAccedi(ActionMapping mapping, ActionForm form, 
		HttpServletRequest request, HttpServletResponse response) throws InfrastructureException {
    	
    }   	
    	@Override
		protected ActionForward getStartPage(ActionMapping mapping,
				ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception
		{
			// Sends the first access straight to the search page.
			return ricerca(mapping, form, request, response);
		}

    public Pagination eseguiRicerca(ActionMapping mapping,
    	ActionForm form, HttpServletRequest request,
    	HttpServletResponse response) throws InfrastructureException, BusinessException {
    	GestioneAcquiringAtmBl gestCodHostBl = null;
    	gestCodHostBl = new GestioneAcquiringAtmBl();
//    	controlla se l'operatore collegato e' solo Processing
		boolean isUtenteOnlyProcessing = gestCodHostBl.isOnlyProcessing(null,AtmUtil.getUtente(request).getOperatore().getCodProponente(),AtmUtil.getUtente(request).getOperatore().getCodOperatore());

        AtmAnDepositoDAOCustom custom = new AtmAnDepositoDAOCustom(request);
   	 
    	 // Both branches run the same paged search and return its result directly. The
    	 // Processing-only branch first hands the current user to the DAO.
    	 if (isUtenteOnlyProcessing) {

			custom.setUtente(AtmUtil.getUtente(request));
			return custom.findByFormPaged(null,(ListAtmDepositoForm)form, getPaginationInfo(mapping, form, request));

		}
		
		else {
			return custom.findByFormPaged(null,(ListAtmDepositoForm)form, getPaginationInfo(mapping, form, request));

		}
		
    }

    public ActionForward conferma(ActionMapping mapping, ActionForm form,
            HttpServletRequest request, HttpServletResponse response) throws Exception {
        return null;
    }

    public ActionForward inserisci(ActionMapping mapping, ActionForm form,
            HttpServletRequest request, HttpServletResponse response) throws Exception {
        return null;
    }

    public ActionForward cancella(ActionMapping mapping, ActionForm form, HttpServletRequest request,
                HttpServletResponse response)
            throws Exception {

        ActionForward fwd = mapping.findForward("accedi");
        try {
            AtmAnDepositoDAOCustom dao = new AtmAnDepositoDAOCustom();
            String idStr = AtmUtil.getParameter(request, "param_id");
            long id = Long.parseLong(idStr);
            // A param_id that is missing or not numeric makes Long.parseLong throw. The generic
            // catch below then turns it into a saved error.
            AtmAnDeposito depo = (AtmAnDeposito)dao.findById(AtmAnDeposito.class, id);
            if (depo == null) {
               // The BusinessException thrown here is caught by the generic catch of this method,
               // so it becomes a rolled-back, saved error message rather than propagating.
               fwd = mapping.findForward("message");
               throw new BusinessException("Deposito ATM inesistente");
            }

                       // un deposito senza proponente non e' accessibile a un utente con abi
            if ((depo.getAtmAnProponente() == null)
            && (getUtente().getAbis() != null)) {
                throw new BusinessException("Abi non autorizzato ad operare sul deposito ATM");
            }

                       // Users with no ABI list are always authorized. Otherwise
                       // SiOperatoreDAOCustom checks the deposit's proponent code.
                       boolean autorizzatoAbi = false;
            try {
                autorizzatoAbi = ((getUtente().getAbis() == null) ? true :
                            new SiOperatoreDAOCustom(getUtente()).
                             isAutorizzatoAbi(depo.getAtmAnProponente().getCodProponente(),false, null));
            }
            catch (Exception e) {
                fwd = mapping.findForward("message");
                throw new BusinessException("Abi non autorizzato ad operare sul deposito ATM");
            }

            if (!autorizzatoAbi) {
                throw new BusinessException("Abi non autorizzato ad operare sul deposito ATM");
            }
            
            GestioneAcquiringAtmBl gestCodHostBl = null;
	    	gestCodHostBl = new GestioneAcquiringAtmBl();
//	    	controlla se l'operatore collegato e' solo Processing: in tal caso scollega il deposito da magazzino e storici
			boolean isUtenteOnlyProcessing = gestCodHostBl.isOnlyProcessing(null,getOperatore().getCodProponente(),getUtente().getOperatore().getCodOperatore());

			// Three loops each fetch rows linked to this deposit id, set their deposit reference
			// to null and save them, so those rows no longer point to the deposit when it is
			// deleted. A null list is skipped.
			if (isUtenteOnlyProcessing) {
				 AtmMagAtmDAOCustom daoAtmMagAtm = new AtmMagAtmDAOCustom(getUtente());
				 List<?> listaMagAtm = daoAtmMagAtm.findByAtmMagAtmDepositoOld(depo.getAtmDepId());
				 if (listaMagAtm != null) {
					 AtmMagAtm tmpMagAtm = null;
					 for (int i =0; i < listaMagAtm.size(); i++) {
						 tmpMagAtm = (AtmMagAtm)listaMagAtm.get(i);
						 tmpMagAtm.setAtmAnDepositoByAtmMagAtmDepositoOld(null);
						 daoAtmMagAtm.saveOrUpdate(tmpMagAtm);
					 }
				 }
				 
				 AtmMagAtmStorDAOCustom daoStorMagAtm = new AtmMagAtmStorDAOCustom();
				 List<?> listaStoricoAtm = daoStorMagAtm.findByAtmMagAtmStorAtemDepId(depo.getAtmDepId());
				 if (listaStoricoAtm != null) {
					 AtmMagAtmStor tmpMagAtmStor = null;
					 for (int i =0; i < listaStoricoAtm.size(); i++) {
						 tmpMagAtmStor = (AtmMagAtmStor)listaStoricoAtm.get(i);
						 tmpMagAtmStor.setAtmAnDeposito(null);
						 daoStorMagAtm.saveOrUpdate(tmpMagAtmStor);
					 }
				 }
				 
				 AtmMagEppStorDAO daoStorMagEpp = new AtmMagEppStorDAO();
				 List<?> listaStoricoEpp = daoStorMagEpp.findByAtmMagEppStorAtemDepId(depo.getAtmDepId());
				 if (listaStoricoEpp != null) {
					 AtmMagEppStor tmpMagStorEpp = null;
					 for (int i =0; i < listaStoricoEpp.size(); i++) {
						 tmpMagStorEpp = (AtmMagEppStor)listaStoricoEpp.get(i);
						 tmpMagStorEpp.setAtmAnDeposito(null);
						 daoStorMagEpp.saveOrUpdate(tmpMagStorEpp);
					 }
				 }
				 
				 
			}
			
			dao.delete(depo);
            // Flushing runs the pending SQL now, so a constraint violation surfaces inside this
            // try and reaches the ConstraintViolationException handler below.
            HibernateSessionFactory.getSession().flush();

            // segnala il completamento dell'operazione
            confirmOperation(request);
            logger.info("Utente " + getCodOperatore() + " elimina Deposito ATM " + depo.getAtmDepId());
        }
        catch (ConstraintViolationException e) {
            // Handles a deposit still referenced by other entities; the user sees a dedicated
            // message instead of the raw exception text.
            HibernateSessionFactory.rollbackTransaction(true);
            logger.error(getCodOperatore() + " Deposito ATM non cancellato poiche' associato ad altre entita'");
            logger.debug(AtmUtil.stack2string(e));
            saveErrorsCustom(request, "Deposito ATM non cancellato poiche' associato ad altre entita'");
        }
        catch (Exception e) {
            HibernateSessionFactory.rollbackTransaction();
            logger.error(getCodOperatore() + " Deposito ATM non cancellato. " + e.getMessage());
            logger.debug(AtmUtil.stack2string(e));
            saveErrorsCustom(request, "Deposito ATM non cancellato. " + e.getMessage());
        }
        finally {
            // The finally block always runs, so the forward returned is whatever torna yields.
            // Earlier assignments to fwd ("accedi", "message") are replaced.
            fwd = torna(mapping, form, request, response);
        }
        return fwd;
    }
}
