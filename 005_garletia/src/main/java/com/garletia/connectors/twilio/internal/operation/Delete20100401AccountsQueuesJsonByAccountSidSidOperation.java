/*
 * Sends an HTTP DELETE for one queue, identified by an account identifier and a queue identifier
 * placed into the request path. The method fills the template's two placeholders in sequence. It
 * wraps the path, the connection's base URI and the request parameters in a RestRequestBuilder
 * configured with the shared query format. The builder then goes to the inherited doVoidRequest,
 * which reports the result through the callback. Nothing beyond the static constants persists
 * between calls.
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
 * Deletes a Queue resource of an account.
 */
public class Delete20100401AccountsQueuesJsonByAccountSidSidOperation
    extends BaseRestOperation {

  /**
   * Compiled once and shared; escaping the brace keeps Pattern.compile from treating {AccountSid}
   * as an invalid repetition.
   */
  private final static Pattern ACCOUNT_SID_PATTERN = Pattern.compile("\\{AccountSid}");
  /**
   * The brace prefix confines matches to the {Sid} placeholder and leaves {AccountSid} alone.
   */
  private final static Pattern SID_PATTERN = Pattern.compile("\\{Sid}");

  /**
   * Set on each builder so that queries for this operation use the MULTIMAP format.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Delete Queue")
  @Summary("Remove an empty queue")
  @MediaType("text/plain")
  public void delete20100401AccountsQueuesJsonByAccountSidSid(@Config RestConfiguration config,
      @Connection RestConnection connection,
      @DisplayName("Account Sid") @Summary("The SID of the [Account](https://www.twilio.com/docs/iam/api/account) that created the Queue resource to delete.") String accountSid,
      @DisplayName("Sid") @Summary("The Twilio-provided string that uniquely identifies the Queue resource to delete") String sid,
      @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper,
      CompletionCallback<String, HttpResponseAttributes> callback) {
    // Example: accountSid AC5 and sid QU7 turn this into /2010-04-01/Accounts/AC5/Queues/QU7.json.
    String requestPath = "/2010-04-01/Accounts/{AccountSid}/Queues/{Sid}.json";
    // The placeholder is always present, so a null accountSid makes replaceAll throw
    // NullPointerException here.
    requestPath = ACCOUNT_SID_PATTERN.matcher(requestPath).replaceAll(accountSid);
    requestPath = SID_PATTERN.matcher(requestPath).replaceAll(sid);
    // Combines the connection's base URI, the path and DELETE with the caller's parameters; no
    // request body is built.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.DELETE, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT);
    // Nothing is returned; the callback carries success or error, and the timeout comes from the
    // overrides.
    doVoidRequest(connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}
