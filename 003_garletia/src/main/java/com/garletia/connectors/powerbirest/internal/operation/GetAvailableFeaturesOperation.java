/*
 * Lists the available features with an HTTP GET to a fixed path that has no placeholders. The
 * connection's base URI, that path and the caller's request parameters go into a
 * RestRequestBuilder, and the inherited doRequest sends it. The method returns nothing; the
 * response stream and HTTP attributes reach the flow through the completion callback.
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
 * Get Available Features
 * <p/>
 * Get Available Features <p>Returns a list of available features for
 * the user<br/> <br/>Required scope: None</p>
 */
public class GetAvailableFeaturesOperation extends BaseRestOperation {

    /**
     * Shared by all calls and set on every builder, so the query parameter layout is the same for
     * each request from this operation.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;


    /**
     * Only injected objects and the two parameter groups are taken, since the path has no variable
     * segment.
     */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName(value = "Get Available Features")
    @Summary(value = "Get Available Features<br><p>Returns a list of available features for the user<br/>\n<br/>Required scope: None</p>")
    @MediaType("application/json")
    public void getAvailableFeatures(@Config RestConfiguration config,
                                     @Connection RestConnection connection,
                                     @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                     @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                     StreamingHelper streamingHelper,
                                     CompletionCallback<InputStream, HttpResponseAttributes> callback) {
        // Used as written; unlike the by-name variant, no pattern substitution is needed.
        String requestPath = "/availableFeatures";
        // Joined to the connection's base URI as a GET request, with the caller's request
        // parameters passed on unchanged.
        RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
                .setQueryParamFormat(QUERY_PARAM_FORMAT);
        // The timeout in milliseconds comes from the per-call overrides; doRequest gets the
        // callback and completes the operation through it.
        doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }

}
