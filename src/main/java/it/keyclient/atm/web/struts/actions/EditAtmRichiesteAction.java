/*
 * Struts dispatch action behind the edit page for ATM requests, keyed by ABI, ATM code and request
 * number. It covers loading the page (predisponiAccedi), inserting a new request, saving changes,
 * logical deletion, confirming a request to state "10" and adding activities from a template.
 * Saves run in the Hibernate session from HibernateSessionFactory: each explicit flush makes the
 * SQL run inside the try, and the catch blocks call rollbackTransaction. The methods pass state
 * through session attributes: "atm_richiesta" holds the current record, "accDaSost" carries the
 * accessory chosen for a type "T" request from page load to insert, and dropdown lists are stored
 * there too. cancella and confermaRichiesta answer with JSON written straight to the response and
 * return null; the other actions forward back to "accedi". gestisciBack runs in the finally of
 * most actions to set the back-navigation attributes.
 */
package it.keyclient.atm.web.struts.actions;

import it.keyclient.atm.constants.Database;
import it.keyclient.atm.bl.AtmAttTemplateBl;
import it.keyclient.atm.bl.AtmAttivitaBL;
import it.keyclient.atm.bl.AtmRichiesteBl;
import it.keyclient.atm.config.AppConfig;
import it.keyclient.atm.dataaccess.custom.ANSolrisDAOCustom;
import it.keyclient.atm.dataaccess.custom.AnCausblocDAOCustom;
import it.keyclient.atm.dataaccess.custom.AnClienteDAOCustom;
import it.keyclient.atm.dataaccess.custom.AnFornitoreDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmAttTemplateDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmAttivitaDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmMagAccDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmMagAtmDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmProgettoDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmRichiesteDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmSolRisAbiDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmTermTestDAOCustom;
import it.keyclient.atm.dataaccess.custom.MgCostruttoreDAOCustom;
import it.keyclient.atm.dataaccess.custom.TaTipoLavoroDAOCustom;
import it.keyclient.atm.dataaccess.generated.AnCausbloc;
import it.keyclient.atm.dataaccess.generated.AnCausblocDAO;
import it.keyclient.atm.dataaccess.generated.AnFornitore;
import it.keyclient.atm.dataaccess.generated.AnSolris;
import it.keyclient.atm.dataaccess.generated.AtmAttTemplate;
import it.keyclient.atm.dataaccess.generated.AtmAttTmplAtt;
import it.keyclient.atm.dataaccess.generated.AtmAttivita;
import it.keyclient.atm.dataaccess.generated.AtmMagAcc;
import it.keyclient.atm.dataaccess.generated.AtmMagAtm;
import it.keyclient.atm.dataaccess.generated.AtmProgettoDAO;
import it.keyclient.atm.dataaccess.generated.AtmRichieste;
import it.keyclient.atm.dataaccess.generated.AtmRichiesteId;
import it.keyclient.atm.dataaccess.generated.AtmTermTest;
import it.keyclient.atm.dataaccess.generated.AtmTermTestAccessorio;
import it.keyclient.atm.dataaccess.generated.AtmTermTestAccessorioDAO;
import it.keyclient.atm.dataaccess.generated.AtmTermTestDAO;
import it.keyclient.atm.dataaccess.generated.AtmTermTestId;
import it.keyclient.atm.dataaccess.generated.TaTipoLavoro;
import it.keyclient.atm.security.Acl;
import it.keyclient.atm.util.AtmUtil;
import it.keyclient.atm.web.struts.forms.EditAtmRichiesteForm;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.HibernateSessionFactory;
import it.softeam.weblibrary.data.Pagination;
import it.softeam.weblibrary.security.AclException;
import it.softeam.weblibrary.util.StringUtil;
import it.softeam.weblibrary.util.list.ArrayListCustom;

import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.util.LabelValueBean;
import org.hibernate.StaleObjectStateException;
import org.hibernate.exception.ConstraintViolationException;
import org.json.JSONException;
import org.json.JSONObject;

public class EditAtmRichiesteAction extends DispatchActionCustom {

	
	/**
	 * Deletes a request logically: the row is kept, its block cause is set to the logical-cancel
	 * code and it is saved. The reply is a JSON object with "success" and "message", written in
	 * the finally so that both the success and the error object reach the client.
	 */
	public  ActionForward cancella(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		PrintWriter out = response.getWriter();
		JSONObject json = new JSONObject();
		try {
			AtmRichiesteDAOCustom dao = new AtmRichiesteDAOCustom();
			
			AtmRichieste record = null;
			try {
				// param_id is turned into the composite id by the DAO. Any failure in parsing or
				// lookup is swallowed here so that it surfaces as the single "Record inesistente"
				// error below.
				record = (AtmRichieste) dao.findById(AtmRichieste.class, dao.getAtmRichiesteIdFromParamId(AtmUtil.getParameter(request, "param_id")));
			} catch (Exception e) {
				record = null;
			}
			if (record == null) {
				throw new BusinessException("Record inesistente");
			}
			// Called with the stored record's ABI before anything is changed, so the check applies
			// to the ABI actually saved in the database, not to one sent by the client.
			isAutorizzatoAbi(record.getId().getAtmRicAbi(), true);
			new AnClienteDAOCustom(AtmUtil.getUtente(request)).gestisceAnagraficaATM(record.getId().getAtmRicAbi(), getUtente(), record.getAtmTermTest().getAnSolris().getCodSol(), record.getAtmTermTest().getAtmTtFProprieta());
	
			// The eliminability rule lives in the DAO. When it fails, the BusinessException goes
			// to the catch, which rolls back and sends the message to the client.
			if (!dao.isEliminabile(record))
				throw new BusinessException("Richiesta non eliminabile");
	
			// Any reservation linked to the request is released before the cancel cause is set and
			// saved, so both changes belong to the same transaction.
			dao.resetPrenotazione(record);
			
			AnCausblocDAOCustom blocDAO =new AnCausblocDAOCustom();
			AnCausbloc causBloc=blocDAO.findById(Database.COD_CAUSALE_CANCLOGICA);
			record.setAnCausbloc(causBloc);
			dao.save(record);
			// Flushing now makes database errors from the save happen inside the try, where the
			// catch can still roll back and report them as JSON.
			HibernateSessionFactory.getSession().flush();
	
			AtmRichiesteId atmRichiesteId = record.getId();
			logger.info("Utente " + getCodOperatore() + " elimina richiesta num. " + atmRichiesteId.getAtmRicNumero() + " per ATM " + atmRichiesteId.getAtmRicAbi() + "-"
					+ atmRichiesteId.getAtmRicCodAtm() + "");
			
			json.put("success", true);
			json.put("message", "Operazione eseguita con successo");
		} catch (Exception e) {
			HibernateSessionFactory.rollbackTransaction();

			logger.error(getCodOperatore() + " Richiesta non eliminata. " + e.getMessage());
			logger.debug(e);
			// A fresh object replaces any keys already set, so the client never gets a mix of
			// success and error fields.
			json= new JSONObject();
			json.put("success", false);
			json.put("message", "ERRORE: " + e.getMessage());
			
			// The finally block still runs after this return, printing the error JSON and closing
			// the writer.
			return null;
		} finally {
			logger.warn(json.toString());
			out.print(json.toString());
			out.flush();
			out.close();
			
			gestisciBack(request);
		}
		return null;
	}

	/**
	 * Saves the edited request from the form and then shows the page again through accedi. It also
	 * has a reload-only path for requests that come back from adding an activity: when the session
	 * flag "isFromAggAtt" is set, or when ABI, ATM code and new resource are all empty in the
	 * form, the record is only reloaded into the form and session and nothing is saved.
	 */
	public  ActionForward conferma(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		// Default forward for errors. It becomes "message" when the record cannot be found,
		// because the edit page has nothing to show then.
		ActionForward fwd = mapping.findForward("accedi");

		try {
			EditAtmRichiesteForm editForm = (EditAtmRichiesteForm) form;
			AtmRichiesteDAOCustom dao = new AtmRichiesteDAOCustom();

			AtmRichiesteId atmRichiesteId = null;
			AtmRichieste record = null;
			try {
				if( request.getSession().getAttribute("isFromAggAtt")!= null ||
					(StringUtil.isEmpty(editForm.getAtmRicAbi()) && StringUtil.isEmpty(editForm.getAtmRicCodAtm()) && StringUtil.isEmpty(editForm.getCodRisorsaNew())) ){
					

					//questo e' il caso in cui la richiesta di aggiungi attivita' proviene da un'altra
					//richiesta di tipo accessorio, che quindi e' priva di abi e codice atm
					request.getSession().removeAttribute("isFromAggAtt");
				
					// In the reload path the id is built from the hidden codAbiForm/codAtmForm
					// fields. A non-numeric request number makes parseLong throw, and the inner
					// catch turns that into a missing record.
					atmRichiesteId = new AtmRichiesteId(editForm.getCodAbiForm(),editForm.getCodAtmForm(), Long.parseLong(editForm.getAtmRicNumero()));
					AtmRichieste richiestaTrovata = dao.findById(atmRichiesteId);
					
					if (richiestaTrovata == null) {
						fwd = mapping.findForward("message");
						throw new BusinessException("Record inesistente");
					}
					
					// The form is filled from the stored record so that the page shows database
					// values. The record also becomes the session's "atm_richiesta" for the later
					// steps.
					editForm.fromPojo(richiestaTrovata);

					request.getSession(false).setAttribute("atm_richiesta", richiestaTrovata);

					confirmOperation(request);
					
					AtmMagAtmDAOCustom magDAO = new AtmMagAtmDAOCustom(null);
					AtmMagAtm magAtm = magDAO.findAtmPrenotatoByRichiesta(richiestaTrovata.getId().getAtmRicNumero(), richiestaTrovata.getId().getAtmRicCodAtm(), richiestaTrovata.getId().getAtmRicAbi());
					request.setAttribute("prenotazioneMagAtm", magAtm);	
						
					// The dropdowns here come from the private helper, because predisponiAccedi is
					// not run on this path before accedi.
					prepareAndSaveDropdownList(request, richiestaTrovata);
					// param_id has the form ABI_ATM_NUMBER, the same format that
					// getAtmRichiesteIdFromParamId reads back. For example ABI "X", ATM "Y" and
					// number 7 give "X_Y_7".
					String paramId= richiestaTrovata.getId().getAtmRicAbi()+ "_"+ richiestaTrovata.getId().getAtmRicCodAtm()+ "_"+ richiestaTrovata.getId().getAtmRicNumero().toString();
					request.setAttribute("param_id", paramId);
					return accedi(mapping, editForm, request, response);
				
				
				}else{
					// If the visible ABI and ATM fields are empty, only the hidden ones can
					// identify the request. Otherwise the visible fields are used.
					if( StringUtil.isEmpty(editForm.getAtmRicAbi()) &&  StringUtil.isEmpty(editForm.getAtmRicCodAtm())){
						atmRichiesteId = new AtmRichiesteId(editForm.getCodAbiForm(),editForm.getCodAtmForm(), Long.parseLong(editForm.getAtmRicNumero()));				
					}else{
						atmRichiesteId= new AtmRichiesteId(editForm.getAtmRicAbi(), editForm.getAtmRicCodAtm(), Long.parseLong(editForm.getAtmRicNumero()));
					}
					record = dao.findById(atmRichiesteId);

				}
				
				
			} 
			catch (Exception e) {
				// Every lookup failure in this block, including a bad number or a missing row,
				// ends up as a null record and is reported below as "Record inesistente".
				record = null;
			
			}

			
			if (record == null) {
				fwd = mapping.findForward("message");
				throw new BusinessException("Record inesistente");
			}
			isAutorizzatoAbi(record.getId().getAtmRicAbi(), true);
			new AnClienteDAOCustom(AtmUtil.getUtente(request)).gestisceAnagraficaATM(record.getId().getAtmRicAbi(), getUtente(), record.getAtmTermTest().getAnSolris().getCodSol(), record.getAtmTermTest().getAtmTtFProprieta());
	
			AtmRichieste recordOld = new AtmRichieste();
			// Snapshot of the stored values, taken before toPojo writes the form onto record.
			// resetPrenotazioneSostituzioneATM and validate compare this old state with the new
			// one. BeanUtils copies the property values, so object-valued properties are shared
			// with record, not cloned.
			BeanUtils.copyProperties(recordOld, record);

			// store operatore e data
			record.setSiOperatore(getOperatore());
			Calendar calendar = Calendar.getInstance();
			record.setAtmRicDtUltmod(calendar.getTime());
			
			if( request.getSession().getAttribute("isFromAggAtt") != null && (request.getSession().getAttribute("isFromAggAtt").equals("S"))){				
				request.getSession().removeAttribute("isFromAggAtt");					
				editForm.setFromAggiungiAttivita(true);					
			}			
			
			// Form values are applied onto the loaded, managed record, so saving it updates the
			// existing row instead of creating a new one.
			record = (AtmRichieste) editForm.toPojo(record);
			
			dao.resetPrenotazioneSostituzioneATM(recordOld,record);
			
			// For type "J" requests the rows built from the "chkDisinst" checkboxes are cleared
			// before the save and inserted again after the flush, so the stored rows always match
			// the boxes ticked in this submission.
			if(record.getAtmRicCodTipolavoro().equals("J")){
				new AtmRichiesteDAOCustom().clearAccDisinstRowsDb(record);
			}

			//Se e' stata cambiata la risorsa devo aggiornare la risorsa in at_term_test
			if(editForm.isChangedRisorsaDuringInstallazioneAtm()){
				// The terminal record is saved separately only when the form reports a resource
				// change during installation. Otherwise the terminal is left as it is.
				new AtmTermTestDAOCustom().saveOrUpdate(record.getAtmTermTest());
			}

			dao.saveOrUpdate(record);
			// The flush comes before the row insert and validation, so those steps see the saved
			// state. If validation then fails, the thrown Exception leads to rollbackTransaction
			// in the catch.
			HibernateSessionFactory.getSession().flush();
			
			String[] checkedAccs= request.getParameterValues("chkDisinst"); 
			if(record.getAtmRicCodTipolavoro().equals("J")){
				new AtmRichiesteBl().insertAccDisinstRichRows(getUtente(),checkedAccs, record);
			}
			
			// validate returns null when there are no errors. Any list is turned into an
			// Exception, so the request is not kept.
			ArrayListCustom errors = dao.validate(recordOld, record, new AtmRichiesteBl().IsRichiestaAcc(record.getAtmRicCodTipolavoro()));
			if (errors != null) 
				throw new Exception(errors.toString());

			//salvo l'ordinamento della tabella di attivita' se modificato
			String[] ordineAtt = editForm.getOrdineAttivita();
			if(ordineAtt!= null && ordineAtt.length>0){
				AtmAttivitaDAOCustom attDao = new AtmAttivitaDAOCustom();
				Set<AtmAttivita> setAttivita = record.getAtmAttivitas();
				Iterator<AtmAttivita> attIterator = setAttivita.iterator();
				
				long progressivo = 0;
				while(attIterator.hasNext()){
					AtmAttivita tmp = attIterator.next();
					progressivo = findIndexAttivita(ordineAtt, tmp.getAtmAttId());
					if(progressivo!=-1){
						tmp.setAtmAttProgressivo(progressivo);
						attDao.save(tmp);
					}
				}
				
			}
			
			// Second save and flush, which writes the activity order changes. refresh then reloads
			// the record from the database, so the session copy shows generated or trigger-set
			// values.
			dao.saveOrUpdate(record);
			HibernateSessionFactory.getSession().flush();
			dao.refresh(record);

			request.getSession(false).setAttribute("atm_richiesta", record);

			// conferma operazione
			confirmOperation(request);

			AtmMagAtmDAOCustom magDAO = new AtmMagAtmDAOCustom(null);
			AtmMagAtm magAtm = magDAO.findAtmPrenotatoByRichiesta(record.getId().getAtmRicNumero(), record.getId().getAtmRicCodAtm(), record.getId().getAtmRicAbi());
			request.setAttribute("prenotazioneMagAtm", magAtm);

			// The log uses the id built from the form, which matches record's id because the
			// record was found by that id.
			logger.info("Utente " + getCodOperatore() + " modifica richiesta num. " + atmRichiesteId.getAtmRicNumero() + " per ATM " + atmRichiesteId.getAtmRicAbi() + "-"
					+ atmRichiesteId.getAtmRicCodAtm() + "");
			
			String paramId= record.getId().getAtmRicAbi()+ "_"+ record.getId().getAtmRicCodAtm()+ "_"+ record.getId().getAtmRicNumero().toString();
			request.setAttribute("param_id", paramId);
			return accedi(mapping, editForm, request, response);

		} catch (StaleObjectStateException se) {
			// Hibernate's optimistic-lock conflict gets its own handler and no explicit rollback
			// call here. The forward is still "accedi" unless a missing record changed it to
			// "message".
			handleConcurrencyException(request, se);
			return fwd;

		} catch (Exception e) {
			HibernateSessionFactory.rollbackTransaction();

			logger.error(getCodOperatore() + " Richiesta non salvata. " + e.getMessage());
			logger.debug(e);
			saveErrorsCustom(request, "Richiesta non salvata. " + e.getMessage());

			return fwd;
		} finally {
			// An existing "is_popup" attribute is normalised to "yes", so the page keeps its popup
			// layout on every exit path.
			if (request.getAttribute("is_popup") != null) {
				request.setAttribute("is_popup", "yes");
			}
			
			gestisciBack(request);
		}
	}
	

	/**
	 * Creates a new request from the form. The request number is the next one for the ABI and ATM
	 * pair, and the dates are set to now with block cause 0. Validation runs before the save, and
	 * some work types add extra rows: "J" uses the ticked checkboxes, "T" the accessory stored in
	 * the session and "E" the accessory code and property from the form. After the save and flush
	 * the form is refreshed with the new number and registration date, and a mail is sent.
	 */
	public  ActionForward inserisci(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		ActionForward fwd=mapping.findForward("accedi");
		try {

			EditAtmRichiesteForm detailForm = (EditAtmRichiesteForm) form;
			AtmRichiesteDAOCustom dao = new AtmRichiesteDAOCustom();

			AtmRichieste recordNew = new AtmRichieste();
			// toPojo(null) builds a new record from the form. Its id carries the ABI and ATM, and
			// the number is assigned below.
			recordNew= (AtmRichieste) detailForm.toPojo(null);
			
			isAutorizzatoAbi(recordNew.getId().getAtmRicAbi(), true);
			
			// The terminal is looked up because the client's data is handled using the terminal's
			// solution and property. Here the request has no terminal association yet.
			AtmTermTest tt=new AtmTermTestDAO().findById(new AtmTermTestId(recordNew.getId().getAtmRicAbi(),recordNew.getId().getAtmRicCodAtm()));
			new AnClienteDAOCustom(AtmUtil.getUtente(request)).gestisceAnagraficaATM(recordNew.getId().getAtmRicAbi(), getUtente(), tt.getAnSolris().getCodSol(), tt.getAtmTtFProprieta());

			// The number is taken from the DAO just before the save. If two inserts get the same
			// number, the unique constraint fails and the ConstraintViolationException branch
			// reports it.
			recordNew.getId().setAtmRicNumero(dao.getNextRequestNumberByAbiAtm(recordNew.getId().getAtmRicAbi(), recordNew.getId().getAtmRicCodAtm()));
			
			Calendar calendar = Calendar.getInstance();
			recordNew.setAtmRicDtIns(calendar.getTime());
			// The registration date is the same Date instance as the insert date, so both hold the
			// same moment.
			recordNew.setAtmRicDtRegistrazione(recordNew.getAtmRicDtIns());
			recordNew.setSiOperatore(getUtente().getOperatore());
			// Block cause 0 is the one given to new rows. insertFromTmpl uses the same value for
			// new activities.
			AnCausbloc causale=new AnCausblocDAO().findById((long)0);
			recordNew.setAnCausbloc(causale);
			
			ArrayListCustom errors = dao.validate(null, recordNew, new AtmRichiesteBl().IsRichiestaAcc(recordNew.getAtmRicCodTipolavoro()));
			if (errors != null) 
				throw new Exception(errors.toString());
			
			// salvo righe relative all'inser/rimoz di accessorio obbl/opz
			String[] checkedAccs= request.getParameterValues("chkDisinst");
			if(recordNew.getAtmRicCodTipolavoro().equals("J")){
				new AtmRichiesteBl().insertAccDisinstRichRows(getUtente(),checkedAccs, recordNew);
			}else if(recordNew.getAtmRicCodTipolavoro().equals("T")){
				// For type "T" the accessory to replace was stored in the session by
				// predisponiAccedi when the page was opened, so an insert without that page load
				// finds no "accDaSost" attribute.
				AtmTermTestAccessorio tta= (AtmTermTestAccessorio) request.getSession(false).getAttribute("accDaSost");
				new AtmRichiesteBl().insertRowSostAccOld(getUtente(),tta.getAtmTtaId().toString(),recordNew);
			}
			else if(recordNew.getAtmRicCodTipolavoro().equals("E")){
				String codAccessorio="";
				// For type "E" the accessory code and its property are both required. An empty
				// value stops the insert before any save.
				if(StringUtil.isEmpty(((EditAtmRichiesteForm)form).getAtmAccCodice()))
					throw new BusinessException("Impossibile risalire all'accessorio da installare.");
				codAccessorio= ((EditAtmRichiesteForm)form).getAtmAccCodice();
				String codProprieta= "";
				if(StringUtil.isEmpty(((EditAtmRichiesteForm)form).getAtmRicAccPropr()))
					throw new BusinessException("Impossibile risalire alla proprieta' dell'accessorio da installare.");
				codProprieta= ((EditAtmRichiesteForm)form).getAtmRicAccPropr();
				String fornAcq = ((EditAtmRichiesteForm)form).getAtmAccFornAcquisto();
				new AtmRichiesteBl().insertRowInstAcc(getUtente(), codAccessorio, codProprieta, recordNew, fornAcq);
			}
			
			
			dao.save(recordNew);
			// The flush runs the insert now, so a unique-key clash is raised as
			// ConstraintViolationException inside this try.
			HibernateSessionFactory.getSession().flush();

			dao.refresh(recordNew);
			detailForm.setAtmRicNumero(Long.toString(recordNew.getId().getAtmRicNumero()));
			// The registration date goes back to the form as text in AppConfig.FORMATO_DATA, the
			// format the page uses.
			detailForm.setAtmRicDtRegistrazione(new SimpleDateFormat(AppConfig.FORMATO_DATA).format(recordNew.getAtmRicDtRegistrazione()));

			request.getSession(false).setAttribute("atm_richiesta", recordNew);
			detailForm.fromPojo(recordNew);
			confirmOperation(request);

			AtmRichiesteId atmRichiesteId = recordNew.getId();
			
			AtmRichiesteBl ricBl= new AtmRichiesteBl(); 
			// The mail is sent after the flush but inside the try. If sending throws, the generic
			// catch rolls back the request just written.
			ricBl.sendMailAssistBancheManutenzione(recordNew);
			
			logger.info("Utente " + getCodOperatore() + " crea richiesta num. " + atmRichiesteId.getAtmRicNumero() + " per ATM " + atmRichiesteId.getAtmRicAbi() + "-"
					+ atmRichiesteId.getAtmRicCodAtm() + "");
		} catch(ConstraintViolationException e){
			// A constraint violation is reported with a fixed uniqueness message instead of the
			// driver text. rollbackTransaction is called with true here, unlike the generic
			// branch.
			HibernateSessionFactory.rollbackTransaction(true);
			String msg= "violata restrizione di unicita'";
			logger.error(getCodOperatore() + " Richiesta non creata: " + msg);
			logger.debug(e);
			saveErrorsCustom(request, "Richiesta non creata: " + msg);			
			return fwd;
		}
		catch (Exception e) {
			HibernateSessionFactory.rollbackTransaction();
			
			String msg= e.getMessage();
			
			logger.error(getCodOperatore() + " Richiesta non creata: " + msg);
			logger.debug(e);
			saveErrorsCustom(request, "Richiesta non creata: " + msg);			
			return fwd;
		}
		finally {
			gestisciBack(request);
		}
		return fwd;
	}
	
	


	
	/**
	 * Prepares the edit page. The request comes from param_id, searched as a request parameter,
	 * then a request attribute, then a session attribute. If one is found, the stored request is
	 * loaded into the form and its reservations and activity templates are exposed. If not, the
	 * form is set up for a new request on the ATM taken from the session or from "infoAtm", with
	 * today's dates, state "00" and the "tipo_richiesta" work type. Either way the shared dropdown
	 * lists are put into the session. Every failure is wrapped in an InfrastructureException.
	 */
	public  void predisponiAccedi(ActionMapping mapping, ActionForm form, HttpServletRequest request,HttpServletResponse response) throws InfrastructureException  {
		
		String tipoRichiesta = null;
		AtmTermTestDAOCustom ttDAO = new AtmTermTestDAOCustom(); 
		try {
			
			AtmRichiesteDAOCustom dao = new AtmRichiesteDAOCustom();
			AtmTermTestAccessorio tta = null;
			String paramId ="";
			String codAbi = "";
			String codAtm ="";
			String codSoluzione ="";
			String codProprieta="";
			boolean isSostituzioneAtm = false;
			
			if (AtmUtil.getParameter(request, "param_id") != null) {
				paramId =  AtmUtil.getParameter(request, "param_id");
			}
			if(StringUtil.isEmpty(paramId)) paramId = (String) request.getAttribute("param_id");
			if (StringUtil.isEmpty(paramId)) paramId = (String) request.getSession(false).getAttribute("param_id");
			
			if (!StringUtil.isEmpty(paramId)) {
				AtmRichieste record = null;
				try {
					AtmRichiesteId atmRichiesteId = dao.getAtmRichiesteIdFromParamId(paramId);
					record = dao.findById(atmRichiesteId);
				} catch (Exception e) {
					record = null;
				}
				if (record == null) {
					throw new InfrastructureException("Record inesistente");
				}
				tipoRichiesta = record.getAtmRicCodTipolavoro();
				((EditAtmRichiesteForm) form).fromPojo(record);

				isAutorizzatoAbi(record.getId().getAtmRicAbi(), true);
				
				// Each element of both reservation collections is read and the value thrown away.
				// This touches every element, so any lazy collection is loaded before the record
				// is stored in the session.
				Set  atmMagAtms= record.getAtmMagAtms();
				for (Iterator  atmMagAtmIterator = atmMagAtms.iterator(); atmMagAtmIterator.hasNext();) {
					AtmMagAtm atmMagAtm = (AtmMagAtm) atmMagAtmIterator.next();
					atmMagAtm.getAtmMagAtmAbi();
				}
				
				Set  atmMagAccs= record.getAtmMagAccs();
				for (Iterator  atmMagAccIterator = atmMagAccs.iterator(); atmMagAccIterator.hasNext();) {
					AtmMagAcc atmMagAcc = (AtmMagAcc) atmMagAccIterator.next();
					atmMagAcc.getAtmMagAccAbi();
				}
				
				request.getSession(false).setAttribute("atm_richiesta", record);
				
				codAbi = record.getId().getAtmRicAbi();
				codAtm = record.getId().getAtmRicCodAtm();
				AtmTermTest tt= ttDAO.findById(new AtmTermTestId(codAbi,codAtm)); 
				codSoluzione = tt.getAnRisorsa().getAnSolris().getCodSol();
				codProprieta = tt.getAtmTtFProprieta();
				
				
				AtmMagAtmDAOCustom magDAO = new AtmMagAtmDAOCustom(null);
				AtmMagAtm magAtm = magDAO.findAtmPrenotatoByRichiesta(record.getId().getAtmRicNumero(), record.getId().getAtmRicCodAtm(), record.getId().getAtmRicAbi());
				request.setAttribute("prenotazioneMagAtm", magAtm);
				
				AtmMagAccDAOCustom magAccDAO = new AtmMagAccDAOCustom(null);
				List<AtmMagAcc> accPrenotati = magAccDAO.findAccPrenotatoByRichiesta(record.getId().getAtmRicNumero(), record.getId().getAtmRicCodAtm(), record.getId().getAtmRicAbi());
				request.setAttribute("prenotazioniMagAcc", accPrenotati);
				
				
				if ("T".equals(tipoRichiesta)) {
					
					// For an existing type "T" request, the replaced accessory is found through
					// its request row. New requests get it from the "accId" parameter instead.
					tta = new AtmRichiesteBl().getRigaAccSostituito(record).getAtmTermTestAccessorio();
				}
				
				AtmAttTemplateDAOCustom templateDao = new AtmAttTemplateDAOCustom(AtmUtil.getUtente(request));
				
				String target = "";
				
				// Accessory requests get templates for target "N" and all other requests target
				// "S", filtered by the request's ABI.
				if (new AtmRichiesteBl().IsRichiestaAcc(tipoRichiesta)) {
					target = "N";
					
				}else{
					target = "S";					
				}
				List<LabelValueBean> listaTemplate = templateDao.getTemplateForDropdown(target,record.getId().getAtmRicAbi());
				request.getSession(false).setAttribute("dropdown_termplate_att", listaTemplate);
				
			} else {
				AtmTermTest atm = (AtmTermTest) request.getSession(false).getAttribute("detail_atmTermTest");
				
				if(atm == null){
					if(request.getParameter("infoAtm")==null){
						throw new BusinessException("Impossibile risalire all'ATM");
					}
					String paramIdAtm = request.getParameter("infoAtm");
					if(StringUtil.isNotEmpty(paramIdAtm)){
						// "infoAtm" must look like ABI_ATM; index 0 becomes the ABI and index 1
						// the ATM code. A value without "_" makes index 1 throw, and the catch
						// wraps that error.
						String datiAtm[]= paramIdAtm.split("_");
						AtmTermTestId ttId = new AtmTermTestId();
						ttId.setAtmTtAbi(datiAtm[0]);
						ttId.setAtmTtCodAtm(datiAtm[1]);
						atm= ttDAO.findById(ttId);	
					}else 
						throw new BusinessException("Impossibile risalire all'ATM");
				}
				
				if (atm != null) {
					codAbi = atm.getId().getAtmTtAbi();
					codAtm = atm.getId().getAtmTtCodAtm();
					codSoluzione = atm.getAnRisorsa().getAnSolris().getCodSol();
					codProprieta = atm.getAtmTtFProprieta();

					// setto i valori iniziali del form
					((EditAtmRichiesteForm) form).setAtmRicAbi(atm.getId().getAtmTtAbi());
					((EditAtmRichiesteForm) form).setAtmRicCodAtm(atm.getId().getAtmTtCodAtm());
					
					new AnClienteDAOCustom(AtmUtil.getUtente(request)).gestisceAnagraficaATM(((EditAtmRichiesteForm) form).getAtmRicAbi(),getUtente(),atm.getAnSolris().getCodSol(),atm.getAtmTtFProprieta());
				}
				
				((EditAtmRichiesteForm) form).setAtmRicDtArrivo(new SimpleDateFormat(AppConfig.FORMATO_DATA).format(Calendar.getInstance().getTime()));
				((EditAtmRichiesteForm) form).setAtmRicDtRichiesta(((EditAtmRichiesteForm) form).getAtmRicDtArrivo());
				((EditAtmRichiesteForm) form).setAtmRicFStato("00");

				// The work type of a new request comes only from "tipo_richiesta". It decides the
				// "T" lookup below and which work-type dropdown is loaded.
				tipoRichiesta= AtmUtil.getParameter(request, "tipo_richiesta");
				((EditAtmRichiesteForm) form).setAtmRicCodTipolavoro(tipoRichiesta);
				
				//Setto le proprieta' di default del cliente
				String proprietaDefault = "";
				// The client's default property fills both the new ATM property and the accessory
				// property fields.
				proprietaDefault = new AnClienteDAOCustom(AtmUtil.getUtente(request)).getProprietaDefault(((EditAtmRichiesteForm) form).getAtmRicAbi());
				((EditAtmRichiesteForm) form).setPropAtmNew(new AnClienteDAOCustom(AtmUtil.getUtente(request)).getProprietaDefault(((EditAtmRichiesteForm) form).getAtmRicAbi()));
				((EditAtmRichiesteForm) form).setAtmRicAccPropr(proprietaDefault);

				// The old "atm_richiesta" is removed so that a request from an earlier page cannot
				// be mistaken for the new one.
				request.getSession(false).removeAttribute("atm_richiesta");
				
				if ("T".equals(tipoRichiesta)) {
					tta = new AtmTermTestAccessorioDAO().findById(Long.parseLong(request.getParameter("accId")));
				}
				
			}
			
			// Stored only when found, so a request that is not type "T" keeps any older
			// "accDaSost" value in the session.
			if(tta!=null){
				request.getSession(false).setAttribute("accDaSost",tta);
			}
			
			
			ANSolrisDAOCustom solrisDAO =new ANSolrisDAOCustom();
			
			request.getSession(false).setAttribute("soluzioni", solrisDAO.getDropDownListEmpty(solrisDAO.findByExample(new AnSolris())));

			
			MgCostruttoreDAOCustom costruttoreDAO= new MgCostruttoreDAOCustom();
			 
			request.getSession(false).setAttribute("costruttori", costruttoreDAO.getDropDownListEmpty(costruttoreDAO.getCostruttoriATM()));
		
			
			// Accessory requests get their own list of work types; all others get the general
			// list.
			if (new AtmRichiesteBl().IsRichiestaAcc(tipoRichiesta)) {
				request.getSession(false).setAttribute("dropdown_tipo_lavoro", dao.getAccTipiLavoroForDropDownList());
			}
			else {
				request.getSession(false).setAttribute("dropdown_tipo_lavoro", dao.getTipiLavoroForDropDownList());
			}

			request.getSession(false).setAttribute("dropdown_stati_richieste", dao.getStatiRichiesteForDropDownList());
			
			AtmSolRisAbiDAOCustom livSicDao = new AtmSolRisAbiDAOCustom();
			request.getSession(false).setAttribute("livSic", livSicDao.getLivSicForDropDownList(""));
			
			request.getSession(false).setAttribute("proprieta", dao.getProprietaForDropDownList(""));
			
			AnFornitoreDAOCustom anFornitoreDAO = new AnFornitoreDAOCustom();
			List<AnFornitore> fornList = anFornitoreDAO.getFornitoriATM();
			request.getSession(false).setAttribute("fornitori", anFornitoreDAO.getDropDownListEmpty(fornList));
			
			
			String codTipoLav = ((EditAtmRichiesteForm) form).getAtmRicCodTipolavoro();
			// Only a type "L" request needs the ordering service check, using the ABI, solution
			// and property found above and the flag "S".
			if(StringUtil.isNotEmpty(codTipoLav)){
				if(codTipoLav.equals("L")){
					isSostituzioneAtm = true;
				}
			}
			List<LabelValueBean> dropSistOperativo = ttDAO.getDropdownListSistOperativoAtm(true);
			request.getSession(false).setAttribute("drop_sist_op", dropSistOperativo);

			if(isSostituzioneAtm){
				AtmRichiesteBl richBL = new AtmRichiesteBl();
				String valCompGestOrd = richBL.isCompServGestOrdiniRichiestePresente(codAbi, codSoluzione, codProprieta, "S");
				((EditAtmRichiesteForm) form).setCompServGestOrdOld(valCompGestOrd);
			}
			
			request.getSession(false).setAttribute("dropdown_ricircolo", dao.getRicircoloForDropDownList(""));
			
			List listaProgetti = new AtmProgettoDAOCustom().getProgettiATM();
			List dropAtmProgetto= new AtmProgettoDAO().getDropDownList(listaProgetti, new AtmProgettoDAOCustom().getDropDownListOptionsVuoto());
			request.getSession(false).setAttribute("tipiAtmProgetto", dropAtmProgetto);
			
			
		} catch (Exception e) {
			// Every failure, business ones included, is rethrown as InfrastructureException with
			// the original message appended.
			throw new InfrastructureException("Impossibile caricare richiesta. " + e.getMessage());
		}
		finally {
			gestisciBack(request);
			
		}
		
	}
	
	/**
	 * This action has no search, so no pagination is returned.
	 */
	public  Pagination eseguiRicerca(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws InfrastructureException,BusinessException {
		return null;
	}
	

	/**
	 * Confirms a request. The user must have the "confirmRichiesta" permission on
	 * "editAtmRichieste"; then the record must pass validaPreConferma, and its state is set to
	 * "10". Like cancella, it replies with JSON written in the finally and returns null.
	 */
	public  ActionForward confermaRichiesta(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws InfrastructureException, BusinessException, IOException, JSONException {
		
		PrintWriter out = response.getWriter();
		JSONObject json = new JSONObject();
		
		try {
			Acl acl= new Acl();
			// The permission check comes first. Its AclException has its own catch, which sends
			// the plain message without a rollback, because nothing has been written yet.
			if(!acl.checkPermissionWeb(getUtente(), "editAtmRichieste","confermaRichiesta")){
				throw new AclException("Operazione non permessa");
			}
			
			if (AtmUtil.getParameter(request, "param_id") == null) {
				throw new BusinessException("Impossibile confermare la richiesta.");
			}
			AtmRichiesteDAOCustom richDAO = new AtmRichiesteDAOCustom();
			AtmRichiesteId atmRichiesteId = richDAO.getAtmRichiesteIdFromParamId(AtmUtil.getParameter(request, "param_id"));
			// A request that is not found gives a null record, and the next line then throws. The
			// generic catch reports it as "Richiesta non confermata".
			AtmRichieste record =  richDAO.findById(atmRichiesteId);
			
			isAutorizzatoAbi(record.getId().getAtmRicAbi(), true);
			new AnClienteDAOCustom(AtmUtil.getUtente(request)).gestisceAnagraficaATM(record.getId().getAtmRicAbi(),getUtente(),record.getAtmTermTest().getAnSolris().getCodSol(),record.getAtmTermTest().getAtmTtFProprieta());
				
			if (!richDAO.validaPreConferma(record)) {
				throw new BusinessException("Impossibile validare la richiesta.");
			}
			record.setAtmRicFStato("10");

			richDAO.saveOrUpdate(record);
			HibernateSessionFactory.getSession().flush();
			// Refresh after the flush, so the session copy has what the database stored after the
			// state change.
			richDAO.refresh(record);

			// For work types "N" and "L", the ABI_ATM_NUMBER key is stored in the session for a
			// later mail step.
			if(record.getAtmRicCodTipolavoro().equals("N") || record.getAtmRicCodTipolavoro().equals("L") ){
				String paramId= record.getId().getAtmRicAbi()+ "_"+ record.getId().getAtmRicCodAtm()+ "_"+ record.getId().getAtmRicNumero().toString();
				request.getSession(false).setAttribute("sendMailEquens",paramId);
			}
				

			request.getSession(false).setAttribute("atm_richiesta", record);
			// conferma operazione
			confirmOperation(request);
			
			AtmMagAtmDAOCustom magDAO = new AtmMagAtmDAOCustom(null);
			AtmMagAtm magAtm = magDAO.findAtmPrenotatoByRichiesta(record.getId().getAtmRicNumero(), record.getId().getAtmRicCodAtm(), record.getId().getAtmRicAbi());
			request.setAttribute("prenotazioneMagAtm", magAtm);
			
			logger.info("Utente " + getCodOperatore() + " conferma richiesta num. " + atmRichiesteId.getAtmRicNumero() + " per ATM " + atmRichiesteId.getAtmRicAbi() + "-" + atmRichiesteId.getAtmRicCodAtm() + "");
			json.put("success", true);
			json.put("message", "Operazione eseguita con successo");
		} catch (AclException exc){
			
			json= new JSONObject();
			json.put("success", false);
			json.put("message", exc.getMessage());
			
			return null;			
		}
		catch (Exception e) {
			// Rolls back with the true flag and sends an "ERRORE" message. The finally still
			// writes this JSON after the return.
			HibernateSessionFactory.rollbackTransaction(true);

			logger.error("Richiesta non confermata. " + e.getMessage());
			logger.debug(e);
			
			json= new JSONObject();
			json.put("success", false);
			json.put("message", "ERRORE: Richiesta non confermata. " + e.getMessage());
			
			return null;
		}
		finally {
			logger.warn(json.toString());
			out.print(json.toString());
			out.flush();
			out.close();
			
			gestisciBack(request);
		}
		return null;
		
	}
	

	@Override
	protected boolean isCustomUsefulInfo(String attributeName, HttpServletRequest request) {
		// Returns true for every attribute name and request, whatever the attribute.
		return true;
	}



	/**
	 * Builds the same session dropdowns as predisponiAccedi for a record that is already loaded.
	 * It is used by the reload path of conferma. Here the property list comes from the warehouse
	 * ATM DAO and the supplier list is filtered by the current user, unlike in predisponiAccedi.
	 */
	private void prepareAndSaveDropdownList(HttpServletRequest request, AtmRichieste record) throws InfrastructureException, BusinessException{
		String tipoRichiesta=  record.getAtmRicCodTipolavoro();
		AtmRichiesteDAOCustom dao = new AtmRichiesteDAOCustom();
		
		ANSolrisDAOCustom solrisDAO =new ANSolrisDAOCustom();
		request.getSession(false).setAttribute("soluzioni", solrisDAO.getDropDownListEmpty(solrisDAO.findByExample(new AnSolris())));
		
		MgCostruttoreDAOCustom costruttoreDAO= new MgCostruttoreDAOCustom();
		request.getSession(false).setAttribute("costruttori", costruttoreDAO.getDropDownListEmpty(costruttoreDAO.getCostruttoriATM()));
		
		if (new AtmRichiesteBl().IsRichiestaAcc(tipoRichiesta)) {
			request.getSession(false).setAttribute("dropdown_tipo_lavoro", dao.getAccTipiLavoroForDropDownList());
		}
		else {
			request.getSession(false).setAttribute("dropdown_tipo_lavoro", dao.getTipiLavoroForDropDownList());
		}
		
		request.getSession(false).setAttribute("dropdown_stati_richieste", dao.getStatiRichiesteForDropDownList());
		
		AtmMagAtmDAOCustom atmMagAtmDAO = new AtmMagAtmDAOCustom(null);
		request.getSession(false).setAttribute("proprieta", atmMagAtmDAO.getProprietaForDropDownList(null));
		
		AtmTermTestDAOCustom ttDAO = new AtmTermTestDAOCustom();
		List<LabelValueBean> dropSistOperativo = ttDAO.getDropdownListSistOperativoAtm(true);
		request.getSession(false).setAttribute("drop_sist_op", dropSistOperativo);
		
		AtmAttTemplateDAOCustom templateDao = new AtmAttTemplateDAOCustom(AtmUtil.getUtente(request));
		
		String target = "";
		
		if (new AtmRichiesteBl().IsRichiestaAcc(tipoRichiesta)) {
			target = "N";
			
		}else{
			target = "S";					
		}
		List<LabelValueBean> listaTemplate = templateDao.getTemplateForDropdown(target,record.getId().getAtmRicAbi());
		request.getSession(false).setAttribute("dropdown_termplate_att", listaTemplate);
		
		AnFornitoreDAOCustom anFornitoreDAO = new AnFornitoreDAOCustom();
		List<AnFornitore> fornList = anFornitoreDAO.getFornitoriATM(AtmUtil.getUtente(request));
		request.getSession(false).setAttribute("fornitori", anFornitoreDAO.getDropDownListEmpty(fornList));
	}
	
	
	/**
	 * Sets the back-button attributes only when "diffBackEditRich" is "S". With "num_att" present,
	 * the button goes back to the detail page of that activity (editAtmAttivita, accedi,
	 * param_id=num_att). Otherwise it uses the "torna" action of "listAtmRichieste". Without the
	 * flag, the session is not changed.
	 */
	private void gestisciBack(HttpServletRequest request){
		//Gestisco back
		String paramBack="listAtmRichieste";
		String actionBack="torna";
		String operazione="";
		String labelBottone="Torna a elenco richieste";

		if (request.getParameter("diffBackEditRich") != null && request.getParameter("diffBackEditRich").equals("S")) {
			request.getSession(false).setAttribute("isBackEditRich", "S");
			if (request.getParameter("num_att")!= null){
				actionBack="editAtmAttivita";
				paramBack="param_id=" + request.getParameter("num_att");
				operazione="accedi";
				labelBottone="Torna al dettaglio attivita'";
			}
			request.getSession(false).setAttribute("paramBackEditRich", paramBack);
			request.getSession(false).setAttribute("actionBackEditRich", actionBack);
			request.getSession(false).setAttribute("operazioneBackEditRich", operazione);
			request.getSession(false).setAttribute("labelBottoneBackEditRich", labelBottone);
			
		}
		
	}

	/**
	 * Adds one activity to the request for each row of the chosen template. Each copies terminal
	 * data from the request's ATM, gets state "0" and block cause 0, its involved accessories and
	 * its SLA. The new activities are placed after the request's existing activities.
	 */
	public  ActionForward insertFromTmpl(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		ActionForward fwd=mapping. findForward("accedi");
		try {

			EditAtmRichiesteForm editForm = (EditAtmRichiesteForm) form;
			AtmRichiesteDAOCustom richDao = new AtmRichiesteDAOCustom(getUtente());
			AtmAttTemplateDAOCustom templateDao = new AtmAttTemplateDAOCustom(getUtente());
			TaTipoLavoroDAOCustom lavDao = new TaTipoLavoroDAOCustom();
			AnCausblocDAOCustom causBlocDao = new AnCausblocDAOCustom();
			
			// The request is found through the hidden form fields, like the reload path of
			// conferma. A non-numeric number or template id makes parseLong throw, which is rolled
			// back and reported by the catch.
			AtmRichiesteId atmRichiesteId = new AtmRichiesteId(editForm.getCodAbiForm(),editForm.getCodAtmForm(), Long.parseLong(editForm.getAtmRicNumero()));
			AtmRichieste richiesta = richDao.findById(atmRichiesteId);
			
			if (richiesta == null) {
				throw new InfrastructureException("Record inesistente");
			}
			isAutorizzatoAbi(richiesta.getId().getAtmRicAbi(), true);
			new AnClienteDAOCustom(AtmUtil.getUtente(request)).gestisceAnagraficaATM(richiesta.getId().getAtmRicAbi(),getUtente(),richiesta.getAtmTermTest().getAnSolris().getCodSol(),richiesta.getAtmTermTest().getAtmTtFProprieta());
			
			String templateId = editForm.getIdTemplateForm();
			AtmAttTemplate template = templateDao.findById(Long.parseLong(templateId));
			if (template== null) {
				throw new InfrastructureException("Template inesistente");
			}
			
			Set<AtmAttTmplAtt> templateSet = template.getAtmAttTmplAtts();
			if(templateSet != null && !templateSet.isEmpty()){
				AtmAttivitaDAOCustom attDao = new AtmAttivitaDAOCustom();
				Iterator<AtmAttTmplAtt> it1 = templateSet.iterator();
				AtmAttTmplAtt tmpl = null;
				Set<AtmAttivita> attivitaSet = richiesta.getAtmAttivitas();
				
				AtmAttTemplateBl tmplBl = new AtmAttTemplateBl();
				//recupero il maggiore progressivo utilizzato dalle attivita' associate alle richieste
				long ultimoProgressivo = tmplBl.getUltimoProgressivo(attivitaSet);				
				
				while(it1.hasNext()){
					tmpl = it1.next();
					AtmAttivita att = new AtmAttivita();
					att.setAtmRichieste(richiesta);
					att.setAnRisorsa(richiesta.getAnRisorsaByAtmRicCodRisDef());
					TaTipoLavoro lavoro = lavDao.findById(tmpl.getTaTipoLavoro().getCodTipolavoro());
					att.setTaTipoLavoro(lavoro);
					// For example, with existing progressives up to 5 and template rows 1, 2 and
					// 3, the new activities get 6, 7 and 8.
					att.setAtmAttProgressivo(ultimoProgressivo + tmpl.getId().getProgressivo());
					att.setAtmAttDtIns(new Date());
					att.setAnSolris(richiesta.getAtmTermTest().getAnSolris());
					att.setAnRisorsa(richiesta.getAtmTermTest().getAnRisorsa());
					att.setSiOperatoreByAtmAttCodOperatoreIns(getUtente().getOperatore());
					att.setAtmAttStato("0");
					att.setAtmAttLivSic(richiesta.getAtmTermTest().getAtmTtLivSic());
					att.setAtmAttMatricolaAtm(richiesta.getAtmTermTest().getAtmTtMatricolaAtm());
					att.setAtmAttSistemaOperativo(richiesta.getAtmTermTest().getAtmTtSistemaOperativo());
					att.setAtmAttTouchScreen(richiesta.getAtmTermTest().getAtmTtTouchScreen());
					att.setAnFornitore(tmpl.getAnFornitore());
					
					//Imposto automaticamente gli accessori coinvolti
					AtmAttivitaBL attBL = new AtmAttivitaBL();
					// Involved accessories are set before the SLA is worked out on the next lines,
					// and the SLA is computed from the activity as built so far.
					attBL.setAccessoriCoinvolti(null, null, att, false);
					
					AtmAttivitaDAOCustom attivitaDAOCustom = new AtmAttivitaDAOCustom(null,null);
					String resultSLA = attivitaDAOCustom.getSLAAttivita(att);
					att.setAtmAttSla(resultSLA);
					
					AnCausbloc anCausbloc = causBlocDao.findById(0L);
					att.setAnCausbloc(anCausbloc);
					// The activity is added to the request's set as well as saved, so accedi shows
					// it from the same request instance.
					attivitaSet.add(att);
					attDao.save(att);
				}
			}
			confirmOperation(request);
			return accedi(mapping, editForm, request, response);
		}
		catch (Exception e) {
			HibernateSessionFactory.rollbackTransaction();

			String msg = e.getMessage();

			logger.error(getCodOperatore() + " Attivita' da template non inserite: " + msg);
			logger.debug(e);
			saveErrorsCustom(request, "Attivita' da template non inserite: " + msg);
			return fwd;
		}
	}
	
	
	
	/**
	 * Returns the 1-based position of numAtt in ordAtt, or -1 if it is not there, by a linear
	 * scan. For example, ordAtt {"42","17"} and numAtt 17 give 2. A non-numeric entry makes
	 * parseLong throw, and the caller's catch rolls back the save.
	 */
	private long findIndexAttivita(String[] ordAtt, long numAtt){
		for(int i = 0; i< ordAtt.length;i++){
			if(Long.parseLong(ordAtt[i])== numAtt){
					return i+1;
			}
		}
		return -1;
	}
}
