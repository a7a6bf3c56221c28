/*
 * Exposes a Mule operation that sends a POST with a JSON body to /rest/api/3/issue on the
 * connection's base URI and returns the JSON reply through the completion callback. The single
 * method builds a RestRequestBuilder from the connection, the fixed path and the caller's request
 * parameters. It then adds JSON headers, the updateHistory flag as a query parameter and the body.
 * Finally it passes the builder, the configuration and the override timeout to the inherited
 * doRequest.
 */
package com.garletia.connectors.jira.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.jira.internal.metadata.CreateRestApi3IssueInputMetadataResolver;
import com.garletia.connectors.jira.internal.metadata.CreateRestApi3IssueOutputMetadataResolver;

import java.io.InputStream;

import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.metadata.TypeResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.Content;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

public class CreateRestApi3IssueOperation extends BaseRestOperation {

  /**
   * Created once for the class and applied to every builder this operation makes, so all calls use
   * the same MULTIMAP query format.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Errors are typed by RequestErrorTypeProvider and the output by the output resolver. The body's
   * input type comes from the resolver on the content parameter.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Create Issue")
  @Summary("Creates an issue or, where the option to create subtasks is enabled in Jira, a subtask.")
  @MediaType("application/json")
  @OutputResolver(output = CreateRestApi3IssueOutputMetadataResolver.class)
  public void createRestApi3Issue(
      @Config RestConfiguration config,
      @Connection RestConnection connection,
      @Optional(
          defaultValue = "false") @DisplayName("Update History") @Summary("Whether the project in which the issue is created is added to the user''s **Recently viewed** project list, as shown under **...") boolean updateHistory,
      @Content(
          primary = true) @DisplayName("Body") @Summary("Details of an issue update request.") @TypeResolver(
                                                                                                              CreateRestApi3IssueInputMetadataResolver.class) TypedValue<InputStream> issueUpdateDetailsContent,
      @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper,
      CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    final HttpConstants.Method method = HttpConstants.Method.POST;
    // The path has no placeholders, so unlike the issue-scoped operations nothing is substituted
    // into it before building.
    final String completePath = "/rest/api/3/issue";
    // The flag is always sent as a query parameter. With the default, the request carries
    // updateHistory=false, and true gives updateHistory=true, because String.valueOf renders the
    // primitive as lowercase text. The body stream is attached with the streaming type taken from
    // the overrides.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), completePath, method, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("content-type", "application/json")
        .addHeader("accept", "application/json")
        .addQueryParam("updateHistory", String.valueOf(updateHistory))
        .setBody(issueUpdateDetailsContent, overrides.getStreamingType());
    // Unlike the void-style calls, the configuration is passed along here. The callback is typed
    // for an InputStream result, matching the declared JSON output.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
