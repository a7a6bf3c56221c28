// Stand-in for the Mule SOAP client API: SoapRequest.
package org.mule.soap.api.message;

import java.io.InputStream;
import java.util.Map;

/** A SOAP request: the operation, the body element's XML, SOAP headers (name to XML) and attachments. */
public interface SoapRequest {
  static SoapRequestBuilder builder() {
    return new SoapRequestBuilder();
  }

  String getOperation();

  InputStream getContent();

  Map<String, String> getSoapHeaders();

  Map<String, String> getTransportHeaders();

  Map<String, SoapAttachment> getAttachments();

  String getContentType();
}
