/*
 * Struts form for editing a project's description. fromPojo copies the description out of an
 * AtmProgetto, and toPojo writes it back, creating a new AtmProgetto when given null and stamping
 * an insertion or last-modified date.
 */
package it.keyclient.atm.web.struts.forms;

import it.keyclient.atm.dataaccess.generated.AtmProgetto;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.data.BasicPojo;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;
import java.util.Date;

import org.apache.struts.action.ActionForm;

public class EditAtmProgettoForm extends ActionForm implements IBasicForm {

  private static final long serialVersionUID = 1L;

  private String descrizione = "";

  private String progettoForm = "";

  /**
   * costruttore
   */
  public EditAtmProgettoForm() {
    super();
  }

  @Override
  public BasicPojo toPojo(Serializable pojo) throws BusinessException {

    // A null pojo means insert mode: a new AtmProgetto is created and gets an insertion date. An
    // existing one gets a last-modified date instead.
    boolean insertMode = false;

    if (pojo == null) {
      pojo = new AtmProgetto();
      insertMode = true;
    }

    AtmProgetto pro = (AtmProgetto) pojo;

    if (insertMode)
      pro.setAtmProDtIns(new Date());
    else
      pro.setAtmProDtUltmod(new Date());

    // Only the description is written back; progettoForm is not copied to the pojo.
    pro.setAtmProDesc(descrizione);
    return pro;
  }

  public void fromPojo(BasicPojo pojo) {
    AtmProgetto pro = (AtmProgetto) pojo;
    // Replaces the empty-string default with whatever the pojo holds, which may be null.
    descrizione = pro.getAtmProDesc();

  }

  /**
   * Restituisce una stringa con la descrizione
   */
  public String getDescrizione() {
    return descrizione;
  }

  /**
   * Imposta la descrizione.
   */
  public void setDescrizione(String desc) {
    descrizione = desc;
  }

  /**
   * Restituisce il progetto
   */
  public String getProgettoForm() {
    return progettoForm;
  }

  /**
   * Imposta il progetto
   */
  public void setProgettoForm(String progettoForm) {
    this.progettoForm = progettoForm;
  }

}
