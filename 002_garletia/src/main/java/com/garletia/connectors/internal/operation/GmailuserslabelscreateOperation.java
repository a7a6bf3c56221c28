/*
 * Creates a label for one user by POSTing a JSON label body to the user's labels collection. The
 * user id is put into the path template. A RestRequestBuilder then receives JSON headers and the
 * body stream with the overrides' streaming type. The inherited doRequest performs the call and
 * returns the response stream and HTTP attributes through the completion callback.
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
import com.garletia.connectors.internal.metadata.GmailuserslabelscreateInputMetadataResolver;
import com.garletia.connectors.internal.metadata.GmailuserslabelscreateOutputMetadataResolver;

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
public class GmailuserslabelscreateOperation extends BaseRestOperation {

    /**
     * Literal "{userId}" matcher. The escaped opening brace keeps the regex from reading it as a
     * repetition, and compiling it once lets every call reuse it.
     */
    private static final Pattern USER_ID_URI_PARAM_PATTERN = Pattern.compile("\\{userId}");
    /**
     * MULTIMAP query format set on every builder; this operation adds no query parameters itself.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * Declared void: doRequest delivers the created label to callback rather than returning it.
     * The output resolver describes the result's shape, and the input type resolver on the content
     * parameter describes the expected body.
     */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Create Label")
    @Summary(value = "Creates a new label.")
    @MediaType(value = "application/json")
    @OutputResolver(output = GmailuserslabelscreateOutputMetadataResolver.class)
    public void gmailuserslabelscreate(@Config RestConfiguration config, @Connection RestConnection connection,
                                       @DisplayName("User Id")
                                       @Summary(value = "The user's email address. The special value `me` can be used to indicate the authenticated user.")
                                       String userIdUriParam,
                                       @Content(primary = true)
                                       @DisplayName("Body")
                                       @Summary(value = "Labels are used to categorize messages and threads within the user's mailbox. The maximum number of labels supported for a user's mailbox is 10,000.")
                                       @TypeResolver(GmailuserslabelscreateInputMetadataResolver.class)
                                       TypedValue<InputStream> gmailuserslabelscreateBody,
                                       @ParameterGroup(name = "Request Parameters")
                                       EntityRequestParameters parameters,
                                       @ParameterGroup(name = "Connector Overrides")
                                       ConfigurationOverrides overrides,
                                       StreamingHelper streamingHelper,
                                       CompletionCallback<InputStream, HttpResponseAttributes> callback) {
        // With userId "me" the path becomes "/gmail/v1/users/me/labels"; the POST goes to the
        // collection, not to a single label's path.
        String requestPath = "/gmail/v1/users/{userId}/labels";
        // The user id must not be null, because Matcher.replaceAll throws NullPointerException for
        // a null replacement when, as here, the placeholder is present.
        requestPath = USER_ID_URI_PARAM_PATTERN.matcher(requestPath).replaceAll(userIdUriParam);
        // POST with JSON content-type and accept headers. The body stream is attached as given,
        // and the overrides' streaming type decides how it is handled.
        RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("content-type", "application/json")
            .addHeader("accept", "application/json")
            .setBody(gmailuserslabelscreateBody, overrides.getStreamingType());
        // Runs the request through the inherited doRequest with the overrides' response timeout in
        // milliseconds. Nothing is returned; the outcome goes to callback.
        doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }
}
