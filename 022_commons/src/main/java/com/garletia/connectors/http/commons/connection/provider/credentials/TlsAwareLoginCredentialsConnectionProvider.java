/*
 * Adds an optional TLS context to the basic-credentials provider by overriding the client
 * customization hook, while the parent's connect still supplies the authentication.
 */
package com.garletia.connectors.http.commons.connection.provider.credentials;

import com.garletia.connectors.http.commons.connection.ConnectorHttpConnection;

import org.mule.runtime.api.tls.TlsContextFactory;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Placement;
import org.mule.runtime.http.api.client.HttpClientConfiguration;

/**
 * Basic credentials over a client that uses the given TLS context.
 */
public abstract class TlsAwareLoginCredentialsConnectionProvider<C extends ConnectorHttpConnection>
    extends LoginCredentialsConnectionProvider<C> {

  @Parameter
  @Optional
  @Placement(tab = "Security")
  @DisplayName("TLS Configuration")
  private TlsContextFactory tlsContext;

  @Override
  public HttpClientConfiguration.Builder customizeHttpClient(HttpClientConfiguration.Builder builder) {
    // The factory is set even when no TLS context was configured, in which case the optional field
    // passes null. The same builder is returned so the caller can keep chaining.
    return builder.setTlsContextFactory(tlsContext);
  }

}
