/*
 * Signs a text with the holder's private key (MD5 with RSA), then encrypts the text followed by
 * that signature under the other party's public key and returns one MIME Base64 string.
 * encryptMessage drives the flow. It gets the signature from generateMessageSignature and appends
 * it to the text. It then cuts the result into plaintext chunks and passes each one to encryptRSA,
 * placing every ciphertext block at a fixed offset. Both keys are fixed at construction, which
 * also registers the BouncyCastle provider that encryptRSA requests by name.
 */
package it.keyclient.atm.sso.auriga;

import it.keyclient.atm.sso.valueteam.WsRSAUtilities;

import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Security;
import java.security.Signature;

import javax.crypto.Cipher;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

public class RSAEncryption 
{
    /**
     * Largest plaintext per block: PKCS#1 v1.5 padding takes 11 bytes, so a 1024-bit key, with its
     * 128-byte block, carries 117.
     */
    private static final int BLOCKSIZE = 117;
    /**
     * Ciphertext size of one block; encryptMessage copies exactly this many bytes per block, so
     * the public key must produce 128-byte output.
     */
    private static final int BLOCKENC = 128;
    
    private PrivateKey _privKey;
    private PublicKey _pubKey;
    
    public RSAEncryption(PrivateKey private_key, PublicKey public_key) 
    {
        Security.addProvider(new BouncyCastleProvider());
        
        _privKey = private_key;
        _pubKey = public_key;        
    }
    
    public byte[] generateMessageSignature(String message)
    {
        byte[] signature = (byte[])null;
        
        try
        {
            // Creazione della firma
            Signature sig = Signature.getInstance("MD5WithRSA");
            sig.initSign(_privKey);
            // ISO-8859-1 maps each character to one byte, the same conversion the receiver uses
            // before verifying.
            sig.update( message.getBytes("iso-8859-1"));
            signature = sig.sign();
        }
        catch( Exception e )
        {            
            System.out.println("Errore nella generazione della firma."+e);
            throw new IllegalStateException("Errore nella generazione della firma.", e);
        }        
        
        return signature;
    }
    
    private byte[] encryptRSA(byte[] text, PublicKey key)throws Exception 
    {
        byte[] cipherText = (byte[])null;
      
        //Blocco di codice che fa la crittazione vera e propria
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding","BC");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        cipherText = cipher.doFinal(text);

        return cipherText;
    }
    
    public String encryptMessage(String message)
    {
        byte[] sign = generateMessageSignature(message);
        
        byte[] mess= (byte[])null;
        String crypted=null;
        
        try
        {                    
            byte[] raw = new byte[ message.getBytes("iso-8859-1").length + sign.length];                        

            // Example: a 50-byte message plus a 128-byte signature gives 178 bytes, so
            // ceil(178/117) = 2 blocks and a 256-byte output.
            int nblocchi = (int)Math.ceil(raw.length / (double)BLOCKSIZE);
            
            byte[] b_crypt= new byte[nblocchi*BLOCKENC];                                                        

            mess = message.getBytes("iso-8859-1");        

            System.arraycopy(mess, 0, raw, 0, mess.length);            
            System.arraycopy(sign, 0, raw, mess.length, sign.length);  

            byte[] currentenc = new byte[BLOCKENC];
            byte[] currentblock = new byte[BLOCKSIZE];
            
            for(int j = 0; j < nblocchi-1;j++)
            {
                System.arraycopy(raw, j*BLOCKSIZE, currentblock, 0, BLOCKSIZE);

                currentenc = encryptRSA( currentblock, _pubKey);
                crypted = WsRSAUtilities.encodeBASE64(currentenc);
                
                System.arraycopy(currentenc, 0, b_crypt, j*BLOCKENC, BLOCKENC);
            }                        

            // The last chunk holds what is left, 1 to 117 bytes; in the example above that is 178
            // - 117 = 61.
            byte[] lastblock = new byte [raw.length - ((nblocchi-1)*BLOCKSIZE)];

            System.arraycopy(raw, (nblocchi-1)*BLOCKSIZE, lastblock, 0,raw.length - ((nblocchi-1)*BLOCKSIZE));

            currentenc = encryptRSA( lastblock, _pubKey);
            System.arraycopy(currentenc, 0, b_crypt, (nblocchi-1)*BLOCKENC, BLOCKENC);

            crypted = WsRSAUtilities.encodeBASE64(b_crypt);        
        }               
        catch(Exception e)
        {
            System.out.println("Errore nella crittazione."+e); 
            throw new IllegalStateException("Errore nella crittazione.", e);
        }
        
        
        return crypted;
    }
}
