/*
 * Sends one POST request to a single recording under an account's conference, addressed by
 * account, conference and recording identifiers. The operation method replaces three placeholders
 * in a fixed path template using static precompiled patterns. It builds the request with the
 * caller's request parameters, a form-urlencoded content type, a JSON accept header and the
 * content stream, then passes the builder to the inherited doRequest with the configuration,
 * connection and response timeout from the overrides. The result comes back through the completion
 * callback, since the method returns nothing, and only the static constants are shared between
 * calls.
 */
package com.garletia.connectors.twilio.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.twilio.internal.metadata.Create20100401AccountsConferencesRecordingsJsonByAccountSidConferenceSidSidInputMetadataResolver;
import com.garletia.connectors.twilio.internal.metadata.Create20100401AccountsConferencesRecordingsJsonByAccountSidConferenceSidSidOutputMetadataResolver;

import java.io.InputStream;
import java.util.regex.Pattern;

import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.metadata.TypeResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.Content;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

/**
 * Declares no instance fields; the sending itself is inherited from BaseRestOperation through
 * doRequest.
 */
public class Create20100401AccountsConferencesRecordingsJsonByAccountSidConferenceSidSidOperation
    extends BaseRestOperation {

  /**
   * Matches the literal {AccountSid}. The escaped opening brace keeps the regex engine from
   * treating it as a repetition quantifier, and compiling it once at class load avoids recompiling
   * on each call.
   */
  private static final Pattern ACCOUNT_SID_PATTERN = Pattern.compile("\\{AccountSid}");

  /**
   * Matches the literal {ConferenceSid}, escaped and shared the same way.
   */
  private static final Pattern CONFERENCE_SID_PATTERN = Pattern.compile("\\{ConferenceSid}");

  /**
   * Matches the literal {Sid} only. The brace must come directly before Sid, so this pattern
   * cannot match inside {AccountSid} or {ConferenceSid}.
   */
  private static final Pattern SID_PATTERN = Pattern.compile("\\{Sid}");

  /**
   * Query parameter format given to the builder for every request of this operation.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Registers the operation with the Mule runtime. Config and connection are injected, and the
   * three identifiers are string parameters. The content stream is the primary payload with its
   * input type from the TypeResolver, and the two parameter groups hold request parameters and
   * per-call overrides. Failures are typed by RequestErrorTypeProvider and the output type by the
   * OutputResolver.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Update Conference Recording")
  @Summary("Changes the status of the recording to paused, stopped, or in-progress. Note: To use `Twilio.CURRENT`, pass it as recording sid.")
  @MediaType("application/json")
  @OutputResolver(
      output = Create20100401AccountsConferencesRecordingsJsonByAccountSidConferenceSidSidOutputMetadataResolver.class)
  public void create20100401AccountsConferencesRecordingsJsonByAccountSidConferenceSidSid(@Config RestConfiguration config,
                                                                                         @Connection RestConnection connection,
                                                                                         @DisplayName("Account Sid") @Summary("The SID of the [Account](https://www.twilio.com/docs/iam/api/account) that created the Conference Recording resource to update.") String accountSid,
                                                                                         @DisplayName("Conference Sid") @Summary("The Conference SID that identifies the conference associated with the recording to update.") String conferenceSid,
                                                                                         @DisplayName("Sid") @Summary("The Twilio-provided string that uniquely identifies the Conference Recording resource to update. Use `Twilio.") String sid,
                                                                                         @Content(
                                                                                             primary = true) @TypeResolver(
                                                                                                 Create20100401AccountsConferencesRecordingsJsonByAccountSidConferenceSidSidInputMetadataResolver.class) TypedValue<InputStream> AccountsCallsRecordingsUpdateContent,
                                                                                         @ParameterGroup(
                                                                                             name = "Request Parameters") EntityRequestParameters parameters,
                                                                                         @ParameterGroup(
                                                                                             name = "Connector Overrides") ConfigurationOverrides overrides,
                                                                                         StreamingHelper streamingHelper,
                                                                                         CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // The recording segment is the last placeholder and is filled from the sid argument.
    String requestPath = "/2010-04-01/Accounts/{AccountSid}/Conferences/{ConferenceSid}/Recordings/{Sid}.json";
    // Each replacement runs on the previous result and inserts its value without URL encoding. For
    // example, accountSid AC1, conferenceSid CF2 and sid Twilio.CURRENT give
    // /2010-04-01/Accounts/AC1/Conferences/CF2/Recordings/Twilio.CURRENT.json, with the dot and
    // letters passing through unchanged.
    requestPath = ACCOUNT_SID_PATTERN.matcher(requestPath).replaceAll(accountSid);
    requestPath = CONFERENCE_SID_PATTERN.matcher(requestPath).replaceAll(conferenceSid);
    // By this step the longer placeholders have already been replaced, so the {Sid} pattern sees
    // only the segment left for it.
    requestPath = SID_PATTERN.matcher(requestPath).replaceAll(sid);
    // POST goes to the connection's base URI with the filled path and the caller's request
    // parameters. The body is the content stream as supplied, labeled form-urlencoded, with the
    // streaming type taken from the overrides, and the response is requested as JSON.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("content-type", "application/x-www-form-urlencoded")
        .addHeader("accept", "application/json")
        .setBody(AccountsCallsRecordingsUpdateContent, overrides.getStreamingType());
    // doRequest gets the timeout in milliseconds from the overrides, along with the callback. The
    // callback is the only route for the response stream and HTTP attributes, since this method
    // returns nothing.
    this.doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}
