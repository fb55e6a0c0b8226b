/*
 * Struts dispatch action that loads, updates and creates AtmSolRisAbi records. predisponiAccedi
 * fills the form in one of two ways: from an existing record named by the id_atmSolRisAbi
 * parameter, or as an empty insert form. It also puts the record, its accessory list and the
 * dropdown lists in the HTTP session. conferma depends on the "detail_atmSolRisAbi" session
 * attribute that predisponiAccedi or inserisci leaves behind, and on the form's hidden id matching
 * that record. Both conferma and inserisci save, flush, refresh and republish the record and its
 * accessory list in session. On failure they roll back the transaction and report the message,
 * forwarding to "accedi" unless the record is missing.
 */
package it.keyclient.atm.web.struts.actions;

import it.keyclient.atm.bl.AtmSolRisAbiBl;
import it.keyclient.atm.dataaccess.custom.ANSolrisDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmSolRisAbiDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmTaModCollegDAOCustom;
import it.keyclient.atm.dataaccess.custom.MgCostruttoreDAOCustom;
import it.keyclient.atm.dataaccess.generated.AnSolris;
import it.keyclient.atm.dataaccess.generated.AtmAnProponente;
import it.keyclient.atm.dataaccess.generated.AtmAnProponenteDAO;
import it.keyclient.atm.dataaccess.generated.AtmSolRisAbi;
import it.keyclient.atm.dataaccess.generated.AtmSolRisAbiDAO;
import it.keyclient.atm.dataaccess.generated.AtmTaAccessorio;
import it.keyclient.atm.dataaccess.generated.AtmTaModColleg;
import it.keyclient.atm.security.Acl;
import it.keyclient.atm.util.AtmUtil;
import it.keyclient.atm.web.struts.forms.EditAtmSolRisAbiForm;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.HibernateSessionFactory;
import it.softeam.weblibrary.data.Pagination;
import it.softeam.weblibrary.util.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.hibernate.StaleObjectStateException;

public class EditAtmSolRisAbiAction extends DispatchActionCustom {

	public EditAtmSolRisAbiAction() {		
	}

    /**
     * The form is reset first so that values from an earlier use of the same form do not survive
     * into either mode. Every failure, including a non-numeric id, is rethrown as one
     * InfrastructureException with the original message appended.
     */
    public void predisponiAccedi(ActionMapping mapping, ActionForm form,
            HttpServletRequest request, HttpServletResponse response) throws InfrastructureException {
        try {
			form.reset(mapping, request);
			AtmSolRisAbiDAOCustom dao =
				new AtmSolRisAbiDAOCustom();
			// A present id parameter means edit mode. Long.parseLong throws on non-numeric text,
			// and the catch below wraps that exception.
			if (AtmUtil.getParameter(request,"id_atmSolRisAbi") != null) {
				Long idSolRis = Long.parseLong(AtmUtil.getParameter(request,"id_atmSolRisAbi"));
				AtmSolRisAbi solRisAbi = dao.findById(idSolRis);
				if (solRisAbi==null)
					throw new InfrastructureException("Record inesistente");
				// The ABI authorization is checked on the stored record before any of its data
				// reaches the form or the session.
				isAutorizzatoAbi(solRisAbi.getAsraAbi(), true);
	            ((EditAtmSolRisAbiForm)form).fromPojo(solRisAbi);
	            ((EditAtmSolRisAbiForm)form).setHiddenId(idSolRis.toString());    
	            
	            // conferma and inserisci overwrite the same "atmSolRisAbi_acc" key after saving,
	            // so the page always shows the accessories of the record last handled.
	            ArrayList<AtmTaAccessorio> accList = new AtmSolRisAbiBl().getAccessoriList(solRisAbi);
	            request.getSession(false).setAttribute("atmSolRisAbi_acc",accList);
	            
	            // conferma reads this object back and applies the submitted form onto it. Without
	            // it, conferma forwards to "message".
	            request.getSession(false).setAttribute("detail_atmSolRisAbi",solRisAbi);
	            
			} else {//sono in inserimento
			    // setto l'abi e la desc abi
			    // se è utente banca
		        Acl acl = new Acl();
	            // In insert mode, only bank users get the ABI code and description prefilled from
	            // the operator's proponente. Other users start with these fields empty.
	            if (acl.isUtenteBanca(getUtente()))
	            {
	                AtmAnProponenteDAO propDAO = new AtmAnProponenteDAO();
	                AtmAnProponente prop = propDAO.findById(getOperatore().getCodProponente());
	                ((EditAtmSolRisAbiForm)form).setAsraAbi(prop.getCodProponente());
	                ((EditAtmSolRisAbiForm)form).setDescrAbi(prop.getDescr());
	            }
			}
			
			//popoliamo le dropdownlist
			ANSolrisDAOCustom solrisDAO = 
				new ANSolrisDAOCustom();
			// The dropdowns are rebuilt on every call in both modes. Solutions and connection
			// types are queried with a new, unpopulated example object.
			request.getSession(false).setAttribute("soluzioni", 
					solrisDAO.getDropDownListEmpty(solrisDAO.findByExample(new AnSolris())));
			
			MgCostruttoreDAOCustom costruttoreDAO = 
				new MgCostruttoreDAOCustom();
			request.getSession(false).setAttribute("costruttori", 
					costruttoreDAO.getDropDownListEmpty(costruttoreDAO.getCostruttoriATM()));
			
			AtmTaModCollegDAOCustom tipoCollegDAO = 
				new AtmTaModCollegDAOCustom();
			request.getSession(false).setAttribute("atm_tipo_colleg", 
					tipoCollegDAO.getDropDownListEmpty(tipoCollegDAO.findByExample(new AtmTaModColleg())));
			
			// The security-level list is requested with an empty string argument.
			request.getSession(false).setAttribute("livSic", dao.getLivSicForDropDownList(""));
			
        } catch (Exception e) {
            throw new InfrastructureException("Impossibile caricare record. " + e.getMessage());
        }
    }

	public ActionForward cancella(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		// cancellazione non permessa
		return null;
	}

	/**
	 * conferma updates the record held in session, not a freshly loaded one. It checks
	 * authorization and identity, copies the form onto the record, stamps operator and
	 * modification time, then persists.
	 */
	public ActionForward conferma(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
        ActionForward fwd = mapping.findForward("accedi");
        try {
            EditAtmSolRisAbiForm rForm = (EditAtmSolRisAbiForm) form;
            AtmSolRisAbi atmSolRisAbi = null;
			AtmSolRisAbiDAO dao = new AtmSolRisAbiDAO();
			atmSolRisAbi = (AtmSolRisAbi)request.getSession(false).getAttribute("detail_atmSolRisAbi");
			if (atmSolRisAbi == null) {
                // The forward is switched before throwing, so the BusinessException handler
                // returns "message" instead of "accedi".
                fwd = mapping.findForward("message");
                throw new BusinessException("Record inesistente");
			}
			isAutorizzatoAbi(atmSolRisAbi.getAsraAbi(), true);				
			// The submitted hidden id must equal the session record's id. For example, a session
			// holding id 42 and a form carrying "41" is rejected, so a form posted for one record
			// cannot overwrite another.
			if (StringUtil.isEmpty(rForm.getHiddenId())
			        || !rForm.getHiddenId().equals(atmSolRisAbi.getAsraId().toString()))
			    throw new BusinessException("Impossibile stabilire quale sia il record da modificare nel database.");
			// toPojo writes the form values onto the session object. The operator and
			// last-modification time are set afterwards so the form cannot supply them.
			atmSolRisAbi = (AtmSolRisAbi)rForm.toPojo(atmSolRisAbi, request);
			atmSolRisAbi.setSiOperatore(getOperatore());
			Calendar calendar = Calendar.getInstance();
			atmSolRisAbi.setAsraDtUltmod(calendar.getTime());			
			dao.saveOrUpdate(atmSolRisAbi);
			// Flushing here makes the SQL run inside this try. A version conflict therefore
			// surfaces as StaleObjectStateException in the handler below. The refresh then reloads
			// the persisted state.
			HibernateSessionFactory.getSession().flush();
			dao.refresh(atmSolRisAbi);				
			logger.info("Utente "+getCodOperatore()+" modifica record della tabella ATM_SOL_RIS_ABI" +
					" cod identificativo = "+atmSolRisAbi.getAsraId().toString());
			
			ArrayList<AtmTaAccessorio> accList = new AtmSolRisAbiBl().getAccessoriList(atmSolRisAbi);
            request.getSession(false).setAttribute("atmSolRisAbi_acc",accList);			
			
			request.getSession(false).setAttribute("detail_atmSolRisAbi", atmSolRisAbi);
			
			confirmOperation(request);
		} catch (StaleObjectStateException se) {
		    // A concurrency conflict goes to handleConcurrencyException without the explicit
		    // rollback the other handlers do, and the forward stays "accedi".
		    handleConcurrencyException(request, se);
		} catch(BusinessException be){
			// Business errors and all other exceptions both roll back. Business errors carry only
			// their message into the log, while others also log the stack trace.
			HibernateSessionFactory.rollbackTransaction();
			logger.error(getCodOperatore() + " Record non salvato. " + be.getMessage());
			saveErrorsCustom(request, "Record non salvato. " + be.getMessage());
		} catch (Exception e) {
		    HibernateSessionFactory.rollbackTransaction();
			logger.error(getCodOperatore() + " Record non salvato. " + e.getMessage() + " " + AtmUtil.stack2string(e));
			logger.debug(e);
			saveErrorsCustom(request, "Record non salvato. " + e.getMessage());
		}
		return fwd;
	}

	/**
	 * inserisci creates a record only if neither the hidden id nor the abi/solution pair already
	 * exists. It then stamps it, saves, flushes and refreshes so the generated id can be logged.
	 */
	public ActionForward inserisci(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
        ActionForward fwd = mapping.findForward("accedi");
        try {
            EditAtmSolRisAbiForm rForm = (EditAtmSolRisAbiForm) form;
        	AtmSolRisAbi atmSolRisAbi = null;
			AtmSolRisAbiDAO dao = new AtmSolRisAbiDAO();
			// The id lookup runs only when the form carries a hidden id. A match throws a plain
			// Exception, which the generic handler reports.
			if (!StringUtil.isEmpty(rForm.getHiddenId()))
				atmSolRisAbi = dao.findById(Long.parseLong(rForm.getHiddenId()));
			if (atmSolRisAbi!=null)
				throw new Exception("Record gia' esistente");	
			// Uniqueness is enforced on the (asraAbi, asraCodSol) pair from the form. A null or
			// empty result lets the insert proceed.
			List<?> atmSolRisAbis = 
				new AtmSolRisAbiDAOCustom().findByAbiSol(rForm.getAsraAbi(), rForm.getAsraCodSol());
			if (atmSolRisAbis!=null && atmSolRisAbis.size()>0)
				throw new Exception("Esiste gia' un record per questa coppia abi/soluzione");
			AtmSolRisAbi atmSolRisAbiNew = new AtmSolRisAbi();
			// The entity comes from toPojo(null, request), which replaces the object created on
			// the previous line.
			atmSolRisAbiNew = (AtmSolRisAbi)rForm.toPojo(null, request);
			// Authorization is checked on the ABI the new record will carry, so a user cannot
			// create a row for an ABI they may not access.
			isAutorizzatoAbi(atmSolRisAbiNew.getAsraAbi(), true);				
			Calendar calendar = Calendar.getInstance();
			// Only the insert timestamp is set here. conferma sets the last-modification date
			// instead.
			atmSolRisAbiNew.setAsraDtIns(calendar.getTime());
			atmSolRisAbiNew.setSiOperatore(getOperatore());
			
			dao.save(atmSolRisAbiNew);

			// The flush and refresh come before getAsraId is read for the log message and before
			// the record is put in session.
			HibernateSessionFactory.getSession().flush();
			dao.refresh(atmSolRisAbiNew);
			
			ArrayList<AtmTaAccessorio> accList = new AtmSolRisAbiBl().getAccessoriList(atmSolRisAbiNew);
            request.getSession(false).setAttribute("atmSolRisAbi_acc",accList);

			// Storing the new record under "detail_atmSolRisAbi" lets a following conferma edit
			// it.
			request.getSession(false).setAttribute("detail_atmSolRisAbi", atmSolRisAbiNew);
			confirmOperation(request);
            logger.info("Utente "+getCodOperatore()+" crea record con id "+
            			atmSolRisAbiNew.getAsraId().toString()+" nella tabella ATM_SOL_RIS_ABI.");
            ((EditAtmSolRisAbiForm)form).fromPojo(atmSolRisAbiNew);
		} catch(BusinessException be){
			// Business errors are logged at warn level and other exceptions at error level with a
			// stack trace. Both roll back and show "Record non creato".
			HibernateSessionFactory.rollbackTransaction();
			logger.warn(getCodOperatore() + " Record non creato. " + be.getMessage());
			saveErrorsCustom(request, "Record non creato. " + be.getMessage());
		} catch (Exception e) {
		    HibernateSessionFactory.rollbackTransaction();
			logger.error(getCodOperatore() + " Record non creato. " + e.getMessage() + " " + AtmUtil.stack2string(e));
			logger.debug(e);
            saveErrorsCustom(request, "Record non creato: " + e.getMessage());
		}
		return fwd;
	}

	public Pagination eseguiRicerca(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws InfrastructureException, BusinessException {
		// Nessuna pagina di ricerca associata a questa action
		return null;
	}
	
}
