/*
 * Holds the settings shared by a connector's operations and resolves each one to a usable value.
 * An unset encoding falls back to UTF-8, an unset timeout unit to seconds, and an unset streaming
 * type to AUTO. initialise does nothing here.
 */
package com.garletia.connectivity.rest.commons.api.configuration;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import org.mule.runtime.api.lifecycle.Initialisable;
import org.mule.runtime.extension.api.annotation.param.DefaultEncoding;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;

/**
 * Settings shared by every operation of a REST connector: body encoding, response timeout and
 * request streaming.
 */
public abstract class RestConfiguration implements Initialisable {

  /**
   * The host fills this with its default encoding, but it may still be null or empty, which
   * getCharset handles.
   */
  @DefaultEncoding
  private String encoding;

  @Parameter
  @Optional(defaultValue = "60")
  @DisplayName("Response timeout")
  @Summary("How long to wait for a response, in the response timeout unit")
  private int responseTimeout = 60;

  @Parameter
  @Optional(defaultValue = "SECONDS")
  @DisplayName("Response timeout unit")
  private TimeUnit responseTimeoutUnit = TimeUnit.SECONDS;

  @Parameter
  @Optional(defaultValue = "AUTO")
  @DisplayName("Streaming type")
  private StreamingType streamingType = StreamingType.AUTO;

  /** Nothing to prepare here; subclasses (002) extend it. */
  @Override
  public void initialise() {
  }

  /**
   * A name such as "ISO-8859-1" gives that charset, while an unknown name makes Charset.forName
   * throw.
   */
  public Charset getCharset() {
    return encoding == null || encoding.isEmpty() ? StandardCharsets.UTF_8 : Charset.forName(encoding);
  }

  public int getResponseTimeout() {
    return responseTimeout;
  }

  public TimeUnit getResponseTimeoutUnit() {
    return responseTimeoutUnit == null ? TimeUnit.SECONDS : responseTimeoutUnit;
  }

  /**
   * For example, 60 with SECONDS gives 60000. The int cast keeps the exact value only up to
   * Integer.MAX_VALUE milliseconds.
   */
  public int getResponseTimeoutMillis() {
    return (int) getResponseTimeoutUnit().toMillis(responseTimeout);
  }

  public StreamingType getStreamingType() {
    return streamingType == null ? StreamingType.AUTO : streamingType;
  }
}
