// Stand-in for the Mule SOAP client API: SoapResponse.
package org.mule.soap.api.message;

import java.io.InputStream;
import java.util.Map;

/** A SOAP response: the body element's XML, the SOAP headers and what the transport returned. */
public interface SoapResponse {
  InputStream getContent();

  Map<String, String> getSoapHeaders();

  Map<String, String> getTransportHeaders();

  Map<String, String> getTransportAdditionalData();

  Map<String, SoapAttachment> getAttachments();

  String getContentType();
}
