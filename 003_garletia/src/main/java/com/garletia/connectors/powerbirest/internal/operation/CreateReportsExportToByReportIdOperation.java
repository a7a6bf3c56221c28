/*
 * Sends a POST to a report's ExportTo path under the connection's base URI, carrying the caller's
 * body and Content-Type header, and passes the HTTP outcome back to the Mule flow through a
 * completion callback. The single operation puts the report id into a path template using a
 * precompiled pattern. It then builds a RestRequestBuilder with the class's query-parameter format
 * and a streamed body. Sending and response handling are delegated to the doRequest method
 * inherited from BaseRestOperation.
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
import com.garletia.connectors.powerbirest.internal.metadata.CreateReportsExportToByReportIdInputMetadataResolver;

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
 * Export To File
 */
public class CreateReportsExportToByReportIdOperation
    extends BaseRestOperation
{

  /**
   * Compiled once and reused on every call. The opening brace is escaped so it matches literally;
   * an unescaped brace would be parsed as a regex repetition.
   */
  private static final Pattern REPORT_ID_PATTERN = Pattern.compile("\\{reportId}");
  /**
   * Passed to the builder on each call, so every request from this operation uses the same
   * query-parameter format.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT =
      RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * The method returns nothing and takes a CompletionCallback, so the flow gets the response
   * stream and its HttpResponseAttributes only through callback. reportId goes into the path and
   * contentType into a header. Request errors are typed through RequestErrorTypeProvider. The
   * body's metadata type comes from the input resolver named on the parameter.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Export To File")
  @Summary("Export To File<br><p>Exports the specified report from \"My Workspace\" to the requested format.")
  @MediaType(value = "application/json")
  public void createReportsExportToByReportId(
                                              @Config RestConfiguration config,
                                              @Connection RestConnection connection,
                                              @DisplayName("Report Id") String reportId,
                                              @DisplayName("Content Type") String contentType,
                                              @Content(
                                                  primary = true) @DisplayName("Body") @TypeResolver(
                                                      value = CreateReportsExportToByReportIdInputMetadataResolver.class) TypedValue<InputStream> exportToFileRequestContent,
                                              @ParameterGroup(
                                                  name = "Request Parameters") EntityRequestParameters parameters,
                                              @ParameterGroup(
                                                  name = "Connector Overrides") ConfigurationOverrides overrides,
                                              StreamingHelper streamingHelper,
                                              CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // The template holds exactly one placeholder, which the next line fills.
    String requestPath = "/reports/{reportId}/ExportTo";
    // replaceAll reads the id as a replacement string, so a backslash or dollar sign in it is
    // taken as an escape or group reference rather than copied as is. A null id fails here because
    // the template always matches. For example, id "abc123" gives "/reports/abc123/ExportTo".
    requestPath = REPORT_ID_PATTERN.matcher(requestPath).replaceAll(reportId);

    // Content-Type is taken from the contentType argument, not from the body's own media type. The
    // body is attached with the streaming type chosen in the connector overrides, so that setting
    // decides how the stream is sent.
    RestRequestBuilder builder = new RestRequestBuilder(
                                                        connection.getBaseUri(),
                                                        requestPath,
                                                        HttpConstants.Method.POST,
                                                        parameters)
                                                            .setQueryParamFormat(QUERY_PARAM_FORMAT)
                                                            .addHeader("Content-Type", contentType)
                                                            .setBody(exportToFileRequestContent,
                                                                     overrides.getStreamingType());
    // The response timeout comes from the overrides, converted to milliseconds. config,
    // streamingHelper and callback are passed on, so this operation completes only through
    // doRequest.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);

  }

}
