/*
 * Sends one POST request to a single connect-app resource under an account, addressed by the
 * account and app identifiers. The operation method fills two placeholders in a fixed path
 * template using static precompiled patterns. It builds the request from the connection's base
 * URI, the caller's request parameters, a form-urlencoded content type, a JSON accept header and
 * the content stream, then passes it to the inherited doRequest with the configuration, connection
 * and response timeout. The method returns nothing; the response reaches the caller through the
 * completion callback.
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
import com.garletia.connectors.twilio.internal.metadata.Create20100401AccountsConnectAppsJsonByAccountSidSidInputMetadataResolver;
import com.garletia.connectors.twilio.internal.metadata.Create20100401AccountsConnectAppsJsonByAccountSidSidOutputMetadataResolver;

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
 * Has no instance fields; request sending is inherited from BaseRestOperation.
 */
public class Create20100401AccountsConnectAppsJsonByAccountSidSidOperation
    extends BaseRestOperation {

  /**
   * Matches the literal {AccountSid}; the opening brace is escaped so it is not read as a
   * repetition quantifier. It is compiled once and reused by every call.
   */
  private static final Pattern ACCOUNT_SID_PATTERN = Pattern.compile("\\{AccountSid}");

  /**
   * Matches the literal {Sid} only. The brace has to sit directly before Sid, so this pattern
   * never touches the {AccountSid} placeholder.
   */
  private static final Pattern SID_PATTERN = Pattern.compile("\\{Sid}");

  /**
   * Query parameter format applied to every request this class builds; changing it affects only
   * this operation.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Registers the operation with the Mule runtime. The config and connection are injected, and the
   * two identifiers are string parameters. The content stream is the primary payload typed by the
   * input TypeResolver, and the parameter groups carry request parameters and per-call overrides.
   * Errors are typed by RequestErrorTypeProvider.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Update Connect App")
  @Summary("Update a connect-app with the specified parameters")
  @MediaType("application/json")
  @OutputResolver(output = Create20100401AccountsConnectAppsJsonByAccountSidSidOutputMetadataResolver.class)
  public void create20100401AccountsConnectAppsJsonByAccountSidSid(@Config RestConfiguration config,
                                                                   @Connection RestConnection connection,
                                                                   @DisplayName("Account Sid") @Summary("The SID of the [Account](https://www.twilio.com/docs/iam/api/account) that created the ConnectApp resources to update.") String accountSid,
                                                                   @DisplayName("Sid") @Summary("The Twilio-provided string that uniquely identifies the ConnectApp resource to update.") String sid,
                                                                   @Content(
                                                                       primary = true) @TypeResolver(
                                                                           Create20100401AccountsConnectAppsJsonByAccountSidSidInputMetadataResolver.class) TypedValue<InputStream> AccountsConnectAppsUpdateContent,
                                                                   @ParameterGroup(
                                                                       name = "Request Parameters") EntityRequestParameters parameters,
                                                                   @ParameterGroup(
                                                                       name = "Connector Overrides") ConfigurationOverrides overrides,
                                                                   StreamingHelper streamingHelper,
                                                                   CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // The template has two placeholders, each appearing once.
    String requestPath = "/2010-04-01/Accounts/{AccountSid}/ConnectApps/{Sid}.json";
    // Values are inserted in order, without URL encoding. For example, accountSid AC1 and sid CN2
    // give /2010-04-01/Accounts/AC1/ConnectApps/CN2.json.
    requestPath = ACCOUNT_SID_PATTERN.matcher(requestPath).replaceAll(accountSid);
    requestPath = SID_PATTERN.matcher(requestPath).replaceAll(sid);
    // The content type declares form-urlencoded data, and the accept header asks for JSON,
    // matching the declared output media type. The body stream is passed on unchanged here, with
    // the streaming type from the overrides.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("content-type", "application/x-www-form-urlencoded")
        .addHeader("accept", "application/json")
        .setBody(AccountsConnectAppsUpdateContent, overrides.getStreamingType());
    // The response timeout in milliseconds comes from the overrides. The response stream and its
    // HTTP attributes are delivered through the callback, since this method returns nothing.
    this.doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}
