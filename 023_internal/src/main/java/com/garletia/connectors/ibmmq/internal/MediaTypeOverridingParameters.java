/*
 * Holds two optional settings, a content type and an encoding, that stand in for what a consumed
 * message declares; each stays null when it is not configured.
 */
package com.garletia.connectors.ibmmq.internal;

import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.Summary;

/**
 * Content type and encoding to declare on consumed messages instead of the ones they carry.
 */
public class MediaTypeOverridingParameters {

  @Parameter
  @Optional
  @Summary("The content type of the message body, overriding the one the message carries")
  private String inboundContentType;

  @Parameter
  @Optional
  @Summary("The encoding of the message body, overriding the one the message carries")
  private String inboundEncoding;

  /**
   * Null when no content type was configured.
   */
  public String getContentType() {
    return inboundContentType;
  }

  /**
   * Null when no encoding was configured.
   */
  public String getEncoding() {
    return inboundEncoding;
  }
}
