/*
 * Sends an existing draft by POSTing to that user's drafts send path. The user id is put into a
 * path template, a RestRequestBuilder gets JSON headers and the body stream, and the inherited
 * doRequest runs the call with the configured timeout. The response stream and HTTP attributes
 * reach the caller through the completion callback, not a return value.
 */
package com.garletia.connectors.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.internal.metadata.GmailusersdraftssendInputMetadataResolver;
import com.garletia.connectors.internal.metadata.GmailusersdraftssendOutputMetadataResolver;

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

/**
 * This class is an implementation of an operation to be used within the Mule Extension
 */
public class GmailusersdraftssendOperation extends BaseRestOperation {

    /**
     * Compiled once and reused by every call. The opening brace is escaped so the regex reads it
     * as a literal character, so the pattern matches exactly the text "{userId}".
     */
    private static final Pattern USER_ID_URI_PARAM_PATTERN = Pattern.compile("\\{userId}");
    /**
     * Query parameter layout set on every request this class builds; RestRequestBuilder decides
     * how MULTIMAP writes the parameters.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Send Draft")
    @Summary(value = "Sends the specified, existing draft to the recipients in the `To`, `Cc`, and `Bcc` headers.")
    @MediaType(value = "application/json")
    @OutputResolver(output = GmailusersdraftssendOutputMetadataResolver.class)
    public void gmailusersdraftssend(@Config RestConfiguration config, @Connection RestConnection connection,
                                     @DisplayName("User Id")
                                     @Summary(value = "The user's email address. The special value `me` can be used to indicate the authenticated user.")
                                     String userIdUriParam,
                                     @Content(primary = true)
                                     @DisplayName("Body")
                                     @Summary(value = "A draft email in the user's mailbox.")
                                     @TypeResolver(GmailusersdraftssendInputMetadataResolver.class)
                                     TypedValue<InputStream> gmailusersdraftssendBody,
                                     @ParameterGroup(name = "Request Parameters")
                                     EntityRequestParameters parameters,
                                     @ParameterGroup(name = "Connector Overrides")
                                     ConfigurationOverrides overrides,
                                     StreamingHelper streamingHelper,
                                     CompletionCallback<InputStream, HttpResponseAttributes> callback) {
        // Template with one placeholder; for userId "me" it becomes
        // "/gmail/v1/users/me/drafts/send".
        String requestPath = "/gmail/v1/users/{userId}/drafts/send";
        // replaceAll substitutes every occurrence of the placeholder, and the template holds one.
        // userIdUriParam must not be null, because Matcher.replaceAll throws NullPointerException
        // for a null replacement once it finds a match, which it always does here.
        requestPath = USER_ID_URI_PARAM_PATTERN.matcher(requestPath).replaceAll(userIdUriParam);
        // The body is declared as JSON and the response is requested as JSON. The
        // streaming type from the overrides decides how the body stream is handled.
        RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("content-type", "application/json")
            .addHeader("accept", "application/json")
            .setBody(gmailusersdraftssendBody, overrides.getStreamingType());
        // Hands the finished builder to the inherited doRequest with config, connection, the
        // overrides' response timeout in milliseconds and the streaming helper. The response
        // stream and HttpResponseAttributes arrive through callback.
        doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }
}
