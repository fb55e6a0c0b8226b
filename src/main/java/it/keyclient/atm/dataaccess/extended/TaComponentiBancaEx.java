/*
 * Wraps one TaComponentiBanca table object and four loose string values that live beside it in the
 * same extended DTO. The table object and the strings are independent: the two-argument-free and
 * table-object constructors leave the strings null, the four-string constructor leaves the table
 * object null, and the setters can fill either side later.
 */
package it.keyclient.atm.dataaccess.extended;

import it.keyclient.atm.dataaccess.generated.TaComponentiBanca;

/**
 * Extended DTO class for TaComponentiBanca table object.
 */
public class TaComponentiBancaEx
  extends GenericEx
{
  private static final long serialVersionUID = 1L;

  /**
   * TaComponentiBanca Table Object.
   */
  private TaComponentiBanca taComponentiBanca = null;
  /**
   * These four values are not read from or written to taComponentiBanca; they are only set by the
   * four-string constructor or their own setters.
   */
  private String fErogComponenteEx;
  private String codiceComponenteEx;
  private String codiceSoluzioneEx;
  private String descPropAtmEx;

  
  /**
   * Default constructor for Objects without a TableObject defined.
   */
  public TaComponentiBancaEx ()
  {
    super();
  }

  /**
   * Default constructor for Objects with a TableObject defined.
   * 
   * @param pTaComponentiBanca
   *          TaComponentiBanca Object
   */
  public TaComponentiBancaEx (TaComponentiBanca pTaComponentiBanca)
  {
    super();
    this.taComponentiBanca = pTaComponentiBanca;
  }

  /**
   * Arguments map in order to fErogComponenteEx, codiceComponenteEx, codiceSoluzioneEx and
   * descPropAtmEx; getTaComponentiBanca then returns null until setTaComponentiBanca is called.
   */
  public TaComponentiBancaEx(String fErog, String cComp, String cS, String dPA) {
	  super();
	  this.fErogComponenteEx=fErog;
	  this.codiceComponenteEx=cComp;
	  this.codiceSoluzioneEx=cS;
	  this.descPropAtmEx= dPA;
	}
  
  /**
   * Getter for taComponentiBanca Table Object.
   */
  public TaComponentiBanca getTaComponentiBanca ()
  {
    return taComponentiBanca;
  }

  /**
   * Setter for taComponentiBanca Table Object.
   */
  public void setTaComponentiBanca (TaComponentiBanca pTaComponentiBanca)
  {
    this.taComponentiBanca = pTaComponentiBanca;
  }

/**
 * Lower-case f after "get" keeps the accessor pair matching the field name fErogComponenteEx.
 */
public String getfErogComponenteEx() {
  	return fErogComponenteEx;
  }

public void setfErogComponenteEx(String pF_EROG_COMPONENTE) {
  	fErogComponenteEx = pF_EROG_COMPONENTE;
  }

public String getCodiceComponenteEx() {
  	return codiceComponenteEx;
  }

public void setCodiceComponenteEx(String pCODICE_COMPONENTE) {
  	codiceComponenteEx = pCODICE_COMPONENTE;
  }

public String getCodiceSoluzioneEx() {
  	return codiceSoluzioneEx;
  }

public void setCodiceSoluzioneEx(String pCODICE_SOLUZIONE) {
  	codiceSoluzioneEx = pCODICE_SOLUZIONE;
  }

public String getDescPropAtmEx() {
  	return descPropAtmEx;
  }

public void setDescPropAtmEx(String pDESC_PROP_ATM) {
  	descPropAtmEx = pDESC_PROP_ATM;
  }
  
}
