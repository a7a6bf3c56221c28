/*
 * Sends one POST request to the path of a single participant in an account's conference, with the
 * call identifier as the last path segment, and hands the outcome to the Mule runtime. The one
 * operation method fills three identifiers into a fixed path template using static precompiled
 * patterns. It then gives the finished path, the caller's request parameters, two headers and the
 * content stream to a RestRequestBuilder. The inherited doRequest sends that builder with the
 * configuration, connection and response timeout, and the result arrives through the completion
 * callback because the method returns nothing.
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
import com.garletia.connectors.twilio.internal.metadata.Create20100401AccountsConferencesParticipantsJsonByAccountSidConferenceSidCallSidInputMetadataResolver;
import com.garletia.connectors.twilio.internal.metadata.Create20100401AccountsConferencesParticipantsJsonByAccountSidConferenceSidCallSidOutputMetadataResolver;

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
 * The sending is inherited from BaseRestOperation through doRequest, and this class declares no
 * instance fields of its own. Each call therefore works only from its arguments and the static
 * constants below.
 */
public class Create20100401AccountsConferencesParticipantsJsonByAccountSidConferenceSidCallSidOperation
    extends BaseRestOperation {

  /**
   * Matches the literal text {AccountSid}. The opening brace is escaped because a bare one would
   * be read as the start of a repetition quantifier, while the closing brace needs no escape. It
   * is compiled once when the class loads and reused by every call, since a Pattern is immutable.
   */
  private static final Pattern ACCOUNT_SID_PATTERN = Pattern.compile("\\{AccountSid}");

  /**
   * Matches the literal text {ConferenceSid}, escaped and shared the same way as the account
   * pattern.
   */
  private static final Pattern CONFERENCE_SID_PATTERN = Pattern.compile("\\{ConferenceSid}");

  /**
   * Matches the literal text {CallSid}, the last placeholder in the template.
   */
  private static final Pattern CALL_SID_PATTERN = Pattern.compile("\\{CallSid}");

  /**
   * Handed to setQueryParamFormat on every request this class builds, so all calls share one query
   * parameter format. The constant is private to this class, so changing it affects only this
   * operation.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Declares the operation to the Mule runtime. The config and connection are injected, and the
   * three identifiers are plain string parameters. The content is the primary payload, with its
   * input type supplied by the TypeResolver, and the two parameter groups gather request
   * parameters and per-call overrides. Errors are typed by RequestErrorTypeProvider and the output
   * type comes from the OutputResolver.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Update Participant")
  @Summary("Update the properties of the participant")
  @MediaType("application/json")
  @OutputResolver(
      output = Create20100401AccountsConferencesParticipantsJsonByAccountSidConferenceSidCallSidOutputMetadataResolver.class)
  public void create20100401AccountsConferencesParticipantsJsonByAccountSidConferenceSidCallSid(@Config RestConfiguration config,
                                                                                                @Connection RestConnection connection,
                                                                                                @DisplayName("Account Sid") @Summary("The SID of the [Account](https://www.twilio.com/docs/iam/api/account) that created the Participant resources to update.") String accountSid,
                                                                                                @DisplayName("Conference Sid") @Summary("The SID of the conference with the participant to update.") String conferenceSid,
                                                                                                @DisplayName("Call Sid") @Summary("The [Call](https://www.twilio.com/docs/voice/api/call-resource) SID or label of the participant to update.") String callSid,
                                                                                                @Content(
                                                                                                    primary = true) @TypeResolver(
                                                                                                        Create20100401AccountsConferencesParticipantsJsonByAccountSidConferenceSidCallSidInputMetadataResolver.class) TypedValue<InputStream> AccountsConferencesParticipantsUpdateContent,
                                                                                                @ParameterGroup(
                                                                                                    name = "Request Parameters") EntityRequestParameters parameters,
                                                                                                @ParameterGroup(
                                                                                                    name = "Connector Overrides") ConfigurationOverrides overrides,
                                                                                                StreamingHelper streamingHelper,
                                                                                                CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // Each placeholder appears once in the template, so each replacement below changes exactly one
    // segment.
    String requestPath = "/2010-04-01/Accounts/{AccountSid}/Conferences/{ConferenceSid}/Participants/{CallSid}.json";
    // Each step rewrites the result of the previous one and inserts its value without URL
    // encoding, so a value inserted early is still scanned by the later patterns. For example,
    // accountSid AC1, conferenceSid CF2 and callSid CA3 yield
    // /2010-04-01/Accounts/AC1/Conferences/CF2/Participants/CA3.json.
    requestPath = ACCOUNT_SID_PATTERN.matcher(requestPath).replaceAll(accountSid);
    requestPath = CONFERENCE_SID_PATTERN.matcher(requestPath).replaceAll(conferenceSid);
    requestPath = CALL_SID_PATTERN.matcher(requestPath).replaceAll(callSid);
    // Builds the request against the connection's base URI with the POST method and the caller's
    // request parameters. It then adds the query format, a form-urlencoded content type, a JSON
    // accept header matching the declared output media type, and the content stream with the
    // streaming type chosen in the overrides. Nothing here converts the stream, so the content
    // type header describes whatever bytes the caller supplied.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("content-type", "application/x-www-form-urlencoded")
        .addHeader("accept", "application/json")
        .setBody(AccountsConferencesParticipantsUpdateContent, overrides.getStreamingType());
    // doRequest takes the response timeout from the overrides in milliseconds. It is also passed
    // the callback, which is how the response stream and its HTTP attributes reach the caller,
    // since this method returns nothing.
    this.doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}
