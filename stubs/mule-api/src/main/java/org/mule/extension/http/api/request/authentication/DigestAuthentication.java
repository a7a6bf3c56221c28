// Stand-in for the Mule HTTP connector API: DigestAuthentication.
package org.mule.extension.http.api.request.authentication;

import org.mule.runtime.http.api.client.auth.HttpAuthenticationType;
import org.mule.runtime.http.api.domain.message.request.HttpRequestBuilder;

/**
 * HTTP Digest authentication. The digest needs the server's challenge, which the HTTP client
 * answers; nothing is added to the first request.
 */
public class DigestAuthentication extends UsernamePasswordAuthentication {

  @Override
  public void authenticate(HttpRequestBuilder builder) {
    // The challenge-response exchange is done by the HTTP client, not up front.
  }

  @Override
  public HttpAuthenticationType getType() {
    return HttpAuthenticationType.DIGEST;
  }
}
