/*
 * Compares files by size, with the direction held in the order field.
 */
package it.keyclient.atm.bl;

import java.io.File;
import java.util.Comparator;

public class FileByDimensionComparatorBl implements Comparator<File> {
	private String order="asc";

	public String getOrder() {
		return order;
	}

	public void setOrder(String order) {
		this.order = order;
	}
	
	/**
	 * With "asc", sizes 10 and 20 give 1, so a sort puts 20 before 10. Any other value reverses
	 * this, and a null order throws.
	 */
	public int compare(File o1, File o2) {
		long firstDimension=o1.length();
		long secondDimension=o2.length();
		if (firstDimension<secondDimension)
			if (order.equals("asc")) return 1;
			else return -1;
		else if (firstDimension==secondDimension) return 	0;
		else if (firstDimension>secondDimension)
			if (order.equals("asc")) return -1;
			else return 1;
		return 0;
	}

}
