/*
 * Sends an HTTP DELETE for one recording under an account and reports the outcome through a
 * completion callback. The operation method puts the two identifiers into a fixed path template
 * using two static patterns. It builds a DELETE request against the connection's base URI with the
 * caller's request parameters, then lets the inherited doVoidRequest execute it with the
 * configured response timeout.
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

/**
 * Only static constants live here, and BaseRestOperation supplies the request execution.
 */
public class Delete20100401AccountsRecordingsJsonByAccountSidSidOperation
    extends BaseRestOperation {

    /**
     * Escaping the opening brace makes the regex match the literal text {AccountSid} rather than a
     * repetition count.
     */
    private final static Pattern ACCOUNT_SID_PATTERN = Pattern.compile("\\{AccountSid}");
    private final static Pattern SID_PATTERN = Pattern.compile("\\{Sid}");
    /**
     * Every request from this class renders its query parameters in the MULTIMAP format.
     */
    private final static RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * Errors are typed by RequestErrorTypeProvider, and the output is declared as text/plain.
     */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Delete Recording")
    @Summary("Delete a recording from your account")
    @MediaType(value = "text/plain")
    public void delete20100401AccountsRecordingsJsonByAccountSidSid(
                                                                    @Config RestConfiguration config,
                                                                    @Connection RestConnection connection,
                                                                    @DisplayName("Account Sid") @Summary("The SID of the [Account](https://www.twilio.com/docs/iam/api/account) that created the Recording resources to delete.") String accountSid,
                                                                    @DisplayName("Sid") @Summary("The Twilio-provided string that uniquely identifies the Recording resource to delete.") String sid,
                                                                    @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                                                    @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                                    StreamingHelper streamingHelper,
                                                                    CompletionCallback<String, HttpResponseAttributes> callback) {

        // AccountSid is filled before Sid. An accountSid that itself contains {Sid} would
        // therefore also have that text replaced by the sid argument.
        String requestPath = "/2010-04-01/Accounts/{AccountSid}/Recordings/{Sid}.json";
        // replaceAll treats $ and \ in accountSid as replacement syntax rather than plain text. A
        // null value throws a NullPointerException because the placeholder always matches.
        requestPath = ACCOUNT_SID_PATTERN.matcher(requestPath).replaceAll(accountSid);
        // Worked example: accountSid AC1 and sid RE2 give
        // /2010-04-01/Accounts/AC1/Recordings/RE2.json.
        requestPath = SID_PATTERN.matcher(requestPath).replaceAll(sid);


        // The request combines the connection's base URI with the filled path and the DELETE
        // method, together with the caller-supplied parameters.
        RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.DELETE, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT);

        // The response timeout comes from the overrides group, and the result or error is passed
        // to callback rather than returned.
        doVoidRequest(connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);

    }

}
