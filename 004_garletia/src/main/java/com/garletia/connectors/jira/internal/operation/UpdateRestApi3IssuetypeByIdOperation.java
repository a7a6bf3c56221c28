/*
 * Updates one issue type with a PUT to /rest/api/3/issuetype/{id}. The id is substituted into the
 * path template, and the result feeds a RestRequestBuilder carrying the connection's base URI, the
 * caller's request parameters, JSON content-type and accept headers, and the streamed update body.
 * The inherited doRequest then sends it. The reply returns as an InputStream through the
 * CompletionCallback, and metadata resolvers describe the body and result types for design-time
 * tooling.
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
import com.garletia.connectors.jira.internal.metadata.UpdateRestApi3IssuetypeByIdInputMetadataResolver;
import com.garletia.connectors.jira.internal.metadata.UpdateRestApi3IssuetypeByIdOutputMetadataResolver;

import java.io.InputStream;
import java.util.regex.Pattern;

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

public class UpdateRestApi3IssuetypeByIdOperation extends BaseRestOperation {
    /**
     * The leading brace is escaped because "{" alone would start a regex quantifier. The pattern
     * is compiled once for every call.
     */
    private static final Pattern ID_PATTERN = Pattern.compile("\\{id}");
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT =
        RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * The OutputResolver only describes the result shape to tooling. The method itself returns
     * nothing and hands the reply to the callback.
     */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Update Issue Type")
    @Summary("Updates the issue type.\n\n" +
        "**[Permissions](#permissions) required:** *Administer Jira* [global permission](https://confluence.")
    @MediaType(value = "application/json")
    @OutputResolver(output = UpdateRestApi3IssuetypeByIdOutputMetadataResolver.class)
    public void updateRestApi3IssuetypeById(@Config RestConfiguration config,
        @Connection RestConnection connection,
        @DisplayName("id")
        @Summary("The ID of the issue type.")
        String id,
        @Content(primary = true)
        @DisplayName("Body")
        @TypeResolver(UpdateRestApi3IssuetypeByIdInputMetadataResolver.class)
        TypedValue<InputStream> issueTypeUpdateBeanContent,
        @ParameterGroup(name = "Request Parameters")
        EntityRequestParameters parameters,
        @ParameterGroup(name = "Connector Overrides")
        ConfigurationOverrides overrides,
        StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes>
        callback) {
        // Only one placeholder appears here, and it must be filled before the builder sees the
        // path.
        String requestPath = "/rest/api/3/issuetype/{id}";
        // The id goes in as supplied, so "10001" yields "/rest/api/3/issuetype/10001". A null id
        // makes replaceAll throw NullPointerException, because the template always contains the
        // placeholder.
        requestPath = ID_PATTERN.matcher(requestPath).replaceAll(id);
        // The content-type header marks the streamed body as JSON, and accept requests a JSON
        // reply. The streaming type from the overrides travels with the body.
        RestRequestBuilder builder =
            new RestRequestBuilder(connection.getBaseUri(), requestPath,
                HttpConstants.Method.PUT, parameters)
                .setQueryParamFormat(QUERY_PARAM_FORMAT)
                .addHeader("content-type", "application/json")
                .addHeader("accept", "application/json")
                .setBody(issueTypeUpdateBeanContent,
                    overrides.getStreamingType());
        // Sends with config, connection and the per-call timeout in milliseconds. The reply stream
        // is delivered through the callback instead of a return value.
        doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }
}
