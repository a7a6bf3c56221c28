package com.garletia.connectors.twilio.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.twilio.internal.metadata.Create20100401AccountsIncomingPhoneNumbersLocaljsonByAccountSidInputMetadataResolver;
import com.garletia.connectors.twilio.internal.metadata.Create20100401AccountsIncomingPhoneNumbersLocaljsonByAccountSidOutputMetadataResolver;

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
 * Create Incoming Phone Number Local (/2010-04-01/Accounts/{AccountSid}/IncomingPhoneNumbers/Local.json)
 *
 * Connector operation corresponding to POST /2010-04-01/Accounts/{AccountSid}/IncomingPhoneNumbers/Local.json Api.
 */
public class Create20100401AccountsIncomingPhoneNumbersLocaljsonByAccountSidOperation extends BaseRestOperation {

  /**
   * The braces must be escaped, because an unescaped "{" starts a repetition quantifier in Java
   * regex and compiling the token raw would throw. One compiled instance serves every call.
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
  @DisplayName("Create Incoming Phone Number Local")
  @MediaType("application/json")
  @OutputResolver(output = Create20100401AccountsIncomingPhoneNumbersLocaljsonByAccountSidOutputMetadataResolver.class)
  public void create20100401AccountsIncomingPhoneNumbersLocaljsonByAccountSid(@Config RestConfiguration config,
                                                                              @Connection RestConnection connection,
                                                                              @DisplayName("Account Sid") @Summary("The SID of the [Account](https://www.twilio.com/docs/iam/api/account) that will create the resource.") String accountSid,
                                                                              @Content(
                                                                                  primary = true) @TypeResolver(Create20100401AccountsIncomingPhoneNumbersLocaljsonByAccountSidInputMetadataResolver.class) TypedValue<InputStream> AccountsIncomingPhoneNumbersLocalContent,
                                                                              @ParameterGroup(
                                                                                  name = "Request Parameters") EntityRequestParameters parameters,
                                                                              @ParameterGroup(
                                                                                  name = "Connector Overrides") ConfigurationOverrides overrides,
                                                                              StreamingHelper streamingHelper,
                                                                              CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // Only the account segment varies. "Local.json" is a fixed segment that selects this number
    // type, and the template must match the endpoint exactly, because the builder joins it with
    // the connection's base URI.
    String requestPath = "/2010-04-01/Accounts/{AccountSid}/IncomingPhoneNumbers/Local.json";
    // Example: accountSid "AC1" gives "/2010-04-01/Accounts/AC1/IncomingPhoneNumbers/Local.json".
    // A null SID throws NullPointerException, and "$" or "\" in it are treated as replacement
    // syntax, not literal characters.
    requestPath = ACCOUNT_SID_PATTERN.matcher(requestPath).replaceAll(accountSid);

    // The builder is created only after the path is complete. The body is declared
    // form-urlencoded, while JSON is requested back to match the "application/json" output, and
    // the overrides' streaming type goes with the body.
    final RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT).addHeader("content-type", "application/x-www-form-urlencoded")
            .addHeader("accept", "application/json")
            .setBody(AccountsIncomingPhoneNumbersLocalContent, overrides.getStreamingType());

    // The result is not returned from this method. It is handed to the callback, with the response
    // timeout taken from the overrides in milliseconds and failures mapped to
    // RequestErrorTypeProvider's error types.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
