/*
 * Common read-only view over one operation detail, implemented by the inquiry, withdrawal,
 * telepayment and deposit wrappers. Each one returns its own one-letter code from getType and maps
 * its type-specific fields onto getId, getCod_sottotipo and getEsito.
 */
package it.keyclient.atm.NTTData.services.msgAtm.bean;

public interface SingleMsgAtmProd {

	public String getType();
    public String getId();
    public String getCod_abi();
    public String getId_esecuzione();
    public String getDt_host();
    public String getDt_gdf();
    public String getNum_righe_gdf();
    public String getCod_atm();
    public String getNum_operazione();
    public String getNote();
    public String getFlag_completed();
    public String getFlag_closed();
    public String getCod_mex_ricevuti();
    public String getMex_ricevuti();
    public String getCod_sottotipo();
    public String getEsito();
	
}
