/*
 * Sends a POST to the path of one queue under one account, with the caller's content as the
 * request body. The account SID and queue SID are substituted into a fixed path template by two
 * precompiled patterns. The path, parameter group, fixed headers and content stream are assembled
 * in a RestRequestBuilder, which the inherited doRequest executes. Completion or failure is
 * reported through the callback, and the static fields are immutable and shared.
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
import com.garletia.connectors.twilio.internal.metadata.Create20100401AccountsQueuesJsonByAccountSidSidInputMetadataResolver;
import com.garletia.connectors.twilio.internal.metadata.Create20100401AccountsQueuesJsonByAccountSidSidOutputMetadataResolver;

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

public class Create20100401AccountsQueuesJsonByAccountSidSidOperation extends BaseRestOperation {

  /**
   * Matches {AccountSid} literally. The '{' is escaped because it would otherwise begin a regex
   * repetition count.
   */
  private static final Pattern ACCOUNT_SID_PATTERN = Pattern.compile("\\{AccountSid}");
  /**
   * Matches only the standalone {Sid} placeholder, since inside {AccountSid} the text 'Sid'
   * follows 't' rather than '{'.
   */
  private static final Pattern SID_PATTERN = Pattern.compile("\\{Sid}");
  /**
   * Query format given to the builder on every call; the overrides cannot change it.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT =
      RestRequestBuilder.QueryParamFormat.MULTIMAP;


  /**
   * The annotations give the operation its user-facing name and summary, plus its error types and
   * output metadata. The primary content parameter's type comes from the input resolver.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Update Queue")
  @Summary("Update the queue with the new parameters")

  @MediaType(value = "application/json")

  @OutputResolver(output = Create20100401AccountsQueuesJsonByAccountSidSidOutputMetadataResolver.class)

  public void create20100401AccountsQueuesJsonByAccountSidSid(@Config RestConfiguration config,
                                                              @Connection RestConnection connection,

                                                              @DisplayName("Account Sid")
                                                              @Summary("The SID of the [Account](https://www.twilio.com/docs/iam/api/account) that created the Queue resource to update.")
                                                              String accountSid,
                                                              @DisplayName("Sid")
                                                              @Summary("The Twilio-provided string that uniquely identifies the Queue resource to update")
                                                              String sid,
                                                              @Content(primary = true)

                                                              @TypeResolver(Create20100401AccountsQueuesJsonByAccountSidSidInputMetadataResolver.class) TypedValue<InputStream> AccountsQueuesUpdateContent,
                                                              @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                                                              @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                              StreamingHelper streamingHelper,
                                                              CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // Template holding both placeholders; renaming either would leave literal braces in the
    // request path.
    String requestPath = "/2010-04-01/Accounts/{AccountSid}/Queues/{Sid}.json";
    // Example: accountSid "A1" gives /2010-04-01/Accounts/A1/Queues/{Sid}.json.
    requestPath = ACCOUNT_SID_PATTERN.matcher(requestPath).replaceAll(accountSid);
    // With sid "Q4" the example becomes /2010-04-01/Accounts/A1/Queues/Q4.json, appended to the
    // connection's base URI by the builder.
    requestPath = SID_PATTERN.matcher(requestPath).replaceAll(sid);
    // The POST carries the parameter group values with the shared query format. The content type
    // is form-urlencoded and JSON is accepted, and the content stream is the body in the
    // overrides' streaming mode.
    RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("content-type", "application/x-www-form-urlencoded")
            .addHeader("accept", "application/json")
            .setBody(AccountsQueuesUpdateContent, overrides.getStreamingType());

    // The inherited doRequest runs the request with the per-call response timeout in milliseconds.
    // The result is delivered through the callback, so nothing follows this call.
    doRequest(config, connection, builder,
              overrides.getResponseTimeoutAsMillis(),
              streamingHelper,
              callback);

  }
}
