package com.garletia.connectors.jira.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.jira.internal.metadata.GetRestApi3UserAssignableMultiProjectSearchOutputMetadataResolver;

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
 * Returns a list of users who can be assigned issues in one or more projects.
 */
public class GetRestApi3UserAssignableMultiProjectSearchOperation extends BaseRestOperation {

  /**
   * This is the query format used for the repeatable query parameters on this endpoint.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Returns a list of users who can be assigned issues in one or more projects.
   * 
   * @param config the connection configuration
   * @param connection the connection
   * @param query A query string that is matched against user attributes, such as `displayName` and `emailAddress`, to find
   *        relevant users.
   * @param username This parameter is no longer available and will be removed from the documentation soon.
   * @param accountId A query string that is matched exactly against user `accountId`. Required, unless `query` is specified.
   * @param projectKeys A list of project keys (case sensitive). This parameter accepts a comma-separated list.
   * @param startAt The index of the first item to return in a page of results (page offset).
   * @param maxResults The maximum number of items to return per page.
   * @param parameters The ParameterGroup object to specify common parameters for requests.
   * @param overrides The ParameterGroup object to specify overrides for Connector Configuration
   * @param streamingHelper The HelperObject requires for supporting Streaming responses
   * @param callback The CompletionCallback for the operation.
   */
  @Throws({RequestErrorTypeProvider.class})
  @DisplayName("Find Bulk Assignable Users")
  @Summary("Returns a list of users who can be assigned issues in one or more projects.")
  @MediaType(value = "application/json", strict = true)
  @OutputResolver(output = GetRestApi3UserAssignableMultiProjectSearchOutputMetadataResolver.class)
  public void getRestApi3UserAssignableMultiProjectSearch(@Config RestConfiguration config,
                                                          @Connection RestConnection connection,
                                                          @Optional @DisplayName("query") @Summary("A query string that is matched against user attributes, such as `displayName` and `emailAddress`, to find relevant users.") String query,
                                                          @Optional @DisplayName("username") @Summary("This parameter is no longer available and will be removed from the documentation soon.") String username,
                                                          @Optional @DisplayName("Account Id") @Summary("A query string that is matched exactly against user `accountId`. Required, unless `query` is specified.") String accountId,
                                                          @DisplayName("Project Keys") @Summary("A list of project keys (case sensitive). This parameter accepts a comma-separated list.") String projectKeys,
                                                          @Optional(
                                                              defaultValue = "0") @DisplayName("Start At") @Summary("The index of the first item to return in a page of results (page offset).") Integer startAt,
                                                          @Optional(
                                                              defaultValue = "50") @DisplayName("Max Results") @Summary("The maximum number of items to return per page.") Integer maxResults,
                                                          @ParameterGroup(
                                                              name = "Request Parameters") NonEntityRequestParameters parameters,
                                                          @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                          StreamingHelper streamingHelper,
                                                          CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // The path is fixed, and all inputs go into the query string.
    String requestPath = "/rest/api/3/user/assignable/multiProjectSearch";
    // Optional values left unset arrive as null; startAt and maxResults are turned into null
    // rather than the string "null". projectKeys is the only parameter without @Optional, and it
    // is passed as one comma-separated string, not split into repeated keys. query and accountId
    // are both optional here, although the summary says one of them is needed, so requests without
    // either are still sent.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET,
                                                        parameters)
                                                            .setQueryParamFormat(QUERY_PARAM_FORMAT)
                                                            .addHeader("accept", "application/json")
                                                            .addQueryParam("query", query)
                                                            .addQueryParam("username", username)
                                                            .addQueryParam("accountId", accountId)
                                                            .addQueryParam("projectKeys", projectKeys)
                                                            .addQueryParam("startAt", startAt != null ? String.valueOf(startAt)
                                                                : null)
                                                            .addQueryParam("maxResults", maxResults != null ? String
                                                                .valueOf(maxResults) : null);
    // Response timeout comes from overrides. The JSON response is delivered to callback as a
    // stream.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
