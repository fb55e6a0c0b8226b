/*
 * Builds the data behind the work-template screens. It returns JSON objects for work-type lists
 * filtered by target and context and for single descriptions of a work type or a supplier. It also
 * provides the ATM/accessory target options, template activities sorted into a list, and the count
 * of a set of activities.
 */
package it.keyclient.atm.bl;

import it.keyclient.atm.dataaccess.comparators.AtmAttTmplAttProgressivoComparator;
import it.keyclient.atm.dataaccess.custom.AnFornitoreDAOCustom;
import it.keyclient.atm.dataaccess.custom.TaTipoLavoroDAOCustom;
import it.keyclient.atm.dataaccess.generated.AnFornitore;
import it.keyclient.atm.dataaccess.generated.AtmAttTmplAtt;
import it.keyclient.atm.dataaccess.generated.AtmAttivita;
import it.keyclient.atm.dataaccess.generated.TaTipoLavoro;
import it.keyclient.atm.web.json.JSONBuilder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.struts.util.LabelValueBean;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AtmAttTemplateBl
{

	/**
	 * Produces {"success": true, "tipiLavoro": [...]} on success, where each entry is a
	 * [description, code] pair, and {"success": false} on any failure.
	 */
	public JSONObject getTipiLavoroAccAtm(String target, String contesto) throws JSONException
	{
		JSONObject json = new JSONObject();

		try
		{
			TaTipoLavoroDAOCustom tipiLavDAO = new TaTipoLavoroDAOCustom();

			List<TaTipoLavoro> tipiLavoro = null;

			tipiLavoro = tipiLavDAO.getTipiLavoroRichieste(target, contesto);

			JSONBuilder jsonBuild = new JSONBuilder();

			List<Object[]> tipiLavoroRicercati = new ArrayList<Object[]>();
			// The blank first pair gives the list an empty choice ahead of the real work types.
			tipiLavoroRicercati.add(new Object[] { "", "" });

			for (Iterator<TaTipoLavoro> iterator = tipiLavoro.iterator(); iterator.hasNext();)
			{
				TaTipoLavoro tipoLav = iterator.next();
				Object[] arr =
					{ tipoLav.getDescr(), tipoLav.getCodTipolavoro() };
				tipiLavoroRicercati.add(arr);
			}

			JSONArray jsonAccArray = jsonBuild.toJSONArray(tipiLavoroRicercati);

			json.put("success", true);
			json.put("tipiLavoro", jsonAccArray);
		}
		catch (Exception e)
		{
			// Catches every failure, including a null list from the DAO. Only a JSONException
			// thrown by this `put` can still reach the caller.
			json.put("success", false);
		}

		return json;

	}

	/**
	 * Unlike the list method, this method does not catch exceptions, so a failure in the lookup
	 * propagates instead of producing "success": false.
	 */
	public JSONObject getDescrLavoro(String codice) throws Exception
	{
		JSONObject json = new JSONObject();

		AtmTaTipoLavoroBL lavBl = new AtmTaTipoLavoroBL();

		String descr = "";

		descr = lavBl.getDescrizioneLavoro(codice);

		json.put("success", true);
		json.put("descrizione", descr);

		return json;
	}

	public JSONObject getDescrFornitore(String codice) throws Exception
	{
		JSONObject json = new JSONObject();

		AnFornitoreDAOCustom fornDao = new AnFornitoreDAOCustom();

		AnFornitore forn = null;

		String descr = "";

		forn = fornDao.findById(codice);

		// An unknown supplier code still yields "success": true, with an empty description.
		if (forn != null)
			descr = forn.getRagSoc();

		json.put("success", true);
		json.put("descrizione", descr);

		return json;

	}

	/**
	 * Uses the same "S" and "N" codes as the prestazioni dropdown, but labels the second entry
	 * "Accessorio".
	 */
	public List<LabelValueBean> getTargetList()
	{
		List<LabelValueBean> targets = new ArrayList<LabelValueBean>(2);

		LabelValueBean lvb = new LabelValueBean("ATM", "S");
		targets.add(lvb);

		lvb = new LabelValueBean("Accessorio", "N");
		targets.add(lvb);

		return targets;

	}

	public List<AtmAttTmplAtt> getSortedList(Set<AtmAttTmplAtt> set)
	{

		List<AtmAttTmplAtt> list = new ArrayList<AtmAttTmplAtt>(set);
		// Copies the set and orders the copy with the progressivo comparator. A null set throws in
		// the `ArrayList` constructor.
		list.sort(new AtmAttTmplAttProgressivoComparator());
		return list;
	}

	public long getUltimoProgressivo(Set<AtmAttivita> setAttivita)
	{
		// The result is simply the size of the set, with null counted as 0. For example, a set of
		// three activities gives 3.
		if (setAttivita != null)
		{
			return setAttivita.size();
		}
		else
			return 0;
	}

}
