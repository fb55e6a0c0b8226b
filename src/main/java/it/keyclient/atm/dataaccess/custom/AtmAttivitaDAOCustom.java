/*
 * Reads and updates activity records for ATM requests: HQL queries are assembled with HQLBuilder
 * and run through the inherited prepareHQL, and stored procedures in pkg_atm are called through
 * getStmtForSPCall and released with closeStmt. findByFormPaged turns a search form into filters
 * and a sort order, lets Pagination run the query, then replaces the page rows with display
 * wrappers built by creaListaAtmAttivitaEx. The alert path runs from getRichAttDaVerificare to
 * calcolaColoriAttivita, calcolaColore and getAlertLevelAttivita, storing a colour on each
 * activity. getColoreForReport and getWarningFromColor later reduce that colour to a base colour
 * or a label. Each instance may carry a supplier code and a user set by its constructors, and the
 * inherited getCodHost and getABIs add host and bank filters.
 */
package it.keyclient.atm.dataaccess.custom;

import it.keyclient.atm.constants.Database;
import it.keyclient.atm.bl.AtmAttivitaBL;
import it.keyclient.atm.bl.DateBl;
import it.keyclient.atm.bl.EditAtmAttivitaUI;
import it.keyclient.atm.config.ConfigTable;
import it.keyclient.atm.dataaccess.extended.AtmAttivitaEx;
import it.keyclient.atm.dataaccess.extended.AtmVerificaAttivitaEx;
import it.keyclient.atm.dataaccess.generated.AtmAllegato;
import it.keyclient.atm.dataaccess.generated.AtmAttivita;
import it.keyclient.atm.dataaccess.generated.AtmAttivitaDAO;
import it.keyclient.atm.dataaccess.generated.AtmListinoFornitoriAcc;
import it.keyclient.atm.dataaccess.generated.AtmListinoFornitoriAtm;
import it.keyclient.atm.dataaccess.generated.AtmRichieste;
import it.keyclient.atm.dataaccess.generated.AtmRichiesteAcc;
import it.keyclient.atm.dataaccess.generated.AtmRichiesteAccId;
import it.keyclient.atm.dataaccess.generated.AtmRichiesteId;
import it.keyclient.atm.dataaccess.generated.AtmTermTestAccessorio;
import it.keyclient.atm.security.Utente;
import it.keyclient.atm.util.AtmUtil;
import it.keyclient.atm.web.struts.forms.ListAtmAttivitaForm;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.HQLBuilder;
import it.softeam.weblibrary.data.Pagination;
import it.softeam.weblibrary.util.StringUtil;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.ResultSet;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.struts.util.LabelValueBean;
import org.hibernate.Query;

public class AtmAttivitaDAOCustom extends AtmAttivitaDAO{

	/**
	 * Accepts one or more comma-separated identifiers, each starting with a letter or underscore
	 * and continuing with letters, digits, underscores or dots, with spaces allowed only around
	 * commas. For example "a.atmAttStato, a.atmAttId" matches, while "a.atmAttId desc" does not
	 * because a space followed by a word is outside the grammar. isCampoOrdinamento uses it so
	 * that only matching text is spliced into the ORDER BY clause.
	 */
	private static final Pattern CAMPO_ORDINAMENTO = Pattern.compile("[A-Za-z_][A-Za-z0-9_.]*(\\s*,\\s*[A-Za-z_][A-Za-z0-9_.]*)*");

	/**
	 * When non-empty, findByFormPaged restricts results to this supplier. This condition is
	 * appended alongside any supplier chosen on the form.
	 */
	private String codFornitore;
	
	/**
	 * The user is stored through setUtente. getRichAttDaVerificare passes it on to
	 * AtmRichiesteDAOCustom, and checkAbis reads its bank list.
	 */
	public AtmAttivitaDAOCustom(String codFornitore, Utente ut) {
		super();
		this.codFornitore = codFornitore;
		setUtente(ut);
	}
	
	/**
	 * Leaves both the supplier and the user unset. creaListaAtmAttivitaEx creates instances this
	 * way only to call the code-to-label helpers, which read no instance state.
	 */
	public AtmAttivitaDAOCustom() {
		super();
	}
	
	public AtmAttivitaDAOCustom(Utente ut) {
		super();
		setUtente(ut);
	}

	public String getCodFornitore()
	{
		return codFornitore;
	}

	public void setCodFornitore(String codFornitore)
	{
		this.codFornitore = codFornitore;
	}
	
	/**
	 * Filters on the request key and drops rows in state "4" and rows whose block code equals the
	 * logical-cancellation constant, ordering by ATM_ATT_ID ascending. Unlike
	 * findAttivitaByRichiesta, it applies no host filter. numRichiesta goes through
	 * Long.parseLong, so a null or non-numeric value throws NumberFormatException before any query
	 * runs.
	 */
	public List findAttivitaNonRecesseByRichiesta(String codAbi, String codAtm, String numRichiesta)
	{
		logger.info("Entro nella funzione findAttivitaNonRecesseByRichiesta()");
		logger.info("Parametri: abi " + codAbi + ", " + codAtm + " num Richiesta " + numRichiesta);
		HQLBuilder q = null;
		q = new HQLBuilder("from AtmAttivita a");
		q.append("a.atmRichieste.id.atmRicAbi = ?", codAbi);
		q.append("a.atmRichieste.id.atmRicCodAtm = ?", codAtm);
		q.append("a.atmRichieste.id.atmRicNumero = ?", Long.parseLong(numRichiesta));
		q.append("a.atmAttStato != ?", "4");
		q.append("a.anCausbloc.codBlocco != ?", Database.COD_CAUSALE_CANCLOGICA);
		
		q.order("ATM_ATT_ID", "asc");
		logger.debug(q.toString());
		Query query = prepareHQL(q);
		logger.info("Ho effettuato la query findAttivitaNonRecesseByRichiesta()");
		
		// Each query.list() call executes the query again, so the size log and the return each run
		// it separately.
		if(query.list() != null) {
			logger.info("La lista di attivita' non e' vuota, dimensione: " + query.list().size());
		}
		logger.info("Fine funzione findAttivitaNonRecesseByRichiesta()");
		return query.list();
	}
	
	/**
	 * Applies the same request-key and cancellation filters as findAttivitaNonRecesseByRichiesta
	 * but keeps every state. It adds the host filter when one is set and orders by appointment
	 * date, then by id.
	 */
	public List<AtmAttivita> findAttivitaByRichiesta(String codAbi, String codAtm, String numRichiesta)
	{
		HQLBuilder q = null;
		q = new HQLBuilder("from AtmAttivita a");
		q.append("a.atmRichieste.id.atmRicAbi = ?", codAbi);
		q.append("a.atmRichieste.id.atmRicCodAtm = ?", codAtm);
		q.append("a.atmRichieste.id.atmRicNumero = ?", Long.parseLong(numRichiesta));
		q.append("a.anCausbloc.codBlocco != ?", Database.COD_CAUSALE_CANCLOGICA);
		
		if (StringUtil.isNotEmpty(getCodHost())) {
			// Oracle DECODE keeps the terminal host code only when it equals '9' and maps every
			// other value, null included, to 'NC'. A host code of "9" therefore selects terminals
			// with host 9, "NC" selects all the others, and any other value matches no row.
			q.append("decode(a.atmRichieste.atmTermTest.atmTtCodHost,'9',a.atmRichieste.atmTermTest.atmTtCodHost, 'NC') = ?", getCodHost());
		}
		
		q.order("atmAttDataAppuntamento, atmAttId", "asc");
		logger.debug(q.toString());
		Query query = prepareHQL(q);
		return query.list();
	}
	
	/**
	 * The work-type code comes from ConfigTable: key COD_ATT_ACQ_ACC when accessorio is true,
	 * COD_ATT_ACQ_ATM otherwise. Of the matching rows, ordered by id ascending, the first is
	 * returned, or null when there are none.
	 */
	public AtmAttivita findAttivitaAcquisto(String codAbi, String codAtm, long numRichiesta, boolean accessorio){
		AtmAttivita att = null;
		String codLavoro = "";
		HQLBuilder q = null;
		if(accessorio){
			codLavoro = ConfigTable.get("COD_ATT_ACQ_ACC");
		}else{
			codLavoro = ConfigTable.get("COD_ATT_ACQ_ATM");
		}
		q = new HQLBuilder("from AtmAttivita a");
		q.append("a.atmRichieste.id.atmRicAbi = ?", codAbi);
		q.append("a.atmRichieste.id.atmRicCodAtm = ?", codAtm);
		q.append("a.atmRichieste.id.atmRicNumero = ?", numRichiesta);
		q.append("a.taTipoLavoro.codTipolavoro = ?", codLavoro);
		q.append("a.anCausbloc.codBlocco != ?", Database.COD_CAUSALE_CANCLOGICA);
		
		if (StringUtil.isNotEmpty(getCodHost())) {
			q.append("decode(a.atmRichieste.atmTermTest.atmTtCodHost,'9',a.atmRichieste.atmTermTest.atmTtCodHost, 'NC') = ?", getCodHost());
		}
		
		q.order("atmAttId", "asc");
		logger.debug(q.toString());
		Query query = prepareHQL(q);
		List<AtmAttivita> list = query.list();
		if(list != null && list.size()>0){
		    att = list.get(0);
		}
		return att;
	}
	
	/**
	 * Looks up the ATM purchase activity, i.e. accessorio false.
	 */
	public AtmAttivita findAttivitaAcquisto(String codAbi, String codAtm, long numRichiesta){
		return findAttivitaAcquisto(codAbi, codAtm, numRichiesta, false);
	}	

	/**
	 * Values are the state codes that getDescrStatoAttivita decodes, listed with 6 before 4. The
	 * optional "Qualsiasi" entry has an empty value, so selecting it leaves findByFormPaged's
	 * state filter off.
	 */
	public List<LabelValueBean> getStatiAttivita(boolean opzioneQualsiasi)
	{
		ArrayList<LabelValueBean> list = new ArrayList<LabelValueBean>();
		if (opzioneQualsiasi)
			list.add(new LabelValueBean("Qualsiasi", ""));
		list.add(new LabelValueBean("CARICATA","0"));
		list.add(new LabelValueBean("NOTIFICATA","1"));
		list.add(new LabelValueBean("PIANIFICATA","2"));
		list.add(new LabelValueBean("EVASA","3"));
		list.add(new LabelValueBean("EVASA PARZIALMENTE","6"));
		list.add(new LabelValueBean("RECESSA","4"));
		return list;
	}
	
	/**
	 * Priority codes run from 3 (highest) down to 1, matching getDescrPrioritaAttivita. The
	 * optional first entry carries an empty value.
	 */
	public List<LabelValueBean> getPrioritaAttivita(boolean opzioneQualsiasi)
	{
		ArrayList<LabelValueBean> list = new ArrayList<LabelValueBean>();
		if (opzioneQualsiasi)
			list.add(new LabelValueBean("Qualsiasi", ""));
		list.add(new LabelValueBean("ALTA","3"));
		list.add(new LabelValueBean("MEDIA","2"));
		list.add(new LabelValueBean("BASSA","1"));
		return list;
	}
	
	/**
	 * Replaces every entity on the current page with an AtmAttivitaEx numbered from 0 in page
	 * order. Each wrapper gets state and priority labels, id-based links and the flags computed by
	 * EditAtmAttivitaUI. The page list is swapped through setResults, so afterwards the caller's
	 * pagination holds wrappers instead of entities.
	 */
	private void creaListaAtmAttivitaEx(Pagination pagination) throws InfrastructureException
	{		
		int count = 0;
		List<AtmAttivitaEx> lista = new ArrayList<AtmAttivitaEx>();
		EditAtmAttivitaUI attUI = new EditAtmAttivitaUI();
		for (Iterator iter = pagination.getResults().iterator(); iter.hasNext();)
		{
			AtmAttivita e = (AtmAttivita) iter.next();
			AtmAttivitaEx ex = new AtmAttivitaEx(e, count++);
			
			if (e.getAtmAttDtConsegna() != null){
				ex.setDataConsegna(AtmUtil.getDataFormattataToString(e.getAtmAttDtConsegna(), "S"));
			}
			// Produces "code - label", e.g. state "2" gives "2 - PIANIFICATA". A null state gives
			// "null - null", because the lookup returns null for empty codes.
			ex.setAtmAttStatoEx(e.getAtmAttStato() + " - " + new AtmAttivitaDAOCustom().getDescrStatoAttivita(e.getAtmAttStato()));
			ex.setAtmAttPrioritaEx(e.getAtmAttPriorita() + " - " + new AtmAttivitaDAOCustom().getDescrPrioritaAttivita(e.getAtmAttPriorita()));
			
			ex.setEliminaLink(e.getAtmAttId().toString());
			ex.setModLink(e.getAtmAttId().toString());
			if(attUI.isAttivitaBloccabile(e)){
				// The id is followed by the parameters for a modal iframe of 580 by 480. The evade
				// link further down uses 930 by 590.
				ex.setIsAttivitaBloccabile(ex.getModLink() + "&placeValuesBeforeTB_=savedValues&TB_iframe=true&height=480&width=580&modal=true");
			}
			if(attUI.isAttivitaEliminabile(e)){
				ex.setIsAttivitaEliminabile("true");
			}
			
			// L'evasione e' impedita se i parametri tecnici dell'ATM non sono validi
			if(attUI.isAttivitaEvadibile(e)){	
				ex.setIsAttivitaEvadibile("true");
			}
			
			// Only evadable activities get the technical-parameter check. A BusinessException from
			// validaParTecniciAtm counts as no warning.
			if(ex.getIsAttivitaEvadibile().equals("true")){				
			    try {
					ex.setMsg_warning(new AtmTermTestDAOCustom().validaParTecniciAtm(e.getAtmRichieste().getAtmTermTest(), null));
				} catch (BusinessException e1) {
					ex.setMsg_warning("");
				}
				
				if(attUI.isAttivitaNonSignificativa(e)){	
					ex.setIsAttivitaNonSignificativa("true");
				}	
				
				// When a warning exists and the activity is not flagged non-significant, the row
				// gets a JavaScript alert instead of the evade link. The message goes through
				// escapeEcmaScript so that quotes or newlines in it cannot end the single-quoted
				// literal. A non-significant activity receives the evade link even when a warning
				// is present.
				boolean warningPresent = !ex.getMsg_warning().isEmpty();
				if(warningPresent && !(ex.getIsAttivitaNonSignificativa().equals("true"))){
					
					ex.setEscapeEcmaScript("alert('Impossibile procedere con l\\'evasione attivita. "+StringEscapeUtils.escapeEcmaScript(ex.getMsg_warning())+"'); ");
					logger.info(e.getAtmAttId() + " setEscapeEcmaScript ");
				}else{
					logger.info(e.getAtmAttId() + " ex.getMsg_warning().isEmpty() & setIsAttivitaNonSignificativa ");
					ex.setCombo1(ex.getModLink() + "&placeValuesBeforeTB_=savedValues&TB_iframe=true&height=590&width=930&modal=true");
				}
			}
			lista.add(ex);
		}
		pagination.setResults(lista);
	}
	
	/**
	 * Each non-empty form field adds one condition, and the supplier, host, bank and cancellation
	 * filters are added whatever the form holds. Any failure, including NumberFormatException from
	 * the request or order number fields, is logged and rethrown as InfrastructureException
	 * carrying only the message.
	 */
	@Override
    public Pagination findByFormPaged(Serializable instance, IBasicForm form, Pagination pagination) throws InfrastructureException
	{
		try{
			ListAtmAttivitaForm f = (ListAtmAttivitaForm) form;
			HQLBuilder q = null;
	
			q = new HQLBuilder("from AtmAttivita a");
			
			q.appendLike("upper(a.atmRichieste.atmTermTest.id.atmTtAbi) like ?", f.getCodAbiForm());
			q.appendLike("upper(a.atmRichieste.atmTermTest.id.atmTtCodAtm) like ?", f.getCodAtmForm());
			// Limits bank codes to the list returned by getABIs for the current context.
			q.appendIn("a.atmRichieste.atmTermTest.id.atmTtAbi", getABIs(), null);
			q.appendLike("upper(a.atmRichieste.atmTermTest.anStabi.anCliente.ragSoc) like ?", f.getRagioneSocialeForm());
			q.appendLike("upper(a.atmRichieste.atmTermTest.anStabi.insegna) like ?", f.getInsegnaForm());
			
			if(StringUtil.isNotEmpty(f.getTipoAttForm())) {
				q.append("a.taTipoLavoro.codTipolavoro = ?", f.getTipoAttForm());  
			}
			
			if (StringUtil.isNotEmpty(f.getCodFornitoreForm())){
				q.append("a.anFornitore.codFornitore = ?", f.getCodFornitoreForm());				
			}
			
			if(StringUtil.isNotEmpty(getCodFornitore())) {
				q.append("a.anFornitore.codFornitore = ?", this.getCodFornitore()); 
			}
			
			if (StringUtil.isNotEmpty(getCodHost())) {
				q.append("decode(a.atmRichieste.atmTermTest.atmTtCodHost,'9',a.atmRichieste.atmTermTest.atmTtCodHost, 'NC') = ?", getCodHost());
			}
			
			/* Ricerca delle attivita con stato evaso/non evaso */
			
			if(StringUtil.isNotEmpty(f.getCodStatoForm())){
				// Code "3" selects evaded activities only. Any other non-empty code, "4" included,
				// selects states 0, 1, 2 and 6.
				if( f.getCodStatoForm().equals("3")){ //stato EVASA
					q.append("a.atmAttStato = ?", "3");
				}else{ //stato NON EVASA (0,1,2,6)
					q.append("a.atmAttStato in ('0','1','2','6')");					
				}
			}
			
			q.append("a.atmAttPriorita = ?", f.getPrioritaForm());
			
			if(StringUtil.isNotEmpty(f.getNumRichiestaForm()) ){
				q.append("a.atmRichieste.id.atmRicNumero = ?", Long.parseLong(f.getNumRichiestaForm()));
			}
			if(StringUtil.isNotEmpty(f.getNumOrdineForm()) ){
				q.append("a.atmAttId = ?", Long.parseLong(f.getNumOrdineForm()));
			}
			
			DateBl dateBl = new DateBl();
			
			// Each date bound is inclusive and is applied only when its field is filled. DateBl
			// converts the text into the start or end point of the range.
			if(StringUtil.isNotEmpty(f.getDtAppDa()) ){
				Date dataAppDa = dateBl.getDataInizioRicerca(f.getDtAppDa());
				q.append("a.atmAttDataAppuntamento >= ?", dataAppDa);
			}
			if(StringUtil.isNotEmpty(f.getDtAppA()) ){
				Date dataAppA = dateBl.getDataFineRicerca(f.getDtAppA());
				q.append("a.atmAttDataAppuntamento <= ?", dataAppA);
			}
			if(StringUtil.isNotEmpty(f.getDtEvasioneDa()) ){
				Date dataEvasDa = dateBl.getDataInizioRicerca(f.getDtEvasioneDa());
				q.append("a.atmAttDtEvasione >= ?", dataEvasDa);
			}
			if(StringUtil.isNotEmpty(f.getDtEvasioneA()) ){
				Date dataEvasA = dateBl.getDataFineRicerca(f.getDtEvasioneA());
				q.append("a.atmAttDtEvasione <= ?", dataEvasA);
			}
			
			// A block-state value of "10" selects any non-zero block code, "0" selects code 0, and
			// any other value adds no block filter.
			if(Long.toString(10L).equals(f.getStatoBloccoForm())){
				q.append("a.anCausbloc.codBlocco != ?", 0L);
			}
			else if(Long.toString(0L).equals(f.getStatoBloccoForm()) ){
				q.append("a.anCausbloc.codBlocco = ?", 0L);
			}
			
			/* Per default le recesse non vengono visualizzate:
			il filtro sulle recesse si puo' fare solo se l'utente seleziona un filtro di stato bloccato
			- Attivita NON BLOCCATE	-> si vedono solo le attivita non recesse */			
			
			if (StringUtil.isNotEmpty(f.getShowRecessiForm())){
				// The condition FRecesso = 'N' is skipped only when showRecessi is non-empty, the
				// block state is not "0" and showRecessi is not "N". For example, block state "10"
				// with showRecessi "S" shows withdrawn activities, while block state "0" with "S"
				// still hides them.
				String valoreStatoBlocco = f.getStatoBloccoForm();
				
				if( !String.valueOf(0L).equals(valoreStatoBlocco)){
					String showRec = f.getShowRecessiForm();
					
					if(showRec.equals("N")){
						q.append("a.anCausbloc.FRecesso = ?", "N");
					}	
				}
				else{
					q.append("a.anCausbloc.FRecesso = ?", "N");			
				}
			}else{
				q.append("a.anCausbloc.FRecesso = ?", "N");
			}
			
			// Rows with the logical-cancellation code never appear, whatever the form holds.
			q.append("a.anCausbloc.codBlocco != ?", Database.COD_CAUSALE_CANCLOGICA);
			
			if(StringUtil.isNotEmpty(f.getDtPianificazioneDa())){
				Date data = dateBl.getDataInizioRicerca(f.getDtPianificazioneDa());
				// The planning date is the first non-null of delivery date, appointment date and
				// expected date. An activity with no delivery date but an appointment is therefore
				// compared on its appointment.
				q.append("nvl(nvl(a.atmAttDtConsegna, a.atmAttDataAppuntamento), a.atmAttDtPrevista) >= ?", data);
			}

			if(StringUtil.isNotEmpty(f.getDtPianificazioneA())){
				Date data = dateBl.getDataFineRicerca(f.getDtPianificazioneA());
				q.append("nvl(nvl(a.atmAttDtConsegna, a.atmAttDataAppuntamento), a.atmAttDtPrevista) <= ?", data);
			}
			
			if(StringUtil.isNotEmpty(f.getLocalitaForm())){
				q.appendLike("upper(a.atmRichieste.atmTermTest.anStabi.anCap.taLocalita.descr) like ?", f.getLocalitaForm());
			}
			
			// The direction is "desc" only when the trimmed form value equals it ignoring case;
			// anything else becomes "asc". A valid orderBy such as "a.atmAttStato" with desc
			// yields "a.atmAttStato desc, a.atmAttId " plus the same direction, so the id
			// tie-breaker follows the chosen direction. A null or non-matching orderBy leaves only
			// the id.
			String orderDir = (f.getOrderDir() != null && "desc".equalsIgnoreCase(f.getOrderDir().trim())) ? "desc" : "asc";
			String orderBy = f.getOrderBy();
			String filtro = (isCampoOrdinamento(orderBy) ? orderBy.trim() + " " + orderDir + ", " : "") + "a.atmAttId ";
			q.order(filtro, orderDir);
	
			logger.debug(q.toString());
			Query query = prepareHQL(q);
			// Pagination runs the query with the builder's parameters and the current session.
			// Only after that do the results exist for creaListaAtmAttivitaEx to wrap.
			pagination.applyFilter(query, getSession(), q.getParams());
	
			//Creo la lista AtmAttivitaEx
			creaListaAtmAttivitaEx(pagination);
		}catch(Exception e){
			logger.error("find by form failed", e);
			throw new InfrastructureException(e.getMessage());
		}
		return pagination;
	}
	
	/**
	 * Returns null for a null or empty code, the label for codes 0, 1, 2, 3, 4 and 6, and an empty
	 * string for any other code such as "5".
	 */
	public String getDescrStatoAttivita(String codStato)
	{
		String descrStato = "";
		if(StringUtil.isNotEmpty(codStato)){
			if(codStato.equals("0")){
				return "CARICATA";
			}
			else if(codStato.equals("3")){
				return "EVASA";
			}
			else if(codStato.equals("1")){
				return "NOTIFICATA";
			}
			else if(codStato.equals("2")){
				return "PIANIFICATA";
			}
			else if(codStato.equals("4")){
				return "RECESSA";
			}
			else if(codStato.equals("6")){
				return "EVASA PARZIALMENTE";
			}
		}else{
			return null;
		}	
		return descrStato;
	}
	
	/**
	 * Maps "3", "2" and "1" to ALTA, MEDIA and BASSA. Null, empty and unknown codes all yield an
	 * empty string.
	 */
	public String getDescrPrioritaAttivita(String codStato)
	{
		String descrPriorita = "";
		
		if(StringUtil.isNotEmpty(codStato)){
			if(codStato.equals("3")){
				return "ALTA";
			}
			else if(codStato.equals("1")){
				return "BASSA";
			}
			else if(codStato.equals("2")){
				return "MEDIA";
			}
		}else{
			return "";
		}
		
		return descrPriorita;
	}
	
	/**
	 * Looks only at work types with atmFContesto 'N'. When there is no matching row or the
	 * description is empty, the code itself is returned, so the result is never null for a
	 * non-null code. Hibernate's uniqueResult throws if more than one row matches.
	 */
	public String decodeTipoLavoro(String codTipoLavoro)
	{
		HQLBuilder q = null;

		q = new HQLBuilder("select a.descr from TaTipoLavoro a");
		q.append("a.atmFContesto = ?", "N");
		q.append("a.codTipolavoro = ?", codTipoLavoro);

		logger.debug(q.toString());
		Query query = prepareHQL(q);
		String descrTipoLav = (String) query.uniqueResult();
		
		if(StringUtil.isNotEmpty(descrTipoLav)){
			return descrTipoLav;
		}
		return codTipoLavoro;
	}
	
	/**
	 * Counts the activities of a request that are still open, meaning not state 3 or 4 and not
	 * logically cancelled. numAtt excludes one activity from the count, so passing "15" asks
	 * whether any activity other than 15 is open, and 0 means none. A missing key field throws
	 * BusinessException, and a non-numeric number throws NumberFormatException unwrapped.
	 */
	public Long getCountAttivitaInCorso(String codAbi, String codAtm, String numRich, String numAtt)throws BusinessException
	{
		HQLBuilder q = null;

		q = new HQLBuilder("select count(*) from AtmAttivita a");
		if( !StringUtil.isEmpty(codAbi) && !StringUtil.isEmpty(codAtm) && !StringUtil.isEmpty(numRich)){
			q.append("a.atmRichieste.id.atmRicAbi = ?", codAbi);
			q.append("a.atmRichieste.id.atmRicCodAtm = ?", codAtm);
			q.append("a.atmRichieste.id.atmRicNumero = ?", Long.parseLong(numRich));
			q.append("a.atmAttStato != ?", "3");
			q.append("a.atmAttStato != ?", "4");
			q.append("a.anCausbloc.codBlocco != ?", Database.COD_CAUSALE_CANCLOGICA);
			if(StringUtil.isNotEmpty(numAtt)){
				q.append("a.atmAttId != ?", Long.parseLong(numAtt));
			}
		}else{
			throw new BusinessException("Parametri di input non validi");
		}
		
		logger.debug(q.toString());
		Query query = prepareHQL(q);
		Long count = (Long) query.uniqueResult();
		return count;
	}
	
	/**
	 * Uses the activity's own evasion date as the end of the interval.
	 */
	public BigDecimal calcolaOreEvasioneAttivita(AtmAttivita att) throws BusinessException{
		return calcolaOreEvasioneAttivita(att, false, null);
	}
	
		/**
		 * The first of the eight procedure parameters is both the NUMERIC output and an input set
		 * to 0. Both dates are sent as "dd/MM/yyyy HH:mm:ss" strings. Parameters 7 and 8 are
		 * always "A" and "0". A result of -1 or -2 becomes a BusinessException, and any other value
		 * is returned as the hours.
		 */
		public BigDecimal calcolaOreEvasioneAttivita(AtmAttivita att, boolean isCalcoloOreSimbol, Date dtCalcoloOreSimbol) throws BusinessException{
			CallableStatement cstmt = null;
			DateFormat df = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
			
			try{
				// Registers the first parameter as an output and also sets it as an input, making
				// it an in-out parameter.
				cstmt = getStmtForSPCall("pkg_atm.calcolo_ore_evasione_att", 8);
				cstmt.registerOutParameter(1, java.sql.Types.NUMERIC);
				cstmt.setLong(1, 0);
				cstmt.setLong(2, att.getAtmAttId());
				// The customer and site codes come from the terminal's site key through toString.
				// A null anywhere in this chain raises an exception that the catch below turns
				// into BusinessException.
				cstmt.setString(3, att.getAtmRichieste().getAtmTermTest().getAnStabi().getId().getCodCliente().toString());
				
				cstmt.setString(4, att.getAtmRichieste().getAtmTermTest().getAnStabi().getId().getCodStabi().toString());
				
				// The send date must be set; getTime on a null date fails before the procedure is
				// called.
				String dtInvioSQL = df.format(att.getAtmAttDtInvio().getTime());
				String dtVerbSQL = "";
				
				// With isCalcoloOreSimbol, the given date replaces the evasion date, so hours can
				// be computed for an activity that has not been evaded yet. A null
				// dtCalcoloOreSimbol then makes the format call fail.
				if(isCalcoloOreSimbol){
					dtVerbSQL = df.format(dtCalcoloOreSimbol);					
				}else{
					dtVerbSQL = df.format(att.getAtmAttDtEvasione().getTime());
				}
				
				cstmt.setString(5, dtInvioSQL);								
				cstmt.setString(6, dtVerbSQL);
				cstmt.setString(7, "A");
				
				Long codSbloc = new Long(0);
				cstmt.setString(8, codSbloc.toString());
				
				cstmt.execute();
				
				BigDecimal res = cstmt.getBigDecimal(1);
				
				if(res.equals(new BigDecimal(-1))){
					throw new BusinessException("Impossibile calcolare le ore di evasione dell'attivita' indicata. ");
				}else if(res.equals(new BigDecimal(-2))){
					throw new BusinessException("La data di evasione e' antecedente alla data di notifica");
				}
				else{
					return res;
				}			
				
			}catch(Exception e){
				// The BusinessExceptions raised for -1 and -2 are caught here too and rethrown
				// with the same message, so callers only ever see BusinessException.
				logger.error("Errore calcolaOreEvasioneAttivita: " + e.getMessage());
				logger.debug(e);
				throw new BusinessException(e.getMessage());
			} finally {
				closeStmt(cstmt);
			}
		}
	
	/**
	 * For work types with target "S", the SLA comes from the ATM price list of the terminal's
	 * resource. For other targets it is the largest service level among the price-list entries of
	 * every accessory named in the present and additional lists; for example, entries of 8 and 24
	 * give "24". An accessory id that cannot be resolved throws BusinessException, while a missing
	 * price-list entry is simply skipped. An empty string means no level was found.
	 */
	public String getSLAAttivita(AtmAttivita att) throws BusinessException
	{
		BigDecimal numOreSLA = null;
		AnProvinciaDAOCustom provDAO = new AnProvinciaDAOCustom();
		String codProvincia = provDAO.getCodProvinciaFromAttivita(att);
		
		if(att.getTaTipoLavoro().getAtmTarget().equals("S"))
		{
			AtmListinoFornitoriAtmDAOCustom fornDAO = new AtmListinoFornitoriAtmDAOCustom();
			AtmListinoFornitoriAtm listForn = fornDAO.findVoceListino(att.getAnFornitore().getCodFornitore(), 
					att.getAtmRichieste().getAtmTermTest().getAnRisorsa().getCodRisorsa(), 
					att.getTaTipoLavoro().getCodTipolavoro(), "N", codProvincia);
			if(listForn != null){
				numOreSLA = listForn.getAtmListinoLivServizio();
				if(numOreSLA != null){
					return numOreSLA.toString();
				}
				if(numOreSLA != null){
					return numOreSLA.toString();
				}
				else{
					return "";
				}
			}
			else{
				return "";
			}
		}
		else 
		{
			AtmListinoFornitoriAccDAOCustom fornDAO = new AtmListinoFornitoriAccDAOCustom();
			AtmTermTestAccessorioDAOCustom ttAccDAO = new AtmTermTestAccessorioDAOCustom();
			String codRisorsaAccessorio = "";
			
			//valori accessori pres
			String accPresenti = att.getAtmAttAccPres();
			// The present-accessories field holds comma-separated ids of terminal accessory rows,
			// each parsed as a long and loaded on its own.
			if(StringUtil.isNotEmpty(accPresenti))
			{
				String[] arrayAccPres = accPresenti.split(",");
				for(int i = 0; i < arrayAccPres.length; i++)
				{
					AtmTermTestAccessorio ttAcc = ttAccDAO.findById(Long.parseLong(arrayAccPres[i]));
					if(ttAcc != null){
						codRisorsaAccessorio = ttAcc.getAtmTaAccessorio().getAtmAccCodice();
					}else{
						throw new BusinessException("Impossibile risalire all'accessorio coinvolto nell'attivita'");
					}
					
					AtmListinoFornitoriAcc listForn = fornDAO.findVoceListino(att.getAnFornitore().getCodFornitore(), 
							codRisorsaAccessorio, 
							att.getTaTipoLavoro().getCodTipolavoro(), "N", codProvincia);
					if(listForn != null){
						if(numOreSLA != null){
							// Keeps the running maximum: the entry's level replaces the current
							// value only when it is larger.
							if(numOreSLA.compareTo(listForn.getAtmListinoaccLivServizio()) < 0){
								numOreSLA = listForn.getAtmListinoaccLivServizio();
							}
						}else{
							numOreSLA = listForn.getAtmListinoaccLivServizio();
						}
					}
				}
			}
		
			//valori accessori aggiuntivi
			AtmRichiesteAccDAOCustom richAccDAO = new AtmRichiesteAccDAOCustom();
			
			// The additional-accessories field holds comma-separated row numbers. Each one is
			// combined with the request's bank, ATM and number to form the key of a request
			// accessory.
			String accAggiuntivi = att.getAtmAttAccAgg();
			if(StringUtil.isNotEmpty(accAggiuntivi))
			{
				String[] arrayAccAgg = accAggiuntivi.split(",");
				for(int k = 0; k < arrayAccAgg.length; k++)
				{	
					AtmRichiesteAccId richAccId = new AtmRichiesteAccId();
					richAccId.setAtmRicAccAbi(att.getAtmRichieste().getId().getAtmRicAbi());
					richAccId.setAtmRicAccAtm(att.getAtmRichieste().getId().getAtmRicCodAtm());
					richAccId.setAtmRicAccNumero(att.getAtmRichieste().getId().getAtmRicNumero());
					richAccId.setAtmRicAccRiga(Long.parseLong(arrayAccAgg[k]));
					
					AtmRichiesteAcc richAcc = richAccDAO.findById(richAccId);
					if(richAcc != null){
						codRisorsaAccessorio = richAcc.getAtmTaAccessorio().getAtmAccCodice();
					}else{
						throw new BusinessException("Impossibile risalire all'accessorio coinvolto nell'attivita'");
					}
					
					AtmListinoFornitoriAcc listForn = fornDAO.findVoceListino(att.getAnFornitore().getCodFornitore(), 
							codRisorsaAccessorio, 
							att.getTaTipoLavoro().getCodTipolavoro(), "N", codProvincia);
					
					if(listForn != null){
						if(numOreSLA != null){
							if(numOreSLA.compareTo(listForn.getAtmListinoaccLivServizio()) < 0){
								numOreSLA = listForn.getAtmListinoaccLivServizio();
							}
						}else{
							numOreSLA = listForn.getAtmListinoaccLivServizio();
						}
					}
				}			
			}
			if(numOreSLA != null){
				return numOreSLA.toString();
			}
		}

		return "";
	}
	
	/**
	 * Returns evaded activities (state "3") of the request whose work type has the given target
	 * and next-state values. Unlike the other request queries, it does not exclude logically
	 * cancelled rows.
	 */
	public List<AtmAttivita> checkAttivitaEvaseByRichTargetStatoSucc(String targetRich, String statoSucc, String codAbi,
			String codAtm, Long numRich)
	{
		HQLBuilder q = null;

		q = new HQLBuilder("from AtmAttivita a");
		q.append("a.atmRichieste.id.atmRicAbi = ?", codAbi);
		q.append("a.atmRichieste.id.atmRicCodAtm = ?", codAtm);
		q.append("a.atmRichieste.id.atmRicNumero = ?", numRich);
		q.append("a.taTipoLavoro.atmTarget = ?", targetRich);
		q.append("a.taTipoLavoro.atmStatoSucc = ?", statoSucc);
		q.append("a.atmAttStato = ?", "3");

		logger.debug(q.toString());
		Query query = prepareHQL(q);
		
		return query.list();
	}
	
	/**
	 * Returns true for every activity, including null.
	 */
	public boolean validaAttivitaPreEvasione(AtmAttivita att)
	{
		return true;
	}
	
    /**
     * Returns true for every activity, including null.
     */
    public boolean validaAttivitaPreInvio(AtmAttivita att)
	{
    	return true;
	}
    
    
    /**
     * Parameters 1 and 3 are passed as NUMERIC nulls, and 7 is the fixed string "CON". The file
     * content is sent as raw bytes. Every failure is reported with the same generic message, and
     * the original cause appears only in the log.
     */
    public void creaAllegato(AtmAllegato allegato) throws BusinessException
    {
    	CallableStatement cstmt = null;
    	
    	try
    	{
    		cstmt = getStmtForSPCall("pkg_atm.crea_allegato", 8);
    		cstmt.setNull(1, java.sql.Types.NUMERIC);
    		cstmt.setLong(2, allegato.getAtmAttivita().getAtmAttId());
    		cstmt.setNull(3, java.sql.Types.NUMERIC);
    		cstmt.setBytes(4, allegato.getContenuto());
    		cstmt.setString(5, allegato.getTipoFile());
    		cstmt.setString(6, allegato.getNomeFile());
    		cstmt.setString(7, "CON");
    		cstmt.setLong(8, allegato.getSiOperatore().getCodOperatore());
    		
    		cstmt.execute();
    	}
    	catch(Exception e)
    	{
    		logger.error("Errore crea allegato: " + e.getMessage());
    		logger.debug(e);
    		throw new BusinessException("Impossibile creare allegato");
    	}
    	finally
    	{
    		closeStmt(cstmt);
    	}
    }
    
    
    /**
     * A null activity returns null without calling the procedure. If generation fails, the
     * exception propagates before the activity is touched. With saveObj false, the new workorder
     * is only set in memory and the caller must persist it.
     */
    public AtmAttivita gestisciWorkorderAttivita(AtmAttivita att, boolean saveObj) throws BusinessException, InfrastructureException
    {
    	if(att == null){
    		return null;
    	}
    	
    	String workorderAtt = generaWorkorderAttivita();
    	att.setAtmAttWorkorder(workorderAtt);
    	if(saveObj){
    		saveOrUpdate(att);
    	}
    	return att;
    }
    
    
    /**
     * The single parameter is an in-out VARCHAR. A null or empty result is an error, and any other
     * result is prefixed with "77", so "12345" becomes "7712345". A BusinessException keeps its
     * message, while other errors are replaced by a generic one.
     */
    public String generaWorkorderAttivita() throws BusinessException
    {
		CallableStatement cstmt = null;
    	
    	try
    	{
    		cstmt = getStmtForSPCall("pkg_atm.Get_Workorder_attivita", 1);
    		cstmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			cstmt.setString(1, "");
			
			logger.info("Chiamata procedura pkg_atm.Get_Workorder_attivita");
    		cstmt.execute();
    		
    		String res = cstmt.getString(1);
    		if(StringUtil.isEmpty(res)){
    			throw new BusinessException("Impossibile procedere con la generazione del workorder per l'attivita");
    		}
    		
    		return "77"+res;
    		
    	} catch(BusinessException exc){
    		logger.error("Errore generaWorkorderAttivita: " + exc.getMessage());
    		logger.debug(exc);
    		throw new BusinessException(exc.getMessage());
    	}
    	catch(Exception e)
    	{
    		logger.error("Errore generaWorkorderAttivita: " + e.getMessage());
    		logger.debug(e);
    		throw new BusinessException("Errore generico durante la generazione del workorder per l'attivita");
    	}
    	finally
    	{
    		closeStmt(cstmt);
    	}
    }
    
    
    /**
     * Missing bank, ATM or workorder either throws or returns null, depending on raiseException.
     * Otherwise the result is a list that may be empty but is not null.
     */
    public List<AtmAttivita> getAttivitaByAbiAtmWorkorder(String codAbi, String codAtm, String workorderNorm, boolean raiseException) throws BusinessException{
    	HQLBuilder q = null;
    	List<AtmAttivita> attivita = null;
    	try{
    		if(StringUtil.isEmpty(codAbi) || StringUtil.isEmpty(codAtm) || StringUtil.isEmpty(workorderNorm)){
    			if(raiseException){
    				throw new BusinessException("Impossibile recuperare ultima attivita aperta, abi o atm o workorder nulli.");
    			}else{
    				logger.fatal("Impossibile recuperare ultima attivita aperta, abi o atm o workorder nulli.");
    				return null;
    			}    		
    		}
    		
    		/* Controllo su tutte le attivita, non solo su quella aperta */
    		
    		q = new HQLBuilder("from AtmAttivita a");
			q.append("a.atmRichieste.atmTermTest.id.atmTtAbi = ?", codAbi);
			q.append("a.atmRichieste.atmTermTest.id.atmTtCodAtm = ?", codAtm);
			// Normalises the stored workorder by trimming spaces, upper-casing, and stripping
			// leading W characters and then leading zeros. For example, " w000123 " becomes "123",
			// so workorderNorm must already be in that form. A "77" prefix is not stripped.
			q.append(" TRIM(LEADING '0' FROM (TRIM(LEADING 'W' FROM UPPER(TRIM(a.atmAttWorkorder)))))  = ?", workorderNorm);
			
			logger.debug(q.toString());
			Query query = prepareHQL(q);
			if(query.list() != null){
	    		if(query.list().size() > 0){
	    			attivita = query.list();
	    		}else{
	    			attivita = new ArrayList<AtmAttivita>();
	    		}
			}
			else{
				attivita = new ArrayList<AtmAttivita>();
			}
    	} catch(BusinessException exc){
    		logger.error("Errore getAttivitaByAbiAtmWorkorder: " + exc.getMessage());
    		logger.debug(exc);
    		throw new BusinessException(exc.getMessage());
    	}
    	catch(Exception e)
    	{
    		logger.error("Errore getAttivitaByAbiAtmWorkorder: " + e.getMessage());
    		logger.debug(e);
    		throw new BusinessException("Errore generico durante la funzione getAttivitaByAbiAtmWorkorder", e);
    	}
    	return attivita;
    }
    
    /**
     * The optional first entry has both label and value empty. The codes that follow are B, F and
     * C.
     */
    public List<LabelValueBean> getDropdownListOrigineRipian(boolean opzioneQualsiasi) {
		ArrayList<LabelValueBean> list = new ArrayList<LabelValueBean>();
		if (opzioneQualsiasi) {
			list.add(new LabelValueBean("", ""));
		}
		list.add(new LabelValueBean("BANCA", "B"));
		list.add(new LabelValueBean("FORNITORE", "F"));
		list.add(new LabelValueBean("NEXI", "C"));
		
		return list;
	}
    
    /**
     * Flag values S and N, with an optional blank first entry.
     */
    public List<LabelValueBean> getDropdownListFlagLavorato(boolean opzioneQualsiasi) {
		ArrayList<LabelValueBean> list = new ArrayList<LabelValueBean>();
		if (opzioneQualsiasi) {
			list.add(new LabelValueBean("",""));
		}
		list.add(new LabelValueBean("SI", "S"));
		list.add(new LabelValueBean("NO", "N"));
		
		return list;
	}
    
	/**
	 * Calls pkg_atm.ric_alert with the request key and returns true when any row of the returned
	 * cursor carries this activity's id. A null activity or request fails before the try, so that
	 * exception is not wrapped.
	 */
	public boolean isFlagLavoratoAbil(AtmAttivita att) throws Exception {
		CallableStatement cstmt = null;
		String sqlString = "pkg_atm.ric_alert";

		AtmRichiesteId ricId = att.getAtmRichieste().getId();
		try {
			cstmt = getStmtForSPCall(sqlString, 4);
			cstmt.registerOutParameter(1, oracle.jdbc.OracleTypes.CURSOR);
			cstmt.setString(2, ricId.getAtmRicAbi());
			cstmt.setString(3, ricId.getAtmRicCodAtm());
			cstmt.setLong(4, ricId.getAtmRicNumero());
			cstmt.execute();
			ResultSet rs = (ResultSet) cstmt.getObject(1);
			while (rs.next()) {
				if (att.getAtmAttId().longValue() == rs.getLong("ATM_ATT_ID")) {
					return true;
				}
			}
			return false;
		} catch (Exception e) {
			logger.error("Errore isFlagLavoratoAbil: " + e.getMessage());
			logger.debug(e);
			throw new BusinessException(e.getMessage());
		} finally {
			closeStmt(cstmt);
		}
	}
	
	/**
	 * Wraps each header with its position from 0. When the colour list is non-empty, each colour
	 * is paired with the image from AtmAttivitaBL. vex exists only to qualify the construction of
	 * the inner Colore class. Headers with a null or empty colour list get no colour list set.
	 */
	private List<AtmVerificaAttivitaEx> creaListaAtmVerificaEx(List<AtmVerificaAttivita> listaTestate)
	{
		List<AtmVerificaAttivitaEx> lista = new ArrayList<AtmVerificaAttivitaEx>();
		int count = 0;
		for (AtmVerificaAttivita bean : listaTestate)
		{
			AtmVerificaAttivitaEx ex = new AtmVerificaAttivitaEx(bean, count++);
			
			ArrayList<String> listCol = bean.getColoriList();
			ArrayList<AtmVerificaAttivitaEx.Colore> listaColori = new ArrayList<AtmVerificaAttivitaEx.Colore>();
			if(listCol != null && listCol.size() > 0){
				AtmVerificaAttivitaEx vex = new AtmVerificaAttivitaEx();
				
				for (String colore	:	listCol) {
					listaColori.add(vex.new Colore(new AtmAttivitaBL().getAttColorImage(colore), colore));
				}
				ex.setListaColori(listaColori);
			}	
			lista.add(ex);
		}		
		return lista;
	}
	
	/**
	 * Uses the two-parameter form of ric_alert with an empty bank code. The cursor can return
	 * several rows for the same request; only the first one creates a header, and its activity id
	 * becomes the primary one. Colours are computed after the cursor has been read completely.
	 */
	public List<AtmVerificaAttivitaEx> getRichAttDaVerificare() throws Exception {
		CallableStatement cstmt = null;
		String sqlString = "pkg_atm.ric_alert";
		String abi = "";
		List<AtmVerificaAttivita> listaTestate = new ArrayList<AtmVerificaAttivita>();
		AtmRichiesteDAOCustom richDao = new AtmRichiesteDAOCustom(getUtente());

		try {
			cstmt = getStmtForSPCall(sqlString, 2);
			cstmt.registerOutParameter(1, oracle.jdbc.OracleTypes.CURSOR);
			cstmt.setString(2, abi);
			cstmt.execute();
			ResultSet rs = (ResultSet) cstmt.getObject(1);

			while (rs.next()) {
				
				AtmRichiesteId ricId = new AtmRichiesteId();
				
				ricId.setAtmRicAbi(rs.getString("ATM_RIC_ABI"));
				ricId.setAtmRicCodAtm(rs.getString("ATM_RIC_COD_ATM"));
				ricId.setAtmRicNumero(rs.getLong("ATM_RIC_NUMERO"));
				// A linear scan over the headers collected so far, so the first row seen for a
				// request wins.
				if (!this.containsRichiestaId(listaTestate, ricId)) {

					AtmVerificaAttivita verifTmp = new AtmVerificaAttivita();
					AtmRichieste richTmp = richDao.findById(ricId);
					verifTmp.setRichiesta(richTmp);
					verifTmp.setIdAttivitaPrimaria(rs.getLong("ATM_ATT_ID"));
					listaTestate.add(verifTmp);
				}
			}
			for (AtmVerificaAttivita currVerAtt: listaTestate) {
				// Colours are written onto the activity entities of each request, which
				// creaListaAtmVerificaEx and the report helpers read later.
				calcolaColoriAttivita(currVerAtt.getRichiesta(), currVerAtt.getIdAttivitaPrimaria());
			}
			return this.creaListaAtmVerificaEx(listaTestate);
		} catch (Exception e) {
			logger.error("Errore getRichAttDaVerificare: " + e.getMessage());
			logger.debug(e);
			throw new BusinessException(e.getMessage());
		} finally {
			closeStmt(cstmt);
		}
	}
	
	/**
	 * Colours every activity in the request's set. The activity whose id equals idAttPrimaria is
	 * treated as primary. Each activity that is not in state 3 or 4 costs one procedure call
	 * through calcolaColore.
	 */
	public void calcolaColoriAttivita(AtmRichieste richiesta, long idAttPrimaria) throws Exception {
		Set attivitas = richiesta.getAtmAttivitas();
		Iterator it1 = null;
		AtmAttivita att = null;
		boolean isAttPrimaria = false;
		if (attivitas != null && !attivitas.isEmpty()) {
			it1 = attivitas.iterator();
			while (it1.hasNext()) {
				att = (AtmAttivita) it1.next();
				isAttPrimaria = (att.getAtmAttId().longValue() == idAttPrimaria);
				att.setColore(this.calcolaColore(att, isAttPrimaria));
			}
		}
	}

	/**
	 * Sends the expected, appointment and delivery dates as java.sql.Date values, or SQL nulls
	 * when unset. Output "OK" maps to 0, "W" to 1, "A" to 2, and any other string to 0. A null
	 * output makes the string switch throw, and that is rethrown as BusinessException.
	 */
	public int getAlertLevelAttivita(AtmAttivita att) throws Exception {
		CallableStatement cstmt = null;
		String sqlString = "pkg_atm.aleWarWrapper";
		int level = 0;
		String alert = "";

		try {
			cstmt = getStmtForSPCall(sqlString, 4);
			cstmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			java.util.Date data = null;
			java.sql.Date dataSql = null;
			data = att.getAtmAttDtPrevista();
			if (data != null) {
				dataSql = new java.sql.Date(data.getTime());
				cstmt.setDate(2, dataSql);
			} else {
				cstmt.setNull(2, java.sql.Types.NULL);
			}
			data = att.getAtmAttDataAppuntamento();
			if (data != null) {
				dataSql = new java.sql.Date(data.getTime());
				cstmt.setDate(3, dataSql);
			} else {
				cstmt.setNull(3, java.sql.Types.NULL);
			}
			data = att.getAtmAttDtConsegna();
			if (data != null) {
				dataSql = new java.sql.Date(data.getTime());
				cstmt.setDate(4, dataSql);
			} else {
				cstmt.setNull(4, java.sql.Types.NULL);
			}
			cstmt.execute();
			alert = cstmt.getString(1);
			switch (alert) {
			case "OK":
				level = 0;
				break;
			case "W":
				level = 1;
				break;
			case "A":
				level = 2;
				break;
			default:
				level = 0;
			}
			return level;
		} catch (Exception e) {
			logger.error("Errore getAlertLevelAttivita: " + e.getMessage());
			logger.debug(e);
			throw new BusinessException(e.getMessage());
		} finally {
			closeStmt(cstmt);
		}
	}

	/**
	 * States 3 and 4 give VERDE without calling the procedure. Otherwise, level 1 gives the GIALLO
	 * family, level 2 gives ROSSO, and level 0 gives BIANCO without an appointment or BLU with
	 * one. Within a family, _SOTT marks the primary activity and takes precedence over _TICK,
	 * which marks FLavorato "S" in any case. For example, level 2 with FLavorato "s" on a
	 * non-primary activity gives ROSSO_TICK.
	 */
	public String calcolaColore(AtmAttivita att, boolean isAttPrimaria) throws Exception {
		int warningLevel = 0;
		String colore = "";
		boolean fLavorato = false;
		if (att.getAtmAttFLavorato() != null) {
			fLavorato = att.getAtmAttFLavorato().equalsIgnoreCase("S");
		}
		if (!att.getAtmAttStato().equals("3") && !att.getAtmAttStato().equals("4")) {
			warningLevel = this.getAlertLevelAttivita(att);
			if (warningLevel == 1) {
				if (isAttPrimaria) {
					colore = "GIALLO_SOTT";
				}
				else if (fLavorato) {
					colore = "GIALLO_TICK";
				} else {
					colore = "GIALLO";
				}
			} else if (warningLevel == 2) {
				if (isAttPrimaria) {
					colore = "ROSSO_SOTT";
				}
				else if (fLavorato) {
					colore = "ROSSO_TICK";
				} else {
					colore = "ROSSO";
				}
			} else if (att.getAtmAttDataAppuntamento() == null) {
				if (isAttPrimaria) {
					colore = "BIANCO_SOTT";
				}
				else if (fLavorato) {
					colore = "BIANCO_TICK";
				} else {
					colore = "BIANCO";
				}
			} else {
				colore = "BLU";
			}
		} else {
			colore = "VERDE";
		}
		return colore;
	}
	
	/**
	 * Drops the _TICK and _SOTT suffixes. BLU and any other value map to VERDE. A null colour
	 * makes the string switch throw.
	 */
	public String getColoreForReport(AtmAttivita att) {
		String colore = "";
		String coloreAtt = att.getColore();
		switch (coloreAtt) {
		case "BIANCO" :
		case "BIANCO_TICK" :
		case "BIANCO_SOTT" :
			colore = "BIANCO";
			break;
		case "ROSSO" :
		case "ROSSO_TICK" :
		case "ROSSO_SOTT" :
			colore = "ROSSO";
			break;
		case "GIALLO" :
		case "GIALLO_TICK" :
		case "GIALLO_SOTT" :
			colore = "GIALLO";
			break;
		default:
			colore = "VERDE";
		}
		
		return colore;
	}
	/**
	 * Uses the same grouping as getColoreForReport, so BLU and VERDE both read "Ok". A null colour
	 * throws.
	 */
	public String getWarningFromColor(AtmAttivita att) {
		String warning = "";
		String coloreAtt = att.getColore();
		switch (coloreAtt) {
		case "BIANCO" :
		case "BIANCO_TICK" :
		case "BIANCO_SOTT" :
			warning = "Da pianificare";
			break;
		case "ROSSO" :
		case "ROSSO_TICK" :
		case "ROSSO_SOTT" :
			warning = "Alert";
			break;
		case "GIALLO" :
		case "GIALLO_TICK" :
		case "GIALLO_SOTT" :
			warning = "Warning";
			break;
		default:
			warning = "Ok";
		}
		return warning;
	}
	
	/**
	 * The value is trimmed before the full match, so "  a.atmAttStato " is accepted. A null value
	 * is rejected.
	 */
	private boolean isCampoOrdinamento(String orderBy) {
		return orderBy != null && CAMPO_ORDINAMENTO.matcher(orderBy.trim()).matches();
	}
	
	private String nullToEmpty(String str) {
		if (str == null) {
			return "";
		} else {
			return str;
		}
	}
	
	/**
	 * Returns true when the user has no bank list or when the list contains abi exactly. Any
	 * exception, such as no user being set, is logged and treated as false.
	 */
	private boolean checkAbis(String abi) throws Exception {
		Utente ut = getUtente();
		try {
		
			String[] abis = ut.getAbis();
			
			if ( abis == null ) {
			    return true;
			}
			
			for ( int i=0; i<abis.length; i++ )	{
				if ( abis[i].equals(abi)) {
					return true;
				}
			}
			return false;
		}
		catch (Exception e) {
			logger.error(e.getMessage());
			return false;
		}
	}
	
	/**
	 * Equality on the request key is decided by equalsByRichiestaId on each header.
	 */
	private boolean containsRichiestaId(List<AtmVerificaAttivita> listaTestate, AtmRichiesteId ricId) {
		for (AtmVerificaAttivita currVerAtt: listaTestate) {
			if (currVerAtt.equalsByRichiestaId(ricId)) {
				return true;
			}
		}
		return false;
	}

}
