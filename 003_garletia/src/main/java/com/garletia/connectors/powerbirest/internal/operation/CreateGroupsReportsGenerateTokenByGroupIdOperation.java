/*
 * Sends a POST that requests an embed token for creating reports in a workspace, so only the group
 * id is placed into the path. The method fills that one placeholder and builds a POST over the
 * connection's base URI with the caller's content type, body and request parameters. The inherited
 * doRequest then sends the request under the timeout and streaming settings from the overrides.
 * The response stream and HTTP attributes, or an error, arrive through the completion callback.
 */
package com.garletia.connectors.powerbirest.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.powerbirest.internal.metadata.CreateGroupsReportsGenerateTokenByGroupIdInputMetadataResolver;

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

/**
 * Needs just one path pattern, because the template contains a single placeholder; its fields are
 * immutable static constants shared by all calls.
 */
public class CreateGroupsReportsGenerateTokenByGroupIdOperation extends BaseRestOperation {

  /**
   * Matches the literal {groupId}; the backslash escapes the opening brace so the regex engine
   * does not read it as a repetition count.
   */
  private final static Pattern GROUP_ID_PATTERN = Pattern.compile("\\{" + "groupId" + "}");
  /**
   * Selects how the builder renders query parameters from the Request Parameters group; this
   * operation always uses the same format.
   */
  private final static RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * There is no report id parameter here. Config, connection, streaming helper and callback are
   * runtime-injected, body metadata comes from the token input resolver, and failures use the
   * RequestErrorTypeProvider error types.
   */
  @Throws({
      RequestErrorTypeProvider.class
  })
  @DisplayName("Reports GenerateTokenForCreateInGroup")
  @Summary("Reports GenerateTokenForCreateInGroup<br><p>Generates an embed token to allow report creation on the specified workspace base...")
  @MediaType(value = "application/json")
  public void createGroupsReportsGenerateTokenByGroupId(
                                                        @Config RestConfiguration config,
                                                        @Connection RestConnection connection,
                                                        @DisplayName("Group Id") String groupId,
                                                        @DisplayName("Content Type") String contentType,
                                                        @Content(primary = true) @DisplayName("Body") @TypeResolver(CreateGroupsReportsGenerateTokenByGroupIdInputMetadataResolver.class) TypedValue<InputStream> reportsGenerateTokenForCreateInGroupRequestContent,
                                                        @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                                                        @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                        StreamingHelper streamingHelper,
                                                        CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    String requestPath = "/groups/{groupId}/reports/GenerateToken";
    // The only substitution step. Matcher.replaceAll treats '$' and '\' in the id as replacement
    // syntax and throws on a null id. For example, "ws7" gives
    // "/groups/ws7/reports/GenerateToken".
    requestPath = GROUP_ID_PATTERN.matcher(requestPath).replaceAll(groupId);
    // The builder joins the relative path to the connection's base URI, fixes the method to POST
    // and sends the caller's content type as given, then attaches the body with the overrides'
    // streaming type.
    RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("Content-Type", contentType)
            .setBody(reportsGenerateTokenForCreateInGroupRequestContent, overrides.getStreamingType());

    // Completion is signalled only through callback, which receives the response stream with HTTP
    // attributes or an error, under the response timeout in milliseconds taken from the overrides.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
