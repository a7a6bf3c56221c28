/*
 * Sends a POST that asks the service to export one report from a workspace to a requested format.
 * Both ids are substituted into the path template before the builder is created. The export
 * request body is attached with the streaming strategy chosen in the overrides, and the caller's
 * Content-Type is added as a header. The inherited doRequest then executes the call and completes
 * the callback with the response stream and HTTP attributes, or with an error.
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
import com.garletia.connectors.powerbirest.internal.metadata.CreateGroupsReportsExportToByGroupIdReportIdInputMetadataResolver;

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
 * All fields are shared static constants, so invocations on the same instance do not affect one
 * another through fields.
 */
public class CreateGroupsReportsExportToByGroupIdReportIdOperation extends BaseRestOperation {

  /**
   * Escaping the opening brace makes the pattern match the literal placeholder {groupId} instead
   * of being parsed as a quantifier.
   */
  private final static Pattern GROUP_ID_PATTERN = Pattern.compile("\\{" + "groupId" + "}");
  private final static Pattern REPORT_ID_PATTERN = Pattern.compile("\\{" + "reportId" + "}");
  /**
   * Passed to the builder so that entries in the Request Parameters group are rendered as query
   * parameters in this one fixed format.
   */
  private final static RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * The runtime supplies config, connection, streaming helper and callback, while the ids, content
   * type and body come from the flow. Errors are typed through RequestErrorTypeProvider, and the
   * body's metadata through the export input resolver.
   */
  @Throws({
      RequestErrorTypeProvider.class
  })
  @DisplayName("Export To File In Group")
  @Summary("Export To File In Group<br><p>Exports the specified report from the specified workspace to the requested format.")
  @MediaType(value = "application/json")
  public void createGroupsReportsExportToByGroupIdReportId(
                                                           @Config RestConfiguration config,
                                                           @Connection RestConnection connection,
                                                           @DisplayName("Group Id") String groupId,
                                                           @DisplayName("Report Id") String reportId,
                                                           @DisplayName("Content Type") String contentType,
                                                           @Content(primary = true) @DisplayName("Body") @TypeResolver(CreateGroupsReportsExportToByGroupIdReportIdInputMetadataResolver.class) TypedValue<InputStream> exportToFileInGroupRequestContent,
                                                           @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                                                           @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                           StreamingHelper streamingHelper,
                                                           CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    String requestPath = "/groups/{groupId}/reports/{reportId}/ExportTo";
    // The id is used as a Matcher replacement string, so '$' and '\' are interpreted rather than
    // copied literally, and a null id throws. For example, "ab" and "cd" yield
    // "/groups/ab/reports/cd/ExportTo".
    requestPath = GROUP_ID_PATTERN.matcher(requestPath).replaceAll(groupId);
    // Because this pass runs second, it also rewrites any {reportId} text that the group id may
    // have introduced.
    requestPath = REPORT_ID_PATTERN.matcher(requestPath).replaceAll(reportId);
    // Unlike the path segments, the content type is not checked or altered here; it becomes the
    // Content-Type header as given. The body is attached with the streaming type from the
    // overrides.
    RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("Content-Type", contentType)
            .setBody(exportToFileInGroupRequestContent, overrides.getStreamingType());

    // No value is returned; the result or failure reaches the flow only through callback, using
    // the response timeout in milliseconds from the overrides.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
