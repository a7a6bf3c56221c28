/*
 * Retrieves the default issue navigator column settings from Jira with a plain GET and returns the
 * JSON body as a stream. The operation method assembles a RestRequestBuilder from the connection's
 * base URI, a constant path and the request parameter group. It sets the class-wide
 * query-parameter format and an accept header, then delegates execution to doRequest from
 * BaseRestOperation. Because the method is void and takes a CompletionCallback, the payload and
 * HTTP response attributes reach the flow only through that callback.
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
import com.garletia.connectors.jira.internal.metadata.GetRestApi3SettingsColumnsOutputMetadataResolver;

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

/**
 * @description Returns the default issue navigator columns.
 */
public class GetRestApi3SettingsColumnsOperation
    extends BaseRestOperation {

    /**
     * Static and final, so every invocation configures its builder with the identical
     * query-parameter format instead of choosing one per call.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * @param config                The agnostic SDK config.
     * @param connection            The agnostic connection.
     * @param parameters            Parameters required to construct the request.
     * @param streamingHelper       Helper for streaming entities.
     * @param callback              Creates Content for HTTP responses.
     */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Get Issue Navigator Default Columns")
    @Summary("Returns the default issue navigator columns.")
    @MediaType("application/json")
    @OutputResolver(output = GetRestApi3SettingsColumnsOutputMetadataResolver.class)
    public void getRestApi3SettingsColumns(
        @Config RestConfiguration config,
        @Connection RestConnection connection,
        @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
        @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
        StreamingHelper streamingHelper,
        CompletionCallback<InputStream, HttpResponseAttributes> callback) {

        // A literal endpoint with no path variables; the only per-call parts of the URL come from
        // the base URI and the parameter group.
        String path = "/rest/api/3/settings/columns";
        // The format setter is chained so the builder is fully configured for query parameters
        // before headers are added and before it reaches doRequest.
        RestRequestBuilder requestBuilder = new RestRequestBuilder(connection.getBaseUri(), path, HttpConstants.Method.GET,
            parameters).setQueryParamFormat(QUERY_PARAM_FORMAT);
        // The JSON accept value lines up with the declared application/json output type and the
        // metadata resolver named on the method.
        requestBuilder.addHeader("accept", "application/json");
        // The per-call response timeout from the overrides group is converted to milliseconds
        // before being passed on; config, connection, helper and callback are forwarded unchanged
        // to the inherited request logic.
        doRequest(config, connection, requestBuilder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }
}
