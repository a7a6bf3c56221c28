/*
 * Lists messages for one account, optionally filtered by recipient, sender, send date and page
 * size. Only the account identifier is substituted into the path. Every filter travels as a query
 * parameter on a GET request built against the connection's base URI, with a JSON accept header
 * and the shared query-parameter format. The inherited doRequest then sends the request using the
 * response timeout from the overrides group. It delivers the streamed body and HTTP attributes
 * through the completion callback.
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
import com.garletia.connectors.twilio.internal.metadata.Get20100401AccountsMessagesjsonByAccountSidOutputMetadataResolver;

import java.io.InputStream;
import java.util.regex.Pattern;

import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

/**
 * <p>A class that represents an operation with metadata.<p>
 * Method and path: get /2010-04-01/Accounts/{AccountSid}/Messages.json
 */
public class Get20100401AccountsMessagesjsonByAccountSidOperation extends BaseRestOperation {

  /**
   * Matches only the literal {AccountSid} text. The escaped opening brace keeps the regex engine
   * from reading it as a quantifier.
   */
  private static final Pattern ACCOUNT_SID_PATTERN = Pattern.compile("\\{AccountSid}");

  /**
   * Passed to the builder on every call, so all requests from this operation use one
   * query-parameter format.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;


  /**
   * Retrieve a list of messages belonging to the account used to make the request
   */

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("List Message Old")
  @Summary("Retrieve a list of messages belonging to the account used to make the request")
  @MediaType("application/json")
  @OutputResolver(output = Get20100401AccountsMessagesjsonByAccountSidOutputMetadataResolver.class)
  public void get20100401AccountsMessagesjsonByAccountSid(

      // Configuration
      @Config RestConfiguration config,
      @Connection RestConnection connection,
      // Parameters

      @DisplayName("Account Sid")
      @Summary("The SID of the [Account](https://www.twilio.com/docs/iam/api/account) that created the Message resources to read.")
      String accountSid,
      @Optional
      @DisplayName("To")
      @Summary("Read messages sent to only this phone number.")
      String to,
      @Optional
      @DisplayName("From")
      @Summary("Read messages sent from only this phone number or alphanumeric sender ID.")
      String from,
      @DisplayName("Date Sent")
      @Summary("The date of the messages to show. Specify a date as `YYYY-MM-DD` in GMT to read only messages sent on this date.")
      @Optional
      String dateSent,
      @DisplayName("Date Sent<")
      @Summary("The date of the messages to show. Specify a date as `YYYY-MM-DD` in GMT to read only messages sent on this date.")
      @Optional
      String dateSentQueryParam,
      @DisplayName("Date Sent>")
      @Summary("The date of the messages to show. Specify a date as `YYYY-MM-DD` in GMT to read only messages sent on this date.")
      @Optional
      String dateSentQueryParam2,
      @DisplayName("Page Size")
      @Summary("How many resources to return in each list page. The default is 50, and the maximum is 1000.")
      @Optional
      Integer pageSize,
      @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper,
      CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // The single placeholder appears once, and the messages collection needs no further path
    // segments.
    String requestPath = "/2010-04-01/Accounts/{AccountSid}/Messages.json";

    // The value is inserted as given. Dollar signs and backslashes in it are interpreted by
    // Matcher.replaceAll rather than copied, so account identifiers are expected to contain
    // neither. For example, AC1 gives /2010-04-01/Accounts/AC1/Messages.json.
    requestPath = ACCOUNT_SID_PATTERN.matcher(requestPath).replaceAll(accountSid);

    // To and From are passed straight through, because they are already Strings and an absent
    // value is already null. The date and page-size values go through a null guard, so an absent
    // value is not turned into the text null by String.valueOf. DateSent, DateSent< and DateSent>
    // are three separate parameter names whose comparison characters belong to the name; setting
    // only dateSentQueryParam2 sends just DateSent>, and pageSize 100 is sent as "100".
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("accept", "application/json")
        .addQueryParam("To", to)
        .addQueryParam("From", from)
        .addQueryParam("DateSent", dateSent != null ? String.valueOf(dateSent) : null)
        .addQueryParam("DateSent<", dateSentQueryParam != null ? String.valueOf(dateSentQueryParam) : null)
        .addQueryParam("DateSent>", dateSentQueryParam2 != null ? String.valueOf(dateSentQueryParam2) : null)
        .addQueryParam("PageSize", pageSize != null ? String.valueOf(pageSize) : null);


    // The timeout is taken from the overrides group for this call. The outcome, including any
    // request error declared through the error provider, arrives via the callback because the
    // method returns nothing.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }


}
