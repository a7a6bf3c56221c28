/*
 * Sends a GET request that lists users who match a search string and who are scoped by an issue
 * key or a project key, and streams the JSON result back through a completion callback. The
 * operation method collects up to seven optional query values into a RestRequestBuilder on a fixed
 * path. It uses the shared multimap format and a JSON accept header, then delegates execution to
 * the inherited doRequest with the configuration, connection and per-call timeout. The only shared
 * state is the static format constant.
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
import com.garletia.connectors.jira.internal.metadata.GetRestApi3UserViewissueSearchOutputMetadataResolver;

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
 * Returns a list of users who fulfill these criteria:
 *
 * *  their user attributes match a search string.
 */
public class GetRestApi3UserViewissueSearchOperation extends BaseRestOperation {
  /**
   * One constant for the whole class, so every request from this operation serializes query
   * parameters in the same multimap format.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * The either-or requirements stated in the parameter summaries are not checked here: accountId
   * unless query is given, and issueKey unless projectKey is given. Every string is passed to the
   * builder as received, including null when the user leaves it out. Only startAt and maxResults
   * carry defaults, 0 and 50. The result body and the HTTP response attributes reach the caller
   * through the callback.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Find Users With Browse Permission")
  @Summary("Returns a list of users who fulfill these criteria:\n\n*  their user attributes match a search string.")
  @MediaType("application/json")
  @OutputResolver(output = GetRestApi3UserViewissueSearchOutputMetadataResolver.class)
  public void getRestApi3UserViewissueSearch(@Config RestConfiguration config, @Connection RestConnection connection,
                                             @Optional @DisplayName("query")
                                             @Summary("A query string that is matched against user attributes, such as `displayName` and `emailAddress`, to find relevant users.")
                                                 String query,
                                             @Optional @DisplayName("username")
                                             @Summary("This parameter is no longer available and will be removed from the documentation soon.")
                                                 String username,
                                             @Optional @DisplayName("Account Id")
                                             @Summary("A query string that is matched exactly against user `accountId`. Required, unless `query` is specified.")
                                                 String accountId,
                                             @Optional @DisplayName("Issue Key")
                                             @Summary("The issue key for the issue. Required, unless `projectKey` is specified.")
                                                 String issueKey,
                                             @Optional @DisplayName("Project Key")
                                             @Summary("The project key for the project (case sensitive). Required, unless `issueKey` is specified.")
                                                 String projectKey,
                                             @Optional(defaultValue = "0")
                                             @DisplayName("Start At")
                                             @Summary("The index of the first item to return in a page of results (page offset).")
                                                 Integer startAt,
                                             @Optional(defaultValue = "50")
                                             @DisplayName("Max Results")
                                             @Summary("The maximum number of items to return per page.")
                                                 Integer maxResults,
                                             @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                             @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                             StreamingHelper streamingHelper,
                                             CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    String requestPath = "/rest/api/3/user/viewissue/search";
    // The path is fixed and needs no substitution. The base URI comes from the live connection, so
    // the same operation targets whichever site the connection is set up for.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters);
    builder.setQueryParamFormat(QUERY_PARAM_FORMAT);
    // Requests JSON, in line with the declared media type of the operation.
    builder.addHeader("accept", "application/json");
    // The five string parameters are added in the same order as they are declared, each under its
    // wire name. The wire name for Account Id, for example, is accountId. No value is trimmed or
    // checked for being empty before it is added.
    builder.addQueryParam("query", query);
    // Forwarded like the other strings even though its summary says the parameter is no longer
    // available; a null value is passed on as null.
    builder.addQueryParam("username", username);
    builder.addQueryParam("accountId", accountId);
    builder.addQueryParam("issueKey", issueKey);
    builder.addQueryParam("projectKey", projectKey);
    // The paging values are converted to text only when non-null. With the defaults, startAt 0 and
    // maxResults 50 become "0" and "50"; a null value stays null.
    builder.addQueryParam("startAt", startAt != null ? String.valueOf(startAt) : null);
    builder.addQueryParam("maxResults", maxResults != null ? String.valueOf(maxResults) : null);

    // The timeout is read from the Connector Overrides group in milliseconds and applies to this
    // call alone.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
