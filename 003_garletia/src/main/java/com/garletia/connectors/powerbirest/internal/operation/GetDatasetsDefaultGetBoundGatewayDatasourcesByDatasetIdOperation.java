/*
 * Issues a GET for the bound gateway datasources of one dataset and delivers the result
 * asynchronously through a completion callback. The dataset id is substituted into a fixed path
 * template by a static regex. The resulting path, the connection's base URI and the caller's
 * parameters form a RestRequestBuilder, and the inherited doRequest then runs the request with the
 * configuration, the connection and the override timeout.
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
 * Stateless apart from two static constants that are never reassigned, so one instance can serve
 * overlapping calls.
 */
public class GetDatasetsDefaultGetBoundGatewayDatasourcesByDatasetIdOperation extends BaseRestOperation {

    /**
     * Finds every occurrence of the literal {datasetId}; the leading brace is escaped because an
     * unescaped one would begin a quantifier. Compiling it once avoids reparsing the regex on each
     * call.
     */
    private static final Pattern DATASET_ID_PATTERN = Pattern.compile("\\{datasetId}");
    /**
     * The same query parameter format is applied to every request this operation builds.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * Get Gateway Datasources
     * </br><p>Returns a list of gateway datasources for the specified dataset from "My Workspace".
     *
     * @param datasetId Dataset Id Parameter
     * @param parameters      Request Parameters
     * @param overrides       Connector Overrides
     * @param streamingHelper Streaming Helper
     * @param callback        Completion Callback
     */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Get Gateway Datasources")
    @Summary("Get Gateway Datasources<br><p>Returns a list of gateway datasources for the specified dataset from \"My Workspace\".")
    @MediaType(value = "application/json")
    public void getDatasetsDefaultGetBoundGatewayDatasourcesByDatasetId(@Config RestConfiguration config,
                                                                        @Connection RestConnection connection,
                                                                        @DisplayName("Dataset Id") String datasetId,
                                                                        @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                                                        @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                                        StreamingHelper streamingHelper,
                                                                        CompletionCallback<InputStream, HttpResponseAttributes> callback) {
        // The template contains one placeholder, so exactly one substitution happens. If the text
        // is edited so that it no longer matches the pattern, the braces are sent literally. A
        // null datasetId throws NullPointerException in the replacement step.
        String requestPath = "/datasets/{datasetId}/Default.GetBoundGatewayDatasources";

        // replace path parameters
        requestPath = DATASET_ID_PATTERN.matcher(requestPath).replaceAll(datasetId);

        // For datasetId "42" the builder receives /datasets/42/Default.GetBoundGatewayDatasources
        // with method GET. The base URI is given separately, so the path stays relative to the
        // connection.
        RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(),
                requestPath, HttpConstants.Method.GET, parameters)
                .setQueryParamFormat(QUERY_PARAM_FORMAT);

        // The response timeout comes from the overrides as milliseconds. Results are not returned
        // from this method but delivered via the callback forwarded to doRequest.
        doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }
}
