/*
 * Issues an HTTP GET for one refreshable within one capacity and streams back the JSON
 * description. Two caller values, the capacity id and the refreshable id, fill the path template
 * in sequence. The resulting path and the caller's request parameters go into a RestRequestBuilder
 * on the connection's base URI. The inherited doRequest then sends the request and completes the
 * callback with an InputStream. The static patterns are compiled once and shared by all calls.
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

public class GetAdminCapacitiesRefreshablesByCapacityIdRefreshableIdOperation extends BaseRestOperation {

  /**
   * Matches the literal text {capacityId}, with the brace escaped so the regex engine reads it
   * literally.
   */
  private static final Pattern CAPACITY_ID_PATTERN = Pattern.compile("\\{capacityId}");

  /**
   * Matches the literal text {refreshableId}. It is applied only after the capacity placeholder
   * has been replaced.
   */
  private static final Pattern REFRESHABLE_ID_PATTERN = Pattern.compile("\\{refreshableId}");

  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Refreshable For Capacity")
  @Summary("Get Refreshable For Capacity<br><p>Returns the specified refreshable for the specified capacity the user has access to<br/>\n"
      + "N...")
  @MediaType("application/json")
  public void getAdminCapacitiesRefreshablesByCapacityIdRefreshableId(@Config RestConfiguration config,
                                                                      @Connection RestConnection connection,
                                                                      @DisplayName("Capacity Id") String capacityId,
                                                                      @DisplayName("Refreshable Id") String refreshableId,
                                                                      @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                                                      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                                      StreamingHelper streamingHelper,
                                                                      CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    String requestPath = "/admin/capacities/{capacityId}/refreshables/{refreshableId}";
    // The capacity id is substituted before the refreshable id: c1 and f2 give
    // /admin/capacities/c1/refreshables/f2. Since the steps run in turn, a capacity id containing
    // the text {refreshableId} would be altered by the second step. Both values are
    // Matcher.replaceAll replacement strings, in which '$' and '\' are special.
    requestPath = CAPACITY_ID_PATTERN.matcher(requestPath).replaceAll(capacityId);
    requestPath = REFRESHABLE_ID_PATTERN.matcher(requestPath).replaceAll(refreshableId);

    // Unlike the list variant, this builder adds no $top parameter. Any other query input must
    // come through the Request Parameters group.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT);

    // doRequest receives the configuration, the connection, the builder, the overridden timeout in
    // milliseconds and the streaming helper. The JSON body is delivered to the callback as an
    // InputStream.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);

  }

}
