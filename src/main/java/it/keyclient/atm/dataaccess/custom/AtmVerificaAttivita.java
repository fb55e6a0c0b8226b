/*
 * A display row for one request and its primary activity. It wraps an AtmRichieste and the id of
 * one of its activities, and derives the strings for a list row: ABI, ATM code, request number,
 * descriptions, formatted dates, supplier, locality and activity colours. Each getter recomputes
 * its value from the request or activity and stores it in the matching field. A setter's value is
 * therefore returned only while that source is missing. Set richiesta and idAttivitaPrimaria
 * before the first activity-based getter, because a found primary activity is cached and not
 * reloaded when either changes.
 */
package it.keyclient.atm.dataaccess.custom;

import it.keyclient.atm.bl.AtmAttivitaBL;
import it.keyclient.atm.dataaccess.generated.AtmAttivita;
import it.keyclient.atm.dataaccess.generated.AtmRichieste;
import it.keyclient.atm.dataaccess.generated.AtmRichiesteId;
import it.keyclient.atm.dataaccess.generated.TaTipoLavoro;
import it.keyclient.atm.util.AtmUtil;
import it.softeam.weblibrary.data.BasicPojo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class AtmVerificaAttivita extends BasicPojo implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private AtmRichieste richiesta;
	/**
	 * Zero until set; loadAttivitaPrimaria uses it to look up the activity inside the current
	 * request.
	 */
	private long idAttivitaPrimaria = 0;
	private AtmAttivita attivitaPrimaria; //accessed only by the getter and loaded 'on-demand' by the method loadAttivitaPrimaria()

	private String abi = "";
	private String codAtm = "";
	private long numRichiesta = 0;
	private String tipoRichiesta = "";
	private String tipoAttivita = "";
	private String localita = "";
	private String dataNotifica = "";
	private String dataScadenza = "";
	private String fornitore = "";
	

	public AtmRichieste getRichiesta() {
		return richiesta;
	}

	public void setRichiesta(AtmRichieste richiesta) {
		this.richiesta = richiesta;
	}

	public long getIdAttivitaPrimaria() {
		return idAttivitaPrimaria;
	}

	public void setIdAttivitaPrimaria(long idAttivitaPrimaria) {
		this.idAttivitaPrimaria = idAttivitaPrimaria;
	}

	/**
	 * Reads the ABI from the request's composite id and overwrites the field, so a value from
	 * setAbi is returned only while richiesta is null.
	 */
	public String getAbi() {
		if(this.richiesta!=null){
			abi = richiesta.getId().getAtmRicAbi();
		}
		return abi;
	}

	public String getCodAtm() {
		if(this.richiesta!=null){
			codAtm = richiesta.getId().getAtmRicCodAtm();
		}
		return codAtm;
	}

	public long getNumRichiesta() {
		if(this.richiesta!=null){
			numRichiesta = richiesta.getId().getAtmRicNumero();
		}
		return numRichiesta;
	}

	public String getTipoRichiesta() {
		if(this.richiesta!=null){
			// Each call creates a DAO and runs a lookup; when no work type matches, the previous
			// tipoRichiesta value is returned unchanged.
			TaTipoLavoroDAOCustom lavDao = new TaTipoLavoroDAOCustom();
			TaTipoLavoro tipLav = lavDao.findById(this.richiesta.getAtmRicCodTipolavoro());
			if (tipLav!=null){
				tipoRichiesta = tipLav.getDescr();
			}
		}
		return tipoRichiesta;
	}

	public String getTipoAttivita() {
		AtmAttivita att = getAttivitaPrimaria();
		if (att!=null){
			// Any exception in the chain, for example a missing work type, resets the value to
			// empty instead of propagating.
			try {
				tipoAttivita = att.getTaTipoLavoro().getDescr();
			}
			catch (Exception e) {
				tipoAttivita = "";
			}
		}
		return tipoAttivita;
	}

	public String getDataNotifica() {
		AtmAttivita att = getAttivitaPrimaria();
		if (att!=null){
			// A null send date gives an empty string; otherwise AtmUtil formats it with the "S"
			// flag.
			dataNotifica = (att.getAtmAttDtInvio()!=null) ? AtmUtil.getDataFormattataToString(att.getAtmAttDtInvio(),"S") : "";
		}
		return dataNotifica;
	}

	public String getDataScadenza() {
		AtmAttivita att = getAttivitaPrimaria();
		Date dt=null;
		if (att!=null){
			// The deadline shown is the date AtmAttivitaBL.getDataVincitrice picks for the
			// activity; a null result gives an empty string.
			AtmAttivitaBL bl = new AtmAttivitaBL();
			dt = bl.getDataVincitrice(att);
			dataScadenza = (dt!=null) ? AtmUtil.getDataFormattataToString(dt,"S") : "";
		}
		return dataScadenza;
	}

	public String getFornitore() {
		AtmAttivita att = getAttivitaPrimaria();
		if (att!=null){
			try{
				fornitore = att.getAnFornitore().getRagSoc();
			}catch (Exception e) {
				fornitore = "";
			}
		}
		return fornitore;
	}

	public String getLocalita() {
		if (this.richiesta!=null){
			try {
				// Walks terminal, establishment, postal code and locality; a null at any step is
				// caught and gives an empty string.
				localita = richiesta.getAtmTermTest().getAnStabi().getAnCap().getTaLocalita().getDescr();
			} catch (Exception e) {
				localita="";
			}
		}
		return localita;
	}

	/**
	 * Returns an empty list when there is no request or it has no activity set.
	 */
	public ArrayList<String> getColoriList() {
		ArrayList<String> lista = new ArrayList<String>(); 
		Iterator<AtmAttivita> it = null ;
		if (this.richiesta!=null && this.richiesta.getAtmAttivitas()!=null){

			AtmAttivitaBL bl = new AtmAttivitaBL();
			// Activities are sorted by progressive number and then passed through
			// getAttListNoCanc, so the colours come out in that order, one per remaining activity.
			List<AtmAttivita> tmpOrderedList = bl.getOrderedListByProgressivo(this.richiesta.getAtmAttivitas());
			List<AtmAttivita> orderedList = bl.getAttListNoCanc(tmpOrderedList);


			it = orderedList.iterator();
			while (it.hasNext()){
				AtmAttivita att = it.next();
				lista.add(att.getColore());
			}
		}
		return lista;
	}

	public AtmAttivita getAttivitaPrimaria(){
		// A null result is not cached, so every call repeats the lookup until an activity is
		// found.
		if (this.attivitaPrimaria==null){ 
			this.attivitaPrimaria = loadAttivitaPrimaria(); 
		}
		return this.attivitaPrimaria;
	}

	private AtmAttivita loadAttivitaPrimaria(){
		if (this.richiesta==null){
			return null;
		}
		AtmAttivita att= this.richiesta.findAttivitaById(this.idAttivitaPrimaria); 
		return att; 
	}

	public boolean equalsByRichiesta(AtmVerificaAttivita other){

		// Compares only the two requests' ids through equals; the result is false whenever either
		// side has no request.
		if (other == null || other.getRichiesta() == null ) return false;
		if (this.getRichiesta()==null) return false;
		if (this.getRichiesta().getId().equals(other.getRichiesta().getId()) ) return true; else return false;
	}

	public boolean equalsByRichiestaId(AtmRichiesteId other){
		if (other == null) return false;
		if (this.getRichiesta()==null) return false;
		// Matches when the wrapped request's id equals the given id; false when either is missing.
		if (this.getRichiesta().getId().equals(other) ) return true; else return false;
	}

	public void setAbi(String abi) {
		this.abi = abi;
	}

	public void setCodAtm(String codAtm) {
		this.codAtm = codAtm;
	}

	public void setNumRichiesta(long numRichiesta) {
		this.numRichiesta = numRichiesta;
	}

	public void setTipoRichiesta(String tipoRichiesta) {
		this.tipoRichiesta = tipoRichiesta;
	}

	public void setTipoAttivita(String tipoAttivita) {
		this.tipoAttivita = tipoAttivita;
	}

	public void setLocalita(String localita) {
		this.localita = localita;
	}

	public void setDataNotifica(String dataNotifica) {
		this.dataNotifica = dataNotifica;
	}

	public void setDataScadenza(String dataScadenza) {
		this.dataScadenza = dataScadenza;
	}

	public void setFornitore(String fornitore) {
		this.fornitore = fornitore;
	}

}
