/*
 * Wraps an assistance order with display-ready strings: two descriptions, a block state, a service
 * text, send and completion dates converted from Date, and link strings for block, report and
 * delete. The date setters take a Date, but the getters return the formatted String. The delete
 * link uses this class's own field rather than the one in GenericEx.
 */
package it.keyclient.atm.dataaccess.extended;

import it.keyclient.atm.dataaccess.generated.AtmOrdineAssistenza;
import it.keyclient.atm.util.AtmUtil;

import java.util.Date;

/**
 * Contiene i campi estesi per la classe AtmOrdineAssistenza
 *
 * @see it.keyclient.atm.dataaccess.extended.GenericEx
 * @see it.keyclient.atm.dataaccess.generated.AtmOrdineAssistenza
 *
 */
public class AtmOrdineAssistenzaEx extends GenericEx { // NO_UCD
	private static final long serialVersionUID = 1L;

	private AtmOrdineAssistenza ordAss;
	private String descrAccessorioEx;
	private String descrStatoOrdineEx;
	/**
	 * These defaults are shown until a setter replaces them. The date strings start empty, so an
	 * order without dates yields "" rather than null.
	 */
	private String statoBloccoEx="Non bloccato";
	private String descCompServ = "NON EROGATA KCL";
	private String dtInvioEx= "";
	private String dtEvasioneEx="";
	private String bloccoLink="";
	private String verbaleLink="";
	/**
	 * This field hides GenericEx's private eliminaLink, which keeps its own
	 * "op=cancella&param_id=" prefix. Only the two overrides below read or write this one.
	 */
	private String eliminaLink="listAtmOrdineAssistenza.do?op=cancella&param_id=";
	
	public AtmOrdineAssistenzaEx() {
		super();
	}

	public AtmOrdineAssistenzaEx(AtmOrdineAssistenza ordAss) {
		super();
		this.ordAss = ordAss;
	}

	public AtmOrdineAssistenzaEx(AtmOrdineAssistenza ordAss, int count) {
		super(count);
		this.ordAss = ordAss;
	}

	public AtmOrdineAssistenza getOrdAss() {
		return ordAss;
	}

	public void setOrdAss(AtmOrdineAssistenza ordAss) {
		this.ordAss = ordAss;
	}

	public String getDescrAccessorioEx() {
		return descrAccessorioEx;
	}

	public void setDescrAccessorioEx(String descrAccessorioEx) {
		this.descrAccessorioEx = descrAccessorioEx;
	}

	public String getDescrStatoOrdineEx() {
		return descrStatoOrdineEx;
	}

	public void setDescrStatoOrdineEx(String descrStatoOrdineEx) {
		this.descrStatoOrdineEx = descrStatoOrdineEx;
	}

	public String getStatoBloccoEx() {
		return statoBloccoEx;
	}

	public void setStatoBloccoEx(String statoBloccoEx) {
		this.statoBloccoEx = statoBloccoEx;
	}

	public String getDescCompServ() {
		return descCompServ;
	}

	public void setDescCompServ(String descCompServ) {
		this.descCompServ = descCompServ;
	}

	public String getDtInvioEx() {
		return dtInvioEx;
	}

	public String getDtEvasioneEx() {
		return dtEvasioneEx;
	}

	/**
	 * A null date leaves the previous string (initially "") untouched. Any other date is formatted
	 * by AtmUtil.getStringFromToDateNoSec. setDtEvasioneEx works the same way.
	 */
	public void setDtInvioEx(Date dtInvioEx) {
		if (dtInvioEx!=null){
			this.dtInvioEx = AtmUtil.getStringFromToDateNoSec(dtInvioEx);
		}
	}

	public void setDtEvasioneEx(Date dtEvasioneEx) {
		if (dtEvasioneEx!=null){
			this.dtEvasioneEx = AtmUtil.getStringFromToDateNoSec(dtEvasioneEx);
		}
	}

	public String getBloccoLink() {
		return bloccoLink;
	}

	public void setBloccoLink(String bloccoLink) {
		this.bloccoLink = bloccoLink;
	}

	public String getVerbaleLink() {
		return verbaleLink;
	}

	public void setVerbaleLink(String verbaleLink) {
		this.verbaleLink = verbaleLink;
	}
	/**
	 * The getter and setter are overridden together because GenericEx's versions work on its own
	 * private field. Overriding only one of them would read a different prefix than was written.
	 */
	@Override
	public String getEliminaLink() {
		return eliminaLink;
	}

	/**
	 * Null clears the link to the empty string; any other value is appended, so "7" gives
	 * "listAtmOrdineAssistenza.do?op=cancella&param_id=7". After a clear, the next call leaves
	 * only the bare value.
	 */
	@Override
	public void setEliminaLink(String eliminaLink) {
		if(eliminaLink==null){
			this.eliminaLink = "";
		}else{
			this.eliminaLink = this.eliminaLink + eliminaLink;
		}
	}
	


}
