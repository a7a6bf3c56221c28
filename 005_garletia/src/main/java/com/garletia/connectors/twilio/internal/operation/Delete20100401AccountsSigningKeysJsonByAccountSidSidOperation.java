/*
 * Sends an HTTP DELETE for one signing key of an account and reports the outcome through a
 * completion callback. Two placeholders in a fixed path template are filled from the arguments
 * using static patterns. The resulting request, built from the connection's base URI and the
 * caller's parameters, is run by the inherited doVoidRequest with the override timeout.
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
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

/**
 * Apart from shared static constants, this class contributes only path construction, and execution
 * comes from BaseRestOperation.
 */
public class Delete20100401AccountsSigningKeysJsonByAccountSidSidOperation
    extends BaseRestOperation {

    /**
     * The escaped opening brace makes the regex match the literal text {AccountSid}.
     */
    private final static Pattern ACCOUNT_SID_PATTERN = Pattern.compile("\\{AccountSid}");
    private final static Pattern SID_PATTERN = Pattern.compile("\\{Sid}");
    /**
     * This format governs how query parameters from the Request Parameters group are rendered on
     * every call.
     */
    private final static RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * Errors are typed through RequestErrorTypeProvider, and the declared output is text/plain.
     * The parameters below carry display names only, with no summaries.
     */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Delete Signing Key")
    @MediaType(value = "text/plain")
    public void delete20100401AccountsSigningKeysJsonByAccountSidSid(
                                                                     @Config RestConfiguration config,
                                                                     @Connection RestConnection connection,
                                                                     @DisplayName("Account Sid") String accountSid,
                                                                     @DisplayName("Sid") String sid,
                                                                     @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                                                     @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                                     StreamingHelper streamingHelper,
                                                                     CompletionCallback<String, HttpResponseAttributes> callback) {

        // AccountSid is substituted first. An accountSid that contains the text {Sid} is then also
        // rewritten by the next pass.
        String requestPath = "/2010-04-01/Accounts/{AccountSid}/SigningKeys/{Sid}.json";
        // replaceAll treats $ and \ in the argument as replacement syntax. A null argument throws
        // a NullPointerException because the placeholder always matches.
        requestPath = ACCOUNT_SID_PATTERN.matcher(requestPath).replaceAll(accountSid);
        // Worked example: accountSid AC1 and sid SK2 give
        // /2010-04-01/Accounts/AC1/SigningKeys/SK2.json.
        requestPath = SID_PATTERN.matcher(requestPath).replaceAll(sid);


        // The builder combines the connection's base URI with the path and the DELETE method,
        // together with the caller-supplied parameters.
        RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.DELETE, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT);

        // The outcome goes to callback, and the response timeout comes from the connector
        // overrides.
        doVoidRequest(connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);

    }

}
