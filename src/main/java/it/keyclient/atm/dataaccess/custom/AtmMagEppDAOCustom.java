/*
 * Searches and updates EPP warehouse records on top of the generated DAO. The paged search builds
 * an HQL query from the list form's simple filters. When ATM serial, state or deposit filters are
 * set, it checks each result against its latest history record or its linked ATM through
 * MagazzinoEppBL. Counting and paging then work on the filtered in-memory list. Other methods find
 * current ATM-EPP assignments, list the EPP states for a drop-down, and change an EPP serial
 * through a stored procedure that reports failure as text.
 */
package it.keyclient.atm.dataaccess.custom;

import it.keyclient.atm.bl.MagazzinoEppBL;
import it.keyclient.atm.dataaccess.generated.AtmMagAtm;
import it.keyclient.atm.dataaccess.generated.AtmMagAtmEpp;
import it.keyclient.atm.dataaccess.generated.AtmMagEpp;
import it.keyclient.atm.dataaccess.generated.AtmMagEppDAO;
import it.keyclient.atm.dataaccess.generated.AtmMagEppStor;
import it.keyclient.atm.dataaccess.generated.AtmModEpp;
import it.keyclient.atm.web.struts.forms.ListAtmMagEppForm;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.HQLBuilder;
import it.softeam.weblibrary.data.Pagination;
import it.softeam.weblibrary.util.StringUtil;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;
import java.sql.CallableStatement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

import org.apache.struts.util.LabelValueBean;
import org.hibernate.Query;

public class AtmMagEppDAOCustom extends AtmMagEppDAO {
	
	/**
	 *  Ricerca Mag Epp
	 */
	@Override
	public Pagination findByFormPaged(Serializable instance, IBasicForm form,
			Pagination pagination) throws InfrastructureException {
		// The whole result is loaded with list() rather than as a paged query, because the ATM,
		// state and deposit filters can only be checked in Java; paging is applied afterwards to
		// what survives.
		try
		{

			//**************************************
			// Dati in Input
			//**************************************
			ListAtmMagEppForm f = (ListAtmMagEppForm)form;

			//**************************************
			// Creazione dell'interrogazione
			//**************************************

			HQLBuilder q = new HQLBuilder("from AtmMagEpp magEpp ");

			// Each simple filter is added only when filled in: serial and pts use LIKE matching,
			// the model an exact id match.
			if(StringUtil.isNotEmpty(f.getMatricolaEpp())){
				q.appendLike("magEpp.atmMagEppMatricola like ?", f.getMatricolaEpp());				
			}
			if(StringUtil.isNotEmpty(f.getPtsHidden())){
				q.appendLike("magEpp.atmMagEppPts like ?", f.getPtsHidden());				
			}
			if(f.getIdModelloEpp() != null){
				q.append("magEpp.atmModEpp.atmModeppId = ?", f.getIdModelloEpp());				
			}

			
			// Sorting accepts only a property path and a direction of asc, desc or empty; anything
			// else falls back to serial ascending. Example: orderBy atmMagEppPts with orderDir
			// desc gives the clause atmMagEppPts desc.
			String filtro = f.getOrderBy() + " " + f.getOrderDir();

			if(StringUtil.isEmpty(filtro)
					|| !String.valueOf(f.getOrderBy()).matches("[A-Za-z_][A-Za-z0-9_.]*")
					|| !String.valueOf(f.getOrderDir()).matches("(?i)asc|desc|")){
				q.order("atmMagEppMatricola", "asc");
			}else{
				q.order(filtro, f.getOrderDir());
			}

			logger.debug(q.toString());

			Query query = prepareHQL(q);			
			List pagList = query.list();
			List<AtmMagEpp> eppFound = pagList; 
			List<AtmMagEpp> eppFiltered = new ArrayList<AtmMagEpp>();
			List<AtmMagEpp> eppShown = new ArrayList<AtmMagEpp>();
			
			// Se l'utente ha inserito i dati per uno o alcuni dei filtri complessi ...
			if(StringUtil.isNotEmpty(f.getPtsHidden())
					||
					StringUtil.isNotEmpty(f.getMatricolaAtm())
					||
					StringUtil.isNotEmpty(f.getIdStato())
					||
					StringUtil.isNotEmpty(f.getIdDeposito())
					||
					StringUtil.isNotEmpty(f.getIdStato())
				){
				AtmMagEppStor atmMagEppLastStor;
				AtmMagAtm atmMagAtmCollegato;
				boolean addCurrEpp;
				MagazzinoEppBL bl = new MagazzinoEppBL();

				// Each EPP's latest history record and latest linked ATM are loaded once. Each
				// requested filter runs only while the EPP is still accepted, so the first failing
				// filter skips the rest. With only the pts filter set, no check below applies and
				// every EPP is kept.
				for(AtmMagEpp currEpp:eppFound){
					addCurrEpp = true;					
					atmMagEppLastStor = bl.getLastStorico(currEpp);
					atmMagAtmCollegato = bl.getLastAtmByCollegamento(currEpp, true);
					// Controllo la matricola dell'ATM indicata
					if(StringUtil.isNotEmpty(f.getMatricolaAtm()) && addCurrEpp){
						addCurrEpp = false;
						// The ATM serial is matched against the pattern StringUtil.likeString
						// builds from the form value; an EPP with no linked ATM never passes.
						if(atmMagAtmCollegato != null && atmMagAtmCollegato.getId().getAtmMagAtmMatr().matches(StringUtil.likeString(f.getMatricolaAtm())) ){
							addCurrEpp = true;
						}
					}
					// Controllo lo stato dell'EPP
					if(StringUtil.isNotEmpty(f.getIdStato()) && addCurrEpp){
						addCurrEpp = false;
						// Se lo storico esiste
						if(atmMagEppLastStor != null){
							if(atmMagEppLastStor.getAtmMagEppStorFStato().equals(f.getIdStato())){
								addCurrEpp = true;
							}
						}
						if(atmMagEppLastStor == null){
							if(atmMagAtmCollegato != null){
								if(atmMagAtmCollegato.getAtmMagAtmStato().equals(f.getIdStato())){
									addCurrEpp = true;
								}
							}
						}
					}
					// Controllo l'id del deposito
					if(StringUtil.isNotEmpty(f.getIdDeposito()) && addCurrEpp){						
						addCurrEpp = false;
						if(atmMagEppLastStor != null && atmMagEppLastStor.getAtmAnDeposito() != null){
							if(atmMagEppLastStor.getAtmAnDeposito().getAtmDepId().toString().equals(f.getIdDeposito())){
								addCurrEpp = true;
							}
						}

						if(atmMagEppLastStor == null && atmMagAtmCollegato != null && atmMagAtmCollegato.getAtmAnDepositoByAtmMagAtmDeposito() != null){							
							if(atmMagAtmCollegato.getAtmAnDepositoByAtmMagAtmDeposito().getAtmDepId().toString().equals(f.getIdDeposito())){
								addCurrEpp = true;
							}
						}
					}
					if(addCurrEpp){
						eppFiltered.add(currEpp);
					}

				}
				// Passo la lista correttamente filtrata
				eppShown = eppFiltered;
			}else{
				eppShown = eppFound;
			}
			// The record count is the size of the filtered list, not of the query result, and that
			// list is handed to the pagination object, which then derives the page figures from
			// it.
			int recordCount = eppShown != null ? eppShown.size() : 0;
			pagination.setRecordCount(recordCount);
			pagination.setPageCount(-1);
			pagination.SetSubResults(eppShown);
			pagination.calcolaNumeroPagine();
			pagination.fixAfterLastPage();
			return pagination;

		} catch (RuntimeException re) {
			logger.error("find by form failed", re);
			throw new InfrastructureException(re.getMessage());
		}
	} 
	
	/**
	 * Metodo per il recupero dell'assegnazione corrente di un magazzino atm (ricerca per atm)
	 * @param magAtm
	 * @return
	 * @throws Exception
	 */
	public AtmMagAtmEpp findByMagAtmAttuale(AtmMagAtm magAtm) throws Exception {
		// Returns the assignment of the given ATM, matched on both serial and resource code, that
		// began on or before the database's sysdate and has no end date; null when none exists,
		// and only the first row if several match.
		AtmMagAtmEpp amae = null;
		List list = null;
		try {
			 HQLBuilder q = new HQLBuilder("from AtmMagAtmEpp atmEpp ");
			 q.append("atmEpp.atmMagAtm.id.atmMagAtmMatr = ? ", magAtm.getId().getAtmMagAtmMatr());
			 q.append("atmEpp.atmMagAtm.id.atmMagAtmCodRisorsa = ? ", magAtm.getId().getAtmMagAtmCodRisorsa());
			 q.append("atmEpp.atmMagAtmEppInitDate <= sysdate ");
			 q.append("atmEpp.atmMagAtmEppEndDate is null ");
			 
			 logger.debug(q.toString());

			 Query query = prepareHQL(q);			
			 list = query.list();
			 
			 if (list.size() > 0) {
				 amae = (AtmMagAtmEpp) list.get(0);
			 }
			 
	         return amae;
	    } catch (RuntimeException re) {
	         logger.error("findByMagAtmAttuale failed", re);
	         throw new InfrastructureException(re.getMessage());
	    } 
	}
	
	/**
	 * Metodo per il recupero degli AtmMagEpp a partire da modello matricola
	 * @param matricola
	 * @param modello
	 * @return
	 * @throws InfrastructureException
	 */
	public List<AtmMagEpp> findByMatrEppModello(String matricola, AtmModEpp modello) throws InfrastructureException {
		// Matches serial and model exactly and returns the raw query list, empty when nothing
		// matches; any exception, checked or not, is wrapped in InfrastructureException.
		List<AtmMagEpp> list = null;
		try {
			 HQLBuilder q = new HQLBuilder("from AtmMagEpp magEpp ");
			 q.append("magEpp.atmMagEppMatricola = ?", matricola);
			 q.append("magEpp.atmModEpp = ?", modello);
			 
			 logger.debug(q.toString());

			 Query query = prepareHQL(q);			
			 list = query.list();
			 
 		     return list;
	    } catch (Exception re) {
	         logger.error("findByMatrEppModello failed", re);
	         throw new InfrastructureException(re.getMessage());
	    } 
	}	

	/**
	 * Lista degli stati della matricola EPP per la dropdown, con l'opzione vuota facoltativa.
	 */
	@Override
	public Object getStatoMatrForDropDownList(String opzioneNessuno) {
		
		// With a non-null opzioneNessuno, that label comes first with an empty value; the state
		// codes then follow in this fixed order.
		ArrayList<LabelValueBean> statiNotifica = new ArrayList<LabelValueBean>();		
		if(opzioneNessuno != null)
			statiNotifica.add(new LabelValueBean(opzioneNessuno, ""));
		statiNotifica.add(new LabelValueBean("DISPONIBILE", "00"));
		statiNotifica.add(new LabelValueBean("IMPEGNATO", "05"));
		statiNotifica.add(new LabelValueBean("POSIZIONATO","10"));
		statiNotifica.add(new LabelValueBean("INSTALLATO","20"));
		statiNotifica.add(new LabelValueBean("DISINSTALLATO","30"));
		statiNotifica.add(new LabelValueBean("ROTTAMATO","40"));
		statiNotifica.add(new LabelValueBean("GUASTO","50"));
		statiNotifica.add(new LabelValueBean("VANDALIZZATO","60"));
		
        return statiNotifica;
	}
	
	/**
	 * Metodo per l'aggiornamento della matricola dell'Epp tramite stored procedure
	 * @param p_matricola_atm
	 * @param p_cod_risorsa
	 * @param p_new_matr_epp
	 * @param p_old_matr_epp
	 * @param p_cod_operatore
	 * @throws Exception
	 */
	public void updMatrEpp(String p_matricola_atm, String p_cod_risorsa, String p_new_matr_epp, String p_old_matr_epp, Long p_cod_operatore) throws Exception {
		// Calls pkg_atm.upd_matr_epp with six inputs, the sixth fixed to N, and reads the seventh
		// as an outcome text: empty means success, any other text is thrown as the exception
		// message. A null operator code fails when unboxed for setLong. The statement is closed in
		// every case.
		logger.info("Entro nella funzione updMatrEpp");
		String esito = "";
		CallableStatement cstmt = null;
	    try {	    	
	    	cstmt = getStmtForSPCall("pkg_atm.upd_matr_epp", 7);
	    	cstmt.setString(1, p_matricola_atm);
	    	cstmt.setString(2, p_cod_risorsa);
	    	cstmt.setString(3, p_new_matr_epp);
	    	cstmt.setString(4, p_old_matr_epp);
	    	cstmt.setLong(5, p_cod_operatore);
	    	cstmt.setString(6, "N");
	    	cstmt.registerOutParameter(7, Types.VARCHAR);
	    	cstmt.execute();
	    	// Se si riceve un esito, lo riporto
	    	esito = cstmt.getString(7);
	    	if(StringUtil.isNotEmpty(esito)){
	    		throw new Exception(esito);
	    	}
	    }catch (Exception e) {
	    	logger.error("Errore nel reperimento della mail fornitore. " + e.getMessage());
			throw e;
		}finally {
			closeStmt(cstmt);
		}
	}

	/**
	 * Metodo per il recupero dell'EPP attualmente assegnato all'ATM indicato
	 * @param atmMagAtm
	 * @return
	 * @throws Exception
	 */
	public AtmMagEpp getAtmMagEpp(AtmMagAtm atmMagAtm)
	throws Exception 
	{
		// Takes the EPP from the first non-ended assignment returned by AtmMagAtmEppDAOCustom, or
		// returns null when the ATM has none.
		AtmMagAtmEppDAOCustom magAtmEppDao = new AtmMagAtmEppDAOCustom();
		List<AtmMagAtmEpp> magAtmEppList = null;
		AtmMagEpp magEpp = null;
	
		// Recupero le assegnazioni non terminate dell'ATM indicato
		magAtmEppList = magAtmEppDao.findByMagAtmNotEnded(atmMagAtm);
		
		if (magAtmEppList.size() > 0) {
			// Si assume che l'assegnazione aperta sia una sola
			magEpp = magAtmEppList.get(0).getAtmMagEpp();
		}
		
		return magEpp;
	}

}
