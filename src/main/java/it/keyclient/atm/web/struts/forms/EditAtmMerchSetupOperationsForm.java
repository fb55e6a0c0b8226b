package it.keyclient.atm.web.struts.forms;

import it.keyclient.atm.bl.GestioneAcquiringAtmBl;
import it.keyclient.atm.config.AppConfig;
import it.keyclient.atm.dataaccess.custom.AtmTermTestDAOCustom;
import it.keyclient.atm.dataaccess.generated.AtmMerchSetupOperations;
import it.keyclient.atm.dataaccess.generated.AtmMerchSetupOperationsDAOCustom;
import it.keyclient.atm.dataaccess.generated.AtmTermTest;
import it.keyclient.atm.dataaccess.generated.AtmTermTestId;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.data.BasicPojo;
import it.softeam.weblibrary.util.StringUtil;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;
import java.text.SimpleDateFormat;

import org.apache.log4j.Logger;
import org.apache.struts.action.ActionForm;

/**
 * Struts form that shows one merchant setup operation as display strings. fromPojo fills it from
 * the entity, and toPojo does not write anything back.
 */
public class EditAtmMerchSetupOperationsForm extends ActionForm implements IBasicForm {
	public String atmOpId;
	public String atmRagioneSociale;
	public String atmCodAbi;
	public String atmCodAtm;
	public String atmTipoOp;
	public String atmAmbitoOp;
	public String atmDataIns;
	public String atmCodOperatore;
	public String atmChiaveUnivocaReq;
	public String atmCodHost;
	public String atmNomeFlussoInv;
	public String atmDataInvio;
	public String atmNomeFlussoRit;
	public String atmDataRitorno;
	public String atmEsito;
	public String atmDescErrore;
	
	
	/**
	 * @return il atmCodAbi
	 */
	public String getAtmCodAbi() {
		return atmCodAbi;
	}

	/**
	 * @param atmCodAbi il atmCodAbi da settare
	 */
	public void setAtmCodAbi(String atmCodAbi) {
		this.atmCodAbi = atmCodAbi;
	}

	/**
	 * @return il atmCodAtm
	 */
	public String getAtmCodAtm() {
		return atmCodAtm;
	}

	/**
	 * @param atmCodAtm il atmCodAtm da settare
	 */
	public void setAtmCodAtm(String atmCodAtm) {
		this.atmCodAtm = atmCodAtm;
	}

	/**
	 * @return il atmTipoOp
	 */
	public String getAtmTipoOp() {
		return atmTipoOp;
	}

	/**
	 * @param atmTipoOp il atmTipoOp da settare
	 */
	public void setAtmTipoOp(String atmTipoOp) {
		this.atmTipoOp = atmTipoOp;
	}

	/**
	 * @return il atmAmbitoOp
	 */
	public String getAtmAmbitoOp() {
		return atmAmbitoOp;
	}

	/**
	 * @param atmAmbitoOp il atmAmbitoOp da settare
	 */
	public void setAtmAmbitoOp(String atmAmbitoOp) {
		this.atmAmbitoOp = atmAmbitoOp;
	}

	/**
	 * @return il atmDataIns
	 */
	public String getAtmDataIns() {
		return atmDataIns;
	}

	/**
	 * @param atmDataIns il atmDataIns da settare
	 */
	public void setAtmDataIns(String atmDataIns) {
		this.atmDataIns = atmDataIns;
	}

	/**
	 * @return il atmCodOperatore
	 */
	public String getAtmCodOperatore() {
		return atmCodOperatore;
	}

	/**
	 * @param atmCodOperatore il atmCodOperatore da settare
	 */
	public void setAtmCodOperatore(String atmCodOperatore) {
		this.atmCodOperatore = atmCodOperatore;
	}

	/**
	 * @return il atmChiaveUnivocaReq
	 */
	public String getAtmChiaveUnivocaReq() {
		return atmChiaveUnivocaReq;
	}

	/**
	 * @param atmChiaveUnivocaReq il atmChiaveUnivocaReq da settare
	 */
	public void setAtmChiaveUnivocaReq(String atmChiaveUnivocaReq) {
		this.atmChiaveUnivocaReq = atmChiaveUnivocaReq;
	}

	/**
	 * @return il atmNomeFlussoInv
	 */
	public String getAtmNomeFlussoInv() {
		return atmNomeFlussoInv;
	}

	/**
	 * @param atmNomeFlussoInv il atmNomeFlussoInv da settare
	 */
	public void setAtmNomeFlussoInv(String atmNomeFlussoInv) {
		this.atmNomeFlussoInv = atmNomeFlussoInv;
	}

	/**
	 * @return il atmDataInvio
	 */
	public String getAtmDataInvio() {
		return atmDataInvio;
	}

	/**
	 * @param atmDataInvio il atmDataInvio da settare
	 */
	public void setAtmDataInvio(String atmDataInvio) {
		this.atmDataInvio = atmDataInvio;
	}

	/**
	 * @return il atmNomeFlussoRit
	 */
	public String getAtmNomeFlussoRit() {
		return atmNomeFlussoRit;
	}

	/**
	 * @param atmNomeFlussoRit il atmNomeFlussoRit da settare
	 */
	public void setAtmNomeFlussoRit(String atmNomeFlussoRit) {
		this.atmNomeFlussoRit = atmNomeFlussoRit;
	}

	/**
	 * @return il atmDataRitorno
	 */
	public String getAtmDataRitorno() {
		return atmDataRitorno;
	}

	/**
	 * @param atmDataRitorno il atmDataRitorno da settare
	 */
	public void setAtmDataRitorno(String atmDataRitorno) {
		this.atmDataRitorno = atmDataRitorno;
	}

	/**
	 * @return il atmEsito
	 */
	public String getAtmEsito() {
		return atmEsito;
	}

	/**
	 * @param atmEsito il atmEsito da settare
	 */
	public void setAtmEsito(String atmEsito) {
		this.atmEsito = atmEsito;
	}

	/**
	 * @return il atmDescErrore
	 */
	public String getAtmDescErrore() {
		return atmDescErrore;
	}

	/**
	 * @param atmDescErrore il atmDescErrore da settare
	 */
	public void setAtmDescErrore(String atmDescErrore) {
		this.atmDescErrore = atmDescErrore;
	}

	/**
	 * @return il atmOpId
	 */
	public String getAtmOpId() {
		return atmOpId;
	}

	/**
	 * @param atmOpId il atmOpId da settare
	 */
	public void setAtmOpId(String atmOpId) {
		this.atmOpId = atmOpId;
	}

	/**
	 * @return il atmRagioneSociale
	 */
	public String getAtmRagioneSociale() {
		return atmRagioneSociale;
	}

	/**
	 * @param atmRagioneSociale il atmRagioneSociale da settare
	 */
	public void setAtmRagioneSociale(String atmRagioneSociale) {
		this.atmRagioneSociale = atmRagioneSociale;
	}

	/**
	 * @return il atmCodHost
	 */
	public String getAtmCodHost() {
		return atmCodHost;
	}

	/**
	 * @param atmCodHost il atmCodHost da settare
	 */
	public void setAtmCodHost(String atmCodHost) {
		this.atmCodHost = atmCodHost;
	}
	

	/* (non Javadoc)
	 * @see it.softeam.weblibrary.web.struts.IBasicForm#toPojo(java.io.Serializable)
	 */
	@Override
	public BasicPojo toPojo(Serializable instance) throws BusinessException {
		return null;
	}

	/* (non Javadoc)
	 * @see it.softeam.weblibrary.web.struts.IBasicForm#fromPojo(it.softeam.weblibrary.data.BasicPojo)
	 */
	public void fromPojo(BasicPojo pojo) {
		Logger log = Logger.getLogger("it.keyclient.atm");
		AtmMerchSetupOperationsDAOCustom merchDAO = new AtmMerchSetupOperationsDAOCustom();
		
		// A null pojo leaves every field as it was; nothing is cleared.
		if(pojo!=null) {
			// SimpleDateFormat is not thread-safe, so a fresh instance is built per call instead
			// of being shared. All three operation dates use AppConfig.FORMATO_DATA.
			SimpleDateFormat fmt = new SimpleDateFormat(AppConfig.FORMATO_DATA);
			GestioneAcquiringAtmBl bl = new GestioneAcquiringAtmBl();
			
			// The pojo must be an AtmMerchSetupOperations, otherwise the cast throws
			// ClassCastException.
			AtmMerchSetupOperations merchSetup = (AtmMerchSetupOperations)pojo;
			
			if(merchSetup.getAtmOpId()!=null)
				setAtmOpId(String.valueOf(merchSetup.getAtmOpId()));
			
			// ABI and ATM code come from the linked terminal's composite id. Without a terminal,
			// these fields, the company name and the host code keep their previous values.
			if(merchSetup.getAtmTermTest()!=null){
				setAtmCodAbi(merchSetup.getAtmTermTest().getId().getAtmTtAbi());
				setAtmCodAtm(merchSetup.getAtmTermTest().getId().getAtmTtCodAtm());
				
				AtmTermTestDAOCustom ttDAO = new AtmTermTestDAOCustom();
				// The terminal is looked up again by the same ABI and ATM key, and the store,
				// client and host code are read from that looked-up copy.
				AtmTermTest tt = ttDAO.findById(new AtmTermTestId(merchSetup.getAtmTermTest().getId().getAtmTtAbi(),
																  merchSetup.getAtmTermTest().getId().getAtmTtCodAtm()));
				setAtmRagioneSociale(tt.getAnStabi().getAnCliente().getRagSoc());
				setAtmCodHost(tt.getAtmTtCodHost());
			}
			
			// Empty or null strings are skipped here and below, so the field keeps its prior value
			// instead of becoming "".
			if(StringUtil.isNotEmpty(merchSetup.getAtmTipoOp()))
				setAtmTipoOp(merchSetup.getAtmTipoOp());
			
			// Null dates are skipped, so the text field is left unchanged rather than set to an
			// empty value.
			if(merchSetup.getAtmDataIns()!=null)
				setAtmDataIns(fmt.format(merchSetup.getAtmDataIns()));
			
			if(StringUtil.isNotEmpty(merchSetup.getAtmChiaveUnivocaReq()))
				setAtmChiaveUnivocaReq(merchSetup.getAtmChiaveUnivocaReq());
			
			if(StringUtil.isNotEmpty(merchSetup.getAtmNomeFlussoInv()))
				setAtmNomeFlussoInv(merchSetup.getAtmNomeFlussoInv());
			
			if(merchSetup.getAtmDataInvio()!=null)
				setAtmDataInvio(fmt.format(merchSetup.getAtmDataInvio()));
			
			if(StringUtil.isNotEmpty(merchSetup.getAtmNomeFlussoRit()))
				setAtmNomeFlussoRit(merchSetup.getAtmNomeFlussoRit());
			
			if(merchSetup.getAtmDataRitorno()!=null)
				setAtmDataRitorno(fmt.format(merchSetup.getAtmDataRitorno()));
			
			if(StringUtil.isNotEmpty(merchSetup.getAtmEsito()))
				setAtmEsito(merchSetup.getAtmEsito());
			
			// The stored error value only decides whether a lookup happens; the text shown comes
			// from merchDAO.getDescErrore. Any exception is logged as fatal and atmDescErrore
			// stays unchanged, so the form still loads.
			if(StringUtil.isNotEmpty(merchSetup.getAtmDescErrore())) {
				try{
					if(StringUtil.isNotEmpty(merchSetup.getAtmDescErrore()))
						setAtmDescErrore(merchDAO.getDescErrore(merchSetup));
				}catch (Exception exc) {
					log.fatal("Impossibile ricavare descrizione errore per operazione di Merchant Setup", exc);
				}				
			}

			
		}
	}
}
