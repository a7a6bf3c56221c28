// Stand-in for the Mule SOAP client API: EnvelopeSoapClient (the client that SoapClientFactory makes).
package org.mule.soap.internal.client;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import org.mule.soap.api.SoapWebServiceConfiguration;
import org.mule.soap.api.client.SoapClient;
import org.mule.soap.api.exception.SoapFaultException;
import org.mule.soap.api.message.SoapRequest;
import org.mule.soap.api.message.SoapResponse;
import org.mule.soap.api.security.PasswordType;
import org.mule.soap.api.security.SecurityStrategy;
import org.mule.soap.api.security.WssSignSecurityStrategy;
import org.mule.soap.api.security.WssUsernameTokenSecurityStrategy;
import org.mule.soap.api.transport.TransportDispatcher;
import org.mule.soap.api.transport.TransportRequest;
import org.mule.soap.api.transport.TransportResponse;
import org.mule.soap.internal.message.DefaultSoapResponse;
import org.w3c.dom.Element;

/**
 * Wraps the request's body in an envelope (with the SOAP version and action the WSDL gives), sends
 * it through the dispatcher, and returns the response body or throws the fault. Username tokens are
 * added and the body is signed when the strategies ask.
 */
public class EnvelopeSoapClient implements SoapClient {
  private final SoapWebServiceConfiguration configuration;
  private final Envelopes.WsdlInfo wsdl;

  public EnvelopeSoapClient(SoapWebServiceConfiguration configuration) {
    this.configuration = configuration;
    this.wsdl = Envelopes.readWsdl(configuration.getWsdlLocation(), configuration.getService(), configuration.getPort());
  }

  @Override
  public SoapResponse consume(SoapRequest request, TransportDispatcher dispatcher) {
    String encoding = configuration.getEncoding();
    Element security = null;
    // In this stub, only username-token and signing strategies take effect. Any other
    // SecurityStrategy, such as WssGlobalOutgoingSecurityStrategy, is passed over, and a second
    // username-token strategy replaces the first. The Mule SOAP client applies each configured
    // strategy.
    for (SecurityStrategy s : configuration.getSecurities()) {
      if (s instanceof WssUsernameTokenSecurityStrategy) {
        WssUsernameTokenSecurityStrategy u = (WssUsernameTokenSecurityStrategy) s;
        security = Envelopes.usernameToken(u.getUsername(), u.getPassword(), u.getPasswordType() == PasswordType.DIGEST,
                                           u.isAddNonce(), u.isAddCreated());
      }
    }
    byte[] envelope = Envelopes.envelope(wsdl.soap12, request.getContent(), request.getSoapHeaders(), security, encoding);
    for (SecurityStrategy s : configuration.getSecurities()) {
      if (s instanceof WssSignSecurityStrategy) {
        envelope = Signatures.sign(envelope, (WssSignSecurityStrategy) s, encoding);
      }
    }
    Map<String, String> headers = new LinkedHashMap<>(request.getTransportHeaders());
    String action = wsdl.actions.getOrDefault(request.getOperation(), "");
    if (wsdl.soap12) {
      headers.put("Content-Type", "application/soap+xml; charset=" + encoding + "; action=\"" + action + "\"");
    } else {
      headers.put("Content-Type", "text/xml; charset=" + encoding);
      headers.put("SOAPAction", "\"" + action + "\"");
    }
    String address = configuration.getAddress() != null ? configuration.getAddress() : wsdl.address;
    TransportResponse response = dispatcher.dispatch(new TransportRequest(Envelopes.stream(envelope), address, headers));
    Envelopes.Parsed parsed = Envelopes.parse(response.getContent(), encoding);
    if (parsed.isFault()) {
      throw new SoapFaultException(parsed.faultCode, parsed.faultReason, parsed.faultDetail);
    }
    // In this stub, response attachments are always an empty map, and the request's attachments
    // are never read or sent. The Mule SOAP client carries attachments both ways.
    return new DefaultSoapResponse(Envelopes.stream(parsed.content), parsed.headers, response.getHeaders(),
                                   response.getAdditionalTransportData(), new HashMap<>(),
                                   "application/xml; charset=" + encoding);
  }

  @Override
  public void destroy() {
    // Nothing is held open.
  }
}
