/*
 * Fetches one IP address entry of a SIP IP access control list with an HTTP GET. The operation
 * method fills three identifiers into a fixed path template using the class's precompiled
 * patterns. It then builds a request on the connection's base URI with a fixed query parameter
 * format and a JSON accept header, and passes it to the inherited doRequest. Nothing is returned;
 * the response stream and HTTP attributes reach the caller through the completion callback.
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
import com.garletia.connectors.twilio.internal.metadata.Get20100401AccountsSipIpAccessControlListsIpAddressesJsonByAccountSidIpAccessControlListSidSidOutputMetadataResolver;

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
 * Operation class for fetching a single SIP IpAddress resource.
 */
public class Get20100401AccountsSipIpAccessControlListsIpAddressesJsonByAccountSidIpAccessControlListSidSidOperation extends BaseRestOperation {

    /**
     * Matches the literal {AccountSid}; the opening brace needs escaping because a bare { starts a
     * regex quantifier. It is compiled once and shared across calls, since Pattern is immutable
     * and each use makes its own Matcher.
     */
    private static final Pattern ACCOUNT_SID_PATTERN = Pattern.compile("\\{AccountSid}");
    private static final Pattern IP_ACCESS_CONTROL_LIST_SID_PATTERN = Pattern.compile("\\{IpAccessControlListSid}");
    /**
     * Needs { right before Sid, so it cannot match inside {AccountSid} or
     * {IpAccessControlListSid}; the three replacements therefore work in any order.
     */
    private static final Pattern SID_PATTERN = Pattern.compile("\\{Sid}");
    /**
     * Fixed per class, so every request this operation builds gets the same query parameter
     * format.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * Operation handler that fetches one IpAddress resource.
     *
     * @param accountSid The unique id of the Account responsible for this resource.
     * @param ipAccessControlListSid The IpAccessControlList Sid that identifies the IpAddress resources to fetch.
     * @param sid A 34 character string that uniquely identifies the IpAddress resource to fetch.
     */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Fetch Sip Ip Address")
    @Summary("Read one IpAddress resource.")
    @MediaType(value = "application/json")
    @OutputResolver(output = Get20100401AccountsSipIpAccessControlListsIpAddressesJsonByAccountSidIpAccessControlListSidSidOutputMetadataResolver.class)
    public void get20100401AccountsSipIpAccessControlListsIpAddressesJsonByAccountSidIpAccessControlListSidSid(
            @Config RestConfiguration config,
            @Connection RestConnection connection,

            @DisplayName("Account Sid")
            @Summary("The unique id of the [Account](https://www.twilio.com/docs/iam/api/account) responsible for this resource.")
            String accountSid,

            @DisplayName("Ip Access Control List Sid")
            @Summary("The IpAccessControlList Sid that identifies the IpAddress resources to fetch.")
            String ipAccessControlListSid,

            @DisplayName("Sid")
            @Summary("A 34 character string that uniquely identifies the IpAddress resource to fetch.")
            String sid,

            @ParameterGroup(name = "Request Parameters")
            NonEntityRequestParameters parameters,
            @ParameterGroup(name = "Connector Overrides")
            ConfigurationOverrides overrides,
            StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback
    ) {
        String requestPath = "/2010-04-01/Accounts/{AccountSid}/SIP/IpAccessControlLists/{IpAccessControlListSid}/IpAddresses/{Sid}.json";
        // Every placeholder is present, so the replacement is always applied; a null identifier
        // makes replaceAll throw NullPointerException here, before any request exists.
        requestPath = ACCOUNT_SID_PATTERN.matcher(requestPath).replaceAll(accountSid);
        requestPath = IP_ACCESS_CONTROL_LIST_SID_PATTERN.matcher(requestPath).replaceAll(ipAccessControlListSid);
        // Example: accountSid A1, ipAccessControlListSid L2 and sid S3 give
        // /2010-04-01/Accounts/A1/SIP/IpAccessControlLists/L2/IpAddresses/S3.json.
        requestPath = SID_PATTERN.matcher(requestPath).replaceAll(sid);

        // Pairs the filled path with the connection's base URI and the caller's request
        // parameters; the accept header asks for application/json, matching the declared output
        // media type.
        RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
                .setQueryParamFormat(QUERY_PARAM_FORMAT)
                .addHeader("accept", "application/json");
        // The response timeout comes from this call's connector overrides; the result goes to the
        // callback rather than being returned.
        doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }

}
