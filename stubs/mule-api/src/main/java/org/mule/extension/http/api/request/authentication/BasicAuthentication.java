// Stand-in for the Mule HTTP connector API: BasicAuthentication.
package org.mule.extension.http.api.request.authentication;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.mule.runtime.http.api.client.auth.HttpAuthenticationType;
import org.mule.runtime.http.api.domain.message.request.HttpRequestBuilder;

/** HTTP Basic authentication: sends "Authorization: Basic base64(user:password)" when preemptive. */
public class BasicAuthentication extends UsernamePasswordAuthentication {

  @Override
  public void authenticate(HttpRequestBuilder builder) {
    if (!isPreemptive()) {
      return;
    }
    String pair = (getUsername() == null ? "" : getUsername()) + ":" + (getPassword() == null ? "" : getPassword());
    builder.addHeader("Authorization", "Basic " + Base64.getEncoder().encodeToString(pair.getBytes(StandardCharsets.UTF_8)));
  }

  @Override
  public HttpAuthenticationType getType() {
    return HttpAuthenticationType.BASIC;
  }
}
