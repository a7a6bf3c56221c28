/*
 * Removes one participant from a conference by sending an HTTP DELETE and reporting the outcome
 * asynchronously. The account, conference and call identifiers are written into a path template in
 * a fixed order. The path, the connection's base URI and the caller's non-entity parameters go
 * into a RestRequestBuilder, and the inherited doVoidRequest sends it. Because the method is void,
 * success or failure is seen only through the completion callback.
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
 * Kick a participant from a given conference.
 */
public class Delete20100401AccountsConferencesParticipantsJsonByAccountSidConferenceSidCallSidOperation extends BaseRestOperation {

  /**
   * Matches the literal {AccountSid}; the leading brace is escaped so the regex engine does not
   * treat it as a quantifier. It is compiled once as a shared constant for every invocation.
   */
  private static final Pattern ACCOUNT_SID_PATTERN = Pattern.compile("\\{AccountSid}");
  /**
   * Matches the literal {ConferenceSid} placeholder.
   */
  private static final Pattern CONFERENCE_SID_PATTERN = Pattern.compile("\\{ConferenceSid}");
  /**
   * Despite the name, the value substituted here fills the final Participants segment, not a Calls
   * segment.
   */
  private static final Pattern CALL_SID_PATTERN = Pattern.compile("\\{CallSid}");
  //Defines the format of the request parameters present in the URI.
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * This operation allows you to kick a participant from a given conference.
   *
   * @param accountSid The SID of the [Account](https://www.twilio.com/docs/iam/api/account) that created the Participant resources to delete.
   * @param conferenceSid The SID of the conference with the participants to delete.
   * @param callSid The [Call](https://www.twilio.com/docs/voice/api/call-resource) SID or label of the participant to delete.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Delete Participant")
  @Summary("Kick a participant from a given conference")
  @MediaType("text/plain")
  public void delete20100401AccountsConferencesParticipantsJsonByAccountSidConferenceSidCallSid(
      @Config RestConfiguration config,
      @Connection RestConnection connection,
      @DisplayName("Account Sid")
      @Summary("The SID of the [Account](https://www.twilio.com/docs/iam/api/account) that created the Participant resources to delete.")
      String accountSid,
      @DisplayName("Conference Sid")
      @Summary("The SID of the conference with the participants to delete.")
      String conferenceSid,
      @DisplayName("Call Sid")
      @Summary("The [Call](https://www.twilio.com/docs/voice/api/call-resource) SID or label of the participant to delete.")
      String callSid,
      @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper,
      CompletionCallback<String, HttpResponseAttributes> callback) {

    // Each of the three placeholders occurs exactly once, so each replacement below changes one
    // segment.
    String requestPath = "/2010-04-01/Accounts/{AccountSid}/Conferences/{ConferenceSid}/Participants/{CallSid}.json";

    // Because this uses replaceAll, $ or \ in the value is treated as replacement syntax rather
    // than copied. A null value throws NullPointerException, since the match always exists.
    requestPath = ACCOUNT_SID_PATTERN.matcher(requestPath).replaceAll(accountSid);
    // Replacements act on the already rewritten string, so placeholder text inside accountSid
    // would be substituted again here.
    requestPath = CONFERENCE_SID_PATTERN.matcher(requestPath).replaceAll(conferenceSid);
    // Example: accountSid AC1, conferenceSid CF2 and callSid CA3 give
    // /2010-04-01/Accounts/AC1/Conferences/CF2/Participants/CA3.json.
    requestPath = CALL_SID_PATTERN.matcher(requestPath).replaceAll(callSid);

    //request is created
    final RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.DELETE, parameters)
                                                                                                    .setQueryParamFormat(QUERY_PARAM_FORMAT);

    // The timeout comes from the connector overrides in milliseconds, and the callback receives
    // the result, because the method itself returns nothing.
    doVoidRequest(connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
