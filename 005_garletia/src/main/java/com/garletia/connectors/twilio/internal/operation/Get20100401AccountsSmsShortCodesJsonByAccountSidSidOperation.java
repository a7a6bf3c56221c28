/*
 * Fetches one SMS short code with an HTTP GET. Two static precompiled patterns write the account
 * and short code identifiers into a fixed path template. A request builder pairs that path with
 * the connection's base URI and sets a fixed query parameter format and a JSON accept header. The
 * inherited doRequest sends the request, and the response stream and HTTP attributes come back
 * through the completion callback instead of a return value.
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
import com.garletia.connectors.twilio.internal.metadata.Get20100401AccountsSmsShortCodesJsonByAccountSidSidOutputMetadataResolver;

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
 * Operation class for fetching a single SMS short code.
 */
public class Get20100401AccountsSmsShortCodesJsonByAccountSidSidOperation extends BaseRestOperation {

    /**
     * The escaped opening brace makes this match the literal text {AccountSid} rather than start a
     * quantifier; being static, it is compiled once and reused by every call.
     */
    private static final Pattern ACCOUNT_SID_PATTERN = Pattern.compile("\\{AccountSid}");
    /**
     * Matches {Sid} only together with its opening brace, so it leaves the Sid inside {AccountSid}
     * alone whichever replacement runs first.
     */
    private static final Pattern SID_PATTERN = Pattern.compile("\\{Sid}");
    /**
     * One format for the whole class, applied to every request built below.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * Operation handler that fetches an instance of a short code.
     *
     * @param accountSid The SID of the [Account](https://www.twilio.com/docs/iam/api/account) that created the ShortCode resource(s) to fetch.
     * @param sid The Twilio-provided string that uniquely identifies the ShortCode resource to fetch
     */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Fetch Short Code")
    @Summary("Fetch an instance of a short code")
    @MediaType(value = "application/json")
    @OutputResolver(output = Get20100401AccountsSmsShortCodesJsonByAccountSidSidOutputMetadataResolver.class)
    public void get20100401AccountsSmsShortCodesJsonByAccountSidSid(
            @Config RestConfiguration config,
            @Connection RestConnection connection,

            @DisplayName("Account Sid")
            @Summary("The SID of the [Account](https://www.twilio.com/docs/iam/api/account) that created the ShortCode resource(s) to fetch.")
            String accountSid,

            @DisplayName("Sid")
            @Summary("The Twilio-provided string that uniquely identifies the ShortCode resource to fetch")
            String sid,

            @ParameterGroup(name = "Request Parameters")
            NonEntityRequestParameters parameters,
            @ParameterGroup(name = "Connector Overrides")
            ConfigurationOverrides overrides,
            StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback
    ) {
        // Tokens in this template are swapped for the caller's values verbatim, one pattern per
        // token.
        String requestPath = "/2010-04-01/Accounts/{AccountSid}/SMS/ShortCodes/{Sid}.json";
        // Because the token is always present, a null identifier here or below fails with
        // NullPointerException from replaceAll before the request is built.
        requestPath = ACCOUNT_SID_PATTERN.matcher(requestPath).replaceAll(accountSid);
        // Example: accountSid A1 and sid C2 yield /2010-04-01/Accounts/A1/SMS/ShortCodes/C2.json.
        requestPath = SID_PATTERN.matcher(requestPath).replaceAll(sid);

        // The request carries the caller's parameters and asks for JSON, the same media type
        // declared for the operation's output.
        RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
                .setQueryParamFormat(QUERY_PARAM_FORMAT)
                .addHeader("accept", "application/json");
        // The timeout comes from this call's connector overrides, and the callback, not a return
        // value, receives the outcome.
        doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }

}
