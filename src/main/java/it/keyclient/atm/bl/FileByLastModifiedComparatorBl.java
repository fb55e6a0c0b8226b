/*
 * Compares files by last-modified time, with the direction held in the order field.
 */
package it.keyclient.atm.bl;

import java.io.File;
import java.util.Comparator;

public class FileByLastModifiedComparatorBl implements Comparator<File> {

	private String order="asc";

	public String getOrder() {
		return order;
	}

	public void setOrder(String order) {
		this.order = order;
	}
	
	/**
	 * With "asc", an older file compares greater, so a sort lists the newest first. Any other
	 * value reverses this, and a null order throws.
	 */
	public int compare(File o1, File o2) {
		long firstLastModified=o1.lastModified();
		long secondLastModified=o2.lastModified();
		if (firstLastModified<secondLastModified)
			if (order.equals("asc")) return 1;
			else return -1;
		else if (firstLastModified==secondLastModified) return 	0;
		else if (firstLastModified>secondLastModified)
			if (order.equals("asc")) return -1;
			else return 1;
		return 0;
	}
}
