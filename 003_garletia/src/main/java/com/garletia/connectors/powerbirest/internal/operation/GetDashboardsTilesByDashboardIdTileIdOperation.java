/*
 * Sends an HTTP GET for one tile inside one dashboard, identified by two caller-supplied values.
 * Both values are written into a path template, one placeholder at a time. The finished relative
 * path, the connection's base URI and the request parameters go into a RestRequestBuilder with a
 * shared query-parameter format. The builder is handed to the inherited doRequest with the
 * override timeout. The completion callback, forwarded untouched, carries the response stream and
 * attributes back.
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

public class GetDashboardsTilesByDashboardIdTileIdOperation extends BaseRestOperation {

    /**
     * Matches the literal {dashboardId} token; only the opening brace needs escaping for the regex
     * engine. It is shared across calls because Pattern objects are immutable.
     */
    private final static Pattern DASHBOARD_ID_PATTERN = Pattern.compile("\\{dashboardId}");
    /**
     * Matches the literal {tileId} token in the same way and is reused across every call.
     */
    private final static Pattern TILE_ID_PATTERN = Pattern.compile("\\{tileId}");
    /**
     * This format is set on each builder, so query parameters are laid out the same way on every
     * call.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Get Tile")
    @Summary("Get Tile<br>" +
        "<p>Returns the specified tile within the specified dashboard from \"My Workspace\".")
    @MediaType("application/json")
    public void getDashboardsTilesByDashboardIdTileId(
        @Config RestConfiguration config,
        @Connection RestConnection connection,
        @DisplayName("Dashboard Id") String dashboardId,
        @DisplayName("Tile Id") String tileId,
        @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
        @org.mule.runtime.extension.api.annotation.param.ParameterGroup(name = "Connector Overrides")
            ConfigurationOverrides overrides,
        StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback) {

        // The template holds two placeholders, and each is replaced by its own pattern in the
        // steps below.
        String requestPath = "/dashboards/{dashboardId}/tiles/{tileId}";
        // The dashboard value is substituted first, giving for example
        // "/dashboards/d1/tiles/{tileId}" from "d1". A null value throws because this template
        // always matches. '$' and '\' in the value are read as replacement syntax.
        requestPath = DASHBOARD_ID_PATTERN.matcher(requestPath).replaceAll(dashboardId);
        // Runs over the already-substituted path, so "t9" then yields "/dashboards/d1/tiles/t9".
        // Because this second pass scans the whole string, a dashboard id that itself contained
        // "{tileId}" would also be replaced here. Swapping the two steps would change that
        // outcome.
        requestPath = TILE_ID_PATTERN.matcher(requestPath).replaceAll(tileId);
    
        // The relative path is paired with the injected connection's base URI, and the request
        // parameters pass through unchanged.
        RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
                .setQueryParamFormat(QUERY_PARAM_FORMAT);

        // The timeout comes from the per-call overrides. doRequest receives the callback, so the
        // result is delivered asynchronously rather than returned.
        doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }
}
