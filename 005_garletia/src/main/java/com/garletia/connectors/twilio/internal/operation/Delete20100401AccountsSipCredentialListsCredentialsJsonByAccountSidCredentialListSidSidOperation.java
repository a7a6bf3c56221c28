/*
 * Sends an HTTP DELETE for one credential in a SIP credential list and returns the outcome through
 * a completion callback. The operation method fills three placeholders of a fixed path template
 * one after another, each through a precompiled static pattern. It then builds a DELETE request on
 * the connection's base URI with the caller's request parameters. The inherited doVoidRequest
 * executes the request using the timeout from the connector overrides group.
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
 * No instance state is declared here, and request execution and callback handling come from
 * BaseRestOperation.
 */
public class Delete20100401AccountsSipCredentialListsCredentialsJsonByAccountSidCredentialListSidSidOperation
    extends BaseRestOperation {

    /**
     * Each pattern escapes the opening brace so that only the literal placeholder text, such as
     * {AccountSid}, is matched.
     */
    private final static Pattern ACCOUNT_SID_PATTERN = Pattern.compile("\\{AccountSid}");
    private final static Pattern CREDENTIAL_LIST_SID_PATTERN = Pattern.compile("\\{CredentialListSid}");
    /**
     * This pattern cannot match inside {CredentialListSid}, because the braces must directly
     * enclose Sid.
     */
    private final static Pattern SID_PATTERN = Pattern.compile("\\{Sid}");
    /**
     * Every request from this class renders its Request Parameters query values in the MULTIMAP
     * format.
     */
    private final static RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * Errors are typed through RequestErrorTypeProvider, and the output media type is declared as
     * text/plain.
     */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Delete Sip Credential")
    @Summary("Delete a credential resource.")
    @MediaType(value = "text/plain")
    public void delete20100401AccountsSipCredentialListsCredentialsJsonByAccountSidCredentialListSidSid(
                                                                                                        @Config RestConfiguration config,
                                                                                                        @Connection RestConnection connection,
                                                                                                        @DisplayName("Account Sid") @Summary("The unique id of the Account that is responsible for this resource.") String accountSid,
                                                                                                        @DisplayName("Credential List Sid") @Summary("The unique id that identifies the credential list that contains the desired credentials.") String credentialListSid,
                                                                                                        @DisplayName("Sid") @Summary("The unique id that identifies the resource to delete.") String sid,
                                                                                                        @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                                                                                        @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                                                                        StreamingHelper streamingHelper,
                                                                                                        CompletionCallback<String, HttpResponseAttributes> callback) {

        // The fill order is AccountSid, CredentialListSid, Sid. Later passes also scan values
        // inserted earlier, so credentialListSid "CL{Sid}" with sid "X" becomes CLX in the path.
        String requestPath = "/2010-04-01/Accounts/{AccountSid}/SIP/CredentialLists/{CredentialListSid}/Credentials/{Sid}.json";
        // replaceAll treats $ and \ in an argument as group references and escapes, so only
        // arguments without them appear exactly as given. A null argument throws a
        // NullPointerException because each placeholder is present.
        requestPath = ACCOUNT_SID_PATTERN.matcher(requestPath).replaceAll(accountSid);
        requestPath = CREDENTIAL_LIST_SID_PATTERN.matcher(requestPath).replaceAll(credentialListSid);
        // Worked example: AC1, CL2 and CR3 give
        // /2010-04-01/Accounts/AC1/SIP/CredentialLists/CL2/Credentials/CR3.json.
        requestPath = SID_PATTERN.matcher(requestPath).replaceAll(sid);


        // The builder joins the connection's base URI with the filled path under the DELETE method
        // and carries the caller-supplied parameters.
        RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.DELETE, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT);

        // Because this method returns void, the result or typed error reaches the caller only
        // through callback.
        doVoidRequest(connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);

    }

}
