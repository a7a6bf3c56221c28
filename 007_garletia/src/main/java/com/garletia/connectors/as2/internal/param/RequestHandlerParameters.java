/*
 * Parameter group carrying the raw HTTP request body, its headers and the request handler
 * attributes that the AS2 receive operation consumes.
 */
package com.garletia.connectors.as2.internal.param;

import com.garletia.connectors.as2.api.RequestHandlerAttributes;

import java.io.InputStream;

import org.mule.runtime.api.util.MultiMap;
import org.mule.runtime.extension.api.annotation.param.Content;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;

public class RequestHandlerParameters {

  /**
   * The primary content, passed unread to message parsing.
   */
  @Parameter
  @Content(primary = true)
  @DisplayName("Http Request Payload")
  private InputStream content;

  /**
   * The receive operation copies these into a case-insensitive map for lookups but passes this
   * original map to message parsing.
   */
  @Parameter
  @DisplayName("Http Request Headers")
  private MultiMap<String, String> headers;

  /**
   * Supplies the self and partner PEM content and the private key password.
   */
  @Parameter
  @DisplayName("Request Handler Attributes")
  private RequestHandlerAttributes requestHandlerAttributes;

  public InputStream getContent() {
    return content;
  }

  public void setContent(InputStream content) {
    this.content = content;
  }

  public MultiMap<String, String> getHeaders() {
    return headers;
  }

  public void setHeaders(MultiMap<String, String> headers) {
    this.headers = headers;
  }

  public RequestHandlerAttributes getRequestHandlerAttributes() {
    return requestHandlerAttributes;
  }

  public void setRequestHandlerAttributes(RequestHandlerAttributes requestHandlerAttributes) {
    this.requestHandlerAttributes = requestHandlerAttributes;
  }
}
