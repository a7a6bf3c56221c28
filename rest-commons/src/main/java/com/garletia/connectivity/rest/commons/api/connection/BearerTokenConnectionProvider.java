/*
 * Adds the bearer token to the configured default headers as an Authorization header, leaving
 * buildAuthentication at null.
 */
package com.garletia.connectivity.rest.commons.api.connection;

import org.mule.runtime.api.util.MultiMap;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Password;
import org.mule.runtime.extension.api.annotation.param.display.Summary;

/**
 * A connection authenticated with a bearer token, sent in the Authorization header of every
 * request.
 */
public abstract class BearerTokenConnectionProvider extends BaseConnectionProvider {

  @Parameter
  @Password
  @DisplayName("Bearer token")
  @Summary("The token sent as 'Authorization: Bearer <token>'")
  private String bearerToken;

  @Override
  protected MultiMap<String, String> getDefaultHeaders() {
    MultiMap<String, String> headers = super.getDefaultHeaders();
    // A null or empty token adds nothing, and a token abc adds "Bearer abc". Defaults are added
    // only when a request lacks that header name, so a request's own Authorization header takes
    // precedence.
    if (bearerToken != null && !bearerToken.isEmpty()) {
      headers.put("Authorization", "Bearer " + bearerToken);
    }
    return headers;
  }
}
