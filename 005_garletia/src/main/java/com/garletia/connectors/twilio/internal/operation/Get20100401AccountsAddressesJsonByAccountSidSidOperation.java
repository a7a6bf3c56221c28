/*
 * Fetches a single Address resource with an HTTP GET. The two identifiers are spliced into a fixed
 * path template. A request builder is then assembled from the connection's base URI, that path and
 * the caller's request parameters. The inherited doRequest sends the request and completes the
 * callback. The static patterns and format constant are shared by every call and hold no per-call
 * state.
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
import com.garletia.connectors.twilio.internal.metadata.Get20100401AccountsAddressesJsonByAccountSidSidOutputMetadataResolver;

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

public class Get20100401AccountsAddressesJsonByAccountSidSidOperation extends BaseRestOperation {

  /**
   * Matches the literal text {AccountSid}; the opening brace is escaped so the regex engine reads
   * it as a character rather than the start of a quantifier.
   */
  private final static Pattern ACCOUNT_SID_PATTERN = Pattern.compile("\\{AccountSid}");
  private final static Pattern SID_PATTERN = Pattern.compile("\\{Sid}");
  /**
   * Handed to the builder on every call, so all requests from this operation format query
   * parameters the same way.
   */
  private final static RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * The method returns nothing: the response body stream and HTTP attributes reach the flow only
   * through callback, and request failures are typed by RequestErrorTypeProvider.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Fetch Address")  
  @MediaType("application/json")
  @OutputResolver(output = Get20100401AccountsAddressesJsonByAccountSidSidOutputMetadataResolver.class)
  public void get20100401AccountsAddressesJsonByAccountSidSid(@Config RestConfiguration config, 
      @Connection RestConnection connection,
      @DisplayName("Account Sid") @Summary("The SID of the [Account](https://www.twilio.com/docs/iam/api/account) that is responsible for the Address resource to fetch.") String accountSid,
      @DisplayName("Sid") @Summary("The Twilio-provided string that uniquely identifies the Address resource to fetch.") String sid,
      
      //Connector configuration
      @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
      @ParameterGroup(name="Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback) {
  
    //Path parameters
    String requestPath = "/2010-04-01/Accounts/{AccountSid}/Addresses/{Sid}.json";
    // The account placeholder is replaced first. Matcher.replaceAll reads a dollar sign or
    // backslash in the value as a group reference or escape, and no encoding is applied at this
    // step.
    requestPath = ACCOUNT_SID_PATTERN.matcher(requestPath).replaceAll(accountSid);
    // Trace: accountSid "AC1" and sid "AD2" give /2010-04-01/Accounts/AC1/Addresses/AD2.json.
    // Because this step runs second, any "{Sid}" text carried in by accountSid would be replaced
    // too.
    requestPath = SID_PATTERN.matcher(requestPath).replaceAll(sid);
    
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
      .setQueryParamFormat(QUERY_PARAM_FORMAT)
      .addHeader("accept", "application/json");
    
    // The timeout comes from the per-call overrides, already in milliseconds. doRequest, inherited
    // from BaseRestOperation, executes the built request and completes callback.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }  
}
