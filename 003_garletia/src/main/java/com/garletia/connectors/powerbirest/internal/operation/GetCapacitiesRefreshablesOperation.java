/*
 * Lists refreshables across all capacities with a GET to the fixed path
 * "/capacities/refreshables". An optional "$top" value is added as a query parameter. The path has
 * no placeholders, so no regex substitution happens. The builder takes the base URI, path, method
 * and parameters group; the query format and "$top" are then applied, and the inherited doRequest
 * sends the request using the timeout from the overrides. The response reaches the caller only
 * through the callback handed to doRequest.
 */
package com.garletia.connectors.powerbirest.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;

import java.io.InputStream;

import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

/**
 * Returns a list of refreshables for all capacities of which the user has access to.
 */
public class GetCapacitiesRefreshablesOperation extends BaseRestOperation {

  /**
   * Shared static format handed to the builder before the "$top" value is added.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Mule operation with errors typed by RequestErrorTypeProvider and output declared as
   * application/json. The top value is a plain String, so the "integer int32" in its summary is
   * not enforced here.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Refreshables For All Capacities")
  @Summary("Get Refreshables<br><p>Returns a list of refreshables for all capacities of which the user has access to.")
  @MediaType(MediaType.APPLICATION_JSON)
  public void getCapacitiesRefreshables(@Config RestConfiguration config, @Connection RestConnection connection,
                                        @DisplayName("$top") @Summary("integer int32 Returns only the first n results.") String top,
                                        @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                        @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                        StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    String requestPath = "/capacities/refreshables";
    // The base URI is read from the connection per call, so the full target is that URI followed
    // by the fixed path.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addQueryParam("$top", top);

    // Sends the built request with the timeout in milliseconds from the overrides group; the
    // callback is the only way the result leaves this method.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
