/*
 * Sends a POST that places a new outgoing call under one account and delivers the JSON reply
 * through a completion callback. The operation method puts the account identifier into a fixed
 * path, builds a request on the connection's base URI with form-urlencoded and JSON headers and
 * the caller's body stream, and passes it to the inherited doRequest with the configuration,
 * connection and overrides. Its pattern and query format are static and shared by all invocations.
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
import com.garletia.connectors.twilio.internal.metadata.Create20100401AccountsCallsjsonByAccountSidInputMetadataResolver;
import com.garletia.connectors.twilio.internal.metadata.Create20100401AccountsCallsjsonByAccountSidOutputMetadataResolver;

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
public class Create20100401AccountsCallsjsonByAccountSidOperation extends BaseRestOperation {

  /**
   * Matches the literal text {AccountSid}; the escaped brace avoids a repetition parse. This is
   * the only placeholder in this operation's path.
   */
  private final static Pattern ACCOUNT_SID_PATTERN = Pattern.compile("\\{AccountSid}");

  /**
   * Query parameter format given to the builder for the parameters group; the same constant for
   * every call.
   */
  private final static RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;


  /**
   * Declares error mapping through RequestErrorTypeProvider, JSON output typed by its output
   * resolver, and a primary body typed by its input resolver. Nothing is returned; the outcome
   * arrives through the callback.
   */
  @Throws({RequestErrorTypeProvider.class})
  @DisplayName("Create Call")
  @Summary("Create a new outgoing call to phones, SIP-enabled endpoints or Twilio Client connections")
  @MediaType("application/json")
  @OutputResolver(output = Create20100401AccountsCallsjsonByAccountSidOutputMetadataResolver.class)
  public void create20100401AccountsCallsjsonByAccountSid(@Config RestConfiguration config,
                                   @Connection RestConnection connection,
                                   @DisplayName("Account Sid")
                                   @Summary("The SID of the [Account](https://www.twilio.com/docs/iam/api/account) that will create the resource.")
                                   String accountSid,
                                   @Content(primary = true) @TypeResolver(Create20100401AccountsCallsjsonByAccountSidInputMetadataResolver.class) TypedValue<InputStream> AccountsCallsContent,
                                   @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                                   @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                   StreamingHelper streamingHelper,
                                   CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // For example, account AC1 turns this template into /2010-04-01/Accounts/AC1/Calls.json after
    // one substitution.
    String requestPath = "/2010-04-01/Accounts/{AccountSid}/Calls.json";
    // replaceAll treats a dollar sign or backslash in the value as replacement syntax, so such
    // characters are not copied literally.
    requestPath = ACCOUNT_SID_PATTERN.matcher(requestPath).replaceAll(accountSid);
    // POST to the Calls collection; the header declares the body form-urlencoded, and the content
    // stream is passed through unchanged with the streaming type chosen in the overrides.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
                     .setQueryParamFormat(QUERY_PARAM_FORMAT)
                     .addHeader("content-type",  "application/x-www-form-urlencoded")
                     .addHeader("accept",  "application/json")
                     .setBody(AccountsCallsContent, overrides.getStreamingType());

    // doRequest receives the builder, the override timeout in milliseconds, the streaming helper
    // and the callback, and reports success or failure through that callback rather than a return
    // value.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
