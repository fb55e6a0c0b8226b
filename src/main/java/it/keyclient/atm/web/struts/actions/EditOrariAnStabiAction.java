/*
 * Loads one location's opening hours into an edit form and saves the edited values back. The
 * location is named by a two-part numeric key in the param_id request parameter. predisponiAccedi
 * reads the record, fills the form and keeps the record in the session under detail_stabi.
 * conferma reads the record again, lets the form apply its values and saves the result. Both
 * methods report failures as page errors instead of throwing, and searching, inserting and
 * deleting just return null.
 */
package it.keyclient.atm.web.struts.actions;

import it.keyclient.atm.dataaccess.custom.AnStabiDAOCustom;
import it.keyclient.atm.dataaccess.generated.AnStabi;
import it.keyclient.atm.dataaccess.generated.AnStabiId;
import it.keyclient.atm.web.struts.forms.EditOrariAnStabiForm;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.HibernateSessionFactory;
import it.softeam.weblibrary.data.Pagination;
import it.softeam.weblibrary.util.StringUtil;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class EditOrariAnStabiAction extends DispatchActionCustom {
	@Override
	public void predisponiAccedi(ActionMapping mapping, ActionForm form,  
            HttpServletRequest request, HttpServletResponse response) throws InfrastructureException {
			try {
				EditOrariAnStabiForm f = (EditOrariAnStabiForm)form;
				String paramId = request.getParameter("param_id");
				// A missing or empty param_id becomes a page error through the catch below.
				if (!StringUtil.isNotEmpty(paramId)) throw new BusinessException("Param id non settato correttamente");
				// param_id has the form "<first>_<second>" with both parts numeric, so "12_34"
				// gives the key (12, 34). Fewer than two parts, or a part that is not a number,
				// throws an exception that ends in the same catch.
				String[] datiUbicazione = paramId.split("_");
				// Recupero i dati della ubicazione
				AnStabiDAOCustom stabDAO = new AnStabiDAOCustom();
				AnStabi stabi = stabDAO.findById(new AnStabiId(Long.valueOf(Long.parseLong(datiUbicazione[0])), Long.valueOf(Long.parseLong(datiUbicazione[1]))));
				if (stabi == null) throw new BusinessException("Impossibile risalire all'ubicazione");
				// Setto il form
				f.fromPojo(stabi);
				// getSession(false) returns null when the request has no session, so storing the
				// record then throws and ends in the catch.
				request.getSession(false).setAttribute("detail_stabi", stabi);
			} catch (Exception exc) {
				// The error is logged and saved for display, and nothing is rethrown.
				logger.error("Errore nel recupero orari ubicazione. " + exc.getMessage());
				saveErrorsCustom(request, "Impossibile caricare orari ubicazione. " + exc.getMessage());
			}
	}
	
	@Override
	public Pagination eseguiRicerca(ActionMapping mapping, ActionForm form,  
            HttpServletRequest request, HttpServletResponse response) throws InfrastructureException, BusinessException {
		return null;
	}
	
	@Override
	public ActionForward conferma(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		// The outcome is the accedi page whether the save succeeds or fails, and the confirmation
		// or error travels in the request.
		ActionForward fwd = mapping.findForward("accedi");		
		try {
			EditOrariAnStabiForm f = (EditOrariAnStabiForm)form;
			String paramId = request.getParameter("param_id");
			// Without param_id nothing is saved and no message is set.
			if (StringUtil.isNotEmpty(paramId)) {
				String[] datiUbicazione = paramId.split("_");
				// Recupero i dati della ubicazione
				AnStabiDAOCustom stabDAO = new AnStabiDAOCustom();
				// The record is read again from the database instead of taken from the session, so
				// the form's values are applied onto its current stored state.
				AnStabi stabiOld = stabDAO.findById(new AnStabiId(Long.valueOf(Long.parseLong(datiUbicazione[0])), Long.valueOf(Long.parseLong(datiUbicazione[1]))));
				if (stabiOld == null) throw new BusinessException("Impossibile risalire all'ubicazione");
				AnStabi stabiNew = (AnStabi)f.toPojo(stabiOld);
				// Salvo il pojo
				AnStabiDAOCustom stabiDAO = new AnStabiDAOCustom();
				stabiDAO.saveOrUpdate(stabiNew);
				confirmOperation(request);
			}
		} catch (Exception exc) {
			// Rolls back the open transaction so nothing from the failed save is committed.
			HibernateSessionFactory.rollbackTransaction();
			logger.error("Errore nel salvataggio orari ubicazione. " + exc.getMessage());
			saveErrorsCustom(request, "Impossibile salvare orari ubicazione. " + exc.getMessage());
		}
		return fwd;
	}
	
	@Override
	public ActionForward inserisci(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		return null;
	}
	
	@Override
	public ActionForward cancella(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		return null;
	}

}
