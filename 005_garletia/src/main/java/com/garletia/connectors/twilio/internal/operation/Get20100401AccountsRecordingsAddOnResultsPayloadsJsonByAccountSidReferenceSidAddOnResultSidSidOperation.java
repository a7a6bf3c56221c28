/*
 * Fetches one payload belonging to an add-on result of a recording with an HTTP GET. Four
 * caller-supplied identifiers are substituted into the deepest path template among these
 * operations. The operation method replaces the account, recording, add-on result and payload
 * placeholders in turn, builds a GET request with the caller's parameters and a JSON accept
 * header, and hands it to doRequest. The result comes back only through the completion callback.
 * All patterns and the query format are static constants shared across calls; the path and builder
 * are local to each invocation.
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
import com.garletia.connectors.twilio.internal.metadata.Get20100401AccountsRecordingsAddOnResultsPayloadsJsonByAccountSidReferenceSidAddOnResultSidSidOutputMetadataResolver;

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
 * Declares no instance fields of its own, so each call works only from its arguments and the
 * static constants.
 */
public class Get20100401AccountsRecordingsAddOnResultsPayloadsJsonByAccountSidReferenceSidAddOnResultSidSidOperation extends BaseRestOperation{

  /**
   * Escaping the opening brace makes this match the literal text {AccountSid}, not a regex
   * repetition. The pattern is compiled once and reused.
   */
  private static final Pattern ACCOUNT_SID_PATTERN = Pattern.compile("\\{AccountSid}");

  /**
   * Matches the literal {ReferenceSid}, the recording segment of the path.
   */
  private static final Pattern REFERENCE_SID_PATTERN = Pattern.compile("\\{ReferenceSid}");

  /**
   * Matches the literal {AddOnResultSid}. The brace before the name keeps it from colliding with
   * the shorter {Sid} placeholder.
   */
  private static final Pattern ADD_ON_RESULT_SID_PATTERN = Pattern.compile("\\{AddOnResultSid}");

  /**
   * Requires the brace directly before Sid, so it cannot match inside {AccountSid}, {ReferenceSid}
   * or {AddOnResultSid}; only the payload placeholder is hit.
   */
  private static final Pattern SID_PATTERN = Pattern.compile("\\{Sid}");

  /**
   * Passed to the request builder to choose how request parameter entries are serialised into the
   * query string.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Returns nothing. Success delivers the response stream and attributes to the callback, and
   * failures arrive as the error types from the declared provider.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Fetch Recording Add On Result Payload")
  @Summary("Fetch an instance of a result payload")
  @MediaType("application/json")
  @OutputResolver(output = Get20100401AccountsRecordingsAddOnResultsPayloadsJsonByAccountSidReferenceSidAddOnResultSidSidOutputMetadataResolver.class)
  public void get20100401AccountsRecordingsAddOnResultsPayloadsJsonByAccountSidReferenceSidAddOnResultSidSid(@Config RestConfiguration config,
                                                                                                             @Connection RestConnection connection,
                                                                                                             @DisplayName("Account Sid")
                                                                                                             @Summary("The SID of the [Account](https://www.twilio.") String accountSid,
                                                                                                             @DisplayName("Reference Sid")
                                                                                                             @Summary("The SID of the recording to which the AddOnResult "
                                                                                                                 + "resource that contains the payload to fetch belongs.") String referenceSid,
                                                                                                             @DisplayName("Add On Result Sid")
                                                                                                             @Summary("The SID of the AddOnResult to which the payload to fetch belongs.") String addOnResultSid,
                                                                                                             @DisplayName("Sid")
                                                                                                             @Summary("The Twilio-provided string that uniquely identifies the Recording "
                                                                                                                 + "AddOnResult Payload resource to fetch.") String sid,
                                                                                                             @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                                                                                             @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                                                                             StreamingHelper streamingHelper,
                                                                                                             CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // Template with four placeholders, replaced one after another on the same string below.
    String path = "/2010-04-01/Accounts/{AccountSid}/Recordings/{ReferenceSid}/AddOnResults/{AddOnResultSid}/Payloads/{Sid}.json";
    // Each replacement scans the string as updated by the previous ones, so an inserted value that
    // contained a later placeholder's text would be substituted too.
    path = ACCOUNT_SID_PATTERN.matcher(path).replaceAll(accountSid);
    path = REFERENCE_SID_PATTERN.matcher(path).replaceAll(referenceSid);
    // Runs before the {Sid} step. The distinct names mean their relative order does not change the
    // result for ordinary identifier values.
    path = ADD_ON_RESULT_SID_PATTERN.matcher(path).replaceAll(addOnResultSid);
    // After this line the path is complete. For example, A1, R2, X3 and P4 give
    // /2010-04-01/Accounts/A1/Recordings/R2/AddOnResults/X3/Payloads/P4.json.
    path = SID_PATTERN.matcher(path).replaceAll(sid);

    // Joins the connection's base URI with the relative path for a GET. The chained setters return
    // the same builder, and the JSON accept header matches the media type declared on the method.
    RestRequestBuilder requestBuilder = new RestRequestBuilder(connection.getBaseUri(), path, HttpConstants.Method.GET,
                                                               parameters)
                                                                   .setQueryParamFormat(QUERY_PARAM_FORMAT)
                                                                   .addHeader("accept", "application/json");

    // The per-call timeout, in milliseconds, comes from the overrides group. The base class sends
    // the request and completes the callback, so this method ends as soon as the call is handed
    // off.
    doRequest(config, connection, requestBuilder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }


}
