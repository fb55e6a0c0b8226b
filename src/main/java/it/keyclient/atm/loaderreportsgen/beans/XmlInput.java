package it.keyclient.atm.loaderreportsgen.beans;

/**
 * Bean XML per astrazione elementi input
 * 
 */
public abstract class XmlInput {
}
