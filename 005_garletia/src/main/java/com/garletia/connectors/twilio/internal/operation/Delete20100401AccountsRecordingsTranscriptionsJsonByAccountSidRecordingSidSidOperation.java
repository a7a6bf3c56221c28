/*
 * Sends an HTTP DELETE for one transcription that belongs to a recording and reports back through
 * a completion callback. The operation method fills three placeholders in a fixed path template,
 * in a set order, using static compiled patterns. It then builds a DELETE request from the
 * connection's base URI, the filled path and the caller's request parameters. The inherited
 * doVoidRequest sends the request using the timeout from the connector overrides.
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
 * The class holds no per-instance fields, and sending and callback completion are inherited from
 * BaseRestOperation.
 */
public class Delete20100401AccountsRecordingsTranscriptionsJsonByAccountSidRecordingSidSidOperation
    extends BaseRestOperation {

    /**
     * Each pattern escapes the opening brace so that only the literal placeholder text, such as
     * {AccountSid}, is matched.
     */
    private final static Pattern ACCOUNT_SID_PATTERN = Pattern.compile("\\{AccountSid}");
    private final static Pattern RECORDING_SID_PATTERN = Pattern.compile("\\{RecordingSid}");
    /**
     * Because the braces sit directly around Sid, this pattern cannot match inside {RecordingSid}.
     */
    private final static Pattern SID_PATTERN = Pattern.compile("\\{Sid}");
    /**
     * Every call from this class uses this query-parameter format when the builder renders the
     * Request Parameters group.
     */
    private final static RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * Errors are typed through RequestErrorTypeProvider, and the output media type is text/plain.
     * Unlike some sibling operations, this method carries no summary.
     */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Delete Recording Transcription")
    @MediaType(value = "text/plain")
    public void delete20100401AccountsRecordingsTranscriptionsJsonByAccountSidRecordingSidSid(
                                                                                              @Config RestConfiguration config,
                                                                                              @Connection RestConnection connection,
                                                                                              @DisplayName("Account Sid") @Summary("The SID of the [Account](https://www.twilio.com/docs/iam/api/account) that created the Transcription resources to delete.") String accountSid,
                                                                                              @DisplayName("Recording Sid") @Summary("The SID of the [Recording](https://www.twilio.com/docs/voice/api/recording) that created the transcription to delete.") String recordingSid,
                                                                                              @DisplayName("Sid") @Summary("The Twilio-provided string that uniquely identifies the Transcription resource to delete.") String sid,
                                                                                              @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                                                                              @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                                                              StreamingHelper streamingHelper,
                                                                                              CompletionCallback<String, HttpResponseAttributes> callback) {

        // Substitution runs in the order AccountSid, RecordingSid, Sid. Each pass also rewrites
        // values inserted by earlier passes, so recordingSid "R{Sid}" with sid "T" becomes RT.
        String requestPath = "/2010-04-01/Accounts/{AccountSid}/Recordings/{RecordingSid}/Transcriptions/{Sid}.json";
        // Any $ or \ in an argument is read as replacement syntax by replaceAll, so only arguments
        // without them are inserted literally. A null argument throws a NullPointerException
        // because every placeholder is present.
        requestPath = ACCOUNT_SID_PATTERN.matcher(requestPath).replaceAll(accountSid);
        requestPath = RECORDING_SID_PATTERN.matcher(requestPath).replaceAll(recordingSid);
        // Worked example: AC1, RE2 and TR3 give
        // /2010-04-01/Accounts/AC1/Recordings/RE2/Transcriptions/TR3.json.
        requestPath = SID_PATTERN.matcher(requestPath).replaceAll(sid);


        // The builder joins the connection's base URI with the relative path and sets DELETE,
        // along with the caller-supplied parameters.
        RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.DELETE, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT);

        // The caller learns the result, or the typed error, only through callback, since nothing
        // is returned from this method.
        doVoidRequest(connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);

    }

}
