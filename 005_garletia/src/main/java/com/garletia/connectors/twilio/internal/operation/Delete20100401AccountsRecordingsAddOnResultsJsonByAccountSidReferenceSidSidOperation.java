/*
 * Sends an HTTP DELETE for a single add-on result of a recording and reports the outcome
 * asynchronously. The one operation method fills the three placeholders of a fixed path template
 * from its string arguments, using one precompiled pattern per placeholder. It then passes the
 * finished path, the connection's base URI and the caller's request parameters to a
 * RestRequestBuilder. The inherited doVoidRequest sends the request and completes the
 * CompletionCallback, so the method itself returns nothing. The static patterns and the query
 * format are read-only and shared by every call.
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
 * The class keeps no instance fields of its own, and all request execution comes from
 * BaseRestOperation.
 */
public class Delete20100401AccountsRecordingsAddOnResultsJsonByAccountSidReferenceSidSidOperation extends BaseRestOperation {

    /**
     * The opening brace is escaped so that the regex matches the literal text {AccountSid} instead
     * of starting a repetition count. The closing brace needs no escape because it is literal on
     * its own.
     */
    private final static Pattern ACCOUNT_SID_PATTERN = Pattern.compile("\\{AccountSid}");
    private final static Pattern REFERENCE_SID_PATTERN = Pattern.compile("\\{ReferenceSid}");
    private final static Pattern SID_PATTERN = Pattern.compile("\\{Sid}");
    /**
     * Passed to the builder on every call so that query parameters from the Request Parameters
     * group are rendered in the MULTIMAP format.
     */
    private final static RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * Mule reads these annotations: errors are typed through RequestErrorTypeProvider, and the
     * operation's output media type is declared as text/plain.
     */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Delete Recording Add On Result")
    @Summary("Delete a result and purge all associated Payloads")
    @MediaType(value = "text/plain")
    public void delete20100401AccountsRecordingsAddOnResultsJsonByAccountSidReferenceSidSid(
                                                                                            @Config RestConfiguration config,
                                                                                            @Connection RestConnection connection,
                                                                                            @DisplayName("Account Sid") @Summary("The SID of the [Account](https://www.twilio.") String accountSid,
                                                                                            @DisplayName("Reference Sid") @Summary("The SID of the recording to which the result to delete belongs.") String referenceSid,
                                                                                            @DisplayName("Sid") @Summary("The Twilio-provided string that uniquely identifies the Recording AddOnResult resource to delete.") String sid,
                                                                                            @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                                                                            @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                                                            StreamingHelper streamingHelper,
                                                                                            CompletionCallback<String, HttpResponseAttributes> callback) {

        // Placeholders are filled in the order AccountSid, ReferenceSid, Sid. Each later pass
        // scans text that has already been substituted, so an argument that contains a later
        // placeholder is rewritten as well. For example, accountSid "A{Sid}" with sid "X" gives
        // /Accounts/AX/.
        String requestPath = "/2010-04-01/Accounts/{AccountSid}/Recordings/{ReferenceSid}/AddOnResults/{Sid}.json";
        // replaceAll treats $ and \ in the replacement as group references and escapes, so an
        // argument is inserted exactly as typed only when it contains neither. Because the
        // placeholder always matches, a null argument throws a NullPointerException here.
        requestPath = ACCOUNT_SID_PATTERN.matcher(requestPath).replaceAll(accountSid);
        requestPath = REFERENCE_SID_PATTERN.matcher(requestPath).replaceAll(referenceSid);
        // Worked example: accountSid AC1, referenceSid RE2 and sid XR3 yield
        // /2010-04-01/Accounts/AC1/Recordings/RE2/AddOnResults/XR3.json.
        requestPath = SID_PATTERN.matcher(requestPath).replaceAll(sid);


        // The builder pairs the connection's base URI with the relative path and the DELETE
        // method, and it carries the caller-supplied request parameters.
        RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.DELETE, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT);

        // doVoidRequest uses the response timeout from the overrides group. Because this method is
        // void, the result or error reaches the caller only through callback.
        doVoidRequest(connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);

    }

}
