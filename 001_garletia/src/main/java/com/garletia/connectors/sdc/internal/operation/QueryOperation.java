/*
 * Sends a caller-supplied query body to the service's query endpoint as a single POST and hands
 * the response back asynchronously. The query method builds a RestRequestBuilder from the
 * connection's base URI, the fixed "/query" path and the request-parameter group. It attaches JSON
 * headers and the body, then passes the builder to the inherited doRequest with the configuration,
 * connection, timeout override, streaming helper and completion callback. The method returns
 * nothing, so the outcome reaches the caller only through that callback, and the builder must be
 * fully assembled before doRequest is called.
 */
package com.garletia.connectors.sdc.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.sdc.internal.metadata.QueryInputMetadataResolver;
import com.garletia.connectors.sdc.internal.metadata.QueryOutputMetadataResolver;

import java.io.InputStream;

import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.metadata.TypeResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.Content;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Example;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

/**
 * Executes a query against the specified object and returns data that matches the specified criteria
 *
 */
public class QueryOperation
    extends BaseRestOperation
{

    /**
     * Relative path of this REST operation.
     */
    private static final String OPERATION_PATH = "/query";

    /**
     * Query parameter format for this REST operation.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;


    /**
     * Query
     *  @param config the connector configuration
     * @param connection the connection for this request
     * @param queryBody the request body
     * @param parameters the parameter group for this operation
     * @param overrides the parameter group for this operation
     * @param streamingHelper Streaming helper
     * @param callback Response callback
     */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Query")
    @Summary("Executes a query against the specified object and returns data that matches the specified criteria")
    @MediaType(value = "application/json")
    @OutputResolver(output = QueryOutputMetadataResolver.class)
    public void query(@Config RestConfiguration config, @Connection RestConnection connection, @Content(primary = true) @DisplayName("Body") @Summary("The SOQL query to execute") @Example("{\"sql\": \"SELECT COUNT(*) FROM NTODemo_20210824_runner_profile_76AE5991__dll\"}") @TypeResolver(QueryInputMetadataResolver.class) TypedValue<InputStream> queryBody, @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters, @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides, StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback) {
        // The path has no placeholders, so no addUriParam call is needed, and this method adds no
        // query parameters of its own for QUERY_PARAM_FORMAT to format. Both headers are JSON
        // because the body is a JSON object, for example one with a single "sql" field holding a
        // SELECT COUNT(*) statement. The body's streaming mode is taken from the Connector
        // Overrides group, so the same operation follows whatever streaming type the caller picks.
        RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), OPERATION_PATH, HttpConstants.Method.POST, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)
            
            .addHeader("content-type", "application/json")
            .addHeader("accept", "application/json")
            .setBody(queryBody, overrides.getStreamingType());
        // The response timeout is read from the overrides, in milliseconds, on every call. Because
        // query is void, the callback passed here is the only route by which the response stream
        // and its HttpResponseAttributes return to the flow.
        doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }

}
