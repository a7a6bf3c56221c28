/*
 * Requests the DirectQuery refresh schedule of one dataset with a GET call and streams the
 * response to a completion callback. The dataset id replaces a placeholder in a constant path
 * through a shared compiled pattern. The path then joins the connection's base URI and the
 * caller's parameters in a RestRequestBuilder, and the inherited doRequest carries out the call
 * using the override timeout.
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
 * Keeps no per-instance state, so the same object can handle simultaneous invocations while
 * sharing only immutable static constants.
 */
public class GetDatasetsDirectQueryRefreshScheduleByDatasetIdOperation extends BaseRestOperation {

    /**
     * Escapes the opening brace so {datasetId} is matched as plain text rather than read as a
     * repetition count. It is built once at class load for reuse.
     */
    private static final Pattern DATASET_ID_PATTERN = Pattern.compile("\\{datasetId}");
    /**
     * Shared by every builder here, keeping the query string layout the same across calls.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * Get Direct Query Refresh Schedule
     * </br><p>Returns the refresh schedule of a specified DirectQuery or LiveConnection dataset.
     *
     * @param datasetId Dataset Id Parameter
     * @param parameters      Request Parameters
     * @param overrides       Connector Overrides
     * @param streamingHelper Streaming Helper
     * @param callback        Completion Callback
     */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Get Direct Query Refresh Schedule")
    @Summary("Get Direct Query Refresh Schedule<br><p>Returns the refresh schedule of a specified DirectQuery or LiveConnection dataset fro...")
    @MediaType(value = "application/json")
    public void getDatasetsDirectQueryRefreshScheduleByDatasetId(@Config RestConfiguration config,
                                                                 @Connection RestConnection connection,
                                                                 @DisplayName("Dataset Id") String datasetId,
                                                                 @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                                                 @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                                 StreamingHelper streamingHelper,
                                                                 CompletionCallback<InputStream, HttpResponseAttributes> callback) {
        // Exactly one placeholder appears. Renaming it without changing the pattern would leave
        // the braces in the URL, and a null datasetId fails with NullPointerException during
        // replacement.
        String requestPath = "/datasets/{datasetId}/directQueryRefreshSchedule";

        // replace path parameters
        requestPath = DATASET_ID_PATTERN.matcher(requestPath).replaceAll(datasetId);

        // Uses GET with non-entity parameters and so sends no body; datasetId "d1" yields the path
        // /datasets/d1/directQueryRefreshSchedule, which is combined with the base URI by the
        // builder.
        RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(),
                requestPath, HttpConstants.Method.GET, parameters)
                .setQueryParamFormat(QUERY_PARAM_FORMAT);

        // The timeout in milliseconds comes from the per-call overrides. The response stream and
        // its HttpResponseAttributes arrive only through the callback, since the method is void.
        doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }
}
