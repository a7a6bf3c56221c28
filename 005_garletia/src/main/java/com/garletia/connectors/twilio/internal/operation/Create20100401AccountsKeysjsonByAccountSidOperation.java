/*
 * Implements a connector operation that POSTs form content to the Keys.json collection under an
 * account. It fills the account SID into a fixed path template with a precompiled pattern. The
 * path is then combined with the connection's base URI and the request parameters in a
 * RestRequestBuilder, which also receives headers and the streamed body. The builder goes to the
 * inherited doRequest, and the outcome is handed back through the completion callback rather than
 * a return value.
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
import com.garletia.connectors.twilio.internal.metadata.Create20100401AccountsKeysjsonByAccountSidInputMetadataResolver;
import com.garletia.connectors.twilio.internal.metadata.Create20100401AccountsKeysjsonByAccountSidOutputMetadataResolver;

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
 * Holds only static final constants, so no data is carried from one invocation to the next.
 */
public class Create20100401AccountsKeysjsonByAccountSidOperation extends BaseRestOperation {

  /**
   * The escaped opening brace makes the regex engine treat the braces as literal characters, so
   * the pattern finds exactly {AccountSid}.
   */
  private static final Pattern ACCOUNT_SID_PATTERN = Pattern.compile("\\{AccountSid}");

  /**
   * Every request built here uses this one query parameter layout.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;


  /**
   * Shown as Create New Key, with no summary. The method returns void; the JSON response and its
   * HttpResponseAttributes reach the flow through callback. accountSid only affects the path, and
   * the primary content is sent as the body.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Create New Key")
  @MediaType(value="application/json")
  @OutputResolver(output = Create20100401AccountsKeysjsonByAccountSidOutputMetadataResolver.class)
  public void create20100401AccountsKeysjsonByAccountSid(
      @Config RestConfiguration config,
      @Connection RestConnection connection,
       @DisplayName("Account Sid")
    @Summary("The SID of the [Account](https://www.twilio.com/docs/iam/api/account) that will be responsible for the new Key resource.")
     String accountSid,
      @Content(primary=true)
      @TypeResolver(Create20100401AccountsKeysjsonByAccountSidInputMetadataResolver.class)
       TypedValue<InputStream> AccountsKeysContent,
      @ParameterGroup(name=   "Request Parameters") EntityRequestParameters parameters,
        @ParameterGroup(name="Connector Overrides")
      ConfigurationOverrides overrides,
      StreamingHelper streamingHelper,
      CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // Unlike the single-key operation's path, this template has no key placeholder, so only the
    // account segment varies.
    String requestPath = "/2010-04-01/Accounts/{AccountSid}/Keys.json";
    // With accountSid AC7, the path becomes /2010-04-01/Accounts/AC7/Keys.json. This step must
    // come before the builder, which receives the completed path.
    requestPath = ACCOUNT_SID_PATTERN.matcher(requestPath).replaceAll(accountSid);
    // The form content-type describes the streamed body, while accept requests JSON, matching
    // @MediaType. The body is attached using the streaming type from overrides.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
      .setQueryParamFormat(QUERY_PARAM_FORMAT).addHeader("content-type", "application/x-www-form-urlencoded").addHeader("accept", "application/json")
      .setBody(AccountsKeysContent, overrides.getStreamingType());
    // Sends the request with the override timeout in milliseconds; callback and streamingHelper go
    // along so the response can be delivered as a stream to the flow.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
