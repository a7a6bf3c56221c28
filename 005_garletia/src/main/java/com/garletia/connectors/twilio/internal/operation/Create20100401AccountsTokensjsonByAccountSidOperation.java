/*
 * Sends a POST that creates a token for ICE servers under one account of the remote REST API. The
 * operation method writes the account id into the path template, sets up a RestRequestBuilder with
 * form-urlencoded and JSON headers and the MULTIMAP query format, and attaches the caller's
 * content as the body. Sending is left to the inherited doRequest. The response stream and
 * HttpResponseAttributes are reported through the completion callback, because the method returns
 * void.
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
import com.garletia.connectors.twilio.internal.metadata.Create20100401AccountsTokensjsonByAccountSidInputMetadataResolver;
import com.garletia.connectors.twilio.internal.metadata.Create20100401AccountsTokensjsonByAccountSidOutputMetadataResolver;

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
 * This class is a container for operations, every public method in this class
 * will be taken as an extension operation.
 */
public class Create20100401AccountsTokensjsonByAccountSidOperation extends BaseRestOperation {

  /**
   * Regex for the literal {AccountSid} token, with escaped braces. It is compiled once per class
   * and reused by every call.
   */
  private static final Pattern ACCOUNT_SID_PATTERN = Pattern.compile("\\{AccountSid}");

  /**
   * MULTIMAP format that each builder in this operation uses for query parameters.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT =
          RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Create Token
   *
   * Create a new token for ICE servers
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Create Token")
  @Summary("Create a new token for ICE servers")
  @MediaType("application/json")
  @OutputResolver(output = Create20100401AccountsTokensjsonByAccountSidOutputMetadataResolver.class)
  public void create20100401AccountsTokensjsonByAccountSid(@Config RestConfiguration config,
                                                           @Connection RestConnection connection,
                                                           @DisplayName("Account Sid") @Summary("The SID of the [Account](https://www.twilio.com/docs/iam/api/account) that will create the resource.") String accountSid,
                                                           @Content(primary = true) @TypeResolver(Create20100401AccountsTokensjsonByAccountSidInputMetadataResolver.class) TypedValue<InputStream> AccountsTokensContent,
                                                           @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                                                           @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                           StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // The only placeholder is the account. Example: accountSid AC7 gives
    // /2010-04-01/Accounts/AC7/Tokens.json.
    String requestPath = "/2010-04-01/Accounts/{AccountSid}/Tokens.json";
    // The account id is a regex replacement string, so $ and backslash in it are interpreted
    // rather than copied literally. Passing null throws NullPointerException because the token
    // always matches, and an empty string gives /Accounts//Tokens.json.
    requestPath = ACCOUNT_SID_PATTERN.matcher(requestPath).replaceAll(accountSid);
    // Creates a POST against the connection's base URI, marking the body as form-urlencoded and
    // requesting JSON back.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT).addHeader("content-type", "application/x-www-form-urlencoded")
            .addHeader("accept", "application/json");
    // Sets the token content stream as the body, streamed as the overrides specify.
    builder.setBody(AccountsTokensContent, overrides.getStreamingType());
    // Runs the request with the overrides' response timeout in milliseconds. Completion is
    // signalled on callback.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}
