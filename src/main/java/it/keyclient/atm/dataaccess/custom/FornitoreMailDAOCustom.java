package it.keyclient.atm.dataaccess.custom;

import it.keyclient.atm.dataaccess.generated.FornitoreMailDAO;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.util.StringUtil;

import java.sql.CallableStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import org.apache.struts.util.LabelValueBean;

public class FornitoreMailDAOCustom extends FornitoreMailDAO {
	
	/**
	 * Passes a null tipo, so only the first mail found is returned.
	 */
	public String findMailByCodFornitore(String codFornitore)
	{
		return findMailByCodFornitore(codFornitore,null);
	}
	
	/**
	 * Trova la mail di un fornitore, qualora ne esistano più di una,
	 * le aggiunge tutte alla stringa con il carattere di separazione
	 * SPAZIO (se tipo è null restituisce solo la prima)
	 * Se non esite mail per il fornitore ritorna stringa vuota
	 * @param codFornitore
	 * @param tipo
	 * @return lista di mail concatenate con il carattere di separazione SPAZIO
	 */
	public String findMailByCodFornitore(String codFornitore,String tipo)
	{
		
		logger.info("Entro nella funzione findByCodFornitore()");
		logger.info("Parametri: fornitore "+codFornitore);
	    
		ResultSet res = null;	
		String esito = "";
	    CallableStatement cstmt = null;
	    String emails = "";
	    
	    try {
	    	/*Creo una CallableStatement per la chiamata alla store*/
	    	cstmt = getStmtForSPCall("pkg_atm.find_mail_fornitore",4);
	    	/*Dico quali sono i parametri che devo passare
	    	 * Devono essere nell'ordine di come sono dichiarati nella store procedure 
	    	 * Il primo parametro della procedura deve essere registrato come il tipo di ritorno*/
	    	
	    	cstmt.registerOutParameter(1,java.sql.Types.VARCHAR);
	    	cstmt.registerOutParameter(2, oracle.jdbc.OracleTypes.CURSOR);
	    	cstmt.setString(3, codFornitore);
	    	// tipo is passed to the procedure as given, null included. Below, it also decides
	    	// whether one row or all rows are read.
	    	cstmt.setString(4, tipo);
	    	
	    	/*Esegui la chiamata alla procedura*/
	    	cstmt.execute();
	    	
	    	//Leggo l'esito della procedura prendendo il parametro in posizione 1
	    	esito = cstmt.getString(1);
    	
	    	/*Se il valore dell'esito non è null ritorna il parametro in posizione 2 della procedura
	    	 * che è sicuramente un cursore, che viene preso con il metodo getObject*/
	    	
	    	if(StringUtil.isNotEmpty(esito))
	    	{
	    		// The cursor is read only when the outcome at position 1 is not empty. A null or
	    		// empty outcome returns "" without touching it.
	    		res = (ResultSet) cstmt.getObject(2);
	    		int iterazione=0;
	    		while(res.next())
	    		{
	    			if(iterazione==0)
	    			{
	    				emails=res.getString(1);
	    				// With a null tipo the loop ends at the first row, so the one-argument
	    				// overload never returns more than one address.
	    				if(tipo==null)
	    				{
	    					//Restituico solo la prima occorrenza della riga trovata
	    					return emails;
	    				}
	    			}else{
	    				emails=emails+" "+res.getString(1);
	    			}    			
	    			iterazione++;
	    		}
	    	}else{
	    		//procedura ok ma esito null
	    		return "";
	    	}
	    } catch (Exception e) {
	    	// Every failure, a driver error or a failed cast alike, is logged and returned as "".
	    	// Callers cannot tell it from a supplier with no mail.
	    	logger.error("Errore nel reperimento della mail fornitore. " + e.getMessage());
	    	return "";
	    }	    
		finally {
			try { if (res != null) res.close(); } catch (Exception ex) { }
			closeStmt(cstmt);
		}
		return emails;
	}
	
	
	/**
	 * Salva su db la mail di un fornitore
	 * @param codFornitore
	 * @param codOperatore
	 * @param mail
	 * @throws BusinessException 
	 */
	public void saveMailByCodFornitore(String codFornitore,String codOperatore,String mail) throws BusinessException
	{		
		
		logger.info("Entro nella funzione findByCodFornitore()");
		logger.info("Parametri: fornitore "+codFornitore);
	    	
		String res = "";
		
	    CallableStatement cstmt = null;
	    
	    try {
	    	/*Creo una CallableStatement per la chiamata alla store*/
	    	cstmt = getStmtForSPCall("pkg_atm.insert_mail_fornitore",4);
	    	cstmt.registerOutParameter(1,java.sql.Types.VARCHAR);
	    	cstmt.setString(2, codFornitore);
	    	cstmt.setString(3, mail);
	    	cstmt.setString(4, codOperatore);
	    	
	    	/*Esegui la chiamata alla procedura*/
	    	cstmt.execute();
	    	//Leggo l'esito della procedura prendendo il parametro in posizione 1
	    	res = cstmt.getString(1);
	    	
	    	// Only the outcome "S" counts as success. Null, empty and every other value throw.
	    	if(!StringUtil.isNotEmpty(res))
	    	{
	    		/*Se esito procedura non ritorna il giusto valore il dao fa tornare un eccezione*/
	    		throw new BusinessException("Procedura di salvataggio non andata a buon fine, res NULL");
	    	}else{	    		
	    		if(!res.equals("S"))
		    	{
	    			throw new BusinessException("Procedura di salvataggio non andata a buon fine, res = 'N'");
		    	}
	    	}	
	    	
	    	   	
	    	
	    } catch (Exception e) {
	    	// The BusinessException thrown above is caught here too and rethrown with its message
	    	// inside the "Impossibile salvare email" text.
	    	logger.error("Errore nel reperimento della mail fornitore. " + e.getMessage());	
	    	throw new BusinessException("Impossibile salvare email, errore: "+e.getMessage());
	    } finally {
	    	closeStmt(cstmt);
	    }		
		
	}
	
	/**
	 * Builds the options for the type filter, "A" and "M" being the codes sent back. When
	 * opzioneQualsiasi is true, an entry with empty value and the given label comes first.
	 */
	public List getElencoTipo(boolean opzioneQualsiasi, String labelOpzioneQualsiasi) {
		ArrayList<LabelValueBean> list = new ArrayList<LabelValueBean>();
		
		if (opzioneQualsiasi) {
		      list.add(new LabelValueBean(labelOpzioneQualsiasi, ""));
		}
		
		list.add(new LabelValueBean("Attività", "A"));
		list.add(new LabelValueBean("Assistenza", "M"));
		
		return list;		
	}

}
