/*
 * Sends a GET request that searches users with a structured query string, and passes the streamed
 * JSON response to the caller through a completion callback. The single operation method builds a
 * RestRequestBuilder from the connection's base URI and a fixed path. It then fixes the query
 * parameter format, sets the accept header and adds the query and paging parameters. Finally it
 * hands everything to the inherited doRequest, along with the configuration, connection, per-call
 * timeout and streaming helper. Apart from the static format constant, no state is kept between
 * calls.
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
import com.garletia.connectors.jira.internal.metadata.GetRestApi3UserSearchQueryOutputMetadataResolver;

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
 * Finds users with a structured query and returns a [paginated](#pagination) list of user details.
 */
public class GetRestApi3UserSearchQueryOperation extends BaseRestOperation {
  /**
   * Static and final, so each request built by this operation uses the same multimap query
   * parameter format without re-resolving it per call.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Find Users By Query")
  @Summary("Finds users with a structured query and returns a [paginated](#pagination) list of user details.")
  @MediaType("application/json")
  @OutputResolver(output = GetRestApi3UserSearchQueryOutputMetadataResolver.class)
  public void getRestApi3UserSearchQuery(@Config RestConfiguration config, @Connection RestConnection connection,
                                         @DisplayName("query")
                                         @Summary("The search query.")
                                             String query,
                                         @Optional(defaultValue = "0")
                                         @DisplayName("Start At")
                                         @Summary("The index of the first item to return in a page of results (page offset).")
                                             Integer startAt,
                                         @Optional(defaultValue = "100")
                                         @DisplayName("Max Results")
                                         @Summary("The maximum number of items to return per page.")
                                             Integer maxResults,
                                         @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                         @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                         StreamingHelper streamingHelper,
                                         CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    String requestPath = "/rest/api/3/user/search/query";
    // The path has no placeholders, so no substitution is needed before the builder is created.
    // The user's Request Parameters group is passed in together with the base URI and the path.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters);
    builder.setQueryParamFormat(QUERY_PARAM_FORMAT);
    // Asks for a JSON response, matching the application/json media type declared on the
    // operation.
    builder.addHeader("accept", "application/json");
    builder.addQueryParam("query", query);
    // Each Integer is turned into its decimal text only when present, so a null value is passed on
    // as null rather than as the text "null". For example, startAt 200 becomes "200" and
    // maxResults 100 becomes "100".
    builder.addQueryParam("startAt", startAt != null ? String.valueOf(startAt) : null);
    builder.addQueryParam("maxResults", maxResults != null ? String.valueOf(maxResults) : null);
    // The response timeout comes from the Connector Overrides group, read in milliseconds, and
    // goes to doRequest for this single request only.
    doRequest(config,connection,builder,overrides.getResponseTimeoutAsMillis(),streamingHelper,callback);
  }
}
