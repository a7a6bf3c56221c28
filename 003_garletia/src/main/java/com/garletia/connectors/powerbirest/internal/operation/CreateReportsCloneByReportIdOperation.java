/*
 * Sends a POST that clones a report. The report id is substituted into the clone path, and the
 * caller's Content-Type header and streamed body are attached. The request is then passed to the
 * inherited doRequest with the configuration, connection and overrides. The compiled pattern and
 * the query format are static and shared read-only by every call, and the outcome reaches the
 * caller through the completion callback.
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
import com.garletia.connectors.powerbirest.internal.metadata.CreateReportsCloneByReportIdInputMetadataResolver;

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

public class CreateReportsCloneByReportIdOperation extends BaseRestOperation {

  /**
   * Matches the literal {reportId} placeholder; escaping the brace stops the regex engine from
   * treating it as a repetition.
   */
  private static final Pattern REPORT_ID_PATTERN = Pattern.compile("\\{reportId}");

  /**
   * Same fixed query-parameter format for every request built by this operation.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Clone Report")
  @Summary("Clone Report" + "<br><p>Clones the specified report from \"My Workspace\".")
  @MediaType("application/json")
  public void createReportsCloneByReportId(@Config RestConfiguration config,
                                           @Connection RestConnection connection,
                                           @DisplayName("Report Id") String reportId,
                                           @DisplayName("Content Type") String contentType,
                                           @Content(primary = true) @DisplayName("Body") @TypeResolver(CreateReportsCloneByReportIdInputMetadataResolver.class) TypedValue<InputStream> cloneReportRequestContent,
                                           @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                                           @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                           StreamingHelper streamingHelper,
                                           CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    String requestPath = "/reports/{reportId}/Clone";
    // A reportId of r9 turns the template into /reports/r9/Clone; the single placeholder means one
    // replacement completes the path.
    requestPath = REPORT_ID_PATTERN.matcher(requestPath).replaceAll(reportId);

    // Takes the entity parameter group, matching a request with a body; the caller's Content-Type
    // is set as a header, and the body is written with the streaming type from the overrides.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("Content-Type", contentType)
        .setBody(cloneReportRequestContent, overrides.getStreamingType());

    // The response timeout, in milliseconds, comes from the overrides; doRequest sends the request
    // and completes callback with the response stream and HTTP attributes.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
