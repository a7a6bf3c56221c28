/*
 * Sends a POST that rebinds one report in a workspace to a dataset described by the request body.
 * The method fills both path placeholders, group id first, and builds a POST over the connection's
 * base URI with the caller's content type, request parameters and body. The inherited doRequest
 * then executes it with the timeout and streaming settings from the overrides. The result, or an
 * error, is handed back only through the completion callback.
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
import com.garletia.connectors.powerbirest.internal.metadata.CreateGroupsReportsRebindByGroupIdReportIdInputMetadataResolver;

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
 * Holds only immutable static constants, so one instance can serve any number of invocations
 * without fields carrying data between them.
 */
public class CreateGroupsReportsRebindByGroupIdReportIdOperation extends BaseRestOperation {

  /**
   * Matches the literal text {groupId}; escaping the opening brace stops it being read as a
   * quantifier, and the closing brace is literal in Java regex anyway.
   */
  private final static Pattern GROUP_ID_PATTERN = Pattern.compile("\\{" + "groupId" + "}");
  private final static Pattern REPORT_ID_PATTERN = Pattern.compile("\\{" + "reportId" + "}");
  /**
   * Fixes how entries of the Request Parameters group are rendered as query parameters by the
   * builder for every call of this operation.
   */
  private final static RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * The runtime injects config, connection, streaming helper and callback, and the flow supplies
   * ids, content type and body. Body metadata comes from the rebind input resolver, and failures
   * use the RequestErrorTypeProvider error types.
   */
  @Throws({
      RequestErrorTypeProvider.class
  })
  @DisplayName("Rebind Report In Group")
  @Summary("Rebind Report In Group<br><p>Rebinds the specified report from the specified workspace to the requested dataset.")
  @MediaType(value = "application/json")
  public void createGroupsReportsRebindByGroupIdReportId(
                                                         @Config RestConfiguration config,
                                                         @Connection RestConnection connection,
                                                         @DisplayName("Group Id") String groupId,
                                                         @DisplayName("Report Id") String reportId,
                                                         @DisplayName("Content Type") String contentType,
                                                         @Content(primary = true) @DisplayName("Body") @TypeResolver(CreateGroupsReportsRebindByGroupIdReportIdInputMetadataResolver.class) TypedValue<InputStream> rebindReportInGroupRequestContent,
                                                         @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                                                         @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                         StreamingHelper streamingHelper,
                                                         CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    String requestPath = "/groups/{groupId}/reports/{reportId}/Rebind";
    // Matcher.replaceAll interprets '$' and '\' in the id instead of copying them, and a null id
    // throws. For example, "a1" and "b2" turn the template into "/groups/a1/reports/b2/Rebind".
    requestPath = GROUP_ID_PATTERN.matcher(requestPath).replaceAll(groupId);
    // Because it runs after the group step, any {reportId} text carried in by the group id is
    // replaced here as well.
    requestPath = REPORT_ID_PATTERN.matcher(requestPath).replaceAll(reportId);
    // POST is fixed, and the caller's content type goes straight into the Content-Type header. The
    // body is attached with the overrides' streaming type, and the builder resolves the relative
    // path against the connection's base URI.
    RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("Content-Type", contentType)
            .setBody(rebindReportInGroupRequestContent, overrides.getStreamingType());

    // Nothing is returned directly; the response stream with HTTP attributes, or the error, is
    // delivered through callback, under the response timeout in milliseconds from the overrides.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
