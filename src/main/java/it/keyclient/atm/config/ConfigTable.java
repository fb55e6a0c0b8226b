/*
 * Holds configuration parameters as a static name-to-value cache that init loads, with typed
 * getters built on top. Until init has finished, each lookup goes to the database through
 * ConfigurazioneDAO. After that, lookups read only the cache, so later database changes are seen
 * only after init is called again.
 */
package it.keyclient.atm.config;

import it.keyclient.atm.dataaccess.generated.Configurazione;
import it.keyclient.atm.dataaccess.generated.ConfigurazioneDAO;

import java.util.HashMap;
import java.util.List;

import org.apache.log4j.Logger;

public abstract class ConfigTable {

    protected static Logger logger = Logger.getLogger("it.keyclient.atm");

    protected static volatile HashMap<String, String> keys;

    protected static boolean inizialized = false;

    public static void init(List<Configurazione> tbConfigParam)
            throws Exception {
        // The map is filled completely before it is assigned to the volatile field, so a
        // concurrent reader sees either the previous map or the complete new one. When two rows
        // share a parameter name, the later row in the list wins.
        HashMap<String, String> newKeys = new HashMap<String, String>();

        logger.debug("Avvio Inizializzazione tabella parametri di configurazione DB");

        for (int i = 0; i < tbConfigParam.size(); i++) {
            newKeys.put(tbConfigParam.get(i).getParametro(), tbConfigParam.get(i)
                    .getValore());
        }
        keys = newKeys;

        logger.debug("Fine Inizializzazione tabella parametri di configurazione DB");

        inizialized = true;
    }

    public static boolean isInizialized() {
        return inizialized;
    }

    /**
     * Any exception from get, such as a failed database read, becomes null. A key missing from the
     * cache also returns null.
     */
    public static String tryGet(String key) {
        try {
            return get(key);
        } catch (Exception e) {
            return null;
        }
    }

    public static String get(String key) {
        if (isInizialized())
            return keys.get(key);
        // This path is used until init has succeeded, and it queries the database on every call.
        return new ConfigurazioneDAO().findById(key).getValore();
    }

    public static int getInt(String key) {
        // get is called outside the try, so a database failure still propagates and only a failed
        // conversion is caught. A value of "42" gives 42, while null, "abc" or " 42" with a
        // leading space give -1, which looks the same as a stored "-1".
        String value = get(key);

        try {
            return new Integer(value);
        } catch (Exception e) {
            logger.error("Errore nella conversione del parametro DB " + key
                    + ". " + e.getMessage());
            return -1;
        }
    }

    public static long getLong(String key) {
        String value = get(key);

        try {
            // The rules are the same as in getInt: "7" gives 7L, and an unparsable or null value
            // gives -1.
            return new Long(value);
        } catch (Exception e) {
            logger.error("Errore nella conversione del parametro DB " + key
                    + ". " + e.getMessage());
            return -1;
        }
    }

    public static double getDouble(String key) {
        String value = get(key);

        try {
            // "2.5" gives 2.5, and an unparsable or null value gives -1.0.
            return new Double(value);
        } catch (Exception e) {
            logger.error("Errore nella conversione del parametro DB " + key
                    + ". " + e.getMessage());
            return -1;
        }
    }
}
