/*
 * Defines a connector operation that lists the modules the calling app has registered dynamically,
 * using an HTTP GET on a fixed path. The method takes no arguments of its own beyond the config,
 * connection and parameter groups: it builds a RestRequestBuilder on the connection's base URI,
 * adds a JSON accept header and passes it with the response timeout from the overrides to the
 * inherited doRequest, whose result comes back through the completion callback.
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
import com.garletia.connectors.jira.internal.metadata.GetRestAtlassianConnect1AppModuleDynamicOutputMetadataResolver;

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
 * The path has no placeholders, so the class keeps no Pattern constants; its one field is the
 * query format.
 */
public class GetRestAtlassianConnect1AppModuleDynamicOperation extends BaseRestOperation {
    /**
     * Shared format constant, set on each new builder right after construction.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * No path, query or header values come from the user here; every call sends the same path, and
     * only the request parameter group, the timeout override and the connection's base URI vary
     * from call to call.
     */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Dynamic Modules Resource get Modules get")
    @Summary("Returns all modules registered dynamically by the calling app.")
    @MediaType("application/json")
    @OutputResolver(output = GetRestAtlassianConnect1AppModuleDynamicOutputMetadataResolver.class)
    public void getRestAtlassianConnect1AppModuleDynamic(@Config RestConfiguration config,
                                                         @Connection RestConnection connection,
                                                         @ParameterGroup(name = "Request Parameters")
                                                         NonEntityRequestParameters parameters,
                                                         @ParameterGroup(name = "Connector Overrides")
                                                         ConfigurationOverrides overrides,
                                                         StreamingHelper streamingHelper,
                                                         CompletionCallback<InputStream, HttpResponseAttributes> callback) {
        // Request template
        String requestPath = "/rest/atlassian-connect/1/app/module/dynamic";
        // Builds the request
        RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters);
        // Set even though no query params are added below, matching the setup order used by the
        // other operations before doRequest is called.
        builder.setQueryParamFormat(QUERY_PARAM_FORMAT);
        // Header params and their default values
        builder.addHeader("accept", "application/json");
        // Performs the request
        doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }
}
