/*
 * Serves the page that searches and downloads productivity and SLA report files held by
 * UploadedFileBl. The search takes optional ABI, year, month and file name filters, plus a report
 * type taken from the form. Every public action except the empty stubs refreshes the year and
 * month dropdowns in a finally block, so the page can be redrawn after success or failure. Users
 * with an operator ABI get it prefilled and the page flagged read-only. Admins can also download
 * the latest SLA error log.
 */
package it.keyclient.atm.web.struts.actions;

import it.keyclient.atm.bl.UploadedFileBl;
import it.keyclient.atm.config.AppConfig;
import it.keyclient.atm.dataaccess.custom.AnClienteDAOCustom;
import it.keyclient.atm.dataaccess.generated.AnCliente;
import it.keyclient.atm.security.Utente;
import it.keyclient.atm.util.AtmUtil;
import it.keyclient.atm.web.struts.forms.ListRepProdSlaAtmForm;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.Pagination;
import it.softeam.weblibrary.io.ResponseOutData;
import it.softeam.weblibrary.util.DataUtil;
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

public class ListRepProdSlaAtmAction extends DispatchActionCustom {
	public void predisponiAccedi(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws InfrastructureException {
		
		
		
		try {
			
			// A prefill error becomes a page message; the dropdowns are still built in the finally
			// block.
			prepareDataInForm(form, this.getUtente(), request);
		} catch (Exception exc) {
			this.saveErrorsCustom(request,
					"Si e' verificato un errore: " + exc.getMessage());
		}finally {
			try {
				// This runs after success and failure alike. Its own errors are only printed, so
				// they never replace the action's result.
				prepareAndSaveDropdownList(request);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public Pagination eseguiRicerca(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws InfrastructureException, BusinessException {
		
		try {
			Pagination pagination = this.getPaginationInfo(mapping, form,
					request);
			String abiFiltro = ((ListRepProdSlaAtmForm) form).getCodiceAbi();
			String anno = ((ListRepProdSlaAtmForm) form).getAnno();
			String mese = ((ListRepProdSlaAtmForm) form).getMese();
			String nomeFileFilter = ((ListRepProdSlaAtmForm) form)
					.getNomeFileForm();
			// Authorization is checked only for a non-empty ABI; an empty ABI skips both the check
			// and the ABI filter.
			if (StringUtil.isNotEmpty(abiFiltro))
				this.isAutorizzatoAbi(abiFiltro, true);
			UploadedFileBl fileBl = new UploadedFileBl();
			
			if (StringUtil.isNotEmpty(abiFiltro))
				fileBl.setAbiFilter(abiFiltro);
			
			// Each filter is set only when it is non-empty, so blank form fields narrow nothing.
			if (StringUtil.isNotEmpty(anno))
				fileBl.setAnnoFilter(anno);
			
			if (StringUtil.isNotEmpty(mese))
				fileBl.setMeseFilter(mese);
			
			if (StringUtil.isNotEmpty(nomeFileFilter))
				fileBl.setNomeFileFilter(nomeFileFilter);
			
			//pass reportType to the next search method
			pagination = fileBl.eseguiRicercaFilesUpload(pagination, this
					.getUtente(), AppConfig.TIPO_FILE_UPLOAD.valueOf( ((ListRepProdSlaAtmForm) form).getTipoRep()));
			return pagination;
		} catch (Exception exc) {
			this.logger.fatal(exc);
			this.saveErrorsCustom(request,
					"Si e' verificato un errore: " + exc.getMessage());
			// This path is also reached when getTipoRep does not name a TIPO_FILE_UPLOAD constant,
			// because Enum.valueOf throws in that case; the caller gets null plus the error
			// message.
			return null;
		} finally {
			try {
				prepareAndSaveDropdownList(request);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	

	public ActionForward conferma(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {

		String nomeFile = request.getParameter("param_id");

		// The download name defaults to the still-encoded param_id. When new_nome_file is present
		// it replaces that name only in the Content-Disposition header; the lookup still uses the
		// decoded param_id.
		String newNomeFile = nomeFile;
		
		if(request.getParameter("new_nome_file") != null) {
			newNomeFile = request.getParameter("new_nome_file");
		}

		// questo e' un abi operatore!!!
		String abi = request.getParameter("cod_abi");
		try {
			UploadedFileBl fileBl = new UploadedFileBl();

			// The SLA error log branch ignores the file parameters and requires an admin user. For
			// anyone else it throws a plain Exception, which ends in the download error message.
			if( request.getParameter("scaricaUltimoLogSla") != null) {
				if(this.getUtente().isAdmin() == false) {
					throw new Exception("Utente non autorizzato");
				}
				ResponseOutData outData = fileBl.getLogErroriAnom() ;
				writeToResponse(response, outData);

			}else {
			
				// As in the search, the ABI is checked only when one is given.
				if (StringUtil.isNotEmpty(abi))
					this.isAutorizzatoAbi(abi, true);
				if (StringUtil.isNotEmpty(nomeFile))
					nomeFile = URLDecoder.decode(nomeFile, "UTF-8");
				

				// The report type is read from the form as in eseguiRicerca, so an unknown value
				// fails here in the same way.
				File downloadFile = fileBl.getFileForDownload(nomeFile, abi,
						this.getUtente(),AppConfig.TIPO_FILE_UPLOAD.valueOf( ((ListRepProdSlaAtmForm) form).getTipoRep()));
				FileInputStream inputStream = new FileInputStream(downloadFile
						.getAbsolutePath());
				response.setHeader("Content-Disposition",
				"attachment; filename=\"" + newNomeFile
						+ "\"");
				// The copy goes byte by byte through the writer. The finally block closes the
				// input stream and the writer even when copying fails.
				try {
					int c;
					while ((c = inputStream.read()) != -1)
						response.getWriter().write(c);
				} finally {
					if (inputStream != null)
						inputStream.close();
					response.getWriter().close();
				}
			}
		} catch (Exception exc) {
			this.saveErrorsCustom(request,
					"Impossibile eseguire il download del file. "
							+ exc.getMessage());
			return mapping.findForward("message");
		}finally {
			try {
				prepareAndSaveDropdownList(request);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// The null forward means the response has already been written by one of the two branches.
		return null;
	}

	/**
	 * Insert and delete have empty bodies and return a null forward.
	 */
	public ActionForward inserisci(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		return null;
	}

	public ActionForward cancella(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		return null;
	}

	private void prepareDataInForm(ActionForm form, Utente utente,
			HttpServletRequest request) throws InfrastructureException {
		// With an operator ABI, the form takes the user's first ABI, plus the bank name from the
		// first matching record when that record is non-null.
		if (AtmUtil.hasAbiOperatore(request)) {
			((ListRepProdSlaAtmForm) form).setCodiceAbi(utente.getAbis()[0]);
			// cerco la ragione sociale
			AnClienteDAOCustom dao = new AnClienteDAOCustom(null);
			List recordList = dao.findAbiForAutocompletionBox(utente.getAbis()[0]);
			if (recordList != null && !recordList.isEmpty() && (AnCliente) recordList.get(0) != null)
				((ListRepProdSlaAtmForm) form)
						.setRagSocBanca(((AnCliente) recordList.get(0)).getRagSoc());
		}
		// The flag is the string false when getAbiOperatore returns an empty string and true
		// otherwise.
		request.getSession(false).setAttribute("readOnly_repProdSla",
				(AtmUtil.getAbiOperatore(request).equals("")) ? "false" : "true");
	}
	
	private void prepareAndSaveDropdownList(HttpServletRequest request) throws Exception {
		UploadedFileBl fileBl = new UploadedFileBl();
		// Years come from REPORT_PROD uploads through getAnniForDropDownList, months from
		// DataUtil.getDropDownMesi; both lists are rebuilt on every call.
		request.getSession(false).setAttribute("anni_for_download_report_prod_sla", 
				fileBl.getAnniForDropDownList(true, "",AppConfig.TIPO_FILE_UPLOAD.REPORT_PROD));
		
		request.getSession(false).setAttribute("mesi_for_download_report_prod_sla", 
				DataUtil.getDropDownMesi(true, ""));
	}


}
