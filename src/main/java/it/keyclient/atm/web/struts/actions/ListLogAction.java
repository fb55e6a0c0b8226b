/*
 * Lists and deletes server log files. ricerca is overridden to search the log directory by a date
 * range instead of running a paged query. It puts the matching files in the "risultati" request
 * attribute and keeps the search form in the session. cancella deletes one file by name, but only
 * after checking that its resolved path lies inside the log directory. The remaining operations
 * are empty.
 */
package it.keyclient.atm.web.struts.actions;

import it.keyclient.atm.bl.FileBl;
import it.keyclient.atm.config.AppConfig;
import it.keyclient.atm.util.AtmUtil;
import it.keyclient.atm.web.struts.forms.ListLogForm;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.Pagination;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class ListLogAction extends DispatchActionCustom {
	
	/**
	 * predisponiAccedi
	 */
	public void predisponiAccedi(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws InfrastructureException {

	}

	/**
	 * Cerca File
	 */
	@Override
	public ActionForward ricerca(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		
		File listaFile[] = eseguiRicercaFile(mapping, form, request, response);
		
		// A null or empty result only adds an information message; the page is still shown.
		if (listaFile != null && listaFile.length > 0) {
			request.setAttribute("risultati",listaFile);
			logger.debug("File di log trovati: "+listaFile.length);
		} else {
			logger.debug("Nessun record trovato.");
			saveMessagesCustom(request, "Nessun record trovato.");
		}
		// Salvo in sessione form di ricerca
		String name = form.getClass().getName();
		// The key includes the form's class name, so each search form is kept under its own
		// session entry.
		request.getSession(false).setAttribute("lastSearch"+name, form);
		logger.debug("Salvato in sessione form di ricerca "+name);

		return mapping.findForward("ricerca");
		
	}

	/**
	 * eseguiRicercaFile
	 */
	public File[] eseguiRicercaFile(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws InfrastructureException, BusinessException {

		// Both dates are parsed with the application's configured date pattern.
		DateFormat formatter = new SimpleDateFormat(AppConfig.FORMATO_DATA);
		ListLogForm logForm = (ListLogForm) form;
		// The dates default to now: if parsing the start fails, both stay now; if only the end
		// fails, the end stays now. The search still runs after the error is recorded.
		Date dataInizio = new Date();
		Date dataFine = new Date();
		try {
			dataInizio = formatter.parse(logForm.getDataInizioRicerca());
			dataFine = formatter.parse(logForm.getDataFineRicerca());
		} catch (ParseException e) {
			logger.error("Problemi nella formattazione delle date. "+e.getMessage());
			logger.debug(AtmUtil.stack2string(e));
			saveErrorsCustom(request, "Problemi nella formattazione delle date. "+e.getMessage());
		}
		FileBl  ricercaLogs = new FileBl();
		// The files are searched between the two dates and sorted by the form's order field and
		// direction.
		File listaFile[] = ricercaLogs.SearchByDate(ricercaLogs.getLogDirectory(), dataInizio, dataFine, logForm.getOrderBy(), logForm.getOrderDir());
		return listaFile;
	}

	/**
	 * ActionForward conferma
	 */
	public ActionForward conferma(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		return null;
	}

	/**
	 * inserisci
	 */
	public ActionForward inserisci(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		return null;
	}
	
	/**
	 * cancella
	 */
	public ActionForward cancella(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		
		// Starting forward only: the finally block always replaces it with the result of torna.
		ActionForward fwd = mapping.findForward("accedi");
		String nomefile = request.getParameter("nome");
		FileBl gestioneFiles = new FileBl();
		// The raw request name is appended to the directory, so "../x" is possible here and is
		// checked on the next step.
		String path = gestioneFiles.getLogDirectory() + nomefile;
		
		try{
			// Refuses names whose resolved path escapes the log directory before anything is
			// deleted.
			if (!isInDirectory(String.valueOf(gestioneFiles.getLogDirectory()), path)) {
				throw new BusinessException("Nome file non valido.");
			}
			gestioneFiles.DeleteFile(path);
			confirmOperation(request);
		} catch (BusinessException e) {
			logger.error("File di log non cancellato. "+e.getMessage());
			logger.debug(AtmUtil.stack2string(e));
			saveErrorsCustom(request, "File di log non cancellato. "+e.getMessage());
		} finally {
			fwd = torna(mapping, form, request, response);
		}
		
		return fwd;
	}

	/**
	 * eseguiRicerca
	 */
	public Pagination eseguiRicerca(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws InfrastructureException, BusinessException {
		// Not used, because ricerca is overridden to search files.
		return null;
	}

	/**
	 * Canonical paths resolve ".." and links, so with base /logs the path /logs/../etc/x becomes
	 * /etc/x and is rejected. The trailing separator stops /logs2/x from matching /logs, and the
	 * length check rejects the directory itself. An IOException counts as outside.
	 */
	private boolean isInDirectory(String directory, String path) {
		try {
			String base = new File(directory).getCanonicalPath();
			String target = new File(path).getCanonicalPath();
			String prefix = base.endsWith(File.separator) ? base : base + File.separator;
			return target.startsWith(prefix) && target.length() > prefix.length();
		} catch (IOException e) {
			return false;
		}
	}
}
