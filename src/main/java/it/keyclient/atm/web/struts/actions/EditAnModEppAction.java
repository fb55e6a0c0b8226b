/*
 * Struts dispatch handlers for viewing, editing and creating an EPP model, which has a numeric id
 * and a description. The id travels between requests in session param_id as a String:
 * predisponiAccedi and inserisci write it, and conferma parses it back with Long.parseLong. The
 * page holder is kept in the session attribute detail_atmModEpp. The write handlers forward to
 * "accedi" unless the model is missing.
 */
package it.keyclient.atm.web.struts.actions;

import it.keyclient.atm.dataaccess.custom.AtmModEppDAOCustom;
import it.keyclient.atm.dataaccess.extended.AtmModEppEx;
import it.keyclient.atm.dataaccess.generated.AtmModEpp;
import it.keyclient.atm.dataaccess.generated.AtmModEppDAO;
import it.keyclient.atm.util.AtmUtil;
import it.keyclient.atm.web.struts.forms.EditAnModEppForm;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.HibernateSessionFactory;
import it.softeam.weblibrary.data.Pagination;

import java.util.Date;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Classe che gestisce l'evento "Modifica Epp"
 * 
 * 
 */



public class EditAnModEppAction extends DispatchActionCustom {

	public void predisponiAccedi(ActionMapping mapping,
			ActionForm form,
			HttpServletRequest request,
                        HttpServletResponse response)
			throws InfrastructureException {

		try {
			AtmModEppEx ex = new AtmModEppEx();

			// With a param_id, the model is loaded into the form; without one, the holder is set
			// up for insertion. A non-numeric param_id makes parseLong throw, and that exception
			// is wrapped as InfrastructureException.
			if (AtmUtil.getParameter(request,"param_id") != null) {
					
					AtmModEppDAOCustom dao = new AtmModEppDAOCustom();
					AtmModEpp epp = (AtmModEpp)dao.findById(
							AtmModEpp.class, 
							Long.parseLong( AtmUtil.getParameter(request,"param_id"))
					);
					EditAnModEppForm editForm = (EditAnModEppForm)form;
					editForm.fromPojo(epp);

					//Prendo l'id del record e lo imposto in sessione
					request.getSession(false).setAttribute("param_id", epp.getAtmModeppId().toString());
			}
			else {
				
			    ex.setOp("inserisci");
			    ex.setIsReadOnly("false"); 
			}					
			request.getSession(false).setAttribute("detail_atmModEpp", ex);
			
		} catch (Exception e) {
			throw new InfrastructureException("Impossibile caricare EPP. "+e.getMessage());
		}
	}

	public Pagination eseguiRicerca(ActionMapping mapping,
			ActionForm form,
			HttpServletRequest request,
                        HttpServletResponse response)
			throws InfrastructureException, BusinessException {
		return null;
	}


	/**
	 * Only the description is taken from the form. The last-modified date is set to now and the
	 * operator is stamped before save and flush. A missing or non-numeric session param_id makes
	 * parseLong throw, and the catch reports it.
	 */
	public ActionForward conferma(ActionMapping mapping,
			ActionForm form,
			HttpServletRequest request,
                        HttpServletResponse response)
			throws Exception {

		ActionForward fwd = mapping.findForward("accedi");

		try {

			EditAnModEppForm editForm = (EditAnModEppForm)form;

			AtmModEppDAOCustom dao = new AtmModEppDAOCustom();
			long id = Long.parseLong((String)request.getSession().getAttribute("param_id"));
			AtmModEpp epp = (AtmModEpp)dao.findById(AtmModEpp.class, id);
			
			if (epp == null) {
				// The forward is switched before the throw, so the catch block still returns
				// "message" instead of "accedi".
				fwd = mapping.findForward("message");
				throw new BusinessException ("EPP inesistente");
			}
			
			epp.setAtmModeppDesc(editForm.getDescrizione());
			epp.setAtmModeppDtUltmod(new Date());
			epp.setSiOperatore(getOperatore());
			dao.saveOrUpdate(epp);
			HibernateSessionFactory.getSession().flush();
			dao.refresh(epp);

			AtmModEppEx ex = new AtmModEppEx();
			ex.setAtmModEpp(epp);
			request.getSession(false).setAttribute("detail_atmModEpp", ex);

			confirmOperation(request);
			logger.info("Utente "+getCodOperatore()+" modifica EPP "+ epp.getAtmModeppId());

		} catch (Exception e) {

			HibernateSessionFactory.rollbackTransaction();
			logger.error(getCodOperatore()+" modello epp non salvato. "+e.getMessage()+" "+AtmUtil.stack2string(e));
			logger.debug(e);
			saveErrorsCustom(request,"modello epp non salvato: "+e.getMessage());
			}
		return fwd;
	}

	/**
	 * Builds a new model directly, setting both the insert date and the last-modified date to the
	 * current time. After save, flush and refresh, the model's id is stored in session param_id as
	 * a String for later edits.
	 */
	public ActionForward inserisci(ActionMapping mapping,
			ActionForm form,
			HttpServletRequest request,
                        HttpServletResponse response)
			throws Exception {


		ActionForward fwd = mapping.findForward("accedi");

		try {
			EditAnModEppForm editForm = (EditAnModEppForm)form;

			AtmModEppDAO dao = new AtmModEppDAO();
			AtmModEpp epp = new AtmModEpp();
			
			epp.setAtmModeppDesc(editForm.getDescrizione());
			epp.setSiOperatore(getOperatore());
			epp.setAtmModeppDtIns(new Date());
			epp.setAtmModeppDtUltmod(new Date());
			dao.save(epp);
			HibernateSessionFactory.getSession().flush();
			dao.refresh(epp);

			AtmModEppEx ex = new AtmModEppEx();
			ex.setAtmModEpp(epp);
			request.getSession(false).setAttribute("detail_atmModEpp", ex);
			// Prendo l'id del record e lo imposto in sessione
			request.getSession(false).setAttribute("param_id", epp.getAtmModeppId().toString());

			confirmOperation(request);
			log.info("Utente "+getCodOperatore()+" crea modello epp "+epp.getAtmModeppId());

		} catch (Exception e) {
			HibernateSessionFactory.rollbackTransaction();
			logger.error(getCodOperatore()+" modello epp non creato. "+e.getMessage()+" "+AtmUtil.stack2string(e));
			logger.debug(e);
			saveErrorsCustom(request,"modello epp non creato: "+e.getMessage());
		}
		return fwd;
	}

	public ActionForward cancella(ActionMapping mapping,
			ActionForm form,
			HttpServletRequest request,
                        HttpServletResponse response)
			throws Exception {

		return null;
	}
}
