package com.garletia.connectors.http.citizen.internal.request.connection.provider;

import org.mule.runtime.http.api.domain.message.request.HttpRequestBuilder;

/**
 * A way for a connection to set information on the request that will authenticate it. These instances are part of the
 * connection and will be the same for all the requests and threads. If runtime values are needed to create the different values
 * needed for authentication, that should be done when the {@link #authenticate} method is called. For example, for a OAuth 2.0
 * authentication, this class would have the {@code OAuthConfig}, the {@code OAuthGrantType} etc, and the runtime values
 * (e.g. bearer token) should be obtained in the {@link #authenticate} method from the corresponding {@code OAuthState}.
 *
 */
public interface Authentication {

  /**
   * Authenticates the request being built by changing the {@link HttpRequestBuilder}. This method could also add authentication
   * headers in a pre-flight fashion if that's needed.
   *
   * @param httpRequestBuilder the current request being built.
   */
  void authenticate(HttpRequestBuilder httpRequestBuilder);
}
