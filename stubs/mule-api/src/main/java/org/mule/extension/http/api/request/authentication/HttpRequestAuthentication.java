// Stand-in for the Mule HTTP connector API: HttpRequestAuthentication.
package org.mule.extension.http.api.request.authentication;

import org.mule.runtime.api.exception.MuleException;
import org.mule.runtime.http.api.domain.message.request.HttpRequestBuilder;

/** Authentication applied to an outbound HTTP request before it is sent. */
public interface HttpRequestAuthentication {

  /** Adds what the scheme needs (headers, parameters) to the request being built. */
  void authenticate(HttpRequestBuilder builder) throws MuleException;
}
