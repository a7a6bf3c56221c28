/*
 * Creates a feedback summary for the calls of one account. The account identifier fills the single
 * placeholder of a fixed path, and a POST request is built on the connection's base URI with the
 * caller's content as the body. The inherited doRequest then sends it and reports the result
 * through the completion callback. The compiled pattern and the query format are static, so every
 * invocation shares them and no per-call state is stored.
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
import com.garletia.connectors.twilio.internal.metadata.Create20100401AccountsCallsFeedbackSummaryjsonByAccountSidInputMetadataResolver;
import com.garletia.connectors.twilio.internal.metadata.Create20100401AccountsCallsFeedbackSummaryjsonByAccountSidOutputMetadataResolver;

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
 * This class only assembles the request for one endpoint. Sending, and completion of the callback,
 * come from doRequest in BaseRestOperation.
 */
public class Create20100401AccountsCallsFeedbackSummaryjsonByAccountSidOperation extends BaseRestOperation {

  /**
   * Escaping the opening brace keeps it from being read as the start of a regex repetition count.
   * One immutable compiled pattern serves all calls and threads.
   */
  private static final Pattern ACCOUNT_SID_PATTERN = Pattern.compile("\\{AccountSid}");
  /**
   * This fixed format governs how query parameters from the Request Parameters group are written
   * for every request from this class.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Create a FeedbackSummary resource for a call
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Create Call Feedback Summary")
  @Summary("Create a FeedbackSummary resource for a call")
  @MediaType(value = "application/json")
  @OutputResolver(output = Create20100401AccountsCallsFeedbackSummaryjsonByAccountSidOutputMetadataResolver.class)
  public void create20100401AccountsCallsFeedbackSummaryjsonByAccountSid(@Config RestConfiguration config,
                                                                         @Connection RestConnection connection,
                                                                         @DisplayName("Account Sid") @Summary("The unique id of the [Account](https://www.twilio.com/docs/iam/api/account) responsible for this resource.") String accountSid,
                                                                         @Content(primary = true) @TypeResolver(Create20100401AccountsCallsFeedbackSummaryjsonByAccountSidInputMetadataResolver.class) TypedValue<InputStream> AccountsCallsFeedbackSummaryContent,
                                                                         @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                                                                         @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                                         StreamingHelper streamingHelper,
                                                                         CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // The segments after the account are fixed text, so the account value is the only variable
    // part. With accountSid AC1, the path ends in /Accounts/AC1/Calls/FeedbackSummary.json.
    String requestPath = "/2010-04-01/Accounts/{AccountSid}/Calls/FeedbackSummary.json";
    // The account value is handed to Matcher.replaceAll as a replacement string, so a backslash or
    // dollar sign in it is interpreted instead of inserted literally.
    requestPath = ACCOUNT_SID_PATTERN.matcher(requestPath).replaceAll(accountSid);

    // The body is declared form-urlencoded, while the accept header requests JSON, consistent with
    // the operation's application/json output. The content stream is attached with the streaming
    // type selected in the Connector Overrides group.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("content-type", "application/x-www-form-urlencoded")
        .addHeader("accept", "application/json")
        .setBody(AccountsCallsFeedbackSummaryContent, overrides.getStreamingType());

    // The method returns void. The response stream and HttpResponseAttributes arrive through
    // callback, and the timeout used is the per-call override converted to milliseconds.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
