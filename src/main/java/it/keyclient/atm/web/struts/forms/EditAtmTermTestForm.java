/*
 * Converts one AtmTermTest entity to and from a Struts form whose fields are all request strings
 * or string arrays. fromPojo fills the form from a loaded entity. It flattens the linked location,
 * client, resource, releases, supplier and connection module into codes, and the three child sets
 * into arrays of enabled codes; reset can prefill client and location from request parameters.
 * toPojo goes the other way: on insert, or when the stored state is "C", it bulk-copies the form.
 * Otherwise it copies a field subset chosen by session, request and user checks, then relinks the
 * location found from codCliente and codStabi. Failures inside the conversion try blocks come back
 * as a BusinessException carrying only the original message.
 */
package it.keyclient.atm.web.struts.forms;

import it.keyclient.atm.bl.AnReleaseBl;
import it.keyclient.atm.bl.AtmTermTestBl;
import it.keyclient.atm.bl.GestioneAcquiringAtmBl;
import it.keyclient.atm.config.AppConfig;
import it.keyclient.atm.dataaccess.BaseHibernateDAO;
import it.keyclient.atm.dataaccess.custom.AnPropservDAOCustom;
import it.keyclient.atm.dataaccess.custom.AnRisorsaDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmRichiesteDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmTaModCollegDAOCustom;
import it.keyclient.atm.dataaccess.generated.AnCliente;
import it.keyclient.atm.dataaccess.generated.AnClienteDAO;
import it.keyclient.atm.dataaccess.generated.AnFornitore;
import it.keyclient.atm.dataaccess.generated.AnPropserv;
import it.keyclient.atm.dataaccess.generated.AnRisorsa;
import it.keyclient.atm.dataaccess.generated.AnStabi;
import it.keyclient.atm.dataaccess.generated.AnStabiDAO;
import it.keyclient.atm.dataaccess.generated.AnStabiId;
import it.keyclient.atm.dataaccess.generated.AtmAnApplMicroTermTest;
import it.keyclient.atm.dataaccess.generated.AtmAnProfiloTermTest;
import it.keyclient.atm.dataaccess.generated.AtmAnTipiCarteTermTest;
import it.keyclient.atm.dataaccess.generated.AtmTaModColleg;
import it.keyclient.atm.dataaccess.generated.AtmTermTest;
import it.keyclient.atm.dataaccess.generated.AtmTermTestId;
import it.keyclient.atm.dataaccess.generated.AtmTtDatiTecnici;
import it.keyclient.atm.security.Acl;
import it.keyclient.atm.util.AtmUtil;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.BasicPojo;
import it.softeam.weblibrary.util.StringUtil;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.log4j.Logger;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

/**
 * Meets the IBasicForm contract of toPojo and fromPojo. Every field is a String or String array so
 * the page can bind it directly; dates, numbers and linked entities are resolved from these
 * strings inside the conversion methods.
 */
public class EditAtmTermTestForm extends ActionForm implements IBasicForm {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * log4j logger.
	 */
    protected static Logger logger = Logger.getLogger("it.keyclient.atm.web.struts.forms");
    
    /**
     * Paired with codAtm to build the AtmTermTestId written by both conversion methods. It is also
     * the code passed to the GestioneAcquiringAtmBl host and only-processing checks, and to the
     * AnPropserv lookup in fromPojo.
     */
    private String codAbi;
    private String codAtm;
    /**
     * codCliente and codStabi must hold numeric text: toPojo and reset parse them with
     * Long.parseLong, so null, empty or non-numeric text ends the conversion with an exception.
     */
    private String codCliente;
    private String ragSocCliente;
    private String codStabi;
    private String codCab;
    /**
     * Filled from the AnStabi insegna by fromPojo and by reset; neither conversion method reads it
     * by name.
     */
    private String descrFiliale;
    private String codFiliale;
    private String atmTipoUbi;
    /**
     * When an existing entity already has state "C", toPojo takes the bulk-copy branch. In the
     * guarded edit branch the form value is written back only for an only-processing user.
     */
    private String atmTtFStato;
    private String atmTtDtPosizionamento;
    private String atmTtDtInstallazione;
    /**
     * Kept as text; toPojo hands such dates to BeanUtils as strings, while the fixed-subset
     * conversion parses the installation and placement dates itself with SimpleDateFormat.
     */
    private String atmTtDtDisinstallazione;
    private String atmTtFProprieta;
    private String codSoluzione;
    private String atmTtFFaro;
    private String atmTtCodSolFat;
    private String atmTtCodFornitore;
    private String codCostruttore;
    /**
     * Looked up as an AnRisorsa; an unknown code makes an insert fail with a BusinessException but
     * is ignored when editing, leaving the entity's resource and solution unchanged.
     */
    private String codRisorsa;
    private String descrRisorsa;
    /**
     * Cleared together with descrRelease whenever associaRelease does not report VALIDA for the
     * withdrawal release type, so a redisplayed form then shows no release.
     */
    private String codRelease;
    private String descrRelease;
    /**
     * Read through a getter that trims and upper-cases it, so every copy to the entity gets the
     * normalised value while this field keeps the raw input.
     */
    private String atmTtMatricolaAtm;    
	private String atmTtSistemaOperativo;
    private String atmTtTimeDelay;
    private String atmTtTouchScreen;
    private String atmTtSchedaAudio;
    private String atmTtStampGiorn;
    private String atmTtTipoColl;
    private String atmTtCodTng;
    /**
     * Same rule as codRelease, applied with the VERSAMENTO release type; a non-VALIDA outcome
     * blanks this code and its description.
     */
    private String codReleaseVersamento;
    private String descrReleaseVersamento;
    private String atmTtTermid;
    private String atmTtNomeCics;
    private String atmTtCodiceVtam;
    private String atmTtTeleAgg;
    private String atmTtFEmv;
    private String atmTtNumTdXid;
    private String atmTtMac;
    private String atmTtId;
    private String atmTtIpAddress;    
    private String atmTtSbn;
    private String atmTtIdBlock;
    private String atmTtMacHost;    
    private String atmTtLivCirc;
    private String atmTtRestrizOp;
    private String atmTtPan1;
    private String atmTtPan2;
    private String atmTtStampaVerBadge;
    private String atmTtTipoCollFmh;
    private String atmTtScontrino;
    /**
     * toPojo writes it on every successful pass, empty included; the fixed-subset conversion
     * writes it only when it is non-empty, so there an empty note keeps the stored one.
     */
    private String atmTtNote;
    private String atmTtAutomaMassimCarico;
    private String atmTtAutomaSogliaMin;
    private String atmTtAutomaIncludi;    
    private String atmRicCodTipolavoro;
    private String atmRicDtRichiesta;
    private String atmRicDtArrivo;
    
    /**
     * Codes of the enabled card types. fromPojo sizes the array to the child set and leaves null
     * at the positions of disabled entries. toPojo marks a child "S" exactly when its code appears
     * anywhere in the array.
     */
    private String[] atmCatFAbilitata;
    /**
     * Enabled profile codes in text form, matched against the toString of each profile id in
     * toPojo and filled the same way as the card array in fromPojo.
     */
    private String[] atmPrTtFAbilitata;
    /**
     * Enabled application codes, compared as plain strings against each application id; same
     * sizing and null positions as the other two arrays.
     */
    private String[] atmApplAtmFAbil;
    
    private String atmTtLivSic;
    private String atmTtCodStabcti;
    /**
     * Set on the entity at the end of toPojo on every successful path, whichever branch ran.
     */
    private String atmTtCodCti;
    
    private String atmTtGestVisMess;
    private String atmTtGestTipoSport;
    /**
     * Copied to the entity in the guarded edit branch only for users that Acl does not classify as
     * bank users, and never when toPojo runs without a request.
     */
    private String atmTtChiaveAuriga;
    private String atmTtComputerName;
    private String atmTtGatewayAddress;
    private String atmTtIpSfwDistrib;
    private String atmTtIpNat;
    private String atmTtIpHost;
    private String atmTtTipoRouter;
    private String atmTtMboardRouter;
    private String atmTtDtInstRouter;
    private String atmTtMac2Router;
    private String atmTtMac1Router;
    private String atmTtDtAttSimRouter;
    private String atmTtSimRouter;
    private String atmTtNrTelRouter;
    private String atmTtDtDisinstRouter;
    private String atmTtNoteRouter;
    /**
     * After fromPojo this holds the host code followed by " - " and its decoded text, not the bare
     * code. This is why toPojo's bulk copy saves the entity's own code first and puts it back.
     */
    private String atmTtCodHost;
    
    private String newCodSoluzione;
    private String newCodCostruttore;
    private String newDescrRisorsa;
    private String newCodRisorsa;
    private String newDescrRelease;
    private String newCodRelease;
    private String newDescrReleaseVersamento;
    private String newCodReleaseVersamento;
    private String newAtmTtDtDisinstallazione;
    private String newMatricolaAtm;    
    
    private String changeRisorsaAtm;    
    private String revocaAtm;
    
    private String atmTtUid;	
	private String atmTtHardening;

	// gestione dati tecnici ATM all'interno della sottoscheda
	// CSV : sezione ATM
    private String atmVerXfs;
    /**
     * fromPojo fills the technical-data fields from AtmTtDatiTecnici, each only when the stored
     * value is non-empty; the guarded edit branch of toPojo copies none of them back.
     */
    private String atmServPack;
    private String atmTipoCpu;
    private String atmMemSys;
    private String atmCapacitaDisk1;
    private String atmCapacitaDisk2;
    private String atmStampante1;
    private String atmStampante2;
    
    // CSV : sezione PC
    private String atmProduttore;
	private String atmProdotto;
	private String atmNumSerie;
	private String atmNomeCpu;
	private String atmMemFisTot;
	private String atmMemFisInUso;
	private String atmMemFisDisp;
	private String atmMemFisUtilizzo;
	private String atmMemFileSwapTot;
	private String atmMemFileSwapInUso;
	private String atmMemFileSwapDisp;
	private String atmMemFileSwapPercUtil;
	private String atmMemVirtTot;
	private String atmMemVirtInUso;
	private String atmMemVirtDisp;
	private String atmMemVirtPercUtil;
    private String atmDescrSchVideo1;
	private String atmMemSchVideo1;
	private String atmSchermo1;
	private String atmAreaMaxSchermo1;
	private String atmRisCarattDesktop;
	private String atmAddrNetAdapt;
	private String atmSubnetMask;
	/**
	 * Filled from the entity's atmRkl property; because the names differ, the bean copy in
	 * fromPojo cannot fill it and it is set explicitly.
	 */
	private String atmRklForm;
	private String atmVersTmpl;
	private String atmModAccett;
	private String atmTtMatrTastiera;
	/**
	 * Set by fromPojo to the stored keyboard serial, read back trimmed and upper-cased, alongside
	 * newMatrTastiera which fromPojo blanks.
	 */
	private String oldMatrTastiera;
	private String newMatrTastiera;
	/**
	 * fromPojo resets it to "N" on every load, together with a blank newMatrTastiera, so a
	 * previously started keyboard-serial change does not survive reloading the entity.
	 */
	private String modMatrTastiera;
	/**
	 * Written unconditionally by both conversion methods, so an empty form value replaces the
	 * stored flag.
	 */
	private String atmTtFWwsMon;
    
    /**
     * Raw value handed to AtmTermTestBl by getLastFix and getAllFixDescr, which derive their
     * display strings from it.
     */
    private String atmTtFix;
    /**
     * Maps to the entity's atmTtRicircolo; the names differ, so each direction sets it by hand
     * instead of relying on the bean copies.
     */
    private String ricircolo;
	
    /**
     * Cast method.
     * 
     * @param pojo the POJO.
     * @return the associated POJO.
     * @throws BusinessException if some errors occurs.
     */
    @Override
    public BasicPojo toPojo(Serializable pojo) throws BusinessException {
        // With a null request the session flag falls back to "S", so the three child sets are
        // synchronised. saveAll is taken as "S", so releases and connection module are updated
        // when allowed. The key field is not copied, the only-processing check is false and no
        // operator is stamped on changed child entries.
        return toPojo(pojo, null);
        
    }
    
    /**
     * Applies a fixed subset of the form with no request, session or user checks: key, location,
     * resource, both releases, and a few fields copied only when non-empty. Unlike toPojo, it
     * associates releases on insert and edit alike, parses dates with SimpleDateFormat, and never
     * reads the request or the three child sets.
     */
    public BasicPojo toPojoNonCartasi(Serializable pojo, HttpServletRequest request) throws BusinessException {
        AnStabi stabi = null;
        boolean insertMode = false;
        boolean isCaricato = false;
        AnRisorsaDAOCustom dao = new AnRisorsaDAOCustom();
        // Uses the AppConfig.FORMATO_DATA pattern; a date string that does not match makes parse
        // throw, which the final catch turns into a BusinessException.
        SimpleDateFormat fmt = new SimpleDateFormat(AppConfig.FORMATO_DATA);
        try{    			
			// A null argument means insert: a new entity is created and insertMode makes an
			// unknown resource code fatal further down.
			if (pojo == null) {
				pojo = new AtmTermTest();
				insertMode = true;
			}else{
				// la richiesta è caricato solo in caso di evasione richiesta, in quel caso
				// non lo lascio editare        			
				isCaricato = "C".equals(((AtmTermTest)pojo).getAtmTtFStato());
				AtmRichiesteDAOCustom richDAO = new AtmRichiesteDAOCustom();
			}
			// The key is rebuilt from codAbi and codAtm on every call, so on edit the entity's id
			// becomes whatever the form holds.
			AtmTermTestId ttId = new AtmTermTestId();
			ttId.setAtmTtAbi(getCodAbi());
			ttId.setAtmTtCodAtm(getCodAtm());
			((AtmTermTest)pojo).setId(ttId);
			// Collego l'anagrafica di stabi
			AnStabiId stabiId = new AnStabiId();
			// Long.parseLong throws NumberFormatException for null, empty or non-numeric text (for
			// example "12a"), which the outer catch reports as a BusinessException with that
			// message.
			stabiId.setCodStabi(Long.parseLong(getCodStabi()));
			stabiId.setCodCliente(Long.parseLong(getCodCliente()));
			// DAO infrastructure failures are rethrown as business failures so the caller sees one
			// exception type.
			try{
				stabi = (AnStabi)dao.findById(AnStabi.class,stabiId);
			} catch (InfrastructureException exc){
				throw new BusinessException(exc.getMessage());
			}
			// A missing location stops the conversion with a message naming the
			// codCliente/codStabi pair, because the entity must be linked to an existing AnStabi.
			if(stabi == null){
				throw new BusinessException("Impossibile trovare l'ubicazione " + getCodCliente() + "/" + getCodStabi());
			}else{
				((AtmTermTest)pojo).setAnStabi(stabi);	
			}

			// Leggo la risorsa e la valorizzo
			AnRisorsa risorsa = (AnRisorsa)dao.findById(AnRisorsa.class, getCodRisorsa());
			// The solution is taken from the resource rather than from codSoluzione, so changing
			// the resource also changes the linked solution.
			if (risorsa != null){
				((AtmTermTest)pojo).setAnRisorsa(risorsa);
				((AtmTermTest)pojo).setAnSolris(risorsa.getAnSolris());
			} else if (insertMode) {
				throw new BusinessException("Risorsa non valida"); 
			}

			// Leggo i dati della release
			AtmTermTestBl ttBL = new AtmTermTestBl();
			// associaRelease receives the code, the release type and the entity, and returns an
			// outcome; anything other than VALIDA blanks the form's code and description.
			AtmTermTestBl.EsitoAssociazioneAtmRelease esito = ttBL.associaRelease(getCodRelease(), AnReleaseBl.TipiRelease.PRELIEVO,(AtmTermTest)pojo);
			if(esito != AtmTermTestBl.EsitoAssociazioneAtmRelease.VALIDA){
				setDescrRelease("");
				setCodRelease("");
			}
			
			// Leggo i dati della release versamento
			AtmTermTestBl.EsitoAssociazioneAtmRelease esitoVersamento = ttBL.associaRelease(getCodReleaseVersamento(), AnReleaseBl.TipiRelease.VERSAMENTO,(AtmTermTest)pojo);
			// Second pass for the VERSAMENTO release, independent of the first outcome, so one
			// release can be accepted while the other is blanked.
			if(esitoVersamento != AtmTermTestBl.EsitoAssociazioneAtmRelease.VALIDA){
				setDescrReleaseVersamento("");
				setCodReleaseVersamento("");
			}
			// salvo i campi stessi nomi
			if (StringUtil.isNotEmpty(getAtmTtFProprieta())){
				((AtmTermTest)pojo).setAtmTtFProprieta(getAtmTtFProprieta());
			}
			// Each date is parsed only when present; an empty field leaves the stored date
			// untouched instead of clearing it.
			if (StringUtil.isNotEmpty(getAtmTtDtInstallazione())){
				((AtmTermTest)pojo).setAtmTtDtInstallazione(fmt.parse(getAtmTtDtInstallazione()));
			}
			if (StringUtil.isNotEmpty(getAtmTtDtPosizionamento())){
				((AtmTermTest)pojo).setAtmTtDtPosizionamento(fmt.parse(getAtmTtDtPosizionamento()));
			}
			
			// Terminal id and note follow the same non-empty rule: blank input keeps the current
			// stored value.
			if(StringUtil.isNotEmpty(getAtmTtTermid())){
				((AtmTermTest)pojo).setAtmTtTermid(getAtmTtTermid());
			}

			if(StringUtil.isNotEmpty(getAtmTtNote())){
				((AtmTermTest)pojo).setAtmTtNote(getAtmTtNote());
			}

			// Copied even when empty, unlike the fields above, so a blank form value overwrites
			// the stored flag.
			BeanUtils.copyProperty(pojo,"atmTtFWwsMon", this.getAtmTtFWwsMon());
			
			((AtmTermTest)pojo).setAtmTtRicircolo(this.getRicircolo());
    	} catch(Exception e){
    		// Every failure above, including the BusinessExceptions raised inside the try, leaves
    		// as a new BusinessException holding only the message; the original type and stack
    		// trace are dropped.
    		throw new BusinessException(e.getMessage());
		}	
        
        // The same instance that was passed in is returned on edit; on insert it is the entity
        // created above.
        return (BasicPojo)pojo;
    }
    
    /**
     * Cast method.
     * 
     * @param pojo the POJO.
     * @param request the current HTTP request, may be null.
     * @return the associated POJO.
     * @throws BusinessException if some errors occurs.
     */
    public BasicPojo toPojo(Serializable pojo, HttpServletRequest request) throws BusinessException {
    	// Order of work: decide insert or edit, fix the id, optionally sync the three child sets,
    	// set the supplier, then run one of two branches. An edit whose stored state is not "C"
    	// gets a guarded field-by-field update; an insert or a "C" entity gets a bulk copy. Last
    	// come the location link, note, monitor flag and CTI code.
    	AnStabi stabi = null;
    	// Generic DAO whose findById takes the entity class and key; used here for supplier,
    	// resource, connection module and location.
    	BaseHibernateDAO dao = new BaseHibernateDAO();
    	@SuppressWarnings("unused")
		SimpleDateFormat formatter = new SimpleDateFormat(AppConfig.FORMATO_DATA);
    	boolean insertMode = false;
    	boolean isCaricato = false;
    	// Starts true and is only recomputed for an existing entity; it is read only inside the
    	// edit branch, which inserts never reach.
    	boolean hasRichAttive = true;
    	if (pojo == null) {
    		pojo = new AtmTermTest();
    		insertMode = true;
    	}else{
			// la richiesta è caricato solo in caso di evasione richiesta, in quel caso
			// non lo lascio editare   
    		isCaricato = "C".equals(((AtmTermTest)pojo).getAtmTtFStato());
    		AtmRichiesteDAOCustom richDAO = new AtmRichiesteDAOCustom();
    		// This lookup runs before the try block, so an exception it raises is not rewrapped as
    		// a BusinessException.
    		hasRichAttive = richDAO.hasRichiesteInCorso((AtmTermTest)pojo);
    	}
    	try {
    		// The id is set before anything else in the try so the later business calls and DAO
    		// lookups see the entity's final key.
    		AtmTermTestId ttId = new AtmTermTestId();
    		ttId.setAtmTtAbi(getCodAbi());
    		ttId.setAtmTtCodAtm(getCodAtm());
    		((AtmTermTest)pojo).setId(ttId);
    		String aggiornaAbiProfCarte="";
    		
    		// getSession(false) returns the existing session without creating one; the flag is
    		// read only when a request is present.
    		if (request !=null){
    			aggiornaAbiProfCarte = (String)request.getSession(false).getAttribute("abiCarteProfPostEvasioneRich");
        	}
    		
    		// No flag, or an empty one, counts as "S". When the flag is present it is removed
    		// after reading, so it affects only this one conversion; request is never dereferenced
    		// here when it is null, because the empty value takes the first branch.
    		if(StringUtil.isEmpty(aggiornaAbiProfCarte)){
    			aggiornaAbiProfCarte = "S";    			
    		}else{
    			request.getSession(false).removeAttribute("abiCarteProfPostEvasioneRich");
    		}
    		// Only the exact value "N" skips the card, profile and application synchronisation;
    		// any other value, including lowercase "n", lets it run.
    		if (!aggiornaAbiProfCarte.equals("N")){
    		//				 Gestisco la lista di TipiCarta associati all'ATM
    			Set carteSet=((AtmTermTest)pojo).getAtmAnTipiCarteTermTests(); 
    			// Each card-type child of the entity is revisited and its flag recomputed from
    			// atmCatFAbilitata; children are updated in place, none are added or removed.
    			Iterator iterator = carteSet.iterator(); 
    			while(iterator.hasNext()){
    				AtmAnTipiCarteTermTest cartaTemp = (AtmAnTipiCarteTermTest)iterator.next(); 
    				String oldFAbilitata = null;
    				// On insert there is no previous flag to compare with, so oldFAbilitata stays
    				// null and the change stamp below is skipped.
    				if (!insertMode){
    					oldFAbilitata = cartaTemp.getAtmCatFAbilitata();
    				}
    				// Each non-matching code writes "N" and a match writes "S" then stops the
    				// scan, so the final flag is "S" only if the code appears somewhere. Example:
    				// array ["A","C"] and card "C" gives N then S; card "B" gives N, N. A null or
    				// empty array gives "N".
    				if(atmCatFAbilitata != null && atmCatFAbilitata.length > 0){
    					for(int i=0; i < atmCatFAbilitata.length; i++){
    						if (atmCatFAbilitata[i].equals(cartaTemp.getId().getAtmCatCodTipoCarta())){
    							cartaTemp.setAtmCatFAbilitata("S");
    							break;
    						} else {
    							cartaTemp.setAtmCatFAbilitata("N");
    						}
    					}			
    				} else {
    					cartaTemp.setAtmCatFAbilitata("N");
    				}
    				// The change stamp is set only when the flag really changed; the comparison
    				// ignores case, and a null old flag always counts as a change because
    				// equalsIgnoreCase(null) is false.
    				if(!insertMode && !cartaTemp.getAtmCatFAbilitata().equalsIgnoreCase(oldFAbilitata)){
    					cartaTemp.setAtmCatDtUltmod(Calendar.getInstance().getTime());
    					if (request !=null){
    						// The operator is recorded only when a request exists; without one
    						// only the date of the last change is updated.
    						cartaTemp.setSiOperatore(AtmUtil.getUtente(request).getOperatore());
        				}
    				}
    			}
    			//				 Gestisco la lista di ProfiliTermTest associati all'ATM
    			Set profiliSet=((AtmTermTest)pojo).getAtmAnProfiloTermTests(); 
    			// Same synchronisation for profiles, driven by atmPrTtFAbilitata.
    			Iterator iterator1 = profiliSet.iterator(); 
    			while(iterator1.hasNext()){
    				AtmAnProfiloTermTest profiloTemp = (AtmAnProfiloTermTest)iterator1.next(); 
    				String oldFAbilitata = null;
    				if (!insertMode){
    					oldFAbilitata = profiloTemp.getAtmPrTtFAbilitata();
    				}
    				if(atmPrTtFAbilitata != null && atmPrTtFAbilitata.length > 0){
    					for(int i=0; i < atmPrTtFAbilitata.length; i++){
    						// The profile id is not compared as a string directly; its toString is
    						// matched, so a profile key with text form 7 matches the posted code
    						// "7".
    						if (atmPrTtFAbilitata[i].equals(profiloTemp.getId().getAtmPrTtProf().toString())){
    							profiloTemp.setAtmPrTtFAbilitata("S");
    							break;
    						} else {
    							profiloTemp.setAtmPrTtFAbilitata("N");
    						}
    					}			
    				} else {
    					profiloTemp.setAtmPrTtFAbilitata("N");
    				}
    				if(!insertMode && !profiloTemp.getAtmPrTtFAbilitata().equalsIgnoreCase(oldFAbilitata)){
    					profiloTemp.setAtmPrTtDtUltmod(Calendar.getInstance().getTime());
    					if (request !=null){
    						profiloTemp.setSiOperatore(AtmUtil.getUtente(request).getOperatore());
        				}
    				}
    			}
    			//				 Gestisco la lista di ApplMicro associati all'ATM
    			Set appMicroSet=((AtmTermTest)pojo).getAtmAnApplMicroTermTests(); 
    			// Same synchronisation for the micro applications, driven by atmApplAtmFAbil and
    			// their string application codes.
    			Iterator iterator2 = appMicroSet.iterator(); 
    			while(iterator2.hasNext()){
    				AtmAnApplMicroTermTest appMicroTemp = (AtmAnApplMicroTermTest)iterator2.next(); 
    				String oldFAbilitata = null;
    				if (!insertMode){
    					oldFAbilitata = appMicroTemp.getAtmApplAtmFAbil();
    				}
    				if(atmApplAtmFAbil != null && atmApplAtmFAbil.length > 0){
    					for(int i=0; i < atmApplAtmFAbil.length; i++){
    						if (atmApplAtmFAbil[i].equals(appMicroTemp.getId().getAtmApplAtmCodAppl())){
    							appMicroTemp.setAtmApplAtmFAbil("S");
    							break;
    						} else {
    							appMicroTemp.setAtmApplAtmFAbil("N");
    						}
    					}			
    				} else {
    					appMicroTemp.setAtmApplAtmFAbil("N");
    				}
    				if(!insertMode && !appMicroTemp.getAtmApplAtmFAbil().equalsIgnoreCase(oldFAbilitata)){
    					appMicroTemp.setAtmApplAtmDtUltmod(Calendar.getInstance().getTime());
    					if (request !=null){
    						appMicroTemp.setSiOperatore(AtmUtil.getUtente(request).getOperatore());
        				}
    				}
    			}
    		}	
    		// Gestisco l'oggetto AnFornitore
    		if(StringUtil.isNotEmpty(getAtmTtCodFornitore())){
    			// A non-empty supplier code links the result of findById; an empty one unlinks the
    			// supplier, so clearing the field on the page removes it.
    			AnFornitore fornitore = (AnFornitore)dao.findById(AnFornitore.class, getAtmTtCodFornitore());
    			((AtmTermTest)pojo).setAnFornitore(fornitore);
    		}else{
    			((AtmTermTest)pojo).setAnFornitore(null);
    		}
    		
    		// Edit of an entity whose state is not "C": only the fields below are taken from the
    		// form, and everything else on the entity keeps its stored value.
    		if (!insertMode && !isCaricato){// la richiesta è caricato solo in caso di evasione richiesta, in quel caso
    			//non lo lascio editare
    			if (!hasRichAttive){
    				// Se non ho richieste attive per l'atm aggiorno anche la release,
        			// la soluzione e il modulo di collegamento
    				String saveAll = "S";
					// With a request the decision comes from its saveAll parameter; an absent
					// parameter gives null, which is not "S", so releases, solution code and
					// connection module are left as stored.
					if (request!=null){
						saveAll = request.getParameter("saveAll");
					}
	    			if ("S".equals(saveAll)){

	    				// Leggo i dati della release
	    				AtmTermTestBl ttBL = new AtmTermTestBl();
	    				// Same release handling as in the bulk branch, but reached only when there
	    				// are no requests in progress and saveAll is "S".
	    				AtmTermTestBl.EsitoAssociazioneAtmRelease esito = ttBL.associaRelease(getCodRelease(), AnReleaseBl.TipiRelease.PRELIEVO,(AtmTermTest)pojo);
	    				if(esito != AtmTermTestBl.EsitoAssociazioneAtmRelease.VALIDA){
	    					setDescrRelease("");
	    					setCodRelease("");		    					
	    				}
	    				
	    				// Leggo i dati della release versamento
	    				AtmTermTestBl.EsitoAssociazioneAtmRelease esitoVersamento = ttBL.associaRelease(getCodReleaseVersamento(), AnReleaseBl.TipiRelease.VERSAMENTO,(AtmTermTest)pojo);
	    				if(esitoVersamento != AtmTermTestBl.EsitoAssociazioneAtmRelease.VALIDA){
	    					setDescrReleaseVersamento("");
	    					setCodReleaseVersamento("");			
	    				}
	    				// Solution code and touch-screen flag are copied only when non-empty; the
	    				// two properties after them are copied even when blank.
	    				if(StringUtil.isNotEmpty(getAtmTtCodSolFat())){
	    					((AtmTermTest)pojo).setAtmTtCodSolFat(getAtmTtCodSolFat());
	    				}
	    				if(StringUtil.isNotEmpty(getAtmTtTouchScreen())){
	    					((AtmTermTest)pojo).setAtmTtTouchScreen(getAtmTtTouchScreen());
	    				}
	    				BeanUtils.copyProperty(pojo,"atmTtSistemaOperativo",this.getAtmTtSistemaOperativo());
	    				BeanUtils.copyProperty(pojo,"atmTtLivSic",this.getAtmTtLivSic());
	    				
	    				((AtmTermTest)pojo).setAtmTtRicircolo(this.getRicircolo());
	    				
	    				// The connection module is looked up through AtmTaModCollegDAOCustom; an
	    				// empty code or an unknown one leaves the current module linked, unlike
	    				// the bulk branch, which unlinks on empty.
	    				if(StringUtil.isNotEmpty(getAtmTtTipoColl())){
	        				AtmTaModCollegDAOCustom taModCollegDAO = new AtmTaModCollegDAOCustom();
	        				AtmTaModColleg modColleg = taModCollegDAO.findById(getAtmTtTipoColl());
	        				if(modColleg != null){
	        					((AtmTermTest)pojo).setAtmTaModColleg(modColleg);
	        				}
	        			}
	    			}
    			}
    			// From here on the fields are copied on every guarded edit regardless of pending
    			// requests or saveAll, so blank form values replace the stored ones.
    			BeanUtils.copyProperty(pojo,"atmTtHardening",this.getAtmTtHardening());
        		BeanUtils.copyProperty(pojo,"atmTtFFaro",this.getAtmTtFFaro());
        		BeanUtils.copyProperty(pojo,"atmTtTermid",this.getAtmTtTermid());
        		BeanUtils.copyProperty(pojo,"atmTtNomeCics", this.getAtmTtNomeCics());
        		BeanUtils.copyProperty(pojo,"atmTtCodTng", this.getAtmTtCodTng());
        		BeanUtils.copyProperty(pojo,"atmTtCodiceVtam", this.getAtmTtCodiceVtam());
        		BeanUtils.copyProperty(pojo,"atmTtTeleAgg", this.getAtmTtTeleAgg());
        		BeanUtils.copyProperty(pojo,"atmTtFEmv",this.getAtmTtFEmv());
        		BeanUtils.copyProperty(pojo,"atmTtNumTdXid",this.getAtmTtNumTdXid());
        		BeanUtils.copyProperty(pojo,"atmTtMac", this.getAtmTtMac());
        		BeanUtils.copyProperty(pojo,"atmTtId", this.getAtmTtId());
        		BeanUtils.copyProperty(pojo,"atmTtIpAddress", this.getAtmTtIpAddress());        		 
        		BeanUtils.copyProperty(pojo,"atmTtSbn", this.getAtmTtSbn());
        		BeanUtils.copyProperty(pojo,"atmTtIdBlock", this.getAtmTtIdBlock());
        		BeanUtils.copyProperty(pojo,"atmTtMacHost", this.getAtmTtMacHost());
        		BeanUtils.copyProperty(pojo,"atmTtLivCirc", this.getAtmTtLivCirc());
        		BeanUtils.copyProperty(pojo,"atmTtRestrizOp", this.getAtmTtRestrizOp());
        		BeanUtils.copyProperty(pojo,"atmTtPan1", this.getAtmTtPan1());
        		BeanUtils.copyProperty(pojo,"atmTtPan2", this.getAtmTtPan2());
        		BeanUtils.copyProperty(pojo,"atmTtStampaVerBadge", this.getAtmTtStampaVerBadge());
	        	BeanUtils.copyProperty(pojo,"atmTtTipoCollFmh", this.getAtmTtTipoCollFmh());
	        	BeanUtils.copyProperty(pojo,"atmTtScontrino", this.getAtmTtScontrino());
	    		BeanUtils.copyProperty(pojo,"atmTtGestVisMess", this.getAtmTtGestVisMess());
	    		BeanUtils.copyProperty(pojo,"atmTtGestTipoSport", this.getAtmTtGestTipoSport());
    				
	    		// The user's bank status decides whether the Auriga key is taken from the form.
	    		// Without a request there is no user, so the stored key is kept.
	    		boolean isUtenteBanca = request == null || new Acl().isUtenteBanca(AtmUtil.getUtente(request));
	    		// La chiave Auriga è modificabile solo da utenti non di banca
	    		if (!isUtenteBanca){
	    			BeanUtils.copyProperty(pojo,"atmTtChiaveAuriga", this.getAtmTtChiaveAuriga());	
	    		}    				
	    		// Network fields are copied unconditionally in the same way as the block above.
	    		BeanUtils.copyProperty(pojo,"atmTtComputerName", this.getAtmTtComputerName());
	    		BeanUtils.copyProperty(pojo,"atmTtGatewayAddress", this.getAtmTtGatewayAddress());
	    		BeanUtils.copyProperty(pojo,"atmTtIpSfwDistrib", this.getAtmTtIpSfwDistrib());
	    		BeanUtils.copyProperty(pojo,"atmTtIpNat", this.getAtmTtIpNat());
	    		BeanUtils.copyProperty(pojo,"atmTtAutomaMassimCarico", this.getAtmTtAutomaMassimCarico());
	    		BeanUtils.copyProperty(pojo,"atmTtAutomaSogliaMin", this.getAtmTtAutomaSogliaMin());
	    		BeanUtils.copyProperty(pojo,"atmTtAutomaIncludi", this.getAtmTtAutomaIncludi());

	    		BeanUtils.copyProperty(pojo,"atmTtIpHost", this.getAtmTtIpHost());
	    		BeanUtils.copyProperty(pojo,"atmTtTipoRouter", this.getAtmTtTipoRouter());
	    		BeanUtils.copyProperty(pojo,"atmTtMboardRouter", this.getAtmTtMboardRouter());
	    		
	    		// Router dates are copied as strings only when non-empty, leaving BeanUtils to
	    		// convert them; a blank date never clears a stored one.
	    		if (StringUtil.isNotEmpty(getAtmTtDtAttSimRouter())){
	    			BeanUtils.copyProperty(pojo,"atmTtDtAttSimRouter", this.getAtmTtDtAttSimRouter());
	    		}
	    		
	    		if (StringUtil.isNotEmpty(getAtmTtDtInstRouter())){
	    			BeanUtils.copyProperty(pojo,"atmTtDtInstRouter", this.getAtmTtDtInstRouter());
	    		}
	    		
	    		if (StringUtil.isNotEmpty(getAtmTtDtDisinstRouter())){
	    			BeanUtils.copyProperty(pojo,"atmTtDtDisinstRouter", this.getAtmTtDtDisinstRouter());
	    		}
	    		
	    		// Remaining router and uid fields are copied even when blank.
	    		BeanUtils.copyProperty(pojo,"atmTtMac2Router", this.getAtmTtMac2Router());
	    		BeanUtils.copyProperty(pojo,"atmTtMac1Router", this.getAtmTtMac1Router());    	    		
	    		BeanUtils.copyProperty(pojo,"atmTtSimRouter", this.getAtmTtSimRouter());
	    		BeanUtils.copyProperty(pojo,"atmTtNrTelRouter", this.getAtmTtNrTelRouter());
	    		BeanUtils.copyProperty(pojo,"atmTtNoteRouter", this.getAtmTtNoteRouter());
	    		BeanUtils.copyProperty(pojo,"atmTtUid", this.getAtmTtUid());
	    		
	    		// One business object serves both the host check and the only-processing check
	    		// below.
	    		GestioneAcquiringAtmBl gestCodHostBl = new GestioneAcquiringAtmBl();
	    		// Proprieta' e date di installazione/posizionamento si aggiornano
	    		// solo per le abi non gestite da host Cartasi
	    		boolean isGtCartasi = gestCodHostBl.isHostCartasi(null, getCodAbi());
	    		if (!isGtCartasi){
	    			if (StringUtil.isNotEmpty(getAtmTtFProprieta())){
	    				BeanUtils.copyProperty(pojo,"atmTtFProprieta", this.getAtmTtFProprieta());
	    			}
	    			if (StringUtil.isNotEmpty(getAtmTtDtInstallazione())){
	    				BeanUtils.copyProperty(pojo,"atmTtDtInstallazione", this.getAtmTtDtInstallazione());
	    			}
	    			if (StringUtil.isNotEmpty(getAtmTtDtPosizionamento())){
	    				BeanUtils.copyProperty(pojo,"atmTtDtPosizionamento", this.getAtmTtDtPosizionamento());
	    			}
	    		}
	    		// Se l'utente è di solo processing può modificare la matricola dell'atm,
	    		// la data di disinstallazione dell'atm e lo stato dell'atm
	    		boolean isUtenteOnlyProcessing = request != null && gestCodHostBl.isOnlyProcessing(null, getCodAbi(),AtmUtil.getUtente(request).getOperatore().getCodOperatore());
	    		if(isUtenteOnlyProcessing){
	    			// The matricola is copied only when non-empty and is normalised by its getter;
	    			// state and uninstall date are copied even when blank.
	    			if(StringUtil.isNotEmpty(getAtmTtMatricolaAtm())){
	    				BeanUtils.copyProperty(pojo,"atmTtMatricolaAtm",this.getAtmTtMatricolaAtm());
	    			}
	    			BeanUtils.copyProperty(pojo,"atmTtFStato",this.getAtmTtFStato());	
	    			BeanUtils.copyProperty(pojo,"atmTtDtDisinstallazione",this.getAtmTtDtDisinstallazione());	    			
	    		}
    		}else{
    			// Bulk copy for inserts and state "C": the entity's own host code is saved first,
    			// because the copy below also carries the form's display value for that property.
    			String codHost = "";
    			if (pojo!=null){
    				codHost = ((AtmTermTest)pojo).getAtmTtCodHost();
    			}
    			// Every form property with a writable match on the entity is copied, read through
    			// the getters, so normalised values such as the upper-cased matricola are what get
    			// stored.
    			BeanUtils.copyProperties(pojo, this);
        		// The saved host code is restored only when it was non-empty; on insert the entity
        		// has none, so the form's value stays.
        		if (StringUtil.isNotEmpty(codHost)){
        			((AtmTermTest)pojo).setAtmTtCodHost(codHost);
        		}
        		// Router dates are copied again, only when non-empty, after the bulk copy.
        		if (StringUtil.isNotEmpty(getAtmTtDtAttSimRouter())){
        			BeanUtils.copyProperty(pojo,"atmTtDtAttSimRouter", this.getAtmTtDtAttSimRouter());
        		}
        		if (StringUtil.isNotEmpty(getAtmTtDtInstRouter())){
	    			BeanUtils.copyProperty(pojo,"atmTtDtInstRouter", this.getAtmTtDtInstRouter());
	    		}
	    		if (StringUtil.isNotEmpty(getAtmTtDtDisinstRouter())){
	    			BeanUtils.copyProperty(pojo,"atmTtDtDisinstRouter", this.getAtmTtDtDisinstRouter());
	    		}
    			// Leggo la risorsa e la valorizzo
    			AnRisorsa risorsa = (AnRisorsa)dao.findById(AnRisorsa.class, getCodRisorsa());
    			// Same resource rule as in the other method: fatal on insert when unknown, ignored
    			// on edit.
    			if (risorsa != null){
    				((AtmTermTest)pojo).setAnRisorsa(risorsa);
    				((AtmTermTest)pojo).setAnSolris(risorsa.getAnSolris());
    			} else if (insertMode) {
    				throw new BusinessException("Risorsa non valida"); 
    			}

    			// Leggo i dati della release
    			AtmTermTestBl ttBL = new AtmTermTestBl();
    			// Release association in the bulk branch runs without the saveAll and
    			// pending-request conditions used by the guarded edit.
    			AtmTermTestBl.EsitoAssociazioneAtmRelease esito = ttBL.associaRelease(getCodRelease(), AnReleaseBl.TipiRelease.PRELIEVO,(AtmTermTest)pojo);
    			if(esito != AtmTermTestBl.EsitoAssociazioneAtmRelease.VALIDA){
    				setDescrRelease("");
    				setCodRelease("");
    			}
    			// Leggo i dati della release versamento
    			AtmTermTestBl.EsitoAssociazioneAtmRelease esitoVersamento = ttBL.associaRelease(getCodReleaseVersamento(), AnReleaseBl.TipiRelease.VERSAMENTO,(AtmTermTest)pojo);
    			if(esitoVersamento != AtmTermTestBl.EsitoAssociazioneAtmRelease.VALIDA){
    				setDescrReleaseVersamento("");
    				setCodReleaseVersamento("");
    			}
    			// Collego eventuale modulo di collegamento al terminale
    			if (StringUtil.isNotEmpty(getAtmTtTipoColl())){
    				// Here an empty connection code unlinks the module, and an unknown code leaves
    				// the current link in place.
    				AtmTaModColleg modColleg = (AtmTaModColleg)dao.findById(AtmTaModColleg.class, getAtmTtTipoColl());
    				if (modColleg != null){
    					((AtmTermTest)pojo).setAtmTaModColleg(modColleg);
    				}
    			}else{
    				((AtmTermTest)pojo).setAtmTaModColleg(null);
    			}

    			((AtmTermTest)pojo).setAtmTtRicircolo(this.getRicircolo());	    			
    		}
    		// Collego l'anagrafica di stabi allo stesso
    		AnStabiId stabiId = new AnStabiId();
    		// The location is linked after both branches, so every successful conversion ends with
    		// the AnStabi named by codCliente and codStabi.
    		stabiId.setCodStabi(Long.parseLong(getCodStabi()));
    		stabiId.setCodCliente(Long.parseLong(getCodCliente()));
    		try{
    			stabi = (AnStabi)dao.findById(AnStabi.class,stabiId);
    		} catch (InfrastructureException exc){
    			throw new BusinessException(exc.getMessage());
    		}
    		if(stabi == null){
    			throw new BusinessException("Impossibile trovare l'ubicazione " + getCodCliente() + "/" + getCodStabi());
    		}else{
    			((AtmTermTest)pojo).setAnStabi(stabi);	
    		}
    		// Note, monitor flag and CTI code are written last on every path, blank values
    		// included.
    		BeanUtils.copyProperty(pojo,"atmTtNote", this.getAtmTtNote());		
    		BeanUtils.copyProperty(pojo,"atmTtFWwsMon", this.getAtmTtFWwsMon());
    		((AtmTermTest)pojo).setAtmTtCodCti(this.getAtmTtCodCti());
    	} catch (Exception e) {
    		// Any exception inside the try, including the location and resource
    		// BusinessExceptions, is rethrown as a new BusinessException with only its message.
    		throw new BusinessException(e.getMessage());
    	}
    	// Returns the same entity that was modified, or the new one on insert.
    	return (BasicPojo)pojo;
    }

    /**
     * Cast method.
     * 
     * @param pojo the POJO.
     */
    public void fromPojo(BasicPojo pojo) {
        // Fills the form in order: bean copy, then overrides for key, keyboard serial state, host
        // display, location and client, linked codes, enabled-code arrays, technical data and
        // ricircolo. Errors are not rethrown: a bean-copy failure is ignored silently and any
        // other exception is logged at debug level, leaving the form filled only up to the failing
        // step.
        AtmTermTest atm = (AtmTermTest) pojo;
		GestioneAcquiringAtmBl gestBl = new GestioneAcquiringAtmBl();
        try {
        	logger.debug("EditAtmTermTestForm.frompojo START");
		    // Copies every entity property whose name matches a writable form property; the lines
		    // that follow set the values whose names or shapes do not match.
		    BeanUtils.copyProperties(this, atm);
		    // codAbi and codAtm live in the composite id, so the bean copy cannot reach them.
		    setCodAbi(atm.getId().getAtmTtAbi());
		    setCodAtm(atm.getId().getAtmTtCodAtm());
		    // Starts a fresh keyboard-serial change: old holds the stored serial, new is blank and
		    // the change flag is "N".
		    setOldMatrTastiera(atm.getAtmTtMatrTastiera());
		    setNewMatrTastiera("");
		    setModMatrTastiera("N");
		    try{
		    	// A missing AnPropserv raises a BusinessException that the inner catch turns into
		    	// a fatal log line. In that case atmTtCodHost keeps whatever the bean copy put
		    	// there.
		    	AnPropserv prop = (new AnPropservDAOCustom()).findByCodProponente(atm.getId().getAtmTtAbi());
		    	if (prop==null){
		    		throw new BusinessException("Impossibile ricavare codice host da tabella proponente-servizio");		    		
		    	}
		    	String codHost="";
		    	if (prop!=null && StringUtil.isNotEmpty(prop.getCodHost())){
					// Builds the display form: a host code H whose decoded text is D becomes "H -
					// D". An empty host code leaves the field as the empty string.
					codHost=prop.getCodHost() + " - " + gestBl.decodeCodHost(prop.getCodHost(), true);
				}
		    	this.setAtmTtCodHost(codHost);		    	
		    }catch (Exception exc){
		    	logger.fatal("Impossibile risalire al codice host");
		    }
		    // The location and client chain is dereferenced without null checks; a missing link
		    // throws and is caught by the generic handler, stopping the fill here.
		    setCodCliente(atm.getAnStabi().getAnCliente().getCodCliente().toString());
		    setRagSocCliente(atm.getAnStabi().getAnCliente().getRagSoc());
			setCodStabi(atm.getAnStabi().getId().getCodStabi().toString());
			setCodFiliale(atm.getAnStabi().getCodFiliale());
		    setCodCab(atm.getAnStabi().getCodCab());					
		    setDescrFiliale(atm.getAnStabi().getInsegna());
			setAtmTipoUbi(atm.getAnStabi().getAtmTipoUbi());
			// Resource, supplier, solution and connection fields are set only when the link
			// exists, so a missing link leaves whatever the bean copy or earlier use left in the
			// form field.
			if (atm.getAnRisorsa() != null) {
				setCodRisorsa(atm.getAnRisorsa().getCodRisorsa());
				setDescrRisorsa(atm.getAnRisorsa().getDescr());
				// Assumes a resource always has a manufacturer; a null one throws and ends the
				// fill through the generic catch.
				setCodCostruttore(atm.getAnRisorsa().getMgCostruttore().getCodCostruttore());
			}
			// Releases are set to "" when absent rather than left untouched, so the page never
			// shows a release from earlier use of the form.
			if (atm.getAnReleaseByAtmTtCodRelease() != null) {
				setCodRelease(atm.getAnReleaseByAtmTtCodRelease().getCodRelease());
				setDescrRelease(atm.getAnReleaseByAtmTtCodRelease().getDescr());	
			}else{
				setCodRelease("");
				setDescrRelease("");	
			}
			if (atm.getAnReleaseByAtmTtCodReleaseVersam() != null) {
				setCodReleaseVersamento(atm.getAnReleaseByAtmTtCodReleaseVersam().getCodRelease());
				setDescrReleaseVersamento(atm.getAnReleaseByAtmTtCodReleaseVersam().getDescr());	
				
			}else{
				setCodReleaseVersamento("");
				setDescrReleaseVersamento("");	
			}
			if (atm.getAnFornitore() != null) {
				setAtmTtCodFornitore(atm.getAnFornitore().getCodFornitore());
			}
			if (atm.getAnSolris() != null) {
				setCodSoluzione(atm.getAnSolris().getCodSol());
			}	
			if (atm.getAtmTaModColleg() != null) {
				setAtmTtTipoColl(atm.getAtmTaModColleg().getAtmcCodice());
			}
			Set carteSet = atm.getAtmAnTipiCarteTermTests();
			// The array mirrors the set's iteration order, and only enabled entries get their
			// code. Example: cards A enabled, B disabled, C enabled give ["A", null, "C"].
			atmCatFAbilitata = new String[carteSet.size()];
			int tmpCounterCarte = 0;
			Iterator iterator = carteSet.iterator(); 
			while(iterator.hasNext()){
				AtmAnTipiCarteTermTest cartaTemp = (AtmAnTipiCarteTermTest)iterator.next(); 
				// The comparison here is case-sensitive, unlike the change check in toPojo; only
				// an exact "S" is treated as enabled.
				if (cartaTemp.getAtmCatFAbilitata().equals("S")){
					atmCatFAbilitata[tmpCounterCarte] = cartaTemp.getId().getAtmCatCodTipoCarta();
				}
				// The counter advances for every child, enabled or not, which is what leaves null
				// gaps at disabled positions.
				tmpCounterCarte++;
			}
			Set profiliSet = atm.getAtmAnProfiloTermTests();
			atmPrTtFAbilitata = new String[profiliSet.size()];
			int tmpCounterProfili = 0;
			Iterator iterator1 = profiliSet.iterator(); 
			while(iterator1.hasNext()){
				AtmAnProfiloTermTest profiloTemp = (AtmAnProfiloTermTest)iterator1.next(); 
				if (profiloTemp.getAtmPrTtFAbilitata().equals("S")){
					// Profiles are stored as the toString of their id, matching the form that
					// toPojo compares against.
					atmPrTtFAbilitata[tmpCounterProfili] = profiloTemp.getId().getAtmPrTtProf().toString();
				}
				tmpCounterProfili++;
			}
			Set appMicroSet = atm.getAtmAnApplMicroTermTests();
			atmApplAtmFAbil = new String[appMicroSet.size()];
			int tmpCounterAppMicro = 0;
			Iterator iterator2 = appMicroSet.iterator(); 
			while(iterator2.hasNext()){
				AtmAnApplMicroTermTest appMicroTemp = (AtmAnApplMicroTermTest)iterator2.next(); 
				if (appMicroTemp.getAtmApplAtmFAbil().equals("S")){
					// Micro-application codes are stored as they are, since their ids are already
					// strings.
					atmApplAtmFAbil[tmpCounterAppMicro] = appMicroTemp.getId().getAtmApplAtmCodAppl();
				}
				tmpCounterAppMicro++;
			}
			// Se ho dei dati tecnici ATM, li setto nella form
			if(atm.getAtmTtDatiTecnici() != null){
				AtmTtDatiTecnici tecnici = atm.getAtmTtDatiTecnici();	
				// Each technical field is overwritten only by a non-empty stored value; an empty
				// one leaves the form's value as it was.
				if(StringUtil.isNotEmpty(tecnici.getAtmVerXfs())){
					atmVerXfs = tecnici.getAtmVerXfs();
				}
				if(StringUtil.isNotEmpty(tecnici.getAtmServPack())){
					atmServPack  = tecnici.getAtmServPack();
				}
				if(StringUtil.isNotEmpty(tecnici.getAtmTipoCpu())){
					atmTipoCpu  = tecnici.getAtmTipoCpu();
				}
				if(StringUtil.isNotEmpty(tecnici.getAtmMemSys())){
					atmMemSys  = tecnici.getAtmMemSys();
				}
				if(StringUtil.isNotEmpty(tecnici.getAtmCapacitaDisk1())){
					atmCapacitaDisk1 = tecnici.getAtmCapacitaDisk1();
				}
				if(StringUtil.isNotEmpty(tecnici.getAtmCapacitaDisk2())){
					atmCapacitaDisk2 = tecnici.getAtmCapacitaDisk2();
				}
				if(StringUtil.isNotEmpty(tecnici.getAtmStampante1())){
					atmStampante1 = tecnici.getAtmStampante1();
				}
				if(StringUtil.isNotEmpty(tecnici.getAtmStampante2())){
					atmStampante2 = tecnici.getAtmStampante2();
				}
				if(StringUtil.isNotEmpty(tecnici.getAtmProduttore())){
					atmProduttore = tecnici.getAtmProduttore();
				}
				if(StringUtil.isNotEmpty(tecnici.getAtmProdotto())){
					atmProdotto = tecnici.getAtmProdotto();
				}
				if(StringUtil.isNotEmpty(tecnici.getAtmNumSerie())){
					atmNumSerie = tecnici.getAtmNumSerie();
				}
				if(StringUtil.isNotEmpty(tecnici.getAtmNomeCpu())){
					atmNomeCpu = tecnici.getAtmNomeCpu();
				}
				if(StringUtil.isNotEmpty(tecnici.getAtmMemFisTot())){
					atmMemFisTot = tecnici.getAtmMemFisTot();
				}
				if(StringUtil.isNotEmpty(tecnici.getAtmMemFisInUso())){
					atmMemFisInUso = tecnici.getAtmMemFisInUso();
				}
				if(StringUtil.isNotEmpty(tecnici.getAtmMemFisDisp())){
					atmMemFisDisp = tecnici.getAtmMemFisDisp();
				}
				if(StringUtil.isNotEmpty(tecnici.getAtmMemFisUtilizzo())){
					atmMemFisUtilizzo = tecnici.getAtmMemFisUtilizzo();
				}
				if(StringUtil.isNotEmpty(tecnici.getAtmMemFileSwapTot())){
					atmMemFileSwapTot = tecnici.getAtmMemFileSwapTot();
				}
				if(StringUtil.isNotEmpty(tecnici.getAtmMemFileSwapInUso())){
					atmMemFileSwapInUso = tecnici.getAtmMemFileSwapInUso();
				}
				if(StringUtil.isNotEmpty(tecnici.getAtmMemFileSwapDisp())){
					atmMemFileSwapDisp = tecnici.getAtmMemFileSwapDisp();
				}
				if(StringUtil.isNotEmpty(tecnici.getAtmMemFileSwapPercUtil())){
					atmMemFileSwapPercUtil = tecnici.getAtmMemFileSwapPercUtil();
				}
				if(StringUtil.isNotEmpty(tecnici.getAtmMemVirtTot())){
					atmMemVirtTot = tecnici.getAtmMemVirtTot();
				}
				if(StringUtil.isNotEmpty(tecnici.getAtmMemVirtInUso())){
					atmMemVirtInUso = tecnici.getAtmMemVirtInUso();
				}
				if(StringUtil.isNotEmpty(tecnici.getAtmMemVirtDisp())){
					atmMemVirtDisp = tecnici.getAtmMemVirtDisp();
				}
				if(StringUtil.isNotEmpty(tecnici.getAtmMemVirtPercUtil())){
					atmMemVirtPercUtil = tecnici.getAtmMemVirtPercUtil();
				}
				if(StringUtil.isNotEmpty(tecnici.getAtmDescrSchVideo1())){
					atmDescrSchVideo1 = tecnici.getAtmDescrSchVideo1();
				}
				if(StringUtil.isNotEmpty(tecnici.getAtmMemSchVideo1())){
					atmMemSchVideo1 = tecnici.getAtmMemSchVideo1();
				}
				if(StringUtil.isNotEmpty(tecnici.getAtmSchermo1())){
					atmSchermo1 = tecnici.getAtmSchermo1();
				}
				if(StringUtil.isNotEmpty(tecnici.getAtmAreaMaxSchermo1())){
					atmAreaMaxSchermo1 = tecnici.getAtmAreaMaxSchermo1();
				}
				if(StringUtil.isNotEmpty(tecnici.getAtmRisCarattDesktop())){
					atmRisCarattDesktop = tecnici.getAtmRisCarattDesktop();
				}
				if(StringUtil.isNotEmpty(tecnici.getAtmAddrNetAdapt())){
					atmAddrNetAdapt = tecnici.getAtmAddrNetAdapt();
				}
				if(StringUtil.isNotEmpty(tecnici.getAtmSubnetMask())){
					atmSubnetMask = tecnici.getAtmSubnetMask();
				}
				// The stored atmRkl value lands in atmRklForm; this is the only place that fills
				// it.
				if(StringUtil.isNotEmpty(tecnici.getAtmRkl())){
					atmRklForm = tecnici.getAtmRkl();
				}
				if(StringUtil.isNotEmpty(tecnici.getAtmVersTmpl())){
					atmVersTmpl = tecnici.getAtmVersTmpl();
				}
				if(StringUtil.isNotEmpty(tecnici.getAtmModAccett())){
					atmModAccett = tecnici.getAtmModAccett();
				}
			}
			
			// Set explicitly because the entity names this property atmTtRicircolo.
			this.setRicircolo(atm.getAtmTtRicircolo());
			
			logger.debug("EditAtmTermTestForm.frompojo END");
		} catch (IllegalAccessException | InvocationTargetException e) {
			// Errore silente.
		} catch (Exception e) {
			// Generic failures are logged at debug level only, so they are invisible unless that
			// level is enabled for this logger.
			logger.debug("EditAtmTermTestForm.frompojo ERRORE Exception generica: " + e.getMessage());
			logger.debug(e);
		}
    }
    
    /**
     * Precompiles client and location data when the request carries
     * the id_cliente and id_stabi parameters.
     * 
     * @param mapping the action mapping.
     * @param request the current HTTP request.
     */
    @Override
    public void reset(ActionMapping mapping, HttpServletRequest request) {
    	// Struts calls reset before filling the form from the request. Prefilling happens only
    	// when both id_cliente and id_stabi are present; no field is cleared otherwise, so values
    	// already in the instance stay until the request overwrites them.
    	if (AtmUtil.getParameter(request, "id_cliente")!=null && AtmUtil.getParameter(request, "id_stabi")!=null){
    		AnClienteDAO dao=new AnClienteDAO();
    		// The client is loaded by the parsed id; its proponent code becomes codAbi.
    		AnCliente cli=dao.findById(Long.parseLong(AtmUtil.getParameter(request, "id_cliente")));
    		this.setCodAbi(cli.getAnProponente().getCodProponente());
    		this.setCodCliente(AtmUtil.getParameter(request, "id_cliente"));
    		this.setRagSocCliente(cli.getRagSoc());
    		this.setCodStabi(AtmUtil.getParameter(request, "id_stabi"));    		
    		AnStabiDAO staDao= new AnStabiDAO();
    		// The location key repeats the two parsed ids; cab, insegna, branch code and location
    		// type are then copied from the AnStabi found.
    		AnStabiId staId=new AnStabiId();
    		staId.setCodCliente(Long.parseLong((AtmUtil.getParameter(request, "id_cliente"))));
    		staId.setCodStabi(Long.parseLong((AtmUtil.getParameter(request, "id_stabi"))));
    		AnStabi sta=staDao.findById(staId);
    		this.setCodCab(sta.getCodCab());
    		this.setDescrFiliale(sta.getInsegna());
    		this.setCodFiliale(sta.getCodFiliale());
    		this.setAtmTipoUbi(sta.getAtmTipoUbi());
    	}    	
    }

    /**
     * Validates the bean.
     * 
     * @param mapping the action mapping.
     * @param request the current HTTP request.
     * 
     * @return the result of the validation: the action errors.
     */
    public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
    	// Returns an empty ActionErrors, which Struts treats as a pass; input errors surface only
    	// as BusinessExceptions from the conversion methods.
    	ActionErrors errors = new ActionErrors();
    	return errors;
    }

	/**
	 * @return Returns the codCliente.
	 */
	public String getCodCliente() {
	    return codCliente;
	}

	/**
	 * @param codCliente The codCliente to set.
	 */
	public void setCodCliente(String codCliente) {
	    this.codCliente = codCliente;
	}

	/**
	 * @return Returns the codStabi.
	 */
	public String getCodStabi() {
	    return codStabi;
	}

	/**
	 * @param codStabi The codStabi to set.
	 */
	public void setCodStabi(String codStabi) {
	    this.codStabi = codStabi;
	}
	/**
	 * @return Returns the codAtm.
	 */
	public String getCodAtm() {
	    return codAtm;
	}

	/**
	 * @param codAtm The codAtm to set.
	 */
	public void setCodAtm(String codAtm) {
	    this.codAtm = codAtm;
	}

	/**
	 * @return Returns the codCab.
	 */
	public String getCodCab() {
	    return codCab;
	}

	/**
	 * @param codCab The codCab to set.
	 */
	public void setCodCab(String codCab) {
	    this.codCab = codCab;
	}

	/**
	 * @return Returns the atmTtFStato.
	 */
	public String getAtmTtFStato() {
	    return atmTtFStato;
	}

	/**
	 * @param atmTtFStato The atmTtFStato to set.
	 */
	public void setAtmTtFStato(String atmTtFStato) {
	    this.atmTtFStato = atmTtFStato;
	}
	/**
	 * @return Returns the codSoluzione.
	 */
	public String getCodSoluzione() {
	    return codSoluzione;
	}
	/**
	 * @param codSoluzione The codSoluzione to set.
	 */
	public void setCodSoluzione(String codSoluzione) {
	    this.codSoluzione = codSoluzione;
	}
	/**
	 * @return Returns the atmTtFProprieta.
	 */
	public String getAtmTtFProprieta() {
	    return atmTtFProprieta;
	}
	/**
	 * @param atmTtFProprieta The atmTtFProprieta to set.
	 */
	public void setAtmTtFProprieta(String atmTtFProprieta) {
	    this.atmTtFProprieta = atmTtFProprieta;
	}
    /**
     * @param atmTtFFaro The atmTtFFaro to set.
     */
    public void setAtmTtFFaro(String atmTtFFaro) {
        this.atmTtFFaro = atmTtFFaro;
    }
	/**
	 * @return Returns the atmTtFFaro.
	 */
	public String getAtmTtFFaro() {
	    return atmTtFFaro;
	}
	/**
	 * @return Returns the atmTtCodSolFat.
	 */
	public String getAtmTtCodSolFat() {
	    return atmTtCodSolFat;
	}
    /**
     * @param atmTtCodSolFat The atmTtCodSolFat to set.
     */
    public void setAtmTtCodSolFat(String atmTtCodSolFat) {
        this.atmTtCodSolFat = atmTtCodSolFat;
    }
	/**
	 * @return Returns the atmTtMatricolaAtm.
	 */
	public String getAtmTtMatricolaAtm() {
		// Non-empty values come back trimmed and upper-cased, for example "  ab12x " gives
		// "AB12X"; null and empty are returned unchanged. The field itself keeps the raw text.
		if(StringUtil.isNotEmpty(atmTtMatricolaAtm)){
			return atmTtMatricolaAtm.trim().toUpperCase();
		}else{
			return atmTtMatricolaAtm;			
		}
	
	}

	/**
	 * @param atmTtMatricolaAtm The atmTtMatricolaAtm to set.
	 */
	public void setAtmTtMatricolaAtm(String atmTtMatricolaAtm) {
	    this.atmTtMatricolaAtm=atmTtMatricolaAtm;
	}

	/**
	 * @return Returns the atmTtSistemaOperativo.
	 */
	public String getAtmTtSistemaOperativo() {
	    return atmTtSistemaOperativo;
	}

	/**
	 * @param atmTtSistemaOperativo The atmTtSistemaOperativo to set.
	 */
	public void setAtmTtSistemaOperativo(String atmTtSistemaOperativo) {
	    this.atmTtSistemaOperativo = atmTtSistemaOperativo;
	}

	/**
	 * @return Returns the atmTtTimeDelay.
	 */
	public String getAtmTtTimeDelay() {
	    return atmTtTimeDelay;
	}

	/**
	 * @param atmTtTimeDelay The atmTtTimeDelay to set.
	 */
	public void setAtmTtTimeDelay(String atmTtTimeDelay) {
	    this.atmTtTimeDelay = atmTtTimeDelay;
	}

    /**
     * @return Returns the atmTtTouchScreen.
     */
    public String getAtmTtTouchScreen() {
        return atmTtTouchScreen;
    }

    /**
     * @param atmTtTouchScreen The atmTtTouchScreen to set.
     */
    public void setAtmTtTouchScreen(String atmTtTouchScreen) {
        this.atmTtTouchScreen = atmTtTouchScreen;
    }

	/**
	 * @return Returns the atmTtSchedaAudio.
	 */
	public String getAtmTtSchedaAudio() {
	    return atmTtSchedaAudio;
	}

	/**
	 * @param atmTtSchedaAudio The atmTtSchedaAudio to set.
	 */
	public void setAtmTtSchedaAudio(String atmTtSchedaAudio) {
	    this.atmTtSchedaAudio = atmTtSchedaAudio;
	}

	/**
	 * @return Returns the atmTtTipoColl.
	 */
	public String getAtmTtTipoColl() {
	    return atmTtTipoColl;
	}

	/**
	 * @param atmTtTipoColl The atmTtTipoColl to set.
	 */
	public void setAtmTtTipoColl(String atmTtTipoColl) {
	    this.atmTtTipoColl = atmTtTipoColl;
	}

	/**
	 * @return Returns the atmTtTermid.
	 */
	public String getAtmTtTermid() {
	    return atmTtTermid;
	}

	/**
	 * @param atmTtTermid The atmTtTermid to set.
	 */
	public void setAtmTtTermid(String atmTtTermid) {
	    this.atmTtTermid = atmTtTermid;
	}

	/**
	 * @return Returns the atmTtNomeCics.
	 */
	public String getAtmTtNomeCics() {
	    return atmTtNomeCics;
	}

	/**
	 * @param atmTtNomeCics The atmTtNomeCics to set.
	 */
	public void setAtmTtNomeCics(String atmTtNomeCics) {
	    this.atmTtNomeCics = atmTtNomeCics;
	}

	/**
	 * @return Returns the atmTtCodiceVtam.
	 */
	public String getAtmTtCodiceVtam() {
	    return atmTtCodiceVtam;
	}

	/**
	 * @param atmTtCodiceVtam The atmTtCodiceVtam to set.
	 */
	public void setAtmTtCodiceVtam(String atmTtCodiceVtam) {
	    this.atmTtCodiceVtam = atmTtCodiceVtam;
	}

	/**
	 * @return Returns the atmTtTeleAgg.
	 */
	public String getAtmTtTeleAgg() {
	    return atmTtTeleAgg;
	}

	/**
	 * @param atmTtTeleAgg The atmTtTeleAgg to set.
	 */
	public void setAtmTtTeleAgg(String atmTtTeleAgg) {
	    this.atmTtTeleAgg = atmTtTeleAgg;
	}

	/**
	 * @return Returns the atmTtMac.
	 */
	public String getAtmTtMac() {
	    return atmTtMac;
	}

	/**
	 * @param atmTtMac The atmTtMac to set.
	 */
	public void setAtmTtMac(String atmTtMac) {
	    this.atmTtMac = atmTtMac;
	}

	/**
	 * @return Returns the atmTtIpAddress.
	 */
	public String getAtmTtIpAddress() {
	    return atmTtIpAddress;
	}

	/**
	 * @param atmTtIpAddress The atmTtIpAddress to set.
	 */
	public void setAtmTtIpAddress(String atmTtIpAddress) {
	    this.atmTtIpAddress = atmTtIpAddress;
	}

	/**
	 * @return Returns the atmTtSbn.
	 */
	public String getAtmTtSbn() {
	    return atmTtSbn;
	}

	/**
	 * @param atmTtSbn The atmTtSbn to set.
	 */
	public void setAtmTtSbn(String atmTtSbn) {
	    this.atmTtSbn = atmTtSbn;
	}

	/**
	 * @return Returns the atmTtCodTng.
	 */
	public String getAtmTtCodTng() {
	    return atmTtCodTng;
	}

	/**
	 * @param atmTtCodTng The atmTtCodTng to set.
	 */
	public void setAtmTtCodTng(String atmTtCodTng) {
	    this.atmTtCodTng = atmTtCodTng;
	}

	/**
	 * @return Returns the atmTtMacHost.
	 */
	public String getAtmTtMacHost() {
	    return atmTtMacHost;
	}

	/**
	 * @param atmTtMacHost The atmTtMacHost to set.
	 */
	public void setAtmTtMacHost(String atmTtMacHost) {
	    this.atmTtMacHost = atmTtMacHost;
	}
	
	/**
	 * @param codAbi The codAbi to set.
	 */
	public void setCodAbi (String codAbi) {
	    this.codAbi = codAbi;
	}

	/**
	 * @return Returns the codAbi.
	 */
	public String getCodAbi () {
	    return codAbi;
	}
	
	public String getRagSocCliente() {
		return ragSocCliente;
	}
	public void setRagSocCliente(String ragSocCliente) {
		this.ragSocCliente = ragSocCliente;
	}
	public String getCodFiliale() {
		return codFiliale;
	}
	public void setCodFiliale(String codFiliale) {
		this.codFiliale = codFiliale;
	}
	public String getDescrRisorsa() {
		return descrRisorsa;
	}
	public void setDescrRisorsa(String descrRisorsa) {
		this.descrRisorsa = descrRisorsa;
	}
	public String getDescrRelease() {
		return descrRelease;
	}
	public void setDescrRelease(String descrRelease) {
		this.descrRelease = descrRelease;
	}
	/**
	 * @return Returns the atmTtFEmv.
	 */
	public String getAtmTtFEmv() {
	    return atmTtFEmv;
	}
	/**
	 * @param atmTtFEmv The atmTtFEmv to set.
	 */
	public void setAtmTtFEmv(String atmTtFEmv) {
	    this.atmTtFEmv = atmTtFEmv;
	}
	/**
	 * @return Returns the atmTtNumTdXid.
	 */
	public String getAtmTtNumTdXid() {
	    return atmTtNumTdXid;
	}
	/**
	 * @param atmTtNumTdXid The atmTtNumTdXid to set.
	 */
	public void setAtmTtNumTdXid(String atmTtNumTdXid) {
	    this.atmTtNumTdXid = atmTtNumTdXid;
	}
	/**
	 * @return Returns the atmTtId.
	 */
	public String getAtmTtId() {
	    return atmTtId;
	}
	/**
	 * @param atmTtId The atmTtId to set.
	 */
	public void setAtmTtId(String atmTtId) {
	    this.atmTtId = atmTtId;
	}
	/**
	 * @return Returns the atmTtIdBlock.
	 */
	public String getAtmTtIdBlock() {
	    return atmTtIdBlock;
	}
	/**
	 * @param atmTtIdBlock The atmTtIdBlock to set.
	 */
	public void setAtmTtIdBlock(String atmTtIdBlock) {
	    this.atmTtIdBlock = atmTtIdBlock;
	}
	/**
	 * @return Returns the atmTtAutomaMassimCarico.
	 */
	public String getAtmTtAutomaMassimCarico() {
	    return atmTtAutomaMassimCarico;
	}
	/**
	 * @param atmTtAutomaMassimCarico The atmTtAutomaMassimCarico to set.
	 */
	public void setAtmTtAutomaMassimCarico(String atmTtAutomaMassimCarico) {
	    this.atmTtAutomaMassimCarico = atmTtAutomaMassimCarico;
	}
	
	/**
	 * @return Returns the atmTtAutomaSogliaMin.
	 */
	public String getAtmTtAutomaSogliaMin() {
	    return atmTtAutomaSogliaMin;
	}
	
	/**
	 * @param atmTtAutomaSogliaMin The atmTtAutomaSogliaMin to set.
	 */
	public void setAtmTtAutomaSogliaMin(String atmTtAutomaSogliaMin) {
	    this.atmTtAutomaSogliaMin = atmTtAutomaSogliaMin;
	}
	
	/**
	 * @return Returns the atmTtAutomaIncludi.
	 */
	public String getAtmTtAutomaIncludi() {
	    return atmTtAutomaIncludi;
	}
	
	/**
	 * @param atmTtAutomaIncludi The atmTtAutomaIncludi to set.
	 */
	public void setAtmTtAutomaIncludi(String atmTtAutomaIncludi) {
	    this.atmTtAutomaIncludi = atmTtAutomaIncludi;
	}
	
	/**
	 * @return Returns the atmRicCodTipolavoro.
	 */
	public String getAtmRicCodTipolavoro() {
		return atmRicCodTipolavoro;
	}
	/**
	 * @param atmRicCodTipolavoro The atmRicCodTipolavoro to set.
	 */
	public void setAtmRicCodTipolavoro(String atmRicCodTipolavoro) {
		this.atmRicCodTipolavoro = atmRicCodTipolavoro;
	}
	
	/**
	 * @return Returns the atmRicDtRichiesta.
	 */
	public String getAtmRicDtRichiesta() {
		return atmRicDtRichiesta;
	}
	/**
	 * @param atmRicDtRichiesta The atmRicDtRichiesta to set.
	 */
	public void setAtmRicDtRichiesta(String atmRicDtRichiesta) {
		this.atmRicDtRichiesta = atmRicDtRichiesta;
	}
	
	/**
	 * @return Returns the atmRicDtArrivo.
	 */
	public String getAtmRicDtArrivo() {
		return atmRicDtArrivo;
	}
	/**
	 * @param atmRicDtArrivo The atmRicDtArrivo to set.
	 */
	public void setAtmRicDtArrivo(String atmRicDtArrivo) {
		this.atmRicDtArrivo = atmRicDtArrivo;
	}
    /**
     * @return Returns the descrFiliale.
     */
    public String getDescrFiliale() {
        return descrFiliale;
    }
    /**
     * @param descrFiliale The descrFiliale to set.
     */
    public void setDescrFiliale(String descrFiliale) {
        this.descrFiliale = descrFiliale;
    }

	/**
	 * @return Returns the atmTtDtPosizionamento.
	 */
	public String getAtmTtDtPosizionamento() {
		return atmTtDtPosizionamento;
	}
	/**
	 * @param atmTtDtPosizionamento The atmTtDtPosizionamento to set.
	 */
	public void setAtmTtDtPosizionamento(String atmTtDtPosizionamento) {
		this.atmTtDtPosizionamento = atmTtDtPosizionamento;
	}
	
	/**
	 * @return Returns the atmTtDtInstallazione.
	 */
	public String getAtmTtDtInstallazione() {
		return atmTtDtInstallazione;
	}
	/**
	 * @param atmTtDtInstallazione The atmTtDtInstallazione to set.
	 */
	public void setAtmTtDtInstallazione(String atmTtDtInstallazione) {
		this.atmTtDtInstallazione = atmTtDtInstallazione;
	}
	/**
	 * @return Returns the atmTtDtDisinstallazione.
	 */
	public String getAtmTtDtDisinstallazione() {
		return atmTtDtDisinstallazione;
	}
	/**
	 * @param atmTtDtDisinstallazione The atmTtDtDisinstallazione to set.
	 */
	public void setAtmTtDtDisinstallazione(String atmTtDtDisinstallazione) {
		this.atmTtDtDisinstallazione = atmTtDtDisinstallazione;
	}
	/**
	 * @return Returns the atmTipoUbi.
	 */
	public String getAtmTipoUbi() {
		return atmTipoUbi;
	}
	/**
	 * @param atmTipoUbi The atmTipoUbi to set.
	 */
	public void setAtmTipoUbi(String atmTipoUbi) {
		this.atmTipoUbi = atmTipoUbi;
	}
	/**
	 * @return Returns the atmTtStampGiorn.
	 */
	public String getAtmTtStampGiorn() {
		return atmTtStampGiorn;
	}
	/**
	 * @param atmTtStampGiorn The atmTtStampGiorn to set.
	 */
	public void setAtmTtStampGiorn(String atmTtStampGiorn) {
		this.atmTtStampGiorn = atmTtStampGiorn;
	}
	/**
	 * @return Returns the atmTtCodFornitore.
	 */
	public String getAtmTtCodFornitore() {
		return atmTtCodFornitore;
	}
	/**
	 * @param atmTtCodFornitore The atmTtCodFornitore to set.
	 */
	public void setAtmTtCodFornitore(String atmTtCodFornitore) {
		this.atmTtCodFornitore = atmTtCodFornitore;
	}
	/**
	 * @param codCostruttore The codCostruttore to set.
	 */
	public void setCodCostruttore(String codCostruttore) {
	    this.codCostruttore = codCostruttore;
	}
	/**
	 * @return Returns the codCostruttore.
	 */
	public String getCodCostruttore() {
	    return codCostruttore;
	}
	/**
	 * @param codRisorsa The codRisorsa to set.
	 */
	public void setCodRisorsa(String codRisorsa) {
	    this.codRisorsa = codRisorsa;
	}
	/**
	 * @return Returns the codRisorsa.
	 */
	public String getCodRisorsa() {
	    return codRisorsa;
	}
	/**
	 * @param codRelease The codRelease to set.
	 */
	public void setCodRelease(String codRelease) {
	    this.codRelease = codRelease;
	}
	/**
	 * @return Returns the codRelease.
	 */
	public String getCodRelease() {
	    return codRelease;
	}
	/**
	 * @return Returns the atmTtLivCirc.
	 */
	public String getAtmTtLivCirc() {
	    return atmTtLivCirc;
	}
	/**
	 * @param atmTtLivCirc The atmTtLivCirc to set.
	 */
	public void setAtmTtLivCirc(String atmTtLivCirc) {
	    this.atmTtLivCirc = atmTtLivCirc;
	}
	/**
	 * @return Returns the atmTtRestrizOp.
	 */
	public String getAtmTtRestrizOp() {
	    return atmTtRestrizOp;
	}
	/**
	 * @param atmTtRestrizOp The atmTtRestrizOp to set.
	 */
	public void setAtmTtRestrizOp(String atmTtRestrizOp) {
	    this.atmTtRestrizOp = atmTtRestrizOp;
	}
	/**
	 * @return Returns the atmTtPan1.
	 */
	public String getAtmTtPan1() {
	    return atmTtPan1;
	}
	/**
	 * @param atmTtPan1 The atmTtPan1 to set.
	 */
	public void setAtmTtPan1(String atmTtPan1) {
	    this.atmTtPan1 = atmTtPan1;
	}
	/**
	 * @return Returns the atmTtPan2.
	 */
	public String getAtmTtPan2() {
	    return atmTtPan2;
	}
	/**
	 * @param atmTtPan2 The atmTtPan2 to set.
	 */
	public void setAtmTtPan2(String atmTtPan2) {
	    this.atmTtPan2 = atmTtPan2;
	}
	/**
	 * @return Returns the atmTtStampaVerBadge.
	 */
	public String getAtmTtStampaVerBadge() {
	    return atmTtStampaVerBadge;
	}
	/**
	 * @param atmTtStampaVerBadge The atmTtStampaVerBadge to set.
	 */
	public void setAtmTtStampaVerBadge(String atmTtStampaVerBadge) {
	    this.atmTtStampaVerBadge = atmTtStampaVerBadge;
	}
	/**
	 * @return Returns the atmTtTipoCollFmh.
	 */
	public String getAtmTtTipoCollFmh() {
	    return atmTtTipoCollFmh;
	}
	/**
	 * @param atmTtTipoCollFmh The atmTtTipoCollFmh to set.
	 */
	public void setAtmTtTipoCollFmh(String atmTtTipoCollFmh) {
	    this.atmTtTipoCollFmh = atmTtTipoCollFmh;
	}
	/**
	 * @return Returns the atmTtScontrino.
	 */
	public String getAtmTtScontrino() {
	    return atmTtScontrino;
	}
	/**
	 * @param atmTtScontrino The atmTtScontrino to set.
	 */
	public void setAtmTtScontrino(String atmTtScontrino) {
	    this.atmTtScontrino = atmTtScontrino;
	}
	/**
	 * @return Returns the array of code of atmCatFAbilitata.
	 */
	public String[] getAtmCatFAbilitata() {
	    return atmCatFAbilitata;
	}
	/**
	 * @param atmCatFAbilitata The atmCatFAbilitata to set.
	 */
	public void setAtmCatFAbilitata(String[] atmCatFAbilitata) {
	    this.atmCatFAbilitata = atmCatFAbilitata;
	}
	/**
	 * @return Returns the array of code of atmPrTtFAbilitata.
	 */
	public String[] getAtmPrTtFAbilitata() {
	    return atmPrTtFAbilitata;
	}
	/**
	 * @param atmPrTtFAbilitata The atmPrTtFAbilitata to set.
	 */
	public void setAtmPrTtFAbilitata(String[] atmPrTtFAbilitata) {
	    this.atmPrTtFAbilitata = atmPrTtFAbilitata;
	}
	/**
	 * @return Returns the array of code of atmApplAtmFAbil.
	 */
	public String[] getAtmApplAtmFAbil() {
	    return atmApplAtmFAbil;
	}
	/**
	 * @param atmApplAtmFAbil The atmApplAtmFAbil to set.
	 */
	public void setAtmApplAtmFAbil(String[] atmApplAtmFAbil) {
	    this.atmApplAtmFAbil = atmApplAtmFAbil;
	}
	
    /**
     * @return Returns the atmTtNote.
     */
    public String getAtmTtNote() {
        return atmTtNote;
    }
    /**
     * @param atmTtNote The atmTtNote to set.
     */
    public void setAtmTtNote(String atmTtNote) {
        this.atmTtNote = atmTtNote;
    }
    /**
     * @return Returns the atmTtLivSic.
     */
    public String getAtmTtLivSic() {
        return atmTtLivSic;
    }
    /**
     * @param atmTtLivSic The atmTtLivSic to set.
     */
    public void setAtmTtLivSic(String atmTtLivSic) {
        this.atmTtLivSic = atmTtLivSic;
    }
	/**
	 * @return Returns the codRelease di versamento.
	 */
	public String getCodReleaseVersamento() {
	    return codReleaseVersamento;
	}
	/**
	 * @param codReleaseVersamento The codReleaseVersamento to set.
	 */
	public void setCodReleaseVersamento(String codReleaseVersamento) {
	    this.codReleaseVersamento = codReleaseVersamento;
	}
	/**
	 * @return Returns the descrReleaseVersamento.
	 */
	public String getDescrReleaseVersamento() {
		return descrReleaseVersamento;
	}
	/**
	 * @param descrReleaseVersamento The descrReleaseVersamento to set.
	 */
	public void setDescrReleaseVersamento(String descrReleaseVersamento) {
		this.descrReleaseVersamento = descrReleaseVersamento;
	}
    /**
     * @return Returns the atmTtCodStabcti.
     */
    public String getAtmTtCodStabcti() {
        return atmTtCodStabcti;
    }
    /**
     * @param atmTtCodStabcti The atmTtCodStabcti to set.
     */
    public void setAtmTtCodStabcti(String atmTtCodStabcti) {
        this.atmTtCodStabcti = atmTtCodStabcti;
    }
	/**
	 * @return Returns the atmTtCodCti.
	 */
	public String getAtmTtCodCti() {
	    return atmTtCodCti;
	}
	/**
	 * @param atmTtCodCti The atmTtCodCti to set.
	 */
	public void setAtmTtCodCti(String atmTtCodCti) {
	    this.atmTtCodCti = atmTtCodCti;
	}

	public String getAtmTtGestVisMess() {
		return atmTtGestVisMess;
	}
	public void setAtmTtGestVisMess(String atmTtGestVisMess) {
		this.atmTtGestVisMess = atmTtGestVisMess;
	}

	public String getAtmTtGestTipoSport() {
		return atmTtGestTipoSport;
	}
	public void setAtmTtGestTipoSport(String atmTtGestTipoSport) {
		this.atmTtGestTipoSport = atmTtGestTipoSport;
	}

	public String getAtmTtChiaveAuriga() {
		return atmTtChiaveAuriga;
	}
	/**
	 * @param atmTtChiaveAuriga The atmTtChiaveAuriga to set.
	 */
	public void setAtmTtChiaveAuriga(String atmTtChiaveAuriga) {
		this.atmTtChiaveAuriga = atmTtChiaveAuriga;
	}

	public String getAtmTtComputerName() {
		return atmTtComputerName;
	}
	public void setAtmTtComputerName(String atmTtComputerName) {
		this.atmTtComputerName = atmTtComputerName;
	}

	public String getAtmTtGatewayAddress() {
		return atmTtGatewayAddress;
	}
	public void setAtmTtGatewayAddress(String atmTtGatewayAddress) {
		this.atmTtGatewayAddress = atmTtGatewayAddress;
	}

	public String getAtmTtIpSfwDistrib() {
		return atmTtIpSfwDistrib;
	}
	public void setAtmTtIpSfwDistrib(String atmTtIpSfwDistrib) {
		this.atmTtIpSfwDistrib = atmTtIpSfwDistrib;
	}

	public String getAtmTtIpNat() {
		return atmTtIpNat;
	}
	public void setAtmTtIpNat(String atmTtIpNat) {
		this.atmTtIpNat = atmTtIpNat;
	}

	public String getAtmTtIpHost() {
		return atmTtIpHost;
	}
	public void setAtmTtIpHost(String atmTtIpHost) {
		this.atmTtIpHost = atmTtIpHost;
	}

	public String getAtmTtTipoRouter() {
		return atmTtTipoRouter;
	}
	public void setAtmTtTipoRouter(String atmTtTipoRouter) {
		this.atmTtTipoRouter = atmTtTipoRouter;
	}

	public String getAtmTtMboardRouter() {
		return atmTtMboardRouter;
	}
	public void setAtmTtMboardRouter(String atmTtMboardRouter) {
		this.atmTtMboardRouter = atmTtMboardRouter;
	}

	public String getAtmTtDtInstRouter() {
		return atmTtDtInstRouter;
	}
	public void setAtmTtDtInstRouter(String atmTtDtInstRouter) {
		this.atmTtDtInstRouter = atmTtDtInstRouter;
	}

	public String getAtmTtMac2Router() {
		return atmTtMac2Router;
	}
	public void setAtmTtMac2Router(String atmTtMac2Router) {
		this.atmTtMac2Router = atmTtMac2Router;
	}

	public String getAtmTtMac1Router() {
		return atmTtMac1Router;
	}
	public void setAtmTtMac1Router(String atmTtMac1Router) {
		this.atmTtMac1Router = atmTtMac1Router;
	}

	public String getAtmTtDtAttSimRouter() {
		return atmTtDtAttSimRouter;
	}
	public void setAtmTtDtAttSimRouter(String atmTtDtAttSimRouter) {
		this.atmTtDtAttSimRouter = atmTtDtAttSimRouter;
	}

	public String getAtmTtSimRouter() {
		return atmTtSimRouter;
	}
	public void setAtmTtSimRouter(String atmTtSimRouter) {
		this.atmTtSimRouter = atmTtSimRouter;
	}

	public String getAtmTtNrTelRouter() {
		return atmTtNrTelRouter;
	}
	public void setAtmTtNrTelRouter(String atmTtNrTelRouter) {
		this.atmTtNrTelRouter = atmTtNrTelRouter;
	}

	public String getAtmTtDtDisinstRouter() {
		return atmTtDtDisinstRouter;
	}
	public void setAtmTtDtDisinstRouter(String atmTtDtDisinstRouter) {
		this.atmTtDtDisinstRouter = atmTtDtDisinstRouter;
	}

	public String getAtmTtNoteRouter() {
		return atmTtNoteRouter;
	}
	public void setAtmTtNoteRouter(String atmTtNoteRouter) {
		this.atmTtNoteRouter = atmTtNoteRouter;
	}

	/**
	 * Static accessors for the shared logger; replacing it affects every instance.
	 */
	public static Logger getLogger() {
		return logger;
	}
	public static void setLogger(Logger logger) {
		EditAtmTermTestForm.logger = logger;
	}
	public String getNewCodSoluzione() {
		return newCodSoluzione;
	}
	public void setNewCodSoluzione(String newCodSoluzione) {
		this.newCodSoluzione = newCodSoluzione;
	}
	public String getNewCodCostruttore() {
		return newCodCostruttore;
	}
	public void setNewCodCostruttore(String newCodCostruttore) {
		this.newCodCostruttore = newCodCostruttore;
	}
	public String getNewDescrRisorsa() {
		return newDescrRisorsa;
	}
	public void setNewDescrRisorsa(String newDescrRisorsa) {
		this.newDescrRisorsa = newDescrRisorsa;
	}
	
	public String getNewCodRisorsa() {
		return newCodRisorsa;
	}
	public void setNewCodRisorsa(String newCodRisorsa) {
		this.newCodRisorsa = newCodRisorsa;
	}
	public String getNewDescrRelease() {
		return newDescrRelease;
	}
	public void setNewDescrRelease(String newDescrRelease) {
		this.newDescrRelease = newDescrRelease;
	}
	public String getNewCodRelease() {
		return newCodRelease;
	}
	public void setNewCodRelease(String newCodRelease) {
		this.newCodRelease = newCodRelease;
	}
	public String getNewDescrReleaseVersamento() {
		return newDescrReleaseVersamento;
	}
	public void setNewDescrReleaseVersamento(String newDescrReleaseVersamento) {
		this.newDescrReleaseVersamento = newDescrReleaseVersamento;
	}
	public String getNewCodReleaseVersamento() {
		return newCodReleaseVersamento;
	}
	public void setNewCodReleaseVersamento(String newCodReleaseVersamento) {
		this.newCodReleaseVersamento = newCodReleaseVersamento;
	}

	public String getAtmTtCodHost() {
		return atmTtCodHost;
	}
	public void setAtmTtCodHost(String atmTtCodHost) {
		this.atmTtCodHost = atmTtCodHost;
	}

	public String getNewAtmTtDtDisinstallazione() {
		return newAtmTtDtDisinstallazione;
	}
	public void setNewAtmTtDtDisinstallazione(String newAtmTtDtDisinstallazione) {
		this.newAtmTtDtDisinstallazione = newAtmTtDtDisinstallazione;
	}
	
	public String getChangeRisorsaAtm() {
		return changeRisorsaAtm;
	}
	public void setChangeRisorsaAtm(String changeRisorsaAtm) {
		this.changeRisorsaAtm = changeRisorsaAtm;
	}
	public String getRevocaAtm() {
		return revocaAtm;
	}
	public void setRevocaAtm(String revocaAtm) {
		this.revocaAtm = revocaAtm;
	}
	public String getAtmTtUid() {
		return atmTtUid;
	}
	public void setAtmTtUid(String atmTtUid) {
		this.atmTtUid = atmTtUid;
	}
	
	public String getAtmTtHardening() {
		return atmTtHardening;
	}
	public void setAtmTtHardening(String atmTtHardening) {
		this.atmTtHardening = atmTtHardening;
	}
	public String getAtmVerXfs() {
		return atmVerXfs;
	}
	public void setAtmVerXfs(String atmVerXfs) {
		this.atmVerXfs = atmVerXfs;
	}
	public String getAtmServPack() {
		return atmServPack;
	}
	public void setAtmServPack(String atmServPack) {
		this.atmServPack = atmServPack;
	}
	public String getAtmTipoCpu() {
		return atmTipoCpu;
	}
	public void setAtmTipoCpu(String atmTipoCpu) {
		this.atmTipoCpu = atmTipoCpu;
	}
	public String getAtmMemSys() {
		return atmMemSys;
	}
	public void setAtmMemSys(String atmMemSys) {
		this.atmMemSys = atmMemSys;
	}
	public String getAtmCapacitaDisk1() {
		return atmCapacitaDisk1;
	}
	public void setAtmCapacitaDisk1(String atmCapacitaDisk1) {
		this.atmCapacitaDisk1 = atmCapacitaDisk1;
	}
	public String getAtmCapacitaDisk2() {
		return atmCapacitaDisk2;
	}
	public void setAtmCapacitaDisk2(String atmCapacitaDisk2) {
		this.atmCapacitaDisk2 = atmCapacitaDisk2;
	}
	public String getAtmStampante1() {
		return atmStampante1;
	}
	public void setAtmStampante1(String atmStampante1) {
		this.atmStampante1 = atmStampante1;
	}
	public String getAtmStampante2() {
		return atmStampante2;
	}
	public void setAtmStampante2(String atmStampante2) {
		this.atmStampante2 = atmStampante2;
	}
	public String getAtmProduttore() {
		return atmProduttore;
	}
	public void setAtmProduttore(String atmProduttore) {
		this.atmProduttore = atmProduttore;
	}
	public String getAtmProdotto() {
		return atmProdotto;
	}
	public void setAtmProdotto(String atmProdotto) {
		this.atmProdotto = atmProdotto;
	}
	public String getAtmNumSerie() {
		return atmNumSerie;
	}
	public void setAtmNumSerie(String atmNumSerie) {
		this.atmNumSerie = atmNumSerie;
	}
	public String getAtmNomeCpu() {
		return atmNomeCpu;
	}
	public void setAtmNomeCpu(String atmNomeCpu) {
		this.atmNomeCpu = atmNomeCpu;
	}
	public String getAtmMemFisTot() {
		return atmMemFisTot;
	}
	public void setAtmMemFisTot(String atmMemFisTot) {
		this.atmMemFisTot = atmMemFisTot;
	}
	public String getAtmMemFisInUso() {
		return atmMemFisInUso;
	}
	public void setAtmMemFisInUso(String atmMemFisInUso) {
		this.atmMemFisInUso = atmMemFisInUso;
	}
	public String getAtmMemFisDisp() {
		return atmMemFisDisp;
	}
	public void setAtmMemFisDisp(String atmMemFisDisp) {
		this.atmMemFisDisp = atmMemFisDisp;
	}
	public String getAtmMemFisUtilizzo() {
		return atmMemFisUtilizzo;
	}
	public void setAtmMemFisUtilizzo(String atmMemFisUtilizzo) {
		this.atmMemFisUtilizzo = atmMemFisUtilizzo;
	}
	public String getAtmMemFileSwapTot() {
		return atmMemFileSwapTot;
	}
	public void setAtmMemFileSwapTot(String atmMemFileSwapTot) {
		this.atmMemFileSwapTot = atmMemFileSwapTot;
	}
	public String getAtmMemFileSwapInUso() {
		return atmMemFileSwapInUso;
	}
	public void setAtmMemFileSwapInUso(String atmMemFileSwapInUso) {
		this.atmMemFileSwapInUso = atmMemFileSwapInUso;
	}
	public String getAtmMemFileSwapDisp() {
		return atmMemFileSwapDisp;
	}
	public void setAtmMemFileSwapDisp(String atmMemFileSwapDisp) {
		this.atmMemFileSwapDisp = atmMemFileSwapDisp;
	}
	public String getAtmMemFileSwapPercUtil() {
		return atmMemFileSwapPercUtil;
	}
	public void setAtmMemFileSwapPercUtil(String atmMemFileSwapPercUtil) {
		this.atmMemFileSwapPercUtil = atmMemFileSwapPercUtil;
	}
	public String getAtmMemVirtTot() {
		return atmMemVirtTot;
	}
	public void setAtmMemVirtTot(String atmMemVirtTot) {
		this.atmMemVirtTot = atmMemVirtTot;
	}
	public String getAtmMemVirtInUso() {
		return atmMemVirtInUso;
	}
	public void setAtmMemVirtInUso(String atmMemVirtInUso) {
		this.atmMemVirtInUso = atmMemVirtInUso;
	}
	public String getAtmMemVirtDisp() {
		return atmMemVirtDisp;
	}
	public void setAtmMemVirtDisp(String atmMemVirtDisp) {
		this.atmMemVirtDisp = atmMemVirtDisp;
	}
	public String getAtmMemVirtPercUtil() {
		return atmMemVirtPercUtil;
	}
	public void setAtmMemVirtPercUtil(String atmMemVirtPercUtil) {
		this.atmMemVirtPercUtil = atmMemVirtPercUtil;
	}
	public String getAtmDescrSchVideo1() {
		return atmDescrSchVideo1;
	}
	public void setAtmDescrSchVideo1(String atmDescrSchVideo1) {
		this.atmDescrSchVideo1 = atmDescrSchVideo1;
	}
	public String getAtmMemSchVideo1() {
		return atmMemSchVideo1;
	}
	public void setAtmMemSchVideo1(String atmMemSchVideo1) {
		this.atmMemSchVideo1 = atmMemSchVideo1;
	}
	public String getAtmSchermo1() {
		return atmSchermo1;
	}
	public void setAtmSchermo1(String atmSchermo1) {
		this.atmSchermo1 = atmSchermo1;
	}
	public String getAtmAreaMaxSchermo1() {
		return atmAreaMaxSchermo1;
	}
	public void setAtmAreaMaxSchermo1(String atmAreaMaxSchermo1) {
		this.atmAreaMaxSchermo1 = atmAreaMaxSchermo1;
	}
	public String getAtmRisCarattDesktop() {
		return atmRisCarattDesktop;
	}
	public void setAtmRisCarattDesktop(String atmRisCarattDesktop) {
		this.atmRisCarattDesktop = atmRisCarattDesktop;
	}
	public String getAtmAddrNetAdapt() {
		return atmAddrNetAdapt;
	}
	public void setAtmAddrNetAdapt(String atmAddrNetAdapt) {
		this.atmAddrNetAdapt = atmAddrNetAdapt;
	}
	public String getAtmSubnetMask() {
		return atmSubnetMask;
	}
	public void setAtmSubnetMask(String atmSubnetMask) {
		this.atmSubnetMask = atmSubnetMask;
	}
	public String getAtmRklForm() {
		return atmRklForm;
	}
	public void setAtmRklForm(String atmRkl) {
		this.atmRklForm = atmRkl;
	}
	public String getAtmVersTmpl() {
		return atmVersTmpl;
	}
	public void setAtmVersTmpl(String atmVersTmpl) {
		this.atmVersTmpl = atmVersTmpl;
	}
	public String getAtmModAccett() {
		return atmModAccett;
	}
	public void setAtmModAccett(String atmModAccett) {
		this.atmModAccett = atmModAccett;
	}
	/**
	 * @return Returns the atmTtMatrTastiera.
	 */
	public String getAtmTtMatrTastiera() {
		// Same normalisation as the matricola getter: non-empty text is trimmed and upper-cased,
		// while null and empty pass through.
		if(StringUtil.isNotEmpty(atmTtMatrTastiera)){
			return atmTtMatrTastiera.trim().toUpperCase();
		}else{
			return atmTtMatrTastiera;			
		}
	}

	/**
	 * @param atmTtMatrTastiera The atmTtMatrTastiera to set.
	 */
	public void setAtmTtMatrTastiera(String atmTtMatrTastiera) {
	    this.atmTtMatrTastiera=atmTtMatrTastiera;
	}
	/**
	 * @return Returns the atmTtFWwsMon.
	 */
	public String getAtmTtFWwsMon() {
	    return atmTtFWwsMon;
	}
	/**
	 * @param atmTtFWwsMon The atmTtFWwsMon to set.
	 */
	public void setAtmTtFWwsMon(String atmTtFWwsMon) {
	    this.atmTtFWwsMon = atmTtFWwsMon;
	}
	/**
	 * @return Returns the oldMatrTastiera.
	 */
	public String getOldMatrTastiera() {
		// Normalised in the same way, so the old serial is compared and shown in trimmed upper
		// case.
		if(StringUtil.isNotEmpty(oldMatrTastiera)){
			return oldMatrTastiera.trim().toUpperCase();
		}else{
			return oldMatrTastiera;			
		}
	}
	/**
	 * @param oldMatrTastiera The oldMatrTastiera to set.
	 */
	public void setOldMatrTastiera(String oldMatrTastiera) {
		this.oldMatrTastiera = oldMatrTastiera;
	}
	/**
	 * @return Returns the newMatrTastiera.
	 */
	public String getNewMatrTastiera() {
		// Normalised in the same way; fromPojo blanks it, so after a load it returns "" until the
		// page submits a new serial.
		if(StringUtil.isNotEmpty(newMatrTastiera)){
			return newMatrTastiera.trim().toUpperCase();
		}else{
			return newMatrTastiera;			
		}
	}
	/**
	 * @param newMatrTastiera The newMatrTastiera to set.
	 */
	public void setNewMatrTastiera(String newMatrTastiera) {
		this.newMatrTastiera = newMatrTastiera;
	}
	/**
	 * @return Returns the modMatrTastiera.
	 */
	public String getModMatrTastiera() {
		return modMatrTastiera;
	}
	/**
	 * @param modMatrTastiera The modMatrTastiera to set.
	 */
	public void setModMatrTastiera(String modMatrTastiera) {
		this.modMatrTastiera = modMatrTastiera;
	}

	/**
	 * Mirrors atmTtRicircolo of the entity, set by hand in both directions because the names
	 * differ.
	 */
	public String getRicircolo() {
		return ricircolo;
	}

	public void setRicircolo(String ricircolo) {
		this.ricircolo = ricircolo;
	}
	
	/**
	 * Display helper: creates an AtmTermTestBl on each call and lets it derive the last fix from
	 * atmTtFix.
	 */
	public String getLastFix(){
		AtmTermTestBl termTestBl = new AtmTermTestBl();
		String fix = this.getAtmTtFix();
		return termTestBl.getLastFix(fix);
	}
	
	/**
	 * Display helper like getLastFix, returning the description of all fixes derived from atmTtFix
	 * by AtmTermTestBl.
	 */
	public String getAllFixDescr(){
		AtmTermTestBl termTestBl = new AtmTermTestBl();
		String fix = this.getAtmTtFix();
		return termTestBl.getAllFixDescr(fix);
	}
	
	public String getAtmTtFix(){
		return this.atmTtFix;
	}
	
	/**
	 * Stores the raw fix value; the two display helpers recompute from it on every call.
	 */
	public void setAtmTtFix(String fix){
		this.atmTtFix = fix;
	}

	/**
	 * Plain accessor for the new matricola text; unlike getAtmTtMatricolaAtm it returns the value
	 * without trimming or upper-casing.
	 */
	public String getNewMatricolaAtm() {
		return newMatricolaAtm;
	}

	public void setNewMatricolaAtm(String newMatricolaAtm) {
		this.newMatricolaAtm = newMatricolaAtm;
	}
	

}
