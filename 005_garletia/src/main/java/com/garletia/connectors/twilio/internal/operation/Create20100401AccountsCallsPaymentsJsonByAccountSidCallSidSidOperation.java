/*
 * Updates one payment session of a call by POSTing to Payments/{Sid}.json beneath an account and
 * call. Three identifiers are substituted in turn into the path template. A request is built from
 * the connection's base URI, the request parameter group and the streamed body. The inherited
 * doRequest executes it, and the callback receives the response stream and HTTP attributes or the
 * error. All three compiled patterns and the query format are static, shared by every invocation.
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
import com.garletia.connectors.twilio.internal.metadata.Create20100401AccountsCallsPaymentsJsonByAccountSidCallSidSidInputMetadataResolver;
import com.garletia.connectors.twilio.internal.metadata.Create20100401AccountsCallsPaymentsJsonByAccountSidCallSidSidOutputMetadataResolver;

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

public class Create20100401AccountsCallsPaymentsJsonByAccountSidCallSidSidOperation
    extends BaseRestOperation {

  /**
   * Compiled once with an escaped brace so it matches only the literal {AccountSid} token.
   */
  private static final Pattern ACCOUNT_SID_PATTERN =
      Pattern.compile("\\{AccountSid}");
  /**
   * Matches the literal {CallSid} token; the leading brace keeps it from matching anything else in
   * the template.
   */
  private static final Pattern CALL_SID_PATTERN =
      Pattern.compile("\\{CallSid}");
  /**
   * Because the opening brace is part of the pattern, the Sid inside {AccountSid} and {CallSid} is
   * never matched. Only the final {Sid} token is replaced.
   */
  private static final Pattern SID_PATTERN = Pattern.compile("\\{Sid}");
  /**
   * Handed to setQueryParamFormat on every call, so query parameters use the builder's MULTIMAP
   * format.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT =
      RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Results arrive through the callback rather than a return value. That is either the response
   * InputStream with HttpResponseAttributes or an error typed by RequestErrorTypeProvider.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Update Payments")
  @Summary("update an instance of payments with different phases of payment flows.")
  @MediaType("application/json")
  @OutputResolver(
      output = Create20100401AccountsCallsPaymentsJsonByAccountSidCallSidSidOutputMetadataResolver.class)
  public void create20100401AccountsCallsPaymentsJsonByAccountSidCallSidSid(
      @Config RestConfiguration config,
      @Connection RestConnection connection,
      @DisplayName("Account Sid")
        @Summary("The SID of the [Account](https://www.twilio.com/docs/iam/api/account) that will update the resource.")
      java.lang.String accountSid,
      @DisplayName("Call Sid")
        @Summary("The SID of the call that will update the resource. This should be the same call sid that was used to create payments resource.")
      java.lang.String callSid,
      @DisplayName("Sid")
        @Summary("The SID of Payments session that needs to be updated.")
      java.lang.String sid,
      @org.mule.runtime.extension.api.annotation.param.Content(
          primary=true)
      @org.mule.runtime.extension.api.annotation.metadata.TypeResolver(
          Create20100401AccountsCallsPaymentsJsonByAccountSidCallSidSidInputMetadataResolver.class)
      TypedValue<InputStream> AccountsCallsPaymentsUpdateContent,
      @ParameterGroup(name="Request Parameters")
      EntityRequestParameters parameters,
      @ParameterGroup(name="Connector Overrides")
      ConfigurationOverrides overrides, StreamingHelper streamingHelper,
      CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // Example: accountSid AC1, callSid CA2 and sid PK3 produce
    // /2010-04-01/Accounts/AC1/Calls/CA2/Payments/PK3.json.
    String requestPath = "/2010-04-01/Accounts/{AccountSid}/Calls/{CallSid}/Payments/{Sid}.json";
    // Matcher.replaceAll treats '$' and '\' in the replacement as special, so each SID is expected
    // to be plain identifier text. No URL encoding is applied here.
    requestPath = ACCOUNT_SID_PATTERN.matcher(requestPath).replaceAll(accountSid);
    // Each replacement runs on the output of the previous one. A call SID containing the text
    // {Sid} would therefore be rewritten by the next step, so the order of these three lines
    // matters.
    requestPath = CALL_SID_PATTERN.matcher(requestPath).replaceAll(callSid);
    // Runs last, after both other tokens are gone, leaving a path with no placeholders.
    requestPath = SID_PATTERN.matcher(requestPath).replaceAll(sid);
    // POST with a form-encoded body and a JSON accept header. The body stream uses the streaming
    // type taken from the connector overrides.
    RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath,
        HttpConstants.Method.POST, parameters)
          .setQueryParamFormat(QUERY_PARAM_FORMAT)
          .addHeader("content-type", "application/x-www-form-urlencoded")
          .addHeader("accept", "application/json")
          .setBody(AccountsCallsPaymentsUpdateContent, overrides.getStreamingType());

    // Passes the overrides' response timeout in milliseconds and forwards the streaming helper and
    // callback unchanged.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(),
        streamingHelper,
        callback);
  }

}
