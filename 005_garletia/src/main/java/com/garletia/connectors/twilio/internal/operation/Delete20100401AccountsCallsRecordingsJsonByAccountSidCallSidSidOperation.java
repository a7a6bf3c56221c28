/*
 * Sends an HTTP DELETE for one recording that belongs to a call, and reports the outcome
 * asynchronously. The three identifiers are put into a fixed path template. The path is then
 * combined with the connection's base URI and the caller's non-entity request parameters in a
 * RestRequestBuilder, which the inherited doVoidRequest sends. The method returns nothing, so the
 * response reaches the flow only through the completion callback.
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
 * Delete a recording from your account.
 */
public class Delete20100401AccountsCallsRecordingsJsonByAccountSidCallSidSidOperation extends BaseRestOperation {

  /**
   * Matches the literal text {AccountSid}; escaping the opening brace stops the regex engine from
   * reading it as a repetition count. The pattern is compiled once and shared by every call, which
   * works because Pattern is immutable.
   */
  private static final Pattern ACCOUNT_SID_PATTERN = Pattern.compile("\\{AccountSid}");
  /**
   * Matches the literal {CallSid} placeholder in the same way.
   */
  private static final Pattern CALL_SID_PATTERN = Pattern.compile("\\{CallSid}");
  /**
   * The braces are part of the pattern, so this matches only {Sid}, not the Sid} at the end of
   * {AccountSid} or {CallSid}.
   */
  private static final Pattern SID_PATTERN = Pattern.compile("\\{Sid}");
  //Defines the format of the request parameters present in the URI.
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * This operation allows you to delete a recording from your Twilio account.
   *
   * @param accountSid The SID of the [Account](https://www.twilio.com/docs/iam/api/account) that created the Recording resources to delete.
   * @param callSid The [Call](https://www.twilio.com/docs/voice/api/call-resource) SID of the resources to delete.
   * @param sid The Twilio-provided string that uniquely identifies the Recording resource to delete.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Delete Call Recording")
  @Summary("Delete a recording from your account")
  @MediaType("text/plain")
  public void delete20100401AccountsCallsRecordingsJsonByAccountSidCallSidSid(
      @Config RestConfiguration config,
      @Connection RestConnection connection,
      @DisplayName("Account Sid")
      @Summary("The SID of the [Account](https://www.twilio.com/docs/iam/api/account) that created the Recording resources to delete.")
      String accountSid,
      @DisplayName("Call Sid")
      @Summary("The [Call](https://www.twilio.com/docs/voice/api/call-resource) SID of the resources to delete.")
      String callSid,
      @DisplayName("Sid")
      @Summary("The Twilio-provided string that uniquely identifies the Recording resource to delete.")
      String sid,
      @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper,
      CompletionCallback<String, HttpResponseAttributes> callback) {

    // Each placeholder appears once in the template, so each replaceAll below makes exactly one
    // substitution.
    String requestPath = "/2010-04-01/Accounts/{AccountSid}/Calls/{CallSid}/Recordings/{Sid}.json";

    // Matcher.replaceAll reads $ and \ in the replacement as group references and escapes, so a
    // value goes in verbatim only when it contains neither. A null value throws
    // NullPointerException, because the placeholder is always found.
    requestPath = ACCOUNT_SID_PATTERN.matcher(requestPath).replaceAll(accountSid);
    // The substitutions run one after another on the rewritten path, so any {CallSid} text inside
    // the account value would also be replaced here.
    requestPath = CALL_SID_PATTERN.matcher(requestPath).replaceAll(callSid);
    // Example: accountSid AC1, callSid CA2 and sid RE3 give
    // /2010-04-01/Accounts/AC1/Calls/CA2/Recordings/RE3.json.
    requestPath = SID_PATTERN.matcher(requestPath).replaceAll(sid);

    //request is created
    final RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.DELETE, parameters)
                                                                                                    .setQueryParamFormat(QUERY_PARAM_FORMAT);

    // The response timeout is read in milliseconds from the per-operation overrides, and
    // streamingHelper and callback are passed through unchanged.
    doVoidRequest(connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
