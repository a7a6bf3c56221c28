/*
 * Updates one address record on the remote REST API. The method writes the account and record
 * identifiers into a fixed path template, builds a POST request against the connection's base URI,
 * and passes it to the inherited doRequest. The outcome comes back through the completion
 * callback, not a return value. The compiled patterns and the query format are static and reused
 * by every call, so the class keeps no per-request state.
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
import com.garletia.connectors.twilio.internal.metadata.Create20100401AccountsAddressesJsonByAccountSidSidInputMetadataResolver;
import com.garletia.connectors.twilio.internal.metadata.Create20100401AccountsAddressesJsonByAccountSidSidOutputMetadataResolver;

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
 * The only endpoint-specific work is shaping the request in the one operation method. Sending is
 * inherited from BaseRestOperation through doRequest.
 */
public class Create20100401AccountsAddressesJsonByAccountSidSidOperation extends BaseRestOperation {

  /**
   * The opening brace is escaped because an unescaped brace starts a regex repetition count; the
   * closing brace is literal on its own. The pattern is compiled once, and Pattern instances are
   * immutable, so concurrent calls can share it.
   */
  private static final Pattern ACCOUNT_SID_PATTERN = Pattern.compile("\\{AccountSid}");
  /**
   * This matches only the exact text {Sid}. It cannot match inside {AccountSid}, because the brace
   * must come directly before Sid.
   */
  private static final Pattern SID_PATTERN = Pattern.compile("\\{Sid}");
  /**
   * Every request built by this class uses this single format for the query parameters taken from
   * the Request Parameters group.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Update a specific Address resource.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Update Address")
  @MediaType(value = "application/json")
  @OutputResolver(output = Create20100401AccountsAddressesJsonByAccountSidSidOutputMetadataResolver.class)
  public void create20100401AccountsAddressesJsonByAccountSidSid(@Config RestConfiguration config,
                                                                 @Connection RestConnection connection,
                                                                 @DisplayName("Account Sid") @Summary("The SID of the [Account](https://www.twilio.com/docs/iam/api/account) that is responsible for the Address resource to update.") String accountSid,
                                                                 @DisplayName("Sid") @Summary("The Twilio-provided string that uniquely identifies the Address resource to update.") String sid,
                                                                 @Content(primary = true) @TypeResolver(Create20100401AccountsAddressesJsonByAccountSidSidInputMetadataResolver.class) TypedValue<InputStream> AccountsAddressesUpdateContent,
                                                                 @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                                                                 @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                                 StreamingHelper streamingHelper,
                                                                 CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // The template is filled in two steps, account first. For accountSid AC1 and sid AD2, the path
    // ends in /Accounts/AC1/Addresses/AD2.json.
    String requestPath = "/2010-04-01/Accounts/{AccountSid}/Addresses/{Sid}.json";
    // The value is used as a Matcher replacement string, so a backslash or dollar sign in it is
    // read as an escape or group reference rather than copied as is.
    requestPath = ACCOUNT_SID_PATTERN.matcher(requestPath).replaceAll(accountSid);
    // This runs after the account substitution, so a literal {Sid} inside the account value would
    // also be replaced at this step.
    requestPath = SID_PATTERN.matcher(requestPath).replaceAll(sid);

    // POST is used although the operation updates. The content-type header declares the body as
    // form-urlencoded, while accept asks for JSON, matching the declared output media type. The
    // body stream is attached with the streaming type chosen in the Connector Overrides group.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("content-type", "application/x-www-form-urlencoded")
        .addHeader("accept", "application/json")
        .setBody(AccountsAddressesUpdateContent, overrides.getStreamingType());

    // The method returns void. The response stream and HttpResponseAttributes reach the caller
    // through callback, and the per-call timeout in milliseconds comes from the overrides rather
    // than the shared configuration.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
