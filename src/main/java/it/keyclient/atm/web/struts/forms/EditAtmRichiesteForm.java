/*
 * Carries the fields of an ATM request edit page between the Struts request and an AtmRichieste
 * entity. fromPojo fills the form from a stored request and from its term test, branch, customer,
 * resources, block history and project, turning codes into display text and dates into dd/MM/yyyy.
 * toPojo goes the other way: it copies same-named properties with BeanUtils and resolves supplier,
 * resource, term test and project codes through DAO lookups. Work types "L" and "N" take different
 * paths in both directions: "L" records old and new values on the request only, while "N" also
 * writes the new resource, security level and ownership onto the term test. When toPojo runs on a
 * request whose status is "10", most of the request's stored fields are left as they were.
 */
package it.keyclient.atm.web.struts.forms;

import it.keyclient.atm.bl.AtmRichiesteBl;
import it.keyclient.atm.config.AppConfig;
import it.keyclient.atm.dataaccess.custom.AtmStoricoBloccoDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmTermTestDAOCustom;
import it.keyclient.atm.dataaccess.generated.AnFornitore;
import it.keyclient.atm.dataaccess.generated.AnFornitoreDAO;
import it.keyclient.atm.dataaccess.generated.AnRisorsa;
import it.keyclient.atm.dataaccess.generated.AnRisorsaDAO;
import it.keyclient.atm.dataaccess.generated.AtmProgetto;
import it.keyclient.atm.dataaccess.generated.AtmProgettoDAO;
import it.keyclient.atm.dataaccess.generated.AtmRichieste;
import it.keyclient.atm.dataaccess.generated.AtmRichiesteId;
import it.keyclient.atm.dataaccess.generated.AtmStoricoBlocco;
import it.keyclient.atm.dataaccess.generated.AtmTermTest;
import it.keyclient.atm.dataaccess.generated.AtmTermTestDAO;
import it.keyclient.atm.dataaccess.generated.AtmTermTestId;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.data.BasicPojo;
import it.softeam.weblibrary.util.StringUtil;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

/**
 * Almost every value is held as a String; the two booleans and the activity-order array are the
 * only other types. All conversion to the entity's types therefore happens in toPojo, through
 * BeanUtils conversion and explicit DAO lookups by code.
 */
public class EditAtmRichiesteForm extends ActionForm implements IBasicForm {	
	/* DATI FILIALE */
	private String codAbiForm;
	private String codAtmForm;
	private String codCabForm;
	private String soluzioneForm;
	private String costruttoreForm;
	private String risorsaForm;
	private String touchScreenForm;
	private String livSicCassForm;
	private String matrAtmForm;
	private String sistOperativoForm;
	private String insegna;
	private String ragSocClienteForm;
	private String descrFilialeForm;
	private String tipoUbiForm;
	private String codAgClienteForm;
	private String atmTtNoteForm;
	private String codSoluzione;
	private String codCostruttore;
	
	private String codProgetto;
	
	
	/* TABELLA RICHIESTE */
	private String atmRicAbi;
	private String atmRicCodAtm;
	private String atmRicNumero;
	private String codFornitore;
	private String codRisorsaNew;
	private String codRisorsaOld;
	private String atmRicCodTipolavoro;
	private String atmRicFStato;
	/**
	 * Request dates travel as text. fromPojo writes the arrival, registration and request dates in
	 * dd/MM/yyyy, and toPojo hands the strings back to BeanUtils for conversion.
	 */
	private String atmRicDtRichiesta;
	private String atmRicDtArrivo;
	private String atmRicDtRegistrazione;
	private String atmRicDtValidazione;
	private String atmRicDtEvasione;
	private String atmAccCodice;
	private String atmAccDescr;
	private String atmRicAccPropr;
	private String descrRisorsaNew;
	private String descrRisorsaOld;
	private String livSicNew;
	private String propAtmNew;
	private String compServGestOrdOld;
	private String compServGestOrdNew;
	private String noteRichForm;
	private String noteBloccoRichiestaForm;
	/**
	 * Set to true by toPojo on the "N" path with a new resource code, unless
	 * isFromAggiungiAttivita is true. It is never reset to false inside this class.
	 */
	private boolean isChangedRisorsaDuringInstallazioneAtm = false;
	/**
	 * Suppresses the flag above when toPojo runs on the "N" path.
	 */
	private boolean isFromAggiungiAttivita = false;
	/**
	 * Decimal text of the project id. toPojo parses it with Long.parseLong, and fromPojo fills it
	 * from the id's toString.
	 */
	private String progettoForm;
	private String lotto;
	
	
	/* RISORSA DEFAULT */
	private String codRisorsaDef;
	private String descRisorsaDef;
	private String costrRisorsaDef;
	private String solRisorsaDef;
	
	private String atmAccFornAcquisto;
	/**
	 * Display-only: fromPojo writes "ATTIVO" when the term test's recirculation flag is "S" and ""
	 * otherwise. The value that is written back to the request comes from ricircoloNewForm.
	 */
	private String ricircoloForm;
	private String ricircoloNewForm;
	
	/* TEMPLATE ATTIVITA' */
	private String idTemplateForm;
	private String fornitoreTmplForm;
	
	/* ORDINE ATTIVITA' */
	private String[] ordineAttivita;
	
	private String matrNewAtmForm;
	
	

	
	/* DATI FILIALE */
	
	public String getInsegna() {
		return insegna;
	}

	public void setInsegna(String insegna) {
		this.insegna = insegna;
	}	
	
	public String getCodAbiForm() {
		return codAbiForm;
	}

	public void setCodAbiForm(String codAbiForm) {
		this.codAbiForm = codAbiForm;
	}

	public String getCodAtmForm() {
		return codAtmForm;
	}

	public void setCodAtmForm(String codAtmForm) {
		this.codAtmForm = codAtmForm;
	}

	public String getCodCabForm() {
		return codCabForm;
	}

	public void setCodCabForm(String codCabForm) {
		this.codCabForm = codCabForm;
	}

	public String getSoluzioneForm() {
		return soluzioneForm;
	}

	public void setSoluzioneForm(String soluzioneForm) {
		this.soluzioneForm = soluzioneForm;
	}

	public String getCostruttoreForm() {
		return costruttoreForm;
	}

	public void setCostruttoreForm(String costruttoreForm) {
		this.costruttoreForm = costruttoreForm;
	}

	public String getRisorsaForm() {
		return risorsaForm;
	}

	public void setRisorsaForm(String risorsaForm) {
		this.risorsaForm = risorsaForm;
	}

	public String getTouchScreenForm() {
		return touchScreenForm;
	}

	public void setTouchScreenForm(String touchScreenForm) {
		this.touchScreenForm = touchScreenForm;
	}

	public String getLivSicCassForm() {
		return livSicCassForm;
	}

	public void setLivSicCassForm(String livSicCassForm) {
		this.livSicCassForm = livSicCassForm;
	}

	public String getMatrAtmForm() {
		return matrAtmForm;
	}

	public void setMatrAtmForm(String matrAtmForm) {
		this.matrAtmForm = matrAtmForm;
	}

	public String getSistOperativoForm() {
		return sistOperativoForm;
	}

	public void setSistOperativoForm(String sistOperativoForm) {
		this.sistOperativoForm = sistOperativoForm;
	}

	public String getRagSocClienteForm() {
		return ragSocClienteForm;
	}

	public void setRagSocClienteForm(String ragSocClienteForm) {
		this.ragSocClienteForm = ragSocClienteForm;
	}

	public String getDescrFilialeForm() {
		return descrFilialeForm;
	}

	public void setDescrFilialeForm(String descrFilialeForm) {
		this.descrFilialeForm = descrFilialeForm;
	}

	public String getTipoUbiForm() {
		return tipoUbiForm;
	}

	public void setTipoUbiForm(String tipoUbiForm) {
		this.tipoUbiForm = tipoUbiForm;
	}

	public String getCodAgClienteForm() {
		return codAgClienteForm;
	}

	public void setCodAgClienteForm(String codAgClienteForm) {
		this.codAgClienteForm = codAgClienteForm;
	}

	public String getAtmTtNoteForm() {
		return atmTtNoteForm;
	}

	public void setAtmTtNoteForm(String atmTtNoteForm) {
		this.atmTtNoteForm = atmTtNoteForm;
	}

	public String getCodSoluzione() {
		return codSoluzione;
	}

	public void setCodSoluzione(String codSoluzione) {
		this.codSoluzione = codSoluzione;
	}

	public String getCodCostruttore() {
		return codCostruttore;
	}

	public void setCodCostruttore(String codCostruttore) {
		this.codCostruttore = codCostruttore;
	}

	
	
	/* TABELLA RICHIESTE */
	
	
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

	public String getCodFornitore() {
		return codFornitore;
	}

	public void setCodFornitore(String codFornitore) {
		this.codFornitore = codFornitore;
	}

	public String getCodRisorsaNew() {
		return codRisorsaNew;
	}

	public void setCodRisorsaNew(String codRisorsaNew) {
		this.codRisorsaNew = codRisorsaNew;
	}

	public String getCodRisorsaOld() {
		return codRisorsaOld;
	}

	public void setCodRisorsaOld(String codRisorsaOld) {
		this.codRisorsaOld = codRisorsaOld;
	}

	public String getAtmRicCodTipolavoro() {
		return atmRicCodTipolavoro;
	}

	public void setAtmRicCodTipolavoro(String atmRicCodTipolavoro) {
		this.atmRicCodTipolavoro = atmRicCodTipolavoro;
	}

	public String getAtmRicFStato() {
		return atmRicFStato;
	}

	public void setAtmRicFStato(String atmRicFStato) {
		this.atmRicFStato = atmRicFStato;
	}

	public String getAtmRicDtRichiesta() {
		return atmRicDtRichiesta;
	}

	public void setAtmRicDtRichiesta(String atmRicDtRichiesta) {
		this.atmRicDtRichiesta = atmRicDtRichiesta;
	}

	public String getAtmRicDtArrivo() {
		return atmRicDtArrivo;
	}

	public void setAtmRicDtArrivo(String atmRicDtArrivo) {
		this.atmRicDtArrivo = atmRicDtArrivo;
	}

	public String getAtmRicDtRegistrazione() {
		return atmRicDtRegistrazione;
	}

	public void setAtmRicDtRegistrazione(String atmRicDtRegistrazione) {
		this.atmRicDtRegistrazione = atmRicDtRegistrazione;
	}

	public String getAtmRicDtValidazione() {
		return atmRicDtValidazione;
	}

	public void setAtmRicDtValidazione(String atmRicDtValidazione) {
		this.atmRicDtValidazione = atmRicDtValidazione;
	}

	public String getAtmRicDtEvasione() {
		return atmRicDtEvasione;
	}

	public void setAtmRicDtEvasione(String atmRicDtEvasione) {
		this.atmRicDtEvasione = atmRicDtEvasione;
	}

	public String getDescrRisorsaNew() {
		return descrRisorsaNew;
	}

	public void setDescrRisorsaNew(String descrRisorsaNew) {
		this.descrRisorsaNew = descrRisorsaNew;
	}

	public String getDescrRisorsaOld() {
		return descrRisorsaOld;
	}

	public void setDescrRisorsaOld(String descrRisorsaOld) {
		this.descrRisorsaOld = descrRisorsaOld;
	}

	public String getAtmAccDescr() {
		return atmAccDescr;
	}

	public void setAtmAccDescr(String atmAccDescr) {
		this.atmAccDescr = atmAccDescr;
	}

	public String getAtmRicAccPropr() {
		return atmRicAccPropr;
	}

	public void setAtmRicAccPropr(String atmRicAccPropr) {
		this.atmRicAccPropr = atmRicAccPropr;
	}

	public String getAtmAccCodice() {
		return atmAccCodice;
	}

	public void setAtmAccCodice(String atmAccCodice) {
		this.atmAccCodice = atmAccCodice;
	}

	public String getNoteBloccoRichiestaForm() {

		return noteBloccoRichiestaForm;

	}

	public void setNoteBloccoRichiestaForm(String noteBloccoRichiestaForm) {
		this.noteBloccoRichiestaForm = noteBloccoRichiestaForm;
	}

	public String getNoteRichForm() {
		return noteRichForm;
	}

	public void setNoteRichForm(String noteRichForm) {
		this.noteRichForm = noteRichForm;
	}

	public String getLivSicNew() {
		return livSicNew;
	}

	public void setLivSicNew(String livSicNew) {
		this.livSicNew = livSicNew;
	}

	public String getPropAtmNew() {
		return propAtmNew;
	}

	public void setPropAtmNew(String propAtmNew) {
		this.propAtmNew = propAtmNew;
	}

	public String getCompServGestOrdOld() {
		return compServGestOrdOld;
	}

	public void setCompServGestOrdOld(String compServGestOrdOld) {
		this.compServGestOrdOld = compServGestOrdOld;
	}

	public String getCompServGestOrdNew() {
		return compServGestOrdNew;
	}

	public void setCompServGestOrdNew(String compServGestOrdNew) {
		this.compServGestOrdNew = compServGestOrdNew;
	}

	public boolean isChangedRisorsaDuringInstallazioneAtm() {
		return isChangedRisorsaDuringInstallazioneAtm;
	}

	public void setChangedRisorsaDuringInstallazioneAtm(
			boolean isChangedRisorsaDuringInstallazioneAtm) {
		this.isChangedRisorsaDuringInstallazioneAtm = isChangedRisorsaDuringInstallazioneAtm;
	}

	public boolean isFromAggiungiAttivita() {
		return isFromAggiungiAttivita;
	}

	public void setFromAggiungiAttivita(boolean isFromAggiungiAttivita) {
		this.isFromAggiungiAttivita = isFromAggiungiAttivita;
	}

	public String getProgettoForm() {
		return progettoForm;
	}

	public void setProgettoForm(String progettoForm) {
		this.progettoForm = progettoForm;
	}

	public String getLotto() {
		return lotto;
	}

	public void setLotto(String lotto) {
		this.lotto = lotto;
	}
	
	
	/* RISORSA DEFAULT */
	
	
	public String getCodRisorsaDef() {
		return codRisorsaDef;
	}

	public void setCodRisorsaDef(String codRisorsaDef) {
		this.codRisorsaDef = codRisorsaDef;
	}

	public String getDescRisorsaDef() {
		return descRisorsaDef;
	}

	public void setDescRisorsaDef(String descRisorsaDef) {
		this.descRisorsaDef = descRisorsaDef;
	}

	
	
	public String getAtmAccFornAcquisto() {
		return atmAccFornAcquisto;
	}

	public void setAtmAccFornAcquisto(String atmAccFornAcquisto) {
		this.atmAccFornAcquisto = atmAccFornAcquisto;
	}

	
	
	public String getCostrRisorsaDef() {
		return costrRisorsaDef;
	}

	public void setCostrRisorsaDef(String costrRisorsaDef) {
		this.costrRisorsaDef = costrRisorsaDef;
	}

	
	
	public String getSolRisorsaDef() {
		return solRisorsaDef;
	}

	public void setSolRisorsaDef(String solRisorsaDef) {
		this.solRisorsaDef = solRisorsaDef;
	}

	
	
	
	public String getRicircoloForm() {
		return ricircoloForm;
	}

	public void setRicircoloForm(String ricircolo) {
		this.ricircoloForm = ricircolo;
	}

	public String getRicircoloNewForm() {
		return ricircoloNewForm;
	}

	public void setRicircoloNewForm(String ricircoloNewForm) {
		this.ricircoloNewForm = ricircoloNewForm;
	}

	public String getIdTemplateForm() {
		return idTemplateForm;
	}

	public void setIdTemplateForm(String idTemplateForm) {
		this.idTemplateForm = idTemplateForm;
	}

	
	
public String[] getOrdineAttivita() {
		return ordineAttivita;
	}

	public void setOrdineAttivita(String[] ordineAttivita) {
		this.ordineAttivita = ordineAttivita;
	}
	
	public String getFornitoreTmplForm() {
		return fornitoreTmplForm;
	}

	public void setFornitoreTmplForm(String fornitoreTmplForm) {
		this.fornitoreTmplForm = fornitoreTmplForm;
	}
	
	
	
	public String getCodProgetto() {
		return codProgetto;
	}

	public void setCodProgetto(String codProgetto) {
		this.codProgetto = codProgetto;
	}
	
	

				
	public String getMatrNewAtmForm() {
		return matrNewAtmForm;
	}

	public void setMatrNewAtmForm(String matrNewAtmForm) {
		this.matrNewAtmForm = matrNewAtmForm;
	}

	
	
	@Override
	public BasicPojo toPojo(Serializable pojo) {
		if(pojo == null)
			pojo = new AtmRichieste();
		
		try{
			// A request already in status "10" skips the bean copy, the key rebuild and all
			// resource and supplier handling. Only the new serial number, notes, project, lot and
			// recirculation steps below still apply to it.
			if(!"10".equals(((AtmRichieste) pojo).getAtmRicFStato())){

				// Copies every readable form property whose name matches a writable entity
				// property, converting the strings. The explicit setters that follow overwrite
				// whatever they also set.
				BeanUtils.copyProperties(pojo, this);
			
				
				AtmRichiesteId id = new AtmRichiesteId();
				// Fills the composite key from the same-named form properties, such as atmRicAbi,
				// atmRicCodAtm and atmRicNumero. The fallback applies only when both abi and
				// codAtm are empty; one empty field alone keeps the copied values.
				BeanUtils.copyProperties(id, this);
				if(StringUtil.isEmpty( getAtmRicAbi() )&& StringUtil.isEmpty( getAtmRicCodAtm() ))
				{
					id.setAtmRicAbi(this.getCodAbiForm());
					id.setAtmRicCodAtm(getCodAtmForm());
				}
				((AtmRichieste) pojo).setId(id);
				
				
			
			if(StringUtil.isNotEmpty(getCodFornitore())) {
				AnFornitoreDAO  fornitoreDAO = new AnFornitoreDAO();
				AnFornitore fornitore = fornitoreDAO.findById(getCodFornitore());
				((AtmRichieste)pojo).setAnFornitore(fornitore);
			}
			
			
			// Work type "L" changes the request only. It stores the chosen new resource, then
			// reads the term test to record the current resource, ownership and serial number as
			// the "old" values next to the new ones.
			if("L".equals(getAtmRicCodTipolavoro()) && StringUtil.isNotEmpty(getCodRisorsaNew())){
				AnRisorsaDAO risorsaDAO = new AnRisorsaDAO();
				AnRisorsa risorsaNew = risorsaDAO.findById(getCodRisorsaNew());
				((AtmRichieste) pojo).setAnRisorsaByAtmRicCodRisNew(risorsaNew);
				
				// The term test key follows the same fallback as the request key above: it uses
				// the branch fields when both request key fields are empty.
				AtmTermTestId atmId = null;
				
				if(StringUtil.isEmpty( getAtmRicCodAtm() ) && StringUtil.isEmpty( getAtmRicAbi() ))
					atmId = new AtmTermTestId(getCodAbiForm(), getCodAtmForm());
				else
					atmId = new AtmTermTestId(getAtmRicAbi(), getAtmRicCodAtm());
								
				((AtmRichieste) pojo).setAnRisorsaByAtmRicCodRisOld(new AtmTermTestDAO().findById(atmId).getAnRisorsa());
				
				// An empty security level leaves the request's stored value in place, and an empty
				// ownership value leaves both the new and the old ownership untouched.
				if(StringUtil.isNotEmpty(getLivSicNew()))
					((AtmRichieste) pojo).setAtmRicLivsicNew(getLivSicNew());
				
				if(StringUtil.isNotEmpty(getPropAtmNew())){
					((AtmRichieste) pojo).setAtmRicPropr(getPropAtmNew());
					((AtmRichieste) pojo).setAtmRicPropOld(new AtmTermTestDAO().findById(atmId).getAtmTtFProprieta());
				}	
				((AtmRichieste) pojo).setAtmRicCodMatrOld(new AtmTermTestDAO().findById(atmId).getAtmTtMatricolaAtm());
			}else if("N".equals(getAtmRicCodTipolavoro()) && StringUtil.isNotEmpty(getCodRisorsaNew())){
				// Work type "N" updates the term test itself as well as the request. It reuses the
				// term test already attached to the entity, or loads it by the key built above.
				if(!isFromAggiungiAttivita){
					isChangedRisorsaDuringInstallazioneAtm = true;
				}
				AtmTermTest tt = ((AtmRichieste) pojo).getAtmTermTest();
				if (tt == null)
					tt = new AtmTermTestDAO().findById(new AtmTermTestId(id.getAtmRicAbi(), id.getAtmRicCodAtm()));
				AnRisorsaDAO risorsaDAO = new AnRisorsaDAO();
				AnRisorsa risorsaNew = risorsaDAO.findById(getCodRisorsaNew());
				// The solution is taken from the new resource, not from a form field. Security
				// level and ownership are written even when the form fields are empty, so blank
				// inputs replace the term test's values.
				tt.setAnRisorsa(risorsaNew);
				tt.setAnSolris(risorsaNew.getAnSolris());
				tt.setAtmTtLivSic(getLivSicNew());
				tt.setAtmTtFProprieta(getPropAtmNew());
				((AtmRichieste) pojo).setAtmTermTest(tt);
				
				((AtmRichieste) pojo).setAnRisorsaByAtmRicCodRisNew(risorsaNew);
				((AtmRichieste) pojo).setAtmRicLivsicNew(getLivSicNew());
		        ((AtmRichieste) pojo).setAtmRicPropr(getPropAtmNew());
		        
			}
			
			// The default resource is set only on this non-"10" path, and an empty code clears it.
			if(StringUtil.isNotEmpty(getCodRisorsaDef())){
				AnRisorsaDAO risorsaDAO = new AnRisorsaDAO();
				AnRisorsa risorsaDef = risorsaDAO.findById(getCodRisorsaDef());
				((AtmRichieste) pojo).setAnRisorsaByAtmRicCodRisDef(risorsaDef);
			} else {
				((AtmRichieste) pojo).setAnRisorsaByAtmRicCodRisDef(null);
			}
		}
									
				((AtmRichieste) pojo).setAtmRicCodMatrNew(getMatrNewAtmForm());
			
			// A blank note field keeps the existing request note instead of erasing it.
			if (StringUtil.isNotEmpty(getNoteRichForm())) {
				((AtmRichieste) pojo).setAtmRicNote(getNoteRichForm());
			}
				
//			gestione compServGestOrdini
			String statoRich = "";
			// Statuses "10", "30" and "40" keep their stored compServ flag. Every other status,
			// including an empty one, has the flag recomputed.
			boolean updateCompServ  = true;
		    if (pojo != null) {
		        statoRich = ((AtmRichieste) pojo).getAtmRicFStato();
		        if (StringUtil.isNotEmpty(statoRich)
		            && (statoRich.equals("10")
		            	|| statoRich.equals("30") 
		            	|| statoRich.equals("40"))) {
		            updateCompServ = false;
		        }
		    }

		    
		    
		    if (updateCompServ) {
		        AtmRichiesteBl richBL = new AtmRichiesteBl();
		        // Recomputed after all the request fields above have been set, so AtmRichiesteBl
		        // evaluates the request as it has just been filled from the form.
		        String flagCompServ = richBL.isCompServGestOrdiniRichiestePresente((AtmRichieste)pojo,true);
		        ((AtmRichieste) pojo).setAtmRicCompServOrd(flagCompServ);
		    }   
		    
		    if(pojo != null) {
		    	if(StringUtil.isNotEmpty(getProgettoForm())) {
		    		// A non-numeric project id throws NumberFormatException, which the catch below
		    		// wraps. An empty project id clears the project, and the lot is always
		    		// overwritten, even with null.
		    		AtmProgetto progetto = new AtmProgettoDAO().findById(Long.parseLong(getProgettoForm()));
		    		((AtmRichieste) pojo).setAtmProgetto(progetto);
		    	} else {
	    			((AtmRichieste) pojo).setAtmProgetto(null);
		    	}
		    	((AtmRichieste) pojo).setAtmRicLotto(getLotto());
		    }
		    
		    ((AtmRichieste)pojo).setAtmRicRicircolo(getRicircoloNewForm());
		    
		}catch (Exception e) {
			// Every failure, including the checked exceptions from BeanUtils, is printed and
			// rethrown unchecked. The caller then gets no partly built entity back.
			e.printStackTrace();
			throw new RuntimeException(e);
		}
		return (BasicPojo) pojo;
	}

	/**
	 * Fills the form for display from a stored request. The first block runs outside the try, so
	 * an exception in it, such as a request without a term test, branch or resource, propagates to
	 * the caller. Failures in the later block are only printed.
	 */
	public void fromPojo(BasicPojo pojo) {
		AtmRichieste record = (AtmRichieste) pojo;
		SimpleDateFormat formato = new SimpleDateFormat(AppConfig.FORMATO_DATA);
		
		/* DATI FILIALE */
		setCodAbiForm(record.getId().getAtmRicAbi());
		setCodAtmForm(record.getId().getAtmRicCodAtm());
		setCodCabForm(record.getAtmTermTest().getAnStabi().getCodCab());
		setSoluzioneForm(record.getAtmTermTest().getAnSolris().getDescr());
		setCostruttoreForm(record.getAtmTermTest().getAnRisorsa().getMgCostruttore().getDescr());
		setRisorsaForm(record.getAtmTermTest().getAnRisorsa().getDescr());
		setTouchScreenForm(record.getAtmTermTest().getAtmTtTouchScreen());
		setLivSicCassForm(record.getAtmTermTest().getAtmTtLivSic());
		setMatrAtmForm(record.getAtmTermTest().getAtmTtMatricolaAtm());
		setSistOperativoForm(record.getAtmTermTest().getAtmTtSistemaOperativo());
		setMatrNewAtmForm(record.getAtmRicCodMatrNew());
		// Turns the recirculation flag into display text; any value other than "S" shows as empty.
		if("S".equals(record.getAtmTermTest().getAtmTtRicircolo()))
			setRicircoloForm("ATTIVO");
		else 
			setRicircoloForm("");
		
		setRagSocClienteForm(record.getAtmTermTest().getAnStabi().getAnCliente().getRagSoc());
		setDescrFilialeForm(record.getAtmTermTest().getAnStabi().getInsegna());
		// Only "A" and "D" are mapped to labels. Any other location type leaves tipoUbiForm with
		// whatever value it already had.
		if("A".equals(record.getAtmTermTest().getAnStabi().getAtmTipoUbi()))
			setTipoUbiForm("Agenzia");
		else if("D".equals(record.getAtmTermTest().getAnStabi().getAtmTipoUbi()))
			setTipoUbiForm("Distaccamento");
		setCodAgClienteForm(record.getAtmTermTest().getAnStabi().getCodFiliale());
			
	
		/*TABELLA RICHIESTE	 */
		try {
			// Copies the request properties first and then its key, so key fields like atmRicAbi
			// come from the id. The explicit setters that follow run afterwards and replace the
			// copied values for resources, dates and notes.
			BeanUtils.copyProperties(this, record);
			BeanUtils.copyProperties(this, record.getId());
			
			if(record.getAnFornitore() != null) {
				setCodFornitore(record.getAnFornitore().getCodFornitore());
			}
			
			// A null work type throws here, and the catch at the end only prints it, so none of
			// the fields handled after this point are set.
			if(record.getAtmRicCodTipolavoro().equals("L")){
				if(record.getAnRisorsaByAtmRicCodRisNew() != null){
					setCodRisorsaNew(record.getAnRisorsaByAtmRicCodRisNew().getCodRisorsa());
				}
				if(record.getAnRisorsaByAtmRicCodRisOld() != null){
					setCodRisorsaOld(record.getAnRisorsaByAtmRicCodRisOld().getCodRisorsa());
				}
				if(record.getAnRisorsaByAtmRicCodRisNew() != null){
					setDescrRisorsaNew(record.getAnRisorsaByAtmRicCodRisNew().getDescr());
				}
				if(record.getAnRisorsaByAtmRicCodRisOld() != null){
					setDescrRisorsaOld(record.getAnRisorsaByAtmRicCodRisOld().getDescr());
				}
				// Solution and constructor codes are read from the request's new resource. If that
				// resource has no solution or constructor, the exception skips the rest of the
				// block.
				if (record.getAnRisorsaByAtmRicCodRisNew() != null) {
					setCodSoluzione(record.getAnRisorsaByAtmRicCodRisNew().getAnSolris().getCodSol());
					setCodCostruttore(record.getAnRisorsaByAtmRicCodRisNew().getMgCostruttore().getCodCostruttore());
				}
				if(StringUtil.isNotEmpty(record.getAtmRicLivsicNew())){
					setLivSicNew(record.getAtmRicLivsicNew());
				} else {
					// When the request stores no new security level, the form shows the text "Non
					// disponibile", and ownership falls back to an empty string.
					setLivSicNew("Non disponibile");
				}
				if(StringUtil.isNotEmpty(record.getAtmRicPropr())){
					setPropAtmNew(record.getAtmRicPropr());
				} else {
					setPropAtmNew("");
				}
			}else if(record.getAtmRicCodTipolavoro().equals("N")){
				// For "N" the displayed new values come from the term test itself, because toPojo
				// writes them there on this path. Empty term test values leave the fields as the
				// bean copy set them.
				AtmTermTestDAOCustom ttDAO = new AtmTermTestDAOCustom();
				AtmTermTestId ttId = new AtmTermTestId();
				ttId.setAtmTtAbi(record.getId().getAtmRicAbi());
				ttId.setAtmTtCodAtm(record.getId().getAtmRicCodAtm());						
				AtmTermTest tt = ttDAO.findById(ttId);
				
				
				if(tt == null){
					// Thrown inside the try, so it is caught and printed below instead of reaching
					// the caller. The form then keeps only the fields set before this point.
					throw new BusinessException("Impossibile risalire al term test");
				}
				
				if(tt.getAnRisorsa() != null){
					setCodRisorsaNew(tt.getAnRisorsa().getCodRisorsa());
					setDescrRisorsaNew(tt.getAnRisorsa().getDescr());
					setCodCostruttore(tt.getAnRisorsa().getMgCostruttore().getCodCostruttore());
					setCodSoluzione(tt.getAnRisorsa().getAnSolris().getCodSol());
				}
				
				if(StringUtil.isNotEmpty(tt.getAtmTtLivSic())){
					setLivSicNew(tt.getAtmTtLivSic());
				}
				
				if(StringUtil.isNotEmpty(tt.getAtmTtFProprieta())){
					setPropAtmNew(tt.getAtmTtFProprieta());
				}
				
			}
				
			
			if(record.getAnCausbloc() != null ){
				
				// A block code of 0 is treated as no block, so no history lookup is made and the
				// block note keeps its previous value.
				if( record.getAnCausbloc().getCodBlocco() != 0 ){
					AtmStoricoBloccoDAOCustom storBlocDAO = new AtmStoricoBloccoDAOCustom();
					//Recupera lo Storico Blocco in relazione al tipoLavoro
					AtmStoricoBlocco blocco = storBlocDAO.findBloccoForRichiesta(
																					record.getId().getAtmRicAbi(), record.getId().getAtmRicCodAtm(), 
																					record.getId().getAtmRicNumero(), record.getAnCausbloc().getCodBlocco(), 
																					record.getAtmRicCodTipolavoro());
					
					if(blocco != null){
						if(StringUtil.isNotEmpty(blocco.getNoteBlocco())) {
							setNoteBloccoRichiestaForm(blocco.getNoteBlocco());
						} else {
							setNoteBloccoRichiestaForm("");
						}
					}
				}
			}
			
			if(StringUtil.isNotEmpty(record.getAtmRicNote())){
				setNoteRichForm(record.getAtmRicNote());
			}
			
//			formattazione date
			DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
			if(record.getAtmRicDtRichiesta() != null){
				setAtmRicDtRichiesta(  df.format( record.getAtmRicDtRichiesta() )  );
			}
			if(record.getAtmRicDtArrivo() != null){
				setAtmRicDtArrivo(  df.format( record.getAtmRicDtArrivo() )  );
			}
			if(record.getAtmRicDtRegistrazione() != null){
				setAtmRicDtRegistrazione(  df.format( record.getAtmRicDtRegistrazione() )  );
			}
			
			// An empty lot on the record does not clear a lot that the form already holds.
			if(StringUtil.isNotEmpty(record.getAtmRicLotto()))
				setLotto(record.getAtmRicLotto());
			
			if(record.getAtmProgetto() != null)
				setProgettoForm(record.getAtmProgetto().getAtmProId().toString());
			
			if(record.getAnRisorsaByAtmRicCodRisDef() != null) {
				setCodRisorsaDef(record.getAnRisorsaByAtmRicCodRisDef().getCodRisorsa());
				setDescRisorsaDef(record.getAnRisorsaByAtmRicCodRisDef().getDescr());
				setCostrRisorsaDef(record.getAnRisorsaByAtmRicCodRisDef().getMgCostruttore().getCodCostruttore());
				setSolRisorsaDef(record.getAnRisorsaByAtmRicCodRisDef().getAnSolris().getCodSol());
			}
			
			// Copied as-is, with no "S" to "ATTIVO" mapping, unlike ricircoloForm above.
			setRicircoloNewForm(record.getAtmRicRicircolo());
			
			// Always resets the selected template, so a reloaded form starts with no template
			// chosen.
			setIdTemplateForm("");
		} catch (Exception e) {
			
			// Only prints the exception. The form keeps whatever fields were set before the
			// failure, and the caller is not told about it.
			e.printStackTrace();
		}
	}

	/**
	 * Always returns an empty ActionErrors, so Struts never rejects the submission here and any
	 * checks must happen in toPojo or later.
	 */
	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
		ActionErrors errors = new ActionErrors();
		
		return errors;
	}
	
}
