/*
 * Sends an HTTP GET for the pages of one report, identified by the caller's report id. A
 * precompiled pattern substitutes the id into the path template. The finished path and the request
 * parameters go into a RestRequestBuilder with MULTIMAP query formatting. The inherited doRequest
 * sends it and reports the result through the completion callback.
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

public class GetReportsPagesByReportIdOperation extends BaseRestOperation {

  /**
   * Matches the literal text {reportId}, with the brace escaped for the regex engine. It is
   * compiled once and reused, and each call takes a fresh Matcher.
   */
  private static final Pattern REPORT_ID_PATTERN = Pattern.compile("\\{reportId}");

  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Output is declared as application/json. The body arrives as an InputStream through the
   * callback, and error types come from RequestErrorTypeProvider.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Pages")
  @Summary("Get Pages<br><p>Returns a list of pages within the specified report from \"My Workspace\".<br/>\n" +
      "<br/>Required scope: Report.")
  @MediaType(value = "application/json")
  public void getReportsPagesByReportId(@Config RestConfiguration config, @Connection RestConnection connection,
                                        @DisplayName("Report Id") String reportId,
                                        @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                        @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                        StreamingHelper streamingHelper,
                                        CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    String requestPath = "/reports/{reportId}/pages";

    // replaceAll fills every occurrence of the placeholder, and the template holds exactly one.
    // With reportId r1 the path becomes /reports/r1/pages. The id is inserted without encoding by
    // this method.
    requestPath = REPORT_ID_PATTERN.matcher(requestPath).replaceAll(reportId);

    RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters).setQueryParamFormat(QUERY_PARAM_FORMAT);

    // The timeout comes from the overrides group, in milliseconds, and applies to this call only.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}
