package it.keyclient.atm.bl;

import it.keyclient.atm.config.AppConfig;
import it.keyclient.atm.dataaccess.generated.AnRisorsa;
import it.keyclient.atm.dataaccess.generated.AtmAttVerbali;
import it.keyclient.atm.dataaccess.generated.AtmAttivita;
import it.keyclient.atm.dataaccess.generated.AtmRichieste;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.util.StringUtil;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Set;

public class CompletaVerbaleBl {
	
	/**
	 * Verifica se, tra le attivita' di target S della richiesta a cui appartiene l'attivita',
	 * un'attivita' generica o non significativa evasa riporta nel verbale una risorsa diversa
	 * da quella di riferimento della richiesta.
	 * 
	 * @param att attivita' di cui esaminare la richiesta
	 * @return messaggio di avviso con l'id dell'attivita' che ha cambiato la risorsa, se c'e' stato un 
	 * cambio di risorsa, altrimenti "N".
	 */
	
	public  String isRisorsaModificataByVerbalePrec(AtmAttivita att){
		
		// "N" means no resource change. It is also the result of any exception caught below.
		String esito = "N"; 
		
		AnRisorsa risorsaDiRiferimento=null;
		AnRisorsa risorsaInVerbali=null;
		AtmAttivita attivitaCheEffettuaCambio = null;
		
		AtmRichieste richiesta = att.getAtmRichieste();
		if (richiesta==null) { return esito; }
		
		try{
			
			//Prendo la risorsa di riferimento: la nuova risorsa della richiesta se la richiesta
			//puo' modificare la risorsa, altrimenti la risorsa di termine test.
			//-----------------------
			if (canRichiestaModifyRisorsa(richiesta) ) {
				
				if (richiesta.getAnRisorsaByAtmRicCodRisNew()!=null ) {
					risorsaDiRiferimento = richiesta.getAnRisorsaByAtmRicCodRisNew();
				}
			} else {
				
				if (richiesta.getAtmTermTest().getAnRisorsa()!=null ){
					risorsaDiRiferimento = richiesta.getAtmTermTest().getAnRisorsa();
				}
			}
			//-----------------------
			
			Set<AtmAttivita> listaAtt = (richiesta.getAtmAttivitas());
			
			//ordino le attivita' per data di evasione crescente (quelle non evase per prime)
			AtmAttivita[] listaAttOrdinata = listaAtt.toArray(new AtmAttivita[0]);
			AttivitaByDataComparatorBL comparatore = new AttivitaByDataComparatorBL();
			comparatore.setOrder("asc");
			// The order matters. Unevased activities come first, and each later evasion overrides
			// what earlier ones recorded.
			Arrays.sort(listaAttOrdinata, comparatore);

		    for ( int i =0; i < listaAttOrdinata.length; i++){
		    	AtmAttivita attivita =listaAttOrdinata[i];
		    	
	    		// Only activities whose work type has target "S" are examined.
	    		if (! (attivita.getTaTipoLavoro().getAtmTarget().equals("S") ) ){
	    			// l'attivita non e' di tipo S non ci interessa
	    			continue;
	    		}
	    		

	    		if (AtmAttivitaBL.isGenericaOrNonSignific(attivita)){
	    			
	    			//l'attivita risulta generica o non significativa:
	    			//allora andiamo a controllare se e' stata evasa e ha effettuato un cambio risorsa
	    			
	    			if (attivita.getAtmAttDtEvasione() != null ){
	    				Set<AtmAttVerbali> verbali = (attivita.getAtmAttVerbalis());
	    				if (verbali != null && !verbali.isEmpty()) {
	    					// Only the first verbale from the set's iterator is read. With several
	    					// verbali, which one that is depends on the set's iteration order.
	    					AtmAttVerbali verbale = verbali.iterator().next();
	    					if( verbale.getAnRisorsa()!= null){
	    						//mi salvo la risorsa indicata nel verbale
	    						risorsaInVerbali = verbale.getAnRisorsa();
	    					}
	    					
		    				// The last generic evasion with a different resource wins, unless a
		    				// later non-generic evasion resets it.
		    				if (risorsaDiRiferimento != null && verbale.getAnRisorsa() != null && !(risorsaDiRiferimento.getCodRisorsa().equals(verbale.getAnRisorsa().getCodRisorsa())) ){
			    				
		    					//CASO in cui risorsa di riferimento e quella sul verbale sono DIVERSE!
		    					//mi salvo l'attivita' che ha effettuato il cambio
		    					attivitaCheEffettuaCambio = attivita;
			    			}
	    				}
	    			}//endif dt_evasione !=null
	    			continue;
	    		} else {
	    			
	    			//se l'attivita e' stata evasa, ha stato_succ != 'D' e target != N,
	    			//la risorsa del suo verbale diventa quella di riferimento
	    			if (attivita.getAtmAttDtEvasione() != null && StringUtil.isNotEmpty(attivita.getTaTipoLavoro().getAtmStatoSucc()) && 
	    					!attivita.getTaTipoLavoro().getAtmStatoSucc().equals("D") && !attivita.getTaTipoLavoro().getAtmTarget().equals("N") ) 
	    			{
	    				Set<AtmAttVerbali> verbali = (attivita.getAtmAttVerbalis());
	    				AtmAttVerbali verbale = (verbali == null || verbali.isEmpty()) ? null : verbali.iterator().next();
    					if( verbale != null && verbale.getAnRisorsa()!= null){
    						//mi salvo la risorsa indicata nel verbale
    						risorsaInVerbali = verbale.getAnRisorsa();
    						
    						//cambio la risorsa considerata di riferimento
    						
    						risorsaDiRiferimento = verbale.getAnRisorsa();
    						// A later non-generic evasion becomes the new reference and cancels
    						// any earlier mismatch.
    						attivitaCheEffettuaCambio = null;
    					}
	    				
	    			}
	    		
	    		}
		    }
			
		    // Se ho trovato un'attivita' per cui avvisare l'utente di cambio...
			
			if (attivitaCheEffettuaCambio != null ){
				String idAtt = attivitaCheEffettuaCambio.getAtmAttId().toString();
				Date dtEvasione = attivitaCheEffettuaCambio.getAtmAttDtEvasione();
				SimpleDateFormat fmt = new SimpleDateFormat(AppConfig.FORMATO_DATA_ORA_WEB);
				
				// Only evaded activities are recorded, and the throw is caught below and turns
				// into "N".
				if (dtEvasione==null){
					String msg = "Data Evasione inesistente";
					throw new BusinessException(msg);
				}
				
				esito = "ATTENZIONE! Attivita' numero "+ idAtt + " evasa il " + fmt.format(dtEvasione) +", ha effettuato il cambio risorsa. Premere per caricare i dati dall'ultimo verbale." ;
			}
			return esito;
		} catch( Exception e) {
			esito = "N";
			attivitaCheEffettuaCambio = null;
			return esito;
		}
	}
	
	/*La risorsa e' modificabile solo per le richieste con tipo lavoro N o L*/ 
	public boolean canRichiestaModifyRisorsa(AtmRichieste richiesta) {
		boolean canModify = false;
		if (richiesta == null) return canModify;  
		
		String codTipoLavoro = richiesta.getAtmRicCodTipolavoro();
		if (StringUtil.isEmpty(codTipoLavoro)) return canModify;  
		
		if (codTipoLavoro.equals("N")|| codTipoLavoro.equals("L")) {
			canModify =true;
		}
		return canModify;
	}

	

}
