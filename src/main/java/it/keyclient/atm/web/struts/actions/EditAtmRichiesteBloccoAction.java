/*
 * Struts dispatch action that applies a blocking, recession or unblocking cause to an ATM work
 * request. predisponiAccedi loads the request from the "param_id" key and forces its collections
 * to load. It fills the form and stores the record in the session attribute "atm_richiesta",
 * together with the drop-down lists. conferma later takes that same session copy, applies the form
 * values, validates them, updates the underlying activities and saves, so predisponiAccedi must
 * run first in the same HTTP session. When the first "N" request of an ATM ends in state "40",
 * conferma also resets the terminal's profiles and leaves synchronisation flags in the session.
 */
package it.keyclient.atm.web.struts.actions;

import it.keyclient.atm.bl.AtmRichiesteBl;
import it.keyclient.atm.bl.AtmTermTestBl;
import it.keyclient.atm.dataaccess.custom.AnCausblocDAOCustom;
import it.keyclient.atm.dataaccess.custom.AnClienteDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmRichiesteDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmTermTestDAOCustom;
import it.keyclient.atm.dataaccess.generated.AnCausbloc;
import it.keyclient.atm.dataaccess.generated.AtmAttivita;
import it.keyclient.atm.dataaccess.generated.AtmMagAcc;
import it.keyclient.atm.dataaccess.generated.AtmMagAtm;
import it.keyclient.atm.dataaccess.generated.AtmRichieste;
import it.keyclient.atm.dataaccess.generated.AtmRichiesteId;
import it.keyclient.atm.dataaccess.generated.AtmTermTest;
import it.keyclient.atm.dataaccess.generated.AtmTermTestId;
import it.keyclient.atm.util.AtmUtil;
import it.keyclient.atm.web.struts.forms.EditAtmRichiesteBloccoForm;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.HibernateSessionFactory;
import it.softeam.weblibrary.data.Pagination;
import it.softeam.weblibrary.util.StringUtil;
import it.softeam.weblibrary.util.list.ArrayListCustom;

import java.util.Calendar;
import java.util.Iterator;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.hibernate.StaleObjectStateException;

public class EditAtmRichiesteBloccoAction extends DispatchActionCustom{

    /**
     * Returns null: only conferma and predisponiAccedi do any work in this class.
     */
    public ActionForward cancella(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        return null;
    }

    public ActionForward conferma(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        // "accedi" is returned both on success and after handled errors; only a missing session
        // record switches it to "message".
        ActionForward fwd = mapping.findForward("accedi");
        // The cause is captured before toPojo overwrites it, so the unblock step can compare the
        // old cause with the new one.
        AnCausbloc oldCausbloc = null;
        try{
            // java bean contenente i parametri ricevuti dal client
            EditAtmRichiesteBloccoForm editForm = (EditAtmRichiesteBloccoForm)form;
            // DAO per eseguire i metodi di persistenza
            AtmRichiesteDAOCustom dao = new AtmRichiesteDAOCustom();
            AtmRichiesteId atmRichiesteId = null;
            //ricupero il POJO AtmRichieste dalla sessione
            AtmRichieste record;
            // No session, no "atm_richiesta" attribute or a record without id all end here as a
            // null record.
            try{
                record = (AtmRichieste)request.getSession(false).getAttribute("atm_richiesta");
                atmRichiesteId = record.getId();
                oldCausbloc = record.getAnCausbloc();
            }catch (Exception e) {
                record = null;
            }
            if (record == null) {
                // The forward is changed before throwing so that the generic catch below keeps
                // "message" while it rolls back and reports the error.
                fwd = mapping.findForward("message");
                throw new BusinessException("Record inesistente");
            }
            isAutorizzatoAbi(record.getId().getAtmRicAbi(), true);
            new AnClienteDAOCustom(AtmUtil.getUtente(request)).gestisceAnagraficaATM(record.getId().getAtmRicAbi(),getUtente(),record.getAtmTermTest().getAnSolris().getCodSol(),record.getAtmTermTest().getAtmTtFProprieta());
            // Operator and last-modified time are set on the session copy before the form values
            // are merged into it.
            record.setSiOperatore(getOperatore());
            Calendar calendar = Calendar.getInstance();
            record.setAtmRicDtUltmod(calendar.getTime());
            record = (AtmRichieste)editForm.toPojo(record); // aggiorna la richiesta con i dati inseriti nella pagina
            // validateBlocco returns null when the request is valid; any non-null list aborts the
            // save through the generic catch.
            ArrayListCustom errors = dao.validateBlocco(record); // valida la richiesta
            if (errors != null){
                throw new Exception(errors.toString());
            }
            // After toPojo, record.getAnCausbloc() is the cause chosen on the page, while
            // oldCausbloc is the one it had when loaded.
            gestisciBloccoRecessioneRichiesta(record, record.getAnCausbloc(), oldCausbloc);
            if (record!=null){
            	String statoRich = record.getAtmRicFStato();
            	// The profile reset applies only to request number 1 of type "N" that is now in
            	// state "40", the state a recession sets.
            	if (StringUtil.isNotEmpty(statoRich)&&statoRich.equals("40")&&record.getId().getAtmRicNumero().longValue()==1L&&record.getAtmRicCodTipolavoro().equals("N")){
            		AtmTermTestBl ttBl = new AtmTermTestBl();
            		AtmTermTestId ttId = new AtmTermTestId();
            		ttId.setAtmTtAbi(record.getId().getAtmRicAbi());
            		ttId.setAtmTtCodAtm(record.getId().getAtmRicCodAtm());
            		AtmTermTestDAOCustom ttDAO = new AtmTermTestDAOCustom();
            		// The terminal is looked up by the request's ABI and ATM code and its profiles
            		// are reset before any host-sync flag is decided.
            		AtmTermTest tt = ttDAO.findById(ttId);
            		ttBl.azzeraProfiliAtm(tt,true);
                	request.getSession(false).setAttribute("abiCarteProfPostEvasioneRich","N");
                	//ATTENZIONE NOTA BENE, mi registro che e' stata recessa la prima richiesta di un ATM solo se l'ATM non e' censito su Host, 
                	//altrimenti non serve fare azzeramento terminale perche' sullo stesso Host leggo se attualmente e' un ATM senza carte 
                	//(se non sono presenti profili abilitativi vuol dire che il caricamento relativo alla richiesta cui mi riferisco era ancora in corso,
                	//altrimenti vuol dire che il caricamento e' riuscito e che relativi profili abilitativi sono stati caricati.
            		if (StringUtil.isNotEmpty(tt.getAtmTtCensitoHost())){
            			// Example: ABI "03069" and ATM "12" give the session value "03069_12"; a
            			// non-empty value other than "S" sets the no-sync flag instead, and an
            			// empty value sets neither.
            			if (tt.getAtmTtCensitoHost().equals("S")){
            				request.getSession(false).setAttribute("SynchAtmHostWws","S");
                			String paramId = tt.getId().getAtmTtAbi() + "_" + tt.getId().getAtmTtCodAtm();
                			request.getSession(false).setAttribute("paramIdSynchHostAuriga",paramId);
            			}else{
        					request.getSession(false).setAttribute("noSynchPerRecessionePrimaRich","S");
            			}
            		}
            	}
            }
            dao.saveOrUpdate(record);
            // Flushing inside the try makes version conflicts appear here as
            // StaleObjectStateException, caught below, instead of after the forward.
            HibernateSessionFactory.getSession().flush();
            // Refreshing reloads the stored state, so the form and session show what the database
            // now holds.
            dao.refresh(record);
            
	    	// BeanUtils copies from the record (second argument) into the form (first argument).
	    	BeanUtils.copyProperties(editForm,record);  //aggiorna la pagina con i dati salvati a DB
	    	// The refreshed record replaces the session copy, so a later conferma starts from the
	    	// saved version.
	    	request.getSession(false).setAttribute("atm_richiesta", record);
	    	confirmOperation(request);
        	// The key captured before the form merge is used, so the log names the request that
        	// was loaded.
        	logger.info("Utente "+getCodOperatore()+" blocca richiesta num. "+atmRichiesteId.getAtmRicNumero()+" per ATM "+	atmRichiesteId.getAtmRicAbi()+"-"+atmRichiesteId.getAtmRicCodAtm()+"");
        } catch (StaleObjectStateException se) {
		    // questo errore viene gestito dal metodo in DispatchActionCustom
        	handleConcurrencyException(request, se);
        } catch (Exception e) {
			// Validation failures, BusinessException and any other error roll back the whole
			// transaction, including changes made to activities.
			HibernateSessionFactory.rollbackTransaction();
			logger.error(getCodOperatore() + " Richiesta non bloccata. "+e.getMessage());
			logger.debug(e);
			saveErrorsCustom(request, "Richiesta non bloccata. "+e.getMessage());
		}
        return fwd;
    }

    public ActionForward inserisci(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        return null;
    }

    /**
     * Unlike conferma, this method reports failures by throwing; the outer catch rewraps every
     * error with the prefix "Impossibile caricare richiesta."
     */
    public void predisponiAccedi(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws InfrastructureException {
    	String tipoRichiesta=null;
        try{
            // DAO per eseguire i metodi di persistenza
            AtmRichiesteDAOCustom dao = new AtmRichiesteDAOCustom();
            //ricupero il POJO AtmRichieste dal DB tramite la chiave ricevuta
            AtmRichieste record;
            try{
                // A malformed key makes the parser throw, which is handled exactly like a request
                // that is not found.
                AtmRichiesteId atmRichiesteId = getAtmRichiesteIdFromParamId(AtmUtil.getParameter(request, "param_id"));
                record = dao.findById(atmRichiesteId);
                tipoRichiesta=record.getAtmRicCodTipolavoro();
            }catch (Exception e) {
                record = null;
            }
            if (record == null) {
                throw new InfrastructureException("Richiesta inesistente");
            } 
            // inizializzo le collezioni nella richiesta
            Set atmMagAtms = record.getAtmMagAtms();
            for (Iterator iterator = atmMagAtms.iterator(); iterator.hasNext();) {
                AtmMagAtm magAtm = (AtmMagAtm) iterator.next();
                magAtm.getAtmMagAtmAbi();
            }
            Set atmMagAccs = record.getAtmMagAccs();
            for(Iterator iterator = atmMagAccs.iterator(); iterator.hasNext();){
            	AtmMagAcc  magAcc = (AtmMagAcc)iterator.next();
            }
            Set atmAttivita = record.getAtmAttivitas();
            for(Iterator iterator = atmAttivita.iterator(); iterator.hasNext();){
                AtmAttivita attivita = (AtmAttivita)iterator.next();
                attivita.getTaTipoLavoro();
                // Each activity's work type and cause are read here; an activity without either
                // fails the whole load through the outer catch.
                attivita.getTaTipoLavoro().getAtmStatoSucc();
                AnCausbloc causale = attivita.getAnCausbloc();
                causale.getFRecesso();
            }
            ((EditAtmRichiesteBloccoForm) form).fromPojo(record);
            
            isAutorizzatoAbi(record.getId().getAtmRicAbi(), true);
            new AnClienteDAOCustom(AtmUtil.getUtente(request)).gestisceAnagraficaATM(record.getId().getAtmRicAbi(),getUtente(),record.getAtmTermTest().getAnSolris().getCodSol(),record.getAtmTermTest().getAtmTtFProprieta());
            // inserisco la richiesta nella sessione
            request.getSession(false).setAttribute("atm_richiesta", record);
            // carico i dati per popolare le drop down
            AnCausblocDAOCustom causaleDAO = new AnCausblocDAOCustom();
            // The cause list offered on the page is limited to the ones returned by
            // getCausaliBloccoATMRichieste.
            request.getSession(false).setAttribute("causali", causaleDAO.getDropDownList(causaleDAO.getCausaliBloccoATMRichieste(), causaleDAO.getDropDownListOptions()));
            AtmRichiesteBl bl = new AtmRichiesteBl();
            // tipoRichiesta was read from the loaded record; IsRichiestaAcc chooses between the
            // two work-type lists.
            if (bl.IsRichiestaAcc(tipoRichiesta)){
           		request.getSession(false).setAttribute("dropdown_tipo_lavoro", dao.getAccTipiLavoroForDropDownList());
            }else{
           		request.getSession(false).setAttribute("dropdown_tipo_lavoro", dao.getTipiLavoroForDropDownList());
            }
            request.getSession(false).setAttribute("dropdown_stati_richieste", dao.getStatiEmptyRichiesteForDropDownList());
            
        } catch (Exception e) {
            throw new InfrastructureException("Impossibile caricare richiesta. " + e.getMessage());
        }
    }
    
    /**
     * Expects "abi_atm_num"; for example "03069_12_7" yields ABI "03069", ATM "12" and number 7. A
     * missing underscore or a non-numeric tail throws.
     */
    private AtmRichiesteId getAtmRichiesteIdFromParamId(String paramId){
        //estraggo i campi della chiave primaria dal parametro ricevuto
        int idx1 = paramId.indexOf("_");
        String abi = paramId.substring(0, idx1);
        
        int idx2 = paramId.indexOf("_", idx1 + 1);
        String atm = paramId.substring(idx1 + 1, idx2);
        
        // Everything after the second underscore is parsed as a long, so a third underscore makes
        // parseLong fail.
        String num = paramId.substring(idx2 + 1);
        return new AtmRichiesteId(abi, atm, Long.valueOf(Long.parseLong(num)));
    	
    }

    public Pagination eseguiRicerca(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
            throws InfrastructureException, BusinessException {
        return null;
    }

    /**
     * Reports true for three extra session attribute names and defers to the parent for every
     * other name.
     */
    @Override
    protected boolean isCustomUsefulInfo(String attributeName, HttpServletRequest request){
        if ("detail_atmTermTest".equals(attributeName)){
            return true;
        }
        if ("tipiRichieste".equals(attributeName)){
            return true;
        }
        if ("dropdown_stati_richieste".equals(attributeName)){
            return true;
        }
        return super.isCustomUsefulInfo(attributeName, request);
    }
    
    // Recede, blocca o sblocca le attivita' della richiesta in base alla causale impostata
    private void gestisciBloccoRecessioneRichiesta(AtmRichieste instance, AnCausbloc newCausaleRich, AnCausbloc oldCausaleRich) throws BusinessException, InfrastructureException{
        AtmRichiesteDAOCustom richDAO = new AtmRichiesteDAOCustom();
        if (instance.getAnCausbloc()!=null){
            if ("S".equals(instance.getAnCausbloc().getFRecesso())){
                if(isPossibileRecessione(instance)){
                    instance.setAtmRicFStato("40");
                    richDAO.recediAttivitaSottostanti(instance, instance.getAnCausbloc());
                    richDAO.resetPrenotazione(instance);
                    // The request is saved here as well; conferma saves it again afterwards.
                    richDAO.saveOrUpdate(instance); 
                }else{
                    throw new BusinessException("Non e' possibile recedere una richiesta con attivita' gia' evase che han portato a delle modifiche all'ATM.");
                }
            }else if (instance.getAnCausbloc().getCodBlocco().longValue()!=0){
                richDAO.bloccaAttivitaSottostanti(instance, instance.getAnCausbloc());
            }else if(instance.getAnCausbloc().getCodBlocco().longValue()==0){
                richDAO.sbloccaAttivitaSottostanti(instance, newCausaleRich, oldCausaleRich);
            }
        }
    }
    
    // La recessione non e' possibile se esiste un'attivita' evasa che porta a uno stato successivo
    private boolean isPossibileRecessione(AtmRichieste rich) throws BusinessException{
        // Returns false at the first activity that is already evaded and whose work type has a
        // non-empty next state; an empty set allows recession.
        Set<AtmAttivita> attivitaSottostanti = rich.getAtmAttivitas();
        for (Iterator iteratoreAtt = attivitaSottostanti.iterator(); iteratoreAtt.hasNext();) {
            AtmAttivita att = (AtmAttivita) iteratoreAtt.next();
            att.getTaTipoLavoro();
            if (StringUtil.isNotEmpty(att.getTaTipoLavoro().getAtmStatoSucc())&&att.getAtmAttDtEvasione()!=null){
                return false;
            }
        }
        return true;
    }

}
