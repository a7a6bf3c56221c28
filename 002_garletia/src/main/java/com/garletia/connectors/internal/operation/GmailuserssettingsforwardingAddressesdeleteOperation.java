package com.garletia.connectors.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;

import java.util.regex.Pattern;

import org.mule.runtime.extension.api.annotation.error.Throws;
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
 * This class is a container for operations, every public method in this class will be taken as an extension operation.
 */
public class GmailuserssettingsforwardingAddressesdeleteOperation extends BaseRestOperation {

    /**
     * Compiled once and reused on every call. The escaped opening brace makes the regex match the
     * literal "{userId}" placeholder.
     */
    private static final Pattern USER_ID_URI_PARAM_PATTERN = Pattern.compile("\\{userId}");
    /**
     * Each placeholder has its own pattern, so each one is filled from its own parameter.
     */
    private static final Pattern FORWARDING_EMAIL_URI_PARAM_PATTERN = Pattern.compile("\\{forwardingEmail}");
    /**
     * Passed to the request builder to choose how values from the request parameter group are
     * written into the query string.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * Deletes the specified forwarding address and revokes any verification that
     * may have been required.
     * This method is only available to service account clients that have been
     * delegated domain-wide authority.
     *
     * @param config -
     *        The configuration.
     * @param connection -
     *        The connection with the Rest API.
     * @param userIdUriParam
     *        User's email address. The special value \"me\" can be used to
     *        indicate the authenticated user.
     * @param forwardingEmailUriParam
     *        The forwarding address to be deleted.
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
    @DisplayName("Delete Forwarding Address")
    @Summary("Deletes the specified forwarding address and revokes any verification that may have been required. This method is only available to service account clients that have been delegated domain-wide authority.")
    @MediaType(value = "text/plain")
    public void gmailuserssettingsforwardingAddressesdelete(@Config RestConfiguration config,
                                               @Connection RestConnection connection,
                                               @DisplayName("User Id") @Summary("User's email address. The special value \"me\" can be used to indicate the authenticated user."	)  String userIdUriParam,
                                               @DisplayName("Forwarding Email") @Summary("The forwarding address to be deleted."	)  String forwardingEmailUriParam,
                                               @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                               @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                               StreamingHelper streamingHelper,
                                               CompletionCallback<String, HttpResponseAttributes> callback) {
        // This path is relative to the connection's base URI, and both placeholders are filled
        // before the builder is created.
        String requestPath = "/gmail/v1/users/{userId}/settings/forwardingAddresses/{forwardingEmail}";
        // The user id is filled first. The next pass scans the whole result, so a user id that
        // itself contains "{forwardingEmail}" would be replaced too. A null value throws
        // NullPointerException, and a "$" or "\" is read as replacement syntax.
        requestPath = USER_ID_URI_PARAM_PATTERN.matcher(requestPath).replaceAll(userIdUriParam);
        // The same null and replacement-syntax rules apply to the forwarding address. For example,
        // user id "me" and address "f" give "/gmail/v1/users/me/settings/forwardingAddresses/f".
        requestPath = FORWARDING_EMAIL_URI_PARAM_PATTERN.matcher(requestPath).replaceAll(forwardingEmailUriParam);

        // This DELETE sends no body and sets no content-type or accept header, and the operation
        // declares its output as text/plain.
        RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.DELETE, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT);

        // This call uses doVoidRequest without the configuration, which matches the String-typed
        // callback. The response timeout comes from the per-call overrides.
        doVoidRequest(connection, builder,overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }

}
