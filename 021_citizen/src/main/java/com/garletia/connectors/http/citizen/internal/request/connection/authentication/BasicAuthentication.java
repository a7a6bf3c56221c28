/*
 * Adds HTTP Basic credentials to each request it is given. The username and password are joined
 * with a colon, the UTF-8 bytes are Base64-encoded, and the result is set as the Authorization
 * header.
 */
package com.garletia.connectors.http.citizen.internal.request.connection.authentication;

import com.garletia.connectors.http.citizen.internal.request.connection.provider.Authentication;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.mule.runtime.http.api.domain.message.request.HttpRequestBuilder;

/**
 * Internal implementation of {@link Authentication} that sets a basic {@code Authorization} header.
 */
public class BasicAuthentication implements Authentication {

  private final String username;
  private final String password;

  public BasicAuthentication(String username, String password) {
    this.username = username;
    this.password = password;
  }

  @Override
  public void authenticate(HttpRequestBuilder httpRequestBuilder) {
    // For username a and password b, the text a:b encodes to YTpi and the header becomes Basic
    // YTpi.
    String credentials = username + ":" + password;
    httpRequestBuilder.addHeader("Authorization",
                                 "Basic " + Base64.getEncoder().encodeToString(credentials.getBytes(StandardCharsets.UTF_8)));
  }
}
