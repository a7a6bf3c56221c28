/*
 * Lists datasets by sending a GET to a fixed path and passes the streamed response to a completion
 * callback. Unlike the operations that take an id, it needs no path substitution. The constant
 * path, the connection's base URI and the caller's request parameters go straight into a
 * RestRequestBuilder, and the inherited doRequest performs the call with the timeout from the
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
 * Holds only one static constant, so invocations share no mutable state.
 */
public class GetDatasetsOperation extends BaseRestOperation {

    /**
     * Applied to the one builder each call creates, giving every request from this operation the
     * same query parameter encoding.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * Get Datasets
     * </br><p>Returns a list of datasets from "My Workspace".<br/>
     * <br/>Required scope: Dataset.ReadWrite.All or Dataset.
     *
     * @param parameters      Request Parameters
     * @param overrides       Connector Overrides
     * @param streamingHelper Streaming Helper
     * @param callback        Completion Callback
     */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Get Datasets")
    @Summary("Get Datasets<br><p>Returns a list of datasets from \"My Workspace\".<br/>\n<br/>Required scope: Dataset.ReadWrite.All or Dataset.")
    @MediaType(value = "application/json")
    public void getDatasets(@Config RestConfiguration config,
                            @Connection RestConnection connection,
                            @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                            @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                            StreamingHelper streamingHelper,
                            CompletionCallback<InputStream, HttpResponseAttributes> callback) {
        // The path has no placeholders, so no pattern is needed and it is used exactly as written.
        String requestPath = "/datasets";

        // Built for GET with non-entity parameters, so any query parameters from the caller travel
        // without a request body.
        RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(),
                requestPath, HttpConstants.Method.GET, parameters)
                .setQueryParamFormat(QUERY_PARAM_FORMAT);

        // The timeout comes in milliseconds from the overrides. The result reaches the flow
        // through the callback, as the method returns nothing.
        doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }
}
