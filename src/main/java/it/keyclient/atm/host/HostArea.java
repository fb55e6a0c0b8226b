/*
 * Describes three fixed-width text record layouts as enums, and extracts one field of the ATM
 * layout from a record string. Each constant holds only its field's width in characters, and
 * constants appear in record order. No offsets are stored: a field's position is the sum of the
 * widths of every constant declared before it, so getCampo walks the ATM enum from its first
 * constant up to the requested one to find where the field ends. Declaration order is therefore
 * part of the format, and inserting, removing, reordering or resizing a constant moves every later
 * field.
 */
package it.keyclient.atm.host;

import it.softeam.weblibrary.util.StringUtil;

import java.util.EnumSet;
import java.util.Iterator;

/**
 * Informazioni sugli schemi del tracciato, restituiti dall'host,
 * relativi al un elemento atm.
 */
public abstract class HostArea {

  public static final int ATM_STATO_CASSETTI_TOT_SIZE = 566;

  /**
   * Il tracciato dati per l'inquiry
   */
  public enum Inquiry {
    /**
     * Widths are in characters and offsets come only from the order of the constants, so FUNZIONE
     * takes position 0 and UTENTE the 20 characters after it, ending at 21.
     */
    FUNZIONE(1),
    UTENTE(20),
    CODICEERRORE(2),
    DESCRERRORE(50),
    KEYFILLER(2),
    ABI(9),
    ATM(4),
    TIPOSERV(1),
    FILLER(6),
    ABILIST(1),
    CIRC(1),
    DESCR(20),
    CODICE(3),
    MULT(1),
    TR(2),
    FAM(2),
    TIPODATI(2),
    ABILITPOOL(1),
    LING(1),
    /**
     * Summing every width in this layout gives 145 characters, with FILLER2 taking the last 16.
     */
    FILLER2(16);

    private int size;

    Inquiry(int size) {
      this.size = size;
    }

    public int getSize() {
      return size;
    }
  }

  /**
   * Il tracciato dati per i telepagamenti
   */
  public enum Telepagamenti {
    /**
     * The first seven fields and their widths match Inquiry's, so both layouts share an
     * 88-character prefix that ends with the 4-character ATM field.
     */
    FUNZIONE(1),
    UTENTE(20),
    CODICEERRORE(2),
    DESCRERRORE(50),
    KEYFILLER(2),
    ABI(9),
    ATM(4),
    TAB(4),
    MARCA(1),
    LINGUA(1),
    ELEMENTO(9),
    CFAMIG(4),
    CPOSIZ(4),
    DESCRIZ(40),
    ABILIST(1),
    ABILITPOOL(1),
    CIRCSEC(1),
    CIRCALL(1),
    TAGLI(1),
    MCONTO(1),
    TIPRAP(2),
    DATINP(4),
    STRICEV(1),
    CMAPINP(3),
    CMAPOUT(3),
    DOMICIL(1),
    /**
     * FILLER takes the last 386 characters, and the widths of this layout add up to 557 in total.
     */
    FILLER(386);

    private int size;

    Telepagamenti(int size) {
      this.size = size;
    }

    public int getSize() {
      return size;
    }
  }

  /**
   * Layout of the ATM record read by getCampo. The trailing comments give each field's begin and
   * end offset, and the record spans 1443 characters, so a width change here shifts every later
   * offset in those comments.
   */
  public enum ATM {
    FUNZIONE(1),                     //0-1
    /**
     * Unlike the other two layouts, UTENTE here is 10 wide and followed by a 10-character filler,
     * and DESCRERRORE is 60 wide, so offsets diverge from them from position 11 onward.
     */
    UTENTE(10),                      //1-11
    FILLER_1(10),                    //11-21
    CODICEERRORE(2),                 //21-23
    DESCRERRORE(60),                 //23-83
    KEYFILLER(2),                    //83-85
    SA(4),                           //85-89
    ABI(4),                          //89-93
    CAB(5),                          //93-98
    AZIENDA(3),                      //98-101
    DIPEND(4),                       //101-105
    TIPO(1),                         //105-106
    MARCA(1),                        //106-107
    MODELLO(7),                      //107-114
    ORARIO(1),                       //114-115
    CIRCOL(1),                       //115-116
    RESTRIZ(1),                      //116-117
    STATO(1),                        //117-118
    TERMID(4),                       //118-122
    PAN1R(12),                       //122-134
    PAN2R(12),                       //134-146
    GDF(1),                          //146-147
    VCC(1),                          //147-148
    ULTOPERNUM(5),                   //148-153
    TIPOCOLLOQUIOFMH(1),             //153-154
    UNITLOGIC(4),                    //154-158
    UNITPHISIC(8),                   //158-166
    TERMIDRISP(4),                   //166-170
    FILLER_2(15),                    //170-185
    PROFILOMACCHINA(40),             //185-225
    CRTVIDEO(2),                     //225-227
    CRTSTAMP1(3),                    //227-230
    CRTSTAMP2(3),                    //230-233
    RINUNCIASCONT(1),                //233-234
    VISMSG(2),                       //234-236
    /**
     * APPLICAZIONI is the widest field at 640 characters, which is why the C_ fields after it
     * start at offset 876.
     */
    APPLICAZIONI(640),               //236-876
    AZZQUADROINF(1),                 //876-877
    C_ULTOPERTRANSID(3),             //877-880
    C_ULTOPERDATGG(2),               //880-882
    C_ULTOPERDATMM(2),               //882-884
    C_ULTOPERDATAA(2),               //884-886
    C_ULTOPERORAHH(2),               //886-888
    C_ULTOPERORAPP(2),               //888-890
    C_ANOMDATGG(2),                  //890-892
    C_ANOMDATMM(2),                  //892-894
    C_ANOMDATAA(2),                  //894-896
    C_ANOMORAHH(2),                  //896-898
    C_ANOMORAPP(2),                  //898-900
    C_ANOMCOD(2),                    //900-902
    C_ANOMNUMOPE(5),                 //902-907
    C_CHLOCDATGG(2),                 //907-909
    C_CHLOCDATMM(2),                 //909-911
    C_CHLOCDATAA(2),                 //911-913
    C_CHLOCORAHH(2),                 //913-915
    C_CHLOCORAPP(2),                 //915-917
    C_CHLOCNUMOPE(5),                //917-922
    C_CHCENDATGG(2),                 //922-924
    C_CHCENDATMM(2),                 //924-926
    C_CHCENDATAA(2),                 //926-928
    C_CHCENORAHH(2),                 //928-930
    C_CHCENORAPP(2),                 //930-932
    C_CHCENNUMOPE(5),                //932-937
    C_CARBADATGG(2),                 //937-939
    C_CARBADATMM(2),                 //939-941
    C_CARBADATAA(2),                 //941-943
    C_CARBAORAHH(2),                 //943-945
    C_CARBAORAPP(2),                 //945-947
    C_CARBANUMOPE(5),                //947-952
    C_RECVERSDATGG(2),               //952-954
    C_RECVERSDATMM(2),               //954-956
    C_RECVERSDATAA(2),               //956-958
    C_RECVERSORAHH(2),               //958-960
    C_RECVERSORAPP(2),               //960-962
    C_RECVERSNUM(5),                 //962-967
    C_RECVERSNUMOPE(5),              //967-972
    C_RECVERSIMP(7),                 //972-979
    C_RECCARTDATGG(2),               //979-981
    C_RECCARTDATMM(2),               //981-983
    C_RECCARTDATAA(2),               //983-985
    C_RECCARTORAHH(2),               //985-987
    C_RECCARTORAPP(2),               //987-989
    C_RECCARTNUM(5),                 //989-994
    C_RECCARTNUMOPE(5),              //994-999
    C_TG1NUMCAR(5),                  //999-1004
    C_TG1IMPCAR(7),                  //1004-1011
    C_TG1NUMEROG(5),                 //1011-1016
    C_TG1IMPEROG(7),                 //1016-1023
    C_TG1ULTCARNUMEROG(5),           //1023-1028
    C_TG1ULTCARIMPEROG(7),           //1028-1035
    C_TG2NUMCAR(5),                  //1035-1040
    C_TG2IMPCAR(7),                  //1040-1047
    C_TG2NUMEROG(5),                 //1047-1052
    C_TG2IMPEROG(7),                 //1052-1059
    C_TG2ULTCARNUMEROG(5),           //1059-1064
    C_TG2ULTCARIMPEROG(7),           //1064-1071
    C_TG3NUMCAR(5),                  //1071-1076
    C_TG3IMPCAR(7),                  //1076-1083
    C_TG3NUMEROG(5),                 //1083-1088
    C_TG3IMPEROG(7),                 //1088-1095
    C_TG3ULTCARNUMEROG(5),           //1095-1100
    C_TG3ULTCARIMPEROG(7),           //1100-1107
    C_TG4NUMCAR(5),                  //1107-1112
    C_TG4IMPCAR(7),                  //1112-1119
    C_TG4NUMEROG(5),                 //1119-1124
    C_TG4IMPEROG(7),                 //1124-1131
    C_TG4ULTCARNUMEROG(5),           //1131-1136
    C_TG4ULTCARIMPEROG(7),           //1136-1143
    C_TG5NUMCAR(5),                  //1143-1148
    C_TG5IMPCAR(7),                  //1148-1155
    C_TG5NUMEROG(5),                 //1155-1160
    C_TG5IMPEROG(7),                 //1160-1167
    C_TG5ULTCARNUMEROG(5),           //1167-1172
    C_TG5ULTCARIMPEROG(7),           //1172-1179
    C_TG6NUMCAR(5),                  //1179-1184
    C_TG6IMPCAR(7),                  //1184-1191
    C_TG6NUMEROG(5),                 //1191-1196
    C_TG6IMPEROG(7),                 //1196-1203
    C_TG6ULTCARNUMEROG(5),           //1203-1208
    C_TG6ULTCARIMPEROG(7),           //1208-1215
    C_C1VALUTA(2),                   //1215-1217
    C_C1TAGLIO(3),                   //1217-1220
    C_C1ESPONENTE(1),                //1220-1221
    C_C2VALUTA(2),                   //1221-1223
    C_C2TAGLIO(3),                   //1223-1226
    C_C2ESPONENTE(1),                //1226-1227
    C_C3VALUTA(2),                   //1227-1229
    C_C3TAGLIO(3),                   //1229-1232
    C_C3ESPONENTE(1),                //1232-1233
    C_C4VALUTA(2),                   //1233-1235
    C_C4TAGLIO(3),                   //1235-1238
    C_C4ESPONENTE(1),                //1238-1239
    C_C5VALUTA(2),                   //1239-1241
    C_C5TAGLIO(3),                   //1241-1244
    C_C5ESPONENTE(1),                //1244-1245
    C_C6VALUTA(2),                   //1245-1247
    C_C6TAGLIO(3),                   //1247-1250
    C_C6ESPONENTE(1),                //1250-1251
    C_PRELOKNUM(5),                  //1251-1256
    C_PRELOKIMP(7),                  //1256-1263
    C_PRELVALOKNUM(5),               //1263-1268
    C_PRELVALOKIMP(7),               //1268-1275
    C_OPERTOTAL(5),                  //1275-1280
    C_OPERCONTA(5),                  //1280-1285
    C_OPERASSEG(5),                  //1285-1290
    C_IMPOTOTAL(15),                 //1290-1305
    C_IMPOBANCO(15),                 //1305-1320
    C_IMPOASSEG(15),                 //1320-1335
    C_NUMB0005(12),                  //1335-1347
    C_NUMB0010(12),                  //1347-1359
    C_NUMB0020(12),                  //1359-1371
    C_NUMB0050(12),                  //1371-1383
    C_NUMB0100(12),                  //1383-1395
    C_NUMB0200(12),                  //1395-1407
    C_NUMB0500(12),                  //1407-1419
    C_NUMBFALS(12),                  //1419-1431
    /**
     * As the last constant, C_NUMBSOSP ends at the full record length of 1443, so getCampo for it
     * needs a string at least that long.
     */
    C_NUMBSOSP(12);                  //1431-1443

    /**
     * Width of the field in characters, set once by the constructor and read through getSize.
     */
    private int size;

    ATM(int size) {
      this.size = size;
    }

    public int getSize() {
      return size;
    }
  }

  /**
   * Estrae il contenuto di un campo.
   *
   * @param campo  il campo di cui estrarre il contenuto
   * @param testo stringa iniziale
   * @return il valore del campo
   */
  public static String getCampo(ATM campo, final String testo) {
    //Calcolo l'indice sulla stringa di partenza
    ATM primoCampo = ATM.FUNZIONE;
    // Accumulates the end offset of the field: after the loop it holds the sum of the widths from
    // FUNZIONE through campo, both included.
    int endIndex = 0;
    // EnumSet.range includes both endpoints and iterates in declaration order. Because FUNZIONE is
    // the first constant, the range is never empty, and for FUNZIONE itself the loop runs once,
    // giving endIndex 1.
    for (Iterator<ATM> enFilds = EnumSet.range(primoCampo, campo).iterator(); enFilds.hasNext(); ) {
      ATM atmFilds = enFilds.next();
      endIndex += atmFilds.getSize();
    }
    // Subtracting the field's own width gives its start. For ABI the loop adds 1+10+10+2+60+2+4+4
    // = 93, so the field spans 89 to 93, matching its trailing comment. The substring that follows
    // throws StringIndexOutOfBoundsException when testo is shorter than endIndex, and
    // NullPointerException when testo is null.
    int beginIndex = endIndex - campo.getSize();

    //Trova la strigna del campo
    String contenuto = testo.substring(beginIndex, endIndex);

    //Sostituisce gli eventuali null con spazi vuoti e restituisce
    return StringUtil.cleanToBlank(contenuto);
  }
}
