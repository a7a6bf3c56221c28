/*
 * Sends one HTTP GET that lists the tiles of a dashboard inside an app. The caller's app and
 * dashboard ids are spliced into a fixed path template by two precompiled patterns. That path, the
 * connection's base URI and the caller's request parameters go into a RestRequestBuilder, and the
 * inherited doRequest sends it. The method returns nothing: the response body and its HTTP
 * attributes reach the flow through the completion callback.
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
 * Get Tiles From App
 * <p/>
 * Get Tiles <p>Returns a list of tiles within the specified dashboard from the specified app.
 */
public class GetAppsDashboardsTilesByAppIdDashboardIdOperation extends BaseRestOperation {

    /**
     * Matches the literal text {appId}; the backslash stops the opening brace from being read as
     * the start of a repetition count. Being static, it is compiled once and reused by every call.
     */
    private static final Pattern APP_ID_PATTERN = Pattern.compile("\\{appId}");

    private static final Pattern DASHBOARD_ID_PATTERN = Pattern.compile("\\{dashboardId}");

    /**
     * Given to every builder this class creates, so all requests from this operation lay out query
     * parameters the same way.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;


    @Throws(RequestErrorTypeProvider.class)
    @DisplayName(value = "Get Tiles From App")
    @Summary(value = "Get Tiles<br><p>Returns a list of tiles within the specified dashboard from the specified app.")
    @MediaType("application/json")
    public void getAppsDashboardsTilesByAppIdDashboardId(@Config RestConfiguration config,
                                                         @Connection RestConnection connection,
                                                         @DisplayName("App Id") String appId,
                                                         @DisplayName("Dashboard Id") String dashboardId,
                                                         @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                                         @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                         StreamingHelper streamingHelper,
                                                         CompletionCallback<InputStream, HttpResponseAttributes> callback) {
        String requestPath = "/apps/{appId}/dashboards/{dashboardId}/tiles";
        // Replaces each {appId} with the caller's value. Matcher.replaceAll reads '$' and '\' in
        // the replacement as group references and escapes, so the id lands verbatim only when it
        // holds neither.
        requestPath = APP_ID_PATTERN.matcher(requestPath).replaceAll(appId);
        // Runs after the app id step, so any {dashboardId} text that arrived inside the app id is
        // replaced too. With appId a1 and dashboardId d2 the path becomes
        // /apps/a1/dashboards/d2/tiles.
        requestPath = DASHBOARD_ID_PATTERN.matcher(requestPath).replaceAll(dashboardId);
        RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
                .setQueryParamFormat(QUERY_PARAM_FORMAT);
        // The timeout is taken from the per-call overrides in milliseconds, and the callback is
        // passed on so that doRequest, not this method, completes the operation.
        doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }

}
