package it.keyclient.atm.web.struts.actions;

import it.keyclient.atm.bl.AtmAttivitaBL;
import it.keyclient.atm.dataaccess.custom.AtmAttivitaDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmRichiesteDAOCustom;
import it.keyclient.atm.dataaccess.generated.AtmAttivita;
import it.keyclient.atm.dataaccess.generated.AtmRichieste;
import it.keyclient.atm.dataaccess.generated.AtmRichiesteId;
import it.keyclient.atm.security.Utente;
import it.keyclient.atm.util.AtmUtil;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.Pagination;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Questa classe implementa solo il metodo:
 * 		predisponiAccedi
 * che si occupa di:
 * 		recuperare il tipo attivita' come pulsante primario
 * 		calcolare lo stato delle attivita' abilitate
 */
public class VerificaAttivitaAction extends DispatchActionCustom {

	/**
	 * Loads one request by its key and the activities to show for it. The enablement state is
	 * computed using the activity type sent as the primary button. The ordered list without
	 * cancelled activities is exposed as "listaAttivita". Any failure inside the try becomes a
	 * page error message instead of an exception.
	 */
	@Override
	public void predisponiAccedi(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws InfrastructureException {

		String codAbi = request.getParameter("codAbi");
		String codAtm = request.getParameter("codAtm");
		String numRichiesta = request.getParameter("numRichiesta");
		
		// recupero id valore di tipo attivita' come pulsante primario
		String attPrimaria = request.getParameter("idAttPrimaria");
		
		//Recupero l'utente
		Utente ut = AtmUtil.getUtente(request);
		
		AtmAttivitaDAOCustom attDao = new AtmAttivitaDAOCustom(ut);
		AtmRichiesteDAOCustom richDao = new AtmRichiesteDAOCustom(ut);
		AtmRichiesteId richId = new AtmRichiesteId();
		
		// Imposto la chiave per la ricerca delle richieste
		richId.setAtmRicAbi(codAbi);
		richId.setAtmRicCodAtm(codAtm);
		// This parse runs before the try, so a missing or non-numeric numRichiesta throws
		// NumberFormatException out of the method and never reaches the handler below.
		richId.setAtmRicNumero(Long.parseLong(numRichiesta));
		
		try{
			//Recupero la richiesta con la relativa lista di attivita
			AtmRichieste rich = richDao.findById(richId);
			
			// calcola stato abilitazione attivita'
			// passando la richiesta e l'id del tipo attivita'
			// che ha il ruolo di pulsante primario
			attDao.calcolaColoriAttivita(rich, Long.parseLong(attPrimaria));
			
			// ottengo la lista delle attivita' da stampare in pagina
			AtmAttivitaBL bl = new AtmAttivitaBL();
			// Sorting by progressivo happens before cancelled activities are removed, so the page
			// receives the filtered list in progressivo order.
			List<AtmAttivita> tmpListaAttivita = bl.getOrderedListByProgressivo(rich.getAtmAttivitas());
			List<AtmAttivita> listaAttivita = bl.getAttListNoCanc(tmpListaAttivita);
			request.setAttribute("listaAttivita", listaAttivita);	
			
		}catch(Exception e){
			// Only the message is logged at error level. The full stack trace appears only when
			// debug logging is on.
			logger.error("Errore caricamento attivita'. " + e.getMessage());
			logger.debug(AtmUtil.stack2string(e));
			saveErrorsCustom(request, "Errore caricamento attivita' associate. " + e.getMessage());
		} 		
		
		
	}

	@Override
	public Pagination eseguiRicerca(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)		
			throws InfrastructureException, BusinessException {
				
		return null;
	}
	
    @Override
	public ActionForward conferma(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {

		return null;
	}

    
    @Override
	public ActionForward inserisci(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {

		return null;
	}

	@Override
	public ActionForward cancella(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {


		return null;
	}

   
}
