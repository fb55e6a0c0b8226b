/*
 * Struts dispatch action that opens, edits, creates and sends assistance orders for ATMs and their
 * accessories, and streams the files attached to them. Each public method loads the order or
 * terminal, checks the user against the terminal's ABI and the BL rules on profile and supplier,
 * and then copies data between the form and the Hibernate pojo. Writes go through DAOs and are
 * flushed on the shared Hibernate session. On failure the transaction is rolled back and an error
 * text is saved for the page. Session attributes such as detail_atmOrdAss, stopConfirmOrdAss and
 * noUpdNoteOrd carry state between these methods, the form and the page, and invioOrdine runs
 * conferma to save the order before it is sent.
 */
package it.keyclient.atm.web.struts.actions;

import it.keyclient.atm.bl.AtmOrdineAssistenzaBL;
import it.keyclient.atm.bl.AtmStoricoBloccoBL;
import it.keyclient.atm.bl.EditAtmOrdineAssistenzaUI;
import it.keyclient.atm.bl.NotificaOrdiniBl;
import it.keyclient.atm.dataaccess.BaseHibernateDAO;
import it.keyclient.atm.dataaccess.custom.AnCausblocDAOCustom;
import it.keyclient.atm.dataaccess.custom.AnFornitoreDAOCustom;
import it.keyclient.atm.dataaccess.custom.AnMalfunzioneDAOCustom;
import it.keyclient.atm.dataaccess.custom.AnPrestazioneDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmOrdineAssistenzaDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmPrefattureFornitoriDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmTermTestAccessorioDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmTermTestDAOCustom;
import it.keyclient.atm.dataaccess.custom.TaTipoLavoroDAOCustom;
import it.keyclient.atm.dataaccess.generated.AnFornitore;
import it.keyclient.atm.dataaccess.generated.AtmAllegato;
import it.keyclient.atm.dataaccess.generated.AtmOrdineAssistenza;
import it.keyclient.atm.dataaccess.generated.AtmOrdineAssistenzaDAO;
import it.keyclient.atm.dataaccess.generated.AtmPrefattureFornitori;
import it.keyclient.atm.dataaccess.generated.AtmStoricoBlocco;
import it.keyclient.atm.dataaccess.generated.AtmTermTest;
import it.keyclient.atm.dataaccess.generated.AtmTermTestAccessorio;
import it.keyclient.atm.dataaccess.generated.AtmTermTestAccessorioDAO;
import it.keyclient.atm.exceptions.OrdAssException;
import it.keyclient.atm.security.Acl;
import it.keyclient.atm.util.AtmUtil;
import it.keyclient.atm.web.struts.forms.EditAtmOrdineAssistenzaForm;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.HibernateSessionFactory;
import it.softeam.weblibrary.data.Pagination;
import it.softeam.weblibrary.io.ResponseOutData;
import it.softeam.weblibrary.util.StringUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.upload.FormFile;
import org.apache.struts.util.LabelValueBean;

/**
 * Relies on inherited helpers (isAutorizzatoAbi, getUtente, getOperatore, confirmOperation,
 * saveErrorsCustom, logger and log), and the dispatch mechanism picks which public method runs for
 * a request.
 */
public class EditAtmOrdineAssistenzaAction extends DispatchActionCustom {

    /**
     * With a param_id the stored order is opened for detail. Without one an empty entry page is
     * prepared, with ATM target "S" and insertion-mode lists. The method returns nothing, so
     * forwarding is left to the caller. Every exception, including the BusinessException for a
     * missing order or refused access, is rewrapped as an InfrastructureException that keeps the
     * original message.
     */
    public void predisponiAccedi(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws InfrastructureException {
        EditAtmOrdineAssistenzaForm f = (EditAtmOrdineAssistenzaForm) form;
        AtmOrdineAssistenzaBL ordAssBL = new AtmOrdineAssistenzaBL();
        try {
            /* Recupero dalla request il parametro che mi indica se il pulsante vuole solo aprire una pagina di inserimento
			 * ordine d'assistenza ad hoc oppure è stato selezionato un ordine per visualizzare pagina di dettaglio  */
            if (!StringUtil.isEmpty(request.getParameter("param_id"))) {
                AtmOrdineAssistenzaDAO ordAssDAO = new AtmOrdineAssistenzaDAO();
                // Long.parseLong throws NumberFormatException on a non-numeric id, and the catch
                // below turns it into an InfrastructureException.
                AtmOrdineAssistenza pojo = ordAssDAO.findById(Long.parseLong(request.getParameter("param_id")));
                if( pojo == null ) {
                    throw new BusinessException("Ordine Assistenza inesistente");
                }
                // The ABI comes from the order's terminal, and it is checked before anything
                // reaches the form or the session, so a refused user sees no order data.
                isAutorizzatoAbi(pojo.getAtmTermTest().getId().getAtmTtAbi(),true);
                if(!ordAssBL.checkCoerenzaUtenteFornitore(pojo, AtmUtil.getUtente(request))) {
                    throw new BusinessException("L'accesso all'ordine non e' consentito.");
                }
                f.fromPojo(pojo);
                // The full service list is stored only when the order has no service yet, so the
                // page can offer a choice. When a service is set, any list already in session is
                // left untouched.
                if(pojo.getAnPrestazione() == null) {
                    AnPrestazioneDAOCustom daoPrest = new AnPrestazioneDAOCustom();
                    List prestazioni = daoPrest.getFullDropPrest();
                    request.getSession(false).setAttribute("prestazioniOrdAss", prestazioni);
                }
                // detail_atmOrdAss is the same key that conferma, inserisci and invioOrdine
                // overwrite after their own changes, so the page always reads the latest pojo from
                // it.
                request.getSession(false).setAttribute("detail_atmOrdAss", pojo);
                ordAssBL.backToTermTest(pojo, request);
                ordAssBL.backToPrefattForn(pojo, request);
                // Predispongo le liste per la dropdown list
                prepareAndSaveDropdownList(request,pojo.getTaTipoLavoro().getAtmTarget(), false, pojo, f);
            } else {
                // Entry mode: ATM malfunctions, only the suppliers from getFornitoriATM, and null
                // pojo and form, so no SLA flag or work-type list is set.
                prepareAndSaveDropdownList(request, "S", true, null, null);
            }
        } catch( Exception e ) {
            logger.error(getCodOperatore() + " Errore nel recupero ordine assistenza");
            throw new InfrastructureException("Errore nel recupero ordine assistenza. " + e.getMessage());
        }
    }
    
    /**
     * La conferma si comporta da ricerca, quindi non ho una vera e propria ricerca
     */
    public Pagination eseguiRicerca(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws InfrastructureException, BusinessException {
        return null;
    }
    
    /**
     * Saves edits to the order named by the form's order number. It loads the order, runs the
     * checks, snapshots the old state, copies the form in one of two modes, validates old against
     * new, saves and flushes, may recompute the SLA, sends a notification if the workorder
     * changed, and then republishes the order to the form and session. The default forward is
     * "accedi". Any failure rolls back and switches to "message", which is the only failure signal
     * invioOrdine can see.
     */
    public ActionForward conferma(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
	ActionForward fwd = mapping.findForward("accedi");
        // The subOp "salvaRicalcolaSla" selects SLA recalculation. Any other value, or none, means
        // an ordinary save with attachments and notes.
        String subOp = AtmUtil.getParameter(request, "subOp");
	try {
            EditAtmOrdineAssistenzaForm f = (EditAtmOrdineAssistenzaForm) form;
            AtmOrdineAssistenzaDAO dao = new AtmOrdineAssistenzaDAO();
            AtmOrdineAssistenzaBL ordAssBL = new AtmOrdineAssistenzaBL();
            EditAtmOrdineAssistenzaUI ui = new EditAtmOrdineAssistenzaUI();
            AtmOrdineAssistenzaDAOCustom daoCustom = new AtmOrdineAssistenzaDAOCustom(null, null);
            // The order number must be numeric. A blank or non-numeric value throws
            // NumberFormatException, which reaches the generic handler, so the user gets the fixed
            // message with no detail.
            AtmOrdineAssistenza ordAss = dao.findById(Long.parseLong(f.getNumeroOrdineForm()));
            String workorderOld = "";
            if( ordAss == null ) {
                fwd = mapping.findForward("message");
        	throw new BusinessException("Ordine Assistenza inesistente");
            }
            // Read before the form is copied over the pojo, so the check after the save can tell
            // whether the workorder changed.
            workorderOld = ordAss.getWorkorder();
            isAutorizzatoAbi(ordAss.getAtmTermTest().getId().getAtmTtAbi(),true);
            if(!ordAssBL.canModAssistenza(getUtente(), ordAss)) {
                throw new BusinessException("Profilo utente non autorizzato a modificare assistenze con componente di servizio manutenzione erogata");
            }
            if(!ordAssBL.checkCoerenzaUtenteFornitore(ordAss, AtmUtil.getUtente(request))) {
                fwd = mapping.findForward("message");
                throw new BusinessException("La modifica dell'ordine non e' consentita.");
            }
            // Prendo una copia dell'ordine di assistenza prima di aggiornarlo
            AtmOrdineAssistenza ordAssOld = new AtmOrdineAssistenza();
            // The snapshot must be taken before the form is copied in, because validation, note
            // merging and the attachment rules compare the new values with the state read from the
            // database.
            BeanUtils.copyProperties(ordAssOld, ordAss);
            // Records the current operator as the last modifier of the order.
            ordAss.setSiOperatoreByCodOperMod(getUtente().getOperatore());
            // Form => Pojo
            if(StringUtil.isNotEmpty(subOp) && subOp.equals("salvaRicalcolaSla")) {
                toPojoRicalcolaSla(ordAss, (EditAtmOrdineAssistenzaForm) form, request);
            } else {
                toPojoNoRicalcolaSla(ordAssOld, ordAss, (EditAtmOrdineAssistenzaForm) form, request);
            }
            // Receives both the old and the new state. inserisci passes null as the old state to
            // mark a new order.
            daoCustom.validaOrdineAssistenza(ordAssOld, ordAss);
            dao.saveOrUpdate(ordAss);
            // The flush sends the update now, so database errors are raised inside the try and
            // lead to a rollback. It also means ricalcoloSla works on the order already written.
            HibernateSessionFactory.getSession().flush();
            if(StringUtil.isNotEmpty(subOp) && subOp.equals("salvaRicalcolaSla")) {
                // The SLA recalculation runs only in recalculation mode and only after the save,
                // because it reads the stored order to reset the blocking history and compute the
                // hours.
                ricalcoloSla(ordAssOld, ordAss);
            }
            if(ordAss.getAnPrestazione() == null) {
                AnPrestazioneDAOCustom daoPrest = new AnPrestazioneDAOCustom();
                List prestazioni = daoPrest.getFullDropPrest();
                request.getSession(false).setAttribute("prestazioniOrdAss", prestazioni);
            }
            // Se è stato cambiato workorder allora serve inviare notifica
            if( workorderOld != null && !workorderOld.equals(ordAss.getWorkorder()) ) {
                new NotificaOrdiniBl().notificaWorkorderDoppio(ordAss);
            }
            // Pojo => Form
            f.fromPojo(ordAss);
            // Imposto l'ordine in sessione
            request.getSession(false).setAttribute("detail_atmOrdAss", ordAss);
            // Imposto le informazioni nella request
            if(request.getSession(false).getAttribute("stopConfirmOrdAss") == null)
        	confirmOperation(request);
            else request.getSession(false).removeAttribute("stopConfirmOrdAss");
            // These BL calls receive the request along with the saved order. They run before the
            // dropdown lists are rebuilt, matching the order used in predisponiAccedi.
            ordAssBL.backAssistenzaDirettaAnStabi(ordAss, request);
            ordAssBL.backToTermTest(ordAss, request);
            ordAssBL.backToPrefattForn(ordAss, request);
            // Predispongo le liste per la dropdown list
            prepareAndSaveDropdownList(request, ordAss.getTaTipoLavoro().getAtmTarget(), false, ordAss, f);
	} catch (BusinessException exc) {
            // A BusinessException puts its own text in front of the user. The generic handler
            // below shows only fixed text and keeps the details for the log.
            HibernateSessionFactory.rollbackTransaction();
            fwd = mapping.findForward("message");
            logger.error(getCodOperatore() + " Modifica alla tabella Atm_Ordine_Assistenza non salvata. " + exc.getMessage() + " " + AtmUtil.stack2string(exc));
            logger.debug(exc);
            saveErrorsCustom(request, "Modifica all'ordine di assistenza non salvata. " + exc.getMessage());
        } catch (Exception e) {
            // Technical errors also roll back everything written so far, including attachments
            // added or deleted by toPojoNoRicalcolaSla.
            HibernateSessionFactory.rollbackTransaction();
            fwd = mapping.findForward("message");
            logger.error(getCodOperatore() + " Modifica alla tabella Atm_Ordine_Assistenza non salvata. " + e.getMessage() + " " + AtmUtil.stack2string(e));
            logger.debug(e);
            saveErrorsCustom(request, "Modifica all'ordine di assistenza non salvata. ");
        }
	return fwd;
    }
    
    /**
     * The SLA fields are copied only when the user has SLA management and the order is in state
     * "40". Otherwise a BusinessException stops conferma before validation and saving.
     */
    private void toPojoRicalcolaSla(AtmOrdineAssistenza ordAss, EditAtmOrdineAssistenzaForm f, HttpServletRequest request) throws Exception {
        // The form writes onto the order object that conferma passed in, and conferma then
        // validates and saves that object.
        if(new EditAtmOrdineAssistenzaUI().hasGestioneSla(getUtente()) & "40".equals(ordAss.getStatoOrdine())) {
            ordAss = (AtmOrdineAssistenza) f.toPojoRicalcoloSla(ordAss, request);
        } else {
            throw new BusinessException("Non si e' abilitati alla modifica dell'ordine");
        }
    }
    
    /**
     * Repeats the permission check, because ricalcoloSla runs after the save and must refuse on
     * its own. It resets the end dates of the order's blocking history, computes the evasion
     * hours, restores the end dates from the reset list, and writes the hours and a penalty flag
     * onto every supplier pre-invoice of the order. For example, with two pre-invoices and
     * checkSLAListinoOrdAss false, both get penalty "S" and the same hours.
     */
    private void ricalcoloSla(AtmOrdineAssistenza ordAssOld, AtmOrdineAssistenza ordAss) throws InfrastructureException, BusinessException {
        AtmOrdineAssistenzaBL ordAssBL = new AtmOrdineAssistenzaBL();
        AtmOrdineAssistenzaDAOCustom daoCustom = new AtmOrdineAssistenzaDAOCustom(null, null);
        if(new EditAtmOrdineAssistenzaUI().hasGestioneSla(getUtente()) & "40".equals(ordAss.getStatoOrdine())) {
            AtmStoricoBloccoBL storicoBl = new AtmStoricoBloccoBL();
            // Order of steps: the reset comes before calcolaOreEvasione, and updDtFineRicalcoloSla
            // comes after it and receives the records the reset returned.
            List<AtmStoricoBlocco> resettati = storicoBl.resetDtFineRicalcoloSla(ordAss, getUtente());
            BigDecimal oreEvas = ordAssBL.calcolaOreEvasione(daoCustom, ordAss);
            storicoBl.updDtFineRicalcoloSla(ordAss, resettati, getUtente());
            AtmPrefattureFornitoriDAOCustom prefDao = new AtmPrefattureFornitoriDAOCustom();
            List<AtmPrefattureFornitori> prefList = prefDao.findByAtmPrefNumOrdAss(ordAss.getNumOrdine());
            // With no pre-invoices the computed hours are not stored anywhere. The history changes
            // made above are still kept.
            if(prefList != null && prefList.size() > 0) {
                String penale = "N";
                // A true result from checkSLAListinoOrdAss means no penalty ("N"). A false result
                // sets "S".
                if(prefDao.checkSLAListinoOrdAss(ordAss)) {
                    penale = "N";
                } else {
                    penale = "S";
                }
                for(AtmPrefattureFornitori pref : prefList) {
                    pref.setAtmPrefOreEvasioneCalc(oreEvas);
                    pref.setAtmPrefFPenale(penale);
                    prefDao.saveOrUpdate(pref);
                }
            }
        } else {
            throw new BusinessException("Non si e' abilitati al ricalcolo SLA dell'ordine");
        }
    }
    
    /**
     * Ordinary save. It copies the form with the request, handles attachment upload and deletion
     * for users who are not bank users, enforces the supplier's note length, and builds the full
     * note text from the new note and the stored notes.
     */
    private void toPojoNoRicalcolaSla(AtmOrdineAssistenza ordAssOld, AtmOrdineAssistenza ordAss, EditAtmOrdineAssistenzaForm f, HttpServletRequest request) throws Exception {
        ordAss = (AtmOrdineAssistenza) f.toPojo(ordAss, request);
        AtmOrdineAssistenzaDAOCustom daoCustom = new AtmOrdineAssistenzaDAOCustom(null, null);
        AtmOrdineAssistenzaBL ordAssBL = new AtmOrdineAssistenzaBL();
        if(!new Acl().isUtenteBanca(getUtente())) {
            FormFile fileAllegato = f.getAllegato();
            String statoOrd = ordAss.getStatoOrdine();
            // New attachments are accepted only when the order is in neither state "40" nor state
            // "30". Deleting an attachment is not limited by state.
            if(!"40".equals(statoOrd) && !"30".equals(statoOrd)) {
                if (fileAllegato != null && StringUtil.isNotEmpty(fileAllegato.getFileName())) {
                    AtmAllegato allegato = new AtmAllegato();
                    // The uploaded bytes, content type and file name are stored as they are,
                    // together with the uploading operator and the order.
                    allegato.setContenuto(fileAllegato.getFileData());
                    allegato.setSiOperatore(getUtente().getOperatore());
                    allegato.setAtmOrdineAssistenza(ordAss);
                    allegato.setTipoFile(fileAllegato.getContentType());
                    allegato.setNomeFile(fileAllegato.getFileName());
                    daoCustom.creaAllegato(allegato);
                }
            }
            String allegatoDaCancellare = AtmUtil.getParameter(request, "allegatoCanc");
            if(StringUtil.isNotEmpty(allegatoDaCancellare)) {
                // The id comes from the request, and new Long throws NumberFormatException on
                // non-numeric text. An id with no matching attachment is ignored without error.
                AtmAllegato allegato = (AtmAllegato) daoCustom.findById(AtmAllegato.class, new Long(allegatoDaCancellare));
                if(allegato != null) {
                    // Only an attachment that belongs to the order being saved can be deleted
                    // through this request.
                    if(!isAllegatoDellOrdine(allegato, ordAss)) {
                        throw new BusinessException("Allegato non associato all'ordine di assistenza");
                    }
                    daoCustom.delete(allegato);
                }
            }
        }
        String noteTemp = ordAss.getNoteTemp();
        AtmOrdineAssistenzaDAOCustom ordAssDAO = new AtmOrdineAssistenzaDAOCustom(null, getUtente());
        // The supplier is needed to look up its note length limit, so an order without one is
        // refused before the lookup.
        if(ordAss.getAnFornitore() == null)
            throw new BusinessException("Impossibile risalire al fornitore dell'ordine d'assistenza");
        // An empty limit falls back to 950. With limit "950", a note of 951 characters is refused
        // and one of 950 passes. A non-numeric limit makes Long.parseLong throw.
        String limiteChars = ordAssDAO.getLimiteCharsFornitore(ordAss.getAnFornitore().getCodFornitore());
        if(StringUtil.isEmpty(limiteChars))
            limiteChars = "950"; //valore di default
        if(StringUtil.isNotEmpty(noteTemp) && noteTemp.length() > Long.parseLong(limiteChars)) {
            throw new BusinessException("La nota inserita supera il limite di " + limiteChars + " caratteri");
        }
        String noteDaAgg = "";
        //se sto riacquisendo l'ordine, le note le prendo da quello vecchio
        if (request.getSession().getAttribute("noUpdNoteOrd") != null) {
            noteDaAgg = ordAssOld.getNoteOrdine();
            request.getSession().removeAttribute("noUpdNoteOrd");
        } else
            noteDaAgg = ordAssBL.getNoteCompleteOrdAss(noteTemp, ordAssOld, getUtente(), false);
        ordAss.setNoteOrdine(noteDaAgg);
    }
    
    /**
     * Tells whether the attachment is linked to the given order by comparing the two order numbers
     * as text. When either order is missing it returns false.
     */
    private boolean isAllegatoDellOrdine(AtmAllegato allegato, AtmOrdineAssistenza ordAss) {
        AtmOrdineAssistenza ordAllegato = allegato.getAtmOrdineAssistenza();
        if(ordAllegato == null || ordAss == null)
            return false;
        return String.valueOf(ordAllegato.getNumOrdine()).equals(String.valueOf(ordAss.getNumOrdine()));
    }
    
    /**
     * Creates a new order from the form. The form is copied into a fresh pojo, a workorder is
     * generated if none was entered, the checks run, operators, serial number, releases, requester
     * flag, notes and service component are filled in, and the order is validated, saved, flushed
     * and refreshed. A workorder-duplicate notification is always attempted. The forward stays
     * "accedi" on errors, except for a failed supplier check, which forwards to "message" with the
     * error.
     */
    public ActionForward inserisci(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        new AtmOrdineAssistenzaBL();
        ActionForward fwd = mapping.findForward("accedi");
        try {
            AtmOrdineAssistenzaDAOCustom dao = new AtmOrdineAssistenzaDAOCustom(null, null);
            EditAtmOrdineAssistenzaForm f = (EditAtmOrdineAssistenzaForm) form;
            AtmOrdineAssistenza ordAss = new AtmOrdineAssistenza();
            AtmOrdineAssistenzaBL ordAssBL = new AtmOrdineAssistenzaBL();
            // Ho bisogno di valorizzare il Workorder, ma per farlo ho bisogno degli altri valori
            // Dunque riverso il Form nell'Ordine d'assistenza
            ordAss = (AtmOrdineAssistenza) f.toPojo(ordAss);
            // A questo punto gestisco il worokorder
            if(StringUtil.isEmpty(ordAss.getWorkorder()))
        	dao.gestisciWorkorderOrdass(ordAss, true);
            // Authorization comes after the form copy and the workorder step, because the ABI is
            // read from the terminal the form selected.
            isAutorizzatoAbi(ordAss.getAtmTermTest().getId().getAtmTtAbi(),true);
            if(!ordAssBL.canModAssistenza(getUtente(), ordAss)) {
                throw new BusinessException("Profilo utente non autorizzato a modificare assistenze con componente di servizio manutenzione erogata");
            }
            if(!ordAssBL.checkCoerenzaUtenteFornitore(ordAss, AtmUtil.getUtente(request))) {
                fwd = mapping.findForward("message");
                // The supplier's company name is put in the message so the user knows which
                // supplier the check refused.
                throw new BusinessException("Per l'utente corrente non e' consentito inserire un nuovo ordine assistenza per il fornitore " + ordAss.getAnFornitore().getRagSoc() + ".");
            }
            ordAssBL.backAssistenzaDirettaAnStabi(ordAss, request);
            ordAssBL.backToTermTest(ordAss, request);
            // Qui setto le informazioni operatore
            ordAss.setSiOperatoreByCodOperIns(getOperatore());
            ordAss.setSiOperatoreByCodOperMod(getOperatore());
            //matricolaOld
            if(ordAss.getCodAccessorio() != null) {
                // When the order is for an accessory, the old serial number is the accessory's.
                // Otherwise it is the ATM's.
                AtmTermTestAccessorioDAO ttAccDAO = new AtmTermTestAccessorioDAO();
                AtmTermTestAccessorio ttAcc = ttAccDAO.findById(ordAss.getCodAccessorio());
                String matrAcc = ttAcc.getAtmTtaMatrAccessorio();
                ordAss.setMatricolaOld(matrAcc);
            } else ordAss.setMatricolaOld(ordAss.getAtmTermTest().getAtmTtMatricolaAtm());
            //release: rel vers new (devo vedere se il valore è null, chè altrimenti non posso fare l'update)
            if(ordAss.getAtmTermTest().getAnReleaseByAtmTtCodReleaseVersam() != null) {
                // Old and new release are both set to the terminal's current release, so a new
                // order starts with no release change recorded. A null release leaves both fields
                // null.
                ordAss.setAnReleaseByRelVersNew(ordAss.getAtmTermTest().getAnReleaseByAtmTtCodReleaseVersam());
                ordAss.setAnReleaseByRelVersOld(ordAss.getAtmTermTest().getAnReleaseByAtmTtCodReleaseVersam());
            } else {
                ordAss.setAnReleaseByRelVersNew(null);
                ordAss.setAnReleaseByRelVersOld(null);
            }
            //release: rel prel new (devo vedere se il valore è null, chè altrimenti non posso fare l'update)
            if(ordAss.getAtmTermTest().getAnReleaseByAtmTtCodRelease() != null) {
                ordAss.setAnReleaseByRelPrelNew(ordAss.getAtmTermTest().getAnReleaseByAtmTtCodRelease());
                ordAss.setAnReleaseByRelPrelOld(ordAss.getAtmTermTest().getAnReleaseByAtmTtCodRelease());
            } else {
                ordAss.setAnReleaseByRelPrelNew(null);
                ordAss.setAnReleaseByRelPrelOld(null);
            }
            //f_richiedente
            Acl acl = new Acl();
            // The requester flag is "B" for bank users and "K" for everyone else.
            if(acl.isUtenteBanca(getUtente()))
        	ordAss.setFRichiedente("B");
            else ordAss.setFRichiedente("K");
            // Faccio la validazione solo se è un inserimento di un nuovo, non una modifica
            AtmOrdineAssistenzaDAOCustom daoCustom = new AtmOrdineAssistenzaDAOCustom(null, getUtente());
            // A null old state marks this as an insertion for validation, which runs before notes
            // and service component are set.
            daoCustom.validaOrdineAssistenza(null, ordAss);
            AnPrestazioneDAOCustom daoPrest = new AnPrestazioneDAOCustom();
            List prestazioni = daoPrest.getFullDropPrest();
            // On insertion the full service list is always placed in session, unlike conferma and
            // predisponiAccedi, which do so only when no service is set.
            request.getSession(false).setAttribute("prestazioniOrdAss", prestazioni);
            // gestisco le note
            String noteTemp = ordAss.getNoteTemp();
            AtmOrdineAssistenzaDAOCustom ordAssDAO = new AtmOrdineAssistenzaDAOCustom(null, null);
            if(ordAss.getAnFornitore() == null)
        	throw new BusinessException("Impossibile risalire al fornitore dell'ordine d'assistenza");
            String limiteChars = ordAssDAO.getLimiteCharsFornitore(ordAss.getAnFornitore().getCodFornitore());
            if(StringUtil.isEmpty(limiteChars))
                limiteChars = "950"; //valore di default
            if(StringUtil.isNotEmpty(noteTemp) && noteTemp.length() > Long.parseLong(limiteChars)) {
                throw new BusinessException("La nota inserita supera il limite di " + limiteChars + " caratteri");
            }
            // The true argument selects insertion mode. The result goes into the initial notes
            // only when it is not empty.
            String nuoveNote = ordAssBL.getNoteCompleteOrdAss(ordAss.getNoteTemp(), ordAss, getUtente(), true);
            if(StringUtil.isNotEmpty(nuoveNote))
                ordAss.setAtmOrdassNoteIniz(nuoveNote);
            // cerco la componente di servizio di uno stabilimento
            String fCompServ = ordAssBL.getCompServPerOrdAss(ordAss);
            // Stores the service component found for the order's establishment before the first
            // save.
            ordAss.setAtmFCompServ(fCompServ);
            // The save is flushed so errors surface inside the try. The refresh then reloads the
            // row, so the form, session and notification see the values as stored.
            dao.save(ordAss);
            HibernateSessionFactory.getSession().flush();
            dao.refresh(ordAss);
            // Invio notifica se il workorder è doppio
            new NotificaOrdiniBl().notificaWorkorderDoppio(ordAss);
            request.getSession(false).setAttribute("detail_atmOrdAss", ordAss);
	    confirmOperation(request);
            f.fromPojo(ordAss);
            // Predispongo le liste per la dropdown list
            prepareAndSaveDropdownList(request, ordAss.getTaTipoLavoro().getAtmTarget(), false, ordAss, f);
        } catch (Exception e) {
            // Every failure rolls back, logs the stack and shows its message on the same page,
            // because fwd is changed only by the supplier check.
            HibernateSessionFactory.rollbackTransaction();
            logger.error(getCodOperatore() + " Inserimento nella tabella Atm_Ordine_Assistenza non andato a buon fine. " + e.getMessage() + " " + AtmUtil.stack2string(e));
            logger.debug(e);
            saveErrorsCustom(request, "Inserimento dell'ordine di assistenza non andato a buon fine. " + e.getMessage());
        }
        return fwd;
    }
    
    public ActionForward cancella(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        return null;
    }
    
    /**
     * Prepares the entry page for a new order on an ATM whose key string comes in param_id. A
     * missing parameter or unknown ATM throws out of the method, since there is no catch here. The
     * ATM data are placed in the form, the user is checked, and insertion-mode lists for target
     * "S" are stored. The origin page (termtest or anStabi) is flagged in session and request, and
     * param_id is rebuilt as the key of the origin record.
     */
    public ActionForward getAssistAtm(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        ActionForward fwd = mapping.findForward("accedi");
        AtmTermTestDAOCustom dao = new AtmTermTestDAOCustom();
        AtmTermTest record = null;
        EditAtmOrdineAssistenzaForm f = (EditAtmOrdineAssistenzaForm) form;
        if (StringUtil.isEmpty(request.getParameter("param_id")))
            throw new BusinessException("Parametro ATM mancante. Impossibile continuare");
        record = dao.findById(AtmUtil.getParameter(request, "param_id")); 
        if( record == null )
            throw new InfrastructureException("Atm inesistente");
        // Qui setto i dati inseriti nel search form
        f.fromPojoRichiestaAtm(record);
        String abi = record.getId().getAtmTtAbi();
        isAutorizzatoAbi(abi,true);
        // This overload checks the profile from the ABI, solution code and ownership flag of the
        // terminal, because no order exists yet.
        if(!new AtmOrdineAssistenzaBL().canModAssistenza(getUtente(), abi, record.getAnSolris().getCodSol(), record.getAtmTtFProprieta())) {
            throw new BusinessException("Profilo utente non autorizzato a modificare assistenze con componente di servizio manutenzione erogata");
        }
        //imposto le liste necessarie al search form
        prepareAndSaveDropdownList(request, "S", true, null, null);
        // Se proviene da termtest o anStabi allora imposto a S
        String paramId = "";
        if(request.getParameter("termtest") != null) {
            request.getSession(false).setAttribute("termtest", "S");
            request.setAttribute("termtest", "S");
            // The key joins ABI and ATM code with an underscore. For example, ABI "01234" and ATM
            // "77" give "01234_77".
            paramId = record.getId().getAtmTtAbi() + "_" + record.getId().getAtmTtCodAtm();
        } else if(request.getParameter("anStabi") != null) {
            request.getSession(false).setAttribute("anStabi", "S");
            request.setAttribute("anStabi", "S");
            // The key for the establishment joins customer code and establishment code, in the
            // same way as the terminal key.
            paramId = record.getAnStabi().getId().getCodCliente().toString() + "_" + record.getAnStabi().getId().getCodStabi().toString();
        }
        // "S" marks an ATM request. getAssistAcc stores "N" for accessory requests unless it came
        // from termtest.
        request.getSession(false).setAttribute("richiesta_assist_atm", "S");
        request.setAttribute("param_id", paramId);
        return fwd;
    }
    
    /**
     * Prepares the entry page for a new order on an accessory whose numeric id comes in param_id.
     * The accessory must have an ATM, and both the ABI and the profile are checked against that
     * ATM. Insertion-mode lists use target "N". param_id is set to the ATM key so the page can
     * return to the terminal.
     */
    public ActionForward getAssistAcc(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        ActionForward fwd = mapping.findForward("accedi");
        AtmTermTestAccessorioDAOCustom dao = new AtmTermTestAccessorioDAOCustom();
        AtmTermTestAccessorio record = null;
        EditAtmOrdineAssistenzaForm f = (EditAtmOrdineAssistenzaForm) form;
        if (StringUtil.isEmpty(request.getParameter("param_id")))
            throw new BusinessException("Parametro ATM mancante. Impossibile continuare");
        // Long.parseLong throws NumberFormatException on a non-numeric id, and nothing here
        // catches it.
        record = dao.findById(Long.parseLong(request.getParameter("param_id"))); 
        if( record == null )
            throw new InfrastructureException("Accessorio inesistente");
        AtmOrdineAssistenza ordAss = new AtmOrdineAssistenza();
        ordAss.setCodAccessorio(Long.parseLong(request.getParameter("param_id")));
        // Qui setto i dati inseriti nel search form
        f.fromPojoRichiestaAcc(record);
        AtmTermTest tt = record.getAtmTermTest();
        if(tt == null) throw new BusinessException("Atm non valorizzato sull'accessorio");
        String abi = tt.getId().getAtmTtAbi();
        isAutorizzatoAbi(abi,true);
        if(!new AtmOrdineAssistenzaBL().canModAssistenza(getUtente(), abi, tt.getAnSolris().getCodSol(), tt.getAtmTtFProprieta())) {
            throw new BusinessException("Profilo utente non autorizzato a modificare assistenze con componente di servizio manutenzione erogata");
        }
        //passo null perchè lo scopo è prima di inserimento
        prepareAndSaveDropdownList(request, "N", true, null, null);
        request.getSession(false).setAttribute("richiesta_assist_atm", "N");
        String param_id = record.getAtmTermTest().getId().getAtmTtAbi() + "_" + record.getAtmTermTest().getId().getAtmTtCodAtm();
        request.setAttribute("param_id", param_id);
        // The session flag termtest is always "S" here. The request attribute, and changing
        // richiesta_assist_atm to "S", depend on the termtest parameter being present.
        request.getSession(false).setAttribute("termtest", "S");
        if(request.getParameter("termtest") != null) {
            request.setAttribute("termtest", "S");
            request.getSession(false).setAttribute("richiesta_assist_atm", "S");
        }
        return fwd;
    }
    
    /**
     * Saves the order through conferma and then sends it. If conferma fails, its "message" forward
     * is returned. Otherwise the checks run again, and the order is sent only if
     * validaOrdinePreInvio passes. The bank, external contact and supervisor are then notified,
     * the order is refreshed and confirmed, and a hardening mail is considered. A send failure
     * ends as OrdAssException and keeps the "accedi" page, while other failures go to "message".
     */
    public ActionForward invioOrdine(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        ActionForward fwd = mapping.findForward("accedi");
        EditAtmOrdineAssistenzaForm f = (EditAtmOrdineAssistenzaForm) form;
        AtmOrdineAssistenzaBL ordAssBL = new AtmOrdineAssistenzaBL();
        AtmOrdineAssistenzaDAOCustom daoCustom = new AtmOrdineAssistenzaDAOCustom(null, null);
        try {
            if(StringUtil.isEmpty(request.getParameter("param_id")))
                throw new BusinessException("Ordine Assistenza inesistente");
            AtmOrdineAssistenzaDAO dao = new AtmOrdineAssistenzaDAO();
            // The order is loaded before the save so its ABI and supplier are known for the checks
            // after conferma. Long.parseLong throws on a non-numeric id.
            AtmOrdineAssistenza ordAss = dao.findById(Long.parseLong(request.getParameter("param_id")));
            if( ordAss == null ) {
                fwd = mapping.findForward("message");
                throw new BusinessException("Ordine Assistenza inesistente");
            }
            // Preliminarmente all'invio salvo l'ordine
            log.info("Prima della notifica effettuo il salvataggio dell'ordine con id " + ordAss.getNumOrdine());
            // This flag tells conferma to skip its own confirmation message, because this method
            // confirms only after the order has been sent. The flag is removed once conferma
            // returns, so the next plain save confirms normally.
            request.getSession(false).setAttribute("stopConfirmOrdAss", "S");
            ActionForward fwdConferma;
            try {
                fwdConferma = conferma(mapping, form, request, response);
            } finally {
                request.getSession(false).removeAttribute("stopConfirmOrdAss");
            }
            // conferma catches its own exceptions and reports failure only through its forward
            // name, so checking the name is the only way to stop before sending an order that was
            // not saved.
            if(fwdConferma != null && "message".equals(fwdConferma.getName()))
                return fwdConferma;
            log.info("Effettuato salvataggio ordine con id " + ordAss.getNumOrdine() + ". A questo punto posso procedere con la notifica dell'ordine stesso");
            // Authorization is checked again here, after conferma's own checks, before the order
            // is sent.
            isAutorizzatoAbi(ordAss.getAtmTermTest().getId().getAtmTtAbi(),true);
            if(!ordAssBL.canModAssistenza(getUtente(), ordAss)) {
                throw new BusinessException("Profilo utente non autorizzato a modificare assistenze con componente di servizio manutenzione erogata");
            }
            if(!ordAssBL.checkCoerenzaUtenteFornitore(ordAss, AtmUtil.getUtente(request))) {
                fwd = mapping.findForward("message");
                throw new BusinessException("La notifica dell'ordine assistenza non e' consentita.");
            }
            ordAssBL.backAssistenzaDirettaAnStabi(ordAss, request);
            ordAssBL.backToTermTest(ordAss, request);
            ordAssBL.backToPrefattForn(ordAss, request);
            // When this pre-send validation returns false, the order is not sent and only an error
            // message is shown.
            if(daoCustom.validaOrdinePreInvio(ordAss)) {
                NotificaOrdiniBl notificaOrdine = new NotificaOrdiniBl(); 
                try {
                    notificaOrdine.inviaOrdineAssistenza(ordAss, getUtente());
                } catch (Exception e) {
                    // After a send failure the order is reloaded by id and put back into session,
                    // form and the BL helpers, so the page shows the stored state. The error is
                    // then rethrown as OrdAssException so the catch below keeps the detail page.
                    ordAss = dao.findById(Long.parseLong(request.getParameter("param_id")));
                    ordAssBL.backAssistenzaDirettaAnStabi(ordAss, request);
                    ordAssBL.backToTermTest(ordAss, request);
                    ordAssBL.backToPrefattForn(ordAss, request);
                    request.getSession(false).setAttribute("detail_atmOrdAss", ordAss);
                    f.fromPojo(ordAss);
                    throw new OrdAssException(e.getMessage());
                }
                // These three notifications run only after inviaOrdineAssistenza succeeded. An
                // exception from one of them goes to the generic handler and the "message"
                // forward, even though the order was already sent.
                notificaOrdine.notificaOrdAssBanca(ordAss);
		notificaOrdine.notificaOrdAssContattoEsterno(ordAss);
                notificaOrdine.notificaOrdAssSupervisore(ordAss);
                dao.refresh(ordAss);
                f.fromPojo(ordAss);
                request.getSession(false).setAttribute("detail_atmOrdAss", ordAss);
                confirmOperation(request);
                // Dopo la notifica devo capire se la notifica è stata la prima per cui devo notificare ad HARDENING:
                // invio in modo indipendente
                try {
                    // A failure here is only logged and does not change the outcome of the send.
                    ordAssBL.checkAndSendMailHardeningForApertura(ordAss);
                } catch (Exception exc) {
                    logger.fatal("Impossibile valutare se inviare mail per hardening attivo. ", exc);
                }
            } else {
                // Page data are republished so the detail page can still be shown with the error,
                // and the forward stays "accedi".
                ordAssBL.backAssistenzaDirettaAnStabi(ordAss, request);
                ordAssBL.backToTermTest(ordAss, request);
                ordAssBL.backToPrefattForn(ordAss, request);
                String message = "Non e' possibile notificare l'ordine in oggetto";
                saveErrorsCustom(request, message);
            }
        } catch (OrdAssException e) {
            saveErrorsCustom(request, e.getMessage());
        } catch (Exception e) {
            saveErrorsCustom(request, e.getMessage());
            return mapping.findForward("message");
        }
        return fwd;
    }
    
    /**
     * isInserimento: serve per chiamare il metodo corretto su FornitoreDAOCustom
     */
    private void prepareAndSaveDropdownList(HttpServletRequest request, String target, boolean isInserimento, AtmOrdineAssistenza pojo, EditAtmOrdineAssistenzaForm f) throws InfrastructureException {
        /* Oltre a creare la lista la inserisco nella session, mentre l'elemento da selezionare è in request.
         * NON Effettuo alcun refresh sulla configurazione */
        AtmOrdineAssistenzaBL ordAssBL = new AtmOrdineAssistenzaBL();
    	// Stores every list under a fixed session key that the page reads. target picks the
    	// malfunctions, isInserimento picks active or all suppliers, and a non-null pojo also sets
    	// the SLA flag on the form and adds the work types for ATM or accessory.
    	HttpSession session = request.getSession(false);
    	// Creo la lista dropdown list di Malfunzioni
        AnMalfunzioneDAOCustom malfDAO = new AnMalfunzioneDAOCustom();
        //dropdown list Stati di Ordine
        List statiOrdine = ordAssBL.getStatiOrdiniAssistenza(false);
    	session.setAttribute("statiOrdAss", statiOrdine);
        //dropdown list Stati di Blocco Ordine
        AnCausblocDAOCustom causBlocDAO = new AnCausblocDAOCustom();
        // The blocking causes are the ATM order causes, with the DAO's own dropdown options.
        List statiBloccoOrdine = causBlocDAO.getDropDownList(causBlocDAO.getCausaliBloccoATMOrdini(), causBlocDAO.getDropDownListOptions());
    	session.setAttribute("statiBloccoOrdAss", statiBloccoOrdine);
        // dropdown list Malfunzioni per il target (atm o accessorio)
        List listMalfunzioni = malfDAO.getMalfunzioniPerOrdiniAssistenzaWithTarget(target);
        List dropMalfunzioni = malfDAO.getDropDownList(listMalfunzioni, malfDAO.getDropDownListOptionsEmpty() );
    	session.setAttribute("malfunzOrdAss", dropMalfunzioni);
        // dropdown list Fornitori
        AnFornitoreDAOCustom fornDAO = new AnFornitoreDAOCustom();
        List<AnFornitore> listFornitori = null;
        // Se isInserimento allora estraggo solo quelli attivi, altrimenti in assoluto
        if(isInserimento)
            listFornitori = fornDAO.getFornitoriATM();
        else listFornitori = fornDAO.getAllFornitoriATM();
        // Built with an empty first entry, so no supplier is preselected.
        List dropFornitori = fornDAO.getDropDownListEmpty(listFornitori);
    	session.setAttribute("fornitori", dropFornitori);
        //dropdown list Tipo Ordine
        ArrayList dropdownListTipoOrdAss = new ArrayList();
        // These codes match the target values "S" and "N" that the callers pass in.
        dropdownListTipoOrdAss.add(new LabelValueBean("Per Atm", "S")); //ATM
        dropdownListTipoOrdAss.add(new LabelValueBean("Per Accessorio", "N")); //Accessorio
    	session.setAttribute("tipoOrdAss", dropdownListTipoOrdAss);
        // dropdown list Pagata/Non pagata
        AtmOrdineAssistenzaDAOCustom ordAssDAO = new AtmOrdineAssistenzaDAOCustom(null, null);
        session.setAttribute("drop_pag_nopag", ordAssDAO.getPagNoPagForDropDownList(""));
        // dropdown list Sistemi operativi
        AtmTermTestDAOCustom ttDAO = new AtmTermTestDAOCustom();
        List dropSistOperativo = ttDAO.getDropdownListSistOperativoAtm(true);
    	session.setAttribute("drop_sist_op", dropSistOperativo );
        //dropdown list SLA Standard
        List dropdownListSlaStandard = ordAssBL.getSlaStandard(false);
    	session.setAttribute("slaStandard", dropdownListSlaStandard);
        // Callers pass pojo and form together or both null, so f is set whenever pojo is.
        if(pojo != null) {  //non è una predisposizione all'inserimento
            // Riporto nel form il flag SLA standard dell'ordine
            String slaStandard = pojo.getfSlaStandard();
            f.setfSlaStandardForm(slaStandard);
                // Dropdown list tipi lavoro
                List tipiLavoro = null;
                TaTipoLavoroDAOCustom tipiLavDAO = new TaTipoLavoroDAOCustom();
                // An order with no accessory code gets the ATM work types, and all others get the
                // accessory work types.
                if(pojo.getCodAccessorio() == null)
                    tipiLavoro = tipiLavDAO.getDropDownTipiLavoroAssistenzaAtm();
                else tipiLavoro = tipiLavDAO.getDropDownTipiLavoroAssistenzaAcc();
                request.getSession(false).setAttribute("dropdown_tipo_lavoro", tipiLavoro);
        }
    }
    
    // Serve per visualizzare allegato da maschera di dettaglio edit
    public void mostra(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws InfrastructureException {
        // Streams an attachment's bytes. Bank users are always refused. The ABI and supplier
        // checks run only when the attachment is linked to an order. Errors are rolled back,
        // logged and saved as messages, and no forward is returned because the method is void.
        try {
            Acl acl = new Acl();
            if(acl.isUtenteBanca(AtmUtil.getUtente(request)))
                throw new BusinessException("Utente non abilitato");
            Long id = Long.parseLong(AtmUtil.getParameter(request, "param_id"));
            BaseHibernateDAO dao = new BaseHibernateDAO();
            AtmAllegato allegato = (AtmAllegato) dao.findById(AtmAllegato.class, id);
            if( allegato == null )
                throw new BusinessException("Allegato " + id + " inesistente");
            AtmOrdineAssistenza ordAllegato = allegato.getAtmOrdineAssistenza();
            if( ordAllegato != null ) {
                isAutorizzatoAbi(ordAllegato.getAtmTermTest().getId().getAtmTtAbi(),true);
                if(!new AtmOrdineAssistenzaBL().checkCoerenzaUtenteFornitore(ordAllegato, AtmUtil.getUtente(request))) {
                    throw new BusinessException("L'accesso all'allegato non e' consentito.");
                }
            }
            // Content type, file name and bytes come straight from the stored attachment.
            writeToResponse(response, new ResponseOutData(allegato.getTipoFile(), -1, allegato.getNomeFile(), false, "B", allegato.getContenuto(), null));
        } catch (Exception e) {
            HibernateSessionFactory.rollbackTransaction();
            logger.error(getCodOperatore() + " " + e.getMessage());
            logger.debug(e);
            saveErrorsCustom(request, e.getMessage());
        }
    }
    
    @Override
    protected boolean isCustomUsefulInfo(String attributeName, HttpServletRequest request) {
        // Returns true for any attribute name and request.
        return true;
    }
    
}
