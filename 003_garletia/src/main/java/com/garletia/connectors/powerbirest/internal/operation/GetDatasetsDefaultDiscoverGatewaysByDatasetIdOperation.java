/*
 * Sends a GET request for the gateway-discovery path of one dataset and hands back the response
 * body as a stream through a completion callback. The operation fills the dataset id into a path
 * template with a precompiled pattern. It then gives that path to a RestRequestBuilder along with
 * the connection's base URI and the caller's request parameters, and passes execution to the
 * inherited doRequest.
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
 * Has no instance fields, so concurrent invocations share only the two static constants, and
 * neither changes after class loading.
 */
public class GetDatasetsDefaultDiscoverGatewaysByDatasetIdOperation extends BaseRestOperation {

    /**
     * Matches the literal text {datasetId}; the opening brace is escaped so the regex engine does
     * not read it as a repetition count. It is compiled once and reused by every call.
     */
    private static final Pattern DATASET_ID_PATTERN = Pattern.compile("\\{datasetId}");
    /**
     * Handed to every builder this class creates, so all requests from this operation encode query
     * parameters the same way.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * Discover Gateways
     * </br><p>Returns a list of gateways which the specified dataset from "My Workspace" can be bound to.
     *
     * @param datasetId Dataset Id Parameter
     * @param parameters      Request Parameters
     * @param overrides       Connector Overrides
     * @param streamingHelper Streaming Helper
     * @param callback        Completion Callback
     */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Discover Gateways")
    @Summary("Discover Gateways<br><p>Returns a list of gateways which the specified dataset from \"My Workspace\" can be bound to.")
    @MediaType(value = "application/json")
    public void getDatasetsDefaultDiscoverGatewaysByDatasetId(@Config RestConfiguration config,
                                                              @Connection RestConnection connection,
                                                              @DisplayName("Dataset Id") String datasetId,
                                                              @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                                              @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                              StreamingHelper streamingHelper,
                                                              CompletionCallback<InputStream, HttpResponseAttributes> callback) {
        // The placeholder must stay spelled exactly as the pattern expects, or replaceAll matches
        // nothing and the braces go out unchanged. A null datasetId makes the replaceAll call
        // throw NullPointerException before any builder exists.
        String requestPath = "/datasets/{datasetId}/Default.DiscoverGateways";

        // replace path parameters
        requestPath = DATASET_ID_PATTERN.matcher(requestPath).replaceAll(datasetId);

        // Built for GET with non-entity parameters, so no request body is attached; for datasetId
        // "abc" the path handed over is /datasets/abc/Default.DiscoverGateways.
        RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(),
                requestPath, HttpConstants.Method.GET, parameters)
                .setQueryParamFormat(QUERY_PARAM_FORMAT);

        // The timeout is taken in milliseconds from the per-call overrides. The method returns
        // nothing itself, so the response stream and HttpResponseAttributes reach the flow only
        // through the callback passed here.
        doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }
}
