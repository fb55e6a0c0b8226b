/*
 * Binds the edit page for a TaTipoLavoro record to plain string fields and converts in both
 * directions. fromPojo fills the fields from a stored record and turns "S" flags into "on"
 * checkbox values. toPojo writes them back onto a new record (null instance) or the given one and
 * turns "on" back into "S". The record's context value decides which flags move: "N" drives four
 * involvement, replacement and generic flags, and "S" drives the maintenance flag.
 */
package it.keyclient.atm.web.struts.forms;

import it.keyclient.atm.dataaccess.generated.TaTipoLavoro;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.data.BasicPojo;
import it.softeam.weblibrary.util.StringUtil;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;

import org.apache.struts.action.ActionForm;

public class EditAtmTaTipoLavoroForm extends ActionForm implements IBasicForm {
	//codTipoLavoro
	private String codTipoLavoroForm;
	//descrTipoLavoro
	private String descrTipoLavoroForm;
	//targetTipoLavoro
	private String targetTipoLavoroForm;
	//sContestoTipoLavoro
	private String contestoTipoLavoroForm;
	//F_coinvolgeAccPres
	private String coinvolgeAccPresForm;
	//F_coinvolgeAccAgg
	private String coinvolgeAccRichForm;
	//statoPreced
	private String statoPrecForm;
	//selezioneStato
	private String selezStatoForm;
	//statoSuccessivo
	private String statoSuccForm;
	//F_sostituzione
	private String fSostForm;
	//F_generica
	private String fGenForm;
	//F_manutenzione
	private String fManForm;
	
	public String getCodTipoLavoroForm() {
		return codTipoLavoroForm;
	}
	public void setCodTipoLavoroForm(String codTipoLavoro) {
		this.codTipoLavoroForm = codTipoLavoro;
	}
	public String getDescrTipoLavoroForm() {
		return descrTipoLavoroForm;
	}
	public void setDescrTipoLavoroForm(String descrTipoLavoro) {
		this.descrTipoLavoroForm = descrTipoLavoro;
	}
	public String getTargetTipoLavoroForm() {
		return targetTipoLavoroForm;
	}
	public void setTargetTipoLavoroForm(String targetTipoLavoro) {
		this.targetTipoLavoroForm = targetTipoLavoro;
	}
	public String getContestoTipoLavoroForm() {
		return this.contestoTipoLavoroForm;
	}
	public void setContestoTipoLavoroForm(String contestoTipoLavoro) {
		this.contestoTipoLavoroForm = contestoTipoLavoro;
	}
	public String getCoinvolgeAccPresForm() {
		return coinvolgeAccPresForm;
	}
	public void setCoinvolgeAccPresForm(String coinvolgeAccPres) {
		this.coinvolgeAccPresForm = coinvolgeAccPres;
	}
	public String getCoinvolgeAccRichForm() {
		return coinvolgeAccRichForm;
	}
	public void setCoinvolgeAccRichForm(String coinvolgeAccRich) {
		this.coinvolgeAccRichForm = coinvolgeAccRich;
	}
	public String getStatoPrecForm() {
		return statoPrecForm;
	}
	public void setStatoPrecForm(String statoPrec) {
		this.statoPrecForm = statoPrec;
	}
	public String getStatoSuccForm() {
		return statoSuccForm;
	}
	public void setStatoSuccForm(String statoSucc) {
		this.statoSuccForm = statoSucc;
	}
	public String getfSostForm() {
		return fSostForm;
	}
	public void setfSostForm(String fSost) {
		this.fSostForm = fSost;
	}
	public String getfGenForm() {
		return fGenForm;
	}
	public void setfGenForm(String fGen) {
		this.fGenForm = fGen;
	}
	public String getfManForm() {
		return fManForm;
	}
	public void setfManForm(String fMan) {
		this.fManForm = fMan;
	}	
	public String getSelezStatoForm() {
		return selezStatoForm;
	}
	public void setSelezStatoForm(String selezStato) {
		this.selezStatoForm = selezStato;
	}
	@Override
	public BasicPojo toPojo(Serializable instance) throws BusinessException {
		TaTipoLavoro tipoLav;			
		boolean insertMode = false;
		// A null instance means insert and a fresh record is built. Any other object must be a
		// TaTipoLavoro, or the cast throws ClassCastException.
		if(instance == null){
			//insert mode
			tipoLav= new TaTipoLavoro();
			insertMode=true;
		}else{
			//update mode
			tipoLav = (TaTipoLavoro)instance;
		}
		
		// Code, target and context are written only on insert, so an update keeps the stored
		// values. An empty form value leaves the new record's field unset.
		if (insertMode){
			if (StringUtil.isNotEmpty(this.getCodTipoLavoroForm())){
			    tipoLav.setCodTipolavoro(this.getCodTipoLavoroForm());
		    }
			if (StringUtil.isNotEmpty(this.getTargetTipoLavoroForm())){
			    tipoLav.setAtmTarget(this.getTargetTipoLavoroForm());
		    }
			if (StringUtil.isNotEmpty(this.getContestoTipoLavoroForm())){
			    tipoLav.setAtmFContesto(this.getContestoTipoLavoroForm());
		    }
		}
		// The description is copied in both modes, but an empty value keeps the stored one, so it
		// cannot be cleared here.
		if (StringUtil.isNotEmpty(this.getDescrTipoLavoroForm())){
		    tipoLav.setDescr(this.getDescrTipoLavoroForm());
	    }
		
		// The record's context decides the flags, not the form's. On insert it was just copied
		// from the form; on update it is the stored value. If it is empty, no flag is touched,
		// including maintenance.
		if(StringUtil.isNotEmpty(tipoLav.getAtmFContesto())){
			if(tipoLav.getAtmFContesto().equals("N")){
		    	// Each checkbox follows one rule: "on" gives "S", an empty value gives "N", and
		    	// any other non-empty value leaves the record as it was. For example,
		    	// coinvolgeAccPresForm "on" sets "S", and null sets "N".
		    	if (StringUtil.isNotEmpty(this.getCoinvolgeAccPresForm())){
		    		if (this.getCoinvolgeAccPresForm().equals("on")){
		    			tipoLav.setfCoinvolgeaccPres("S");
		    		}
		    	}else{
		    		tipoLav.setfCoinvolgeaccPres("N");
		    	}
		    	if (StringUtil.isNotEmpty(this.getCoinvolgeAccRichForm())){
		    		if (this.getCoinvolgeAccRichForm().equals("on")){
		    			tipoLav.setfCoinvolgeaccAgg("S");
		    		}		    		
		    	}else{
		    		tipoLav.setfCoinvolgeaccAgg("N");
		    	}
		    	if(StringUtil.isNotEmpty(this.getfSostForm())){
		    		if (this.getfSostForm().equals("on")){
		    			tipoLav.setAtmFSostituzione("S");
		    		}
		    	}else{
		    		tipoLav.setAtmFSostituzione("N");
		    	}
		    	if(StringUtil.isNotEmpty(this.getfGenForm())){
		    		if (this.getfGenForm().equals("on")){
		    			tipoLav.setAtmFGenerica("S");
		    		}
		    	}else{
		    		tipoLav.setAtmFGenerica("N");
		    	}
			}		
			// The maintenance flag is "S" for context "A". For context "S" it follows its checkbox,
			// with the same rule as the flags above. Otherwise it is "N", recomputed on every save.
			if(tipoLav.getAtmFContesto().equals("A")){
					tipoLav.setFManutenzione("S");
			}else if(tipoLav.getAtmFContesto().equals("S")){
				if(StringUtil.isNotEmpty(this.getfManForm())){
					if (this.getfManForm().equals("on")){
						tipoLav.setFManutenzione("S");
					}
				}else{
					tipoLav.setFManutenzione("N");
				}
			}else{
					tipoLav.setFManutenzione("N");
			}
		}		
		// This runs on every call, outside the context check, so each save writes "N" to
		// AtmFDisabilitato in both insert and update mode.
		tipoLav.setAtmFDisabilitato("N");
		return tipoLav;
	}

	/**
	 * A null pojo leaves every field as it was. An object that is not a TaTipoLavoro throws
	 * ClassCastException at the cast. Empty record values never overwrite a field.
	 */
	public void fromPojo(BasicPojo pojo) {
		//a BasicPojo different from null is expected
		TaTipoLavoro tipoLav = (TaTipoLavoro)pojo;
		if(tipoLav!=null){
			if (StringUtil.isNotEmpty(tipoLav.getCodTipolavoro())) {
				this.setCodTipoLavoroForm(tipoLav.getCodTipolavoro());
			}
			if (StringUtil.isNotEmpty(tipoLav.getDescr())) {
				this.setDescrTipoLavoroForm(tipoLav.getDescr());	
			}
			if (StringUtil.isNotEmpty(tipoLav.getAtmTarget())) {
				this.setTargetTipoLavoroForm(tipoLav.getAtmTarget());				
			}
			// It starts empty so the equals checks below need no null test when the record has no
			// context.
			String contesto = "";
			if (StringUtil.isNotEmpty(tipoLav.getAtmFContesto())) {
				this.setContestoTipoLavoroForm(tipoLav.getAtmFContesto());
				contesto = tipoLav.getAtmFContesto();
			}
			// Context "N" loads the next state and four flags. "S" becomes "on", any other
			// non-empty value becomes "", and an empty one leaves the field alone. This mirrors
			// toPojo, so an "S" read here and submitted back as "on" is saved as "S" again.
			if(contesto.equals("N")){
				if (StringUtil.isNotEmpty(tipoLav.getAtmStatoSucc())){
					this.setStatoSuccForm(tipoLav.getAtmStatoSucc());
				}
				if (StringUtil.isNotEmpty(tipoLav.getfCoinvolgeaccAgg())){
										
					if(tipoLav.getfCoinvolgeaccAgg().equals("S")){
						this.setCoinvolgeAccRichForm("on");
					}else{
						this.setCoinvolgeAccRichForm("");
					}
				}	
				if (StringUtil.isNotEmpty(tipoLav.getfCoinvolgeaccPres())){
										
					if(tipoLav.getfCoinvolgeaccPres().equals("S")){
						this.setCoinvolgeAccPresForm("on");
					}else{
						this.setCoinvolgeAccPresForm("");
					}
				}
				if (StringUtil.isNotEmpty(tipoLav.getAtmFGenerica())){
										
					if(tipoLav.getAtmFGenerica().equals("S")){
						this.setfGenForm("on");
					}else{
						this.setfGenForm("");
					}
				}
			
				if (StringUtil.isNotEmpty(tipoLav.getAtmFSostituzione())){
										
					if(tipoLav.getAtmFSostituzione().equals("S")){
						this.setfSostForm("on");
					}else{
						this.setfSostForm("");
					}					
				}
			}
			else{
				// Only context "S" loads the maintenance checkbox; context "A" and all others
				// leave fManForm untouched.
				if(contesto.equals("S")){
					if (StringUtil.isNotEmpty(tipoLav.getFManutenzione())) {
						if(tipoLav.getFManutenzione().equals("S")){
							this.setfManForm("on");
						}else{
							this.setfManForm("");
						}
					}
				}
			}
		}
	}
}
