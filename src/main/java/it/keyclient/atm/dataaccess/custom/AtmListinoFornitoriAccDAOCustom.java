/*
 * Queries and bulk-updates the accessory rows of the supplier price list. findByFormPaged turns
 * the list form's filters into an HQL query and passes it to the shared Pagination object.
 * findVoceListino fetches one row by its key columns. aggiornamentoMassivoListinoFornitoriAcc
 * calls the stored procedure pkg_atm.synch_list_forn_acc_massivo through a JDBC callable
 * statement. All three rely on the parent DAO for HQLBuilder preparation, the session,
 * getStmtForSPCall and closeStmt.
 */
package it.keyclient.atm.dataaccess.custom;

import it.keyclient.atm.dataaccess.generated.AtmListinoFornitoriAcc;
import it.keyclient.atm.dataaccess.generated.AtmListinoFornitoriAccDAO;
import it.keyclient.atm.web.struts.forms.ListAtmListinoFornitoriAccForm;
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
import java.util.Calendar;

import org.hibernate.Query;

public class AtmListinoFornitoriAccDAOCustom extends AtmListinoFornitoriAccDAO {
	

	//	 DA LISTA FORM
	public Pagination  findByFormPaged(Serializable instance, IBasicForm form, Pagination pagination)
	throws InfrastructureException {
		ListAtmListinoFornitoriAccForm f = (ListAtmListinoFornitoriAccForm) form;
		
		HQLBuilder q = null;
		q = new HQLBuilder("from AtmListinoFornitoriAcc a");		
		
	    if (StringUtil.isNotEmpty(f.getCodFornitoreForm())) {
            q.append("a.anFornitore.codFornitore = ?", f.getCodFornitoreForm());
        }
	    if (StringUtil.isNotEmpty(f.getCodProvinciaForm())) {
            q.append("a.anProvincia.codProvincia = ?", f.getCodProvinciaForm());
        }
	    q.appendLike("upper(a.atmTaAccessorio.atmAccDescr) like ?", f.getDescrAccForm());

	    // Lavori/canoni
	    String fCanone = f.getAtmListinoFCanoneForm();
	    // Any non-empty value other than L, such as C, selects fee rows: flag S and no work type.
	    // An empty value or L filters on the form's work type instead, and L also restricts the
	    // rows to flag N.
	    if (!StringUtil.isEmpty(fCanone) && !fCanone.equals("L")) {
	    	q.append("a.atmListinoaccFCanone = ?", "S");
	    	q.append("a.taTipoLavoro.codTipolavoro IS NULL");
	    } else {
	    	q.append("a.taTipoLavoro.codTipolavoro = ?", f.getCodTipoLavoroForm());
	    	if ("L".equals(fCanone)) {
	    		q.append("a.atmListinoaccFCanone = ?", "N");
	    	}
	    }
	    
		String orderBy = f.getOrderBy();
		// Only a letter or underscore followed by letters, digits, underscores and dots is
		// accepted as the sort key, e.g. a.anFornitore.codFornitore; null, or a value with spaces
		// or other symbols, falls back to the row id.
		if (orderBy == null || !orderBy.matches("[A-Za-z_][A-Za-z0-9_.]*")) {
			orderBy = "a.atmListinoaccId";
		}
		String orderDir = "desc".equalsIgnoreCase(f.getOrderDir()) ? "desc" : "asc";
		// The id is appended as a second sort key, so rows with equal values in the first key keep
		// a fixed order from page to page.
		String filtro = orderBy + " " + orderDir + ", a.atmListinoaccId ";
		q.order(filtro, orderDir);
		logger.debug(q.toString());
		Query query = prepareHQL(q);
		pagination.applyFilter(query, getSession(), q.getParams());
		return pagination;
	}


	/**
	 * Supplier, accessory code and work type are always filtered by equality; province and fee
	 * flag are added only when non-empty. uniqueResult returns null when nothing matches and
	 * throws if more than one row does.
	 */
	public AtmListinoFornitoriAcc findVoceListino(String codForn, String codModello, String tipoLavoro, String fCanone,
			String codProvincia) {
		HQLBuilder q = null;
		q = new HQLBuilder("from AtmListinoFornitoriAcc a");
		q.append("a.anFornitore.codFornitore = ?", codForn);
		q.append("a.atmTaAccessorio.atmAccCodice = ?", codModello);
		q.append("a.taTipoLavoro.codTipolavoro = ?", tipoLavoro);
		if (StringUtil.isNotEmpty(codProvincia)) {
			q.append("a.anProvincia.codProvincia = ?", codProvincia);
		}
		if (StringUtil.isNotEmpty(fCanone)) {
			q.append("a.atmListinoaccFCanone = ?", fCanone);
		}

		logger.debug(q.toString());
		Query query = prepareHQL(q);
		return (AtmListinoFornitoriAcc) query.uniqueResult();
	}


	public boolean aggiornamentoMassivoListinoFornitoriAcc(Long operatore, String codModello, String codTipoLavoro, 
			String codFornitore, String prezzoListino, String livServizio,String fCanone, String codProvincia) throws BusinessException {
		CallableStatement cstmt = null;
		Calendar cal = Calendar.getInstance();
		java.sql.Date dtUltMod = new java.sql.Date(cal.getTimeInMillis());
	    try {
	    	cstmt = getStmtForSPCall("pkg_atm.synch_list_forn_acc_massivo", 11);
			cstmt.registerOutParameter(1, Types.VARCHAR);
			cstmt.setString(1, "");
			cstmt.setString(2, Long.toString(operatore));
			cstmt.setDate(3, dtUltMod);
			cstmt.setString(4, codModello);
			cstmt.setString(5, codTipoLavoro);
			cstmt.setString(6, codFornitore);
			cstmt.setString(7, prezzoListino);
			cstmt.setString(8, livServizio);
			// Any non-null fCanone, even an empty string, is sent as S; only null becomes N.
			if (fCanone!=null) 
				fCanone="S";
			else 
				fCanone="N";
			cstmt.setString(9, fCanone);
			cstmt.setString(10, "N");                       //flgRecupero
			cstmt.setString(11, codProvincia);
			cstmt.execute();
			// S returns true and W raises a BusinessException; any other outcome returns false. A
			// null outcome fails on equals and is wrapped by the generic catch below.
			String res = cstmt.getString(1);
			if (res.equals("S"))
				return true;
			else if (res.equals("W"))
				throw new BusinessException("Warning: nessun record inserito in seguito all'operazione di aggiornamento massivo");
			else
				return false;
		} catch (BusinessException be) {
			logger.error("SincronizzaListinoFornitori Accessori: nessuna riga inserita");
			logger.debug("Non e' stata inserita alcuna riga in seguito all'aggiornamento massivo listino fornitori Accessori");
			throw be;
		} catch (Exception e) {
			logger.error("Errore SincronizzaListinoFornitori Accessori: "+ e.getMessage());
			logger.debug(e);
			throw new BusinessException("Errore, aggiornamento massivo non andato a buon fine");
		} finally {
			// Runs on every path, including the returns inside the try.
			closeStmt(cstmt);
		}
	}
}
