/*
 * Queries and validates AtmOrdineAssistenza orders on top of the generated DAO. HQL searches are
 * built with HQLBuilder and run through the inherited prepareHQL. Sequence values, workorders,
 * evasion hours, alerts and attachments come from pkg_atm stored procedures opened with
 * getStmtForSPCall and closed with closeStmt in a finally block. Paged searches are scoped by the
 * current user's ABIs, host code and supplier, then creaListaEx rewraps the rows as
 * AtmOrdineAssistenzaEx with display text and action links. Validation methods check an order
 * against its bank service component and the supplier price lists, while the report search builds
 * plain SQL on a view and returns an open ResultSet.
 */
package it.keyclient.atm.dataaccess.custom;

import it.keyclient.atm.constants.Database;
import it.keyclient.atm.bl.AtmOrdineAssistenzaBL;
import it.keyclient.atm.bl.EditAtmOrdineAssistenzaUI;
import it.keyclient.atm.bl.NotificaOrdiniBl;
import it.keyclient.atm.bl.ProprietaBl;
import it.keyclient.atm.config.AppConfig;
import it.keyclient.atm.config.ConfigTable;
import it.keyclient.atm.dataaccess.extended.AtmOrdineAssistenzaEx;
import it.keyclient.atm.dataaccess.generated.AtmAllegato;
import it.keyclient.atm.dataaccess.generated.AtmListinoFornitoriAcc;
import it.keyclient.atm.dataaccess.generated.AtmListinoFornitoriAtm;
import it.keyclient.atm.dataaccess.generated.AtmOrdineAssistenza;
import it.keyclient.atm.dataaccess.generated.AtmOrdineAssistenzaDAO;
import it.keyclient.atm.dataaccess.generated.AtmTermTest;
import it.keyclient.atm.dataaccess.generated.AtmTermTestAccessorio;
import it.keyclient.atm.dataaccess.generated.TaComponentiBanca;
import it.keyclient.atm.dataaccess.generated.TaComponentiBancaId;
import it.keyclient.atm.security.Utente;
import it.keyclient.atm.web.struts.forms.ListAtmOrdineAssistenzaForm;
import it.keyclient.atm.web.struts.forms.ReportAtmAssistenzeAperteForm;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.ListinoException;
import it.softeam.weblibrary.data.HQLBuilder;
import it.softeam.weblibrary.data.HibernateSessionFactory;
import it.softeam.weblibrary.data.Pagination;
import it.softeam.weblibrary.util.StringUtil;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Types;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionForm;
import org.apache.struts.util.LabelValueBean;
import org.hibernate.Query;

/**
 * Each instance is tied to one Utente, set through setUtente, and optionally to one HTTP request.
 * The user's ABIs, host code and supplier filter every paged search, and the request is used to
 * build the row links.
 */
public class AtmOrdineAssistenzaDAOCustom extends AtmOrdineAssistenzaDAO {

	/**
	 * Assigned only from a non-empty constructor argument or from the setter. getCodFornitore
	 * below reads the user's operator instead of this field.
	 */
	private String codFornitore;
	/**
	 * Used only by creaListaEx to build edit links. It stays null when the two-argument
	 * constructor is used.
	 */
	private HttpServletRequest request;
	
	/**
	 * An empty or null codFornitore leaves the field null rather than storing an empty string.
	 */
	public AtmOrdineAssistenzaDAOCustom(String codFornitore, Utente ut,HttpServletRequest request) {
		super();
		if (StringUtil.isNotEmpty(codFornitore))
			this.codFornitore = codFornitore;
		setUtente(ut);
		this.request = request;
	}

	/**
	 * Leaves request null, so instances built this way should not run findByFormPaged, whose edit
	 * links need the request.
	 */
	public AtmOrdineAssistenzaDAOCustom(String codFornitore, Utente ut) {
		super();
		if (StringUtil.isNotEmpty(codFornitore))
			this.codFornitore = codFornitore;
		setUtente(ut);
	}
	
	/**
	 * Walks from user to operator to supplier and returns null as soon as any link is missing. An
	 * operator without a supplier therefore gives null, which lets findByFormPaged fall back to
	 * the supplier chosen on the form.
	 */
	public String getCodFornitore() {
		if (getUtente()!=null && getUtente().getOperatore()!=null && getUtente().getOperatore().getAnFornitore()!=null)
			return getUtente().getOperatore().getAnFornitore().getCodFornitore();
		return null;
	}
	
	public void setCodFornitore(String codFornitore) {
		this.codFornitore = codFornitore;
	}
	
	/**
	 * Replaces the page's entity results in place with AtmOrdineAssistenzaEx wrappers. Each
	 * wrapper carries status and block text, the completion-date copies and the edit, block and
	 * report links the list page shows. It must run after pagination.applyFilter has filled the
	 * results.
	 */
	private void creaListaEx(Pagination pagination){
		List<AtmOrdineAssistenzaEx> lista = new ArrayList<AtmOrdineAssistenzaEx>();
		int count=0;
		// The cast assumes the query was "from AtmOrdineAssistenza", as findByFormPaged builds it,
		// so every result is an entity.
		for(AtmOrdineAssistenza bean : (List<AtmOrdineAssistenza>) pagination.getResults()){
			// count gives each wrapper its 0-based position within the current page, not within
			// the whole result set.
			AtmOrdineAssistenzaEx ex = new AtmOrdineAssistenzaEx(bean,count++);	
			if(bean.getCodAccessorio()!=null){
				ex.setDescrAccessorioEx(bean.getDescrAccessorio());
			}
			ex.setDescrStatoOrdineEx((new AtmOrdineAssistenzaBL()).getDescrStatoOrdAss(bean.getStatoOrdine()));
			// Reads getAnCausbloc() without a null check, so every listed order needs a cause row.
			// A codBlocco of 0 is the same "not blocked" value that findByFormPaged filters on.
			if (bean.getAnCausbloc().getCodBlocco()!=0){
				ex.setStatoBloccoEx("Bloccato: "+bean.getAnCausbloc().getDescr());
			}
			if(StringUtil.isNotEmpty(bean.getAtmFCompServ())){
				// Only the flag value "S" gets a label; any other non-empty value leaves the
				// descrCompServ label unset.
				if(bean.getAtmFCompServ().equals("S")){
					ex.setDescCompServ("EROGATA KCL");
				}
			}
			
			ex.setDtInvioEx(bean.getDtInvio());
			ex.setDtEvasioneEx(bean.getDtFine());
			// Depends on the request field, so the list page must use the three-argument
			// constructor.
			ex.setEditLink("editAtmOrdineAssistenza", bean.getNumOrdine().toString() , true,request);
			EditAtmOrdineAssistenzaUI ordAssUI = new EditAtmOrdineAssistenzaUI();
			AtmOrdineAssistenzaBL ordAssBl = new AtmOrdineAssistenzaBL();
			// The block link is offered only when the UI rules allow blocking and the user may
			// modify this order. Both conditions are checked per row.
			if (ordAssUI.isOrdineBloccabile(bean)==true && ordAssBl.canModAssistenza(getUtente(), bean))
				ex.setBloccoLink("editAtmOrdAssBlocco.do?op=accedi" + "&param_id=" + bean.getNumOrdine().toString() + "&placeValuesBeforeTB_=savedValues&TB_iframe=true&height=590&width=930&modal=true");		
			// A BusinessException from isOrdineEvadibile is logged and the report link is left
			// unset for that row. The rest of the page is still built.
			try {
				if (ordAssUI.isOrdineEvadibile(bean)==true && ordAssBl.canModAssistenza(getUtente(), bean))
					ex.setVerbaleLink("editAtmOrdAssVerbale.do?op=accedi" + "&param_id=" + bean.getNumOrdine().toString() + "&placeValuesBeforeTB_=savedValues&TB_iframe=true&height=590&width=930&modal=true");
			} catch (BusinessException e) {
				logger.error("(BEx) "+getUtente()+" "+e.getMessage());
			}
			// The delete link is always cleared, so no row offers deletion from this list.
			ex.setEliminaLink(null);
			lista.add(ex);
		}

		// The page keeps its paging data but now holds wrappers. Callers must not cast its results
		// back to AtmOrdineAssistenza.
		pagination.setResults(lista);
	}
	
	/**
	 * Builds the list-page HQL from ListAtmOrdineAssistenzaForm plus the user scope, runs it paged
	 * and rewraps the page through creaListaEx. Any RuntimeException, including a bad order number
	 * or a null form field, surfaces as InfrastructureException with the original message.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Pagination findByFormPaged(Serializable instance,IBasicForm form,Pagination pagination)throws InfrastructureException {
		try {
			ListAtmOrdineAssistenzaForm f = (ListAtmOrdineAssistenzaForm)form;
			HQLBuilder q = null;
			q = new HQLBuilder("from AtmOrdineAssistenza a");
			q.appendLike("upper(a.atmTermTest.id.atmTtAbi) like ?",f.getCodAbiForm());
			// Restricts results to the ABIs the user may see, whatever ABI text the form holds.
			q.appendIn("a.atmTermTest.id.atmTtAbi", getABIs(),null);
			
			if (StringUtil.isNotEmpty(getCodHost())){
				// The decode keeps host '9' as is and maps every other host to 'NC'. With
				// getCodHost() "9" only host-9 terminals match; with "NC" all others match; any
				// other value matches nothing.
				q.append("decode(a.atmTermTest.atmTtCodHost,'9',a.atmTermTest.atmTtCodHost, 'NC') = ?",getCodHost());
			}
			// A supplier bound to the logged-in operator overrides the form's supplier field, so
			// supplier users cannot list other suppliers' orders.
			if (StringUtil.isNotEmpty(getCodFornitore()))
				q.append("a.anFornitore.codFornitore = ?",getCodFornitore());
			else if (StringUtil.isNotEmpty(f.getCodFornitoreForm()))
				q.append("a.anFornitore.codFornitore = ?",f.getCodFornitoreForm());
			q.appendLike("upper(a.atmTermTest.id.atmTtCodAtm) like ?",f.getCodAtmForm());
			q.appendLike("upper(a.taTipoLavoro.codTipolavoro) like ?",f.getTipoLavoroForm());	
			q.appendLike("upper(a.anStabi.anCliente.ragSoc) like ?",f.getRagioneSocialeForm());
			q.appendLike("upper(a.anStabi.insegna) like ?",f.getDescrUbicazioneForm());
			q.appendLike("upper(a.anStabi.codFiliale) like ?",f.getCodAgenziaForm());
			// Blocked means a non-zero codBlocco and not blocked means exactly 0. Any other form
			// value applies no block filter.
			if (Long.toString(Database.COD_STATO_ORDINE_BLOCCATO).equals(f.getStatoBloccoForm()))
				q.append("a.anCausbloc.codBlocco != ?",(long)0);
			else if (Long.toString(Database.COD_STATO_ORDINE_NON_BLOCCATO).equals(f.getStatoBloccoForm()))
				q.append("a.anCausbloc.codBlocco = ?",(long)0);
			// "50" is a form choice, not a status: it selects every order whose status is not like
			// "40", the complement of the first branch.
			if ("40".equals(f.getStatoOrdineForm()))
				q.appendLike("upper(a.statoOrdine) like ?","40");
			else if ("50".equals(f.getStatoOrdineForm()))
				q.appendLike("upper(a.statoOrdine) not like ?","40");
			// Long.parseLong throws NumberFormatException on non-numeric input. That is a
			// RuntimeException, so it ends as InfrastructureException.
			if (!StringUtil.isEmpty(f.getNumOrdineForm()))
				q.append("a.numOrdine = ?",Long.parseLong(f.getNumOrdineForm()));
			
			// The partial flag switches between LIKE and exact equality. The exact branch compares
			// upper(workorder) to the raw form text, so lower-case input would not match there.
			if (StringUtil.isNotEmpty(f.getWorkOrderForm())){
				if (f.getfWorkorderParziale())
					q.appendLike("upper(a.workorder) like ?",f.getWorkOrderForm());
				else
					q.append("upper(a.workorder) = ?",f.getWorkOrderForm());
			}
			// Always applied, so orders with the logical-cancellation cause never appear in the
			// list.
			q.append("a.anCausbloc.codBlocco != ?",Database.COD_CAUSALE_CANCLOGICA);
			
			// "00" selects orders without an accessory; any other non-empty value selects orders
			// with one.
			if(StringUtil.isNotEmpty(f.getTipoOrdineForm())){
				if(f.getTipoOrdineForm().equals("00")){
					q.append("a.codAccessorio IS NULL");
				}
				else {
					q.append("a.codAccessorio IS NOT NULL");
				}
			}
			
			// Decides whether withdrawn orders are shown. With no block filter or the blocked
			// filter, showRecessi "N" hides them. With the not-blocked filter they are always
			// hidden. getStatoBloccoForm() and getShowRecessi() must not be null here, or a
			// NullPointerException ends as InfrastructureException.
			boolean mostraRecessi =true;
			
			if (f.getStatoBloccoForm().equals(""))
			{
				if (f.getShowRecessi().equals("N"))
					mostraRecessi=false;
			}
			
			else if (f.getStatoBloccoForm().equals(Long.toString(Database.COD_STATO_ORDINE_NON_BLOCCATO)))
				mostraRecessi =false;
			else
			{
				if (f.getShowRecessi().equals("N"))
					mostraRecessi=false;
			}
			
			if (!mostraRecessi){
				// Hiding withdrawn orders takes two conditions: the cause must not be a withdrawal
				// cause and the status must not be like "30".
				q.append("a.anCausbloc.FRecesso = ?","N");
				q.appendLike("upper(a.statoOrdine) not like ?","30");
	
			}
			
			String condizioneCompErog = f.getCompServForm();
			if(StringUtil.isNotEmpty(condizioneCompErog)){
				q.append("a.atmFCompServ = ?",condizioneCompErog);		
			}
			
			// Defaults to ordering by order number. dir is forced to "asc" or "desc", so only
			// those two words reach the query.
			String filtro = "a.numOrdine";
			String dir = "desc".equalsIgnoreCase(f.getOrderDir()) ? "desc" : "asc";
			// The form's sort key is put into the HQL text, so it must match the identifier
			// pattern; anything else falls back to numOrdine. For example, orderBy "dtInvio" with
			// dir "desc" gives "dtInvio desc, a.numOrdine ", with numOrdine as the tie-breaker.
			if (!f.getOrderBy().equals("numOrdine") && f.getOrderBy().matches("[A-Za-z0-9_.]+"))
				filtro = f.getOrderBy() + " " + dir + ", a.numOrdine ";
			
			q.order(filtro, dir);
			logger.debug(q.toString());
			
			Query query = prepareHQL(q);
			// applyFilter runs the query with the builder's collected parameters and fills the
			// page. Only then can creaListaEx rewrap the results.
			pagination.applyFilter(query,getSession(),q.getParams());
			
			creaListaEx(pagination);
			
		} catch (RuntimeException re) {
			logger.error("find by form failed", re);
			throw new InfrastructureException(re.getMessage());
		}
		return pagination;
	}
	
	/**
	 * Returns the elements whose 1-based position lies in [rangeMin, rangeMax], both ends
	 * included. For example, 25 orders with rangeMin 11 and rangeMax 20 give the 11th to 20th. A
	 * null input gives null, and a range beyond the list gives an empty list.
	 */
	public List<AtmOrdineAssistenza> getRecordsByPage(List<AtmOrdineAssistenza> listaOrdini, int rangeMin ,int rangeMax){
		List<AtmOrdineAssistenza> listaRecordPagina = new ArrayList<AtmOrdineAssistenza>();
		int cont = 1;
		if (listaOrdini == null) return null;
		for (AtmOrdineAssistenza file : listaOrdini) {
			if (rangeMin <= cont && cont <=rangeMax ){
				listaRecordPagina.add(file);
			}
			cont++;
		}
		return listaRecordPagina;
	}	 
	
	/**
	 * Lists every order of one terminal (ABI and ATM code) except logically cancelled ones. acc
	 * false keeps orders without an accessory and true keeps those with one. No status or user-ABI
	 * filter is applied.
	 */
	@SuppressWarnings("deprecation")
	public List<?> findAllOrdAssistenzaByAbiAtm(String codAbi,String codAtm,boolean acc){
		HQLBuilder q = null;
		q = new HQLBuilder("from AtmOrdineAssistenza a");
		
		q.append("a.atmTermTest.id.atmTtAbi = ?",codAbi);
		q.append("a.atmTermTest.id.atmTtCodAtm = ?",codAtm);
		if(!acc){
			q.append("a.codAccessorio IS NULL");
		}
		else {
			q.append("a.codAccessorio IS NOT NULL");
		}
		q.append("a.anCausbloc.codBlocco != ?",Database.COD_CAUSALE_CANCLOGICA);
		logger.debug(q.toString()+ " - LOG DI TEST PER VERIFICARE CACHE");
		Query query = prepareHQL(q);
		
		return query.list();
	}

	/**
	 * Looks for another order with the same workorder, excluding the order itself by number. The
	 * Oracle rownum condition caps the result at one row, so a non-empty list means a duplicate
	 * exists. Returns null when the order has no workorder.
	 */
	@SuppressWarnings({ "unused", "rawtypes" })
	public List findDupOrdAssByWorkorder(AtmOrdineAssistenza ordAss){
		HQLBuilder q = null;
		
		if(StringUtil.isEmpty(ordAss.getWorkorder()))
			return null;;
		
		q = new HQLBuilder("from AtmOrdineAssistenza a");
		
		q.append("a.workorder = ?",ordAss.getWorkorder());
		q.append("a.numOrdine <> ?",ordAss.getNumOrdine());
		q.append("rownum = 1");
					
		Query query = prepareHQL(q);
		
		return query.list();
	}

	/**
	 * Keeps the orders whose bank service component is provided when condCompServErogata is true,
	 * or not provided when it is false. Orders without a work type or target are dropped in both
	 * cases. Any exception during lookup makes the whole call return null rather than a partial
	 * list.
	 */
	@SuppressWarnings("unused")
	public List<AtmOrdineAssistenza> filtraOrdiniPerCompServ(boolean condCompServErogata,List<AtmOrdineAssistenza> lista){

		TaComponentiErogDAOCustom compErogDAO = new TaComponentiErogDAOCustom();
		TaComponentiBancaDAOCustom compBancaDAO = new TaComponentiBancaDAOCustom();
		List<AtmOrdineAssistenza> listaOrdiniRitorno = new ArrayList<AtmOrdineAssistenza>();
		
		
		try {
			if (lista==null)
				return null;
			else{
				for (AtmOrdineAssistenza ordine: lista){
					long compServ=0;
					// compServ is looked up again for every order; target "S" maps to the ATM_MAN
					// component and anything else to ATM_ACC.
					if (ordine.getTaTipoLavoro()!=null && StringUtil.isNotEmpty(ordine.getTaTipoLavoro().getAtmTarget()))
					{
						if (ordine.getTaTipoLavoro().getAtmTarget().equals("S"))
							compServ = (Long)compErogDAO.findByDescBreve("ATM_MAN");
						else
							compServ = (Long)compErogDAO.findByDescBreve("ATM_ACC");
						if (condCompServErogata){
							// The check is keyed by component, proponent ABI, the terminal's
							// solution code and its ownership flag.
							if (compBancaDAO.isComponenteServizioErogata(compServ, ordine.getAtmTermTest().getId().getAtmTtAbi(), ordine.getAtmTermTest().getAnSolris().getCodSol(),ordine.getAtmTermTest().getAtmTtFProprieta()))
								listaOrdiniRitorno.add(ordine);
						}else{
							if (!compBancaDAO.isComponenteServizioErogata(compServ, ordine.getAtmTermTest().getId().getAtmTtAbi(), ordine.getAtmTermTest().getAnSolris().getCodSol(),ordine.getAtmTermTest().getAtmTtFProprieta()))
								listaOrdiniRitorno.add(ordine);
						}
					}
				}
			}
			return listaOrdiniRitorno;
		}
		catch (Exception exc){
			logger.fatal("Errore durante l'applicazione del filtro delle componenti di servizio", exc);
			return null;
		}
		
	}
	
	/**
	 * Only new orders are checked; with a non-null oldRecord the method returns without checks. A
	 * new order must be in status "00" and must have a TaComponentiBanca row for its component,
	 * ABI, solution and ownership flag, or a BusinessException is thrown.
	 */
	@SuppressWarnings("unused")
	public void validaOrdineAssistenza(AtmOrdineAssistenza oldRecord,AtmOrdineAssistenza newRecord) throws BusinessException {
		
		if(oldRecord == null ){
			
			// getStatoOrdine() must be non-null for a new order, otherwise a NullPointerException
			// escapes before any message is built.
			if (!newRecord.getStatoOrdine().equals("00"))
				throw new BusinessException("E' possibile inserire solo ordini con stato 'Caricato' ");
			
			Long codComponente =null;
			TaComponentiErogDAOCustom compErogDAO = new TaComponentiErogDAOCustom();
			TaComponentiBancaDAOCustom compBancaDAO = new TaComponentiBancaDAOCustom();	
			ProprietaBl propBL = new ProprietaBl();
			String mexErr = "";
			TaComponentiBanca compBanca = null;
			// The composite key mirrors the terminal data. The ownership flag is converted through
			// ProprietaBl.cambiaPropKeyClient before the lookup, so the raw terminal value is not
			// used directly.
			TaComponentiBancaId id = new TaComponentiBancaId();
			id.setCodSoluzione(newRecord.getAtmTermTest().getAnSolris().getCodSol());
			id.setCodProponente(newRecord.getAtmTermTest().getId().getAtmTtAbi());
			id.setFProprietaPos(propBL.cambiaPropKeyClient(newRecord.getAtmTermTest().getAtmTtFProprieta()));
			
			try {
				if (newRecord.getTaTipoLavoro().getAtmTarget().equals("S")) {
					codComponente = (Long) compErogDAO.findByDescBreve("ATM_MAN");
					mexErr = "ATM_MAN";
				} else {
					codComponente = (Long) compErogDAO.findByDescBreve("ATM_ACC");
					mexErr = "ATM_ACC";
				}
				id.setCodiceComponente(codComponente);
				compBanca = compBancaDAO.findById(id);
				// A missing row is turned into an exception so that it takes the same catch path
				// as a failed lookup and yields one message naming the component.
				if (compBanca==null)
					throw new BusinessException("");
			} catch (Exception e) {
				if (newRecord.getTaTipoLavoro().getAtmTarget().equals("S")) {
					mexErr = "ATM_MAN";
				} else {
					mexErr = "ATM_ACC";
				}
				throw new BusinessException("Non e' stato possibile risalire alla componente di servizio "	+ mexErr);
			}
			// Not reached with a null codComponente, since id.setCodiceComponente and findById run
			// first and any failure goes to the catch.
			if (codComponente == null)
				throw new BusinessException("Non e' stato possibile risalire alla componente di servizio " + mexErr);
		}
	}
	
	/**
	 * Delegates to NotificaOrdiniBl.isOrdineNotificabile and returns its answer unchanged.
	 */
	@SuppressWarnings("unused")
	public boolean validaOrdinePreInvio(AtmOrdineAssistenza ordAss){
		NotificaOrdiniBl ordAssBl = new NotificaOrdiniBl();
		if(ordAssBl.isOrdineNotificabile(ordAss))
			return true;
		else
			return false;
	}
		
	/**
	 * Checks an order before closing it: the service component must exist, a supplier price-list
	 * entry must exist for the order's province, paid orders need an evasion code, and the
	 * previous state must not be "40" or "30". Every failure throws an exception, so the method
	 * only ever returns true.
	 */
	@SuppressWarnings("unused")
	public boolean validaOrdinePreEvasione(AtmOrdineAssistenza oldRecord,AtmOrdineAssistenza newRecord) throws BusinessException, ListinoException  {
		
		
		TaComponentiErogDAOCustom compErogDAO = new TaComponentiErogDAOCustom();
		TaComponentiBancaDAOCustom compBancaDAO = new TaComponentiBancaDAOCustom();
		AnProvinciaDAOCustom provDAO = new AnProvinciaDAOCustom();
		// The province is taken from the new record and is used both in the price-list lookups and
		// in their error messages.
		String codProvincia = provDAO.getCodProvinciaFromOrdass(newRecord);
		ProprietaBl propBL = new ProprietaBl();
		Long codComponente = null;
		TaComponentiBanca compBanca = null;
		TaComponentiBancaId id = new TaComponentiBancaId();
		id.setCodSoluzione(newRecord.getAtmTermTest().getAnSolris().getCodSol());
		id.setCodProponente(newRecord.getAtmTermTest().getId().getAtmTtAbi());
		id.setFProprietaPos(propBL.cambiaPropKeyClient(newRecord.getAtmTermTest().getAtmTtFProprieta()));
		
		String mexErr = "";
		try {
			if (newRecord.getTaTipoLavoro().getAtmTarget().equals("S")) {
				codComponente = (Long) compErogDAO.findByDescBreve("ATM_MAN");
				mexErr = "ATM_MAN";
			} else {
				codComponente = (Long) compErogDAO.findByDescBreve("ATM_ACC");
				mexErr = "ATM_ACC";
			}
			// A null component id is treated like a missing bank row and ends in the catch below
			// with the component-name message.
			if (codComponente == null)
				throw new BusinessException("");
			id.setCodiceComponente(codComponente);
			compBanca = compBancaDAO.findById(id);
			if (compBanca==null)
				throw new BusinessException("");
		} catch (Exception e) {
			if (newRecord.getTaTipoLavoro().getAtmTarget().equals("S")) {
				mexErr = "ATM_MAN";
			} else {
				mexErr = "ATM_ACC";
			}
			throw new BusinessException("Non e' stato possibile risalire alla componente di servizio "	+ mexErr);
		}
		if (codComponente == null)
			throw new BusinessException("Non e' stato possibile risalire alla componente di servizio " + mexErr);
		
		// Orders with an accessory are priced from the accessory price list by accessory code. All
		// other orders use the ATM price list keyed by the terminal's resource code. Both lookups
		// pass the fixed "N" flag and the province.
		if (newRecord.getCodAccessorio() != null) {
			Long codTtAcc = newRecord.getCodAccessorio();
			AtmTermTestAccessorioDAOCustom ttAccDAO = new AtmTermTestAccessorioDAOCustom();
			// findById is assumed to find the accessory; a null result would fail on
			// getAtmTaAccessorio with a NullPointerException rather than a ListinoException.
			AtmTermTestAccessorio ttAcc = ttAccDAO.findById(codTtAcc);			
			AtmListinoFornitoriAccDAOCustom listFornAccDAO = new AtmListinoFornitoriAccDAOCustom();
			AtmListinoFornitoriAcc listFornAcc = listFornAccDAO.findVoceListino(newRecord.getAnFornitore().getCodFornitore(), 
																				ttAcc.getAtmTaAccessorio().getAtmAccCodice(), 
																				newRecord.getTaTipoLavoro().getCodTipolavoro(),
																				"N",codProvincia);
			if (listFornAcc == null) {
				throw new ListinoException("Voce di listino Accessori inesistente ( "
								+ newRecord.getAnFornitore().getRagSoc() + "  "
								+ ttAcc.getAtmTaAccessorio().getAtmAccDescr() + "  "
								+ newRecord.getTaTipoLavoro().getDescr() + "  LAVORI"
								+"  Provincia:"+ codProvincia + "  )");
			}
		} else {
			AtmListinoFornitoriAtmDAOCustom listFornAtmDAO = new AtmListinoFornitoriAtmDAOCustom();
			AtmListinoFornitoriAtm listFornAtm = listFornAtmDAO.findVoceListino(newRecord.getAnFornitore().getCodFornitore(), 
																			newRecord.getAtmTermTest().getAnRisorsa().getCodRisorsa(),
																			newRecord.getTaTipoLavoro().getCodTipolavoro(), 
																			"N" ,codProvincia); 
			
			if (listFornAtm == null) {
				throw new ListinoException("Voce di listino ATM inesistente ( "
								+ newRecord.getAnFornitore().getRagSoc()+ "  " 
								+ newRecord.getAtmTermTest().getAnRisorsa().getDescr() + "  "
								+ newRecord.getTaTipoLavoro().getDescr() + "  LAVORI"
								+"  Provincia:"+ codProvincia + "  )");
				}
		}

		// "S" is the "A Pagamento" value offered by getPagNoPagForDropDownList. Such orders cannot
		// close without an evasion code.
		if  ( StringUtil.isNotEmpty(newRecord.getFatturazione())&& newRecord.getFatturazione().equals("S") && StringUtil.isEmpty(newRecord.getCodiceEvasione()))
			throw new BusinessException("Il codice d'evasione deve essere valorizzato se il valore del flag fatturazione e' 'A Pagamento'");
		
		
		
		// The previous state decides this check, so a record being saved as "40" still passes as
		// long as oldRecord was in another state.
		if (oldRecord != null && StringUtil.isNotEmpty(oldRecord.getStatoOrdine())&&(oldRecord.getStatoOrdine().equals("40") || oldRecord.getStatoOrdine().equals("30")) )
			throw new BusinessException("Ordine gia' evaso o recesso");
		
		return true;
	}
	
	/**
	 * Uses the order's own completion date (dtFine) as the end of the interval.
	 */
	public BigDecimal calcolaOreEvasione(AtmOrdineAssistenza ordAss) throws BusinessException {
		return calcolaOreEvasione(ordAss, false, null);
	}

	/**
	 * Asks pkg_atm.calcolo_ore_evasione_ordAss for the evasion hours between the send date and an
	 * end date. The end date is dtFine normally, or dataEffettivaEvasOrdine when
	 * isCalcoloOreEvasioneSimbol is true. Both dates go over as "dd/MM/yyyy HH:mm:ss" strings, and
	 * every failure is rethrown as BusinessException.
	 */
	public BigDecimal calcolaOreEvasione(AtmOrdineAssistenza ordAss, boolean isCalcoloOreEvasioneSimbol, Date dataEffettivaEvasOrdine) throws BusinessException {
		
		
		Calendar cal = Calendar.getInstance(); 
		CallableStatement cstmt = null;
		Date dataVerbale = new Date(cal.getTimeInMillis());
		DateFormat df = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
		
		String dtVerbSQL = "";
		try 
		{
			cstmt = getStmtForSPCall("pkg_atm.calcolo_ore_evasione_ordAss", 8);
			// Parameter 1 is both the output for the result and an input seeded with 0, so it is
			// registered and set.
			cstmt.registerOutParameter(1, Types.NUMERIC);
			cstmt.setLong(1, 0);
			cstmt.setLong(2, ordAss.getNumOrdine());
			cstmt.setString(3, ordAss.getAtmTermTest().getAnStabi().getId().getCodCliente().toString());
			cstmt.setString(4, ordAss.getAtmTermTest().getAnStabi().getId().getCodStabi().toString());
			// A missing send date or end date stops the call before execute, with a specific
			// message.
			if (ordAss.getDtInvio() == null) throw new BusinessException("Data invio inesistente");
			String dtInvioSQL = df.format(ordAss.getDtInvio().getTime());

			if (!isCalcoloOreEvasioneSimbol) {
				if (ordAss.getDtFine() == null) throw new BusinessException("Data evasione inesistente");
				dtVerbSQL = df.format(ordAss.getDtFine().getTime());
			} 
			else {
				if (dataEffettivaEvasOrdine == null) throw new BusinessException("Data effettiva evasione inesistente");
				dtVerbSQL = df.format(dataEffettivaEvasOrdine.getTime());
			}
			
			cstmt.setString(5, dtInvioSQL);
			cstmt.setString(6, dtVerbSQL);
			cstmt.setString(7, "O");
			// Parameter 8 is the text "0", and parameter 7 is the fixed "O" that the log calls
			// tipoStorBloc.
			Long codSbloc =  new Long(0);
			cstmt.setString(8, codSbloc.toString());
			logger.info("Chiamata procedura pkg_atm.calcolo_ore_evasione_ordAss, parametri: numOrdine "
							+ ordAss.getNumOrdine().toString() + ", codCliente "
							+ ordAss.getAtmTermTest().getAnStabi().getId().getCodCliente().toString() + ", codStabi "
							+ ordAss.getAtmTermTest().getAnStabi().getId().getCodStabi().toString() + ", dataInvio "
							+ dtInvioSQL + ", dataEvasione "
							+ dtVerbSQL + ", tipoStorBloc " 
							+ "O");

			cstmt.execute();
			BigDecimal res = cstmt.getBigDecimal(1);
			
			// The procedure reports failures as -1 (cannot compute) and -2 (end date before the
			// notification or last open history date). Any other value, including 0, is returned
			// as the hours. A null result ends in the generic catch.
			if (res.equals(new BigDecimal(-1)))	throw new BusinessException("Impossibile calcolare le ore di evasione dell'ordine assistenza indicato. ");
			if (res.equals(new BigDecimal(-2))) throw new BusinessException("La data di evasione e' antecedente alla data di notifica o alla data dell'ultimo storico ordine aperto");
						
			return res;
		}
		catch (BusinessException exc) {
			String errMsg = "Errore calcolaOreEvasione: " + exc.getMessage();
			logger.error(errMsg);
			logger.debug(exc);
			throw new BusinessException(errMsg);
		} 
		catch (Exception e) {
			String errMsg = "Errore calcolaOreEvasione: " + e.getMessage();
			logger.error(errMsg);
			logger.debug(e);
			throw new BusinessException("Errore generico durante l'evasione dell'ordine di assistenza  - " + errMsg);
		} 
		finally{
			closeStmt(cstmt);
		}

	}
	
	
	/**
	 * Maps the single-character result of pkg_atm.alert_ordine_ass to
	 * NotificaOrdiniBl.AlertOrdine: "0" NOALERT, "1" GIORNI_10_INST, "2" GIORNI_10, "3" GIORNI_30,
	 * and any other non-empty text ERROR.
	 */
	public NotificaOrdiniBl.AlertOrdine alertOrdine(AtmOrdineAssistenza ordAss) throws BusinessException {
		String nomeProc = "pkg_atm.alert_ordine_ass";
		String esito ="";
		CallableStatement cstmt = null;
		
		try 
		{
			cstmt = getStmtForSPCall(nomeProc, 2);
			cstmt.setLong(1, ordAss.getNumOrdine());
			cstmt.registerOutParameter(2, Types.VARCHAR);
			cstmt.execute();
			esito = cstmt.getString(2);
					
			// An empty result throws here, but the catch below also catches BusinessException.
			// Callers therefore always see the generic alert message with the order number.
			if (!StringUtil.isNotEmpty(esito)) {
				logger.debug("Chiamata procedura " + nomeProc + ", parametri: numOrdine " + ordAss.getNumOrdine().toString() + " esito nullo");
				throw new BusinessException("Impossibile eseguire " + nomeProc);
			}
			if ( esito.equals("0") ) return NotificaOrdiniBl.AlertOrdine.NOALERT;
			if ( esito.equals("1") ) return NotificaOrdiniBl.AlertOrdine.GIORNI_10_INST;
			if ( esito.equals("2") ) return NotificaOrdiniBl.AlertOrdine.GIORNI_10;
			if ( esito.equals("3") ) return NotificaOrdiniBl.AlertOrdine.GIORNI_30;
					
			logger.debug("Chiamata procedura " + nomeProc + ", parametri: numOrdine " + ordAss.getNumOrdine().toString() + ", esito: " + esito);
			return NotificaOrdiniBl.AlertOrdine.ERROR;
		} 
		catch (Exception e) 
		{
			logger.error("Errore durante generazione alert per ordine: " + ordAss.getNumOrdine().toString() + " "	+ e.getMessage() );
			logger.debug(e);
			throw new BusinessException("Errore generico durante la generazione alert per ordine : "+ ordAss.getNumOrdine().toString());
		} finally 
		{
			closeStmt(cstmt);
		}
	}	
	


	/**
	 * True for any non-empty status other than "00", including "30" and "40". An empty or null
	 * status gives false.
	 */
	public boolean checkIsAlmenoNotificato(AtmOrdineAssistenza ordAss)
	{

		String statoOrdAss = ordAss.getStatoOrdine();

		if ( StringUtil.isNotEmpty(statoOrdAss) )
		{
			if ( statoOrdAss.equals( "00" ) == true ) return false;
			if ( statoOrdAss.equals( "30" ) == true ) return true; 
			if ( statoOrdAss.equals( "40" ) == true ) return true; 
			return true;

		}
		else return false;

	}

	/**
	 * True only for status "30" or "40"; an empty or null status gives false.
	 */
	public boolean checkIsRecessoEvaso(AtmOrdineAssistenza ordAss)
	{
		String statoOrdAss = ordAss.getStatoOrdine();

		if ( StringUtil.isNotEmpty(statoOrdAss) )
		{
			if ( statoOrdAss.equals("30")==true ) return true; 
			if ( statoOrdAss.equals("40") ==true ) return true; 
			return false;
		}
		else return false;

	}

	

	/**
	 * Counts this terminal's orders that are not in status "40" or "30" and not logically
	 * cancelled. Target "S" counts orders without an accessory, "N" counts those with one, and any
	 * other or empty target counts both. A null terminal gives false without querying.
	 */
	@SuppressWarnings({ "deprecation", "unused" })
	public boolean hasOrdiniAssInCorsoByTarget(AtmTermTest tt,String target){	

		HQLBuilder q = null;
		
		if (tt == null) return false;
		else q = new HQLBuilder("select count(*)from AtmOrdineAssistenza a");

		q.append("a.atmTermTest.id.atmTtAbi = ?", tt.getId().getAtmTtAbi());
		q.append("a.atmTermTest.id.atmTtCodAtm = ?", tt.getId().getAtmTtCodAtm());
		
		q.append("a.statoOrdine != ?","40");
		q.append("a.statoOrdine != ?","30");
		
		q.append("a.anCausbloc.codBlocco != ?",Database.COD_CAUSALE_CANCLOGICA);
		
		if (StringUtil.isNotEmpty(target)){
			if (target.equals("S"))
				q.append("a.codAccessorio IS NULL");
			else if (target.equals("N"))
				q.append("a.codAccessorio IS NOT NULL");
		}
		
		logger.debug(q.toString());
		
		Query query = prepareHQL(q);

		Long countOrdAss = (Long)query.uniqueResult();
        
		// uniqueResult of count(*) is a single Long, so the unboxing here expects one row.
		if (countOrdAss > 0) return true;
        
		return false;
		
	}

	/**
	 * Lists orders not in status "40" or "30" for the user's ABIs, optionally narrowed by ATM
	 * code, work type and supplier. Empty arguments add no condition. Results are sorted oldest
	 * insertion first, with order number as the tie-breaker.
	 */
	@SuppressWarnings("unchecked")
	public List<AtmOrdineAssistenza> findOrdiniAssistenzaByAtmFornTipoLav(String codAtm, String codTipoLavoro, String codFornitore) {
		
		HQLBuilder q = null;
		String filtro;
		List<AtmOrdineAssistenza> assistenze;
		q = new HQLBuilder("from AtmOrdineAssistenza a");
		if (StringUtil.isNotEmpty(codAtm))
			q.append("a.atmTermTest.id.atmTtCodAtm = ?", codAtm);
		if (StringUtil.isNotEmpty(codTipoLavoro))
			q.append("a.taTipoLavoro.codTipolavoro = ?", codTipoLavoro);
		if (StringUtil.isNotEmpty(codFornitore))
			q.append("a.anFornitore.codFornitore = ?", codFornitore);

		q.append("a.statoOrdine != ?", "40");
		q.append("a.statoOrdine != ?", "30");
		q.appendIn("a.atmTermTest.id.atmTtAbi", getABIs(), null);

		logger.debug(q.toString());
		filtro = "a.dtIns ASC, a.numOrdine";
		q.order(filtro, "ASC");
		Query query = prepareHQL(q);
		
		assistenze = (List<AtmOrdineAssistenza>) query.list();
		
		return assistenze;
	}



	/**
	 * Stores an attachment for its order through pkg_atm.crea_allegato, passing the file bytes,
	 * type, name and the operator code. Any failure becomes "Impossibile creare allegato".
	 */
	public void creaAllegato(AtmAllegato allegato) throws BusinessException {
		CallableStatement cstmt = null;

		try {
			cstmt = getStmtForSPCall("pkg_atm.crea_allegato", 8);
			// The first two numeric parameters are passed as SQL NULL and parameter 7 is the fixed
			// "CON".
			cstmt.setNull(1, Types.NUMERIC);
			cstmt.setNull(2, Types.NUMERIC);
			cstmt.setLong(3, allegato.getAtmOrdineAssistenza().getNumOrdine());
			cstmt.setBytes(4,allegato.getContenuto() );
			cstmt.setString(5,allegato.getTipoFile() );
			cstmt.setString(6,allegato.getNomeFile() );
			cstmt.setString(7,"CON" );
			cstmt.setLong(8,allegato.getSiOperatore().getCodOperatore() );
			cstmt.execute();
		} catch (Exception e) {
			logger.error("Errore crea allegato: " + e.getMessage());
			logger.debug(e);
			throw new BusinessException("Impossibile creare allegato");
		} finally {

			closeStmt(cstmt);
		}
	}

	/**
	 * Returns the note character limit for a supplier as text, "950" by default. ConfigTable key
	 * ATM_FORN_NOTE_LIMIT holds "code:limit" pairs separated by ";". For example, "F1:500;F2:800"
	 * with codFornitore "F2" gives "800". An empty supplier code or config value keeps the
	 * default.
	 */
	public String getLimiteCharsFornitore(String codFornitore) throws BusinessException {

		String numChars="950";

		try {
			if(StringUtil.isNotEmpty(codFornitore)){
				
				String numeroChars = ConfigTable.get("ATM_FORN_NOTE_LIMIT");
	 			
	            if(StringUtil.isNotEmpty(numeroChars)){ 

	            	String[] arrayConfigForn = numeroChars.split(";");
	            	String[] arrConfigForn;
	            	String configForn;

            		if (arrayConfigForn != null)
	            	{
	     			    for(int i=0; i < arrayConfigForn.length;i++)
	            		{
	            			configForn=arrayConfigForn[i];
	            			if(configForn!=null)
	            			{
		            			arrConfigForn=configForn.split(":");
		            			if(arrConfigForn != null)
		            			{
		            				// The loop does not stop on a match, so when a code is listed
		            				// twice the last pair wins. A matching entry without ":"
		            				// throws ArrayIndexOutOfBoundsException, which surfaces as
		            				// BusinessException.
		            				if (codFornitore.equals(arrConfigForn[0]))
		            					numChars= arrConfigForn[1];
		            			}
	            			}
	            		}
	            	}
	            }
			}
		return numChars;
		} catch(Exception exc) {
				logger.fatal("Impossibile risalire al limite note per fornitore " + codFornitore,exc);
				throw new BusinessException("Impossibile risalire al limite note per fornitore" + codFornitore);
		}	
	}
	
	
	/**
	 * Tells whether an ATM had more than numLimit repeat orders for the same malfunction and
	 * supplier in the last 30 days. Malfunctions listed in ATM_MALF_NON_CONTEGG return false
	 * before anything else, and any empty argument returns null after that check.
	 */
	@SuppressWarnings("deprecation")
	public Boolean checkRipetizioneOrdTrentaGg(String codAbi, String codAtm, String codMalfunzione, String codFornitore, int numLimit) throws BusinessException {
		
		HQLBuilder q = null;
		HQLBuilder conf = null;
		
		try {
			
			if (StringUtil.isNotEmpty(codMalfunzione)) {
				conf = new HQLBuilder("from Configurazione c");
				conf.append("c.parametro = 'ATM_MALF_NON_CONTEGG'");
				// Each code in the configuration value must be wrapped in ";" for this LIKE to
				// match. For example, ";M1;M2;" matches "M2", but "M1;M2" would not match either
				// code.
				conf.append("c.valore like ?", "%;"+codMalfunzione+";%");					
				
				logger.debug(conf.toString());
				Query queryConf = prepareHQL(conf);

				if(queryConf.list() != null && queryConf.list().size() > 0) {
					return false;
				}
			}
			
			// Returning null rather than false lets callers tell "not evaluated" apart from "no
			// repetition".
			if(StringUtil.isEmpty(codAbi) || StringUtil.isEmpty(codAtm) || StringUtil.isEmpty(codMalfunzione) || StringUtil.isEmpty(codFornitore)){
				logger.warn("Impossibile valutare l'eventuale ripetizione dell'ordine d'assistenza. Uno dei quattro parametri non è valorizzato.");
				return null;
			}
			
			SimpleDateFormat fmt = new SimpleDateFormat(AppConfig.FORMATO_DATA_ORA_NO_SEC_WEB);

			Calendar calendar = Calendar.getInstance();
			// The window starts exactly 30 days before now, with seconds dropped by the web date
			// format, and runs up to the database's sysdate.
			calendar.add(Calendar.DAY_OF_YEAR, -30);
			Date dataPrec = calendar.getTime();
			
			q = new HQLBuilder("from AtmOrdineAssistenza a");
			q.append("a.atmTermTest.id.atmTtAbi = ?", codAbi);
			q.append("a.atmTermTest.id.atmTtCodAtm = ?", codAtm);
			if (StringUtil.isNotEmpty(codMalfunzione)) {
				q.append("a.anMalfunzione.codMalfunzione = ?", codMalfunzione);
			}
			if (StringUtil.isNotEmpty(codFornitore)) {
				q.append("a.anFornitore.codFornitore = ?", codFornitore);
			}
			
			q.append("to_date(?,'DD/MM/YYYY HH24:MI') <= a.dtInvio ",fmt.format(dataPrec)); 
			q.append("a.anCausbloc.codBlocco <> ?",Database.COD_CAUSALE_CANCLOGICA);
			// Counted orders must be in status "40", not logically cancelled and not under a
			// withdrawal cause.
			q.append("a.anCausbloc.FRecesso <> ?","S");
			q.append("a.statoOrdine = ?","40");
			q.append("a.dtInvio <= sysdate");
			q.append("a.dtInvio is not null");

			logger.debug(q.toString());
			Query query = prepareHQL(q);
			
			// The comparison is strict. With numLimit 2, three matching orders give true and two
			// give false.
			if(query.list() != null && query.list().size() > Integer.valueOf(numLimit)) {
				return true;
			}
			else
				return false;
				
		} catch(Exception exc) {
			logger.fatal("Impossibile verificare l'eventuale ripetizione dell'ordine",exc);
			throw new BusinessException("Impossibile verificare l'eventuale ripetizione dell'ordine");
		}
	}

	
	
	/**
	 * Builds the paid/not-paid options; "S" is the value that makes validaOrdinePreEvasione
	 * require an evasion code. A non-null opzioneNessuno adds a first entry whose value is empty.
	 */
	public Object getPagNoPagForDropDownList(String opzioneNessuno) {
		ArrayList<LabelValueBean> lista = new ArrayList<LabelValueBean>();
		if (opzioneNessuno!=null)
			lista.add(new LabelValueBean(opzioneNessuno,""));
		lista.add(new LabelValueBean("A Pagamento", "S"));
		lista.add(new LabelValueBean("Non a Pagamento", "N"));
		return lista;
	}
	
	
	public String ottieniCodiceEvasione() throws BusinessException {
		String res;
		CallableStatement cstmt = null;
		

		try 
		{
			cstmt = getStmtForSPCall("pkg_atm.get_seq_codice_evasione", 1);
			cstmt.registerOutParameter(1, Types.VARCHAR);
			// Parameter 1 is an in/out VARCHAR, seeded with an empty string before the procedure
			// writes the code.
			cstmt.setString(1, "");
			logger.info("Chiamata procedura pkg_atm.get_seq_codice_evasione");
			cstmt.execute();
			res = cstmt.getString(1);
			if (StringUtil.isEmpty(res)) throw new BusinessException("Impossibile calcolare il codice evasione. Ritorno nullo.");
			// An empty result and "-1" are both failures. Any other string is returned unchanged
			// as the new evasion code.
			if (res.equals("-1")) 		throw new BusinessException("Impossibile calcolare il codice evasione.");
			return res;
		} 
		catch (BusinessException exc) {
			logger.error("Errore ottieniCodiceEvasione: " + exc.getMessage());
			logger.debug(exc);
			throw new BusinessException(exc.getMessage());
		} 
		catch (Exception e) {
			logger.error("Errore ottieniCodiceEvasione: " + e.getMessage());
			logger.debug(e);
			throw new BusinessException("Errore generico durante l'evasione dell'ordine di assistenza");
		} 
		finally {
			closeStmt(cstmt);
		}
	
	}
	
	
	/**
	 * Returns the most recently inserted order for the terminal that is not in status "40" or "30"
	 * and not logically cancelled. It is optionally narrowed to one accessory and to the user's
	 * host code, and gives null when none matches. An empty ABI or ATM code throws
	 * BusinessException.
	 */
	public AtmOrdineAssistenza ottieniUltimoOrdineAperto(String codAbi, String codAtm, String codAcc) throws BusinessException {	

		HQLBuilder q = null;

		try {
			
			if (StringUtil.isEmpty(codAbi) || StringUtil.isEmpty(codAtm)) {
				throw new BusinessException("Impossibile recuperare ultimo ordine assistenza aperto, abi o atm nulli.");
			}
			
			q = new HQLBuilder("from AtmOrdineAssistenza a");
			
			q.append("a.atmTermTest.id.atmTtAbi = ?", codAbi);
			q.append("a.atmTermTest.id.atmTtCodAtm = ?", codAtm);
			if (StringUtil.isNotEmpty(getCodHost())){
				q.append("decode(a.atmTermTest.atmTtCodHost,'9',a.atmTermTest.atmTtCodHost, 'NC') = ?", getCodHost());
			}
		
				if (StringUtil.isNotEmpty(codAcc)) {
				// codAcc must be numeric; a NumberFormatException is caught below and wrapped with
				// the generic message.
				q.append("a.codAccessorio = ?", Long.parseLong(codAcc));
			}
				
			q.append("a.statoOrdine != ?","40");
			q.append("a.statoOrdine != ?","30");
			q.append("a.anCausbloc.codBlocco != ?",Database.COD_CAUSALE_CANCLOGICA);
			
			String ordinamento  = "a.dtIns";
			q.order(ordinamento, "desc");

			logger.debug(q.toString());
			Query query = prepareHQL(q);
			// Limiting to one row lets uniqueResult return the newest order even when several are
			// open, instead of failing on a non-unique result.
			query.setMaxResults(1);

			if (query.uniqueResult() == null) {
				return null;
			}
			AtmOrdineAssistenza ord = (AtmOrdineAssistenza)query.uniqueResult();

			return ord;
		}
		catch (BusinessException exc) {
			logger.error("Errore ottieniUltimoOrdineAperto: " + exc.getMessage());
			logger.debug(exc);
			throw new BusinessException(exc.getMessage());
		} 
		catch (Exception e) {
			logger.error("Errore ottieniUltimoOrdineAperto: " + e.getMessage());
			logger.debug(e);
			throw new BusinessException("Errore generico durante la funzione ottieniUltimoOrdineAperto",e);
		}
	}

	


	/**
	 * Assigns a generated workorder only to orders whose supplier does not use "WWS" sending. It
	 * saves the order through saveOrUpdate when saveObj is true and returns the same instance. A
	 * null order gives null before the supplier check.
	 */
	public AtmOrdineAssistenza gestisciWorkorderOrdass(AtmOrdineAssistenza ordAss, boolean saveObj) throws BusinessException, InfrastructureException {

		String workorderOrdAss;
			
		if (ordAss == null) return null;
		
		// checkOrdassWws throws when the supplier is missing, so an order without a supplier never
		// gets a workorder here.
		if (!checkOrdassWws(ordAss)) 
		{
			workorderOrdAss = generaWorkorderOrdass();
			ordAss.setWorkorder(workorderOrdAss);
			if (saveObj) saveOrUpdate(ordAss);
		}
			
		return ordAss;

	}


	/**
	 * True only when the supplier's atmTipoInvio is exactly "WWS". An empty value gives false, and
	 * a null order or supplier throws BusinessException.
	 */
	public boolean checkOrdassWws(AtmOrdineAssistenza ordAss) throws BusinessException {

		if (ordAss == null) throw new BusinessException("Impossibile valutare se il fornitore associato all'ordine e' provvisto di link elettronico");
		if (ordAss.getAnFornitore() == null ) throw new BusinessException("Impossibile valutare se il fornitore associato all'ordine e' provvisto di link elettronico, fornitore nullo");
		
		if ( StringUtil.isNotEmpty(ordAss.getAnFornitore().getAtmTipoInvio()) )
		{
			if ( ordAss.getAnFornitore().getAtmTipoInvio().equals("WWS")) return true;
			else return false;
		}
		else return false;
		
	}
	
	
	
	/**
	 * Reads the next value from pkg_atm.Get_Workorder_ordass through an in/out VARCHAR parameter.
	 * An empty result throws BusinessException.
	 */
	public String generaWorkorderOrdass() throws BusinessException {
		
		CallableStatement cstmt = null;
		
		try 
		{
			cstmt = getStmtForSPCall("pkg_atm.Get_Workorder_ordass", 1);
			cstmt.registerOutParameter(1, Types.VARCHAR);
			cstmt.setString(1, "");
			logger.info("Chiamata procedura pkg_atm.Get_Workorder_ordass");
			cstmt.execute();
			String res = cstmt.getString(1);
			if (StringUtil.isEmpty(res)) throw new BusinessException("Impossibile procedere con la generazione del workorder per l'ordine d'assistenza");
			// The fixed "99" prefix is added here, in Java, rather than by the procedure.
			return "99" + res;
		} 
		catch (BusinessException exc) {
			logger.error("Errore generaWorkorderOrdass: " + exc.getMessage());
			logger.debug(exc);
			throw new BusinessException(exc.getMessage());
		} 
		catch (Exception e) {
			logger.error("Errore generaWorkorderOrdass: " + e.getMessage());
			logger.debug(e);
			throw new BusinessException("Errore generico durante la generazione del workorder per l'ordine d'assistenza");
		} 
		finally {
			closeStmt(cstmt);
		}
	}
	
	/**
	 * Trims and upper-cases the workorder, then removes one leading "W" and all following leading
	 * zeros. For example, " w00123 " becomes "W00123", then "00123", then "123". Null or "" gives
	 * "".
	 */
	public String normalizzaWorkorder(String workorder){
		String tmpWorkorder = "";
		if ((workorder==null) || (workorder.equals("")) ) return "";
		else
		{
			return tmpWorkorder = workorder.trim().toUpperCase().replaceFirst("^W","").replaceFirst("^0*","");
		}
		 
	}
	
	
	/**
	 * Finds a terminal's orders whose stored workorder, trimmed, upper-cased and stripped of
	 * leading "W" and then leading "0" in SQL, equals workorder. The argument is compared as
	 * given, so callers should pass it already normalized, for example through
	 * normalizzaWorkorder. Empty ABI or ATM gives null; no match gives an empty list.
	 */
	public List<AtmOrdineAssistenza> getOrdAssByAbiAtmWorkorder (String codAbi, String codAtm, String workorder) throws BusinessException {
		
		HQLBuilder q = null;
		List<AtmOrdineAssistenza> ordini = null;
		
		try {
			
			if (StringUtil.isEmpty(codAbi) || StringUtil.isEmpty(codAtm)) {
				logger.fatal("Impossibile recuperare ultimo ordine assistenza aperto, abi o atm nulli.");
				return null;
			}
			
			q = new HQLBuilder("from AtmOrdineAssistenza a");
			
			q.append("a.atmTermTest.id.atmTtAbi = ?", codAbi);
			q.append("a.atmTermTest.id.atmTtCodAtm = ?", codAtm);
			
			
			
			q.append(" TRIM(LEADING '0' FROM (TRIM(LEADING 'W' FROM UPPER(TRIM(a.workorder))))) "
					+ "  = ?", workorder);
			
			logger.debug(q.toString());
			Query query = prepareHQL(q);

			// query.list() may run the query more than once here; the returned list is the one
			// from the last call.
			if (query.list() != null ) {
				if(query.list().size() > 0 ) {	
					ordini = query.list();
					return ordini;
				}
				else {
					return new ArrayList<AtmOrdineAssistenza>();
				}
			}
			else	{
				return new ArrayList<AtmOrdineAssistenza>();	
			}
	

		} catch (Exception e) {
			logger.error("Errore getOrdiniAssistenzaByWorkorderAbiAtm: " + e.getMessage());
			logger.debug(e);
			throw new BusinessException("Errore generico durante la funzione getOrdiniAssistenzaByWorkorderAbiAtm",e);
		}
	}
	
	/**
	 * Lists every order of one terminal with no status or cancellation filter. Returns null when
	 * the ABI or ATM code is empty, and an empty list when nothing matches.
	 */
	public List<AtmOrdineAssistenza> getOrdAssByAbiAtm (String codAbi, String codAtm) throws BusinessException {
		
		HQLBuilder q = null;
		List<AtmOrdineAssistenza> ordini = null;
		
		try {
			
			if (StringUtil.isEmpty(codAbi) || StringUtil.isEmpty(codAtm)) {
				logger.fatal("Impossibile recuperare ultimo ordine assistenza aperto, abi o atm nulli.");
				return null;
			}
			
			q = new HQLBuilder("from AtmOrdineAssistenza a");
			
			q.append("a.atmTermTest.id.atmTtAbi = ?", codAbi);
			q.append("a.atmTermTest.id.atmTtCodAtm = ?", codAtm);
			
			logger.debug(q.toString());
			Query query = prepareHQL(q);

			if (query.list() != null ) {
				if(query.list().size() > 0 ) {	
					ordini = query.list();
					return ordini;
				}
				else {
					return new ArrayList<AtmOrdineAssistenza>();
				}
			}
			else	{
				return new ArrayList<AtmOrdineAssistenza>();		
			}
	

		} catch (Exception e) {
			logger.error("Errore getOrdiniAssistenzaByAbiAtm: " + e.getMessage());
			logger.debug(e);
			throw new BusinessException("Errore generico durante la funzione getOrdAssByAbiAtm",e);
		}
	}
	
	

	/**
	 * Builds a SQL query on the atm_report_assistenze_aperte view from
	 * ReportAtmAssistenzeAperteForm, the user's ABIs and the host code, and sorts it by
	 * NUM_ORDINE. The ResultSet is returned open on the Hibernate session's connection, so the
	 * caller must read and close it.
	 */
	public ResultSet findAssistenzeAperte(ActionForm form,Utente ut) throws BusinessException{
		
		ReportAtmAssistenzeAperteForm f = (ReportAtmAssistenzeAperteForm)form;

		String codAbi         	= "";
		String codAbiCapogruppo = "";
		String dataDa 			= "";
		String dataA 			= "";
		String codRisorsa 		= "";
		String codForn			= "";
		String compServ			= "";
		String [] codProponente = null;
		String codCostruttore 	= "";
		String codHost = "";
		ResultSet res   		= null;

		try {
			if (form == null)
				throw new BusinessException("Form di ricerca inesistente");

			// Each cond flag records that a placeholder was added to the SQL. The binding block
			// below walks the same flags in the same order, so the "?" positions and indexes stay
			// aligned. Adding a filter means adding it at the same place in both sequences.
			boolean condAbi  = false;
			boolean condAbiCapogruppo = false;
			boolean condDataDa = false;
			boolean condDataA = false;
			boolean condRisorsa = false;
			boolean condFornitore = false;
			boolean condCompServ = false;
			boolean condProp = false;
			boolean condCostruttore = false;
			boolean firstCondition = true;
			boolean condCodHost = false;
			
			String condizioneIn ="";
			
			codAbi          = f.getAtmAbiClienteForm();
			codAbiCapogruppo	= f.getAbiCapogruppoForm();
			dataDa = f.getDaDataForm();
			dataA = f.getaDataForm();
			codRisorsa = f.getCodRisorsaForm();
			codForn = f.getFornAssForm();
			compServ = f.getErogazioneCompServ();
			codCostruttore = f.getCodCostruttoreForm();
			// A non-null ABI array from the user always adds a COD_ABI IN clause, on top of any
			// single ABI chosen on the form.
			codProponente = ut.getAbis();
			codHost = getCodHost();
			
			logger.info("Select su vista atm_report_assistenze_aperte, parametri: abi= " + codAbi + 
																" risorsa=" + codRisorsa  + 
																" fornitore=" + codForn+ 
																"dataDa=" + dataDa+ 
																" dataA=" + dataA + 
																" compServ=" + compServ + 
																" abiCapogruppo=" + codAbiCapogruppo);


			String sql = "select * from atm_report_assistenze_aperte";

			// The WHERE keyword is added only when at least one filter will follow. Otherwise the
			// SQL stays "select * ... order by NUM_ORDINE asc".
			if (StringUtil.isNotEmpty(codAbi) || StringUtil.isNotEmpty(codRisorsa) || codProponente!= null
										|| StringUtil.isNotEmpty(codForn) || StringUtil.isNotEmpty(dataDa)
										|| StringUtil.isNotEmpty(dataA) || StringUtil.isNotEmpty(codCostruttore)
										|| StringUtil.isNotEmpty(compServ) || StringUtil.isNotEmpty(codAbiCapogruppo)
										|| StringUtil.isNotEmpty(codHost) ) {
				sql = sql + " where";

				if (StringUtil.isNotEmpty(codAbi)) {
					condAbi = true;
					sql = sql + " COD_ABI = ?";
					firstCondition = false;
				}
							
				if (StringUtil.isNotEmpty(codHost)) {
					condCodHost = true;
					if (firstCondition)
						sql = sql + " COD_HOST = ?";
					else
						sql = sql + " AND COD_HOST = ?";
					firstCondition = false;
				}
				
				if (StringUtil.isNotEmpty(codForn)) {
					condFornitore = true;
					if (firstCondition)
						sql = sql + " COD_FORNITORE = ?";
					else
						sql = sql + " AND COD_FORNITORE = ?";
					firstCondition = false;
				}

				if (StringUtil.isNotEmpty(codRisorsa)) {
					condRisorsa = true;
					if (firstCondition)
						sql = sql + " COD_RISORSA = ?";
					else
						sql = sql + " AND COD_RISORSA = ?";
					firstCondition = false;
				}		
				
				// Dates are entered as day strings and widened to full days. A start date alone
				// gets " 00:00:00", an end date alone gets " 23:59:59", and both together make an
				// inclusive BETWEEN over the whole days.
				if(StringUtil.isNotEmpty(dataDa) && StringUtil.isEmpty(dataA)){
					condDataDa = true;
					condDataA = false;
					dataDa = dataDa + " 00:00:00";
					 
					if(firstCondition)
						sql = sql + " DATE_INVIO >= to_date(?,'DD/MM/YYYY HH24:mi:ss')";
					else
						sql = sql + " AND DATE_INVIO >= to_date(?,'DD/MM/YYYY HH24:mi:ss')";
					firstCondition = false;
				}
				else if(StringUtil.isEmpty(dataDa) && StringUtil.isNotEmpty(dataA)){
					condDataDa = false;
					condDataA = true;
					dataA = dataA + " 23:59:59";
					 
					if(firstCondition)
						sql = sql + " DATE_INVIO <= to_date(?,'DD/MM/YYYY HH24:mi:ss')";
					else
						sql = sql + " AND DATE_INVIO <= to_date(?,'DD/MM/YYYY HH24:mi:ss')";
					firstCondition = false;
				}
				else if(StringUtil.isNotEmpty(dataDa) && StringUtil.isNotEmpty(dataA)){
					condDataDa = true;
					condDataA = true;
					dataDa = dataDa + " 00:00:00";
					dataA  = dataA + " 23:59:59";
					if(firstCondition)
						sql = sql + " DATE_INVIO BETWEEN to_date(?,'dd/mm/yyyy HH24:mi:ss')" 
	                    + " AND to_date(?,'dd/mm/yyyy HH24:mi:ss')";
					else
						sql = sql + " AND DATE_INVIO BETWEEN to_date(?,'dd/mm/yyyy HH24:mi:ss')" 
	                    + " AND to_date(?,'dd/mm/yyyy HH24:mi:ss')";  
					firstCondition = false;
				} 
				
				if(StringUtil.isNotEmpty(compServ)){
					condCompServ = true;
					if(firstCondition)
						sql = sql + " COD_COMP_SERV = ?";
					else
						sql = sql + " AND COD_COMP_SERV = ?";
					firstCondition = false;
				}
				
				if(StringUtil.isNotEmpty(codAbiCapogruppo)){
					condAbiCapogruppo = true;
					if(firstCondition)
						sql = sql + " COD_CAPOGRUPPO = ?";
					else
						sql = sql + " AND COD_CAPOGRUPPO = ?";
					firstCondition = false;
				}
				
				if(StringUtil.isNotEmpty(codCostruttore)){
					condCostruttore = true;
					if(firstCondition)
						sql = sql + " COD_COSTRUTTORE = ?";
					else
						sql = sql + " AND COD_COSTRUTTORE = ?";
					firstCondition = false;
				}
				// Builds one placeholder per user ABI. For example, three ABIs give " COD_ABI IN
				// (?,?,?)". This clause is kept in condizioneIn and joined after all other
				// conditions, matching the order in which its values are bound last. An empty
				// array would give "IN ()", which the database rejects.
				if(codProponente!=null){
					condProp = true;
					if(firstCondition)
						condizioneIn = " COD_ABI IN (";
					else
						condizioneIn = " AND COD_ABI IN (";
					
					for (int i = 0; i < codProponente.length; i++) {
						if (i == 0)
							condizioneIn += "?";
						else
							condizioneIn += ",?";
					}

					condizioneIn += ")";					
				}
				
			}

			String orderBy=" order by NUM_ORDINE asc";
			
			sql = sql + condizioneIn + orderBy;

			// The statement comes from the current Hibernate session's JDBC connection and is not
			// closed here, because the returned ResultSet still depends on it.
			PreparedStatement ps = HibernateSessionFactory.getSession().connection().prepareStatement(sql);

			// JDBC parameter indexes start at 1 and increase by one for every bound value in the
			// same order as the SQL was built.
			int index = 1;
			
			if(condAbi){
				ps.setString(index, codAbi);
				index++;
			}
			
			if (condCodHost) {
				ps.setString(index, codHost);
				index++;
			}
			
			if(condFornitore){
				ps.setString(index, codForn);
				index++;
			}

			if(condRisorsa){
				ps.setString(index, codRisorsa);
				index++;
			}
			
			if(condDataDa){
				ps.setString(index,dataDa);
				index++;
			}
			
			if(condDataA){
				ps.setString(index,dataA);
				index++;
			}
			
			if(condCompServ){
				ps.setString(index,compServ);
				index++;
			}
			
			if(condAbiCapogruppo){
				ps.setString(index,codAbiCapogruppo);
				index++;
			}
			
			if(condCostruttore){
				ps.setString(index,codCostruttore);
				index++;
			}
			
			if(condProp){
				for (int i = 0; i < codProponente.length; i++) {
					ps.setString(index,codProponente[i]);
					index++;
				}
			}
			
			res = ps.executeQuery();
			
			if(res == null) return null;

			
			return res;
			
		} catch (BusinessException e) { 
			logger.error("Impossibile risalire all'elenco delle assistenze aperte. Parametri: abi= " + codAbi + " abiCapogruppo=" + codAbiCapogruppo + " risorsa=" + codRisorsa + " fornitore=" + codForn + " dataDa=" + dataDa +
					" dataA=" + dataA +". Errore: " + e.getMessage());
			throw new BusinessException("Impossibile risalire all'elenco delle assistenze aperte. " + e.getMessage());
		} catch (Exception e) {
			logger.error("Impossibile risalire all'elenco delle assistenze aperte. Parametri: abi= " + codAbi + " abiCapogruppo=" + codAbiCapogruppo + " risorsa=" + codRisorsa + " fornitore=" + codForn + " dataDa=" + dataDa +
					" dataA=" + dataA +". Errore: " + e.getMessage());
			throw new BusinessException("Impossibile risalire all'elenco delle assistenze aperte.");
		}
	}
	
}
