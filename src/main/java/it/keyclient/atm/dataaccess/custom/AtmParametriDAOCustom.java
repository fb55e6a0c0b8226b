/*
 * Reads message parameters from AtmParametri and feeds them to drop-down lists. The class plays
 * two roles. As a DAO it runs fixed queries on the parameter type, and each result row is wrapped
 * in a new instance holding that row in content. getValore and getChiave read that row to supply
 * what the drop-down shows. DropDownListOptions names those two getters by string and is given an
 * empty instance, for which both return an empty string.
 */
package it.keyclient.atm.dataaccess.custom;

import it.keyclient.atm.dataaccess.generated.AtmParametri;
import it.keyclient.atm.dataaccess.generated.AtmParametriDAO;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.web.html.DropDownListOptions;

import java.util.ArrayList;
import java.util.List;

public class AtmParametriDAOCustom extends AtmParametriDAO {
	
	/**
	 * The wrapped parameter row; null on instances made with the no-argument constructor.
	 */
	private AtmParametri content;
	
	public AtmParametriDAOCustom(){}
	
	public AtmParametriDAOCustom(AtmParametri atmPar) {
		super();
		this.content = atmPar;
	}
	
	@SuppressWarnings("unchecked")
	public List<AtmParametriDAOCustom> getMsgAtmTipForDropDownList() throws InfrastructureException
	{
		List<AtmParametriDAOCustom> atmParsCustom = new ArrayList<AtmParametriDAOCustom>();
		
		// In LIKE each underscore matches any single character and each percent sign any run. So
		// this picks every type containing MSG, ATM and TIP separated by single characters and
		// followed by at least one more character.
		List atmPars = find("from AtmParametri par where par.id.tipo like '%MSG_ATM_TIP_%'", (Object[])null);
		for (Object atmPar:atmPars) {
			atmParsCustom.add(new AtmParametriDAOCustom((AtmParametri) atmPar));
		}
		return atmParsCustom;
	}
	
	@SuppressWarnings("unchecked")
	public List<AtmParametriDAOCustom> getMsgAtmSottotipForDropDownList() throws InfrastructureException
	{
		List<AtmParametriDAOCustom> atmParsCustom = new ArrayList<AtmParametriDAOCustom>();
		
		// Same wildcard rules: any type containing MSG_ATM_SOTTOTIP, underscores matching any
		// character, followed by at least one further character.
		List atmPars = find("from AtmParametri par where par.id.tipo like '%MSG_ATM_SOTTOTIP_%'", (Object[])null);
		for (Object atmPar:atmPars) {
			atmParsCustom.add(new AtmParametriDAOCustom((AtmParametri) atmPar));
		}
		return atmParsCustom;
	}

	/**
	 * Metodo per il recupero dei sottotipi messaggio per un determinato tipo messaggio
	 * @param sottoTip
	 * @return
	 * @throws InfrastructureException
	 */
	public List<AtmParametri> getMsgAtmSottoTip(String sottoTip) throws InfrastructureException
	{
		// The subtype is placed inside the pattern, so for sottoTip 01 the bound parameter is
		// %MSG_ATM_SOTTOTIP_01%. Rows come back as plain AtmParametri, not wrapped, and any
		// wildcard in sottoTip widens the match.
		String likePar = "MSG_ATM_SOTTOTIP_" + sottoTip;
		@SuppressWarnings("unchecked")
		List atmPars = find("from AtmParametri par where par.id.tipo like ?", new Object[] { "%" + likePar + "%" });
		return atmPars;
	}
	
	@SuppressWarnings("unchecked")
	public List<AtmParametriDAOCustom> getMsgAtmInqTipoOut() throws InfrastructureException
	{
		List<AtmParametriDAOCustom> atmParsCustom = new ArrayList<AtmParametriDAOCustom>();
		
		// This and the remaining getters each match one exact type, so no wildcard applies; each
		// returns one wrapper per matching row.
		List atmPars = find("from AtmParametri par where par.id.tipo = 'MSG_ATM_INQ_TIPO_OUT'", (Object[])null);
		for (Object atmPar:atmPars) {
			atmParsCustom.add(new AtmParametriDAOCustom((AtmParametri) atmPar));
		}
		return atmParsCustom;	
		}
	
	@SuppressWarnings("unchecked")
	public List<AtmParametriDAOCustom> getMsgAtmFlagEco() throws InfrastructureException
	{
		List<AtmParametriDAOCustom> atmParsCustom = new ArrayList<AtmParametriDAOCustom>();
		
		List atmPars = find("from AtmParametri par where par.id.tipo = 'MSG_ATM_INQ_F_ECO'", (Object[])null);
		for (Object atmPar:atmPars) {
			atmParsCustom.add(new AtmParametriDAOCustom((AtmParametri) atmPar));
		}
		return atmParsCustom;
	}
	
	@SuppressWarnings("unchecked")
	public List<AtmParametriDAOCustom> getMsgAtmFlagStampInd() throws InfrastructureException
	{
		List<AtmParametriDAOCustom> atmParsCustom = new ArrayList<AtmParametriDAOCustom>();
		
		List atmPars = find("from AtmParametri par where par.id.tipo = 'MSG_ATM_INQ_F_ST_IND'", (Object[])null);
		for (Object atmPar:atmPars) {
			atmParsCustom.add(new AtmParametriDAOCustom((AtmParametri) atmPar));
		}
		return atmParsCustom;
	}
	
	@SuppressWarnings("unchecked")
	public List<AtmParametriDAOCustom> getMsgAtmFlagProxOut() throws InfrastructureException
	{
		List<AtmParametriDAOCustom> atmParsCustom = new ArrayList<AtmParametriDAOCustom>();
		
		List atmPars = find("from AtmParametri par where par.id.tipo = 'MSG_ATM_INQ_F_PROX_OUT'", (Object[])null);
		for (Object atmPar:atmPars) {
			atmParsCustom.add(new AtmParametriDAOCustom((AtmParametri) atmPar));
		}
		return atmParsCustom;
	}
	
	@SuppressWarnings("unchecked")
	public List<AtmParametriDAOCustom> getMsgAtmInqTipoOp() throws InfrastructureException
	{
		List<AtmParametriDAOCustom> atmParsCustom = new ArrayList<AtmParametriDAOCustom>();
		
		List atmPars = find("from AtmParametri par where par.id.tipo = 'MSG_ATM_INQ_TIPO_OP'", (Object[])null);
		for (Object atmPar:atmPars) {
			atmParsCustom.add(new AtmParametriDAOCustom((AtmParametri) atmPar));
		}
		return atmParsCustom;
	}
	
	@SuppressWarnings("unchecked")
	public List<AtmParametriDAOCustom> getMsgAtmInqFlagTrasmAndata() throws InfrastructureException
	{
		List<AtmParametriDAOCustom> atmParsCustom = new ArrayList<AtmParametriDAOCustom>();
		
		List atmPars = find("from AtmParametri par where par.id.tipo = 'MSG_ATM_INQ_TRASMISS'", (Object[])null);
		for (Object atmPar:atmPars) {
			atmParsCustom.add(new AtmParametriDAOCustom((AtmParametri) atmPar));
		}
		return atmParsCustom;
	}
	
	@SuppressWarnings("unchecked")
	public List<AtmParametriDAOCustom> getMsgAtmIngFlagStatoRit() throws InfrastructureException
	{
		List<AtmParametriDAOCustom> atmParsCustom = new ArrayList<AtmParametriDAOCustom>();
		
		List atmPars = find("from AtmParametri par where par.id.tipo = 'MSG_ATM_INQ_FLAG_STATO_RIT'", (Object[])null);
		for (Object atmPar:atmPars) {
			atmParsCustom.add(new AtmParametriDAOCustom((AtmParametri) atmPar));
		}
		return atmParsCustom;
	}
	
	public DropDownListOptions getDropDownListOptionsQualsiasi()
	{
		// Same options as getDropDownListOptions plus an any-value entry labelled Qualsiasi with
		// an empty value.
		DropDownListOptions options = getDropDownListOptions();
		options.setOpzioneQualsiasiValue("");
		options.setOpzioneQualsiasiLabel("Qualsiasi");
		return options;		
	}
	
	public DropDownListOptions getDropDownListOptions()
	{
		// The getter names are plain strings, so renaming getValore or getChiave still compiles
		// but no longer matches them.
		DropDownListOptions options = new DropDownListOptions(new AtmParametriDAOCustom(), "getValore", "getChiave");
		return options;
	}
	
	public String getValore()
	{
		// An instance without a row yields an empty string instead of failing; getChiave below
		// does the same.
		if(content == null)
			return "";
		return content.getValore();
	}
	
	public String getChiave()
	{
		if(content == null)
			return "";
		return content.getId().getChiave();
	}
}
