/*
 * Struts dispatch action for searching telepagamenti. predisponiAccedi puts the channel and
 * service drop-downs and a read-only flag in the session. Searches go through the base class's
 * ricerca, which this class wraps with error handling. eseguiRicerca copies the form into an
 * InquiryTelepagamento, gets paging from the overridden getPaginationInfo, calls
 * TelepagamentiBL.interrogaTelepagamenti with the current user, and stores the results in the
 * session under risultati. That attribute is removed whenever the search throws, so a failed query
 * does not leave earlier results behind.
 */
package it.keyclient.atm.web.struts.actions;

import it.keyclient.atm.equens.services.telepagamenti.TelepagamentiBL;
import it.keyclient.atm.equens.services.telepagamenti.bean.InquiryTelepagamento;
import it.keyclient.atm.equens.services.telepagamenti.bean.PaginationTelepagamenti;
import it.keyclient.atm.util.AtmUtil;
import it.keyclient.atm.web.struts.forms.ListTelepagamentiForm;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.Pagination;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class ListTelepagamentiAction  extends DispatchActionCustom{

    public ActionForward cancella(ActionMapping mapping,ActionForm form,HttpServletRequest request,HttpServletResponse response) throws Exception {
        return null;
    }

    public ActionForward conferma(ActionMapping mapping,ActionForm form,HttpServletRequest request,
	    HttpServletResponse response) throws Exception{
        return null;
    }

    public ActionForward inserisci(ActionMapping mapping,ActionForm form,HttpServletRequest request,	HttpServletResponse response) throws Exception{
        return null;
    }

    public void predisponiAccedi(ActionMapping mapping,ActionForm form,HttpServletRequest request,	HttpServletResponse response) throws InfrastructureException {
        TelepagamentiBL telepagamentiBL = new TelepagamentiBL();
        request.getSession(false).setAttribute("telepag_canali",telepagamentiBL.getCanaliForDropDownList("-1"));
        request.getSession(false).setAttribute("telepag_servizi",telepagamentiBL.getServiziForDropDownList("0"));
        // The page is read-only whenever the operator has a non-empty ABI code; an empty string
        // gives false.
        request.getSession(false).setAttribute("readOnly_Telepagamenti",AtmUtil.getAbiOperatore(request).equals("") ? "false":"true");
    }

    /**
     * Either exception leaves fwd at the ricerca forward, so the same page is shown with the saved
     * error instead of the exception propagating. A BusinessException shows its own message; any
     * other exception gets a generic prefix before its message.
     */
    @Override
    public ActionForward ricerca(ActionMapping mapping,ActionForm form,HttpServletRequest request,	HttpServletResponse response) throws Exception {
        ActionForward fwd = mapping.findForward("ricerca");
        try {
            fwd = super.ricerca(mapping,form,request,response);
        } catch (BusinessException be){
            logger.error("BusinessException nell'interrogazione telepagamenti. "+be.getMessage());
            logger.debug(be);
            saveErrorsCustom(request,be.getMessage());
            request.getSession(false).removeAttribute("risultati");
        } catch(Exception e){
            logger.error("Errore nell'interrogazione telepagamenti. "+e.getMessage());
            logger.debug(e);
            saveErrorsCustom(request,"Errore nell'interrogazione telepagamenti. "+e.getMessage());
            request.getSession(false).removeAttribute("risultati");
        }
        return fwd;
    }

    public Pagination eseguiRicerca(ActionMapping mapping,ActionForm form,HttpServletRequest request,HttpServletResponse response)
                throws InfrastructureException, BusinessException {

            InquiryTelepagamento inquiry = new InquiryTelepagamento();
            ListTelepagamentiForm pojo = (ListTelepagamentiForm)form;

            // toPojo's result is cast back, so it must return an InquiryTelepagamento.
            inquiry = (InquiryTelepagamento) pojo.toPojo(inquiry);

            // The cast holds because getPaginationInfo below always returns a
            // PaginationTelepagamenti.
            PaginationTelepagamenti paginationInfo= (PaginationTelepagamenti)this.getPaginationInfo(mapping, form, request);
            TelepagamentiBL telepagamentiBL = new TelepagamentiBL();
            // The returned object replaces the one passed in, and its results are what goes into
            // risultati.
            paginationInfo = telepagamentiBL.interrogaTelepagamenti(inquiry, paginationInfo,AtmUtil.getUtente(request));
            request.getSession(false).setAttribute("risultati",paginationInfo.getResults());
            return paginationInfo;

    }

    @Override
    protected Pagination getPaginationInfo(ActionMapping mapping, ActionForm form, HttpServletRequest request) {
    	Pagination pagination = super.getPaginationInfo(mapping, form, request);
    	// Only the action is copied from the base pagination; its other settings are not carried
    	// over, and the page size is fixed at 50.
    	PaginationTelepagamenti paginationTelepagamenti = new PaginationTelepagamenti();

    	paginationTelepagamenti.setAction(pagination.getAction());
    	paginationTelepagamenti.setPageSize(50);  // Impostato a 50 la pagina

        // The three values are taken only together. With lastDate and lastHr present but lastMm
        // missing, none of them is set.
        if (request.getParameter("lastDate") != null && request.getParameter("lastHr") != null && request.getParameter("lastMm") != null){
            paginationTelepagamenti.setLastDate(request.getParameter("lastDate"));
            paginationTelepagamenti.setLastHr(request.getParameter("lastHr"));
            paginationTelepagamenti.setLastMm(request.getParameter("lastMm"));
         }

        return paginationTelepagamenti;

    }

    @Override
    protected boolean isCustomUsefulInfo(String attributeName, HttpServletRequest request)
    {
    	return super.isCustomUsefulInfo(attributeName, request);
    }
}
