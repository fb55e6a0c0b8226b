// The product's Axis 1.4 client class, re-written from its callers.
package it.keyclient.atm.equens.services.telepagamenti.response;

/**
 * One payment returned by the X59505 operation. Amount and fee are in cents.
 */
public class ProgramInterfaceWsget_list_outRicarica_tel implements java.io.Serializable {
    /**
     * service_ric, atm_code, operation_id, amount and fee are Axis unsigned wrappers, so none of
     * them can hold a negative value. Their getters return null when the field was never set.
     */
    private org.apache.axis.types.UnsignedInt service_ric;

    private java.lang.String channel;

    /**
     * The operation time comes as three separate Strings, oper_date, oper_hr and oper_mm. This
     * class neither joins nor parses them.
     */
    private java.lang.String oper_date;

    private java.lang.String oper_hr;

    private java.lang.String oper_mm;

    /**
     * atm_code is an UnsignedShort from 0 to 65535, the same type as the atm field of the search
     * key.
     */
    private org.apache.axis.types.UnsignedShort atm_code;

    /**
     * operation_id is numeric, while oper_num in the search key is a String, so comparing the two
     * needs a conversion.
     */
    private org.apache.axis.types.UnsignedInt operation_id;

    /**
     * user and pan are plain Strings, kept exactly as set.
     */
    private java.lang.String user;

    private java.lang.String pan;

    /**
     * An amount of 1050 with a fee of 100 stands for 10.50 plus 1.00. Adding the two as longs
     * gives 1150 cents.
     */
    private org.apache.axis.types.UnsignedInt amount;

    private org.apache.axis.types.UnsignedInt fee;

    /**
     * result, description_result and atm_result are separate String outcomes. No field here is
     * derived from another, so each must be read on its own.
     */
    private java.lang.String result;

    private java.lang.String description_result;

    private java.lang.String equens_result;

    private java.lang.String atm_result;

    /**
     * flusso_contab and date_sent_contab are kept as returned. date_sent_contab is a String, not a
     * Date, so nothing is parsed when the response arrives.
     */
    private java.lang.String flusso_contab;

    private java.lang.String date_sent_contab;

    /**
     * rrn_pos_addeb and oper_type are plain Strings, copied in by their setters without any check.
     */
    private java.lang.String rrn_pos_addeb;

    private java.lang.String oper_type;

    /**
     * Every field starts null, so a getter for a field that was never set returns null rather than
     * a default such as 0.
     */
    public ProgramInterfaceWsget_list_outRicarica_tel() {
    }

    public org.apache.axis.types.UnsignedInt getService_ric() {
        return service_ric;
    }

    public void setService_ric(org.apache.axis.types.UnsignedInt service_ric) {
        this.service_ric = service_ric;
    }

    public java.lang.String getChannel() {
        return channel;
    }

    public void setChannel(java.lang.String channel) {
        this.channel = channel;
    }

    public java.lang.String getOper_date() {
        return oper_date;
    }

    public void setOper_date(java.lang.String oper_date) {
        this.oper_date = oper_date;
    }

    public java.lang.String getOper_hr() {
        return oper_hr;
    }

    public void setOper_hr(java.lang.String oper_hr) {
        this.oper_hr = oper_hr;
    }

    public java.lang.String getOper_mm() {
        return oper_mm;
    }

    public void setOper_mm(java.lang.String oper_mm) {
        this.oper_mm = oper_mm;
    }

    public org.apache.axis.types.UnsignedShort getAtm_code() {
        return atm_code;
    }

    public void setAtm_code(org.apache.axis.types.UnsignedShort atm_code) {
        this.atm_code = atm_code;
    }

    public org.apache.axis.types.UnsignedInt getOperation_id() {
        return operation_id;
    }

    public void setOperation_id(org.apache.axis.types.UnsignedInt operation_id) {
        this.operation_id = operation_id;
    }

    public java.lang.String getUser() {
        return user;
    }

    public void setUser(java.lang.String user) {
        this.user = user;
    }

    public java.lang.String getPan() {
        return pan;
    }

    public void setPan(java.lang.String pan) {
        this.pan = pan;
    }

    public org.apache.axis.types.UnsignedInt getAmount() {
        return amount;
    }

    public void setAmount(org.apache.axis.types.UnsignedInt amount) {
        // The setter keeps the passed wrapper reference, so later changes to that object show
        // through this getter.
        this.amount = amount;
    }

    public org.apache.axis.types.UnsignedInt getFee() {
        return fee;
    }

    public void setFee(org.apache.axis.types.UnsignedInt fee) {
        this.fee = fee;
    }

    public java.lang.String getResult() {
        return result;
    }

    public void setResult(java.lang.String result) {
        this.result = result;
    }

    public java.lang.String getDescription_result() {
        return description_result;
    }

    public void setDescription_result(java.lang.String description_result) {
        this.description_result = description_result;
    }

    public java.lang.String getEquens_result() {
        return equens_result;
    }

    public void setEquens_result(java.lang.String equens_result) {
        this.equens_result = equens_result;
    }

    public java.lang.String getAtm_result() {
        return atm_result;
    }

    public void setAtm_result(java.lang.String atm_result) {
        this.atm_result = atm_result;
    }

    public java.lang.String getFlusso_contab() {
        return flusso_contab;
    }

    public void setFlusso_contab(java.lang.String flusso_contab) {
        this.flusso_contab = flusso_contab;
    }

    public java.lang.String getDate_sent_contab() {
        return date_sent_contab;
    }

    public void setDate_sent_contab(java.lang.String date_sent_contab) {
        this.date_sent_contab = date_sent_contab;
    }

    public java.lang.String getRrn_pos_addeb() {
        return rrn_pos_addeb;
    }

    public void setRrn_pos_addeb(java.lang.String rrn_pos_addeb) {
        this.rrn_pos_addeb = rrn_pos_addeb;
    }

    public java.lang.String getOper_type() {
        return oper_type;
    }

    public void setOper_type(java.lang.String oper_type) {
        this.oper_type = oper_type;
    }
}
