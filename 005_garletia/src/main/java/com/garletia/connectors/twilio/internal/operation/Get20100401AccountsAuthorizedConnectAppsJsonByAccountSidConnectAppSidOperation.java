/*
 * Fetches one authorized connect app for an account with an HTTP GET. The account identifier and
 * connect app identifier are substituted into a fixed path template. A GET request with a JSON
 * accept header is then built on the connection's base URI. The request is handed, with the
 * overrides' timeout, to the inherited doRequest, which completes the callback. The static
 * patterns and format constant hold no per-call state and are shared across invocations.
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
import com.garletia.connectors.twilio.internal.metadata.Get20100401AccountsAuthorizedConnectAppsJsonByAccountSidConnectAppSidOutputMetadataResolver;

import java.io.InputStream;
import java.util.regex.Pattern;

import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

public class Get20100401AccountsAuthorizedConnectAppsJsonByAccountSidConnectAppSidOperation extends BaseRestOperation {

  /**
   * Literal match of {AccountSid}; the leading brace is escaped so it is not parsed as a
   * quantifier.
   */
  private final static Pattern ACCOUNT_SID_PATTERN = Pattern.compile("\\{AccountSid}");
  /**
   * Placeholder name differs from the other fetch operations: this template uses {ConnectAppSid}
   * rather than {Sid}, so the pattern must match that exact text.
   */
  private final static Pattern CONNECT_APP_SID_PATTERN = Pattern.compile("\\{ConnectAppSid}");
  /**
   * Fixed query-parameter format set on the builder for every request this operation sends.
   */
  private final static RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Declared void and completed through callback with the response stream and HTTP attributes;
   * errors raised during the request are classified by RequestErrorTypeProvider.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Fetch Authorized Connect App")
  @Summary("Fetch an instance of an authorized-connect-app")
  @MediaType("application/json")
  @OutputResolver(output = Get20100401AccountsAuthorizedConnectAppsJsonByAccountSidConnectAppSidOutputMetadataResolver.class)
  public void get20100401AccountsAuthorizedConnectAppsJsonByAccountSidConnectAppSid(@Config RestConfiguration config, 
      @Connection RestConnection connection,
      @DisplayName("Account Sid") @Summary("The SID of the [Account](https://www.twilio.com/docs/iam/api/account) that created the AuthorizedConnectApp resource to fetch.") String accountSid,
      @DisplayName("Connect App Sid") @Summary("The SID of the Connect App to fetch.") String connectAppSid,
      
      //Connector configuration
      @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
      @ParameterGroup(name="Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback) {
  
    //Path parameters
    String requestPath = "/2010-04-01/Accounts/{AccountSid}/AuthorizedConnectApps/{ConnectAppSid}.json";
    // Substitutes the account first; the value passes through Matcher.replaceAll, so a dollar sign
    // or backslash in it is interpreted rather than inserted literally.
    requestPath = ACCOUNT_SID_PATTERN.matcher(requestPath).replaceAll(accountSid);
    // Trace: accountSid "AC1" and connectAppSid "CN5" produce
    // /2010-04-01/Accounts/AC1/AuthorizedConnectApps/CN5.json. Text "{ConnectAppSid}" inside
    // accountSid would also be replaced, since this step runs afterwards.
    requestPath = CONNECT_APP_SID_PATTERN.matcher(requestPath).replaceAll(connectAppSid);
    
    // Combines the base URI from the connection with the relative path, the GET method and the
    // caller's request parameters. The accept header asks for JSON, matching the declared media
    // type.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
      .setQueryParamFormat(QUERY_PARAM_FORMAT)
      .addHeader("accept", "application/json");
    
    // Execution is left to the inherited doRequest, which receives the config, connection,
    // builder, timeout from overrides in milliseconds, and the streaming helper and callback.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }  
}
