/*
 * Carries the fields of the edit screen for a warehouse accessory item as strings and converts
 * them to and from an AtmMagAcc entity. toPojo copies same-named properties with BeanUtils, then
 * builds the composite key and checks the ABI. It also resolves the accessory model, supplier and
 * warehouse, and can link the item to a request row as a reservation; each failed check throws a
 * BusinessException. fromPojo fills the form back from the entity, formatting dates as dd/MM/yyyy.
 * validate reports nothing, so all checking happens inside toPojo.
 */
package it.keyclient.atm.web.struts.forms;

import it.keyclient.atm.dataaccess.custom.AtmAnDepositoDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmMagAccDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmRichiesteAccDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmTermTestAccessorioDAOCustom;
import it.keyclient.atm.dataaccess.generated.AnFornitore;
import it.keyclient.atm.dataaccess.generated.AnFornitoreDAO;
import it.keyclient.atm.dataaccess.generated.AtmAnDeposito;
import it.keyclient.atm.dataaccess.generated.AtmAnProponente;
import it.keyclient.atm.dataaccess.generated.AtmAnProponenteDAO;
import it.keyclient.atm.dataaccess.generated.AtmMagAcc;
import it.keyclient.atm.dataaccess.generated.AtmMagAccId;
import it.keyclient.atm.dataaccess.generated.AtmRichieste;
import it.keyclient.atm.dataaccess.generated.AtmRichiesteAcc;
import it.keyclient.atm.dataaccess.generated.AtmRichiesteAccId;
import it.keyclient.atm.dataaccess.generated.AtmRichiesteDAO;
import it.keyclient.atm.dataaccess.generated.AtmRichiesteId;
import it.keyclient.atm.dataaccess.generated.AtmTaAccessorio;
import it.keyclient.atm.dataaccess.generated.AtmTaAccessorioDAO;
import it.keyclient.atm.dataaccess.generated.AtmTermTestAccessorio;
import it.keyclient.atm.util.AtmUtil;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.data.BasicPojo;
import it.softeam.weblibrary.util.StringUtil;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

public class EditAtmMagAccForm extends ActionForm implements IBasicForm 
{
 
	private static final long serialVersionUID = 1L;

	/**
	 * First half of the entity key; its getter trims and upper-cases the value, so the key and the
	 * installed-accessory lookup both see the normalised serial.
	 */
	private String atmMagAccMatr;
	private String atmMagAccCodAcc;
	private String atmMagAccDescrAcc;
	private String atmMagAccFProprieta;
	private String atmMagAccCodFornitore;
	private String atmMagAccStato;
	private String atmMagAccCosto;
	private String atmMagAccMesiGar;
	/**
	 * toPojo only checks that this parses as a dd/MM/yyyy date; it never assigns it to the entity
	 * explicitly.
	 */
	private String atmMagAccDataScadGar;
	private String atmMagAccDataDismiss;
	private String atmMagAccNote;
	private String costruttore;
	private String atmMagAccAbi;
	private String atmMagAccLeasing;
	private String atmMagAccDataAcquisto;
	private String atmRicAbi;
	private String atmRicCodAtm;
	private String atmRicNumero;
	private String atmRigaRicNumero;
	private String atmMagAccOrdineCartasi;
	private String atmMagAccFatturaNumForm;
	private String atmMagAccMagazzForm;
	private String atmMagAccDtPrimaInst;   
	private String atmMagAccDdt;
	
	/**
	 * The three planning-date strings are filled by fromPojo for display; toPojo never reads them
	 * back.
	 */
	private String dtPrevistaForm;
	private String dtPianificazioneForm;
	private String dtRipianificazioneForm;
	/**
	 * None of the three "Old" copies is set or read by toPojo or fromPojo.
	 */
	private String dtPrevistaOldForm;
	private String dtPianificazioneOldForm;
	private String dtRipianificazioneOldForm;
	/**
	 * Starts false on every new form instance.
	 */
	private boolean popupDatePianific = false;
	/**
	 * Copied to the entity unchanged in toPojo and back in fromPojo.
	 */
	private String atmMagAccDispBancaForm;

	/**
	 * Requires pojo to be an AtmMagAcc or null, because every step casts it; null is replaced by a
	 * fresh AtmMagAcc, which is then filled and returned.
	 */
	public BasicPojo toPojo(Serializable pojo) throws BusinessException {	
	
		if (pojo==null) {
			pojo=new AtmMagAcc();
		}
		
		try {
			// BeanUtils copies every readable form property onto a writable entity property of the
			// same name. It converts types where it can, and the explicit setters that follow
			// override the copied values.
			BeanUtils.copyProperties(pojo, this);
		// imposto la chiave
			AtmMagAccId atmMagAccid = new AtmMagAccId();
			// The getter normalises the serial, so " ab12 " becomes key "AB12".
			atmMagAccid.setAtmMagAccMatr(getAtmMagAccMatr());
			atmMagAccid.setAtmMagAccCodAcc(getAtmMagAccCodAcc());
			((AtmMagAcc)pojo).setId(atmMagAccid);
			
		// verifico l'ABI e la coerenza con l'ATM associato alla matricola
			if(StringUtil.isNotEmpty(this.getAtmMagAccAbi())) {
				// A non-empty ABI must exist in the proponent registry; an empty ABI skips both
				// ABI checks.
				AtmAnProponenteDAO dao = new AtmAnProponenteDAO();
				AtmAnProponente proponente = dao.findById(this.getAtmMagAccAbi());
				if(proponente == null) {
					throw new BusinessException("ABI non valido");
				}
							
				AtmTermTestAccessorioDAOCustom ttAccDao = new AtmTermTestAccessorioDAOCustom();
				// Looks up a terminal on which this serial and model is installed or positioned.
				// Only when one is found must its ABI equal the form's; no match passes.
				AtmTermTestAccessorio ttAcc = ttAccDao.findAccessorioInstallatoPosizionatoByMatricolaMagazzino(atmMagAccid.getAtmMagAccMatr(), this.getAtmMagAccCodAcc());
				
				if(ttAcc!=null && ttAcc.getAtmTermTest()!=null && !ttAcc.getAtmTermTest().getId().getAtmTtAbi().equals(this.getAtmMagAccAbi())) {
					throw new BusinessException("ABI incoerente con quello dell'ATM " + ttAcc.getAtmTermTest().getId().getAtmTtAbi() 
							+ ", " + ttAcc.getAtmTermTest().getId().getAtmTtCodAtm() + " installato / posizionato associato alla matricola"); 
				}
			}
			
		// definisco la chiave primaria sulla AtmTaAccessorio
			AtmTaAccessorio accessorio = new AtmTaAccessorioDAO().findById(this.getAtmMagAccCodAcc());
			// The accessory model is mandatory and is looked up even when the ABI is empty; an
			// unknown code stops the conversion.
			if(accessorio != null) {
				((AtmMagAcc)pojo).setAtmTaAccessorio(accessorio);
			} else {
				throw new BusinessException("Modello accessorio inesistente");
			}
			
		// definisco la chiave primaria sulla AnFornitore
			if(StringUtil.isNotEmpty(this.getAtmMagAccCodFornitore())) {
				// The supplier is optional. A blank code clears the link, while a non-blank code
				// that isn't found throws.
				AnFornitore fornitore = new AnFornitoreDAO().findById(this.getAtmMagAccCodFornitore());
				if(fornitore != null) {
					((AtmMagAcc)pojo).setAnFornitore(fornitore);
				} else {
					throw new BusinessException("Fornitore inesistente");
				}
			} else {
				((AtmMagAcc)pojo).setAnFornitore(null);
			}
			
		// gestione della prenotazione, salvo per lo stato 30
			if ("30".equals(((AtmMagAcc)pojo).getAtmMagAccStato()))
				;	// nulla
			else if (checkCampiRichiestaTuttiVuoti()) {
				((AtmMagAcc)pojo).setAtmRichieste(null);
				((AtmMagAcc)pojo).setAtmMagaccNumRigaAcc(null);
			} else {	
				// verifico che i campi della richiesta siano tutti compilati
				checkCampiRichiestaAlmenoUnoVuoto();
				

				// Reached only when the copied status isn't "30" and at least one of the four
				// request fields is filled. By this point the all-or-nothing check has already
				// thrown unless all four are present. Status "30" skips this block, and the
				// else-if before it clears the link only when every request field is empty. In the
				// reservation path the checks run in this order: request exists, request status,
				// work type allows reservation, item status, model matches the request row, row
				// not already reserved. The first failure aborts.
				AtmRichieste richiesta = findRichiesta();
				// verifico lo Stato richiesta
				checkRichiesta(richiesta);
				
				// posso prenotare l'acc. ? 
				checkIsPrenotabileRichiesta(richiesta);

				// verifico lo Stato dell'accessorio
				isStatoAccDispImp(pojo);
				
				// The row number must be numeric. Both checkCoerenzaModello and the final setter
				// call Long.parseLong, so "A1" fails with NumberFormatException rather than
				// BusinessException.
				String riga = this.getAtmRigaRicNumero();
		
		// verifico la coerenza del modello di accessorio e il modello della richiesta accessorio
				checkCoerenzaModello(richiesta, riga, pojo);
				
		// verifico se l'accessorio e' stato gia' prenotato
				checkEsistenzaPrenotazione(richiesta, riga, (AtmMagAcc)pojo);
				
				((AtmMagAcc)pojo).setAtmRichieste(richiesta);
				((AtmMagAcc)pojo).setAtmMagaccNumRigaAcc(Long.parseLong(this.getAtmRigaRicNumero()));
			}
					
			// SimpleDateFormat is lenient by default, so an out-of-range day rolls over into the
			// next month instead of failing. Text after a valid date is also ignored, because
			// parse(String) doesn't have to consume the whole input.
			if(StringUtil.isNotEmpty(this.getAtmMagAccDataScadGar())) {
				String dataScadGaranzia = this.getAtmMagAccDataScadGar();
				SimpleDateFormat fmt = new SimpleDateFormat("dd/MM/yyyy");
				try {
					fmt.parse(dataScadGaranzia);
				} catch (Exception e) {
					throw new BusinessException("Data scadenza garanzia non valida");
				}
			}
			
			((AtmMagAcc)pojo).setAtmMagAccOrdCartasi(this.getAtmMagAccOrdineCartasi());
			
			//aggiorno fattura num.
			((AtmMagAcc)pojo).setAtmMagAccFatturaNum((this.getAtmMagAccFatturaNumForm()));
			
	    // definisco la chiave primaria sulla AtmAnDeposito (Magazzino)	
			if(StringUtil.isNotEmpty(this.getAtmMagAccMagazzForm())) {
				// The warehouse id must be numeric. Whatever findById returns is stored, so an id
				// that isn't found leaves the entity with no warehouse, while a blank field leaves
				// the current link untouched.
				AtmAnDepositoDAOCustom depoDao = new AtmAnDepositoDAOCustom();
				AtmAnDeposito depo = depoDao.findById(Long.parseLong(this.getAtmMagAccMagazzForm()));
				((AtmMagAcc)pojo).setAtmAnDeposito(depo);
			}
		
			//data prima inst.
			if(StringUtil.isNotEmpty(this.getAtmMagAccDtPrimaInst())) {
				// Unlike the warranty date, this date is both parsed and stored on the entity,
				// with the same lenient parsing.
				String dataPrimaInst = this.getAtmMagAccDtPrimaInst();
				SimpleDateFormat fmtDtPrimaInst = new SimpleDateFormat("dd/MM/yyyy");
				try {
					Date dtPrimaInst = fmtDtPrimaInst.parse(dataPrimaInst);					
					((AtmMagAcc)pojo).setAtmMagAccDtPrimaInst(dtPrimaInst);
				} catch (Exception e) {
					throw new BusinessException("Data prima installazione non valida");
				}
			}
			
			((AtmMagAcc)pojo).setAtmMagAccDispBanca(this.getAtmMagAccDispBancaForm());
						
		} catch (IllegalAccessException e) {	
		} catch (InvocationTargetException e) {
		}
		// Returns the same instance that was passed in, or the one created at the top.
		return ((BasicPojo)pojo);
	}	
	
	/**
	 * Expects an AtmMagAcc with a non-null id. The bulk copy runs first, so the key, lookup and
	 * date fields set afterwards replace whatever it wrote.
	 */
	public void fromPojo(BasicPojo pojo) {
		
		AtmMagAcc atmMagAcc = (AtmMagAcc)pojo;
		try {
			BeanUtils.copyProperties(this, atmMagAcc);
			// The key parts are read from the embedded id, because the entity has no flat serial
			// or model property for BeanUtils to copy.
			this.setAtmMagAccMatr(atmMagAcc.getId().getAtmMagAccMatr());
			this.setAtmMagAccCodAcc(atmMagAcc.getId().getAtmMagAccCodAcc());
			if(atmMagAcc.getAtmTaAccessorio() != null) {
				this.setAtmMagAccDescrAcc(atmMagAcc.getAtmTaAccessorio().getAtmAccDescr());	
			}
			if(atmMagAcc.getAnFornitore() != null) {	
				this.setAtmMagAccCodFornitore(atmMagAcc.getAnFornitore().getCodFornitore());
			}
			// Assumes every accessory model has a manufacturer; the text is "code - description",
			// for example "C1 - Acme".
			if(atmMagAcc.getAtmTaAccessorio()!=null) {
			    this.setCostruttore(atmMagAcc.getAtmTaAccessorio().getMgCostruttore().getCodCostruttore() + " - " + atmMagAcc.getAtmTaAccessorio().getMgCostruttore().getDescr());
			}
			// A linked request implies a stored row number; toString on that number is called
			// without a null check.
			if(atmMagAcc.getAtmRichieste() != null) {
				this.setAtmRicCodAtm(atmMagAcc.getAtmRichieste().getId().getAtmRicCodAtm());
				this.setAtmRicAbi(atmMagAcc.getAtmRichieste().getId().getAtmRicAbi());
				this.setAtmRicNumero(String.valueOf(atmMagAcc.getAtmRichieste().getId().getAtmRicNumero()));
				this.setAtmRigaRicNumero(atmMagAcc.getAtmMagaccNumRigaAcc().toString());
			}
			// The invoice and order fields are overwritten only when the entity value is
			// non-empty; otherwise the form keeps its earlier value.
			if (StringUtil.isNotEmpty(atmMagAcc.getAtmMagAccOrdCartasi())){
				this.setAtmMagAccOrdineCartasi(atmMagAcc.getAtmMagAccOrdCartasi());
			}
			
			if (StringUtil.isNotEmpty(atmMagAcc.getAtmMagAccFatturaNum())){
				this.setAtmMagAccFatturaNumForm(atmMagAcc.getAtmMagAccFatturaNum());
			}
			
		// imposto in form la chiave dell'anagrafica del magazzino
			AtmAnDeposito depo = atmMagAcc.getAtmAnDeposito();	
			// The warehouse key is shown as its numeric id in string form, the same form toPojo
			// parses back with Long.parseLong.
			if (depo != null) {
				this.setAtmMagAccMagazzForm(depo.getAtmDepId().toString());	
			}
			
			// An empty string is used when there is no date, so the page shows a blank field
			// instead of the text "null".
			if (atmMagAcc.getAtmMagAccDtPrimaInst() != null) {
				SimpleDateFormat fmt = new SimpleDateFormat("dd/MM/yyyy");
				String dtPrimaInst = fmt.format(atmMagAcc.getAtmMagAccDtPrimaInst());
				this.setAtmMagAccDtPrimaInst(dtPrimaInst);
			} else {
				this.setAtmMagAccDtPrimaInst("");
			}
			
			// One formatter is reused for the expected, planned and replanned dates; a missing
			// date becomes "".
			SimpleDateFormat fmt = new SimpleDateFormat("dd/MM/yyyy");
			String dt = null;

			if (atmMagAcc.getAtmMagAccDtPrevista() != null) {
				dt = fmt.format(atmMagAcc.getAtmMagAccDtPrevista());
				this.setDtPrevistaForm(dt);
			} 
			else {
				this.setDtPrevistaForm("");
			}

			if (atmMagAcc.getAtmMagAccDtPianific() != null) {
				dt = fmt.format(atmMagAcc.getAtmMagAccDtPianific());
				this.setDtPianificazioneForm(dt);
			} 
			else {
				this.setDtPianificazioneForm("");
			}
			
			if (atmMagAcc.getAtmMagAccRipianific() != null) {
				dt = fmt.format(atmMagAcc.getAtmMagAccRipianific());
				this.setDtRipianificazioneForm(dt);
			}
			else {
				this.setDtRipianificazioneForm("");
			}
			this.setAtmMagAccDispBancaForm(atmMagAcc.getAtmMagAccDispBanca());
			
		} catch (IllegalAccessException e) {
		} catch (InvocationTargetException e) {
		}		
	}
	
	/**
	 * Enforces all-or-nothing on ABI, ATM code, request number and row number, throwing one shared
	 * message if only some are filled. For example, an ABI with an empty row number throws, and so
	 * does a row number with an empty ABI. It returns false in every case that doesn't throw, so
	 * callers use it only for the exception.
	 */
	public boolean checkCampiRichiestaAlmenoUnoVuoto() throws BusinessException {

		// This single message covers every partial-fill case.
		String messaggio_errore_prenotazione = new String ("Nel caso si voglia effettuare una prenotazione, tutti i campi relativi alla richiesta associata devono essere compilati");
		
		if (!StringUtil.isEmpty(getAtmRicAbi())) {
			if (StringUtil.isEmpty(getAtmRicCodAtm()) )	
				throw new BusinessException (messaggio_errore_prenotazione);
			else if (StringUtil.isEmpty(getAtmRicNumero()) )	
				throw new BusinessException (messaggio_errore_prenotazione);			
			else if (StringUtil.isEmpty(getAtmRigaRicNumero()) )	
				throw new BusinessException (messaggio_errore_prenotazione);
			else return false;
		}
		else 	
			if ( (!StringUtil.isEmpty(getAtmRicCodAtm())) ||
				 (!StringUtil.isEmpty(getAtmRicNumero()) ) ||
				 (!StringUtil.isEmpty(getAtmRigaRicNumero()) ) )
				
				throw new BusinessException (messaggio_errore_prenotazione);
		return false;
	}
	
	/**
	 * Returns true only if all four request fields are null or empty; toPojo checks this first to
	 * decide whether to clear the reservation.
	 */
	public boolean checkCampiRichiestaTuttiVuoti() {
		
		if ( (StringUtil.isEmpty(getAtmRicAbi())) && 
			 (StringUtil.isEmpty(getAtmRicCodAtm()) ) &&
		     (StringUtil.isEmpty(getAtmRicNumero()) ) &&
			 (StringUtil.isEmpty(getAtmRigaRicNumero())) )
			 
			 return true;
		return false;
	}
	
	/**
	 * Builds the request key from ABI, ATM code and request number. The number must parse as a
	 * long, and a request that isn't found throws "Richiesta inesistente".
	 */
	public AtmRichieste findRichiesta() throws BusinessException {
		
	//	verifico l'esistenza della richiesta
		AtmRichiesteId idRichieste = new AtmRichiesteId();
		idRichieste.setAtmRicAbi(this.getAtmRicAbi());
		idRichieste.setAtmRicCodAtm(this.getAtmRicCodAtm());
		idRichieste.setAtmRicNumero(Long.parseLong(this.getAtmRicNumero()));
				
		AtmRichiesteDAO dao= new AtmRichiesteDAO();
		AtmRichieste richiesta = dao.findById(idRichieste);
		
		if (richiesta==null) {
			throw new BusinessException("Richiesta inesistente");
		}		
		return richiesta;
	}
	
	/**
	 * Only request states "00" and "10" allow a reservation. Any other state throws, so the true
	 * result only means the check passed.
	 */
	public boolean checkRichiesta(AtmRichieste richiesta) throws BusinessException {
		
		//verifico lo stato della richiesta
		if ((richiesta.getAtmRicFStato().equals("00")) || (richiesta.getAtmRicFStato().equals("10"))) 	
			return true;
		else 
			throw new BusinessException("Lo stato della richiesta non consente la prenotazione");
	}
	
	/**
	 * The request-accessory DAO decides from the request key whether the planned work type allows
	 * a reservation; false becomes an exception.
	 */
	public boolean checkIsPrenotabileRichiesta(AtmRichieste richiesta) throws BusinessException {
		AtmRichiesteAccDAOCustom richDAO= new AtmRichiesteAccDAOCustom();
		boolean isPrenotabile = richDAO.isPrenotabileByRichiesta(richiesta.getId());
		if (isPrenotabile) return true;
		else
			throw new BusinessException("Il tipo lavoro previsto non consente la prenotazione");
	}
	
	/**
	 * Reads the status that BeanUtils copied from the form onto the entity. Only "00" and "05"
	 * allow a reservation.
	 */
	public boolean isStatoAccDispImp(Serializable pojo) throws BusinessException {
		
		if ((((AtmMagAcc)pojo).getAtmMagAccStato().equals("00")) || (((AtmMagAcc)pojo).getAtmMagAccStato().equals("05"))) 
			return true;
		else
			throw new BusinessException("Lo stato dell'articolo di magazzino non consente la prenotazione");
		
	}

	/**
	 * Builds the request-row key from the row number plus the three parts of the request key. The
	 * row must exist, and its accessory code must equal the code of the model already set on the
	 * entity by toPojo.
	 */
	public boolean checkCoerenzaModello(AtmRichieste richiesta, String numRiga, Serializable pojo) throws BusinessException {
		
		AtmRichiesteAccId idRichAcc = new AtmRichiesteAccId();
		AtmRichiesteAccDAOCustom richAccDAO = new AtmRichiesteAccDAOCustom();
				
		idRichAcc.setAtmRicAccRiga(Long.parseLong(numRiga));
		idRichAcc.setAtmRicAccAbi(richiesta.getId().getAtmRicAbi());
		idRichAcc.setAtmRicAccAtm(richiesta.getId().getAtmRicCodAtm());
		idRichAcc.setAtmRicAccNumero(richiesta.getId().getAtmRicNumero());
		
		
		AtmRichiesteAcc richAcc = richAccDAO.findById(idRichAcc);
		
		if (richAcc == null) {	
			throw new BusinessException("Richiesta accessorio inesistente.");
		}
		// The entity's model was set before the reservation block, so getAtmTaAccessorio is
		// non-null here.
		if (((AtmMagAcc)pojo).getAtmTaAccessorio().getAtmAccCodice().equals(richAcc.getAtmTaAccessorio().getAtmAccCodice())) 
		{
			return true;
		}
		else 
			throw new BusinessException("Il modello accessorio e' diverso dal modello indicato nella richiesta accessorio.");
	}
	
	/**
	 * The DAO decides from the request, the row and this item whether a reservation already
	 * exists; finding one throws, and finding none returns true.
	 */
	public boolean checkEsistenzaPrenotazione(AtmRichieste richiesta, String riga, AtmMagAcc pojo) throws BusinessException {
		
		AtmMagAccDAOCustom magAccDAO = new AtmMagAccDAOCustom(null);
		boolean esiste_prenotazione = magAccDAO.checkPrenotazioneAccByRichiesta(richiesta, riga, pojo);
		
		if (esiste_prenotazione) 
			throw new BusinessException("L'accessorio risulta gia' prenotato");
		else
			return true;
	}

	/**
	 * Struts gets no field errors from here; toPojo raises all rejections as BusinessException
	 * instead.
	 */
	@Override
	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
		ActionErrors errors = new ActionErrors();
		return  errors;
	}
	
	/**
	 * Null or empty values are returned as they are; anything else is trimmed and upper-cased on
	 * every read, while the stored value keeps the raw input.
	 */
	public String getAtmMagAccMatr() {
		if (StringUtil.isNotEmpty(this.atmMagAccMatr))
			return this.atmMagAccMatr.trim().toUpperCase();
		return this.atmMagAccMatr;
	}
	public void setAtmMagAccMatr(String atmMagAccMatr) {
		this.atmMagAccMatr = atmMagAccMatr;
	}
	public String getAtmMagAccCodAcc() {
		return atmMagAccCodAcc;
	}
	public void setAtmMagAccCodAcc(String atmMagAccCodAcc) {
		this.atmMagAccCodAcc = atmMagAccCodAcc;
	}
	public String getAtmMagAccDescrAcc() {
		return atmMagAccDescrAcc;
	}
	public void setAtmMagAccDescrAcc(String atmMagAccDescrAcc) {
		this.atmMagAccDescrAcc = atmMagAccDescrAcc;
	}
	public String getAtmMagAccFProprieta() {
		return atmMagAccFProprieta;
	}
	public void setAtmMagAccFProprieta(String atmMagAccFProprieta) {
		this.atmMagAccFProprieta = atmMagAccFProprieta;
	}
	public String getAtmMagAccCodFornitore() {
		return atmMagAccCodFornitore;
	}
	public void setAtmMagAccCodFornitore(String atmMagAccCodFornitore) {
		this.atmMagAccCodFornitore = atmMagAccCodFornitore;
	}
	public String getAtmMagAccStato() {
		return atmMagAccStato;
	}
	public void setAtmMagAccStato(String atmMagAccStato) {
		this.atmMagAccStato = atmMagAccStato;
	}
	public String getAtmMagAccCosto() {
		return atmMagAccCosto;
	}
	public void setAtmMagAccCosto(String atmMagAccCosto) {
		this.atmMagAccCosto = atmMagAccCosto;
	}
	public String getAtmMagAccMesiGar() {
		return atmMagAccMesiGar;
	}
	public void setAtmMagAccMesiGar(String atmMagAccMesiGar) {
		this.atmMagAccMesiGar = atmMagAccMesiGar;
	}
	public String getAtmMagAccDataScadGar() {
		return atmMagAccDataScadGar;
	}
	public void setAtmMagAccDataScadGar(String atmMagAccDataScadGar) {
		this.atmMagAccDataScadGar = atmMagAccDataScadGar;
	}
	public String getAtmMagAccDataDismiss() {
		return atmMagAccDataDismiss;
	}
	public void setAtmMagAccDataDismiss(String atmMagAccDataDismiss) {
		this.atmMagAccDataDismiss = atmMagAccDataDismiss;
	}
	public String getAtmMagAccNote() {
		return atmMagAccNote;
	}
	public void setAtmMagAccNote(String atmMagAccNote) {
		this.atmMagAccNote = atmMagAccNote;
	}
	public String getCostruttore() {
		return costruttore;
	}
	public void setCostruttore(String costruttore) {
		this.costruttore = costruttore;
	}
	public String getAtmMagAccAbi() {
		return atmMagAccAbi;
	}
	public void setAtmMagAccAbi(String atmMagAccAbi) {
		this.atmMagAccAbi = atmMagAccAbi;
	}
	public String getAtmMagAccLeasing() {
		return atmMagAccLeasing;
	}
	public void setAtmMagAccLeasing(String atmMagAccLeasing) {
		this.atmMagAccLeasing = atmMagAccLeasing;
	}
	public String getAtmMagAccDataAcquisto() {
		return atmMagAccDataAcquisto;
	}

	public void setAtmMagAccDataAcquisto(String atmMagAccDataAcquisto) {
		this.atmMagAccDataAcquisto = atmMagAccDataAcquisto;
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
	
	public String getAtmRigaRicNumero() {
		return atmRigaRicNumero;
	}
	public void setAtmRigaRicNumero(String atmRigaRicNumero) {
		this.atmRigaRicNumero = atmRigaRicNumero;
	}
	
	public String getAtmMagAccOrdineCartasi() {
		return atmMagAccOrdineCartasi;
	}

	public void setAtmMagAccOrdineCartasi(String atmMagAccOrdineCartasi) {
		this.atmMagAccOrdineCartasi = atmMagAccOrdineCartasi;
	}
	
	
	public String getAtmMagAccFatturaNumForm() {
		return atmMagAccFatturaNumForm;
	}

	public void setAtmMagAccFatturaNumForm(String atmMagAccFatturaNumForm) {
		this.atmMagAccFatturaNumForm = atmMagAccFatturaNumForm;
	}
	
	
	public String getAtmMagAccMagazzForm() {
		return atmMagAccMagazzForm;
	}

	public void setAtmMagAccMagazzForm(String atmMagAccMagazzForm) {
		this.atmMagAccMagazzForm = atmMagAccMagazzForm;
	}
	
	public String getAtmMagAccDtPrimaInst() {
		return atmMagAccDtPrimaInst;
	}

	public void setAtmMagAccDtPrimaInst(String atmMagAccDtPrimaInst) {
		this.atmMagAccDtPrimaInst = atmMagAccDtPrimaInst;
	}

	/**
	 * Struts calls reset before populating the form from the request. The ABI therefore defaults
	 * to the operator's ABI, and a submitted ABI parameter overrides it.
	 */
	public void reset(ActionMapping mapping, HttpServletRequest request) {
		 this.setAtmMagAccAbi(AtmUtil.getAbiOperatore(request));
	}

	public String getAtmMagAccDdt() {
		return atmMagAccDdt;
	}

	public void setAtmMagAccDdt(String atmMagAccDdt) {
		this.atmMagAccDdt = atmMagAccDdt;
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
	
	/**
	 * Uses a get prefix rather than is, so bean access matches on the getPopupDatePianific name.
	 */
	public boolean getPopupDatePianific() {
		return popupDatePianific;
	}

	public void setPopupDatePianific(boolean popupDatePianific) {
		this.popupDatePianific = popupDatePianific;
	}

	public String getAtmMagAccDispBancaForm() {
		return atmMagAccDispBancaForm;
	}

	public void setAtmMagAccDispBancaForm(String atmMagAccDispBancaForm) {
		this.atmMagAccDispBancaForm = atmMagAccDispBancaForm;
	}
	

}
