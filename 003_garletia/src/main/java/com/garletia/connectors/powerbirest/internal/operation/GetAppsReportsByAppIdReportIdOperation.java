/*
 * Fetches one report of one app with an HTTP GET. Two static patterns fill the app and report
 * placeholders of the path template, app first. The filled path, the connection's base URI and the
 * caller's request parameters build the request, and the inherited doRequest sends it. The
 * response is handed back through the completion callback, because the method returns nothing.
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

/**
 * Get Report From App
 * <p/>
 * Get Report <p>Returns the specified report from the specified
 * app.<br/> <br/>Required scope: Report.ReadWrite.All or Report.
 */
public class GetAppsReportsByAppIdReportIdOperation extends BaseRestOperation {

    /**
     * Compiled once per class; the escaped brace makes the pattern match the literal text {appId}.
     */
    private static final Pattern APP_ID_PATTERN = Pattern.compile("\\{appId}");

    /**
     * Matches the literal {reportId} placeholder and, like its sibling, is shared by every
     * invocation.
     */
    private static final Pattern REPORT_ID_PATTERN = Pattern.compile("\\{reportId}");

    /**
     * Fixed query parameter layout applied to each request this operation builds.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;


    @Throws(RequestErrorTypeProvider.class)
    @DisplayName(value = "Get Report From App")
    @Summary(value = "Get Report<br><p>Returns the specified report from the specified app.<br/>\n<br/>Required scope: Report.ReadWrite.All or Report.")
    @MediaType("application/json")
    public void getAppsReportsByAppIdReportId(@Config RestConfiguration config,
                                              @Connection RestConnection connection,
                                              @DisplayName("App Id") String appId,
                                              @DisplayName("Report Id") String reportId,
                                              @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                              @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                              StreamingHelper streamingHelper,
                                              CompletionCallback<InputStream, HttpResponseAttributes> callback) {
        String requestPath = "/apps/{appId}/reports/{reportId}";
        // The app id is a replaceAll replacement string, where '$' and '\' are read as group
        // references and escapes.
        requestPath = APP_ID_PATTERN.matcher(requestPath).replaceAll(appId);
        // Runs second, so any {reportId} text that arrived inside the app id is also replaced
        // here. App a1 and report r9 yield /apps/a1/reports/r9.
        requestPath = REPORT_ID_PATTERN.matcher(requestPath).replaceAll(reportId);
        // Filled path plus the connection's base URI, sent as GET with the caller's request
        // parameters.
        RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
                .setQueryParamFormat(QUERY_PARAM_FORMAT);
        // Delegates sending to the inherited doRequest with the override timeout in milliseconds;
        // completion, success or error, arrives through the callback.
        doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }

}
