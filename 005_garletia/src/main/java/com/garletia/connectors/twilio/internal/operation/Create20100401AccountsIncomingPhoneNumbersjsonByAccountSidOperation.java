/*
 * Exposes one connector operation that POSTs to the IncomingPhoneNumbers.json path under an
 * account. The method fills the account SID into a fixed path template using a precompiled
 * pattern. It then gives the finished path, the connection's base URI and the request parameters
 * to a RestRequestBuilder, adding headers and the streamed body. Finally it hands the builder to
 * the inherited doRequest. Nothing is returned; the response reaches the flow through the
 * completion callback.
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
import com.garletia.connectors.twilio.internal.metadata.Create20100401AccountsIncomingPhoneNumbersjsonByAccountSidInputMetadataResolver;
import com.garletia.connectors.twilio.internal.metadata.Create20100401AccountsIncomingPhoneNumbersjsonByAccountSidOutputMetadataResolver;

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
 * Keeps no per-call state in fields; its two static constants are read-only, and a compiled
 * Pattern may be shared across threads, so concurrent invocations do not interfere through this
 * class.
 */
public class Create20100401AccountsIncomingPhoneNumbersjsonByAccountSidOperation extends BaseRestOperation {

  /**
   * The opening brace is escaped so the regex engine reads it literally rather than as the start
   * of a repetition count, making the pattern match exactly the text {AccountSid}; compiling it
   * once here avoids recompiling on every call.
   */
  private static final Pattern ACCOUNT_SID_PATTERN = Pattern.compile("\\{AccountSid}");

  /**
   * Query parameter layout passed to the builder on every request, so query values from the
   * parameters group are always formatted the same way.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;


  /**
   * The annotations supply the operation's display name, summary, error types and response
   * metadata. The method is void because the response stream and its HttpResponseAttributes arrive
   * through callback. accountSid only feeds the path, the primary content becomes the body, and
   * overrides provides the streaming type and the timeout.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Create Incoming Phone Number")
  @Summary("Purchase a phone-number for the account.")
  @MediaType(value="application/json")
  @OutputResolver(output = Create20100401AccountsIncomingPhoneNumbersjsonByAccountSidOutputMetadataResolver.class)
  public void create20100401AccountsIncomingPhoneNumbersjsonByAccountSid(
      @Config RestConfiguration config,
      @Connection RestConnection connection,
       @DisplayName("Account Sid")
    @Summary("The SID of the [Account](https://www.twilio.com/docs/iam/api/account) that will create the resource.")
     String accountSid,
      @Content(primary=true)
      @TypeResolver(Create20100401AccountsIncomingPhoneNumbersjsonByAccountSidInputMetadataResolver.class)
       TypedValue<InputStream>  AccountsIncomingPhoneNumbersContent,
      @ParameterGroup(name=   "Request Parameters") EntityRequestParameters parameters,
        @ParameterGroup(name="Connector Overrides")
      ConfigurationOverrides overrides,
      StreamingHelper streamingHelper,
      CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    String requestPath = "/2010-04-01/Accounts/{AccountSid}/IncomingPhoneNumbers.json";
    // Replaces every match, and the template holds exactly one: with accountSid AC123 the path
    // becomes /2010-04-01/Accounts/AC123/IncomingPhoneNumbers.json. This has to happen before the
    // builder is created, because the builder takes the finished path.
    requestPath = ACCOUNT_SID_PATTERN.matcher(requestPath).replaceAll(accountSid);
    // The content-type header tells the server to read the streamed content as form fields, while
    // the accept header and @MediaType both describe a JSON response. The body is attached using
    // the streaming type chosen in overrides.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
      .setQueryParamFormat(QUERY_PARAM_FORMAT).addHeader("content-type", "application/x-www-form-urlencoded").addHeader("accept", "application/json")
      .setBody(AccountsIncomingPhoneNumbersContent, overrides.getStreamingType());
    // Sends the built request with the override timeout in milliseconds; doRequest receives
    // callback and streamingHelper, which is how the response gets back to the calling flow.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
