package it.keyclient.atm.loaderreportsgen.bl;

/**
 * Il lettore XML dei report e dei loader e' lo stesso del package bl.
 */
public class XmlParserBl extends it.keyclient.atm.bl.XmlParserBl {
}
