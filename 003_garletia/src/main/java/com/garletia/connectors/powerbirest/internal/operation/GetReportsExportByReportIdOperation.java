/*
 * Requests the export of one report with an HTTP GET and passes the response stream to a
 * completion callback. The report id fills the placeholder in a path ending in "/Export". A
 * RestRequestBuilder joins that path with the connection's base URI and the caller's request
 * parameters. The inherited doRequest performs the call using the connector overrides' timeout and
 * the supplied streaming helper. The static constants are the only state the calls share.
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
 * Exports the specified report from "My Workspace" to a .pbix file.<br/>
 * <br/>
 * Required scope: Report
 */
public class GetReportsExportByReportIdOperation extends BaseRestOperation {

    /**
     * Matches the literal "{reportId}". The braces are escaped because, unescaped, they are regex
     * quantifier syntax.
     */
    private static final Pattern REPORT_ID_PATTERN = Pattern.compile("\\{reportId\\}");

    /**
     * Fixes the query-parameter format the builder uses when it writes the request parameters.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * HTTP GET on '/reports/{reportId}/Export'.
     * 
     * @param config the configuration
     * @param connection the connection
     * @param reportId the report id
     * @param parameters the request parameters
     * @param overrides the connector overrides
     * @param streamingHelper the streaming helper
     * @param callback the completion callback
     */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Export Report")
    @Summary("Export Report<br>"
        + "<p>Exports the specified report from \"My Workspace\" to a .pbix file.<br/>\n"
        + "<br/>"
        + "Required scope: Report.")
    @MediaType("application/json")
    public void getReportsExportByReportId(@Config RestConfiguration config, @Connection RestConnection connection,
                                           @DisplayName("Report Id") String reportId,
                                           @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                           @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                           StreamingHelper streamingHelper,
                                           CompletionCallback<InputStream, HttpResponseAttributes> callback) {
        // Only the "{reportId}" placeholder varies. The rest of the path is sent exactly as
        // written, including the capitalized final segment.
        String requestPath = "/reports/{reportId}/Export";
        // For reportId "rep1" the path becomes "/reports/rep1/Export". No encoding happens here,
        // and replaceAll would interpret a '$' or '\' in the id as replacement syntax.
        requestPath = REPORT_ID_PATTERN.matcher(requestPath).replaceAll(reportId);
        // The builder is created once the path is final. The callback's result type is
        // InputStream, so the response body is handed on as a stream.
        RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath,
                                                            HttpConstants.Method.GET, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT);
        // The streaming helper and the timeout in milliseconds are passed through to doRequest.
        // The method itself yields nothing and relies on the callback.
        doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }

}
