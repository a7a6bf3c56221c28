/*
 * Reads the state of one named workload on one capacity. It fills two placeholders in
 * "/capacities/{capacityId}/Workloads/{workloadName}" and sends a GET with no query values of its
 * own. The path is completed by two regex substitutions in a fixed order. The builder then
 * receives it with base URI, method and parameters group, and the inherited doRequest sends it
 * with the overrides' timeout. The response reaches the caller only through the callback passed to
 * doRequest.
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
 * Returns the current state of a workload and if the workload is enabled also returns its maximum memory.
 */
public class GetCapacitiesWorkloadsByCapacityIdWorkloadNameOperation extends BaseRestOperation {

  /**
   * Each pattern escapes only the opening brace, which would otherwise begin a regex repetition
   * count. Both are compiled once for all calls.
   */
  private static final Pattern CAPACITY_ID_PATTERN = Pattern.compile("\\{capacityId}");
  private static final Pattern WORKLOAD_NAME_PATTERN = Pattern.compile("\\{workloadName}");

  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Workload")
  @Summary("Get Workload<br><p>Returns the current state of a workload and if the workload is enabled also returns the maximum memory per...")
  @MediaType(MediaType.APPLICATION_JSON)
  public void getCapacitiesWorkloadsByCapacityIdWorkloadName(@Config RestConfiguration config, @Connection RestConnection connection,
                                                             @DisplayName("Capacity Id") String capacityId,
                                                             @DisplayName("Workload Name") String workloadName,
                                                             @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                                             @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                             StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // The "Workloads" segment keeps its capital W; the placeholders are the only parts that
    // change.
    String requestPath = "/capacities/{capacityId}/Workloads/{workloadName}";
    // Runs before the workloadName replacement. A capacityId containing the text "{workloadName}"
    // would therefore also be replaced by the next step. "$" or "\" in the value is read as
    // replacement syntax, and null throws NullPointerException.
    requestPath = CAPACITY_ID_PATTERN.matcher(requestPath).replaceAll(capacityId);
    // Example: capacityId "c1" and workloadName "Dataflows" give
    // "/capacities/c1/Workloads/Dataflows". The name is not URL encoded here, so spaces or "/"
    // inside it reach the builder as given.
    requestPath = WORKLOAD_NAME_PATTERN.matcher(requestPath).replaceAll(workloadName);
    // The builder receives the finished path, and only the shared query format is applied.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT);

    // The timeout is given in milliseconds from the overrides group, and the callback carries the
    // response back to the caller.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
