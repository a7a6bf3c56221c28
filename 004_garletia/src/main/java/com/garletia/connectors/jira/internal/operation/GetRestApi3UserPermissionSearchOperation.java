package com.garletia.connectors.jira.internal.operation;

import static org.mule.runtime.extension.api.annotation.param.MediaType.APPLICATION_JSON;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.jira.internal.metadata.GetRestApi3UserPermissionSearchOutputMetadataResolver;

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
 * Operation class for <b>Find Users With All Permissions</b> operation.
 * <p>
 * Returns a list of users who fulfill these criteria:
 *
 *  *  their user attributes match a search string.
 */
public class GetRestApi3UserPermissionSearchOperation extends BaseRestOperation {

  /**
   * Multimap query format, shared with the other user operations; each parameter below is added
   * once as a single value.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Operation to <b>Find Users With All Permissions</b> operation.
   *
   * @param config            Flow supplied configuration.
   * @param connection        Flow supplied connection.
   * @param query             A query string that is matched against user attributes, such as `displayName` and `emailAddress`,
   *                          to find relevant users.
   * @param username          This parameter is no longer available and will be removed from the documentation soon.
   * @param accountId         A query string that is matched exactly against user `accountId`. Required, unless `query` is
   *                          specified.
   * @param permissions       A comma separated list of permissions.
   * @param issueKey          The issue key for the issue.
   * @param projectKey        The project key for the project (case sensitive).
   * @param startAt           The index of the first item to return in a page of results (page offset).
   * @param maxResults        The maximum number of items to return per page.
   * @param parameters        Parameters required to invoke the service.
   * @param overrides         Parameter group to override connector configuration values.
   * @param streamingHelper   Allows to obtain multiple {@link InputStream} instances based on the same response.
   * @param callback          Internally managed {@link CompletionCallback} to notify when response is ready to be sent.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Find Users With All Permissions")
  @Summary("Returns a list of users who fulfill these criteria:\n\n*  their user attributes match a search string.")
  @MediaType(MediaType.APPLICATION_JSON)
  @OutputResolver(output = GetRestApi3UserPermissionSearchOutputMetadataResolver.class)
  public void getRestApi3UserPermissionSearch(@Config RestConfiguration config,
                                        @Connection RestConnection connection,
                                        @Optional
                @DisplayName("query")
                @Summary("A query string that is matched against user attributes, such as `displayName` and `emailAddress`, to find relevant users.") String query,
                                        @Optional
                @DisplayName("username")
                @Summary("This parameter is no longer available and will be removed from the documentation soon.") String username,
                                        @Optional
                @DisplayName("Account Id")
                @Summary("A query string that is matched exactly against user `accountId`. Required, unless `query` is specified.") String accountId,
                @DisplayName("permissions")
                @Summary("A comma separated list of permissions.") String permissions,
                                        @Optional
                @DisplayName("Issue Key")
                @Summary("The issue key for the issue.") String issueKey,
                                        @Optional
                @DisplayName("Project Key")
                @Summary("The project key for the project (case sensitive).") String projectKey,
                                        @Optional(defaultValue = "0")
                @DisplayName("Start At")
                @Summary("The index of the first item to return in a page of results (page offset).") Integer startAt,
                                        @Optional(defaultValue = "50")
                @DisplayName("Max Results")
                @Summary("The maximum number of items to return per page.") Integer maxResults,
                                        @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                        @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                        StreamingHelper streamingHelper,
                                        CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // Path relative to the connection's base URI.
    String requestPath = "/rest/api/3/user/permission/search";

    // permissions is the only parameter without @Optional and is sent as one comma-separated
    // string, not split into separate values. The summary says accountId is needed unless query is
    // given, but this method does not enforce that. startAt and maxResults default to 0 and 50
    // through @Optional, yet they are still null-checked before conversion, because String.valueOf
    // on a null Integer would send the text "null". For example, maxResults 25 is sent as "25",
    // and a null value becomes a null parameter instead.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("accept", APPLICATION_JSON)
        .addQueryParam("query", query)
        .addQueryParam("username", username)
        .addQueryParam("accountId", accountId)
        .addQueryParam("permissions", permissions)
        .addQueryParam("issueKey", issueKey)
        .addQueryParam("projectKey", projectKey)
        .addQueryParam("startAt", startAt != null ? String.valueOf(startAt) : null)
        .addQueryParam("maxResults", maxResults != null ? String.valueOf(maxResults) : null);

    // Sends the request and delivers the page of results through the callback, using the timeout
    // from the overrides group.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
