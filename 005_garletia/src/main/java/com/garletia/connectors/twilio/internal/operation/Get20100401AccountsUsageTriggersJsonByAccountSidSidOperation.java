/*
 * Fetches one usage trigger with an HTTP GET. Two static patterns substitute the account and
 * trigger identifiers into a fixed path template. A request builder combines that path with the
 * connection's base URI, the caller's request parameters, a fixed query parameter format and a
 * JSON accept header, and the inherited doRequest sends it. The method itself returns nothing; the
 * response stream and HTTP attributes arrive through the completion callback.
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
import com.garletia.connectors.twilio.internal.metadata.Get20100401AccountsUsageTriggersJsonByAccountSidSidOutputMetadataResolver;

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
 * Operation class for fetching a single usage trigger.
 */
public class Get20100401AccountsUsageTriggersJsonByAccountSidSidOperation extends BaseRestOperation {

    /**
     * Escaping the opening brace makes this match the literal {AccountSid} instead of a
     * quantifier; it is compiled once because every call reuses it.
     */
    private static final Pattern ACCOUNT_SID_PATTERN = Pattern.compile("\\{AccountSid}");
    /**
     * Only matches when { directly precedes Sid, so {AccountSid} is never hit and the order of the
     * two replacements does not matter.
     */
    private static final Pattern SID_PATTERN = Pattern.compile("\\{Sid}");
    /**
     * Fixed for the class, so each request built by this operation uses the same query parameter
     * format.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * Operation handler that fetches an instance of a usage trigger.
     *
     * @param accountSid The SID of the [Account](https://www.twilio.com/docs/iam/api/account) 
     * that created the UsageTrigger resource to fetch.
     * @param sid The Twilio-provided string that uniquely identifies the UsageTrigger resource to fetch.
     */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Fetch Usage Trigger")
    @Summary("Fetch and instance of a usage-trigger")
    @MediaType(value = "application/json")
    @OutputResolver(output = Get20100401AccountsUsageTriggersJsonByAccountSidSidOutputMetadataResolver.class)
    public void get20100401AccountsUsageTriggersJsonByAccountSidSid(
            @Config RestConfiguration config,
            @Connection RestConnection connection,

            @DisplayName("Account Sid")
            @Summary("The SID of the [Account](https://www.twilio.com/docs/iam/api/account) that created the UsageTrigger resource to fetch.")
            String accountSid,

            @DisplayName("Sid")
            @Summary("The Twilio-provided string that uniquely identifies the UsageTrigger resource to fetch.")
            String sid,

            @ParameterGroup(name = "Request Parameters")
            NonEntityRequestParameters parameters,
            @ParameterGroup(name = "Connector Overrides")
            ConfigurationOverrides overrides,
            StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback
    ) {
        // Each placeholder occurs once and takes the caller's value unchanged.
        String requestPath = "/2010-04-01/Accounts/{AccountSid}/Usage/Triggers/{Sid}.json";
        // The token is always present, so replaceAll reads the replacement and throws
        // NullPointerException for a null identifier, before the builder is created.
        requestPath = ACCOUNT_SID_PATTERN.matcher(requestPath).replaceAll(accountSid);
        // Example: accountSid A1 and sid U2 give /2010-04-01/Accounts/A1/Usage/Triggers/U2.json.
        requestPath = SID_PATTERN.matcher(requestPath).replaceAll(sid);

        // The JSON accept header lines up with the application/json output declared on the
        // operation.
        RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
                .setQueryParamFormat(QUERY_PARAM_FORMAT)
                .addHeader("accept", "application/json");
        // Uses the timeout from this call's connector overrides; the outcome is handed to the
        // callback rather than returned.
        doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }

}
