/*
 * Writes and reads the log of calls to the host. log builds an AtmHostLog from a request area and
 * saves it: for most areas it takes ABI, ATM, operator and operation from fields read with
 * HostArea.getCampo, and for telepayment areas it takes the operator passed in. findByFormPaged
 * lists entries filtered by the form and restricted to getABIs(). The description and option-list
 * methods map the operation and simulation codes to display labels.
 */
package it.keyclient.atm.dataaccess.custom;

import it.keyclient.atm.dataaccess.generated.AtmHostLog;
import it.keyclient.atm.dataaccess.generated.AtmHostLogDAO;
import it.keyclient.atm.host.HostArea;
import it.keyclient.atm.security.Utente;
import it.keyclient.atm.web.struts.forms.ListAtmHostLogForm;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.HQLBuilder;
import it.softeam.weblibrary.data.Pagination;
import it.softeam.weblibrary.util.StringUtil;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.struts.util.LabelValueBean;
import org.hibernate.Query;

public class AtmHostLogDAOCustom extends AtmHostLogDAO
{

	/**
	 * Area type that sends log to the telepayment branch, where the area content is not split into
	 * fields.
	 */
	public static final String TELEPAG_AREA_TYPE = "T";
	
	/**
	 * Operation code stored for telepayment entries and listed by the description and dropdown
	 * methods.
	 */
	public static final String TELEPAG_OP = "TP";

	public AtmHostLogDAOCustom(Utente ut)
	{
		setUtente(ut);
	}
	
	public AtmHostLogDAOCustom()
	{
		
	}

	public void log(boolean isOK,String areaContent,String esito,boolean isSimulazione,String areaType)
	{
		// Delegates with operator 0, a value read only on the telepayment branch.
		this.log(isOK, areaContent, esito, isSimulazione, areaType, 0);
	}
	
	/**
	 * Never throws. Empty content, a non-numeric operator field (new Long fails) or a save error
	 * are only logged.
	 */
	public void log(boolean isOK,String areaContent,String esito,boolean isSimulazione,String areaType, long codOperatore)
	{
		try
		{
			String subOp = null;
			if(StringUtil.isEmpty(areaContent))
				throw new BusinessException("Parametri mancanti");
			
			AtmHostLog atmHostLog = new AtmHostLog();
			
			if(!TELEPAG_AREA_TYPE.equals(areaType))
			{
				// The ABI read from the area is stored with a leading zero added.
				atmHostLog.setAhlAbi("0"+HostArea.getCampo(HostArea.ATM.ABI,areaContent));
				atmHostLog.setAhlCodAtm(HostArea.getCampo(HostArea.ATM.SA,areaContent));
				atmHostLog.setAhlCodOperatore(new Long(HostArea.getCampo(HostArea.ATM.UTENTE,areaContent)));
				atmHostLog.setAhlOperazione(HostArea.getCampo(HostArea.ATM.FUNZIONE,areaContent));
				
				String reset = HostArea.getCampo(HostArea.ATM.ULTOPERNUM,areaContent);
				String azzQuadroInf = HostArea.getCampo(HostArea.ATM.AZZQUADROINF,areaContent);
				// A non-empty last-operation number marks a reset, which wins over the info-panel
				// flag "S"; with neither, the sub-operation stays null.
				if(StringUtil.isNotEmpty(reset))
					subOp = "reset";
				else if("S".equals(azzQuadroInf))
					subOp = "azzQuadroInf";
				
				atmHostLog.setAhlSubOperazione(subOp);
			}
			else
			{
                 atmHostLog.setAhlCodOperatore(codOperatore);
                 atmHostLog.setAhlOperazione(TELEPAG_OP);
			}
			
			atmHostLog.setAhlData(Calendar.getInstance().getTime());
			// On success ahlEsito reads OK and esito is stored as the host outcome; on failure
			// esito goes into ahlEsito and the host outcome is null.
			atmHostLog.setAhlEsito(isOK?"OK":esito);
			atmHostLog.setAhlEsitoHost(isOK?esito:null);
			atmHostLog.setAhlParams(areaContent);
			atmHostLog.setAhlSimulazione(isSimulazione?"S":"N");
			atmHostLog.setAhlArea(areaType);
			
		    
	    	save(atmHostLog);
	    	
		}
		catch(Exception e)
		{
			logger.error("Errore nel log della comunicazione con Host: "+e.getMessage());
			logger.debug(e);
		}
	}
	
	public String getDescrizioneByOperazione(String operazione)
	{
		if(StringUtil.isEmpty(operazione))
			return "";
		else if(operazione.equals("U"))
			return "Update ATM";
		else if(operazione.equals("I"))
			return "Inserimento ATM";
		else if(operazione.equals("D"))
			return "Cancellazione ATM";
		else if(operazione.equals("R"))
			return "Reset Ultima Operazione";
		else if(operazione.equals("Z"))
			return "Azzeramento Quadro Informativo";
		else if(operazione.equals("S"))
			return "Verifica Stato ATM";
		else if(operazione.equals("C"))
			return "Verifica Stato Cassetti";
		else if(operazione.equals(TELEPAG_OP))
			return "Interrogazione Telepagamenti";
		else
			return "";
	}
	
	/**
	 * Uses the same codes and labels as getDescrizioneByOperazione, in fixed order, optionally
	 * after an entry whose empty value means no filter.
	 */
	public List<LabelValueBean> getElencoOperazioni(boolean opzioneQualsiasi, String labelOpzioneQualsiasi)
	{
		ArrayList<LabelValueBean> list = new ArrayList<LabelValueBean>();
		
		if(opzioneQualsiasi)
			list.add(new LabelValueBean(labelOpzioneQualsiasi,""));
		
		list.add(new LabelValueBean("Update ATM","U"));
		list.add(new LabelValueBean("Inserimento ATM","I"));
		list.add(new LabelValueBean("Cancellazione ATM","D"));
		list.add(new LabelValueBean("Reset Ultima Operazione","R"));
		list.add(new LabelValueBean("Azzeramento Quadro Informativo","Z"));
		list.add(new LabelValueBean("Verifica Stato ATM","S"));
		list.add(new LabelValueBean("Verifica Stato Cassetti","C"));
		list.add(new LabelValueBean("Interrogazione Telepagamenti",TELEPAG_OP));
		
		return list;
	}
	
	/**
	 * Any error, including invalid sort parameters, is only logged, and pagination is returned
	 * without rethrowing.
	 */
	public Pagination findByFormPaged(Serializable instance, IBasicForm form, Pagination pagination) throws InfrastructureException
	{
		
		try
		{
	    	ListAtmHostLogForm f = (ListAtmHostLogForm) form;
	    	
	    	HQLBuilder q = null;
			
		 	q = new HQLBuilder("from AtmHostLog a" );
			 		
		 	if(StringUtil.isNotEmpty(f.getCodAbiForm())){
		 		q.append("a.ahlAbi = ?",f.getCodAbiForm());
		 	}
		 	if(StringUtil.isNotEmpty(f.getCodAtmForm())){
		 		q.append("a.ahlCodAtm = ?",f.getCodAtmForm());
		 	}
		 	// filtro sull'intera giornata indicata
		 	if(StringUtil.isNotEmpty(f.getDataForm())) {
		 		// The form date is expected as DD/MM/YYYY; appending 00:00:00 and 23:59:59 covers
		 		// the whole day to the second for the to_date format.
		 		String data = f.getDataForm() + " 00:00:00";
		 		String dataFinal = f.getDataForm() + " 23:59:59";
		 		q.append("a.ahlData >= to_date(?,'DD/MM/YYYY hh24:mi:ss')", data);
		 		q.append("a.ahlData <= to_date(?,'DD/MM/YYYY hh24:mi:ss')", dataFinal);
		 	}
		 	if(StringUtil.isNotEmpty(f.getEsitoForm())){
		 		// esito OK oppure qualsiasi esito diverso da OK
		 		String esito = f.getEsitoForm();
		 		// Only the exact value OK filters for success; any other value selects every entry
		 		// whose outcome is not OK.
		 		if(esito.equals("OK")){
		 			q.append("a.ahlEsito = ?",f.getEsitoForm());
		 		} else {
		 			q.append("a.ahlEsito <> ?","OK");
		 		}
		 	}        	
		 	if(StringUtil.isNotEmpty(f.getOperazioneForm())){
		 		q.append("a.ahlOperazione = ?",f.getOperazioneForm());
		 	}
		 	
		 	// Applied after the form filters, so a form ABI outside getABIs() yields no rows.
		 	q.appendIn("a.ahlAbi", getABIs(), null);
		 		  		
		 	//con questa concatenazione, in caso di valore uguale nella colonna in cui si fa l'order by, non reitera la pagina
	    	if(f.getOrderBy() == null || !f.getOrderBy().matches("([A-Za-z_][A-Za-z0-9_.]*)?")
	    			|| (f.getOrderDir() != null && !f.getOrderDir().trim().matches("(?i)(asc|desc)?")))
	    		throw new BusinessException("Parametri di ordinamento non validi");
	    	// Invalid sort input is rejected rather than replaced: orderBy may be empty or a
	    	// dotted identifier, and orderDir may be null, empty, asc or desc, checked after
	    	// trimming.
	    	String filtro = f.getOrderBy() + " " + f.getOrderDir() + ", a.ahlId ";
	    	q.order(filtro, f.getOrderDir());
	
			logger.debug(q.toString());
			Query query = prepareHQL(q);
			
			pagination.applyFilter(query,getSession(),q.getParams());  
		}
		catch (Exception exc)
		{
			logger.fatal("Impossibile risalire all'elenco delle chiamate verso host", exc);
		}
		return pagination;
	}

	/**
	 * S and N map to SI and NO, the two values log writes into ahlSimulazione; anything else gives
	 * an empty string.
	 */
	public String getDescrizioneBySimulazione(String simulazione)
	{
		if(StringUtil.isEmpty(simulazione))
			return "";
		else if(simulazione.equals("S"))
			return "SI";
		else if(simulazione.equals("N"))
			return "NO";
		else
			return "";

	}
}
