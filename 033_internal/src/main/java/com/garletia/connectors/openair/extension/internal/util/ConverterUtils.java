/*
 * XML helpers that load a class-path resource or stream into a DOM Document, write a Document back
 * out as a string, and read or set the text of one element addressed by path. Both value methods
 * go through node, which builds an XPath anchored at the document root, so the first element that
 * matches in document order is used.
 */
package com.garletia.connectors.openair.extension.internal.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

/**
 * XML helpers for the SOAP templates: paths are plain element names separated by "/", each matched by its local
 * name whatever its prefix.
 */
public final class ConverterUtils {

  private ConverterUtils() {}

  public static Document getDocFromFile(String resource) throws ParserConfigurationException, IOException, SAXException {
    // The stream is closed by the try; a resource that is not found becomes an IOException naming
    // it.
    try (InputStream in = ConverterUtils.class.getClassLoader().getResourceAsStream(resource)) {
      if (in == null) {
        throw new IOException("No resource " + resource);
      }
      return toDocument(in);
    }
  }

  public static Document toDocument(InputStream in) throws ParserConfigurationException, IOException, SAXException {
    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    // Namespace awareness makes the local-name() tests in node see names without their prefix.
    factory.setNamespaceAware(true);
    return factory.newDocumentBuilder().parse(in);
  }

  public static String toString(Document doc) throws TransformerException {
    StringWriter out = new StringWriter();
    TransformerFactory.newInstance().newTransformer().transform(new DOMSource(doc), new StreamResult(out));
    return out.toString();
  }

  public static String getValueByXPath(String path, Document doc) throws XPathExpressionException {
    Node node = node(path, doc);
    // Returns null when no element matches; otherwise the text of the element and all its
    // descendants, joined.
    return node == null ? null : node.getTextContent();
  }

  public static void setValueByXPath(String path, Document doc, String value) throws XPathExpressionException {
    // Unlike getValueByXPath, a missing element is an error here, not a null.
    Node node = node(path, doc);
    if (node == null) {
      throw new XPathExpressionException("No element at " + path);
    }
    // setTextContent replaces all of the element's children with the single text value.
    node.setTextContent(value);
  }

  private static Node node(String path, Document doc) throws XPathExpressionException {
    String xpath = "/*[local-name()='" + String.join("']/*[local-name()='", path.split("/")) + "']";
    return (Node) XPathFactory.newInstance().newXPath().evaluate(xpath, doc, XPathConstants.NODE);
  }
}
