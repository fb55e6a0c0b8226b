/*
 * Holds the values of a Struts price-list form for a resource in which several province codes can
 * be chosen together. Struts fills the fields through the setters and then calls validate before
 * the action runs. toPojo returns null and fromPojo returns at once, so validate is the only step
 * with logic, and nothing is copied to or from an entity.
 */
package it.keyclient.atm.web.struts.forms;

import it.keyclient.atm.util.AtmUtil;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.data.BasicPojo;
import it.softeam.weblibrary.util.StringUtil;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class EditAtmListinoFornitoriAtmMultiploForm extends ActionForm implements IBasicForm {

  private static final long serialVersionUID = 1L;

  private String id;
  private String codTipoLavoroForm;
  private String codFornitoreForm;
  private String codSoluzioneForm;
  private String codRisorsaForm;
  private String descrRisorsaForm;
  private String atmListinoPrezzoForm;
  private String atmListinoLivServizioForm;
  private String atmListinoFCanoneForm;
  /**
   * Kept as an array so all values of the repeated province parameter are bound. It stays null
   * until the setter is called.
   */
  private String[] codProvinciaForm;

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public String getCodTipoLavoroForm() {
    return codTipoLavoroForm;
  }

  public void setCodTipoLavoroForm(String codTipoLavoroForm) {
    this.codTipoLavoroForm = codTipoLavoroForm;
  }

  public String getCodFornitoreForm() {
    return codFornitoreForm;
  }

  public void setCodFornitoreForm(String codFornitoreForm) {
    this.codFornitoreForm = codFornitoreForm;
  }

  public String getCodSoluzioneForm() {
    return codSoluzioneForm;
  }

  public void setCodSoluzioneForm(String codSoluzioneForm) {
    this.codSoluzioneForm = codSoluzioneForm;
  }

  public String getCodRisorsaForm() {
    return codRisorsaForm;
  }

  public void setCodRisorsaForm(String codRisorsaForm) {
    this.codRisorsaForm = codRisorsaForm;
  }

  public String getDescrRisorsaForm() {
    return descrRisorsaForm;
  }

  public void setDescrRisorsaForm(String descrRisorsaForm) {
    this.descrRisorsaForm = descrRisorsaForm;
  }

  public String getAtmListinoPrezzoForm() {
    return atmListinoPrezzoForm;
  }

  public void setAtmListinoPrezzoForm(String atmListinoPrezzoForm) {
    this.atmListinoPrezzoForm = atmListinoPrezzoForm;
  }

  public String getAtmListinoLivServizioForm() {
    return atmListinoLivServizioForm;
  }

  public void setAtmListinoLivServizioForm(String atmListinoLivServizioForm) {
    this.atmListinoLivServizioForm = atmListinoLivServizioForm;
  }

  public String getAtmListinoFCanoneForm() {
    return atmListinoFCanoneForm;
  }

  public void setAtmListinoFCanoneForm(String atmListinoFCanoneForm) {
    this.atmListinoFCanoneForm = atmListinoFCanoneForm;
  }

  public String[] getCodProvinciaForm() {
    return codProvinciaForm;
  }

  public void setCodProvinciaForm(String[] codProvinciaForm) {
    this.codProvinciaForm = codProvinciaForm;
  }

  /**
   * The instance passed in is ignored and null is returned. The fromPojo below likewise changes no
   * field.
   */
  @Override
  public BasicPojo toPojo(Serializable instance) throws BusinessException {
    return null;
  }

  @Override
  public void fromPojo(BasicPojo pojo) {

    return;
  }
  /**
   * The rule applies only when AtmUtil reports the 'conferma' operation. Other operations get an
   * empty ActionErrors and pass.
   */
  @Override
  public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {

    ActionErrors errors = new ActionErrors();
    if ("conferma".equals(AtmUtil.getOperazione(request))) {
      // Fails when the canone flag and the work type code are both non-empty, adding one message
      // under 'errore'. For example, a blank work type with the flag set passes.
      if (StringUtil.isNotEmpty(getAtmListinoFCanoneForm()) && StringUtil.isNotEmpty(getCodTipoLavoroForm()))
        errors.add("errore", new ActionMessage("error.validate.CanoneCodLavoroListinoFornitori"));
    }
    return errors;
  }
}
