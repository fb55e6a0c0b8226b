// The product's Axis 1.4 client class, re-written from its callers.
package com.meltalio.wws_12.allineamentoAnagrafica.bean;

/**
 * ATM registry record of version 1.2 of allineamentoAnagrafica. No code of this product fills
 * it, so it has no fields.
 */
public class AnagraficaAtm implements java.io.Serializable {
}
