/*
 * Holds the fields of an edit form for the report of an ATM activity, and fills them from a
 * persisted activity. fromPojo drives the work in a fixed order: it copies the request's bean
 * properties, sets the report date and time, and sets the identity fields. It then picks the
 * terminal and resource attributes by work type, settles the ATM serial number, and finally builds
 * the accessory rows into parallel arrays. getAccessoriPresenti and getAccessoriDaAgg read those
 * arrays back, split by the presence flag, as lists of Accessori beans for the page. Struts also
 * populates the same fields from request parameters through the setters.
 */
package it.keyclient.atm.web.struts.forms;

import it.keyclient.atm.bl.AtmAttivitaBL;
import it.keyclient.atm.bl.AtmRichiesteBl;
import it.keyclient.atm.bl.EditAttVerbaleBl;
import it.keyclient.atm.config.AppConfig;
import it.keyclient.atm.dataaccess.custom.AtmMagAtmDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmRichiesteAccDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmRichiesteDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmSolRisAbiDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmTermTestAccessorioDAOCustom;
import it.keyclient.atm.dataaccess.generated.AnRisorsa;
import it.keyclient.atm.dataaccess.generated.AtmAttivita;
import it.keyclient.atm.dataaccess.generated.AtmMagAtm;
import it.keyclient.atm.dataaccess.generated.AtmRichieste;
import it.keyclient.atm.dataaccess.generated.AtmRichiesteAcc;
import it.keyclient.atm.dataaccess.generated.AtmRichiesteAccId;
import it.keyclient.atm.dataaccess.generated.AtmRichiesteId;
import it.keyclient.atm.dataaccess.generated.AtmSolRisAbi;
import it.keyclient.atm.dataaccess.generated.AtmTermTestAccessorio;
import it.keyclient.atm.util.beans.Accessori;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.BasicPojo;
import it.softeam.weblibrary.util.StringUtil;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

/**
 * Form bean for the activity report page; all values are kept as strings so Struts can bind them
 * directly to request parameters.
 */
public class EditAttVerbaleForm extends ActionForm implements IBasicForm {

	private String codSoluzione;

	private String codCostruttore;

	private String codAbi;

	private String codAtm;
	
	private String codCab;
	
	private String ragSocCliente;
	
	private String ragSocStabi;

	private String codTipoUbicazione;

	private String codFiliale;

	private String atmRicNumero;

	private String atmAttNumero;
	private String codFornitoreTecnico;
	private String codTecnico;
	
	private String codProprieta;

	/**
	 * Report date as text in the AppConfig.FORMATO_DATA pattern; fromPojo sets it to either the
	 * current date or the activity's evasion date.
	 */
	private String atmVerDtVerbale;
	
	/**
	 * Report time as text in the AppConfig.FORMATO_ORA_NO_SEC pattern; it is filled from the same
	 * Date as atmVerDtVerbale.
	 */
	private String atmVerOreMinsVerbale;

	/**
	 * Report number; fromPojo overwrites it only when the activity carries a non-empty
	 * partial-evasion report number.
	 */
	private String atmVerNrVerbaleForn;
	
	private String codRisorsa;
	
	private String descrRisorsa;

	private String codRelease;
	
	private String descrRelease;
	
	private String codReleaseVersamento;
	
	private String descrReleaseVersamento;
	
	private String atmTtCodSolFat;

	private String atmTtTipoColl;

	private String atmTtMatricolaAtm;

	private String atmTtSistemaOperativo;

	private String atmTtTimeDelay;

	private String atmTtTouchScreen;

	private String atmTtSchedaAudio;

	private String atmTtStampGiorn;
	
	private String atmTtVerbNote;
	
	private String costoConsAttForm;
	
	private String prezzoBancaForm;
	
	/**
	 * Filled from the request's new value, from the first AtmSolRisAbi row, or from the terminal,
	 * depending on the branch fromPojo takes.
	 */
	private String atmTtLivSic;

   private String accParent;

	/**
	 * First of eleven parallel arrays, one slot per accessory row, all allocated with the same
	 * length in fromPojo; index i of every array describes the same accessory.
	 */
	private String[] accCodRicAbi;

	private String[] accCodRicAtm;

	private String[] accCodRicNumero;
	
	/**
	 * Request row number of an accessory to add; set to "" for accessories already present on the
	 * terminal.
	 */
	private String[] accCodRicRiga;
	
	/**
	 * Terminal accessory id for present accessories; set to "" for accessories still to add.
	 */
	private String[] accCodAtmTermTestId;
	
	/**
	 * "S" marks a row built from the present-accessory list, "N" a row built from the to-add list;
	 * the two list getters filter on exactly these values.
	 */
	private String[] isPresente;
	
	private String[] accCodAccessorio;
	
	private String[] accDescrAccessorio;
	
	private String[] accCodProprieta;
	
	private String[] accMatricola;
	
	/**
	 * fromPojo sets every slot to "S"; the list getters copy the value through unchanged.
	 */
	private String[] accIncludi;
	
	private String evadiRich;
	
	private String sincronizzaConHost;
	
	/**
	 * Set by fromPojo to "S" when the activity state is "6", otherwise to "N".
	 */
	private String atmIsEvasaParzialmente;
	
	private String atmTtMatrTastiera;


	@Override
	public void fromPojo(BasicPojo pojo) {
		// The cast requires an AtmAttivita; any other BasicPojo throws ClassCastException before
		// anything is filled.
		AtmAttivita att = (AtmAttivita) pojo;
		AtmRichieste atmRichiesta = att.getAtmRichieste();
		
		boolean isParzEvasa = false;
		try {
			// Copies every property readable on the request and writable on this form first, so
			// each explicit setter below overrides the copied value. The reflection exceptions are
			// caught at the end with no action, so a failure here leaves the form partly filled
			// and the method returns normally.
			BeanUtils.copyProperties(this, atmRichiesta);
			// Partial evasion is detected only from an activity state equal to "6"; a null or
			// empty state counts as not partial.
			if (StringUtil.isNotEmpty(att.getAtmAttStato()) && att.getAtmAttStato().equals("6")) {
				isParzEvasa = true;
			}
			if (isParzEvasa) {
				// On partial evasion, the notes field shows the activity's partial-evasion notes
				// in place of whatever was copied from the request.
				this.setAtmTtVerbNote(att.getAtmAttNoteEvasParz());
				this.setAtmIsEvasaParzialmente("S");
			}else {
				this.setAtmIsEvasaParzialmente("N");	
			}

			if (!isParzEvasa) {
				// A new report defaults to the current moment. Both strings come from the same
				// Date, so date and time never straddle a midnight boundary.
				Calendar calendar = Calendar.getInstance();
				Date dataAttuale = calendar.getTime();
				this.setAtmVerDtVerbale(new SimpleDateFormat(AppConfig.FORMATO_DATA).format(dataAttuale.getTime()));
				this.setAtmVerOreMinsVerbale(new SimpleDateFormat(AppConfig.FORMATO_ORA_NO_SEC).format(dataAttuale.getTime()));
			}
			else {
				// For a partially evaded activity, the stored evasion date is shown instead; that
				// date must be non-null in this case.
				Date dataEvasParz = att.getAtmAttDtEvasione();
				this.setAtmVerDtVerbale(new SimpleDateFormat(AppConfig.FORMATO_DATA).format(dataEvasParz.getTime()));
				this.setAtmVerOreMinsVerbale(new SimpleDateFormat(AppConfig.FORMATO_ORA_NO_SEC).format(dataEvasParz.getTime()));
			}
			
			// An empty number leaves whatever copyProperties put into atmVerNrVerbaleForn.
			if (StringUtil.isNotEmpty(att.getAtmAttNumVerbEvasParz())) {
				this.setAtmVerNrVerbaleForn(att.getAtmAttNumVerbEvasParz());
			}
			
			// The request number and activity id are converted to text with toString, so both must
			// be non-null.
			this.setAtmRicNumero(atmRichiesta.getId().getAtmRicNumero().toString());
			this.setAtmAttNumero(att.getAtmAttId().toString());
			this.setCodAtm(atmRichiesta.getAtmTermTest().getId().getAtmTtCodAtm());
			this.setCodAbi(atmRichiesta.getId().getAtmRicAbi());
			this.setCodCab(atmRichiesta.getAtmTermTest().getAnStabi().getCodCab());
			this.setRagSocCliente(atmRichiesta.getAtmTermTest().getAnStabi().getAnCliente().getRagSoc());
			this.setRagSocStabi(atmRichiesta.getAtmTermTest().getAnStabi().getInsegna());
			// This is a provisional ownership code; both branches of the work-type check below
			// overwrite it, one from the request and one from the terminal.
			this.setCodProprieta(atmRichiesta.getAtmTermTest().getAtmTtFProprieta());
			if (att.getAnFornitore() != null) {
  		      this.setCodFornitoreTecnico(att.getAnFornitore().getCodFornitore());
			}
  		// The cost is shown only when a preventive cost exists; otherwise the copied value stays.
  		if (att.getAtmAttCostoPreventivo() != null) {
  		  this.setCostoConsAttForm(att.getAtmAttCostoPreventivo().toString());
  		}

			// For work type "L", the resource comes either from the request's final resource or
			// from the terminal, as decided by the next condition. Any other work type uses the
			// terminal values, with null guards.
			if (atmRichiesta.getAtmRicCodTipolavoro().equals("L")) {
				// Java binds && tighter than ||, so this reads (positioning or installation or
				// substitution, and not already positioned or installed) or
				// generic/non-significant. Example: an installation activity on a request already
				// installed, with a generic activity, still takes this branch through the last
				// term.
				if (	(AtmAttivitaBL.isPosizionamentoAtm(att) || AtmAttivitaBL.isInstallazioneAtm(att) || AtmAttivitaBL.isSostituzioneAtm(att))
					&&  !AtmRichiesteBl.isGiaPosOrInst(atmRichiesta) ||	AtmAttivitaBL.isGenericaOrNonSignific(att)){
					// The final resource supplies solution, manufacturer, resource code and the
					// device options. Its solution, manufacturer and invoicing-solution references
					// must all be present.
					AnRisorsa risorsaNewDef = new AtmRichiesteBl().getRisorsaFinale(atmRichiesta);
		    	this.setCodSoluzione(risorsaNewDef.getAnSolris().getCodSol());
		      this.setCodCostruttore(risorsaNewDef.getMgCostruttore().getCodCostruttore());
		      this.setCodRisorsa(risorsaNewDef.getCodRisorsa());
		    	this.setDescrRisorsa(risorsaNewDef.getDescr());		      
		      this.setAtmTtCodSolFat(risorsaNewDef.getAnSolrisFat().getCodSolFat());
		      this.setAtmTtTimeDelay(risorsaNewDef.getAtmTimeDelay());
		      this.setAtmTtTouchScreen(risorsaNewDef.getAtmTouchScreen());
		      this.setAtmTtStampGiorn(risorsaNewDef.getAtmStampGiorn());
		      this.setAtmTtSchedaAudio(risorsaNewDef.getAtmSchedaAudio());
		      this.setCodProprieta(atmRichiesta.getAtmRicPropr());

		    	try {
			    	if (StringUtil.isEmpty(atmRichiesta.getAtmRicLivsicNew())) {
			      	List<AtmSolRisAbi> atmSolRisAbis = new AtmSolRisAbiDAOCustom().findByAbiSol(getCodAbi(), getCodSoluzione());
			      	// Only the first matching row is used, and each of its two values is applied
			      	// only when non-empty; otherwise the earlier field value stays.
			      	if (atmSolRisAbis != null && atmSolRisAbis.size() > 0) {
			    			if (!StringUtil.isEmpty(atmSolRisAbis.get(0).getAsraModColleg())) {
			    				this.setAtmTtTipoColl(atmSolRisAbis.get(0).getAsraModColleg());
			    			}
			    			if (!StringUtil.isEmpty(atmSolRisAbis.get(0).getAsraLivSic())) {
			    				this.setAtmTtLivSic(atmSolRisAbis.get(0).getAsraLivSic());
			    			}
			    		}
			    	}
			    	else {
			    		this.setAtmTtLivSic(atmRichiesta.getAtmRicLivsicNew());
			    	}
					} catch (InfrastructureException e) {}
				}
				else {
		      // Both release references are optional on the terminal; when absent, the release
		      // fields keep the copied values.
		      if (atmRichiesta.getAtmTermTest().getAnReleaseByAtmTtCodRelease() != null) {
			      this.setCodRelease(atmRichiesta.getAtmTermTest().getAnReleaseByAtmTtCodRelease().getCodRelease());
			      this.setDescrRelease(atmRichiesta.getAtmTermTest().getAnReleaseByAtmTtCodRelease().getDescr());
		      }
		      if (atmRichiesta.getAtmTermTest().getAnReleaseByAtmTtCodReleaseVersam() != null) {
		      	this.setCodReleaseVersamento(atmRichiesta.getAtmTermTest().getAnReleaseByAtmTtCodReleaseVersam().getCodRelease());
		      	this.setDescrReleaseVersamento(atmRichiesta.getAtmTermTest().getAnReleaseByAtmTtCodReleaseVersam().getDescr());
		      }
		      // In this branch, the terminal's resource and connection model are dereferenced
		      // without null checks, so they must exist.
		      this.setCodSoluzione(atmRichiesta.getAtmTermTest().getAnRisorsa().getAnSolris().getCodSol());
		      this.setCodCostruttore(atmRichiesta.getAtmTermTest().getAnRisorsa().getMgCostruttore().getCodCostruttore());
		      this.setCodRisorsa(atmRichiesta.getAtmTermTest().getAnRisorsa().getCodRisorsa());
		      this.setDescrRisorsa(atmRichiesta.getAtmTermTest().getAnRisorsa().getDescr());
		      this.setAtmTtCodSolFat(atmRichiesta.getAtmTermTest().getAtmTtCodSolFat());
		      this.setAtmTtTimeDelay(atmRichiesta.getAtmTermTest().getAtmTtTimeDelay());
		      this.setAtmTtTouchScreen(atmRichiesta.getAtmTermTest().getAtmTtTouchScreen());
		      this.setAtmTtStampGiorn(atmRichiesta.getAtmTermTest().getAtmTtStampGiorn());
		      this.setAtmTtSchedaAudio(atmRichiesta.getAtmTermTest().getAtmTtSchedaAudio());
					this.setAtmTtLivSic(atmRichiesta.getAtmTermTest().getAtmTtLivSic());
		      this.setAtmTtSistemaOperativo(atmRichiesta.getAtmTermTest().getAtmTtSistemaOperativo());		      
		      this.setCodProprieta(atmRichiesta.getAtmTermTest().getAtmTtFProprieta());
		      this.setAtmTtTipoColl(atmRichiesta.getAtmTermTest().getAtmTaModColleg().getAtmcCodice());
				}
			} // fine if (atmRichiesta.getAtmRicCodTipolavoro().equals("L"))
		  else {
	      // Outside work type "L", the resource is optional; without it, solution, manufacturer
	      // and resource fields keep the copied values.
	      if (atmRichiesta.getAtmTermTest().getAnRisorsa() != null) {
		      this.setCodSoluzione(atmRichiesta.getAtmTermTest().getAnRisorsa().getAnSolris().getCodSol());
		      this.setCodCostruttore(atmRichiesta.getAtmTermTest().getAnRisorsa().getMgCostruttore().getCodCostruttore());
		      this.setCodRisorsa(atmRichiesta.getAtmTermTest().getAnRisorsa().getCodRisorsa());
		      this.setDescrRisorsa(atmRichiesta.getAtmTermTest().getAnRisorsa().getDescr());
	      }
	      this.setAtmTtCodSolFat(atmRichiesta.getAtmTermTest().getAtmTtCodSolFat());
	      if (atmRichiesta.getAtmTermTest().getAnReleaseByAtmTtCodRelease() != null) {
		      this.setCodRelease(atmRichiesta.getAtmTermTest().getAnReleaseByAtmTtCodRelease().getCodRelease());
		      this.setDescrRelease(atmRichiesta.getAtmTermTest().getAnReleaseByAtmTtCodRelease().getDescr());
	      }
	      if (atmRichiesta.getAtmTermTest().getAnReleaseByAtmTtCodReleaseVersam() != null) {
	      	this.setCodReleaseVersamento(atmRichiesta.getAtmTermTest().getAnReleaseByAtmTtCodReleaseVersam().getCodRelease());
	      	this.setDescrReleaseVersamento(atmRichiesta.getAtmTermTest().getAnReleaseByAtmTtCodReleaseVersam().getDescr());
	      }
	      this.setAtmTtTimeDelay(atmRichiesta.getAtmTermTest().getAtmTtTimeDelay());
	      this.setAtmTtTouchScreen(atmRichiesta.getAtmTermTest().getAtmTtTouchScreen());
	      this.setAtmTtStampGiorn(atmRichiesta.getAtmTermTest().getAtmTtStampGiorn());
	      this.setAtmTtSchedaAudio(atmRichiesta.getAtmTermTest().getAtmTtSchedaAudio());
	      // The connection model is applied only when the terminal has one.
	      if (atmRichiesta.getAtmTermTest().getAtmTaModColleg() != null) {
	      	this.setAtmTtTipoColl(atmRichiesta.getAtmTermTest().getAtmTaModColleg().getAtmcCodice());
	      }
				this.setAtmTtLivSic(atmRichiesta.getAtmTermTest().getAtmTtLivSic());
	      this.setAtmTtSistemaOperativo(atmRichiesta.getAtmTermTest().getAtmTtSistemaOperativo());		      
	    }
			
			// gestione matricola ATM (si aggiorna la matricola dell'ATM in trasmissione SOLO se gli attributi dell'ATM non sono stati toccati
			if (new EditAttVerbaleBl().atmDatiFissi(att)) {
				if (atmRichiesta.getAtmTermTest() != null) {
					this.setAtmTtMatricolaAtm(atmRichiesta.getAtmTermTest().getAtmTtMatricolaAtm());
				}
			}
			else {
				this.setAtmTtMatricolaAtm(atmRichiesta.getAtmRicCodMatrNew());
			}
			AtmAttivitaBL attBL = new AtmAttivitaBL();
			// This step runs after the one above and can overwrite its result. When the booking
			// check returns "ALL" and the request can be booked, the serial of the warehouse ATM
			// booked for this request wins. If no booked ATM is found, the serial from above
			// stays.
			if (attBL.checkPrenotazioniDaConsiderare(att).equals("ALL")) {
				AtmRichiesteDAOCustom richiesteDAO = new AtmRichiesteDAOCustom();
				// Rebuilds the request key from its three parts to ask whether the request can
				// take a booking.
				AtmRichiesteId richiesta = new AtmRichiesteId(atmRichiesta.getId().getAtmRicAbi(), atmRichiesta.getId().getAtmRicCodAtm(), atmRichiesta.getId().getAtmRicNumero());
				if (richiesteDAO.isPrenotabileByRichiesta(richiesta)) {
					AtmMagAtmDAOCustom magAtmDAO = new AtmMagAtmDAOCustom(null);
					// The warehouse lookup takes number, ATM code and ABI in this order, unlike
					// the order of the key built above.
					AtmMagAtm voceMag = magAtmDAO.findAtmPrenotatoByRichiesta(atmRichiesta.getId().getAtmRicNumero(), atmRichiesta.getId().getAtmRicCodAtm(), atmRichiesta.getId().getAtmRicAbi());
					if (voceMag != null) {
						this.setAtmTtMatricolaAtm(voceMag.getId().getAtmMagAtmMatr());
					}
				}
			}
			
			// composizione accessori
			String[] listAccessoriPresenti = null;
			String accessoriPresenti = null;
			int size = 0;
			// The activity stores accessory references as comma-separated id lists: one of
			// terminal accessories already present, one of request rows to add.
			if (StringUtil.isNotEmpty(att.getAtmAttAccPres())) {
		    accessoriPresenti = att.getAtmAttAccPres().trim();
			}
			if (StringUtil.isNotEmpty(accessoriPresenti)) {
				// split drops trailing empty entries, but each remaining entry must parse as a
				// long without surrounding spaces. Otherwise Long.parseLong throws
				// NumberFormatException, which is not caught here and leaves fromPojo.
				listAccessoriPresenti = accessoriPresenti.split(",");
				size += listAccessoriPresenti.length;
			}
			
			String[] listAccessoriDaAgg = null;
			String accessoriDaAgg = null;
			if (StringUtil.isNotEmpty(att.getAtmAttAccAgg())) {
				accessoriDaAgg = att.getAtmAttAccAgg().trim();
			}
			if (StringUtil.isNotEmpty(accessoriDaAgg)) {
				listAccessoriDaAgg = accessoriDaAgg.split(",");
			  // Example: present list "12,15" and to-add list "3" give size 3. Slots 0 and 1 are
			  // present rows ("S"), and slot 2 is a to-add row ("N") with row number "3".
			  size += listAccessoriDaAgg.length;
			}
			
			// With no accessories, the arrays are not reallocated and keep any values they already
			// had, for example from request binding.
			if (size > 0) {
				accCodRicAbi = new String[size];
				accCodRicAtm = new String[size];
				accCodRicNumero = new String[size];
				accCodRicRiga = new String[size];
				accCodAtmTermTestId = new String[size];
				isPresente = new String[size];
				accCodAccessorio = new String[size];
				accDescrAccessorio = new String[size];
				accCodProprieta = new String[size];
				accMatricola = new String[size];
				accIncludi = new String[size];
				// One shared index runs across both loops, so present accessories always fill the
				// lower slots and to-add accessories follow them.
				int index = 0;
				
				if (listAccessoriPresenti != null) {
					// One DAO instance serves every id in the present list.
					AtmTermTestAccessorioDAOCustom ttDAO = new AtmTermTestAccessorioDAOCustom();
					for (String accPresente: listAccessoriPresenti) {
						// An id with no matching row throws BusinessException. That ends filling,
						// and fromPojo rethrows it as an unchecked exception.
						AtmTermTestAccessorio ttAcc = ttDAO.findById(Long.parseLong(accPresente));
						if (ttAcc == null) {
							throw new BusinessException("Errore durante la composizione degli accessori coinvolti.");
						}
						// ABI and ATM come from the accessory's own terminal, while the request
						// number comes from the activity's request.
						this.accCodRicAbi[index] = ttAcc.getAtmTermTest().getId().getAtmTtAbi();
						this.accCodRicAtm[index] = ttAcc.getAtmTermTest().getId().getAtmTtCodAtm();
						this.accCodRicNumero[index] = att.getAtmRichieste().getId().getAtmRicNumero().toString();
						this.accCodRicRiga[index] = "";
						this.accCodAtmTermTestId[index] = ttAcc.getAtmTtaId().toString();
						this.isPresente[index] = "S";
						this.accCodAccessorio[index] = ttAcc.getAtmTaAccessorio().getAtmAccCodice();
						this.accDescrAccessorio[index] = ttAcc.getAtmTaAccessorio().getAtmAccDescr();
						this.accCodProprieta[index] = ttAcc.getAtmTtaFProprieta();
						this.accMatricola[index] = ttAcc.getAtmTtaMatrAccessorio();
						this.accIncludi[index] = "S";
						index++;
					}
				}
				
				if (listAccessoriDaAgg != null) {
					AtmRichiesteAccDAOCustom richAccDAO = new AtmRichiesteAccDAOCustom();
					for (String accDaAgg: listAccessoriDaAgg) {
						// A to-add accessory is keyed by the activity's request (ABI, ATM, number)
						// plus the row number taken from the list.
						AtmRichiesteAccId richAccId = new AtmRichiesteAccId();
						richAccId.setAtmRicAccAbi(att.getAtmRichieste().getId().getAtmRicAbi());
						richAccId.setAtmRicAccAtm(att.getAtmRichieste().getId().getAtmRicCodAtm());
						richAccId.setAtmRicAccNumero(att.getAtmRichieste().getId().getAtmRicNumero());
						richAccId.setAtmRicAccRiga(Long.parseLong(accDaAgg));
						
						AtmRichiesteAcc richAcc = richAccDAO.findById(richAccId);
						if (richAcc == null) {
							throw new BusinessException("Errore durante la composizione degli accessori coinvolti.");
						}
						
						this.accCodRicAbi[index] = att.getAtmRichieste().getId().getAtmRicAbi();
						this.accCodRicAtm[index] = att.getAtmRichieste().getId().getAtmRicCodAtm();
						this.accCodRicNumero[index] = att.getAtmRichieste().getId().getAtmRicNumero().toString();
						this.accCodRicRiga[index] = accDaAgg;
						this.accCodAtmTermTestId[index] = "";
						this.isPresente[index] = "N";
						this.accCodAccessorio[index] = richAcc.getAtmTaAccessorio().getAtmAccCodice();
						this.accDescrAccessorio[index] = richAcc.getAtmTaAccessorio().getAtmAccDescr();
						this.accCodProprieta[index] = richAcc.getAtmRicAccPropr();
						// Serial selection for a to-add row: state "30" with a linked terminal
						// accessory in state "I" takes that serial. Any other non-empty state, or
						// an empty state, starts from "". A linked accessory in state "P" can then
						// supply the serial if none was set.
						boolean matricolaGiaSettata = false;
						AtmTermTestAccessorioDAOCustom ttAccDAO = new AtmTermTestAccessorioDAOCustom();
						if (StringUtil.isNotEmpty(richAcc.getAtmRicAccFStato())) {
							if (richAcc.getAtmRicAccFStato().equals("30")) {
								Long idTtAcc = richAcc.getAtmTtaccIdAcc();
								// For state "30", the slot is left untouched when the linked row
								// is missing or not in state "I", so it stays null unless the "P"
								// check below sets it.
								AtmTermTestAccessorio ttAcc = ttAccDAO.findById(idTtAcc);
								if (ttAcc != null && ttAcc.getAtmTtaFStato().equals("I")) {
									this.accMatricola[index] = ttAcc.getAtmTtaMatrAccessorio();
									matricolaGiaSettata = true;
								}
							}
							else {
								this.accMatricola[index] = "";
							}
						}
						else {
							this.accMatricola[index] = "";
						}
						// Example: state "30" with a linked accessory in state "P". The first
						// check does not match "I", matricolaGiaSettata stays false, and this
						// check then takes the serial from the same accessory row.
						if (richAcc.getAtmTtaccIdAcc() != null && !matricolaGiaSettata) {
							Long idTtAcc = richAcc.getAtmTtaccIdAcc();
							AtmTermTestAccessorio ttAcc = ttAccDAO.findById(idTtAcc);
							if (ttAcc != null && ttAcc.getAtmTtaFStato().equals("P")) {
								this.accMatricola[index] = ttAcc.getAtmTtaMatrAccessorio();
							}
						}
						this.accIncludi[index] = "S";
						index++;
					}
				}
				
			}
				
		} catch (IllegalAccessException | InvocationTargetException e) {
		} catch (BusinessException e1) {
			// Business failures are rethrown unchecked, so callers see them as
			// IllegalStateException with the original as cause.
			throw new IllegalStateException(e1.getMessage(), e1);
		}
	}

	@Override
	public BasicPojo toPojo(Serializable instance) throws BusinessException {
		return null;
	}


	@Override
	public ActionErrors validate(ActionMapping mapping,
			HttpServletRequest request) {
		// Always returns an empty ActionErrors, so Struts never rejects this form on validation.
		ActionErrors errors = new ActionErrors();

		return errors;
	}


	/**
	 * Rebuilds the present accessories as Accessori beans from every slot whose flag is "S". The
	 * loop length comes from accCodAtmTermTestId, so isPresente and the other arrays must be at
	 * least as long, with non-null flags.
	 */
	public ArrayList getAccessoriPresenti() {
		ArrayList accessori = new ArrayList();
		Accessori accessorio = null;
		
		int size = 0;
		if (this.accCodAtmTermTestId != null) {
			size = this.accCodAtmTermTestId.length;
		}
		
		for (int i = 0; i < size; i++) {
			// Rows with flag "N" or any other value are skipped here; getAccessoriDaAgg picks up
			// the "N" rows.
			if (isPresente[i].equals("S")) {
				accessorio = new Accessori();
				accessorio.setAccCodAtmTermTestId(accCodAtmTermTestId[i]);
				accessorio.setAccCodProprieta(accCodProprieta[i]);
				accessorio.setAccMatricola(accMatricola[i]);
				accessorio.setAccCodAccessorio(accCodAccessorio[i]);
				accessorio.setAccDescrAccessorio(accDescrAccessorio[i]);
				accessorio.setIsPresente("S");
				accessorio.setAccIncludi(accIncludi[i]);
				accessori.add(accessorio);
			}
		}
		
		return accessori;
	}
	
	/**
	 * Rebuilds the accessories to add from every slot whose flag is "N". The loop length comes
	 * from accCodRicRiga, and the other arrays must match it.
	 */
	public ArrayList getAccessoriDaAgg() {
		ArrayList accessori = new ArrayList();
		Accessori accessorio = null;
		
		int size = 0;
		if (this.accCodRicRiga != null) {
			size = this.accCodRicRiga.length;
		}
		
		for (int i = 0; i < size; i++) {
			if (isPresente[i].equals("N")) {
				accessorio = new Accessori();
				// Unlike the present list, these beans also carry the request key and row number,
				// which identify the request row.
				accessorio.setAccCodRicAbi(accCodRicAbi[i]);
				accessorio.setAccCodRicAtm(accCodRicAtm[i]);
				accessorio.setAccCodRicNumero(accCodRicNumero[i]);
				accessorio.setAccCodRicRiga(accCodRicRiga[i]);
				accessorio.setAccMatricola(accMatricola[i]);
				accessorio.setAccCodProprieta(accCodProprieta[i]);
				accessorio.setAccCodAccessorio(accCodAccessorio[i]);
				accessorio.setAccDescrAccessorio(accDescrAccessorio[i]);
				accessorio.setIsPresente("N");
				accessorio.setAccIncludi(accIncludi[i]);
				accessori.add(accessorio);
			}
		}
		
		return accessori;
	}
	
		public String getAtmRicNumero() {
			return atmRicNumero;
		}
		public void setAtmRicNumero(String atmRicNumero) {
			this.atmRicNumero = atmRicNumero;
		}

		/**
		 * @param codSoluzione the codSoluzione to set
		 */
		public void setCodSoluzione(String codSoluzione) {
			this.codSoluzione = codSoluzione;
		}

		/**
		 * @return the codSoluzione
		 */
		public String getCodSoluzione() {
			return codSoluzione;
		}
		/**
		 * @param codCostruttore the codCostruttore to set
		 */
		public void setCodCostruttore(String codCostruttore) {
			this.codCostruttore = codCostruttore;
		}

		/**
		 * @return the codCostruttore
		 */
		public String getCodCostruttore() {
			return codCostruttore;
		}

		/**
		 * @param descrRisorsa the descrRisorsa to set
		 */
		public void setDescrRisorsa(String descrRisorsa) {
			this.descrRisorsa = descrRisorsa;
		}

		/**
		 * @return the descrRisorsa
		 */
		public String getDescrRisorsa() {
			return descrRisorsa;
		}

		/**
		 * @param codRisorsa the codRisorsa to set
		 */
		public void setCodRisorsa(String codRisorsa) {
			this.codRisorsa = codRisorsa;
		}

		/**
		 * @return the codRisorsa
		 */
		public String getCodRisorsa() {
			return codRisorsa;
		}

		/**
		 * @param descrRelease the descrRelease to set
		 */
		public void setDescrRelease(String descrRelease) {
			this.descrRelease = descrRelease;
		}

		/**
		 * @return the descrRelease
		 */
		public String getDescrRelease() {
			return descrRelease;
		}

		/**
		 * @param codRelease the codRelease to set
		 */
		public void setCodRelease(String codRelease) {
			this.codRelease = codRelease;
		}

		/**
		 * @return the codRelease
		 */
		public String getCodRelease() {
			return codRelease;
		}

		/**
		 * @param atmTtCodSolFat the atmTtCodSolFat to set
		 */
		public void setAtmTtCodSolFat(String atmTtCodSolFat) {
			this.atmTtCodSolFat = atmTtCodSolFat;
		}

		/**
		 * @return the atmTtCodSolFat
		 */
		public String getAtmTtCodSolFat() {
			return atmTtCodSolFat;
		}

		/**
		 * @param atmTtMatricolaAtm the atmTtMatricolaAtm to set
		 */
		public void setAtmTtMatricolaAtm(String atmTtMatricolaAtm) {
			this.atmTtMatricolaAtm = atmTtMatricolaAtm;
		}

		/**
		 * @return the atmTtMatricolaAtm
		 */
		public String getAtmTtMatricolaAtm() {
			return atmTtMatricolaAtm;
		}

		/**
		 * @param atmTtSistemaOperativo the atmTtSistemaOperativo to set
		 */
		public void setAtmTtSistemaOperativo(String atmTtSistemaOperativo) {
			this.atmTtSistemaOperativo = atmTtSistemaOperativo;
		}

		/**
		 * @return the atmTtSistemaOperativo
		 */
		public String getAtmTtSistemaOperativo() {
			return atmTtSistemaOperativo;
		}

		/**
		 * @param atmTtTimeDelay the atmTtTimeDelay to set
		 */
		public void setAtmTtTimeDelay(String atmTtTimeDelay) {
			this.atmTtTimeDelay = atmTtTimeDelay;
		}

		/**
		 * @return the atmTtTimeDelay
		 */
		public String getAtmTtTimeDelay() {
			return atmTtTimeDelay;
		}

		/**
		 * @param atmTtTouchScreen the atmTtTouchScreen to set
		 */
		public void setAtmTtTouchScreen(String atmTtTouchScreen) {
			this.atmTtTouchScreen = atmTtTouchScreen;
		}

		/**
		 * @return the atmTtTouchScreen
		 */
		public String getAtmTtTouchScreen() {
			return atmTtTouchScreen;
		}

		/**
		 * @param atmTtStampGiorn the atmTtStampGiorn to set
		 */
		public void setAtmTtStampGiorn(String atmTtStampGiorn) {
			this.atmTtStampGiorn = atmTtStampGiorn;
		}

		/**
		 * @return the atmTtStampGiorn
		 */
		public String getAtmTtStampGiorn() {
			return atmTtStampGiorn;
		}

		/**
		 * @param atmTtSchedaAudio the atmTtSchedaAudio to set
		 */
		public void setAtmTtSchedaAudio(String atmTtSchedaAudio) {
			this.atmTtSchedaAudio = atmTtSchedaAudio;
		}

		/**
		 * @return the atmTtSchedaAudio
		 */
		public String getAtmTtSchedaAudio() {
			return atmTtSchedaAudio;
		}

		/**
		 * @param atmTtTipoColl the atmTtTipoColl to set
		 */
		public void setAtmTtTipoColl(String atmTtTipoColl) {
			this.atmTtTipoColl = atmTtTipoColl;
		}

		/**
		 * @return the atmTtTipoColl
		 */
		public String getAtmTtTipoColl() {
			return atmTtTipoColl;
		}

		/**
		 * @param codProprieta the codProprieta to set
		 */
		public void setCodProprieta(String codProprieta) {
			this.codProprieta = codProprieta;
		}

		/**
		 * @return the codProprieta
		 */
		public String getCodProprieta() {
			return codProprieta;
		}

		/**
		 * @param codAbi the codAbi to set
		 */
		public void setCodAbi(String codAbi) {
			this.codAbi = codAbi;
		}

		/**
		 * @return the codAbi
		 */
		public String getCodAbi() {
			return codAbi;
		}

		/**
		 * @param codAtm the codAtm to set
		 */
		public void setCodAtm(String codAtm) {
			this.codAtm = codAtm;
		}

		/**
		 * @return the codAtm
		 */
		public String getCodAtm() {
			return codAtm;
		}

		/**
		 * @param accParent the accParent to set
		 */
		public void setAccParent(String accParent) {
			this.accParent = accParent;
		}

		/**
		 * @return the accParent
		 */
		public String getAccParent() {
			return accParent;
		}

		/**
		 * @return the accCodRicAbi
		 */
		public String[] getAccCodRicAbi() {
			return accCodRicAbi;
		}

		/**
		 * @param accCodRicAbi the accCodRicAbi to set
		 */
		public void setAccCodRicAbi(String[] accCodRicAbi) {
			// Struts binds each accessory array from its own request parameter, so the arrays must
			// arrive with equal lengths to keep index alignment for the list getters.
			this.accCodRicAbi = accCodRicAbi;
		}

		/**
		 * @return the accCodRicAtm
		 */
		public String[] getAccCodRicAtm() {
			return accCodRicAtm;
		}

		/**
		 * @param accCodRicAtm the accCodRicAtm to set
		 */
		public void setAccCodRicAtm(String[] accCodRicAtm) {
			this.accCodRicAtm = accCodRicAtm;
		}

		/**
		 * @return the accCodRicNumero
		 */
		public String[] getAccCodRicNumero() {
			return accCodRicNumero;
		}

		/**
		 * @param accCodRicNumero the accCodRicNumero to set
		 */
		public void setAccCodRicNumero(String[] accCodRicNumero) {
			this.accCodRicNumero = accCodRicNumero;
		}

		/**
		 * @return the accCodRicRiga
		 */
		public String[] getAccCodRicRiga() {
			return accCodRicRiga;
		}

		/**
		 * @param accCodRicRiga the accCodRicRiga to set
		 */
		public void setAccCodRicRiga(String[] accCodRicRiga) {
			this.accCodRicRiga = accCodRicRiga;
		}

		/**
		 * @return the accCodAtmTermTestId
		 */
		public String[] getAccCodAtmTermTestId() {
			return accCodAtmTermTestId;
		}

		/**
		 * @param accCodAtmTermTestId the accCodAtmTermTestId to set
		 */
		public void setAccCodAtmTermTestId(String[] accCodAtmTermTestId) {
			this.accCodAtmTermTestId = accCodAtmTermTestId;
		}

		/**
		 * @return the accCodAccessorio
		 */
		public String[] getAccCodAccessorio() {
			return accCodAccessorio;
		}

		/**
		 * @param accCodAccessorio the accCodAccessorio to set
		 */
		public void setAccCodAccessorio(String[] accCodAccessorio) {
			this.accCodAccessorio = accCodAccessorio;
		}

		/**
		 * @return the accDescrAccessorio
		 */
		public String[] getAccDescrAccessorio() {
			return accDescrAccessorio;
		}

		/**
		 * @param accDescrAccessorio the accDescrAccessorio to set
		 */
		public void setAccDescrAccessorio(String[] accDescrAccessorio) {
			this.accDescrAccessorio = accDescrAccessorio;
		}

		/**
		 * @return the accCodProprieta
		 */
		public String[] getAccCodProprieta() {
			return accCodProprieta;
		}

		/**
		 * @param accCodProprieta the accCodProprieta to set
		 */
		public void setAccCodProprieta(String[] accCodProprieta) {
			this.accCodProprieta = accCodProprieta;
		}

		/**
		 * @return the accMatricola
		 */
		public String[] getAccMatricola() {
			// Slots for to-add rows may be "", a serial from a linked terminal accessory, or null
			// when no rule applied.
			return accMatricola;
		}

		/**
		 * @param accMatricola the accMatricola to set
		 */
		public void setAccMatricola(String[] accMatricola) {
			this.accMatricola = accMatricola;
		}

		/**
		 * @param accIncludi the accIncludi to set
		 */
		public void setAccIncludi(String[] accIncludi) {
			this.accIncludi = accIncludi;
		}

		/**
		 * @return the accIncludi
		 */
		public String[] getAccIncludi() {
			return accIncludi;
		}

		/**
		 * @param codTecnico the codTecnico to set
		 */
		public void setCodTecnico(String codTecnico) {
			this.codTecnico = codTecnico;
		}

		/**
		 * @return the codTecnico
		 */
		public String getCodTecnico() {
			return codTecnico;
		}

		/**
		 * @param codTipoUbicazione the codTipoUbicazione to set
		 */
		public void setCodTipoUbicazione(String codTipoUbicazione) {
			this.codTipoUbicazione = codTipoUbicazione;
		}

		/**
		 * @return the codTipoUbicazione
		 */
		public String getCodTipoUbicazione() {
			return codTipoUbicazione;
		}

		/**
		 * @param ragSocStabi the ragSocStabi to set
		 */
		public void setRagSocStabi(String ragSocStabi) {
			this.ragSocStabi = ragSocStabi;
		}

		/**
		 * @return the ragSocStabi
		 */
		public String getRagSocStabi() {
			return ragSocStabi;
		}

		/**
		 * @param codCab the codCab to set
		 */
		public void setCodCab(String codCab) {
			this.codCab = codCab;
		}

		/**
		 * @return the codCab
		 */
		public String getCodCab() {
			return codCab;
		}

		/**
		 * @param ragSocCliente the ragSocCliente to set
		 */
		public void setRagSocCliente(String ragSocCliente) {
			this.ragSocCliente = ragSocCliente;
		}

		/**
		 * @return the ragSocCliente
		 */
		public String getRagSocCliente() {
			return ragSocCliente;
		}

		/**
		 * @param codFiliale the codFiliale to set
		 */
		public void setCodFiliale(String codFiliale) {
			this.codFiliale = codFiliale;
		}

		/**
		 * @return the codFiliale
		 */
		public String getCodFiliale() {
			return codFiliale;
		}

    /**
     * @return the codFornitoreTecnico
     */
    public String getCodFornitoreTecnico() {
      return codFornitoreTecnico;
    }

    /**
     * @param codFornitoreTecnico the codFornitoreTecnico to set
     */
    public void setCodFornitoreTecnico(String codFornitoreTecnico) {
      this.codFornitoreTecnico = codFornitoreTecnico;
    }

		public String getAtmVerDtVerbale() {
			return atmVerDtVerbale;
		}

		public void setAtmVerDtVerbale(String verDtVerbale) {
			atmVerDtVerbale = verDtVerbale;
		}

		public String getAtmVerNrVerbaleForn() {
			return atmVerNrVerbaleForn;
		}

		public void setAtmVerNrVerbaleForn(String verNrVerbaleForn) {
			atmVerNrVerbaleForn = verNrVerbaleForn;
		}

		public String getCodReleaseVersamento() {
			return codReleaseVersamento;
		}

		public void setCodReleaseVersamento(String codReleaseVersamento) {
			this.codReleaseVersamento = codReleaseVersamento;
		}

		public String getDescrReleaseVersamento() {
			return descrReleaseVersamento;
		}

		public void setDescrReleaseVersamento(String descrReleaseVersamento) {
			this.descrReleaseVersamento = descrReleaseVersamento;
		}

		public String getAtmTtLivSic() {
			return atmTtLivSic;
		}

		public void setAtmTtLivSic(String atmTtLivSic) {
			this.atmTtLivSic = atmTtLivSic;
		}

		public String getAtmAttNumero() {
			return atmAttNumero;
		}

		public void setAtmAttNumero(String atmAttNumero) {
			this.atmAttNumero = atmAttNumero;
		}
		
		/**
		 * @param isPresente the isPresente to set
		 */
		public void setIsPresente(String[] isPresente) {
			// Replacing this array alone changes which rows the list getters return; its length
			// must match the other accessory arrays.
			this.isPresente = isPresente;
		}

		/**
		 * @return the isPresente
		 */
		public String[] getIsPresente() {
			return isPresente;
		}

		/**
		 * @return the atmTtVerbNote
		 */
		public String getAtmTtVerbNote() {
			return atmTtVerbNote;
		}

		/**
		 * @param atmTtVerbNote the atmTtVerbNote to set
		 */
		public void setAtmTtVerbNote(String atmTtVerbNote) {
			this.atmTtVerbNote = atmTtVerbNote;
		}

		/**
		 * @return the atmVerOreMinsVerbale
		 */
		public String getAtmVerOreMinsVerbale() {
			return atmVerOreMinsVerbale;
		}

		/**
		 * @param atmVerOreMinsVerbale the atmVerOreMinsVerbale to set
		 */
		public void setAtmVerOreMinsVerbale(String atmVerOreMinsVerbale) {
			this.atmVerOreMinsVerbale = atmVerOreMinsVerbale;
		}

		/**
		 * @return the costoConsAttForm
		 */
		public String getCostoConsAttForm() {
			return costoConsAttForm;
		}

		/**
		 * @param costoConsAttForm the costoConsAttForm to set
		 */
		public void setCostoConsAttForm(String costoConsAttForm) {
			this.costoConsAttForm = costoConsAttForm;
		}

		/**
		 * @return the prezzoBancaForm
		 */
		public String getPrezzoBancaForm() {
			return prezzoBancaForm;
		}

		/**
		 * @param prezzoBancaForm the prezzoBancaForm to set
		 */
		public void setPrezzoBancaForm(String prezzoBancaForm) {
			this.prezzoBancaForm = prezzoBancaForm;
		}

		/**
		 * @return the evadiRich
		 */
		public String getEvadiRich() {
			return evadiRich;
		}

		/**
		 * @param evadiRich the evadiRich to set
		 */
		public void setEvadiRich(String evadiRich) {
			this.evadiRich = evadiRich;
		}

		public String getSincronizzaConHost() {
			return sincronizzaConHost;
		}

		public void setSincronizzaConHost(String sincronizzaConHost) {
			this.sincronizzaConHost = sincronizzaConHost;
		}

		/**
		 * After fromPojo, this holds "S" or "N"; it can also be set directly from a request
		 * parameter.
		 */
		public String getAtmIsEvasaParzialmente() {
			return atmIsEvasaParzialmente;
		}

		public void setAtmIsEvasaParzialmente(String atmIsEvasaParzialmente) {
			this.atmIsEvasaParzialmente = atmIsEvasaParzialmente;
		}

		public String getAtmTtMatrTastiera() {
			return atmTtMatrTastiera;
		}

		public void setAtmTtMatrTastiera(String atmTtMatrTastiera) {
			this.atmTtMatrTastiera = atmTtMatrTastiera;
		}
		
}
