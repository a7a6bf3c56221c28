package com.garletia.connectors.jira.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.jira.internal.metadata.GetRestApi3UserAssignableSearchOutputMetadataResolver;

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
 * Returns a list of users that can be assigned to an issue.
 */
public class GetRestApi3UserAssignableSearchOperation extends BaseRestOperation {

  /**
   * This is the query format used for requests from this operation.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Returns a list of users that can be assigned to an issue.
   * 
   * @param config the connection configuration
   * @param connection the connection
   * @param query A query string that is matched against user attributes, such as `displayName`, and `emailAddress`, to find
   *        relevant users.
   * @param sessionId The sessionId of this request. SessionId is the same until the assignee is set.
   * @param username This parameter is no longer available and will be removed from the documentation soon.
   * @param accountId A query string that is matched exactly against user `accountId`. Required, unless `query` is specified.
   * @param project The project ID or project key (case sensitive). Required, unless `issueKey` is specified.
   * @param issueKey The key of the issue. Required, unless `project` is specified.
   * @param startAt The index of the first item to return in a page of results (page offset).
   * @param maxResults The maximum number of items to return.
   * @param actionDescriptorId The ID of the transition.
   * @param recommend The value sent as the `recommend` query parameter.
   * @param parameters The ParameterGroup object to specify common parameters for requests.
   * @param overrides The ParameterGroup object to specify overrides for Connector Configuration
   * @param streamingHelper The HelperObject requires for supporting Streaming responses
   * @param callback The CompletionCallback for the operation.
   */
  @Throws({RequestErrorTypeProvider.class})
  @DisplayName("Find Assignable Users")
  @Summary("Returns a list of users that can be assigned to an issue.")
  @MediaType(value = "application/json", strict = true)
  @OutputResolver(output = GetRestApi3UserAssignableSearchOutputMetadataResolver.class)
  public void getRestApi3UserAssignableSearch(@Config RestConfiguration config, @Connection RestConnection connection,
                                              @Optional @DisplayName("query") @Summary("A query string that is matched against user attributes, such as `displayName`, and `emailAddress`, to find relevant users.") String query,
                                              @Optional @DisplayName("Session Id") @Summary("The sessionId of this request. SessionId is the same until the assignee is set.") String sessionId,
                                              @Optional @DisplayName("username") @Summary("This parameter is no longer available and will be removed from the documentation soon.") String username,
                                              @Optional @DisplayName("Account Id") @Summary("A query string that is matched exactly against user `accountId`. Required, unless `query` is specified.") String accountId,
                                              @Optional @DisplayName("project") @Summary("The project ID or project key (case sensitive). Required, unless `issueKey` is specified.") String project,
                                              @Optional @DisplayName("Issue Key") @Summary("The key of the issue. Required, unless `project` is specified.") String issueKey,
                                              @Optional(
                                                  defaultValue = "0") @DisplayName("Start At") @Summary("The index of the first item to return in a page of results (page offset).") Integer startAt,
                                              @Optional(
                                                  defaultValue = "50") @DisplayName("Max Results") @Summary("The maximum number of items to return.") Integer maxResults,
                                              @Optional @DisplayName("Action Descriptor Id") @Summary("The ID of the transition.") Integer actionDescriptorId,
                                              @Optional(
                                                  defaultValue = "false") @DisplayName("recommend") boolean recommend,
                                              @ParameterGroup(
                                                  name = "Request Parameters") NonEntityRequestParameters parameters,
                                              @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                              StreamingHelper streamingHelper,
                                              CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // Every input in this operation becomes a query parameter, so the path has no placeholders.
    String requestPath = "/rest/api/3/user/assignable/search";
    // Nullable Integer inputs are turned to strings only when they are present, so unset values
    // stay null. recommend is a primitive boolean with default false, so it is always sent, as
    // "true" or "false". project and issueKey are each optional, although the summary says at
    // least one is required, so a request that sets neither is still sent.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET,
                                                        parameters)
                                                            .setQueryParamFormat(QUERY_PARAM_FORMAT)
                                                            .addHeader("accept", "application/json")
                                                            .addQueryParam("query", query)
                                                            .addQueryParam("sessionId", sessionId)
                                                            .addQueryParam("username", username)
                                                            .addQueryParam("accountId", accountId)
                                                            .addQueryParam("project", project)
                                                            .addQueryParam("issueKey", issueKey)
                                                            .addQueryParam("startAt", startAt != null ? String.valueOf(startAt)
                                                                : null)
                                                            .addQueryParam("maxResults", maxResults != null ? String
                                                                .valueOf(maxResults) : null)
                                                            .addQueryParam("actionDescriptorId", actionDescriptorId != null
                                                                ? String.valueOf(actionDescriptorId) : null)
                                                            .addQueryParam("recommend", String.valueOf(recommend));
    // The request runs asynchronously, and its result or failure is reported through callback.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
