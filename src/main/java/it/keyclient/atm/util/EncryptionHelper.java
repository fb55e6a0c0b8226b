package it.keyclient.atm.util;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

/**
 * Cifra con AES gli identificativi che le pagine rimandano al server (per esempio l'id
 * dell'operazione di cui mostrare il PAN), cosi' che non siano leggibili ne' modificabili.
 * La chiave nasce all'avvio dell'applicazione: un testo cifrato vale finche' l'applicazione resta
 * in esecuzione.
 */
public abstract class EncryptionHelper {

	private static final String ALGORITMO = "AES/GCM/NoPadding";
	private static final int IV_LENGTH = 12;
	private static final int TAG_BITS = 128;
	private static final SecureRandom RANDOM = new SecureRandom();
	private static final SecretKey CHIAVE = creaChiave();

	private static SecretKey creaChiave() {
		try {
			KeyGenerator generatore = KeyGenerator.getInstance("AES");
			generatore.init(128, RANDOM);
			return generatore.generateKey();
		} catch (GeneralSecurityException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	/**
	 * Testo cifrato in Base64, con il vettore iniziale in testa; urlSafe usa l'alfabeto Base64
	 * adatto agli URL.
	 */
	public static String encryptAES(String testo, boolean urlSafe) throws GeneralSecurityException {
		byte[] iv = new byte[IV_LENGTH];
		RANDOM.nextBytes(iv);
		Cipher cipher = Cipher.getInstance(ALGORITMO);
		cipher.init(Cipher.ENCRYPT_MODE, CHIAVE, new GCMParameterSpec(TAG_BITS, iv));
		byte[] cifrato = cipher.doFinal(testo.getBytes(StandardCharsets.UTF_8));
		byte[] out = Arrays.copyOf(iv, IV_LENGTH + cifrato.length);
		System.arraycopy(cifrato, 0, out, IV_LENGTH, cifrato.length);
		return (urlSafe ? Base64.getUrlEncoder() : Base64.getEncoder()).encodeToString(out);
	}

	/**
	 * Inverso di encryptAES, con lo stesso urlSafe; un testo non prodotto da encryptAES da' errore.
	 */
	public static String decryptAES(String testoCifrato, boolean urlSafe) throws GeneralSecurityException {
		byte[] in = (urlSafe ? Base64.getUrlDecoder() : Base64.getDecoder()).decode(testoCifrato);
		Cipher cipher = Cipher.getInstance(ALGORITMO);
		cipher.init(Cipher.DECRYPT_MODE, CHIAVE, new GCMParameterSpec(TAG_BITS, in, 0, IV_LENGTH));
		return new String(cipher.doFinal(in, IV_LENGTH, in.length - IV_LENGTH), StandardCharsets.UTF_8);
	}
}
