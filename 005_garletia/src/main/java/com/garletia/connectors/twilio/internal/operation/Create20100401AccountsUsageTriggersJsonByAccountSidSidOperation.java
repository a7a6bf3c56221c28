/*
 * Sends a POST that updates one existing usage trigger of an account through the remote REST API.
 * The operation method resolves the account and trigger ids into a path template, in that order,
 * then builds a RestRequestBuilder with form-urlencoded and JSON headers and the MULTIMAP query
 * format. It attaches the caller's content stream as the body and delegates execution to the
 * inherited doRequest. The method returns void; the response stream and its HttpResponseAttributes
 * arrive through the completion callback. The static patterns and format are never written after
 * class load and are shared across calls.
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
import com.garletia.connectors.twilio.internal.metadata.Create20100401AccountsUsageTriggersJsonByAccountSidSidInputMetadataResolver;
import com.garletia.connectors.twilio.internal.metadata.Create20100401AccountsUsageTriggersJsonByAccountSidSidOutputMetadataResolver;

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
 * This class is a container for operations, every public method in this class
 * will be taken as an extension operation.
 */
public class Create20100401AccountsUsageTriggersJsonByAccountSidSidOperation extends BaseRestOperation {

  /**
   * Literal match for {AccountSid}. The braces need escaping, or the pattern would fail to compile
   * as a repetition.
   */
  private static final Pattern ACCOUNT_SID_PATTERN = Pattern.compile("\\{AccountSid}");

  /**
   * Literal match for {Sid}. It does not hit the tail of {AccountSid}, since a brace must come
   * directly before Sid.
   */
  private static final Pattern SID_PATTERN = Pattern.compile("\\{Sid}");

  /**
   * Query parameter format passed to each RestRequestBuilder this operation creates.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT =
          RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Update Usage Trigger
   *
   * Update an instance of a usage trigger
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Update Usage Trigger")
  @Summary("Update an instance of a usage trigger")
  @MediaType("application/json")
  @OutputResolver(output = Create20100401AccountsUsageTriggersJsonByAccountSidSidOutputMetadataResolver.class)
  public void create20100401AccountsUsageTriggersJsonByAccountSidSid(@Config RestConfiguration config,
                                                                     @Connection RestConnection connection,
                                                                     @DisplayName("Account Sid") @Summary("The SID of the [Account](https://www.twilio.com/docs/iam/api/account) that created the UsageTrigger resources to update.") String accountSid,
                                                                     @DisplayName("Sid") @Summary("The Twilio-provided string that uniquely identifies the UsageTrigger resource to update.") String sid,
                                                                     @Content(primary = true) @TypeResolver(Create20100401AccountsUsageTriggersJsonByAccountSidSidInputMetadataResolver.class) TypedValue<InputStream> AccountsUsageTriggersUpdateContent,
                                                                     @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                                                                     @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                                     StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // The account goes in first, then the trigger id. Example: accountSid AC5 and sid UT8 produce
    // /2010-04-01/Accounts/AC5/Usage/Triggers/UT8.json.
    String requestPath = "/2010-04-01/Accounts/{AccountSid}/Usage/Triggers/{Sid}.json";
    // Because replaceAll reads accountSid as a replacement string, $ starts a group reference and
    // backslash escapes the next character. Null throws NullPointerException, as the token is
    // always matched. An empty value yields /Accounts//Usage.
    requestPath = ACCOUNT_SID_PATTERN.matcher(requestPath).replaceAll(accountSid);
    // Applied after the account step, so {Sid} text supplied inside accountSid is also replaced
    // with sid. The same $, backslash and null behaviour applies to sid.
    requestPath = SID_PATTERN.matcher(requestPath).replaceAll(sid);
    // Builds a POST on the connection's base URI, declaring a form-urlencoded request body and
    // asking for a JSON response.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT).addHeader("content-type", "application/x-www-form-urlencoded")
            .addHeader("accept", "application/json");
    // Attaches the primary content as the body, using the streaming type from the overrides group.
    builder.setBody(AccountsUsageTriggersUpdateContent, overrides.getStreamingType());
    // Executes through doRequest with the per-call response timeout in milliseconds. Success or
    // failure is reported via callback.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}
