/*
 * Deletes one connect-app by sending an HTTP DELETE to a path built from an account identifier and
 * an app identifier. The path is combined with the connection's base URI and the caller's
 * non-entity parameters in a RestRequestBuilder, and the inherited doVoidRequest sends it. The
 * void method passes the outcome to the flow only through the completion callback.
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
 * Delete an instance of a connect-app.
 */
public class Delete20100401AccountsConnectAppsJsonByAccountSidSidOperation extends BaseRestOperation {

  /**
   * Matches the literal {AccountSid}; escaping the brace keeps the regex engine from treating it
   * as a quantifier. It is compiled once and shared.
   */
  private static final Pattern ACCOUNT_SID_PATTERN = Pattern.compile("\\{AccountSid}");
  /**
   * Matches only the whole {Sid} token, because the braces are part of the pattern.
   */
  private static final Pattern SID_PATTERN = Pattern.compile("\\{Sid}");
  //Defines the format of the request parameters present in the URI.
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * This operation allows you to remove Connect App configuration.
   *
   * @param accountSid The SID of the [Account](https://www.twilio.com/docs/iam/api/account) that created the ConnectApp resource to fetch.
   * @param sid The Twilio-provided string that uniquely identifies the ConnectApp resource to fetch.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Delete Connect App")
  @Summary("Delete an instance of a connect-app")
  @MediaType("text/plain")
  public void delete20100401AccountsConnectAppsJsonByAccountSidSid(
      @Config RestConfiguration config,
      @Connection RestConnection connection,
      @DisplayName("Account Sid")
      @Summary("The SID of the [Account](https://www.twilio.com/docs/iam/api/account) that created the ConnectApp resource to fetch.")
      String accountSid,
      @DisplayName("Sid")
      @Summary("The Twilio-provided string that uniquely identifies the ConnectApp resource to fetch.")
      String sid,
      @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper,
      CompletionCallback<String, HttpResponseAttributes> callback) {

    // Both placeholders occur once, so each replacement below fills one segment.
    String requestPath = "/2010-04-01/Accounts/{AccountSid}/ConnectApps/{Sid}.json";

    // replaceAll interprets $ and \ in the value, so only values without them are copied verbatim.
    // An empty value leaves an empty segment, giving /2010-04-01/Accounts//ConnectApps/....
    requestPath = ACCOUNT_SID_PATTERN.matcher(requestPath).replaceAll(accountSid);
    // Example: accountSid AC1 and sid CN2 give /2010-04-01/Accounts/AC1/ConnectApps/CN2.json.
    requestPath = SID_PATTERN.matcher(requestPath).replaceAll(sid);

    //request is created
    final RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.DELETE, parameters)
                                                                                                    .setQueryParamFormat(QUERY_PARAM_FORMAT);

    // The response timeout comes in milliseconds from the connector overrides, and success or
    // failure reaches the caller only through the callback.
    doVoidRequest(connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
