/*
 * Stand-in for the maker's web library (it.softeam.weblibrary), written from its callers in this
 * project; not the original code.
 */
package it.softeam.weblibrary.web.messages;

/**
 * One message for the user. The flags tell its kind (information, error, warning, confirmation,
 * popup); BaseDispatchAction.saveErrorsCustom shows its text as an error.
 */
public class MessageBean {

	private final String testo;

	public MessageBean(String testo, String dettaglio, boolean informazione, boolean errore,
			boolean avviso, boolean conferma, boolean popup) {
		this.testo = testo;
	}

	public String getTesto() {
		return testo;
	}
}
