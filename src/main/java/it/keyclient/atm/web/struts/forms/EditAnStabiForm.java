/*
 * Struts form bean that converts an AnStabi record to and from request strings, for both creating
 * and editing. toPojo copies matching properties onto a new or given entity. It then resolves CAP,
 * province, nation, external supplier, CTI type, ABI/CAB and client through DAOs and checks the
 * opening and pause times, throwing BusinessException with a user message at the first problem.
 * fromPojo runs the other way and also fills display-only fields such as the province description,
 * bank denomination, external contact details and host code. reset prefills client data from the
 * id_cliente parameter, and validate adds no errors, so all checks happen in toPojo.
 */
package it.keyclient.atm.web.struts.forms;

import it.keyclient.atm.bl.GestioneAcquiringAtmBl;
import it.keyclient.atm.dataaccess.custom.AnAbicabDAOCustom;
import it.keyclient.atm.dataaccess.custom.AnPropservDAOCustom;
import it.keyclient.atm.dataaccess.custom.FornitoreMailDAOCustom;
import it.keyclient.atm.dataaccess.generated.AnAbicab;
import it.keyclient.atm.dataaccess.generated.AnAbicabDAO;
import it.keyclient.atm.dataaccess.generated.AnAbicabId;
import it.keyclient.atm.dataaccess.generated.AnCap;
import it.keyclient.atm.dataaccess.generated.AnCapDAO;
import it.keyclient.atm.dataaccess.generated.AnCapId;
import it.keyclient.atm.dataaccess.generated.AnCliente;
import it.keyclient.atm.dataaccess.generated.AnClienteDAO;
import it.keyclient.atm.dataaccess.generated.AnFornitore;
import it.keyclient.atm.dataaccess.generated.AnFornitoreDAO;
import it.keyclient.atm.dataaccess.generated.AnNazioneDAO;
import it.keyclient.atm.dataaccess.generated.AnPropserv;
import it.keyclient.atm.dataaccess.generated.AnStabi;
import it.keyclient.atm.dataaccess.generated.AnTipcti;
import it.keyclient.atm.dataaccess.generated.AnTipctiDAO;
import it.keyclient.atm.util.AtmUtil;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.data.BasicPojo;
import it.softeam.weblibrary.util.StringUtil;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.log4j.Logger;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

/**
 * Properties pass between this form and AnStabi mainly by name through BeanUtils.copyProperties. A
 * form field whose name matches an entity property is therefore copied automatically in both
 * directions, while differently named fields are converted by hand in toPojo and fromPojo.
 */
public class EditAnStabiForm extends ActionForm implements IBasicForm {

	private static final long serialVersionUID = 1L;

	/**
	 * One logger is shared under the package name, so messages from this form are not told apart
	 * by class.
	 */
	protected static Logger logger = Logger.getLogger("it.keyclient.atm.web.struts.forms");

	private String codCliente;
	private String codStabi;
	private String codAbi;
	private String ragSocCliente;
	private String indirizzo;
	private String codCap;
	private String codLocalita;
	private String codProvincia;
	private String descrProvincia;
	private String codNazione;
	private String insegna;
	private String codFiliale;
	private String codCab;
	/**
	 * Display-only: filled by fromPojo from the ABI/CAB denomination, and set to an empty string
	 * when no row matches.
	 */
	private String denomPubbForm;

	private String atmTipoUbi;
	private String atmTipoPrimaNotifica;
	private String atmCodAssfor;
	private String atmCodContEsternForn;
	/**
	 * The time fields carry a Form suffix so their names differ from the entity's aperturaDal,
	 * aperturaAl, pausaDal and pausaAl. copyProperties therefore never copies them, and conversion
	 * happens only through StringUtil.timeToLong in toPojo and StringUtil.longToTime in fromPojo.
	 */
	private String pausaAlForm;
	private String aperturaDalForm;

	private String aperturaAlForm;
	private String prefisso;
	private String nrTelefono;
	private String nrFax;
	/**
	 * The getter getEMail gives the bean property name "EMail", because JavaBeans keeps the case
	 * of a name whose first two letters are uppercase, so copyProperties matches it by that exact
	 * name.
	 */
	private String EMail;

	/**
	 * Contact fields of the external supplier, filled only by fromPojo from the linked AnFornitore
	 * and its mail lookup.
	 */
	private String prefissoContExt;
	private String nrTelefonoContExt;
	private String emailContExt;

	/**
	 * In edit mode toPojo overwrites both with the stored record's values before copying, so the
	 * CTI type saved is the one already on the record, not one sent with the request.
	 */
	private String codStabcti;
	private String codCti;

	/**
	 * Each month flag is set to "S" by reset. A flag missing from the request therefore keeps "S"
	 * when Struts populates the form.
	 */
	private String FGennaio;
	private String FFebbraio;
	private String FMarzo;
	private String FAprile;
	private String FMaggio;
	private String FGiugno;
	private String FLuglio;
	private String FAgosto;
	private String FSettembre;
	private String FOttobre;
	private String FNovembre;
	private String FDicembre;

	/**
	 * These flags and FTurno are never read here; they move between form and entity only through
	 * the copyProperties calls, matched by their exact names.
	 */
	private String FLuM;
	private String FLuP;
	private String FMaM;
	private String FMaP;
	private String FMeM;
	private String FMeP;
	private String FGiM;
	private String FGiP;
	private String FVeM;
	private String FVeP;
	private String FSaM;
	private String FSaP;
	private String FDoM;
	private String FDoP;
	private String FTurno;
	private String pausaDalForm;
	private String note;

	/**
	 * Display string built by fromPojo as the host code, " - ", and its decoded text, or an empty
	 * string when the proponent has no host code.
	 */
	private String atmCodHost;


	/**
	 * @return the pausaDalForm
	 */
	public String getPausaDalForm() {
		return pausaDalForm;
	}

	/**
	 * @param pausaDalForm the pausaDalForm to set
	 */
	public void setPausaDalForm(String pausaDalForm) {
		this.pausaDalForm = pausaDalForm;
	}

	/**
	 * @return the pausaAlForm
	 */
	public String getPausaAlForm() {
		return pausaAlForm;
	}

	/**
	 * @param pausaAlForm the pausaAlForm to set
	 */
	public void setPausaAlForm(String pausaAlForm) {
		this.pausaAlForm = pausaAlForm;
	}

	/**
	 * @return the aperturaDalForm
	 */
	public String getAperturaDalForm() {
		return aperturaDalForm;
	}

	/**
	 * @param aperturaDalForm the aperturaDalForm to set
	 */
	public void setAperturaDalForm(String aperturaDalForm) {
		this.aperturaDalForm = aperturaDalForm;
	}

	/**
	 * @return the aperturaAlForm
	 */
	public String getAperturaAlForm() {
		return aperturaAlForm;
	}

	/**
	 * @param aperturaAlForm the aperturaAlForm to set
	 */
	public void setAperturaAlForm(String aperturaAlForm) {
		this.aperturaAlForm = aperturaAlForm;
	}

	/**
	 * The accessor names keep the leading capital of their fields, so the bean property names are
	 * FLuM, FLuP and so on.
	 */
	public String getFLuM() {
		return FLuM;
	}
	public void setFLuM(String luM) {
		FLuM = luM;
	}
	public String getFLuP() {
		return FLuP;
	}
	public void setFLuP(String luP) {
		FLuP = luP;
	}
	public String getFMaM() {
		return FMaM;
	}
	public void setFMaM(String maM) {
		FMaM = maM;
	}
	public String getFMaP() {
		return FMaP;
	}
	public void setFMaP(String maP) {
		FMaP = maP;
	}
	public String getFMeM() {
		return FMeM;
	}
	public void setFMeM(String meM) {
		FMeM = meM;
	}
	public String getFMeP() {
		return FMeP;
	}
	public void setFMeP(String meP) {
		FMeP = meP;
	}
	public String getFGiM() {
		return FGiM;
	}
	public void setFGiM(String giM) {
		FGiM = giM;
	}
	public String getFGiP() {
		return FGiP;
	}
	public void setFGiP(String giP) {
		FGiP = giP;
	}
	public String getFVeM() {
		return FVeM;
	}
	public void setFVeM(String veM) {
		FVeM = veM;
	}
	public String getFVeP() {
		return FVeP;
	}
	public void setFVeP(String veP) {
		FVeP = veP;
	}
	public String getFSaM() {
		return FSaM;
	}
	public void setFSaM(String saM) {
		FSaM = saM;
	}
	public String getFSaP() {
		return FSaP;
	}
	public void setFSaP(String saP) {
		FSaP = saP;
	}
	public String getFDoM() {
		return FDoM;
	}
	public void setFDoM(String doM) {
		FDoM = doM;
	}
	public String getFDoP() {
		return FDoP;
	}
	public void setFDoP(String doP) {
		FDoP = doP;
	}
	public String getFTurno() {
		return FTurno;
	}
	public void setFTurno(String turno) {
		FTurno = turno;
	}

	public String getFGennaio() {
		return FGennaio;
	}
	public void setFGennaio(String gennaio) {
		FGennaio = gennaio;
	}
	public String getFFebbraio() {
		return FFebbraio;
	}
	public void setFFebbraio(String febbraio) {
		FFebbraio = febbraio;
	}
	public String getFMarzo() {
		return FMarzo;
	}
	public void setFMarzo(String marzo) {
		FMarzo = marzo;
	}
	public String getFAprile() {
		return FAprile;
	}
	public void setFAprile(String aprile) {
		FAprile = aprile;
	}
	public String getFMaggio() {
		return FMaggio;
	}
	public void setFMaggio(String maggio) {
		FMaggio = maggio;
	}
	public String getFGiugno() {
		return FGiugno;
	}
	public void setFGiugno(String giugno) {
		FGiugno = giugno;
	}
	public String getFLuglio() {
		return FLuglio;
	}
	public void setFLuglio(String luglio) {
		FLuglio = luglio;
	}
	public String getFAgosto() {
		return FAgosto;
	}
	public void setFAgosto(String agosto) {
		FAgosto = agosto;
	}
	public String getFSettembre() {
		return FSettembre;
	}
	public void setFSettembre(String settembre) {
		FSettembre = settembre;
	}
	public String getFOttobre() {
		return FOttobre;
	}
	public void setFOttobre(String ottobre) {
		FOttobre = ottobre;
	}
	public String getFNovembre() {
		return FNovembre;
	}
	public void setFNovembre(String novembre) {
		FNovembre = novembre;
	}
	public String getFDicembre() {
		return FDicembre;
	}
	public void setFDicembre(String dicembre) {
		FDicembre = dicembre;
	}



	/**
	 * @return the codCliente
	 */
	public String getCodCliente() {
		return codCliente;
	}

	/**
	 * @param codCliente the codCliente to set
	 */
	public void setCodCliente(String codCliente) {
		this.codCliente = codCliente;
	}

	/**
	 * @return the codStabi
	 */
	public String getCodStabi() {
		return codStabi;
	}

	/**
	 * @param codStabi the codStabi to set
	 */
	public void setCodStabi(String codStabi) {
		this.codStabi = codStabi;
	}

	/**
	 * @return the indirizzo
	 */
	public String getIndirizzo() {
		return indirizzo;
	}

	/**
	 * @param indirizzo the indirizzo to set
	 */
	public void setIndirizzo(String indirizzo) {
		this.indirizzo = indirizzo;
	}

	/**
	 * @return the codLocalita
	 */
	public String getCodLocalita() {
		return codLocalita;
	}

	/**
	 * @param codLocalita the codLocalita to set
	 */
	public void setCodLocalita(String codLocalita) {
		this.codLocalita = codLocalita;
	}

	/**
	 * @return the codProvincia
	 */
	public String getCodProvincia() {
		return codProvincia;
	}

	/**
	 * @param codProvincia the codProvincia to set
	 */
	public void setCodProvincia(String codProvincia) {
		this.codProvincia = codProvincia;
	}

	/**
	 * @return the codNazione
	 */
	public String getCodNazione() {
		return codNazione;
	}

	/**
	 * @param codNazione the codNazione to set
	 */
	public void setCodNazione(String codNazione) {
		this.codNazione = codNazione;
	}

	/**
	 * @return the insegna
	 */
	public String getInsegna() {
		return insegna;
	}

	/**
	 * @param insegna the insegna to set
	 */
	public void setInsegna(String insegna) {
		this.insegna = insegna;
	}

	/**
	 * @return the prefisso
	 */
	public String getPrefisso() {
		return prefisso;
	}

	/**
	 * @param prefisso the prefisso to set
	 */
	public void setPrefisso(String prefisso) {
		this.prefisso = prefisso;
	}

	/**
	 * @return the nrTelefono
	 */
	public String getNrTelefono() {
		return nrTelefono;
	}

	/**
	 * @param nrTelefono the nrTelefono to set
	 */
	public void setNrTelefono(String nrTelefono) {
		this.nrTelefono = nrTelefono;
	}

	/**
	 * @return the nrFax
	 */
	public String getNrFax() {
		return nrFax;
	}

	/**
	 * @param nrFax the nrFax to set
	 */
	public void setNrFax(String nrFax) {
		this.nrFax = nrFax;
	}

	/**
	 * @return the eMail
	 */
	public String getEMail() {
		return EMail;
	}

	/**
	 * @param mail the eMail to set
	 */
	public void setEMail(String mail) {
		EMail = mail;
	}

	@SuppressWarnings("deprecation")
	public BasicPojo toPojo(Serializable pojo) throws BusinessException {

		// A null argument means insert: a fresh AnStabi is created and the edit-only step that
		// restores the CTI fields is skipped.
		boolean insertMode = false;

		if(pojo == null) {
			pojo = new AnStabi();
			insertMode = true;
		}

		try {

			if(!insertMode) {

				try {
					// Read from the stored record before copyProperties, so the copy below writes
					// these values back onto the entity. If the record has no AnTipcti the failure
					// is only logged, and codStabcti may already have been replaced by then.
					setCodStabcti(Long.toString(((AnStabi)pojo).getCodStabcti()));
					setCodCti(((AnStabi)pojo).getAnTipcti().getCodCti());
				} catch (Exception e) {
					logger.error("Impossibile recuperare codCti e codStabCti precedenti.");
				}
			}

			// Copies form to entity, destination first. Every field with a matching writable
			// property on AnStabi is converted and overwritten, including empty strings from the
			// request.
			BeanUtils.copyProperties(pojo,this);

			// The CAP key combines localita and cap code, so a CAP that exists only under another
			// localita is still rejected.
			AnCapId capId = new AnCapId(this.getCodLocalita(), this.getCodCap());
			AnCapDAO capDao= new AnCapDAO();
			AnCap cap = capDao.findById(capId);

			if(cap == null) {
				throw new BusinessException("CAP "+getCodCap()+" inesistente per la localita' "+getCodLocalita());
			}

			((AnStabi)pojo).setAnCap(cap);
			((AnStabi)pojo).setAnProvinciaByCodProvincia(cap.getAnProvincia());
			// Writes the province derived from the CAP back into the form, so a redisplayed page
			// shows that province whatever was submitted.
			this.setCodProvincia(cap.getAnProvincia().getCodProvincia());
			this.setDescrProvincia(cap.getAnProvincia().getDescr());

			AnNazioneDAO nazioneDao= new AnNazioneDAO();
			((AnStabi)pojo).setAnNazione(nazioneDao.findById(this.getCodNazione()));

			// The short sign name holds at most 24 characters. A 30-character insegna keeps its
			// first 24, a 10-character one is kept whole, and an empty one becomes "".
			if(StringUtil.isNotEmpty(((AnStabi)pojo).getInsegna())) {
				if(((AnStabi)pojo).getInsegna().length() > 24) {
					((AnStabi)pojo).setInsegnaSco(((AnStabi)pojo).getInsegna().substring(0, 24));
				}
				else {
					((AnStabi)pojo).setInsegnaSco(((AnStabi)pojo).getInsegna());
				}
			}
			else {
				((AnStabi)pojo).setInsegnaSco("");
			}

			// Same 24-character cut as insegnaSco, applied to the localita code of the resolved
			// CAP.
			if(StringUtil.isNotEmpty(((AnStabi)pojo).getAnCap().getTaLocalita().getCodLocalita())) {
				if(((AnStabi)pojo).getAnCap().getTaLocalita().getCodLocalita().length() > 24) {
					((AnStabi)pojo).setLocalitaSco(((AnStabi)pojo).getAnCap().getTaLocalita().getCodLocalita().substring(0, 24));
				}
				else {
					((AnStabi)pojo).setLocalitaSco(((AnStabi)pojo).getAnCap().getTaLocalita().getCodLocalita());
				}
			}
			else {
				((AnStabi)pojo).setLocalitaSco("");
			}

			AnFornitoreDAO daoFornitore = new AnFornitoreDAO();

			// An empty code clears the external contact link. A non-empty code must name an
			// existing supplier, or the save is refused.
			if(StringUtil.isNotEmpty(getAtmCodContEsternForn())) {
				AnFornitore forn = daoFornitore.findById(getAtmCodContEsternForn());

				if(forn==null) {
					throw new BusinessException("Impossibile recuperare contatto esterno con codice="+getAtmCodContEsternForn()+". " +
							"Contatto esterno inesistente");
				}

				((AnStabi) pojo).setAnFornitoreByAtmCodContEsterForn(forn);
			}
			else {
				((AnStabi) pojo).setAnFornitoreByAtmCodContEsterForn(null);
			}

			// An empty code removes the CTI type. In edit mode the code here is the one restored
			// from the stored record at the start.
			if(StringUtil.isNotEmpty(getCodCti())) {
				AnTipctiDAO tipoCtiDao = new AnTipctiDAO();
				AnTipcti tipoCti = tipoCtiDao.findById(getCodCti());

				if(tipoCti==null) {
					throw new BusinessException("Tipo CTI "+getCodCti()+" inesistente");
				}

				((AnStabi)pojo).setAnTipcti(tipoCti);
			}
			else {
				((AnStabi)pojo).setAnTipcti(null);
			}

			// gestione campi apertura
			if(StringUtil.isNotEmpty(getAperturaDalForm())) {
				// Each time string becomes a Long through StringUtil.timeToLong. A parse failure
				// becomes a BusinessException that names the field and appends the parser's
				// message, and an empty string stores null.
				try {
					((AnStabi) pojo).setAperturaDal(StringUtil.timeToLong(getAperturaDalForm()));
				} catch (Exception e) {
					throw new BusinessException("Orario di apertura errato. "+e.getMessage());
				}
			}
			else {
				((AnStabi) pojo).setAperturaDal(null);
			}

			if(StringUtil.isNotEmpty(getAperturaAlForm())) {
				try {
					((AnStabi) pojo).setAperturaAl(StringUtil.timeToLong(getAperturaAlForm()));
				} catch (Exception e) {
					throw new BusinessException("Orario di chiusura errato. "+e.getMessage());
				}
			}
			else {
				((AnStabi) pojo).setAperturaAl(null);
			}

			if(StringUtil.isNotEmpty(getPausaAlForm())) {
				try {
					((AnStabi) pojo).setPausaAl(StringUtil.timeToLong(getPausaAlForm()));
				} catch (Exception e) {
					throw new BusinessException("Orario di fine pausa errato. "+e.getMessage());
				}
			}
			else {
				((AnStabi) pojo).setPausaAl(null);
			}

			if(StringUtil.isNotEmpty(getPausaDalForm())) {
				try {
					((AnStabi) pojo).setPausaDal(StringUtil.timeToLong(getPausaDalForm()));
				} catch (Exception e) {
					throw new BusinessException("Orario di inizio pausa errato. "+e.getMessage());
				}
			}
			else {
				((AnStabi) pojo).setPausaDal(null);
			}

			// The rules form one else-if chain, so only the first broken rule is reported. Opening
			// and closing times must be both set or both empty, and so must the two pause times.
			// Pause times need opening times. With all four set, the values must satisfy
			// aperturaDal < pausaDal < pausaAl <= aperturaAl. For example, pausaAl equal to
			// aperturaAl passes, but pausaDal equal to aperturaDal fails.
			if(((((AnStabi) pojo).getAperturaAl()!=null) && (((AnStabi) pojo).getAperturaDal()==null)) ||
					(((((AnStabi) pojo).getAperturaAl()==null) && ((AnStabi) pojo).getAperturaDal()!=null))) {
				throw new BusinessException("Valorizzare sia l'orario di apertura che quello di chiusura o lasciare vuoti entrambi");
			}
			else if(((((AnStabi) pojo).getPausaAl()!=null) && (((AnStabi) pojo).getPausaDal()==null)) ||
					(((((AnStabi) pojo).getPausaAl()==null) && ((AnStabi) pojo).getPausaDal()!=null))) {
				throw new BusinessException("Valorizzare sia l'orario di inizio pausa che quello di fine o lasciare vuoti entrambi");
			}
			else if(((AnStabi) pojo).getPausaAl() != null && ((AnStabi) pojo).getAperturaAl() == null) {
				throw new BusinessException("Se vengono compilati gli orari di pausa, devono essere compilati anche gli orari di apertura e chiusura");
			}
			else if((((AnStabi) pojo).getAperturaAl()!=null) && (((AnStabi) pojo).getAperturaDal()!=null) && (((AnStabi) pojo).getAperturaAl() <= ((AnStabi) pojo).getAperturaDal())) {
				throw new BusinessException("L'orario di apertura deve essere precedente all'orario di chiusura");
			}
			else if((((AnStabi) pojo).getPausaAl()!=null) && (((AnStabi) pojo).getPausaDal()!=null) && (((AnStabi) pojo).getPausaAl() <= ((AnStabi) pojo).getPausaDal())) {
				throw new BusinessException("L'orario di inizio pausa deve essere precedente all'orario di fine pausa");
			}
			else if((((AnStabi) pojo).getPausaDal()!=null) && (((AnStabi) pojo).getAperturaDal()!=null) && (((AnStabi) pojo).getPausaDal() <= ((AnStabi) pojo).getAperturaDal())) {
				throw new BusinessException("L'orario di inizio pausa deve essere successivo all'orario di apertura");
			}
			else if((((AnStabi) pojo).getPausaAl()!=null) && (((AnStabi) pojo).getAperturaAl()!=null) && (((AnStabi) pojo).getPausaAl() > ((AnStabi) pojo).getAperturaAl())) {
				throw new BusinessException("L'orario di fine pausa deve essere precedente all'orario di chiusura");
			}

			// The ABI comes from the form (set by reset from the client's proponent) and the CAB
			// from the request. A pair with no AnAbicab row stops the save.
			AnAbicabDAO cabDao = new AnAbicabDAO();
			AnAbicab cab = cabDao.findById(new AnAbicabId(getCodAbi(), getCodCab()));

			if(cab == null) {
				throw new BusinessException("CAB non trovato");
			}

			AnClienteDAO daoCliente = new AnClienteDAO();
			// A null or non-numeric codCliente throws NumberFormatException. That is unchecked, so
			// it passes through the catch blocks below to the caller.
			AnCliente cli = daoCliente.findById(Long.parseLong(getCodCliente()));

			if(cli==null) {
				throw new BusinessException("Impossibile recuperare cliente con codice="+getCodCliente()+". " +
						"Cliente inesistente");
			}

			((AnStabi) pojo).setAnCliente(cli);


			// copyProperties has already copied the note, so this only replaces it when it is
			// longer than 2000 characters. A 2500-character note is cut to its first 2000.
			if(StringUtil.isNotEmpty(getNote()) && getNote().length()>2000) {
				String note = getNote().substring(0,2000);
				((AnStabi) pojo).setNote(note);
			}
		} catch (IllegalAccessException e) {
		} catch (InvocationTargetException e) {
		}

		// The two reflection exceptions from copyProperties are caught without a message, and
		// whatever has been set on the pojo up to that point is returned.
		return (BasicPojo)pojo;
	}

	@SuppressWarnings("deprecation")
	public void fromPojo(BasicPojo pojo) {

		// Any BasicPojo that is not an AnStabi fails here with ClassCastException.
		AnStabi record = (AnStabi)pojo;

		try{

			// Copies entity to form, destination first, so every matching property is overwritten
			// with the record's value converted to a string.
			BeanUtils.copyProperties(this,record);

			// These lines assume the record has its province, CAP, id, nation and client loaded. A
			// null one throws NullPointerException, which is not among the exceptions caught
			// below.
			this.setDescrProvincia(record.getAnProvinciaByCodProvincia().getDescr());
			this.setCodProvincia(record.getAnProvinciaByCodProvincia().getCodProvincia());

			this.setCodCap(record.getAnCap().getId().getCodCap());
			this.setCodLocalita(record.getAnCap().getId().getCodLocalita());

			this.setCodCliente(record.getId().getCodCliente().toString());
			this.setCodStabi(record.getId().getCodStabi().toString());

			this.setCodNazione(record.getAnNazione().getCodNazione());

			// The ABI is taken from the client's proponent code rather than from a field of the
			// record, and the same value keys both the denomination lookup and the
			// proponent-service lookup below.
			String codAbi = record.getAnCliente().getAnProponente().getCodProponente();
			String codCab = record.getCodCab();

			AnAbicabDAOCustom abiCabDAO = new AnAbicabDAOCustom();
			AnAbicabId idAbiCab = new AnAbicabId();
			idAbiCab.setAbi(codAbi);
			idAbiCab.setCab(codCab);
			AnAbicab abiCab = abiCabDAO.findById(idAbiCab);

			if(abiCab!=null) {
				this.setDenomPubbForm(abiCab.getDenomPub());
			}
			else {
				this.setDenomPubbForm("");
			}

			// When the record has no such supplier, the form keeps whatever value it already held.
			if(record.getAnFornitoreByAtmCodAssfor() != null) {
				this.setAtmCodAssfor(record.getAnFornitoreByAtmCodAssfor().getCodFornitore());
			}

			if(record.getAnFornitoreByAtmCodContEsterForn() != null) {

				this.setAtmCodContEsternForn(record.getAnFornitoreByAtmCodContEsterForn().getCodFornitore());

				AnFornitore forn = record.getAnFornitoreByAtmCodContEsterForn();

				if(forn!=null) {
					this.setNrTelefonoContExt(forn.getNrTelefono());
					this.setPrefissoContExt(forn.getPrefisso());
				}

				// Only a non-empty mail replaces emailContExt, so an empty or missing result
				// leaves the previous form value.
				FornitoreMailDAOCustom fornDAO = new FornitoreMailDAOCustom();
				String fornitoreMail = fornDAO.findMailByCodFornitore(forn.getCodFornitore());

				if(StringUtil.isNotEmpty(fornitoreMail)) {
					this.setEmailContExt(fornitoreMail);
				}

			}

			if(record.getAnTipcti() != null) {
				this.setCodCti(record.getAnTipcti().getCodCti());
			}

			// A null time leaves the form field unchanged instead of clearing it.
			if(record.getAperturaDal() != null) {
				this.setAperturaDalForm(StringUtil.longToTime(record.getAperturaDal()));
			}
			if(record.getAperturaAl() != null) {
				this.setAperturaAlForm(StringUtil.longToTime(record.getAperturaAl()));
			}
			if(record.getPausaDal() != null) {
				this.setPausaDalForm(StringUtil.longToTime(record.getPausaDal()));
			}
			if(record.getPausaAl() != null) {
				this.setPausaAlForm(StringUtil.longToTime(record.getPausaAl()));
			}


			// The host lookup has its own try, so any failure, including a missing
			// proponent-service row, is logged at fatal level and the rest of the form stays
			// filled.
			try {

				GestioneAcquiringAtmBl gestBl = new GestioneAcquiringAtmBl();

				AnPropservDAOCustom daoProp =new AnPropservDAOCustom();
				AnPropserv  propServ = daoProp.findByCodProponente(codAbi);

				if(propServ == null) {
					throw new BusinessException("Impossibile ricavare codice host da tabella proponente-servizio");
				}

				// For a host code C the result is C, then " - ", then the text from decodeCodHost.
				// An empty host code gives "".
				String codHost = "";
				if(propServ!=null && StringUtil.isNotEmpty(propServ.getCodHost())) {
					codHost = propServ.getCodHost()+" - "+gestBl.decodeCodHost(propServ.getCodHost(), true);
				}

				this.setAtmCodHost(codHost);

			}
			catch (Exception exc) {
				logger.fatal("Impossibile ricavare codice host da AN_PROPSERV");
			}

		}catch (IllegalAccessException e) {
		}catch (InvocationTargetException e) {
		}
	}

	/**
	 * Struts calls reset before copying request parameters into the form. The defaults set here
	 * therefore hold only for fields the request does not send.
	 */
	public void reset(ActionMapping mapping, HttpServletRequest request) {
		if(AtmUtil.getParameter(request, "id_cliente")!=null)
		{
			this.setCodCliente(AtmUtil.getParameter(request, "id_cliente"));
			AnClienteDAO dao = new AnClienteDAO();
			// The parameter is read again for the lookup. A non-numeric id_cliente throws
			// NumberFormatException, and an unknown client leaves codAbi, ragSocCliente and
			// insegna unchanged.
			AnCliente cli = dao.findById(Long.parseLong((AtmUtil.getParameter(request, "id_cliente"))));
			if(cli != null) {
				this.setCodAbi(cli.getAnProponente().getCodProponente());
				this.setRagSocCliente(cli.getRagSoc());
				// Insegna starts as the client's company name and stays so unless the request
				// supplies a value.
				this.setInsegna(cli.getRagSoc());
			}
		}
		this.setFGennaio("S");
		this.setFFebbraio("S");
		this.setFMarzo("S");
		this.setFAprile("S");
		this.setFMaggio("S");
		this.setFGiugno("S");
		this.setFLuglio("S");
		this.setFAgosto("S");
		this.setFSettembre("S");
		this.setFOttobre("S");
		this.setFNovembre("S");
		this.setFDicembre("S");

	}

	/**
	 * Always returns an empty ActionErrors. Rule violations surface later as BusinessException
	 * from toPojo.
	 */
	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
		ActionErrors errors = new ActionErrors();
		return errors;
	}

	public void setCodCap(String codCap) {
		this.codCap = codCap;
	}

	public String getCodCap() {
		return codCap;
	}

	public void setDescrProvincia(String descrProvincia) {
		this.descrProvincia = descrProvincia;
	}

	public String getDescrProvincia() {
		return descrProvincia;
	}

	public void setCodFiliale(String codFiliale) {
		this.codFiliale = codFiliale;
	}

	public String getCodFiliale() {
		return codFiliale;
	}


	public void setCodAbi(String codAbi) {
		this.codAbi = codAbi;
	}

	public String getCodAbi() {
		return codAbi;
	}

	public void setCodCab(String codCab) {
		this.codCab = codCab;
	}

	public String getCodCab() {
		return codCab;
	}

	public void setCodCti(String codCti) {
		this.codCti = codCti;
	}

	public String getCodCti() {
		return codCti;
	}

	public void setCodStabcti(String codStabcti) {
		this.codStabcti = codStabcti;
	}

	public String getCodStabcti() {
		return codStabcti;
	}

	public void setAtmTipoUbi(String atmTipoUbi) {
		this.atmTipoUbi = atmTipoUbi;
	}

	public String getAtmTipoUbi() {
		return atmTipoUbi;
	}

	public void setAtmTipoPrimaNotifica(String atmTipoPrimaNotifica) {
		this.atmTipoPrimaNotifica = atmTipoPrimaNotifica;
	}

	public String getAtmTipoPrimaNotifica() {
		return atmTipoPrimaNotifica;
	}

	public void setAtmCodAssfor(String atmCodAssfor) {
		this.atmCodAssfor = atmCodAssfor;
	}

	public String getAtmCodAssfor() {
		return atmCodAssfor;
	}

	public void setAtmCodContEsternForn(String atmCodContEsternForn) {
		this.atmCodContEsternForn = atmCodContEsternForn;
	}

	public String getAtmCodContEsternForn() {
		return atmCodContEsternForn;
	}


	public void setRagSocCliente(String ragSocCliente) {
		this.ragSocCliente = ragSocCliente;
	}

	public String getRagSocCliente() {
		return ragSocCliente;
	}

	public String getDenomPubbForm() {
		return denomPubbForm;
	}

	public void setDenomPubbForm(String denomPubbForm) {
		this.denomPubbForm = denomPubbForm;
	}

	public String getPrefissoContExt() {
		return prefissoContExt;
	}

	public void setPrefissoContExt(String prefissoContExt) {
		this.prefissoContExt = prefissoContExt;
	}

	public String getNrTelefonoContExt() {
		return nrTelefonoContExt;
	}

	public void setNrTelefonoContExt(String nrTelefonoContExt) {
		this.nrTelefonoContExt = nrTelefonoContExt;
	}

	public String getEmailContExt() {
		return emailContExt;
	}

	public void setEmailContExt(String emailContExt) {
		this.emailContExt = emailContExt;
	}

	/**
	 * @return the note
	 */
	public String getNote() {
		return note;
	}

	/**
	 * @param note the note to set
	 */
	public void setNote(String note) {
		this.note = note;
	}

	/**
	 * @return the atmCodHost
	 */
	public String getAtmCodHost() {
		return atmCodHost;
	}

	/**
	 * @param atmCodHost the atmCodHost to set
	 */
	public void setAtmCodHost(String atmCodHost) {
		this.atmCodHost = atmCodHost;
	}
}
