// The product's Axis 1.4 client class, re-written from its callers.
package com.meltalio.wws.allineamentoAnagrafica.bean;

/**
 * ATM registry record of the first version of allineamentoAnagrafica. No code of this product fills
 * it, so it has no fields.
 */
public class AnagraficaAtm implements java.io.Serializable {
}
