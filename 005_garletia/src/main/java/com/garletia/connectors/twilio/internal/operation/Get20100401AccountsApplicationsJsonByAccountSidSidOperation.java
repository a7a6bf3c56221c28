/*
 * Fetches a single Application resource by account and application identifier with an HTTP GET.
 * The call fills both placeholders of a fixed path template in a set order. It builds a GET
 * request against the connection's base URI with the caller's request parameters and a JSON accept
 * header. It then delegates execution to the inherited doRequest, which completes the supplied
 * callback. The compiled patterns are static and immutable, so concurrent calls share them without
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
import com.garletia.connectors.twilio.internal.metadata.Get20100401AccountsApplicationsJsonByAccountSidSidOutputMetadataResolver;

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

public class Get20100401AccountsApplicationsJsonByAccountSidSidOperation extends BaseRestOperation {

  /**
   * Compiled once per class load; the escaped brace makes the pattern match the literal
   * placeholder {AccountSid} in the template below.
   */
  private final static Pattern ACCOUNT_SID_PATTERN = Pattern.compile("\\{AccountSid}");
  private final static Pattern SID_PATTERN = Pattern.compile("\\{Sid}");
  /**
   * Shared, unchanging query-parameter format applied to the builder on each invocation.
   */
  private final static RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Asynchronous operation: the result is delivered through callback as an InputStream plus
   * HttpResponseAttributes, never as a return value.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Fetch Application")
  @Summary("Fetch the application specified by the provided sid")
  @MediaType("application/json")
  @OutputResolver(output = Get20100401AccountsApplicationsJsonByAccountSidSidOutputMetadataResolver.class)
  public void get20100401AccountsApplicationsJsonByAccountSidSid(@Config RestConfiguration config, 
      @Connection RestConnection connection,
      @DisplayName("Account Sid") @Summary("The SID of the [Account](https://www.twilio.com/docs/iam/api/account) that created the Application resource to fetch.") String accountSid,
      @DisplayName("Sid") @Summary("The Twilio-provided string that uniquely identifies the Application resource to fetch.") String sid,
      
      //Connector configuration
      @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
      @ParameterGroup(name="Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback) {
  
    //Path parameters
    String requestPath = "/2010-04-01/Accounts/{AccountSid}/Applications/{Sid}.json";
    // The pattern always matches the template, so replaceAll uses the replacement: a null
    // accountSid throws NullPointerException here, before any request is built.
    requestPath = ACCOUNT_SID_PATTERN.matcher(requestPath).replaceAll(accountSid);
    // Runs after the account substitution. Example: accountSid "AC1" and sid "AP7" yield
    // /2010-04-01/Accounts/AC1/Applications/AP7.json. A dollar sign in sid is read by replaceAll
    // as a group reference, not copied.
    requestPath = SID_PATTERN.matcher(requestPath).replaceAll(sid);
    
    // The path is relative; the host part comes from connection.getBaseUri(), and the caller's
    // parameters group is passed through to the builder unchanged here.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
      .setQueryParamFormat(QUERY_PARAM_FORMAT)
      .addHeader("accept", "application/json");
    
    // The response timeout is taken from the overrides group as milliseconds; the streaming helper
    // lets doRequest expose the body as a stream to the callback.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }  
}
