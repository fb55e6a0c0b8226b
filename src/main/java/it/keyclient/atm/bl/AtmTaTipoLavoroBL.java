/*
 * Translates comma-separated lists of previous work-type states between descriptions (CARICATO,
 * POSIZIONATO, INSTALLATO, DISINSTALLATO, QUALSIASI STATO, NUOVO RECORD) and codes (C, P, I, D, *,
 * NN), checks codes against the admitted set, and looks up a work-type description by code.
 * checkAndModStatiPrecedenti chains convertStatiPrec, isInElencoStatiAmmessi and
 * generaStringaDaHashSet to turn a description list into a deduplicated code list, while
 * convertCodStatiPrec maps codes back. Unknown entries surface as BusinessException.
 */
package it.keyclient.atm.bl;

import it.keyclient.atm.dataaccess.custom.TaTipoLavoroDAOCustom;
import it.keyclient.atm.dataaccess.generated.TaTipoLavoro;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.util.StringUtil;

import java.util.HashSet;
import java.util.Iterator;

import org.apache.log4j.Logger;

public class AtmTaTipoLavoroBL {
  protected static Logger log = Logger.getLogger( "it.keyclient.atm" );
	
	/**
	 * Example: "POSIZIONATO, CARICATO,POSIZIONATO" becomes "P,C,P", then the set {P,C}, which is
	 * returned as "P,C" or "C,P" because HashSet iteration does not keep input order. Empty or
	 * null input returns "" without conversion.
	 */
	public String checkAndModStatiPrecedenti(String statiPrecedenti) throws BusinessException {
		String retStati="";
		log.debug("START - AtmTaTipoLavoroBL.checkStatiPrecedenti");
		try {
			if (StringUtil.isEmpty(statiPrecedenti))return "";
			statiPrecedenti=convertStatiPrec(statiPrecedenti);
			// No trimming is needed here because convertStatiPrec joins codes with bare commas.
			String[] elencoStati=statiPrecedenti.split(",");
			HashSet setStatiInseriti = new HashSet();
			for(int i=0;i<elencoStati.length;i++){
				String stato=elencoStati[i];
				// With isPrecedente true, C, * and NN are admitted as well as I, P and D.
				if (!isInElencoStatiAmmessi(stato,true))
            throw new BusinessException("stato '"+stato+"' non ammesso");
					if(!setStatiInseriti.contains(stato)){
						setStatiInseriti.add(stato);
					}
			}
			retStati = generaStringaDaHashSet(setStatiInseriti);
			log.debug("END - AtmTaTipoLavoroBL.checkStatiPrecedenti");
			return retStati;  
		}catch (BusinessException e){
			log.error("AtmTaTipoLavoroBL.checkStatiPrecedenti ERROR: impossibile controllare gli stati precedenti inseriti. "+e.getMessage());
			throw new BusinessException("Impossibile controllare gli stati precedenti inseriti, "+e.getMessage());
	 }catch (Exception e) {
		 log.error("AtmTaTipoLavoroBL.checkStatiPrecedenti ERROR: "+e.getMessage());
		 throw new BusinessException("Impossibile controllare gli stati precedenti inseriti.");
		} 
	} 

	/**
	 * Joins the set with commas and skips empty entries. first stays true until a non-empty entry
	 * is written, so the result never starts with a comma.
	 */
	private String generaStringaDaHashSet(HashSet setStatiInseriti){
		String retStati="";
		boolean first=true;
		
		if(setStatiInseriti==null){
			return "";
		}
		Iterator iterator = setStatiInseriti.iterator();
		while(iterator.hasNext()){
			String stato = (String)iterator.next();
			if (first){
				if (StringUtil.isNotEmpty(stato)){
					retStati=stato;
					first=false;
				}
			}else{
				if (StringUtil.isNotEmpty(stato)){
					retStati=retStati+","+stato;
				}
			}
		}
		return retStati;
	}
	
	/**
	 * Each entry is trimmed before lookup and blank entries are skipped, so "
	 * CARICATO,,INSTALLATO" gives "C,I". One unknown description aborts the whole conversion with
	 * a BusinessException.
	 */
	public String convertStatiPrec(String statiPrec) throws BusinessException {
		String stringaStati = "";
		try {
			if (!StringUtil.isNotEmpty(statiPrec)) return "";
			String[] statiDescr = statiPrec.split(",");
			boolean first = true;
			for(int i=0;i<statiDescr.length;i++){
			   String descrStato=statiDescr[i];
	       if (StringUtil.isNotEmpty(descrStato)){
	      	 descrStato=descrStato.trim();
	      	 String codStato = convertDescrIntoCod(descrStato);
		        if (first){
		        	if (StringUtil.isNotEmpty(codStato)){
		        		first=false;
		        		stringaStati=codStato;
		        	}
		        }else{
		        	if (StringUtil.isNotEmpty(codStato)){
		        		stringaStati=stringaStati+","+codStato;
		        	}
		        }
	       }
			}
			return stringaStati;
		}catch (BusinessException e) {
			throw new BusinessException(e.getMessage());
		} 
	}

	/**
	 * Matching is exact and case-sensitive, so "caricato" is rejected.
	 */
	private String convertDescrIntoCod(String descrStato) throws BusinessException {
		if (StringUtil.isNotEmpty(descrStato)){
			if 		(descrStato.equals("CARICATO"))								return "C";
			else if (descrStato.equals("POSIZIONATO"))						return "P";
			else if (descrStato.equals("INSTALLATO"))							return "I";
			else if (descrStato.equals("DISINSTALLATO"))					return "D";
			else if (descrStato.equals("QUALSIASI STATO"))				return "*";
			else if (descrStato.equals("NUOVO RECORD"))						return "NN";
			else throw new BusinessException("Stato '"+descrStato+"' non ammesso");
		}
		return "";
	}
	
	/**
	 * Works like convertStatiPrec in reverse: it trims each code and maps it back, so "P, *" gives
	 * "POSIZIONATO,QUALSIASI STATO".
	 */
	public String convertCodStatiPrec(String statiPrec) throws BusinessException {
		String stringaStati = "";
		try {
			if (!StringUtil.isNotEmpty(statiPrec)) return "";
			String[] statiDescr = statiPrec.split(",");
			boolean first = true;
			for(int i=0;i<statiDescr.length;i++){
			   String codStato=statiDescr[i];
	       if (StringUtil.isNotEmpty(codStato)){
	      	 codStato=codStato.trim();
	      	 String descrStato = convertCodIntoDescr(codStato);
		        if (first){
		        	if (StringUtil.isNotEmpty(descrStato)){
		        		first=false;
		        		stringaStati=descrStato;
		        	}
		        }else{
		        	if (StringUtil.isNotEmpty(descrStato)){
		        		stringaStati=stringaStati+","+descrStato;
		        	}
		        }
	       }
			}
			return stringaStati;
		}catch (BusinessException e) {
			throw new BusinessException(e.getMessage());
		} 
	}
	
	private String convertCodIntoDescr(String codStato) throws BusinessException {
	 	if (StringUtil.isNotEmpty(codStato)){
			if 		(codStato.equals("C"))			return "CARICATO";
			else if (codStato.equals("P"))			return "POSIZIONATO";
			else if (codStato.equals("I"))			return "INSTALLATO";
			else if (codStato.equals("D"))			return "DISINSTALLATO";
			else if (codStato.equals("*"))			return "QUALSIASI STATO";
			else if (codStato.equals("NN"))			return "NUOVO RECORD";
			else throw new BusinessException("Stato '"+codStato+"' non ammesso");
		}
		return "";
	}
	
	/**
	 * An empty state counts as admitted. I, P and D are admitted in either role, but C, * and NN
	 * only when isPrecedente is true, so isInElencoStatiAmmessi("C", false) returns false.
	 */
	public boolean isInElencoStatiAmmessi(String stato,boolean isPrecedente){
		if (StringUtil.isEmpty(stato)){
			return true;
		}
		if (stato.equals("I")){
			return true;
		}
		if (stato.equals("P")){
			return true;
		}
		if (stato.equals("D")){
			return true;
		}
		if (stato.equals("C") && isPrecedente){
			return true;
		}
		if (stato.equals("*") && isPrecedente){
			return true;
		}
		if (stato.equals("NN") && isPrecedente){
			return true;
		}
		return false;
	}
	
	/**
	 * Returns "" when no work type is found for the code, and its description otherwise.
	 */
	public String getDescrizioneLavoro(String codice) throws BusinessException{
	  String descr = "";
    TaTipoLavoroDAOCustom dao = new TaTipoLavoroDAOCustom();
    TaTipoLavoro lav = new TaTipoLavoro();
    lav = dao.findById(codice);
    if (lav!=null) descr = lav.getDescr();
	  return descr;
	} 


}
