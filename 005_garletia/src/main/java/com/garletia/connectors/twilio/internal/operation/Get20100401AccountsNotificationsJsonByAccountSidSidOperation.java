/*
 * Fetches a single notification of one account through one GET operation, addressed by the account
 * identifier and the notification identifier. The method substitutes both identifiers into the
 * path template, account first. It then builds a GET request on the connection's base URI with a
 * JSON accept header and the shared query-parameter format. The inherited doRequest sends it with
 * the response timeout from the overrides group, and the streamed result is delivered through the
 * completion callback.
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
import com.garletia.connectors.twilio.internal.metadata.Get20100401AccountsNotificationsJsonByAccountSidSidOutputMetadataResolver;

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
 * <p>A class that represents an operation with metadata.<p>
 * Method and path: get /2010-04-01/Accounts/{AccountSid}/Notifications/{Sid}.json
 */
public class Get20100401AccountsNotificationsJsonByAccountSidSidOperation extends BaseRestOperation {

  /**
   * Matches the literal {AccountSid} placeholder. The static, immutable pattern is shared by all
   * calls.
   */
  private static final Pattern ACCOUNT_SID_PATTERN = Pattern.compile("\\{AccountSid}");
  /**
   * Matches only {Sid} with its braces, so it never touches the Sid inside {AccountSid}.
   */
  private static final Pattern SID_PATTERN = Pattern.compile("\\{Sid}");

  /**
   * Used on every request this class builds, so query parameters from the request group are always
   * encoded in this one format.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;


  /**
   * Fetch a notification belonging to the account used to make the request
   */

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Fetch Notification")
  @Summary("Fetch a notification belonging to the account used to make the request")
  @MediaType("application/json")
  @OutputResolver(output = Get20100401AccountsNotificationsJsonByAccountSidSidOutputMetadataResolver.class)
  public void get20100401AccountsNotificationsJsonByAccountSidSid(

      // Configuration
      @Config RestConfiguration config,
      @Connection RestConnection connection,
      // Parameters

      @DisplayName("Account Sid")
      @Summary("The SID of the [Account](https://www.twilio.com/docs/iam/api/account) that created the Notification resource to fetch.")
      String accountSid,
      @DisplayName("Sid")
      @Summary("The Twilio-provided string that uniquely identifies the Notification resource to fetch.")
      String sid,
      @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper,
      CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // Each placeholder appears once, so each replaceAll below makes exactly one substitution.
    String requestPath = "/2010-04-01/Accounts/{AccountSid}/Notifications/{Sid}.json";

    // The identifier is inserted verbatim. Matcher.replaceAll interprets dollar signs and
    // backslashes in it, so identifiers are expected to contain neither.
    requestPath = ACCOUNT_SID_PATTERN.matcher(requestPath).replaceAll(accountSid);
    // This runs on the path that already holds the account value. For example, AC1 and NO2 give
    // /2010-04-01/Accounts/AC1/Notifications/NO2.json.
    requestPath = SID_PATTERN.matcher(requestPath).replaceAll(sid);

    // A single fetch adds no query parameters of its own beyond the request group, and the accept
    // header mirrors the declared application/json output.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("accept", "application/json");


    // The response timeout is read from the overrides group. Since the method is void, the body,
    // attributes or error reach the caller only through the callback.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }


}
