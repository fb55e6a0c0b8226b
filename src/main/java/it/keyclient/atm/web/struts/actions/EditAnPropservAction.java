package it.keyclient.atm.web.struts.actions;

import it.keyclient.atm.dataaccess.custom.AnPropservDAOCustom;
import it.keyclient.atm.dataaccess.custom.TaHostDAOCustom;
import it.keyclient.atm.dataaccess.generated.AnPropserv;
import it.keyclient.atm.util.AtmUtil;
import it.keyclient.atm.web.struts.forms.EditAnPropservForm;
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

/**
 * Edit page for a Configurazione Banca, keyed by codProponente.
 */
public class EditAnPropservAction extends DispatchActionCustom {

      
      /**
       * Carica la Configurazione Banca
       */
      public void predisponiAccedi(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws InfrastructureException {
        try {
            
			if (AtmUtil.getParameter(request, "param_id")!=null){
					//aggiorna una Configurazione Banca, leggo dal database la Configurazione Banca
					//e la passo al form
					AnPropservDAOCustom dao = new AnPropservDAOCustom();
					
					AnPropserv enteProp = dao.findByCodProponente(AtmUtil.getParameter(request, "param_id"));
					
					EditAnPropservForm editForm = (EditAnPropservForm)form;
					
					editForm.fromPojo(enteProp);
					
					// When findByCodProponente finds nothing, enteProp is null and this call
					// throws. The catch below then turns it into an InfrastructureException.
					request.getSession(false).setAttribute("param_id",enteProp.getCodProponente());
			}
			
			//prepara la dropdownlist dei cod_host
			prepareAndSaveDropDownList(request);
           
        } catch (Exception e) {
        	logger.error(getCodOperatore() + " Impossibile caricare Configurazione Banca. "+e.getMessage());
            // The error is logged with the operator code and then rethrown, so the caller sees the
            // failure as well.
            throw new InfrastructureException("Impossibile caricare Configurazione Banca. "+e.getMessage());
        }

      }
      
      public Pagination eseguiRicerca(ActionMapping mapping, ActionForm form,
    			HttpServletRequest request, HttpServletResponse response)
    			throws InfrastructureException, BusinessException {
		
		return null;
	}
      /**
       * Salva le informazioni sul database. Se si verifica un errore che dipende
       * dall'utente effettua il rollback della sessione di hibernate, in modo da
       * permetterne l'uso anche dopo l'errore.
       */
      public ActionForward conferma(ActionMapping mapping, ActionForm form,HttpServletRequest request, HttpServletResponse response) throws Exception {
    	  
    	ActionForward fwd = mapping.findForward("accedi");
    	  
        try {
            EditAnPropservForm editForm = (EditAnPropservForm)form;

	    	//aggiorna una Configurazione Banca esistente, leggo dal database la Configurazione Banca
			//e la aggiorno con i dati del form
    		AnPropservDAOCustom dao = new AnPropservDAOCustom();
			
			// This reads param_id from the request, not from the session like the other edit
			// actions, so the page has to post it back. The session value set at line 255 is not
			// used here.
			AnPropserv enteProp = dao.findByCodProponente(AtmUtil.getParameter(request, "param_id"));
			
			if (enteProp == null) throw new BusinessException("Configurazione Banca inesistente."); 
			
            enteProp = (AnPropserv)editForm.toPojo(enteProp, request);
           
            enteProp.setSiOperatore(getOperatore());
            
            dao.saveOrUpdate(enteProp);
            // Forces the update to the database now, so a constraint violation is raised inside
            // this try and handled by the first catch.
            HibernateSessionFactory.getSession().flush();
            
            
            dao.refresh(enteProp);
            
            request.getSession(false).setAttribute("param_id", enteProp.getCodProponente());

            confirmOperation(request);
            
            logger.debug("Utente "+getCodOperatore()+" modifica Configurazione banca " + enteProp.getCodProponente() );
        } catch (ConstraintViolationException e) {
    		HibernateSessionFactory.rollbackTransaction(true);
    		logger.error(getCodOperatore() + " Configurazione Banca non salvata."+e.getMessage());
    		logger.debug(AtmUtil.stack2string(e));
            saveErrorsCustom(request, " Configurazione Banca non salvata."+e.getMessage());
        } catch (Exception e) {
    		HibernateSessionFactory.rollbackTransaction();
    		logger.error("Configurazione Banca non salvata. "+e.getMessage()+ " "+ AtmUtil.stack2string(e));
    		logger.debug(e);
            saveErrorsCustom(request, "Configurazione Banca non salvata. "+e.getMessage());
    	}
        
        return fwd;
        
      }
      
      /**
       * Saves nothing and only returns to the edit page.
       */
      public ActionForward inserisci(ActionMapping mapping, ActionForm form,HttpServletRequest request, HttpServletResponse response) throws Exception {
    	  
    	ActionForward fwd = mapping.findForward("accedi");
    	  
        return fwd;
      }
      
      public ActionForward cancella(ActionMapping mapping, ActionForm form,HttpServletRequest request, HttpServletResponse response) throws Exception {
        
    	  return null;
    }
      


  /**
   * Prepara le drop down list dei codici host
   * In caso di errori genera una InfrastructureException
   * @param request: servletrequest
   * @throws InfrastructureException: errore di infrastruttura
   */
  private void prepareAndSaveDropDownList(HttpServletRequest request) throws InfrastructureException {
    AnPropservDAOCustom dao = new AnPropservDAOCustom();
    TaHostDAOCustom hostDAO = new TaHostDAOCustom();

    //salva in sessione la drop down list utilizzata per selezionare la proprieta
    request.getSession(false).setAttribute("proprieta", dao.getProprietaForDropDownList(null));
    
    //salva in sessione la drop downlist del cod_host 
    List listaComponenti=hostDAO.getDropDownList(hostDAO.findAll(),hostDAO.getDropDownListOptionsEmpty());
    request.getSession(false).setAttribute("dropdown_cod_host",listaComponenti);


  }
  


}
