/*
 * Deletes one transcription of an account. The account and transcription identifiers are
 * substituted into a path template, and an HTTP DELETE request is built against the connection's
 * base URI with the caller's request parameters. The inherited void-request routine then sends it,
 * bounded by the response timeout from the overrides group, and reports through the completion
 * callback. The compiled patterns are static and reused across calls.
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

import java.util.regex.Pattern;

import org.mule.runtime.extension.api.annotation.error.Throws;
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
 * Has only static constants, so overlapping invocations share no changing state.
 */
public class Delete20100401AccountsTranscriptionsJsonByAccountSidSidOperation
    extends BaseRestOperation {

  /**
   * Escaping the brace makes the placeholder literal; the compiled pattern is immutable and
   * shared, with a fresh Matcher each call.
   */
  private static final Pattern ACCOUNT_SID_PATTERN = Pattern.compile("\\{AccountSid}");
  private static final Pattern SID_PATTERN = Pattern.compile("\\{Sid}");

  /**
   * Lets the request builder know how to turn request parameters into query parameters.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Being void, the method delivers the DELETE's outcome only through the callback handed to
   * doVoidRequest.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Delete Transcription")
  @Summary("Delete a transcription from the account used to make the request")
  @MediaType(value = "text/plain")
  public void delete20100401AccountsTranscriptionsJsonByAccountSidSid(
      @Config RestConfiguration config,
      @Connection RestConnection connection,
      @DisplayName("Account Sid")
      @Summary("The SID of the [Account](https://www.twilio.com/docs/iam/api/account) that created the Transcription resources to delete.")
      String accountSid,
      @DisplayName("Sid")
      @Summary("The Twilio-provided string that uniquely identifies the Transcription resource to delete.")
      String sid,
      @ParameterGroup(name = "Request Parameters")
      NonEntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides")
      ConfigurationOverrides overrides,
      StreamingHelper streamingHelper,
      CompletionCallback<String, HttpResponseAttributes> callback) {
    // Example: accountSid "AC1" and sid "TR2" produce
    // "/2010-04-01/Accounts/AC1/Transcriptions/TR2.json".
    String requestPath = "/2010-04-01/Accounts/{AccountSid}/Transcriptions/{Sid}.json";
    // replaceAll reads "$" and "\" in the value as group references and escapes. A null value
    // throws NullPointerException since the placeholder is always found.
    requestPath = ACCOUNT_SID_PATTERN.matcher(requestPath).replaceAll(accountSid);
    // Operates on the path that already holds accountSid, so any "{Sid}" text inside it would be
    // replaced too.
    requestPath = SID_PATTERN.matcher(requestPath).replaceAll(sid);
    // Builds the DELETE from the connection's base URI, the filled path and the caller's
    // parameters.
    RestRequestBuilder builder = new RestRequestBuilder(
        connection.getBaseUri(),
        requestPath,
        HttpConstants.Method.DELETE,
        parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT);
    // The timeout is taken from the overrides group on every call.
    doVoidRequest(
        connection,
        builder,
        overrides.getResponseTimeoutAsMillis(),
        streamingHelper,
        callback);
  }
}
