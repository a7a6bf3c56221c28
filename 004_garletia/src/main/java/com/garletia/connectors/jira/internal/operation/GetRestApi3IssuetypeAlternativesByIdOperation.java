package com.garletia.connectors.jira.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.jira.internal.metadata.GetRestApi3IssuetypeAlternativesByIdOutputMetadataResolver;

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
 * Returns a list of issue types that can be used to replace the issue type.
 * 
 */
public class GetRestApi3IssuetypeAlternativesByIdOperation
        extends BaseRestOperation
{

    /**
     * The pattern matches the literal text {id}, and the closing brace needs no escape because
     * only the opening one would start a quantifier. It is compiled once and shared, and Pattern
     * is immutable, so concurrent calls can reuse it.
     */
    private final static Pattern ID_PATTERN = Pattern.compile("\\{id}");
    /**
     * MULTIMAP is the format handed to the request builder for every query parameter, including
     * any supplied through the request parameters group.
     */
    private final static RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * Returns a list of issue types that can be used to replace the issue type.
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
    @DisplayName("Get Alternative Issue Types")
    @Summary("Returns a list of issue types that can be used to replace the issue type.")
    @MediaType("application/json")
    @OutputResolver(output = GetRestApi3IssuetypeAlternativesByIdOutputMetadataResolver.class)
    public void getRestApi3IssuetypeAlternativesById(@Config RestConfiguration config, @Connection RestConnection connection, @DisplayName(value = "id") @Summary(value = "The ID of the issue type.") String id, @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters, @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
            StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback)
    {
        // The template keeps the placeholder so the path reads like the REST resource it targets,
        // and the next line swaps in the real ID.
        String requestPath = "/rest/api/3/issuetype/{id}/alternatives";
        // replaceAll treats the replacement as a regex replacement string, so a '$' or '\' in id
        // is read as a group reference or escape, not copied as is. A null id makes the call throw
        // before any request is built. For example, id 10001 gives
        // /rest/api/3/issuetype/10001/alternatives.
        requestPath = ID_PATTERN.matcher(requestPath).replaceAll(id);
        RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
                .setQueryParamFormat(QUERY_PARAM_FORMAT)
                .addHeader("accept", "application/json");
        // The request runs asynchronously, and the result or error reaches the caller through
        // callback, not through a return value.
        doRequest(
                config,
                connection,
                builder,
                overrides.getResponseTimeoutAsMillis(),
                streamingHelper,
                callback);
    }

}
