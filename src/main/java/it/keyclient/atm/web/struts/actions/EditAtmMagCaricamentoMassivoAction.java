/*
 * Struts dispatch action for bulk loading of stock records. inserisci reads the form and, when
 * getTipoAcquistoForm is S, creates getNumero ATM stock records (AtmMagAtm); otherwise it creates
 * that many accessory stock records (AtmMagAcc). Both creators build each matricola as MP followed
 * by the order number and a progressive read from the DAO for that order, adding one per record,
 * and stamp every record with the current operator, insertion time, stato 00 and leasing N.
 * predisponiAccedi only puts the dropdown lists the page needs into the session; the other
 * dispatch methods return null.
 */
package it.keyclient.atm.web.struts.actions;

import it.keyclient.atm.dataaccess.custom.AtmAnDepositoDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmMagAccDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmMagAtmDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmSolRisAbiDAOCustom;
import it.keyclient.atm.dataaccess.custom.TaTipoLavoroDAOCustom;
import it.keyclient.atm.dataaccess.generated.AtmMagAcc;
import it.keyclient.atm.dataaccess.generated.AtmMagAccId;
import it.keyclient.atm.dataaccess.generated.AtmMagAtm;
import it.keyclient.atm.dataaccess.generated.AtmMagAtmId;
import it.keyclient.atm.dataaccess.generated.SiOperatore;
import it.keyclient.atm.security.Utente;
import it.keyclient.atm.util.AtmUtil;
import it.keyclient.atm.util.beans.CaricamentoMassivoMagazzino;
import it.keyclient.atm.web.struts.forms.EditAtmMagCaricamentoMassivoForm;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.Pagination;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.util.LabelValueBean;

public class EditAtmMagCaricamentoMassivoAction extends DispatchActionCustom {

	public EditAtmMagCaricamentoMassivoAction() {
		super();
	}

	@Override
	public void predisponiAccedi(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws InfrastructureException {
		prepareAndSaveDropdownList(request);

	}

	@Override
	public Pagination eseguiRicerca(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws InfrastructureException, BusinessException {
		return null;
	}

	@Override
	public ActionForward conferma(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		return null;
	}

	@Override
	public ActionForward inserisci(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws InfrastructureException {
		
		EditAtmMagCaricamentoMassivoForm editForm = (EditAtmMagCaricamentoMassivoForm) form;
		String target = editForm.getTipoAcquistoForm();

		try {
		  // The comparison ignores case, so s or S selects ATM creation and any other value,
		  // including empty, creates accessories.
		  if (target.equalsIgnoreCase("S"))
			  creaAtm(editForm, request);
		  else {
			  creaAccessori(editForm, request);
		  }
		  // confirmOperation runs only when the whole batch returned without error; any exception
		  // skips it and is logged and shown as a page error instead, with no rollback requested
		  // in this method, and both paths go to accedi.
		  confirmOperation(request);
		  return mapping.findForward("accedi");
		  
		} catch (Exception e) {
			logger.error("Impossibile caricare le matricole " + e.getMessage() + " " + AtmUtil.stack2string(e));
			logger.debug(e);
			saveErrorsCustom(request, "Impossibile caricare le matricole: " + e.getMessage());
		}
		
		return mapping.findForward("accedi");
		
	}

	@Override
	public ActionForward cancella(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {

		return null;
	}

	/**
	 * Needs an existing HTTP session, since getSession(false) does not create one; the lists are
	 * stored under proprieta, livSic, depositomagatm, dropdownNumeri and dropTargetAttRich.
	 */
	private void prepareAndSaveDropdownList(HttpServletRequest request) throws InfrastructureException {
		HttpSession session = request.getSession(false);
		AtmMagAtmDAOCustom dao = new AtmMagAtmDAOCustom(null);
		AtmSolRisAbiDAOCustom livSicDao = new AtmSolRisAbiDAOCustom();
		AtmAnDepositoDAOCustom daoDepo = new AtmAnDepositoDAOCustom();
		TaTipoLavoroDAOCustom tipoLavDAO = new TaTipoLavoroDAOCustom();

		session.setAttribute("proprieta", dao
				.getProprietaForDropDownList(null));
		session.setAttribute("livSic", livSicDao
				.getLivSicForDropDownList(""));
		session.setAttribute("depositomagatm", daoDepo
					.getDepositoForDropDownList("", false));
		
		session.setAttribute("dropdownNumeri", createListaNumeri());
		session.setAttribute("dropTargetAttRich", tipoLavDAO
				.getDropDownTargetsWithNull());
	}
	
	/**
	 * Builds the quantity choices: a first entry with empty label and value 0, then entries 1 to
	 * 999 whose label and value are the same string, 1000 entries in all.
	 */
	private List<LabelValueBean> createListaNumeri() {
		List<LabelValueBean> listaNumeri = new ArrayList<LabelValueBean>();
		LabelValueBean lvb = new LabelValueBean();
		lvb.setLabel("");
		lvb.setValue("0");
		listaNumeri.add(lvb);
		
		String val = "";
		for (int i = 1; i<=999;i++) {
			val = Integer.toString(i);
			lvb = new LabelValueBean(val, val);			
			listaNumeri.add(lvb);
		}
		
	    return listaNumeri;
	}
	
	private void creaAtm(EditAtmMagCaricamentoMassivoForm form, HttpServletRequest request) throws Exception  {
		//Indico la request per il prelievo dei parametri coi tag [] nel form
   	 	String[] elencoAcc = request.getParameterValues("accessoriAssociati");
   	 	
   	 	// The multi-valued accessoriAssociati parameter is set on the form before toPojo so the
   	 	// bean carries the selected accessories into every record.
   	 	form.setListaAccessoriForm(elencoAcc);
		
		CaricamentoMassivoMagazzino bean = form.toPojo();
		int numero = bean.getNumero();
		int progressivo = 0;
		
		Utente ut = AtmUtil.getUtente(request);
		
//		aggiungo i dati necessariu ad Hibernate:
//		 * - operatore
//		 * - date
//		 * - stato 
//		 * - leasing
//		 *   	 
		AtmMagAtmDAOCustom magDao = new AtmMagAtmDAOCustom(ut);
		SiOperatore operatore = ut.getOperatore();
		
		// The starting progressive is read from magDao for this order number and then increases by
		// one per record; e.g. order 4500 with start 3 and numero 2 gives matricole MP45003 and
		// MP45004, with no separator between the parts.
		progressivo = magDao.getProgressivoCaricamentoMassivo(bean.getNumOrdine());
		
		AtmMagAtm magAtm = null;
		AtmMagAtmId magAtmId = null;
		String matricola = "";
		
		// With numero 0 or less the loop body never runs and nothing is saved.
		for (int i=0; i<numero; i++) {
			magAtm = new AtmMagAtm();
			magAtmId = new AtmMagAtmId();
			
			matricola = "MP" +  bean.getNumOrdine() + progressivo;

			magAtmId.setAtmMagAtmMatr(matricola);
			magAtmId.setAtmMagAtmCodRisorsa(bean.getAnRisorsa().getCodRisorsa());
			
			magAtm.setId(magAtmId);
			magAtm.setAtmMagAtmFProprieta(bean.getProprieta());
			magAtm.setAtmMagAtmCosto(bean.getCosto());
			// Integer.toUnsignedLong leaves non-negative month counts unchanged but turns a
			// negative int into a large positive long, e.g. -1 becomes 4294967295.
			magAtm.setAtmMagAtmMesiGar(Integer.toUnsignedLong(bean.getMesiGaranzia()));
			magAtm.setAtmMagAtmNote(bean.getNote());
			magAtm.setSiOperatore(operatore);
			magAtm.setAtmMagAtmLivSic(bean.getLivSicurezza());
			magAtm.setAtmMagAtmOrdCartasi(bean.getNumOrdine());
			magAtm.setAtmMagAtmFatturaNum(bean.getNumFattura());
			magAtm.setAtmAnDepositoByAtmMagAtmDeposito(bean.getAnDeposito());
			
			magAtm.setAtmMagAtmDtPrevista(bean.getDtPrevista());
			magAtm.setAtmMagAtmDtPianific(bean.getDtPianificazione());
			magAtm.setAtmMagAtmRipianific(bean.getDtRipianificazione());
			
			magAtm.setAtmMagAtmDtIns(new Date());
			magAtm.setAtmMagAtmStato("00");
			magAtm.setAtmMagAtmLeasing("N");
			magAtm.setAtmMagAtmAccessori(bean.getAccessoriAssociati());

			
			// Each record is saved separately inside the loop, so an exception midway leaves the
			// loop after the earlier records have already been passed to save.
			magDao.save(magAtm);
			
			progressivo++;
			
		}
		
	}
	 
/**
 * Follows the same batch scheme as creaAtm for AtmMagAcc: the model code of each key comes from
 * getCodRisorsa and the progressive from AtmMagAccDAOCustom for the order. Unlike creaAtm, it sets
 * the form's ddt but no accessory list or security level.
 */
private void creaAccessori(EditAtmMagCaricamentoMassivoForm form, HttpServletRequest request) throws Exception  {
		
		CaricamentoMassivoMagazzino bean = form.toPojo();
		int numero = bean.getNumero();
		int progressivo = 0;
		
		Utente ut = AtmUtil.getUtente(request);
		
//		aggiungo i dati necessariu ad Hibernate:
//		 * - operatore
//		 * - date
//		 * - stato 
//		 * - leasing
//		 *   	 
		AtmMagAccDAOCustom magDao = new AtmMagAccDAOCustom(ut);
		SiOperatore operatore = ut.getOperatore();
		
		progressivo = magDao.getProgressivoCaricamentoMassivo(bean.getNumOrdine());
		
		AtmMagAcc magAcc = null;
		AtmMagAccId magAccId = null;
		String matricola = "";
		
		for (int i=0; i<numero; i++) {
			magAcc = new AtmMagAcc();
			magAccId = new AtmMagAccId();
			
			matricola = "MP" +  bean.getNumOrdine() + progressivo;

			magAccId.setAtmMagAccMatr(matricola);
			magAccId.setAtmMagAccCodAcc(bean.getCodRisorsa());
			
			magAcc.setId(magAccId);	
			magAcc.setAtmMagAccOrdCartasi(bean.getNumOrdine());
			magAcc.setAtmMagAccMesiGar(Integer.toUnsignedLong(bean.getMesiGaranzia()));
			magAcc.setAtmMagAccFProprieta(bean.getProprieta());
			magAcc.setAtmMagAccDdt(bean.getDdt());
			magAcc.setAtmMagAccCosto(bean.getCosto());
			magAcc.setAtmMagAccFatturaNum(bean.getNumFattura());
			magAcc.setAtmAnDeposito(bean.getAnDeposito());	
			magAcc.setAtmMagAccNote(bean.getNote());

			magAcc.setAtmMagAccDtPrevista(bean.getDtPrevista());
			magAcc.setAtmMagAccDtPianific(bean.getDtPianificazione());
			magAcc.setAtmMagAccRipianific(bean.getDtRipianificazione());
			magAcc.setSiOperatore(operatore);
			
			magAcc.setAtmMagAccDtIns(new Date());
			magAcc.setAtmMagAccStato("00");
			magAcc.setAtmMagAccLeasing("N");

			
			magDao.save(magAcc);
			
			progressivo++;
			
		}
		
	}

	
}
