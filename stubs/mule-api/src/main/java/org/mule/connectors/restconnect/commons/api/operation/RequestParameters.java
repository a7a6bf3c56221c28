// Stand-in for the Mule REST Connect commons: RequestParameters.
package org.mule.connectors.restconnect.commons.api.operation;

import java.util.LinkedHashMap;
import java.util.Map;
import org.mule.runtime.extension.api.annotation.param.NullSafe;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;

/** Headers and query parameters that an operation's caller adds to the request. */
public class RequestParameters {
  @Parameter
  @Optional
  @NullSafe
  private Map<String, String> customHeaders = new LinkedHashMap<>();

  @Parameter
  @Optional
  @NullSafe
  private Map<String, String> customQueryParams = new LinkedHashMap<>();

  public Map<String, String> getCustomHeaders() {
    return customHeaders == null ? new LinkedHashMap<>() : customHeaders;
  }

  public Map<String, String> getCustomQueryParams() {
    return customQueryParams == null ? new LinkedHashMap<>() : customQueryParams;
  }
}
