/*
 * Gives the configured client id on every call, or a new random one when none is set.
 */
package com.garletia.connectors.mqtt3.api.clientId;

import java.util.Objects;
import java.util.UUID;

import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;

/**
 * The client id given, or a random one when none is given.
 */
public class DefaultClientIDGenerator implements ClientIDGenerator {

  @Parameter
  @Optional
  private String clientId;

  @Override
  public String generateClientID() {
    // An empty id counts as unset, and each such call makes a new UUID, "mule-" followed by 36
    // characters, so each connection gets a different id.
    return clientId == null || clientId.isEmpty() ? "mule-" + UUID.randomUUID() : clientId;
  }

  @Override
  public boolean equals(Object o) {
    // Equality rests only on the configured id.
    return o instanceof DefaultClientIDGenerator && Objects.equals(clientId, ((DefaultClientIDGenerator) o).clientId);
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(clientId);
  }
}
