/*
 * Removes one caller-id record from an account with a DELETE whose path is built from the account
 * and record identifiers. The method substitutes both identifiers into a fixed template and feeds
 * the resulting path, the connection's base URI and the request parameters into a
 * RestRequestBuilder. It then delegates sending and response handling to the inherited
 * doVoidRequest, which is given the completion callback. The static patterns and the format
 * constant are the only state, and all calls share them.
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
 * Deletes an OutgoingCallerId resource of an account.
 */
public class Delete20100401AccountsOutgoingCallerIdsJsonByAccountSidSidOperation
    extends BaseRestOperation {

  /**
   * Each call makes a fresh Matcher from this shared pattern; escaping the brace lets the
   * placeholder compile as plain text.
   */
  private final static Pattern ACCOUNT_SID_PATTERN = Pattern.compile("\\{AccountSid}");
  /**
   * Cannot match inside {AccountSid}, because that token has no brace directly before Sid.
   */
  private final static Pattern SID_PATTERN = Pattern.compile("\\{Sid}");

  /**
   * Every builder here receives this format, so query parameters are laid out the same way on
   * every call.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Delete Outgoing Caller Id")
  @Summary("Delete the caller-id specified from the account")
  @MediaType("text/plain")
  public void delete20100401AccountsOutgoingCallerIdsJsonByAccountSidSid(@Config RestConfiguration config,
      @Connection RestConnection connection,
      @DisplayName("Account Sid") @Summary("The SID of the [Account](https://www.twilio.com/docs/iam/api/account) that created the OutgoingCallerId resources to delete.") String accountSid,
      @DisplayName("Sid") @Summary("The Twilio-provided string that uniquely identifies the OutgoingCallerId resource to delete.") String sid,
      @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper,
      CompletionCallback<String, HttpResponseAttributes> callback) {
    // With accountSid AC4 and sid PN8, the finished path reads
    // /2010-04-01/Accounts/AC4/OutgoingCallerIds/PN8.json.
    String requestPath = "/2010-04-01/Accounts/{AccountSid}/OutgoingCallerIds/{Sid}.json";
    requestPath = ACCOUNT_SID_PATTERN.matcher(requestPath).replaceAll(accountSid);
    // This runs after the account substitution on the same string, so the path is complete only
    // after both lines.
    requestPath = SID_PATTERN.matcher(requestPath).replaceAll(sid);
    // DELETE goes to the connection's base URI joined with the filled path, and the caller's
    // request parameters travel with it.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.DELETE, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT);
    // The callback, typed String and HttpResponseAttributes, delivers the outcome; the timeout
    // comes from the overrides.
    doVoidRequest(connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}
