/*
 * Sends an HTTP GET for one dashboard chosen by an identifier the caller supplies. The Mule
 * runtime injects the configuration, connection, request parameters and overrides. The operation
 * fills the identifier into a path template and gives the resulting relative path, the
 * connection's base URI and the parameters to a RestRequestBuilder. It then passes that builder to
 * the inherited doRequest. The method returns nothing itself: the response stream and its HTTP
 * attributes are delivered through the completion callback, which it forwards unchanged.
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

public class GetDashboardsByDashboardIdOperation extends BaseRestOperation {

    /**
     * Matches the literal text {dashboardId}; the opening brace is escaped so the regex engine
     * does not read it as a repetition count. It is compiled once and shared because a Pattern is
     * immutable, and each call creates its own Matcher.
     */
    private final static Pattern DASHBOARD_ID_PATTERN = Pattern.compile("\\{dashboardId}");
    /**
     * Every builder this class creates gets this format, so query parameters from the request
     * group are laid out the same way on every call.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * Request failures are typed through RequestErrorTypeProvider, and the output is declared to
     * the runtime as application/json.
     */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Get Dashboard")
    @Summary("Get Dashboard<br>" +
        "<p>Returns the specified dashboard from \"My Workspace\".<br/>\n" +
        "<br/>Required scope: Dashboard.ReadWrite.")
    @MediaType("application/json")
    public void getDashboardsByDashboardId(
        @Config RestConfiguration config,
        @Connection RestConnection connection,
        @DisplayName("Dashboard Id") String dashboardId,
        @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
        @org.mule.runtime.extension.api.annotation.param.ParameterGroup(name = "Connector Overrides")
            ConfigurationOverrides overrides,
        StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback) {

        String requestPath = "/dashboards/{dashboardId}";
        // Replaces the placeholder with the caller's value; for example "abc123" turns the
        // template into "/dashboards/abc123". Matcher.replaceAll reads '$' and '\' in the
        // replacement as group references and escapes rather than copying them. Because the
        // template always contains the placeholder, a match is found and a null id throws here.
        requestPath = DASHBOARD_ID_PATTERN.matcher(requestPath).replaceAll(dashboardId);
    
        // The path stays relative and is paired with the base URI of the injected connection, so
        // the same operation reaches whichever host that connection points to.
        RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
                .setQueryParamFormat(QUERY_PARAM_FORMAT);

        // The timeout comes from the per-call overrides rather than from the shared config. The
        // callback and streaming helper are handed on so that doRequest, not this method, produces
        // the result.
        doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }
}
