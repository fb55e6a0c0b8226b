/*
 * Supplies SiProfilo drop-down option sets showing getDescr as label and getCodProfilo as value,
 * differing only in the extra first entry, and lists all profiles ordered by code.
 */
package it.keyclient.atm.dataaccess.custom;

import it.keyclient.atm.dataaccess.generated.SiProfilo;
import it.keyclient.atm.dataaccess.generated.SiProfiloDAO;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.web.html.DropDownListOptions;

import java.util.ArrayList;
import java.util.List;

public class SiProfiloDAOCustom extends SiProfiloDAO {

  /**
   * The "Qualsiasi" entry has an empty value, which the operator search treats as no profile
   * filter.
   */
  public DropDownListOptions getDropDownListOptionsDefault() {
    DropDownListOptions options = new DropDownListOptions(new SiProfilo(), "getDescr", "getCodProfilo");
    options.setOpzioneQualsiasiValue("");
    options.setOpzioneQualsiasiLabel("Qualsiasi");
    return options;
  }

  /**
   * Adds a first entry with empty label and value.
   */
  public DropDownListOptions getDropDownListOptionsNoQualsiasi() {
    DropDownListOptions options = new DropDownListOptions(new SiProfilo(), "getDescr", "getCodProfilo");
    options.setOpzioneQualsiasiValue("");
    options.setOpzioneQualsiasiLabel("");
    return options;
  }

  public DropDownListOptions getDropDownListOptionsNoOpzioneTutte() {
    DropDownListOptions options = new DropDownListOptions(new SiProfilo(), "getDescr", "getCodProfilo");
    return options;
  }

  /**
   * On InfrastructureException the error is logged and an empty list is returned instead of
   * propagating.
   */
  @Override
  public List<?> findAll() {
    List<?> list = null;
    try {
      list = find("from SiProfilo order by codProfilo");
      return list;
    } catch (InfrastructureException e) {
      logger.error("Impossibile eseguire ricerca su SiProfilo: " + e.getMessage());
      return new ArrayList<SiProfilo>();
    }

  }

}
