/*
 * Immutable result of one token request: the access token, the principal name, the granted scopes,
 * and the issue and expiry instants in epoch milliseconds.
 */
package com.garletia.connectors.kafka.internal.connection.provider.sasl.oauth.handler.login;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class AuthenticationDetails {

  private final String accessToken;
  private final String principal;
  private final Set<String> scope;
  private final long issuedAtMs;
  private final long expiresAtMs;

  public AuthenticationDetails(String accessToken, long issuedAtMs, long expiresAtMs, String scope, String principal) {
    this.accessToken = accessToken;
    this.issuedAtMs = issuedAtMs;
    this.expiresAtMs = expiresAtMs;
    // The scope string is split on single spaces into an unmodifiable set, so "read write read"
    // becomes {read, write}; a null scope yields an empty set.
    this.scope = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(scope != null ? scope.split(" ") : new String[] {})));
    this.principal = principal;
  }

  public String getAccessToken() {
    return accessToken;
  }

  public long getIssuedAtMs() {
    return issuedAtMs;
  }

  public long getExpiresAtMs() {
    return expiresAtMs;
  }

  public Set<String> getScope() {
    return scope;
  }

  public String getPrincipal() {
    return principal;
  }
}
