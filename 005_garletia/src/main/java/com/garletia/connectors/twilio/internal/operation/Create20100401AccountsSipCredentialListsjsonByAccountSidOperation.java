/*
 * Sends a POST to the SIP credential list collection of one account, so that the service creates a
 * new credential list from the caller's content. The runtime calls the single method with the
 * account id, the content stream, request parameters and connector overrides. The method puts the
 * id into a fixed path template, builds the request on the connection's base URI with a
 * RestRequestBuilder, and passes it to the inherited doRequest, which reports through the
 * callback. Only the two static constants are shared between calls.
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
import com.garletia.connectors.twilio.internal.metadata.Create20100401AccountsSipCredentialListsjsonByAccountSidInputMetadataResolver;
import com.garletia.connectors.twilio.internal.metadata.Create20100401AccountsSipCredentialListsjsonByAccountSidOutputMetadataResolver;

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
 * This class represents an extension operation
 */
public class Create20100401AccountsSipCredentialListsjsonByAccountSidOperation extends BaseRestOperation {

  /**
   * Matches the literal "{AccountSid}" text with both braces. It is compiled once and shared, so
   * no call pays for compiling the pattern.
   */
  private static final Pattern ACCOUNT_SID_PATTERN =
      Pattern.compile("\\{" + "AccountSid" + "}");
  /**
   * Passed to setQueryParamFormat for every request built by this class, so all calls format the
   * query parameters from the parameters group alike.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT =
      RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * This is the main entry point for the operation logic. It is invoked by the Mule SDK runtime. It is non-blocking and is
   * based on a callback-based model. When the operation processing completes, callback.complete(Result) or callback.error(Error)
   * must be invoked. For blocking operations, simply use the method signature that returns the output value directly.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Create Sip Credential List")
  @Summary("Create a Credential List")
  @MediaType("application/json")
  @OutputResolver(
      output = Create20100401AccountsSipCredentialListsjsonByAccountSidOutputMetadataResolver.class)
  public void create20100401AccountsSipCredentialListsjsonByAccountSid(@Config RestConfiguration config,
                                                                       @Connection RestConnection connection,
                                                                       @DisplayName("Account Sid")
                                                                       @Summary("The unique id of the Account that is responsible for this resource.")
                                                                       String accountSid,
                                                                       @Content(primary = true)
                                                                       @TypeResolver(Create20100401AccountsSipCredentialListsjsonByAccountSidInputMetadataResolver.class)
                                                                       TypedValue<InputStream> AccountsSipCredentialListsContent,
                                                                       @ParameterGroup(name = "Request Parameters")
                                                                       EntityRequestParameters parameters,
                                                                       @ParameterGroup(name = "Connector Overrides")
                                                                       ConfigurationOverrides overrides,
                                                                       StreamingHelper streamingHelper,
                                                                       CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // The template has one placeholder, and it sits at the account segment of the path.
    String requestPath = "/2010-04-01/Accounts/{AccountSid}/SIP/CredentialLists.json";
    // Replaces every "{AccountSid}" with the given id. replaceAll reads '$' and '\' in the id as
    // group references and escapes, so an id is inserted unchanged only when it lacks both. A null
    // id throws NullPointerException, since the placeholder is always found. For example, the id
    // "AC1" gives "/2010-04-01/Accounts/AC1/SIP/CredentialLists.json".
    requestPath =
        Create20100401AccountsSipCredentialListsjsonByAccountSidOperation.ACCOUNT_SID_PATTERN.matcher(requestPath)
            .replaceAll(accountSid);

    // Resolves the path against the connection's base URI and keeps POST as the method. The
    // content-type header marks the streamed body as form-urlencoded, and the accept header
    // requests JSON in line with the declared output media type. The content stream is attached
    // with the streaming type taken from the overrides, so how the body is streamed is set per
    // call rather than fixed here.
    RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("content-type", "application/x-www-form-urlencoded")
            .addHeader("accept", "application/json")
            .setBody(AccountsSipCredentialListsContent, overrides.getStreamingType());
    // Hands off to doRequest with the override response timeout in milliseconds, the streaming
    // helper and the callback. This method returns without calling the callback, so the flow sees
    // a result or error only when doRequest completes it.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
