/*
 * Sends a POST that creates a Jira project role through the REST API version 3 path. The caller's
 * JSON body is passed on as given. The single operation method builds a RestRequestBuilder from
 * the connection's base URI, a fixed path and the entity request parameters. It then adds JSON
 * content-type and accept headers and attaches the body. Finally it hands everything to the
 * inherited doRequest, which reports the outcome through Mule's completion callback. The per-call
 * overrides decide how the body is streamed and how long to wait for the response.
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
import com.garletia.connectors.jira.internal.metadata.CreateRestApi3RoleInputMetadataResolver;
import com.garletia.connectors.jira.internal.metadata.CreateRestApi3RoleOutputMetadataResolver;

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

public class CreateRestApi3RoleOperation extends BaseRestOperation {    
    /**
     * Static and final, so every invocation of this operation passes the same query parameter
     * format to the builder.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * Mule injects the config and connection and takes the primary content as the body. The method
     * returns nothing because the result and any failure travel through the callback.
     * RequestErrorTypeProvider declares the error types it can raise.
     */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Create Project Role")
    @Summary(value="Creates a new project role with no [default actors](#api-rest-api-3-resolution-get).")
    @MediaType("application/json")
    @OutputResolver(output = CreateRestApi3RoleOutputMetadataResolver.class)
    public void createRestApi3Role(@Config RestConfiguration config,
            @Connection RestConnection connection,
            @Content(primary=true)
            @DisplayName("Body")
            @TypeResolver(CreateRestApi3RoleInputMetadataResolver.class)
             TypedValue<InputStream> createUpdateRoleRequestBeanContent,
            @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
            @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
            StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback) {

        // The path has no placeholders, so nothing is substituted before the builder is created.
        String requestPath = "/rest/api/3/role";
        // The chain fixes the target URI, method, query format, both headers and the body in one
        // expression. The body's streaming type is read from the per-call overrides.
        RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
                .setQueryParamFormat(QUERY_PARAM_FORMAT)
                .addHeader("content-type", "application/json")
                .addHeader("accept", "application/json")
                .setBody(createUpdateRoleRequestBeanContent, overrides.getStreamingType());

        // doRequest receives the config and the connection. The overrides give the response
        // timeout already expressed in milliseconds.
        doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }
}
