/*
 * Fetches one member of a queue with an HTTP GET. Three caller-supplied identifiers are
 * substituted into a fixed path template, and the result is handed to the inherited request logic.
 * The operation method builds the path, then a request builder carrying the base URI, the request
 * parameters, the query format and an accept header. It then calls doRequest, whose result reaches
 * the caller only through the completion callback. The patterns and format constants are static
 * and shared by all calls; the path and builder are new on each invocation.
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
import com.garletia.connectors.twilio.internal.metadata.Get20100401AccountsQueuesMembersJsonByAccountSidQueueSidCallSidOutputMetadataResolver;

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
 * Has no instance fields, so nothing carries over from one call to the next within this class.
 */
public class Get20100401AccountsQueuesMembersJsonByAccountSidQueueSidCallSidOperation extends BaseRestOperation{

  /**
   * Escaped opening brace makes the pattern match the literal text {AccountSid}, not a regex
   * repetition. It is compiled once and reused for each call.
   */
  private static final Pattern ACCOUNT_SID_PATTERN = Pattern.compile("\\{AccountSid}");

  /**
   * Matches only the literal {QueueSid}, so it cannot touch the account or call placeholders.
   */
  private static final Pattern QUEUE_SID_PATTERN = Pattern.compile("\\{QueueSid}");

  /**
   * Matches only the literal {CallSid}, the last segment before the .json suffix.
   */
  private static final Pattern CALL_SID_PATTERN = Pattern.compile("\\{CallSid}");

  /**
   * Given to the request builder to select how request parameter entries are encoded into the
   * query string.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Declared void because completion is signalled through the callback. Failures surface as the
   * error types named in the throws declaration.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Fetch Member")
  @Summary("Fetch a specific member from the queue")
  @MediaType("application/json")
  @OutputResolver(output = Get20100401AccountsQueuesMembersJsonByAccountSidQueueSidCallSidOutputMetadataResolver.class)
  public void get20100401AccountsQueuesMembersJsonByAccountSidQueueSidCallSid(@Config RestConfiguration config,
                                                                              @Connection RestConnection connection,
                                                                              @DisplayName("Account Sid")
                                                                              @Summary("The SID of the [Account]"
                                                                                  + "(https://www.twilio.com/docs/iam/api/account) "
                                                                                  + "that created the Member resource(s) to fetch.") String accountSid,
                                                                              @DisplayName("Queue Sid")
                                                                              @Summary("The SID of the Queue in which to find the members "
                                                                                  + "to fetch.") String queueSid,
                                                                              @DisplayName("Call Sid")
                                                                              @Summary("The [Call](https://www.twilio.com/docs/voice/api/call-resource) "
                                                                                  + "SID of the resource(s) to fetch.") String callSid,
                                                                              @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                                                              @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                                              StreamingHelper streamingHelper,
                                                                              CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // Template holding all three placeholders; each is replaced by its own pattern in the steps
    // below.
    String path = "/2010-04-01/Accounts/{AccountSid}/Queues/{QueueSid}/Members/{CallSid}.json";
    // Substitutions run in sequence on the growing string, so a value inserted here that itself
    // contained {QueueSid} or {CallSid} would be replaced by a later step.
    path = ACCOUNT_SID_PATTERN.matcher(path).replaceAll(accountSid);
    path = QUEUE_SID_PATTERN.matcher(path).replaceAll(queueSid);
    // After this step no placeholders remain. For example, A1, Q2 and C3 give
    // /2010-04-01/Accounts/A1/Queues/Q2/Members/C3.json.
    path = CALL_SID_PATTERN.matcher(path).replaceAll(callSid);

    // The base URI comes from the connection and the relative path from above. The chained setters
    // return the same builder, and the JSON accept header matches the declared media type.
    RestRequestBuilder requestBuilder = new RestRequestBuilder(connection.getBaseUri(), path, HttpConstants.Method.GET,
                                                               parameters)
                                                                   .setQueryParamFormat(QUERY_PARAM_FORMAT)
                                                                   .addHeader("accept", "application/json");

    // Passes the per-call response timeout, in milliseconds, from the overrides group. The base
    // class sends the request and completes the callback with the response stream and attributes.
    doRequest(config, connection, requestBuilder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }


}
