package it.keyclient.atm.wws.simbolServices;

/*questa classe definisce la lista delle operazioni eseguibili come ordine di assistenza attuate dall'allargatura wws simbol*/

public class OrdAssOperations
{
    /*stato->stato -> principale ma non esclusivo*/
    public static String WS_OP_AGGIORNA_ORD_ASS = "aggiornaOrdineAssistenza";

    /*stato->evaso -> principale ma non esclusivo*/
    public static String WS_OP_EVADI_ORD_ASS = "evadiOrdineAssistenza";

    /*stato->recesso -> principale ma non esclusivo*/
    public static String WS_OP_RECEDI_ORD_ASS = "recediOrdineAssistenza";

    /*chiusura/evasione attivita' parziale -> principale ma non esclusivo*/
    public static String WS_OP_EVADI_PARZ_ATT_ORDASS = "evadiLavAssistDaAtm";

    /*check esistenza atm*/
    public static String WS_OP_CHECK_TERM_TEST = "verificaEsistenzaAtm";

    /*blocco ordine assistenza*/
    public static String WS_OP_BLOCCA_ORD_ASS = "bloccaOrdineAssistenza";

    /*recupero ordine assistenza*/
    public static String WS_OP_RECUPERA_ORD_ASS = "recuperaOrdineAssistenza";
}
