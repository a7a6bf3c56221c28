package com.garletia.connectors.twilio.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.twilio.internal.metadata.Create20100401AccountsIncomingPhoneNumbersAssignedAddOnsjsonByAccountSidResourceSidInputMetadataResolver;
import com.garletia.connectors.twilio.internal.metadata.Create20100401AccountsIncomingPhoneNumbersAssignedAddOnsjsonByAccountSidResourceSidOutputMetadataResolver;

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
 * Create Incoming Phone Number Assigned Add On (/2010-04-01/Accounts/{AccountSid}/IncomingPhoneNumbers/{ResourceSid}/AssignedAddOns.json)
 *
 * Connector operation corresponding to POST /2010-04-01/Accounts/{AccountSid}/IncomingPhoneNumbers/{ResourceSid}/AssignedAddOns.json Api.
 */
public class Create20100401AccountsIncomingPhoneNumbersAssignedAddOnsjsonByAccountSidResourceSidOperation
    extends BaseRestOperation {

  /**
   * Braces are escaped because an unescaped "{" begins a repetition quantifier in Java regex, and
   * compiling "{AccountSid}" raw would throw. The compiled pattern is shared by every call of this
   * operation.
   */
  private static final Pattern ACCOUNT_SID_PATTERN = Pattern.compile("\\{AccountSid\\}");

  /**
   * Because the braces are part of the pattern, it matches only the literal "{ResourceSid}" token
   * and leaves the account token and the fixed path segments alone.
   */
  private static final Pattern RESOURCE_SID_PATTERN = Pattern.compile("\\{ResourceSid\\}");

  /**
   * Query Param Format to be used by the RequestBuilder
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Assign an Add-on installation to the Number specified.
   *
   * @param config The RestConfiguration to be used in all executions from this operation.
   * @param connection The Restconnection to be used by this operation in this execution.
   * @param accountSid The SID of the [Account](https://www.twilio.com/docs/iam/api/account) that will create the resource.
   * @param resourceSid The SID of the Phone Number to assign the Add-on.
   * @param AccountsIncomingPhoneNumbersAssignedAddOnsContent The body of the request.
   * @param parameters The EntityRequestParameters to be used to create this request.
   * @param overrides The configuration overrides to be used in this request.
   * @param streamingHelper The streaming helper to properly consume the input stream.
   * @param callback The Callback to properly return the response.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Create Incoming Phone Number Assigned Add On")
  @Summary("Assign an Add-on installation to the Number specified.")
  @MediaType("application/json")
  @OutputResolver(output = Create20100401AccountsIncomingPhoneNumbersAssignedAddOnsjsonByAccountSidResourceSidOutputMetadataResolver.class)
  public void create20100401AccountsIncomingPhoneNumbersAssignedAddOnsjsonByAccountSidResourceSid(@Config RestConfiguration config,
                                                                                                  @Connection RestConnection connection,
                                                                                                  @DisplayName("Account Sid") @Summary("The SID of the [Account](https://www.twilio.com/docs/iam/api/account) that will create the resource.") String accountSid,
                                                                                                  @DisplayName("Resource Sid") @Summary("The SID of the Phone Number to assign the Add-on.") String resourceSid,
                                                                                                  @Content(
                                                                                                      primary = true) @TypeResolver(Create20100401AccountsIncomingPhoneNumbersAssignedAddOnsjsonByAccountSidResourceSidInputMetadataResolver.class) TypedValue<InputStream> AccountsIncomingPhoneNumbersAssignedAddOnsContent,
                                                                                                  @ParameterGroup(
                                                                                                      name = "Request Parameters") EntityRequestParameters parameters,
                                                                                                  @ParameterGroup(
                                                                                                      name = "Connector Overrides") ConfigurationOverrides overrides,
                                                                                                  StreamingHelper streamingHelper,
                                                                                                  CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // The template holds each placeholder exactly once and is passed, once filled in, to the
    // builder together with the connection's base URI, so it must keep the endpoint's exact
    // segments.
    String requestPath = "/2010-04-01/Accounts/{AccountSid}/IncomingPhoneNumbers/{ResourceSid}/AssignedAddOns.json";
    // The template always contains the token, so a null SID throws NullPointerException here. The
    // argument is read as replacement text, so "$" or "\" in it act as group references or escapes
    // instead of being copied.
    requestPath = ACCOUNT_SID_PATTERN.matcher(requestPath).replaceAll(accountSid);
    // Example: accountSid "AC1" and resourceSid "PN2" give
    // "/2010-04-01/Accounts/AC1/IncomingPhoneNumbers/PN2/AssignedAddOns.json". Both substitutions
    // must finish before the builder is created, because it receives only the finished path.
    requestPath = RESOURCE_SID_PATTERN.matcher(requestPath).replaceAll(resourceSid);

    // The request body is sent as form-urlencoded, while the response is requested as JSON to
    // match the operation's declared "application/json" output. The body stream is passed with the
    // streaming type chosen in the connector overrides.
    final RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT).addHeader("content-type", "application/x-www-form-urlencoded")
            .addHeader("accept", "application/json")
            .setBody(AccountsIncomingPhoneNumbersAssignedAddOnsContent, overrides.getStreamingType());

    // Nothing is returned from this method. The result or error reaches the caller through the
    // callback. The response timeout comes from the overrides in milliseconds, and failures
    // surface as the error types declared by RequestErrorTypeProvider.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
