package it.keyclient.atm.web.struts.actions;

import it.keyclient.atm.NTTData.services.msgAtm.bean.SingleMsgAtmProd;
import it.keyclient.atm.NTTData.services.msgAtm.bl.RicercaOperazioniBL;
import it.keyclient.atm.dataaccess.custom.AtmParametriDAOCustom;
import it.keyclient.atm.util.AtmUtil;
import it.keyclient.atm.web.struts.forms.EditMsgAtmProdForm;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.BasicPojo;
import it.softeam.weblibrary.data.Pagination;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Action per il dettaglio di un MsgAtmProd.
 */
public class EditMsgAtmProdAction extends DispatchActionCustom
{

	public ActionForward cancella(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
			throws Exception
	{

		return null;
	}

	public ActionForward conferma(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
			throws Exception
	{

		return null;
	}

	public ActionForward inserisci(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
			throws Exception
	{

		return null;
	}

	/**
	 * Resets the form, puts every dropdown list into the session, then loads the operation named
	 * by param_id. The dropdowns are stored before the id is checked, so they are in the session
	 * even when the load fails.
	 */
	public void predisponiAccedi(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
			throws InfrastructureException
	{
		try
		{
			// The form is reset first so values from a previously viewed operation do not carry
			// over.
			form.reset(mapping, request);

			
			// Muovo la parte di popolamento delle strutture dati per la dropdown
			// tipo operazioni
			
			AtmParametriDAOCustom atmParametriDAOCustom = new AtmParametriDAOCustom();

			List listMsgAtmTip = atmParametriDAOCustom.getMsgAtmTipForDropDownList();
			// Each list built through getDropDownList gets the "Qualsiasi" options added. The
			// esito and si/no lists below ask for "Qualsiasi" directly in their own call instead.
			ArrayList ddlMsgAtmTip = atmParametriDAOCustom.getDropDownList(listMsgAtmTip, atmParametriDAOCustom
					.getDropDownListOptionsQualsiasi());
			request.getSession(false).setAttribute("dropdown_msg_atm_tip", ddlMsgAtmTip);
			
			
			// Muovo la parte di popolamento delle strutture dati per la dropdown
			// sottotipo operazioni
			
			
			List listMsgAtmSottoTip = atmParametriDAOCustom.getMsgAtmSottotipForDropDownList();
			ArrayList ddlMsgAtmSottoTip = atmParametriDAOCustom.getDropDownList(listMsgAtmSottoTip, atmParametriDAOCustom
					.getDropDownListOptionsQualsiasi());
			request.getSession(false).setAttribute("dropdown_msg_atm_sottotip", ddlMsgAtmSottoTip);
			

			
			// Muovo la parte di popolamento delle strutture dati per la dropdown
			// esito operazioni
			
			List listEsito = atmParametriDAOCustom.getElencoEsitoOkKo(true, "Qualsiasi");
			request.getSession(false).setAttribute("dropdown_msg_atm_esito_op",listEsito);
			
			
			// Muovo la parte di popolamento delle strutture dati per la dropdown
			// si no per le operazioni
			
			List listSiNo = atmParametriDAOCustom.getElencoEsitoSiNo(true, "Qualsiasi");
			request.getSession(false).setAttribute("dropdown_si_no",listSiNo);
			
			// Muovo la parte di popolamento delle strutture dati per la dropdown
			// inquiry tipo out
			
			List listMsgAtmInqTipoOut = atmParametriDAOCustom.getMsgAtmInqTipoOut();
			ArrayList ddlMsgAtmInqTipoOut = atmParametriDAOCustom.getDropDownList(listMsgAtmInqTipoOut, atmParametriDAOCustom
					.getDropDownListOptionsQualsiasi());
			request.getSession(false).setAttribute("dropdown_msg_atm_inq_tipo_out", ddlMsgAtmInqTipoOut);
			
			
			// Muovo la parte di popolamento delle strutture dati per la dropdown
			// flag economico
			
			List listMsgAtmFlagEco = atmParametriDAOCustom.getMsgAtmFlagEco();
			ArrayList ddlMsgAtmFlagEco = atmParametriDAOCustom.getDropDownList(listMsgAtmFlagEco, atmParametriDAOCustom
					.getDropDownListOptionsQualsiasi());
			request.getSession(false).setAttribute("dropdown_msg_atm_flag_eco", ddlMsgAtmFlagEco);
			
			
			// Muovo la parte di popolamento delle strutture dati per la dropdown
			// flag stampa indirizzo
			
			List listMsgAtmFlagStInd = atmParametriDAOCustom.getMsgAtmFlagStampInd();
			ArrayList ddlMsgAtmFlagStInd = atmParametriDAOCustom.getDropDownList(listMsgAtmFlagStInd, atmParametriDAOCustom
					.getDropDownListOptionsQualsiasi());
			request.getSession(false).setAttribute("dropdown_msg_atm_flag_st_ind", ddlMsgAtmFlagStInd);
			
			
			// Muovo la parte di popolamento delle strutture dati per la dropdown
			// flag prossimand out
				
			List listMsgAtmFlagProxOut = atmParametriDAOCustom.getMsgAtmFlagProxOut();
			ArrayList ddlMsgAtmFlagProxOut = atmParametriDAOCustom.getDropDownList(listMsgAtmFlagProxOut, atmParametriDAOCustom
					.getDropDownListOptionsQualsiasi());
			request.getSession(false).setAttribute("dropdown_msg_atm_flag_prox_out", ddlMsgAtmFlagProxOut);
			
			// Muovo la parte di popolamento delle strutture dati per la dropdown
			// inquiry tipo operazione
									
			List listMsgAtmInqTipoOp = atmParametriDAOCustom.getMsgAtmInqTipoOp();
			ArrayList ddlMsgAtmInqTipOp = atmParametriDAOCustom.getDropDownList(listMsgAtmInqTipoOp, atmParametriDAOCustom
					.getDropDownListOptionsQualsiasi());
			request.getSession(false).setAttribute("dropdown_msg_atm_inq_tip_op", ddlMsgAtmInqTipOp);
			
			
			// Muovo la parte di popolamento delle strutture dati per la dropdown
			// inquiry flag trasm andata
								
			List listMsgAtmInqFlagTrasmAndata = atmParametriDAOCustom.getMsgAtmInqFlagTrasmAndata();
			ArrayList ddlMsgAtmInqFlagTrasmAndata = atmParametriDAOCustom.getDropDownList(listMsgAtmInqFlagTrasmAndata, atmParametriDAOCustom
					.getDropDownListOptionsQualsiasi());
			request.getSession(false).setAttribute("dropdown_msg_atm_inq_flag_trasm_andata", ddlMsgAtmInqFlagTrasmAndata);
			
			
			// Muovo la parte di popolamento delle strutture dati per la dropdown
			// inquiry flag stato ritorno
									
			List listMsgAtmInqFlagStatoRit = atmParametriDAOCustom.getMsgAtmIngFlagStatoRit();
			ArrayList ddlMsgAtmInqFlagStatoRit = atmParametriDAOCustom.getDropDownList(listMsgAtmInqFlagStatoRit, atmParametriDAOCustom
					.getDropDownListOptionsQualsiasi());
			request.getSession(false).setAttribute("dropdown_msg_atm_inq_flag_stato_rit", ddlMsgAtmInqFlagStatoRit);
			
			
			// Recupero il dettaglio dell'operazione dato l'id
			// (formato: idOperazione_codiceTipoOperazione)
			
			String id = AtmUtil.getParameter(request, "param_id");
			// The BusinessException thrown here is caught below and reaches the caller as an
			// InfrastructureException.
			if (id==null)
				throw new BusinessException("Identificativo mancante");
			
			// param_id must contain "_". For "123_P", id_op is "123" and cod_tip_op is "P".
			// Without an underscore, index 1 throws and that exception is wrapped like the others.
			// Parts after the second are ignored.
			String id_op = AtmUtil.getParameter(request, "param_id").split("_")[0];
			String cod_tip_op = AtmUtil.getParameter(request, "param_id").split("_")[1];
			
			RicercaOperazioniBL ricercaOp = new RicercaOperazioniBL();

			// Only the codes I, P, T and V load anything. Any other code leaves pojo null, which
			// ends in the exception below.
			BasicPojo pojo = null;
			
			// Controllare tipo operazione
			if (cod_tip_op.equals("I"))
			{
				// Whichever search runs, its result is later cast to SingleMsgAtmProd for the ABI
				// check.
				pojo = ricercaOp.ricercaInquiry(id_op, getUtente());
			} else
			if (cod_tip_op.equals("P"))
			{
				pojo = ricercaOp.ricercaPrelievo(id_op, getUtente());
			} else
			if (cod_tip_op.equals("T"))
			{
				pojo = ricercaOp.ricercaTelepagamento(id_op, getUtente());
			} else
			if (cod_tip_op.equals("V"))
			{
				pojo = ricercaOp.ricercaVersamento(id_op, getUtente());
			}
			
			if (pojo == null)
			{
				throw new InfrastructureException("Impossibile recuperare l'operazione");
			}
			
			// se viene ristuito errore salta una business exception
			ricercaOp.validateAbi(((SingleMsgAtmProd) pojo).getCod_abi(), getUtente());
			
			((EditMsgAtmProdForm) form).fromPojo(pojo);
			
			// informazioni di servizio per l'accesso in view
			request.getSession(false).setAttribute("detail_msg_atm_prod", pojo);
			
		}
		catch (Exception e)
		{
			// Every failure reaches the caller as an InfrastructureException with the original
			// message appended, including a failed ABI check.
			throw new InfrastructureException("Impossibile caricare operazione atm. " + e.getMessage());
		}
	}

	public Pagination eseguiRicerca(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
			throws InfrastructureException, BusinessException
	{
		return null;
	}

	@Override
	protected boolean isCustomUsefulInfo(String attributeName, HttpServletRequest request)
	{
		// Answers true whatever the attribute name.
		return true;
	}

}
