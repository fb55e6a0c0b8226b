/*
 * Shows application log files: predisponiAccedi streams a file's text straight to the browser as
 * plain text, and conferma loads the same file into the form and forwards to "accedi". Both reduce
 * the requested name to its last path component before joining it to the log directory, so the
 * file is looked up only inside that directory.
 */
package it.keyclient.atm.web.struts.actions;

import it.keyclient.atm.bl.FileBl;
import it.keyclient.atm.bl.ReadFileContentsBl;
import it.keyclient.atm.web.struts.forms.EditLogForm;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.Pagination;
import it.softeam.weblibrary.io.ResponseOutData;

import java.io.File;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class EditLogAction extends DispatchActionCustom {

    /**
     * Metodo usato invece che l'actionforward. Risponde al browser con il contenuto del file di log che gli viene passato, mandando un response di testo normale
     */
    public void predisponiAccedi(ActionMapping mapping, ActionForm form, HttpServletRequest request,HttpServletResponse response) throws InfrastructureException{

        String nomefile =  request.getParameter("nome");
        // solo il nome del file, senza percorsi, per restare nella cartella dei log
        if (nomefile != null)
            nomefile = new File(nomefile).getName();
        FileBl gestioneLogs = new FileBl();
        // The directory and the name are concatenated as strings, so no separator is inserted
        // between them.
        String pathFile = gestioneLogs.getLogDirectory() + nomefile;
        ReadFileContentsBl leggiFile = new ReadFileContentsBl();
        StringBuffer sb = leggiFile.getFileContents(pathFile);
        // The response length is taken from the buffer's character count, and the reduced file
        // name is passed along with the content.
        ResponseOutData prova = new ResponseOutData("text/plain",sb.length(),nomefile,true,"T",null,sb);
        writeToResponse(response,prova);
    }

    public Pagination eseguiRicerca(ActionMapping mapping, ActionForm form, HttpServletRequest request,HttpServletResponse response) throws InfrastructureException,BusinessException{
        return null;
    }

    public ActionForward conferma(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception{
        EditLogForm logForm = (EditLogForm) form;
        FileBl gestioneFile = new FileBl();
        String percorso = gestioneFile.getLogDirectory();
        String nomefile =  request.getParameter("nome");
        // solo il nome del file, senza percorsi, per restare nella cartella dei log
        if (nomefile != null)
            nomefile = new File(nomefile).getName();
        // Built the same way as in predisponiAccedi, so both methods refer to the same file for
        // the same "nome" parameter.
        File f = new File(percorso+nomefile);
        logForm.fromFile(f);
        return mapping.findForward("accedi");
    }
    public ActionForward inserisci(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception{
        return null;
    }
    public ActionForward cancella(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception{
        return null;
    }
}
