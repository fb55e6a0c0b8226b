package it.keyclient.atm.bl;

import it.keyclient.atm.dataaccess.custom.AtmStoricoBloccoDAOCustom;
import it.keyclient.atm.dataaccess.generated.AtmOrdineAssistenza;
import it.keyclient.atm.dataaccess.generated.AtmStoricoBlocco;
import it.keyclient.atm.security.Utente;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.HibernateSessionFactory;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;

public class AtmStoricoBloccoBL {
	
	protected static Logger logger = Logger.getLogger( "it.keyclient.atm.bl" );	
	
	/**
	 * Metodo che dato l'ordine assistenza azzera a null le date di inizio e fine
	 * del primo blocco dell'ordine e la data di fine del secondo blocco
	 * 
	 * @param ordAss
	 * @param utente
	 * @return lista dei blocchi modificati
	 * @throws InfrastructureException
	 */
	public List<AtmStoricoBlocco> resetDtFineRicalcoloSla(
			AtmOrdineAssistenza ordAss, Utente utente
	) throws InfrastructureException {
		// Only the first two blocks, in the order the DAO returns them, are changed. The first
		// loses both its start and end dates; the second loses only its end date. With no blocks
		// the list is empty, and with one block only that block is reset.
		List<AtmStoricoBlocco> resettati = new ArrayList<AtmStoricoBlocco>();
		Date dtFineBloccoEvasione = null;
		AtmStoricoBloccoDAOCustom dao = new AtmStoricoBloccoDAOCustom();
		
		List<AtmStoricoBlocco> blocchi = new AtmStoricoBloccoDAOCustom().findAllBlocchiForOrdineAssistenza(
				ordAss.getNumOrdine() );
		int blocchiCounter = 0;
		for(AtmStoricoBlocco blocco : blocchi) {
			// resetta prima e seconda registrazione
			if (blocchiCounter==0) {
				// --- set date null
				blocco.setDtInizioBlocco	( null );					
				blocco.setDtFineBlocco		( null );					
				// --- salvo
				dao.saveOrUpdate( blocco );						
				// --- aggiungo ai blocchi aggiornati il blocco che ho modificato
				resettati.add( blocco );
			}
			else if (blocchiCounter == 1) {
				blocco.setDtFineBlocco	( null );	
				// --- salvo
				dao.saveOrUpdate( blocco );
				// --- aggiungo ai blocchi aggiornati il blocco che ho modificato
				resettati.add( blocco );
				// Stopping here leaves every later block untouched.
				break;
			}
			// incremento il contatore
			blocchiCounter++;
		}
		// The flush sends the pending updates to the database now, within the current Hibernate
		// session.
		HibernateSessionFactory.getSession().flush();
		return resettati;
	}
	

	/**
	 * Metodo che valorizza le date di inizio e fine nulle dei blocchi resettati
	 * con la data fine dell'ordine assistenza e con l'operatore dell'utente
	 * 
	 * @param ordAss
	 * @param resettati
	 * @param utente
	 * @throws InfrastructureException
	 */
	public void updDtFineRicalcoloSla(
			AtmOrdineAssistenza ordAss, 
			List<AtmStoricoBlocco> resettati, 
			Utente utente
	) throws InfrastructureException {
		// Intended for the list returned by resetDtFineRicalcoloSla. Only dates that are still
		// null are filled, each with the order's end date, the current time and the user's
		// operator. Unlike the reset, this method does not flush.
		AtmStoricoBloccoDAOCustom dao = new AtmStoricoBloccoDAOCustom();
		
		for (AtmStoricoBlocco resettato : resettati) {
			// valorizza inizio blocco
			if (resettato.getDtInizioBlocco()==null) {
				resettato.setDtInizioBlocco				( ordAss.getDtFine() );
				resettato.setDtOpInizioBlocco			( new Date() );
				resettato.setSiOperatoreByCodOperInizioBlocco	( utente.getOperatore() );
			}
			// valorizza fine blocco
			if (resettato.getDtFineBlocco()==null) {
				resettato.setDtFineBlocco			( ordAss.getDtFine() );
				resettato.setDtOpFineBlocco			( new Date() );
				resettato.setSiOperatoreByCodOperFineBlocco	( utente.getOperatore() );
			}
			// salvo
			dao.saveOrUpdate( resettato );
		}

	}

}
