/*
 * Posts a caller-supplied body to a report's Rebind path on the connection's base URI and delivers
 * the HTTP result to the Mule flow through a completion callback. The operation fills the report
 * id into a fixed path template with a shared precompiled pattern. It then configures a
 * RestRequestBuilder with POST, the request-parameter group, a fixed query format, an explicit
 * Content-Type header and a streamed body, and hands the builder to the inherited doRequest.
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
import com.garletia.connectors.powerbirest.internal.metadata.CreateReportsRebindByReportIdInputMetadataResolver;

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
 * Rebind Report
 */
public class CreateReportsRebindByReportIdOperation
    extends BaseRestOperation
{

  /**
   * Built once per class. The escaped opening brace makes the pattern match the literal text
   * {reportId} instead of being read as a quantifier.
   */
  private static final Pattern REPORT_ID_PATTERN = Pattern.compile("\\{reportId}");
  /**
   * This constant is the only query-parameter format this operation ever gives the builder.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT =
      RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * The operation is non-blocking: nothing is returned, and the result stream and HTTP attributes
   * arrive only via callback. The body arrives as a TypedValue stream whose design-time type comes
   * from the rebind input resolver. Failures are described by RequestErrorTypeProvider.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Rebind Report")
  @Summary("Rebind Report<br><p>Rebinds the specified report from \"My Workspace\" to the requested dataset.")
  @MediaType(value = "application/json")
  public void createReportsRebindByReportId(
                                            @Config RestConfiguration config,
                                            @Connection RestConnection connection,
                                            @DisplayName("Report Id") String reportId,
                                            @DisplayName("Content Type") String contentType,
                                            @Content(
                                                primary = true) @DisplayName("Body") @TypeResolver(
                                                    value = CreateReportsRebindByReportIdInputMetadataResolver.class) TypedValue<InputStream> rebindReportRequestContent,
                                            @ParameterGroup(
                                                name = "Request Parameters") EntityRequestParameters parameters,
                                            @ParameterGroup(
                                                name = "Connector Overrides") ConfigurationOverrides overrides,
                                            StreamingHelper streamingHelper,
                                            CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // The placeholder here must match REPORT_ID_PATTERN exactly, or the id will not be
    // substituted.
    String requestPath = "/reports/{reportId}/Rebind";
    // The id is used as a regex replacement string, so a dollar sign or backslash in it is
    // interpreted, not copied literally. A null id fails because the placeholder is always
    // present. For example, "r-42" yields "/reports/r-42/Rebind".
    requestPath = REPORT_ID_PATTERN.matcher(requestPath).replaceAll(reportId);

    // The header is set from the contentType parameter regardless of the body's declared media
    // type. overrides.getStreamingType() controls how the body stream is sent, so it must be read
    // before the request is made.
    RestRequestBuilder builder = new RestRequestBuilder(
                                                        connection.getBaseUri(),
                                                        requestPath,
                                                        HttpConstants.Method.POST,
                                                        parameters)
                                                            .setQueryParamFormat(QUERY_PARAM_FORMAT)
                                                            .addHeader("Content-Type", contentType)
                                                            .setBody(rebindReportRequestContent,
                                                                     overrides.getStreamingType());
    // The timeout override is given in milliseconds. The callback is handed over here, which makes
    // doRequest responsible for finishing this operation.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);

  }

}
