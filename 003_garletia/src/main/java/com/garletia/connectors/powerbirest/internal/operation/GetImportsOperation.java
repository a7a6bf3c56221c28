/*
 * Lists imports with an HTTP GET on a fixed path and forwards the response through a completion
 * callback. Unlike the id-based operations, there is no placeholder to fill. The constant path
 * goes straight into a RestRequestBuilder together with the connection's base URI and the caller's
 * request parameters. The inherited doRequest sends it using the response timeout from the
 * overrides.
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
 * Returns a list of imports from "My Workspace".<br/>
 * <br/>
 * Required scope: Dataset.ReadWrite.All or Dataset
 */
public class GetImportsOperation extends BaseRestOperation {

    /**
     * This is the only shared state in the class, and every request is built with this
     * query-parameter format.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * HTTP GET on '/imports'.
     * 
     * @param config the configuration
     * @param connection the connection
     * @param parameters the request parameters
     * @param overrides the connector overrides
     * @param streamingHelper the streaming helper
     * @param callback the completion callback
     */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Get Imports")
    @Summary("Get Imports<br>"
        + "<p>Returns a list of imports from \"My Workspace\".<br/>\n"
        + "<br/>"
        + "Required scope: Dataset.ReadWrite.All or Dataset.")
    @MediaType("application/json")
    public void getImports(@Config RestConfiguration config, @Connection RestConnection connection,
                           @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                           @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                           StreamingHelper streamingHelper,
                           CompletionCallback<InputStream, HttpResponseAttributes> callback) {
        // The path has no template segment, so no Pattern is needed and the path is the same on
        // every call. Any variation between calls comes from the request parameters, the
        // configuration or the connection.
        String requestPath = "/imports";
        // Once the format is set on the builder, the caller's query parameters are written
        // according to QUERY_PARAM_FORMAT.
        RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath,
                                                            HttpConstants.Method.GET, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT);
        // The void method ends here. Results reach the flow only through the callback, and the
        // timeout is read from the overrides in milliseconds.
        doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }

}
