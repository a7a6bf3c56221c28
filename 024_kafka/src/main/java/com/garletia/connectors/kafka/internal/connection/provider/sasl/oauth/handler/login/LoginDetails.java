/*
 * Immutable value object carrying the inputs of one client-credentials login: client id and
 * secret, token endpoint, optional scope and audience, and the principal name to report. The
 * callback handler creates a new one for each login, and the login manager reads it only through
 * its getters.
 */
package com.garletia.connectors.kafka.internal.connection.provider.sasl.oauth.handler.login;

import java.net.URI;
import java.util.Objects;

/**
 * A representation of an OAuth Login. Used for storing login data.
 *
 */

public class LoginDetails {

  private final String clientId;
  private final String clientSecret;
  private final URI tokenEndpoint;
  private final String scope;
  private final String audience;
  private final String principalName;

  public LoginDetails(String clientId, String clientSecret, URI tokenEndpoint, String scope, String audience,
                      String principalName) {
    this.clientId = clientId;
    this.clientSecret = clientSecret;
    this.tokenEndpoint = tokenEndpoint;
    this.scope = scope;
    this.audience = audience;
    this.principalName = principalName;
  }

  public String getClientId() {
    return clientId;
  }

  public String getClientSecret() {
    return clientSecret;
  }

  public URI getTokenEndpoint() {
    return tokenEndpoint;
  }

  public String getScope() {
    return scope;
  }

  public String getAudience() {
    return audience;
  }

  public String getPrincipalName() {
    return principalName;
  }

  /**
   * Two instances are equal only when all six fields match, the client secret included;
   * Objects.equals treats two nulls as equal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o)
      return true;
    if (o == null || getClass() != o.getClass())
      return false;
    LoginDetails that = (LoginDetails) o;
    return Objects.equals(clientId, that.clientId) && Objects.equals(clientSecret, that.clientSecret)
        && Objects.equals(tokenEndpoint, that.tokenEndpoint) && Objects.equals(scope, that.scope)
        && Objects.equals(audience, that.audience) && Objects.equals(principalName, that.principalName);
  }

  @Override
  public int hashCode() {
    // Hashes the same six fields that equals compares, so equal instances get equal hash codes.
    return Objects.hash(clientId, clientSecret, tokenEndpoint, scope, audience, principalName);
  }
}
