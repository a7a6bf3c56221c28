/*
 * Sends a PUT that reorders the issue types within one issue type scheme. The scheme ID is placed
 * into the path, and the body carries the ordered IDs and where to move them. After filling the
 * placeholder, the method builds the request on the connection's base URI with JSON headers and
 * the shared query format. It then lets the inherited doRequest send it with the override timeout.
 * Results come back through the completion callback. The body's design-time type is supplied by
 * the resolver named on the content parameter.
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
import com.garletia.connectors.jira.internal.metadata.UpdateRestApi3IssuetypeschemeIssuetypeMoveByIssueTypeSchemeIdInputMetadataResolver;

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

public class UpdateRestApi3IssuetypeschemeIssuetypeMoveByIssueTypeSchemeIdOperation
    extends BaseRestOperation {

  /**
   * The only path placeholder here. It is compiled once and reused by each call through a new
   * Matcher.
   */
  private static final Pattern ISSUE_TYPE_SCHEME_ID_PATTERN = Pattern.compile("\\{issueTypeSchemeId}");
  /**
   * Applied to every request so that query values from the Request Parameters group follow the
   * MULTIMAP layout.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Failures surface as the error types from RequestErrorTypeProvider, and the output is declared
   * as JSON.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Reorder Issue Types In Issue Type Scheme")
  @Summary("Changes the order of issue types in an issue type scheme.")
  @MediaType(value = "application/json")
  public void updateRestApi3IssuetypeschemeIssuetypeMoveByIssueTypeSchemeId(
      @Config RestConfiguration config, @Connection RestConnection connection,
      @DisplayName("Issue Type Scheme Id") @Summary("The ID of the issue type scheme.") Integer issueTypeSchemeId,
      @Content(primary = true) @DisplayName("Body") @Summary("An ordered list of issue type IDs and information about where to move them.") @TypeResolver(UpdateRestApi3IssuetypeschemeIssuetypeMoveByIssueTypeSchemeIdInputMetadataResolver.class) TypedValue<InputStream> orderOfIssueTypesContent,
      @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // For ID 7 the template ends as "/rest/api/3/issuetypescheme/7/issuetype/move". The "/move"
    // suffix is fixed.
    String requestPath = "/rest/api/3/issuetypescheme/{issueTypeSchemeId}/issuetype/move";

    // String.valueOf gives only digits, or a leading minus, so replaceAll needs no quoting. A null
    // ID becomes the text "null" in the path.
    requestPath = ISSUE_TYPE_SCHEME_ID_PATTERN.matcher(requestPath)
        .replaceAll(String.valueOf(issueTypeSchemeId));

    // Built from the finished path. JSON is declared for both the body and the reply, and the body
    // is streamed as the overrides choose.
    RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.PUT, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("content-type", "application/json")
            .addHeader("accept", "application/json")
            .setBody(orderOfIssueTypesContent, overrides.getStreamingType());

    // Passes the override timeout in milliseconds. The callback receives either the response
    // stream with its attributes or the error.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper,
        callback);
  }
}
