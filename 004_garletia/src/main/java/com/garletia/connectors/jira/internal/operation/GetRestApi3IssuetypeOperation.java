/*
 * Lists every issue type with one HTTP GET to a fixed path. The method needs no path substitution,
 * so the constant path goes straight to a builder on the connection's base URI. That builder gets
 * the shared query-parameter format and a JSON accept header, then goes to the inherited
 * doRequest, which delivers the result through the callback. The single static field is immutable
 * and shared.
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
import com.garletia.connectors.jira.internal.metadata.GetRestApi3IssuetypeOutputMetadataResolver;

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
 * Returns all issue types.<br />
 * This operation can be accessed anonymously.
 * 
 */
public class GetRestApi3IssuetypeOperation
        extends BaseRestOperation
{

    /**
     * Applied to every builder this class makes. Because the constant is static final, all calls
     * share one value and nothing can reassign it.
     */
    private final static RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * Returns all issue types.<br />
     * This operation can be accessed anonymously.
     * 
     * @param config
     *            A connector configuration instance.
     * @param connection
     *            A REST API connection instance.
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
    @DisplayName("Get Issue All Types")
    @Summary("Returns all issue types.\n\nThis operation can be accessed anonymously.")
    @MediaType("application/json")
    @OutputResolver(output = GetRestApi3IssuetypeOutputMetadataResolver.class)
    public void getRestApi3Issuetype(@Config RestConfiguration config, @Connection RestConnection connection, @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters, @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides, StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback)
    {
        // The path has no placeholders. Unlike the by-ID lookup, no pattern or substitution step
        // is needed, and the string goes to the builder unchanged.
        String requestPath = "/rest/api/3/issuetype";
        // Joins the constant path to the connection's base URI as a GET request. The chained
        // setters return the same builder, and the accept header requests JSON to match the
        // declared media type.
        RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
                .setQueryParamFormat(QUERY_PARAM_FORMAT)
                .addHeader("accept", "application/json");
        // Nothing is returned here. doRequest sends the request using the response timeout from
        // overrides, and it reports the body stream and HttpResponseAttributes, or a typed error,
        // through the callback.
        doRequest(
                config,
                connection,
                builder,
                overrides.getResponseTimeoutAsMillis(),
                streamingHelper,
                callback);
    }

}
