/*
 * Maps one price-list row between its persistent entity and the comma-decimal strings the Struts
 * page uses. fromPojo walks the entity's resource, its solution, the supplier, the work type and
 * the province to fill the codes, and turns the two decimals and the canone flag into display
 * strings. toPojo goes the other way only for price and service level: it parses them back to
 * BigDecimal and stamps the modification time, so the codes, flag and province in the form are not
 * written by it. A value shown by fromPojo parses back to the same number in toPojo.
 */
package it.keyclient.atm.web.struts.forms;

import it.keyclient.atm.dataaccess.generated.AtmListinoFornitoriAtm;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.data.BasicPojo;
import it.softeam.weblibrary.util.StringUtil;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;

import org.apache.struts.action.ActionForm;

public class EditAtmListinoFornitoriAtmForm extends ActionForm implements IBasicForm {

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
  private String codProvinciaForm;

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

  public String getCodSoluzioneForm() {
    return codSoluzioneForm;
  }

  public void setCodSoluzioneForm(String codSoluzioneForm) {
    this.codSoluzioneForm = codSoluzioneForm;
  }

  public String getCodProvinciaForm() {
    return codProvinciaForm;
  }

  public void setCodProvinciaForm(String codProvinciaForm) {
    this.codProvinciaForm = codProvinciaForm;
  }

  @Override
  public BasicPojo toPojo(Serializable instance) throws BusinessException {

    // The caller must pass an existing AtmListinoFornitoriAtm. That same object is updated in
    // place and returned.
    AtmListinoFornitoriAtm fornAtm = (AtmListinoFornitoriAtm)instance;

    String prezzoListino = getAtmListinoPrezzoForm();

    // Italian number format: drop thousands separators, comma becomes the decimal point
    if (StringUtil.isNotEmpty(prezzoListino)) {
      prezzoListino = prezzoListino.replace(".", "");
      prezzoListino = prezzoListino.replace(",", ".");
    }

    // The field must hold a number, because a null or empty value reaches the BigDecimal
    // constructor unchanged and it throws. Example: '1.234,50' becomes '1234,50' and then
    // '1234.50'.
    BigDecimal prezzoList = new BigDecimal(prezzoListino);

    fornAtm.setAtmListinoPrezzo(prezzoList);

    String livServizio = getAtmListinoLivServizioForm();

    // Uses the same conversion as the price, so '0,95' is stored as 0.95 and '1.000' as 1000.
    if (StringUtil.isNotEmpty(livServizio)) {
      livServizio = livServizio.replace(".", "");
      livServizio = livServizio.replace(",", ".");
    }

    BigDecimal livServ = new BigDecimal(livServizio);

    fornAtm.setAtmListinoLivServizio(livServ);

    // The modification date is the server's current time at the moment of conversion, not a value
    // taken from the form.
    Calendar calendar = Calendar.getInstance();

    Date dataMod = calendar.getTime();

    fornAtm.setAtmListinoDtMod(dataMod);

    return fornAtm;
  }

  @Override
  public void fromPojo(BasicPojo pojo) {

    // The entity must have its id, resource, the resource's solution and its supplier set. A null
    // in any of them makes the calls below throw NullPointerException.
    AtmListinoFornitoriAtm fornAtm = (AtmListinoFornitoriAtm)pojo;

    setId(fornAtm.getAtmListinoId().toString());

    setCodRisorsaForm(fornAtm.getAnRisorsa().getCodRisorsa());
    setDescrRisorsaForm(fornAtm.getAnRisorsa().getDescr());

    setCodSoluzioneForm(fornAtm.getAnRisorsa().getAnSolris().getCodSol());

    setCodFornitoreForm(fornAtm.getAnFornitore().getCodFornitore());

    // The work type is optional, and a null maps to an empty string so the field never keeps an
    // older code.
    if (fornAtm.getTaTipoLavoro() != null)
      setCodTipoLavoroForm(fornAtm.getTaTipoLavoro().getCodTipolavoro());
    else
      setCodTipoLavoroForm("");

    // BigDecimal.toString gives a dot decimal with no grouping, and the dot is swapped for a
    // comma. For example, 1234.50 shows as '1234,50', which toPojo parses back to 1234.50. A null
    // price leaves the field as it was.
    if (fornAtm.getAtmListinoPrezzo() != null) {
      String prezzo = fornAtm.getAtmListinoPrezzo().toString();
      prezzo = prezzo.replace(".", ",");
      setAtmListinoPrezzoForm(prezzo);
    }

    if (fornAtm.getAtmListinoLivServizio() != null) {
      String livServizio = fornAtm.getAtmListinoLivServizio().toString();
      livServizio = livServizio.replace(".", ",");
      setAtmListinoLivServizioForm(livServizio);
    }

    // Only the stored value 'S' maps to 'true'. Null, empty or any other value becomes an empty
    // string, the same state that validate treats as the flag being off.
    if (StringUtil.isNotEmpty(fornAtm.getAtmListinoFCanone())) {
      if (fornAtm.getAtmListinoFCanone().equals("S"))
        setAtmListinoFCanoneForm("true");
      else
        setAtmListinoFCanoneForm("");
    }
    else
      setAtmListinoFCanoneForm("");

    // A null province leaves codProvinciaForm untouched rather than clearing it.
    if (fornAtm.getAnProvincia() != null)
      setCodProvinciaForm(fornAtm.getAnProvincia().getCodProvincia());

    return;
  }
}
