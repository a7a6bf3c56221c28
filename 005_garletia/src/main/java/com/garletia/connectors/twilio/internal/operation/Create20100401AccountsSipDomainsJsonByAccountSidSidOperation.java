/*
 * Sends a POST that updates an existing SIP domain, identified by an account SID and a domain SID.
 * The single operation method puts both values into a fixed path template and builds a request on
 * the connection's base URI. The request carries form-encoded content-type and JSON accept
 * headers. It then hands the request to the inherited doRequest, which delivers the response or
 * the error through the completion callback instead of a return value. The compiled placeholder
 * patterns and the query format are static constants shared by every call, and each call's own
 * state lives only in local variables.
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
import com.garletia.connectors.twilio.internal.metadata.Create20100401AccountsSipDomainsJsonByAccountSidSidInputMetadataResolver;
import com.garletia.connectors.twilio.internal.metadata.Create20100401AccountsSipDomainsJsonByAccountSidSidOutputMetadataResolver;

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
 * Holds no instance fields; every request detail arrives through the operation method's
 * parameters.
 */
public class Create20100401AccountsSipDomainsJsonByAccountSidSidOperation extends BaseRestOperation {

    /**
     * Matches the literal text {AccountSid}; the opening brace is escaped because a bare one would
     * start a regex quantifier. It is compiled once per class and reused, since Pattern is
     * immutable.
     */
    private static final Pattern ACCOUNT_SID_PATTERN = Pattern.compile("\\{AccountSid}");
    /**
     * Does not match the {AccountSid} placeholder, because it needs a brace immediately before
     * Sid.
     */
    private static final Pattern SID_PATTERN = Pattern.compile("\\{Sid}");

    /**
     * Query-parameter formatting mode given to each builder this class creates, for the values in
     * the Request Parameters group.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * Returns nothing: the HTTP result reaches the flow only through callback. Request failures
     * surface as the error types listed by RequestErrorTypeProvider. The declared JSON media type
     * and the output resolver describe the response stream, which matches the accept header set
     * below.
     */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Update Sip Domain")
    @Summary("Update the attributes of a domain")
    @MediaType(value="application/json")
    @OutputResolver(output = Create20100401AccountsSipDomainsJsonByAccountSidSidOutputMetadataResolver.class)
    public void create20100401AccountsSipDomainsJsonByAccountSidSid(@Config RestConfiguration config,                             
                                                                    @Connection RestConnection connection,                                                                     
                                                                    @DisplayName("Account Sid") @Summary("The SID of the [Account](https://www.twilio.com/docs/iam/api/account) that created the SipDomain resource to update.") String accountSid,
                                                                    @DisplayName("Sid") @Summary("The Twilio-provided string that uniquely identifies the SipDomain resource to update.") String sid,
                                                                    @Content(primary = true) @TypeResolver(Create20100401AccountsSipDomainsJsonByAccountSidSidInputMetadataResolver.class) TypedValue<InputStream> AccountsSipDomainsUpdateContent,
                                                                    @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                                                                    @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                                    StreamingHelper streamingHelper,
                                                                    CompletionCallback<InputStream, HttpResponseAttributes> callback) {
        String requestPath = "/2010-04-01/Accounts/{AccountSid}/SIP/Domains/{Sid}.json";
        // Example: accountSid AC1 and sid SD9 turn the template into
        // /.../Accounts/AC1/SIP/Domains/SD9.json. The placeholder is always present in the
        // template, so a null accountSid makes replaceAll throw NullPointerException before any
        // request exists.
        requestPath = ACCOUNT_SID_PATTERN.matcher(requestPath).replaceAll(accountSid);
        requestPath = SID_PATTERN.matcher(requestPath).replaceAll(sid);
        // The content-type header declares a form-encoded body, but the body is the raw content
        // stream and nothing in this chain converts it, so the caller supplies that encoding. The
        // streaming type from the overrides controls how the builder handles the stream.
        RestRequestBuilder builder =
            new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
                .setQueryParamFormat(QUERY_PARAM_FORMAT)
                .addHeader("content-type", "application/x-www-form-urlencoded")
                .addHeader("accept", "application/json")
                .setBody(AccountsSipDomainsUpdateContent, overrides.getStreamingType());
        // The response timeout comes from the per-operation overrides, in milliseconds.
        // streamingHelper and callback let the inherited method stream the response and complete
        // without blocking this method.
        doRequest(
            config, 
            connection,
            builder,
            overrides.getResponseTimeoutAsMillis(),
            streamingHelper,
            callback);
    }

}
