/*
 * Orders supplier sites by site code for sorting, ascending unless order is set to desc. Null
 * sites, and then sites with empty codes, sort after all others in either direction, because those
 * checks run before order is consulted.
 */
package it.keyclient.atm.bl;

import it.keyclient.atm.dataaccess.generated.AnSedeforn;
import it.softeam.weblibrary.util.StringUtil;

import java.util.Comparator;

public class SedifornByCodSedeComparatorBl implements Comparator<AnSedeforn> {

	private String order = "asc";

	/**
	 * @return the order
	 */
	public String getOrder() {
		return order;
	}

	/**
	 * @param order the order to set
	 */
	public void setOrder(String order) {
		this.order = order;
	}

	public  int compare(AnSedeforn sede1, AnSedeforn sede2) {
		if (sede1 == null && sede2 == null)
			return 0;

		if (sede1 == null || sede2 == null)
			return sede1 == null ? 1 : -1;

		String codSede1 = sede1.getId().getCodSedefor();
		String codSede2 = sede2.getId().getCodSedefor();

		if (StringUtil.isEmpty(codSede1) && StringUtil.isEmpty(codSede2))
			return 0;

		if (StringUtil.isEmpty(codSede1) || StringUtil.isEmpty(codSede2))
			return StringUtil.isEmpty(codSede1) ? 1 : -1;

		// Only the exact lowercase string desc reverses the order; any other value, DESC included,
		// sorts ascending.
		if (codSede1.compareTo(codSede2) <0 ){
			if (order.equals("desc")) return +1; else return -1;
		}else if (codSede1.compareTo(codSede2) >0){
			if (order.equals("desc"))  return -1; else return +1;
		}else if (codSede1.compareTo(codSede2) ==0){
			return 0;
		}

		return 0;

	}

}
