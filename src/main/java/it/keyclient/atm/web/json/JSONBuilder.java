/*
 * Extends JSONObject only to add two helpers that copy a raw List, in iteration order, into an
 * org.json JSONArray.
 */
package it.keyclient.atm.web.json;

import it.softeam.weblibrary.util.StringUtil;

import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONBuilder extends JSONObject {

	/**
	 * Each element must be an Object[] whose first two entries are Strings: [0] goes through
	 * StringUtil.getAbstract with limit 30 as "label" and [1] becomes "value"; any other shape
	 * throws ClassCastException.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public JSONArray toJSONArray(List l) throws JSONException {
		JSONArray jar = new JSONArray();

		Object p[] = null;

		for (Iterator it = l.iterator(); it.hasNext();) {
			p = (Object[]) it.next();
			JSONObject o = new JSONObject();
			o.put("label", StringUtil.getAbstract((String) p[0], 30));
			o.put("value", (String) p[1]);

			jar.put(o);
		}

		return jar;
	}
	
	/**
	 * Elements must be Strings; anything else throws ClassCastException.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public JSONArray toJSONArrayOfStringFromArrayListString(List l) throws JSONException {
		JSONArray jar = new JSONArray();

		for (Iterator it = l.iterator(); it.hasNext();) {
			String p = (String) it.next();
			jar.put(p);
		}

		return jar;
	}

}
