package com.garletia.connectors.jira.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.jira.internal.metadata.GetRestApi3SecuritylevelByIdOutputMetadataResolver;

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
 * Returns details of an issue security level.
 * 
 */
public class GetRestApi3SecuritylevelByIdOperation
    extends
    BaseRestOperation
{

    /**
     * Matches the literal "{id}" placeholder, with the brace escaped for regex. Compiled once and
     * shared across calls.
     */
    private static final Pattern ID_PATTERN = Pattern.compile("\\{id}");
    /**
     * Same multimap format as the other operations, although this request adds no query parameters
     * of its own; only the custom parameters can supply any.
     */
    private final static RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * Returns details of an issue security level.
     * 
     * @param config
     *     The configuration to use during operation execution.
     * @param connection
     *     A connection set up to the target API.
     * @param id
     *     The ID of the issue security level.
     * @param parameters
     *     The operation's non-entity custom parameters, that are not present in the predefined parameters.
     * @param streamingHelper
     *     Provides means to stream the response.
     * @param callback
     *     The callback that group the operation result and its attributes.
     * @param overrides
     *     Overrides to default values of configuration wide parameters.
     */
    @Throws(RequestErrorTypeProvider.class)
    @OutputResolver(output = GetRestApi3SecuritylevelByIdOutputMetadataResolver.class)
    @MediaType("application/json")
    @DisplayName("Get Issue Security Level")
    @Summary("Returns details of an issue security level.")
    public void getRestApi3SecuritylevelById(@Config RestConfiguration config,
                                             @Connection RestConnection connection,

                                             @DisplayName("id")
                                             @Summary("The ID of the issue security level.")
                                             String id,

                                             @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                             @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                             StreamingHelper streamingHelper,
                                             CompletionCallback<InputStream, HttpResponseAttributes> callback)
    {
        // The placeholder here must match ID_PATTERN exactly, or the substitution below does
        // nothing.
        String requestPath = "/rest/api/3/securitylevel/{id}";
        // id is a String and is used directly as the replaceAll replacement. A "$" or "\\" in it
        // is read as a group reference or escape, and a null id throws. For example, "10021" gives
        // "/rest/api/3/securitylevel/10021".
        requestPath = ID_PATTERN.matcher(requestPath).replaceAll(id);
        RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("accept", "application/json");
        // The response is delivered through the callback, and the per-call timeout is taken from
        // the overrides group.
        doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }

}
