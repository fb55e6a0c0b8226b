/*
 * Loads, creates and updates templates that hold an ordered list of activity-type and supplier
 * entries. predisponiAccedi loads an existing template when an id is passed. It takes the target
 * code from the template's work type and uses it to choose which request-type list goes into the
 * session. inserisci and conferma copy the form onto the entity and save it. They then rebuild its
 * child entries from a pipe-separated string, flushing and refreshing between steps. Both roll
 * back, log and report on any exception, and they store the saved template in the session under
 * the same name predisponiAccedi uses.
 */
package it.keyclient.atm.web.struts.actions;

import it.keyclient.atm.bl.AtmAttTemplateBl;
import it.keyclient.atm.dataaccess.custom.AnFornitoreDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmAttTemplateDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmRichiesteDAOCustom;
import it.keyclient.atm.dataaccess.custom.TaTipoLavoroDAOCustom;
import it.keyclient.atm.dataaccess.generated.AnFornitore;
import it.keyclient.atm.dataaccess.generated.AtmAttTemplate;
import it.keyclient.atm.dataaccess.generated.AtmAttTemplateDAO;
import it.keyclient.atm.dataaccess.generated.AtmAttTmplAtt;
import it.keyclient.atm.dataaccess.generated.AtmAttTmplAttDAO;
import it.keyclient.atm.dataaccess.generated.AtmAttTmplAttId;
import it.keyclient.atm.dataaccess.generated.TaTipoLavoro;
import it.keyclient.atm.security.Utente;
import it.keyclient.atm.util.AtmUtil;
import it.keyclient.atm.web.struts.forms.EditAtmAttTemplateForm;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.HibernateSessionFactory;
import it.softeam.weblibrary.data.Pagination;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class EditAtmAttTemplateAction extends DispatchActionCustom {
	/**
	 * Without param_id the method prepares an empty form for a new template, and the target stays
	 * at its default "S".
	 */
	public void predisponiAccedi(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws InfrastructureException {
		
    	String target = "S";
    	    	
		try {
			if (AtmUtil.getParameter(request, "param_id") != null) {
				Utente ut = AtmUtil.getUtente(request);
				long id = Long.parseLong(AtmUtil.getParameter(request,
						"param_id"));
				
				AtmAttTemplateDAOCustom dao = new AtmAttTemplateDAOCustom(ut);
				AtmAttTemplate record = dao.findById(Long.valueOf(
						id));
				EditAtmAttTemplateForm editForm = (EditAtmAttTemplateForm) form;
				editForm.fromPojo(record);
				
				// The target of the template's work type decides which request-type list
				// prepareAndSaveDropdownList loads.
				target = record.getTaTipoLavoro().getAtmTarget();
				
				request.getSession(false).setAttribute("atmAttTmplSessione",
						record);
			}
		} catch (Exception e) {
			// Unlike the other methods, a load failure is rethrown wrapped, so the drop-down lists
			// are not prepared.
			throw new InfrastructureException(
					"Impossibile caricare il template. " + e.getMessage());
		}
		
		prepareAndSaveDropdownList(request, target);
	}

	public Pagination eseguiRicerca(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws InfrastructureException, BusinessException {
		return null;
	}

	public ActionForward conferma(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		ActionForward fwd = mapping.findForward("accedi");
		HttpSession session = request.getSession(false);

		try {
			AtmAttTemplateDAO templateDao = new AtmAttTemplateDAO();
			EditAtmAttTemplateForm formImpl = (EditAtmAttTemplateForm) form;
			// A non-numeric or missing template id fails here and ends in the rollback catch.
			long id = Long.parseLong(formImpl.getIdTemplate());

			Utente ut = AtmUtil.getUtente(request);
			AtmAttTemplateDAOCustom dao = new AtmAttTemplateDAOCustom(ut);
			AtmAttTemplate record = dao.findById(Long.valueOf(id));
			if (record == null)
				throw new BusinessException("Impossibile risalire al template.");

			String listaAttivitaString = formImpl.getListaAttivitaString();

			// Validated before the form is copied, so an empty list leaves the template unchanged.
			if (listaAttivitaString == null || listaAttivitaString.length() <= 0)
				throw new Exception("Inserire almeno un'attivita'");

			// salvo i parametri presenti nel form dentro il pojo
			record = (AtmAttTemplate) formImpl.toPojo(record);

			// Every existing child entry is deleted one by one and the same collection is then
			// emptied and kept on the record, so the new entries go into that instance.
			Set<AtmAttTmplAtt> tmplAttSet = record.getAtmAttTmplAtts();
			// cancello tutte le attivita' presenti
			if (tmplAttSet != null && !tmplAttSet.isEmpty()) {
				AtmAttTmplAttDAO tmplAttDao = new AtmAttTmplAttDAO();
				Iterator<AtmAttTmplAtt> it = tmplAttSet.iterator();
				while (it.hasNext()) {
					AtmAttTmplAtt tmp = it.next();
					tmplAttDao.delete(tmp);
				}
				tmplAttSet.clear();
			}
			record.setAtmAttTmplAtts(tmplAttSet);
			// Saving, flushing and refreshing here writes the deletions before the new entries are
			// saved, since those may reuse the same composite ids.
			templateDao.save(record);
			HibernateSessionFactory.getSession().flush();
			templateDao.refresh(record);

			// aggiungo al template le attivita' selezionate
			if (listaAttivitaString.length() > 0) {
				tmplAttSet = creaSetAttTmpl(record, listaAttivitaString);
				record.setAtmAttTmplAtts(tmplAttSet);
			}

			templateDao.save(record);
			HibernateSessionFactory.getSession().flush();

			templateDao.refresh(record);

			confirmOperation(request);

			// Replaces the session copy with the refreshed record so the page shows what was
			// stored.
			session.setAttribute("atmAttTmplSessione", record);
		} catch (Exception e) {
			// rollback
			HibernateSessionFactory.rollbackTransaction();
			logger.error("Modifica al template non salvata. " + e.getMessage()
					+ " " + AtmUtil.stack2string(e));
			logger.debug(e);

			saveErrorsCustom(request, "Modifica al template non salvata. "
					+ e.getMessage());
		}
		return fwd;
	}

	public ActionForward inserisci(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		ActionForward fwd = mapping.findForward("accedi");
		HttpSession session = request.getSession(false);
		EditAtmAttTemplateForm formImpl = (EditAtmAttTemplateForm) form;

		try {
			AtmAttTemplate record = null;
			AtmAttTemplateDAO templateDao = new AtmAttTemplateDAO();

			// salvo i parametri presenti nel form dentro il pojo
			record = (AtmAttTemplate) formImpl.toPojo(record);
			// The template is saved and refreshed before its entries are built, because each
			// entry's composite id takes record.getId().
			templateDao.save(record);
			HibernateSessionFactory.getSession().flush();
			templateDao.refresh(record);

			String listaAttivitaString = formImpl.getListaAttivitaString();

			// Checked after the first save, so an empty list relies on the rollback in the catch
			// to undo the new template.
			if (listaAttivitaString == null || listaAttivitaString.length() <= 0)
				throw new Exception("Inserire almeno un'attivita'");

			// aggiungo al template le attivita' selezionate
			if (listaAttivitaString.length() > 0) {
				Set<AtmAttTmplAtt> tmplAttSet = creaSetAttTmpl(record,
						listaAttivitaString);
				record.setAtmAttTmplAtts(tmplAttSet);
			}

			// A second save and flush write the template together with its new entries.
			templateDao.save(record);
			HibernateSessionFactory.getSession().flush();

			templateDao.refresh(record);

			confirmOperation(request);
			session.setAttribute("atmAttTmplSessione", record);

		} catch (Exception e) {
			// rollback
			HibernateSessionFactory.rollbackTransaction();
			logger.error("Template richiesta/attivita non creato. "
					+ e.getMessage() + " " + AtmUtil.stack2string(e));
			logger.debug(e);

			saveErrorsCustom(request, "Template non creato: " + e.getMessage());
		}

		return fwd;
	}

	public ActionForward cancella(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		return null;
	}

	/**
	 * Carica le drop-down list in sessione
	 * 
	 * @param request
	 * 
	 * @throws InfrastructureException
	 *             se si verificano problemi di infrastruttura
	 */
	private void prepareAndSaveDropdownList(HttpServletRequest request,
			String target) throws InfrastructureException {
		// The target picks the request-type list: "N" loads getAccTipiLavoroForDropDownList, and
		// any other value, including the default "S", loads getTipiLavoroForDropDownList.
		HttpSession session = request.getSession(false);
		AtmAttTemplateBl tmplBl = new AtmAttTemplateBl();
		// Names must match what the page reads; "tipiAttivita" and "fornitori" are also names
		// isCustomUsefulInfo-style filtering may look for in this package.
		session.setAttribute("targets", tmplBl.getTargetList());
		
		TaTipoLavoroDAOCustom lavDAO = new TaTipoLavoroDAOCustom();
		List attivita=lavDAO.getTipiLavoroRichiesteAttivita("N");
		List dropAttivita = lavDAO.getDropDownListEmpty(attivita);
        session.setAttribute("tipiAttivita", dropAttivita);  
        
        AtmRichiesteDAOCustom ricDao = new AtmRichiesteDAOCustom();
        if (target.equals("N"))
        	session.setAttribute("tipiRichieste", ricDao.getAccTipiLavoroForDropDownList());
        else
        	session.setAttribute("tipiRichieste", ricDao.getTipiLavoroForDropDownList());
        
        AnFornitoreDAOCustom fornDao = new AnFornitoreDAOCustom();
        // The supplier list is wrapped by getDropDownListEmpty, the same wrapper used for the
        // activity types above.
        session.setAttribute("fornitori", fornDao.getDropDownListEmpty(fornDao.getFornitoriATM()));
	}
	
	/*
	 * Crea le attivita' del template a partire da una stringa nel formato
	 * "progressivo;tipoAttivita;fornitore|progressivo;tipoAttivita;fornitore|..."
	 */
	private Set<AtmAttTmplAtt> creaSetAttTmpl(AtmAttTemplate record, String listaAttivitaString) throws Exception {		
		// The pipe is escaped because split takes a regular expression; ";" needs no escaping.
		String[] attProgList = listaAttivitaString.split("\\|");
		Set<AtmAttTmplAtt> tmplAttSet = record.getAtmAttTmplAtts();
		AtmAttTmplAttDAO tmplAttDao = new AtmAttTmplAttDAO();
		TaTipoLavoroDAOCustom lavDao = new TaTipoLavoroDAOCustom();
		AnFornitoreDAOCustom fornDao = new AnFornitoreDAOCustom();
		
		for (int i = 0; i < attProgList.length; i++) {
			// Each segment must have at least three fields; a shorter one throws on indexing, as
			// does a non-numeric progressive in parseLong.
			String[] elem = attProgList[i].split(";");
			AtmAttTmplAtt tmp = new AtmAttTmplAtt();
			AtmAttTmplAttId id = new AtmAttTmplAttId();
			id.setProgressivo(Long.parseLong(elem[0]));
			id.setTipoAttivita(elem[1]);
			id.setFornitore(elem[2]);
			// Requires the template to be saved already, otherwise there is no id to link the
			// entry to.
			id.setIdTmpl(record.getId());
			tmp.setId(id);
			
			// Related entities are looked up by the same codes placed in the composite id, so id
			// and associations stay consistent.
			TaTipoLavoro att= lavDao.findById(
					elem[1]);
			tmp.setTaTipoLavoro(att);
			
			AnFornitore forn= fornDao.findById(
					elem[2]);
			tmp.setAnFornitore(forn);
			
			// Each entry is saved on its own before it joins the set.
			tmplAttDao.save(tmp);
			tmplAttSet.add(tmp);
		}
		return tmplAttSet;
	}
}
