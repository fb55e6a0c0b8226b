/*
 * Holds the username and password typed on the login page and turns them into an operator object
 * that carries those two values for authentication.
 */
package it.keyclient.atm.web.struts.forms;

import it.keyclient.atm.dataaccess.generated.SiOperatore;
import it.softeam.weblibrary.data.BasicPojo;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;

import org.apache.struts.action.ActionForm;

/**
 * Credenziali della pagina di login.
 */
public class LoginForm extends ActionForm implements IBasicForm {

	private static final long serialVersionUID = 1L;

	private String username;
	private String password;

	/**
	 * L'operatore da autenticare: nome utente e password digitati.
	 */
	public BasicPojo toPojo(Serializable instance) {
		// A null instance gives a fresh operator; otherwise the given instance must be an
		// SiOperatore, or the cast fails, and its name and password are overwritten before it is
		// returned.
		SiOperatore operatore = instance == null ? new SiOperatore() : (SiOperatore) instance;
		operatore.setNomeUtente(username);
		operatore.setPswdUtente(password);
		return operatore;
	}

	public void fromPojo(BasicPojo pojo) {
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}
