/*
 * Sends an HTTP DELETE for one payload inside a recording's add-on result and hands the outcome
 * back through a completion callback. The operation method substitutes four identifiers into a
 * fixed path template one after another, each through its own static compiled pattern. The
 * resulting relative path, the connection's base URI, the DELETE method and the caller's request
 * parameters go into a RestRequestBuilder. The inherited doVoidRequest executes the request with
 * the override timeout. No state is kept between calls apart from the read-only static constants.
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
 * All sending, timeout handling and callback completion are inherited from BaseRestOperation, and
 * this class only shapes the path.
 */
public class Delete20100401AccountsRecordingsAddOnResultsPayloadsJsonByAccountSidReferenceSidAddOnResultSidSidOperation
    extends BaseRestOperation {

    /**
     * Each pattern escapes the opening brace so that the regex matches the literal placeholder
     * text, for example {AccountSid}, and nothing else.
     */
    private final static Pattern ACCOUNT_SID_PATTERN = Pattern.compile("\\{AccountSid}");
    private final static Pattern REFERENCE_SID_PATTERN = Pattern.compile("\\{ReferenceSid}");
    private final static Pattern ADD_ON_RESULT_SID_PATTERN = Pattern.compile("\\{AddOnResultSid}");
    /**
     * {Sid} does not occur inside {AddOnResultSid}, because the braces must sit directly around
     * Sid. The two patterns therefore never match the same text.
     */
    private final static Pattern SID_PATTERN = Pattern.compile("\\{Sid}");
    /**
     * Applied to every request from this class to select the MULTIMAP rendering for query
     * parameters in the Request Parameters group.
     */
    private final static RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * Errors raised by the request are mapped to types by RequestErrorTypeProvider, and the
     * declared output media type is text/plain.
     */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Delete Recording Add On Result Payload")
    @Summary("Delete a payload from the result along with all associated Data")
    @MediaType(value = "text/plain")
    public void delete20100401AccountsRecordingsAddOnResultsPayloadsJsonByAccountSidReferenceSidAddOnResultSidSid(
                                                                                                                   @Config RestConfiguration config,
                                                                                                                   @Connection RestConnection connection,
                                                                                                                   @DisplayName("Account Sid") @Summary("The SID of the [Account](https://www.twilio.") String accountSid,
                                                                                                                   @DisplayName("Reference Sid") @Summary("The SID of the recording to which the AddOnResult resource that contains the payloads to delete belongs.") String referenceSid,
                                                                                                                   @DisplayName("Add On Result Sid") @Summary("The SID of the AddOnResult to which the payloads to delete belongs.") String addOnResultSid,
                                                                                                                   @DisplayName("Sid") @Summary("The Twilio-provided string that uniquely identifies the Recording AddOnResult Payload resource to delete.") String sid,
                                                                                                                   @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                                                                                                   @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                                                                                   StreamingHelper streamingHelper,
                                                                                                                   CompletionCallback<String, HttpResponseAttributes> callback) {

        // The substitution order is AccountSid, ReferenceSid, AddOnResultSid, Sid. Later passes
        // also scan earlier inserted values, so an argument such as referenceSid "R{Sid}" would
        // have its {Sid} replaced by sid too.
        String requestPath = "/2010-04-01/Accounts/{AccountSid}/Recordings/{ReferenceSid}/AddOnResults/{AddOnResultSid}/Payloads/{Sid}.json";
        // Matcher.replaceAll treats $ and \ in the argument as replacement syntax, so only
        // arguments free of those characters appear exactly as passed. A null argument throws a
        // NullPointerException because the placeholder is always present.
        requestPath = ACCOUNT_SID_PATTERN.matcher(requestPath).replaceAll(accountSid);
        requestPath = REFERENCE_SID_PATTERN.matcher(requestPath).replaceAll(referenceSid);
        requestPath = ADD_ON_RESULT_SID_PATTERN.matcher(requestPath).replaceAll(addOnResultSid);
        // Worked example: AC1, RE2, AR3 and PL4 give
        // /2010-04-01/Accounts/AC1/Recordings/RE2/AddOnResults/AR3/Payloads/PL4.json.
        requestPath = SID_PATTERN.matcher(requestPath).replaceAll(sid);


        // The builder combines the base URI from the connection with the filled path, and the
        // caller's parameters supply any extra request values.
        RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.DELETE, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT);

        // The outcome, whether a success or an error typed by the provider above, is delivered
        // only through callback, since this method returns void.
        doVoidRequest(connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);

    }

}
