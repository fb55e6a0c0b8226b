/*
 * Builds a report of activity requests awaiting verification. getReport creates a ReportBuilder,
 * writes ten header labels, then creaRecord loads the rows through a DAO created for the given
 * user and appends one row per item. The ten addColumn calls in each row must follow the header
 * order, so adding or moving a column in one place needs the same change in the other.
 */
package it.keyclient.atm.bl;

import it.keyclient.atm.dataaccess.custom.AtmAttivitaDAOCustom;
import it.keyclient.atm.dataaccess.extended.AtmVerificaAttivitaEx;
import it.keyclient.atm.security.Utente;
import it.softeam.weblibrary.reports.ReportBuilder;

import java.util.List;

public class AtmVerificaAttivitaBL {
	
	private String[] getIntestazione() {
		return new String[] { "ABI", "ATM", "Tipo richiesta",
				"Tipo attivita'", "Numero richiesta","Numero attivita'", 
				"Data notifica","Data scadenza","Fornitore","Stato"
				};

	}
	
	
	private void creaRecord(ReportBuilder report,Utente ut) throws Exception {
		
		AtmAttivitaDAOCustom attDao = new AtmAttivitaDAOCustom(ut);
	    // When the list is null or empty, no rows are added and the report holds only the headers.
	    List<AtmVerificaAttivitaEx> lista = attDao.getRichAttDaVerificare();
	    
	    if ((lista != null) && lista.size()>0) {
	    	for (AtmVerificaAttivitaEx verAtt : lista) {
	    		
	    		// Null text fields become empty cells, so every row keeps exactly ten cells.
	    		report.addColumn( verAtt.getvAtt().getAbi() != null ? verAtt.getvAtt().getAbi() : "" );
	    		report.addColumn( verAtt.getvAtt().getCodAtm() != null ? verAtt.getvAtt().getCodAtm() : "" );
	    		report.addColumn( verAtt.getvAtt().getTipoRichiesta() != null ? verAtt.getvAtt().getTipoRichiesta() : "" );
	    		report.addColumn( verAtt.getvAtt().getTipoAttivita() != null ? verAtt.getvAtt().getTipoAttivita() : "" );
	    		report.addColumn( Long.toString(verAtt.getvAtt().getNumRichiesta() ));
	    		// An activity id of 0 is written as an empty cell, not as "0".
	    		report.addColumn( (verAtt.getvAtt().getAttivitaPrimaria().getAtmAttId().longValue() != 0) ? Long.toString(verAtt.getvAtt().getAttivitaPrimaria().getAtmAttId().longValue()) : "" );
	    		report.addColumn( verAtt.getvAtt().getDataNotifica() != null ? verAtt.getvAtt().getDataNotifica()  : "" ); 
	    		report.addColumn( verAtt.getvAtt().getDataScadenza() != null ? verAtt.getvAtt().getDataScadenza() : "" ); 
	    		report.addColumn( verAtt.getvAtt().getFornitore() != null ? verAtt.getvAtt().getFornitore() : "" ); 
	    		// The "Stato" column gets the warning text the same DAO derives from the primary
	    		// activity.
	    		report.addColumn( attDao.getWarningFromColor(verAtt.getvAtt().getAttivitaPrimaria()) );
	            report.addRow();
	        }
	    } 
    }
	
	
	public ReportBuilder getReport(Utente ut) throws Exception {

		ReportBuilder report = new ReportBuilder();

		report.addHeaders(getIntestazione());
		
		creaRecord(report,ut);

		return report;
	}

}
