/*
 * Sorts a file array in place by "nomefile", "dimensione" or "lastmodified", passes the direction
 * to the matching comparator, and returns the same array; any other key leaves the array unsorted.
 */
package it.keyclient.atm.bl;

import java.io.File;
import java.util.Arrays;

public class GestioneOrdinamentoFilesBl {
	
	public File[] gestioneOrdinamento(String OrderBy,String OrderDir,File[] listaFile)
	{
		
	    
		
		// The key match is case-sensitive, and a null key throws NullPointerException.
		if(OrderBy.equals("nomefile"))
		{
		     FileByNameComparatorBl comparatore=new FileByNameComparatorBl();
		     comparatore.setOrder(OrderDir);
		     Arrays.sort(listaFile, comparatore);
			
		}
		
		if(OrderBy.equals("dimensione"))
		{
			FileByDimensionComparatorBl comparatore=new FileByDimensionComparatorBl();
			comparatore.setOrder(OrderDir);
			Arrays.sort(listaFile, comparatore);
		}
		
		if(OrderBy.equals("lastmodified"))
		{
			FileByLastModifiedComparatorBl comparatore=new FileByLastModifiedComparatorBl();
			comparatore.setOrder(OrderDir);
			Arrays.sort(listaFile, comparatore);
			
		}
		
		return listaFile;
	    	
	}

}
