/*
 * Handles the work-type list page: search, delete and disable, plus the dropdowns for targets,
 * context and yes/no. cancella and disabilitaTipoLav share one shape. Each reads param_id, loads
 * the TaTipoLavoro and runs its guard checks, then clears the work type's malfunction associations
 * before changing the row. Each then flushes and confirms. Failures roll back and save a user
 * message. Because Java fixes a return value before finally runs, failed calls return the accedi
 * forward, while successful calls return torna's forward.
 */
package it.keyclient.atm.web.struts.actions;

import it.keyclient.atm.dataaccess.custom.AtmMagAccDAOCustom;
import it.keyclient.atm.dataaccess.custom.TaTipoLavoroDAOCustom;
import it.keyclient.atm.dataaccess.generated.TaTipoLavoro;
import it.keyclient.atm.util.AtmUtil;
import it.keyclient.atm.web.struts.forms.ListAtmTaTipoLavoroForm;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.HibernateSessionFactory;
import it.softeam.weblibrary.data.Pagination;
import it.softeam.weblibrary.util.StringUtil;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.hibernate.exception.ConstraintViolationException;

public class ListAtmTaTipoLavoroAction extends DispatchActionCustom
{

    /**
     * The dropdown lists must be in the session before the page renders, so they are loaded on
     * every entry.
     */
    public void predisponiAccedi(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws InfrastructureException
    {
        //Carica in sessione gli elenchi dropdown
        prepareAndSaveDropDownList(request);
    }
    
    public Pagination eseguiRicerca(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws InfrastructureException, BusinessException
    {
        // Any failure during the search is logged and reported as a page error instead of being
        // thrown, and the method then returns null.
        try
        {
        	// Reads the current user from the request before the search; the returned value is not
        	// kept.
        	AtmUtil.getUtente(request);
            Pagination pagination = getPaginationInfo(mapping, form, request); 
            TaTipoLavoroDAOCustom tipoLavDAO=new TaTipoLavoroDAOCustom();
            // The DAO's return value is ignored; the Pagination object handed in here is what the
            // method returns.
            tipoLavDAO.findByFormPaged(null, (ListAtmTaTipoLavoroForm) form, pagination);
            return pagination;
        }
        catch (Exception e)
        {
            log.error("Impossibile proseguire con la ricerca dei tipi lavoro. "+e.getMessage());
            saveErrorsCustom(request,"Impossibile proseguire con la ricerca dei tipi lavoro");
        }
        
        return null;
    }

    public ActionForward conferma(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception
    {
        return null;
    }

    public ActionForward inserisci(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception
    {
        return null;
    }

    public ActionForward cancella(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception
    {
        // Returned as is from every catch block: return fwd captures this value before finally
        // reassigns the variable, so only the success path ends up with torna's forward.
        ActionForward fwd = mapping.findForward("accedi");
        try
        {
          log.debug("START - ListAtmTaTipoLavoroAction.cancella");
          ListAtmTaTipoLavoroForm f = (ListAtmTaTipoLavoroForm)form;
          // A missing param_id and an id with no matching row both raise the same
          // BusinessException, whose text is shown to the user.
          if(request.getParameter("param_id")==null)
            throw new BusinessException("Impossibile risalire al record da eliminare");
          String paramId=request.getParameter("param_id");
          TaTipoLavoroDAOCustom tipoLavDAO=new TaTipoLavoroDAOCustom();
          TaTipoLavoro tipoLav=tipoLavDAO.findById(paramId);
          if(tipoLav==null)
            throw new BusinessException("Impossibile risalire al record da eliminare");

            // When checkEntitiesWithoutFK reports references, a ConstraintViolationException is
            // thrown by hand. It takes the same catch path as a real database violation, so the
            // user gets the still-associated message.
            if (tipoLavDAO.checkEntitiesWithoutFK(tipoLav.getCodTipolavoro()))
                throw new ConstraintViolationException("",null,"","");

            // The malfunction links are removed before the delete, in the same unit of work, so if
            // the delete or flush fails the catch blocks roll back both.
            tipoLavDAO.cancellaAssociazioniMalfunzioni(tipoLav.getCodTipolavoro());
          
              tipoLavDAO.delete(tipoLav);
              // Forces the SQL to run now, so a database constraint failure is caught by the
              // ConstraintViolationException handler below.
              HibernateSessionFactory.getSession().flush();
              confirmOperation(request);
          log.debug("END - ListAtmTaTipoLavoroAction.cancella");
        }
        catch (ConstraintViolationException e)
        {
            log.error("ListAtmTaTipoLavoroAction.cancella ERROR: "+e.getMessage());
            saveErrorsCustom(request,"Impossibile eliminare il record, tale tipo lavoro e' ancora associato a diverse entita' nel database");
            HibernateSessionFactory.rollbackTransaction();
            // Catch order matters: ConstraintViolationException and BusinessException must come
            // before Exception so they get their own messages. BusinessException text is shown
            // verbatim; anything else gets a generic one.
            return fwd;
        }
        catch (BusinessException e)
        {
            log.error("ListAtmTaTipoLavoroAction.cancella ERROR: "+e.getMessage());
            saveErrorsCustom(request,e.getMessage());
            HibernateSessionFactory.rollbackTransaction();
            return fwd;
        }
        catch (Exception e)
        {
            log.error("ListAtmTaTipoLavoroAction.cancella ERROR: "+e.getMessage());
            saveErrorsCustom(request,"Impossibile eliminare il record");
            HibernateSessionFactory.rollbackTransaction();
            return fwd;
        }
        finally
        {
          fwd = torna(mapping, form, request, response);
        }
        
        return fwd;
    }
      

    public ActionForward disabilitaTipoLav(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception
    {
        // As in cancella, failing paths return this accedi forward even though torna still runs in
        // finally; only success returns torna's result.
        ActionForward fwd = mapping.findForward("accedi");
        try
        {
          log.debug("START - ListAtmTaTipoLavoroAction.disabilitaTipoLav");
          ListAtmTaTipoLavoroForm f = (ListAtmTaTipoLavoroForm)form;
          if(request.getParameter("param_id")==null)
            throw new BusinessException("Impossibile risalire al tipo lavoro da disabilitare");
          String paramId=request.getParameter("param_id");
          TaTipoLavoroDAOCustom tipoLavDAO=new TaTipoLavoroDAOCustom();
          TaTipoLavoro tipoLav=tipoLavDAO.findById(paramId);
          if(tipoLav==null)
            throw new BusinessException("Impossibile risalire al tipo lavoro da disabilitare");

          // A work type whose context is missing or empty cannot be checked, so it is refused
          // before any change.
          if(!StringUtil.isNotEmpty(tipoLav.getAtmFContesto()))
            throw new BusinessException("Impossibile risalire al contesto del tipo lavoro da disabilitare");
            
            //controllo il contesto di appartenenza del tipo lavoro
            if(tipoLav.getAtmFContesto().equals("A"))
            {
                // The in-progress check depends on the context. A checks assistance orders, N
                // checks activities and S checks requests. Any other value skips the checks; for
                // example, context N with an open activity throws, rolls back and leaves the
                // record enabled.
                if(tipoLavDAO.checkOrdAssInCorso(paramId))
                    throw new BusinessException("Impossibile disabilitare tipo lavoro perche' associato ad ordini assistenza in corso");
            }
            else
                //controllo il contesto di appartenenza del tipo lavoro
                if(tipoLav.getAtmFContesto().equals("N"))
                {
                    if(tipoLavDAO.checkAttivitaInCorso(paramId))
                        throw new BusinessException("Impossibile disabilitare tipo lavoro perche' associato ad attivita' in corso");
                }
                else 
                    if(tipoLav.getAtmFContesto().equals("S"))
                    {   
                        if(tipoLavDAO.checkRichiesteInCorso(paramId))
                            throw new BusinessException("Impossibile disabilitare tipo lavoro perche' associato a richieste in corso");  
                    }        
          
            // Malfunction links are cleared even though the row is only disabled, not deleted; a
            // later failure rolls this back along with the flag change.
            tipoLavDAO.cancellaAssociazioniMalfunzioni(tipoLav.getCodTipolavoro());

              //disabilito il record
              tipoLav.setAtmFDisabilitato("S");
              // The flag set to S is saved and flushed, so errors show up inside this try.
              tipoLavDAO.saveOrUpdate(tipoLav);
              HibernateSessionFactory.getSession().flush();
              confirmOperation(request);
              // Reloads the entity from the database after the flush, so the session copy matches
              // what was stored.
              tipoLavDAO.refresh(tipoLav);
          log.debug("END - ListAtmTaTipoLavoroAction.disabilitaTipoLav");
        }
        catch (ConstraintViolationException e)
        {
            log.error(getCodOperatore() + " ListAtmTaTipoLavoroAction.cancella ERROR: "+e.getMessage());
            saveErrorsCustom(request,"Impossibile disabilitare il tipo lavoro, tale tipo lavoro e' ancora associato a diverse entita' nel database");
            HibernateSessionFactory.rollbackTransaction();
            return fwd;
        }
        catch (BusinessException e)
        {
            log.error(getCodOperatore() + " ListAtmTaTipoLavoroAction.disabilitaTipoLav ERROR: "+e.getMessage());
            saveErrorsCustom(request,e.getMessage());
            HibernateSessionFactory.rollbackTransaction();
            return fwd;
        }
        catch (Exception e)
        {
            log.error(getCodOperatore() + " ListAtmTaTipoLavoroAction.disabilitaTipoLav ERROR: "+e.getMessage());
            saveErrorsCustom(request,"Impossibile disabilitare il tipo lavoro");
            HibernateSessionFactory.rollbackTransaction();
            return fwd;
        }
        finally
        {
          fwd = torna(mapping, form, request, response);
        }
        
        return fwd;

    }    

    private void prepareAndSaveDropDownList(HttpServletRequest request)
    {
        // carica in sessione i drop down della pagina
        TaTipoLavoroDAOCustom tipoLavDAO = new TaTipoLavoroDAOCustom();
        // Target and context lists come from the work-type DAO. They are kept in the session under
        // separate keys that the page reads.
        List dropTargets = tipoLavDAO.getDropDownTargets();
        request.getSession(false).setAttribute("dropTargetAttRich", dropTargets);
        List dropContesto = tipoLavDAO.getDropDownContesto();
        request.getSession(false).setAttribute("dropContestoAttRich", dropContesto);
        AtmMagAccDAOCustom dao = new AtmMagAccDAOCustom(null);
        // A separate DAO supplies the yes/no list; it shares the dropdown_yes_no key with the
        // connection-mode list action.
        request.getSession(false).setAttribute("dropdown_yes_no", dao.getYesNoForDropDownList(""));
    }
}
