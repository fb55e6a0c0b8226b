package it.keyclient.atm.dataaccess.custom;

import it.keyclient.atm.dataaccess.generated.AtmRichiesteCassetto;
import it.keyclient.atm.dataaccess.generated.AtmRichiesteCassettoDAO;
import it.keyclient.atm.security.Utente;
import it.keyclient.atm.web.struts.forms.ListAtmRichiesteCassettoForm;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.HQLBuilder;
import it.softeam.weblibrary.data.Pagination;
import it.softeam.weblibrary.util.StringUtil;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.struts.util.LabelValueBean;
import org.hibernate.Query;

public class AtmRichiesteCassettoDAOCustom extends AtmRichiesteCassettoDAO {

	public AtmRichiesteCassettoDAOCustom()
	{
		super();
	}

	public AtmRichiesteCassettoDAOCustom(Utente ut)
	{
		super();
		setUtente(ut);
	}
	
	@SuppressWarnings("unchecked")
	public Pagination findByFormPaged(Serializable instance, IBasicForm form, Pagination pagination) throws InfrastructureException {

		try {
			// The cast throws ClassCastException for any other form type, and the catch below only
			// logs it, so the caller gets back the pagination it passed in.
			ListAtmRichiesteCassettoForm f = (ListAtmRichiesteCassettoForm) form;
			HQLBuilder q = null;
			q = new HQLBuilder( "from AtmRichiesteCassetto a" );
						
			if (StringUtil.isNotEmpty( f.getCodAbiForm() )) {
				q.append("a.atmTermTest.id.atmTtAbi = ?", f.getCodAbiForm());
			}

			if (StringUtil.isNotEmpty( f.getCodAtmForm() )) {
				q.append("a.atmTermTest.id.atmTtCodAtm = ?", f.getCodAtmForm());
			}

			if (StringUtil.isNotEmpty( f.getCodCostruttoreForm() )) {
				q.append("a.atmTermTest.anRisorsa.mgCostruttore.codCostruttore = ?", f.getCodCostruttoreForm());
			}
			
			if (StringUtil.isNotEmpty(f.getMotivazioneForm() )) {
				q.append("a.atmRCassMotiv = ?", f.getMotivazioneForm());
			}
			
			if (StringUtil.isNotEmpty(f.getDaDataForm() )) {
				// Padding day-only input to the mask's full format makes the lower bound the first
				// second of that day, so the form must supply DD/MM/YYYY.
				String daData = f.getDaDataForm() + " 00:00:00";
				q.append("a.atmRCassDtIns >= to_date(?,'DD/MM/YYYY HH24:MI:SS')", daData);
			}
			
			if (StringUtil.isNotEmpty(f.getaDataForm() )) {
				// The upper bound is the last whole second of the day, so requests entered at any
				// time on the end day are included.
				String aData = f.getaDataForm() + " 23:59:59";
				q.append("a.atmRCassDtIns <= to_date(?,'DD/MM/YYYY HH24:MI:SS')", aData);
			}
			if (StringUtil.isNotEmpty(f.getStatoRichiestaForm() )) {
				String stato = f.getStatoRichiestaForm();
				q.append("a.atmRCassStato = ?", stato);
			}
			
			if (StringUtil.isNotEmpty(f.getNumRichiestaCassettoForm())) {
				String numRichCassetto = f.getNumRichiestaCassettoForm();
				// A non-numeric request number throws NumberFormatException here, which ends in
				// the catch below.
				q.append("a.atmRCassId = ?", Long.parseLong(numRichCassetto));
			}
			
			// This runs on every call, whatever the form holds, and limits rows to the ABI codes
			// returned by getABIs.
			q.appendIn("a.atmTermTest.id.atmTtAbi", this.getABIs(), null);

			if (StringUtil.isNotEmpty(getCodHost())) {
				// Oracle decode keeps host code '9' and turns any other value into 'NC'. A user
				// host of '9' therefore sees host-9 terminals, and a user host of 'NC' sees all
				// the others.
				q.append("decode(a.atmTermTest.atmTtCodHost,'9',a.atmTermTest.atmTtCodHost, 'NC') = ?", getCodHost() );
			}
			
			// The sort column comes from the request, so only identifier-like text reaches the
			// HQL. Text with letters, digits, underscores and dots passes; anything else falls
			// back to the id.
			String orderBy = f.getOrderBy() != null && f.getOrderBy().matches("[A-Za-z_][A-Za-z0-9_.]*") ? f.getOrderBy() : "a.atmRCassId";
			String orderDir = "asc".equalsIgnoreCase(f.getOrderDir()) || "desc".equalsIgnoreCase(f.getOrderDir()) ? f.getOrderDir() : "";
			// The id is added as a second key so that ties on the chosen column sort in a fixed
			// order. For example, orderBy a.atmRCassStato with DESC gives "a.atmRCassStato DESC,
			// a.atmRCassId ".
			String filtro = orderBy + " " + orderDir +", a.atmRCassId ";
			q.order(filtro, orderDir);
			
			logger.debug(q.toString()); 
			
			Query query = prepareHQL(q);
			pagination.applyFilter(query, getSession(), q.getParams());

		} catch (Exception exc) {
			// Any failure is only logged, and the method still returns the pagination it received.
			logger.fatal("Impossibile risalire all'elenco delle richieste cassetto", exc);
		}
		
		return pagination;
	}

	// Recupera la lista di tutte le richieste cassetto per ATM 
	@SuppressWarnings("unchecked")
	public List<AtmRichiesteCassetto> recuperaRichiesteCassettoPerAtm(String codAbi, String codAtm){
		
		// This stays null when the query result is null.
		List<AtmRichiesteCassetto> lista = null;
		
		try {
			
			HQLBuilder q = null;
			q = new HQLBuilder( "from AtmRichiesteCassetto a" );
						
			// Empty codes add no condition, so passing both empty lists every request.
			if (StringUtil.isNotEmpty( codAbi )) 	q.append("a.atmTermTest.id.atmTtAbi = ?", codAbi);
			if (StringUtil.isNotEmpty( codAtm)) 	q.append("a.atmTermTest.id.atmTtCodAtm = ?", codAtm);			
			
			String filtro =  "a.atmRCassId";
			q.order(filtro, "asc");
			
			logger.debug(q.toString()); 
			
				Query query = prepareHQL(q);
				
				if (query.list() != null) {
					lista =  query.list();
				}
			 
		} catch (Exception exc) {
			logger.fatal("Impossibile recuperare le richieste cassetto per l'abi="+codAbi+", atm="+codAtm, exc);
			// Unlike findByFormPaged, this method passes failures to the caller as an unchecked
			// exception.
			throw new RuntimeException("Impossibile recuperare le richieste cassetto per l'abi="+codAbi+", atm="+codAtm, exc);
		}
		
		return lista;
	}
		
	
	// Elenco fisso degli stati della richiesta cassetto per la dropdown list
	@SuppressWarnings("unchecked")
	public Object getStatiRichCassForDropDownList(String opzioneNessuno) {

		// These codes must match those decoded by getDescrStatoRichCass and those used as the
		// atmRCassStato filter.
		ArrayList<LabelValueBean> statiRichieste = new ArrayList<LabelValueBean>();

		// A non-null label adds a first option with an empty value, which findByFormPaged treats
		// as no state filter.
		if (opzioneNessuno != null)
			statiRichieste.add(new LabelValueBean(opzioneNessuno, ""));

		statiRichieste.add(new LabelValueBean("Caricata", "00"));
		statiRichieste.add(new LabelValueBean("Confermata", "10"));
  		statiRichieste.add(new LabelValueBean("Annullata", "20"));
 		statiRichieste.add(new LabelValueBean("Evasa", "30"));

		return statiRichieste;
	}

	public String getDescrStatoRichCass(String statoRich){
		
		if(StringUtil.isEmpty(statoRich)){
			return "";
		}
		if(statoRich.equals("00")){
			return "Caricata";
		}
		if(statoRich.equals("10")){
			return "Confermata";
		}
		if(statoRich.equals("20")){
			return "Annullata";
		}
		if(statoRich.equals("30")){
			return "Evasa";
		}
		

		// Unknown codes give an empty label, the same as empty input.
		return "";
	}
	
	// Elenco fisso dei magazzini della richiesta cassetto per la dropdown list
	@SuppressWarnings("unchecked")
	public Object getElencoMagazzinoRichCass(String opzioneNessuno) {

		ArrayList<LabelValueBean> elencoMagazzRichCass = new ArrayList<LabelValueBean>();

		// As with the states, a non-null label adds an empty-valued first entry before Esterno (E)
		// and Interno (I).
		if (opzioneNessuno != null)
			elencoMagazzRichCass.add(new LabelValueBean(opzioneNessuno, ""));

		elencoMagazzRichCass.add(new LabelValueBean("Esterno", "E")); 
  		elencoMagazzRichCass.add(new LabelValueBean("Interno", "I"));

		return elencoMagazzRichCass;
	}
}
