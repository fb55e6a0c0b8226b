/*
 * Reverses RSAEncryption: decodes the Base64 text, decrypts it in 128-byte RSA blocks with our
 * private key, and splits the plaintext into a message and a trailing 128-byte signature. It then
 * checks that signature with the sender's public key (MD5 with RSA). The message is returned only
 * when verification succeeds; otherwise an exception is thrown.
 */
package it.keyclient.atm.sso.valueteam;

import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Security;
import java.security.Signature;
import java.util.ArrayList;

import javax.crypto.Cipher;

import org.apache.log4j.Logger;
import org.bouncycastle.jce.provider.BouncyCastleProvider;

public class WsRSADecryption 
{

	protected static Logger logger = Logger.getLogger("it.keyclient.atm.web.sso");
	
    private PrivateKey _privKey;
    private PublicKey _pubKey;
    
    public WsRSADecryption(PrivateKey private_key, PublicKey public_key) 
    {
        Security.addProvider(new BouncyCastleProvider());
        
        _privKey = private_key;
        _pubKey = public_key;        
    }
    
    public String decryptMessage(String message) throws Exception
    {
        Signature mia_sig = (Signature)null; 
        String messaggio_decrittato = null;
        // Fixed at 128 bytes, the signature length of a 1024-bit sender key.
        byte[] firma_ricevuta = new byte[128]; 
        
        try
        {                            
            byte[] b_mess = WsRSAUtilities.decodeBASE64(message);
            // Integer division: 256 bytes give 2 blocks, and any bytes past the last full 128 are
            // not decrypted.
            int nblocchi = b_mess.length/128;
            
            ArrayList<Byte> decoded = new ArrayList<Byte>();
            
            byte[] currentblock = new byte[128];
            for(int i = 0; i < nblocchi;i++)
            {        
                System.arraycopy(b_mess, i*128, currentblock, 0, 128);                

                byte[] currentdec = decryptRSA(currentblock, _privKey);
                for(int j = 0; j < currentdec.length;j++)
                {
                    // Blocks decrypt to varying lengths, up to 117 bytes, so the output is
                    // gathered in a growable list.
                    decoded.add(new Byte(currentdec[j]));                
                }                
            }        
            
            // Example: 178 decrypted bytes leave a 50-byte message; fewer than 128 makes the size
            // negative, which throws and is reported as a decryption error.
            byte[] b_mess_dec = new byte[decoded.size()-128];
            
            // gli ultimi 128 byte contengono la firma, i precedenti il messaggio
            for(int j = 0; j < decoded.size(); j++)
            {
                if(j < decoded.size()-128)
                    b_mess_dec[j] = (decoded.get(j)).byteValue();
                else
                    firma_ricevuta[j+128-decoded.size()] = (decoded.get(j)).byteValue();
            }                
            
            messaggio_decrittato = new String(b_mess_dec,"iso-8859-1");
            
            mia_sig = Signature.getInstance("MD5WithRSA");        
            mia_sig.initVerify(_pubKey);        
            mia_sig.update(messaggio_decrittato.getBytes("iso-8859-1"));            
            
            logger.info("MESSAGGIO NON ANCORA VERIFICATO  : [omesso]");
        }
        catch(Exception e)
        {
        	throw new Exception ("Errore nella decrittazione del messaggio.",e);
        }
        
        // Verification runs outside the try, so its exceptions reach the caller unwrapped.
        if (mia_sig.verify(firma_ricevuta))
        {
        	logger.info("Firma messaggio VERIFICATA.");
            return messaggio_decrittato;                
        }
        else
        {
        	throw new Exception ("Errore nella verifica della firma del messaggio.");
        }
            
    }
    
    private byte[] decryptRSA(byte[] text, PrivateKey key)throws Exception 
    {
        byte[] decryptedText = (byte[])null;
      
        //Blocco di codice che fa la decrittazione vera e propria
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, key);
        decryptedText = cipher.doFinal(text);

        return decryptedText;
    }
}
