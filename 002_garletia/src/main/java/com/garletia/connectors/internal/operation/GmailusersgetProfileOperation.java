/*
 * Fetches one user's profile with a GET that has no body. The user id fills the single path
 * placeholder and the builder asks for JSON. The inherited doRequest runs the call and delivers
 * the response stream and HTTP attributes through the completion callback.
 */
package com.garletia.connectors.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.internal.metadata.GmailusersgetProfileOutputMetadataResolver;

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
 * This class is an implementation of an operation to be used within the Mule Extension
 */
public class GmailusersgetProfileOperation extends BaseRestOperation {

    /**
     * Literal "{userId}" matcher, compiled once and shared across calls.
     */
    private static final Pattern USER_ID_URI_PARAM_PATTERN = Pattern.compile("\\{userId}");
    /**
     * Query format is still set on the builder, although this operation adds no query parameters
     * of its own.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * Takes NonEntityRequestParameters rather than the entity variant, since this GET sends no
     * body. There is no content parameter and no input type resolver, only an output resolver.
     */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Get Profile")
    @Summary(value = "Gets the current user's Gmail profile.")
    @MediaType(value = "application/json")
    @OutputResolver(output = GmailusersgetProfileOutputMetadataResolver.class)
    public void gmailusersgetProfile(@Config RestConfiguration config, @Connection RestConnection connection,
                                     @DisplayName("User Id")
                                     @Summary(value = "The user's email address. The special value `me` can be used to indicate the authenticated user.")
                                     String userIdUriParam,
                                     @ParameterGroup(name = "Request Parameters")
                                     NonEntityRequestParameters parameters,
                                     @ParameterGroup(name = "Connector Overrides")
                                     ConfigurationOverrides overrides,
                                     StreamingHelper streamingHelper,
                                     CompletionCallback<InputStream, HttpResponseAttributes> callback) {
        // For userId "me" this becomes "/gmail/v1/users/me/profile".
        String requestPath = "/gmail/v1/users/{userId}/profile";
        // userIdUriParam must not be null: Matcher.replaceAll throws NullPointerException for a
        // null replacement once it finds the placeholder.
        requestPath = USER_ID_URI_PARAM_PATTERN.matcher(requestPath).replaceAll(userIdUriParam);
        // Only an accept header is set. With no body there is no content-type and no setBody call,
        // so the overrides' streaming type is never read here.
        RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("accept", "application/json");
        // Of the overrides, only the response timeout, in milliseconds, is used; the result
        // reaches the caller through callback.
        doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }
}
