/*
 * Holds an optional reference, by name, to a TLS context element declared in the TLS namespace;
 * the runtime sets the field, and the getter returns it, or null when the parameter is omitted.
 */
package com.garletia.connectors.a2a.internal.server.listener.push.model;

import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.reference.ConfigReference;

public class ServerPushNotificationConfigParameterGroup {

  /**
   * The {@link TlsContextFactory} to use for TLS/SSL encryption.
   */
  @Parameter
  @Optional
  @ConfigReference(namespace = "TLS", name = "CONTEXT")
  private String tlsContextRef;

  public String getTlsContextRef() {
    return tlsContextRef;
  }
}
