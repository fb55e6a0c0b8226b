/*
 * Extends the generated AtmRichiesteDAO with the rules for ATM work requests, each keyed by ABI,
 * ATM code and a per-ATM sequence number. The validation methods query existing requests and the
 * terminal's state and return either null or a list of messages. Block, unblock and withdraw copy
 * a request's causale onto its child activities and save each one through AtmAttivitaDAOCustom,
 * while the reset methods detach the warehouse ATMs and accessories reserved for a request. A
 * request counts as in progress when its state is neither 30 nor 40 and its causale code differs
 * from Database.COD_CAUSALE_CANCLOGICA.
 */
package it.keyclient.atm.dataaccess.custom;

import it.keyclient.atm.constants.Database;
import it.keyclient.atm.bl.AtmTermTestBl;
import it.keyclient.atm.dataaccess.generated.AnCausbloc;
import it.keyclient.atm.dataaccess.generated.AtmAttivita;
import it.keyclient.atm.dataaccess.generated.AtmMagAcc;
import it.keyclient.atm.dataaccess.generated.AtmMagAtm;
import it.keyclient.atm.dataaccess.generated.AtmRichieste;
import it.keyclient.atm.dataaccess.generated.AtmRichiesteAcc;
import it.keyclient.atm.dataaccess.generated.AtmRichiesteAccDAO;
import it.keyclient.atm.dataaccess.generated.AtmRichiesteDAO;
import it.keyclient.atm.dataaccess.generated.AtmRichiesteId;
import it.keyclient.atm.dataaccess.generated.AtmStoricoBlocco;
import it.keyclient.atm.dataaccess.generated.AtmTermTest;
import it.keyclient.atm.dataaccess.generated.AtmTermTestAccessorio;
import it.keyclient.atm.security.Utente;
import it.keyclient.atm.util.AtmUtil;
import it.keyclient.atm.web.struts.forms.ListAtmRichiesteForm;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.HQLBuilder;
import it.softeam.weblibrary.data.Pagination;
import it.softeam.weblibrary.util.StringUtil;
import it.softeam.weblibrary.util.list.ArrayListCustom;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Types;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.apache.struts.util.LabelValueBean;
import org.hibernate.Query;

/**
 * DAO for AtmRichieste that adds business checks and propagation logic on top of the generated
 * finder and persistence methods it inherits.
 */
public class AtmRichiesteDAOCustom extends AtmRichiesteDAO {

	/**
	 * Without a user, the ABI restriction is set to null; findByFormPaged later passes getABIs()
	 * to appendIn, so this instance applies whatever that null list means.
	 */
	public AtmRichiesteDAOCustom() {
		this.setABIs(null);
	}
	
	/**
	 * Stores the logged-in user; the ABI list used by findByFormPaged is then whatever the parent
	 * derives from it.
	 */
	public AtmRichiesteDAOCustom(Utente ut) {
		this.setUtente(ut);
	}
	
	public String decodeTipoLavoro( String codice ) throws InfrastructureException {

		// Decodes first against the non-accessory work-type list. When that lookup hands back the
		// code itself, it tries the accessory list, so a code known to either list gets a
		// description.
		String tipLavDesc = "";
		tipLavDesc = codice;
		
		// The initial assignment above is overwritten here; the result comes entirely from decode.
		tipLavDesc = decode( codice, getTipiLavoroForDropDownList() );
		if( tipLavDesc.equals(codice) ) {
			tipLavDesc = decode( codice, getAccTipiLavoroForDropDownList() );
		}
		return tipLavDesc;
		
	}

	/**
	 * Use this overload when the caller already knows which list applies, since it does a single
	 * lookup with no fallback.
	 */
	public String decodeTipoLavoro(String codice, boolean isAccessorio ) throws InfrastructureException {

		if( !isAccessorio ) {
			return decode( codice, getTipiLavoroForDropDownList() ); 
		} else {
			return decode( codice, getAccTipiLavoroForDropDownList() );
		}
				
	}
	
	public Object getTipiLavoroForDropDownList() throws InfrastructureException {
		// false indica che non si tratta di una richiesta iniziale
		return getTipiLavoroForDropDownList(false);
	}
	
	/**
	 * An initial request draws on the installation work types and any other request on the
	 * non-assistance list. Both are wrapped by getDropDownListEmpty, while the accessory list uses
	 * plain getDropDownList.
	 */
	public Object getTipiLavoroForDropDownList(boolean isRichiestaIniziale)throws InfrastructureException {
		
		List listTipiLavoro; 
		TaTipoLavoroDAOCustom tipoLavoroDao = new TaTipoLavoroDAOCustom();
		
		if (isRichiestaIniziale){
			listTipiLavoro = tipoLavoroDao.getTipiLavoroInstallazioneAtm();
		}
		else{
			listTipiLavoro = tipoLavoroDao.getTipiLavoroAtmNoAssist();
		}

		return tipoLavoroDao.getDropDownListEmpty(listTipiLavoro);
	}

	public Object getAccTipiLavoroForDropDownList() throws InfrastructureException {
		TaTipoLavoroDAOCustom tipiLavoro = new TaTipoLavoroDAOCustom();
		return tipiLavoro.getDropDownList(tipiLavoro.getTipiLavoroAccNoAssist());
	}
	
	
	public String decodeStatoRichiesta( String codice ) {
		
		return decode( codice, getStatiRichiesteForDropDownList() );
		
	}
	
	/**
	 * These codes are the request states compared as strings throughout the class. For example,
	 * validate checks their order with compareTo, which works because every code has two digits.
	 */
	public Object getStatiRichiesteForDropDownList() {
		
		ArrayList<LabelValueBean> list = new ArrayList<LabelValueBean>();
		list.add(new LabelValueBean("CARICATA",			"00"));
		list.add(new LabelValueBean("CONFERMATA",		"10"));
		list.add(new LabelValueBean("GENERATO ORDINE",	"20"));
		list.add(new LabelValueBean("EVASA",			"30"));
		list.add(new LabelValueBean("RECESSA",			"40"));
		return list;
	}
	
	/**
	 * Same states as above, with an extra first entry whose value is empty; findByFormPaged skips
	 * the state filter when the chosen value is empty.
	 */
	public Object getStatiEmptyRichiesteForDropDownList() {
		
		ArrayList<LabelValueBean> list = new ArrayList<LabelValueBean>();
		list.add(new LabelValueBean("Qualsiasi","") );
		list.add(new LabelValueBean("CARICATA",			"00"));
		list.add(new LabelValueBean("CONFERMATA",		"10"));
		list.add(new LabelValueBean("GENERATO ORDINE",	"20"));
		list.add(new LabelValueBean("EVASA",			"30"));
		list.add(new LabelValueBean("RECESSA",			"40"));
		return list;
	}

	/**
	 * Maps E to IA and J to DA and returns every other code unchanged; codTipoLavoro must not be
	 * null because equals is called on it.
	 */
	public String decodeSimpleTipLavRichiesta(String codTipoLavoro) {
		if (codTipoLavoro.equals("E")){
			return "IA";
		}
		else if (codTipoLavoro.equals("J")){
			return "DA";
		}
		else{
			return codTipoLavoro;
		}
	}

	/* restituisce, per un ATM, il numero da usare per il prossimo inserimento di richiesta */
	public Long getNextRequestNumberByAbiAtm(String abi, String atm) throws BusinessException {
		
		// Takes the highest existing number for the ABI/ATM pair and adds one. For example, a
		// maximum of 7 gives 8. Without any request, the aggregate yields either a null row or no
		// row, and both cases give 1.
		try {
			List list = find("select max(r.id.atmRicNumero) from AtmRichieste r where r.id.atmRicAbi = ? and r.id.atmRicCodAtm = ?", new Object[] {abi,atm} );
			if( AtmUtil.isNotEmpty(list) ) {
				Long ultimaRichiesta = (Long)list.get(0);
				if( ultimaRichiesta==null ) {
					return new Long(1);
				}
				return ultimaRichiesta + 1;
			} else {
				return new Long(1);
			}
		} catch (InfrastructureException e) {
			// The infrastructure error is only logged at debug level and replaced by a
			// BusinessException without its cause.
			logger.debug(e);
			throw new BusinessException("Impossibile determinare prossimo numero di richiesta");
		}
	}

	/* Ritorna null se e' tutto ok, altrimenti una lista di messaggi di errore */
	public ArrayListCustom validateBlocco( AtmRichieste instance ) {
		
		// Only states 00 and 10 may change their block data. If the state is valid and a causale
		// with a non-zero code is set, a block date is required. With no causale at all, the block
		// date is cleared on the instance itself, so this method also mutates its argument.
		ArrayListCustom errors = new ArrayListCustom();
		
		// Verifica che lo stato della richiesta sia modificabile
		if( !"00".equals( instance.getAtmRicFStato() ) && !"10".equals( instance.getAtmRicFStato() ) ) {
			errors.add("Richiesta in stato non modificabile");
		} else if ( instance.getAnCausbloc() != null ) {
			// Verifica se è presente la Data Blocco
			if( instance.getAnCausbloc().getCodBlocco().longValue() !=0 && instance.getAtmRicDtBlocco() == null) {
				errors.add("Data blocco obbligatoria");
			}
		} else {
			instance.setAtmRicDtBlocco(null);
		}

		// Callers test for null rather than an empty list to know that validation passed.
		return errors.size() == 0 ? null : errors;
	}


	/* Ritorna null se e' tutto ok, altrimenti una lista di messaggi di errore */
	@Override
	public ArrayListCustom validate( Serializable oldInstance, Serializable newInstance) {
		// Same as the three-argument form with isRichiestaAcc false, so the terminal-state checks
		// are applied.
		return validate(oldInstance,newInstance,false);
	}

	/* Ritorna null se e' tutto ok, altrimenti una lista di messaggi di errore */
	public ArrayListCustom validate( Serializable oldInstance, Serializable newInstance, boolean isRichiestaAcc ) {
		
		// A missing old instance marks a new request; for an update, rOld holds the stored values
		// that rNew is compared with.
		ArrayListCustom errors = new ArrayListCustom();
		AtmRichieste rNew = (AtmRichieste)newInstance;
		AtmRichieste rOld = (AtmRichieste)oldInstance;
		boolean isNuovaRichiesta = (rOld==null);
		
		// Verifica la lunghezza del livello di sicurezza inserito
		if (!AtmTermTestBl.checkLunghezzaLivelloSicurezza(rNew.getAtmRicLivsicNew())) {
			errors.add("La lunghezza del livello di sicurezza inserito supera quella massima consentita ("
					+ Integer.toString(Database.MAX_LENGTH_ATM_TT_LIV_SIC) + ")");
		}
		
		// For a new request, work type E goes through canIssueNewRichInstAcc and every other type
		// through canIssueNewRich. Any exception from those queries becomes a message instead of
		// stopping validation.
		if (isNuovaRichiesta) {
			try {
				if (rNew.getAtmRicCodTipolavoro().equals("E")) {
					if( !canIssueNewRichInstAcc( rNew.getId().getAtmRicAbi(), rNew.getId().getAtmRicCodAtm() )) {
						errors.add("Esiste almeno una richiesta precedente (ATM o accessorio) non evasa e non recessa");
					}
				} else {
					if( !canIssueNewRich( rNew.getId().getAtmRicAbi(), rNew.getId().getAtmRicCodAtm() )) {
						errors.add("Esiste almeno una richiesta precedente (ATM o accessorio) non evasa e non recessa");
					}
				}
			} catch( Exception e ) {
				errors.add("Impossibile determinare stato delle precedenti richieste " + (isRichiestaAcc ? "sugli accessori dell'ATM" : "sull'ATM" ));
			}

			try {
			
				// Loads the terminal with the same ABI and ATM code. If more than one row is
				// returned, only the first is checked.
				HQLBuilder q = new HQLBuilder("from AtmTermTest t");
				q.append("t.id.atmTtAbi = ?", rNew.getId().getAtmRicAbi());
				q.append("t.id.atmTtCodAtm = ?", rNew.getId().getAtmRicCodAtm());
			
				List atms = prepareHQL(q).list();
				if( AtmUtil.isNotEmpty(atms) ) {
					AtmTermTest atm = (AtmTermTest)atms.get(0);
					if (!isRichiestaAcc) {
						if ("P".equals(atm.getAtmTtFStato())) {
							if (!"N".equals(rNew.getAtmRicCodTipolavoro()))
								errors.add("Lavoro non consentito per ATM in stato POSIZIONATO");
						} else if ("I".equals(atm.getAtmTtFStato())) {
							if (!"M".equals(rNew.getAtmRicCodTipolavoro()) &&
									!"L".equals(rNew.getAtmRicCodTipolavoro()))
								errors.add("Lavoro non consentito per ATM in stato INSTALLATO");
						} else if ("C".equals(atm.getAtmTtFStato())) {		
							errors.add("Lavoro non consentito per ATM in stato CARICATO");
						}
					}
				}
			} catch( Exception e ) {
				errors.add("Impossibile determinare stato dell'ATM");
			}
		} else {
			// For an update, an old state other than 00 or 10 stops validation at once, so only
			// this message and the length message can be returned.
			if( !"00".equals( rOld.getAtmRicFStato() ) && !"10".equals( rOld.getAtmRicFStato() )) {
				errors.add("Richiesta recessa: non modificabile");
				return errors;
			}
		}
		
		// Work type L must carry a new resource, checked for both new and updated requests.
		if( "L".equals(rNew.getAtmRicCodTipolavoro()) && (rNew.getAnRisorsaByAtmRicCodRisNew() == null)) {
			errors.add("Nuova risorsa obbligatoria nelle richieste di sostituzione");
		}

		// Two-digit string comparison. For example, old 10 and new 00 gives a negative result and
		// is rejected, while 10 to 20 passes.
		if( !isNuovaRichiesta && rNew.getAtmRicFStato().compareTo( rOld.getAtmRicFStato() )<0 ) {
			errors.add("Passaggio di stato della richiesta non consentito");
		}

		return errors.size() == 0 ? null : errors;
	}
	
	/**
	 * Removes every accessory row from the request's collection and deletes it in the database.
	 */
	public void clearAccDisinstRowsDb(AtmRichieste testataRich){
		AtmRichiesteAcc atmRichiesteAcc;
		AtmRichiesteAccDAO dao = new AtmRichiesteAccDAO();
		
		for (Iterator it1 = testataRich.getAtmRichiesteAccs().iterator(); it1.hasNext(); ) {
			atmRichiesteAcc = (AtmRichiesteAcc)it1.next();
			// Removing through the iterator keeps the collection in step with the deletes and
			// avoids a ConcurrentModificationException while looping.
			it1.remove();
			dao.delete(atmRichiesteAcc);
		}
	}
	
	/**
	 * A null terminal or any failure during the lookup gives false, so a caller cannot tell "not
	 * allowed" from "could not check".
	 */
	public boolean canIssueNewRich( AtmTermTest tt ) {
		
		if( tt == null ) return false;
		
		try {

			return canIssueNewRich( tt.getId().getAtmTtAbi(), tt.getId().getAtmTtCodAtm() );
			
		} catch( Exception e ) {
			logger.error("canIssueNewRich: impossibile determinare richieste attive. " + e.getMessage());
			logger.debug(e);
			return false;
		}
		
	}
	
	/**
	 * Same contract as canIssueNewRich(AtmTermTest): false on a null terminal or on any exception,
	 * which is logged.
	 */
	public boolean canIssueNewRichInstAcc( AtmTermTest tt ) {
		
		if( tt == null ) return false;
		
		try {

			return canIssueNewRichInstAcc( tt.getId().getAtmTtAbi(), tt.getId().getAtmTtCodAtm() );
			
		} catch( Exception e ) {
			logger.error("canIssueNewRichInstAcc: impossibile determinare richieste attive. " + e.getMessage());
			logger.debug(e);
			return false;
		}
		
	}
	
	public boolean canIssueNewRichInstAcc( String abi, String codAtm ) throws InfrastructureException {
		
		// Blocks a new request when an M request exists that is not in state 30 or 40 and whose
		// causale is not the logical-cancel code.
		List richieste = find( "from AtmRichieste r where id.atmRicAbi = ? and r.id.atmRicCodAtm = ? and r.atmRicFStato not in (?,?) and r.anCausbloc.codBlocco != ? and r.atmRicCodTipolavoro = ?", new Object[] {abi,codAtm,"30", "40", Long.valueOf(Database.COD_CAUSALE_CANCLOGICA), "M"} );
		if( AtmUtil.isNotEmpty(richieste) ) {
			return false;
		}
		
		//può esistere una sola richiesta di sostituzione atm caricata
		List richiesteSostAtmCaricate = find( "from AtmRichieste r where id.atmRicAbi = ? and r.id.atmRicCodAtm = ? and r.atmRicFStato = ? and r.anCausbloc.codBlocco != ? and r.atmRicCodTipolavoro = ?", new Object[] {abi,codAtm, "00", Long.valueOf(Database.COD_CAUSALE_CANCLOGICA), "L"} );
		if( AtmUtil.isNotEmpty(richiesteSostAtmCaricate) ) {
			return false;
		}
		
		return true;
		
	}
	
	public boolean canIssueNewRich( String abi, String codAtm ) throws InfrastructureException {
		
		// Stricter than canIssueNewRichInstAcc: any open M or L request, in any state except 30 or
		// 40, blocks a new request.
		List richieste = find( "from AtmRichieste r where id.atmRicAbi = ? and r.id.atmRicCodAtm = ? and r.atmRicFStato not in (?,?) and r.anCausbloc.codBlocco != ? and r.atmRicCodTipolavoro IN (?,?)", 
				new Object[] {abi,codAtm,"30", "40", Long.valueOf(Database.COD_CAUSALE_CANCLOGICA), "M", "L"} );
		if( AtmUtil.isNotEmpty(richieste) ) {
			return false;
		}
		
		return true;
		
	}

	/* Verifica che il tipo di lavoro della richiesta ne consenta la prenotazione */
	public boolean isPrenotabileByRichiesta(AtmRichiesteId richiesta){
		
		// Reloads the request by id through a new DAO instance rather than this one; a missing id
		// makes findById return whatever the parent gives, and a null result would fail on the
		// next line.
		AtmRichiesteDAOCustom dao = new AtmRichiesteDAOCustom();
		AtmRichieste richTrovata = dao.findById(richiesta);
		
		String tipoLavoro = richTrovata.getAtmRicCodTipolavoro();
		
		// Only work types E, T, L, N and P allow a reservation; every other code returns false.
		return tipoLavoro.equals("E") || 
			tipoLavoro.equals("T") ||
			tipoLavoro.equals("L") ||
			tipoLavoro.equals("N") ||
			tipoLavoro.equals("P");
	}
	
	/* Verifica che la causale della richiesta sia di recesso*/
	public boolean isRecessa(AtmRichieste richiesta){
		
		// Recessa here means the causale has FRecesso equal to S, not that the state is 40.
		return (richiesta != null && 
				richiesta.getAnCausbloc() != null  &&
				richiesta.getAnCausbloc().getFRecesso().equals("S")); 

		
	}
	
	/* Verifica che lo stato della richiesta sia evasa*/
	public boolean isEvasa(AtmRichieste richiesta){
		// Checks only the state code 30; the evasion date is not examined.
		return (richiesta != null &&
				richiesta.getAtmRicFStato().equals("30"));
	}
	
	/* Verifica che una Richiesta sia stata prenotata*/
	public boolean isPrenotata(AtmRichieste richiesta){
				
		// A request counts as reserved when at least one warehouse ATM or accessory points to it.
		return ((richiesta.getAtmMagAtms() != null && richiesta.getAtmMagAtms().size() > 0) || 
		(richiesta.getAtmMagAccs() != null && richiesta.getAtmMagAccs().size() > 0));
	}
	
	public boolean isEliminabile(AtmRichieste richiesta) throws BusinessException{
		
		// Request number 1 is never deletable, and neither is a request outside state 00. Those
		// cases return false.
		if( richiesta == null || 		// richiesta nulla
			richiesta.getId().getAtmRicNumero() <=1 || 		// non si puo' cancellare il primo numero di richiesta
			!isCaricata(richiesta)){ 	// la richiesta deve essere caricata
			
			return false;
		} else {
			// A deletable request with activities throws instead of returning false, so callers
			// must handle both outcomes.
			if (noAttivita(richiesta)) {
				return true;
			} else {
				throw new BusinessException("La richiesta ha al suo interno delle attivita'. Non e' consentita la cancellazione.");
			}
		}
	}
	
	public boolean isCaricata(AtmRichieste richiesta){
		if (richiesta.getAtmRicFStato().equals("00")){
			return true;
		} else{
			return false;
		}
	}
	
	/**
	 * The activity collection must not be null here, unlike in the activity loops below, which
	 * check for null.
	 */
	public boolean noAttivita(AtmRichieste richiesta){
		
		if(richiesta.getAtmAttivitas().isEmpty()){
			return true;
		} else{
			return false;
		}
	}
	
	
	/**
	 * Builds the HQL search from the list form filters. Text fields use appendLike; state, work
	 * type, number and service company use an exact match only when filled. Requests with the
	 * logical-cancel causale are always excluded.
	 */
	@Override
	public Pagination findByFormPaged(Serializable instance,IBasicForm form, Pagination pagination) throws InfrastructureException {
		
	try {
		
		ListAtmRichiesteForm f = (ListAtmRichiesteForm)form;
		
		HQLBuilder q = null;
	
		q = new HQLBuilder("select a from AtmRichieste a");
		
		/* Restringe sul codice ABI inserito dall'utente */
		q.appendLike("upper(a.id.atmRicAbi) like ?", f.getCodAbiForm());
		
		/* Restringe sul codice ATM inserito dall'utente */
		q.appendLike("upper(a.id.atmRicCodAtm) like ?", f.getCodAtmForm());
		
		/* Restringe sulla ragione sociale inserita dall'utente */
		q.appendLike("upper(a.atmTermTest.anStabi.anCliente.ragSoc) like ?", f.getRagioneSocialeForm());
		
		/* Restringe sull'insegna inserita dall'utente */
		q.appendLike("upper(a.atmTermTest.anStabi.insegna) like ?", f.getInsegnaForm());
		
		/* Restringe sul lo stato scelto dal combo nella pagina web[ si passa attraverso il form ActionForm] */
		if (StringUtil.isNotEmpty(f.getCodStatoForm()))
			q.append("a.atmRicFStato = ?", f.getCodStatoForm());
		
		/* Restringe sul tipo di lavoro scelto dal combo nella pagina web[ si passa attraverso il form ActionForm] */
		if (StringUtil.isNotEmpty(f.getTipoRichForm()))
			q.append("a.atmRicCodTipolavoro = ?", f.getTipoRichForm());
		
		// A request number that is not numeric throws NumberFormatException, which the
		// RuntimeException handler turns into an InfrastructureException.
		if (StringUtil.isNotEmpty(f.getNumRichiestaForm()))
			q.append("a.id.atmRicNumero = ?", Long.valueOf(Long.parseLong(f.getNumRichiestaForm())));
		
		/* Esclude le richieste con causale di blocco 995 */
		q.append("a.anCausbloc.codBlocco != ?", Long.valueOf(Database.COD_CAUSALE_CANCLOGICA));

		// Restringe sugli ABI dell'utente loggato
		q.appendIn("a.id.atmRicAbi", this.getABIs(), null);
		
		/* Filtro per compagnia di servizio */
		if( StringUtil.isNotEmpty(f.getCompServForm()) )
			q.append("a.atmRicCompServOrd = ?", f.getCompServForm());
		
		/* Filtro per host di appoggio */
		if( StringUtil.isNotEmpty(getCodHost()) )
			q.append("decode(a.atmTermTest.atmTtCodHost,'9',a.atmTermTest.atmTtCodHost, 'NC') = ?", getCodHost());
		
		/* Restringe sullo stato della richiesta A=Aperta C=Chiusa*/
		if (StringUtil.isNotEmpty(f.getCodApertaChiusaForm())){
			// A selects the open states 00, 10 and 20, and C selects the closed states 30 and 40,
			// the same values getElencoStatiRichPerDropdown offers. Any other value adds no
			// filter.
			if (f.getCodApertaChiusaForm().equals("A")){
				q.appendIn("a.atmRicFStato", 
							new String[] {"00", "10", "20"},
							null);
			} else if (f.getCodApertaChiusaForm().equals("C")){
				q.appendIn("a.atmRicFStato",
						new String[] {"30", "40"},
						null);
			}
		}
		
		// The sort field is used only if it consists of word characters, dots, parentheses and
		// commas, and it falls back to a.id otherwise. The direction is reduced to asc or desc.
		String orderBy = (f.getOrderBy() != null && f.getOrderBy().matches("[\\w.(),]+")) ? f.getOrderBy() : "a.id";
		String orderDir = "desc".equalsIgnoreCase(f.getOrderDir()) ? "desc" : "asc";
		// a.id is appended as a second sort key so that rows with equal primary keys keep a stable
		// order across pages.
		String filtro = orderBy + " " + orderDir + ", a.id ";
		q.order(filtro, orderDir);
		
		logger.debug(q.toString() );
		
		Query query = prepareHQL(q);
		// Pagination runs the query against the current session with the builder's parameters and
		// fills itself, so the same object is returned.
		pagination.applyFilter(query, getSession(), q.getParams());
		
		return pagination;
		
	} catch (RuntimeException re) {
		logger.error("find by form failed", re);
		throw new InfrastructureException(re.getMessage());
	}
}
	
	/* Recede dalla richiesta le attivita' sottostanti*/
	public void recediAttivitaSottostanti(AtmRichieste richiesta,
			AnCausbloc causaleRich) throws BusinessException{
		
		// Withdraws the activities of a request. Each activity not in state 3 whose causale is
		// missing or has FRecesso other than S gets the request's causale, state 4 and the
		// request's temporary notes. Its block date is left unchanged.
		AtmAttivita att;
		AnCausbloc causaleOld;
		
		try{
			
		
		// These BusinessExceptions are caught by the outer handler and rethrown wrapped under the
		// generic message, so the specific text survives only as the cause.
		if ( richiesta == null){
			throw new BusinessException("Impossibile recedere la richiesta e le attivita' ad essa associate. Richiesta nulla.");
		}
		
		new AnCausblocDAOCustom();
		
		if ( causaleRich == null ){
			throw new BusinessException("Impossibile risalire alla causale di recessione.");
		}
		
		/* Istanzio il DAO Custom */
		AtmAttivitaDAOCustom attDAO = new AtmAttivitaDAOCustom(null, null);
		
		Set<AtmAttivita> attivita = richiesta.getAtmAttivitas();

		if (attivita != null){
			
			for (Iterator iterator = attivita.iterator(); iterator.hasNext();) {
				att = (AtmAttivita) iterator.next(); 
				
				if (att.getAnCausbloc() != null)
					causaleOld = att.getAnCausbloc(); //causale precedente
				else
					causaleOld = null;
				
				/* Verifica che la vecchia causale NON sia di recesso	
				 * e che lo stato di attivita' NON sia completato */
																	
				if (!att.getAtmAttStato().equals("3")&&
					(causaleOld == null ||
					(causaleOld != null && !causaleOld.getFRecesso().equals("S")))){
					
					// Aggiorno causale e stato: non aggiorno la data blocco perche' si sta recedendo 
					att.setAnCausbloc(causaleRich);
					att.setAtmAttStato("4");  /* Recessa */
					att.setNoteBloccoTemp(richiesta.getNoteBloccoTemp());
					// Each activity is saved on its own; if a later save fails, earlier ones are
					// not undone by this method.
					attDAO.saveOrUpdate(att);
				}
				
			}		
		}
		} catch(Exception e){
			throw new BusinessException("Impossibile recedere le attivita'", e);
		}
	}

	
	/* Blocca dalla richiesta le attivita' sottostanti*/
	public void bloccaAttivitaSottostanti(AtmRichieste richiesta,
			AnCausbloc causaleRich) throws BusinessException{
		
		// Blocks the activities of a request. Only activities not in state 3 whose causale is
		// missing or has code 0 are changed. They receive the request's causale, block date,
		// temporary notes and operator.
		Iterator it1;
		AtmAttivita att;
		AnCausbloc causaleOld;
		
		try{
		
		if ( richiesta == null){
			throw new BusinessException("Impossibile bloccare la richiesta e le attivita' ad essa associate. Richiesta nulla.");
		}
		
		new AnCausblocDAOCustom();
		
		/* Istanzio il DAO Custom */
		AtmAttivitaDAOCustom attDAO = new AtmAttivitaDAOCustom(null, null);
		
		if ( causaleRich == null ){
			throw new BusinessException("Impossibile risalire alla causale di blocco.");
		}
		
	
		Set<AtmAttivita> elencoAttivita = richiesta.getAtmAttivitas();
		
		//Blocco le attivita' della richiesta
		if (elencoAttivita != null){
		
			for (it1 = elencoAttivita.iterator(); it1.hasNext(); ) {
				
				att = (AtmAttivita)it1.next(); // attivita
				
				//Aggiorna le attivita' con la nuova data di blocco e la nuova causale.

				if (att.getAnCausbloc() != null)
					causaleOld = att.getAnCausbloc(); //causale precedente
				else
					causaleOld = null;
				
				// Completed activities and activities already carrying a non-zero causale,
				// including withdrawn ones, keep their current values.
				if (!att.getAtmAttStato().equals("3")) { // Diverso da completato
					
					/*
					 * Aggiorna solo le attivita' senza causale o con causale di sblocco (codice 0)
					 */
					Long codCausaleOld = null;
					if (causaleOld != null)
						codCausaleOld = causaleOld.getCodBlocco();
					
					if (codCausaleOld == null || (codCausaleOld != null && codCausaleOld.longValue() == 0L)){
						// Aggiorno causale e data blocco
						att.setAnCausbloc(causaleRich);
						att.setAtmAttDtBlocco(richiesta.getAtmRicDtBlocco());
						att.setNoteBloccoTemp(richiesta.getNoteBloccoTemp());
						att.setSiOperatoreByAtmAttCodOperatore(richiesta.getSiOperatore());
						attDAO.saveOrUpdate(att);
					}
				}
			}
		}
		} catch(Exception exc){
			throw new BusinessException("Impossibile bloccare le attivita' sottostanti", exc);
		}
	}
		
		/* Sblocca dalla richiesta le attivita' sottostanti*/
		public void sbloccaAttivitaSottostanti(AtmRichieste richiesta,	AnCausbloc newCausaleRich, AnCausbloc oldCausaleRich) throws BusinessException{
			
			Iterator it1;
			AtmAttivita att;
			AnCausbloc causaleOld;
			
			try{
			// The null checks below throw inside the try, so they reach the caller wrapped under
			// the generic unblock message.
			AtmAttivitaDAOCustom attDAO = new AtmAttivitaDAOCustom(null, null);
			
			if ( richiesta == null){
				throw new BusinessException("Impossibile sbloccare la richiesta e le attivita' ad essa associate. Richiesta nulla.");
			}
			
			if ( newCausaleRich == null){
				throw new BusinessException("Impossibile sbloccare la richiesta e le attivita' ad essa associate. NewCausaleRich nulla.");
			}
			
			if ( oldCausaleRich == null){
				throw new BusinessException("Impossibile sbloccare la richiesta e le attivita' ad essa associate. OldCausaleRich nulla.");
			}
			
			
			// The new causale must be the unblocking one, code 0; any other code stops the
			// operation before an activity is touched.
			if (newCausaleRich.getCodBlocco().longValue() != 0L){
				throw new BusinessException("Impossibile sbloccare le attivita' associate alla richiesta in quanto la nuova causale non corrisponde alla causale di sblocco");
			}
		
			Set<AtmAttivita> elencoAttivita = richiesta.getAtmAttivitas();

			//Sblocco le attivita' della richiesta
			if (elencoAttivita != null){
			
				for (it1 = elencoAttivita.iterator(); it1.hasNext(); ) {
					
					att = (AtmAttivita)it1.next(); // attivita
					
					//Aggiorna le attivita' con la nuova causale (uguale ad quella della richiesta ATM).
					
					if (att.getAnCausbloc() != null)
						causaleOld = att.getAnCausbloc(); //causale precedente
					else
						causaleOld = null;
					
					/* Non modifica se l'attivita' e' completata oppure receduta oppure ha una causale diversa da quella della richiesta */
					if ((!(att.getAtmAttStato().equals("3") ||
							att.getAtmAttStato().equals("4"))) &&
						(causaleOld != null && Objects.equals(oldCausaleRich.getCodBlocco(), causaleOld.getCodBlocco()))){
						
						// Aggiorno causale e data blocco
						att.setAnCausbloc(newCausaleRich);
						// Unblocking clears both the temporary notes and the block date and
						// records the request's operator.
						att.setNoteBloccoTemp("");
						att.setSiOperatoreByAtmAttCodOperatore(richiesta.getSiOperatore());
						att.setAtmAttDtBlocco(null);
						attDAO.saveOrUpdate(att);
						
					}
				}
			}
			
			} catch(Exception exc){
				throw new BusinessException("Impossibile sbloccare le attivita' sottostanti", exc);
			}
		}
	
	
	/**
	 * For a request of work type L, a change in the new resource's code releases every reservation
	 * of the request. An unchanged code, or any other work type, leaves them in place.
	 */
	public void resetPrenotazioneSostituzioneATM(AtmRichieste recordOld, AtmRichieste recordNew) throws BusinessException{
		
		if ( recordNew == null || recordOld == null ){
			throw new BusinessException("Impossibile gestire il cambio di risorsa ATM.");
		}
		
		if (recordNew.getAtmRicCodTipolavoro().equals("L") &&
			!recordOld.getAnRisorsaByAtmRicCodRisNew().getCodRisorsa().equals(recordNew.getAnRisorsaByAtmRicCodRisNew().getCodRisorsa()) ){
			resetPrenotazione(recordNew);
		}
	}
	


	/**
	 * Releases the ATM reservations first and the accessory reservations second; any failure is
	 * reported as a BusinessException without its cause.
	 */
	public void resetAllPrenotazioniByAtm(String codAbi, String codAtm) throws BusinessException{
		try{
			resetPrenotazioniAtmByAtm(codAbi, codAtm);
			resetPrenotazioniAccByAtm(codAbi, codAtm);
		}
		catch(Exception e){
        throw new BusinessException("Impossibile resettare le prenotazioni associate all'ATM.");
		}
	}
	
	
	/**
	 * Finds every warehouse ATM linked to any request of this ABI/ATM pair and unlinks each one,
	 * saving them one at a time.
	 */
	private void resetPrenotazioniAtmByAtm(String codAbi, String codAtm) throws InfrastructureException{
	
		HQLBuilder q = null;
	
		q = new HQLBuilder("select a from AtmMagAtm a");
		
		q.append("a.atmRichieste.id.atmRicAbi = ?", codAbi);
		q.append("a.atmRichieste.id.atmRicCodAtm = ?", codAtm);
		
		logger.debug(q.toString() );		
		Query query = prepareHQL(q);									
		AtmMagAtmDAOCustom magAtmDAO = new AtmMagAtmDAOCustom(null);
		List<AtmMagAtm> atms = (List<AtmMagAtm>)query.list();
		for (AtmMagAtm atm : atms) {
			atm.setAtmRichieste(null);
			magAtmDAO.saveOrUpdate(atm);
		}

		
	}
	
	/**
	 * Like the ATM variant, and it also clears the accessory row number. resetPrenotazione does
	 * not clear that number.
	 */
	private void resetPrenotazioniAccByAtm(String codAbi, String codAtm) throws InfrastructureException{
		
		HQLBuilder q = null;
	
		q = new HQLBuilder("select a from AtmMagAcc a");
		
		q.append("a.atmRichieste.id.atmRicAbi = ?", codAbi);
		q.append("a.atmRichieste.id.atmRicCodAtm = ?", codAtm);
				
		logger.debug(q.toString() );		
		Query query = prepareHQL(q);									
		AtmMagAccDAOCustom magAccDAO = new AtmMagAccDAOCustom(null);
		List<AtmMagAcc> accs = (List<AtmMagAcc>)query.list();
		for (AtmMagAcc acc : accs) {
			acc.setAtmRichieste(null);		/* Setta la Richiesta a null */
			acc.setAtmMagaccNumRigaAcc(null);
			magAccDAO.saveOrUpdate(acc);
		}

		
	}
	
	/* Resetta tutte le prenotazioni (atm+acc) agganciate alla richiesta*/
	public void resetPrenotazione(AtmRichieste richiesta) throws BusinessException{
		
		// Releases the reservations of a single request. The warehouse ATM is unlinked first, then
		// each accessory, and the request's in-memory collections are set to null so they match
		// the database.
		Iterator iterator;		
		
		try{

			
		AtmRichiesteId id = richiesta.getId();

		/* Mi recupero l'atm agganciato alla richiesta passata*/
		AtmMagAtmDAOCustom magAtmDAO = new AtmMagAtmDAOCustom(null);
		// At most one warehouse ATM is expected per request; this finder returns a single object
		// or null.
		AtmMagAtm atm = magAtmDAO.findAtmPrenotatoByRichiesta(id.getAtmRicNumero(),
				id.getAtmRicCodAtm(), id.getAtmRicAbi());				

		
			if (atm != null){			
				atm.setAtmRichieste(null);
				richiesta.setAtmMagAtms(null);
				magAtmDAO.saveOrUpdate(atm);
			}
		
			/* recupero tutti gli accessori agganciati alla richiesta passata*/
			AtmMagAccDAOCustom magAccDAO = new AtmMagAccDAOCustom(null);
			List accs =  magAccDAO.findAccPrenotatoByRichiesta(id.getAtmRicNumero(),
					id.getAtmRicCodAtm(), id.getAtmRicAbi());		
			
			// The request's accessory collection is nulled only when the finder returns a list,
			// even if that list is empty.
			if (accs != null){
				for(iterator = accs.iterator(); iterator.hasNext();) {
					AtmMagAcc object = (AtmMagAcc) iterator.next();
					object.setAtmRichieste(null);	/* Setta la Richiesta a null */
					magAccDAO.saveOrUpdate(object);
				}

				richiesta.setAtmMagAccs(null);

			}

		} catch(Exception e){
           // Any failure, including a null request, ends here; the original exception is not
           // attached.
           throw new BusinessException("Impossibile resettare le prenotazioni.");
		}
				
	}	
	
	
	/* Verifica che gli accessori della richiesta non siano gia' coinvolti in altre richieste */
	public boolean validaPreConferma(AtmRichieste richiesta) throws BusinessException{
		
		// A null request throws, a request in state 00 returns true once no accessory conflicts,
		// and every other state returns false without checking accessories.
		if ( richiesta == null ){
			throw new BusinessException("");
		}
		
		if (richiesta.getAtmRicFStato().equals("00")){ // 00
			if ((richiesta.getAtmRichiesteAccs() != null))	{
					AtmRichiesteAccDAOCustom richAccDAO = new AtmRichiesteAccDAOCustom();
					Set<AtmRichiesteAcc> richiesteAcc = richiesta.getAtmRichiesteAccs();
					Iterator iteratoreRichAcc = richiesteAcc.iterator();
					
					/*
					 * Per tutti gli accessori coinvolti nella richiesta controllo che
					 * non siano gia' coinvolti in un'altra richiesta.
					 */
					while (iteratoreRichAcc.hasNext()){
						AtmRichiesteAcc richiestaAcc = (AtmRichiesteAcc)iteratoreRichAcc.next();
	
						if (richiestaAcc.getAtmTermTestAccessorio() != null){
							AtmTermTestAccessorio currAcc = richiestaAcc.getAtmTermTestAccessorio();
							// The first accessory already used by another disinstallation or
							// replacement request stops the loop with an exception naming its
							// serial number and type description.
							if (richAccDAO.isAccCoinvoltoRichDisSostAcc(currAcc.getAtmTtaMatrAccessorio(),
									currAcc.getAtmTaAccessorio().getAtmAccCodice(), false)){
								throw new BusinessException("L'accessorio con matricola " + currAcc.getAtmTtaMatrAccessorio() +
										" di tipo " + currAcc.getAtmTaAccessorio().getAtmAccDescr() +
										" e' gia' coinvolto in un'altra richiesta.");
							}
						}
					}
			}
			return true;
		}
		else {
			return false;
		}
	}
	
	
	/**
	 * Deletes every request of the ABI/ATM pair one by one, in the order the query returns them;
	 * any failure becomes a BusinessException without its cause.
	 */
	public void eliminaRichiesteAssociateTT(String codAbi, String codAtm)throws BusinessException
	{
		try{
		HQLBuilder q = null;
		
		q = new HQLBuilder("select a from AtmRichieste a");
		
		q.append("a.id.atmRicAbi = ?", codAbi);
		q.append("a.id.atmRicCodAtm = ?", codAtm);
				
		logger.debug(q.toString() );		
		Query query = prepareHQL(q);									
		List<AtmRichieste> rich = (List<AtmRichieste>)query.list();
		for (AtmRichieste richiesta : rich) {
			
			delete(richiesta);		/* cancella la richiesta dal DB */
		}
		
		}
		catch(Exception e){
            throw new BusinessException("Impossibile eliminare le richieste associate.");
		}
		

	}
	
	/* Genera una chiave composta a partire dalla stringa proveniente dal paramId  */
	public AtmRichiesteId getAtmRichiesteIdFromParamId( String paramId ) {
		
		// Expects the form ABI_ATM_NUMBER. For example, X_Y_3 gives ABI X, ATM Y and number 3. A
		// string without two underscores makes substring throw, and an ATM code containing an
		// underscore pushes extra text into the number, which then fails to parse.
		int idx1 = paramId.indexOf("_");
		String abi = paramId.substring(0, idx1);
		int idx2 = paramId.indexOf("_", idx1+1 );
		String atm = paramId.substring(idx1+1,idx2 );
		String num = paramId.substring(idx2+1);
		return new AtmRichiesteId( abi, atm, Long.valueOf(Long.parseLong( num ) ) );

		
	}
	
	/* In base alle attivita' sottostanti alla richiesta passata definisce se ci sono attivita non cancellate */
	public boolean hasAttivitaNonCancellate(AtmRichieste richiesta){
				
		// Returns true on the first activity that has no causale or has one with a code other than
		// the logical-cancel code; no activities, or a null collection, gives false.
		Iterator iterator;
		AtmAttivita atmAttivita;
		Set<AtmAttivita> attivita = richiesta.getAtmAttivitas();
		
		/* Controllo sulle attivita' di una Richiesta */
		if (attivita!= null){
			
			for(iterator = attivita.iterator(); iterator.hasNext(); ) 
			{
				atmAttivita = (AtmAttivita) iterator.next(); 
				if (atmAttivita.getAnCausbloc() == null || atmAttivita.getAnCausbloc().getCodBlocco().longValue() != Database.COD_CAUSALE_CANCLOGICA){ // almeno una attivita' senza il tilde (non e' cancellata)
					return true;
				}
			}
		}
		return false;
	}	

	
	/* Calcola le ore di evasione a partire dalla data di invio e di evasione della richiesta */
	public BigDecimal calcolaOreEvasioneRichiesta(AtmRichieste rich) throws BusinessException
	{
		// Calls a stored procedure with ten parameters. Parameter 1 is the numeric output, and the
		// inputs are the request key, the customer and site codes, the request and evasion dates
		// as text, the fixed type R and an unblock code of 0.
		Calendar cal = Calendar.getInstance();
		CallableStatement cstmt = null;
		Date currentDate = new Date(cal.getTimeInMillis());
		// Both dates are passed to the procedure as text in this pattern, so the procedure must
		// read the same day/month/year order.
		DateFormat df = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
		
		try{
			
			cstmt = getStmtForSPCall("pkg_atm.calcolo_ore_evasione_rich",10);
			
			/* Codice di ritorno*/ 
			cstmt.registerOutParameter(1, Types.NUMERIC);
		
			// Parameter 1 is registered as an output and also given 0 as its input value before
			// the call.
			cstmt.setLong(1,0);
			
		
			/* Parametri di input */
		    cstmt.setString(2, rich.getId().getAtmRicAbi());
		    cstmt.setString(3, rich.getId().getAtmRicCodAtm());
		    cstmt.setLong(4,rich.getId().getAtmRicNumero().longValue());
		    cstmt.setString(5,rich.getAtmTermTest().getAnStabi().getId().getCodCliente().toString());
		    cstmt.setString(6,rich.getAtmTermTest().getAnStabi().getId().getCodStabi().toString());
		    String dtInvioSQL, dtEvasioneSQL;
		    
		    dtInvioSQL    = df.format( rich.getAtmRicDtRichiesta().getTime());
		    dtEvasioneSQL = df.format( rich.getAtmRicDtEvasione().getTime());
		    logger.info( "Calcolo ore evasione con data invio " + dtInvioSQL + " e data evasione " + dtEvasioneSQL);
		    cstmt.setString(7, dtInvioSQL);
		    cstmt.setString(8, dtEvasioneSQL);
		    
		    cstmt.setString(9, "R");
		    Long codSbloc = new Long(0);
		    cstmt.setString(10, codSbloc.toString());
		    cstmt.execute();
		    
		    /* Memorizzazione del risultato della funzione di ritorno */
		    BigDecimal res = cstmt.getBigDecimal(1);
		    
		    //gestione errore
		    if (res.equals(new BigDecimal(-1))){
		    	throw new BusinessException("Impossibile calcolare le ore di evasione della richiesta indicata. ");
		    } else if (res.equals(new BigDecimal(-2))){ 
		    	throw new BusinessException("La data di evasione e' antecedente alla data di notifica");
		    }
		    else{
		    	return res;
		    }
		} catch(Exception e){
			logger.error( "Errore calcolaOreEvasioneRichiesta: " + e.getMessage() );
			logger.debug(e);
			throw new BusinessException( e.getMessage() );
		} finally{
			closeStmt( cstmt );
		}
	}

	/* Definisce se per un dato ATM c'è almeno una richiesta in stato confermata*/
	public boolean hasAlmenoUnaRichiestaInCorsoConfermata(AtmTermTest tt){
		
		// Looks through the terminal's loaded request collection, not the database. It is true
		// when one request has no evasion date, a causale other than the logical-cancel code and
		// state 10.
		if (tt == null)
			return false;
		
		Set<AtmRichieste> richieste = tt.getAtmRichiestes(); //lista delle richieste 
		AtmRichieste rich;
		
		if (richieste != null){
		
			for (Iterator iteratoreRich = richieste.iterator(); iteratoreRich.hasNext(); ) {
				rich = (AtmRichieste) iteratoreRich.next();
				// Each request must have a causale here; the comparison reads its code without a
				// null check.
				if (rich.getAtmRicDtEvasione() == null &&
					rich.getAnCausbloc().getCodBlocco() != Database.COD_CAUSALE_CANCLOGICA &&
					rich.getAtmRicFStato().equals("10")){
					return true;
				}
			}
		}
		return false;
	}
	
	/* Definisce se per un dato ATM la prima richiesta nn ancora evasa e' in stato: CARICATA o CONFERMATA*/
	public boolean hasPrimaRichiestaInCorsoByIterating(AtmTermTest tt ){
		
		// Works on the in-memory collection like the method above, but only request number 1
		// qualifies, in state 00 or 10. Unlike hasPrimaRichiestaInCorso, it also requires a
		// missing evasion date and ignores state 20.
		Set<AtmRichieste> richieste = tt.getAtmRichiestes(); //lista delle richieste 
		AtmRichieste rich;
		
		if (richieste != null){
		
			for (Iterator iteratoreRich = richieste.iterator(); iteratoreRich.hasNext(); ) {
				rich = (AtmRichieste) iteratoreRich.next();
				if (rich.getAtmRicDtEvasione() == null &&						/* Non e' evasa */
					Long.valueOf(1L).equals(rich.getId().getAtmRicNumero()) &&			/* E' la prima della sequenza di richieste	*/
					(rich.getAtmRicFStato().equals("00") ||
					rich.getAtmRicFStato().equals("10")) && 	/*caricata oppure confermata */
					rich.getAnCausbloc().getCodBlocco() != Database.COD_CAUSALE_CANCLOGICA){			/* Non e' in stato tilde */
					
					return true;
				}
			}
					
		} else {
			return false;
		}
		return false;
	}

	/* Definisce se per un dato ATM la prima richiesta e' ancora in corso (non evasa e non recessa)*/
	public boolean hasPrimaRichiestaInCorso(AtmTermTest tt){
		
		// Counts request number 1 of the terminal in the database when its state is neither 30 nor
		// 40 and its causale is not the logical-cancel one. State 20 therefore counts as in
		// progress here.
		if (tt != null){

			HQLBuilder q = null;
			q = new HQLBuilder("select count(*) from AtmRichieste a");
			
			q.append("a.id.atmRicAbi = ?", tt.getId().getAtmTtAbi());
			q.append("a.id.atmRicCodAtm = ?", tt.getId().getAtmTtCodAtm());
			q.append("a.id.atmRicNumero = ?", new Long(1));
			q.append("a.atmRicFStato != ?", "30"); // STATO DIVERSO DA EVASA (30)
			q.append("a.atmRicFStato != ?", "40");  // STATO DIVERSO DA RECESSA (40)
			q.append("a.anCausbloc.codBlocco != ?",Long.valueOf(Database.COD_CAUSALE_CANCLOGICA));  // NON E' IN UNO STATO DI TILDE  (995)

			logger.debug(q.toString() );		
			Query query = prepareHQL(q);									
			Long countRichieste = (Long)query.uniqueResult();
			// A count query always returns one row, so uniqueResult is not null and the unboxing
			// is sound.
			return (countRichieste > 0);
		} else {
			return false;
		}

	}


	/* Definisce se per un dato ATM c'e' almeno una richiesta non evasa e non recessa*/
	public boolean hasRichiesteInCorso(AtmTermTest tt){
		
		// Same filters as hasPrimaRichiestaInCorso without the number restriction, so any open
		// request of the terminal counts.
		if (tt != null){

			HQLBuilder q = null;
			q = new HQLBuilder("select count(*) from AtmRichieste a");
			
			q.append("a.id.atmRicAbi = ?", tt.getId().getAtmTtAbi());
			q.append("a.id.atmRicCodAtm = ?", tt.getId().getAtmTtCodAtm());
			q.append("a.atmRicFStato != ?", "30"); // STATO DIVERSO DA EVASA (30)
			q.append("a.atmRicFStato != ?", "40");  // STATO DIVERSO DA RECESSA (40)
			q.append("a.anCausbloc.codBlocco != ?",Long.valueOf(Database.COD_CAUSALE_CANCLOGICA));  // NON E' IN UNO STATO DI TILDE  (995)

			logger.debug(q.toString() );		
			Query query = prepareHQL(q);									
			Long countRichieste = (Long)query.uniqueResult();
			return (countRichieste > 0);
		} else {
			return false;
		}

	}

	
	/* Definisce se per un dato ATM c'e' almeno una richiesta in corso per il target indicato*/
	public boolean hasRichiesteInCorsoByTarget(AtmTermTest tt, String target){
		
		// Joins each request to its work type so that only work types whose atmTarget equals the
		// given target are counted. A null terminal fails inside the try and is rethrown as a
		// RuntimeException.
		try{
			// LE RICHIESTE IN CORSO SONO LE RICHIESTE NON EVASE, NON RECESSE E CON CAUSALE DIVERSA DA 995

			List list = find( "select a from AtmRichieste a, TaTipoLavoro t " +
							  "where a.id.atmRicAbi = ? and a.id.atmRicCodAtm = ? " +
							  "and a.atmRicCodTipolavoro = t.codTipolavoro " +
							  "and t.atmTarget = ? and a.anCausbloc.codBlocco != ? " +
							  "and a.atmRicFStato NOT IN (?,?)",new Object[]{tt.getId().getAtmTtAbi(), tt.getId().getAtmTtCodAtm(), target, Long.valueOf(Database.COD_CAUSALE_CANCLOGICA), "30","40"} );
			
			return list != null && list.size() > 0;
				
		} catch(Exception e){
			logger.error( "hasRichiesteInCorsoByTarget - errore durante la ricerca delle richieste in corso: " + e.getMessage() );
			throw new RuntimeException("Impossibile determinare le richieste in corso", e);
		}
	}
	
	
	
	/* Definisce se per un dato ATM c'e' almeno una richiesta in corso per il target e il tipo di lavoro indicati*/
	public boolean checkRichiesteInCorsoByTargetTipoLav(AtmTermTest tt, String target, String codTipoLavoro){
		
		// Same join and filters as hasRichiesteInCorsoByTarget, narrowed further to a single
		// work-type code.
		try{
			// LE RICHIESTE IN CORSO SONO LE RICHIESTE NON EVASE, NON RECESSE E CON CAUSALE DIVERSA DA 995
			

			List list = find( "select a from AtmRichieste a, TaTipoLavoro t " +
							  "where a.id.atmRicAbi = ? and a.id.atmRicCodAtm = ? " +
							  "and a.atmRicCodTipolavoro = t.codTipolavoro " +
							  "and t.atmTarget = ? and a.anCausbloc.codBlocco != ? " +
							  "and a.atmRicFStato NOT IN (?,?) " +
							  "and a.atmRicCodTipolavoro = ?",new Object[]{tt.getId().getAtmTtAbi(), tt.getId().getAtmTtCodAtm(), target, Long.valueOf(Database.COD_CAUSALE_CANCLOGICA), "30","40", codTipoLavoro} );
			
			return list != null && list.size() > 0;
			
		} catch(Exception e){
			logger.error( "checkRichiesteInCorsoByTargetTipoLav - errore durante la ricerca delle richieste in corso: " + e.getMessage() );
			throw new RuntimeException("Impossibile determinare le richieste in corso", e);
		}
	}
	
	/**
	 * Both a null terminal and any lookup failure are logged and return null, just like the case
	 * where no request matches.
	 */
	public AtmRichieste getPrimaRichiestaInCorsoByTargetTipoLav(AtmTermTest tt, String target, String codTipoLavoro) {
		try{
			if ( tt != null )	{
				return getPrimaRichiestaInCorsoByTargetTipoLav(tt.getId().getAtmTtAbi(), tt.getId().getAtmTtCodAtm(), target, codTipoLavoro);
			} else {
				logger.error( "getPrimaRichiestaInCorsoByTargetTipoLav - errore durante la ricerca delle richieste pendenti: term test nullo "  );
				return null;
			}
		} catch(Exception e){
			logger.error( "getPrimaRichiestaInCorsoByTargetTipoLav - errore durante la ricerca delle richieste pendenti: " + e.getMessage()  );
			return null;
		}
	}

	/**
	 * The query has no order clause, so when several open requests match, the one returned is
	 * whichever row the database lists first.
	 */
	public AtmRichieste getPrimaRichiestaInCorsoByTargetTipoLav(String codAbi, String codAtm, String target, String codTipoLavoro)	{
		try{
			logger.info("getPrimaRichiestaInCorsoByTargetTipoLav - START");
			
			// LE RICHIESTE IN CORSO SONO LE RICHIESTE NON EVASE, NON RECESSE E CON CAUSALE DIVERSA DA 995
			List list = find( "select a from AtmRichieste a, TaTipoLavoro t " +
							  "where a.id.atmRicAbi = ? and a.id.atmRicCodAtm = ? " +
							  "and a.atmRicCodTipolavoro = t.codTipolavoro " +
							  "and t.atmTarget = ? and a.anCausbloc.codBlocco != ? " +
							  "and a.atmRicFStato NOT IN (?,?) " +
							  "and a.atmRicCodTipolavoro = ?",new Object[]{ codAbi, codAtm, target, Long.valueOf(Database.COD_CAUSALE_CANCLOGICA), "30","40", codTipoLavoro} );
			
			if ( list != null ) {
				if ( list.size() > 0 ) {
					logger.info("getPrimaRichiestaInCorsoByTargetTipoLav - END");
					return (AtmRichieste)list.iterator().next();
				} else {
					logger.info("getPrimaRichiestaInCorsoByTargetTipoLav - END");
					return null;
				}
			} else {
				logger.info("getPrimaRichiestaInCorsoByTargetTipoLav - END");
				return null;
			}
				
		} catch(Exception e){
			logger.error( "getPrimaRichiestaInCorsoByTargetTipoLav - errore durante la ricerca delle richieste pendenti: " + e.getMessage()  );
			return null;
		}
	}


	
	/**
	 * Delegates like getPrimaRichiestaInCorsoByTargetTipoLav(AtmTermTest...), returning null on a
	 * null terminal or an error.
	 */
	public AtmRichieste getPrimaRichiestaInCorsoByTargetTipoLavNonConfermata(AtmTermTest tt, String target, String codTipoLavoro) {
		try{
			if ( tt != null ) {
				return getPrimaRichiestaInCorsoByTargetTipoLavNonConfermata(tt.getId().getAtmTtAbi(), tt.getId().getAtmTtCodAtm(), target, codTipoLavoro);
			} else {
				logger.error( "getPrimaRichiestaInCorsoByTargetTipoLavNonConfermata (AtmTermTest tt come input) - errore durante la ricerca delle richieste pendenti: term test nullo "  );
				return null;
			}
		} catch(Exception e){
			logger.error( "getPrimaRichiestaInCorsoByTargetTipoLavNonConfermata (AtmTermTest tt come input) - errore durante la ricerca delle richieste pendenti: " + e.getMessage()  );
			return null;
		}
	}

	/**
	 * Differs from getPrimaRichiestaInCorsoByTargetTipoLav only by also excluding state 10, so it
	 * matches requests in state 00 or 20.
	 */
	public AtmRichieste getPrimaRichiestaInCorsoByTargetTipoLavNonConfermata(String codAbi, String codAtm, String target, String codTipoLavoro)	{
		try{
			logger.info("getPrimaRichiestaInCorsoByTargetTipoLavNonConfermata - START");
			
			// LE RICHIESTE IN CORSO SONO LE RICHIESTE NON EVASE, NON RECESSE E CON CAUSALE DIVERSA DA 995
			List list = find( "select a from AtmRichieste a, TaTipoLavoro t " +
							  "where a.id.atmRicAbi = ? and a.id.atmRicCodAtm = ? " +
							  "and a.atmRicCodTipolavoro = t.codTipolavoro " +
							  "and t.atmTarget = ? and a.anCausbloc.codBlocco != ? " +
							  "and a.atmRicFStato NOT IN (?,?,?) " +
							  "and a.atmRicCodTipolavoro = ?",new Object[]{ codAbi, codAtm, target, Long.valueOf(Database.COD_CAUSALE_CANCLOGICA), "30","40","10", codTipoLavoro} );
			
			if ( list != null ) {
				if ( list.size() > 0 ) {
					logger.info("getPrimaRichiestaInCorsoByTargetTipoLavNonConfermata - END");
					return (AtmRichieste)list.iterator().next();
				} else {
					logger.info("getPrimaRichiestaInCorsoByTargetTipoLavNonConfermata - END");
					return null;
				}
			} else {
				logger.info("getPrimaRichiestaInCorsoByTargetTipoLavNonConfermata - END");
				return null;
			}
				
		} catch(Exception e){
			logger.error( "getPrimaRichiestaInCorsoByTargetTipoLavNonConfermata - errore durante la ricerca delle richieste pendenti: " + e.getMessage()  );
			return null;
		}
	}

	/**
	 * Values A and C are the ones findByFormPaged reads from codApertaChiusaForm. The optional
	 * first entry has an empty value and so applies no filter.
	 */
	public List getElencoStatiRichPerDropdown(boolean opzioneQualsiasi, String testoOpzQualsiasi) {

		ArrayList<LabelValueBean> statiRichieste = new ArrayList<LabelValueBean>();
		
		if( opzioneQualsiasi ) {
			statiRichieste.add(new LabelValueBean(testoOpzQualsiasi,""));
		}
		statiRichieste.add(new LabelValueBean("Aperta","A"));
		statiRichieste.add(new LabelValueBean("Chiusa","C"));
		
		return statiRichieste;
	}

	/*
	 * Ottiene la prima data di blocco per la richiesta passata
	 * Se non trova nulla termina in errore
	 */
	public Date ottieniDataPrimoStoricoBlocco(AtmRichieste richiesta) throws BusinessException{
	
		// Filters the block history on all three key fields of the request and sorts it by block
		// start date, newest first.
		HQLBuilder q = null;
		
		q = new HQLBuilder("from AtmStoricoBlocco a");
		
		// filtro in base ai campi della chiave
		q.append("a.atmRichieste.id.atmRicAbi = ?", richiesta.getId().getAtmRicAbi());
		q.append("a.atmRichieste.id.atmRicCodAtm = ?", richiesta.getId().getAtmRicCodAtm());
		q.append("a.atmRichieste.id.atmRicNumero = ?", richiesta.getId().getAtmRicNumero());
		q.order( "a.dtInizioBlocco", "desc" );

		logger.debug(q.toString() );		
		Query query = prepareHQL(q);
		// With one result at most and a descending sort, the returned date is the latest block
		// start recorded for the request; no row makes this method throw.
		query.setMaxResults(1);
		// uniqueResult is called twice, so the query runs once for the null test and again to read
		// the row.
		if (query.uniqueResult() != null){
			return (((AtmStoricoBlocco)query.uniqueResult()).getDtInizioBlocco());
		}
		else{
			throw new BusinessException( "Errore durante la ricerca del primo record di blocco");
		}
	}
	
}
