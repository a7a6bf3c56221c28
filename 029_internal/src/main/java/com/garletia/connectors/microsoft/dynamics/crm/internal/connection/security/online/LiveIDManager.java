/*
 * Gets a Live ID token by filling a WS-Trust Issue envelope from a fixed template, posting it to
 * the issuer through HttpClientService and parsing the SOAP reply. The first EncryptedData element
 * found is serialized back to XML text and wrapped in MicrosoftOnlineSecurityData. The security
 * header interceptor later puts that token into outgoing messages. The class keeps no state
 * between calls.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.connection.security.online;

import com.garletia.connectors.microsoft.dynamics.crm.internal.connection.security.online.exception.DeviceRegistrationFailedException;
import com.garletia.connectors.microsoft.dynamics.crm.internal.utils.HttpClientService;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.net.URI;
import java.util.Collections;
import java.util.concurrent.TimeoutException;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.xpath.XPathExpressionException;

import org.apache.commons.lang3.StringEscapeUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Signs in at a Live ID security token service: a WS-Trust Issue request with the user's name and
 * password, for the organization's {@code appliesTo}; the answer's encrypted token is kept.
 */
public class LiveIDManager {

  /**
   * Five %s slots, filled in order: the issuer address for a:To, the user name, the password, the
   * appliesTo address and the policy URI.
   */
  private static final String RST = "<s:Envelope xmlns:s=\"http://www.w3.org/2003/05/soap-envelope\""
      + " xmlns:a=\"http://www.w3.org/2005/08/addressing\""
      + " xmlns:o=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\">"
      + "<s:Header><a:Action s:mustUnderstand=\"1\">http://docs.oasis-open.org/ws-sx/ws-trust/200512/RST/Issue</a:Action>"
      + "<a:To s:mustUnderstand=\"1\">%s</a:To><o:Security s:mustUnderstand=\"1\"><o:UsernameToken>"
      + "<o:Username>%s</o:Username><o:Password>%s</o:Password></o:UsernameToken></o:Security></s:Header>"
      + "<s:Body><t:RequestSecurityToken xmlns:t=\"http://docs.oasis-open.org/ws-sx/ws-trust/200512\">"
      + "<wsp:AppliesTo xmlns:wsp=\"http://schemas.xmlsoap.org/ws/2004/09/policy\"><a:EndpointReference><a:Address>%s</a:Address>"
      + "</a:EndpointReference></wsp:AppliesTo><wsp:PolicyReference xmlns:wsp=\"http://schemas.xmlsoap.org/ws/2004/09/policy\""
      + " URI=\"%s\"/><t:RequestType>http://docs.oasis-open.org/ws-sx/ws-trust/200512/Issue</t:RequestType>"
      + "</t:RequestSecurityToken></s:Body></s:Envelope>";

  public MicrosoftOnlineSecurityData authenticateWithLiveID(String organizationServiceUrl, String username, String password,
                                                            String appliesTo, String policy, URI issuerUri,
                                                            HttpClientService httpClientService)
      throws XPathExpressionException, SAXException, ParserConfigurationException, DeviceRegistrationFailedException,
      IOException, TimeoutException {
    // Every value except the issuer URI goes through esc, so a password such as a<b lands as
    // a&lt;b and the envelope stays well-formed.
    String body = String.format(RST, issuerUri, esc(username), esc(password), esc(appliesTo), esc(policy));
    // try-with-resources closes the response stream on every path, including the exceptions thrown
    // below.
    try (InputStream response = httpClientService.sendPost(issuerUri.toString(), body,
                                                           Collections.singletonMap("Content-Type", "application/soap+xml; charset=utf-8"),
                                                           null)) {
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      // Namespace awareness is needed for getElementsByTagNameNS to match the xenc namespace.
      factory.setNamespaceAware(true);
      // Any DOCTYPE in the reply makes parse throw SAXException.
      factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
      Document doc = factory.newDocumentBuilder().parse(response);
      // Searches the whole document, so the token is found however deeply the reply nests it; only
      // the first match is used.
      NodeList tokens = doc.getElementsByTagNameNS("http://www.w3.org/2001/04/xmlenc#", "EncryptedData");
      if (tokens.getLength() == 0) {
        // organizationServiceUrl is used only in this message.
        throw new IllegalStateException("No token issued for " + organizationServiceUrl);
      }
      StringWriter token = new StringWriter();
      // An identity transformer serializes the element with its subtree and namespace
      // declarations.
      TransformerFactory.newInstance().newTransformer().transform(new DOMSource((Element) tokens.item(0)), new StreamResult(token));
      // The transformer prepends an XML declaration by default, and the regex strips it so the
      // stored string starts at the EncryptedData element.
      return new MicrosoftOnlineSecurityData(token.toString().replaceFirst("^<\\?xml[^>]*\\?>", ""));
    } catch (TransformerException e) {
      // TransformerException is not in the throws list, so it is wrapped in an IOException.
      throw new IOException(e);
    }
  }

  /**
   * null becomes an empty string, and &, <, >, " and ' become entities, so a&b gives a&amp;b.
   */
  private static String esc(String s) {
    return StringEscapeUtils.escapeXml10(s == null ? "" : s);
  }
}
