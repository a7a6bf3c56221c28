/*
 * Defines the connection contract that the BigQuery operations work against. It exposes the base
 * URI and project, and sends a built request asynchronously, either returning the response as a
 * stream or returning no body. It also describes a request as a Jackson JsonNode, and handles
 * disconnecting and validating. Both request methods take a response timeout, a default response
 * media type and a StreamingHelper, and complete a CompletableFuture with a Result carrying
 * HttpResponseAttributes.
 */
package com.garletia.connectors.google.bigquery.internal.connection;

import com.fasterxml.jackson.databind.JsonNode;
import com.garletia.connectors.google.bigquery.api.param.HttpResponseAttributes;
import com.garletia.connectors.google.bigquery.internal.config.RestConfiguration;
import com.garletia.connectors.google.bigquery.internal.util.RestRequestBuilder;

import java.io.InputStream;
import java.util.concurrent.CompletableFuture;

import org.mule.runtime.api.connection.ConnectionValidationResult;
import org.mule.runtime.api.metadata.MediaType;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.runtime.operation.Result;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

public interface RestConnection {

  String getBaseUri();

  String getProjectId();

  CompletableFuture<Result<InputStream, HttpResponseAttributes>> request(RestRequestBuilder requestBuilder, int responseTimeout,
                                                                         MediaType defaultResponseMediaType,
                                                                         StreamingHelper streamingHelper);

  /**
   * This takes the same inputs as request, but the Result has Void output, so callers get only the
   * response attributes.
   */
  CompletableFuture<Result<Void, HttpResponseAttributes>> bodylessRequest(RestRequestBuilder requestBuilder,
                                                                          int responseTimeout,
                                                                          MediaType defaultResponseMediaType,
                                                                          StreamingHelper streamingHelper);

  /**
   * This returns the request as a JsonNode built from the path, resource path, method, body and
   * configuration, rather than a future.
   */
  JsonNode createRequestAsJsonNode(String path, String resourcePath, HttpConstants.Method method, TypedValue<InputStream> body,
                                   RestConfiguration configuration);

  public void disconnect();

  public ConnectionValidationResult validate();

}
