/*
 * Reads one stored property of a Jira user by placing the caller's property key in the path of a
 * GET on /rest/api/3/user/properties/{propertyKey}, while the user is picked by query parameters.
 * The path template is filled first. A RestRequestBuilder is then created on the connection's base
 * URI with the finished path, the shared request parameters, a JSON accept header and the three
 * user identifiers. The builder goes to the inherited doRequest together with the override
 * timeout, streaming helper and callback, and the callback carries the result back.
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
import com.garletia.connectors.jira.internal.metadata.GetRestApi3UserPropertiesByPropertyKeyOutputMetadataResolver;
import com.garletia.connectors.jira.internal.utils.TransformUtils;

import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

/**
 * Holds only static constants; each call fills the path template and builds a new request, so no
 * request state carries over between invocations.
 */
public class GetRestApi3UserPropertiesByPropertyKeyOperation extends BaseRestOperation {

    /**
     * Matches the literal text {propertyKey}; the opening brace must be escaped because Java's
     * regex engine rejects a bare { as an illegal repetition, while the closing brace is taken
     * literally.
     */
    private static final Pattern PROPERTY_KEY_PATTERN = Pattern.compile("\\{propertyKey}");

    /**
     * Same MULTIMAP format as the sibling operations; every query parameter added here is
     * single-valued.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * Returns the value of a user's property.
     */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Get User Property")
    @Summary("Returns the value of a user's property.")
    @MediaType("application/json")
    @OutputResolver(output = GetRestApi3UserPropertiesByPropertyKeyOutputMetadataResolver.class)
    public void getRestApi3UserPropertiesByPropertyKey(@Config RestConfiguration config,
            @Connection RestConnection connection,
            @DisplayName("Property Key")
            @Summary("The key of the user''s property.")
            String propertyKey,
            @Optional
            @DisplayName("Account Id")
            @Summary("The account ID of the user, which uniquely identifies the user across all Atlassian products.")
            String accountId,
            @Optional
            @DisplayName("User Key")
            @Summary("This parameter is no longer available and will be removed from the documentation soon.")
            String userKey, @Optional
            @DisplayName("username")
            @Summary("This parameter is no longer available and will be removed from the documentation soon.")
              String username,
            @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
            @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
            StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback) {
        // Template with one placeholder that the next step replaces; the path must be complete
        // before it is given to the builder's constructor.
        String requestPath = "/rest/api/3/user/properties/{propertyKey}";

        // The key is percent-encoded as a single path segment, so no '$' or '\' is left to be read
        // as a group reference
        requestPath = PROPERTY_KEY_PATTERN.matcher(requestPath).replaceAll(TransformUtils.encodePathSegment(propertyKey));

        // accountId, userKey and username are optional Strings passed straight through, so any
        // left unset reach addQueryParam as null; this operation does not check that at least one
        // is given.
        RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET,
                                                            parameters)
                .setQueryParamFormat(QUERY_PARAM_FORMAT)
                .addHeader("accept", "application/json")

                .addQueryParam("accountId", accountId)
                .addQueryParam("userKey", userKey)
                .addQueryParam("username", username);

        // Execution is handed to the inherited doRequest with the override timeout in
        // milliseconds; the void method delivers its result only through callback.
        doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }
}
