/*
 * Builds a display-only view of one telepayment. fromPojo first copies the raw record fields from
 * the Telepagamento content bean, then fills the display fields with decoded labels, preformatted
 * values and masked identifiers. The raw snake_case fields are reached by BeanUtils.copyProperties
 * through matching property names, so their accessors must stay aligned with the content bean. The
 * decoded fields read those raw fields, so the copy has to come first.
 */
package it.keyclient.atm.web.struts.forms;

import it.keyclient.atm.bl.MsgAtmBL;
import it.keyclient.atm.dataaccess.BaseHibernateDAO;
import it.keyclient.atm.equens.services.telepagamenti.TelepagamentiBL;
import it.keyclient.atm.equens.services.telepagamenti.bean.Telepagamento;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.data.BasicPojo;
import it.softeam.weblibrary.util.StringUtil;
import it.softeam.weblibrary.util.formatters.DecodeFormatter;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.struts.action.ActionForm;

public class EditTelepagamentiForm extends ActionForm implements IBasicForm {
	
	private static final long serialVersionUID = -6291459355602016550L;
	
	/**
	 * Raw fields filled by name from the content bean in fromPojo; a property whose name differs
	 * from the bean's is silently not copied.
	 */
	private String service_ric;
	   	private String channel;
	   	private String oper_date;
	   	private String oper_hr;
	   	private String oper_mm;
	   	private String atm_code;
	   	
	   	private String operation_id; 
	   	private String user; 
	   	private String pan;
	   	
	   	private String amount;
	   	
	   	private String fee; 
	   	private String result; 
	   	private String description_result;
	   	private String equens_result; 
	   	private String atm_result; 	
	   	private String flusso_contab;
	   	private String date_sent_contab; 
	   	private String rrn_pos_addeb; 
	   	private String oper_type; 
	   	
	   	/**
	   	 * Date, time and amount taken from the Telepagamento's own getters rather than from the
	   	 * raw copy.
	   	 */
	   	private String dataOperazione;
	   	private String oraOperazione;
	   	
	   	private String importo;
	   	
	   	
	   	/**
	   	 * Labels produced by fromPojo, each resolved from one raw code.
	   	 */
	   	private String channelDecode;
	   	private String servizioDecode;
	   	private String commissioni;
	   	private String esitoDecode;
	   	private String esitoEquensDecode;
	   	private String esitoAddebitoDecode;
	   	private String presenzaFlussoContDecode;
	   	private String dataInvioFlussi;
	   	private String tipoOpDecode;
	   	
	@Override
	public BasicPojo toPojo(Serializable pojo) throws BusinessException {
		
		return null;
	}
	
		
	@Override
	public void fromPojo(BasicPojo pojo) {
		// The argument must be a Telepagamento; any other type fails this cast before the try
		// block, so that exception reaches the caller unwrapped and nothing is cleared.
		Telepagamento tp=(Telepagamento)pojo;
		// telBL is used only for the user-encryption check further down; the decodes use the
		// separate TelepagamentiBL created inside the try.
		TelepagamentiBL telBL=new TelepagamentiBL();
		MsgAtmBL msgBL=new MsgAtmBL();
		
		// A failure in any step below is caught here. It stops the remaining steps, clears the
		// copied PAN and user, and is thrown again to the caller.
		try {
			// Must run first, because every decode below reads a raw field set by this copy.
			BeanUtils.copyProperties(this, tp.getContent());
			BaseHibernateDAO dao = new BaseHibernateDAO();
			TelepagamentiBL telepagamentiBL = new TelepagamentiBL();
			DecodeFormatter df = new DecodeFormatter();
			
			// Each decode hands the DAO a raw code, the matching option list from TelepagamentiBL
			// and the shared formatter, and stores the label it returns in the corresponding
			// display field.
			setChannelDecode(dao.decode(getChannel(), telepagamentiBL.getCanaliArrivoForDropDownList(null), df));
			
			setServizioDecode(dao.decode(getService_ric(), telepagamentiBL.getServiziForDropDownList(null), df));
			
			setDataOperazione(tp.getDataOperazione());
			setOraOperazione(tp.getOraOperazione());
			
			setImporto(tp.getImporto());
						
			setCommissioni(tp.getCommissione());
			
			setEsitoDecode(dao.decode(getResult(), telepagamentiBL.getEsitiForDropDownList(null), df));
			// When the result equals TelepagamentiBL.ESITO_KO_CON_DESCR, the free-text description
			// is appended after the label: label "X" and description "Y" give "X. Y".
			if (TelepagamentiBL.ESITO_KO_CON_DESCR.equals(getResult())) {
				setEsitoDecode(getEsitoDecode() + ". "+ getDescription_result() );
			}


			setEsitoEquensDecode(dao.decode(getEquens_result(), telepagamentiBL.getEsitiEquensForDropDownList(null), df));
			
			setEsitoAddebitoDecode(dao.decode(getAtm_result(), telepagamentiBL.getEsitiAddebitiForDropDownList(null), df));
			
			setPresenzaFlussoContDecode(dao.decode(getFlusso_contab(), telepagamentiBL.getPresenzaFlussoContaForDropDownList(null), df));
	
			setDataInvioFlussi(tp.getDataInvioFlussi());
			
			setTipoOpDecode(dao.decode(getOper_type(), telepagamentiBL.getTipiOperativitaForDropDownList(null), df));
			
			// The copy above has already put the clear PAN in the field; this overwrites it with
			// the form returned by MsgAtmBL.hide. An absent or empty PAN leaves the copied value
			// in place.
			if(tp.getContent()!=null &&  StringUtil.isNotEmpty(tp.getContent().getPan())){
				String pan=tp.getContent().getPan();
				pan=msgBL.hide(pan);
				setPan(pan);
			}
			
			//lo user viene mascherato solo se la cifratura dello user e' abilitata
			if(tp.getContent()!=null && telBL.isCryptUserEnabled(tp)){
		
				setUser(msgBL.hide(tp.getContent().getUser()));
				
			}
			
			
		}
		catch (Exception e) {
			// Clearing both fields means a form left half-built by the failure does not keep the
			// unmasked values copied at the start.
			setPan(null);
			setUser(null);
			throw new RuntimeException(e);
		}
		
		
		
		
	}

	public String getDataOperazione() {
		return dataOperazione;
	}


	public void setDataOperazione(String dataOperazione) {
		this.dataOperazione = dataOperazione;
	}


	public String getOraOperazione() {
		return oraOperazione;
	}


	public void setOraOperazione(String oraOperazione) {
		this.oraOperazione = oraOperazione;
	}


	public String getChannelDecode() {
		return channelDecode;
	}


	public void setChannelDecode(String channelDecode) {
		this.channelDecode = channelDecode;
	}


	public String getImporto() {
		return importo;
	}


	public void setImporto(String importo) {
		this.importo = importo;
	}


	public String getCommissioni() {
		return commissioni;
	}


	public void setCommissioni(String commissioni) {
		this.commissioni = commissioni;
	}


	public String getEsitoDecode() {
		return esitoDecode;
	}


	public void setEsitoDecode(String esitoDecode) {
		this.esitoDecode = esitoDecode;
	}


	public String getEsitoEquensDecode() {
		return esitoEquensDecode;
	}


	public void setEsitoEquensDecode(String esitoEquensDecode) {
		this.esitoEquensDecode = esitoEquensDecode;
	}


	public String getEsitoAddebitoDecode() {
		return esitoAddebitoDecode;
	}


	public void setEsitoAddebitoDecode(String esitoAddebitoDecode) {
		this.esitoAddebitoDecode = esitoAddebitoDecode;
	}


	public String getPresenzaFlussoContDecode() {
		return presenzaFlussoContDecode;
	}


	public void setPresenzaFlussoContDecode(String presenzaFlussoContDecode) {
		this.presenzaFlussoContDecode = presenzaFlussoContDecode;
	}


	public String getDataInvioFlussi() {
		return dataInvioFlussi;
	}


	public void setDataInvioFlussi(String dataInvioFlussi) {
		this.dataInvioFlussi = dataInvioFlussi;
	}


	public String getTipoOpDecode() {
		return tipoOpDecode;
	}


	public void setTipoOpDecode(String tipoOpDecode) {
		this.tipoOpDecode = tipoOpDecode;
	}


	public String getService_ric() {
		return service_ric;
	}


	public void setService_ric(String service_ric) {
		this.service_ric = service_ric;
	}


	public String getChannel() {
		return channel;
	}


	public void setChannel(String channel) {
		this.channel = channel;
	}


	public String getOper_date() {
		return oper_date;
	}


	public void setOper_date(String oper_date) {
		this.oper_date = oper_date;
	}


	public String getOper_hr() {
		return oper_hr;
	}


	public void setOper_hr(String oper_hr) {
		this.oper_hr = oper_hr;
	}


	public String getOper_mm() {
		return oper_mm;
	}


	public void setOper_mm(String oper_mm) {
		this.oper_mm = oper_mm;
	}


	public String getAtm_code() {
		return atm_code;
	}


	public void setAtm_code(String atm_code) {
		this.atm_code = atm_code;
	}


	public String getOperation_id() {
		return operation_id;
	}


	public void setOperation_id(String operation_id) {
		this.operation_id = operation_id;
	}


	public String getUser() {
		return user;
	}


	public void setUser(String user) {
		this.user = user;
	}


	public String getPan() {
		return pan;
	}


	public void setPan(String pan) {
		this.pan = pan;
	}


	public String getAmount() {
		return amount;
	}


	public void setAmount(String amount) {
		this.amount = amount;
	}


	public String getFee() {
		return fee;
	}


	public void setFee(String fee) {
		this.fee = fee;
	}


	public String getResult() {
		return result;
	}


	public void setResult(String result) {
		this.result = result;
	}


	public String getDescription_result() {
		return description_result;
	}


	public void setDescription_result(String description_result) {
		this.description_result = description_result;
	}


	public String getEquens_result() {
		return equens_result;
	}


	public void setEquens_result(String equens_result) {
		this.equens_result = equens_result;
	}


	public String getAtm_result() {
		return atm_result;
	}


	public void setAtm_result(String atm_result) {
		this.atm_result = atm_result;
	}


	public String getFlusso_contab() {
		return flusso_contab;
	}


	public void setFlusso_contab(String flusso_contab) {
		this.flusso_contab = flusso_contab;
	}


	public String getDate_sent_contab() {
		return date_sent_contab;
	}


	public void setDate_sent_contab(String date_sent_contab) {
		this.date_sent_contab = date_sent_contab;
	}


	public String getRrn_pos_addeb() {
		return rrn_pos_addeb;
	}


	public void setRrn_pos_addeb(String rrn_pos_addeb) {
		this.rrn_pos_addeb = rrn_pos_addeb;
	}


	public String getOper_type() {
		return oper_type;
	}


	public void setOper_type(String oper_type) {
		this.oper_type = oper_type;
	}


	public String getServizioDecode() {
		return servizioDecode;
	}


	public void setServizioDecode(String servizioDecode) {
		this.servizioDecode = servizioDecode;
	}




}
