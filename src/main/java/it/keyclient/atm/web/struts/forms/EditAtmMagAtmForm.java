/*
 * Binds an edit page for a warehouse ATM item to the AtmMagAtm entity, converting between the
 * page's string fields and the entity's typed values and relations. toPojo copies same-named
 * properties by reflection and rebuilds the composite id. It then validates ABI, resource and
 * supplier, then the optional booking against a request, then the dd/MM/yyyy date strings, setting
 * relations as it goes and reporting rule failures as BusinessException. fromPojo goes the other
 * way, flattening relations into codes and labels, formatting dates and reading the first open EPP
 * link. The booking checks are public but rely on the order toPojo calls them in.
 */
package it.keyclient.atm.web.struts.forms;

import it.keyclient.atm.bl.AtmRichiesteBl;
import it.keyclient.atm.dataaccess.custom.AtmAnDepositoDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmMagAtmDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmMagAtmEppDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmRichiesteDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmTermTestDAOCustom;
import it.keyclient.atm.dataaccess.generated.AnFornitore;
import it.keyclient.atm.dataaccess.generated.AnFornitoreDAO;
import it.keyclient.atm.dataaccess.generated.AnRisorsa;
import it.keyclient.atm.dataaccess.generated.AnRisorsaDAO;
import it.keyclient.atm.dataaccess.generated.AtmAnDeposito;
import it.keyclient.atm.dataaccess.generated.AtmAnProponente;
import it.keyclient.atm.dataaccess.generated.AtmAnProponenteDAO;
import it.keyclient.atm.dataaccess.generated.AtmMagAtm;
import it.keyclient.atm.dataaccess.generated.AtmMagAtmEpp;
import it.keyclient.atm.dataaccess.generated.AtmMagAtmId;
import it.keyclient.atm.dataaccess.generated.AtmMagEpp;
import it.keyclient.atm.dataaccess.generated.AtmRichieste;
import it.keyclient.atm.dataaccess.generated.AtmRichiesteDAO;
import it.keyclient.atm.dataaccess.generated.AtmRichiesteId;
import it.keyclient.atm.dataaccess.generated.AtmTermTest;
import it.keyclient.atm.util.AtmUtil;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.data.BasicPojo;
import it.softeam.weblibrary.util.StringUtil;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

public class EditAtmMagAtmForm extends ActionForm implements IBasicForm {

	private static final long serialVersionUID = 1L;

	/**
	 * Raw posted serial; every read goes through the getter, which trims and uppercases it, so the
	 * entity id is built from the normalized form.
	 */
	private String atmMagAtmMatr;
	private String atmMagAtmCodRisorsa;
	private String atmMagAtmDescrRisorsa;
	private String atmMagAtmFProprieta;
	private String atmMagAtmCodFornitore;
	private String atmMagAtmStato;
	/**
	 * Filled by fromPojo with the state as loaded, so after the user edits atmMagAtmStato the two
	 * can be compared to see whether the state changed.
	 */
	private String atmMagAtmStatoIniziale;
	private String atmMagAtmCosto;
	private String atmMagAtmMesiGar;
	private String atmMagAtmDataScadGar;
	private String atmMagAtmDataDismiss;	
	private String atmMagAtmNote;
	
	private String costruttore;
	private String soluzione;
	private String atmMagAtmAbi;
	private String atmMagAtmLeasing;
	private String livSicForm;
	private String atmMagAtmDataAcquisto;

	/* Implementa il riferimento alla richiesta */
	private String atmRicAbi;
	private String atmRicCodAtm;
	private String atmRicNumero;

	/* -- Implementa il riferimento account -- */
	private String atmMagAtmDtUltInst;
	private String atmAccAssociatoForm;
	private String atmCodAccAssociatoForm;
	/* -- fine riferimento account -- */

	private String atmMagAtmOrdineCartasi;
	private String atmMagAtmFatturaNumForm;
	private String atmMagAtmMagazzForm;
	private String atmMagAtmDtPrimaInst;

	/**
	 * Holds the id of the first not-ended EPP link found by fromPojo, or "" when there is none.
	 */
	private String atmMagAtmEppId;
	private String atmMagAtmMatrTastiera;
	/**
	 * fromPojo sets this to "N" on every load, so any other value can only come from the posted
	 * page.
	 */
	private String modMatrTastiera;
	/**
	 * Starts as "" rather than null; fromPojo overwrites it with the linked EPP's value, or with
	 * "" when no link exists.
	 */
	private String codPts = "";
	private String atmMagAtmDdt;

	private String dtPrevistaForm;			
	private String dtPianificazioneForm;
	private String dtRipianificazioneForm;

	private String dtPrevistaOldForm;
	private String dtPianificazioneOldForm;
	private String dtRipianificazioneOldForm;
	
	/**
	 * Defaults to false and is never set by the conversion methods, so only the page can turn it
	 * on.
	 */
	private boolean popupDatePianific = false;
	
	private String atmMagAtmDispBancaForm;
	
	
	/**
	 * On a null argument a fresh AtmMagAtm is created and returned, otherwise the given entity is
	 * updated in place. The checks run in a fixed order and the first failure throws
	 * BusinessException, leaving the pojo partly updated.
	 */
	@Override
	public BasicPojo toPojo(Serializable pojo) throws BusinessException {

		String atmabi = null;
		AtmAnProponente proponente = null;
		AtmRichieste richiesta = null;
		AtmTermTest tt = null;
		AnRisorsa risorsa = null;
		AnFornitore fornitore = null;
		AtmAnProponenteDAO propDao = null;
		AnRisorsaDAO risorsaDao = null;
		AnFornitoreDAO fornitoreDao = null;
		AtmTermTestDAOCustom ttDao = null;
		
		if (pojo == null) {
			pojo = new AtmMagAtm();
		}

		String dataUltInst = null;
		Date dtUltInst;

		String dataPrimaInst = null;
		Date dtPrimaInst;

		String dataScadGaranzia = null;

		try {
			// Copies into the pojo every readable form property whose name matches a writable pojo
			// property. It runs first so the explicit assignments below override whatever it set
			// for shared names.
			BeanUtils.copyProperties(pojo, this);

			// The id uses the normalizing getter, so a posted serial of " ab12 " becomes "AB12" in
			// the key.
			AtmMagAtmId atmMagAtmid = new AtmMagAtmId();
			atmMagAtmid.setAtmMagAtmMatr(this.getAtmMagAtmMatr());
			atmMagAtmid.setAtmMagAtmCodRisorsa(this.getAtmMagAtmCodRisorsa());
			((AtmMagAtm) pojo).setId(atmMagAtmid);

			/* Controlla ABI */
			atmabi = this.getAtmMagAtmAbi();

			// The ABI is optional; when present it must name an existing proponent and agree with
			// any terminal already installed or positioned for this serial.
			if (StringUtil.isNotEmpty(getAtmMagAtmAbi())) {

				propDao = new AtmAnProponenteDAO();
				proponente = propDao.findById(atmabi);

				if (proponente == null) {
					throw new BusinessException ("ABI non valido");
				}
				
				/* Controllo coerenza con eventuale TermTest gia installato */
				ttDao = new AtmTermTestDAOCustom();
				// Looked up with the normalized serial from the id, not the raw field, so case and
				// spacing in the posted value do not affect the match.
				tt = ttDao.findAtmInstallatoPosizionatoByMatricolaMagazzino(atmMagAtmid.getAtmMagAtmMatr());
				
				// Compared with equals against the untrimmed form ABI, so an ABI posted with extra
				// spaces fails this check even when the codes match.
				if ((tt != null) && !(tt.getId().getAtmTtAbi().equals(this.getAtmMagAtmAbi()))){
					throw new BusinessException ("ABI incoerente con quello dell'ATM " + tt.getId().getAtmTtAbi() + ", " + tt.getId().getAtmTtCodAtm() + " installato / posizionato associato alla matricola");
				}
			}

			/* Risorsa */
			risorsaDao = new AnRisorsaDAO();
			// Unlike supplier and ABI there is no emptiness guard here: every save needs a
			// resource code that findById resolves, otherwise "Risorsa inesistente" is thrown.
			risorsa = risorsaDao.findById(this.getAtmMagAtmCodRisorsa());

			if (risorsa == null) {
				throw new BusinessException ("Risorsa inesistente");
			}
			((AtmMagAtm) pojo).setAnRisorsa(risorsa);

			/* Fornitore */
			if (StringUtil.isNotEmpty(this.getAtmMagAtmCodFornitore())) {
				// An empty supplier code clears the relation rather than keeping the previous one,
				// so blanking the field on the page removes the supplier.
				fornitoreDao = new AnFornitoreDAO();
				fornitore = fornitoreDao.findById(this.getAtmMagAtmCodFornitore());

				if (fornitore == null) {
					throw new BusinessException ("Fornitore inesistente");
				}
				((AtmMagAtm) pojo).setAnFornitore(fornitore);
			} else {
				((AtmMagAtm) pojo).setAnFornitore(null);
			}

			// Null and empty both store "", so the entity never gets a null security level from
			// this path.
			if (StringUtil.isNotEmpty(this.getLivSicForm())) {
				((AtmMagAtm) pojo).setAtmMagAtmLivSic(this.getLivSicForm());
			} else {
				((AtmMagAtm) pojo).setAtmMagAtmLivSic("");
			}

			/* Gestione della prenotazione, salvo che per lo stato 30 */
			if (!"30".equals(((AtmMagAtm) pojo).getAtmMagAtmStato())) {
				// The state tested here is the one copied from the form, not the stored one. For
				// state 30 the request relation is left exactly as it was. Otherwise three blank
				// request fields drop the booking. A partial set is rejected. A full set is looked
				// up and must pass the state, job-type, item-state, family and duplicate checks,
				// in that order, before it is attached. For example, ABI and ATM code filled with
				// the number blank throws before any lookup happens.
				if (checkCampiRichiestaTuttiVuoti()) {
					((AtmMagAtm) pojo).setAtmRichieste(null);
				} else {

					/* 
					 * Se uno almeno dei tre campi della richiesta e' vuoto 
					 * lancia il messaggio di errore, altrimenti sono pieni tutti
					 * e quindi si procede ad effettuare la prenotazione 
					 */	
					checkCampiRichiestaAlmenoUnoVuoto();

					/* Recupera la richiesta indicata */
					richiesta = this.findRichiesta();

					/*
					 * Consente di prenotare solo richieste con stato 
					 * 00 (disponibile) o 10 (in lavorazione) 
					 */
					this.checkRichiesta(richiesta);

					/*
					 * Controllare che la richiesta abbia un tipo lavoro che 
					 * ne consenta la prenotazione 
					 */
					this.checkIsPrenotabileRichiesta(richiesta);

					/*
					 * Controllare che lo stato dell'articolo di magazzino 
					 * sia 00 (disponibile) oppure 05 (impegnato)
					 */
					this.isStatoAtmDisponibileImpegnato(pojo);

					/*
					 * Verificare che la famiglia ATM della richiesta 
					 * appartenga alla stessa del materiale in magazzino
					 */
					this.checkAppartenenzaFamigliaATM(richiesta,pojo);

					/*
					 * Controllare che l'articolo di magazzino non sia gia' stato prenotato
					 */
					this.checkEsistenzaPrenotazione(richiesta,pojo);

					((AtmMagAtm) pojo).setAtmRichieste(richiesta);
				}
			}

			/* Data scadenza garanzia */
			if (StringUtil.isNotEmpty(this.getAtmMagAtmDataScadGar())) {

				// Only the format is checked here; the string itself reaches the entity, if at
				// all, through the property copy above.
				dataScadGaranzia = this.getAtmMagAtmDataScadGar();
				// A default SimpleDateFormat is lenient and parses only a leading match, so day 31
				// in a 30-day month rolls into the next month and trailing text after the year is
				// ignored; both pass this check.
				SimpleDateFormat fmt = new SimpleDateFormat("dd/MM/yyyy");
				try {
					/* Solo verifica del formato */
					fmt.parse(dataScadGaranzia);
				} catch (Exception e) {
					throw new BusinessException ("Data scadenza garanzia non valida");
				}
			}

			/* Data ultima installazione */
			if (StringUtil.isNotEmpty(this.getAtmMagAtmDtUltInst())) {
				// Parsed with the same lenient dd/MM/yyyy pattern fromPojo formats with, so a
				// value loaded and posted back unchanged round-trips to the same day.
				dataUltInst = this.getAtmMagAtmDtUltInst();
				SimpleDateFormat fmtDtInst = new SimpleDateFormat("dd/MM/yyyy");

				try {
					dtUltInst = fmtDtInst.parse(dataUltInst);
					((AtmMagAtm) pojo).setAtmMagAtmDtUltInst(dtUltInst);
				} catch (Exception e) {
					throw new BusinessException ("Data ultima installazione non valida");
				}
			}

			/* Ordine Cartasi */
			((AtmMagAtm) pojo).setAtmMagAtmOrdCartasi(this.getAtmMagAtmOrdineCartasi());

			/* Numero di fattura */
			((AtmMagAtm) pojo).setAtmMagAtmFatturaNum(this.getAtmMagAtmFatturaNumForm());

			/* Magazzino */
			AtmAnDepositoDAOCustom depoDao = new AtmAnDepositoDAOCustom();

			if (StringUtil.isNotEmpty(this.getAtmMagAtmMagazzForm())) {
				// A non-numeric deposit id throws NumberFormatException, which none of the catches
				// in this method handle, so it leaves toPojo as an unchecked exception rather than
				// a BusinessException.
				AtmAnDeposito depo = depoDao.findById(Long.parseLong(this.getAtmMagAtmMagazzForm()));
				((AtmMagAtm) pojo).setAtmAnDepositoByAtmMagAtmDeposito(depo);
			} else {
				((AtmMagAtm) pojo).setAtmAnDepositoByAtmMagAtmDeposito(null);
			}

			/* Data prima installazione */
			if (StringUtil.isNotEmpty(this.getAtmMagAtmDtPrimaInst())) {
				// A blank field skips this branch and nothing in this method clears the entity's
				// first-installation date.
				dataPrimaInst = this.getAtmMagAtmDtPrimaInst();
				SimpleDateFormat fmtDtPrimaInst = new SimpleDateFormat("dd/MM/yyyy");

				try {
					dtPrimaInst = fmtDtPrimaInst.parse(dataPrimaInst);
					((AtmMagAtm) pojo).setAtmMagAtmDtPrimaInst(dtPrimaInst);
				} catch (Exception e) {
					throw new BusinessException("Data prima installazione non valida");
				}
			}

			// One formatter and one Date variable are shared by the three planning dates. A blank
			// field leaves the corresponding entity date untouched, since these branches are the
			// only places here that set them.
			SimpleDateFormat fmt = new SimpleDateFormat("dd/MM/yyyy");
			Date dt = null;
			
			/* Data prevista */
			if (StringUtil.isNotEmpty(this.getDtPrevistaForm())) {
				try {
					dt = fmt.parse(this.getDtPrevistaForm());
					((AtmMagAtm) pojo).setAtmMagAtmDtPrevista(dt);
				} catch (ParseException e) {
					throw new BusinessException("Data prevista non valida");				
				}
			}			
			
			/* Data pianificazione */
			if (StringUtil.isNotEmpty(this.getDtPianificazioneForm())) {
				try {
					dt = fmt.parse(this.getDtPianificazioneForm());
					((AtmMagAtm) pojo).setAtmMagAtmDtPianific(dt);
				} catch (ParseException e) {
					throw new BusinessException("Data pianificazione non valida");				
				}
			}			

			/* Data ripianificazione */
			if (StringUtil.isNotEmpty(this.getDtRipianificazioneForm())) {
				try {
					dt = fmt.parse(this.getDtRipianificazioneForm());
					((AtmMagAtm) pojo).setAtmMagAtmRipianific(dt);
				} catch (ParseException e) {
					throw new BusinessException("Data ripianificazione non valida");				
				}
			}			
			((AtmMagAtm) pojo).setAtmMagAtmDispBanca(this.getAtmMagAtmDispBancaForm());
		} catch (IllegalAccessException | InvocationTargetException e) {
		}
		// Returned even when the reflective copy failed, in which case the catch above is empty
		// and none of the checks after the copy ran.
		return (BasicPojo) pojo;
	}

	/**
	 * Mirrors toPojo: properties are copied first, then codes, labels and formatted dates are
	 * written over them. Any exception is caught at the end, so a failure midway leaves the later
	 * fields with whatever the copy put there.
	 */
	public void fromPojo(BasicPojo pojo) {
		AtmMagAtm atmMagAtm = (AtmMagAtm) pojo;
		String dtUltInst;
		String dtPrimaInst;
		SimpleDateFormat fmt = new SimpleDateFormat("dd/MM/yyyy");

		try {
			BeanUtils.copyProperties(this, atmMagAtm);
			/* matricola */
			this.setAtmMagAtmMatr(atmMagAtm.getId().getAtmMagAtmMatr());
			/* codice risorsa */
			this.setAtmMagAtmCodRisorsa(atmMagAtm.getId().getAtmMagAtmCodRisorsa());

			/* descrizione risorsa */
			if (atmMagAtm.getAnRisorsa() != null) {
				// Each relation is read only when non-null; with no resource, the description,
				// builder and solution fields keep their previous values.
				this.setAtmMagAtmDescrRisorsa(atmMagAtm.getAnRisorsa().getDescr());
			}
			/* codice fornitore */
			if (atmMagAtm.getAnFornitore() != null) {
				this.setAtmMagAtmCodFornitore(atmMagAtm.getAnFornitore().getCodFornitore());
			}
			/* codice e decrizione costruttore */
			if (atmMagAtm.getAnRisorsa() != null) {
				// Shown as "code - description", for example builder code C1 with description X
				// gives "C1 - X". This relies on the resource having a builder; otherwise the
				// catch-all at the end ends the method here.
				this.setCostruttore(atmMagAtm.getAnRisorsa().getMgCostruttore().getCodCostruttore() + " - " + atmMagAtm.getAnRisorsa().getMgCostruttore().getDescr());
			}

			/* codice e descrizione soluzione */
			if (atmMagAtm.getAnRisorsa() != null) {
				this.setSoluzione(atmMagAtm.getAnRisorsa().getAnSolris().getCodSol() + " - " + atmMagAtm.getAnRisorsa().getAnSolris().getDescr());
			}

			/* gestione dati richiesta */
			if (atmMagAtm.getAtmRichieste() != null) {
				this.setAtmRicCodAtm(atmMagAtm.getAtmRichieste().getId().getAtmRicCodAtm());
				this.setAtmRicAbi(atmMagAtm.getAtmRichieste().getId().getAtmRicAbi());
				// The numeric request number becomes its decimal string, which findRichiesta
				// parses back when the form is posted.
				this.setAtmRicNumero(String.valueOf(atmMagAtm.getAtmRichieste().getId().getAtmRicNumero()));
			}

			/* Livello sicurezza */
			if (StringUtil.isNotEmpty(atmMagAtm.getAtmMagAtmLivSic())) {
				this.setLivSicForm(atmMagAtm.getAtmMagAtmLivSic());
			} else {
				this.setLivSicForm("");
			}

			/* Data ultima installazione */
			if (atmMagAtm.getAtmMagAtmDtUltInst() != null) {
				// Missing dates become "" rather than null, so the page and the emptiness tests in
				// toPojo treat them alike.
				dtUltInst = fmt.format(atmMagAtm.getAtmMagAtmDtUltInst());
				this.setAtmMagAtmDtUltInst(dtUltInst);
			} else {
				this.setAtmMagAtmDtUltInst("");
			}

			/* Ordine Cartasi */
			if (StringUtil.isNotEmpty(atmMagAtm.getAtmMagAtmOrdCartasi())) {
				this.setAtmMagAtmOrdineCartasi(atmMagAtm.getAtmMagAtmOrdCartasi());
			} else {
				this.setAtmMagAtmOrdineCartasi("");
			}

			/* Fattura */
			if (StringUtil.isNotEmpty(atmMagAtm.getAtmMagAtmFatturaNum())) {
				this.setAtmMagAtmFatturaNumForm(atmMagAtm.getAtmMagAtmFatturaNum());
			} else {
				this.setAtmMagAtmFatturaNumForm("");
			}

			/* Magazzino */
			if (atmMagAtm.getAtmAnDepositoByAtmMagAtmDeposito() != null) {
				// The deposit id is written as its decimal string, the form toPojo expects when it
				// parses it back with Long.parseLong.
				this.setAtmMagAtmMagazzForm(atmMagAtm.getAtmAnDepositoByAtmMagAtmDeposito().getAtmDepId().toString());
			} else {
				this.setAtmMagAtmMagazzForm("");
			}
			
			/* Recupera l'EPP abbinato alla matricola di magazzino */
			AtmMagAtmEppDAOCustom magAtmEppDao = new AtmMagAtmEppDAOCustom();	
			List<AtmMagAtmEpp> magAtmEppList = null;
			String eppId = "";
			String pts = "";
			String matrEpp = "";

			/* 
			 * Recupera l'associazione tra atm e eppMag e 
			 * se c'e', modifico il tag della form, altrimenti metto blank  
			 */
			magAtmEppList = magAtmEppDao.findByMagAtmNotEnded(atmMagAtm);

			if (magAtmEppList.size() > 0) {
				/* si considera solo la prima associazione */
				AtmMagEpp magEpp = magAtmEppList.get(0).getAtmMagEpp();
				// The id is shown as text; toPojo does not read it back into a relation.
				eppId = magEpp.getAtmMagEppId().toString();
				matrEpp = magEpp.getAtmMagEppMatricola();
				pts = magEpp.getAtmMagEppPts();
			}

			this.setAtmMagAtmEppId(eppId);
			this.setCodPts(pts);
			this.setAtmMagAtmMatrTastiera(matrEpp);

			/* DATA PRIMA INST */
			if (atmMagAtm.getAtmMagAtmDtPrimaInst() != null) {
				dtPrimaInst = fmt.format(atmMagAtm.getAtmMagAtmDtPrimaInst());
				this.setAtmMagAtmDtPrimaInst(dtPrimaInst);
			} else {
				this.setAtmMagAtmDtPrimaInst("");
			}
			
			// Resets the keyboard-serial change flag on each load, so it can only differ from "N"
			// after the page changes it.
			this.setModMatrTastiera("N");
			
			// Taken from the entity, not the form, so it stays equal to the stored state until the
			// next load.
			this.setAtmMagAtmStatoIniziale(atmMagAtm.getAtmMagAtmStato());

			/* gestire data prevista */
			String dt = null;
			// Same dd/MM/yyyy pattern toPojo parses, so the three planning dates survive a
			// load-and-save cycle unchanged.
			if (atmMagAtm.getAtmMagAtmDtPrevista() != null){
				dt = fmt.format(atmMagAtm.getAtmMagAtmDtPrevista()); 
				this.setDtPrevistaForm(dt);
			}else{
				this.setDtPrevistaForm("");
			}

			/* gestire data pianificazione */
			if (atmMagAtm.getAtmMagAtmDtPianific() != null){
				dt = fmt.format(atmMagAtm.getAtmMagAtmDtPianific());				
				this.setDtPianificazioneForm(dt);
			}else{
				this.setDtPianificazioneForm("");
			}

			/* gestire data ripianificazione */
			if (atmMagAtm.getAtmMagAtmRipianific() != null){
				dt = fmt.format(atmMagAtm.getAtmMagAtmRipianific());
				this.setDtRipianificazioneForm(dt);
			}else{
				this.setDtRipianificazioneForm("");
			} 
			
			this.setAtmMagAtmDispBancaForm(atmMagAtm.getAtmMagAtmDispBanca());
			
		} catch (IllegalAccessException | InvocationTargetException e) {
		} catch (Exception e) {
		}
	}

	/* 
	 * Verifica che i campi della richiesta siano o tutti vuoti
	 * o tutti compilati 
	 */
	public boolean checkCampiRichiestaAlmenoUnoVuoto() throws BusinessException {
		// Returns false both when all three fields are blank and when all three are filled, so the
		// result carries no information; only the exception matters. ABI blank with ATM code "X"
		// throws, ABI filled with number blank throws, and all filled returns false.
		String messaggio_errore_prenotazione = new String("Nel caso si voglia effettuare una prenotazione, tutti i campi relativi alla richiesta associata devono essere compilati");

		if (StringUtil.isEmpty(this.getAtmRicAbi())) {
			if (StringUtil.isEmpty(this.getAtmRicCodAtm()) && StringUtil.isEmpty(this.getAtmRicNumero())) {
				return false;
			} else
				throw new BusinessException(messaggio_errore_prenotazione);
		} 

		if (StringUtil.isEmpty(this.getAtmRicCodAtm())) {
			throw new BusinessException(messaggio_errore_prenotazione);
		}

		if (StringUtil.isEmpty(this.getAtmRicNumero())) {
			throw new BusinessException(messaggio_errore_prenotazione);
		}

		
		return false;
	}

	/**
	 * True only when ABI, ATM code and number are all blank; toPojo uses this to decide between
	 * dropping the booking and validating it.
	 */
	public boolean checkCampiRichiestaTuttiVuoti() {

		if (StringUtil.isEmpty(this.getAtmRicAbi()) && StringUtil.isEmpty(this.getAtmRicCodAtm()) && StringUtil.isEmpty(this.getAtmRicNumero())) {
			return true;
		}
		return false;
	}

	/**
	 * This may only be called once all three request fields are filled. A non-numeric number
	 * raises BusinessException.
	 */
	public AtmRichieste findRichiesta() throws BusinessException {

		// The key is filled field by field from the form; the ATM code and ABI are used as posted,
		// without trimming.
		AtmRichiesteId idRichieste = new AtmRichiesteId();

		/* Setta ogni parametro separatamente e alla fine compone la chiave */
		idRichieste.setAtmRicAbi(this.getAtmRicAbi());
		idRichieste.setAtmRicCodAtm(this.getAtmRicCodAtm());

		/* questo e' String dal form */
		try {
			// Long.parseLong does not trim, so a number with surrounding spaces or letters, such
			// as " 12" or "12a", throws "Numero richiesta non valido" just as a null does.
			idRichieste.setAtmRicNumero(Long.parseLong(this.getAtmRicNumero()));
		} catch (NumberFormatException e) {
			throw new BusinessException("Numero richiesta non valido");
		}

		AtmRichiesteDAO richDAO = new AtmRichiesteDAO();
		// A missing request is turned into an exception, so every caller receives a non-null
		// request.
		AtmRichieste richiesta = richDAO.findById(idRichieste);
		if(richiesta == null){
			throw new BusinessException("Richiesta inesistente");
		}
		return richiesta;
	}

	public boolean checkRichiesta(AtmRichieste richiesta) throws BusinessException {

		// Only states "00" and "10" pass; for example "20" throws, and the true result is returned
		// only when it passes.
		if (!richiesta.getAtmRicFStato().equals("00") && !richiesta.getAtmRicFStato().equals("10")) {
			throw new BusinessException("Lo stato della richiesta non consente la prenotazione");
		}
		return true;
	}

	public boolean checkIsPrenotabileRichiesta(AtmRichieste richiesta) throws BusinessException {		
		AtmRichiesteDAOCustom richDAO = new AtmRichiesteDAOCustom();
		// The job-type decision is delegated entirely to the DAO, keyed by the request id; a false
		// answer becomes the exception below.
		if (richDAO.isPrenotabileByRichiesta(richiesta.getId())) {
			return true;
		} else {
			throw new BusinessException("Il tipo lavoro previsto non consente la prenotazione o si e' tentato di prenotare una richiesta di installazione per un ATM gia' posizionato");
		}
	}

	public boolean isStatoAtmDisponibileImpegnato(Serializable pojo) throws BusinessException {
		// Reads the state copied from the form, so "05" passes and "10" is rejected even if the
		// stored state was different.
		if (!((AtmMagAtm) pojo).getAtmMagAtmStato().equals("00") && !((AtmMagAtm) pojo).getAtmMagAtmStato().equals("05")) {
			throw new BusinessException("Lo stato dell'articolo di magazzino non consente la prenotazione: lo stato deve essere disponibile o impegnato");
		}
		return true;
	}

	/* 
	 * Verifica che la risorsa finale della richiesta coincida con
	 * quella della matricola di magazzino 
	 */
	public boolean checkAppartenenzaFamigliaATM(AtmRichieste richiesta, Serializable pojo) throws BusinessException {
		
		// When the request yields no final resource the family check is skipped and the booking is
		// accepted. Otherwise the codes must match, which requires toPojo to have already set the
		// pojo's resource.
		AnRisorsa risorsa = (new AtmRichiesteBl()).getRisorsaFinale(richiesta);
		
		if (risorsa != null) {
			if (risorsa.getCodRisorsa().equals(((AtmMagAtm) pojo).getAnRisorsa().getCodRisorsa())) {
				return true;
			} else
				throw new BusinessException("La risorsa della matricola e' diversa dalla risorsa indicata nella richiesta");
		} else
			return true;
	}

	public boolean checkEsistenzaPrenotazione(AtmRichieste richiesta, Serializable pojo) throws BusinessException {
	
		AtmMagAtmDAOCustom atmMagDAO = new AtmMagAtmDAOCustom(null);
		
		// The pojo's id must already be set, which toPojo does before any booking check; a true
		// answer means this item is already booked for the request.
		if (atmMagDAO.checkPrenotazioneAtmByRichiesta(richiesta, ((AtmMagAtm) pojo).getId())) {
			/* esiste gia' questa prenotazione */
			throw new BusinessException("L'ATM risulta gia' prenotato");			
		} else {
			/* La prenotazione non esiste, puo' essere installato */
			return true;
		}

	}

	/**
	 * Returns no errors, so Struts never blocks the submit here; all rule checks surface later
	 * through toPojo's BusinessException.
	 */
	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {

		 ActionErrors errors = new ActionErrors();
		 return errors;
	 }

	/**
	 * Null and empty values are returned unchanged; any other value comes back trimmed and
	 * uppercased, for example " ab12 " gives "AB12".
	 */
	public String getAtmMagAtmMatr() {
		 if(StringUtil.isNotEmpty(atmMagAtmMatr)) {
			 return atmMagAtmMatr.trim().toUpperCase();
		 } else {
            return atmMagAtmMatr;
		 }	 
	}

	public void setAtmMagAtmMatr(String atmMagAtmMatr) {
		this.atmMagAtmMatr = atmMagAtmMatr;
	}
	
	public String getAtmMagAtmCodRisorsa() {
		return atmMagAtmCodRisorsa;
	}

	public void setAtmMagAtmCodRisorsa(String atmMagAtmCodRisorsa) {
		this.atmMagAtmCodRisorsa = atmMagAtmCodRisorsa;
	}

	public String getAtmMagAtmFProprieta() {
		return atmMagAtmFProprieta;
	}

	public void setAtmMagAtmFProprieta(String atmMagAtmFProprieta) {
		this.atmMagAtmFProprieta = atmMagAtmFProprieta;
	}

	public String getAtmMagAtmCosto() {
		return atmMagAtmCosto;
	}

	public void setAtmMagAtmCosto(String atmMagAtmCosto) {
		this.atmMagAtmCosto = atmMagAtmCosto;
	}

	public String getAtmMagAtmMesiGar() {
		return atmMagAtmMesiGar;
	}

	public void setAtmMagAtmMesiGar(String atmMagAtmMesiGar) {
		this.atmMagAtmMesiGar = atmMagAtmMesiGar;
	}

	public String getAtmMagAtmDataScadGar() {
		return atmMagAtmDataScadGar;
	}

	public void setAtmMagAtmDataScadGar(String atmMagAtmDataScadGar) {
		this.atmMagAtmDataScadGar = atmMagAtmDataScadGar;
	}

	public String getAtmMagAtmStato() {
		return atmMagAtmStato;
	}

	public void setAtmMagAtmStato(String atmMagAtmStato) {
		this.atmMagAtmStato = atmMagAtmStato;
	}

	public String getAtmMagAtmNote() {
		return atmMagAtmNote;
	}

	public void setAtmMagAtmNote(String atmMagAtmNote) {
		this.atmMagAtmNote = atmMagAtmNote;
	}

	public String getAtmMagAtmDataDismiss() {
		return atmMagAtmDataDismiss;
	}

	public void setAtmMagAtmDataDismiss(String atmMagAtmDataDismiss) {
		this.atmMagAtmDataDismiss = atmMagAtmDataDismiss;
	}

	public String getAtmMagAtmCodFornitore() {
		return atmMagAtmCodFornitore;
	}

	public void setAtmMagAtmCodFornitore(String atmMagAtmCodFornitore) {
		this.atmMagAtmCodFornitore = atmMagAtmCodFornitore;
	}

	public String getAtmMagAtmDescrRisorsa() {
		return atmMagAtmDescrRisorsa;
	}

	public void setAtmMagAtmDescrRisorsa(String atmMagAtmDescrRisorsa) {
		this.atmMagAtmDescrRisorsa = atmMagAtmDescrRisorsa;
	}

	public String getCostruttore() {
		return costruttore;
	}

	public void setCostruttore(String costruttore) {
		this.costruttore = costruttore;
	}

	public String getSoluzione() {
		return soluzione;
	}

	public void setSoluzione(String soluzione) {
		this.soluzione = soluzione;
	}

	public String getAtmMagAtmAbi() {
		return atmMagAtmAbi;
	}

	public void setAtmMagAtmAbi(String atmMagAtmAbi) {
		this.atmMagAtmAbi = atmMagAtmAbi;
	}

	public String getAtmMagAtmLeasing() {
		return atmMagAtmLeasing;
	}

	public void setAtmMagAtmLeasing(String atmMagAtmLeasing) {
		this.atmMagAtmLeasing = atmMagAtmLeasing;
	}

	public String getAtmMagAtmDataAcquisto() {
		return atmMagAtmDataAcquisto;
	}

	public void setAtmMagAtmDataAcquisto(String atmMagAtmDataAcquisto) {
		this.atmMagAtmDataAcquisto = atmMagAtmDataAcquisto;
	}

	public String getAtmRicAbi() {
		return atmRicAbi;
	}

	public void setAtmRicAbi(String atmRicAbi) {
		this.atmRicAbi = atmRicAbi;
	}

	public String getAtmRicCodAtm() {
		return atmRicCodAtm;
	}

	public void setAtmRicCodAtm(String atmRicCodAtm) {
		this.atmRicCodAtm = atmRicCodAtm;
	}

	public String getAtmRicNumero() {
		return atmRicNumero;
	}

	public void setAtmRicNumero(String atmRicNumero) {
		this.atmRicNumero = atmRicNumero;
	}

	public String getLivSicForm() {
		return livSicForm;
	}

	public void setLivSicForm(String livSicForm) {
		this.livSicForm = livSicForm;
	}

	public String getAtmMagAtmDtUltInst() {
		return atmMagAtmDtUltInst;
	}

	public void setAtmMagAtmDtUltInst(String atmMagAtmDtUltInst) {
		this.atmMagAtmDtUltInst = atmMagAtmDtUltInst;
	}

	public String getAtmAccAssociatoForm() {
		return atmAccAssociatoForm;
	}

	public void setAtmAccAssociatoForm(String atmAccAssociatoForm) {
		this.atmAccAssociatoForm = atmAccAssociatoForm;
	}

	public String getAtmCodAccAssociatoForm() {
		return atmCodAccAssociatoForm;
	}

	public void setAtmCodAccAssociatoForm(String atmCodAccAssociatoForm) {
		this.atmCodAccAssociatoForm = atmCodAccAssociatoForm;
	}

	public String getAtmMagAtmOrdineCartasi() {
		return atmMagAtmOrdineCartasi;
	}

	public void setAtmMagAtmOrdineCartasi(String atmMagAtmOrdineCartasi) {
		this.atmMagAtmOrdineCartasi = atmMagAtmOrdineCartasi;
	}

	public String getAtmMagAtmFatturaNumForm() {
		return atmMagAtmFatturaNumForm;
	}

	public void setAtmMagAtmFatturaNumForm(String atmMagAtmFatturaNumForm) {
		this.atmMagAtmFatturaNumForm = atmMagAtmFatturaNumForm;
	}

	public String getAtmMagAtmMagazzForm() {
		return atmMagAtmMagazzForm;
	}

	public void setAtmMagAtmMagazzForm(String atmMagAtmMagazzForm) {
		this.atmMagAtmMagazzForm = atmMagAtmMagazzForm;
	}

	/**
	 * Same normalization as the serial getter, so the keyboard serial the page and any property
	 * copy see is always trimmed and uppercased.
	 */
	public String getAtmMagAtmMatrTastiera() {
		 if(StringUtil.isNotEmpty(atmMagAtmMatrTastiera)) {
			 return atmMagAtmMatrTastiera.trim().toUpperCase();
		 } else {
            return atmMagAtmMatrTastiera;
		 }
	}

	public void setAtmMagAtmMatrTastiera(String atmMagAtmMatrTastiera) {
		this.atmMagAtmMatrTastiera = atmMagAtmMatrTastiera;
	}

	public String getAtmMagAtmDtPrimaInst() {
		return atmMagAtmDtPrimaInst;
	}

	public void setAtmMagAtmDtPrimaInst(String atmMagAtmDtPrimaInst) {
		this.atmMagAtmDtPrimaInst = atmMagAtmDtPrimaInst;
	}

	@Override
	public void reset(ActionMapping mapping, HttpServletRequest request) {
	    // Struts calls reset before filling the form from the request, so the ABI defaults to the
	    // operator's ABI and is replaced only when the request carries its own value.
	    setAtmMagAtmAbi(AtmUtil.getAbiOperatore(request));
	}

	public String getModMatrTastiera() {
		return modMatrTastiera;
	}

	public void setModMatrTastiera(String modMatrTastiera) {
		this.modMatrTastiera = modMatrTastiera;
	}

	public String getCodPts() {
		return codPts;
	}

	public void setCodPts(String codPts) {
		this.codPts = codPts;
	}
	public String getAtmMagAtmEppId() {
		return atmMagAtmEppId;
	}

	public void setAtmMagAtmEppId(String atmMagAtmEppId) {
		this.atmMagAtmEppId = atmMagAtmEppId;
	}

	public String getAtmMagAtmStatoIniziale() {
		return atmMagAtmStatoIniziale;
	}

	public void setAtmMagAtmStatoIniziale(String atmMagAtmStatoIniziale) {
		this.atmMagAtmStatoIniziale = atmMagAtmStatoIniziale;
	}

	public String getAtmMagAtmDdt() {
		return atmMagAtmDdt;
	}

	public void setAtmMagAtmDdt(String atmMagAtmDdt) {
		this.atmMagAtmDdt = atmMagAtmDdt;
	}

	public String getDtPrevistaForm() {
		return dtPrevistaForm;
	}

	public void setDtPrevistaForm(String dtPrevistaForm) {
		this.dtPrevistaForm = dtPrevistaForm;
	}

	public String getDtPianificazioneForm() {
		return dtPianificazioneForm;
	}

	public void setDtPianificazioneForm(String dtPianificazioneForm) {
		this.dtPianificazioneForm = dtPianificazioneForm;
	}

	public String getDtRipianificazioneForm() {
		return dtRipianificazioneForm;
	}

	public void setDtRipianificazioneForm(String dtRipianificazioneForm) {
		this.dtRipianificazioneForm = dtRipianificazioneForm;
	}

	public String getDtPrevistaOldForm() {
		return dtPrevistaOldForm;
	}

	public void setDtPrevistaOldForm(String dtPrevistaOldForm) {
		this.dtPrevistaOldForm = dtPrevistaOldForm;
	}

	public String getDtPianificazioneOldForm() {
		return dtPianificazioneOldForm;
	}

	public void setDtPianificazioneOldForm(String dtPianificazioneOldForm) {
		this.dtPianificazioneOldForm = dtPianificazioneOldForm;
	}

	public String getDtRipianificazioneOldForm() {
		return dtRipianificazioneOldForm;
	}

	public void setDtRipianificazioneOldForm(String dtRipianificazioneOldForm) {
		this.dtRipianificazioneOldForm = dtRipianificazioneOldForm;
	}

	public boolean getPopupDatePianific() {
		return popupDatePianific;
	}

	public void setPopupDatePianific(boolean popupDatePianific) {
		this.popupDatePianific = popupDatePianific;
	}

	public String getAtmMagAtmDispBancaForm() {
		return atmMagAtmDispBancaForm;
	}

	public void setAtmMagAtmDispBancaForm(String atmMagAtmDispBancaForm) {
		this.atmMagAtmDispBancaForm = atmMagAtmDispBancaForm;
	}
	
}
