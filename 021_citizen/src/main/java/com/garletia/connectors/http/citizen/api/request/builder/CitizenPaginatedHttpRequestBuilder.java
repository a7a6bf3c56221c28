/*
 * Collects a paginated request's body, headers, URI parameters and query parameters and turns them
 * into the HTTP extension's request builder. The conversion matches the non-paginated builder. The
 * only difference is that the body's type comes from the paginated input metadata resolver. Header
 * and query-parameter lists are flattened into MultiMaps by the private helpers, the URI-parameter
 * map is passed as is, and toHttpRequesterRequestBuilder joins the parts into one built request.
 */
package com.garletia.connectors.http.citizen.api.request.builder;

import com.garletia.connectors.http.citizen.internal.request.metadata.pagination.InputPaginatedRequestMetadataResolver;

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

public class CitizenPaginatedHttpRequestBuilder {

  /**
   * Body for a CITizen HTTP Request
   */
  @Parameter
  @Content(primary = true)
  @TypeResolver(InputPaginatedRequestMetadataResolver.class)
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
   * Creates a new MultiMap on each call and puts each header's key and value in list order. Since
   * the headers field is null-safe, an omitted list gives an empty map.
   */
  private MultiMap<String, String> headersToMap() {
    MultiMap<String, String> map = new MultiMap<>();
    headers.forEach(header -> map.put(header.getHkey(), header.getHvalue()));
    return map;
  }

  /**
   * Flattens the query-parameter list the same way as the headers, keyed by each entry's key, in
   * list order.
   */
  private MultiMap<String, String> queryParamsToMap() {
    MultiMap<String, String> map = new MultiMap<>();
    queryParams.forEach(queryParam -> map.put(queryParam.getQkey(), queryParam.getQvalue()));
    return map;
  }

  /**
   * Passes the body as its configured TypedValue, so its data type travels with it. Headers and
   * query parameters are converted fresh on each call.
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
