// Stand-in for the Mule HTTP connector API: DefaultUriParameters.
package org.mule.extension.http.internal.request.client;

import org.mule.extension.http.api.request.client.UriParameters;
import org.mule.runtime.http.api.HttpConstants;

/** Fixed scheme, host and port. */
public class DefaultUriParameters implements UriParameters {

  private final HttpConstants.Protocol scheme;
  private final String host;
  private final Integer port;

  public DefaultUriParameters(HttpConstants.Protocol scheme, String host, Integer port) {
    this.scheme = scheme;
    this.host = host;
    this.port = port;
  }

  @Override
  public HttpConstants.Protocol getScheme() {
    return scheme;
  }

  @Override
  public String getHost() {
    return host;
  }

  @Override
  public Integer getPort() {
    return port;
  }
}
