/*
 * Single-character codes "0" through "9" naming the ATM manufacturer, including combined pairings,
 * kept as string constants.
 */
package it.keyclient.atm.host;

public abstract class HostConst {

  public static final String COSTRUTTORE_OLIVETTI = "0";
  public static final String COSTRUTTORE_NCR = "1";
  public static final String COSTRUTTORE_IBM = "2";
  public static final String COSTRUTTORE_PHILIPS = "3";
  public static final String COSTRUTTORE_HONEYWELL = "4";
  public static final String COSTRUTTORE_NIXDORF = "5";
  public static final String COSTRUTTORE_SIGMA = "6";
  public static final String COSTRUTTORE_NIXDORF_NCR = "7";
  public static final String COSTRUTTORE_OLIVETTI_NCR = "8";
  public static final String COSTRUTTORE_SIGMA_NCR = "9";
}
