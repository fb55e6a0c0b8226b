package it.keyclient.atm.dataaccess.custom;

import it.keyclient.atm.bl.ProprietaBl;
import it.keyclient.atm.dataaccess.BaseHibernateDAO;
import it.keyclient.atm.dataaccess.extended.TaComponentiBancaEx;
import it.keyclient.atm.dataaccess.generated.AtmAnProponente;
import it.keyclient.atm.dataaccess.generated.AtmTermTest;
import it.keyclient.atm.dataaccess.generated.AtmTermTestDAO;
import it.keyclient.atm.dataaccess.generated.AtmTermTestId;
import it.keyclient.atm.dataaccess.generated.TaComponentiBanca;
import it.keyclient.atm.dataaccess.generated.TaComponentiBancaDAO;
import it.keyclient.atm.util.AtmUtil;
import it.keyclient.atm.web.struts.forms.ListTaComponentiBancaForm;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.HQLBuilder;
import it.softeam.weblibrary.data.Pagination;
import it.softeam.weblibrary.util.StringUtil;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;
import java.sql.CallableStatement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

import org.hibernate.Query;

/**
 * DAO for TaComponentiBanca rows, keyed by proponente, componente, soluzione and proprietà. It
 * adds a paged form search, checks on whether a component is configured or erogata, and joined
 * lists with TaComponentiErog.
 */
public class TaComponentiBancaDAOCustom extends TaComponentiBancaDAO
{

	/**
	 * Replaces each result on the current page with a TaComponentiBancaEx carrying display fields.
	 * Every result must be a TaComponentiBanca, or the cast fails.
	 */
	public void creaListEx(Pagination pagination)
	{
		List<TaComponentiBancaEx> lista = new ArrayList<TaComponentiBancaEx>();
		int count = 0;
		TaComponentiBanca comp;
		for (int i = 0; i < pagination.getResults().size(); i++)
		{
			comp = (TaComponentiBanca) pagination.getResults().get(i);
			TaComponentiBancaEx ex = new TaComponentiBancaEx(comp);
			// Row stripes alternate from the first row: rows 0, 2, 4 get "pari" and rows 1, 3 get
			// "dispari".
			ex.setPariDispari(count % 2 == 0 ? "pari" : "dispari");
			// Each row runs its own description lookups. An unknown component code still shows as
			// "code - " because the lookup returns "" for a missing row.
			ex.setCodiceComponenteEx(comp.getId().getCodiceComponente() + " - "
					+ new TaComponentiErogDAOCustom().getDescrComponenteErogata(comp.getId().getCodiceComponente()));
			// Flag "S" shows as "Si" and "N" as "No". Null, empty or any other value shows as "".
			ex.setfErogComponenteEx(comp.getFErogComponente() != null
					&& StringUtil.isNotEmpty(comp.getFErogComponente()) ? (comp.getFErogComponente().equals("S") ? "Si"
					: (comp.getFErogComponente().equals("N") ? "No" : "")) : "");
			ex.setCodiceSoluzioneEx(comp.getId().getCodSoluzione()
					+ " - "
					+ new ANSolrisDAOCustom().getDescrSoluzione(comp.getId().getCodSoluzione()));
			ex.setDescPropAtmEx(BaseHibernateDAO.getDescrPropAtm(comp.getId().getFProprietaPos()));
			lista.add(ex);
			count++;
		}

		pagination.setResults(lista);
	}

	public Pagination findByFormPaged(Serializable instance, IBasicForm form, Pagination pagination)
			throws InfrastructureException
	{
		try
		{
			ListTaComponentiBancaForm f = (ListTaComponentiBancaForm) form;
			HQLBuilder q = new HQLBuilder("from TaComponentiBanca");
			q.append("id.codProponente = ?", f.getCodiceProponente());
			q.append("FErogComponente = ?", f.getfErogComponente());
			q.append("id.codiceComponente = ?", f.getCompServ());
			String codProprieta = f.getProprieta();
			// The property code is converted with cambiaPropKeyClient, and the filter is added
			// only when the form supplies a value. An empty value leaves property unfiltered.
			if (StringUtil.isNotEmpty(codProprieta)) 
			{
				ProprietaBl propBl = new ProprietaBl();
				codProprieta = propBl.cambiaPropKeyClient(codProprieta);
				q.append("id.FProprietaPos = ?", codProprieta);
			}
			q.append("id.codSoluzione = ?", f.getSoluzione());
			AnReleaseDAOCustom.checkOrder(f.getOrderBy(), f.getOrderDir());
			q.order(f.getOrderBy(), f.getOrderDir());
			logger.debug(q.toString());
			Query query = prepareHQL(q);
			pagination.applyFilter(query, getSession(), q.getParams());
			// Must run after applyFilter, which fills the page results that creaListEx wraps.
			creaListEx(pagination);
			return pagination;
		}
		catch (RuntimeException re)
		{
			// The cause is logged here because the rethrown exception keeps only its message.
			logger.error("find by form failed", re);
			throw new InfrastructureException(re.getMessage());
		}
	}

	/**
	 * Verifica se la componente richiesta sia compresa tra quelle delle erogate dalla banca su per i proprietario e soluzione specificate.
	 * @param codComponente
	 * @param anProponente
	 * @param codSoluzione
	 * @param codProprieta
	 * @return Ritorna vero se la componente richiesta sia fra quelle erogate o falso se la componente non sia presente tra quelle erogate.
	 * @throws BusinessException
	 */
	public boolean isComponenteServizioErogata(long codComponente, AtmAnProponente anProponente, String codSoluzione, String codProprieta) 
		throws BusinessException
	{
		return verificaComponenteServizio(codComponente, anProponente.getCodProponente(), codSoluzione, codProprieta, "S");
	}
	
	/**
	 * Verifica se la componente richiesta sia compresa tra quelle delle erogate dal proponente/soluzione/proprieta specificate.
	 * @param codComponente
	 * @param codProponente
	 * @param codSoluzione
	 * @param codProprieta
	 * @return Ritorna vero se la componente richiesta sia fra quelle erogate o falso se la componente non sia presente tra quelle erogate.
	 * @throws BusinessException
	 */
	public boolean isComponenteServizioErogata(long codComponente, String codProponente, String codSoluzione, String codProprieta) 
		throws BusinessException
	{
		return verificaComponenteServizio(codComponente, codProponente, codSoluzione, codProprieta, "S");
	}
	
	/**
	 * Verifica se la componente richiesta non sia compresa tra quelle delle erogate dal proponente/soluzione/proprieta specificate.
	 * @param codComponente
	 * @param codProponente
	 * @param codSoluzione
	 * @param codProprieta
	 * @return Ritorna vero se la componente richiesta non sia fra quelle erogate, falso se la componente sia presente tra quelle erogate.
	 * @throws BusinessException
	 */
	public boolean isComponenteServizioNonErogata(long codComponente, String codProponente, String codSoluzione, String codProprieta) 
		throws BusinessException
	{
		return verificaComponenteServizio(codComponente, codProponente, codSoluzione, codProprieta, "N");
	}
	
	/**
	 * Calls pkg_atm.verifica_componente_servizio with six parameters. Parameter 1 is the VARCHAR
	 * result and 2 to 6 are inputs; siNo "S" asks about erogata and "N" about non erogata. Returns
	 * true only when the procedure answers "S"; any other non-empty answer gives false.
	 */
	private boolean verificaComponenteServizio(long codComponente, String codProponente, String codSoluzione, String codProprieta, String siNo) 
		throws BusinessException
	{
		String res = "";
		CallableStatement cstmt = null;
		
		try
		{
			cstmt = getStmtForSPCall("pkg_atm.verifica_componente_servizio", 6);
			
			cstmt.registerOutParameter(1, Types.VARCHAR);
			// The result parameter is also given an initial value, so it is passed as in/out.
			cstmt.setString(1, ""); //valore iniziale del parametro di uscita
			cstmt.setLong(2, codComponente);
			cstmt.setString(3, codProponente);
			cstmt.setString(4, codSoluzione);
			cstmt.setString(5, codProprieta);
			cstmt.setString(6, siNo); // S o N
			
			cstmt.execute();
			
			res = cstmt.getString(1);
			
			// A null or empty answer is treated as an error, not as false.
			if(StringUtil.isEmpty(res))
				throw new BusinessException("Risultato ottenuto non valorizzato");

			if (res.equals("S"))
				return true;
			else
				return false;
		}
		catch(Exception e)
		{
			logger.error("Errore verificaComponenteServizio. Parametri: codComp " + codComponente + 
					", codProponente " + codProponente + ", codSoluzione " + codSoluzione + ", codProprieta " + codProprieta +
					", paramSiNo " + siNo, e);
			logger.debug(e);
			throw new BusinessException("Errore generico la verifica della componente di servizio con codice " + codComponente);
		}
		finally
		{
			// Runs on every path, including when getStmtForSPCall threw and cstmt is still null.
			closeStmt(cstmt);
		}
	}

	/**
	 * Verifica che la componente sia configurata per il proponente
	 * @param codComponente
	 * @param anProponente
	 * @return true se la componente e' configurata
	 * @throws BusinessException se la componente non e' configurata
	 */
	public boolean isComponenteServizioConfigurata(long codComponente, AtmAnProponente anProponente)
																		throws BusinessException
	{
		return isComponenteServizioConfigurata(codComponente, anProponente.getCodProponente());		
	}
	
	/**
	 * Never returns false: a missing configuration is signalled by BusinessException, so callers
	 * must catch it rather than test the result. The property filter is used only when
	 * codProprieta is non-empty, after conversion.
	 */
	public boolean isComponenteServizioConfigurata(long codComponente, String codProponente, String codProprieta)
		throws BusinessException
	{
		HQLBuilder q = new HQLBuilder("from TaComponentiBanca");	
		q.append("id.codiceComponente = ?", new Long(codComponente));
		q.append("id.codProponente = ?", codProponente);
		if(StringUtil.isNotEmpty(codProprieta))
		{
			ProprietaBl propBl = new ProprietaBl();
			codProprieta = propBl.cambiaPropKeyClient(codProprieta);
			q.append("id.FProprietaPos = ?", codProprieta);
		}
		List<TaComponentiBanca> componenti = prepareHQL(q).list();
		
		if(AtmUtil.isEmpty(componenti))
			throw new BusinessException("Componente di servizio " + codComponente + 
					" non configurata per ABI " + codProponente);

		return true;
	}

	/**
	 * Same check as above but with no property filter, so a row with any property counts.
	 */
	public boolean isComponenteServizioConfigurata(long codComponente, String codProponente)
		throws BusinessException
	{
		HQLBuilder q = new HQLBuilder("from TaComponentiBanca");	
		q.append("id.codiceComponente = ?", new Long(codComponente));
		q.append("id.codProponente = ?", codProponente);
		List<TaComponentiBanca> componenti = prepareHQL(q).list();
		
		if(AtmUtil.isEmpty(componenti))
			throw new BusinessException("Componente di servizio " + codComponente + 
					" non configurata per ABI " + codProponente);

		return true;
	}
	
	/**
	 * With two entities in "from" and no select, each row is an Object[] of {TaComponentiBanca,
	 * TaComponentiErog}. Only rows flagged "S" are returned, sorted by component description.
	 */
	public List<?> findComponentiErogateBancaATM(String codProponente)
	{
		HQLBuilder q = null;

		q = new HQLBuilder("from TaComponentiBanca a, TaComponentiErog b");
		q.append("a.id.codProponente = ?", codProponente);
		q.append("a.FErogComponente = ?", "S");
		q.append("a.id.codiceComponente = b.codiceComponente");
		q.order("b.descr", "ASC");

		logger.debug(q.toString());

		Query query = prepareHQL(q);

		return query.list();
	}
	
	/**
	 * Unlike findComponentiErogateBancaATM, there is no FErogComponente filter, so non-erogata
	 * rows are included too. Each row is an Object[] pair, and BusinessException is thrown when
	 * the ATM does not exist.
	 */
	public List<?> findComponentiErogateBancaAbiATM(String codAbi, String codAtm)
		throws BusinessException
	{
		AtmTermTest tt = new AtmTermTestDAO().findById(new AtmTermTestId(codAbi, codAtm));
		if (tt == null)
		{
			throw new BusinessException("ATM inesistente");
		}
		
		HQLBuilder q = null;

		q = new HQLBuilder("from TaComponentiBanca a, TaComponentiErog b");
		q.append("a.id.codProponente = ?", codAbi);
		q.append("a.id.codSoluzione = ?", tt.getAnRisorsa().getAnSolris().getCodSol());
		String proprietaAtm = tt.getAtmTtFProprieta();
		ProprietaBl propBl = new ProprietaBl();
		// Here the property is converted before the emptiness test. The filter is skipped when the
		// converted value is empty.
		proprietaAtm = propBl.cambiaPropKeyClient(proprietaAtm);
		if (StringUtil.isNotEmpty(proprietaAtm))
			q.append("a.id.FProprietaPos = ?", proprietaAtm);
		q.append("a.id.codiceComponente = b.codiceComponente");
		q.order("b.descr", "ASC");

		logger.debug(q.toString());

		Query query = prepareHQL(q);

		return query.list();
	}
}
