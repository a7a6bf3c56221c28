/*
 * Reads the workload states of one capacity. The capacityId is put into
 * "/capacities/{capacityId}/Workloads" and sent as a GET with no query values of its own. The
 * steps are regex substitution for the path, then a builder holding base URI, path, method and
 * parameters group, then the inherited doRequest with the overrides' timeout. The method returns
 * nothing; the JSON response and HTTP attributes go to the caller through the callback given to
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
 * Returns the current state of the specified capacity workloads.
 */
public class GetCapacitiesWorkloadsByCapacityIdOperation extends BaseRestOperation {

  /**
   * Only the opening brace is escaped, because a bare "{" starts a regex repetition count. The
   * pattern is compiled once and reused across calls.
   */
  private static final Pattern CAPACITY_ID_PATTERN = Pattern.compile("\\{capacityId}");

  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Workloads")
  @Summary("Get Workloads<br><p>Returns the current state of the specified capacity workloads, if a workload is enabled also returns the ...")
  @MediaType(MediaType.APPLICATION_JSON)
  public void getCapacitiesWorkloadsByCapacityId(@Config RestConfiguration config, @Connection RestConnection connection,
                                                 @DisplayName("Capacity Id") String capacityId,
                                                 @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                                 @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                 StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // The "Workloads" segment is spelled with a capital W and sent as written; only the
    // placeholder is changed.
    String requestPath = "/capacities/{capacityId}/Workloads";
    // Example: capacityId "abc" gives "/capacities/abc/Workloads". Because replaceAll treats "$"
    // and "\" in the replacement as syntax, such characters in capacityId are not copied
    // literally. A null value throws NullPointerException. No URL encoding is done here.
    requestPath = CAPACITY_ID_PATTERN.matcher(requestPath).replaceAll(capacityId);
    // The substituted path is complete before the builder is made, and only the query format is
    // set on it.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT);

    // The timeout in milliseconds comes from the overrides group; the streaming helper and
    // callback are passed through unchanged.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
