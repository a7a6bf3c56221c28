// Stand-in for the Mule HTTP connector API: HttpRequesterTestRequestBuilder.
package org.mule.extension.http.api.request.builder;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.http.api.domain.entity.ByteArrayHttpEntity;
import org.mule.runtime.http.api.domain.entity.HttpEntity;

/** The parts of a connectivity-test request: a text body, headers, URI and query parameters. */
public class HttpRequesterTestRequestBuilder {

  @Parameter
  @Optional
  private String requestBody;

  @Parameter
  @Optional
  private Map<String, String> requestHeaders = new LinkedHashMap<>();

  @Parameter
  @Optional
  private Map<String, String> requestUriParams = new LinkedHashMap<>();

  @Parameter
  @Optional
  private Map<String, String> requestQueryParams = new LinkedHashMap<>();

  public String getRequestBody() {
    return requestBody;
  }

  public Map<String, String> getRequestHeaders() {
    return requestHeaders != null ? requestHeaders : new LinkedHashMap<>();
  }

  public Map<String, String> getRequestUriParams() {
    return requestUriParams != null ? requestUriParams : new LinkedHashMap<>();
  }

  public Map<String, String> getRequestQueryParams() {
    return requestQueryParams != null ? requestQueryParams : new LinkedHashMap<>();
  }

  /** The body as UTF-8 bytes; empty when no body is set. */
  public HttpEntity buildEntity() {
    return new ByteArrayHttpEntity(requestBody == null ? new byte[0] : requestBody.getBytes(StandardCharsets.UTF_8));
  }
}
