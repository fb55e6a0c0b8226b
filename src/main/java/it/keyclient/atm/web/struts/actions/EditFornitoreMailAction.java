/*
 * Creates and edits supplier mail records through a Struts dispatch action. predisponiAccedi
 * decides between editing and inserting by the presence of prog_mail_forn. In edit mode it stores
 * the loaded record under detail_mail_forn, which conferma later reads back, copies the form onto
 * and saves. inserisci builds a new record from the form instead. Both write methods flush and
 * refresh, then store the result and the supplier code in the session.
 */
package it.keyclient.atm.web.struts.actions;

import it.keyclient.atm.dataaccess.BaseHibernateDAO;
import it.keyclient.atm.dataaccess.custom.FornitoreMailDAOCustom;
import it.keyclient.atm.dataaccess.generated.FornitoreMail;
import it.keyclient.atm.util.AtmUtil;
import it.keyclient.atm.web.struts.forms.EditFornitoreMailForm;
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
import org.hibernate.StaleObjectStateException;

public class EditFornitoreMailAction extends DispatchActionCustom {

    public EditFornitoreMailAction() {
        super();
    }

    public ActionForward cancella(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        return null;
    }

    /**
     * Requires predisponiAccedi to have stored the record in this session first. Without it, the
     * method reports "Record inesistente" as a page error.
     */
    public ActionForward conferma(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception{
        ActionForward fwd = mapping.findForward("accedi");
        try{
            EditFornitoreMailForm editForm = (EditFornitoreMailForm)form;
            BaseHibernateDAO dao = new BaseHibernateDAO();
            FornitoreMail record = (FornitoreMail) request.getSession(false).getAttribute("detail_mail_forn");
            if (record == null){
                fwd = mapping.findForward("message");
                throw new BusinessException("Record inesistente");
            }
            record = (FornitoreMail)editForm.toPojo(record);
            //gestione oggetti che vengono salvati
            record.setCodOperatore(Long.parseLong(this.getCodOperatore()));
            //salva oggetto
            dao.saveOrUpdate(record);
            // Flushing here writes the update immediately, so a version conflict surfaces now as
            // StaleObjectStateException and refresh then rereads the stored row.
            HibernateSessionFactory.getSession().flush();
            dao.refresh(record);
            //salvo in sessione
            request.getSession(false).setAttribute("param_id", record.getCodFornitore());
            request.getSession(false).setAttribute("detail_mail_forn", record);
            request.getSession(false).setAttribute("id", AtmUtil.getParameter(request,"param_id"));
            this.confirmOperation(request);
            logger.debug("Utente " + this.getCodOperatore() + " modifica fornitore mail");
        }catch(StaleObjectStateException se){
            handleConcurrencyException(request,se);
        }catch (Exception e){
            HibernateSessionFactory.rollbackTransaction();
            logger.error(this.getCodOperatore() + " Mail fornitore non salvata. " + e.getMessage());
            logger.debug(e);
            this.saveErrorsCustom(request,"Mail fornitore non salvata. " + e.getMessage());
        }
        return fwd;
    }

    public ActionForward inserisci(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception{
        ActionForward fwd = mapping.findForward("accedi");
        try {
            EditFornitoreMailForm detailForm = (EditFornitoreMailForm)form;
            BaseHibernateDAO dao = new BaseHibernateDAO();
            FornitoreMail recordNew = new FornitoreMail();
            // toPojo(null) builds the record from the form alone, so the FornitoreMail created on
            // the line above is replaced.
            recordNew = (FornitoreMail)detailForm.toPojo(null);
            //gestione oggetti che vengono salvati
            recordNew.setCodOperatore(Long.parseLong(this.getCodOperatore()));
            dao.save(recordNew);
            //effettua un flush in modo da far scrivere l'identity sull'oggetto
            HibernateSessionFactory.getSession().flush();
            dao.refresh(recordNew);
            //salvo in sessione
            request.getSession(false).setAttribute("detail_mail_forn", recordNew);
            request.getSession(false).setAttribute("param_id", recordNew.getCodFornitore());
            request.getSession(false).setAttribute("id", AtmUtil.getParameter(request,"param_id"));
            this.confirmOperation(request);
            logger.debug("Utente " + this.getCodOperatore() + " crea Mail fornitore");
        } catch (Exception e){
            HibernateSessionFactory.rollbackTransaction();
            logger.error(this.getCodOperatore() + " Mail fornitore non creata. " + e.getMessage());
            logger.debug(e);
            this.saveErrorsCustom(request,"Mail fornitore non creata: " + e.getMessage());
        }
        return fwd;
    }

    public void predisponiAccedi(ActionMapping mapping, ActionForm form, HttpServletRequest request,HttpServletResponse response) throws InfrastructureException{
    try {
            FornitoreMailDAOCustom dao = new FornitoreMailDAOCustom();
            // With prog_mail_forn the page edits an existing record; without it the page inserts a
            // new one.
            if (AtmUtil.getParameter(request,"prog_mail_forn") != null){
                // The id must be numeric; otherwise parseLong throws, and the catch below rewraps
                // that as an InfrastructureException.
                FornitoreMail record = (FornitoreMail) dao.findById(FornitoreMail.class,Long.valueOf(Long.parseLong(AtmUtil.getParameter(request,"prog_mail_forn"))));
                if (record == null)
                    throw new InfrastructureException("Mail Fornitore inesistente");
                ((EditFornitoreMailForm)form).fromPojo(record);
                request.getSession(false).setAttribute("detail_mail_forn",record);
            } else{
                // Removing any earlier record ensures that a later conferma does not save onto a
                // record from a previous page.
                request.getSession(false).removeAttribute("detail_mail_forn");
                request.getSession(false).setAttribute("param_id", AtmUtil.getParameter(request,"param_id"));
            }
            request.getSession(false).setAttribute("id", AtmUtil.getParameter(request,"param_id"));
            List dropSiNo = dao.getElencoEsitoSiNo(false,null);
            request.getSession(false).setAttribute("dropdown_si_no",dropSiNo);
            List dropTipo = dao.getElencoTipo(true,"Entrambi");
            request.getSession(false).setAttribute("tipo_mail_forn",dropTipo);
        } catch ( Exception e){
            throw new InfrastructureException("Impossibile caricare Mail fornitore. "+ e.getMessage());
        }
    }
    public Pagination eseguiRicerca(ActionMapping mapping, ActionForm form, HttpServletRequest request,HttpServletResponse response) throws InfrastructureException,BusinessException{
        return null;
    }

    /**
     * Marks detail_mail_forn as useful session information and leaves every other name to the
     * parent class's rule.
     */
    @Override
    protected boolean isCustomUsefulInfo(String attributeName,HttpServletRequest request) {
        if ("detail_mail_forn".equals(attributeName))
            return true;
        return super.isCustomUsefulInfo(attributeName,request);
    }
}
