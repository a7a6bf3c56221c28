package com.garletia.connectivity.rest.commons.api.connection;

import org.mule.runtime.api.tls.TlsContextFactory;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;

/**
 * TLS settings of a connection. Without a TLS context an https base URI uses the JVM's trust store.
 */
public class OptionalTlsParameterGroup implements TlsParameterGroup {

  /**
   * Marked optional, so this may be null. BaseConnectionProvider then sets no TLS context factory
   * on the client.
   */
  @Parameter
  @Optional
  @DisplayName("TLS configuration")
  @Summary("The TLS context used for https requests")
  private TlsContextFactory tlsContext;

  @Override
  public TlsContextFactory getTlsContext() {
    return tlsContext;
  }
}
