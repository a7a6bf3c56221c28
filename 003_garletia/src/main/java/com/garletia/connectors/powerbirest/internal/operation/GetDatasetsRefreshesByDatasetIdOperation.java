/*
 * Retrieves the refresh history of one dataset through a GET request and hands the streamed body
 * to a completion callback. The dataset id fills a placeholder in a fixed path via a precompiled
 * pattern. That path goes into a RestRequestBuilder with the connection's base URI and the
 * caller's parameters, and the inherited doRequest sends it with the timeout from the overrides.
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
 * Has only static, never-reassigned constants, so concurrent invocations share no mutable data.
 */
public class GetDatasetsRefreshesByDatasetIdOperation extends BaseRestOperation {

    /**
     * The escaped opening brace lets {datasetId} match as text rather than as a quantifier. The
     * pattern is compiled once and reused.
     */
    private static final Pattern DATASET_ID_PATTERN = Pattern.compile("\\{datasetId}");
    /**
     * Every builder from this operation receives this same query parameter format.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * Get Refresh History
     * </br><p>Returns the refresh history of the specified dataset from "My Workspace".
     *
     * @param datasetId Dataset Id Parameter
     * @param parameters      Request Parameters
     * @param overrides       Connector Overrides
     * @param streamingHelper Streaming Helper
     * @param callback        Completion Callback
     */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Get Refresh History")
    @Summary("Get Refresh History<br><p>Returns the refresh history of the specified dataset from \"My Workspace\".")
    @MediaType(value = "application/json")
    public void getDatasetsRefreshesByDatasetId(@Config RestConfiguration config,
                                                @Connection RestConnection connection,
                                                @DisplayName("Dataset Id") String datasetId,
                                                @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                                @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                StreamingHelper streamingHelper,
                                                CompletionCallback<InputStream, HttpResponseAttributes> callback) {
        // Exactly one placeholder is replaced. A spelling change not mirrored in the pattern
        // leaves the braces in the path, and a null datasetId throws NullPointerException when
        // replaceAll runs.
        String requestPath = "/datasets/{datasetId}/refreshes";

        // replace path parameters
        requestPath = DATASET_ID_PATTERN.matcher(requestPath).replaceAll(datasetId);

        // For datasetId "r5" the builder gets /datasets/r5/refreshes with GET; non-entity
        // parameters add query values but no body.
        RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(),
                requestPath, HttpConstants.Method.GET, parameters)
                .setQueryParamFormat(QUERY_PARAM_FORMAT);

        // The timeout comes in milliseconds from the overrides. The history arrives through the
        // callback, since nothing is returned from this method.
        doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }
}
