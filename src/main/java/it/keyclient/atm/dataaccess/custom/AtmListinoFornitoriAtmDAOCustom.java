/*
 * Queries and bulk-updates the ATM resource rows of the supplier price list, filtering on resource
 * description and code rather than on accessory. Paged search, single-row lookup and the
 * stored-procedure call to pkg_atm.synch_list_forn_atm_massivo follow the same steps as the
 * accessory DAO. The procedure call also takes a solution code. getDropCercaPerCanone supplies the
 * fee/work options whose values findByFormPaged interprets.
 */
package it.keyclient.atm.dataaccess.custom;

import it.keyclient.atm.dataaccess.generated.AtmListinoFornitoriAtm;
import it.keyclient.atm.dataaccess.generated.AtmListinoFornitoriAtmDAO;
import it.keyclient.atm.web.struts.forms.ListAtmListinoFornitoriAtmForm;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.HQLBuilder;
import it.softeam.weblibrary.data.Pagination;
import it.softeam.weblibrary.util.StringUtil;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;
import java.sql.CallableStatement;
import java.sql.Date;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.struts.util.LabelValueBean;
import org.hibernate.Query;

public class AtmListinoFornitoriAtmDAOCustom extends AtmListinoFornitoriAtmDAO {
	

	//	 DA LISTA FORM
	public Pagination  findByFormPaged(Serializable instance, IBasicForm form, Pagination pagination)
	throws InfrastructureException {
		ListAtmListinoFornitoriAtmForm f = (ListAtmListinoFornitoriAtmForm) form;
		
		HQLBuilder q = null;
		q = new HQLBuilder("from AtmListinoFornitoriAtm a");		
		
	    if (StringUtil.isNotEmpty(f.getCodFornitoreForm())) {
            q.append("a.anFornitore.codFornitore = ?", f.getCodFornitoreForm());
        }
	    if (StringUtil.isNotEmpty(f.getCodProvinciaForm())) {
            q.append("a.anProvincia.codProvincia = ?", f.getCodProvinciaForm());
        }
	    q.appendLike("upper(a.anRisorsa.descr) like ?", f.getDescrRisorsaForm());
	    
	    String fCanone = f.getAtmListinoFCanoneForm();
	    // The drop-down values map as follows: C (or any other non-empty value except L) gives fee
	    // rows with no work type. L gives flag N plus the work-type filter. The empty "Qualsiasi"
	    // value gives the work-type filter alone.
	    if (!StringUtil.isEmpty(fCanone) && !fCanone.equals("L")) {
	    	q.append("a.atmListinoFCanone = ?", "S");
	    	q.append("a.taTipoLavoro.codTipolavoro IS NULL");
	    } else {
	    	q.append("a.taTipoLavoro.codTipolavoro = ?", f.getCodTipoLavoroForm());
	    	
	    	if ("L".equals(fCanone)) {
	    		q.append("a.atmListinoFCanone = ?", "N");
	    	}
	    }
	    
		String orderBy = f.getOrderBy();
		// Each dot-separated segment must start with a letter or underscore. So a.anRisorsa.descr
		// passes, while a..b, a trailing dot or a segment starting with a digit falls back to the
		// id.
		if (orderBy == null || !orderBy.matches("[A-Za-z_][A-Za-z0-9_]*(\\.[A-Za-z_][A-Za-z0-9_]*)*")) {
			orderBy = "a.atmListinoId";
		}
		String orderDir = "desc".equalsIgnoreCase(f.getOrderDir()) ? "desc" : "asc";
		String filtro = orderBy + " " + orderDir + ", a.atmListinoId ";
		q.order(filtro, orderDir);
		logger.debug(q.toString());
		Query query = prepareHQL(q);
		// applyFilter runs the query with the parameters collected by the builder, and stores the
		// page in the same pagination object that is returned.
		pagination.applyFilter(query, getSession(), q.getParams());
		return pagination;
	}

	

	/**
	 * Resource code replaces accessory code as a key; province and fee flag are optional. More
	 * than one match makes uniqueResult throw.
	 */
	public AtmListinoFornitoriAtm findVoceListino(String codForn, String codRisorsa, String tipoLavoro, String fCanone,
			String codProvincia) {
		HQLBuilder q = null;
		logger.debug("Cerco la voce di listino con i seguenti parametri: " +
				"codforn " + codForn + " codRisorsa "+ codRisorsa +" tipoLavoro "+tipoLavoro + " codProvincia" + codProvincia + " fCanone "+fCanone);
		q = new HQLBuilder("from AtmListinoFornitoriAtm a");
		q.append("a.anFornitore.codFornitore = ?", codForn);
		q.append("a.anRisorsa.codRisorsa = ?", codRisorsa);
		q.append("a.taTipoLavoro.codTipolavoro = ? ", tipoLavoro);
		if (StringUtil.isNotEmpty(codProvincia)) {
			q.append("a.anProvincia.codProvincia = ?", codProvincia);
		}
		if (StringUtil.isNotEmpty(fCanone)) {
			q.append("a.atmListinoFCanone = ?", fCanone);
		}
		
		logger.debug(q.toString());
		Query query = prepareHQL(q);
		return (AtmListinoFornitoriAtm) query.uniqueResult();
	}


	public boolean aggiornamentoMassivoListinoFornitoriAtm(Long operatore, String codSoluzione, String codRisorsa, String codTipoLavoro, 
			String codFornitore, String prezzoListino, String livServizio,	String fCanone, String codProvincia) throws BusinessException {
		CallableStatement cstmt = null;
		Calendar cal = Calendar.getInstance();
		java.sql.Date dtUltMod = new java.sql.Date(cal.getTimeInMillis());
		logger.debug("Inserimento massivo listino: sol->"+codSoluzione+" ris->"+codRisorsa+" tipLav->"+codTipoLavoro+" codForn->"+codFornitore+
				" prezzo->"+prezzoListino+ " livServ->"+livServizio +" fCanone->"+fCanone+" codProv->"+codProvincia );
	    try {
	    	// Twelve positions: 1 is the VARCHAR outcome, registered as an out parameter; 2 to 12
	    	// carry the inputs in the order set below.
	    	cstmt = getStmtForSPCall("pkg_atm.synch_list_forn_atm_massivo", 12);
			cstmt.registerOutParameter(1, Types.VARCHAR);
			cstmt.setString(1, "");
			cstmt.setString(2, Long.toString(operatore));
			cstmt.setDate(3, dtUltMod);
			cstmt.setString(4, codSoluzione);
			cstmt.setString(5, codRisorsa);
			cstmt.setString(6, codTipoLavoro);
			cstmt.setString(7, codFornitore);
			cstmt.setString(8, prezzoListino);
			cstmt.setString(9, livServizio);
			// Any non-null value becomes S, only null becomes N.
			if (fCanone!=null) 
				fCanone="S";
			else 
				fCanone="N";
			cstmt.setString(10, fCanone);
			// Unlike the accessory procedure, this position is sent as a fixed S.
			cstmt.setString(11, "S");                       //flgRecupero
			cstmt.setString(12, codProvincia);
			cstmt.execute();
			// S returns true, W throws the warning and any other value returns false. A null
			// outcome raises on equals and ends in the generic catch.
			String res = cstmt.getString(1);
			if (res.equals("S"))
				return true;
			else if (res.equals("W"))
				throw new BusinessException("Warning: nessun record inserito in seguito all'operazione di aggiornamento massivo");
			else
				return false;
		} catch (BusinessException be) {
			// The warning is logged and rethrown unchanged. Every other failure is replaced by a
			// generic BusinessException carrying a fixed message.
			logger.error(be.getMessage());
			logger.error("SincronizzaListinoFornitori ATM: nessuna riga inserita");
			logger.debug("Non e' stata inserita alcuna riga in seguito all'aggiornamento massivo listino fornitori ATM");
			throw be;
		} catch (Exception e) {
			logger.error("Errore SincronizzaListinoFornitori ATM: "+ e.getMessage());
			logger.debug(e);
			throw new BusinessException("Errore, aggiornamento massivo non andato a buon fine");
		} finally {
			closeStmt(cstmt);
		}
	}
	
	/**
	 * The option values must stay C and L, because findByFormPaged checks the value L explicitly
	 * and treats any other non-empty value as fee rows.
	 */
	public List<LabelValueBean> getDropCercaPerCanone(boolean opzioneQualsiasi) {
		ArrayList<LabelValueBean> list = new ArrayList<LabelValueBean>();
		if (opzioneQualsiasi)
			list.add(new LabelValueBean("Qualsiasi", ""));
		list.add(new LabelValueBean("CANONI", "C"));
		list.add(new LabelValueBean("LAVORI", "L"));
		return list;
	}
}
