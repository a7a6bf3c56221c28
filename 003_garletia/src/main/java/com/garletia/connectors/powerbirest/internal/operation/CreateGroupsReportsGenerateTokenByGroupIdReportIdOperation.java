/*
 * Sends a POST that requests an embed token to view or edit one report in a workspace. The group
 * and report ids are written into the path template, with the group id first. The resulting
 * relative path, request parameters, caller-supplied Content-Type and streamed body go into a
 * RestRequestBuilder rooted at the connection's base URI. The inherited doRequest performs the
 * call and reports the response stream and attributes, or a failure, through the completion
 * callback.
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
import com.garletia.connectors.powerbirest.internal.metadata.CreateGroupsReportsGenerateTokenByGroupIdReportIdInputMetadataResolver;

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
 * Keeps only static constants, so concurrent invocations share the compiled patterns and hold no
 * per-call state on the instance.
 */
public class CreateGroupsReportsGenerateTokenByGroupIdReportIdOperation extends BaseRestOperation {

  /**
   * The escaped opening brace keeps the placeholder {groupId} a literal match; without the escape
   * the brace would be parsed as the start of a quantifier.
   */
  private final static Pattern GROUP_ID_PATTERN = Pattern.compile("\\{" + "groupId" + "}");
  private final static Pattern REPORT_ID_PATTERN = Pattern.compile("\\{" + "reportId" + "}");
  /**
   * Given to the builder to control how the Request Parameters group is turned into query
   * parameters; this operation does not let the user pick another format.
   */
  private final static RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Config, connection, streaming helper and callback are injected by the runtime, while the ids,
   * content type and body are set in the flow. The body type comes from the matching input
   * resolver, and errors come from RequestErrorTypeProvider.
   */
  @Throws({
      RequestErrorTypeProvider.class
  })
  @DisplayName("Reports GenerateTokenInGroup")
  @Summary("Reports GenerateTokenInGroup<br><p>Generates an embed token to view or edit the specified report from the specified workspace.")
  @MediaType(value = "application/json")
  public void createGroupsReportsGenerateTokenByGroupIdReportId(
                                                                @Config RestConfiguration config,
                                                                @Connection RestConnection connection,
                                                                @DisplayName("Group Id") String groupId,
                                                                @DisplayName("Report Id") String reportId,
                                                                @DisplayName("Content Type") String contentType,
                                                                @Content(primary = true) @DisplayName("Body") @TypeResolver(CreateGroupsReportsGenerateTokenByGroupIdReportIdInputMetadataResolver.class) TypedValue<InputStream> reportsGenerateTokenInGroupRequestContent,
                                                                @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                                                                @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                                StreamingHelper streamingHelper,
                                                                CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    String requestPath = "/groups/{groupId}/reports/{reportId}/GenerateToken";
    // The id is read as Matcher replacement text, so a '$' or '\' changes what is inserted and a
    // null id throws. For example, "g2" and "r5" produce "/groups/g2/reports/r5/GenerateToken".
    requestPath = GROUP_ID_PATTERN.matcher(requestPath).replaceAll(groupId);
    // This second pass sees the path after the group id has been inserted, so it also replaces any
    // {reportId} text that came from the group id.
    requestPath = REPORT_ID_PATTERN.matcher(requestPath).replaceAll(reportId);
    // The content type is sent unmodified as a header, separate from the body's own media type.
    // The body is attached using the overrides' streaming type, and the relative path is resolved
    // against the connection's base URI.
    RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("Content-Type", contentType)
            .setBody(reportsGenerateTokenInGroupRequestContent, overrides.getStreamingType());

    // The method returns before producing any value of its own; the flow gets the result or error
    // from callback, with the response timeout supplied in milliseconds by the overrides.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
