/*
 * Copies one import log entry into display strings. fromPojo takes the request id, import type,
 * log date and message from the entity's composite id and formats the date with the application's
 * web date-time pattern. toPojo returns null, so nothing flows back to the entity.
 */
package it.keyclient.atm.web.struts.forms;

import it.keyclient.atm.config.AppConfig;
import it.keyclient.atm.dataaccess.generated.AtmLogImportAtm;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.data.BasicPojo;
import it.softeam.weblibrary.util.StringUtil;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;
import java.text.SimpleDateFormat;

import org.apache.struts.action.ActionForm;

public class EditAtmLogImportAtmForm extends ActionForm implements IBasicForm {

  private static final long serialVersionUID = 1L;

  private String tipoImportazioneForm;
  private String idRichiestaForm;
  private String dataLogForm;
  private String messageLogForm;

  public String getDataLogForm() {
    return dataLogForm;
  }
  public void setDataLogForm(String dataLogForm) {
    this.dataLogForm = dataLogForm;
  }

  public String getMessageLogForm() {
    return messageLogForm;
  }

  public void setMessageLogForm(String messageLogForm) {
    this.messageLogForm = messageLogForm;
  }

  public String getTipoImportazioneForm() {
    return tipoImportazioneForm;
  }
  public void setTipoImportazioneForm(String tipoImportazioneForm) {
    this.tipoImportazioneForm = tipoImportazioneForm;
  }
  public String getIdRichiestaForm() {
    return idRichiestaForm;
  }
  public void setIdRichiestaForm(String idRichiestaForm) {
    this.idRichiestaForm = idRichiestaForm;
  }

  @Override
  public BasicPojo toPojo(Serializable instance) throws BusinessException {
    return null;
  }

  @Override
  public void fromPojo(BasicPojo pojo) {

    // A null entity returns at once and leaves every field as it was.
    if (pojo==null)
      return;

    // A new formatter is built on each call because SimpleDateFormat is not thread-safe and must
    // not be shared.
    SimpleDateFormat fmt = new SimpleDateFormat(AppConfig.FORMATO_DATA_ORA_WEB);

    AtmLogImportAtm richiesta = (AtmLogImportAtm)pojo;

    // The request id must be non-null, since toString is called before the emptiness check. Each
    // value below is set only when present, so an empty or null one leaves the earlier field value
    // in place.
    if (StringUtil.isNotEmpty(richiesta.getId().getAtmImportIdRichiesta().toString()))
      setIdRichiestaForm(richiesta.getId().getAtmImportIdRichiesta().toString());

    if (StringUtil.isNotEmpty(richiesta.getId().getAtmImportTipo()))
      setTipoImportazioneForm(richiesta.getId().getAtmImportTipo());

    // The date is formatted only when present. For example, a null log date keeps whatever
    // dataLogForm held before.
    if (richiesta.getId().getAtmImportDtLog()!=null)
      setDataLogForm(fmt.format(richiesta.getId().getAtmImportDtLog()));

    if (StringUtil.isNotEmpty(richiesta.getId().getAtmMessaggioLog()))
      setMessageLogForm(richiesta.getId().getAtmMessaggioLog());

    return;
  }
}
