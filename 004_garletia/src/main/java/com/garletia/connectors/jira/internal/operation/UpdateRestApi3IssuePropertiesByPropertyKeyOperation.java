/*
 * Sends a bulk property update as a PUT to /rest/api/3/issue/properties/{propertyKey}, with the
 * encoded property key placed in the path and the request body streamed in. The one operation
 * method builds the request path first. It then configures a RestRequestBuilder with the
 * connection's base URI, the caller's request parameters, a JSON content type and the body. It
 * dispatches through the inherited doVoidRequest. Nothing is returned directly: completion or
 * failure reaches the caller through the String-typed CompletionCallback, unlike the
 * stream-returning update operations.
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
import com.garletia.connectors.jira.internal.metadata.UpdateRestApi3IssuePropertiesByPropertyKeyInputMetadataResolver;
import com.garletia.connectors.jira.internal.utils.TransformUtils;

import java.io.InputStream;
import java.util.regex.Pattern;

import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.annotation.error.Throws;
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

public class UpdateRestApi3IssuePropertiesByPropertyKeyOperation extends BaseRestOperation {
    /**
     * The opening brace is escaped because a bare "{" would start a regex quantifier; the closing
     * brace needs no escape. It is compiled once and shared by every call, which works because
     * Pattern instances are immutable.
     */
    private static final Pattern PROPERTY_KEY_PATTERN = Pattern.compile("\\{propertyKey}");
    /**
     * Handed to each builder so the query parameters from the request parameter group are
     * serialized in the library's MULTIMAP form, the same setting the neighbouring update
     * operations use.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT =
        RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * Declared text/plain and completed through a String-typed callback, in contrast to the JSON,
     * InputStream-returning update operations that call doRequest.
     */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Bulk Set Issue Property")
    @Summary("Sets a property value on multiple issues.")
    @MediaType(value = "text/plain")
    public void updateRestApi3IssuePropertiesByPropertyKey(@Config RestConfiguration
        config,
        @Connection RestConnection connection,
        @DisplayName("Property Key")
        @Summary("The key of the property. The maximum length is 255 characters.")
        String propertyKey,
        @Content(primary = true)
        @DisplayName("Body")
        @Summary("Bulk issue property update request details.")
        @TypeResolver(UpdateRestApi3IssuePropertiesByPropertyKeyInputMetadataResolver.class)
        TypedValue<InputStream> bulkIssuePropertyUpdateRequestContent,
        @ParameterGroup(name = "Request Parameters")
        EntityRequestParameters parameters,
        @ParameterGroup(name = "Connector Overrides")
        ConfigurationOverrides overrides,
        StreamingHelper streamingHelper, CompletionCallback<String, HttpResponseAttributes>
        callback) {
        // The template holds exactly one placeholder. The replaceAll below swaps it for the
        // encoded key, so a key that encodes to "flag" yields "/rest/api/3/issue/properties/flag".
        String requestPath = "/rest/api/3/issue/properties/{propertyKey}";
        // The key is percent-encoded as a single path segment. A null propertyKey throws
        // NullPointerException here, before any request is built.
        requestPath = PROPERTY_KEY_PATTERN.matcher(requestPath).replaceAll(TransformUtils.encodePathSegment(propertyKey));
        // The builder receives the finished path, so substitution must happen first. The
        // content-type header marks the streamed body as JSON, and the overrides' streaming type
        // is passed along with that body.
        RestRequestBuilder builder =
            new RestRequestBuilder(connection.getBaseUri(), requestPath,
                HttpConstants.Method.PUT, parameters)
                .setQueryParamFormat(QUERY_PARAM_FORMAT)
                .addHeader("content-type", "application/json")
                .setBody(bulkIssuePropertyUpdateRequestContent,
                    overrides.getStreamingType());
        // No accept header was set and no config is passed, in contrast to doRequest. The response
        // timeout comes from the per-call overrides, already converted to milliseconds.
        doVoidRequest(connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }
}
