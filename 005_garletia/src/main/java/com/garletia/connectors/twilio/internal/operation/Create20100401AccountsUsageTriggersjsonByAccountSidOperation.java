/*
 * Sends a POST that creates a usage trigger under one account and hands the JSON reply to the Mule
 * completion callback. The single operation fills the account placeholder in a fixed path
 * template. It then builds a request through RestRequestBuilder with a form-encoded content type
 * and a JSON accept header, and streams the caller's content as the body. The inherited doRequest
 * sends it. The two static constants are set once when the class loads, and neither a compiled
 * Pattern nor an enum constant can change, so concurrent invocations share them without
 * interfering.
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
import com.garletia.connectors.twilio.internal.metadata.Create20100401AccountsUsageTriggersjsonByAccountSidInputMetadataResolver;
import com.garletia.connectors.twilio.internal.metadata.Create20100401AccountsUsageTriggersjsonByAccountSidOutputMetadataResolver;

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

public class Create20100401AccountsUsageTriggersjsonByAccountSidOperation extends BaseRestOperation {

    /**
     * Matches the literal text {AccountSid}. The opening brace is escaped because a bare brace
     * begins a regex quantifier; the closing brace is literal on its own.
     */
    private static final Pattern ACCOUNT_SID_PATTERN = Pattern.compile("\\{AccountSid}");
    /**
     * Passed to the builder to choose how entries from the request parameters are laid out in the
     * query string.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * Annotations register the operation with the runtime and tie request failures to the error
     * types from RequestErrorTypeProvider. Nothing is returned directly: the outcome arrives
     * through callback.
     */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Create Usage Trigger")
    @Summary("Create a new UsageTrigger")
    @MediaType(value = "application/json")
    @OutputResolver(output = Create20100401AccountsUsageTriggersjsonByAccountSidOutputMetadataResolver.class)
    public void create20100401AccountsUsageTriggersjsonByAccountSid(@Config RestConfiguration config,
                                @Connection RestConnection connection,
                                @DisplayName("Account Sid")
                                @Summary("The SID of the [Account](https://www.twilio.com/docs/iam/api/account) that will create the resource.")
                                String accountSid,
                                
    
                                @Content(primary = true) @TypeResolver(Create20100401AccountsUsageTriggersjsonByAccountSidInputMetadataResolver.class)
                                                                         TypedValue<InputStream> AccountsUsageTriggersContent,
                                @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                                @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                StreamingHelper streamingHelper,
                                CompletionCallback<InputStream, HttpResponseAttributes> callback) {
        // Template whose placeholder must be replaced before the builder sees it.
        String requestPath = "/2010-04-01/Accounts/{AccountSid}/Usage/Triggers.json";
        // For accountSid AC123 this gives /2010-04-01/Accounts/AC123/Usage/Triggers.json.
        // Matcher.replaceAll reads '$' and '\' in the replacement as group references and escapes,
        // so an accountSid holding them is not inserted character for character.
        requestPath = ACCOUNT_SID_PATTERN.matcher(requestPath).replaceAll(accountSid);

    
        // The content type declares the streamed body form-encoded, so
        // AccountsUsageTriggersContent must already be in that format. The accept header asks for
        // JSON, matching the declared output media type, and the streaming type from overrides
        // governs how the body stream is handled.
        RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
                   .setQueryParamFormat(QUERY_PARAM_FORMAT)
                   
                   .addHeader("content-type", "application/x-www-form-urlencoded")
                   .addHeader("accept", "application/json").setBody(AccountsUsageTriggersContent, overrides.getStreamingType());                 
        // Runs the request with the per-call response timeout from overrides, in milliseconds;
        // success or failure reaches callback rather than a return value.
        doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }
    
}
