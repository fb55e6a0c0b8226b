/*
 * Reads and maintains supplier assignments for ATM resources (AtmAnAssfornAtm records), keyed by
 * work type, province, resource and proponent code. findByFormPaged builds HQL from the non-empty
 * form fields and joins each record to AnPropserv on the proponent code for the host-code filter.
 * It then limits rows to the user's ABIs, validates the sort and fills the given Pagination. Three
 * methods call pkg_atm stored procedures, read the outcome from parameter 1 and close the
 * statement in finally. Two finders return the single assignment for a work type, province and
 * resource: one always requires codAbi, the other only uses it when given.
 */
package it.keyclient.atm.dataaccess.custom;

import it.keyclient.atm.config.ConfigTable;
import it.keyclient.atm.dataaccess.generated.AtmAnAssfornAtm;
import it.keyclient.atm.dataaccess.generated.AtmAnAssfornAtmDAO;
import it.keyclient.atm.security.Utente;
import it.keyclient.atm.web.struts.forms.ListAtmAnAssfornAtmForm;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.HQLBuilder;
import it.softeam.weblibrary.data.Pagination;
import it.softeam.weblibrary.util.StringUtil;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.sql.CallableStatement;
import java.sql.Date;
import java.util.Calendar;

import org.hibernate.Query;

public class AtmAnAssfornAtmDAOCustom extends AtmAnAssfornAtmDAO {

	public AtmAnAssfornAtmDAOCustom() {
		super();
	}

	public AtmAnAssfornAtmDAOCustom(Utente ut) {
		setUtente(ut);
	}

 
    @Override
    public Pagination findByFormPaged(java.io.Serializable instance, IBasicForm form, Pagination pagination)throws InfrastructureException {
    	try {
    		ListAtmAnAssfornAtmForm f = (ListAtmAnAssfornAtmForm)form;
    		HQLBuilder q = null;
    		q = new HQLBuilder("select a from AtmAnAssfornAtm a, AnPropserv b");
    		if (StringUtil.isNotEmpty(f.getCodTipoLavoroForm())){
    			q.append("a.taTipoLavoro.codTipolavoro = ?", f.getCodTipoLavoroForm());
    		}	
    		if (StringUtil.isNotEmpty(f.getCodFornitoreForm())){
    			q.append("a.anFornitore.codFornitore = ?", f.getCodFornitoreForm());
    		}			
    		if (StringUtil.isNotEmpty(f.getCodProvinciaForm())){
    			q.append("a.anProvincia.codProvincia = ?", f.getCodProvinciaForm());
    		}
    		if (StringUtil.isNotEmpty(f.getCodRisorsaForm())){
    			q.append("a.anRisorsa.codRisorsa = ?", f.getCodRisorsaForm());
    		}	    		
    		if (StringUtil.isNotEmpty(f.getCodSoluzioneForm())){
    			// The solution code is reached through the resource, so this keeps assignments
    			// whose resource belongs to that solution. When a resource code is also given,
    			// both conditions must hold.
    			q.append("a.anRisorsa.anSolris.codSol = ?", f.getCodSoluzioneForm());
    		}	    		
    		if (StringUtil.isNotEmpty(f.getCodAbiForm())){
    			q.append("a.atmAnProponente.codProponente = ?", f.getCodAbiForm());
    		}	
    		
    		q.appendIn("a.atmAnProponente.codProponente", this.getABIs(), null);
    		// Without this join condition, the two-entity from clause would return each record
    		// once per AnPropserv row.
    		q.append("a.atmAnProponente.codProponente = b.anProponente.codProponente");
    		if (StringUtil.isNotEmpty(this.getCodHost())){
    			// decode yields '9' for host code '9' and 'NC' for any other value. So a current
    			// host code of '9' keeps host-9 rows, 'NC' keeps the rest, and other values match
    			// nothing.
    			q.append("decode(b.codHost,'9',b.codHost, 'NC') = ?", getCodHost());
    		}

    		
    		String ordBy = f.getOrderBy();
    		String ordDir = f.getOrderDir();
    		// The sort field must be a dotted identifier path such as "anRisorsa.codRisorsa". The
    		// direction may be null, or asc/desc in any case with surrounding spaces. Both are
    		// concatenated into the query text, so anything else is refused.
    		if (ordBy == null || !ordBy.matches("[A-Za-z_][A-Za-z0-9_]*(\\.[A-Za-z_][A-Za-z0-9_]*)*")
    				|| (ordDir != null && !ordDir.matches("(?i)\\s*(asc|desc)?\\s*"))) {
    			// IllegalArgumentException is a RuntimeException, so the catch below turns it into
    			// InfrastructureException with the message "Ordinamento non valido".
    			throw new IllegalArgumentException("Ordinamento non valido");
    		}
    		// The trailing a.id orders rows that tie on the chosen field, so their sequence does
    		// not shift between pages.
    		String filtro = "a." + ordBy + " " + ordDir + ", a.id ";
    		q.order(filtro, f.getOrderDir());
    		logger.debug(q.toString());
    		Query query = prepareHQL(q);
    		pagination.applyFilter(query, this.getSession(), q.getParams());
    		
    		return pagination;
    	}
    	catch (RuntimeException re) {
    		logger.error("find by form failed", re);
    		throw new InfrastructureException(re.getMessage());
    	}
    }

    
	
	/**
	 * Runs pkg_atm.synch_fornitore_mag_atm with the operator id as text, today's date and the work
	 * type configured under LAV_FATT_PASS_ATM. Returns true only for outcome "S"; a null outcome
	 * gives false, and any exception becomes one BusinessException.
	 */
	public boolean sincronizzaFornitoreMagazzino(long operatore) throws BusinessException {
		Calendar cal = Calendar.getInstance();
		CallableStatement cstmt = null;
		Date dtUltMod = new Date(cal.getTimeInMillis()); 
		try {
			String tipoLav = ConfigTable.get("LAV_FATT_PASS_ATM");
			cstmt = this.getStmtForSPCall("pkg_atm.synch_fornitore_mag_atm",4);
			// parameter 1 is both the esito output ("S" = ok) and an input
			cstmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			cstmt.setString(1,"");
			cstmt.setString(2,Long.toString(operatore));
			cstmt.setDate(3,dtUltMod);
			cstmt.setString(4,tipoLav) ;
			cstmt.execute();
			String res = cstmt.getString(1);
			return "S".equals(res);
		}
		catch (Exception e) {
			logger.error("Errore SincronizzaFornitoreMagazzino: " + e.getMessage()); 
			logger.debug(e);
			throw new BusinessException ("Impossibile sincronizzare fornitori su magazzino ATM");			
		}
		finally { this.closeStmt(cstmt); }
	}
	
	/**
	 * Passes provincia, soluzione, risorsa, tipoLavoro and fornitore in positions 4 to 8, the
	 * fixed flag "S" in 9 and codAbi in 10. Outcome "S" returns true, "W" (nothing inserted)
	 * throws, and other values return false. A null outcome fails at res.equals and becomes the
	 * generic error.
	 */
	public boolean aggiornamentoMassivoFornitoriMagazzinoATM(long operatore, String fornitore, String tipoLavoro, String soluzione,
			String risorsa,String provincia,String codAbi)throws BusinessException{
		CallableStatement cstmt = null;
		Calendar cal = Calendar.getInstance();
		Date dtUltMod = new Date(cal.getTimeInMillis()); 
		try {
			cstmt = this.getStmtForSPCall("pkg_atm.synch_fornitore_massivo_atm",10);
			cstmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			cstmt.setString(1,""); 			
			cstmt.setString(2,Long.toString(operatore)); 	
			cstmt.setDate(3,dtUltMod); 		
			cstmt.setString(4,provincia) ;
			cstmt.setString(5,soluzione) ;
			cstmt.setString(6,risorsa) ;
			cstmt.setString(7,tipoLavoro) ;
			cstmt.setString(8,fornitore) ;
			cstmt.setString(9,"S") ;
			cstmt.setString(10,codAbi );
			cstmt.execute();
			String res = cstmt.getString(1);
			if (res.equals("S")){
				return true;
			} 
			else if (res.equals("W")){
				throw new BusinessException ("Warning: nessun record inserito in seguito all'operazione di aggiornamento massivo");
			}
			return false;
		}
		catch (BusinessException be){
			logger.error("SincronizzaFornitoreMagazzino ATM: nessuna riga inserita"); 
			logger.debug("Non e' stata inserita alcuna riga in seguito all'aggiornamento massivo");
			throw be ;
		}
		catch (Exception e) {
			logger.error("Errore SincronizzaFornitoreMagazzino ATM: " + e.getMessage()); 
			logger.debug(e);
			throw new BusinessException ("Errore, aggiornamento massivo non andato a buon fine");			
		}
		finally { this.closeStmt(cstmt); }
	}
	
	/**
	 * Unlike findFornitoreByLavoroAccessorioProvincia, this always adds codAbi as a condition.
	 * uniqueResult returns null when nothing matches and throws when more than one row does.
	 */
	public AtmAnAssfornAtm findFornitoreByLavoroAccessorioProvinciaAbiTipolav(String codLavoro, String codRisorsa, String codProvincia, String codAbi) {
		HQLBuilder q = null;
		q = new HQLBuilder("from AtmAnAssfornAtm a");	
		
		q.append("a.taTipoLavoro.codTipolavoro = ?", codLavoro);
		q.append("a.anProvincia.codProvincia = ?", codProvincia);
		q.append("a.anRisorsa.codRisorsa = ?", codRisorsa);
		q.append("a.atmAnProponente.codProponente = ?", codAbi);
		logger.debug(q.toString());
		Query query = prepareHQL(q);
		
		return (AtmAnAssfornAtm) query.uniqueResult();
	}
	
	public AtmAnAssfornAtm findFornitoreByLavoroAccessorioProvincia(String codLavoro, String codRisorsa, String codProvincia, String codAbi) {
		HQLBuilder q = null;
		q = new HQLBuilder("from AtmAnAssfornAtm a");	
		
		q.append("a.taTipoLavoro.codTipolavoro = ?", codLavoro);
		q.append("a.anProvincia.codProvincia = ?", codProvincia);
		q.append("a.anRisorsa.codRisorsa = ?", codRisorsa);
		
		// With codAbi empty, assignments of every proponent for the same work type, province and
		// resource can match. uniqueResult then throws if it finds more than one.
		if (StringUtil.isNotEmpty(codAbi)){
			q.append("a.atmAnProponente.codProponente = ?", codAbi);
		}	
	
		logger.debug(q.toString());
		Query query = prepareHQL(q);
		
		return (AtmAnAssfornAtm) query.uniqueResult();
	}
	
	
	/**
	 * Calls pkg_atm.upd_forn_assist_canoni_atm with the LAV_FATT_PASS_ATM work type. Returns true
	 * only for outcome "S"; any exception, including a null outcome failing at res.equals, becomes
	 * BusinessException.
	 */
	public boolean sincronizzaFornitoriPerFattPassiva() throws BusinessException {
		CallableStatement cstmt = null;
		try {
			String tipoLav = ConfigTable.get("LAV_FATT_PASS_ATM");
			cstmt = this.getStmtForSPCall("pkg_atm.upd_forn_assist_canoni_atm",2);
			cstmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			cstmt.setString(1,"");
			cstmt.setString(2,tipoLav) ;
			cstmt.execute();
			String res = cstmt.getString(1);
			if (! res.equals("S")) {
				return false;
			}
			return true;
		}
		
		
		catch (Exception e) {
			logger.error("Errore Aggiornamento fornitori per ordini assistenza ATM " + e.getMessage()); 
			logger.debug(e);
			throw new BusinessException ("Errore, Aggiornamento fornitori per ordini assistenza ATM non andato a buon fine");			
		}
		finally { this.closeStmt(cstmt); }
		
	}
}
