/*
 * Sends a PUT that adds issue types to an existing issue type scheme. The scheme is chosen by a
 * numeric ID in the path, and the list of type IDs goes in the JSON body. The method turns the ID
 * into text, fills the single placeholder and builds the request on the connection's base URI with
 * JSON headers. It then passes the request to the inherited doRequest with the override timeout.
 * The outcome is delivered through the completion callback. The input resolver on the body
 * supplies its design-time type.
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
import com.garletia.connectors.jira.internal.metadata.UpdateRestApi3IssuetypeschemeIssuetypeByIssueTypeSchemeIdInputMetadataResolver;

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

public class UpdateRestApi3IssuetypeschemeIssuetypeByIssueTypeSchemeIdOperation
    extends BaseRestOperation {

  /**
   * Matches the one placeholder in the path template. It is compiled once and shared across calls.
   */
  private static final Pattern ISSUE_TYPE_SCHEME_ID_PATTERN = Pattern.compile("\\{issueTypeSchemeId}");
  /**
   * Every request from this operation uses this query layout for the Request Parameters group
   * values.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Errors are mapped through RequestErrorTypeProvider, and the declared output type is JSON.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Add Issue Types To Issue Type Scheme")
  @Summary("Adds issue types to an issue type scheme.\n\nThe added issue types are appended to the issue types list.")
  @MediaType(value = "application/json")
  public void updateRestApi3IssuetypeschemeIssuetypeByIssueTypeSchemeId(
      @Config RestConfiguration config, @Connection RestConnection connection,
      @DisplayName("Issue Type Scheme Id") @Summary("The ID of the issue type scheme.") Integer issueTypeSchemeId,
      @Content(primary = true) @DisplayName("Body") @Summary("A list of issue type IDs.") @TypeResolver(UpdateRestApi3IssuetypeschemeIssuetypeByIssueTypeSchemeIdInputMetadataResolver.class) TypedValue<InputStream> restApi3IssuetypeschemeIssuetypeContent,
      @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // The fixed "/issuetype" suffix follows the placeholder. For ID 42 the path is
    // "/rest/api/3/issuetypescheme/42/issuetype".
    String requestPath = "/rest/api/3/issuetypescheme/{issueTypeSchemeId}/issuetype";

    // The Integer becomes plain digits, which are safe as a replaceAll replacement. A null ID
    // gives the literal segment "null".
    requestPath = ISSUE_TYPE_SCHEME_ID_PATTERN.matcher(requestPath)
        .replaceAll(String.valueOf(issueTypeSchemeId));

    // Needs the filled-in path, so it must come after the replacement. Content-type and accept are
    // both JSON, and the body stays a stream with the override's streaming type.
    RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.PUT, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("content-type", "application/json")
            .addHeader("accept", "application/json")
            .setBody(restApi3IssuetypeschemeIssuetypeContent, overrides.getStreamingType());

    // Sends the request with the response timeout from the overrides in milliseconds. Completion
    // or failure goes to callback.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper,
        callback);
  }
}
