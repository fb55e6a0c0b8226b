package it.keyclient.atm.dataaccess.extended;

import it.keyclient.atm.config.AppConfig;
import it.keyclient.atm.dataaccess.generated.SiOperatore;

import java.security.SecureRandom;

/**
 * Extended DTO class for SiOperatore table object.
 */
public class SiOperatoreEx extends GenericEx
{
    private static final long serialVersionUID = -5894060055444509308L;
    
    /**
     * SiOperatore Table Object.
     */
    private SiOperatore operatore = null;
    
    /**
     * La data di disattivazione viene passata come String.
     */
    private String dtDisattivazioneS;

	/**
	 * Each constructor sets only its own field: here dtDisattivazioneS stays null, and in the
	 * String constructor operatore stays null. There is no no-argument constructor.
	 */
	public SiOperatoreEx (SiOperatore operatore) {
		super();
		this.operatore = operatore;
	}

	public SiOperatoreEx(String dtDisattivazioneS) {
		super();
		this.dtDisattivazioneS = dtDisattivazioneS;
	}

	/**
	 * @return the dtDisattivazioneS
	 */
	public String getDtDisattivazioneS() {
		return dtDisattivazioneS;
	}

	/**
	 * @param dtDisattivazioneS the dtDisattivazioneS to set
	 */
	public void setDtDisattivazioneS(String dtDisattivazioneS) {
		this.dtDisattivazioneS = dtDisattivazioneS;
	}

	/**
	 * @return the operatore
	 */
	public SiOperatore getOperatore() {
		return operatore;
	}

	/**
	 * @param operatore the operatore to set
	 */
	public void setOperatore(SiOperatore operatore) {
		this.operatore = operatore;
	}
	
	/**
	 * Appends a random part in digits and capitals, so each call gives another password: a caller
	 * takes it once, both to store and to tell.
	 */
	public static String defaultPwd(){
		return AppConfig.PASSWORD_RESET_PWD + Long.toString(new SecureRandom().nextLong() >>> 1, 36).toUpperCase();
	}
}
