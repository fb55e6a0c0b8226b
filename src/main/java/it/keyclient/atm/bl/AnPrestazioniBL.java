/*
 * Builds the options for a dropdown with "ATM" mapped to "S" and "Accessori" mapped to "N",
 * optionally preceded by a "QUALSIASI" entry with an empty value.
 */
package it.keyclient.atm.bl;

import java.util.ArrayList;
import java.util.List;

import org.apache.struts.util.LabelValueBean;

public class AnPrestazioniBL {

	public List <LabelValueBean> prepareAndSaveDropDownList(boolean opzioneQualsiasi){
		
		ArrayList <LabelValueBean> list = new ArrayList<LabelValueBean>();
		
		// Added first so that the "any" choice appears at the top of the list.
		if (opzioneQualsiasi){
			list.add(new LabelValueBean("QUALSIASI",""));
		}		
		list.add(new LabelValueBean("ATM","S"));
		list.add(new LabelValueBean("Accessori","N"));
		
		return list;	
	}
	
}
