/*
 * Connects incoming web SSO links to the login layer and builds outgoing tokens. For an incoming
 * link, extractData URL-decodes and decrypts the "param" value, and getSSOData reads fixed-width
 * fields into an SSOData and runs its timestamp, replay and operator steps. The request is then
 * archived, and performLogin passes the built SiOperatore to the custom DAO. For an outgoing
 * token, generateToken writes the same fixed-width layout from the logged-in user, then encrypts
 * and signs it. BusinessException propagates to callers, while other failures are logged and turn
 * into null.
 */
package it.keyclient.atm.sso;

import it.keyclient.atm.config.ConfigTable;
import it.keyclient.atm.dataaccess.custom.SiOperatoreDAOCustom;
import it.keyclient.atm.dataaccess.generated.AtmSsoArchivioRichieste;
import it.keyclient.atm.dataaccess.generated.AtmSsoArchivioRichiesteDAO;
import it.keyclient.atm.security.Utente;
import it.keyclient.atm.sso.auriga.Utility;
import it.keyclient.atm.sso.valueteam.ParamManager;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.security.AuthenticationException;
import it.softeam.weblibrary.security.IUtente;
import it.softeam.weblibrary.sso.IBaseSSOHelper;
import it.softeam.weblibrary.sso.ISSOData;
import it.softeam.weblibrary.util.StringUtil;
import it.softeam.weblibrary.util.formatters.Padder;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;

public class SSOHelper implements IBaseSSOHelper {

	protected static Logger logger = Logger.getLogger("it.keyclient.atm.sso");

	/**
	 * Reads the "param" request parameter and the client address, then delegates to the string
	 * version.
	 */
	public ISSOData extractData(HttpServletRequest request) throws BusinessException {
		String params = request.getParameter("param");
		String remoteAddress = (request != null) ? request.getRemoteAddr() : null;
		
		return extractData(params, remoteAddress);
	}

	/**
	 * A null or empty parameter gives null without logging. Only BusinessException is rethrown;
	 * any other failure gives null. That includes a null returned by getSSOData, because calling
	 * setRemoteIP on it fails and lands in the generic catch.
	 */
	public SSOData extractData(String params, String remoteAddress) throws BusinessException {

		try {
			if (StringUtil.isEmpty(params)) {
				return null;
			}
			
			logger.debug("Encrypted SSO params: " + params);
			
			String decryptedParams = decryptAndVerify(params);
			
			logger.debug("Decrypted SSO params: " + decryptedParams);
			
			// composizione oggetto SSOData contenente i dati presenti nei
			// parametri decriptati; vengono anche effettuati controlli
			// preliminari
			SSOData ssoData = getSSOData(decryptedParams);
			
			ssoData.setRemoteIP(remoteAddress);
			
			// Archiving happens after all checks have passed, so this request cannot match itself
			// in checkHistory. Its own errors are swallowed, so a storage failure does not block
			// login.
			archiviaRichiesta(ssoData, decryptedParams);
			
			return ssoData;
		} catch (BusinessException be){
			throw be;
		} catch (Exception e) {
			logger.error("Errore nel recupero dei parametri SSO: " + e.getMessage());
			logger.debug(e);
			return null;
		}
	}
	
	/**
	 * The argument must be the SSOData that extractData returned, so that its SiOperatore has been
	 * built. Both exception types become AuthenticationException; the infrastructure case gets an
	 * explanatory prefix.
	 */
	public IUtente performLogin(ISSOData ssoUserData) throws AuthenticationException {
		
		try {
			return new SiOperatoreDAOCustom().loginSSO( ((SSOData) ssoUserData).getSiOperatore());
		} catch (InfrastructureException e) {
			throw new AuthenticationException("Impossibile autenticare utente in SSO. " + e.getMessage());
		} catch (BusinessException exc) {
			throw new AuthenticationException(exc.getMessage());
		}
		
	}
	
	/**
	 * The token follows the layout getSSOData reads: 20 characters of user id left-padded with
	 * '*', 5 of ABI, 2 of provenance, 1 of profile, then a 23-character timestamp for the current
	 * time. Operator 1234 starts as sixteen '*' followed by 1234.
	 */
	public String generateToken(IUtente utente) throws BusinessException {
		//recupero l'utente
		SSOData _ssoUserData = this.composeSSOData(utente);
		
		final char fillChar = '*';

		// Composizione stringa contenente i dati utente
		StringBuffer sb = new StringBuffer();
		//utilizziamo le librerie della softeam per riempire a sinistra la stringa con il carattere *, fino a 20 caratteri
		sb.append(Padder.leftPad(20, _ssoUserData.getUserId(), fillChar));
		sb.append(_ssoUserData.getAbi());
		sb.append(_ssoUserData.getProvenienza());
		sb.append(_ssoUserData.getProfilo());

		// Utilizzo timestamp corrente
		sb.append(new SimpleDateFormat(SSOParameters.SSO_FORMATO_TIMESTAMP).format(Calendar.getInstance().getTime()));
		
		 // Return encrypted and signed string
		try {
			// Any encryption error is logged at debug level and replaced by a generic
			// BusinessException.
			return cryptAndSign(sb.toString());
		} catch (Exception e) {
			logger.debug("Impossibile generare token: ", e);
			throw new BusinessException("Impossibile generare token di SSO");
		}
	}
	
	private void archiviaRichiesta(SSOData ssoData, String ssoParams){
		try{
			// Stores the insert time, the decrypted fields, the client IP and the full decrypted
			// string; the timestamp uses the same pattern checkHistory searches with.
			AtmSsoArchivioRichieste richiestaSSO = new AtmSsoArchivioRichieste();
			
			richiestaSSO.setAtmRicSsoDtIns(Calendar.getInstance().getTime());
			richiestaSSO.setAtmRicSsoProvenienza(ssoData.getProvenienza());
			richiestaSSO.setAtmRicSsoRemoteIp(ssoData.getRemoteIP());
			richiestaSSO.setAtmRicSsoTimestamp(new SimpleDateFormat(SSOParameters.SSO_FORMATO_TIMESTAMP).format(ssoData.getTimestamp()));
			richiestaSSO.setAtmRicSsoUser(ssoData.getUserId());
			
			richiestaSSO.setAtmRicSsoStringaCompleta(ssoParams);
			
			new AtmSsoArchivioRichiesteDAO().save(richiestaSSO);
		}
		catch(Exception e){
			logger.warn("Impossibile archiviare richiesta SSO: " + e.getMessage());
			logger.debug(e);
		}
	}
	
	/**
	 * Offsets 0-20, 20-25, 25-27, 27-28 and 28-51 cut out the fields, and anything after 51 is
	 * ignored. A shorter input or an unparsable timestamp gives null. A failed check is logged and
	 * rethrown. The operator is built only after the timestamp and history checks pass.
	 */
	private SSOData getSSOData(String decryptedParams) throws BusinessException {
		//creazione dell'oggetto
		SSOData ssoData = new SSOData();
		
		try {
			logger.info("Parsing parametri SSO ...");
			
			ssoData.setUserId(decryptedParams.substring(0, 20));
			ssoData.setAbi(decryptedParams.substring(20, 25));
			ssoData.setProvenienza(decryptedParams.substring(25, 27));
			ssoData.setProfilo(decryptedParams.substring(27, 28));

			// The pattern yyyy-MM-dd_HH:mm:ss.SSS is exactly 23 characters, which is why the slice
			// ends at 51.
			ssoData.setTimestamp(new SimpleDateFormat(SSOParameters.SSO_FORMATO_TIMESTAMP).parse(decryptedParams.substring(28, 51)));
			
			//non si effettuano altri controlli, ad es. sull'abi
			logger.info("Parametri SSO formalmente corretti"); 
			logger.debug("Riepilogo parametri SSO: ");
			logger.debug(ssoData.toString());
			
			//verifica il timestamp ricevuto (confrontato con timbro attuale)
			ssoData.checkTimestamp();
			
			//verifica se il link SSO non e' stato utilizzato in passato
			ssoData.checkHistory();
			
			//in caso di controlli ok viene creato l'oggetto SiOperatore, pronto per l'autenticazione
			ssoData.creaOperatore();
			
		} catch (BusinessException be){
			logger.error(be.getMessage());
			logger.debug(be);
			throw be;
		} catch (Exception e) {
			logger.error("Errore nel parsing / verifica dei parametri SSO: " + e.getMessage());
			logger.debug(e);
			ssoData = null;
		}
		
		return ssoData;
	}
	
	/**
	 * The ABI falls back to "00000" when the proposer code is null, so the token keeps its
	 * 5-character slot. The timestamp is left unset here, because generateToken appends the
	 * current time itself.
	 */
	private SSOData composeSSOData(IUtente utente){
		Utente _utente = (Utente) utente;
		
		SSOData ssoData = new SSOData();

		ssoData.setAbi(StringUtil.nvl(_utente.getOperatore().getCodProponente(), "00000"));
		ssoData.setProvenienza("SI");
		ssoData.setProfilo(ssoData.generaProfiloSSO(_utente));
		ssoData.setUserId(_utente.getOperatore().getCodOperatore().toString());

		return ssoData;
	}

	/**
	 * Encrypts and signs with the key pair read from ATM_SSO_WWS_PUB and ATM_SSO_WWS_PRIV.
	 */
	private String cryptAndSign(String token) throws Exception {

		return Utility.genMsgEncrypt(token, ConfigTable.get("ATM_SSO_WWS_PUB"), ConfigTable.get("ATM_SSO_WWS_PRIV"));		
	}

	private String decryptAndVerify(String params) throws Exception {

		// The value arrives URL-encoded and is decoded as UTF-8 before decryption; failures in
		// either step propagate to extractData.
		params = URLDecoder.decode(params, "UTF-8");

		// Decrypt and verify the passed parameters
		return ParamManager.decryptParameter(params, ConfigTable.get("ATM_SSO_PUBLIC_KEY"), ConfigTable.get("ATM_SSO_PRIVATE_KEY"));
	}

	/**
	 * Takes an already decrypted string as the first argument and runs the full parse and checks,
	 * including the configuration and database lookups. It prints the summary or "Errore".
	 */
	public static void main(String[] args) throws UnsupportedEncodingException, BusinessException {

		SSOHelper helper = new SSOHelper();

		SSOData ssoData = helper.getSSOData(args[0]);
		
		if (ssoData != null) System.out.println(ssoData.toString()); else System.out.println("Errore");

	}
}
