package com.garletia.connectors.twilio.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.twilio.internal.metadata.Create20100401AccountsIncomingPhoneNumbersJsonByAccountSidSidInputMetadataResolver;
import com.garletia.connectors.twilio.internal.metadata.Create20100401AccountsIncomingPhoneNumbersJsonByAccountSidSidOutputMetadataResolver;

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
 * Update Incoming Phone Number (/2010-04-01/Accounts/{AccountSid}/IncomingPhoneNumbers/{Sid}.json)
 *
 * Connector operation corresponding to POST /2010-04-01/Accounts/{AccountSid}/IncomingPhoneNumbers/{Sid}.json Api.
 */
public class Create20100401AccountsIncomingPhoneNumbersJsonByAccountSidSidOperation extends BaseRestOperation {

  /**
   * Braces are escaped because a bare "{" is a regex quantifier in Java and would make compilation
   * throw. The pattern is compiled once and reused by every call.
   */
  private static final Pattern ACCOUNT_SID_PATTERN = Pattern.compile("\\{AccountSid\\}");

  /**
   * "{Sid}" cannot match inside "{AccountSid}", because there "Sid" follows "Account", not "{".
   * The two tokens are therefore replaced independently, whichever order the substitutions run in.
   */
  private static final Pattern SID_PATTERN = Pattern.compile("\\{Sid\\}");

  /**
   * Query Param Format to be used by the RequestBuilder
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Update an incoming-phone-number instance.
   *
   * @param config The RestConfiguration to be used in all executions from this operation.
   * @param connection The Restconnection to be used by this operation in this execution.
   * @param accountSid The SID of the [Account](https://www.twilio.com/docs/iam/api/account) that created the IncomingPhoneNumber
   *        resource to update.
   * @param sid The Twilio-provided string that uniquely identifies the IncomingPhoneNumber resource to update.
   * @param AccountsIncomingPhoneNumbersUpdateContent The body of the request.
   * @param parameters The EntityRequestParameters to be used to create this request.
   * @param overrides The configuration overrides to be used in this request.
   * @param streamingHelper The streaming helper to properly consume the input stream.
   * @param callback The Callback to properly return the response.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Update Incoming Phone Number")
  @Summary("Update an incoming-phone-number instance.")
  @MediaType("application/json")
  @OutputResolver(output = Create20100401AccountsIncomingPhoneNumbersJsonByAccountSidSidOutputMetadataResolver.class)
  public void create20100401AccountsIncomingPhoneNumbersJsonByAccountSidSid(@Config RestConfiguration config,
                                                                            @Connection RestConnection connection,
                                                                            @DisplayName("Account Sid") @Summary("The SID of the [Account](https://www.twilio.com/docs/iam/api/account) that created the IncomingPhoneNumber resource to update.") String accountSid,
                                                                            @DisplayName("Sid") @Summary("The Twilio-provided string that uniquely identifies the IncomingPhoneNumber resource to update.") String sid,
                                                                            @Content(
                                                                                primary = true) @TypeResolver(Create20100401AccountsIncomingPhoneNumbersJsonByAccountSidSidInputMetadataResolver.class) TypedValue<InputStream> AccountsIncomingPhoneNumbersUpdateContent,
                                                                            @ParameterGroup(
                                                                                name = "Request Parameters") EntityRequestParameters parameters,
                                                                            @ParameterGroup(
                                                                                name = "Connector Overrides") ConfigurationOverrides overrides,
                                                                            StreamingHelper streamingHelper,
                                                                            CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // Each placeholder appears once in this template, and the template must match the endpoint's
    // path exactly, since the filled-in result is combined with the connection's base URI by the
    // builder.
    String requestPath = "/2010-04-01/Accounts/{AccountSid}/IncomingPhoneNumbers/{Sid}.json";
    // A null account SID throws NullPointerException, because the token is always present. The
    // value is replacement text, so "$" and "\" in it are read as group references or escapes
    // rather than copied.
    requestPath = ACCOUNT_SID_PATTERN.matcher(requestPath).replaceAll(accountSid);
    // Example: accountSid "AC1" and sid "PN2" give
    // "/2010-04-01/Accounts/AC1/IncomingPhoneNumbers/PN2.json". The same null and "$" or "\" rules
    // as the account SID apply to this value.
    requestPath = SID_PATTERN.matcher(requestPath).replaceAll(sid);

    // This operation updates an existing number, yet the request is a POST to that number's own
    // path. The fields go in a form-urlencoded body, and the JSON accept header matches the
    // declared output type.
    final RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT).addHeader("content-type", "application/x-www-form-urlencoded")
            .addHeader("accept", "application/json")
            .setBody(AccountsIncomingPhoneNumbersUpdateContent, overrides.getStreamingType());

    // The method itself returns nothing. The response or error is delivered through the callback,
    // using the response timeout from the overrides in milliseconds and the error types declared
    // by RequestErrorTypeProvider.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
