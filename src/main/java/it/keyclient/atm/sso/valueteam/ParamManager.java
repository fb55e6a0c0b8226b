/*
 * Receiving side of the token exchange: loads the sender's public key and our private key from the
 * given files, then lets WsRSADecryption decrypt the text and check its signature, returning the
 * plain text. Any failure is logged and rethrown as a plain Exception carrying only the message.
 */
package it.keyclient.atm.sso.valueteam;

import java.security.PrivateKey;
import java.security.PublicKey;

import org.apache.log4j.Logger;

public class ParamManager {
 	
	protected static Logger logger = Logger.getLogger("it.keyclient.atm.web.sso");
	
	public static String decryptParameter (String msg, String publiKeyPath, String privateKeyPath) throws Exception {
       
		logger.info("### NUOVO ACCESSO SSO ###");
		
		try {
	        PublicKey otherPub = WsRSAUtilities.readRSAPublicKey(publiKeyPath);
	        PrivateKey myPriv = WsRSAUtilities.readRSAPrivateKey(privateKeyPath);
	        WsRSADecryption dec = new WsRSADecryption(myPriv, otherPub);
	        msg = dec.decryptMessage(msg);
	        return msg;
		}
		catch (Exception e) {
			logger.info("[ERRORE] "+e.getMessage());
			throw new Exception (e.getMessage());
		}

	}

}
