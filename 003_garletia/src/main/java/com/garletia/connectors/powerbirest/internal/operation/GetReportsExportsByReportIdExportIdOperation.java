/*
 * Looks up one export job of a report with an HTTP GET and delivers the response through a
 * completion callback. Two placeholders in the path template are filled in turn, report id first
 * and then export id, each by its own precompiled pattern. The finished path, the connection's
 * base URI and the caller's request parameters go into a RestRequestBuilder. The inherited
 * doRequest sends it with the response timeout from the overrides. The static patterns and the
 * query-parameter format are the only shared state.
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
 * Returns the status of the Export to file job from "My Workspace".
 */
public class GetReportsExportsByReportIdExportIdOperation extends BaseRestOperation {

    /**
     * Matches only the literal "{reportId}" and is applied first.
     */
    private static final Pattern REPORT_ID_PATTERN = Pattern.compile("\\{reportId\\}");

    /**
     * Matches only the literal "{exportId}" and is applied to a path that already holds the report
     * id.
     */
    private static final Pattern EXPORT_ID_PATTERN = Pattern.compile("\\{exportId\\}");

    /**
     * The query-parameter format set on every builder this operation creates.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * HTTP GET on '/reports/{reportId}/exports/{exportId}'.
     * 
     * @param config the configuration
     * @param connection the connection
     * @param reportId the report id
     * @param exportId the export id
     * @param parameters the request parameters
     * @param overrides the connector overrides
     * @param streamingHelper the streaming helper
     * @param callback the completion callback
     */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Get Export To File Status")
    @Summary("Get Export To File Status<br>"
        + "<p>Returns the status of the Export to file job from \"My Workspace\".")
    @MediaType("application/json")
    public void getReportsExportsByReportIdExportId(@Config RestConfiguration config,
                                                    @Connection RestConnection connection,
                                                    @DisplayName("Report Id") String reportId,
                                                    @DisplayName("Export Id") String exportId,
                                                    @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                                    @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                    StreamingHelper streamingHelper,
                                                    CompletionCallback<InputStream, HttpResponseAttributes> callback) {
        // Each of the two placeholders appears once, so each replaceAll below makes one
        // substitution.
        String requestPath = "/reports/{reportId}/exports/{exportId}";
        // After this step, reportId "r1" gives "/reports/r1/exports/{exportId}".
        requestPath = REPORT_ID_PATTERN.matcher(requestPath).replaceAll(reportId);
        // With exportId "e9" the path becomes "/reports/r1/exports/e9". This pass runs on text
        // that already contains the report id, so a literal "{exportId}" inside the report id
        // would be replaced too. replaceAll reads '$' or '\' in either id as replacement syntax.
        requestPath = EXPORT_ID_PATTERN.matcher(requestPath).replaceAll(exportId);
        // The builder receives the fully resolved path, so both substitutions must come before it.
        // The method is fixed to GET.
        RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath,
                                                            HttpConstants.Method.GET, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT);
        // The method is void, so the job-status response reaches the flow through the callback.
        // The request is sent with the overrides' timeout in milliseconds.
        doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }

}
