/*
 * Answers autocomplete requests with plain text. Request parameter "e" picks the entity and "q"
 * carries the typed text; a DAO for that entity returns matching records, and each record is
 * written as one line of fields separated by "|". Only accedi does any work, while the other
 * dispatch methods return null and write nothing. A missing "e" or "q", or any failure during
 * lookup or formatting, is logged and answered with status 404. An unrecognised entity produces an
 * empty body.
 */
package it.keyclient.atm.web.struts.actions;

import it.keyclient.atm.dataaccess.BaseHibernateDAO;
import it.keyclient.atm.dataaccess.custom.AnAbiDAOCustom;
import it.keyclient.atm.dataaccess.custom.AnAbicabDAOCustom;
import it.keyclient.atm.dataaccess.custom.AnCapDAOCustom;
import it.keyclient.atm.dataaccess.custom.AnClienteDAOCustom;
import it.keyclient.atm.dataaccess.custom.AnRisorsaDAOCustom;
import it.keyclient.atm.dataaccess.custom.AnRisrelDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmAnProponenteDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmModEppDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmModEppRisAtmDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmSolRisAbiDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmTaAccessorioDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmTermTestDAOCustom;
import it.keyclient.atm.dataaccess.generated.AnAbi;
import it.keyclient.atm.dataaccess.generated.AnAbicab;
import it.keyclient.atm.dataaccess.generated.AnCap;
import it.keyclient.atm.dataaccess.generated.AnCliente;
import it.keyclient.atm.dataaccess.generated.AnRisorsa;
import it.keyclient.atm.dataaccess.generated.AnRisrel;
import it.keyclient.atm.dataaccess.generated.AtmAnProponente;
import it.keyclient.atm.dataaccess.generated.AtmModEpp;
import it.keyclient.atm.dataaccess.generated.AtmModEppRisAtm;
import it.keyclient.atm.dataaccess.generated.AtmTaAccessorio;
import it.keyclient.atm.util.AtmUtil;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.Pagination;
import it.softeam.weblibrary.util.StringUtil;

import java.io.PrintWriter;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.util.LabelValueBean;

public class AutocompleterAction extends DispatchActionCustom {

	/*************************************************************************
	 * COSTANTI 
	 *************************************************************************/
	
	/*
	 * Parametro Request "entita"= entita nel DB supportata.
	 * Ad ogni entita supportata corrisponde una classe DAO
	 */
	private static final String AN_CAP = "AnCap";
	private static final String AN_RISORSA = "AnRisorsa";
	private static final String ATM_TA_ACCESSORIO = "AtmTaAccessorio";
	private static final String AN_RISREL = "AnRisrel";
	private static final String AN_CLIENTE = "AnCliente";
	private static final String ABI_CAPOGRUPPO = "AbiCapoGruppo";
	private static final String ATM_AN_PROPONENTE = "AtmAnProponente";
	private static final String AN_ABICAB = "AnAbicab";
	private static final String AN_ABI = "AnAbi";
	private static final String STATI_ATM = "statiAtm";
	private static final String ATM_MOD_EPP = "AtmModEpp";
	private static final String ATM_MOD_EPP_PTS = "AtmModEppPts"; 

	/**
	 * Returning null tells Struts the response is handled, so no forward happens; nothing is
	 * written.
	 */
	public ActionForward cancella(
			ActionMapping mapping, 
			ActionForm form,
			HttpServletRequest request, 
			HttpServletResponse response
			) throws Exception {
		return null;
	}

	@Override
	public ActionForward accedi(
			ActionMapping mapping, 
			ActionForm form,
			HttpServletRequest request, 
			HttpServletResponse response
			) throws Exception {

		String entita = AtmUtil.getParameter(request, "e");
		String key = AtmUtil.getParameter(request, "q");
		
		// The writer is taken before the try so the finally block can flush and close it on every
		// path, including the 404 one.
		PrintWriter out = response.getWriter();
		
		try {
			//Controllo dei parametri obbligatori
			if(StringUtil.isEmpty(key) || StringUtil.isEmpty(entita))
				throw new Exception("Parametro mancante. [key="+key+", entita="+entita);
		
			// recordList stays null for an entity that matches no branch, which skips the output
			// loop and leaves an empty response with normal status.
			List<?> recordList = null;
			BaseHibernateDAO dao = null;

			// Entity names are compared case-sensitively. Each branch reads its own extra
			// parameters, which are null when absent, and casts dao to the concrete type whose
			// finder it calls.
			if(entita.equals(AN_CAP)){
				dao = new AnCapDAOCustom();
				String nazione = AtmUtil.getParameter(request, "n");
				recordList = ((AnCapDAOCustom)dao).findForAutocompletionBox(key,nazione);
			}
			else if (entita.equals(AN_RISORSA)) {
				String costruttore = AtmUtil.getParameter(request, "costr");
				String soluzione = AtmUtil.getParameter(request, "sol");
				dao = new AnRisorsaDAOCustom();
				recordList = ((AnRisorsaDAOCustom)dao).findForAutocompletionBox(key, soluzione, costruttore);
			
			} else if (entita.equals(ATM_TA_ACCESSORIO)) {
				String costruttore = AtmUtil.getParameter(request, "costr");
				dao = new AtmTaAccessorioDAOCustom();
				recordList = ((AtmTaAccessorioDAOCustom)dao).findForAutocompletionBox(key, costruttore);
			
			} else if(entita.equals(AN_RISREL)) {
				String chiaveRisorsa = "ris";
				String codRisorsa = AtmUtil.getParameter(request, chiaveRisorsa);
				String tipoRelease = AtmUtil.getParameter(request, "tipo");
				// Without "ris" the lookup is skipped and the client gets an empty list rather
				// than a 404.
				if (StringUtil.isEmpty(codRisorsa)) {
					logger.warn("Chiamata ad autocomplete con parametro "+chiaveRisorsa+" mancante. [key="+key+", entita="+entita+". Restituita lista vuota" );
					recordList = null;
				} else {
					dao = new AnRisrelDAOCustom();
					recordList = ((AnRisrelDAOCustom)dao).findForAutocompletionBox(key, codRisorsa, tipoRelease);
				}
			} else if (entita.equals(AN_CLIENTE)) {
				// Both AnCliente and AbiCapoGruppo build the client DAO with the request's user,
				// and both yield AnCliente records that share one formatting branch below.
				dao = new AnClienteDAOCustom(AtmUtil.getUtente(request));
				String abiCapoGruppo = AtmUtil.getParameter(request, "abiCapoGruppo");
				recordList = ((AnClienteDAOCustom)dao).findAbiForAutocompletionBox(key, abiCapoGruppo);
			
			}else if (entita.equals(ATM_AN_PROPONENTE)){
				dao = new AtmAnProponenteDAOCustom(AtmUtil.getUtente(request));
				recordList = ((AtmAnProponenteDAOCustom)dao).findCodForAutocompletionBox(key);
			}
			else if (entita.equals(ABI_CAPOGRUPPO)) {
				dao = new AnClienteDAOCustom(AtmUtil.getUtente(request));
				recordList = ((AnClienteDAOCustom)dao).findAbiForAutocompletionBoxCapoGruppo(key);
			} else if (entita.equals(AN_ABICAB)) {
				String codAbi = AtmUtil.getParameter(request, "abi");
				dao = new AnAbicabDAOCustom();
				recordList = ((AnAbicabDAOCustom)dao).findForAutocompletionBox(key, codAbi);
				
			} else if (entita.equals(AN_ABI)) {
				// The ABI DAO is built with the operator's ABI codes taken from the request.
				dao = new AnAbiDAOCustom(AtmUtil.getAbisOperatore(request));
				recordList = ((AnAbiDAOCustom)dao).findForAutocompletionBox(key);
			} else if (entita.equals(STATI_ATM)) {
				AtmTermTestDAOCustom ttDao = new AtmTermTestDAOCustom();
				// The typed key is not used here; the list comes back as LabelValueBean items, of
				// which only the label is sent.
				recordList = ttDao.getDropdownListStatiPrec(false);
			}
			else if (entita.equals(ATM_MOD_EPP)){
				AtmModEppDAOCustom eppDao = new AtmModEppDAOCustom();
				recordList = eppDao.findForAutocompletionBox(key);
			}
			else if (entita.equals(ATM_MOD_EPP_PTS)){
					AtmModEppRisAtmDAOCustom risEppDao = new AtmModEppRisAtmDAOCustom();
					recordList = risEppDao.findForAutocompletionBox(key);
				}
				
			
			//*************************************************************************************
			//                   COSTRUZIONE RISPOSTA
			//*************************************************************************************
			
			response.setContentType("text/html;charset=ISO-8859-1");
			if(recordList != null && recordList.size() > 0) {
				//Numero massimo di record restituiti
				int limit = Math.min(30, recordList.size());
				String value = "";
				String sep = "|";
				AtmSolRisAbiDAOCustom solRisAbiDao = new AtmSolRisAbiDAOCustom();
				AnRisorsaDAOCustom anRisorsaDAOCustom = new AnRisorsaDAOCustom();  //per escludere le soluzioni di sole cashout
				
				// Each record is cast to the type returned by that entity's finder. If a finder
				// returned another type, the ClassCastException would end up in the catch and
				// produce a 404.
				for (int i=0; i < limit; i++) {
					if (entita.equals(AN_CAP)) {
						AnCap cap = (AnCap)recordList.get(i);
						// One CAP line is built as locality code|locality description|province
						// code|province description|CAP code.
						value = 	cap.getTaLocalita().getCodLocalita() + sep
								+	cap.getTaLocalita().getDescr() + sep
								+	cap.getAnProvincia().getCodProvincia() + sep
								+	cap.getAnProvincia().getDescr() + sep
								+	cap.getId().getCodCap();
				
					} else if (entita.equals(AN_RISORSA)) {
						AnRisorsa risorsa = (AnRisorsa)recordList.get(i);
						// Fields are positional, so empty ones are kept. A resource line always
						// has 14 fields: code, description, solution code, maker code, four ATM
						// attributes, an empty field, billing solution code and description, "N",
						// an empty field, and a final S or N.
						value = risorsa.getCodRisorsa()
						+ sep + risorsa.getDescr()
						+ sep + risorsa.getAnSolris().getCodSol()
						+ sep + risorsa.getMgCostruttore().getCodCostruttore()
						+ sep + risorsa.getAtmTimeDelay()
						+ sep + risorsa.getAtmTouchScreen()
						+ sep + risorsa.getAtmStampGiorn()
						+ sep + risorsa.getAtmSchedaAudio();
						value = value + sep; //solAutorizData
						// Without a billing solution, two empty fields take the place of its code
						// and description, so the later fields keep their positions.
						if (risorsa.getAnSolrisFat() != null) {
							value = value + sep + risorsa.getAnSolrisFat().getCodSolFat();
							value = value + sep + risorsa.getAnSolrisFat().getDescr();
						}
						else {
							value = value + sep;  //solFatCod
							value = value + sep;
						}
						value = value + sep + "N"; //non controlla se e' autorizzata
						// The field after this one is "N" when isRisorsaSoloCashOut reports a
						// cash-out-only resource and "S" otherwise. That check queries the DAO
						// once per listed record.
						value = value + sep; //campo riservato
						/* Per tracciare e diversificare le soluzioni tipo sole cashout */
						if (anRisorsaDAOCustom.isRisorsaSoloCashOut(risorsa.getCodRisorsa()))
							value = value + sep + "N";
						else
							value = value + sep + "S";
					} else if (entita.equals(ATM_TA_ACCESSORIO)) {
						AtmTaAccessorio accessorio = (AtmTaAccessorio)recordList.get(i);
						// accessory code|description|maker code
						value = accessorio.getAtmAccCodice() + sep 
								+ accessorio.getAtmAccDescr() + sep 
								+ accessorio.getMgCostruttore().getCodCostruttore();
					} else if (entita.equals(AN_RISREL)) {
						AnRisrel anRisRel = (AnRisrel) recordList.get(i);
						// release code|release description, read through the linked release.
						value = anRisRel.getAnRelease().getCodRelease() + sep + anRisRel.getAnRelease().getDescr();
					} else if (entita.equals(AN_CLIENTE) || entita.equals(ABI_CAPOGRUPPO)) {
						AnCliente anCliente = (AnCliente)recordList.get(i);
						// proponent code|company name|client code
						value = anCliente.getAnProponente().getCodProponente()
								+ sep + anCliente.getRagSoc()
								+ sep + anCliente.getCodCliente();
					} else if (entita.equals(ATM_AN_PROPONENTE)){
						AtmAnProponente proponente = (AtmAnProponente)recordList.get(i);
						value = proponente.getCodProponente()
								+ sep + proponente.getDescr();
					} else if (entita.equals(AN_ABICAB)) {
						AnAbicab anAbicab = (AnAbicab) recordList.get(i);
						// CAB|public name, and for AnAbi below, bank|name.
						value = anAbicab.getId().getCab() + sep + anAbicab.getDenomPub();
					
					} else if (entita.equals(AN_ABI)) {
						AnAbi anAbi = (AnAbi) recordList.get(i);
						value = anAbi.getBanca() + sep + anAbi.getDenominazione();
					
					} else if (entita.equals(STATI_ATM)) {
						LabelValueBean stato = (LabelValueBean) recordList.get(i);
						value = stato.getLabel();
					}else if (entita.equals(ATM_MOD_EPP)) {
						AtmModEpp modEpp = (AtmModEpp) recordList.get(i);
						value = modEpp.getAtmModeppId() + sep + modEpp.getAtmModeppDesc();
					}else if (entita.equals(ATM_MOD_EPP_PTS)) {
						AtmModEppRisAtm risEpp = (AtmModEppRisAtm) recordList.get(i);
						// Only the points value is sent, with no separator.
						value = risEpp.getAtmModepprisPts();
					}
					
					
					
					// println ends each record with the platform line separator, so the client
					// splits records by line and fields by "|".
					out.println(value);
				}
			}
		} catch(Exception e) {
			// Every exception from the try lands here, not only the missing-parameter one. The log
			// line starts with the operator code, which is empty when no user is stored for this
			// thread.
			logger.error(this.getCodOperatore()+" Chiamata ad autocomplete senza uno o piu' parametri obbligatori." + e.getMessage());
			// Lines already printed stay in the body; the status alone signals the failure.
			response.setStatus(HttpServletResponse.SC_NOT_FOUND);
			return null;
		} finally {
			out.flush();
			out.close();
		}
		
		return null;
		
	}

	public ActionForward conferma(
			ActionMapping mapping, 
			ActionForm form,
			HttpServletRequest request, 
			HttpServletResponse response
			) throws Exception {
		return null;
		
	}

	/**
	 * Search is not supported here, so this returns null instead of a Pagination.
	 */
	public Pagination eseguiRicerca(
			ActionMapping mapping, 
			ActionForm form,
			HttpServletRequest request, 
			HttpServletResponse response
			) throws InfrastructureException, BusinessException {
		return null;

	}

	public ActionForward inserisci(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		return null;
	}
	
	/**
	 * Nothing needs preparing before accedi.
	 */
	public void predisponiAccedi(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws InfrastructureException {
	}

}
