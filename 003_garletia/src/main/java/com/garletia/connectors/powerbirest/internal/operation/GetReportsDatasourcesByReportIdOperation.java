/*
 * Fetches the datasources of one report with an HTTP GET and hands the response to a completion
 * callback. The report id is substituted into a path ending in "/datasources". The path and the
 * caller's request parameters go into a RestRequestBuilder rooted at the connection's base URI.
 * The inherited doRequest sends it with the response timeout from the connector overrides. The
 * static pattern and the query-parameter format are the only state shared across calls.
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
 * Returns a list of datasources for the specified RDL report from "My Workspace".
 */
public class GetReportsDatasourcesByReportIdOperation extends BaseRestOperation {

    /**
     * Matches the literal "{reportId}" placeholder. It is static and immutable, so one compiled
     * instance serves every invocation.
     */
    private static final Pattern REPORT_ID_PATTERN = Pattern.compile("\\{reportId\\}");

    /**
     * Set on each builder so that query parameters are written in one consistent format.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * HTTP GET on '/reports/{reportId}/datasources'.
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
    @DisplayName("Get Datasources From Report")
    @Summary("Get Datasources<br>"
        + "<p>Returns a list of datasources for the specified RDL report from \"My Workspace\".")
    @MediaType("application/json")
    public void getReportsDatasourcesByReportId(@Config RestConfiguration config, @Connection RestConnection connection,
                                                @DisplayName("Report Id") String reportId,
                                                @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                                @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                StreamingHelper streamingHelper,
                                                CompletionCallback<InputStream, HttpResponseAttributes> callback) {
        // The placeholder sits in the middle of the path, so the "/datasources" suffix passes
        // through substitution unchanged.
        String requestPath = "/reports/{reportId}/datasources";
        // For example, reportId "abc" yields "/reports/abc/datasources". The id is not escaped
        // here, and Matcher.replaceAll would read a '$' or '\' in it as a group reference or an
        // escape.
        requestPath = REPORT_ID_PATTERN.matcher(requestPath).replaceAll(reportId);
        // The builder needs the completed path, which is why substitution happens first. The
        // method is fixed to GET.
        RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath,
                                                            HttpConstants.Method.GET, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT);
        // The response timeout comes from the overrides in milliseconds. The outcome surfaces
        // through the callback because this method returns nothing.
        doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }

}
