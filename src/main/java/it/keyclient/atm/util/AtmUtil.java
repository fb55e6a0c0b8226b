package it.keyclient.atm.util;

import it.keyclient.atm.config.AppConfig;
import it.keyclient.atm.constants.AtmHttp;
import it.keyclient.atm.dataaccess.custom.AnClienteDAOCustom;
import it.keyclient.atm.dataaccess.generated.AnCliente;
import it.keyclient.atm.security.Utente;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.util.StringUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.jar.Manifest;

import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * Metodi statici di utilita' dell'applicazione: utente in sessione, parametri della richiesta,
 * date, note storiche, certificati e versione.
 */
public abstract class AtmUtil {

	/**
	 * Attributo di sessione in cui LoginAction salva l'utente autenticato.
	 */
	private static final String UTENTE = "UTENTE";

	/**
	 * Lunghezza massima delle note storiche, come per le note scritte dai servizi dell'ordine.
	 */
	private static final int MAX_NOTE = 2000;

	/*
	 * Utente e richiesta
	 */

	/**
	 * Utente salvato in sessione al login; null se non c'e' sessione o nessuno ha fatto login.
	 */
	public static Utente getUtente(HttpServletRequest request) {
		return getUtente(request.getSession(false));
	}

	public static Utente getUtente(HttpSession session) {
		if (session == null)
			return null;
		return (Utente) session.getAttribute(UTENTE);
	}

	/**
	 * Il parametro della richiesta; se manca, l'attributo della richiesta con lo stesso nome,
	 * che le action impostano prima di richiamare un'altra operazione.
	 */
	public static String getParameter(HttpServletRequest request, String nome) {
		String valore = request.getParameter(nome);
		if (valore == null && request.getAttribute(nome) != null)
			valore = request.getAttribute(nome).toString();
		return valore;
	}

	/**
	 * Come getParameter, con il valore in maiuscolo e/o senza spazi in testa e in coda.
	 */
	public static String getParameter(HttpServletRequest request, String nome, boolean maiuscolo, boolean trim) {
		String valore = getParameter(request, nome);
		if (valore != null && maiuscolo)
			valore = valore.toUpperCase();
		if (valore != null && trim)
			valore = valore.trim();
		return valore;
	}

	/**
	 * Operazione richiesta alla dispatch action.
	 */
	public static String getOperazione(HttpServletRequest request) {
		return getParameter(request, AtmHttp.DETAIL_OP);
	}

	/**
	 * ABI (codice proponente) dell'operatore, "" se l'operatore non ne ha.
	 */
	public static String getAbiOperatore(HttpServletRequest request) {
		Utente utente = getUtente(request);
		if (utente == null || utente.getOperatore() == null || utente.getOperatore().getCodProponente() == null)
			return "";
		return utente.getOperatore().getCodProponente();
	}

	public static boolean hasAbiOperatore(HttpServletRequest request) {
		return StringUtil.isNotEmpty(getAbiOperatore(request));
	}

	/**
	 * ABI del gruppo dell'operatore, impostati al login.
	 */
	public static String[] getAbisOperatore(HttpServletRequest request) {
		Utente utente = getUtente(request);
		return utente == null ? null : utente.getAbis();
	}

	/**
	 * Ragione sociale del cliente con l'ABI dell'operatore, "" se l'operatore non ha ABI.
	 */
	public static String getRagSocOperatore(HttpServletRequest request) {
		String abi = getAbiOperatore(request);
		if (StringUtil.isEmpty(abi))
			return "";
		AnCliente cliente = new AnClienteDAOCustom(getUtente(request)).findByCodProponente(abi);
		if (cliente == null || cliente.getRagSoc() == null)
			return "";
		return cliente.getRagSoc();
	}

	/**
	 * Link di modifica di una riga, relativo come gli altri link delle righe: action, operazione
	 * accedi e id. Con addBack porta anche la pagina chiamante (parametro back), a cui tornare.
	 */
	public static String editLink(String action, String id, boolean addBack, HttpServletRequest request) {
		String link = action + ".do?" + AtmHttp.DETAIL_OP + "=accedi&param_id=" + id;
		if (addBack && request != null) {
			try {
				link += "&back=" + URLEncoder.encode(request.getServletPath(), "UTF-8");
			} catch (UnsupportedEncodingException e) {
				// UTF-8 c'e' sempre
			}
		}
		return link;
	}

	/*
	 * Liste e stringhe
	 */

	public static boolean isEmpty(Collection<?> lista) {
		return lista == null || lista.isEmpty();
	}

	public static boolean isNotEmpty(Collection<?> lista) {
		return !isEmpty(lista);
	}

	public static String setPariDispari(int count) {
		return count % 2 == 0 ? "pari" : "dispari";
	}

	/**
	 * Stringa senza spazi in testa e in coda; null diventa "".
	 */
	public static String getPulisciStringa(String valore) {
		return valore == null ? "" : valore.trim();
	}

	public static String stack2string(Throwable e) {
		StringWriter sw = new StringWriter();
		e.printStackTrace(new PrintWriter(sw));
		return sw.toString();
	}

	public static boolean checkValidEmailAddress(String email) {
		try {
			new InternetAddress(email, true).validate();
			return true;
		} catch (AddressException e) {
			return false;
		}
	}

	/**
	 * Restituisce il valore, o un errore che nomina il campo se e' vuoto.
	 */
	public static String checkRequiredField(String nomeCampo, String valore) throws BusinessException {
		if (StringUtil.isEmpty(valore))
			throw new BusinessException("Campo " + nomeCampo + " obbligatorio");
		return valore;
	}

	/**
	 * Aggiunge alle note esistenti le nuove, precedute da operatore e data, entro 2000 caratteri.
	 */
	public static String updNoteStoriche(String noteVecchie, String noteNuove, String codOperatore) {
		return updNoteStoriche(noteVecchie, noteNuove, codOperatore, false);
	}

	/**
	 * Con inTesta le nuove note vanno prima di quelle esistenti, altrimenti dopo.
	 */
	public static String updNoteStoriche(String noteVecchie, String noteNuove, String codOperatore, boolean inTesta) {
		String nota = codOperatore + ", " + new SimpleDateFormat(AppConfig.FORMATO_DATA_ORA_NO_SEC_WEB).format(new Date()) + ": " + noteNuove;
		String note;
		if (StringUtil.isEmpty(noteVecchie))
			note = nota;
		else if (inTesta)
			note = nota + "\r\n" + noteVecchie;
		else
			note = noteVecchie + "\r\n" + nota;
		if (note.length() <= MAX_NOTE)
			return note;
		return inTesta ? note.substring(0, MAX_NOTE) : note.substring(note.length() - MAX_NOTE);
	}

	/*
	 * Date
	 */

	public static Date getTimeNow() {
		return new Date();
	}

	/**
	 * Oggi alle 00:00:00.000.
	 */
	public static Date midnightCurrDate() {
		Calendar cal = Calendar.getInstance();
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);
		return cal.getTime();
	}

	/**
	 * Formato della data: "S" AppConfig.FORMATO_DATA (dd/MM/yyyy), "M" AppConfig.FORMATO_DATA_M
	 * (dd-MM-yyyy, quello dei to_date delle query).
	 */
	private static String formatoData(String tipo) {
		return "M".equals(tipo) ? AppConfig.FORMATO_DATA_M : AppConfig.FORMATO_DATA;
	}

	/**
	 * Data come testo nel formato scelto da tipo ("S" o "M"); null diventa "".
	 */
	public static String getDataFormattataToString(Date data, String tipo) {
		if (data == null)
			return "";
		return new SimpleDateFormat(formatoData(tipo)).format(data);
	}

	/**
	 * Data e ora con i secondi (AppConfig.FORMATO_DATA_ORA_WEB); null diventa "".
	 */
	public static String getAllDataFormattataToString(Date data) {
		if (data == null)
			return "";
		return new SimpleDateFormat(AppConfig.FORMATO_DATA_ORA_WEB).format(data);
	}

	/**
	 * Data e ora senza secondi (AppConfig.FORMATO_DATA_ORA_NO_SEC_WEB); null diventa "".
	 */
	public static String getStringFromToDateNoSec(Date data) {
		if (data == null)
			return "";
		return new SimpleDateFormat(AppConfig.FORMATO_DATA_ORA_NO_SEC_WEB).format(data);
	}

	/**
	 * Legge data e ora nel formato AppConfig.FORMATO_DATA_ORA_WEB; testo non valido o null da'
	 * null.
	 */
	public static Date getDateFromStr(String dataOra) {
		try {
			return new SimpleDateFormat(AppConfig.FORMATO_DATA_ORA_WEB).parse(dataOra);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Legge una data senza ora nel formato scelto da tipo ("S" o "M").
	 */
	public static Date getDateFromStrOnlyData(String data, String tipo) throws ParseException {
		return new SimpleDateFormat(formatoData(tipo)).parse(data);
	}

	/**
	 * Vero se le due date (AppConfig.FORMATO_DATA) distano al massimo 15 giorni; falso anche se
	 * una non si legge.
	 */
	public static boolean isGiorniDifferenza(String dataInizio, String dataFine) {
		try {
			SimpleDateFormat fmt = new SimpleDateFormat(AppConfig.FORMATO_DATA);
			long giorni = (fmt.parse(dataFine).getTime() - fmt.parse(dataInizio).getTime()) / (24L * 60 * 60 * 1000);
			return Math.abs(giorni) <= 15;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Converte un campo facoltativo da un formato all'altro; vuoto da' "".
	 */
	public static String convertiFormatoDataOra(String nomeCampo, String valore, String formatoDa, String formatoA) throws BusinessException {
		return convertiFormatoDataOra(nomeCampo, valore, formatoDa, formatoA, false);
	}

	/**
	 * Converte data o ora da formatoDa a formatoA; un campo obbligatorio vuoto o un valore che non
	 * rispetta formatoDa danno un errore che nomina il campo.
	 */
	public static String convertiFormatoDataOra(String nomeCampo, String valore, String formatoDa, String formatoA, boolean obbligatorio) throws BusinessException {
		if (StringUtil.isEmpty(valore)) {
			if (obbligatorio)
				throw new BusinessException("Campo " + nomeCampo + " obbligatorio");
			return "";
		}
		SimpleDateFormat fmtDa = new SimpleDateFormat(formatoDa);
		fmtDa.setLenient(false);
		try {
			return new SimpleDateFormat(formatoA).format(fmtDa.parse(valore));
		} catch (ParseException e) {
			throw new BusinessException("Campo " + nomeCampo + " non valido: formato atteso " + formatoDa);
		}
	}

	/*
	 * Avvio
	 */

	/**
	 * Se il file esiste, lo imposta come truststore (isTrust) o keystore delle connessioni https,
	 * con la sua password, e restituisce true.
	 */
	public static boolean configureCustomCertificatesStore(String path, String password, boolean isTrust) {
		if (StringUtil.isEmpty(path) || !new File(path).isFile())
			return false;
		String prefisso = isTrust ? "javax.net.ssl.trustStore" : "javax.net.ssl.keyStore";
		System.setProperty(prefisso, path);
		if (password != null)
			System.setProperty(prefisso + "Password", password);
		return true;
	}

	/**
	 * Implementation-Version del manifest dell'applicazione; un manifest mancante o senza versione
	 * e' un errore.
	 */
	public static String getAppVersion(ServletContext sctx, String manifestPath) throws IOException {
		InputStream in = sctx.getResourceAsStream(manifestPath);
		if (in == null)
			throw new IOException("Manifest non trovato: " + manifestPath);
		try {
			String versione = new Manifest(in).getMainAttributes().getValue("Implementation-Version");
			if (versione == null)
				throw new IOException("Implementation-Version assente in " + manifestPath);
			return versione;
		} finally {
			in.close();
		}
	}
}
