package com.garletia.connectivity.rest.commons.api.connection;

import org.mule.runtime.api.tls.TlsContextFactory;

/**
 * The TLS settings of a connection; none means the JVM's defaults.
 */
public interface TlsParameterGroup {

  /**
   * May return null, which stands for no TLS settings of its own.
   */
  TlsContextFactory getTlsContext();
}
