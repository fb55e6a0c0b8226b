package it.keyclient.atm.bl;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

/**
 * Legge i file XML di configurazione e ne interroga i nodi con XPath.
 */
public class XmlParserBl {

	/**
	 * Legge il documento da un percorso di file o da un URI (per esempio file:/...).
	 */
	public Document readFile(String filePath) throws Exception {
		File file = new File(filePath);
		if (file.isFile())
			return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file);
		return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(filePath);
	}

	/**
	 * Nodi che l'espressione XPath seleziona, relativa al documento.
	 */
	public NodeList executeNodesetQuery(String xPathQuery, Document doc) throws XPathExpressionException {
		return (NodeList) XPathFactory.newInstance().newXPath().evaluate(xPathQuery, doc, XPathConstants.NODESET);
	}
}
