/*
 * Data access for AnStabi locations, extending the generated AnStabiDAO with validation, paged
 * searches, code lookups and drop-down lists. The two paged finders follow one path: the form's
 * sort key is rewritten into a path on the finder's own alias, filters are appended to an
 * HQLBuilder, the sort key must pass a dotted-identifier check before it is used, and the prepared
 * query plus the builder's parameters go to Pagination. findUbiSenzaAtmByFormPaged selects
 * locations that have no AtmTermTest row, while findByFormPaged selects AtmTermTest rows and
 * filters them through their location. CTI code, CTI type and VAT defaults come either from the
 * location itself or from stored procedures, and each procedure statement is passed to closeStmt
 * in a finally block.
 */
package it.keyclient.atm.dataaccess.custom;

import it.keyclient.atm.constants.AtmConst;
import it.keyclient.atm.dataaccess.generated.AnIva;
import it.keyclient.atm.dataaccess.generated.AnIvaDAO;
import it.keyclient.atm.dataaccess.generated.AnReferente;
import it.keyclient.atm.dataaccess.generated.AnStabi;
import it.keyclient.atm.dataaccess.generated.AnStabiDAO;
import it.keyclient.atm.dataaccess.generated.AnStabiId;
import it.keyclient.atm.dataaccess.generated.AnTipcti;
import it.keyclient.atm.dataaccess.generated.AtmAnTipiReferente;
import it.keyclient.atm.security.Utente;
import it.keyclient.atm.web.struts.forms.ListAnStabiForm;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.HQLBuilder;
import it.softeam.weblibrary.data.Pagination;
import it.softeam.weblibrary.util.StringUtil;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;
import java.sql.CallableStatement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.struts.util.LabelValueBean;
import org.hibernate.HibernateException;
import org.hibernate.Query;

public class AnStabiDAOCustom extends AnStabiDAO {

	/**
	 * Calls setUtente with the given user; the no-argument constructor does not call it.
	 */
	public AnStabiDAOCustom(Utente ut) {
		super();
		setUtente(ut);
	}

	public AnStabiDAOCustom() {
		super();
	}

	/**
	 * An empty branch code is rejected for every location type, but uniqueness is checked only for
	 * type "A": no other type-A location of the same codCliente may have the same codFiliale. When
	 * editing, pass codStabi so the location's own row is excluded; with null, as for a new
	 * location, every matching row counts. Any query failure becomes a BusinessException that
	 * carries the original message.
	 */
	public void checkCodiceFiliale(String tipoUbi, String codFiliale, Long codCliente, Long codStabi) throws BusinessException, HibernateException {
		
		if(StringUtil.isEmpty(codFiliale))
			throw new BusinessException("Codice agenzia obbligatorio");
		
		HQLBuilder q = new HQLBuilder("from AnStabi");
		
		if("A".equals(tipoUbi)){
			q.append("atmTipoUbi = ?", "A");
			q.append("id.codCliente = ?",codCliente);
			q.append("codFiliale = ?", codFiliale);
			if(codStabi!=null)
				q.append("id.codStabi <> ?", codStabi);
			
			logger.debug("checkCodiceFiliale:"+q.toString());
			
			List l;
			
			try{
				l = prepareHQL(q).list();
			}catch(Exception e){
				logger.debug(e);
				throw new BusinessException("Impossibile verificare esistenza codice agenzia. "+e.getMessage());
			}
			
			if(l!=null && l.size()>0)
				throw new BusinessException("Codice agenzia gia' assegnato ad un'altra agenzia dello stesso ABI");
		}
	}

	/**
	 * Translates sort keys from the ATM-oriented list into paths on alias a of the AnStabi query.
	 * For example "anStabi.codCab" becomes "a.codCab", and "id.atmTtCodAtm" becomes "", which
	 * later falls back to ordering by a.id. Unknown keys are returned unchanged and must still
	 * pass campoOrdinamentoValido.
	 */
	private String gestisciOrderByPerRicercaSenzaAtm(String orderBy) {
		if(StringUtil.isEmpty(orderBy))
			return "";
		
		if(orderBy.equals("id.atmTtAbi"))
			return "a.anCliente.anProponente.codProponente";
		
		if(orderBy.equals("id.atmTtCodAtm"))
			return "";
		
		if(orderBy.equals("anStabi.anCliente.ragSoc"))
			return "a.anCliente.ragSoc";

		if(orderBy.equals("anStabi.codCab"))
			return "a.codCab";

		if(orderBy.equals("anStabi.codFiliale"))
			return "a.codFiliale";

		if(orderBy.equals("anStabi.atmTipoUbi"))
			return "a.atmTipoUbi";

		if(orderBy.equals("anStabi.insegna"))
			return "a.insegna";
		
		if(orderBy.equals("anStabi.anCap.taLocalita.descr"))
			return "a.anCap.taLocalita.descr";
		
		return orderBy;
		
	}

	/**
	 * Accepts only dot-separated identifiers such as "a.anStabi.codCab". Anything with a space,
	 * comma, quote or parenthesis, such as "a.id desc", fails, so only plain property paths are
	 * spliced into the HQL.
	 */
	private boolean campoOrdinamentoValido(String orderBy) {
		return orderBy.matches("[A-Za-z_][A-Za-z0-9_]*(\\.[A-Za-z_][A-Za-z0-9_]*)*");
	}

	/**
	 * Any value other than "desc" in any letter case, null included, gives "asc".
	 */
	private String direzioneOrdinamento(String orderDir) {
		return "desc".equalsIgnoreCase(orderDir) ? "desc" : "asc";
	}

	/**
	 * Pages through locations that have a location type and a proponent code and no AtmTermTest
	 * row, restricted to the ABI codes returned by getABIs().
	 */
	public Pagination findUbiSenzaAtmByFormPaged(Serializable instance, IBasicForm form, Pagination pagination) throws InfrastructureException {
		try {
			// A form of any other type throws ClassCastException, which the RuntimeException
			// handler below wraps in InfrastructureException.
			ListAnStabiForm f = (ListAnStabiForm)form;
			
			// Writes the translated key back into the form. A second translation of that key
			// returns it unchanged, because it matches none of the mapped names.
			f.setOrderBy(gestisciOrderByPerRicercaSenzaAtm(f.getOrderBy()));

			// AnPropserv b is joined on the proponent code so that its codHost can be filtered
			// below.
			HQLBuilder q = new HQLBuilder("select a from AnStabi a, AnPropserv b");
			q.append("a.anCliente.anProponente.codProponente = b.anProponente.codProponente");
			q.appendLike("a.anCliente.anProponente.codProponente like ?", f.getAtmAbiClienteForm());
			q.appendLike("a.codCab like ?", f.getCodCabForm());
			q.append("a.id.codStabi = ?", f.getCodStabiForm(),Long.class);
			q.appendLike("upper(a.insegna) like ?", f.getInsegnaForm());
			q.append("a.anProvinciaByCodProvincia.codProvincia = ?", f.getCodProvinciaForm());
			q.appendLike("a.atmTipoUbi like ?", f.getAtmTipoUbiForm());
			q.appendLike("a.codFiliale like ?", f.getCodFilialeForm());

			q.append("a.atmTipoUbi is not null");

			q.appendIn("a.anCliente.anProponente.codProponente", getABIs(), null);
			
			// decode leaves a host code of '9' as it is and turns any other value, null included,
			// into 'NC'. So a current codHost of '9' matches only '9' rows, and 'NC' matches all
			// the others.
			if(StringUtil.isNotEmpty(getCodHost()))
				q.append("decode(b.codHost,'9',b.codHost, 'NC') = ?",getCodHost());

			q.append("a.anCliente.anProponente.codProponente is not null");

			// Controllo se e' stata fatta la ricerca sui modelli di ATM
			if (f.getFiltroAtmForm() != null) {

				// A value of "-1", the "Nessun filtro" entry of getFiltroAtmStabiForDropDown,
				// matches no branch, so no ATM condition is added.
				if (f.getFiltroAtmForm().equals("M")){ // ATM con parametri mancanti
					// controllo se c'e' per parametri OK = N e ottengo solo il primo
					q.append("a.id in (select tt.anStabi.id from AtmTermTest tt where a.id = tt.anStabi.id and tt.atmTtParamOk = 'N' and rownum = 1 )");
					
				}else if (f.getFiltroAtmForm().equals("R")){ // ATM con richieste caricate
					q.append("a.id in  (select tt.anStabi.id from AtmTermTest tt ,  AtmRichieste ric where a.id = tt.anStabi.id and ric.atmTermTest.id = tt.id and ric.atmRicFStato = '00' and ric.anCausbloc is null and rownum = 1)");
					
				}else if (f.getFiltroAtmForm().equals("C")){ // ATM con richieste confermate
					q.append("a.id in (select tt.anStabi.id from AtmTermTest tt, AtmRichieste ric where ric.atmTermTest.id = tt.id and ric.atmRicFStato = '10' and ric.anCausbloc is not null and ric.anCausbloc.codBlocco=?)",new Long(0));
					
				}else if (f.getFiltroAtmForm().equals("I")){ // ATM installati
					q.append("a.id in (select tt.anStabi.id from AtmTermTest tt where a.id = tt.anStabi.id and tt.atmTtFStato = ? and rownum = 1 )","I");
					
				}else if (f.getFiltroAtmForm().equals("P")){ // ATM posizionati
					q.append("a.id in (select tt.anStabi.id from AtmTermTest tt where a.id = tt.anStabi.id and tt.atmTtFStato = ? and rownum = 1 )","P");
				}
			}
			
			//1)escluso gli atm presenti
			q.append("a.id not in (select tt.anStabi.id from AtmTermTest tt)");
			
			if(StringUtil.isNotEmpty(f.getLocalita())){
				q.appendLike("upper(a.anCap.taLocalita.codLocalita) like ?", f.getLocalita());
			}
			

			String filtro = "";
			String dir = direzioneOrdinamento(f.getOrderDir());

			// Example: the key "anStabi.insegna" is mapped to "a.insegna" and passes the check, so
			// with direction "desc" filtro becomes "a.insegna desc, a.id ". An empty or rejected
			// key leaves just "a.id".
			if (StringUtil.isNotEmpty(f.getOrderBy()) && campoOrdinamentoValido(f.getOrderBy())) {
				filtro = f.getOrderBy() + " " + dir + ", a.id ";
			} else {
				// Default
				filtro = "a.id";
			}
			q.order(filtro, dir);

			Query query = prepareHQL(q);

			logger.debug("TRACCIAMENTO TEMPI: Prima del calcolo del count del numero di risultati della ricerca stabilimenti.");
			// The builder's parameters are passed again with the query so that Pagination can bind
			// them for its own count and page fetch.
			pagination.applyFilter(query, getSession(), q.getParams());
			logger.debug("TRACCIAMENTO TEMPI: Dopo il calcolo del count del numero di risultati della ricerca stabilimenti.");

			return pagination;
		} catch (RuntimeException re) {
			logger.error("find by form failed", re);
			throw new InfrastructureException(re.getMessage());
		}
	}

	/**
	 * Counterpart of gestisciOrderByPerRicercaSenzaAtm for the AtmTermTest query.
	 * Location-relative keys such as "codCab" become "a.anStabi.codCab", and the proponent code
	 * maps to the ATM row's own "a.id.atmTtAbi".
	 */
	private String gestisciOrderByPerRicercaConAtm(String orderBy) {
		if(StringUtil.isEmpty(orderBy))
			return "";
		
		if(orderBy.equals("anCliente.anProponente.codProponente"))
			return "a.id.atmTtAbi";
		
		if(orderBy.equals(""))
			return "a.id.atmTtCodAtm";
		
		if(orderBy.equals("anCliente.ragSoc"))
			return "a.anStabi.anCliente.ragSoc";

		if(orderBy.equals("codCab"))
			return "a.anStabi.codCab";

		if(orderBy.equals("codFiliale"))
			return "a.anStabi.codFiliale";

		if(orderBy.equals("atmTipoUbi"))
			return "a.anStabi.atmTipoUbi";

		if(orderBy.equals("insegna"))
			return "a.anStabi.insegna";
		
		if(orderBy.equals("anCap.taLocalita.descr"))
			return "a.anStabi.anCap.taLocalita.descr";
		
		return orderBy;
		
	}

	/**
	 * Pages through AtmTermTest rows (alias a) and filters on the linked location through
	 * a.anStabi. Unlike the location-only finder, it can also filter by ATM code and serial
	 * number. The translated sort key is written back into the form here as well.
	 */
	@Override
	public Pagination findByFormPaged(Serializable instance, IBasicForm form, Pagination pagination) throws InfrastructureException {
		try {
			ListAnStabiForm f = (ListAnStabiForm)form;
			
			f.setOrderBy(gestisciOrderByPerRicercaConAtm(f.getOrderBy()));

			//Cerco gli ATM
			HQLBuilder q = new HQLBuilder("from AtmTermTest a");
			q.appendLike("a.id.atmTtAbi like ?", f.getAtmAbiClienteForm());
			q.appendLike("a.anStabi.codCab like ?", f.getCodCabForm());
			q.append("a.anStabi.id.codStabi = ?", f.getCodStabiForm(),Long.class);
			q.appendLike("upper(a.anStabi.insegna) like ?", f.getInsegnaForm());
			q.append("a.anStabi.anProvinciaByCodProvincia.codProvincia = ?", f.getCodProvinciaForm());
			q.appendLike("a.anStabi.atmTipoUbi like ?", f.getAtmTipoUbiForm());
			q.appendLike("a.anStabi.codFiliale like ?", f.getCodFilialeForm());
			
			// Same decode rule as in the location search, applied to the ATM row's own host code.
			if(StringUtil.isNotEmpty(getCodHost()))
				q.append("decode(a.atmTtCodHost,'9',a.atmTtCodHost, 'NC') = ?",getCodHost());
				
			q.append("a.anStabi.atmTipoUbi is not null");

			q.appendIn("a.anStabi.anCliente.anProponente.codProponente", getABIs(), null);
			// Rows without an ABI in their key are excluded whatever the filters are.
			q.append("a.id.atmTtAbi is not null");

			// Controllo se e' stata fatta la ricerca sui modelli di ATM
			if (f.getFiltroAtmForm() != null) {
				// "M", "I" and "P" test columns of the ATM row directly, while "R" and "C" go
				// through AtmRichieste subqueries with states '00' and '10' and block code 0.
				if (f.getFiltroAtmForm().equals("M")){ // ATM con parametri
					// mancanti
					q.append(" a.atmTtParamOk = 'N' ");
				}else if (f.getFiltroAtmForm().equals("R")){ // ATM con richieste
					// caricate
					q.append("a.id in (select tt.id from AtmTermTest tt, AtmRichieste ric where ric.atmTermTest.id = tt.id and ric.atmRicFStato = '00' and ric.anCausbloc is not null and ric.anCausbloc.codBlocco=?)",new Long(0));					
				}else if (f.getFiltroAtmForm().equals("C")){ // ATM con richieste
					// confermate
					q.append("a.id in (select tt.id from AtmTermTest tt, AtmRichieste ric where ric.atmTermTest.id = tt.id and ric.atmRicFStato = '10' and ric.anCausbloc is not null and ric.anCausbloc.codBlocco=?)",new Long(0));					
				}else if (f.getFiltroAtmForm().equals("I")){ // ATM installati
					q.append("a.atmTtFStato = ?","I");
				}else if (f.getFiltroAtmForm().equals("P")){ // ATM posizionati
					q.append("a.atmTtFStato = ?","P");
				}
			}

			if(StringUtil.isNotEmpty(f.getCodAtmForm()))
				q.appendLike("a.id.atmTtCodAtm like ?", f.getCodAtmForm());
			
			// upper() is applied to the column only, so the matching result depends on the case of
			// the value typed into the form.
			if(StringUtil.isNotEmpty(f.getMatrAtmForm()))
				q.appendLike("upper(a.atmTtMatricolaAtm) like ?", f.getMatrAtmForm());
			
			if(StringUtil.isNotEmpty(f.getLocalita())){
				q.appendLike("upper(a.anStabi.anCap.taLocalita.codLocalita) like ?", f.getLocalita());
			}

			String filtro = "";
			String dir = direzioneOrdinamento(f.getOrderDir());

			// The same sort rule as in the location search: for example "codFiliale" with "asc"
			// becomes "a.anStabi.codFiliale asc, a.id ".
			if (StringUtil.isNotEmpty(f.getOrderBy()) && campoOrdinamentoValido(f.getOrderBy())) {
				filtro = f.getOrderBy() + " " + dir + ", a.id ";
			} else {
				// Default
				filtro = "a.id";
			}

			q.order(filtro, dir);
			Query query = prepareHQL(q);

			logger.debug("TRACCIAMENTO TEMPI: Prima del calcolo del count del numero di risultati della ricerca stabilimenti.");
			logger.debug(query);
			pagination.applyFilter(query, getSession(), q.getParams());
			logger.debug("TRACCIAMENTO TEMPI: Dopo il calcolo del count del numero di risultati della ricerca stabilimenti.");

			return pagination;
		} catch (RuntimeException re) {
			logger.error("find by form failed", re);
			throw new InfrastructureException(re.getMessage());
		}
	}

	/**
	 * Convenience form for modes that need no location. With mode 2 the null codes fail parsing
	 * and surface as BusinessException.
	 */
	public Long generaCodStabCTI(int tipoGenerazione) throws BusinessException {
		return generaCodStabCTI(tipoGenerazione,null,null);
	}
	
	/**
	 * Mode 0 returns the fixed AtmConst.CODSTABCTI_FISSO. Mode 2 reuses the location's own
	 * codStabcti, but only while the location has no AtmTermTest rows. If it has any, control
	 * falls through to the stored procedure, as it does for every other mode value; for example,
	 * mode 2 on a location with two ATMs calls pkg_atm.atm_get_cod_stabcti.
	 */
	public Long generaCodStabCTI(int tipoGenerazione, String codCliente, String codStabi) throws BusinessException {
		if(0 == tipoGenerazione)
			return AtmConst.CODSTABCTI_FISSO;
		
		if(2 == tipoGenerazione){
			try{
				AnStabi stabi = findById(new AnStabiId(Long.parseLong(codCliente), Long.parseLong(codStabi)));
					
				// This plain Exception is caught below and reported with the generic message, as
				// are number-parsing failures on codCliente or codStabi.
				if((stabi==null))
					throw new Exception("Ubicazione non trovata");
				
				if((stabi.getAtmTermTests()==null) || (stabi.getAtmTermTests().size()==0)){ 
					if((stabi.getCodStabcti() == null))
						throw new BusinessException("CodStabCTI non valorizzato sull'ubicazione");
	
					return stabi.getCodStabcti();
				}
			
			}catch(BusinessException be){
				// Rethrown as is, so its specific message is not replaced by the generic one
				// below.
				logger.error(be.getMessage());
				throw be;
			}catch(Exception e){
				logger.error(e.getMessage());
				throw new BusinessException("Impossibile contare numero ATM per codCliente="
						+ codCliente + ", codStabi=" + codStabi);
			}
		}
		
		// si ottiene dalla stored procedure Oracle
		CallableStatement cstmt = null;
		try {
			cstmt = getStmtForSPCall("pkg_atm.atm_get_cod_stabcti", 1);
			// Index 1 is registered as the output and also given 0 as input before execute, and
			// the result is read back from it.
			cstmt.registerOutParameter(1, Types.NUMERIC);
			cstmt.setLong(1, 0);

			cstmt.execute();
			
			// getLong returns 0 when the procedure yields SQL NULL, so a null result comes back as
			// 0 rather than null.
			Long res = cstmt.getLong(1);
			
			return res;
		} catch (Exception e) {
			logger.error("Errore generaCodStabCTI: "+e.getMessage());
			logger.debug(e);
			throw new BusinessException("Impossibile ottenere codice CTI stabilimento");
		} finally {
			// Runs on success and on failure; cstmt is still null if getStmtForSPCall threw.
			closeStmt(cstmt);
		}
	}

	/**
	 * A new list is built on each call, and a non-null opzioneNessuno adds a first entry whose
	 * value is empty.
	 */
	public Object getTipoPrimaModificaForDropDownList(String opzioneNessuno) {
		ArrayList<LabelValueBean> statiNotifica = new ArrayList();

		if (opzioneNessuno != null)
			statiNotifica.add(new LabelValueBean(opzioneNessuno, ""));

		statiNotifica.add(new LabelValueBean("Fax", "F"));
		statiNotifica.add(new LabelValueBean("Mail", "M"));
		statiNotifica.add(new LabelValueBean("Sms", "S"));

		return statiNotifica;
	}

	public Object getTipoUbicazioneForDropDownList(String opzioneNessuno) {
		ArrayList<LabelValueBean> statiNotifica = new ArrayList();

		if (opzioneNessuno != null)
			statiNotifica.add(new LabelValueBean(opzioneNessuno, ""));

		statiNotifica.add(new LabelValueBean("AGENZIA", "A"));
		statiNotifica.add(new LabelValueBean("DISTACCAMENTO", "D"));

		return statiNotifica;
	}

	/**
	 * Passes null so the list holds only "A" and "D"; the lookup itself is done by the inherited
	 * decode.
	 */
	public String decodeTipoUbicazione(String codice) {
		return decode(codice, this.getTipoUbicazioneForDropDownList(null));
	}

	/**
	 * Returns null for a null location; otherwise it returns the referents that match its client
	 * and location codes, ordered by atmRefFTipo. stabi.getAnCliente() must not be null.
	 */
	public List<AnReferente> getReferentiByCodSabi(AnStabi stabi) throws InfrastructureException {
		
		if (stabi == null)
			return null;
		
		List<AnReferente> referenti = find("from AnReferente r where r.codCliente = ? and r.codStabi = ? order by r.atmRefFTipo", new Object[] { stabi.getAnCliente().getCodCliente(), stabi.getId().getCodStabi() });
		return referenti;
	}

	/**
	 * Narrows getReferentiByCodSabi to one referent type by removing entries through the iterator,
	 * which avoids ConcurrentModificationException. It returns null when the location has no
	 * referents, but an empty list when referents exist and none match. The string form of
	 * atmRefFTipo is compared to ref's code ignoring case.
	 */
	public List<AnReferente> getReferentiByCodStabiTipoReferente(AnStabi stabi, AtmAnTipiReferente ref) throws InfrastructureException {
		
		List<AnReferente> referenti = getReferentiByCodSabi(stabi);
		
		if(referenti ==null || referenti.isEmpty())
			return null;

		Iterator<AnReferente> iter = referenti.listIterator();
		
        while(iter.hasNext()){
            AnReferente a = iter.next();
            
            if(!a.getAtmRefFTipo().toString().equalsIgnoreCase(ref.getAtmCodTipoReferente()))
            	iter.remove();
        }
		
		
		return referenti; 
	}

	
	/**
	 * Mode 0 takes the type from the proponent's ATM service configuration; any failure there, a
	 * missing configuration included, gives null. With forzaPrimoSeMancaDefault the first type by
	 * description is used instead, which throws BusinessException if none exists. Every other mode
	 * reads the type stored on the location and fails if it is unset.
	 */
	public AnTipcti getTipoCtiDefault(int tipoGenerazione, String codProponente, String codCliente, String codStabi, boolean forzaPrimoSeMancaDefault) throws BusinessException {
		AnTipcti codCti = null;
				
		if(0 == tipoGenerazione){
			try{
				codCti = new AnClienteDAOCustom(null).getConfigurazioneServizioATMPerProponente(codProponente).getAnTipcti();
			}catch(Exception e){
				codCti = null;
			}
			
			if(codCti==null && forzaPrimoSeMancaDefault)
				codCti = new AnTipctiDAOCustom().getPrimoTipoCtiServizioATM();
			
			return codCti;
		}

		try{
			AnStabi stabi = findById(new AnStabiId(Long.parseLong(codCliente), Long.parseLong(codStabi)));
				
			if((stabi==null))
				throw new Exception("Ubicazione non trovata");
			
			if((stabi.getAnTipcti() == null))
					throw new BusinessException("Tipo CTI non valorizzato sull'ubicazione");

			return stabi.getAnTipcti();
		
		}catch(BusinessException be){
			logger.error(be.getMessage());
			throw be;
		}catch(Exception e){
			logger.error(e.getMessage());
			throw new BusinessException("Impossibile contare numero ATM per codCliente="
					+ codCliente + ", codStabi=" + codStabi);
		}
	}

	/**
	 * The values match the filter branches of both paged finders; "-1" matches none of them.
	 */
	public Object getFiltroAtmStabiForDropDown() {
		ArrayList<LabelValueBean> statiNotifica = new ArrayList();
		
		statiNotifica.add(new LabelValueBean("Nessun filtro", "-1"));
		statiNotifica.add(new LabelValueBean("Atm con parametri mancanti", "M"));
		statiNotifica.add(new LabelValueBean("Atm con richieste caricate", "R"));
		statiNotifica.add(new LabelValueBean("Atm con richieste confermate", "C"));
		statiNotifica.add(new LabelValueBean("Atm installati", "I"));
		statiNotifica.add(new LabelValueBean("Atm posizionati", "P"));
		
		return statiNotifica;
	}

	/**
	 * Calls pkg_atm.get_iva_default with the location's CAP, locality code and province code as
	 * inputs 1 to 3, reads the VAT code from output 4, then loads that AnIva. A null stabi, CAP or
	 * province fails inside the try and becomes BusinessException, but the final findById runs
	 * outside it.
	 */
	public AnIva findIvaDefault(AnStabi stabi) throws BusinessException {
		// si ottiene dalla stored procedure Oracle:
		CallableStatement cstmt = null;
		String codIva;
		try {
			cstmt = getStmtForSPCall("pkg_atm.get_iva_default", 4);
			cstmt.registerOutParameter(4, Types.VARCHAR);
			cstmt.setString(1, stabi.getAnCap().getId().getCodCap());
			cstmt.setString(2, stabi.getAnCap().getId().getCodLocalita());
			cstmt.setString(3, stabi.getAnProvinciaByCodProvincia().getCodProvincia());

			cstmt.execute();
			
			codIva = cstmt.getString(4);
		} catch (Exception e) {
			logger.error("Errore get_iva_default: "+e.getMessage());
			logger.debug(e);
			throw new BusinessException("Impossibile ottenere codice iva di default");
		} finally {
			closeStmt(cstmt);
		}
		
		return new AnIvaDAO().findById(codIva);
	}
	

	/**
	 * Deletes through the session every AnStabi row with stabi's codStabi and codCliente, then
	 * passes stabi itself to the inherited delete.
	 */
	public void cancellaStabi(AnStabi stabi) throws InfrastructureException, BusinessException  {
		List<AnStabi> atmAnStabis = find("from AnStabi st where st.id.codStabi = ? and st.id.codCliente = ?", new Object[] {stabi.getId().getCodStabi(),stabi.getId().getCodCliente() });
		
		for (AnStabi anStabi : atmAnStabis) {
			getSession().delete(anStabi);
			
		}
		
		delete(stabi);
	}
	
}
