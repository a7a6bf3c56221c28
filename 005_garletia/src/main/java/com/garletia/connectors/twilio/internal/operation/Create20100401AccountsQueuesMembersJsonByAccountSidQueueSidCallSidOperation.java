/*
 * Sends an update for one member of a call queue to the Twilio REST API as a POST whose result
 * comes back asynchronously. The operation method fills the account, queue and call identifiers
 * into a fixed path template. It then builds a request from the connection's base URI, the
 * caller's request parameters, form and JSON headers and the supplied body stream. The inherited
 * doRequest sends it with the timeout and streaming settings from the overrides group. The
 * compiled patterns and query format are static and shared by every invocation.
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
import com.garletia.connectors.twilio.internal.metadata.Create20100401AccountsQueuesMembersJsonByAccountSidQueueSidCallSidInputMetadataResolver;
import com.garletia.connectors.twilio.internal.metadata.Create20100401AccountsQueuesMembersJsonByAccountSidQueueSidCallSidOutputMetadataResolver;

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
 * Dequeue a member from a queue and have the member''s call begin executing the
 * TwiML document at that URL
 *
 */
public class Create20100401AccountsQueuesMembersJsonByAccountSidQueueSidCallSidOperation extends BaseRestOperation {

  /**
   * Each pattern matches one literal placeholder; the opening brace is escaped because an
   * unescaped one would be read as the start of a regex quantifier.
   */
  private static final Pattern ACCOUNT_SID_PATTERN = Pattern.compile("\\{AccountSid}");
  private static final Pattern QUEUE_SID_PATTERN = Pattern.compile("\\{QueueSid}");
  private static final Pattern CALL_SID_PATTERN = Pattern.compile("\\{CallSid}");

  /**
   * Query parameter layout handed to the builder on every call of this class.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;
  
  /**
   * Errors are declared through RequestErrorTypeProvider, the output type comes from the output
   * resolver and the body's input type from the resolver on the content parameter. The method
   * returns void, so the response stream and its HTTP attributes reach the flow only through
   * callback.
   */
  @Throws({RequestErrorTypeProvider.class})
  @DisplayName("Update Member")
  @Summary("Dequeue a member from a queue and have the member''s call begin executing the TwiML document at that URL")
  @MediaType(value = MediaType.APPLICATION_JSON)
  @OutputResolver(output = Create20100401AccountsQueuesMembersJsonByAccountSidQueueSidCallSidOutputMetadataResolver.class)
  public void create20100401AccountsQueuesMembersJsonByAccountSidQueueSidCallSid(
      @Config RestConfiguration config,
      @Connection RestConnection connection,
      
      @DisplayName("Account Sid")
      @Summary("The SID of the [Account](https://www.twilio.com/docs/iam/api/account) that created the Member resource(s) to update.")
      String accountSid,
      
      @DisplayName("Queue Sid")
      @Summary("The SID of the Queue in which to find the members to update.")
      String queueSid,
      
      @DisplayName("Call Sid")
      @Summary("The [Call](https://www.twilio.com/docs/voice/api/call-resource) SID of the resource(s) to update.")
      String callSid,
      
      @Content(primary = true)
      @TypeResolver(Create20100401AccountsQueuesMembersJsonByAccountSidQueueSidCallSidInputMetadataResolver.class)
      TypedValue<InputStream> AccountsQueuesMembersUpdateContent,

      @ParameterGroup(name = "Request Parameters")
      EntityRequestParameters parameters,

      @ParameterGroup(name = "Connector Overrides")
      ConfigurationOverrides overrides,

      StreamingHelper streamingHelper,
      CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // Template with three placeholders, each filled by one replaceAll below; accountSid AC1,
    // queueSid QU2 and callSid CA3 give /2010-04-01/Accounts/AC1/Queues/QU2/Members/CA3.json.
    String requestPath = "/2010-04-01/Accounts/{AccountSid}/Queues/{QueueSid}/Members/{CallSid}.json";
    // The identifier is used as a replaceAll replacement string, so a $ or backslash in it is read
    // as a group reference or escape rather than copied literally.
    requestPath = ACCOUNT_SID_PATTERN.matcher(requestPath).replaceAll(accountSid);
    requestPath = QUEUE_SID_PATTERN.matcher(requestPath).replaceAll(queueSid);
    requestPath = CALL_SID_PATTERN.matcher(requestPath).replaceAll(callSid);
    

    // POST to the base URI plus the filled path; the content-type header declares a form-encoded
    // body while accept asks for JSON, and the body stream is attached using the streaming type
    // chosen in overrides.
    RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT).addHeader("content-type", "application/x-www-form-urlencoded")
            .addHeader("accept", MediaType.APPLICATION_JSON)            .setBody(AccountsQueuesMembersUpdateContent, overrides.getStreamingType());
    
    // The response timeout from overrides is passed in milliseconds, together with the streaming
    // helper and the callback that receives the outcome.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
