package it.keyclient.atm.dataaccess.custom;

import it.keyclient.atm.dataaccess.generated.AtmFunzioni;
import it.keyclient.atm.dataaccess.generated.AtmFunzioniDAO;
import it.keyclient.atm.security.Utente;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.Pagination;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.struts.util.LabelValueBean;

public class AtmFunzioniDAOCustom extends AtmFunzioniDAO {

	private String message;
	
	public AtmFunzioniDAOCustom(){
		
	}
	
	public AtmFunzioniDAOCustom(Utente utente ){
		
		setUtente(utente);
	}
	
	public Pagination findByFormPaged(Serializable instance, IBasicForm form, Pagination pagination) throws InfrastructureException
    {
    	return super.findByFormPaged(instance, form, pagination);
    }
    
	
	/**Crea il dropdownlist delle funzioni
	 * @param listaFunzioni La lista di funzioni da mostrare nel dropdownlist
	 * @param opzioneQualsiasi Se true verra' aggiunta l'opzione Qualsiasi in prima posizione
	 * @param qualsiasiConTesto Se true l'opzione Qualsiasi iniziale ha il testo "Qualsiasi", altrimenti e' vuota
	 * @return Il dropdownlist delle funzioni
	 */
	public ArrayList<LabelValueBean> getDropFunzioni(List<AtmFunzioni> listaFunzioni, boolean opzioneQualsiasi, boolean qualsiasiConTesto)
	{
		ArrayList<LabelValueBean> dropdown = new ArrayList<LabelValueBean>();
		LabelValueBean elemDropdown;
		
		//aggiunta dell'opzione Qualsiasi
		if(opzioneQualsiasi)
		{
			if (qualsiasiConTesto)
			{
				elemDropdown = new LabelValueBean("Qualsiasi","");
				dropdown.add(elemDropdown);
			}
			else
				dropdown.add(new LabelValueBean("",""));
		}
		
		if(listaFunzioni==null)
		{
			return dropdown;
		}
		
		//sotto Qualsiasi anche Login
		elemDropdown = new LabelValueBean("Qualsiasi","");
		dropdown.add(elemDropdown);
		elemDropdown = new LabelValueBean("Login","LOGIN");
		dropdown.add(elemDropdown);
		
		//costruzione del dropdown delle funzioni
		Iterator<AtmFunzioni> iteratoreFunzioni = listaFunzioni.iterator();
		while (iteratoreFunzioni.hasNext())
		{
			AtmFunzioni funzioni = iteratoreFunzioni.next();
			String codFunzione = funzioni.getCodFunzione();
			elemDropdown = new LabelValueBean(codFunzione, codFunzione);
			dropdown.add(elemDropdown);
		}
		
		return dropdown;
	}
	
	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
