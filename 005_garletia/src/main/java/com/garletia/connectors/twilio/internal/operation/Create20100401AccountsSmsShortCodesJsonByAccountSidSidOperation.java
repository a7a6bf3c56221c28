/*
 * Sends a POST that updates one existing SMS short code of an account through the remote REST API.
 * The operation method substitutes the account id and then the short code id into a path template.
 * It builds a RestRequestBuilder with form-urlencoded and JSON headers, sets the caller's content
 * stream as the body and lets the inherited doRequest perform the call. Results travel back as an
 * InputStream with HttpResponseAttributes through the completion callback, not as a return value.
 * The compiled patterns and query format are static, read-only and used by every invocation.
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
import com.garletia.connectors.twilio.internal.metadata.Create20100401AccountsSmsShortCodesJsonByAccountSidSidInputMetadataResolver;
import com.garletia.connectors.twilio.internal.metadata.Create20100401AccountsSmsShortCodesJsonByAccountSidSidOutputMetadataResolver;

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
public class Create20100401AccountsSmsShortCodesJsonByAccountSidSidOperation extends BaseRestOperation {

  /**
   * Finds the literal {AccountSid} token in the path template. The braces are escaped so that the
   * regex engine does not read them as a quantifier.
   */
  private static final Pattern ACCOUNT_SID_PATTERN = Pattern.compile("\\{AccountSid}");

  /**
   * Finds the literal {Sid} token. It cannot match part of {AccountSid}, where Sid follows a
   * letter rather than an opening brace.
   */
  private static final Pattern SID_PATTERN = Pattern.compile("\\{Sid}");

  /**
   * Query parameter format set on each request builder created below.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT =
          RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Update Short Code
   *
   * Update a short code with the following parameters
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Update Short Code")
  @Summary("Update a short code with the following parameters")
  @MediaType("application/json")
  @OutputResolver(output = Create20100401AccountsSmsShortCodesJsonByAccountSidSidOutputMetadataResolver.class)
  public void create20100401AccountsSmsShortCodesJsonByAccountSidSid(@Config RestConfiguration config,
                                                                     @Connection RestConnection connection,
                                                                     @DisplayName("Account Sid") @Summary("The SID of the [Account](https://www.twilio.com/docs/iam/api/account) that created the ShortCode resource(s) to update.") String accountSid,
                                                                     @DisplayName("Sid") @Summary("The Twilio-provided string that uniquely identifies the ShortCode resource to update") String sid,
                                                                     @Content(primary = true) @TypeResolver(Create20100401AccountsSmsShortCodesJsonByAccountSidSidInputMetadataResolver.class) TypedValue<InputStream> AccountsSmsShortCodesUpdateContent,
                                                                     @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                                                                     @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                                     StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // Two placeholders are filled in order, the account first and the short code second. Example:
    // accountSid AC9 and sid SC3 turn this into /2010-04-01/Accounts/AC9/SMS/ShortCodes/SC3.json.
    String requestPath = "/2010-04-01/Accounts/{AccountSid}/SMS/ShortCodes/{Sid}.json";
    // replaceAll treats accountSid as a replacement string, so the characters $ and backslash in
    // it act as group references and escapes. A null accountSid throws NullPointerException, since
    // the token is always matched. An empty one produces /Accounts//SMS.
    requestPath = ACCOUNT_SID_PATTERN.matcher(requestPath).replaceAll(accountSid);
    // Because this pass comes after the account pass, a {Sid} sequence inside accountSid would be
    // overwritten here with sid too. sid obeys the same $, backslash and null rules.
    requestPath = SID_PATTERN.matcher(requestPath).replaceAll(sid);
    // The request is a POST on the connection's base URI. Content-type declares a form-urlencoded
    // body, and accept asks for the JSON reply this operation exposes.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT).addHeader("content-type", "application/x-www-form-urlencoded")
            .addHeader("accept", "application/json");
    // Body is the primary content stream, sent with the streaming type from the overrides.
    builder.setBody(AccountsSmsShortCodesUpdateContent, overrides.getStreamingType());
    // Hands off to doRequest with the override's response timeout in milliseconds. The response or
    // error is delivered via callback.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}
