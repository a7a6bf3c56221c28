// Stand-in for the Mule runtime SOAP service API: SoapResponse.
package org.mule.runtime.soap.api.message;

import java.io.InputStream;
import java.util.Collections;
import java.util.Map;

/** A SOAP response: the body element's XML, the SOAP headers and the transport headers. */
public class SoapResponse {
  private final InputStream content;
  private final Map<String, String> soapHeaders;
  private final Map<String, String> transportHeaders;

  public SoapResponse(InputStream content, Map<String, String> soapHeaders, Map<String, String> transportHeaders) {
    this.content = content;
    this.soapHeaders = soapHeaders == null ? Collections.emptyMap() : soapHeaders;
    this.transportHeaders = transportHeaders == null ? Collections.emptyMap() : transportHeaders;
  }

  public InputStream getContent() {
    return content;
  }

  public Map<String, String> getSoapHeaders() {
    return soapHeaders;
  }

  public Map<String, String> getTransportHeaders() {
    return transportHeaders;
  }
}
