/*
 * Represents one authenticated OpenAir session backed by a Mule SOAP client. The constructor
 * starts its own HttpClient and builds a SessionHeader document carrying the session id. It then
 * creates a SOAP 1.1 client against a locally saved copy of the account WSDL, dispatching through
 * HttpDispatcher. consume attaches that header to every request, and validate reuses consume to
 * issue a makeURL call. disconnect stops both the SOAP and HTTP clients, so it must be called once
 * the connection is no longer needed.
 */
package com.garletia.connectors.openair.extension.internal.connection;

import com.google.common.collect.ImmutableMap;
import com.garletia.connectors.openair.extension.internal.exception.OpenAirOperationException;
import com.garletia.connectors.openair.extension.internal.util.ConverterUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import javax.wsdl.Definition;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.xpath.XPathExpressionException;

import org.mule.connectors.commons.template.connection.ConnectorConnection;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.exception.MuleException;
import org.mule.runtime.core.api.util.IOUtils;
import org.mule.runtime.http.api.client.HttpClient;
import org.mule.runtime.soap.api.SoapService;
import org.mule.runtime.soap.api.SoapVersion;
import org.mule.runtime.soap.api.client.SoapClient;
import org.mule.runtime.soap.api.client.SoapClientConfiguration;
import org.mule.runtime.soap.api.exception.SoapFaultException;
import org.mule.runtime.soap.api.message.SoapRequest;
import org.mule.runtime.soap.api.message.SoapResponse;
import org.mule.runtime.soap.api.transport.NullTransportResourceLocator;
import org.w3c.dom.Document;
import org.xml.sax.SAXException;

public class OpenAirConnection implements ConnectorConnection {

  private SoapClient client;
  /**
   * Maps the SOAP header name to its serialized XML. It is built once in the constructor and is
   * immutable, so every consume call sends the same session.
   */
  private Map<String, String> authHeader;
  private Definition wsdlDefinition;
  /**
   * Temporary WSDL file written by the provider, whose file URI becomes the SOAP client's WSDL
   * location.
   */
  private File convertedWsdl;
  private HttpClient httpClient;

  private static final String WSDL_SERVICE = "OAirServiceHandlerService";
  private static final String WSDL_PORT = "OAirService";
  /**
   * validate passes only if the raw response text contains this closing tag.
   */
  private static final String WSDL_VALIDATION = "</MakeURLResult>";
  /**
   * Relative XPath under the validate template, so with "uid" it becomes
   * makeURL/requests/requests/uid.
   */
  private static final String XML_TEMPLATE = "makeURL/requests/requests/%s";

  OpenAirConnection(SoapService soapService, HttpClient httpClient, String sessionId,
                    File convertedWsdl, String endpoint, Integer connectionTimeout, Definition wsdlDefinition)
      throws ConnectionException, ParserConfigurationException, IOException, SAXException, XPathExpressionException,
      TransformerException {
    this.httpClient = httpClient;
    // Started here and stopped in disconnect, and the dispatcher below shares it.
    httpClient.start();
    HttpDispatcher dispatcher = new HttpDispatcher(httpClient, connectionTimeout, null);
    this.convertedWsdl = convertedWsdl;
    // Loads the header template through the current thread's context class loader, then fills in
    // the session id.
    Document sessionIdHeader = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(
                                                                                               Thread.currentThread()
                                                                                                   .getContextClassLoader()
                                                                                                   .getResourceAsStream("xml/sessionId.xml"));
    ConverterUtils.setValueByXPath("SessionHeader/sessionId", sessionIdHeader, sessionId);

    authHeader = ImmutableMap.<String, String>builder().put("SessionHeader", ConverterUtils.toString(sessionIdHeader)).build();
    this.wsdlDefinition = wsdlDefinition;
    // The service and port names must match those in the converted WSDL, while requests are sent
    // to the configured endpoint through the dispatcher.
    client = soapService.getClientFactory().create(SoapClientConfiguration.builder()
        .withService(WSDL_SERVICE)
        .withPort(WSDL_PORT)
        .withWsdlLocation(convertedWsdl.toURI().toURL().toString())
        .withAddress(endpoint)
        .withDispatcher(dispatcher)
        .withResourceLocator(new NullTransportResourceLocator())
        .withVersion(SoapVersion.SOAP11)
        .build());
  }

  public void disconnect() {
    try {
      // Stops the SOAP client first, then the HTTP client it dispatches through, and rethrows a
      // MuleException from either as unchecked.
      client.stop();
      httpClient.stop();
    } catch (MuleException e) {
      throw new RuntimeException(e);
    }
  }

  // Validates the session by issuing a makeURL request and checking for a result element
  public void validate() {
    try {
      // The uid here is a fixed placeholder, unlike the provider's makeURL call, which uses the
      // session id.
      Document makeUrlXml = ConverterUtils.getDocFromFile("xml/validate.xml");
      ConverterUtils.setValueByXPath(String.format(XML_TEMPLATE, "uid"), makeUrlXml, "validateId");
      ConverterUtils.setValueByXPath(String.format(XML_TEMPLATE, "page"), makeUrlXml, "import-export");
      ConverterUtils.setValueByXPath(String.format(XML_TEMPLATE, "app"), makeUrlXml, "ma");
      // Reads the whole response body into a string. Any failure, including a missing result tag,
      // is wrapped in RuntimeException, which the provider's validate turns into a failure result.
      if (!IOUtils.toString(consume("makeURL",
                                    new ByteArrayInputStream(ConverterUtils.toString(makeUrlXml).getBytes()))
          .getContent())
              .contains(WSDL_VALIDATION)) {
        throw new ConnectionException("Validate connection has failed, please check your input parameters");
      }
    } catch (SoapFaultException | ParserConfigurationException | IOException | SAXException | TransformerException
        | XPathExpressionException | ConnectionException e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Sends one operation with the session header, using the request stream as the SOAP body
   * content. A SOAP fault becomes an OpenAirOperationException that names the operation.
   */
  public SoapResponse consume(String operation, InputStream request) {
    try {
      return client.consume(SoapRequest.builder().operation(operation).soapHeaders(authHeader).content(request).build());
    } catch (SoapFaultException e) {
      throw new OpenAirOperationException(String.format("Operation %s has failed", operation), e);
    }
  }

  public SoapClient getClient() {
    return client;
  }

  public Definition getWsdlDefinition() {
    return wsdlDefinition;
  }

  public File getConvertedWsdl() {
    return convertedWsdl;
  }
}
