/*
 * Sends a DELETE that removes one call record, identified by an account SID and a call SID, with
 * no request body. The account placeholder of the path template is filled first and the Sid
 * placeholder second, each by its own precompiled pattern. The finished path, the DELETE method
 * and the non-entity request parameters are handed to RestRequestBuilder. The inherited
 * doVoidRequest sends the request and reports through a String-typed completion callback,
 * consistent with the text/plain output media type.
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

import java.util.regex.Pattern;

import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

public class Delete20100401AccountsCallsJsonByAccountSidSidOperation extends BaseRestOperation {

    /**
     * Literal {AccountSid}; the first brace is escaped because unescaped it would begin a regex
     * quantifier.
     */
    private static final Pattern ACCOUNT_SID_PATTERN = Pattern.compile("\\{AccountSid}");
    /**
     * Matches only a brace directly followed by Sid, so it never hits the {AccountSid}
     * placeholder.
     */
    private static final Pattern SID_PATTERN = Pattern.compile("\\{Sid}");
    /**
     * Decides the layout of request-parameter entries in the query string built by
     * RestRequestBuilder.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * Exposed to the runtime through these annotations; failed requests raise the error types
     * supplied by RequestErrorTypeProvider. Nothing is returned, and callback carries the outcome.
     */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Delete Call")
    @Summary("Delete a Call record from your account. Once the record is deleted, it will no longer appear in the API and Account Portal logs.")
    @MediaType(value = "text/plain")
    public void delete20100401AccountsCallsJsonByAccountSidSid(@Config RestConfiguration config,
                                @Connection RestConnection connection,
                                @DisplayName("Account Sid")
                                @Summary("The SID of the [Account](https://www.twilio.com/docs/iam/api/account) that created the Call resource(s) to delete.")
                                String accountSid,
                                @DisplayName("Sid")
                                @Summary("The Twilio-provided Call SID that uniquely identifies the Call resource to delete")
                                String sid,
                                @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                StreamingHelper streamingHelper,
                                CompletionCallback<String, HttpResponseAttributes> callback) {
        // For accountSid AC1 and sid CA7 the replacements below yield
        // /2010-04-01/Accounts/AC1/Calls/CA7.json.
        String requestPath = "/2010-04-01/Accounts/{AccountSid}/Calls/{Sid}.json";
        requestPath = ACCOUNT_SID_PATTERN.matcher(requestPath).replaceAll(accountSid);
        // Applied after the account substitution, so a {Sid} sequence inside accountSid is
        // replaced too. replaceAll reads '$' and '\' in the inserted values as group references
        // and escapes.
        requestPath = SID_PATTERN.matcher(requestPath).replaceAll(sid);

    
        // Nothing besides the query format is configured: no body, content type or accept header
        // for this DELETE.
        RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.DELETE, parameters)
                   .setQueryParamFormat(QUERY_PARAM_FORMAT)
                   ;                 
        // Runs with the per-call response timeout from overrides. Unlike the create operations, it
        // goes through doVoidRequest without config, and the result reaches callback.
        doVoidRequest(connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }
    
}
