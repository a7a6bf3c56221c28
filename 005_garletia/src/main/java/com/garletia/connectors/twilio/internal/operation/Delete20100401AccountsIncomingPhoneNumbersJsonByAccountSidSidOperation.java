/*
 * Turns two identifiers into an HTTP DELETE for one phone-number resource and hands it off for
 * asynchronous execution. The method fills the placeholders of a fixed path template, combines
 * that path with the connection's base URI and the request parameters in a RestRequestBuilder,
 * then passes the builder to the inherited doVoidRequest. The static patterns and the query format
 * are shared by every call, and no other state is kept between calls.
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
 * Deletes an IncomingPhoneNumber resource of an account.
 */
public class Delete20100401AccountsIncomingPhoneNumbersJsonByAccountSidSidOperation
    extends BaseRestOperation {

  /**
   * The brace is escaped because a bare { followed by letters makes Pattern.compile throw; the
   * pattern is compiled once, and each call creates its own Matcher from it.
   */
  private final static Pattern ACCOUNT_SID_PATTERN = Pattern.compile("\\{AccountSid}");
  private final static Pattern SID_PATTERN = Pattern.compile("\\{Sid}");

  /**
   * Applied through setQueryParamFormat to every builder this operation creates, so each request
   * uses the same query format.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Delete Incoming Phone Number")
  @Summary("Delete a phone-numbers belonging to the account used to make the request.")
  @MediaType("text/plain")
  public void delete20100401AccountsIncomingPhoneNumbersJsonByAccountSidSid(@Config RestConfiguration config,
      @Connection RestConnection connection,
      @DisplayName("Account Sid") @Summary("The SID of the [Account](https://www.twilio.com/docs/iam/api/account) that created the IncomingPhoneNumber resources to delete.") String accountSid,
      @DisplayName("Sid") @Summary("The Twilio-provided string that uniquely identifies the IncomingPhoneNumber resource to delete.") String sid,
      @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper,
      CompletionCallback<String, HttpResponseAttributes> callback) {
    // Example: accountSid AC1 and sid PN2 make this
    // /2010-04-01/Accounts/AC1/IncomingPhoneNumbers/PN2.json; this method inserts the values as
    // given, without encoding them.
    String requestPath = "/2010-04-01/Accounts/{AccountSid}/IncomingPhoneNumbers/{Sid}.json";
    // The template always holds this placeholder, so a null accountSid makes replaceAll throw
    // NullPointerException before any request is built.
    requestPath = ACCOUNT_SID_PATTERN.matcher(requestPath).replaceAll(accountSid);
    requestPath = SID_PATTERN.matcher(requestPath).replaceAll(sid);
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.DELETE, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT);
    // Nothing is returned here; the outcome reaches the caller through callback, and the response
    // timeout is read from the per-call overrides.
    doVoidRequest(connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}
