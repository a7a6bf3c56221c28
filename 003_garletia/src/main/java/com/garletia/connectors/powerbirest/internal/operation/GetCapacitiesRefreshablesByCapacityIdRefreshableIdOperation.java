/*
 * Fetches one refreshable of one capacity. It fills two placeholders in
 * "/capacities/{capacityId}/refreshables/{refreshableId}" and issues a GET with no query values of
 * its own. The path is completed first by two regex substitutions in a fixed order, then passed
 * with the base URI, method and parameters group to the builder. The inherited doRequest sends it
 * with the overrides' timeout. The response is delivered only through the callback passed to
 * doRequest, since the method returns nothing.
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
import java.util.regex.Pattern;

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
 * Returns the specified refreshable for the specified capacity the user has access to.
 */
public class GetCapacitiesRefreshablesByCapacityIdRefreshableIdOperation extends BaseRestOperation {

  /**
   * Each pattern escapes only the opening brace, which would otherwise start a regex repetition
   * count. Both are compiled once and shared by all calls.
   */
  private static final Pattern CAPACITY_ID_PATTERN = Pattern.compile("\\{capacityId}");
  private static final Pattern REFRESHABLE_ID_PATTERN = Pattern.compile("\\{refreshableId}");

  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Refreshable For Capacity")
  @Summary("Get Refreshable For Capacity<br><p>Returns the specified refreshable for the specified capacity the user has access to<br/>\n<...")
  @MediaType(MediaType.APPLICATION_JSON)
  public void getCapacitiesRefreshablesByCapacityIdRefreshableId(@Config RestConfiguration config, @Connection RestConnection connection,
                                                                 @DisplayName("Capacity Id") String capacityId,
                                                                 @DisplayName("Refreshable Id") String refreshableId,
                                                                 @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                                                 @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                                 StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    String requestPath = "/capacities/{capacityId}/refreshables/{refreshableId}";
    // Runs before the refreshableId replacement. If capacityId itself contained the text
    // "{refreshableId}", the next step would replace that too. "$" or "\" in capacityId is read as
    // replacement syntax, and null throws NullPointerException.
    requestPath = CAPACITY_ID_PATTERN.matcher(requestPath).replaceAll(capacityId);
    // Example: capacityId "c1" and refreshableId "r9" give "/capacities/c1/refreshables/r9".
    // Neither value is URL encoded here, so a "/" inside one would add path segments.
    requestPath = REFRESHABLE_ID_PATTERN.matcher(requestPath).replaceAll(refreshableId);
    // The completed path goes into the builder before the query format is set; no "$top" or other
    // query value is added by this operation.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT);

    // The response timeout is taken in milliseconds from the overrides group, and the streaming
    // helper and callback pass through unchanged.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
