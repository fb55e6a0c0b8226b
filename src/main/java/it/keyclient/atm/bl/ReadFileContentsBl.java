/*
 * Reads a text file line by line into a buffer kept by the instance and never cleared, so repeated
 * calls on one instance append each file after the earlier ones.
 */
package it.keyclient.atm.bl;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.util.Scanner;

public class ReadFileContentsBl {
	 private StringBuffer sb;
	 
	 public ReadFileContentsBl(){
		 sb = new StringBuffer();
	 }
	 
	 public StringBuffer getFileContents(String path){
		 
			Scanner s = null;
			try {
				FileReader f = new FileReader(path);
				BufferedReader b = new BufferedReader(f);
				s = new Scanner(b);
				
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
			// file non trovato: restituisce il contenuto accumulato finora
			if (s == null)
				return sb;
			// hasNext looks for a token, so trailing blank lines are not read; each line read gets
			// a newline.
			while (s.hasNext()){
				sb.append(s.nextLine()).append("\n");
			}
			s.close();
			return sb;
	 }
	 
	
}
