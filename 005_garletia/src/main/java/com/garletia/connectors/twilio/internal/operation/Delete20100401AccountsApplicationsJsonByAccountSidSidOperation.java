/*
 * Sends a DELETE that removes one application, located by account SID and application SID, with no
 * body. The path template gets its account placeholder filled first and its Sid placeholder
 * second, using two precompiled patterns. The finished path goes to RestRequestBuilder with the
 * DELETE method and the non-entity request parameters. The inherited doVoidRequest runs the
 * request and reports through a String-typed completion callback, matching the text/plain output
 * media type.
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

public class Delete20100401AccountsApplicationsJsonByAccountSidSidOperation extends BaseRestOperation {

    /**
     * Literal {AccountSid}; the leading brace is escaped so the regex engine does not read it as a
     * quantifier.
     */
    private static final Pattern ACCOUNT_SID_PATTERN = Pattern.compile("\\{AccountSid}");
    /**
     * Requires a brace directly before Sid, so it never matches inside {AccountSid}.
     */
    private static final Pattern SID_PATTERN = Pattern.compile("\\{Sid}");
    /**
     * Chooses how the builder formats request-parameter entries in the query string.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * Registered with the runtime through these annotations; request failures map to
     * RequestErrorTypeProvider error types.
     */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Delete Application")
    @Summary("Delete the application by the specified application sid")
    @MediaType(value = "text/plain")
    public void delete20100401AccountsApplicationsJsonByAccountSidSid(@Config RestConfiguration config,
                                @Connection RestConnection connection,
                                @DisplayName("Account Sid")
                                @Summary("The SID of the [Account](https://www.twilio.com/docs/iam/api/account) that created the Application resources to delete.")
                                String accountSid,
                                @DisplayName("Sid")
                                @Summary("The Twilio-provided string that uniquely identifies the Application resource to delete.")
                                String sid,
                                @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                StreamingHelper streamingHelper,
                                CompletionCallback<String, HttpResponseAttributes> callback) {
        // For accountSid AC1 and sid AP9 the replacements below produce
        // /2010-04-01/Accounts/AC1/Applications/AP9.json.
        String requestPath = "/2010-04-01/Accounts/{AccountSid}/Applications/{Sid}.json";
        requestPath = ACCOUNT_SID_PATTERN.matcher(requestPath).replaceAll(accountSid);
        // Because this runs second, a {Sid} sequence carried in by accountSid would also be
        // replaced. The replacement strings are parsed by replaceAll, where '$' and '\' are
        // special.
        requestPath = SID_PATTERN.matcher(requestPath).replaceAll(sid);

    
        // No body, content type or accept header is set for this DELETE; only the query format is
        // configured.
        RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.DELETE, parameters)
                   .setQueryParamFormat(QUERY_PARAM_FORMAT)
                   ;                 
        // Sends with the response timeout from overrides; doVoidRequest hands the outcome to
        // callback, and config is not passed on.
        doVoidRequest(connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }
    
}
