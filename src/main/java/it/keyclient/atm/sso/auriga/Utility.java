/*
 * Builds the outgoing token: loads the other party's public key and our private key from files,
 * signs and encrypts the text with RSAEncryption, then URL-encodes the Base64 result; main only
 * prints how a '+' URL-decodes.
 */
package it.keyclient.atm.sso.auriga;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import it.keyclient.atm.sso.valueteam.WsRSAUtilities;

import java.security.PrivateKey;
import java.security.PublicKey;

import org.apache.log4j.Logger;

public class Utility {
	
	protected static Logger logger = Logger.getLogger("it.keyclient.atm.sso");
	
	public static String genMsgEncrypt (String message,String otherPublicPath,String myPrivatePath) throws Exception {
       
		logger.debug("Token in chiaro: [omesso]");
        PublicKey otherPub = WsRSAUtilities.readRSAPublicKey(otherPublicPath);
        PrivateKey myPriv = WsRSAUtilities.readRSAPrivateKey(myPrivatePath);
        RSAEncryption enc = new RSAEncryption(myPriv, otherPub);
        String msgEncrypt = enc.encryptMessage(message);
        // URL encoding keeps the Base64 characters '+', '/' and '=' and the MIME line breaks
        // intact in transit; an unescaped '+' would come back as a space.
        String msgEncryptEncoded = URLEncoder.encode(msgEncrypt,"UTF-8");
        
        logger.debug("Messaggio criptato prima dell'invio su internet: "+msgEncrypt);
        logger.debug("Messaggio criptato per l'invio dell'invio su internet: "+msgEncryptEncoded);
                                  
        return msgEncryptEncoded;

	}

	
	public static void main (String arg[]){
		
		String prova ="a+a";
		String a = "";
		try {
			// Prints "a a": the plus becomes a space.
			a = URLDecoder.decode(prova,"UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		System.out.println("DECODIFICA TOKEN: "+a);
	}

}
