// The product's Axis 1.4 client class, re-written from its callers.
package it.keyclient.atm.equens.services.telepagamenti.request;

/**
 * Request of the X59505 operation.
 */
public class ProgramInterfaceWs_get_list implements java.io.Serializable {
    private it.keyclient.atm.equens.services.telepagamenti.request.ProgramInterfaceWs_get_listSearch_key search_key;

    public ProgramInterfaceWs_get_list() {
    }

    public it.keyclient.atm.equens.services.telepagamenti.request.ProgramInterfaceWs_get_listSearch_key getSearch_key() {
        return search_key;
    }

    public void setSearch_key(it.keyclient.atm.equens.services.telepagamenti.request.ProgramInterfaceWs_get_listSearch_key search_key) {
        this.search_key = search_key;
    }
}
