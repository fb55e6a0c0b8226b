/*
 * Orders activities by numeric id. With the default "desc", a larger id compares as greater, so
 * Arrays.sort places smaller ids first. Any other order value reverses this.
 */
package it.keyclient.atm.bl;

import it.keyclient.atm.dataaccess.generated.AtmAttivita;

import java.util.Comparator;

public class AttivitaByIdComparatorBL implements Comparator<AtmAttivita> {
	private String order = "desc";

	@Override
	public int compare(AtmAttivita o1, AtmAttivita o2) {

		Long cod1 = o1.getAtmAttId();
		Long cod2 = o2.getAtmAttId();

		if (cod1>cod2) {
			if (order.equals("desc"))
				return 1;
			else
				return -1;
		}
		
		if (cod1<cod2) {
			if (order.equals("desc"))
				return -1;
			else
				return 1;
		}
		
		if (cod1==cod2) {
			return 0;
		}
			
		return 0;
	}
	public String getOrder() {
		return order;
	}
	public void setOrder(String order) {
		this.order = order;
	}

}
