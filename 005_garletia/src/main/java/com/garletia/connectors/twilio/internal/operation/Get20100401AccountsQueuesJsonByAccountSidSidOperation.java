/*
 * Fetches one queue resource with an HTTP GET by filling two path placeholders with
 * caller-supplied identifiers and passing the finished request to the inherited request logic. The
 * single operation method builds the path, wraps it in a request builder that also carries the
 * request parameters and an accept header, then calls doRequest. That call reports the response
 * stream and attributes through the completion callback, not through a return value. The compiled
 * patterns and the query format are static and shared by every invocation; only the path string
 * and the builder are created per call.
 */
package com.garletia.connectors.twilio.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.twilio.internal.metadata.Get20100401AccountsQueuesJsonByAccountSidSidOutputMetadataResolver;

import java.io.InputStream;
import java.util.regex.Pattern;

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

/**
 * Declares no instance fields of its own, so all per-request data lives in locals of the operation
 * method.
 */
public class Get20100401AccountsQueuesJsonByAccountSidSidOperation extends BaseRestOperation{

  /**
   * Matches the literal text {AccountSid}. The opening brace is escaped because an unescaped one
   * would be read as the start of a regex repetition count. The pattern is compiled once per class
   * load.
   */
  private static final Pattern ACCOUNT_SID_PATTERN = Pattern.compile("\\{AccountSid}");

  /**
   * The brace must sit directly before Sid, so this pattern can never match inside {AccountSid}.
   */
  private static final Pattern SID_PATTERN = Pattern.compile("\\{Sid}");

  /**
   * Handed to the request builder to choose how entries from the request parameters group are
   * written into the query string.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Returns nothing. The outcome, either the response or an error of the kinds declared by the
   * error type provider, arrives through the callback.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Fetch Queue")
  @Summary("Fetch an instance of a queue identified by the QueueSid")
  @MediaType("application/json")
  @OutputResolver(output = Get20100401AccountsQueuesJsonByAccountSidSidOutputMetadataResolver.class)
  public void get20100401AccountsQueuesJsonByAccountSidSid(@Config RestConfiguration config,
                                                           @Connection RestConnection connection,
                                                           @DisplayName("Account Sid")
                                                           @Summary("The SID of the [Account]"
                                                               + "(https://www.twilio.com/docs/iam/api/account) that created the Queue "
                                                               + "resource to fetch.") String accountSid,
                                                           @DisplayName("Sid")
                                                           @Summary("The Twilio-provided string that uniquely identifies the "
                                                               + "Queue resource to fetch") String sid,
                                                           @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                                           @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                           StreamingHelper streamingHelper,
                                                           CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // Template with both placeholders still present; the next two steps replace them one at a
    // time.
    String path = "/2010-04-01/Accounts/{AccountSid}/Queues/{Sid}.json";
    // Replaced first, so if the account value itself contained {Sid}, the next step would
    // substitute that as well. For example, accountSid A1 and sid Q2 give
    // /2010-04-01/Accounts/A1/Queues/Q2.json.
    path = ACCOUNT_SID_PATTERN.matcher(path).replaceAll(accountSid);
    path = SID_PATTERN.matcher(path).replaceAll(sid);

    // Each setter returns the builder, which lets the format and header be chained onto
    // construction. The accept header asks for JSON, matching the media type declared on the
    // method.
    RestRequestBuilder requestBuilder = new RestRequestBuilder(connection.getBaseUri(), path, HttpConstants.Method.GET,
                                                               parameters)
                                                                   .setQueryParamFormat(QUERY_PARAM_FORMAT)
                                                                   .addHeader("accept", "application/json");

    // The response timeout comes from the per-call overrides, in milliseconds. Config, connection,
    // streaming helper and callback pass through unchanged so the base class can send the request
    // and complete the callback.
    doRequest(config, connection, requestBuilder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }


}
