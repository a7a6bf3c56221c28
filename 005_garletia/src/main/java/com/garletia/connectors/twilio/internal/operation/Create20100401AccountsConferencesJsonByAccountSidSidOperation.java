/*
 * Sends a POST that updates one conference of an account and delivers the JSON reply
 * asynchronously. The operation method fills the account and conference identifiers into a fixed
 * path. It then builds a request on the connection's base URI with form-urlencoded and JSON
 * headers and the caller's body stream, and hands it to the inherited doRequest with the
 * configuration, connection, timeout override and callback. Its patterns and query format are
 * static, read-only and shared.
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
import com.garletia.connectors.twilio.internal.metadata.Create20100401AccountsConferencesJsonByAccountSidSidInputMetadataResolver;
import com.garletia.connectors.twilio.internal.metadata.Create20100401AccountsConferencesJsonByAccountSidSidOutputMetadataResolver;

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
 * Operation definition for the connector.
 *
 */
public class Create20100401AccountsConferencesJsonByAccountSidSidOperation extends BaseRestOperation {

  /**
   * Matches the literal text {AccountSid}; the escaped brace stops the regex engine from reading a
   * repetition count.
   */
  private final static Pattern ACCOUNT_SID_PATTERN = Pattern.compile("\\{AccountSid}");
  /**
   * Literal match for {Sid}; it cannot match inside {AccountSid}, because there the opening brace
   * is not directly before "Sid".
   */
  private final static Pattern SID_PATTERN = Pattern.compile("\\{Sid}");

  /**
   * Query parameter format handed to the builder for the entries of the parameters group; fixed
   * for this operation.
   */
  private final static RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;


  /**
   * Declares error mapping through RequestErrorTypeProvider, JSON output typed by its output
   * resolver, and a primary body typed by its input resolver; it carries no summary text. The
   * result comes back through the callback.
   */
  @Throws({RequestErrorTypeProvider.class})
  @DisplayName("Update Conference")
  @MediaType("application/json")
  @OutputResolver(output = Create20100401AccountsConferencesJsonByAccountSidSidOutputMetadataResolver.class)
  public void create20100401AccountsConferencesJsonByAccountSidSid(@Config RestConfiguration config,
                                   @Connection RestConnection connection,
                                   @DisplayName("Account Sid")
                                   @Summary("The SID of the [Account](https://www.twilio.com/docs/iam/api/account) that created the Conference resource(s) to update.")
                                   String accountSid,
                                   @DisplayName("Sid")
                                   @Summary("The Twilio-provided string that uniquely identifies the Conference resource to update")
                                   String sid,
                                   @Content(primary = true) @TypeResolver(Create20100401AccountsConferencesJsonByAccountSidSidInputMetadataResolver.class) TypedValue<InputStream> AccountsConferencesUpdateContent,
                                   @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                                   @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                   StreamingHelper streamingHelper,
                                   CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // For example, AC1 and CF2 turn this template into
    // /2010-04-01/Accounts/AC1/Conferences/CF2.json once both substitutions run.
    String requestPath = "/2010-04-01/Accounts/{AccountSid}/Conferences/{Sid}.json";
    // Matcher.replaceAll reads the value as replacement syntax, so a dollar sign or backslash in
    // the identifier is not copied literally.
    requestPath = ACCOUNT_SID_PATTERN.matcher(requestPath).replaceAll(accountSid);
    // Runs on the path already holding the account value, so text shaped like {Sid} in that value
    // would be replaced here too.
    requestPath = SID_PATTERN.matcher(requestPath).replaceAll(sid);
    // POST carries the update; the header declares the body form-urlencoded, accept asks for JSON,
    // and the content stream is passed unchanged with the streaming type from the overrides.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
                     .setQueryParamFormat(QUERY_PARAM_FORMAT)
                     .addHeader("content-type",  "application/x-www-form-urlencoded")
                     .addHeader("accept",  "application/json")
                     .setBody(AccountsConferencesUpdateContent, overrides.getStreamingType());

    // The inherited doRequest gets the callback and streaming helper and reports the outcome
    // through the callback; the timeout is the override value in milliseconds.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
