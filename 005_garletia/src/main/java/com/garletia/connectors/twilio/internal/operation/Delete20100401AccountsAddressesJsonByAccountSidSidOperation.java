/*
 * Sends a DELETE for one address resource, named by an account SID and an address SID, with no
 * request body. Two static patterns fill the placeholders of the path template in turn. The
 * builder gets the DELETE method and the non-entity request parameters, and the inherited
 * doVoidRequest sends it and reports through a callback typed for a String result. No content type
 * or accept header is set, and the declared output media type is text/plain.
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

public class Delete20100401AccountsAddressesJsonByAccountSidSidOperation extends BaseRestOperation {

    /**
     * Escaped opening brace because a bare brace starts a regex quantifier.
     */
    private static final Pattern ACCOUNT_SID_PATTERN = Pattern.compile("\\{AccountSid}");
    /**
     * Needs the brace right before Sid, so it cannot match inside {AccountSid}; each pattern
     * touches only its own placeholder.
     */
    private static final Pattern SID_PATTERN = Pattern.compile("\\{Sid}");
    /**
     * Tells the builder how request-parameter entries are written into the query string.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Delete Address")
    @MediaType(value = "text/plain")
    public void delete20100401AccountsAddressesJsonByAccountSidSid(@Config RestConfiguration config,
                                @Connection RestConnection connection,
                                @DisplayName("Account Sid")
                                @Summary("The SID of the [Account](https://www.twilio.com/docs/iam/api/account) that is responsible for the Address resource to delete.")
                                String accountSid,
                                @DisplayName("Sid")
                                @Summary("The Twilio-provided string that uniquely identifies the Address resource to delete.")
                                String sid,
                                @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                StreamingHelper streamingHelper,
                                CompletionCallback<String, HttpResponseAttributes> callback) {
        // With accountSid AC1 and sid AD2 the two replacements below yield
        // /2010-04-01/Accounts/AC1/Addresses/AD2.json.
        String requestPath = "/2010-04-01/Accounts/{AccountSid}/Addresses/{Sid}.json";
        requestPath = ACCOUNT_SID_PATTERN.matcher(requestPath).replaceAll(accountSid);
        // Runs after the account substitution, so any {Sid} text that accountSid brought in is
        // replaced as well. replaceAll treats '$' and '\' in either value as group references and
        // escapes.
        requestPath = SID_PATTERN.matcher(requestPath).replaceAll(sid);

    
        // NonEntityRequestParameters suits a bodyless call; only the query format is set, and no
        // headers are added.
        RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.DELETE, parameters)
                   .setQueryParamFormat(QUERY_PARAM_FORMAT)
                   ;                 
        // Unlike the create operations' doRequest, doVoidRequest receives no config. The per-call
        // timeout comes from overrides, and the result reaches callback.
        doVoidRequest(connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }
    
}
