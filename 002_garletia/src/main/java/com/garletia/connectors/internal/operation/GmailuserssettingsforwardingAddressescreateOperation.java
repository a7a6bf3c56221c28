package com.garletia.connectors.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.internal.metadata.GmailuserssettingsforwardingAddressescreateInputMetadataResolver;
import com.garletia.connectors.internal.metadata.GmailuserssettingsforwardingAddressescreateOutputMetadataResolver;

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
 * This class is a container for operations, every public method in this class will be taken as an extension operation.
 */
public class GmailuserssettingsforwardingAddressescreateOperation extends BaseRestOperation {

    /**
     * Compiled once and reused on every call. The opening brace is escaped, so the regex matches
     * the literal "{userId}" placeholder and is not read as a repetition count.
     */
    private static final Pattern USER_ID_URI_PARAM_PATTERN = Pattern.compile("\\{userId}");
    /**
     * Passed to the request builder to choose how values from the request parameter group are
     * written into the query string.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * Creates a forwarding address. If ownership verification is required, a
     * message will be sent to the recipient and the resource's verification
     * status will be set to `pending`; otherwise, the resource will be created
     * with verification status set to `accepted`.
     *
     * @param config -
     *        The configuration.
     * @param connection -
     *        The connection with the Rest API.
     * @param userIdUriParam
     *        User's email address. The special value \"me\" can be used to
     *        indicate the authenticated user.
     * @param gmailuserssettingsforwardingAddressescreateBody
     *        Settings for a forwarding address.
     * @param parameters -
     *        The request parameters.
     * @param overrides -
     *        Overrides for the connector configuration.
     * @param streamingHelper -
     *        Streaming helper to iterate over the request/response streams using
     *        repeatable, non-blocking streams.
     * @param callback
     *        The callback object to notify the completion of an asynchronous
     *        operation.
     */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Create New Fowarding Address")
    @Summary("Creates a forwarding address. If ownership verification is required, a message will be sent to the recipient and the resource's verification status will be set to `pending`; otherwise, the resource will be created with verification status set to `accepted`.")
    @MediaType(value = "application/json")
    @OutputResolver(output = GmailuserssettingsforwardingAddressescreateOutputMetadataResolver.class)
    public void gmailuserssettingsforwardingAddressescreate(@Config RestConfiguration config,
                                               @Connection RestConnection connection,
                                               @DisplayName("User Id") @Summary("User's email address. The special value \"me\" can be used to indicate the authenticated user."	)  String userIdUriParam,
                                               @Content(primary=true)@DisplayName("Body") @Summary("Settings for a forwarding address."	) @TypeResolver(GmailuserssettingsforwardingAddressescreateInputMetadataResolver.class)  TypedValue<InputStream> gmailuserssettingsforwardingAddressescreateBody,
                                               @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                                               @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                               StreamingHelper streamingHelper,
                                               CompletionCallback<InputStream, HttpResponseAttributes> callback) {
        // This path is relative to the connection's base URI, and {userId} is its only
        // placeholder.
        String requestPath = "/gmail/v1/users/{userId}/settings/forwardingAddresses";
        // The placeholder is always present, so a null user id throws NullPointerException here.
        // The value is read as Matcher replacement text, so a "$" or "\" in it acts as a group
        // reference or an escape and is not copied unchanged. For example, "me" gives
        // "/gmail/v1/users/me/settings/forwardingAddresses".
        requestPath = USER_ID_URI_PARAM_PATTERN.matcher(requestPath).replaceAll(userIdUriParam);

        // This operation sends a POST with a JSON body. The content-type header declares the
        // payload format, and the accept header asks for the JSON that the output resolver
        // describes. The body is sent using the streaming type chosen in the connector overrides.
        RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("content-type", "application/json")
            .addHeader("accept", "application/json")
            .setBody(gmailuserssettingsforwardingAddressescreateBody, overrides.getStreamingType());

        // The result is delivered through the callback, not returned. The response timeout comes
        // from the per-call overrides, in milliseconds.
        doRequest(config, connection, builder,overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }

}
