/*
 * Collects a request's body, headers, URI parameters and query parameters from the operation's
 * configuration and turns them into the HTTP extension's request builder. Headers and query
 * parameters are set as lists of key/value objects. toHttpRequesterRequestBuilder therefore first
 * flattens each list into a MultiMap through the two private helpers. It passes the URI-parameter
 * map through unchanged and the body as configured.
 */
package com.garletia.connectors.http.citizen.api.request.builder;

import com.garletia.connectors.http.citizen.internal.request.metadata.InputRequestMetadataResolver;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.mule.extension.http.api.request.builder.HttpRequesterRequestBuilder;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.api.util.MultiMap;
import org.mule.runtime.extension.api.annotation.metadata.TypeResolver;
import org.mule.runtime.extension.api.annotation.param.Content;
import org.mule.runtime.extension.api.annotation.param.NullSafe;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;

public class CitizenHttpRequestBuilder {

  /**
   * Body for a CITizen HTTP Request
   */
  @Parameter
  @Content(primary = true)
  @TypeResolver(InputRequestMetadataResolver.class)
  private TypedValue<Object> body;

  /**
   * Headers for a CITizen HTTP Request
   */
  @Parameter
  @Optional
  @NullSafe
  private List<CitizenHttpRequestHeader> headers = Collections.emptyList();

  /**
   * URI params for a CITizen HTTP Request
   */
  @Parameter
  @Optional
  @DisplayName("URI Parameters")
  private Map<String, String> uriParams = Collections.emptyMap();

  /**
   * Query params for a CITizen HTTP Request
   */
  @Parameter
  @Optional
  @DisplayName("Query Parameters")
  private List<CitizenHttpRequestQueryParam> queryParams = Collections.emptyList();

  /**
   * Builds a new MultiMap on each call, putting each header's key and value in list order. Because
   * the headers field is null-safe, an omitted header list gives an empty map.
   */
  private MultiMap<String, String> headersToMap() {
    MultiMap<String, String> map = new MultiMap<>();
    headers.forEach(header -> map.put(header.getHkey(), header.getHvalue()));
    return map;
  }

  /**
   * Converts the query parameters the same way headersToMap converts headers, keyed by each
   * entry's key.
   */
  private MultiMap<String, String> queryParamsToMap() {
    MultiMap<String, String> map = new MultiMap<>();
    queryParams.forEach(queryParam -> map.put(queryParam.getQkey(), queryParam.getQvalue()));
    return map;
  }

  /**
   * Passes the body as the TypedValue it was configured with, so its data type goes along with the
   * content. Each call builds a new builder.
   */
  public HttpRequesterRequestBuilder toHttpRequesterRequestBuilder() {
    return HttpRequesterRequestBuilder.builder().withBody(body).withHeaders(headersToMap()).withUriParams(uriParams)
        .withQueryParams(queryParamsToMap()).build();
  }

  public TypedValue<Object> getBody() {
    return body;
  }

  public List<CitizenHttpRequestHeader> getHeaders() {
    return headers;
  }

  public Map<String, String> getUriParams() {
    return uriParams;
  }

  public List<CitizenHttpRequestQueryParam> getQueryParams() {
    return queryParams;
  }
}
