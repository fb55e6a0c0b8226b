/*
 * Builds Struts LabelValueBean option lists for dropdowns: a fixed list of operator search
 * filters, and a list of profiles read through SiProfiloDAOCustom. Neither method keeps state
 * between calls; each builds a new list, and the profile list queries all profiles on every call.
 */
package it.keyclient.atm.bl;

import it.keyclient.atm.dataaccess.custom.SiProfiloDAOCustom;
import it.keyclient.atm.dataaccess.generated.SiProfilo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.apache.struts.util.LabelValueBean;

public class SiOperatoreBL {
	
	protected static Logger logger =  Logger.getLogger("it.keyclient.atm.bl");
	
	
	private static final String ATTIVI = "Attivi";
	private static final String DISATTIVATI = "Disattivati";
	private static final String TUTTI = "Tutti";
	private static final String QUALSIASI = "Qualsiasi";
	
	
	public List<LabelValueBean> getTipiRicercaOperatori() {
		ArrayList<LabelValueBean> list = new ArrayList<LabelValueBean>();
		list.add(new LabelValueBean(ATTIVI,"S"));
		list.add(new LabelValueBean(DISATTIVATI,"N"));
		list.add(new LabelValueBean(TUTTI,"T"));
		return list;
	}
	
	
	
	/**
	 * Each profile becomes label "code - descr" with the code as text for its value. For example,
	 * profile 3 with description Admin gives label "3 - Admin" and value "3". The optional first
	 * entry always has an empty value; qualsiasiConTesto only chooses whether its label reads
	 * Qualsiasi or is blank.
	 */
	public ArrayList<LabelValueBean> getDropProfili(boolean opzioneQualsiasi, boolean qualsiasiConTesto){
		SiProfiloDAOCustom profiloDao = new SiProfiloDAOCustom();
		List<?> listaProfili = profiloDao.findAll();
		
		ArrayList<LabelValueBean> dropdown = new ArrayList<LabelValueBean>();
//		Voce vuota
		if(opzioneQualsiasi){
			if(qualsiasiConTesto)
				dropdown.add(new LabelValueBean(QUALSIASI, ""));
			else
				dropdown.add(new LabelValueBean("", ""));
		}
		
		
		if(listaProfili == null)
			return dropdown;
		
		Iterator<?> iteratoreProfili = listaProfili.iterator();
		while (iteratoreProfili.hasNext()) {
			// The cast assumes findAll returns SiProfilo objects; any other element type throws
			// ClassCastException.
			SiProfilo profilo = (SiProfilo) iteratoreProfili.next();
			String cod = profilo.getCodProfilo().toString();
			String descr = cod + " - " + profilo.getDescr();
			dropdown.add(new LabelValueBean(descr,cod));
		}
		

		return dropdown;
	}
	
	
}
