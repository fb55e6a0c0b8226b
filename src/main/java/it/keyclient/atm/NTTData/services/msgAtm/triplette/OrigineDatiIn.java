// The product's Axis 1.4 client class, re-written from its callers.
package it.keyclient.atm.NTTData.services.msgAtm.triplette;

/**
 * Origin of the request data, sent with every request.
 */
public class OrigineDatiIn implements java.io.Serializable {
    /**
     * The three codes are plain strings with no check on length or content; null is kept as is.
     */
    private java.lang.String co_com;

    private java.lang.String co_ven;

    private java.lang.String co_grp;

    public OrigineDatiIn() {
    }

    /**
     * Arguments are taken in the order co_com, co_ven, co_grp; since all are strings, swapping two
     * compiles and goes unnoticed.
     */
    public OrigineDatiIn(
           java.lang.String co_com,
           java.lang.String co_ven,
           java.lang.String co_grp) {
           this.co_com = co_com;
           this.co_ven = co_ven;
           this.co_grp = co_grp;
    }

    public java.lang.String getCo_com() {
        return co_com;
    }

    /**
     * Each setter replaces one code and leaves the other two unchanged.
     */
    public void setCo_com(java.lang.String co_com) {
        this.co_com = co_com;
    }

    public java.lang.String getCo_ven() {
        return co_ven;
    }

    public void setCo_ven(java.lang.String co_ven) {
        this.co_ven = co_ven;
    }

    public java.lang.String getCo_grp() {
        return co_grp;
    }

    public void setCo_grp(java.lang.String co_grp) {
        this.co_grp = co_grp;
    }
}
