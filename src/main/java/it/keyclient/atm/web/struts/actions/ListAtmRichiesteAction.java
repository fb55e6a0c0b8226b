/*
 * Struts dispatch action for searching ATM requests and logically deleting one. predisponiAccedi
 * stores a read-only flag in the session and loads the dropdown lists for the search.
 * eseguiRicerca fills the paging object through AtmRichiesteDAOCustom for the current user.
 * cancella parses the composite key from param_id, checks ABI authorisation and whether the
 * request may be removed, then sets the logical-cancellation cause instead of deleting the row.
 * The confirm and insert actions return null and do nothing.
 */
package it.keyclient.atm.web.struts.actions;

import it.keyclient.atm.constants.Database;
import it.keyclient.atm.bl.AtmRichiesteBl;
import it.keyclient.atm.dataaccess.custom.AnCausblocDAOCustom;
import it.keyclient.atm.dataaccess.custom.AnClienteDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmRichiesteDAOCustom;
import it.keyclient.atm.dataaccess.custom.TaComponentiErogDAOCustom;
import it.keyclient.atm.dataaccess.custom.TaTipoLavoroDAOCustom;
import it.keyclient.atm.dataaccess.generated.AnCausbloc;
import it.keyclient.atm.dataaccess.generated.AtmRichieste;
import it.keyclient.atm.dataaccess.generated.AtmRichiesteId;
import it.keyclient.atm.util.AtmUtil;
import it.keyclient.atm.web.struts.forms.ListAtmRichiesteForm;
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

public class ListAtmRichiesteAction extends DispatchActionCustom {

	/**
	 * Prepara gli elementi associati alla pagina prima di recuperare le richieste
	 */
	public void predisponiAccedi(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws InfrastructureException {
		try {
			// The flag is the string "false" only when getAbiOperatore returns an empty string,
			// otherwise "true". With no session, getSession(false) returns null and the resulting
			// exception falls to the catch below.
			request.getSession(false).setAttribute("readOnly_AtmRichieste", (AtmUtil.getAbiOperatore(request).equals("") ? "false" : "true"));
			prepareAndSaveDropdownList(request);
		} catch(Exception e) {
			// Any failure here, including one while loading the dropdowns, is shown only as a
			// generic page error and is not rethrown.
			saveErrorsCustom(request, "Non e' stato possibile caricare la pagina");
		}
	}
	
	/**
	 * Esegue la ricerca delle richieste
	 */
	public Pagination eseguiRicerca(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws InfrastructureException, BusinessException {
		Pagination pagination = getPaginationInfo(mapping, form, request);
		
		String forn = "";
		AtmRichiesteDAOCustom richDAO = new AtmRichiesteDAOCustom(getUtente());
		// The result is whatever this call leaves in the pagination object passed to it. Its own
		// return value is ignored.
		richDAO.findByFormPaged(null,(ListAtmRichiesteForm)form, pagination);
		return pagination;
	}

	public ActionForward conferma(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		return null;
	}

	public ActionForward inserisci(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		return null;
	}

	/**
	 * Cancella logicamente la richiesta assegnando il codice di blocco 995
	 */
	public ActionForward cancella(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		ActionForward fwd = mapping.findForward("accedi");
		String idStr = AtmUtil.getParameter(request, "param_id");
		// A missing param_id throws before the try. It therefore leaves this method without an
		// error message and without the form reset and new search below.
		if (idStr == null) {
			throw new BusinessException("Richiesta inesistente.");
		}
		try {
			AtmRichiesteDAOCustom dao = new AtmRichiesteDAOCustom();

			// The key is parsed from the abi_codAtm_numero string by getAtmRichiesteIdFromParamId.
			// A malformed string throws there, and the catch below reports it.
			AtmRichieste record = (AtmRichieste)dao.findById(AtmRichieste.class, getAtmRichiesteIdFromParamId(idStr));
			
			if (record == null) {
				throw new BusinessException("Record inesistente");
			} else {
				isAutorizzatoAbi(record.getId().getAtmRicAbi(), true);
				// Registry handling runs after the ABI check and before the deletable check. It
				// uses the request's ABI, the user, and the solution code and ownership flag from
				// the record's terminal.
				new AnClienteDAOCustom(AtmUtil.getUtente(request)).gestisceAnagraficaATM(record.getId().getAtmRicAbi(), getUtente(), record.getAtmTermTest().getAnSolris().getCodSol(),record.getAtmTermTest().getAtmTtFProprieta());				
				if (!dao.isEliminabile(record)) {
					throw new BusinessException("Richiesta non eliminabile");
				} else {				
					AnCausblocDAOCustom blocDAO = new AnCausblocDAOCustom();
					// Rather than deleting, the record gets the cause found under
					// Database.COD_CAUSALE_CANCLOGICA and is saved, so the row stays in the table.
					AnCausbloc causBloc = blocDAO.findById(Database.COD_CAUSALE_CANCLOGICA);
					record.setAnCausbloc(causBloc);
					dao.save(record);
					// Flushing inside the try makes a database error appear here, where the catch
					// reports it as a message.
					HibernateSessionFactory.getSession().flush();
					AtmRichiesteId atmRichiesteId = record.getId();
					logger.info("Utente " + getCodOperatore() + " elimina logicamente richiesta num. " + atmRichiesteId.getAtmRicNumero() + 
								" per ATM " + atmRichiesteId.getAtmRicAbi() + "-" + atmRichiesteId.getAtmRicCodAtm() + "");				
					confirmOperation(request);
				}
			}			
		} catch (Exception e) {
			// Every failure inside the try, business or otherwise, becomes an error message. The
			// exception text is appended directly after the fixed text, with no space.
			saveErrorsCustom(request, "Non e' possibile cancellare la richiesta." + e.getMessage());
		}
		// Reset and the new search run whether or not the deletion succeeded.
		form.reset(mapping, request);
		fwd = ricerca(mapping, form, request, response);
		return fwd;
	}	
	
	@SuppressWarnings("unchecked")
	public void prepareAndSaveDropdownList(HttpServletRequest request) throws InfrastructureException {
		// Recupera l'elenco dei tipi lavoro/richieste attivita'
		TaTipoLavoroDAOCustom lavDAO = new TaTipoLavoroDAOCustom();
		// Work types are fetched with the flag "S" and turned into dropdown entries stored as
		// tipiRichieste.
		List richieste = lavDAO.getTipiLavoroRichiesteAttivita("S");
		List dropRichieste = lavDAO.getDropDownList(richieste);
		request.getSession(false).setAttribute("tipiRichieste", dropRichieste);
		// Stati richieste
		AtmRichiesteDAOCustom richDAO = new AtmRichiesteDAOCustom();
		// Each list below is stored under its own session key with getSession(false), so a session
		// must already exist.
		List dropStatiRichieste = (List) richDAO.getStatiEmptyRichiesteForDropDownList();
		request.getSession(false).setAttribute("dropdown_stati_richieste", dropStatiRichieste);
		// Richiesta aperta / chiusa
		List statiAperteChiuse =  (new AtmRichiesteBl().getStatiRichiesteAperteChiuse(true));
		request.getSession(false).setAttribute("dropdown_stati_ric_aperta_chiusa", statiAperteChiuse);
		// Componenti erogazione (si/no)
		TaComponentiErogDAOCustom compDao = new TaComponentiErogDAOCustom();
		List vociDropCompServ = compDao.getErogSiNoDrop(true);
		request.getSession(false).setAttribute("compErogSiNo", vociDropCompServ);
	
	}
	
	
	/**
	 * Estrae la chiave logica di AtmRichieste (abi, codiceAtm, numero) a partire dalla stringa delle coordinate
	 * @param paramId Stringa di AtmRichiesteId nel formato abi_codAtm_numero
	 * @return Chiave logica per AtmRichiesteDAO
	 */
	private AtmRichiesteId getAtmRichiesteIdFromParamId(String paramId) {
		// For "01234_A01_7", idx1 is 5, giving abi "01234". idx2 is 9, giving atm "A01", and num
		// "7" parses to 7. The first two parts cannot contain an underscore, while the number
		// takes everything after the second one. With fewer than two underscores, substring
		// throws.
		int idx1 = paramId.indexOf("_");
		String abi = paramId.substring(0, idx1);
		int idx2 = paramId.indexOf("_",idx1+1);
		String atm = paramId.substring(idx1 + 1, idx2);
		String num = paramId.substring(idx2 + 1);
		return new AtmRichiesteId(abi,atm,Long.parseLong(num));
	}
				
}
