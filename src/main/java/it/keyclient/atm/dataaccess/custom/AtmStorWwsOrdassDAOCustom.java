/*
 * Writes one tracking row for a web-service call on an assistance order. The three shorter
 * overloads pass null for the activity number and/or the scheduling date to the full version. The
 * full version opens a transaction, checks that sender and operator are present, copies only
 * non-empty arguments onto a new AtmStorWwsOrdass and saves it. Failures, including the two
 * checks, are rolled back and logged, never thrown to the caller.
 */
package it.keyclient.atm.dataaccess.custom;

import it.keyclient.atm.dataaccess.generated.AtmStorWwsOrdass;
import it.keyclient.atm.dataaccess.generated.AtmStorWwsOrdassDAO;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.data.HibernateSessionFactory;
import it.softeam.weblibrary.util.StringUtil;

import java.util.Date;

public class AtmStorWwsOrdassDAOCustom extends AtmStorWwsOrdassDAO 
{	
	public void insertTracciamentoChiamataWs(Long numOrdAss, Date dtCom, String mittente, Long codOp, String newStato, String workorder, 
			String note, Date dtChiusura, String soluz, String codAbi, String codAtm, String operazione)
	{
		insertTracciamentoChiamataWs(numOrdAss, dtCom, mittente, codOp, newStato, workorder, note, dtChiusura, soluz, codAbi, codAtm, operazione, 
				null, null);
	}
	
public void insertTracciamentoChiamataWs(Long numOrdAss, Date dtCom, String mittente, Long codOp, String newStato, String workorder, 
	String note, Date dtChiusura, String soluz, String codAbi, String codAtm, String operazione, String dtSchedulazione)
	{
		insertTracciamentoChiamataWs(numOrdAss, dtCom, mittente, codOp, newStato, workorder, note, dtChiusura, soluz, codAbi, codAtm, operazione, 
			null, dtSchedulazione);
	}

	/**
	 * A bare null as the last argument is ambiguous between this overload and the String one, so
	 * callers must cast it.
	 */
	public void insertTracciamentoChiamataWs(Long numOrdAss, Date dtCom, String mittente, Long codOp, String newStato, String workorder, 
			String note, Date dtChiusura, String soluz, String codAbi, String codAtm, String operazione, Long numAttivita)
	{
		insertTracciamentoChiamataWs(numOrdAss, dtCom, mittente, codOp, newStato, workorder, note, dtChiusura, soluz, codAbi, codAtm, operazione, 
				numAttivita, null);
	}
	
	public void insertTracciamentoChiamataWs(Long numOrdAss, Date dtCom, String mittente, Long codOp, String newStato, String workorder, 
			String note, Date dtChiusura, String soluz, String codAbi, String codAtm, String operazione, Long numAttivita, String dtSchedulazione)
	{		
		try {			
			AtmStorWwsOrdass voceAgg = new AtmStorWwsOrdass();
			// A separate DAO instance does the save, not this object.
			AtmStorWwsOrdassDAO storWwsOrdassDAO = new AtmStorWwsOrdassDAO();
			
			HibernateSessionFactory.beginTransaction();
									
			// These BusinessExceptions are caught below like any other error, so the caller gets
			// no sign that the row was not written.
			if (StringUtil.isEmpty(mittente))
				throw new BusinessException("Mittente non specificato");
			
			if (codOp == null)
				throw new BusinessException("Operatore non specificato");
			
			// Null or empty optional values are skipped, so those columns keep whatever the new
			// entity holds by default.
			if (numOrdAss != null)
				voceAgg.setSOrdNumOrd(numOrdAss);
			if (dtCom != null)
				voceAgg.setSOrdDtCom(dtCom);
			voceAgg.setSOrdMittente(mittente);
			voceAgg.setSOrdCodOp(codOp);
			
			if (StringUtil.isNotEmpty(newStato))
				voceAgg.setSOrdStato(newStato);			
			if (StringUtil.isNotEmpty(workorder))
				voceAgg.setSOrdWorkOrd(workorder);
			if (StringUtil.isNotEmpty(note))
				voceAgg.setSOrdNote(note);
			if (dtChiusura != null)
				voceAgg.setSOrdDtChiusura(dtChiusura);
			if (StringUtil.isNotEmpty(soluz))
				voceAgg.setSOrdSoluz(soluz);
			if (StringUtil.isNotEmpty(codAbi))
				voceAgg.setSOrdAbi(codAbi);
			if (StringUtil.isNotEmpty(codAtm))
				voceAgg.setSOrdAtm(codAtm);
			if (StringUtil.isNotEmpty(operazione))
				voceAgg.setSOrdOperazione(operazione);
			if (numAttivita != null)
				voceAgg.setsOrdNumAttivita(numAttivita);
			// The scheduling date is stored as text, not as a Date.
			if (StringUtil.isNotEmpty(dtSchedulazione))
				voceAgg.setSOrdDtSchedulazione(dtSchedulazione);
			
			storWwsOrdassDAO.saveOrUpdate(voceAgg);
		}
		catch (Exception e){
			
			// This also runs when beginTransaction itself fails, since that call is inside the
			// try.
			HibernateSessionFactory.rollbackTransaction();
			
			// The operator code is added to the message only when present, which avoids calling
			// toString on null.
			if (codOp != null)
				logger.error("Impossibile salvare il tracciamento della chiamata all'operazione " + operazione + " per l'operatore con codice " + codOp.toString());
			else
				logger.error("Impossibile salvare il tracciamento della chiamata all'operazione " + operazione);
		}
	}
}
