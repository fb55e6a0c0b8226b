/*
 * Data access for warehouse accessory records (AtmMagAcc), built around the user passed to the
 * constructor. It supplies dropdown options for filters, a paged HQL search driven by a
 * ListAtmMagAccForm, and lookups of accessories booked against a request row. A model-code change
 * is validated in Java by updateModello and then written to the database through a stored
 * procedure by updateModelloMagAccOnDb. It also runs a plain JDBC query on the fee-invoicing view
 * and reads a bulk-load sequence number from a stored function. The search and the view query both
 * narrow results with the inherited getABIs and getCodHost.
 */
package it.keyclient.atm.dataaccess.custom;

import it.keyclient.atm.dataaccess.generated.AtmMagAcc;
import it.keyclient.atm.dataaccess.generated.AtmMagAccDAO;
import it.keyclient.atm.dataaccess.generated.AtmRichieste;
import it.keyclient.atm.dataaccess.generated.AtmTaAccessorio;
import it.keyclient.atm.security.Utente;
import it.keyclient.atm.web.struts.forms.ListAtmMagAccForm;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.HQLBuilder;
import it.softeam.weblibrary.data.HibernateSessionFactory;
import it.softeam.weblibrary.data.Pagination;
import it.softeam.weblibrary.util.StringUtil;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;
import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.struts.util.LabelValueBean;
import org.hibernate.HibernateException;
import org.hibernate.Query;

public class AtmMagAccDAOCustom extends AtmMagAccDAO{

	/**
	 * Stores the user on the inherited DAO state before any query method can run.
	 */
	public AtmMagAccDAOCustom(Utente ut) {
		super();		
		this.setUtente(ut);		
	}	
	
	
	/**
	 * The reservation filter has "S" (all) and "N" (not booked), with an empty "Qualsiasi" entry
	 * first only when opzioneQualsiasi is true; findByFormPaged adds conditions only for "N", so
	 * "S" and "" both leave the result unfiltered.
	 */
	public List<LabelValueBean> getDropFiltroPrenotazioni(boolean opzioneQualsiasi){
		List<LabelValueBean> list = new ArrayList<LabelValueBean>();
		
		if(opzioneQualsiasi)
			list.add(new LabelValueBean("Qualsiasi",""));
		list.add(new LabelValueBean("Tutti","S"));
		list.add(new LabelValueBean("Non prenotati","N"));	
		
		return list;
	}
	
	/**
	 * The checks run in this order: empty code, same code as now, code not present in
	 * AtmTaAccessorio; only then is the database updated. Any BusinessException reaches the caller
	 * with its own message, and every other exception becomes a generic BusinessException after
	 * logging.
	 */
	public void updateModello(AtmMagAcc oldAtmMagAcc, String newCodModello,Utente utente) throws BusinessException{
		try{
			if(StringUtil.isEmpty(newCodModello))
				throw new BusinessException("Nuovo codice modello non valido");
			//controllare se non e' come quello vecchio
			
			newCodModello=newCodModello.toUpperCase();
			// The input is upper-cased before this comparison, so "abc" is rejected when the
			// current code is "ABC".
			if(newCodModello.equals(oldAtmMagAcc.getId().getAtmMagAccCodAcc()))
				throw new BusinessException("Il nuovo codice modello coincide con quello precedente");
			
			//controllare se il nuovo modello esiste in ta
			AtmTaAccessorio accessorio = (AtmTaAccessorio)this.findById(AtmTaAccessorio.class, newCodModello);
			if(accessorio==null)
				throw new BusinessException("Modello inesistente");
			// The old matricola and code identify the row, and the operator code records who made
			// the change.
			updateModelloMagAccOnDb(oldAtmMagAcc.getId().getAtmMagAccMatr(),
					oldAtmMagAcc.getId().getAtmMagAccCodAcc(), 
					newCodModello,
					utente.getOperatore().getCodOperatore());
		}catch(BusinessException be){
			// Rethrown before the generic catch below, so validation messages are not replaced by
			// the generic one.
			throw be;
		} catch (Exception e) {
			logger.error("Errore in aggiornamento modello magazzino accessori. "+e.getMessage());
			logger.debug(e);
			throw new BusinessException("Impossibile modificare modello. Verificare il log.");
		}
		
	}
	

	
	/**
	 * Calls the 18-parameter procedure with the OUT result at position 1, a fixed "-200" at 2, the
	 * operation name at 3, the old matricola, the old code and the operator at 4 to 6, and the new
	 * code at 8; every other position is bound as NULL. A result of "N" (row not found) or "MUL"
	 * (more than one row) becomes an error, and any other value counts as success.
	 */
	public void updateModelloMagAccOnDb(String oldMatricolaAcc, String oldCodModello, String newCodModello, Long codOperatore) throws BusinessException {
		CallableStatement cstmt = null;
		String esito = "";
		try{
			//use storedproc
			cstmt=getStmtForSPCall("pkg_atm_gui_loader.aggiorna_un_magazz_acc", 18);
			cstmt.registerOutParameter(1, Types.VARCHAR);
			cstmt.setString(2, "-200");
			cstmt.setString(3,"mod_modello_acc_web" );
			cstmt.setString(4, oldMatricolaAcc);
			cstmt.setString(5, oldCodModello);			
			cstmt.setString(6, codOperatore.toString());
			cstmt.setNull(7,Types.NULL);
			cstmt.setString(8,newCodModello);
			cstmt.setNull(9,Types.NULL);
			cstmt.setNull(10,Types.NULL);
			cstmt.setNull(11,Types.NULL);
			cstmt.setNull(12,Types.NULL);
			cstmt.setNull(13,Types.NULL);
			cstmt.setNull(14,Types.NULL);
			cstmt.setNull(15,Types.NULL);
			cstmt.setNull(16,Types.NULL);
			cstmt.setNull(17,Types.NULL);
			cstmt.setNull(18,Types.NULL);
			cstmt.execute();
			// If the procedure returns NULL, equals throws here, and the catch below turns that
			// into a BusinessException.
			esito = cstmt.getString(1);	
			if(esito.equals("N"))
				throw new BusinessException("Impossibile recuperare l'accessorio a magazzino di cui aggiornare la risorsa");
			if(esito.equals("MUL"))
				throw new BusinessException("Esiste piu'' di un accessorio "+oldMatricolaAcc+" a magazzino con risorsa "+oldCodModello);
		}catch (Exception e) {
			// The BusinessExceptions thrown above are also caught here and rethrown with the same
			// message.
			logger.error("updateModelloMagAccOnDb",e);
			throw new BusinessException(e.getMessage());
		} finally {
			// Runs on success and on failure, so the statement is always closed.
			closeStmt(cstmt);
		}
		
		
	}

    /**
     * Find entities paged via properties in a Form.
     * 
     * @param form IBasicForm
     * @return Pagination
     * @throws InfrastructureException if any exception occur
     */
    @Override
    public Pagination findByFormPaged(Serializable instance, IBasicForm form, Pagination pagination) throws InfrastructureException {
        try {
        	// When sorting by supplier name, the query uses an explicit left join, so accessories
        	// with no supplier stay in the list.
        	boolean useLeftOuterJoin = false;
        	ListAtmMagAccForm f = (ListAtmMagAccForm) form;
        	if(f.getOrderBy().contains("anFornitore.ragSoc"))
        		useLeftOuterJoin = true;
        	
        	HQLBuilder q = null;
        	
        	if(useLeftOuterJoin)
        		q = new HQLBuilder("select a from AtmMagAcc a left join a.anFornitore");
        	else
        		q = new HQLBuilder("from AtmMagAcc a");
            
            
            q.appendLike("upper(a.atmTaAccessorio.atmAccDescr) like ?", f.getDescrAccForm());
            q.appendLike("upper(a.id.atmMagAccMatr) like ?", f.getMatrForm());
            q.appendLike("upper(a.id.atmMagAccCodAcc) like ?", f.getCodAccForm());
            q.appendLike("upper(a.atmTaAccessorio.mgCostruttore.codCostruttore) like ?", f.getCostrAccForm());
            q.appendLike("upper(a.atmMagAccFProprieta) like ?", f.getProprietaForm());
            // Checked first because the deposit id is parsed as a Long; a non-numeric value throws
            // NumberFormatException, which the RuntimeException catch turns into
            // InfrastructureException.
            if(StringUtil.isNotEmpty(f.getMagazzForm()))
                q.append("a.atmAnDeposito.atmDepId = ?",Long.parseLong(f.getMagazzForm()));
            q.appendLike("upper(a.atmMagAccStato) like ?", f.getStatoForm());
            // Restricts results to the ABIs returned by getABIs.
            q.appendIn("a.atmMagAccAbi",getABIs(),null);
            q.append("a.atmMagAccAbi = ?",f.getCodAbiAccForm());
            if(StringUtil.isNotEmpty(this.getCodHost())){            	
            	// decode maps a codHost of '9' to '9' and any other value to 'NC', so only the
            	// host values '9' and 'NC' can match. Accessories with a null ABI are always
            	// included.
            	q.append("((a.atmMagAccAbi IN (select b.codProponente " +
    					"from AnPropserv b where decode(b.codHost,'9',b.codHost, 'NC') = ? )) OR a.atmMagAccAbi is null)",this.getCodHost());
    		}
            
            if(StringUtil.isNotEmpty(f.getAtmPrenotatiForm()))
            {
            	// "Not booked" means no request key parts and no request row number.
            	if(f.getAtmPrenotatiForm().equals("N"))
            	{
            		q.append("a.atmRichieste.id.atmRicAbi IS NULL");
            		q.append("a.atmRichieste.id.atmRicCodAtm IS NULL");
            		q.append("a.atmRichieste.id.atmRicNumero IS NULL");
            		q.append("a.atmMagaccNumRigaAcc IS NULL");
            	}
            }
           
            // orderBy and orderDir are concatenated into the HQL text below, so they are first
            // passed through checkOrder.
            AnReleaseDAOCustom.checkOrder(f.getOrderBy(), f.getOrderDir());
            if(useLeftOuterJoin){
            	// With orderDir "desc" this gives "nvl(a.anFornitore.ragSoc,'A') desc, a.id ", so
            	// suppliers with no name sort as "A". Adding a.id breaks ties, which keeps the
            	// page order stable.
            	String filtro = "nvl(a.anFornitore.ragSoc,'A') " + f.getOrderDir() + ", a.id ";
            	q.order(filtro, f.getOrderDir());
            }else{
            	String filtro = f.getOrderBy() + " " + f.getOrderDir() + ", a.id ";
            	q.order(filtro, f.getOrderDir());
            }
            
          			
           
            logger.debug(q.toString());             
            Query query = prepareHQL(q);
            // Runs the query for the current page, binding the parameters collected by the
            // builder.
            pagination.applyFilter(query, getSession(),q.getParams());            
            
            return pagination;
            
        } catch (RuntimeException re) {
            logger.error("find by form failed", re);
            throw new InfrastructureException(re.getMessage());
        }
    }
    
    /**
     * Returns the accessories booked on the request given by ABI, ATM code and number, sorted by
     * request row; it returns null, not an empty list, when there are none.
     */
    public List<AtmMagAcc> findAccPrenotatoByRichiesta(long AtmRicNumero, String AtmTtCodAtm, String AtmRicAbi){
    	
    	HQLBuilder q = null;
        q = new HQLBuilder("select a from AtmMagAcc a");
        q.append("a.atmRichieste.id.atmRicAbi = ?",AtmRicAbi);
        q.append("a.atmRichieste.id.atmRicCodAtm = ?",AtmTtCodAtm);
        q.append("a.atmRichieste.id.atmRicNumero = ?",AtmRicNumero);

        q.order("a.atmMagaccNumRigaAcc", "ASC");
        
        logger.debug(q.toString()); 
        Query query = prepareHQL(q);
        if(!query.list().isEmpty()){
        	List<AtmMagAcc> risultati =  query.list();
        	return risultati;
        }
        return null;   
    		
    }
    
    /**
     * Same as findAccPrenotatoByRichiesta, but also limited to one request row; it returns null
     * when nothing matches.
     */
    public List<AtmMagAcc> findAccPrenotatoByRichiestaAcc(Long AtmRicNumero, String AtmTtCodAtm, String AtmRicAbi, Long numRiga){
    	
    	HQLBuilder q = null;
        q = new HQLBuilder("from AtmMagAcc a");
        q.append("a.atmRichieste.id.atmRicAbi = ?",AtmRicAbi);
        q.append("a.atmRichieste.id.atmRicCodAtm = ?",AtmTtCodAtm);
        q.append("a.atmRichieste.id.atmRicNumero = ?",AtmRicNumero);
        q.append("a.atmMagaccNumRigaAcc = ?",numRiga);

        q.order("a.atmMagaccNumRigaAcc", "ASC");
        
        logger.debug(q.toString()); 
        Query query = prepareHQL(q);
        if(!query.list().isEmpty()){
        	List<AtmMagAcc> risultati =  query.list();
        	return risultati;
        }
        return null;   
    		
    }

	/**
	 * Returns true when a different accessory, meaning a different code or matricola, already
	 * holds this request row. For row "2" held by (A1, M1), it returns false for magAcc (A1, M1)
	 * and true for (A1, M2). riga must be numeric for Long.parseLong.
	 */
	public boolean checkPrenotazioneAccByRichiesta(AtmRichieste richiesta, String riga, AtmMagAcc magAcc) {		
		
		HQLBuilder q = null;
        q = new HQLBuilder("from AtmMagAcc a");
        q.append("a.atmRichieste.id.atmRicAbi = ?",richiesta.getId().getAtmRicAbi());
        q.append("a.atmRichieste.id.atmRicCodAtm = ?",richiesta.getId().getAtmRicCodAtm());
        q.append("a.atmRichieste.id.atmRicNumero = ?",richiesta.getId().getAtmRicNumero());
        q.append("a.atmMagaccNumRigaAcc = ?",Long.parseLong(riga));
        
        logger.debug(q.toString()); 
        Query query = prepareHQL(q);
        List<AtmMagAcc> risultati = query.list();
        for (AtmMagAcc altro : risultati) {
        	if (!(magAcc.getId().getAtmMagAccCodAcc().equals(altro.getId().getAtmMagAccCodAcc())
        			&& magAcc.getId().getAtmMagAccMatr().equals(altro.getId().getAtmMagAccMatr())))
        		return true;
        }
        return false;
	}

	/**
	 * Returns the open ResultSet, so on success the statement is not closed here and the caller
	 * must close it. A null date returns null with no query. For three ABIs and a host, the SQL
	 * ends with "COD_ABI IN (?,?,?) AND ATM_TT_COD_HOST = ?", and the parameters are bound as 1
	 * supplier, 2 date, 3 to 5 ABIs, 6 host.
	 */
	public ResultSet findAccPerFatturazionePassivaCanoni(Date dataFineCompetenza, String codFornitore) throws HibernateException, SQLException, BusinessException 
	{	
		logger.debug("Inizio findAccPerFatturazionePassivaCanoni");
		ResultSet rs= null;
		PreparedStatement ps = null;
		SimpleDateFormat fmt = new SimpleDateFormat("dd-MM-yyyy"); 
		boolean condProp = false; // true se esiste propostant 
		String[] abis = getABIs();
		boolean condCodHost = false; // true se esiste codHost 
		String codHost = getCodHost();
		
		if (dataFineCompetenza == null)
			return null;
		
		if (abis != null)
			condProp = true;
		if (StringUtil.isNotEmpty(codHost))
			condCodHost = true;
		
		try{
			logger.info("Select su vista atm_fatt_pass_canoni_acc, parametri: dataFineCompetenza= " + 
					fmt.format(dataFineCompetenza) + " codFornitore="+codFornitore );
		
			// The date is sent as a dd-MM-yyyy string and converted by to_date with the same
			// pattern, so both formats must stay in step.
			String  sql = "select * from atm_fatt_pass_canoni_acc where cod_fornitore = ? and dt_ult_inst < to_date(?,'DD-MM-YYYY')";
			
			if (condProp) {
				sql += " AND COD_ABI IN (" ;
				for (int i=0; i<abis.length; i++) {
					if (i==0)
					  sql+= "?";
					else
					  sql += ",?";
				}
				sql += ")";
			}
			if (condCodHost) {
				sql += " AND ATM_TT_COD_HOST = ? ";
			}
		
			//a parita' di COD_ABI si ordina per cod_atm
			sql += "order by COD_ABI asc, COD_ATM asc";
			logger.info(sql);
			ps = HibernateSessionFactory.getSession().connection().prepareStatement(sql);
	
			// index advances in the same order the clauses were appended, so the binding order
			// must follow any change to the SQL text.
			int index = 1;
			ps.setString(index,codFornitore);
			index ++;
			ps.setString(index, fmt.format(dataFineCompetenza));
			index ++;
			if (condProp) {
				for (int i=0; i<abis.length; i++) {
					ps.setString(index, abis[i]);
					index ++;
				}
			}
			if (condCodHost) {
				ps.setString(index,codHost);
			}
			
			rs = ps.executeQuery();
		}catch(Exception e){
			// The statement is closed only on failure; on success the returned ResultSet still
			// needs it.
			if (ps != null) {
				try { ps.close(); } catch (SQLException se) { logger.debug(se); }
			}
			logger.fatal("Errore durante il recupero degli accessori, " +
					"impossibile effettuare query su vista atm_fatt_pass_canoni_acc");
			logger.fatal(e);
			throw new BusinessException("Errore durante il recupero degli accessori" );
		}
		
		logger.debug("Fine findAccPerFatturazionePassivaCanoni");
		return rs;
		
	}

	/**
	 * Reads the next bulk-load number for an order from a stored function. Any failure becomes a
	 * BusinessException, and the statement is closed in finally.
	 */
	public int getProgressivoCaricamentoMassivo(String numeroOrdine) throws BusinessException 
	{
		int progressivo =0;
		CallableStatement cs = null;
	
		try{	
				cs = getStmtForSPCall("pkg_atm.getProgCaricMassivoMagazz",2);			
				cs.registerOutParameter(1, java.sql.Types.NUMERIC);
				cs.setString(2,numeroOrdine);	
				cs.execute();
				progressivo = cs.getInt(1);
				return progressivo;
		}catch(Exception e){
				logger.fatal("Errore durante il caricamento del progressivo matricola");
				logger.fatal(e);
				throw new BusinessException("Errore durante il caricamento del progressivo matricola" );
		} finally {
			closeStmt(cs);
		}
			
	}


	/**
	 * Offers "NO"/"N" and "SI"/"S", with an empty first entry only when opzioneQualsiasi is true.
	 */
	public List<LabelValueBean> getDropdownListDispBanca(boolean opzioneQualsiasi) 
	{		
		List<LabelValueBean> list = new ArrayList<LabelValueBean>();
		
		if(opzioneQualsiasi)
			list.add(new LabelValueBean("",""));
		list.add(new LabelValueBean("NO","N"));
		list.add(new LabelValueBean("SI","S"));
		return list;
	}
}
