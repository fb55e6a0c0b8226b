package it.keyclient.atm.dataaccess.extended;

import it.softeam.weblibrary.data.BasicPojo;

import java.io.Serializable;

/**
 * Pojo class non correlato a tabella. Mappata per gestire i parametri inviati dal
 * client al server, soprattutto in caso di update pwd.
 */
public class PwdChange extends BasicPojo implements Serializable 
{	
	/**
	 * Carries the current password and the two new-password values as sent. This class checks,
	 * compares or trims none of them, and any may be null.
	 */
	private String pwdCorrente;
	private String pwdNew;
	private String pwdNewBis;
	
	public String getPwdCorrente() {
		return pwdCorrente;
	}

	public void setPwdCorrente(String pwdCorrente) {
		this.pwdCorrente = pwdCorrente;
	}
	
    public String getPwdNew() {
		return pwdNew;
	}

	public void setPwdNew(String pwdNew) {
		this.pwdNew = pwdNew;
	}

	public String getPwdNewBis() {
		return pwdNewBis;
	}

	public void setPwdNewBis(String pwdNewBis) {
		this.pwdNewBis = pwdNewBis;
	}

}
