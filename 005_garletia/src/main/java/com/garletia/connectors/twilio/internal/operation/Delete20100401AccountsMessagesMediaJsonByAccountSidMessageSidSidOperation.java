/*
 * Removes one media item attached to a message by sending a DELETE to a path with three
 * identifiers. The method fills the account, message and media placeholders in turn, each with its
 * own static pattern. It then builds the request from the connection's base URI, the DELETE method
 * and the request parameters, and passes it to the inherited doVoidRequest with the timeout
 * override and the callback. The only shared state is the set of static constants.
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
 * Deletes a Media resource belonging to a message of an account.
 */
public class Delete20100401AccountsMessagesMediaJsonByAccountSidMessageSidSidOperation
    extends BaseRestOperation {

  /**
   * Matches the literal {AccountSid}; the brace must be escaped, or Pattern.compile rejects the
   * expression.
   */
  private final static Pattern ACCOUNT_SID_PATTERN = Pattern.compile("\\{AccountSid}");
  /**
   * Matches only {MessageSid}, which differs from {Sid} by its prefix, so neither pattern touches
   * the other's placeholder.
   */
  private final static Pattern MESSAGE_SID_PATTERN = Pattern.compile("\\{MessageSid}");
  /**
   * Needs the leading brace: without it the pattern would also match the Sid} at the end of
   * {AccountSid} and {MessageSid}.
   */
  private final static Pattern SID_PATTERN = Pattern.compile("\\{Sid}");

  /**
   * Passed to setQueryParamFormat for every request, fixing the query format of this operation to
   * MULTIMAP.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Delete Media")
  @Summary("Delete media from your account. Once delete, you will no longer be billed")
  @MediaType("text/plain")
  public void delete20100401AccountsMessagesMediaJsonByAccountSidMessageSidSid(@Config RestConfiguration config,
      @Connection RestConnection connection,
      @DisplayName("Account Sid") @Summary("The SID of the [Account](https://www.twilio.com/docs/iam/api/account) that created the Media resource(s) to delete.") String accountSid,
      @DisplayName("Message Sid") @Summary("The SID of the Message resource that this Media resource belongs to.") String messageSid,
      @DisplayName("Sid") @Summary("The Twilio-provided string that uniquely identifies the Media resource to delete") String sid,
      @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper,
      CompletionCallback<String, HttpResponseAttributes> callback) {
    // Example: accountSid AC1, messageSid MM2 and sid ME3 yield
    // /2010-04-01/Accounts/AC1/Messages/MM2/Media/ME3.json.
    String requestPath = "/2010-04-01/Accounts/{AccountSid}/Messages/{MessageSid}/Media/{Sid}.json";
    // Each placeholder occurs once in the template, so replaceAll makes exactly one substitution
    // per line, and a null value throws NullPointerException.
    requestPath = ACCOUNT_SID_PATTERN.matcher(requestPath).replaceAll(accountSid);
    requestPath = MESSAGE_SID_PATTERN.matcher(requestPath).replaceAll(messageSid);
    requestPath = SID_PATTERN.matcher(requestPath).replaceAll(sid);
    // Builds against the connection's base URI, so the host comes from the connection while this
    // class supplies only the path.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.DELETE, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT);
    // This method returns nothing; completion and failure are both signalled through callback,
    // using the response timeout from the overrides group.
    doVoidRequest(connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}
