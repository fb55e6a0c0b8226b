package it.keyclient.atm.web.struts.forms;

import it.keyclient.atm.dataaccess.generated.AnCausbloc;
import it.keyclient.atm.dataaccess.generated.AnCausblocDAO;
import it.keyclient.atm.dataaccess.generated.AtmOrdineAssistenza;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.data.BasicPojo;
import it.softeam.weblibrary.util.StringUtil;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.apache.struts.action.ActionForm;

/**
 * Struts form for blocking an assistance order. fromPojo fills display strings from an
 * AtmOrdineAssistenza, and toPojo applies the chosen block reason to one.
 */
public class EditAtmOrdAssBloccoForm extends ActionForm implements IBasicForm {

	private String numeroOrdineForm;
	private String codAbiForm;
	private String codAtmForm;
	private String tipoLavoroForm;
	private String ragSocClienteForm;
	private String codAccessorioForm;
	private String descrAccessorioForm;
	private String codTipoLavoroForm;
	private String descrTipoLavoroForm;
	private String codMalfunzioneForm;
	private String tipoOrdAssForm;
	private String dtInsForm;
	private String workorderForm;
	private String ubicazioneClienteForm;
	private String tipoUbiClienteForm;
	private String codAgClienteForm;
	private String dtBloccoForm;
	private String codBloccoOrdineForm;
	private String descrBloccoOrdineForm;
	private String noteBloccoForm;
	
	/**
	 * @return il numeroOrdineForm
	 */
	public String getNumeroOrdineForm() {
		return numeroOrdineForm;
	}
	/**
	 * @param numeroOrdineForm il numeroOrdineForm da settare
	 */
	public void setNumeroOrdineForm(String numeroOrdineForm) {
		this.numeroOrdineForm = numeroOrdineForm;
	}
	/**
	 * @return il codAbiForm
	 */
	public String getCodAbiForm() {
		return codAbiForm;
	}
	/**
	 * @param codAbiForm il codAbiForm da settare
	 */
	public void setCodAbiForm(String codAbiForm) {
		this.codAbiForm = codAbiForm;
	}
	/**
	 * @return il codAtmForm
	 */
	public String getCodAtmForm() {
		return codAtmForm;
	}
	/**
	 * @param codAtmForm il codAtmForm da settare
	 */
	public void setCodAtmForm(String codAtmForm) {
		this.codAtmForm = codAtmForm;
	}
	/**
	 * @return il tipoLavoroForm
	 */
	public String getTipoLavoroForm() {
		return tipoLavoroForm;
	}
	/**
	 * @param tipoLavoroForm il tipoLavoroForm da settare
	 */
	public void setTipoLavoroForm(String tipoLavoroForm) {
		this.tipoLavoroForm = tipoLavoroForm;
	}
	/**
	 * @return il ragSocClienteForm
	 */
	public String getRagSocClienteForm() {
		return ragSocClienteForm;
	}
	/**
	 * @param ragSocClienteForm il ragSocClienteForm da settare
	 */
	public void setRagSocClienteForm(String ragSocClienteForm) {
		this.ragSocClienteForm = ragSocClienteForm;
	}
	/**
	 * @return il codAccessorioForm
	 */
	public String getCodAccessorioForm() {
		return codAccessorioForm;
	}
	/**
	 * @param codAccessorioForm il codAccessorioForm da settare
	 */
	public void setCodAccessorioForm(String codAccessorioForm) {
		this.codAccessorioForm = codAccessorioForm;
	}
	/**
	 * @return il descrAccessorioForm
	 */
	public String getDescrAccessorioForm() {
		return descrAccessorioForm;
	}
	/**
	 * @param descrAccessorioForm il descrAccessorioForm da settare
	 */
	public void setDescrAccessorioForm(String descrAccessorioForm) {
		this.descrAccessorioForm = descrAccessorioForm;
	}
	/**
	 * @return il codTipoLavoroForm
	 */
	public String getCodTipoLavoroForm() {
		return codTipoLavoroForm;
	}
	/**
	 * @param codTipoLavoroForm il codTipoLavoroForm da settare
	 */
	public void setCodTipoLavoroForm(String codTipoLavoroForm) {
		this.codTipoLavoroForm = codTipoLavoroForm;
	}

	/**
	 * @return il descrTipoLavoroForm
	 */
	public String getDescrTipoLavoroForm() {
		return descrTipoLavoroForm;
	}

	/**
	 * @param descrTipoLavoroForm il descrTipoLavoroForm da settare
	 */
	public void setDescrTipoLavoroForm(String descrTipoLavoroForm) {
		this.descrTipoLavoroForm = descrTipoLavoroForm;
	}

	/**
	 * @return il codMalfunzioneForm
	 */
	public String getCodMalfunzioneForm() {
		return codMalfunzioneForm;
	}
	/**
	 * @param codMalfunzioneForm il codMalfunzioneForm da settare
	 */
	public void setCodMalfunzioneForm(String codMalfunzioneForm) {
		this.codMalfunzioneForm = codMalfunzioneForm;
	}
	/**
	 * @return il tipoOrdAssForm
	 */
	public String getTipoOrdAssForm() {
		return tipoOrdAssForm;
	}
	/**
	 * @param tipoOrdAssForm il tipoOrdAssForm da settare
	 */
	public void setTipoOrdAssForm(String tipoOrdAssForm) {
		this.tipoOrdAssForm = tipoOrdAssForm;
	}
	/**
	 * @return il dtInsForm
	 */
	public String getDtInsForm() {
		return dtInsForm;
	}
	/**
	 * @param dtInsForm il dtInsForm da settare
	 */
	public void setDtInsForm(String dtInsForm) {
		this.dtInsForm = dtInsForm;
	}
	/**
	 * @return il workorderForm
	 */
	public String getWorkorderForm() {
		return workorderForm;
	}
	/**
	 * @param workorderForm il workorderForm da settare
	 */
	public void setWorkorderForm(String workorderForm) {
		this.workorderForm = workorderForm;
	}
	/**
	 * @return il ubicazioneClienteForm
	 */
	public String getUbicazioneClienteForm() {
		return ubicazioneClienteForm;
	}
	/**
	 * @param ubicazioneClienteForm il ubicazioneClienteForm da settare
	 */
	public void setUbicazioneClienteForm(String ubicazioneClienteForm) {
		this.ubicazioneClienteForm = ubicazioneClienteForm;
	}
	/**
	 * @return il tipoUbiClienteForm
	 */
	public String getTipoUbiClienteForm() {
		return tipoUbiClienteForm;
	}
	/**
	 * @param tipoUbiClienteForm il tipoUbiClienteForm da settare
	 */
	public void setTipoUbiClienteForm(String tipoUbiClienteForm) {
		this.tipoUbiClienteForm = tipoUbiClienteForm;
	}
	/**
	 * @return il codAgClienteForm
	 */
	public String getCodAgClienteForm() {
		return codAgClienteForm;
	}
	/**
	 * @param codAgClienteForm il codAgClienteForm da settare
	 */
	public void setCodAgClienteForm(String codAgClienteForm) {
		this.codAgClienteForm = codAgClienteForm;
	}
	/**
	 * @return il codBloccoOrdineForm
	 */
	public String getCodBloccoOrdineForm() {
		return codBloccoOrdineForm;
	}
	/**
	 * @param codBloccoOrdineForm il codBloccoOrdineForm da settare
	 */
	public void setCodBloccoOrdineForm(String codBloccoOrdineForm) {
		this.codBloccoOrdineForm = codBloccoOrdineForm;
	}
	/**
	 * @return il descrBloccoOrdineForm
	 */
	public String getDescrBloccoOrdineForm() {
		return descrBloccoOrdineForm;
	}
	/**
	 * @param descrBloccoOrdineForm il descrBloccoOrdineForm da settare
	 */
	public void setDescrBloccoOrdineForm(String descrBloccoOrdineForm) {
		this.descrBloccoOrdineForm = descrBloccoOrdineForm;
	}
	/**
	 * @return il noteBloccoForm
	 */
	public String getNoteBloccoForm() {
		return noteBloccoForm;
	}
	/**
	 * @param noteBloccoForm il noteBloccoForm da settare
	 */
	public void setNoteBloccoForm(String noteBloccoForm) {
		this.noteBloccoForm = noteBloccoForm;
	}
	/**
	 * @return il dtBloccoForm
	 */
	public String getDtBloccoForm() {
		return dtBloccoForm;
	}
	/**
	 * @param dtBloccoForm il dtBloccoForm da settare
	 */
	public void setDtBloccoForm(String dtBloccoForm) {
		this.dtBloccoForm = dtBloccoForm;
	}

	/**
	 * instance must be an AtmOrdineAssistenza and is changed in place. The return value is always
	 * null.
	 */
	@Override
	public BasicPojo toPojo(Serializable instance) throws BusinessException {
		String codBlocco=getCodBloccoOrdineForm();
		// An empty code and a code with no matching reason give the same BusinessException
		// message.
		if(StringUtil.isEmpty(codBlocco))
			throw new BusinessException("Causale di blocco inesistente.");
		AnCausblocDAO blocDAO = new AnCausblocDAO();
		AnCausbloc causale;
		// The code must be numeric: "12" becomes 12L, while "12a" makes Long.parseLong throw
		// NumberFormatException.
		causale = blocDAO.findById(Long.parseLong(codBlocco));
		if(causale==null)
			throw new BusinessException("Causale di blocco inesistente.");
		((AtmOrdineAssistenza)instance).setAnCausbloc(causale);
		
		// Only the flag value "S" changes the order status to "30"; any other value leaves the
		// status as it was.
		if (causale.getFRecesso().equals("S")){
			((AtmOrdineAssistenza)instance).setStatoOrdine("30");
		}
		// A non-zero block code keeps an existing block date and stamps the current time only when
		// none is set, so saving again does not move the date. Code 0 removes the block date.
		if (causale.getCodBlocco()!=0){
			if (((AtmOrdineAssistenza)instance).getDtBlocco()==null) {
				((AtmOrdineAssistenza)instance).setDtBlocco(Calendar.getInstance().getTime());
			}
		}else{
			((AtmOrdineAssistenza)instance).setDtBlocco(null);
		}
		// Empty notes leave the temporary block notes on the order unchanged.
		if (StringUtil.isNotEmpty(this.getNoteBloccoForm())) 
			((AtmOrdineAssistenza)instance).setNoteBloccoTemp(this.getNoteBloccoForm());
		return null;
	}
	
	@SuppressWarnings("unused")
	public void fromPojo(BasicPojo pojo) {
		// df shows the insertion time down to seconds, and dfSoloData shows the block date without
		// the time.
		DateFormat df = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
		DateFormat dfSoloData = new SimpleDateFormat("dd/MM/yyyy");
		DateFormat dfSoloOre = new SimpleDateFormat("HH:mm");
		
		// The pojo must be a non-null AtmOrdineAssistenza. Its terminal, work type, store,
		// malfunction, block reason and insertion date are all dereferenced without checks.
		AtmOrdineAssistenza ordAss = (AtmOrdineAssistenza)pojo;
		
		setNumeroOrdineForm(ordAss.getNumOrdine().toString());
		setCodAbiForm(ordAss.getAtmTermTest().getId().getAtmTtAbi());
		setCodAtmForm(ordAss.getAtmTermTest().getId().getAtmTtCodAtm());
		setDescrTipoLavoroForm(ordAss.getTaTipoLavoro().getDescr());
		setRagSocClienteForm(ordAss.getAnStabi().getAnCliente().getRagSoc());
		setDescrAccessorioForm(ordAss.getDescrAccessorio());
		setCodTipoLavoroForm(ordAss.getTaTipoLavoro().getCodTipolavoro());
		// No accessory code means the order concerns the ATM itself.
		if(ordAss.getCodAccessorio()==null)
			setTipoOrdAssForm("PER ATM");
		else	
			setTipoOrdAssForm("PER ACCESSORIO");
		// This field receives the malfunction's description, not its code.
		setCodMalfunzioneForm(ordAss.getAnMalfunzione().getDescr());
		setWorkorderForm(ordAss.getWorkorder());
		setDtInsForm(df.format(ordAss.getDtIns().getTime()));
		setUbicazioneClienteForm(ordAss.getAnStabi().getInsegna());
		// Only exactly "A" shows "Agenzia"; every other value shows "Distaccamento".
		if(ordAss.getAnStabi().getAtmTipoUbi().equals("A"))
			setTipoUbiClienteForm("Agenzia");
		else
			setTipoUbiClienteForm("Distaccamento");
		setCodAgClienteForm(ordAss.getAnStabi().getCodFiliale());
		// The block code is shown as its numeric text, which is the form toPojo parses back with
		// Long.parseLong.
		setCodBloccoOrdineForm(ordAss.getAnCausbloc().getCodBlocco().toString());
		setDescrBloccoOrdineForm(ordAss.getAnCausbloc().getDescr());
		// Without a block date, dtBloccoForm keeps its previous value.
		if (ordAss.getDtBlocco()!=null)
			setDtBloccoForm(dfSoloData.format(ordAss.getDtBlocco()));
	}
}
