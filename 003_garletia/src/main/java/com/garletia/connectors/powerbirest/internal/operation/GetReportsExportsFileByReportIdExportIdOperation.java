/*
 * Sends an HTTP GET for the file of one export job of a report, addressed by a report id and an
 * export id. Two precompiled patterns fill the placeholders of the path template in turn. The
 * finished path and the caller's request parameters go into a RestRequestBuilder. The inherited
 * doRequest then sends it and hands the response to the completion callback instead of returning
 * it.
 */
package com.garletia.connectors.powerbirest.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;

import java.io.InputStream;
import java.util.regex.Pattern;

import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

public class GetReportsExportsFileByReportIdExportIdOperation extends BaseRestOperation {

  /**
   * Each pattern matches its placeholder text literally, with the brace escaped so the regex
   * engine does not read it as a quantifier. They are compiled once and shared by every call,
   * while each call makes its own Matcher.
   */
  private static final Pattern REPORT_ID_PATTERN = Pattern.compile("\\{reportId}");
  private static final Pattern EXPORT_ID_PATTERN = Pattern.compile("\\{exportId}");

  /**
   * Query parameters from the request parameter group are laid out in the builder's MULTIMAP
   * format, the same for every request this class makes.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * The method is void because the InputStream body and HttpResponseAttributes go to the callback.
   * Failures are typed by RequestErrorTypeProvider, and the declared output media type is
   * application/json.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get File Of Export To File")
  @Summary("Get File Of Export To File<br><p>Returns the file of the Export to file job of the specified report from \"My Workspace\".")
  @MediaType(value = "application/json")
  public void getReportsExportsFileByReportIdExportId(@Config RestConfiguration config, @Connection RestConnection connection,
                                                      @DisplayName("Report Id") String reportId,
                                                      @DisplayName("Export Id") String exportId,
                                                      @ParameterGroup(
                                                          name = "Request Parameters") NonEntityRequestParameters parameters,
                                                      @ParameterGroup(
                                                          name = "Connector Overrides") ConfigurationOverrides overrides,
                                                      StreamingHelper streamingHelper,
                                                      CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    String requestPath = "/reports/{reportId}/exports/{exportId}/file";

    // Report id goes in first, then export id. With abc and 42 the path becomes
    // /reports/abc/exports/{exportId}/file and then /reports/abc/exports/42/file. This method
    // inserts each value as given, with no encoding.
    requestPath = REPORT_ID_PATTERN.matcher(requestPath).replaceAll(reportId);

    requestPath = EXPORT_ID_PATTERN.matcher(requestPath).replaceAll(exportId);

    RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters).setQueryParamFormat(QUERY_PARAM_FORMAT);

    // The response timeout is read from the overrides group for this call only, and the streaming
    // helper is passed along with it.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}
