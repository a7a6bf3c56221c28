/*
 * Creates a new address record under one account. The method writes the account identifier into a
 * fixed path template, builds a POST request on the connection's base URI with the caller's
 * content as the body, and hands it to the inherited doRequest. The result comes back through the
 * completion callback. Static fields hold the only shared state: a compiled placeholder pattern
 * and a query format used by every call.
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
import com.garletia.connectors.twilio.internal.metadata.Create20100401AccountsAddressesjsonByAccountSidInputMetadataResolver;
import com.garletia.connectors.twilio.internal.metadata.Create20100401AccountsAddressesjsonByAccountSidOutputMetadataResolver;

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
 * Only request shaping lives here. Sending, and reporting through the callback, go through
 * doRequest inherited from BaseRestOperation.
 */
public class Create20100401AccountsAddressesjsonByAccountSidOperation extends BaseRestOperation {

  /**
   * The leading brace needs escaping because a bare brace opens a regex quantifier. Compiling once
   * at class load avoids recompiling on each call, and the immutable Pattern can be shared across
   * threads.
   */
  private static final Pattern ACCOUNT_SID_PATTERN = Pattern.compile("\\{AccountSid}");
  /**
   * The same query-parameter format is applied to every request from this class.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Create a new Address.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Create Address")
  @MediaType(value = "application/json")
  @OutputResolver(output = Create20100401AccountsAddressesjsonByAccountSidOutputMetadataResolver.class)
  public void create20100401AccountsAddressesjsonByAccountSid(@Config RestConfiguration config,
                                                              @Connection RestConnection connection,
                                                              @DisplayName("Account Sid") @Summary("The SID of the [Account](https://www.twilio.com/docs/iam/api/account) that will be responsible for the new Address resource.") String accountSid,
                                                              @Content(primary = true) @TypeResolver(Create20100401AccountsAddressesjsonByAccountSidInputMetadataResolver.class) TypedValue<InputStream> AccountsAddressesContent,
                                                              @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                                                              @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                              StreamingHelper streamingHelper,
                                                              CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // This path has one placeholder and no record identifier, because the record does not exist
    // yet. With accountSid AC1, it ends in /Accounts/AC1/Addresses.json.
    String requestPath = "/2010-04-01/Accounts/{AccountSid}/Addresses.json";
    // The identifier is passed as a replacement string, so backslashes and dollar signs in it
    // carry special meaning to Matcher.replaceAll instead of being copied literally.
    requestPath = ACCOUNT_SID_PATTERN.matcher(requestPath).replaceAll(accountSid);

    // The content-type header marks the body as form-urlencoded, and accept asks for JSON, in line
    // with the operation's declared application/json output. The streaming type for the body is
    // taken from the Connector Overrides group.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("content-type", "application/x-www-form-urlencoded")
        .addHeader("accept", "application/json")
        .setBody(AccountsAddressesContent, overrides.getStreamingType());

    // The response arrives through callback as an InputStream with HttpResponseAttributes. The
    // timeout passed is the per-call override, converted to milliseconds.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
