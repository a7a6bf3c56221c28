/*
 * Starts a new payment session on a call by POSTing to the call's Payments.json collection under
 * an account. The account and call identifiers fill a fixed path template. The request is built
 * from the connection's base URI, the request parameter group and the streamed body content. The
 * inherited doRequest runs it and reports the response stream and HTTP attributes, or an error,
 * through the completion callback. The placeholder patterns and query format are static constants
 * shared by every call.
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
import com.garletia.connectors.twilio.internal.metadata.Create20100401AccountsCallsPaymentsjsonByAccountSidCallSidInputMetadataResolver;
import com.garletia.connectors.twilio.internal.metadata.Create20100401AccountsCallsPaymentsjsonByAccountSidCallSidOutputMetadataResolver;

import java.io.InputStream;
import java.util.regex.Pattern;

import org.mule.runtime.api.metadata.TypedValue;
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

public class Create20100401AccountsCallsPaymentsjsonByAccountSidCallSidOperation
    extends BaseRestOperation {

  /**
   * Escaping the brace makes this match the literal {AccountSid} token. The compiled Pattern is
   * immutable and reused for every request.
   */
  private static final Pattern ACCOUNT_SID_PATTERN =
      Pattern.compile("\\{AccountSid}");
  /**
   * Matches only the literal {CallSid} token, so the rest of the template is left as written.
   */
  private static final Pattern CALL_SID_PATTERN =
      Pattern.compile("\\{CallSid}");
  /**
   * Passed to setQueryParamFormat on each request, so any query parameters take the builder's
   * MULTIMAP format.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT =
      RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * No value is returned. The response InputStream and HttpResponseAttributes, or a
   * RequestErrorTypeProvider error, are handed to the callback when doRequest finishes.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Create Payments")
  @Summary("create an instance of payments. This will start a new payments session")
  @MediaType("application/json")
  @OutputResolver(
      output = Create20100401AccountsCallsPaymentsjsonByAccountSidCallSidOutputMetadataResolver.class)
  public void create20100401AccountsCallsPaymentsjsonByAccountSidCallSid(
      @Config RestConfiguration config,
      @Connection RestConnection connection,
      @DisplayName("Account Sid")
        @Summary("The SID of the [Account](https://www.twilio.com/docs/iam/api/account) that will create the resource.")
      java.lang.String accountSid,
      @DisplayName("Call Sid")
        @Summary("The SID of the call that will create the resource.")
      java.lang.String callSid,
      @org.mule.runtime.extension.api.annotation.param.Content(
          primary=true)
      @org.mule.runtime.extension.api.annotation.metadata.TypeResolver(
          Create20100401AccountsCallsPaymentsjsonByAccountSidCallSidInputMetadataResolver.class)
      TypedValue<InputStream> AccountsCallsPaymentsContent,
      @ParameterGroup(name="Request Parameters")
      EntityRequestParameters parameters,
      @ParameterGroup(name="Connector Overrides")
      ConfigurationOverrides overrides, StreamingHelper streamingHelper,
      CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // Unlike the update operation, this collection path has no session SID. For example,
    // accountSid AC1 and callSid CA2 give /2010-04-01/Accounts/AC1/Calls/CA2/Payments.json.
    String requestPath = "/2010-04-01/Accounts/{AccountSid}/Calls/{CallSid}/Payments.json";
    // As a regex replacement string the SID should not contain '$' or '\', which replaceAll treats
    // as group references and escapes. The value is inserted without URL encoding.
    requestPath = ACCOUNT_SID_PATTERN.matcher(requestPath).replaceAll(accountSid);
    // Operates on the path already holding the account SID, producing the final path passed to the
    // builder.
    requestPath = CALL_SID_PATTERN.matcher(requestPath).replaceAll(callSid);
    // POST, a form-encoded content type and a JSON accept header are fixed. The body is attached
    // using the streaming type selected in the overrides.
    RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath,
        HttpConstants.Method.POST, parameters)
          .setQueryParamFormat(QUERY_PARAM_FORMAT)
          .addHeader("content-type", "application/x-www-form-urlencoded")
          .addHeader("accept", "application/json")
          .setBody(AccountsCallsPaymentsContent, overrides.getStreamingType());

    // Uses the response timeout from the overrides in milliseconds, with the streaming helper and
    // callback passed through unchanged.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(),
        streamingHelper,
        callback);
  }

}
