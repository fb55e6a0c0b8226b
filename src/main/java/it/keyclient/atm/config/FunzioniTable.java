/*
 * Caches AtmFunzioni records by function code in a static map that init fills, storing whole
 * records rather than the string values ConfigTable holds. Until init completes, get reads each
 * record from the database through AtmFunzioniDAO; afterwards it reads only the map.
 */
package it.keyclient.atm.config;

import it.keyclient.atm.dataaccess.generated.AtmFunzioni;
import it.keyclient.atm.dataaccess.generated.AtmFunzioniDAO;

import java.util.HashMap;
import java.util.List;

import org.apache.log4j.Logger;

public abstract class FunzioniTable {

    protected static Logger logger = Logger.getLogger("it.keyclient.atm");

    protected static HashMap<String, AtmFunzioni> keys;

    protected static boolean inizialized = false;

    public static void init(List<AtmFunzioni> tbFunzioniParam)
            throws Exception {
        // Records with the same function code overwrite one another, so the last one in the list
        // is kept. The map holds the list's own objects, so a change made to a returned record is
        // seen by later callers of get.
        keys = new HashMap<String, AtmFunzioni>();

        logger.debug("Avvio Inizializzazione tabella parametri di configurazione DB");

        for (int i = 0; i < tbFunzioniParam.size(); i++) {
            keys.put(tbFunzioniParam.get(i).getCodFunzione(), tbFunzioniParam
                    .get(i));
        }

        logger.debug("Fine Inizializzazione tabella parametri di configurazione DB");

        inizialized = true;
    }

    public static boolean isInizialized() {
        return inizialized;
    }

    /**
     * Turns any exception from get, such as a failed database read, into null.
     */
    public static AtmFunzioni tryGet(String key) {
        try {
            return get(key);
        } catch (Exception e) {
            return null;
        }
    }

    public static AtmFunzioni get(String key) {
        if (isInizialized())
            return keys.get(key);
        // Runs a database read on every call until init has set inizialized.
        return new AtmFunzioniDAO().findById(key);
    }
}
