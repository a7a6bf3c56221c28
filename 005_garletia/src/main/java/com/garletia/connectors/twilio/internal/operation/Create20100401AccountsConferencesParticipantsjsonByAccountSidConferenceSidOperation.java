/*
 * Sends one POST request to the participants collection of an account's conference; the path ends
 * in Participants.json and has no participant segment. The operation method fills the account and
 * conference identifiers into a fixed template using static precompiled patterns. It passes the
 * path, request parameters, two headers and the content stream to a RestRequestBuilder, and hands
 * that builder to the inherited doRequest with the configuration, connection and response timeout.
 * The outcome reaches the caller through the completion callback, as the method returns nothing,
 * and the static constants are the only state shared between calls.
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
import com.garletia.connectors.twilio.internal.metadata.Create20100401AccountsConferencesParticipantsjsonByAccountSidConferenceSidInputMetadataResolver;
import com.garletia.connectors.twilio.internal.metadata.Create20100401AccountsConferencesParticipantsjsonByAccountSidConferenceSidOutputMetadataResolver;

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
 * Declares no instance fields of its own. doRequest from BaseRestOperation performs the send, and
 * this class only decides the path, headers and body.
 */
public class Create20100401AccountsConferencesParticipantsjsonByAccountSidConferenceSidOperation
    extends BaseRestOperation {

  /**
   * Matches the literal {AccountSid}. The opening brace is escaped so the regex engine does not
   * read it as a repetition quantifier. It is compiled once per class load and reused by every
   * call.
   */
  private static final Pattern ACCOUNT_SID_PATTERN = Pattern.compile("\\{AccountSid}");

  /**
   * Matches the literal {ConferenceSid}, the last placeholder in this template.
   */
  private static final Pattern CONFERENCE_SID_PATTERN = Pattern.compile("\\{ConferenceSid}");

  /**
   * Query parameter format applied to every request built here. It is private to this class, so
   * changing it affects only this operation.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Registers the operation with the Mule runtime. Config and connection are injected, and the two
   * identifiers are string parameters. The content is the primary payload typed by the input
   * TypeResolver, and the parameter groups carry request parameters and per-call overrides. Error
   * types come from RequestErrorTypeProvider and the output type from the OutputResolver.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Create Participant")
  @MediaType("application/json")
  @OutputResolver(
      output = Create20100401AccountsConferencesParticipantsjsonByAccountSidConferenceSidOutputMetadataResolver.class)
  public void create20100401AccountsConferencesParticipantsjsonByAccountSidConferenceSid(@Config RestConfiguration config,
                                                                                         @Connection RestConnection connection,
                                                                                         @DisplayName("Account Sid") @Summary("The SID of the [Account](https://www.twilio.com/docs/iam/api/account) that will create the resource.") String accountSid,
                                                                                         @DisplayName("Conference Sid") @Summary("The SID of the participant''s conference.") String conferenceSid,
                                                                                         @Content(
                                                                                             primary = true) @TypeResolver(
                                                                                                 Create20100401AccountsConferencesParticipantsjsonByAccountSidConferenceSidInputMetadataResolver.class) TypedValue<InputStream> AccountsConferencesParticipantsContent,
                                                                                         @ParameterGroup(
                                                                                             name = "Request Parameters") EntityRequestParameters parameters,
                                                                                         @ParameterGroup(
                                                                                             name = "Connector Overrides") ConfigurationOverrides overrides,
                                                                                         StreamingHelper streamingHelper,
                                                                                         CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // The template addresses the collection rather than one participant, so only two placeholders
    // need filling.
    String requestPath = "/2010-04-01/Accounts/{AccountSid}/Conferences/{ConferenceSid}/Participants.json";
    // Replacements run in order on the previous result and insert each value without URL encoding.
    // For example, accountSid AC1 and conferenceSid CF2 give
    // /2010-04-01/Accounts/AC1/Conferences/CF2/Participants.json.
    requestPath = ACCOUNT_SID_PATTERN.matcher(requestPath).replaceAll(accountSid);
    requestPath = CONFERENCE_SID_PATTERN.matcher(requestPath).replaceAll(conferenceSid);
    // POST goes to the connection's base URI plus the filled path, with the caller's request
    // parameters. The content type header declares form-urlencoded data, and the accept header
    // asks for JSON to match the declared output media type. The body is the content stream with
    // the streaming type from the overrides.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("content-type", "application/x-www-form-urlencoded")
        .addHeader("accept", "application/json")
        .setBody(AccountsConferencesParticipantsContent, overrides.getStreamingType());
    // The response timeout comes from the overrides in milliseconds. The callback receives the
    // response stream and HTTP attributes, because this method returns nothing.
    this.doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}
