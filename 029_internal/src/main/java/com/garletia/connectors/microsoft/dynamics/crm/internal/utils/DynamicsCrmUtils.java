package com.garletia.connectors.microsoft.dynamics.crm.internal.utils;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.ParameterCollection;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.xml.sax.SAXException;

public class DynamicsCrmUtils {

  private DynamicsCrmUtils() {}

  /**
   * Builds a request carrying the given name and parameters; both are set as given, including
   * null.
   */
  public static OrganizationRequest createOrganizationRequest(String requestName,
                                                              ParameterCollection parameterCollection) {
    OrganizationRequest request = new OrganizationRequest();
    request.setRequestName(requestName);
    request.setParameters(parameterCollection);
    return request;
  }

  /**
   * Parses the stream into a DOM and writes it back out as a string, so the input must be
   * well-formed XML or parsing throws.
   */
  public static String getXmlAsString(InputStream fetchXml) throws IOException, SAXException,
      TransformerException, ParserConfigurationException {
    // parse file contents
    DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
    // reject DOCTYPE declarations so no external entities get resolved
    dbFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
    DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
    // Any DOCTYPE in the input makes this parse throw instead of being processed.
    Document doc = dBuilder.parse(fetchXml);

    // convert document into string
    TransformerFactory tf = TransformerFactory.newInstance();
    Transformer transformer = tf.newTransformer();
    // These attributes go on the factory after the transformer has been created from it.
    tf.setAttribute(XMLConstants.ACCESS_EXTERNAL_DTD, "");
    tf.setAttribute(XMLConstants.ACCESS_EXTERNAL_STYLESHEET, "");
    StringWriter writer = new StringWriter();
    transformer.transform(new DOMSource(doc), new StreamResult(writer));
    // This output property is set after the transform has already written to the writer.
    transformer.setOutputProperty(OutputKeys.INDENT, "no");
    return writer.toString();
  }
}
