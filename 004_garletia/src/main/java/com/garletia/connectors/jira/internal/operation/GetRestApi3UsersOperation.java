/*
 * Sends a GET request that lists all users, active and inactive, one page at a time, and streams
 * the JSON response back through a completion callback. The operation method builds a
 * RestRequestBuilder on the fixed users path. It sets the shared multimap query format and a JSON
 * accept header, adds only the two paging values, then hands the request to the inherited
 * doRequest with the configuration, connection, streaming helper and per-call timeout. It takes
 * the same parameters as the users search operation and differs only in the request path.
 */
package com.garletia.connectors.jira.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.jira.internal.metadata.GetRestApi3UsersOutputMetadataResolver;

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
 * Returns a list of all (active and inactive) users.
 */
public class GetRestApi3UsersOperation extends BaseRestOperation {
  /**
   * Held once for the class, so every request from this operation formats its query parameters as
   * a multimap.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Apart from the shared Request Parameters and Connector Overrides groups, paging is the only
   * input. When unset, startAt defaults to 0 and maxResults to 50, so the first call without
   * settings asks for items 0 to 49. The result stream and the response attributes are delivered
   * through the callback, not as a return value.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get All Users Default")
  @Summary("Returns a list of all (active and inactive) users.")
  @MediaType("application/json")
  @OutputResolver(output = GetRestApi3UsersOutputMetadataResolver.class)
  public void getRestApi3Users(@Config RestConfiguration config, @Connection RestConnection connection,
                               @Optional(defaultValue = "0")
                               @DisplayName("Start At")
                               @Summary("The index of the first item to return.")
                                   Integer startAt,
                               @Optional(defaultValue = "50")
                               @DisplayName("Max Results")
                               @Summary("The maximum number of items to return.")
                                   Integer maxResults,
                               @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                               @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                               StreamingHelper streamingHelper,
                               CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    String requestPath = "/rest/api/3/users";
    // The path has no placeholders; it is combined with the base URI of the connection and with
    // the user's Request Parameters group.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters);
    builder.setQueryParamFormat(QUERY_PARAM_FORMAT);
    builder.addHeader("accept", "application/json");
    // Converts each paging value to its decimal text only when present, so null is forwarded as
    // null. For example, startAt 50 with maxResults 50 becomes "50" and "50", which asks for the
    // second page of 50.
    builder.addQueryParam("startAt", startAt != null ? String.valueOf(startAt) : null);
    builder.addQueryParam("maxResults", maxResults != null ? String.valueOf(maxResults) : null);
    // The per-call timeout in milliseconds comes from the Connector Overrides group.
    doRequest(config,connection,builder,overrides.getResponseTimeoutAsMillis(),streamingHelper,callback);
  }
}
