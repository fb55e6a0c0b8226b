/*
 * Exposes a browser-callable page for exercising the order-assistance web-service operations by
 * hand. GET is handled exactly like POST. Unless the test switch in AppConfig is "S", the request
 * is refused with 403. Otherwise the "operazione" parameter picks one OrdAssServices call, whose
 * result text or exception message becomes the reply. When an order number was given, the reply
 * also gets that order's current state description. The reply is then forwarded to
 * /testWsOrdAssSimbol.jsp in the request attribute "rispostaWs".
 */
package it.keyclient.atm.web.servlets;

import it.keyclient.atm.bl.AtmOrdineAssistenzaBL;
import it.keyclient.atm.config.AppConfig;
import it.keyclient.atm.config.ConfigTable;
import it.keyclient.atm.dataaccess.custom.AtmOrdineAssistenzaDAOCustom;
import it.keyclient.atm.dataaccess.generated.AtmOrdineAssistenza;
import it.keyclient.atm.wws.simbolServices.OrdAssServices;
import it.softeam.weblibrary.util.StringUtil;

import java.io.IOException;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class testOrdAssServices extends HttpServlet {

	public testOrdAssServices() {
	    super();
	}

	@Override
	public void destroy() {
	    super.destroy();
	}

	public void init() throws ServletException {
    }

	@Override
	public void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
    	doPost(request, response);
    }

	@Override
	public void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {

		OrdAssServices ordAssBl = new OrdAssServices();   
		String operazione = request.getParameter("operazione");
		String ritorno = "";

		// Any value other than exactly "S" gives 403 before any service call is made.
		if (!AppConfig.TEST_WS_ORD_ASS.equals("S")){
			try {
				throw new Exception("Accesso non autorizzato");
			}catch (Exception e) {e.printStackTrace();}
			response.sendError(HttpServletResponse.SC_FORBIDDEN, "Accesso non autorizzato");
			return;
		}
		
		String numOrdAss = "";
		
		try{
			 
			// An unknown operazione leaves ritorno empty. A missing operazione throws
			// NullPointerException inside this try, so the catch below sets ritorno to that
			// exception's message.
			if (operazione.equals("aggiorna")){				
				numOrdAss = request.getParameter("numOrdAss");
				String newStato = request.getParameter("newStato");
				String workOrder = request.getParameter("workOrder");
				String codOperatore = request.getParameter("codOp");
				String note = request.getParameter("note");
				String dtSchedulazione = request.getParameter("dtSchedulazione");

		        ritorno = ordAssBl.aggiornaOrdineAssistenza(numOrdAss, newStato, note, 
		        		workOrder, codOperatore, dtSchedulazione);
		    }else if (operazione.equals("recedi")){				
				numOrdAss = request.getParameter("numOrdAss");
				String codOperatore = request.getParameter("codOp");
				String note = request.getParameter("note");
		        ritorno = ordAssBl.recediOrdineAssistenza(numOrdAss, codOperatore, note);				
		    }else if (operazione.equals("evadi")){	
		    		numOrdAss = request.getParameter("numOrdAss");
					String codOperatore = request.getParameter("codOp");
					String dtEvasione = request.getParameter("dtEvasione");
					String numVerbale = request.getParameter("numVerbale");
					String codTecnico = request.getParameter("codTecnico");
					String soluzione = request.getParameter("soluzione");
					String matricola = request.getParameter("matricola");
					String codRelPrel = request.getParameter("codRelPrel");
					String codRelVers = request.getParameter("codRelVers");
					String chiamataDa = request.getParameter("chiamataDa");

					// La prestazione dipende dal chiamante
					String codPrestazione = "";
					String mittente = "";
					// With chiamataDa "1", the service code comes from configuration and the
					// sender is "1". With "2", it comes from the prestazioneIvr parameter. Any
					// other value leaves both empty, and a missing chiamataDa throws into the
					// catch below.
					if (chiamataDa.equals("1")){
						codPrestazione = ConfigTable.get("ATM_PREST_ORDASS_WWS");
						mittente = "1";
					}
					else if (chiamataDa.equals("2")){
						//la prestazione deve essere selezionata
						mittente = "2";
						codPrestazione = request.getParameter("prestazioneIvr");
					}
					
					ritorno = ordAssBl.evadiOrdineAssistenza(numOrdAss, codOperatore,
					soluzione, dtEvasione, numVerbale, codTecnico, codRelPrel,
					codRelVers, matricola, mittente, codPrestazione);
		    }else if (operazione.equals("checkEsistenzaAtm")){	
		    	String codAbi = request.getParameter("codAbi");
				String codAtm = request.getParameter("codAtm");
				String codOperatore = request.getParameter("codOp");
				ritorno = ordAssBl.verificaEsistenzaAtm(codAbi, codAtm, codOperatore);		
		    }else if (operazione.equals("recuperaOrdAss")){	
		    	String codAtm = request.getParameter("codAtm");
		    	String codTipoLavoro = request.getParameter("tipoLav");
		    	String codFornitore = request.getParameter("fornitore");
		    	String codOperatore = request.getParameter("codOp");
		    	
				ritorno = ordAssBl.recuperaOrdineAssistenza(codAtm, codTipoLavoro, codFornitore, codOperatore); 
		    }else if (operazione.equals("bloccaOrdAss")){	
		    	numOrdAss = request.getParameter("numOrdAss");
		    	String codCausBloc = request.getParameter("codCausbloc");
		    	String codOperatore = request.getParameter("codOp");
				
				ritorno = ordAssBl.bloccaOrdineAssistenza(numOrdAss, codCausBloc, codOperatore);
			}else if (operazione.equals("evadiDaAtm")){
				String workorder= request.getParameter("workorder");
				String nomeTecnico= request.getParameter("nomeTecnico");
				String prestazione = request.getParameter("prestazione");
				String interventoPagamento= request.getParameter("interventoPagamento");
				String note= request.getParameter("note");
				String codAbi= request.getParameter("codAbi");
				String codAtm= request.getParameter("codAtm");
				String dataEvasione= request.getParameter("dataEvasione");
				String oreEvasione= request.getParameter("oreEvasione");
				String uid= request.getParameter("uid");
				String codReleasePrelievo= request.getParameter("codReleasePrelievo");
				String sistOperativo= request.getParameter("sistOperativo");
				String numeroVerbale= request.getParameter("numeroVerbale");
				String codTecnico= request.getParameter("codTecnico");
				
				ritorno = ordAssBl.evadiAttAssDaAtm(workorder, nomeTecnico, prestazione, interventoPagamento, 
						note, codAbi, codAtm, dataEvasione, oreEvasione, uid, codReleasePrelievo, 
						sistOperativo, numeroVerbale, codTecnico);
			}
		}catch (Exception e){ritorno = e.getMessage();}

		String appendNuovoStato = "";
		AtmOrdineAssistenzaDAOCustom ordAssDAO = new AtmOrdineAssistenzaDAOCustom(null, null);
		// numOrdAss is set only by aggiorna, recedi, evadi and bloccaOrdAss, so the other
		// operations never get a state suffix.
		if (StringUtil.isNotEmpty(numOrdAss)){
			AtmOrdineAssistenza ordAss = null;
			try {
				// A number such as "123" becomes 123L. A non-numeric value throws
				// NumberFormatException, which is caught so the reply simply has no state suffix.
				ordAss = ordAssDAO.
						findById(Long.valueOf(Long.parseLong(numOrdAss)));
			} catch (NumberFormatException e) {
				ordAss = null;
			}
			if (ordAss!=null){
				String stato = ordAss.getStatoOrdine();
				AtmOrdineAssistenzaBL ordAssBLPerDesc = new AtmOrdineAssistenzaBL();
				stato = ordAssBLPerDesc.getDescrStatoOrdAss(stato);
				// The state code is turned into its description, giving e.g. ". Stato ordine
				// assistenza: " followed by that text.
				appendNuovoStato = ". Stato ordine assistenza: "+stato;
			}
		}

		ritorno = ritorno + appendNuovoStato;
		request.setAttribute("rispostaWs", ritorno);
		// The JSP reads the reply from the "rispostaWs" request attribute set just above.
		RequestDispatcher dispatcher = getServletContext().getRequestDispatcher("/testWsOrdAssSimbol.jsp");dispatcher.forward(request, response);	
	}

}
