/*
 * Creates OpenAir connections by logging in and discovering the account-specific WSDL. connect
 * posts a filled-in login template with a short-lived HttpClient and reads the session id from the
 * response. It then posts a makeURL request carrying that session, downloads the page at the
 * returned URL, follows its "Account specific WSDL" link, and converts and saves that WSDL to a
 * temporary file. The OpenAirConnection is built from the session id and that file with a fresh
 * HttpClient, because the client used during connect is always stopped before returning.
 * disconnect and validate delegate to the connection.
 */
package com.garletia.connectors.openair.extension.internal.connection;

import com.google.common.collect.ImmutableMap;
import com.ibm.wsdl.xml.WSDLWriterImpl;
import com.garletia.connectors.openair.extension.internal.exception.OpenAirConnectionException;
import com.garletia.connectors.openair.extension.internal.metadata.wsdlparser.WsdlConverter;
import com.garletia.connectors.openair.extension.internal.util.ConverterUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import javax.inject.Inject;
import javax.wsdl.Definition;
import javax.wsdl.WSDLException;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.xpath.XPathExpressionException;

import org.apache.commons.lang3.RandomStringUtils;
import org.jsoup.Jsoup;
import org.mule.connectors.commons.template.connection.ConnectorConnectionProvider;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.connection.ConnectionProvider;
import org.mule.runtime.api.connection.ConnectionValidationResult;
import org.mule.runtime.extension.api.annotation.Alias;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.Password;
import org.mule.runtime.extension.api.annotation.param.display.Placement;
import org.mule.runtime.extension.api.soap.message.DispatchingRequest;
import org.mule.runtime.extension.api.soap.message.DispatchingResponse;
import org.mule.runtime.http.api.HttpService;
import org.mule.runtime.http.api.client.HttpClient;
import org.mule.runtime.http.api.client.HttpClientConfiguration;
import org.mule.runtime.soap.api.SoapService;
import org.mule.runtime.soap.api.exception.DispatchingException;
import org.w3c.dom.Document;
import org.xml.sax.SAXException;

@Alias(value = "login-authentication", description = "Login Authentication")
public class OpenAirConnectionProvider extends ConnectorConnectionProvider<OpenAirConnection>
    implements ConnectionProvider<OpenAirConnection> {

  /**
   * The account fields are copied verbatim into the login request.
   */
  @Parameter
  @Placement(tab = "Account")
  private String company;

  @Parameter
  @Placement(tab = "Account")
  String username;

  @Parameter
  @Placement(tab = "Account")
  @Password
  private String password;

  @Parameter
  @Placement(tab = "Account")
  private String apiNamespace;

  @Parameter
  @Placement(tab = "Account")
  private String apiKey;

  /**
   * Target for both the login and makeURL requests, and for the connection's SOAP client.
   */
  @Parameter
  @Placement(tab = "Connection")
  @Optional(defaultValue = "https://sandbox.openair.com/soap")
  private String endpoint;

  /**
   * HttpDispatcher treats this as seconds, so the default 300 gives a 300000 ms response timeout.
   */
  @Parameter
  @Placement(tab = "Connection")
  @Optional(defaultValue = "300")
  private Integer connectionTimeout;

  /**
   * Passed as the connection idle timeout of every HttpClient this provider creates.
   */
  @Parameter
  @Placement(tab = "Connection")
  @Optional(defaultValue = "270")
  private Integer readTimeout;

  @Inject
  private SoapService soapService;

  @Inject
  private HttpService httpService;
  private static final String WS_DISPATCHER = "ws-dispatcher";

  /**
   * Overwritten on each connect, and every connection also keeps its own reference.
   */
  private Definition wsdlDefinition;

  /**
   * A field name is appended to these, so LOGIN_XPATH followed by api_key gives
   * Envelope/Body/login/login_par/api_key.
   */
  private static final String LOGIN_XPATH = "Envelope/Body/login/login_par/";
  private static final String MAKEURL_XPATH = "Envelope/Body/makeURL/requests/requests/";

  @Override
  public OpenAirConnection connect() throws ConnectionException {
    HttpClient httpClient = getNewHttpClient();
    // This client serves only the login and makeURL calls, and the finally block stops it whether
    // connect succeeds or fails.
    httpClient.start();
    try {
      HttpDispatcher dispatcher = new HttpDispatcher(httpClient, connectionTimeout, null);

      Document loginXml = ConverterUtils.getDocFromFile("xml/loginRequest.xml");

      ConverterUtils.setValueByXPath(String.format("%sapi_namespace", LOGIN_XPATH), loginXml, apiNamespace);
      ConverterUtils.setValueByXPath(String.format("%sapi_key", LOGIN_XPATH), loginXml, apiKey);
      ConverterUtils.setValueByXPath(String.format("%scompany", LOGIN_XPATH), loginXml, company);
      ConverterUtils.setValueByXPath(String.format("%suser", LOGIN_XPATH), loginXml, username);
      ConverterUtils.setValueByXPath(String.format("%spassword", LOGIN_XPATH), loginXml, password);
      // A new random 255-character alphanumeric client value is generated on every connect.
      ConverterUtils.setValueByXPath(String.format("%sclient", LOGIN_XPATH), loginXml,
                                     RandomStringUtils.randomAlphanumeric(255));
      ConverterUtils.setValueByXPath(String.format("%sversion", LOGIN_XPATH), loginXml, "v1.0");

      // The session id from the login response is used next as both the makeURL session header and
      // its uid.
      String sessionId = ConverterUtils.getValueByXPath("Envelope/Body/loginResponse/loginReturn/sessionId",
                                                        ConverterUtils.toDocument(dispatchMyXml(dispatcher, loginXml)
                                                            .getContent()));
      Document makeUrlXml = ConverterUtils.getDocFromFile("xml/makeURLRequest.xml");

      ConverterUtils.setValueByXPath("Envelope/Header/SessionHeader/sessionId", makeUrlXml, sessionId);
      ConverterUtils.setValueByXPath(String.format("%suid", MAKEURL_XPATH), makeUrlXml, sessionId);
      ConverterUtils.setValueByXPath(String.format("%spage", MAKEURL_XPATH), makeUrlXml, "import-export");
      ConverterUtils.setValueByXPath(String.format("%sapp", MAKEURL_XPATH), makeUrlXml, "ma");
      // The makeURL result points to a page that links to the account specific WSDL
      wsdlDefinition =
          new WsdlConverter().convert(Jsoup
              .connect(ConverterUtils.getValueByXPath("Envelope/Body/makeURLResponse/Array/MakeURLResult/url",
                                                      ConverterUtils.toDocument(dispatchMyXml(dispatcher, makeUrlXml)
                                                          .getContent())))
              .get().getElementsMatchingText("Account specific WSDL")
              .attr("href"));
      // The converted definition is serialized to a temp file with an OAir prefix and a .wsdl
      // suffix, so the SOAP client can load it by file URI.
      File tempFile = File.createTempFile("OAir", ".wsdl");
      FileWriter fw = new FileWriter(tempFile);
      new WSDLWriterImpl().writeWSDL(wsdlDefinition, fw);
      fw.close();

      // A second, not yet started client is passed here because the one above is stopped in
      // finally, and the connection starts this one itself.
      return new OpenAirConnection(soapService, getNewHttpClient(), sessionId, tempFile, endpoint, connectionTimeout,
                                   wsdlDefinition);
    } catch (DispatchingException | SAXException | IOException | ParserConfigurationException | XPathExpressionException
        | TransformerException | WSDLException e) {
      // Checked failures from dispatch, XML parsing, XPath, serialization and WSDL handling are
      // all wrapped as OpenAirConnectionException.
      throw new OpenAirConnectionException(e);
    } finally {
      httpClient.stop();
    }
  }

  @Override
  public void disconnect(OpenAirConnection openAirConnection) {
    openAirConnection.disconnect();
  }

  @Override
  public ConnectionValidationResult validate(OpenAirConnection openAirConnection) {
    try {
      // Any RuntimeException from the connection's validate, including wrapped parse errors or a
      // missing MakeURLResult, yields a failure result instead of propagating.
      openAirConnection.validate();
      return ConnectionValidationResult.success();
    } catch (RuntimeException e) {
      return ConnectionValidationResult.failure("Validate connectivity has failed", new OpenAirConnectionException(e));
    }
  }

  /**
   * Returns an unstarted client named ws-dispatcher, which callers must start before dispatching.
   */
  private HttpClient getNewHttpClient() {
    return httpService.getClientFactory()
        .create(new HttpClientConfiguration.Builder().setName(WS_DISPATCHER).setConnectionIdleTimeout(readTimeout).build());
  }

  private DispatchingResponse dispatchMyXml(HttpDispatcher dispatcher, Document doc)
      throws TransformerException, DispatchingException {
    // No transport headers are added, since the makeURL session is already in the document's SOAP
    // header and the body bytes come from serializing the whole document.
    return dispatcher.dispatch(new DispatchingRequest(new ByteArrayInputStream(ConverterUtils.toString(doc).getBytes()),
                                                      endpoint,
                                                      ImmutableMap.<String, String>builder().build()));
  }

}
