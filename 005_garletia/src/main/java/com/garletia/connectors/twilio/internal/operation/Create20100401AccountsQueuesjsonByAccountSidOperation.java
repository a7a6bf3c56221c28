/*
 * Creates a queue under a Twilio account by sending a POST whose response is delivered
 * asynchronously. The account identifier is substituted into a fixed path, and a request is built
 * from the connection's base URI, the request parameters, form and JSON headers and the supplied
 * body stream. The inherited doRequest then sends it using the timeout and streaming settings in
 * the overrides group. The static pattern and query format are shared by every invocation.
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
import com.garletia.connectors.twilio.internal.metadata.Create20100401AccountsQueuesjsonByAccountSidInputMetadataResolver;
import com.garletia.connectors.twilio.internal.metadata.Create20100401AccountsQueuesjsonByAccountSidOutputMetadataResolver;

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
 * Create a queue
 *
 */
public class Create20100401AccountsQueuesjsonByAccountSidOperation extends BaseRestOperation {

  /**
   * Matches the literal {AccountSid} placeholder; the opening brace is escaped so the regex engine
   * does not treat it as a quantifier.
   */
  private static final Pattern ACCOUNT_SID_PATTERN = Pattern.compile("\\{AccountSid}");

  /**
   * Query parameter layout passed to the builder for every request this class sends.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;
  
  /**
   * The method returns void, so the created queue's JSON response and HTTP attributes reach the
   * flow only through callback. Input and output types are supplied by the two metadata resolvers.
   */
  @Throws({RequestErrorTypeProvider.class})
  @DisplayName("Create Queue")
  @Summary("Create a queue")
  @MediaType(value = MediaType.APPLICATION_JSON)
  @OutputResolver(output = Create20100401AccountsQueuesjsonByAccountSidOutputMetadataResolver.class)
  public void create20100401AccountsQueuesjsonByAccountSid(
      @Config RestConfiguration config,
      @Connection RestConnection connection,
      
      @DisplayName("Account Sid")
      @Summary("The SID of the [Account](https://www.twilio.com/docs/iam/api/account) that will create the resource.")
      String accountSid,
      
      @Content(primary = true)
      @TypeResolver(Create20100401AccountsQueuesjsonByAccountSidInputMetadataResolver.class)
      TypedValue<InputStream> AccountsQueuesContent,

      @ParameterGroup(name = "Request Parameters")
      EntityRequestParameters parameters,

      @ParameterGroup(name = "Connector Overrides")
      ConfigurationOverrides overrides,

      StreamingHelper streamingHelper,
      CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // Only one placeholder here; accountSid AC1 gives /2010-04-01/Accounts/AC1/Queues.json.
    String requestPath = "/2010-04-01/Accounts/{AccountSid}/Queues.json";
    // replaceAll reads $ and backslash in the replacement specially, so the identifier is copied
    // unchanged only when it contains neither.
    requestPath = ACCOUNT_SID_PATTERN.matcher(requestPath).replaceAll(accountSid);
    

    // POST to the base URI plus the filled path. The content-type header marks the body as
    // form-encoded while accept requests JSON, and the body stream is attached with the streaming
    // type taken from overrides.
    RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT).addHeader("content-type", "application/x-www-form-urlencoded")
            .addHeader("accept", MediaType.APPLICATION_JSON)            .setBody(AccountsQueuesContent, overrides.getStreamingType());
    
    // Hands the builder to the inherited request method along with the response timeout in
    // milliseconds and the callback that receives the result.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
