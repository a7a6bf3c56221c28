/*
 * Creates a new signing key for a Twilio account by sending a POST whose result arrives
 * asynchronously. The account identifier is substituted into a fixed path. A request is then
 * assembled from the connection's base URI, the request parameters, form and JSON headers and the
 * supplied body stream. The inherited doRequest sends it with the timeout and streaming settings
 * from the overrides group. The compiled pattern and query format are static and shared by every
 * invocation.
 */
package com.garletia.connectors.twilio.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.twilio.internal.metadata.Create20100401AccountsSigningKeysjsonByAccountSidInputMetadataResolver;
import com.garletia.connectors.twilio.internal.metadata.Create20100401AccountsSigningKeysjsonByAccountSidOutputMetadataResolver;

import java.io.InputStream;
import java.util.regex.Pattern;

import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.metadata.TypeResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.Content;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

/**
 * Create a new Signing Key for the account making the request.
 *
 */
public class Create20100401AccountsSigningKeysjsonByAccountSidOperation extends BaseRestOperation {

  /**
   * Matches the literal {AccountSid} text; the opening brace is escaped because an unescaped one
   * would start a regex quantifier.
   */
  private static final Pattern ACCOUNT_SID_PATTERN = Pattern.compile("\\{AccountSid}");

  /**
   * Query parameter layout applied by the builder on every request this class sends.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;
  
  /**
   * The method returns void, so the new key's JSON response and HTTP attributes reach the flow
   * only through callback. Input and output metadata come from the two resolvers named in the
   * annotations.
   */
  @Throws({RequestErrorTypeProvider.class})
  @DisplayName("Create New Signing Key")
  @Summary("Create a new Signing Key for the account making the request.")
  @MediaType(value = MediaType.APPLICATION_JSON)
  @OutputResolver(output = Create20100401AccountsSigningKeysjsonByAccountSidOutputMetadataResolver.class)
  public void create20100401AccountsSigningKeysjsonByAccountSid(
      @Config RestConfiguration config,
      @Connection RestConnection connection,
      
      @DisplayName("Account Sid")
      @Summary("The SID of the [Account](https://www.twilio.com/docs/iam/api/account) that will be responsible for the new Key resource.")
      String accountSid,
      
      @Content(primary = true)
      @TypeResolver(Create20100401AccountsSigningKeysjsonByAccountSidInputMetadataResolver.class)
      TypedValue<InputStream> AccountsSingingKeysContent,

      @ParameterGroup(name = "Request Parameters")
      EntityRequestParameters parameters,

      @ParameterGroup(name = "Connector Overrides")
      ConfigurationOverrides overrides,

      StreamingHelper streamingHelper,
      CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // A single placeholder; accountSid AC1 yields /2010-04-01/Accounts/AC1/SigningKeys.json.
    String requestPath = "/2010-04-01/Accounts/{AccountSid}/SigningKeys.json";
    // replaceAll treats $ and backslash in its replacement as group references and escapes, so the
    // identifier is copied unchanged only when it has neither.
    requestPath = ACCOUNT_SID_PATTERN.matcher(requestPath).replaceAll(accountSid);
    

    // POST to the base URI plus the filled path. The content-type header marks the body as
    // form-encoded while accept requests a JSON response, and the body stream is attached with the
    // streaming type chosen in overrides.
    RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT).addHeader("content-type", "application/x-www-form-urlencoded")
            .addHeader("accept", MediaType.APPLICATION_JSON)            .setBody(AccountsSingingKeysContent, overrides.getStreamingType());
    
    // Delegates sending to the inherited request method, passing the response timeout in
    // milliseconds and the callback that receives the result.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
