package com.garletia.connectors.twilio.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.twilio.internal.metadata.Create20100401AccountsIncomingPhoneNumbersTollFreejsonByAccountSidInputMetadataResolver;
import com.garletia.connectors.twilio.internal.metadata.Create20100401AccountsIncomingPhoneNumbersTollFreejsonByAccountSidOutputMetadataResolver;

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
 * Create Incoming Phone Number Toll Free (/2010-04-01/Accounts/{AccountSid}/IncomingPhoneNumbers/TollFree.json)
 *
 * Connector operation corresponding to POST /2010-04-01/Accounts/{AccountSid}/IncomingPhoneNumbers/TollFree.json Api.
 */
public class Create20100401AccountsIncomingPhoneNumbersTollFreejsonByAccountSidOperation extends BaseRestOperation {

  /**
   * The braces are escaped, because Java regex treats an unescaped "{" as the start of a
   * repetition quantifier and compiling would throw. A single compiled pattern is reused across
   * calls.
   */
  private static final Pattern ACCOUNT_SID_PATTERN = Pattern.compile("\\{AccountSid\\}");

  /**
   * Query Param Format to be used by the RequestBuilder
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * @param config The RestConfiguration to be used in all executions from this operation.
   * @param connection The Restconnection to be used by this operation in this execution.
   * @param accountSid The SID of the [Account](https://www.twilio.com/docs/iam/api/account) that will create the resource.
   * @param AccountsIncomingPhoneNumbersLocalContent The body of the request.
   * @param parameters The EntityRequestParameters to be used to create this request.
   * @param overrides The configuration overrides to be used in this request.
   * @param streamingHelper The streaming helper to properly consume the input stream.
   * @param callback The Callback to properly return the response.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Create Incoming Phone Number Toll Free")
  @MediaType("application/json")
  @OutputResolver(output = Create20100401AccountsIncomingPhoneNumbersTollFreejsonByAccountSidOutputMetadataResolver.class)
  public void create20100401AccountsIncomingPhoneNumbersTollFreejsonByAccountSid(@Config RestConfiguration config,
                                                                                 @Connection RestConnection connection,
                                                                                 @DisplayName("Account Sid") @Summary("The SID of the [Account](https://www.twilio.com/docs/iam/api/account) that will create the resource.") String accountSid,
                                                                                 @Content(
                                                                                     primary = true) @TypeResolver(Create20100401AccountsIncomingPhoneNumbersTollFreejsonByAccountSidInputMetadataResolver.class) TypedValue<InputStream> AccountsIncomingPhoneNumbersLocalContent,
                                                                                 @ParameterGroup(
                                                                                     name = "Request Parameters") EntityRequestParameters parameters,
                                                                                 @ParameterGroup(
                                                                                     name = "Connector Overrides") ConfigurationOverrides overrides,
                                                                                 StreamingHelper streamingHelper,
                                                                                 CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // "TollFree.json" is a fixed segment, and only the account placeholder changes per call. The
    // template has to match the endpoint's path exactly, because the builder joins it with the
    // connection's base URI.
    String requestPath = "/2010-04-01/Accounts/{AccountSid}/IncomingPhoneNumbers/TollFree.json";
    // Example: accountSid "AC1" gives
    // "/2010-04-01/Accounts/AC1/IncomingPhoneNumbers/TollFree.json". A null SID throws
    // NullPointerException here, and "$" or "\" in the SID are interpreted as replacement syntax,
    // not copied.
    requestPath = ACCOUNT_SID_PATTERN.matcher(requestPath).replaceAll(accountSid);

    // This runs only after the path is filled in, since the builder takes the finished path. The
    // body is form-urlencoded, JSON is requested back for the declared output, and the overrides'
    // streaming type accompanies the body.
    final RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT).addHeader("content-type", "application/x-www-form-urlencoded")
            .addHeader("accept", "application/json")
            .setBody(AccountsIncomingPhoneNumbersLocalContent, overrides.getStreamingType());

    // Nothing is returned directly. The response or error reaches the caller through the callback,
    // with the timeout from the overrides given in milliseconds and errors typed by
    // RequestErrorTypeProvider.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
