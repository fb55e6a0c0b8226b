/*
 * Orders activities by completion date for sorting. With "asc", the default, activities with no
 * date come first, then earlier dates. The value "desc" reverses both rules, and any other value
 * behaves like "asc".
 */
package it.keyclient.atm.bl;

import it.keyclient.atm.dataaccess.generated.AtmAttivita;

import java.util.Comparator;
import java.util.Date;

public class AttivitaByDataComparatorBL implements Comparator<AtmAttivita> {
	private String order = "asc";
	
   public String getOrder() {
		return order;
	}

	public void setOrder(String order) {
		this.order = order;
	}

@Override
   public int compare(AtmAttivita att1, AtmAttivita att2) {
		if (att1 == null && att2 == null) return 0;
		if (att1 !=null && att2 !=null) {
			Date dataEvasione1 = att1.getAtmAttDtEvasione();
			Date dataEvasione2 = att2.getAtmAttDtEvasione();
			
			
			//primo elemento nullo e secondo non nullo
			if  (dataEvasione1 == null ){
				if (dataEvasione2 == null) return 0;
				// For example, in "asc" order a missing date compared with any set date returns
				// -1, so the undated activity sorts first.
				if (order.equals("desc")) return 1;
				else return -1;
				
			} else {
				//primo non nullo e secondo nullo
				if (dataEvasione2 == null) {
					if (order.equals("desc")) return -1;
					else return 1;
				}
				
			}

			if (dataEvasione1.before(dataEvasione2)) 
			{
				if (order.equals("desc")) return 1;
				else return -1;
			}
			if (dataEvasione1.after(dataEvasione2)) 
			{
				if (order.equals("desc")) return -1;
				else return 1;
			}
			// At this point both dates are set and neither is before or after the other, so the
			// comparison returns 0.
			if (dataEvasione1.compareTo(dataEvasione2) == 0) 
				return 0;
		}
		else return 1;
		return 0;
   }
}
