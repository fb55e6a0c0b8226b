/*
 * Searches the access log page by page from the list form. It filters on function, login outcome,
 * date and time range, user name and op. Rejected date combinations set a message and return null
 * instead of a page. After the query runs, each result is wrapped in AtmLogAccessiEx with a
 * formatted date, an alternating row class and the user name. The wrapped results replace the
 * page's contents.
 */
package it.keyclient.atm.dataaccess.custom;

import it.keyclient.atm.dataaccess.extended.AtmLogAccessiEx;
import it.keyclient.atm.dataaccess.generated.AtmLogAccessi;
import it.keyclient.atm.dataaccess.generated.AtmLogAccessiDAO;
import it.keyclient.atm.security.Utente;
import it.keyclient.atm.util.AtmUtil;
import it.keyclient.atm.web.struts.forms.ListAtmLogAccessiForm;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.HQLBuilder;
import it.softeam.weblibrary.data.Pagination;
import it.softeam.weblibrary.util.StringUtil;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.hibernate.Query;

public class AtmLogAccessiDAOCustom extends AtmLogAccessiDAO {
	
	/**
	 * Set only when a search is rejected; the caller reads it after findByFormPaged returns null.
	 */
	private String message;

	public AtmLogAccessiDAOCustom() {
		super();
	}
	

	public AtmLogAccessiDAOCustom(Utente utente) {
		super();
		setUtente(utente);
	}
	private Boolean isPrimaDataRange(ListAtmLogAccessiForm fAtmLogAccessi){
		
		return (fAtmLogAccessi.getDtInizioForm()!=null && StringUtil.isNotEmpty(fAtmLogAccessi.getDtInizioForm()));
	}
	private Boolean isSecondaDataRange(ListAtmLogAccessiForm fAtmLogAccessi){
		return (fAtmLogAccessi.getDtFineForm()!=null && StringUtil.isNotEmpty(fAtmLogAccessi.getDtFineForm()));
	}

	/**
	 * The time is used only when it is exactly eight characters, e.g. 08:30:00. Otherwise the day
	 * boundary is used.
	 */
	private Boolean isPrimaOra(ListAtmLogAccessiForm fAtmLogAccessi){
		return (fAtmLogAccessi.getOraDaForm()!=null && StringUtil.isNotEmpty(fAtmLogAccessi.getOraDaForm()) 
				&& fAtmLogAccessi.getOraDaForm().length()==8);
	}

	private Boolean isSecondaOra(ListAtmLogAccessiForm fAtmLogAccessi){
		return (fAtmLogAccessi.getOraAForm()!=null && StringUtil.isNotEmpty(fAtmLogAccessi.getOraAForm()) 
				&& fAtmLogAccessi.getOraAForm().length()==8);
	}



	//	 DA LISTA FORM
	public Pagination findByFormPaged(Serializable instance, IBasicForm form, Pagination pagination)
	throws InfrastructureException {
		try {
			ListAtmLogAccessiForm f = (ListAtmLogAccessiForm) form;

			HQLBuilder q = null;
			q = new HQLBuilder("from AtmLogAccessi a ");

			// A range with only an end date is refused before any filter is built.
			if (!isPrimaDataRange(f) && isSecondaDataRange(f)){
				logger.error("Errore nella ricerca dei log, settata solo la seconda data");
				setMessage("Errore nella ricerca dei log, settata solo la seconda data");
				return null;
			}


			if (f.getActionForm()!=null && !f.getActionForm().equals("")){
				q.append("a.atmFunzioni.codFunzione = ?", f.getActionForm());
				// For LOGIN, note T applies no outcome filter, S filters on OK, and any other
				// value filters on KO.
				if (f.getActionForm().equals("LOGIN")){
					if(!f.getNoteForm().equals("T"))
						q.append("a.note = ?", f.getNoteForm().equals("S") ? "OK" : "KO");
				}
			}

			// With both dates set, AtmUtil.isGiorniDifferenza must accept the pair. The lower
			// bound is appended first and the upper bound second to complete the between clause.
			// Missing or malformed times default to 00:00:00 and 23:59:59.
			if (isPrimaDataRange(f) && isSecondaDataRange(f)){

				if (!AtmUtil.isGiorniDifferenza(f.getDtInizioForm(), f.getDtFineForm())){
					setMessage("Errore nella ricerca dei log, le date devono essere distanti al max di 15 giorni");
					return null;
				}

				if (isPrimaOra(f)) 
					q.append("a.dtAccesso between ? ", AtmUtil.getDateFromStr(f.getDtInizioForm()+" "+f.getOraDaForm()));
				else
					q.append("a.dtAccesso between ? ", AtmUtil.getDateFromStr(f.getDtInizioForm()+" 00:00:00"));

				if (isSecondaOra(f))
					q.append(" ? ",AtmUtil.getDateFromStr(f.getDtFineForm()+" "+f.getOraAForm()));
				else
					q.append(" ? ",AtmUtil.getDateFromStr(f.getDtFineForm()+" 23:59:59"));

			}
			else {
				if (isPrimaOra(f))
					q.append("a.dtAccesso >= ? ", AtmUtil.getDateFromStr(f.getDtInizioForm()+" "+f.getOraDaForm()));
				else
					q.append("a.dtAccesso >= ?", AtmUtil.getDateFromStr(f.getDtInizioForm()+" 00:00:00"));

			}

			if (f.getNomeUtenteForm()!=null && StringUtil.isNotEmpty(f.getNomeUtenteForm())){
				q.append("a.siOperatore.nomeUtente = ?", f.getNomeUtenteForm());
			}

			if (f.getOpForm()!=null && StringUtil.isNotEmpty(f.getOpForm())){
				q.append("a.op = ?", f.getOpForm());
			}

			String filtro = " a.dtAccesso ";

			q.order(filtro, f.getOrderDir());
			logger.debug(q.toString());
			Query query = prepareHQL(q);
			pagination.applyFilter(query, getSession(), q.getParams());


			//SOLO X ora e date in italiano.
			List<AtmLogAccessiEx> listaLogAccessi = new ArrayList<AtmLogAccessiEx>();

			//Conversion to extends entities
			int count = 0;
			// The counter starts at zero, so the first row of each page is pari, the second
			// dispari, and so on.
			for (Iterator iterator = pagination.getResults().iterator(); iterator
			.hasNext();) {
				AtmLogAccessi atmlogaccessi = (AtmLogAccessi) iterator.next();
				AtmLogAccessiEx ex = new AtmLogAccessiEx(atmlogaccessi);
				ex.setDtAccessoS(AtmUtil.getAllDataFormattataToString(atmlogaccessi.getDtAccesso()));
				ex.setPariDispari((count % 2 == 0) ? "pari" : "dispari" );
				ex.setNomeUtente(atmlogaccessi.getSiOperatore().getNomeUtente());
				listaLogAccessi.add(ex);

				count++;
			}

			pagination.setResults(listaLogAccessi);



			return pagination;
		} catch (RuntimeException re) {
			logger.error("find by form failed", re);
			throw new InfrastructureException(re.getMessage());
		}
	}


	public String getMessage() {
		return message;
	}


	public void setMessage(String message) {
		this.message = message;
	}



}
