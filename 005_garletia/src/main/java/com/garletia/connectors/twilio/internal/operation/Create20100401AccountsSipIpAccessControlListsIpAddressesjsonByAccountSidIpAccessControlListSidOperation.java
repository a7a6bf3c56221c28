/*
 * Sends a POST that creates a new IP address entry inside a SIP IP access control list, identified
 * by the account SID and the list SID. The operation method fills the two placeholders of the
 * collection path in turn and builds a request on the connection's base URI with form-encoded
 * content-type and JSON accept headers. It attaches the caller's content stream as the body and
 * passes the request to the inherited doRequest, which completes through the callback. The path
 * ends at IpAddresses.json and, unlike the update operation's path, has no entry placeholder.
 */
package com.garletia.connectors.twilio.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.twilio.internal.metadata.Create20100401AccountsSipIpAccessControlListsIpAddressesjsonByAccountSidIpAccessControlListSidInputMetadataResolver;
import com.garletia.connectors.twilio.internal.metadata.Create20100401AccountsSipIpAccessControlListsIpAddressesjsonByAccountSidIpAccessControlListSidOutputMetadataResolver;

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
 * Holds only static constants; all request data is passed into the operation method.
 */
public class Create20100401AccountsSipIpAccessControlListsIpAddressesjsonByAccountSidIpAccessControlListSidOperation
        extends BaseRestOperation {

        /**
         * Literal {AccountSid} matcher; the brace is escaped because a bare opening brace starts a
         * regex quantifier.
         */
        private static final Pattern ACCOUNT_SID_PATTERN = Pattern.compile("\\{AccountSid}");
        /**
         * Matches only the complete {IpAccessControlListSid} token, so it cannot disturb the
         * account placeholder. It is compiled once and used by all calls.
         */
        private static final Pattern IP_ACCESS_CONTROL_LIST_SID_PATTERN = Pattern.compile("\\{IpAccessControlListSid}");

        /**
         * Query formatting mode given to each builder for the Request Parameters group.
         */
        private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

        /**
         * Returns nothing; the response body and HttpResponseAttributes come back through
         * callback. Errors are typed by RequestErrorTypeProvider, and the output resolver plus the
         * JSON media type describe the result that the accept header asks for.
         */
        @Throws(RequestErrorTypeProvider.class)
        @DisplayName("Create Sip Ip Address")
        @Summary("Create a new IpAddress resource.")
        @MediaType(value = "application/json")
        @OutputResolver(output =
                Create20100401AccountsSipIpAccessControlListsIpAddressesjsonByAccountSidIpAccessControlListSidOutputMetadataResolver.class)
        public void create20100401AccountsSipIpAccessControlListsIpAddressesjsonByAccountSidIpAccessControlListSid(@Config RestConfiguration config,
                                                                                                                   @Connection RestConnection connection,
                                                                                                                   @DisplayName("Account Sid") @Summary("The unique id of the [Account](https://www.twilio.com/docs/iam/api/account) responsible for this resource.") String accountSid,
                                                                                                                   @DisplayName("Ip Access Control List Sid") @Summary("The IpAccessControlList Sid with which to associate the created IpAddress resource.") String ipAccessControlListSid,
                                                                                                                   @Content(
                                                                                                                       primary = true) @TypeResolver(
                                                                                                                           Create20100401AccountsSipIpAccessControlListsIpAddressesjsonByAccountSidIpAccessControlListSidInputMetadataResolver.class) TypedValue<InputStream> AccountsSipIpAccessControlListsIpAddressesContent,
                                                                                                                   @ParameterGroup(
                                                                                                                       name = "Request Parameters") EntityRequestParameters parameters,
                                                                                                                   @ParameterGroup(
                                                                                                                       name = "Connector Overrides") ConfigurationOverrides overrides,
                                                                                                                   StreamingHelper streamingHelper,
                                                                                                                   CompletionCallback<InputStream, HttpResponseAttributes> callback) {
                String requestPath =
                        "/2010-04-01/Accounts/{AccountSid}/SIP/IpAccessControlLists/{IpAccessControlListSid}/IpAddresses.json";
                // Example: AC1 and AL2 turn the template into
                // /.../Accounts/AC1/SIP/IpAccessControlLists/AL2/IpAddresses.json. Both
                // placeholders occur in the template, so a null for either identifier makes
                // replaceAll throw NullPointerException before any request is built.
                requestPath = ACCOUNT_SID_PATTERN.matcher(requestPath).replaceAll(accountSid);
                // Second pass; at this point only the list placeholder remains to be replaced.
                requestPath = IP_ACCESS_CONTROL_LIST_SID_PATTERN.matcher(requestPath).replaceAll(ipAccessControlListSid);
                // The content-type header says form-encoded, but the body is the caller's stream
                // and this chain does no conversion, so the content must already be in that form.
                // The streaming type from the overrides decides how the builder handles the
                // stream.
                RestRequestBuilder builder =
                        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
                                .setQueryParamFormat(QUERY_PARAM_FORMAT)
                                .addHeader("content-type", "application/x-www-form-urlencoded")
                                .addHeader("accept", "application/json")
                                .setBody(AccountsSipIpAccessControlListsIpAddressesContent, overrides.getStreamingType());
                // The timeout in milliseconds comes from the overrides. The inherited method sends
                // the request and completes callback with the response or the error.
                doRequest(
                    config,
                    connection,
                    builder,
                    overrides.getResponseTimeoutAsMillis(),
                    streamingHelper,
                    callback);
        }

}
