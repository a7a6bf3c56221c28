/*
 * Deletes one recording that belongs to a conference. It fills three identifiers into a path
 * template and builds a DELETE request against the connection's base URI with the caller's
 * non-entity parameters. It then hands the request to the inherited doVoidRequest. The flow learns
 * the outcome only through the completion callback, because the method returns nothing.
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
public class Delete20100401AccountsConferencesRecordingsJsonByAccountSidConferenceSidSidOperation extends BaseRestOperation {

  /**
   * Matches the literal {AccountSid}; the escaped brace keeps the regex engine from reading a
   * repetition count. It is compiled once and shared by all calls.
   */
  private static final Pattern ACCOUNT_SID_PATTERN = Pattern.compile("\\{AccountSid}");
  /**
   * Matches the literal {ConferenceSid} placeholder.
   */
  private static final Pattern CONFERENCE_SID_PATTERN = Pattern.compile("\\{ConferenceSid}");
  /**
   * The braces in the pattern mean it matches only a whole {Sid} token, never the tail of
   * {AccountSid} or {ConferenceSid}.
   */
  private static final Pattern SID_PATTERN = Pattern.compile("\\{Sid}");
  //Defines the format of the request parameters present in the URI.
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * This operation allows you to delete a recording from your Twilio account.
   *
   * @param accountSid The SID of the [Account](https://www.twilio.com/docs/iam/api/account) that created the Conference Recording resources to delete.
   * @param conferenceSid The Conference SID that identifies the conference associated with the recording to delete.
   * @param sid The Twilio-provided string that uniquely identifies the Conference Recording resource to delete.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Delete Conference Recording")
  @Summary("Delete a recording from your account")
  @MediaType("text/plain")
  public void delete20100401AccountsConferencesRecordingsJsonByAccountSidConferenceSidSid(
      @Config RestConfiguration config,
      @Connection RestConnection connection,
      @DisplayName("Account Sid")
      @Summary("The SID of the [Account](https://www.twilio.com/docs/iam/api/account) that created the Conference Recording resources to delete.")
      String accountSid,
      @DisplayName("Conference Sid")
      @Summary("The Conference SID that identifies the conference associated with the recording to delete.")
      String conferenceSid,
      @DisplayName("Sid")
      @Summary("The Twilio-provided string that uniquely identifies the Conference Recording resource to delete.")
      String sid,
      @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper,
      CompletionCallback<String, HttpResponseAttributes> callback) {

    // Each placeholder occurs once, so each replaceAll below rewrites exactly one path segment.
    String requestPath = "/2010-04-01/Accounts/{AccountSid}/Conferences/{ConferenceSid}/Recordings/{Sid}.json";

    // replaceAll treats $ and \ in the replacement specially, so a value containing them is not
    // inserted as written. A null value throws NullPointerException, since the placeholder is
    // always matched.
    requestPath = ACCOUNT_SID_PATTERN.matcher(requestPath).replaceAll(accountSid);
    // Substitution is sequential, so a {ConferenceSid} token inside the account value would also
    // be rewritten by this step.
    requestPath = CONFERENCE_SID_PATTERN.matcher(requestPath).replaceAll(conferenceSid);
    // Example: accountSid AC1, conferenceSid CF2 and sid RE3 produce
    // /2010-04-01/Accounts/AC1/Conferences/CF2/Recordings/RE3.json.
    requestPath = SID_PATTERN.matcher(requestPath).replaceAll(sid);

    //request is created
    final RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.DELETE, parameters)
                                                                                                    .setQueryParamFormat(QUERY_PARAM_FORMAT);

    // The timeout is taken in milliseconds from the per-operation overrides, and streamingHelper
    // and callback are passed through unchanged.
    doVoidRequest(connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
