/*
 * Fetches one Transcription with an HTTP GET. The operation method fills the account and
 * transcription identifiers into a fixed path template using two shared precompiled patterns. It
 * then builds a GET request on the connection's base URI with a fixed query parameter format and a
 * JSON accept header. The inherited doRequest sends it under the per-call timeout, and the
 * response stream and HTTP attributes come back through the completion callback.
 */
package com.garletia.connectors.twilio.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.twilio.internal.metadata.Get20100401AccountsTranscriptionsJsonByAccountSidSidOutputMetadataResolver;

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
 * Operation class for fetching a single Transcription.
 */
public class Get20100401AccountsTranscriptionsJsonByAccountSidSidOperation extends BaseRestOperation {

    /**
     * Matches the literal {AccountSid}; escaping the opening brace keeps the regex engine from
     * reading it as a quantifier. It is built once, since the class reuses it for every call.
     */
    private static final Pattern ACCOUNT_SID_PATTERN = Pattern.compile("\\{AccountSid}");
    /**
     * Because { must sit right before Sid, the Sid ending {AccountSid} is never matched, so the
     * two substitutions do not interfere.
     */
    private static final Pattern SID_PATTERN = Pattern.compile("\\{Sid}");
    /**
     * Used for every request from this class, so callers cannot change the query parameter format
     * per call.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * Operation handler that fetches an instance of a Transcription.
     *
     * @param accountSid The SID of the [Account](https://www.twilio.com/docs/iam/api/account) that created the Transcription resource to fetch.
     * @param sid The Twilio-provided string that uniquely identifies the Transcription resource to fetch.
     */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Fetch Transcription")
    @Summary("Fetch an instance of a Transcription")
    @MediaType(value = "application/json")
    @OutputResolver(output = Get20100401AccountsTranscriptionsJsonByAccountSidSidOutputMetadataResolver.class)
    public void get20100401AccountsTranscriptionsJsonByAccountSidSid(
            @Config RestConfiguration config,
            @Connection RestConnection connection,

            @DisplayName("Account Sid")
            @Summary("The SID of the [Account](https://www.twilio.com/docs/iam/api/account) that created the Transcription resource to fetch.")
            String accountSid,

            @DisplayName("Sid")
            @Summary("The Twilio-provided string that uniquely identifies the Transcription resource to fetch.")
            String sid,

            @ParameterGroup(name = "Request Parameters")
            NonEntityRequestParameters parameters,
            @ParameterGroup(name = "Connector Overrides")
            ConfigurationOverrides overrides,
            StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback
    ) {
        // The two placeholders below are each replaced once with the caller's value exactly as
        // passed.
        String requestPath = "/2010-04-01/Accounts/{AccountSid}/Transcriptions/{Sid}.json";
        // A null value fails here with NullPointerException from replaceAll, since the token is
        // always found and its replacement is read.
        requestPath = ACCOUNT_SID_PATTERN.matcher(requestPath).replaceAll(accountSid);
        // Example: accountSid A1 and sid T2 produce
        // /2010-04-01/Accounts/A1/Transcriptions/T2.json.
        requestPath = SID_PATTERN.matcher(requestPath).replaceAll(sid);

        // The base URI comes from the connection and the request parameters from the caller; the
        // JSON accept header matches the declared output type.
        RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
                .setQueryParamFormat(QUERY_PARAM_FORMAT)
                .addHeader("accept", "application/json");
        // The response timeout is read from this call's overrides; results reach the caller only
        // through the callback.
        doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }

}
