/*
 * Sends an HTTP GET that lists dashboards, using a fixed path with no identifiers to fill in. The
 * runtime-injected connection supplies the base URI. The request parameters and a shared
 * query-parameter format go into a RestRequestBuilder, which is passed with the override timeout
 * to the inherited doRequest. The outcome reaches the caller only through the completion callback,
 * which this method forwards without touching.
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

public class GetDashboardsOperation extends BaseRestOperation {

    /**
     * This format is set on each builder this class makes, so every call lays out the parameters
     * from the "Request Parameters" group the same way.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Get Dashboards")
    @Summary("Get Dashboards<br>" +
        "<p>Returns a list of dashboards from \"My Workspace\".<br/>\n" +
        "<br/>Required scope: Dashboard.ReadWrite.")
    @MediaType("application/json")
    public void getDashboards(
        @Config RestConfiguration config,
        @Connection RestConnection connection,
        @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
        @org.mule.runtime.extension.api.annotation.param.ParameterGroup(name = "Connector Overrides")
            ConfigurationOverrides overrides,
        StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback) {

        // The path has no placeholders, so no substitution step is needed before building, and no
        // caller input changes the path itself.
        String requestPath = "/dashboards";
    
        // The connection's base URI is paired with the relative path, and the parameters from the
        // injected group are handed over whole. The method applies no filtering of its own.
        RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
                .setQueryParamFormat(QUERY_PARAM_FORMAT);

        // The timeout is read from the per-call overrides. doRequest receives the callback and
        // streaming helper, so the response stream and HTTP attributes come back asynchronously
        // rather than as a return value.
        doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }
}
