/*
 * File helpers: list a directory filtered by a date range and sorted, delete one file after
 * explicit checks, read a file's size, and find the log directory from log4j's "file" appender.
 */
package it.keyclient.atm.bl;

import it.keyclient.atm.io.FileBetweenDatesFilter;
import it.softeam.weblibrary.BusinessException;

import java.io.File;
import java.util.Date;

import org.apache.log4j.FileAppender;
import org.apache.log4j.Logger;

public class FileBl {
	
	protected static Logger logger = Logger.getLogger("it.keyclient.atm.bl");
	

	/**
	 * Returns null when the path is not a directory. Otherwise returns the files that pass the
	 * date filter, sorted in place by GestioneOrdinamentoFilesBl using the given key and
	 * direction.
	 */
	public File[] SearchByDate(String path,	Date DataInizioRicerca,Date DataFineRicerca,String OrderBy, String OrderDir)
	{
		File Directory=new File(path);
		
		if (!Directory.isDirectory()) return null;
		
		FileBetweenDatesFilter filter=new FileBetweenDatesFilter();
		filter.setDataFine(DataFineRicerca);
		filter.setDataInizio(DataInizioRicerca);
		File[] fl = Directory.listFiles(filter);
		
		GestioneOrdinamentoFilesBl ordinaFiles=new GestioneOrdinamentoFilesBl();
		ordinaFiles.gestioneOrdinamento(OrderBy, OrderDir, fl);

		return fl;
	}
	
	
	
	/**
	 * Each failed check throws a BusinessException with its own message, so the method never
	 * returns false.
	 */
	public boolean DeleteFile(String path) throws BusinessException
	{
		boolean result=false;
		File f=new File(path);
		
		if (!f.exists()) throw new BusinessException("Il file non e' stato trovato");
		
		if (!f.isFile()) throw new BusinessException("Il percorso indicato non corrisponde ad un file");
		
		if (!f.canWrite()) throw new BusinessException("Il file e' protetto o e' gia' in uso da un altro programma");
		else result= f.delete();
		
		if (!result) throw new BusinessException("Cancellazione del file fallita");
		
		return result;
	}
	
	/**
	 * A missing path throws instead of returning 0 as File.length would.
	 */
	public long getFileDimension(String path) throws BusinessException {
		 
		 File f = new File(path); 
		 
		 if(f.exists()){
			 return f.length(); 
		 }
		 else {
			 throw new BusinessException("File non trovato. Percorso non corretto");
		 }
						
	}


	/**
	 * Cuts the appender's path after its last "/", so "/var/log/app.log" gives "/var/log/". A path
	 * with no "/" gives "", since lastIndexOf returns -1.
	 */
	public String getLogDirectory() {
		FileAppender appender = (FileAppender) Logger.getRootLogger().getAppender("file");
		String path = appender.getFile();
		int indice = path.lastIndexOf("/");
		String percorsoCorretto = path.substring(0, indice + 1);
		
		return percorsoCorretto;
	}
}
