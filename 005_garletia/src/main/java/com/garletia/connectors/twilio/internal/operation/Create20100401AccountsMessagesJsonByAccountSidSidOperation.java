/*
 * Sends a POST to the path of one message under one account and reports the response through a
 * completion callback instead of a return value. The operation method fills the two path
 * placeholders using precompiled patterns. It then configures a RestRequestBuilder with the
 * connection's base URI, the request parameter group, fixed headers and the caller's content
 * stream, and passes it to the inherited doRequest. The static fields are immutable and hold no
 * per-call state, so concurrent calls share them without locking.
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
import com.garletia.connectors.twilio.internal.metadata.Create20100401AccountsMessagesJsonByAccountSidSidInputMetadataResolver;
import com.garletia.connectors.twilio.internal.metadata.Create20100401AccountsMessagesJsonByAccountSidSidOutputMetadataResolver;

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

public class Create20100401AccountsMessagesJsonByAccountSidSidOperation extends BaseRestOperation {

  /**
   * Matches the literal text {AccountSid}. The opening brace is escaped because an unescaped '{'
   * would start a regex quantifier, while a lone '}' is already read literally. It is compiled
   * once, so each call only creates a matcher.
   */
  private static final Pattern ACCOUNT_SID_PATTERN = Pattern.compile("\\{AccountSid}");
  /**
   * Cannot match inside {AccountSid}, because the character before 'Sid' there is 't', not '{'. So
   * the two substitutions do not interfere.
   */
  private static final Pattern SID_PATTERN = Pattern.compile("\\{Sid}");
  /**
   * Query-parameter layout passed to the builder on every call; the MULTIMAP constant is used as
   * the library defines it.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT =
      RestRequestBuilder.QueryParamFormat.MULTIMAP;


  /**
   * Mule SDK annotations declare the error types from RequestErrorTypeProvider and a JSON output
   * whose shape the output resolver supplies. The method is void because the result or a failure
   * reaches the flow through the callback.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Update Message")
  @Summary("To redact a message-body from a post-flight message record, post to the message instance resource with an empty body")

  @MediaType(value = "application/json")

  @OutputResolver(output = Create20100401AccountsMessagesJsonByAccountSidSidOutputMetadataResolver.class)

  public void create20100401AccountsMessagesJsonByAccountSidSid(@Config RestConfiguration config,
                                                                @Connection RestConnection connection,

                                                                @DisplayName("Account Sid")
                                                                @Summary("The SID of the [Account](https://www.twilio.com/docs/iam/api/account) that created the Message resources to update.")
                                                                String accountSid,
                                                                @DisplayName("Sid")
                                                                @Summary("The Twilio-provided string that uniquely identifies the Message resource to update.")
                                                                String sid,
                                                                @Content(primary = true)

                                                                @TypeResolver(Create20100401AccountsMessagesJsonByAccountSidSidInputMetadataResolver.class) TypedValue<InputStream> AccountsMessagesUpdateContent,
                                                                @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                                                                @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                                StreamingHelper streamingHelper,
                                                                CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // The placeholders must be spelled exactly as the patterns expect, or the braces stay in the
    // path that is sent.
    String requestPath = "/2010-04-01/Accounts/{AccountSid}/Messages/{Sid}.json";
    // With accountSid "A1" the path becomes /2010-04-01/Accounts/A1/Messages/{Sid}.json.
    requestPath = ACCOUNT_SID_PATTERN.matcher(requestPath).replaceAll(accountSid);
    // With sid "B2" the path ends as /2010-04-01/Accounts/A1/Messages/B2.json, and the builder
    // joins it to the base URI.
    requestPath = SID_PATTERN.matcher(requestPath).replaceAll(sid);
    // The builder sets the form-urlencoded content type and the JSON accept header. The streaming
    // type for the body comes from the connector overrides, not from the configuration.
    RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("content-type", "application/x-www-form-urlencoded")
            .addHeader("accept", "application/json")
            .setBody(AccountsMessagesUpdateContent, overrides.getStreamingType());

    // Passes the per-call response timeout in milliseconds along with the streaming helper, so the
    // response stream and HttpResponseAttributes reach the callback.
    doRequest(config, connection, builder,
              overrides.getResponseTimeoutAsMillis(),
              streamingHelper,
              callback);

  }
}
