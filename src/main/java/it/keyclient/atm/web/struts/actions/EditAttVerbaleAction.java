/*
 * Prepares and carries out the closing ("evasione") of an activity's verbale page in this Struts
 * dispatch action. predisponiAccedi resolves the activity id, loads the activity into the form and
 * session, and publishes terminal and accessory reservations. It then fills the session dropdowns
 * through prepareAndSaveDropdownList. evadiAttivita checks the web permission and the ABI,
 * delegates the closing to AtmAttivitaBL and sets or clears the host-synchronisation flags in the
 * session. If closing fails, it falls back to accedi to rebuild the page with the error.
 */
package it.keyclient.atm.web.struts.actions;

import it.keyclient.atm.bl.AtmAttivitaBL;
import it.keyclient.atm.bl.CompletaVerbaleBl;
import it.keyclient.atm.dataaccess.custom.ANSolrisDAOCustom;
import it.keyclient.atm.dataaccess.custom.AnClienteDAOCustom;
import it.keyclient.atm.dataaccess.custom.AnFornitoreDAOCustom;
import it.keyclient.atm.dataaccess.custom.AnSolrisFatDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmAttivitaDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmMagAccDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmMagAtmDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmRichiesteDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmSolRisAbiDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmTaModCollegDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmTermTestDAOCustom;
import it.keyclient.atm.dataaccess.custom.MgCostruttoreDAOCustom;
import it.keyclient.atm.dataaccess.generated.AnSolris;
import it.keyclient.atm.dataaccess.generated.AtmAttivita;
import it.keyclient.atm.dataaccess.generated.AtmMagAcc;
import it.keyclient.atm.dataaccess.generated.AtmMagAtm;
import it.keyclient.atm.dataaccess.generated.AtmTaModColleg;
import it.keyclient.atm.security.Acl;
import it.keyclient.atm.util.AtmUtil;
import it.keyclient.atm.web.struts.forms.EditAttVerbaleForm;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.Pagination;
import it.softeam.weblibrary.security.AclException;
import it.softeam.weblibrary.util.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.util.LabelValueBean;

public class EditAttVerbaleAction extends DispatchActionCustom {
    /**
     * Every failure here is caught at the end, logged with the operator code and saved as a page
     * error, so the method always returns normally: a missing id, a non-numeric id, a missing
     * activity, a DAO error or a dropdown error.
     */
    public void predisponiAccedi(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws InfrastructureException {
        try {
            // This method sets the isFromDetAtt session flag to "S" but never clears it, so it
            // persists for later requests in the same session.
            if (request.getParameter("isFromDetAtt") != null) {
                if (request.getParameter("isFromDetAtt").equals("S")) {
                    request.getSession(false).setAttribute("isFromDetAtt", "S");
                }
            }
            AtmAttivitaDAOCustom dao = new AtmAttivitaDAOCustom(null, null);
            String idAtt = "";
            // The form's activity number wins over the request. For example, form "" and param_id
            // "42" loads activity 42, while an empty form and no param_id raises "Attivita'
            // inesistente."
            if (StringUtil.isNotEmpty(((EditAttVerbaleForm) form).getAtmAttNumero())) {
                idAtt = ((EditAttVerbaleForm) form).getAtmAttNumero();
            } else {
                if (AtmUtil.getParameter(request, "param_id") != null) {
                    idAtt = AtmUtil.getParameter(request, "param_id");
                } else {
                    throw new BusinessException("Attivita' inesistente.");
                }
            }
            // Long.parseLong throws NumberFormatException for a value such as "12a", which ends in
            // the catch below.
            AtmAttivita attivita = dao.findById(Long.valueOf(Long.parseLong(idAtt)));
            if (attivita == null) {
                throw new BusinessException("Attivita' inesistente");
            }
            ((EditAttVerbaleForm) form).fromPojo(attivita);
            // The ABI of the activity's request is checked before any session attribute is
            // written. If the check throws, the session keeps whatever detail_attivita it held
            // before.
            isAutorizzatoAbi(attivita.getAtmRichieste().getId().getAtmRicAbi(), true);
            AnClienteDAOCustom anDAO = new AnClienteDAOCustom(AtmUtil.getUtente(request));
            anDAO.gestisceAnagraficaATM(attivita.getAtmRichieste().getId().getAtmRicAbi(), this.getUtente(),
                                        attivita.getAtmRichieste().getAtmTermTest().getAnSolris().getCodSol(),
                                        attivita.getAtmRichieste().getAtmTermTest().getAtmTtFProprieta());
            request.getSession(false).setAttribute("detail_attivita", attivita);
            request.getSession(false).setAttribute("param_id", attivita.getAtmAttId().toString());
            CompletaVerbaleBl compVerbBL = new CompletaVerbaleBl();
            // A non-empty result is stored under isRisorsaCambiata. An empty one removes the key,
            // so a message left over from a previously opened activity does not show.
            String esitoCambioRisorsa = compVerbBL.isRisorsaModificataByVerbalePrec(attivita);
            if (StringUtil.isNotEmpty(esitoCambioRisorsa))
                request.getSession(false).setAttribute("isRisorsaCambiata", esitoCambioRisorsa);
            else
                request.getSession(false).removeAttribute("isRisorsaCambiata");
            AtmAttivitaBL attBL = new AtmAttivitaBL();
            // "ALL" loads both the terminal reservation and the accessory reservations, "ACC"
            // loads only the accessory ones, and any other value loads neither.
            String prenotazDaConsiderare = attBL.checkPrenotazioniDaConsiderare(attivita);
            if (prenotazDaConsiderare.equals("ALL")) {
                // prenotazioni per il terminale
                AtmMagAtmDAOCustom magDAO = new AtmMagAtmDAOCustom(null);
                AtmMagAtm magAtm = magDAO.findAtmPrenotatoByRichiesta(attivita.getAtmRichieste().getId().getAtmRicNumero(),
                                                                      attivita.getAtmRichieste().getId().getAtmRicCodAtm(),
                                                                      attivita.getAtmRichieste().getId().getAtmRicAbi());
                request.setAttribute("prenotazioneMagAtm", magAtm);
            }
            String accessoriAggiuntiviAtt = attivita.getAtmAttAccAgg();
            String[] arrAccAgg = null;
            List<String> listaAccAgg = null;
            // Holds the reserved accessories to drop. The list is filled during the scan and
            // applied afterwards, because removing from accPrenotati while its own iterator is
            // running would throw ConcurrentModificationException.
            List<AtmMagAcc> removeItems = new ArrayList<AtmMagAcc>();
            if (StringUtil.isNotEmpty(accessoriAggiuntiviAtt)) {
                // The split does not trim, so "3,7" yields "3" and "7", while "3, 7" yields " 7",
                // which matches no row number.
                arrAccAgg = accessoriAggiuntiviAtt.split(",");
                listaAccAgg = Arrays.asList(arrAccAgg);
            }
            if (prenotazDaConsiderare.equals("ALL") || prenotazDaConsiderare.equals("ACC")) {
                // prenotazioni per gli accessori aggiuntivi, solo se sono stati selezionati
                AtmMagAccDAOCustom magAccDAO = new AtmMagAccDAOCustom(null);
                List<AtmMagAcc> accPrenotati = magAccDAO.findAccPrenotatoByRichiesta(attivita.getAtmRichieste().getId().getAtmRicNumero(),
                                                                                     attivita.getAtmRichieste().getId().getAtmRicCodAtm(),
                                                                                     attivita.getAtmRichieste().getId().getAtmRicAbi());
                if (listaAccAgg != null) {
                    if (accPrenotati != null) {
                        // Example: additional accessories "3,7" and reserved rows 3, 5 and 7 mark
                        // row 5 for removal. Entries that are null or have a null row number are
                        // never removed.
                        Iterator iteratoreAcc = accPrenotati.iterator();
                        while (iteratoreAcc.hasNext()) {
                            AtmMagAcc atmMagAcc = (AtmMagAcc) iteratoreAcc.next();
                            if (atmMagAcc != null) {
                                Long numRiga = atmMagAcc.getAtmMagaccNumRigaAcc();
                                if (numRiga != null) {
                                    if (!listaAccAgg.contains(numRiga.toString())) {
                                        // se non e' fra gli accessori aggiuntivi lo tolgo
                                        removeItems.add(atmMagAcc);
                                    }
                                }
                            }
                        }

                    }
                    if (removeItems.size() > 0) {
                        Iterator iteratoreRemoved = removeItems.iterator();
                        while (iteratoreRemoved.hasNext()) {
                            AtmMagAcc magDaRimuovere = (AtmMagAcc) iteratoreRemoved.next();
                            accPrenotati.remove(magDaRimuovere);
                        }
                    }
                    // The request attribute is set only when at least one reserved accessory
                    // remains. Otherwise it is removed.
                    if (accPrenotati != null) {
                        if (accPrenotati.size() > 0) {
                            request.setAttribute("prenotazioniMagAcc", accPrenotati);
                        } else {
                            request.removeAttribute("prenotazioniMagAcc");
                        }
                    } else {
                        request.removeAttribute("prenotazioniMagAcc");
                    }
                } else {
                    // When the activity lists no additional accessories, no accessory reservation
                    // is shown, even if some exist.
                    request.removeAttribute("prenotazioniMagAcc");
                }

            }
            // Runs last, so if it throws, the activity data above is already in the session when
            // the error is saved.
            prepareAndSaveDropdownList(request);
        } catch (Exception e) {
            logger.error(getCodOperatore() + " Impossibile accedere alla funzionalita'. " + e.getMessage());
            this.saveErrorsCustom(request, "Impossibile accedere alla funzionalita'. " + e.getMessage());
        }
    }

    public Pagination eseguiRicerca(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws InfrastructureException, BusinessException {
        return null;
    }

    public ActionForward conferma(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        return null;
    }

    public ActionForward inserisci(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        return null;
    }

    public ActionForward cancella(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        return null;
    }

    @Override
    protected boolean isCustomUsefulInfo(String attributeName, HttpServletRequest request) {
        return true;
    }

    /**
     * Loads every lookup list used by the verbale page into fixed session keys. Any failure is
     * rethrown as a BusinessException that keeps only the original message, and the lists stored
     * before the failure stay in the session.
     */
    public void prepareAndSaveDropdownList(HttpServletRequest request) throws BusinessException {
        try {
            AtmRichiesteDAOCustom dao = new AtmRichiesteDAOCustom();
            ANSolrisDAOCustom solrisDAO = new ANSolrisDAOCustom();
            request.getSession(false).setAttribute("soluzioni", solrisDAO.getDropDownListEmpty(solrisDAO.findByExample(new AnSolris())));
            MgCostruttoreDAOCustom costruttoreDAO = new MgCostruttoreDAOCustom();
            request.getSession(false).setAttribute("costruttori", costruttoreDAO.getDropDownListEmpty(costruttoreDAO.getCostruttoriATM()));
            AnSolrisFatDAOCustom solrisFatDAO = new AnSolrisFatDAOCustom();
            request.getSession(false).setAttribute("soluzioni_fat", solrisFatDAO.getDropDownListNoOptions(solrisFatDAO.getSoluzioniFatturazioneATM()));
            request.getSession(false).setAttribute("dropdown_yes_no", dao.getYesNoForDropDownList(null));
            AtmTaModCollegDAOCustom collegDAO = new AtmTaModCollegDAOCustom();
            request.getSession(false).setAttribute("dropdown_mod_coll", collegDAO.getDropDownList(collegDAO.findByExample(new AtmTaModColleg()), collegDAO.getDropDownListNoOptions()));
            AnFornitoreDAOCustom anFornitoreDAO = new AnFornitoreDAOCustom();
            request.getSession(false).setAttribute("fornitori", anFornitoreDAO.getDropDownListEmpty(anFornitoreDAO.getFornitoriATM()));
            request.getSession(false).setAttribute("proprieta", dao.getProprietaForDropDownList(null));
            AtmSolRisAbiDAOCustom livSicDao = new AtmSolRisAbiDAOCustom();
            request.getSession(false).setAttribute("livSic", livSicDao.getLivSicForDropDownList(""));
            AtmTermTestDAOCustom ttDAO = new AtmTermTestDAOCustom();
            List<LabelValueBean> dropSistOperativo = ttDAO.getDropdownListSistOperativoAtm(true);
            request.getSession(false).setAttribute("drop_sist_op", dropSistOperativo);
        } catch (Exception e) {
            throw new BusinessException(e.getMessage());
        }
    }

    /**
     * Returns the "accedi" forward on success. On any exception it instead returns whatever accedi
     * produces for the same request, after logging the error and saving it.
     */
    public ActionForward evadiAttivita(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        ActionForward fwd = mapping.findForward("accedi");
        AtmAttivita att = null;
        AtmAttivitaDAOCustom daoCustom = new AtmAttivitaDAOCustom(null, null);
        EditAttVerbaleForm f = (EditAttVerbaleForm) form;
        try {
            Acl acl = new Acl();
            // The permission is checked before the activity is even looked up, so an unauthorised
            // user gets the error without a database read.
            if (!acl.checkPermissionWeb(getUtente(), "editAttVerbale", "evadiAttivita")) {
                throw new AclException("Operazione non permessa");
            }
            if (StringUtil.isEmpty(f.getAtmAttNumero())) {
                throw new BusinessException("Attivita' inesistente.");
            }
            String idAttivita = f.getAtmAttNumero();
            att = daoCustom.findById(Long.valueOf(Long.parseLong(idAttivita)));
            if (att == null) {
                fwd = mapping.findForward("message");
                throw new BusinessException("Attivita' inesistente.");
            }
            AtmAttivitaBL attBL = new AtmAttivitaBL();
            isAutorizzatoAbi(att.getAtmRichieste().getId().getAtmRicAbi(), true);
            // The business layer performs the closing using both the loaded activity and the
            // values in the form.
            attBL.evadiAttivita(att, f, getUtente());
            // A terminal not synchronised with the host ("N") sets the warning flags for the next
            // page. Any other value clears flags left by an earlier closing.
            if (att.getAtmRichieste().getAtmTermTest().getAtmTtSynchHost().equals("N")) {
                // setta il parametro di avvertimento su auriga
                String paramIdAtmPerSynchAuriga = att.getAtmRichieste().getAtmTermTest().getId().getAtmTtAbi() + "_" + att.getAtmRichieste().getAtmTermTest().getId().getAtmTtCodAtm();
                request.getSession(false).setAttribute("SynchAtmHostWws", "S");
                request.getSession(false).setAttribute("paramIdSynchHostAuriga", paramIdAtmPerSynchAuriga);
            } else {
                if (request.getSession(false).getAttribute("SynchAtmHostWws") != null)
                    request.getSession(false).removeAttribute("SynchAtmHostWws");
                if (request.getSession(false).getAttribute("paramIdSynchHostAuriga") != null)
                    request.getSession(false).removeAttribute("paramIdSynchHostAuriga");
            }
            logger.info(new StringBuilder().append("Utente ").append(getCodOperatore()).append(" evade attivita' ").append(idAttivita).toString());
            AtmAttivitaDAOCustom attDAO = new AtmAttivitaDAOCustom(null, null);
            // Reloads the activity after the business layer has changed it, so the object stored
            // in the session reflects the saved state.
            attDAO.refresh(att);
            request.getSession(false).setAttribute("detail_attivita", att);
            // Unlike predisponiAccedi, which puts param_id in the session, here it is set only on
            // the request.
            request.setAttribute("param_id", att.getAtmAttId().toString());
            request.getSession(false).setAttribute("fromEvasioneAttivita", "S");
            this.confirmOperation(request);
            request.getSession().setAttribute("isFromAggAtt", "S");
        } catch (Exception e) {
            fwd = mapping.findForward("message");
            logger.error(getCodOperatore() + " Impossibile evadere l'attivita'. " + e.getMessage());
            this.saveErrorsCustom(request, e.getMessage());
            return accedi(mapping, form, request, response);
        }
        return fwd;
    }
}
