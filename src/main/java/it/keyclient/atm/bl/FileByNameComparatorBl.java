/*
 * Orders files by name, ignoring case. The order field starts as "asc", and any other value flips
 * the sign of each non-zero result, which gives descending order.
 */
package it.keyclient.atm.bl;

import java.io.File;
import java.util.Comparator;

public class FileByNameComparatorBl implements Comparator<File> {

	private  String order = "asc";
	
	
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

	@Override
	public int compare(File o1, File o2) {
		String firstFilename = o1.getName();
		String secondFilename = o2.getName();
		
		
		if(firstFilename.compareToIgnoreCase(secondFilename)<0){ 
			// The match on "asc" is case-sensitive, so "ASC" sorts descending.
			if(order.equals("asc"))
			  return -1;
			else
			  return 1;
		}
		else if(firstFilename.compareToIgnoreCase(secondFilename)==0){
			
			return 0;
		}
		else if(firstFilename.compareToIgnoreCase(secondFilename)>0){
			
			if(order.equals("asc"))
			   return 1;
			else
			   return -1;
			
		}
		else{
			
			return 0;
		}
		
	}

}
