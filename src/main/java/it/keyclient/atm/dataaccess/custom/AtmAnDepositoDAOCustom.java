/*
 * Lists the deposits (AtmAnDeposito) and offers them for selection. findByFormPaged filters by
 * description and the user's ABIs, fills the Pagination, then swaps its results for
 * AtmAnDepositoEx wrappers carrying edit and delete links. The drop-down builders start from
 * findAllOrdered, which returns every deposit sorted by description, and produce LabelValueBean
 * lists in which the deposit with id 1 follows its own rules. getDepositoDropDownList picks among
 * these builders from the current operator's proponent code and processing flag.
 */
package it.keyclient.atm.dataaccess.custom;

import it.keyclient.atm.bl.GestioneAcquiringAtmBl;
import it.keyclient.atm.dataaccess.extended.AtmAnDepositoEx;
import it.keyclient.atm.dataaccess.generated.AtmAnDeposito;
import it.keyclient.atm.dataaccess.generated.AtmAnDepositoDAO;
import it.keyclient.atm.security.Utente;
import it.keyclient.atm.web.struts.forms.ListAtmDepositoForm;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.HQLBuilder;
import it.softeam.weblibrary.data.Pagination;
import it.softeam.weblibrary.web.html.DropDownListOptions;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.util.LabelValueBean;
import org.hibernate.Query;

public class AtmAnDepositoDAOCustom extends AtmAnDepositoDAO {

	/**
	 * Only the HttpServletRequest constructor sets this field. creaListaEx passes it to
	 * setEditLink, so DAOs built with the other constructors pass null.
	 */
	private HttpServletRequest request; 
	
	public AtmAnDepositoDAOCustom(Utente ut) {
		setUtente(ut);
	}

	public AtmAnDepositoDAOCustom() {
		super();
	}

	/**
	 * The "any" entry has an empty label and value, so choosing it submits an empty string.
	 */
	public DropDownListOptions getDropDownListOptionsVuoto() {
		DropDownListOptions options = new DropDownListOptions(new AtmAnDeposito(), "getAtmDepDesc", "getAtmDepId");
		options.setOpzioneQualsiasiValue("");
		options.setOpzioneQualsiasiLabel("");
		return options;
	}
	
	public AtmAnDepositoDAOCustom(HttpServletRequest request) {
		this.request = request;
	}

	/**
	 * Must run after applyFilter, since it reads the loaded page. Wrappers are numbered from 0 in
	 * result order, and the page's results are replaced by them.
	 */
	private void creaListaEx(Pagination pagination) throws InfrastructureException{

		int count = 0;
		List<AtmAnDepositoEx> lista = new ArrayList<AtmAnDepositoEx>();
		for(AtmAnDeposito e : (List<AtmAnDeposito>)pagination.getResults()){
			AtmAnDepositoEx ex = new AtmAnDepositoEx(e, count++);
			ex.setEditLink("editAtmDeposito", e.getAtmDepId().toString(), true, request);
			ex.setEliminaLink(e.getAtmDepId().toString());		
			lista.add(ex);
		}
		pagination.setResults(lista);	
		
	}
	
	@Override
	public Pagination findByFormPaged(java.io.Serializable instance, IBasicForm form, Pagination pagination) throws InfrastructureException {
		try {
			ListAtmDepositoForm f = (ListAtmDepositoForm) form;
			HQLBuilder q = new HQLBuilder("from AtmAnDeposito a");
		
			q.appendLike("upper(a.atmDepDesc) like ?", f.getDescrizione());
			
			// When the user has no ABIs, this restriction is skipped and every deposit matching
			// the description is eligible.
			if (this.getABIs()!=null && this.getABIs().length>0)
				q.appendIn("a.atmAnProponente.codProponente", this.getABIs(), String.class);
			
			// The sort field and direction go through AnReleaseDAOCustom.checkOrder before the
			// field is used as query text.
			AnReleaseDAOCustom.checkOrder(f.getOrderBy(), f.getOrderDir());
			String filtro = f.getOrderBy();
			q.order(filtro, f.getOrderDir());
			logger.debug(q.toString());

			Query query = prepareHQL(q);
			
			pagination.applyFilter(query, this.getSession(), q.getParams());
			
			this.creaListaEx(pagination);

			return pagination;
		} catch (RuntimeException re) {
			logger.error("find by form failed", re);
			throw new InfrastructureException(re.getMessage());
		}
	}	

	public List findAllOrdered(){
		try {
			String queryString = "from AtmAnDeposito order by atmDepDesc";
			Query queryObject = getSession().createQuery(queryString);
			return(queryObject.list());
		} catch (Exception re) {
			logger.error("findAllOrdered all failed", re);
			throw re;
		}
	}
	
	public Object getDepositoForDropDownList(String opzioneNessuno){
		return getDepositoForDropDownList(opzioneNessuno, true);
	}

	/**
	 * A non-null opzioneNessuno becomes the first entry, with an empty value. When
	 * showUbicazioneBanca is false, deposit 1 is dropped: deposits 1, 2 and 3 give 2 and 3.
	 * Entries keep the description order from findAllOrdered.
	 */
	public Object getDepositoForDropDownList(String opzioneNessuno, boolean showUbicazioneBanca){
		ArrayList<LabelValueBean> labelDepo = new ArrayList();
		List listaDepo = new ArrayList();
		AtmAnDeposito tmp = null;
				
		if (opzioneNessuno!=null) labelDepo.add(new LabelValueBean(opzioneNessuno,""));
				
		listaDepo = findAllOrdered();
		if (listaDepo!=null) {
			for (int i=0;i<listaDepo.size();i++){
				tmp = (AtmAnDeposito)listaDepo.get(i);
					// deposit with id 1 is the bank location
					if (showUbicazioneBanca || !tmp.getAtmDepId().toString().equals("1")) 
							labelDepo.add(new LabelValueBean(tmp.getAtmDepDesc(), tmp.getAtmDepId().toString()));
			}
		}
		return labelDepo;
	}	

	public Object getUbiBancaForDropDownList(String opzioneNessuno){
		ArrayList <LabelValueBean> labelDepo = new ArrayList();
		List listaDepo = new ArrayList();
		AtmAnDeposito tmp = null;
				
		if (opzioneNessuno!=null) labelDepo.add(new LabelValueBean(opzioneNessuno,""));
				
		// Builds at most two entries: the optional empty-value option and deposit 1, loaded by id.
		tmp = findById(Long.parseLong("1"));
		labelDepo.add(new LabelValueBean(tmp.getAtmDepDesc(), tmp.getAtmDepId().toString()));
		
		return labelDepo;
	}	

	/**
	 * Example for proponent "X" with deposits 1, 2 (owned by X), 3 (no owner) and 4 (owned by Y).
	 * With showDepositiNonAssegnati true the result is 1, 2, 3; with false it is 1, 2. Deposit 4
	 * never appears. Deposit 1 is kept whatever its owner, unless showUbicazioneBanca is false.
	 */
	public Object getFilterCodProponenteForDropDownList(String codProponente, String opzioneNessuno, boolean showUbicazioneBanca, boolean showDepositiNonAssegnati){
		ArrayList <LabelValueBean> labelDepo = new ArrayList();
		List listaDepo = new ArrayList();
		AtmAnDeposito tmp = null;
		
		listaDepo = findAllOrdered();
		if (listaDepo!=null) {
			for (int i=0;i<listaDepo.size();i++){
				tmp = (AtmAnDeposito)listaDepo.get(i);
				if (showDepositiNonAssegnati) {
					if ((tmp.getAtmAnProponente()==null || tmp.getAtmAnProponente().getCodProponente() ==null || tmp.getAtmAnProponente().getCodProponente().equals(codProponente) || tmp.getAtmDepId().toString().equals("1")) && 
							(showUbicazioneBanca || !tmp.getAtmDepId().toString().equals("1")) )
						labelDepo.add(new LabelValueBean(tmp.getAtmDepDesc(), tmp.getAtmDepId().toString()));
				} else {
					if ((tmp.getAtmDepId().toString().equals("1") || (tmp.getAtmAnProponente()!=null && tmp.getAtmAnProponente().getCodProponente() !=null && tmp.getAtmAnProponente().getCodProponente().equals(codProponente))) && 
						(showUbicazioneBanca || !tmp.getAtmDepId().toString().equals("1")))
						labelDepo.add(new LabelValueBean(tmp.getAtmDepDesc(), tmp.getAtmDepId().toString()));
				}	 
			}
		}

		// The empty option is inserted at index 0 after the loop, so it stays first whatever
		// passed the filter.
		if (opzioneNessuno!=null) labelDepo.add(0, new LabelValueBean(opzioneNessuno,""));
		
		return labelDepo;
	}

	/**
	 * If isOnlyProcessing is true, the list holds deposit 1 and the operator's own proponent
	 * deposits. Other operators with a proponent code also get unowned deposits. Operators without
	 * a proponent code get every deposit.
	 */
	public Object getDepositoDropDownList(String opzioneNessuno, boolean showUbicazioneBanca){
		boolean isUtenteOnlyProcessing = new GestioneAcquiringAtmBl().isOnlyProcessing(null, this.getUtente().getOperatore().getCodProponente(), this.getUtente().getOperatore().getCodOperatore());
	
		if (isUtenteOnlyProcessing) {
			return getFilterCodProponenteForDropDownList(this.getUtente().getOperatore().getCodProponente(), opzioneNessuno, showUbicazioneBanca, false);
		} else if (this.getUtente().getOperatore().getCodProponente() != null) {
			return getFilterCodProponenteForDropDownList(this.getUtente().getOperatore().getCodProponente(), opzioneNessuno, showUbicazioneBanca, true);
		} else { 
			return getDepositoForDropDownList(opzioneNessuno, showUbicazioneBanca);
		}
	}

	
    /**
     * Returns every deposit when the user has no ABIs, otherwise those whose proponent code is
     * among the ABIs, with no ordering applied.
     */
    public List findByCodAbi() throws InfrastructureException{
        try {
        	HQLBuilder q = new HQLBuilder("from AtmAnDeposito a");

        	if (this.getABIs()!=null && this.getABIs().length>0)
        		q.appendIn("a.atmAnProponente.codProponente", this.getABIs(), String.class);
        	
        	logger.debug(q.toString());
        	Query query = prepareHQL(q);
        	
    		return query.list();
        }
        catch (Exception re) {
            logger.error("findByCodAbi failed", re);
            throw new InfrastructureException (re.getMessage());
        }
    }
	
}
