/*
 * Sends a POST that updates one recording of a call and delivers the JSON reply asynchronously.
 * The operation method fills the three identifier placeholders of a fixed path template in turn.
 * It then builds a request on the connection's base URI with form-urlencoded and JSON headers plus
 * the caller's body stream, and hands it to the inherited doRequest with the configuration,
 * connection, timeout override and completion callback. The static patterns and query format are
 * read-only and shared by every invocation.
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
import com.garletia.connectors.twilio.internal.metadata.Create20100401AccountsCallsRecordingsJsonByAccountSidCallSidSidInputMetadataResolver;
import com.garletia.connectors.twilio.internal.metadata.Create20100401AccountsCallsRecordingsJsonByAccountSidCallSidSidOutputMetadataResolver;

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
 * Operation definition for the connector.
 *
 */
public class Create20100401AccountsCallsRecordingsJsonByAccountSidCallSidSidOperation extends BaseRestOperation {

  /**
   * Matches the literal text {AccountSid}; the brace is escaped so the regex engine does not parse
   * it as a repetition count. Pattern objects are immutable, so one compiled copy serves all
   * calls.
   */
  private final static Pattern ACCOUNT_SID_PATTERN = Pattern.compile("\\{AccountSid}");
  /**
   * Literal match for the {CallSid} placeholder, escaped the same way.
   */
  private final static Pattern CALL_SID_PATTERN = Pattern.compile("\\{CallSid}");
  /**
   * Literal match for {Sid}; it cannot hit inside {AccountSid} or {CallSid}, because there the
   * opening brace is not directly before "Sid".
   */
  private final static Pattern SID_PATTERN = Pattern.compile("\\{Sid}");

  /**
   * Query parameter format handed to the builder for the entries of the parameters group; fixed
   * for this operation.
   */
  private final static RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;


  /**
   * Registered with the runtime as an operation whose failures map to the error types from
   * RequestErrorTypeProvider, with output typed by the output resolver and body typed by the input
   * resolver. It returns nothing; the result arrives through the callback.
   */
  @Throws({RequestErrorTypeProvider.class})
  @DisplayName("Update Call Recording")
  @Summary("Changes the status of the recording to paused, stopped, or in-progress. Note: Pass `Twilio.")
  @MediaType("application/json")
  @OutputResolver(output = Create20100401AccountsCallsRecordingsJsonByAccountSidCallSidSidOutputMetadataResolver.class)
  public void create20100401AccountsCallsRecordingsJsonByAccountSidCallSidSid(@Config RestConfiguration config,
                                   @Connection RestConnection connection,
                                   @DisplayName("Account Sid")
                                   @Summary("The SID of the [Account](https://www.twilio.com/docs/iam/api/account) that created the Recording resource to update.")
                                   String accountSid,
                                   @DisplayName("Call Sid")
                                   @Summary("The [Call](https://www.twilio.com/docs/voice/api/call-resource) SID of the resource to update.")
                                   String callSid,
                                   @DisplayName("Sid")
                                   @Summary("The Twilio-provided string that uniquely identifies the Recording resource to update.")
                                   String sid,
                                   @Content(primary = true) @TypeResolver(Create20100401AccountsCallsRecordingsJsonByAccountSidCallSidSidInputMetadataResolver.class) TypedValue<InputStream> AccountsCallsRecordingsUpdateContent,
                                   @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                                   @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                   StreamingHelper streamingHelper,
                                   CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // For example, identifiers AC1, CA2 and RE3 turn this template into
    // /2010-04-01/Accounts/AC1/Calls/CA2/Recordings/RE3.json after the next three lines.
    String requestPath = "/2010-04-01/Accounts/{AccountSid}/Calls/{CallSid}/Recordings/{Sid}.json";
    // Matcher.replaceAll reads the value as replacement syntax, so a dollar sign or backslash in
    // it is not copied literally.
    requestPath = ACCOUNT_SID_PATTERN.matcher(requestPath).replaceAll(accountSid);
    // Runs on the path that already holds the account value, so text shaped like {CallSid} inside
    // that value would also be replaced here.
    requestPath = CALL_SID_PATTERN.matcher(requestPath).replaceAll(callSid);
    requestPath = SID_PATTERN.matcher(requestPath).replaceAll(sid);
    // POST carries the update; the header declares the body form-urlencoded, and the content
    // stream is passed here unchanged with the streaming type taken from the overrides.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
                     .setQueryParamFormat(QUERY_PARAM_FORMAT)
                     .addHeader("content-type",  "application/x-www-form-urlencoded")
                     .addHeader("accept",  "application/json")
                     .setBody(AccountsCallsRecordingsUpdateContent, overrides.getStreamingType());

    // doRequest gets the callback and streaming helper, so success or failure is reported there
    // rather than returned; the timeout is the override value in milliseconds.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
