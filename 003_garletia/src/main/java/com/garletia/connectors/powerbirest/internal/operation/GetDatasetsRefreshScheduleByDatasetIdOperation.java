/*
 * Reads the refresh schedule of one dataset with a GET request and delivers the streamed response
 * to a completion callback. A static pattern swaps the dataset id into a constant path template.
 * The builder combines that path with the connection's base URI and the caller's parameters, and
 * the inherited doRequest runs the request with the configuration, the connection and the override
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
 * Carries only static constants, so one instance can serve several concurrent calls without shared
 * mutable state.
 */
public class GetDatasetsRefreshScheduleByDatasetIdOperation extends BaseRestOperation {

    /**
     * Matches the literal {datasetId}; the leading brace is escaped so the regex does not read it
     * as a bounded repetition. Compiled once for all calls.
     */
    private static final Pattern DATASET_ID_PATTERN = Pattern.compile("\\{datasetId}");
    /**
     * Fixes one query parameter format for every builder created here.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * Get Refresh Schedule
     * </br><p>Returns the refresh schedule of the specified dataset from "My Workspace".
     *
     * @param datasetId Dataset Id Parameter
     * @param parameters      Request Parameters
     * @param overrides       Connector Overrides
     * @param streamingHelper Streaming Helper
     * @param callback        Completion Callback
     */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Get Refresh Schedule")
    @Summary("Get Refresh Schedule<br><p>Returns the refresh schedule of the specified dataset from \"My Workspace\".")
    @MediaType(value = "application/json")
    public void getDatasetsRefreshScheduleByDatasetId(@Config RestConfiguration config,
                                                       @Connection RestConnection connection,
                                                       @DisplayName("Dataset Id") String datasetId,
                                                       @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                                       @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                       StreamingHelper streamingHelper,
                                                       CompletionCallback<InputStream, HttpResponseAttributes> callback) {
        // The single placeholder must match the pattern exactly, or the URL keeps the braces.
        // Passing a null datasetId ends in NullPointerException at the replacement.
        String requestPath = "/datasets/{datasetId}/refreshSchedule";

        // replace path parameters
        requestPath = DATASET_ID_PATTERN.matcher(requestPath).replaceAll(datasetId);

        // With datasetId "ab" the path becomes /datasets/ab/refreshSchedule, sent as GET with no
        // request body. The base URI stays separate until the builder combines them.
        RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(),
                requestPath, HttpConstants.Method.GET, parameters)
                .setQueryParamFormat(QUERY_PARAM_FORMAT);

        // The timeout in milliseconds comes from the overrides. Because the method is void, the
        // response stream and attributes are delivered only through this callback.
        doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }
}
