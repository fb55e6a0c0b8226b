/*
 * Drives the screen where an ATM request is closed by filing its report. predisponiAccedi reads
 * the request named by param_id and checks the user's rights on its ABI. It then fills the form
 * and puts the record and the page's dropdown lists in the existing session, plus the ATM and
 * accessory reservations linked to the request. inserisci checks the report date, hands the form
 * to AtmVerbaleBL.evadi, tries to send a notification mail, and turns any failure into an error
 * message on the same page instead of throwing it. The remaining dispatch operations do nothing
 * and return null.
 */
package it.keyclient.atm.web.struts.actions;

import it.keyclient.atm.bl.AtmRichiesteBl;
import it.keyclient.atm.bl.AtmVerbaleBL;
import it.keyclient.atm.bl.DateBl;
import it.keyclient.atm.dataaccess.custom.ANSolrisDAOCustom;
import it.keyclient.atm.dataaccess.custom.AnClienteDAOCustom;
import it.keyclient.atm.dataaccess.custom.AnFornitoreDAOCustom;
import it.keyclient.atm.dataaccess.custom.AnSolrisFatDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmMagAccDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmMagAtmDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmRichiesteDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmSolRisAbiDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmTaModCollegDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmTermTestDAOCustom;
import it.keyclient.atm.dataaccess.custom.MgCostruttoreDAOCustom;
import it.keyclient.atm.dataaccess.generated.AnSolris;
import it.keyclient.atm.dataaccess.generated.AtmMagAcc;
import it.keyclient.atm.dataaccess.generated.AtmMagAtm;
import it.keyclient.atm.dataaccess.generated.AtmRichieste;
import it.keyclient.atm.dataaccess.generated.AtmRichiesteId;
import it.keyclient.atm.dataaccess.generated.AtmTaModColleg;
import it.keyclient.atm.util.AtmUtil;
import it.keyclient.atm.web.struts.forms.EditAtmVerbaliForm;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.Pagination;

import java.text.ParseException;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.util.LabelValueBean;

public class EditAtmVerbaliAction extends DispatchActionCustom {

	@Override
    public ActionForward cancella(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		// There is no delete step here; a null ActionForward tells Struts not to forward anywhere.
		return null;
	}

	@Override
    public ActionForward conferma(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		// Confirmation is not used on this screen: it also returns a null forward.
		return null;
	}

	@Override
    public ActionForward inserisci(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		// The "accedi" forward is chosen up front and returned on every path, success or failure,
		// so errors show on the same page through the saved messages.
		ActionForward fwd = mapping.findForward("accedi");
		try {
			EditAtmVerbaliForm detailForm = (EditAtmVerbaliForm) form;
			
			// Rights on the ABI are checked before anything is written. Any exception it throws is
			// caught below and reported as "non evasa".
			isAutorizzatoAbi(detailForm.getCodAbi(),true);
			
			// This runs before the date check, so it happens even when the date is later rejected.
			new AnClienteDAOCustom(AtmUtil.getUtente(request)).gestisceAnagraficaATM(detailForm.getCodAbi(), getUtente(), detailForm
					.getCodSoluzione(), detailForm.getCodProprieta());
			
			AtmVerbaleBL verbaleBL = new AtmVerbaleBL();
			DateBl dateBl=new DateBl(); 
			try {
				// A report date after today is rejected. A date string that cannot be parsed also
				// becomes a BusinessException, so both cases reach the user as a "non evasa"
				// message.
				if (dateBl.checkDataDopoDataAttuale(AtmUtil.getDateFromStrOnlyData(detailForm.getAtmVerDtVerbale(), "S"))){
					throw new BusinessException("Non e' consentito evadere con date posteriori alla data attuale");
				}
			} catch (ParseException e1) {
				throw new BusinessException("Impossibile valutare se data evasione è antecedente alla data di inserimento");
			}
			// The closing is reached only after both checks pass, and the mail below is tried only
			// if it returns normally.
			verbaleBL.evadi(detailForm, getUtente());
			
			// inviamo mail ad assistenza banche
			try{
				// The mail is best effort. Any failure, such as a failed lookup of the request, is
				// logged as fatal and does not undo the closing already done.
				AtmRichiesteBl richBl = new AtmRichiesteBl();
				AtmRichieste richiesta = new AtmRichiesteDAOCustom().findById(new AtmRichiesteId(detailForm.getCodAbi(),detailForm.getCodAtm(),new Long(detailForm.getAtmRicNumero())));
				richBl.sendMailAssistBanche(richiesta);
			} catch(Exception exc){
				logger.fatal(getCodOperatore() + " Impossibile inviare mail ad assistenza banche in seguito ad evasione richiesta", exc);
			}
			
			// This reuses the existing session, because getSession(false) never creates one.
			request.getSession(false).setAttribute("abiCarteProfPostEvasioneRich", "N");
			logger.info("Utente " + getCodOperatore()+" evade richiesta "+detailForm.getAtmRicNumero());
			// The confirmation is recorded only when every earlier step has succeeded.
			confirmOperation(request);
		} catch (BusinessException be) {
			// Business errors are logged at warn level. Any other exception is logged at error
			// level with the exception at debug level. Both give the user the same "Richiesta <n>
			// non evasa: <msg>" text.
			String msg = be.getMessage();
			saveErrorsCustom(request, "Richiesta "
					+ ((EditAtmVerbaliForm) form).getAtmRicNumero()+" non evasa: "+msg);
			logger.warn(getCodOperatore() + " Richiesta "
					+ ((EditAtmVerbaliForm) form).getAtmRicNumero()+" non evasa: "+msg);

		} catch (Exception e) {
			String msg = e.getMessage();
			saveErrorsCustom(request, "Richiesta "
					+ ((EditAtmVerbaliForm) form).getAtmRicNumero()+" non evasa: "+msg);
			logger.error(getCodOperatore() + " Richiesta "
					+ ((EditAtmVerbaliForm) form).getAtmRicNumero()+" non evasa: "+msg);
			logger.debug(e);
		}
		return fwd;
	}

	@Override
    public void predisponiAccedi(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws InfrastructureException {
		try {
			AtmRichiesteDAOCustom dao = new AtmRichiesteDAOCustom();
			// A missing param_id is caught by the outer block and rethrown with the "Impossibile
			// inizializzare verbale." prefix.
			if (AtmUtil.getParameter(request, "param_id")==null) throw new InfrastructureException("Parametri mancanti");
			AtmRichieste recordRichiesta;
			// Any failure in parsing the id or looking it up becomes null, so it is reported as
			// "Record inesistente".
			try {
				AtmRichiesteId atmRichiesteId = this
				.getAtmRichiesteIdFromParamId(AtmUtil.getParameter(request, "param_id"));
				recordRichiesta = dao
				.findById(atmRichiesteId);
			} catch (Exception e) {
				recordRichiesta = null;
			}
			if (recordRichiesta == null)
				throw new InfrastructureException("Record inesistente");
			((EditAtmVerbaliForm) form).fromPojo(recordRichiesta);
			
			// The rights check runs after the form has been filled. A refusal still ends in the
			// outer catch as an InfrastructureException.
			isAutorizzatoAbi(recordRichiesta.getId().getAtmRicAbi(),true);
			
			// The solution code and ownership flag come from the terminal record linked to the
			// request.
			new AnClienteDAOCustom(AtmUtil.getUtente(request)).gestisceAnagraficaATM(recordRichiesta.getId().getAtmRicAbi(), getUtente(),
					recordRichiesta.getAtmTermTest().getAnSolris().getCodSol(),
					recordRichiesta.getAtmTermTest().getAtmTtFProprieta());
			// The record is kept in the session as well, so later requests in the same session can
			// read it.
			request.getSession(false).setAttribute("detail_atmVerbali",
					recordRichiesta);
			
			// The reservations go on the request, not the session, so they reflect only this call.
			AtmMagAtmDAOCustom magDAO = new AtmMagAtmDAOCustom(null);
			AtmMagAtm magAtm = magDAO.findAtmPrenotatoByRichiesta(
					recordRichiesta.getId().getAtmRicNumero(), 
					recordRichiesta.getId().getAtmRicCodAtm(), 
					recordRichiesta.getId().getAtmRicAbi());
			
			request.setAttribute("prenotazioneMagAtm", magAtm);
			
			AtmMagAccDAOCustom magAccDAO = new AtmMagAccDAOCustom(null);
			List<AtmMagAcc> accPrenotati = magAccDAO.findAccPrenotatoByRichiesta(
					recordRichiesta.getId().getAtmRicNumero(), 
					recordRichiesta.getId().getAtmRicCodAtm(), 
					recordRichiesta.getId().getAtmRicAbi());
			request.setAttribute("prenotazioniMagAcc", accPrenotati);
			
			// Each dropdown list below is stored in the session under the name the page reads.
			ANSolrisDAOCustom solrisDAO = new ANSolrisDAOCustom();
			// DropDownList Soluzioni
			request
			.getSession(false)
			.setAttribute(
					"soluzioni",
					solrisDAO
					.getDropDownListEmpty(solrisDAO
							.findByExample(new AnSolris())));

			
			MgCostruttoreDAOCustom costruttoreDAO = new MgCostruttoreDAOCustom();
			request
			.getSession(false)
			.setAttribute(
					"costruttori",
					costruttoreDAO
					.getDropDownListEmpty(costruttoreDAO
							.getCostruttoriATM()));

			
			AnSolrisFatDAOCustom solrisFatDAO = new AnSolrisFatDAOCustom();
			request
			.getSession(false)
			.setAttribute(
					"soluzioni_fat",
					solrisFatDAO
					.getDropDownListNoOptions(solrisFatDAO.getSoluzioniFatturazioneATM()));

			request.getSession(false).setAttribute("dropdown_yes_no",
					dao.getYesNoForDropDownList(null));

			
			AtmTaModCollegDAOCustom collegDAO = new AtmTaModCollegDAOCustom();
			request.getSession(false).setAttribute(
					"dropdown_mod_coll",
					collegDAO.getDropDownList(collegDAO
							.findByExample(new AtmTaModColleg()), collegDAO
							.getDropDownListNoOptions()));

			AnFornitoreDAOCustom anFornitoreDAO = new AnFornitoreDAOCustom();
			request
			.getSession(false)
			.setAttribute(
					"fornitori",
					anFornitoreDAO
					.getDropDownListEmpty(anFornitoreDAO.getFornitoriATM(AtmUtil.getUtente(request))));

			// Proprieta'
			request.getSession(false).setAttribute("proprieta",
					dao.getProprietaForDropDownList(null));

			AtmSolRisAbiDAOCustom livSicDao = new AtmSolRisAbiDAOCustom();
			request.getSession(false).setAttribute("livSic",
					livSicDao.getLivSicForDropDownList(""));

			AtmTermTestDAOCustom ttDAO = new AtmTermTestDAOCustom();
			List<LabelValueBean> dropSistOperativo = ttDAO
					.getDropdownListSistOperativoAtm(true);
			request.getSession(false).setAttribute("drop_sist_op",
					dropSistOperativo);

			request.getSession(false).setAttribute("dropdown_ricircolo",
					dao.getRicircoloForDropDownList(""));
			
		} catch (Exception e) {
			// Every failure in the setup, including the rights check, becomes an
			// InfrastructureException whose message adds the cause after a fixed prefix.
			throw new InfrastructureException("Impossibile inizializzare verbale. "
					+ e.getMessage());
		}
	}

	// param_id ha il formato abi_atm_numero
	private AtmRichiesteId getAtmRichiesteIdFromParamId(String paramId) {
		// Example: "03069_A12_57" gives idx1=5, abi "03069", idx2=9, atm "A12", num "57", so the
		// id is (03069, A12, 57). Without two underscores, substring throws; an underscore inside
		// the ATM code would split it wrongly. The caller treats either case as a missing record.
		int idx1 = paramId.indexOf("_");
		String abi = paramId.substring(0, idx1);
		int idx2 = paramId.indexOf("_", idx1 + 1);
		String atm = paramId.substring(idx1 + 1, idx2);
		String num = paramId.substring(idx2 + 1);
		return new AtmRichiesteId(abi, atm, Long.valueOf(Long.parseLong(num)));
	}
	
	@Override
    public Pagination eseguiRicerca(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws InfrastructureException, BusinessException {
		// This screen has no search, so no Pagination is produced.
		return null;
	}

	@Override
    protected boolean isCustomUsefulInfo(String attributeName,
			HttpServletRequest request) {
		// Answers true for every attribute name and request.
		return true;
	}

}
