/*
 * Sends a PUT that updates one issue type scheme, chosen by a numeric ID, passing the JSON body
 * through as a stream. The ID is turned into text and placed into the path template. The request
 * is then built on the connection's base URI with JSON headers and sent by the inherited doRequest
 * with the timeout from the overrides. The response reaches the flow through the completion
 * callback. Design-time metadata for the body comes from the input resolver named on the content
 * parameter.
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
import com.garletia.connectors.jira.internal.metadata.UpdateRestApi3IssuetypeschemeByIssueTypeSchemeIdInputMetadataResolver;

import java.io.InputStream;
import java.util.regex.Pattern;

import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.annotation.error.Throws;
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

public class UpdateRestApi3IssuetypeschemeByIssueTypeSchemeIdOperation extends BaseRestOperation {

  /**
   * Static and unchanging, so one compiled pattern serves every call. A fresh Matcher is made per
   * call.
   */
  private static final Pattern ISSUE_TYPE_SCHEME_ID_PATTERN = Pattern.compile("\\{issueTypeSchemeId}");
  /**
   * Sets how query values from the Request Parameters group are laid out. The same format is used
   * for every call.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Update Issue Type Scheme")
  @Summary("Updates an issue type scheme.")
  @MediaType(value = "application/json")
  public void updateRestApi3IssuetypeschemeByIssueTypeSchemeId(@Config RestConfiguration config,
      @Connection RestConnection connection,
      @DisplayName("Issue Type Scheme Id") @Summary("The ID of the issue type scheme.") Integer issueTypeSchemeId,
      @Content(primary = true) @DisplayName("Body") @Summary("Details of the name, description, and default issue type for an issue type scheme.") @TypeResolver(UpdateRestApi3IssuetypeschemeByIssueTypeSchemeIdInputMetadataResolver.class) TypedValue<InputStream> issueTypeSchemeUpdateDetailsContent,
      @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // For a scheme ID of 10001, the path becomes "/rest/api/3/issuetypescheme/10001".
    String requestPath = "/rest/api/3/issuetypescheme/{issueTypeSchemeId}";

    // String.valueOf on an Integer gives only digits and perhaps a minus sign, so replaceAll sees
    // no "$" or "\" and needs no quoting. A null ID becomes the text "null" in the path rather
    // than throwing here.
    requestPath = ISSUE_TYPE_SCHEME_ID_PATTERN.matcher(requestPath)
        .replaceAll(String.valueOf(issueTypeSchemeId));

    // The path must be final before this constructor runs. Both headers declare JSON, and the body
    // is streamed using the override's streaming type.
    RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.PUT, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("content-type", "application/json")
            .addHeader("accept", "application/json")
            .setBody(issueTypeSchemeUpdateDetailsContent, overrides.getStreamingType());

    // Hands off the finished builder. The result or error arrives on callback once the response is
    // in.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper,
        callback);
  }
}
