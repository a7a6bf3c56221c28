package com.garletia.connectors.servicenow.api.transport;

import java.io.InputStream;
import java.util.Map;

/**
 * What an HTTP requester gave back for a SOAP request: the content and the headers, by lower-case
 * name.
 */
public class HttpRequestResponse {

  private final InputStream content;
  /**
   * Names are expected in lower case; CustomHttpTransportConfiguration lowers them before building
   * this object.
   */
  private final Map<String, ?> httpHeaders;

  public HttpRequestResponse(InputStream content, Map<String, ?> httpHeaders) {
    this.content = content;
    this.httpHeaders = httpHeaders;
  }

  public InputStream getContent() {
    return content;
  }

  public Map<String, ?> getHttpHeaders() {
    return httpHeaders;
  }
}
