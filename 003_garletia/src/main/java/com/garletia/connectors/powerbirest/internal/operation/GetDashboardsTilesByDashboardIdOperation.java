/*
 * Sends an HTTP GET for the tiles of one dashboard, chosen by a caller-supplied identifier. The
 * identifier is written into the middle of a path template. The result is combined with the
 * connection's base URI, the request parameters and a shared query-parameter format in a
 * RestRequestBuilder. The builder then goes to the inherited doRequest along with the override
 * timeout. The response arrives only through the forwarded completion callback.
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

public class GetDashboardsTilesByDashboardIdOperation extends BaseRestOperation {

    /**
     * Matches the literal {dashboardId} token, with its opening brace escaped for the regex
     * engine. It is compiled once and reused, since a Pattern can be shared while each call gets a
     * fresh Matcher.
     */
    private final static Pattern DASHBOARD_ID_PATTERN = Pattern.compile("\\{dashboardId}");
    /**
     * This format is applied to every builder this operation creates, so query parameters are laid
     * out identically on each call.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Get Tiles")
    @Summary("Get Tiles<br>" +
        "<p>Returns a list of tiles within the specified dashboard from \"My Workspace\".")
    @MediaType("application/json")
    public void getDashboardsTilesByDashboardId(
        @Config RestConfiguration config,
        @Connection RestConnection connection,
        @DisplayName("Dashboard Id") String dashboardId,
        @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
        @org.mule.runtime.extension.api.annotation.param.ParameterGroup(name = "Connector Overrides")
            ConfigurationOverrides overrides,
        StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback) {

        // The placeholder sits between two fixed segments, so the identifier decides only the
        // middle of the path.
        String requestPath = "/dashboards/{dashboardId}/tiles";
        // For example, "d1" gives "/dashboards/d1/tiles", and an empty id gives
        // "/dashboards//tiles". The value goes through replacement-string processing, so '$' or
        // '\' inside it is interpreted rather than copied. Because a match is always found in this
        // template, a null value throws.
        requestPath = DASHBOARD_ID_PATTERN.matcher(requestPath).replaceAll(dashboardId);
    
        // The builder receives the substituted relative path next to the connection's base URI,
        // plus the request parameters unchanged.
        RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
                .setQueryParamFormat(QUERY_PARAM_FORMAT);

        // The response timeout comes from the overrides group. The result is produced through the
        // callback passed to doRequest, not returned here.
        doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }
}
