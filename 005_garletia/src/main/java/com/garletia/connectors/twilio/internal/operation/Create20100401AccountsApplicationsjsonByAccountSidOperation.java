/*
 * Creates a new application record under one account. The account identifier replaces the single
 * placeholder of a fixed path. A POST request is built on the connection's base URI with the
 * caller's content as the body, then executed by the inherited doRequest. The response reaches the
 * caller through the completion callback instead of a return value. The only shared state is a
 * static compiled pattern and a static query format.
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
import com.garletia.connectors.twilio.internal.metadata.Create20100401AccountsApplicationsjsonByAccountSidInputMetadataResolver;
import com.garletia.connectors.twilio.internal.metadata.Create20100401AccountsApplicationsjsonByAccountSidOutputMetadataResolver;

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
 * This class shapes the request for this endpoint and relies on BaseRestOperation's doRequest for
 * sending and for completing the callback.
 */
public class Create20100401AccountsApplicationsjsonByAccountSidOperation extends BaseRestOperation {

  /**
   * The opening brace must be escaped, because an unescaped brace begins a regex quantifier. The
   * pattern is compiled once and, being immutable, is shared safely by concurrent invocations.
   */
  private static final Pattern ACCOUNT_SID_PATTERN = Pattern.compile("\\{AccountSid}");
  /**
   * Every request built here uses this format for query parameters from the Request Parameters
   * group.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Create a new application within your account
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Create Application")
  @Summary("Create a new application within your account")
  @MediaType(value = "application/json")
  @OutputResolver(output = Create20100401AccountsApplicationsjsonByAccountSidOutputMetadataResolver.class)
  public void create20100401AccountsApplicationsjsonByAccountSid(@Config RestConfiguration config,
                                                                 @Connection RestConnection connection,
                                                                 @DisplayName("Account Sid") @Summary("The SID of the [Account](https://www.twilio.com/docs/iam/api/account) that will create the resource.") String accountSid,
                                                                 @Content(primary = true) @TypeResolver(Create20100401AccountsApplicationsjsonByAccountSidInputMetadataResolver.class) TypedValue<InputStream> AccountsApplicationsContent,
                                                                 @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                                                                 @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                                 StreamingHelper streamingHelper,
                                                                 CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // Only the account is filled in, since the new application has no identifier yet. With
    // accountSid AC1, the path ends in /Accounts/AC1/Applications.json.
    String requestPath = "/2010-04-01/Accounts/{AccountSid}/Applications.json";
    // The identifier is a Matcher replacement string, so a backslash or dollar sign inside it is
    // treated as an escape or group reference, not copied verbatim.
    requestPath = ACCOUNT_SID_PATTERN.matcher(requestPath).replaceAll(accountSid);

    // The content-type header declares a form-urlencoded body, while accept requests JSON to match
    // the declared application/json output. The body is attached with the streaming type chosen in
    // the Connector Overrides group.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("content-type", "application/x-www-form-urlencoded")
        .addHeader("accept", "application/json")
        .setBody(AccountsApplicationsContent, overrides.getStreamingType());

    // The response is delivered as an InputStream with HttpResponseAttributes through callback.
    // The timeout is the per-call override, in milliseconds.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
