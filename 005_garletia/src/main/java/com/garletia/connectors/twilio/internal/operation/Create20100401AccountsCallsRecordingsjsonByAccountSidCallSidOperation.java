/*
 * Sends a POST that starts a new recording on an existing call and delivers the JSON reply through
 * a completion callback. The operation method substitutes the account and call identifiers into a
 * fixed path, builds a request on the connection's base URI with form-urlencoded and JSON headers
 * and the caller's body stream, and hands it to the inherited doRequest. The compiled patterns and
 * query format are static, read-only and shared by every invocation.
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
import com.garletia.connectors.twilio.internal.metadata.Create20100401AccountsCallsRecordingsjsonByAccountSidCallSidInputMetadataResolver;
import com.garletia.connectors.twilio.internal.metadata.Create20100401AccountsCallsRecordingsjsonByAccountSidCallSidOutputMetadataResolver;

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
 * Operation definition for the connector.
 *
 */
public class Create20100401AccountsCallsRecordingsjsonByAccountSidCallSidOperation extends BaseRestOperation {

  /**
   * Matches the literal text {AccountSid}; escaping the brace keeps the regex engine from reading
   * it as a repetition count.
   */
  private final static Pattern ACCOUNT_SID_PATTERN = Pattern.compile("\\{AccountSid}");
  /**
   * Literal match for the {CallSid} placeholder, compiled once like the account pattern.
   */
  private final static Pattern CALL_SID_PATTERN = Pattern.compile("\\{CallSid}");

  /**
   * Query parameter format handed to the builder for the entries of the parameters group; constant
   * for this operation.
   */
  private final static RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;


  /**
   * Declares error mapping through RequestErrorTypeProvider, JSON output typed by the output
   * resolver, and a primary body typed by the input resolver. The method returns nothing; the
   * reply reaches the flow through the callback.
   */
  @Throws({RequestErrorTypeProvider.class})
  @DisplayName("Create Call Recording")
  @Summary("Create a recording for the call")
  @MediaType("application/json")
  @OutputResolver(output = Create20100401AccountsCallsRecordingsjsonByAccountSidCallSidOutputMetadataResolver.class)
  public void create20100401AccountsCallsRecordingsjsonByAccountSidCallSid(@Config RestConfiguration config,
                                   @Connection RestConnection connection,
                                   @DisplayName("Account Sid")
                                   @Summary("The SID of the [Account](https://www.twilio.com/docs/iam/api/account) that will create the resource.")
                                   String accountSid,
                                   @DisplayName("Call Sid")
                                   @Summary("The SID of the [Call](https://www.twilio.com/docs/voice/api/call-resource) to associate the resource with.")
                                   String callSid,
                                   @Content(primary = true) @TypeResolver(Create20100401AccountsCallsRecordingsjsonByAccountSidCallSidInputMetadataResolver.class) TypedValue<InputStream> AccountsCallsRecordingsContent,
                                   @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                                   @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                   StreamingHelper streamingHelper,
                                   CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // Unlike the update operation, this path ends at the Recordings collection; for example AC1
    // and CA2 give /2010-04-01/Accounts/AC1/Calls/CA2/Recordings.json.
    String requestPath = "/2010-04-01/Accounts/{AccountSid}/Calls/{CallSid}/Recordings.json";
    // The value is a Matcher replacement string, so a dollar sign or backslash in it is treated as
    // replacement syntax rather than copied.
    requestPath = ACCOUNT_SID_PATTERN.matcher(requestPath).replaceAll(accountSid);
    // Applied after the account step, on its output, so the order of the two substitutions matters
    // if a value contains placeholder text.
    requestPath = CALL_SID_PATTERN.matcher(requestPath).replaceAll(callSid);
    // The content-type header declares the body form-urlencoded while accept asks for JSON; the
    // body stream is passed here unchanged with the streaming type from the overrides.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
                     .setQueryParamFormat(QUERY_PARAM_FORMAT)
                     .addHeader("content-type",  "application/x-www-form-urlencoded")
                     .addHeader("accept",  "application/json")
                     .setBody(AccountsCallsRecordingsContent, overrides.getStreamingType());

    // Builder, timeout in milliseconds, streaming helper and callback all go to the inherited
    // doRequest, which reports the outcome through the callback.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
