/*
 * Fetches the Jira server-info resource with a parameterless GET and delivers the JSON reply as a
 * stream through the Mule runtime. The one operation method builds a RestRequestBuilder from the
 * connection's base URI, a fixed path and the user's request parameters. It then applies the
 * shared query-parameter format, adds an accept header, and passes everything to the doRequest
 * method inherited from BaseRestOperation. The method returns void, so a caller sees the outcome
 * only through the CompletionCallback, which carries an InputStream payload and
 * HttpResponseAttributes.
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
import com.garletia.connectors.jira.internal.metadata.GetRestApi3ServerInfoOutputMetadataResolver;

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
 * @description Returns information about the Jira instance. This operation can be accessed anonymously.
 */
public class GetRestApi3ServerInfoOperation
    extends BaseRestOperation {

    /**
     * One constant shared by every call and applied to each new builder, so query parameters from
     * the request parameter group are laid out the same way on each invocation.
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
    @DisplayName("Get Server Info")
    @Summary("Returns information about the Jira instance.\n\nThis operation can be accessed anonymously.")
    @MediaType("application/json")
    @OutputResolver(output = GetRestApi3ServerInfoOutputMetadataResolver.class)
    public void getRestApi3ServerInfo(
        @Config RestConfiguration config,
        @Connection RestConnection connection,
        @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
        @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
        StreamingHelper streamingHelper,
        CompletionCallback<InputStream, HttpResponseAttributes> callback) {

        // The path has no placeholders, so nothing is substituted into it; it is resolved against
        // the connection's base URI rather than anything in the config.
        String path = "/rest/api/3/serverInfo";
        // Chaining setQueryParamFormat onto the constructor fixes the format before the builder is
        // used for anything else; the whole parameter group is handed to the builder as one
        // object.
        RestRequestBuilder requestBuilder = new RestRequestBuilder(connection.getBaseUri(), path, HttpConstants.Method.GET,
            parameters).setQueryParamFormat(QUERY_PARAM_FORMAT);
        // Requests JSON, which matches the application/json media type declared on the operation
        // and the output resolver that describes the result.
        requestBuilder.addHeader("accept", "application/json");
        // The timeout is read from the Connector Overrides group in milliseconds and applies to
        // this call only; the streaming helper and callback pass through untouched so the
        // inherited code can produce the streamed result.
        doRequest(config, connection, requestBuilder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }
}
