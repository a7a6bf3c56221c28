/*
 * Builds and sends a POST that replaces a report's content within a group. The group and report
 * ids are spliced into a fixed path template, and the caller's Content-Type and streamed body are
 * attached. The finished request then goes to the inherited doRequest together with the
 * configuration, connection and per-call overrides. The operation keeps no per-call state in
 * fields, so the static patterns and query format are shared read-only by all calls, and the
 * outcome is delivered through the completion callback rather than a return value.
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
import com.garletia.connectors.powerbirest.internal.metadata.CreateGroupsReportsUpdateReportContentByGroupIdReportIdInputMetadataResolver;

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

public class CreateGroupsReportsUpdateReportContentByGroupIdReportIdOperation extends BaseRestOperation {

  /**
   * Compiled once per class; the backslash escapes the opening brace so the regex matches the
   * literal text {groupId} in the path template instead of failing as an illegal repetition.
   */
  private static final Pattern GROUP_ID_PATTERN = Pattern.compile("\\{groupId}");
  private static final Pattern REPORT_ID_PATTERN = Pattern.compile("\\{reportId}");

  /**
   * Fixed query-parameter format handed to each request builder created here, so every call
   * formats the caller's query parameters the same way.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Update Report Content In Group")
  @Summary("Update Report Content In Group" + "<br><p>Updates the specified report from the specified "
      + "workspace to have the same content as th...")
  @MediaType("application/json")
  public void createGroupsReportsUpdateReportContentByGroupIdReportId(@Config RestConfiguration config,
                                                                      @Connection RestConnection connection,
                                                                      @DisplayName("Group Id") String groupId,
                                                                      @DisplayName("Report Id") String reportId,
                                                                      @DisplayName("Content Type") String contentType,
                                                                      @Content(primary = true) @DisplayName("Body") @TypeResolver(CreateGroupsReportsUpdateReportContentByGroupIdReportIdInputMetadataResolver.class) TypedValue<InputStream> updateReportContentInGroupRequestContent,
                                                                      @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                                                                      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                                      StreamingHelper streamingHelper,
                                                                      CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // Template with two placeholders; each has its own pattern, so the two substitutions below
    // cannot touch each other's text and their order does not change the result.
    String requestPath = "/groups/{groupId}/reports/{reportId}/UpdateReportContent";
    requestPath = GROUP_ID_PATTERN.matcher(requestPath).replaceAll(groupId);
    // For example, groupId g1 and reportId r9 turn the template into
    // /groups/g1/reports/r9/UpdateReportContent; each placeholder occurs once, so replaceAll makes
    // one replacement apiece.
    requestPath = REPORT_ID_PATTERN.matcher(requestPath).replaceAll(reportId);

    // The builder joins the connection's base URI with the resolved path, sets Content-Type
    // explicitly from the caller's parameter, and writes the body using the streaming type chosen
    // in the overrides.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("Content-Type", contentType)
        .setBody(updateReportContentInGroupRequestContent, overrides.getStreamingType());

    // The response timeout comes from the overrides in milliseconds; sending the request and
    // completing callback with the response stream or a failure are left to the inherited
    // doRequest.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
