/*
 * Fetches an account's balance with an HTTP GET. It fills the single account placeholder of a
 * fixed path template. It then builds a GET request with a JSON accept header on the connection's
 * base URI. The inherited doRequest executes the request with the overrides' timeout and completes
 * the callback. The static pattern and format constant are shared across calls and carry no
 * per-call state.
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
import com.garletia.connectors.twilio.internal.metadata.Get20100401AccountsBalancejsonByAccountSidOutputMetadataResolver;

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

public class Get20100401AccountsBalancejsonByAccountSidOperation extends BaseRestOperation {

  /**
   * Only one placeholder exists in this template, so this is the sole pattern; the brace is
   * escaped to match it literally.
   */
  private final static Pattern ACCOUNT_SID_PATTERN = Pattern.compile("\\{AccountSid}");
  /**
   * Query-parameter format applied to the builder on each call.
   */
  private final static RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * The method returns nothing; the balance response arrives only through callback as a stream
   * with HTTP attributes, and failures are classified by RequestErrorTypeProvider.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Fetch Balance")
  @Summary("Fetch the balance for an Account based on Account Sid. Balance changes may not be reflected immediately.")
  @MediaType("application/json")
  @OutputResolver(output = Get20100401AccountsBalancejsonByAccountSidOutputMetadataResolver.class)
  public void get20100401AccountsBalancejsonByAccountSid(@Config RestConfiguration config, 
      @Connection RestConnection connection,
      @DisplayName("Account Sid") @Summary("The unique SID identifier of the Account.") String accountSid,
      
      //Connector configuration
      @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
      @ParameterGroup(name="Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback) {
  
    //Path parameters
    String requestPath = "/2010-04-01/Accounts/{AccountSid}/Balance.json";
    // Trace: accountSid "AC1" gives /2010-04-01/Accounts/AC1/Balance.json. With a single
    // substitution, no ordering concern applies. A dollar sign or backslash in the value is still
    // interpreted by replaceAll.
    requestPath = ACCOUNT_SID_PATTERN.matcher(requestPath).replaceAll(accountSid);
    
    // Joins the connection's base URI with the relative path, using GET and the caller's request
    // parameters; the accept header requests JSON.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
      .setQueryParamFormat(QUERY_PARAM_FORMAT)
      .addHeader("accept", "application/json");
    
    // The timeout is read from the overrides in milliseconds and passed with the builder to the
    // inherited doRequest, which completes callback.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }  
}
