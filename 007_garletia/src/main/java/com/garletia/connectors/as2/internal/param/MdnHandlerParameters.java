/*
 * Parameter group pairing raw HTTP headers with MDN handler attributes, exposed as bean properties
 * under display names.
 */
package com.garletia.connectors.as2.internal.param;

import com.garletia.connectors.as2.api.MdnHandlerAttributes;

import org.mule.runtime.api.util.MultiMap;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;

public class MdnHandlerParameters {

  /**
   * The headers are an untyped MultiMap, so key and value types are not checked here.
   */
  @Parameter
  @DisplayName("Http Headers")
  private MultiMap headers;

  @Parameter
  @DisplayName("MDN Handler Attributes")
  private MdnHandlerAttributes mdnHandlerAttributes;

  public MultiMap getHeaders() {
    return headers;
  }

  public void setHeaders(MultiMap headers) {
    this.headers = headers;
  }

  public MdnHandlerAttributes getMdnHandlerAttributes() {
    return mdnHandlerAttributes;
  }

  public void setMdnHandlerAttributes(MdnHandlerAttributes mdnHandlerAttributes) {
    this.mdnHandlerAttributes = mdnHandlerAttributes;
  }
}
