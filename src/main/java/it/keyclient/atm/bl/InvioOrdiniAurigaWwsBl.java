package it.keyclient.atm.bl;

import it.keyclient.atm.dataaccess.custom.AtmWwsLogDAOCustom;
import it.keyclient.atm.dataaccess.generated.AtmOrdineAssistenza;
import it.keyclient.atm.security.Utente;
import it.keyclient.atm.wws.AurigaWwsConnectionManager;
import it.keyclient.atm.wws.AurigaWwsExceptions.AurigaWwsException;
import it.keyclient.atm.wws.AurigaWwsMethods;
import it.keyclient.atm.wws.AurigaWwsUtil;
import it.softeam.weblibrary.BusinessException;

/**
 * Sends assistance-order notifications to Auriga WWS. Only the overload that takes the user makes
 * calls; the one-argument overload does nothing.
 */
public class InvioOrdiniAurigaWwsBl extends InvioOrdiniBl {

	@Override
	public void notificaOrdineAssistenza(AtmOrdineAssistenza ordAss) throws BusinessException {}
	
	@Override
	public void notificaOrdineAssistenza(AtmOrdineAssistenza ordAss, Utente ut) throws BusinessException, AurigaWwsException {
		try 
		{
			// A null state throws a NullPointerException here. The generic catch below turns it
			// into a BusinessException.
			String statoOrdAss = ordAss.getStatoOrdine();
	        
	        // se lo stato dell'ordine è "00" si è in presenza di una apertura di ordine assistenza, quindi la chiamata da fare è la "apriAssistenza"
	        if (statoOrdAss.equals("00"))
	        {
	        	// verifico se non è stata sospesa temporaneamente la sincronizzazione con Auriga
	            boolean isAurigaArrestato = false;
	            if (ut.isAurigaWwsSynchTempDisabled())
	            {
	            	isAurigaArrestato = true;
	            }
	            // The user's temporary suspension flag goes to isOrdAssSynchEnabled, which makes
	            // the final decision on whether the order is synchronized.
	            boolean isAurigaAbilitato = AurigaWwsUtil.isOrdAssSynchEnabled(ordAss, isAurigaArrestato);
	            
	            // effettuo la chiamata a WWS Auriga solo se la sincronizzazione dell'ordine assistenza e' abilitata
	            if (isAurigaAbilitato)
	            {
	                logger.info("Utente " + ut.getOperatore().getCodOperatore().toString() + " deve eseguire la chiamata a AURIGA WWS per apertura ordine assistenza numero " + ordAss.getNumOrdine().toString());
	                
	                // integro con Auriga
	                
	                AurigaWwsConnectionManager connManager = new AurigaWwsConnectionManager();
	                // The current operator is recorded as the modifier on the order before
	                // callWws, so the call receives the order with the modifier already set.
	                ordAss.setSiOperatoreByCodOperMod(ut.getOperatore());
	                // Only state "00" opens the assistance. States "10" and "20" to "23" use
	                // modificaAssistenza instead.
	                connManager.callWws(AurigaWwsMethods.apriAssistenza, ordAss, ut);
	                
	                logger.info("Utente " + ut.getOperatore().getCodOperatore().toString() + " ha eseguito la chiamata a AURIGA WWS per apertura ordine assistenza numero " + ordAss.getNumOrdine().toString());
	            }
	        }
	        // altrimenti, se lo stato ordine assistenza e' "10", "20", "21", "22" o "23", l'ordine di assistenza e' stato modificato, per cui la chiamata da effettuare e' quella di modifica "modificaAssistenza"
	        else if (statoOrdAss.equals("10") || statoOrdAss.equals("20") || statoOrdAss.equals("21") || statoOrdAss.equals("22") || statoOrdAss.equals("23"))
	        {
	        	// verifico se non è stata sospesa temporaneamente la sincronizzazione con Auriga
	            boolean isAurigaArrestato = false;
	            if (ut.isAurigaWwsSynchTempDisabled())
	            {
	            	isAurigaArrestato = true;
	            }
	            boolean isAurigaAbilitato = AurigaWwsUtil.isOrdAssSynchEnabled(ordAss, isAurigaArrestato);
	            
	            // effettuo la chiamata a WWS Auriga solo se la sincronizzazione dell'ordine assistenza e' abilitata
	            if (isAurigaAbilitato)
	            {
	                logger.info("Utente " + ut.getOperatore().getCodOperatore().toString() + " deve eseguire la chiamata a AURIGA WWS per aggiornamento ordine assistenza numero " + ordAss.getNumOrdine().toString());
	                
	                // integro con Auriga
	                
	                ordAss.setSiOperatoreByCodOperMod(ut.getOperatore());
	                AurigaWwsConnectionManager connManager = new AurigaWwsConnectionManager();
	                connManager.callWws(AurigaWwsMethods.modificaAssistenza, ordAss, ut);
	                
	                logger.info("Utente " + ut.getOperatore().getCodOperatore().toString() + " ha eseguito la chiamata a AURIGA WWS per aggiornamento ordine assistenza numero " + ordAss.getNumOrdine().toString());
	            }
	        }
			        
	        // negli altri stati dell'ordine assistenza non si necessita l'integrazione con Auriga
	        else
	        {
	            // Every other state, including unknown codes, only logs and never contacts WWS.
	            logger.info("Non e' richiesta alcuna notifica tramite AURIGA WWS");
	        }
		}
		catch (AurigaWwsException e)
		{
			// AurigaWwsException is rethrown as a BusinessException carrying the message built
			// from the exception. Every other exception becomes a generic BusinessException, so no
			// exception of another type leaves this method.
			logger.error("Chiamata ad Auriga WWS, per aggiornamento ordine assistenza, non andata a buon fine. Num Ordine: " + ordAss.getNumOrdine().toString());
	        
			String errore = AtmWwsLogDAOCustom.getErrorMessageChiamataAuriga(e);			
			throw new BusinessException(errore);
		}
		catch (Exception e1)
		{
	        logger.error("Impossibile effettuare la chiamata a WWS Auriga per aggiornamento ordine assistenza.");
	        
			throw new BusinessException("Impossibile effettuare la chiamata ad AURIGA WWS per aggiornamento ordine assistenza.");
		}
	}
	
}
