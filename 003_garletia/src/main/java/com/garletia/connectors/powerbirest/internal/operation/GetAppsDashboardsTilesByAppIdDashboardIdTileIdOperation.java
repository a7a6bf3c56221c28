/*
 * Fetches a single tile by sending an HTTP GET whose path names an app, a dashboard and the tile.
 * Three static patterns fill the three placeholders of the path template in turn. The filled path,
 * the connection's base URI and the caller's request parameters build the request, and the
 * inherited doRequest sends it. The result reaches the flow through the completion callback, since
 * the method itself returns nothing.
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
 * Get Tile From App
 * <p/>
 * Get Tile <p>Returns the specified tile within the specified dashboard from the specified app.
 */
public class GetAppsDashboardsTilesByAppIdDashboardIdTileIdOperation extends BaseRestOperation {

    /**
     * Escaped so the brace is matched as a plain character; with the other patterns it is compiled
     * once per class and shared by all invocations.
     */
    private static final Pattern APP_ID_PATTERN = Pattern.compile("\\{appId}");

    private static final Pattern DASHBOARD_ID_PATTERN = Pattern.compile("\\{dashboardId}");

    private static final Pattern TILE_ID_PATTERN = Pattern.compile("\\{tileId}");

    /**
     * Fixed for every request this operation builds, so callers cannot change how query parameters
     * are laid out.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;


    /**
     * The runtime injects the config and connection; appId, dashboardId and tileId each fill one
     * path segment, while the parameter groups carry request parameters and per-call overrides.
     */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName(value = "Get Tile From App")
    @Summary(value = "Get Tile<br><p>Returns the specified tile within the specified dashboard from the specified app.")
    @MediaType("application/json")
    public void getAppsDashboardsTilesByAppIdDashboardIdTileId(@Config RestConfiguration config,
                                                               @Connection RestConnection connection,
                                                               @DisplayName("App Id") String appId,
                                                               @DisplayName("Dashboard Id") String dashboardId,
                                                               @DisplayName("Tile Id") String tileId,
                                                               @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                                               @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                               StreamingHelper streamingHelper,
                                                               CompletionCallback<InputStream, HttpResponseAttributes> callback) {
        String requestPath = "/apps/{appId}/dashboards/{dashboardId}/tiles/{tileId}";
        // The caller's value is used as a replaceAll replacement, where '$' and '\' act as group
        // references and escapes rather than literal characters.
        requestPath = APP_ID_PATTERN.matcher(requestPath).replaceAll(appId);
        requestPath = DASHBOARD_ID_PATTERN.matcher(requestPath).replaceAll(dashboardId);
        // Last of three substitutions done in order app, dashboard, tile; placeholder text carried
        // in by an earlier id is replaced by a later step. Ids a1, d2 and t3 give
        // /apps/a1/dashboards/d2/tiles/t3.
        requestPath = TILE_ID_PATTERN.matcher(requestPath).replaceAll(tileId);
        RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
                .setQueryParamFormat(QUERY_PARAM_FORMAT);
        // Hands the builder, the timeout in milliseconds, the streaming helper and the callback to
        // the inherited doRequest, which delivers the response stream and HTTP attributes.
        doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }

}
