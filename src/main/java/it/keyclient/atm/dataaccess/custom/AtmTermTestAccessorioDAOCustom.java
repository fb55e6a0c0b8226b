/*
 * Data access for the accessories attached to an ATM terminal: Hibernate HQL lookups by serial
 * number, model, ATM key and state, a rule check for accessory state changes, and a
 * stored-procedure call that changes an accessory's serial number. Most finders build a query with
 * HQLBuilder, run it through the inherited prepareHQL, and return either the first row of an
 * ordered list or the single result. The validate pair checks an accessory against the state of
 * its own ATM and, when a previous version is given, against its former state. The serial update
 * first checks that the user is an admin, then delegates to the database package and reports any
 * failure as a BusinessException.
 */
package it.keyclient.atm.dataaccess.custom;

import it.keyclient.atm.dataaccess.BaseHibernateDAO;
import it.keyclient.atm.dataaccess.generated.AtmTermTest;
import it.keyclient.atm.dataaccess.generated.AtmTermTestAccessorio;
import it.keyclient.atm.dataaccess.generated.AtmTermTestAccessorioDAO;
import it.keyclient.atm.security.Utente;
import it.keyclient.atm.util.AtmUtil;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.HQLBuilder;
import it.softeam.weblibrary.util.StringUtil;
import it.softeam.weblibrary.util.list.ArrayListCustom;

import java.io.Serializable;
import java.sql.CallableStatement;
import java.sql.Types;
import java.util.List;

import org.hibernate.Query;

public class AtmTermTestAccessorioDAOCustom extends AtmTermTestAccessorioDAO{
	
	public AtmTermTestAccessorioDAOCustom() {
	}
	
	/**
	 * Passes the user to the inherited setUtente. The no-argument constructor leaves it unset.
	 */
	public AtmTermTestAccessorioDAOCustom(Utente ut) {
		setUtente(ut);
	}
	
	/**
	 * Ritorna un accessorio a partire dall'abi, codice atm, matricola accessorio e modello accessorio
	 */
	public AtmTermTestAccessorio findByAbiAtmMatricolaModelloAcc(String codAbi, String codAtm, String matrAccForm, String codAccForm) {
		// Inizializza la variabile di ritorno
		AtmTermTestAccessorio atmTermTestAcc = null;
		
		// Costruisci la query e trova l'accessorio
		HQLBuilder q= new HQLBuilder("from AtmTermTestAccessorio a");
		// The cleaned serial is upper-cased and compared with upper() of the column, so the match
		// ignores letter case.
		q.append("upper(a.atmTtaMatrAccessorio) = ?" , StringUtil.clean(matrAccForm).toUpperCase());
		q.append("a.atmTaAccessorio.atmAccCodice = ?"  ,codAccForm );
		q.append("a.atmTermTest.id.atmTtAbi = ?" ,codAbi); 
		q.append("a.atmTermTest.id.atmTtCodAtm = ?" ,codAtm);
		// Sorting by id in descending order means the first row taken below is the accessory with
		// the highest id among the matches.
		q.order("atmTtaId", "desc");
		
		Query query = prepareHQL(q);

		// Se non e' vuota
		if (query.list() != null && !query.list().isEmpty())
			atmTermTestAcc = (AtmTermTestAccessorio) query.list().get(0);
	
		// Returns null when no accessory of that model and serial exists on the given ATM.
		return atmTermTestAcc;
	}
	
	/**
	 * Ritorna l'accessorio a partire dalla matricola e dal modello con stato = 'I'
	 */
	public AtmTermTestAccessorio findByMatricolaModelloAccInstallato(String matrAccForm, String codAccForm) {
		// Inizializza la variabile di ritorno
		AtmTermTestAccessorio atmTermTestAcc = null;
		
		// Costruisci la query e trova l'accessorio
		HQLBuilder q= new HQLBuilder("from AtmTermTestAccessorio a");
		q.append("upper(a.atmTtaMatrAccessorio) = ?" , StringUtil.clean(matrAccForm).toUpperCase());
		q.append("a.atmTaAccessorio.atmAccCodice = ?"  ,codAccForm );
		// Only accessories in state "I" are considered. Sorting by insertion date in descending
		// order makes the newest of them the one returned.
		q.append("a.atmTtaFStato = ?" ,"I"); 
		q.order("atmTtaDtIns", "desc");
		
		Query query = prepareHQL(q);

		// Se non e' vuota
		if (query.list() != null && !query.list().isEmpty())
			atmTermTestAcc = (AtmTermTestAccessorio) query.list().get(0);
	
		return atmTermTestAcc;
	}
	
	/**
	 * Ritorna l'accessorio a partire dalla matricola e dal modello
	 */
	public AtmTermTestAccessorio findByMatricolaModelloAcc(String matrAccForm, String codAccForm) {
		// Inizializza la variabile di ritorno
		AtmTermTestAccessorio atmTermTestAcc = null;
		
		// Costruisci la query e trova l'accessorio
		HQLBuilder q= new HQLBuilder("from AtmTermTestAccessorio a");
		q.append("upper(a.atmTtaMatrAccessorio) = ?" , StringUtil.clean(matrAccForm).toUpperCase());
		q.append("a.atmTaAccessorio.atmAccCodice = ?"  ,codAccForm );
		// Sorts the state code in descending string order, so among the codes used here "P" comes
		// first, then "I", "D" and "C". A serial whose rows are in "D" and "I" therefore returns
		// the "I" row.
		q.order("atmTtaFStato", "desc");
		
		Query query = prepareHQL(q);

		// Se non e' vuota
		if (query.list() != null && !query.list().isEmpty())
			atmTermTestAcc = (AtmTermTestAccessorio) query.list().get(0);
	
		return atmTermTestAcc;
	}
	
	/**
	 * Matches on the serial alone, across every model and ATM, and returns the most recently
	 * inserted row or null.
	 */
	public AtmTermTestAccessorio findByMatricola(String matrAccForm) {
		// Inizializza la variabile di ritorno
		AtmTermTestAccessorio atmTermTestAcc = null;
		
		// Costruisci la query e trova l'accessorio
		HQLBuilder q= new HQLBuilder("from AtmTermTestAccessorio a");
		q.append("upper(a.atmTtaMatrAccessorio) = ?" , StringUtil.clean(matrAccForm).toUpperCase());
		q.order("atmTtaDtIns", "desc");
		
		Query query = prepareHQL(q);

		// Se non e' vuota
		if (query.list() != null && !query.list().isEmpty())
			atmTermTestAcc = (AtmTermTestAccessorio) query.list().get(0);
	
		return atmTermTestAcc;
	}

	/**
	 * Restituisce un arrayList di stringhe con la descrizione degli errori individuati nella transizione.
	 */
	@Override
	public ArrayListCustom validate(Serializable oldAtmInstance, Serializable newAtmInstance) {
		// oldAtm is null when the one-argument validate is used. In that case every transition
		// check below is skipped.
		AtmTermTestAccessorio oldAtm = (AtmTermTestAccessorio)oldAtmInstance;
		AtmTermTestAccessorio newAtm = (AtmTermTestAccessorio)newAtmInstance;

		ArrayListCustom errori = new ArrayListCustom();
		// Controllo coerenza dati

		//controllo sul modello di acc
		if(newAtm.getAtmTaAccessorio()==null){
			errori.add("Modello accessorio non valorizzato correttamente.");
		}
		// If the owning ATM is in state "D", the method returns at once, with at most the model
		// error already collected.
		if ("D".equals(newAtm.getAtmTermTest().getAtmTtFStato())) {
			errori.add("ATM in stato non modificabile.");
			return errori;
		}
		/************************************controllo stati *************************/
		// Componente in stato |C|onfigurato
		if (newAtm.getAtmTtaFStato().equals("C")) {
			if (newAtm.getAtmTtaDtInstall()!=null) 
				errori.add("La data d'installazione non deve essere valorizzata");
			if (newAtm.getAtmTtaDtPosiz()!=null) 
				errori.add("La data di posizionamento non deve essere valorizzata");
			if (newAtm.getAtmTtaDtDisinstall()!=null) 
				errori.add("La data di disinstallazione non deve essere valorizzata");
			// A configured accessory may sit only on an ATM that is itself in state "C".
			if (!newAtm.getAtmTermTest().getAtmTtFStato().equals("C"))
				errori.add("Non puo' esistere un accessorio in stato "+BaseHibernateDAO.getDescrStatoAtmAccOrd(newAtm.getAtmTtaFStato())+" in un ATM in stato "+BaseHibernateDAO.getDescrStatoAtmOrd(newAtm.getAtmTermTest().getAtmTtFStato()));	
			
			// Becoming "C" is allowed only from "C". For example, a "P" accessory set back to "C"
			// is rejected.
			if(oldAtm!=null)
				if(!oldAtm.getAtmTtaFStato().equals("C"))
					errori.add("Non e' possibile settare a "+BaseHibernateDAO.getDescrStatoAtmAccOrd(newAtm.getAtmTtaFStato())+"un Accessorio in stato "+BaseHibernateDAO.getDescrStatoAtmAccOrd(oldAtm.getAtmTtaFStato()));
		/**************************************************************************/

		// Componente in stato |P|osizionato
		} else if (newAtm.getAtmTtaFStato().equals("P")) {
			if (newAtm.getAtmTtaDtPosiz()==null) 
				errori.add("La data di posizionamento deve essere valorizzata");
			if (newAtm.getAtmTtaDtInstall()!=null) 
				errori.add("La data d'installazione non deve essere valorizzata");
			if (newAtm.getAtmTtaDtDisinstall()!=null) 
				errori.add("La data di disinstallazione non deve essere valorizzata");
			// A positioned accessory requires the ATM to be in state "P".
			if (!newAtm.getAtmTermTest().getAtmTtFStato().equals("P"))
				errori.add("Non puo' esistere un accessorio in stato "+BaseHibernateDAO.getDescrStatoAtmAccOrd(newAtm.getAtmTtaFStato())+" in un ATM in stato "+BaseHibernateDAO.getDescrStatoAtmOrd(newAtm.getAtmTermTest().getAtmTtFStato()));
			
			if(oldAtm!=null){
				if(!oldAtm.getAtmTaAccessorio().equals(newAtm.getAtmTaAccessorio())){
					errori.add("Non e' possibile modificare il modello di un Accessorio "+ BaseHibernateDAO.getDescrStatoAtmAccOrd(newAtm.getAtmTermTest().getAtmTtFStato()));
				}
				
				// An accessory can reach "P" only from "C" or "P".
				if(!(oldAtm.getAtmTtaFStato().equals("C")||oldAtm.getAtmTtaFStato().equals("P")))
						errori.add("Non e' possibile settare a "+BaseHibernateDAO.getDescrStatoAtmAccOrd(newAtm.getAtmTtaFStato())+" un Accessorio in stato "+BaseHibernateDAO.getDescrStatoAtmAccOrd(oldAtm.getAtmTtaFStato()));
			}
		
		/**************************************************************************/

		// Componente in stato |I|nstallato
		} else if (newAtm.getAtmTtaFStato().equals("I")) {
			if (newAtm.getAtmTtaDtInstall()==null) 
				errori.add("La data d'installazione deve essere valorizzata");
			if (newAtm.getAtmTtaDtDisinstall()!=null) 
				errori.add("La data di disinstallazione non deve essere valorizzata");
			// An installed accessory requires the ATM to be in state "I".
			if (!newAtm.getAtmTermTest().getAtmTtFStato().equals("I"))
				errori.add("Non puo' esistere un accessorio in stato "+BaseHibernateDAO.getDescrStatoAtmAccOrd(newAtm.getAtmTtaFStato())+" in un ATM in stato "+BaseHibernateDAO.getDescrStatoAtmOrd(newAtm.getAtmTermTest().getAtmTtFStato()));	
			
			if(oldAtm!=null){
				// Here the models are compared by atmAccCodice, so old must have a model; a missing
				// new model is already reported above.
				if(newAtm.getAtmTaAccessorio()!=null && !oldAtm.getAtmTaAccessorio().getAtmAccCodice().equals(newAtm.getAtmTaAccessorio().getAtmAccCodice())){
					errori.add("Non e' possibile modificare il modello di un Accessorio "+ BaseHibernateDAO.getDescrStatoAtmAccOrd(newAtm.getAtmTermTest().getAtmTtFStato()));
				}
				
				// Any previous state except "D" may move to "I". A disinstalled accessory cannot
				// be reinstalled.
				if(oldAtm.getAtmTtaFStato().equals("D"))
						errori.add("Non e' possibile settare a "+BaseHibernateDAO.getDescrStatoAtmAccOrd(newAtm.getAtmTtaFStato())+" un Accessorio in stato "+BaseHibernateDAO.getDescrStatoAtmAccOrd(oldAtm.getAtmTtaFStato()));
			}
		
		/**************************************************************************/

		// Componente in stato |D|isinstallato
		} else if (newAtm.getAtmTtaFStato().equals("D")) {
			// A disinstalled accessory must carry all three dates: installation, positioning and
			// disinstallation.
			if (newAtm.getAtmTtaDtInstall()==null) 
				errori.add("La data d'installazione deve essere valorizzata");
			if (newAtm.getAtmTtaDtPosiz()==null) 
				errori.add("La data di posizionamento deve essere valorizzata");
			if (newAtm.getAtmTtaDtDisinstall()==null) 
				errori.add("La data di disinstallazione deve essere valorizzata");
			// A "D" accessory may remain on an ATM that is either installed or disinstalled.
			if (!(newAtm.getAtmTermTest().getAtmTtFStato().equals("I")||newAtm.getAtmTermTest().getAtmTtFStato().equals("D")))
				errori.add("Non puo' esistere un accessorio in stato "+BaseHibernateDAO.getDescrStatoAtmAccOrd(newAtm.getAtmTtaFStato())+" in un ATM in stato "+BaseHibernateDAO.getDescrStatoAtmOrd(newAtm.getAtmTermTest().getAtmTtFStato()));
			
			if(oldAtm!=null){
				if(!oldAtm.getAtmTaAccessorio().equals(newAtm.getAtmTaAccessorio())){
					errori.add("Non e' possibile modificare il modello di un Accessorio "+ BaseHibernateDAO.getDescrStatoAtmAccOrd(newAtm.getAtmTermTest().getAtmTtFStato()));
				}
				
				// Only "I" or "D" accessories can become "D".
				if(!(oldAtm.getAtmTtaFStato().equals("D")||oldAtm.getAtmTtaFStato().equals("I")))
						errori.add("Non e' possibile settare a "+BaseHibernateDAO.getDescrStatoAtmAccOrd(newAtm.getAtmTtaFStato())+" un Accessorio in stato "+BaseHibernateDAO.getDescrStatoAtmAccOrd(oldAtm.getAtmTtaFStato()));
			}
		}

		// Returns null rather than an empty list when nothing failed, so callers test the result
		// for null.
		return (errori.size()>0?errori:null);
	}

	@Override
	public ArrayListCustom validate(Serializable newAtm) {
		// Treats the object as new, so only the checks on state, dates and the ATM are applied.
		return validate(null, newAtm);
	}

	public List<AtmTermTestAccessorio> findByAtm(AtmTermTest atmTermTest) throws InfrastructureException {
		
		// Every accessory of the ATM identified by its ABI and ATM code, in ascending id order.
		List<AtmTermTestAccessorio> accessori= find("from AtmTermTestAccessorio a where a.atmTermTest.id.atmTtAbi = ? AND " +
				"a.atmTermTest.id.atmTtCodAtm=? order by a.atmTtaId",
				new Object[]{atmTermTest.getId().getAtmTtAbi(),atmTermTest.getId().getAtmTtCodAtm()});
		
		return accessori;
	}
	public AtmTermTestAccessorio findAccessorioInstallatoPosizionatoByMatricolaMagazzino(String codMatricola,String codModelloAcc ) throws BusinessException {

		try {
			// Unlike the finders above, the serial is compared exactly, with no cleaning or case
			// folding. No order is given, so when several "I" or "P" rows match, which one comes
			// first is not fixed.
			List<AtmTermTestAccessorio> ttAccs = find("from AtmTermTestAccessorio where atmTtaFStato in (?,?) and atmTtaMatrAccessorio = ? and " +
					"atmTaAccessorio.atmAccCodice = ?", new Object[]{"I","P",codMatricola,codModelloAcc});
			// An empty or missing list yields null instead of an exception.
			if(!AtmUtil.isNotEmpty(ttAccs))
				return null;
			else return ttAccs.get(0);
		} catch (Exception e) {
			String msg = "Errore in findAccessorioInstallatoByMatricolaMagazzino: "+e.getMessage();
			logger.error(msg);
			// Any failure, including query errors, is logged and replaced by one generic
			// BusinessException.
			throw new BusinessException("Impossibile trovare Accessorio associato alla matricola");
		}

	}
	/**
	 * Trova un accessorio con matricola/modello accessorio che si trova in stato
	 * di 'I'nstallato
	 */
	public AtmTermTestAccessorio findAccInstallatoByMatricolaCodAcc(String matrAcc, String codModelloAcc){
		HQLBuilder hql = new HQLBuilder("select a from AtmTermTestAccessorio a" );
		hql.append("a.atmTtaMatrAccessorio = ?", matrAcc);
		hql.append("a.atmTaAccessorio.atmAccCodice = ?", codModelloAcc);
		hql.append("a.atmTtaFStato = ?", "I");
		// Accepts a row with no disinstallation date, or one whose disinstallation comes before
		// its installation, which is an accessory installed again after an earlier removal.
		hql.append("((a.atmTtaDtDisinstall IS NULL) OR ( a.atmTtaDtDisinstall < a.atmTtaDtInstall)) ");
		hql.append("a.atmTtaDtInstall IS NOT NULL");
		
		//Controlli sui dati
		hql.appendIn("a.atmTermTest.anStabi.anCliente.anProponente.codProponente", getABIs(), null);
		if(StringUtil.isNotEmpty(getCodHost())){
			// decode keeps a host code of '9' and turns any other into 'NC' before comparing with
			// getCodHost(). A host of '3' therefore matches only when getCodHost() is 'NC'.
			hql.append("decode(a.atmTermTest.atmTtCodHost,'9',a.atmTermTest.atmTtCodHost, 'NC') = ?",getCodHost());
		}
		
		Query q = prepareHQL(hql);
		
		
		// Returns null when nothing matches. Hibernate's uniqueResult throws if more than one row
		// satisfies the filters.
		return (AtmTermTestAccessorio)q.uniqueResult();
	}
	
	/**
	 * Returns true if the ATM still has accessories in state I, C or P other than those whose ids
	 * are listed, comma-separated, in insieme.
	 */
	public boolean checkAltriAccInstallatiFuoriInsieme(String codAbi, String codAtm, String insieme) {
		HQLBuilder hql = new HQLBuilder("select count(*) from AtmTermTestAccessorio a" );
		String[] ttAccIds = null;
		String stati = "I,C,P";
		
		// Divido la stringa in array
		if (StringUtil.isNotEmpty(insieme))
			ttAccIds = insieme.split(",");
		
		// Parametri
		hql.append("a.atmTermTest.id.atmTtAbi = ?", codAbi);
		hql.append("a.atmTermTest.id.atmTtCodAtm = ?", codAtm);
		// The states are written into the HQL directly rather than bound as parameters.
		hql.append("a.atmTtaFStato IN ('I','C','P') ");
		
		// Esclude gli accessori appartenenti all'insieme
		if (ttAccIds != null) {
			// Each listed id adds its own exclusion. For "12,13", rows 12 and 13 are left out. An
			// entry such as " 13" with a space makes Long.parseLong throw NumberFormatException.
			for (int i=0; i<ttAccIds.length; i++)
				hql.append("a.atmTtaId != ?", Long.parseLong(ttAccIds[i]));
		}
		
		logger.info(hql.toString());
		
		Query q = prepareHQL(hql);
		// count(*) comes back as a Long. The method is true when any accessory outside the set
		// remains.
		Long count = (Long)q.uniqueResult();
		
		// Se ne esistono + di 0, allora ritorna vero
		if (count > 0)
			return true;
		
		return false;
	}
	
	/**
	 * Ritorna la lista di elementi di dentro AtmTermTestAccessorio con 
	 * matricola e modello uguali a quelle passate come argomento
	 */
	public List<AtmTermTestAccessorio> findTermTestAccByMatricolaAccessorio(
			String matricolaAcc, String codModelloAcc) {
		// Exact serial and model match in any state and on any ATM, with no ordering. The result
		// may be empty.
		HQLBuilder hql = new HQLBuilder("select a from AtmTermTestAccessorio a");
		hql.append("a.atmTtaMatrAccessorio = ?", matricolaAcc);
		hql.append("a.atmTaAccessorio.atmAccCodice = ?", codModelloAcc);
		Query q = prepareHQL(hql);
		logger.info(q.toString());
		return q.list();
	}

	/**
	 * The admin check sits inside the try, so an unauthorized call is also rewrapped by the catch
	 * below with the ATM key in its message.
	 */
	public void aggiornaMatricolaAccessorio(AtmTermTestAccessorio atmTermTestAcc, String nuovaMatricola, String usaMatricolaSeEsiste, Utente utente) throws BusinessException {
		CallableStatement cstmt = null;
		try {

			// Verifica che l'utente sia autorizzato
			if (!utente.isAdmin())
				throw new BusinessException("Utente non autorizzato");
			
			// Richiama la SP
			cstmt =  this.getStmtForSPCall("pkg_atm.aggiornaMatricolaAcc", 10);
			// Parameters 1 to 8 are inputs: the accessory id, ABI, ATM code, current serial, model
			// code, cleaned new serial, the reuse flag passed through unchanged, and the operator
			// code. Parameters 9 and 10 are outputs.
			cstmt.setLong(1, atmTermTestAcc.getAtmTtaId());
			cstmt.setString(2, atmTermTestAcc.getAtmTermTest().getId().getAtmTtAbi());
			cstmt.setString(3, atmTermTestAcc.getAtmTermTest().getId().getAtmTtCodAtm());
			cstmt.setString(4, atmTermTestAcc.getAtmTtaMatrAccessorio());
			cstmt.setString(5, atmTermTestAcc.getAtmTaAccessorio().getAtmAccCodice());
			cstmt.setString(6, StringUtil.clean(nuovaMatricola));
			cstmt.setString(7, usaMatricolaSeEsiste);
			cstmt.setLong(8, utente.getOperatore().getCodOperatore());
			cstmt.registerOutParameter(9, Types.NUMERIC);
			cstmt.registerOutParameter(10, Types.VARCHAR);
			cstmt.execute();
			
			// Recupera l'esito
			long esito = cstmt.getLong(9);
			// A positive outcome code means the procedure refused the change, and its text becomes
			// the exception message.
			String msg = cstmt.getString(10);
			
			// Lancia l'eccezione
			if (esito > 0)
				throw new BusinessException(msg);
			
			// Log
			logger.warn("Utente "+utente.getOperatore().getCodOperatore() + " esegue modifica matricola accessorio da "+atmTermTestAcc.getAtmTtaMatrAccessorio()+" a "+nuovaMatricola);
		} catch (Exception e) {
			// Every failure, including the procedure's own refusal, ends up here and is rethrown
			// with the ATM ABI, ATM code and accessory id prefixed to the original message.
			String msg = "Errore aggiornamento matricola ATM " + atmTermTestAcc.getAtmTermTest().getId().getAtmTtAbi() + "-" + atmTermTestAcc.getAtmTermTest().getId().getAtmTtCodAtm() + " id acc  " + atmTermTestAcc.getAtmTtaId() + ": " + e.getMessage();
			logger.error(msg);
			logger.debug(e);
			
			throw new BusinessException(msg);
		} finally {
			// The statement is closed on both the success and the failure path.
			closeStmt(cstmt);
		}
	}
}
