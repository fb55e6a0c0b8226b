/*
 * Carries a supplier (AnFornitore) record to and from this Struts form. Given null, toPojo builds
 * a new supplier and stamps the left-padded supplier code and the insert date; given a record, it
 * only refreshes that record's modification date. It then copies the remaining fields in both
 * cases. The postal address is resolved by loading the AnCap row for the entered locality and CAP,
 * and the supplier's province is taken from that row. fromPojo reads the record back, including
 * the province code and description, and turns the "S"/"N" guard flag into a boolean.
 */
package it.keyclient.atm.web.struts.forms;

import it.keyclient.atm.dataaccess.extended.FornitoreMailEx;
import it.keyclient.atm.dataaccess.generated.AnCap;
import it.keyclient.atm.dataaccess.generated.AnCapDAO;
import it.keyclient.atm.dataaccess.generated.AnCapId;
import it.keyclient.atm.dataaccess.generated.AnFornitore;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.data.BasicPojo;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.struts.action.ActionForm;

public class EditAnFornitoreForm extends ActionForm implements IBasicForm
{
	private static final long serialVersionUID = 1L;
	
	private String codFornitore = "";
	private String ragioneSociale = "";
	private String codiceFiscale = "";
	private String partitaIva = "";
	private String codLocalita = "";
	private String codCap = "";
	/**
	 * fromPojo fills this field and descrProvincia from the supplier's province. toPojo reads
	 * neither of them and derives the province from the CAP row instead.
	 */
	private String codProvincia = "";
	private String descrProvincia = "";
	private String indirizzo = "";
	private String prefisso = "";
	private String nrTelefono = "";
	private String nrFax = "";
	private String referente = "";
	private String nrCellulare = "";
	private String atmTipoInvio = "";
	/**
	 * This is a boolean on the form but is stored on the record as "S" or "N". fromPojo sets it to
	 * true only for exactly "S".
	 */
	private boolean fVigilanza;
	private String atmCodFornAutoma = "";
	private String atmCodAuriga = "";
	
	/**
	 * toPojo and fromPojo leave this list untouched; it is reached only through its getter and
	 * setter.
	 */
	List<FornitoreMailEx> listMailEx = new ArrayList<>();
	
	@Override
	public BasicPojo toPojo(Serializable pojo) throws BusinessException 
	{
		boolean insert = false;
		
		if (pojo == null)
		{
			pojo = new AnFornitore();
			insert = true;
		}
		
		AnFornitore forn = (AnFornitore) pojo;
		
		
		if (insert) 
		{
			// The code is padded on the left with zeros to seven characters, so "123" becomes
			// "0000123". A code already seven or more characters long is kept unchanged. This
			// happens only on insert, so editing the code of an existing supplier has no effect.
			forn.setCodFornitore(StringUtils.leftPad(getCodFornitore(), 7, '0'));
			forn.setDtIns(new Date());
		}
		else
		{
			forn.setDtUltmod(new Date());
		}
		
		forn.setRagSoc(getRagioneSociale());
		forn.setCodiceFiscale(getCodiceFiscale());
		forn.setPartitaIva(getPartitaIva());
		
		AnCapDAO capdao = new AnCapDAO();
		// The AnCap key is built with locality first and CAP second, the same order EditAnCapForm
		// uses. The supplier's province then follows whichever CAP row this loads, not the
		// province fields on the form.
		AnCap cap = capdao.findById(new AnCapId(getCodLocalita(), getCodCap()));
		forn.setAnCap(cap);
		forn.setAnProvincia(cap.getAnProvincia());
		forn.setIndirizzo(getIndirizzo());
		forn.setPrefisso(getPrefisso());
		forn.setNrTelefono(getNrTelefono());
		forn.setNrFax(getNrFax());
		forn.setNrCellulare(getNrCellulare());
		forn.setReferente(getReferente());
		
		forn.setAtmTipoInvio(getAtmTipoInvio());
		// true stores "S" and false stores "N", which matches the test in fromPojo.
		forn.setFVigilanza(getfVigilanza() ? "S" : "N");
		forn.setAtmCodFornAutoma(getAtmCodFornAutoma());
		forn.setAtmCodAuriga(getAtmCodAuriga());
		
		return forn;
	}

	public void fromPojo(BasicPojo pojo) 
	{
		AnFornitore forn = (AnFornitore)pojo;
		
		// The code is copied exactly as stored, so it shows with the zero padding added on insert.
		setCodFornitore(forn.getCodFornitore());
		setRagioneSociale(forn.getRagSoc());
		setCodiceFiscale(forn.getCodiceFiscale());
		setPartitaIva(forn.getPartitaIva());
		// Locality and CAP come from the linked AnCap's composite key, so the supplier must have
		// an AnCap attached before fromPojo is called. The province must likewise be attached for
		// the two lines after.
		setCodLocalita(forn.getAnCap().getId().getCodLocalita());
		setCodCap(forn.getAnCap().getId().getCodCap());
		setCodProvincia(forn.getAnProvincia().getCodProvincia());
		setDescrProvincia(forn.getAnProvincia().getDescr());
		setIndirizzo(forn.getIndirizzo());		
		setPrefisso(forn.getPrefisso());	
		setNrTelefono(forn.getNrTelefono());
		setNrFax(forn.getNrFax());
		setReferente(forn.getReferente());
		setNrCellulare(forn.getNrCellulare());		
		setAtmTipoInvio(forn.getAtmTipoInvio());
		setfVigilanza(forn.getFVigilanza().equals("S"));
		setAtmCodFornAutoma(forn.getAtmCodFornAutoma());
		setAtmCodAuriga(forn.getAtmCodAuriga());
	}

	// =================================
	// GETTER E SETTER
	// =================================
	public String getCodFornitore() {
		return codFornitore;
	}

	public void setCodFornitore(String codFornitore) {
		this.codFornitore = codFornitore;
	}

	public String getRagioneSociale() {
		return ragioneSociale;
	}

	public void setRagioneSociale(String ragioneSociale) {
		this.ragioneSociale = ragioneSociale;
	}

	public String getCodiceFiscale() {
		return codiceFiscale;
	}

	public void setCodiceFiscale(String codiceFiscale) {
		this.codiceFiscale = codiceFiscale;
	}

	public String getPartitaIva() {
		return partitaIva;
	}

	public void setPartitaIva(String partitaIva) {
		this.partitaIva = partitaIva;
	}

	public String getCodLocalita() {
		return codLocalita;
	}

	public void setCodLocalita(String codLocalita) {
		this.codLocalita = codLocalita;
	}

	public String getCodCap() {
		return codCap;
	}

	public void setCodCap(String codCap) {
		this.codCap = codCap;
	}

	public String getCodProvincia() {
		return codProvincia;
	}

	public void setCodProvincia(String codProvincia) {
		this.codProvincia = codProvincia;
	}

	public String getDescrProvincia() {
		return descrProvincia;
	}

	public void setDescrProvincia(String descrProvincia) {
		this.descrProvincia = descrProvincia;
	}

	public String getIndirizzo() {
		return indirizzo;
	}

	public void setIndirizzo(String indirizzo) {
		this.indirizzo = indirizzo;
	}


	public String getPrefisso() {
		return prefisso;
	}

	public void setPrefisso(String prefisso) {
		this.prefisso = prefisso;
	}

	public String getNrTelefono() {
		return nrTelefono;
	}

	public void setNrTelefono(String nrTelefono) {
		this.nrTelefono = nrTelefono;
	}

	public String getNrFax() {
		return nrFax;
	}

	public void setNrFax(String nrFax) {
		this.nrFax = nrFax;
	}

	public String getReferente() {
		return referente;
	}

	public void setReferente(String referente) {
		this.referente = referente;
	}

	public String getNrCellulare() {
		return nrCellulare;
	}

	public void setNrCellulare(String nrCellulare) {
		this.nrCellulare = nrCellulare;
	}

	public String getAtmTipoInvio() {
		return atmTipoInvio;
	}

	public void setAtmTipoInvio(String atmTipoInvio) {
		this.atmTipoInvio = atmTipoInvio;
	}

	public boolean getfVigilanza() 
	{
		return fVigilanza;
	}

	public void setfVigilanza(boolean fVigilanza) {
		this.fVigilanza = fVigilanza;
	}

	public String getAtmCodFornAutoma() {
		return atmCodFornAutoma;
	}

	public void setAtmCodFornAutoma(String atmCodFornAutoma) {
		this.atmCodFornAutoma = atmCodFornAutoma;
	}

	public String getAtmCodAuriga() {
		return atmCodAuriga;
	}

	public void setAtmCodAuriga(String atmCodAuriga) {
		this.atmCodAuriga = atmCodAuriga;
	}

	public List<FornitoreMailEx> getListMailEx() {
		return listMailEx;
	}

	public void setListMailEx(List<FornitoreMailEx> listMailEx) {
		this.listMailEx = listMailEx;
	}	
	
}
