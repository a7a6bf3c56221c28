/*
 * Sends an HTTP GET for a single page of a report, addressed by report id and page name. Two
 * precompiled patterns fill the placeholders of the path template in turn. The result and the
 * request parameters are packed into a RestRequestBuilder using MULTIMAP query formatting. The
 * inherited doRequest performs the call and passes the streamed response and its attributes to the
 * completion callback.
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

public class GetReportsPagesByReportIdPageNameOperation extends BaseRestOperation {

  /**
   * Both patterns match their placeholder text literally, with braces escaped. They are compiled
   * once per class and shared across calls.
   */
  private static final Pattern REPORT_ID_PATTERN = Pattern.compile("\\{reportId}");
  private static final Pattern PAGE_NAME_PATTERN = Pattern.compile("\\{pageName}");

  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * The method is void because the InputStream body and HttpResponseAttributes go to the callback.
   * Errors are typed by RequestErrorTypeProvider, and the output is declared as application/json.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Page")
  @Summary("Get Page<br><p>Returns the specified page within the specified report from \"My Workspace\".<br/>\n" +
      "<br/>Required scope: Report.")
  @MediaType(value = "application/json")
  public void getReportsPagesByReportIdPageName(@Config RestConfiguration config, @Connection RestConnection connection,
                                                @DisplayName("Report Id") String reportId,
                                                @DisplayName("Page Name") String pageName,
                                                @ParameterGroup(
                                                    name = "Request Parameters") NonEntityRequestParameters parameters,
                                                @ParameterGroup(
                                                    name = "Connector Overrides") ConfigurationOverrides overrides,
                                                StreamingHelper streamingHelper,
                                                CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    String requestPath = "/reports/{reportId}/pages/{pageName}";

    // Report id is substituted before page name. With r1 and p2 the path becomes
    // /reports/r1/pages/{pageName} and then /reports/r1/pages/p2. Values are inserted as given,
    // without encoding here.
    requestPath = REPORT_ID_PATTERN.matcher(requestPath).replaceAll(reportId);

    requestPath = PAGE_NAME_PATTERN.matcher(requestPath).replaceAll(pageName);

    RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters).setQueryParamFormat(QUERY_PARAM_FORMAT);

    // The per-call timeout from the overrides group and the streaming helper go to the inherited
    // request logic together with the finished builder.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}
