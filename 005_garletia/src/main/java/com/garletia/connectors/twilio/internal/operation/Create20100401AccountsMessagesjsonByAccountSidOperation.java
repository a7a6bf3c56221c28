/*
 * Sends a POST to the message collection of one account, so only a single path placeholder is
 * filled. The account SID replaces {AccountSid}, and a RestRequestBuilder is assembled from the
 * base URI, the parameter group, fixed headers and the caller's content. The builder goes to the
 * inherited doRequest, which reports the outcome through the completion callback. The static
 * pattern and query format are immutable and shared across calls.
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
import com.garletia.connectors.twilio.internal.metadata.Create20100401AccountsMessagesjsonByAccountSidInputMetadataResolver;
import com.garletia.connectors.twilio.internal.metadata.Create20100401AccountsMessagesjsonByAccountSidOutputMetadataResolver;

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
 * Operation that executes POST request.
 */

public class Create20100401AccountsMessagesjsonByAccountSidOperation extends BaseRestOperation {

  /**
   * The '{' is escaped so the regex engine reads it as a literal brace rather than the start of a
   * repetition count. The pattern is compiled once for every call.
   */
  private static final Pattern ACCOUNT_SID_PATTERN = Pattern.compile("\\{AccountSid}");
  /**
   * Same query-parameter layout as the other operations in this package, applied to every request
   * built here.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT =
      RestRequestBuilder.QueryParamFormat.MULTIMAP;


  /**
   * The content parameter's shape comes from the input resolver, and the response's shape from the
   * output resolver declared here. Errors are typed by RequestErrorTypeProvider.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Create Message")
  @Summary("Send a message from the account used to make the request")

  @MediaType(value = "application/json")

  @OutputResolver(output = Create20100401AccountsMessagesjsonByAccountSidOutputMetadataResolver.class)

  public void create20100401AccountsMessagesjsonByAccountSid(@Config RestConfiguration config,
                                                             @Connection RestConnection connection,

                                                             @DisplayName("Account Sid")
                                                             @Summary("The SID of the [Account](https://www.twilio.com/docs/iam/api/account) that will create the resource.")
                                                             String accountSid,
                                                             @Content(primary = true)

                                                             @TypeResolver(Create20100401AccountsMessagesjsonByAccountSidInputMetadataResolver.class) TypedValue<InputStream> AccountsMessagesContent,
                                                             @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                                                             @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                             StreamingHelper streamingHelper,
                                                             CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // This is the collection path, with no trailing resource identifier, unlike the single-message
    // update path.
    String requestPath = "/2010-04-01/Accounts/{AccountSid}/Messages.json";
    // With accountSid "A1" this yields /2010-04-01/Accounts/A1/Messages.json. Every occurrence of
    // the placeholder is replaced, though the template has one.
    requestPath = ACCOUNT_SID_PATTERN.matcher(requestPath).replaceAll(accountSid);
    // The content type is set to form-urlencoded while the accept header asks for JSON, matching
    // the declared output media type. The body stream is attached with the streaming type chosen
    // in the connector overrides.
    RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("content-type", "application/x-www-form-urlencoded")
            .addHeader("accept", "application/json")
            .setBody(AccountsMessagesContent, overrides.getStreamingType());

    // Control passes to the inherited doRequest; nothing is returned here. The timeout is the
    // override value in milliseconds, and the callback receives the response stream with
    // HttpResponseAttributes.
    doRequest(config, connection, builder,
              overrides.getResponseTimeoutAsMillis(),
              streamingHelper,
              callback);

  }
}
