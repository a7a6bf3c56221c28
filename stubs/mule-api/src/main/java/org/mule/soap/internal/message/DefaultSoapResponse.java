// Stand-in for the Mule SOAP client API: DefaultSoapResponse.
package org.mule.soap.internal.message;

import java.io.InputStream;
import java.util.Collections;
import java.util.Map;
import org.mule.soap.api.message.SoapAttachment;
import org.mule.soap.api.message.SoapResponse;

/** A plain {@link SoapResponse} holding what it is given. */
public class DefaultSoapResponse implements SoapResponse {
  private final InputStream content;
  private final Map<String, String> soapHeaders;
  private final Map<String, String> transportHeaders;
  private final Map<String, String> transportAdditionalData;
  private final Map<String, SoapAttachment> attachments;
  private final String contentType;

  public DefaultSoapResponse(InputStream content, Map<String, String> soapHeaders, Map<String, String> transportHeaders,
                             Map<String, String> transportAdditionalData, Map<String, SoapAttachment> attachments,
                             String contentType) {
    this.content = content;
    this.soapHeaders = soapHeaders == null ? Collections.emptyMap() : soapHeaders;
    this.transportHeaders = transportHeaders == null ? Collections.emptyMap() : transportHeaders;
    this.transportAdditionalData = transportAdditionalData == null ? Collections.emptyMap() : transportAdditionalData;
    this.attachments = attachments == null ? Collections.emptyMap() : attachments;
    this.contentType = contentType;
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

  public Map<String, String> getTransportAdditionalData() {
    return transportAdditionalData;
  }

  public Map<String, SoapAttachment> getAttachments() {
    return attachments;
  }

  public String getContentType() {
    return contentType;
  }
}
