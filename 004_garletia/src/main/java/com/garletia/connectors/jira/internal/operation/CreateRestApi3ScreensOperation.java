/*
 * Creates a Jira screen by posting the caller's JSON screen details to the REST API version 3
 * screens path. The path is fixed, so the method goes straight to building the request. It builds
 * it from the connection's base URI and the entity request parameters. It adds JSON content-type
 * and accept headers and attaches the body using the streaming type chosen in the overrides. The
 * request is then passed to the inherited doRequest, and the response stream and HTTP attributes
 * reach the flow only through the completion callback.
 */
package com.garletia.connectors.jira.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.jira.internal.metadata.CreateRestApi3ScreensInputMetadataResolver;
import com.garletia.connectors.jira.internal.metadata.CreateRestApi3ScreensOutputMetadataResolver;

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
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

public class CreateRestApi3ScreensOperation extends BaseRestOperation {    
    /**
     * Static and final, so all invocations share one query parameter format value.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * Mule injects config and connection and binds the primary content as the body. The input and
     * output metadata resolvers describe the body and response shapes to design-time tooling. The
     * method is void because completion happens through the callback.
     */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Create Screen")
    @Summary(value="Creates a screen with a default field tab.")
    @MediaType("application/json")
    @OutputResolver(output = CreateRestApi3ScreensOutputMetadataResolver.class)
    public void createRestApi3Screens(@Config RestConfiguration config,
            @Connection RestConnection connection,
            @Content(primary=true)
            @DisplayName("Body")
            @Summary(value="Details of a screen.")
            @TypeResolver(CreateRestApi3ScreensInputMetadataResolver.class)
             TypedValue<InputStream> screenDetailsContent,
            @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
            @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
            StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback) {

        // No placeholders appear in this path, so no pattern substitution is required.
        String requestPath = "/rest/api/3/screens";
        // The builder calls set the target, method, query format, headers and body in order. Each
        // returns the builder so the chain ends with the fully configured request.
        RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
                .setQueryParamFormat(QUERY_PARAM_FORMAT)
                .addHeader("content-type", "application/json")
                .addHeader("accept", "application/json")
                .setBody(screenDetailsContent, overrides.getStreamingType());

        // The config, connection, builder, timeout in milliseconds, streaming helper and callback
        // all go to doRequest. The result is delivered only through the callback.
        doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }
}
