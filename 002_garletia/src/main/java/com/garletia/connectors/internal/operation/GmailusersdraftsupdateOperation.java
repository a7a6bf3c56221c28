/*
 * Replaces one draft's content by sending a PUT to that draft's own path. The user id and then the
 * draft id are put into the two placeholders of a path template. A RestRequestBuilder then gets
 * the JSON headers and the body stream, which is handled according to the overrides' streaming
 * type. The inherited doRequest performs the call with the overrides' response timeout and reports
 * through the completion callback.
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
import com.garletia.connectors.internal.metadata.GmailusersdraftsupdateInputMetadataResolver;
import com.garletia.connectors.internal.metadata.GmailusersdraftsupdateOutputMetadataResolver;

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
public class GmailusersdraftsupdateOperation extends BaseRestOperation {

    /**
     * Matches the literal "{userId}" placeholder; it is compiled once and shared by all calls.
     */
    private static final Pattern USER_ID_URI_PARAM_PATTERN = Pattern.compile("\\{userId}");
    /**
     * Matches the literal "{id}" placeholder. It cannot match inside "{userId}", because that text
     * contains no "{id}" sequence, so neither substitution can consume the other's placeholder.
     */
    private static final Pattern ID_URI_PARAM_PATTERN = Pattern.compile("\\{id}");
    /**
     * Same MULTIMAP query format as the other operations; this method adds no query parameters of
     * its own.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * Replaces a draft's content with a PUT to the draft's own path. The body is sent as JSON and
     * the reply is expected as JSON.
     */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Update Draft")
    @Summary(value = "Replaces a draft's content.")
    @MediaType(value = "application/json")
    @OutputResolver(output = GmailusersdraftsupdateOutputMetadataResolver.class)
    public void gmailusersdraftsupdate(@Config RestConfiguration config, @Connection RestConnection connection,
                                       @DisplayName("User Id")
                                       @Summary(value = "The user's email address. The special value `me` can be used to indicate the authenticated user.")
                                       String userIdUriParam,
                                       @DisplayName("Draft Id")
                                       @Summary(value = "The ID of the draft to update.")
                                       String idUriParam,
                                       @Content(primary = true)
                                       @DisplayName("Body")
                                       @Summary(value = "A draft email in the user's mailbox.")
                                       @TypeResolver(GmailusersdraftsupdateInputMetadataResolver.class)
                                       TypedValue<InputStream> gmailusersdraftsupdateBody,
                                       @ParameterGroup(name = "Request Parameters")
                                       EntityRequestParameters parameters,
                                       @ParameterGroup(name = "Connector Overrides")
                                       ConfigurationOverrides overrides,
                                       StreamingHelper streamingHelper,
                                       CompletionCallback<InputStream, HttpResponseAttributes> callback) {
        // Worked example: userId "me" and draft id "r42" turn this template into
        // "/gmail/v1/users/me/drafts/r42".
        String requestPath = "/gmail/v1/users/{userId}/drafts/{id}";
        // The user id is substituted first. It must be non-null, because Matcher.replaceAll throws
        // NullPointerException for a null replacement when the placeholder is present, as it
        // always is here.
        requestPath = USER_ID_URI_PARAM_PATTERN.matcher(requestPath).replaceAll(userIdUriParam);
        // Second substitution, run on the path that already holds the user id. The same non-null
        // rule applies to idUriParam.
        requestPath = ID_URI_PARAM_PATTERN.matcher(requestPath).replaceAll(idUriParam);
        // Under HTTP semantics, PUT replaces the resource at this path, whereas sending a draft
        // POSTs to a separate send path. Both content-type and accept are JSON, and the body goes
        // in with the overrides' streaming type.
        RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.PUT, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("content-type", "application/json")
            .addHeader("accept", "application/json")
            .setBody(gmailusersdraftsupdateBody, overrides.getStreamingType());
        // Runs the request through the inherited doRequest with the overrides' timeout in
        // milliseconds. The method returns void, and the result reaches the caller through
        // callback.
        doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }
}
