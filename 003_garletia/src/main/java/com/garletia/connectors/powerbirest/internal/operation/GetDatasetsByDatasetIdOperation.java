/*
 * Sends an HTTP GET for one dataset, chosen by a caller-supplied identifier. The identifier
 * replaces a placeholder in a path template. The resulting relative path goes into a
 * RestRequestBuilder together with the connection's base URI, the request parameters and a shared
 * query-parameter format. The builder is then passed with the override timeout to the inherited
 * doRequest. The method returns nothing: the response is delivered through the completion callback
 * it forwards.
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

public class GetDatasetsByDatasetIdOperation extends BaseRestOperation {

    /**
     * Matches the literal {datasetId} token, with its opening brace escaped so the regex engine
     * reads it as text. It is compiled once and shared, since each call creates its own Matcher.
     */
    private final static Pattern DATASET_ID_PATTERN = Pattern.compile("\\{datasetId}");
    /**
     * This format is applied to every builder this operation creates, so query parameters keep one
     * layout across calls.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * Failures are typed through RequestErrorTypeProvider, and the output media type is declared
     * as application/json.
     */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Get Dataset")
    @Summary("Get Dataset<br>" +
        "<p>Returns the specified dataset from \"My Workspace\".<br/>\n" +
        "<br/>Required scope: Dataset.ReadWrite.All or Dataset.")
    @MediaType("application/json")
    public void getDatasetsByDatasetId(
        @Config RestConfiguration config,
        @Connection RestConnection connection,
        @DisplayName("Dataset Id") String datasetId,
        @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
        @org.mule.runtime.extension.api.annotation.param.ParameterGroup(name = "Connector Overrides")
            ConfigurationOverrides overrides,
        StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback) {

        String requestPath = "/datasets/{datasetId}";
        // For example, "ds42" gives "/datasets/ds42", and an empty value leaves "/datasets/". The
        // value is processed as a replacement string, so '$' and '\' are interpreted rather than
        // copied. A null value throws because the template always contains the token.
        requestPath = DATASET_ID_PATTERN.matcher(requestPath).replaceAll(datasetId);
    
        // The relative path is paired with the base URI of the injected connection, and the
        // request parameters pass through as given.
        RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
                .setQueryParamFormat(QUERY_PARAM_FORMAT);

        // The response timeout comes from the per-call overrides. The callback is handed to
        // doRequest, which produces the result instead of this method returning it.
        doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }
}
