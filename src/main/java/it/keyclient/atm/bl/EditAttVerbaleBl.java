/*
 * Helpers for an activity report form: merging and searching string arrays, and read-only rules
 * taken from the activity's work type. In most of these rules, a next state of "D" locks fields,
 * and so does an empty next state.
 */
package it.keyclient.atm.bl;

import it.keyclient.atm.dataaccess.generated.AtmAttivita;
import it.softeam.weblibrary.util.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EditAttVerbaleBl {
	
	
	/**
	 * Returns a new array with the first array's elements followed by the second's.
	 */
	public String[] mergeStringArrays(String[] firstArray, String[] secondArray){
		List<String> list = new ArrayList<String>(Arrays.asList(firstArray));   
		list.addAll(Arrays.asList(secondArray));   
		String[] thirdArray = list.toArray(new String[0]);
		
		return thirdArray;			
	}
	
	/**
	 * contains uses equals, so a null target matches a null element.
	 */
	public boolean findStringInArray(String target, String[] array){
		if(array == null){
		    	return false;
		}
		
		List<String> list = new ArrayList<String>(Arrays.asList(array));   
		return list.contains(target);
	}
	
	/**
	 * ATM fields are editable only when the target is "S" and the next state is set and not "D".
	 */
	public boolean atmReadOnly(AtmAttivita att){
			
		if("S".equals(att.getTaTipoLavoro().getAtmTarget())){
			
			if(StringUtil.isNotEmpty(att.getTaTipoLavoro().getAtmStatoSucc())){
								
				if(att.getTaTipoLavoro().getAtmStatoSucc().equals("D")){
					return true;
				}
				return false;
			}
		}
		return true;
	}
		
	/**
	 * Fixed when the next state is set and atmReadOnly holds (next state "D" or target not "S"),
	 * or when the request's work type is "M".
	 */
	public boolean atmDatiFissi(AtmAttivita att){
		if((cambiaStatoFinale(att) && atmReadOnly(att)) || 
				att.getAtmRichieste().getAtmRicCodTipolavoro().equals("M")){
			return true;
		}
		
		return false;
	}
	
	
	/**
	 * Same outcome as remAccReadOnly: read-only unless the next state is set and not "D".
	 */
	public boolean accReadOnly(AtmAttivita att){
		
		if(StringUtil.isNotEmpty(att.getTaTipoLavoro().getAtmStatoSucc())){
						
			if(att.getTaTipoLavoro().getAtmStatoSucc().equals("D")){
				return true;
			}else{
				return false;
			}
		}
		
		return true;
	}
	
	public boolean remAccReadOnly(final AtmAttivita attivita) {
		
		
		String statoSucc = attivita.getTaTipoLavoro().getAtmStatoSucc();
		
		if (StringUtil.isEmpty(statoSucc)) {
			return true;
		}
		
		if (statoSucc.equals("D")) {
			return true;
		}
		
		return false;
	}

	
	public boolean cambiaStatoFinale(AtmAttivita attivita) {
		String statoSucc = attivita.getTaTipoLavoro().getAtmStatoSucc();
		
		if (StringUtil.isEmpty(statoSucc)) {
			return false;
		}
		
		return true;
	}
	
	



	
	/**
	 * Refused for a null activity, target "N" or next state "D"; an empty next state allows it.
	 */
	public boolean isPossibileAutocomplete(AtmAttivita attivita){

		if(attivita == null){
			return false;
		}
		
		if(StringUtil.isNotEmpty(attivita.getTaTipoLavoro().getAtmTarget()) && attivita.getTaTipoLavoro().getAtmTarget().equals("N")){	
			return false;
		}
		
		if(StringUtil.isNotEmpty(attivita.getTaTipoLavoro().getAtmStatoSucc())){
					
			if(attivita.getTaTipoLavoro().getAtmStatoSucc().equals("D")){
				return false;
			}else{
				return true;
			}
		}
		return true;
	}
	
	
	
	
}
