/*
 * Exposes a Mule connector operation that searches Jira issues with a GET to
 * /rest/api/3/issue/picker and returns the server's suggestion lists. Six optional search inputs
 * become query parameters on a request built from the connection's base URI, and generic request
 * parameters come in through the builder constructor. The inherited doRequest sends the request.
 * The result is delivered asynchronously through the CompletionCallback, with the body as an
 * InputStream and the status and headers as HttpResponseAttributes.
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
import com.garletia.connectors.jira.internal.metadata.GetRestApi3IssuePickerOutputMetadataResolver;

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
 * Operation class for the Get issue picker  operation.
 *
 */
public class GetRestApi3IssuePickerOperation extends BaseRestOperation {

  /**
   * Shared query parameter format handed to the builder; a static constant, so every call lays out
   * its query parameters the same way.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Issue Picker Resource")
  @Summary("Returns lists of issues matching a query string.")
  @MediaType(value = "application/json")
  @OutputResolver(output = GetRestApi3IssuePickerOutputMetadataResolver.class)
  public void getRestApi3IssuePicker(@Config RestConfiguration config,
             @Connection RestConnection connection,
             @Optional @DisplayName("query") @Summary("A string to match against text fields in the issue such as title, description, or comments.") String query,
             @Optional @DisplayName("Current JQL") @Summary("A JQL query defining a list of issues to search for the query term.") String currentJql,
             @Optional @DisplayName("Current Issue Key") @Summary("The key of an issue to exclude from search results. For example, the issue the user is viewing when they perform this query.") String currentIssueKey,
             @Optional @DisplayName("Current Project Id") @Summary("The ID of a project that suggested issues must belong to.") String currentProjectId,
             @Optional @DisplayName("Show Sub Tasks") @Summary("Indicate whether to include subtasks in the suggestions list.") boolean showSubTasks,
             @Optional @DisplayName("Show Sub Task Parent") @Summary("When `currentIssueKey` is a subtask, whether to include the parent issue in the suggestions if it matches the query.") boolean showSubTaskParent,
             @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
             @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
             StreamingHelper streamingHelper,
             CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // This fixed path has no placeholders, so all the caller's choices travel as query parameters
    // rather than path segments.
    String requestPath = "/rest/api/3/issue/picker";
    // Each addQueryParam call maps one argument to its query name. The names sent are the string
    // literals, not the Java parameter names: currentJql goes out as currentJQL, so renaming the
    // Java parameter leaves the request unchanged, while editing a literal changes what the server
    // receives. The booleans are turned into text with String.valueOf, so showSubTasks left unset
    // reaches the builder as the string false, never as null.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(),requestPath, HttpConstants.Method.GET, parameters)
      .setQueryParamFormat(QUERY_PARAM_FORMAT)
      .addHeader("accept", "application/json")
      .addQueryParam("query",query)
      .addQueryParam("currentJQL",currentJql)
      .addQueryParam("currentIssueKey",currentIssueKey)
      .addQueryParam("currentProjectId",currentProjectId)
      .addQueryParam("showSubTasks",String.valueOf(showSubTasks))
      .addQueryParam("showSubTaskParent",String.valueOf(showSubTaskParent));

    // The timeout comes from the per-call overrides in milliseconds; the outcome is reported
    // through the callback, so this method returns nothing.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
