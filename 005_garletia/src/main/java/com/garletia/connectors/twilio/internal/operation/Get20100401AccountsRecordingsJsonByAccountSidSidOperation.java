/*
 * Fetches one recording resource with an HTTP GET by substituting an account identifier and a
 * recording identifier into a fixed path template. The operation method builds the path and wraps
 * it in a request builder with the caller's request parameters, a query format and a JSON accept
 * header. It then calls the inherited doRequest, which hands the response stream and attributes to
 * the completion callback. The patterns and the query format are static and shared by all calls.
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
import com.garletia.connectors.twilio.internal.metadata.Get20100401AccountsRecordingsJsonByAccountSidSidOutputMetadataResolver;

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
 * Has no instance fields, so every call depends only on its arguments and the class constants.
 */
public class Get20100401AccountsRecordingsJsonByAccountSidSidOperation extends BaseRestOperation{

  /**
   * Matches the literal text {AccountSid}; the opening brace is escaped so the regex engine does
   * not treat it as a repetition count.
   */
  private static final Pattern ACCOUNT_SID_PATTERN = Pattern.compile("\\{AccountSid}");

  /**
   * Needs the brace directly before Sid, which stops it from matching inside {AccountSid}.
   */
  private static final Pattern SID_PATTERN = Pattern.compile("\\{Sid}");

  /**
   * Tells the request builder how to write request parameter entries into the query string.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Void because the outcome, the response or an error of the declared kinds, is delivered through
   * the callback.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Fetch Recording")
  @Summary("Fetch an instance of a recording")
  @MediaType("application/json")
  @OutputResolver(output = Get20100401AccountsRecordingsJsonByAccountSidSidOutputMetadataResolver.class)
  public void get20100401AccountsRecordingsJsonByAccountSidSid(@Config RestConfiguration config,
                                                               @Connection RestConnection connection,
                                                               @DisplayName("Account Sid")
                                                               @Summary("The SID of the [Account]"
                                                                   + "(https://www.twilio.com/docs/iam/api/account) that created the Recording resource to fetch.") String accountSid,
                                                               @DisplayName("Sid")
                                                               @Summary("The Twilio-provided string that uniquely identifies the Recording "
                                                                   + "resource to fetch.") String sid,
                                                               @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                                               @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                               StreamingHelper streamingHelper,
                                                               CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // Template with both placeholders still present; the following two lines fill them in order.
    String path = "/2010-04-01/Accounts/{AccountSid}/Recordings/{Sid}.json";
    // Substituted first, so any {Sid} text inside the account value would also be replaced by the
    // next step. For example, A1 and R2 give /2010-04-01/Accounts/A1/Recordings/R2.json.
    path = ACCOUNT_SID_PATTERN.matcher(path).replaceAll(accountSid);
    path = SID_PATTERN.matcher(path).replaceAll(sid);

    // The base URI comes from the connection. The setters return the builder, which allows the
    // chained calls, and the accept header asks for JSON to match the declared media type.
    RestRequestBuilder requestBuilder = new RestRequestBuilder(connection.getBaseUri(), path, HttpConstants.Method.GET,
                                                               parameters)
                                                                   .setQueryParamFormat(QUERY_PARAM_FORMAT)
                                                                   .addHeader("accept", "application/json");

    // Uses the response timeout from the per-call overrides, in milliseconds. The base class sends
    // the request and completes the callback with the response stream and attributes.
    doRequest(config, connection, requestBuilder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }


}
