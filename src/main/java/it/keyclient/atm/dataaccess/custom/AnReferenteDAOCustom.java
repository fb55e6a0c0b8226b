/*
 * Lookups for contacts (referenti): contact-type options and decoding, plus single-contact
 * searches by customer, site and type. The two find methods build HQL with HQLBuilder and add the
 * customer and type conditions only when those arguments are set. Each returns the first row of
 * the result or null.
 */
package it.keyclient.atm.dataaccess.custom;

import it.keyclient.atm.dataaccess.generated.AnReferente;
import it.keyclient.atm.dataaccess.generated.AnReferenteDAO;
import it.keyclient.atm.dataaccess.generated.AtmAnTipiReferente;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.HQLBuilder;
import it.softeam.weblibrary.util.StringUtil;
import it.softeam.weblibrary.web.html.DropDownListOptions;

import org.hibernate.Query;

public class AnReferenteDAOCustom extends AnReferenteDAO
{
	public Object getTipiReferenteForDropDownList() throws InfrastructureException
	{
		// Contact types come back ordered by description, ready for a dropdown list.
		return find("from AtmAnTipiReferente order by atmDescrTipoReferente ASC",null);
	}

	public DropDownListOptions getDropDownListOptionsForTipiReferente()
	{
	      DropDownListOptions options = new DropDownListOptions(new AtmAnTipiReferente(), "getAtmDescrTipoReferente", "getAtmCodTipoReferente");
	      return options;
	}	
	
	/**
	 * An unknown code is returned as is, so the screen shows the raw code instead of a
	 * description.
	 */
	public String decodeTipoReferente(String codice)
	{
		AtmAnTipiReferenteDAOCustom tipiRefDAO = new AtmAnTipiReferenteDAOCustom();
		AtmAnTipiReferente tipoRef = tipiRefDAO.findById(codice);
		if(tipoRef == null)
			return codice;
		else
			return tipoRef.getAtmDescrTipoReferente();
	}
	
	/**
	 * Bank-level contact: only rows with no site (codStabi null) match. With both arguments null,
	 * any site-less contact can match. query.list() is run up to three times, and the first row is
	 * taken without any ordering, so with several matches the database decides which one comes
	 * back.
	 */
	public AnReferente findReferenteBancaByClienteTipo(Long codCliente, String tipoRef)
	{
		AnReferente ref = null;		
		HQLBuilder q = new HQLBuilder("from AnReferente a");
		if (codCliente!=null){
			q.append("a.codCliente = ?", codCliente);
		}		
		q.append("a.codStabi IS NULL");
		if (StringUtil.isNotEmpty(tipoRef)){
			q.append("a.atmRefFTipo = ?", tipoRef);
		}
		logger.debug(q.toString());
		Query query = prepareHQL(q);
		if (query.list()!=null && !query.list().isEmpty()){
			ref = (AnReferente)query.list().get(0);
		}
		return ref;
	}
	
	/**
	 * Unlike the bank variant, a null codStabi drops the site condition instead of requiring a
	 * null site, so contacts of any site can match.
	 */
	public AnReferente findReferenteByClienteStabiTipo(Long codCliente, Long codStabi, String tipoRef)
	{
		AnReferente ref = null;		
		HQLBuilder q = new HQLBuilder("from AnReferente a");
		if (codCliente!=null){
			q.append("a.codCliente = ?", codCliente);
		}		
		if (codStabi!=null){
			q.append("a.codStabi = ?", codStabi);
		}		
		if (StringUtil.isNotEmpty(tipoRef)){
			q.append("a.atmRefFTipo = ?", tipoRef);
		}
		logger.debug(q.toString());
		Query query = prepareHQL(q);
		if (query.list()!=null && !query.list().isEmpty()){
			ref = (AnReferente)query.list().get(0);
		}
		return ref;
	}
	
}
