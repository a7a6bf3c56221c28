// Stand-in for the Mule HTTP connector API: HttpPolicyRequestAttributes.
package org.mule.extension.http.api.policy;

import java.io.Serializable;
import java.util.Map;

import org.mule.runtime.api.util.MultiMap;

/** Request attributes seen by a policy: headers, query and URI parameters, and the request path. */
public class HttpPolicyRequestAttributes implements Serializable {

  private static final long serialVersionUID = 1L;

  private final MultiMap<String, String> headers;
  private final MultiMap<String, String> queryParams;
  private final Map<String, String> uriParams;
  private final String requestPath;

  public HttpPolicyRequestAttributes(MultiMap<String, String> headers, MultiMap<String, String> queryParams,
                                     Map<String, String> uriParams, String requestPath) {
    this.headers = headers;
    this.queryParams = queryParams;
    this.uriParams = uriParams;
    this.requestPath = requestPath;
  }

  public MultiMap<String, String> getHeaders() {
    return headers;
  }

  public MultiMap<String, String> getQueryParams() {
    return queryParams;
  }

  public Map<String, String> getUriParams() {
    return uriParams;
  }

  public String getRequestPath() {
    return requestPath;
  }
}
