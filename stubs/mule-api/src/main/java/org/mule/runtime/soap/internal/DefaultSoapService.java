// Stand-in for the Mule runtime SOAP service API: DefaultSoapService.
package org.mule.runtime.soap.internal;

import java.io.ByteArrayInputStream;
import java.util.LinkedHashMap;
import java.util.Map;
import org.mule.runtime.extension.api.soap.message.DispatchingRequest;
import org.mule.runtime.extension.api.soap.message.DispatchingResponse;
import org.mule.runtime.soap.api.SoapService;
import org.mule.runtime.soap.api.SoapVersion;
import org.mule.runtime.soap.api.client.SoapClient;
import org.mule.runtime.soap.api.client.SoapClientConfiguration;
import org.mule.runtime.soap.api.client.SoapClientFactory;
import org.mule.runtime.soap.api.client.metadata.SoapMetadataResolver;
import org.mule.runtime.soap.api.exception.SoapFaultException;
import org.mule.runtime.soap.api.message.SoapRequest;
import org.mule.runtime.soap.api.message.SoapResponse;
import org.mule.soap.internal.client.Envelopes;

/**
 * A SOAP service for the host to inject: its clients wrap the body in an envelope of the configured
 * version with the WSDL's action, send it through the configured dispatcher, and return the response
 * body or throw the fault.
 */
public class DefaultSoapService implements SoapService {
  @Override
  public SoapClientFactory getClientFactory() {
    return Client::new;
  }

  private static final class Client implements SoapClient {
    private final SoapClientConfiguration configuration;
    private Envelopes.WsdlInfo wsdl;

    Client(SoapClientConfiguration configuration) {
      this.configuration = configuration;
    }

    private synchronized Envelopes.WsdlInfo wsdl() {
      if (wsdl == null) {
        wsdl = Envelopes.readWsdl(configuration.getWsdlLocation(), configuration.getService(), configuration.getPort());
      }
      return wsdl;
    }

    @Override
    public void start() {
      wsdl();
    }

    @Override
    public void stop() {
      // Nothing is held open.
    }

    @Override
    public SoapMetadataResolver getMetadataResolver() {
      return new WsdlMetadata(configuration.getWsdlLocation());
    }

    @Override
    public SoapResponse consume(SoapRequest request) {
      if (configuration.getDispatcher() == null) {
        throw new IllegalStateException("The SOAP client has no dispatcher");
      }
      String encoding = configuration.getEncoding();
      boolean soap12 = configuration.getVersion() == SoapVersion.SOAP12;
      // Unlike the Mule runtime's SOAP service, this stub applies none of the configuration's
      // WS-Security or MTOM settings when it builds and sends the envelope.
      byte[] envelope = Envelopes.envelope(soap12, request.getContent(), request.getSoapHeaders(), null, encoding);
      String action = wsdl().actions.getOrDefault(request.getOperation(), "");
      Map<String, String> headers = new LinkedHashMap<>(request.getTransportHeaders());
      if (soap12) {
        headers.put("Content-Type", "application/soap+xml; charset=" + encoding + "; action=\"" + action + "\"");
      } else {
        headers.put("Content-Type", "text/xml; charset=" + encoding);
        headers.put("SOAPAction", "\"" + action + "\"");
      }
      String address = configuration.getAddress() != null ? configuration.getAddress() : wsdl().address;
      DispatchingResponse response = configuration.getDispatcher()
          .dispatch(new DispatchingRequest(new ByteArrayInputStream(envelope), address, headers));
      Envelopes.Parsed parsed = Envelopes.parse(response.getContent(), encoding);
      if (parsed.isFault()) {
        throw new SoapFaultException(parsed.faultCode, parsed.faultReason, parsed.faultDetail);
      }
      return new SoapResponse(new ByteArrayInputStream(parsed.content), parsed.headers, response.getHeaders());
    }
  }
}
