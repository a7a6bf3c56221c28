/*
 * Fetches a single issue type by ID with an HTTP GET. The method fills the {id} placeholder of a
 * fixed path template, then builds a GET request on the connection's base URI with the shared
 * query-parameter format and a JSON accept header. It hands the builder and the response timeout
 * from the overrides to the inherited doRequest. The result reaches the caller through the
 * callback rather than a return value. Both static fields are immutable and shared by every call.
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
import com.garletia.connectors.jira.internal.metadata.GetRestApi3IssuetypeByIdOutputMetadataResolver;

import java.io.InputStream;
import java.util.regex.Pattern;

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
 * Returns an issue type.<br />
 * This operation can be accessed anonymously.
 * 
 */
public class GetRestApi3IssuetypeByIdOperation
        extends BaseRestOperation
{

    /**
     * Matches the literal text {id}. Without the backslash, Java rejects the pattern as an illegal
     * repetition; the closing brace is read literally as written.
     */
    private final static Pattern ID_PATTERN = Pattern.compile("\\{id}");
    /**
     * Passed to every request builder this class creates. This method adds no query parameters of
     * its own.
     */
    private final static RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * Returns an issue type.<br />
     * This operation can be accessed anonymously.
     * 
     * @param config
     *            A connector configuration instance.
     * @param connection
     *            A REST API connection instance.
     * @param id
     *            The ID of the issue type.
     * @param parameters
     *            Object that contains common request parameters for non-entity
     *            based operations.
     * @param overrides
     *            Object that contains request level overrides.
     * @param streamingHelper
     *            Response streaming helper object.
     * @param callback
     *            Operation completion callback.
     **/
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Get Issue Type")
    @Summary("Returns an issue type.\n\nThis operation can be accessed anonymously.")
    @MediaType("application/json")
    @OutputResolver(output = GetRestApi3IssuetypeByIdOutputMetadataResolver.class)
    public void getRestApi3IssuetypeById(@Config RestConfiguration config, @Connection RestConnection connection, @DisplayName(value = "id") @Summary(value = "The ID of the issue type.") String id, @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters, @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides, StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback)
    {
        String requestPath = "/rest/api/3/issuetype/{id}";
        // Matcher.replaceAll returns a new string, so the result must be assigned back to
        // requestPath. The template holds one {id}, so an id of 10001 yields
        // /rest/api/3/issuetype/10001.
        requestPath = ID_PATTERN.matcher(requestPath).replaceAll(id);
        // Combines the base URI and the filled path into a GET request. setQueryParamFormat and
        // addHeader each return the builder, which is what allows the chain. The accept header
        // asks for the JSON that the MediaType annotation declares.
        RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
                .setQueryParamFormat(QUERY_PARAM_FORMAT)
                .addHeader("accept", "application/json");
        // The method itself returns nothing. doRequest sends the request with the timeout taken
        // from overrides, and the outcome reaches the flow through the callback as an InputStream
        // body plus HttpResponseAttributes. Failures are typed by the RequestErrorTypeProvider
        // named in the Throws annotation.
        doRequest(
                config,
                connection,
                builder,
                overrides.getResponseTimeoutAsMillis(),
                streamingHelper,
                callback);
    }

}
