/*
 * Exposes an operation that sends the caller's JSON content as the body of a POST request. The
 * request is built from the connection's base URI and the /admin.apps.approve path. The method
 * assembles it with a RestRequestBuilder that combines the request parameters group, fixed JSON
 * headers and the streaming type chosen in the overrides group. It then hands the builder to the
 * inherited doRequest together with the configuration, connection, response timeout, streaming
 * helper and completion callback. The two resolvers named in the annotations describe the input
 * and output metadata.
 */
package com.garletia.connectors.slack.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.slack.internal.metadata.CreateAdminappsapproveInputMetadataResolver;
import com.garletia.connectors.slack.internal.metadata.CreateAdminappsapproveOutputMetadataResolver;
import com.garletia.connectors.slack.internal.operation.util.SlackRestOperation;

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

/**
 * Inherits doRequest from SlackRestOperation. It adds only the one operation method and a query
 * parameter format constant.
 */
public class CreateAdminappsapproveOperation extends SlackRestOperation {

    /**
     * The field is static and final, so every call passes the same MULTIMAP setting to
     * setQueryParamFormat.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * Returns nothing directly. Because it takes a CompletionCallback, the Mule SDK runs it as
     * non-blocking, and the response stream with its HttpResponseAttributes arrives through the
     * callback. RequestErrorTypeProvider declares the errors it can raise. The primary content
     * parameter defaults to the message payload.
     */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Admin apps approve")
    @Summary("Approve an app for installation on a workspace.")
    @MediaType("application/json")
    @OutputResolver(output = CreateAdminappsapproveOutputMetadataResolver.class)
    public void createAdminappsapprove(@Config RestConfiguration config,
                                                   @Connection RestConnection connection,
                                                   @Content(primary = true) @DisplayName("Content") @TypeResolver(CreateAdminappsapproveInputMetadataResolver.class) TypedValue<InputStream> approveAppFormDataContent,
                                                               @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                                                               @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                                       StreamingHelper streamingHelper,
                                                                       CompletionCallback<InputStream, HttpResponseAttributes> callback)
    {

    // This endpoint path is handed to the builder next to the connection's base URI.
    String requestPath = "/admin.apps.approve";

    // Both content-type and accept are fixed to application/json whatever the incoming content is.
    // The overrides decide how the body stream is handled.
    final RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("content-type", "application/json")
            .addHeader("accept", "application/json")
            .setBody(approveAppFormDataContent, overrides.getStreamingType());


        // The timeout comes from the overrides, already in milliseconds. Since doRequest receives
        // the callback, the caller sees the outcome only through it.
        doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(),  streamingHelper, callback);
    }
}
