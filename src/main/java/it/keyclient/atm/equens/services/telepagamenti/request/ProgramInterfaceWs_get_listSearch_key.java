// The product's Axis 1.4 client class, re-written from its callers.
package it.keyclient.atm.equens.services.telepagamenti.request;

/**
 * Search key of the X59505 payment list: ABI, ATM, channel, time range from/to, operation number,
 * PAN, service and subscriber. Dates and times are in the host format.
 */
public class ProgramInterfaceWs_get_listSearch_key implements java.io.Serializable {
    /**
     * abi and atm use the Axis unsigned wrappers, so they hold values from 0 up to 2^32-1 and
     * 2^16-1. These ranges go beyond what int and short can hold.
     */
    private org.apache.axis.types.UnsignedInt abi;

    private org.apache.axis.types.UnsignedShort atm;

    /**
     * The remaining fields are Strings stored as set, with no check on length or format. A field
     * that is never set stays null.
     */
    private java.lang.String channel;

    /**
     * from_date, from_time and from_mm give the start of the range. The end has only to_date and
     * to_time, with no minutes field.
     */
    private java.lang.String from_date;

    private java.lang.String from_time;

    private java.lang.String from_mm;

    /**
     * oper_num is a String here, while operation_id in the response is an UnsignedInt.
     */
    private java.lang.String oper_num;

    private java.lang.String pan;

    private java.lang.String service;

    private java.lang.String subscr_id;

    private java.lang.String to_date;

    private java.lang.String to_time;

    /**
     * Every field starts null, and this class does not require any of them.
     */
    public ProgramInterfaceWs_get_listSearch_key() {
    }

    public org.apache.axis.types.UnsignedInt getAbi() {
        return abi;
    }

    /**
     * The setter keeps the given wrapper object as it is. Later changes to that object show
     * through getAbi.
     */
    public void setAbi(org.apache.axis.types.UnsignedInt abi) {
        this.abi = abi;
    }

    public org.apache.axis.types.UnsignedShort getAtm() {
        return atm;
    }

    public void setAtm(org.apache.axis.types.UnsignedShort atm) {
        this.atm = atm;
    }

    public java.lang.String getChannel() {
        return channel;
    }

    public void setChannel(java.lang.String channel) {
        this.channel = channel;
    }

    public java.lang.String getFrom_date() {
        return from_date;
    }

    public void setFrom_date(java.lang.String from_date) {
        this.from_date = from_date;
    }

    public java.lang.String getFrom_time() {
        return from_time;
    }

    public void setFrom_time(java.lang.String from_time) {
        this.from_time = from_time;
    }

    public java.lang.String getFrom_mm() {
        return from_mm;
    }

    public void setFrom_mm(java.lang.String from_mm) {
        this.from_mm = from_mm;
    }

    public java.lang.String getOper_num() {
        return oper_num;
    }

    public void setOper_num(java.lang.String oper_num) {
        this.oper_num = oper_num;
    }

    public java.lang.String getPan() {
        return pan;
    }

    public void setPan(java.lang.String pan) {
        // pan is a String, so leading zeros and the full number of digits are kept exactly as
        // given.
        this.pan = pan;
    }

    public java.lang.String getService() {
        return service;
    }

    public void setService(java.lang.String service) {
        this.service = service;
    }

    public java.lang.String getSubscr_id() {
        return subscr_id;
    }

    public void setSubscr_id(java.lang.String subscr_id) {
        this.subscr_id = subscr_id;
    }

    public java.lang.String getTo_date() {
        return to_date;
    }

    public void setTo_date(java.lang.String to_date) {
        this.to_date = to_date;
    }

    public java.lang.String getTo_time() {
        return to_time;
    }

    public void setTo_time(java.lang.String to_time) {
        this.to_time = to_time;
    }
}
