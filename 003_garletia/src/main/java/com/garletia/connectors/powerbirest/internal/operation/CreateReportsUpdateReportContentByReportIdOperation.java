/*
 * Issues a POST to a report's UpdateReportContent path with a caller-provided body and
 * Content-Type, returning the response stream and HTTP attributes to the Mule flow through a
 * completion callback. The operation first puts the report id into a path template using a pattern
 * compiled once for the class. It then chains builder settings for the query format, the header
 * and the streamed body. The finished builder, the configuration, the timeout and the callback go
 * to doRequest inherited from BaseRestOperation.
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
import com.garletia.connectors.powerbirest.internal.metadata.CreateReportsUpdateReportContentByReportIdInputMetadataResolver;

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
 * Update Report Content
 */
public class CreateReportsUpdateReportContentByReportIdOperation
    extends BaseRestOperation
{

  /**
   * Escaping the opening brace makes the regex match the literal placeholder; without it
   * compilation would fail with an illegal repetition.
   */
  private static final Pattern REPORT_ID_PATTERN = Pattern.compile("\\{reportId}");
  /**
   * Fixed for this class and applied to the builder on each invocation.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT =
      RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * No value is returned. Mule receives the outcome only through callback, typed as an InputStream
   * body with HttpResponseAttributes. The body's expected shape at design time comes from the
   * update-content input resolver. Any errors the operation raises are typed by
   * RequestErrorTypeProvider.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Update Report Content")
  @Summary("Update Report Content<br><p>Updates the specified report from \"My Workspace\" to have the same content as the report in the re...")
  @MediaType(value = "application/json")
  public void createReportsUpdateReportContentByReportId(
                                                         @Config RestConfiguration config,
                                                         @Connection RestConnection connection,
                                                         @DisplayName("Report Id") String reportId,
                                                         @DisplayName("Content Type") String contentType,
                                                         @Content(
                                                             primary = true) @DisplayName("Body") @TypeResolver(
                                                                 value = CreateReportsUpdateReportContentByReportIdInputMetadataResolver.class) TypedValue<InputStream> updateReportContentRequestContent,
                                                         @ParameterGroup(
                                                             name = "Request Parameters") EntityRequestParameters parameters,
                                                         @ParameterGroup(
                                                             name = "Connector Overrides") ConfigurationOverrides overrides,
                                                         StreamingHelper streamingHelper,
                                                         CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // This literal must keep the placeholder spelled exactly as REPORT_ID_PATTERN expects, or the
    // id is silently left out.
    String requestPath = "/reports/{reportId}/UpdateReportContent";
    // Matcher.replaceAll processes dollar signs and backslashes in the id as replacement syntax,
    // so such characters are not inserted as typed. A null id throws because the template always
    // matches. For example, id "7f" produces "/reports/7f/UpdateReportContent".
    requestPath = REPORT_ID_PATTERN.matcher(requestPath).replaceAll(reportId);

    // The constructor fixes the base URI, path, POST method and request parameters. The
    // Content-Type header comes from the contentType argument alone. setBody attaches the typed
    // stream using the streaming type from the overrides, which governs how the payload is read
    // and sent.
    RestRequestBuilder builder = new RestRequestBuilder(
                                                        connection.getBaseUri(),
                                                        requestPath,
                                                        HttpConstants.Method.POST,
                                                        parameters)
                                                            .setQueryParamFormat(QUERY_PARAM_FORMAT)
                                                            .addHeader("Content-Type", contentType)
                                                            .setBody(updateReportContentRequestContent,
                                                                     overrides.getStreamingType());
    // The response timeout override is converted to milliseconds here. Passing config,
    // streamingHelper and callback leaves completion of this operation to doRequest.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);

  }

}
