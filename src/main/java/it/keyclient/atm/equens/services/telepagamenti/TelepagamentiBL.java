/*
 * Queries the host for a list of telepagamenti records over a web service and supplies the option
 * lists for the search form. interrogaTelepagamenti turns the form's InquiryTelepagamento into a
 * host search key with toWsGetList. It hands that key and the operator code to a new
 * TelepagamentiConnectionManager, runs call, and wraps the returned rows as Telepagamento beans
 * inside the caller's PaginationTelepagamenti. The pagination object carries state from one call
 * to the next: when paging is enabled, the next request starts from the last date, hour and
 * fraction it holds. getTelepagamentoInPaginaById later finds a row of a page by the id built
 * here, and isCryptUserEnabled reads the row's service flag from the database.
 */
package it.keyclient.atm.equens.services.telepagamenti;

import it.keyclient.atm.config.AppConfig;
import it.keyclient.atm.dataaccess.custom.AnPropservDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmVociTelepagDAOCustom;
import it.keyclient.atm.dataaccess.custom.SiOperatoreDAOCustom;
import it.keyclient.atm.dataaccess.generated.AnPropserv;
import it.keyclient.atm.dataaccess.generated.AtmVociTelepag;
import it.keyclient.atm.dataaccess.generated.AtmVociTelepagDAO;
import it.keyclient.atm.dataaccess.generated.SiOperatore;
import it.keyclient.atm.equens.services.telepagamenti.bean.InquiryTelepagamento;
import it.keyclient.atm.equens.services.telepagamenti.bean.PaginationTelepagamenti;
import it.keyclient.atm.equens.services.telepagamenti.bean.Telepagamento;
import it.keyclient.atm.equens.services.telepagamenti.request.ProgramInterfaceWs_get_list;
import it.keyclient.atm.equens.services.telepagamenti.request.ProgramInterfaceWs_get_listSearch_key;
import it.keyclient.atm.equens.services.telepagamenti.response.ProgramInterfaceWsget_list_outRicarica_tel;
import it.keyclient.atm.security.Utente;
import it.keyclient.atm.util.AtmUtil;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.axis.types.UnsignedInt;
import org.apache.axis.types.UnsignedShort;
import org.apache.log4j.Logger;
import org.apache.struts.util.LabelValueBean;

public class TelepagamentiBL {
	
	/**
	 * Holds the same value as the "KO" entry of getEsitiForDropDownList. Because it is typed
	 * Object, it can only be compared to a selected outcome code with equals.
	 */
	public static final Object ESITO_KO_CON_DESCR = "2";
	protected static Logger logger = Logger.getLogger("it.keyclient.atm.bl");
	
	
	/**
	 * Effettua l'interrogazione via web service all'host e restituisce un oggetto PaginationTelepagamenti con la lista di telepagamenti ricevuta
	 */
	public PaginationTelepagamenti interrogaTelepagamenti(InquiryTelepagamento inquiry, PaginationTelepagamenti pagination, Utente utente) throws InfrastructureException, BusinessException {

		// A new manager is created for each query, and its constructor reads the environment from
		// the config table. call needs both the request and the operator code to be set before it
		// runs.
		TelepagamentiConnectionManager mgr = new TelepagamentiConnectionManager();
		mgr.setWsGetList( toWsGetList(inquiry, utente, pagination) );
		// The operator code is read from the user's SiOperatore, so utente must carry an operator.
		mgr.setCodOperatore( utente.getOperatore().getCodOperatore() );
		mgr.call();
		// Null when the manager sent no request or the host returned no array; the next lines
		// treat that as zero rows.
		ProgramInterfaceWsget_list_outRicarica_tel[] esito = mgr.getEsito();
		// The record count is the size of this single response. The page count is set to -1 rather
		// than computed.
		pagination.setRecordCount( esito != null ? esito.length : 0);
		pagination.setPageCount(-1);
		// Replaces the results with this response's rows; the same pagination object is both
		// updated and returned.
		pagination.setResults( toTelepagamentoList(esito) );
		
		return pagination;
	}
	
	
	
	/**
	 * Wraps each host row in a Telepagamento and gives it an id built from the row's operation
	 * date, hour and fraction fields, followed by its position i in binary (i = 5 adds "101").
	 * Distinct positions give distinct suffixes, so rows with identical time fields in one
	 * response still get different ids. A null array yields an empty list, never null.
	 */
	private List<Telepagamento> toTelepagamentoList(ProgramInterfaceWsget_list_outRicarica_tel[] esito){
		List<Telepagamento> list = new ArrayList<Telepagamento>();
		if (esito != null){
			for (int i=0; i<esito.length; i++){
				Telepagamento tp = new Telepagamento();
				tp.createFromHostBean( esito[i]);
				tp.setId( esito[i].getOper_date() + esito[i].getOper_hr() + esito[i].getOper_mm() + Integer.toBinaryString(i));
				list.add(tp);
			}
		}
		return list;
	}
	
	/**
	 * Builds the host request from the form. Required fields go through
	 * AtmUtil.checkRequiredField, and dates and times are converted from the application formats
	 * in AppConfig to the host formats. Empty optional filters are sent as empty strings or null.
	 */
	private ProgramInterfaceWs_get_list toWsGetList(InquiryTelepagamento inquiry, Utente utente, PaginationTelepagamenti pagination)
	throws BusinessException{
		
			ProgramInterfaceWs_get_listSearch_key searchKey = new ProgramInterfaceWs_get_listSearch_key();
			

			String codAbi =  inquiry.getAbi();
			
			// The ABI must resolve to a proponente-servizio row; a null result stops the query
			// with a BusinessException before any field is validated.
			AnPropserv prop = new AnPropservDAOCustom().findByCodProponente(codAbi);
			if (prop == null){
				throw new BusinessException("Impossibile ricavare codice host da tabella proponente-servizio");
			}
			
			// The authorization check for the user's operator uses the host code found in the
			// lookup above.
			if ( StringUtil.isNotEmpty(inquiry.getAbi()) ){
				SiOperatoreDAOCustom siOperatoreDAOCustom = new SiOperatoreDAOCustom(utente);
				siOperatoreDAOCustom.isAutorizzatoAbi(inquiry.getAbi(), true, prop.getCodHost() );
			}
			// The ABI is parsed into an unsigned number, so the form value must be numeric.
			searchKey.setAbi( new UnsignedInt(AtmUtil.checkRequiredField("Abi", inquiry.getAbi()) ) );
			searchKey.setChannel( AtmUtil.checkRequiredField("Canale", inquiry.getCanale() ));
			// "-1" is the value the form's "any" option carries (main passes it); the host
			// receives an empty channel instead.
			if ( "-1".equals(searchKey.getChannel()) ){
				searchKey.setChannel("");
			}
			if ( pagination.isPaginationEnabled() ){
				//se pagination = true, la richiesta fatta è in lettura di pagine successive alla prima
				//in questo caso va usato come valore di "a partire da" il valore l'ultimo ricevuto nella pagina precedente
				searchKey.setFrom_date(pagination.getLastDate());
				searchKey.setFrom_time(pagination.getLastHr());
				searchKey.setFrom_mm(pagination.getLastMm());
			}else{
				// First page: the start comes from the form. An empty fraction field defaults to
				// "000000".
				searchKey.setFrom_date( AtmUtil.convertiFormatoDataOra("Data da", inquiry.getDataDa(), AppConfig.FORMATO_DATA, AppConfig.FORMATO_DATA_HOST_TELEPAG, true) );
				searchKey.setFrom_time( AtmUtil.convertiFormatoDataOra("Ora da", inquiry.getOraDa(), AppConfig.FORMATO_ORA, AppConfig.FORMATO_ORA_HOST_TELEPAG) );
				searchKey.setFrom_mm( StringUtil.isEmpty(inquiry.getMillesimiDa()) ? "000000" : inquiry.getMillesimiDa() );
			}
			// An empty service or "0" means no service filter and is sent as an empty string.
			if ( StringUtil.isEmpty(inquiry.getServizio()) || inquiry.getServizio().equals("0") ){
				searchKey.setService("");
			}else{
				searchKey.setService( inquiry.getServizio() );
			}
			// The end of the range always comes from the form, also when paging resumes from a
			// later start.
			searchKey.setTo_date( AtmUtil.convertiFormatoDataOra("Data a", inquiry.getDataA(), AppConfig.FORMATO_DATA, AppConfig.FORMATO_DATA_HOST_TELEPAG, true)  );
			searchKey.setTo_time( AtmUtil.convertiFormatoDataOra("Ora a", inquiry.getOraA(), AppConfig.FORMATO_ORA, AppConfig.FORMATO_ORA_HOST_TELEPAG) );
			searchKey.setPan( inquiry.getPan() );
			// An empty ATM code is sent as null. Otherwise it is parsed as an unsigned short, so
			// it must be a number from 0 to 65535.
			searchKey.setAtm( StringUtil.isEmpty(inquiry.getCodAtm()) ? null : new UnsignedShort(inquiry.getCodAtm()) );
			searchKey.setOper_num( inquiry.getNumeroOperazione() );
			searchKey.setSubscr_id( inquiry.getUtenza() );
			
			ProgramInterfaceWs_get_list wsGetList = new ProgramInterfaceWs_get_list();
			wsGetList.setSearch_key(searchKey);
			
			logger.debug("*** Riepilogo inquiry telepagamenti *** ");
			logger.debug( wsGetListToString(wsGetList) );
			
			return wsGetList;
		}
		
	/**
	 * Each drop-down builder below returns a list of LabelValueBean. A non-null opzioneQualsiasi
	 * adds a first "Qualsiasi" entry whose value is that argument; null leaves it out. The channel
	 * values here are "1" and "4".
	 */
	public Object getCanaliForDropDownList(String opzioneQualsiasi){
		ArrayList<LabelValueBean> lista = new ArrayList<LabelValueBean>();
		if (opzioneQualsiasi != null){
			lista.add( new LabelValueBean("Qualsiasi", opzioneQualsiasi) ); 
		}
		lista.add( new LabelValueBean("Da ATM", "1") );
		lista.add( new LabelValueBean("Via Web", "4") );
		return lista;
	}
	
	/**
	 * Same as getCanaliForDropDownList, plus the value "6" for the chip channel.
	 */
	public Object getCanaliArrivoForDropDownList(String opzioneQualsiasi){
		ArrayList<LabelValueBean> lista = new ArrayList<LabelValueBean>();
		if (opzioneQualsiasi != null){
			lista.add( new LabelValueBean("Qualsiasi", opzioneQualsiasi) ); 
		}
		lista.add( new LabelValueBean("Da ATM a banda", "1") );
		lista.add( new LabelValueBean("Via Web", "4") );
		lista.add( new LabelValueBean("Da ATM a chip", "6") );
		return lista;
	}
	
	/**
	 * Outcome codes "0" to "2"; "2" is also the value held by ESITO_KO_CON_DESCR.
	 */
	public Object getEsitiForDropDownList(String opzioneQualsiasi){
		ArrayList<LabelValueBean> lista = new ArrayList<LabelValueBean>();
		if (opzioneQualsiasi != null){
			lista.add( new LabelValueBean("Qualsiasi", opzioneQualsiasi) ); 
		}
		lista.add( new LabelValueBean("OK", "0") );
		lista.add( new LabelValueBean("KO (addebito stornato)", "1") );
		lista.add( new LabelValueBean("KO", "2") );
		return lista;
	}

	/**
	 * Debit states "0" to "3".
	 */
	public Object getEsitiAddebitiForDropDownList(String opzioneQualsiasi){
		ArrayList<LabelValueBean> lista = new ArrayList<LabelValueBean>();
		if (opzioneQualsiasi != null){
			lista.add( new LabelValueBean("Qualsiasi", opzioneQualsiasi) ); 
		}
		lista.add( new LabelValueBean("Addebito non effettuato", "0") );
		lista.add( new LabelValueBean("Operazione addebitata", "1") );
		lista.add( new LabelValueBean("Operazione da stornare", "2") );
		lista.add( new LabelValueBean("Operazione stornata", "3") );
		return lista;
	}
	
	/**
	 * Accounting-flow presence codes "0" to "3".
	 */
	public Object getPresenzaFlussoContaForDropDownList(String opzioneQualsiasi){
		ArrayList<LabelValueBean> lista = new ArrayList<LabelValueBean>();
		if (opzioneQualsiasi != null){
			lista.add( new LabelValueBean("Qualsiasi", opzioneQualsiasi) ); 
		}
		lista.add( new LabelValueBean("Operazione assente", "0") );
		lista.add( new LabelValueBean("Operazione presente", "1") );
		lista.add( new LabelValueBean("Doppia contabilita'", "2") );
		lista.add( new LabelValueBean("Presente, ma non dovuta per pperazione non a buon fine", "3") );
		return lista;
	}
	
	/**
	 * Two operating types, "0" and "1".
	 */
	public Object getTipiOperativitaForDropDownList(String opzioneQualsiasi){
		ArrayList<LabelValueBean> lista = new ArrayList<LabelValueBean>();
		if (opzioneQualsiasi != null){
			lista.add( new LabelValueBean("Qualsiasi", opzioneQualsiasi) ); 
		}
		lista.add( new LabelValueBean("Domestica terza pista", "0") );
		lista.add( new LabelValueBean("Internazionale seconda pista", "1") );
		return lista;
	}
	
	/**
	 * Not all values are digits: after "9" come "A" to "C". The label of "3" also appears for "8",
	 * so a label alone does not identify a code.
	 */
	public Object getEsitiEquensForDropDownList(String opzioneQualsiasi){
		ArrayList<LabelValueBean> lista = new ArrayList<LabelValueBean>();
		if (opzioneQualsiasi != null){
			lista.add( new LabelValueBean("Qualsiasi", opzioneQualsiasi) ); 
		}
		lista.add( new LabelValueBean("OK", "0") );
		lista.add( new LabelValueBean("Risposta ente KO", "1") );
		lista.add( new LabelValueBean("Ente non risponde dopo 10 solleciti", "2") );
		lista.add( new LabelValueBean("Ente non risponde", "3") );
		lista.add( new LabelValueBean("Pagamento non effettuato", "6") );
		lista.add( new LabelValueBean("Manca conferma cliente", "7") );
		lista.add( new LabelValueBean("Ente non risponde", "8") );
		lista.add( new LabelValueBean("Colloquio assente", "9") );
		lista.add( new LabelValueBean("Operazione stornata", "A") );
		lista.add( new LabelValueBean("Ente non risponde alla richiesta di storno", "B") );
		lista.add( new LabelValueBean("Manca H82", "C") );
		return lista;
	}
	
	
	/**
	 * Built from every row returned by getAllVociTelepag. The leading options come from the DAO's
	 * getDropDownListOptionsQualsiasi rather than from opzioneQualsiasi.
	 */
	public Object getServiziForDropDownList(String opzioneQualsiasi)
	throws InfrastructureException{
		
		AtmVociTelepagDAOCustom telepagDAO = new AtmVociTelepagDAOCustom();
		List listTelepag  = telepagDAO.getAllVociTelepag();
		List dropTelepag = telepagDAO.getDropDownList(listTelepag, telepagDAO.getDropDownListOptionsQualsiasi());
		
		return dropTelepag;
	}		
	
	
	
	/**
	 * A fixed list of five-digit service codes, each label starting with its own code.
	 * getServiziForDropDownList builds the same kind of list from the database instead.
	 */
	public Object _getServiziForDropDownList(String opzioneQualsiasi){
		ArrayList<LabelValueBean> lista = new ArrayList<LabelValueBean>();
		if (opzioneQualsiasi != null){
			lista.add( new LabelValueBean("Qualsiasi", opzioneQualsiasi) ); 
		}
		
		lista.add( new LabelValueBean("10010 - Telecom", "10010") );
		lista.add( new LabelValueBean("10013 - TIM RICARICHE", "10013") );
		lista.add( new LabelValueBean("10015 - OMNITEL RICARICHE", "10015") );
		lista.add( new LabelValueBean("10017 - Tiscali Ricaricasa", "10017") );
		lista.add( new LabelValueBean("10018 - Tiscali Mobile", "10018") );
		lista.add( new LabelValueBean("10019 - WIND", "10019") );
		lista.add( new LabelValueBean("10020 - H3G", "10020") );
		lista.add( new LabelValueBean("10022 - CoopVoce", "10022") );
		lista.add( new LabelValueBean("10023 - Carrefour", "10023") );
		lista.add( new LabelValueBean("10028 - Poste Mobili", "10028") );
		lista.add( new LabelValueBean("10030 - MEDIASET PREMIUM", "10030") );
		lista.add( new LabelValueBean("10032 - Wind autoricarica", "10032") );
		lista.add( new LabelValueBean("10035 - PAGAMENTO MAV", "10035") );
		lista.add( new LabelValueBean("10036 - MAV RAV", "10036") );
		lista.add( new LabelValueBean("10037 - PAGAMENTO MAV Milano", "10037") );
		lista.add( new LabelValueBean("10038 - PAGAMENTO MAV Sondrio", "10038") );
		lista.add( new LabelValueBean("10039 - Pagamento MAV Bari", "10039") );
		lista.add( new LabelValueBean("10040 - Ticket sanitario", "10040") );
		lista.add( new LabelValueBean("10041 - Ticket sanitario policlinico Bari", "10041") );
		lista.add( new LabelValueBean("10042 - ASL Brindisi", "10042") );
		lista.add( new LabelValueBean("10043 - Ticket banco Sardegna", "10043") );
		lista.add( new LabelValueBean("10050 - Ferrovie Nord", "10050") );
		lista.add( new LabelValueBean("10051 - Ferrovie Nord CRS", "10051") );
		lista.add( new LabelValueBean("10110 - RICARICA PREPAGATE", "10110") );
		lista.add( new LabelValueBean("10120 - CARTA FACILE", "10120") );
		lista.add( new LabelValueBean("10130 - RAI", "10130") );
		lista.add( new LabelValueBean("10140 - DONAZIONI BENEFICHE", "10140") );
		lista.add( new LabelValueBean("10151 - UNIVERSITA SASSARI", "10151") );
		lista.add( new LabelValueBean("10152 - ERSU DI CAGLIARI", "10152") );
		lista.add( new LabelValueBean("10153 - ERSU DI SASSARI", "10153") );
		lista.add( new LabelValueBean("10170 - Carte servizi TIM", "10170") );
		lista.add( new LabelValueBean("10175 - Carte servizi Vodafone", "10175") );
		lista.add( new LabelValueBean("10180 - Pagamento Multe", "10180") );
		lista.add( new LabelValueBean("10181 - Pagamento Multe Sardegna", "10181") );
		lista.add( new LabelValueBean("10501 - BOLLO ACI AUTO", "10501") );
		lista.add( new LabelValueBean("10502 - BOLLO ACI MOTO", "10502") );
		lista.add( new LabelValueBean("10521 - Aci Lombardia Auto", "10521") );
		lista.add( new LabelValueBean("10522 - Aci Lombardia Moto", "10522") );

		return lista;
	}
	
	
	
	/**
	 * Log helper: returns "?" for a null response, otherwise the row count.
	 */
	public static String esitoToString(ProgramInterfaceWsget_list_outRicarica_tel[] esito){
		if (esito == null){
			return "?";
		}else{
			return "Count esito = " + esito.length;
		}
	}
	
	/**
	 * Joins the search key fields into one log line as Name:'value', and null fields print as
	 * 'null'. The request must carry a search key, because its fields are read without a check.
	 */
	public static String wsGetListToString(ProgramInterfaceWs_get_list wsGetList){
		ProgramInterfaceWs_get_listSearch_key searchKey = wsGetList.getSearch_key();
		StringBuffer sb = new StringBuffer();
		sb.append("Abi:'" + searchKey.getAbi() + "',");
		sb.append("Atm:'" + searchKey.getAtm() + "',");
		sb.append("Channel:'" + searchKey.getChannel() + "',");
		sb.append("From_date:'" + searchKey.getFrom_date() + "',");
		sb.append("From_time:'" + searchKey.getFrom_time() + "',");
		sb.append("From_mm:'" + searchKey.getFrom_mm() + "',");
		sb.append("Oper_num:'" + searchKey.getOper_num() + "',");
		sb.append("Pan:'" + searchKey.getPan() + "',");
		sb.append("Service:'" + searchKey.getService() + "',");
		sb.append("Subsrc_id:'" + searchKey.getSubscr_id() + "',");
		sb.append("To_date:'" + searchKey.getTo_date() + "',");
		sb.append("To_time:'" + searchKey.getTo_time() + "'");
		return sb.toString();
	}
	
	
	
	/**
	 * Restituisce il telepagamento della pagina con l'id indicato, oppure null se non presente
	 */
	public Telepagamento getTelepagamentoInPaginaById(ArrayList<Telepagamento> paginaTelepag, String id)
	throws BusinessException {
		// A null page is an error, while an id not found in the page gives null. Ids are the ones
		// built by toTelepagamentoList, so they only match rows of the same response.
		if (paginaTelepag == null){
			throw new BusinessException("Dati non disponibili");
		}
		for (Telepagamento telepagamento : paginaTelepag){
			if (telepagamento.getId().equals(id)){
				return telepagamento;
			}
		}
		return null;
	}
	
	
	/**
	 * Sample run: builds an operator with code 1 and an inquiry over a date range, then queries
	 * once per ATM code in the loop (here only 10000). The "no operations" error is ignored; any
	 * other failure prints a marker line.
	 */
	public static void main(String[] args) {
		TelepagamentiBL tpBL = new TelepagamentiBL();
		
		SiOperatore operatore = new SiOperatore();
		operatore.setCodOperatore(1L);
		Utente utente = new Utente();
		utente.setOperatore(operatore);
		PaginationTelepagamenti pagination = new PaginationTelepagamenti();
		pagination.setPageSize(50);
		InquiryTelepagamento inquiry = new InquiryTelepagamento(); 
		inquiry.setAbi("05901");
		inquiry.setCanale("-1");
		inquiry.setServizio("");
		inquiry.setDataDa("01/05/2013");
		inquiry.setOraDa("10:00:00");
		inquiry.setDataA("30/05/2013");
		inquiry.setOraA("12:00:00");
		inquiry.setMillesimiDa("000000");
		inquiry.setNumeroOperazione("");
		inquiry.setPan("");
		inquiry.setUtenza("");
		for (int i=10000; i<10001; i++){
			inquiry.setCodAtm( Integer.toString(i) );
			try {
				tpBL.interrogaTelepagamenti(inquiry, pagination, utente);
			} catch (Exception e) {
				if ( e.getMessage() == null || e.getMessage().toUpperCase().indexOf("NON ESISTONO OPERAZIONI PER LA RICHIESTA") < 0 ){
					System.out.println("tombola");
				}
			} 
			
		}
		
	}

	/**
	 * Restituisce TRUE se l'utenza del telepagamento va criptata (colonna F_CRYPTA_UTENZA sulla tabella ATM_VOCI_TELEPAG valorizzata a "S");
	 * in caso di errore restituisce TRUE
	 */
	public boolean isCryptUserEnabled(Telepagamento tp)
	{
		// Any failure, including a missing voce or a null service number, lands in the catch and
		// yields true. A service that cannot be resolved is therefore treated as needing
		// encryption.
		try
		{
			// The service number is padded to five digits to form the voce key: 42 becomes "   42"
			// and then "00042". Numbers longer than five digits are kept whole.
			String codVoce = String.format( "%5s", tp.getContent().getService_ric().intValue())
			.replace( ' ', '0');
			
			AtmVociTelepag voce = new AtmVociTelepagDAO().findById(codVoce);
			if ( voce == null )
			{
				throw new BusinessException( "Voce " + codVoce + " non trovata");
			}
			
			// Only an exact "S" enables encryption; any other value, null included, gives false.
			boolean esito = "S".equals(voce.getfCryptaUtenza() );
			return esito;	
		}
		catch (Exception e)
		{
			logger.warn( "Impossibile determinare F_CRYPTA_UTENZA per telepag." + tp.getContent().getService_ric() );
		}
		return true;
	}
}
