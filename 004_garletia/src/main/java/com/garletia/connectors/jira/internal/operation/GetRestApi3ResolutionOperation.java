/*
 * Sends one GET request that lists every issue resolution value. The request needs no input from
 * the caller beyond the shared request-parameter group and the overrides. The path is a constant
 * with no placeholders, and the RestRequestBuilder adds only the shared query format and a JSON
 * accept header. The inherited doRequest sends the request and reports the result through the
 * CompletionCallback, as a stream plus HTTP attributes.
 */
package com.garletia.connectors.jira.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.jira.internal.metadata.GetRestApi3ResolutionOutputMetadataResolver;

import java.io.InputStream;

import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

public class GetRestApi3ResolutionOperation extends BaseRestOperation
{
    /**
     * Static query-parameter format set on each builder; with no query parameters added in this
     * class, it only governs values from the request-parameter group.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * The annotations declare the error types, the JSON media type and the output metadata
     * resolver. The method is void because the result goes to the callback.
     */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Get Resolutions")
    @Summary("Returns a list of all issue resolution values.\n" +
            "\n" +
            "**[Permissions](#permissions) required:** Permission to access Jira.\n" +
            "")
    @MediaType(value = "application/json")
    @OutputResolver(output = GetRestApi3ResolutionOutputMetadataResolver.class)
    public void getRestApi3Resolution(@Config RestConfiguration config,
                                      @Connection RestConnection connection,
                                      @ParameterGroup(
                                              name = "Request Parameters") NonEntityRequestParameters parameters,
                                      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                      StreamingHelper streamingHelper,
                                      CompletionCallback<InputStream, HttpResponseAttributes> callback) {

        // The path is fixed, so no substitution or encoding step runs before the builder is
        // created.
        String requestPath = "/rest/api/3/resolution";

        // Only the base URI, the path, GET and the parameter group go into the constructor,
        // followed by the query format and the accept header.
        RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath,
                HttpConstants.Method.GET,
                parameters)
                .setQueryParamFormat(QUERY_PARAM_FORMAT)
                .addHeader("accept", "application/json");

        // The per-call timeout from Connector Overrides, in milliseconds, is passed to doRequest
        // with the streaming helper and the callback.
        doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }
}
