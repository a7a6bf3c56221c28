/*
 * Issues an HTTP GET for the refreshables of one capacity, optionally limited in count, and
 * streams the JSON result back. The capacity id fills the single path placeholder. The builder
 * then gains the $top query parameter next to the caller's request parameters. The inherited
 * doRequest executes the call and completes the callback with an InputStream.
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

public class GetAdminCapacitiesRefreshablesByCapacityIdOperation extends BaseRestOperation {

  /**
   * Matches the literal text {capacityId}. The brace is escaped so it is not parsed as a regex
   * quantifier.
   */
  private static final Pattern CAPACITY_ID_PATTERN = Pattern.compile("\\{capacityId}");

  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * The $top parameter is declared as a String even though its summary describes an int32. This
   * code does no numeric parsing or range check and forwards the value as given.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Refreshables For Capacity As Admin")
  @Summary("Get Refreshables For Capacity<br><p>Returns a list of refreshables for the specified capacity the user has access to<br/>\n"
      + "Not...")
  @MediaType("application/json")
  public void getAdminCapacitiesRefreshablesByCapacityId(@Config RestConfiguration config,
                                                         @Connection RestConnection connection,
                                                         @DisplayName("Capacity Id") String capacityId,
                                                         @DisplayName("$top") @Summary("integer int32 Returns only the first n results.") String top,
                                                         @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                                         @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                         StreamingHelper streamingHelper,
                                                         CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    String requestPath = "/admin/capacities/{capacityId}/refreshables";
    // For capacityId c1 the path becomes /admin/capacities/c1/refreshables. The id is passed
    // through Matcher.replaceAll as a replacement string, where '$' and '\' are interpreted.
    requestPath = CAPACITY_ID_PATTERN.matcher(requestPath).replaceAll(capacityId);

    // The query parameter name is the literal "$top", so for top 10 the builder carries $top=10.
    // Because the format is set first in the chain, MULTIMAP is already in place when the
    // parameter is added.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT).addQueryParam("$top", top);

    // doRequest receives the configuration, the connection, the finished builder and the
    // overridden timeout. The streamed body reaches the flow through the callback.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);

  }

}
