package com.garletia.connectors.jira.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.jira.api.metadata.FilterEnum;
import com.garletia.connectors.jira.internal.metadata.GetRestApi3DashboardOutputMetadataResolver;

import java.io.InputStream;

import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

/**
 * Returns a list of dashboards owned by or shared with the user.
 */
public class GetRestApi3DashboardOperation extends BaseRestOperation {

  /**
   * Query parameters for this operation are encoded in MULTIMAP format.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Returns a list of dashboards owned by or shared with the user.
   * 
   * @param config The configuration instance associated with the operation.
   * @param connection The connection instance assigned by the Mule runtime.
   * @param filter The filter applied to the list of dashboards.
   * @param startAt The index of the first item to return in a page of results (page offset).
   * @param maxResults The maximum number of items to return per page.
   * @param parameters Query and header parameters
   * @param overrides Configuration overrides for this operation
   * @param streamingHelper Mechanism for streaming content into and out of the operation
   * @param callback An object used to return the response of the operation
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get All Dashboards")
  @Summary("Returns a list of dashboards owned by or shared with the user.")
  @MediaType(value = "application/json")
  @OutputResolver(output = GetRestApi3DashboardOutputMetadataResolver.class)
  public void getRestApi3Dashboard(
      @Config RestConfiguration config,
      @Connection RestConnection connection,
      @Optional @DisplayName("filter") @Summary("The filter applied to the list of dashboards.") FilterEnum filter,
      @Optional(defaultValue = "0") @DisplayName("Start At") @Summary("The index of the first item to return in a page of results (page offset).") Integer startAt,
      @Optional(defaultValue = "20") @DisplayName("Max Results") @Summary("The maximum number of items to return per page.") Integer maxResults,
      @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper,
      CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // Fixed path with no placeholders, so no pattern substitution is needed.
    String requestPath = "/rest/api/3/dashboard";

    // Each optional argument is turned into a string, or null when absent, before being added. The
    // enum sends its getValue() text rather than its Java name. With the defaults, startAt 0 is
    // sent as "0" and maxResults 20 as "20".
    RestRequestBuilder builder =
        new RestRequestBuilder(
            connection.getBaseUri(),
            requestPath,
            HttpConstants.Method.GET,
            parameters)
                .setQueryParamFormat(QUERY_PARAM_FORMAT)
                .addHeader("accept", "application/json")
                .addQueryParam("filter", filter != null ? filter.getValue() : null)
                .addQueryParam("startAt", startAt != null ? String.valueOf(startAt) : null)
                .addQueryParam("maxResults", maxResults != null ? String.valueOf(maxResults) : null);

    // The response timeout comes from the overrides group, and the result is delivered through the
    // callback.
    doRequest(
        config,
        connection,
        builder,
        overrides.getResponseTimeoutAsMillis(),
        streamingHelper,
        callback);

  }
}
