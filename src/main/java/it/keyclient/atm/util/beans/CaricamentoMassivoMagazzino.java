/*
 * Holds one row of values in which several fields have two setters: a typed one and a String one
 * that converts text, integers through Integer.parseInt, the cost through
 * StringUtil.stringToDecimal and the three dates through the dd/MM/yyyy pattern in stringToDate.
 * Alongside the plain codRisorsa and deposito strings it carries AnRisorsa and AtmAnDeposito
 * objects that are set independently; nothing here links a code to its object. Conversion failures
 * differ by type: bad integer text throws NumberFormatException, while bad date text leaves the
 * date null.
 */
package it.keyclient.atm.util.beans;

import it.keyclient.atm.dataaccess.generated.AnRisorsa;
import it.keyclient.atm.dataaccess.generated.AtmAnDeposito;
import it.softeam.weblibrary.util.StringUtil;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CaricamentoMassivoMagazzino {
	private int numero;

	private String tipoAcquisto;

	private String numOrdine;

	private String codRisorsa;

	private AnRisorsa anRisorsa;

	private String livSicurezza;

	private int mesiGaranzia;

	private String proprieta;

	private String ddt;

	private BigDecimal costo;

	private String numFattura;

	private String deposito;

	private AtmAnDeposito anDeposito;

	private String note;

	private Date dtPrevista;

	private Date dtPianificazione;

	private Date dtRipianificazione;

	private String accessoriAssociati;

	public int getNumero() {
		return numero;
	}

	public void setNumero(int numero) {
		this.numero = numero;
	}

	/**
	 * Parses with Integer.parseInt, so "12" gives 12, while null, blank or non-numeric text throws
	 * NumberFormatException and leaves the previous value in place.
	 */
	public void setNumero(String numero) {
		this.numero = Integer.parseInt(numero);
	}

	public String getTipoAcquisto() {
		return tipoAcquisto;
	}

	public void setTipoAcquisto(String tipoAcquisto) {
		this.tipoAcquisto = tipoAcquisto;
	}

	public String getNumOrdine() {
		return numOrdine;
	}

	public void setNumOrdine(String numOrdine) {
		this.numOrdine = numOrdine;
	}

	public String getCodRisorsa() {
		return codRisorsa;
	}

	public void setCodRisorsa(String codRisorsa) {
		this.codRisorsa = codRisorsa;
	}

	public String getLivSicurezza() {
		return livSicurezza;
	}

	public void setLivSicurezza(String livSicurezza) {
		this.livSicurezza = livSicurezza;
	}

	public int getMesiGaranzia() {
		return mesiGaranzia;
	}

	public void setMesiGaranzia(int mesiGaranzia) {
		this.mesiGaranzia = mesiGaranzia;
	}

	/**
	 * Same parsing as setNumero(String): "6" gives 6, but " 6" with a leading space throws
	 * NumberFormatException.
	 */
	public void setMesiGaranzia(String mesiGaranzia) {
		this.mesiGaranzia = Integer.parseInt(mesiGaranzia);
	}

	public String getProprieta() {
		return proprieta;
	}

	public void setProprieta(String proprieta) {
		this.proprieta = proprieta;
	}

	public String getDdt() {
		return ddt;
	}

	public void setDdt(String ddt) {
		this.ddt = ddt;
	}

	public BigDecimal getCosto() {
		return costo;
	}

	/**
	 * There is no BigDecimal setter, so costo can only be set from text, through
	 * StringUtil.stringToDecimal.
	 */
	public void setCosto(String costo) {
		if (costo == null || costo.trim().length() == 0)
			this.costo = null;
		this.costo = StringUtil.stringToDecimal(costo);
	}

	public String getNumFattura() {
		return numFattura;
	}

	public void setNumFattura(String numFattura) {
		this.numFattura = numFattura;
	}

	public String getDeposito() {
		return deposito;
	}

	public void setDeposito(String deposito) {
		this.deposito = deposito;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public Date getDtPrevista() {
		return dtPrevista;
	}

	public void setDtPrevista(Date dtPrevista) {
		this.dtPrevista = dtPrevista;
	}

	/**
	 * Delegates to stringToDate, so unparseable text stores null rather than throwing.
	 */
	public void setDtPrevista(String dtPrevista) {
		this.dtPrevista = stringToDate(dtPrevista);
	}

	public Date getDtPianificazione() {
		return dtPianificazione;
	}

	public void setDtPianificazione(Date dtPianificazione) {
		this.dtPianificazione = dtPianificazione;
	}

	public void setDtPianificazione(String dtPianificazione) {
		this.dtPianificazione = stringToDate(dtPianificazione);
	}

	public Date getDtRipianificazione() {
		return dtRipianificazione;
	}

	public void setDtRipianificazione(Date dtRipianificazione) {
		this.dtRipianificazione = dtRipianificazione;
	}

	public void setDtRipianificazione(String dtRipianificazione) {
		this.dtRipianificazione = stringToDate(dtRipianificazione);
	}

	public String getAccessoriAssociati() {
		return accessoriAssociati;
	}

	public void setAccessoriAssociati(String accessoriAssociati) {
		this.accessoriAssociati = accessoriAssociati;
	}

	public AnRisorsa getAnRisorsa() {
		return anRisorsa;
	}

	public void setAnRisorsa(AnRisorsa anRisorsa) {
		this.anRisorsa = anRisorsa;
	}

	public AtmAnDeposito getAnDeposito() {
		return anDeposito;
	}

	public void setAnDeposito(AtmAnDeposito anDeposito) {
		this.anDeposito = anDeposito;
	}

	/**
	 * Builds a new SimpleDateFormat on each call, as that class keeps parse state and cannot be
	 * shared between threads. The format is lenient by default, so "05/03/2021" gives 5 March 2021
	 * and "31/02/2021" rolls over to 3 March 2021; text after a valid date is ignored. A
	 * ParseException yields null, but a null argument throws NullPointerException, which is not
	 * caught here.
	 */
	private Date stringToDate(String date) {
		SimpleDateFormat fmt = new SimpleDateFormat("dd/MM/yyyy");
		try {
			return fmt.parse(date);
		} catch (ParseException e) {
			return null;
		}
	}

}
