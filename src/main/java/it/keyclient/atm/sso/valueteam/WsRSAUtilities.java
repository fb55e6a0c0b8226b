/*
 * RSA key helpers shared by both sides. They read a PKCS#8 private key or an X.509 public key
 * stored as raw DER bytes, generate a 1024-bit key pair into two such files, and convert bytes to
 * and from MIME Base64. Each filename overload opens a stream and delegates to the stream
 * overload, which reads it whole and closes it. Failures are wrapped in an Exception with an
 * Italian message, so errors from a file read arrive wrapped twice.
 */
package it.keyclient.atm.sso.valueteam;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

public class WsRSAUtilities {
    
    public static PrivateKey readRSAPrivateKey(String filename) throws Exception
    {
        PrivateKey privKey = (PrivateKey) null;
        
        try
        {                      
            InputStream keyfis = new FileInputStream(filename);
            privKey = readRSAPrivateKey(keyfis);
        }
        catch( Exception e )
        {
        	throw new Exception ("Errore nella lettura chiave privata.",e);
        }
        
        return privKey;
    }     
    
    public static PrivateKey readRSAPrivateKey(InputStream keyfis) throws Exception
    {
        PrivateKey privKey = (PrivateKey) null;
        
        try
        {                      
            // The buffer is sized from available(), which for a file stream is the bytes left in
            // the file, and filled by one read.
            byte[] encKey = new byte[keyfis.available()];  
            keyfis.read(encKey);       
            // The stream is closed here, including one passed in by a caller.
            keyfis.close();        
            
            // Expects binary DER PKCS#8, the form getEncoded writes in generateRSAKeyPairFiles,
            // not PEM text.
            PKCS8EncodedKeySpec privKeySpec = new PKCS8EncodedKeySpec(encKey);

            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            privKey = keyFactory.generatePrivate(privKeySpec);      
        }
        catch( Exception e )
        {
        	throw new Exception ("Errore nella lettura chiave privata.",e);
        }
        
        return privKey;
    }        
    
    public static PublicKey readRSAPublicKey(InputStream keyfis) throws Exception
    {
        PublicKey pubKey = (PublicKey) null;

        try
        {                                   
            byte[] encKey = new byte[keyfis.available()];  
            keyfis.read(encKey);       
            keyfis.close();        
            
            // Expects X.509 SubjectPublicKeyInfo DER, matching what generateRSAKeyPairFiles writes
            // for the public half.
            X509EncodedKeySpec privKeySpec = new X509EncodedKeySpec(encKey);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            pubKey = keyFactory.generatePublic(privKeySpec);
        }
        catch( Exception e )
        {
        	throw new Exception ("Errore nella lettura chiave pubblica.",e);
        }
        
        return pubKey;
    }    
    
    public static PublicKey readRSAPublicKey(String filename) throws Exception
    {
        PublicKey pubKey = (PublicKey) null;
        try
        {                        
            InputStream keyfis = new FileInputStream(filename); 
            pubKey = readRSAPublicKey(keyfis);
        }
        catch( Exception e )
        {
        	throw new Exception ("Errore nella lettura chiave pubblica.",e);
        }           
        return pubKey;        
    }
    
    public static void generateRSAKeyPairFiles(String privatefilename, String publicfilename)throws Exception
    {
        try
        {                        
            KeyPairGenerator keyGen = KeyPairGenerator.getInstance("RSA");
            // 1024 bits yields the 128-byte RSA blocks and signatures that RSAEncryption and
            // WsRSADecryption rely on.
            keyGen.initialize(1024);
            KeyPair key = keyGen.generateKeyPair();        
            byte[] bprivata = key.getPrivate().getEncoded();
            byte[] bpubblica = key.getPublic().getEncoded();             
            // Existing files at these paths are overwritten.
            FileOutputStream keyfos = new FileOutputStream(privatefilename);
            keyfos.write(bprivata);
            keyfos.close();            
            FileOutputStream keyfos_ = new FileOutputStream(publicfilename);
            keyfos_.write(bpubblica);
            keyfos_.close();                    
        }
        catch(Exception e)
        {
        	throw new Exception ("Errore nella generazione delle chiavi.",e);
        }
        
    }
    
    public static String encodeBASE64(byte[] bytes)
    {
        // The MIME encoder inserts CRLF every 76 characters; the MIME decoder below skips line
        // separators and other characters outside the Base64 alphabet.
        return Base64.getMimeEncoder().encodeToString(bytes);
    } 
    
    public static byte[] decodeBASE64(String text) throws IOException
    {		
        return Base64.getMimeDecoder().decode(text);
    }
    
    public static void main (String[] args)throws Exception
    {
      // serve per la generazione delle chiavi     
      generateRSAKeyPairFiles("c:\\temp\\atm\\config\\sso.sft-private.key","c:\\temp\\atm\\config\\sso.sft-public.key");
      generateRSAKeyPairFiles("c:\\temp\\atm\\config\\sso.kc-private.key","c:\\temp\\atm\\config\\sso.kc-public.key");
      
    }
    
}
