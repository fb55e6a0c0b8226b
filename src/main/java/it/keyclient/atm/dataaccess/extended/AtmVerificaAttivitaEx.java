/*
 * Wraps an AtmVerificaAttivita record, alongside the GenericEx fields, with a list of Colore
 * entries. Each entry pairs an image source with its alternative text.
 */
package it.keyclient.atm.dataaccess.extended;

import it.keyclient.atm.dataaccess.custom.AtmVerificaAttivita;

import java.util.List;

/**
 * Contiene i campi estesi per la classe AtmVerificaAttivita
 *
 * @see it.keyclient.atm.dataaccess.extended.GenericEx
 * @see it.keyclient.atm.dataaccess.custom.AtmVerificaAttivita
 *
 */
public class AtmVerificaAttivitaEx extends GenericEx { // NO_UCD
	private static final long serialVersionUID = 1L;

	private AtmVerificaAttivita vAtt;
	private List<Colore> listaColori;

	public AtmVerificaAttivitaEx() {
		super();
	}

	public AtmVerificaAttivitaEx(AtmVerificaAttivita vAtt) {
		super();
		this.vAtt = vAtt;
	}

	public AtmVerificaAttivitaEx(AtmVerificaAttivita vAtt, int count) {
		super(count);
		this.vAtt = vAtt;
	}

	public AtmVerificaAttivita getvAtt() {
		return vAtt;
	}

	public void setvAtt(AtmVerificaAttivita vAtt) {
		this.vAtt = vAtt;
	}

	/**
	 * Returns the stored list itself, or null if setListaColori was never called.
	 */
	public List<Colore> getListaColori() {
		return listaColori;
	}

	public void setListaColori(List<Colore> listaColori) {
		this.listaColori = listaColori;
	}

	/**
	 * Immagine del colore con il relativo testo alternativo
	 * 
	 */
	public class Colore {
		private String coloreSrc;
		private String altColore;

		public Colore() {
			super();
		}

		/**
		 * Colore is an inner, non-static class, so it can only be built through an enclosing
		 * instance, as outer.new Colore(src, alt). Both values are stored as given.
		 */
		public Colore(String coloreSrc, String altColore) {
			super();
			this.coloreSrc = coloreSrc;
			this.altColore = altColore;
		}

		public String getColoreSrc() {
			return coloreSrc;
		}

		public void setColoreSrc(String coloreSrc) {
			this.coloreSrc = coloreSrc;
		}

		public String getAltColore() {
			return altColore;
		}

		public void setAltColore(String altColore) {
			this.altColore = altColore;
		}

	}

}
