/*
 * Answers yes/no questions about an assistance order, mostly from its status code, its blocking
 * cause and its work type's target flag. Some checks read ConfigTable settings or query DAOs. The
 * class holds no state, so its methods can be called alone and in any order.
 */
package it.keyclient.atm.bl;

import it.keyclient.atm.config.ConfigTable;
import it.keyclient.atm.dataaccess.custom.AtmOrdineAssistenzaDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmPrefattureFornitoriDAOCustom;
import it.keyclient.atm.dataaccess.custom.TaComponentiBancaDAOCustom;
import it.keyclient.atm.dataaccess.custom.TaComponentiErogDAOCustom;
import it.keyclient.atm.dataaccess.generated.AnCausbloc;
import it.keyclient.atm.dataaccess.generated.AtmOrdineAssistenza;
import it.keyclient.atm.dataaccess.generated.TaComponentiBanca;
import it.keyclient.atm.dataaccess.generated.TaComponentiBancaId;
import it.keyclient.atm.security.Utente;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.util.StringUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;

public class EditAtmOrdineAssistenzaUI {

	public boolean isEditingOrdAss(AtmOrdineAssistenza record) {
		if (record==null) {
			return false;
		}
		else {
			return true;
		}
	}
	
	/**
	 * With no order, nothing is read-only. Once an order exists, only "workorderForm" can be
	 * editable, and only while the status is not "21", "30" or "40".
	 */
	public boolean isReadOnly(String fieldName, AtmOrdineAssistenza ordAss) {
		if (ordAss == null) {
			return false;
		}
		
		if (fieldName.equals("workorderForm")) {
			if ("21".equals(ordAss.getStatoOrdine()) || "30".equals(ordAss.getStatoOrdine()) || "40".equals(ordAss.getStatoOrdine())) {
				return true;
			}
			return false;
		}
		
		return true;
	}
	
	
	public boolean isOrdineNotificabile(AtmOrdineAssistenza record) {
		NotificaOrdiniBl notificaOrdiniBL=new NotificaOrdiniBl();
		return notificaOrdiniBL.isOrdineNotificabile(record);
	}

	/**
	 * Builds the bank component key from the terminal's solution code, ABI and ownership flag
	 * (converted by ProprietaBl). It adds the component code found by short description: "ATM_MAN"
	 * when the target is "S", otherwise "ATM_ACC". The order qualifies only if that row exists,
	 * the blocking code is 0 and the status is not "00", "30" or "40". Any exception, including a
	 * null in the chain of getters, is logged and yields false.
	 */
	public boolean isOrdineEvadibile(AtmOrdineAssistenza record) throws BusinessException {
		try {
			if (record == null) {
				return false;
			}
			ProprietaBl propBL=new ProprietaBl();
			TaComponentiErogDAOCustom compErogDAO = new TaComponentiErogDAOCustom();
			TaComponentiBancaDAOCustom compBancaDAO = new TaComponentiBancaDAOCustom();
			Long codComponente = null;
			TaComponentiBanca compBanca = null;
			TaComponentiBancaId id = new TaComponentiBancaId();
			id.setCodSoluzione(record.getAtmTermTest().getAnSolris().getCodSol());
			id.setCodProponente(record.getAtmTermTest().getId().getAtmTtAbi());
			id.setFProprietaPos(propBL.cambiaPropKeyClient(record.getAtmTermTest().getAtmTtFProprieta()));
			if (record.getTaTipoLavoro().getAtmTarget().equals("S")){
				codComponente = compErogDAO.findByDescBreve("ATM_MAN");
			}
			else {
				codComponente = compErogDAO.findByDescBreve("ATM_ACC");
			}
			if (codComponente == null) {
				return false;
			}
			id.setCodiceComponente(codComponente);
			compBanca = compBancaDAO.findById(id);
			if (compBanca == null) {
				return false;
			} 
			else {
				AnCausbloc causBloc = record.getAnCausbloc();
				if (causBloc.getCodBlocco().longValue() != 0) {
					return false;
				}
				if (record.getStatoOrdine().equals("40") || 
						record.getStatoOrdine().equals("30") || 
						record.getStatoOrdine().equals("00")  ) {
					return false;
				}
			}
			return true;
		}
		catch (Exception e) {
			Logger.getLogger("it.keyclient.atm").error("Impossibile verificare evadibilita ordine " + record.getNumOrdine() + ". Errore: " + e, e);
			return false;
		}
	}
	
	
	public boolean isOrdineEliminabile(AtmOrdineAssistenza record) {
		if (record.getStatoOrdine().equals("00"))
			return true;
		else
			return false;

	}
	
	
	/**
	 * Every status except "30" and "40" allows blocking.
	 */
	public boolean isOrdineBloccabile(AtmOrdineAssistenza record) {
		if (record.getStatoOrdine().equals("30"))
			return false;
		else if (record.getStatoOrdine().equals("40"))
			return false;
		else
			return true;
	}
	
	
	
	/**
	 * Keeps orders from the first list, then from the second, in their original order, when
	 * canSollecitoAssistenza accepts them. Null or empty lists are skipped, so the result is never
	 * null, and an order present in both lists appears twice.
	 */
	public List<AtmOrdineAssistenza> getListaOrdiniPerSollecitoAssistenza(
			List<AtmOrdineAssistenza> ordiniAtm, List<AtmOrdineAssistenza> ordiniAcc) {
		ArrayList<AtmOrdineAssistenza> listaOrdSollecito = new ArrayList<AtmOrdineAssistenza>();
		
		AtmOrdineAssistenza ordine;
		if (ordiniAtm != null && ordiniAtm.size() > 0) {
			Iterator it = ordiniAtm.iterator();
			while (it.hasNext()) {
				ordine = (AtmOrdineAssistenza) it.next();
				
				if (canSollecitoAssistenza(ordine)) {
					listaOrdSollecito.add(ordine);
				}
			}
		}
		if (ordiniAcc != null && ordiniAcc.size() > 0) {
			Iterator it = ordiniAcc.iterator();
			while (it.hasNext()) {
				ordine = (AtmOrdineAssistenza) it.next();
				
				if (canSollecitoAssistenza(ordine)) {
					listaOrdSollecito.add(ordine);
				}
			}
		}
		
		return listaOrdSollecito;
	}
	
	private boolean canSollecitoAssistenza(AtmOrdineAssistenza ordAss) {
		if(ordAss!=null){
			if ("00".equals(ordAss.getStatoOrdine()) || "30".equals(ordAss.getStatoOrdine()) || "40".equals(ordAss.getStatoOrdine())) {
				return false;
			}
			
			// When ATM_TIPLAV_SOLLECITO is set, the work-type code must appear in it as a whole
			// word. Code "A1" matches "A1;B2" but not "A12", and Pattern.quote keeps regex
			// characters literal. An empty setting lets every work type through.
			String parametro = ConfigTable.get("ATM_TIPLAV_SOLLECITO");
			if(StringUtil.isNotEmpty(parametro) && !Pattern.compile("(?<!\\w)" + Pattern.quote(ordAss.getTaTipoLavoro().getCodTipolavoro()) + "(?!\\w)").matcher(parametro).find()){
				return false;
			}
			
			if ("N".equals(ordAss.getAtmFCompServ())) {
				return true;
			}
			
			try {
				
				// Stores the hours computed up to now on the order itself. The order qualifies
				// when checkSLAListinoOrdAss returns false.
				AtmOrdineAssistenzaDAOCustom ordAssDAO = new AtmOrdineAssistenzaDAOCustom(null, null);
				BigDecimal oreCalc = ordAssDAO.calcolaOreEvasione(ordAss, true, new Date());
				ordAss.setOreEvasioneCalcolate(oreCalc);
				
				AtmPrefattureFornitoriDAOCustom prefDAO = new AtmPrefattureFornitoriDAOCustom();
				
				return !(prefDAO.checkSLAListinoOrdAss(ordAss));

			}
			catch (Exception exc) {
				Logger.getLogger("it.keyclient.atm").fatal("Impossibile verificare SLA per ordine " + ordAss.getNumOrdine() + ". Errore: " + exc);
			}
		}
		return false;
	}
	
	/**
	 * The setting is a semicolon-separated list of profile codes. With "3;7", a user whose profile
	 * code is 7 gets true. A non-numeric entry makes Long.parseLong throw out of the method.
	 */
	public boolean hasGestioneSla(Utente ut) {
		if (ut == null) {
			return false;
		}
		
		String utentiAbilitati = ConfigTable.get("ATM_GESTIONE_SLA");
		if (StringUtil.isNotEmpty(utentiAbilitati)) {
		
			String[] elencoAbilitati = utentiAbilitati.split(";");
			long user;
			
			for (String user_str : elencoAbilitati) {
				user = Long.parseLong(user_str);
				if (user == ut.getOperatore().getSiProfilo().getCodProfilo().longValue()) {
					return true;
				}
			}
			return false;
		}
		else {
			return false;
		}
	}
	
}
