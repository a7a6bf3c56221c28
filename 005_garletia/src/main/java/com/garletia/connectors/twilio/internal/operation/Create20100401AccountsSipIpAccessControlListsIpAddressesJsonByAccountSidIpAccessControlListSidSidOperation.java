/*
 * Sends a POST that updates one IP address entry inside a SIP IP access control list. The entry is
 * addressed by three identifiers: the account SID, the list SID and the entry SID. The operation
 * method replaces the three placeholders of a fixed path template one after another, using
 * precompiled patterns. It then builds the request on the connection's base URI with form-encoded
 * content-type and JSON accept headers, and uses the caller's content stream as the body. The
 * inherited doRequest sends the request and reports the response or the error through the
 * completion callback. All state the class holds is static and constant.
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
import com.garletia.connectors.twilio.internal.metadata.Create20100401AccountsSipIpAccessControlListsIpAddressesJsonByAccountSidIpAccessControlListSidSidInputMetadataResolver;
import com.garletia.connectors.twilio.internal.metadata.Create20100401AccountsSipIpAccessControlListsIpAddressesJsonByAccountSidIpAccessControlListSidSidOutputMetadataResolver;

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
 * Has no instance fields; every request detail arrives through the operation's parameters.
 */
public class Create20100401AccountsSipIpAccessControlListsIpAddressesJsonByAccountSidIpAccessControlListSidSidOperation
        extends BaseRestOperation {

        /**
         * Literal {AccountSid} matcher; the opening brace is escaped because an unescaped one
         * would be read as a quantifier.
         */
        private static final Pattern ACCOUNT_SID_PATTERN = Pattern.compile("\\{AccountSid}");
        /**
         * Matches {IpAccessControlListSid} only as a whole token; because it starts with a brace,
         * it cannot match inside the other two placeholders.
         */
        private static final Pattern IP_ACCESS_CONTROL_LIST_SID_PATTERN = Pattern.compile("\\{IpAccessControlListSid}");
        /**
         * Needs a brace right before Sid, so it does not match the tail of {AccountSid} or
         * {IpAccessControlListSid}. It rewrites only the last placeholder, the entry SID.
         */
        private static final Pattern SID_PATTERN = Pattern.compile("\\{Sid}");

        /**
         * Query formatting mode given to the builder for the parameters from the Request
         * Parameters group.
         */
        private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

        /**
         * Returns nothing; the response stream and its HttpResponseAttributes reach the flow
         * through callback. Failures map to the error types from RequestErrorTypeProvider. The
         * output resolver and the JSON media type describe the response that the accept header
         * requests.
         */
        @Throws(RequestErrorTypeProvider.class)
        @DisplayName("Update Sip Ip Address")
        @Summary("Update an IpAddress resource.")
        @MediaType(value = "application/json")
        @OutputResolver(output =
                Create20100401AccountsSipIpAccessControlListsIpAddressesJsonByAccountSidIpAccessControlListSidSidOutputMetadataResolver.class)
        public void create20100401AccountsSipIpAccessControlListsIpAddressesJsonByAccountSidIpAccessControlListSidSid(
                                                                                                                      @Config RestConfiguration config,
                                                                                                                      @Connection RestConnection connection,
                                                                                                                      @DisplayName("Account Sid") @Summary("The unique id of the [Account](https://www.twilio.com/docs/iam/api/account) responsible for this resource.") String accountSid,
                                                                                                                      @DisplayName("Ip Access Control List Sid") @Summary("The IpAccessControlList Sid that identifies the IpAddress resources to update.") String ipAccessControlListSid,
                                                                                                                      @DisplayName("Sid") @Summary("A 34 character string that identifies the IpAddress resource to update.") String sid,
                                                                                                                      @Content(
                                                                                                                          primary = true) @TypeResolver(
                                                                                                                              Create20100401AccountsSipIpAccessControlListsIpAddressesJsonByAccountSidIpAccessControlListSidSidInputMetadataResolver.class) TypedValue<InputStream> AccountsSipIpAccessControlListsIpAddressesUpdateContent,
                                                                                                                      @ParameterGroup(
                                                                                                                          name = "Request Parameters") EntityRequestParameters parameters,
                                                                                                                      @ParameterGroup(
                                                                                                                          name = "Connector Overrides") ConfigurationOverrides overrides,
                                                                                                                      StreamingHelper streamingHelper,
                                                                                                                      CompletionCallback<InputStream, HttpResponseAttributes> callback) {
                String requestPath =
                        "/2010-04-01/Accounts/{AccountSid}/SIP/IpAccessControlLists/{IpAccessControlListSid}/IpAddresses/{Sid}.json";
                // Replacement happens in three passes over the same string, and each pass rewrites
                // only its own placeholder. Every placeholder is present in the template, so a
                // null value for any of the three identifiers makes its replaceAll throw
                // NullPointerException before the builder is created.
                requestPath = ACCOUNT_SID_PATTERN.matcher(requestPath).replaceAll(accountSid);
                // Example: with AC1, AL2 and IP3, after this pass the path reads
                // /.../Accounts/AC1/SIP/IpAccessControlLists/AL2/IpAddresses/{Sid}.json, leaving
                // only the entry placeholder.
                requestPath = IP_ACCESS_CONTROL_LIST_SID_PATTERN.matcher(requestPath).replaceAll(ipAccessControlListSid);
                // Finishes the example as .../IpAddresses/IP3.json, the full resource path.
                requestPath = SID_PATTERN.matcher(requestPath).replaceAll(sid);
                // Content-type declares a form-encoded body, but the body is the caller's stream
                // and this chain attaches it without conversion, so its encoding is the caller's
                // responsibility. The streaming type chosen in the overrides controls how the
                // builder handles that stream.
                RestRequestBuilder builder =
                        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
                                .setQueryParamFormat(QUERY_PARAM_FORMAT)
                                .addHeader("content-type", "application/x-www-form-urlencoded")
                                .addHeader("accept", "application/json")
                                .setBody(AccountsSipIpAccessControlListsIpAddressesUpdateContent, overrides.getStreamingType());
                // The response timeout, in milliseconds, comes from the overrides. streamingHelper
                // lets the inherited method manage the streamed response before it completes
                // callback.
                doRequest(
                    config,
                    connection,
                    builder,
                    overrides.getResponseTimeoutAsMillis(),
                    streamingHelper,
                    callback);
        }

}
