/*
 * Sends an HTTP GET that lists the datasources of one dataset, identified by a caller-supplied
 * value. That value is placed into the middle of a path template. The resulting relative path is
 * combined with the connection's base URI, the request parameters and a shared query-parameter
 * format in a RestRequestBuilder. The builder is handed with the override timeout to the inherited
 * doRequest. The response stream and HTTP attributes come back through the forwarded completion
 * callback.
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

public class GetDatasetsDatasourcesByDatasetIdOperation extends BaseRestOperation {

    /**
     * Matches the literal {datasetId} token; only its opening brace is escaped for the regex
     * engine. It is reused across calls because Pattern objects are immutable.
     */
    private final static Pattern DATASET_ID_PATTERN = Pattern.compile("\\{datasetId}");
    /**
     * Each builder this class creates gets this format, so every call lays out parameters from the
     * request group identically.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * Errors are typed through RequestErrorTypeProvider, and the output is declared to the runtime
     * as application/json.
     */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Get Datasources")
    @Summary("Get Datasources<br>" +
        "<p>Returns a list of datasources for the specified dataset from \"My Workspace\".")
    @MediaType("application/json")
    public void getDatasetsDatasourcesByDatasetId(
        @Config RestConfiguration config,
        @Connection RestConnection connection,
        @DisplayName("Dataset Id") String datasetId,
        @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
        @org.mule.runtime.extension.api.annotation.param.ParameterGroup(name = "Connector Overrides")
            ConfigurationOverrides overrides,
        StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback) {

        // The placeholder sits between fixed segments, so the caller's value decides only the
        // middle of the path.
        String requestPath = "/datasets/{datasetId}/datasources";
        // For example, "ds42" yields "/datasets/ds42/datasources", and an empty value yields
        // "/datasets//datasources". Replacement-string rules apply to the value, so '$' or '\' in
        // it is interpreted. A null value throws because a match always exists.
        requestPath = DATASET_ID_PATTERN.matcher(requestPath).replaceAll(datasetId);
    
        // The builder receives the substituted relative path next to the connection's base URI,
        // with the parameters unchanged.
        RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
                .setQueryParamFormat(QUERY_PARAM_FORMAT);

        // The timeout is taken from the overrides group. doRequest receives the callback and
        // streaming helper, so the result arrives asynchronously rather than as a return value.
        doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }
}
