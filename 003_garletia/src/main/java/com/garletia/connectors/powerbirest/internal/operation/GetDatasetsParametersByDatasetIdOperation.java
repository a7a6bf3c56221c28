/*
 * Fetches the parameter list of one dataset with a GET and returns the streamed body through a
 * completion callback. The dataset id is written into a constant path template by a reusable
 * compiled pattern. The resulting path, the connection's base URI and the caller's parameters make
 * up a RestRequestBuilder, and the inherited doRequest executes the call with the per-call
 * timeout.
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
 * No fields beyond two static constants, so overlapping calls on one instance share nothing
 * mutable.
 */
public class GetDatasetsParametersByDatasetIdOperation extends BaseRestOperation {

    /**
     * Compiled once; the escaped brace makes the whole {datasetId} token match literally instead
     * of being parsed as a quantifier.
     */
    private static final Pattern DATASET_ID_PATTERN = Pattern.compile("\\{datasetId}");
    /**
     * Every request from this operation gets this same query parameter format.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * Get Parameters
     * </br><p>Returns a list of parameters for the specified dataset from "My Workspace".
     *
     * @param datasetId Dataset Id Parameter
     * @param parameters      Request Parameters
     * @param overrides       Connector Overrides
     * @param streamingHelper Streaming Helper
     * @param callback        Completion Callback
     */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Get Parameters")
    @Summary("Get Parameters<br><p>Returns a list of parameters for the specified dataset from \"My Workspace\".")
    @MediaType(value = "application/json")
    public void getDatasetsParametersByDatasetId(@Config RestConfiguration config,
                                                 @Connection RestConnection connection,
                                                 @DisplayName("Dataset Id") String datasetId,
                                                 @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                                 @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                 StreamingHelper streamingHelper,
                                                 CompletionCallback<InputStream, HttpResponseAttributes> callback) {
        // Holds the one placeholder the pattern expects. If its spelling drifts, no replacement
        // happens and the braces are sent; a null datasetId throws NullPointerException before the
        // builder is created.
        String requestPath = "/datasets/{datasetId}/parameters";

        // replace path parameters
        requestPath = DATASET_ID_PATTERN.matcher(requestPath).replaceAll(datasetId);

        // For datasetId "x9" the builder gets /datasets/x9/parameters and method GET; non-entity
        // parameters mean no body is sent.
        RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(),
                requestPath, HttpConstants.Method.GET, parameters)
                .setQueryParamFormat(QUERY_PARAM_FORMAT);

        // The timeout comes in milliseconds from the overrides. The callback forwarded here is the
        // only route by which the response reaches the caller.
        doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }
}
