package com.garletia.connectors.jira.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.jira.internal.metadata.UpdateRestApi3WorkflowschemeIssuetypeByIdIssueTypeInputMetadataResolver;
import com.garletia.connectors.jira.internal.metadata.UpdateRestApi3WorkflowschemeIssuetypeByIdIssueTypeOutputMetadataResolver;

import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.metadata.TypeResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.Content;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

/**
 * Sets the workflow for an issue type in a workflow scheme. Note that active workflow schemes cannot be edited.
 */

public class UpdateRestApi3WorkflowschemeIssuetypeByIdIssueTypeOperation extends BaseRestOperation {

  /**
   * The braces are escaped because an unescaped "{id}" would make Pattern.compile throw. The
   * pattern matches only the literal placeholder.
   */
  private static final java.util.regex.Pattern ID_PATTERN = Pattern.compile("\\{id}");

  /**
   * This is escaped for the same reason as ID_PATTERN and matches only the literal "{issueType}".
   */
  private static final java.util.regex.Pattern ISSUE_TYPE_PATTERN = Pattern.compile("\\{issueType}");

  /**
   * All requests built by this operation share this query parameter format.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Sets the workflow for an issue type in a workflow scheme. Note that active workflow schemes cannot be edited.
   * 
   * @param config the configuration that contains url, api version and clients.
   * @param connection the connection with which to perform the request.
   * @param id - The ID of the workflow scheme.
   * @param issueType - The ID of the issue type.
   * @param issueTypeWorkflowMappingContent - Details about the mapping between an issue type and a workflow.
   * @param parameters the optional parameters to override the default request parameters.
   * @param overrides the optional parameters to override the configuration values.
   * @param streamingHelper helper for non-blocking streaming.
   * @param callback the callback to signal the response or failure events.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Set Workflow Scheme Issue Type")
  @Summary("Sets the workflow for an issue type in a workflow scheme.\n" + "\n"
      + "Note that active workflow schemes cannot be edited.")
  @MediaType("application/json")
  @OutputResolver(output = UpdateRestApi3WorkflowschemeIssuetypeByIdIssueTypeOutputMetadataResolver.class)
  public void updateRestApi3WorkflowschemeIssuetypeByIdIssueType(@Config RestConfiguration config,
      @Connection RestConnection connection,
      @DisplayName("id") @Summary("The ID of the workflow scheme.")  java.lang.Integer id,

      @DisplayName("Issue Type") @Summary("The ID of the issue type.")  java.lang.String issueType,

      @Content(
          primary = true) @DisplayName("Body") @Summary("Details about the mapping between an issue type and a workflow.") @TypeResolver(UpdateRestApi3WorkflowschemeIssuetypeByIdIssueTypeInputMetadataResolver.class) TypedValue<InputStream> issueTypeWorkflowMappingContent,

      @ParameterGroup(
          name = "Request Parameters") EntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides, StreamingHelper streamingHelper,
      CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // Both placeholders are filled below before the path reaches the builder.
    String requestPath = "/rest/api/3/workflowscheme/{id}/issuetype/{issueType}";
    // {id} is filled first, so text inserted later for issueType is never rescanned for an {id}
    // placeholder.
    requestPath = ID_PATTERN.matcher(requestPath).replaceAll(String.valueOf(id));
    // quoteReplacement is needed because issueType is free text. replaceAll reads "$" and "\" in a
    // replacement as group references and escapes, so a value like "a$1" would throw instead of
    // being inserted. A null issueType makes quoteReplacement throw NullPointerException before
    // any request is built. For example, id 7 and issue type "10001" give
    // "/rest/api/3/workflowscheme/7/issuetype/10001".
    requestPath = ISSUE_TYPE_PATTERN.matcher(requestPath).replaceAll(Matcher.quoteReplacement(issueType));

    // This is a PUT with JSON content-type and accept headers. No query parameters are added,
    // because both identifiers are already in the path.
    RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.PUT, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("content-type", "application/json")
            .addHeader("accept", "application/json")
            .setBody(issueTypeWorkflowMappingContent, overrides.getStreamingType());

    // The outcome is reported only through the callback, using the response timeout from the
    // overrides.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}
