/*
 * Adds an Authorization header to every request, built from a token captured once at construction.
 */
package com.garletia.connectors.http.citizen.internal.request.connection.authentication;

import com.garletia.connectors.http.citizen.internal.request.connection.provider.Authentication;

import org.mule.runtime.http.api.domain.message.request.HttpRequestBuilder;

/**
 * Internal implementation of {@link Authentication} that sets a bearer {@code Authorization} header.
 */
public class BearerTokenAuthentication implements Authentication {

  private final String token;

  public BearerTokenAuthentication(String token) {
    this.token = token;
  }

  @Override
  public void authenticate(HttpRequestBuilder httpRequestBuilder) {
    // The value is the literal prefix plus the stored token, e.g. token abc123 gives "Bearer
    // abc123", and it is the same for every request.
    httpRequestBuilder.addHeader("Authorization", "Bearer " + token);
  }
}
