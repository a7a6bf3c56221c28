/*
 * Sends a DELETE that removes one call feedback summary, named by an account SID and a summary
 * SID, without a request body. Two precompiled patterns fill the template placeholders, first the
 * account and then the Sid. The resulting path, the DELETE method and the non-entity request
 * parameters go into RestRequestBuilder. The inherited doVoidRequest sends the request and reports
 * through a callback typed for a String result, in line with the text/plain output media type.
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

public class Delete20100401AccountsCallsFeedbackSummaryJsonByAccountSidSidOperation extends BaseRestOperation {

    /**
     * Matches the literal {AccountSid}; the opening brace is escaped since a bare brace is regex
     * quantifier syntax.
     */
    private static final Pattern ACCOUNT_SID_PATTERN = Pattern.compile("\\{AccountSid}");
    /**
     * Needs the brace immediately before Sid, so it leaves {AccountSid} untouched.
     */
    private static final Pattern SID_PATTERN = Pattern.compile("\\{Sid}");
    /**
     * Tells the builder how query-string entries from the request parameters are laid out.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * The annotations expose this as a runtime operation with its display name, summary and output
     * media type; errors surface through RequestErrorTypeProvider.
     */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Delete Call Feedback Summary")
    @Summary("Delete a FeedbackSummary resource from a call")
    @MediaType(value = "text/plain")
    public void delete20100401AccountsCallsFeedbackSummaryJsonByAccountSidSid(@Config RestConfiguration config,
                                @Connection RestConnection connection,
                                @DisplayName("Account Sid")
                                @Summary("The unique id of the [Account](https://www.twilio.com/docs/iam/api/account) responsible for this resource.")
                                String accountSid,
                                @DisplayName("Sid")
                                @Summary("A 34 character string that uniquely identifies this resource.")
                                String sid,
                                @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                StreamingHelper streamingHelper,
                                CompletionCallback<String, HttpResponseAttributes> callback) {
        // With accountSid AC1 and sid FS3 the two replacements below give
        // /2010-04-01/Accounts/AC1/Calls/FeedbackSummary/FS3.json.
        String requestPath = "/2010-04-01/Accounts/{AccountSid}/Calls/FeedbackSummary/{Sid}.json";
        requestPath = ACCOUNT_SID_PATTERN.matcher(requestPath).replaceAll(accountSid);
        // The Sid pass comes after the account pass, so {Sid} text inside accountSid is also
        // rewritten. '$' and '\' in either value are interpreted by replaceAll rather than copied.
        requestPath = SID_PATTERN.matcher(requestPath).replaceAll(sid);

    
        // Bodyless DELETE: the builder gets only the query format, with no headers or content.
        RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.DELETE, parameters)
                   .setQueryParamFormat(QUERY_PARAM_FORMAT)
                   ;                 
        // The response timeout comes from overrides for this call. doVoidRequest, which takes no
        // config here, delivers the outcome through callback.
        doVoidRequest(connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }
    
}
