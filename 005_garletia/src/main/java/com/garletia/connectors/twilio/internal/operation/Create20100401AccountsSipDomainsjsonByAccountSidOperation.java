/*
 * Sends a POST that creates a new SIP domain under one account. The single operation method fills
 * the account placeholder in the collection path and builds the request on the connection's base
 * URI with form-encoded content-type and JSON accept headers. It attaches the caller's content
 * stream as the body and passes everything to the inherited doRequest, which completes through the
 * callback. Unlike the update operation's path, this template ends at Domains.json, so no domain
 * SID is taken.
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
import com.garletia.connectors.twilio.internal.metadata.Create20100401AccountsSipDomainsjsonByAccountSidInputMetadataResolver;
import com.garletia.connectors.twilio.internal.metadata.Create20100401AccountsSipDomainsjsonByAccountSidOutputMetadataResolver;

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
 * Keeps only static constants; all request data is passed into the operation method.
 */
public class Create20100401AccountsSipDomainsjsonByAccountSidOperation extends BaseRestOperation {

    /**
     * Matches the literal {AccountSid} text; the brace is escaped because a bare one begins a
     * regex quantifier. The pattern is compiled once per class.
     */
    private static final Pattern ACCOUNT_SID_PATTERN = Pattern.compile("\\{AccountSid}");

    /**
     * Query formatting mode handed to the builder for parameters from the Request Parameters
     * group, and shared by all calls.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * Returns nothing; the response stream and its HttpResponseAttributes arrive through callback.
     * Errors are typed by RequestErrorTypeProvider, and the output resolver and JSON media type
     * describe the result that the accept header asks for.
     */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Create Sip Domain")
    @Summary("Create a new Domain")
    @MediaType(value="application/json")
    @OutputResolver(output = Create20100401AccountsSipDomainsjsonByAccountSidOutputMetadataResolver.class)
    public void create20100401AccountsSipDomainsjsonByAccountSid(@Config RestConfiguration config,                             
                                                                 @Connection RestConnection connection,                                                                     
                                                                 @DisplayName("Account Sid") @Summary("The SID of the [Account](https://www.twilio.com/docs/iam/api/account) that will create the resource.") String accountSid,
                                                                 @Content(primary = true) @TypeResolver(Create20100401AccountsSipDomainsjsonByAccountSidInputMetadataResolver.class) TypedValue<InputStream> AccountsSipDomainsContent,
                                                                 @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                                                                 @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                                 StreamingHelper streamingHelper,
                                                                 CompletionCallback<InputStream, HttpResponseAttributes> callback) {
        String requestPath = "/2010-04-01/Accounts/{AccountSid}/SIP/Domains.json";
        // Example: accountSid AC1 yields /.../Accounts/AC1/SIP/Domains.json. Because the template
        // always holds the placeholder, a null accountSid makes replaceAll throw
        // NullPointerException, so no request is sent.
        requestPath = ACCOUNT_SID_PATTERN.matcher(requestPath).replaceAll(accountSid);
        // The body is the raw content stream while content-type claims form encoding; this builder
        // chain does no conversion, so the content must already be form-encoded. The overrides
        // pick the streaming type for that body.
        RestRequestBuilder builder =
            new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
                .setQueryParamFormat(QUERY_PARAM_FORMAT)
                .addHeader("content-type", "application/x-www-form-urlencoded")
                .addHeader("accept", "application/json")
                .setBody(AccountsSipDomainsContent, overrides.getStreamingType());
        // The timeout in milliseconds comes from the overrides, and the inherited method completes
        // the callback with either the response or the error.
        doRequest(
            config, 
            connection,
            builder,
            overrides.getResponseTimeoutAsMillis(),
            streamingHelper,
            callback);
    }

}
