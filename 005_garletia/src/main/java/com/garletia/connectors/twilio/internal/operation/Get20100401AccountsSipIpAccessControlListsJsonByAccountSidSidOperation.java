/*
 * Fetches one SIP IP access control list with an HTTP GET. The operation method substitutes the
 * account and list identifiers into a fixed path template through the class's two precompiled
 * patterns. It builds a GET request on the connection's base URI with a fixed query parameter
 * format and a JSON accept header, and hands it to the inherited doRequest. The completion
 * callback then carries the response stream and HTTP attributes back to the caller.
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
import com.garletia.connectors.twilio.internal.metadata.Get20100401AccountsSipIpAccessControlListsJsonByAccountSidSidOutputMetadataResolver;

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
 * Operation class for fetching a single SIP IpAccessControlList.
 */
public class Get20100401AccountsSipIpAccessControlListsJsonByAccountSidSidOperation extends BaseRestOperation {

    /**
     * Escapes the opening brace, which would otherwise begin a regex quantifier, so the pattern
     * matches the literal {AccountSid}; it is compiled once for all calls.
     */
    private static final Pattern ACCOUNT_SID_PATTERN = Pattern.compile("\\{AccountSid}");
    /**
     * Requires { right before Sid, so it never matches the Sid at the end of {AccountSid}.
     */
    private static final Pattern SID_PATTERN = Pattern.compile("\\{Sid}");
    /**
     * Shared by every request this operation builds, so the query parameter format cannot vary per
     * call.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * Operation handler that fetches a specific IpAccessControlList.
     *
     * @param accountSid The unique id of the Account responsible for this resource.
     * @param sid A 34 character string that uniquely identifies the resource to fetch.
     */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Fetch Sip Ip Access Control List")
    @Summary("Fetch a specific instance of an IpAccessControlList")
    @MediaType(value = "application/json")
    @OutputResolver(output = Get20100401AccountsSipIpAccessControlListsJsonByAccountSidSidOutputMetadataResolver.class)
    public void get20100401AccountsSipIpAccessControlListsJsonByAccountSidSid(
            @Config RestConfiguration config,
            @Connection RestConnection connection,

            @DisplayName("Account Sid")
            @Summary("The unique id of the [Account](https://www.twilio.com/docs/iam/api/account) responsible for this resource.")
            String accountSid,

            @DisplayName("Sid")
            @Summary("A 34 character string that uniquely identifies the resource to fetch.")
            String sid,

            @ParameterGroup(name = "Request Parameters")
            NonEntityRequestParameters parameters,
            @ParameterGroup(name = "Connector Overrides")
            ConfigurationOverrides overrides,
            StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback
    ) {
        // Each placeholder appears once and is replaced with the caller's value as given.
        String requestPath = "/2010-04-01/Accounts/{AccountSid}/SIP/IpAccessControlLists/{Sid}.json";
        // A null accountSid or sid makes replaceAll throw NullPointerException, since each token
        // is found and its replacement must be read.
        requestPath = ACCOUNT_SID_PATTERN.matcher(requestPath).replaceAll(accountSid);
        // Example: accountSid A1 and sid L2 give
        // /2010-04-01/Accounts/A1/SIP/IpAccessControlLists/L2.json.
        requestPath = SID_PATTERN.matcher(requestPath).replaceAll(sid);

        // Combines the connection's base URI, the filled path and the caller's request parameters;
        // the accept header matches the application/json output the operation declares.
        RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
                .setQueryParamFormat(QUERY_PARAM_FORMAT)
                .addHeader("accept", "application/json");
        // Uses the response timeout from this call's overrides; the outcome is delivered through
        // the callback, as the method returns void.
        doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }

}
