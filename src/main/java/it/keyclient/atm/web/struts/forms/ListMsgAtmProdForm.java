package it.keyclient.atm.web.struts.forms;

import it.keyclient.atm.NTTData.services.msgAtm.bean.RicercaOperazioniQuestion;
import it.keyclient.atm.bl.AbiBl;
import it.keyclient.atm.util.AtmUtil;
import it.softeam.weblibrary.data.BasicPojo;
import it.softeam.weblibrary.util.StringUtil;
import it.softeam.weblibrary.web.struts.BasicSearchForm;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;

public class ListMsgAtmProdForm extends BasicSearchForm implements IBasicForm {
	private String abiCapogruppoForm;
	private String ragSocCapogruppoForm;
	private String abiClienteForm;
	private String ragSocClienteForm;
	private String codAtm;
	private String dataDa;
	private String oraDa;
	private String dataA;
	private String oraA;
    private String numOp;
	private String tipoOp;
    private String sottoTipoOp;
    private String pan;
	private String esitoOp;
	private String servizioTelepag;
	
	public BasicPojo toPojo(Serializable pojo) {
		if (pojo == null)
			pojo = new RicercaOperazioniQuestion();
		
		try {
			BeanUtils.copyProperties(pojo, this);
			((RicercaOperazioniQuestion)pojo).setAbi(getAbiClienteForm());
			((RicercaOperazioniQuestion)pojo).setAbiCapoGruppo(getAbiCapogruppoForm());
		}
		catch (Exception e) {
		}
		return (BasicPojo)pojo;
	}

	public void fromPojo(BasicPojo pojo) 
	{
	}
	
	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) 
	{
	    ActionErrors errors = new ActionErrors();
		return errors;
	}

	public void reset(ActionMapping mapping, HttpServletRequest request)
	{
		super.reset(mapping, request);
		
		if (isFormToBeResetted())
		{
			setRagSocCapogruppoForm("");
			setRagSocClienteForm("");
			setCodAtm("");
			setDataDa("");
			setOraDa("");
			setDataA("");
			setOraA("");
		    setNumOp("");
	    	setTipoOp("");
		    setSottoTipoOp("");
		    setPan("");
			setEsitoOp("");
			setServizioTelepag("");

			String abiOperatore = AtmUtil.getAbiOperatore(request);
			if (!abiOperatore.equals(""))
			{
				if((new AbiBl()).isCapoGruppo(abiOperatore))
				{
					setAbiCapogruppoForm(abiOperatore);
					setAbiClienteForm("");
					setRagSocClienteForm("");
				}
				else
				{
					setAbiCapogruppoForm("");
					setAbiClienteForm(abiOperatore);
					setRagSocClienteForm(AtmUtil.getRagSocOperatore(request));
				}
			}
			else
			{
				setAbiCapogruppoForm("");
				setAbiClienteForm("");
			}
				
			//reset fatto: mette il flag a false
			setFormToBeResetted(false);
		}
	}
	
	public String getAbiCapogruppoForm() {
		return abiCapogruppoForm;
	}

	public void setAbiCapogruppoForm(String abiCapogruppoForm) {
		this.abiCapogruppoForm = abiCapogruppoForm;
	}

	public String getRagSocCapogruppoForm() {
		return ragSocCapogruppoForm;
	}

	public void setRagSocCapogruppoForm(String ragSocCapogruppoForm) {
		this.ragSocCapogruppoForm = ragSocCapogruppoForm;
	}

	/**
	 * @return the abiClienteForm
	 */
	public String getAbiClienteForm() {
		return abiClienteForm;
	}

	/**
	 * @param atmAbiClienteForm the abiClienteForm to set
	 */
	public void setAbiClienteForm(String atmAbiClienteForm) {
		this.abiClienteForm = atmAbiClienteForm;
	}
	
	/**
	 * @return the ragSocClienteForm
	 */
	public String getRagSocClienteForm() {
		return ragSocClienteForm;
	}

	/**
	 * @param ragSocClienteForm the ragSocClienteForm to set
	 */
	public void setRagSocClienteForm(String ragSocClienteForm) {
		this.ragSocClienteForm = ragSocClienteForm;
	}
	

	/**
	 * @return the codAtm
	 */
	public String getCodAtm() {
		return codAtm;
	}

	/**
	 * @param codAtm the codAtm to set
	 */
	public void setCodAtm(String codAtm) {
		this.codAtm = codAtm;
	}

	/**
	 * @return the dataDa
	 */
	public String getDataDa() {
		return dataDa;
	}

	/**
	 * @param dataDa the dataDa to set
	 */
	public void setDataDa(String dataDa) {
		this.dataDa = dataDa;
	}

	/**
	 * @return the oraDa
	 */
	public String getOraDa() {
		return oraDa;
	}

	/**
	 * @param oraDa the oraDa to set
	 */
	public void setOraDa(String oraDa) {
		this.oraDa = oraDa;
	}

	/**
	 * @return the dataA
	 */
	public String getDataA() {
		if (StringUtil.isNotEmpty(dataA))
			return dataA;
		else
			return dataDa;
	}

	/**
	 * @param dataA the dataA to set
	 */
	public void setDataA(String dataA) {
		this.dataA = dataA;
	}

	/**
	 * @return the oraA
	 */
	public String getOraA() {
		return oraA;
	}

	/**
	 * @param oraA the oraA to set
	 */
	public void setOraA(String oraA) {
		this.oraA = oraA;
	}


	/**
	 * @return the numOp
	 */
	public String getNumOp() {
		return numOp;
	}

	/**
	 * @param numOp the numOp to set
	 */
	public void setNumOp(String numOp) {
		this.numOp = numOp;
	}

	/**
	 * @return the tipoOp
	 */
	public String getTipoOp() {
		return tipoOp;
	}

	/**
	 * @param tipoOp the tipoOp to set
	 */
	public void setTipoOp(String tipoOp) {
		this.tipoOp = tipoOp;
	}
	
	/**
	 * @return the sottoTipoOp
	 */
	public String getSottoTipoOp() {
		return sottoTipoOp;
	}

	/**
	 * @param sottoTipoOp the sottoTipoOp to set
	 */
	public void setSottoTipoOp(String sottoTipoOp) {
		this.sottoTipoOp = sottoTipoOp;
	}

	/**
	 * @return the pan
	 */
	public String getPan() {
		return pan;
	}

	/**
	 * @param pan the pan to set
	 */
	public void setPan(String pan) {
		this.pan = pan;
	}

	/**
	 * @return the esitoOp
	 */
	public String getEsitoOp() {
		return esitoOp;
	}

	/**
	 * @param esitoOp the esitoOp to set
	 */
	public void setEsitoOp(String esitoOp) {
		this.esitoOp = esitoOp;
	}

	/**
	 * @return the servizioTelepag
	 */
	public String getServizioTelepag() {
		return servizioTelepag;
	}

	/**
	 * @param servizioTelepag the servizioTelepag to set
	 */
	public void setServizioTelepag(String servizioTelepag) {
		this.servizioTelepag = servizioTelepag;
	}

}
