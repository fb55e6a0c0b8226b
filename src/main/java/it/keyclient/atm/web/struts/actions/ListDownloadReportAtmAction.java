/*
 * Lists, downloads and deletes uploaded anomaly-report files of type REPORT_ANOMALIE, filtered by
 * bank ABI code, year and file name. Every operation first calls isAutorizzatoAbi on the ABI
 * involved and then delegates the file work to UploadedFileBl. Access, search and download all
 * recompute the list of years for the dropdown in finally blocks and store it in the session. On
 * access, the ABI filter defaults to the user's first ABI together with that bank's business name.
 */
package it.keyclient.atm.web.struts.actions;

import it.keyclient.atm.bl.UploadedFileBl;
import it.keyclient.atm.config.AppConfig;
import it.keyclient.atm.dataaccess.custom.AnClienteDAOCustom;
import it.keyclient.atm.dataaccess.generated.AnCliente;
import it.keyclient.atm.web.struts.forms.ListDownloadReportAtmForm;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.Pagination;
import it.softeam.weblibrary.util.StringUtil;

import java.io.File;
import java.io.FileInputStream;
import java.net.URLDecoder;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * 
 * ListDownloadReportAtmAction Gestione download report anomalie 
 *
 */
public class ListDownloadReportAtmAction extends DispatchActionCustom {
	
	/**
	 * Predisponi accedi
	 */
	@SuppressWarnings("unchecked")
	public void predisponiAccedi(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws InfrastructureException {
		
		// Errors from form preparation are shown to the user, and the dropdown is still built in
		// the finally block.
		try {
			prepareDataInForm(form);
		} catch (Exception exc) {
			saveErrorsCustom(request, "Si e' verificato un errore: " + exc.getMessage());
		} finally {
			try {
				// Dropdown failures are only printed to the console, so the page still renders
				// without the year list.
				prepareAndSaveDropdownList(request);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Cerca
	 */
	@SuppressWarnings("unchecked")
	public Pagination eseguiRicerca(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws InfrastructureException, BusinessException {
		
		Pagination pagination = null;
		try {
			
			// Pagination is built before the checks, but it is discarded and null is returned if
			// anything below throws.
			pagination = getPaginationInfo(mapping, form, request);
			String abiUtente = ((ListDownloadReportAtmForm) form).getCodiceAbi();
			String anno = ((ListDownloadReportAtmForm) form).getAnno();
			String nomeFileFilter = ((ListDownloadReportAtmForm) form).getNomeFileForm();
			
			// The authorization check comes before any filter is applied; an exception from it
			// ends in the catch below.
			isAutorizzatoAbi(abiUtente, true);
			
			UploadedFileBl fileBl = new UploadedFileBl();
			
			// Only non-empty form fields become filters, so blank fields leave that filter unset.
			if (StringUtil.isNotEmpty(abiUtente)) {
				fileBl.setAbiFilter(abiUtente);
			}
			if (StringUtil.isNotEmpty(anno)) {
				fileBl.setAnnoFilter(anno);
			}
			if (StringUtil.isNotEmpty(nomeFileFilter)) {
				fileBl.setNomeFileFilter(nomeFileFilter);
			}
			
			// The search is scoped to the current user and to the anomaly-report file type.
			pagination = fileBl.eseguiRicercaFilesUpload(pagination, getUtente(), AppConfig.TIPO_FILE_UPLOAD.REPORT_ANOMALIE);
			
		} catch (Exception exc) {
			logger.fatal(exc);
			saveErrorsCustom(request, "Si e' verificato un errore: " + exc.getMessage());
			pagination = null;
		} finally {
			try {
				prepareAndSaveDropdownList(request);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return pagination;
	}

	/**
	 * Download
	 */
	public ActionForward conferma(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		
		// param_id carries the file name URL-encoded, so a value such as "a%20b.csv" becomes "a
		// b.csv" after decoding.
		String nomeFile = request.getParameter("param_id");
		String abi = request.getParameter("cod_abi");

		try {
			isAutorizzatoAbi(abi, true);

			if (StringUtil.isNotEmpty(nomeFile)) {
				nomeFile = URLDecoder.decode(nomeFile, "UTF-8");
			}

			UploadedFileBl fileBl = new UploadedFileBl();
			// The file is resolved from its name, the ABI and the current user, for the
			// anomaly-report type.
			File downloadFile = fileBl.getFileForDownload(nomeFile, abi, getUtente(), AppConfig.TIPO_FILE_UPLOAD.REPORT_ANOMALIE);
			FileInputStream inputStream = new FileInputStream(
					downloadFile.getAbsolutePath());
			
			// Aggiungo nomefile risposta
			response.setHeader("Content-Disposition","attachment; filename=\"" + downloadFile.getName() + "\"");

			// Copies the file one value at a time from read() into the response writer, until read
			// returns -1 at end of file.
			try {
				int c;
				while ((c = inputStream.read()) != -1) {
					response.getWriter().write(c);
				}
			} finally {
				// The input stream and the response writer are closed even if copying fails
				// partway.
				if (inputStream != null)
					inputStream.close();
				response.getWriter().close();
			}

		} catch (Exception exc) {
			saveErrorsCustom(request, "Impossibile eseguire il download del file. " + exc.getMessage());
			// Any failure, authorization included, sends the user to the message page with the
			// reason.
			return mapping.findForward("message");
		} finally {
			try {
				prepareAndSaveDropdownList(request);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// Null means no forward, because the file has already been written to the response.
		return null;
	}

	/**
	 * Non utilizzato
	 */
	public ActionForward inserisci(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		// Insertion does nothing here and returns no forward.
		return null;
	}

	/**
	 * Cancella file selezionato
	 */
	public ActionForward cancella(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {

		// Same parameters as the download: the URL-encoded file name and the ABI whose
		// authorization is checked.
		String nomeFile = request.getParameter("param_id");
		String abi = request.getParameter("cod_abi");

		try {

			isAutorizzatoAbi(abi, true);
			
			if (StringUtil.isNotEmpty(nomeFile)) {
				nomeFile = URLDecoder.decode(nomeFile, "UTF-8");
			}
			
			UploadedFileBl fileBl = new UploadedFileBl();
			fileBl.deleteFile(nomeFile, abi, true);
			
		} catch (Exception exc) {
			saveErrorsCustom(request, "Impossibile cancellare il file. " + exc.getMessage());
			// On failure the form is left as it was and the message page is shown.
			return mapping.findForward("message");
		}

		// The form is reset and a confirmation is recorded only after a successful delete, then
		// the search runs again.
		form.reset(mapping, request);
		confirmOperation(request);
		return ricerca(mapping, form, request, response);
	}
	
	// * METODI PRIVATI
	// ----------------------------------------------------------------------------------
	
	/**
	 * Prepara dati per il form 
	 * 
	 */
	@SuppressWarnings("unchecked")
	private void prepareDataInForm(ActionForm form) throws InfrastructureException {
		
		// The first ABI assigned to the user becomes the default filter, and the first matching
		// client record supplies the bank name shown beside it.
		if (getUtente().getAbis() != null) {
			String[] abis = getUtente().getAbis();
			if (abis[0] != null) {
				((ListDownloadReportAtmForm) form).setCodiceAbi(abis[0]);
				
				// seleziona la ragione sociale della banca che ha come abi abis[0]
				AnClienteDAOCustom dao = new AnClienteDAOCustom(null);
				// Uses the autocompletion lookup with the exact ABI; only the first record
				// returned is read.
				List recordList = dao.findAbiForAutocompletionBox(abis[0]);
				if (recordList != null && !recordList.isEmpty() && (AnCliente) recordList.get(0) != null) {
					((ListDownloadReportAtmForm) form).setRagSocBanca(((AnCliente) recordList.get(0)).getRagSoc());
				}
			}
		}
	}
	
	/**
	 * Prepara dati per drop down report selezionabili (per anno)
	 * 
	 * @param request
	 * @throws Exception
	 */
	private void prepareAndSaveDropdownList(HttpServletRequest request) throws Exception {
		// getSession(false) does not create a session, so this relies on one already existing; the
		// callers catch any failure.
		UploadedFileBl fileBl = new UploadedFileBl();
		request.getSession(false).setAttribute(
			"anni_for_download_report_anom", 
			fileBl.getAnniForDropDownList(true, "", AppConfig.TIPO_FILE_UPLOAD.REPORT_ANOMALIE)
		);
		
	}
}
