/*
 * Lists the reports of one app with an HTTP GET. A single precompiled pattern puts the caller's
 * app id into the path template. The path, the connection's base URI and the caller's request
 * parameters then go into a RestRequestBuilder, and the inherited doRequest sends it. The result
 * reaches the flow through the completion callback rather than as a return value.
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
 * Get Reports From App
 * <p/>
 * Get Reports <p>Returns a list of reports from the specified app.<br/>
 * <br/>Required scope: Report.ReadWrite.All or Report.
 */
public class GetAppsReportsByAppIdOperation extends BaseRestOperation {

    /**
     * Matches the literal placeholder {appId}; the brace is escaped so the regex engine does not
     * treat it as a quantifier. Being static and immutable, it is compiled once and shared by all
     * calls.
     */
    private static final Pattern APP_ID_PATTERN = Pattern.compile("\\{appId}");

    /**
     * Set on every builder this class makes, so all its requests use one query parameter layout.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;


    @Throws(RequestErrorTypeProvider.class)
    @DisplayName(value = "Get Reports From App")
    @Summary(value = "Get Reports<br><p>Returns a list of reports from the specified app.<br/>\n<br/>Required scope: Report.ReadWrite.All or Report.")
    @MediaType("application/json")
    public void getAppsReportsByAppId(@Config RestConfiguration config,
                                      @Connection RestConnection connection,
                                      @DisplayName("App Id") String appId,
                                      @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                      StreamingHelper streamingHelper,
                                      CompletionCallback<InputStream, HttpResponseAttributes> callback) {
        String requestPath = "/apps/{appId}/reports";
        // Every {appId} in the template is replaced; appId a1 gives /apps/a1/reports. The value is
        // a replaceAll replacement string, so '$' and '\' in it act as group references and
        // escapes, not literal text.
        requestPath = APP_ID_PATTERN.matcher(requestPath).replaceAll(appId);
        // Joins the filled path to the connection's base URI as a GET and passes the caller's
        // request parameters on unchanged.
        RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
                .setQueryParamFormat(QUERY_PARAM_FORMAT);
        // Timeout comes from the overrides in milliseconds; the callback is forwarded so doRequest
        // can complete the operation with the response stream.
        doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }

}
