/*
 * Sends a POST that clones one report inside a workspace. The group and report ids are filled into
 * a fixed path template, and the result becomes a RestRequestBuilder over the connection's base
 * URI, carrying the caller's content type, body and request parameters. The finished builder goes
 * to the inherited doRequest together with the timeout and streaming settings from the overrides.
 * The outcome is delivered through the completion callback, not a return value.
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
import com.garletia.connectors.powerbirest.internal.metadata.CreateGroupsReportsCloneByGroupIdReportIdInputMetadataResolver;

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
 * Its only fields are static constants, and compiled Patterns are immutable, so every invocation
 * shares them and keeps no per-call state on the instance.
 */
public class CreateGroupsReportsCloneByGroupIdReportIdOperation extends BaseRestOperation {

  /**
   * Matches the literal text {groupId}. The opening brace must be escaped because it would
   * otherwise start a repetition quantifier; a lone closing brace is already literal in Java
   * regex.
   */
  private final static Pattern GROUP_ID_PATTERN = Pattern.compile("\\{" + "groupId" + "}");
  private final static Pattern REPORT_ID_PATTERN = Pattern.compile("\\{" + "reportId" + "}");
  /**
   * Tells the builder how to render query parameters taken from the Request Parameters group; the
   * format is fixed for this operation and not offered to the user.
   */
  private final static RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * The Mule runtime injects config, connection, streaming helper and callback, and the other
   * parameters come from the flow. Body metadata comes from the named input resolver, and request
   * failures surface under the error types declared by RequestErrorTypeProvider.
   */
  @Throws({
      RequestErrorTypeProvider.class
  })
  @DisplayName("Clone Report In Group")
  @Summary("Clone Report In Group<br><p>Clones the specified report from the specified workspace.")
  @MediaType(value = "application/json")
  public void createGroupsReportsCloneByGroupIdReportId(
                                                        @Config RestConfiguration config,
                                                        @Connection RestConnection connection,
                                                        @DisplayName("Group Id") String groupId,
                                                        @DisplayName("Report Id") String reportId,
                                                        @DisplayName("Content Type") String contentType,
                                                        @Content(primary = true) @DisplayName("Body") @TypeResolver(CreateGroupsReportsCloneByGroupIdReportIdInputMetadataResolver.class) TypedValue<InputStream> cloneReportInGroupRequestContent,
                                                        @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                                                        @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                        StreamingHelper streamingHelper,
                                                        CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    String requestPath = "/groups/{groupId}/reports/{reportId}/Clone";
    // Matcher.replaceAll reads the id as replacement syntax, so a '$' or '\' in it is interpreted
    // rather than copied, and a null id throws. For example, ids "g1" and "r9" give
    // "/groups/g1/reports/r9/Clone".
    requestPath = GROUP_ID_PATTERN.matcher(requestPath).replaceAll(groupId);
    // Runs after the group substitution, so any {reportId} text that arrived inside the group id
    // is replaced as well.
    requestPath = REPORT_ID_PATTERN.matcher(requestPath).replaceAll(reportId);
    // The relative path is joined to the connection's base URI by the builder. POST is fixed, and
    // the Content-Type header is whatever the caller passed, set separately from the body's own
    // media type.
    RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("Content-Type", contentType)
            .setBody(cloneReportInGroupRequestContent, overrides.getStreamingType());

    // The response stream and HTTP attributes, or an error, reach the caller through callback; the
    // overrides supply the response timeout already converted to milliseconds.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
