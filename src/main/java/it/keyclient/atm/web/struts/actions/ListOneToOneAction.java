/*
 * Lists, downloads and deletes uploaded files of the MARKETING upload type, filtered by bank ABI,
 * through UploadedFileBl. On entry the form is prefilled with the user's first ABI and the
 * matching bank name. Search, download and delete each pass the ABI to isAutorizzatoAbi before
 * touching files. After a delete the list is searched again, so the page shows the files that
 * remain.
 */
package it.keyclient.atm.web.struts.actions;

import it.keyclient.atm.bl.UploadedFileBl;
import it.keyclient.atm.config.AppConfig;
import it.keyclient.atm.dataaccess.custom.AnClienteDAOCustom;
import it.keyclient.atm.dataaccess.generated.AnCliente;
import it.keyclient.atm.security.Utente;
import it.keyclient.atm.web.struts.forms.ListOneToOneForm;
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

public class ListOneToOneAction extends DispatchActionCustom {
	
	public void predisponiAccedi(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws InfrastructureException {
		try {
			// A prefill error, such as a failed bank name lookup, only adds a page message; the
			// page still opens.
			prepareDataInForm(form, this.getUtente());
		} catch ( Exception exc ) {
			saveErrorsCustom(request, "Si e' verificato un errore: " + exc.getMessage());
		}
	}

	public Pagination eseguiRicerca(ActionMapping mapping,ActionForm form, HttpServletRequest request, HttpServletResponse response) throws InfrastructureException, BusinessException {
		try {
			Pagination pagination = this.getPaginationInfo(mapping, form, request);
			String abiUtente = ((ListOneToOneForm)form).getCodiceAbi();
			// The check runs before any file lookup; an exception from it lands in the catch below
			// like any other failure.
			this.isAutorizzatoAbi(abiUtente, true);
			UploadedFileBl fileBl = new UploadedFileBl();
			// When the form has no ABI, no ABI filter is set and the search is bounded only by
			// what eseguiRicercaFilesUpload applies for the user.
			if ( StringUtil.isNotEmpty(abiUtente) )
				fileBl.setAbiFilter(abiUtente);
			pagination = fileBl.eseguiRicercaFilesUpload(pagination, this.getUtente(), AppConfig.TIPO_FILE_UPLOAD.MARKETING);
			return pagination;
		} catch ( Exception exc ) {
			this.logger.fatal(exc);
			this.saveErrorsCustom(request, "Si e' verificato un errore: " + exc.getMessage());
			return null;
		}
	}

	public ActionForward conferma(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		// param_id carries the URL-encoded file name, which is decoded as UTF-8 before the lookup.
		String nomeFile = request.getParameter("param_id");
		// questo e' un abi operatore!!!
		String abi = request.getParameter("cod_abi");
		try {
			isAutorizzatoAbi(abi, true);
			if ( StringUtil.isNotEmpty(nomeFile) )
				nomeFile = URLDecoder.decode(nomeFile, "UTF-8");
			UploadedFileBl fileBl = new UploadedFileBl();
			File downloadFile = fileBl.getFileForDownload(nomeFile, abi, this.getUtente(),AppConfig.TIPO_FILE_UPLOAD.MARKETING);
			// The file content is copied to the response writer one read at a time. The finally
			// block closes both the stream and the writer even if copying fails.
			FileInputStream inputStream = new FileInputStream(downloadFile.getAbsolutePath());
			response.setHeader("Content-Disposition","attachment; filename=\"" + downloadFile.getName() + "\"");
			try {
				int c;
				while ((c = inputStream.read()) != -1)
					response.getWriter().write(c);
			} finally {
				if ( inputStream != null )
					inputStream.close();
				response.getWriter().close();
			}
		} catch( Exception exc ) {
			this.saveErrorsCustom(request, "Impossibile eseguire il download del file. " + exc.getMessage());
			return mapping.findForward("message");
		}
		// A null forward tells Struts the response has already been written.
		return null;
	}
	
	
	public ActionForward inserisci(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		return null;
	}

	public ActionForward cancella(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		String nomeFile = request.getParameter("param_id");
		// questo e' un abi operatore!!!
		String abi = request.getParameter("cod_abi");
		try {
			isAutorizzatoAbi(abi, true);
			if ( StringUtil.isNotEmpty(nomeFile) )
				nomeFile = URLDecoder.decode(nomeFile, "UTF-8");
			UploadedFileBl fileBl = new UploadedFileBl();
			fileBl.deleteFile(nomeFile, abi);
		} catch( Exception exc ) {
			this.saveErrorsCustom(request, "Impossibile cancellare il file. " + exc.getMessage());
			return mapping.findForward("message");
		}
		// The form is reset and the confirmation saved before ricerca runs again, so the refreshed
		// list uses the reset form values.
		form.reset(mapping, request);
		this.confirmOperation(request);
		return ricerca(mapping, form, request, response);
	}

	private void prepareDataInForm(ActionForm form, Utente utente) throws InfrastructureException {
		//il controllo sull'ABI e' meno stringente, l'abi e' opzionale
		if ( utente.getAbis() != null ) {
			String [] abis = utente.getAbis();
			if ( abis[0] != null ) {
				((ListOneToOneForm)form).setCodiceAbi(abis[0]);
				//cerco la ragione sociale
				AnClienteDAOCustom dao = new AnClienteDAOCustom(null);
				List recordList = dao.findAbiForAutocompletionBox(abis[0]);
				// The bank name is set only when the lookup returns a non-null first record.
				if ( recordList != null && !recordList.isEmpty() && (AnCliente)recordList.get(0) != null )
					((ListOneToOneForm)form).setRagSocBanca(((AnCliente)recordList.get(0)).getRagSoc());
			}
		}
	}

}
