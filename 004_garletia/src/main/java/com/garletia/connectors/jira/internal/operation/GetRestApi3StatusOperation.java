/*
 * Lists every status tied to workflows by sending a GET to a fixed Jira path and streaming the
 * JSON answer back. The single operation method constructs a RestRequestBuilder from the
 * connection's base URI, the path and the user's request parameter group. It applies the shared
 * query-parameter format and an accept header before delegating to the inherited doRequest of
 * BaseRestOperation. The method itself returns nothing; the CompletionCallback is how the
 * InputStream payload and HttpResponseAttributes reach the calling flow.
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
import com.garletia.connectors.jira.internal.metadata.GetRestApi3StatusOutputMetadataResolver;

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
 * @description Returns a list of all statuses associated with workflows. This operation can be accessed anonymously.
 */
public class GetRestApi3StatusOperation
    extends BaseRestOperation {

    /**
     * Kept as a class constant so all invocations format their query parameters identically, with
     * no per-call state stored on the operation.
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
    @DisplayName("Get Statuses")
    @Summary("Returns a list of all statuses associated with workflows.\n\nThis operation can be accessed anonymously.")
    @MediaType("application/json")
    @OutputResolver(output = GetRestApi3StatusOutputMetadataResolver.class)
    public void getRestApi3Status(
        @Config RestConfiguration config,
        @Connection RestConnection connection,
        @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
        @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
        StreamingHelper streamingHelper,
        CompletionCallback<InputStream, HttpResponseAttributes> callback) {

        // There are no path variables here, unlike the single-status lookup, so the string is used
        // as is.
        String path = "/rest/api/3/status";
        // Setting the format in the same expression as construction guarantees it is in place
        // before any later step touches the builder.
        RestRequestBuilder requestBuilder = new RestRequestBuilder(connection.getBaseUri(), path, HttpConstants.Method.GET,
            parameters).setQueryParamFormat(QUERY_PARAM_FORMAT);
        // JSON is requested explicitly, consistent with the application/json media type and the
        // output metadata resolver declared above.
        requestBuilder.addHeader("accept", "application/json");
        // Passes the per-call timeout in milliseconds from the overrides group, plus the streaming
        // helper and callback, to the inherited request method that performs the call.
        doRequest(config, connection, requestBuilder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }
}
