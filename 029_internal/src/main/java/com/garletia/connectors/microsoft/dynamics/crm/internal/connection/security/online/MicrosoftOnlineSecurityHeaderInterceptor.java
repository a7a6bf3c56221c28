/*
 * Adds the stored Live ID token to outgoing SOAP messages as a WS-Security header. For each
 * message it builds an o:Security element, parses the token XML and copies it in, then hands the
 * element to CXF as a SoapHeader. The token is fixed at construction, so a new token needs a new
 * interceptor.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.connection.security.online;

import java.io.StringReader;

import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.cxf.binding.soap.SoapHeader;
import org.apache.cxf.binding.soap.SoapMessage;
import org.apache.cxf.binding.soap.interceptor.AbstractSoapInterceptor;
import org.apache.cxf.interceptor.Fault;
import org.apache.cxf.phase.Phase;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

/** Sends the Live ID token in a WS-Security header of every message. */
public class MicrosoftOnlineSecurityHeaderInterceptor extends AbstractSoapInterceptor {

  private static final String WSSE = "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd";
  private final MicrosoftOnlineSecurityData securityData;

  public MicrosoftOnlineSecurityHeaderInterceptor(MicrosoftOnlineSecurityData securityData) {
    // Runs in the PRE_PROTOCOL phase, before CXF writes the message headers.
    super(Phase.PRE_PROTOCOL);
    this.securityData = securityData;
  }

  @Override
  public void handleMessage(SoapMessage message) throws Fault {
    try {
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      factory.setNamespaceAware(true);
      Document doc = factory.newDocumentBuilder().newDocument();
      Element security = doc.createElementNS(WSSE, "o:Security");
      // Parses the token string again for every message, so malformed token text fails here.
      Document token = factory.newDocumentBuilder().parse(new InputSource(new StringReader(securityData.getSecurityToken())));
      // importNode copies the token into doc, because appendChild rejects a node owned by another
      // document.
      security.appendChild(doc.importNode(token.getDocumentElement(), true));
      message.getHeaders().add(new SoapHeader(new QName(WSSE, "Security"), security));
    } catch (Exception e) {
      // Any failure becomes a Fault, which aborts the interceptor chain for this message.
      throw new Fault(e);
    }
  }
}
