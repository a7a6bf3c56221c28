/*
 * Reads one report by id with an HTTP GET and hands the response to a completion callback. The
 * report id is written into the path template. A RestRequestBuilder combines that path with the
 * connection's base URI and the caller's request parameters under a fixed query-parameter format.
 * The inherited doRequest performs the call with the response timeout from the overrides.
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
 * Returns the specified report from "My Workspace".<br/>
 * <br/>
 * Required scope: Report.ReadWrite.All or Report
 */
public class GetReportsByReportIdOperation extends BaseRestOperation {

    /**
     * The escaped braces make this match only the literal "{reportId}". It is static, so it is
     * compiled once for all invocations.
     */
    private static final Pattern REPORT_ID_PATTERN = Pattern.compile("\\{reportId\\}");

    /**
     * Keeps query-parameter formatting the same on every call of this operation.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * HTTP GET on '/reports/{reportId}'.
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
    @DisplayName("Get Report")
    @Summary("Get Report<br>"
        + "<p>Returns the specified report from \"My Workspace\".<br/>\n"
        + "<br/>"
        + "Required scope: Report.ReadWrite.All or Report.")
    @MediaType("application/json")
    public void getReportsByReportId(@Config RestConfiguration config, @Connection RestConnection connection,
                                     @DisplayName("Report Id") String reportId,
                                     @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                     @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                     StreamingHelper streamingHelper,
                                     CompletionCallback<InputStream, HttpResponseAttributes> callback) {
        // The template contains one "{reportId}", so the replaceAll below makes exactly one
        // substitution.
        String requestPath = "/reports/{reportId}";
        // With reportId "r7" the path becomes "/reports/r7". The value is copied here without URL
        // encoding. Because it is a replaceAll replacement string, '$' and '\' in it are treated
        // as special characters.
        requestPath = REPORT_ID_PATTERN.matcher(requestPath).replaceAll(reportId);
        // The builder is constructed after substitution because it takes the final path. The GET
        // method is fixed here.
        RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath,
                                                            HttpConstants.Method.GET, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT);
        // Sending is delegated to BaseRestOperation, with the streaming helper passed along. The
        // flow sees the outcome only through the callback.
        doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }

}
