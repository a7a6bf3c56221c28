/*
 * Lists installed apps by sending an HTTP GET to a fixed path with no placeholders. The
 * connection's base URI, that path and the caller's request parameters go into a
 * RestRequestBuilder, and the inherited doRequest sends it. The response reaches the flow through
 * the completion callback.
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

/**
 * Get Apps
 * <p/>
 * Get Apps <p>Returns a list of installed apps.<br/> <br/>Required
 * scope: App.Read.
 */
public class GetAppsOperation extends BaseRestOperation {

    /**
     * The one shared constant here, applied to each builder so every request from this operation
     * lays out query parameters the same way.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;


    /**
     * Mule supplies the configuration and connection; the two parameter groups carry request
     * parameters and per-call overrides such as the response timeout.
     */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName(value = "Get Apps")
    @Summary(value = "Get Apps<br><p>Returns a list of installed apps.<br/>\n<br/>Required scope: App.Read.")
    @MediaType("application/json")
    public void getApps(@Config RestConfiguration config,
                        @Connection RestConnection connection,
                        @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                        @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                        StreamingHelper streamingHelper,
                        CompletionCallback<InputStream, HttpResponseAttributes> callback) {
        String requestPath = "/apps";
        // The path needs no substitution, so it is used as written and joined to the connection's
        // base URI as a GET request.
        RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
                .setQueryParamFormat(QUERY_PARAM_FORMAT);
        // Returns at once with nothing; the response body and HTTP attributes come back through
        // the callback that doRequest receives, with the timeout given in milliseconds.
        doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }

}
