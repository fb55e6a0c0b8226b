/*
 * Serves the list page for AnStabi locations. predisponiAccedi first loads the filter dropdowns
 * into the HTTP session, and eseguiRicerca then runs one of two paged DAO queries, picked by the
 * form's fUbicazioniConAtm value. The choice also sets or clears the session flag showUbiSenzaAbi,
 * and isCustomUsefulInfo marks that flag, and detail_atmTermTest, as values to keep. Deletion
 * resolves a composite key from param_id, rejects locations that still hold ATMs, and calls the
 * ABI check and the client registry step. Only then does it delete and flush, and errors roll back
 * and are reported through saveErrorsCustom.
 */
package it.keyclient.atm.web.struts.actions;

import it.keyclient.atm.dataaccess.custom.AnClienteDAOCustom;
import it.keyclient.atm.dataaccess.custom.AnProvinciaDAOCustom;
import it.keyclient.atm.dataaccess.custom.AnStabiDAOCustom;
import it.keyclient.atm.dataaccess.generated.AnStabi;
import it.keyclient.atm.dataaccess.generated.AnStabiId;
import it.keyclient.atm.util.AtmUtil;
import it.keyclient.atm.web.struts.forms.ListAnStabiForm;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.HibernateSessionFactory;
import it.softeam.weblibrary.data.Pagination;
import it.softeam.weblibrary.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.util.LabelValueBean;

/**
 * Handles the actions of list/delete/search for the AnStabi entity.
 */
public class ListAnStabiAction extends DispatchActionCustom {

	/**
	 * getSession(false) returns null when no session exists, so every setAttribute here needs a
	 * session already open. It stores province, location-filter and location-type dropdowns, the
	 * last labelled "Qualsiasi", plus the with/without-ATM choices.
	 */
	public void predisponiAccedi(final ActionMapping mapping, final ActionForm rawForm, final HttpServletRequest request, final HttpServletResponse response) throws InfrastructureException {
		final AnProvinciaDAOCustom provinciaDAO = new AnProvinciaDAOCustom();
		final List listaProvince = provinciaDAO.findAll();
		request.getSession(false).setAttribute("province", provinciaDAO.getDropDownList(listaProvince));

		// Filtro stabilimenti
		AnStabiDAOCustom stabiDAO = new AnStabiDAOCustom();
		request.getSession(false).setAttribute("filtroAtmStab", stabiDAO.getFiltroAtmStabiForDropDown());

		request.getSession(false).setAttribute("dropdown_tipo_ubicazione", stabiDAO.getTipoUbicazioneForDropDownList("Qualsiasi"));

		// The values "S" and "N" offered here are the ones eseguiRicerca tests in
		// fUbicazioniConAtm.
		request.getSession(false).setAttribute("tipoRicAnStabi", getTipiRicercaAnStabi());
	}

	public ActionForward inserisci(final ActionMapping mapping, final ActionForm rawForm,	final HttpServletRequest request, final HttpServletResponse response) throws Exception {
		return null;
	}

	public ActionForward conferma(final ActionMapping mapping, final ActionForm rawForm, final HttpServletRequest request, final HttpServletResponse response) throws Exception {
		return null;
	}

	/**
	 * Metodo di cancellazione di un record.
	 */
	public ActionForward cancella(final ActionMapping mapping, final ActionForm rawForm, final HttpServletRequest request, final HttpServletResponse response) throws Exception {

		ActionForward fwd = mapping.findForward("accedi");

		try {
			AnStabi stabi = null;

			final AnStabiDAOCustom dao = new AnStabiDAOCustom();

			// param_id must look like "12_7", which gives codCliente "12", codStabi "7" and
			// AnStabiId(12L, 7L). A value with no underscore or with non-numeric parts throws, and
			// the catch below handles it.
			if (AtmUtil.getParameter(request, "param_id") != null) {
				// param_id ha la forma <codCliente>_<codStabi>
				final String codCliente = AtmUtil.getParameter(request, "param_id").split("_")[0];
				final String codStabi = AtmUtil.getParameter(request, "param_id").split("_")[1];
				final AnStabiId id = new AnStabiId(Long.valueOf(Long.parseLong(codCliente)), Long.valueOf(Long.parseLong(codStabi)));
				stabi = dao.findById(id);
			}

			if (stabi == null) {
				fwd = mapping.findForward("message");
				throw new BusinessException("Ubicazione inesistente");
			}
			// A location linked to any AtmTermTest entry is refused, giving "Ubicazione non
			// cancellata. Contiene almeno un ATM".
			if(stabi.getAtmTermTests().size() > 0){
				fwd = mapping.findForward("message");
				throw new BusinessException("Contiene almeno un ATM");
			}

			// Both calls use the proponent code of the location's client and run before
			// cancellaStabi. Anything they throw aborts the delete through the same catch.
			isAutorizzatoAbi(stabi.getAnCliente().getAnProponente().getCodProponente(), true);
			final AnClienteDAOCustom anClienteDAO = new AnClienteDAOCustom(AtmUtil.getUtente(request));
			anClienteDAO.gestisceAnagraficaUbicazioni(stabi.getAnCliente().getAnProponente().getCodProponente(), getUtente());

			dao.cancellaStabi(stabi);
			// The flush runs the pending deletion SQL inside the try, so a database error is
			// rolled back and reported here.
			HibernateSessionFactory.getSession().flush();

			confirmOperation(request);

			logger.info("Utente " + getCodOperatore() + " cancella ubicazione " + stabi.getId().getCodStabi() + " del cliente "
					+ stabi.getId().getCodCliente());

		} catch (final Exception e) {
			// Parsing errors, BusinessExceptions and DAO failures all come here, and their message
			// is added after "Ubicazione non cancellata. ".
			HibernateSessionFactory.rollbackTransaction();
			logger.error(getCodOperatore() + " Ubicazione non cancellata. " + e.getMessage());
			logger.debug(AtmUtil.stack2string(e));

			saveErrorsCustom(request, "Ubicazione non cancellata. " + e.getMessage());

		} finally {
			// On every path this replaces the forward chosen earlier, so the result of torna is
			// what the caller gets.
			fwd = torna(mapping, rawForm, request, response);
		}
		return fwd;

	}

	@Override
	/**
	 * Recupero della prima pagina della lista, secondo gli eventuali parametri ricevuti nella request.
	 */
	protected ActionForward getStartPage(final ActionMapping mapping, final ActionForm rawForm, final HttpServletRequest request, final HttpServletResponse response) throws Exception {
		// The inherited start page is used unless the request comes with fromListAnCliente or
		// fromEditAnCliente. In that case the search runs at once.
		if (request.getParameter("fromListAnCliente") == null && request.getParameter("fromEditAnCliente") == null)
			return super.getStartPage(mapping, rawForm, request, response);

		return ricerca(mapping, rawForm, request, response);

	}

	/**
	 * Esecuzione ricerca
	 */
	public Pagination eseguiRicerca(final ActionMapping mapping, final ActionForm rawForm, final HttpServletRequest request, final HttpServletResponse response) throws InfrastructureException, BusinessException {
		logger.debug("TRACCIAMENTO TEMPI: Prima della ricerca stabilimenti");

		ListAnStabiForm f = (ListAnStabiForm) rawForm;
		Pagination pagination = null;
		String tipoRic = f.getfUbicazioniConAtm();
		// An empty choice, as judged by StringUtil.isEmpty, counts as "S", the with-ATM search.
		if(StringUtil.isEmpty(tipoRic))
			tipoRic = "S";
		
		// Only "S" picks findByFormPaged and clears showUbiSenzaAbi. Any other value, such as "N",
		// runs findUbiSenzaAtmByFormPaged and sets the flag to "S", which stays in the session
		// until an "S" search removes it.
		if (tipoRic.equals("S")) {
			pagination = new AnStabiDAOCustom(AtmUtil.getUtente(request)).findByFormPaged(null, (ListAnStabiForm) rawForm, getPaginationInfo(mapping, rawForm, request));
			request.getSession(false).removeAttribute("showUbiSenzaAbi");
		} else {
			pagination = new AnStabiDAOCustom(AtmUtil.getUtente(request)).findUbiSenzaAtmByFormPaged(null, (ListAnStabiForm) rawForm, getPaginationInfo(mapping, rawForm, request));
			request.getSession(false).setAttribute("showUbiSenzaAbi", "S");
		}
		logger.debug("TRACCIAMENTO TEMPI: Dopo la ricerca stabilimenti");
		return pagination;
	}

	private List<LabelValueBean> getTipiRicercaAnStabi(){
		ArrayList<LabelValueBean> list = new ArrayList<LabelValueBean>();

		list.add(new LabelValueBean("Con ATM", "S"));
		list.add(new LabelValueBean("Senza ATM", "N"));

		return list;
	}	

	/**
	 * Reports showUbiSenzaAbi and detail_atmTermTest as useful on top of whatever the superclass
	 * accepts, and hands every other name to super.
	 */
	@Override
	protected boolean isCustomUsefulInfo(String attributeName, HttpServletRequest req) {
		if("showUbiSenzaAbi".equals(attributeName))
			return true;
		if("detail_atmTermTest".equals(attributeName))
			return true;
		else
			return super.isCustomUsefulInfo(attributeName, req);
	}
}
