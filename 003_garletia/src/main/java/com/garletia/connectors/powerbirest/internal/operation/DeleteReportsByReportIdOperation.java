/*
 * Sends an HTTP DELETE that removes one report from the caller's personal workspace. It follows
 * the same pattern as the group-scoped delete, but the path has only one placeholder. The report
 * id is substituted into /reports/{reportId}. The builder joins that path with the connection's
 * base URI and the caller's request parameters, and the inherited doVoidRequest sends it and
 * notifies the callback.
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

public class DeleteReportsByReportIdOperation extends BaseRestOperation {

  /**
   * Matches the literal text {reportId}. It is compiled once because it is static and is reused
   * across invocations.
   */
  private static final Pattern REPORT_ID_PATTERN = Pattern.compile("\\{reportId}");

  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Delete Report")
  @Summary("Delete Report<br><p>Deletes the specified report from \"My Workspace\".<br/>\n"
      + "<br/>Required scope: Report.ReadWrite.")
  @MediaType("text/plain")
  public void deleteReportsByReportId(@Config RestConfiguration config,
                                      @Connection RestConnection connection,
                                      @DisplayName("Report Id") String reportId,
                                      @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                      StreamingHelper streamingHelper,
                                      CompletionCallback<String, HttpResponseAttributes> callback) {

    String requestPath = "/reports/{reportId}";
    // For reportId r7 the path becomes /reports/r7. The id is handled as a Matcher.replaceAll
    // replacement string, where '$' and '\' are special. It is not URL-encoded at this point.
    requestPath = REPORT_ID_PATTERN.matcher(requestPath).replaceAll(reportId);

    // The caller-supplied request parameters travel with the builder. Only the method and the path
    // are fixed by this operation.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.DELETE, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT);

    // The timeout is taken from the Connector Overrides group for this call. The outcome, success
    // or error, reaches the flow only through the callback.
    doVoidRequest(connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);

  }

}
